/*
 * Carries an id, time, code and is_wxpay flag, and can travel between Android components inside a
 * Parcel.
 */
package com.bradelor.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TOAddOkBean implements Parcelable {
    public String id;
    public String time;
    public String code;
    public int is_wxpay;

    public TOAddOkBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, time, code, is_wxpay), so changing one
     * side alone garbles the fields.
     */
    public TOAddOkBean(Parcel in) {
        id = in.readString();
        time = in.readString();
        code = in.readString();
        is_wxpay = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TOAddOkBean> CREATOR = new Creator<TOAddOkBean>() {
        @Override
        public TOAddOkBean createFromParcel(Parcel in) {
            return new TOAddOkBean(in);
        }

        @Override
        public TOAddOkBean[] newArray(int size) {
            return new TOAddOkBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(time);
        dest.writeString(code);
        dest.writeInt(is_wxpay);
    }
}
