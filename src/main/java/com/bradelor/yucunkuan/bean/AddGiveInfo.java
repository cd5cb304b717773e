/*
 * Holds one gift goods id and note plus a list of per-unit rows, each with a unit id, counts and
 * its own note.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 预存款赠品参数
 */

public class AddGiveInfo {
    public String goods_id;
    public String goods_note;

    public List<GiveDataBean> unit_data;

    public static class GiveDataBean {
        public String unit_id;
        public String unit_num;
        public String goods_num;
        public String goods_note;
    }
}
