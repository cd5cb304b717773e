/*
 * Loads the bill details of a reconciliation and flattens them into typed rows for the fragment's
 * list. The details come either by reconciliation id or by user id and end time. Both request
 * methods show the loading dialog, and on a 200 response they hand the data to buildEntityList;
 * any other code shows the server message instead. buildEntityList reads five bill categories in a
 * fixed order and lets extracted append a block for each one. Each block holds a header row, a
 * name row per customer with that customer's detail rows under it, and a totals row. The bean and
 * the finished list then go to the view's fillInfo.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.bean.ReconciliationBillsBean;
import com.bradelor.reconciliation.fragment.ReconciliationBillsDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationDetailBillsPresent extends XPresent<ReconciliationBillsDetailFragment> {
    /**
     * Renders the same way as saleDzBillDetail. This request sends the user id and an end time
     * instead of a reconciliation id.
     */
    public void saleDzUnBillDetail(int user_id, String end_time) {
        // The dialog opened here is closed in onNext before the response code is checked, so it
        // closes on both success and error codes.
        getV().showLoadingDialog();
        NetWork.saleDzUnBillDetail(user_id, end_time, new ApiSubscriber<NetResult<ReconciliationBillsBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationBillsBean> result) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success; the view receives no rows for any other code,
                // just the message.
                if (result.code == 200) {
                    buildEntityList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    public void saleDzBillDetail(int duizhang_id) {
        getV().showLoadingDialog();
        NetWork.saleDzBillDetail(duizhang_id, new ApiSubscriber<NetResult<ReconciliationBillsBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationBillsBean> result) {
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
     * Builds a fresh list on each call, so each response replaces the displayed rows rather than
     * adding to them.
     */
    public final void buildEntityList(ReconciliationBillsBean billsBean) {
        List<MultipleItemEntity> entityList = new ArrayList<>();
        ReconciliationBillsBean.Res res_arr_app = billsBean.res_arr_app;
        // When res_arr_app is null the list stays empty, but fillInfo still runs so the view can
        // show the bean's other fields.
        if (res_arr_app != null) {
            ArrayList<ReconciliationBillsBean.ResResut> sale = res_arr_app.sale;
            ArrayList<ReconciliationBillsBean.ResResut> promote = res_arr_app.promote;
            ArrayList<ReconciliationBillsBean.ResResut> send = res_arr_app.send;
            ArrayList<ReconciliationBillsBean.ResResut> qing = res_arr_app.qing;
            ArrayList<ReconciliationBillsBean.ResResut> act = res_arr_app.act;

            // The order of these five calls fixes the section order on screen. The second argument
            // (1 to 5) selects the header titles and the total fields used in extracted.
            extracted(entityList, sale, 1, billsBean.res_arr.sale_total);
            extracted(entityList, promote, 2, billsBean.res_arr.promote_total);
            extracted(entityList, send, 3, billsBean.res_arr.send_total);
            extracted(entityList, qing, 4, billsBean.res_arr.qing_total);
            extracted(entityList, act, 5, billsBean.res_arr.act_total);

        }
        getV().fillInfo(billsBean, entityList);
    }

    /**
     * Appends one category block to entityList. Example: two sale customers with 3 and 1 entries
     * give header, customer, 3 details, customer, 1 detail and totals, which is 8 rows.
     */
    public final void extracted(List<MultipleItemEntity> entityList, ArrayList<ReconciliationBillsBean.ResResut> list, int from, ReconciliationBillsBean.TotalMoney total) {
        // An empty or null category adds nothing, not even its header or totals row.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Header (type 0) and totals (type 4) are created before the switch so that each case only
        // has to set their fields.
        MultipleItemEntity header = new MultipleItemEntityBuilder()
                .setItemType(0)
                .build();

        MultipleItemEntity end = new MultipleItemEntityBuilder()
                .setItemType(4)
                .build();

        // A value of from outside 1 to 5 matches no case, so the header and totals rows are still
        // added but carry no fields.
        switch (from) {
            case 1:
                header.setField("title", new String[]{"销售单据", "客户/单号", "订单金额", "退货", "收款", "欠款"});
                end.setField("total", total.order_amount).setField("return", total.order_refund).setField("pay", total.real_money).setField("dept", total.order_new_arrears);
                break;
            case 2:
                header.setField("title", new String[]{"预存签约", "客户/单号", "签单", "收款"});
                end.setField("total", total.order_amount).setField("pay", total.receiv_money);
                break;
            case 3:
                header.setField("title", new String[]{"派送单据", "客户/单号", "应收", "收款"});
                end.setField("total", total.receiv_money).setField("pay", total.real_money);
                break;
            case 4:
                header.setField("title", new String[]{"清欠收款", "客户/单号", "应收", "收款"});
                end.setField("total", total.receiv_money).setField("pay", total.real_money);
                break;
            case 5:
                header.setField("title", new String[]{"动销单据", "客户/单号", "应收", "收款"});
                // This category has no order total, so "total" is set to an empty string and only
                // the "pay" amount comes from order_fee.
                end.setField("pay", total.order_fee).setField("total", "");
                break;
        }
        entityList.add(header);

        for (ReconciliationBillsBean.ResResut resResut : list) {
            List<ReconciliationBillsBean.ResResut.ListBean> glist = resResut.list;
            // A customer whose list is null or empty is skipped completely, so no name row appears
            // for it.
            if (glist != null && glist.size() > 0) {// group
                MultipleItemEntity item = new MultipleItemEntityBuilder()
                        .setItemType(1)
                        .setField("item", resResut.cust_name)
                        .build();
                entityList.add(item);

                for (ReconciliationBillsBean.ResResut.ListBean info : glist) {
                    // Writes the category number into each detail bean so that its row can tell
                    // which section it belongs to; this changes the response objects themselves.
                    info.from = from;
                    entityList.add(new MultipleItemEntityBuilder().setItemType(2)
                            .setField("sub", info).build());
                }
            }
        }
        // The totals row goes last, after every customer's rows.
        entityList.add(end);
    }
}
