/*
 * Shows a paged, filterable list of visit-path records in a pull-to-refresh RecyclerView, loaded
 * through VisitPathPresent and drawn by VisitPathAdapter. The user picks a staff member from a
 * dropdown fed by the presenter's user list, types a name, and picks a start and end date with one
 * time picker shown twice in a row. The first load, search and pull-to-refresh all fetch page 1,
 * and load-more fetches mPage. The presenter reports back through setVisitPath or getFailInfo with
 * the page it asked for, and setVisitPath advances mPage for the next load-more.
 */
package com.bradelor.staffmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.staffmanager.VisitPathAdapter;
import com.bradelor.staffmanager.bean.VisitPath;
import com.bradelor.staffmanager.persent.VisitPathPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VisitPathActivity extends XActivity<VisitPathPresent> {

    @BindView(R.id.tvName)
    public DrawableTextView tvName;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.btnSearch)
    public Button btnSearch;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    public VisitPathAdapter mAdapter;
    public List<User> mUserList;
    public SpinerPopWindow spinerPopWindow;
    /**
     * mUserId stays null until a dropdown pick; picking the "全部" entry copies whatever id that
     * placeholder User holds. startTime and endTime start as "yyyy-MM-dd" strings and are later
     * replaced by the picker's time string.
     */
    public String mUserId, startTime, endTime;
    /**
     * Next page to request: reset to 1 before every first-page load and set to page + 1 after each
     * result, so load-more asks for the following page.
     */
    public int mPage = 1;

    public Date startDate, endDate;
    public TimePickerView pvTime;
    /**
     * The picker callback switches this from 0 to 1 and re-shows itself, so one tap on tvDate
     * leads through both choices.
     */
    public int mDialogType; // 0 开始时间  1结束时间

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("拜访轨迹");

        // initTimePicker must run before getData(1), because getData copies startTime and endTime
        // and they are only set there, so the first load covers today to today.
        initAdapter();
        initTimePicker();
        // The false flag prefetches users without opening the dropdown.
        getP().getUserList(false);

        mPage = 1;
        getData(1);
    }

    // Filters captured by the last first-page load, reused by load-more.
    private String queryUserId, queryName, queryStartTime, queryEndTime;

    /**
     * Only page 1 copies the current inputs into the query fields; later pages reuse them.
     * Example: search with name "A", page 1 loads, the user types "B" without searching, then
     * scrolling loads page 2 still filtered by "A".
     */
    public void getData(int page) {
        if (page == 1) {
            queryUserId = mUserId;
            queryName = etName.getText().toString();
            queryStartTime = startTime;
            queryEndTime = endTime;
        }
        getP().getVisitPath(queryUserId, queryName, queryStartTime, queryEndTime, page);
    }

    /**
     * Creates the adapter that setVisitPath and getFailInfo fill and whose load-more module
     * initListener hooks.
     */
    public final void initAdapter() {
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new VisitPathAdapter();
        rcv.setAdapter(mAdapter);
    }

    public final void initTimePicker() {
        Calendar calendar = Calendar.getInstance();

        endDate = calendar.getTime();
        endTime = TimeUtils.getTime(endDate, "yyyy-MM-dd");

        // Uses the same instant as endDate, so the default range is a single day.
        startDate = calendar.getTime();
        startTime = TimeUtils.getTime(startDate, "yyyy-MM-dd");

        tvDate.setText(startTime + "至" + endTime);

        // Passes the current time as the picker's end date; the callback below handles both the
        // start and the end pick.
        pvTime = new PickerUtils().setEndDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    // Start picked: store it, switch to end mode, preset the picker to the current
                    // endDate and show it again so the end is chosen right after.
                    if (mDialogType == 0) {
                        startTime = time;
                        startDate = date;
                        mDialogType = 1;

                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(endDate);
                        pvTime.setDate(endCalendar);
                        pvTime.show();
                    } else if (mDialogType == 1) {
                        endTime = time;
                        endDate = date;
                    }

                    // Refreshes the label after either pick; no fetch happens until search or
                    // refresh.
                    tvDate.setText(startTime + "至" + endTime);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_path;
    }

    @Override
    public VisitPathPresent newP() {
        return new VisitPathPresent();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads page 1, which takes a fresh copy of the current filters.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData(mPage);
            }
        });

        // Requests mPage, already advanced by setVisitPath, with the filters copied at the last
        // page-1 load.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(mPage));
    }

    @OnClick({R.id.iv_left, R.id.tvName, R.id.tvDate, R.id.btnSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvName:
                // The user list has not arrived yet, so request it again with showDialog true and
                // the dropdown opens once it arrives; otherwise open it at once.
                if (mUserList == null) {
                    getP().getUserList(true);
                } else {
                    showPop();
                }
                break;
            case R.id.tvDate:
                // Resets to start mode so the next pick is taken as the start date, and presets
                // the picker to the current startDate.
                mDialogType = 0;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.btnSearch:
                // Search restarts at page 1 so getData copies the edited filters.
                mPage = 1;
                getData(mPage);
                break;
        }
    }

    /**
     * The popup is built once, with its width taken from tvName at that moment; later calls only
     * reload the list and show it again. The item listener indexes mUserList, the same list passed
     * to setList, so positions match.
     */
    public final void showPop() {
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                User bean = mUserList.get(position);
                mUserId = bean.id;
                tvName.setText(bean.user_name);

                spinerPopWindow.dismiss();
            });
            spinerPopWindow.setWidth(tvName.getWidth());
        }

        spinerPopWindow.setList(mUserList);
        spinerPopWindow.showAsDropDown(tvName);
    }

    /**
     * A null list becomes an empty one; a "全部" entry is always inserted at index 0 of the list
     * passed in, so the dropdown's first row is that entry.
     */
    public void setUserList(List<User> list, boolean showDialog) {
        mUserList = list;
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }

        User all = new User();
        all.user_name = "全部";
        mUserList.add(0, all);

        if (showDialog) {
            showPop();
        }
    }

    /**
     * Only hides the loading dialog; mUserList stays null, so the next tvName tap requests the
     * list again.
     */
    public void getUserListFail() {
        dismissLoadingDialog();
    }

    /**
     * A page-1 failure stops the refresh spinner, hides the dialog and clears the list. A
     * later-page failure keeps the loaded rows and only marks load-more as failed; mPage is
     * unchanged, so the next load-more asks for the same page.
     */
    public void getFailInfo(NetError error, int page) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            mAdapter.setNewInstance(null);
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setVisitPath(int page, ArrayList<VisitPath> list) {
        // Advanced for every result, even an empty one. Example: page 1 returns, mPage becomes 2,
        // load-more calls getData(2), and its result sets mPage to 3.
        mPage = page + 1;

        if (page == 1) { // 下拉刷新
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            // Replaces all rows with the new list, which may be empty or null.
            mAdapter.setNewInstance(list);
        } else {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty or null later page signals that there is no more data to load.
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
