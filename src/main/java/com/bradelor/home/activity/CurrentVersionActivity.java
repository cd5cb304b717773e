package com.bradelor.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.home.adapter.VersionAdapter;
import com.bradelor.home.bean.VersionBean;
import com.bradelor.home.present.CurrentVersionPresent;

import java.util.List;

/**
 * The version history (SoftInfo's version line opens it). Fields are bound by its _ViewBinding.
 */
public class CurrentVersionActivity extends XActivity<CurrentVersionPresent> {
    public RecyclerView recyclerView;
    public VersionAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_version;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("版本信息");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mAdapter = new VersionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);
        getP().versionList();
    }

    @Override
    public void initListener() {
    }

    @Override
    public CurrentVersionPresent newP() {
        return new CurrentVersionPresent();
    }

    public void click(View v) {
        finish();
    }

    public void fillList(List<VersionBean> list) {
        mAdapter.setList(list);
    }
}
