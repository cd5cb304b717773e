/*
 * Centered confirm dialog that shows one message in one of two layouts, with an optional cancel
 * button. Callers build it through create, set the text and flags, then call show(). bindView
 * reads those flags once, so they must be set before showing. Confirm calls IChooseResult with 0
 * before dismissing; cancel only dismisses.
 */
package com.bradelor.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;

public class PromptDialog extends BaseDialogFragment implements View.OnClickListener {
    public String mTitle;
    public boolean mHideCancel = false;
    public FragmentManager mFragmentManager;
    public boolean isShowTitle;

    public TextView tvTitle,tvTitleName;

    public static PromptDialog create(FragmentManager fragmentManager) {
        PromptDialog dialog = new PromptDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained. create calls it on the
     * caller's behalf.
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public PromptDialog setTitle(String content) {
        this.mTitle = content;
        return this;
    }

    public PromptDialog hideCancel(boolean hideCancel) {
        this.mHideCancel = hideCancel;
        return this;
    }

    public IChooseResult chooseResult;
    public PromptDialog setIChooseResult(IChooseResult callback) {
        this.chooseResult = callback;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isCancel() {
        // With cancel hidden it also calls stopKeyBack. The result is false in both cases.
        if (mHideCancel) {
            stopKeyBack();
        }
        return false;
    }

    @Override
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tvTitle);
        tvTitleName = v.findViewById(R.id.tvTitle_name);

        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvConfirm = v.findViewById(R.id.tvConfirm);
        // With showTitle(true), the message goes into tvContent beneath the tvTitle_name header,
        // and tvTitle is hidden. Otherwise mTitle is shown in tvTitle itself.
        if(isShowTitle){
            tvTitleName.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);

            TextView content=v.findViewById(R.id.tvContent);
            content.setVisibility(View.VISIBLE);
            content.setText(mTitle);
        }else {
            tvTitle.setText(mTitle);
        }
        // A hidden cancel button gets no listener, which leaves confirm as the only button that
        // closes the dialog.
        if (mHideCancel) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setOnClickListener(this);
        }
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Uses the manager given to create. A dialog built with new and no setFragmentManager call has
     * none.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public PromptDialog showTitle(boolean isShowTitle){
        this.isShowTitle=isShowTitle;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_prompt;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismissDialogFragment();
                break;
            case R.id.tvConfirm:
                if (chooseResult != null) {
                    chooseResult.submitResult(0);
                }
                dismissDialogFragment();
                break;
        }
    }
}
