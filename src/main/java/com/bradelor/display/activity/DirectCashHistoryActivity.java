/*
 * Shows the cash history for one activity id as a list of expandable rows. initData reads
 * active_id from the intent extras, attaches a DirectCashHistoryAdapter to a vertical list, shows
 * a loading dialog and asks the presenter for the history. initView takes a DirectCashHistory,
 * writes its title line and hands the log entries to the adapter. Tapping an expandable row
 * toggles it, and tapping the toolbar closes the screen.
 */
package com.bradelor.display.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.display.adapter.DirectCashHistoryAdapter;
import com.bradelor.display.bean.DirectCashHistory;
import com.bradelor.display.bean.DirectCashLogBean;
import com.bradelor.display.present.DirectCashHistoryPresent;

import java.util.List;

/**
 * 兑付记录
 */
public class DirectCashHistoryActivity extends XActivity<DirectCashHistoryPresent> {

    @BindView(R.id.tv_display_title)
    public TextView tvDisplayTitle;
    @BindView(R.id.rcv_order)
    public RecyclerView rcvOrder;

    public int activeId;

    public DirectCashHistoryAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_direct_cash_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.ico_top_back);
        toolbar_title.setText("兑付记录");

        // The launching intent must carry extras; if the active_id key is missing, getInt returns
        // 0.
        activeId = getIntent().getExtras().getInt("active_id");

        historyAdapter = new DirectCashHistoryAdapter();
        rcvOrder.setLayoutManager(new LinearLayoutManager(context));
        rcvOrder.setAdapter(historyAdapter);

        // The empty layout appears whenever the adapter holds no rows, including before any data
        // arrives.
        historyAdapter.setEmptyView(R.layout.view_empty);

        showLoadingDialog();
        getP().getCashHistory(activeId);
    }

    @Override
    public void initListener() {
        // Only BaseExpandNode rows react: an expanded row collapses along with its children, and a
        // collapsed one expands; other rows ignore taps.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode node = historyAdapter.getData().get(position);
            if (node instanceof BaseExpandNode) {
                if (((BaseExpandNode) node).isExpanded()) historyAdapter.collapseAndChild(position);
                else historyAdapter.expand(position);
            }
        });
    }

    @Override
    public DirectCashHistoryPresent newP() {
        return new DirectCashHistoryPresent();
    }

    /**
     * A null argument is ignored, but a non-null one must carry info, since its title and time are
     * read directly; for example, title "A" with time "T" shows "A:T".
     */
    public void initView(DirectCashHistory data) {
        if (data == null)
            return;
        DirectCashHistory.InfoBean info = data.info;
        tvDisplayTitle.setText(info.title + ":" + info.time);

        List<DirectCashLogBean> log = data.log;
        if (data.log != null && data.log.size() > 0) {
            // setSub runs on every log entry before setList, so the adapter receives entries that
            // are already prepared; a null or empty log skips the loop and is passed on unchanged.
            for (DirectCashLogBean docBean : log) docBean.setSub();
        }

        historyAdapter.setList(log);
    }

    /**
     * Tapping the toolbar area closes the screen.
     */
    @OnClick(R.id.toolbar_view)
    public void onClick() {
        finish();
    }
}
