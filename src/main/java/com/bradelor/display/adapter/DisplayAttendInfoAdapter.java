/*
 * Lists goods, each with a nested RecyclerView of its units handled by
 * DisplayAttendInfoUnitAdapter. Type and unit-name taps from the nested rows go to the
 * SelectDisplayType set here. A copy button appends a duplicate of the goods' first unit and
 * refreshes the nested list.
 */
package com.bradelor.display.adapter;

import android.text.InputFilter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.display.SelectDisplayType;
import com.bradelor.display.bean.DisplayGoods;
import com.bradelor.display.bean.DisplayGoodsUnit;

import java.util.List;

public class DisplayAttendInfoAdapter extends BaseQuickAdapter<DisplayGoods, BaseViewHolder> {

    private InputFilter[] filters = new InputFilter[]{new NumInputFilter(4)};
    public SelectDisplayType callBack;
    public Gson mGson;

    public DisplayAttendInfoAdapter(List<DisplayGoods> data) {
        super(R.layout.item_display_attend_info, data);
        mGson = GsonFactory.getSingletonGson();
        // Delete taps are reported through the adapter's item-child click listener rather than
        // handled here.
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    public void convert(BaseViewHolder helper, final DisplayGoods item) {
        helper.setText(R.id.tv_goods_name, item.goods_name);
        // A new unit adapter is built on every bind over the goods' arr_unit, and it receives the
        // current callBack just after it is attached.
        DisplayAttendInfoUnitAdapter unitAdapter = new DisplayAttendInfoUnitAdapter(item.arr_unit);
        RecyclerView rv_unit = helper.getView(R.id.rcv);
        rv_unit.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_unit.setAdapter(unitAdapter);
        unitAdapter.setCallBack(callBack);
        // Adds a copy of the first unit
        helper.getView(R.id.tv_copy).setOnClickListener(v -> {
            List<DisplayGoodsUnit> arr_unit = item.arr_unit;
            // Round-tripping the first unit through JSON gives a separate object, so editing the
            // copy leaves the original unit unchanged. This needs at least one unit, since get(0)
            // throws on an empty list.
            arr_unit.add(mGson.fromJson(mGson.toJson(arr_unit.get(0)), DisplayGoodsUnit.class));
            ListUtils.notifyDataSetChanged(unitAdapter.getRecyclerView(), unitAdapter);
        });
    }


    public void setCallBack(SelectDisplayType callBack) {
        this.callBack = callBack;
    }
}
