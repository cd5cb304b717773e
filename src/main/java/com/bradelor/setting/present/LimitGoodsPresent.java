/*
 * Manages a staff member's sale-goods list for LimitGoodsActivity: it pages the list, adds goods,
 * removes checked goods and loads a brand tree. Before the add and delete requests, getAddList and
 * getGoodsString turn the selections into JSON id arrays. Both of those requests close the loading
 * dialog in onComplete and call refresh on success. Check state lives on the SaleGoods items
 * themselves: checkAll sets it and getGoodsString reads it.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.LimitGoodsActivity;
import com.bradelor.setting.bean.SaleGoods;

import java.util.ArrayList;
import java.util.List;

public class LimitGoodsPresent extends XPresent<LimitGoodsActivity>{
    /**
     * The requested page number is handed back to setGoodsList together with the rows. A refused
     * reply shows the server message instead.
     */
    public void getGoodsList(int staffId, int page,String cid,String brandids) {
        NetWork.getSaleGoodsList(staffId,page,cid,brandids,new ApiSubscriber<NetResult<ArrayList<SaleGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<SaleGoods>> result) {
                if (result.isSuccess()){
                    getV().setGoodsList(page,result.data);
                }else{
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());

    }

    public void setSaleGoods(int staffId, List<Goods> list) {
        // The dialog is shown before the ids are built, so the empty exit below must dismiss it. A
        // null or empty list returns with no request and no message.
        getV().showLoadingDialog();
        String goodsIds = getAddList(list);
        if (TextUtils.isEmpty(goodsIds)){
            getV().dismissLoadingDialog();
            return;
        }
        NetWork.setSaleGoods(staffId,goodsIds,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                // The dialog is closed here, after the stream completes, rather than in onNext.
                // This way it closes whether the reply was accepted or refused.
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()){
                    getV().refresh();
                }else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final String getAddList(List<Goods> list) {
        // Builds a JSON array of every goods id as strings; for example, ids "7" and "12" give
        // ["7","12"]. Null is returned for a null or empty list, which setSaleGoods treats as
        // nothing to send.
        if (list!=null&&list.size()>0){
            List<String> ids = new ArrayList<>();
            for (Goods goods : list) {
                ids.add(goods.id);
            }
            if (ids.size()>0){
                return GsonFactory.getSingletonGson().toJson(ids);
            }
        }
        return null;
    }

    public void deleteGoods(int staffId, List<SaleGoods> list,boolean isAll) {
        getV().showLoadingDialog();
        String goodsIds = getGoodsString(list);
        // The empty-selection refusal applies only when isAll is true. Otherwise the request is
        // sent with goodsIds as built.
        if (isAll&&TextUtils.isEmpty(goodsIds)){
            getV().dismissLoadingDialog();
            getV().showMsg("请选择要删除的商品");
            return;
        }
        NetWork.deleteSaleGoods(staffId,goodsIds,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()){
                    getV().refresh();
                }else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final String getGoodsString(List<SaleGoods> list) {
        // Only items with isChecked set contribute their integer goods_id, so checked items 4 and
        // 9 give [4,9]. Null is returned when the list is empty or nothing is checked.
        if (list!=null&&list.size()>0){
            List<Integer> goodsIds = new ArrayList<>();
            for (SaleGoods goods : list) {
                if (goods.isChecked){
                    goodsIds.add(goods.goods_id);
                }
            }
            if (goodsIds.size()>0){
                return GsonFactory.getSingletonGson().toJson(goodsIds);
            }
        }
        return null;
    }

    public void getGoodsBrands(String productAttr) {
        NetWork.brandSetList(productAttr,new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                // Success is judged here by code == 200 rather than isSuccess. The rows are
                // prepared by initBrands before the activity receives them, and a reply without
                // data is dropped.
                if (result.code==200){
                    if (result.data!=null){
                        ArrayList<GoodsBrand> rows = result.data.rows;
                        initBrands(rows,0);
                        getV().setGoodsBrands(rows);
                    }
                }else{
                    ToastUtils.showToast(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    public void initBrands(ArrayList<GoodsBrand> brands,int level){
        // Walks the brand tree recursively. Each node copies id into brand_id and records its
        // depth, starting from the level passed in, so top brands get 0 and their sub brands get
        // 1. setSub runs before bean.sub is read, and recursion descends only where sub is
        // non-null.
        if (brands!=null){
            for (GoodsBrand bean : brands) {
                bean.brand_id = bean.id;
                bean.level = level;
                bean.setSub();
                if (bean.sub!=null){
                    initBrands(bean.sub,level+1);
                }
            }
        }
    }

    public void checkAll(boolean isChecked,List<SaleGoods> list){
        // Every item gets the same isChecked value, then the view refreshes once. A null or empty
        // list changes nothing and skips the refresh.
        if (list!=null&&list.size()>0){
            for (SaleGoods goods : list) {
                goods.isChecked = isChecked;
            }
            getV().refreshView();
        }
    }
}
