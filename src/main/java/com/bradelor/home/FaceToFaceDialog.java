/*
 * Displays a QR code encoding the content string, centered and wrapped to its width. bindView
 * renders the code with HMS ScanUtil as a square bitmap sized by the dp_123 dimension, black on
 * white with no margin, and puts it in the image view. If generation returns null or throws
 * WriterException, the dialog shows a toast and dismisses itself.
 */
package com.bradelor.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.bradelor.R;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;

public class FaceToFaceDialog extends BaseDialogFragment {
    public FragmentManager mFragmentManager;
    /**
     * The text to encode. It must be set with setContent before the view is bound, because
     * bindView reads it only once.
     */
    public String content;

    public static FaceToFaceDialog create(@NonNull FragmentManager fragmentManager) {
        FaceToFaceDialog dialogFragment = new FaceToFaceDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    public final void setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }


    public FaceToFaceDialog setContent(String content) {
        this.content = content;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setWrapWidth(true);
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        final ImageView iv_code = v.findViewById(R.id.iv_code);
        // For null or empty content nothing is built, and the dialog stays open with an empty
        // image.
        if (!TextUtils.isEmpty(content)) {
            // The same pixel value is used for both width and height, which keeps the code square.
            int sCodeWidth = getResources().getDimensionPixelOffset(R.dimen.dp_123);
            // 创建二维码配置参数类。
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapBackgroundColor(Color.WHITE)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapMargin(0)
                    .create();
            try {
                Bitmap qrBitmap = ScanUtil.buildBitmap(
                        content,
                        HmsScanBase.QRCODE_SCAN_TYPE,
                        sCodeWidth,
                        sCodeWidth,
                        options);
                // A null bitmap takes the same path as a WriterException: one failure toast, then
                // the dialog closes.
                if (qrBitmap != null)
                    iv_code.setImageBitmap(qrBitmap);
                else {
                    ToastUtils.showToast("生成失败，请重试");
                    dismissDialogFragment();
                }
            } catch (WriterException e) {
                ToastUtils.showToast("生成失败，请重试");
                dismissDialogFragment();
            }
        }
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_facetoface;
    }

    /**
     * Uses the manager captured by create, so show needs that setup first.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }
}
