/*
 * Shows the outcome of a dispatch: the driver's name, phone and vehicle, plus either the
 * dispatched orders or, for a batch dispatch, a tip message. The result arrives as a sticky
 * EventBus event in getResult, which can fire before or after initData has built the adapter. Both
 * paths therefore store or read result, and the isInit flag keeps initView from running twice.
 * Leaving by the back key or the toolbar back icon posts the adapter as a sticky event and
 * finishes. The bottom buttons instead return to an earlier activity.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.home.activity.AllFunctionListActivity;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.shop.adapter.DispatchResultAdapter;
import com.bradelor.shop.bean.AllotList;
import com.bradelor.shop.bean.DispatchResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchResultActivity extends XActivity {
    public DispatchResultAdapter mAdapter;
    /**
     * Last result received, kept so that initData can render it if it arrived before the views
     * were bound.
     */
    public NetResult<DispatchResult> result;
    @BindView(R.id.tv_driver_name)
    public TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    public TextView tvDriverPhone;
    @BindView(R.id.tv_driver_stock)
    public TextView tvDriverStock;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList = null;
    @BindView(R.id.cl_tip)
    public View clTip = null;
    @BindView(R.id.tv_tips)
    public TextView tvTips = null;
    /**
     * Set by initView and checked by both initData and getResult, so whichever of them runs second
     * does not render again.
     */
    public boolean isInit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_result;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_title.setText("派单成功");
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.mAdapter = new DispatchResultAdapter();
        this.rcvList.setLayoutManager(new LinearLayoutManager(this.context));
        this.rcvList.setAdapter(this.mAdapter);
        // When getResult ran first it could only store result, so the stored result is rendered
        // here. If getResult already rendered it, isInit is true and nothing repeats.
        NetResult<DispatchResult> netResult = this.result;
        if (netResult == null || this.isInit) {
            return;
        }
        initView(netResult);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tv_back_left, R.id.tv_back_right})
    public void onClick(View view) {
        int id = view.getId();
        // tv_back_left returns to AllFunctionListActivity when one is open, otherwise to
        // HomeActivity. tv_back_right always goes to HomeActivity. toolbar_left acts like the back
        // key. toolbar_right falls through and does nothing.
        if (id != R.id.tv_back_left) {
            if (id != R.id.toolbar_left) {
                if (id == R.id.tv_back_right) {
                    ActivityManager.getInstance().returnToActivity(HomeActivity.class);
                    return;
                }
                return;
            }
            EventBus.getDefault().postSticky(this.mAdapter);
            finish();
            return;
        }
        if (ActivityManager.getInstance().hasActivity(AllFunctionListActivity.class)) {
            ActivityManager.getInstance().returnToActivity(AllFunctionListActivity.class);
        } else {
            ActivityManager.getInstance().returnToActivity(HomeActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().postSticky(this.mAdapter);
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getResult(NetResult<DispatchResult> netResult) {
        this.result = netResult;
        // rcvList is null until view binding has run, so an early event is only stored here and
        // rendered later by initData.
        if (this.rcvList != null && !this.isInit) {
            initView(netResult);
        }
        // Removing the sticky event once consumed keeps a later registration from receiving the
        // same result again.
        EventBus.getDefault().removeStickyEvent(netResult);
    }

    public final void initView(NetResult<DispatchResult> netResult) {
        // isInit is set before the null check, so even a null result counts as rendered.
        this.isInit = true;
        if (netResult != null) {
            DispatchResult dispatchResult = netResult.data;
            this.tvDriverName.setText(dispatchResult.driver_name);
            this.tvDriverPhone.setText(dispatchResult.driver_mobile);
            this.tvDriverStock.setText(dispatchResult.car);
            // is_batch == 1 hides the back icon and the list and shows the server message. Any
            // other value shows order_list followed by allot_list, which is appended only when
            // non-empty: 3 orders and 2 allots give 5 rows.
            if (dispatchResult.is_batch == 1) {
                this.toolbar_left.setVisibility(View.GONE);
                this.rcvList.setVisibility(View.GONE);
                this.clTip.setVisibility(View.VISIBLE);
                this.tvTips.setText(netResult.message);
                return;
            }
            this.mAdapter.setList(dispatchResult.order_list);
            List<AllotList> list = dispatchResult.allot_list;
            if (list != null && list.size() > 0) {
                this.mAdapter.addData(dispatchResult.allot_list);
            }
        }
    }
}
