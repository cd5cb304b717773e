/*
 * Presenter for the staff reconciliation detail screen: it calls NetWork endpoints, turns each
 * response into MultipleItemEntity rows in entityList and passes that list, with account_unpaid,
 * to the fragment through fillInfo. Loading a saved reconciliation runs saleDzDetail, which builds
 * the summary rows through buildEntity and then chains saleDzRuZhangList to append the log rows.
 * buildEntity and the log loader only append, so saleDzRuZhangAdd and buJiaoZh clear entityList
 * before they reload. saleDzAdd chains saleDzFinish, and buildPayData turns the entered payments
 * into the JSON body for both submit calls.
 */
package com.bradelor.reconciliation.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.bean.ReconciliationDetailBean;
import com.bradelor.reconciliation.bean.SaleDzAddBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.bean.StaffLogBean;
import com.bradelor.reconciliation.fragment.StaffDetailFragment;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.ArrayList;
import java.util.List;

public class StaffDetailPresent extends XPresent<StaffDetailFragment> {
    /**
     * Shared row list for the view: type 1 holds res_info, type 2 a HuizongBean, type 5
     * res_account, type 6 the log title and type 7 a StaffLogBean row, while type 4 rows go inside
     * huizong2 rather than here.
     */
    public List<MultipleItemEntity> entityList = new ArrayList<>();
    /**
     * Set from res_account in buildEntity, or null when that is absent, and sent with the list on
     * every fillInfo call so the log loader can pass the same value.
     */
    public String account_unpaid;

    /**
     * Loads the detail of a reconciliation not yet created, by user id and end time. The loading
     * dialog is dismissed as soon as the response arrives, because no log list is chained here.
     */
    public void saleDzUnDetail(int user_id, int merId, String end_time) {
        getV().showLoadingDialog();
        NetWork.saleDzUnDetail(user_id, end_time, new ApiSubscriber<NetResult<ReconciliationDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationDetailBean> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    buildEntity(t.data, merId);
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Loads a saved reconciliation by id. On success the loading dialog stays open because
     * saleDzRuZhangList, chained after buildEntity, closes it when the log list arrives; on a
     * non-200 code it is closed here and getFailInfo is called with null since there is no
     * NetError.
     */
    public void saleDzDetail(int duizhang_id, int merId) {
        getV().showLoadingDialog();
        NetWork.saleDzDetail(duizhang_id, new ApiSubscriber<NetResult<ReconciliationDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationDetailBean> t) {
                if (t.code == 200) {
                    // buildEntity must run first: it adds the summary rows and calls fillInfo
                    // once, so they are shown even if no log rows come back.
                    buildEntity(t.data, merId);
                    saleDzRuZhangList(duizhang_id);
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(t.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Appends the entry log to entityList after the rows that buildEntity added. When rows is null
     * or empty, nothing is added and fillInfo is not called again, so the view keeps the list from
     * buildEntity.
     */
    public final void saleDzRuZhangList(int duizhang_id) {
        NetWork.saleDzRuZhangList(duizhang_id, new ApiSubscriber<NetResult<StaffLogBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<StaffLogBean> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    if (t.data == null) return;
                    List<StaffLogBean.RowsBean> l = t.data.rows;
                    if (l != null && l.size() > 0) {
                        //title
                        MultipleItemEntity entity = new MultipleItemEntityBuilder()
                                .setItemType(6)
                                .setField("show", true)
                                .build();
                        entityList.add(entity);

                        // One type 7 row per log entry, in server order; three entries add four
                        // rows once the title is counted.
                        for (StaffLogBean.RowsBean bean : l) {
                            MultipleItemEntity entity1 = new MultipleItemEntityBuilder()
                                    .setItemType(7)
                                    .setField("item", bean)
                                    .setField("show", true)
                                    .build();
                            entityList.add(entity1);
                        }

                        // The whole list goes to the view again, summary rows included, because
                        // the list only grows by appending.
                        getV().fillInfo(entityList, account_unpaid);
                    }
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Appends the header, both summaries and the balance row to entityList. The entity for huizong1
     * is added even when that summary is null; huizong2's only when it is set.
     */
    public final void buildEntity(ReconciliationDetailBean data, int merId) {
        MultipleItemEntity entity = new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("item", data.res_info)
                .build();
        entityList.add(entity);
        // huizong1 shows at most four rows collapsed
        MultipleItemEntity huizong1 = new MultipleItemEntityBuilder()
                .setItemType(2)
                .setField("item", data.huizong1)
                .build();
        if (data.huizong1 != null) {
            // Collapsed state: showAll is false and sml holds the shortened list.
            data.huizong1.showAll = false;
            List<HuizongBean.ListBean> listBeans = data.huizong1.list;
            // A list of six entries leaves sml with entries 0 to 3; with three or fewer, sml is
            // the same list object as list.
            if (listBeans != null && listBeans.size() > 3) {
                List<HuizongBean.ListBean> list = new ArrayList<>();
                list.add(listBeans.get(0));
                list.add(listBeans.get(1));
                list.add(listBeans.get(2));
                list.add(listBeans.get(3));
                data.huizong1.sml = list;
            } else {
                data.huizong1.sml = listBeans;
            }
        }
        entityList.add(huizong1);
        // huizong2 shows at most two rows collapsed
        MultipleItemEntity huizong2 = new MultipleItemEntityBuilder()
                .setItemType(2)
                .setField("item", data.huizong2)
                .build();
        if (data.huizong2 != null) {
            data.huizong2.showAll = false;
            List<HuizongBean.ListBean> listBeans = data.huizong2.list;
            // Same trimming with a limit of two: five entries leave sml with entries 0 and 1, and
            // one entry or none keeps the original list. Unlike huizong1, this entity is added to
            // entityList only inside the null check.
            if (listBeans != null && listBeans.size() > 1) {
                List<HuizongBean.ListBean> list = new ArrayList<>();
                list.add(listBeans.get(0));
                list.add(listBeans.get(1));
                data.huizong2.sml = list;
            } else {
                data.huizong2.sml = listBeans;
            }
            entityList.add(huizong2);
        }
        //收款汇总
        String count = "0.00";
        List<MultipleItemEntity> l = new ArrayList<>();
        for (ReconciliationDetailBean.MxReceivBean item : data.mx_receiv) {
            count = BigDecimalUtil.toFormatString(BigDecimalUtil.add(count, item.money));
            MultipleItemEntity entity1 = new MultipleItemEntityBuilder()
                    .setItemType(4)
                    .setField("item", item)
                    .build();
            l.add(entity1);
        }
        // The closing row is built from the total and the text 总计, after all per-item rows.
        MultipleItemEntity entity2 = new MultipleItemEntityBuilder()
                .setItemType(4)
                .setField("item", new ReconciliationDetailBean.MxReceivBean("" + count, "总计"))
                .build();
        l.add(entity2);
        // The type 4 rows never enter entityList; they are attached to huizong2.pay_type, so they
        // are dropped when huizong2 is null.
        if (data.huizong2 != null) {
            data.huizong2.pay_type = l;
        }
        //余款
        if (data.res_account != null) {
            MultipleItemEntity entity3 = new MultipleItemEntityBuilder()
                    .setItemType(5)
                    .setField("item", data.res_account)
                    .build();
            entityList.add(entity3);
        }
        account_unpaid = data.res_account != null ? data.res_account.account_unpaid : null;
        // First fillInfo call; saleDzDetail may trigger a second one after the log rows are
        // appended.
        getV().fillInfo(entityList, account_unpaid);
    }

    /**
     * Submits payments and shows the server message either way. On success entityList is cleared
     * before the detail is reloaded with the id from the response, because buildEntity appends and
     * would otherwise repeat every row; memberId becomes the merId argument of saleDzDetail.
     */
    public void saleDzRuZhangAdd(int user_id, int duizhang_id, List<PayDataBean> beans, int memberId, String end_time) {
        getV().showLoadingDialog();
        NetWork.saleDzRuZhangAdd(user_id, end_time, duizhang_id, buildPayData(beans), new ApiSubscriber<NetResult<SaleDzAddBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleDzAddBean> t) {
                getV().dismissLoadingDialog();
                getV().showMsg(t.message);
                if (t.isSuccess()) {
                    entityList.clear();
                    saleDzDetail(t.data.id, memberId);
                    getV().addOk();
                } else {
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Creates the reconciliation and, on code 200, chains saleDzFinish with the new id, which
     * shows the dialog again and closes it when its own response arrives.
     */
    public void saleDzAdd(int user_id, int duizhang_id, String end_time, List<PayDataBean> beans) {
        getV().showLoadingDialog();
        NetWork.saleDzAdd(user_id, end_time, duizhang_id, buildPayData(beans), new ApiSubscriber<NetResult<StaffDzAddBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<StaffDzAddBean> t) {
                if (t.code == 200) {
                    saleDzFinish(t.data.id);
                } else {
                    getV().showMsg(t.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Builds the JSON body for saleDzRuZhangAdd and saleDzAdd: entries whose money BigDecimalUtil
     * treats as zero are dropped and the rest are serialized in order by the shared Gson. Returns
     * null when the input is null, empty or all zero; moneys 0, 30 and 0 give a one-element array
     * holding the 30 entry.
     */
    public final String buildPayData(List<PayDataBean> beans) {
        List<PayDataBean> list = new ArrayList<>();
        if (beans != null && beans.size() > 0) {
            for (PayDataBean item : beans) {
                if (!BigDecimalUtil.isZero(item.money)) {
                    list.add(item);
                }
            }
        }

        if (list.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(list);
        }
        return null;
    }

    /**
     * Marks the reconciliation finished; the server message is shown either way and finishOk runs
     * only on code 200.
     */
    public void saleDzFinish(int duizhang_id) {
        getV().showLoadingDialog();
        NetWork.saleDzFinish(duizhang_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                getV().showMsg(t.message);
                if (t.code == 200) {
                    getV().finishOk();
                } else {
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Same flow as saleDzFinish, but success is judged by isSuccess instead of code 200.
     */
    public void saleDzScrap(int duizhang_id) {
        getV().showLoadingDialog();
        NetWork.saleDzScrap(duizhang_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                getV().showMsg(t.message);
                if (t.isSuccess()) {
                    getV().finishOk();
                } else {
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    //支付方式
    public void purChaseAccountList() {
        // Fetches payment accounts with an empty string argument and hands them to fillPayList;
        // this call shows no loading dialog.
        NetWork.cashSubjectAccount("",new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> t) {
                if (t.code == 200) {
                    getV().fillPayList(t.data);
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //补交账
    public void buJiaoZh(int pay_type, String duizhang_id, String pay_money, int currentMerId) {
        // Submits a supplementary payment. duizhang_id arrives as a string and is converted with
        // StringUtils.toInt for the reload; as in saleDzRuZhangAdd, entityList is cleared first so
        // the reload does not repeat rows. On failure the message goes out as a toast directly
        // rather than through the view.
        NetWork.buJiaoZh(pay_type, duizhang_id, pay_money, new ApiSubscriber<NetResult<SaleDzAddBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleDzAddBean> t) {
                if (t.code == 200) {
                    entityList.clear();
                    saleDzDetail(StringUtils.toInt(duizhang_id), currentMerId);
                    getV().buJiaoSuc(t);
                } else {
                    getV().getFailInfo(null);
                    ToastUtils.showToast(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
