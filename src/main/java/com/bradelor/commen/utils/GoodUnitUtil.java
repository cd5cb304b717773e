/*
 * Works out which price string a goods unit shows by falling back through its price fields. The
 * order of that fallback depends on the bill type and on the "flag_last_price" preference. The
 * file also maps activity codes, bill types, give types and goods types onto one another. The cart
 * lives in two places: rows of the car_goods table, and SharedPref keys built from the shop id and
 * the order type, so each clearShopCar variant deletes both at its own scope. CarGoodsToGoods
 * turns a stored cart row back into a selected Goods.
 */
package com.bradelor.commen.utils;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.deliveryorder.bean.UnitInfoBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.bean.CarGoods;

public class GoodUnitUtil {
    /**
     * Returns the first of scheme_price, last_price and channel_price that BigDecimalUtil.isZero
     * does not treat as zero, else sell_price even when that is zero too; for example scheme "0",
     * last "0" and channel "5.5" give "5.5".
     */
    public static String getPrice(final GoodsStock.UnitBean item) {
        String price;
        if (BigDecimalUtil.isZero(item.scheme_price)) {
            if (BigDecimalUtil.isZero(item.last_price)) {
                if (BigDecimalUtil.isZero(item.channel_price)) price = item.sell_price;
                else price = item.channel_price;
            } else price = item.last_price;
        } else price = item.scheme_price;

        return price;
    }

    public static String getSalePrice(final GoodsStock.UnitBean item) {
        String price;
        if (BigDecimalUtil.isZero(item.scheme_price)) {
            // A missing "flag_last_price" reads as 1, so last_price is used unless the preference
            // was stored as 0; with 0 the chain goes straight to channel_price and then
            // sell_price.
            int flag = SharedPref.getInstance(ToastUtils.getApp()).getInt("flag_last_price", 1);
            if (flag != 0 && !BigDecimalUtil.isZero(item.last_price)) price = item.last_price;
            else if (BigDecimalUtil.isZero(item.channel_price)) price = item.sell_price;
            else price = item.channel_price;
        } else price = item.scheme_price;

        return price;
    }

    public static String getPrice(final GoodsStock.UnitBean item, int type) {
        String price;
        // For 3, 13, 14 and 15 the chain runs scheme_price, last_price, allot_price, sell_price.
        // Type 41 first tries scheme_return_price and never uses last_price, so type 41 with
        // scheme_return "0", scheme "0" and allot "3" returns "3".
        if (type == 3 || type == 13 || type == 14 || type == 41 || type == 15) {
            if (type == 41) {
                if (!BigDecimalUtil.isZero(item.scheme_return_price)) {
                    return item.scheme_return_price;
                }
            }

            if (BigDecimalUtil.isZero(item.scheme_price)) {
                if (type == 41) {
                    if (BigDecimalUtil.isZero(item.allot_price)) price = item.sell_price;
                    else price = item.allot_price;
                } else {
                    if (BigDecimalUtil.isZero(item.last_price)) {
                        if (BigDecimalUtil.isZero(item.allot_price)) price = item.sell_price;
                        else price = item.allot_price;
                    } else price = item.last_price;
                }
            } else price = item.scheme_price;
        } else if (type == 17 || type == 18) {
            // Types 17 and 18 ignore scheme_price entirely and fall back from last_price to
            // cost_price.
            if (BigDecimalUtil.isZero(item.last_price)) price = item.cost_price;
            else price = item.last_price;
        } else {
            // Any other type gets the plain chain of getPrice(item), which uses channel_price
            // where this chain uses allot_price.
            price = getPrice(item);
        }
        return price;
    }

    public static String getReturnPrice(final GoodsStock.UnitBean item) {
        String price;

        // Order: scheme_return_price, then last_price when the "flag_last_price" preference is
        // non-zero or absent, then channel_price, return_price and finally sell_price.
        if (BigDecimalUtil.isZero(item.scheme_return_price)) {
            int flag = SharedPref.getInstance(ToastUtils.getApp()).getInt("flag_last_price", 1);
            if (flag != 0 && !BigDecimalUtil.isZero(item.last_price)) price = item.last_price;
            else {
                if (BigDecimalUtil.isZero(item.channel_price)) {
                    if (BigDecimalUtil.isZero(item.return_price)) price = item.sell_price;
                    else price = item.return_price;
                } else price = item.channel_price;
            }
        } else price = item.scheme_return_price;

        return price;
    }

    public static void initUnitId(GoodsStock stock, Goods goods) {
        // Ids are filled only when at least one goods unit has an empty id. Then every goods unit
        // whose unit_type matches a stock unit receives that stock unit's unit_id, overwriting ids
        // already present; if stock holds two units of one type, the later one wins.
        if (stock.unit == null) return;

        boolean hasId = true;
        for (UnitBean unitBean : goods.unit) {
            if (TextUtils.isEmpty(unitBean.id)) {
                hasId = false;
                break;
            }
        }

        if (!hasId) {
            for (GoodsStock.UnitBean unitBean : stock.unit) {
                for (UnitBean unit : goods.unit) {
                    if (unitBean.unit_type == unit.unit_type) {
                        unit.id = unitBean.unit_id;
                    }
                }
            }
        }
    }

    public static int getBillType(UnitInfoBean bean, int activity) {
        int type;
        // Activities 2 and 9 defer to bean.activity_type, where an unlisted value gives 11, so
        // activity 9 with activity_type 5 yields 42. An unlisted activity gives 1 when
        // activity_code is empty and 4 otherwise.
        switch (activity) {
            case 3:
                type = 5;
                break;
            case 4:
                type = 3;
                break;
            case 8:
                type = 2;
                break;
            case 10:
                type = 12;
                break;
            case 11:
                type = 13;
                break;
            case 12:
                type = 7;
                break;
            case 13:
                type = 6;
                break;
            case 6:
                type = 42;
                break;
            case 7:
                type = 51;
                break;
            case 15:
                type = 41;
                break;
            case 2:
            case 9:
                switch (bean.activity_type) {
                    case 1:
                        type = 4;
                        break;
                    case 2:
                        type = 5;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 5:
                        type = 42;
                        break;
                    default:
                        type = 11;
                        break;
                }
                break;
            default:
                if (TextUtils.isEmpty(bean.activity_code)) {
                    type = 1;
                } else {
                    type = 4;
                }
                break;
        }
        return type;
    }

    public static int getBillType(com.bradelor.completethedelivery.bean.UnitInfoBean bean, String activity) {
        int type;

        // Switching on a String makes activity a required non-null argument. "_give" and "_gift"
        // share the activity_type table of the int overload, and "_cash" yields 42 only for
        // goods_type 9, else 41.
        switch (activity) {
            case "_give":
            case "_gift":
                switch (bean.activity_type) {
                    case 1:
                        type = 4;
                        break;
                    case 2:
                        type = 5;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 5:
                        type = 42;
                        break;
                    default:
                        type = 11;
                        break;
                }
                break;
            case "_returns":
                type = 2;
                break;
            case "_deposit":
                type = 5;
                break;
            case "_accum":
                type = 52;
                break;
            case "_pre_stock":
                type = 3;
                break;
            case "_taste":
                type = 12;
                break;
            case "_te":
                type = 13;
                break;
            case "_change":
                type = 7;
                break;
            case "_change2":
                type = 6;
                break;
            case "_display":
                type = 51;
                break;
            case "_cash":
                if (bean.goods_type == 9) {
                    type = 42;
                } else {
                    type = 41;
                }
                break;
            default:
                if (TextUtils.isEmpty(bean.activity_code)) {
                    type = 1;
                } else {
                    type = 4;
                }
                break;
        }
        return type;
    }

    public static void clearShopCar(int orderType, String orderId, int type) {
        // The first argument fills the shop_id column and the middle of each preference key. So
        // orderType 12, type 3 and order "x" delete rows for shop 12, bill x and order type 3,
        // plus keys such as "sale_bill_id12_3" and "dui_money_12_3_x".
        String sql = "delete from car_goods" +
                " where shop_id = " + orderType +
                " and bill_Id = ?" +
                " and order_type = " + type;
        DaoManager.getInstance().getDaoMaster().getDatabase().execSQL(sql, new Object[]{orderId});

        // Unlike the no-argument clearShopCar, this leaves any "sale_driver_name" key in place.
        SharedPref sharedPref = SharedPref.getInstance(ToastUtils.getApp());
        sharedPref.remove("sale_bill_id" + orderType + "_" + type);
        sharedPref.remove("sale_stock_id" + orderType + "_" + type);
        sharedPref.remove("sale_driver_id" + orderType + "_" + type);
        sharedPref.remove("sale_stock_type" + orderType + "_" + type);
        sharedPref.remove("sale_shop_name" + orderType + "_" + type);
        sharedPref.remove("sale_stock_name" + orderType + "_" + type);
        sharedPref.remove("dui_money_" + orderType + "_" + type + "_" + orderId);
    }

    /**
     * Removes every cart row of one order type. For a "dui_money_" key, only the type part after the
     * shop id is compared. Any other preference key is removed when it contains "_type_" or ends
     * with "_type". For type 3, that covers "sale_bill_id12_3" and "dui_money_12_3_x", but also any
     * other key that is not a "dui_money_" key and happens to hold "_3_".
     */
    public static void clearShopCar(int type) {
        // Database rows are chosen by the order_type column alone, across every shop and bill.
        DaoManager.getInstance().getDaoMaster().getDatabase().execSQL("delete from car_goods" +
                " where order_type = " + type);

        SharedPref sharedPref = SharedPref.getInstance(ToastUtils.getApp());
        String[] keys = sharedPref.getAllKeys();
        if (null != keys && keys.length > 0) {
            for (String key : keys) {
                if (key.startsWith("dui_money_")) {
                    String rest = key.substring("dui_money_".length());
                    int index = rest.indexOf('_');
                    if (index >= 0 && rest.startsWith(type + "_", index + 1)) {
                        sharedPref.remove(key);
                    }
                } else if (key.contains("_" + type + "_")) {
                    sharedPref.remove(key);
                } else if (key.endsWith("_" + type)) {
                    sharedPref.remove(key);
                }
            }
        }
    }

    public static void clearShopCar() {
        // Empties the whole car_goods table through the DAO, then removes every key with one of
        // the cart prefixes regardless of shop or type.
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().deleteAll();

        SharedPref sharedPref = SharedPref.getInstance(ToastUtils.getApp());
        String[] keys = sharedPref.getAllKeys();
        if (null != keys) {
            for (String key : keys) {
                if (key.startsWith("sale_bill_id") || key.startsWith("sale_stock_id") ||
                        key.startsWith("sale_driver_id") || key.startsWith("sale_driver_name") ||
                        key.startsWith("sale_stock_type") || key.startsWith("sale_shop_name") ||
                        key.startsWith("dui_money_") ||
                        key.startsWith("sale_stock_name")) {
                    sharedPref.remove(key);
                }
            }
        }
    }

    public static String getPrePrice(UnitBean unitBean) {
        // A zero goods_price comes back as null, so a caller gets null instead of "0".
        if (BigDecimalUtil.isZero(unitBean.goods_price)) {
            return null;
        } else {
            return unitBean.goods_price;
        }
    }

    public static Goods CarGoodsToGoods(CarGoods carGoods) {
        // Fields are assigned, not copied, so object fields such as unit, imgs and child are
        // shared with the CarGoods. A few change name on the way: order_id prefers a non-empty
        // gift_id, left_num takes goods_num, gift_goods_left takes max_stock and createDate takes
        // goods_production_date, and isChosed is always set true.
        Goods goods = new Goods();
        goods.id = carGoods.id;
        goods.bill_type = carGoods.billtype;
        goods.order_id = TextUtils.isEmpty(carGoods.gift_id) ? carGoods.order_id : carGoods.gift_id;
        goods.left_num = carGoods.goods_num;
        goods.activity_count = carGoods.activity_count;
        goods.sort = carGoods.sort;
        goods.brand_sort = carGoods.brand_sort;
        goods.dealer_id = carGoods.dealer_id;
        goods.goods_name = carGoods.goods_name;
        goods.goods_pinyin = carGoods.goods_pinyin;
        goods.goods_convert = carGoods.goods_convert;
        goods.brand_id = carGoods.brand_id;
        goods.goods_remark = carGoods.goods_remark;
        goods.easy_code = carGoods.easy_code;
        goods.price_switch = carGoods.price_switch;
        goods.min_stock_unit_type = carGoods.min_stock_unit_type;
        goods.min_stock = carGoods.min_stock;
        goods.max_stock_unit_type = carGoods.max_stock_unit_type;
        goods.gift_goods_left = carGoods.max_stock;
        goods.suggest_price = carGoods.suggest_price;
        goods.is_child_Indep = carGoods.is_child_Indep;
        goods.expire_day = carGoods.expire_day;
        goods.expire_day_stock = (carGoods.expire_day_stock);
        goods.sell_price_change = (carGoods.sell_price_change);
        goods.return_price_change = (carGoods.return_price_change);
        goods.must_choose_date = (carGoods.must_choose_date);
        goods.brand_name = carGoods.brand_name;
        goods.class_name = carGoods.class_name;
        goods.class_id = carGoods.class_id;
        goods.specs = carGoods.specs;
        goods.origin_place = carGoods.origin_place;
        goods.goods_left_min_num = carGoods.goods_left_min_num;
        goods.goods_left_min_num_text = (carGoods.goods_left_min_num_text);
        goods.give_type = carGoods.give_type;
        goods.imgs = carGoods.imgs;
        goods.unit = carGoods.unit;
        goods.is_activity = (carGoods.is_activity);
        goods.goods_money = carGoods.goods_money;
        goods.isChosed = true;
        goods.key = carGoods.key;
        goods.rel_gid = carGoods.rel_gid;
        goods.sml_code = carGoods.sml_code;
        goods.createDate = carGoods.goods_production_date;
        goods.child = carGoods.child;
        goods.goods_child_id = carGoods.goods_child_id;
        goods.goods_child_attr = carGoods.goods_child_attr;
        goods.link_id = carGoods.link_id;
        goods.link_child_id = carGoods.link_child_id;
        return goods;
    }

    /**
     * 根据单据类型得到活动类型
     */
    public static int getActivityType(int type) {
        // Reverses the activity_type branch of getBillType: bill types 4, 5, 3 and 42 give back
        // activity types 1, 2, 3 and 5. In addition, 41 also gives 5, 51 gives 4, and every other
        // bill type gives 0.
        switch (type) {
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 2;
            case 41:
            case 42:
                return 5;
            case 51:
                return 4;
            default:
                return 0;
        }
    }

    public static int getGiveType(int billType, int giveType) {
        // Give types 1, 2, 4 and 5 pass through, 6 becomes 1, 10 becomes 2, 11 becomes 3, and
        // unknown values become 0. Only 12 reads billType, giving 4 for bill type 3 and 2
        // otherwise.
        switch (giveType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 1;
            case 10:
                return 2;
            case 11:
                return 3;
            case 12:
                switch (billType) {
                    case 2:
                        return 2;
                    case 3:
                        return 4;
                    default:
                        return 2;
                }
            default:
                return 0;
        }
    }

    public static int getGoodsType(int billType, int returnType) {
        // Bill types 2, 3, 4 and 5 split further on returnType: bill 2 gives 11 with returnType 3,
        // 10 with returnType 2 and 6 otherwise. An unlisted bill type gives 1.
        switch (billType) {
            case 2:
                if (returnType == 3) {
                    return 11;
                } else if (returnType == 2) {
                    return 10;
                } else {
                    return 6;
                }
            case 3:
                if (returnType == 4) {
                    return 12;
                } else {
                    return 8;
                }
            case 4:
                if (returnType == 2) {
                    return 2;
                } else {
                    return 1;
                }
            case 5:
                if (returnType == 2) {
                    return 12;
                } else {
                    return 7;
                }
            case 51:
                return 5;
            case 11:
                return 2;
            case 12:
                return 3;
            case 42:
                return 9;
            case 6:
                return 19;
            case 7:
                return 18;
            case 13:
                return 17;
            default:
                return 1;
        }
    }
}
