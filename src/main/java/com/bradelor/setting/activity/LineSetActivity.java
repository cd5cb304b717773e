/*
 * Lists lines with pull-to-refresh and lets the user tick lines, open, delete or reorder one, add
 * a line, and assign staff to lines. Every data change goes through the presenter: baseLineIndex
 * reloads the list into showList, getUserList fills initUsers, and deleteOk, updateSort and
 * showStaffDialog are the callbacks that reload, re-sort or open the staff dialog. mUserList is
 * shared between the user load and every staff dialog. Any BaseLineIndexBean posted on the event
 * bus also triggers a reload.
 */
package com.bradelor.setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.setting.LineSetAllotStaffDialog;
import com.bradelor.setting.adapter.LineSetAdapter;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.present.LineSetPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineSetActivity extends XActivity<LineSetPresent> {

    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;

    public LineSetAdapter mAdapter;
    public LineSetAllotStaffDialog mDialog;
    /**
     * Users loaded once at start; every staff dialog receives these same objects.
     */
    public ArrayList<User> mUserList;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("线路设置");
        mAdapter = new LineSetAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        // This layout shows while the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.view_empty_list);
        getP().getUserList();
        getP().baseLineIndex();
    }

    @Override
    public void initListener() {
        // Pulling reloads the list; the spinner is stopped by showList or getFailInfo.
        mRefresh.setOnRefreshListener(() -> getP().baseLineIndex());
        // type: 0 check changed, 1 open detail, 2 delete, 3 sort
        mAdapter.setClickListener((temp, type, position) -> {
            if (type == 0) {
                // Starts true, so an empty list ticks the header box; with rows ticked, ticked,
                // unticked the loop stops at the third and the header box is cleared.
                boolean isAllChecked = true;
                for (BaseLineIndexBean simpleData : mAdapter.getData()) {
                    if (!simpleData.isCheck) {
                        isAllChecked = false;
                        break;
                    }
                }
                mCheckBox.setChecked(isAllChecked);
            } else if (type == 1) {
                // The detail screen receives the line name and id as extras.
                Router.newIntent(this)
                        .to(LineSetDetailActivity.class)
                        .putString("name", temp.line_name)
                        .putInt("id", temp.line_id)
                        .launch();
            } else if (type == 2) {
                showPrompt(temp.line_id);
            } else if (type == 3) {
                // The presenter handles the reorder; updateSort later re-sorts the local rows.
                getP().setLineSort(temp);
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.checkbox, R.id.btn_allot_staff, R.id.btn_add_line})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_add_line:
                Router.newIntent(this)
                        .to(LineSetAddLineActivity.class)
                        .launch();
                break;
            case R.id.btn_allot_staff:
                // Sends all rows; the presenter receives them without any filtering here.
                getP().buildLine(mAdapter.getData());
                break;
            case R.id.checkbox:
                for (BaseLineIndexBean bean : mAdapter.getData()) {
                    // Copies the header box state into every row, then redraws the whole list.
                    bean.isCheck = mCheckBox.isChecked();
                }
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                break;
        }
    }

    /**
     * Opens a new staff dialog for a line and group; on confirm the presenter joins the users
     * ticked in the dialog into one id value and sends it with line_id.
     */
    public void showStaffDialog(String line_id, String line_group) {
        if (mDialog != null) {
            mDialog = null;
        }
        if (mUserList != null) {
            // Clears earlier picks, because the same User objects are reused for each dialog.
            for (User user : mUserList) {
                user.isChecked = false;
            }
        }
        mDialog = LineSetAllotStaffDialog.create(getSupportFragmentManager())
                .setLineGroup(line_group)
                .setIChooseResult(item -> {
                    // Reads mDialog when the result arrives, which is the dialog created just
                    // above.
                    String user_id = getP().groupUser(mDialog.getUserList());
                    getP().lineBatchSet(line_id, user_id);
                });
        mDialog.setGroup(line_group);
        mDialog.setUserList(mUserList);
        mDialog.show();
    }

    @Override
    public LineSetPresent newP() {
        return new LineSetPresent();
    }

    public void initUsers(ArrayList<User> list) {
        // Stored as given; until the user request returns it is null, and a dialog opened then
        // receives null.
        mUserList = list;
    }

    public void showList(List<BaseLineIndexBean> list) {
        mAdapter.setList(list);
        // Stops the spinner after every load, whether or not a pull started it.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Also stopped on failure so the spinner does not keep turning.
        mRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(BaseLineIndexBean event) {
        // The event's contents are not used; receiving it simply reloads the list on the main
        // thread.
        getP().baseLineIndex();
    }

    public void deleteOk() {
        getP().baseLineIndex();
    }

    public void updateSort() {
        // Sorts the rows in place by BaseLineIndexBean's own ordering, then redraws.
        Collections.sort(mAdapter.getData());
        ListUtils.notifyDataSetChanged(mRView, mAdapter);
    }

    public void showPrompt(int id) {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("确定要删除该线路吗？")
                .setContent("删除线路后业务员的拜访排期可能会受影响")
                .setOkContent("确定")
                .setOkColor(Color.parseColor("#1A70FB"))
                .setCancelContent("再想想")
                .setCancelColor(Color.parseColor("#333333"))
                .setOkListener(v -> {
                    // The prompt closes before the delete request for this line id is sent.
                    fragment.dismiss();
                    getP().linePlanDel(id);
                })
                .setCancelListener(v -> fragment.dismiss())
                .show();
    }
}
