/*
 * Holds one video controller (p) and one set of lifecycle callbacks, and registers the callbacks
 * on whichever controller is current, in whichever order the two arrive. Both setters take the
 * same lock, so a controller change and a callback change cannot interleave. a(p) replays the
 * stored callbacks through setVideoLifecycleCallbacks, which wraps them in a new P and hands that
 * to the controller. A RemoteException from the controller is logged and swallowed, and the caller
 * never sees it.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.P;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.p;
import com.google.android.gms.internal.ads.zl;

/** <p>Holds a video controller and the video lifecycle callbacks registered on it.</p> */
@gh
public final class VideoController {
  /**
   * Lock guarding b and c, so that setting the controller and registering callbacks cannot
   * interleave.
   */
  private final Object a = new Object();
  /**
   * The current controller. It is null until a(p) is called, and a(null) sets it back to null.
   */
  private p b;
  /**
   * The last callbacks given. They never return to null, because the setter rejects null before it
   * takes the lock.
   */
  private VideoLifecycleCallbacks c;

  /**
   * Reads the field under the lock so the result is the controller most recently stored by a(p).
   */
  public final p a() {
    synchronized (this.a) {
      return this.b;
    }
  }

  /** <p>Stores the callbacks and, if a controller is set, registers them on it.</p> */
  public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks
      callbacks) {
    // The check runs before the lock, so a null argument throws without changing the stored
    // callbacks.
    Preconditions.checkNotNull(callbacks,
        "VideoLifecycleCallbacks may not be null.");
    synchronized (this.a) {
      this.c = callbacks;
      // With no controller set yet, the callbacks are only stored; a(p) registers them later.
      if (this.b == null) {
        return;
      }
      try {
        // Each call builds a new P. The same callbacks can therefore reach controllers several
        // times: once when set, and again on every later a(p).
        this.b.a(new P(callbacks));
      } catch (RemoteException remoteException) {
        zl.b("Unable to call setVideoLifecycleCallbacks on video controller.",
            remoteException);
        // If the call fails, the callbacks stay stored and are registered again when a(p) is next
        // called.
        return;
      }
    }
  }

  public final void a(p controller) {
    synchronized (this.a) {
      this.b = controller;
      if (this.c != null) {
        // This re-enters the lock already held. Java monitors are reentrant, so it does not
        // deadlock. If controller is null, that call just returns.
        setVideoLifecycleCallbacks(this.c);
      }
    }
  }

  /** <p>Video lifecycle callbacks; every method does nothing by default.</p> */
  public static class VideoLifecycleCallbacks {

    public void a() {
    }

    public void a(boolean z) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
  }
}
