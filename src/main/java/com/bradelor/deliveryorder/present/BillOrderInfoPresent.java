/*
 * Drives the bill detail screen: each method starts one network or upload call and reports back
 * through the BillOrderInfoActivity view, treating result code 200 or isSuccess as success. The
 * accept, cancel and cancel-delivery paths also notify other screens through EventBus and close
 * the activity. Saving a photo takes two steps: uploadPhoto sends the file to OSS, then savePhoto
 * registers the returned URL with the order. Each request passes the view's bindToLifecycle, so
 * its subscription follows the activity's lifecycle.
 */
package com.bradelor.deliveryorder.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.completethedelivery.bean.SubResult;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.deliveryorder.bean.RefreshEvent;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.SaleOrderInfo;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillOrderInfoPresent extends XPresent<BillOrderInfoActivity> {
    //预售单接单
    public void deliveryOrder(String order_id) {
        NetWork.deliveryOrder(order_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                // Any code other than 200 only shows the server's message and leaves the screen
                // open.
                if (result.code == 200) {
                    getV().showMsg("接单成功");
                    // The event is sticky, so a subscriber that registers later, after this screen
                    // has finished, still receives this result.
                    EventBus.getDefault().postSticky(result);
                    getV().finish();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //预售单取消
    public void cancelPreOrder(String order_id) {
        NetWork.cancelPreSale(order_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                if (result.code == 200) {
                    getV().showMsg("取消成功");
                    // A plain, non-sticky RefreshEvent reaches only the subscribers registered at
                    // this moment.
                    EventBus.getDefault().post(new RefreshEvent());
                    getV().finish();

                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //获取单据详情 1销售单，其他为预售单
    public void getBillInfo(String order_id, int type) {
        // Type 1 fetches the sale bill and any other type fetches the pre-sale bill; both deliver
        // a SaleOrderInfo to initData.
        getV().showLoadingDialog();
        if (type == 1) {
            NetWork.getSaleBillInfo(order_id, new ApiSubscriber<NetResult<SaleOrderInfo>>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult<SaleOrderInfo> saleOrderInfoNetResult) {
                    if (saleOrderInfoNetResult.code == 200) {
                        // This presenter does not dismiss the loading dialog on success or in
                        // onFail; only a non-200 code dismisses it here.
                        getV().initData(saleOrderInfoNetResult.data);
                    } else {
                        getV().showMsg(saleOrderInfoNetResult.message);
                        getV().dismissLoadingDialog();

                    }
                }
            }, getV().bindToLifecycle());
        } else {
            NetWork.getPreBillInfo(order_id, new ApiSubscriber<NetResult<SaleOrderInfo>>() {

                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult<SaleOrderInfo> result) {
                    if (result.code == 200) {
                        getV().initData(result.data);
                    } else {
                        getV().showMsg(result.message);
                        getV().dismissLoadingDialog();
                    }
                }
            }, getV().bindToLifecycle());
        }
    }

    //单据取消
    public void cancelOrder(int type, String order_id) {
        // The type is passed straight to the API, and the view hears cancelSuc only on code 200.
        NetWork.cancelSaleOrder(type, order_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                if (result.code == 200) {
                    getV().cancelSuc();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //上传签名
    public void uploadSign(String orderId, String url, File bitmap) {
        // The bitmap file must not be null, because its path is read after a successful save to
        // delete the local signature file; on any failure the file is kept and only a toast shows.
        NetWork.uploadSign(orderId, url, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError e) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult netResult) {
                if (netResult.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showSign(url, false);
                    ImageUtil.deleteFolderFile(bitmap.getPath(), true);
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }

    //上传照片
    public void uploadPhoto(File file, String orderId, int type, int position) {
        // Uses autoDelete 0 by default, so the local file is deleted once the save succeeds.
        uploadPhoto(file, orderId, type, position, 0);
    }

    public void uploadPhoto(File file, String orderId, int type, int position, int autoDelete) {
        // A null file stops here with a toast, before any OSS client is set up.
        if (file == null) {
            ToastUtils.showToast("保存照片失败");
            return;
        }
        OssUtils.initOss(getV().getApplicationContext(), new UIDisplayer(getV())).uploadFile(new OssUtils.UploadFileListener() {
            @Override
            public void uploadSuccess(String id, String url) {
                // With autoDelete 0 the file is handed on to be deleted after the save; any other
                // value passes null, so the local file is kept.
                savePhoto(orderId, url, type, position, autoDelete == 0 ? file : null);
            }

            @Override
            public void uploadFailed(String info) {
                // An OSS failure never reaches savePhoto; the view is told which position failed.
                getV().upPhotoFail(position);
                ToastUtils.showToast("保存照片失败");
            }
        }, file.getPath());
    }

    //保存照片
    public void savePhoto(String orderId, String url, int type, int position, File file) {
        // Type 1 is sent as 2 and any other type as 1; the position is sent along and reused to
        // tell the view which slot to fill or mark as failed.
        ApiUserWork.saveOrderPhoto(orderId, url, type == 1 ? 2 : 1, position, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError e) {
                getV().upPhotoFail(position);
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult netResult) {
                if (netResult.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showPhoto(url, position);
                    // The file is null when the caller chose to keep it in uploadPhoto.
                    if (file != null) {
                        ImageUtil.deleteFolderFile(file.getPath(), true);
                    }
                } else {
                    getV().upPhotoFail(position);
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 30：到店服务权限 45:到单审核权限 46:物流审核权限 47：到货权限
     */
    public void checkAuth(String json) {
        // Null or empty JSON returns without calling setAuth, so the view keeps whatever state it
        // had.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        TypeToken<List<AuthFunBean>> type = new TypeToken<List<AuthFunBean>>() {
        };
        // Parsed with the shared Gson instance into a list of function entries.
        List<AuthFunBean> mData = GsonFactory.getSingletonGson().fromJson(json, type.getType());
        boolean audit45 = false;
        boolean audit46 = false;
        boolean to47 = false;
        boolean service30 = false;

        // A flag is true only when its fun_id appears with status 0; a later entry with the same
        // fun_id overwrites an earlier one, and other ids are ignored. For example, entries {45,0}
        // and {47,1} give audit45 true and every other flag false.
        for (AuthFunBean authFunBean : mData) {
            //到单审核权限
            if (authFunBean.fun_id == 45) {
                audit45 = authFunBean.status == 0;
            }
            //物流审核权限
            else if (authFunBean.fun_id == 46) {
                audit46 = authFunBean.status == 0;
            }
            //到店服务权限
            else if (authFunBean.fun_id == 30) {
                service30 = authFunBean.status == 0;
            }
            //到货权限
            else if (authFunBean.fun_id == 47) {
                to47 = authFunBean.status == 0;
            }
        }
        // The arguments go in the order 45, 46, 30, 47, which differs from the order the locals
        // are declared in.
        getV().setAuth(audit45, audit46, service30, to47);
    }

    public void cancelDelivery(String id, int type) {
        getV().showLoadingDialog();
        NetWork.cancelDelivery(id, type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                // The dialog shown at the start is dismissed on normal completion; the onFail body
                // here does not dismiss it.
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                // On 200 other screens get a SubResult event and this screen closes; the server
                // message is toasted in either case.
                if (result.code == 200) {
                    EventBus.getDefault().post(new SubResult());
                    getV().finish();
                }
                ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }
}
