/*
 * Types ListResponse with Item, whose toString joins date and result with two spaces, so one chart
 * row reads as a single line.
 */
package com.jaltenia.model.sumarrychart;

import com.google.gson.annotations.SerializedName;
import com.jaltenia.model.ListResponse;

public class ChartResponse extends ListResponse<ChartResponse.Item> {

    public static class Item {
        @SerializedName("date") private String date;
        @SerializedName("result") private String result;

        @Override
        public String toString() { return date + "  " + result; }
    }
}
