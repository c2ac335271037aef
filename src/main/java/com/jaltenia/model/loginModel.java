package com.jaltenia.model;

/** A reply that no screen reads yet. */
public class loginModel {
}
