/*
 * Shows a paged list of customer arrears records, filtered by a date range, a salesperson id, a
 * keyword and a debt status, and lets the user tick rows and clear them in one batch. initData
 * starts the requests on the presenter, and the public methods showInfo, fillUser, fillPayList,
 * checkCheck and submitOk take results back in and update the screen. mPageInfo is shared by
 * getData, refresh and showInfo: refresh resets it, getData sends its page, and showInfo advances
 * it after each page arrives. Checked state lives on the row beans and survives a first-page
 * reload by matching ids. A CustomerDebtClearBean event on the bus also triggers a reload.
 */
package com.bradelor.saledebt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.saledebt.CustomerArrearsAdapter;
import com.bradelor.saledebt.CustomerArrearsDialog;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.saledebt.present.CustomerArrearsPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerArrearsActivity extends XActivity<CustomerArrearsPresent> {

    @BindView(R.id.tvSelTime)
    TextView tvSelTime;
    @BindView(R.id.etCustomer)
    EditText etCustomer;
    /**
     * Shows the chosen salesperson's name; the id used in requests is kept separately in mUserId.
     */
    @BindView(R.id.tv_sel_customer)
    TextView tvSelCustomer;//业务员
    @BindView(R.id.checkNoDebt)
    CheckBox checkNoDebt;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.ll_bottom)
    View btnView;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;

    private TimePickerView pvTime;
    private CustomerArrearsAdapter mAdapter;
    private SpinerPopWindow mPopWindow;
    private List<CustomerUserBean> mUserList;
    /**
     * Salesperson id sent with every list request; starts as the logged-in user id from shared
     * preferences and is replaced by a pick in the popup.
     */
    private int mUserId;
    /**
     * Both date bounds stay empty until picked and are sent as they are, so the start can be set
     * while the end is still empty.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Routes the time picker callback: 0 while the start date is picked, 1 while the end date is
     * picked.
     */
    private int mDialogType;

    /**
     * Page cursor for the list: reset by refresh, read by getData, advanced by showInfo.
     */
    private PageInfo mPageInfo;

    /**
     * Pay types for the batch clear dialog; null until fillPayList runs.
     */
    private List<ApplyType> mPayList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_arrears;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("批量清欠");
        toolbar_title.setText("欠款查询");
        toolbar_left.setImageResource(R.mipmap.abc_ic_ab_back_material);

        mAdapter = new CustomerArrearsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);

        initTimePicker();
        mPageInfo = new PageInfo();

        // The default "0" covers a missing id; a stored value that is not an integer makes
        // parseInt throw NumberFormatException.
        mUserId = Integer.parseInt(SharedPref.getInstance(this).getString(ShareKey.USER_ID, "0"));

        // Loads the first page before the salesperson list, pay types and permission check are
        // requested.
        getData();
        getP().cashArrearsUserList();
        getP().preDepositPayType();
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
    }

    private void getData() {
        // Status 3 is sent when the no-debt box is ticked, otherwise 1.
        int status = checkNoDebt.isChecked() ? 3 : 1;

        String keyWord = etCustomer.getText().toString().trim();

        // isAdmin is 1 only when the stored flag is exactly "1"; a missing or any other value
        // gives 0.
        int isAdmin = SharedPref.getInstance(context).getString(ShareKey.IS_ADMIN, "").equals("1") ? 1 : 0;

        // The same call serves first load, refresh and load-more; only mPageInfo.page differs
        // between them.
        getP().cashArrearsList(isAdmin, mStartTime, mEndTime, mUserId, keyWord, status, mPageInfo.page);
    }

    @Override
    public void initListener() {
        initLoadMore();
        mRefresh.setEnabled(true);
        mRefresh.setOnRefreshListener(this::refresh);

        // A pick only changes mUserId and the label; the list is not reloaded until search is
        // tapped.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            CustomerUserBean bean = mUserList.get(position);
            tvSelCustomer.setText(bean.user_name);
            mUserId = bean.user_id;
            mPopWindow.dismiss();
        });

        // Position works as an action code here: 0 recomputes the select-all box, any other value
        // opens the detail screen. The box is ticked only when every row with non-zero qian_money
        // is checked; zero rows are ignored, so rows with debts 5 (checked) and 0 (unchecked)
        // still tick it.
        mAdapter.setClickListener((o, position, type) -> {
            CustomerArrearsBean.RowsBean bean = o;
            if (position == 0) {
                boolean check = true;
                for (CustomerArrearsBean.RowsBean rowsBean : mAdapter.getData()) {
                    if (!rowsBean.isCheck && !BigDecimalUtil.isZero(rowsBean.qian_money)) {
                        check = false;
                        break;
                    }
                }
                checkAll.setChecked(check);

            } else {
                // Passes mCheck as 1 or 0 so the detail screen can hide its clearing bar.
                Router.newIntent(context).to(CustomerArrearsDetailActivity.class)
                        .putInt("check", mCheck ? 1 : 0)
                        .putInt("id", bean.id).launch();
            }
        });
    }

    @Override
    public CustomerArrearsPresent newP() {
        return new CustomerArrearsPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_customer, R.id.tv_search, R.id.checkAll, R.id.btn, R.id.tvSelTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sel_customer:
                // mUserList is null until fillUser has run, and is handed to the popup as it is.
                mPopWindow.setList(mUserList);
                mPopWindow.setWidth(tvSelCustomer.getWidth());
                mPopWindow.showAsDropDown(tvSelCustomer);
                break;
            case R.id.tvSelTime:
                // Every date pick starts again from the start date; the callback then moves on to
                // the end date.
                mDialogType = 0;
                pvTime.show(view, true);
                break;
            case R.id.tv_search:
                refresh();
                break;
            case R.id.checkAll://全选
                // Rows with zero debt are always left unchecked, whatever the state of the
                // select-all box.
                for (CustomerArrearsBean.RowsBean rowsBean : mAdapter.getData()) {
                    if (BigDecimalUtil.isZero(rowsBean.qian_money)) {
                        rowsBean.isCheck = false;
                    } else {
                        rowsBean.isCheck = checkAll.isChecked();
                    }
                }
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                break;
            case R.id.btn:
                if (ClickUtils.check(view)) return;
                // Sums the debt of checked rows and collects their ids; for example, checked rows
                // owing 10.50 and 4.25 give 14.75 with both ids.
                BigDecimal qian = BigDecimal.ZERO;
                List<Integer> ids = new ArrayList<>();
                for (CustomerArrearsBean.RowsBean rowsBean : mAdapter.getData()) {
                    if (rowsBean.isCheck) {
                        qian = BigDecimalUtil.add(rowsBean.qian_money, qian + "");
                        ids.add(rowsBean.id);
                    }
                }
                // With no checked rows a message is shown and no dialog opens.
                if (ids.size() > 0) {
                    showDialog(ids, BigDecimalUtil.toString2(qian));
                } else {
                    showMsg("请选择清欠单据");
                }
                break;

        }
    }

    private void showDialog(List<Integer> ids, String qian) {
        // The callback sends the clear type chosen in the dialog and the summed total qian,
        // together with the ids.
        CustomerArrearsDialog.create(getSupportFragmentManager())
                .setQk(qian)
                .setList(mPayList)
                .setIChooseResult((payList, clearType, remark, userId, zeroMoney) -> {
                    getP().cashArrearsBatchClear(ids, payList, clearType, qian, remark);
                })
                .show();
    }

    /**
     * Stores the pay types used by the batch clear dialog.
     */
    public void fillPayList(List<ApplyType> list) {
        this.mPayList = list;
    }

    /**
     * Handles one page of results: a first page replaces the list, later pages are appended, then
     * the load-more state and the page cursor are updated.
     */
    public void showInfo(List<CustomerArrearsBean.RowsBean> list, int total) {
        mRefresh.setRefreshing(false);

        if (mPageInfo.isFirstPage()) {
            mAdapter.setEmptyView(R.layout.empty);

            // Carries check marks over a reload: if old row id 7 was checked, the reloaded row
            // with id 7 comes back checked.
            if (mAdapter.getData().size() > 0 && list != null) {
                for (CustomerArrearsBean.RowsBean rowsBean : mAdapter.getData()) {
                    for (CustomerArrearsBean.RowsBean bean : list) {
                        if (rowsBean.id == bean.id && rowsBean.isCheck) {
                            bean.isCheck = true;
                        }
                    }
                }
            }

            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }

        // While checkAll is ticked, every loaded row with a non-zero qian_money is marked checked,
        // including rows from newly appended pages; zero-debt rows stay unchecked.
        if (checkAll.isChecked()) {
            for (CustomerArrearsBean.RowsBean rowsBean : mAdapter.getData()) {
                rowsBean.isCheck = !BigDecimalUtil.isZero(rowsBean.qian_money);
            }
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
        // Load-more stops once the loaded row count reaches total; for example, 20 rows loaded of
        // 20 ends it, while 10 of 20 allows another page.
        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advancing only after a successful page means the next getData asks for the following
        // page.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);

        mRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();

        if (error != null && error.getType() == 1) {
            ListUtils.setNetEmpty(recyclerView, mAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(CustomerDebtClearBean event) {
        refresh();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void refresh() {
        // Turns load-more off, resets to the first page and reloads; getFailInfo turns load-more
        // back on after a failure.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    private void initTimePicker() {
        Calendar calendarStart = Calendar.getInstance();//开始日期
        // The picker range runs from this fixed start date up to today, with today preselected.
        calendarStart.set(2013, 0, 23);
        Calendar calendarEnd = Calendar.getInstance();//结束日期
        Calendar currentDate = Calendar.getInstance();//当前时间
        //时间选择器
        pvTime = new PickerUtils()
                .setStartDate(calendarStart).setEndDate(calendarEnd).setSelectDate(currentDate)
                .showBottom(true).initTimePicker(this, (date, time, v) -> {
                    if (mDialogType == 0) {//选择开始时间
                        mStartTime = time;
                        tvSelTime.setText(time);

                        // After the start date is set, the picker reopens on the same view for the
                        // end date.
                        mDialogType = 1;
                        pvTime.show(tvSelTime, true);
                    } else if (mDialogType == 1) {//选择结束时间
                        mEndTime = time;

                        // The label then shows both bounds as "start-end".
                        tvSelTime.setText(mStartTime + "-" + mEndTime);
                    }
                });
    }

    /**
     * Shows the name of the user whose id matches mUserId; a null list or no match leaves the
     * label as it was.
     */
    public void fillUser(List<CustomerUserBean> list) {
        this.mUserList = list;
        if (mUserList != null) {
            for (CustomerUserBean customerUserBean : list) {
                if (customerUserBean.user_id == mUserId) {
                    tvSelCustomer.setText(customerUserBean.user_name);
                    break;
                }
            }
        }
    }

    public void submitOk() {
        refresh();
    }

    /**
     * Defaults to true; checkCheck with false hides the bottom bar, and the value is also passed
     * to the detail screen.
     */
    private boolean mCheck = true;

    public void checkCheck(boolean check) {
        this.mCheck = check;
        if (!mCheck) {
            btnView.setVisibility(View.GONE);
        }
    }
}
