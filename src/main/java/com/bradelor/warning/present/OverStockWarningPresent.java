/*
 * Drives OverStockWarningActivity by fetching the depot list for its filter and pages of stock
 * warning rows. cangKuList calls getStockList with 3, puts a "全部仓库" entry with depot_id -1 first
 * and calls showDepotList. customerWarningOverStockList sends the page, a size of 10, the depot
 * id, the keyword, an empty string and a sort direction. It then passes the rows and the parsed
 * total to showList.
 */
package com.bradelor.warning.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.OverStockWarningActivity;
import com.bradelor.warning.bean.StockWarningBean;

import java.util.ArrayList;
import java.util.Optional;

public class OverStockWarningPresent extends XPresent<OverStockWarningActivity> {
    public void cangKuList(String store_id, String goods_type) {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    // A null list becomes an empty one, so the "全部仓库" entry is always present at
                    // index 0.
                    ArrayList<StockBean> rows = Optional.ofNullable(result.data).orElse(new ArrayList<>());
                    StockBean all = new StockBean();
                    all.depot_id = -1;
                    all.depot_name = "全部仓库";
                    rows.add(0, all);
                    getV().showDepotList(rows);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerWarningOverStockList(int page, int depotId, String keyword, int sortType) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        // sortType 0 maps to "asc" and any other value to "desc", so 1 and -1 both give "desc".
        NetWork.customerWarningOverStockList(page, 10, depotId, keyword, "", sortType == 0 ? "asc" : "desc", new ApiSubscriber<NetResult<StockWarningBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<StockWarningBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    StockWarningBean data = result.data;
                    // Integer.parseInt needs total to be plain digits: "120" yields 120, while
                    // null or an empty string throws.
                    int total = Integer.parseInt(data.total);

                    getV().showList(data.data, total);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
