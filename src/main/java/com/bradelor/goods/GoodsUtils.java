/*
 * Static helpers for goods data: choosing a cost price, collecting ids, formatting unit quantities
 * and filling id and barcode fields before goods are saved.
 */
package com.bradelor.goods;

import android.text.TextUtils;

import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.GoodsUnit;
import com.bradelor.goods.bean.UnitBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsUtils {

    //获取成本价
    public static String getCostPrice(GoodsStock.UnitBean unit) {
        // Falls back in order: cost_last_price if non-zero, else base_price if non-zero, else "0";
        // for example, cost_last_price "0" and base_price "12.5" give "12.5".
        return BigDecimalUtil.isZero(unit.cost_last_price) ? (BigDecimalUtil.isZero(unit.base_price)
                ? "0" : unit.base_price) : unit.cost_last_price;
    }

    /**
     * Keeps list order and duplicates, one id per goods item.
     */
    public static ArrayList<String> getSelIds(List<Goods> selGodos) {
        ArrayList<String> gids = new ArrayList<>();
        for (Goods item : selGodos) {
            gids.add(item.id);
        }
        return gids;
    }

    /**
     * Joins each non-zero quantity with its unit name and no separator: (2, box), (0, bag), (3,
     * piece) gives "2box3piece"; all zero gives "0", and a null list gives "".
     */
    public static String changeToNum(ArrayList<GoodsUnit> unit) {
        if (unit == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (GoodsUnit u : unit) {
            if (TextUtils.isEmpty(u.num) || BigDecimalUtil.isZero(u.num)) {
                continue;
            }
            sb.append(u.num);
            sb.append(u.unit_name);
        }
        if (sb.length() == 0) {
            sb.append(0);
        }
        return sb.toString();
    }

    //设置商品id及各单位条码
    public static void initSaveGoods(List<Goods> goods) {
        if (goods == null) {
            return;
        }
        // gId is set even for goods without units, since the unit check comes after it.
        for (Goods good : goods) {
            good.gId = StringUtils.toLong(good.id);
            if (good.unit == null || good.unit.size() <= 0) {
                continue;
            }
            for (UnitBean unit : good.unit) {
                // Unit types 1, 2 and 3 fill sml_code, snd_code and frist_code; other types are
                // ignored, and a later unit of the same type overwrites an earlier one.
                switch (unit.unit_type) {
                    case 1:
                        good.sml_code = unit.unit_code;
                        break;
                    case 2:
                        good.snd_code = unit.unit_code;
                        break;
                    case 3:
                        good.frist_code = unit.unit_code;
                        break;
                }
            }
        }
    }
}
