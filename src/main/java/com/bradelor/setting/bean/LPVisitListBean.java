package com.bradelor.setting.bean;

public class LPVisitListBean {

    /**
     * backLineId : 1       //   1 单周  2双周
     * backLineName :       //用于还原数据
     * line_name : 单周
     * is_rest : 0
     * mouth : 11
     * line_no : 1
     * week : 3
     * date : 2021-11-16
     * cust_num : 12
     * enable = false    //不可用
     * isChange = false   //是否已修改
     */

    public String line_name;
    public int line_id;
    /**
     * backLineId and backLineName keep the earlier values so an edit can be undone.
     */
    public int backLineId;
    public String backLineName;//用于还原数据
    public int is_rest;
    public String mouth;
    public int line_no;
    public int week;
    public String date;
    public String cust_num;

    /**
     * Both start false on every new instance.
     */
    public boolean enable = false;
    public boolean isChange = false;
    public String weekStr;
    public int back_rest;
}
