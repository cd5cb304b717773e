package com.bradelor.setting.bean;

import java.util.List;

/**
 * areas is a comma-joined name list in the sample; area_ids is not in the sample.
 */
public class DepartInfoBean {

    /**
     * manage_id : 15
     * manage_name : 888
     * areas : 三级测试,测试三级,测试四级
     * remark : 888
     * depart_id : 2
     * pid : 3
     * depart_name : 888
     * p_depart_name : 22
     * is_close : 0
     * is_close_text : 启用
     */
    public String remark;
    public int depart_id;
    public int pid;
    public String depart_name;
    public String p_depart_name;
    public int is_close;
    public String is_close_text;
    public int manage_id;
    public String manage_name;
    public String areas;
    public List<String> area_ids;
}
