/*
 * Holds the contact reply as Gson parses it by the SerializedName keys; the getters only read, so
 * a missing key leaves status false and the numbers null.
 */
package com.jaltenia.model.constact;

import com.google.gson.annotations.SerializedName;

/** contactDetail's reply: the numbers the home screen offers for help. */
public class ContacatResponse {
    @SerializedName("status") private boolean status;
    @SerializedName("mobile_1") private String mobile1;
    @SerializedName("whatsapp_mobile") private String whatsappMobile;

    public boolean isStatus() { return status; }
    public String getMobile1() { return mobile1; }
    public String getWhatsappMobile() { return whatsappMobile; }
}
