/*
 * An empty class with no fields, so it stores nothing.
 */
package com.jaltenia.model.singledigit;

public class SinglePanna {
}
