/*
 * Shows an inflated loading layout in a transparent dialog that touches outside do not close, and
 * starts the indicator view each time the dialog is shown.
 */
package com.bradelor.commen.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.bradelor.R;

public class LoadingDialog extends Dialog {
    public AVLoadingIndicatorView loadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_style);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_loading, null);
        // This may be null if the layout lacks that id, which is why show and setOnDismissListener
        // check it.
        loadingView = view.findViewById(R.id.loadingView);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Clears the window background so only the inflated layout is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // The indicator is hidden when a listener is registered, not at dismissal itself.
        if (loadingView != null) loadingView.hide();
    }

    @Override
    public void show() {
        super.show();
        if (loadingView != null)
            loadingView.show();
    }
}
