package com.bradelor.commission.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commission.adapter.CommissionInfoAdapter;
import com.bradelor.commission.bean.CommissionInfoResult;
import com.bradelor.commission.present.CommissionInfoPresent;

import java.util.ArrayList;

/**
 * One commission scheme (opened from a commission form with its extract id "id"): title, type,
 * clearing rule, and each goods with its price steps.
 */
public class CommissionInfoActivity extends XActivity<CommissionInfoPresent> {
    public TextView tvTitle;
    public TextView tvType;
    public TextView tvState;
    public CommissionInfoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_form_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("提成方案");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        tvTitle = findViewById(R.id.tv_title);
        tvType = findViewById(R.id.tv_type);
        tvState = findViewById(R.id.tv_state);
        RecyclerView rcv = findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommissionInfoAdapter();
        rcv.setAdapter(mAdapter);
        getP().getInfo(getIntent().getStringExtra("id"));
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public CommissionInfoPresent newP() {
        return new CommissionInfoPresent();
    }

    public void setInfo(CommissionInfoResult bean) {
        if (bean == null) return;
        tvTitle.setText(bean.title);
        tvType.setText(bean.type_text);
        tvState.setText(bean.is_clear_text);
        mAdapter.setList(bean.rows == null ? null : new ArrayList<>(bean.rows));
    }
}
