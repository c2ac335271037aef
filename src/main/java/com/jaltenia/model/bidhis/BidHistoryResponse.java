/*
 * Bid history reply whose rows are Items, and the list screen shows each row through its toString.
 */
package com.jaltenia.model.bidhis;

import com.google.gson.annotations.SerializedName;
import com.jaltenia.model.ListResponse;

public class BidHistoryResponse extends ListResponse<BidHistoryResponse.Item> {

    public static class Item {
        @SerializedName("game_name") private String gameName;
        @SerializedName("session") private String session;
        @SerializedName("digit") private String digit;
        @SerializedName("points") private String points;
        @SerializedName("date") private String date;

        @Override
        public String toString() { return gameName + " " + session + "  digit " + digit + "  points " + points + "  " + date; }
    }
}
