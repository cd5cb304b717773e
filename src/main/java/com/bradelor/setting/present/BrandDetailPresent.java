/*
 * Presenter for BrandDetailActivity. It loads the brand tree, loads one brand's details, and
 * creates or updates a brand. After a create or update that returns code 200, the view's
 * changeBrand is called. All requests are bound to the view's lifecycle.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.BrandDetailActivity;
import com.bradelor.setting.bean.BrandDetailBean;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailPresent extends XPresent<BrandDetailActivity> {
    public void getGoodsBrands() {
        // A null filter is passed here, whereas BrandSetPresent passes -1. When the data body is
        // null, nothing is filled and no message is shown.
        NetWork.brandSetList(null,new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onNext(NetResult<BrandBean> t) {
                if (t.code == 200) {
                    if (t.data == null)
                        return;
                    ArrayList<GoodsBrand> list = t.data.rows;
                    initBrands(list,0);
                    getV().fillBrand(list);
                }else{
                    ToastUtils.showToast(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }
    /**
     * Walks the tree only two levels deep. Roots at level 0 get setSub and recursion. Their
     * children at level 1 get brand_id and level, but no setSub and no further recursion. Example:
     * for root, child and grandchild, the root ends at level 0, the child at level 1, and the
     * grandchild is untouched.
     */
    public final void initBrands(ArrayList<GoodsBrand> list,int level) {
        if (list != null) {
            for (GoodsBrand bean : list) {
                // brand_id is filled from the server id so later code that reads brand_id sees
                // that id.
                bean.brand_id = bean.id;
                bean.level = level;
                if (level < 1) {
                    bean.setSub();
                }
                if (bean.sub != null && level < 1) {
                    initBrands(bean.sub,level+1);
                }
            }
        }
    }

    /**
     * 品牌详情
     */
    public void brandSetDetail(int id) {
        getV().showLoadingDialog();
        NetWork.brandSetDetail(id, new ApiSubscriber<NetResult<BrandDetailBean>>() {
            @Override
            public void onNext(NetResult<BrandDetailBean> t) {
                getV().dismissLoadingDialog();
                // A non-200 code dismisses the dialog without filling anything or showing a
                // message.
                if (t.code == 200) {
                    BrandDetailBean bean = t.data;
                    getV().fillDetail(bean);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 新建品牌
     */
    public void createNewBrand(String name, int parent, int sort) {
        // No loading dialog is shown for this request. The server message is displayed for every
        // reply, and a transport failure is only logged.
        NetWork.createNewBrand(name, parent, sort, new ApiSubscriber<NetResult<List<Integer>>>() {
            @Override
            public void onNext(NetResult<List<Integer>> t) {
                getV().showMsg(t.message);
                if (t.code == 200) {
                    getV().changeBrand();
                }
            }

            @Override
            public void onFail(NetError error) {
                XLog.e(error.getMessage());
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Unlike createNewBrand, a transport failure here is both logged and passed to getFailInfo.
     */
    public void updateBrand(int brandId, String name, int parent, int sort) {
        NetWork.updateBrand(brandId, name, parent, sort, new ApiSubscriber<NetResult<List<Boolean>>>() {
            @Override
            public void onNext(NetResult<List<Boolean>> t) {
                getV().showMsg(t.message);
                if (t.code == 200) {
                    getV().changeBrand();
                }
            }

            @Override
            public void onFail(NetError error) {
                XLog.e(error.getMessage());
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

}
