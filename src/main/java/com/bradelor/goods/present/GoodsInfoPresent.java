/*
 * Presenter for GoodsBaseInfoFragment that loads units, brands and classes over the network and
 * passes them to the fragment. Each request is bound to the fragment's lifecycle and acts only on
 * code 200. Brand and class lists are first normalised so that brand_id and class_id carry each
 * entry's id. Unit and class failures are dropped silently, while brand failures go to
 * getFailInfo.
 */
package com.bradelor.goods.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.ClassBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.fragment.GoodsBaseInfoFragment;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class GoodsInfoPresent extends XPresent<GoodsBaseInfoFragment> {

    public GoodsInfoPresent() {
    }

    public void getUnitList(int type, boolean isShow) {
        NetWork.getUnitList(type, new ApiSubscriber<NetResult<ArrayList<UnitBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<UnitBean>> unitBeans) {
                // type and isShow are handed back unchanged with the data. Non-200 codes are
                // ignored.
                if (unitBeans.code == 200) {
                    getV().setUnitList(type, unitBeans.data, isShow);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取品牌列表
     */
    public void getGoodsBrands(String brandId) {
        NetWork.brandSetList(brandId, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> brandBean) {
                if (brandBean.code == 200) {
                    BrandBean data = brandBean.data;
                    // With code 200 but no data, nothing reaches the fragment. Any other code
                    // shows the server message.
                    if (data != null) {
                        ArrayList<GoodsBrand> rows = data.rows;
                        initBrands(rows, 0);
                        getV().setGoodsBrands(rows);
                    }
                } else {
                    ToastUtils.showToast(brandBean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Walks the brand tree depth first, copying id into brand_id and recording the depth: top rows
     * get level 0 and their sub entries level 1. sub is read only after setSub has run on the same
     * brand.
     */
    public void initBrands(ArrayList<GoodsBrand> rows, int level) {
        if (rows != null) {
            for (GoodsBrand brand : rows) {
                brand.brand_id = brand.id;
                brand.level = level;
                brand.setSub();
                ArrayList<GoodsBrand> sub = brand.sub;
                if (sub != null) {
                    initBrands(sub, level + 1);
                }
            }
        }
    }

    public void getGoodsClass(String classId) {
        NetWork.getGoodsClass(classId, new ApiSubscriber<NetResult<ClassBean>>() {
            @Override
            public void onNext(NetResult<ClassBean> classBean) {
                if (classBean.code == 200) {
                    // class_id is filled from id before the rows are handed to the fragment.
                    if(classBean.data != null){
                        initClass(classBean.data.rows);
                        getV().setGoodsClass(classBean.data.rows);
                    }
                } else {
                    ToastUtils.showToast(classBean.message);
                }
            }

            @Override
            public void onFail(NetError error) {

            }

        }, getV().bindToLifecycle());
    }

    public final void initClass(ArrayList<GoodsClass> rows) {
        if (rows != null && rows.size() > 0) {
            for (GoodsClass goodsClass : rows) {
                goodsClass.class_id = goodsClass.id;
            }
        }
    }
}
