/*
 * Presenter for the sale-fee list screen: it loads suppliers for the filter, pages through fee
 * records with the chosen filters, and builds the fee-type and payment-type filter lists. Both
 * filter lists start with a "全部" entry with value 0. The page number is passed back with each
 * result so the view can tell a refresh from an added page.
 */
package com.bradelor.money.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.money.activity.SaleFeesActivity;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.bean.SaleFeesBean;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.List;

public class SaleFeesPresent extends XPresent<SaleFeesActivity> {
    public void supplierIndex(String filterSubName) {
        // Runs without a loading dialog, and failures are ignored, so the supplier filter stays as
        // it was.
        NetWork.supplierIndex(1, -1, 0, filterSubName, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                if (result.code == 200) {
                    List<SupplierSetBean> contactList = result.data;

                    // The server list is passed on as is and may be null.
                    getV().fillSupp(contactList);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * page is final because the callbacks below pass it back to the view.
     */
    public void getSaleList(int supplier_id, int status, int pay_type, String start_date, String end_date, int or_handler, final int page, String keywords, String sort_type, int type) {
        NetWork.getSaleFeesList(supplier_id, status, pay_type, start_date, end_date, or_handler, page, keywords, sort_type, type, new ApiSubscriber<NetResult<SaleFeesBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error, page);
            }

            @Override
            public void onNext(NetResult<SaleFeesBean> result) {
                if (result.isSuccess()) {
                    getV().setList(result.data, page);
                } else {
                    getV().getFailInfo(null, page);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getFeesTypeList() {
        NetWork.getFundsList(new ApiSubscriber<NetResult<List<FeesTypeBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<FeesTypeBean>> result) {
                if (result.isSuccess()) {
                    // A null list is replaced by an empty one, then "全部" with value 0 is inserted
                    // at index 0.
                    List<FeesTypeBean> list = result.data == null ? new ArrayList<>() : result.data;
                    list.add(0, new FeesTypeBean("全部", 0));
                    getV().setFeesList(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Builds the payment-type filter locally without a request: "全部" 0, "账期" 1 and "现金" 2.
     */
    public void initSaleType() {
        List<FeesTypeBean> list = new ArrayList<>();
        list.add(new FeesTypeBean("全部", 0));
        list.add(new FeesTypeBean("账期", 1));
        list.add(new FeesTypeBean("现金", 2));

        getV().setSaleTypeList(list);
    }
}
