/*
 * Drives the attendance check-in screen: it loads the check-in settings and the current sign
 * status from the server, and it submits a check-in. attendanceSign checks the location, the range
 * flag and the photo requirement. When a photo path is given, it uploads that photo through
 * OssUtils and passes the first returned URL to sign; otherwise it calls sign with an empty photo
 * URL. The loading dialog shown in attendanceSign is closed in the upload-failure callback or when
 * sign's response arrives. Every request is bound to the view's lifecycle.
 */
package com.bradelor.home.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.home.activity.SignInActivity;
import com.bradelor.home.bean.SignStatusBean;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.SignSetBean;
import com.bradelor.shop.bean.UpLoadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignInPresent extends XPresent<SignInActivity> {

    public void attendanceSignSet(){
        getV().showLoadingDialog();
        NetWork.attendanceSignSet(new ApiSubscriber<NetResult<SignSetBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SignSetBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200){
                    getV().showSet(result.data);
                }else {
                    // On a non-200 code the view still gets a call, with null, so it can clear or
                    // default its settings display before the message is shown.
                    getV().showSet(null);
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Shows no loading dialog, so onNext has none to dismiss.
     */
    public void getSignStatus(){
        NetWork.getSignStatus(new ApiSubscriber<NetResult<SignStatusBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SignStatusBean> result) {
                if (result.code == 200){
                    getV().setSignStatus(result.data);
                }else {
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * 签到
     * @param photoPath 如果没拍照就为空
     * @param is_out 是否超出签到范围
     */
    public void attendanceSign(String address,String longitude,String latitude,String photoPath,int needPhoto,int is_out){
        // The three checks run in order (location, range, photo), and each one returns before any
        // dialog opens or any request is sent.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)){
            getV().showMsg("定位异常，请重新定位");
            return;
        }

        // Because this returns when is_out is 1, sign is only reached from this method with any
        // other value of is_out.
        if (is_out == 1){
            getV().showMsg("超出打卡范围");
            return;
        }

        // A photo is required only when needPhoto is 1, but a path given when needPhoto is 0 is
        // still uploaded by the branch below.
        if (needPhoto == 1 && TextUtils.isEmpty(photoPath)){
            getV().showMsg("请拍照");
            return;
        }

        getV().showLoadingDialog();
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(photoPath)){
            files.add(new File(photoPath));
            // Only one file goes into the list, so the upload callback reads the URL of that
            // single photo at index 0.
            OssUtils.initOss(getV(),new UIDisplayer(getV())).uploadFiles(new OssUtils.MultiUploadFileListener() {
                @Override
                public void uploadSuccess(List<UpLoadBean> list) {
                    sign(address,longitude,latitude,list.get(0).getUrl(),is_out);
                }

                @Override
                public void uploadFailed(String msg) {
                    getV().dismissLoadingDialog();
                    getV().showMsg(msg);
                }
            },files);
        }else {
            // When there is no photo, the request sends an empty string rather than null.
            sign(address,longitude,latitude,"",is_out);
        }
    }

    /**
     * Expects the caller to have shown the loading dialog, because this method only dismisses it.
     * The server message is shown for every response code, and signOk runs only on 200.
     */
    public final void sign(String address,String longitude,String latitude,String photoPath,int is_out){
        NetWork.attendanceSign(address, longitude, latitude, photoPath, is_out, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200){
                    getV().signOk();
                }
            }
        },getV().bindToLifecycle());
    }
}
