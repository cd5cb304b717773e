/*
 * Loads data for the depot in/out list screen: a paged bill list, the depot choices and the in or
 * out bill types. Each request goes through NetWork with a subscriber bound to the view's
 * lifecycle and hands its result to DepotGoodsListActivity. The depot and type lists get a leading
 * "全部" entry with id -1 before the view sees them, matching the -1 defaults in SearchDepotBean.
 */
package com.bradelor.depot_search.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.depot_search.activity.DepotGoodsListActivity;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.DepotIOBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class DepotGoodsListPresent extends XPresent<DepotGoodsListActivity> {

    /**
     * Requests one page of 10 bills with the given filters. Only page 1 shows the loading dialog,
     * so later pages load without it, while onNext dismisses it on every reply.
     */
    public void depotInOutList(final int outID, final int inID, final int page, final int inout_type, final int source_type, final int user_id, final String keyword, final String start_time, final String end_time) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.depotInOutList(outID, inID, page, 10, inout_type, source_type, user_id, keyword, start_time, end_time, new ApiSubscriber<NetResult<DepotIOBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<DepotIOBean> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    if (netResult.data != null) {
                        DepotIOBean item = netResult.data;
                        // A total of "0" on page 1 means no results, so the view gets a null list
                        // with count 0; on later pages "0" falls through and builds from rows.
                        // item.total must be non-null here.
                        if (item.total.equals("0") && page == 1) {
                            getV().fillList(null, 0);
                            return;
                        }

                        List<MultipleItemEntity> list = new ArrayList<>();
                        // When rows is absent the list stays empty but is still sent along with
                        // the total.
                        if (item.rows != null)
                            for (DepotIOBean.RowsBean bean : item.rows) {
                                list.add(new MultipleItemEntityBuilder()
                                        .setItemType(1)
                                        .setField("info", bean)
                                        .build());
                            }
                        // Example: total "25" with 10 rows on page 1 passes those 10 items and the
                        // count 25.
                        getV().fillList(list, StringUtils.toInt(item.total));
                    } else {
                        // A 200 reply without data is reported with count -1, distinct from the 0
                        // used for an empty first page.
                        getV().fillList(null, -1);
                    }
                } else {
                    // Non-200 codes show no message and only call fillFail.
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches depots with argument 3 and prepends a "全部" entry with id -1; for non-200 codes
     * nothing reaches the view.
     */
    public void getStockList() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> netResult) {
                if (netResult.code == 200) {
                    ArrayList<StockBean> list = netResult.data;
                    // A null data list becomes empty, so the "全部" entry is still shown.
                    if (list == null)
                        list = new ArrayList<>();
                    StockBean bean = new StockBean();
                    bean.depot_id = -1;
                    bean.depot_name = "全部";
                    list.add(0, bean);
                    getV().depotList(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * This and depotOutAllType differ only in the request they make; both prepend the same "全部"
     * entry with id -1 and deliver to showAllType.
     */
    public void depotInAllType() {
        NetWork.depotInAllType(new ApiSubscriber<NetResult<List<DepotAllTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DepotAllTypeBean>> netResult) {
                if (netResult.code == 200) {
                    List<DepotAllTypeBean> list = netResult.data;
                    if (list == null)
                        list = new ArrayList<>();
                    DepotAllTypeBean bean = new DepotAllTypeBean();
                    bean.id = -1;
                    bean.type_name = "全部";
                    list.add(0, bean);
                    getV().showAllType(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void depotOutAllType() {
        NetWork.depotOutAllType(new ApiSubscriber<NetResult<List<DepotAllTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DepotAllTypeBean>> netResult) {
                if (netResult.code == 200) {
                    List<DepotAllTypeBean> out = netResult.data;
                    if (out == null)
                        out = new ArrayList<>();
                    DepotAllTypeBean bean = new DepotAllTypeBean();
                    bean.id = -1;
                    bean.type_name = "全部";
                    out.add(0, bean);
                    getV().showAllType(out);
                }
            }
        }, getV().bindToLifecycle());
    }
}
