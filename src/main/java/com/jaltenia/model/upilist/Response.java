package com.jaltenia.model.upilist;

/** A reply that no screen reads yet. */
public class Response {
}
