/*
 * Shows the area tree in a centered dialog and returns one chosen area. The caller builds the
 * dialog with create, supplies the area list and the result callback through the chained setters,
 * then calls show. bindView binds the views, builds an adapter whose row callback stores the
 * latest tapped area in mSelBean, and loads the list. The save button passes mSelBean to the
 * caller's callback, and both buttons close the dialog. Height, dim amount and the outside-cancel
 * flag are kept across recreation in the saved state bundle.
 */
package com.bradelor.yuncunhuo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.shop.bean.ShopAreaBean;

import java.util.List;

/**
 * 筛选区域的dialog
 */
public class SelSingleAreaDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.rcv_data)
    public RecyclerView rcvData;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    public Unbinder mBind;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    /**
     * Both fields start from the base dialog's values, and onCreate replaces them when state is
     * restored.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public List<ShopAreaBean> mAreaList;
    public SelSingleAreaAdapter mAreaAdapter;
    public SelSingleAreaAdapter.ISelAreaCallBack mCallBack;

    public ShopAreaBean mSelBean;

    /**
     * The manager is stored for show(), which attaches the dialog through it.
     */
    public static SelSingleAreaDialog create(FragmentManager manager) {
        SelSingleAreaDialog fragment = new SelSingleAreaDialog();
        fragment.setFragmentManager(manager);
        return fragment;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public SelSingleAreaDialog setAreaList(List<ShopAreaBean> list) {
        mAreaList = list;
        return this;
    }

    public SelSingleAreaDialog setIChooseResult(SelSingleAreaAdapter.ISelAreaCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_shop_select_area;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The placement is set before the base class's onCreate runs.
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // These keys match the ones written in onSaveInstanceState, and they are read only
            // when the dialog is being recreated.
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void bindView(View v) {
        mBind = ButterKnife.bind(this, v);
        tvTitle.setText("选择区域");
        tvCancel.setText("取消");
        tvSave.setText("确定");

        llSearch.setVisibility(View.GONE);
        viewLine.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);

        // The list gets full width and a fixed height taken from the x370 dimension.
        ViewGroup.LayoutParams layoutParams = rcvData.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.x370);
        rcvData.setLayoutParams(layoutParams);

        // Each row tap overwrites mSelBean, so save returns the last area tapped. If nothing is
        // tapped, mSelBean stays null.
        mAreaAdapter = new SelSingleAreaAdapter(selBean -> mSelBean = selBean);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(mAreaAdapter);

        // The adapter's areaIds is still empty here, so no area is pre-checked. mAreaList must be
        // set before the view is built.
        mAreaAdapter.setList(mAreaList);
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
        // The bindings are released before the base class tears down the view. mBind is nulled so
        // a second call skips the unbind.
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_save:
                // Pressing save without tapping any area skips the callback but still closes the
                // dialog.
                if (mCallBack != null && mSelBean != null) {
                    mCallBack.onSelArea(mSelBean);
                }
                dismissDialogFragment();
                break;
        }
    }
}
