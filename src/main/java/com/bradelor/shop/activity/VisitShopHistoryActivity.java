/*
 * Shows the visit log screen: toolbar title and back icon, one summary line whose numbers are
 * coloured by inline font tags and rendered with Html.fromHtml, and a vertical list fed to
 * VisitShopHistoryAdapter. newP returns null, so the screen has no presenter.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.shop.adapter.VisitShopHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 拜访日志
 * </pre>
 */

public class VisitShopHistoryActivity extends XActivity {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_visit_info)
    public TextView tvVisitInfo;
    @BindView(R.id.rcv_visit_history)
    public RecyclerView rcvVisitHistory;

    public VisitShopHistoryAdapter adapter;
    /**
     * Opening and closing font tags wrapped around each number in the summary, giving it the
     * colour #FF3841.
     */
    public String textStyle1 = "<font color=\"#FF3841\">";
    public String textStyle2 = "</font>";

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("拜访日志");
        toolbar_left.setImageResource(R.mipmap.icon_back_down);

        // Each value sits between the tags, e.g. 12 becomes <font color="#FF3841">12</font>; the
        // double literals print as 5569.0 and 5000.0.
        String visitStr = "已拜访" + textStyle1 + 12 + textStyle2 + "家,订单总额:" + textStyle1 + 5569.0 + textStyle2 + "元,实收金额:" + textStyle1 + 5000.0 + textStyle2 + "元";
        tvVisitInfo.setText(Html.fromHtml(visitStr));

        List<String> mDatas = new ArrayList<>();
        // Five null entries give the list five rows; the adapter receives no data within them.
        mDatas.add(null);
        mDatas.add(null);
        mDatas.add(null);
        mDatas.add(null);
        mDatas.add(null);
        adapter = new VisitShopHistoryAdapter(mDatas);
        rcvVisitHistory.setLayoutManager(new LinearLayoutManager(context));
        rcvVisitHistory.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }
    @Override
    public Object newP() {
        // Returning null leaves this screen without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_shop_history;
    }

    @OnClick({R.id.toolbar_left, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                // The back icon closes the screen.
                finish();
                break;
            case R.id.tv_start_time:
                break;
            case R.id.tv_end_time:
                break;
            case R.id.tv_search:
                break;
        }
    }
}
