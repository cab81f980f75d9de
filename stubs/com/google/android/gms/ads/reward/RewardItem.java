// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): the reward a watched video
// would give; the stand-in ad never hands one out.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
