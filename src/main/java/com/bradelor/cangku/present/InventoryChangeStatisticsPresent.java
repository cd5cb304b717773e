/*
 * Presenter for InventoryChangeStatisticsActivity that loads the filter options (stocks, a brand
 * tree and goods classes) and then pages through stock change records. The filter requests pass
 * only code-200 results to the view and send network failures to getFailInfo. The paged list
 * request instead only closes the loading dialog when it fails. Brand rows are normalised in place
 * by initBrands before the view sees them.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.InventoryChangeStatisticsActivity;
import com.bradelor.cangku.bean.StockChangeBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

/**
 * describe: 库存变更统计
 */

public class InventoryChangeStatisticsPresent extends XPresent<InventoryChangeStatisticsActivity> {
    /**
     * Asks for the stock list with the fixed first argument 3. Data reaches initStock only when
     * code is 200; any other code produces no callback.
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
     * Passes null as the brand filter argument. The rows are walked by initBrands first, so the
     * view receives GoodsBrand objects that already carry brand_id and level.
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
     * Recursively stamps each brand with brand_id copied from id and with its depth, counting from
     * the given level. For example, a top row gets 0, its children get 1 and grandchildren get 2.
     * A null list ends the recursion.
     */
    public void initBrands(ArrayList<GoodsBrand> list,int level){
        if(list!=null){
            for (GoodsBrand sub : list){
                sub.brand_id=sub.id;
                sub.level=level;
                // setSub runs before sub is tested, so the recursion descends into whatever child
                // list setSub leaves in place.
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
     * Only page 1 shows the loading dialog, so later pages load without it. dismissLoadingDialog
     * still runs on every reply and on every failure.
     */
    public void getStockGoodsList(final int page, String search, String brand, String smallBrand, String goodsClass, String startDate, String endDate, int stockId){
        if(page==1){
            getV().showLoadingDialog();
        }
        NetWork.getStockChangeList(page,search,brand,smallBrand,goodsClass,startDate,endDate,stockId, new ApiSubscriber<NetResult<StockChangeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
            @Override
            public void onNext(NetResult<StockChangeBean> result) {
                getV().dismissLoadingDialog();
                // A non-200 code closes the dialog, but no setGoodsList call follows.
                if(result.code==200){
                    getV().setGoodsList(page,result.data);
                }
            }

        },getV().bindToLifecycle());
    }
}
