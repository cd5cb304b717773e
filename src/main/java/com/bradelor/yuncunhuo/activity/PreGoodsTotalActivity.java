/*
 * Shows a per-customer summary of remaining prepaid goods, with one list of goods and one list of
 * records. initData reads the customer id from the "id" extra, sets up both adapters, then asks
 * the presenter for the summary using that id. showMsg displays messages as toasts.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.yuncunhuo.adapter.PreGoodsTotalGoodsAdapter;
import com.bradelor.yuncunhuo.adapter.PreGoodsTotalRecodeAdapter;
import com.bradelor.yuncunhuo.present.PreGoodsTotalPresent;

public class PreGoodsTotalActivity extends XActivity<PreGoodsTotalPresent> {
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.r_view_goods)
    public RecyclerView mRViewGoods;
    @BindView(R.id.r_view_recode)
    public RecyclerView mRViewRecode;
    @BindView(R.id.tv_sum)
    public TextView mTvSum;
    @BindView(R.id.tv_already)
    public TextView mTvAlready;
    @BindView(R.id.tv_total)
    public TextView mTvTotal;

    public PreGoodsTotalGoodsAdapter mAdapterGoods;
    public PreGoodsTotalRecodeAdapter mAdapterRecode;

    /**
     * Customer id from the extras; bundle.getInt returns 0 when the "id" key is absent.
     */
    public int mId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户余货汇总");
        toolbar_left.setImageResource(R.mipmap.back);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mId = bundle.getInt("id");
            // The adapters are attached before the request so the presenter's results have lists
            // to fill.
            initAdapter();
            getP().preGoodsSummary(mId);
        }

    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_total;
    }

    public final void initAdapter() {
        mAdapterGoods = new PreGoodsTotalGoodsAdapter();
        // Each list gets its own layout manager instance, because a RecyclerView layout manager
        // can be attached to only one RecyclerView.
        mRViewGoods.setLayoutManager(new NoScrollLinearManager(PreGoodsTotalActivity.this));
        mRViewGoods.setAdapter(mAdapterGoods);

        mAdapterRecode = new PreGoodsTotalRecodeAdapter();
        mRViewRecode.setLayoutManager(new NoScrollLinearManager(PreGoodsTotalActivity.this));
        mRViewRecode.setAdapter(mAdapterRecode);
    }

    @OnClick({R.id.back, R.id.more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                break;
        }
    }

    @Override
    public PreGoodsTotalPresent newP() {
        return new PreGoodsTotalPresent();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }
}
