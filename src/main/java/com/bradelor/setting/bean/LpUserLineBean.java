/*
 * Salesperson with the lines assigned to them.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class LpUserLineBean {
    public int user_id;
    public String user_name;
    public String mobile;
    public String depart_name;
    public String line_start;
    public List<LpLineSelBean> line_list;
}
