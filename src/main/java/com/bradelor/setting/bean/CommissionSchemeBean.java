/*
 * Commission scheme detail. It holds header fields and four lists: users, brands and classes the
 * scheme applies to, and the price bands that set commission. The user, brand and class entries
 * implement Parcelable so they can be passed on their own between screens. Each of those writes
 * and reads an int id followed by a name, and both sides keep that order. The band entries are
 * plain fields only.
 */
package com.bradelor.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommissionSchemeBean {


    /**
     * comm_id : 2
     * title : 佣金机制测试
     * type : 1
     * type_text : 按商品提成
     * user_count : 3
     * brand_count : 2
     * class_count : 3
     * user_list : [{"user_id":1,"user_name":"用户"}]
     * brand_list : [{"brand_id":1,"brand_name":"品牌"}]
     * class_list : [{"class_id":1,"class_name":"分类"}]
     * scheme_list : [{"less":"售价小于","more":"售价大于等于","sale_money":"100","back_money":"50"}]
     */

    public int comm_id;
    public String title;
    public int type;
    public String type_text;
    public int user_count;
    public int brand_count;
    public int class_count;
    /**
     * The three count fields come from the server separately from these lists, so nothing here
     * keeps them equal to the list sizes.
     */
    public List<UserListBean> user_list;
    public List<BrandListBean> brand_list;
    public List<ClassListBean> class_list;
    public List<SchemeListBean> scheme_list;

    /**
     * User linked to the scheme. Both constructors are needed: the empty one for building entries
     * in code, the Parcel one for CREATOR.
     */
    public static class UserListBean implements Parcelable {
        /**
         * user_id : 1
         * user_name : 用户
         */

        public int user_id;
        public String user_name;

        public UserListBean() {
        }

        /**
         * Reads user_id and then user_name, the same order writeToParcel writes them.
         */
        public UserListBean(Parcel in) {
            user_id = in.readInt();
            user_name = in.readString();
        }

        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(user_id);
            dest.writeString(user_name);
        }
    }

    /**
     * Brand linked to the scheme, parcelled as brand_id and then brand_name.
     */
    public static class BrandListBean implements Parcelable {
        /**
         * brand_id : 1
         * brand_name : 品牌
         */

        public int brand_id;
        public String brand_name;

        public BrandListBean() {
        }

        /**
         * Order must match writeToParcel below: the int id first, then the name.
         */
        public BrandListBean(Parcel in) {
            brand_id = in.readInt();
            brand_name = in.readString();
        }

        public static final Creator<BrandListBean> CREATOR = new Creator<BrandListBean>() {
            @Override
            public BrandListBean createFromParcel(Parcel in) {
                return new BrandListBean(in);
            }

            @Override
            public BrandListBean[] newArray(int size) {
                return new BrandListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(brand_id);
            dest.writeString(brand_name);
        }
    }

    /**
     * Product class linked to the scheme, parcelled as class_id and then class_name.
     */
    public static class ClassListBean implements Parcelable {
        /**
         * class_id : 1
         * class_name : 分类
         */

        public int class_id;
        public String class_name;

        public ClassListBean() {
        }

        /**
         * Order must match writeToParcel below: the int id first, then the name.
         */
        public ClassListBean(Parcel in) {
            class_id = in.readInt();
            class_name = in.readString();
        }

        public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
            @Override
            public ClassListBean createFromParcel(Parcel in) {
                return new ClassListBean(in);
            }

            @Override
            public ClassListBean[] newArray(int size) {
                return new ClassListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(class_id);
            dest.writeString(class_name);
        }
    }

    /**
     * One price band of the scheme. It is not Parcelable, so bands cannot go into a Parcel the way
     * the other entries can.
     */
    public static class SchemeListBean {
        /**
         * less : 售价小于
         * more : 售价大于等于
         * sale_money : 100
         * back_money : 50
         */

        public String less;
        /**
         * less and more hold label text for the lower and upper bound, not numbers. The amounts
         * are Strings and need parsing before any arithmetic.
         */
        public String more;
        public String sale_money;
        public String back_money;
        /**
         * Not present in the server example above.
         */
        public String deliver_money;
    }
}
