/*
 * Edits the prize goods of a target promotion, one row per goods with name, stock, a remark and up
 * to three unit quantities, writing edits straight back into the row's bean. What can be edited
 * depends on mEditPrize, and whether stock shows depends on hide. Text watchers are kept in a view
 * tag and removed before each rebind. Subclasses supply choseChild for picking a child product,
 * and editNum, which runs after each quantity change.
 */
package com.bradelor.promotion.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.PriceEditText;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.promotion.bean.AtDetailInfo;

import java.util.Arrays;
import java.util.List;

@SuppressLint("SetTextI18n")
public abstract class PromotionGiftAdapter extends SingleRecyclerAdapter<AtDetailInfo.DabiaoDataBean.PrizeGoodsBean> {
    /**
     * One popup serves the whole adapter. Its selection handler writes the chosen gift type into
     * getData() at mPosition, so mPosition must name the target row before the window is shown.
     */
    public SpinerPopWindow mPopWindow;
    public String mEditPrize;//1可编辑；其他不可编辑
    public String hide = "1";//是否显示库存,1显示，其他不显示

    public PromotionGiftAdapter(Activity mContext, String editPrize, String isChain) {
        super(R.layout.item_promotion_gift);
        mEditPrize = editPrize;

        List<String> lists = Arrays.asList(mContext.getResources().getStringArray(R.array.gift_type_array));
        mPopWindow = new SpinerPopWindow<>(mContext, lists, (parent, view, position, id) -> {
            String giftType = lists.get(position);
            getData().get(mPosition).remark = giftType;
            // Only the changed row is refreshed, which rebinds et_over_mark with the new remark.
            ListUtils.notifyItemChanged(getRecyclerView(), this, mPosition);
            mPopWindow.dismiss();
        });
    }

    @Override
    public void convert(MultipleViewHolder helper, AtDetailInfo.DabiaoDataBean.PrizeGoodsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        PriceEditText et_unit_3 = helper.getView(R.id.et_unit3);
        TextView tv_unit_name_3 = helper.getView(R.id.tv_unit_name3);
        PriceEditText et_unit_2 = helper.getView(R.id.et_unit2);
        TextView tv_unit_name_2 = helper.getView(R.id.tv_unit_name2);
        PriceEditText et_unit_1 = helper.getView(R.id.et_unit1);
        TextView tv_unit_name_1 = helper.getView(R.id.tv_unit_name1);
        TextView tv_convert = helper.getView(R.id.tv_convert);
        EditText et_over_mark = helper.getView(R.id.et_over_mark);

        tv_name.setText(item.goods_name + " " + item.goods_spec);
        tv_convert.setText("换算：" + item.goods_convert);
        // Detaching comes first because on a recycled view the old watcher still points at the
        // previous item, and setText would copy this remark into that item.
        detachWatcher(et_over_mark);
        et_over_mark.setText(item.remark);
        TextView tv_stock_num = helper.getView(R.id.tv_stock_num);
        TextView tv_stock_unit = helper.getView(R.id.tv_stock_unit);
        // Empty stock text shows a placeholder in red; any other value shows as-is in orange.
        if(hide.equals("1")){
            tv_stock_num.setVisibility(View.VISIBLE);
            tv_stock_unit.setVisibility(View.VISIBLE);
            tv_stock_num.setText(TextUtils.isEmpty(item.stock_num_text) ? "暂无库存" : item.stock_num_text);
            tv_stock_num.setTextColor(Color.parseColor(TextUtils.isEmpty(item.stock_num_text) ? "#FF3841" : "#FF9C05"));
        }else{
            tv_stock_num.setVisibility(View.GONE);
            tv_stock_unit.setVisibility(View.GONE);
        }
        AddGoodsTextWatcher markWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.remark = s.toString();
            }
        };
        et_over_mark.addTextChangedListener(markWatcher);
        et_over_mark.setTag(R.id.et_over_mark, markWatcher);
        // Only "1" enables child-product choice and the delete button. A non-empty
        // goods_child_attr swaps tv_name for the spec selector showing name plus attribute.
        if (mEditPrize.equals("1")) {//可编辑
            if (!TextUtils.isEmpty(item.goods_child_attr)) {
                helper.setGone(R.id.ll_spec, false)
                        .setGone(R.id.tv_sub_name, false)
                        .setGone(R.id.tv_name, true)
                        .setText(R.id.tv_chose_sub, item.goods_name + item.goods_child_attr)
                        .setText(R.id.tv_sub_name, item.goods_spec);
                helper.getView(R.id.ll_spec).setOnClickListener(v -> {
                    choseChild(item, helper.getView(R.id.tv_chose_sub), v);
                });
            } else {//不显示子产品
                helper.setGone(R.id.ll_spec, true)
                        .setGone(R.id.tv_sub_name, true)
                        .setGone(R.id.tv_name, false);
            }
            iv_delete.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(v -> remove(item));
        } else {
            helper.setGone(R.id.ll_spec, true)
                    .setGone(R.id.tv_sub_name, true)
                    .setGone(R.id.tv_name, false);
            // "-1" also locks the remark. Any other value besides "1" leaves the remark editable
            // while quantities stay read-only.
            if (mEditPrize.equals("-1"))
                et_over_mark.setEnabled(false);
            iv_delete.setVisibility(View.GONE);
        }

        // All unit fields are hidden first so a recycled row shows no units the current item
        // lacks. Then each unit_type of 1, 2 or 3 reveals its own pair, and other types are
        // ignored. A null or empty unit_list leaves all of them hidden.
        et_unit_3.setVisibility(View.GONE);
        tv_unit_name_3.setVisibility(View.GONE);
        et_unit_2.setVisibility(View.GONE);
        tv_unit_name_2.setVisibility(View.GONE);
        et_unit_1.setVisibility(View.GONE);
        tv_unit_name_1.setVisibility(View.GONE);
        int size = item.unit_list == null ? 0 : item.unit_list.size();
        if (size <= 0) return;
        for (int i = 0; i < size; i++) {
            AtDetailInfo.DabiaoDataBean.PrizeGoodsBean.UnitListBean unitListBean = item.unit_list.get(i);
            switch (unitListBean.unit_type) {
                case 1:
                    et_unit_1.setVisibility(View.VISIBLE);
                    tv_unit_name_1.setVisibility(View.VISIBLE);
                    editPrice(et_unit_1, tv_unit_name_1, unitListBean, item);
                    break;
                case 2:
                    et_unit_2.setVisibility(View.VISIBLE);
                    tv_unit_name_2.setVisibility(View.VISIBLE);
                    editPrice(et_unit_2, tv_unit_name_2, unitListBean, item);
                    break;
                case 3:
                    et_unit_3.setVisibility(View.VISIBLE);
                    tv_unit_name_3.setVisibility(View.VISIBLE);
                    editPrice(et_unit_3, tv_unit_name_3, unitListBean, item);
                    break;
            }
        }
    }

    /**
     * Fills one unit's quantity and name. The field is editable, and gets a watcher, only when
     * mEditPrize is "1", so read-only rows never write back.
     */
    public final void editPrice(PriceEditText et_unit_1, TextView tv_unit_name_1, AtDetailInfo.DabiaoDataBean.PrizeGoodsBean.UnitListBean unitListBean, AtDetailInfo.DabiaoDataBean.PrizeGoodsBean item) {
        et_unit_1.setEnabled(mEditPrize.equals("1"));
        // Removing the old watcher before setText keeps a recycled field from overwriting another
        // unit's goods_num.
        detachWatcher(et_unit_1);
        et_unit_1.setText(unitListBean.goods_num);
        tv_unit_name_1.setText(unitListBean.unit_name);
        if (et_unit_1.isEnabled()) {
            AddGoodsTextWatcher unitWatcher = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // A cleared field stores "0", so the comparisons below never see an empty
                    // string.
                    unitListBean.goods_num = s.length() > 0 ? s.toString() : "0";
                    // With no goods_num_old, any nonzero amount counts as a change. Otherwise a
                    // change means differing from goods_num_old: old 3, typing 5 gives 1, and
                    // going back to 3 gives 0. Every unit of a row writes the same is_change, so
                    // it reflects the unit edited last.
                    if(unitListBean.goods_num_old == null){
                        if(BigDecimalUtil.isZero(unitListBean.goods_num)){//为0的时候是未赠送
                            item.is_change = 0;
                        }else{
                            item.is_change = 1;
                        }
                    }else{
                        if(BigDecimalUtil.compare(unitListBean.goods_num, unitListBean.goods_num_old) == 0){//没改，还原，不算修改
                            item.is_change = 0;
                        }else{//改了，算修改
                            item.is_change = 1;
                        }
                    }
                    // Runs on every keystroke after the bean is updated, so the subclass sees
                    // current values.
                    editNum();
                }
            };
            et_unit_1.addTextChangedListener(unitWatcher);
            // Stored under the same key detachWatcher reads, on this unit's own view.
            et_unit_1.setTag(R.id.et_over_mark, unitWatcher);
        }


    }


    /**
     * Rebinds every row so the stock views show or hide at once.
     */
    public void setHide(String hide) {
        this.hide = hide;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public abstract void choseChild(AtDetailInfo.DabiaoDataBean.PrizeGoodsBean dataBean, TextView view, View child);

    public abstract void editNum();

    /**
     * Removes the watcher saved in the view's tag, if any, and clears the tag so it is not removed
     * twice.
     */
    private static void detachWatcher(TextView view) {
        Object old = view.getTag(R.id.et_over_mark);
        if (old instanceof TextWatcher) view.removeTextChangedListener((TextWatcher) old);
        view.setTag(R.id.et_over_mark, null);
    }


}
