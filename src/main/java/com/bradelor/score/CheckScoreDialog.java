/*
 * Shows a centered dialog that lists ShopScoreTotalBean rows in a RecyclerView and has two
 * buttons, each of which reports a fixed code to a callback and then dismisses the dialog.
 * create() stores the context, the list and the callback in static fields that bindView reads
 * later, so every instance uses whatever the latest create() call supplied. setForce must run
 * before the view is bound, because bindView is where that flag decides whether outside taps and
 * the back key close the dialog. Height, dim amount and the cancel-outside flag survive recreation
 * through the saved state bundle.
 */
package com.bradelor.score;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.score.adapter.DialogScoreTotalAdapter;
import com.bradelor.score.bean.ShopScoreTotalBean;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class CheckScoreDialog extends BaseDialogFragment implements View.OnClickListener {

    public FragmentManager mFragmentManager;
    /**
     * These are static, so a dialog recreated in the same process still finds these values, but a
     * second create() call replaces them for any dialog already showing.
     */
    public static Context context;
    public static List<ShopScoreTotalBean> listArea;

    public static OnCallBack mCallBack;
    public RecyclerView rcv;
    public DialogScoreTotalAdapter mAdapter;
    /**
     * These three are the only values persisted across recreation; the dim and height defaults
     * come from the base-class getters when the field initializers run.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public boolean isForce = false;

    public CheckScoreDialog() {
        super();
        super.getFragmentTag();
        BehaviorSubject.create();
    }

    /**
     * Only the fragment manager is stored per instance; call show() on the result to display it.
     */
    public static CheckScoreDialog create(FragmentManager fragmentManager, Context mContext, List<ShopScoreTotalBean> listArea, OnCallBack mCallBack) {
        CheckScoreDialog fragment = new CheckScoreDialog();
        fragment.setFragmentManager(fragmentManager);
        context = mContext;
        CheckScoreDialog.listArea = listArea;
        CheckScoreDialog.mCallBack = mCallBack;
        return fragment;
    }


    public CheckScoreDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CheckScoreDialog setForce(boolean force) {
        isForce = force;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has a bundle; a fresh one keeps the base-class defaults.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_check_score;
    }

    @Override
    public boolean isCancel() {
        return false;
    }


    @Override
    public void bindView(View view) {
        rcv = view.findViewById(R.id.rcv);
        // Cancel reports 0 and the make-score button reports 1; with no callback set, the dialog
        // still dismisses.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCallBackListener(0);
            }
            dismissDialogFragment();
        });

        view.findViewById(R.id.tv_make_score).setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCallBackListener(1);
            }
            dismissDialogFragment();
        });

        if (isForce) {
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for KEYCODE_BACK consumes both its down and up events, so the dialog
            // stays open, while other keys get normal handling.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        } else {
            getDialog().setCanceledOnTouchOutside(true);
        }

        rcv.setLayoutManager(new LinearLayoutManager(context));

        initSaleArea();
    }

    public void initSaleArea() {
        // A null list leaves the RecyclerView with no adapter, so nothing is shown; an empty list
        // attaches an adapter with no rows.
        if (listArea != null) {
            mAdapter = new DialogScoreTotalAdapter();
            mAdapter.setList(listArea);
            rcv.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * position is 0 for the cancel button and 1 for the make-score button.
     */
    public interface OnCallBack {
        void onCallBackListener(int position);
    }

    /**
     * Uses the manager from setFragmentManager, so create() or that setter must run first.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

}
