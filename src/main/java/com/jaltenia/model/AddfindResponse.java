/*
 * Holds only a status flag; Gson ignores every other JSON field.
 */
package com.jaltenia.model;

import com.google.gson.annotations.SerializedName;

public class AddfindResponse {
    @SerializedName("status") private boolean status;

    public boolean isStatus() { return status; }
}
