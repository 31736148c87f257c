/*
 * Robolectric tests of the two ad wrappers, checked against the stub delegates. The interstitial
 * test reads InterstitialAd's private delegate by reflection and checks that each call landed in
 * the expected field of C. The video tests use a lambda p that appends every P it receives to a
 * list, so the order and count of registrations can be checked. The last test shows that callbacks
 * set while the controller throws are registered again once a new controller is set.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.C;
import com.google.android.gms.internal.ads.P;
import com.google.android.gms.internal.ads.Rda;
import com.google.android.gms.internal.ads.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Looks the field up by its name, a, so renaming it in InterstitialAd makes this helper throw
     * NoSuchFieldException.
     */
    private static C delegate(InterstitialAd ad) throws Exception {
        Field field = InterstitialAd.class.getDeclaredField("a");
        field.setAccessible(true);
        return (C) field.get(ad);
    }

    /**
     * It is both an AdListener and an Rda, so setAdListener fills both delegate slots with it.
     */
    static class ClickListener extends AdListener implements Rda {
    }

    @Test
    public void interstitialHandsEachCallOn() throws Exception {
        // The README's example
        Context context = RuntimeEnvironment.getApplication();
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-test/interstitial");
        // A plain AdListener, not an Rda, so the click slot stays null, as asserted below.
        interstitial.setAdListener(new AdListener() { });
        Bundle extras = new Bundle();
        interstitial.loadAd(new AdRequest(extras));
        interstitial.show();

        C delegate = delegate(interstitial);
        assertEquals("ca-app-pub-test/interstitial", delegate.adUnitId);
        assertSame(extras, delegate.requestData);
        assertEquals(1, delegate.shows);
        assertSame(delegate.metadata, interstitial.getAdMetadata());
        assertNull(delegate.clickListener);
        interstitial.setImmersiveMode(true);
        // Passing false still leaves secondFlag true, and the assertion that follows depends on
        // that.
        interstitial.b(false);
        assertTrue(delegate.firstFlag && delegate.secondFlag);
        d.a_2 appEvents = new d.a_2() { };
        d.c_2 other = new d.c_2() { };
        interstitial.a(appEvents);
        interstitial.a(other);
        assertSame(appEvents, delegate.appEventListener);
        assertSame(other, delegate.otherListener);

        ClickListener both = new ClickListener();
        interstitial.setAdListener(both);
        assertSame(both, delegate.adListener);
        assertSame(both, delegate.clickListener);
        interstitial.setAdListener(null);
        assertNull(delegate.adListener);
        assertNull(delegate.clickListener);

        // The message comes from Preconditions.checkNotNull in the constructor.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> new InterstitialAd(null));
        assertEquals("Context cannot be null", error.getMessage());
    }

    @Test
    public void videoControllerGetsCallbacks() {
        // The README's example
        VideoController video = new VideoController();
        VideoController.VideoLifecycleCallbacks callbacks =
                new VideoController.VideoLifecycleCallbacks() { };
        video.setVideoLifecycleCallbacks(callbacks);
        List<P> registered = new ArrayList<>();
        // A method reference works as p because p has a single abstract method. Each registration
        // appends its P wrapper to the list.
        p controller = registered::add;
        // The callbacks were set before any controller existed, so they are registered only now,
        // as entry 0.
        video.a(controller);

        assertSame(controller, video.a());
        assertSame(callbacks, registered.get(0).callbacks);
        VideoController.VideoLifecycleCallbacks later =
                new VideoController.VideoLifecycleCallbacks() { };
        // With a controller already set, a new set registers at once, as entry 1.
        video.setVideoLifecycleCallbacks(later);
        assertSame(later, registered.get(1).callbacks);

        NullPointerException error = assertThrows(NullPointerException.class,
                () -> video.setVideoLifecycleCallbacks(null));
        assertEquals("VideoLifecycleCallbacks may not be null.", error.getMessage());
    }

    @Test
    public void failedRegistrationIsRetriedOnNextController() {
        VideoController video = new VideoController();
        // This controller throws on every registration, so the set below is only logged and
        // stored.
        video.a((p) (wrapper) -> {
            throw new RemoteException("gone");
        });
        VideoController.VideoLifecycleCallbacks callbacks =
                new VideoController.VideoLifecycleCallbacks() { };
        video.setVideoLifecycleCallbacks(callbacks);
        List<P> registered = new ArrayList<>();
        // The new controller receives the stored callbacks through a(p), as entry 0.
        video.a((p) registered::add);
        assertSame(callbacks, registered.get(0).callbacks);
    }
}
