/*
 * Shows the department list in a RecyclerView with pull-to-refresh and opens DepartEditActivity to
 * add or edit a department. The presenter loads the departments and hands back both tree nodes for
 * the adapter and the flat DepartBean list, which is passed to the edit screen. Row actions either
 * open the editor or toggle a department's closed flag through the presenter. Any DepartInfoBean
 * posted on EventBus, such as the one DepartEditActivity posts after saving, triggers a reload.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.setting.adapter.DepartListAdapter;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.DepartInfoBean;
import com.bradelor.setting.present.DepartPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部门设置
 */
public class DepartSetActivity extends XActivity<DepartPresent> {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.mRView)
    RecyclerView mRView;
    private DepartListAdapter mAdapter;
    /**
     * Flat list from the last load, passed as the "list" extra to the edit screen; it is null
     * until the first load completes.
     */
    private ArrayList<DepartBean> mDepartList; // 部门数组

    /**
     * Relies on initData having already created mAdapter.
     */
    @Override
    public void initListener() {

        swipeRefresh.setOnRefreshListener(() -> getP().getDepartList());
        mAdapter.setListener((bean, position, action) -> {
            if (action == 1) { // 编辑部门
                // Rows with pid 0 do nothing on edit, so top-level departments cannot be edited
                // here.
                if (bean.pid != 0) {
                    Router.newIntent(this)
                            .to(DepartEditActivity.class)
                            .putInt("id", bean.id)
                            .putParcelableArrayList("list", mDepartList)
                            .putInt("type", 1)
                            .launch();
                }

            } else { // 启用停用
                // Sends the opposite flag: is_close 0 sends 1, and any other value sends 0.
                getP().departStatus(bean.id, bean.is_close == 0 ? 1 : 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("\u90e8\u95e8\u8bbe\u7f6e");
        toolbar_left.setImageResource(R.drawable.back);
        toolbar_right.setImageResource(R.drawable.add_2);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DepartListAdapter();
        mRView.setAdapter(mAdapter);
        getP().getDepartList();
    }

    @Override
    public DepartPresent newP() {
        return new DepartPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                Router.newIntent(this)
                        .to(DepartEditActivity.class)
                        .putParcelableArrayList("list", mDepartList)
                        .putInt("type", 0)
                        .launch();
                break;
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        // Stops the spinner so a failed pull-to-refresh does not keep spinning.
        super.getFailInfo(error);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Tree nodes go to the adapter; the flat list is kept for the add and edit screens.
     */
    public void fillDepartList(List<BaseNode> list, ArrayList<DepartBean> departList) {
        swipeRefresh.setRefreshing(false);
        mAdapter.setList(list);
        mDepartList = departList;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DepartInfoBean bean) {
        getP().getDepartList();
    }

    /**
     * Opts in to EventBus, which refresh needs in order to receive events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
