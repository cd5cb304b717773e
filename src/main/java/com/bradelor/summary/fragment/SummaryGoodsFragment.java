/*
 * Shows a goods summary list that loads with a default date range and reloads when a
 * ShowDialogEvent targets it. Filter values live in public fields: ShowDialogEvent fills them, and
 * they are passed in one call to the presenter's summaryGoodsSummary. Results come back through
 * showList into a SummaryMoneyAdapter. The fragment subscribes to EventBus from construction until
 * onDestroy, and it reads timeType from the "sum_time_type" preference before each request.
 */
package com.bradelor.summary.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.summary.ShowDialogEvent;
import com.bradelor.summary.SummaryMoneyAdapter;
import com.bradelor.summary.present.SummaryGoodsPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummaryGoodsFragment extends XLazyFragment<SummaryGoodsPresent> {
    /**
     * These filter fields copy the ShowDialogEvent fields one to one. The strings stay null until
     * an event arrives, except startTime and endTime, which initData fills.
     */
    public int orderType = 0;
    public String startTime, endTime, sale_type, bill_type, keyword_cust, keyword_goods, userids, pay_status, bill_status, order_class;
    public String timeType = "1";
    public int shopId;
    public int from = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public SummaryMoneyAdapter mAdapter;

    /**
     * The argument bundle is empty; all filter state arrives later through events.
     */
    public static SummaryGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SummaryGoodsFragment fragment = new SummaryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registration lasts from construction to onDestroy, so events posted before initData still
     * set the filter fields that initData then uses.
     */
    public SummaryGoodsFragment() {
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
        // showList drops results while mAdapter is null, so the adapter is created here before the
        // first request goes out.
        mAdapter = new SummaryMoneyAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        // An empty start or end falls back to TimeUtils.getDateTime(). For example, a fresh
        // fragment with both fields null sends the same current value as both ends of the range.
        String time = TimeUtils.getDateTime();
        startTime = TextUtils.isEmpty(startTime) ? time : startTime;
        endTime = TextUtils.isEmpty(endTime) ? time : endTime;
        // The stored preference replaces the field's initial value; if the key is absent, "1" is
        // used.
        timeType = SharedPref.getInstance(getContext()).getString("sum_time_type", "1");
        getP().summaryGoodsSummary(startTime, endTime,
                bill_type, keyword_cust, keyword_goods, userids, pay_status, bill_status, sale_type, order_class, orderType, timeType, shopId, from);
    }

    @Override
    public void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(ShowDialogEvent event) {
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
        // Only positions 1 and -1 reload this list. For any other position, such as the 0 used by
        // the order list, only the stored filters change, so an event with position 0 updates
        // startTime without sending a request.
        if (event.position == 1 || event.position == -1) {
            timeType = SharedPref.getInstance(getContext()).getString("sum_time_type", "1");
            getP().summaryGoodsSummary(startTime, endTime,
                    bill_type, keyword_cust, keyword_goods, userids, pay_status, bill_status, sale_type, order_class, orderType, timeType, shopId, from);
        }
    }


    @Override
    public SummaryGoodsPresent newP() {
        return new SummaryGoodsPresent();
    }

    @SuppressLint("SetTextI18n")
    public void showList(List<MultipleItemEntity> list) {
        // Guards against results arriving before initData has created the adapter.
        if (mAdapter != null)
            mAdapter.setList(list);
    }
}
