/*
 * Feeds the commission statistics screen with the list of commission schemes for its filter, and
 * with paged per-phase commission totals. commissionIndex puts an extra entry in front of the
 * server's schemes, with comm_id -1 and the title 全部方案 (all schemes). commissionPhaseTotal
 * requests pages of 20 filtered by keyword and title. Both calls are bound to the screen's
 * lifecycle and report transport errors through getFailInfo.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.CommissionNorListBean;
import com.bradelor.statistics.activity.CommissionStatisticsActivity;
import com.bradelor.statistics.bean.CommissionTotalBean;

import java.util.ArrayList;
import java.util.List;

public class CommissionStatisticsPresent extends XPresent<CommissionStatisticsActivity> {

    //提成方案列表
    public void commissionIndex() {
        NetWork.commissionIndex(-1, -1, 10, new ApiSubscriber<NetResult<List<CommissionNorListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<CommissionNorListBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<CommissionNorListBean> data = result.data;
                    // A null list is replaced with an empty one so the extra entry is always
                    // added; a null response yields a one-item list.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    CommissionNorListBean baseNameBean = new CommissionNorListBean();
                    // The extra entry uses comm_id -1 instead of a server id and goes in at index
                    // 0, ahead of every server scheme.
                    baseNameBean.comm_id = -1;
                    baseNameBean.title = "全部方案";
                    data.add(0, baseNameBean);
                    getV().fillCommissionList(data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());

    }

    public void commissionPhaseTotal(String keyword, String title, int page) {
        // Only page 1 shows the loading dialog. The page size sent is always 20.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.commissionPhaseTotal(keyword, title, page, 20, new ApiSubscriber<NetResult<CommissionTotalBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // A transport error is reported both through getFailInfo and to the list through
                // fillListFail.
                getV().fillListFail();
            }

            @Override
            public void onNext(NetResult<CommissionTotalBean> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    CommissionTotalBean data = result.data;
                    // A successful result with null data calls neither fillList nor fillListFail,
                    // so the screen receives nothing in that case.
                    if (data != null) {
                        getV().fillList(data);
                    }
                } else {
                    getV().fillListFail();
                }
            }
        }, getV().bindToLifecycle());
    }

}
