/*
 * Shows the stock-change history of one goods item in one depot over a start-to-end time range,
 * with in, out and change totals, and opens the source document of a tapped row. The goods id and
 * depot id arrive as the intent extras "id" and "depot_id". getData sends them with mStartTime and
 * mEndTime to the presenter, which answers through initView or fillError. The range starts at one
 * month back to now and is edited with one picker shown twice in a row, first for the start and
 * then for the end, while mClickPos tracks the step. Row taps open one of several detail screens
 * chosen by inout_class and inout_type.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.activity.BreakageDetailActivity;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.depot_search.activity.DepotInOutDetailActivity;
import com.bradelor.depot_search.activity.OtherInOutDetailActivity;
import com.bradelor.statistics.adapter.GoodsStockInfoAdapter;
import com.bradelor.statistics.bean.GoodsStock;
import com.bradelor.statistics.present.InventoryBriefingInfoPresent;
import com.bradelor.transfer.activity.TransferDetailActivity;

import java.util.Calendar;
import java.util.Date;

public class InventoryBriefingInfoActivity extends XActivity<InventoryBriefingInfoPresent> {

    @BindView(R.id.tvGoodsName)
    public TextView tvGoodsName;
    @BindView(R.id.tvSpec)
    public TextView tvSpec;
    @BindView(R.id.tvGoodsCv)
    public TextView tvGoodsCv;
    @BindView(R.id.tvDepot)
    public TextView tvDepot;
    @BindView(R.id.tvTime)
    public DrawableTextView tvTime;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvDepotOut)
    public TextView tvDepotOut;
    @BindView(R.id.tvChange)
    public TextView tvChange;
    @BindView(R.id.tvDepotIn)
    public TextView tvDepotIn;
    /**
     * Read from the intent extras; without extras they stay null and no request is made.
     */
    public String mId, mDepotId;
    public TimePickerView mPVTime; //时间选择器
    /**
     * Strings sent to the presenter and shown together as "start~end" in tvTime.
     */
    public String mStartTime, mEndTime;
    /**
     * 1 while the start is being picked and 2 while the end is being picked.
     */
    public int mClickPos;
    /**
     * Null until the user picks a date; they only preset the picker for the next edit.
     */
    public Date mStartDate, mEndDate;
    public GoodsStockInfoAdapter mAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("库存变化明细");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new GoodsStockInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        // The picker setup also sets the default mStartTime and mEndTime, so it has to run before
        // the first getData.
        initTimePicker();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            mDepotId = bundle.getString("depot_id");
            getData();
        }
    }

    public final void getData() {
        getP().getStockInfo(mId, mDepotId, mStartTime, mEndTime);
    }

    @Override
    public InventoryBriefingInfoPresent newP() {
        return new InventoryBriefingInfoPresent();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads with whatever range is current.
        swipeRefresh.setOnRefreshListener(() -> getData());
        mAdapter.setClickListener((data, pos, id) -> {
            // A bill_id of 0 means the row has no linked document, so nothing opens.
            if (data.bill_id == 0) return;
            // inout_class 1 uses one mapping and any other class the second, so the same type
            // number can open different screens: type 3 opens a transfer here but a bill order in
            // the else branch. Types missing from a switch do nothing.
            if (data.inout_class == 1) {
                switch (data.inout_type) {
                    case 1:
                    case 2:
                    case 15:
                        Router.newIntent(context)
                                .to(BillOrderInfoActivity.class)
                                .putString("order_id", data.bill_id + "")
                                .putInt("debt", 1)
                                .putInt("from", 3)
                                .putInt("order_type", (TextUtils.isEmpty(data.bill_type) || !data.bill_type.equals("XD"))?1:0)
                                .launch();
                        break;
                    case 3: //调拨
                        Router.newIntent(context)
                                .to(TransferDetailActivity.class)
                                .putInt("id", data.bill_id)
                                .putInt("do", 1)
                                .launch();
                        break;
                    case 4:
                    case 5:
                    case 7:
                        Router.newIntent(context)
                                .to(DepotInOutDetailActivity.class)
                                .putInt("id", data.bill_id)
                                .putInt("type", 1)
                                .launch();
                        break;
                    case 6: //破损
                        Router.newIntent(context)
                                .to(BreakageDetailActivity.class)
                                .putInt("loss_id", data.bill_id)
                                .launch();
                        break;
                    case 8:
                        Router.newIntent(context)
                                .to(OtherInOutDetailActivity.class)
                                .putString("id", data.bill_id + "")
                                .putInt("type", 8)
                                .launch();
                        break;
                }
            } else {
                switch (data.inout_type) {
                    case 1:
                    case 4:
                    case 5:
                        Router.newIntent(context)
                                .to(DepotInOutDetailActivity.class)
                                .putInt("id", data.bill_id)
                                .putInt("type", 2)
                                .launch();
                        break;
                    case 2: //调拨
                        Router.newIntent(context)
                                .to(TransferDetailActivity.class)
                                .putInt("id", data.bill_id)
                                .putInt("do", 1)
                                .launch();
                        break;
                    case 3:
                        Router.newIntent(context)
                                .to(BillOrderInfoActivity.class)
                                .putString("order_id", data.bill_id + "")
                                .putInt("debt", 1)
                                .putInt("from", 3)
                                .putInt("order_type", (TextUtils.isEmpty(data.bill_type) || !data.bill_type.equals("XD"))?1:0)
                                .launch();
                        break;
                    case 6:
                        Router.newIntent(context)
                                .to(OtherInOutDetailActivity.class)
                                .putString("id", data.bill_id + "")
                                .putInt("type", 6)
                                .launch();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_briefing_info;
    }

    public void initView(GoodsStock data) {
        // Clears the refresh indicator, then writes the presenter's strings straight into the
        // views.
        swipeRefresh.setRefreshing(false);
        tvGoodsName.setText(data.goods_name);
        tvSpec.setText(data.goods_specs);
        tvGoodsCv.setText(data.goods_convert);
        tvDepot.setText(data.depot_name);
        tvDepotIn.setText(data.in_num);
        tvDepotOut.setText(data.out_num);
        tvChange.setText(data.turn_num);

        // Replaces the rows with the new list.
        mAdapter.setList(data.list);
    }

    public void fillError() {
        // Only stops the indicator; the rows and totals already shown stay.
        swipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.ivBack, R.id.ivRefresh, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRefresh:
                getData();
                break;
            case R.id.tvTime:
                // Starts the two-step pick at the start date, preset to the last picked start or
                // today.
                mClickPos = 1;
                Calendar calendar = Calendar.getInstance();
                if (mStartDate != null) calendar.setTime(mStartDate);
                mPVTime.setDate(calendar);
                mPVTime.show();
                break;
        }
    }

    public final void initTimePicker() {
        // Default range: end is now and start is one month earlier; mStartDate and mEndDate stay
        // null until a pick.
        mEndTime = TimeUtils.getDateTime();
        mStartTime = TimeUtils.getMonthBefore(1, null);
        tvTime.setText(mStartTime + "~" + mEndTime);
        //初始化时间
        mPVTime = new PickerUtils().setStartDate(null)
                .setEndDate(Calendar.getInstance()) //開始結束日期
                .setSelectDate(Calendar.getInstance()) //默认日期
                .showBottom(true)//显示上下区域
                .initTimePicker(this, (date, time, v) -> {
                    // After the start is picked, the step moves to 2 and the same picker reopens
                    // for the end, preset to the last picked end or today.
                    if (mClickPos == 1) {
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = time;
                        Calendar calendar = Calendar.getInstance();
                        if (mEndDate != null) calendar.setTime(mEndDate);
                        mPVTime.setDate(calendar);
                        mPVTime.show();
                    } else {
                        // The end pick only stores the range and updates the label; the list
                        // changes on the next getData from the refresh button or a swipe.
                        mEndTime = time;
                        mEndDate = date;
                        tvTime.setText(mStartTime + "~" + mEndTime);
                    }
                });
    }
}
