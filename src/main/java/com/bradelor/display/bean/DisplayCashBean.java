package com.bradelor.display.bean;

import java.util.List;

/**
 * Settlement data for one phase: phase figures, the user's car and the goods that can be given.
 * Per the sample notes, expect is the previous phase's remainder.
 */
public class DisplayCashBean {


    /**
     "phase_info": {
     "id": 1,
     "d_cust_id": 1,
     "d_phase_id": 1,
     "title": "第1期",
     "total": "4000",
     "expect": "300", 上期剩余
     "expected": "330",
     "status": 1,
     "time_text": "2019-06-22",
     "remark": "----2.5箱+50条好=1130*3",
     "is_end": "1",
     "is_end_text": "期已结束",
     "sort": 1,
     "is_replace_goods": 1总值0不同
     },
     "goods_info": [

     "user_info": {
     "car": "鄂B A1234"
     }
     */

    public DisplayCashInfo phase_info;
    public UserInfo user_info;
    public List<DisplayCashGoodsInfo> goods_info;

    public static class UserInfo {
        /**
         * car : 鄂B A1234
         */

        public String car;
    }
}
