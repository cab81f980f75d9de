package com.welvedor.nofriandi.bahasainggris;

/**
 * Holds the app's hidden ids, one field per role, and the call that would reveal them.
 * decrypt reveals nothing: it returns an empty string, so an ad unit id comes out empty and
 * a decrypted value never equals the admob_id check.
 */
public class AesCipherHelper {
    /** The banner ad unit, as the other version's files hold it. */
    public String bannerKey = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
    /** The interstitial ad unit, as the other version's files hold it. */
    public String interstitialKey = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";
    /** The value that the menus compare with admob_id, as the other version's files hold it. */
    public String admobIdKey = "vd9lvY5GCuOqeOLueUm78T9Fxc/e5oMX7s3n98x1L8CGYaEprHPd3QgW901GgEpR";
    /** The rewarded video ad unit; the tree holds none. */
    public String rewardedAdUnitKey = "";
    /** The ads app id; the tree holds none. */
    public String appIdKey = "";

    /**
     * Both parameters are ignored, so the result never depends on the key field or the resource
     * passed in.
     */
    public String decrypt(String cipherText, String key) {
        return "";
    }
}
