/*
 * Screen for adding several channels at once. It shows the list loaded by ChannelFastPresent in a
 * three-column grid, reloads on swipe-to-refresh, and on the confirm button sends the adapter's
 * current data back to the presenter for creation. The presenter calls fillFast or fillFastFail to
 * stop the refresh spinner, and createOk to post a ChannelFastBean event and close.
 */
package com.bradelor.setting.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.decoration.RecyclerViewItemDecoration;
import com.bradelor.setting.bean.ChannelFastBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelFastActivity extends XActivity<ChannelFastPresent> {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button btn;
    public ChannelFastAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("确定");
        toolbar_title.setText("快速添加渠道");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new ChannelFastAdapter();
        // Shown whenever the list set later is empty.
        mAdapter.setEmptyView(R.layout.view_empty_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(mAdapter);
        // The same spacing is used in both directions, in a transparent colour, so only gaps
        // appear between grid cells.
        int space = getResources().getDimensionPixelSize(R.dimen.st_grid_space);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color(Color.TRANSPARENT)
                .gridHorizontalSpacing(space)
                .gridVerticalSpacing(space)
                .create());
        // The first load runs without the spinner, so the setRefreshing(false) in fillFast changes
        // nothing on that path.
        getP().customerChannelFastList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_fast;
    }

    @Override
    public ChannelFastPresent newP() {
        return new ChannelFastPresent();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getP().customerChannelFastList();
        });
    }

    @OnClick({R.id.back, R.id.btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn: {
                // Passes the adapter's whole current list; choosing which entries to create is
                // left to the presenter.
                getP().customerChannelCreateFast(mAdapter.getData());
                break;
            }
        }
    }

    public void fillFast(List<ChannelFastBean> list) {
        // Stops the spinner after both the first load and each swipe refresh.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setList(list);
    }

    public void fillFastFail() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void createOk() {
        // This is the same event ChannelDetailActivity posts after a save, so subscribers see both
        // kinds of change alike.
        EventBus.getDefault().post(new ChannelFastBean());
        finish();
    }
}
