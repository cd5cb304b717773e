/*
 * Presenter for the pre-order check screen. It loads pages of PreCheckBean, attaches icons to each
 * bean, submits the checked orders, and loads the staff list for the view. preCheckIndex feeds
 * every returned bean through buildDrawableList, which turns each is_abnormal_type code into a
 * sized Drawable via getDrawable. The dp16, dp28 and dp40 pixel sizes are shared state that initDp
 * must fill before any list is loaded; until then they are zero and icons get zero-sized bounds.
 */
package com.bradelor.shop.present;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.activity.DispatchPreCheckActivity;
import com.bradelor.shop.bean.PreCheckBean;

import java.util.ArrayList;
import java.util.List;

public class DispatchPreCheckPresent extends XPresent<DispatchPreCheckActivity> {

    /**
     * Pixel sizes read from dimension resources by initDp. dp16 is every icon's height, and dp28
     * and dp40 are the two icon widths.
     */
    public int dp16;
    public int dp28;
    public int dp40;

    public void initDp() {
        Context context = ToastUtils.getApp()
                .getApplicationContext();

        dp40 = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        dp28 = context.getResources().getDimensionPixelSize(R.dimen.dp_28);
        dp16 = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
    }

    public void preCheckIndex(int page, String driverId, String startDate, String endDate) {
        // The page size is fixed at 20. The loading dialog is shown only for page 1, yet onNext
        // dismisses it for every page.
        int size = 20;

        if (page == 1) {
            getV().showLoadingDialog();
        }

        NetWork.preCheckIndex(page, size, driverId, startDate, endDate, new ApiSubscriber<NetResult<List<PreCheckBean>>>() {
            @Override
            public void onNext(NetResult<List<PreCheckBean>> result) {
                getV().dismissLoadingDialog();

                // On success each bean gets its icons before fillList, which may receive null
                // data. In both failure paths fillFail is called before the message or error is
                // shown.
                if (result.isSuccess()) {
                    List<PreCheckBean> data = result.data;

                    if (data != null) {
                        for (PreCheckBean preCheckBean : data) {
                            buildDrawableList(preCheckBean);
                        }
                    }

                    getV().fillList(data);
                } else {
                    getV().fillFail();
                    getV().showMsg(result.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().fillFail();
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Empty strings in is_abnormal_type are skipped and the rest are converted with
     * StringUtils.toInt. For example, ["1", "", "3"] yields two drawables, dp28 and dp40 wide.
     * drawableList is set only when at least one icon was built; otherwise the bean keeps its
     * existing value.
     */
    public final void buildDrawableList(PreCheckBean preCheckBean) {
        List<String> is_abnormal_type = preCheckBean.is_abnormal_type;

        if (is_abnormal_type != null && is_abnormal_type.size() > 0) {

            List<Drawable> list = new ArrayList<>();

            for (String s : is_abnormal_type) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }

                getDrawable(StringUtils.toInt(s), list);
            }

            if (list.size() > 0) {
                preCheckBean.drawableList = list;
            }
        }
    }

    /**
     * Codes 2 and 3 share one icon and the wider dp40 width, codes 1 and 4 use dp28, and all are
     * dp16 high. Any other code leaves id at -1 and adds nothing. Nothing is added while getV()
     * returns null.
     */
    public final void getDrawable(int code, List<Drawable> list) {
        int id = -1;

        switch (code) {
            case 1:
                id = R.mipmap.shop_jiao;
                break;
            case 2:
                id = R.mipmap.shop_xu;
                break;
            case 3:
                id = R.mipmap.shop_xu;
                break;
            case 4:
                id = R.mipmap.shop_dai;
                break;
        }

        if (id != -1 && getV() != null) {
            Context context = ToastUtils.getApp()
                    .getApplicationContext();

            Drawable drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, code == 2 || code == 3 ? dp40 : dp28, dp16);

            list.add(drawable);
        }
    }


    /**
     * data must not be null. Each checked bean's order_id is prefixed with a comma and the leading
     * comma is then dropped: checked ids 5 and 9 build ",5,9" and then "5,9".
     */
    public void preCheck(List<PreCheckBean> data) {
        String orderIds = "";
        if (data.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (PreCheckBean preSheetListBean : data) {
                if (preSheetListBean.isChecked) {
                    sb.append(",").append(preSheetListBean.order_id);
                }
            }
            if (sb.length() > 0) {
                orderIds = sb.substring(1);
            }
        }
        // If the list is empty or nothing is checked, the user is asked to select pre-orders and
        // no request is sent.
        if (TextUtils.isEmpty(orderIds)) {
            getV().showMsg("请选择预订单");
            return;
        }

        getV().showLoadingDialog();

        NetWork.preCheck(orderIds, new ApiSubscriber<NetResult>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                // The server message is shown for success and failure alike, and checkOk runs only
                // on success.
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);

                if (result.isSuccess()) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void distributeStaff() {
        NetWork.distributeStaff(new ApiSubscriber<NetResult<List<DriverBean>>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DriverBean>> result) {
                if (result.isSuccess()) {
                    List<DriverBean> data = result.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }

                    // A placeholder entry with an empty user_id and the label 全部 is inserted at
                    // index 0. As a result initStaffs always gets at least one entry, even when
                    // data was null. A non-success reply calls nothing on the view.
                    DriverBean driverBean = new DriverBean();
                    driverBean.user_id = "";
                    driverBean.user_name = "全部";

                    data.add(0, driverBean);

                    getV().initStaffs(data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
