/*
 * Shows a message in a popup at the top center of the window that holds a given anchor view.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;

public class TipMsgPopupWindow extends BasePopDialog {

    public String msg;
    public TextView tvMsg;

    public TipMsgPopupWindow(Context context) {
        super(context);
    }

    /**
     * Once initData has found the text view, the new text appears immediately. Before that,
     * initData applies the stored text.
     */
    public TipMsgPopupWindow setMsg(String msg) {
        this.msg = msg;
        if (tvMsg != null)
            tvMsg.setText(msg);
        return this;
    }

    @Override
    public boolean isChangeBg() {
        return false;
    }

    @Override
    public int getViewResId() {
        return R.layout.popupwindow_tip_msg;
    }

    @Override
    public void initData(View v) {
        tvMsg = v.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
    }

    public TipMsgPopupWindow show(View view) {
        // The gravity is relative to the anchor's window, not the view itself.
        super.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        return this;
    }
}
