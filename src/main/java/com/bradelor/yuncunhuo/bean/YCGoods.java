/*
 * Holds the full detail of one pre-goods order: amounts and status, the collection log, the goods
 * list and the return log, whose entries each list returned goods. It is Parcelable, but only
 * thirteen fields travel through a Parcel: already_amount, arrears_amount, back_amount, bill_code,
 * create_at, cust_name, info_name, order_id, receive_amount, remark, staff_name, stop_at and
 * total_amount. status, status_text, can_use_amount and the three lists are not written, so after
 * a round trip they are 0 or null.
 */
package com.bradelor.yuncunhuo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YCGoods implements Parcelable {

    public int status;
    public String status_text;
    public String total_amount;
    public String already_amount;
    public String back_amount;
    public String can_use_amount;
    public String arrears_amount;
    public String stop_at;
    public String remark;
    public String info_name;
    public String receive_amount;
    public String staff_name;
    public List<CollectionLogBean> collection_log;
    public List<GoodsListBean> goods_list;
    public List<ReturnLogBean> return_log;

    public static class CollectionLogBean {

        public String amount;
        public String user_name;
        public String create_at;

    }

    public static class GoodsListBean {

        public String goods_name;
        public String goods_specs;
        public String type;
        public String type_text;
        public String goods_num;
        public String goods_price;
        /**
         * A local display flag set to false when the bean is created.
         */
        public boolean isShow = false;
        public String goods_left_num;
        public String goods_id;
    }

    public static class ReturnLogBean {

        public String bill_code;
        public String create_at;
        public List<GoodsListBean> goods_list;

        /**
         * A separate GoodsListBean scoped to the return log, with return_num and left_num in place
         * of the order list's quantity and price fields.
         */
        public static class GoodsListBean {

            public String goods_name;
            public String goods_specs;
            public String return_num;
            public String type;
            public String type_text;
            public String left_num;
            public String goods_id;
        }
    }

    public int order_id;
    public String bill_code, create_at, cust_name;


    /**
     * Reads in the same order writeToParcel writes, which is alphabetical by field name except
     * that the int order_id falls between info_name and receive_amount; both lists must change
     * together.
     */
    public YCGoods(Parcel in) {
        already_amount = in.readString();
        arrears_amount = in.readString();
        back_amount = in.readString();
        bill_code = in.readString();
        create_at = in.readString();
        cust_name = in.readString();
        info_name = in.readString();
        order_id = in.readInt();
        receive_amount = in.readString();
        remark = in.readString();
        staff_name = in.readString();
        stop_at = in.readString();
        total_amount = in.readString();
    }

    public YCGoods() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(already_amount);
        dest.writeString(arrears_amount);
        dest.writeString(back_amount);
        dest.writeString(bill_code);
        dest.writeString(create_at);
        dest.writeString(cust_name);
        dest.writeString(info_name);
        dest.writeInt(order_id);
        dest.writeString(receive_amount);
        dest.writeString(remark);
        dest.writeString(staff_name);
        dest.writeString(stop_at);
        dest.writeString(total_amount);
    }

    /**
     * Lets Android rebuild single instances and arrays of this bean from a Parcel.
     */
    public static final Parcelable.Creator<YCGoods> CREATOR = new Parcelable.Creator<YCGoods>() {
        public YCGoods createFromParcel(Parcel in) {
            return new YCGoods(in);
        }

        public YCGoods[] newArray(int size) {
            return new YCGoods[size];
        }
    };
}
