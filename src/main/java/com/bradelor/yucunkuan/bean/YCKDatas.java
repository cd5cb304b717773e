/*
 * Describes one activity with its join window, its gift settings and a list of stages. Each stage
 * holds brand limits, goods limits and gift rows. The outer class converts to and from a Parcel by
 * hand. Every nested bean relies on Java serialization instead, so each class reachable from a
 * stage must stay Serializable.
 */
package com.bradelor.yucunkuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Parcelable activity data. The top-level strings are parcelled, followed by detail_list as a list
 * of serializable beans.
 */
public class YCKDatas implements Parcelable {

    /**
     * desc : 11-16为期活动
     * join_start_at : 1573833600000
     * gift_condition : 1
     * join_end_at : 1573920000000
     * name : 双十一
     * id : 43
     * gift_status : 1
     */

    public String desc;
    /**
     * Held as a String, so callers must parse it before any numeric comparison with join_end_at.
     */
    public String join_start_at;
    public String gift_condition;  //0-选择分指定金额  1-勾选条件
    public String join_end_at;
    public String name;
    public String id;
    public String gift_status;

    public String price_status; //下单字段
    public String exceed_status; //下单字段

    /**
     * Elements must stay Serializable, because writeList stores any value that is neither a
     * Parcel-native type nor Parcelable through Java serialization.
     */
    public List<DetailListBean> detail_list;

    public YCKDatas() {
    }

    /**
     * Read order must match writeToParcel exactly. The first nine values are strings, so a swap
     * among them would not fail but would silently mix up the fields.
     */
    public YCKDatas(Parcel in) {
        desc = in.readString();
        gift_condition = in.readString();
        gift_status = in.readString();
        id = in.readString();
        join_end_at = in.readString();
        join_start_at = in.readString();
        name = in.readString();
        price_status = in.readString();
        exceed_status = in.readString();
        // Elements come back as deserialized copies, and the class loader is passed so the nested
        // bean classes can be resolved. A list written as null reads back as null.
        detail_list = in.readArrayList(DetailListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(gift_condition);
        dest.writeString(gift_status);
        dest.writeString(id);
        dest.writeString(join_end_at);
        dest.writeString(join_start_at);
        dest.writeString(name);
        dest.writeString(price_status);
        dest.writeString(exceed_status);
        // Must remain the last write, to match the final readArrayList in the constructor.
        dest.writeList(detail_list);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by name, and each instance is rebuilt through the Parcel
     * constructor.
     */
    public static final Creator<YCKDatas> CREATOR = new Creator<YCKDatas>() {
        @Override
        public YCKDatas createFromParcel(Parcel in) {
            return new YCKDatas(in);
        }

        @Override
        public YCKDatas[] newArray(int size) {
            // Only allocates an array of nulls of the requested size.
            return new YCKDatas[size];
        }
    };

    /**
     * Serializable so a stage can travel inside the parcel. Any field type added here must also be
     * Serializable, or writing the parcel throws.
     */
    public static class DetailListBean implements Serializable {

        /**
         * gift_amount : 55555.00
         * total_amount : 555555.00
         * name : 第一阶段
         * id : 1
         */

        public String gift_amount;
        public String total_amount;
        public String name;
        public String id;

        public List<BrandLimitBean> brand_limit;  //品牌限制
        public List<GoodsLimitBean> goods_limit;  //商品限制
        public List<GiveListBean> give_list;  //赠品信息

        @Override
        public String toString() {
            // Returns the bare stage name, so a stage whose name is null yields null.
            return name;
        }

        public static class GoodsLimitBean implements Serializable {
            public String goods_id;
            public String goods_name;
            public String goods_specs;
            public List<UnitListBean> unit_list;

            /**
             * back_price and goods_price are both Strings and need parsing before use as numbers.
             */
            public static class UnitListBean implements Serializable {
                public String unit_id;
                public String unit_name;
                public String back_price;
                public String goods_price;
            }
        }

        public static class BrandLimitBean implements Serializable {
            public String brand_id;
            public String brand_name;
        }

        public static class GiveListBean implements Serializable {
            /**
             * unit_list : [{"unit_type":1,"unit_id":18437,"unit_name":"箱","goods_num":"22"},{"unit_type":0,"unit_id":18438,"unit_name":"个","goods_num":"3"}]
             * goods_id : 166
             * goods_name : 福和黄桃罐头
             */

            public String goods_id;
            public String goods_name;
            public String note; //赠品备注
            public String goods_specs;
            public String goods_convert;

            public List<UnitListBean> unit_list;

            public static class UnitListBean implements Serializable {
                /**
                 * unit_type : 1
                 * unit_id : 18437
                 * unit_name : 箱
                 * goods_num : 22
                 */

                public int unit_type;
                public String unit_id;
                public String unit_name;
                public String goods_num;
            }
        }
    }
}
