/*
 * Lists the orders linked to one transfer order. initData reads allot_id from the intent and asks
 * the presenter to load the linked orders, and the result is shown through fillList. The print
 * action opens the print chooser for the same transfer order.
 */
package com.bradelor.transfer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.transfer.adapter.TRelOrdersAdapter;
import com.bradelor.transfer.present.TransferRelOrdersPresent;

import java.util.List;

public class TransferRelOrdersActivity extends XActivity<TransferRelOrdersPresent> {
    @BindView(R.id.rView)
    public RecyclerView recyclerView;
    public TRelOrdersAdapter mAdapter;
    public int mAllot_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_rel_orders;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("相关订单");
        toolbar_left.setImageResource(R.mipmap.back_black);

        mAdapter = new TRelOrdersAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // The no-data layout appears whenever the adapter has no rows, including before the load
        // returns.
        mAdapter.setEmptyView(R.layout.layout_no_data2);

        Bundle bundle = getIntent().getExtras();
        // Without extras no load is requested and mAllot_id stays 0, which the print action would
        // then send.
        if (bundle != null) {
            mAllot_id = bundle.getInt("allot_id");
            getP().billAllotRelOrders(mAllot_id);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public TransferRelOrdersPresent newP() {
        return new TransferRelOrdersPresent();
    }

    @OnClick({R.id.ll_close, R.id.ll_print})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_print:
                // Sends mAllot_id as id, together with from set to 18.
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", mAllot_id)
                        .putInt("from", 18)
                        .launch();
                break;
        }
    }

    /**
     * setList replaces all rows; an empty list brings back the no-data view.
     */
    public void fillList(List<MultipleItemEntity> data) {
        mAdapter.setList(data);
    }
}
