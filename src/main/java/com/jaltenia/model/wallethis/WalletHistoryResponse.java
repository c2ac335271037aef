/*
 * Types ListResponse with Item; each item's toString joins date, amount and remark with two
 * spaces, so an entry of amount 200 prints its date, then 200, then the remark.
 */
package com.jaltenia.model.wallethis;

import com.google.gson.annotations.SerializedName;
import com.jaltenia.model.ListResponse;

public class WalletHistoryResponse extends ListResponse<WalletHistoryResponse.Item> {

    public static class Item {
        @SerializedName("date") private String date;
        @SerializedName("amount") private String amount;
        @SerializedName("remark") private String remark;

        @Override
        public String toString() { return date + "  " + amount + "  " + remark; }
    }
}
