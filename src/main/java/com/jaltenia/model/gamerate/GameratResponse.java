/*
 * Types ListResponse with Item, whose toString joins name and rate with two spaces, so a name A
 * and rate 10 print as "A  10".
 */
package com.jaltenia.model.gamerate;

import com.google.gson.annotations.SerializedName;
import com.jaltenia.model.ListResponse;

public class GameratResponse extends ListResponse<GameratResponse.Item> {

    public static class Item {
        @SerializedName("name") private String name;
        @SerializedName("rate") private String rate;

        @Override
        public String toString() { return name + "  " + rate; }
    }
}
