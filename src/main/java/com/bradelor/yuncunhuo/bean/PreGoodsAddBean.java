/*
 * Carries an order's id, bill code, customer name and creation time as a Parcelable, so it can be
 * passed between Android components. The Parcel constructor reads the four strings in the same
 * order writeToParcel writes them.
 */
package com.bradelor.yuncunhuo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PreGoodsAddBean implements Parcelable {

    public String order_id;
    public String bill_code;
    public String cust_name;
    public String create_at;



    /**
     * Reads must keep the exact order of writeToParcel; a new field has to be added to both at the
     * same position.
     */
    public PreGoodsAddBean(Parcel in) {
        order_id = in.readString();
        bill_code = in.readString();
        cust_name = in.readString();
        create_at = in.readString();
    }


    public PreGoodsAddBean() {
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(bill_code);
        dest.writeString(cust_name);
        dest.writeString(create_at);
    }

    /**
     * Lets Android rebuild single instances and arrays of this bean from a Parcel.
     */
    public static final Parcelable.Creator<PreGoodsAddBean> CREATOR = new Parcelable.Creator<PreGoodsAddBean>() {
        public PreGoodsAddBean createFromParcel(Parcel in) {
            return new PreGoodsAddBean(in);
        }

        public PreGoodsAddBean[] newArray(int size) {
            return new PreGoodsAddBean[size];
        }
    };
}
