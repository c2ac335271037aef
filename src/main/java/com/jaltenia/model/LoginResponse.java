/*
 * Has no fields, so Gson produces an empty object from any reply.
 */
package com.jaltenia.model;

public class LoginResponse {
}
