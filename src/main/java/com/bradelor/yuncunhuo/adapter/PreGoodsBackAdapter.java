/*
 * Binds each goods line of the return form to up to three unit rows (top, middle and bottom),
 * chosen by each unit's unit_type. Edits to quantity, price and remark are written straight back
 * into the bound UnitBean. Each view keeps its text watchers in a list stored as a tag under the
 * view's own id. Every bind therefore first detaches the watchers left by the recycled view's
 * previous bind, then sets the texts and attaches new watchers. Returned quantities are capped at
 * the unit's already_num, with a toast when the cap applies.
 */
package com.bradelor.yuncunhuo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yuncunhuo.bean.PreGoodsBackBean;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsBackAdapter extends SingleRecyclerAdapter<PreGoodsBackBean.GoodsListBean> {

    public List<String> list;

    public PreGoodsBackAdapter(Activity activity, List<String> list) {
        super(R.layout.recycler_item_preorder_goods);
        this.list = list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(MultipleViewHolder helper, PreGoodsBackBean.GoodsListBean bean) {

        TextView tvGoodsName = helper.getView(R.id.tvGoodsName);//商品名称

        TextView tvTip = helper.getView(R.id.tvTip);
        View topLine = helper.getView(R.id.view1);
        EditText etTop = helper.getView(R.id.etTop);//数量
        TextView tvUnitTop = helper.getView(R.id.tvUnitTop);//单位
        TextView tvPriceTop = helper.getView(R.id.etPriceTop);//单价
        EditText etRemarkTop = helper.getView(R.id.etRemarkTop);//备注

        View middleLine = helper.getView(R.id.view2);
        EditText etMiddle = helper.getView(R.id.etMiddle);
        TextView tvUnitMiddle = helper.getView(R.id.tvUnitMiddle);
        TextView tvPriceMiddle = helper.getView(R.id.etPriceMiddle);
        EditText etRemarkMiddle = helper.getView(R.id.etRemarkMiddle);

        View bottomLine = helper.getView(R.id.view3);
        EditText etBottom = helper.getView(R.id.etBottom);
        TextView tvUnitBottom = helper.getView(R.id.tvUnitBottom);
        TextView tvPriceBottom = helper.getView(R.id.etPriceBottom);
        EditText etRemarkBottom = helper.getView(R.id.etRemarkBottom);
        TextView tvConvert = helper.getView(R.id.tvConvert);


        tvGoodsName.setText(bean.goods_name + bean.goods_specs);
        tvTip.setText("已还货：" + bean.already_return);//已还货
        tvGoodsName.setText(bean.goods_name + bean.goods_specs);
        tvConvert.setText("换算：" + bean.goods_convert);//换算
        // Detaching has to come before any setText below. Otherwise setting this row's values
        // would fire the previous bean's watchers and write this row's text into another item's
        // UnitBean.
        for (TextView tv : new TextView[]{etTop, tvPriceTop, etRemarkTop, etMiddle, tvPriceMiddle,
                etRemarkMiddle, etBottom, tvPriceBottom, etRemarkBottom}) {
            detachWatchers(tv);
        }
        // With no unit list, all three unit rows are hidden. The watchers were already detached
        // above, so nothing from the old binding stays live.
        if (bean.unit == null) {
            topLine.setVisibility(View.GONE);
            middleLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            return;
        }
        // A flag turns true only when some unit maps to that row. Rows whose flag stays false are
        // hidden after the loop.
        boolean top = false;
        boolean middle = false;
        boolean bottom = false;

        for (PreGoodsBackBean.GoodsListBean.UnitBean unitBean : bean.unit) {
            // unit_type 3 fills the top row, 2 the middle row and 1 the bottom row. Any other
            // value matches no case and binds nothing.
            switch (StringUtils.toInt(unitBean.unit_type)) {
                case 3:
                    // The remark watcher is attached before the remark text is set, so the setText
                    // a few lines down immediately copies that text back into goods_remark.
                    noteClick(helper.getAdapterPosition(), etRemarkTop, unitBean);
                    etTop.setText(unitBean.unit_num);
                    tvUnitTop.setText(unitBean.unit_name);
                    tvPriceTop.setText(unitBean.sell_price);
                    etRemarkTop.setText(unitBean.goods_remark);

                    // Empty text is stored as "0". If a quantity exceeds already_num, it is capped
                    // and written back into the field. For example, with already_num "5", typing
                    // "8" sets the field to "5". That re-enters this watcher, which compares
                    // equal, so unit_num ends as "5".
                    attachWatcher(etTop, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            String result = s.length() <= 0 ? "0" : s.toString();
                            if (BigDecimalUtil.compare(result, unitBean.already_num) > 0) {//大于已还货数量
                                result = unitBean.already_num;
                                etTop.setText(result);
                                etTop.setSelection(result.length());
                                ToastUtils.showToast("退货数量不能大于已还货数量");
                            }
                            unitBean.unit_num = result;
                        }
                    });
                    // Price edits are stored as typed, with no upper limit. Empty text becomes
                    // "0".
                    attachWatcher(tvPriceTop, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            unitBean.sell_price = s.length() <= 0 ? "0" : s.toString();
                        }
                    });

                    top = true;
                    break;
                case 1:
                    // The bottom row repeats the top row's steps against the bottom views and caps
                    // at the same bean's already_num.
                    noteClick(helper.getAdapterPosition(), etRemarkBottom, unitBean);
                    etBottom.setText(unitBean.unit_num);
                    tvUnitBottom.setText(unitBean.unit_name);
                    tvPriceBottom.setText(unitBean.sell_price);
                    etRemarkBottom.setText(unitBean.goods_remark);

                    attachWatcher(etBottom, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            String result = s.length() <= 0 ? "0" : s.toString();
                            if (BigDecimalUtil.compare(result, unitBean.already_num) > 0) {//大于已还货数量
                                result = unitBean.already_num;
                                etBottom.setText(result);
                                etBottom.setSelection(result.length());
                                ToastUtils.showToast("退货数量不能大于已还货数量");
                            }
                            unitBean.unit_num = result;
                        }
                    });
                    attachWatcher(tvPriceBottom, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            unitBean.sell_price = s.length() <= 0 ? "0" : s.toString();
                        }
                    });


                    bottom = true;
                    break;
                case 2:
                    // The middle row repeats the same steps, except that the toast is shown before
                    // the capped text is set.
                    noteClick(helper.getAdapterPosition(), etRemarkMiddle, unitBean);
                    etMiddle.setText(unitBean.unit_num);
                    tvUnitMiddle.setText(unitBean.unit_name);
                    tvPriceMiddle.setText(unitBean.sell_price);
                    etRemarkMiddle.setText(unitBean.goods_remark);

                    attachWatcher(etMiddle, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            String result = s.length() <= 0 ? "0" : s.toString();
                            if (BigDecimalUtil.compare(result, unitBean.already_num) > 0) {//大于已还货数量
                                result = unitBean.already_num;
                                ToastUtils.showToast("退货数量不能大于已还货数量");
                                etMiddle.setText(result);
                                etMiddle.setSelection(result.length());
                            }
                            unitBean.unit_num = result;
                        }
                    });
                    attachWatcher(tvPriceMiddle, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            unitBean.sell_price = s.length() <= 0 ? "0" : s.toString();
                        }
                    });


                    middle = true;
                    break;
            }
        }
        // Only rows that received a unit in this bind stay visible, so a recycled view never shows
        // a row left over from another item.
        topLine.setVisibility(top ? View.VISIBLE : View.GONE);
        middleLine.setVisibility(middle ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(bottom ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers a watcher that copies every remark edit into unitBean.goods_remark. The watcher is
     * added through attachWatcher, so the next bind of this view removes it.
     */
    public final void noteClick(int pos, EditText et, PreGoodsBackBean.GoodsListBean.UnitBean unitBean) {
        attachWatcher(et, new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unitBean.goods_remark = s.toString();
            }
        });
    }

    /**
     * Records every watcher added to a view in a list tagged under the view's id, creating the
     * list on first use, so detachWatchers can later remove exactly these watchers. A keyed setTag
     * needs a resource id, which the layout ids from R.id are.
     */
    @SuppressWarnings("unchecked")
    private static void attachWatcher(TextView tv, TextWatcher watcher) {
        List<TextWatcher> watchers = (List<TextWatcher>) tv.getTag(tv.getId());
        if (watchers == null) {
            watchers = new ArrayList<>();
            tv.setTag(tv.getId(), watchers);
        }
        watchers.add(watcher);
        tv.addTextChangedListener(watcher);
    }

    /**
     * Removes every watcher that attachWatcher recorded and empties the list, leaving it tagged
     * for reuse. A view that was never bound has no list and is skipped.
     */
    @SuppressWarnings("unchecked")
    private static void detachWatchers(TextView tv) {
        List<TextWatcher> watchers = (List<TextWatcher>) tv.getTag(tv.getId());
        if (watchers == null) return;
        for (TextWatcher watcher : watchers) {
            tv.removeTextChangedListener(watcher);
        }
        watchers.clear();
    }
}
