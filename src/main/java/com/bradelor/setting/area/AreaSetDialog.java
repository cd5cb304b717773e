/*
 * Centered dialog that lists areas as a tree and returns the one the user picks. A caller builds
 * it with create, supplies the list, the area being edited, the preselected ids and a result
 * callback through the chained setters, then calls show; these must all be set before show,
 * because bindView reads them when it builds the AreaSetDialogAdapter. The adapter reports each
 * row tap into mSelBean, and only the save button passes that bean to the caller's callback, while
 * cancel clears the marks and closes without calling back.
 */
package com.bradelor.setting.area;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.setting.bean.AreaBean;

import java.util.List;

public class AreaSetDialog extends BaseDialogFragment {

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
    public FragmentManager mFragmentManager;//v4.Fragment.getChildFragmentManager Or FragmentActivity.getSupportFragmentManager
    public AreaSetDialogAdapter.ISelAreaCallBack mCallBack;
    public AreaSetDialogAdapter mAreaAdapter;
    public List<AreaBean> mAreaList;
    /**
     * Last bean reported by a row tap; stays null until a row is tapped, which keeps save from
     * calling back.
     */
    public AreaBean mSelBean;
    public String mEditAreaId;//当前编辑区域id（正常：编辑区域不能选编辑本身选项,已停用：无此选项）
    public String mClickAreaId;//当前区域id（正常：该区域选项默认选中,已停用：无此选项）

    public AreaSetDialog() {

    }

    public boolean mIsCancelOutside = false;
    /**
     * Taken from the base class defaults when the object is built, then overwritten in onCreate if
     * saved state exists.
     */
    public float mDimAmount = super.getDimAmount();//弹窗以外的区域变暗的程度 0 - 1.0f，0代表不变暗
    public int mHeight = super.getHeight();//弹窗高度 px,0适应内容

    public static AreaSetDialog create(FragmentManager fragmentManager) {
        AreaSetDialog answerDialogFragment = new AreaSetDialog();
        answerDialogFragment.setFragmentManager(fragmentManager);
        return answerDialogFragment;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public AreaSetDialog setAreaList(List<AreaBean> areaList) {
        this.mAreaList = areaList;
        return this;
    }

    public AreaSetDialog setAreaId(String areaId) {
        this.mEditAreaId = areaId;
        return this;
    }

    public AreaSetDialog setUpAreaId(String areaId) {
        this.mClickAreaId = areaId;
        return this;
    }

    public AreaSetDialog setIChooseResult(AreaSetDialogAdapter.ISelAreaCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_area_set;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Restores the three values onSaveInstanceState writes under the same keys; the list, ids
        // and callbacks are not restored here.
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
    public void bindView(View view) {
        mBind = ButterKnife.bind(this, view);
        tvTitle.setText("选择区域");
        tvCancel.setText("取消");
        tvSave.setText("确定");
        llSearch.setVisibility(View.GONE);
        viewLine.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = rcvData.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixes the list height to the x800 dimension, so a long tree scrolls inside the dialog
        // instead of making it grow.
        layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.x800);
        rcvData.setLayoutParams(layoutParams);
        // mEditAreaId reaches SelProvider, which refuses to pick the area being edited as its own
        // parent.
        mAreaAdapter = new AreaSetDialogAdapter(mEditAreaId, new AreaSetDialogAdapter.ISelAreaCallBack() {
            @Override
            public void onSelArea(AreaBean bean) {
                mSelBean = bean;
            }
        });
        // Must come before setList below, because setList reads these ids to mark the preselected
        // rows.
        mAreaAdapter.setAreaIds(mClickAreaId);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(mAreaAdapter);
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
                // Clears isChosed on each node in the adapter's data so the rows redraw unmarked;
                // mSelBean keeps its value.
                for (BaseNode node : mAreaAdapter.getData()) {
                    AreaBean areaBean = (AreaBean) node;
                    areaBean.isChosed = false;
                }
                ListUtils.notifyDataSetChanged(mAreaAdapter.getRecyclerView(), mAreaAdapter);
                dismissDialogFragment();
                break;
            case R.id.tv_save:
                // Nothing is reported when no row was tapped or no callback was set; the dialog
                // closes either way.
                if (mCallBack != null && mSelBean != null)
                    mCallBack.onSelArea(mSelBean);
                dismissDialogFragment();
                break;
        }
    }
}
