/*
 * Data holder for one summary block: a tile string, a pay_type list of recycler entities, key and
 * value rows in list and sml that also carry a colour and a sign, remak strings, and a showAll
 * flag.
 */
package com.bradelor.summary.bean;

import com.bradelor.commen.recycler.MultipleItemEntity;

import java.util.List;

public class HuizongBean {

    public String tile;
    public List<MultipleItemEntity> pay_type;
    public List<ListBean> list;
    public List<ListBean> sml;
    public List<String> remak;

    public boolean showAll;

    public static class ListBean {
        public String key;
        public String value;
        public String color;
        public String sign;
    }
}
