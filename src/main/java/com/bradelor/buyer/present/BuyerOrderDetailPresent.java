/*
 * Presenter for the purchase-order detail screen, returning every result to the
 * BuyerOrderDetailActivity view obtained through getV(). purChaseDetail flattens one order into
 * typed rows for a multi-type list: a header, goods with their units, totals, then payments. The
 * other methods load payment accounts, record a payment, void the order, check a password before
 * editing, and upload a signature or photos. Photo upload has two steps: uploadPhoto sends the
 * file to OSS, and on success savePhoto registers the returned path against the order. Each
 * request is bound to the view lifecycle; order requests report network errors through
 * getFailInfo, while signature and photo requests use toasts.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.ApiPurchaseWork;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BuyerOrderDetailPresent extends XPresent<BuyerOrderDetailActivity> {
    /**
     * The pay flag is not used here and is passed unchanged to fillList. The response is converted
     * only when code is 200; for any other code the loading dialog is dismissed and nothing else
     * reaches the view.
     */
    public void purChaseDetail(int code, boolean pay) {
        getV().showLoadingDialog();
        ApiPurchaseWork.purChaseDetail(code, new ApiSubscriber<NetResult<BuyerOrderDetailBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<BuyerOrderDetailBean> o) {
                getV().dismissLoadingDialog();
                if (o.code == 200) {
                    BuyerOrderDetailBean detailBean = o.data;
                    List<MultipleItemEntity> list = new ArrayList<>();
                    // An empty old_order_code selects the handler and transaction-time labels,
                    // create_at and old_id 0. Otherwise the header uses the modifier and
                    // modification-time labels, update_at and old_order_id.
                    boolean empty = TextUtils.isEmpty(detailBean.old_order_code);
                    // Row type 1 is the order header and is always the first row.
                    list.add(new MultipleItemEntityBuilder().setItemType(1)
                            .setField("bill_code", detailBean.bill_code)
                            .setField("supp_id", detailBean.supp_id)
                            .setField("pur_order_id", detailBean.pur_order_id)
                            .setField("pur_order_code", detailBean.pur_order_code)
                            .setField("supp_name", detailBean.supp_name)
                            .setField("operator_name", detailBean.operator_name)
                            .setField("depot", detailBean.depot)
                            .setField("remark", detailBean.remark)
                            .setField("old_id", empty ? 0 : detailBean.old_order_id)
                            .setField("man_name", empty ? "经  办  人：" : "修  改  人：")
                            .setField("create_name", empty ? "交易时间：" : "修改时间：")
                            .setField("create_at", empty ? detailBean.create_at : detailBean.update_at)
                            .build());
                    // A field-less type-2 row always sits between the header and the goods rows.
                    list.add(new MultipleItemEntityBuilder().setItemType(2).build());
                    List<BuyerOrderDetailBean.GoodsListBean> goodsLists = detailBean.goods_list;
                    if (goodsLists != null) {
                        // Each goods entry adds a type-3 row followed by one type-4 row per unit,
                        // so a good with two units yields rows 3, 4, 4.
                        for (BuyerOrderDetailBean.GoodsListBean goodsList : goodsLists) {
                            list.add(new MultipleItemEntityBuilder().setItemType(3)
                                    .setField("item", goodsList)
                                    .build());
                            for (BuyerOrderDetailBean.GoodsListBean.UnitsBean units : goodsList.units) {
                                list.add(new MultipleItemEntityBuilder().setItemType(4)
                                        .setField("item", units)
                                        .build());
                            }
                        }
                    }
                    // The type-5 totals row is added even when goods_list is null, so the list
                    // always has at least three rows.
                    list.add(new MultipleItemEntityBuilder().setItemType(5)
                            .setField("order_code", detailBean.pur_order_code)
                            .setField("total_amount", detailBean.total_amount)
                            .setField("discount_money", detailBean.discount_money)
                            .setField("pay_money", detailBean.pay_money)
                            .setField("arrears", detailBean.arrears)
                            .build());

                    // The payment section appears only when payment_log has entries: one type-6
                    // heading row, then one type-7 row per log entry.
                    if (detailBean.payment_log != null && detailBean.payment_log.size() > 0) {
                        list.add(new MultipleItemEntityBuilder().setItemType(6)
                                .build());
                        for (BuyerOrderDetailBean.PaymentLogBean paymentLogBean : detailBean.payment_log) {
                            list.add(new MultipleItemEntityBuilder().setItemType(7)
                                    .setField("item", paymentLogBean)
                                    .build());
                        }
                    }

                    // The view receives the flat row list and also the raw bean, so it can read
                    // fields that were not copied into rows.
                    getV().fillList(list, detailBean, pay);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The loading dialog is shown only when isCarWork is true, but onNext dismisses it either way.
     * isSettlement is passed to the request unchanged.
     */
    public void cashSubjectAccount(String isSettlement, boolean isCarWork) {
        if (isCarWork) getV().showLoadingDialog();
        NetWork.cashSubjectAccount(isSettlement, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<ApplyType> data = result.data;
                    // A null list is replaced with an empty one, so fillAccount never receives
                    // null.
                    if (data == null) {
                        data = new ArrayList<>();
                    }

                    // A non-200 code shows the server message instead of filling the accounts.
                    getV().fillAccount(data);
                } else getV().showMsg(result.message);
            }

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The first request argument is fixed at 0, and the amount is sent as the caller's string
     * without parsing. On success payOk is called; otherwise the server message is shown.
     */
    public void purChasePayment(String orderCode, String amount, String subjectId, String remark) {
        getV().showLoadingDialog();

        ApiPurchaseWork.purChasePayment(0,orderCode, amount, subjectId, remark,
                new ApiSubscriber<NetResult>() {
                    @Override
                    public void onNext(NetResult result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().payOk();
                        } else {
                            getV().showMsg(result.message);
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }
                },
                getV().bindToLifecycle());
    }

    /**
     * An empty or null JSON string returns without calling checkCheck at all.
     */
    public void checkAuth(String json) {
        if (TextUtils.isEmpty(json)) return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(json, type);
        boolean allow = true;
        // Permission defaults to allowed and is denied only if the first entry with fun_id 17 has
        // a nonzero status; later entries are skipped by the break. For example, a single entry
        // with fun_id 17 and status 1 gives false, and a list without 17 gives true.
        for (AuthFunBean bean : list) {
            if (bean.fun_id == 17) {
                if (bean.status != 0) allow = false;
                break;
            }
        }
        getV().checkCheck(allow);
    }

    /**
     * 确定作废订单
     *
     * @param pur_order_id
     */
    public void purchaseBaseOut(int pur_order_id) {
        // This overload sends only the order id; on success the voided message is shown before
        // invalidOk.
        getV().showLoadingDialog();
        ApiPurchaseWork.purchaseBaseOut(pur_order_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().showMsg("采购单已作废");
                    getV().invalidOk();
                } else {
                    getV().showMsg(result.message);
                }
            }

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 确定作废订单
     *
     * @param pur_order_id
     */
    public void purchaseBaseOut(int pur_order_id, String pwd, BaseDialogFragment dialog) {
        // The password overload closes the dialog only on success, so a rejected password leaves
        // the dialog open with the server message shown.
        getV().showLoadingDialog();
        ApiPurchaseWork.purchaseBaseOut(pur_order_id, pwd,new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    dialog.dismiss();
                    getV().showMsg("采购单已作废");
                    getV().invalidOk();
                } else {
                    getV().showMsg(result.message);
                }
            }

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 校验密码后进入编辑
     *
     * @param pwd
     * @param dialog
     */
    public void purchaseVerifyPwd(String pwd, BaseDialogFragment dialog) {
        // Only a successful check closes the dialog and calls gotoEdit; otherwise the dialog stays
        // open and the server message is shown.
        getV().showLoadingDialog();
        ApiPurchaseWork.purChaseVerifyPwd(pwd, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    dialog.dismiss();
                    getV().gotoEdit();
                } else {
                    getV().showMsg(result.message);
                }
            }

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The request carries the code and user_name with a fixed leading 0, and the File argument is
     * not sent. It is used only to delete the local signature file after a successful save.
     */
    public void uploadSign(String code,String user_name,File url) {
        NetWork.uploadParchSign(0, code,user_name, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showSign(user_name,false);
                    ImageUtil.deleteFolderFile(url.getPath(), true);
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }

            @Override
            public void onFail(NetError e) {
                ToastUtils.showToast("保存失败");
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Uses no = 0, the mode in which the local file is deleted once the photo is saved.
     */
    public void uploadPhoto(File file, int orderId,int type) {
        uploadPhoto(file, orderId,type,0);
    }

    public void uploadPhoto(final File file, int orderId, int type, int no) {
        // A null file ends the call with a failure toast and no OSS upload and no upPhotoFail
        // callback.
        if (null == file) {
            ToastUtils.showToast("保存照片失败");
            return;
        }
        final int order = type;
        // OSS is initialised on each call with the application context and a UIDisplayer for the
        // view, then the local file path is uploaded.
        OssUtils.initOss(getV().getApplicationContext(), new UIDisplayer(getV()))
                .uploadFile(new OssUtils.UploadFileListener() {
                    @Override
                    public void uploadSuccess(String objectKey, String localPath) {
                        // The localPath reported by the upload listener becomes the filename saved
                        // against the order.
                        String filename = localPath;
                        // only the default upload removes the local file after saving
                        final File url = no == 0 ? file : null;
                        savePhoto(orderId, filename, order,url);
                    }

                    @Override
                    public void uploadFailed(String errorMessage) {
                        // An upload failure reports the photo type to the view before the toast,
                        // just as savePhoto does when saving fails.
                        getV().upPhotoFail(order);
                        ToastUtils.showToast("保存照片失败");
                    }
                }, file.getPath());
    }

    /**
     * The order id is sent as a string together with a fixed value of 4 and the photo type. Both a
     * non-success result and a network error call upPhotoFail with the same type.
     */
    public void savePhoto(int orderId, final String filename, final int type,final File url) {
        ApiUserWork.saveOrderPhoto(orderId + "", filename, 4, type,new ApiSubscriber<NetResult>() {

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showPhoto(filename, type);
                    // A null url means the caller asked to keep the local file, so deletion
                    // happens only for a non-null url.
                    if(null!=url) {
                        ImageUtil.deleteFolderFile(url.getPath(), true);
                    }
                } else {
                    getV().upPhotoFail(type);
                    ToastUtils.showToast("保存失败");
                }
            }

            @Override
            public void onFail(NetError e) {
                getV().upPhotoFail(type);
                ToastUtils.showToast("保存失败");
            }
        }, getV().bindToLifecycle());
    }
}
