/*
 * Fragment that lists pre-sale summary rows and filters them by date range, bill source, pay type,
 * pay status, driver, and either user or bill status. The type given at construction decides which
 * filters are set up and how a tapped row passes its user and status on to the detail screen.
 * initData wires the adapter, asks the presenter for the filter lists, builds the date picker and
 * runs the first query. The presenter answers through setList, setUserList, setStatusList and
 * setDriverList. Popup choices and picked dates only change fields and labels; a new query runs on
 * tv_get or on pull to refresh.
 */
package com.bradelor.summary.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.bean.CarBean;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.summary.PreSaleSumAdapter;
import com.bradelor.summary.activity.PreSaleSumDetailActivity;
import com.bradelor.summary.bean.PreSaleSumBean;
import com.bradelor.summary.present.PreSalePresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe:预售汇总
 */
public class PreSaleSumFragment extends XLazyFragment<PreSalePresent> {
    /**
     * Type 1 filters by user, type 2 relabels the left filter and skips the driver setup, and any
     * type other than 2 shows the driver filter.
     */
    public int type;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_pay_status)
    public TextView tvPayStatus;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_from)
    public TextView tvFrom;

    /**
     * Each filter starts at -1 until a popup choice replaces it with the chosen entry's user_id;
     * getData and the detail launch pass whatever value is current.
     */
    public int billStatus = -1, payStatus = -1, billFrom = -1, userId = -1, payType = -1;
    /**
     * Empty until initTimePicker fills in a default range covering the last seven days, which
     * happens before the first query.
     */
    public String mStartTime = "", mEndTime = "";
    public Date mStartDate, mEndDate;
    /**
     * Each list stays null until its presenter callback sets it.
     */
    public List<UserRelBean> userList, billStatusList, payStatusList, billFromList, payTypeList;

    public PreSaleSumAdapter mAdapter;
    /**
     * One popup is shared by every filter; the from field tells its click handler which list and
     * view the picked position belongs to.
     */
    public SpinerPopWindow statusPop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_order;
    }

    @Override
    public PreSalePresent newP() {
        return new PreSalePresent();
    }

    @Override
    public void initData(Bundle bundle) {
        // Type is read from the arguments as well as from the constructor, so a fragment rebuilt
        // with the no-arg constructor still gets its type once its arguments are restored.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", type);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PreSaleSumAdapter();
        recyclerView.setAdapter(mAdapter);

        // Type 2 turns tvUser into a bill status picker and changes its labels; other types show
        // the driver filter and request the driver list.
        if (type == 2) {
            tvLeft.setText("业务员");
            tvUser.setHint("订单状态");
        } else {
            tvDriver.setVisibility(View.VISIBLE);
            getP().getDiver();
        }
        // Status lists are requested for every type, but only type 1 loads users and lets the
        // two-line date label shrink to fit.
        getP().getStatusList();
        if (type == 1) {
            getP().getUserList();
            tvTime.setMaxLines(2);
            // TextView gained setAutoSizeTextTypeUniformWithConfiguration in API 26; older devices
            // go through TextViewCompat instead. Text scales between 6sp and 16sp in steps of 1sp.
            if (Build.VERSION.SDK_INT >= 26) {
                tvTime.setAutoSizeTextTypeUniformWithConfiguration(
                        6, 16, 1, TypedValue.COMPLEX_UNIT_SP);
            } else {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        tvTime, 6, 16, 1, TypedValue.COMPLEX_UNIT_SP);
            }
        }

        // The picker is built before getData so that the first query uses the default seven-day
        // range instead of empty dates.
        initTimePicker();
        getData();
    }

    public final void getData() {
        // Sends every current filter plus type and driverId; driverId stays null until a driver is
        // picked.
        getP().getList(mStartTime, mEndTime, billFrom, billStatus, payStatus, userId, payType, type, driverId);
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(this::getData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on the last item are ignored: with five items, only positions 0 to 3 open the
            // detail screen.
            if (position < mAdapter.getItemCount() - 1) {
                PreSaleSumBean bean = mAdapter.getItem(position);
                int user_id, bill_status;
                // Type 1 takes the user from the filter and the status from the row; other types
                // take the user from the row's staff_id and the status from the filter.
                if (type == 1) {
                    user_id = PreSaleSumFragment.this.userId;
                    bill_status = bean.bill_status;
                } else {
                    user_id = bean.staff_id;
                    bill_status = billStatus;
                }
                Router router = Router.newIntent(context).to(PreSaleSumDetailActivity.class)
                        .putString("start", mStartTime)
                        .putString("end", mEndTime)
                        .putInt("pay_type", payType)
                        .putInt("pay_status", payStatus)
                        .putInt("user_id", user_id)
                        .putInt("bill_status", bill_status)
                        .putInt("from", billFrom)
                        .putInt("type", type);
                // The driver extras are added only once a driver has been picked, so an unset
                // driver leaves out both the id and the name.
                if (!TextUtils.isEmpty(driverId)) {
                    router.putString("driver_id", driverId).putString("driver_name", tvDriver.getText().toString());
                }
                router.launch();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Dismissing the loading dialog also stops the pull-to-refresh spinner, so a swipe refresh
        // ends when loading ends.
        swipeRefresh.setRefreshing(false);
    }

    public void setList(List<PreSaleSumBean> list) {
        // A list that arrives before initData has built the adapter is dropped, not queued.
        if (mAdapter != null)
            mAdapter.setNewInstance(list);
    }

    @OnClick({R.id.tv_from, R.id.tv_pay_type, R.id.tv_pay_status, R.id.tv_user, R.id.tv_time,
            R.id.tv_get, R.id.tv_driver})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_driver:
                showPop(tvDriver, driverList);
                break;
            case R.id.tv_from:
                showPop(FROM_CHECK_FROM, tvFrom, billFromList);
                break;
            case R.id.tv_pay_type:
                showPop(FROM_CHECK_PAY_TYPE, tvPayType, payTypeList);
                break;
            case R.id.tv_pay_status:
                showPop(FROM_CHECK_PAY_STATUS, tvPayStatus, payStatusList);
                break;
            // With type 1 this view picks a user; with any other type the same view picks a bill
            // status.
            case R.id.tv_user:
                if (type == 1)
                    showPop(FROM_CHECK_USER, tvUser, userList);
                else
                    showPop(FROM_CHECK_BILL_STATUS, tvUser, billStatusList);
                break;
            case R.id.tv_time:
                // Setting mClickPos to 1 tells the picker callback that the next pick is the start
                // date; the picker opens on the current start date when one is set.
                mClickPos = 1;
                if (mStartDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mStartDate);
                    pvTime.setDate(calendar);
                }
                pvTime.show();
                break;
            case R.id.tv_get:
                getData();
                break;
        }
    }

    public int from;

    /**
     * Records the open filter in from before showing, because the shared popup's listener reads
     * from at click time to choose the list and fields to update. The listener is created once, on
     * the first call of either showPop overload, and reused after that.
     */
    public final void showPop(int from, View v, List<UserRelBean> list) {
        this.from = from;
        if (statusPop == null) {
            statusPop = new SpinerPopWindow<>(context, null, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (PreSaleSumFragment.this.from) {
                        case FROM_CHECK_FROM:
                            // The position indexes the list that matches from, so the list shown
                            // in the popup must be the same list this branch reads.
                            UserRelBean bean = billFromList.get(position);
                            tvFrom.setText(bean.user_name);
                            billFrom = bean.user_id;
                            break;
                        case FROM_CHECK_PAY_TYPE:
                            bean = payTypeList.get(position);
                            tvPayType.setText(bean.user_name);
                            payType = bean.user_id;
                            break;
                        case FROM_CHECK_PAY_STATUS:
                            bean = payStatusList.get(position);
                            tvPayStatus.setText(bean.user_name);
                            payStatus = bean.user_id;
                            break;
                        case FROM_CHECK_USER:
                            bean = userList.get(position);
                            tvUser.setText(bean.user_name);
                            userId = bean.user_id;
                            break;
                        case FROM_CHECK_BILL_STATUS:
                            bean = billStatusList.get(position);
                            tvUser.setText(bean.user_name);
                            billStatus = bean.user_id;
                            break;
                        case FROM_DRIVER:
                            CarBean item = driverList.get(position);
                            tvDriver.setText(item.getUser_name());
                            driverId = item.getId();
                            break;
                    }
                    statusPop.dismiss();
                }
            });
        }

        // The popup takes the tapped view's width, and its list is swapped in on every call
        // because one popup serves every filter.
        statusPop.setWidth(v.getWidth());
        statusPop.setList(list);
        statusPop.showAsDropDown(v);
    }

    private static final int FROM_CHECK_FROM = 1;
    private static final int FROM_CHECK_PAY_TYPE = 2;
    private static final int FROM_CHECK_PAY_STATUS = 3;
    private static final int FROM_CHECK_USER = 4;//业务员，type=1时用
    private static final int FROM_CHECK_BILL_STATUS = 5;//订单状态，type!=1时用
    private static final int FROM_DRIVER = 6;

    @BindView(R.id.tv_driver)
    public TextView tvDriver;
    public ArrayList<CarBean> driverList;
    public String driverId;

    /**
     * Driver overload: the same flow, but it always sets from to FROM_DRIVER because its list
     * holds CarBean items.
     */
    public final void showPop(View v, List<CarBean> list) {
        this.from = FROM_DRIVER;
        if (statusPop == null) {
            // Builds the same listener as the other overload, so whichever showPop runs first
            // creates the shared popup and both behave alike.
            statusPop = new SpinerPopWindow<>(context, null, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (PreSaleSumFragment.this.from) {
                        case FROM_CHECK_FROM:
                            UserRelBean bean = billFromList.get(position);
                            tvFrom.setText(bean.user_name);
                            billFrom = bean.user_id;
                            break;
                        case FROM_CHECK_PAY_TYPE:
                            bean = payTypeList.get(position);
                            tvPayType.setText(bean.user_name);
                            payType = bean.user_id;
                            break;
                        case FROM_CHECK_PAY_STATUS:
                            bean = payStatusList.get(position);
                            tvPayStatus.setText(bean.user_name);
                            payStatus = bean.user_id;
                            break;
                        case FROM_CHECK_USER:
                            bean = userList.get(position);
                            tvUser.setText(bean.user_name);
                            userId = bean.user_id;
                            break;
                        case FROM_CHECK_BILL_STATUS:
                            bean = billStatusList.get(position);
                            tvUser.setText(bean.user_name);
                            billStatus = bean.user_id;
                            break;
                        case FROM_DRIVER:
                            CarBean item = driverList.get(position);
                            tvDriver.setText(item.getUser_name());
                            driverId = item.getId();
                            break;
                    }
                    statusPop.dismiss();
                }
            });
        }

        statusPop.setWidth(v.getWidth());
        statusPop.setList(list);
        statusPop.showAsDropDown(v);
    }

    /**
     * Holds 1 while waiting for the start date and 2 while waiting for the end date; only the
     * tv_time click sets it back to 1.
     */
    public int mClickPos;
    public TimePickerView pvTime;

    /**
     * Sets the default range from seven days ago through today, then builds a picker bounded from
     * the start of 2000 up to now.
     */
    public final void initTimePicker() {
        Calendar date = Calendar.getInstance();
        mEndDate = date.getTime();
        mEndTime = Kits.Date.getYmd(date.getTime());

        // Subtracting from DAY_OF_YEAR can cross a year boundary: a day-of-year of 3 becomes -4,
        // which a lenient Calendar normalises into late December of the year before.
        date.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) - 7);
        mStartDate = date.getTime();
        mStartTime = Kits.Date.getYmd(date.getTime());
        // The label shows the start and end dates on two lines joined by a newline and a tilde;
        // the same format is rebuilt after an end date is picked.
        tvTime.setText("  " + mStartTime + "\n~" + mEndTime);

        Calendar start = Calendar.getInstance();
        // Calendar months start at 0, so month index 0 is January.
        start.set(2000, 0, 1);
        pvTime = new PickerUtils().setStartDate(start).setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance()).showBottom(true)
                .initTimePicker(getContext(), (selectedDate, time, v) -> {
                    //先选开始日期，再弹出选择结束日期
                    if (mClickPos == 1) {
                        // After a start pick, the same picker reopens for the end date, preset to
                        // the current end date or, when there is none, to the new start.
                        mClickPos = 2;
                        mStartDate = selectedDate;
                        mStartTime = time;
                        if (mEndDate == null) {
                            mEndDate = mStartDate;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mEndDate);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        // Only the second pick updates the label; neither pick runs a query,
                        // because the list refreshes only on tv_get or a swipe.
                        mEndTime = time;
                        mEndDate = selectedDate;
                        tvTime.setText("  " + mStartTime + "\n~" + mEndTime);
                    }
                });
    }

    public void setUserList(List<UserRelBean> list) {
        userList = list;
    }

    public void setStatusList(List<UserRelBean> billStatusList, List<UserRelBean> payStatusList,
                              List<UserRelBean> billFromList, List<UserRelBean> payTypeList) {
        this.billStatusList = billStatusList;
        this.payStatusList = payStatusList;
        this.billFromList = billFromList;
        this.payTypeList = payTypeList;
    }

    public void setDriverList(ArrayList<CarBean> list) {
        driverList = list;
    }
    /**
     * Stores type both in the field and in the arguments bundle, so the value survives the
     * fragment being recreated from its arguments.
     */
    public PreSaleSumFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        // 设置需要传递的参数值
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    /**
     * The no-arg constructor is used when the fragment is recreated; type is read again from the
     * arguments in initData.
     */
    public PreSaleSumFragment() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", type);
        }
    }

    /**
     * Factory that does the same as the one-argument constructor.
     */
    public static PreSaleSumFragment getInstance(int type) {
        return new PreSaleSumFragment(type);
    }

}
