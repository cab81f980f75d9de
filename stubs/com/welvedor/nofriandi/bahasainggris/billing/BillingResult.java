// Stand-in for the in-app billing helper (the payment service is not rebuilt): the outcome of a
// billing call, a response code and a message.
package com.welvedor.nofriandi.bahasainggris.billing;

public class BillingResult {
    public static final int OK = 0;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response " + response + ")";
    }
}
