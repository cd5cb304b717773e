/*
 * Loads the brand and category lists for the goods view and normalises their ids before delivering
 * them. Each call passes the caller's lifecycle transformer to NetWork. On a 200 response with
 * data, the rows are annotated in place and then handed to the view.
 */
package com.bradelor.goods.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.IGoodsView;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.ClassBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.net.NetWork;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;

public class GoodsPresent extends XPresent<IGoodsView> {
    public void getGoodsBrands(LifecycleTransformer transformer) {
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getGoodsBrandsFailed(error.getMessage());
            }

            @Override
            public void onNext(NetResult<BrandBean> data) {
                // A 200 code with null data is still reported to the view as a brand failure. Any
                // other code also shows the message as a toast.
                if (data.code==200){
                    if (data.data != null) {
                        ArrayList<GoodsBrand> brands = data.data.rows;
                        // Top-level brands start at level 0, and the same list, now annotated,
                        // goes to the view.
                        initBrands(brands , 0);
                        getV().setGoodsBrands(brands);
                    } else {
                        getV().getGoodsBrandsFailed(data.message);
                    }
                }else {
                    getV().getGoodsBrandsFailed(data.message);
                    ToastUtils.showToast(data.message);
                }
            }
        }, transformer);
    }

    public void getGoodsClass(LifecycleTransformer transformer) {
        NetWork.getGoodsClass(null, new ApiSubscriber<NetResult<ClassBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ClassBean> data) {
                if (data.code==200) {
                    if (data.data != null) {
                        initClass(data.data.rows);
                        getV().setGoodsClass(data.data.rows);
                    }
                }else {
                    ToastUtils.showToast(data.message);
                }
            }
        }, transformer);
    }

    /**
     * Copies id into class_id for each category. Null or empty lists are skipped, and unlike
     * initBrands there is no recursion into sub-items.
     */
    public final void initClass(ArrayList<GoodsClass> list) {
        if (list != null && list.size() > 0) {
            for (GoodsClass gc: list) {
                gc.class_id = gc.id;
            }
        }
    }

    /**
     * Works depth-first: each brand takes its id as brand_id and takes the given level. setSub()
     * runs before sub is checked, so any children it yields get level+1; for example, top brands
     * are 0, their children 1 and grandchildren 2.
     */
    public void initBrands(ArrayList<GoodsBrand> brands, int level) {
        if (brands != null) {
            for (GoodsBrand brand : brands) {
                brand.brand_id = brand.id;
                brand.level = level;
                brand.setSub();
                if(brand.sub!=null){
                    initBrands(brand.sub, level+1);
                }
            }
        }
    }
}
