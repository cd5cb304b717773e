/*
 * Holds the full detail of one pre-deposit bill: amounts as Strings, status codes, and lists of
 * brands, goods, gifts and ledger entries. It implements Parcelable so it can be passed between
 * Android components. The parcel carries only the scalar fields that writeToParcel writes, and the
 * Parcel constructor must read them back in exactly that order. disable_amount, wait_amount,
 * cust_id, status and all four lists are never written. A copy rebuilt from a parcel therefore has
 * those fields null or zero, whatever the sender held.
 */
package com.bradelor.yucunkuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PreDepositOrderDetailBean implements Parcelable {

    /**
     * back_amount  挂起金额
     * already_amount  已结算金额
     */
    public String already_amount;
    public String back_amount;

    public String begin_amount;
    public String credit_amount;
    public String disable_amount;
    public String wait_amount;

    public String deposit_id;

    public String bill_code;
    public String check_status;
    public String check_status_text;
    public String name; //预存款名称
    public String cust_name;  //客户名称
    /**
     * Not parcelled, so it comes back as 0 after a round trip through a parcel.
     */
    public int cust_id;  //客户id
    public String total_amount;  //下单时总金额（商品）
    public String receive_amount;  //下单时剩余金额（商品）
    public String gift_amount;  //下单时剩余金额（赠品）
    public String left_amount;  //当前剩余金额（商品）
    public String note;
    public String staff_name; //业务员
    public String create_at; //时间
    public String stop_at;
    /**
     * Kept as a String here, while PreDepositOrderUpEvent takes gift_goods_type as an int, so
     * values moved between them need parsing.
     */
    public String gift_goods_type; //赠品规格  0-所有规格商品 1-限制商品和品牌
    public String gift_status;  //赠品临期控制id
    public String exceed_status;
    public String price_status;
    public int order_id;
    /**
     * Not parcelled; a rebuilt copy always reads 0 here.
     */
    public int status;  //0-生效 1-响应关闭，2-暂停中
    public List<BrandListBean> brand_list;  //品牌数据
    public List<GoodsListBean> goods_list;  //商品数据
    public List<GiveListBean> give_list;  //赠品数据
    public List<LogListBean> log_list;  //流水数据

    /**
     * Leaves every field at its null or zero default for the caller to fill.
     */
    public PreDepositOrderDetailBean() {
    }

    /**
     * Reads 22 strings and one int in the same sequence writeToParcel writes them. Parcel values
     * carry no names, so reordering or skipping any read shifts every later field silently.
     */
    public PreDepositOrderDetailBean(Parcel in) {
        already_amount = in.readString();
        back_amount = in.readString();
        begin_amount = in.readString();
        bill_code = in.readString();
        check_status = in.readString();
        check_status_text = in.readString();
        create_at = in.readString();
        credit_amount = in.readString();
        cust_name = in.readString();
        deposit_id = in.readString();
        gift_amount = in.readString();
        gift_goods_type = in.readString();
        gift_status = in.readString();
        price_status = in.readString();
        exceed_status = in.readString();
        left_amount = in.readString();
        name = in.readString();
        note = in.readString();
        // The only int in the sequence. It must stay between the note and receive_amount reads to
        // match the writer.
        order_id = in.readInt();
        receive_amount = in.readString();
        staff_name = in.readString();
        stop_at = in.readString();
        total_amount = in.readString();
    }

    /**
     * Adding a field means writing it here and reading it at the same position in the Parcel
     * constructor. Otherwise the two sides fall out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(already_amount);
        dest.writeString(back_amount);
        dest.writeString(begin_amount);
        dest.writeString(bill_code);
        dest.writeString(check_status);
        dest.writeString(check_status_text);
        dest.writeString(create_at);
        dest.writeString(credit_amount);
        dest.writeString(cust_name);
        dest.writeString(deposit_id);
        dest.writeString(gift_amount);
        dest.writeString(gift_goods_type);
        dest.writeString(gift_status);
        dest.writeString(price_status);
        dest.writeString(exceed_status);
        dest.writeString(left_amount);
        dest.writeString(name);
        dest.writeString(note);
        dest.writeInt(order_id);
        dest.writeString(receive_amount);
        dest.writeString(staff_name);
        dest.writeString(stop_at);
        dest.writeString(total_amount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild instances, and each one goes
     * through the Parcel constructor.
     */
    public static final Creator<PreDepositOrderDetailBean> CREATOR = new Creator<PreDepositOrderDetailBean>() {
        @Override
        public PreDepositOrderDetailBean createFromParcel(Parcel in) {
            return new PreDepositOrderDetailBean(in);
        }

        @Override
        public PreDepositOrderDetailBean[] newArray(int size) {
            // Only allocates an array of nulls of the requested size.
            return new PreDepositOrderDetailBean[size];
        }
    };

    /**
     * One ledger row of log_list. Its sale_order_id and order_type are ints, while the amount is a
     * String.
     */
    public static class LogListBean {
        public String total_amount; //金额
        public String remark;  //流水类型
        public int order_type;  //单据类型
        public int sale_order_id; //单据编号
        public String create_at;  //时间
        public int type;  //1-充值  2-支出
    }

    public static class BrandListBean {
        public String brand_id;
        public String brand_name;
    }

    /**
     * A goods item whose unit_list gives a String price per unit id.
     */
    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String goods_specs;
        public List<UnitListBeanX> unit_list;

        public static class UnitListBeanX {
            /**
             * unit_type is a String here, while GiveListBean.UnitListBean holds it as an int, so
             * comparisons must use the matching type.
             */
            public String unit_type; //0小单位   1大单位
            public String unit_name;
            public String goods_price;
            public String unit_id;
        }
    }

    /**
     * A gift goods item with a total count, a note and per-unit counts in unit_list. goods_specs
     * and gift_goods_type start as empty strings rather than null.
     */
    public static class GiveListBean {
        /**
         * goods_id : 437
         * note : 备注w
         * goods_num : 3
         * goods_name : 安井琉璃汽水雪糕
         * goods_specs : 5*70G
         * gift_goods_type : 0  0-所有规格商品 1-限制商品和品牌
         * unit_list : [{"goods_num":"3","unit_type":0,"unit_name":"包","unit_id":"41142"},{"goods_num":"0","unit_type":1,"unit_name":"箱","unit_id":"2268"}]
         */

        public String goods_id;
        public String note;
        public String goods_num;
        public String goods_name;
        public String goods_specs = "";
        public String gift_goods_type = "";

        public String goods_num_use;
        public String goods_convert; //换小单位比例数
        /**
         * An int, so it reads 0 until assigned.
         */
        public int noteIndex;
        public List<UnitListBean> unit_list;

        public static class UnitListBean {
            /**
             * goods_num : 3
             * unit_type : 0
             * unit_name : 包
             * unit_id : 41142
             */

            public String goods_num;
            /**
             * An int, unlike the String unit_type in GoodsListBean.UnitListBeanX.
             */
            public int unit_type;
            public String unit_name;
            public String unit_id;
        }
    }
}
