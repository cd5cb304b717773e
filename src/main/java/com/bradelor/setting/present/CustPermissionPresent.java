/*
 * Presenter behind a fragment that edits a user's customer-scope permissions. Area, channel and
 * level lists are loaded by separate requests, along with an all-clear setting, and each is pushed
 * into the fragment. When saving, the list-and-Gson overloads turn the entries with is_rel == 1
 * into JSON id arrays. save then sends those arrays with the isAll flag. Load failures are
 * ignored, while save failures go to getFailInfo.
 */
package com.bradelor.setting.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.bradelor.carstorage.bean.AllClear;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.UserBrand;
import com.bradelor.setting.bean.UserChannel;
import com.bradelor.setting.bean.UserClass;
import com.bradelor.setting.fragment.CustPermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class CustPermissionPresent extends XPresent<CustPermissionFragment> {
    public void getArea(int id) {
        NetWork.getUserArea(id, new ApiSubscriber<NetResult<UserBrand>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<UserBrand> result) {
                // A success with no data still calls setArea(null), so the view can clear its area
                // tree; an unsuccessful result leaves the view unchanged.
                if(result.isSuccess()) {
                    if(result.data != null) {
                        getV().setArea(result.data.tree);
                    }else{
                        getV().setArea(null);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getChannel(int id) {
        NetWork.getUserChannel(id, new ApiSubscriber<NetResult<List<UserChannel>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<UserChannel>> result) {
                if(result.isSuccess()) {
                    getV().setChannel(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getLevel(int id) {
        NetWork.getUserLevel(id, new ApiSubscriber<NetResult<List<UserClass>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<UserClass>> result) {
                if(result.isSuccess()) {
                    getV().setLevel(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void save(int id, int isAll, String areaIds, String chlIds, String levIds) {
        getV().showLoadingDialog();
        NetWork.saveUserCust(id, isAll, areaIds, chlIds, levIds, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if(result.isSuccess()) {
                    // A success shows a fixed confirmation text; any other result shows the server
                    // message.
                    ToastUtils.showToast("保存成功");
                }else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Only nodes that are UserBrand.TreeBean count, so any other node type in the list is skipped.
     * For related areas 4 and 9 the result is "[4,9]", with none it is "[]", and a null list
     * returns null.
     */
    public String getArea(List<BaseNode> list, Gson gson) {
        if(list != null) {
            List<Integer> ids = new ArrayList<>();
            for (BaseNode node : list) {
                if(node instanceof UserBrand.TreeBean) {
                    UserBrand.TreeBean vo = (UserBrand.TreeBean) node;
                    if(vo.is_rel == 1) {
                        ids.add(vo.id);
                    }
                }
            }
            return gson.toJson(ids);
        }
        return null;
    }

    /**
     * Collects channel_id from entries with is_rel == 1; a null list returns null rather than
     * "[]".
     */
    public String getChannel(List<UserChannel> list, Gson gson) {
        if(list != null) {
            List<Integer> ids = new ArrayList<>();
            for (UserChannel channel : list) {
                if(channel.is_rel == 1) {
                    ids.add(channel.channel_id);
                }
            }
            return gson.toJson(ids);
        }
        return null;
    }

    /**
     * Follows the same scheme for levels using class_id, so selected classes 2 and 5 give "[2,5]".
     */
    public String getLevel(List<UserClass> list, Gson gson) {
        if(list != null){
            List<Integer> ids = new ArrayList<>();
            for (UserClass vo: list) {
                if(vo.is_rel == 1) {
                    ids.add(vo.class_id);
                }
            }
            return gson.toJson(ids);
        }
        return null;
    }

    public void getAllClear(int id) {
        NetWork.getAllClear(id, new ApiSubscriber<NetResult<AllClear>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<AllClear> result) {
                // Only a successful result reaches setAllClear, and its data may be null.
                if(result.isSuccess()) {
                    getV().setAllClear(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
