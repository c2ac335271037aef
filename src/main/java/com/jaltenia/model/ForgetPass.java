/*
 * Declares no fields or methods, so a parsed reply holds nothing.
 */
package com.jaltenia.model;

public class ForgetPass {
}
