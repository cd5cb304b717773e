/*
 * Serializable finished-order row that carries its own pay list; the accessors choose display
 * values. When pay_type is 0, the type and its text come from the first pay_list entry, and
 * account types 3 and 4 force the payable amount to "0".
 */
package com.bradelor.shop.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class OrderDoneBean implements Serializable {
    public boolean isChosed;//本地的选中

    public String order_id;
    public String bill_code;
    public String cust_name;
    public String total_amount;
    public String receiv_money;//收到的钱
    public String create_at;
    public List<PayListBean> pay_list;

    //列表数据
    public String payTypeText;//支付方式  应付金额 合并才会有
    public String driver_money;//支付金额 应付金额  订单的应付金额，pay_type=0的时候用
    public int pay_type;//应付类型  pay_type=0 则是单据明细的支付方式，否则不是 pay_money 应付金额

    public String pay_money;
    public int account_type;//应付类型  1是抹零，2少付，3多付，4线下付过了500,5断开线收款 6, 修改运费  account_type_text

    public String account_type_text;//应付类型  1是抹零，2少付，3多付，4线下付过了500,5断开线收款 6, 修改运费  account_type_text

    public int data_total;//b 合并单据  a 单据数量

    public String getPay_money() {
        // Example: account_type 3 gives "0"; account_type 1 with pay_money null gives
        // driver_money.
        return account_type == 3 || account_type == 4 ? "0" : (pay_money == null ? driver_money : pay_money);
    }

    public String getPayTypeText() {
        String s;
        if (pay_type == 0) {
            // A null or empty pay_list gives an empty string, not null.
            s = pay_list == null || pay_list.size() == 0 ? "" : pay_list.get(0).name;
        } else {
            s = payTypeText;
        }
        return s;
    }

    public int getPayType() {
        // pay_type 0 with no pay entries yields 0; pay_type 2 yields 2 whatever the list holds.
        return pay_type == 0 ? (pay_list == null || pay_list.size() == 0 ? 0 : pay_list.get(0).id) : pay_type;
    }


    public static class PayListBean implements Serializable {
        public int id;
        public String name;

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
