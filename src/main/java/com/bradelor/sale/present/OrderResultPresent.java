/*
 * Saves a bill's signature and order photos for OrderResultActivity. A photo takes two
 * asynchronous steps: uploadPhoto sends the local file to object storage, and on success savePhoto
 * records the returned URL against the bill. The activity then gets showPhoto or upPhotoFail for
 * the same position. uploadSign posts an already known signature URL directly, without the storage
 * step. Both server calls pass getV().bindToLifecycle(), which ties them to the activity's
 * lifecycle.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.sale.activity.OrderResultActivity;

import java.io.File;

public class OrderResultPresent extends XPresent<OrderResultActivity> {
    /**
     * 提交签名
     */
    public void uploadSign(String billId, String signUrl, final File file) {
        // Only a successful result passes file's path to ImageUtil.deleteFolderFile. An
        // unsuccessful result or a network error shows a toast and leaves the file alone.
        NetWork.uploadSign(billId, signUrl, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult netResult) {
                if (netResult.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    ImageUtil.deleteFolderFile(file.getPath(), true);
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Uses idType 0, which makes the file eligible for deletion after a successful save.
     */
    public void uploadPhoto(File file, String billId, int type, int position) {
        uploadPhoto(file, billId, type, position, 0);
    }

    /**
     * 上传照片
     */
    public void uploadPhoto(File file, String billId, int type, int position, int idType) {
        // A null file returns before storage is set up, and unlike the failure callbacks below it
        // does not call upPhotoFail.
        if (file == null) {
            ToastUtils.showToast("保存照片失败");
            return;
        }
        // position is captured by the callbacks and carried through to savePhoto, so every
        // activity callback receives the position that was passed in.
        OssUtils.initOss(getV().getApplicationContext(), new UIDisplayer(getV())).uploadFile(new OssUtils.UploadFileListener() {
            @Override
            public void uploadSuccess(String objectKey, String url) {
                File deletableFile = null;
                // Only idType 0 hands the file on for deletion. For example, idType 1 gives
                // savePhoto a null file, so the local copy is kept after saving.
                if (idType == 0) deletableFile = file;
                savePhoto(billId, url, type, position, deletableFile);
            }

            @Override
            public void uploadFailed(String msg) {
                getV().upPhotoFail(position);
                ToastUtils.showToast("保存照片失败");
            }
        }, file.getPath());
    }

    /**
     * 保存照片到服务器
     */
    public void savePhoto(String billId, String url, int type, int position, File file) {
        // type 0 is sent as 1 and any other type as 2. An empty url is treated as a removal: the
        // toasts read 删除 instead of 保存, and showPhoto still receives the empty url.
        ApiUserWork.saveOrderPhoto(billId, url, type == 0 ? 1 : 2, position, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                // A network failure, like an unsuccessful result, calls upPhotoFail.
                getV().upPhotoFail(position);
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast(TextUtils.isEmpty(url) ? "删除成功" : "保存成功");
                    getV().showPhoto(url, position);

                    // file is null when uploadPhoto had a non-zero idType or when a caller passes
                    // null directly.
                    if (file != null)
                        ImageUtil.deleteFolderFile(file.getPath(), true);
                } else {
                    getV().upPhotoFail(position);
                    ToastUtils.showToast(TextUtils.isEmpty(url) ? "删除失败" : "保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }
}
