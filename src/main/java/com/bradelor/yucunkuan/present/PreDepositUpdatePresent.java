/*
 * Presenter for editing a pre-deposit order. getInfo loads the order detail into the activity, and
 * preDepositPayType loads the payment types. preDepositInfoUpdate turns the edited goods, brand,
 * gift and payment lists into JSON strings and submits them with the order fields, calling
 * changeOk on success. The build helpers share a convention: a null list yields "" while an empty
 * list yields null. buildPayList is the exception and yields null for both, so the server can tell
 * the cases apart.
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
import com.bradelor.yucunkuan.activity.PreDepositUpdateActivity;
import com.bradelor.yucunkuan.bean.GiveInfo;
import com.bradelor.yucunkuan.bean.GoodsInfo;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PreDepositUpdatePresent extends XPresent<PreDepositUpdateActivity> {

    public void getInfo(int orders_id) {
        getV().showLoadingDialog();
        NetWork.preDepositOrderDetail(orders_id, new ApiSubscriber<NetResult<PreDepositOrderDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // The dialog is dismissed on failure here, so a failed load does not leave it on
                // screen.
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<PreDepositOrderDetailBean> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillInfo(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * order_id      int    客户预存款订单ID
     * money         string 签单金额
     * pays_date     string 收款时间
     * note          string 备注
     * order_status  int    收款订单提交状态
     * is_reach      int    是否已签收
     * reach_date    int    签收时间
     * price_change  int    是否调价
     * goods_data    商品列表
     * brand_data    品牌调价数据
     * gift_data     赠送数据
     * payList       更新后收款数据
     */
    public void preDepositInfoUpdate(int order_id, String money, String pays_date, String note, int order_status, int is_reach, int reach_date
            , int price_change, List<PreDepositOrderDetailBean.GoodsListBean> goods_data, List<PreDepositOrderDetailBean.BrandListBean> brand_data,
                                     List<PreDepositOrderDetailBean.GiveListBean> gift_data, List<PayDataBean> payList) {
        // The money check comes before showLoadingDialog, so returning early leaves no dialog to
        // close.
        if (TextUtils.isEmpty(money)) {
            getV().showMsg("请输入签单金额");
            return;
        }
        // All four payloads are serialised before the dialog opens. Their argument order in the
        // request differs from this build order: goods, brand, gift, then pay.
        String goodsData = buildGoods(goods_data);
        String payData = buildPayList(payList);
        String brandData = buildBrand(brand_data);
        String giftData = buildGift(gift_data);
        getV().showLoadingDialog();
        NetWork.preDepositInfoUpdate(order_id, money, pays_date, note, order_status, is_reach, reach_date, price_change, goodsData, brandData, giftData
                , payData
                , new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult data) {
                        getV().dismissLoadingDialog();
                        getV().showMsg(data.message);
                        if (data.code == 200) {
                            // The server message is shown for every code, but only code 200 calls
                            // changeOk.
                            getV().changeOk();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public final String buildPayList(List<PayDataBean> payList) {
        // A null or empty list gives null, so no payment data is sent.
        if (payList == null) return null;
        if (payList.size() <= 0) return null;
        List<PayDataBean> list = new ArrayList<>();
        for (PayDataBean payDataBean : payList) {
            // A lone entry is kept even at zero, so a single payment can be set to zero. With
            // several entries, zero amounts are dropped. For example, amounts 100, 0, 50 give 100,
            // 50, and 0 alone gives 0. Amounts 0, 0 leave the list empty, and the method returns
            // null.
            if (payList.size() == 1 || !BigDecimalUtil.isZero(payDataBean.money)) {
                list.add(payDataBean);
            }
        }
        if (list.size() <= 0) return null;
        return GsonFactory.getSingletonGson().toJson(list);
    }

    //赠送
    public final String buildGift(List<PreDepositOrderDetailBean.GiveListBean> giveList) {
        // A null list yields "" while an empty list yields null, which gives the request two
        // distinct values.
        if (giveList == null)
            return "";
        if (giveList.size() <= 0)
            return null;

        List<GiveInfo> data = new ArrayList<>();
        for (int i = 0; i < giveList.size(); i++) {
            PreDepositOrderDetailBean.GiveListBean bean = giveList.get(i);

            GiveInfo info = new GiveInfo();
            info.goods_id = bean.goods_id;
            info.goods_note = bean.note;

            boolean hasNumber = false;
            // A gift is kept when at least one unit has a nonzero quantity. Units with quantities
            // 0 and 2 keep the gift.
            for (PreDepositOrderDetailBean.GiveListBean.UnitListBean unitListBean : bean.unit_list) {
                if (!BigDecimalUtil.isZero(unitListBean.goods_num)) hasNumber = true;
            }
            if (hasNumber) {
                // The whole unit list is sent, zero-quantity units included.
                info.unit_data = bean.unit_list;
                data.add(info);
            }
        }
        // If every gift was filtered out, this returns "[]" rather than null.
        return GsonFactory.getSingletonGson().toJson(data);
    }

    //品牌调价
    public final String buildBrand(List<PreDepositOrderDetailBean.BrandListBean> brandList) {
        if (brandList == null)
            return "";
        if (brandList.size() <= 0)
            return null;
        // Brand adjustments are sent unchanged, without filtering or reformatting.
        return GsonFactory.getSingletonGson().toJson(brandList);
    }

    //商品单价
    public final String buildGoods(List<PreDepositOrderDetailBean.GoodsListBean> goodsList) {
        if (goodsList == null)
            return "";
        if (goodsList.size() <= 0)
            return null;

        // Each goods item becomes its goods_id plus unit_data pairs of unit_id and price. A null
        // unit_list gives empty unit_data, and the goods item is still included.
        List<GoodsInfo> data = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            PreDepositOrderDetailBean.GoodsListBean bean = goodsList.get(i);
            GoodsInfo info = new GoodsInfo();
            info.goods_id = bean.goods_id;
            List<GoodsInfo.UnitDataBean> unit_data = new ArrayList<>();

            List<PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX> unit_list = bean.unit_list;
            if (unit_list != null) {
                for (PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX unitListBean : unit_list) {
                    GoodsInfo.UnitDataBean unitDataBean = new GoodsInfo.UnitDataBean();
                    // Prices are converted with BigDecimalUtil.toFormatString before sending
                    // instead of being passed through unchanged.
                    unitDataBean.goods_price = BigDecimalUtil.toFormatString(unitListBean.goods_price);
                    unitDataBean.unit_id = unitListBean.unit_id;
                    unit_data.add(unitDataBean);
                }
            }
            info.unit_data = unit_data;
            data.add(info);
        }
        return GsonFactory.getSingletonGson().toJson(data);
    }

    /**
     * 获取预存款收款类型
     */
    public void preDepositPayType() {
        getV().showLoadingDialog();
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {


            @Override
            public void onFail(NetError error) {
                // Failure also dismisses the dialog here, unlike in the update request.
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<ApplyType> typeList = result.data;
                    // The list is passed on even when null or empty. A non-200 code shows nothing.
                    getV().fillPayList(typeList);
                }
            }
        }, getV().bindToLifecycle());
    }
}
