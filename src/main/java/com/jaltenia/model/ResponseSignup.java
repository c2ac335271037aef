/*
 * Has no fields or methods, so a parsed reply carries no data.
 */
package com.jaltenia.model;

public class ResponseSignup {
}
