/*
 * Presenter for the real-time vehicle stock screen. It loads paged stock filtered by brand and
 * keyword, builds the brand tree shown in a filter dialog, and loads goods classes. Each request
 * is bound to the view's lifecycle, and results go back through getV() callbacks.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.RealTimeCarStorageActivity;
import com.bradelor.carstorage.bean.RealTimeCarDeposit;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class CarDepositPresent extends XPresent<RealTimeCarStorageActivity> {


    public void getCarStorage(int page, int pageSize, String brandId, String keyword) {
        // Only the first page shows a loading dialog. The page number is passed to both setData
        // and getDataFail so the view knows which request the result belongs to.
        if (page == 1)
            getV().showLoadingDialog();

        NetWork.getRealTimeCarStorage(page, pageSize, brandId, keyword, new ApiSubscriber<NetResult<RealTimeCarDeposit>>() {
            @Override
            public void onFail(NetError error) {
                getV().getDataFail(page);
            }

            @Override
            public void onNext(NetResult<RealTimeCarDeposit> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().setData(page, result.data);
                } else {
                    ToastUtils.showToast(result.message);
                    getV().getDataFail(page);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getGoodsBrands() {
        getV().showLoadingDialog();
        // A failure is only logged and the dialog dismissed; the user sees no message.
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e(error.getMessage());
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<GoodsBrand> item = null;
                    // Null data still yields a list, so the 全部品牌 entry with brand_id "-1" is
                    // always placed first.
                    if (result.data == null) {
                        item = new ArrayList<>();
                    } else {
                        item = result.data.rows;
                        initBrands(item, 0);
                    }

                    GoodsBrand addBrand = new GoodsBrand();
                    addBrand.brand_id = "-1";
                    addBrand.brand_name = "全部品牌";
                    item.add(0, addBrand);

                    getV().fillDialogBrand(item);
                } else {
                    ToastUtils.showToast(result.message);
                    getV().showMsg(result.message);

                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 递归设置品牌的等级
     *
     * @param item
     * @param level
     */
    public final void initBrands(ArrayList<GoodsBrand> item, int level) {
        if (item != null) {
            for (GoodsBrand brand : item) {
                brand.brand_id = brand.id;
                brand.level = level;
                brand.setSub();
                if (brand.sub != null) {
                    initBrands(brand.sub, level + 1);
                }
            }
        }

    }

    public void getClassList() {
        // Unlike the other requests here, this one shows no loading dialog.
        NetWork.getGoodsClass(new ApiSubscriber<NetResult<ArrayList<GoodsClass>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsClass>> result) {
                // A non-200 reply is shown to the user as a message.
                if (result.code == 200) {
                    getV().initClass(result.data);
                } else {
                    getV().showMsg(result.message);
                }

            }
        }, getV().bindToLifecycle());
    }

}
