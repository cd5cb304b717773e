/*
 * Shows sales summary rows from the presenter for a date range, in two side-by-side lists that
 * scroll together. initData sets the range from the first of the current month to now, sets up
 * both lists and requests data; the presenter answers through setData or getFailInfo. The user can
 * pick a new range in two picker steps, choose which time field the range applies to, toggle the
 * pre flag and flip the sort order. Type and sort changes refetch at once, while range and pre
 * changes only take effect when search is tapped, because getData sends the field values as they
 * stand.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.shop.bean.CommenBean;
import com.bradelor.statistics.adapter.StaffSaleLeftAdapter;
import com.bradelor.statistics.adapter.StaffSaleRightAdapter;
import com.bradelor.statistics.bean.SaleSummaryBean;
import com.bradelor.statistics.present.StaffSaleSummaryPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述:业务员销售汇总
 */
public class StaffSaleSummaryActivity extends XActivity<StaffSaleSummaryPresent> {
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.iv_pre)
    public ImageView ivPre;
    @BindView(R.id.rcv_left)
    public RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    public RecyclerView rcvRight;

    /**
     * Both adapters get the same list in setData, so row n on the left and row n on the right
     * describe the same entry.
     */
    public StaffSaleLeftAdapter leftAdapter;
    public StaffSaleRightAdapter rightAdapter;
    public SpinerPopWindow spType;//下拉的popupWindow
    /**
     * One picker serves both the start and end steps; clickPos tells its callback which date is
     * being chosen.
     */
    public TimePickerView timePv;

    public int clickPos;//1开始时间 2结束时间

    /**
     * The Date fields only preset the picker when it opens; the String fields are what the label
     * shows and what getData sends.
     */
    public Date startDate, endDate;
    public String startTime, endTime;
    /**
     * Toggled by iv_pre or tv_pre and sent to the presenter as 1 or 0.
     */
    public boolean hasPre;
    /**
     * Either 0 or 1, flipped by ll_sort; 0 shows the descending icon and 1 the ascending one.
     */
    public int sort;
    public int timeType = 2;//2下单时间
    /**
     * Filled by initTimeTypes with pids 1, 2 and 3, so the default timeType of 2 matches the
     * second entry.
     */
    public List<CommenBean> timeTypes = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("业务员销售汇总");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        // initTimer runs before getData so that the first request already carries the default
        // range.
        initTimer();
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setLayoutManager(new LinearLayoutManager(context));
        leftAdapter = new StaffSaleLeftAdapter();
        rightAdapter = new StaffSaleRightAdapter();
        rcvLeft.setAdapter(leftAdapter);
        rcvRight.setAdapter(rightAdapter);

        getData();
    }

    /**
     * Sets the default range and builds the picker. For example, on the 15th of a month startDate
     * is the 1st at the current time of day, endDate is now, and the label joins their day strings
     * with "~".
     */
    public final void initTimer() {
        Calendar end = Calendar.getInstance();
        endDate = end.getTime();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        startDate = start.getTime();
        startTime = Kits.Date.getYmd(startDate);
        endTime = Kits.Date.getYmd(endDate);
        tvTime.setText(startTime + "~" + endTime);

        timePv = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance())
                .setSelectDate(start)
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    // First step: store the start, switch clickPos to 2 and reopen the same picker
                    // preset to the current end, so one tap on tv_time leads through both dates.
                    if (clickPos == 1) {
                        this.startTime = time;
                        startDate = date;
                        clickPos = 2;
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(endDate);
                        timePv.setDate(endCalendar);
                        timePv.show();
                    } else {
                        // Second step: the label is rewritten only here, after both dates are
                        // chosen, and no request is sent until search is tapped.
                        this.endTime = time;
                        endDate = date;
                        tvTime.setText(this.startTime + "~" + this.endTime);
                    }
                });
    }

    @Override
    public StaffSaleSummaryPresent newP() {
        return new StaffSaleSummaryPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_sale_summary;
    }

    @Override
    public void initListener() {
        // The listeners sit in an array so each anonymous class can refer to the other before both
        // are assigned.
        RecyclerView.OnScrollListener[] listener = new RecyclerView.OnScrollListener[2];

        // keep the two lists scrolling together
        listener[0] = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // listener[0] is attached to rcvRight and copies its movement onto rcvLeft.
                // listener[1] is detached from rcvLeft during that scrollBy; otherwise rcvLeft's
                // own onScrolled would scroll rcvRight again, and the two lists would keep
                // triggering each other.
                rcvLeft.removeOnScrollListener(listener[1]);
                rcvLeft.scrollBy(dx, dy);
                rcvLeft.addOnScrollListener(listener[1]);
            }
        };

        listener[1] = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The mirror case copies rcvLeft's movement onto rcvRight, with listener[0]
                // detached for the same reason.
                rcvRight.removeOnScrollListener(listener[0]);
                rcvRight.scrollBy(dx, dy);
                rcvRight.addOnScrollListener(listener[0]);
            }
        };

        rcvLeft.addOnScrollListener(listener[1]);
        rcvRight.addOnScrollListener(listener[0]);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_type, R.id.tv_search, R.id.tv_time, R.id.ll_sort, R.id.iv_pre, R.id.tv_pre})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.iv_pre:
            case R.id.tv_pre:
                // Only the flag and icon change here; the new value reaches the presenter on the
                // next getData.
                if (hasPre) {
                    hasPre = false;
                    ivPre.setImageResource(R.mipmap.st_unchecked);
                } else {
                    hasPre = true;
                    ivPre.setImageResource(R.mipmap.st_checked);
                }
                break;
            case R.id.tv_search:
                getData();
                break;
            case R.id.tv_time:
                clickPos = 1;
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);
                timePv.setDate(startCalendar);
                timePv.show();
                break;
            case R.id.ll_sort:
                if (sort == 0) {
                    sort = 1;
                    ivSort.setImageResource(R.mipmap.st_sort_asc);
                } else {
                    sort = 0;
                    ivSort.setImageResource(R.mipmap.st_sort_desc);
                }
                getData();
                break;
            case R.id.tv_type:
                // The popup and its entries are built on the first tap only and reused after that,
                // with the width matched to tvType.
                if (spType == null) {
                    initTimeTypes();
                    AdapterView.OnItemClickListener listener = (parent, view, position, id) -> {
                        CommenBean item = timeTypes.get(position);
                        int type = StringUtils.toInt(item.pid);
                        // Choosing the type already in use only closes the popup and sends no
                        // request.
                        if (timeType != type) {
                            timeType = type;
                            tvType.setText(item.name);
                            getData();
                        }
                        spType.dismiss();
                    };

                    spType = new SpinerPopWindow(context, timeTypes, listener, true);
                    spType.setWidth(tvType.getWidth());
                }
                spType.showAsDropDown(tvType);
                break;
        }
    }

    public final void getData() {
        // With the defaults this sends timeType 2, pre 0, the month-to-date strings and sort 0.
        getP().getData(timeType, hasPre ? 1 : 0, startTime, endTime, sort);
    }

    public final void initTimeTypes() {
        // Cleared first so a repeat call does not add the entries twice.
        timeTypes.clear();
        CommenBean typeBean = new CommenBean();
        typeBean.name = "到货时间";
        typeBean.pid = "1";
        timeTypes.add(typeBean);

        typeBean = new CommenBean();
        typeBean.name = "下单时间";
        typeBean.pid = "2";
        timeTypes.add(typeBean);

        typeBean = new CommenBean();
        typeBean.name = "结清时间";
        typeBean.pid = "3";
        timeTypes.add(typeBean);
    }

    public void getFailInfo(String msg, int showType) {
        dismissLoadingDialog();
        ToastUtils.showToast(msg);
    }

    public void setData(ArrayList<SaleSummaryBean> list) {
        dismissLoadingDialog();
        // Each call replaces the rows of both lists instead of adding to them.
        leftAdapter.setNewInstance(list);
        rightAdapter.setNewInstance(list);
    }
}
