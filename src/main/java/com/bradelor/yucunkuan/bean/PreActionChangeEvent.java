/*
 * Bundles an edit flag, a detail id, amounts, notes and the stage's gift rows into one event, all
 * set by a single constructor call.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

public class PreActionChangeEvent {
    public int isEdit;
    public String detail_id;
    public String total_amount;
    public String gift_amount;
    public List<YCKDatas.DetailListBean.GiveListBean> giveList;
    public String note;
    public String remark;

    public PreActionChangeEvent(int isEdit, String detail_id, String total_amount, String gift_amount, List<YCKDatas.DetailListBean.GiveListBean> giveList, String note, String remark) {
        this.isEdit = isEdit;
        this.detail_id = detail_id;
        this.total_amount = total_amount;
        this.gift_amount = gift_amount;
        // Stores the caller's list reference as passed, so later changes to that list show through
        // the event.
        this.giveList = giveList;
        this.note = note;
        this.remark = remark;
    }

    /**
     * A separate goods-plus-units shape that the constructor never fills; each unit row pairs a
     * unit id with a count, both Strings.
     */
    public static class GiveData {
        public String goods_id;
        public List<UnitDataBean> unit_data;

        public static class UnitDataBean {
            public String unit_id;
            public String unit_num;
        }
    }
}
