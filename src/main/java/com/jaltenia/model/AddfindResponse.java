package com.jaltenia.model;

import com.google.gson.annotations.SerializedName;

/** addFundPoint's reply. */
public class AddfindResponse {
    @SerializedName("status") private boolean status;

    public boolean isStatus() { return status; }
}
