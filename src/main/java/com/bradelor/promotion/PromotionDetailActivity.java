/*
 * Shows the details of one cumulative promotion. initData sets up the toolbar and an empty goods
 * list, reads the customer and action ids from the launching intent, and asks the presenter to
 * load the detail. fillInfo then shows the promotion name, the time range and the phase list from
 * a DetailInfo. The close and join clicks either finish the screen or pass the same two ids to the
 * presenter's join.
 */
package com.bradelor.promotion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.promotion.adapter.PromotionDetailAdapter;
import com.bradelor.promotion.bean.DetailInfo;
import com.bradelor.promotion.present.PromotionDetailPresent;

@SuppressLint("SetTextI18n")
public class PromotionDetailActivity extends XActivity<PromotionDetailPresent> {

    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.rcv)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    /**
     * Both ids are set once in initData and reused later by the join click.
     */
    public int mCustId,mActionId;
    public PromotionDetailAdapter mAdapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("累计促销详情");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        // The adapter starts empty; fillInfo later swaps in the phase data.
        mAdapter = new PromotionDetailAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);

        // With no extras, no detail query runs and both ids keep their default 0. Bundle.getInt
        // also yields 0 for any missing key.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            mCustId = extras.getInt("custId");
            mActionId = extras.getInt("actionId");
            getP().accumDetail(mActionId,mCustId);//查询详情
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_detail;
    }

    @Override
    public PromotionDetailPresent newP() {
        return new PromotionDetailPresent();
    }


    /**
     * One handler serves both views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_join,R.id.iv_close})
    public void click(View view){
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_join: //立即参加促销
                // Joins with the ids read in initData, so the promotion joined is the one being
                // shown.
                getP().join(mActionId,mCustId);
                break;

        }

    }

    public void fillInfo(DetailInfo info) {
        // A null detail leaves the screen as initData set it.
        if (info == null)return;
        // Replaces the fixed title set in initData with the promotion's own name.
        toolbar_title.setText(info.accum_name);
        mTvName.setText("活动名称："+info.accum_name);
        mTvTime.setText("起止时间："+ info.start_time + "至" + info.end_time);
        // setNewInstance replaces the list contents rather than appending to them.
        mAdapter.setNewInstance(info.phase_data);
    }
}
