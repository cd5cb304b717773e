/*
 * Screen for choosing the staff members a commission scheme is limited to, or for only viewing
 * them. The "ids" extra seeds mUserList, and getData asks the presenter to load department and
 * user nodes, passing the search text and that list. Results come back through fillDepartAndUser
 * or fillFail. In selection mode the adapter listener adds and removes users as rows are checked,
 * and the confirm button posts the list in a CLimitSelEvent over EventBus before closing.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.adapter.CommissionStaffAdapter;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.event.CLimitSelEvent;
import com.bradelor.setting.present.CommissionLimitPeoplePresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommissionLimitPeopleActivity extends XActivity<CommissionLimitPeoplePresent> {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.btnView)
    public View btnView;

    /**
     * This list is shared with the presenter and with the posted event. Adding skips entries
     * already present, which relies on UserListBean equality.
     */
    public ArrayList<CommissionSchemeBean.UserListBean> mUserList;//业务员
    public CommissionStaffAdapter mAdapter;
    /**
     * Any value other than 1 installs the selection listener in initListener.
     */
    public int mIsEdit;// 0选择1编辑/查看

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_limit_people;
    }

    @Override
    public CommissionLimitPeoplePresent newP() {
        return new CommissionLimitPeoplePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("确定");
        toolbar_title.setText("限定员工");
        toolbar_left.setImageResource(R.drawable.back);

        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns before the adapter is created and before any load
        // starts.
        if (bundle == null) return;
        mIsEdit = bundle.getInt("is_edit");
        // In view mode the confirm bar is hidden, so the selection can never be posted.
        if (mIsEdit == 1) {
            btnView.setVisibility(View.GONE);
        }

        mAdapter = new CommissionStaffAdapter(context, mIsEdit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view);

        // A missing key gives null, which is replaced by an empty list so the later add and remove
        // calls have a list to work on.
        mUserList = bundle.getParcelableArrayList("ids");
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        getData(false);
    }

    /**
     * Every load sends the current trimmed search text, so a pull-to-refresh keeps the active
     * filter.
     */
    public final void getData(boolean isRefresh) {
        String search = etSearch.getText().toString().trim();
        getP().userDepartUser(search, isRefresh, mUserList);
    }

    @OnClick({R.id.btnBack, R.id.tvSearch, R.id.btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvSearch:
                getData(false);
                break;
            case R.id.btn:// 确定
                // Posts the same list instance that the listener edits, with the first two event
                // arguments left null.
                EventBus.getDefault().post(new CLimitSelEvent(null, null, mUserList));
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> getData(true));
        if (mIsEdit != 1) {//添加员工
            // The row's isCheck decides the outcome. Unchecked removes the first entry with a
            // matching user_id; checked adds a new bean built from the row's id and user_name,
            // unless an equal one is already present.
            mAdapter.setListener((bean, position, type) -> {
                CommissionSchemeBean.UserListBean user = new CommissionSchemeBean.UserListBean();
                user.user_id = bean.id;
                user.user_name = bean.user_name;
                if (!bean.isCheck) {//取消选中
                    // The loop breaks right after removing, so the cached size is never used on
                    // the shortened list. For example, with ids [5, 7], unchecking 7 removes index
                    // 1 and stops.
                    for (int i = 0, size = mUserList.size(); i < size; i++) {
                        if (mUserList.get(i).user_id == bean.id) {
                            mUserList.remove(i);
                            break;
                        }
                    }
                } else {
                    //选中业务员
                    if (!mUserList.contains(user)) {
                        mUserList.add(user);
                    }
                }
            });
        }
    }

    public void fillDepartAndUser(List<BaseNode> data) {
        // Both callbacks end the refresh spinner; on failure the rows already shown stay in place.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setList(data);
    }

    public void fillFail() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
