/*
 * Route line row that sorts by its server sort value.
 */
package com.bradelor.setting.bean;

public class BaseLineIndexBean implements Comparable<BaseLineIndexBean> {
    public int line_id;  //线路id
    public String line_name;  //线路名称
    public int cust_num;   //下级分店数量
    public int user_num;  //负责业务员数量
    public int sort;
    public int editSort;
    public boolean isCheck;

    /**
     * Orders by sort in ascending order. For example, sort 3 against 5 gives -1. Comparing values
     * instead of subtracting them avoids int overflow at extreme values.
     */
    @Override
    public int compareTo(BaseLineIndexBean o) {
        int other = o.sort;
        if (sort > other) return 1;
        else if (sort < other) return -1;
        else return 0;
    }
}
