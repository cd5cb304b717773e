/*
 * Shows a goods summary for one shop in a list. A header above the list holds the shop name,
 * owner, phone and address from the intent extras. initData reads shop_id, builds the header and
 * adapter, sets both query dates to today through initTimer, and then asks the presenter for the
 * summary. showList replaces the adapter rows and stores the summary bean. The print action posts
 * both as a sticky event and opens PrintChoseActivity. A single date picker serves both date
 * fields, and clickPos tells its callback which field to update.
 */
package com.bradelor.summary.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.print.bean.SummaryEvent;
import com.bradelor.summary.SummaryMoneyAdapter;
import com.bradelor.summary.bean.SummaryGoodsBean;
import com.bradelor.summary.present.SummaryPrintPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 汇总打印
 */
public class SummaryPrintActivity extends XActivity<SummaryPrintPresent> {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;

    /**
     * Created with a null list; rows arrive through showList.
     */
    public SummaryMoneyAdapter mAdapter;

    /**
     * Header views, filled once from the extras in initHeadView.
     */
    public TextView tvBossName;
    public TextView tvShopName;
    public TextView tvAddress;
    public TextView tvPhone;

    public int shopId;
    public TimePickerView pvTime;
    public Date endDate;
    public Date startDate;
    /**
     * 1 while the start date is being picked and 2 for the end date; set before the picker opens
     * and read in its callback, where any value other than 1 updates the end date.
     */
    public int clickPos;
    /**
     * Formatted dates sent with each query; initTimer sets them to today, and the picker callback
     * overwrites them.
     */
    public String startTime;
    public String endTime;
    /**
     * Stays null until showList stores a result; print does nothing while it is null.
     */
    public SummaryGoodsBean summaryGoodsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_print;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("汇总打印");

        toolbar_left.setImageResource(R.drawable.black_back);

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "shop_id" is absent.
        shopId = bundle.getInt("shop_id");

        View headView = initHeadView(bundle);
        mAdapter = new SummaryMoneyAdapter(this, null);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        // The header is added after the adapter is attached, so it sits above the summary rows.
        mAdapter.addHeaderView(headView);

        // Must run before the first query because it sets startTime and endTime; without it the
        // query would go out with null dates.
        initTimer();

        // The trailing 0 is passed to the presenter unchanged; tv_search repeats this same call
        // with the current dates.
        getP().summaryGoodsSummary(shopId, startTime, endTime, 0);
    }

    @Override
    public void initListener() {

    }

    public final View initHeadView(Bundle bundle) {
        // Inflated with no parent, so the header root's own layout parameters are not applied.
        View headView = LayoutInflater.from(context).inflate(R.layout.schedule_report_head, null);
        tvAddress = headView.findViewById(R.id.tv_address);
        tvBossName = headView.findViewById(R.id.tv_boss_name);
        tvPhone = headView.findViewById(R.id.tv_phone);
        tvShopName = headView.findViewById(R.id.tv_shop_name);

        tvShopName.setText(bundle.getString("shop_name"));
        tvBossName.setText(bundle.getString("boss"));
        tvPhone.setText(bundle.getString("phone"));
        tvAddress.setText(bundle.getString("address"));

        return headView;
    }

    @Override
    public SummaryPrintPresent newP() {
        return new SummaryPrintPresent();
    }

    @OnClick({R.id.back, R.id.right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search, R.id.print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.print:
                // The print screen waits for the sticky event with the current rows and totals,
                // so it opens only once a query has returned.
                if (summaryGoodsBean != null) {
                    SummaryEvent event = new SummaryEvent();
                    event.entityList = mAdapter.getData();
                    event.summarydata = summaryGoodsBean;
                    EventBus.getDefault().postSticky(event);
                    Router.newIntent(context)
                            .to(PrintChoseActivity.class)
                            .putInt("shop_id", shopId)
                            .putInt("from", 9)
                            .launch();
                }
                break;
            case R.id.tv_start_time:
                // The picker opens on the date the field currently holds; on a fresh screen both
                // fields hold today's date.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_end_time:
                clickPos = 2;
                calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_search:
                getP().summaryGoodsSummary(shopId, startTime, endTime, 0);
                break;
        }
    }


    /**
     * Both dates start at the current time. For example, opened on some day D, both fields show D
     * formatted by getYmd, and the first query covers that single day.
     */
    public final void initTimer() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();
        endTime = Kits.Date.getYmd(endDate);
        startDate = calendar.getTime();
        startTime = Kits.Date.getYmd(startDate);

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // The picker has no lower bound, its upper bound is the moment the picker is built, and it
        // starts on today.
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(calendar)
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // time is the formatted date string for whichever field is being picked.
                    if (clickPos == 1) {
                        startDate = date;
                        startTime = time;
                        tvStartTime.setText(time);
                    } else {
                        endTime = time;
                        endDate = date;
                        tvEndTime.setText(time);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    public void showList(SummaryGoodsBean summaryGoodsBean, List<MultipleItemEntity> info) {
        // Rows are replaced before the bean is stored; print reads both of them from here.
        mAdapter.setList(info);
        this.summaryGoodsBean = summaryGoodsBean;
    }
}
