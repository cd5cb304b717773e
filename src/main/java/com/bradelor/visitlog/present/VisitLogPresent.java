/*
 * Loads pages of visit logs and creates audio logs for the VisitLogActivity view. upLoadFile shows
 * a loading dialog, uploads the recorded file, and on success calls createLog with the returned
 * URL. createLog hides that loading dialog once the server answers and refreshes the list on code
 * 200.
 */
package com.bradelor.visitlog.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.visitlog.activity.VisitLogActivity;
import com.bradelor.visitlog.bean.VisitLogBean;

import java.io.File;
import java.util.ArrayList;

public class VisitLogPresent extends XPresent<VisitLogActivity> {

    public void getVisitLog(int shopId, int page, int isManager, String start_at, String end_at) {
        NetWork.getVisitLog(start_at, end_at, shopId, page, isManager, new ApiSubscriber<NetResult<ArrayList<VisitLogBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<VisitLogBean>> netResult) {
                // The requested page number is passed back with the data, so the view knows which
                // page the result belongs to.
                getV().setData(netResult.data, page);
            }
        }, getV().bindToLifecycle());
    }

    public void upLoadFile(int shopId, String filePath, int time) {
        getV().showLoadingDialog();
        OssUtils.initOss(getV(), new UIDisplayer(getV())).uploadFile(new OssUtils.UploadFileListener() {
            @Override
            public void uploadSuccess(String objectKey, String resUrl) {
                createLog(resUrl, shopId, time);
                // The local recording is deleted as soon as the upload succeeds, right after the
                // create request is started; the log only needs the remote URL.
                new File(filePath).delete();//删除本地文件
            }

            @Override
            public void uploadFailed(String msg) {
                getV().dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }
        }, filePath);
    }

    public final void createLog(String url, int shopId, int time) {

        // Type 2 marks an audio log: the uploaded URL is the content and the recorded seconds are
        // the duration.
        NetWork.createVisitLog(shopId, 2, url, time, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                if (netResult.code == 200) {
                    ToastUtils.showToast("创建成功");
                    getV().refresh(null);
                } else {
                    ToastUtils.showToast(netResult.message);
                }
                // Hides the loading dialog opened in upLoadFile, for a 200 result and for any
                // other code alike.
                getV().dismissLoadingDialog();
            }
        }, getV().bindToLifecycle());
    }

}
