/*
 * Turns a FunctionBean into navigation. functionClick first refuses entries whose url is empty or
 * whose status is 0, showing a toast. Otherwise it compares the url with a fixed list of route
 * keys in one if-else chain. The first exact match builds a Router request from the calling
 * activity and names the target activity class. Some branches add one int extra ("from" or "type")
 * so that two keys can open the same screen in different modes, and then the request is launched.
 * Nothing is stored between calls, and a url that matches no key leaves the screen unchanged.
 */
package com.bradelor.commen.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradelor.buyer.activity.BuyerOrderActivity;
import com.bradelor.buyer.activity.BuyerPreOrderActivity;
import com.bradelor.buyer.activity.POReturnActivity;
import com.bradelor.cangku.activity.BreakageListActivity;
import com.bradelor.cangku.activity.CangKuListActivity;
import com.bradelor.cangku.activity.InventoryChangeStatisticsActivity;
import com.bradelor.cangku.activity.RealTimeStockActivity;
import com.bradelor.cangku.activity.StockChecksActivity;
import com.bradelor.cangku.activity.StockSaleListActivity;
import com.bradelor.carstorage.activity.ApplyCarDepositActivity;
import com.bradelor.carstorage.activity.CarLoadingActivity;
import com.bradelor.carstorage.activity.HistoricalInventoryActivity;
import com.bradelor.carstorage.activity.RealTimeCarStorageActivity;
import com.bradelor.carstorage.activity.ReturnCarDepositActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commission.activity.CommissionListActivity;
import com.bradelor.completethedelivery.activity.SendArrivalGoodsActivity;
import com.bradelor.deliveryorder.activity.DeliveryHistoryActivity;
import com.bradelor.deliveryorder.activity.DeliveryOrderActivity;
import com.bradelor.depot_search.activity.DepotInOutActivity;
import com.bradelor.depot_search.activity.OtherDepotInOutActivity;
import com.bradelor.display.activity.CustomerDisplayActivity;
import com.bradelor.display.activity.DisplaySumActivity;
import com.bradelor.goods.activity.CatalogueActivity;
import com.bradelor.goods.activity.GoodsListActivity;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.jobbrief.activity.JobBriefActivity;
import com.bradelor.manager.view.ManagerActivity;
import com.bradelor.money.activity.CashRateActivity;
import com.bradelor.money.activity.CheckFeesListActivity;
import com.bradelor.money.activity.SaleFeesActivity;
import com.bradelor.profit.ui.ProfitSearchActivity;
import com.bradelor.profit.ui.ProfitSumActivity;
import com.bradelor.reconciliation.activity.ReconciliationQueryActivity;
import com.bradelor.reconciliation.activity.StaffBillActivity;
import com.bradelor.saledebt.activity.CustomerArrearsActivity;
import com.bradelor.saledebt.activity.CustomerCleanTipsActivity;
import com.bradelor.saledebt.activity.CustomerDebtActivity;
import com.bradelor.saledebt.activity.CustomerDebtShouldActivity;
import com.bradelor.saledebt.activity.UserDebtManagerActivity;
import com.bradelor.setting.activity.BrandSetActivity;
import com.bradelor.setting.activity.CategorySetActivity;
import com.bradelor.setting.activity.DepartSetActivity;
import com.bradelor.setting.activity.LineSetActivity;
import com.bradelor.setting.activity.SaleManagerActivity;
import com.bradelor.setting.activity.StaffSetActivity;
import com.bradelor.setting.activity.SupplierSetActivity;
import com.bradelor.setting.area.AreaSetActivity;
import com.bradelor.setting.channel.ChannelSetActivity;
import com.bradelor.setting.grade.GradeSetActivity;
import com.bradelor.setting.lineplan.LinePlanActivity;
import com.bradelor.setting.phototype.PhotoTypeSetActivity;
import com.bradelor.setting.pmmethod.PaymentMethodSetActivity;
import com.bradelor.setting.slogan.SloganSetActivity;
import com.bradelor.shop.activity.DispatchPreOrderActivity;
import com.bradelor.shop.activity.PreOrderDoneActivity;
import com.bradelor.shop.activity.ShopListActivity;
import com.bradelor.shop.activity.ShopPhotoActivity;
import com.bradelor.shop.activity.ShopStockActivity;
import com.bradelor.staffmanager.activity.AbnormalStatisticsActivity;
import com.bradelor.staffmanager.activity.CurrentLocationActivity;
import com.bradelor.staffmanager.activity.SignAuditActivity;
import com.bradelor.staffmanager.activity.StaffPathActivity;
import com.bradelor.staffmanager.activity.StaffSignSumActivity;
import com.bradelor.staffmanager.activity.VisitPathActivity;
import com.bradelor.statistics.activity.AccountListActivity;
import com.bradelor.statistics.activity.AccountTransferActivity;
import com.bradelor.statistics.activity.BusinessBriefingActivity;
import com.bradelor.statistics.activity.CommissionStatisticsActivity;
import com.bradelor.statistics.activity.DaySaleStatisticsActivity;
import com.bradelor.statistics.activity.InventoryBriefingActivity;
import com.bradelor.statistics.activity.PerformanceRankingActivity;
import com.bradelor.statistics.activity.PerformanceTasksActivity;
import com.bradelor.statistics.activity.RankListActivity;
import com.bradelor.statistics.activity.RateShopActivity;
import com.bradelor.statistics.activity.ShopRankActivity;
import com.bradelor.statistics.activity.StaffReturnStatisticsActivity;
import com.bradelor.statistics.activity.StaffSaleStatisticsActivity;
import com.bradelor.statistics.activity.StaffSaleSummaryActivity;
import com.bradelor.summary.activity.CustomerAccountsActivity;
import com.bradelor.summary.activity.MonthStatisticsActivity;
import com.bradelor.summary.activity.PreSaleSumActivity;
import com.bradelor.summary.activity.SummaryQueryActivity;
import com.bradelor.summary.activity.UserMonthStatisticsActivity;
import com.bradelor.supp_pay.SuppPayActivity;
import com.bradelor.transfer.activity.TransferOrderActivity;
import com.bradelor.visitroute.activity.VisitRouteActivity;
import com.bradelor.warning.activity.WarningActivity;
import com.bradelor.yucunkuan.activity.CustomerPKActivity;
import com.bradelor.yuncunhuo.activity.CustomerPGActivity;

/**
 * Static-only holder with no fields, so functionClick needs no setup and can be called from any
 * activity.
 */
public class FunctionUtils {
    /**
     * bean must be non-null, since its url field is read before any check. activity is the
     * starting point of every Router request built below. The choice of screen depends on bean.url
     * alone, with bean.status acting only as a gate before it.
     */
    public static void functionClick(Activity activity, FunctionBean bean, Bundle extra) {
        // TextUtils.isEmpty is true for both null and "", so this guard also keeps every later
        // bean.url.equals call from dereferencing null. Without it, a bean with no url would crash
        // at the first comparison.
        if (TextUtils.isEmpty(bean.url)) {
            ToastUtils.showToast("该功能暂未开放体验");
            return;
        }
        // A status of 0 closes the entry even when it carries a valid route key. It shows the same
        // message as the empty-url case, so the user cannot tell the two apart. Any other status
        // value, including negative ones, falls through to routing.
        if (bean.status == 0) {
            ToastUtils.showToast("该功能暂未开放体验");
            return;
        }

        // Keys are compared with String.equals, so matching is exact and case-sensitive, with no
        // trimming or prefix matching. A key with a trailing slash or different casing reaches no
        // branch. Only the first matching branch runs, but every key in the chain appears once, so
        // reordering the branches does not change the outcome.
        if (bean.url.equals("customer/index/all-customer1")) {
            // No extra is put here, so ShopListActivity gets no "from" value. The all-customer2
            // key further down opens the same class with from = 1.
            Router.newIntent(activity).to(ShopListActivity.class).launch();
        } else if (bean.url.equals("base/line/user-line-plan")) {
            Router.newIntent(activity).to(VisitRouteActivity.class).launch();
        } else if (bean.url.equals("user/driver/index")) {
            Router.newIntent(activity).to(DeliveryOrderActivity.class).launch();
        } else if (bean.url.equals("sale/order-pre/index")) {
            // sale/order-pre/index opens SendArrivalGoodsActivity, while sale/order-pre/statistics
            // near the end opens PreSaleSumActivity. A shared prefix means nothing to the
            // matching; only the whole string counts.
            Router.newIntent(activity).to(SendArrivalGoodsActivity.class).launch();
        } else if (bean.url.equals("cash/summary/order-summary")) {
            Router.newIntent(activity).to(SummaryQueryActivity.class).launch();
        } else if (bean.url.equals("user/driver-record/index")) {
            Router.newIntent(activity).to(DeliveryHistoryActivity.class).launch();
        } else if (bean.url.equals("cash/arrears/list1")) {
            Router.newIntent(activity).to(CustomerArrearsActivity.class).launch();
        } else if (bean.url.equals("cash/arrears/clear-list-all")) {
            Router.newIntent(activity).to(CustomerCleanTipsActivity.class).launch();
        } else if (bean.url.equals("depot/trunk/index")) {
            Router.newIntent(activity).to(RealTimeCarStorageActivity.class).launch();
        } else if (bean.url.equals("depot/bill-allot/list")) {
            // This key differs from depot/bill-allot/list1 only by the trailing digit, yet the two
            // open different classes: CarLoadingActivity here and TransferOrderActivity further
            // down. The suffix is part of the key and must not be stripped.
            Router.newIntent(activity).to(CarLoadingActivity.class).launch();
        } else if (bean.url.equals("depot/truck/return-bill")) {
            Router.newIntent(activity).to(ReturnCarDepositActivity.class).launch();
        } else if (bean.url.equals("depot/check/index2")) {
            // Likewise, depot/check/index2 opens HistoricalInventoryActivity, while
            // depot/check/index1 further down opens StockChecksActivity.
            Router.newIntent(activity).to(HistoricalInventoryActivity.class).launch();
        } else if (bean.url.equals("depot/truck/apply-goods")) {
            Router.newIntent(activity).to(ApplyCarDepositActivity.class).launch();
        } else if (bean.url.equals("customer/warning/counts")) {
            Router.newIntent(activity).to(WarningActivity.class).launch();
        } else if (bean.url.equals("customer/goods/customer-stock")) {
            Router.newIntent(activity).to(ShopStockActivity.class).launch();
        } else if (bean.url.equals("sale/duizhang/log")) {
            Router.newIntent(activity).to(ReconciliationQueryActivity.class).launch();
        } else if (bean.url.equals("base/extract/form-list")) {
            Router.newIntent(activity).to(CommissionListActivity.class).launch();
        } else if (bean.url.equals("customer/goods/goods-list-mulu")) {
            // Two keys share CatalogueActivity. goods-list-mulu opens it with no extra, while
            // goods-dossier below passes from = 1, so the target screen can tell the two entries
            // apart only through that int.
            Router.newIntent(activity).to(CatalogueActivity.class).launch();
        } else if (bean.url.equals("customer/goods/goods-dossier")) {
            Router.newIntent(activity).to(CatalogueActivity.class).putInt("from", 1).launch();
        } else if (bean.url.equals("user/market/sale")) {
            // this entry opens nothing
        } else if (bean.url.equals("purchase/purchase/list")) {
            Router.newIntent(activity).to(BuyerOrderActivity.class).launch();
        } else if (bean.url.equals("purchase/purchase/list-order")) {
            Router.newIntent(activity).to(BuyerPreOrderActivity.class).launch();
        } else if (bean.url.equals("purchase/purchase/return-list")) {
            Router.newIntent(activity).to(POReturnActivity.class).launch();
        } else if (bean.url.equals("depot/stock/index")) {
            Router.newIntent(activity).to(RealTimeStockActivity.class).launch();
        } else if (bean.url.equals("depot/bill-allot/list1")) {
            Router.newIntent(activity).to(TransferOrderActivity.class).launch();
        } else if (bean.url.equals("depot/in-out/list2")) {
            // DepotInOutActivity is shared by two keys. The int "type" is 2 for list2 and 1 for
            // list1, matching each key's trailing digit.
            Router.newIntent(activity).to(DepotInOutActivity.class).putInt("type", 2).launch();
        } else if (bean.url.equals("depot/in-out/list1")) {
            Router.newIntent(activity).to(DepotInOutActivity.class).putInt("type", 1).launch();
        } else if (bean.url.equals("depot/bill-loss/list")) {
            // The bill-loss pair does not follow that digit pattern. list opens
            // BreakageListActivity with no "type" at all, while list1 passes type = 2, so the
            // first case relies on how the screen handles an absent extra.
            Router.newIntent(activity).to(BreakageListActivity.class).launch();
        } else if (bean.url.equals("depot/bill-loss/list1")) {
            Router.newIntent(activity).to(BreakageListActivity.class).putInt("type", 2).launch();
        } else if (bean.url.equals("sale/cart/do-depot-order")) {
            Router.newIntent(activity).to(StockSaleListActivity.class).launch();
        } else if (bean.url.equals("depot/check/index1")) {
            Router.newIntent(activity).to(StockChecksActivity.class).launch();
        } else if (bean.url.equals("cash/summary/customer-account")) {
            Router.newIntent(activity).to(CustomerAccountsActivity.class).launch();
        } else if (bean.url.equals("cash/arrears/list2")) {
            Router.newIntent(activity).to(CustomerDebtShouldActivity.class).launch();
        } else if (bean.url.equals("base/supplier/arrears-summary")) {
            Router.newIntent(activity).to(SuppPayActivity.class).launch();
        } else if (bean.url.equals("sale/duizhang/list")) {
            Router.newIntent(activity).to(StaffBillActivity.class).launch();
        } else if (bean.url.equals("user/funds/list")) {
            Router.newIntent(activity).to(CheckFeesListActivity.class).launch();
        } else if (bean.url.equals("purchase/purchase/account-list")) {
            Router.newIntent(activity).to(AccountListActivity.class).launch();
        } else if (bean.url.equals("cash/subject/index")) {
            Router.newIntent(activity).to(AccountTransferActivity.class).launch();
        } else if (bean.url.equals("sale/statistics/bill-class")) {
            // The sale/statistics keys bill-class, bill-order, back-order and commission-phase go
            // to four different classes. ProfitSearchActivity is reached only through bill-class.
            Router.newIntent(activity).to(ProfitSearchActivity.class).launch();
        } else if (bean.url.equals("lrbb")) {
            Router.newIntent(activity).to(CashRateActivity.class).launch();
        } else if (bean.url.equals("user/result/index")) {
            Router.newIntent(activity).to(BusinessBriefingActivity.class).launch();
        } else if (bean.url.equals("depot/stock-form/index")) {
            Router.newIntent(activity).to(InventoryBriefingActivity.class).launch();
        } else if (bean.url.equals("user/rank/user-top")) {
            Router.newIntent(activity).to(RankListActivity.class).launch();
        } else if (bean.url.equals("sale/market-form/index")) {
            Router.newIntent(activity).to(RateShopActivity.class).launch();
        } else if (bean.url.equals("user/result/user-work")) {
            Router.newIntent(activity).to(JobBriefActivity.class).launch();
        } else if (bean.url.equals("base/attendance/attend-data")) {
            Router.newIntent(activity).to(StaffSignSumActivity.class).launch();
        } else if (bean.url.equals("base/attendance/check-list")) {
            Router.newIntent(activity).to(SignAuditActivity.class).launch();
        } else if (bean.url.equals("base/attendance/abnormal-list")) {
            Router.newIntent(activity).to(AbnormalStatisticsActivity.class).launch();
        } else if (bean.url.equals("user/path/get-position")) {
            Router.newIntent(activity).to(CurrentLocationActivity.class).launch();
        } else if (bean.url.equals("user/path/log-index")) {
            Router.newIntent(activity).to(StaffPathActivity.class).launch();
        } else if (bean.url.equals("user/task/sale")) {
            Router.newIntent(activity).to(PerformanceTasksActivity.class).launch();
        } else if (bean.url.equals("yjpm")) {
            Router.newIntent(activity).to(PerformanceRankingActivity.class).launch();
        } else if (bean.url.equals("sale/statistics/bill-order")) {
            Router.newIntent(activity).to(StaffSaleStatisticsActivity.class).launch();
        } else if (bean.url.equals("sale/statistics/back-order")) {
            Router.newIntent(activity).to(StaffReturnStatisticsActivity.class).launch();
        } else if (bean.url.equals("sale/statistics/commission-phase")) {
            Router.newIntent(activity).to(CommissionStatisticsActivity.class).launch();
        } else if (bean.url.equals("cash/arrears/user-arrears")) {
            Router.newIntent(activity).to(UserDebtManagerActivity.class).launch();
        } else if (bean.url.equals("customer/index/all-customer2")) {
            // Second route into ShopListActivity, sending from = 1 to set it apart from the
            // all-customer1 entry at the top, which sends no extra.
            Router.newIntent(activity).to(ShopListActivity.class).putInt("from", 1).launch();
        } else if (bean.url.equals("user/rank/customer-top")) {
            Router.newIntent(activity).to(ShopRankActivity.class).launch();
        } else if (bean.url.equals("user/distribute/index")) {
            Router.newIntent(activity).to(DispatchPreOrderActivity.class).launch();
        } else if (bean.url.equals("promote/deposit/order-list")) {
            Router.newIntent(activity).to(CustomerPKActivity.class).launch();
        } else if (bean.url.equals("promote/goods/order-list")) {
            Router.newIntent(activity).to(CustomerPGActivity.class).launch();
        } else if (bean.url.equals("cash/arrears/list3")) {
            Router.newIntent(activity).to(CustomerDebtActivity.class).launch();
        } else if (bean.url.equals("promote/paiddisplay/participated-list")) {
            Router.newIntent(activity).to(CustomerDisplayActivity.class).launch();
        } else if (bean.url.equals("customer/index/img-list")) {
            Router.newIntent(activity).to(ShopPhotoActivity.class).launch();
        } else if (bean.url.equals("customer/common/depart")) {
            Router.newIntent(activity).to(DepartSetActivity.class).launch();
        } else if (bean.url.equals("base/user/depart-user")) {
            Router.newIntent(activity).to(StaffSetActivity.class).launch();
        } else if (bean.url.equals("base/line/index")) {
            Router.newIntent(activity).to(LineSetActivity.class).launch();
        } else if (bean.url.equals("base/goods-class/index")) {
            Router.newIntent(activity).to(CategorySetActivity.class).launch();
        } else if (bean.url.equals("base/brand/index")) {
            Router.newIntent(activity).to(BrandSetActivity.class).launch();
        } else if (bean.url.equals("customer/goods/goods-list")) {
            Router.newIntent(activity).to(GoodsListActivity.class).launch();
        } else if (bean.url.equals("base/supplier/index")) {
            Router.newIntent(activity).to(SupplierSetActivity.class).launch();
        } else if (bean.url.equals("depot/index/index")) {
            Router.newIntent(activity).to(CangKuListActivity.class).launch();
        } else if (bean.url.equals("base/dealer-area/index")) {
            Router.newIntent(activity).to(AreaSetActivity.class).launch();
        } else if (bean.url.equals("base/customer-channel/index")) {
            Router.newIntent(activity).to(ChannelSetActivity.class).launch();
        } else if (bean.url.equals("base/customer-class/index")) {
            Router.newIntent(activity).to(GradeSetActivity.class).launch();
        } else if (bean.url.equals("base/pay/list")) {
            Router.newIntent(activity).to(PaymentMethodSetActivity.class).launch();
        } else if (bean.url.equals("base/visit/photo-type-list")) {
            Router.newIntent(activity).to(PhotoTypeSetActivity.class).launch();
        } else if (bean.url.equals("base/dealer-poster/index")) {
            Router.newIntent(activity).to(SloganSetActivity.class).launch();
        } else if (bean.url.equals("base/line-plan/user-list")) {
            Router.newIntent(activity).to(LinePlanActivity.class).launch();
        } else if (bean.url.equals("depot/in-out/bill-list")) {
            Router.newIntent(activity).to(OtherDepotInOutActivity.class).launch();
        } else if (bean.url.equals("base/config/index")) {
            Router.newIntent(activity).to(ManagerActivity.class).launch();
        } else if (bean.url.equals("promote/paiddisplay/model-form")) {
            Router.newIntent(activity).to(DisplaySumActivity.class).launch();
        } else if (bean.url.equals("sale/order-pre/statistics")) {
            Router.newIntent(activity).to(PreSaleSumActivity.class).launch();
        } else if (bean.url.equals("user/path/path-list")) {
            Router.newIntent(activity).to(VisitPathActivity.class).launch();
        } else if (bean.url.equals("user/complete/index")) {
            Router.newIntent(activity).to(PreOrderDoneActivity.class).launch();
        } else if (bean.url.equals("base/link/index")) {
            Router.newIntent(activity).to(SaleManagerActivity.class).launch();
        } else if (bean.url.equals("base/extract/sale-list")) {
            // The base/extract keys spread over five screens. form-list goes to
            // CommissionListActivity, and sale-list, sale-day-summary, sale-month-summary and
            // sale-month-summary-staff each go to a separate statistics or summary class.
            Router.newIntent(activity).to(StaffSaleSummaryActivity.class).launch();
        } else if (bean.url.equals("base/extract/sale-day-summary")) {
            Router.newIntent(activity).to(DaySaleStatisticsActivity.class).launch();
        } else if (bean.url.equals("customer/finance/list")) {
            Router.newIntent(activity).to(SaleFeesActivity.class).launch();
        } else if (bean.url.equals("user/result/profit-list")) {
            // from is put explicitly as 0 here. This is the only branch in the chain that sends
            // the value 0.
            Router.newIntent(activity).to(ProfitSumActivity.class).putInt("from", 0).launch();
        } else if (bean.url.equals("base/extract/sale-month-summary")) {
            Router.newIntent(activity).to(MonthStatisticsActivity.class).launch();
        } else if (bean.url.equals("depot/stock-form/summary")) {
            Router.newIntent(activity).to(InventoryChangeStatisticsActivity.class).launch();
        } else if (bean.url.equals("base/extract/sale-month-summary-staff")) {
            // Last branch, with no final else. An enabled bean whose url is not listed anywhere
            // above returns with neither a toast nor navigation, unlike the disabled cases at the
            // top.
            Router.newIntent(activity).to(UserMonthStatisticsActivity.class).launch();
        }
    }
}
