/*
 * Supplies the one-key replenishment order list. It provides a fixed set of state filters for the
 * search UI and a paged query by open state, date range and keywords. The query result goes to
 * fillList, or to fillListFail on failure or a non-200 code.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.OneKeyOrdersActivity;
import com.bradelor.carstorage.bean.OkListBean;
import com.bradelor.carstorage.bean.OkSearchStateBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 一键丰货单
 */
public class OneKeyOrdersPresent extends XPresent<OneKeyOrdersActivity> {
    /**
     * Returns a new list on each call with three choices in order: state 0 for all states, 2 for
     * dispatched and 3 for arrived.
     */
    public List<OkSearchStateBean> buildSearchState() {
        List<OkSearchStateBean> list = new ArrayList<>();
        list.add(new OkSearchStateBean(0, "全部状态"));
        list.add(new OkSearchStateBean(2, "已派单"));
        list.add(new OkSearchStateBean(3, "已到货"));
        return list;
    }

    public void replenishIndex(int page, int open_state, String start_date, List<OkSearchStateBean> state_arr, String end_date, String key_words) {
        getV().showLoadingDialog();
        NetWork.replenishIndex(page, open_state, start_date, end_date, key_words, new ApiSubscriber<NetResult<List<OkListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillListFail();
            }


            @Override
            public void onNext(NetResult<List<OkListBean>> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    getV().fillList(bean.data);
                } else {
                    // Unlike the other presenters, a non-200 reply shows no message; the view only
                    // gets fillListFail.
                    getV().fillListFail();
                }
            }
        }, getV().bindToLifecycle());
    }
}
