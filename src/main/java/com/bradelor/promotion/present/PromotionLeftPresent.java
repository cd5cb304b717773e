/*
 * Backs the PromotionLeftFragment screen, where an activity's prize goods are edited and submitted
 * as an order. It loads drivers and depots, loads the activity detail, refreshes depot stock for
 * the listed prizes, reads function permissions, and submits the order. accumDetail appends the
 * loaded prize ids to a caller list and records each unit's starting count in goods_num_old.
 * accumAddOrder takes an old id list, may lower add_type from 1 to 0, turns the edited prizes into
 * JSON with buildGood and sends them. Each request is bound to the fragment's lifecycle.
 */
package com.bradelor.promotion.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.promotion.PromotionLeftFragment;
import com.bradelor.promotion.adapter.PromotionGiftAdapter;
import com.bradelor.promotion.bean.AtDetailInfo;
import com.bradelor.promotion.bean.SubGoods;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PromotionLeftPresent extends XPresent<PromotionLeftFragment> {

    /**
     * Passes result.data straight to getDiverList without checking the result code; cangKuList
     * below does the same with depot type 3.
     */
    public void getDiver(int depotId) {
        getV().showLoadingDialog();
        NetWork.getStockDrivers(depotId, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                getV().dismissLoadingDialog();
                getV().getDiverList(result.data);
            }
        }, getV().bindToLifecycle());
    }

    public void cangKuList() {
        getV().showLoadingDialog();
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                getV().dismissLoadingDialog();
                getV().getDepotList(result.data);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Each prize's goods_id is appended to the caller's goodsIds list, which is not cleared here.
     */
    public void accumDetail(int accum_id, int add_type, ArrayList<Integer> goodsIds) {
        getV().showLoadingDialog();
        NetWork.accumDetail(accum_id, add_type, new ApiSubscriber<NetResult<AtDetailInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<AtDetailInfo> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    AtDetailInfo atDetailInfo = result.data;
                    // With code 200 but no data, the dialog is already dismissed and fillInfo is
                    // skipped.
                    if (atDetailInfo == null) return;
                    // 拿出数据
                    AtDetailInfo.DabiaoDataBean bean = atDetailInfo.dabiao_data;
                    if (bean != null) {
                        for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean prizeGoodsBean : bean.prize_goods) {
                            goodsIds.add(prizeGoodsBean.goods_id);
                            for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean.UnitListBean unitListBean : prizeGoodsBean.unit_list) {
                                // For example, a unit loaded with goods_num "3" keeps
                                // goods_num_old "3" after goods_num is later set to "5".
                                unitListBean.goods_num_old = unitListBean.goods_num;
                            }
                        }
                    }
                    getV().fillInfo(atDetailInfo);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * oldGoodsIds is only read; the scan below works on a copy.
     */
    public void accumAddOrder(AtDetailInfo.DabiaoDataBean dabiao_data, String phase, int accum_id, int add_type, List<AtDetailInfo.DabiaoDataBean.PrizeGoodsBean> prizeGoodsBeans, String totalMoney, String driver, String deportId, int negative, String order_remark, ArrayList<Integer> oldGoodsIds) {
        // When negative is 1, stock id -1 is sent and deportId is ignored; for any other value
        // deportId is parsed with StringUtils.toInt.
        int stock_id = negative == 1 ? -1 : StringUtils.toInt(deportId);// 直接传-1
        int driver_id = StringUtils.toInt(driver);

        // 检测赠品 一样，改了 但是不能修改多个的时候，可以不保存赠品。
        if (add_type == 1 && oldGoodsIds != null && prizeGoodsBeans != null && BigDecimalUtil.compare(dabiao_data.phase_info.gift_money, totalMoney) == 0 && oldGoodsIds.size() > 0
                && oldGoodsIds.size() == prizeGoodsBeans.size()) {
            // This block runs only when add_type is 1, both id lists are non-empty and the same
            // size, and BigDecimalUtil.compare gives 0 for gift_money against totalMoney.
            ArrayList<Integer> tempIds = new ArrayList<>();
            tempIds.addAll(oldGoodsIds);
            // 总价没改，赠品也没新增，只修改数据，直接保存就可以。
            // 对比一下。 可以修改的不对比。
            Iterator<Integer> iterator = tempIds.iterator();
            // An old id is removed only if a prize with that goods_id comes before any prize whose
            // is_change is 1, because reaching such a prize ends the scan and keeps the id.
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean prizeGoodsBean : prizeGoodsBeans) {
                    if (prizeGoodsBean.is_change == 1) { // 不对比
                        break;
                    }
                    if (prizeGoodsBean.goods_id == id) {
                        iterator.remove();// 删除，对比没有所有的id
                        break;
                    }
                }
            }
            // Example: old ids [5, 7] with prizes 5 and 7, both is_change 0, empty the copy, so
            // add_type becomes 0. If prize 5 comes first with is_change 1, no id is removed and
            // add_type stays 1.
            if (tempIds.size() == 0) {
                add_type = 0;
            }
        }

        String goods = buildGood(prizeGoodsBeans); // 构建赠品
        getV().showLoadingDialog();
        // The possibly lowered add_type is what gets sent. The message is shown for any result,
        // and accumOk gets the order data only on isSuccess().
        NetWork.accumAddOrder(phase, accum_id, add_type, goods, totalMoney, driver_id, stock_id, negative, order_remark, new ApiSubscriber<NetResult<OrderResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<OrderResult> result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.isSuccess()) {
                    getV().accumOk(result.data);
                }
            }
        }, getV().bindToLifecycle());

    }

    /**
     * Returns "" for a null or empty list, or when every unit count is zero. Otherwise it returns
     * the shared Gson instance's JSON of one SubGoods per non-zero unit.
     */
    public final String buildGood(List<AtDetailInfo.DabiaoDataBean.PrizeGoodsBean> prizeGoodsBeans) {
        if (prizeGoodsBeans == null || prizeGoodsBeans.size() <= 0) {
            return "";
        }
        List<SubGoods> goods = new ArrayList<>();
        for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean bean : prizeGoodsBeans) {
            // Each unit yields its own entry sharing the prize's id, name, spec, remark and child
            // fields. For example, units box 0 and piece 2 give one entry with goods_num "2" and
            // unit piece.
            for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean.UnitListBean unitBean : bean.unit_list) {
                if (BigDecimalUtil.isZero(unitBean.goods_num)) { // 过滤0
                    continue;
                }
                SubGoods subGoods = new SubGoods();
                subGoods.goods_id = bean.goods_id;
                subGoods.goods_name = bean.goods_name;
                subGoods.goods_num = unitBean.goods_num;
                subGoods.goods_spec = bean.goods_spec;
                subGoods.goods_price = unitBean.goods_price;
                subGoods.goods_unit = unitBean.unit_name;
                subGoods.unit_id = unitBean.unit_id;

                subGoods.remark = bean.remark;

                subGoods.goods_child_id = bean.goods_child_id;
                subGoods.goods_child_attr = bean.goods_child_attr;
                goods.add(subGoods);
            }
        }

        if (goods.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(goods);
        }
        return "";
    }


    /**
     * Runs only when manage_negative equals "1". It updates stock on the adapter's own prize
     * objects and shows no dialog. Failures are ignored, so stock fields keep their old values.
     */
    public void getGoodsStock(int depot_id, String item_id, PromotionGiftAdapter mAdapter, String manage_negative) {
        // 获取ids
        if (manage_negative.equals("1")) {
            List<AtDetailInfo.DabiaoDataBean.PrizeGoodsBean> data = mAdapter.getData();
            if (data != null && data.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean bean : data) {
                    stringBuilder.append(bean.goods_id).append(",");
                }
                // The list is non-empty, so there is always a trailing comma to drop; ids 5 and 7
                // become "5,7".
                String goodsIds = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();

                NetWork.getGoodsStockAndPrices(goodsIds, depot_id, StringUtils.toInt(item_id), 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                    @Override
                    public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                        if (result.code == 200) {
                            ArrayList<GoodsStock> stocks = result.data;
                            if (stocks != null && stocks.size() > 0) {
                                for (GoodsStock stock : stocks) {
                                    for (AtDetailInfo.DabiaoDataBean.PrizeGoodsBean bean : data) {
                                        // Stock goods_id is a string, so the int id is compared as
                                        // text; every prize with that id is updated, including
                                        // duplicates.
                                        if (stock.goods_id.equals("" + bean.goods_id)) {
                                            bean.stock_num = stock.depot_stock_num;
                                            bean.stock_num_text = stock.depot_stock_num_text;
                                        }
                                    }
                                }
                                // The adapter is refreshed only when stock rows came back; an
                                // error code or an empty result leaves it untouched.
                                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(),mAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFail(NetError error) {

                    }
                }, getV().bindToLifecycle());
            }
        }
    }

    /**
     * Both flags start true, and a null or empty json keeps them true.
     */
    public void getSale(String json) {
        // 过滤权限
        boolean isShowSale = true;
        boolean isCangKu = true; // 只管理仓库
        if (!TextUtils.isEmpty(json)) {
            Type beanType = new TypeToken<List<AuthFunBean>>() {
            }.getType();
            List<AuthFunBean> funList = GsonFactory.getSingletonGson().fromJson(json, beanType); // 服务器json直接用
            // fun_id 2 sets isShowSale and fun_id 3 sets isCangKu, each true only when status is
            // 0. Other ids are ignored, and a later entry overrides an earlier one. Example:
            // [{fun_id 2, status 1}] gives isShowSale false and isCangKu true.
            for (AuthFunBean authFunBean : funList) {
                switch (authFunBean.fun_id) {
                    case 2:// 开单 未开单
                        isShowSale = authFunBean.status == 0;
                        break;
                    case 3: // 只管理仓库
                        isCangKu = authFunBean.status == 0;
                        break;
                }
            }
        }
        getV().initSaleStatus(isShowSale, isCangKu);
    }
}
