/*
 * Shows a centered dialog where the user picks one of four print formats from a radio group, then
 * passes the matching format code to an IScreenGoodsEvent callback. Callers build it with
 * create(fragmentManager), attach the callback with setScreenGoodsEvent, and then call show(),
 * which uses the stored manager. The height, dim amount and cancel-outside flag are written to the
 * saved-state bundle and read back in onCreate, so they survive recreation. Cancel only dismisses.
 * Confirm dismisses only after a format is chosen, or at once when no callback is set.
 */
package com.bradelor.summary;

import com.bradelor.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IScreenGoodsEvent;

import java.util.ArrayList;

public class ChosePrintTypeDialog extends BaseDialogFragment implements View.OnClickListener {
    {
        super.getFragmentTag();
    }

    public IScreenGoodsEvent screenGoodsEvent;
    public FragmentManager mFragmentManager;
    /**
     * The base class supplies these defaults when the object is built. When a saved state exists,
     * onCreate replaces both with the saved values.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public boolean mIsCancelOutside = false;
    public RadioGroup rgPrintType;
    public TextView tvCancel;
    public TextView tvSearch;

    private ArrayList<String> selectedGoodsNos = new ArrayList<>();
    private ArrayList<String> selectedBrandNos = new ArrayList<>();

    /**
     * Stores the manager that the no-argument show() later passes to the base show, so a dialog
     * built this way needs no further setup before it is shown.
     */
    public static ChosePrintTypeDialog create(FragmentManager fragmentManager) {
        ChosePrintTypeDialog chosePrintTypeDialog = new ChosePrintTypeDialog();
        chosePrintTypeDialog.setFragmentManager(fragmentManager);
        return chosePrintTypeDialog;
    }

    public ChosePrintTypeDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;

        return this;
    }

    public ChosePrintTypeDialog setScreenGoodsEvent(IScreenGoodsEvent screenGoodsEvent) {
        this.screenGoodsEvent = screenGoodsEvent;

        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The placement is set before the base onCreate runs.
        super.setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // The bundle is null the first time the dialog is created, so the field defaults stay in
        // place.
        if (savedInstanceState != null) {
            this.mHeight = savedInstanceState.getInt("bottom_height");
            this.mDimAmount = savedInstanceState.getFloat("bottom_dim");
            this.mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or the restored values fall back to the
        // bundle defaults.
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chose_print_type;
    }

    @Override
    public void bindView(View v) {
        // These views come from dialog_chose_print_type. rgPrintType must be bound here because
        // onClick reads its checked id.
        rgPrintType = v.findViewById(R.id.rg_print_type);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSearch = v.findViewById(R.id.tv_search);

        tvCancel.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

    }

    public BaseDialogFragment show() {
        this.show(this.mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_search:
                if(screenGoodsEvent != null){
                    int printType = 0;
                    // Maps the checked button to a code: rb_print_a gives 1, rb_print_47 gives 2,
                    // rb_print_80 gives 3 and rb_print_57 gives 4. When nothing is checked the
                    // group reports -1, which matches no case, so printType stays 0.
                    switch (rgPrintType.getCheckedRadioButtonId()) {
                        case R.id.rb_print_a:
                            printType = 1;
                            break;
                        case R.id.rb_print_47:
                            printType = 2;
                            break;
                        case R.id.rb_print_80:
                            printType = 3;
                            break;
                        case R.id.rb_print_57:
                            printType = 4;
                            break;
                    }

                    // With no format chosen, the method shows a toast and returns before
                    // dismissing, so the dialog stays open for the user to pick one.
                    if(printType == 0){
                        ToastUtils.showToast("请选择打印方式");
                        return;
                    }

                    // The second argument is always 0 from this dialog.
                    screenGoodsEvent.search(printType, 0);
                }
                // This is reached both after a successful callback and when no callback is set, so
                // in both cases confirm simply closes the dialog.
                dismissDialogFragment();
                break;
        }

    }

}
