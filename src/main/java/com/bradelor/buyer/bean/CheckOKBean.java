/*
 * Result of a completed check: supplier, order id, code and time.
 */
package com.bradelor.buyer.bean;

import java.io.Serializable;

public class CheckOKBean implements Serializable {
    public String supp_name;
    public String order_id;
    public String order_code;
    public String order_at;

}
