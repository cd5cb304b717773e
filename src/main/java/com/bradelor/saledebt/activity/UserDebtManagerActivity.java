/*
 * Shows staff debt totals as an expandable list of department rows with staff rows beneath them.
 * The list loads when the screen opens, on pull-to-refresh, and when a sticky
 * CustomerDebtClearBean event arrives; each path runs through refresh(). The presenter's result
 * lands in initArrears and its error in getFail, and both stop the swipe spinner and the loading
 * dialog. Tapping a department row expands or collapses it, and tapping a staff row opens
 * UserArrearsActivity for that person.
 */
package com.bradelor.saledebt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.saledebt.adapter.UserDebtAdapter;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.UserDebt;
import com.bradelor.saledebt.bean.UserDebtBean;
import com.bradelor.saledebt.present.UserDebtManagerPresent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工欠款管理
 */
public class UserDebtManagerActivity extends XActivity<UserDebtManagerPresent> {
    @BindView(R.id.rcv)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    public UserDebtAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_debt_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("员工赊欠管理");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        // The adapter is built here, not in initListener, because initListener attaches its click
        // listener to mAdapter.
        mAdapter = new UserDebtAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        refresh();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(this::refresh);

        // Rows that are neither a BaseExpandNode nor a UserDebtBean.ListBean are ignored. The
        // position is resolved against the flattened list, so it counts the child rows that are
        // currently expanded.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode baseNode = mAdapter.getItem(position);
            if (baseNode instanceof BaseExpandNode) {
                mAdapter.expandOrCollapse(position);
            } else if (baseNode instanceof UserDebtBean.ListBean) {
                UserDebtBean.ListBean listBean = (UserDebtBean.ListBean) baseNode;
                Router.newIntent(context)
                        .to(UserArrearsActivity.class)
                        .putString("user_name", listBean.user_name)
                        .putString("user_id", listBean.user_id)
                        .launch();
            }
        });
    }

    /**
     * The loading dialog shown here is dismissed in initArrears or getFail.
     */
    public final void refresh() {
        showLoadingDialog();
        getP().getArrears();
    }

    @Override
    public UserDebtManagerPresent newP() {
        return new UserDebtManagerPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick(R.id.toolbar_left)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }
    }

    /**
     * Because the subscription is sticky, an event posted while this screen was not registered
     * still triggers a reload once it registers, since useEventBus returns true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(CustomerDebtClearBean bean) {
        refresh();

        // This clears every sticky event on the default bus, not only CustomerDebtClearBean.
        // Without it, the same event would fire again on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public void initArrears(UserDebt bean) {
        swipe.setRefreshing(false);
        dismissLoadingDialog();
        if (bean != null) {
            tvMoney.setText(bean.sum.arrears_money);
            // The count gets a unit suffix, so an arrears_count of 3 shows as "3笔".
            tvNum.setText(bean.sum.arrears_count + "笔");

            if (bean.rows != null) {
                // setSub runs on every row before setList, so the adapter receives the rows
                // already prepared.
                for (UserDebtBean userDebtBean : bean.rows) {
                    userDebtBean.setSub();
                }
            }

            mAdapter.setList(bean.rows);
        } else {
            // A null result empties the list, which brings up the empty view set in initData.
            mAdapter.setNewInstance(null);
        }
    }

    public void getFail(String msg) {
        swipe.setRefreshing(false);
        dismissLoadingDialog();
        showMsg(msg);
    }
}
