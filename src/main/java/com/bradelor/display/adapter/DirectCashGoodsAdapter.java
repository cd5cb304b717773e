/*
 * Renders the goods lines of a direct cash form, with up to three unit rows per goods: small,
 * middle and big. Each row has quantity, price and remark fields. convert resets every unit row,
 * then re-shows only the units listed on the item. initUnit links each quantity and remark field
 * back to its unit bean, so typing changes the data directly. Subclasses supply edit(), which runs
 * after every quantity change, and delete(), which runs after a row has been removed. hide and the
 * remark list are shared by all rows, and the choose-goods listener is used only for items that
 * have child attributes.
 */
package com.bradelor.display.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.display.bean.DisplayCashGoodsInfo;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.transfer.IChoseGoodsListener;

import java.util.ArrayList;
import java.util.List;

public abstract class DirectCashGoodsAdapter extends BaseQuickAdapter<DisplayCashGoodsInfo, BaseViewHolder> {


    public abstract void edit();

    public abstract void delete(int position, DisplayCashGoodsInfo item);

    /**
     * Only the value "1" shows the stock label. convert calls hide.equals, so hide must be set
     * through setHide before the first row binds.
     */
    public String hide;

    public ArrayList<GoodsRemark> mRemarkList;
    public SpinerPopWindow<GoodsRemark> remarkPop;

    /**
     * The new value is stored first, then every row is rebound so each stock label shows or hides.
     */
    public void setHide(String hide) {
        this.hide = hide;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public void setRemarkList(ArrayList<GoodsRemark> remarkList) {
        mRemarkList = remarkList;
    }

    public DirectCashGoodsAdapter(List<DisplayCashGoodsInfo> data) {
        super(R.layout.item_cash_goods, data);
    }

    /**
     * Created on the first bind and then shared by every quantity field, so all of them use the
     * same NumInputFilter(4).
     */
    public InputFilter[] filters;

    public IChoseGoodsListener<DisplayCashGoodsInfo> choseGoodsListener;

    public void setChoseGoodsListener(IChoseGoodsListener<DisplayCashGoodsInfo> choseGoodsListener) {
        this.choseGoodsListener = choseGoodsListener;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayCashGoodsInfo item) {
        if (filters == null) {
            filters = new InputFilter[]{new NumInputFilter(4)};
        }
        helper.setText(R.id.item_cash_title, item.goods_name + " " + item.specs)
                .setText(R.id.item_cash_convert, item.goods_convert)
                .setText(R.id.item_cash_unit, item.str_convert_unit);

        // Only the last row hides its item_cash_head view. With 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        if (helper.getAdapterPosition() == getData().size() - 1)
            helper.setGone(R.id.item_cash_head, true);
        else
            helper.setGone(R.id.item_cash_head, false);

        TextView tvStock = (TextView) helper.getView(R.id.tv_stock);
        // An empty stock_num_text shows "暂无库存" in the first color. Any other value shows the text
        // itself in the second color.
        if (hide.equals("1")) {
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText(TextUtils.isEmpty(item.stock_num_text) ? "暂无库存" : item.stock_num_text);
            tvStock.setTextColor(Color.parseColor(TextUtils.isEmpty(item.stock_num_text) ? "#FF3841" : "#FF9C05"));
        } else {
            tvStock.setVisibility(View.GONE);
        }


        // Items with a child attribute swap the plain title for a tappable chooser that shows the
        // name plus the attribute, and the specs move to the small-unit label. The tap passes the
        // item, the chooser's label and the tapped view to choseGoodsListener.
        if (!TextUtils.isEmpty(item.goods_child_attr)) {
            helper.setGone(R.id.item_cash_title, true)
                    .setGone(R.id.relChoseGoods, false)
                    .setGone(R.id.item_sale_small_unit, false)
                    .setText(R.id.addChoseGoodsTv, item.goods_name + item.goods_child_attr)
                    .setText(R.id.item_sale_small_unit, item.specs);

            helper.getView(R.id.relChoseGoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choseGoodsListener != null)
                        choseGoodsListener.choseGoodsAction(item, ((TextView) helper.getView(R.id.addChoseGoodsTv)), v);
                }
            });

        } else {
            helper.setGone(R.id.item_cash_title, false)
                    .setGone(R.id.relChoseGoods, true)
                    .setGone(R.id.item_sale_small_unit, true);

        }


        // A recycled holder may still show another item's units, so all three unit rows are hidden
        // and all prices disabled before the loop shows only this item's units.
        helper.setGone(R.id.item_cash_rel_mid_price, true)
                .setGone(R.id.item_cash_rel_min_price, true)
                .setGone(R.id.item_cash_rel_big_price, true)
                .setEnabled(R.id.item_cash_small_price, false)
                .setEnabled(R.id.item_cash_mid_price, false)
                .setEnabled(R.id.item_cash_big_price, false);

        List<DisplayCashGoodsInfo.ArrConvertUnitBean> units = item.arr_convert_unit;
        // A null or empty unit list leaves all three unit rows hidden. Unit types other than 1, 2
        // and 3 are skipped.
        if ((units == null ? 0 : units.size()) > 0) {//多单位
            for (final DisplayCashGoodsInfo.ArrConvertUnitBean unit : units) {
                //1 小单位 2 中单位 3 大单位
                switch (unit.unit_type) {
                    case 1:
                        helper.setVisible(R.id.item_cash_rel_min_price, true);
                        helper.setText(R.id.item_cash_goods_small, unit.unit_name);
                        initUnit((EditText) helper.getView(R.id.item_cash_small_num), (EditText) helper.getView(R.id.item_cash_small_price), (EditText) helper.getView(R.id.item_cash_small_remark), helper.getView(R.id.iv_arrow_small_remark), unit);
                        break;
                    case 2:
                        helper.setVisible(R.id.item_cash_rel_mid_price, true);
                        helper.setText(R.id.item_cash_goods_mid, unit.unit_name);
                        // The middle and big units both bind item_cash_remark and iv_arrow_remark.
                        // If an item has both, the unit that comes later in the list sets that
                        // field's text and watcher last.
                        initUnit((EditText) helper.getView(R.id.item_cash_mid_num), (EditText) helper.getView(R.id.item_cash_mid_price), (EditText) helper.getView(R.id.item_cash_remark), helper.getView(R.id.iv_arrow_remark), unit);
                        break;
                    case 3:
                        helper.setVisible(R.id.item_cash_rel_big_price, true);
                        helper.setText(R.id.item_cash_goods_big, unit.unit_name);
                        initUnit((EditText) helper.getView(R.id.item_cash_big_num), (EditText) helper.getView(R.id.item_cash_big_price), (EditText) helper.getView(R.id.item_cash_remark), helper.getView(R.id.iv_arrow_remark), unit);
                        break;
                }
            }
        }


        helper.getView(R.id.item_cash_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time. A value below 0 means the holder is no
                // longer laid out, and then nothing is removed. Otherwise the row is removed from
                // the data before delete() is told its old position.
                int pos = helper.getLayoutPosition();
                if (pos >= 0) {
                    removeAt(pos);
                    delete(pos, item);
                }
            }
        });

    }

    //初始化单位
    public final void initUnit(final EditText etNum, EditText etPrice, final EditText etRemark, View arrow, final DisplayCashGoodsInfo.ArrConvertUnitBean unitBean) {
        // The watcher stored in the tag on an earlier bind is detached before setText. Otherwise
        // the new text would fire it and write into the unit bean of the item this view showed
        // before.
        Object tag = etNum.getTag();//移除上次可能添加的监听
        if (tag != null && tag instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) tag);
        }
        Object tagRemark = etRemark.getTag();//移除上次可能添加的监听
        if (tagRemark != null && tagRemark instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) tagRemark);
        }
        // Text is set while no watchers are attached, so filling in the saved values does not call
        // edit().
        etNum.setText(unitBean.num);
        etPrice.setText(unitBean.goods_price);
        etRemark.setText(unitBean.remark);
        // Only the quantity field gets the shared filter. Price and remark accept input without
        // it.
        etNum.setFilters(filters);

        // Each quantity change is written back to this unit's bean and then reported through
        // edit(). The watcher is kept in the tag so the next bind can remove it.
        AddGoodsTextWatcher addGoodsTextWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                unitBean.num = editable.toString();
                edit();
            }
        };
        etNum.addTextChangedListener(addGoodsTextWatcher);
        etNum.setTag(addGoodsTextWatcher);


        // Remark changes are saved to the bean only and do not call edit().
        AddGoodsTextWatcher remarkWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                unitBean.remark = editable.toString();
            }
        };
        etRemark.addTextChangedListener(remarkWatcher);
        etRemark.setTag(remarkWatcher);


        // The arrow gets a listener only when there are remark choices. Each tap builds a new
        // popup over the current activity, twice as wide as the remark field. Picking an entry
        // sets the remark text, which the remark watcher then saves to the bean. remarkPop holds
        // the popup so the selection callback can close it.
        if (mRemarkList != null && mRemarkList.size() > 0) {
            arrow.setOnClickListener(view -> {
                remarkPop = new SpinerPopWindow<>(ActivityManager.getInstance().currentActivity(), mRemarkList, (parent, itemView, position, id) -> {
                    etRemark.setText(mRemarkList.get(position).mark_content);
                    remarkPop.dismiss();
                });

                remarkPop.setWidth(etRemark.getWidth() * 2);
                remarkPop.show(etRemark);
            });
        }
    }
}
