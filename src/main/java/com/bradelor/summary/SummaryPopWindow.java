/*
 * A focusable popup with a transparent background that shows up to two lines of text: setType
 * fills both from a list, and setContent shows only the lower one. The views are inflated and
 * bound once in the constructor through init. Dismissing the popup sets the host activity's window
 * alpha back to 1.0 through bgAlpha.
 */
package com.bradelor.summary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelor.R;

import java.util.List;

public class SummaryPopWindow extends PopupWindow {
    public LayoutInflater inflater;
    public TextView tvTopT;
    public TextView tvBottomT;
    public Activity context;

    public SummaryPopWindow(Activity context) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        // init reads inflater, so inflater must be assigned before this call.
        init();
    }

    public final void init() {
        View conentView = inflater.inflate(R.layout.pop_summary_layout, null);
        initView(conentView);
        this.setContentView(conentView);
        // Callers such as the summary adapters override this wrap-content width with setWidth.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popupWindow消失监听
        this.setOnDismissListener(() -> {
            bgAlpha(1.0f);
        });
    }

    public final void initView(View v) {
        tvTopT = v.findViewById(R.id.tv_top_t);
        tvBottomT = v.findViewById(R.id.tv_bottom_t);
    }

    public void setType(List<String> list) {
        // A null or empty list leaves both views as inflated, and entries after the second are
        // ignored.
        if (list != null && list.size() > 0) {
            tvTopT.setText(list.get(0));
            if (list.size() > 1) {
                tvBottomT.setText(list.get(1));
                tvBottomT.setVisibility(View.VISIBLE);
            } else {
                tvBottomT.setVisibility(View.GONE);
            }
        }
    }

    public void setContent(String content) {
        tvTopT.setVisibility(View.GONE);
        tvBottomT.setPadding(tvBottomT.getPaddingLeft(),
                context.getResources().getDimensionPixelOffset(R.dimen.default_m6),
                tvBottomT.getPaddingRight(), tvBottomT.getPaddingBottom());

        if (content != null) {
            // Turns each literal backslash followed by n into a real line break, so text that
            // holds such escapes displays on several lines.
            tvBottomT.setText(content.replaceAll("\\\\n", "\n"));
        }
    }

    public final void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
