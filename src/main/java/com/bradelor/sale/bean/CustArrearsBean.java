/*
 * Serializable debt record in which every value, including left_amount, is text, and isChosed is
 * the only boolean.
 */
package com.bradelor.sale.bean;

import java.io.Serializable;

public class CustArrearsBean implements Serializable {

    public String id;
    public String create_at;
    public String bill_code;
    public String left_amount;
    public String remark;
    public String staff_name;
    public boolean isChosed;
}
