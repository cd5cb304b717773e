/*
 * Holds a customer and user name with a list of detail steps, each giving action, abnormal flag,
 * time, distance, logged address and customer address. Both classes are Serializable, so a
 * VisitPath serializes along with its details.
 */
package com.bradelor.staffmanager.bean;

import java.io.Serializable;
import java.util.List;

public class VisitPath implements Serializable{

    public String cust_name;
    public String user_name;
    public List<DetailBean> detail;

    public static class DetailBean implements Serializable{

        public String action_name;
        public int abnormal;
        public String create_at;
        public String diff_distance;
        public String log_address;
        public String cust_address;
    }
}
