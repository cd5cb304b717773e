/*
 * Presenter for the area screen that loads the area tree filtered by a closed flag and sends
 * status-toggle and delete requests for an area, handing every outcome to the bound fragment. Each
 * request follows the same sequence: show the loading dialog, call the matching ApiBaseSetWork
 * method with a subscriber tied to the view's lifecycle, then dismiss the dialog in onNext before
 * acting on the result code. Only code 200 counts as success. For the index request, the returned
 * list is prepared by initArea before it reaches the view, so every node can expose its children
 * to the tree adapter.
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

public class AreaStopPresent extends XPresent<AreaStopFragment> {

    /**
     * The is_closed value is passed to the API unchanged. On code 200 a null data field is
     * replaced by an empty list, so fillList never receives null. Any other code shows the server
     * message instead of filling the list.
     */
    public void dealerAreaIndex(int is_closed) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaIndex(is_closed, new ApiSubscriber<NetResult<List<AreaBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<AreaBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    final List<AreaBean> list = result.data == null ? new ArrayList<>() : result.data;
                    // Must run before fillList. Otherwise getChildNode returns null for every node
                    // and the tree shows only the top level.
                    initArea(list);
                    getV().fillList(list);
                } else getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Walks the tree depth first. Each node copies its children into its node child list, and then
     * the same walk runs on those children. A null or empty list ends that branch. For example, a
     * root with two leaf children gives setSub on the root, then on each child; each child's null
     * children list stops the walk.
     */
    public final void initArea(List<AreaBean> list) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).setSub();
                initArea(list.get(i).children);
            }
        }
    }

    /**
     * The server message is shown whatever the code. changeOk is called only when the code is 200,
     * so the view refreshes only after the status change is accepted.
     */
    public void dealerAreaStatus(int ids) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaStatus(ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().changeOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Same result handling as dealerAreaStatus, but for deletion: the message is always shown, and
     * changeOk runs only on code 200.
     */
    public void dealerAreaDelete(int ids) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerAreaDelete(ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().changeOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
