package com.jaltenia.model.howto;

/** A reply that no screen reads yet. */
public class HowResponse {
}
