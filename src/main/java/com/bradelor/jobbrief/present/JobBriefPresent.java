/*
 * Fetches the work summary for one user and date and turns its rows into a two-level node tree for
 * JobBriefActivity. userWork has no paging, so it shows the loading dialog on every call. On
 * success it passes non-null data to parseData, which wraps each row in a JbParentNode holding one
 * JbChildNode per list item.
 */
package com.bradelor.jobbrief.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.jobbrief.activity.JobBriefActivity;
import com.bradelor.jobbrief.bean.JbChildNode;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbParentNode;
import com.bradelor.net.ApiUserWork;

import java.util.ArrayList;
import java.util.List;

public class JobBriefPresent extends XPresent<JobBriefActivity> {
    public void userWork(String userId, String date) {
        getV().showLoadingDialog();

        ApiUserWork.userWork(userId, date, 1, -1, new ApiSubscriber<NetResult<JbListBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<JbListBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    JbListBean data = result.data;

                    // A 200 code with null data only shows the server message, and both fillOk and
                    // fillError are skipped.
                    if (data != null) {
                        parseData(data);
                    } else {
                        getV().showMsg(result.message);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().fillError();
                }
            }

        }, getV().bindToLifecycle());
    }

    public final void parseData(JbListBean data) {

        List<BaseNode> entityList = new ArrayList<>();
        List<JbListBean.RowsBean> rows = data.rows;

        // With no rows, sum is replaced by a SumBean built from two "0.00" values, and fillOk
        // receives an empty tree.
        if (rows == null) {
            data.sum = new JbListBean.SumBean("0.00", "0.00");
            getV().fillOk(entityList, data);
            return;
        }


        for (JbListBean.RowsBean rowsBean : rows) {

            List<BaseNode> children = new ArrayList<>();

            List<JbListBean.RowsBean.ListBean> list = rowsBean.list;

            // A row with a null list still becomes a parent node, just with no children.
            if (list != null) {
                for (JbListBean.RowsBean.ListBean listBean : list) {

                    children.add(new JbChildNode(listBean));
                }
            }

            entityList.add(new JbParentNode(children, rowsBean));

        }

        getV().fillOk(entityList, data);
    }
}
