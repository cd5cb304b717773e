/*
 * Full detail of one money application as sent by the server; ApplyCostDetailPresent copies its
 * text fields into a type-1 list item, puts imgs into a type-2 item and passes can_scrap to the
 * screen separately.
 */
package com.bradelor.money.bean;

import java.util.ArrayList;
import java.util.List;

public class ApplyMoneyDetail {

    public String id;
    public String user_name;
    public String user_mobile;
    public String depart_name;
    public String user_role;
    public String funds_type;
    public String create_time;
    public String status_text;
    public String type_text;
    public String money;
    public String pre_money;
    public String status;
    public String remark;
    public String check_user_name;
    public String check_user_mobile;
    public String check_time;
    /**
     * Handed unchanged to initView by ApplyCostDetailPresent as its second argument.
     */
    public int can_scrap;
    public String type;
    /**
     * Placed under the "img" key of the second list item built by ApplyCostDetailPresent.
     */
    public ArrayList<UpImage> imgs;
    /**
     * Exposed to the screen under the key "order", not under its own name.
     */
    public List<FundsBean> remark_funds_data;

    /**
     * Also the element type of SaleFeesInfo.remark_funds_data.
     */
    public static class FundsBean {

        public String id;
        public String bill_code;

        public int type;
    }
}
