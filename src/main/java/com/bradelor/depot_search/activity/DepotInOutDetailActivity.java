/*
 * Shows a single stock-in or stock-out order. initData reads "id" and "type" from the intent, sets
 * the title, builds an adapter for that type and asks the presenter for the details, which come
 * back through fillInfo as a list of items. The print icon opens PrintChoseActivity with the order
 * id and a source code that depends on the type.
 */
package com.bradelor.depot_search.activity;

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
import com.bradelor.depot_search.adapter.DepotInDetailAdapter;
import com.bradelor.depot_search.present.DepotInDetailPresent;
import com.bradelor.print.PrintChoseActivity;

import java.util.List;

public class DepotInOutDetailActivity extends XActivity<DepotInDetailPresent> {
    @BindView(R.id.rView)
    public RecyclerView mRView;

    public int mIOid;
    public int mType;
    public DepotInDetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_depot_in_out_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.top_back);
        toolbar_right.setImageResource(R.mipmap.top_print);

        Bundle bundle = getIntent().getExtras();
        // The adapter and the detail request are set up only when the intent has extras;
        // initListener later uses mAdapter.
        if (bundle != null) {
            mIOid = bundle.getInt("id");
            mType = bundle.getInt("type");

            // Any type other than 2 is shown as stock-out.
            if (mType == 2) {
                toolbar_title.setText("入库详情");
            } else {
                toolbar_title.setText("出库详情");
            }

            mRView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new DepotInDetailAdapter(mType);
            mRView.setAdapter(mAdapter);

            getP().depotIODetail(mIOid);
        }
    }

    @Override
    public void initListener() {
        mAdapter.setClickListener((goods, view, position) -> {

        });
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // The "from" value is 19 for stock-in and 20 for stock-out.
                Router.newIntent(context).to(PrintChoseActivity.class)
                        .putInt("id", mIOid)
                        .putInt("from",
                                mType == 2 ? 19 : 20)
                        .launch();
                break;
        }
    }

    @Override
    public DepotInDetailPresent newP() {
        return new DepotInDetailPresent();
    }

    /**
     * Replaces the whole list with the entities the presenter built from the detail reply.
     */
    public void fillInfo(List<MultipleItemEntity> entityList) {
        mAdapter.setList(entityList);
    }
}
