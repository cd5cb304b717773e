/*
 * Lists the paid-display entries waiting for review, page by page, and lets a user with review
 * rights approve one entry or all of them. initData hides the approve-all button, loads the first
 * page and asks the presenter to check the stored auth_fun string; checkCheck records the answer
 * in mCheck. A CustDisplayDetailBean on the event bus triggers checkOk, which reloads this list
 * and posts a CustDisplayBean so that the main display list reloads as well.
 */
package com.bradelor.display.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.display.adapter.CustomerDisplayWaitAdapter;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.display.bean.CustDisplayDetailBean;
import com.bradelor.display.present.CustomerDisplayWaitPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDisplayWaitActivity extends XActivity<CustomerDisplayWaitPresent> {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_middle)
    public TextView tvMiddle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public TextView btn;
    @BindView(R.id.btn_view)
    public View btnView;
    public CustomerDisplayWaitAdapter mAdapter;
    public PageInfo mPageInfo;
    /**
     * Starts true, so the first page can show the button before the check result arrives;
     * checkCheck(false) then hides it again.
     */
    public boolean mCheck = true;//是否有审核权限

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("单号/\n客户名称");
        tvMiddle.setText("预计投入/\n总期数");
        tvRight.setText("业务员/\n签约日期");
        btn.setText("全部审核通过");

        // Stays hidden until fillListInfo finds rows on the first page while mCheck is true.
        btnView.setVisibility(View.GONE);

        toolbar_title.setText("待审核付费陈列");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CustomerDisplayWaitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        getData();

        // The check is requested after the first page, so either answer may arrive first. Both
        // fillListInfo and checkCheck consult mCheck, so a user without rights ends with the
        // button hidden in either order.
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
    }

    public final void getData() {
        getP().displayMNoReviewList(mPageInfo.page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_display_wait;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public CustomerDisplayWaitPresent newP() {
        return new CustomerDisplayWaitPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();

        mAdapter.setClickListener((bean, position, trim) -> {
            // Position 0, or a user without review rights, opens the detail page and passes check
            // as 1 or 0. Any other position, for a user with review rights, sends a review for the
            // row's d_cust_id directly.
            if (position == 0 || !mCheck) {
                Router.newIntent(context)
                        .to(DisplayInfoActivity.class)
                        .putInt("shop_id", bean.cust_id)
                        .putInt("cust_id", bean.d_cust_id)
                        .putInt("from", 1)
                        .putInt("check", mCheck ? 1 : 0)
                        .putString("shop_name", bean.cust_name)
                        .launch();
            } else {
                getP().displayMToExamine(bean.d_cust_id);
            }


        });

        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn:
                // Approves every pending entry in one request.
                getP().displayMToExamineAll();
                break;
        }
    }

    public void fillListInfo(CustDisplayBean bean) {
        swipeRefreshLayout.setRefreshing(false);

        List<CustDisplayBean.RowsBean> list = bean.rows;
        if (mPageInfo.isFirstPage()) {
            // The button shows only for a non-empty first page and a user with review rights;
            // later pages leave it as it is.
            if (list != null && list.size() > 0 && mCheck) {
                btnView.setVisibility(View.VISIBLE);
            } else {
                btnView.setVisibility(View.GONE);
            }
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }

        // An empty page stops load-more, and the page counter still advances after every
        // successful fill.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        // Re-enables the load-more that refresh switched off, and marks the footer as failed.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more stays off while the reset first page is pending.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Runs on the main thread for each CustDisplayDetailBean. The posted CustDisplayBean reaches
     * CustomerDisplayActivity.toRefresh, so the main list reloads too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOk(CustDisplayDetailBean bean) {
        EventBus.getDefault().post(new CustDisplayBean());
        refresh();
    }

    /**
     * Only a false result changes the button here; a true result leaves it for the next first-page
     * fill to show.
     */
    public void checkCheck(boolean check) {
        mCheck = check;
        if (!mCheck) {
            btnView.setVisibility(View.GONE);
        }
    }
}
