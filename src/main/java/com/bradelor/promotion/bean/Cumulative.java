/*
 * Declares an empty class with no fields or methods.
 */
package com.bradelor.promotion.bean;

public class Cumulative {
}
