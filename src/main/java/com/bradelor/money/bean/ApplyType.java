/*
 * Subject entry that can travel between Android components as a Parcelable. Every field is a
 * String, written to and read back from the Parcel in one fixed order. toString yields the name,
 * so anything that renders the object as text shows that name, and getId converts the string id to
 * an int through StringUtils.
 */
package com.bradelor.money.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradelor.commen.utils.StringUtils;

public class ApplyType implements Parcelable {

    public String id;
    public String dealer_id;
    public String name;
    public String create_at;
    public String update_at;
    public String delete_at;

    public ApplyType() {
    }

    public int getId() {
        return StringUtils.toInt(id);
    }


    /**
     * Must read the fields in exactly the order writeToParcel writes them, id first and delete_at
     * last; any mismatch silently shifts values between fields.
     */
    public ApplyType(Parcel in) {
        id = in.readString();
        dealer_id = in.readString();
        name = in.readString();
        create_at = in.readString();
        update_at = in.readString();
        delete_at = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ApplyType> CREATOR = new Creator<ApplyType>() {
        @Override
        public ApplyType createFromParcel(Parcel in) {
            return new ApplyType(in);
        }

        @Override
        public ApplyType[] newArray(int size) {
            return new ApplyType[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors the Parcel constructor, so a new field must be added to both at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dealer_id);
        dest.writeString(name);
        dest.writeString(create_at);
        dest.writeString(update_at);
        dest.writeString(delete_at);
    }
}
