/*
 * Declares the app's HTTP API as a Retrofit interface, where each method binds one POST path to a
 * request body and a typed reply. A caller builds a RequestBody, or a MultipartBody for the two
 * photo uploads, calls a method, and subscribes to the returned RxJava Flowable. With Retrofit's
 * RxJava 2 adapter, the request is sent on subscription, not when the method is called. Every
 * reply is read into NetResult, either parameterized with the bean the caller expects or left raw
 * where no payload type is declared. Several paths are bound more than once with different result
 * types, so one server reply can be read into different beans. The interface holds no state.
 */
package com.bradelor.net;

import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.buyer.bean.BOTotalBean;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerInBean;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.bean.CheckOKBean;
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
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsDateBean;
import com.bradelor.goods.bean.GoodsProfileBean;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.home.bean.AppInfoBean;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.home.bean.HelpClassBean;
import com.bradelor.home.bean.NoticeNewBean;
import com.bradelor.home.bean.ShareBean;
import com.bradelor.home.bean.SignAskBean;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.home.bean.SignListBean;
import com.bradelor.home.bean.SignStatusBean;
import com.bradelor.home.bean.UnCheckResult;
import com.bradelor.home.bean.UpImageResult;
import com.bradelor.home.bean.UserCountBean;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.home.bean.VersionBean;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.jobbrief.bean.JbLeakageBean;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbMoneyBean;
import com.bradelor.jobbrief.bean.JbOrderBean;
import com.bradelor.jobbrief.bean.JbPurchaseBean;
import com.bradelor.jobbrief.bean.JbVisitBean;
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
import com.bradelor.print.bean.ArrearsPrintBean;
import com.bradelor.print.bean.BillLossPrintBean;
import com.bradelor.print.bean.BuyerBean;
import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.print.bean.DepotCheckPrintBean;
import com.bradelor.print.bean.DepotInOutBean;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.DisplayPrintBean;
import com.bradelor.print.bean.PreDepositPrintBean;
import com.bradelor.print.bean.PreGoodsPrintBean;
import com.bradelor.print.bean.PrintConfig;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.SummaryByOrder;
import com.bradelor.print.bean.SuppArrearsPrintBean;
import com.bradelor.print.bean.TransferBean;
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
import com.bradelor.setting.bean.AreaBean;
import com.bradelor.setting.bean.AreaDetailBean;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.bean.BrandDetailBean;
import com.bradelor.setting.bean.BrandQuickBean;
import com.bradelor.setting.bean.BrandSetListBean;
import com.bradelor.setting.bean.BrandTypeBean;
import com.bradelor.setting.bean.CategoryDetailBean;
import com.bradelor.setting.bean.CategoryQuickListBean;
import com.bradelor.setting.bean.CategorySetListBean;
import com.bradelor.setting.bean.ChannelFastBean;
import com.bradelor.setting.bean.ChannelSetBean;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.CommissionNorListBean;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.DepartInfoBean;
import com.bradelor.setting.bean.DepartUser;
import com.bradelor.setting.bean.GradeBean;
import com.bradelor.setting.bean.LPVisitListBean;
import com.bradelor.setting.bean.LineStaffBean;
import com.bradelor.setting.bean.LpAttendBean;
import com.bradelor.setting.bean.LpLineInfoBean;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.bean.LpLineWaitBean;
import com.bradelor.setting.bean.LpListBean;
import com.bradelor.setting.bean.LpUserLineBean;
import com.bradelor.setting.bean.PaymentMethodBean;
import com.bradelor.setting.bean.PhotoTypeSetBean;
import com.bradelor.setting.bean.SaleGoods;
import com.bradelor.setting.bean.SaleManagerBean;
import com.bradelor.setting.bean.SaleUser;
import com.bradelor.setting.bean.SloganSetBean;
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
import com.bradelor.summary.bean.SummaryByMoney;
import com.bradelor.summary.bean.SummaryByShop;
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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetWorkService {
    /**
     * 注册
     *
     * @param body
     * @return
     */
    @POST("base/index/register")
    Flowable<NetResult> register(@Body RequestBody body);

    /**
     * 登录
     *
     * @param body
     * @return
     */
    @POST("base/index/login")
    Flowable<NetResult<LoginResult>> login(@Body RequestBody body);

    /**
     * Posts to base/index/logoff and declares only the raw NetResult, so no payload type is bound
     * and the caller reads just the wrapper. It sits beside register, which is also raw, and
     * login, which is the only one of the three whose reply is typed as LoginResult. Like every
     * method here, the request is not sent until the returned Flowable is subscribed to.
     * Subscribing twice sends the logoff request twice, so a caller that retries or resubscribes
     * should expect repeated calls on the server.
     */
    @POST("base/index/logoff")
    Flowable<NetResult> logoff(@Body RequestBody body);

    /**
     * 获取验证码
     *
     * @param body
     * @return
     */
    @POST("base/index/captcha")
    Flowable<NetResult<ArrayList<String>>> getCaptCha(@Body RequestBody body);

    /**
     * 获取广告轮播图片
     *
     * @param body
     * @return
     */
    @POST("base/index/pic")
    Flowable<NetResult<FlashPic>> getFlashPic(@Body RequestBody body);

    //广告图片点击记录
    @POST("base/index/pic-log")
    Flowable<NetResult> clickFlashPic(@Body RequestBody body);

    /**
     * 获取首页的消息
     *
     * @param body
     * @return
     */
    @POST("base/index/notice")
    Flowable<NetResult<NoticeNewBean>> getNotices(@Body RequestBody body);

    /**
     * 获取未审核的数量
     *
     * @param body
     * @return
     */
    @POST("base/index/un-check-counts")
    Flowable<NetResult<UnCheckResult>> getUnCheckInfo(@Body RequestBody body);

    /**
     * 获取首页的功能菜单
     *
     * @param body
     * @return
     */
    @POST("base/node/index")
    Flowable<NetResult<ArrayList<FunctionBean>>> getHomeMenu(@Body RequestBody body);

    /**
     * 获取首页的全部功能菜单
     *
     * @param body
     * @return
     */
    @POST("base/node/all")
    Flowable<NetResult<ArrayList<FunctionBean>>> getAllFunction(@Body RequestBody body);

    /**
     * 修改首页的功能菜单
     *
     * @param body
     * @return
     */
    @POST("base/node/setting")
    Flowable<NetResult> changeHomeMenu(@Body RequestBody body);

    /**
     * 獲取客戶自定義信息
     *
     * @param body
     * @return
     */
    @POST("customer/common/conf")
    Flowable<NetResult<CustomerConfig>> getCommonConf(@Body RequestBody body);

    //客户配置
    @POST("customer/common/conf")
    Flowable<NetResult<CustomerConfBean>> customerConf(@Body RequestBody body);

    //角色列表
    @POST("customer/common/role")
    Flowable<NetResult<List<CommRoleBean>>> commonRole(@Body RequestBody body);

    /**
     * 获取帮助中心的分类
     *
     * @param body
     * @return
     */
    @POST("base/index/get-class")
    Flowable<NetResult<ArrayList<HelpClassBean>>> getHelpClass(@Body RequestBody body);

    /**
     * 查询版本信息
     *
     * @param body
     * @return
     */
    @POST("base/index/version")
    Flowable<NetResult<VersionCheckBean>> versionCheck(@Body RequestBody body);

    /**
     * 获取版本详细列表
     *
     * @param body
     * @return
     */
    @POST("base/index/version-list")
    Flowable<NetResult<List<VersionBean>>> versionList(@Body RequestBody body);

    /**
     * 获取app的信息
     *
     * @param body
     * @return
     */
    @POST("base/index/app-info")
    Flowable<NetResult<AppInfoBean>> getAppInfo(@Body RequestBody body);

    /**
     * 获取地区信息
     *
     * @param body
     * @return
     */
    @POST("base/index/area")
    Flowable<NetResult<ArrayList<CityBean>>> getCityArea(@Body RequestBody body);

    /**
     * 跳过标签设置
     *
     * @param body
     * @return
     */
    @POST("base/index/no-tip")
    Flowable<NetResult> skipTip(@Body RequestBody body);

    /**
     * 获取首页统计数据
     *
     * @param body
     * @return
     */
    @POST("base/main/panel-datas")
    Flowable<NetResult<ArrayList<UserCountBean>>> getUserIndexCount(@Body RequestBody body);

    /**
     * 获取员工的权限功能菜单
     *
     * @param body
     * @return
     */
    @POST("base/index/auth-fun-list")
    Flowable<NetResult<List<AuthFunBean>>> authFunList(@Body RequestBody body);

    /**
     * 获取经销商设置
     *
     * @param body
     * @return
     */
    @POST("base/config/index")
    Flowable<NetResult<ManagerConfig>> getManagerConfig(@Body RequestBody body);

    /**
     * 设置经销商设置
     *
     * @param body
     * @return
     */
    @POST("base/config/set")
    Flowable<NetResult> setManagerConfig(@Body RequestBody body);

    /**
     * 获取用户设置的列表
     *
     * @param body
     * @return
     */
    @POST("base/config/user-cfg-get")
    Flowable<NetResult<PrintConfig>> getPrintConfig(@Body RequestBody body);

    /**
     * 设置用户自定义设置的列表
     *
     * @param body
     * @return
     */
    @POST("base/config/user-cfg-set")
    Flowable<NetResult<PrintConfig>> setPrintConfig(@Body RequestBody body);

    /**
     * 设置用户自定义设置的列表
     *
     * @param body
     * @return
     */
    @POST("base/config/user-set")
    Flowable<NetResult> setUserRelList(@Body RequestBody body);

    /**
     * 获取客户业务员的详细列表  如：是否管理员，货车人员标识
     *
     * @param body
     * @return
     */
    @POST("base/user/info")
    Flowable<NetResult<UserInfoBean>> userInfo(@Body RequestBody body);

    /**
     * 业务员公告回执
     *
     * @param body
     * @return
     */
    @POST("base/notice/read")
    Flowable<NetResult> readNotices(@Body RequestBody body);

    /**
     * 公告清空
     *
     * @param body
     * @return
     */
    @POST("base/notice/clear")
    Flowable<NetResult> clearNotices(@Body RequestBody body);

    /**
     * 职位列表
     *
     * @param body
     * @return
     */
    @POST("base/index/common-post")
    Flowable<NetResult<PostBean>> getCommonPost(@Body RequestBody body);

    /**
     * 用户列表 可增加的下属
     *
     * @param body
     * @return
     */
    @POST("customer/common/user")
    Flowable<NetResult<UserBean>> getUserList(@Body RequestBody body);

    /**
     * 渠道列表
     *
     * @param body
     * @return
     */
    @POST("customer/channel/channel-list")
    Flowable<NetResult<ArrayList<ChannelBean>>> getChannelList(@Body RequestBody body);

    /**
     * 部门列表
     *
     * @param body
     * @return
     */
    @POST("customer/common/depart")
    Flowable<NetResult<ArrayList<DepartBean>>> getDepartList(@Body RequestBody body);

    /**
     * 部门添加业务员
     *
     * @param body
     * @return
     */
    @POST("base/user/add")
    Flowable<NetResult<StaffSetCreateBean>> userAdd(@Body RequestBody body);

    /**
     * 编辑部门相关信息
     *
     * @param body
     * @return
     */
    @POST("base/user/update")
    Flowable<NetResult> userUpdate(@Body RequestBody body);

    /**
     * 移除部门相关业务员
     *
     * @param body
     * @return
     */
    @POST("base/user/del")
    Flowable<NetResult> userDel(@Body RequestBody body);

    /**
     * 修改业务员状态
     *
     * @param body
     * @return
     */
    @POST("base/user/status")
    Flowable<NetResult> userStatus(@Body RequestBody body);

    /**
     * 修改业务员密码
     *
     * @param body
     * @return
     */
    @POST("base/user/secret")
    Flowable<NetResult> userSecret(@Body RequestBody body);

    /**
     * 保存业务员与部门的关联关系
     *
     * @param body
     * @return
     */
    @POST("base/user/rel")
    Flowable<NetResult> saveDepartUser(@Body RequestBody body);

    /**
     * 查找对应的关联关系
     *
     * @param body
     * @return
     */
    @POST("base/user/user-rel")
    Flowable<NetResult<List<UserRelBean>>> userRelList(@Body RequestBody body);

    //员工关联列表
    @POST("base/user/user-rel")
    Flowable<NetResult<ArrayList<DriverBean>>> getStaffList(@Body RequestBody body);

    //部门员工列表
    @POST("base/user/depart-user")
    Flowable<NetResult<List<UserDepartBean>>> userDepartUser(@Body RequestBody body);

    //获取员工二维码
    @POST("base/user/get-code")
    Flowable<NetResult<WxCode>> getWxCodeImage(@Body RequestBody body);

    //获取商品二维码
    @POST("base/user/get-goods-code")
    Flowable<NetResult<WxCode>> getWxGoodsCodeImage(@Body RequestBody body);

    /**
     * 已选部门列表
     *
     * @param body
     * @return
     */
    @POST("base/user/depart-rel-list")
    Flowable<NetResult<UserDepart>> getUserDepart(@Body RequestBody body);

    /**
     * 查找对应部门下客户的关联关系
     *
     * @param body
     * @return
     */
    @POST("base/user/user-rel-list")
    Flowable<NetResult<List<DepartUser>>> getDepartUser(@Body RequestBody body);

    /**
     * 检查能否添加账号
     *
     * @param body
     * @return
     */
    @POST("base/user/check-add-account")
    Flowable<NetResult> userCheckAddAcount(@Body RequestBody body);

    /**
     * 部门信息的保存
     *
     * @param body
     * @return
     */
    @POST("base/depart/add")
    Flowable<NetResult> departAdd(@Body RequestBody body);

    /**
     * 部门详情
     *
     * @param body
     * @return
     */
    @POST("base/depart/info")
    Flowable<NetResult<DepartInfoBean>> departInfo(@Body RequestBody body);

    /**
     * 部门状态的更改
     *
     * @param body
     * @return
     */
    @POST("base/depart/status")
    Flowable<NetResult> departStatus(@Body RequestBody body);

    /**
     * 部门相关信息的修改
     *
     * @param body
     * @return
     */
    @POST("base/depart/update")
    Flowable<NetResult> departUpdate(@Body RequestBody body);

    /**
     * 添加自提点
     *
     * @param body
     * @return
     */
    @POST("depot/index/create")
    Flowable<NetResult> addCangKu(@Body RequestBody body);

    //添加车仓
    @POST("depot/index/create")
    Flowable<NetResult> addCar(@Body RequestBody body);

    /**
     * 修改自提点
     *
     * @param body
     * @return
     */
    @POST("depot/index/update")
    Flowable<NetResult> updateCK(@Body RequestBody body);

    /**
     * 查询自提点详情
     *
     * @param body
     * @return
     */
    @POST("depot/index/detail")
    Flowable<NetResult<CangKubean>> cangKuDetail(@Body RequestBody body);

    /**
     * 自提点列表
     *
     * @param body
     * @return
     */
    @POST("depot/index/index")
    Flowable<NetResult<ArrayList<CangKubean>>> cangKuList(@Body RequestBody body);

    /**
     * 搜索员工对应仓库/车仓的库存
     *
     * @param body
     * @return
     */
    @POST("depot/check/check-depot")
    Flowable<NetResult<ArrayList<StockBean>>> getCarList(@Body RequestBody body);

    /**
     * 员工司机列表
     *
     * @param body
     * @return
     */
    @POST("customer/common/staff-drive")
    Flowable<NetResult<ArrayList<DriverBean>>> getDrivers(@Body RequestBody body);

    /**
     * 搜索员工对应车仓的库存(送货员)
     *
     * @param body
     * @return
     */
    @POST("user/distribute/staff")
    Flowable<NetResult<List<DriverBean>>> distributeStaff(@Body RequestBody body);

    /**
     * 选择对应经销商给到配送司机  查询员工列表
     *
     * @param body
     * @return
     */
    @POST("customer/common/deliver-option")
    Flowable<NetResult<ArrayList<DriverBean>>> getStockDrivers(@Body RequestBody body);

    /**
     * 仓库关联人员列表
     *
     * @param body
     * @return
     */
    @POST("depot/index/rel-user")
    Flowable<NetResult<AuthorityResult>> getPersonnelList(@Body RequestBody body);

    /**
     * 提交权限表
     *
     * @param body
     * @return
     */
    @POST("depot/index/rel-submit")
    Flowable<NetResult> submitAuthority(@Body RequestBody body);

    /**
     * 获取库管
     *
     * @param body
     * @return
     */
    @POST("depot/index/driver")
    Flowable<NetResult<ArrayList<CarBean>>> getDiverList(@Body RequestBody body);

    /**
     * 盘点-人员选择
     *
     * @param body
     * @return
     */
    @POST("depot/check/check-user")
    Flowable<NetResult<ArrayList<DriverBean>>> getPdUserList(@Body RequestBody body);

    /**
     * 创建盘点
     *
     * @param body
     * @return
     */
    @POST("depot/check/create")
    Flowable<NetResult<CreateCheckResult>> depotCheckCreate(@Body RequestBody body);

    /**
     * 盘点列表
     *
     * @param body
     * @return
     */
    @POST("depot/check/index")
    Flowable<NetResult<CarInventoryBean>> depotCheckIndex(@Body RequestBody body);

    /**
     * 盘点-台账列表
     *
     * @param body
     * @return
     */
    @POST("depot/check/detail")
    Flowable<NetResult<CarInventoryDetailBean>> depotCheckDetail(@Body RequestBody body);

    /**
     * 盘点-实盘导入
     *
     * @param body
     * @return
     */
    @POST("depot/check/verify")
    Flowable<NetResult> depotCheckVerify(@Body RequestBody body);

    /**
     * 完成盘点
     *
     * @param body
     * @return
     */
    @POST("depot/check/complete")
    Flowable<NetResult> depotCheckComplete(@Body RequestBody body);

    /**
     * 盘点-差异明细
     *
     * @param body
     * @return
     */
    @POST("depot/check/diff")
    Flowable<NetResult<CarInventoryInfoBean>> depotCheckDiff(@Body RequestBody body);

    /**
     * 盘点-操作商品
     *
     * @param body
     * @return
     */
    @POST("depot/check/goods")
    Flowable<NetResult> depotCheckGoods(@Body RequestBody body);

    /**
     * 盘点-确认盈亏
     *
     * @param body
     * @return
     */
    @POST("depot/check/out")
    Flowable<NetResult> outStockCheck(@Body RequestBody body);

    /**
     * 盘点-删除
     *
     * @param body
     * @return
     */
    @POST("depot/check/del")
    Flowable<NetResult> deleteStockCheck(@Body RequestBody body);

    //打印盘点单
    @POST("user/print/check")
    Flowable<NetResult<DepotCheckPrintBean>> printCheck(@Body RequestBody body);

    /**
     * 全部清空商品
     *
     * @param body
     * @return
     */
    @POST("base/user/goods-list")
    Flowable<NetResult<GoodsAllClear>> getGoodsAllClear(@Body RequestBody body);

    /**
     * 商品员工已选列表
     *
     * @param body
     * @return
     */
    @POST("base/user/goods-rel-list")
    Flowable<NetResult<List<UserGoods>>> getUserGoods(@Body RequestBody body);

    /**
     * 全部清空账户
     *
     * @param body
     * @return
     */
    @POST("base/user/customer-list")
    Flowable<NetResult<AllClear>> getAllClear(@Body RequestBody body);

    /**
     * 全部清空地区
     *
     * @param body
     * @return
     */
    @POST("base/user/area-rel-list")
    Flowable<NetResult<UserBrand>> getUserArea(@Body RequestBody body);

    /**
     * 品牌员工已选列表
     *
     * @param body
     * @return
     */
    @POST("base/user/brand-rel-list")
    Flowable<NetResult<UserBrand>> getUserBrand(@Body RequestBody body);

    /**
     * 渠道员工已选列表
     *
     * @param body
     * @return
     */
    @POST("base/user/channel-rel-list")
    Flowable<NetResult<List<UserChannel>>> getUserChannel(@Body RequestBody body);

    /**
     * 商品分类员工已选列表
     *
     * @param body
     * @return
     */
    @POST("base/user/goods-class-rel-list")
    Flowable<NetResult<List<UserClass>>> getUserClass(@Body RequestBody body);

    /**
     * 客户分类员工已选列表
     *
     * @param body
     * @return
     */
    @POST("base/user/customer-class-rel-list")
    Flowable<NetResult<List<UserClass>>> getUserLevel(@Body RequestBody body);

    /**
     * 保存商品与员工的关系
     *
     * @param body
     * @return
     */
    @POST("base/user/goods-rel")
    Flowable<NetResult> saveUserGoods(@Body RequestBody body);

    /**
     * 保存仓库与员工的关系
     *
     * @param body
     * @return
     */
    @POST("base/user/depot-rel")
    Flowable<NetResult> saveUserDepot(@Body RequestBody body);

    /**
     * 保存客户账户与员工的关系
     *
     * @param body
     * @return
     */
    @POST("base/user/customer-rel")
    Flowable<NetResult> saveUserCust(@Body RequestBody body);

    /**
     * 仓库列表
     *
     * @param body
     * @return
     */
    @POST("base/user/depot-rel-list")
    Flowable<NetResult<StockPerissionBean>> getUserDepot(@Body RequestBody body);

    /**
     * 支付方式添加
     *
     * @param body
     * @return
     */
    @POST("base/pay/add")
    Flowable<NetResult> payAdd(@Body RequestBody body);

    /**
     * 支付方式删除
     *
     * @param body
     * @return
     */
    @POST("base/pay/delete")
    Flowable<NetResult> payDelete(@Body RequestBody body);

    /**
     * 支付方式列表
     *
     * @param body
     * @return
     */
    @POST("base/pay/list")
    Flowable<NetResult<List<PaymentMethodBean>>> payList(@Body RequestBody body);

    /**
     * 支付方式排序
     *
     * @param body
     * @return
     */
    @POST("base/pay/sort")
    Flowable<NetResult> paySort(@Body RequestBody body);

    /**
     * 经销商地区-创建
     *
     * @param body
     * @return
     */
    @POST("base/dealer-area/create")
    Flowable<NetResult> dealerAreaCreate(@Body RequestBody body);

    /**
     * 经销商地区-列表
     *
     * @param body
     * @return
     */
    @POST("base/dealer-area/index")
    Flowable<NetResult<List<AreaBean>>> dealerAreaIndex(@Body RequestBody body);

    /**
     * 经销商地区-修改
     *
     * @param body
     * @return
     */
    @POST("base/dealer-area/update")
    Flowable<NetResult> dealerAreaUpdate(@Body RequestBody body);

    /**
     * 经销商地区-状态
     *
     * @param body
     * @return
     */
    @POST("base/dealer-area/status")
    Flowable<NetResult> dealerAreaStatus(@Body RequestBody body);

    /**
     * 经销商地区-删除
     *
     * @param body
     * @return
     */
    @POST("base/dealer-area/delete")
    Flowable<NetResult> dealerAreaDelete(@Body RequestBody body);

    /**
     * 经销商地区-详情
     *
     * @param body
     * @return
     */
    @POST("base/dealer-area/detail")
    Flowable<NetResult<AreaDetailBean>> dealerAreaDetail(@Body RequestBody body);

    /**
     * 经销商首页-列表
     *
     * @param body
     * @return
     */
    @POST("base/dealer-poster/index")
    Flowable<NetResult<List<SloganSetBean>>> dealerPosterIndex(@Body RequestBody body);

    /**
     * 经销商首页-创建
     *
     * @param body
     * @return
     */
    @POST("base/dealer-poster/create")
    Flowable<NetResult> dealerPosterCreate(@Body RequestBody body);

    /**
     * 经销商首页-修改
     *
     * @param body
     * @return
     */
    @POST("base/dealer-poster/update")
    Flowable<NetResult> dealerPosterUpdate(@Body RequestBody body);

    /**
     * 经销商首页-状态
     *
     * @param body
     * @return
     */
    @POST("base/dealer-poster/status")
    Flowable<NetResult> dealerPosterStatus(@Body RequestBody body);

    /**
     * 经销商首页-删除
     *
     * @param body
     * @return
     */
    @POST("base/dealer-poster/delete")
    Flowable<NetResult> dealerPosterDelete(@Body RequestBody body);

    /**
     * 客户等级-列表
     *
     * @param body
     * @return
     */
    @POST("base/customer-class/index")
    Flowable<NetResult<List<GradeBean>>> customerClassIndex(@Body RequestBody body);

    /**
     * 客户等级-创建
     *
     * @param body
     * @return
     */
    @POST("base/customer-class/create")
    Flowable<NetResult> customerClassCreate(@Body RequestBody body);

    /**
     * 客户等级-详情
     *
     * @param body
     * @return
     */
    @POST("base/customer-class/detail")
    Flowable<NetResult<GradeBean>> customerClassDetail(@Body RequestBody body);

    /**
     * 客户等级-修改
     *
     * @param body
     * @return
     */
    @POST("base/customer-class/update")
    Flowable<NetResult> customerClassUpdate(@Body RequestBody body);

    /**
     * 客户等级-排序
     *
     * @param body
     * @return
     */
    @POST("base/customer-class/sort")
    Flowable<NetResult> customerClassSort(@Body RequestBody body);

    /**
     * 客户等级-删除
     *
     * @param body
     * @return
     */
    @POST("base/customer-class/delete")
    Flowable<NetResult> customerClassDelete(@Body RequestBody body);

    /**
     * 线路-列表
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/index")
    Flowable<NetResult<List<ChannelSetBean>>> customerChannelIndex(@Body RequestBody body);

    /**
     * 线路-常用线路筛选
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/fast-list")
    Flowable<NetResult<List<ChannelFastBean>>> customerChannelFastList(@Body RequestBody body);

    /**
     * 线路-创建
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/create")
    Flowable<NetResult> customerChannelCreate(@Body RequestBody body);

    /**
     * 线路-修改
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/update")
    Flowable<NetResult> customerChannelUpdate(@Body RequestBody body);

    /**
     * 线路-添加为常用线路
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/create-fast")
    Flowable<NetResult> customerChannelCreateFast(@Body RequestBody body);

    /**
     * 线路-详情
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/detail")
    Flowable<NetResult<ChannelSetBean>> customerChannelDetail(@Body RequestBody body);

    /**
     * 线路-删除
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/delete")
    Flowable<NetResult> customerChannelDelete(@Body RequestBody body);

    /**
     * 线路-排序
     *
     * @param body
     * @return
     */
    @POST("base/customer-channel/sort")
    Flowable<NetResult> customerChannelSort(@Body RequestBody body);

    /**
     * 品牌-创建
     *
     * @param body
     * @return
     */
    @POST("base/brand/create")
    Flowable<NetResult<List<Integer>>> createNewBrand(@Body RequestBody body);

    /**
     * 品牌-列表
     *
     * @param body
     * @return
     */
    @POST("base/brand/index")
    Flowable<NetResult<BrandSetListBean>> brandSetList(@Body RequestBody body);

    /**
     * 品牌-详情
     *
     * @param body
     * @return
     */
    @POST("base/brand/view")
    Flowable<NetResult<BrandDetailBean>> brandSetDetail(@Body RequestBody body);

    /**
     * 品牌-修改
     *
     * @param body
     * @return
     */
    @POST("base/brand/update")
    Flowable<NetResult<List<Boolean>>> updateBrand(@Body RequestBody body);

    /**
     * 品牌-删除
     *
     * @param body
     * @return
     */
    @POST("base/brand/delete")
    Flowable<NetResult> brandDelete(@Body RequestBody body);

    /**
     * 品牌-排序
     *
     * @param body
     * @return
     */
    @POST("base/brand/sort")
    Flowable<NetResult> brandSort(@Body RequestBody body);

    /**
     * 品牌-快速创建
     *
     * @param body
     * @return
     */
    @POST("base/brand/quick-create")
    Flowable<NetResult> createQuickBrand(@Body RequestBody body);

    /**
     * 品牌-获取快速创建的集合
     *
     * @param body
     * @return
     */
    @POST("base/brand/quick-view")
    Flowable<NetResult<List<BrandQuickBean>>> getQuickBrandView(@Body RequestBody body);

    /**
     * 品牌-获取操作提示文字
     *
     * @param body
     * @return
     */
    @POST("base/brand/quick-type")
    Flowable<NetResult<List<BrandTypeBean>>> brandQuickType(@Body RequestBody body);

    /**
     * 分类-创建
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/create")
    Flowable<NetResult<List<Integer>>> addCategory(@Body RequestBody body);

    /**
     * 分类-列表
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/index")
    Flowable<NetResult<CategorySetListBean>> getCategoryList(@Body RequestBody body);

    /**
     * 分类-详情
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/view")
    Flowable<NetResult<CategoryDetailBean>> getCategoryDetail(@Body RequestBody body);

    /**
     * 分类-修改
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/update")
    Flowable<NetResult<List<Boolean>>> saveCategory(@Body RequestBody body);

    /**
     * 分类-删除
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/delete")
    Flowable<NetResult> goodsClassDelete(@Body RequestBody body);

    /**
     * 分类-排序
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/sort")
    Flowable<NetResult> goodsClassSort(@Body RequestBody body);

    /**
     * 产品-排序
     *
     * @param body
     * @return
     */
    @POST("customer/goods/goods-sort")
    Flowable<NetResult> sortGoods(@Body RequestBody body);

    /**
     * 分类-创建时获取当前快速创建的集合
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/quick-view")
    Flowable<NetResult<List<CategoryQuickListBean>>> getCategoryQuickList(@Body RequestBody body);

    /**
     * 分类-创建完成时根据快速创建集合进行创建
     *
     * @param body
     * @return
     */
    @POST("base/goods-class/quick-create")
    Flowable<NetResult<List<Boolean>>> createQuick(@Body RequestBody body);

    //商品类型
    @POST("base/common/goods-type-arr")
    Flowable<NetResult<List<SaleTypeBean>>> goodsType(@Body RequestBody body);

    /**
     * 经销商公海-列表 / 搜索
     *
     * @param body
     * @return
     */
    @POST("customer/index/all-customer")
    Flowable<NetResult<ArrayList<ShopBean>>> getAllShopList(@Body RequestBody body);

    /**
     * 客源-门店数量
     *
     * @param body
     * @return
     */
    @POST("customer/warning/counts")
    Flowable<NetResult<WarningBean>> customerWarningCounts(@Body RequestBody body);

    /**
     * 客源-预存预警
     *
     * @param body
     * @return
     */
    @POST("customer/warning/deposit-list")
    Flowable<NetResult<List<PreMonyWarningBean>>> getPremonyWarning(@Body RequestBody body);

    /**
     * 客源-囤货详情
     *
     * @param body
     * @return
     */
    @POST("customer/warning/deposit-detail")
    Flowable<NetResult<PreWarningDetail>> getPreWarningDetail(@Body RequestBody body);

    /**
     * 客源-积压 缺货
     *
     * @param body
     * @return
     */
    @POST("customer/warning/overstock-list")
    Flowable<NetResult<StockWarningBean>> customerWarningOverStockList(@Body RequestBody body);

    /**
     * 客源-积压 缺货
     *
     * @param body
     * @return
     */
    @POST("customer/warning/scarce-list")
    Flowable<NetResult<StockWarningBean>> customerWarningScarceList(@Body RequestBody body);

    /**
     * 客源-离场 ， 流失 ，赊账
     *
     * @param body
     * @return
     */
    @POST("customer/warning/cycle-list")
    Flowable<NetResult<LeakageShopBean>> customerWarningCycleList(@Body RequestBody body);

    /**
     * 客源-离场 ， 流失 ，赊账
     *
     * @param body
     * @return
     */
    @POST("customer/warning/loss-list")
    Flowable<NetResult<RunOffBean>> customerWarningLossList(@Body RequestBody body);

    /**
     * 客源-离场 ， 流失 ，赊账
     *
     * @param body
     * @return
     */
    @POST("customer/warning/owed-list")
    Flowable<NetResult<TickBean>> customerWarningOwedList(@Body RequestBody body);

    /**
     * 客源-加款预警
     *
     * @param body
     * @return
     */
    @POST("customer/warning/cashing-list")
    Flowable<NetResult<CashWarningBean>> customerWarningCashingList(@Body RequestBody body);

    /**
     * 客源-刷新预警
     *
     * @param body
     * @return
     */
    @POST("customer/warning/cycle-set")
    Flowable<NetResult> refreshWarning(@Body RequestBody body);

    //库存预警
    @POST("depot/stock-form/scarce-overstock-list")
    Flowable<NetResult<List<StockWarning>>> getStockWarning(@Body RequestBody body);

    //库存预警仓库列表
    @POST("depot/stock-form/depot")
    Flowable<NetResult<ArrayList<StockBean>>> getWarningStockList(@Body RequestBody body);

    /**
     * 客源-独占 ， 释放客源
     *
     * @param body
     * @return
     */
    @POST("customer/index/status")
    Flowable<NetResult> changeShopStatus(@Body RequestBody body);

    /**
     * 客源-变更门店业务员
     *
     * @param body
     * @return
     */
    @POST("customer/index/change-shop-staff")
    Flowable<NetResult> changeShopStaff(@Body RequestBody body);

    /**
     * 未销售商品列表
     *
     * @param body
     * @return
     */
    @POST("sale/cart/get-unsale-list")
    Flowable<NetResult<List<UnSaleGoods>>> getUnSaleGoodsList(@Body RequestBody body);

    /**
     * 查询地区
     *
     * @param body
     * @return
     */
    @POST("customer/common/area")
    Flowable<NetResult<ArrayList<Area>>> getArea(@Body RequestBody body);

    /**
     * 客户-经销商单位
     *
     * @param body
     * @return
     */
    @POST("customer/index/dealer-unit")
    Flowable<NetResult<ArrayList<UnitBean>>> getUnitList(@Body RequestBody body);

    /**
     * 商城-商品信息
     *
     * @param body
     * @return
     */
    @POST("customer/goods/unit-info")
    Flowable<NetResult<ArrayList<GoodsUnitBean>>> getUnitInfo(@Body RequestBody body);

    /**
     * 店铺信息-商品列表
     *
     * @param body
     * @return
     */
    @POST("customer/goods/index")
    Flowable<NetResult<ArrayList<com.bradelor.sale.bean.GoodsBean>>> getShopStock(@Body RequestBody body);

    //更新列表
    @POST("customer/goods/update")
    Flowable<NetResult> updateShopStock(@Body RequestBody body);

    //删除列表
    @POST("customer/goods/delete")
    Flowable<NetResult> deleteShopStock(@Body RequestBody body);

    //库存总揽
    @POST("customer/goods/customer-stock")
    Flowable<NetResult<List<ShopStockListBean>>> goodsCustomerStock(@Body RequestBody body);

    //销售排行
    @POST("customer/rand/top")
    Flowable<NetResult<ShopRankBean<ShopRank>>> getShopRanking(@Body RequestBody body);

    //查询客户通路信息
    @POST("customer/detail/cust-fwyd")
    Flowable<NetResult<ShopCustBean>> getShopCustInfo(@Body RequestBody body);

    //店铺信息-图片
    @POST("customer/index/img-list")
    Flowable<NetResult<BaseBean<PhotoList>>> getShopPhotos(@Body RequestBody body);

    //店铺信息-陈列图片
    @POST("customer/index/display-img")
    Flowable<NetResult<BaseBean<DisplayPhoto>>> getShopDisplayPhotos(@Body RequestBody body);

    //店铺信息-门头图片
    @POST("customer/index/title-img")
    Flowable<NetResult<ArrayList<DisplayPhoto>>> getShopTitlePhotos(@Body RequestBody body);

    //店铺信息-拜访图片
    @POST("customer/index/visit-img")
    Flowable<NetResult<BaseBean<VisitShopPhoto>>> getVisitShopPhotos(@Body RequestBody body);

    //商城-商品存档 列表
    @POST("customer/goods/goods-list")
    Flowable<NetResult<ArrayList<Goods>>> getGoods(@Body RequestBody body);

    //商城-修改商品(新增商品)
    @POST("customer/goods/modify-goods")
    Flowable<NetResult<AddGoodsResult>> addGoods(@Body RequestBody body);

    //商城-新增系统商品
    @POST("customer/goods/scan-goods")
    Flowable<NetResult<AddGoodsResult>> addSysGoods(@Body RequestBody body);

    //商品档案
    @POST("customer/goods/goods-dossier")
    Flowable<NetResult<GoodsProfileBean>> getGoodsProfile(@Body RequestBody body);

    //客户-新增客户
    @POST("customer/detail/modify-custinfo")
    Flowable<NetResult<AddShopBean>> addCustomer(@Body RequestBody body);

    //个人信息
    @POST("user/index/user-info")
    Flowable<NetResult<UserInfo>> getUserInfo(@Body RequestBody body);

    //客户-产地
    @POST("customer/common/goods-mark")
    Flowable<NetResult<ArrayList<GoodsRemark>>> getGoodsRemarks(@Body RequestBody body);

    //商城-查询商品档期
    @POST("customer/common/goods-day")
    Flowable<NetResult<ArrayList<String>>> getGoodsProduct(@Body RequestBody body);

    //修改密码
    @POST("base/user/update-password")
    Flowable<NetResult> editPassWord(@Body RequestBody body);

    //修改标签
    @POST("base/user/label-update")
    Flowable<NetResult> editTag(@Body RequestBody body);

    //商城-扫码商品详情
    @POST("customer/goods/scan-data")
    Flowable<NetResult<GoodsSysBean>> getScanGoodsInfo(@Body RequestBody body);

    //商城-最近销售列表
    @POST("customer/common/goods-seal-list")
    Flowable<NetResult<ArrayList<HistoryGoods>>> getGoodsSaleHistory(@Body RequestBody body);

    //商城-最近囤货销售列表
    @POST("customer/common/goods-seal-list-pre")
    Flowable<NetResult<ArrayList<HistoryGoods>>> getPreMoneySaleHistory(@Body RequestBody body);

    //商城-最近囤货类销售列表
    @POST("customer/common/goods-seal-list-goods")
    Flowable<NetResult<ArrayList<HistoryGoods>>> getPreGoodsSaleHistory(@Body RequestBody body);

    //商城-常购商品列表
    @POST("customer/sale/often-list")
    Flowable<NetResult<ArrayList<Goods>>> getOftenGoods(@Body RequestBody body);

    //新建-商品列表
    @POST("customer/goods/goods-list")
    Flowable<NetResult<ArrayList<GoodsBean>>> getGoodsList(@Body RequestBody body);

    //更改价格时间
    @POST("customer/goods/change-price")
    Flowable<NetResult<ArrayList<String>>> changePriceTime(@Body RequestBody body);

    //关闭商品
    @POST("customer/goods/is-close")
    Flowable<NetResult> closeGoods(@Body RequestBody body);

    //商城-客户业务员列表
    @POST("user/index/get-user-option")
    Flowable<NetResult<ArrayList<DriverBean>>> getShopStaffList(@Body RequestBody body);

    //客户-商品分类
    @POST("customer/common/class-list")
    Flowable<NetResult<ArrayList<GoodsClass>>> getGoodsClass(@Body RequestBody body);

    //客户-品牌列表
    @POST("customer/common/class-brand")
    Flowable<NetResult<BrandClass<GoodsBrand>>> getBrandOfClass1(@Body RequestBody body);

    //客户-品牌列表
    @POST("customer/common/class-brand")
    Flowable<NetResult<BrandClass<Brand>>> getBrandOfClass(@Body RequestBody body);

    //客户-图片类型
    @POST("customer/common/photo-type")
    Flowable<NetResult<ArrayList<PhotoType>>> getPhotoType(@Body RequestBody body);

    //客户-进店签到
    @POST("customer/sign/sign")
    Flowable<NetResult<ShopSignBean>> inShopSign(@Body RequestBody body);

    //客户-离开签到记录
    @POST("customer/sign/sign-out")
    Flowable<NetResult<ShopSignBean>> outShopSign(@Body RequestBody body);

    //囤货判断
    @POST("sale/cart/check-bill-order")
    Flowable<NetResult> checkBillOrder(@Body RequestBody body);

    //销售出库扫码
    @POST("sale/cart/check-depot-order")
    Flowable<NetResult> checkStockSale(@Body RequestBody body);

    //礼品-优惠补货
    @POST("depot/replenish/detail")
    Flowable<NetResult<OkGoodsBean>> replenishDetail(@Body RequestBody body);

    //礼品-申请优惠补货
    @POST("depot/replenish/index")
    Flowable<NetResult<List<OkListBean>>> replenishIndex(@Body RequestBody body);

    //礼品-优惠补货总仓库存
    @POST("depot/replenish/stock")
    Flowable<NetResult<List<OKGoodsStockBean>>> replenishStock(@Body RequestBody body);

    //礼品-确定申请
    @POST("depot/replenish/submit")
    Flowable<NetResult<ApplyCarDepositOkBean>> replenishSubmit(@Body RequestBody body);

    //员工提成月份选项
    @POST("base/extract/sale-month-option")
    Flowable<NetResult<List<String>>> getUserSaleMonthSummaryOption(@Body RequestBody body);

    //商品-获取起批量要求/阶梯价格 （批发商品购买要求）
    @POST("customer/common/limit-price")
    Flowable<NetResult<SchemeBean>> getSchemeLimit(@Body RequestBody body);

    //新建-价格信息(不含库存)
    @POST("sale/cart/get-goods-prices-no-depot")
    Flowable<NetResult<ArrayList<GoodsStock>>> getGoodsStockAndPricesNoStock(@Body RequestBody body);

    //新建-价格/在售 信息
    @POST("sale/cart/get-goods-prices")
    Flowable<NetResult<ArrayList<GoodsStock>>> getGoodsStockAndPrices(@Body RequestBody body);

    //新建-最近购买价格
    @POST("sale/cart/get-goods-last-prices-num")
    Flowable<NetResult<ArrayList<GoodsLastPrice>>> getGoodsLastPrice(@Body RequestBody body);

    //新建-获取赠品列表(购买商品)
    @POST("customer/give-plan/index")
    Flowable<NetResult<ArrayList<TieInGiftBean>>> getGiftGoods(@Body RequestBody body);

    //赠品品牌
    @POST("customer/sale/action-brand")
    Flowable<NetResult<ArrayList<GoodsBrand>>> getGiftBrands(@Body RequestBody body);

    //赠品品牌下商品
    @POST("customer/sale/action-info")
    Flowable<NetResult<ArrayList<Goods>>> getGiftBrandGoods(@Body RequestBody body);

    //上传图片列表
    @POST("customer/detail/photo-again")
    Flowable<NetResult<UpImageResult>> upLoadImgList(@Body MultipartBody body);

    //新建-保存图片
    @POST("sale/cart/save-photo")
    Flowable<NetResult> saveOrderPhoto(@Body RequestBody body);

    //新建-单据保存
    @POST("sale/cart/update-order")
    Flowable<NetResult<SubSaleResult>> updatePreSaleBillOrder(@Body RequestBody body);

    //单据修改
    @POST("sale/cart/update")
    Flowable<NetResult<SubSaleResult>> updateSaleBillOrder(@Body RequestBody body);

    //新建-单据提交
    @POST("sale/cart/do-bill-order")
    Flowable<NetResult<SubSaleResult>> subBillOrder(@Body RequestBody body);

    //新建-客户付款账户列表
    @POST("user/complete/account-type-option")
    Flowable<NetResult<List<PayType>>> getPayTypeList(@Body RequestBody body);

    //新建-上传图片
    @POST("customer/detail/photo-upload")
    Flowable<NetResult> upPhoto(@Body MultipartBody body);

    //业务员列表
    @POST("sale/market-form/user")
    Flowable<NetResult<ArrayList<User>>> getPsUserList(@Body RequestBody body);

    //清账人员列表
    @POST("cash/arrears/qing-user-list")
    Flowable<NetResult<List<Driver>>> getQingUserList(@Body RequestBody body);

    //欠款抹零
    @POST("cash/arrears/arrears-zero")
    Flowable<NetResult> submitZero(@Body RequestBody body);

    //欠款列表(管理)
    @POST("cash/arrears/list-manager")
    Flowable<NetResult<CustomerDebtShouldBean>> cashArrearsListManager(@Body RequestBody body);

    //欠款列表
    @POST("cash/arrears/list")
    Flowable<NetResult<CustomerArrearsBean>> cashArrearsList(@Body RequestBody body);

    //客户欠款
    @POST("cash/arrears/list")
    Flowable<NetResult<Arrear>> getShopArrears(@Body RequestBody body);

    //新建-列表批量
    @POST("cash/arrears/clear-list-all")
    Flowable<NetResult<CustomerTipsBean>> cashArrearsClearListAll(@Body RequestBody body);

    //累计拿现提交
    @POST("promote/cash/add-order-batch")
    Flowable<NetResult<OrderResult>> submitCash(@Body RequestBody body);

    //客户付款明细
    @POST("cash/arrears/clear-list")
    Flowable<NetResult<CustomerDebtListBean>> cashArrearsClearList(@Body RequestBody body);

    //订单欠款详情
    @POST("cash/arrears/order-arrears-detail")
    Flowable<NetResult<CustomerDebtBean>> cashArrearsOrderDetail(@Body RequestBody body);

    //批量还款
    @POST("cash/arrears/batch-clear")
    Flowable<NetResult> cashArrearsBatchClear(@Body RequestBody body);

    //客户付款
    @POST("cash/arrears/clear")
    Flowable<NetResult> cashArrearsClear(@Body RequestBody body);

    //收款详情
    @POST("cash/collect/detail")
    Flowable<NetResult<CustomerDebtClearBean>> cashCollectDetail(@Body RequestBody body);

    //收款作废
    @POST("cash/collect/scrap")
    Flowable<NetResult> cashCollectScrap(@Body RequestBody body);

    //待完成订单列表
    @POST("user/complete/index")
    Flowable<NetResult<List<OrderDoneBean>>> getPreOrderDoneList(@Body RequestBody body);

    //确认送达
    @POST("sale/order-pre/complete")
    Flowable<NetResult<SubSaleResult>> completeDelivery(@Body RequestBody body);

    //送达修改
    @POST("sale/order-pre/edit-complete")
    Flowable<NetResult<SubSaleResult>> editCompleteDelivery(@Body RequestBody body);

    //员工囤货
    @POST("sale/order-pre/statistics-staff")
    Flowable<NetResult<List<UserRelBean>>> getPreUserList(@Body RequestBody body);

    //类型
    @POST("sale/order-pre/statistics")
    Flowable<NetResult<PreSaleBean<PreSaleSumBean>>> getPreSaleByStatus(@Body RequestBody body);

    //类型明细
    @POST("sale/order-pre/statistics-by-status-order")
    Flowable<NetResult<PreSaleBean<PreSaleRowBean>>> getPreSaleOrderList(@Body RequestBody body);

    //用户
    @POST("sale/order-pre/statistics-by-staff")
    Flowable<NetResult<PreSaleBean<PreSaleSumBean>>> getPreSaleByUser(@Body RequestBody body);

    //用户明细
    @POST("sale/order-pre/statistics-by-staff-order")
    Flowable<NetResult<PreSaleBean<PreSaleRowBean>>> getPreSaleUserList(@Body RequestBody body);

    //商品汇总
    @POST("sale/order-pre/statistics-goods-summary")
    Flowable<NetResult<PreSaleGoods>> getPreSaleGoodsList(@Body RequestBody body);

    //客户详情-分配
    @POST("sale/order-pre/allot-info")
    Flowable<NetResult<AllotInfoBean>> getAllotInfo(@Body RequestBody body);

    //客户详情-配送计算
    @POST("sale/order-pre/calculate")
    Flowable<NetResult<BillMoneyBean>> calculateMoney(@Body RequestBody body);

    //提交分配
    @POST("sale/order-pre/allot")
    Flowable<NetResult> subApply(@Body RequestBody body);

    //客户详情-上传图片
    @POST("promote/paiddisplay/participated-photo-add")
    Flowable<NetResult> uploadDisplayPhoto(@Body RequestBody body);

    //客户详情-结束陈列
    @POST("promote/paiddisplay/participated-is-end")
    Flowable<NetResult> completeDisplay(@Body RequestBody body);

    //陈列终止
    @POST("promote/paiddisplay/participated-stop")
    Flowable<NetResult> stopDisplay(@Body RequestBody body);

    //取消送达
    @POST("sale/order-pre/cancel-complete")
    Flowable<NetResult> cancelPreSale(@Body RequestBody body);

    //取消配送
    @POST("sale/order-pre/cancel")
    Flowable<NetResult> cancelDelivery(@Body RequestBody body);

    //作废预订单
    @POST("sale/order-pre/invalid")
    Flowable<NetResult> cancelPreOrder(@Body RequestBody body);

    //客户详情-选择司机
    @POST("user/driver/allot")
    Flowable<NetResult> subDeliveryApplyOrder(@Body RequestBody body);

    //司机列表
    @POST("user/driver/user")
    Flowable<NetResult<ArrayList<DriverBean>>> getDriverUser(@Body RequestBody body);

    //客户详情-囤货审核列表
    @POST("user/distribute/index")
    Flowable<NetResult<ArrayList<DeliveryOrderBean>>> getPreOrderList(@Body RequestBody body);

    //预审核数量
    @POST("user/distribute/pre-check-count")
    Flowable<NetResult<PreCheckCountBean>> preCheckCount(@Body RequestBody body);

    //客户详情-囤货配送列表
    @POST("user/distribute/pre-check-index")
    Flowable<NetResult<List<PreCheckBean>>> preCheckIndex(@Body RequestBody body);

    //客户详情-囤货审核
    @POST("user/distribute/pre-check")
    Flowable<NetResult> preCheck(@Body RequestBody body);

    //配送人员选项
    @POST("user/distribute/deliver-option")
    Flowable<NetResult<ArrayList<Driver>>> getDriverList1(@Body RequestBody body);

    //接单
    @POST("user/distribute/accept")
    Flowable<NetResult<DispatchResult>> onlyDeliveryPreOrder(@Body RequestBody body);

    //客户详情-囤货送货
    @POST("user/distribute/allot")
    Flowable<NetResult<DispatchResult>> deliveryPreOrder(@Body RequestBody body);

    //送货上门设置
    @POST("base/index/deliver-door")
    Flowable<NetResult<DriverDoor>> getDriverDoor(@Body RequestBody body);

    //客户详情-囤货列表
    @POST("sale/order-pre/index")
    Flowable<NetResult<OrderPreIndexBeen>> getOrderPreIndex(@Body RequestBody body);

    //客户详情-囤货详情
    @POST("sale/order-pre/view")
    Flowable<NetResult<OrderInfo>> getOrderInfo(@Body RequestBody body);

    //客户详情-囤货送达指引
    @POST("sale/order-pre/order-guide")
    Flowable<NetResult<List<OrderGuideBean>>> getOrderGuide(@Body RequestBody body);

    //客户详情-囤货详情（公共）
    @POST("sale/order-pre/public-view")
    Flowable<NetResult<SaleOrderInfo>> getPreBillInfo(@Body RequestBody body);

    //客户-商品信息
    @POST("customer/goods/get-goodsid")
    Flowable<NetResult<BarCodeBean>> getGoodsIdBarCode(@Body RequestBody body);

    //库存明细
    @POST("depot/stock/goods")
    Flowable<NetResult<ArrayList<StockGoods>>> getHasStockGoods(@Body RequestBody body);

    //陈列费-搜索
    @POST("promote/paiddisplay/search")
    Flowable<NetResult<List<DisplaySBean>>> getDisplaySList(@Body RequestBody body);

    //陈列费按员工统计
    @POST("promote/paiddisplay/staff-form")
    Flowable<NetResult<List<DisplaySumBean>>> getDisplaySumUserList(@Body RequestBody body);

    //陈列费按方案统计
    @POST("promote/paiddisplay/model-form")
    Flowable<NetResult<List<DisplaySumBean>>> getDisplaySumOrderList(@Body RequestBody body);

    //陈列费详情
    @POST("promote/paiddisplay/attend-detail")
    Flowable<NetResult<DisplayInfo>> getDisplayDetail(@Body RequestBody body);

    //已参与陈列详情
    @POST("promote/paiddisplay/participated-detail")
    Flowable<NetResult<DisplayBean>> getDisplayInfoDetail(@Body RequestBody body);

    //陈列费照片类型
    @POST("promote/paiddisplay/participated-photo-type")
    Flowable<NetResult<ArrayList<DisplayBean.ModelphotoBean>>> getDisplayPhotoType(@Body RequestBody body);

    //陈列费照片列表
    @POST("promote/paiddisplay/participated-photo-list")
    Flowable<NetResult<BaseBean<DisplayImage>>> getDisplayImage(@Body RequestBody body);

    //陈列费参与
    @POST("promote/paiddisplay/attend-add")
    Flowable<NetResult<com.bradelor.display.bean.OrderResult>> attendDisplay(@Body RequestBody body);

    //陈列费兑付
    @POST("promote/paiddisplay/participated-cashing")
    Flowable<NetResult<com.bradelor.display.bean.OrderResult>> submitDisplayCash(@Body RequestBody body);

    //陈列费兑付记录
    @POST("promote/paiddisplay/participated-cashing-list")
    Flowable<NetResult<DirectCashHistory>> getDisplayCashHistory(@Body RequestBody body);

    //陈列费兑付详情
    @POST("promote/paiddisplay/participated-cashing-detail")
    Flowable<NetResult<DisplayCashBean>> getDisplayCashDetail(@Body RequestBody body);

    //陈列费活动列表
    @POST("promote/paiddisplay/attend-list")
    Flowable<NetResult<BaseBean<Display>>> getDisplayList(@Body RequestBody body);

    //陈列费类别
    @POST("promote/paiddisplay/display-type")
    Flowable<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> getDisplayType(@Body RequestBody body);

    //陈列审核-未审核列表
    @POST("promote/paiddisplay/manager-notreviewed-list")
    Flowable<NetResult<CustDisplayBean>> displayMNoReviewList(@Body RequestBody body);

    //陈列审核-已审核列表
    @POST("promote/paiddisplay/manager-reviewed-list")
    Flowable<NetResult<CustDisplayBean>> displayMReviewList(@Body RequestBody body);

    //陈列审核
    @POST("/promote/paiddisplay/manager-toexamine")
    Flowable<NetResult> displayMToExamine(@Body RequestBody body);

    //陈列批量审核
    @POST("promote/paiddisplay/manager-toexamine-isall")
    Flowable<NetResult> displayMToExamineAll(@Body RequestBody body);

    //占用库存转可用
    @POST("depot/stock/frozen-to-new")
    Flowable<NetResult> editEmployStock(@Body RequestBody body);

    //库存占用日志
    @POST("depot/stock/occupy-log")
    Flowable<NetResult<EmployStockBean>> getEmployStock(@Body RequestBody body);

    //保存访问记录
    @POST("base/visit-log/create")
    Flowable<NetResult> createVisitLog(@Body RequestBody body);

    //访问客户列表
    @POST("base/visit-log/index")
    Flowable<NetResult<ArrayList<VisitLogBean>>> getVisitLog(@Body RequestBody body);

    //拜访照片类型-添加
    @POST("base/visit/photo-type-add")
    Flowable<NetResult> visitPhotoTypeAdd(@Body RequestBody body);

    //拜访照片类型-删除
    @POST("base/visit/photo-type-del")
    Flowable<NetResult> visitPhotoTypeDel(@Body RequestBody body);

    //拜访照片类型-修改
    @POST("base/visit/photo-type-edit")
    Flowable<NetResult> visitPhotoTypeEdit(@Body RequestBody body);

    //拜访照片类型-列表
    @POST("base/visit/photo-type-list")
    Flowable<NetResult<List<PhotoTypeSetBean>>> visitPhotoTypeList(@Body RequestBody body);

    //拜访照片类型-排序
    @POST("base/visit/photo-type-sort")
    Flowable<NetResult> visitPhotoTypeSort(@Body RequestBody body);

    //当天线路
    @POST("base/line/user-line-plan")
    Flowable<NetResult<ArrayList<VisitRouterBean>>> getUserPlanLine(@Body RequestBody body);

    //线路列表
    @POST("base/line/index")
    Flowable<NetResult<List<BaseLineIndexBean>>> baseLineIndex(@Body RequestBody body);

    //线路添加客户
    @POST("base/line/add-cust")
    Flowable<NetResult> addUserPlanLine(@Body RequestBody body);

    //设置当天线路计划
    @POST("base/line/set-plan")
    Flowable<NetResult> setTodayLinePlan(@Body RequestBody body);

    //获取客户路线
    @POST("customer/channel/index")
    Flowable<NetResult<RouteBean>> getRoute(@Body RequestBody body);

    //获取客户路线
    @POST("customer/channel/index")
    Flowable<NetResult<CustomerRouteBean>> getCustomerRoute(@Body RequestBody body);

    //获取当前客户的相关路线
    @POST("customer/channel/index")
    Flowable<NetResult<ShopLineInfo>> getLines(@Body RequestBody body);

    //用户的所有路线
    @POST("customer/channel/user-line")
    Flowable<NetResult<ArrayList<VisitRouterBean>>> getAllLine(@Body RequestBody body);

    //用户的已选路线
    @POST("base/line/user-line")
    Flowable<NetResult<ArrayList<VisitRouterBean>>> getUserAllLine(@Body RequestBody body);

    //全部路线
    @POST("base/line/all-line")
    Flowable<NetResult<ArrayList<VisitRouterBean>>> getUserAllLines(@Body RequestBody body);

    //路线详情
    @POST("base/line/info")
    Flowable<NetResult<List<LineInfo>>> getLineInfo(@Body RequestBody body);

    //线路排序
    @POST("base/line/line-sort")
    Flowable<NetResult> setLineSort(@Body RequestBody body);

    //店铺排序
    @POST("base/line/cust-sort")
    Flowable<NetResult> lineCustSort(@Body RequestBody body);

    //线路删除
    @POST("base/line/del-line")
    Flowable<NetResult> linePlanDel(@Body RequestBody body);

    //拜访 全部的路线的店铺列表
    @POST("user/complete/line-option")
    Flowable<NetResult<List<VisitRouterBean>>> getLineList(@Body RequestBody body);

    //线路业务员列表
    @POST("base/line/user-list-by-line")
    Flowable<NetResult<LineStaffBean>> lineUserListByLine(@Body RequestBody body);

    //清空用户线路店铺
    @POST("base/line/del-user")
    Flowable<NetResult> lineDelUser(@Body RequestBody body);

    //店铺添加线路
    @POST("base/line/add")
    Flowable<NetResult> lineAdd(@Body RequestBody body);

    //批量给线路添加店铺
    @POST("base/line/batch-set")
    Flowable<NetResult> lineBatchSet(@Body RequestBody body);

    //线路计划-考勤
    @POST("base/line-plan/get-attend")
    Flowable<NetResult<LpAttendBean>> linePlanGetAttend(@Body RequestBody body);

    //线路计划-详情
    @POST("base/line-plan/info")
    Flowable<NetResult<LpLineInfoBean>> linePlanInfo(@Body RequestBody body);

    //线路计划-员工线路列表
    @POST("base/line-plan/line-list")
    Flowable<NetResult<LpUserLineBean>> linePlanLineList(@Body RequestBody body);

    //线路计划-线路选择
    @POST("base/line-plan/line-select")
    Flowable<NetResult<List<LpLineSelBean>>> linePlanLineSelect(@Body RequestBody body);

    //线路计划-预排计划
    @POST("base/line-plan/pre-plan")
    Flowable<NetResult<List<LPVisitListBean>>> linePlanPrePlan(@Body RequestBody body);

    //线路计划-保存计划
    @POST("base/line-plan/save-plan")
    Flowable<NetResult> linePlanSavePlan(@Body RequestBody body);

    //线路计划-设置
    @POST("base/line-plan/set")
    Flowable<NetResult> linePlanSet(@Body RequestBody body);

    //线路计划-员工列表
    @POST("base/line-plan/user-list")
    Flowable<NetResult<List<LpListBean>>> linePlanUserList(@Body RequestBody body);

    //线路计划-员工计划
    @POST("base/line-plan/user-plan")
    Flowable<NetResult<LpLineWaitBean>> linePlanUserPlan(@Body RequestBody body);

    //客户销售历史
    @POST("customer/sale/history")
    Flowable<NetResult<ShopSaleHistoryList>> getShopSaleHistory(@Body RequestBody body);

    //客户照片详情
    @POST("customer/detail/photo-info")
    Flowable<NetResult<PhotoBeanItem>> getShopPhotoInfo(@Body RequestBody body);

    //获取客户照片组
    @POST("customer/detail/photo-list")
    Flowable<NetResult<ArrayList<PhotoBean>>> getShopPhotoList(@Body RequestBody body);

    //查询客户负责业务员
    @POST("customer/detail/rel-user")
    Flowable<NetResult<List<ShopUserBean>>> getCustomerRelUser(@Body RequestBody body);

    //获取陈列费主页
    @POST("promote/paiddisplay/participated-list")
    Flowable<NetResult<BaseBean<AttendDisplay>>> getAttendDisplayList(@Body RequestBody body);

    //获取转账主页列表
    @POST("cash/subject/list")
    Flowable<NetResult<TransferResult>> getAccountTransferList(@Body RequestBody body);

    //添加转账
    @POST("cash/subject/add-proof")
    Flowable<NetResult> addAccountTransfer(@Body RequestBody body);

    //核对转账单据
    @POST("cash/subject/check")
    Flowable<NetResult> checkAccountTransfer(@Body RequestBody body);

    //作废转账单据
    @POST("cash/subject/scrap")
    Flowable<NetResult> deleteAccountTransfer(@Body RequestBody body);

    //账户余额
    @POST("cash/subject/balance")
    Flowable<NetResult<List<AccountBean>>> getAccountList(@Body RequestBody body);

    //获取转账科目
    @POST("cash/subject/rate")
    Flowable<NetResult<CashRateBean>> cashSubjectRate(@Body RequestBody body);

    //科目按年统计
    @POST("cash/subject/year")
    Flowable<NetResult<List<CashRateItemBean>>> cashSubjectYear(@Body RequestBody body);

    //科目按月统计
    @POST("cash/subject/month")
    Flowable<NetResult<List<CashRateItemBean>>> cashSubjectMonth(@Body RequestBody body);

    //获取转账科目账户
    @POST("cash/subject/account")
    Flowable<NetResult<List<ApplyType>>> cashSubjectAccount(@Body RequestBody body);

    //获取转账科目收入分类
    @POST("cash/subject/in")
    Flowable<NetResult<List<ApplyType>>> cashSubjectIn(@Body RequestBody body);

    //获取转账科目支出分类
    @POST("cash/subject/out")
    Flowable<NetResult<List<ApplyType>>> cashSubjectOut(@Body RequestBody body);

    //获取转账详情
    @POST("cash/subject/info")
    Flowable<NetResult<TransferDetailBean>> getAccountTransferInfo(@Body RequestBody body);

    //多结果把单据录入订单选择
    @POST("sale/cart/check-bill-base")
    Flowable<NetResult> checkSaleBillOrder(@Body RequestBody body);

    //多结果把单据录入订单提交
    @POST("sale/cart/do-bill-base")
    Flowable<NetResult<SubSaleResult>> subSaleBillOrder(@Body RequestBody body);

    //获取图片类型
    @POST("customer/detail/photo-type")
    Flowable<NetResult<List<PhotoTypeBean>>> customerPhotoType(@Body RequestBody body);

    //选人看图
    @POST("customer/detail/photo-user")
    Flowable<NetResult<List<PhotoUserBean>>> customerPhotoUser(@Body RequestBody body);

    //销售总汇
    @POST("cash/summary/sale-summary")
    Flowable<NetResult<SaleSumBean>> getShopSaleSummary(@Body RequestBody body);

    //打印总结 1
    @POST("cash/summary/print-by-customer")
    Flowable<NetResult<SummaryByShop>> getSummaryByShopPrint(@Body RequestBody body);

    //打印总结 2 ；
    @POST("cash/summary/print-by-detail")
    Flowable<NetResult<SummaryByOrder>> getSummaryByOrderPrint(@Body RequestBody body);

    //打印总结 3
    @POST("cash/summary/print-by-money")
    Flowable<NetResult<SummaryByMoney>> getSummaryByMoneyPrint(@Body RequestBody body);

    //客户对账
    @POST("cash/summary/customer-account")
    Flowable<NetResult<CustomerAccountsBean>> summaryCustomerAccount(@Body RequestBody body);

    //订单总汇
    @POST("cash/summary/order-summary")
    Flowable<NetResult<SummaryOrderBean>> summaryOrderSummary(@Body RequestBody body);

    //商品汇总
    @POST("cash/summary/goods-summary")
    Flowable<NetResult<SummaryGoodsBean>> summaryGoodsSummary(@Body RequestBody body);

    //获取科目明细列表
    @POST("base/account-finance/subject-detail-list")
    Flowable<NetResult<AccountListBean>> accountSubjectList(@Body RequestBody body);

    //获取科目详情
    @POST("base/account-finance/subject-detail-view")
    Flowable<NetResult<AccountDetailBean>> accountSubjectDetail(@Body RequestBody body);

    //供应商列表
    @POST("base/supplier/index")
    Flowable<NetResult<List<SupplierSetBean>>> supplierIndex(@Body RequestBody body);

    //供应商详情
    @POST("base/supplier/info")
    Flowable<NetResult<SupplierInfoBean>> supplierInfo(@Body RequestBody body);

    //供应商-添加
    @POST("base/supplier/add")
    Flowable<NetResult> supplierAdd(@Body RequestBody body);

    //供应商-修改
    @POST("base/supplier/update")
    Flowable<NetResult> supplierUpdate(@Body RequestBody body);

    //供应商-去支付
    @POST("base/supplier/go-pay")
    Flowable<NetResult> supplierGoPay(@Body RequestBody body);

    //赊账统计
    @POST("base/supplier/arrears-summary")
    Flowable<NetResult<SuppPayBean>> suppArrearsSummary(@Body RequestBody body);

    //赊账列表
    @POST("base/supplier/arrears-list")
    Flowable<NetResult<SuppPayListBean>> suppArrearsList(@Body RequestBody body);

    //赊账详情
    @POST("base/supplier/arrears-detail")
    Flowable<NetResult<SuppPayDetailBean>> suppArrearsDetail(@Body RequestBody body);

    //自提点   当前库存的统计信息 送货中 已申请 备货中
    @POST("depot/index/staff-depot")
    Flowable<NetResult<ArrayList<StockBean>>> getStockList(@Body RequestBody body);

    //创建单据
    @POST("sale/cart/do-depot-order")
    Flowable<NetResult<SubSaleResult>> subStockSale(@Body RequestBody body);

    //客户费用审核
    @POST("customer/finance/sale-funds-check")
    Flowable<NetResult> checkSaleFees(@Body RequestBody body);

    //费用列表
    @POST("customer/finance/funds-list")
    Flowable<NetResult<List<FeesTypeBean>>> getFundsList(@Body RequestBody body);

    //费用列表设置默认
    @POST("customer/finance/funds-set-order")
    Flowable<NetResult> setOrderFunds(@Body RequestBody body);

    //删除报销费用
    @POST("customer/finance/funds-delete")
    Flowable<NetResult> deleteFunds(@Body RequestBody body);

    //新增 报销费用
    @POST("customer/finance/funds-add")
    Flowable<NetResult<FeesTypeBean>> addFunds(@Body RequestBody body);

    //编辑 报销费用
    @POST("customer/finance/funds-edit")
    Flowable<NetResult<FeesTypeBean>> editFunds(@Body RequestBody body);

    //查询申请记录
    @POST("user/funds/list")
    Flowable<NetResult<ArrayList<ApplyMoney>>> getApplyMoneyList(@Body RequestBody body);

    //申请费用
    @POST("user/funds/add")
    Flowable<NetResult> addApplyMoney(@Body RequestBody body);

    //费用审核详情
    @POST("customer/finance/cost-audit-view")
    Flowable<NetResult<ApplyMoneyDetail>> getApplyMoneyDetail(@Body RequestBody body);

    //费用审核
    @POST("customer/finance/cost-audit")
    Flowable<NetResult<ApplyMoneyAudit>> getApplyMoneyAuditList(@Body RequestBody body);

    //费用审核 操作
    @POST("customer/finance/cost-do-audit")
    Flowable<NetResult> auditApplyMoney(@Body RequestBody body);

    //费用申请 作废
    @POST("customer/finance/scrap")
    Flowable<NetResult> scrapApplyMoney(@Body RequestBody body);

    //客户详情下费用列表
    @POST("customer/finance/list")
    Flowable<NetResult<SaleFeesBean>> getSaleFeesList(@Body RequestBody body);

    //客户详情下费用详情
    @POST("customer/finance/sale-funds-detail")
    Flowable<NetResult<SaleFeesInfo>> getSaleFeesInfo(@Body RequestBody body);

    //客户费用录入保存
    @POST("customer/finance/sale-funds-save")
    Flowable<NetResult> addSaleFees(@Body RequestBody body);

    //客户费用录入 作废
    @POST("customer/finance/sale-funds-scrap")
    Flowable<NetResult> scrapSaleFees(@Body RequestBody body);

    //客户详情下 客户赊账欠款列表
    @POST("customer/detail/cust-arrears")
    Flowable<NetResult<List<CustArrearsBean>>> getCustArrears(@Body RequestBody body);

    //客户详情下 客户费用列表
    @POST("customer/detail/cust-funds")
    Flowable<NetResult<List<CostBean>>> getCustCost(@Body RequestBody body);

    //客户详情(1)
    @POST("customer/detail/info")
    Flowable<NetResult<CustomerInfo>> getCustemInfo(@Body RequestBody body);

    //客户详情(2)
    @POST("customer/detail/cust-funds-and-arrears")
    Flowable<NetResult<CustomerInfo>> getCustemFuns(@Body RequestBody body);

    //业绩看板汇总
    @POST("sale/statistics/commission-phase-total")
    Flowable<NetResult<CommissionTotalBean>> commissionPhaseTotal(@Body RequestBody body);

    //业绩看板详情（任务）
    @POST("sale/statistics/commission-phase-user")
    Flowable<NetResult<CommissionInfo>> getCommissionInfo(@Body RequestBody body);

    //业绩看板详情（数据）
    @POST("sale/statistics/commission-phase-user-records")
    Flowable<NetResult<CommissionInfoDetail>> getCommissionInfoDetail(@Body RequestBody body);

    //发放佣金
    @POST("sale/statistics/commission-phase-grant")
    Flowable<NetResult> giveCommission(@Body RequestBody body);

    //打印提成
    @POST("user/print/commission-sale")
    Flowable<NetResult<CommissionPrintBean>> getCommissionPrint(@Body RequestBody body);

    //获取解员客户转化统计列表
    @POST("user/task/visite")
    Flowable<NetResult<ArrayList<PerformanceTask>>> getUserVisitTask(@Body RequestBody body);

    //获取解员销售统计列表
    @POST("user/task/sale")
    Flowable<NetResult<ArrayList<PerformanceTask>>> getUserSaleTask(@Body RequestBody body);

    //销售任务详情
    @POST("user/task/sale-detail")
    Flowable<NetResult<SaleTaskDetail>> getSaleTaskDetail(@Body RequestBody body);

    //获取解员转化设置、销售设置
    @POST("user/task/create")
    Flowable<NetResult<ArrayList<PerformanceTask>>> getUserCreateTask(@Body RequestBody body);

    //获取经营流水的资金类型
    @POST("user/result/money-type")
    Flowable<NetResult<List<com.bradelor.commen.bean.BaseBean>>> userWorkMoneyType(@Body RequestBody body);

    //获取经营流水的资金流水
    @POST("user/result/user-work-money")
    Flowable<NetResult<JbMoneyBean>> userWorkMoney(@Body RequestBody body);

    //获取经营流水的订单类型
    @POST("user/result/order-type")
    Flowable<NetResult<List<com.bradelor.commen.bean.BaseBean>>> userWorkOrderType(@Body RequestBody body);

    //获取经营流水的订单来源
    @POST("user/result/user-work-order")
    Flowable<NetResult<JbOrderBean>> userWorkOrder(@Body RequestBody body);

    //获取经营流水的拜访类型
    @POST("user/result/visit-type")
    Flowable<NetResult<List<com.bradelor.commen.bean.BaseBean>>> userWorkVisitType(@Body RequestBody body);

    //获取经营流水的拜访
    @POST("user/result/user-work-visit-new")
    Flowable<NetResult<JbVisitBean>> userWorkVisit(@Body RequestBody body);

    //获取经营流水的支出
    @POST("user/result/user-work-out")
    Flowable<NetResult<JbLeakageBean>> userWorkOut(@Body RequestBody body);

    //获取经营流水
    @POST("user/result/user-work")
    Flowable<NetResult<JbListBean>> userWork(@Body RequestBody body);

    //员工提成月度汇总
    @POST("base/extract/sale-month-summary-staff")
    Flowable<NetResult<MonthSummaryBean>> getUserSaleMonthSummary(@Body RequestBody body);

    //获取采购金额
    @POST("user/result/purchase-pay")
    Flowable<NetResult<JbPurchaseBean>> userPurchasePay(@Body RequestBody body);

    /**
     * Posts to user/result/user-sale-visit-new and reads the reply into JbVisitBean. userWorkVisit
     * uses the same bean for a different path, user/result/user-work-visit-new. Because both
     * endpoints share JbVisitBean, a field added or renamed for one reply changes how the other is
     * parsed too. Both server responses must keep a shape the bean can hold. A field the bean
     * lacks is not available to callers of either method.
     */
    @POST("user/result/user-sale-visit-new")
    Flowable<NetResult<JbVisitBean>> getVisitInfo(@Body RequestBody body);

    //获取员工经营情况
    @POST("user/result/index")
    Flowable<NetResult<ArrayList<BusinessBriefing>>> getBusinessBriefing(@Body RequestBody body);

    //获取员工销售情况
    @POST("user/result/sale")
    Flowable<NetResult<ArrayList<SaleList>>> getBusinessSaleList(@Body RequestBody body);

    //获取商品总览列表
    @POST("depot/stock-form/index")
    Flowable<NetResult<StockBriefing>> getStockBriefingList(@Body RequestBody body);

    //获取商品变化数量  赠品、出库、入库、盈亏、损耗、囤货等等
    @POST("depot/stock-form/summary")
    Flowable<NetResult<StockChangeBean>> getStockChangeList(@Body RequestBody body);

    //获取销售流水
    @POST("sale/order/index")
    Flowable<NetResult<BaseBean<SaleListBean>>> getSaleList(@Body RequestBody body);

    //获取销售单详情
    @POST("sale/order/view")
    Flowable<NetResult<SaleOrderInfo>> getSaleBillInfo(@Body RequestBody body);

    //作废销售单
    @POST("sale/order/invalid")
    Flowable<NetResult> cancelSaleOrder(@Body RequestBody body);

    //获取流量总量
    @POST("sale/statistics/bill-order")
    Flowable<NetResult<SaleStatistics>> getSaleStatics(@Body RequestBody body);

    //获取退货流量汇总数据
    @POST("sale/statistics/back-order")
    Flowable<NetResult<ArrayList<ReturnStatistics>>> getReturnStatics(@Body RequestBody body);

    //获取退货流量数据
    @POST("sale/statistics/back-info")
    Flowable<NetResult<ReturnStatisticsDetail>> getReturnStaticsDetail(@Body RequestBody body);

    //获取商品流水数据
    @POST("sale/duizhang/base-detail")
    Flowable<NetResult<ReconciliationDetailBean>> saleDzDetail(@Body RequestBody body);

    //获取商品存放确认单
    @POST("sale/duizhang/bill-detail-new")
    Flowable<NetResult<ReconciliationBillsBean>> saleDzBillDetail(@Body RequestBody body);

    //入账列表
    @POST("sale/duizhang/ruzhang-list")
    Flowable<NetResult<StaffLogBean>> saleDzRuZhangList(@Body RequestBody body);

    //对账列表
    @POST("sale/duizhang/list")
    Flowable<NetResult<StaffBillBean>> saleDuiZhangList(@Body RequestBody body);

    //添加对账
    @POST("sale/duizhang/add")
    Flowable<NetResult<StaffDzAddBean>> saleDzAdd(@Body RequestBody body);

    //补交
    @POST("sale/duizhang/supply-submit")
    Flowable<NetResult<SaleDzAddBean>> buJiaoZh(@Body RequestBody body);

    //未对账提示信息
    @POST("sale/duizhang/un-base-msg")
    Flowable<NetResult> CheckSaleDz(@Body RequestBody body);

    //对账确认单删除
    @POST("sale/duizhang/scrap")
    Flowable<NetResult> saleDzScrap(@Body RequestBody body);

    //对账日志
    @POST("sale/duizhang/log")
    Flowable<NetResult<ReconciliationQueryBean>> saleDzLog(@Body RequestBody body);

    //入账添加
    @POST("sale/duizhang/ruzhang-add")
    Flowable<NetResult<SaleDzAddBean>> saleDzRuZhangAdd(@Body RequestBody body);

    //快速确认
    @POST("sale/duizhang/finish")
    Flowable<NetResult> saleDzFinish(@Body RequestBody body);

    //车仓复核
    @POST("sale/duizhang/car-detail")
    Flowable<NetResult<ReconciliationStockBean>> getCarDetail(@Body RequestBody body);

    //未对账详情
    @POST("sale/duizhang/un-base-detail")
    Flowable<NetResult<ReconciliationDetailBean>> saleDzUnDetail(@Body RequestBody body);

    //获取商品存放确认单
    @POST("sale/duizhang/un-bill-detail-new")
    Flowable<NetResult<ReconciliationBillsBean>> saleDzUnBillDetail(@Body RequestBody body);

    //销量复核
    @POST("sale/duizhang/sale-send-detail")
    Flowable<NetResult<SaleDetaiBean>> getSaleSendDetail(@Body RequestBody body);

    //未对账销量复核
    @POST("sale/duizhang/un-sale-detail")
    Flowable<NetResult<SaleDetaiBean>> getUnSaleDetail(@Body RequestBody body);

    //未对账车仓复核
    @POST("sale/duizhang/un-car-detail")
    Flowable<NetResult<ReconciliationStockBean>> getUnCarDetail(@Body RequestBody body);

    //未对账送货复核
    @POST("sale/duizhang/un-send-detail")
    Flowable<NetResult<SaleDetaiBean>> getUnSendDetail(@Body RequestBody body);

    //配送任务明细
    @POST("user/driver-record/index")
    Flowable<NetResult<DeliveryList>> getDeliveryList(@Body RequestBody body);

    //配送任务列表
    @POST("user/driver/index")
    Flowable<NetResult<ArrayList<DeliveryOrderBean>>> getDeliveryOrderList(@Body RequestBody body);

    //简报列表
    @POST("base/extract/sale-day-summary")
    Flowable<NetResult<List<DaySaleBean>>> getDaySaleStatistics(@Body RequestBody body);

    //销售提成列表
    @POST("base/extract/sale-list")
    Flowable<NetResult<SaleSummary>> getSaleSummaryList(@Body RequestBody body);

    //捷径提成详情头
    @POST("base/extract/info")
    Flowable<NetResult<CommissionInfoResult>> getCommissionDInfo(@Body RequestBody body);

    //捷径提成详情
    @POST("base/extract/form-info")
    Flowable<NetResult<CommissionResult>> getCommissionDetail(@Body RequestBody body);

    //捷径提成
    @POST("base/extract/form-list")
    Flowable<NetResult<CommissionResult>> getCommissionList(@Body RequestBody body);

    //员工提成按搜索日期聚合
    @POST("base/extract/sale-month-summary")
    Flowable<NetResult<MonthSummaryBean>> getSaleMonthSummary(@Body RequestBody body);

    //老板端，赊账汇总
    @POST("cash/arrears/user-arrears")
    Flowable<NetResult<UserDebt>> getUserArrears(@Body RequestBody body);

    //老板端，赊账汇总详情 （确认清帐时间，赊账金额，可优惠赊账金额）
    @POST("cash/arrears/user-arrears-detail")
    Flowable<NetResult<BaseBean<DebtDetail>>> getUserArrearsDetail(@Body RequestBody body);

    //客户排行
    @POST("user/rank/customer-top")
    Flowable<NetResult<RankCustomerBean>> rankCustomerTop(@Body RequestBody body);

    //商品排行详情
    @POST("user/rank/goods-top")
    Flowable<NetResult<RankGoodsBean>> rankGoodsTop(@Body RequestBody body);

    //本人业绩排行数据
    @POST("user/rank/user-top")
    Flowable<NetResult<ArrayList<UserRank>>> getUserRank(@Body RequestBody body);

    //方案列表
    @POST("base/commission/index")
    Flowable<NetResult<List<CommissionNorListBean>>> commissionIndex(@Body RequestBody body);

    //方案详情
    @POST("base/commission/detail")
    Flowable<NetResult<CommissionSchemeBean>> commissionDetail(@Body RequestBody body);

    //市场统计列表
    @POST("sale/market-form/index")
    Flowable<NetResult<List<RateShopBean>>> saleMarketForm(@Body RequestBody body);

    //市场统计详情
    @POST("/sale/market-form/detail")
    Flowable<NetResult<RateShopDetailBean>> saleMarketDetail(@Body RequestBody body);

    //市场统计详情
    @POST("sale/market-form/detail-no")
    Flowable<NetResult<RateShopDetailBean>> saleMarketDetailNo(@Body RequestBody body);

    //品牌市场统计
    @POST("sale/market-form/brand")
    Flowable<NetResult<List<RateBrandBean>>> saleMarketBrandForm(@Body RequestBody body);

    //司机接单
    @POST("user/driver/accept")
    Flowable<NetResult> deliveryOrder(@Body RequestBody body);

    //员工位置
    @POST("user/path/get-position")
    Flowable<NetResult<UserLocation>> getUserLocation(@Body RequestBody body);

    //上报员工位置
    @POST("user/path/set-position")
    Flowable<NetResult> setUserLocation(@Body RequestBody body);

    //轨迹搜索记录
    @POST("user/path/search-list")
    Flowable<NetResult<ArrayList<UserRelBean>>> getUserPathHistory(@Body RequestBody body);

    //员工轨迹
    @POST("user/path/log-index-new")
    Flowable<NetResult<ArrayList<ArrayList<LocationBean>>>> getUserPathList(@Body RequestBody body);

    //员工拜访列表
    @POST("user/path/visit-list")
    Flowable<NetResult<ArrayList<VisitBean>>> getUserVisitList(@Body RequestBody body);

    //拜访路径列表
    @POST("user/path/path-list")
    Flowable<NetResult<ArrayList<VisitPath>>> getVisitPathList(@Body RequestBody body);

    //拜访路径员工
    @POST("user/path/path-user")
    Flowable<NetResult<List<User>>> getVisitUserList(@Body RequestBody body);

    //拜访门店
    @POST("user/path/path-door")
    Flowable<NetResult<PathDoorBean>> userPathDoor(@Body RequestBody body);

    //线路拜访情况
    @POST("user/path/line")
    Flowable<NetResult<List<ShopVisitBean>>> userPathLine(@Body RequestBody body);

    ///*-----------------------------------货车--------------------------------*/
    //获取货车首页数据
    @POST("depot/truck/index")
    Flowable<NetResult<RealTimeCarDeposit>> getRealTimeCarStorage(@Body RequestBody body);

    /**
     * Posts to purchase/purchase/base-out with a raw NetResult, so the caller receives no typed
     * payload. It is declared among the truck endpoints even though it uses the purchase/purchase
     * prefix. The other outbound purchase calls, purchaseCheckOut (order-out) and
     * purchaseReturnOut (return-out), also return raw NetResult. What the request body must
     * contain is decided entirely by the caller that builds the RequestBody, since the interface
     * fixes only the path and the wrapper type.
     */
    @POST("purchase/purchase/base-out")
    Flowable<NetResult> purchaseBaseOut(@Body RequestBody body);

    /**
     * Posts to depot/truck/index-ret and reads the reply as a list of CarDeposit.
     * getApplyGoodsList (depot/truck/apply-goods) reads its reply into the same
     * ArrayList<CarDeposit>, so both server replies must stay compatible with that one bean. The
     * neighbouring getRealTimeCarStorage posts to depot/truck/index and gets a single
     * RealTimeCarDeposit object rather than a list. Mixing up the two methods changes the declared
     * result shape from an object to a list.
     */
    @POST("depot/truck/index-ret")
    Flowable<NetResult<ArrayList<CarDeposit>>> truckIndexRet(@Body RequestBody body);

    //车仓退货商品
    @POST("depot/truck/depot-return")
    Flowable<NetResult<ArrayList<ReturnGoods>>> getTruckReturn(@Body RequestBody body);

    //获取分享列表
    @POST("base/user/share-list")
    Flowable<NetResult<ArrayList<ShareBean>>> getShareList(@Body RequestBody body);

    //获取消息分享的用户
    @POST("base/user/share-user")
    Flowable<NetResult<ArrayList<User>>> getShareUser(@Body RequestBody body);

    //获取分享标签
    @POST("base/user/share-label")
    Flowable<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> getShareLabel(@Body RequestBody body);

    //库存商品列表
    @POST("depot/stock/index")
    Flowable<NetResult<StockIndex>> getStockGoodsList(@Body RequestBody body);

    //全部完成列表
    @POST("/user/complete/all-list")
    Flowable<NetResult<OrderAllDoneBean>> orderDoneAll(@Body RequestBody body);

    //批量完成
    @POST("user/complete/batch-complete")
    Flowable<NetResult<OrderAllDoneBean>> orderDone(@Body RequestBody body);

    //司机分配信息
    @POST("user/driver/allot-info")
    Flowable<NetResult<AllotInfoBean>> getDeliveryApplyOrder(@Body RequestBody body);

    //接单前订单信息
    @POST("user/driver/accept-before")
    Flowable<NetResult<OrderGoodsInfo>> getDeliveryOrderInfo(@Body RequestBody body);

    //更新车仓申请单
    @POST("depot/truck/apply-update")
    Flowable<NetResult<ApplyCarDepositOkBean>> depotTruckApplyUpdate(@Body RequestBody body);

    //员工获取申请单详情
    @POST("depot/truck/apply-goods")
    Flowable<NetResult<ArrayList<CarDeposit>>> getApplyGoodsList(@Body RequestBody body);

    //退货品牌
    @POST("depot/truck/brand")
    Flowable<NetResult<ArrayList<Brand>>> getReturnBrand(@Body RequestBody body);

    //销售商品列表
    @POST("promote/goods/sale-list")
    Flowable<NetResult<ArrayList<BillInfo>>> getReturnGoods(@Body RequestBody body);

    //查询退货订单详情
    @POST("depot/truck/return-info")
    Flowable<NetResult<ReturnOrderBean>> getReturnOrderDetail(@Body RequestBody body);

    //查询退货单据列表
    @POST("depot/truck/return-bill")
    Flowable<NetResult<ArrayList<ReturnOrder>>> getReturnHistory(@Body RequestBody body);

    //提交退货
    @POST("depot/truck/return-submit")
    Flowable<NetResult<ApplyCarDepositOkBean>> subReturnOrder(@Body RequestBody body);

    //修改退货单
    @POST("depot/truck/return-update")
    Flowable<NetResult<ApplyCarDepositOkBean>> editReturnOrder(@Body RequestBody body);

    //申请单添加商品
    @POST("depot/truck/apply-goods-create")
    Flowable<NetResult> addApplyGoods(@Body RequestBody body);

    //申请单修改商品
    @POST("depot/truck/apply-goods-update")
    Flowable<NetResult> updateApplyGoods(@Body RequestBody body);

    //删除商品
    @POST("depot/truck/apply-goods-delete")
    Flowable<NetResult> deleteApplyGoods(@Body RequestBody body);

    //创建申请单
    @POST("depot/truck/apply-create")
    Flowable<NetResult> addApplyAddGoods(@Body RequestBody body);

    //提交申请
    @POST("depot/truck/apply-submit")
    Flowable<NetResult<ApplyCarDepositOkBean>> submitApplyGoods(@Body RequestBody body);

    //申请单列表
    @POST("depot/truck/apply-bill")
    Flowable<NetResult<CarLoadingResult>> depotTruckApplyBill(@Body RequestBody body);

    //申请单详情
    @POST("depot/truck/apply-info")
    Flowable<NetResult<CarLoadingDetailBean>> depotTruckApplyInfo(@Body RequestBody body);

    //打印仓单
    @POST("user/print/apply-sum")
    Flowable<NetResult<PrintDepotBean>> depotTruckApplyPrint(@Body RequestBody body);

    //申请汇总
    @POST("depot/truck/apply-sum")
    Flowable<NetResult<CarLoadingCollectBean>> depotTruckApplySum(@Body RequestBody body);

    //查询损耗订单
    @POST("depot/bill-loss/list")
    Flowable<NetResult<BreakageBean>> depotBillLossList(@Body RequestBody body);

    //损耗单详情
    @POST("depot/bill-loss/info")
    Flowable<NetResult<BreakageDetailBean>> depotBillLossInfo(@Body RequestBody body);

    //删除损耗
    @POST("depot/bill-loss/scrap")
    Flowable<NetResult> deleteBillLoss(@Body RequestBody body);

    //保存损耗单据
    @POST("depot/bill-loss/add")
    Flowable<NetResult<BreakageOkBean>> depotBillLossAdd(@Body RequestBody body);

    //审核损耗单据
    @POST("depot/bill-loss/check")
    Flowable<NetResult> depotBillLossCheck(@Body RequestBody body);

    //损耗单据列表
    @POST("depot/bill-loss/bill-list")
    Flowable<NetResult<ArrayList<BreakageListBean>>> getBillLossList(@Body RequestBody body);

    //损耗汇总
    @POST("depot/bill-loss/summary")
    Flowable<NetResult<BreakageSummaryBean>> getSummaryLossList(@Body RequestBody body);

    //打印损耗单
    @POST("user/print/loss")
    Flowable<NetResult<BillLossPrintBean>> billLossPrint(@Body RequestBody body);

    //全部清空商品品牌
    @POST("base/brand/index")
    Flowable<NetResult<BrandBean>> getBrandList(@Body RequestBody body);

    //全部清空商品分类
    @POST("base/goods-class/index")
    Flowable<NetResult<ClassBean>> getClassList(@Body RequestBody body);

    ///-------------------------------其他出入库------------------*/
    //其他出入库列表
    @POST("depot/in-out/bill-list")
    Flowable<NetResult<ArrayList<OtherInOutBean>>> getOtherList(@Body RequestBody body);

    //其他出入库删除
    @POST("depot/in-out/scrap")
    Flowable<NetResult> scrapOther(@Body RequestBody body);

    //其他出入库取消
    @POST("depot/in-out/cancel")
    Flowable<NetResult> cancelOther(@Body RequestBody body);

    //其他出入库审核
    @POST("depot/in-out/check")
    Flowable<NetResult> checkOther(@Body RequestBody body);

    //其他出入库详情
    @POST("depot/in-out/detail-new")
    Flowable<NetResult<OtherInOutDetail>> getOtherDetail(@Body RequestBody body);

    //出入库可选商品
    @POST("depot/in-out/form")
    Flowable<NetResult<BaseBean<StockGoodsBean>>> getStockGoods(@Body RequestBody body);

    //打印其他出入库
    @POST("user/print/in-out")
    Flowable<NetResult<DepotInOutBean>> printDepotInOut(@Body RequestBody body);

    //打印调拨单
    @POST("user/print/allot")
    Flowable<NetResult<TransferBean>> printAllot(@Body RequestBody body);

    //其他出库类型
    @POST("depot/common/bill-out-type")
    Flowable<NetResult<List<DepotAllTypeBean>>> depotOutAllType(@Body RequestBody body);

    //其他入库类型
    @POST("depot/common/bill-in-type")
    Flowable<NetResult<List<DepotAllTypeBean>>> depotInAllType(@Body RequestBody body);

    //添加出入库单
    @POST("depot/in-out/add")
    Flowable<NetResult<DepotIOAddOkBean>> depotIOAdd(@Body RequestBody body);

    //修改出入库单
    @POST("depot/in-out/update")
    Flowable<NetResult<DepotIOAddOkBean>> depotIOUpdate(@Body RequestBody body);

    //出入库单详情
    @POST("depot/in-out/detail")
    Flowable<NetResult<DepotIODetailBean>> depotIODetail(@Body RequestBody body);

    //查询出入库列表内容
    @POST("depot/in-out/list")
    Flowable<NetResult<DepotIOBean>> depotInOutList(@Body RequestBody body);

    //查询库发调拨形式
    @POST("depot/common/allot-type")
    Flowable<NetResult<ArrayList<OrderType>>> getTransferTypes(@Body RequestBody body);

    //查询库发调拨状态
    @POST("depot/common/allot-status")
    Flowable<NetResult<ArrayList<OrderStatus>>> getTransferStatus(@Body RequestBody body);

    //获取商品价格
    @POST("depot/bill-allot/get-goods-price")
    Flowable<NetResult<ArrayList<GoodsStock>>> getGoodsPrice(@Body RequestBody body);

    //作废调拨单
    @POST("depot/bill-allot/scrap")
    Flowable<NetResult> billAllotDelete(@Body RequestBody body);

    //审核调拨单
    @POST("depot/bill-allot/check")
    Flowable<NetResult> billAllotCheck(@Body RequestBody body);

    //添加调拨单
    @POST("depot/bill-allot/add")
    Flowable<NetResult<TOAddOkBean>> billAllotAdd(@Body RequestBody body);

    //修改调拨单
    @POST("depot/bill-allot/update")
    Flowable<NetResult<TOAddOkBean>> billAllotUpdate(@Body RequestBody body);

    //调拨关联单据
    @POST("depot/bill-allot/rel-orders")
    Flowable<NetResult<TRelOrdersBean>> billAllotRelOrders(@Body RequestBody body);

    //查询调拨单据信息
    @POST("depot/bill-allot/info")
    Flowable<NetResult<BillAllotDetailBean>> billAllotInfo(@Body RequestBody body);

    //取消调拨单
    @POST("depot/bill-allot/cancel")
    Flowable<NetResult> cancelApplyOut(@Body RequestBody body);

    //调拨单列表
    @POST("depot/bill-allot/list")
    Flowable<NetResult<BillAllotBean>> billAllotList(@Body RequestBody body);

    //调拨保存签名
    @POST("depot/bill-allot/save-sign")
    Flowable<NetResult> uploadAllotSign(@Body RequestBody body);

    //签到设置
    @POST("base/attendance/sign-set")
    Flowable<NetResult<SignSetBean>> attendanceSignSet(@Body RequestBody body);

    //员工考勤
    @POST("base/attendance/user-attend")
    Flowable<NetResult<List<SignInfoBean>>> attendanceUserAttend(@Body RequestBody body);

    //签到列表
    @POST("base/attendance/sign-list")
    Flowable<NetResult<List<SignListBean>>> attendanceSignList(@Body RequestBody body);

    //业务打卡
    @POST("base/attendance/sign")
    Flowable<NetResult> attendanceSign(@Body RequestBody body);

    //业务请假
    @POST("base/attendance/leave")
    Flowable<NetResult> attendanceLeave(@Body RequestBody body);

    //业务请假详情
    @POST("base/attendance/leave-log")
    Flowable<NetResult<List<SignAskBean>>> attendanceLeaveLog(@Body RequestBody body);

    //业务签到前的部分信息
    @POST("base/attendance/sign-check")
    Flowable<NetResult<SignStatusBean>> getSignStatus(@Body RequestBody body);

    //考勤审核
    @POST("base/attendance/check")
    Flowable<NetResult> attendanceCheck(@Body RequestBody body);

    //考勤审核列表
    @POST("base/attendance/check-list")
    Flowable<NetResult<SignCheckBean>> attendanceCheckList(@Body RequestBody body);

    //考勤审核详情
    @POST("base/attendance/check-detail")
    Flowable<NetResult<SignCheckDetailBean>> attendanceCheckDetail(@Body RequestBody body);

    //业务签到月份统计
    @POST("base/attendance/attend-data")
    Flowable<NetResult<AttendDataBean>> attendanceAttendData(@Body RequestBody body);

    //业务签到日期明细
    @POST("base/attendance/attend-detail")
    Flowable<NetResult<AttendDetailBean>> attendanceAttendDetail(@Body RequestBody body);

    //考勤异常统计
    @POST("base/attendance/abnormal-list")
    Flowable<NetResult<BaseBean<AbnormalStatistics>>> getAbnormalStatistics(@Body RequestBody body);

    //考勤异常详情
    @POST("base/attendance/abnormal-detail")
    Flowable<NetResult<AbnormalDetail>> getAbnormalStatisticsInfo(@Body RequestBody body);

    //预存款-列表
    @POST("promote/deposit/index")
    Flowable<NetResult<CustomerPkBean>> preDepositIndex(@Body RequestBody body);

    //预存款-弹框信息
    @POST("promote/deposit/info-detail")
    Flowable<NetResult<YCKDatas>> perDepositInfoDetail(@Body RequestBody body);

    //预存款-活动添加
    @POST("promote/deposit/info-create")
    Flowable<NetResult> preDepositInfoCreate(@Body RequestBody body);

    //预存款-活动编辑
    @POST("promote/deposit/info-update")
    Flowable<NetResult> preDepositInfoUpdate(@Body RequestBody body);

    //预存款-本店参与,他店参与,活动列表
    @POST("promote/deposit/info-list")
    Flowable<NetResult<ArrayList<ActionBean>>> preDepositInfoList(@Body RequestBody body);

    //预存款-添加预存款
    @POST("promote/deposit/info-join")
    Flowable<NetResult> preDepositInfoJoin(@Body RequestBody body);

    //预存款-库存残留
    @POST("promote/deposit/ruin-money")
    Flowable<NetResult> preDepositRuinMoney(@Body RequestBody body);

    //预存款-当天赚款
    @POST("promote/deposit/make-money")
    Flowable<NetResult> preDepositMakeMoney(@Body RequestBody body);

    //预存款-作废
    @POST("promote/deposit/stop")
    Flowable<NetResult> stopPromoteDeposit(@Body RequestBody body);

    //预存款-退货申请
    @POST("promote/deposit/back-goods")
    Flowable<NetResult<List<PreDepositReGoodsBean>>> preDepositBackGoods(@Body RequestBody body);

    //预存款-审核
    @POST("promote/deposit/check")
    Flowable<NetResult> preDepositCheck(@Body RequestBody body);

    //预存款-批量审核
    @POST("promote/deposit/check-all")
    Flowable<NetResult> preDepositCheckAll(@Body RequestBody body);

    //预存款-订单列表
    @POST("promote/deposit/order-list")
    Flowable<NetResult<PreDepositBean>> preDepositOrderList(@Body RequestBody body);

    //预存款-订单详情
    @POST("promote/deposit/order-detail")
    Flowable<NetResult<PreDepositOrderDetailBean>> preDepositOrderDetail(@Body RequestBody body);

    //订单取消
    @POST("promote/deposit/order-cancle")
    Flowable<NetResult> preDepositCancel(@Body RequestBody body);

    //预存款-品牌列表
    @POST("promote/deposit/seal-brand-list")
    Flowable<NetResult<ArrayList<Brand>>> getPreBrands(@Body RequestBody body);

    //预存款-品牌商品
    @POST("promote/deposit/seal-goods-list")
    Flowable<NetResult<ArrayList<Goods>>> getPreGoodsByBrand(@Body RequestBody body);

    //预存款-支付方式
    @POST("promote/deposit/pay-type")
    Flowable<NetResult<ArrayList<PayBean>>> getPayType(@Body RequestBody body);

    //预存款-支付方式
    @POST("promote/deposit/pay-type")
    Flowable<NetResult<List<ApplyType>>> preDepositPayType(@Body RequestBody body);

    //预存货-预存货列表
    @POST("promote/goods/index")
    Flowable<NetResult<CustomerPGBean>> preGoodsIndex(@Body RequestBody body);

    //预存货-预存货信息列表
    @POST("promote/goods/info-list")
    Flowable<NetResult<List<PreGoodsActionBean>>> preGoodsInfoList(@Body RequestBody body);

    //预存货-退货
    @POST("promote/goods/return-info")
    Flowable<NetResult<PreGoodsBackBean>> preGoodsReturnInfo(@Body RequestBody body);

    //预存货-生效
    @POST("promote/goods/collection")
    Flowable<NetResult> preGoodsCollection(@Body RequestBody body);

    //预存货-订单编辑
    @POST("promote/goods/order-edit")
    Flowable<NetResult<PreGoodsUpBean>> preGoodsOrderEdit(@Body RequestBody body);

    //预存货-订单作废
    @POST("promote/goods/order-cancle")
    Flowable<NetResult> preGoodsCancel(@Body RequestBody body);

    //预存货-退货申请
    @POST("promote/goods/refund")
    Flowable<NetResult> preGoodsRefund(@Body RequestBody body);

    //预存货-汇总
    @POST("promote/goods/summary")
    Flowable<NetResult> preGoodsSummary(@Body RequestBody body);

    //预存货-信息详情
    @POST("promote/goods/info-detail")
    Flowable<NetResult<PreGoodsActionDetailBean>> preGoodsInfoDetail(@Body RequestBody body);

    //预存货-活动添加
    @POST("promote/goods/add-order")
    Flowable<NetResult<PreGoodsAddBean>> preGoodsAddOrder(@Body RequestBody body);

    //预存货-修改
    @POST("promote/goods/update-order")
    Flowable<NetResult> preGoodsUpdateOrder(@Body RequestBody body);

    //预存货-检查订单是否存在
    @POST("promote/goods/check-order")
    Flowable<NetResult> preGoodsCheckOrder(@Body RequestBody body);

    //预存货-终止
    @POST("promote/goods/stop")
    Flowable<NetResult> stopPromoteGoods(@Body RequestBody body);

    //预存货-订单列表
    @POST("promote/goods/order-list")
    Flowable<NetResult<ArrayList<YuCunGoods>>> yuCunGoodsList(@Body RequestBody body);

    //预存货-订单详情
    @POST("promote/goods/order-detail")
    Flowable<NetResult<YCGoods>> yuCunGoodsDetail(@Body RequestBody body);

    //商品分析-品牌列表
    @POST("sale/statistics/bill-brand")
    Flowable<NetResult<ProfitBrandBean>> getProfitBrand(@Body RequestBody body);

    //商品分析-商品分类列表
    @POST("sale/statistics/bill-class")
    Flowable<NetResult<ProfitBrandBean>> getProfitClass(@Body RequestBody body);

    //利润榜单-按照员工查看
    @POST("user/result/profit-list")
    Flowable<NetResult<ProfitSumBean>> getProfitSumList(@Body RequestBody body);

    //利润榜单-按照员工-详情
    @POST("user/result/profit-detail")
    Flowable<NetResult<ProfitCustBean>> getProfitUserDetail(@Body RequestBody body);

    //利润榜单-按照客户查看
    @POST("user/result/profit-list-by-cust")
    Flowable<NetResult<ProfitSumBean>> getProfitSumListByCust(@Body RequestBody body);

    //利润榜单-按照客户-详情
    @POST("user/result/profit-detail-by-cust")
    Flowable<NetResult<ProfitUserBean>> getProfitCustDetail(@Body RequestBody body);

    //打印-打印配置
    @POST("user/print/index")
    Flowable<NetResult<PrintHeader>> getPrintHeader(@Body RequestBody body);

    //打印仓库库存
    @POST("user/print/depot-stock")
    Flowable<NetResult<PrintHeader>> getPrintStorage(@Body RequestBody body);

    //销售环节-列表
    @POST("base/link/index")
    Flowable<NetResult<ArrayList<SaleManagerBean>>> getSaleIndex(@Body RequestBody body);

    //销售环节-状态
    @POST("base/link/status")
    Flowable<NetResult> setSaleStatus(@Body RequestBody body);

    //销售环节-关联员工列表
    @POST("base/link/user-rel-list")
    Flowable<NetResult<ArrayList<SaleUser>>> getSaleUserList(@Body RequestBody body);

    //销售环节-设置员工
    @POST("base/link/user-set")
    Flowable<NetResult> setSaleUser(@Body RequestBody body);

    //销售环节-关联商品列表
    @POST("base/link/goods-rel-list")
    Flowable<NetResult<ArrayList<SaleGoods>>> getSaleGoodsList(@Body RequestBody body);

    //销售环节-保存商品
    @POST("base/link/goods-save")
    Flowable<NetResult> setSaleGoods(@Body RequestBody body);

    //销售环节-删除商品
    @POST("base/link/goods-del")
    Flowable<NetResult> deleteSaleGoods(@Body RequestBody body);

    //销售环节
    @POST("customer/common/link")
    Flowable<NetResult<ArrayList<SaleFunction>>> getSaleFunction(@Body RequestBody body);

    //评分-列表
    @POST("base/score/index")
    Flowable<NetResult<List<ScoreListBean>>> getScoreList(@Body RequestBody body);

    //评分-创建
    @POST("base/score/create")
    Flowable<NetResult> createScore(@Body RequestBody body);

    //评分-修改
    @POST("base/score/update")
    Flowable<NetResult> updateScore(@Body RequestBody body);

    //评分-详情
    @POST("base/score/view")
    Flowable<NetResult<ScoreBean>> getScoreInfo(@Body RequestBody body);

    //评分-详情
    @POST("base/score/view")
    Flowable<NetResult<ShopScoreInfo>> getSScoreInfo(@Body RequestBody body);

    //评分-选项
    @POST("base/score/score-option")
    Flowable<NetResult<List<com.bradelor.commen.bean.BaseBean>>> getSpScoreList(@Body RequestBody body);

    //客户评分
    @POST("base/score/score")
    Flowable<NetResult> subShopScore(@Body RequestBody body);

    //客户评分详情
    @POST("base/score/score-view")
    Flowable<NetResult<ShopScoreInfo>> getShopScoreInfo(@Body RequestBody body);

    //客户评分列表
    @POST("base/score/cust-score-list")
    Flowable<NetResult<List<com.bradelor.commen.bean.BaseBean>>> getShopScoreList(@Body RequestBody body);

    //评分审核列表
    @POST("base/score/check-list")
    Flowable<NetResult<BaseBean<ShopScoreBean>>> getShopScores(@Body RequestBody body);

    //评分审核
    @POST("base/score/score-check")
    Flowable<NetResult> checkShopScore(@Body RequestBody body);

    //支付信息
    @POST("depot/pay-dou/pay-alipy")
    Flowable<NetResult<DouPayBean>> getDouPayInfo(@Body RequestBody body);

    //支付锁定
    @POST("depot/pay-dou/pay-alipy-lock")
    Flowable<NetResult> payAlipyLock(@Body RequestBody body);

    //累计拿现钱List
    @POST("promote/cash/info-list")
    Flowable<NetResult<BaseBean<CashBean>>> getCashList(@Body RequestBody body);

    //累计拿现钱明细
    @POST("promote/cash/info-detail")
    Flowable<NetResult<CashInfo>> getCashInfo(@Body RequestBody body);

    //累计拿现进行中，无活动
    @POST("promote/cash/order-list")
    Flowable<NetResult<BaseBean<CashOrderBean>>> getCashOrderList(@Body RequestBody body);

    //累计进度提示
    @POST("promote/accum-new/info-list")
    Flowable<NetResult<PromotionBean>> accumInfoList(@Body RequestBody body);

    //累计进度详情
    @POST("/promote/accum-new/detail")
    Flowable<NetResult<DetailInfo>> accumDetailNew(@Body RequestBody body);

    //累计详情
    @POST("promote/accum-new/reach-detail")
    Flowable<NetResult<AtDetailInfo>> accumDetail(@Body RequestBody body);

    //累计历史
    @POST("promote/accum-new/history")
    Flowable<NetResult<PromotionHistoryResult>> accumHistory(@Body RequestBody body);

    //添加预订单
    @POST("promote/accum-new/add-order")
    Flowable<NetResult<OrderResult>> accumAddOrder(@Body RequestBody body);

    //参与累计
    @POST("promote/accum-new/join")
    Flowable<NetResult> accumJoin(@Body RequestBody body);

    /*------------------------------------进销存-----------------------------------*/
    //获取采购订单
    @POST("purchase/purchase/list")
    Flowable<NetResult<BuyerOrderBean>> purChaseList(@Body RequestBody body);

    //采购订单内容页面
    @POST("purchase/purchase/detail")
    Flowable<NetResult<BuyerOrderDetailBean>> purChaseDetail(@Body RequestBody body);

    //采购汇总
    @POST("purchase/purchase/summary")
    Flowable<NetResult<BOTotalBean>> purChaseSummary(@Body RequestBody body);

    //提交订单审核
    @POST("purchase/purchase/order-check")
    Flowable<NetResult<CheckOKBean>> checkBuyOrder(@Body RequestBody body);

    //验证密码
    @POST("purchase/purchase/verify-pwd")
    Flowable<NetResult> purChaseVerifyPwd(@Body RequestBody body);

    //基础采购单
    @POST("purchase/purchase/add-base")
    Flowable<NetResult<BoAddOkBean>> purChaseAddBase(@Body RequestBody body);

    //采购预订单
    @POST("purchase/purchase/add-order")
    Flowable<NetResult<BoAddOkBean>> purChasePreAddBase(@Body RequestBody body);

    //采购付款
    @POST("purchase/purchase/payment")
    Flowable<NetResult> purChasePayment(@Body RequestBody body);

    //保存签名
    @POST("purchase/purchase/save-sign")
    Flowable<NetResult> uploadPurchaSign(@Body RequestBody body);

    /**
     * Posts to purchase/purchase/order-batch-form and reads the reply into BuyerInBean. The next
     * method posts to order-batch-submit under the same prefix and returns CheckOKBean, and
     * getOrderDetail reads order-detail-batch into BuyerOrderDetailBean. These three make up the
     * batch group of purchase calls. The interface itself does not enforce any call order between
     * them; any sequencing is up to the code that subscribes.
     */
    @POST("purchase/purchase/order-batch-form")
    Flowable<NetResult<BuyerInBean>> getBuyerInfo(@Body RequestBody body);

    /**
     * Posts to purchase/purchase/order-batch-submit and reads the reply into CheckOKBean.
     * checkBuyOrder (purchase/purchase/order-check) uses the same bean, so code that handles the
     * result of one can also handle the other. A change to CheckOKBean for either endpoint affects
     * both. The request is sent once per subscription, so resubscribing after an error submits the
     * batch again.
     */
    @POST("purchase/purchase/order-batch-submit")
    Flowable<NetResult<CheckOKBean>> addBuyInOrder(@Body RequestBody body);

    //批量采购订单详情
    @POST("purchase/purchase/order-detail-batch")
    Flowable<NetResult<BuyerOrderDetailBean>> getOrderDetail(@Body RequestBody body);

    /**
     * Posts to purchase/purchase/edit-base and reads the reply into BoAddOkBean. This is the same
     * result bean that purChaseAddBase (add-base), purChasePreAddBase (add-order) and
     * purChaseAddReturn (add-return) use, so creating and editing a purchase order yield the same
     * result type. That lets one result handler serve all four calls. A field added to BoAddOkBean
     * for one endpoint shows up, possibly unset, in the parsed replies of the other three.
     */
    @POST("purchase/purchase/edit-base")
    Flowable<NetResult<BoAddOkBean>> purChaseEditBase(@Body RequestBody body);

    /**
     * Posts to purchase/purchase/order-out with a raw NetResult, so no payload type is bound. It
     * belongs with purchaseBaseOut (base-out) and purchaseReturnOut (return-out), which are also
     * raw. For these calls, callers can act only on the wrapper itself. The order-list and
     * order-detail calls that follow return BuyerOrderBean and BuyerOrderDetailBean, which are the
     * same types as purChaseList and purChaseDetail, even though their paths differ.
     */
    @POST("purchase/purchase/order-out")
    Flowable<NetResult> purchaseCheckOut(@Body RequestBody body);

    //获取采购订单
    @POST("purchase/purchase/order-list")
    Flowable<NetResult<BuyerOrderBean>> getUncheckOrderList(@Body RequestBody body);

    //采购订单详情
    @POST("purchase/purchase/order-detail")
    Flowable<NetResult<BuyerOrderDetailBean>> getUncheckOrderDetail(@Body RequestBody body);

    //采购退货单列表
    @POST("purchase/purchase/return-list")
    Flowable<NetResult<BuyerOrderBean>> purChaseReturnList(@Body RequestBody body);

    //采购退货单详情
    @POST("purchase/purchase/return-detail")
    Flowable<NetResult<BOReturnDetailBean>> purChaseReturnDetail(@Body RequestBody body);

    //添加采购退货单
    @POST("purchase/purchase/add-return")
    Flowable<NetResult<BoAddOkBean>> purChaseAddReturn(@Body RequestBody body);

    //采购退货付款
    @POST("purchase/purchase/return-payment")
    Flowable<NetResult> purChaseReturnPayment(@Body RequestBody body);

    //打印采购单
    @POST("user/print/purchase")
    Flowable<NetResult<BuyerBean>> printPurchase(@Body RequestBody body);

    //保存签名
    @POST("sale/cart/save-sign")
    Flowable<NetResult> uploadSign(@Body RequestBody body);

    //打印采购退货单
    @POST("user/print/purchase-return")
    Flowable<NetResult<BuyerBean>> printPurchaseReturn(@Body RequestBody body);

    //出库审核
    @POST("purchase/purchase/return-out")
    Flowable<NetResult> purchaseReturnOut(@Body RequestBody body);

    //退货审核
    @POST("purchase/purchase/return-check")
    Flowable<NetResult> purchaseReturnCheck(@Body RequestBody body);

    /**
     * 商品档期(最下级)
     */
    @POST("customer/goods/goods-date")
    Flowable<NetResult<List<GoodsDateBean>>> getGoodsDate(@Body RequestBody body);

    /**
     * 商品档期结束档期
     */
    @POST("customer/goods/goods-date-stop")
    Flowable<NetResult> stopGoodsDate(@Body RequestBody body);

    /**
     * Posts to user/print/paiddisplay and reads the reply into DisplayPrintBean. Like the other
     * user/print/ methods, it fetches data for one printed document, and each document type has
     * its own bean, for example BillLossPrintBean for loss, TransferBean for allot and BuyerBean
     * for purchase. The same BuyerBean is shared by printPurchase and printPurchaseReturn. Keep
     * that sharing in mind when a print layout changes, because the bean can carry the data for
     * more than one document.
     */
    @POST("user/print/paiddisplay")
    Flowable<NetResult<DisplayPrintBean>> printDisplay(@Body RequestBody body);

    /**
     * Posts to cash/arrears/user-list and reads a List<CustomerUserBean>. It shares the
     * cash/arrears prefix with getQingUserList (qing-user-list), which returns List<Driver>
     * instead. Each endpoint under that prefix binds its own bean, except cash/arrears/list, which
     * is declared twice, as CustomerArrearsBean in cashArrearsList and as Arrear in
     * getShopArrears. That means the same reply is read into two different types depending on
     * which method the caller picks.
     */
    @POST("cash/arrears/user-list")
    Flowable<NetResult<List<CustomerUserBean>>> cashArrearsUserList(@Body RequestBody body);

    /**
     * Despite the method name, this posts to the print path user/print/arrears-list and reads the
     * reply into DeptPrintBean, not into one of the saledebt beans. It is grouped with the other
     * user/print/ calls below. Callers that want the arrears list for display, rather than for
     * printing, go through cashArrearsList or cashArrearsListManager under cash/arrears instead.
     */
    @POST("user/print/arrears-list")
    Flowable<NetResult<DeptPrintBean>> getArrearsList(@Body RequestBody body);

    /**
     * This path starts with "/", so Retrofit resolves it from the host root instead of appending
     * it to the base URL's path. If the base URL has a path segment, this request goes to a
     * different place than the neighbouring user/print/ calls, which have no leading slash. With a
     * base URL of only scheme and host, both forms reach the same address. The reply is read into
     * ArrearsPrintBean.
     */
    @POST("/user/print/arrears")
    Flowable<NetResult<ArrearsPrintBean>> printArrears(@Body RequestBody body);

    /**
     * Posts to user/print/tarrears and reads the reply into SuppArrearsPrintBean, the printed
     * counterpart of the supplier arrears data that suppArrearsList and suppArrearsDetail read
     * under base/supplier. Like the other print calls, its path is relative, so it resolves under
     * the base URL's path. Nothing in the interface ties this call to the supplier calls; the
     * caller supplies whatever identifies the data in the request body.
     */
    @POST("user/print/tarrears")
    Flowable<NetResult<SuppArrearsPrintBean>> printSuppArrears(@Body RequestBody body);

    /**
     * Posts to user/print/deposit and reads the reply into PreDepositPrintBean, the print data
     * matching the promote/deposit calls such as preDepositOrderList and preDepositOrderDetail.
     * The body decides which deposit record is printed. Because the print endpoint has its own
     * bean, the printed layout can carry fields that the listing beans do not, and the reverse is
     * also true.
     */
    @POST("user/print/deposit")
    Flowable<NetResult<PreDepositPrintBean>> printPreDeposit(@Body RequestBody body);

    /**
     * Posts to user/print/goods and reads the reply into PreGoodsPrintBean, the print data
     * matching the promote/goods calls such as yuCunGoodsList and yuCunGoodsDetail. The path is
     * relative like its print neighbours. The next method, getGoodsStockInfo, spells out
     * com.bradelor.statistics.bean.GoodsStock because another GoodsStock is already imported from
     * com.bradelor.goods.bean and used by getGoodsPrice and the sale/cart price calls.
     */
    @POST("user/print/goods")
    Flowable<NetResult<PreGoodsPrintBean>> printPreGoods(@Body RequestBody body);

    //商品库存详情
    @POST("depot/stock-form/detail")
    Flowable<NetResult<com.bradelor.statistics.bean.GoodsStock>> getGoodsStockInfo(@Body RequestBody body);

}
