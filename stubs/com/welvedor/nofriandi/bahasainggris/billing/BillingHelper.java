// Stand-in for the in-app billing helper (the payment service is not rebuilt): it answers unpaid.
// Setup succeeds, the inventory is empty and every purchase finishes as a failure.
package com.welvedor.nofriandi.bahasainggris.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingHelper {
    /** The response code of a purchase that the stand-in cannot take: billing is unavailable. */
    public static final int BILLING_UNAVAILABLE = 3;

    public interface BillingSetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface InventoryListener {
        void onInventoryFetched(BillingResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(BillingSetupListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful."));
    }

    public void queryInventoryAsync(InventoryListener listener) {
        listener.onInventoryFetched(new BillingResult(BillingResult.OK, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseFinishedListener listener, String developerPayload) {
        listener.onPurchaseFinished(new BillingResult(BILLING_UNAVAILABLE, "Billing unavailable"), null);
    }

    /** No purchase is ever in flight, so no activity result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
