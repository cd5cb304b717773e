/*
 * Result of a successful add: record id, bill code, customer name and creation time. It can travel
 * between Android components as a Parcelable.
 */
package com.bradelor.buyer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BoAddOkBean implements Parcelable {

    public int id;
    public String bill_code;
    public String cust_name;
    public String create_at;

    public BoAddOkBean() {
    }

    /**
     * Read order must match writeToParcel: id first, then bill_code, cust_name and create_at.
     */
    public BoAddOkBean(Parcel in) {
        id = in.readInt();
        bill_code = in.readString();
        cust_name = in.readString();
        create_at = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bill_code);
        dest.writeString(cust_name);
        dest.writeString(create_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BoAddOkBean> CREATOR = new Creator<BoAddOkBean>() {
        @Override
        public BoAddOkBean createFromParcel(Parcel in) {
            return new BoAddOkBean(in);
        }

        @Override
        public BoAddOkBean[] newArray(int size) {
            return new BoAddOkBean[size];
        }
    };
}
