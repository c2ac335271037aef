/*
 * Declares nothing, so it carries no data.
 */
package com.jaltenia.model.upi;

public class UpiListResponse {
}
