/*
 * Shows a paged, pull-to-refresh list of customer display rows with three summary totals, filtered
 * by values taken from the launching Intent. initData reads those filters and calls getData, which
 * asks the presenter for the page held in mPageInfo; results come back through fillListInfo on
 * success or fillInfoFail on failure. A swipe, the refresh button or any posted CustDisplayBean
 * event runs refresh, which resets the page and requests again. Scrolling to the end calls getData
 * for the next page through the load-more listener. mPageInfo is the shared page cursor:
 * fillListInfo advances it and refresh resets it.
 */
package com.bradelor.display.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.display.adapter.CustomerDisplayAdapter;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.display.present.DisplaySumDetailPresent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看详情
 */
public class DisplaySumDetailActivity extends XActivity<DisplaySumDetailPresent> {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_pre_total)
    public TextView tvPreTotal;
    @BindView(R.id.tv_already_total)
    public TextView tvAlreadyTotal;
    @BindView(R.id.tv_un_total)
    public TextView tvUnTotal;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public CustomerDisplayAdapter mAdapter;

    public PageInfo mPageInfo;

    /**
     * This class never assigns mChannel_id or mArea_id, so requests made here send -1 for both.
     */
    public int mChannel_id = -1;
    public int mArea_id = -1;
    public int mStaff_id = -1; //员工id

    /**
     * Defaults to 0 when the Intent has no "status" extra.
     */
    public int status;
    public String mId;
    /**
     * initData overwrites these empty strings with getStringExtra, which returns null when the
     * extra is missing.
     */
    public String mStartTime = "", mEndTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("付费陈列");
        toolbar_left.setImageResource(R.drawable.back_gray);

        // initListener dereferences mAdapter, so this assignment must run before it.
        mAdapter = new CustomerDisplayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.data_empty);
        // Must exist before getData runs, because getData reads mPageInfo.page.
        mPageInfo = new PageInfo();

        Intent intent = getIntent();
        mStartTime = intent.getStringExtra("start_time");
        mEndTime = intent.getStringExtra("end_time");
        mId = intent.getStringExtra("id");
        // Defaults to -1 when the launching Intent has no "user_id".
        mStaff_id = intent.getIntExtra("user_id", -1);
        status = intent.getIntExtra("status", 0);

        getData();
    }

    public final void getData() {
        // The search text is read at request time, so each page, including load-more pages, uses
        // whatever etSearch holds at that moment.
        getP().displayMReviewList(mPageInfo.page, mArea_id, mChannel_id, mStaff_id, mStartTime, mEndTime, etSearch.getText().toString(), status, mId);
    }

    @Override
    public DisplaySumDetailPresent newP() {
        return new DisplaySumDetailPresent();
    }

    @Override
    public void initListener() {
        // A tapped row opens DisplayInfoActivity, passing that row's ids and name as extras.
        mAdapter.setClickListener((bean, pos, object) -> {
            Router.newIntent(context).to(DisplayInfoActivity.class)
                    .putInt("shop_id", bean.cust_id)
                    .putInt("cust_id", bean.d_cust_id) //d_cust_id 和 cust_id 相反
                    .putInt("from", 1)
                    .putString("shop_name", bean.cust_name)
                    .launch();
        });

        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    @OnClick({R.id.iv_finish, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;

            case R.id.btn_refresh:
                refresh();
                break;
        }
    }


    /**
     * Replaces the list on the first page, where a null list leaves the empty view showing. On
     * later pages it appends only non-null results. A non-empty page marks load-more complete so
     * another page can be requested. A null or empty page calls loadMoreEnd, which stops further
     * auto-loading.
     */
    public void fillListInfo(CustDisplayBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        tvPreTotal.setText(bean.expect);
        tvAlreadyTotal.setText(bean.expected);
        tvUnTotal.setText(bean.noexpected);

        List<CustDisplayBean.RowsBean> bankBeans = bean.rows;
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(bankBeans);
        } else {
            if (bankBeans != null)
                mAdapter.addData(bankBeans);
        }

        if (bankBeans != null && bankBeans.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // Advances on every success, including an empty page. After a reset, the first result
        // fills the list and the next load-more asks for the following page.
        mPageInfo.nextPage();
    }

    /**
     * Re-enables load-more, which refresh disabled, so the failed page can be requested again from
     * the load-more view.
     */
    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * The listener calls getData with the current mPageInfo page. With not-full-page loading
     * enabled, a first page too short to fill the screen can still trigger the next load.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Disabling load-more during the reset keeps a scroll-triggered getData from running while
        // the page number is moved back to the first page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Delivered on the main thread. The event's payload is ignored, and any posted CustDisplayBean
     * reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustDisplayBean bean) {
        refresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
