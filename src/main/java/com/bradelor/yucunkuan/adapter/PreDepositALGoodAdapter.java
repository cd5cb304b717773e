/*
 * Shows each goods limit of a pre-deposit as a read-only row: the goods name plus the names and
 * prices of up to three units. Units are taken by list position, not by unit type, and fill the
 * one, two and three blocks in that order. The second and third blocks, with their divider lines,
 * are shown or hidden by the unit count.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yucunkuan.bean.YCKDatas;

import java.util.List;

/**
 * 预存款新增/修改/提交  选择的产品适配器
 */
public class PreDepositALGoodAdapter extends SingleRecyclerAdapter<YCKDatas.DetailListBean.GoodsLimitBean> {
    public PreDepositALGoodAdapter() {
        super(R.layout.item_prereservegood);
    }

    @Override
    public void convert(MultipleViewHolder helper, YCKDatas.DetailListBean.GoodsLimitBean bean) {
        TextView tvGoodName = helper.getView(R.id.tv_good_name);
        TextView tvOneUnitName = helper.getView(R.id.tv_one_unit_name);
        EditText etOnePrice = helper.getView(R.id.et_price_one_unit);

        View twoUnitLayout = helper.getView(R.id.two_unit_layout);
        View lineLayout = helper.getView(R.id.tv_line_layout);
        TextView twoUnitName = helper.getView(R.id.tv_two_unit_name);
        EditText etTwoPrice = helper.getView(R.id.et_price_two_unit);

        View threeUnitLayout = helper.getView(R.id.three_unit_layout);
        View threeLineLayout = helper.getView(R.id.tv_three_line_layout);
        TextView threeUnitName = helper.getView(R.id.tv_three_unit_name);
        EditText etThreePrice = helper.getView(R.id.et_price_three_unit);

        tvGoodName.setText(bean.goods_name);
        List<YCKDatas.DetailListBean.GoodsLimitBean.UnitListBean> unitList = bean.unit_list;
        // A null or empty list shows one blank unit line. A list with more than three units
        // matches none of the visibility branches below, so those layouts keep the visibility they
        // already had.
        int size = unitList != null ? unitList.size() : 0;
        // Clearing both fields keeps a recycled row from still showing another goods item's first
        // unit.
        if (size == 0) {
            tvOneUnitName.setText("");
            etOnePrice.setText("");
        }
        if (size >= 1) {
            YCKDatas.DetailListBean.GoodsLimitBean.UnitListBean firstUnit = unitList.get(0);
            tvOneUnitName.setText(firstUnit.unit_name);
            etOnePrice.setText(firstUnit.goods_price);
            // Prices are shown for reference only, so each price field that gets filled is
            // disabled.
            etOnePrice.setEnabled(false);
        }
        if (size >= 2) {
            YCKDatas.DetailListBean.GoodsLimitBean.UnitListBean secondUnit = unitList.get(1);
            twoUnitName.setText(secondUnit.unit_name);
            etTwoPrice.setText(secondUnit.goods_price);
            etTwoPrice.setEnabled(false);
        }
        // The third block is filled only for exactly three units. With four or more units, its
        // name and price keep the text of the row this view showed before.
        if (size == 3) {
            YCKDatas.DetailListBean.GoodsLimitBean.UnitListBean thirdUnit = unitList.get(2);
            threeUnitName.setText(thirdUnit.unit_name);
            etThreePrice.setText(thirdUnit.goods_price);
            etThreePrice.setEnabled(false);
        }

        // Example: two units show the first two blocks and their divider and hide the third block
        // and its divider. Zero or one unit hides everything after the first block.
        if (size <= 1) {
            lineLayout.setVisibility(View.GONE);
            twoUnitLayout.setVisibility(View.GONE);
            threeLineLayout.setVisibility(View.GONE);
            threeUnitLayout.setVisibility(View.GONE);
        }
        if (size == 2) {
            threeLineLayout.setVisibility(View.GONE);
            threeUnitLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.VISIBLE);
            twoUnitLayout.setVisibility(View.VISIBLE);
        }
        if (size == 3) {
            threeLineLayout.setVisibility(View.VISIBLE);
            threeUnitLayout.setVisibility(View.VISIBLE);
            lineLayout.setVisibility(View.VISIBLE);
            twoUnitLayout.setVisibility(View.VISIBLE);
        }
    }


}
