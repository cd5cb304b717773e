/*
 * Binds each goods line to up to three unit rows, taken in order from goods_unit, and keeps
 * quantity, price and remark edits in the matching GoodsUnitBean. Each edit recomputes the line
 * subtotal as the sum of quantity times price. Each recompute, and each line deletion, sums every
 * line's stored total and reports the grand total through ISumCallBack. Each EditText keeps its
 * current watcher in its plain tag. A bind removes that watcher before setting text, so a recycled
 * view neither fires the old watcher nor stacks a second one.
 */
package com.bradelor.yuncunhuo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;

import java.math.BigDecimal;
import java.util.List;

public class PreGoodsUpAdapter extends SingleRecyclerAdapter<PreGoodsUpBean.GoodsListBean> {

    public List<String> mNoteList;

    public PreGoodsUpAdapter(Activity activity, List<String> noteList) {
        super(R.layout.recycler_item_preorder_up_goods);
        mNoteList = noteList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(MultipleViewHolder helper, PreGoodsUpBean.GoodsListBean item) {
        TextView tvGoodsName = helper.getView(R.id.tvGoodsName);//商品名称
        ImageView ivDelete = helper.getView(R.id.ivDelete);//删除

        EditText etTop = helper.getView(R.id.etTop);//数量
        TextView tvUnitTop = helper.getView(R.id.tvUnitTop);//单位
        EditText etPriceTop = helper.getView(R.id.etPriceTop);//单价
        ImageView ivRemarkTop = helper.getView(R.id.ivRemarkTop);//备注点击
        EditText etRemarkTop = helper.getView(R.id.etRemarkTop);//备注

        View middleLine = helper.getView(R.id.view2);
        EditText etMiddle = helper.getView(R.id.etMiddle);
        TextView tvUnitMiddle = helper.getView(R.id.tvUnitMiddle);
        EditText etPriceMiddle = helper.getView(R.id.etPriceMiddle);
        ImageView ivRemarkMiddle = helper.getView(R.id.ivRemarkMiddle);
        EditText etRemarkMiddle = helper.getView(R.id.etRemarkMiddle);

        View bottomLine = helper.getView(R.id.view3);
        EditText etBottom = helper.getView(R.id.etBottom);
        TextView tvUnitBottom = helper.getView(R.id.tvUnitBottom);
        EditText etPriceBottom = helper.getView(R.id.etPriceBottom);
        ImageView ivRemarkBottom = helper.getView(R.id.ivRemarkBottom);
        EditText etRemarkBottom = helper.getView(R.id.etRemarkBottom);

        TextView tvConvert = helper.getView(R.id.tvConvert);
        TextView tvConvertTotal = helper.getView(R.id.tvConvertTotal);

        //移除之前绑定在备注输入框上的监听
        Object top = etRemarkTop.getTag();
        // Remark watchers are removed first, so the remark setText calls inside extracted cannot
        // write this item's remarks into the previous item's beans.
        if (top != null && top instanceof TextWatcher) {
            etRemarkTop.removeTextChangedListener((TextWatcher) top);
        }

        Object middle = etRemarkMiddle.getTag();
        if (middle != null && middle instanceof TextWatcher) {
            etRemarkMiddle.removeTextChangedListener((TextWatcher) middle);
        }

        Object bottom = etRemarkBottom.getTag();
        if (bottom != null && bottom instanceof TextWatcher) {
            etRemarkBottom.removeTextChangedListener((TextWatcher) bottom);
        }


        tvGoodsName.setText(item.goods_name + item.goods_specs);

        List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> goods_unit = item.goods_unit;
        // goods_unit entries 0, 1 and 2 go to the top, middle and bottom rows. Entries beyond the
        // third are not shown.
        int count = goods_unit.size();
        if (count >= 1) {
            // Each call passes its own row first and the other two rows after. calculate only sums
            // quantity times price over the first count pairs, so the subtotal comes out the same
            // whichever row's edit triggers it.
            extracted(item, etTop, tvUnitTop, etPriceTop, etRemarkTop, etMiddle, etPriceMiddle, etBottom, etPriceBottom, tvConvertTotal, count, goods_unit.get(0));
        }
        if (count >= 2) {
            extracted(item, etMiddle, tvUnitMiddle, etPriceMiddle, etRemarkMiddle, etTop, etPriceTop, etBottom, etPriceBottom, tvConvertTotal, count, goods_unit.get(1));
        }
        if (count == 3) {
            extracted(item, etBottom, tvUnitBottom, etPriceBottom, etRemarkBottom, etTop, etPriceTop, etMiddle, etPriceMiddle, tvConvertTotal, count, goods_unit.get(2));
        }

        // The top row always stays visible. The middle and bottom rows appear only when goods_unit
        // has that many entries.
        if (count == 1) {
            middleLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
        if (count == 2) {
            middleLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }

        if (count == 3) {
            middleLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Each unit name is paired with the goods_cv of the unit at the mirrored index. For
        // example, units A, B and C with goods_cv 1, 10 and 100 build "100A=10B=1C=", and the
        // trailing "=" is cut below.
        for (int i = 0; i < item.unit.size(); i++) {
            PreGoodsUpBean.GoodsListBean.UnitBean unitBean = item.unit.get(i);
            stringBuilder.append(StringUtils.deleteAllDotZero(item.unit.get(item.unit.size() - i - 1).goods_cv) + unitBean.unit_name).append("=");
        }
        // If the unit list is empty, the builder is empty too, and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        tvConvert.setText("换算：" + stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));

        // A stored total is shown as it is. Only an empty total is computed from the row texts
        // just set, and that computation also reports the grand total.
        if (TextUtils.isEmpty(item.total)) {
            calculate(count, item, tvConvertTotal, etTop, etPriceTop, etMiddle, etPriceMiddle, etBottom, etPriceBottom);
        } else {
            tvConvertTotal.setText("小计：" + item.total);
        }


        // After removal the remaining rows' totals are summed as BigDecimal, skipping empty ones.
        // E.g. "12.5" and "3" pass the same text that calculate would pass.
        ivDelete.setOnClickListener(v -> {
            // The line is removed before summing, so the deleted line's total is left out of the
            // grand total.
            remove(item);
            if (mCallBack != null) {
                BigDecimal sum = BigDecimal.ZERO;
                for (PreGoodsUpBean.GoodsListBean bean : getData()) {
                    if (!TextUtils.isEmpty(bean.total)) {
                        sum = BigDecimalUtil.add(sum, bean.total);
                    }
                }

                // The first three callback arguments are always passed empty, and only the fourth
                // carries the grand total.
                mCallBack.total("", "", "", BigDecimalUtil.toString2(sum));
            }

        });

        //点击备注存 每一个位置 对应的 remark
        noteClick(item, etRemarkTop, 0);
        // These watchers are attached after extracted has set the remark texts, so binding writes
        // nothing back. Each watcher is kept in its view's tag for the next bind to remove.
        noteClick(item, etRemarkMiddle, 1);
        noteClick(item, etRemarkBottom, 2);

    }

    /**
     * Binds one unit row. It first removes that row's previous quantity and price watchers found
     * in the tags, then sets the four texts while none of them is attached. It then adds new
     * watchers that store edits in unitBean, with empty text stored as "0", and recompute the
     * subtotal. The remark text is set here, but its watcher comes from noteClick.
     */
    public final void extracted(PreGoodsUpBean.GoodsListBean item, EditText etTop, TextView tvUnitTop, EditText etPriceTop,
                           EditText etRemarkTop, EditText etMiddle, EditText etPriceMiddle, EditText etBottom, EditText etPriceBottom,
                           TextView tvConvertTotal, int count, PreGoodsUpBean.GoodsListBean.GoodsUnitBean unitBean) {
        Object tag = etTop.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            etTop.removeTextChangedListener((TextWatcher) tag);
        }
        Object tagPrice = etPriceTop.getTag();
        if (tagPrice != null && tagPrice instanceof TextWatcher) {
            etPriceTop.removeTextChangedListener((TextWatcher) tagPrice);
        }


        etTop.setText(unitBean.goods_num);
        tvUnitTop.setText(unitBean.unit_name);
        etPriceTop.setText(unitBean.goods_price);
        etRemarkTop.setText(unitBean.goods_remark);

        //会因为 notifyItemChanged 重复 addTextChangedListener
        AddGoodsTextWatcher addGoodsTextWatcherTop = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                unitBean.goods_num = editable.length() > 0 ? editable.toString() : "0";
                calculate(count, item, tvConvertTotal, etTop, etPriceTop, etMiddle, etPriceMiddle, etBottom, etPriceBottom);
            }
        };
        etTop.addTextChangedListener(addGoodsTextWatcherTop);
        //存起来 在清除
        etTop.setTag(addGoodsTextWatcherTop);

        AddGoodsTextWatcher addGoodsTextWatcherPrice = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                unitBean.goods_price = editable.length() > 0 ? editable.toString() : "0";
                calculate(count, item, tvConvertTotal, etTop, etPriceTop, etMiddle, etPriceMiddle, etBottom, etPriceBottom);
            }
        };
        etPriceTop.addTextChangedListener(addGoodsTextWatcherPrice);
        etPriceTop.setTag(addGoodsTextWatcherPrice);
    }

    /**
     * Copies each remark edit into the goods_unit entry at the given index. The entry is looked up
     * at edit time, not at bind time.
     */
    public final void noteClick(PreGoodsUpBean.GoodsListBean item, EditText etRemarkTop, int index) {
        AddGoodsTextWatcher addGoodsTextWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.goods_unit.get(index).goods_remark = s.toString();
            }
        };
        etRemarkTop.addTextChangedListener(addGoodsTextWatcher);
        etRemarkTop.setTag(addGoodsTextWatcher);
    }

    /**
     * Recomputes the subtotal from the view texts rather than the beans. Each pair's quantity
     * times price is summed over the first count pairs, with blank text read as 0 through getNum.
     * For example, 2 × 3.5 plus 1 × 10 gives 17. The result is stored in item.total, shown, and
     * then every line's non-empty total is added up for the callback.
     */
    @SuppressLint("SetTextI18n")
    public final void calculate(int count, PreGoodsUpBean.GoodsListBean item, TextView tvConvertTotal, EditText etTop, EditText etPriceTop, EditText etMiddle, EditText etPriceMiddle, EditText etBottom, EditText etPriceBottom) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal totalTop = BigDecimal.ZERO;
        // The middle and bottom products stay null when count leaves them out, and the null checks
        // below decide how many products to add. A count of 0 leaves the total at 0.
        BigDecimal totalMiddle = null;
        BigDecimal totalBottom = null;

        if (count >= 1) {
            totalTop = BigDecimalUtil.mul(getNum(etTop.getText().toString().trim()), getNum(etPriceTop.getText().toString().trim()));
        }

        if (count >= 2) {
            totalMiddle = BigDecimalUtil.mul(getNum(etMiddle.getText().toString()), getNum(etPriceMiddle.getText().toString()));
            total = BigDecimalUtil.add(totalTop, totalMiddle);
            item.total = total.toString();
        }

        if (count == 3) {
            totalBottom = BigDecimalUtil.mul(getNum(etBottom.getText().toString().trim()), getNum(etPriceBottom.getText().toString().trim()));
        }

        if (totalMiddle == null) {
            total = totalTop;
            item.total = total.toString();
        } else if (totalBottom == null) {
            item.total = BigDecimalUtil.add(totalTop, totalMiddle).toString();
        } else {
            item.total = BigDecimalUtil.add(BigDecimalUtil.add(totalTop, totalMiddle), totalBottom).toString();
        }
        tvConvertTotal.setText("小计：" + (TextUtils.isEmpty(item.total) ? "0" : item.total));

        if (mCallBack != null) {
            total = BigDecimal.ZERO;
            for (PreGoodsUpBean.GoodsListBean bean : getData()) {
                if (!TextUtils.isEmpty(bean.total)) {
                    total = BigDecimalUtil.add(total, bean.total);
                }
            }

            mCallBack.total("", "", "", BigDecimalUtil.toString2(total));
        }
    }

    /**
     * Trims the text and maps blank text to "0", so the multiplication always receives a value.
     * Any other text is passed through unchanged.
     */
    public final String getNum(String text) {
        text = text.trim();
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        return text;
    }

    /**
     * Receives the grand total of all lines. When it is null, subtotals still update on screen but
     * nothing is reported.
     */
    public ISumCallBack mCallBack;

    public void setSumCallBack(ISumCallBack callBack) {
        mCallBack = callBack;
    }

}
