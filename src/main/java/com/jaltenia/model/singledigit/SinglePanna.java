package com.jaltenia.model.singledigit;

/** A reply that no screen reads yet. */
public class SinglePanna {
}
