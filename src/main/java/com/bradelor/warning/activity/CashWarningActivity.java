/*
 * Shows a paged list of cash-out warnings, filtered by visit line and shop name. initData builds
 * the adapter and page state, loads the first page and asks the presenter for all lines. The
 * presenter answers through showList, getFailInfo and setAllLine. Picking a line or tapping search
 * resets to page one and reloads, while scrolling calls getData for the next page. mPageInfo is
 * shared by every request path and advances only when a page arrives.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.warning.CashAdapter;
import com.bradelor.warning.bean.CashWarningBean;
import com.bradelor.warning.present.CashWarningPresent;

import java.util.ArrayList;
import java.util.List;

public class CashWarningActivity extends XActivity<CashWarningPresent> {
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_middle)
    public TextView tvMiddle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_sel_way)
    public TextView tvSelWay;
    @BindView(R.id.et_shop_name)
    public EditText etShopName;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public CashAdapter mAdapter;

    /**
     * Stays -1 until a line is picked from the popup, and is sent to the presenter as it stands.
     */
    public int mLineId = -1;
    public SpinerPopWindow mPopWindow;
    /**
     * Set by setAllLine once getAllLine answers. The popup listener indexes it by the tapped
     * position, so it must be the same list the popup shows.
     */
    public ArrayList<VisitRouterBean> mLineList;
    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvLeft.setText("终端信息");
        tvMiddle.setText("陈列活动");
        tvRight.setText("兑付时间");

        toolbar_title.setText("兑付预警");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CashAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();
        getData();

        getP().getAllLine();
    }

    @Override
    public CashWarningPresent newP() {
        return new CashWarningPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        // The popup starts with no list. click hands it mLineList each time it opens, so it shows
        // the latest lines.
        mPopWindow = new SpinerPopWindow(this, null, (parent, view, position, id) -> {
            VisitRouterBean data = mLineList.get(position);
            tvSelWay.setText(data.line_name);
            mLineId = data.id;

            refresh();//更新接口
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_way, R.id.iv_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sel_way:
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvSelWay.getWidth());
                mPopWindow.showAsDropDown(tvSelWay);
                break;
            case R.id.iv_search:
                refresh();
                break;
        }
    }

    public void showList(List<CashWarningBean.DataBean> list, int totalCount) {
        // The first page replaces the rows, which also drops earlier results after a refresh.
        // Later pages append.
        if (mPageInfo.isFirstPage())
            mAdapter.setList(list);
        else
            mAdapter.addData(list);

        // Compares loaded rows with the server total. With 40 rows loaded and a totalCount of 45,
        // loading completes and another page can be requested; at 45 rows it ends.
        if (mAdapter.getData().size() >= totalCount) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Runs after every successful page, including the first, so the next getData asks for the
        // following page.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Turns load-more back on because refresh turned it off. loadMoreFail lets the user retry
        // the same page, since nextPage was not called.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    //初始化加载更多的view
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is turned off before the reset, so a scroll does not request a later page
        // while page one reloads.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void getData() {
        String name = etShopName.getText().toString().trim();
        getP().customerWarningCashingList(mPageInfo.page, mLineId, name);
    }

    public void setAllLine(ArrayList<VisitRouterBean> bean) {
        mLineList = bean;
    }
}
