/*
 * Checks requested sale quantities against stock, maps bill and gift types to label icons and
 * names, finds or replaces Goods entries in a list, and splits a quantity into big, middle and
 * small units. Quantities are compared in the smallest unit: each UnitBean contributes goods_cv
 * times num, and these amounts are added together. Several list helpers match entries on id plus
 * bill_type, give_type, goods_child_id and order_id (some also on link ids) and copy the matched
 * entry's key into the incoming Goods. Most set that key to -1 when a non-empty list holds no
 * match. getGoodsNum builds the three-part array that getNumString joins with unit names.
 */
package com.bradelor.sale;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bradelor.R;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillGoods;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class SaleUtils {

    /**
     * Returns false and shows a toast when the total small-unit quantity of g is over a limit. It
     * returns true without checking when g is null, bill_type is 3 or g has no units.
     */
    public static boolean checkStockNum(int bill_type, Goods g, String stockNum, int mode, int remark_stock_null) {
        if (g != null && bill_type != 3) {
            if (g.unit != null && g.unit.size() > 0) {
                BigDecimal num = BigDecimal.ZERO;
                // Each unit adds goods_cv × num. For example, 2 boxes at rate 12 plus 3 singles at
                // rate 1 give 27 small units.
                for (UnitBean unit : g.unit) {
                    num = BigDecimalUtil.add(num, getSmlNumForUnit(unit));
                }

                // Bill type 11 is capped by the goods' left_num, not by stockNum.
                if (bill_type == 11) {
                    if (BigDecimalUtil.compare(num, g.left_num) > 0) {
                        ToastUtils.showToast("超过余货数量,无法下单");
                        return false;
                    }
                }

                // The stockNum check runs only when mode is not 1 and remark_stock_null is
                // nonzero. If either condition fails, any quantity passes this step.
                if (mode != 1 && remark_stock_null != 0) {
                    if (BigDecimalUtil.compare(num, stockNum) > 0) {
                        ToastUtils.showToast("库存不够,无法下单");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same checks as the shorter overload, but when compare is not null its units are added to g's
     * total. Both lines of goods together must then fit within left_num and stockNum.
     */
    public static boolean checkStockNum(int bill_type, Goods g, Goods compare, String stockNum, int mode, int remark_stock_null) {
        if (g != null && bill_type != 3) {
            if (g.unit != null && g.unit.size() > 0) {
                BigDecimal num = BigDecimal.ZERO;
                for (UnitBean unit : g.unit) {
                    num = BigDecimalUtil.add(num, getSmlNumForUnit(unit));
                }
                if (compare != null) {
                    for (UnitBean unit : compare.unit) {
                        num = BigDecimalUtil.add(num, getSmlNumForUnit(unit));
                    }
                }

                if (bill_type == 11) {
                    if (BigDecimalUtil.compare(num, g.left_num) > 0) {
                        ToastUtils.showToast("超过余货数量,无法下单");
                        return false;
                    }
                }

                if (mode != 1 && remark_stock_null != 0) {
                    if (BigDecimalUtil.compare(num, stockNum) > 0) {
                        ToastUtils.showToast("库存不够,无法下单");
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Sets g.isNoStock and returns false when the small-unit total of g is over its limit. Bill
     * types 2 and 6, and goods with no units, return true and leave isNoStock unchanged.
     */
    public static boolean checkStockNum(CarGoods g, boolean showToast) {
        if (g.billtype != 2 && g.billtype != 6) {
            if (g.unit != null && g.unit.size() > 0) {
                BigDecimal num = BigDecimal.ZERO;
                for (UnitBean unitBean : g.unit) {
                    num = BigDecimalUtil.add(num, getSmlNumForUnit(unitBean));
                }
                // Bill type 3 is first capped by goods_num, and this failure toasts whenever
                // showToast is set.
                if (g.billtype == 3 && BigDecimalUtil.compare(num, g.goods_num) > 0) {
                    g.isNoStock = true;//判断库存是否不足
                    if (showToast)
                        ToastUtils.showToast("库存不足");
                    return false;
                }

                // A zero total never fails here, so clearing every unit's num always passes
                // against stock_num.
                if (BigDecimalUtil.compare(num, BigDecimal.ZERO) > 0 && BigDecimalUtil.compare(num, g.stock_num) > 0) {//库存非0
                    g.isNoStock = true;//判断库存是否不足
                    // When is_minus is nonzero the toast is suppressed, but the method still
                    // returns false and sets isNoStock.
                    if (g.is_minus == 0 && showToast)
                        ToastUtils.showToast("库存不足");
                    return false;
                }
                // Reached only when both limits hold, so any earlier shortage flag is cleared.
                g.isNoStock = false;//判断库存是否不足
            }
        }
        return true;
    }

    /**
     * Converts one unit's entered count to the smallest unit: num 3 at goods_cv 12 gives 36.
     */
    public static BigDecimal getSmlNumForUnit(UnitBean unitBean) {
        return BigDecimalUtil.mul(unitBean.goods_cv, unitBean.num);//换算数量*转换率= 小数量
    }

    /**
     * Appends the icon for billtype to drawables. An unlisted billtype, a null context or null
     * resources adds nothing.
     */
    public static void getDrawable(Context context, int billtype, List<Drawable> drawables) {
        int res = -1;
        switch (billtype) {
            case 1:
                res = R.mipmap.bill_type_1;
                break;
            case 2:
                res = R.mipmap.bill_type_2;
                break;
            case 3:
                res = R.mipmap.bill_type_3;
                break;
            case 4:
                res = R.mipmap.bill_type_4;
                break;
            case 5:
                res = R.mipmap.bill_type_5;
                break;
            case 6:
                res = R.mipmap.bill_type_6;
                break;
            case 7:
                res = R.mipmap.bill_type_7;
                break;
            case 8:
                res = R.mipmap.bill_type_8;
                break;
            case 9:
                res = R.mipmap.bill_type_9;
                break;
            case 10:
                res = R.mipmap.bill_type_10;
                break;
            case 11:
                res = R.mipmap.bill_type_11;
                break;
            case 12:
                res = R.mipmap.bill_type_12;
                break;
            case 100:
                res = R.mipmap.bill_type_100;
                break;
        }
        if (res != -1 && context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                Drawable drawable = resources.getDrawable(res);
                int dp1 = context.getResources().getDimensionPixelSize(R.dimen.dp10);
                // Every icon is dp10 tall. Width is dp33 for types 1, 9 and 10, dp43 for 11, dp10
                // for 100 and dp23 for the rest. Without setBounds the drawable's bounds would
                // stay empty.
                drawable.setBounds(0, 0, billtype == 1 || billtype == 9 || billtype == 10 ? context.getResources().getDimensionPixelSize(R.dimen.dp33) : billtype == 11 ? context.getResources().getDimensionPixelSize(R.dimen.dp43) : billtype == 100 ? dp1 : context.getResources().getDimensionPixelSize(R.dimen.dp23), dp1);
                drawables.add(drawable);
            }
        }
    }

    /**
     * Appends the gift-type icon: types "2" and "3" share one image, and any other value adds
     * nothing.
     */
    public static void getDrawable(Context context, String give_type, List<Drawable> drawables) {
        int res = -1;
        // give_type must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (give_type) {
            case "1":
                res = R.mipmap.give_type_1;
                break;
            case "2":
            case "3":
                res = R.mipmap.give_type_2;
                break;
            case "4":
                res = R.mipmap.give_type_4;
                break;
        }
        if (res != -1) {
            Drawable drawable = context.getResources().getDrawable(res);
            int dp1 = context.getResources().getDimensionPixelSize(R.dimen.dp10);
            // Height is dp10; width is dp33 for types "2" and "3" and dp23 for "1" and "4".
            drawable.setBounds(0, 0, give_type.equals("2") || give_type.equals("3") ? context.getResources().getDimensionPixelSize(R.dimen.dp33) : context.getResources().getDimensionPixelSize(R.dimen.dp23), dp1);
            drawables.add(drawable);
        }
    }


    /**
     * Replaces a matching entry with g. The match's key is copied to g, the old entry is removed
     * and g is appended, so the list keeps its size but the entry moves to the last position.
     */
    public static boolean contains(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {
            Iterator<Goods> list = data.iterator();
            while (list.hasNext()) {
                Goods goods = list.next();
                if (goods.id.equals(g.id) && goods.bill_type == g.bill_type && goods.give_type == g.give_type && goods.goods_child_id.equals(g.goods_child_id)) {
                    // An entry with a null order_id matches any g; otherwise g's order_id must
                    // equal it.
                    if (goods.order_id == null || goods.order_id.equals(g.order_id)) {
                        g.key = goods.key;
                        list.remove();
                        // Returning right after add keeps the iterator from advancing over a
                        // changed list, which would throw ConcurrentModificationException for the
                        // standard fail-fast lists.
                        data.add(g);
                        return true;
                    }
                }
            }
            // Only a non-empty list with no match resets the key. A null or empty list leaves
            // g.key as it was.
            g.key = -1;
        }
        return false;
    }

    /**
     * Works like contains, but the entry must also have a non-null link_id equal to g's and the
     * same link_child_id.
     */
    public static boolean containsEx(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {
            Iterator<Goods> list = data.iterator();
            while (list.hasNext()) {
                Goods goods = list.next();
                if (goods.id.equals(g.id) && goods.link_id != null && goods.link_id.equals(g.link_id) && goods.link_child_id.equals(g.link_child_id)
                        && goods.bill_type == g.bill_type && goods.give_type == g.give_type && goods.goods_child_id.equals(g.goods_child_id)) {
                    if (goods.order_id == null || goods.order_id.equals(g.order_id)) {
                        g.key = goods.key;
                        list.remove();
                        data.add(g);
                        return true;
                    }
                }
            }
            g.key = -1;
        }
        return false;
    }

    /**
     * Removes the first entry matched as in containsEx and copies its key to g. Nothing is added
     * back.
     */
    public static void removeEx(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {
            Iterator<Goods> list = data.iterator();
            while (list.hasNext()) {
                Goods goods = list.next();
                if (goods.id.equals(g.id) && goods.link_id != null && goods.link_id.equals(g.link_id) && goods.link_child_id.equals(g.link_child_id)
                        && goods.bill_type == g.bill_type && goods.give_type == g.give_type && goods.goods_child_id.equals(g.goods_child_id)) {
                    if (goods.order_id == null || goods.order_id.equals(g.order_id)) {
                        g.key = goods.key;
                        list.remove();
                        return;
                    }
                }
            }
            g.key = -1;
        }
    }

    //设置key，不刷新
    public static boolean containsRemove(List<Goods> data, Goods g) {
        // Looks up without changing the list, only copying the match's key into g. Unlike
        // contains, a null order_id on either side counts as a match.
        if (data != null && data.size() > 0) {

            for (Goods goods : data) {
                if (goods.id.equals(g.id)) {
                    // Entries with a different order_id are skipped only when both ids are set.
                    if (goods.order_id != null && g.order_id != null && !goods.order_id.equals(g.order_id))
                        continue;

                    if (goods.give_type == g.give_type && goods.goods_child_id.equals(g.goods_child_id)
                            && goods.bill_type == g.bill_type) {
                        g.key = goods.key;
                        return true;
                    }
                }
            }
            g.key = -1;
        }
        return false;
    }

    /**
     * Same lookup as containsRemove, with the link_id and link_child_id conditions of containsEx
     * added.
     */
    public static boolean containsRemoveEx(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {

            for (Goods goods : data) {
                if (goods.id.equals(g.id)) {
                    if (goods.order_id != null && g.order_id != null && !goods.order_id.equals(g.order_id))
                        continue;

                    if (goods.give_type == g.give_type && goods.link_id != null && goods.link_id.equals(g.link_id) && goods.link_child_id.equals(g.link_child_id)
                            && goods.goods_child_id.equals(g.goods_child_id)
                            && goods.bill_type == g.bill_type) {
                        g.key = goods.key;
                        return true;
                    }
                }
            }
            g.key = -1;
        }
        return false;
    }

    //设置key，不刷新
    public static boolean containsRemove(List<Goods> data, Goods g, String order_id) {
        // Matches on id, give_type and bill_type, with the entry's order_id equal to the order_id
        // argument rather than g's. goods_child_id is not compared.
        if (data != null && data.size() > 0) {
            for (Goods goods : data) {
                if (goods.id.equals(g.id) && goods.order_id.equals(order_id)) {
                    if (goods.give_type == g.give_type && goods.bill_type == g.bill_type) {
                        g.key = goods.key;
                        return true;
                    }
                }
            }
            g.key = -1;
        }
        return false;
    }

    /**
     * Reports whether any entry has g's id and ignores every other field. A match leaves g.key
     * unchanged, while no match in a non-empty list sets it to -1.
     */
    public static boolean containsOnly(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {
            for (Goods goods : data) {
                if (goods.id.equals(g.id)) {
                    return true;
                }
            }
            g.key = -1;
        }
        return false;
    }

    /**
     * Removes the first entry matched as in contains and copies its key to g. With no match, g.key
     * is left unchanged.
     */
    public static void remove(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {
            Iterator<Goods> list = data.iterator();
            while (list.hasNext()) {
                Goods goods = list.next();
                if (goods.id.equals(g.id) && goods.give_type == g.give_type && goods.goods_child_id.equals(g.goods_child_id)
                        && goods.bill_type == g.bill_type) {
                    if (goods.order_id == null || (goods.order_id != null && goods.order_id.equals(g.order_id))) {
                        g.key = goods.key;
                        list.remove();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes the first entry with g's id whose order_id is null or equal to g's. Bill, gift and
     * child ids are ignored.
     */
    public static void removes(List<Goods> data, Goods g) {
        if (data != null && data.size() > 0) {
            Iterator<Goods> list = data.iterator();
            while (list.hasNext()) {
                Goods goods = list.next();
                if (goods.id.equals(g.id)) {
                    if (goods.order_id == null || (goods.order_id != null && goods.order_id.equals(g.order_id))) {
                        g.key = goods.key;
                        list.remove();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 根据单据类型设置名称和类型
     */
    public static void getBillName(SaleBillGoods billGoods, CarGoods carGoods) {
        // Types 6 and 7 share one name. An unlisted billtype leaves billGoods' name and type
        // unchanged.
        switch (carGoods.billtype) {
            case 1:
                billGoods.name = "销常";
                billGoods.type = "_sale";
                break;
            case 2:
                billGoods.name = "退货";
                billGoods.type = "_returns";
                break;
            case 3:
                billGoods.name = "还货";
                billGoods.type = "_pre_stock";
                break;
            case 4:
                billGoods.name = "搭赠";
                billGoods.type = "_give";
                break;
            case 42:
                billGoods.name = "兑奖";
                billGoods.type = "_cash";
                break;
            case 13:
                billGoods.name = "特价";
                billGoods.type = "_te";
                break;
            case 5:
                billGoods.name = "预存款";
                billGoods.type = "_deposit";
                break;
            case 51:
                billGoods.name = "陈列兑付";
                billGoods.type = "_display";
                break;
            case 12:
                billGoods.name = "尝品";
                billGoods.type = "_taste";
                break;
            case 6:
            case 7:
                billGoods.name = "调换";
                billGoods.type = "_change";
                break;
            case 11:
                billGoods.name = "赠品";
                billGoods.type = "_gift";
                break;
        }
    }

    /**
     * Splits a small-unit quantity into big, middle and small counts held as strings; any zero or
     * negative part comes back empty. cv2 is the product of all type-3 unit rates, and cv0 is the
     * last type-2 rate; both default to 1. For example, if divDown truncates to whole numbers, num
     * 125 with cv2 50 and cv0 10 gives 2 big, leaving 25, then 2 middle and 5 small.
     */
    public static String[] getGoodsNum(String num, Goods goods) {
        String numString[] = new String[3];
        BigDecimal cv2 = new BigDecimal(1);//大包转换率
        String cv0 = "1";//中包转换率

        for (UnitBean unitBean : goods.unit) {
            if (unitBean.unit_type == 2)
                cv0 = unitBean.goods_cv;
            if (unitBean.unit_type == 3)
                cv2 = BigDecimalUtil.mul(cv2, unitBean.goods_cv);
        }

        // A big rate of 1 or less means there is no big unit, so the first part is empty and the
        // whole quantity moves down a level.
        if (cv2.doubleValue() > 1) {
            numString[0] = BigDecimalUtil.toString(BigDecimalUtil.divDown(num, cv2, 0));//大包
        } else {
            numString[0] = "";//大包
        }
        BigDecimal cv1Num = null;
        // cv0 is compared as text, so only exactly "1" counts as having no middle unit.
        if (cv0.equals("1")) {
            numString[1] = "";
        } else {
            cv1Num = BigDecimalUtil.sub(num, BigDecimalUtil.mul(cv2, numString[0]));
            numString[1] = BigDecimalUtil.toString(BigDecimalUtil.divDown(cv1Num, cv0, 0));//中包
        }

        // The small part is whatever the larger units left: the middle remainder when a middle
        // unit exists, otherwise the big remainder, otherwise num itself.
        if (cv1Num != null) {
            numString[2] = BigDecimalUtil.toString(BigDecimalUtil.sub(cv1Num, BigDecimalUtil.mul(cv0, numString[1])));//条包
        } else {
            if (cv2.doubleValue() > 1)
                numString[2] = BigDecimalUtil.toString(BigDecimalUtil.sub(num, BigDecimalUtil.mul(cv2, numString[0])));//条包
            else
                numString[2] = num;//条包
        }

        // compare(ZERO, x) >= 0 means x is zero or negative, so those parts are blanked before
        // getNumString reads them.
        for (int i = 0; i < numString.length; i++) {
            if (BigDecimalUtil.compare(BigDecimal.ZERO, numString[i]) >= 0) {
                numString[i] = "";
            }
        }
        return numString;
    }

    /**
     * 按大箱中包条的顺序组合数字
     */
    public static String getNumString(Goods goods, String[] nums) {
        StringBuilder numString = new StringBuilder();
        String xiang = "";
        String zhong = "";
        String tiao = "";
        // Picks each level's unit name by unit_type (1 small, 2 middle, 3 big). A missing level
        // keeps an empty name.
        for (UnitBean unitBean : goods.unit) {
            switch (unitBean.unit_type) {
                case 1:
                    tiao = unitBean.unit_name;
                    break;
                case 2:
                    zhong = unitBean.unit_name;
                    break;
                case 3:
                    xiang = unitBean.unit_name;
                    break;
            }
        }

        // Big and middle parts are read as integers and the small part as a double, so a
        // fractional small count still prints.
        if (StringUtils.toInt(nums[0]) > 0) {
            numString.append(nums[0] + xiang);
        }
        if (StringUtils.toInt(nums[1]) > 0) {
            numString.append(nums[1] + zhong);
        }

        if (StringUtils.toDouble(nums[2]) > 0) {
            numString.append(nums[2] + tiao);
        }

        return numString.toString();
    }
}
