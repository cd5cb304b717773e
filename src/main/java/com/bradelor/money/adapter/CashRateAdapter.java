/*
 * Shows a cash-rate breakdown with two row types: type 1 is a title whose text and colour come
 * from the entity's "item" and "color" fields, and type 2 shows a CashRateItemBean's name and
 * amount. When the bean's miaoshu text is non-empty, a warning icon appears and tapping the warn
 * view opens a TipPopWindow with that text below the tapped view. The Activity passed to the
 * constructor is the context for each popup.
 */
package com.bradelor.money.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.money.activity.TipPopWindow;
import com.bradelor.money.bean.CashRateItemBean;

public class CashRateAdapter extends MultipleRecyclerAdapter {

    /**
     * Held for the adapter's lifetime and used only to build TipPopWindow instances.
     */
    public Activity activity;

    public CashRateAdapter(Activity activity) {
        this.activity = activity;
        addItemType(1, R.layout.item_cash_rate_1);
        addItemType(2, R.layout.item_cash_rate_2);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 1:
                holder.setText(R.id.tv_title, (CharSequence) entity.getField("item"));
                // Color.parseColor throws IllegalArgumentException on a malformed string, so
                // "color" must hold a value in a form such as "#333333".
                holder.setTextColor(R.id.tv_title, Color.parseColor((String) entity.getField("color")));
                break;
            case 2:
                CashRateItemBean bean = entity.getField("item");
                holder.setText(R.id.tv_title, bean.name);
                holder.setText(R.id.tv_money, bean.money);
                String msg = bean.miaoshu;
                // A null or empty miaoshu hides iv_warn; both branches set visibility so a
                // recycled row does not keep an earlier icon.
                if (TextUtils.isEmpty(msg))
                    holder.setGone(R.id.iv_warn, true);
                else {
                    holder.setGone(R.id.iv_warn, false);
                    View view = holder.getView(R.id.warn);
                    view.setOnClickListener(v -> {

                        if (!TextUtils.isEmpty(msg)) {
                            TipPopWindow pop = new TipPopWindow(activity);
                            pop.setContent(msg);
                            pop.showAsDropDown(v);
                        }
                    });
                }
                break;
        }
    }
}
