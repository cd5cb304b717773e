/*
 * Holds an int id, an int parent_id and a link_name string.
 */
package com.bradelor.sale.bean;

public class SaleFunction {

    public int id;
    public int parent_id;
    public String link_name;

}
