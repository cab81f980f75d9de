// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): the stand-in ad never calls
// these. The app overrides each: two under their real names, the rest under obfuscated spellings.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    /** Obfuscated spelling of onRewardedVideoAdClosed(), overridden by the app's files. */
    void i_();

    /** Obfuscated spelling of onRewardedVideoAdLoaded(), overridden by the app's files. */
    void e();

    /** Obfuscated spelling of onRewardedVideoAdOpened(), overridden by the app's files. */
    void j_();

    /** Obfuscated spelling of onRewardedVideoStarted(), overridden by the app's files. */
    void k_();

    /** Obfuscated spelling of onRewardedVideoAdLeftApplication(), overridden by the app's files. */
    void l_();
}
