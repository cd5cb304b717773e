/*
 * Lets the user switch the app between a test environment, stored as 0, and the formal one, stored
 * as 1, kept under the "use_app" key in SharedPref with 1 as the default. bindView reads the
 * stored value into ENVIRONMENT and labels the current choice. onClick compares the tapped option
 * with that value, notifies the IChooseResult callback and saves the new value only on an actual
 * change. Any click dismisses the dialog.
 */
package com.bradelor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;

public class EnvirDialog extends BaseDialogFragment implements View.OnClickListener {
    public FragmentManager mFragmentManager;
    public IChooseResult chooseResult;
    /**
     * Holds the value read in bindView, 0 or 1. onClick uses it to ignore a tap on the environment
     * already in effect.
     */
    public int ENVIRONMENT;


    public static EnvirDialog create(@NonNull FragmentManager fragmentManager) {
        EnvirDialog dialogFragment = new EnvirDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    public final void setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }


    public EnvirDialog setIChooseResult(IChooseResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        TextView tv_curr = v.findViewById(R.id.tv_curr);
        ENVIRONMENT = SharedPref.getInstance(getContext()).getInt("use_app", 1);
        tv_curr.setText("当前环境：" + (ENVIRONMENT == 0 ? "测试" : "正式"));
        View ll_test = v.findViewById(R.id.ll_test);
        View ll_formal = v.findViewById(R.id.ll_formal);
        TextView tv_cancel = v.findViewById(R.id.tv_declined);
        ll_test.setOnClickListener(this);
        ll_formal.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_envir;
    }

    /**
     * Shows through the manager handed to create, so a dialog built any other way needs
     * setFragmentManager called first.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_test:
                // Tapping test while already on test only dismisses. The callback fires before the
                // preference is written, and with no callback set the preference stays unchanged.
                if (ENVIRONMENT == 1) {
                    if (chooseResult != null) {
                        chooseResult.submitResult(0);
                        SharedPref.getInstance(getContext()).putInt("use_app", 0);
                    }
                }
                break;
            case R.id.ll_formal:
                if (ENVIRONMENT == 0) {
                    if (chooseResult != null) {
                        chooseResult.submitResult(1);
                        SharedPref.getInstance(getContext()).putInt("use_app", 1);
                    }
                }
                break;
        }
        // Runs for every click, including cancel and a tap on the current environment, so the
        // dialog always closes.
        dismissDialogFragment();
    }

}
