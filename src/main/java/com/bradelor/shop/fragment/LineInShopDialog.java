/*
 * Shows a centered dialog that lists lines whose selection can be toggled. Confirming joins the
 * selected names and ids into two strings, stores them in SharedPref under lineStr and lineId,
 * notifies a callback and dismisses the dialog. The context, list and callback are static: create
 * stores them, onCreate builds the adapter from them, onClick reads them, and onDestroy clears
 * them unless the activity is only changing configuration. create must therefore run before the
 * dialog is created.
 */
package com.bradelor.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.shop.adapter.ShopLineAdapter;
import com.bradelor.shop.bean.CommenBean;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class LineInShopDialog extends BaseDialogFragment implements View.OnClickListener {

    public static Context context;
    public static OnCallBack mCallBack;
    public static List<CommenBean> listLine;
    /**
     * Instance that currently owns the static fields; onDestroy compares against it so destroying
     * an older instance cannot wipe state set up for a newer one.
     */
    private static LineInShopDialog sCurrent;
    public String lineId;
    public String lineStr;
    /**
     * When true, bindView blocks outside touches and swallows the back key; nothing in this class
     * sets it to true.
     */
    public boolean isForce;
    public FragmentManager mFragmentManager;
    public float mDimAmount;
    public boolean mIsCancelOutside = false;
    public int mHeight;
    public ListView lv_dialog_line_shop_line;
    public TextView tv_dialog_line_shop_ok;
    public ShopLineAdapter shopLineAdapter;
    public ShopLineAdapter.OnCallBack onCallBack;

    public LineInShopDialog() {
        super.getFragmentTag();
        this.mDimAmount = super.getDimAmount();
        this.mHeight = super.getHeight();
        this.isForce = false;
        BehaviorSubject.create();
    }

    /**
     * The list is stored by reference, so resetting every item to "0" also changes the objects the
     * caller holds; a null or empty list skips the reset.
     */
    public static LineInShopDialog create(FragmentManager fragmentManager, Context context2, List<CommenBean> list, OnCallBack callBack) {
        LineInShopDialog lineInShopDialog = new LineInShopDialog();
        lineInShopDialog.setFragmentManager(fragmentManager);
        sCurrent = lineInShopDialog;
        context = context2;
        listLine = list;
        mCallBack = callBack;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < listLine.size(); i++) {
                listLine.get(i).setIsSelect("0");
            }
        }
        return lineInShopDialog;
    }

    public LineInShopDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        setLocal(Local.CENTER);
        super.onCreate(bundle);
        // Re-registers a recreated instance so that its onDestroy is the one allowed to clear the
        // statics.
        sCurrent = this;
        if (bundle != null) {
            this.mHeight = bundle.getInt("bottom_height");
            this.mDimAmount = bundle.getFloat("bottom_dim");
            this.mIsCancelOutside = bundle.getBoolean("bottom_cancel_outside");
        }


        //创建一个adapter
        onCallBack = position -> {
            // Toggles the tapped row: "0" becomes "1" and any other value becomes "0", then the
            // whole list is redrawn.
            if (listLine.get(position).getIsSelect().equals("0")) {
                listLine.get(position).setIsSelect("1");
            } else {
                listLine.get(position).setIsSelect("0");
            }
            shopLineAdapter.notifyDataSetChanged();
        };

        shopLineAdapter = new ShopLineAdapter(context, listLine, onCallBack);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statics survive a configuration change because the recreated dialog reads them in
        // onCreate; otherwise they are dropped so the context is not held.
        if (sCurrent == this && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            context = null;
            mCallBack = null;
            listLine = null;
            sCurrent = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("bottom_height", this.mHeight);
        bundle.putFloat("bottom_dim", this.mDimAmount);
        bundle.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(bundle);
    }



    @Override
    public void bindView(View view) {
        this.lv_dialog_line_shop_line =  view.findViewById(R.id.lv_dialog_line_shop_line);
        this.tv_dialog_line_shop_ok = (TextView) view.findViewById(R.id.tv_dialog_line_shop_ok);
        this.tv_dialog_line_shop_ok.setOnClickListener(this);
        if (this.isForce) {
            getDialog().setCanceledOnTouchOutside(false);
            // swallow the back key so the dialog can't be dismissed
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        } else {
            getDialog().setCanceledOnTouchOutside(true);
        }

        this.lv_dialog_line_shop_line.setAdapter(shopLineAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_line_shop;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public BaseDialogFragment show() {
        super.show(this.mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_line_shop_ok) {
            // Reset on each press so that pressing OK again does not append to the previous
            // result.
            this.lineStr = "";
            this.lineId = "";
            // With a null or empty list SharedPref is left untouched, but the callback still fires
            // and the dialog still closes.
            if (listLine != null && listLine.size() > 0) {
                for (int i = 0; i < listLine.size(); i++) {
                    if (listLine.get(i).getIsSelect().equals("1")) {
                        // Each selected item adds a separator, so both strings keep a trailing
                        // one. For example, lines A (id 3) and B (id 7) give "A B " and "3,7,";
                        // with nothing selected, both strings are empty and are still saved.
                        this.lineStr += listLine.get(i).getLine_name() + " ";
                        this.lineId += listLine.get(i).getLine_id() + ",";
                    }
                }
                System.out.println("------lineStr-----" + this.lineStr);
                System.out.println("------lineId-----" + this.lineId);
                SharedPref.getInstance(context).putString("lineStr", this.lineStr);
                SharedPref.getInstance(context).putString("lineId", this.lineId);
            }
            OnCallBack callBack = mCallBack;
            if (callBack != null) {
                callBack.onCallBackListener();
            }
            dismissDialogFragment();
        }
    }

    /**
     * Carries no data; the chosen names and ids exist only in SharedPref and in this dialog's
     * lineStr and lineId fields.
     */
    public interface OnCallBack {
        void onCallBackListener();
    }
}
