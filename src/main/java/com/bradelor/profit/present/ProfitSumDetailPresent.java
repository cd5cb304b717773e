/*
 * Loads one page of a profit detail view in one of two modes. Mode 1 fetches customer rows with
 * their bills and expands each row into a tree node before passing the result to the activity. Any
 * other mode fetches a flat bill list and passes it straight through. Both modes send the same id,
 * page, date range and order type. A network error and an unsuccessful result both go to the
 * view's getFailInfo.
 */
package com.bradelor.profit.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.profit.bean.ProfitCustBean;
import com.bradelor.profit.bean.ProfitUserBean;
import com.bradelor.profit.ui.ProfitSumDetailActivity;

import java.util.List;

public class ProfitSumDetailPresent extends XPresent<ProfitSumDetailActivity>
{
    //mode:1->业务员详情，2->客户详情
    public void getDetail(int cust_id, int page, String begin_time, int mode, String end_time, String order_type)
    {
        // Only the first page shows the loading dialog, and later pages load without it.
        if (page == 1)
            getV().showLoadingDialog();
        if (mode == 1)
        {
            NetWork.getProfitUserDetail(cust_id, page, begin_time, end_time, order_type
                    , new ApiSubscriber<NetResult<ProfitCustBean>>()
                    {
                        @Override
                        public void onFail(NetError error)
                        {
                            getV().getFailInfo(error);
                        }

                        @Override
                        public void onNext(NetResult<ProfitCustBean> result)
                        {
                            // The dialog is dismissed before the success check, so it closes for
                            // both successful and unsuccessful results. getFailInfo receives the
                            // page number that failed.
                            getV().dismissLoadingDialog();
                            if (result.isSuccess())
                                initList(result, page);
                            else
                                getV().getFailInfo(page);
                        }
                    }, getV().bindToLifecycle());
        } else
            NetWork.getProfitCustDetail(cust_id, page, begin_time, end_time, order_type
                    , new ApiSubscriber<NetResult<ProfitUserBean>>()
                    {
                        @Override
                        public void onFail(NetError error)
                        {
                            getV().getFailInfo(error);
                        }

                        @Override
                        public void onNext(NetResult<ProfitUserBean> result)
                        {
                            getV().dismissLoadingDialog();
                            // The flat bill list needs no node setup, so result.data goes straight
                            // to the view.
                            if (result.isSuccess())
                                getV().setDataList(result.data, page);
                            else
                                getV().getFailInfo(page);
                        }
                    }, getV().bindToLifecycle());
    }

    /**
     * Calls setChild on each row before the view gets the result, so every row arrives expanded
     * with its bills as children. A null result or null data skips that step, but setList is still
     * called with the same result.
     */
    public final void initList(NetResult<ProfitCustBean> result, int page)
    {
        if (result != null && result.data != null)
        {
            List<ProfitCustBean.ListBean> list = result.data.list;
            if (list != null && list.size() > 0)
            {
                for (ProfitCustBean.ListBean datum : list)
                    datum.setChild();
            }
        }
        getV().setList(result, page);
    }
}
