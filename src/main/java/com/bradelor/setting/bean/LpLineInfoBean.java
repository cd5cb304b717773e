/*
 * Line detail, holding summary text fields and the plan entries for the line.
 */
package com.bradelor.setting.bean;

import com.bradelor.visitroute.bean.LineInfo;

import java.util.List;

public class LpLineInfoBean {

    /**
     * line_name : 天线线路
     * tian : 7
     * cust_count : 2
     * list : [{"order":"1","plan_id":"266","line_id":"53","plan_title":"999","plan_type":"1","visit_time":"2021-02-22 - 2021-02-28","finish_date":"2021-02-21"}]
     */

    public String line_name;
    public String tian;
    public String cust_count;
    /**
     * Entries use LineInfo from the visit route package.
     */
    public List<LineInfo> list;

}
