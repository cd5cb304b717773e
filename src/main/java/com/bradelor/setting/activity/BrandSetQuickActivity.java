package com.bradelor.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.adapter.BrandQuickAdapter;
import com.bradelor.setting.adapter.BrandQuickLeftAdapter;
import com.bradelor.setting.bean.BrandDetailBean;
import com.bradelor.setting.bean.BrandQuickBean;
import com.bradelor.setting.bean.BrandTypeBean;
import com.bradelor.setting.present.BrandSetQuickPresent;

import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速添加品牌: brand types on the left, that type's brands on the right. Ticked brands are kept
 * across types and searches, and the button creates them all.
 */
public class BrandSetQuickActivity extends XActivity<BrandSetQuickPresent> {

    public EditText etSearch;
    public RecyclerView recyclerLeft;
    public RecyclerView recyclerView;
    public Button btn;

    public BrandQuickLeftAdapter mLeftAdapter;
    public BrandQuickAdapter mAdapter;
    /**
     * The type whose brands are shown, and the ticked brand ids of every type.
     */
    public BrandTypeBean mType;
    public LinkedHashSet<String> mSelIds = new LinkedHashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_set_quick;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("快速添加品牌");
        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new BrandQuickLeftAdapter();
        recyclerLeft.setAdapter(mLeftAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BrandQuickAdapter();
        recyclerView.setAdapter(mAdapter);
        getP().brandQuickType();
    }

    @Override
    public void initListener() {
        mLeftAdapter.setClickListener((bean, action, position) -> {
            mType = bean;
            loadBrands();
        });
        // The adapter has already flipped isCheck when this runs.
        mAdapter.setClickListener((bean, action, position) -> {
            if (bean.isCheck) {
                mSelIds.add(bean.id + "");
                mType.sel_count++;
            } else {
                mSelIds.remove(bean.id + "");
                mType.sel_count--;
            }
            mLeftAdapter.notifyDataSetChanged();
        });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.extra:
                loadBrands();
                break;
            case R.id.btn:
                getP().createQuickBrand(TextUtils.join(",", mSelIds));
                break;
            default:
                break;
        }
    }

    public final void loadBrands() {
        if (mType != null) {
            getP().getQuickBrandView(mType.id, etSearch.getText().toString().trim(), TextUtils.join(",", mSelIds));
        }
    }

    @Override
    public BrandSetQuickPresent newP() {
        return new BrandSetQuickPresent();
    }

    /**
     * The first type is shown first.
     */
    public void fillType(List<BrandTypeBean> list) {
        mLeftAdapter.setList(list);
        mType = list.get(0);
        loadBrands();
    }

    public void fillBrand(List<BrandQuickBean> list) {
        mAdapter.setList(list);
    }

    /**
     * BrandSetActivity reloads its tree on any BrandDetailBean.
     */
    public void submitOk() {
        EventBus.getDefault().post(new BrandDetailBean());
        finish();
    }
}
