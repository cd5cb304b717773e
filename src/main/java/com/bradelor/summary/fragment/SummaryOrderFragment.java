/*
 * Shows an order summary list with the same filter flow as the goods list, but it reloads on
 * positions 0 and -1 through summaryOrderSummary. It also keeps the latest filter event in
 * searchData, which getSearchData exposes. Tapping a row opens BillOrderInfoActivity for that
 * order. EventBus registration runs from construction until onDestroy, and timeType is read from
 * the "sum_time_type" preference before each request.
 */
package com.bradelor.summary.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.summary.ShowDialogEvent;
import com.bradelor.summary.SummaryOrderAdapter;
import com.bradelor.summary.bean.SummaryOrderBean;
import com.bradelor.summary.present.SummaryOrderPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummaryOrderFragment extends XLazyFragment<SummaryOrderPresent> {

    public int orderType = 0;
    public String startTime, endTime, sale_type, bill_type, keyword_cust, keyword_goods, userids, pay_status, bill_status, order_class;
    /**
     * timeType starts out null here, but it is always set from the preference before any request
     * is made.
     */
    public String timeType;
    public int shopId;
    public int from;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public SummaryOrderAdapter mAdapter;

    public static SummaryOrderFragment newInstance() {
        Bundle args = new Bundle();
        SummaryOrderFragment fragment = new SummaryOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SummaryOrderFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_summary_no_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initListener calls mAdapter directly, so it depends on the adapter being created here
        // first.
        mAdapter = new SummaryOrderAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        // As in the goods list, an empty start or end becomes the current TimeUtils.getDateTime()
        // value.
        String time = TimeUtils.getDateTime();
        startTime = TextUtils.isEmpty(startTime) ? time : startTime;
        endTime = TextUtils.isEmpty(endTime) ? time : endTime;
        // searchData is built only if no event has arrived yet, and it holds just the two times.
        // After initData, getSearchData is therefore non-null; an earlier event is kept as it is.
        if (searchData == null) {
            searchData = new ShowDialogEvent();
            searchData.startTime = startTime;
            searchData.endTime = endTime;
        }
        timeType = SharedPref.getInstance(getContext()).getString("sum_time_type", "1");
        getP().summaryOrderSummary(startTime, endTime,
                bill_type, keyword_cust, keyword_goods, userids, pay_status, bill_status, sale_type, order_class, orderType, timeType, shopId, from);
    }

    @Override
    public void initListener() {
        mAdapter.setClickListener((object, action, position) -> {
            // The clicked object is cast to SaleListBean, so the adapter must report rows of that
            // type.
            SummaryOrderBean.SaleListBean info = (SummaryOrderBean.SaleListBean) object;

            // An otype of 2 is sent as order_type 0 and any other value as 1; "from" is always 2
            // for this screen.
            int otype = StringUtils.toInt(info.otype);
            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putString("order_id", info.id)
                    .putInt("order_type", otype == 2 ? 0 : 1)
                    .putInt("from", 2)
                    .launch();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(ShowDialogEvent event) {
        // The whole event is kept, so getSearchData returns the latest filters even when the
        // position does not trigger a reload.
        this.searchData = event;
        this.startTime = event.startTime;
        this.endTime = event.endTime;
        this.bill_type = event.bill_type;
        this.keyword_cust = event.keyword_cust;
        this.keyword_goods = event.keyword_goods;
        this.userids = event.userids;
        this.pay_status = event.pay_status;
        this.bill_status = event.bill_status;
        this.sale_type = event.sale_type;
        this.order_class = event.order_class;
        this.shopId = event.shopId;
        this.orderType = event.orderType;
        this.from = event.from;
        // Positions 0 and -1 reload this list. Because the goods list reloads on 1 and -1, a
        // position of -1 refreshes both lists.
        if (event.position == 0 || event.position == -1) {
            timeType = SharedPref.getInstance(getContext()).getString("sum_time_type", "1");
            getP().summaryOrderSummary(startTime, endTime,
                    bill_type, keyword_cust, keyword_goods, userids, pay_status, bill_status, sale_type, order_class, orderType, timeType, shopId, from);
        }
    }


    @Override
    public SummaryOrderPresent newP() {
        return new SummaryOrderPresent();
    }

    public void showList(List<MultipleItemEntity> list) {
        // Results that arrive before initData has run are dropped.
        if (mAdapter != null)
            mAdapter.setList(list);
    }

    /**
     * Holds the last filter event, or the times-only event built in initData. It is null before
     * either has happened.
     */
    public ShowDialogEvent searchData;

    public ShowDialogEvent getSearchData() {
        return searchData;
    }
}
