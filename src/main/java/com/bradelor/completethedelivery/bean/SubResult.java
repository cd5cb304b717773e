/*
 * Declares an empty class with no fields and no methods.
 */
package com.bradelor.completethedelivery.bean;

public class SubResult {
}
