/*
 * An empty class: it has no fields or methods, so it carries no data.
 */
package com.jaltenia.model;

public class loginModel {
}
