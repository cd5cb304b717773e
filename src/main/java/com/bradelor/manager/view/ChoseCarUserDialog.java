/*
 * Displays a centered dialog that lists DriverBean rows in a RecyclerView through a
 * caller-supplied ManagerChoseUserAdapter, with a select-all toggle, a cancel button and an
 * optional confirm button. Callers chain the setters and then call show(). The list given to
 * setUserList is copied through Gson, so the dialog holds DriverBean objects separate from the
 * caller's. bindView wires the views and loads that copy into the adapter. Confirm hands the copy
 * to ISelItemCallBack and dismisses; cancel only dismisses.
 */
package com.bradelor.manager.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.manager.adapter.ManagerChoseUserAdapter;
import com.bradelor.prize.bean.DriverBean;

import java.util.ArrayList;
import java.util.List;

public class ChoseCarUserDialog extends BaseDialogFragment implements View.OnClickListener {
    public ISelItemCallBack callBack;
    public ArrayList<DriverBean> userList;
    public Gson gson;
    public TextView tvCancel, tvSave, tvTitle;
    public RecyclerView rcvData;
    public LinearLayout llSearch;
    public EditText etSearch;

    public FragmentManager mFragmentManager;
    private String mTag = super.getFragmentTag();
    public String mCancelText;
    public String mConfirmText;
    public boolean mIsCancelOutside = false;
    /**
     * Start from the base class defaults captured at construction; onCreate overwrites these three
     * fields when saved state exists.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public String title;
    public String mSearchKey;
    public ManagerChoseUserAdapter baseQuickAdapter;
    /**
     * -1 keeps the RecyclerView size from the layout; any other value replaces its height in
     * pixels and forces full width.
     */
    public int mRecyclerViewHeight = -1;
    /**
     * Tracks only the select-all toggle and is not derived from the rows, so the first tap always
     * checks every row even if some were already checked.
     */
    public boolean isAll = false;
    public ImageView ivAll;

    /**
     * show() passes this manager on, so it must be set before show() is called.
     */
    public ChoseCarUserDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public ChoseCarUserDialog setISelItemCallBack(ISelItemCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ChoseCarUserDialog setBaseAdapter(ManagerChoseUserAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    public ChoseCarUserDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public ChoseCarUserDialog setUserList(ArrayList<DriverBean> userList) {
        if (userList != null) {
            // Serializing to JSON and parsing back builds new DriverBean objects, so flags toggled
            // in the dialog land on the copy rather than the caller's instances; a null argument
            // leaves any earlier list in place.
            this.userList = getGson().fromJson(getGson().toJson(userList), new TypeToken<ArrayList<DriverBean>>() {
            }.getType());
        }
        return this;
    }

    public ChoseCarUserDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public ChoseCarUserDialog setConfirmText(String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullHeight(true);
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keys match those written in onSaveInstanceState; a missing key reads back as 0 or
            // false.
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
    public void bindView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTitle = view.findViewById(R.id.tv_title);
        rcvData = view.findViewById(R.id.rcv_data);
        llSearch = view.findViewById(R.id.ll_search);
        etSearch = view.findViewById(R.id.et_search);
        TextView tvSearch = view.findViewById(R.id.tv_search);
        llSearch.setVisibility(View.GONE);
        TextView tvOther = view.findViewById(R.id.tv_other);
        ivAll = view.findViewById(R.id.iv_all);
        ivAll.setOnClickListener(this);
        view.findViewById(R.id.tv_part).setOnClickListener(this);
        if (!TextUtils.isEmpty(mSearchKey)) {//搜索框
            etSearch.setText(mSearchKey);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        // tv_save is looked up and given a click listener only here, so without confirm text there
        // is no visible confirm button and the callback is never reached.
        if (!TextUtils.isEmpty(mConfirmText)) {
            view.findViewById(R.id.ll_sure).setVisibility(View.VISIBLE);
            tvSave = view.findViewById(R.id.tv_save);
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(this);
            tvSave.setText(mConfirmText);
        }
        if (mRecyclerViewHeight != -1) {
            ViewGroup.LayoutParams layoutParams = rcvData.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = mRecyclerViewHeight;
            rcvData.setLayoutParams(layoutParams);
        }

        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        if (baseQuickAdapter != null) {
            rcvData.setAdapter(baseQuickAdapter);
        }
        tvCancel.setOnClickListener(this);
        tvTitle.setText(title);


        // Rows are shown only when an adapter was set, so setBaseAdapter must be called before the
        // dialog is shown.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewInstance(userList);
        }
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        if (baseQuickAdapter != null) {
            // Detaching and dropping the adapter means a later bindView on this instance shows no
            // rows unless setBaseAdapter is called again.
            rcvData.setAdapter(null);
            baseQuickAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cancel_sure;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save: {
                if (callBack != null) {
                    // Hands over the whole copied list, including unselected entries, with each
                    // entry's isChosed flag as last set.
                    callBack.submitResult(userList);
                }
                dismissDialogFragment();
            }
            break;
            case R.id.tv_cancel:
                closeDialog();
                break;
            case R.id.iv_all:
                choseAll();
                break;

        }
    }

    public final void choseAll() {
        // Example: isAll false, 3 rows; a tap sets it true, shows si_icon_box and marks all 3
        // chosen; a second tap unmarks them. With no rows, only the icon flips and no refresh is
        // sent.
        isAll = !isAll;
        ivAll.setImageResource(isAll ? R.mipmap.si_icon_box : R.mipmap.xz_chang_no);
        List<DriverBean> data = baseQuickAdapter.getData();
        if (data != null && data.size() > 0) {
            for (DriverBean carUser : data) {
                carUser.isChosed = isAll;
            }
            ListUtils.notifyDataSetChanged(rcvData, baseQuickAdapter);
        }
    }

    public final void closeDialog() {
        dismissDialogFragment();
    }

    public interface ISelItemCallBack {
        void submitResult(ArrayList<DriverBean> carUserList);
    }

    public Gson getGson() {
        // Fetched lazily so setUserList works before the dialog is attached; the singleton from
        // GsonFactory is reused afterwards.
        if (gson == null) {
            gson = GsonFactory.getSingletonGson();
        }
        return gson;
    }

}
