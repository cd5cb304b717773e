/*
 * Fetches the line-plan user list and turns it into a two-level tree for the list screen, where
 * each group from the server becomes a parent node whose children wrap the group's users.
 * linePlanUserList loads the data and, on code 200, hands it to parseData, which ends in fillOk on
 * both of its paths.
 */
package com.bradelor.setting.lineplan.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.LpChildNode;
import com.bradelor.setting.bean.LpListBean;
import com.bradelor.setting.bean.LpParentNode;
import com.bradelor.setting.lineplan.LinePlanActivity;

import java.util.ArrayList;
import java.util.List;

public class LinePlanPresent extends XPresent<LinePlanActivity> {
    public void linePlanUserList() {
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanUserList(new ApiSubscriber<NetResult<List<LpListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<List<LpListBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    parseData(result.data);
                } else {
                    getV().fillError();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Null data yields an empty tree. A group with a null user_list still becomes a parent node,
     * only with no children. Groups keep the server's order.
     */
    public final void parseData(List<LpListBean> data) {
        List<BaseNode> mlist = new ArrayList<>();
        if (data == null) {
            getV().fillOk(mlist);
            return;
        }
        for (LpListBean lpListBean : data) {
            List<BaseNode> childList = new ArrayList<>();
            List<LpListBean.UserListBean> lastList = lpListBean.user_list;
            if (lastList != null) {
                for (LpListBean.UserListBean listBean : lastList) {
                    LpChildNode node =new LpChildNode(listBean);
                    childList.add(node);
                }
            }
            mlist.add(new LpParentNode(childList,lpListBean));
        }
        getV().fillOk(mlist);
    }
}
