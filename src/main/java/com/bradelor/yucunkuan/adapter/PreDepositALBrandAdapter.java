/*
 * Shows each brand limit of a pre-deposit as a display-only row with its brand name and no click
 * handling.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yucunkuan.bean.YCKDatas;

/**
 * 预存款新增/修改/提交  选择的品牌适配器
 */
public class PreDepositALBrandAdapter extends SingleRecyclerAdapter<YCKDatas.DetailListBean.BrandLimitBean> {

    public PreDepositALBrandAdapter() {
        super(R.layout.item_brand);
    }

    @Override
    public void convert(MultipleViewHolder helper, YCKDatas.DetailListBean.BrandLimitBean bean) {
        TextView tvBrand = helper.getView(R.id.tv_brand);
        ImageView isSelector = helper.getView(R.id.iv_isSelector);
        tvBrand.setText(bean.brand_name);
        // The selection icon in the item layout is hidden for every row, so nothing here marks a
        // brand as selected.
        isSelector.setVisibility(View.GONE);
    }


}
