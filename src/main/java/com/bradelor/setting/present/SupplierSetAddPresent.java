/*
 * Handles the add and edit supplier screen. It checks form input, sends the add, update, detail
 * and brand-list requests through NetWork, and passes each result back to the bound
 * SupplierSetAddActivity. Loading brands first prepares the brand tree the server returns. It then
 * marks each node whose id is in the supplier's existing brand list, so the screen opens with the
 * current selection ticked. getBrandStr goes the other way, turning the ticked nodes back into a
 * bean list and a comma-separated id string. Each of the four request methods shows the loading
 * dialog first and binds its call to the view's lifecycle.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.SupplierSetAddActivity;
import com.bradelor.setting.bean.SupplierBrandBean;
import com.bradelor.setting.bean.SupplierInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SupplierSetAddPresent extends XPresent<SupplierSetAddActivity> {
    //获取品牌
    public void getGoodsBrands(List<SupplierBrandBean> brand_list) {
        getV().showLoadingDialog();
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    // If a 200 response carries no data, the view never gets a brand list, but the
                    // loading dialog has already been dismissed.
                    if (data.data != null) {
                        //最外层品牌
                        ArrayList<GoodsBrand> outBrands = data.data.rows;
                        //初始化品牌id、层级与子品牌
                        initBrands(outBrands, 0);
                        // Matching must run after initBrands, because initBrands copies id into
                        // brand_id and the comparison reads brand_id. Top-level nodes are checked
                        // here and setBrandChose walks their descendants. Flags are only ever set
                        // to true, never cleared.
                        if (brand_list != null && brand_list.size() > 0) {
                            for (GoodsBrand outBeans : outBrands) {
                                for (SupplierBrandBean chooseBean : brand_list) {
                                    // Each selected entry needs a non-null brand_id, since equals
                                    // is called on it.
                                    if (chooseBean.brand_id.equals(outBeans.brand_id)) {
                                        outBeans.isChosed = true;
                                    }
                                }
                                setBrandChose(outBeans, brand_list);
                            }
                        }
                        getV().initBrands(outBrands);
                    }
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Marks every descendant of outBeans whose brand_id matches an entry in chooseList. outBeans
     * itself is not checked here, which is why the caller tests top-level nodes before calling.
     * The recursion stops at nodes whose sub is null.
     */
    public final void setBrandChose(GoodsBrand outBeans, List<SupplierBrandBean> chooseList) {
        if (outBeans.sub != null) {
            for (GoodsBrand twoBeans : outBeans.sub) {
                for (SupplierBrandBean chooseBean : chooseList) {
                    if (chooseBean.brand_id.equals(twoBeans.brand_id)) {
                        twoBeans.isChosed = true;
                    }
                }
                setBrandChose(twoBeans, chooseList);
            }
        }
    }

    /**
     * Walks the tree depth first. For each node it copies id into brand_id, records the depth (top
     * level 0, children 1, and so on) and calls setSub before reading sub, so the recursion
     * follows what setSub left in sub. A null list is ignored.
     */
    public void initBrands(ArrayList<GoodsBrand> list, int level) {
        if (list == null) return;
        for (GoodsBrand bean : list) {
            bean.brand_id = bean.id;
            bean.level = level;
            bean.setSub();
            if (bean.sub != null && bean.sub.size() > 0) {
                initBrands(bean.sub, level + 1);
            }
        }
    }

    public void supplierInfo(int supplier_id) {
        getV().showLoadingDialog();
        NetWork.supplierInfo(supplier_id, new ApiSubscriber<NetResult<SupplierInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SupplierInfoBean> result) {
                getV().dismissLoadingDialog();
                // Only a 200 response fills the form; any other code leaves it unchanged.
                if (result.code == 200) {
                    SupplierInfoBean data = result.data;
                    getV().fillDetail(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    //修改供应商
    public void supplierUpdate(int supplierId, String name, String contact, String scope, String tel, int status, String remark) {
        if (TextUtils.isEmpty(name)) {
            getV().showMsg("请输入供应商名称");
            return;
        }

        // The phone number is optional. An empty tel skips validation, while a non-empty one must
        // pass StringUtils.isPhoneNumberValid.
        if (!TextUtils.isEmpty(tel) && !StringUtils.isPhoneNumberValid(tel)) {
            getV().showMsg("请输入正确的电话号码");
            return;
        }
        getV().showLoadingDialog();
        NetWork.supplierUpdate(supplierId, name, contact, scope, tel, status, remark, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult data) {
                getV().dismissLoadingDialog();
                // The server message is shown for success and failure alike; only a 200 code calls
                // suppResult.
                getV().showMsg(data.message);
                if (data.code == 200) {
                    getV().suppResult();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void supplierAdd(String name, String contact, String scope, String tel, int status, String remark) {
        // Only the name is checked before adding.
        if (TextUtils.isEmpty(name)) {
            getV().showMsg("请输入供应商名称");
            return;
        }

        getV().showLoadingDialog();
        NetWork.supplierAdd(name, contact, scope, tel, status, remark, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult data) {
                getV().dismissLoadingDialog();
                getV().showMsg(data.message);
                if (data.code == 200) {
                    getV().suppResult();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Collects the ticked brands from the node list into SupplierBrandBean entries and a
     * comma-separated id string, then gives both to the view. Every node must be a GoodsBrand, or
     * the cast fails.
     */
    public void getBrandStr(List<BaseNode> inUseBrand) {
        StringBuilder builder = new StringBuilder();
        List<SupplierBrandBean> brandBeans = new ArrayList<>();
        for (BaseNode node : inUseBrand) {
            GoodsBrand bean = (GoodsBrand) node;
            if (bean.isChosed) {
                builder.append(",").append(StringUtils.toInt(bean.brand_id));
                SupplierBrandBean brandBean = new SupplierBrandBean(bean.brand_id, bean.brand_name);
                brandBeans.add(brandBean);
            }
        }
        String brandIds = "";
        if (builder.length() > 0) {
            // Each id was written with a leading comma, so the first character is dropped. Ids
            // converting to 3 and 7 build ",3,7" and give "3,7". With nothing ticked the builder
            // stays empty and this step is skipped.
            brandIds = builder.toString().substring(1);
        }

        getV().onBrandSelected(brandBeans, brandIds);
    }
}
