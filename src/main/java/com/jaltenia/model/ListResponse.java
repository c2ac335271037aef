/*
 * Generic reply of a status flag, a message and rows, which list replies such as
 * BidHistoryResponse extend.
 */
package com.jaltenia.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A reply that carries a list of rows; a list view shows each row's toString(). */
public class ListResponse<T> {
    /**
     * Gson leaves this false when the JSON has no status, so such a reply counts as failed.
     */
    @SerializedName("status") private boolean status;
    @SerializedName("message") private String message;
    @SerializedName("list") private ArrayList<T> list;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public ArrayList<T> getList() { return list; }
}
