package com.jaltenia.model.panas;

/** A reply that no screen reads yet. */
public class PananResponse {
}
