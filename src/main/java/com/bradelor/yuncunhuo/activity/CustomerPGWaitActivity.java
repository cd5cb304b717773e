/*
 * Shows the pre-stored goods orders still waiting for review, loaded page by page through getData,
 * with fillListInfo and fillInfoFail taking a loaded page or a failure. mPageInfo is the shared
 * paging state: it advances after every loaded page, even an empty one, and refresh resets it.
 * mCheck holds the review permission. It decides whether the bulk "approve all" bar can show, and
 * whether tapping a row opens its details or approves it at once. When a YCGoods event arrives,
 * which the detail screen posts after an approval or a void, checkOk reloads the list from the
 * first page.
 */
package com.bradelor.yuncunhuo.activity;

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
import com.bradelor.yuncunhuo.adapter.CustomerPGWaitAdapter;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.CustomerPGWaitPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerPGWaitActivity extends XActivity<CustomerPGWaitPresent> {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public TextView btn;
    @BindView(R.id.btn_view)
    public View btnView;

    public PageInfo mPageInfo;
    public CustomerPGWaitAdapter mAdapter;
    /**
     * Starts as true, so the bulk bar and direct approval are available until checkCheck applies
     * the real permission; a first page can arrive before that happens.
     */
    public boolean mCheck = true;//审核权限

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("客户/\n签单时间");
        btn.setText("全部审核通过");
        // Stays hidden until a first page with at least one row loads while mCheck is true.
        btnView.setVisibility(View.GONE);

        toolbar_title.setText("待审核预存货");
        toolbar_left.setImageResource(R.drawable.back_gray);

        mAdapter = new CustomerPGWaitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);

        // Created before getData, because getData reads mPageInfo.page.
        mPageInfo = new PageInfo();
        getData();

        //获取审核权限
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
    }

    /**
     * First load, refresh and load-more all make this same request, passing -1 and empty strings
     * for the other arguments, so the page that comes back depends only on mPageInfo.
     */
    public final void getData() {
        getP().preGoodsIndex(mPageInfo.page, -1, -1, -1, "", "", "");
    }

    @Override
    public CustomerPGWaitPresent newP() {
        return new CustomerPGWaitPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();

        // position is the value the adapter passes, and type is not used. A value of 0, or missing
        // permission, opens the details with check 1 or 0 and the order id; any other value
        // approves that one order directly.
        mAdapter.setClickListener(((bean, position, type) -> {
            if (position == 0 || !mCheck) {//详情
                Router.newIntent(context)
                        .to(CustomerPGWaitDetailActivity.class)
                        .putInt("check", mCheck ? 1 : 0)
                        .putInt("id", bean.order_id)
                        .launch();
            } else {//审核
                // Approves a single order: its id as a string and -1, unlike the bulk call with an
                // empty id and 1.
                getP().preGoodsCheckOrder(bean.order_id + "", -1);
            }
        }));

        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }


    @OnClick({R.id.back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn://审核
                // Bulk approval sends an empty id and 1.
                getP().preGoodsCheckOrder("", 1);
                break;
        }
    }

    public void fillListInfo(CustomerPGBean customerPGBean) {
        swipeRefreshLayout.setRefreshing(false);

        List<CustomerPGBean.ListBean> list = customerPGBean.list;
        // On the first page the rows are replaced and the bulk bar is decided: for example, a
        // refresh that returns 0 rows hides it, while 3 rows with mCheck true show it.
        if (mPageInfo.isFirstPage()) {
            if (list != null && list.size() > 0 && mCheck)
                btnView.setVisibility(View.VISIBLE);
            else
                btnView.setVisibility(View.GONE);

            mAdapter.setList(list);
        } else {
            // Later pages are appended; a null list leaves the adapter unchanged.
            if (list != null) {
                mAdapter.addData(list);
            }
        }

        // A null or empty page ends load-more, so the footer stops asking for pages until refresh
        // resets paging.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        mPageInfo.nextPage();
    }

    /**
     * The page number is not advanced here, so a retry asks for the same page again; load-more is
     * turned back on because refresh turned it off.
     */
    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more run even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Turns load-more off before resetting to page one, so a pending load-more cannot ask for
        // a page that no longer fits the reset paging.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Runs on the main thread. It posts an empty CustomerPGBean for other subscribers, then
     * reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOk(YCGoods ycGoods) {
        EventBus.getDefault().post(new CustomerPGBean());
        refresh();
    }

    /**
     * Setting false hides the bulk bar at once; setting true does not show it, because only a
     * first page with rows does that.
     */
    public void checkCheck(boolean check) {
        mCheck = check;
        if (!check) btnView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pgwait;
    }

    /**
     * checkOk depends on this screen taking part in event bus delivery.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
