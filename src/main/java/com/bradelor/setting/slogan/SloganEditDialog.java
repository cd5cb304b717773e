/*
 * Shows a centred dialog with one text field for entering a slogan. It opens in add mode when no
 * title is set and in edit mode when one is. Callers chain create, setTitle and setIChooseResult,
 * then call show. bindView chooses the labels from mTitle. A click on either button hides the
 * keyboard, passes the trimmed text and a type code to the ICleanResult callback, and closes the
 * dialog. Height, dim amount and the outside-cancel flag are written to the saved state bundle and
 * read back on recreation.
 */
package com.bradelor.setting.slogan;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;

public class SloganEditDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * Set in bindView and released in onDestroyView; it stays null if the view was never bound.
     */
    public Unbinder mUnbinder;

    /**
     * May be null; click then skips the callback but still closes the dialog.
     */
    public ICleanResult chooseResult;
    public FragmentManager mFragmentManager;
    public float mDimAmount;
    public int mHeight;
    public String mTitle;

    /**
     * Only saved and restored in this class.
     */
    public boolean mIsCancelOutside = false;

    /**
     * The manager is stored because the no-argument show() passes mFragmentManager on, so show()
     * needs it set here or through setFragmentManager first.
     */
    public static SloganEditDialog create(FragmentManager fm) {
        SloganEditDialog chooseTimeDialog = new SloganEditDialog();
        chooseTimeDialog.setFragmentManager(fm);
        return chooseTimeDialog;
    }


    /**
     * 设置管理Fragment的FragmentManager
     *
     * @param fm FragmentManager
     */
    public final void setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * type is 1 when the cancel-side button was pressed and 0 for the confirm button.
     */
    public interface ICleanResult {
        void submitResult(String name, int type);
    }

    /**
     * The value is both the mode switch and the prefilled text: null or empty selects add mode.
     * bindView reads it once, so it must be set before the view is bound.
     */
    public SloganEditDialog setTitle(String beans) {
        this.mTitle = beans;
        return this;
    }

    public SloganEditDialog setIChooseResult(ICleanResult chooseResult) {

        this.chooseResult = chooseResult;
        return this;
    }


    /**
     * Height and dim start from the base class values; onCreate may replace them from saved state.
     */
    public SloganEditDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(BaseDialogFragment.Local.CENTER);
        setWrapWidth(false);
        super.onCreate(savedInstanceState);
        // Keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.slogan_edit_dialog;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public void bindView(View v) {
        // Binding must come first: the view fields are null until then.
        mUnbinder = ButterKnife.bind(this, v);
        initSoftInputListener();
        // Add mode keeps both buttons. Edit mode prefills the text and hides the cancel button and
        // its divider, so an edit can only report type 0.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setText("添加标语");
            tvCancel.setText("仅添加");
            tvConfirm.setText("添加并启用");
        } else {
            etName.setText(mTitle);
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvConfirm.setText("保存");
            tvTitle.setText("编辑标语");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }


    public void dismissDialogFragment() {
        dismissDialog();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        // The keyboard is hidden before click runs, because click closes the dialog.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_cancel:
                click(1);
                break;
            case R.id.tv_confirm://添加
                click(0);
                break;
        }
    }

    /**
     * The name is trimmed, so "  Sale  " arrives as "Sale" and blank input arrives as an empty
     * string. The dialog is closed whether or not a callback is set.
     */
    public final void click(int type) {
        if (chooseResult != null) {
            String name = etName.getText().toString().trim();
            chooseResult.submitResult(name, type);
        }
        dismissDialogFragment();
    }


    /**
     * 点击other
     */
    public final void initSoftInputListener() {
        // On ACTION_DOWN anywhere on the dialog window, the keyboard is hidden if a focused view
        // holds a window token. Returning false lets the touch continue to normal handling.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getDialog() != null && getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                    hideKeyboard();
                }
            }
            return false;
        });
    }

    /**
     * Uses the focused view's window token. It does nothing when the fragment has no activity,
     * there is no dialog, or nothing is focused.
     */
    public final void hideKeyboard() {
        if (getActivity() != null && getDialog() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View v = getDialog().getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
