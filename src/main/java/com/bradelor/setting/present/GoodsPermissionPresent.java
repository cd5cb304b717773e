/*
 * Loads a user's brand, class and goods permissions from the network into GoodsPermissionFragment
 * and saves edited permissions back. Each request goes through NetWork with an ApiSubscriber bound
 * to the fragment's lifecycle, and replies reach the fragment through getV(). The getClass and
 * getBrands overloads that take a Gson do no network work. They turn the fragment's selected
 * entries into JSON id arrays with the Gson the caller passes.
 */
package com.bradelor.setting.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.bradelor.carstorage.bean.GoodsAllClear;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.UserBrand;
import com.bradelor.setting.bean.UserClass;
import com.bradelor.setting.bean.UserGoods;
import com.bradelor.setting.fragment.GoodsPermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsPermissionPresent extends XPresent<GoodsPermissionFragment> {

    /**
     * 获取品牌权限
     */
    public void getBrands(int userId){
        // Failures go to getFailInfo. Brands are only set on a successful reply.
        NetWork.getUserBrand(userId,new ApiSubscriber<NetResult<UserBrand>>(){

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UserBrand> netResult) {
                if(netResult.isSuccess()){
                    // Null data is not skipped: it is forwarded as setBrands(null). Otherwise only
                    // the tree field of UserBrand is passed on.
                    if(netResult.data!=null){
                        getV().setBrands(netResult.data.tree);
                    }else{
                        getV().setBrands(null);
                    }

                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * 获取分类权限
     */
    public void getClass(int userId){
        // On success the raw class list is forwarded. A refused reply or a failure leaves the
        // fragment unchanged.
        NetWork.getUserClass(userId,new ApiSubscriber<NetResult<List<UserClass>>>(){

            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<UserClass>> netResult) {
                if(netResult.isSuccess()){
                    getV().setClass(netResult.data);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * 获取商品权限，品牌已带商品时直接使用
     */
    public void getGoods(int userId, int brandId, UserBrand.TreeBean brand){
        // When the brand node already holds its goods, they are shown without a request. Otherwise
        // they are fetched for brandId. In both cases the same brand object is passed to setGoods
        // alongside the goods.
        if(brand!=null&&brand.goods!=null){
            getV().setGoods(brandId,brand.goods,brand);
        }else{
            NetWork.getUserGoods(userId,brandId,new ApiSubscriber<NetResult<List<UserGoods>>>(){

                @Override
                public void onFail(NetError error) {

                }

                @Override
                public void onNext(NetResult<List<UserGoods>> netResult) {
                    if(netResult.isSuccess()){
                        getV().setGoods(brandId,netResult.data,brand);
                    }
                }
            },getV().bindToLifecycle());
        }
    }


    /**
     * 保存
     * user_id 用户id
     * goods_ids 商品权限
     * class_ids 商品分类权限
     * brand_ids 商品品牌权限
     * all_no_brand_ids 全选不分配品牌ID
     */
    public void save(int userId,int type,String goodsId,String classIds,String brandIds,String allNoBrand){
        // The dialog opens before the request and is closed in onNext whether or not the save
        // succeeded. On refusal the server's message is toasted.
        getV().showLoadingDialog();
        NetWork.saveUserGoods(userId,type,
                goodsId,classIds,brandIds,allNoBrand,
                new ApiSubscriber<NetResult>(){

                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult netResult) {
                        getV().dismissLoadingDialog();
                        if(netResult.isSuccess()){
                            ToastUtils.showToast("保存成功");
                        }else{
                            ToastUtils.showToast(netResult.message);
                        }
                    }
                },getV().bindToLifecycle());
    }

    //获取分类id
    public String getClass(List<UserClass> classes, Gson gson) {
        // Collects class_id from every class with is_rel == 1 into a JSON array. For example,
        // is_rel values 1,0,1 on classes 4,5,6 give "[4,6]". Null is returned both for a null list
        // and when nothing is selected.
        if (classes != null) {
            List<Integer> ids = new ArrayList<>();
            for (UserClass bean : classes) {
                if (bean.is_rel == 1)
                    ids.add(bean.class_id);
            }

            String class_ids = null;
            if (!ids.isEmpty())
                class_ids = gson.toJson(ids);

            return class_ids;
        }
        return null;
    }

    //获取品牌id,全选不分配品牌id
    public String[] getBrands(List<BaseNode> nodes, Gson gson) {
        if (nodes != null) {
            List<Integer> ids = new ArrayList<>();
            List<Integer> all_no_ids = new ArrayList<>();
            for (BaseNode node : nodes) {
                // Only UserBrand.TreeBean entries are considered, and other node types in the list
                // are skipped. A brand with is_rel == 1 goes to the first list and one with
                // is_all_no == 2 to the second, so one brand can appear in both.
                if (node instanceof UserBrand.TreeBean) {
                    UserBrand.TreeBean bean = (UserBrand.TreeBean) node;
                    if (bean.is_rel == 1)
                        ids.add(bean.id);

                    if (bean.is_all_no == 2)
                        all_no_ids.add(bean.id);
                }
            }

            // Unlike getClass, an empty selection here yields "" rather than null, while a null
            // node list still returns null.
            String all_no_ids_json = "";
            if (!all_no_ids.isEmpty())
                all_no_ids_json = gson.toJson(all_no_ids);//全选但不分配商品的品牌id

            String brands = "";
            if (!ids.isEmpty())
                brands = gson.toJson(ids);

            // Index 0 holds the brand ids and index 1 the is_all_no == 2 ids. For example, brand 3
            // with is_rel 1 and brand 8 with is_all_no 2 give {"[3]", "[8]"}.
            return new String[]{brands, all_no_ids_json};
        }
        return null;
    }

    public void getAllClear(int user_id) {
        // On success the data is passed to setAllClear. A refused reply or a failure does nothing.
        NetWork.getGoodsAllClear(user_id,new ApiSubscriber<NetResult<GoodsAllClear>>() {
            @Override
            public void onNext(NetResult<GoodsAllClear> result) {
                if (result.isSuccess()) {
                    getV().setAllClear(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }
}
