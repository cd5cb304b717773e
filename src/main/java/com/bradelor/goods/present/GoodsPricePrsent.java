/*
 * Loads the sales channels and the units of one goods item for the price fragment. Both requests
 * are tied to the fragment through bindToLifecycle(), so getV() must return an attached view when
 * a call starts. A 200 response passes data.data straight to the fragment, while any other code
 * only shows the response message as a toast.
 */
package com.bradelor.goods.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.fragment.GoodsPriceFragment;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ChannelBean;

import java.util.ArrayList;

public class GoodsPricePrsent extends XPresent<GoodsPriceFragment> {
    public void getChannelList() {
        NetWork.getChannelList(new ApiSubscriber<NetResult<ArrayList<ChannelBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<ChannelBean>> data) {
                if (data.code==200) {
                    getV().setChannel(data.data);
                }else {
                    ToastUtils.showToast(data.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * goodsId is passed unchanged to NetWork.getUnitInfo, and the resulting unit list is delivered
     * through setGoodsUnitInfo.
     */
    public void getGoodsUnits(String goodsId) {
        NetWork.getUnitInfo(goodsId, new ApiSubscriber<NetResult<ArrayList<GoodsUnitBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsUnitBean>> data) {
                if (data.code==200) {
                    getV().setGoodsUnitInfo(data.data);
                }else {
                    ToastUtils.showToast(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
