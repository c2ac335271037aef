/*
 * Declares no fields or methods, so JSON parsed into it leaves nothing to read.
 */
package com.jaltenia.model.howto;

public class HowResponse {
}
