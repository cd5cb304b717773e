/*
 * Presenter for the area edit screen: it runs the detail, list, create and update requests and
 * passes the results back to the activity. The list response is walked twice: getParentBean
 * searches the tree for the selected parent and stores it in mParent, then initArea prepares nodes
 * below level 3, and fillList receives both the tree and mParent. Create and update reject an
 * empty name before any request and call saveOk on a 200 code.
 */
package com.bradelor.setting.area;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.AreaBean;
import com.bradelor.setting.bean.AreaDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AreaEditPresent extends XPresent<AreaEditActivity> {

    /**
     * Shows the loading dialog; a 200 with data goes to fillDetail, and any other result only
     * dismisses the dialog.
     */
    public void dealerAreaDetail(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaDetail(id, new ApiSubscriber<NetResult<AreaDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<AreaDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200 && result.data != null) {
                    getV().fillDetail(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void dealerAreaIndex(String selAreaId) {
        getV().showLoadingDialog();
        // The list is always requested with status 0; selAreaId only drives the parent lookup
        // below.
        ApiBaseSetWork.dealerAreaIndex(0, new ApiSubscriber<NetResult<List<AreaBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<AreaBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<AreaBean> areaList = result.data;
                    // A null data field becomes an empty list, so both walks and fillList always
                    // receive a list.
                    if (areaList == null)
                        areaList = new ArrayList<>();
                    // An empty id skips the lookup, so mParent keeps whatever an earlier search
                    // set.
                    if (!TextUtils.isEmpty(selAreaId)) {
                        getParentBean(areaList, selAreaId);
                    }
                    initArea(areaList);
                    getV().fillList(areaList, mParent);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Parent found by getParentBean; it persists between list loads, is not reset in this class,
     * and is passed to fillList as it stands.
     */
    public AreaBean mParent;

    /**
     * Depth-first search that compares each bean's id, as text, with id and stops at the first
     * match. Because of the mParent guard, every later call returns at once, which also ends the
     * loops above it. Example: with id "7" and tree 1 > {4, 7}, it checks 1, descends into its
     * children, checks 4 and 4's children, then matches 7.
     */
    public final void getParentBean(List<AreaBean> list, String id) {
        if (list == null || list.size() <= 0 || mParent != null)
            return;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            AreaBean bean = list.get(i);
            if (id.equals(bean.id + "")) {
                mParent = bean;
                return;
            }
            getParentBean(bean.children, id);
        }
    }

    /**
     * Calls setSub only on beans below level 3, after first processing their children, so the
     * children of a level-3 bean are never visited.
     */
    public final void initArea(List<AreaBean> list) {
        if (list == null || list.size() <= 0)
            return;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            AreaBean bean = list.get(i);
            if (bean.level < 3) {
                initArea(bean.children);
                bean.setSub();
            }
        }
    }

    public void dealerAreaCreate(String areaName, String areaRemark, String selAreaId, boolean clickNext) {
        if (TextUtils.isEmpty(areaName)) {
            getV().showMsg("请输入区域名称");
            return;
        }
        // No selected parent is sent as "0".
        selAreaId = TextUtils.isEmpty(selAreaId) ? "0" : selAreaId;
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaCreate(areaName, areaRemark, selAreaId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown on success and failure alike; only a 200 code counts
                // as saved and triggers saveOk.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().saveOk(clickNext);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Uses the same empty-name check as create; a 200 always calls saveOk(false), which closes the
     * screen.
     */
    public void dealerAreaUpdate(String areaName, String areaRemark, String selAreaId, int id) {
        if (TextUtils.isEmpty(areaName)) {
            getV().showMsg("请输入区域名称");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaUpdate(areaName, areaRemark, selAreaId, id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().saveOk(false);
                }
            }
        }, getV().bindToLifecycle());
    }
}
