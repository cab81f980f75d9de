// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): the reward a watched video
// would give; the stand-in ad never hands one out.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();

    /** Obfuscated spelling of getAmount() that the app's files call. */
    default int b() { return getAmount(); }
}
