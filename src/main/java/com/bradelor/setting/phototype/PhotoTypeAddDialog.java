/*
 * Shows a centred dialog for adding photo types, with a PhotoTypeAddAdapter list that starts with
 * one empty row. Confirm joins every non-empty row name with commas, hands the result to the
 * ICleanResult callback and then dismisses the dialog. The dialog should be built through
 * create(manager) so that show() has a FragmentManager. Height, dim amount and the cancel-outside
 * flag are saved to the bundle and read back in onCreate. Touching the dialog window hides the
 * soft keyboard.
 */
package com.bradelor.setting.phototype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.setting.bean.PhotoTypeSetBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoTypeAddDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These start from the base dialog's defaults and are kept across recreation under the
     * "bottom_" bundle keys.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    /**
     * Set only by create or setFragmentManager; show() passes it to the base class.
     */
    public FragmentManager mFragmentManager;

    public static PhotoTypeAddDialog create(FragmentManager manager) {
        PhotoTypeAddDialog cancelDialog = new PhotoTypeAddDialog();
        cancelDialog.setFragmentManager(manager);
        return cancelDialog;
    }

    public final void setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
    }


    /**
     * Created in bindView and cleared in onDestroyView, while click() reads its data, so confirm
     * only works while the view exists.
     */
    public PhotoTypeAddAdapter mAdapter;
    public ICleanResult chooseResult;

    public PhotoTypeAddDialog setIChooseResult(ICleanResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Position and width are set before super.onCreate runs.
        setLocal(Local.CENTER);
        setWrapWidth(false);
        super.onCreate(savedInstanceState);
        // The bundle is only present when the fragment is being recreated; otherwise the defaults
        // above stay.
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
        // These keys must match the ones read back in onCreate.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new PhotoTypeAddAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // A single empty row gives the user a field to type in; more rows come from each row's add
        // button.
        List<PhotoTypeSetBean> list = new ArrayList<>();
        list.add(new PhotoTypeSetBean(""));
        mAdapter.setList(list);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        initSoftInputListener();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_photo_type_add;
    }

    public BaseDialogFragment show() {
        // Relies on mFragmentManager having been set through create.
        super.show(mFragmentManager);
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) mAdapter = null;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either button acts, so it doesn't stay open after
        // dismissal.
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

    /**
     * For rows "A", "" and "B", the builder holds ",A,B" and substring(1) gives "A,B". If all rows
     * are empty, the callback gets "". With no callback set, nothing is submitted but the dialog
     * still closes.
     */
    public final void click() {
        if (chooseResult != null) {
            StringBuilder sb = new StringBuilder();
            if (mAdapter.getData().size() > 0) {

                for (PhotoTypeSetBean type : mAdapter.getData()) {
                    if (!TextUtils.isEmpty(type.name)) {
                        // Each name is prefixed by a comma, and the leading one is dropped
                        // afterwards.
                        sb.append(",").append(type.name);
                    }
                }

            }
            String names = sb.length() > 0 ? sb.substring(1) : "";

            chooseResult.submitResult(names);
        }
        dismissDialogFragment();
    }

    public interface ICleanResult {
        /**
         * names is the comma-joined list of non-empty row names.
         */
        void submitResult(String names);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initSoftInputListener() {
        // Returning false leaves the touch to be handled normally.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) { // 把操作放在用户点击的时候
                // hideKeyboard runs only when some view in the dialog has focus and is attached to
                // a window.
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
