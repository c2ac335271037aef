package com.jaltenia.model.banks;

/** A reply that no screen reads yet. */
public class BankResponse {
}
