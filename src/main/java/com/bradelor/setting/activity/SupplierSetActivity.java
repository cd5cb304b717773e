/*
 * Shows a paged, pull-to-refresh list of suppliers and opens SupplierSetAddActivity, either to add
 * a supplier or to view and update the one tapped. Requests go through
 * SupplierSetPresent.supplierIndex with the current page from mPageInfo. fillSupp and fillFail
 * take the results: fillSupp replaces or appends rows and advances the page, while fillFail leaves
 * the page unchanged so the load can be retried. A swipe, or a SupplierInfoBean posted on
 * EventBus, resets paging and reloads from the first page.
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
import com.bradelor.setting.adapter.SupplierSetAdapter;
import com.bradelor.setting.bean.SupplierInfoBean;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.setting.present.SupplierSetPresent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierSetActivity extends XActivity<SupplierSetPresent> {

    @BindView(R.id.m_r_view)
    public RecyclerView mRView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Created in initData. initListener and initLoadMore use it, so they rely on initData having
     * run first.
     */
    public SupplierSetAdapter mAdapter;
    /**
     * Holds the page to request next. refresh resets it, and fillSupp advances it on each call.
     */
    public PageInfo mPageInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back_top);
        toolbar_title.setText("供应商设置");

        mAdapter = new SupplierSetAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        // The empty layout shows whenever the adapter holds no rows, including after a first page
        // with no suppliers.
        mAdapter.setEmptyView(R.layout.empty_view);

        mPageInfo = new PageInfo();
        // Loads the first page at once. Later pages come from load-more, and reloads come from
        // refresh.
        getP().supplierIndex(mPageInfo.page);
    }

    @Override
    public void initListener() {
        initLoadMore();

        // A swipe calls the no-argument refresh, which reloads from the first page.
        swipeRefresh.setOnRefreshListener(this::refresh);

        //item点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's bean supplies the supplier id. Type 1 makes SupplierSetAddActivity
            // open in detail mode and load that id.
            SupplierSetBean supplierSetBean = (SupplierSetBean) adapter.getData().get(position);
            Router.newIntent(this).to(SupplierSetAddActivity.class)
                    .putInt("type", 1)
                    .putInt("id", supplierSetBean.supp_id)
                    .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.btn_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_add:
                // Type 0 opens the same screen in add mode, with empty fields.
                Router.newIntent(this).to(SupplierSetAddActivity.class).putInt("type", 0).launch();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_set;
    }

    @Override
    public SupplierSetPresent newP() {
        return new SupplierSetPresent();
    }

    /**
     * Any SupplierInfoBean posted on EventBus reloads the list on the main thread, including the
     * empty one SupplierSetAddActivity posts after saving. The bean's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SupplierInfoBean infoBean) {
        refresh();
    }

    @Override
    public boolean useEventBus() {
        // Answers true to the base class's EventBus query. The subscriber above only receives
        // events while the activity is registered.
        return true;
    }

    //加载更多
    public final void initLoadMore() {
        // Load-more fires on its own when the end of the list is reached, even if the first page
        // does not fill the screen. Each time it asks for the page currently held in mPageInfo.
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().supplierIndex(mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off during the reload, so scrolling cannot request a later page
        // while paging is being reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().supplierIndex(mPageInfo.page);
    }

    /**
     * A non-empty result marks load-more complete, so the next page can be fetched. A null or
     * empty result marks the end, which stops further load-more. Example: if page 3 returns
     * nothing, the list keeps pages 1 and 2 and shows the end state.
     */
    public void fillSupp(List<SupplierSetBean> supplierBeans) {
        swipeRefresh.setRefreshing(false);

        // The first page replaces the whole list, so a refresh drops old rows. Later pages are
        // appended, and a null later page adds nothing.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(supplierBeans);
        } else if (supplierBeans != null) {
            mAdapter.addData(supplierBeans);
        }

        if (supplierBeans != null && supplierBeans.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // The page advances on every call, empty results included.
        mPageInfo.nextPage();
    }

    /**
     * The page is not advanced here, so a retry from the failed load-more state requests the same
     * page again. Load-more is re-enabled because refresh may have switched it off.
     */
    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

}
