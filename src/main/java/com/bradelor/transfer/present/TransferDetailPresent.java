/*
 * Backs the transfer bill detail screen: it loads one bill, flattens it into a typed row list for
 * the view, and handles voiding the bill, a permission check, and saving a signature or photos.
 * Every request is bound to the view's lifecycle through bindToLifecycle, and each result goes
 * back through getV(). Saving a photo takes two steps: uploadPhoto sends the file to OSS, and only
 * when that succeeds does savePhoto record the returned URL with the server. After the server
 * accepts the URL, the local file can be deleted.
 */
package com.bradelor.transfer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.activity.TransferDetailActivity;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.yucunkuan.bean.CancelEvent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferDetailPresent extends XPresent<TransferDetailActivity> {
    /**
     * Shows the loading dialog before the request. On code 200 it hides the dialog and passes the
     * bill to buildData; any other code shows the server message. A network failure goes to
     * getFailInfo instead.
     */
    public void billAllotInfo(int allot_id) {
        getV().showLoadingDialog();

        NetWork.billAllotInfo(allot_id, new ApiSubscriber<NetResult<BillAllotDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BillAllotDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildData(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Rows are added in display order: one type 1 header row, then for each goods a type 2 row
     * followed by one type 3 row per sub entry, then a type 4 totals row. A type 6 row follows
     * only when old_id > 0, and a type 5 row only when order_codes is non-empty.
     */
    public final void buildData(BillAllotDetailBean data) {
        getV().initTitle(data);

        List list = new ArrayList<>();
        list.add(new MultipleItemEntityBuilder().setItemType(1).setField("item", data.info).build());
        String totalPriceA = "0";
        for (BillAllotDetailBean.GoodsBean bean : data.goods) {
            // The spec is appended only when the name does not already end with it, so name "Tea
            // 500ml" with spec "500ml" shows "Tea 500ml", not "Tea 500ml 500ml".
            if (!TextUtils.isEmpty(bean.goods_spec) && !bean.goods_name.endsWith(bean.goods_spec)) {
                list.add(new MultipleItemEntityBuilder().setItemType(2)
                        .setField("item", bean.goods_name + " " + bean.goods_spec)
                        .setField("info", bean).build());
            } else {
                list.add(new MultipleItemEntityBuilder().setItemType(2)
                        .setField("item", bean.goods_name)
                        .setField("info", bean).build());
            }
            for (BillAllotDetailBean.GoodsBean.SubBean sub : bean.sub) {
                // The total is kept as a string and summed through BigDecimalUtil across every sub
                // entry of every goods, so "0" plus "12.5" plus "7.5" yields the formatted form of
                // 20.
                totalPriceA = BigDecimalUtil.toFormatString(BigDecimalUtil.add(totalPriceA, sub.total_price));
                // For a bill in the cancelled status, read_num is overwritten with apply_read_num
                // before the row is built. This changes the bean passed in, not a copy.
                if (data.info.allot_status.equals("已取消")) {
                    sub.read_num = sub.apply_read_num;
                }
                list.add(new MultipleItemEntityBuilder().setItemType(3)
                        .setField("item", sub).build());
            }
        }
        // The totals row carries two separate fields: the sum computed here under "item" and the
        // server's real_hj under "num".
        list.add(new MultipleItemEntityBuilder().setItemType(4)
                .setField("item", totalPriceA).setField("num", data.real_hj).build());
        if (data.info.old_id > 0) {
            list.add(new MultipleItemEntityBuilder().setItemType(6).setField("item", data.info).build());
        }
        if (!TextUtils.isEmpty(data.info.order_codes)) {
            list.add(new MultipleItemEntityBuilder().setItemType(5)
                    .setField("item", data.info.order_codes).build());
        }
        getV().fillInfo(list);
    }

    /**
     * On success the activity is finished after the event is posted. Any other code only shows a
     * toast and keeps the screen open.
     */
    public void deleteOrder(int allot_id, final String reason) {
        getV().showLoadingDialog();
        NetWork.billAllotDelete(allot_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ToastUtils.showToast("作废成功");
                    // The event is posted as sticky, so a subscriber that registers after this
                    // activity closes still receives it.
                    EventBus.getDefault().postSticky(new CancelEvent());
                    getV().finish();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns without calling the view when the JSON is empty. Otherwise it looks for the entry
     * with fun_id 29 and calls showAuth(status == 0). If no such entry exists, the view is not
     * called at all.
     */
    public void checkAuth(String list) {
        if (TextUtils.isEmpty(list)) return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> data = GsonFactory.getSingletonGson().fromJson(list, type);

        AuthFunBean bean = null;
        for (AuthFunBean fun : data) {
            if (fun.fun_id == 29) {
                bean = fun;
                break;
            }
        }

        if (bean != null) {
            getV().showAuth(bean.status == 0);
        }
    }

    /**
     * On success it shows the signature name and then deletes the local file's path through
     * ImageUtil. A non-success result and a network failure both produce the same failure toast.
     */
    public void uploadSign(String id, final String name, final File file) {
        NetWork.uploadAllotSign(id, name, new ApiSubscriber<NetResult>() {

            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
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
     * This overload passes is_multiple 0, so the local file is handed on for deletion once the
     * save succeeds.
     */
    public void uploadPhoto(final File bitmap, final String id, final int type) {
        uploadPhoto(bitmap, id, type, 0);
    }

    public void uploadPhoto(final File bitmap, final String orderId, final int type, final int is_multiple) {
        if (bitmap == null) {
            ToastUtils.showToast("保存照片失败");
            return;
        }
        // When is_multiple is 0 the file reaches savePhoto and is deleted after a successful save.
        // Any other value passes null, which keeps the file.
        OssUtils.initOss(getV().getApplicationContext(), new UIDisplayer(getV())).uploadFile(new OssUtils.UploadFileListener() {
            @Override
            public void uploadSuccess(String fileName, String url) {
                savePhoto(orderId, url, type, is_multiple == 0 ? bitmap : null);
            }

            @Override
            public void uploadFailed(String msg) {
                getV().upPhotoFail(type);
                ToastUtils.showToast("保存照片失败");
            }
        }, bitmap.getPath());
    }

    /**
     * Every failure path calls upPhotoFail(type) before the toast, so the view learns which photo
     * slot failed. The file is deleted only after the server accepts the URL.
     */
    public void savePhoto(String orderId, final String url, final int type, final File file) {
        ApiUserWork.saveOrderPhoto(orderId, url, 3, type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().upPhotoFail(type);
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showPhoto(url, type);
                    if (file != null) {
                        ImageUtil.deleteFolderFile(file.getPath(), true);
                    }
                } else {
                    getV().upPhotoFail(type);
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }
}
