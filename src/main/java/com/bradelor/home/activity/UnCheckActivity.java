package com.bradelor.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.home.adapter.UnCheckAdapter;
import com.bradelor.home.bean.UnCheckBean;
import com.bradelor.home.present.UnCheckPresent;

import java.util.List;

/**
 * Counts of the bills waiting for review, one row a kind (home's review icon opens it).
 */
public class UnCheckActivity extends XActivity<UnCheckPresent> {
    public RecyclerView rcv;
    public UnCheckAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("待审核");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        rcv = findViewById(R.id.rcv);
        mAdapter = new UnCheckAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        List<UnCheckBean> data = getP().buildData();
        mAdapter.setList(data);
        getP().getInfo(data);
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public UnCheckPresent newP() {
        return new UnCheckPresent();
    }

    public void showCount(List<UnCheckBean> data) {
        dismissLoadingDialog();
        mAdapter.setList(data);
    }
}
