/*
 * Holds one page of owed-money rows with a total as text and a list of users; each row carries the
 * amount, creation time and days owed as strings.
 */
package com.bradelor.warning.bean;

import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.List;

public class TickBean {

    public String total;
    public ArrayList<User> user_list;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String cust_name;

        public String boss;
        public String owed_qian_money;
        public String owed_create_at;
        public String owed_day;
    }
}
