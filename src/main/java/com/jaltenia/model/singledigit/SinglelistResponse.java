/*
 * Contains no members, so parsing into it keeps no data.
 */
package com.jaltenia.model.singledigit;

public class SinglelistResponse {
}
