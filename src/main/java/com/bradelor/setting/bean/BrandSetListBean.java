/*
 * Paged brand list result. Each row is a brand node that can form a tree through its sub list, can
 * be shown by the node adapter and can travel in a Parcel. The Parcel constructor and
 * writeToParcel must use the same field order. setSub must run on a node before the adapter can
 * see its children.
 */
package com.bradelor.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class BrandSetListBean {

    /**
     * total : 4
     * rows : [{"id":123,"brand_name":"95性感139","is_close_txt":"启用","is_close":0,"goods_count":5,"pid":0,"sort":"5345345345","children":[{"id":123,"brand_name":"","is_close_txt":"","is_close":0,"goods_count":0,"pid":0,"sort":null}]}]
     */

    public String total;
    public ArrayList<SubBean> rows;

    /**
     * Brand tree node. Fields received from the server and UI state such as inputSort, level and
     * isCheck sit on the same object.
     */
    public static class SubBean extends BaseExpandNode implements Parcelable {
        /**
         * id : 123
         * brand_name : 95性感139
         * is_close_txt : 启用
         * is_close : 0
         * goods_count : 5
         * pid : 0
         * sort : 5345345345
         * children : [{"id":123,"brand_name":"","is_close_txt":"","is_close":0,"goods_count":0,"pid":0,"sort":null}]
         */

        public int id;
        public String brand_name;
        public String is_close_txt;
        public int is_close;
        public int goods_count;
        public int pid;
        /**
         * The server example shows sort as a very large number, and keeping it as a String avoids
         * int overflow on such values.
         */
        public String sort;
        /**
         * inputSort, level, isCheck and nodeChild are not written to the Parcel, so they come back
         * at their defaults after unparcelling.
         */
        public String inputSort;
        public ArrayList<SubBean> sub;
        public int level;
        public boolean isCheck;


        /**
         * The node starts expanded. The Parcel constructor does not call setExpanded, so
         * unparcelled nodes keep the base class default.
         */
        public SubBean() {
            setExpanded(true);
        }


        @Override
        public String toString() {
            return brand_name;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, ending with the nested sub
         * list. That list is rebuilt through CREATOR, which recurses into this constructor for
         * each child.
         */
        public SubBean(Parcel in) {
            id = in.readInt();
            brand_name = in.readString();
            is_close_txt = in.readString();
            is_close = in.readInt();
            goods_count = in.readInt();
            pid = in.readInt();
            sort = in.readString();
            sub = in.createTypedArrayList(CREATOR);
        }

        public static final Creator<SubBean> CREATOR = new Creator<SubBean>() {
            @Override
            public SubBean createFromParcel(Parcel in) {
                return new SubBean(in);
            }

            @Override
            public SubBean[] newArray(int size) {
                return new SubBean[size];
            }
        };

        public ArrayList<BaseNode> nodeChild;

        /**
         * Builds the adapter child list from sub, one level only. Each child needs its own setSub
         * call for grandchildren to appear. A null sub leaves nodeChild null.
         */
        public void setSub() {
            if (null != sub) {
                nodeChild = new ArrayList<>();
                nodeChild.addAll(sub);
            }
        }

        @Override
        public List<BaseNode> getChildNode() {
            return nodeChild;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor field for field. Changing one side
         * without the other shifts every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(brand_name);
            dest.writeString(is_close_txt);
            dest.writeInt(is_close);
            dest.writeInt(goods_count);
            dest.writeInt(pid);
            dest.writeString(sort);
            dest.writeTypedList(sub);
        }
    }
}
