/*
 * Declares an empty class with no fields or methods.
 */
package com.alralor.trivaa.model;

public class Lotties {
}
