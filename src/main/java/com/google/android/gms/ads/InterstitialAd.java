/*
 * Wraps one delegate, C, built from the given Context, and passes each ad call on to one of its
 * overloaded a or b methods. All the state lives in that delegate, so these methods have no order
 * between them that the code enforces. Only the listener setter chooses a path, putting a listener
 * into one or two delegate slots depending on its type.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.C;
import com.google.android.gms.internal.ads.Rda;

/**
 * <p>Forwards every call to its internal delegate.</p>
 */
public final class InterstitialAd {
  /**
   * Created once in the constructor and never replaced, so every call on this wrapper reaches the
   * same delegate.
   */
  private final C a;

  public InterstitialAd(Context context) {
    a = new C(context);
    Preconditions.checkNotNull(context,
        "Context cannot be null");
  }

  public final Bundle getAdMetadata() {
    return this.a.a();
  }

  /**
   * <p>A listener that is also an {@link Rda} is set in that role too; null clears it.</p>
   */
  public final void setAdListener(AdListener listener) {
    // The listener is always set in its own role first, whatever its type.
    a.a(listener);
    // A listener that is not null and not an Rda skips both branches, so the Rda slot keeps
    // whatever was set before it. For example, a ClickListener followed by a plain AdListener
    // leaves the ClickListener in the click slot.
    if (listener != null && (listener instanceof Rda)) {
      a.a((Rda) listener);
    } else if (listener == null) {
      // The cast selects the Rda overload, because a bare null would match several of the
      // delegate's a overloads.
      a.a((Rda) null);
    }
  }

  /**
   * The static type of the argument selects the matching a overload on the delegate.
   */
  public final void a(com.google.android.gms.ads.d.a_2 listener) {
    a.a(listener);
  }

  public final void a(com.google.android.gms.ads.d.c_2
      listener) {
    a.a(listener);
  }

  public final void loadAd(AdRequest request) {
    // The value returned by request.a() is passed on, not the request object itself.
    a.a(request.a());
  }

  public final void setAdUnitId(String value) {
    a.a(value);
  }

  public final void setImmersiveMode(boolean enabled) {
    this.a.a(enabled);
  }

  public final void show() {
    a.b();
  }

  /** <p>The argument is ignored; true is always passed on.</p> */
  public final void b(boolean flag) {
    a.b(true);
  }
}
