/*
 * Models the order-status reply, whose values sit inside a nested result object; every value
 * arrives as a string, the amount included.
 */
package com.jaltenia.model.imb;

import com.google.gson.annotations.SerializedName;

/** The payment gateway's answer to check-order-status. */
public class CheckOrderStatusResponse {
    @SerializedName("result") private Result result;

    public Result getResult() { return result; }

    public static class Result {
        @SerializedName("status") private String status;
        @SerializedName("amount") private String amount;
        @SerializedName("orderId") private String orderId;
        /**
         * The transaction reference; HomeFragmentTest shows it sent on as txn_id when a paid order
         * is credited, with an amount of 200.00 sent as 200.
         */
        @SerializedName("utr") private String utr;

        public String getStatus() { return status; }
        public String getAmount() { return amount; }
        public String getOrderId() { return orderId; }
        public String getUtr() { return utr; }
    }
}
