/*
 * One payment account with its name, current balance (end_money, kept as text such as "0.00"), id
 * and bill code; it is Serializable so it can go into Intent or Bundle extras.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    /**
     * name : 现金
     * end_money : 0.00
     * id : 1
     */

    public String name;
    public String end_money;
    public String id;
    public String bill_code;//编号
}
