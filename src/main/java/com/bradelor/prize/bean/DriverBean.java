/*
 * Driver or staff record that Android can pass between components as a Parcelable. The Parcel
 * constructor and writeToParcel must move the same fields in the same order, and CREATOR ties them
 * together; toString returns user_name.
 */
package com.bradelor.prize.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class DriverBean implements Parcelable {
    public String id;
    public String user_name;
    public String user_code;
    public String depart_name;
    public String user_id;
    public String depart_id;
    public String login_user;
    public boolean isChosed;
    public int is_default;//0:非默认 1:默认

    @Override
    public String toString() {
        return user_name;
    }

    public DriverBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, user_code, user_name, user_id,
     * login_user, is_default. depart_name and depart_id are not carried, so they come back null.
     */
    public DriverBean(Parcel in) {
        id = in.readString();
        user_code = in.readString();
        user_name = in.readString();
        user_id = in.readString();
        login_user = in.readString();
        is_default = in.readInt();
        // Parcel.readBoolean only exists from API 29 (Q); the matching guard in writeToParcel
        // keeps reader and writer aligned, and on older devices isChosed stays false after
        // unparceling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isChosed = in.readBoolean();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_code);
        dest.writeString(user_name);
        dest.writeString(user_id);
        dest.writeString(login_user);
        dest.writeInt(is_default);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isChosed);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
        @Override
        public DriverBean createFromParcel(Parcel in) {
            return new DriverBean(in);
        }

        @Override
        public DriverBean[] newArray(int size) {
            return new DriverBean[size];
        }
    };
}
