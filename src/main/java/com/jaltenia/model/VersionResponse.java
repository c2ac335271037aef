/*
 * Has no fields or methods, so Gson fills nothing into it.
 */
package com.jaltenia.model;

public class VersionResponse {
}
