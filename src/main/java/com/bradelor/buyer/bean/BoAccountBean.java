/*
 * Account record that can be passed between Android components as a Parcelable, with its
 * timestamps held as ints.
 */
package com.bradelor.buyer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BoAccountBean implements Parcelable {

    public int id;
    public int dealer_id;
    public String name;
    public String remark;
    public int create_at;
    public int update_at;
    public int delete_at;

    public BoAccountBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding or moving a field needs
     * the same change in both places.
     */
    public BoAccountBean(Parcel in) {
        id = in.readInt();
        dealer_id = in.readInt();
        name = in.readString();
        remark = in.readString();
        create_at = in.readInt();
        update_at = in.readInt();
        delete_at = in.readInt();
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BoAccountBean> CREATOR = new Creator<BoAccountBean>() {
        @Override
        public BoAccountBean createFromParcel(Parcel in) {
            return new BoAccountBean(in);
        }

        @Override
        public BoAccountBean[] newArray(int size) {
            return new BoAccountBean[size];
        }
    };

    @Override
    public String toString() {
        // Returns only the name, so a widget that renders objects through toString shows the
        // account name; a null name comes back as null.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(dealer_id);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeInt(create_at);
        dest.writeInt(update_at);
        dest.writeInt(delete_at);
    }
}
