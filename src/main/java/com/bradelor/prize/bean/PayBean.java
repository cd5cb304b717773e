/*
 * Payment option with id, type, money and amount strings; Gson fills pay_name from the JSON key
 * "name", and toString returns that name.
 */
package com.bradelor.prize.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    public int id;
    @SerializedName("name")
    public String pay_name;
    public int pay_type;

    public String money;
    public String amount;

    @Override
    public String toString() {
        return pay_name;
    }
}
