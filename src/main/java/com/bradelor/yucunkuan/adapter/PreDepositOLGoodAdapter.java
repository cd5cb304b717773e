/*
 * Binds goods rows that list up to three unit prices with their unit names, plus a swipe menu
 * whose delete action removes the item. In edit mode each price field gets a watcher that writes
 * the typed price back into its unit bean. The watcher is kept in the view tag so the next bind
 * can detach it. Otherwise the fields are disabled and swiping is switched off. The number of
 * units, capped at three, decides which price rows and separators are visible.
 */
package com.bradelor.yucunkuan.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.List;

public class PreDepositOLGoodAdapter extends SingleRecyclerAdapter<PreDepositOrderDetailBean.GoodsListBean> {

    /**
     * Fixed at construction; chooses between editable prices with swipe delete and a read-only
     * display.
     */
    public boolean mEdit;

    public PreDepositOLGoodAdapter(boolean edit) {
        super(R.layout.predeposit_ol_good_item_layout);
        mEdit = edit;
    }

    @Override
    public void convert(@NonNull MultipleViewHolder holder, final PreDepositOrderDetailBean.GoodsListBean info) {

        final TextView name = holder.getView(R.id.name);
        final TextView unit_1 = holder.getView(R.id.unit_1);
        final EditText price_1 = holder.getView(R.id.price_1);
        final View line_1 = holder.getView(R.id.line_1);
        final View layout_2 = holder.getView(R.id.layout_2);
        final TextView unit_2 = holder.getView(R.id.unit_2);
        final EditText price_2 = holder.getView(R.id.price_2);
        final View line_3 = holder.getView(R.id.line_3);
        final View layout_3 = holder.getView(R.id.layout_3);
        final TextView unit_3 = holder.getView(R.id.unit_3);
        final EditText price_3 = holder.getView(R.id.price_3);
        EasySwipeMenuLayout edit = holder.getView(R.id.easy_swipe);

        // Swiping is only switched off here; in edit mode the swipe settings stay as the layout
        // creates them. Because mEdit never changes, recycled rows always get the same setting.
        if (!mEdit){
            edit.setCanLeftSwipe(false);
            edit.setCanRightSwipe(false);
        }

        final View delete = holder.getView(R.id.delete);
        delete.setOnClickListener(v -> {
            remove(info);
        });

        name.setText(info.goods_name);

        List<PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX> unit_list = info.unit_list;
        int size = unit_list != null ? unit_list.size() : 0;
        // Units past the third are ignored; e.g. an item with four units binds only the first
        // three.
        size = Math.min(size, 3);
        if (size == 0) {
            // A recycled row may still carry another item's units, prices and watchers.
            for (EditText price : new EditText[]{price_1, price_2, price_3}) {
                Object oldTag = price.getTag();
                if (oldTag instanceof TextWatcher) {
                    price.removeTextChangedListener((TextWatcher) oldTag);
                    price.setTag(null);
                }
                price.setText("");
            }
            unit_1.setText("");
            unit_2.setText("");
            unit_3.setText("");
        }
        if (size >= 1) {
            // unit_list cannot be null here, because size >= 1 requires a non-null list.
            PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX bean = unit_list.get(0);
            unit_1.setText(bean.unit_name);

            // The previous watcher is detached before setText, so loading this item's price does
            // not overwrite the bean of the item this row showed before.
            Object tag = price_1.getTag();
            if (tag != null && tag instanceof TextWatcher) {
                price_1.removeTextChangedListener((TextWatcher) tag);
            }
            price_1.setText(bean.goods_price);
            if (mEdit) {
                price_1.setEnabled(true);
                AddGoodsTextWatcher watcher1 = new AddGoodsTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // An emptied price is stored as "0.00".
                        bean.goods_price = s.length() > 0 ? s.toString() : "0.00";
                    }
                };
                price_1.addTextChangedListener(watcher1);
                // Kept in the tag so the next bind can detach it.
                price_1.setTag(watcher1);
            } else {
                // Read-only mode attaches no watcher, so the field's text never reaches the bean.
                price_1.setEnabled(false);
            }
        }


        if (size >= 2) {
            PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX bean = unit_list.get(1);
            unit_2.setText(bean.unit_name);

            // Uses the same detach-then-fill order as the first price.
            Object tag = price_2.getTag();
            if (tag != null && tag instanceof TextWatcher) {
                price_2.removeTextChangedListener((TextWatcher) tag);
            }
            price_2.setText(bean.goods_price);
            if (mEdit) {
                price_2.setEnabled(true);
                AddGoodsTextWatcher watcher2 = new AddGoodsTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        bean.goods_price = s.length() > 0 ? s.toString() : "0.00";
                    }
                };
                price_2.addTextChangedListener(watcher2);
                price_2.setTag(watcher2);
            } else {
                price_2.setEnabled(false);
            }
        }


        // After the cap, size == 3 is the same test as size >= 3.
        if (size == 3) {
            PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX bean = unit_list.get(2);
            unit_3.setText(bean.unit_name);

            Object tag = price_3.getTag();
            if (tag != null && tag instanceof TextWatcher) {
                price_3.removeTextChangedListener((TextWatcher) tag);
            }
            price_3.setText(bean.goods_price);
            if (mEdit) {
                price_3.setEnabled(true);
                AddGoodsTextWatcher watcher3 = new AddGoodsTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        bean.goods_price = s.length() > 0 ? s.toString() : "0.00";
                    }
                };
                price_3.addTextChangedListener(watcher3);
                price_3.setTag(watcher3);
            } else {
                price_3.setEnabled(false);
            }
        }


        // With one unit or none, the second and third price rows and the separators before them are
        // hidden. The first row stays visible for every size from 1 to 3.
        if (size <= 1) {
            line_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
            line_3.setVisibility(View.GONE);
            layout_3.setVisibility(View.GONE);

        }

        // Each size sets every row's visibility explicitly, because a recycled row may still have
        // another size's layout. With two units, the first two rows show and the third row and its
        // separator are hidden.
        if (size == 2) {
            line_3.setVisibility(View.GONE);
            layout_3.setVisibility(View.GONE);
            line_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.VISIBLE);
        }

        if (size == 3) {
            line_3.setVisibility(View.VISIBLE);
            layout_3.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.VISIBLE);
        }
    }
}
