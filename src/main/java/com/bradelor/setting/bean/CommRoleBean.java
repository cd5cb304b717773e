/*
 * Role with an id and a title. It can be passed in a Parcel and shows its title as its text.
 */
package com.bradelor.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommRoleBean implements Parcelable {

    /**
     * Reads id and then title, the same order writeToParcel uses. isChose is not parcelled, so it
     * comes back false.
     */
    public CommRoleBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public CommRoleBean() {
    }

    public static final Creator<CommRoleBean> CREATOR = new Creator<CommRoleBean>() {
        @Override
        public CommRoleBean createFromParcel(Parcel in) {
            return new CommRoleBean(in);
        }

        @Override
        public CommRoleBean[] newArray(int size) {
            return new CommRoleBean[size];
        }
    };

    public int id;
    public String title;
    public boolean isChose;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    /**
     * Returns the title, so anything that renders this object as text shows the title. A null
     * title gives null.
     */
    @Override
    public String toString() {
        return title;
    }
}
