/*
 * Shows one commission settlement for a date range: a header with title, period and total, and a
 * list of per-goods rows. initData restores arguments, sets the header labels, prepares the
 * adapter and asks CommissionDetailPresent for data. The presenter calls setDetail back with the
 * result, which fills the header and list and keeps the bean. The info link then opens
 * CommissionInfoActivity with that bean's extract_id.
 */
package com.bradelor.commission.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commission.activity.CommissionInfoActivity;
import com.bradelor.commission.adapter.CommissionDetailAdapter;
import com.bradelor.commission.bean.CommissionResult;
import com.bradelor.commission.present.CommissionDetailPresent;

public class CommissionDetailFragment extends XLazyFragment<CommissionDetailPresent> {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_tc_name)
    public TextView tvTcName;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_mid)
    public TextView tvMid;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rcv)
    public RecyclerView rcv;

    public CommissionDetailAdapter mAdapter;
    public int type;
    public String id;
    public String start;
    public String end;
    public CommissionResult mBean;

    public CommissionDetailFragment() {
    }

    /**
     * Arguments are kept in fields, not in a Bundle. The no-argument constructor leaves type at 0
     * and the strings null; a fragment the system recreates gets them back from the saved state.
     */
    public CommissionDetailFragment(int type, String id, String start, String end) {
        this.type = type;
        this.id = id;
        this.start = start;
        this.end = end;
    }

    public static CommissionDetailFragment getInstance(int type, String id, String start, String end) {
        return new CommissionDetailFragment(type, id, start, end);
    }

    @Override
    public CommissionDetailPresent newP() {
        return new CommissionDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The restore runs before any of these fields is read below, so the period text and the
        // request both use the saved values.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            id = savedInstanceState.getString("id");
            start = savedInstanceState.getString("start");
            end = savedInstanceState.getString("end");
        }
        // A null start or end shows as "null" in the period text.
        tvTime.setText(start + "至" + end);
        // Type 2 replaces the column and total labels; other types keep the labels from the
        // layout.
        if (type == 2) {
            tvMid.setText("送销售提成");
            tvRight.setText("送退货提成");
            tvTcName.setText("送货提成：");
        }
        mAdapter = new CommissionDetailAdapter();
        // The adapter and empty view are created before the request is sent, so setDetail finds
        // mAdapter already set.
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_commen_no_data);
        getP().getDetail(type, id, start, end);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commission_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        outState.putString("id", id);
        outState.putString("start", start);
        outState.putString("end", end);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_info)
    public void onClick() {
        // Does nothing until a successful response has set mBean.
        if (mBean != null) {
            Router.newIntent(context).to(CommissionInfoActivity.class).putString("id", mBean.extract_id).launch();
        }
    }

    public void setDetail(CommissionResult bean) {
        mBean = bean;
        if (bean != null) {
            tvName.setText(bean.extract_title);
            // The total text is left unchanged when sum is missing.
            if (bean.sum != null) tvMoney.setText(bean.sum.total_money);
            mAdapter.setNewInstance(bean.rows);
        }
    }
}
