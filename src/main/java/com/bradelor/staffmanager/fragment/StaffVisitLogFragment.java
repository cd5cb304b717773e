/*
 * Lists one user's visit records for one time value, fetched lazily. setUser records the user and
 * time, clears mLoadData and calls getData, and onStartLazy calls getData too. getData sends a
 * request only when nothing is loaded yet and the fragment is visible and initialised.
 * setUserVisitList accepts a reply only if it matches the last request, then marks the data as
 * loaded so later visibility changes do not fetch again.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.staffmanager.StaffPathAdapter;
import com.bradelor.staffmanager.bean.VisitBean;
import com.bradelor.staffmanager.persent.StaffVisitLogPresent;

import java.util.ArrayList;

/**
 * 拜访记录
 */
public class StaffVisitLogFragment extends XLazyFragment<StaffVisitLogPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView rcvList;

    public StaffPathAdapter mAdapter;

    public String mUserId = "";
    public String mTime = "";

    public boolean mLoadData = false;

    /**
     * User and time of the last request sent. A reply is taken only while they are still the
     * current ones, so a late reply for an earlier user cannot set mLoadData for the new one.
     */
    private String mAskedUserId = "";
    private String mAskedTime = "";

    public static StaffVisitLogFragment newInstance() {
        Bundle args = new Bundle();
        StaffVisitLogFragment fragment = new StaffVisitLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mAdapter = new StaffPathAdapter();

        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

    }

    @Override
    public void onStartLazy() {
        getData("onStartLazy");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_visit_log;
    }

    @Override
    public StaffVisitLogPresent newP() {
        return new StaffVisitLogPresent();
    }

    @Override
    public void initListener() {
        // A child view tap opens a dialog with the visit's recorded address and true_address.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VisitBean bean = mAdapter.getItem(position);
            ExceptionLogDialog.create(getChildFragmentManager())
                    .setAddress(bean.address, bean.true_address)
                    .show();
        });
    }


    public void setUser(String userId, String time) {
        // Cleared first so that getData does not return early for the new user.
        mLoadData = false;
        this.mUserId = userId;
        this.mTime = time;
        getData("setUser");
    }

    public final void getData(String from) {
        XLog.d(TAG + from);
        if (mLoadData) {
            return;
        }
        // When hidden or not ready nothing is sent, and the next onStartLazy retries because
        // mLoadData is still false.
        if (isVisibleToUserState == 1 && isInitReady) {
            mAskedUserId = mUserId;
            mAskedTime = mTime;
            getP().getUserVisitList(mUserId, mTime);
        }
    }

    public void setUserVisitList(ArrayList<VisitBean> data) {
        if (!mAskedUserId.equals(mUserId) || !mAskedTime.equals(mTime)) {
            return;
        }
        mLoadData = true;
        // mAdapter is null if the reply comes before initData.
        if (mAdapter != null) {
            mAdapter.setList(data);
        }
    }
}
