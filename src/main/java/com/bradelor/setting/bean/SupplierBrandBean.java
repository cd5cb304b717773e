/*
 * Brand id and name held as strings; the no-argument constructor leaves both null.
 */
package com.bradelor.setting.bean;

public class SupplierBrandBean {
    public String brand_id;
    public String brand_name;

    public SupplierBrandBean() {
    }

    public SupplierBrandBean(String brand_id, String brand_name) {
        this.brand_id = brand_id;
        this.brand_name = brand_name;
    }
}
