/*
 * Shows one shop's arrears bills in a paged, pull-to-refresh list with three sum totals, and lets
 * the user tick bills and clear them together through CustomerArrearsDialog. initData reads the
 * shop and the from value from the extras, requests the pay types and, unless from is 100, the
 * permission check, then calls refresh. mPage is shared by refresh, the load-more listener and
 * initArrears: refresh sets it to 1 and initArrears sets it to the page after the one it received.
 * A sticky CustomerDebtClearBean on the event bus, or a call to submitOk, reloads the list from
 * page 1.
 */
package com.bradelor.saledebt.activity;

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
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.saledebt.CustomerArrearsDialog;
import com.bradelor.saledebt.adapter.ShopArrearAdapter;
import com.bradelor.saledebt.bean.Arrear;
import com.bradelor.saledebt.bean.ArrearBean;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.present.CustomerQKPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerQKActivity extends XActivity<CustomerQKPresent> {
    @BindView(R.id.rcv_order)
    public RecyclerView rcvOrder;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_shopName)
    public TextView tvShopName;
    @BindView(R.id.tv_startAllMoney)
    public TextView tvStartAllMoney;
    @BindView(R.id.tv_payMoney)
    public TextView tvPayMoney;
    @BindView(R.id.tv_endMoney)
    public TextView tvEndMoney;
    @BindView(R.id.fl_btn)
    public View btnView;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.cb_chosedAll)
    public CheckBox cbChosedAll;

    /**
     * Read from the "shop_id" extra; stays 0 when there are no extras, and is sent with every
     * getArrears call and to the print screen.
     */
    public int shopId;
    public String shopName;

    public ShopArrearAdapter arrearAdapter;
    public List<ApplyType> mPayList;
    /**
     * Value of the "from" extra, 0 when absent; 100 hides the batch area and skips checkAuth, and
     * the value is passed on to the detail screen.
     */
    public int mFrom;

    /**
     * The next page to request: 1 after refresh, page + 1 after initArrears handles a page.
     */
    public int mPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_arrears_list;
    }

    @Override
    public boolean useEventBus() {
        // refreshList below is an event bus subscriber, so this screen opts into the bus.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("批量清欠");
        toolbar_title.setText("客户欠款");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_print);

        Bundle intent = getIntent().getExtras();
        // With no extras, shopId stays 0, shopName stays null, and checkAuth is not called, so the
        // batch area keeps the visibility the layout gives it.
        if (null != intent) {
            shopId = getIntent().getExtras().getInt("shop_id");
            shopName = getIntent().getExtras().getString("shop_name");
            mFrom = intent.getInt("from", 0);

            if (mFrom == 100) {
                btnView.setVisibility(View.GONE);
            } else {
                // The "auth_fun" string comes from SharedPref, or "" when unset.
                getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
            }
        }

        tvShopName.setText(shopName);

        arrearAdapter = new ShopArrearAdapter();
        rcvOrder.setLayoutManager(new LinearLayoutManager(context));
        rcvOrder.setAdapter(arrearAdapter);
        arrearAdapter.setEmptyView(R.layout.layout_empty_view);
        getP().preDepositPayType();

        refresh();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(this::refresh);
        // mPage has already been advanced by initArrears; for example, after page 1 arrives mPage
        // is 2, so the next scroll to the end requests page 2.
        arrearAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().getArrears(mPage, shopId));
        // "check" is 0 when the batch area is hidden (from 100, or checkCheck(false)) and 1
        // otherwise; "id" is the tapped row's id.
        arrearAdapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .to(CustomerArrearsDetailActivity.class)
                        .putInt("from", mFrom)
                        .putInt("check", btnView.getVisibility() == View.GONE ? 0 : 1)
                        .putInt("id", arrearAdapter.getData().get(position).id)
                        .launch());
    }

    /**
     * Pull-to-refresh, a sticky event and submitOk all reload through here; initArrears clears
     * both the loading dialog and the swipe spinner.
     */
    public final void refresh() {
        mPage = 1;
        showLoadingDialog();
        getP().getArrears(mPage, shopId);
    }

    @Override
    public CustomerQKPresent newP() {
        return new CustomerQKPresent();
    }

    @OnClick({R.id.cb_chosedAll, R.id.btn, R.id.toolbar_left, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_chosedAll:
                choseAll();
                break;
            case R.id.btn:
                //批量清欠
                if (ClickUtils.check(view)) return;
                // Only ticked rows count: ticking bills 5 and 9 gives bills [5, 9] and allQk equal
                // to the sum of their qian_money values.
                BigDecimal allQk = BigDecimal.ZERO;
                List<Integer> bills = new ArrayList<>();
                for (ArrearBean bean : arrearAdapter.getData()) {
                    if (bean.isChosed) {
                        allQk = BigDecimalUtil.add(allQk, bean.qian_money);
                        bills.add(bean.id);
                    }
                }

                // With nothing ticked, a message is shown instead of the dialog.
                if (bills.size() > 0) {
                    showDialog(bills, BigDecimalUtil.toString2(allQk));
                } else showMsg("请选择清欠单据");
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // The print screen receives shopId under both "shop_id" and "id", together with
                // from 31.
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("shop_id", shopId)
                        .putInt("id", shopId)
                        .putInt("from", 31)
                        .launch();
                break;
        }
    }

    /**
     * Copies the select-all box state onto every loaded row; rows appended later by load-more keep
     * whatever isChosed they arrive with.
     */
    public final void choseAll() {
        for (ArrearBean bean : arrearAdapter.getData()) {
            bean.isChosed = cbChosedAll.isChecked();
        }

        ListUtils.notifyDataSetChanged(arrearAdapter.getRecyclerView(), arrearAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshList(CustomerDebtClearBean event) {
        refresh();
        //清除sticky
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The bill ids and the total captured here are sent unchanged when the dialog confirms.
     * userId and zeroMoney are not forwarded.
     */
    public final void showDialog(List<Integer> bills, String qk) {
        // The dialog opens showing the batch total and the current mPayList, which stays null
        // until fillPayList has run.
        CustomerArrearsDialog.create(this.getSupportFragmentManager())
                .setQk(qk)
                .setList(mPayList)
                .setIChooseResult((payList, payType, note, userId, zeroMoney) -> getP().cashArrearsBatchClear(bills, payList, payType, qk, note))
                .show();
    }

    /**
     * Stores the pay types requested in initData so showDialog can offer them.
     */
    public void fillPayList(List<ApplyType> typeList) {
        mPayList = typeList;
    }


    /**
     * Page 1 replaces the list and the three totals; any later page is appended to the list.
     */
    public void initArrears(Arrear resultPack, int page) {
        swipe.setRefreshing(false);
        dismissLoadingDialog();

        // For example, when page 1 arrives mPage becomes 2.
        mPage = page + 1;

        if (page == 1) {//第一页

            // A null result on page 1 empties the list but leaves the three totals showing their
            // previous text.
            if (resultPack != null) {
                tvEndMoney.setText(resultPack.sum.qian_money);//欠款
                tvPayMoney.setText(resultPack.sum.qing_money);//清除金额
                tvStartAllMoney.setText(resultPack.sum.ori_qian_money);//总的期初金额

                arrearAdapter.setNewInstance(resultPack.rows);
            } else {
                arrearAdapter.setNewInstance(null);
            }
        } else {//下一页
            // A missing or empty later page ends load-more; otherwise its rows are appended and
            // load-more can run again.
            if (resultPack == null || resultPack.rows == null || resultPack.rows.size() <= 0) {
                arrearAdapter.getLoadMoreModule().loadMoreEnd();
            } else {//还有 开始加载
                arrearAdapter.addData(resultPack.rows);
                arrearAdapter.getLoadMoreModule().loadMoreComplete();

            }
        }
    }

    /**
     * Reloads from page 1 directly; UserArrearsActivity instead posts a sticky
     * CustomerDebtClearBean.
     */
    public void submitOk() {
        refresh();
    }

    /**
     * false hides the batch area, which also makes the detail screen's "check" extra 0; true
     * leaves the visibility unchanged.
     */
    public void checkCheck(boolean mIsCheck) {
        if (!mIsCheck) btnView.setVisibility(View.GONE);
    }

}
