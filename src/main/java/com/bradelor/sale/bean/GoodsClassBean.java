/*
 * Empty class: it declares no fields and no methods, only the implicit default constructor.
 */
package com.bradelor.sale.bean;

public class GoodsClassBean {
}
