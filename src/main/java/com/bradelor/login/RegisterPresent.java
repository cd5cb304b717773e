/*
 * Presenter for RegisterActivity. It fetches the province and city lists, the industry and
 * position lists and a captcha text, and hands each result to the activity through getV. It also
 * validates the registration form and submits it. Every request is tied to the activity's
 * lifecycle through bindToLifecycle. postLoaded records whether the industry and position lists
 * have arrived, so that register can request them again.
 */
package com.bradelor.login;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.login.bean.CityBean;
import com.bradelor.login.bean.PostBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class RegisterPresent extends XPresent<RegisterActivity> {

    /**
     * Set only by a successful list reply and never reset.
     */
    private boolean postLoaded;

    /**
     * Checks run in order and stop at the first failure with a toast, so only one message shows at
     * a time. id1 and id2 are the province and city ids, id3 the industry and id4 the position; 0
     * in id3 or id4 means nothing was chosen.
     */
    public void register(String name, String phone, String city, String province, String position, String company, int id1, int id2, int id3, int id4, String code,String server_code) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写姓名");
            return;
        }
        if (!GoodConvertUtils.isChineseChar(name)) {
            ToastUtils.showToast("姓名中应包含汉字");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请填写电话");
            return;
        }
        // Only a minimum is enforced: 10 characters fail, while 11 or more pass this check.
        if (phone.length() < 11) {
            ToastUtils.showToast("请填写11位手机号");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showToast("请填写公司名称");
            return;
        }
        if (!GoodConvertUtils.isChineseChar(company)) {
            ToastUtils.showToast("公司名称中应包含汉字");
            return;
        }
        // If no industry is chosen and the lists never loaded, they are requested again so the
        // dropdown has data on the next try.
        if (id3 == 0) {
            if (!postLoaded) {
                getCommentPost();
            }
            ToastUtils.showToast("请选择行业");
            return;
        }
        if (id4 == 0) {
            ToastUtils.showToast("请选择职务");
            return;
        }
        if (TextUtils.isEmpty(server_code)){
            ToastUtils.showToast("请刷新获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtils.showToast("请填写验证码");
            return;
        }
        // Case is ignored, so "aB3x" matches "AB3X". Only the typed code is sent to the server,
        // not server_code.
        if (!code.toLowerCase().equals(server_code.toLowerCase())) {
            ToastUtils.showToast("验证码错误");
            return;
        }
        NetWork.register(name, phone, city, province, position, company, id1, id2, id3, id4, code, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("MSG", error.getMessage());
                ToastUtils.showToast("注册失败，请稍后重试");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult netResult) {
                // On success the screen closes, and the server message is shown in either case.
                if (netResult.isSuccess()) {
                    getV().finish();
                }
                ToastUtils.showToast(netResult.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取省或城市列表
     */
    public void getCityArea(final int id) {
        // A loading dialog is shown for each request and dismissed on reply or failure. A non-200
        // reply passes null to initArea, while a failure does not call it at all.
        getV().showLoadingDialog();
        NetWork.getCityArea(id, new ApiSubscriber<NetResult<ArrayList<CityBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ArrayList<CityBean>> dataNetResult) {
                getV().dismissLoadingDialog();
                if (dataNetResult.code == 200) {
                    getV().initArea(id, dataNetResult.data);
                } else {

                    getV().initArea(id, null);
                }
            }

        }, getV().bindToLifecycle());
    }

    /**
     * 行业或者职务
     */
    public void getCommentPost() {
        // Only a successful reply stores the lists and sets postLoaded. A failure shows a toast
        // and leaves postLoaded false, so the next register attempt without an industry retries
        // the request.
        NetWork.getCommonPost(new ApiSubscriber<NetResult<PostBean>>() {
            @Override
            public void onNext(NetResult<PostBean> netResult) {
                if (netResult.isSuccess()) {
                    postLoaded = true;
                    getV().setCommonPost(netResult.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("行业及职务加载失败，请重试");
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Only the first string of the reply is used. An empty list, an unsuccessful reply or a
     * failure leaves the previous captcha in place.
     */
    public void getVerityCode(){
        NetWork.getCaptCha(new ApiSubscriber<NetResult<ArrayList<String>>>() {
            @Override
            public void onNext(NetResult<ArrayList<String>> netResult) {
                if (netResult.isSuccess()){
                    ArrayList<String> list = netResult.data;
                    if (list !=null&& list.size() >0) {
                        getV().setVerityCode(list.get(0));
                    }
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }
}
