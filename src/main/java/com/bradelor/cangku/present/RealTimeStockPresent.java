/*
 * Presenter for RealTimeStockActivity that loads stock, brand and goods class filters, pages
 * through current stock entries, and triggers a stock edit request. The filter loaders accept only
 * code 200 and send network failures to getFailInfo. initBrands fills brand_id and depth on the
 * brand tree before the view receives it. The paged list shows the loading dialog only for page 1
 * and dismisses it on every reply or failure. editEmployStock refreshes the view after a
 * successful edit.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.RealTimeStockActivity;
import com.bradelor.cangku.bean.StockIndex;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

/**
 * describe: 实时库存
 */

public class RealTimeStockPresent extends XPresent<RealTimeStockActivity> {

    /**
     * The fixed 3 is passed unchanged to getStockList. A non-200 code leaves initStock uncalled.
     */
    public void getStockList(){
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if(result.code==200){
                    getV().initStock(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    /**
     * A null argument is sent as the brand filter. The rows are normalised by initBrands from
     * depth 0, and then the same list object is handed to the view's initBrands.
     */
    public void getBrands(){
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onNext(NetResult<BrandBean> result) {
                if(result.code==200&&result.data!=null){
                    initBrands(result.data.rows,0);
                    getV().initBrands(result.data.rows);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    /**
     * Depth-first walk that assigns brand_id from id and level from the recursion depth; for
     * instance, a root gets 0 and its child gets 1. setSub is called before sub is read, so the
     * recursion follows whatever child list it sets.
     */
    public void initBrands(ArrayList<GoodsBrand> list,int level){
        if(list!=null){
            for (GoodsBrand sub : list){
                sub.brand_id=sub.id;
                sub.level=level;
               sub.setSub();
                if(sub.sub!=null){
                    initBrands(sub.sub,level+1);
                }
            }
        }
    }

    public void getClassList(){
        NetWork.getGoodsClass( new ApiSubscriber<NetResult<ArrayList<GoodsClass>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsClass>> result) {
                if(result.code==200){
                    getV().initClass(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    /**
     * page is final because the anonymous subscriber reads it to tell the view which page arrived.
     * Only page 1 shows the loading dialog, so later pages load without it.
     */
    public void getStockGoodsList(final int page, String search, String brand, String smallBrand, String goodsClass, String sort){
        if(page==1){
            getV().showLoadingDialog();
        }
        NetWork.getStockGoodsList(page,search,brand,smallBrand,goodsClass,sort, new ApiSubscriber<NetResult<StockIndex>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
            @Override
            public void onNext(NetResult<StockIndex> result) {
                getV().dismissLoadingDialog();
                if(result.code==200){
                    getV().setGoodsList(page,result.data);
                }
            }

        },getV().bindToLifecycle());
    }

    /**
     * Sends an edit request with no parameters and toasts the server message whatever the outcome.
     * refresh follows only when isSuccess() holds.
     */
    public void editEmployStock() {
        getV().showLoadingDialog();
        NetWork.editEmployStock( new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                ToastUtils.showToast(result.message);
                if(result.isSuccess()) {
                    getV().refresh();
                }
            }
        }, getV().bindToLifecycle());
    }
}
