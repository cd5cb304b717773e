/*
 * Routes home-screen actions to the matching screen. The first jump switches on an action path and
 * launches an activity through Router, adding the extras some screens expect. These are "home" set
 * to 1 for several list screens, "type" 1 or 2 to separate the two depot in-out lists, and "from"
 * set to 1 for one work-summary title. Three work-result actions go through the second jump, which
 * opens the job detail screen for the current user over today's date at a given tab index. An
 * action with no matching case does nothing.
 */
package com.bradelor.home;

import android.app.Activity;

import com.bradelor.buyer.activity.BuyerOrderActivity;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.completethedelivery.activity.SendArrivalGoodsActivity;
import com.bradelor.deliveryorder.activity.DeliveryHistoryActivity;
import com.bradelor.depot_search.activity.DepotInOutActivity;
import com.bradelor.jobbrief.activity.JbPurchaseActivity;
import com.bradelor.jobbrief.activity.JobBriefActivity;
import com.bradelor.jobbrief.activity.JobDetailActivity;
import com.bradelor.money.activity.ApplyCostActivity;
import com.bradelor.saledebt.activity.CustomerDebtActivity;
import com.bradelor.shop.activity.DispatchPreOrderActivity;
import com.bradelor.staffmanager.activity.AbnormalStatisticsActivity;
import com.bradelor.supp_pay.SuppPayActivity;
import com.bradelor.transfer.activity.TransferOrderActivity;

public class HomeJumpUtil {
    /**
     * action must not be null, because a switch on a String calls its hashCode. title is optional,
     * and only its first element is read, by the "user/result/user-work" case.
     */
    public static void jump(Activity activity, String action, String... title) {
        switch (action) {
            case "sale/order-pre/index": //送货车发货单
                Router.newIntent(activity)
                        .to(SendArrivalGoodsActivity.class)
                        .launch();
                break;
            case "purchase/purchase/list": //采购单
                Router.newIntent(activity)
                        .to(BuyerOrderActivity.class)
                        .putInt("home", 1)
                        .launch();
                break;
            case "base/supplier/arrears-summary": //供应商欠款
                Router.newIntent(activity)
                        .to(SuppPayActivity.class)
                        .launch();
                break;
            case "depot/bill-allot/list": //调拨单
                Router.newIntent(activity)
                        .to(TransferOrderActivity.class)
                        .putInt("home", 1)
                        .launch();
                break;
            case "user/distribute/index": //预约单
                Router.newIntent(activity)
                        .to(DispatchPreOrderActivity.class)
                        .launch();
                break;
            case "cash/arrears/list-manager"://客户欠款
                Router.newIntent(activity)
                        .to(CustomerDebtActivity.class)
                        .putInt("home", 1)
                        .launch();
                break;
            case "user/funds/list":// 费用申请
                Router.newIntent(activity)
                        .to(ApplyCostActivity.class)
                        .launch();
                break;
            case "base/attendance/abnormal-list": //考勤异常单
                Router.newIntent(activity)
                        .to(AbnormalStatisticsActivity.class)
                        .launch();
                break;
            case "user/driver-record/index"://司机货款账
                Router.newIntent(activity)
                        .to(DeliveryHistoryActivity.class)
                        .launch();
                break;
            // Both depot in-out actions open the same activity. Only the "type" extra, 1 here and
            // 2 in the next case, tells them apart.
            case "depot/in-out/list1":
                Router.newIntent(activity)
                        .to(DepotInOutActivity.class)
                        .putInt("type", 1)
                        .putInt("home", 1)
                        .launch();
                break;
            case "depot/in-out/list2":
                Router.newIntent(activity)
                        .to(DepotInOutActivity.class)
                        .putInt("type", 2)
                        .putInt("home", 1)
                        .launch();
                break;
            // The trailing digit of the action becomes the argument to JbPurchaseActivity.start, 1
            // or 2.
            case "user/result/purchase-pay1":
                JbPurchaseActivity.start(activity, 1);
                break;
            case "user/result/purchase-pay2":
                JbPurchaseActivity.start(activity, 2);
                break;
            // These three cases pass indexes 0, 2 and 3. No action here passes index 1.
            case "user/result/user-work-visit"://拜访
                jump(activity, 0);
                break;
            case "user/result/user-work-order"://订单
                jump(activity, 2);
                break;
            case "user/result/user-work-money"://收款
                jump(activity, 3);
                break;
            case "user/result/user-work":
                // The length check guards an empty varargs array. Only a first title exactly equal
                // to "今日收款" adds from=1; any other title, or none, opens the plain screen.
                if (title != null && title.length > 0 && "今日收款".equals(title[0]))
                    Router.newIntent(activity)
                            .to(JobBriefActivity.class)
                            .putInt("from", 1)
                            .launch();
                else
                    Router.newIntent(activity)
                            .to(JobBriefActivity.class)
                            .launch();
                break;
        }
    }

    /**
     * Opens JobDetailActivity for a single day, since start and end both get today's value from
     * TimeUtils.getDateTime. The id is the stored USER_ID, or an empty string when none is saved.
     * For example, jump(activity, 2) opens the detail at index 2 for today.
     */
    public static void jump(Activity activity, int index) {
        String dayTime = TimeUtils.getDateTime();
        Router.newIntent(activity)
                .to(JobDetailActivity.class)
                .putString("id", SharedPref.getInstance(activity).getString(ShareKey.USER_ID, ""))
                .putString("start", dayTime)
                .putString("end", dayTime)
                .putInt("index", index)
                .launch();
    }
}
