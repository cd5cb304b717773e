/*
 * Shows a paged list of product categories with pull-to-refresh and load-more. Pages are requested
 * through the presenter, which replies with fillCategoryList or getCategoryListFail. mPageInfo
 * tracks the next page to ask for, and refresh() resets it. Row actions open the detail screen,
 * change the sort order or delete; successful sorts and deletes reload from the first page. The
 * add screens post a CategoryDetailBean after saving, and refreshList receives it on the main
 * thread and reloads the same way.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;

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
import com.bradelor.setting.adapter.CategorySetAdapter;
import com.bradelor.setting.bean.CategoryDetailBean;
import com.bradelor.setting.bean.CategorySetListBean;
import com.bradelor.setting.present.CategorySetPresent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategorySetActivity extends XActivity<CategorySetPresent> {

    @BindView(R.id.recycler_view)
    public RecyclerView mRView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public CategorySetAdapter mAdapter;

    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("品类设置");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CategorySetAdapter(null);
        mRView.setAdapter(mAdapter);

        initLoadMore();

        mPageInfo = new PageInfo();

        getP().getCategoryList(mPageInfo.page, -1);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        // The second argument is used as an action code, not a list index. 0 opens the detail
        // screen in edit mode for bean.id, 1 sends the row's inputSort as its new sort value, and
        // 2 deletes the row.
        mAdapter.setClickListener((bean, position, viewType) -> {
            if (position == 0) {
                Router.newIntent(this)
                        .to(CategoryDetailActivity.class)
                        .putInt("type", 1)
                        .putInt("id", bean.id)
                        .launch();
            } else if (position == 1) {
                getP().goodsClassSort(bean.id + "", bean.inputSort);
            } else if (position == 2) {
                getP().goodsClassDelete(bean.id);
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.btn_add, R.id.btn_add_quick})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_add:
                // Type 0 opens the detail screen blank, and that screen reads the id extra only
                // when type is 1.
                Router.newIntent(this)
                        .to(CategoryDetailActivity.class)
                        .putInt("type", 0)
                        .putInt("id", -1)
                        .launch();
                break;
            case R.id.btn_add_quick:
                Router.newIntent(this)
                        .to(CategoryQuickActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    @Override
    public CategorySetPresent newP() {
        return new CategorySetPresent();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().getCategoryList(mPageInfo.page, -1));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the list restarts from page one, so a scroll cannot ask
        // for a later page mid-reset; the failure path switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().getCategoryList(mPageInfo.page, -1);
    }

    public void fillCategoryList(List<CategorySetListBean.RowsBean> rows, int records) {
        swipeRefreshLayout.setRefreshing(false);

        // The first page replaces the list and later pages append; a null later page adds nothing.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(rows);
        } else {
            if (rows != null) mAdapter.addData(rows);
        }
        // records is compared as the total count. With records 25, a first reply of 20 rows gives
        // 20 < 25, so loading continues. A second reply of 5 rows brings the size to 25, and
        // loadMoreEnd stops further requests.
        if (mAdapter.getData().size() >= records) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every successful reply, so the next load-more asks for the following
        // page.
        mPageInfo.nextPage();
    }

    public void getCategoryListFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(CategoryDetailBean bean) {
        refresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void sortOk() {
        refresh();
    }

    public void deleteOk() {
        refresh();
    }
}
