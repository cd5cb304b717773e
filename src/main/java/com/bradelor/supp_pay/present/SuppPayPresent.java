/*
 * Drives the supplier arrears summary screen. It pages the summary with supplier and department
 * filters, and loads the supplier list for the filter with an "all" choice put first. Results go
 * to SuppPayActivity through getV().
 */
package com.bradelor.supp_pay.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.supp_pay.SuppPayActivity;
import com.bradelor.supp_pay.bean.SuppPayBean;

import java.util.ArrayList;
import java.util.List;

public class SuppPayPresent extends XPresent<SuppPayActivity> {


    public void suppArrearsSummary(int page, int supp_id, String depart_id) {
        // As on the list screen, only page 1 shows the loading dialog.
        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiSubscriber<NetResult<SuppPayBean>> subscriber = new ApiSubscriber<NetResult<SuppPayBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<SuppPayBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    SuppPayBean data = result.data;
                    // The String total is converted with StringUtils.toInt before fillList, which
                    // takes an int count.
                    getV().fillList(data.heji, data.rows, StringUtils.toInt(data.total));
                } else {
                    getV().fillFail();
                }
            }
        };
        // The page size is fixed at 10, and supp_id and depart_id are passed through as filters.
        NetWork.suppArrearsSummary(page, 10, supp_id, depart_id, subscriber, getV().bindToLifecycle());
    }

    /**
     * A non-200 code is ignored here: no message is shown and fillSupp is not called.
     */
    public void supplierIndex() {
        ApiSubscriber<NetResult<List<SupplierSetBean>>> subscriber = new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                if (result.code == 200) {
                    List<SupplierSetBean> list = result.data;
                    // A null list is replaced with an empty one, so the "all" entry is still added
                    // and the filter always has at least one choice.
                    if (list == null) list = new ArrayList<>();

                    // Leading "all suppliers" entry
                    SupplierSetBean all = new SupplierSetBean();
                    all.supp_id = -1;
                    // supp_id -1 marks the entry that stands for all suppliers. Its label reads
                    // "全部".
                    all.supp_name = "全部";

                    // Inserting at index 0 puts "all" first, and the server's suppliers keep their
                    // order after it.
                    list.add(0, all);
                    getV().fillSupp(list);
                }
            }
        };
        NetWork.supplierIndex(1, -1, 0, subscriber, getV().bindToLifecycle());
    }
}
