/*
 * Binds the editable goods rows of an order being built, either as a purchase (quantities, cost
 * prices, remarks) or as a gift (give quantities, fixed price, give remarks), as chosen by
 * mIsGift. Each row shows up to three unit lines, filled by fillText from the goods' UnitBean
 * list. Text watchers write edits back into the UnitBean and call calculate, which refreshes the
 * row subtotal and, through mCallBack, the order totals. One shared RemarkPopWindow and one time
 * picker are created when the adapter is attached. They act on the row and unit recorded in
 * mPosition, mIndex and mPopType just before they open, so the adapter must be attached before
 * setRemark is called.
 */
package com.bradelor.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.RemarkPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

public class BuyerOrderAddAdapter extends SingleRecyclerAdapter<Goods> {
    public InputFilter[] numFilters;
    public boolean mIsGift;
    public Activity mActivity;
    public RemarkPopWindow mPopWindow;
    public TimePickerView pvTime;
    public int showProduct;
    public boolean showPrice = false;
    public boolean isPre = false;//不能超过可入库存
    public ISumCallBack mCallBack;
    public ArrayList<GoodsRemark> mRemarkList;
    public int mPopType; // 备注=0 , 价格 = 1
    /**
     * Index into the target goods' unit list for the open popup; it is set together with mPosition
     * and mPopType right before the popup is shown.
     */
    public int mIndex;

    /**
     * Gift mode is fixed here and decides, in every method, whether give_num, give_price and
     * giveRemark or num, cost_price and remark are read and written.
     */
    public BuyerOrderAddAdapter(Activity activity, boolean isGift) {
        super(R.layout.buyer_order_add_item);
        this.mActivity = activity;
        mIsGift = isGift;
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }
    }

    public void setEditPrice(boolean isEdit) {
    }

    public void setShowProduct(int showProduct) {
        this.showProduct = showProduct;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView view) {
        // The popup and the time picker need a Context, so they are built here; until this runs
        // mPopWindow is null and setRemark throws.
        super.onAttachedToRecyclerView(view);
        Context context = view.getContext();
        mPopWindow = new RemarkPopWindow(context);

        initTimePicker(context);

        // One listener serves both popup kinds: it finds the UnitBean through mPosition and
        // mIndex, which the click that opened the popup set, and uses mPopType to pick between
        // remark and price.
        mPopWindow.setOnItemClick((viewHolder, v, pos, id) -> {
            UnitBean unitBean = getData().get(mPosition).getUnit().get(mIndex);
            if (mPopType == 0) {//备注
                if (mIsGift) {
                    unitBean.giveRemark = mRemarkList.get(pos).mark_content;
                } else {
                    unitBean.remark = mRemarkList.get(pos).mark_content;
                }
            } else if (mPopType == 1) {//价格
                // A price entry is split on the full-width colon, so for an entry like
                // "label：12.50" the part after it, 12.50, becomes the price; an entry without that
                // colon is used whole.
                String[] s = unitBean.priceList.get(pos).split("：");
                if (s.length > 1) {
                    if (mIsGift) {
                        unitBean.give_price = s[1];
                    } else {
                        unitBean.cost_price = s[1];
                    }
                } else {
                    if (mIsGift) {
                        unitBean.give_price = s[0];
                    } else {
                        unitBean.cost_price = s[0];
                    }
                }
            }
            mPopWindow.dismiss();
            // The subtotal is computed into a throwaway TextView because notifyItemChanged rebinds
            // the row, and convert then redraws tv_sum from goods.sum.
            calculate(getData().get(mPosition), new TextView(context));
            ListUtils.notifyItemChanged(getRecyclerView(), this, mPosition);
        });
    }

    public void setRemark(ArrayList<GoodsRemark> remarkList) {
        if (mPopWindow == null) {
            throw new RuntimeException("must call recycleView.setAdapter first");
        }
        mRemarkList = remarkList;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public void setSumCallBack(ISumCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setShowSelectPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public void convert(MultipleViewHolder helper, Goods item) {
        helper.setText(R.id.tv_name, item.goods_name + item.getSpecs());
        // showProduct 2 always hides the date; 0 hides it unless the goods has must_choose_date 1;
        // any other value shows it.
        helper.setGone(R.id.tv_date, showProduct == 2 || (showProduct == 0 && item.must_choose_date != 1));
        View btn_delete = helper.getView(R.id.btn_delete);
        TextView tv_top_date = helper.getView(R.id.tv_top_date);
        View rl_top = helper.getView(R.id.ll_top);
        EditText et_top_num = helper.getView(R.id.et_top_num);
        TextView tv_top_unit = helper.getView(R.id.tv_top_unit);
        EditText et_top_price = helper.getView(R.id.et_top_price);
        EditText et_top_note = helper.getView(R.id.et_top_note);
        View ll_top_note = helper.getView(R.id.ll_top_note);

        View rl_middle = helper.getView(R.id.ll_middle);
        EditText et_middle_num = helper.getView(R.id.et_middle_num);
        TextView tv_middle_unit = helper.getView(R.id.tv_middle_unit);
        EditText et_middle_price = helper.getView(R.id.et_middle_price);
        EditText et_middle_note = helper.getView(R.id.et_middle_note);
        View ll_middle_note = helper.getView(R.id.ll_middle_note);

        View rl_bottom = helper.getView(R.id.ll_bottom);
        EditText et_bottom_num = helper.getView(R.id.et_bottom_num);
        TextView tv_bottom_unit = helper.getView(R.id.tv_bottom_unit);
        EditText et_bottom_price = helper.getView(R.id.et_bottom_price);
        EditText et_bottom_note = helper.getView(R.id.et_bottom_note);
        View ll_bottom_note = helper.getView(R.id.ll_bottom_note);

        TextView tv_sum = helper.getView(R.id.tv_sum);
        View ll_top_select_price = helper.getView(R.id.ll_top_select_price);//选择价格
        View ll_middle_select_price = helper.getView(R.id.ll_middle_select_price);//选择价格
        View ll_bottom_select_price = helper.getView(R.id.ll_bottom_select_price);//选择价格
        tv_sum.setText("小计：" + BigDecimalUtil.toString(item.sum, 2));
        View btn_top_down = helper.getView(R.id.btn_top_down);
        View btn_middle_down = helper.getView(R.id.btn_middle_down);
        View btn_bottom_down = helper.getView(R.id.btn_bottom_down);
        View btn_top_up = helper.getView(R.id.btn_top_up);
        View btn_middle_up = helper.getView(R.id.btn_middle_up);
        View btn_bottom_up = helper.getView(R.id.btn_bottom_up);

        // Runs calculate on the removed item only to push the new order totals through mCallBack;
        // in gift mode mListener gets code 0 and the data index, which is layout position minus
        // header rows.
        btn_delete.setOnClickListener(v -> {
            remove(item);
            calculate(item, tv_sum);
            if (mListener != null && mIsGift) {
                mListener.onClick(item, 0, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        // Rows are recycled, so all three unit lines are hidden first and only those whose unit
        // type appears below are shown again.
        rl_top.setVisibility(View.GONE);
        rl_middle.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.GONE);
        tv_top_date.setText(mIsGift ? item.createGiftDate : item.createDate);
        tv_top_date.setOnClickListener(v -> {
            // Clearing focus first lets a focused note field drop its watcher; mPosition tells the
            // picker callback which goods to date.
            clearFoucus();
            mPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show(v, true);
        });
        if (item.unit != null) {
            helper.setText(R.id.tv_convert, "换算：" + GoodConvertUtils.format(item.goods_convert, item.unit));
            for (int i = 0, len = item.unit.size(); i < len; i++) {
                UnitBean unitBean = item.unit.get(i);
                // unit_type 1 fills the bottom line, 2 the middle and 3 the top; other types get
                // no line.
                switch (unitBean.unit_type) {
                    case 1://子产品
                        fillText(et_bottom_num, tv_bottom_unit, et_bottom_price, et_bottom_note, ll_bottom_note, unitBean, item, tv_sum, helper.getLayoutPosition() - getHeaderLayoutCount(), i,
                                ll_bottom_select_price, btn_bottom_up, btn_bottom_down);
                        rl_bottom.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        fillText(et_middle_num, tv_middle_unit, et_middle_price, et_middle_note, ll_middle_note, unitBean, item, tv_sum, helper.getLayoutPosition() - getHeaderLayoutCount(), i,
                                ll_middle_select_price, btn_middle_up, btn_middle_down);
                        rl_middle.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        fillText(et_top_num, tv_top_unit, et_top_price, et_top_note, ll_top_note, unitBean, item, tv_sum, helper.getLayoutPosition() - getHeaderLayoutCount(), i,
                                ll_top_select_price, btn_top_up, btn_top_down);
                        rl_top.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Only an EditText that holds window focus is cleared; this fires its focus listener, which
     * for a note field detaches its text watcher.
     */
    public final void clearFoucus() {
        View focusView = mActivity.getWindow().getCurrentFocus();
        if (focusView != null && focusView instanceof EditText) {
            focusView.clearFocus();
        }
    }

    //设置商品数量和价格
    public final void fillText(EditText et_num, TextView tv_unit, EditText et_price, EditText et_note, View ll_note, UnitBean unitBean, Goods goods, TextView tvTotalPrice,
                          int positon, int index, View ll_price_show, View btn_up, View btn_down) {
        // positon is the goods' data index and index the unit's place in goods.unit; the price
        // popup keeps both to find this unit later.
        tv_unit.setText(unitBean.unit_name);
        et_num.setFilters(numFilters);
        et_price.setFilters(numFilters);
        // The watcher from the view's previous binding lives in its tag and is removed before
        // setText, so a recycled view does not write into another item's UnitBean. The new watcher
        // is added only after setText, so binding itself runs no calculate.
        if (et_num.getTag() instanceof AddGoodsTextWatcher) {
            et_num.removeTextChangedListener((AddGoodsTextWatcher) et_num.getTag());
        }
        et_num.setText(mIsGift ? unitBean.give_num : unitBean.num);
        AddGoodsTextWatcher watcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // When isPre is set, isMax may overwrite the text with the allowed maximum; that
                // setText fires this watcher again with the capped value, which is then stored.
                if (isPre && isMax(goods, et_num, s.toString(), unitBean)) {
                    return;
                }
                if (mIsGift) {
                    // An emptied field is stored as "0" so calculate multiplies by zero rather
                    // than an empty string.
                    unitBean.give_num = s.length() > 0 ? s.toString() : "0";
                } else {
                    unitBean.num = s.length() > 0 ? s.toString() : "0";
                }
                calculate(goods, tvTotalPrice);
            }
        };
        et_num.addTextChangedListener(watcher);
        et_num.setTag(watcher);

        et_price.setEnabled(!mIsGift);
        // Gift lines show 0.00, because value is empty there and becomes "0.00"; a cost price of
        // "--" locks the editor and hides the price selector.
        String value = mIsGift ? "" : unitBean.cost_price;
        if (TextUtils.isEmpty(value)) value = "0.00";
        if (value.equals("--")) {
            et_price.setEnabled(false);
            ll_price_show.setVisibility(View.INVISIBLE);
        } else {
            ll_price_show.setVisibility(View.VISIBLE);
        }
        if (!mIsGift) {//采购单，非赠送
            if (et_price.getTag() != null && et_price.getTag() instanceof AddGoodsTextWatcher) {
                et_price.removeTextChangedListener((AddGoodsTextWatcher) et_price.getTag());
            }
            et_price.setText(value);
            watcher = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (mIsGift) {
                        unitBean.give_price = s.length() > 0 ? BigDecimalUtil.toFormatString(s.toString()) : "0.00";
                    } else {
                        // Typed prices are stored through toFormatString; an empty field is stored
                        // as "0.00".
                        unitBean.cost_price = s.length() > 0 ? BigDecimalUtil.toFormatString(s.toString()) : "0.00";
                    }
                    calculate(goods, tvTotalPrice);
                }
            };
            et_price.addTextChangedListener(watcher);
            et_price.setTag(watcher);

            // With showPrice set, the selector is hidden and gets no click listener in this
            // binding.
            if (showPrice) {
                ll_price_show.setVisibility(View.INVISIBLE);
            } else {
                ll_price_show.setOnClickListener(v -> {
                    if (mIsGift) return;//不让改
                    // With stored price options, the popup lists them at twice the editor's width.
                    // Without them, the choice goes to mListener with code 100 and the goods' data
                    // index, which is also kept in mPosition.
                    if (unitBean.priceList != null && unitBean.priceList.size() > 0) {
                        mPosition = positon;
                        mIndex = index;
                        mPopType = 1;
                        mPopWindow.setList(unitBean.priceList);
                        mPopWindow.setWidth(et_price.getWidth() * 2);
                        mPopWindow.showAsDropDown(et_price);
                        et_price.clearFocus();
                    } else {
                        if (mListener != null) {
                            mPosition = positon;
                            mListener.onClick(goods, 100, positon);
                        }
                    }
                });
            }

        } else {//赠送单
            if (showPrice) {
                ll_price_show.setVisibility(View.INVISIBLE);
            }
            if (et_price.getTag() != null && et_price.getTag() instanceof AddGoodsTextWatcher) {
                et_price.removeTextChangedListener((AddGoodsTextWatcher) et_price.getTag());
            }
            et_price.setText(value);
        }

        setNote(et_note, ll_note, goods, index, unitBean);
        btn_up.setOnClickListener(v -> {
            // The step starts from the stored quantity, not the field text. With isPre set, a
            // result over the limit is capped inside isMax instead. The setText that follows runs
            // the quantity watcher, which stores the value and recalculates.
            String s = "";
            if (mIsGift) {
                s = BigDecimalUtil.toString(BigDecimalUtil.add(unitBean.give_num, "1"), 4);
            } else {
                s = BigDecimalUtil.toString(BigDecimalUtil.add(unitBean.num, "1"), 4);
            }
            if (isPre && isMax(goods, et_num, s, unitBean)) {
                return;
            }
            et_num.setText(s);
        });
        btn_down.setOnClickListener(v -> {
            String s = et_num.getText().toString();
            // compare(ONE, s) <= 0 holds when s is at least 1, so 2 becomes 1 while 0.5 or 0 is
            // left as is, and the quantity never goes below zero.
            if (BigDecimalUtil.compare(BigDecimal.ONE, s) <= 0) {
                et_num.setText(BigDecimalUtil.toString(BigDecimalUtil.sub(s, "1"), 4));
            }
        });
    }

    /**
     * Checks a new quantity s for one unit against goods.left_num in base units. Every other unit
     * adds its quantity times its goods_cv, and s adds s times this unit's goods_cv. If the sum
     * exceeds left_num, it shows a toast, writes the largest quantity that fits into et_num and
     * returns true. Example: left_num 10, other units worth 4, goods_cv 3 and s 3 give 4 + 9 = 13
     * > 10. The remainder 6 divided down by 3 is 2, so the field becomes 2. With goods_cv 1 the
     * remainder is written as is.
     */
    public final boolean isMax(Goods goods, EditText et_num, String s, UnitBean unitBean) {
        BigDecimal total = BigDecimal.ZERO;//当前商品 已经选择的sku总和
        for (UnitBean item : goods.unit) {
            // The unit being edited is skipped, so s replaces its old quantity instead of adding
            // to it.
            if (!unitBean.equals(item)) {//不用算自己
                total = BigDecimalUtil.add(total, BigDecimalUtil.mul(mIsGift ? item.give_num : item.num, item.goods_cv));
            }
        }

        //加上新输入的的子产品个数
        if (BigDecimalUtil.compare(BigDecimalUtil.add(total, BigDecimalUtil.mul(s, unitBean.goods_cv)), goods.left_num) > 0) {
            ToastUtils.showRoundRectToast(goods.goods_name + "可入库数量最大值为" + goods.max_stock);
            BigDecimal newSub = BigDecimalUtil.sub(goods.left_num, total);// 算出在其它sku不变的情况下 该子产品剩余
            if (BigDecimalUtil.compare(BigDecimal.ONE, unitBean.goods_cv) == 0) {
                et_num.setText(BigDecimalUtil.toString(newSub));
            } else {
                et_num.setText(BigDecimalUtil.toString(BigDecimalUtil.divDown(newSub, unitBean.goods_cv, 0)));
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the bottom date picker, limited from the start of 1970 to the current time. The
     * chosen time is written as createGiftDate or createDate of the goods at mPosition, and every
     * row is then rebound to show it.
     */
    public final void initTimePicker(Context context) {//Dialog 模式下，在底部弹出
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is the first month of the year.
        calendar.set(1970, 0, 1);
        pvTime = new PickerUtils()
                .setStartDate(calendar)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(context, (date, time, v) -> {
                    if (mIsGift) {
                        getData().get(mPosition).createGiftDate = time;
                    } else {
                        getData().get(mPosition).createDate = time;
                    }
                    ListUtils.notifyDataSetChanged(getRecyclerView(), this);
                });
    }

    /**
     * 计算合计
     */
    public final void calculate(Goods goods, TextView tv_sum) {
        // The subtotal adds quantity times price for the top, middle and bottom units; each
        // product is assigned rather than added, so per type the last unit in the list is the one
        // counted. Example: top 2 × 5.00 plus bottom 3 × 1.50 gives 14.50.
        BigDecimal top;
        BigDecimal middle;
        BigDecimal bottom;
        top = new BigDecimal("0");
        middle = new BigDecimal("0");
        bottom = new BigDecimal("0");
        for (UnitBean item : goods.unit) {
            switch (item.unit_type) {
                case 1://子产品
                    bottom = BigDecimalUtil.mul(mIsGift ? item.give_num : item.num, mIsGift ? item.give_price : item.cost_price);
                    break;
                case 2:
                    middle = BigDecimalUtil.mul(mIsGift ? item.give_num : item.num, mIsGift ? item.give_price : item.cost_price);
                    break;
                case 3:
                    top = BigDecimalUtil.mul(mIsGift ? item.give_num : item.num, mIsGift ? item.give_price : item.cost_price);
                    break;
            }
        }
        // goods.sum is stored so that convert and the order total can reuse it without
        // recomputing.
        goods.sum = BigDecimalUtil.toFormatString(BigDecimalUtil.add(BigDecimalUtil.add(top, middle), bottom));
        tv_sum.setText("小计：" + BigDecimalUtil.toFormatString(goods.sum));

        BigDecimal topSum = BigDecimal.ZERO;
        BigDecimal middleSum = BigDecimal.ZERO;
        BigDecimal bottomSum = BigDecimal.ZERO;
        String priceSum = "0";
        // Order totals are built only when a callback is set. Quantities are summed per unit type
        // across all goods, and prices from each goods' stored sum; for other rows that is the
        // value from their last calculate.
        if (mCallBack != null) {
            for (Goods g : getData()) {
                for (UnitBean item : g.getUnit()) {
                    switch (item.unit_type) {
                        case 1:
                            bottomSum = BigDecimalUtil.add(bottomSum, mIsGift ? item.give_num : item.num);
                            break;
                        case 2:
                            middleSum = BigDecimalUtil.add(middleSum, mIsGift ? item.give_num : item.num);
                            break;
                        case 3:
                            topSum = BigDecimalUtil.add(topSum, mIsGift ? item.give_num : item.num);
                            break;
                    }
                }
                // In gift mode no prices are added, so the callback gets "0" as the price total.
                if (!mIsGift) {
                    priceSum = BigDecimalUtil.toFormatString(BigDecimalUtil.add(priceSum, g.sum));
                }
            }
            mCallBack.total(topSum.toString(), middleSum.toString(), bottomSum.toString(), priceSum);
        }
    }

    /**
     * Shows the stored note and attaches its watcher only while the field has focus, so setting
     * the text on binding does not pass through it. When mRemarkList has entries, tapping the
     * remark selector records this unit's index and the goods' place in the data list. It then
     * opens the remark popup above the field, as wide as field and selector together. The chosen
     * entry is written by the popup listener set up on attach.
     */
    public final void setNote(EditText et_note, View ll_note, Goods goods, int index, UnitBean unitBean) {
        et_note.setText(mIsGift ? unitBean.giveRemark : unitBean.remark);
        // one watcher per binding, so the one added on focus is the one removed on blur
        AddGoodsTextWatcher watcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mIsGift) {
                    unitBean.giveRemark = s.toString();
                } else {
                    unitBean.remark = s.toString();
                }
            }
        };
        et_note.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                et_note.addTextChangedListener(watcher);
            } else {
                et_note.removeTextChangedListener(watcher);
            }
        });
        et_note.setOnClickListener(v -> et_note.requestFocus());
        ll_note.setOnClickListener(v -> {
            if (mRemarkList != null && mRemarkList.size() > 0) {
                mIndex = index;
                mPosition = getData().indexOf(goods);
                mPopType = 0;
                mPopWindow.setList(mRemarkList);
                mPopWindow.setWidth(et_note.getWidth() + ll_note.getWidth());
                mPopWindow.showAtTop(et_note);
                et_note.clearFocus();
            }
        });
    }
}
