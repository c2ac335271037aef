/*
 * Declares no members, so Gson fills nothing into an instance.
 */
package com.jaltenia.model;

public class ContactInfo {
}
