/*
 * Shows goods images in a centered, full-width, full-height dialog where they scroll horizontally
 * one page at a time. A caller builds it with create, supplies the images through setImageList and
 * then calls show, which uses the stored FragmentManager. bindView later hands that same list to
 * the adapter, so the list must be set before the view is built. Height, dim amount and the
 * cancel-outside flag are carried across recreation through the saved-state bundle.
 */
package com.bradelor.sale;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.sale.adapter.ImageAdapter;

import java.util.ArrayList;

public class BigImageDialog extends BaseDialogFragment {

    public RecyclerView rcvList;
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;
    /**
     * Initial values come from the base class getters, and onCreate replaces them with saved
     * values after recreation.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public ArrayList<GoodsImage> imageList;

    public static BigImageDialog create(FragmentManager manager) {
        BigImageDialog dialog = new BigImageDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public BigImageDialog() {
        super.getFragmentTag();
    }

    public BigImageDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public BigImageDialog setImageList(ArrayList<GoodsImage> imageList) {
        this.imageList = imageList;
        return this;
    }

    /**
     * Shows through the manager stored by create or setFragmentManager, so one of them must run
     * first. Returns this dialog.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_big_image;
    }

    @Override
    public void bindView(View view) {
        rcvList = view.findViewById(R.id.rcvList);
        // Forces the list to match its parent's height, whatever height the layout file gives it.
        rcvList.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rcvList.setLayoutManager(manager);
        BaseQuickAdapter<GoodsImage, BaseViewHolder> adapter = new ImageAdapter();
        adapter.setNewInstance(imageList);
        rcvList.setAdapter(adapter);

        // The snap helper settles scrolling on one image at a time, which turns the horizontal
        // list into pager-like swiping.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rcvList);

        view.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogFragment();
            }
        });
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Placement and full-size flags are set before super.onCreate runs.
        setLocal(Local.CENTER);
        setFullWidth(true);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // A non-null bundle means the dialog is being recreated, and the keys read here are the
        // ones onSaveInstanceState writes.
        if (null != savedInstanceState) {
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
    public boolean isCancel() {
        return true;
    }
}
