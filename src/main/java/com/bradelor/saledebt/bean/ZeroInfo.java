package com.bradelor.saledebt.bean;

import java.io.Serializable;

/**
 * One zeroing record, shown as a type 3 row in the debt detail list.
 */
public class ZeroInfo implements Serializable {
    public String create_at;//制单时间	string
    public String zero_amount;//抹零金额	string
    public String user_name;//业务员名称	    string
}
