package com.jaltenia.model.callback;

/** A reply that no screen reads yet. */
public class CallbResponse {
}
