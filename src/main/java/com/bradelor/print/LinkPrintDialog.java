/*
 * Shows a centered dialog with one line of text that callers can change while it is open. create
 * stores the FragmentManager, so show() needs no argument. setContent keeps the text in mContent
 * and, once bindView has found tvContent, also pushes it to the view. bindView applies any text
 * that was set before the view existed. Height, dim amount and the cancel-outside flag go into the
 * saved Bundle and are read back in onCreate after the fragment is recreated.
 */
package com.bradelor.print;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.view.BaseDialogFragment;

public class LinkPrintDialog extends BaseDialogFragment {

    public float mDimAmount;
    public int mHeight;
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;
    public TextView tvContent;
    public String mContent;

    public LinkPrintDialog() {
        super.getFragmentTag();
        // Dim amount and height start from the base class values here; onCreate replaces them only
        // when it restores from a Bundle.
        this.mDimAmount = super.getDimAmount();
        this.mHeight = super.getHeight();
    }

    public static LinkPrintDialog create(FragmentManager fragmentManager) {
        LinkPrintDialog bottomFragment = new LinkPrintDialog();
        bottomFragment.setFragmentManager(fragmentManager);
        return bottomFragment;
    }

    public LinkPrintDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    /**
     * setFragmentManager or create must run first, because this shows the dialog through
     * mFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public LinkPrintDialog setContent(String value) {
        this.mContent = value;
        // Until bindView runs, tvContent is null, so the text is only stored and bindView applies
        // it later.
        if (tvContent != null) {
            XLog.e("MSG", "修改文本-" + value);
            tvContent.setText(value);
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // A null Bundle means a fresh creation, so the constructor defaults stay in place.
        if (savedInstanceState != null) {
            this.mHeight = savedInstanceState.getInt("bottom_height");
            this.mDimAmount = savedInstanceState.getFloat("bottom_dim");
            this.mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onCreate reads, or the restored values fall back to the
        // Bundle defaults.
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void bindView(View view) {
        // mContent is still null here if setContent was never called before the view was built.
        tvContent = (TextView) view.findViewById(R.id.tv_content_hint);
        tvContent.setText(mContent);
    }

    public void dismissDialogFragment() {
        this.dismissDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_link_print;
    }
}
