/*
 * A centered prompt with cancel and confirm buttons. Callers build it with create, optionally
 * attach an IChooseResult, then call show(). Confirm reports 0 to that callback, and both buttons
 * close the dialog.
 */
package com.bradelor.buyer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;

public class BoPromptDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The manager is stored here so that the no-argument show() can use it later.
     */
    public static BoPromptDialog create(FragmentManager fm) {
        BoPromptDialog dialog = new BoPromptDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    public FragmentManager mFragmentManager;

    public final void setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bo_prompt;
    }

    @Override
    public boolean isCancel() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {

        TextView btnCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView btnConfirm = (TextView) v.findViewById(R.id.tv_submit);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

    }

    /**
     * Depends on mFragmentManager having been set through create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    public IChooseResult chooseResult;

    /**
     * Returns this, so it can be chained between create and show.
     */
    public BoPromptDialog setIChooseResult(IChooseResult iChooseResult) {
        chooseResult = iChooseResult;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_submit:
                // The callback is optional. Confirm still closes the dialog when none is attached.
                if (chooseResult != null) {
                    // 0 is the only value this dialog ever reports, so receivers cannot tell more
                    // than "confirmed" from it.
                    chooseResult.submitResult(0);
                }
                dismissDialogFragment();
                break;
        }
    }
}
