/*
 * Lists the shops a staff member visited for a chosen user and time in a RecyclerView through
 * StaffShopAdapter. setUser stores the pair, clears mLoadData and calls getData, which asks the
 * presenter for userPathLine only when nothing is loaded yet, the visibility state is 1 and init
 * is ready. onStartLazy retries the same call. fillList takes the list only if the recorded
 * request still matches the current user and time, marks the data loaded and hands the list to the
 * adapter.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.staffmanager.StaffShopAdapter;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.persent.StaffVisitShopPresent;

import java.util.List;

public class StaffVisitShopFragment extends XLazyFragment<StaffVisitShopPresent> {
    public StaffShopAdapter mAdapter;
    @BindView(R.id.recycler_view)
    public RecyclerView rcvList;
    @BindView(R.id.tv_middle)
    public TextView tvMiddle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    /**
     * Current request key, set by setUser and compared against the asked pair in fillList.
     */
    public String mUserId = "";
    public String mTime = "";
    /**
     * True once a list for the current key was accepted; it blocks further requests until setUser
     * resets it.
     */
    public boolean mLoadData = false;

    /**
     * User and time of the last request sent. A reply is taken only while they are still the
     * current ones, so a late reply for an earlier user cannot set mLoadData for the new one.
     */
    private String mAskedUserId = "";
    private String mAskedTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_visit_log;
    }

    @Override
    public StaffVisitShopPresent newP() {
        return new StaffVisitShopPresent();
    }

    public static StaffVisitShopFragment newInstance() {
        Bundle bundle = new Bundle();
        StaffVisitShopFragment staffVisitShopFragment = new StaffVisitShopFragment();
        staffVisitShopFragment.setArguments(bundle);
        return staffVisitShopFragment;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle bundle) {
        // Column header texts for this list.
        this.tvMiddle.setText("线路");
        this.tvRight.setText("拜访情况");
        this.mAdapter = new StaffShopAdapter();
        this.rcvList.setLayoutManager(new LinearLayoutManager(this.context));
        this.rcvList.setAdapter(this.mAdapter);
        // Shown by the adapter while its list is empty, including before the first reply.
        this.mAdapter.setEmptyView(R.layout.view_empty_list);
    }

    @Override
    public void onStartLazy() {
        getData("onStartLazy");
    }

    public void setUser(String userId, String time) {
        this.mLoadData = false;
        this.mUserId = userId;
        this.mTime = time;
        getData("setUser");
    }

    /**
     * from only goes into the debug log. The asked pair is recorded before the request so fillList
     * can match the reply.
     */
    public final void getData(String from) {
        XLog.d(this.TAG + from);
        if (this.mLoadData || this.isVisibleToUserState != 1 || !this.isInitReady) {
            return;
        }
        this.mAskedUserId = this.mUserId;
        this.mAskedTime = this.mTime;
        getP().userPathLine(this.mUserId, this.mTime);
    }

    public void fillList(List<ShopVisitBean> list) {
        if (!this.mAskedUserId.equals(this.mUserId) || !this.mAskedTime.equals(this.mTime)) {
            return;
        }
        // mLoadData is set even when the adapter is still null, so the list is not requested again
        // for this key.
        this.mLoadData = true;
        BaseQuickAdapter baseQuickAdapter = this.mAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setList(list);
        }
    }
}
