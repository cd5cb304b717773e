/*
 * Presenter for the add-customer screen. Each public method starts one request through NetWork,
 * ApiBaseSetWork or OssUtils and hands the reply to a matching callback on the AddShopActivity
 * returned by getV(). The class declares no fields, so its methods share no state of their own.
 * Most requests receive the view's bindToLifecycle() value as their last argument. Failures are
 * either forwarded to getFailInfo or dropped, depending on the method.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.GradeBean;
import com.bradelor.shop.activity.AddShopActivity;
import com.bradelor.shop.bean.AddShopBean;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.RouteBean;
import com.bradelor.shop.bean.ShopUserBean;
import com.bradelor.shop.bean.UpLoadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddShopPresent extends XPresent<AddShopActivity> {
    /**
     * 添加客户
     */
    public void addCustomer(int cust_type, String lv_id, String cust_name, String cust_addr,
                            String cust_longitude, String cust_latitude, String longitude, String latitude,
                            String province, String city, String district, String street_id, String real_name,
                            String mobile, String images, String business_license, String tax_num, String bank_account,
                            String bank_company, String wechat, String person, List<Integer> post_ids, String default_sign_time) {
        // The loading dialog opens here, but neither callback below dismisses it. Closing it is
        // left to the view's getSuccessInfo or getFailInfo.
        getV().showLoadingDialog();
        XLog.e("AddShopPresent", "结算方式：" + street_id);
        // getRelId flattens post_ids to a comma string before sending, so an empty or null list
        // reaches the request as null. All other fields pass through unchanged.
        NetWork.addCustomer(cust_type, lv_id, cust_name, cust_addr,
                cust_longitude, cust_latitude, longitude, latitude,
                province, city, district, street_id, real_name,
                mobile, images, business_license, tax_num, bank_account,
                bank_company, wechat, person, getRelId(post_ids), default_sign_time, new ApiSubscriber<NetResult<AddShopBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(NetResult<AddShopBean> result) {
                        getV().getSuccessInfo(result);
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Joins ids with commas: [3, 7] first builds "3,7," and the trailing comma is then removed to
     * give "3,7". A null or empty list returns null rather than an empty string.
     */
    public final String getRelId(List<Integer> post_ids) {
        if (post_ids != null && post_ids.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i : post_ids) {
                stringBuilder.append(i);
                stringBuilder.append(",");
            }
            // This relies on the size check above: with at least one id there is always a trailing
            // comma to remove.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * 获取路线列表
     */
    public void getRoute() {
        getV().showLoadingDialog();
        // The route list goes to getRouteSuccessInfo, while failures share getFailInfo with the
        // other requests.
        NetWork.getRoute(new ApiSubscriber<NetResult<RouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<RouteBean> result) {
                getV().getRouteSuccessInfo(result);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 上传多张图片
     */
    public void upLoadImg(ArrayList<File> mFiles) {
        getV().showLoadingDialog();
        // OssUtils is initialised with the view and a UIDisplayer before uploadFiles uploads
        // mFiles. On success the view receives a list of UpLoadBean.
        OssUtils
                //oss
                .initOss(getV(), new UIDisplayer(getV()))
                //多张上传
                .uploadFiles(new OssUtils.MultiUploadFileListener() {
                    @Override
                    public void uploadSuccess(List<UpLoadBean> list) {
                        getV().getUpLoadImgSuccessInfo(list);
                    }

                    @Override
                    public void uploadFailed(String fileName) {
                        // On failure the dialog is closed first and the failing file name is shown
                        // as the message. getFailInfo is then called with a null NetError, so the
                        // view's handler has to accept null.
                        getV().dismissLoadingDialog();
                        getV().showMsg(fileName);
                        getV().getFailInfo(null);
                    }
                }, mFiles);

    }

    /**
     * 客户详情
     */
    public void getCustomerInfo(int custId) {
        NetWork.customerInfo(custId, new ApiSubscriber<NetResult<CustomerInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<CustomerInfo> result) {
                getV().getCustomSuccessInfo(result);
            }
        }, getV().bindToLifecycle());
    }

    public void customerClassIndex() {
        // The three numeric arguments are fixed. Only a reply with code 200 passes its GradeBean
        // list to fillCustomerLevel; other replies and transport failures are ignored.
        ApiBaseSetWork.customerClassIndex(1, -1, 0, new ApiSubscriber<NetResult<List<GradeBean>>>() {

            @Override
            public void onNext(NetResult<List<GradeBean>> netResult) {
                if (netResult.code == 200) {
                    getV().fillCustomerLevel(netResult.data);
                }
            }

            @Override
            public void onFail(NetError e) {

            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取客户相关职位人
     */
    public void getCustomerRelUser(int custId) {
        NetWork.getCustomerRelUser(custId, new ApiSubscriber<NetResult<List<ShopUserBean>>>() {

            @Override
            public void onNext(NetResult<List<ShopUserBean>> netResult) {
                // netResult.data goes straight to setRelUsers without a success check, so it may
                // be null. Failures are ignored.
                getV().setRelUsers(netResult.data);
            }

            @Override
            public void onFail(NetError e) {

            }
        }, getV().bindToLifecycle());
    }

    public void upPos(String addressStr) {
        // Sends addressStr to saveUserLocation and discards both outcomes. Null is given where the
        // other requests pass the view's lifecycle binding.
        NetWork.saveUserLocation(addressStr, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult netResult) {

            }

            @Override
            public void onFail(NetError e) {

            }
        }, null);
    }
}
