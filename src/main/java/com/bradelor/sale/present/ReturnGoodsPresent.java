/*
 * Presenter for the ReturnGoodsFragment view. getReturnGoodsInfo fetches bills with their goods,
 * and initGoods prepares every goods line and then hands the bill list to the view through
 * initData. Preparation fills the first independent child taste via initChildCode and swaps in
 * goods already chosen, which getHadGoods reloads from the CarGoods cart table. It also sets each
 * unit's price and remark from its bill.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.BillInfo;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.fragment.ReturnGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReturnGoodsPresent extends XPresent<ReturnGoodsFragment> {
    public void getReturnGoodsInfo(int days, String shop_id, int giveType, List<Goods> mLocalGsList) {
        // No loading dialog is shown here, but both outcomes dismiss one. A non-200 reply skips
        // preparation and sends data.data to initData unchanged.
        NetWork.getReturnGoods(days, shop_id, giveType, new ApiSubscriber<NetResult<ArrayList<BillInfo>>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<BillInfo>> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    initGoods(data.data, mLocalGsList);
                } else {
                    getV().initData(data.data);
                }

            }
        }, getV().bindToLifecycle());
    }

    public void initGoods(List<BillInfo> list, List<Goods> gsList) {
        if (list != null && list.size() > 0) {
            for (BillInfo parent : list) {
                List<Goods> goods_info = parent.goods_info;
                if (goods_info != null && goods_info.size() > 0) {
                    int size = goods_info.size();
                    for (int i = 0; i < size; i++) {
                        Goods bean = goods_info.get(i);
                        // give_type comes from the server's type field and must be set before the
                        // selection match and the remark below, which both read it.
                        bean.give_type = bean.type;

                        //只有独立子口味，口味 ID，名字才不可为空
                        if (bean.is_child_Indep.equals("1")) {
                            List<MoreTasteBean> child = bean.child;
                            if (child != null && child.size() > 0) {
                                MoreTasteBean tasteBean = bean.child.get(0);
                                bean.goods_child_id = tasteBean.id;
                                bean.goods_child_attr = tasteBean.attr;

                                ArrayList<UnitBean> unit = bean.unit;
                                initChildCode(tasteBean, unit);
                            }
                        }

                        // left_num starts from goods_left_min_num on the fetched object.
                        bean.left_num = bean.goods_left_min_num;

                        if (gsList != null && gsList.size() > 0) {
                            for (Goods goods : gsList) {
                                //商品ID、订单号和赠送类型都相等
                                if (goods.id.equals(bean.id) && goods.order_id.equals(parent.id) && goods.give_type == bean.give_type) {
                                    goods.goods_left_min_num_text = bean.goods_left_min_num_text;
                                    goods_info.set(i, goods);
                                }

                            }
                        }
                        // bean is still the fetched object, so price and remark go to its units,
                        // not to a substituted selected goods.
                        List<UnitBean> unit = bean.unit;
                        if (unit != null && unit.size() > 0) {
                            boolean isReturnBill = TextUtils.isEmpty(parent.info_name);
                            for (UnitBean unitBean : unit) {
                                unitBean.price = unitBean.promote_price;
                                // The remark is the bill's info_name, or bill_code when info_name
                                // is empty, prefixed with "预存货赠品" for give_type 4. E.g. give_type
                                // 4 with empty info_name and bill_code "T1" gives "预存货赠品T1", while
                                // give_type 1 with info_name "A" gives "A".
                                unitBean.remark = (bean.give_type == 4 ? "预存货赠品" : "") + (isReturnBill ? parent.bill_code : parent.info_name);
                                if (unitBean.unit_type == 1) {
                                    bean.sml_code = unitBean.unit_code;
                                }
                            }
                        }

                    }
                }
            }
        }

        // Called even for a null or empty list, so on success the view always receives a result.
        getV().initData(list);
    }

    /**
     * Maps unit_type 1, 2 and 3 to the taste's small, middle and big unit codes. Other types and
     * empty taste codes leave unit_code unchanged, and tasteBean must be non-null whenever unit is
     * non-null.
     */
    public static void initChildCode(MoreTasteBean tasteBean, ArrayList<UnitBean> unit) {
        if (unit != null) {
            for (UnitBean uB : unit) {
                switch (uB.unit_type) {
                    case 1:
                        if (!TextUtils.isEmpty(tasteBean.small_unit_code)) {
                            uB.unit_code = tasteBean.small_unit_code;
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(tasteBean.middle_unit_code)) {
                            uB.unit_code = tasteBean.middle_unit_code;
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(tasteBean.big_unit_code)) {
                            uB.unit_code = tasteBean.big_unit_code;
                        }
                        break;
                }
            }
        }
    }

    /**
     * 取出gs
     *
     * @param mLocalGsList
     */
    public void getHadGoods(List<Goods> mLocalGsList, int order_type, int billtype, String bill_id, int pre_money_type) {
        QueryBuilder<CarGoods> carGoodsQueryBuilder = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder();
        // Arguments pair with columns as written: order_type filters Billtype, billtype filters
        // ShopId, bill_id filters BillId and pre_money_type filters Order_type.
        carGoodsQueryBuilder.where(
                CarGoodsDao.Properties.Billtype.eq(order_type),
                CarGoodsDao.Properties.ShopId.eq(billtype),
                CarGoodsDao.Properties.BillId.eq(bill_id),
                CarGoodsDao.Properties.Order_type.eq(pre_money_type));

        List<CarGoods> dbList = carGoodsQueryBuilder.list();
        // The passed list is cleared and refilled in place; nothing is returned, so only a
        // non-null argument receives the rows.
        if (mLocalGsList == null) {
            mLocalGsList = new ArrayList<>();
        } else {
            mLocalGsList.clear();
        }
        if (dbList != null && dbList.size() > 0) {
            for (CarGoods bean : dbList) {
                mLocalGsList.add(GoodUnitUtil.CarGoodsToGoods(bean));
            }
        }

    }


}
