package com.jaltenia.model.upi;

/** A reply that no screen reads yet. */
public class UpiListResponse {
}
