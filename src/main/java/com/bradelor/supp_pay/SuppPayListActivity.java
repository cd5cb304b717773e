/*
 * Shows one supplier's unpaid purchase bills as a paged, pull-to-refresh list, and lets the user
 * tick bills and pay them together, print one, or open a bill's detail. initData builds the totals
 * footer, asks the presenter for payment accounts and for the first page, and the presenter
 * answers through fillList, fillFail and fillAccount. mPageInfo carries the page number across
 * getData, refresh and fillList. The rows' isCheck flags are shared by the adapter, the select-all
 * box, the pay button and print. After a payment, payOk and the EventBus subscriber both reload
 * from page one.
 */
package com.bradelor.supp_pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.buyer.activity.BuyerPreOrderDetailActivity;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.supp_pay.adapter.SuppPayListAdapter;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;
import com.bradelor.supp_pay.bean.SuppPayListBean;
import com.bradelor.supp_pay.present.SuppPayListPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应付款列表
 */

public class SuppPayListActivity extends XActivity<SuppPayListPresent> {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.cb_name)
    public CheckBox cbName;

    public SuppPayListAdapter mAdapter;
    /**
     * Page cursor: refresh resets it, fillList advances it after each page that arrives, and
     * getData reads it.
     */
    public PageInfo mPageInfo;
    /**
     * Supplier id from the launching intent; it stays 0 when no extras are passed, and it is sent
     * with every list and pay request.
     */
    public int mSuppId;
    public String mSuppName;
    public TextView tvTotal;
    public TextView tvPay;
    public TextView tvShould;
    /**
     * Totals footer, inflated once in initData and attached again after every page, because
     * getData strips all footers before each request.
     */
    public View mFootView;
    /**
     * Payment accounts; null until fillAccount runs, then handed as-is to the detail screen and
     * the pay dialog.
     */
    public ArrayList<ApplyType> mPayAccountList;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("付款");
        btnView.setVisibility(View.GONE);
        toolbar_title.setText("应付款列表");
        toolbar_left.setImageResource(R.mipmap.back);

        mAdapter = new SuppPayListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);

        // Reuses a shared totals layout with its top-three block and chart hidden, so only the
        // three sum lines remain.
        mFootView = View.inflate(context, R.layout.view_total_three, null);
        mFootView.findViewById(R.id.ll_top_three).setVisibility(View.GONE);
        mFootView.findViewById(R.id.bar_chart).setVisibility(View.GONE);
        tvTotal = (TextView) mFootView.findViewById(R.id.tv_total);
        tvPay = (TextView) mFootView.findViewById(R.id.tv_pay);
        tvShould = (TextView) mFootView.findViewById(R.id.tv_should);
        tvTotal.setText("采购金额合计：");
        tvPay.setText("已付款合计：");
        tvShould.setText("应付款合计：");

        // Accounts are requested only here; refresh does not fetch them again.
        getP().purChaseAccountList();

        // Extras are read before the first getData, which sends mSuppId.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSuppId = extras.getInt("suppId");
            mSuppName = extras.getString("suppName");
        }
        mPageInfo = new PageInfo();
        getData();
    }

    public final void getData() {
        // Footers are removed before each request, so addFootView in fillList never stacks a
        // second copy.
        mAdapter.removeAllFooterView();
        getP().suppArrearsList(mPageInfo.page, mSuppId);
    }

    @Override
    public SuppPayListPresent newP() {
        return new SuppPayListPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(this::refresh);
        mAdapter.setClickListener((rowsBean, pos, viewId) -> {
            // Position 0 marks a checkbox tap; the select-all box is ticked only when every row is
            // checked, so an empty list also ticks it.
            if (pos == 0) {//选择框
                boolean selectAll = true;
                for (SuppPayListBean.RowsBean bean : mAdapter.getData()) {
                    if (!bean.isCheck) {
                        selectAll = false;
                        break;
                    }
                }
                cbName.setChecked(selectAll);
                return;
            }

            //付款详情
            if (rowsBean.bill_code.startsWith("CD")) {//跳转经销单详情
                Router.newIntent(context)
                        .to(BuyerPreOrderDetailActivity.class)
                        .putInt("id", rowsBean.order_ori_id)
                        .putInt("from", 110)
                        .launch();
            } else {
                Router.newIntent(context)
                        .to(SuppPayDetailActivity.class)
                        .putParcelableArrayList("pay", mPayAccountList)
                        .putString("total", rowsBean.final_money)
                        .putInt("id", rowsBean.order_ori_id)
                        .launch();
            }
        });
    }

    @OnClick({R.id.ll_cancel, R.id.iv_print, R.id.cb_name, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.iv_print:
                // The print screen prints one bill, as the detail screen does: the first checked.
                for (SuppPayListBean.RowsBean rowsBean : mAdapter.getData()) {
                    if (rowsBean.isCheck) {
                        Router.newIntent(context).to(PrintChoseActivity.class)
                                .putInt("id", rowsBean.order_ori_id).putInt("from", 26).launch();
                        return;
                    }
                }
                showMsg("请选择打印单据");
                break;
            case R.id.cb_name:
                checkAll();
                break;
            case R.id.btn:
                // Each checked id gets a leading comma, so ids 12 and 15 give ",12,15"; the dialog
                // callback drops the first character and sends "12,15".
                StringBuilder ids = new StringBuilder();
                String total = "0.00";
                for (SuppPayListBean.RowsBean rowsBean : mAdapter.getData()) {
                    if (rowsBean.isCheck) {
                        ids.append(",").append(rowsBean.id);
                        // Running total of the arrears of the checked rows only.
                        total = BigDecimalUtil.toFormatString(BigDecimalUtil.add(rowsBean.arrears, total));
                    }
                }
                // A zero total means nothing is checked, or every checked bill owes nothing; in
                // both cases no dialog opens.
                if (BigDecimalUtil.isZero(total)) {
                    showMsg("请选择付款单据");
                    return;
                }

                //选中的总额   付款账户
                PayBOAddDialog.create(getSupportFragmentManager())
                        .setTitle("供应商付款")
                        .setAccount(mPayAccountList).setTotal(total)
                        .setShow(true)
                        .setIChooseResult((payAmount, accountId, accountName, zeroAmount) -> {
                            String orderIds = ids.length() > 0 ? ids.substring(1) : "";
                            getP().supplierGoPay(mSuppId + "", orderIds, accountId, payAmount, zeroAmount);
                        })
                        .show();
                break;
        }
    }

    /**
     * Copies the select-all box onto every row, but a row with zero arrears is always left
     * unchecked, so it can never join a payment.
     */
    public final void checkAll() {
        for (SuppPayListBean.RowsBean rowsBean : mAdapter.getData()) {
            if (BigDecimalUtil.isZero(rowsBean.arrears)) {
                rowsBean.isCheck = false;
            } else {
                rowsBean.isCheck = cbName.isChecked();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the spinner, turns load-more back on after refresh turned it off, and marks the load
     * as failed so the user can retry.
     */
    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();

    }

    public void fillList(SuppPayListBean.InfoBean info, SuppPayListBean.HejiBean heji, List<SuppPayListBean.RowsBean> list, int total) {
        swipeRefresh.setRefreshing(false);
        // The first page replaces the list and fills the header; later pages are appended.
        if (mPageInfo.isFirstPage()) {
            tvName.setText("供应商：" + mSuppName);
            if (info != null) {
                // The contact line is set only when info is non-null.
                tvPhone.setText("联系人：" + info.supp_contact + "    " + info.supp_phone);
            }

            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }

        // Select-all is applied again so rows from the newly loaded page are ticked too.
        if (cbName.isChecked()) {
            checkAll();
        }
        // Once the loaded row count reaches the server total, paging ends; otherwise the next page
        // can load. The footer is added in both cases.
        if (mAdapter.getData().size() >= total) {
            addFootView(heji);
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            addFootView(heji);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page is advanced only here, after a success, so a failed page is requested again.
        mPageInfo.nextPage();
    }

    /**
     * heji must be non-null; the pay area is shown only while total arrears are nonzero.
     */
    public final void addFootView(SuppPayListBean.HejiBean heji) {
        tvTotal.setText("采购金额合计：" + heji.zong_total_amount);
        tvPay.setText("已付款合计：" + heji.zong_real_amount);
        tvShould.setText("应付款合计：" + heji.zong_arrears);

        if (BigDecimalUtil.isZero(heji.zong_arrears)) {
            btnView.setVisibility(View.GONE);
        } else {
            btnView.setVisibility(View.VISIBLE);
        }
        mAdapter.addFooterView(mFootView);
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls getData with the current page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off during the reload, so a scroll cannot request a later page
        // while the cursor is reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void fillAccount(List<ApplyType> list) {
        // The cast requires an ArrayList; any other List type throws ClassCastException.
        this.mPayAccountList = (ArrayList<ApplyType>) list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reloads from page one whenever a SuppPayDetailBean is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payOkRefresh(SuppPayDetailBean bean) {
        refresh();
    }

    /**
     * After a payment made here, the screen reloads and posts a SuppPayListBean for other
     * subscribers.
     */
    public void payOk() {
        refresh();
        EventBus.getDefault().post(new SuppPayListBean());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_supp_pay_list;
    }
}
