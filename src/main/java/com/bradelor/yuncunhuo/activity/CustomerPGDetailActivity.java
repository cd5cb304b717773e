/*
 * Shows the detail lines of one customer pre-stock order and, when the caller asks for it, a
 * bottom bar that can stop the pre-stock. initData reads the order id and the show flag from the
 * intent extras and asks the presenter for the detail. The result returns through fillList with
 * the rows and the order bean. Stopping opens a dialog whose callback posts an event that makes
 * the list screen reload, then closes this screen.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.yuncunhuo.StopPreStockDialog;
import com.bradelor.yuncunhuo.adapter.CustomerPGDetailAdapter;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.CustomerPGDetailPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户存货单明细
 */
public class CustomerPGDetailActivity extends XActivity<CustomerPGDetailPresent> {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_bottom)
    public View flBottom;
    @BindView(R.id.line)
    public View line;

    public CustomerPGDetailAdapter mAdapter;
    public YCGoods mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pg_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户存货单");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CustomerPGDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        // Without extras no request is made and the list stays empty; if the id key is absent,
        // getInt reads 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int id = bundle.getInt("id");
            boolean show = bundle.getBoolean("show_b");

            // The bottom bar and line are only made visible here; otherwise they keep their layout
            // visibility.
            if (show) {
                line.setVisibility(View.VISIBLE);
                flBottom.setVisibility(View.VISIBLE);
            }
            getP().preDepositDetail(id);
        }
    }

    @Override
    public CustomerPGDetailPresent newP() {
        return new CustomerPGDetailPresent();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * mBean stays null until fillList runs, so a tap before the detail arrives does nothing.
     */
    @OnClick(R.id.tv_stop)
    public void onClick() {
        if (mBean == null) return;
        StopPreStockDialog.create(getSupportFragmentManager())
                .setData(mBean)
                .setCallBack(result -> {
                    //停止预存，刷新列表数据
                    EventBus.getDefault().post(new CustomerPGBean());

                    // The empty CustomerPGBean posted above reaches CustomerPGActivity.toRefresh,
                    // which reloads from the first page, and then this screen closes.
                    finish();
                })
                .show();
    }

    /**
     * Called by the presenter with the detail rows; it also stores the bean that the stop dialog
     * needs.
     */
    public void fillList(List<MultipleItemEntity> list, YCGoods bean) {
        mAdapter.setList(list);

        mBean = bean;
    }

}
