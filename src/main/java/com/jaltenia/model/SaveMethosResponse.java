/*
 * Declares no fields, so Gson maps any reply to an empty object.
 */
package com.jaltenia.model;

public class SaveMethosResponse {
}
