/*
 * Serializable payment entry giving account, amount and user, all as strings.
 */
package com.bradelor.buyer.bean;

import java.io.Serializable;

public class PayInfoBean implements Serializable {
    public String account_id;
    public String amount;
    public String user_id;
}
