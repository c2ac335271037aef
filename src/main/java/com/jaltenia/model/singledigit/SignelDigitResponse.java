/*
 * Carries only the reply's message, which FormsTest shows appearing in tvmessage after a bid.
 */
package com.jaltenia.model.singledigit;

import com.google.gson.annotations.SerializedName;

public class SignelDigitResponse {
    @SerializedName("message") private String message;

    public String getMessage() { return message; }
}
