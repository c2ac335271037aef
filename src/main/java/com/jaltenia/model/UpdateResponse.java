/*
 * Declares no fields, so any parsed reply is an empty instance.
 */
package com.jaltenia.model;

public class UpdateResponse {
}
