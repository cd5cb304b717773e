/*
 * Converts between packed unit-quantity text and readable forms. format joins the '*'-separated
 * quantities with the unit_name of each element of a unit list. synUnit splits a string of digits
 * and Chinese characters into quantity and unit-name pieces, using isChineseChar, and pairs them
 * into UnitSynBean objects.
 */
package com.bradelor.commen.utils;

import android.text.TextUtils;

import com.bradelor.commen.bean.UnitSynBean;
import com.bradelor.goods.bean.GoodsUnit;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.promotion.bean.AtDetailInfo;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositReGoodsBean;
import com.bradelor.yucunkuan.bean.YCKDatas;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GoodConvertUtils {
    /**
     * Example: item "1*12" with units named box and bottle builds "=1box=12bottle", and cutting
     * the leading "=" gives "1box=12bottle". Past the '*' check, unitList must be non-empty
     * (substring(1) on an empty builder throws) and no longer than the number of '*' parts
     * (units[i] is indexed). Extra parts are ignored.
     */
    public static <T> String format(String item, List<T> unitList) {
        if (TextUtils.isEmpty(item)) {
            return "";
        }
        if (!item.contains("*")) {
            return item;
        }
        if (unitList == null) {
            return "";
        }
        StringBuilder unitSb = new StringBuilder();
        String[] units = item.split("\\*");
        String unit = "";
        for (int i = 0; i < unitList.size(); i++) {
            T t = unitList.get(i);
            if (t instanceof PreDepositReGoodsBean.UnitListBean) {
                unit = ((PreDepositReGoodsBean.UnitListBean) t).unit_name;
            } else if (t instanceof YCKDatas.DetailListBean.GiveListBean.UnitListBean) {
                unit = ((YCKDatas.DetailListBean.GiveListBean.UnitListBean) t).unit_name;
            } else if (t instanceof PreDepositOrderDetailBean.GiveListBean.UnitListBean) {
                unit = ((PreDepositOrderDetailBean.GiveListBean.UnitListBean) t).unit_name;
            } else if (t instanceof UnitBean) {
                unit = ((UnitBean) t).unit_name;
            } else if (t instanceof GoodsUnit) {
                unit = ((GoodsUnit) t).unit_name;
            } else if (t instanceof AtDetailInfo.DabiaoDataBean.PrizeGoodsBean.UnitListBean) {
                unit = ((AtDetailInfo.DabiaoDataBean.PrizeGoodsBean.UnitListBean) t).unit_name;
            } else {
                // Every element is checked, so one element of an unlisted type aborts the whole
                // call. The type tests only choose which unit_name field to read.
                throw new IllegalArgumentException("un matched type");
            }
            unitSb.append("=").append(units[i]).append(unit);
        }
        return unitSb.toString().substring(1);
    }

    /**
     * item must be non-null. Example "1箱12瓶": unitSb keeps non-digits (",箱,,瓶" gives 箱, 瓶) and
     * unitNameSb keeps non-Chinese characters ("1,12," gives 1, 12). The results are beans built
     * as (1, 箱) and (12, 瓶).
     */
    public static List<UnitSynBean> synUnit(String item) {
        StringBuilder unitSb = new StringBuilder();
        StringBuilder unitNameSb = new StringBuilder();
        for (char c : item.toCharArray()) {
            if (("" + c).matches("[0-9]")) {
                unitSb.append(",");
            } else {
                unitSb.append(c);
            }
            if (isChineseChar("" + c)) {
                unitNameSb.append(",");
            } else {
                unitNameSb.append(c);
            }
        }
        String[] unitSplit = unitSb.toString().split(",");
        String[] unitNameSplit = unitNameSb.toString().split(",");
        List<String> units = new ArrayList<>();
        for (String unit : unitSplit) {
            if (!TextUtils.isEmpty(unit)) {
                units.add(unit);
            }
        }
        List<String> unitNames = new ArrayList<>();
        for (String unitName : unitNameSplit) {
            if (!TextUtils.isEmpty(unitName)) {
                unitNames.add(unitName);
            }
        }
        List<UnitSynBean> synBeans = new ArrayList<>();
        // Unequal counts give an empty list rather than a partial pairing. For example, "12"
        // yields no unit names and one quantity.
        if (units.size() != unitNames.size()) {
            return synBeans;
        }
        for (int i = 0; i < units.size(); i++) {
            synBeans.add(new UnitSynBean(unitNames.get(i), units.get(i)));
        }
        return synBeans;
    }

    // 判断一个字符是否是中文
    public static boolean isChineseChar(String c) {
        // find() is true when any character of c lies in U+4E00–U+9FA5, so a longer string
        // qualifies if it holds one such character. The pattern is compiled anew on each call.
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(c).find();
    }
}
