/*
 * Full record of one sale fee entry, filled from the server by AddSaleFeesPresent.getFeesInfo and
 * handed to the screen through setInfo. It implements Serializable, and so does the nested check
 * log entry, so entries in check_log can be serialized along with their parent. Ids, settle type,
 * type, status and funds type are ints, while amounts and dates are strings.
 */
package com.bradelor.money.bean;

import java.io.Serializable;
import java.util.List;

public class SaleFeesInfo implements Serializable{


    public String remark;
    public String create_at;
    public List<ApplyMoneyDetail.FundsBean> remark_funds_data;
    public List<CheckLogBean> check_log;


    public String funds_date;
    public int user_id;
    public String user_name;
    public String user_mobile;
    public int account_id;
    public String account_name;
    public int cust_id;
    public String cust_name;
    public int supp_id;
    public String supp_name;
    public String zhidan_name;
    public String zhidan_mobile;
    public String user_name1;
    public String user_mobile1;
    public String check_name;
    public String check_mobile;
    public String check_at;
    public int settle_type;
    public String settle_type_text;
    public int type;
    public String type_text;
    public String bill_code;
    public String money;
    public String pre_money;
    public int status;
    public int funds_type;
    public String funds_type_text;

    public static class CheckLogBean implements Serializable{
        public int key;
        public String type_text;
        public String user_name;
        public String account_name;
        public String create_at;
        public String amount;
        public String remark;
        public int amount1;
    }


}
