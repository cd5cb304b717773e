/*
 * Salesperson whose lines are waiting to be set, with that person's per-date line entries.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class LpLineWaitBean {
    public int user_id; //业务员id
    public String mobile;  //业务员手机号
    public String user_name;  //业务员姓名
    public String depart_name;   //片区
    /**
     * One entry per date.
     */
    public List<LPVisitListBean>  line_list;
}
