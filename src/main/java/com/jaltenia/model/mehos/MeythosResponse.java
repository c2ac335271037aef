package com.jaltenia.model.mehos;

/** A reply that no screen reads yet. */
public class MeythosResponse {
}
