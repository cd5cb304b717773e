/*
 * Shows a filterable list of orders for one-key restocking and hands the checked ones to
 * OneKeyGoodsActivity. initData sets up the date fields, the state filter supplied by the
 * presenter and the adapter, then runs a first search. search passes the keyword, state type and
 * date range to the presenter's replenishIndex, and fillList or fillListFail ends the refresh. Row
 * check boxes and the select-all box are kept in step through the adapter's click listener and the
 * ck_all branch of click. The depot position and list from the extras are passed unchanged to the
 * next screen.
 */
package com.bradelor.carstorage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bradelor.carstorage.OkGoodsAdapter;
import com.bradelor.carstorage.bean.OkListBean;
import com.bradelor.carstorage.bean.OkSearchStateBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.OneKeyOrdersPresent;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OneKeyOrdersActivity extends XActivity<OneKeyOrdersPresent> {

    @BindView(R.id.tv_time_start)
    public TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    public TextView tvTimeEnd;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.et_key)
    public EditText mEtKEy;
    @BindView(R.id.rcv)
    public RecyclerView mRView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn)
    public Button mBtn;
    @BindView(R.id.ck_all)
    public CheckBox mCheckAll;

    /**
     * Shared drop-down for the state filter; its item listener writes the chosen entry into
     * mStateBean, so the next search uses it.
     */
    public SpinerPopWindow mPopWindow;
    /**
     * Dates now shown by the two date fields; they seed the picker when a field is tapped, so
     * initTimePicker must have run before any tap.
     */
    public Date mStartDate, mEndDate;
    /**
     * Formatted as yyyy-MM-dd and sent as the date range by search.
     */
    public String mStartTime, mEndTime;
    public OkSearchStateBean mStateBean;
    public List<OkSearchStateBean> mStateList;
    public TimePickerView mPVTime;
    /**
     * Read by the picker callback to decide which field and which pair of fields receives the
     * picked date.
     */
    public int mClickPos;//1开始时间；2结束时间
    public OkGoodsAdapter mAdapter;
    /**
     * Received in the intent extras and only forwarded to OneKeyGoodsActivity together with
     * mDepotPosition; stays null when the intent carries no extras.
     */
    public ArrayList<StockBean> mDepotList;
    public int mDepotPosition;//仓库

    @Override
    public int getLayoutId() {
        return R.layout.ac_one_key_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back);
        toolbar_title.setText("一键补货");
        mBtn.setText("确定");

        initTimePicker();

        // The first state entry is the default filter; mStateBean must be set before the search
        // call below, which reads its type.
        mStateList = getP().buildSearchState();
        mStateBean = mStateList.get(0);
        mTvState.setText(mStateBean.type_name);

        mAdapter = new OkGoodsAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mDepotPosition = extras.getInt("depot_position");
            mDepotList = extras.getParcelableArrayList("depot_list");
        }

        // Runs last because search reads mStartTime, mEndTime and mStateBean, all set above.
        search();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reruns the same search; the spinner is stopped in fillList or
        // fillListFail.
        swipeRefreshLayout.setOnRefreshListener(this::search);

        // Relies on initData having run first: this method reads mAdapter, and the selection
        // handler reads mStateList, both created there.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            mStateBean = mStateList.get(position);
            mTvState.setText(mStateBean.type_name);
            mPopWindow.dismiss();
        });

        // After any row click the select-all box is checked only if every row is checked; an empty
        // list leaves isAll true, so the box becomes checked.
        mAdapter.setClickListener((list, position, id) -> {//同步全选状态
            boolean isAll = true;
            for (OkListBean okListBean : mAdapter.getData()) {
                if (!okListBean.isCheck) {
                    isAll = false;
                    break;
                }
            }
            mCheckAll.setChecked(isAll);
        });

    }

    @OnClick({R.id.title_bar_close, R.id.tv_state, R.id.tv_search, R.id.btn, R.id.ck_all, R.id.tv_time_start, R.id.tv_time_end})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.title_bar_close://关闭
                finish();
                break;
            case R.id.tv_state://状态切换
                showPop(1, mTvState, mStateList);
                break;
            case R.id.tv_search://搜索
                search();
                break;
            case R.id.btn://确定
                // Only order_type 1 goes to preOrderBuilder; every other type goes to
                // saleOrderBuilder.
                StringBuilder preOrderBuilder = new StringBuilder();//预订单
                StringBuilder saleOrderBuilder = new StringBuilder();//销售单
                for (OkListBean okListBean : mAdapter.getData()) {
                    if (okListBean.isCheck) {
                        if (okListBean.order_type == 1) {
                            preOrderBuilder.append(",").append(okListBean.order_id);
                        } else {
                            saleOrderBuilder.append(",").append(okListBean.order_id);
                        }
                    }
                }
                // substring(1) drops the leading comma; for example checked rows of type 1 with
                // ids 5 and 7 and one of type 2 with id 9 give preOrderIds "5,7" and saleOrderIds
                // "9".
                String preOrderIds = "";
                String saleOrderIds = "";
                if (preOrderBuilder.length() > 0)
                    preOrderIds = preOrderBuilder.substring(1);
                if (saleOrderBuilder.length() > 0)
                    saleOrderIds = saleOrderBuilder.substring(1);

                // Both strings stay empty only when no row is checked, so the next screen never
                // opens without a selection.
                if (TextUtils.isEmpty(preOrderIds) && TextUtils.isEmpty(saleOrderIds)) {
                    showMsg("请选择订单");
                    return;
                }

                XLog.d("预订单：" + preOrderIds + "，销售单：" + saleOrderIds);

                Router.newIntent(context)
                        .to(OneKeyGoodsActivity.class)
                        .putString("ids1", preOrderIds)
                        .putString("ids2", saleOrderIds)
                        .putInt("depot_position", mDepotPosition)
                        .putParcelableArrayList("depot_list", mDepotList)
                        .launch();
                break;
            case R.id.ck_all://全选
                // A CheckBox has already toggled when its click handler runs, so isChecked is the
                // new state, copied to every row before the list is redrawn.
                for (OkListBean okListBean : mAdapter.getData()) {
                    okListBean.isCheck = mCheckAll.isChecked();
                }
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_time_start://开始时间
                // mClickPos tells the picker callback which field to fill, and the picker opens on
                // the date now shown in that field.
                mClickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mStartDate);
                mPVTime.setDate(calendar);
                mPVTime.show(tvTimeStart, true);
                break;
            case R.id.tv_time_end://结束时间
                mClickPos = 2;
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(mEndDate);
                mPVTime.setDate(endCalendar);
                mPVTime.show(tvTimeEnd, true);
                break;
        }
    }


    /**
     * Always requests page 1 with the current keyword, state type and date range; the keyword is
     * trimmed, so blank input sends an empty string.
     */
    public final void search() {
        String key = mEtKEy.getText().toString().trim();
        getP().replenishIndex(1, mStateBean.type, key, mStateList, mStartTime, mEndTime);
    }

    /*
     * 根据状态弹出筛选窗口
     *
     * */
    public final void showPop(int id, TextView textView, List list) {
        // The drop-down takes the width of the anchoring text view and opens just below it.
        mPopWindow.setList(list);
        mPopWindow.setWidth(textView.getWidth());
        mPopWindow.showAsDropDown(textView);
    }

    @Override
    public OneKeyOrdersPresent newP() {
        return new OneKeyOrdersPresent();
    }

    /**
     * Stops the refresh indicator and replaces the whole adapter list with data; nothing is
     * appended.
     */
    public void fillList(List<OkListBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setList(data);
    }

    public void fillListFail() {
        swipeRefreshLayout.setRefreshing(false);
    }


    /*
     * 初始化时间选择器
     *
     * */
    public final void initTimePicker() {
        // Both dates start at yesterday, the current date minus one day of year, which Calendar
        // rolls back across month and year bounds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        mStartDate = mEndDate = calendar.getTime();

        mStartTime = mEndTime = new SimpleDateFormat("yyyy-MM-dd").format(mStartDate);

        tvTimeStart.setText(mStartTime);
        tvTimeEnd.setText(mEndTime);

        // The picker allows dates up to today and preselects today; its callback routes each pick
        // by mClickPos.
        mPVTime = new PickerUtils().setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, clickView) -> {
                    if (mClickPos == 1) {
                        // mClickPos switches to 2 here, so any later callback not preceded by a
                        // tap on the start field updates the end date.
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = time;
                        tvTimeStart.setText(time);
                    } else {
                        mEndTime = time;
                        mEndDate = date;
                        tvTimeEnd.setText(time);
                    }
                });
    }
}
