/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.bradelor.sale.fragment;

public final class ExchangeFragment$$ExternalSyntheticBackport0 {}
