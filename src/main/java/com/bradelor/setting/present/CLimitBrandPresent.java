/*
 * Presenter for the brand restriction of a commission scheme in CLimitBrandFragment. It loads the
 * whole brand tree and sets up each node. It then marks every node whose brand_id matches a brand
 * already in the scheme before handing the tree to the view.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.fragment.CLimitBrandFragment;

import java.util.ArrayList;
import java.util.List;

public class CLimitBrandPresent extends XPresent<CLimitBrandFragment> {
    public void getGoodsBrands(ArrayList<CommissionSchemeBean.BrandListBean> brands) {
        // Logs the size of the incoming selection, or "null" when none was passed.
        XLog.d("CLimitBrandPresent" + (brands == null ? "null" : brands.size()));
        getV().showLoadingDialog();
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onNext(NetResult<BrandBean> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    if (t.data == null) return;
                    ArrayList<GoodsBrand> list = t.data.rows;
                    initBrands(list, 0);
                    // Marking runs only for a non-empty selection; otherwise the tree reaches the
                    // view unmarked. Each root is checked here, then setBrandChose walks its
                    // descendants.
                    if (brands != null && brands.size() > 0) {
                        for (GoodsBrand bean : list) {
                            for (CommissionSchemeBean.BrandListBean brand : brands) {
                                // initBrands has already copied id into brand_id. The numeric
                                // scheme id is turned into a String for this comparison.
                                if (bean.brand_id.equals("" + brand.brand_id)) {
                                    bean.isChosed = true;
                                }
                            }
                            setBrandChose(bean, brands);
                        }
                    }
                    getV().initBrands(list);
                } else {
                    getV().showMsg(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * This recursion has no depth limit, so every node at every depth gets brand_id, level and
     * setSub.
     */
    public void initBrands(ArrayList<GoodsBrand> list, int level) {
        if (list != null) {
            for (GoodsBrand bean : list) {
                bean.brand_id = bean.id;
                bean.level = level;
                bean.setSub();
                if (bean.sub != null) {
                    initBrands(bean.sub, level + 1);
                }
            }
        }
    }

    /**
     * Depth-first walk over all descendants of bean that marks each child matching any selected
     * brand. bean itself is not tested, which is why the caller checks roots separately.
     */
    public final void setBrandChose(GoodsBrand bean, List<CommissionSchemeBean.BrandListBean> brands) {
        if (bean.sub != null) {
            for (GoodsBrand item : bean.sub) {
                for (CommissionSchemeBean.BrandListBean brand : brands) {
                    if (item.brand_id.equals("" + brand.brand_id)) {
                        item.isChosed = true;
                    }
                }
                setBrandChose(item, brands);
            }
        }
    }
}
