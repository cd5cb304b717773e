/*
 * Binds editable transfer rows that show the target account and balance and let the user type an
 * amount and a remark, written straight back into the row's bean. Each bind first detaches the
 * watchers a recycled EditText still holds. It then fills in the bean's values, attaches fresh
 * watchers and keeps each one in its view's tag for the next bind.
 */
package com.bradelor.statistics.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.statistics.bean.TransferBean;

public class AddTransferAdapter extends BaseQuickAdapter<TransferBean, BaseViewHolder> {

    /**
     * Optional outside watcher, told about each amount change after the bean has been updated; it
     * is never called for remark changes.
     */
    public AddGoodsTextWatcher addTextWatcher;

    public AddTransferAdapter() {
        super(R.layout.item_recycler_account_transfer);
        // Registers these four child views so the library's child-click listener fires for taps on
        // them.
        addChildClickViewIds(R.id.iv_account, R.id.to_account, R.id.to_yue, R.id.iv_add);
    }

    public void setAddTextWatcher(AddGoodsTextWatcher addTextWatcher) {
        this.addTextWatcher = addTextWatcher;
    }

    @Override
    public void convert(BaseViewHolder helper, final TransferBean item) {
        final EditText moneyet = helper.getView(R.id.amount);
        // The tag holds the watcher added on the previous bind. Removing it before setText stops
        // the new text from being written into the bean of the row this view showed before.
        Object mmonetag = moneyet.getTag();
        if (mmonetag != null && mmonetag instanceof TextWatcher) {
            moneyet.removeTextChangedListener((TextWatcher) mmonetag);
        }

        final EditText remarket = helper.getView(R.id.note);
        Object remarktag = remarket.getTag();
        if (remarktag != null && remarktag instanceof TextWatcher) {
            remarket.removeTextChangedListener((TextWatcher) remarktag);
        }

        helper.setText(R.id.to_account, item.account)
                .setText(R.id.to_yue, "余额：" + item.accountMoney)
                .setText(R.id.amount, item.money)
                .setText(R.id.note, item.remark)
                .setGone(R.id.line, true);

        XLog.e("MSG", "position == " + helper.getLayoutPosition() + "===" + getItemCount());
        helper.setGone(R.id.image_delete, true);
        XLog.e("MSG", "GONE");

        AddGoodsTextWatcher moneyet_watcher = new AddGoodsTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                item.money = editable.toString();
                if (addTextWatcher != null) {
                    addTextWatcher.afterTextChanged(editable);
                }
            }
        };
        moneyet.addTextChangedListener(moneyet_watcher);
        moneyet.setTag(moneyet_watcher);

        AddGoodsTextWatcher remarket_watcher = new AddGoodsTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                item.remark = editable.toString();
            }
        };
        remarket.addTextChangedListener(remarket_watcher);
        remarket.setTag(remarket_watcher);
    }
}
