/*
 * Shows a paged list of display entries for one shop, fetched through DisplayManagerPresent, with
 * pull-to-refresh and load-more. initData reads the shop id and name from the launching intent,
 * builds the adapter and calls refresh, which resets the page to 1 and requests data for that
 * shop. initData(int, BaseBean) and getListFail take the result or the error for a requested page.
 * mPage is shared by refresh, the load-more listener and the result handler, and each successful
 * result sets it to the page after the one received. Tapping an entry opens DisplayInfoActivity,
 * except a child click on an entry with step_status 1, which goes to the presenter's
 * displayMToExamine.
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
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.adapter.DisplayManagerAdapter;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.display.present.DisplayManagerPresent;
import com.bradelor.prize.bean.BaseBean;

public class DisplayManagerActivity extends XActivity<DisplayManagerPresent> {

    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.mTvOver)
    public TextView mTvOver;
    @BindView(R.id.rcvDisplay)
    public RecyclerView rcvDisplay;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    public String shopName;
    public int shopId;
    public DisplayManagerAdapter adapter;
    /**
     * Next page to request: refresh resets it to 1, and each successful result sets it to page +
     * 1.
     */
    public int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("付费陈列");
        toolbar_left.setImageResource(R.drawable.ic_back_black);
        mTvOver.setVisibility(View.VISIBLE);
        mTvOver.setText("已完成");
        Bundle bundle = getIntent().getExtras();
        // Without extras shopId stays 0 and shopName stays null, so the label shows its prefix
        // followed by "null".
        if (bundle != null) {
            shopId = bundle.getInt("shop_id");
            shopName = bundle.getString("shop_name");
        }
        tvShopName.setText("客户名称：" + shopName);
        rcvDisplay.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DisplayManagerAdapter();
        rcvDisplay.setAdapter(adapter);
        // The empty layout shows whenever the adapter holds no rows, including after a page-1
        // result with no rows.
        adapter.setEmptyView(R.layout.rcv_empty);
        refresh();
    }

    @Override
    public DisplayManagerPresent newP() {
        return new DisplayManagerPresent();
    }

    @Override
    public void initListener() {
        // Load-more asks for mPage, which the last successful result already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().getDisplay(mPage, shopId));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the adapter field, and its data is cast to
            // AttendDisplay to read the entry's fields.
            AttendDisplay attend = (AttendDisplay) (adapter.getData().get(position));
            // An entry with step_status 1 goes to the presenter. Any other status opens the detail
            // screen with from = 2, the same as a plain item click.
            if (attend.step_status == 1) {
                getP().displayMToExamine(attend);
            } else
                Router.newIntent(context)
                        .to(DisplayInfoActivity.class)
                        .putInt("cust_id", attend.d_cust_id)
                        .putString("shop_name", shopName)
                        .putInt("shop_id", shopId)
                        .putInt("from", 2)
                        .launch();
        });
        adapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .to(DisplayInfoActivity.class)
                        .putInt("cust_id", ((AttendDisplay) (adapter.getData().get(position))).d_cust_id)
                        .putString("shop_name", shopName)
                        .putInt("shop_id", shopId)
                        .putInt("from", 2)
                        .launch());
        refresh.setOnRefreshListener(() -> refresh());
    }

    @OnClick(R.id.back_layout)
    public void click() {
        finish();
    }

    @OnClick(R.id.mTvOver)
    public void clickCl() {
        Router.newIntent(context)
                .to(DisplayOverActivity.class)
                .putInt("shop_id", shopId)
                .putString("shop_name", shopName)
                .launch();
    }

    /**
     * showContent 1 marks a failed page-1 refresh, so only the spinner is stopped. Any other value
     * marks a failed load-more, which is flagged as failed so it can be retried. The toast shows
     * in both cases.
     */
    public void getListFail(int showContent, String errMsg) {
        if (showContent == 1)
            refresh.setRefreshing(false);
        else
            adapter.getLoadMoreModule().loadMoreFail();
        ToastUtils.showToast(errMsg);
    }


    public void initData(int page, BaseBean<AttendDisplay> bean) {
        // mPage advances even when the page has no rows. For example, a result for page 3 sets
        // mPage to 4.
        mPage = page + 1;
        if (page == 1) {
            refresh.setRefreshing(false);
            // On page 1 a null bean leaves the old list in place, while a bean with null rows is
            // passed straight to setNewInstance.
            if (bean != null)
                adapter.setNewInstance(bean.rows);
        } else {
            // A later page that is null or has no rows ends load-more, so the listener stops
            // asking for pages past the end.
            if (bean != null && bean.rows != null && bean.rows.size() > 0) {
                adapter.addData(bean.rows);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else
                adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * The swipe listener also uses this. Resetting mPage first makes the request and the result
     * handler treat the answer as page 1.
     */
    public void refresh() {
        mPage = 1;
        getP().getDisplay(mPage, shopId);
    }

    /**
     * Redraws the rows already in the adapter so changed fields on existing AttendDisplay objects
     * show. Nothing is reloaded from the server.
     */
    public void checkOk() {
        ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
    }
}
