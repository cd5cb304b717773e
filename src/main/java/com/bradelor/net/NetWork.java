package com.bradelor.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.bean.AuthorityResult;
import com.bradelor.cangku.bean.BreakageBean;
import com.bradelor.cangku.bean.BreakageDetailBean;
import com.bradelor.cangku.bean.BreakageListBean;
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.bean.BreakageSummaryBean;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.cangku.bean.CarBean;
import com.bradelor.cangku.bean.SaleListBean;
import com.bradelor.cangku.bean.StockChangeBean;
import com.bradelor.cangku.bean.StockIndex;
import com.bradelor.carstorage.bean.AllClear;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.carstorage.bean.CarInventoryInfoBean;
import com.bradelor.carstorage.bean.CarLoadingCollectBean;
import com.bradelor.carstorage.bean.CarLoadingDetailBean;
import com.bradelor.carstorage.bean.CarLoadingResult;
import com.bradelor.carstorage.bean.CreateCheckResult;
import com.bradelor.carstorage.bean.GoodsAllClear;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.carstorage.bean.OkGoodsBean;
import com.bradelor.carstorage.bean.OkListBean;
import com.bradelor.carstorage.bean.RealTimeCarDeposit;
import com.bradelor.carstorage.bean.ReturnGoods;
import com.bradelor.carstorage.bean.ReturnOrder;
import com.bradelor.carstorage.bean.ReturnOrderBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.IModel;
import com.bradelor.commen.net.XApi;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.DeviceUuidFactory;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commission.bean.CommissionInfoResult;
import com.bradelor.commission.bean.CommissionResult;
import com.bradelor.completethedelivery.bean.AllotInfoBean;
import com.bradelor.completethedelivery.bean.BillMoneyBean;
import com.bradelor.completethedelivery.bean.DriverDoor;
import com.bradelor.completethedelivery.bean.OrderGuideBean;
import com.bradelor.completethedelivery.bean.OrderInfo;
import com.bradelor.completethedelivery.bean.OrderPreIndexBeen;
import com.bradelor.deliveryorder.bean.DeliveryList;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.deliveryorder.bean.OrderGoodsInfo;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.DepotIOBean;
import com.bradelor.depot_search.bean.DepotIODetailBean;
import com.bradelor.depot_search.bean.OtherInOutBean;
import com.bradelor.depot_search.bean.OtherInOutDetail;
import com.bradelor.depot_search.bean.StockGoodsBean;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.display.bean.DirectCashHistory;
import com.bradelor.display.bean.Display;
import com.bradelor.display.bean.DisplayBean;
import com.bradelor.display.bean.DisplayCashBean;
import com.bradelor.display.bean.DisplayImage;
import com.bradelor.display.bean.DisplayInfo;
import com.bradelor.display.bean.DisplaySBean;
import com.bradelor.display.bean.DisplaySumBean;
import com.bradelor.flash.bean.FlashPic;
import com.bradelor.goods.bean.AddGoodsResult;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.BrandClass;
import com.bradelor.goods.bean.ClassBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBase;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsDateBean;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.GoodsProfileBean;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.SearchGoodsBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.home.bean.AppInfoBean;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.home.bean.NoticeNewBean;
import com.bradelor.home.bean.ShareBean;
import com.bradelor.home.bean.SignAskBean;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.home.bean.SignListBean;
import com.bradelor.home.bean.SignStatusBean;
import com.bradelor.home.bean.UnCheckResult;
import com.bradelor.home.bean.UpImageBean;
import com.bradelor.home.bean.UpImageResult;
import com.bradelor.home.bean.UserCountBean;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.home.bean.VersionBean;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.location.bean.PathDoorBean;
import com.bradelor.login.bean.CityBean;
import com.bradelor.login.bean.LoginResult;
import com.bradelor.login.bean.PostBean;
import com.bradelor.manager.bean.ManagerConfig;
import com.bradelor.money.bean.ApplyMoney;
import com.bradelor.money.bean.ApplyMoneyAudit;
import com.bradelor.money.bean.ApplyMoneyDetail;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.money.bean.CashRateBean;
import com.bradelor.money.bean.CashRateItemBean;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.bean.SaleFeesBean;
import com.bradelor.money.bean.SaleFeesInfo;
import com.bradelor.pay.DouPayBean;
import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.PrintConfig;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.prize.bean.CashBean;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashOrderBean;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.prize.bean.PayBean;
import com.bradelor.profit.bean.ProfitBrandBean;
import com.bradelor.profit.bean.ProfitCustBean;
import com.bradelor.profit.bean.ProfitSumBean;
import com.bradelor.profit.bean.ProfitUserBean;
import com.bradelor.promotion.bean.AtDetailInfo;
import com.bradelor.promotion.bean.DetailInfo;
import com.bradelor.promotion.bean.PromotionBean;
import com.bradelor.promotion.bean.PromotionHistoryResult;
import com.bradelor.reconciliation.bean.ReconciliationBillsBean;
import com.bradelor.reconciliation.bean.ReconciliationDetailBean;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;
import com.bradelor.reconciliation.bean.ReconciliationStockBean;
import com.bradelor.reconciliation.bean.SaleDetaiBean;
import com.bradelor.reconciliation.bean.SaleDzAddBean;
import com.bradelor.reconciliation.bean.StaffBillBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.bean.StaffLogBean;
import com.bradelor.sale.bean.BillInfo;
import com.bradelor.sale.bean.CostBean;
import com.bradelor.sale.bean.CustArrearsBean;
import com.bradelor.sale.bean.GoodsBean;
import com.bradelor.sale.bean.GoodsLastPrice;
import com.bradelor.sale.bean.HistoryGoods;
import com.bradelor.sale.bean.SaleFunction;
import com.bradelor.sale.bean.SaleOrderInfo;
import com.bradelor.sale.bean.SchemeBean;
import com.bradelor.sale.bean.StockGoods;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.sale.bean.TieInGiftBean;
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.saledebt.bean.Arrear;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.bean.CustomerDebtBean;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.CustomerDebtListBean;
import com.bradelor.saledebt.bean.CustomerDebtShouldBean;
import com.bradelor.saledebt.bean.CustomerTipsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.saledebt.bean.DebtDetail;
import com.bradelor.saledebt.bean.UserDebt;
import com.bradelor.score.bean.ScoreBean;
import com.bradelor.score.bean.ScoreListBean;
import com.bradelor.score.bean.ShopScoreBean;
import com.bradelor.score.bean.ShopScoreInfo;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.bean.BrandDetailBean;
import com.bradelor.setting.bean.BrandQuickBean;
import com.bradelor.setting.bean.BrandSetListBean;
import com.bradelor.setting.bean.BrandTypeBean;
import com.bradelor.setting.bean.CategoryDetailBean;
import com.bradelor.setting.bean.CategoryQuickListBean;
import com.bradelor.setting.bean.CategorySetListBean;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.CommissionNorListBean;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.DepartInfoBean;
import com.bradelor.setting.bean.DepartUser;
import com.bradelor.setting.bean.LineStaffBean;
import com.bradelor.setting.bean.SaleGoods;
import com.bradelor.setting.bean.SaleManagerBean;
import com.bradelor.setting.bean.SaleUser;
import com.bradelor.setting.bean.StaffSetCreateBean;
import com.bradelor.setting.bean.StockPerissionBean;
import com.bradelor.setting.bean.SupplierInfoBean;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.setting.bean.UserBrand;
import com.bradelor.setting.bean.UserChannel;
import com.bradelor.setting.bean.UserClass;
import com.bradelor.setting.bean.UserDepart;
import com.bradelor.setting.bean.UserDepartBean;
import com.bradelor.setting.bean.UserGoods;
import com.bradelor.setting.bean.UserInfoBean;
import com.bradelor.shop.bean.AddShopBean;
import com.bradelor.shop.bean.Area;
import com.bradelor.shop.bean.ChannelBean;
import com.bradelor.shop.bean.CustomerConfBean;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.DispatchResult;
import com.bradelor.shop.bean.DisplayPhoto;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.OrderAllDoneBean;
import com.bradelor.shop.bean.OrderDoneBean;
import com.bradelor.shop.bean.PayType;
import com.bradelor.shop.bean.PhotoBean;
import com.bradelor.shop.bean.PhotoBeanItem;
import com.bradelor.shop.bean.PhotoList;
import com.bradelor.shop.bean.PhotoType;
import com.bradelor.shop.bean.PhotoTypeBean;
import com.bradelor.shop.bean.PhotoUserBean;
import com.bradelor.shop.bean.PreCheckBean;
import com.bradelor.shop.bean.PreCheckCountBean;
import com.bradelor.shop.bean.RouteBean;
import com.bradelor.shop.bean.SaleSumBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopCustBean;
import com.bradelor.shop.bean.ShopLineInfo;
import com.bradelor.shop.bean.ShopSaleHistoryList;
import com.bradelor.shop.bean.ShopSignBean;
import com.bradelor.shop.bean.ShopStockListBean;
import com.bradelor.shop.bean.ShopTakeBean;
import com.bradelor.shop.bean.ShopUserBean;
import com.bradelor.shop.bean.SignSetBean;
import com.bradelor.shop.bean.VisitShopPhoto;
import com.bradelor.shop.bean.WxCode;
import com.bradelor.staffmanager.bean.AttendDataBean;
import com.bradelor.staffmanager.bean.AttendDetailBean;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.bean.SignCheckBean;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;
import com.bradelor.staffmanager.bean.UserLocation;
import com.bradelor.staffmanager.bean.VisitBean;
import com.bradelor.staffmanager.bean.VisitPath;
import com.bradelor.statistics.bean.AbnormalDetail;
import com.bradelor.statistics.bean.AbnormalStatistics;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.AccountDetailBean;
import com.bradelor.statistics.bean.AccountListBean;
import com.bradelor.statistics.bean.BusinessBriefing;
import com.bradelor.statistics.bean.CommissionInfo;
import com.bradelor.statistics.bean.CommissionInfoDetail;
import com.bradelor.statistics.bean.CommissionTotalBean;
import com.bradelor.statistics.bean.DaySaleBean;
import com.bradelor.statistics.bean.EmployStockBean;
import com.bradelor.statistics.bean.PerformanceTask;
import com.bradelor.statistics.bean.RankCustomerBean;
import com.bradelor.statistics.bean.RankGoodsBean;
import com.bradelor.statistics.bean.RateBrandBean;
import com.bradelor.statistics.bean.RateShopBean;
import com.bradelor.statistics.bean.RateShopDetailBean;
import com.bradelor.statistics.bean.ReturnStatistics;
import com.bradelor.statistics.bean.ReturnStatisticsDetail;
import com.bradelor.statistics.bean.SaleList;
import com.bradelor.statistics.bean.SaleStatistics;
import com.bradelor.statistics.bean.SaleSummary;
import com.bradelor.statistics.bean.SaleTaskDetail;
import com.bradelor.statistics.bean.SaleTypeBean;
import com.bradelor.statistics.bean.ShopRank;
import com.bradelor.statistics.bean.ShopRankBean;
import com.bradelor.statistics.bean.StockBriefing;
import com.bradelor.statistics.bean.TransferDetailBean;
import com.bradelor.statistics.bean.TransferResult;
import com.bradelor.statistics.bean.UserRank;
import com.bradelor.summary.bean.CustomerAccountsBean;
import com.bradelor.summary.bean.MonthSummaryBean;
import com.bradelor.summary.bean.PreSaleBean;
import com.bradelor.summary.bean.PreSaleGoods;
import com.bradelor.summary.bean.PreSaleRowBean;
import com.bradelor.summary.bean.PreSaleSumBean;
import com.bradelor.summary.bean.SummaryGoodsBean;
import com.bradelor.summary.bean.SummaryOrderBean;
import com.bradelor.supp_pay.bean.SuppPayBean;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;
import com.bradelor.supp_pay.bean.SuppPayListBean;
import com.bradelor.transfer.bean.BillAllotBean;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.bean.OrderStatus;
import com.bradelor.transfer.bean.OrderType;
import com.bradelor.transfer.bean.TOAddOkBean;
import com.bradelor.transfer.bean.TRelOrdersBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;
import com.bradelor.visitlog.bean.VisitLogBean;
import com.bradelor.visitroute.bean.LineInfo;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.warning.bean.CashWarningBean;
import com.bradelor.warning.bean.LeakageShopBean;
import com.bradelor.warning.bean.PreMonyWarningBean;
import com.bradelor.warning.bean.PreWarningDetail;
import com.bradelor.warning.bean.RunOffBean;
import com.bradelor.warning.bean.StockWarning;
import com.bradelor.warning.bean.StockWarningBean;
import com.bradelor.warning.bean.TickBean;
import com.bradelor.warning.bean.WarningBean;
import com.bradelor.yucunkuan.bean.ActionBean;
import com.bradelor.yucunkuan.bean.Brand;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.PreDepositBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositReGoodsBean;
import com.bradelor.yucunkuan.bean.YCKDatas;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;
import com.bradelor.yuncunhuo.bean.PreGoodsActionBean;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;
import com.bradelor.yuncunhuo.bean.PreGoodsAddBean;
import com.bradelor.yuncunhuo.bean.PreGoodsBackBean;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.bean.YuCunGoods;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static request helpers. Each method collects its parameters in a TreeMap, builds the body with
 * getBody, calls the matching NetApi service method and passes the Flowable, subscriber and
 * lifecycle transformer to setSubscribe. Optional parameters are left out of the map rather than
 * sent empty. The "not set" marker differs by method: -1, 0 or below, "0", or a null or empty
 * string.
 */
public class NetWork {
    public static void getFlashPic(Context context, ApiSubscriber<NetResult<FlashPic>> subscriber, LifecycleTransformer<NetResult<FlashPic>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        String deviceId = SharedPref.getInstance(context).getString("device_id", "");
        if (TextUtils.isEmpty(deviceId) && SharedPref.getInstance(context).getInt("is_read_yinsi", 0) == 1) {
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
            deviceId = deviceUuidFactory.getDeviceUuid().toString();
            SharedPref.getInstance(context).putString("device_id", deviceId);
        }
        map.put("phone_brand", Build.BRAND);
        map.put("phone_class", Build.MODEL);
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("device_id", deviceId);
        }

        setSubscribe(NetApi.getNetWorkService().getFlashPic(getBody(map)), subscriber, lifecycle);
    }

    public static void clickFlashPic(Context context, String id, int in_out, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        String deviceId = SharedPref.getInstance(context).getString("device_id", "");
        if (TextUtils.isEmpty(deviceId) && SharedPref.getInstance(context).getInt("is_read_yinsi", 0) == 1) {
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
            deviceId = deviceUuidFactory.getDeviceUuid().toString();
            SharedPref.getInstance(context).putString("device_id", deviceId);
        }
        map.put("phone_brand", Build.BRAND);
        map.put("phone_class", Build.MODEL);
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("device_id", deviceId);
        }
        map.put("id", id);
        map.put("in_out", in_out);

        setSubscribe(NetApi.getNetWorkService().clickFlashPic(getBody(map)), subscriber, lifecycle);
    }

    public static void login(String account, String password, ApiSubscriber<NetResult<LoginResult>> subscriber, LifecycleTransformer<NetResult<LoginResult>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("login_user", account);
        map.put("password", password);
        setSubscribe(NetApi.getNetWorkService().login(getBody(map)), subscriber, lifecycle);
    }

    public static void getAppInfo(ApiSubscriber<NetResult<AppInfoBean>> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getAppInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getCaptCha(ApiSubscriber<NetResult<ArrayList<String>>> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getCaptCha(getBody(map)), subscriber, lifecycle);
    }

    public static void getCommonPost(ApiSubscriber<NetResult<PostBean>> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getCommonPost(getBody(map)), subscriber, lifecycle);
    }

    public static void register(String dealer_name, String phone, String city, String province, String worker, String company,
                                int province_id, int city_id, int indust_id, int post_id, String code, ApiSubscriber<NetResult> subscriber,
                                LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("dealer_name", dealer_name);
        map.put("phone", phone);
        map.put("city", city);
        map.put("province", province);
        map.put("worker", worker);
        map.put("comapny", company);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("indust_id", indust_id);
        map.put("post_id", post_id);
        map.put("code", code);
        setSubscribe(NetApi.getNetWorkService().register(getBody(map)), subscriber, lifecycle);
    }

    public static void getUserIndexCount(ApiSubscriber<NetResult<ArrayList<UserCountBean>>> subscriber,
                                         LifecycleTransformer<NetResult<ArrayList<UserCountBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getUserIndexCount(getBody(map)), subscriber, lifecycle);
    }

    public static void customerConf(ApiSubscriber<NetResult<CustomerConfBean>> subscriber, LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().customerConf(getBody(map)), subscriber, lifecycle);
    }

    public static void getAllShopList(String date, ApiSubscriber<NetResult<ArrayList<ShopBean>>> subscriber,
                                      LifecycleTransformer<NetResult<ArrayList<ShopBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (!Kits.Empty.check(date)) {
            map.put("update_time", date);
        }
        setSubscribe(NetApi.getNetWorkService().getAllShopList(getBody(map)), subscriber, lifecycle);
    }

    public static void getUserInfo(ApiSubscriber<NetResult<UserInfo>> subscriber,
                                   LifecycleTransformer<NetResult<UserInfo>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getUserInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getCommonConf(ApiSubscriber<NetResult<CustomerConfig>> subscriber,
                                     LifecycleTransformer<NetResult<CustomerConfig>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getCommonConf(getBody(map)), subscriber, lifecycle);
    }

    public static void skipTip(ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().skipTip(getBody(map)), subscriber, lifecycle);
    }

    public static void getPhotoType(ApiSubscriber<NetResult<ArrayList<PhotoType>>> subscriber,
                                    LifecycleTransformer<NetResult<ArrayList<PhotoType>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getPhotoType(getBody(map)), subscriber, lifecycle);
    }

    public static void getAllFunction(ApiSubscriber<NetResult<ArrayList<FunctionBean>>> subscriber,
                                      LifecycleTransformer<NetResult<ArrayList<FunctionBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getAllFunction(getBody(map)), subscriber, lifecycle);
    }

    public static void getUnCheckInfo(ApiSubscriber<NetResult<UnCheckResult>> subscriber,LifecycleTransformer lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getUnCheckInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getShopStock(int customer_id, String keyword, int page, int rows,
                                    ApiSubscriber<NetResult<ArrayList<GoodsBean>>> subscriber,
                                    LifecycleTransformer<NetResult<ArrayList<GoodsBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", customer_id);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("goods_name", keyword);
        }
        map.put("page", page);
        map.put("limit", rows);
        setSubscribe(NetApi.getNetWorkService().getShopStock(getBody(map)), subscriber, lifecycle);
    }

    public static void getCityArea(int pid, ApiSubscriber<NetResult<ArrayList<CityBean>>> subscriber,
                                   LifecycleTransformer<NetResult<ArrayList<CityBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("pid", pid);
        setSubscribe(NetApi.getNetWorkService().getCityArea(getBody(map)), subscriber, lifecycle);
    }

    public static void updateShopStock(int customer_id, String goodsData, ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", customer_id);
        map.put("goods_data", goodsData);
        setSubscribe(NetApi.getNetWorkService().updateShopStock(getBody(map)), subscriber, lifecycle);
    }

    public static void deleteShopStock(int customer_id, int goods_id, ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", customer_id);
        map.put("goods_id", goods_id);
        setSubscribe(NetApi.getNetWorkService().deleteShopStock(getBody(map)), subscriber, lifecycle);
    }

    public static void upLoadImgs(List<PhotoType> files, final ApiSubscriber<NetResult> subscriber,
                                  LifecycleTransformer<NetResult> lifecycle) {
        setSubscribe(NetApi.getNetWorkService().upPhoto(imagesToMultipartBody2(files)), subscriber, lifecycle);
    }

    public static void getGoodsProfile(String queryMap, ApiSubscriber<NetResult<GoodsProfileBean>> subscriber,
                                       LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", queryMap);
        setSubscribe(NetApi.getNetWorkService().getGoodsProfile(getBody(map)), subscriber, lifecycle);
    }

    /**
     * 上传图片
     */
    public static void upLoadImgList(List<PhotoType> files, final ApiSubscriber<NetResult<UpImageResult>> subscriber,
                                     LifecycleTransformer<NetResult> lifecycle) {
        setSubscribe(NetApi.getNetWorkService().upLoadImgList(imagesToMultipartBody1(files)), subscriber, lifecycle);
    }

    public static MultipartBody imagesToMultipartBody1(List<PhotoType> files) {
        return filesToMultipartBody1(MediaType.parse("multipart/form-data"), files);
    }

    public static MultipartBody filesToMultipartBody1(MediaType mediaType, List<PhotoType> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        int head = files.size();
        Gson gson = GsonFactory.getSingletonGson();
        List<UpImageBean> filesList = new ArrayList<>();
        List<UpImageBean> imgList = new ArrayList<>();
        for (int i = 0; i < head; i++) {
            PhotoType photoType = files.get(i);
            UpImageBean photoBean = new UpImageBean();
            photoBean.type_id = photoType.id;
            photoBean.latitude = photoType.latitude;
            photoBean.longitude = photoType.longitude;
            photoBean.cust_id = photoType.shopId;
            photoBean.create_at = photoType.time;
            photoBean.remark = photoType.remark;
            photoBean.img = photoType.path;
            if (!TextUtils.isEmpty(photoType.url)) {
                File file = new File(photoType.url);
                RequestBody requestBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files[" + (i + 1) + "]", file.getName(), requestBody);
                filesList.add(photoBean);
            }else {
                imgList.add(photoBean);
            }
        }

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("files_list", gson.toJson(filesList));
        map.put("img_list", gson.toJson(imgList));

        String nonce = Kits.Random.getRandomLowerCaseLetters(10);
        map.put("platform", "1");
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", 20251225);
        map.put("nonce", nonce);

        String shareToken = SharedPref.getInstance(ToastUtils.getApp().getApplicationContext())
                .getString("token", "");
        if (!TextUtils.isEmpty(shareToken)) {
            map.put("token", shareToken);
        }

        //拼接参数
        String data = StringUtils.getRequestString1(map);

        String sign = md5(data);
        map.put("sign", sign);

        addParams(builder, map);

        //设置类型
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static MultipartBody imagesToMultipartBody2(List<PhotoType> files) {
        return filesToMultipartBody2(MediaType.parse("multipart/form-data"), files);
    }

    public static MultipartBody filesToMultipartBody2(MediaType mediaType, List<PhotoType> files){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        int head = files.size();
        Gson gson = GsonFactory.getSingletonGson();
        List<ShopTakeBean> filesList = new ArrayList<>();
        int cust_id = 0;
        double longitude = 0.00;
        double latitude = 0.00;
        String remark = null;
        for (int i = 0; i < head; i++) {
            PhotoType photoType = files.get(i);
            if (i == 0) {
                cust_id = photoType.shopId;
                longitude = photoType.longitude;
                latitude = photoType.latitude;
                remark = photoType.remark;
            }
            if (!TextUtils.isEmpty(photoType.url)) {
                File file = new File(photoType.url);
                ShopTakeBean photoBean = new ShopTakeBean();
                photoBean.setType_id(photoType.id);
                photoBean.setImg(photoType.url);
                RequestBody requestBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files[" + (i + 1) + "]", file.getName(), requestBody);
                filesList.add(photoBean);
            }
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", cust_id);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("files_list", gson.toJson(filesList));

        String nonce = Kits.Random.getRandomLowerCaseLetters(10);
        map.put("platform", "1");
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", 20251225);
        map.put("nonce", nonce);

        String shareToken = SharedPref.getInstance(ToastUtils.getApp().getApplicationContext())
                .getString("token", "");
        if (!TextUtils.isEmpty(shareToken)) {
            map.put("token", shareToken);
        }

        //拼接参数
        String data = StringUtils.getRequestString1(map);

        String sign = md5(data);
        map.put("sign", sign);

        addParams(builder, map);

        //设置类型
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 拼接参数
     */
    public static void addParams(MultipartBody.Builder builder, TreeMap<String, Object> params) {
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            builder.addFormDataPart(key, params.get(key) + "");
        }
    }

    public static RequestBody getBody(TreeMap<String, Object> map){
        String nonce = Kits.Random.getRandomLowerCaseLetters(10);
        map.put("platform", "1");
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", 20251225);
        map.put("nonce", nonce);

        String shareToken = SharedPref.getInstance(ToastUtils.getApp().getApplicationContext())
                .getString("token", "");
        if (!TextUtils.isEmpty(shareToken)) {
            map.put("token", shareToken);
        }
        Gson gson = GsonFactory.getSingletonGson();
        String data = StringUtils.getRequestString1(map);
        String sign = md5(data);
        map.put("sign", sign);

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
    }

    public static String md5(String data){
        if(TextUtils.isEmpty(data)) return "";
        byte[] secretBytes;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(data.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder md5code = new StringBuilder();
        for (byte secretByte : secretBytes) {
            String temp = Integer.toHexString(0xff & secretByte);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            md5code.append(temp);
        }
        return md5code.toString();
    }

    public static <T extends IModel> void setSubscribe(Flowable<T> flowable, ApiSubscriber<T> subscriber, LifecycleTransformer lifecycle) {
        Flowable<T> flow = flowable.compose(XApi.getApiTransformer()).compose(XApi.getScheduler());
        if (lifecycle != null){
            flow = flow.compose(lifecycle);
        }
        flow.subscribe(subscriber);
    }

    public static void customerInfo(int cust_id, ApiSubscriber<NetResult<CustomerInfo>> subscriber, LifecycleTransformer<NetResult<CustomerInfo>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", cust_id);
        setSubscribe(NetApi.getNetWorkService().getCustemInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getCustemFuns(int cust_id, String order_id, ApiSubscriber<NetResult<CustomerInfo>> subscriber,
                                     LifecycleTransformer<NetResult<CustomerInfo>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", cust_id);
        if(!TextUtils.isEmpty(order_id)) {
            map.put("order_id", order_id);
        }
        setSubscribe(NetApi.getNetWorkService().getCustemFuns(getBody(map)), subscriber, lifecycle);
    }

    public static void getHomeMenu(ApiSubscriber<NetResult<ArrayList<FunctionBean>>> subscriber,
                                   LifecycleTransformer<NetResult<ArrayList<FunctionBean>>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getHomeMenu(getBody(map)), subscriber, lifecycle);
    }

    public static void changeHomeMenu(String nodes,ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer<NetResult> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("nodes", nodes);
        setSubscribe(NetApi.getNetWorkService().changeHomeMenu(getBody(map)), subscriber, lifecycle);
    }

    public static void getArea(int is_time,ApiSubscriber<NetResult<ArrayList<Area>>>
            subscriber,LifecycleTransformer<NetResult<ArrayList<Area>>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        if(is_time > -1) {
            map.put("status", is_time);
        }
        setSubscribe(NetApi.getNetWorkService().getArea(getBody(map)), subscriber, lifecycle);
    }

    public static void inShopSign(String shop_id, String address, double longitude, double latitude,String pic1,String pic2,
                                  ApiSubscriber<NetResult<ShopSignBean>>
                                          subscriber,LifecycleTransformer<NetResult<ShopSignBean>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", shop_id);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        if(!TextUtils.isEmpty(pic1)) {
            map.put("img1", pic1);
        }
        if(!TextUtils.isEmpty(pic2)) {
            map.put("img2", pic2);
        }
        setSubscribe(NetApi.getNetWorkService().inShopSign(getBody(map)), subscriber, lifecycle);
    }

    public static void outShopSign(String shop_id, String address, double longitude, double latitude,
                                   ApiSubscriber<NetResult<ShopSignBean>>
                                          subscriber,LifecycleTransformer<NetResult<ShopSignBean>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", shop_id);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        setSubscribe(NetApi.getNetWorkService().outShopSign(getBody(map)), subscriber, lifecycle);
    }

    /**增加修改客户,id>0时传id,longitude经度,latitude纬度*/
    public static void addCustomer(int id, String custName, String mobile, String areaId, String channelId,
                                   String classId, String longitude, String latitude, String address, String boss, String custRemark,
                                   String payWay, String lineId, String warnTime, String warnMoney, String photo1, String photo2,
                                   String photo3, String photo4, String visitCycle, String district, String relIds, String birthday,
                                   ApiSubscriber<NetResult<AddShopBean>> apiSubscriber,
                                   LifecycleTransformer<NetResult> lifecycleTransformer) {
        // TreeMap keeps keys in natural String order, so the order of the put calls does not
        // change the order of entries. All keys must be Strings, because mixing key types would
        // throw ClassCastException. TextUtils.isEmpty treats null and "" alike, so optional fields
        // are left out in both cases.
        TreeMap treeMap = new TreeMap();
        // With an id of 0 or below no id key is sent, which lets the same call serve both adding
        // and updating a customer.
        if(id>0)
            treeMap.put("id", id);
        // cust_name, district, longitude and latitude are always put, even when null or empty. The
        // remaining fields are sent only when non-empty.
        treeMap.put("cust_name", custName);
        treeMap.put("district", district);
        if(!TextUtils.isEmpty(mobile))
            treeMap.put("mobile", mobile);
        if(!TextUtils.isEmpty(areaId))
            treeMap.put("area_id", areaId);
        if(!TextUtils.isEmpty(channelId))
            treeMap.put("channel_id", channelId);
        if(!TextUtils.isEmpty(classId))
            treeMap.put("class_id", classId);
        treeMap.put("longitude", longitude);
        treeMap.put("latitude", latitude);
        if(!TextUtils.isEmpty(address))
            treeMap.put("address", address);
        if(!TextUtils.isEmpty(boss))
            treeMap.put("boss", boss);
        if(!TextUtils.isEmpty(custRemark))
            treeMap.put("cust_remark", custRemark);
        if(!TextUtils.isEmpty(payWay))
            treeMap.put("pay_way", payWay);
        if(!TextUtils.isEmpty(lineId))
            treeMap.put("line_id", lineId);
        if(!TextUtils.isEmpty(warnTime))
            treeMap.put("warn_time", warnTime);
        if(!TextUtils.isEmpty(warnMoney))
            treeMap.put("warn_money", warnMoney);
        if(!TextUtils.isEmpty(photo1))
            treeMap.put("photo1", photo1);
        if(!TextUtils.isEmpty(photo2))
            treeMap.put("photo2", photo2);
        if(!TextUtils.isEmpty(photo3))
            treeMap.put("photo3", photo3);
        if(!TextUtils.isEmpty(photo4))
            treeMap.put("photo4", photo4);
        if(!TextUtils.isEmpty(visitCycle))
            treeMap.put("visit_cycle", visitCycle);
        if(!TextUtils.isEmpty(relIds))
            treeMap.put("rel_ids", relIds);
        if(!TextUtils.isEmpty(birthday))
            treeMap.put("birthday", birthday);
        setSubscribe(NetApi.getNetWorkService().addCustomer(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取 - 线路列表*/
    public static void getRoute(ApiSubscriber<NetResult<RouteBean>> apiSubscriber,
                                LifecycleTransformer<NetResult<RouteBean>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // This call takes no parameters, so the body is built from an empty map.
        setSubscribe(NetApi.getNetWorkService().getRoute(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取客户线路*/
    public static void getCustomerRoute(ApiSubscriber<NetResult<CustomerRouteBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer){
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getCustomerRoute(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取 - 线路列表*/
    public static void getLines(ApiSubscriber<NetResult<ShopLineInfo>> apiSubscriber,
                                LifecycleTransformer<NetResult<ShopLineInfo>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getLines(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取商品分类*/
    public static void getGoodsClass(ApiSubscriber<NetResult<ArrayList<GoodsClass>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getGoodsClass(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**商品列表数据*/
    public static void getGoodsList(String update_at, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // rows and is_all are always sent with these fixed values. update_at is added only when
        // non-empty, so with no update_at only those two keys go out.
        treeMap.put("rows", -1);
        treeMap.put("is_all", 1);
        if(!TextUtils.isEmpty(update_at))
            treeMap.put("update_at", update_at);
        setSubscribe(NetApi.getNetWorkService().getGoods(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**商品管理列表数据，search中省略为空的筛选条件 */
    public static void getGoodsList(int page, final SearchGoodsBean bean, ApiSubscriber<NetResult<ArrayList<com.bradelor.goods.bean.GoodsBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // The exclusion strategy reads the captured bean, so a new Gson is built on every call
        // instead of being shared. Fields are matched by name alone, so a field called keyword,
        // class_id and so on inside any nested object is also kept or skipped according to the
        // top-level bean's value.
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Null and empty strings both drop brand_id, class_id, unit_code and keyword from
                // search. is_img and is_close are dropped when 0, so a 0 can never be sent for
                // them. Every other field is written as Gson normally writes it.
                if (f.getName().equals("brand_id")) {
                    return TextUtils.isEmpty(bean.brand_id);
                }
                if (f.getName().equals("class_id")) {
                    return TextUtils.isEmpty(bean.class_id);
                }
                if (f.getName().equals("unit_code")) {
                    return TextUtils.isEmpty(bean.unit_code);
                }
                if (f.getName().equals("keyword")) {
                    return TextUtils.isEmpty(bean.keyword);
                }
                if (f.getName().equals("is_img")) {
                    return bean.is_img == 0;
                }
                if (f.getName().equals("is_close")) {
                    return bean.is_close == 0;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", page);
        // search is sent as a JSON string inside the map, not as a nested object. For example,
        // keyword "cola", brand_id "", is_img 0 and is_close 1 give a string containing
        // "keyword":"cola" and "is_close":1 but no brand_id or is_img key.
        String search = gson.toJson(bean);
        treeMap.put("search", search);
        setSubscribe(NetApi.getNetWorkService().getGoodsList(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**增加商品，商品增加修改*/
    public static void addGoods(Context context, GoodsBase goods, ArrayList<GoodsUnitBean> unit, ArrayList<GoodsImage> imgs
            , List<MoreTasteBean> child, boolean isSys, ApiSubscriber<NetResult<AddGoodsResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        Gson gson = GsonFactory.getSingletonGson();

        // Rows with a null or empty unit_name are removed from the caller's own list, so the
        // caller sees the shorter list afterwards. Removal goes through the iterator, because
        // removing from the list while iterating would throw ConcurrentModificationException. unit
        // must not be null.
        for (Iterator<GoodsUnitBean> iterator = unit.iterator(); iterator.hasNext();
             ) {
            GoodsUnitBean goodsUnitBean = iterator.next();
            if(TextUtils.isEmpty(goodsUnitBean.unit_name))
                iterator.remove();
        }

        // Each part is sent as a JSON string. The unit filtering above has to run before unit is
        // serialized here, or the blank rows would be sent too.
        treeMap.put("base", gson.toJson(goods));
        treeMap.put("unit", gson.toJson(unit));
        // When imgs is null the key is left out, while an empty list is still sent as "[]". child
        // follows the same rule.
        if (imgs != null)
            treeMap.put("imgs", gson.toJson(imgs));
        // dealer_id falls back to 0 when nothing is stored under that key.
        int dealer_id = SharedPref.getInstance(context).getInt("dealer_id", 0);
        treeMap.put("dealer_id", dealer_id);
        if (child != null) {
            treeMap.put("child", gson.toJson(child));
        }
        // isSys only chooses the service method. Both branches send the same map.
        if (!isSys) {
            setSubscribe(NetApi.getNetWorkService().addGoods(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().addSysGoods(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
        }
    }

    public static void cangKuList(String is_close, String depot_type, ApiSubscriber<NetResult<ArrayList<CangKubean>>> lifecycleTransformer
            , LifecycleTransformer<NetResult<ArrayList<CangKubean>>> apiSubscriber) {
        TreeMap treeMap = new TreeMap();
        // is_close is always put, and depot_type is put only when non-empty.
        treeMap.put("is_close", is_close);
        if (!TextUtils.isEmpty(depot_type))
            treeMap.put("depot_type", depot_type);
        setSubscribe(NetApi.getNetWorkService().cangKuList(getBody(treeMap)), lifecycleTransformer, apiSubscriber);
    }

    /**查看仓库或者车辆*/
    public static void getCangDetail(String depot_id, ApiSubscriber<NetResult<CangKubean>> apiSubscriber,
                                     LifecycleTransformer<NetResult<CangKubean>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depot_id);
        setSubscribe(NetApi.getNetWorkService().cangKuDetail(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**获取单位列表*/
    public static void getUnitList(int unit_type, ApiSubscriber<NetResult<ArrayList<UnitBean>>> lifecycleTransformer,
                                   LifecycleTransformer apiSubscriber) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("unit_type", unit_type);
        setSubscribe(NetApi.getNetWorkService().getUnitList(getBody(treeMap)), lifecycleTransformer, apiSubscriber);
    }

    /**增加仓库*/
    public static void addCK(String depot_name, String depot_type, String depot_address, String is_minus, String is_close
            , int is_limit_order, int is_limit_allot, ApiSubscriber<NetResult> apiSubscriber,
                             LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // Every field is put unconditionally, empty strings included. Both int flags are always
        // sent.
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_address", depot_address);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_allot", is_limit_allot);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().addCangKu(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**修改仓库*/
    public static void updateCK(String depot_id, String depot_name, String depot_type, String depot_address, String is_minus, String is_close
            , int is_limit_order, int is_limit_allot, ApiSubscriber<NetResult> apiSubscriber,
                                LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depot_id);
        // As in addCK, every field is put unconditionally, with depot_id added to pick the record.
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_address", depot_address);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_allot", is_limit_allot);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().updateCK(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**增加车辆*/
    public static void addCar(String depot_name, String depot_type, String depot_carno, String driver_id, String is_allot
            , String allot_money, String is_minus
            , String is_close, int is_limit_order, ApiSubscriber<NetResult> apiSubscriber,
                              LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_carno", depot_carno);
        // driver_id and allot_money are left out when empty. All other fields are always sent.
        if(!TextUtils.isEmpty(driver_id))
            treeMap.put("driver_id", driver_id);
        treeMap.put("is_allot", is_allot);
        if(!TextUtils.isEmpty(allot_money))
            treeMap.put("allot_money", allot_money);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().addCar(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**修改车辆*/
    public static void updateCar(String depot_id, String depot_name, String depot_type, String depot_carno, String driver_id
            , String is_allot, String allot_money, String is_minus
            , String is_close, int is_limit_order, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depot_id);
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_carno", depot_carno);
        // Unlike addCar, driver_id and allot_money are always put here, even when null or empty.
        treeMap.put("driver_id", driver_id);
        treeMap.put("is_allot", is_allot);
        treeMap.put("allot_money", allot_money);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().updateCK(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**获取司机列表*/
    public static void getDiverList(ApiSubscriber<NetResult<ArrayList<CarBean>>> apiSubscriber,
                                    LifecycleTransformer<NetResult<ArrayList<CarBean>>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getDiverList(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**获取渠道列表信息*/
    public static void getChannelList(ApiSubscriber<NetResult<ArrayList<ChannelBean>>> apiSubscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getChannelList(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**
     * 获取商品的单位信息
     */
    public static void getUnitInfo(String goods_id, ApiSubscriber<NetResult<ArrayList<GoodsUnitBean>>> apiSubscriber
            , LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // The goods id is sent under the key id, not goods_id.
        treeMap.put("id", goods_id);
        setSubscribe(NetApi.getNetWorkService().getUnitInfo(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**
     * 获取商品修改价格历史
     */
    public static void changePriceTime(String goods_id, ApiSubscriber<NetResult<ArrayList<String>>> apiSubLayout
            , LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("goods_id", goods_id);
        setSubscribe(NetApi.getNetWorkService().changePriceTime(getBody(treeMap)), apiSubLayout, lifecycleTransformer);
    }

    /**订货单列表*/
    public static void preDepositOrderList(int cust_id, int page, int limit, int normal, String start_time, String end_time
            , ApiSubscriber<NetResult<PreDepositBean>> lifecycleTransformer, LifecycleTransformer<NetResult<PreDepositBean>> apiSubscriber){
        TreeMap treeMap = new TreeMap();
        // -1 means no customer filter and leaves cust_id out. Any other value, including 0, is
        // sent.
        if(cust_id!=-1)
            treeMap.put("cust_id",cust_id);
        treeMap.put("page",page);
        treeMap.put("limit",limit);
        treeMap.put("normal",normal);
        // end_time is sent only together with a non-empty start_time, and then it is sent as is,
        // even when it is null or empty.
        if(!TextUtils.isEmpty(start_time)){
            treeMap.put("start_time",start_time);
            treeMap.put("end_time",end_time);
        }
        treeMap.put("normal",normal);
        treeMap.put("normal",normal);
        setSubscribe(NetApi.getNetWorkService().preDepositOrderList(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**单个订货单订单列表*/
    public static void getPreDepositOrderList(int cust_id, int page, int check_status
            , ApiSubscriber<NetResult<PreDepositBean>> lifecycleTransformer, LifecycleTransformer<NetResult<PreDepositBean>> apiSubscriber){
        TreeMap treeMap = new TreeMap();
        // All three values are always sent, -1 included. This uses the same service call as
        // preDepositOrderList, with check_status in place of limit and normal.
        treeMap.put("cust_id",cust_id);
        treeMap.put("page",page);
        treeMap.put("check_status",check_status);
        setSubscribe(NetApi.getNetWorkService().preDepositOrderList(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**预存款付款方式列表*/
    public static void preDepositPayType(ApiSubscriber<NetResult<List<ApplyType>>> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        setSubscribe(NetApi.getNetWorkService().preDepositPayType(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**确认收款*/
    public static void preDepositMakeMoney(int order_id, String pay_data, String note, String money_gift
            , ApiSubscriber<NetResult> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        // All four values are put even when null or empty.
        treeMap.put("pay_data",pay_data);
        treeMap.put("note",note);
        treeMap.put("money_gift",money_gift);
        setSubscribe(NetApi.getNetWorkService().preDepositMakeMoney(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**退货商品列表数据*/
    public static void preDepositBackGoods(int order_id, ApiSubscriber<NetResult<List<PreDepositReGoodsBean>>> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        setSubscribe(NetApi.getNetWorkService().preDepositBackGoods(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }


    /**订货单审核列表接口*/
    public static void preDepositIndex(int page, int channel_id, int area_id, int staff_id, int cust_id, String cust_name
            , String start_time, String end_time, int check_status, ApiSubscriber<NetResult<CustomerPkBean>> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("page",page);
        // The page size for this list is fixed at 10.
        treeMap.put("limit",10);
        // -1 is the no-filter value for the int filters and leaves the key out. The string filters
        // are left out when null or empty. check_status follows the same -1 rule.
        if(channel_id!=-1)
            treeMap.put("channel_id",channel_id);
        if(area_id!=-1)
            treeMap.put("area_id",area_id);
        if(staff_id!=-1)
            treeMap.put("staff_id",staff_id);
        if(cust_id!=-1)
            treeMap.put("cust_id",cust_id);
        if(!TextUtils.isEmpty(cust_name))
            treeMap.put("cust_name",cust_name);
        if(!TextUtils.isEmpty(start_time))
            treeMap.put("start_time",start_time);
        if(!TextUtils.isEmpty(end_time))
            treeMap.put("end_time",end_time);
        if(check_status!=-1)
            treeMap.put("check_status",check_status);
        setSubscribe(NetApi.getNetWorkService().preDepositIndex(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**预存款订货单审核*/
    public static void preDepositCheck(int order_id,int price_status,int exceed_status, ApiSubscriber<NetResult> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        treeMap.put("price_status",price_status);
        treeMap.put("exceed_status",exceed_status);
        setSubscribe(NetApi.getNetWorkService().preDepositCheck(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**预存款订货单一键审核*/
    public static void preDepositCheckAll(ApiSubscriber<NetResult> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        setSubscribe(NetApi.getNetWorkService().preDepositCheckAll(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**毁单*/
    public static void preDepositRuinMoney(int order_id, String pay_data, String note, ApiSubscriber<NetResult> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        treeMap.put("pay_data",pay_data);
        treeMap.put("note",note);
        setSubscribe(NetApi.getNetWorkService().preDepositRuinMoney(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**订货单明细*/
    public static void preDepositOrderDetail(int order_id,ApiSubscriber<NetResult<PreDepositOrderDetailBean>> lifecycleTransformer
            , LifecycleTransformer<NetResult<PreDepositOrderDetailBean>> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        setSubscribe(NetApi.getNetWorkService().preDepositOrderDetail(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**新建订货单*/
    public static void preDepositInfoCreate(int cust_id, String total_amount, String gift_amount, String note, int gift_goods_type
            , int gift_status, String pay_data, String goods_data, String brand_data, String give_data
            , int price_status, int exceed_status, ApiSubscriber<NetResult> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("cust_id",cust_id);
        treeMap.put("total_amount",total_amount);
        // gift_amount, note and the four data strings are optional here. cust_id, total_amount and
        // the int flags are always sent.
        if(!TextUtils.isEmpty(gift_amount))
            treeMap.put("gift_amount",gift_amount);
        if(!TextUtils.isEmpty(note))
            treeMap.put("note",note);
        treeMap.put("gift_goods_type",gift_goods_type);
        treeMap.put("gift_status",gift_status);
        treeMap.put("price_status",price_status);
        treeMap.put("exceed_status",exceed_status);
        if(!TextUtils.isEmpty(pay_data))
            treeMap.put("pay_data",pay_data);
        if(!TextUtils.isEmpty(goods_data))
            treeMap.put("goods_data",goods_data);
        if(!TextUtils.isEmpty(brand_data))
            treeMap.put("brand_data",brand_data);
        if(!TextUtils.isEmpty(give_data))
            treeMap.put("give_data",give_data);
        setSubscribe(NetApi.getNetWorkService().preDepositInfoCreate(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**修改订货单*/
    public static void preDepositInfoUpdate(int order_id, String total_amount, String gift_amount, String note, int gift_goods_type
            , int gift_status, int price_status, int exceed_status, String goods_data
            , String brand_data, String give_data, String pay_data, ApiSubscriber<NetResult> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        treeMap.put("total_amount",total_amount);
        // Unlike the create call, gift_amount is always put on update, even when null or empty.
        treeMap.put("gift_amount",gift_amount);
        if(!TextUtils.isEmpty(note))
            treeMap.put("note",note);
        treeMap.put("gift_goods_type",gift_goods_type);
        treeMap.put("gift_status",gift_status);
        treeMap.put("price_status",price_status);
        treeMap.put("exceed_status",exceed_status);
        if(!TextUtils.isEmpty(pay_data))
            treeMap.put("pay_data",pay_data);
        if(!TextUtils.isEmpty(goods_data))
            treeMap.put("goods_data",goods_data);
        if(!TextUtils.isEmpty(brand_data))
            treeMap.put("brand_data",brand_data);
        if(!TextUtils.isEmpty(give_data))
            treeMap.put("give_data",give_data);
        setSubscribe(NetApi.getNetWorkService().preDepositInfoUpdate(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**
     * 新预付款：退订/换货申请列表
     *
     * @param custId
     * @param page
     * @param limit
     * @param listener
     */
    public static void preDepositInfoList(int custId, int page, int limit,
                                          ApiSubscriber<NetResult<ArrayList<ActionBean>>> listener,
                                          LifecycleTransformer<NetResult<ArrayList<ActionBean>>> lifecycle) {
        // A TreeMap iterates its keys in ascending string order, not in insertion order, so here
        // getBody sees "cust_id", "limit", "page" in that order. The same holds in every method
        // below, so reordering put calls changes nothing that depends on iteration order.
        TreeMap treeMap = new TreeMap();
        treeMap.put("cust_id", custId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        Flowable flowable = NetApi.getNetWorkService().preDepositInfoList(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退订/换货申请详情
     *
     * @param id
     * @param listener
     */
    public static void preGoodsInfoDetail(int id, ApiSubscriber<NetResult<PreGoodsActionDetailBean>> listener,
                                          LifecycleTransformer<NetResult<PreGoodsActionDetailBean>> lifecycle) {
        // The map holds only "id", so the body carries just this one key.
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        Flowable flowable = NetApi.getNetWorkService().preGoodsInfoDetail(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 旧预付款：预存和订单列表
     *
     * @param custId
     * @param page
     * @param limit
     * @param normal
     * @param listener
     */
    public static void getYuCunGoodsList(int custId, int page, int limit, int normal, String start_time, String end_time, ApiSubscriber<NetResult<ArrayList<YuCunGoods>>> listener,
                                         LifecycleTransformer<NetResult<ArrayList<YuCunGoods>>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("cust_id", custId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        treeMap.put("normal", normal);
        // end_time is guarded only by start_time. A non-empty start_time with a null end_time
        // still puts end_time with a null value. A null or empty start_time drops both keys,
        // whatever end_time holds.
        if (!TextUtils.isEmpty(start_time)) {
            treeMap.put("start_time", start_time);
            treeMap.put("end_time", end_time);
        }
        Flowable flowable = NetApi.getNetWorkService().yuCunGoodsList(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 新预付款：退订/换货申请提交
     *
     * @param detailId
     * @param totalAmount
     * @param payData
     * @param isEdit
     * @param note
     * @param remark
     * @param listener
     */
    public static void preDepositInfoJoin(int infoId, int detailId, int custId, String totalAmount,
                                          String giftAmount, String payData, String giveData, int isEdit, String note, String remark,
                                          ApiSubscriber<NetResult> listener,
                                          LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("info_id", infoId);
        treeMap.put("detail_id", detailId);
        treeMap.put("cust_id", custId);
        treeMap.put("total_amount", totalAmount);
        // gift_amount, pay_data and give_data are left out when null or empty, since
        // TextUtils.isEmpty covers both. total_amount, note and remark are always put, even when
        // null, because TreeMap accepts null values.
        if (!TextUtils.isEmpty(giftAmount)) {
            treeMap.put("gift_amount", giftAmount);
        }
        if (!TextUtils.isEmpty(payData)) {
            treeMap.put("pay_data", payData);
        }
        if (!TextUtils.isEmpty(giveData)) {
            treeMap.put("give_data", giveData);
        }
        treeMap.put("is_edit", isEdit);
        treeMap.put("note", note);
        treeMap.put("remark", remark);
        Flowable flowable = NetApi.getNetWorkService().preDepositInfoJoin(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退货收款
     *
     * @param orderId
     * @param amount
     * @param listener
     */
    public static void preGoodsRefund(int orderId, String amount,
                                      ApiSubscriber<NetResult> listener,
                                      LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        // The amount travels under the key "pay_data", not "amount". preGoodsCollection builds the
        // same map for a different endpoint.
        treeMap.put("pay_data", amount);
        Flowable flowable = NetApi.getNetWorkService().preGoodsRefund(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退货详情信息
     *
     * @param orderId
     * @param listener
     */
    public static void preGoodsReturnInfo(int orderId, ApiSubscriber<NetResult<PreGoodsBackBean>> listener,
                                          LifecycleTransformer<NetResult<NetResult<PreGoodsBackBean>>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        // Only order_id is sent. The same single key is used by preGoodsOrderEdit.
        Flowable flowable = NetApi.getNetWorkService().preGoodsReturnInfo(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退货收款
     *
     * @param orderId
     * @param amount
     * @param listener
     * @param lifecycle
     */
    public static void preGoodsCollection(int orderId, String amount, ApiSubscriber<NetResult> listener,
                                          LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        treeMap.put("pay_data", amount);
        Flowable flowable = NetApi.getNetWorkService().preGoodsCollection(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款提交订单
     *
     * @param custId
     * @param infoId
     * @param detailId
     * @param totalAmount
     * @param goodsData
     * @param payData
     * @param isChange
     * @param giftType
     * @param remark
     * @param listener
     * @param lifecycle
     */
    public static void preGoodsAddOrder(int custId, int infoId, int detailId, String totalAmount,
                                        String goodsData, String payData, int isChange, int giftType, String remark,
                                        ApiSubscriber<NetResult<PreGoodsAddBean>> listener,
                                        LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("cust_id", custId);
        // -1 marks "not set". info_id and detail_id are dropped only for -1, so 0 or any other
        // value is still sent.
        if (infoId != -1) {
            treeMap.put("info_id", infoId);
        }
        if (detailId != -1) {
            treeMap.put("detail_id", detailId);
        }
        treeMap.put("total_amount", totalAmount);
        treeMap.put("goods_data", goodsData);
        treeMap.put("pay_data", payData);
        treeMap.put("is_change", isChange);
        // gift_type follows the same -1 rule. is_change has no such rule and is always sent.
        if (giftType != -1) {
            treeMap.put("gift_type", giftType);
        }
        treeMap.put("remark", remark);
        Flowable flowable = NetApi.getNetWorkService().preGoodsAddOrder(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预存款：预存款详情
     *
     * @param id
     * @param listener
     */
    public static void perDepositInfoDetail(int id,
                                            ApiSubscriber<NetResult<YCKDatas>> listener,
                                            LifecycleTransformer<NetResult<NetResult<YCKDatas>>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        Flowable flowable = NetApi.getNetWorkService().perDepositInfoDetail(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款修改订单详情
     *
     * @param orderId
     * @param listener
     * @param lifecycle
     */
    public static void preGoodsOrderEdit(int orderId, ApiSubscriber<NetResult<PreGoodsUpBean>> listener,
                                         LifecycleTransformer<NetResult<PreGoodsUpBean>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        Flowable flowable = NetApi.getNetWorkService().preGoodsOrderEdit(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Sends the same fields as preGoodsAddOrder plus order_id, with the same -1 rule for info_id,
     * detail_id and gift_type. remark is put before gift_type here, which has no effect because
     * the TreeMap sorts the keys.
     */
    public static void preGoodsUpdateOrder(int orderId, int custId, int infoId, int detailId, String totalAmount,
                                           String goodsData, String payData, int isChange, int giftType, String remark,
                                           ApiSubscriber<NetResult> listener,
                                           LifecycleTransformer<NetResult> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        treeMap.put("cust_id", custId);
        if (infoId != -1) {
            treeMap.put("info_id", infoId);
        }
        if (detailId != -1) {
            treeMap.put("detail_id", detailId);
        }
        treeMap.put("total_amount", totalAmount);
        treeMap.put("goods_data", goodsData);
        treeMap.put("pay_data", payData);
        treeMap.put("is_change", isChange);
        treeMap.put("remark", remark);
        if (giftType != -1) {
            treeMap.put("gift_type", giftType);
        }
        Flowable flowable = NetApi.getNetWorkService().preGoodsUpdateOrder(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //lineUserAllInfo  当前人所有线路
    public static void getUserAllLine(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener,
                                      LifecycleTransformer lifecycle) {
        // No parameters are needed, but an empty map is still passed to getBody, so this call goes
        // through the same path as the others.
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getUserAllLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //userLineListAll 线路列默认是
    public static void getUserAllLines(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener,
                                       LifecycleTransformer lifecycle) {
        // Same as getUserAllLine, with a different endpoint.
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getUserAllLines(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //userLineList 全部线路
    public static void getAllLine(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener,
                                  LifecycleTransformer lifecycle) {
        // Same as getUserAllLine, with a different endpoint.
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getAllLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //保存新增
    public static void lineAdd(String line_name, String cust_data,
                               ApiSubscriber<NetResult> listener,
                               LifecycleTransformer lifecycle) {
        // line_name is always put, even when null. cust_data is left out when null or empty.
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_name", line_name);
        if (!TextUtils.isEmpty(cust_data)) {
            treeMap.put("cust_data", cust_data);
        }
        Flowable flowable = NetApi.getNetWorkService().lineAdd(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void lineUserListByLine(int line_id, ApiSubscriber<NetResult<LineStaffBean>> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        Flowable flowable = NetApi.getNetWorkService().lineUserListByLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Both id lists are single strings passed through unchanged. Any separator between ids is up
     * to the caller.
     */
    public static void lineBatchSet(String line_ids, String user_ids,
                                    ApiSubscriber<NetResult> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_ids", line_ids);
        treeMap.put("user_ids", user_ids);
        Flowable flowable = NetApi.getNetWorkService().lineBatchSet(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Empty map, as in getUserAllLine.
     */
    public static void getUserPlanLine(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getUserPlanLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * addUserPlanLine
     * @param line_id
     * @param cust_ids
     * @param line_name
     * @param tian
     * @param listener
     * @param lifecycle
     */
    public static void addUserPlanLine(int line_id, String cust_ids, String line_name, String tian,
                                       ApiSubscriber<NetResult> listener, LifecycleTransformer lifecycle) {
        // line_id and cust_ids are always sent. line_name and tian are sent only when non-empty.
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        if (!TextUtils.isEmpty(line_name)) {
            treeMap.put("line_name", line_name);
        }
        treeMap.put("cust_ids", cust_ids);
        if (!TextUtils.isEmpty(tian)) {
            treeMap.put("tian", tian);
        }

        Flowable flowable = NetApi.getNetWorkService().addUserPlanLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getLineInfo(int line_id, ApiSubscriber<NetResult<List<LineInfo>>> listener,
                                   LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        Flowable flowable = NetApi.getNetWorkService().getLineInfo(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void lineCustSort(int line_id, String cust_data,
                                    ApiSubscriber<NetResult> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        // cust_data is always put, even when null or empty, unlike in lineAdd.
        treeMap.put("cust_data", cust_data);
        Flowable flowable = NetApi.getNetWorkService().lineCustSort(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void lineDelUser(int line_id, int user_id, ApiSubscriber<NetResult> listener,
                                   LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        treeMap.put("user_id", user_id);
        Flowable flowable = NetApi.getNetWorkService().lineDelUser(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //设置今日推荐
    public static void setTodayLinePlan(int line_id, ApiSubscriber<NetResult> listener,
                                        LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        Flowable flowable = NetApi.getNetWorkService().setTodayLinePlan(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * No parameter is filtered. Null strings are put as null values, and day and bill_status are
     * sent as given.
     */
    public static void replenishIndex(int day, int billStatus, String cust_name,
                                      String start_time, String end_time,
                                      ApiSubscriber<NetResult<List<OkListBean>>> listener,
                                      LifecycleTransformer<List<OkListBean>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("day", day);
        treeMap.put("bill_status", billStatus);
        treeMap.put("cust_name", cust_name);
        treeMap.put("start_time", start_time);
        treeMap.put("end_time", end_time);
        Flowable flowable = NetApi.getNetWorkService().replenishIndex(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 商品客户库存
     *
     * @param custId
     * @param listener
     * @param lifecycle
     */
    public static void goodsCustomerStock(int page, int limit, int custId,
                                          ApiSubscriber<NetResult<List<ShopStockListBean>>> listener,
                                          LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        // A custId of -1 drops cust_id. page and limit are always sent.
        if (custId != -1) {
            treeMap.put("cust_id", custId);
        }
        Flowable flowable = NetApi.getNetWorkService().goodsCustomerStock(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void replenishDetail(String order_id,String base_id,
                                       ApiSubscriber<NetResult<OkGoodsBean>> listener,
                                       LifecycleTransformer<OkGoodsBean> lifecycle){
        TreeMap treeMap = new TreeMap();
        // The singular parameters are sent under the plural keys "order_ids" and "base_ids". The
        // strings pass through unchanged, so any joining of several ids must happen before the
        // call.
        treeMap.put("order_ids",order_id);
        treeMap.put("base_ids",base_id);
        Flowable flowable=NetApi.getNetWorkService().replenishDetail(getBody(treeMap));
        setSubscribe(flowable,listener,lifecycle);
    }

    /**
     * truck_id is a String while depot_id is an int. goods_ids passes through as one string.
     */
    public static void replenishStock(int depot_id,String truck_id,String goods_ids,
                                      ApiSubscriber<NetResult<List<OKGoodsStockBean>>> listener,
                                      LifecycleTransformer<List<OKGoodsStockBean>> lifecycle){
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id",depot_id);
        treeMap.put("truck_id",truck_id);
        treeMap.put("goods_ids",goods_ids);
        Flowable flowable=NetApi.getNetWorkService().replenishStock(getBody(treeMap));
        setSubscribe(flowable,listener,lifecycle);
    }

    public static void replenishSubmit(int depot_id,String goods,
                                       String order_ids,String base_ids,
                                       ApiSubscriber<NetResult<ApplyCarDepositOkBean>> listener,
                                       LifecycleTransformer lifecycle){
        TreeMap treeMap = new TreeMap();
        // All four keys are always put, with no empty or -1 checks.
        treeMap.put("depot_id",depot_id);
        treeMap.put("goods",goods);
        treeMap.put("order_ids",order_ids);
        treeMap.put("base_ids",base_ids);
        Flowable flowable=NetApi.getNetWorkService().replenishSubmit(getBody(treeMap));
        setSubscribe(flowable,listener,lifecycle);
    }

    //仓库盘点：全部盘点，根据id删除，异常预览，完成盘点，查看明细
    public static void depotCheckIndex(int type, int depotId, int page, int limit,
                                       String start_time, String end_time, int status_type,
                                       ApiSubscriber<NetResult<CarInventoryBean>> listener,
                                       LifecycleTransformer lifecycle) {
        // Only type is always sent. depot_id, page and limit are dropped when -1, the dates when
        // null or empty, and status_type unless it is above 0. For example, depotCheckIndex(1, -1,
        // 1, 20, "", null, 0) sends only type, limit and page.
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", type);
        if (depotId != -1) {
            treeMap.put("depot_id", depotId);
        }
        if (page != -1) {
            treeMap.put("page", page);
        }
        if (limit != -1) {
            treeMap.put("limit", limit);
        }
        if (!TextUtils.isEmpty(start_time)) {
            treeMap.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            treeMap.put("end_time", end_time);
        }
        if (status_type > 0) {
            treeMap.put("status_type", status_type);
        }
        Flowable flowable = NetApi.getNetWorkService().depotCheckIndex(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckCreate(int type, int depotId, int checkUserId,
                                        ApiSubscriber<NetResult<CreateCheckResult>> listener,
                                        LifecycleTransformer lifecycle) {
        // type is always sent. depot_id and check_user_id are dropped only for -1.
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", type);
        if (depotId != -1) {
            treeMap.put("depot_id", depotId);
        }
        if (checkUserId != -1) {
            treeMap.put("check_user_id", checkUserId);
        }
        Flowable flowable = NetApi.getNetWorkService().depotCheckCreate(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //盘点列表
    public static void depotCheckDetail(int checkId, String goodsName, int brandId, int classId,
                                        int page, int limit, int zeroHide,
                                        ApiSubscriber<NetResult<CarInventoryDetailBean>> listener,
                                        LifecycleTransformer lifecycle) {
        // page, limit and zero_hide are always sent here, even when -1, unlike depotCheckIndex,
        // where -1 drops page and limit. Only brand_id and class_id use the -1 rule.
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        if (!TextUtils.isEmpty(goodsName)) {
            treeMap.put("goods_name", goodsName);
        }
        if (brandId != -1) {
            treeMap.put("brand_id", brandId);
        }
        if (classId != -1) {
            treeMap.put("class_id", classId);
        }
        treeMap.put("zero_hide", zeroHide);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        Flowable flowable = NetApi.getNetWorkService().depotCheckDetail(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckGoods(boolean isZero, int checkId, String goodsData,
                                       ApiSubscriber<NetResult> listener,
                                       LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        treeMap.put("goods_data", goodsData);
        // The boolean is sent as the integer 1 or 0.
        treeMap.put("is_zero", isZero ? 1 : 0);
        Flowable flowable = NetApi.getNetWorkService().depotCheckGoods(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * deleteStockCheck, outStockCheck, depotCheckComplete and depotCheckVerify each send only
     * check_id and differ only in the endpoint they call.
     */
    public static void deleteStockCheck(int checkId,
                                        ApiSubscriber<NetResult> listener,
                                        LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().deleteStockCheck(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void outStockCheck(int checkId,
                                     ApiSubscriber<NetResult> listener,
                                     LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().outStockCheck(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckComplete(int checkId,
                                          ApiSubscriber<NetResult> listener,
                                          LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().depotCheckComplete(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckVerify(int checkId,
                                        ApiSubscriber<NetResult> listener,
                                        LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().depotCheckVerify(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckDiff(int check_id, int goodsId, int page, int limit,
                                      ApiSubscriber<NetResult<CarInventoryInfoBean>> listener,
                                      LifecycleTransformer lifecycle) {
        // All four keys are always sent, goods_id included, with no -1 check.
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", check_id);
        treeMap.put("goods_id", goodsId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        Flowable flowable = NetApi.getNetWorkService().depotCheckDiff(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getRealTimeCarStorage(int page, int brandId, String classId, String keyword,
                                             ApiSubscriber<NetResult<RealTimeCarDeposit>> listener,
                                             LifecycleTransformer lifecycle) {
        // The page size is fixed at 10. brand_id is sent only when above 0. classId is compared
        // with equals on itself, so it must not be null, and "0" means no class filter. keyword is
        // always put, even when null or empty.
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", page);
        treeMap.put("limit", 10);
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        if (!classId.equals("0")) {
            treeMap.put("class_id", classId);
        }
        treeMap.put("keyword", keyword);
        Flowable flowable = NetApi.getNetWorkService().getRealTimeCarStorage(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getPrintStorage(int depotId, int classId, int brandId,
                                       String keyword, String goodsId,
                                       ApiSubscriber<NetResult<PrintHeader>> listener,
                                       LifecycleTransformer lifecycle) {
        // class_id and brand_id are ints here and are sent only when above 0. keyword and goods_id
        // are sent only when non-empty, while depot_id is always sent.
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depotId);
        if (classId > 0) {
            treeMap.put("class_id", classId);
        }
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            treeMap.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            treeMap.put("goods_id", goodsId);
        }
        Flowable flowable = NetApi.getNetWorkService().getPrintStorage(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 归还商品
     *
     * @param keyword
     * @param listener
     * @param lifecycle
     */
    public static void truckIndexRet(String goodsId, int brandId, String keyword,
                                     ApiSubscriber<NetResult<ArrayList<CarDeposit>>> listener,
                                     LifecycleTransformer lifecycle) {
        // All three filters are optional. With brandId at 0 or below and both strings null or
        // empty, an empty map is sent.
        TreeMap treeMap = new TreeMap();
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            treeMap.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            treeMap.put("goods_id", goodsId);
        }
        Flowable flowable = NetApi.getNetWorkService().truckIndexRet(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getTruckReturn(String startTime, String endTime,
                                      ApiSubscriber<NetResult<ArrayList<ReturnGoods>>> listener,
                                      LifecycleTransformer lifecycle) {
        // Both dates are always put, with no empty check, so null values are put as null.
        TreeMap treeMap = new TreeMap();
        treeMap.put("start_time", startTime);
        treeMap.put("end_time", endTime);
        Flowable flowable = NetApi.getNetWorkService().getTruckReturn(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Empty map, as in getUserAllLine.
     */
    public static void getReturnBrand(ApiSubscriber<NetResult<ArrayList<Brand>>> listener,
                                      LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getReturnBrand(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 车销库存申请-搜索商品
     */
    public static void getApplyGoodsList(String keyword, int depot_id, int page, int limit,
                                         ApiSubscriber<NetResult<ArrayList<CarDeposit>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // TreeMap keeps its keys in sorted String order, so the order of the put calls never
        // matters. This map iterates as depot_id, keyword, limit, page. Every key must be a
        // non-null String, because TreeMap throws on a null key. Values may be a mix of Integer
        // and String, since only keys are compared.
        map.put("page", page);
        map.put("keyword", keyword);
        map.put("depot_id", depot_id);
        map.put("limit", limit);
        // The result type of the service method fixes the type of the subscriber. The transformer
        // is raw, so it is not checked against it.
        Flowable<NetResult<ArrayList<CarDeposit>>> observable = NetApi.getNetWorkService().getApplyGoodsList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请-移除商品
     */
    public static void deleteApplyGoods(String goods_ids, int goods_type, String goods_child_id, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods_ids", goods_ids);
        map.put("goods_type", goods_type);
        map.put("goods_child_id", goods_child_id);
        Flowable<NetResult> observable = NetApi.getNetWorkService().deleteApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请-新增商品
     */
    public static void addApplyGoods(String goods_ids, int goods_type, ApiSubscriber<NetResult> subscriber,
                                     LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods_ids", goods_ids);
        map.put("goods_type", goods_type);
        Flowable<NetResult> observable = NetApi.getNetWorkService().addApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 追加申请-新增车销商品
     */
    public static void addApplyAddGoods(String goods_ids, int goods_type, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods_ids", goods_ids);
        map.put("goods_type", goods_type);
        Flowable<NetResult> observable = NetApi.getNetWorkService().addApplyAddGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销库存申请-编辑商品
     */
    public static void updateApplyGoods(String goods, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods", goods);
        Flowable<NetResult> observable = NetApi.getNetWorkService().updateApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 租房员工库存编辑-员工列表
     */
    public static void editEmployStock(ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer transformer) {
        // There are no parameters. An empty map still goes through getBody.
        TreeMap map = new TreeMap();
        Flowable<NetResult> observable = NetApi.getNetWorkService().editEmployStock(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请更新订单
     * id 车销申请单ID
     * goods 车销申请商品数组对象
     * depot_id 出库仓库
     * remark 出车备注
     */
    public static void updateApplyOrder(int id, String goods, int depot_id, String remark,
                                        ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods", goods);
        // id is sent as given, so 0 or a negative id reaches the server. submitApplyGoods sends
        // the same fields without id.
        map.put("id", id);
        map.put("depot_id", depot_id);
        map.put("remark", remark);
        Flowable<NetResult<ApplyCarDepositOkBean>> observable = NetApi.getNetWorkService().depotTruckApplyUpdate(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请提交订单
     * goods 车销申请商品数组对象
     * depot_id 出库仓库
     * remark 出车备注
     */
    public static void submitApplyGoods(String goods, int depot_id, String remark,
                                        ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods", goods);
        map.put("depot_id", depot_id);
        map.put("remark", remark);

        Flowable<NetResult<ApplyCarDepositOkBean>> observable = NetApi.getNetWorkService().submitApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * allot_id is sent as given, with no sentinel check.
     */
    public static void cancelApplyOut(int allot_id, ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("allot_id", allot_id);
        Flowable<NetResult> observable = NetApi.getNetWorkService().cancelApplyOut(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 租房/员工 库存列表
     * type 2=租房 3=员工
     */
    public static void getStockList(int type, ApiSubscriber<NetResult<ArrayList<StockBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("type", type);
        Flowable<NetResult<ArrayList<StockBean>>> observable = NetApi.getNetWorkService().getStockList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 租房员工库存编辑--库存列表
     * type 2=租房 3=员工
     */
    public static void getWarningStockList(int type, ApiSubscriber<NetResult<ArrayList<StockBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("type", type);
        Flowable<NetResult<ArrayList<StockBean>>> observable = NetApi.getNetWorkService().getWarningStockList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销列表
     * user_id 业务员id
     * status 0=全部 1=开单缺少商品 2=预警 3正常
     * type 0=全部, 1=车 2=租房 3=员工
     */
    public static void getCarList(int user_id, int status, int type, ApiSubscriber<NetResult<ArrayList<StockBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // Only a positive user_id is sent; 0 or a negative value leaves the key out. status and
        // type are always sent, including 0 for "all".
        if (user_id > 0) map.put("user_id", user_id);
        map.put("status", status);
        map.put("type", type);
        Flowable<NetResult<ArrayList<StockBean>>> observable = NetApi.getNetWorkService().getCarList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    public static void getPdUserList(int depot_id, ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // A depot_id of 0 or below omits the key, and the request then carries no parameters.
        if (depot_id > 0) map.put("depot_id", depot_id);
        Flowable<NetResult<ArrayList<DriverBean>>> observable = NetApi.getNetWorkService().getPdUserList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 预存货 - 预存货商品列表
     * order_id  订单id
     **/
    public static void yuCunGoodsDetail(int order_id, ApiSubscriber<NetResult<YCGoods>> subscriber, LifecycleTransformer<NetResult<YCGoods>> transformer) {
        TreeMap map = new TreeMap();
        map.put("order_id", order_id);
        Flowable<NetResult<YCGoods>> observable = NetApi.getNetWorkService().yuCunGoodsDetail(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 客户预存货 - 获取预存货刚上显示额度(进入待审核、审核结束界面调用)
     **/
    public static void preGoodsSummary(int cust_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("cust_id", cust_id);
        Flowable<NetResult> observable = NetApi.getNetWorkService().preGoodsSummary(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 查看预存货列表
     * ***/
    public static void preGoodsIndex(int page, int channel_id, int area_id, int staff_id, int cust_id, String cust_name,
                                     String start_time, String end_time, int check_status, ApiSubscriber<NetResult<CustomerPGBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("page", page);
        // The page size is fixed at 10 here. Callers cannot change it, unlike the other list calls
        // that take a limit argument.
        map.put("limit", 10);
        // -1 means no filter and drops the key. 0 is treated as a real value and is still sent, so
        // passing 0 filters on id 0.
        if (channel_id != -1) map.put("channel_id", channel_id);
        if (area_id != -1) map.put("area_id", area_id);
        if (staff_id != -1) map.put("staff_id", staff_id);
        if (cust_id != -1) map.put("cust_id", cust_id);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out.
        if (!TextUtils.isEmpty(cust_name)) map.put("cust_name", cust_name);
        if (!TextUtils.isEmpty(start_time)) map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);
        // check_status has no sentinel and is always sent.
        map.put("check_status", check_status);
        Flowable<NetResult<CustomerPGBean>> modelFlowable = NetApi.getNetWorkService().preGoodsIndex(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 审核预存货(onsuccess 后刷新列表，以及刷新顶部的总额度)
     */
    public static void preGoodsCheckOrder(String order_ids, int is_all, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        if (!TextUtils.isEmpty(order_ids)) map.put("order_ids", order_ids);
        // is_all is sent only when it is exactly 1; any other value omits it. With empty order_ids
        // and is_all not 1, the body is built from an empty map.
        if (is_all == 1) map.put("is_all", is_all);// 传 1 时全部审核

        Flowable<NetResult> modelNetResultFlowable = NetApi.getNetWorkService().preGoodsCheckOrder(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 预存货-日志
     * cust_id
     * */
    public static void preGoodsInfoList(int cust_id, int page, int limit, ApiSubscriber<NetResult<List<PreGoodsActionBean>>> subscriber, LifecycleTransformer<NetResult<PreGoodsActionBean>> transformer) {
        TreeMap map = new TreeMap();
        map.put("cust_id", cust_id);
        map.put("page", page);
        map.put("limit", limit);
        Flowable<NetResult<List<PreGoodsActionBean>>> modelNetResultFlowable = NetApi.getNetWorkService().preGoodsInfoList(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /***
     * @param page  limit  depart_id  keyword
     * */
    public static void saleDuiZhangList(int page, int limit, String departId, String keyword, ApiSubscriber<NetResult<StaffBillBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("page", page);
        map.put("limit", limit);
        if (!TextUtils.isEmpty(departId)) map.put("depart_id", departId);
        if (!TextUtils.isEmpty(keyword)) map.put("keyword", keyword);

        Flowable<NetResult<StaffBillBean>> modelNetResultFlowable = NetApi.getNetWorkService().saleDuiZhangList(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 业务员对账日志列表
     **/
    public static void saleDzLog(int page, int limit, String user_id, String start_time, String end_time, int is_hidescrap, ApiSubscriber<NetResult<ReconciliationQueryBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // -1 drops page and limit. 0 is still sent.
        if (page != -1) map.put("page", page);
        if (limit != -1) map.put("limit", limit);
        // user_id is put even when it is null or empty. Only page, limit and is_hidescrap use -1
        // to drop their keys.
        map.put("user_id", user_id);//＞0,查询对应员工的日志记录
        if (!TextUtils.isEmpty(start_time)) map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);
        if (is_hidescrap != -1) map.put("is_hidescrap", is_hidescrap);//1=是,0=否,非必填

        Flowable<NetResult<ReconciliationQueryBean>> modelFlowable = NetApi.getNetWorkService().saleDzLog(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 业务员对账详情(未提交数据)
     **/
    public static void saleDzUnDetail(int user_id, String end_time, ApiSubscriber<NetResult<ReconciliationDetailBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult<ReconciliationDetailBean>> modelFlowable = NetApi.getNetWorkService().saleDzUnDetail(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 账单对账（未提交的）
     * @param user_id，用户id（0表示查询自己）
     * end_time，截止时间，与上次结束日期作为起止时间
     **/
    public static void checkSaleDz(int user_id, String end_time, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // user_id is always sent, with no sentinel. So 0 reaches the server, whereas saleDzAdd
        // drops the key only for -1.
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult> modelNetResultFlowable = NetApi.getNetWorkService().CheckSaleDz(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 未提交账单详细列表 or 对账详情 ->   未开单
     **/
    public static void saleDzUnBillDetail(int user_id, String end_time, ApiSubscriber<NetResult<ReconciliationBillsBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult<ReconciliationBillsBean>> modelNetResultFlowable = NetApi.getNetWorkService().saleDzUnBillDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 业务员对账详情(已提交数据)
     **/
    public static void saleDzDetail(int duizhang_id, ApiSubscriber<NetResult<ReconciliationDetailBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<ReconciliationDetailBean>> modelFlowable = NetApi.getNetWorkService().saleDzDetail(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 未开单/卖出商品
     * type 1=卖出 2=未开单
     **/
    public static void getUnSaleSendDetail(int user_id, String end_time, int type, ApiSubscriber<NetResult<SaleDetaiBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss
        // Only type 1 goes to the sold-goods endpoint. Type 2 and any other value go to the unsent
        // endpoint. The type itself is not put in the map, unlike getSaleSendDetail, which sends
        // it as a parameter to a single endpoint.
        if (type == 1) {
            Flowable<NetResult<SaleDetaiBean>> modelNetResultFlowable = NetApi.getNetWorkService().getUnSaleDetail(getBody(map));
            setSubscribe(modelNetResultFlowable, subscriber, transformer);
        } else {
            Flowable<NetResult<SaleDetaiBean>> modelNetResultFlowable = NetApi.getNetWorkService().getUnSendDetail(getBody(map));
            setSubscribe(modelNetResultFlowable, subscriber, transformer);
        }
    }

    /**
     * 销售详情 未开单（对账详情->卖出/未开单）
     * type 1=卖出 2=未开单
     **/
    public static void getSaleSendDetail(int duizhang_id, int type, ApiSubscriber<NetResult<SaleDetaiBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);
        // Unlike getUnSaleSendDetail, which switches endpoints on type, this call sends type to
        // one endpoint.
        map.put("type", type);//1=卖出 2=未开单

        Flowable<NetResult<SaleDetaiBean>> modelNetResultFlowable = NetApi.getNetWorkService().getSaleSendDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 账单详情（对账详情->账单列表）
     **/
    public static void saleDzBillDetail(int duizhang_id, ApiSubscriber<NetResult<ReconciliationBillsBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<ReconciliationBillsBean>> modelNetResultFlowable = NetApi.getNetWorkService().saleDzBillDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 车销详情（对账详情->车销列表）
     **/
    public static void getCarDetail(int duizhang_id, ApiSubscriber<NetResult<ReconciliationStockBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<ReconciliationStockBean>> modelNetResultFlowable = NetApi.getNetWorkService().getCarDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 未提交对账详细车销列表 or 对账详情 ->   车销
     **/
    public static void getUnCarDetail(int user_id, String end_time, ApiSubscriber<NetResult<ReconciliationStockBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult<ReconciliationStockBean>> modelNetResultFlowable = NetApi.getNetWorkService().getUnCarDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 月报（入账列表）
     **/
    public static void saleDzRuZhangList(int duizhang_id, ApiSubscriber<NetResult<StaffLogBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<StaffLogBean>> modelFlowable = NetApi.getNetWorkService().saleDzRuZhangList(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 月报预览/提交
     **/
    public static void saleDzRuZhangAdd(int user_id, String end_time, int duizhang_id, String pay_data, ApiSubscriber<NetResult<SaleDzAddBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // saleDzAdd builds the same map with the same rules, but it calls the saleDzAdd endpoint
        // and yields StaffDzAddBean instead of SaleDzAddBean.
        if (user_id != -1) map.put("user_id", user_id);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss
        if (duizhang_id != -1) map.put("duizhang_id", duizhang_id);
        if (!TextUtils.isEmpty(pay_data)) map.put("pay_data", pay_data);//[{"duizhang_id":19068,"type":1,"staff_balance_id":20416},{"t":"02-13","type":1,"m":"3.00"}]

        Flowable<NetResult<SaleDzAddBean>> modelFlowable = NetApi.getNetWorkService().saleDzRuZhangAdd(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }


    /**
     * 月报预览/提交
     **/
    public static void saleDzAdd(int user_id, String end_time, int duizhang_id,
                                 String pay_data, ApiSubscriber<NetResult<StaffDzAddBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // Here -1 drops user_id and duizhang_id, while 0 is still sent. A null or empty end_time
        // or pay_data is left out.
        if (user_id != -1) map.put("user_id", user_id);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss
        if (duizhang_id != -1) map.put("duizhang_id", duizhang_id);
        if (!TextUtils.isEmpty(pay_data)) map.put("pay_data", pay_data);//[{"duizhang_id":19068,"type":1,"staff_balance_id":20416},{"t":"02-13","type":1,"m":"3.00"}]

        Flowable<NetResult<StaffDzAddBean>> modelFlowable = NetApi.getNetWorkService().saleDzAdd(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 补缴账单
     * pay_type 2=上月
     **/
    public static void buJiaoZh(int pay_type, String duizhang_ids, String pay_money, ApiSubscriber<NetResult<SaleDzAddBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // All three values are always sent, including null strings. Nothing here checks that
        // pay_money or duizhang_ids are present.
        map.put("pay_type", pay_type);
        map.put("duizhang_ids", duizhang_ids);
        map.put("pay_money", pay_money);

        Flowable<NetResult<SaleDzAddBean>> modelNetResultFlowable = NetApi.getNetWorkService().buJiaoZh(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 最终完成
     **/
    public static void saleDzFinish(int duizhang_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult> modelFlowable = NetApi.getNetWorkService().saleDzFinish(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 作废对账
     **/
    public static void saleDzScrap(int duizhang_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult> modelFlowable = NetApi.getNetWorkService().saleDzScrap(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 出入库
     **/
    public static void getStockGoodsList(int page, String depot_id, String brand_id, String class_id, String keyword, String unit_codes, ApiSubscriber<NetResult<StockIndex>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        if (!TextUtils.isEmpty(depot_id)) map.put("depot_id", depot_id);//仓库
        if (!TextUtils.isEmpty(unit_codes)) map.put("unit_codes", unit_codes);//规格
        // brand_id must not be null, because equals is called on it and would throw
        // NullPointerException. "0" means all brands and omits the filter. An empty string is not
        // treated as "not set" and is still sent.
        if (!brand_id.equals("0")) map.put("brand_id", brand_id);//品牌
        // class_id has the same rule: non-null is required, "0" drops the filter, and an empty
        // string is still sent.
        if (!class_id.equals("0")) map.put("class_id", class_id);//品类
        // keyword is always put, even when null or empty.
        map.put("keyword", keyword);//关键字
        map.put("page", page);

        Flowable<NetResult<StockIndex>> observable = NetApi.getNetWorkService().getStockGoodsList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    public static void getStockChangeList(int pageNo, String depot_id, String brand_id, String class_id, String keyword, String start_time, String end_time, int price_type, ApiSubscriber<NetResult<StockChangeBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        if (!TextUtils.isEmpty(depot_id)) map.put("depot_id", depot_id);//仓库
        if (!TextUtils.isEmpty(start_time)) map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);
        // This uses the same "0" rule and non-null precondition for brand_id and class_id as
        // getStockGoodsList.
        if (!brand_id.equals("0")) map.put("brand_id", brand_id);//品牌
        if (!class_id.equals("0")) map.put("class_id", class_id);//品类
        // keyword and price_type are always put, with no "not set" check.
        map.put("keyword", keyword);//关键字
        map.put("price_type", price_type);
        // This endpoint takes its page number under the key pageNo, not page as in the other list
        // calls, so the key must not be renamed.
        map.put("pageNo", pageNo);

        Flowable<NetResult<StockChangeBean>> observable = NetApi.getNetWorkService().getStockChangeList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }


    /**
     * 客户订单汇总 - 列表
     */
    public static void summaryOrderSummary(int cust_id, String user_ids, String start_time, String end_time, String bill_type, String keyword_cust,
                                           String keyword_goods, String pay_status, String bill_status, String sale_type, String order_class, int order_type,
                                           String time_type, int from_history, ApiSubscriber<NetResult<SummaryOrderBean>> subscriber, LifecycleTransformer transformer) {

        TreeMap map = new TreeMap();
        // start_time, end_time and time_type are put unconditionally, even when null or empty,
        // unlike the optional string filters below.
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("time_type", time_type);
        // A cust_id of 0 or below omits the key.
        if (cust_id > 0) map.put("cust_id", cust_id);// 0=全部客户 ,客户id
        if (!TextUtils.isEmpty(bill_type))
            map.put("bill_type", bill_type);// bill_type 订单类型=[batch送货,qk欠款,ys预售,yh营销活动,prew预存货,bad坏货]
        if (!TextUtils.isEmpty(keyword_cust)) map.put("keyword_cust", keyword_cust);// 客户名
        if (!TextUtils.isEmpty(keyword_goods)) map.put("keyword_goods", keyword_goods);// 商品名
        if (!TextUtils.isEmpty(user_ids))
            map.put("user_ids", user_ids);// user_ids 业务员id,逗号分割 汇总的销售人员id
        if (!TextUtils.isEmpty(pay_status))
            map.put("pay_status", pay_status);// pay_status=[1,2]收款方式（不用写1,2，只写1就是现金）
        if (!TextUtils.isEmpty(bill_status))
            map.put("bill_status", bill_status);// bill_status=[normal,qk,ys]订单状态（同上）
        if (!TextUtils.isEmpty(sale_type)) map.put("sale_type", sale_type);//收款方式(4=刷卡,2=转款,1=现金,3=支票,5=抹零)
        if (!TextUtils.isEmpty(order_class))
            map.put("order_class", order_class);// 订单分类,batch（送货开单），change（交易明细），qk（欠款），ys（预售业务）,yh（营销活动）,prew（预存货业务）; batch送货,change交易明细,qk欠款　不可一起搜
        // Only a positive order_type is sent.
        if (order_type > 0) map.put("order_type", order_type);// order_type = 1 未送货
        // Any positive from_history is sent as the value 1. Zero or a negative value omits the
        // key.
        if (from_history > 0) map.put("from_history", 1);
        Flowable<NetResult<SummaryOrderBean>> observable = NetApi.getNetWorkService().summaryOrderSummary(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

   /**
    * Goods summary with the full set of filters. The int filters cust_id and order_type are sent
    * only when positive, so 0 and negative values both mean no filter. Each string filter is sent
    * only when it is neither null nor empty. start_time, end_time and time_type are always sent,
    * even when they are null.
    */
   public static void summaryGoodsSummary(int cust_id, String user_ids, String start_time, String end_time, String bill_type,
                                          String keyword_cust, String keyword_goods, String pay_status,
                                          String bill_status, String sale_type, String order_class,
                                          int order_type, String time_type, int from_history, ApiSubscriber<NetResult<SummaryGoodsBean>> subscriber,
                                          LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("start_time", start_time);
      params.put("end_time", end_time);
      params.put("time_type", time_type);
      if (cust_id > 0) {
         params.put("cust_id", cust_id);
      }
      if (!TextUtils.isEmpty(bill_type)) {
         params.put("bill_type", bill_type);
      }
      if (!TextUtils.isEmpty(keyword_cust)) {
         params.put("keyword_cust", keyword_cust);
      }
      if (!TextUtils.isEmpty(keyword_goods)) {
         params.put("keyword_goods", keyword_goods);
      }
      if (!TextUtils.isEmpty(user_ids)) {
         params.put("user_ids", user_ids);
      }
      if (!TextUtils.isEmpty(pay_status)) {
         params.put("pay_status", pay_status);
      }
      if (!TextUtils.isEmpty(bill_status)) {
         params.put("bill_status", bill_status);
      }
      if (!TextUtils.isEmpty(sale_type)) {
         params.put("sale_type", sale_type);
      }
      if (!TextUtils.isEmpty(order_class)) {
         params.put("order_class", order_class);
      }
      if (order_type > 0) {
         params.put("order_type", order_type);
      }
      // Any positive from_history is sent as 1, so 3 goes out as 1. A value of 0 or less leaves
      // the key out instead of sending 0.
      if (from_history > 0) {
         params.put("from_history", 1);
      }
      Flowable<NetResult<SummaryGoodsBean>> flowable = NetApi.getNetWorkService().summaryGoodsSummary(getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * Short goods summary. cust_id is always sent here, including 0 and negative values, unlike the
    * full overload, which drops ids that are not positive. start_time and end_time are always
    * sent, even when null. Only from_history is optional, and it follows the same rule: any
    * positive value is sent as 1.
    */
   public static void summaryGoodsSummary(int custId, String startTime, String endTime, int from_history, ApiSubscriber<NetResult<SummaryGoodsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("start_time", startTime);
      params.put("end_time", endTime);
      params.put("cust_id", custId);
      if (from_history > 0) {
         params.put("from_history", 1);
      }
      Flowable<NetResult<SummaryGoodsBean>> flowable = NetApi.getNetWorkService().summaryGoodsSummary(getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 客户对账
    */
   public static void summaryCustomerAccount(int page, int limit, int area_id, String keyword, int cust_id, int channel_id, String start_time,
                                             String end_time, String order, ApiSubscriber<NetResult<CustomerAccountsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // In this method only -1 marks an int filter as unset, so 0 is a real value and is sent.
      // page and limit are always sent. The string filters are dropped when null or empty.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (!TextUtils.isEmpty(keyword)) {
         params.put("keyword", keyword);
      }
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }

      if (!TextUtils.isEmpty(start_time)) {
         params.put("start_time", start_time);
      }

      if (!TextUtils.isEmpty(end_time)) {
         params.put("end_time", end_time);
      }

      if (!TextUtils.isEmpty(order)) {
         params.put("order", order);
      }

      Flowable<NetResult<CustomerAccountsBean>> flowable = NetApi.getNetWorkService().summaryCustomerAccount(getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单列表
    */
   public static void cashArrearsListManager(int is_manage, int area_id, int channel_id, String start_time, String end_time, int user_id, String
          keyword, int is_display_clear, int page, int limit, int cust_id, ApiSubscriber<NetResult<CustomerDebtShouldBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      // -1 marks every int filter in this method as unset, and 0 is sent as a real value. Null or
      // empty strings are dropped. page and limit are always sent, whatever their value.
      if (is_manage != -1) {
         params.put("is_manage", is_manage);
      }
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }
      if (!TextUtils.isEmpty(start_time)) {
         params.put("start_time", start_time);
      }
      if (!TextUtils.isEmpty(end_time)) {
         params.put("end_time", end_time);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      if (!TextUtils.isEmpty(keyword)) {
         params.put("keyword", keyword);
      }
      if (is_display_clear != -1) {
         params.put("is_display_clear", is_display_clear);
      }
      params.put("page", page);
      params.put("limit", limit);
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      Flowable<NetResult<CustomerDebtShouldBean>> flowable = NetApi.getNetWorkService().cashArrearsListManager(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单列表
    */
   public static void cashArrearsList(int is_manage, int area_id, int channel_id, String start_time, String end_time, int user_id, String
          keyword, int is_display_clear, int page, int limit, int cust_id, String remark, ApiSubscriber<NetResult<CustomerArrearsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Same rules as cashArrearsListManager. The extra remark filter is also dropped when null or
      // empty.
      TreeMap<String, Object> params = new TreeMap<>();
      if (is_manage != -1) {
         params.put("is_manage", is_manage);
      }
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }
      if (!TextUtils.isEmpty(start_time)) {
         params.put("start_time", start_time);
      }
      if (!TextUtils.isEmpty(end_time)) {
         params.put("end_time", end_time);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      if (!TextUtils.isEmpty(keyword)) {
         params.put("keyword", keyword);
      }
      if (!TextUtils.isEmpty(remark)) {
         params.put("remark", remark);
      }
      if (is_display_clear != -1) {
         params.put("is_display_clear", is_display_clear);
      }
      params.put("page", page);
      params.put("limit", limit);
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      Flowable<NetResult<CustomerArrearsBean>> flowable = NetApi.getNetWorkService().cashArrearsList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单详情
    */
   public static void cashArrearsOrderDetail(int id, ApiSubscriber<NetResult<CustomerDebtBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult<CustomerDebtBean>> flowable = NetApi.getNetWorkService().cashArrearsOrderDetail(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单详情 提交销账
    */
   public static void submitZero(int id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult> flowable = NetApi.getNetWorkService().submitZero(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * app端批量清账-行销人员数据
    */
   public static void getQingUserList(ApiSubscriber<NetResult<List<Driver>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Takes no filters. The body is built from an empty map.
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult<List<Driver>>> flowable = NetApi.getNetWorkService().getQingUserList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-清账详情
    */
   public static void cashArrearsClearList(int id, ApiSubscriber<NetResult<CustomerDebtListBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult<CustomerDebtListBean>> flowable = NetApi.getNetWorkService().cashArrearsClearList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-代收详情
    */
   public static void cashCollectDetail(int id, ApiSubscriber<NetResult<CustomerDebtClearBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult<CustomerDebtClearBean>> flowable = NetApi.getNetWorkService().cashCollectDetail(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-代收作废
    */
   public static void cashCollectScrap(int id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult> flowable = NetApi.getNetWorkService().cashCollectScrap(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-行销人员数据
    */
   public static void cashArrearsUserList(ApiSubscriber<NetResult<List<CustomerUserBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult<List<CustomerUserBean>>> flowable = NetApi.getNetWorkService().cashArrearsUserList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-批量清账
    */
   public static void cashArrearsBatchClear(String arrearsIdData, String payData, int clear_type, String remark, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      // All four values are always sent, so null or empty strings reach getBody unchanged.
      // arrears_id_data and pay_data are passed as ready-made strings and are not parsed or
      // checked here.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("arrears_id_data", arrearsIdData);//是欠款单id集合
      params.put("pay_data", payData);
      params.put("clear_type", clear_type);
      params.put("remark", remark);
      Flowable<NetResult> flowable = NetApi.getNetWorkService().cashArrearsBatchClear(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 清账列表-全部
    */
   public static void cashArrearsClearListAll(int cust_id, int user_id, String start_time, String end_time, int page, int limit, int area_id,
                                              int customer_class, String keyword, ApiSubscriber<NetResult<CustomerTipsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // cust_id, user_id, area_id and customer_class are dropped when -1. start_time, end_time and
      // keyword are always put in, even when they are null or empty, so an empty keyword is sent
      // rather than left out.
      TreeMap<String, Object> params = new TreeMap<>();
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      params.put("start_time", start_time);
      params.put("end_time", end_time);
      params.put("page", page);
      params.put("limit", limit);
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (customer_class != -1) {
         // The customer class value is sent under the key channel_id.
         params.put("channel_id", customer_class);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<CustomerTipsBean>> flowable = NetApi.getNetWorkService().cashArrearsClearListAll(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 清账
    */
   public static void cashArrearsClear(int arrears_id, String pay_data, String remark, String user_id, String zero_amount, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      // arrears_id, pay_data, remark and user_id are always sent, whatever their value. user_id is
      // a String here, unlike the int user_id filters in the list methods, so it is sent as given,
      // with no -1 check.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("arrears_id", arrears_id);
      params.put("pay_data", pay_data);
      params.put("remark", remark);
      params.put("user_id", user_id);
      // zero_amount is left out when null or empty, so it never goes out as an empty value.
      if (!TextUtils.isEmpty(zero_amount)) {
         params.put("zero_amount", zero_amount);
      }
      Flowable<NetResult> flowable = NetApi.getNetWorkService().cashArrearsClear(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }


   /**
    * 转仓单列表
    */
   public static void billAllotList(int page, int outId, int inId, int addId, int allotType, int allotStatus,
                                    String startTime, String endTime, int limit, ApiSubscriber<NetResult<BillAllotBean>> subscriber,
                                    LifecycleTransformer<BillAllotBean> lifecycleTransformer) {
      // Each int filter is dropped when -1, and 0 is sent. Start and end dates are dropped when
      // null or empty. page and limit are always sent.
      TreeMap<String, Object> params = new TreeMap<>();
      if (outId != -1) {
         params.put("out_id", outId);
      }
      if (inId != -1) {
         params.put("in_id", inId);
      }
      if (addId != -1) {
         params.put("add_id", addId);
      }
      if (allotType != -1) {
         params.put("allot_type", allotType);
      }
      if (allotStatus != -1) {
         params.put("allot_status", allotStatus);
      }
      if (!TextUtils.isEmpty(startTime)) {
         params.put("start_time", startTime);
      }
      if (!TextUtils.isEmpty(endTime)) {
         params.put("end_time", endTime);
      }
      params.put("page", page);
      params.put("limit", limit);
      setSubscribe(NetApi.getNetWorkService().billAllotList(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * 消息预警初始值
    */
   public static void customerWarningCounts(ApiSubscriber<NetResult<WarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult<WarningBean>> flowable = NetApi.getNetWorkService().customerWarningCounts(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 流失店铺预警
    */
   public static void customerWarningCycleList(int page, int limit, int line_id, String keyword, int class_id, int channel_id, int user_id, ApiSubscriber<NetResult<LeakageShopBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // line_id, class_id, channel_id and user_id are dropped when -1. keyword is always sent,
      // even when null or empty.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (line_id != -1) {
         params.put("line_id", line_id);
      }
      params.put("keyword", keyword);
      if (class_id != -1) {
         params.put("class_id", class_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      Flowable<NetResult<LeakageShopBean>> flowable = NetApi.getNetWorkService().customerWarningCycleList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 店铺预存款预警
    */
   public static void getPremoneyWarning(int page, String warnningDeposit, String keyword, String class_id, String
           area_id, ApiSubscriber<NetResult<List<PreMonyWarningBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // In this method class_id and area_id are strings, so they count as unset when null or empty
      // rather than when -1. keyword is always sent.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      if (!TextUtils.isEmpty(warnningDeposit)) {
         // The key is spelled warnning_deposit and is sent exactly as written. Renaming it changes
         // the parameter name in the request.
         params.put("warnning_deposit", warnningDeposit);
      }
      // The page size is fixed at 12 here instead of coming from the caller.
      params.put("limit", 12);
      params.put("keyword", keyword);
      if (!TextUtils.isEmpty(class_id)) {
         params.put("class_id", class_id);
      }
      if (!TextUtils.isEmpty(area_id)) {
         params.put("area_id", area_id);
      }

      Flowable<NetResult<List<PreMonyWarningBean>>> flowable = NetApi.getNetWorkService().getPremonyWarning(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 店铺预存款预警-详情
    */
   public static void getPreWarningDetail(String cust_id, ApiSubscriber<NetResult<PreWarningDetail>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      // cust_id is a String and is always sent as given, including null.
      params.put("cust_id", cust_id);
      Flowable<NetResult<PreWarningDetail>> flowable = NetApi.getNetWorkService().getPreWarningDetail(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 现金预警
    */
   public static void customerWarningCashingList(int page, int limit, int line_id, String keyword, ApiSubscriber<NetResult<CashWarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // line_id is dropped when -1. keyword is always sent, even when null.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (line_id != -1) {
         params.put("line_id", line_id);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<CashWarningBean>> flowable = NetApi.getNetWorkService().customerWarningCashingList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 缺货预警
    */
   public static void customerWarningScarceList(int page, int limit, int depot_id, String keyword, String sort, String order, ApiSubscriber<NetResult<StockWarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (depot_id != -1) {
         params.put("depot_id", depot_id);
      }
      // sort and order are both always sent, even when null.
      params.put("keyword", keyword);
      params.put("sort", sort);
      params.put("order", order);
      Flowable<NetResult<StockWarningBean>> flowable = NetApi.getNetWorkService().customerWarningScarceList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 查数量缺货预警
    */
   public static void getStockWarning(int page, int limit, int depot_id, String keyword, String sort, String order, int type, ApiSubscriber<NetResult<List<StockWarning>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // type is always sent, including 0 and -1, so it has no unset value.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (depot_id != -1) {
         params.put("depot_id", depot_id);
      }
      params.put("keyword", keyword);
      params.put("sort", sort);
      params.put("order", order);
      params.put("type", type);
      Flowable<NetResult<List<StockWarning>>> flowable = NetApi.getNetWorkService().getStockWarning(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 断流预警
    */

   public static void customerWarningLossList(int page, int limit, int line_id, String keyword, ApiSubscriber<NetResult<RunOffBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // line_id is dropped when -1. keyword is always sent.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (line_id != -1) {
         params.put("line_id", line_id);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<RunOffBean>> flowable = NetApi.getNetWorkService().customerWarningLossList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款预警
    */
   public static void customerWarningOwedList(int page, int limit, String staff_id, String keyword, ApiSubscriber<NetResult<TickBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      // staff_id uses the string "-1" as its unset marker. staff_id must not be null: equals is
      // called on it, so a null argument throws NullPointerException before any request is built.
      // An empty string is not "-1", so it is sent.
      if (!staff_id.equals("-1")) {
         params.put("staff_id", staff_id);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<TickBean>> flowable = NetApi.getNetWorkService().customerWarningOwedList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 积压预警
    */
   public static void customerWarningOverStockList(int page, int limit, int depot_id, String keyword, String sort, String order, ApiSubscriber<NetResult<StockWarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (depot_id != -1) {
         params.put("depot_id", depot_id);
      }
      params.put("keyword", keyword);
      params.put("sort", sort);
      params.put("order", order);
      Flowable<NetResult<StockWarningBean>> flowable = NetApi.getNetWorkService().customerWarningOverStockList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 刷新缓存
    */
   public static void refreshWarning(ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Takes no parameters. The body is built from an empty map.
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult> flowable = NetApi.getNetWorkService().refreshWarning(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 获取转仓单信息
    */
   public static void billAllotInfo(int allotId, ApiSubscriber<NetResult<BillAllotDetailBean>> subscriber,
                                    LifecycleTransformer<BillAllotDetailBean> lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      setSubscribe(NetApi.getNetWorkService().billAllotInfo(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * Goods price lookup. The int type is sent as depot_id and from_id as depot_id2. All three
    * values are always sent, with no -1 or empty check.
    */
   public static void getGoodsPrice(String goods_info, int type, String from_id,
                                    ApiSubscriber<NetResult<ArrayList<GoodsStock>>> subscriber,
                                    LifecycleTransformer<BillAllotDetailBean> lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("goods_info", goods_info);
      params.put("depot_id", type);
      params.put("depot_id2", from_id);
      setSubscribe(NetApi.getNetWorkService().getGoodsPrice(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }


   /**
    * 新建转仓单
    */
   public static void billAllotAdd(int depot_in, int depot_out, String goods, String remark,
                                   ApiSubscriber<NetResult<TOAddOkBean>> subscriber,
                                   LifecycleTransformer lifecycleTransformer) {
      // Every field is always sent. depot_in and depot_out have no -1 check, so any value,
      // including -1 or 0, goes out. goods is passed as a ready-made string.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("depot_in", depot_in);
      params.put("depot_out", depot_out);
      params.put("goods", goods);
      params.put("remark", remark);
      setSubscribe(NetApi.getNetWorkService().billAllotAdd(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * 修改转仓单
    */
   public static void billAllotUpdate(int allotId, int depot_in, int depot_out,
                                      String goods, String remark,
                                      ApiSubscriber<NetResult<TOAddOkBean>> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
      // Same fields as billAllotAdd, plus allot_id to pick the transfer order. None of the values
      // is filtered.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      params.put("depot_in", depot_in);
      params.put("depot_out", depot_out);
      params.put("goods", goods);
      params.put("remark", remark);
      setSubscribe(NetApi.getNetWorkService().billAllotUpdate(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }


   /**
    * 删除转仓单
    */
   public static void billAllotDelete(int allotId, ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      setSubscribe(NetApi.getNetWorkService().billAllotDelete(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * 审核转仓单
    */
   public static void billAllotCheck(int allotId, String goods, ApiSubscriber<NetResult> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
      // allot_id and goods are both always sent. goods is passed as given and is not checked here.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      params.put("goods", goods);
      setSubscribe(NetApi.getNetWorkService().billAllotCheck(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * Takes no parameters. The body is built from an empty map.
    */
   public static void getTransferStatus(ApiSubscriber<NetResult<ArrayList<OrderStatus>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      setSubscribe(NetApi.getNetWorkService().getTransferStatus(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   public static void billAllotRelOrders(int allotId, ApiSubscriber<NetResult<TRelOrdersBean>> subscriber,
                                         LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      setSubscribe(NetApi.getNetWorkService().billAllotRelOrders(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * Takes no parameters. The body is built from an empty map.
    */
   public static void getTransferTypes(ApiSubscriber<NetResult<ArrayList<OrderType>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      setSubscribe(NetApi.getNetWorkService().getTransferTypes(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

    /**
     * page, limit and order are always sent, order even when null. The area, user and goods
     * filters are left out at -1, and the time bounds when empty. Example: areaId -1 with userId 5
     * sends user_id but no area_id.
     */
    public static void saleMarketForm(int page, int limit, int areaId, int userId, int goodsId, String startTime, String endTime, String order, ApiSubscriber<NetResult<List<RateShopBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        if (goodsId != -1) {
            map.put("goods_id", goodsId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        map.put("order", order);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketForm(body), subscriber, transformer);
    }

    //品牌
    public static void saleMarketBrandForm(int page, int limit, int areaId, int userId, String brandId, String startTime, String endTime, String order, ApiSubscriber<NetResult<List<RateBrandBean>>> subscriber, LifecycleTransformer transformer) {
        // Same form as saleMarketForm, but the brand filter is a string, so it is dropped on null
        // or "" rather than on -1.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brand_id", brandId);
        }

        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        map.put("order", order);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketBrandForm(body), subscriber, transformer);
    }

    public static void saleMarketDetail(int areaId, int userId, int goodsId, String startTime, String endTime, ApiSubscriber<NetResult<RateShopDetailBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        // goods_id is always put, with no -1 check unlike area_id and user_id, so a caller passing
        // -1 sends goods_id = -1.
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketDetail(body), subscriber, transformer);
    }

    public static void saleMarketDetailNo(int areaId, int userId, int goodsId, String startTime, String endTime, ApiSubscriber<NetResult<RateShopDetailBean>> subscriber, LifecycleTransformer transformer) {
        // Builds the same fields as saleMarketDetail and differs only in the service call it posts
        // to.
        TreeMap<String, Object> map = new TreeMap<>();
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketDetailNo(body), subscriber, transformer);
    }

    //供应商欠款汇总
    public static void suppArrearsSummary(int page, int limit, int suppId, String keyword, ApiSubscriber<NetResult<SuppPayBean>> subscriber, LifecycleTransformer transformer) {
        // supp_id is dropped at -1 and keyword when null or empty. A keyword of only spaces is
        // still sent, since TextUtils.isEmpty checks just null and length 0.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (suppId != -1) {
            map.put("supp_id", suppId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().suppArrearsSummary(body), subscriber, transformer);
    }
    //欠款明细
    public static void suppArrearsList(int page, int limit, int suppId, ApiSubscriber<NetResult<SuppPayListBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (suppId != -1) {
            map.put("supp_id", suppId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().suppArrearsList(body), subscriber, transformer);
    }
    //欠款详情
    public static void suppArrearsDetail(int id, ApiSubscriber<NetResult<SuppPayDetailBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().suppArrearsDetail(body), subscriber, transformer);
    }

    //去还款
    public static void supplierGoPay(String suppId, String arrearsIds, int accountId, String payAmount, String zeroAmount, ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // All five fields are sent unconditionally. The amounts go as the caller's strings, with
        // no parsing or rounding here, so any formatting has to be done before this call.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("supp_id", suppId);
        map.put("arrears_ids", arrearsIds);
        map.put("account_id", accountId);
        map.put("pay_amount", payAmount);
        map.put("zero_amount", zeroAmount);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().supplierGoPay(body), subscriber, transformer);
    }
    /**
     * Here the int filters use > -1 rather than != -1, so any negative status, role or account
     * status drops the key, while 0 is sent.
     */
    public static void getUserList(int status, int role, String keyword, int accountStatus, String departId, ApiSubscriber<NetResult<UserBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (status > -1) {
            map.put("status", status);
        }
        if (role > -1) {
            map.put("role", role);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (accountStatus > -1) {
            map.put("account_status", accountStatus);
        }
        if (!TextUtils.isEmpty(departId)) {
            map.put("depart_id", departId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getUserList(body), subscriber, transformer);
    }
    //送货员列表
    public static void getPsUserList(ApiSubscriber<NetResult<ArrayList<User>>> subscriber, LifecycleTransformer transformer) {
        // The map stays empty, so the request carries no fields; getBody is still called to build
        // the body.
        TreeMap<String, Object> map = new TreeMap<>();

        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getPsUserList(body), subscriber, transformer);
    }

    public static void getCashInfo(String cashId, ApiSubscriber<NetResult<CashInfo>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cash_id", cashId);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCashInfo(body), subscriber, transformer);
    }

    public static void getCashOrderList(int custId, int page, ApiSubscriber<NetResult<BaseBean<CashOrderBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", custId);
        map.put("page", page);

        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCashOrderList(body), subscriber, transformer);
    }

    public static void getCashList(int page, int limit, ApiSubscriber<NetResult<BaseBean<CashBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);

        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCashList(body), subscriber, transformer);
    }

    //领取
    public static void submitCash(int saleType, String cashIds, String depotId, String driverId, int custId, String goodsJiezhi, String goodsPrize, String giveMoney, String goodsAmount, String remark, ApiSubscriber<NetResult<OrderResult>> subscriber, LifecycleTransformer transformer) {
        // cash_ids, cust_id, goods_jiezhi, goods_prize, goods_amount, sale_type and remark are
        // always sent, null values included. depot_id, driver_id and give_money go only when
        // non-empty.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cash_ids", cashIds);
        if (!TextUtils.isEmpty(depotId))
            map.put("depot_id", depotId);
        if (!TextUtils.isEmpty(driverId))
            map.put("driver_id", driverId);
        map.put("cust_id", custId);
        map.put("goods_jiezhi", goodsJiezhi);

        map.put("goods_prize", goodsPrize);
        if (!TextUtils.isEmpty(giveMoney))
            map.put("give_money", giveMoney);
        map.put("goods_amount", goodsAmount);
        map.put("sale_type", saleType);
        map.put("remark",remark);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().submitCash(body), subscriber, transformer);
    }

    //陈列审核
    public static void getDisplayList(int page, int limit, int areaId, int channelId, int staffId, String startTime, String endTime,
                                      String custKey, int stepStatus, String modelId, ApiSubscriber<NetResult<CustDisplayBean>> subscriber, LifecycleTransformer transformer) {
        // Posts to the same service call as displayMReviewList, but adds is_form fixed at 1 and
        // sends step_status and model_id without any check, a null model_id included. It has no
        // cust_id filter.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }
        if (staffId != -1) {
            map.put("staff_id", staffId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(custKey)) {
            map.put("cust_key", custKey);
        }
        map.put("step_status", stepStatus);
        map.put("model_id", modelId);
        map.put("is_form", 1);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMReviewList(body), subscriber, transformer);
    }

    //陈列审核
    public static void displayMReviewList(int page, int limit, int areaId,
                                          int channelId, int staffId,
                                          String startTime, String endTime,
                                          String custKey, int custId,
                                          ApiSubscriber<NetResult<CustDisplayBean>> subscriber,
                                          LifecycleTransformer transformer) {
        // Same filters as the list method above minus step_status, model_id and is_form, plus
        // cust_id, which is dropped at -1.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }
        if (staffId != -1) {
            map.put("staff_id", staffId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(custKey)) {
            map.put("cust_key", custKey);
        }
        if (custId != -1) {
            map.put("cust_id", custId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMReviewList(body), subscriber, transformer);

    }

    //陈列审核
    public static void displayMNoReviewList(int page, int limit, int areaId, int channelId, int staffId,
                                            String startTime, String endTime,
                                            String custKey, int custId,
                                            ApiSubscriber<NetResult<CustDisplayBean>> subscriber,
                                            LifecycleTransformer transformer) {
        // Field for field the same as displayMReviewList; only the service call differs.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }
        if (staffId != -1) {
            map.put("staff_id", staffId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(custKey)) {
            map.put("cust_key", custKey);
        }
        if (custId != -1) {
            map.put("cust_id", custId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMNoReviewList(body), subscriber, transformer);
    }

    //待审核点击
    public static void displayMToExamine(int dCustId, ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMToExamine(body), subscriber, transformer);
    }

    //一键审核
    public static void displayMToExamineAll(ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // The body is built from an empty map, so no id or filter travels with this call.
        TreeMap<String, Object> map = new TreeMap<>();
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMToExamineAll(body), subscriber, transformer);
    }

    //陈列列表
    public static void getDisplayList(int page, int custId, ApiSubscriber<NetResult<BaseBean<Display>>> subscriber, LifecycleTransformer transformer) {
        // Overload of the eleven-argument getDisplayList. This one posts to getDisplayList with
        // only page and cust_id.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("cust_id", custId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayList(body),subscriber,transformer);
    }

    //陈列列表
    public static void getAttendDisplayList(int page, int custId,int normal, String startTime, String endTime,ApiSubscriber<NetResult<BaseBean<AttendDisplay>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("cust_id", custId);
        // normal is sent only when positive, so 0 and -1 both leave it out.
        if(normal>0){
            map.put("normal", normal);
        }
        // end_time rides on start_time. It is sent, even if null or empty, whenever startTime is
        // non-empty. It is dropped when startTime is empty, even if endTime is set.
        if(!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
        }
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getAttendDisplayList(body),subscriber,transformer);
    }

    //查看详情拍的照片
    public static void getDisplayImage(int dCustId, String photoId, int page, ApiSubscriber<NetResult<BaseBean<DisplayImage>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        map.put("photo_id", photoId);
        map.put("page", page);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayImage(body),subscriber,transformer);
    }
    //上传陈列照片
    public static void uploadDisplayPhoto(int dCustId, String photoId,
                                          String file, String latitude, String longitude,
                                          ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // file goes into the map as a String like every other field. latitude and longitude are
        // each checked on their own, so one may be sent without the other.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        map.put("photo_id", photoId);
        map.put("file", file);
        if (!TextUtils.isEmpty(latitude))
            map.put("latitude", latitude);
        if (!TextUtils.isEmpty(longitude))
            map.put("longitude", longitude);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().uploadDisplayPhoto(body), subscriber, transformer);
    }

    //陈列提交(现金陈列)
    public static void submitDisplayCash(String phaseInfo,String orderInfo,
                                          String goodsInfo, String latitude, String longitude,
                                          ApiSubscriber<NetResult<com.bradelor.display.bean.OrderResult>> subscriber,
                                          LifecycleTransformer transformer) {
        // The three info strings are sent as given, null included. Coordinates follow the same
        // rule as in uploadDisplayPhoto.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("phase_info",phaseInfo);
        map.put("order_info",orderInfo);
        map.put("goods_info",goodsInfo);
        if (!TextUtils.isEmpty(latitude))
            map.put("latitude", latitude);
        if (!TextUtils.isEmpty(longitude))
            map.put("longitude", longitude);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().submitDisplayCash(body), subscriber, transformer);
    }

    //现金陈列信息查看
    public static void getDisplayCashDetail(int dPhaseId, ApiSubscriber<NetResult<DisplayCashBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_phase_id", dPhaseId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayCashDetail(body),subscriber,transformer);
    }

    //现金陈列历史记录
    public static void getDisplayCashHistory(int dPhaseId, ApiSubscriber<NetResult<DirectCashHistory>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_phase_id", dPhaseId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayCashHistory(body),subscriber,transformer);
    }

    //获取各分类需拍照的照片列表
    public static void getDisplayPhotoType(int dCustId, ApiSubscriber<NetResult<ArrayList<DisplayBean.ModelphotoBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayPhotoType(body),subscriber,transformer);
    }

    //陈列信息详情查看
    public static void getDisplayInfoDetail(int dCustId, ApiSubscriber<NetResult<DisplayBean>> subscriber,
                                            LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayInfoDetail(body),subscriber,transformer);
    }

    //陈列排期点击关闭
    public static void stopDisplay(int dCustId, ApiSubscriber<NetResult> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().stopDisplay(body),subscriber,transformer);
    }

    //陈列计划详情
    public static void getDisplayDetail(int modelId, int custId,
                                        ApiSubscriber<NetResult<DisplayInfo>> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("model_id", modelId);
        map.put("cust_id", custId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayDetail(body),subscriber,transformer);
    }

    //领取陈列品
    public static void attendDisplay(int modelId,
                                     int custId,String startTime,
                                     String endTime,String modelGoods,
                                     String modelCashPhase,
                                     String modelCashPhaseGoods,
                                     ApiSubscriber<NetResult<com.bradelor.display.bean.OrderResult>> subscriber,
                                     LifecycleTransformer transformer) {
        // All fields are sent unconditionally. The three model keys are lower case without
        // underscores, unlike the snake_case keys elsewhere, so changing their spelling changes
        // the field names in the body.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("model_id", modelId);
        map.put("cust_id", custId);
        map.put("start_time", startTime);
        map.put("end_time",endTime);

        map.put("modelgoods", modelGoods);
        map.put("modelcashphase", modelCashPhase);
        map.put("modelcashphasegoods", modelCashPhaseGoods);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().attendDisplay(body),subscriber,transformer);
    }

    //获取支付方式
    public static void getPayType(ApiSubscriber<NetResult<ArrayList<PayBean>>> subscriber, LifecycleTransformer transformer) {
        // No fields are sent; the body comes from an empty map.
        TreeMap<String, Object> map = new TreeMap<>();
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getPayType(body),subscriber,transformer);
    }

    public static void getCustArrears(int custId, ApiSubscriber<NetResult<List<CustArrearsBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", custId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCustArrears(body),subscriber,transformer);
    }

    public static void getCustCost(int custId, String orderId,ApiSubscriber<NetResult<List<CostBean>>> subscriber, LifecycleTransformer transformer) {
        // cust_id is always sent; order_id only when non-empty.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", custId);
        if(!TextUtils.isEmpty(orderId))
            map.put("order_id", orderId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCustCost(body),subscriber,transformer);
    }
    public static void getDrivers(ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        // No fields are sent. Drivers are not narrowed by depot here, unlike getStockDrivers.
        TreeMap<String, Object> map = new TreeMap<>();

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDrivers(body),subscriber,transformer);
    }
    public static void getStockDrivers(int depotId,ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        // depot_id is an int here and is always sent, -1 included, while submitCash takes depotId
        // as a String.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("depot_id",depotId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getStockDrivers(body),subscriber,transformer);
    }

    public static void getDepartList(int status, int isAll,ApiSubscriber<NetResult<ArrayList<DepartBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        // status and is_all are dropped at -1 only, so 0 and other negatives are sent.
        if(status!=-1){
            map.put("status", status);
        }
        if(isAll!=-1){
            map.put("is_all",isAll);
        }

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDepartList(body),subscriber,transformer);
    }

    public static void departStatus(int departId, int status,ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // Both fields are always sent; nothing here checks the status value.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("depart_id",departId);
        map.put("status",status);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().departStatus(body),subscriber,transformer);
    }

    //部门详情
    public static void departInfo(int depart_id, ApiSubscriber<NetResult<DepartInfoBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depart_id", depart_id);
        Flowable<NetResult<DepartInfoBean>> flowable = NetApi.getNetWorkService().departInfo(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //部门修改
    public static void departUpdate(int depart_id, String depart_name, int pid, int manage_id, String remark, String areas, String is_close,
                                    ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depart_id", depart_id);
        params.put("depart_name", depart_name);
        params.put("pid", pid);
        // A manage_id of -1 leaves the key out, so -1 itself can never be sent. Every other value,
        // 0 included, is sent.
        if (manage_id != -1)
            params.put("manage_id", manage_id);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        // is_close is a String and is put without an emptiness check, unlike remark and areas. A
        // null here is still stored under its key, since TreeMap accepts null values.
        params.put("is_close", is_close);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().departUpdate(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * Same fields as departUpdate minus depart_id and is_close. The -1 and empty-string omissions
     * are the same.
     */
    public static void departAdd(String depart_name, int pid, int manage_id, String remark, String areas,
                                 ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depart_name", depart_name);
        params.put("pid", pid);
        if (manage_id != -1)
            params.put("manage_id", manage_id);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().departAdd(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 可设类目列表
     */
    public static void getCategoryList(int page, int limit, int is_close, ApiSubscriber<NetResult<CategorySetListBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // At -1 the is_close filter is dropped. Every other value, 0 included, is sent.
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<CategorySetListBean>> flowable = NetApi.getNetWorkService().getCategoryList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void getGoodsClass(String keyword, ApiSubscriber<NetResult<ClassBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // limit is fixed at -1 and is_close at 0 regardless of the caller; only keyword varies.
        params.put("limit", -1);
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        Flowable<NetResult<ClassBean>> flowable = NetApi.getNetWorkService().getClassList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //   p.id ：类目ID
    public static void getCategoryDetail(int id, ApiSubscriber<NetResult<CategoryDetailBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<CategoryDetailBean>> flowable = NetApi.getNetWorkService().getCategoryDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //   p.id ：类目ID,
    //   p.class_name ：分类名称,
    //   p.is_close ：是否禁用（-1时不传）
    public static void saveCategory(int id, String class_name, int is_close, ApiSubscriber<NetResult<List<Boolean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("class_name", class_name);
        // At -1 is_close is not sent, as the comment above says. Any other value is sent.
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<Boolean>>> flowable = NetApi.getNetWorkService().saveCategory(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * Create counterpart of saveCategory: there is no id, and the same -1 rule applies to
     * is_close.
     */
    public static void addCategory(String class_name, int is_close, ApiSubscriber<NetResult<List<Integer>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("class_name", class_name);
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<Integer>>> flowable = NetApi.getNetWorkService().addCategory(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //快捷选择列表
    public static void getCategoryQuickList(ApiSubscriber<NetResult<List<CategoryQuickListBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        // There are no fields; an empty map still goes through getBody.
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<CategoryQuickListBean>>> flowable = NetApi.getNetWorkService().getCategoryQuickList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void createQuick(String ids, ApiSubscriber<NetResult<List<Boolean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // ids is one String passed as given. Joining several ids into it is up to the caller.
        params.put("ids", ids);
        Flowable<NetResult<List<Boolean>>> flowable = NetApi.getNetWorkService().createQuick(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    public static void goodsClassSort(String id, String sort, ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // id and sort are Strings taken as given, with no check for null or empty.
        params.put("id", id);
        params.put("sort", sort);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().goodsClassSort(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void baseLineIndex(ApiSubscriber<NetResult<List<BaseLineIndexBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<BaseLineIndexBean>>> flowable = NetApi.getNetWorkService().baseLineIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void setLineSort(int line_id, int sort_order, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("line_id", line_id);//线路ID
        params.put("sort_order", sort_order);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().setLineSort(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void commissionIndex(int status, int page, int limit, ApiSubscriber<NetResult<List<CommissionNorListBean>>> subscriber, LifecycleTransformer<List<CommissionNorListBean>> lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Only the status filter uses the -1 sentinel; page and limit are always sent.
        if (status != -1) {
            params.put("status", status);
        }
        params.put("page", page);//页码
        params.put("limit", limit);//每页条数
        Flowable<NetResult<List<CommissionNorListBean>>> flowable = NetApi.getNetWorkService().commissionIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void commissionDetail(int comm_id, ApiSubscriber<NetResult<CommissionSchemeBean>> subscriber, LifecycleTransformer<CommissionSchemeBean> lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("comm_id", comm_id);//方案ID
        Flowable<NetResult<CommissionSchemeBean>> flowable = NetApi.getNetWorkService().commissionDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //可设品牌列表
    public static void brandSetList(int is_close, ApiSubscriber<NetResult<BrandSetListBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // With -1 the map stays empty, which is the same request as the unfiltered list.
        if (is_close != -1) {
            params.put("is_close", is_close);//是否禁用
        }
        Flowable<NetResult<BrandSetListBean>> flowable = NetApi.getNetWorkService().brandSetList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSetList(int seal_type, int cust_id, String keyword, ApiSubscriber<NetResult<BrandBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // All three getBrandList overloads fix is_close at 0; the caller cannot change it.
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);//关键字段
        //仅 seal_type 为 1 时按客户筛选
        if (seal_type == 1) {
            // seal_type is only ever sent with the value 1. No other seal_type can be sent from
            // this overload.
            params.put("seal_type", seal_type);
            params.put("cust_id", cust_id);
        }
        Flowable<NetResult<BrandBean>> flowable = NetApi.getNetWorkService().getBrandList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSetList(String keyword, ApiSubscriber<NetResult<BrandBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);//关键字段
        Flowable<NetResult<BrandBean>> flowable = NetApi.getNetWorkService().getBrandList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSetList(String keyword, int depot_id, ApiSubscriber<NetResult<BrandBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);//关键字段
        // This test is > 0, not != -1, so 0 and every negative depot_id are left out.
        if (depot_id > 0) {
            params.put("depot_id", depot_id);
        }
        Flowable<NetResult<BrandBean>> flowable = NetApi.getNetWorkService().getBrandList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //   p.id ：品牌ID
    public static void brandSetDetail(int id, ApiSubscriber<NetResult<BrandDetailBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<BrandDetailBean>> flowable = NetApi.getNetWorkService().brandSetDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //名称brand_name、禁用is_close（可选）、pid大品牌ID（可选）
    public static void createNewBrand(String brand_name, int is_close, int pid, ApiSubscriber<NetResult<List<Integer>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brand_name", brand_name);
        // A -1 for is_close or pid leaves that key out; 0 is sent.
        if (is_close != -1) {
            params.put("is_close", is_close);
        }
        if (pid != -1) {
            params.put("pid", pid);
        }
        Flowable<NetResult<List<Integer>>> flowable = NetApi.getNetWorkService().createNewBrand(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void updateBrand(int id, String brand_name, int is_close, int pid, ApiSubscriber<NetResult<List<Boolean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);//品牌ID
        params.put("brand_name", brand_name);//品牌名称
        if (is_close != -1) {
            params.put("is_close", is_close);//是否禁用
        }
        // A pid of -1 means the key is not sent. It is not a way to send -1 to the server.
        if (pid != -1) {
            params.put("pid", pid);//大品牌ID
        }
        Flowable<NetResult<List<Boolean>>> flowable = NetApi.getNetWorkService().updateBrand(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandQuickType(ApiSubscriber<NetResult<List<BrandTypeBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<BrandTypeBean>>> flowable = NetApi.getNetWorkService().brandQuickType(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //快捷类型-品牌列表
    public static void getQuickBrandView(String type_id, String keyword, ApiSubscriber<NetResult<List<BrandQuickBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Both type_id and keyword go in unchecked. An empty or null keyword is still put, unlike
        // in the brand list calls.
        params.put("type_id", type_id);
        params.put("keyword", keyword);
        Flowable<NetResult<List<BrandQuickBean>>> flowable = NetApi.getNetWorkService().getQuickBrandView(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //ids：可设品牌ID集合
    public static void createQuickBrand(String ids, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // ids is one String, sent without a check.
        params.put("ids", ids);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().createQuickBrand(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSort(String id, String sort, ApiSubscriber<NetResult> subscriber,
                                 LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("sort", sort);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().brandSort(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //供应商添加
    public static void supplierAdd(String supp_name, String supp_address, String supp_contact, String supp_phone,
                                   int is_close, String brand_ids,
                                   ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_name", supp_name);//供应商名称
        params.put("supp_address", supp_address);//供应商地址
        params.put("supp_contact", supp_contact);//供应商联系人
        params.put("supp_phone", supp_phone);//供应商联系电话
        // is_close is always sent here, -1 included. There is no sentinel check as in
        // supplierIndex.
        params.put("is_close", is_close);//是否禁用
        params.put("brand_ids", brand_ids);//品牌ID
        Flowable<NetResult> flowable = NetApi.getNetWorkService().supplierAdd(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    //供应商修改
    public static void supplierUpdate(int supp_id, String supp_name, String supp_address, String supp_contact, String supp_phone,
                                      int is_close, String brand_ids,
                                      ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        params.put("supp_name", supp_name);//供应商名称
        params.put("supp_address", supp_address);//供应商地址
        params.put("supp_contact", supp_contact);//供应商联系人
        params.put("supp_phone", supp_phone);//供应商联系电话
        // Same fields as supplierAdd plus supp_id, and every field is sent unconditionally.
        params.put("is_close", is_close);//是否禁用
        params.put("brand_ids", brand_ids);//品牌ID
        Flowable<NetResult> flowable = NetApi.getNetWorkService().supplierUpdate(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //供应商详情
    public static void supplierInfo(int supp_id, ApiSubscriber<NetResult<SupplierInfoBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        Flowable<NetResult<SupplierInfoBean>> flowable = NetApi.getNetWorkService().supplierInfo(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    //供应商列表
    //page：页码   limit：每页条数  is_close：是否禁用  keyword:关键字
    public static void supplierIndex(int page, int limit, int is_close, ApiSubscriber<NetResult<List<SupplierSetBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // At -1 is_close is left out; page and limit always go.
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<SupplierSetBean>>> flowable = NetApi.getNetWorkService().supplierIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * Same as the overload above, plus a keyword that is sent only when not null or empty.
     */
    public static void supplierIndex(int page, int limit, int is_close, String keyword, ApiSubscriber<NetResult<List<SupplierSetBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<SupplierSetBean>>> flowable = NetApi.getNetWorkService().supplierIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //角色列表
    public static void commonRole(ApiSubscriber<NetResult<List<CommRoleBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<CommRoleBean>>> flowable = NetApi.getNetWorkService().commonRole(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //部门人员列表
    public static void userDepartUser(int is_close, int group_id, String keyword, int depart_id, int account_status, ApiSubscriber<NetResult<List<UserDepartBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Key names differ from the argument names: is_close is sent as "status" and group_id as
        // "role". Each of the four ints is left out at -1, and keyword is left out when null or
        // empty.
        if (is_close != -1)
            params.put("status", is_close);
        if (group_id != -1)
            params.put("role", group_id);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (depart_id != -1)
            params.put("depart_id", depart_id);
        if (account_status != -1)
            params.put("account_status", account_status);
        Flowable<NetResult<List<UserDepartBean>>> flowable = NetApi.getNetWorkService().userDepartUser(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //删除用户
    public static void userDel(int user_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userDel(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //检查能否添加员工
    public static void userCheckAddAcount(int account_status, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // account_status is sent as given, with no -1 check.
        params.put("account_status", account_status);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userCheckAddAcount(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void userInfo(int user_id, ApiSubscriber<NetResult<UserInfoBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);
        Flowable<NetResult<UserInfoBean>> flowable = NetApi.getNetWorkService().userInfo(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //修改状态
    public static void userStatus(int user_id, int status, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);
        // status is sent as given, with no sentinel.
        params.put("status", status);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userStatus(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    //更新基本信息
    public static void userUpdate(int user_id, String user_name, int depart_id, String mobile, String pwd, String roles, String areas,
                                  String user_type, String user_job, int account_status, int is_edit_price, String office_mobile,
                                  int is_edit_price_allot, String arrears_limit, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);//用户ID
        params.put("user_name", user_name);//用户姓名
        params.put("depart_id", depart_id);
        params.put("mobile", mobile);
        // login_user is always the same value as mobile; both keys carry it.
        params.put("login_user", mobile);
        if (!TextUtils.isEmpty(office_mobile))
            params.put("office_mobile", office_mobile);
        // A null or empty pwd is not sent, so this call can update the other fields without a pwd
        // key.
        if (!TextUtils.isEmpty(pwd))
            params.put("pwd", pwd);
        if (!TextUtils.isEmpty(user_job))
            params.put("user_job", user_job);
        if (!TextUtils.isEmpty(roles))
            params.put("roles", roles);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        if (!TextUtils.isEmpty(user_type))
            params.put("user_type", user_type);
        if (!TextUtils.isEmpty(arrears_limit))
            params.put("arrears_limit", arrears_limit);
        // These three ints are always sent; none of them uses the -1 sentinel.
        params.put("account_status", account_status);//账号状态
        params.put("is_edit_price", is_edit_price);//接单改价权限
        params.put("is_edit_price_allot", is_edit_price_allot);//调拨改价权限
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userUpdate(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //添加用户基本信息
    public static void userAdd(String user_name, int depart_id, String mobile, String pwd, String roles,
                               String areas, String user_type, String user_job, int account_status, int is_edit_price,
                               String office_mobile, int is_edit_price_allot, String arrears_limit,
                               ApiSubscriber<NetResult<StaffSetCreateBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        // Same rules as userUpdate but without user_id. The puts come in a different order than
        // there, which changes nothing, because TreeMap always iterates its keys alphabetically.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_name", user_name);//用户姓名
        // login_user mirrors mobile, as in userUpdate.
        params.put("login_user", mobile);
        if (!TextUtils.isEmpty(office_mobile))
            params.put("office_mobile", office_mobile);
        if (!TextUtils.isEmpty(pwd))
            params.put("pwd", pwd);
        params.put("depart_id", depart_id);
        if (!TextUtils.isEmpty(user_job))
            params.put("user_job", user_job);
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(roles))
            params.put("roles", roles);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        if (!TextUtils.isEmpty(user_type))
            params.put("user_type", user_type);
        if (!TextUtils.isEmpty(arrears_limit))
            params.put("arrears_limit", arrears_limit);
        params.put("account_status", account_status);//账号状态
        params.put("is_edit_price", is_edit_price);//接单改价权限
        params.put("is_edit_price_allot", is_edit_price_allot);//调拨改价权限
        Flowable<NetResult<StaffSetCreateBean>> flowable = NetApi.getNetWorkService().userAdd(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    public static void getReturnHistory(String start_date, String end_date, int page, ApiSubscriber<NetResult<ArrayList<ReturnOrder>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The dates are Strings taken as given, with no check for null or empty.
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page", page);
        Flowable<NetResult<ArrayList<ReturnOrder>>> flowable = NetApi.getNetWorkService().getReturnHistory(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void subReturnOrder(int depot_id, String goods, ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depot_id", depot_id);
        // A null or empty goods leaves the key out, so the request then carries only depot_id.
        if (!TextUtils.isEmpty(goods))
            params.put("goods", goods);
        Flowable<NetResult<ApplyCarDepositOkBean>> flowable = NetApi.getNetWorkService().subReturnOrder(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void editReturnOrder(int id, int depot_id, String goods, String remark, ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("depot_id", depot_id);
        // remark is put unconditionally, unlike goods, so a null or empty remark is still stored
        // under its key.
        params.put("remark", remark);
        if (!TextUtils.isEmpty(goods))
            params.put("goods", goods);
        Flowable<NetResult<ApplyCarDepositOkBean>> flowable = NetApi.getNetWorkService().editReturnOrder(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void getReturnOrderDetail(int id, ApiSubscriber<NetResult<ReturnOrderBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<ReturnOrderBean>> flowable = NetApi.getNetWorkService().getReturnOrderDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void changeShopStatus(int id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Only the id is sent; the call names no target status.
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().changeShopStatus(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void changeShopStaff(int shopId, String staffId, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // A TreeMap keeps its keys in ascending order, so the order of the put calls does not
        // change the order getBody iterates. The same holds in every method here. An empty or null
        // staffId omits staff_id; cust_id is always sent.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", shopId);

        if (!TextUtils.isEmpty(staffId))
            treeMap.put("staff_id", staffId);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().changeShopStaff(getBody(treeMap));

        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * @param depot_id 仓库id
     * @param bill_id  单据id
     */
    public static void getOrderPreIndex(int type, String depot_id, String bill_id,
                                        String staff_id, int line_id,
                                        String city_id, String custom_id,
                                        int staff_type,
                                        ApiSubscriber<NetResult<OrderPreIndexBeen>> orderListSubscriber,
                                        LifecycleTransformer lifecycleTransformer) {
        // city_id goes out under sort and custom_id under order, each only when non-empty.
        // staff_type is always sent as order_type, so zero still reaches the server. line_id is
        // dropped when zero or negative, and bill_id is sent as bill_code.
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(bill_id))
            treeMap.put("bill_code", bill_id);

        if (!TextUtils.isEmpty(staff_id))
            treeMap.put("staff_id", staff_id);

        if (line_id > 0)
            treeMap.put("line_id", line_id);

        if (!TextUtils.isEmpty(depot_id))
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(city_id))
            treeMap.put("sort", city_id);

        if (!TextUtils.isEmpty(custom_id))
            treeMap.put("order", custom_id);

        treeMap.put("order_type", staff_type);

        Flowable<NetResult<OrderPreIndexBeen>> flowable = NetApi.getNetWorkService().getOrderPreIndex(getBody(treeMap));

        setSubscribe(flowable, orderListSubscriber, lifecycleTransformer);
    }

    public static void getAllotInfo(String noAllotIds, ApiSubscriber<NetResult<AllotInfoBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // When noAllotIds is null or empty, the request still goes out with an empty body.
        if (!TextUtils.isEmpty(noAllotIds))
            treeMap.put("order_ids", noAllotIds);

        Flowable<NetResult<AllotInfoBean>> info = NetApi.getNetWorkService().getAllotInfo(getBody(treeMap));

        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getDisplayType(ApiSubscriber<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // No parameters are sent; the body is built from an empty map.
        TreeMap<String, Object> treeMap = new TreeMap<>();

        Flowable<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> info = NetApi.getNetWorkService().getDisplayType(getBody(treeMap));

        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getGoodsSaleHistory(String goodsIds, int custId, ApiSubscriber<NetResult<ArrayList<HistoryGoods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // goodsIds is sent as it is under goods_id. Both keys are always present.
        treeMap.put("custom_id", custId);
        treeMap.put("goods_id", goodsIds);

        Flowable<NetResult<ArrayList<HistoryGoods>>> info = NetApi.getNetWorkService().getGoodsSaleHistory(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getPreGoodsSaleHistory(String activityId, String goodsIds, int custId, ApiSubscriber<NetResult<ArrayList<HistoryGoods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Same body as getGoodsSaleHistory, plus activity_id, which is always put even when null.
        treeMap.put("custom_id", custId);
        treeMap.put("goods_id", goodsIds);
        treeMap.put("activity_id", activityId);

        Flowable<NetResult<ArrayList<HistoryGoods>>> info = NetApi.getNetWorkService().getPreGoodsSaleHistory(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getPreMoneySaleHistory(String activityId, String goodsIds, int custId, ApiSubscriber<NetResult<ArrayList<HistoryGoods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("custom_id", custId);
        treeMap.put("goods_id", goodsIds);
        treeMap.put("activity_id", activityId);

        Flowable<NetResult<ArrayList<HistoryGoods>>> info = NetApi.getNetWorkService().getPreMoneySaleHistory(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * A positive is_promotion is sent as parent_id. Zero or negative is_promotion or depot_id
     * leaves that key out. A null or empty bill_code omits order_id; cust_id and goods_info are
     * always sent.
     */
    public static void getGoodsStockAndPrices(String bill_code, String goods_ids, int cust_id, int depot_id, int is_promotion, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);
        treeMap.put("goods_info", goods_ids);

        if (!TextUtils.isEmpty(bill_code))
            treeMap.put("order_id", bill_code);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Unlike the other overloads, this one drops cust_id when it is zero or negative. Passing 0
     * here omits the key, while passing 0 to the other overloads sends cust_id 0. It never sends
     * order_id or extra_goods.
     */
    public static void getGoodsStockAndPrices(String goods_ids, int cust_id, int depot_id, int is_promotion, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (cust_id > 0)
            treeMap.put("cust_id", cust_id);

        treeMap.put("goods_info", goods_ids);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Same rules as the overload without extraGoods, plus extra_goods when extraGoods is
     * non-empty. cust_id is always sent here, even when zero.
     */
    public static void getGoodsStockAndPrices(String goods_ids, int cust_id, int depot_id, int is_promotion, String extraGoods, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);

        treeMap.put("goods_info", goods_ids);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(extraGoods))
            treeMap.put("extra_goods", extraGoods);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Combines both optional extras: order_id from a non-empty bill_code and extra_goods from a
     * non-empty extraGoods. Every other key follows the same positive-only rules as the shorter
     * overloads.
     */
    public static void getGoodsStockAndPrices(String bill_code, String goods_ids, int cust_id, int depot_id, int is_promotion, String extraGoods, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);

        treeMap.put("goods_info", goods_ids);

        if (!TextUtils.isEmpty(bill_code))
            treeMap.put("order_id", bill_code);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(extraGoods))
            treeMap.put("extra_goods", extraGoods);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * is_relevance is sent under depot_id, and only when positive. cust_id and goods_info are
     * always sent.
     */
    public static void getGoodsStockAndPricesNoStock(String goods_ids, int cust_id, int is_relevance, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);
        treeMap.put("goods_info", goods_ids);

        if (is_relevance > 0)
            treeMap.put("depot_id", is_relevance);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPricesNoStock(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * is_relevance goes out as depot_id and is_promotion as parent_id, each only when positive.
     */
    public static void getGoodsStockAndPricesNoStock(String goods_ids, int cust_id, int is_relevance, int is_promotion, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);
        treeMap.put("goods_info", goods_ids);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (is_relevance > 0)
            treeMap.put("depot_id", is_relevance);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPricesNoStock(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Both depot_id and search are always present, even when the value is null.
     */
    public static void getOftenGoods(String depotId, int custom_id, String search, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("custom_id", custom_id);
        treeMap.put("depot_id", depotId);
        treeMap.put("search", search);

        Flowable<NetResult<ArrayList<Goods>>> info = NetApi.getNetWorkService().getOftenGoods(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * goodsName is always sent as depot_id. search is added only when bill_code is non-empty, so
     * an empty search omits the key instead of sending an empty value.
     */
    public static void getGiftGoods(String goodsName, int sealType, String bill_code, int customId, ApiSubscriber<NetResult<ArrayList<TieInGiftBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("seal_type", sealType);
        treeMap.put("depot_id", goodsName);
        treeMap.put("cust_id", customId);

        if (!TextUtils.isEmpty(bill_code)) {
            treeMap.put("search", bill_code);
        }

        Flowable<NetResult<ArrayList<TieInGiftBean>>> info = NetApi.getNetWorkService().getGiftGoods(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getReturnGoods(int customId, String goods, int type, ApiSubscriber<NetResult<ArrayList<BillInfo>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("seal_type", type);

        if (!TextUtils.isEmpty(goods))
            treeMap.put("depot_id", goods);

        treeMap.put("cust_id", customId);

        Flowable<NetResult<ArrayList<BillInfo>>> info = NetApi.getNetWorkService().getReturnGoods(getBody(treeMap));

        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * -1 is the marker for absent: a depotId or driverId of -1 omits its key, while 0 and other
     * negative values are sent as they are. orderId goes out as phase. give_money is added only
     * when give is non-empty; is_change, goods_prize and sale_type are always sent.
     */
    public static void accumAddOrder(String accumId, int shopId, int is_change, String goods, String give, int depotId, int driverId, int saleType, String orderId, ApiSubscriber<NetResult<OrderResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("accum_id", accumId);
        treeMap.put("cust_id", shopId);
        treeMap.put("phase", orderId);
        treeMap.put("is_change", is_change);
        treeMap.put("goods_prize", goods);

        if (!TextUtils.isEmpty(give))
            treeMap.put("give_money", give);

        if (depotId != -1)
            treeMap.put("depot_id", depotId);

        if (driverId != -1)
            treeMap.put("driver_id", driverId);

        treeMap.put("sale_type", saleType);

        Flowable<NetResult<OrderResult>> flowable = NetApi.getNetWorkService().accumAddOrder(getBody(treeMap));

        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void accumJoin(int promotionId, int shopId, ApiSubscriber<NetResult> netResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("accum_id", promotionId);
        treeMap.put("cust_id", shopId);

        Flowable<NetResult> info = NetApi.getNetWorkService().accumJoin(getBody(treeMap));

        setSubscribe(info, netResultApiSubscriber, lifecycleTransformer);
    }

    /**
     * All five keys are always put, so null time bounds or a null keyword still appear as entries
     * in the map passed to getBody.
     */
    public static void accumHistory(int customId, String startTime, String endTime, int page, String keyword, ApiSubscriber<NetResult<PromotionHistoryResult>> promotionHistoryResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", customId);
        treeMap.put("page", page);
        treeMap.put("start_time", startTime);
        treeMap.put("end_time", endTime);
        treeMap.put("keyword", keyword);

        Flowable<NetResult<PromotionHistoryResult>> info = NetApi.getNetWorkService().accumHistory(getBody(treeMap));

        setSubscribe(info, promotionHistoryResultApiSubscriber, lifecycleTransformer);
    }

    public static void accumInfoList(int custId, int page, int limit, int type, ApiSubscriber<NetResult<PromotionBean>> promotionBeanApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", custId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        treeMap.put("type", type);

        Flowable<NetResult<PromotionBean>> info = NetApi.getNetWorkService().accumInfoList(getBody(treeMap));

        setSubscribe(info, promotionBeanApiSubscriber, lifecycleTransformer);
    }

    public static void accumDetail(int promotionId, int custId, ApiSubscriber<NetResult<AtDetailInfo>> promotionResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", promotionId);
        treeMap.put("cust_id", custId);

        Flowable<NetResult<AtDetailInfo>> info = NetApi.getNetWorkService().accumDetail(getBody(treeMap));

        setSubscribe(info, promotionResultApiSubscriber, lifecycleTransformer);
    }

    public static void accumDetailNew(int promotionId, int custId, ApiSubscriber<NetResult<DetailInfo>> promotionResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", promotionId);
        treeMap.put("cust_id", custId);

        Flowable<NetResult<DetailInfo>> info = NetApi.getNetWorkService().accumDetailNew(getBody(treeMap));

        setSubscribe(info, promotionResultApiSubscriber, lifecycleTransformer);
    }

    public static void getPreBrands(int orderId, ApiSubscriber<NetResult<ArrayList<Brand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_id", orderId);

        Flowable<NetResult<ArrayList<Brand>>> flowable = NetApi.getNetWorkService().getPreBrands(getBody(treeMap));

        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * big_stock is set to 1 only when isOpened is true; false leaves the key out rather than
     * sending 0. brand_id and search are always put, even when null.
     */
    public static void getPreGoodsByBrand(int billId, String brandId, String search, int isGift, int page, int sealType, int depotId, boolean isOpened, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_id", billId);
        treeMap.put("brand_id", brandId);
        treeMap.put("search", search);
        treeMap.put("is_gift", isGift);
        treeMap.put("page", page);
        treeMap.put("seal_type", sealType);

        if (isOpened) {
            treeMap.put("big_stock", 1);
        }

        // depot only sent for seal type 1
        if (sealType == 1) {
            treeMap.put("depot_id", depotId);
        }

        Flowable<NetResult<ArrayList<Goods>>> flowable = NetApi.getNetWorkService().getPreGoodsByBrand(getBody(treeMap));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * All three branches send the same body; only the endpoint differs. Type 1 goes to
     * checkBillOrder, type 2 to checkStockSale, and any other value to checkSaleBillOrder. depotId
     * is sent as cust_id. order_info and goods_info are put even when null.
     */
    public static void checkBillOrder(int type, String checkOrderInfo, String checkGoodsInfo, int depotId, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_info", checkOrderInfo);
        treeMap.put("goods_info", checkGoodsInfo);
        treeMap.put("cust_id", depotId);

        Flowable<NetResult> flowable;
        if (type == 1) {
            flowable = NetApi.getNetWorkService().checkBillOrder(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else if (type == 2) {
            flowable = NetApi.getNetWorkService().checkStockSale(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().checkSaleBillOrder(getBody(treeMap));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    /**
     * type 1 or 11 goes to subBillOrder, type 2 to subStockSale, and any other value to
     * subSaleBillOrder. latitude and longitude are sent under those keys. Type 2 never sends
     * coordinates, and the other types drop each one when it is empty. depotId always goes out
     * under cust_id.
     */
    public static void subBillOrder(int type, String checkOrderInfo, String checkGoodsInfo, String payInfo, int depotId, String latitude, String longitude, ApiSubscriber<NetResult<SubSaleResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(checkOrderInfo))
            treeMap.put("order_info", checkOrderInfo);

        if (!TextUtils.isEmpty(checkGoodsInfo))
            treeMap.put("goods_info", checkGoodsInfo);

        if (!TextUtils.isEmpty(payInfo))
            treeMap.put("pay_info", payInfo);

        treeMap.put("cust_id", depotId);

        if (type != 2) {
            if (!TextUtils.isEmpty(latitude))
                treeMap.put("latitude", latitude);

            if (!TextUtils.isEmpty(longitude))
                treeMap.put("longitude", longitude);
        }

        Flowable<NetResult<SubSaleResult>> flowable;

        if (type == 1 || type == 11) {
            flowable = NetApi.getNetWorkService().subBillOrder(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else if (type == 2) {
            flowable = NetApi.getNetWorkService().subStockSale(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().subSaleBillOrder(getBody(treeMap));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    /**
     * There are only two endpoints here: type 1 or 11 goes to updatePreSaleBillOrder, and every
     * other value, 2 included, goes to updateSaleBillOrder. Type 2 still leaves out latitude and
     * longitude even though it shares that endpoint with the other types. depotId maps to
     * cust_id.
     */
    public static void editBillOrder(int type, String checkOrderInfo, String checkGoodsInfo, String payInfo, int depotId, String latitude, String longitude, ApiSubscriber<NetResult<SubSaleResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(checkOrderInfo))
            treeMap.put("order_info", checkOrderInfo);

        if (!TextUtils.isEmpty(checkGoodsInfo))
            treeMap.put("goods_info", checkGoodsInfo);

        if (!TextUtils.isEmpty(payInfo))
            treeMap.put("pay_info", payInfo);

        treeMap.put("cust_id", depotId);

        if (type != 2) {
            if (!TextUtils.isEmpty(latitude))
                treeMap.put("latitude", latitude);

            if (!TextUtils.isEmpty(longitude))
                treeMap.put("longitude", longitude);
        }

        Flowable<NetResult<SubSaleResult>> flowable;

        if (type == 1 || type == 11) {
            flowable = NetApi.getNetWorkService().updatePreSaleBillOrder(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().updateSaleBillOrder(getBody(treeMap));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    public static void getGiftBrands(int goodsId, int customId, ApiSubscriber<NetResult<ArrayList<GoodsBrand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // goodsId is sent under parent_id.
        treeMap.put("parent_id", goodsId);
        treeMap.put("cust_id", customId);

        Flowable<NetResult<ArrayList<GoodsBrand>>> info = NetApi.getNetWorkService().getGiftBrands(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);

    }

    /**
     * brandId goes out as parent_id. big_stock is set
     * to 1 only when isCup is true; false sends no key rather than 0. search is left out when
     * null or empty.
     */
    public static void getGiftBrandGoods(int brandId, int customId, String search, String depotId, int page, boolean isCup, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("parent_id", brandId);
        treeMap.put("cust_id", customId);

        if (isCup)
            treeMap.put("big_stock", 1);

        if (!TextUtils.isEmpty(search))
            treeMap.put("search", search);

        treeMap.put("depot_id", depotId);

        treeMap.put("page", page);

        Flowable<NetResult<ArrayList<Goods>>> info = NetApi.getNetWorkService().getGiftBrandGoods(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);

    }

    /**
     * The coordinate order is the reverse of subBillOrder and editBillOrder: longitude
     * comes first and latitude second. Both are always put, even when null or empty.
     */
    public static void getDeliveryOrderList(
            String longitude,
            String latitude,
            String depot_id,
            String line_id,
            String staff_id,
            int delivery_ask,
            String startTime,
            String endTime,
            String keyword,
            ApiSubscriber<NetResult<ArrayList<DeliveryOrderBean>>> apiSubscriber,
            LifecycleTransformer lifecycleTransformer) {

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("longitude", longitude);
        treeMap.put("latitude", latitude);

        // The string "0" counts as absent, the same as null or empty, for depot_id, line_id and
        // staff_id. Passing "0" therefore sends no filter rather than a zero id.
        if (!TextUtils.isEmpty(depot_id) && !depot_id.equals("0"))
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(line_id) && !line_id.equals("0"))
            treeMap.put("line_id", line_id);

        if (!TextUtils.isEmpty(staff_id) && !staff_id.equals("0"))
            treeMap.put("staff_id", staff_id);

        if (delivery_ask > 0)
            treeMap.put("delivery_ask", delivery_ask);

        if (!TextUtils.isEmpty(startTime))
            treeMap.put("start_time", startTime);

        if (!TextUtils.isEmpty(endTime))
            treeMap.put("end_time", endTime);

        if (!TextUtils.isEmpty(keyword))
            treeMap.put("keyword", keyword);

        Flowable<NetResult<ArrayList<DeliveryOrderBean>>> orderInfo = NetApi.getNetWorkService().getDeliveryOrderList(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getDeliveryOrderInfo(String keyword, ApiSubscriber<NetResult<OrderGoodsInfo>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // keyword is passed through unchanged as order_ids and is always sent, even when empty.
        treeMap.put("order_ids", keyword);

        Flowable<NetResult<OrderGoodsInfo>> orderInfo = NetApi.getNetWorkService().getDeliveryOrderInfo(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void deliveryOrder(String keyword, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_ids", keyword);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().deliveryOrder(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getDriverUser(int isNormal, ApiSubscriber<NetResult<ArrayList<DriverBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("is_normal", isNormal);

        Flowable<NetResult<ArrayList<DriverBean>>> orderInfo = NetApi.getNetWorkService().getDriverUser(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getDeliveryApplyOrder(String orderIds, ApiSubscriber<NetResult<AllotInfoBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_ids", orderIds);

        Flowable<NetResult<AllotInfoBean>> orderInfo = NetApi.getNetWorkService().getDeliveryApplyOrder(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 支付宝支付， 锁定中文件
     */
    public static void payAlipyLock(String phone, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // phone is sent under id.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", phone);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().payAlipyLock(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void subDeliveryApplyOrder(String keyword, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // The whole payload is one string under data and is always sent, even when empty.
        treeMap.put("data", keyword);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().subDeliveryApplyOrder(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void subApply(String keyword, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("data", keyword);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().subApply(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getOrderInfo(String id, ApiSubscriber<NetResult<OrderInfo>> subscribe, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        // id is put without a check, so a null id is still sent under the "id" key.
        Flowable<NetResult<OrderInfo>> flowable = NetApi.getNetWorkService().getOrderInfo(getBody(params));
        setSubscribe(flowable, subscribe, bindToLifecycle);
    }

    public static void cancelDelivery(String id, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().cancelDelivery(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void cancelDelivery(String id, int is_allot, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This overload also sends is_allot. The two-argument version above sends only id and
        // leaves is_allot out.
        params.put("id", id);
        //is_allot 0是调拨  1是送货
        params.put("is_allot", is_allot);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().cancelDelivery(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /**
     * 完成送货
     */
    public static void completeDelivery(String id, String goods_data, String pay_data, int new_refund_type,
                                        boolean isEdit, String discounted_amount, String order_ids, String fun_ids,
                                        String support_amount,
                                        ApiSubscriber<NetResult<SubSaleResult>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("goods_data", goods_data);
        //折后金额
        params.put("discounted_amount", discounted_amount);
        if (!TextUtils.isEmpty(pay_data)) {
            params.put("pay_data", pay_data);
        }
        if (!TextUtils.isEmpty(order_ids)) {
            params.put("order_ids", order_ids);
        }
        if (!TextUtils.isEmpty(fun_ids)) {
            // support_amount is only added together with a non-empty fun_ids. Without fun_ids it
            // is never sent, even when it has a value.
            params.put("fun_ids", fun_ids);
            params.put("support_amount", support_amount);
        }
        //退款方式 0现金 1支票 2转账 3抵扣跟单 4退货
        params.put("new_refund_type", new_refund_type);
        Flowable<NetResult<SubSaleResult>> flowable;
        // Both branches send the same map. isEdit only chooses between the edit endpoint and the
        // first-time completion endpoint.
        if (isEdit) {
            flowable = NetApi.getNetWorkService().editCompleteDelivery(getBody(params));
        } else {
            flowable = NetApi.getNetWorkService().completeDelivery(getBody(params));
        }
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /**
     * 计算金额
     */
    public static void calculateMoney(String id, String goods_data, boolean isEdit, ApiSubscriber<NetResult<BillMoneyBean>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("goods_data", goods_data);
        // is_edit is only ever sent as 1. A non-edit calculation leaves the key out instead of
        // sending 0.
        if (isEdit) {//调整订单需要传参
            params.put("is_edit", 1);
        }
        Flowable<NetResult<BillMoneyBean>> flowable = NetApi.getNetWorkService().calculateMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取微信二维码
    public static void getWxCodeImage(String dealer_id, int user_id, ApiSubscriber<NetResult<WxCode>> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("dealer_id", dealer_id);
        params.put("user_id", user_id);
        // The path value is fixed and sent with every request, together with both ids. The goods
        // version below uses the same path.
        params.put("path", "path/login/login");

        Flowable<NetResult<WxCode>> flowable = NetApi.getNetWorkService().getWxCodeImage(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取商品微信二维码
    public static void getWxGoodsCodeImage(String dealer_id, String goods_id, ApiSubscriber<NetResult<WxCode>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("dealer_id", dealer_id);
        params.put("goods_id", goods_id);
        params.put("path", "path/login/login");

        Flowable<NetResult<WxCode>> flowable = NetApi.getNetWorkService().getWxGoodsCodeImage(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取公告
    public static void getNotices(int page, int limit, int is_home, ApiSubscriber<NetResult<NoticeNewBean>> apiSubscriber,
                                  LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // A page or limit of 0 or less leaves that key out. is_home is always sent, including 0.
        if (page > 0) {
            params.put("page", page);
        }
        if (limit > 0) {
            params.put("limit", limit);
        }
        params.put("is_home", is_home);
        Flowable<NetResult<NoticeNewBean>> flowable = NetApi.getNetWorkService().getNotices(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 清空公告
    public static void clearNotices(ApiSubscriber<NetResult> apiSubscriber,
                                    LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields. An empty map is still passed to getBody, just as in the
        // other calls.
        Flowable<NetResult> flowable = NetApi.getNetWorkService().clearNotices(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //标记公告已读
    public static void readNotices(int id, ApiSubscriber<NetResult> apiSubscriber,
                                   LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().readNotices(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 客户详情=》销售记录
    public static void getShopSaleHistory(int cust_id, String keyword, int page, String start_time, String end_time, ApiSubscriber<NetResult<ShopSaleHistoryList>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        //  from 当 end_time、start_time、keyword 某个为空时需要屏掉起始日期   1屏蔽  2不屏蔽
        params.put("from", 1);
        // keyword, start_time and end_time are each left out when null or "". cust_id and page are
        // always sent.
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        params.put("page", page);
        if (!TextUtils.isEmpty(start_time)){
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)){
            params.put("end_time", end_time);
        }
        Flowable<NetResult<ShopSaleHistoryList>> flowable = NetApi.getNetWorkService().getShopSaleHistory(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 客户详情=》销售汇总
    public static void getShopSaleSummary(int cust_id, String start_time, String end_time, String keyword_goods, ApiSubscriber<NetResult<SaleSumBean>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        // Each date and the goods keyword are added only when non-empty. cust_id is always sent.
        if (!TextUtils.isEmpty(start_time)){
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)){
            params.put("end_time", end_time);
        }
        if (!TextUtils.isEmpty(keyword_goods)){
            params.put("keyword_goods", keyword_goods);
        }
        Flowable<NetResult<SaleSumBean>> flowable = NetApi.getNetWorkService().getShopSaleSummary(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 客户详情=》应收详情
    public static void getShopArrears(int is_manage, String area_id, String channel_id, String start_time, String end_time,
                                      String user_id, String keyword, int is_display_clear, int page, int cust_id, ApiSubscriber<NetResult<Arrear>> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // is_manage, is_display_clear, page and cust_id are always sent. The text filters below
        // are each left out when null or "".
        params.put("is_manage", is_manage);
        if (!TextUtils.isEmpty(area_id)){
            params.put("area_id", area_id);
        }
        if (!TextUtils.isEmpty(channel_id)){
            params.put("channel_id", channel_id);
        }
        if (!TextUtils.isEmpty(start_time)){
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)){
            params.put("end_time", end_time);
        }
        if (!TextUtils.isEmpty(user_id)){
            params.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        params.put("is_display_clear", is_display_clear);
        params.put("page", page);
        params.put("cust_id", cust_id);
        Flowable<NetResult<Arrear>> flowable = NetApi.getNetWorkService().getShopArrears(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取预售单详情
    public static void getPreBillInfo(String rec_id, ApiSubscriber<NetResult<SaleOrderInfo>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // rec_id is sent under the key "id". getSaleBillInfo below does the same and differs only
        // in the endpoint it calls.
        params.put("id", rec_id);
        Flowable<NetResult<SaleOrderInfo>> flowable = NetApi.getNetWorkService().getPreBillInfo(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取销售单详情
    public static void getSaleBillInfo(String rec_id, ApiSubscriber<NetResult<SaleOrderInfo>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", rec_id);
        Flowable<NetResult<SaleOrderInfo>> flowable = NetApi.getNetWorkService().getSaleBillInfo(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //   完成送货模块
    public static void getDeliveryList(int page, String cust_name, String goods_name,
                                       String start_time, String end_time, ApiSubscriber<NetResult<DeliveryList>> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(cust_name)) {
            params.put("cust_name", cust_name);
        }
        if (!TextUtils.isEmpty(goods_name)) {
            params.put("goods_name", goods_name);
        }
        // start_time and end_time are put without an empty check, unlike cust_name and goods_name.
        // A null or "" date still produces its key.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        Flowable<NetResult<DeliveryList>> flowable = NetApi.getNetWorkService().getDeliveryList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /************************************************* 申请相关 */

    //获取申请款项 列表
    public static void getApplyMoneyList(int page, String start_time, String end_time, ApiSubscriber<NetResult<ArrayList<ApplyMoney>>> apiSubscriber,
                                         LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        // Both dates are put unchecked, so null or "" values still produce keys. page is always
        // sent as well.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        Flowable<NetResult<ArrayList<ApplyMoney>>> flowable = NetApi.getNetWorkService().getApplyMoneyList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目类型in 收入项目
    public static void cashSubjectIn(String type, ApiSubscriber<NetResult<List<ApplyType>>> apiSubscriber,
                                     LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The type argument is sent under the key "name". cashSubjectOut and cashSubjectAccount
        // below do the same against their own endpoints.
        params.put("name", type);
        Flowable<NetResult<List<ApplyType>>> flowable = NetApi.getNetWorkService().cashSubjectIn(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void cashSubjectOut(String type, ApiSubscriber<NetResult<List<ApplyType>>> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", type);
        Flowable<NetResult<List<ApplyType>>> flowable = NetApi.getNetWorkService().cashSubjectOut(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void cashSubjectAccount(String type, ApiSubscriber<NetResult<List<ApplyType>>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", type);
        Flowable<NetResult<List<ApplyType>>> flowable = NetApi.getNetWorkService().cashSubjectAccount(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取财务-流水列表
    public static void accountSubjectList(int page, String start_time, String end_time, String subject_id, ApiSubscriber<NetResult<AccountListBean>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();

        // Each filter is added only when non-empty, while page is always sent.
        if (!TextUtils.isEmpty(start_time)) {
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            params.put("end_time", end_time);
        }
        if (!TextUtils.isEmpty(subject_id)) {
            params.put("subject_id", subject_id);
        }
        params.put("page", page);
        // The page size is fixed at 15; callers can only choose the page.
        params.put("limit", 15);
        Flowable<NetResult<AccountListBean>> flowable = NetApi.getNetWorkService().accountSubjectList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取财务-流水详情
    public static void accountSubjectDetail(String id, ApiSubscriber<NetResult<AccountDetailBean>> apiSubscriber,
                                            LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<AccountDetailBean>> flowable = NetApi.getNetWorkService().accountSubjectDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目账户占比
    public static void cashSubjectRate(String year, String moth, ApiSubscriber<NetResult<CashRateBean>> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        // year is always sent, even when empty. The key is spelled "moth" here, and callers must
        // keep that spelling for the month filter.
        if (!TextUtils.isEmpty(moth)) {
            params.put("moth", moth);
        }
        Flowable<NetResult<CashRateBean>> flowable = NetApi.getNetWorkService().cashSubjectRate(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目账户-年
    public static void cashSubjectYear(ApiSubscriber<NetResult<List<CashRateItemBean>>> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<List<CashRateItemBean>>> flowable = NetApi.getNetWorkService().cashSubjectYear(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目账户-月
    public static void cashSubjectMonth(String year, ApiSubscriber<NetResult<List<CashRateItemBean>>> apiSubscriber,
                                        LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        Flowable<NetResult<List<CashRateItemBean>>> flowable = NetApi.getNetWorkService().cashSubjectMonth(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取财务-申请款项详情
    public static void getApplyMoneyDetail(int id, ApiSubscriber<NetResult<ApplyMoneyDetail>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<ApplyMoneyDetail>> flowable = NetApi.getNetWorkService().getApplyMoneyDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //作废申请款项
    public static void scrapApplyMoney(int id, ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().scrapApplyMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //审核申请款项
    public static void auditApplyMoney(int id, String money, String account_id,  ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("money", money);
        // account_id is sent under the key "pay_type", not "account_id".
        params.put("pay_type", account_id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().auditApplyMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /**
     *   0 => '未处理',
     *   1 => '已通过',
     *   2 => '已驳回',
     *   3 => '已作废',
     *   -1 => '全部'
     * */
    public static void getApplyMoneyAudit(int page, String keyword, String start_time, String end_time, String departId, int status,
                                          ApiSubscriber<NetResult<ApplyMoneyAudit>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // A department id of "0" counts as no department filter and is left out, the same as null
        // or "". Only other ids add depart_id.
        if (!TextUtils.isEmpty(departId) && !departId.equals("0")) {
            params.put("depart_id", departId);
        }
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        // Any status below 0 omits the key, not just -1. So -1 and -5 both ask for the full list
        // described above.
        if (status > -1) {
            params.put("status", status);
        }
        Flowable<NetResult<ApplyMoneyAudit>> flowable = NetApi.getNetWorkService().getApplyMoneyAuditList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //申请款项
    public static void addApplyMoney(int type, int pay_type, String funds_type, String money, String remark, String imgs, ApiSubscriber<NetResult> apiSubscriber,
                                     LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        //type 1 => '收入', 2 => '支出',
        params.put("type", type);
        //pay_type 1  => '现金',2 => '转账', 3 =>'转款单',
        params.put("pay_type", pay_type);
        // 费用类型
        params.put("funds_type", funds_type);
        // 申请款项总金额
        params.put("money", money);
        // remark and imgs are optional and left out when null or "". type, pay_type, funds_type
        // and money are always sent, even when null.
        if (!TextUtils.isEmpty(remark)) {
            // 备注
            params.put("remark", remark);
        }
        if (!TextUtils.isEmpty(imgs)) {
            // 图片
            params.put("imgs", imgs);
        }
        Flowable<NetResult> flowable = NetApi.getNetWorkService().addApplyMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到统计
    public static void attendanceSignList(String start_date, String end_date, ApiSubscriber<NetResult<List<SignListBean>>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The start_date and end_date arguments are sent under the keys start_time and end_time.
        params.put("start_time", start_date);
        params.put("end_time", end_date);
        Flowable<NetResult<List<SignListBean>>> flowable = NetApi.getNetWorkService().attendanceSignList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到审核列表
    public static void attendanceCheckList(int type, int page, ApiSubscriber<NetResult<SignCheckBean>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The type argument is sent under the key "status", and the page size is fixed at 10
        // items.
        params.put("status", type);//0 未处理 1 已同意 2  已拒绝
        params.put("page", page);
        params.put("limit", 10);
        Flowable<NetResult<SignCheckBean>> flowable = NetApi.getNetWorkService().attendanceCheckList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到审核
    public static void attendanceCheck(int status, int id, ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("status", status);//0 未处理 1 已同意 2  已拒绝
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().attendanceCheck(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到详情
    public static void attendanceCheckDetail(int id, ApiSubscriber<NetResult<SignCheckDetailBean>> apiSubscriber,
                                             LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<SignCheckDetailBean>> flowable = NetApi.getNetWorkService().attendanceCheckDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //考勤-今日签到情况
    public static void attendanceUserAttend(ApiSubscriber<NetResult<List<SignInfoBean>>> apiSubscriber,
                                            LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<List<SignInfoBean>>> flowable = NetApi.getNetWorkService().attendanceUserAttend(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //考勤数据
    public static void attendanceAttendData(String info, int role_id, int depart_id, String date, int page,
                                            ApiSubscriber<NetResult<AttendDataBean>> apiSubscriber,
                                            LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(info)) {
            params.put("info", info);
        }
        // -1 means no role filter and removes the key; every other value, including 0, is sent.
        // The same applies to depart_id below.
        if (role_id != -1) {
            params.put("role_id", role_id);
        }
        if (depart_id != -1) {
            params.put("depart_id", depart_id);
        }
        params.put("date", date);
        // The page argument is not put into the map; with limit -1 the whole result comes back in
        // one request.
        params.put("limit", -1);//-1:不分页
        Flowable<NetResult<AttendDataBean>> flowable = NetApi.getNetWorkService().attendanceAttendData(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //考勤详情
    public static void attendanceAttendDetail(int userId, String date,
                                              ApiSubscriber<NetResult<AttendDetailBean>> apiSubscriber,
                                              LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);
        // The date argument is sent under the key "month".
        params.put("month", date);
        Flowable<NetResult<AttendDetailBean>> flowable = NetApi.getNetWorkService().attendanceAttendDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到
    public static void attendanceSign(String address, String longitude, String latitude, String img_url, int is_out,
                                      ApiSubscriber<NetResult> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // All six fields are put without checks, so null text values still produce keys.
        params.put("address", address);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("img_url", img_url);
        params.put("is_out", is_out);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().attendanceSign(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取签到配置
    public static void attendanceSignSet(ApiSubscriber<NetResult<SignSetBean>> apiSubscriber,
                                         LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<SignSetBean>> flowable = NetApi.getNetWorkService().attendanceSignSet(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取签到状态
    public static void getSignStatus(ApiSubscriber<NetResult<SignStatusBean>> apiSubscriber,
                                     LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<SignStatusBean>> flowable = NetApi.getNetWorkService().getSignStatus(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //请假
    public static void attendanceLeave(String start_date, String start_time, String end_date, String end_time, String day, String remark,
                                       ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // All six fields are put without checks; a missing remark is still sent as a key.
        params.put("start_date", start_date);
        params.put("start_time", start_time);
        params.put("end_date", end_date);
        params.put("end_time", end_time);
        params.put("day", day);
        params.put("remark", remark);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().attendanceLeave(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取请假记录
    public static void attendanceLeaveLog(ApiSubscriber<NetResult<List<SignAskBean>>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<List<SignAskBean>>> flowable = NetApi.getNetWorkService().attendanceLeaveLog(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //仓库车单据选择
    public static void depotTruckApplyBill(String depot_id, String start_date, String end_date, int page, int limit, int allot_status,//搬运0,其他1
                                           ApiSubscriber<NetResult<CarLoadingResult>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // depot_id is left out when null or "". page and limit are always sent, even when 0.
        if (!TextUtils.isEmpty(depot_id)) {
            params.put("depot_id", depot_id);
        }
        // end_date is sent only when start_date is non-empty, whatever end_date holds. If
        // start_date is empty, a filled end_date is dropped. If start_date is set, end_date is
        // sent even when it is null.
        if (!TextUtils.isEmpty(start_date)) {
            params.put("start_date", start_date);
            params.put("end_date", end_date);
        }
        params.put("page", page);
        params.put("limit", limit);
        // allot_status is sent only when it is 0. Any other value leaves the key out rather than
        // sending it, so 1 and 5 produce the same request.
        if (allot_status == 0) {
            params.put("allot_status", allot_status);
        }

        Flowable<NetResult<CarLoadingResult>> flowable = NetApi.getNetWorkService().depotTruckApplyBill(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void depotTruckApplyInfo(int id,
                                           ApiSubscriber<NetResult<CarLoadingDetailBean>> subscriber,
                                           LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().depotTruckApplyInfo(getBody(params)), subscriber, transformer);

    }

    public static void depotTruckApplySum(String depotId,
                                          String startTime,
                                          String endTime,
                                          String keyword,
                                          int page,
                                          int limit,
                                          ApiSubscriber<NetResult<CarLoadingCollectBean>> subscriber,
                                          LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // depot_id is added only when StringUtils.toInt gives a value above 0. What gets sent is
        // the original string, so "15" goes out as the string "15", not the number 15. The date
        // and keyword keys are always added, even when null or empty.
        if (StringUtils.toInt(depotId) > 0)
            params.put("depot_id", depotId);
        params.put("start_date", startTime);
        params.put("end_date", endTime);
        params.put("keyword", keyword);
        // page and limit are always sent; the print variant below has neither.
        params.put("page", page);
        params.put("limit", limit);
        setSubscribe(NetApi.getNetWorkService().depotTruckApplySum(getBody(params)), subscriber, transformer);

    }

    /**
     * Takes the same filters as depotTruckApplySum but has no page or limit, and it calls the
     * print endpoint.
     */
    public static void depotTruckApplySumPrint(String depotId,//打印
                                               String startTime,
                                               String endTime,
                                               String keyword,
                                               ApiSubscriber<NetResult<PrintDepotBean>> subscriber,
                                               LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (StringUtils.toInt(depotId) > 0)
            params.put("depot_id", depotId);
        params.put("start_date", startTime);
        params.put("end_date", endTime);
        params.put("keyword", keyword);
        setSubscribe(NetApi.getNetWorkService().depotTruckApplyPrint(getBody(params)), subscriber, transformer);

    }


    public static void getGoodsRemarks(int sign,
                                       ApiSubscriber<NetResult<ArrayList<GoodsRemark>>> subscriber,
                                       LifecycleTransformer transformer) {

        TreeMap<String, Object> params = new TreeMap<>();
        // type_id is sent only when sign is greater than 7. For 7 and below the map stays empty
        // and the call goes out with no filter.
        if (sign > 7)
            params.put("type_id", sign);

        setSubscribe(NetApi.getNetWorkService().getGoodsRemarks(getBody(params)), subscriber, transformer);

    }

    public static void editPassWord(String old, String newPassword,
                                    ApiSubscriber<NetResult> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("old_password", old);
        params.put("new_password", newPassword);
        setSubscribe(NetApi.getNetWorkService().editPassWord(getBody(params)), subscriber, transformer);
    }

    public static void getGoodsIdBarCode(String code,
                                         ApiSubscriber<NetResult<BarCodeBean>> subscriber,
                                         LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("unit_code", code);
        setSubscribe(NetApi.getNetWorkService().getGoodsIdBarCode(getBody(params)), subscriber, transformer);
    }


    public static void versionList(ApiSubscriber<NetResult<List<VersionBean>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Both version calls send type 1.
        params.put("type", 1);
        setSubscribe(NetApi.getNetWorkService().versionList(getBody(params)), subscriber, transformer);
    }

    public static void versionCheck(int versionCode,
                                    ApiSubscriber<NetResult<VersionCheckBean>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", 1);
        params.put("code", versionCode);
        String brand = Build.BRAND;
        // Build.BRAND is upper-cased using the device's default locale. A null brand is sent as
        // "UNKNOWN", so this key is never null.
        params.put("brand", brand != null ? brand.toUpperCase() : "UNKNOWN");
        params.put("sys", getSystemVersion());
        setSubscribe(NetApi.getNetWorkService().versionCheck(getBody(params)), subscriber, transformer);
    }

    public static void getHasStockGoods(int depotId,
                                        ApiSubscriber<NetResult<ArrayList<StockGoods>>> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (depotId > 0)
            params.put("depot_id", depotId);
        setSubscribe(NetApi.getNetWorkService().getHasStockGoods(getBody(params)), subscriber, transformer);
    }

    /**
     * Uses the same endpoint as the one-argument overload. With depotId 0 or less and an empty
     * goodsId, both overloads send an empty map.
     */
    public static void getHasStockGoods(
            int depotId, String goodsId,
            ApiSubscriber<NetResult<ArrayList<StockGoods>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (depotId > 0)
            params.put("depot_id", depotId);
        // TextUtils.isEmpty is true for null and for length 0, so a whitespace-only goodsId is
        // still sent.
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);

        setSubscribe(NetApi.getNetWorkService().getHasStockGoods(getBody(params)), subscriber, transformer);
    }

    /**
     * Sends an empty map, so the body carries no keys of its own.
     */
    public static void userSecret(ApiSubscriber<NetResult> subscriber,
                                  LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().userSecret(getBody(params)), subscriber, transformer);
    }

    /**
     * start_time and end_time are always sent. staff_id and depart_id are sent only when
     * non-empty.
     */
    public static void getSaleStatics(int page, String start, String end, String staffId, String departId,
                                      int type,
                                      ApiSubscriber<NetResult<SaleStatistics>> subscriber,
                                      LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);

        params.put("start_time", start);
        params.put("end_time", end);


        // Only type 1 to 4 set a sort. 1 and 2 sort by quantity, ascending and descending. 3 and 4
        // sort by goods_money, ascending and descending. Any other value sends neither sort nor
        // order.
        switch (type) {
            case 1:
                params.put("sort", "quantity");
                params.put("order", "asc");
                break;
            case 2:
                params.put("sort", "quantity");
                params.put("order", "desc");
                break;
            case 3:
                params.put("sort", "goods_money");
                params.put("order", "asc");
                break;
            case 4:
                params.put("sort", "goods_money");
                params.put("order", "desc");
                break;

        }

        if (!TextUtils.isEmpty(staffId))
            params.put("staff_id", staffId);
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        setSubscribe(NetApi.getNetWorkService().getSaleStatics(getBody(params)), subscriber, transformer);
    }

    public static void getReturnStatics(int page, String month, String order, String user_name, String depatId,
                                        ApiSubscriber<NetResult<ArrayList<ReturnStatistics>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        // order and month are always put, even when null; only user_name and depart_id are
        // optional. TreeMap accepts null values, so a null here is passed on to getBody instead of
        // failing at put.
        params.put("order", order);
        params.put("month", month);
        if (!TextUtils.isEmpty(user_name))
            params.put("user_name", user_name);
        if (!TextUtils.isEmpty(depatId))
            params.put("depart_id", depatId);
        setSubscribe(NetApi.getNetWorkService().getReturnStatics(getBody(params)), subscriber, transformer);
    }

    /**
     * month and user_id are both sent unconditionally, null included.
     */
    public static void getReturnStaticsDetail(String month, String userId,
                                              ApiSubscriber<NetResult<ReturnStatisticsDetail>> subscriber,
                                              LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("month", month);
        params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().getReturnStaticsDetail(getBody(params)), subscriber, transformer);
    }

    public static void cancelSaleOrder(int type, String orderId,
                                       ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", orderId);
        // type 0 goes to cancelPreOrder. Every other value, negatives included, goes to
        // cancelSaleOrder. Both send the same single id key, with orderId as a string.
        if (type == 0)
            setSubscribe(NetApi.getNetWorkService().cancelPreOrder(getBody(params)), subscriber, transformer);
        else
            setSubscribe(NetApi.getNetWorkService().cancelSaleOrder(getBody(params)), subscriber, transformer);

    }


    /**
     * With an empty or null departId the map stays empty.
     */
    public static void userRelList(String departId,
                                   ApiSubscriber<NetResult<List<UserRelBean>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        setSubscribe(NetApi.getNetWorkService().userRelList(getBody(params)), subscriber, transformer);

    }

    /**
     * bill_type and page are always sent. keyword, start_time and end_time are sent only when
     * non-empty, and depot_id and user_id only when above 0.
     */
    public static void getSaleList(int status, String key, int depotId,
                                   String startTime, String endTime, int page, int userId,
                                   ApiSubscriber<NetResult<BaseBean<SaleListBean>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(key))
            params.put("keyword", key);
        if (depotId > 0)
            params.put("depot_id", depotId);
        if (userId > 0)
            params.put("user_id", userId);
        params.put("bill_type", status);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        params.put("page", page);
        setSubscribe(NetApi.getNetWorkService().getSaleList(getBody(params)), subscriber, transformer);
    }

    public static void distributeStaff(ApiSubscriber<NetResult<List<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().distributeStaff(getBody(params)), subscriber, transformer);
    }

    public static void getStaffList(ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getStaffList(getBody(params)), subscriber, transformer);
    }

    /**
     * An empty or null departId gives the same empty map as the no-argument overload, so both
     * reach getStaffList with identical bodies.
     */
    public static void getStaffList(String departId,
                                    ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        setSubscribe(NetApi.getNetWorkService().getStaffList(getBody(params)), subscriber, transformer);
    }


    /**
     * user_type is always sent, 0 included, unlike depart_id in the overload above.
     */
    public static void getStaffList(int type,
                                    ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_type", type);
        setSubscribe(NetApi.getNetWorkService().getStaffList(getBody(params)), subscriber, transformer);
    }

    public static void getShopStaffList(ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getShopStaffList(getBody(params)), subscriber, transformer);
    }

    /**
     * comm_id comes from id and staff_key from key. page and limit are always sent.
     */
    public static void commissionPhaseTotal(String id, String key, int page, int limit,
                                            ApiSubscriber<NetResult<CommissionTotalBean>> subscriber,
                                            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(id))
            params.put("comm_id", id);
        if (!TextUtils.isEmpty(key))
            params.put("staff_key", key);
        params.put("page", page);
        params.put("limit", limit);
        setSubscribe(NetApi.getNetWorkService().commissionPhaseTotal(getBody(params)), subscriber, transformer);
    }


    public static void getCommissionInfo(String userId,
                                         ApiSubscriber<NetResult<CommissionInfo>> subscriber,
                                         LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().getCommissionInfo(getBody(params)), subscriber, transformer);
    }

    public static void getCommissionInfoDetail(String userId, String phaseId,
                                               ApiSubscriber<NetResult<CommissionInfoDetail>> subscriber,
                                               LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (!TextUtils.isEmpty(phaseId))
            params.put("phase_id", phaseId);
        setSubscribe(NetApi.getNetWorkService().getCommissionInfoDetail(getBody(params)), subscriber, transformer);
    }

    public static void giveCommission(String userId, String amount, int payType,
                                      ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (!TextUtils.isEmpty(amount))
            params.put("amount", amount);
        // payment_account is always sent. user_id and amount are dropped when null or empty, and
        // amount goes out as the caller's string without parsing.
        params.put("payment_account", payType);
        setSubscribe(NetApi.getNetWorkService().giveCommission(getBody(params)), subscriber, transformer);
    }

    /**
     * Only page is always sent; every string filter is dropped when null or empty.
     */
    public static void getUserRank(int page, String departId, String userName, String startTime, String endTime, String order, String sort,
                                   ApiSubscriber<NetResult<ArrayList<UserRank>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        if (!TextUtils.isEmpty(userName))
            params.put("user_name", userName);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        params.put("page", page);

        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);

        setSubscribe(NetApi.getNetWorkService().getUserRank(getBody(params)), subscriber, transformer);
    }

    /**
     * page and limit always go out. user_id is sent only when above 0, and the other filters only
     * when non-empty.
     */
    public static void rankGoodsTop(int page, int limit, String type, String brandId, String goodsId, String startTime, String endTime
            , String order, String sort, int userId,
                                    ApiSubscriber<NetResult<RankGoodsBean>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(type))
            params.put("type", type);

        params.put("page", page);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(brandId))
            params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        if (userId > 0)
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().rankGoodsTop(getBody(params)), subscriber, transformer);
    }

    public static void goodsType(ApiSubscriber<NetResult<List<SaleTypeBean>>> subscriber,
                                 LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().goodsType(getBody(params)), subscriber, transformer);
    }

    public static void rankCustomerTop(int page, int limit, String custId, String custName
            , String channel, String area, String startTime, String endTime, String order, String sort, int userId,
                                       String brandId, String goodsId,
                                       ApiSubscriber<NetResult<RankCustomerBean>> subscriber,
                                       LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();


        // channel and area are sent under the keys channel_id and area_id. page and limit are
        // always sent, and user_id only when above 0.
        params.put("page", page);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(brandId))
            params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);

        if (!TextUtils.isEmpty(custId))
            params.put("cust_id", custId);
        if (!TextUtils.isEmpty(custName))
            params.put("cust_name", custName);
        if (!TextUtils.isEmpty(channel))
            params.put("channel_id", channel);
        if (!TextUtils.isEmpty(area))
            params.put("area_id", area);

        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        if (userId > 0)
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().rankCustomerTop(getBody(params)), subscriber, transformer);
    }

    /**
     * goods_id is filled from sign here. For out, in and inout_type, -1 means "leave the key out".
     * Any other value is sent as given, including 0 and other negatives. inout_class, page and
     * limit are always sent.
     */
    public static void depotInOutList(
            int sign, int inout_class, int page, int limit, int out, int in, int inout_type,
            String keyword, String startTime,
            String endTime,
            ApiSubscriber<NetResult<DepotIOBean>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        params.put("inout_class", inout_class);
        params.put("page", page);
        params.put("goods_id", sign);
        params.put("limit", limit);
        if (out != -1)
            params.put("out_id", out);
        if (in != -1)
            params.put("in_id", in);
        if (inout_type != -1)
            params.put("inout_type", inout_type);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().depotInOutList(getBody(params)), subscriber, transformer);
    }

    /**
     * Uses the same filter rules as depotInOutList, with -1 meaning omitted, but there is no
     * goods_id key.
     */
    public static void getStockGoods(
            int inout_class, int page, int limit, int out, int in, int inout_type,
            String keyword, String startTime,
            String endTime,
            ApiSubscriber<NetResult<BaseBean<StockGoodsBean>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        params.put("inout_class", inout_class);
        params.put("page", page);
        params.put("limit", limit);
        if (out != -1)
            params.put("out_id", out);
        if (in != -1)
            params.put("in_id", in);
        if (inout_type != -1)
            params.put("inout_type", inout_type);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().getStockGoods(getBody(params)), subscriber, transformer);
    }

    public static void depotInAllType(
            ApiSubscriber<NetResult<List<DepotAllTypeBean>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        setSubscribe(NetApi.getNetWorkService().depotInAllType(getBody(params)), subscriber, transformer);

    }

    public static void depotOutAllType(
            ApiSubscriber<NetResult<List<DepotAllTypeBean>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        setSubscribe(NetApi.getNetWorkService().depotOutAllType(getBody(params)), subscriber, transformer);

    }

    public static void depotIODetail(int id,
                                     ApiSubscriber<NetResult<DepotIODetailBean>> subscriber,
                                     LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The detail request keys the record as inout_id, not id as in depotTruckApplyInfo.
        params.put("inout_id", id);
        setSubscribe(NetApi.getNetWorkService().depotIODetail(getBody(params)),
                subscriber, transformer);
    }

    public static void depotIOAdd(
            String depotId,
            String billType,
            int autoUpdatePrice,
            String goods,
            ApiSubscriber<NetResult<DepotIOAddOkBean>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depot_id", depotId);
        params.put("bill_type", billType);
        params.put("goods", goods);
        // remark is always the empty string. depot_id, bill_type, goods and auto_update_price are
        // sent as given, with no emptiness check.
        params.put("remark", "");
        params.put("auto_update_price", autoUpdatePrice);
        setSubscribe(NetApi.getNetWorkService().depotIOAdd(getBody(params)),
                subscriber, transformer);
    }

    /**
     * 出入库单据更新
     * @param depotId
     * @param goods
     * @param subscriber
     */
    public static void depotIOUpdate(String billId,String depotId, String billType,int auto_update_price,String goods, ApiSubscriber<NetResult<DepotIOAddOkBean>> subscriber,
                                           LifecycleTransformer lifecycleTransformer) {
        // The map is a TreeMap, so entries are kept in key order whatever order the puts run in.
        // Moving a put changes nothing. remark is always sent as an empty string, and
        // auto_update_price is sent as the int given.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("bill_id",billId);
        map.put("depot_id",depotId);
        map.put("bill_type",billType);
        map.put("goods",goods);
        map.put("remark","");
        map.put("auto_update_price",auto_update_price);
        Flowable<NetResult<DepotIOAddOkBean>> flowable = NetApi.getNetWorkService().depotIOUpdate(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 汇总报损记录
     * @param depotId
     * @param keyword
     * @param start_time
     * @param end_time
     * @param loss_type
     * @param loss_status
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getSummaryLossList(int depotId,String keyword,String start_time,
                                       String end_time ,int loss_type,int loss_status,
                                       ApiSubscriber<NetResult<BreakageSummaryBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // depot_id is sent only for a positive id, so 0 or below leaves the key out.
        // TextUtils.isEmpty is true for both null and "", so either one drops keyword, but a blank
        // string such as " " is still sent.
        if(depotId>0) {
            map.put("depot_id", depotId);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // start_time, end_time, loss_type and loss_status are always put, with no check for null
        // or empty values.
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("loss_type",loss_type);
        map.put("loss_status",loss_status);
        Flowable<NetResult<BreakageSummaryBean>> flowable = NetApi.getNetWorkService().getSummaryLossList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 报损单记录
     * @param depotId
     * @param keyword
     * @param start_time
     * @param end_time
     * @param page
     * @param limit
     * @param loss_type
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossList(int depotId,String keyword,String start_time,
                                       String end_time ,int page,int limit,int loss_type,int loss_status,
                                       ApiSubscriber<NetResult<BreakageBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The same rule as getSummaryLossList applies. depot_id is sent only when positive and
        // keyword only when non-empty. Everything else, page and limit included, is always put.
        if(depotId>0) {
            map.put("depot_id", depotId);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("page",page);
        map.put("limit",limit);
        map.put("loss_status",loss_status);
        map.put("loss_type",loss_type);
        Flowable<NetResult<BreakageBean>> flowable = NetApi.getNetWorkService().depotBillLossList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     *
     * 单品报损列表
     * @param depotId
     * @param keyword
     * @param start_time
     * @param end_time
     * @param page
     * @param limit
     * @param loss_type
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getBillLossList(int depotId,String keyword,String start_time,
                                         String end_time ,int page,int limit,int loss_type,int loss_status,
                                         ApiSubscriber<NetResult<ArrayList<BreakageListBean>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // depot_id and keyword follow the same rule as the other loss lists. Page, limit, both
        // times and both loss fields are always put.
        if(depotId>0) {
            map.put("depot_id", depotId);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("page",page);
        map.put("loss_status",loss_status);
        map.put("limit",limit);
        map.put("loss_type",loss_type);
        Flowable<NetResult<ArrayList<BreakageListBean>>> flowable = NetApi.getNetWorkService().getBillLossList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     *
     * 详情
     * @param lossId
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossInfo(int lossId,ApiSubscriber<NetResult<BreakageDetailBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // Only the loss id is sent, under the key loss_id.
        map.put("loss_id",lossId);
        Flowable<NetResult<BreakageDetailBean>> flowable = NetApi.getNetWorkService().depotBillLossInfo(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 作废单据
     * @param lossId
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void deleteBillLoss(int lossId,ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The loss id goes out under the key bill_id here. depotBillLossInfo and
        // depotBillLossCheck send the same kind of id as loss_id.
        map.put("bill_id",lossId);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().deleteBillLoss(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 报损录入
     * @param depotId
     * @param goods
     * @param loss_type
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossAdd(String depotId,String goods,int loss_type,
                                        ApiSubscriber<NetResult<BreakageOkBean>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("depot_id",depotId);
        // The goods string is sent under the key goods_data. depotIOUpdate and depotBillLossCheck
        // send theirs as goods.
        map.put("goods_data",goods);
        map.put("loss_type",loss_type);
        Flowable<NetResult<BreakageOkBean>> flowable = NetApi.getNetWorkService().depotBillLossAdd(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 审核
     * @param lossId
     * @param goods
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossCheck(int lossId, String goods,
                                          ApiSubscriber<NetResult> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The loss id and the goods string are both put without checks, so null values reach the
        // map as they are.
        map.put("loss_id",lossId);
        map.put("goods",goods);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().depotBillLossCheck(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业绩任务
     * @param type 1：销售任务 2：拜访任务 3：新建单据的任务
     * @param page
     * @param month
     * @param order
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserTask(int type,int page, String month, String order, String userName, String departId,
                                              ApiSubscriber<NetResult<ArrayList<PerformanceTask>>> subscriber,
                                              LifecycleTransformer lifecycleTransformer){
        // One parameter map feeds all three task endpoints. A key added here reaches the sale,
        // visit and create-task requests alike.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        map.put("order",order);
        map.put("month",month);

        // user_name and depart_id are added only when non-empty. page, order and month are always
        // sent, even when null.
        if(!TextUtils.isEmpty(userName)) {
            map.put("user_name",userName);
        }
        if(!TextUtils.isEmpty(departId)) {
            map.put("depart_id",departId);
        }
        // Only types 1, 2 and 3 choose an endpoint. Any other type falls through the switch, so no
        // request is made and the subscriber is never called back.
        switch (type){
            case 1:
                Flowable<NetResult<ArrayList<PerformanceTask>>> flowable0 = NetApi.getNetWorkService().getUserSaleTask(getBody(map));
                setSubscribe(flowable0, subscriber, lifecycleTransformer);
                break;
            case 2:
                Flowable<NetResult<ArrayList<PerformanceTask>>> flowable2 = NetApi.getNetWorkService().getUserVisitTask(getBody(map));
                setSubscribe(flowable2, subscriber, lifecycleTransformer);
                break;
            case 3:
                Flowable<NetResult<ArrayList<PerformanceTask>>> flowable = NetApi.getNetWorkService().getUserCreateTask(getBody(map));
                setSubscribe(flowable, subscriber, lifecycleTransformer);
                break;
        }
    }

    /**
     * 业务员打卡统计
     * @param page
     * @param date
     * @param info
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getAbnormalStatistics(int page, String date, String info,
                                             String departId,String roleId,
                                           ApiSubscriber<NetResult<BaseBean<AbnormalStatistics>>> subscriber,
                                           LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        if(!TextUtils.isEmpty(info)) {
            map.put("info", info);
        }

        // roleId and departId are sent as the caller's strings, but only when StringUtils.toInt of
        // them is above 0. For example, "3" is sent and "0" is not.
        if(StringUtils.toInt(roleId)>0) {
            map.put("role_id", roleId);
        }

        if(StringUtils.toInt(departId)>0) {
            map.put("depart_id", departId);
        }
        map.put("date",date);
        map.put("page",page);
        Flowable<NetResult<BaseBean<AbnormalStatistics>>> flowable = NetApi.getNetWorkService().getAbnormalStatistics(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 具体某一人的异常统计详情
     * @param userId
     * @param date
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getAbnormalStatisticsInfo(String userId, String date,
                                        ApiSubscriber<NetResult<AbnormalDetail>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // user_id is put without a check, even when null or empty.
        map.put("user_id",userId);
        // The date argument is sent under the key month.
        map.put("month",date);
        Flowable<NetResult<AbnormalDetail>> flowable = NetApi.getNetWorkService().getAbnormalStatisticsInfo(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 获取用户当前位置
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserLocation(String id, ApiSubscriber<NetResult<UserLocation>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The id argument is sent under the key user_id, without checks.
        map.put("user_id",id);
        Flowable<NetResult<UserLocation>> flowable = NetApi.getNetWorkService().getUserLocation(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    /**
     * 上传用户位置记录
     * @param data
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void saveUserLocation(String data, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The whole upload travels as one string under the key data.
        map.put("data",data);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().setUserLocation(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 路线列表
     * @param userId
     * @param create_at
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserPathList(String userId,String create_at,
                                 ApiSubscriber<NetResult<ArrayList<ArrayList<LocationBean>>>> subscriber,
                                 LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // user_id and create_at are always put, with no empty check.
        map.put("user_id",userId);
        map.put("create_at",create_at);
        Flowable<NetResult<ArrayList<ArrayList<LocationBean>>>> flowable = NetApi.getNetWorkService().getUserPathList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * This uses the same keys as getUserPathList. user_id and create_at are put without checks.
     */
    public static void getUserVisitList(String userId,String create_at,
                                       ApiSubscriber<NetResult<ArrayList<VisitBean>>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("create_at",create_at);
        Flowable<NetResult<ArrayList<VisitBean>>> flowable = NetApi.getNetWorkService().getUserVisitList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业绩地图----拜访轨迹
     * @param userId
     * @param name
     * @param stime
     * @param etime
     * @param page
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getVisitPathList(String userId,String name, String stime, String etime,int page,
                                          ApiSubscriber<NetResult<ArrayList<VisitPath>>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // user_id is optional here, unlike getUserPathList and getUserVisitList, where it is
        // always put. page and both times are always sent.
        if(!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        if(!TextUtils.isEmpty(name)) {
            // The name filter is sent under the key cust_name, and only when it is non-empty.
            map.put("cust_name", name);
        }
        map.put("page",page);
        map.put("start_time",stime);
        map.put("end_time",etime);
        Flowable<NetResult<ArrayList<VisitPath>>> flowable = NetApi.getNetWorkService().getVisitPathList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业务员路径的拜访店铺线
     * @param userId
     * @param create_at
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void userPathLine(String userId,String create_at,int type,
                                        ApiSubscriber<NetResult<List<ShopVisitBean>>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("create_at",create_at);
        // type is sent as given, with no range check.
        map.put("type",type);
        Flowable<NetResult<List<ShopVisitBean>>> flowable = NetApi.getNetWorkService().userPathLine(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * This request takes no parameters, so the body is built from an empty map.
     */
    public static void userPathDoor(ApiSubscriber<NetResult<PathDoorBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<PathDoorBean>> flowable = NetApi.getNetWorkService().userPathDoor(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 有拜访记录业务员列表
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getVisitUserList(ApiSubscriber<NetResult<List<User>>> subscriber,
                                     LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<User>>> flowable = NetApi.getNetWorkService().getVisitUserList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 有行走记录日期
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserPathHistory(ApiSubscriber<NetResult<ArrayList<UserRelBean>>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<ArrayList<UserRelBean>>> flowable = NetApi.getNetWorkService().getUserPathHistory(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 首次开单价格参考
     * @param gid 商品id
     */
    public static void getGoodsLastPrice(int custId, String gid,int disType,String send_depot_id, ApiSubscriber<NetResult<ArrayList<GoodsLastPrice>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer) {
        TreeMap<String,Object> map = new TreeMap<>();
        // The goods argument is sent under the key goods_info, and cust_id is always sent, even
        // when 0.
        map.put("goods_info",gid);
        map.put("cust_id",custId);
        // depot_id is left out when send_depot_id is null, is empty, or converts to -1 through
        // StringUtils.toInt. Otherwise the original string is sent, not the converted number.
        if(!TextUtils.isEmpty(send_depot_id)&&StringUtils.toInt(send_depot_id)!=-1){
            map.put("depot_id",send_depot_id);
        }
        // disType is sent under the key parent_id, and only when it is above 0. A value of 0 or
        // below asks for prices without that key.
        if(disType>0){
            map.put("parent_id",disType);
        }
        Flowable<NetResult<ArrayList<GoodsLastPrice>>> flowable = NetApi.getNetWorkService().getGoodsLastPrice(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 完成陈列完成
     * @param id 陈列记录id
     */
    public static void completeDisplay(String id, ApiSubscriber<NetResult> subscriber,
                                                  LifecycleTransformer lifecycleTransformer) {
        TreeMap<String,Object> map = new TreeMap<>();
        // The record id is sent under the key d_phase_id.
        map.put("d_phase_id",id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().completeDisplay(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 商品排序
     */
    public static void sortGoods(String id,String sortIds, ApiSubscriber<NetResult> subscriber,
                                  LifecycleTransformer lifecycleTransformer) {
        TreeMap<String,Object> map = new TreeMap<>();
        // id and the sort string are both always put. The sort string goes out unchanged under the
        // key sort.
        map.put("id",id);
        map.put("sort",sortIds);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().sortGoods(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 照片类型
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void customerPhotoType(ApiSubscriber<NetResult<List<PhotoTypeBean>>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<PhotoTypeBean>>> flowable = NetApi.getNetWorkService().customerPhotoType(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业务员列表
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void customerPhotoUser(ApiSubscriber<NetResult<List<PhotoUserBean>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<PhotoUserBean>>> flowable = NetApi.getNetWorkService().customerPhotoUser(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 照片店铺列表
     * @param cust_id 店铺id
     */
    public static void getShopPhotoList(int page,String cust_id,String user_id,String type, String stime,String etime,
                                ApiSubscriber<NetResult<ArrayList<PhotoBean>>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // cust_id is put without any check, even when null or empty. The other filters are sent
        // only when non-empty.
        map.put("cust_id",cust_id);
        if(!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        if(!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if(!TextUtils.isEmpty(stime)) {
            map.put("stime", stime);
        }
        if(!TextUtils.isEmpty(etime)) {
            map.put("etime", etime);
        }
        map.put("page",page);
        Flowable<NetResult<ArrayList<PhotoBean>>> flowable = NetApi.getNetWorkService().getShopPhotoList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 照片 或者 图片 总表
     * @param id 照片id
     * @param cust_id 店铺id
     * @param type 照片类型
     */
    public static void getShopPhotoInfo(String id,int cust_id,int source,int sort,String type, String user_id,
                                        String startTime, String endTime,
                                ApiSubscriber<NetResult<PhotoBeanItem>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // id, cust_id, sort and source are always put. The string filters follow, each only when
        // non-empty.
        map.put("id",id);
        map.put("cust_id",cust_id);
        map.put("sort",sort);
        map.put("source",source);
        // A second put on an existing TreeMap key replaces the value. id and cust_id therefore
        // appear once each in the body, holding the values put last.
        map.put("id",id);
        map.put("cust_id",cust_id);
        if(!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        if(!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // The time filters use the keys stime and etime, as in getShopPhotoList. The ranking and
        // loss lists use start_time and end_time instead.
        if(!TextUtils.isEmpty(startTime)) {
            map.put("stime", startTime);
        }
        if(!TextUtils.isEmpty(endTime)) {
            map.put("etime", endTime);
        }
        Flowable<NetResult<PhotoBeanItem>> flowable = NetApi.getNetWorkService().getShopPhotoInfo(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 店铺排行榜
     * @param page
     * @param order
     * @param sort
     * @param area_id
     * @param channel_id
     * @param keyword
     * @param stime
     * @param etime
     * @param user_id
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getShopRanking(int page, String order, String sort,
                                      String area_id,String channel_id,
                                      String keyword,String stime,String etime,int user_id,String goodId,
                                      String brandId,
                                ApiSubscriber<NetResult<ShopRankBean<ShopRank>>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // page, order, sort and both times are always put. The other string filters are sent only
        // when non-empty, and user_id only when above 0.
        map.put("page",page);
        map.put("order",order);
        map.put("sort",sort);
        map.put("start_time",stime);
        map.put("end_time",etime);

        // brand_id and goods_id come from the brandId and goodId arguments and are sent only when
        // non-empty.
        if(!TextUtils.isEmpty(brandId)){
            map.put("brand_id",brandId);
        }
        if(!TextUtils.isEmpty(goodId)){
            map.put("goods_id",goodId);
        }
        if(!TextUtils.isEmpty(area_id)){
            map.put("area_id",area_id);
        }
        if(!TextUtils.isEmpty(channel_id)){
            map.put("channel_id",channel_id);
        }
        if(!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }
        // A user_id of 0 or below leaves the key out.
        if(user_id>0){
            map.put("user_id",user_id);
        }
        Flowable<NetResult<ShopRankBean<ShopRank>>> flowable = NetApi.getNetWorkService().getShopRanking(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * page and the fixed limit are always sent. depot_id, line_id and staff_id are added only when
     * non-empty. Unlike getPreOrderDoneList, no bill_status key is sent here.
     */
    public static void getPreOrderList(int page, String depot_id, String line_id,
                                      String staff_id,
                                      ApiSubscriber<NetResult<ArrayList<DeliveryOrderBean>>> subscriber,
                                      LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        // limit is always sent here as -1. In preCheckCount and preCheckIndex, by contrast, a
        // caller limit of -1 means the key is left out of the body entirely.
        map.put("limit",-1);
        if(!TextUtils.isEmpty(depot_id)){
            map.put("depot_id",depot_id);
        }
        if(!TextUtils.isEmpty(line_id)){
            map.put("line_id",line_id);
        }

        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        Flowable<NetResult<ArrayList<DeliveryOrderBean>>> flowable = NetApi.getNetWorkService().getPreOrderList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    /**
     * This builds the same body as preCheckIndex. The two differ only in the endpoint called and
     * the result type.
     */
    public static void preCheckCount(int page,int limit, String start_time, String end_time,
                                      String staff_id,
                                      ApiSubscriber<NetResult<PreCheckCountBean>> subscriber,
                                      LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        // A limit of -1 drops the key from the body. Any other value, including 0, is sent as
        // given.
        if(limit!=-1) {
            map.put("limit", limit);
        }
        // Each time and staff filter is added only when non-empty, so null and "" behave the same.
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        Flowable<NetResult<PreCheckCountBean>> flowable = NetApi.getNetWorkService().preCheckCount(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void preCheckIndex(int page,int limit, String start_time, String end_time,
                                      String staff_id,
                                      ApiSubscriber<NetResult<List<PreCheckBean>>> subscriber,
                                      LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        if(limit!=-1) {
            map.put("limit", limit);
        }
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        Flowable<NetResult<List<PreCheckBean>>> flowable = NetApi.getNetWorkService().preCheckIndex(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    /**
     * 已完结订单
     * @param staff_id
     * @param depot_id
     * @param line_id
     * @param deliver_id
     * @param cust_name
     * @param start_time
     * @param end_time
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getPreOrderDoneList(int page,String depot_id, String line_id,
                                          String staff_id,String deliver_id,
                                          int account_type,
                                          String cust_name,String start_time,String end_time,int bill_status,
                                          ApiSubscriber<NetResult<List<OrderDoneBean>>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // page, the fixed limit of -1 and bill_status are always sent. account_type is sent only
        // above 0, and every string filter only when non-empty.
        map.put("page",page);
        map.put("limit",-1);
        map.put("bill_status",bill_status);
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        if(!TextUtils.isEmpty(depot_id)){
            map.put("depot_id",depot_id);
        }
        if(!TextUtils.isEmpty(line_id)){
            map.put("line_id",line_id);
        }
        if(!TextUtils.isEmpty(deliver_id)){
            map.put("deliver_id",deliver_id);
        }

        if(!TextUtils.isEmpty(cust_name)){
            map.put("cust_name",cust_name);
        }
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        // account_type is sent only when above 0, so 0 leaves it out.
        if(account_type>0) {
            map.put("account_type", account_type);
        }
        Flowable<NetResult<List<OrderDoneBean>>> flowable = NetApi.getNetWorkService().getPreOrderDoneList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void orderDoneAll(String order_data,
                                         String depot_id, String line_id,
                                          String staff_id,String deliver_id,
                                          int account_type,
                                          String cust_name,String start_time,String end_time,int amount_type,
                                          ApiSubscriber<NetResult<OrderAllDoneBean>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        // No page or limit is sent. Every filter is optional: account_type and amount_type are
        // sent only above 0, and an empty order_data is left out rather than sent as an empty
        // value.
        TreeMap<String,Object> map = new TreeMap<>();
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        if(!TextUtils.isEmpty(depot_id)){
            map.put("depot_id",depot_id);
        }
        if(!TextUtils.isEmpty(line_id)){
            map.put("line_id",line_id);
        }
        if(!TextUtils.isEmpty(deliver_id)){
            map.put("deliver_id",deliver_id);
        }

        if(!TextUtils.isEmpty(cust_name)){
            map.put("cust_name",cust_name);
        }
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        if(account_type>0) {
            map.put("account_type", account_type);
        }
        // amount_type follows the same rule as account_type and is sent only when above 0.
        if(amount_type>0) {
            map.put("amount_type", amount_type);
        }
        // order_data is sent last in code, but the TreeMap still places it by key order.
        if(!TextUtils.isEmpty(order_data)){
            map.put("order_data",order_data);
        }
        Flowable<NetResult<OrderAllDoneBean>> flowable = NetApi.getNetWorkService().orderDoneAll(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 路线
     */
    public static void getLineList(ApiSubscriber<NetResult<List<VisitRouterBean>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<VisitRouterBean>>> flowable = NetApi.getNetWorkService().getLineList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 支付方式列表
     */
    public static void getPayTypeList(ApiSubscriber<NetResult<List<PayType>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // TreeMap keeps its keys in natural String order, so the order of put calls in these
        // methods does not change the iteration order of the map passed to getBody. Here the map
        // stays empty, so this method sets no parameters.
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<List<PayType>>> flowable = NetApi.getNetWorkService().getPayTypeList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }


    /**
     * 订单完成
     *
     * @param orderIds
     */
    public static void orderDone(String orderIds, ApiSubscriber<NetResult<OrderAllDoneBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // orderIds is sent as one string under order_data, and nothing here splits or checks it.
        data.put("order_data", orderIds);

        Flowable<NetResult<OrderAllDoneBean>> flowable = NetApi.getNetWorkService().orderDone(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 出库前置检查
     *
     * @param orderIds
     */
    public static void preCheck(String orderIds, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The order ids go under the key id, not order_ids as in the dispatch calls.
        data.put("id", orderIds);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().preCheck(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 自送配送
     *
     * @param orderId
     * @param driverIds
     * @param followIds
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void onlyDeliveryPreOrder(String orderId, String driverIds, String followIds, ApiSubscriber<NetResult<DispatchResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("order_ids", orderId);
        data.put("driver_id", driverIds);
        // TextUtils.isEmpty is true for both null and "", so follow_users is left out in either
        // case rather than sent empty. order_ids and driver_id are always put, even when null.
        if (!TextUtils.isEmpty(followIds))
            data.put("follow_users", followIds);

        Flowable<NetResult<DispatchResult>> flowable = NetApi.getNetWorkService().onlyDeliveryPreOrder(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 补货配送
     *
     * @param orderId
     * @param driverIds
     * @param followIds
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void deliveryPreOrder(String orderId, String driverIds, String followIds, ApiSubscriber<NetResult<DispatchResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("order_ids", orderId);
        data.put("driver_id", driverIds);
        // The body is built exactly as in onlyDeliveryPreOrder and only the service endpoint
        // differs. A change to the keys belongs in both methods.
        if (!TextUtils.isEmpty(followIds))
            data.put("follow_users", followIds);

        Flowable<NetResult<DispatchResult>> flowable = NetApi.getNetWorkService().deliveryPreOrder(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 配送员列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getDriverList1(String depotIds, ApiSubscriber<NetResult<ArrayList<Driver>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // With null or empty depotIds the map stays empty and no depot filter is sent.
        if (!TextUtils.isEmpty(depotIds))
            data.put("depot_id", depotIds);

        Flowable<NetResult<ArrayList<Driver>>> flowable = NetApi.getNetWorkService().getDriverList1(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 店铺图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getShopPhotos(int page, String area_id, String channel_id, String keyword, String staff_ids,
                                     ApiSubscriber<NetResult<BaseBean<PhotoList>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        if (!TextUtils.isEmpty(area_id))
            data.put("area_id", area_id);
        if (!TextUtils.isEmpty(channel_id))
            data.put("channel_id", channel_id);
        if (!TextUtils.isEmpty(keyword))
            data.put("keyword", keyword);
        // The staff_ids argument is written under the singular key staff_id.
        if (!TextUtils.isEmpty(staff_ids))
            data.put("staff_id", staff_ids);
        // page is always sent, even when every filter above was dropped.
        data.put("page", page);

        Flowable<NetResult<BaseBean<PhotoList>>> flowable = NetApi.getNetWorkService().getShopPhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 店铺标题图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getShopTitlePhotos(int cust_id, String staffIds, String start, String end,
                                          ApiSubscriber<NetResult<ArrayList<DisplayPhoto>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // cust_id is an int and is always sent, so 0 is passed through as it is. Only the string
        // filters below are optional.
        data.put("cust_id", cust_id);
        if (!TextUtils.isEmpty(staffIds))
            data.put("staff_id", staffIds);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<ArrayList<DisplayPhoto>>> flowable = NetApi.getNetWorkService().getShopTitlePhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 陈列-陈列图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getShopDisplayPhotos(int page, int cust_id, String dispaly_id, String staffIds, String start, String end,
                                            ApiSubscriber<NetResult<BaseBean<DisplayPhoto>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        data.put("cust_id", cust_id);
        // The parameter is spelled dispaly_id, but the key written is display_id.
        if (!TextUtils.isEmpty(dispaly_id))
            data.put("display_id", dispaly_id);
        if (!TextUtils.isEmpty(staffIds))
            data.put("staff_id", staffIds);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<BaseBean<DisplayPhoto>>> flowable = NetApi.getNetWorkService().getShopDisplayPhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 拜访图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getVisitShopPhotos(int page, int cust_id, String staffIds, String start, String end,
                                          ApiSubscriber<NetResult<BaseBean<VisitShopPhoto>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // cust_id and page are always present, while staff and time filters are dropped when null
        // or empty.
        data.put("cust_id", cust_id);
        data.put("page", page);
        if (!TextUtils.isEmpty(staffIds))
            data.put("staff_id", staffIds);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<BaseBean<VisitShopPhoto>>> flowable = NetApi.getNetWorkService().getVisitShopPhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 库存汇总列表
     */
    public static void getStockBriefingList(int page, String order, String sort, String brand_id, String depot_id, String goods_name,
                                            ApiSubscriber<NetResult<StockBriefing>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // order and sort are always put, so a null is stored in the map as it is. Only the brand,
        // depot and name filters are dropped when empty.
        data.put("order", order);
        data.put("sort", sort);
        data.put("page", page);
        if (!TextUtils.isEmpty(brand_id))
            data.put("brand_id", brand_id);
        if (!TextUtils.isEmpty(depot_id))
            data.put("depot_id", depot_id);
        if (!TextUtils.isEmpty(goods_name))
            data.put("goods_name", goods_name);

        Flowable<NetResult<StockBriefing>> flowable = NetApi.getNetWorkService().getStockBriefingList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 统计-库存汇总-进销存数据
     */
    public static void getGoodsStockInfo(int page, int size, String goods_id, String depot_ids, String start, String end,
                                         ApiSubscriber<NetResult<com.bradelor.statistics.bean.GoodsStock>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // goods_id is written under the key id, and depot_ids under the singular depot_id.
        data.put("id", goods_id);
        if (!TextUtils.isEmpty(depot_ids))
            data.put("depot_id", depot_ids);
        // page and size are always sent, even when 0.
        data.put("page", page);
        data.put("size", size);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<com.bradelor.statistics.bean.GoodsStock>> flowable = NetApi.getNetWorkService().getGoodsStockInfo(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 统计-库存汇总-员工库存
     */
    public static void getEmployStock(int page, String goods_id, String depot_id,
                                      ApiSubscriber<NetResult<EmployStockBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // Both ids go in unconditionally, unlike getStockBriefingList, which drops an empty
        // depot_id.
        data.put("goods_id", goods_id);
        data.put("depot_id", depot_id);
        data.put("page", page);

        Flowable<NetResult<EmployStockBean>> flowable = NetApi.getNetWorkService().getEmployStock(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 数据统计-商统模块
     */
    public static void getBusinessBriefing(int day, ApiSubscriber<NetResult<ArrayList<BusinessBriefing>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // day is sent as given, and 0 or negative values are not filtered here.
        data.put("day", day);

        Flowable<NetResult<ArrayList<BusinessBriefing>>> flowable = NetApi.getNetWorkService().getBusinessBriefing(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 数据统计-商统模块
     */
    public static void getBusinessSaleList(ApiSubscriber<NetResult<ArrayList<SaleList>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<SaleList>>> flowable = NetApi.getNetWorkService().getBusinessSaleList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 注销
     */
    public static void logoff(ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult> flowable = NetApi.getNetWorkService().logoff(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 按分类获取品牌列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getBrandOfClass1(String classId, ApiSubscriber<NetResult<BrandClass<Brand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("class_id", classId);

        // The service method called here is getBrandOfClass, with Brand elements. The wrapper
        // getBrandOfClass below calls the service's getBrandOfClass1 with GoodsBrand elements.
        // Both send the same class_id and differ only in endpoint and element type, so keep each
        // endpoint with its generic type when renaming.
        Flowable<NetResult<BrandClass<Brand>>> flowable = NetApi.getNetWorkService().getBrandOfClass(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 按分类获取品牌列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getBrandOfClass(String classId, ApiSubscriber<NetResult<BrandClass<GoodsBrand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("class_id", classId);

        // Calls the service's getBrandOfClass1, the reverse of the wrapper above. The response
        // element type is GoodsBrand.
        Flowable<NetResult<BrandClass<GoodsBrand>>> flowable = NetApi.getNetWorkService().getBrandOfClass1(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 销售功能列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getSaleFunction(ApiSubscriber<NetResult<ArrayList<SaleFunction>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<SaleFunction>>> flowable = NetApi.getNetWorkService().getSaleFunction(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 拜访日志
     *
     * @param start
     * @param end
     * @param custId
     * @param page
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getVisitLog(String start, String end, int custId, int page, int is_manager,
                                   ApiSubscriber<NetResult<ArrayList<VisitLogBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("cust_id", custId);
        data.put("start", start);
        data.put("end", end);
        data.put("page", page);
        // The is_manager argument is written under the key is_manage. The key, not the parameter
        // name, is what goes into the request body.
        data.put("is_manage", is_manager);

        Flowable<NetResult<ArrayList<VisitLogBean>>> flowable = NetApi.getNetWorkService().getVisitLog(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 新增拜访日志
     *
     * @param custId
     * @param type
     * @param text
     * @param duration 文字为0  ，语音为保存的录音时长秒
     */
    public static void createVisitLog(int custId, int type, String text, int duration, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("cust_id", custId);
        data.put("type", type);
        data.put("text", text);
        // audio_time is added only for a positive duration. A text entry passes 0, per the
        // parameter note, and so carries no audio_time key at all. A negative value is treated the
        // same way.
        if (duration > 0) {
            data.put("audio_time", StringUtils.changeIntToTime(duration));
        }

        Flowable<NetResult> flowable = NetApi.getNetWorkService().createVisitLog(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 利润统计品牌
     *
     * @param start
     * @param end
     * @param staffId 统计的员工
     * @param departId 部门
     * @param brandId 品牌
     * @param statisticsType 统计类型
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getProfitBrand(String start, String end, String staffId, String departId, String brandId, int statisticsType, ApiSubscriber<NetResult<ProfitBrandBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // Every filter is put unconditionally, so an empty or null staff, department or brand id
        // is sent rather than omitted.
        data.put("staff_id", staffId);
        data.put("start_time", start);
        data.put("end_time", end);
        data.put("depart_id", departId);
        data.put("brand_id", brandId);
        data.put("statistics_type", statisticsType);

        Flowable<NetResult<ProfitBrandBean>> flowable = NetApi.getNetWorkService().getProfitBrand(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 利润统计的分类
     *
     * @param start
     * @param end
     * @param staffId  统计的员工
     * @param departId 部门
     * @param classId  分类
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getProfitClass(String start, String end, String staffId, String departId, String classId, int statisticsType, ApiSubscriber<NetResult<ProfitBrandBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // As in getProfitBrand, all filters are sent even when null or empty. Only the last id key
        // differs: class_id instead of brand_id.
        data.put("staff_id", staffId);
        data.put("start_time", start);
        data.put("end_time", end);
        data.put("depart_id", departId);
        data.put("class_id", classId);
        data.put("statistics_type", statisticsType);

        Flowable<NetResult<ProfitBrandBean>> flowable = NetApi.getNetWorkService().getProfitClass(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getGoodsProduct(String goods_id, ApiSubscriber<NetResult<ArrayList<String>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("goods_id", goods_id);

        Flowable<NetResult<ArrayList<String>>> flowable = NetApi.getNetWorkService().getGoodsProduct(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void uploadSign(String order_code, String sign_url, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("order_code", order_code);
        data.put("sign_url", sign_url);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().uploadSign(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void uploadParchSign(int is_order, String id, String sign_url,
                                       ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // is_order is put as given, with no range check. The service method called is
        // uploadPurchaSign.
        data.put("id", id);
        data.put("sign_url", sign_url);
        data.put("is_order", is_order);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().uploadPurchaSign(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void uploadAllotSign(String allot_id, String sign_url,
                                       ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("allot_id", allot_id);
        data.put("sign_url", sign_url);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().uploadAllotSign(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void cancelPreSale(String id,
                                     ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("id", id);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().cancelPreSale(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getOtherDetail(String id,
                                      ApiSubscriber<NetResult<OtherInOutDetail>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The id is written under the key inout_id.
        data.put("inout_id", id);

        Flowable<NetResult<OtherInOutDetail>> flowable = NetApi.getNetWorkService().getOtherDetail(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void scrapOther(String bill_id, String button_info,
                                  ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("bill_id", bill_id);
        Flowable<NetResult> flowable;
        // Only an exact match with the label "取消" routes to cancelOther. Every other label,
        // including an empty one, scraps the bill through scrapOther instead. equals is called on
        // button_info, so a null label throws before any request is built.
        if (button_info.equals("取消")) {
            flowable = NetApi.getNetWorkService().cancelOther(getBody(data));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().scrapOther(getBody(data));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    //进销存单据
    public static void getOtherList(int page, int order_type, int depot_id, int operator_id, String begin_time, String end_time,
                                    ApiSubscriber<NetResult<ArrayList<OtherInOutBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        data.put("bill_type", order_type);
        data.put("start_time", begin_time);
        data.put("end_time", end_time);
        // Only a positive id adds its filter, so 0 or a negative value leaves depot_id or
        // operator_id out. The time range is always sent, even when null.
        if (depot_id > 0) {
            data.put("depot_id", depot_id);
        }
        if (operator_id > 0) {
            data.put("operator_id", operator_id);
        }

        Flowable<NetResult<ArrayList<OtherInOutBean>>> flowable = NetApi.getNetWorkService().getOtherList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void checkOther(String billId, String goods, boolean autoUpdatePrice, int depot_id,
                                  ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("bill_id", billId);
        data.put("goods", goods);
        // The flag goes out as the integer 1 or 0, not as a boolean.
        data.put("auto_update_price", autoUpdatePrice ? 1 : 0);
        // depot_id is optional here too. A value of 0 or less omits the key.
        if (depot_id > 0) {
            data.put("depot_id", depot_id);
        }

        Flowable<NetResult> flowable = NetApi.getNetWorkService().checkOther(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getShareList(int page, String start, String end, String user, int label,
                                    ApiSubscriber<NetResult<ArrayList<ShareBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("start_time", start);
        data.put("end_time", end);
        // A null or empty user omits parent_id, and label is used as a filter only when greater
        // than 0. start and end are always put.
        if (!TextUtils.isEmpty(user)) {
            data.put("parent_id", user);
        }
        if (label > 0) {
            data.put("label_id", label);
        }
        data.put("page", page);

        Flowable<NetResult<ArrayList<ShareBean>>> flowable = NetApi.getNetWorkService().getShareList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getShareLabel(
            ApiSubscriber<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> flowable = NetApi.getNetWorkService().getShareLabel(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getShareUser(ApiSubscriber<NetResult<ArrayList<User>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<User>>> flowable = NetApi.getNetWorkService().getShareUser(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void editTag(String id, int tag,
                               ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The tag is written under label_id, the same key getShareList uses for its label filter.
        data.put("id", id);
        data.put("label_id", tag);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().editTag(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getUserArrears(int page, ApiSubscriber<NetResult<UserDebt>>
            apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        // limit is fixed at -1 on every call and cannot be set by callers. Only page varies
        // between requests.
        data.put("limit", -1);

        Flowable<NetResult<UserDebt>> flowable = NetApi.getNetWorkService().getUserArrears(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getUserArrearsDetail(String uid, int page,
                                            ApiSubscriber<NetResult<BaseBean<DebtDetail>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        // uid is written under the key user_id.
        data.put("user_id", uid);

        Flowable<NetResult<BaseBean<DebtDetail>>> flowable = NetApi.getNetWorkService().getUserArrearsDetail(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void preDepositCancel(int id,
                                        ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("id", id);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().preDepositCancel(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void preGoodsCancel(int id,
                                      ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("id", id);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().preGoodsCancel(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getCustomerRelUser(int shopId,
                                          ApiSubscriber<NetResult<List<ShopUserBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // A shopId of 0 or less leaves the map empty, so no cust_id is sent.
        if (shopId > 0) {
            data.put("cust_id", shopId);
        }
        Flowable<NetResult<List<ShopUserBean>>>
                flowable = NetApi.getNetWorkService().getCustomerRelUser(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getManagerConfig(ApiSubscriber<NetResult<ManagerConfig>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ManagerConfig>> flowable = NetApi.getNetWorkService().getManagerConfig(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void setManagerConfig(String key, String value, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The setting name and value go under cfg_name and cfg_value, both as strings.
        data.put("cfg_name", key);
        data.put("cfg_value", value);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().setManagerConfig(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void setUserRelList(String jsondata, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The JSON text is put as a single string value under user. It is not parsed or validated
        // here.
        data.put("user", jsondata);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().setUserRelList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getSaleIndex(ApiSubscriber<NetResult<ArrayList<SaleManagerBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<SaleManagerBean>>> flowable = NetApi.getNetWorkService().getSaleIndex(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getSaleGoodsList(int id, int page, String brandId, String name, ApiSubscriber<NetResult<ArrayList<SaleGoods>>> subscribe, LifecycleTransformer transformer) {
        // The raw TreeMap orders parameters by key name, so the order of the put calls does not
        // change what getBody receives. Every key here is a String, which keeps the keys
        // comparable.
        TreeMap map = new TreeMap();
        map.put("id", id);
        map.put("page", page);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the filter out of
        // the request.
        if(!TextUtils.isEmpty(brandId)){
            map.put("brand_id", brandId);
        }
        if(!TextUtils.isEmpty(name)){
            map.put("goods_name", name);
        }
        setSubscribe(NetApi.getNetWorkService().getSaleGoodsList(getBody(map)), subscribe, transformer);
    }

    public static void getSaleUserList(int id, ApiSubscriber<NetResult<ArrayList<SaleUser>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getSaleUserList(getBody(map)), subscribe, transformer);
    }

    public static void setSaleStatus( int id, int is_close, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        // is_close is passed through as given, and the method does not restrict it to particular
        // values.
        map.put("is_close", is_close);
        setSubscribe(NetApi.getNetWorkService().setSaleStatus(getBody(map)), subscribe, transformer);
    }
    public static void setSaleGoods(int id,  String goods, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        map.put("goods", goods);
        setSubscribe(NetApi.getNetWorkService().setSaleGoods(getBody(map)), subscribe, transformer);
    }
    public static void setSaleUser( int id,  String user, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        map.put("user", user);
        setSubscribe(NetApi.getNetWorkService().setSaleUser(getBody(map)), subscribe, transformer);
    }
    public static void getPersonnelList( String depotId, ApiSubscriber<NetResult<AuthorityResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // depotId is put without an empty check, so null or "" still reaches getBody.
        map.put("depot_id", depotId);
        setSubscribe(NetApi.getNetWorkService().getPersonnelList(getBody(map)), subscribe, transformer);
    }
    public static void submitAuthority( String depotId,  String depotData, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("depot_id", depotId);
        map.put("depot_data", depotData);
        setSubscribe(NetApi.getNetWorkService().submitAuthority(getBody(map)), subscribe, transformer);
    }

    public static void deleteSaleGoods(int id, String goods, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);

        // When goods is null or empty, the request carries only id.
        if (!TextUtils.isEmpty(goods)) {
            map.put("goods", goods);
        }
        setSubscribe(NetApi.getNetWorkService().deleteSaleGoods(getBody(map)), subscribe, transformer);
    }

    public static void getOrderGuide(int index, ApiSubscriber<NetResult<List<OrderGuideBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // Only an index of -1 or below leaves order_type out. 0 is a real value and is sent.
        if (index > -1) {
            map.put("order_type", index);
        }
        setSubscribe(NetApi.getNetWorkService().getOrderGuide(getBody(map)), subscribe, transformer);
    }

    public static void getDisplaySList(int page, String keyword, ApiSubscriber<NetResult<List<DisplaySBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        setSubscribe(NetApi.getNetWorkService().getDisplaySList(getBody(map)), subscribe, transformer);
    }

    public static void getPreUserList(ApiSubscriber<NetResult<List<UserRelBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // The map is empty, but it still goes through getBody, so this request is built the same
        // way as every other call.
        setSubscribe(NetApi.getNetWorkService().getPreUserList(getBody(map)), subscribe, transformer);
    }

    /**
     * type 1 selects the per-user endpoint, and every other value, 0 and negatives included,
     * selects the per-order endpoint. step_status is always sent, but model_id only when it is
     * non-empty.
     */
    public static void getDisplaySumList(int type, String startTime, String endTime, String modelId, int mod,
                                         ApiSubscriber<NetResult<List<DisplaySumBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        if (!TextUtils.isEmpty(modelId)) {
            map.put("model_id", modelId);
        }
        map.put("step_status", mod);
        if (type == 1) {
            setSubscribe(NetApi.getNetWorkService().getDisplaySumUserList(getBody(map)), subscribe, transformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().getDisplaySumOrderList(getBody(map)), subscribe, transformer);
        }
    }

    /**
     * Filters use -1 to mean "not set". Only exactly -1 leaves a key out, so any other negative
     * value, such as -2, is sent as is.
     */
    public static void getPreSaleUserList(String startTime, String endTime, int billType, int billStatus, int payStatus,
                                          int userId, int accountType, int mod, String deliverId,
                                          ApiSubscriber<NetResult<PreSaleBean<PreSaleRowBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // Each filter below is checked on its own, so any mix of set and unset filters is allowed.
        if (billType != -1) {
            map.put("bill_type", billType);
        }
        if (userId != -1) {
            // The same userId goes out under both staff_id and user_id for this endpoint, while
            // getPreSaleSumList sends it only as user_id, so the two summary calls do not share
            // one filter map.
            map.put("staff_id", userId);
            map.put("user_id", userId);
        }
        // The check uses the parsed value but the original string is sent. Only a deliverId that
        // StringUtils.toInt turns into a number above 0 reaches the request. For example, "0" is
        // left out and "12" is sent as "12".
        if (StringUtils.toInt(deliverId) > 0) {
            map.put("deliver_id", deliverId);
        }
        if (payStatus != -1) {
            map.put("pay_status", payStatus);
        }
        if (billStatus != -1) {
            map.put("bill_status", billStatus);
        }
        if (accountType != -1) {
            map.put("account_type", accountType);
        }
        // mod 2 selects the per-user endpoint. Every other mod value, including 0 and 1, goes to
        // the per-order endpoint.
        if (mod == 2) {
            setSubscribe(NetApi.getNetWorkService().getPreSaleUserList(getBody(map)), subscribe, transformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().getPreSaleOrderList(getBody(map)), subscribe, transformer);
        }
    }

    /**
     * This applies the same -1 filters as getPreSaleUserList, except that userId is put only under
     * user_id.
     */
    public static void getPreSaleSumList(String startTime, String endTime, int billType, int billStatus, int payStatus,
                                         int userId, int accountType, int mod, String deliverId,
                                         ApiSubscriber<NetResult<PreSaleBean<PreSaleSumBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        if (billType != -1) {
            map.put("bill_type", billType);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        if (StringUtils.toInt(deliverId) > 0) {
            map.put("deliver_id", deliverId);
        }
        if (payStatus != -1) {
            map.put("pay_status", payStatus);
        }
        if (billStatus != -1) {
            map.put("bill_status", billStatus);
        }
        if (accountType != -1) {
            map.put("account_type", accountType);
        }

        // mod 2 calls getPreSaleByUser. Any other value calls getPreSaleByStatus.
        if (mod == 2) {
            setSubscribe(NetApi.getNetWorkService().getPreSaleByUser(getBody(map)), subscribe, transformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().getPreSaleByStatus(getBody(map)), subscribe, transformer);
        }
    }

    public static void getPreSaleGoodsList(String startTime, String endTime, String ids,
                                           ApiSubscriber<NetResult<PreSaleGoods>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("ids", ids);
        setSubscribe(NetApi.getNetWorkService().getPreSaleGoodsList(getBody(map)), subscribe, transformer);
    }

    public static void getCommissionList(int page, int limit, String startTime, String endTime,
                                         String userKeyword, ApiSubscriber<NetResult<CommissionResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // user_keyword is put unconditionally, so a null or empty keyword is still passed to
        // getBody rather than left out.
        map.put("user_keyword", userKeyword);
        // page and limit are sent as given, with no lower bound applied here.
        map.put("page", page);
        map.put("limit", limit);
        setSubscribe(NetApi.getNetWorkService().getCommissionList(getBody(map)), subscribe, transformer);
    }

    /**
     * getCommissionDetail and getCommissionPrint build identical maps and differ only in endpoint
     * and result type. A parameter added to one should usually be added to the other.
     */
    public static void getCommissionDetail(int type, String staffId, String startTime, String endTime,
                                           ApiSubscriber<NetResult<CommissionResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("type", type);
        map.put("user_id", staffId);
        setSubscribe(NetApi.getNetWorkService().getCommissionDetail(getBody(map)), subscribe, transformer);
    }

    public static void getCommissionPrint(int type, String staffId, String startTime, String endTime,
                                          ApiSubscriber<NetResult<CommissionPrintBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("type", type);
        map.put("user_id", staffId);
        setSubscribe(NetApi.getNetWorkService().getCommissionPrint(getBody(map)), subscribe, transformer);
    }

    public static void closeGoods(String id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        setSubscribe(NetApi.getNetWorkService().closeGoods(getBody(map)), subscribe, transformer);
    }

    public static void getScanGoodsInfo(String code, ApiSubscriber<NetResult<GoodsSysBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // The scanned code is sent under unit_code.
        map.put("unit_code", code);
        setSubscribe(NetApi.getNetWorkService().getScanGoodsInfo(getBody(map)), subscribe, transformer);
    }

    public static void getCommissionDInfo( String infoId,  ApiSubscriber<NetResult<CommissionInfoResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // infoId is sent under info_id with no empty check.
        map.put("info_id", infoId);
        setSubscribe(NetApi.getNetWorkService().getCommissionDInfo(getBody(map)), subscribe, transformer);
    }

    public static void getSchemeLimit(int custId, ApiSubscriber<NetResult<SchemeBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // custId is sent as an int under cust_id with no range check, so 0 and negatives are
        // passed through.
        map.put("cust_id", custId);
        setSubscribe(NetApi.getNetWorkService().getSchemeLimit(getBody(map)), subscribe, transformer);
    }

    public static void getDriverDoor(ApiSubscriber<NetResult<DriverDoor>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // The map is empty, but it still goes through getBody like the other calls.
        setSubscribe(NetApi.getNetWorkService().getDriverDoor(getBody(map)), subscribe, transformer);
    }

    /**
     * 業務員保存仓库权限
     */
    public static void saveUserDepot(int id, String goodsClassData, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        // The int id is sent under user_id, and goodsClassData is sent as depot_data.
        treeMap.put("user_id", id);
        treeMap.put("depot_data", goodsClassData);
        setSubscribe(NetApi.getNetWorkService().saveUserDepot(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员仓库权限
     */
    public static void getUserDepot(int id,  ApiSubscriber<NetResult<StockPerissionBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserDepot(getBody(treeMap)), subscribe, transformer);
    }
    /**
     * 业务员部门列表
     */
    public static void getUserDepart(int id,  ApiSubscriber<NetResult<UserDepart>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserDepart(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 通过部门ID获取人员
     *
     * @param ids  不大于0时不传部门ID
     */
    public static void getDepartUser(int id, int ids, ApiSubscriber<NetResult<List<DepartUser>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        // user_id is always sent, even when depart_id is left out.
        treeMap.put("user_id", id);
        if (ids > 0) {
            treeMap.put("depart_id", ids);
        }
        setSubscribe(NetApi.getNetWorkService().getDepartUser(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 设置业务员的上级
     */
    public static void saveDepartUser(int id, String superId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        treeMap.put("rel_data", superId);
        // type is fixed at 2 for this call, and superId is sent under rel_data.
        treeMap.put("type", 2);
        setSubscribe(NetApi.getNetWorkService().saveDepartUser(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员客户分类
     */
    public static void getUserClass(int id, ApiSubscriber<NetResult<List<UserClass>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserClass(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员客户级别
     */
    public static void getUserLevel(int id, ApiSubscriber<NetResult<List<UserClass>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserLevel(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员渠道
     */
    public static void getUserChannel(int id, ApiSubscriber<NetResult<List<UserChannel>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserChannel(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员商品
     *
     * @param brandId 大于0时按品牌筛选
     */
    public static void getUserGoods(int id,int brandId, ApiSubscriber<NetResult<List<UserGoods>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        setSubscribe(NetApi.getNetWorkService().getUserGoods(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员品牌
     */
    public static void getUserBrand(int id, ApiSubscriber<NetResult<UserBrand>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserBrand(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员区域
     */
    public static void getUserArea(int id, ApiSubscriber<NetResult<UserBrand>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserArea(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员开单商品保存
     *
     * @param isAll     是否全部
     * @param allClear  清空权限标记
     */
    public static void saveUserGoods(int id, int allClear, String goodsClassData, String brandData, String goodsData, String isAll, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        // All five values are sent even when null or empty. isAll goes out as a String, while
        // allClear goes out as an int.
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        treeMap.put("goods_class_data", goodsClassData);
        treeMap.put("brand_data", brandData);
        treeMap.put("goods_data", goodsData);
        treeMap.put("is_all", isAll);
        treeMap.put("all_clear", allClear);
        setSubscribe(NetApi.getNetWorkService().saveUserGoods(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员开单客户保存
     *
     * @param allClear 清空权限标记
     */
    public static void saveUserCust(int id, int allClear, String area, String channel, String classes, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        // classes is sent under customer_class_data. All four values are put unconditionally, so
        // empty selections still reach the request.
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        treeMap.put("customer_class_data", classes);
        treeMap.put("area_data", area);
        treeMap.put("channel_data", channel);
        treeMap.put("all_clear", allClear);
        setSubscribe(NetApi.getNetWorkService().saveUserCust(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 支付信息获取
     *
     * @param app_schema 为null时不传
     */
    public static void getPayInfo(String id, String app_schema, ApiSubscriber<NetResult<DouPayBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        // Only null leaves app_schema out. Unlike the TextUtils.isEmpty checks elsewhere in this
        // class, an empty string is still sent.
        if (app_schema != null) {
            treeMap.put("app_schema", app_schema);
        }
        setSubscribe(NetApi.getNetWorkService().getDouPayInfo(getBody(treeMap)), subscribe, transformer);
    }

    public static void getAllClear(int id, ApiSubscriber<NetResult<AllClear>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getAllClear(getBody(treeMap)), subscribe, transformer);
    }

    public static void getGoodsAllClear(int id, ApiSubscriber<NetResult<GoodsAllClear>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getGoodsAllClear(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 利润统计列表
     */
    public static void getProfitSumList(int mod, String startTime, String endTime,
                                        ApiSubscriber<NetResult<ProfitSumBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // mod is sent under the key day, not mod.
        map.put("day", mod);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().getProfitSumList(getBody(map)), subscribe, transformer);
    }

    public static void getProfitSumListByCust(int mod, int page, String startTime, String endTime,
                                              ApiSubscriber<NetResult<ProfitSumBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // mod is sent under day here as well, alongside the page number.
        map.put("day", mod);
        map.put("page", page);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().getProfitSumListByCust(getBody(map)), subscribe, transformer);
    }

    public static void getProfitCustDetail(int day, int page, String id, String startTime, String endTime,
                                           ApiSubscriber<NetResult<ProfitUserBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("day", day);
        map.put("page", page);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // The id is sent as cust_id here, while getProfitUserDetail sends the same parameter as
        // staff_id.
        map.put("cust_id", id);
        setSubscribe(NetApi.getNetWorkService().getProfitCustDetail(getBody(map)), subscribe, transformer);
    }

    public static void getProfitUserDetail(int day, int page, String id, String startTime, String endTime,
                                           ApiSubscriber<NetResult<ProfitCustBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("day", day);
        map.put("page", page);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // The id is sent as staff_id here, while getProfitCustDetail sends it as cust_id.
        map.put("staff_id", id);
        setSubscribe(NetApi.getNetWorkService().getProfitUserDetail(getBody(map)), subscribe, transformer);
    }

    /**
     * 销售汇总
     */
    public static void getSaleSummaryList(int mod, int pay_status, String startTime, String endTime, int status,// 0为desc 其他为asc
                                          ApiSubscriber<NetResult<SaleSummary>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        String time_type = "";
        // mod 1 filters on arrive_at and mod 3 on pay_status_time. Any other value, including 2
        // and 0, falls back to create_at.
        switch (mod) {
            case 1:
                time_type = "arrive_at";
                break;
            case 3:
                time_type = "pay_status_time";
                break;
            default:
                time_type = "create_at";
        }
        map.put("time_type", time_type);
        // pay_status is sent under has_yu with no sentinel check, so every value reaches the
        // request, -1 included.
        map.put("has_yu", pay_status);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // Any nonzero status sorts ascending, negatives included.
        map.put("order", status == 0 ? "desc" : "asc");
        setSubscribe(NetApi.getNetWorkService().getSaleSummaryList(getBody(map)), subscribe, transformer);
    }

    /**
     * Day sales statistics over the date range, filtered by department, with the time field chosen
     * by aged.
     */
    public static void getDaySaleStatistics(int aged, String depart_id, String startTime, String endTime, int order, ApiSubscriber<NetResult<List<DaySaleBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        String time_type;
        // aged selects the time field to filter on: 1 is arrive_at and 3 is pay_status_time. Every
        // other value, including 0 and 2, falls back to create_at.
        switch (aged) {
            case 1:
                time_type = "arrive_at";
                break;
            case 3:
                time_type = "pay_status_time";
                break;
            default:
                time_type = "create_at";
                break;
        }
        params.put("time_type", time_type);
        params.put("depart_id", depart_id);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        // Only 0 gives descending order. Any other value, including negatives, gives ascending.
        params.put("order", order == 0 ? "desc" : "asc"); //排序

        setSubscribe(NetApi.getNetWorkService().getDaySaleStatistics(getBody(params)), subscribe, transform);
    }

    /**
     * The orderId argument is sent as cust_id, so callers must pass a customer id here.
     */
    public static void getArrearsList(Context context, int orderId, ApiSubscriber<NetResult<DeptPrintBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", orderId);
        // If no dealer_id has been stored, 0 is sent.
        params.put("dealer_id", SharedPref.getInstance(context).getInt("dealer_id", 0));
        setSubscribe(NetApi.getNetWorkService().getArrearsList(getBody(params)), subscribe, transform);
    }

    public static void getShopCustInfo(int shopId, ApiSubscriber<NetResult<ShopCustBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", shopId);
        setSubscribe(NetApi.getNetWorkService().getShopCustInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 买赠活动-支付
     */
    public static void stopPromoteGoods(int actId, String money, String jsonPay, String userId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        // id is always sent. money, pay_type and user_id are left out entirely when null or empty,
        // not sent as blank strings.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", actId);
        if (!TextUtils.isEmpty(money))
            params.put("money", money);
        if (!TextUtils.isEmpty(jsonPay))
            params.put("pay_type", jsonPay);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().stopPromoteGoods(getBody(params)), subscribe, transform);
    }

    /**
     * 入场费活动-支付
     */
    public static void stopPromoteDeposit(int actId, String money, String jsonPay, String userId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        // Same rule as the buy-gift payment: id is always sent, and null or empty money, pay_type
        // and user_id are omitted.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", actId);
        if (!TextUtils.isEmpty(money))
            params.put("money", money);
        if (!TextUtils.isEmpty(jsonPay))
            params.put("pay_type", jsonPay);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().stopPromoteDeposit(getBody(params)), subscribe, transform);
    }

    public static void getSaleTaskDetail(String task_id, String month, String userId, ApiSubscriber<NetResult<SaleTaskDetail>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("task_id", task_id);
        params.put("month", month);
        params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().getSaleTaskDetail(getBody(params)), subscribe, transform);
    }


    public static void getAccountList(ApiSubscriber<NetResult<List<AccountBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getAccountList(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-新增转帐
     */
    public static void addAccountTransfer(String child_data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("child_data", child_data);
        setSubscribe(NetApi.getNetWorkService().addAccountTransfer(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-再编辑保存保存草稿
     */
    public static void checkAccountTransfer(String id, String child_data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("child_data", child_data);
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().checkAccountTransfer(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-转帐初始化
     */
    public static void getAccountTransferInfo(String id, ApiSubscriber<NetResult<TransferDetailBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getAccountTransferInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-转帐列表
     */
    public static void getAccountTransferList(int pageNo, String startTime, String endTime, String user_id, String subject_id1, String subject_id2, int status, ApiSubscriber<NetResult<TransferResult>> subscribe, LifecycleTransformer transform) {
        // pageNo, start_time, end_time and create_id are always put, even when the strings are
        // null.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("pageNo", pageNo);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("create_id", user_id);
        // An empty subject id means no subject filter, so the key is not sent.
        if (!TextUtils.isEmpty(subject_id1))
            params.put("subject_id1", subject_id1);
        if (!TextUtils.isEmpty(subject_id2))
            params.put("subject_id2", subject_id2);
        // Only positive status values filter. 0 or a negative status means all statuses.
        if (status > 0) params.put("status", status);
        setSubscribe(NetApi.getNetWorkService().getAccountTransferList(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-转帐删除
     */
    public static void deleteAccountTransfer(String id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().deleteAccountTransfer(getBody(params)), subscribe, transform);
    }

    public static void getUnSaleGoodsList(int cust_id, ApiSubscriber<NetResult<List<UnSaleGoods>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        setSubscribe(NetApi.getNetWorkService().getUnSaleGoodsList(getBody(params)), subscribe, transform);
    }
    /**
     * Uses the same endpoint as getUnSaleGoodsList. The only difference is type = 2.
     */
    public static void getUnBackGoodsList(int cust_id, ApiSubscriber<NetResult<List<UnSaleGoods>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        params.put("type",2);
        setSubscribe(NetApi.getNetWorkService().getUnSaleGoodsList(getBody(params)), subscribe, transform);
    }

    /**
     * 人员统计-个人销售统计-月汇总（公司的销售人员）
     */
    public static void getSaleMonthSummary(String year, String type, int staffId, ApiSubscriber<NetResult<MonthSummaryBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        params.put("type", type);
        // staffId of 0 or less leaves staff_id out.
        if (staffId>0)
        params.put("staff_id", staffId);
        setSubscribe(NetApi.getNetWorkService().getSaleMonthSummary(getBody(params)), subscribe, transform);
    }

    /**
     * 月汇总（销售自己）
     */
    public static void getUserSaleMonthSummary(String year, String type, ApiSubscriber<NetResult<MonthSummaryBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        params.put("type", type);
        setSubscribe(NetApi.getNetWorkService().getUserSaleMonthSummary(getBody(params)), subscribe, transform);
    }

    /**
     * 月汇总（销售自己）-获取年份下拉列表
     */
    public static void getUserSaleMonthSummaryOption(ApiSubscriber<NetResult<List<String>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Sends an empty map. The response is the list of selectable years.
        setSubscribe(NetApi.getNetWorkService().getUserSaleMonthSummaryOption(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型列表
     */
    public static void getFundsList(ApiSubscriber<NetResult<List<FeesTypeBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Sends no app_display, unlike the overload below that always sends it.
        setSubscribe(NetApi.getNetWorkService().getFundsList(getBody(params)), subscribe, transform);
    }

    /**
     * 费用类型列表 0新增费用
     * 1:零售机编辑费用类型
     */
    public static void getFundsList(int type, ApiSubscriber<NetResult<List<FeesTypeBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Per the doc above, 0 is used when adding a fee and 1 for the retail-machine edit.
        params.put("app_display", type);
        setSubscribe(NetApi.getNetWorkService().getFundsList(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型添加
     */
    public static void addFunds(String name, String sort, int displayApp, ApiSubscriber<NetResult<FeesTypeBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", name);
        params.put("sort_order", sort);
        params.put("app_display", displayApp);
        setSubscribe(NetApi.getNetWorkService().addFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型编辑
     */
    public static void editFunds(int id, String name, String sort, int displayApp, ApiSubscriber<NetResult<FeesTypeBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("sort_order", sort);
        params.put("app_display", displayApp);
        setSubscribe(NetApi.getNetWorkService().editFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型排序
     */
    public static void sortFunds(int sort, int sortId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        // The first argument becomes the record "id" and the second its new "sort_order". Swapping
        // them at the call site would reorder the wrong record.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", sort);
        params.put("sort_order", sortId);
        setSubscribe(NetApi.getNetWorkService().setOrderFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型删除
     */
    public static void deleteFunds(int id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().deleteFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用列表
     */
    public static void getSaleFeesList(int fundsId, int userId, int settle_type, String fundsDate1, String fundsDate2, int status, int pageNo, String remark, String cust_keywords, int inoutType, ApiSubscriber<NetResult<SaleFeesBean>> subscribe, LifecycleTransformer transform) {
        // Argument names differ from keys here. fundsId goes out as supp_id, settle_type as
        // funds_type, and inoutType as settle_type. Each of the first three filters is sent only
        // when greater than 0.
        TreeMap<String, Object> params = new TreeMap<>();
        if (fundsId > 0)
            params.put("supp_id", fundsId);
        if (settle_type > 0)
            params.put("funds_type", settle_type);
        if (userId > 0)
            params.put("user_id", userId);

        // settle_type, status and pageNo are always sent, even when 0.
        params.put("settle_type", inoutType);

        params.put("status", status);
        params.put("pageNo", pageNo);
        // Empty date, remark and keyword strings are dropped so they do not act as filters.
        if (!TextUtils.isEmpty(fundsDate1))
            params.put("start_time", fundsDate1);
        if (!TextUtils.isEmpty(fundsDate2))
            params.put("end_time", fundsDate2);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(cust_keywords))
            params.put("cust_keywords", cust_keywords);
        setSubscribe(NetApi.getNetWorkService().getSaleFeesList(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用添加
     */
    public static void addSaleFees(boolean isSave, int editId, int fundsId, int userId, int fundsType, String fundsDate1, int customId, String remark, String money, int settleType, String account_id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();

        // fundsId and editId are included only when positive. A new record therefore has no "id"
        // key.
        if (fundsId > 0)
            params.put("supp_id", fundsId);
        if (editId > 0)
            params.put("id", editId);
        // Unlike the list query, fundsType is sent under funds_type and settleType under
        // settle_type.
        params.put("funds_type", fundsType);
        params.put("user_id", userId);
        params.put("money", money);
        params.put("settle_type", settleType);
        params.put("funds_date", fundsDate1);
        params.put("remark", remark);
        params.put("cust_id", customId);
        if (!TextUtils.isEmpty(account_id))
            params.put("account_id", account_id);

        // isSave picks the endpoint: true posts the same fields to checkSaleFees, false to
        // addSaleFees.
        if (isSave)
            setSubscribe(NetApi.getNetWorkService().checkSaleFees(getBody(params)), subscribe, transform);
        else
            setSubscribe(NetApi.getNetWorkService().addSaleFees(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用详情
     */
    public static void getSaleFeesInfo(int feesId, ApiSubscriber<NetResult<SaleFeesInfo>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", feesId);
        setSubscribe(NetApi.getNetWorkService().getSaleFeesInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用删除
     */
    public static void scrapSaleFees(int feesId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", feesId);
        setSubscribe(NetApi.getNetWorkService().scrapSaleFees(getBody(params)), subscribe, transform);
    }

    public static void getGoodsDate(String goods_id, ApiSubscriber<NetResult<List<GoodsDateBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("goods_id", goods_id);
        setSubscribe(NetApi.getNetWorkService().getGoodsDate(getBody(params)), subscribe, transform);
    }

    public static void stopGoodsDate(String goods_id, String production_date, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("goods_id", goods_id);
        params.put("goods_production_date", production_date);
        setSubscribe(NetApi.getNetWorkService().stopGoodsDate(getBody(params)), subscribe, transform);
    }

    public static void createScore(String name, String start_time, String end_time, int is_long, String limit_channel, String limit_staff, String class_info, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", name);
        // start_time and end_time travel as a pair, keyed off start_time alone. An empty
        // start_time drops end_time too, even if end_time is set. A non-empty start_time sends
        // end_time even if it is null.
        if (!TextUtils.isEmpty(start_time)) {
            params.put("start_time", start_time);
            params.put("end_time", end_time);
        }
        // is_long is always sent, whether or not a time range is given.
        params.put("is_long", is_long);
        // Empty channel or staff limits are omitted rather than sent blank. class_info is always
        // sent.
        if (!TextUtils.isEmpty(limit_channel))
            params.put("limit_channel", limit_channel);
        if (!TextUtils.isEmpty(limit_staff))
            params.put("limit_staff", limit_staff);
        params.put("class_info", class_info);
        setSubscribe(NetApi.getNetWorkService().createScore(getBody(params)), subscribe, transform);
    }

    public static void updateScore(String id, String name, String start_time, String end_time, int is_long, String limit_channel, String limit_staff, String class_info, int status, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Same field rules as createScore, plus the always-sent id and status.
        params.put("id", id);
        params.put("status", status);
        params.put("name", name);
        // As in createScore, the date pair depends only on start_time being non-empty.
        if (!TextUtils.isEmpty(start_time)) {
            params.put("start_time", start_time);
            params.put("end_time", end_time);
        }
        params.put("is_long", is_long);
        if (!TextUtils.isEmpty(limit_channel))
            params.put("limit_channel", limit_channel);
        if (!TextUtils.isEmpty(limit_staff))
            params.put("limit_staff", limit_staff);
        params.put("class_info", class_info);
        setSubscribe(NetApi.getNetWorkService().updateScore(getBody(params)), subscribe, transform);
    }

    public static void getScoreList(int page, ApiSubscriber<NetResult<List<ScoreListBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This call pages with "page", while the transfer and fee lists use "pageNo".
        params.put("page", page);
        setSubscribe(NetApi.getNetWorkService().getScoreList(getBody(params)), subscribe, transform);
    }

    /**
     * 积分政策详情
     *
     * @param id 当月积分ID
     */
    public static void getScoreInfo(String id, ApiSubscriber<NetResult<ScoreBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getScoreInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 销售积分签收详情
     *
     * @param id 当月积分ID
     */
    public static void getSScoreInfo(String id, ApiSubscriber<NetResult<ShopScoreInfo>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getSScoreInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 积分申请详情
     *
     * @param id 当月积分ID
     */
    public static void getShopScoreInfo(String id, ApiSubscriber<NetResult<ShopScoreInfo>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getShopScoreInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 积分签收申请提交
     */
    public static void subShopScore(String data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // data is passed through as the score_data value unchanged.
        params.put("score_data", data);
        setSubscribe(NetApi.getNetWorkService().subShopScore(getBody(params)), subscribe, transform);
    }

    /**
     * 积分申请再编辑
     */
    public static void checkShopScore(String id, String data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("score_data", data);
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().checkShopScore(getBody(params)), subscribe, transform);
    }

    /**
     * 所有积分列表（销售选择积分）
     */
    public static void getSpScoreList(ApiSubscriber<NetResult<List<com.bradelor.commen.bean.BaseBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getSpScoreList(getBody(params)), subscribe, transform);
    }

    /**
     * 用户已领的积分列表（门店申请积分）
     */
    public static void getShopScoreList(int cust_id, ApiSubscriber<NetResult<List<com.bradelor.commen.bean.BaseBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        setSubscribe(NetApi.getNetWorkService().getShopScoreList(getBody(params)), subscribe, transform);
    }

    /**
     * 积分申请记录（门店申请积分）
     */
    public static void getShopScores(int page, int scoreId, String createId, int status, String startTime, String endTime, String cust_name, ApiSubscriber<NetResult<BaseBean<ShopScoreBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);

        // A scoreId of 0 or less means no score filter.
        if (scoreId > 0)
            params.put("score_id", scoreId);
        if (!TextUtils.isEmpty(createId))
            params.put("create_id", createId);
        // Here status 0 is a real filter value. Only -1 or lower means all statuses, which differs
        // from getAccountTransferList, where 0 also means all.
        if (status > -1)
            params.put("status", status);
        // end_time is tied to start_time: it is sent only when start_time is non-empty, and then
        // even if it is null.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("start_time", startTime);
            params.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(cust_name))
            params.put("cust_name", cust_name);

        setSubscribe(NetApi.getNetWorkService().getShopScores(getBody(params)), subscribe, transform);
    }

    /**
     * Returns Build.VERSION.RELEASE, or the fixed string "100" when AppUtils.isHarmonyOS() is
     * true. The value is logged at error level on every call.
     */
    public static String getSystemVersion() {
        String system_version = Build.VERSION.RELEASE;
        XLog.e("MSG", "Build.VERSION.RELEASE==" + system_version);
        if (AppUtils.isHarmonyOS()) {
            system_version = "100";
        }
        return system_version;
    }

    // 打印设置

    /**
     * 获取打印配置
     */
    public static void getPrintConfig(ApiSubscriber<NetResult<PrintConfig>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getPrintConfig(getBody(params)), subscribe, transform);
    }

    /**
     * 设置打印配置
     */
    public static void setPrintConfig(PrintSettingBean printSettingBean, ApiSubscriber<NetResult<PrintConfig>> subscribe, LifecycleTransformer transform) {
        // Full settings save. It shares the setPrintConfig endpoint with the overload below, and
        // is_cart tells the two apart.
        TreeMap<String, Object> params = new TreeMap<>();

        // printSettingBean must be non-null. Every value sent comes from its converted
        // PrintConfig.
        PrintConfig printConfig = printSettingBean.convert();
        // is_cart = 0 marks this as a full print-settings update rather than a sort change.
        params.put("is_cart", 0); // 是否是排序 1是 0否
        params.put("pape_width", printConfig.pape_width); // 纸宽
        params.put("print_num", printConfig.print_num); // 打印份数
        params.put("font_size", printConfig.font_size); // 字体大小设置参数
        params.put("company_size", printConfig.company_size); // 公司字体大小
        params.put("date_flag", printConfig.date_flag); // 是否打印日期 1=是,0=否
        params.put("fit_model", printConfig.fit_model); // 纸张适配
        params.put("flag_bar_code", printConfig.flag_bar_code); // 是否打印条形码 1=是,0=否
        params.put("flag_num_code", printConfig.flag_num_code); // 是否打印二维码 1=是,0=否
        params.put("flag_life", printConfig.flag_life); // 是否打印保质期 1=是,0=否
        params.put("flag_small_code", printConfig.flag_small_code); // 是否打印小票码 1=是,0=否
        params.put("flag_shop_qrcode", printConfig.flag_shop_qrcode); // 微商城二维码
        params.put("flag_cash_big", printConfig.flag_cash_big); // 是否大写
        params.put("flag_hidden_money", printConfig.flag_hidden_money); // 是否隐藏金额 1=是,0=否
        params.put("flag_hidden_contact", printConfig.flag_hidden_contact); // 是否隐藏联系方式 1=是,0=否

        setSubscribe(NetApi.getNetWorkService().setPrintConfig(getBody(params)), subscribe, transform);
    }

    /**
     * 设置打印配置
     */
    public static void setPrintConfig(int is_order, ApiSubscriber<NetResult<PrintConfig>> subscribe, LifecycleTransformer transform) {
        // Sort-only update: just is_cart and cart_order are sent, with none of the paper, font or
        // flag fields.
        TreeMap<String, Object> params = new TreeMap<>();

        // is_cart = 1 tells the shared endpoint that only cart_order is being changed.
        params.put("is_cart", 1); // 是否是排序 1是 0否
        params.put("cart_order", is_order);

        setSubscribe(NetApi.getNetWorkService().setPrintConfig(getBody(params)), subscribe, transform);
    }
}
