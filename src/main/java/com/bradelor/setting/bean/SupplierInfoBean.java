/*
 * Supplier contact details, an integer close flag, an id and the supplier's brand list.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class SupplierInfoBean {
    public String supp_name;
    public String supp_contact;
    public String supp_phone;
    public String supp_address;
    public int is_close;
    public int supp_id;
    public List<SupplierBrandBean> brand_list;
}
