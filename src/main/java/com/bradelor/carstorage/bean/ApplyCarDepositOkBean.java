/*
 * Carries the id, bill number and bill time returned for a car deposit application, plus two
 * further fields, and can be passed as an Android Parcelable. The Parcel constructor and
 * writeToParcel handle id, bill_no, bill_time and is_wxpay in that same order, so any change to
 * one must be made in the other.
 */
package com.bradelor.carstorage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyCarDepositOkBean implements Parcelable {

    /**
     * id : 23
     * bill_no : gypsg201911020001
     * bill_time : 2019-11-02 11:34:37
     */

    public String id;
    public String bill_no;
    public String bill_time;
    public String sub_mchid;
    public int is_wxpay;

    public ApplyCarDepositOkBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would shift every later value
     * into the wrong field.
     */
    public ApplyCarDepositOkBean(Parcel in) {
        id = in.readString();
        bill_no = in.readString();
        bill_time = in.readString();
        is_wxpay = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ApplyCarDepositOkBean> CREATOR = new Creator<ApplyCarDepositOkBean>() {
        @Override
        public ApplyCarDepositOkBean createFromParcel(Parcel in) {
            return new ApplyCarDepositOkBean(in);
        }

        @Override
        public ApplyCarDepositOkBean[] newArray(int size) {
            return new ApplyCarDepositOkBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bill_no);
        dest.writeString(bill_time);
        dest.writeInt(is_wxpay);
    }
}
