/*
 * Loads a reconciliation summary and builds the fragment's rows from it, either for a saved
 * reconciliation (by id) or for an unsaved one (by user id and end time). buildEntity adds rows in
 * order: an info row, two expandable summary rows, payment rows attached to the second summary,
 * and a bank-account row. For a saved reconciliation it then chains saleDzRuZhangList, which
 * appends staff-log rows before the list reaches fillInfo. The unsaved path passes an id of 0 to
 * skip that second request. The loading dialog opened at the start therefore stays up across both
 * requests on the saved path.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.bean.ReconciliationDetailBean;
import com.bradelor.reconciliation.bean.StaffLogBean;
import com.bradelor.reconciliation.fragment.ReconciliationDetailFragment;
import com.bradelor.summary.bean.HuizongBean;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationDetailPresent extends XPresent<ReconciliationDetailFragment> {
    public void saleDzUnDetail(int user_id, String end_time) {
        getV().showLoadingDialog();
        NetWork.saleDzUnDetail(user_id, end_time, new ApiSubscriber<NetResult<ReconciliationDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // Passing 0 as the id tells buildEntity to skip the staff-log request and fill
                    // the view at once.
                    buildEntity(0, result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The id is final because the anonymous callback captures it and passes it on to buildEntity.
     */
    public void saleDzDetail(final int duizhang_id) {
        getV().showLoadingDialog();

        NetWork.saleDzDetail(duizhang_id, new ApiSubscriber<NetResult<ReconciliationDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildEntity(duizhang_id, result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void buildEntity(int duizhang_id, ReconciliationDetailBean result) {
        List<MultipleItemEntity> entityList = new ArrayList<>();
        MultipleItemEntity infoSection = new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("item", result.res_info)
                .build();
        entityList.add(infoSection);


        // This row is added even when huizong1 is null; in that case it carries a null item.
        MultipleItemEntity item1 = new MultipleItemEntityBuilder()
                .setItemType(2)
                .setField("item", result.huizong1)
                .build();

        if (result.huizong1 != null) {
            // Resetting showAll starts every rebuilt summary collapsed, showing only the sml
            // preview.
            result.huizong1.showAll = false;
            // A list longer than 3 gets a preview of its first four entries; a list of 10 gives
            // sml with 4 entries. A shorter or null list is used as it is.
            if (result.huizong1.list != null && result.huizong1.list.size() > 3) {
                List<HuizongBean.ListBean> base = result.huizong1.list;
                List<HuizongBean.ListBean> temp = new ArrayList<>();
                temp.add(base.get(0));
                temp.add(base.get(1));
                temp.add(base.get(2));
                temp.add(base.get(3));
                result.huizong1.sml = temp;
            } else {
                result.huizong1.sml = result.huizong1.list;
            }
        }
        entityList.add(item1);

        MultipleItemEntity item2 = new MultipleItemEntityBuilder()
                .setItemType(2)
                .setField("item", result.huizong2)
                .build();

        if (result.huizong2 != null) {
            result.huizong2.showAll = false;
            // The second summary's preview keeps only two entries; for 5 entries sml holds entries
            // 0 and 1, while a single entry uses the whole list.
            if (result.huizong2.list != null && result.huizong2.list.size() > 1) {
                List<HuizongBean.ListBean> base = result.huizong2.list;
                List<HuizongBean.ListBean> temp = new ArrayList<>();
                temp.add(base.get(0));
                temp.add(base.get(1));
                result.huizong2.sml = temp;
            } else {
                result.huizong2.sml = result.huizong2.list;
            }
            entityList.add(item2);//1，2都是可以展开/收起的
        }

        List<MultipleItemEntity> pays = new ArrayList<>();
        // Running total kept as a string. Each payment is added through BigDecimalUtil and
        // formatted again; payments of 10.5 and 2 sum to 12.5.
        String allMoney = "0.00";
        for (ReconciliationDetailBean.MxReceivBean mxReceivBean : result.mx_receiv) {
            allMoney = BigDecimalUtil.toFormatString(BigDecimalUtil.add(allMoney, mxReceivBean.money));
            MultipleItemEntity subSection = new MultipleItemEntityBuilder()
                    .setItemType(4)
                    .setField("item", mxReceivBean)
                    .build();
            pays.add(subSection);
        }
        // The closing "总计" row always holds the summed amount, and it is added even when there are
        // no payments, with the starting 0.00.
        MultipleItemEntity subSection1 = new MultipleItemEntityBuilder()
                .setItemType(4)
                .setField("item", new ReconciliationDetailBean.MxReceivBean("" + allMoney, "总计"))
                .build();
        pays.add(subSection1);

        // Payment rows are shown only through the second summary; when huizong2 is null they are
        // built but not attached anywhere.
        if (result.huizong2 != null) {
            result.huizong2.pay_type = pays;
        }

        if (result.res_account != null) {
            MultipleItemEntity banks = new MultipleItemEntityBuilder()
                    .setItemType(5)
                    .setField("item", result.res_account)
                    .build();

            entityList.add(banks);
        }
        // An id of 0 marks the unsaved path, which has no staff log to fetch.
        if (duizhang_id == 0) {
            getV().fillInfo(entityList);
        } else {
            //请求入账人
            saleDzRuZhangList(entityList, duizhang_id);
        }
    }

    /**
     * Appends staff-log rows to the list that is already built. Every outcome (failure, null data,
     * no rows, error code or success) ends in fillInfo, so the view always gets at least the
     * summary rows.
     */
    public final void saleDzRuZhangList(final List<MultipleItemEntity> entityList, int id) {
        NetWork.saleDzRuZhangList(id, new ApiSubscriber<NetResult<StaffLogBean>>() {
            @Override
            public void onFail(NetError error) {
                // Fills the view before reporting the failure, so the summary rows still appear
                // when only this second request fails.
                getV().fillInfo(entityList);
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<StaffLogBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data == null) {
                        getV().fillInfo(entityList);
                        return;
                    }
                    List<StaffLogBean.RowsBean> list = result.data.rows;
                    if (list == null || list.size() <= 0) {
                        getV().fillInfo(entityList);
                        return;
                    }
                    // The header (type 6) is added only when there is at least one log row; each
                    // row after it is type 7, and all of them are marked visible.
                    MultipleItemEntity header = new MultipleItemEntityBuilder()
                            .setItemType(6)
                            .setField("show", true)
                            .build();
                    entityList.add(header);
                    for (StaffLogBean.RowsBean info : list) {
                        MultipleItemEntity item = new MultipleItemEntityBuilder()
                                .setItemType(7)
                                .setField("item", info)
                                .setField("show", true)
                                .build();
                        entityList.add(item);
                    }
                    getV().fillInfo(entityList);
                } else {
                    getV().fillInfo(entityList);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
