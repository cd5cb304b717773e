/*
 * Presenter for the quick brand selection screen. brandQuickType loads the brand categories.
 * getQuickBrandView loads the brands for a chosen selection and pre-checks those already picked.
 * createQuickBrand submits the chosen ids. Replies with code 200 go to BrandSetQuickActivity, and
 * other codes show the server message.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.BrandSetQuickActivity;
import com.bradelor.setting.bean.BrandQuickBean;
import com.bradelor.setting.bean.BrandTypeBean;

import java.util.List;

public class BrandSetQuickPresent extends XPresent<BrandSetQuickActivity> {


    /**
     * 选择品牌首页
     */
    public void brandQuickType() {
        getV().showLoadingDialog();
        NetWork.brandQuickType(new ApiSubscriber<NetResult<List<BrandTypeBean>>>() {
            @Override
            public void onNext(NetResult<List<BrandTypeBean>> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    // A 200 reply with a null or empty list is treated like a failure and only
                    // shows the server message.
                    if (t.data != null && t.data.size() > 0) {
                        getV().fillType(t.data);
                    }else{
                        getV().showMsg(t.message);
                    }
                }else{
                    getV().showMsg(t.message);
                }
            }
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }


    /**
     * 品牌快速选择
     */
    public void getQuickBrandView(String ids_1, String ids_2, String ids_3) {
        getV().showLoadingDialog();
        // Only ids_1 and ids_2 go to the server. ids_3 is used locally to mark which returned
        // brands start checked.
        NetWork.getQuickBrandView(ids_1, ids_2, new ApiSubscriber<NetResult<List<BrandQuickBean>>>() {
            @Override
            public void onNext(NetResult<List<BrandQuickBean>> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    // If the list comes back null or empty, fillBrand is not called and no message
                    // is shown.
                    if (t.data != null && t.data.size() > 0) {
                        List<BrandQuickBean> data = t.data;
                        // ids_3 is matched by whole ids, not substrings. For ids_3 "3,13", the
                        // split gives "3" and "13", so brands with id 3 and 13 are checked but id
                        // 1 is not. Without a comma, the whole string is compared to each id, so
                        // "7" checks only id 7.
                        if (!TextUtils.isEmpty(ids_3)) {
                            if (ids_3.contains(",")) {
                                String[] split = ids_3.split(",");
                                for (BrandQuickBean bean : data) {
                                    for (String id : split) {
                                        if (id.equals(bean.id + "")) {
                                            bean.isCheck = true;
                                        }
                                    }
                                }
                            } else {
                                for (BrandQuickBean bean : data) {
                                    if (ids_3.equals(bean.id + "")) {
                                        bean.isCheck = true;
                                    }
                                }
                            }
                        }
                        getV().fillBrand(data);
                    }
                }else{
                    getV().showMsg(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    public void createQuickBrand(String ids) {
        // An empty or null id string stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            getV().showMsg("请选择品牌");
            return;
        }
        getV().showLoadingDialog();
        NetWork.createQuickBrand(ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                // The message is shown for every reply, but submitOk is only called for code 200.
                getV().showMsg(t.message);
                if (t.code == 200) {
                    getV().submitOk();
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }
}
