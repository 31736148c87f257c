// Stand-in for the ad service's interstitial delegate: it keeps what it is handed and shows no ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.d;

public final class C {
    public final Context context;
    public final Bundle metadata = new Bundle();
    public AdListener adListener;
    public Rda clickListener;
    public d.a_2 appEventListener;
    public d.c_2 otherListener;
    public Bundle requestData;
    public String adUnitId;
    public boolean firstFlag;
    public boolean secondFlag;
    public int shows;

    public C(Context context) {
        this.context = context;
    }

    public Bundle a() {
        return metadata;
    }

    public void a(AdListener listener) {
        adListener = listener;
    }

    public void a(Rda listener) {
        clickListener = listener;
    }

    public void a(d.a_2 listener) {
        appEventListener = listener;
    }

    public void a(d.c_2 listener) {
        otherListener = listener;
    }

    public void a(Bundle data) {
        requestData = data;
    }

    public void a(String value) {
        adUnitId = value;
    }

    public void a(boolean value) {
        firstFlag = value;
    }

    public void b(boolean value) {
        secondFlag = value;
    }

    public void b() {
        shows++;
    }
}
