// Stand-in for the in-app billing helper (the payment service is not rebuilt): a finished purchase.
// The stand-in never makes one; only a test's own call may.
package com.welvedor.nofriandi.bahasainggris.billing;

public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
