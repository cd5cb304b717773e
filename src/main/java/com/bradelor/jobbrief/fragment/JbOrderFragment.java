/*
 * Shows one user's work orders for a date range as a paged list under a collapsible summary
 * header, loaded through JbOrderFragPresent. newInstance stores the user id and range as
 * arguments, and initData reads them back and asks for the first page. Later pages come from the
 * adapter's load-more hook, which calls the same getData. The presenter answers with fillData or
 * fillDataFail. mPageInfo is the shared page cursor: refresh resets it, each fillData advances it,
 * and whether it is on the first page decides between replacing the list and appending to it.
 */
package com.bradelor.jobbrief.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.jobbrief.adapter.JbOrderAdapter;
import com.bradelor.jobbrief.bean.JbOrderBean;
import com.bradelor.jobbrief.present.JbOrderFragPresent;

import java.util.List;

/**
 * describe: 订单
 */
public class JbOrderFragment extends XLazyFragment<JbOrderFragPresent> {
    @BindView(R.id.tv_depart)
    public TextView tvDepart;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_head)
    public View rlHead;
    @BindView(R.id.iv_detail_btn)
    public ImageView ivDetailBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindViews({R.id.tv_text_title1, R.id.tv_text_title2, R.id.tv_text_title3, R.id.tv_text_title4})
    public List<TextView> tvTextTitleList;
    @BindViews({R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3, R.id.tv_text_4})
    public List<TextView> tvTextList;

    public JbOrderAdapter mAdapter;
    /**
     * Created in initData together with mAdapter; its page number is what every request sends.
     */
    public PageInfo mPageInfo;

    public String mUserId;
    public String mStartTime;
    public String mEndTime;
    /**
     * Order filter sent with each request; stays -1 until search supplies another value.
     */
    public int mOrderId = -1;

    /**
     * The keys "id", "start" and "end" must match the ones initData reads back from the arguments.
     */
    public static JbOrderFragment newInstance(String userId, String startTime, String endTime) {
        Bundle args = new Bundle();
        args.putString("id", userId);
        args.putString("start", startTime);
        args.putString("end", endTime);
        JbOrderFragment fragment = new JbOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The labels read count, amount, received and owed; fillData writes the matching values
        // into tvTextList in the same index order.
        tvTextTitleList.get(0).setText("数量：");
        tvTextTitleList.get(1).setText("金额：");
        tvTextTitleList.get(2).setText("实收：");
        tvTextTitleList.get(3).setText("欠款：");

        mAdapter = new JbOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        mPageInfo = new PageInfo();
        // With no arguments nothing is requested, so the list stays on its empty view until search
        // or a pull-to-refresh.
        if (getArguments() != null) {
            mUserId = getArguments().getString("id");
            mStartTime = getArguments().getString("start");
            mEndTime = getArguments().getString("end");
            getData();
        }

    }

    /**
     * Keeps the user id, replaces the range and order filter, then reloads from the first page
     * through refresh.
     */
    public void search(String startTime, String endTime, int orderId) {
        mStartTime = startTime;
        mEndTime = endTime;
        mOrderId = orderId;
        refresh();
    }


    /**
     * Requests whatever page mPageInfo points at. It serves both the first load and load-more, so
     * the page number decides whether fillData replaces or extends the list.
     */
    public final void getData() {
        getP().userWorkOrder(mPageInfo.page, mUserId, mStartTime, mEndTime, mOrderId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_jb_order;
    }


    @Override
    public JbOrderFragPresent newP() {
        return new JbOrderFragPresent();
    }

    /**
     * Uses mAdapter, so it needs initData to have created the adapter first.
     */
    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });

        // order_type is 1 only when otype equals "1" and 0 for any other value; from is always 2.
        mAdapter.setClickListener((bean, position, childPosition) -> {
            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putString("order_id", bean.id)
                    .putInt("order_type", bean.otype.equals("1") ? 1 : 0)
                    .putInt("from", 2)
                    .launch();
        });
    }

    /**
     * GONE becomes VISIBLE with the top arrow; any other state, including INVISIBLE, becomes GONE
     * with the bottom arrow.
     */
    @OnClick(R.id.iv_detail_btn)
    public void onViewClicked() {
        if (rlHead.getVisibility() == View.GONE) {
            rlHead.setVisibility(View.VISIBLE);
            ivDetailBtn.setImageResource(R.drawable.top);
        } else {
            rlHead.setVisibility(View.GONE);
            ivDetailBtn.setImageResource(R.drawable.bottom);
        }
    }

    /**
     * On the first page the summary header is filled and the list replaced. On later pages only a
     * non-null list is appended and the header is left as it is.
     */
    public void fillData(JbOrderBean.SumBean bean, List<JbOrderBean.ListBean> list) {
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            tvDepart.setText(bean.depart_name);
            tvStaff.setText(bean.user_name + "    " + bean.mobile);
            tvTime.setText(bean.start_time + "至" + bean.end_time);
            tvTextList.get(0).setText("" + bean.order_count);
            tvTextList.get(1).setText(bean.total_amount);
            tvTextList.get(2).setText(bean.pay_amount);
            tvTextList.get(3).setText(bean.left_amount);

            mAdapter.setList(list);
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
        }

        // Completion compares the rows held with order_count. For example, with order_count 25 and
        // pages of 10 rows, 20 rows after two pages keeps load-more open, and 25 after the third
        // ends it.
        if (mAdapter.getData().size() >= bean.order_count) {
            mAdapter.getLoadMoreModule().loadMoreEnd();// 数据全部加载完毕
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();// 成功获取更多数据  （本次数据加载完毕）
        }
        // Advanced only on success. A failed request leaves the page unchanged, so a retry asks
        // for the same page again.
        mPageInfo.nextPage();

    }

    /**
     * Re-enabling matters because refresh switches load-more off before it requests the first
     * page.
     */
    public void fillDataFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);// 加载失败可以再次加载
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more reuses getData and relies on the previous fillData having already advanced
        // mPageInfo.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);  // 是否自动加载
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);// 当数据不满一页时是否开启隐藏加载更多视图
    }

    public final void refresh() {
        // The null checks let refresh run before initData has made the adapter or the views are
        // bound; nothing is requested in that case.
        if (mAdapter != null) {
            // Switched off before the reset so a scroll cannot ask for a later page while the
            // first page is reloading; fillDataFail turns it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);// 去掉加载更多
            mPageInfo.reset();
            getData();
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);// 去掉加载显示
        }
    }
}
