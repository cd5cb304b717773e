/*
 * Describes one goods unit with id, name, count, conversion rate, sell price and type. It is a
 * Parcelable and is sent inside CarDeposit as a typed list.
 */
package com.bradelor.carstorage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsUnitBean implements Parcelable {

    public int id;
    public String name;

    public String count; //数量 || 金额
    public String cv; //转换率
    public String sell_price; //售价
    public int type;

    public GoodsUnitBean() {
    }

    /**
     * Reads id, name, count, cv, sell_price and type in the order writeToParcel writes them.
     * CarDeposit's createTypedArrayList reaches this constructor through CREATOR for each list
     * element.
     */
    public GoodsUnitBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readString();
        cv = in.readString();
        sell_price = in.readString();
        type = in.readInt();
    }

    public static final Creator<GoodsUnitBean> CREATOR = new Creator<GoodsUnitBean>() {
        @Override
        public GoodsUnitBean createFromParcel(Parcel in) {
            return new GoodsUnitBean(in);
        }

        @Override
        public GoodsUnitBean[] newArray(int size) {
            return new GoodsUnitBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor above, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(count);
        dest.writeString(cv);
        dest.writeString(sell_price);
        dest.writeInt(type);
    }
}
