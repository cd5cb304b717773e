/*
 * Holds a type id and name; toString returns only the name, so the object displays as that text.
 */
package com.bradelor.depot_search.bean;

public class DepotAllTypeBean {
    public int id;
    public String type_name;

    @Override
    public String toString() {
        return type_name;
    }
}
