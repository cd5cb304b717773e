/*
 * Shows a business briefing screen with two parts: a two-column grid of briefing groups and items
 * for a chosen period, and a line chart of sale amounts. Tapping an item opens a detail screen
 * filtered to that period. initData sets up the grid, requests the briefing through getPriefing
 * and requests the sale list once. initView, setSaleList and complete are the public entry points
 * that take loaded results and end the loading state. The day field (1 today, 2 yesterday, 3 this
 * month) is the shared state: the radio buttons and pull-to-refresh reload the briefing with it,
 * and the click handler turns it into a yyyy-MM-dd start and end date.
 */
package com.bradelor.statistics.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.jobbrief.activity.VisitInfoActivity;
import com.bradelor.money.activity.CheckFeesListActivity;
import com.bradelor.profit.ui.ProfitSumActivity;
import com.bradelor.saledebt.activity.CustomerCleanTipsActivity;
import com.bradelor.saledebt.activity.CustomerDebtActivity;
import com.bradelor.staffmanager.activity.StaffSignSumActivity;
import com.bradelor.statistics.adapter.BusinessBriefingAdapter;
import com.bradelor.statistics.bean.BusinessBriefing;
import com.bradelor.statistics.bean.SaleList;
import com.bradelor.statistics.present.BusinessBriefingPresent;
import com.bradelor.summary.SummaryPopWindow;
import com.bradelor.summary.activity.SummaryQueryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Describe:经营简报
 */
public class BusinessBriefingActivity extends XActivity<BusinessBriefingPresent> {

    @BindView(R.id.line_chart)
    public LineChart lineChart;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rb_today)
    public RadioButton rbToday;
    @BindView(R.id.rb_yestoday)
    public RadioButton rbYestoday;
    @BindView(R.id.rb_month)
    public RadioButton rbMonth;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    /**
     * Period code read by getPriefing and by the item click handler: 1 is today, 2 is yesterday,
     * and any other value is treated as month to date by the click handler. It starts at 1.
     */
    public int day = 1;
    public BusinessBriefingAdapter mAdapter;

    @OnClick(R.id.toolbar_left)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_briefing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("经营简报");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new BusinessBriefingAdapter();
        rcvList.setLayoutManager(new GridLayoutManager(context, 2));
        rcvList.setAdapter(mAdapter);

        // Only the briefing request shows the loading dialog. The sale list is requested only
        // here, so the period buttons and pull-to-refresh never reload the chart.
        getPriefing();
        getP().getBusinessSaleList();
    }

    /**
     * Shows the loading dialog and requests the briefing for the current day value, so callers
     * must set day first. The first load, pull-to-refresh and each period button all go through
     * here, and complete() clears the dialog and the refresh spinner.
     */
    public void getPriefing() {
        showLoadingDialog();
        getP().getBriefing(day);
    }

    @Override
    public BusinessBriefingPresent newP() {
        return new BusinessBriefingPresent();
    }

    @Override
    public void initListener() {
        // A refresh reuses the current period rather than resetting it.
        swipe.setOnRefreshListener(this::getPriefing);
        //今日
        rbToday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener also fires when a button becomes unchecked, and the isChecked guard
            // keeps that from sending a second request.
            if (isChecked) {
                day = 1;
                getPriefing();
            }
        });
        //昨日
        rbYestoday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                day = 2;
                getPriefing();
            }
        });
        //本月累计
        rbMonth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                day = 3;
                getPriefing();
            }
        });

        // Item taps open the matching detail screen. Group taps show the group's remark in a
        // popup.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode item = mAdapter.getItem(position);
            if (item instanceof BusinessBriefing.Item) {
                BusinessBriefing.Item subItem = (BusinessBriefing.Item) item;
                // Items without a name are ignored, because switching on a null string would throw
                // a NullPointerException.
                if (subItem.name == null) return;
                String startTime;
                String endTime;
                Calendar calendar = Calendar.getInstance();

                // 今天-1   昨天-2   本月-3
                if (day == 2) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    startTime = TimeUtils.getTime(calendar.getTime(), "yyyy-MM-dd");
                    endTime = startTime;
                } else if (day == 1) {
                    startTime = TimeUtils.getTime(calendar.getTime(), "yyyy-MM-dd");
                    endTime = startTime;
                } else {
                    // Month to date: end is read before the calendar is moved to the first day of
                    // the month, so on the 15th the range runs from the 1st to the 15th. Reading
                    // end after the set call would give an empty one-day range.
                    endTime = TimeUtils.getTime(calendar.getTime(), "yyyy-MM-dd");
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                    startTime = TimeUtils.getTime(calendar.getTime(), "yyyy-MM-dd");

                }
                // The item name picks the target screen. Names not listed fall to default, which
                // routes by the item's parent group name instead.
                switch (subItem.name) {
                    case "缺勤":
                    case "请假":
                        // Attendance items open the sign-in summary without passing the date
                        // range.
                        Router.newIntent(context)
                                .to(StaffSignSumActivity.class)
                                .launch();
                        break;
                    // Both order-amount items share one screen, and order_type becomes 2 when the
                    // name contains 预订单 and 1 otherwise.
                    case "销售单金额":
                    case "预订单金额":
                        Router.newIntent(context)
                                .to(SummaryQueryActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putInt("order_type", subItem.name.contains("预订单") ? 2 : 1)
                                .launch();
                        break;
                    case "拜访":
                        Router.newIntent(context)
                                .to(VisitInfoActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .launch();
                        break;
                    // Both 预存货 items open the summary with bill_type "2", and the 预存款 items below
                    // use "1".
                    case "预存货收款":
                    case "预存货签单":
                        Router.newIntent(context)
                                .to(SummaryQueryActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putString("bill_type", "2")
                                .launch();
                        break;
                    case "预存款收款":
                    case "预存款签单":
                        Router.newIntent(context)
                                .to(SummaryQueryActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putString("bill_type", "1")
                                .launch();
                        break;
                    // sale_type separates the summary views: "2" here, "3" for the return items
                    // and "1" for 使用预存款.
                    case "还货下单":
                        Router.newIntent(context)
                                .to(SummaryQueryActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putString("sale_type", "2")
                                .launch();
                        break;
                    // New-store items reuse the visit screen, with type 12 added to the date
                    // range.
                    case "新建店":
                        Router.newIntent(context)
                                .to(VisitInfoActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putInt("type", 12)
                                .launch();
                        break;
                    case "退货客户":
                    case "退货金额":
                    case "退货退款":
                        Router.newIntent(context)
                                .to(SummaryQueryActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putString("sale_type", "3")
                                .launch();
                        break;
                    case "使用预存款":
                        Router.newIntent(context)
                                .to(SummaryQueryActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putString("sale_type", "1")
                                .launch();
                        break;
                    // Profit screens get the raw day code as "from" in addition to the dates.
                    case "毛利":
                    case "毛利率":
                        Router.newIntent(context)
                                .to(ProfitSumActivity.class)
                                .putString("start_time", startTime)
                                .putString("end_time", endTime)
                                .putInt("from", day)
                                .launch();
                        break;
                    default:
                        // Any item in the 订单情况 group opens the order summary with only the date
                        // range. Items whose parent matches none of these groups, or is empty, do
                        // nothing on tap.
                        if (!TextUtils.isEmpty(subItem.parent) && subItem.parent.equals("订单情况")) {
                            Router.newIntent(context)
                                    .to(SummaryQueryActivity.class)
                                    .putString("start_time", startTime)
                                    .putString("end_time", endTime)
                                    .launch();
                        } else if (!TextUtils.isEmpty(subItem.parent) && subItem.parent.equals("欠款/清欠")) {
                            if (subItem.name.equals("清欠收款")) {
                                Router.newIntent(context)
                                        .to(CustomerCleanTipsActivity.class)
                                        .putString("start_time", startTime)
                                        .putString("end_time", endTime)
                                        .launch();
                            } else {
                                // Names containing 总余额 open the debt list without dates, so it is
                                // not limited to the period. The group's other items pass the
                                // range.
                                if (subItem.name.contains("总余额")) {
                                    Router.newIntent(context)
                                            .to(CustomerDebtActivity.class)
                                            .launch();
                                } else {
                                    Router.newIntent(context)
                                            .to(CustomerDebtActivity.class)
                                            .putString("start_time", startTime)
                                            .putString("end_time", endTime)
                                            .launch();
                                }
                            }
                        } else if (!TextUtils.isEmpty(subItem.parent) && (subItem.parent.equals("其他收入") || subItem.parent.equals("费用支出"))) {
                            // Both income and expense groups open the same fee list with the date
                            // range.
                            Router.newIntent(context)
                                    .to(CheckFeesListActivity.class)
                                    .putString("start_time", startTime)
                                    .putString("end_time", endTime)
                                    .launch();
                        }
                        break;
                }
            } else if (item instanceof BusinessBriefing) {
                BusinessBriefing briefing = (BusinessBriefing) item;

                if (!TextUtils.isEmpty(briefing.remerk)) {
                    // The popup is the screen width minus the st_row_height2 dimension, and
                    // offsetX is half of the removed width. For example, a 1080 px screen and an
                    // 80 px dimension give a width of 1000 and an offset of 40.
                    int screenWidth = DimenUtils.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.st_row_height2);
                    int offsetX = (DimenUtils.getScreenWidth(context) - screenWidth) / 2;
                    SummaryPopWindow popWindow = new SummaryPopWindow(context);
                    popWindow.setWidth(screenWidth);
                    popWindow.setContent(briefing.remerk);
                    popWindow.showAsDropDown(view, offsetX, 0);
                }
            }

        });

    }


    /**
     * Replaces the whole grid contents with the loaded briefing groups.
     */
    public void initView(ArrayList<BusinessBriefing> briefings) {
        mAdapter.setList(briefings);
    }

    /**
     * Stops both the pull-to-refresh spinner and the dialog shown by getPriefing. Without a call
     * after each load, the dialog would stay on screen.
     */
    public void complete() {
        swipe.setRefreshing(false);
        dismissLoadingDialog();
    }


    /**
     * Builds the sale-amount chart, where the point at x = i takes the amount of list item i. A
     * null or empty list returns early and leaves any earlier chart unchanged.
     */
    public void setSaleList(ArrayList<SaleList> list) {
        if (list == null || list.size() <= 0) return;

        lineChart.getDescription().setEnabled(false);

        // minY ends as the smallest amount and becomes the left-axis minimum. Item 0 seeds it, so
        // amounts 120, 80 and 95 give 80. Without that seed, the starting 0 would stay whenever
        // every amount is positive.
        float minY = 0f;
        List<Entry> lines = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float y = list.get(i).amount;
            if (i == 0 || minY > y) minY = y;
            lines.add(new Entry(i, y));
        }
        // The data set label is empty because the legend is disabled further down.
        LineDataSet lineDataSet = new LineDataSet(lines, "");
        int lineColor = Color.parseColor("#00C82A");
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(lineColor);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(true);
        lineDataSet.setDrawHighlightIndicators(false);
        // Cubic Bezier mode draws a smoothed curve through the points instead of straight
        // segments.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        // This formatter only logs each value and then returns the default text.
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                XLog.d("value = " + value);
                return super.getFormattedValue(value);
            }
        });
        lineChart.setData(lineData);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5);
        // A granularity of 0.5 allows labels at half positions, and the x formatter casts them
        // down, so a label at 2.5 shows item 2's day.
        xAxis.setGranularity(0.5f);
        xAxis.setDrawGridLines(false);
        // This formatter holds the list from this call, so the labels always come from the latest
        // data. The point at x = i is list item i; axis positions past the list stay blank.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                /// 判断是否有值，还是为空白字样
                int i = (int) value;
                return i >= 0 && i < list.size() ? list.get(i).day : "";
            }
        });

        xAxis.setXOffset(20);
        // The x range is fixed from 0 to 30 regardless of list length. With 10 items, the curve
        // covers the left third and the labels past index 9 are blank.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(30f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11f);

        // Only the left axis shows values.
        lineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(minY);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setTextSize(11f);

        lineChart.getLegend().setEnabled(false);

        // Redraws the chart with the newly set data.
        lineChart.invalidate();
    }
}
