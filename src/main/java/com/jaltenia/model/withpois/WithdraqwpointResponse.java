package com.jaltenia.model.withpois;

import com.google.gson.annotations.SerializedName;

/** withdrawPoint's reply: the server's message. */
public class WithdraqwpointResponse {
    @SerializedName("message") private String message;

    public String getMessage() { return message; }
}
