/*
 * Shows a popup containing a vertical list driven by the supplied ApplyBrandAdapter, sized to the
 * screen width minus 36dp, and dims the host activity window while it is open. The constructor
 * calls init, which inflates the layout, wires the RecyclerView and close button, and registers a
 * dismiss listener. Both show overrides dim the window to alpha 0.618 after showing, and the
 * dismiss listener restores it to 1.
 */
package com.bradelor.commen.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.carstorage.ApplyBrandAdapter;
import com.bradelor.commen.utils.DialogUtils;

public class ApplyBrandPopWindow extends PopupWindow {
    public Activity context;
    public LayoutInflater inflater;
    public RecyclerView mListView;
    public ApplyBrandAdapter mAdapter;


    public ApplyBrandPopWindow(Activity context, ApplyBrandAdapter adapter) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        mAdapter = adapter;
        init();
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        bgAlpha(0.618f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.618f);
    }

    /**
     * Changes the alpha of the whole activity window through its layout params: 1 is fully opaque
     * and 0.618 dims it.
     */
    public final void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    public final void init() {
        View view = inflater.inflate(R.layout.pop_apply_brand, null);
        setContentView(view);
        setWidth(DialogUtils.getScreenWidth(context)- DialogUtils.dip2px(context,36.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent drawable leaves the inflated layout's own background visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        mListView = view.findViewById(R.id.rv_list);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.setAdapter(mAdapter);
        // The close view only dismisses the popup; the dismiss listener below handles restoring
        // the window.
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });

        // Runs on every dismissal path, so the activity is never left dimmed after the popup
        // closes.
        setOnDismissListener(() -> bgAlpha(1f));
    }
}
