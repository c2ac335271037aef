/*
 * Has no fields, so Gson turns any reply into an empty object.
 */
package com.jaltenia.model.callback;

public class CallbResponse {
}
