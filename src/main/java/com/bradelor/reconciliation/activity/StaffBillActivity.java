/*
 * Lists staff members for reconciliation, with paging, pull-to-refresh, a search box and a
 * department filter. initData asks the presenter for the departments and for the first page, and
 * the presenter answers through fillGradeLit, fillList, fillFail, gotoDetail and showToastDialog.
 * Every reload goes through refresh, which resets paging and calls getData with the current page,
 * department id and trimmed search text. The load-more module calls getData directly for later
 * pages, and the StaffDzAddBean and SaleDzAddBean bus events both trigger refresh.
 */
package com.bradelor.reconciliation.activity;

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
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.ToastDialogFragment;
import com.bradelor.reconciliation.ChoseBillTimeDialog;
import com.bradelor.reconciliation.StaffBillAdapter;
import com.bradelor.reconciliation.bean.SaleDzAddBean;
import com.bradelor.reconciliation.bean.StaffBillBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.present.StaffBillPresent;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 员工对账
 */
public class StaffBillActivity extends XActivity<StaffBillPresent> {

    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvSaleArea)
    public TextView tvSaleArea;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Null until a department is picked. After that it holds the chosen id as text, or an empty
     * string for the entry whose id is -1.
     */
    public String mDepartId;
    /**
     * Set by fillGradeLit; the popup rereads it every time it opens.
     */
    public ArrayList<DepartBean> mDepartList;
    public PageInfo mPageInfo;
    public StaffBillAdapter mAdapter;
    public SpinerPopWindow popWindow;//部门
    public DepartBean mDepartBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_bill;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("员工对账");
        toolbar_left.setImageResource(R.mipmap.icon_back);

        mAdapter = new StaffBillAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view);

        mPageInfo = new PageInfo();
        // Both requests start here, and mDepartList stays null until the presenter calls
        // fillGradeLit.
        getP().getDepartList(-1);
        getData();
    }

    /**
     * Reads the search text at call time, so a load-more page uses whatever is typed now rather
     * than the text used for the first page.
     */
    public final void getData() {
        String search = etSearch.getText().toString().trim();
        getP().saleDuiZhangList(mPageInfo.page, mDepartId, search);
    }

    @Override
    public StaffBillPresent newP() {
        return new StaffBillPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> refresh());
        // action 1 (the form, StaffBillAdapter) opens reconciliation for the row's staff member,
        // and 0 (the history) opens that person's log.
        mAdapter.setClickListener((bean, action, position) -> {
            if (action == 1) {
                // Status 2 first asks for a start time, preset to the row's end_time, and passes
                // the chosen time to the presenter's check. Any other status opens
                // StaffBillDetailActivity straight away.
                if (bean.status == 2) {
                    ChoseBillTimeDialog.create(getSupportFragmentManager()).setStartTime(bean.end_time).setStaff(bean.user_name + " " + bean.mobile)
                            .setIChooseResult((startTime) -> {
                                getP().check(bean.id, startTime, bean.status == 2 ? -1 : StringUtils.toInt(bean.duizhang_id));
                            }).show();
                } else {
                    Router.newIntent(context).to(StaffBillDetailActivity.class)
                            .putInt("id", bean.status == 2 ? -1 : StringUtils.toInt(bean.duizhang_id))
                            .putInt("userId", bean.id)
                            .putInt("staff", 1)
                            .launch();
                }
            } else {
                Router.newIntent(context)
                        .to(StaffBillLogActivity.class)
                        .putString("name", bean.user_name)
                        .putInt("id", bean.id)
                        .putInt("staff", 1)
                        .launch();
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tvSaleArea, R.id.tvRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tvRefresh:
                refresh();
                break;
            case R.id.tvSaleArea:
                // The popup is built only once, and its width is taken from tvSaleArea only at
                // that point. The list is reset on every opening, so departments that arrive later
                // still appear.
                if (popWindow == null) {
                    popWindow = new SpinerPopWindow<DepartBean>(context, mDepartList,
                            (parent, itemView, position, id) -> {
                                mDepartBean = mDepartList.get(position);
                                tvSaleArea.setText(mDepartBean.depart_name);
                                // An entry with id -1 sends an empty department id. Picking a
                                // department reloads the list from the first page.
                                mDepartId = mDepartBean.id != -1 ? mDepartBean.id + "" : "";
                                popWindow.dismiss();
                                refresh();
                            });
                    popWindow.setWidth(tvSaleArea.getWidth());
                }
                popWindow.setList(mDepartList);
                popWindow.showAsDropDown(tvSaleArea);
                break;
        }
    }

    public void fillGradeLit(ArrayList<DepartBean> list) {
        mDepartList = list;
    }

    /**
     * The first page replaces the list, and later pages are appended, with null rows skipped.
     * Load-more ends once the adapter holds total rows or more: with total 25 and 25 rows held,
     * loadMoreEnd runs, while with 20 rows held, loadMoreComplete allows another page.
     */
    public void fillList(List<StaffBillBean.RowsBean> rows, int total) {
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(rows);
        } else if (rows != null) {
            mAdapter.addData(rows);
        }

        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page number advances after every response, including one with null rows.
        mPageInfo.nextPage();
    }

    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        // Load-more is turned back on here because refresh switches it off before a reload.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }


    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        // With auto-load on, reaching the end of the list calls getData for mPageInfo's current
        // page.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当不满一页时，是否打开自动加载
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is paused during the reset so that a scroll cannot request a page while the
        // page number is being rewound.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(StaffDzAddBean event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshList(SaleDzAddBean event) {
        refresh();
        // Removes every sticky event on the default bus, not only this SaleDzAddBean, so no later
        // subscriber has it replayed.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Opens the detail screen with saleId as id and the staff member's id as userId, and sets
     * staff to 1.
     */
    public void gotoDetail(int id, String endTime, int saleId) {
        Router.newIntent(context).to(StaffBillDetailActivity.class)
                .putInt("id", saleId)
                .putInt("userId", id)
                .putString("end_time", endTime)
                .putInt("staff", 1)
                .launch();
    }

    public void showToastDialog(String strMessage) {
        // A null message passes through unchanged. Otherwise a line break is added after each
        // full-width comma so that each clause starts on a new line.
        if (strMessage != null)
            strMessage = strMessage.replace("，", "，\n");

        ToastDialogFragment.create(getSupportFragmentManager())
                .setContent(strMessage)
                .setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_300))
                .show();
    }
}
