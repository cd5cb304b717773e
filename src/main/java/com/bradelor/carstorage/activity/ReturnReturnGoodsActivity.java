/*
 * Lists goods that can be returned to stock for a date range, a stock id from the intent and a car
 * stock id from shared preferences. One time picker is shown twice in a row, first for the start
 * date and then for the end date. The user ticks items, with a select-all box kept in sync, and
 * submit hands the whole adapter list to the presenter. Results come back through setData, and a
 * successful submit comes back through submitOk. Changing the range does not reload; the refresh
 * button re-runs the query with the current range.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.ReturnReturnAdapter;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.ReturnGoods;
import com.bradelor.carstorage.present.ReturnReturnPresent;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.sale.activity.CommonOkActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReturnReturnGoodsActivity extends XActivity<ReturnReturnPresent> {

    @BindView(R.id.check_all)
    public CheckBox checkAll;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rcv_order_list)
    public RecyclerView rcvGoods;

    public ReturnReturnAdapter mAdapter;

    /**
     * Is 0 when the launching intent has no "stock_id" extra.
     */
    public int stockId;
    /**
     * Is an empty string when the "car_stock_id" preference was never stored.
     */
    public String carId;

    /**
     * Date strings sent to the presenter. They are kept separately from the Date fields, which
     * only preset the picker.
     */
    public String startTime;
    public String endTime;

    public TimePickerView timePv;
    public Date startDate;
    public Date endDate;
    /**
     * Is 1 while the start date is being picked and 2 while the end date is being picked. It
     * routes the shared picker callback.
     */
    public int clickPos;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("退货退库");
        toolbar_left.setImageResource(R.drawable.abc_ic_ab_back_material);

        btnSubmit.setText("退库");
        mAdapter = new ReturnReturnAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_data);
        stockId = getIntent().getIntExtra("stock_id", 0);
        carId = SharedPref.getInstance(context).getString("car_stock_id", "");
        //初始化时间范围
        initTimer();
        // initTimer must run first, because it fills startTime and endTime, which would otherwise
        // be null here.
        getP().getReturnData(startTime, endTime, stockId, carId);
    }

    public final void initTimer() {
        Calendar startCalendar = Calendar.getInstance();
        startDate = startCalendar.getTime();
        endDate = startCalendar.getTime();

        String today = Kits.Date.getYmd(startDate);
        startTime = today;
        endTime = today;

        // Dashes become dots so that the single "-" between the two dates reads as the range
        // separator. For example, "yyyy-MM-dd" shows as "yyyy.MM.dd-yyyy.MM.dd".
        String dottedToday = today.replaceAll("-", ".");
        tvTime.setText(dottedToday + "-" + dottedToday);

        timePv = new PickerUtils()
                .setStartDate(null).setEndDate(startCalendar).setSelectDate(startCalendar)
                .showBottom(true).initTimePicker(ReturnReturnGoodsActivity.this, (date, v, view) -> {
                    // The first pick stores the start, flips clickPos to 2 and reopens the picker
                    // preset to the current end date. The label changes only after the second
                    // pick. If the second picker is dismissed, startTime has already changed while
                    // the label still shows the old start.
                    if (clickPos == 1) {
                        startTime = v;
                        startDate = date;
                        clickPos = 2;
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.setTime(endDate);
                        timePv.setDate(selectedDate);
                        timePv.show();
                    } else {
                        endTime = v;
                        endDate = date;
                        tvTime.setText(startTime.replaceAll("-", ".") + "-" + endTime.replaceAll("-", "."));
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_return_goods;
    }

    @Override
    public void initListener() {
        // After any row click, rescans every item. select-all ends up checked only when all items
        // are chosen, and an empty list leaves it checked.
        mAdapter.setClickListener((item, position, tag) -> {
            boolean allChecked = true;
            List<ReturnGoods> data = mAdapter.getData();
            for (ReturnGoods goods : data) {
                if (!goods.isChosed) {
                    allChecked = false;
                    break;
                }
            }
            checkAll.setChecked(allChecked);
        });
    }

    @Override
    public ReturnReturnPresent newP() {
        return new ReturnReturnPresent();
    }

    @OnClick({R.id.btn_finish, R.id.btn_submit, R.id.btn_refresh, R.id.check_all, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_submit:
                // Sends every row with its isChosed flag rather than a filtered list.
                getP().submitApplyGoods(stockId, mAdapter.getData());
                break;
            case R.id.btn_refresh:
                getP().getReturnData(startTime, endTime, stockId, carId);
                break;
            case R.id.check_all:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state to copy into every item.
                boolean checked = checkAll.isChecked();
                List<ReturnGoods> data = mAdapter.getData();
                for (ReturnGoods goods : data) {
                    goods.isChosed = checked;
                }
                // Rebinds all rows so that each row's checkbox shows the flag just written.
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                break;
            case R.id.tv_date:
                clickPos = 1;
                Calendar selectedDate = Calendar.getInstance();
                // Reopens the picker on the stored start date, so a second edit starts from the
                // previous choice.
                selectedDate.setTime(startDate);
                timePv.setDate(selectedDate);
                timePv.show();
                break;
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Replaces the adapter's list with the given one rather than copying it into the existing
     * list.
     */
    public void setData(List<ReturnGoods> returnGoods) {
        mAdapter.setNewInstance(returnGoods);
    }

    /**
     * Opens the shared confirmation screen with the new bill's id, number and time. It then closes
     * this screen so that Back does not return to the submitted form.
     */
    public void submitOk(ApplyCarDepositOkBean okBean) {
        CommonOkActivity.start(context, 9, okBean.id, okBean.bill_no, okBean.bill_time, "");
        finish();
    }
}
