/*
 * Shows a centered dialog that lists shop areas in a RecyclerView. create hands the fragment
 * manager to the new instance but keeps the context, area list and callback in static fields, so
 * any instance reads the values of the most recent create call. onDestroy clears those statics
 * unless the activity is only being recreated for a configuration change. Callers chain create and
 * then show, because show uses the fragment manager stored through setFragmentManager. bindView
 * chooses the cancel behaviour from isForce and fills the list.
 */
package com.bradelor.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.shop.adapter.ShopAreaOAdapter;
import com.bradelor.shop.bean.ShopAreaBean;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class AreaInShopDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * mIsCancelOutside, mDimAmount and mHeight are saved in onSaveInstanceState and read back in
     * onCreate under matching keys. mDimAmount and mHeight start from the base class values.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;

    public RecyclerView rcv;
    /**
     * Static, so a second create call replaces the values seen by a dialog that is already
     * showing.
     */
    public static Context context;
    public static List<ShopAreaBean> listArea;
    public static OnCallBack mCallBack;
    public ShopAreaOAdapter areaAdapter;
    public boolean isForce;
    public FragmentManager mFragmentManager;

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_area_in_shop;
    }

    public AreaInShopDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        isForce = false;
        BehaviorSubject.create();
    }

    public static AreaInShopDialog create(FragmentManager fm, Context ctx, List<ShopAreaBean> list, OnCallBack callBack) {
        AreaInShopDialog dialog = new AreaInShopDialog();
        dialog.setFragmentManager(fm);
        // Only the application context is kept, so the static field does not hold the calling
        // activity.
        context = ctx == null ? null : ctx.getApplicationContext();
        listArea = list;
        mCallBack = callBack;
        return dialog;
    }

    public AreaInShopDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // A restored instance takes the saved height, dim amount and outside-cancel flag in place
        // of the constructor's values.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback holds the activity; a rotation keeps it for the recreated dialog.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            context = null;
            listArea = null;
            mCallBack = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * 自定义 View  各种事件写在这里
     */
    @Override
    public void bindView(View v) {
        rcv = v.findViewById(R.id.rcv);
        // When isForce is true, the dialog ignores touches outside it and consumes the Back key on
        // both press and release. The constructor sets isForce to false.
        if (isForce) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 禁止 返回键退出事件
                    return true;
                }
                return false;
            });
        } else {
            getDialog().setCanceledOnTouchOutside(true);
        }
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initSaleArea();
    }

    public void initSaleArea() {
        // A null list leaves the RecyclerView without an adapter, so no rows are shown.
        if (listArea == null) {
            return;
        }
        areaAdapter = new ShopAreaOAdapter();
        areaAdapter.setList(listArea);
        rcv.setAdapter(areaAdapter);
    }

    /**
     * Uses the fragment manager passed to create or setFragmentManager, and returns this instance
     * so the call can end a chain.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public static void dismissSDialogFragment() {
        BaseDialogFragment.dismissSDialog();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public interface OnCallBack {
        void onCallBackListener();
    }
}
