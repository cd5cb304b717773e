/*
 * Shows a paged list of return orders filtered by a start and end date that the user sets in two
 * text views. initData fills both dates with today, builds the adapter and PageInfo, and requests
 * the first page through the presenter. The presenter's results come back through fillList, or
 * through getFailInfo on error. The adapter's load-more listener calls getData again for the next
 * page, and refresh resets paging before fetching. mAdapter is created in initData, and
 * initListener and initLoadMore dereference it, so they must run after initData.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.ReturnCarDepositHistoryAdapter;
import com.bradelor.carstorage.bean.ReturnOrder;
import com.bradelor.carstorage.present.ReturnCarDepositHistoryPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.CustomerDatePickerDialog;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.activity.TransferDetailActivity;

import java.util.ArrayList;

public class ReturnCarDepositHistoryActivity extends XActivity<ReturnCarDepositHistoryPresent> {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rcv_order_list)
    public RecyclerView rcvOrderList;

    /**
     * Owns the list data. Page 1 replaces its contents and later pages append to them, so the rows
     * always follow the order of the requests.
     */
    public ReturnCarDepositHistoryAdapter mAdapter;
    /**
     * Created on first use and then shared by both date fields.
     */
    public CustomerDatePickerDialog datePickerDialog;
    /**
     * Holds the page number that getData sends. fillList advances it and refresh resets it.
     */
    public PageInfo mPageInfo;

    @Override
    public void initListener() {
        initLoadMore();

        // Status 2 opens the detail screen and any other status opens the check screen. Both get
        // check=0 and the order id.
        mAdapter.setClickListener((item, position, tag) -> {
            Router.newIntent(context)
                    .to(item.status == 2 ? TransferDetailActivity.class : TransferCheckActivity.class)
                    .putInt("check", 0)
                    .putInt("id", item.id)
                    .launch();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("退库记录");
        toolbar_left.setImageResource(R.drawable.abc_ic_ab_back_material);

        // Both ends start at the same day, so the first request covers a single date.
        String currentDate = TimeUtils.getDateTime();
        tvStartTime.setText(currentDate);
        tvEndTime.setText(currentDate);
        mAdapter = new ReturnCarDepositHistoryAdapter();
        rcvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rcvOrderList.setAdapter(mAdapter);
        // The empty layout shows when a page-1 result is empty, because that result replaces the
        // list.
        mAdapter.setEmptyView(R.layout.layout_empty_data);

        mPageInfo = new PageInfo();
        getData();
    }

    /**
     * Reads the filter back from the displayed text, so whatever text the picker leaves in the two
     * fields is what the presenter receives. Changing a date does not fetch by itself; the list
     * only updates through the refresh button or load-more.
     */
    public final void getData() {
        String start_date = tvStartTime.getText().toString().trim();
        String endDate = tvEndTime.getText().toString().trim();
        getP().getHistory(start_date, endDate, mPageInfo.page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_car_deposit_history;
    }

    @Override
    public ReturnCarDepositHistoryPresent newP() {
        return new ReturnCarDepositHistoryPresent();
    }

    @OnClick({R.id.btn_finish, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                refresh();
                break;
            case R.id.tv_end_time:
                showDatePicker(tvEndTime);
                break;
            case R.id.tv_start_time:
                showDatePicker(tvStartTime);
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    public final void showDatePicker(TextView textView) {
        if (datePickerDialog == null) {
            datePickerDialog = new CustomerDatePickerDialog(context);
        }
        datePickerDialog.show(textView);
    }

    /**
     * Returns a null or empty list on a later page and nothing is appended, but loadMoreEnd stops
     * further paging. For example, page 3 returning 0 items leaves pages 1 and 2 on screen with
     * the end footer shown. On page 1, a null list is passed straight to setList.
     */
    public void fillList(ArrayList<ReturnOrder> list, int page) {
        mPageInfo.nextPage(page);
        if (page == 1) {
            mAdapter.setList(list);
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
        }
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        // Load-more is re-enabled because refresh switches it off before fetching, and
        // loadMoreFail lets the user retry from the footer.
        super.getFailInfo(error);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Allows the first load-more even when page 1 does not fill the screen, so a short first
        // page still triggers a follow-up request.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

    }

    public final void refresh() {
        // Load-more is switched off while page 1 reloads so that a scroll cannot request a later
        // page of the old range. It stays off until fillList or getFailInfo runs.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }
}
