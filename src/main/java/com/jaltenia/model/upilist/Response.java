/*
 * An empty class with no members, so it holds no values.
 */
package com.jaltenia.model.upilist;

public class Response {
}
