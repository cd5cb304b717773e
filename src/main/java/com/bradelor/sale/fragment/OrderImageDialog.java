/*
 * Shows one order image full-screen in a zoomable PhotoView and lets the user confirm, replace or
 * delete it. The fluent setters fill url, file, showDelete and the listener, which bindView reads
 * when it builds the view, and show then displays the dialog. Replacing goes through a lazily
 * created TakePhotoDialog whose results land in onOpenCamera and onActivityResult. Those two
 * methods share url, the candidate image, and oldUrl, the last accepted one, so a cancelled pick
 * falls back to oldUrl.
 */
package com.bradelor.sale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.fragment.TakePhotoDialog;

import java.io.File;

public class OrderImageDialog extends BaseDialogFragment implements ImageUtil.OnOpenCameraLisener {
    public FragmentManager mFragmentManager;
    public float mDimAmount;
    public int mHeight;
    public boolean mIsCancelOutside = false;
    public OnResultListener onResultListener;
    public String url;
    public File file;
    public boolean showDelete;

    public TakePhotoDialog takePhotoDialog;
    public PhotoView photoView;
    /**
     * Last accepted image path, restored into url when a camera or gallery pick is cancelled.
     */
    public String oldUrl;

    public OrderImageDialog() {
        super();
        super.getFragmentTag();
        // Dim amount and height start from the base class values and are then carried across
        // recreation through the saved state.
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        showDelete = true;
    }

    public static OrderImageDialog create(FragmentManager fragmentManager) {
        OrderImageDialog fragment = new OrderImageDialog();
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    public OrderImageDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_order_image;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setFullWidth(true);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // Only these three values are restored, read back under the same keys that
        // onSaveInstanceState writes.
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
    public void bindView(View v) {
        photoView = v.findViewById(R.id.iv_image);

        GlideUtils.load(getContext(), url, photoView);

        View btnComplete = v.findViewById(R.id.btn_confirm);

        btnComplete.setOnClickListener(view -> {
            // The listener receives url as it stands now, which may be a newly picked path rather
            // than the one passed to setUrl.
            if (onResultListener != null) onResultListener.complete(url, file);
            dismissDialogFragment();
        });

        View ivAlbum = v.findViewById(R.id.iv_select);
        // 110 is the camera request code
        ivAlbum.setOnClickListener(view -> gotoTakePhoto(null, 110));

        View ivDelete = v.findViewById(R.id.iv_delete);

        if (showDelete) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(view -> {
                // The file is deleted from disk only when one was supplied, and url is cleared
                // either way before the listener is told.
                if (file != null) {
                    Kits.File.deleteFile(file.getPath());
                }
                url = null;
                if (onResultListener != null) onResultListener.delete();
                dismissDialogFragment();
            });
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the manager given to create or setFragmentManager, and sets the background alpha before
     * showing.
     */
    public BaseDialogFragment show() {
        setBgAlpha(0.5f);
        show(mFragmentManager);
        return this;
    }

    public OrderImageDialog setUrl(String url) {
        this.url = url;
        // Setting both keeps a cancelled first pick from falling back to null.
        this.oldUrl = url;
        return this;
    }

    public OrderImageDialog setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    public OrderImageDialog setFile(File file) {
        this.file = file;
        return this;
    }

    public OrderImageDialog setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onOpenCamera(int requestCode, String url) {
        // For camera requests the target path arrives here before the photo is taken, so url stays
        // provisional until onActivityResult.
        if (requestCode == 110)
            this.url = url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: url is a and the camera reports path b, so url becomes b. RESULT_OK then makes
        // oldUrl b and shows it, and any other result sets url back to a.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                oldUrl = url;
                GlideUtils.load(getContext(), url, photoView);
            } else {
                url = oldUrl;
            }
        } else {
            // Any other request code is handled as a gallery pick whose Uri is turned into a file
            // path, and no data restores the previous image.
            if (data != null) {
                url = ImageUtil.getFilePathByUri(getContext(), data.getData());
                oldUrl = url;
                GlideUtils.load(getContext(), url, photoView);
            } else {
                url = oldUrl;
            }
        }
    }

    public final void gotoTakePhoto(String shop_id, int requestCode) {
        // The picker dialog is created once and reused. setType is reapplied on every call, and
        // show is skipped while the picker is already showing.
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getChildFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        takePhotoDialog.setType(shop_id, requestCode);
        if (!takePhotoDialog.isShowing()) takePhotoDialog.show();
    }

    /**
     * Callbacks for the two ways the dialog closes with a result: confirm and delete.
     */
    public interface OnResultListener {
        void complete(String url, File file);

        void delete();
    }
}
