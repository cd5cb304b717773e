/*
 * Fetches one page of the summed profit report and hands it to the fragment, grouped by staff or
 * by customer.
 */
package com.bradelor.profit.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.profit.bean.ProfitSumBean;
import com.bradelor.profit.ui.ProfitSumFragment;

public class ProfitSumPresent extends XPresent<ProfitSumFragment>
{
    public void getProfitList(int group_by_date, int group_by_staff, int page, String begin_time, String end_time)
    {
        if (page == 1)
            getV().showLoadingDialog();
        // One raw-typed subscriber serves both requests. Success and failure both close the
        // dialog. A non-success result takes the same getFailInfo(page) path as a network error.
        ApiSubscriber apiSubscriber = new ApiSubscriber<NetResult<ProfitSumBean>>()
        {
            @Override
            public void onFail(NetError error)
            {
                getV().dismissLoadingDialog();
                getV().getFailInfo(page);
            }

            @Override
            public void onNext(NetResult<ProfitSumBean> result)
            {
                getV().dismissLoadingDialog();
                if (result.isSuccess())
                    getV().setList(result.data, page);
                else
                    getV().getFailInfo(page);
            }
        };

        // With group_by_staff set to 1, the staff endpoint is called and page is not sent to it.
        // Any other value requests the given page of the by-customer list.
        if (group_by_staff == 1)
            NetWork.getProfitSumList(group_by_date, begin_time, end_time, apiSubscriber, getV().bindToLifecycle());
        else
            NetWork.getProfitSumListByCust(group_by_date, page, begin_time, end_time, apiSubscriber, getV().bindToLifecycle());
    }
}
