// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no video ever loads, so
// a() (isLoaded) is false, b() (show) does nothing and the listener is never called.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    /** Obfuscated spelling of isLoaded() that the app's files call. */
    public boolean a() {
        return false;
    }

    /** Obfuscated spelling of show() that the app's files call. */
    public void b() {
    }

    /** Obfuscated spelling of pause() that the app's files call. */
    public void a(Context context) {
    }

    /** Obfuscated spelling of resume() that the app's files call. */
    public void b(Context context) {
    }

    /** Obfuscated spelling of destroy() that the app's files call. */
    public void c(Context context) {
    }
}
