/*
 * Shows one user's commission detail: a header with the person and totals, a bill list with a
 * footer total, a phase dropdown that filters the bills, and a dialog for paying out commission.
 * The user comes from the launching intent's "user_id" extra and is sent with every presenter
 * request. A full load lands in initInfo(CommissionInfo), which fills the header, rebuilds the
 * phase list and stores the payment accounts. A phase choice lands in
 * initInfo(CommissionInfoDetail), which updates only the bills and the footer. The class is passed
 * to the dialog as its callback, and searchCallback reloads everything after a payout.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.prize.bean.PayType;
import com.bradelor.statistics.GiveCommissionDialog;
import com.bradelor.statistics.adapter.CommissionStatisticsInfoAdapter;
import com.bradelor.statistics.bean.CommissionInfo;
import com.bradelor.statistics.bean.CommissionInfoDetail;
import com.bradelor.statistics.bean.CommissionNumBean;
import com.bradelor.statistics.present.CommissionInfoPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * description:提成统计-提成明细
 */
public class CommissionStatisticsInfoActivity extends XActivity<CommissionInfoPresent> implements ISerachcallback {

    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Not bound by annotation. It is set in initFooter from the footer layout, whose tv_sum_money
     * id is separate from the header's tvSumMoney.
     */
    public TextView tvSumCommission;
    public CommissionStatisticsInfoAdapter mAdapter;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_sum_money)
    public TextView tvSumMoney;
    @BindView(R.id.tv_part_name)
    public TextView tvPartName;
    @BindView(R.id.tv_sum_pay_money)
    public TextView tvSumPayMoney;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.tv_sum_no_money)
    public TextView tvSumNoMoney;
    @BindView(R.id.tv_user_fuction)
    public TextView tvUserFuction;
    @BindView(R.id.tv_commission_name)
    public TextView tvCommissionName;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    public SpinerPopWindow spinerPopWindow;
    /**
     * The phases offered in the dropdown. Each full load replaces it with the server list, plus an
     * "all phases" entry added at index 0.
     */
    public List<CommissionNumBean> numBeanList;
    public String userId;
    public CommissionInfo commissionInfo;
    @BindView(R.id.btn)
    public Button btn;
    /**
     * Payment accounts from the last full load, handed to the payout dialog. Null until initInfo
     * has run.
     */
    public List<PayType> payTypes;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("提成明细");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        btn.setText("发放提成");
        // Requires the intent to carry extras with "user_id", as CommissionStatisticsActivity
        // supplies when it opens this screen.
        userId = getIntent().getExtras().getString("user_id");

        mAdapter = new CommissionStatisticsInfoAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        // Must come after the adapter is created, because the footer is attached to it.
        initFooter();

        // The first load has no phase, so it returns the header, the phases, the accounts and the
        // unfiltered bills together.
        getP().getCommissionInfo(userId);
    }

    public final void initFooter() {
        // Inflated with no parent, because the adapter places it as a footer below the rows.
        View view = View.inflate(context, R.layout.activity_commission_statistics_info_sec, null);
        tvSumCommission = view.findViewById(R.id.tv_sum_money);
        mAdapter.addFooterView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_statistics_info;
    }

    @Override
    public CommissionInfoPresent newP() {
        return new CommissionInfoPresent();
    }

    @Override
    public void initListener() {
        // A pull-down reloads the whole record without a phase, so the dropdown label also goes
        // back to "all phases".
        swipe.setOnRefreshListener(() -> getP().getCommissionInfo(userId));

        // Each bill opens its order screen by sale_id, with order_type fixed at 1.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommissionInfoDetail.ListsBean listsBean = mAdapter.getItem(position);
            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putString("order_id", listsBean.sale_id)
                    .putInt("order_type", 1)
                    .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_num, R.id.tv_commission_name, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_num:
                showPop();
                break;
            case R.id.tv_commission_name:
                // The plan link does nothing until a full load has provided info.
                if (commissionInfo != null && commissionInfo.info != null) {
                    Router.newIntent(context)
                            .to(CommissionInfoActivity.class)
                            .putInt("id", commissionInfo.info.comm_id)
                            .launch();
                }
                break;
            case R.id.btn:
                giveCommission();
                break;
        }
    }

    public final void giveCommission() {
        GiveCommissionDialog giveCommissionDialog = new GiveCommissionDialog(context);
        // The dialog is prefilled with the unpaid total exactly as shown on screen, as text.
        giveCommissionDialog.setMoney(tvSumNoMoney.getText().toString());
        giveCommissionDialog.setPayTypes(payTypes);
        giveCommissionDialog.setUserId(userId);
        // Passing this makes the dialog report back through searchCallback.
        giveCommissionDialog.setGiveCallBack(this);
        giveCommissionDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown centred on the window, shifted down by the button's height.
        giveCommissionDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, btn.getHeight());
    }

    /**
     * The popup is built once with the list current at that moment. Later it is handed the current
     * numBeanList only if its own list is null or empty, so a list it already holds is kept.
     */
    public final void showPop() {
        if (spinerPopWindow == null) {
            // A choice shows the phase label and requests that phase's bills, which arrive in the
            // CommissionInfoDetail overload and leave the header as it is.
            spinerPopWindow = new SpinerPopWindow<>(context, numBeanList, (parent, view, position, id) -> {
                CommissionNumBean commissionNumBean = numBeanList.get(position);
                tvNum.setText(commissionNumBean.value);
                getP().getCommissionInfo(userId, commissionNumBean.phase_id);
                spinerPopWindow.dismiss();
            });
            // The width is matched to tvNum once, when the popup is created.
            spinerPopWindow.setWidth(tvNum.getWidth());
        }
        if (spinerPopWindow.getList() == null || spinerPopWindow.getList().size() == 0) {
            spinerPopWindow.setList(numBeanList);
        }
        spinerPopWindow.showAsDropDown(tvNum);
    }

    /**
     * Full-load result: it always stops the refresh spinner, and it touches the views only when a
     * record arrived.
     */
    public void initInfo(CommissionInfo commissionInfo) {
        swipe.setRefreshing(false);
        this.commissionInfo = commissionInfo;
        if (commissionInfo != null) {
            CommissionInfo.InfoBean infoBean = commissionInfo.info;
            tvUserName.setText(infoBean.user_name);
            tvCommissionName.setText(Html.fromHtml("<u>" + infoBean.title + "</u>"));
            tvSumMoney.setText(infoBean.total);
            tvSumPayMoney.setText(infoBean.yes_total);
            tvSumNoMoney.setText(infoBean.no_total);
            tvPartName.setText(infoBean.depart_name);
            tvUserPhone.setText(infoBean.mobile);
            tvUserFuction.setText(infoBean.user_type_text);

            // The list received is used directly, so the entry added below goes into the bean's
            // own list. A missing list becomes an empty one, so the dropdown still offers "all
            // phases".
            numBeanList = commissionInfo.phase_info;
            if (numBeanList == null) {
                numBeanList = new ArrayList<>();
            }
            CommissionNumBean totalphase = new CommissionNumBean();
            totalphase.value = "全部期数";
            // Example: phases [A, B] from the server become ["全部期数", A, B], and the label resets
            // to the first entry.
            numBeanList.add(0, totalphase);
            tvNum.setText(totalphase.value);

            payTypes = commissionInfo.payment_account;

            CommissionInfoDetail commissionInfoDetail = commissionInfo.bill_list;
            if (commissionInfoDetail != null) {
                // The footer shows "合计：" followed by the total. The rows are replaced only when
                // bill_list is present.
                tvSumCommission.setText("合计：" + commissionInfoDetail.total_money);
                mAdapter.setNewInstance(commissionInfoDetail.lists);
            }
        }
    }

    /**
     * Phase-filtered result: replaces only the footer total and the rows, so the header, the phase
     * list and the accounts stay as they were.
     */
    public void initInfo(CommissionInfoDetail commissionInfo) {
        swipe.setRefreshing(false);
        if (commissionInfo != null) {
            tvSumCommission.setText("合计：" + commissionInfo.total_money);
            mAdapter.setNewInstance(commissionInfo.lists);
        }
    }

    /**
     * A failed request only stops the spinner, so the last data shown stays on screen.
     */
    public void getInfoFail() {
        swipe.setRefreshing(false);
    }

    /**
     * The text argument is ignored. Any callback from the dialog triggers a full reload, so the
     * totals reflect the payout.
     */
    @Override
    public void searchCallback(String text) {
        getP().getCommissionInfo(userId);
    }
}
