/*
 * Serializable record of one funds entry; all values are Strings except isChosed.
 */
package com.bradelor.sale.bean;

import java.io.Serializable;

public class CostBean implements Serializable {

    public String id;
    public String create_at;
    public String bill_code;
    public String funds_type;
    public String left_amount;
    public String remark;
    public boolean isChosed;

}
