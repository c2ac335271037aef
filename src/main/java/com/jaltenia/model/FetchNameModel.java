/*
 * Has no fields, so any JSON maps to an empty instance.
 */
package com.jaltenia.model;

public class FetchNameModel {
}
