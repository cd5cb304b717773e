/*
 * Holds one shop visit: int id, count and type, customer and location strings with coordinates
 * kept as strings, and a list of actions.
 */
package com.bradelor.staffmanager.bean;

import java.util.ArrayList;

public class ShopVisitBean {

    public int id;
    public int num;
    public String visit_time;
    public int type;
    public String cust_name;
    public String address;
    public String mobile;
    public String boss;
    public String line_name;
    public String longitude;
    public String latitude;
    public String visit_time_at;
    public ArrayList<ActionBean> action;

    /**
     * A non-static inner class, so each ActionBean is tied to an enclosing ShopVisitBean instance.
     */
    public class ActionBean {
        public String action_name;
        public String create_at;
    }


}
