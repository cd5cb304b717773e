/*
 * Popup that shows a warning layout just under an anchor view; initData is empty, so the layout
 * appears as inflated.
 */
package com.bradelor.visitroute;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.view.BasePopDialog;

public class LineWarnDialog extends BasePopDialog {
    public LineWarnDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_visit_warm;
    }

    @Override
    public void initData(View view) {

    }

    /**
     * The y offset is the anchor's window top plus its height, e.g. 300 + 120 = 420, so with TOP
     * gravity the popup starts at the anchor's bottom edge.
     */
    public void show(View rootView, View anchorView) {
        int[] location1 = new int[2];
        anchorView.getLocationInWindow(location1);
        // 显示在锚点视图正下方，水平居中
        showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location1[1] + anchorView.getHeight());
    }
}
