package com.bradelor.profit.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 利润汇总: profit by staff (first tab) and by customer (second tab) over one date range.
 * Without start_time/end_time extras the range is the current month.
 */
public class ProfitSumActivity extends XActivity {
    public TextView mTvCheckWait;
    public TextView mTvChecked;
    public ViewPager mViewPager;
    public View rootView;
    public List<ProfitSumFragment> fragments = new ArrayList<>();
    public TimePickerView timePv;
    public String startTime, endTime, pickStart;
    public int clickPos = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_sum;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("利润汇总");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.st_screen);
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Calendar calendar = Calendar.getInstance();
            endTime = Kits.Date.getYmd(calendar.getTime());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startTime = Kits.Date.getYmd(calendar.getTime());
        }
        int from = getIntent().getIntExtra("from", 0);
        fragments.add(ProfitSumFragment.getInstance(1, startTime, endTime, from));
        fragments.add(ProfitSumFragment.getInstance(2, startTime, endTime, from));
        mViewPager.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(fragments),
                new String[]{"业务员", "客户"}));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvCheckWait.setSelected(position == 0);
                mTvChecked.setSelected(position == 1);
            }
        });
        mTvCheckWait.setSelected(true);
        // The first pick sets the start, then the picker reopens for the end; the range reaches
        // both pages only after the end is picked.
        timePv = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    if (clickPos == 1) {
                        pickStart = time;
                        clickPos = 2;
                        timePv.show();
                    } else {
                        clickPos = 1;
                        startTime = pickStart;
                        endTime = time;
                        for (ProfitSumFragment fragment : fragments) fragment.setTime(startTime, endTime);
                    }
                });
    }

    @Override
    public void initListener() {
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                clickPos = 1;
                timePv.show();
                break;
            case R.id.tv_check_wait:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_check_ed:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
