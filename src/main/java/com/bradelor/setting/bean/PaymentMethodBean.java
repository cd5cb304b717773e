/*
 * Payment method settings row that can be passed in a Parcel.
 */
package com.bradelor.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMethodBean implements Parcelable {
    public static final Creator<PaymentMethodBean> CREATOR = new Creator<PaymentMethodBean>() {
        @Override
        public PaymentMethodBean createFromParcel(Parcel in) {
            return new PaymentMethodBean(in);
        }

        @Override
        public PaymentMethodBean[] newArray(int size) {
            return new PaymentMethodBean[size];
        }
    };

    public PaymentMethodBean() {
    }

    /**
     * Reads six fields in the same order writeToParcel writes them. Unlike several other beans,
     * the edited inputSort is included, so it survives being parcelled.
     */
    public PaymentMethodBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.sort = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.inputSort = in.readString();
    }


    public int id;
    public String name;
    public String sort;
    public String remark;
    public int status;
    public String inputSort;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order must be made in the Parcel constructor as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.sort);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.inputSort);
    }

}
