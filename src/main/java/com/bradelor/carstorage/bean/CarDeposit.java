package com.bradelor.carstorage.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one goods line held in car or depot stock: identifiers, brand, units, prices, and base
 * and sell amounts for usable, frozen and balance quantities, plus a local selection flag and
 * child entries. It is passed between Android components as a Parcelable. The three count getters
 * turn a null or empty count into "0" so callers can show or parse it directly. Equality compares
 * id, goods_id, goods_type and, when this side has one, goods_child_id.
 */
public class CarDeposit implements Parcelable {
    public String id;
    public int tag;
    public String brand_id;
    public String brand_name;
    public int goods_id;
    public int goods_type;
    public String goods_name;
    public String goods_spec;
    public List<GoodsUnitBean> goods_unit;

    public String base_price;
    public String sell_price;
    public String stock_status;
    public String stock_min;

    public String usable_amount_base;
    public String usable_amount_sell;
    public String frozen_count;
    public String frozen_amount_base;
    public String frozen_amount_sell;
    public String balance_amount_base;
    public String balance_amount_sell;
    public String goods_child_id;
    public String goods_child_attr;

    /**
     * Returns "0" for null or "" so a missing count never reaches callers as null; the two getters
     * below follow the same rule.
     */
    public String getBalance_count() {
        return TextUtils.isEmpty(balance_count) ? "0" : balance_count;
    }

    public String getUsable_count() {
        return TextUtils.isEmpty(usable_count) ? "0" : usable_count;
    }

    public String getTruck_count() {
        return TextUtils.isEmpty(truck_count) ? "0" : truck_count;
    }

    public String balance_count; //车销数量
    public String usable_count; //- 可用数量(车销数量 - 冻结数量)
    public String truck_count; //车销数量
    public String goods_money;//车销金额
    public String depot_name;//车商名称
    public int depot_type;
    public boolean isChosed;
    public ArrayList<MoreTasteBean> child;

    /**
     * Reads each field in the order writeToParcel writes it; if one read is moved or dropped,
     * every later field gets the wrong value.
     */
    public CarDeposit(Parcel in) {
        tag = in.readInt();
        id = in.readString();
        goods_id = in.readInt();
        goods_name = in.readString();
        goods_spec = in.readString();
        balance_count = in.readString();
        usable_count = in.readString();
        depot_name = in.readString();
        depot_type = in.readInt();
        // The boolean is sent as one byte, and any non-zero value means true, matching writeByte
        // on the writing side.
        isChosed = in.readByte() != 0;
        truck_count = in.readString();
        // Pairs with writeTypedList; a null list written there comes back as null.
        goods_unit = in.createTypedArrayList(GoodsUnitBean.CREATOR);
        goods_type = in.readInt();
        brand_id = in.readString();
        brand_name = in.readString();
        base_price = in.readString();
        sell_price = in.readString();
        stock_status = in.readString();
        stock_min = in.readString();
        usable_amount_base = in.readString();
        usable_amount_sell = in.readString();
        frozen_count = in.readString();
        frozen_amount_base = in.readString();
        frozen_amount_sell = in.readString();
        balance_amount_base = in.readString();
        balance_amount_sell = in.readString();
        goods_child_id = in.readString();
        goods_child_attr = in.readString();
        goods_money = in.readString();
        // The readSerializable result is cast to ArrayList, and its element type is not checked at
        // this point.
        child = (ArrayList<MoreTasteBean>) in.readSerializable();
    }

    /**
     * Leaves every field at its default (null, 0 or false), so the count getters return "0" until
     * counts are set.
     */
    public CarDeposit() {
    }

    /**
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CarDeposit> CREATOR = new Creator<CarDeposit>() {
        @Override
        public CarDeposit createFromParcel(Parcel in) {
            return new CarDeposit(in);
        }

        @Override
        public CarDeposit[] newArray(int size) {
            return new CarDeposit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must mirror the Parcel constructor. goods_unit goes as a typed list of GoodsUnitBean,
     * child as a serialized list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tag);
        dest.writeString(id);
        dest.writeInt(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_spec);
        dest.writeString(balance_count);
        dest.writeString(usable_count);
        dest.writeString(depot_name);
        dest.writeInt(depot_type);
        dest.writeByte((byte) (isChosed ? 1 : 0));
        dest.writeString(truck_count);
        dest.writeTypedList(goods_unit);
        dest.writeInt(goods_type);
        dest.writeString(brand_id);
        dest.writeString(brand_name);
        dest.writeString(base_price);
        dest.writeString(sell_price);
        dest.writeString(stock_status);
        dest.writeString(stock_min);
        dest.writeString(usable_amount_base);
        dest.writeString(usable_amount_sell);
        dest.writeString(frozen_count);
        dest.writeString(frozen_amount_base);
        dest.writeString(frozen_amount_sell);
        dest.writeString(balance_amount_base);
        dest.writeString(balance_amount_sell);
        dest.writeString(goods_child_id);
        dest.writeString(goods_child_attr);
        dest.writeString(goods_money);
        dest.writeSerializable(child);
    }

    /**
     * Entries match when goods_id and goods_type agree, the child id check passes, and id matches;
     * id must be non-null or this throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CarDeposit that = (CarDeposit) o;
        if (goods_id != that.goods_id) return false;
        if (goods_type != that.goods_type) return false;

        // When this side's goods_child_id is null, the child id check is skipped entirely.
        if (goods_child_id != null && !goods_child_id.equals(that.goods_child_id)) return false;
        return id.equals(that.id);
    }

    /**
     * Combines id, goods_id and goods_type with the usual 31 multiplier and leaves goods_child_id
     * out. Example: id "5" (hash 53), goods_id 2 and goods_type 1 give (53*31+2)*31+1 = 1645*31+1
     * = 50996.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + goods_id;
        result = 31 * result + goods_type;
        return result;
    }
}
