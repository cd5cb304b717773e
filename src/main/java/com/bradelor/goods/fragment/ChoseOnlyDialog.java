/*
 * Shows a centered dialog with a title, a RecyclerView list, an optional search row and an
 * optional confirm button. Callers build it with create, chain setters, then call show. Setters
 * must run before the view is bound, because bindView reads the fields once. Picking a row in an
 * AccountTypeAdapter or AccountBeanAdapter sends the item to ISelItemCallBack and dismisses. The
 * confirm button always sends type to IChooseResult, and the cancel button sends it only when type
 * is not -1. Search text goes to ISerachcallback from the search icon, the optional search text
 * button or the keyboard's search action.
 */
package com.bradelor.goods.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.money.adapter.AccountTypeAdapter;
import com.bradelor.statistics.adapter.AccountBeanAdapter;

/**
 * 包含RecyclerView的选择弹出框
 */

public class ChoseOnlyDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set in bindView and null before it; tvSave stays null unless mConfirmText is non-empty.
     */
    public TextView tvCancel, tvTitle, tvSave;
    public RecyclerView rcvData;
    public LinearLayout llSearch;
    public EditText etSearch;
    public ImageView ivSearch;
    public TextView tvSearch;

    {
        super.getFragmentTag();
    }

    public FragmentManager mFragmentManager = null;
    /**
     * Copies the base class defaults at construction; onCreate may overwrite them from saved
     * state.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public boolean mIsCancelOutside = false; //点击外部是否可取消

    public BaseQuickAdapter baseQuickAdapter;
    public String title;
    public IChooseResult chooseResult;
    public ISelItemCallBack callBack;
    /**
     * -1 means unset: closeDialog then reports nothing, while the save button reports the value
     * whatever it is.
     */
    public int type = -1;
    public ISerachcallback serachcallback;
    public String mSearchKey;  // 搜索关键字
    /**
     * -1 keeps the layout's own height. Because ViewGroup.LayoutParams.MATCH_PARENT is also -1,
     * passing it is ignored, while WRAP_CONTENT (-2) is applied.
     */
    public int mRecyclerViewHeight = -1;  //RecyclerView高度
    public String mCancelText; //取消文字，默认空
    public String mConfirmText; //确认文字，默认空
    public boolean showTvSearch = false;  //是否显示搜索按钮，默认不显示


    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Receives the row object picked in the list; it is wired only for AccountTypeAdapter and
     * AccountBeanAdapter.
     */
    public interface ISelItemCallBack {
        void submitResult(Object item);
    }

    /**
     * Stores the manager so the no-argument show() can use it later.
     */
    public static ChoseOnlyDialog create(FragmentManager fragmentManager) {
        ChoseOnlyDialog mQualityDialogFragment = new ChoseOnlyDialog();
        mQualityDialogFragment.setFragmentManager(fragmentManager);
        return mQualityDialogFragment;
    }

    public ChoseOnlyDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public ChoseOnlyDialog setIChooseResult(IChooseResult iChooseResult) {
        this.chooseResult = iChooseResult;
        return this;
    }

    public ChoseOnlyDialog setISelItemCallBack(ISelItemCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Attached in bindView and cleared in onDestroyView, so an instance shown again needs the
     * adapter set again.
     */
    public ChoseOnlyDialog setBaseAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    public ChoseOnlyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Pre-fills the search box in bindView; null or empty leaves it blank.
     */
    public ChoseOnlyDialog setSearchKey(String searchKey) {
        this.mSearchKey = searchKey;
        return this;
    }

    public ChoseOnlyDialog setSearchCallBack(ISerachcallback serachcallback) {
        this.serachcallback = serachcallback;
        return this;
    }

    public ChoseOnlyDialog setType(int type) {
        this.type = type;
        return this;
    }

    public ChoseOnlyDialog setRecyclerViewHeight(int recyclerViewHeight) {
        mRecyclerViewHeight = recyclerViewHeight;
        return this;
    }

    public ChoseOnlyDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    /**
     * Non-empty text reveals v_right and tv_save. Null or empty leaves the confirm button hidden
     * and tvSave null.
     */
    public ChoseOnlyDialog setConfirmText(String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    /**
     * @return RecyclerView，用于自定义设置
     */
    public RecyclerView getRecyclerView() {
        // Null until bindView has run.
        return rcvData;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The location is set before super.onCreate, so it is already in place when the base
        // creation runs.
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Restores the values stored by onSaveInstanceState under the same keys; on first creation
        // the field initializers stand.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_only;
    }

    @Override
    public void bindView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvTitle = v.findViewById(R.id.tv_title);
        rcvData = v.findViewById(R.id.rcv_data);
        llSearch = v.findViewById(R.id.ll_search);
        etSearch = v.findViewById(R.id.et_search);
        ivSearch = v.findViewById(R.id.iv_search);
        tvSearch = v.findViewById(R.id.tv_search);

        if (!TextUtils.isEmpty(mSearchKey)) {
            etSearch.setText(mSearchKey);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        if (!TextUtils.isEmpty(mConfirmText)) {
            View vRight = v.findViewById(R.id.v_right);  //用于确定选择的View
            vRight.setVisibility(View.VISIBLE);
            tvSave = v.findViewById(R.id.tv_save);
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
        // A vertical LinearLayoutManager is set on every bind.
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        if (baseQuickAdapter != null) {
            rcvData.setAdapter(baseQuickAdapter);
            // Only these two adapter types get a row click handler here; other adapters get no
            // pick handling from this dialog.
            if (baseQuickAdapter instanceof AccountTypeAdapter) {
                ((AccountTypeAdapter) baseQuickAdapter).setClickListener((item, position, index) -> {
                    // The callback is optional, but the dialog dismisses after any pick.
                    if (callBack != null)
                        callBack.submitResult(item);
                    dismissDialogFragment();
                });
            } else if (baseQuickAdapter instanceof AccountBeanAdapter) {
                ((AccountBeanAdapter) baseQuickAdapter).setClickListener((item, position, index) -> {
                    if (callBack != null)
                        callBack.submitResult(item);
                    dismissDialogFragment();
                });
            }
        }
        tvCancel.setOnClickListener(this);
        // A null title shows as empty text.
        tvTitle.setText(title);
        // The search row shows only when a search callback is set. The text button also needs
        // setShowTvSearch(true) before show.
        if (serachcallback != null) {
            llSearch.setVisibility(View.VISIBLE);
            ivSearch.setOnClickListener(this);
            if (showTvSearch) {
                tvSearch.setOnClickListener(this);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
        // Set even without a callback; it then returns false, so the keyboard's default action
        // still runs.
        etSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//监听搜索：利用输入法的搜索按键
                if (serachcallback != null) {
                    serachcallback.searchCallback(etSearch.getText().toString());
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Relies on a manager from create or setFragmentManager and passes whatever mFragmentManager
     * holds to the base show.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public ChoseOnlyDialog setShowTvSearch(boolean showTvSearch) {
        this.showTvSearch = showTvSearch;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }


    @Override
    public void onDestroyView() {
        // Detaches the adapter so the RecyclerView no longer references it once the view is gone,
        // and drops this dialog's own reference.
        if (baseQuickAdapter != null) {
            rcvData.setAdapter(null);
            baseQuickAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel goes through closeDialog, which may report type before dismissing.
                closeDialog();
                break;
            case R.id.tv_save:  //点击保存
                // Reports type even when it is -1, unlike closeDialog.
                if (chooseResult != null) {
                    chooseResult.submitResult(type);
                }
                dismissDialogFragment();
                break;
            // The icon and the text button share one search path, which reads the box's current
            // text.
            case R.id.iv_search:
            case R.id.tv_search:
                if (serachcallback != null) {
                    serachcallback.searchCallback(etSearch.getText().toString());
                }
                break;
        }
    }

    /**
     * final, so subclasses cannot change cancel handling. For example, type 2 sends 2 and type -1
     * sends nothing; the dialog dismisses in both cases.
     */
    public final void closeDialog() {
        if (type != -1) {
            if (chooseResult != null) {
                chooseResult.submitResult(type);
            }
        }
        dismissDialogFragment();
    }


}
