/*
 * Declares no fields, so a parsed reply carries no data.
 */
package com.jaltenia.model.banks;

public class BankResponse {
}
