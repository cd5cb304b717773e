package com.bradelor.visitroute.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One customer on a visit line, in the line's order. sort is the stored order, back_sort the order
 * being edited; isChange marks a row whose order differs. Passed between screens as a Parcelable.
 */
public class LineInfo implements Parcelable {
    public int cust_id;
    public String cust_name;
    public String address;
    public String latitude;
    public String longitude;
    public String boss;
    public String mobile;
    public String sort;
    public String back_sort;
    public String tian;
    public boolean isChange;

    public LineInfo() {
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public LineInfo(Parcel in) {
        cust_id = in.readInt();
        cust_name = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        boss = in.readString();
        mobile = in.readString();
        sort = in.readString();
        back_sort = in.readString();
        tian = in.readString();
        isChange = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cust_id);
        dest.writeString(cust_name);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(boss);
        dest.writeString(mobile);
        dest.writeString(sort);
        dest.writeString(back_sort);
        dest.writeString(tian);
        dest.writeByte((byte) (isChange ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LineInfo> CREATOR = new Creator<LineInfo>() {
        @Override
        public LineInfo createFromParcel(Parcel in) {
            return new LineInfo(in);
        }

        @Override
        public LineInfo[] newArray(int size) {
            return new LineInfo[size];
        }
    };
}
