/*
 * Shows a sale summary for one customer, keyword and date range. A presenter fetches it and hands
 * it back through showList. initData sets up the list and the picker, then reads the customer id,
 * bounds and keyword from the extras and requests the data. With no extras, nothing is requested.
 * The two date labels open a shared picker whose confirm updates the start or end according to
 * mClickPos, and the refresh button requests again with the current bounds.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.shop.adapter.ShopSaleSummaryAdapter;
import com.bradelor.shop.present.ShopSaleHistorySumPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 店铺 -> 历史销售记录
 */
public class ShopSaleHistorySumActivity extends XActivity<ShopSaleHistorySumPresent> {
    @BindView(R.id.tv_start_time)
    public DrawableTextView tvStartTime;

    @BindView(R.id.tv_end_time)
    public DrawableTextView tvEndTime;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Filled from the extras "cust_id", "start", "end" and "key". A missing string extra gives
     * null.
     */
    public int mCustId;
    public String mStartTime;
    public String mEndTime;
    /**
     * Set to 1 after the start label is tapped and to 2 after the end label. Read by the picker
     * callback.
     */
    public int mClickPos;
    /**
     * Null when there were no extras. The label handlers then seed the picker with the current
     * time.
     */
    public Date mStartDate, mEndDate;
    public TimePickerView mPVTime;
    public ShopSaleSummaryAdapter mAdapter;
    public String mKeyWords;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("销售汇总");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new ShopSaleSummaryAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        // The picker is built before the extras are read, so it exists before any label tap.
        initTimePicker();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCustId = extras.getInt("cust_id");
            mStartTime = extras.getString("start");
            mEndTime = extras.getString("end");
            mKeyWords = extras.getString("key");
            // The dates that seed the picker come from the string bounds through getDate.
            mStartDate = getDate(mStartTime);
            mEndDate = getDate(mEndTime);
            tvStartTime.setText(mStartTime);
            tvEndTime.setText(mEndTime);
            getData();
        }
    }

    /**
     * Appends a space and TimeUtils.getTime() to the given string, then parses the result with
     * TimeUtils.convertTimeToLong into a Date.
     */
    public final Date getDate(String time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(TimeUtils.convertTimeToLong(time + " " + TimeUtils.getTime()));
        return c.getTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_sale_history_sum;
    }

    public final void getData() {
        // Sends the id, bounds and keyword through the presenter. The bounds are those last set by
        // the extras or the picker.
        getP().getShopSaleSummary(mCustId, mStartTime, mEndTime, mKeyWords);
    }

    @Override
    public ShopSaleHistorySumPresent newP() {
        return new ShopSaleHistorySumPresent();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_start_time:
                mClickPos = 1;
                Calendar c = Calendar.getInstance();
                // Without a start date, the picker opens on the current time.
                if (mStartDate != null) c.setTime(mStartDate);
                mPVTime.setDate(c);
                mPVTime.show(tvStartTime, true);
                break;

            case R.id.tv_end_time:
                mClickPos = 2;
                c = Calendar.getInstance();
                if (mEndDate != null) c.setTime(mEndDate);
                mPVTime.setDate(c);
                mPVTime.show(tvEndTime, true);
                break;

            case R.id.tv_refresh:
                getData();
                break;
        }
    }

    /**
     * Replaces the adapter's rows with the given data.
     */
    public void showList(List<MultipleItemEntity> data) {
        mAdapter.setList(data);
    }

    public final void initTimePicker() {
        //开始时间
        mPVTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, dateStr, pos) -> {
                    // Stores the confirmed date as the start or the end according to mClickPos.
                    // Any value other than 1 updates the end.
                    if (mClickPos == 1) {
                        mStartDate = date;
                        mStartTime = dateStr;
                    } else {
                        mEndTime = dateStr;
                        mEndDate = date;
                    }
                });
    }
}
