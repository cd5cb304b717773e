/*
 * Presenter for DisplayTakePhotoActivity that covers photo handling for a display. It fetches the
 * photo types for a display type, uploads local image files to OSS, and records an uploaded image
 * path with the server. The two upVisitPhoto overloads are separate steps: one turns files into
 * UpLoadBean results through OssUtils, and the other posts a path string with its info.
 */
package com.bradelor.display.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.activity.DisplayTakePhotoActivity;
import com.bradelor.display.bean.DisplayBean;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.UpLoadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplayTakePhotoPresent extends XPresent<DisplayTakePhotoActivity> {

    /**
     * A network failure shows a fixed toast, while a non-200 reply shows the server's message
     * instead.
     */
    public void getPhotoType(int dType) {
        NetWork.getDisplayPhotoType(dType, new ApiSubscriber<NetResult<ArrayList<DisplayBean.ModelphotoBean>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("获取拍照类型失败");
            }

            @Override
            public void onNext(NetResult<ArrayList<DisplayBean.ModelphotoBean>> result) {
                if (result.code == 200) {
                    getV().setPhotoType(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void upVisitPhoto(ArrayList<File> mPhotoFiles) {
        getV().showLoadingDialog();
        // OssUtils is set up with the view as context and a UIDisplayer for it. On success the
        // uploaded entries go to upVisitSuccess, and on failure the message goes to showMsg.
        OssUtils.initOss(getV(), new UIDisplayer(getV())).uploadFiles(new OssUtils.MultiUploadFileListener() {
            @Override
            public void uploadSuccess(List<UpLoadBean> imgPaths) {
                getV().upVisitSuccess(imgPaths);
            }

            @Override
            public void uploadFailed(String s) {
                getV().showMsg(s);
            }
        }, mPhotoFiles);
    }

    public void upVisitPhoto(int dType, String imgPath,String img_info, String d_mdoel_id, String id) {
        getV().showLoadingDialog();
        // onNext hands every reply to upVisitSucc without checking its code, so the view has to
        // inspect the result itself.
        NetWork.uploadDisplayPhoto(dType, imgPath, img_info,d_mdoel_id,id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult result) {
                getV().upVisitSucc(result);
            }
        }, getV().bindToLifecycle());
    }


}
