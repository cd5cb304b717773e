/*
 * Displays a centered dialog listing ManagerConfig.Config entries through a caller-supplied
 * ManagerChoseStockAdapter, with the part row and search bar hidden. Callers chain the setters and
 * call show(); bindView wires the views and ends with initUser, which checks every entry whose id
 * appears in the ids list and then loads the list into the adapter. The select-all icon toggles
 * isCheck on the adapter's rows, and confirm passes the list to ISelItemCallBack before
 * dismissing. Unlike the driver dialog, the list is kept by reference, so check flags are written
 * onto the caller's own Config objects.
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

import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.manager.adapter.ManagerChoseStockAdapter;
import com.bradelor.manager.bean.ManagerConfig;

import java.util.ArrayList;
import java.util.List;

public class ChoseStockDialog extends BaseDialogFragment implements View.OnClickListener {
    public ISelItemCallBack callBack;
    public List<ManagerConfig.Config> userList;
    /**
     * Read only by searchUser and never assigned here, so it stays 0.
     */
    public int partId;
    public TextView tvCancel, tvSave, tvTitle;
    public RecyclerView rcvData;
    public LinearLayout llSearch;
    public EditText etSearch;
    /**
     * Numeric ids of entries to pre-check; they are compared against the string ids of Config
     * entries in initUser.
     */
    public List<Integer> ids;

    public FragmentManager mFragmentManager;
    private String mTag = super.getFragmentTag();
    public String mCancelText;
    public String mConfirmText;
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public String title;
    public String mSearchKey;
    public ManagerChoseStockAdapter baseQuickAdapter;
    public int mRecyclerViewHeight = -1;
    public boolean isAll = false;
    public ImageView ivAll;

    public ChoseStockDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public ChoseStockDialog setISelItemCallBack(ISelItemCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ChoseStockDialog setBaseAdapter(ManagerChoseStockAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    public ChoseStockDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChoseStockDialog setIds(List<Integer> ids) {
        this.ids = ids;
        return this;
    }

    public ChoseStockDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public ChoseStockDialog setUserList(List<ManagerConfig.Config> userList) {
        // Stores the caller's list itself, not a copy, so initUser and select-all change the
        // caller's objects.
        this.userList = userList;
        return this;
    }

    public ChoseStockDialog setSearchCallBack(ISerachcallback isSerachCallback) {
        return this;
    }

    public ChoseStockDialog setShowTvSearch(boolean showTvSearch) {
        return this;
    }

    public ChoseStockDialog setConfirmText(String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullHeight(true);
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the values written under the same keys in onSaveInstanceState; absent keys
            // read back as 0 or false.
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
        TextView tvOther = view.findViewById(R.id.tv_other);
        ivAll = view.findViewById(R.id.iv_all);
        TextView tvStockName = view.findViewById(R.id.tv_stock_name);
        view.findViewById(R.id.ll_part).setVisibility(View.GONE);
        tvStockName.setText("仓库名称");

        ivAll.setOnClickListener(this);
        view.findViewById(R.id.tv_part).setOnClickListener(this);
        if (!TextUtils.isEmpty(mSearchKey)) {//搜索框
            etSearch.setText(mSearchKey);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        if (!TextUtils.isEmpty(mConfirmText)) {
            // Only with confirm text is tv_save found and wired, so otherwise confirm never fires
            // the callback.
            view.findViewById(R.id.ll_sure).setVisibility(View.VISIBLE);
            tvSave = view.findViewById(R.id.tv_save);
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(this);
            tvSave.setText(mConfirmText);
        }
        // -1 keeps the layout's RecyclerView size; any other value is applied as a pixel height
        // with full width.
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

        llSearch.setVisibility(View.GONE);
        // Runs after the adapter is attached to the RecyclerView so the pre-checked list is what
        // gets displayed.
        initUser();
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
                    // The full list goes to the caller, checked or not; isCheck on each entry
                    // carries the selection.
                    callBack.submitResult(userList);
                }
                dismissDialogFragment();
            }
            break;
            case R.id.tv_cancel:
                closeDialog();
                break;
            case R.id.tv_search:
                searchUser();
                break;
            case R.id.tv_part:
                showPartPop();
                break;
            case R.id.iv_all:
                choseAll();
                break;

        }
    }

    public final void choseAll() {
        // Flips the icon and sets every row to the new state; e.g. if initUser already checked all
        // rows, the first tap still sets true, so nothing visibly changes until the second tap
        // clears them.
        isAll = !isAll;
        ivAll.setImageResource(isAll ? R.mipmap.si_icon_box : R.mipmap.xz_chang_no);
        // Guards against the adapter being null, as it is after onDestroyView; the icon still
        // flips in that case.
        List<ManagerConfig.Config> data = baseQuickAdapter != null ? baseQuickAdapter.getData() : null;
        if (data != null && data.size() > 0) {
            for (ManagerConfig.Config carUser : data) {
                carUser.isCheck = isAll;
            }
            ListUtils.notifyDataSetChanged(rcvData, baseQuickAdapter);
        }
    }

    public final void showPartPop() {
    }


    public final void searchUser() {
        // Empty search text with partId 0 restores the full list; any other state replaces the
        // rows with a new empty list.
        if (TextUtils.isEmpty(etSearch.getText().toString()) && partId == 0)
            baseQuickAdapter.setNewInstance(userList);
        else {
            ArrayList<ManagerConfig.Config> configs = new ArrayList<>();
            baseQuickAdapter.setNewInstance(configs);
        }
    }

    public final void closeDialog() {
        dismissDialogFragment();
    }

    public final void initUser() {
        // Skipped when there is no list or no ids, but the adapter is still loaded below. Flags
        // are only ever set to true, so entries checked earlier stay checked.
        if (userList != null && ids != null && ids.size() > 0) {
            for (ManagerConfig.Config config : userList) {
                for (int id : ids) {
                    // Matches by text: id 7 becomes "7" and matches a Config id of "7" but not
                    // "07"; each Config is compared against every id.
                    if (config.id.equals(id + "")) {
                        config.isCheck = true;
                    }
                }
            }
        }
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewInstance(userList);
        }
    }

    public interface ISelItemCallBack {
        void submitResult(List<ManagerConfig.Config> carUserList);
    }

}
