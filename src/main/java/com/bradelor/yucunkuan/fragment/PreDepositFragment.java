/*
 * Lists a customer's pre-deposit orders page by page, with pull-to-refresh and automatic
 * load-more. initData reads the customer id, source and permission, configures the adapter and
 * requests the first page. Each page result reaches fillInfo, which replaces or appends rows and
 * advances mPage, while refresh resets the page and reloads. Adapter row actions route to the
 * edit, check, order-type dialog and detail paths, a PreDepositOrderDetailBean event or a
 * successful check reloads the list, and initSaleStatus decides which order types the dialog
 * offers.
 */
package com.bradelor.yucunkuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.yucunkuan.PreDepositOrderDialog;
import com.bradelor.yucunkuan.activity.PreDepositAddActivity;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yucunkuan.activity.PreDepositUpdateActivity;
import com.bradelor.yucunkuan.adapter.PreDepositAdapter;
import com.bradelor.yucunkuan.bean.PreDepositBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.present.PreDepositFragPresent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class PreDepositFragment extends XLazyFragment<PreDepositFragPresent> implements View.OnClickListener {

    @BindView(R.id.m_refreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_client_name)
    public TextView mTvClientName;
    @BindView(R.id.m_rView)
    public RecyclerView mRView;
    @BindView(R.id.m_btn)
    public Button mBtn;
    @BindView(R.id.btn_view)
    public View btnView;

    public PreDepositAdapter mAdapter;
    public PageInfo mPage;
    public int mCustId;
    public String mCustName;
    public int from;
    /**
     * Read by showDialog: a false flag drops that option's label, and initSaleStatus never leaves
     * both false.
     */
    public boolean hasSale = true;
    public boolean hasPre = true;
    public PreDepositOrderDialog mDialog;

    /**
     * id is the customer, from 100 hides the add button and adjusts margins, and any non-zero auth
     * also hides the add button.
     */
    public static PreDepositFragment newInstance(int id, int from, int auth) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("auth", auth);
        args.putInt("from", from);
        PreDepositFragment fragment = new PreDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_pre_deposit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("添加客户预存款");
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mCustId = arguments.getInt("id");
        from = arguments.getInt("from");
        int auth = arguments.getInt("auth");
        //获取系统单据授权
        getP().getSale(SharedPref.getInstance(context).getString("auth_fun", ""));
        mAdapter = new PreDepositAdapter(from);
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.v_empty_layout);
        // Source 100 gives the client name dp_12 margins on the left, top and right, and hides the
        // add button.
        if (from == 100) {//默认隐藏新增预存
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvClientName.getLayoutParams();
            int dp = getResources().getDimensionPixelSize(R.dimen.dp_12);
            layoutParams.setMargins(dp, dp, dp, 0);
            mTvClientName.setLayoutParams(layoutParams);
            btnView.setVisibility(View.GONE);
        }
        // This applies whatever the source, so a non-zero auth hides the add button even when from
        // is not 100.
        if (auth != 0)//无权限操作
            btnView.setVisibility(View.GONE);
        mPage = new PageInfo();
        // A fresh PageInfo makes this the first page, so fillInfo will replace the list instead of
        // appending.
        getP().preDepositOrderList(mCustId, mPage.page);
    }

    @OnClick(R.id.m_btn)
    @Override
    public void onClick(View v) {
        // mCustName is null until fillInfo has run once, so an early tap sends no name.
        if (v.getId() == R.id.m_btn) {//新增
            Router.newIntent(getActivity())
                    .to(PreDepositAddActivity.class)
                    .putInt("id", mCustId)
                    .putString("name", mCustName)
                    .launch();
        }
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        // Type 0 opens the edit screen, 4 sends a check with two zero values, 1 opens the
        // order-type dialog, 2 opens the detail only when check_status is 1, and 3 or 5 open the
        // detail with tag 4 when status is 0 and 5 otherwise. Any other type is ignored.
        mAdapter.setListener((bean, type, position) -> {
            switch (type) {
                case 0://编辑
                    Router.newIntent(getActivity())
                            .to(PreDepositUpdateActivity.class)
                            .putInt("shop_id", mCustId)
                            .putInt("orderId", bean.order_id)
                            .launch();
                    break;
                case 4:
                    getP().preDepositCheck(bean.order_id, 0, 0);
                    break;
                case 1:
                    showDialog(bean.order_id);
                    break;
                case 2:
                    if (bean.check_status == 1) {
                        Router.newIntent(getActivity())
                                .to(PreDepositDetailActivity.class)
                                .putInt("id", bean.order_id)
                                .putInt("from", from)
                                .putInt("cust_id", mCustId)
                                .launch();
                    }
                    break;
                case 3:
                case 5:
                    //查看详情
                    Router.newIntent(getActivity())
                            .to(PreDepositDetailActivity.class)
                            .putInt("tag", bean.status == 0 ? 4 : 5)
                            .putInt("id", bean.order_id)//预存款单id
                            .putInt("from", from)
                            .putInt("cust_id", mCustId)
                            .launch();
                    break;
            }
        });
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Requests mPage.page, which fillInfo has already advanced past the last loaded page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().preDepositOrderList(mCustId, mPage.page));
        //设置是否自动加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // 当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load-more is switched off during the reload so that a scroll cannot request a stale page.
     * The page reset then makes fillInfo replace the list.
     */
    public void refresh() {
        if (mAdapter == null) return;
        mAdapter.removeEmptyView();
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPage.reset();
        getP().preDepositOrderList(mCustId, mPage.page);
    }

    public final void showDialog(int orderId) {
        if (mDialog != null)
            mDialog = null;
        // Labels are null for order types without permission, so the dialog's choice index is
        // passed straight to jump.
        mDialog = PreDepositOrderDialog.create(getChildFragmentManager())
                .setStr(hasSale ? "车销下单" : null, hasPre ? "访销下单" : null)
                .setIChooseResult(choice -> {
                    jump(choice, orderId);
                });
        mDialog.show();
    }

    public final void jump(int choice, int orderId) {
        // Choice 0 opens a car sale only when a car stock name is saved, and otherwise shows a
        // toast. Any other choice opens a visit sale with order_type 1. Both use tab 4 and carry
        // the order id.
        if (choice == 0) {
            //车销下单
            String carStockName = SharedPref.getInstance(getContext().getApplicationContext()).getString("car_stock_name", "");
            if (!TextUtils.isEmpty(carStockName)) {
                Router.newIntent(context)
                        .to(SaleActivity.class)
                        .putInt("shop_id", mCustId)
                        .putString("shop_name", mCustName)
                        .putInt("tab", 4)
                        .putInt("order_id", orderId)
                        .putInt("order_type", 0)
                        .launch();
            } else
                ToastUtils.showToast("请联系内勤绑定车辆");
        } else {
            //访销下单
            Router.newIntent(context)
                    .to(SaleActivity.class)
                    .putInt("shop_id", mCustId)
                    .putString("shop_name", mCustName)
                    .putInt("tab", 4)
                    .putInt("order_id", orderId)
                    .putInt("order_type", 1)
                    .launch();
        }
    }

    @Override
    public PreDepositFragPresent newP() {
        return new PreDepositFragPresent();
    }

    public void fillInfo(PreDepositBean bean) {
        mAdapter.setEmptyView(R.layout.v_empty_layout);
        swipeRefreshLayout.setRefreshing(false);
        mCustName = bean.cust_name;
        mTvClientName.setText("客户名称：" + bean.cust_name);
        // On the first page the list is replaced even when bean.list is null, while later pages
        // append only non-null lists. For example, a first page of 10 rows is set, load-more
        // completes and the page advances. If the next call returns 0 rows, load-more ends, but
        // the page still advances.
        if (mPage.isFirstPage())
            mAdapter.setList(bean.list);
        else if (bean.list != null) mAdapter.addData(bean.list);
        if (bean.list != null && bean.list.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();  //加载完成
        else
            mAdapter.getLoadMoreModule().loadMoreEnd();
        mPage.nextPage();
    }

    @Override
    public void getFailInfo(NetError netError) {
        super.getFailInfo(netError);
        swipeRefreshLayout.setRefreshing(false);
        // Load-more is re-enabled so a failed refresh does not leave it switched off, and it is
        // marked failed so the user can retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Any detail bean posted on the bus reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPreDeposit(PreDepositOrderDetailBean bean) {
        refresh();
    }

    /**
     * Reloads the list after a check.
     */
    public void checkOk() {
        refresh();
    }

    public void getFailInfo(NetError netError, int type) {
        getFailInfo(netError);
        // Type 1 also swaps in the network-empty state on the recycler.
        if (type == 1)
            ListUtils.setNetEmpty(mRView, mAdapter);
    }


    //设置系统单据权限 false为无权限
    public void initSaleStatus(boolean sale, boolean pre) {
        hasSale = sale;
        hasPre = pre;
        // Both flags false would leave the dialog empty, so the visit-sale option is forced on.
        if (!hasSale && !hasPre) {//都无权限默认访销
            hasSale = false;
            hasPre = true;
        }
    }
}
