// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no ad ever loads, so
// isLoaded() is false, show() does nothing and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /** Obfuscated spelling of isLoaded() that the app's files call. */
    public boolean a() {
        return isLoaded();
    }

    /** Obfuscated spelling of show() that the app's files call. */
    public void b() {
        show();
    }

    /** Obfuscated spelling of setAdUnitId() that the app's files call. */
    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /** Obfuscated spelling of loadAd() that the app's files call. */
    public void a(AdRequest request) {
        loadAd(request);
    }

    /** Obfuscated spelling of setAdListener() that the app's files call. */
    public void a(AdListener listener) {
        setAdListener(listener);
    }
}
