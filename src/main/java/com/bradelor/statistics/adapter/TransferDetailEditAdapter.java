/*
 * Binds the lines of a transfer (TransferDetailBean.ChildDataBean) into editable rows that show
 * the account name, a direction label, the balance, an amount field and a remark field. Each bind
 * first removes the TextWatcher that the previous bind stored in each EditText's tag, then sets
 * the texts, then attaches fresh watchers that write edits back into the current bean. An amount
 * edit is also copied into the other row through changeMoney, which rebinds that row, so the list
 * is treated as a pair of one outgoing and one incoming line. Taps on delete, the account name and
 * the balance are reported as child clicks.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.statistics.bean.TransferDetailBean;

public class TransferDetailEditAdapter extends BaseQuickAdapter<TransferDetailBean.ChildDataBean, BaseViewHolder> implements LoadMoreModule {

    public TransferDetailEditAdapter() {
        super(R.layout.item_transfer_amount);
        // These ids are registered as child-click views, so taps on them go to the adapter's
        // child-click listener rather than the row click.
        addChildClickViewIds(R.id.delete, R.id.sub_name, R.id.account_money);
    }

    @Override
    public void convert(BaseViewHolder holder, TransferDetailBean.ChildDataBean bean) {
        // Views are recycled, so the watcher left on this EditText belongs to whatever bean was
        // bound here before; it must be detached before setText below, or that setText would fire
        // it and write this row's amount into the old bean.
        EditText money_edit = holder.getView(R.id.money_edit);
        Object moneyTag = money_edit.getTag();
        if (moneyTag != null) {
            if (moneyTag instanceof TextWatcher) {
                money_edit.removeTextChangedListener((TextWatcher) moneyTag);
            }
        }

        // The remark field needs the same detach step so a recycled row's old watcher does not
        // overwrite another bean's note.
        EditText remark = holder.getView(R.id.remark);
        Object remarkTag = remark.getTag();
        if (remarkTag != null) {
            if (remarkTag instanceof TextWatcher) {
                remark.removeTextChangedListener((TextWatcher) remarkTag);
            }
        }


        // Texts are set while no watcher is attached. This also stops a loop: changeMoney rebinds
        // the other row, and its setText runs here with no watcher, so it does not call
        // changeMoney back.
        holder.setText(R.id.sub_name, bean.subject_name)
                .setText(R.id.account_distribution_title, getStatus(bean.type, holder))
                .setText(R.id.account_money, "余额：" + bean.subject_money)
                .setText(R.id.money_edit, bean.money)
                .setText(R.id.remark, bean.note);

        // Created anew on each bind so it closes over the current bean and holder; the instance is
        // kept in the tag so the next bind can remove it.
        AddGoodsTextWatcher moneyWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // When isChange is false, edits are neither saved into the bean nor mirrored into
                // the other row.
                if (!bean.isChange) {
                    return;
                }

                bean.money = s.toString();
                // The position is read when the text changes, not when the row was bound, so it
                // reflects the row's current place in the list.
                changeMoney(holder.getLayoutPosition(), s.toString());
            }
        };
        money_edit.addTextChangedListener(moneyWatcher);
        // The tag is the only reference to this watcher; the next convert call reads it back to
        // detach it.
        money_edit.setTag(moneyWatcher);

        AddGoodsTextWatcher remarkWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only saves the note; unlike the amount, a remark is not copied to the other row.
                bean.note = s.toString();
            }
        };
        remark.addTextChangedListener(remarkWatcher);
        remark.setTag(remarkWatcher);
    }


    /**
     * 改变另一个cell的金额
     */
    public final void changeMoney(int layoutPosition, String toString) {
        // Maps position 0 to 1 and 1 to 0; a higher position is folded by parity, for example 2
        // gives 1 and 3 gives 0. The mirrored amount is written into that bean, and
        // notifyItemChanged rebinds it so the new value appears.
        int pos = (layoutPosition + 1) % 2;
        TransferDetailBean.ChildDataBean item = getItem(pos);
        item.money = toString;
        notifyItemChanged(pos);
    }


    /**
     * Sets the title colour and the amount label as side effects and returns the account label.
     * Type 1 gives the outgoing labels with #333333, and type 2 gives the incoming labels with
     * #FF9C00. Any other type returns the outgoing account label and leaves the colour and the
     * amount label as the recycled view last had them.
     */
    public final String getStatus(int type, BaseViewHolder holder) {
        switch (type) {
            case 1:
                holder.setTextColor(R.id.account_distribution_title, Color.parseColor("#333333"));
                holder.setText(R.id.account_distribution, "转出金额：");
                return "转出账户：";
            case 2:
                holder.setTextColor(R.id.account_distribution_title, Color.parseColor("#FF9C00"));
                holder.setText(R.id.account_distribution, "转入金额：");
                return "转入账户：";
        }
        return "转出账户：";
    }
}
