/*
 * Types ListResponse with Item; each item's toString joins name, time and result with two spaces,
 * so a game A at 10:00 with result 5 prints as "A  10:00  5".
 */
package com.jaltenia.model.startline;

import com.google.gson.annotations.SerializedName;
import com.jaltenia.model.ListResponse;

public class StarlineResponse extends ListResponse<StarlineResponse.Item> {

    public static class Item {
        @SerializedName("game_name") private String gameName;
        @SerializedName("time") private String time;
        @SerializedName("result") private String result;

        @Override
        public String toString() { return gameName + "  " + time + "  " + result; }
    }
}
