/*
 * Loads the area tree for the list fragment and changes an area's status. A null list response
 * becomes an empty list, is walked by initArea, and is then handed to fillList. A status change
 * shows the server message and calls changeOk on a 200 code.
 */
package com.bradelor.setting.area;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class AreaNormalPresent extends XPresent<AreaNormalFragment> {

    public void dealerAreaIndex(int status) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaIndex(status, new ApiSubscriber<NetResult<List<AreaBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<AreaBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<AreaBean> list = result.data;
                    if (list == null)
                        list = new ArrayList<>();
                    // setSub runs on each bean before its children at every depth, unlike the edit
                    // presenter's walk, which stops below level 3.
                    initArea(list);
                    getV().fillList(list);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Recursion ends on a null or empty children list, so leaf nodes need no special case.
     */
    public final void initArea(List<AreaBean> list) {
        if (list == null || list.size() <= 0)
            return;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setSub();
            initArea(list.get(i).children);
        }

    }

    public void dealerAreaStatus(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaStatus(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The message is shown whatever the code; only a 200 code triggers changeOk.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().changeOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
