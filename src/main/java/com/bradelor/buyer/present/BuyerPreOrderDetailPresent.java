/*
 * Loads one purchase pre-order and flattens it into typed rows for a multi-type list, then fetches
 * payment accounts, submits payments, voids the order and uploads signature and photo files. It
 * also reads one permission from a JSON list. Each request passes an ApiSubscriber whose callbacks
 * report back to the bound activity through getV(), and bindToLifecycle() ties the request to that
 * activity's lifecycle. Photo upload runs in two steps: the file goes to OSS first, and savePhoto
 * then registers the returned URL with the server, after which the local file may be deleted.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.buyer.activity.BuyerPreOrderDetailActivity;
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
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.ApiPurchaseWork;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BuyerPreOrderDetailPresent extends XPresent<BuyerPreOrderDetailActivity> {
    /**
     * Shows the loading dialog and requests the detail. Only on code 200 does it build rows, in
     * this fixed order: header (type 1), product header (2), then for each goods a type 3 row
     * followed by its unit rows (4) and depot-in rows (10). After those come the amounts row (5),
     * an optional payment section (6 plus 7s) and an optional depot-in order section (8 plus 9s).
     * isPay is handed unchanged to fillList; any other code just dismisses the dialog.
     */
    public void purChaseDetail(int billId, boolean isPay) {
        getV().showLoadingDialog();

        ApiPurchaseWork.getPreOrderDetail(billId, new ApiSubscriber<NetResult<BuyerOrderDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BuyerOrderDetailBean> o) {
                getV().dismissLoadingDialog();

                if (o.code == 200) {
                    BuyerOrderDetailBean data = o.data;

                    List<MultipleItemEntity> list = new ArrayList<>();

                    // A non-empty old_order_code marks an edited order. That switches the two
                    // labels to the modifier and modification-time captions, shows update_at
                    // instead of create_at, and sets old_id to old_order_id (otherwise 0). In the
                    // status field, is_depot 0 gives the not-stocked label, 2 the partly-stocked
                    // label, and any other value falls through to the fully-stocked label.
                    boolean isEdit = !TextUtils.isEmpty(data.old_order_code);

                    //基本信息
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(1)
                            .setField("bill_code", data.bill_code)
                            .setField("supp_id", data.supp_id)
                            .setField("supp_name", data.supp_name)
                            .setField("operator_name", data.operator_name)
                            .setField("depot", data.depot)
                            .setField("remark", data.remark)
                            .setField("status", data.is_depot == 0 ? "未入库" : (data.is_depot == 2 ? "部分入库" : "全部入库"))
                            .setField("old_id", isEdit ? data.old_order_id : 0)
                            .setField("man_name", isEdit ? "修  改  人："
                                    : "经  办  人：")
                            .setField("create_name", isEdit ? "修改时间："
                                    : "交易时间：")
                            .setField("create_at", isEdit ? data.update_at :
                                    data.create_at)
                            .build());

                    //产品信息
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(2)
                            .build());

                    // When goods_list is null no goods rows are added, but the type 2 product
                    // header above has already been added.
                    if (data.goods_list != null) {
                        for (BuyerOrderDetailBean.GoodsListBean datum : data.goods_list) {

                            list.add(new MultipleItemEntityBuilder()
                                    .setItemType(3)
                                    .setField("item", datum)
                                    .build());

                            // Unit rows are inserted right after their goods row, so list order is
                            // the only thing linking a unit to its goods.
                            for (BuyerOrderDetailBean.GoodsListBean.UnitsBean unit : datum.units) {
                                list.add(new MultipleItemEntityBuilder()
                                        .setItemType(4)
                                        .setField("item", unit)
                                        .build());
                            }

                            // Depot-in rows are added only when the list exists and has at least
                            // one entry.
                            if (datum.goods_depotin != null && datum.goods_depotin.size() > 0) {
                                for (BuyerOrderDetailBean.GoodsListBean.UnitsBean unit : datum.goods_depotin) {
                                    list.add(new MultipleItemEntityBuilder()
                                            .setItemType(10)
                                            .setField("item", unit)
                                            .build());
                                }
                            }
                        }
                    }

                    // Every amount comes from depot_in_amount, and its in_money_un value is stored
                    // under the "discount_money" key.
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(5)
                            .setField("pay_money_must", data.depot_in_amount.pay_money_must)

                            .setField("total", data.depot_in_amount.total_amount)
                            .setField("discount_money", data.depot_in_amount.in_money_un)
                            .setField("pay_money", data.depot_in_amount.pay_money)
                            .setField("arrears", data.depot_in_amount.arrears)
                            .build());

                    // The type 6 section header is added only when at least one payment entry
                    // follows, so an empty log leaves no section at all.
                    if (data.payment_log != null && data.payment_log.size() > 0) {
                        list.add(new MultipleItemEntityBuilder().setItemType(6).build());
                        for (BuyerOrderDetailBean.PaymentLogBean datum : data.payment_log) {
                            list.add(new MultipleItemEntityBuilder()
                                    .setItemType(7)
                                    .setField("item", datum)
                                    .build());
                        }
                    }

                    // The depot-in order section follows the same rule: header 8 only with at
                    // least one type 9 row after it.
                    if (data.depot_in_order != null && data.depot_in_order.size() > 0) {
                        list.add(new MultipleItemEntityBuilder().setItemType(8).build());
                        for (BuyerOrderDetailBean.OrderBean datum : data.depot_in_order) {
                            list.add(new MultipleItemEntityBuilder()
                                    .setItemType(9)
                                    .setField("item", datum)
                                    .build());
                        }
                    }

                    // The view receives the rows, the raw bean and the isPay flag passed in by the
                    // caller.
                    getV().fillList(list, data, isPay);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The loading dialog is optional, but dismissLoadingDialog runs on every response either way.
     * A null list is replaced by an empty one, so fillAccount never gets null; any non-200 code
     * shows the server's message.
     */
    public void cashSubjectAccount(String subjectId, boolean showLoading) {
        if (showLoading)
            getV().showLoadingDialog();

        NetWork.cashSubjectAccount(subjectId, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> o) {
                getV().dismissLoadingDialog();

                if (o.code == 200) {
                    List<ApplyType> data = o.data;
                    if (data == null)
                        data = new ArrayList<>();
                    getV().fillAccount(data);
                } else {
                    getV().showMsg(o.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Always sends 1 as the first argument and passes the amount as the caller's string, unparsed.
     * payOk is called only on code 200; otherwise the server message is shown.
     */
    public void purChasePayment(String billCode, String pay_money, String account_id, String remark) {
        getV().showLoadingDialog();

        ApiPurchaseWork.purChasePayment(1, billCode, pay_money, account_id, remark, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult o) {
                getV().dismissLoadingDialog();

                if (o.code == 200) {
                    getV().payOk();
                } else {
                    getV().showMsg(o.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Null or empty JSON returns without calling the view, so checkCheck is not invoked in that
     * case.
     */
    public void checkAuth(String json) {
        if (TextUtils.isEmpty(json)) return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(json, type);

        // Allowed unless permission 17 is present with a non-zero status
        boolean checkDetail = true;
        // The break means only the first entry with fun_id 17 counts, and later duplicates are
        // ignored. For example, [{fun_id:17,status:1}] yields false, while a list without 17
        // yields true.
        for (AuthFunBean authFunBean : list) {
            if (authFunBean.fun_id == 17) {
                checkDetail = authFunBean.status == 0;
                break;
            }
        }

        getV().checkCheck(checkDetail);
    }

    /**
     * Voids the order. Success is judged with isSuccess() rather than a code comparison; on
     * success a fixed message is shown before invalidOk.
     */
    public void purchaseBaseOut(int billId) {
        getV().showLoadingDialog();

        ApiPurchaseWork.purchaseCheckOut(billId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult data) {
                getV().dismissLoadingDialog();
                if (data.isSuccess()) {
                    getV().showMsg("采购订单已作废");
                    getV().invalidOk();
                } else
                    getV().showMsg(data.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * No loading dialog is shown. The file is used only after a successful save, when its path is
     * deleted through deleteFolderFile; on failure the file is kept and only a toast appears.
     */
    public void uploadSign(String id, String name, File file) {
        NetWork.uploadParchSign(1, id, name, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult data) {
                if (data.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showSign(name, false);
                    ImageUtil.deleteFolderFile(file.getPath(), true);
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Uses filter 0, so the local file is deleted once the photo is saved.
     */
    public void uploadPhoto(File file, int shopId, int index) {
        uploadPhoto(file, shopId, index, 0);
    }

    /**
     * A null file shows a toast and returns without calling upPhotoFail. With filter 0 the file is
     * passed on to savePhoto for deletion after the save; any other value passes null, so the file
     * stays on disk.
     */
    public void uploadPhoto(File file, int shopId, int index, int filter) {
        if (file == null) {
            ToastUtils.showToast("保存照片失败");
        } else {
            OssUtils.initOss(getV().getApplicationContext(), new UIDisplayer(getV())).uploadFile(new OssUtils.UploadFileListener() {
                @Override
                public void uploadSuccess(String objectKey, String url) {
                    savePhoto(shopId, url, index, filter == 0 ? file : null);
                }

                @Override
                public void uploadFailed(String error) {
                    getV().upPhotoFail(index);
                    ToastUtils.showToast("保存照片失败");
                }
            }, file.getPath());
        }
    }

    /**
     * Registers an uploaded URL: shopId is sent as a string, along with the fixed value 5 and the
     * slot index. The index is echoed back to showPhoto or upPhotoFail so the view updates the
     * right slot, and both network failure and a non-success result call upPhotoFail.
     */
    public void savePhoto(int shopId, String url, int index, File file) {
        ApiUserWork.saveOrderPhoto(shopId + "", url, 5, index, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().upPhotoFail(index);
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult o) {
                if (o.isSuccess()) {
                    ToastUtils.showToast("保存成功");

                    getV().showPhoto(url, index);

                    //删除图片
                    if (file != null)
                        ImageUtil.deleteFolderFile(file.getPath(), true);
                } else {
                    getV().upPhotoFail(index);
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }

}
