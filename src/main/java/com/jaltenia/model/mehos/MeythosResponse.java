/*
 * Has no members, so any reply parsed into it keeps no values.
 */
package com.jaltenia.model.mehos;

public class MeythosResponse {
}
