/*
 * Renders ManagerConfig.Config options with a check icon and, when keys is non-null, an editable
 * field. Taps on the icon and the send key in the field both reach the single item-child-click
 * listener. So ManagerAdapter's type-6 handler receives either the icon or the EditText as the
 * view.
 */
package com.bradelor.manager.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.manager.bean.ManagerConfig;

public class ManagerPrintAdapter extends BaseQuickAdapter<ManagerConfig.Config, BaseViewHolder> {
    public ManagerPrintAdapter() {
        super(R.layout.item_manager_print);
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    public void convert(BaseViewHolder helper, ManagerConfig.Config item) {
        helper.setText(R.id.tv_title, item.name)
                .setImageResource(R.id.iv_check, item.isCheck ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);

        // A null keys removes the field from the layout; an empty string still shows it, blank.
        if (item.keys != null) {
            helper.setGone(R.id.et_name, false)
                    .setText(R.id.et_name, item.keys);
            EditText et = helper.getView(R.id.et_name);

            //软键盘发送时保存输入值并通知子控件点击
            et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        SoftInputUtils.hideSoftInput(getContext(), et);// 隐藏键盘

                        item.keys = et.getText().toString().trim();
                        // The child-click listener is reused with the EditText as the view, so the
                        // receiver can read the text; that listener must be set before the field
                        // can be sent.
                        getOnItemChildClickListener().onItemChildClick(ManagerPrintAdapter.this, et, helper.getLayoutPosition());
                    }
                    return false;
                }
            });
        } else
            helper.setGone(R.id.et_name, true);
    }
}
