/*
 * Same gift shape as AddGiveInfo, but unit_data holds the detail bean's gift unit rows, so the
 * nested GiveDataBean is not the list's element type.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 预存款赠品参数
 */

public class GiveInfo {
    public String goods_id;
    public String goods_note;

    public List<PreDepositOrderDetailBean.GiveListBean.UnitListBean> unit_data;

    public static class GiveDataBean {
        public String unit_id;
        public String unit_num;
        public String goods_num;
        public String goods_note;
    }
}
