/*
 * Models a statement's stock detail: a staff header with an edit flag and statement number, and
 * one row per goods item holding its name, spec, unit and four quantity strings (last_num,
 * in_zong, out_zong, now_num).
 */
package com.bradelor.reconciliation.bean;

import java.util.List;

/**
 * 对账单详情
 */
public class ReconciliationStockBean {

    public ResInfoBean res_info;

    public List<ResCarBean> res_car;


    public static class ResInfoBean {
        public String user_id;
        public String name;
        public String roles;
        public String times;
        public int    is_edit;//1-可编辑，0不可编辑，大于0也视为可编辑
        public int duizhang_id;
    }


    public static class ResCarBean {
        public int goods_id;
        public String goods_name;
        public String goods_spec;
        public String unit_code;
        public String last_num;
        public String in_zong;
        public String out_zong;
        public String now_num;
    }
}
