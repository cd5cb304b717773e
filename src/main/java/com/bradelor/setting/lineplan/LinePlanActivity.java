/*
 * Lists users together with their lines, using a node-based adapter. It loads through the
 * presenter's linePlanUserList at start, on pull-to-refresh and whenever a sticky LpLineSelBean
 * event arrives, as the one LPVisitUserActivity.setOk posts after saving. Tapping an item opens
 * LPVisitUserActivity for that item's user_id. fillOk and fillError both stop the refresh spinner,
 * and only fillOk replaces the list.
 */
package com.bradelor.setting.lineplan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.lineplan.adapter.LinePlanAdapter;
import com.bradelor.setting.lineplan.present.LinePlanPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线路分配
 */
public class LinePlanActivity extends XActivity<LinePlanPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Holds BaseNode items, so the list can mix node types.
     */
    public LinePlanAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("线路分配");
        toolbar_left.setImageResource(R.drawable.ic_back_title);
        mAdapter = new LinePlanAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_new);
        getP().linePlanUserList();
    }

    @Override
    public LinePlanPresent newP() {
        return new LinePlanPresent();
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(() -> {
            getP().linePlanUserList();
        });

        // Passes user_id under "id", the key LPVisitUserActivity reads.
        mAdapter.setListener(((bean, position, itemViewType) -> {
            Router.newIntent(context).to(LPVisitUserActivity.class).putInt("id", bean.user_id).launch();
        }));
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onViewClicked() {
        finish();
    }

    /**
     * Replaces the whole list instead of appending, so refresh never duplicates rows.
     */
    public void fillOk(List<BaseNode> data) {
        swipeRefresh.setRefreshing(false);
        mAdapter.setList(data);
    }

    public void fillError() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_plan;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Because the event is sticky, the reload also happens if it was posted before this screen
     * subscribed. Removing every sticky event afterwards keeps the same event from triggering a
     * second reload on the next registration, but it also clears sticky events of other types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void update(LpLineSelBean bean) {
        getP().linePlanUserList();
        EventBus.getDefault().removeAllStickyEvents();
    }
}
