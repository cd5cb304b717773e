/*
 * Loads a page of visit details for a user, a single date and a type, and flattens them into a
 * typed list for VisitInfoActivity. buildEntity follows the same walk as the visit fragment
 * presenter: each parent is item type 1, each child type 2, and each detail row type 3 or 4,
 * stored under the key "item". Unlike that presenter, it builds no icon drawables for type-4 rows.
 * Page size is 15, and only page 1 shows the loading dialog.
 */
package com.bradelor.jobbrief.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.jobbrief.activity.VisitInfoActivity;
import com.bradelor.jobbrief.bean.JbVisitBean;
import com.bradelor.net.ApiUserWork;

import java.util.ArrayList;
import java.util.List;

public class VisitInfoPresent extends XPresent<VisitInfoActivity> {
    public void userWorkVisit(int page, String userId, String date, int type) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiUserWork.getVisitInfo(userId, date, page, 15, type, new ApiSubscriber<NetResult<JbVisitBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<JbVisitBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    JbVisitBean data = result.data;

                    // Null data with a 200 code is still treated as a failure and calls fillFail.
                    if (data != null) {
                        buildEntity(data);
                    } else {
                        getV().fillFail();
                    }

                } else {
                    getV().showMsg(result.message);
                    getV().fillFail();
                }

            }

        }, getV().bindToLifecycle());
    }

    public final void buildEntity(JbVisitBean data) {

        List<MultipleItemEntity> dataList = new ArrayList<>();

        for (JbVisitBean.VisitParent parent : data.rows) {

            dataList.add(new MultipleItemEntityBuilder().setItemType(1).setField("item", parent).build());

            List<JbVisitBean.SunBean> list = parent.list;

            if (list != null && list.size() > 0) {
                for (JbVisitBean.SunBean sunBean : list) {

                    dataList.add(new MultipleItemEntityBuilder().setItemType(2).setField("item", sunBean).build());


                    List<JbVisitBean.RowsBean> detail = sunBean.detail;

                    if (detail != null && detail.size() > 0) {
                        for (JbVisitBean.RowsBean rowsBean : detail) {

                            // The child's cust_id is written into each detail row as a string
                            // before the row is added, so the row keeps it in the flat list.
                            rowsBean.cust_id = "" + sunBean.cust_id;

                            // Rows whose action_type is "1" or "14" become type 3, and all others
                            // fall through to type 4.
                            if (rowsBean.action_type.equals("1") || rowsBean.action_type.equals("14")) {

                                dataList.add(new MultipleItemEntityBuilder().setItemType(3).setField("item", rowsBean).build());

                                continue;
                            }

                            dataList.add(new MultipleItemEntityBuilder().setItemType(4).setField("item", rowsBean).build());
                        }
                    }

                }
            }
        }

        // sum and total from the response are passed along unchanged.
        getV().fillList(dataList, data.sum, data.total);

    }

}
