// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): a banner size.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * This size has no width or height, unlike the SDK's BANNER, which is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
