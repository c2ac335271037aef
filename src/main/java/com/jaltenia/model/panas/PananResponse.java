/*
 * Declares nothing, so it holds no data at all.
 */
package com.jaltenia.model.panas;

public class PananResponse {
}
