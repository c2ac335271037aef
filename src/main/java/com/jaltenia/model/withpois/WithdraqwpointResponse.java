/*
 * Carries only the reply's message; FormsTest shows a message such as Requested reaching the
 * form's message view.
 */
package com.jaltenia.model.withpois;

import com.google.gson.annotations.SerializedName;

public class WithdraqwpointResponse {
    @SerializedName("message") private String message;

    public String getMessage() { return message; }
}
