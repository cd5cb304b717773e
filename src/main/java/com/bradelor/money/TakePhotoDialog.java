/*
 * Bottom-anchored, full-width dialog offering three choices: take a photo, pick an image, or
 * cancel. Callers build it with create, optionally set the type and listener, then call show,
 * which uses the stored FragmentManager. Taking a photo hands type and listener to
 * ImageUtil.openCamera. Picking an image first requests a media permission, then starts a content
 * picker whose request code is type + 3, so the host activity must match that code in its result
 * handling. Height, dim amount and the outside-cancel flag survive recreation through the
 * saved-state bundle.
 */
package com.bradelor.money;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class TakePhotoDialog  extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by create or setFragmentManager. The no-argument show() depends on it.
     */
    public FragmentManager mFragmentManager;


    public TextView tvCancel;
    public TextView tvTakePhoto;
    public TextView tvUpLoad;
    public View spline;

    public ImageUtil.OnOpenCameraLisener lisener;

    public boolean mIsCancelOutside = false;
    /**
     * Stays -1 until setType is called. It is passed to openCamera and also yields the picker
     * request code, so type 1 gives code 4.
     */
    public int type;
    public float mDimAmount;
    public int mHeight;

    public TakePhotoDialog() {
        super.getFragmentTag();
        // Defaults come from the base class so the saved-state bundle starts from them.
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        type = -1;

    }

    public static TakePhotoDialog create(FragmentManager fragmentManager) {
        TakePhotoDialog baseFragment = new TakePhotoDialog();
        return baseFragment.setFragmentManager(fragmentManager);
    }

    public TakePhotoDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public TakePhotoDialog setType(String tag, int type) {
        this.type = type;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.BOTTOM);
        setFullWidth(true);
        super.onCreate(savedInstanceState);
        // Restored after super.onCreate, so saved values replace the constructor defaults.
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
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_coach_person_bottom;
    }

    @Override
    public void bindView(View view) {

        tvCancel = view.findViewById(R.id.dialog_cancel_tv);
        tvTakePhoto = view.findViewById(R.id.dialog_photo_tv);
        tvUpLoad = view.findViewById(R.id.dialog_upload_tv);

        spline = view.findViewById(R.id.spline);
        tvCancel.setOnClickListener(this);
        tvTakePhoto.setOnClickListener(this);
        tvUpLoad.setOnClickListener(this);
    }

    public void setLisener(ImageUtil.OnOpenCameraLisener lisener) {
        this.lisener = lisener;
    }

    /**
     * Only valid after a FragmentManager has been stored; returns this for chaining.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_photo_tv) {
            // The dialog closes right after starting the camera, so the result reaches the caller
            // only through the listener.
            ImageUtil.openCamera(getActivity(),type,lisener);
            dismissDialogFragment();
        } else if (id == R.id.dialog_cancel_tv) {
            dismissDialogFragment();
        } else if (id == R.id.dialog_upload_tv) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // API 33 and above request READ_MEDIA_IMAGES, and older versions request
            // WRITE_EXTERNAL_STORAGE. The answer arrives asynchronously in the subscriber.
            rxPermissions.request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    Intent intent =new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // Started from the host activity rather than this fragment, so the result goes
                    // to the activity with code type + 3. The dialog closes only once permission
                    // is granted. A denial leaves it open and shows a toast.
                    getActivity().startActivityForResult(intent,type+3);
                    dismissDialogFragment();
                } else {
                    ToastUtils.showToast("没有相关权限，无法操作");
                }
            });

        }
    }


}
