/*
 * Models the create-order reply: a status flag, a message, and a nested result that holds the page
 * URL. FormsTest shows a true status leading to a view intent for payment_url.
 */
package com.jaltenia.model.imb;

import com.google.gson.annotations.SerializedName;

/** The payment gateway's answer to create-order: where the user pays. */
public class PaymentResponse {
    @SerializedName("status") private boolean status;
    @SerializedName("message") private String message;
    @SerializedName("result") private Result result;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public Result getResult() { return result; }

    public static class Result {
        @SerializedName("payment_url") private String paymentUrl;

        public String getPaymentUrl() { return paymentUrl; }
    }
}
