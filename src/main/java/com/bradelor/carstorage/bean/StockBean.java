/*
 * Describes one depot or car warehouse with its type, default marker, driver and three permission
 * flags, and can be passed between Android components as a Parcelable. toString yields the depot
 * name, so adapters list it by name.
 */
package com.bradelor.carstorage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StockBean implements Parcelable {
    public String id;
    public String depot_name;
    public int depot_type;//库房类型0-区域，1-虚拟车库，2-自动车库，3-手动车库
    public String depot_address;
    public int depot_id;
    public int is_default;//是否默认仓库，0-否，1-是
    public String driver_id;
    public String driver_name;
    /**
     * These flags are ints rather than booleans, so they are parcelled with writeInt like the
     * other int fields.
     */
    public int is_minus;//是否允许负库存
    public int is_last_apply;//是否允许上次申请
    public int is_last_return;//是否允许上次退车

    /**
     * Reads all eleven fields in the order writeToParcel writes them; a new field must be added at
     * the same position in both methods.
     */
    public StockBean(Parcel in) {
        id = in.readString();
        depot_name = in.readString();
        depot_type = in.readInt();
        depot_address = in.readString();
        depot_id = in.readInt();
        is_default = in.readInt();
        driver_id = in.readString();
        driver_name = in.readString();
        is_minus = in.readInt();
        is_last_apply = in.readInt();
        is_last_return = in.readInt();
    }

    public StockBean() {
    }

    /**
     * Returning depot_name lets a spinner or list adapter show the depot by name.
     */
    @Override
    public String toString() {
        return depot_name;
    }

    public static final Creator<StockBean> CREATOR = new Creator<StockBean>() {
        @Override
        public StockBean createFromParcel(Parcel in) {
            return new StockBean(in);
        }

        @Override
        public StockBean[] newArray(int size) {
            return new StockBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(depot_name);
        dest.writeInt(depot_type);
        dest.writeString(depot_address);
        dest.writeInt(depot_id);
        dest.writeInt(is_default);
        dest.writeString(driver_id);
        dest.writeString(driver_name);
        dest.writeInt(is_minus);
        dest.writeInt(is_last_apply);
        dest.writeInt(is_last_return);
    }
}
