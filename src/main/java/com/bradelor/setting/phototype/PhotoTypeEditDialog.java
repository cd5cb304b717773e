/*
 * Shows a centred dialog that edits the name of one existing photo type. bindView fills the field
 * from the bean given through setBean. Confirm trims the text and passes the bean's id and the new
 * name to the ICleanResult callback, then dismisses the dialog. Height, dim amount and the
 * cancel-outside flag are saved and restored through the bundle. Touches on the dialog window hide
 * the soft keyboard.
 */
package com.bradelor.setting.phototype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.setting.bean.PhotoTypeSetBean;

public class PhotoTypeEditDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These start from the base dialog's defaults and are kept across recreation under the
     * "bottom_" bundle keys.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public FragmentManager mFragmentManager;
    /**
     * Bound in bindView and read by click().
     */
    public EditText mEtName;

    public static PhotoTypeEditDialog create(FragmentManager manager) {
        PhotoTypeEditDialog cancelDialog = new PhotoTypeEditDialog();
        cancelDialog.setFragmentManager(manager);
        return cancelDialog;
    }

    public final void setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
    }


    /**
     * click() reads mBean.id whenever a callback is set, so setBean must be called before confirm
     * in that case.
     */
    public PhotoTypeSetBean mBean;
    public ICleanResult chooseResult;

    public PhotoTypeEditDialog setBean(PhotoTypeSetBean mBean) {
        this.mBean = mBean;
        return this;
    }

    public PhotoTypeEditDialog setIChooseResult(ICleanResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setWrapWidth(false);
        // Position and width are set before super.onCreate runs.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        mEtName = view.findViewById(R.id.edName);
        // Without a bean, the field starts empty.
        if (mBean != null) mEtName.setText(mBean.name);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);
        initSoftInputListener();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_photo_type_edit;
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }


    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before either cancel or confirm acts.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btnCancel:
                dismissDialogFragment();
                break;
            case R.id.btnConfirm:
                click();
                break;
        }
    }

    public final void click() {
        if (chooseResult != null) {
            // Only the ends are trimmed; an empty name is still submitted as "".
            String name = mEtName.getText().toString().trim();
            chooseResult.submitResult(mBean.id, name);
        }
        dismissDialogFragment();
    }

    public interface ICleanResult {
        /**
         * id comes from the edited bean, and name is the trimmed field text.
         */
        void submitResult(int id, String name);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initSoftInputListener() {
        // Returning false leaves the touch to be handled normally.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) { // 把操作放在用户点击的时候
                if (getDialog() != null && getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                    hideKeyboard();
                }
            }
            return false;
        });
    }

    public final void hideKeyboard() {
        // Both checks let this run safely when the fragment is detached or has no dialog.
        if (getActivity() != null && getDialog() != null) {
            InputMethodManager method = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getDialog().getCurrentFocus();
            if (view != null) method.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
