/*
 * Loads one staff member's reconciliation bill detail and turns it into a flat list of typed rows
 * for the detail fragment. The detail is fetched either by user id and end time or by record id.
 * Both request methods show a loading dialog and hide it when a response arrives. On code 200 they
 * hand the bean to buildEntityList, on any other code they show the server message, and on network
 * failure they pass the error to getFailInfo. buildEntityList calls extracted once per category in
 * a fixed order and then gives the bean and the finished list to fillInfo.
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
import com.bradelor.reconciliation.fragment.StaffBillDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class StaffBillDetailPresent extends XPresent<StaffBillDetailFragment> {
    /**
     * Queries by user id and end time; the subscription is tied to the fragment through
     * bindToLifecycle.
     */
    public void saleDzUnBillDetail(int userId, String endtime) {
        getV().showLoadingDialog();
        NetWork.saleDzUnBillDetail(userId, endtime, new ApiSubscriber<NetResult<ReconciliationBillsBean>>() {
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
     * Queries one stored record by its id and handles the response exactly like
     * saleDzUnBillDetail.
     */
    public void saleDzBillDetail(int id) {
        getV().showLoadingDialog();
        NetWork.saleDzBillDetail(id, new ApiSubscriber<NetResult<ReconciliationBillsBean>>() {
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
     * When res_arr_app is null, fillInfo is still called, with an empty list, so the view gets the
     * summary bean without any rows. Per-category totals are read from the separate res_arr
     * object.
     */
    public final void buildEntityList(ReconciliationBillsBean data) {
        List<MultipleItemEntity> entities = new ArrayList<>();
        if (data.res_arr_app != null) {
            ReconciliationBillsBean.Res res_arr_app = data.res_arr_app;
            ArrayList<ReconciliationBillsBean.ResResut> sale = res_arr_app.sale;
            ArrayList<ReconciliationBillsBean.ResResut> promote = res_arr_app.promote;
            ArrayList<ReconciliationBillsBean.ResResut> send = res_arr_app.send;
            ArrayList<ReconciliationBillsBean.ResResut> qing = res_arr_app.qing;
            ArrayList<ReconciliationBillsBean.ResResut> act = res_arr_app.act;
            //1销售 2预存 3派送 4清欠 5动销
            extracted(entities, sale, 1, data.res_arr.sale_total);
            // The order of these calls is the order of the sections in the list.
            extracted(entities, promote,2, data.res_arr.promote_total);
            extracted(entities, send, 3, data.res_arr.send_total);
            extracted(entities, qing, 4, data.res_arr.qing_total);
            extracted(entities, act, 5, data.res_arr.act_total);
        }
        getV().fillInfo(data, entities);
    }

    /**
     * Appends rows to entities in place: a header (type 0), then for each customer a title row
     * (type 1) followed by one row per bill (type 2), then a footer (type 4) holding totals. A
     * null or empty category adds nothing, not even a header or footer. For example, two customers
     * with 3 bills and 0 bills give header, title, 3 bill rows and footer, which is 6 rows,
     * because the customer with no bills gets no title row.
     */
    public final void extracted(List<MultipleItemEntity> entities,
                           ArrayList<ReconciliationBillsBean.ResResut> data, int type, ReconciliationBillsBean.TotalMoney totalMoney) {
        if (data != null && data.size() > 0) {
            MultipleItemEntity header = new MultipleItemEntityBuilder()
                    .setItemType(0)
                    .build();
            MultipleItemEntity footer = new MultipleItemEntityBuilder()
                    .setItemType(4)
                    .build();
            // A type outside 1 to 5 matches no case, so the header and footer are still added but
            // carry no fields.
            switch (type) {
                case 1:
                    // The first array element is the section name and the rest are column labels;
                    // the sale section has four amount columns, so its footer fills four fields.
                    header.setField("title", new String[]{"销售单据", "客户/单号", "订单金额", "退货", "收款", "欠款"});
                    footer.setField("total", totalMoney.order_amount)
                            .setField("return", totalMoney.order_refund)
                            .setField("pay", totalMoney.real_money)
                            .setField("dept", totalMoney.order_new_arrears);
                    break;
                case 2:
                    header.setField("title", new String[]{"预存签约", "客户/单号", "签单", "收款"});
                    footer.setField("total", totalMoney.order_amount)
                            .setField("pay", totalMoney.receiv_money);
                    break;
                case 3:
                    header.setField("title", new String[]{"派送单据", "客户/单号", "应收", "收款"});
                    footer.setField("total", totalMoney.receiv_money)
                            .setField("pay", totalMoney.real_money);
                    break;
                case 4:
                    header.setField("title", new String[]{"清欠收款", "客户/单号", "应收", "收款"});
                    footer.setField("total", totalMoney.receiv_money)
                            .setField("pay", totalMoney.real_money);
                    break;
                case 5:
                    header.setField("title", new String[]{"动销单据", "客户/单号", "应收", "收款"});
                    // Category 5 fills only pay, from order_fee; total is set to an empty string
                    // rather than left unset.
                    footer.setField("pay", totalMoney.order_fee);
                    footer.setField("total", "");
                    break;
            }
            entities.add(header);
            for (ReconciliationBillsBean.ResResut resut : data) {
                List<ReconciliationBillsBean.ResResut.ListBean> list = resut.list;
                // A customer whose bill list is null or empty is skipped, with no title row.
                if (list != null && list.size() > 0) {
                    MultipleItemEntity title = new MultipleItemEntityBuilder()
                            .setItemType(1)
                            .setField("item", resut.cust_name)
                            .build();
                    entities.add(title);
                    for (ReconciliationBillsBean.ResResut.ListBean listBean : list) {
                        //1销售 2预存 3派送 4清欠 5动销
                        listBean.from = type;
                        MultipleItemEntity sub = new MultipleItemEntityBuilder()
                                .setItemType(2)
                                .setField("sub", listBean)
                                .build();
                        entities.add(sub);
                    }
                }
            }
            entities.add(footer);
        }
    }
}
