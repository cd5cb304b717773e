/*
 * Backs PreDepositAddActivity's create form. preDepositPayType loads the payment options into
 * fillPayList. preDepositInfoCreate checks the amount, turns the pay, goods, brand and gift lists
 * into JSON strings with the build helpers, and submits everything in one request. The server
 * message is always shown, and changeOk runs only on 200. All JSON goes through the shared Gson
 * from GsonFactory.
 */
package com.bradelor.yucunkuan.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.PreDepositAddActivity;
import com.bradelor.yucunkuan.bean.AddGiveInfo;
import com.bradelor.yucunkuan.bean.GoodsInfo;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PreDepositAddPresent extends XPresent<PreDepositAddActivity> {
    public void preDepositPayType() {
        getV().showLoadingDialog();

        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillPayList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void preDepositInfoCreate(int cust_id, String already_amount, String note, String order_create_at,
                                     int gift_type, int deposit_id, int promotion_status, int check_type,
                                     List<PayDataBean> paylist, List<PreDepositOrderDetailBean.GoodsListBean> goodsList,
                                     List<PreDepositOrderDetailBean.BrandListBean> brandList,
                                     List<PreDepositOrderDetailBean.GiveListBean> giveList) {
        // Only a null or empty amount is rejected here, before any JSON is built or the dialog is
        // shown. A zero or non-numeric amount is passed on unchanged.
        if (TextUtils.isEmpty(already_amount)) {
            getV().showMsg("请输入预存金额");
            return;
        }

        String order_info = buildGoods(goodsList);
        String brand_info = buildBrand(brandList);
        String give_info = buildGift(giveList);
        String pay_list = buildPayList(paylist);

        getV().showLoadingDialog();

        // pay_list may be null when there are no usable pay entries, while the other three strings
        // come from their own builders.
        NetWork.preDepositInfoCreate(cust_id, already_amount, note, order_create_at, gift_type, deposit_id, pay_list,
                order_info, brand_info, give_info, promotion_status, check_type,
                new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult result) {
                        getV().dismissLoadingDialog();
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            getV().changeOk();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public final String buildPayList(List<PayDataBean> paylist) {
        if (paylist == null) return null;
        if (paylist.size() <= 0) return null;
        List<PayDataBean> items = new ArrayList<>();

        // a single pay entry is always kept, otherwise zero amounts are skipped
        for (PayDataBean item : paylist) {
            if (paylist.size() == 1 || !BigDecimalUtil.isZero(item.money)) {
                items.add(item);
            }
        }

        // For example, entries of 0 and 0 are both skipped and the method returns null. A single
        // entry of 0 is kept and serialized.
        if (items.size() <= 0) return null;

        return GsonFactory.getSingletonGson().toJson(items);
    }

    /**
     * Each gift goods keeps only its units with a non-zero goods_num, and the goods note is copied
     * onto every kept unit. A goods with no non-zero unit is dropped entirely. A null or empty
     * list gives "", and if every goods is dropped the result is "[]".
     */
    public final String buildGift(List<PreDepositOrderDetailBean.GiveListBean> giveList) {
        if (giveList == null) return "";
        if (giveList.size() <= 0) return "";
        List<AddGiveInfo> data = new ArrayList<>();

        for (PreDepositOrderDetailBean.GiveListBean bean : giveList) {
            AddGiveInfo giveInfo = new AddGiveInfo();
            giveInfo.goods_id = bean.goods_id;
            giveInfo.goods_note = bean.note;

            List<AddGiveInfo.GiveDataBean> unit_data = new ArrayList<>();
            boolean isUnit = false;
            for (PreDepositOrderDetailBean.GiveListBean.UnitListBean unitListBean : bean.unit_list) {
                if (BigDecimalUtil.isZero(unitListBean.goods_num)) continue;
                isUnit = true;

                AddGiveInfo.GiveDataBean giveDataBean = new AddGiveInfo.GiveDataBean();
                giveDataBean.unit_id = unitListBean.unit_id;
                giveDataBean.goods_num = unitListBean.goods_num;
                giveDataBean.goods_note = bean.note;
                unit_data.add(giveDataBean);
            }

            if (isUnit) {
                giveInfo.unit_data = unit_data;
                data.add(giveInfo);
            }
        }

        return GsonFactory.getSingletonGson().toJson(data);
    }

    public final String buildBrand(List<PreDepositOrderDetailBean.BrandListBean> brandList) {
        if (brandList == null) return "";
        if (brandList.size() <= 0) return null;

        // The brand beans are serialized exactly as received, with no conversion or filtering.
        return GsonFactory.getSingletonGson().toJson(brandList);
    }

    /**
     * Every goods entry becomes its goods_id plus the unit_id and goods_price of each of its
     * units, with no zero filtering. For example, two goods with three units each give two
     * GoodsInfo objects with three unit_data entries each.
     */
    public final String buildGoods(List<PreDepositOrderDetailBean.GoodsListBean> goodsList) {
        if (goodsList == null) return "";
        if (goodsList.size() <= 0) return null;
        List<GoodsInfo> items = new ArrayList<>();

        for (int i = 0; i < goodsList.size(); i++) {
            PreDepositOrderDetailBean.GoodsListBean bean = goodsList.get(i);

            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.goods_id = bean.goods_id;

            List<GoodsInfo.UnitDataBean> unit_data = new ArrayList<>();
            for (PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX unitListBeanX : bean.unit_list) {
                GoodsInfo.UnitDataBean unitDataBean = new GoodsInfo.UnitDataBean();
                unitDataBean.goods_price = unitListBeanX.goods_price;
                unitDataBean.unit_id = unitListBeanX.unit_id;
                unit_data.add(unitDataBean);
            }

            goodsInfo.unit_data = unit_data;
            items.add(goodsInfo);
        }

        return GsonFactory.getSingletonGson().toJson(items);
    }
}
