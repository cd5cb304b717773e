/*
 * Loads the data for InventoryBriefingActivity: the paged stock briefing, the depot filter list
 * and the brand filter tree. Each request is bound to the activity lifecycle. The list requests
 * insert a label entry ('全部仓库' or '全部品牌') at index 0 before handing the list to the view. Brand
 * rows are first normalised by initBrands, which walks the nested sub lists and sets brand_id and
 * level on each one.
 */
package com.bradelor.statistics.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.InventoryBriefingActivity;
import com.bradelor.statistics.bean.StockBriefing;

import java.util.ArrayList;

public class InventoryBriefingPresent extends XPresent<InventoryBriefingActivity> {

    //获取仓库概况
    public void getStockBriefingList(int page, String datetime, String end_time, String keyword, String depotId) {
        // The page number goes back to setStockBriefingList or getBriefingFail on every outcome,
        // which lets the view match the result or error to the page it asked for. 'balance_count'
        // is a fixed argument.
        NetWork.getStockBriefingList(page, depotId, "balance_count", datetime, end_time, keyword, new ApiSubscriber<NetResult<StockBriefing>>() {
            @Override
            public void onFail(NetError error) {
                getV().getBriefingFail(page, error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<StockBriefing> stockBriefingNetResult) {
                if (stockBriefingNetResult.code == 200) {
                    getV().setStockBriefingList(page, stockBriefingNetResult.data);
                } else {
                    getV().getBriefingFail(page, stockBriefingNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //获取仓库列表
    public void getStockList() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> netResult) {
                // A non-200 reply is ignored: no message is shown and setStockList is not called.
                if (netResult.code == 200) {
                    // The prepended entry has only depot_name set, and its other fields keep their
                    // defaults.
                    StockBean stockBean = new StockBean();
                    stockBean.depot_name = "全部仓库";
                    ArrayList<StockBean> datas = netResult.data;
                    if (datas == null)
                        datas = new ArrayList<>();
                    datas.add(0, stockBean);
                    getV().setStockList(datas);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getGoodsBrands() {
        // Sends a null keyword. Network failures are dropped silently here, unlike in the keyword
        // overload, which forwards them to getFailInfo.
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<BrandBean> netResult) {
                if (netResult.code == 200) {
                    if (netResult.data != null) {
                        ArrayList<GoodsBrand> data = netResult.data.rows;
                        // initBrands runs before the placeholder is added, so the '全部品牌' entry
                        // gets no copied brand_id or level. initBrands also accepts the null list
                        // that the next line replaces.
                        initBrands(data, 0);
                        if (data == null)
                            data = new ArrayList<>();
                        GoodsBrand goodsBrand = new GoodsBrand();
                        goodsBrand.brand_name = "全部品牌";
                        goodsBrand.brand_id = "";
                        data.add(0, goodsBrand);
                        getV().setGoodsBrands(data);
                    }
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getGoodsBrands(String keyword) {
        // Handles the reply the same way as getGoodsBrands(), except that the keyword is forwarded
        // and network errors reach getFailInfo.
        NetWork.brandSetList(keyword, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> netResult) {
                if (netResult.code == 200) {
                    if (netResult.data != null) {
                        ArrayList<GoodsBrand> data = netResult.data.rows;
                        initBrands(data, 0);
                        if (data == null)
                            data = new ArrayList<>();
                        GoodsBrand goodsBrand = new GoodsBrand();
                        goodsBrand.brand_name = "全部品牌";
                        goodsBrand.brand_id = "";
                        data.add(0, goodsBrand);
                        getV().setGoodsBrands(data);
                    }
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Recursively copies id into brand_id and records depth: top-level brands get grade 0, their
     * sub entries get 1, the next layer gets 2, and so on. setSub runs before sub is read, and a
     * null list at any level ends that branch.
     */
    public void initBrands(ArrayList<GoodsBrand> goodsBrands, int grade) {
        if (goodsBrands != null) {
            for (int i = 0; i < goodsBrands.size(); i++) {
                goodsBrands.get(i).brand_id = goodsBrands.get(i).id;
                goodsBrands.get(i).level = grade;
                goodsBrands.get(i).setSub();
                if (goodsBrands.get(i).sub != null) {
                    initBrands(goodsBrands.get(i).sub, grade + 1);
                }
            }
        }
    }
}
