/*
 * Bottom sheet that offers taking a photo with the camera or picking an image from storage, built
 * on BaseDialogFragment. create() stores the FragmentManager that show() later uses, and setType
 * and setLisener configure it before it is shown. The cancel button, the camera action, a granted
 * gallery pick and a dialog cancel all end by calling the listener with 0 and null. The camera
 * path also hands the listener to ImageUtil, while the gallery path starts a content picker whose
 * result goes to the activity or to the parent fragment.
 */
package com.bradelor.goods.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class TakePhotoDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView tvCancel;
    public TextView tvTakePhoto;
    public TextView tvUpLoad;
    public View spline;
    public FragmentManager mFragmentManager;

    {
        super.getFragmentTag();
    }

    /**
     * Height, dim amount and the outside-cancel flag are saved in onSaveInstanceState and read
     * back in onCreate, so they survive recreation of the fragment.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public ImageUtil.OnOpenCameraLisener lisener;
    public int type = -1;

    public static TakePhotoDialog create(FragmentManager fragmentManager) {
        TakePhotoDialog dialogFragment = new TakePhotoDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }


    public TakePhotoDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }


    /**
     * Stores type, which is passed to ImageUtil for the camera and raised by 3 to form the gallery
     * request code. If this is never called, the default -1 is used.
     */
    public TakePhotoDialog setType(String title, int type) {
        this.type = type;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_take_photo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bottom placement and full width are set before super.onCreate runs, so they are already
        // in place during the base class's onCreate.
        setLocal(Local.BOTTOM);
        setFullWidth(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        tvUpLoad = view.findViewById(R.id.tv_upload);
        spline = view.findViewById(R.id.spline);
        tvCancel.setOnClickListener(this);
        tvTakePhoto.setOnClickListener(this);
        tvUpLoad.setOnClickListener(this);
    }


    public void setLisener(ImageUtil.OnOpenCameraLisener lisener) {
        this.lisener = lisener;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }


    /**
     * Reports result 0 with no data to the listener and then closes. Both action paths end here as
     * well, so the listener hears this after opening the camera or the picker too.
     */
    public void dismissDialogFragment() {
        if (lisener != null) {
            lisener.onOpenCamera(0, null);
        }
        dismissDialog();
    }

    /**
     * The back key closes the dialog without dismissDialogFragment, so the listener is told here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (lisener != null) {
            lisener.onOpenCamera(0, null);
        }
    }

    @Override
    public boolean isCancel() {
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_take_photo:
                // Without a parent fragment the camera is started from the activity, otherwise
                // from the parent fragment, so the result is delivered to whichever of the two
                // started it.
                if (getParentFragment() == null) {
                    ImageUtil.openCamera(getActivity(), type, lisener);
                } else {
                    ImageUtil.openCameraForFragment(getParentFragment(), type, lisener);
                }
                dismissDialogFragment();
                break;
            case R.id.tv_upload:
                // From API level TIRAMISU on the request is READ_MEDIA_IMAGES; below it,
                // READ_EXTERNAL_STORAGE.
                new RxPermissions(getActivity())
                        .request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                                Manifest.permission.READ_MEDIA_IMAGES :
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                //打开图片选择
                                if (getParentFragment() == null) {
                                    // The request code is type plus 3. For example, type 1 gives
                                    // 4, and the default type -1 gives 2.
                                    getActivity().startActivityForResult(intent, type + 3);
                                } else {
                                    getParentFragment().startActivityForResult(intent, type + 3);
                                }
                                dismissDialogFragment();
                            } else {
                                // A refusal only shows a toast and leaves the dialog open.
                                ToastUtils.showToast("没有相关权限，无法操作");
                            }
                        });

                break;
        }
    }
}
