/*
 * Lists slogans page by page in a pull-to-refresh list and lets the user add, edit, toggle or
 * delete them. initData builds the adapter and requests the first page. The row callback and the
 * dialog callback turn each action into a request on getP(), and responses come back through
 * fillData, fillError and upData. mPageInfo is shared state: getData reads its page, fillData
 * advances it and refresh resets it.
 */
package com.bradelor.setting.slogan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.setting.bean.SloganSetBean;

import java.util.List;

public class SloganSetActivity extends XActivity<SloganSetPresent> {

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.btn)
    public Button btn;

    public SloganSetAdapter mAdapter;

    /**
     * Page counter shared by the first load, load-more and refresh.
     */
    public PageInfo mPageInfo;

    @Override
    public SloganSetPresent newP() {
        return new SloganSetPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("添加标语");
        toolbar_title.setText("标语设置");
        toolbar_left.setImageResource(R.drawable.back_left);

        mAdapter = new SloganSetAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_all);

        mPageInfo = new PageInfo();
        getData();
    }

    /**
     * Single entry point for every list request; the page number comes from mPageInfo.
     */
    public final void getData() {
        getP().dealerPosterIndex(mPageInfo.page);
    }

    @Override
    public void initListener() {
        initLoadMore();
        refreshLayout.setOnRefreshListener(this::refresh);
        // Type codes come from SloganSetAdapter: 0 for a row tap opens the edit dialog, and 3
        // deletes. Codes 1 and 2 send the same status request, which carries only the id.
        mAdapter.setClickListener((bean, type, position) -> {
            switch (type) {
                case 0://编辑
                    showDialog(bean);
                    break;
                case 1://停用
                case 2://启用
                    getP().dealerPosterStatus(bean.id);
                    break;
                case 3://删除
                    getP().dealerPosterDelete(bean.id);
                    break;
            }

        });
    }

    /**
     * A null bean means add mode: the title is empty, and the dialog's type goes to create as
     * is_hide (0 from confirm, 1 from the cancel-side button). A non-null bean means edit mode:
     * the type is ignored and the trimmed name is sent with the bean's id.
     */
    public final void showDialog(SloganSetBean sloganSetBean) {
        SloganEditDialog.create(getSupportFragmentManager()).setTitle(sloganSetBean == null ? "" : sloganSetBean.title).setIChooseResult((name, type) -> {//添加标语
            if (sloganSetBean == null) {//显示对话框返回的
                getP().dealerPosterCreate(name, type);
            } else {
                getP().dealerPosterUpdate(sloganSetBean.id, name);
            }
        }).show();
    }

    @OnClick({R.id.back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                showDialog(null);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.slogan_set_activity;
    }

    /**
     * The first page replaces the list and later pages are appended. A non-empty batch marks
     * load-more complete, and an empty or null batch ends it. The page advances on every call,
     * including an empty one.
     */
    public void fillData(List<SloganSetBean> beans) {
        refreshLayout.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(beans);
        } else if (beans != null)
            mAdapter.addData((beans));
        if (beans != null && beans.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage();
    }

    /**
     * Load-more is turned back on because refresh turned it off. The page is not advanced, so a
     * retry asks for the same page again.
     */
    public void fillError() {
        refreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Load-more starts automatically, even when the first page does not fill the screen, and each
     * trigger calls getData.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * 下拉刷新重置
     */
    public final void refresh() {
        // Load-more is switched off and the page reset before refetching.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Called after any successful change so the list is reloaded from the start.
     */
    public void upData() {
        refresh();
    }
}
