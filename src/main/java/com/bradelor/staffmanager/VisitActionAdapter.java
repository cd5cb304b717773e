/*
 * Binds one timestamped action of a visit path per row. When the action is flagged abnormal, it
 * appends a red, tappable 位置异常 (location abnormal) label that opens LocationErrorDialog with the
 * customer address, the logged address and the distance difference.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.staffmanager.bean.VisitPath;
import com.bradelor.staffmanager.fragment.LocationErrorDialog;

public class VisitActionAdapter extends BaseQuickAdapter<VisitPath.DetailBean, BaseViewHolder> {
    public VisitActionAdapter() {
        super(R.layout.item_visit_action);
    }

    @Override
    public void convert(BaseViewHolder holder, VisitPath.DetailBean detailBean) {
        TextView tvActionCust = holder.getView(R.id.tv_action);
        holder.setText(R.id.tv_time, detailBean.create_at);
        // Only abnormal == 1 gets the label; any other value shows the plain action name.
        if (detailBean.abnormal == 1) {

            SpannableString spannableString = new SpannableString("(位置异常)");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Color and underline are set after the default span drawing, which would
                    // otherwise draw the text in link color with an underline.
                    ds.setColor(Color.parseColor("#FF0000"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {

                    XLog.e("MSG", "点击", new Object[0]);
                    // The dialog opens only when ClickUtils.check returns false for the widget.
                    // The current activity from ActivityManager is cast to XActivity to obtain its
                    // fragment manager.
                    if (!ClickUtils.check(widget)) {
                        XLog.e("MSG", "点击位置", new Object[0]);
                        LocationErrorDialog.create(((XActivity) ActivityManager.getInstance().currentActivity()).getSupportFragmentManager())
                                .setAddress(detailBean.cust_address, detailBean.log_address, detailBean.diff_distance)
                                .show();
                    }
                }
            };
            spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is set before the append so that the span follows the name. Without
            // LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
            tvActionCust.setText(detailBean.action_name);
            tvActionCust.append(spannableString);
            tvActionCust.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvActionCust.setText(detailBean.action_name);
        }

    }
}
