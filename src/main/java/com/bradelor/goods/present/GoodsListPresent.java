/*
 * Presenter for the goods list that fetches pages of goods and sends sort changes to the server.
 * Both calls deliver results only when the attached view is a GoodsListActivity, and both take
 * their lifecycle transformer from the caller.
 */
package com.bradelor.goods.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.activity.GoodsListActivity;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.SearchGoodsBean;
import com.bradelor.net.NetWork;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;

public class GoodsListPresent extends GoodsPresent {

    /**
     * 获取商品列表
     *
     * @param page 分页
     * @param data 搜索及分类
     */
    public void getGoodsList(final int page, SearchGoodsBean data, LifecycleTransformer transformer,
                             boolean isScan) {
        NetWork.getGoodsList(page, data, new ApiSubscriber<NetResult<ArrayList<GoodsBean>>>() {
            @Override
            public void onFail(NetError error) {
                // page and isScan go back unchanged with both success and failure, so the activity
                // always receives them.
                if (getV() instanceof GoodsListActivity) {
                    ((GoodsListActivity) getV()).getGoodsListFailed(page, error.getMessage(), isScan);
                }
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsBean>> goodsBeans) {
                if (getV() instanceof GoodsListActivity) {
                    // A non-200 code goes through the same failure path as a network error,
                    // carrying the server message.
                    if (goodsBeans.code == 200) {
                        ((GoodsListActivity) getV()).setGoodsList(page, goodsBeans.data, isScan);
                    } else {
                        ((GoodsListActivity) getV()).getGoodsListFailed(page, goodsBeans.message, isScan);
                    }
                }
            }
        }, transformer);
    }


    public void sort(String goodsId, String sort, LifecycleTransformer transformer) {
        // An empty sort value sends no request.
        if (!TextUtils.isEmpty(sort))
            NetWork.sortGoods(goodsId, sort, new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                    ToastUtils.showToast(error.getLocalizedMessage());
                }

                @Override
                public void onNext(NetResult result) {
                    if (getV() instanceof GoodsListActivity) {
                        // A successful sort makes the activity refresh. Any other code only shows
                        // a toast.
                        if (result.code == 200) {
                            ((GoodsListActivity) getV()).refresh();
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }
                }
            }, transformer);
    }
}
