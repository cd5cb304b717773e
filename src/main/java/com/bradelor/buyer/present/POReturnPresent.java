/*
 * Supplies the purchase return list screen with its filter choices (users, suppliers, depots) and
 * with paged return orders. Each filter list gets a placeholder entry with id -1 at index 0,
 * meaning all. purChaseReturnList maps a "-1" id back to an empty string, so the placeholder sends
 * no filter. Any non-200 lookup reaches no callback, and failed user or supplier lookups are
 * ignored.
 */
package com.bradelor.buyer.present;

import com.bradelor.buyer.activity.POReturnActivity;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiPurchaseWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.List;

public class POReturnPresent extends XPresent<POReturnActivity> {
    public void getUserList() {
        NetWork.userRelList("", new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onNext(NetResult<List<UserRelBean>> result) {
                if (result.code == 200) {
                    List<UserRelBean> data = result.data;
                    // A null list becomes an empty one, so the view still receives a list holding
                    // just the placeholder.
                    if (data == null) data = new ArrayList<>();
                    UserRelBean bean = new UserRelBean();
                    bean.user_id = -1;
                    bean.user_name = "全部";
                    // Inserting at index 0 makes the -1 entry the first choice, ahead of the
                    // server's users.
                    data.add(0, bean);

                    getV().initUsers(data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    public void supplierIndex() {
        NetWork.supplierIndex(1, -1, 0, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                if (result.code == 200) {
                    List<SupplierSetBean> data = result.data;
                    // Same pattern as the user list: null becomes empty and the -1 supplier is put
                    // first.
                    if (data == null) data = new ArrayList<>();
                    SupplierSetBean bean = new SupplierSetBean();
                    bean.supp_id = -1;
                    bean.supp_name = "全部供应商";
                    data.add(0, bean);

                    getV().fillSupp(data);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, getV().bindToLifecycle());

    }


    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                // A non-200 depot response returns silently, so depotList is never called and the
                // view keeps its old depot list.
                if (result.code != 200) return;
                ArrayList<StockBean> list = (result.data == null) ? new ArrayList<>() : result.data;
                StockBean bean = new StockBean();
                bean.depot_id = -1;
                bean.depot_name = "全部仓库";

                // The -1 depot goes first so the list starts on all depots.
                list.add(0, bean);

                getV().depotList(list);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * @param userId    负责人id
     * @param suppId    供应商id
     * @param page      分页
     * @param depotId   仓库id
     * @param operandId 操作人id
     * @param startDate 开始日期 如2001-1-1
     * @param endDate   结束日期 如2001-1-1
     */
    public void purChaseReturnList(String userId, String suppId, int page,
                                   String depotId, String operandId,
                                   String startDate, String endDate) {

        // Only the first page shows the loading dialog; later pages load without it.
        if (page == 1) getV().showLoadingDialog();
        // userId, suppId, depotId and operandId must not be null, because equals is called on
        // each; "-1" becomes "", so choosing a placeholder sends an empty filter. Example: suppId
        // "-1" is sent as "".
        if (userId.equals("-1")) userId = "";
        if (suppId.equals("-1")) suppId = "";
        if (depotId.equals("-1")) depotId = "";
        if (operandId.equals("-1")) operandId = "";

        ApiPurchaseWork.purChaseReturnList(userId, suppId, page, depotId, operandId,
                startDate, endDate, new ApiSubscriber<NetResult<BuyerOrderBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        // On a transport failure the view gets both the error details and
                        // fillFail.
                        getV().getFailInfo(error);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BuyerOrderBean> result) {
                        getV().dismissLoadingDialog();

                        // A non-200 code and null data both end in fillList(null); only onFail
                        // calls fillFail.
                        if (result.code == 200) {
                            BuyerOrderBean bean = result.data;
                            if (bean != null) {
                                getV().fillList(bean.order);
                            } else getV().fillList(null);
                        } else getV().fillList(null);
                    }
                }, getV().bindToLifecycle());
    }
}
