/*
 * Declares no fields, so Gson turns any reply into an empty object.
 */
package com.jaltenia.model;

public class AddFundPointQRResponse {
}
