/*
 * Lists one user's debt detail rows page by page, with pull-to-refresh, per-row and select-all
 * ticking, and a batch clear through CustomerArrearsDialog. initData reads user_id and user_name,
 * then requests the first page, the pay types and the permission check. mPageInfo supplies the
 * page that getData requests; refresh resets it and showInfo updates it after each page. Rows
 * whose qian_money is zero are kept unticked by every select-all path, and ticks on page 1 survive
 * a reload through matching row ids. submitOk posts a sticky CustomerDebtClearBean, and
 * refreshList here and in CustomerQKActivity answers it with a reload.
 */
package com.bradelor.saledebt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.saledebt.CustomerArrearsDialog;
import com.bradelor.saledebt.UserArrearsAdapter;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.DebtDetail;
import com.bradelor.saledebt.present.UserArrearsPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 欠款明细
 */

public class UserArrearsActivity extends XActivity<UserArrearsPresent> {
    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.check_all)
    public CheckBox checkAll;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.fl_btn)
    public View btnView;

    /**
     * Taken from the "user_id" extra and sent with every cashArrearsList request.
     */
    public String mUserId;

    public List<ApplyType> mPayList;

    /**
     * Page state shared by getData, refresh and showInfo.
     */
    public PageInfo mPageInfo;

    public UserArrearsAdapter mAdapter;

    /**
     * true until checkCheck(false); sent to the detail screen as "check" 1 or 0.
     */
    public boolean mCheck = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_arrears;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        btn.setText("批量清欠");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new UserArrearsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        mPageInfo = new PageInfo();

        mUserId = getIntent().getStringExtra("user_id");
        String line = getIntent().getStringExtra("user_name");
        toolbar_title.setText(line + "欠款明细");

        getData();
        getP().preDepositPayType();
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun",""));
    }

    /**
     * Both refresh (after the reset) and the load-more listener come through here, so the
     * requested page is whatever mPageInfo holds.
     */
    public final void getData() {
        getP().cashArrearsList(mUserId, mPageInfo.page);
    }

    @Override
    public void initListener() {
        initLoadMore();

        mRefresh.setEnabled(true);
        mRefresh.setOnRefreshListener(this::refresh);
        mAdapter.setClickListener((item, type, position) -> {
            // Type 0 is a tick change, and the select-all box is recomputed from it: the box is
            // ticked only if every row is ticked or has zero qian_money. For example, a ticked
            // row, an unticked zero row and an unticked nonzero row give false, while an empty
            // list gives true.
            if (type == 0) {
                boolean check = true;
                for (DebtDetail detail : mAdapter.getData()) {
                    if (detail.isCheck || BigDecimalUtil.isZero(detail.qian_money)) {
                        continue;
                    }
                    check = false;
                    break;
                }
                checkAll.setChecked(check);
            } else {//查看
                // Any other type opens the detail screen for that row.
                Router.newIntent(context)
                        .to(CustomerArrearsDetailActivity.class)
                        .putInt("check",mCheck?1:0)
                        .putInt("id", item.id)
                        .launch();
            }
        });
    }

    @Override
    public UserArrearsPresent newP() {
        return new UserArrearsPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.check_all,R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.check_all://全选按钮被点击
                // Applies the box state to every row with nonzero qian_money and forces zero rows
                // unticked, so the rule matches the recompute in the click listener.
                for (DebtDetail detail : mAdapter.getData()) {
                    if (BigDecimalUtil.isZero(detail.qian_money)) {
                        detail.isCheck = false;
                    } else detail.isCheck = checkAll.isChecked();
                }
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                break;
            case R.id.btn://批量清欠
                if (ClickUtils.check(view)) return;
                BigDecimal allQk = BigDecimal.ZERO;
                List<Integer> bills = new ArrayList<>();
                for (DebtDetail bean : mAdapter.getData()) {
                    if (bean.isCheck) {
                        // The sum covers only ticked rows, for example 10.50 and 3.20 give 13.70
                        // before toString2 formats it.
                        allQk = BigDecimalUtil.add(bean.qian_money,allQk.toString());
                        bills.add(bean.id);
                    }
                }

                if (bills.size() > 0) {
                    showDialog(bills, BigDecimalUtil.toString2(allQk));
                } else showMsg("请选择清欠单据");
                break;
        }
    }

    /**
     * Same dialog flow as CustomerQKActivity: it shows the total and mPayList, and sends the
     * captured bill ids and total on confirm.
     */
    public final void showDialog(List<Integer> bills, String money) {
        CustomerArrearsDialog.create(this.getSupportFragmentManager())
                .setQk(money)
                .setList(mPayList)
                .setIChooseResult((payList, payType, note, userId, zeroMoney) -> getP().cashArrearsBatchClear(bills, payList, payType, money, note))
                .show();
    }

    public void fillPayList(List<ApplyType> typeList) {
        mPayList = typeList;
    }

    /**
     * count is the total number of rows the server reports, and page is the page these rows belong
     * to.
     */
    public void showInfo(List<DebtDetail> rows, int count, int page) {
        mRefresh.setRefreshing(false);
        if (page == 1) {
            // Ticks are carried over only: each ticked old row marks the new page-1 row with the
            // same id, so a ticked id 7 stays ticked after a refresh that still returns id 7.
            if (mAdapter.getData().size() > 0 && rows != null) {//要保存上一页选中状态
                for (DebtDetail item : mAdapter.getData()) {
                    for (DebtDetail entity : rows) {
                        if (item.id == entity.id && item.isCheck) {
                            entity.isCheck = true;
                        }
                    }
                }
            }
            mAdapter.setNewInstance(rows);
        } else {
            mAdapter.addData(rows);
        }

        // While check-all is on, every loaded row with nonzero qian_money is marked, so newly
        // appended pages follow it; zero rows stay unchecked.
        if (checkAll.isChecked()) {
            for (DebtDetail detail : mAdapter.getData()) {
                detail.isCheck = !BigDecimalUtil.isZero(detail.qian_money);
            }
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }

        // For example, with count 25, 20 loaded rows leave load-more open, and 25 end it.
        if (mAdapter.getData().size() >= count) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // mPageInfo is updated from the page just shown before the next getData reads it.
        mPageInfo.nextPage(page);
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        mRefresh.setRefreshing(false);
        // refresh switched load-more off, so after a failure it is turned back on and marked
        // failed, which lets the user retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(CustomerDebtClearBean event) {
        refresh();
    }

    /**
     * Load-more calls getData, fires automatically at the list end, and is allowed even when the
     * first page does not fill the screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off before the reset, so no scroll can request a page while
        // mPageInfo goes back to the start.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void submitOk() {
        // Posted sticky so that CustomerQKActivity's sticky subscriber also receives it after this
        // screen closes.
        EventBus.getDefault().postSticky(new CustomerDebtClearBean());
    }

    /**
     * false hides the batch area and makes the detail screen's "check" extra 0.
     */
    public void checkCheck(boolean mIsCheck) {
        mCheck = mIsCheck;
        if (!mCheck) btnView.setVisibility(View.GONE);
    }
}
