package com.bradelor.commission.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.commission.adapter.CommissionListAdapter;
import com.bradelor.commission.bean.CommissionResult;
import com.bradelor.commission.fragment.CommissionDetailFragment;
import com.bradelor.commission.present.CommissionListPresent;

import java.util.Calendar;
import java.util.List;

/**
 * Commission per user over a date range (this month at first); the last row is the total. Tapping
 * a user shows that user's commission form over the list; back returns to the list.
 */
public class CommissionListActivity extends XActivity<CommissionListPresent> {
    public TextView tvTime;
    public View container;
    public CommissionListAdapter mAdapter;
    public TimePickerView timePv;
    public String startTime, endTime, pickStart;
    public int clickPos = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("捷径提成");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.st_screen);
        tvTime = findViewById(R.id.tv_time);
        container = findViewById(R.id.container);
        RecyclerView rcv = findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommissionListAdapter();
        mAdapter.setEmptyView(R.layout.view_commen_no_data);
        rcv.setAdapter(mAdapter);
        Calendar c = Calendar.getInstance();
        endTime = Kits.Date.getYmd(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        startTime = Kits.Date.getYmd(c.getTime());
        // The first pick sets the start, then the picker reopens for the end.
        timePv = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    if (clickPos == 1) {
                        pickStart = time;
                        clickPos = 2;
                        timePv.show();
                    } else {
                        clickPos = 1;
                        startTime = pickStart;
                        endTime = time;
                        getData();
                    }
                });
        getData();
    }

    public void getData() {
        tvTime.setText(startTime + "至" + endTime);
        getP().getList(1, startTime, endTime, "");
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> onBackPressed());
        toolbar_right.setOnClickListener(v -> {
            clickPos = 1;
            timePv.show();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommissionResult.RowsBean item = mAdapter.getItem(position);
            // the appended total row has no user id
            if (item.id == null) return;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CommissionDetailFragment.getInstance(1, item.id, startTime, endTime))
                    .addToBackStack(null).commit();
        });
        getSupportFragmentManager().addOnBackStackChangedListener(() -> container.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public CommissionListPresent newP() {
        return new CommissionListPresent();
    }

    public void setList(List<CommissionResult.RowsBean> list) {
        mAdapter.setList(list);
    }
}
