/*
 * Models a depot with its name, type, status flags, driver details, allot amount and address. It
 * implements both Serializable and Parcelable, so it can be put into Android Intents and Bundles
 * either way. The Parcel constructor and writeToParcel must keep the same field order. toString
 * returns the depot name, which is what list widgets that rely on toString, such as ArrayAdapter,
 * display.
 */
package com.bradelor.cangku.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CangKubean implements Serializable, Parcelable {


    /**
     * depot_id : 48
     * depot_name : 默认仓库
     * depot_type : 1
     * is_close : 0
     * is_minus : 1
     */

    public String depot_id;
    public String depot_name;
    public String depot_type;
    /**
     * These flags are held as strings such as "0" or "1", as in the sample above, so they must be
     * compared as text, not as numbers.
     */
    public String is_close;
    public String is_minus;
    public String depot_carno;
    public String driver_id;
    public String driver_name;
    public String is_allot;
    /**
     * An int flag, unlike the string flags above, so it is parcelled with writeInt.
     */
    public int is_limit_order; //限制订单
    public String allot_money;
    public String depot_address;
    public String driver_mobile;
    public int is_limit_allot; //限制调拨

    public String getDriver_mobile() {
        return driver_mobile;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * keeps an empty instance constructible.
     */
    public CangKubean() {
    }

    /**
     * Reads must follow exactly the order used in writeToParcel: twelve strings, then
     * is_limit_order and is_limit_allot as ints. Changing the order or adding a field on one side
     * only shifts every later value; for example, swapping the first two reads would put the name
     * into depot_id.
     */
    public CangKubean(Parcel parcel) {
        depot_id = parcel.readString();
        depot_name = parcel.readString();
        depot_type = parcel.readString();
        is_close = parcel.readString();
        is_minus = parcel.readString();
        depot_carno = parcel.readString();
        driver_id = parcel.readString();
        driver_name = parcel.readString();
        is_allot = parcel.readString();
        allot_money = parcel.readString();
        depot_address = parcel.readString();
        driver_mobile = parcel.readString();
        // The ints are read last even though they are declared among the string fields, which
        // matches the write order.
        is_limit_order = parcel.readInt();
        is_limit_allot = parcel.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Parcelable objects; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<CangKubean> CREATOR = new Creator<CangKubean>() {
        @Override
        public CangKubean createFromParcel(Parcel in) {
            return new CangKubean(in);
        }

        @Override
        public CangKubean[] newArray(int size) {
            return new CangKubean[size];
        }
    };

    /**
     * @return 仓库名称
     */
    @Override
    public String toString() {
        // A null depot_name makes this return null.
        return depot_name;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_name() {
        return depot_name;
    }

    public void setDepot_name(String depot_name) {
        this.depot_name = depot_name;
    }

    public String getDepot_type() {
        return depot_type;
    }

    public void setDepot_type(String depot_type) {
        this.depot_type = depot_type;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public String getIs_minus() {
        return is_minus;
    }

    public void setIs_minus(String is_minus) {
        this.is_minus = is_minus;
    }

    public String getDepot_carno() {
        return depot_carno;
    }

    public void setDepot_carno(String depot_carno) {
        this.depot_carno = depot_carno;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getIs_allot() {
        return is_allot;
    }

    public void setIs_allot(String is_allot) {
        this.is_allot = is_allot;
    }

    public String getAllot_money() {
        return allot_money;
    }

    public void setAllot_money(String allot_money) {
        this.allot_money = allot_money;
    }

    public String getDepot_address() {
        return depot_address;
    }

    public void setDepot_address(String depot_address) {
        this.depot_address = depot_address;
    }

    /**
     * 0 means no special objects such as file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(depot_id);
        dest.writeString(depot_name);
        dest.writeString(depot_type);
        dest.writeString(is_close);
        dest.writeString(is_minus);
        dest.writeString(depot_carno);
        dest.writeString(driver_id);
        dest.writeString(driver_name);
        dest.writeString(is_allot);
        dest.writeString(allot_money);
        dest.writeString(depot_address);
        dest.writeString(driver_mobile);
        // The two int flags go after all twelve strings; any new field must be added at the same
        // point in both methods.
        dest.writeInt(is_limit_order);
        dest.writeInt(is_limit_allot);
    }
}
