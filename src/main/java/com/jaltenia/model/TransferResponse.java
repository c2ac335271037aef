/*
 * Has no members, so nothing from the JSON is kept.
 */
package com.jaltenia.model;

public class TransferResponse {
}
