/*
 * Loads sale or send details for a reconciliation and flattens them into rows for the fragment.
 * The details come either by reconciliation id and type or by user id, end time and type. Both
 * requests pass a 200 response to buildEntityList, which adds one numbered customer row (type 0)
 * followed by that customer's goods rows (type 1). It then hands the data and the rows to
 * fillInfo; any other code shows the server message.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.bean.SaleDetaiBean;
import com.bradelor.reconciliation.fragment.SaleDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailPresent extends XPresent<SaleDetailFragment> {
    /**
     * Renders the same way as saleDzBillDetail. This request sends the user id, end_time and type
     * instead of a reconciliation id.
     */
    public void saleDzUnBillDetail(int user_id, String end_time, int type) {
        // The dialog opened here is closed in onNext, before the response code is checked.
        getV().showLoadingDialog();
        NetWork.getUnSaleSendDetail(user_id, end_time, type, new ApiSubscriber<NetResult<SaleDetaiBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleDetaiBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildEntityList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    public void saleDzBillDetail(int duizhang_id, int type) {
        getV().showLoadingDialog();
        NetWork.getSaleSendDetail(duizhang_id, type, new ApiSubscriber<NetResult<SaleDetaiBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleDetaiBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildEntityList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Builds a new list on each call, so each response replaces the rows shown.
     */
    public final void buildEntityList(SaleDetaiBean data) {
        List<MultipleItemEntity> entityList = new ArrayList<>();
        List<SaleDetaiBean.MxListBean> mx_list = data.mx_list;
        // A null mx_list gives an empty row list, but fillInfo still receives the data.
        if (mx_list != null) {
            int size = mx_list.size();
            for (int i = 0; i < size; i++) {
                SaleDetaiBean.MxListBean mxListBean = mx_list.get(i);

                // The 1-based position is joined straight onto the name with no separator, so the
                // third customer "Li" is shown as "3Li".
                MultipleItemEntity item = new MultipleItemEntityBuilder()
                        .setItemType(0)
                        .setField("item", (i + 1) + mxListBean.cust_name)
                        .build();
                entityList.add(item);

                // Unlike the bills screen, a customer whose goods list is empty still gets its
                // numbered row, with nothing under it.
                List<SaleDetaiBean.MxListBean.GlistBean> glist = mxListBean.glist;
                for (SaleDetaiBean.MxListBean.GlistBean listBean : glist) {
                    MultipleItemEntity item1 = new MultipleItemEntityBuilder()
                            .setItemType(1)
                            .setField("item", listBean)
                            .build();
                    entityList.add(item1);
                }
            }
        }
        getV().fillInfo(data, entityList);
    }
}
