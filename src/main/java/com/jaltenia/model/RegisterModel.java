/*
 * Gson model of the login reply: status, message and user_id.
 */
package com.jaltenia.model;

import com.google.gson.annotations.SerializedName;

/** checkLoginPassword's reply: the user's id when the password is right. */
public class RegisterModel {
    @SerializedName("status") private boolean status;
    @SerializedName("message") private String message;
    /**
     * Stays null when the JSON has no user_id, and LoginActivity stores it as User_ID either way.
     */
    @SerializedName("user_id") private String userId;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public String getUserId() { return userId; }
}
