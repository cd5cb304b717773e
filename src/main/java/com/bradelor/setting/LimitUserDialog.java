/*
 * Fetches the sale users for mId once the view is bound and hands them to the caller's
 * LimitUserAdapter. The user can then mark name matches, tick or untick every row, and return the
 * list through ISelItemCallBack. Builder-style setters fill the fields before show(), which needs
 * setFragmentManager to have been called. bindView wires the buttons and the search field, then
 * starts the request. onNext stores the result in userList, which searchUser and the Save click
 * read later. onDestroyView drops the adapter reference.
 */
package com.bradelor.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.net.NetWork;
import com.bradelor.setting.adapter.LimitUserAdapter;
import com.bradelor.setting.bean.SaleUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Centered dialog that loads sale users for mId and lets the user search, tick all and submit the
 * list. setBaseAdapter must be called before showing, because search and tick-all use the
 * adapter without a null check.
 */
public class LimitUserDialog extends BaseDialogFragment implements View.OnClickListener {
    public LimitUserAdapter baseQuickAdapter;
    public String mCancelText, mConfirmText, mSearchKey;
    public boolean mIsCancelOutside = false;
    /**
     * These start from the base class defaults; onCreate replaces them with the saved values when
     * the fragment is recreated.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    /**
     * -1 means keep the RecyclerView height from the layout. Any other value is applied in
     * bindView as a pixel height, with the width forced to MATCH_PARENT.
     */
    public int mRecyclerViewHeight = -1;
    public String title;
    public FragmentManager mFragmentManager;
    public TextView tvCancel;
    public TextView tvTitle;
    public TextView tvSearch;
    public EditText etSearch;
    public TextView tvSave;
    public RecyclerView rcvData;
    public boolean showTvSearch = true;
    public int mId;

    public LimitUserDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public ISelItemCallBack callBack;

    public LimitUserDialog setSearchCallBack(ISerachcallback callBack) {

        return this;
    }

    public LimitUserDialog setISelItemCallBack(ISelItemCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public LimitUserDialog setBaseAdapter(LimitUserAdapter baseAdapter) {
        this.baseQuickAdapter = baseAdapter;
        return this;
    }


    public LimitUserDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public LimitUserDialog setId(int id) {
        mId = id;
        return this;
    }

    public LimitUserDialog setCancelText(String cancelText) {
        this.mCancelText = cancelText;
        return this;
    }

    public LimitUserDialog setConfirmText(String confirmText) {
        this.mConfirmText = confirmText;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullHeight(true);
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only height, dim amount and cancel-outside go through the bundle, under keys that must
        // match onSaveInstanceState. mId, title, texts, adapter and callbacks are not restored
        // here.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Holds the last list received with code 200 and is null until then. searchUser marks this
     * list, and Save hands it to the callback.
     */
    public ArrayList<SaleUser> userList;
    /**
     * Tick-all state, flipped on every iv_all click. It is not reset when a search runs or a new
     * list arrives.
     */
    public boolean isAll = false;
    public ImageView ivAll;

    @Override
    public void bindView(View v) {
        tvCancel = v.findViewById(R.id.tvCancel);
        tvTitle = v.findViewById(R.id.tvTitle);
        rcvData = v.findViewById(R.id.rcvData);
        LinearLayout llSearch = v.findViewById(R.id.ll_1);
        etSearch = v.findViewById(R.id.et_search);
        tvSearch = v.findViewById(R.id.tv_search);
        TextView tvAction = v.findViewById(R.id.tvAction);
        ivAll = v.findViewById(R.id.iv_all);
        ivAll.setOnClickListener(this);
        v.findViewById(R.id.ll_function).setVisibility(View.GONE);
        v.findViewById(R.id.ll_function).setOnClickListener(this);
        if (!TextUtils.isEmpty(mSearchKey)) {
            etSearch.setText(mSearchKey);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        // The Save button appears only when confirm text is set. Without it, tvSave stays null and
        // the submit branch in onClick is never reached.
        if (!TextUtils.isEmpty(mConfirmText)) {
            v.findViewById(R.id.tvSave_f).setVisibility(View.VISIBLE);
            tvSave = v.findViewById(R.id.tvSave);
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
        // Without an adapter the list shows nothing, but onNext still stores the fetched users in
        // userList.
        if (this.baseQuickAdapter != null) {
            rcvData.setAdapter(this.baseQuickAdapter);
        }
        tvCancel.setOnClickListener(this);
        tvTitle.setText(title);
        if (showTvSearch) {
            tvSearch.setOnClickListener(this);
            tvSearch.setVisibility(View.VISIBLE);
        }
        // The keyboard search key runs the same search as the tv_search button. Returning true
        // consumes that action; other actions fall through.
        etSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchUser();
                return true;
            }
            return false;
        });
        // The request starts on every view bind, so recreating the view fetches again for the
        // current mId.
        getUserList();
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }


    public LimitUserDialog setShowTvSearch(boolean show) {
        this.showTvSearch = show;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_line_staff;
    }


    public void dismissDialogFragment() {
        dismissDialog();
    }


    @Override
    public void onDestroyView() {
        // After this the dialog holds no adapter. A new one must be set through setBaseAdapter
        // before the view is bound again.
        if (baseQuickAdapter != null) {
            rcvData.setAdapter(null);
            baseQuickAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                closeDialog();
                break;
            case R.id.tv_search:
                searchUser();
                break;
            case R.id.iv_all:
                choseAll();
                break;
            case R.id.tvSave:
                // Passes userList as a whole, not a subset of ticked rows. It is null if no
                // response with code 200 has arrived.
                if (callBack != null)
                    callBack.submitResult(userList);
                dismissDialogFragment();
                break;
        }
    }

    public final void choseAll() {
        // The icon flips even when the list is empty. Only a non-empty list has every is_check set
        // to 1 or 0 and is redrawn.
        isAll = !isAll;
        ivAll.setImageResource(isAll ? R.mipmap.checkbox_1 : R.mipmap.shape_07);
        List<SaleUser> data = baseQuickAdapter.getData();
        if (data != null && data.size() > 0) {
            for (SaleUser saleUser : data) {
                saleUser.is_check = isAll ? 1 : 0;
            }
            ListUtils.notifyDataSetChanged(rcvData, baseQuickAdapter);
        }
    }

    /**
     * Does not remove rows. Users whose user_name contains the query get is_default -1, all others
     * get 0, and the same list is handed back to the adapter. The match is case-sensitive: the
     * query "an" marks "Dan" but not "Anna".
     */
    public final void searchUser() {
        String userName = etSearch.getText().toString();
        // An empty query clears every mark by setting is_default back to 0.
        if (TextUtils.isEmpty(userName)) {//显示全部
            if (userList != null) {
                for (SaleUser saleUser : userList) {//清空搜索
                    saleUser.is_default = 0;
                }
            }
        } else {
            if (userList != null) {
                for (SaleUser saleUser : userList) {
                    if (saleUser.user_name.contains(userName)) {//包含
                        saleUser.is_default = -1;
                    } else {
                        saleUser.is_default = 0;
                    }
                }
            }
        }
        baseQuickAdapter.setNewInstance(userList);
    }

    public final void closeDialog() {
        dismissDialogFragment();
    }

    public void getUserList() {
        NetWork.getSaleUserList(mId, new ApiSubscriber<NetResult<ArrayList<SaleUser>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<ArrayList<SaleUser>> result) {//人员
                // Any other code leaves userList unchanged, and onFail does nothing, so the dialog
                // keeps whatever rows it already had.
                if (result.code == 200) {
                    userList = result.data;
                    // If the response arrives before an adapter is set, the data is kept only in
                    // userList.
                    if (baseQuickAdapter != null) {
                        baseQuickAdapter.setNewInstance(userList);
                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Receives userList exactly as it stands when Save is tapped.
     */
    public interface ISelItemCallBack {
        void submitResult(ArrayList<SaleUser> userList);
    }
}
