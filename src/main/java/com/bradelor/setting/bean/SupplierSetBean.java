/*
 * Supplier summary row whose toString returns only supp_name, so a display that relies on toString
 * shows the name.
 */
package com.bradelor.setting.bean;

public class SupplierSetBean {
    public int supp_id;
    public String supp_name;
    public String brand_list;
    public int is_close;
    public String is_close_text;

    @Override
    public String toString() {
        return supp_name;
    }
}
