/*
 * Builds or edits a warehouse direct-sale order for one customer and one warehouse. The cart
 * behind it is the set of CarGoods rows in the local database that match the shop id, the bill id
 * and order type 2. initData restores the customer, warehouse, staff and driver from intent extras
 * or from per-shop SharedPref keys ending in "_2", then asks the presenter for stock, staff and
 * driver lists; those come back through initStockList, setStaffList and initDrivers. Sticky
 * EventBus events bring goods into saleBillInfo, and initList shows a row list with the bill
 * totals. Submitting copies the remark, staff and driver into the bill order and hands it to
 * PayMoneyDialog; leaving with cart rows asks before clearing the cart.
 */
package com.bradelor.cangku.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.ChoseShopDialog;
import com.bradelor.cangku.IChoseShopCallBack;
import com.bradelor.cangku.present.AddStockSalePresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.deliveryorder.bean.CopyEvent;
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.OrderDetailInfoBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.PayMoneyDialog;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.OrderSettlementAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillGoods;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SaleOrderInfo;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.shop.bean.ShopBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IChoseShopCallBack so that ChoseShopDialog, opened from the customer label, reports
 * the picked customer back through callback.
 */
public class AddStockSaleActivity extends XActivity<AddStockSalePresent> implements IChoseShopCallBack {
    @BindView(R.id.ll_staff)
    public View llStaff;
    @BindView(R.id.ll_driver)
    public View llDriver;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_stock_name)
    public TextView tvStockName;
    /**
     * Created empty in initData, gets the footer from initFooter, and receives rows only through
     * setNewInstance in initList.
     */
    public OrderSettlementAdapter adapter;
    /**
     * Only read in initList, where the presenter's initGoodsList runs while this is null and from
     * is 2.
     */
    public List<SaleBillGoods> saleBillGoods;
    @BindView(R.id.tv_staff_name)
    public TextView tvStaffName;
    @BindView(R.id.tv_driver_name)
    public TextView tvDriverName;
    public String shopName;
    /**
     * 0 means no customer chosen; adding goods and submitting both require a value above 0. It is
     * also part of every SharedPref key and of the cart query.
     */
    public int shopId;
    public boolean isEdit;
    /**
     * Stays "" for a new order; in edit mode it comes from the "order_id" extra. It is the BillId
     * filter of every cart query and is part of the "dui_money_" key.
     */
    public String orderId = "";
    /**
     * 1 or 11 restores the header from SharedPref, 2 takes it from the extras, and any other value
     * keeps the defaults.
     */
    public int from;

    public TextView tvTotalSale, tvTotalReturn;
    public LinearLayout llReturnTotal, llSaleTotal;
    public EditText etRemark;
    /**
     * Filled by the sticky event handlers; submit and initList both depend on it.
     */
    public SaleBillInfo saleBillInfo;

    @Override
    public void initData(Bundle bundle) {
        toolbar_title.setText("添加仓库直销单");
        toolbar_left.setImageResource(R.mipmap.icon_left_back_black);
        // The adapter starts without data, so the empty layout shows until initList supplies rows.
        adapter = new OrderSettlementAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);

        // Must run after the adapter exists, because the footer is attached to it.
        initFooter();

        // The extras are dereferenced without a null check, so the activity must always be started
        // with a bundle.
        Bundle extras = getIntent().getExtras();
        isEdit = extras.getBoolean("is_edit");
        // Edit mode hides the add-goods button and sets the submit button's margins to zero.
        if (isEdit) {
            orderId = extras.getString("order_id");
            toolbar_title.setText("修改仓库直销单");
            tvAddGoods.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSubmit.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }

        from = extras.getInt("from", 0);
        SharedPref sharedPref = SharedPref.getInstance(context);
        // A stored value of 1 shows the driver row further down.
        isShowDriver = sharedPref.getInt("ckzx_flag2", 0);
        // When the "ckzx_falg" flag is 1 the staff row is shown and the staff list is requested;
        // it arrives in setStaffList.
        if (sharedPref.getInt("ckzx_falg", 0) == 1) {//显示业务员
            llStaff.setVisibility(View.VISIBLE);
            getP().getStaffList();
        } else {
            llStaff.setVisibility(View.GONE);
        }

        // Restores the previous choice for this customer from per-shop keys; for shopId 25 the
        // warehouse id is read from "sale_stock_id25_2", and it defaults to 0 when nothing was
        // stored.
        if (from == 1 || from == 11) {
            shopId = extras.getInt("shop_id");
            shopName = sharedPref.getString("sale_shop_name" + shopId + "_2", "");
            String stockName = sharedPref.getString("sale_stock_name" + shopId + "_2", "");
            stockId = sharedPref.getInt("sale_stock_id" + shopId + "_2", 0);
            staffId = sharedPref.getString("sale_staff_id" + shopId + "_2", "");
            String staffName = sharedPref.getString("sale_staff_name" + shopId + "_2", "");

            tvStaffName.setText(staffName);
            tvShopName.setText(shopName);
            tvStockName.setText(stockName);
        } else if (from == 2) {
            shopName = extras.getString("shop_name");
            shopId = extras.getInt("shop_id");
            // The warehouse id arrives as a string and is converted to int.
            stockId = StringUtils.toInt(extras.getString("stock_id"));
            tvStockName.setText(extras.getString("stock_name"));
            staffId = extras.getString("staff_id");
            tvStaffName.setText(extras.getString("staff_name"));

            // The driver is stored only when the caller supplied one, so a driver saved earlier
            // for this shop is otherwise kept.
            if (getIntent().hasExtra("driver_id")){
                driverId = extras.getString("driver_id");
                String driverName = extras.getString("driver_name");
                tvDriverName.setText(driverName);
                sharedPref.putString("sale_driver_id" + shopId + "_2", driverId);
                sharedPref.putString("sale_driver_name" + shopId + "_2", driverName);
            }

            sharedPref.putString("sale_stock_name" + shopId + "_2", extras.getString("stock_name"));
            sharedPref.putInt("sale_stock_id" + shopId + "_2", stockId);
            sharedPref.putString("sale_shop_name" + shopId + "_2", shopName);
            sharedPref.putString("sale_staff_id" + shopId + "_2", staffId);
            sharedPref.putString("sale_staff_name" + shopId + "_2", extras.getString("staff_name"));

            tvShopName.setText(shopName);
        }
        // Requested on every path; the result arrives in initStockList and feeds the warehouse
        // drop-down.
        getP().getStockList();

        if (isShowDriver == 1) {//显示司机
            llDriver.setVisibility(View.VISIBLE);
            // Runs after the branches above have set stockId, so the driver list is fetched for
            // the chosen warehouse (0 when none is known).
            getP().getDrivers(stockId);
        } else {
            llDriver.setVisibility(View.GONE);
        }

        // Only acts when a sticky handler has already filled saleBillInfo before this point; it is
        // skipped for from 2.
        if (from != 2 && saleBillInfo != null) {
            getP().initData(saleBillInfo, saleBillInfo.carGoods);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_stock_sale;
    }

    @Override
    public void initListener() {

    }

    @Override
    public AddStockSalePresent newP() {
        return new AddStockSalePresent();
    }

    /**
     * Holds the drivers after initDrivers, which puts a placeholder at index 0.
     */
    public ArrayList<DriverBean> drivers;
    public ArrayList<DriverBean> staffList;
    /**
     * driverId takes DriverBean.id, while staffId takes DriverBean.user_id.
     */
    public String driverId, staffId;//司机id,业务员id
    public int stockId;//仓库id

    @Override
    public void onResume() {
        super.onResume();
        // This runs after initData and on every resume. Whenever shopId > 0 it replaces driverId
        // and the shown name with the stored per-shop values, where initData has also stored a
        // driver taken from the extras; an empty stored id clears it.
        if (shopId > 0){
            String driverName = SharedPref.getInstance(context).getString("sale_driver_name"+shopId+"_2", "");
            driverId = SharedPref.getInstance(context).getString("sale_driver_id"+shopId+"_2", "");
            tvDriverName.setText(driverName);
        }
    }

    /**
     * The footer carries the sale and return totals, the remark field and the scan button.
     */
    public final void initFooter() {
        View footer = View.inflate(context, R.layout.sale_order_footer, null);
        tvTotalSale = footer.findViewById(R.id.tv_total_sale);
        tvTotalReturn = footer.findViewById(R.id.tv_total_return);
        llReturnTotal = footer.findViewById(R.id.ll_return_total);
        llSaleTotal = footer.findViewById(R.id.ll_sale_total);
        etRemark = footer.findViewById(R.id.et_remark);
        adapter.addFooterView(footer);
        footer.findViewById(R.id.tv_scan).setOnClickListener(view -> {
            // Without camera permission, a tip popup stays up while the permission is requested
            // and is dismissed when the answer comes back, whether or not it was granted.
            if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)){
                TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                    window.dismiss();
                    if (granted) {
                        // Request code 11 is the one onActivityResult matches; the current remark
                        // travels along as "result".
                        Intent buy = new Intent(context, CaptureActivity.class);
                        buy.putExtra("show_result", true);
                        buy.putExtra("result", etRemark.getText().toString());
                        startActivityForResult(buy, 11);
                    } else {
                        ToastUtils.showToast("没有相关权限");
                    }
                });
            }else {
                Intent buy = new Intent(context, CaptureActivity.class);
                buy.putExtra("show_result", true);
                buy.putExtra("result", etRemark.getText().toString());
                startActivityForResult(buy, 11);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_shop_name, R.id.tv_stock_name, R.id.tv_add_goods, R.id.tv_submit, R.id.tv_staff_name, R.id.tv_driver_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_staff_name://人员
                showStaffSpiner();
                break;
            case R.id.tv_driver_name://司机
                showDriverSpiner();
                break;
            case R.id.ll_back://返回
                back();
                break;
            case R.id.tv_shop_name://商店名称
                // The cart rows are selected by shopId, so the customer is locked once any row
                // exists for this shop, bill and order type 2.
                if (DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(shopId), CarGoodsDao.Properties.BillId.eq(orderId),
                        CarGoodsDao.Properties.Order_type.eq(2))
                        .count() > 0) {
                    showMsg("已添加商品，无法修改客户");
                    return;
                }
                ChoseShopDialog.create(getSupportFragmentManager())
                        .setClick(shopId)
                        .setCallBack(this)
                        .show();
                break;
            case R.id.tv_stock_name://仓库名称
                // The warehouse is locked by the same cart query as the customer.
                if (DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(shopId), CarGoodsDao.Properties.BillId.eq(orderId),
                        CarGoodsDao.Properties.Order_type.eq(2))
                        .count() > 0) {
                    showMsg("已添加商品，无法修改仓库");
                    return;
                }
                showSpiner();
                break;
            case R.id.tv_add_goods:
                // Both a customer and a warehouse are needed, because the goods screen gets their
                // ids together with the bill id, edit flag and order type 2 that the cart query
                // uses.
                if (shopId > 0 && stockId > 0) {
                    Router.newIntent(context)
                            .to(SaleActivity.class)
                            .putInt("shop_id", shopId)
                            .putInt("stock_id", stockId)
                            .putString("bill_id", orderId)
                            .putInt("order_id", StringUtils.toInt(orderId))
                            .putBoolean("is_edit", isEdit)
                            .putInt("order_type", 2)
                            .putString("shop_name", shopName)
                            .launch();
                } else {
                    showMsg("请先选择下单客户、仓库");
                }
                break;
            case R.id.tv_submit:
                /*
                提交之前判断：
1.判断是否选择了客户和仓库，没有选择则toast提示：请先选择下单客户、仓库

2.到了该页面也有可能没有添加商品就想要点提交，这种时候需要判断该客户和该仓库状态下是否还有数据，如果没有数据直接toast提示：还未添加商品
                 */
                if (shopId > 0 && stockId > 0) {
                    // billOrder exists only after a sticky event handler has built it, so without
                    // it there is nothing to submit.
                    if (saleBillInfo != null && saleBillInfo.billOrder != null) {
                        saleBillInfo.billOrder.remark = etRemark.getText().toString();
                        saleBillInfo.billOrder.staff_id = staffId;
                        saleBillInfo.billOrder.deliver_id = driverId;//司机id
                        // The bill is refused only when the cart has no rows and the cash money is
                        // zero; a bill with an empty cart but nonzero cash money still goes to
                        // payment.
                        if (DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(shopId), CarGoodsDao.Properties.BillId.eq(orderId),
                                CarGoodsDao.Properties.Order_type.eq(2))
                                .count() <= 0 && BigDecimalUtil.isZero(saleBillInfo.cashMoney)) {
                            showMsg("还未添加商品");
                            return;
                        }
                        // The bill order id is reset to this screen's orderId before payment,
                        // whatever the event handlers put there.
                        saleBillInfo.billOrder.id = orderId;
                        PayMoneyDialog.create(getSupportFragmentManager()).setBillInfo(saleBillInfo).setIsEdit(isEdit).setFrom(1).show();
                    } else {
                        showMsg("还未添加商品");
                    }
                    return;
                } else {
                    showMsg("请先选择下单客户、仓库");
                    return;
                }
        }
    }

    /**
     * Created on first use and reused, so its width is taken from the warehouse label only once.
     */
    public SpinerPopWindow<StockBean> spinerPopWindow;

    public final void showSpiner() {//显示下拉列表框
        if (spinerPopWindow == null) {
            // The listener reads the stockList field at click time, and the choice is saved under
            // the current shopId's keys.
            spinerPopWindow = new SpinerPopWindow<StockBean>(context, stockList, (parent, view, position, id) -> {
                StockBean orderSetting = stockList.get(position);
                tvStockName.setText(orderSetting.depot_name);
                stockId = orderSetting.depot_id;//仓库id
                SharedPref sharedPref = SharedPref.getInstance(context);
                sharedPref.putString("sale_stock_name" + shopId + "_2", orderSetting.depot_name);
                sharedPref.putInt("sale_stock_id" + shopId + "_2", stockId);
                spinerPopWindow.dismiss();
            });
            spinerPopWindow.setWidth(tvStockName.getWidth());
        }
        // Each opening reloads the list, so a list that initStockList replaced later is still
        // shown.
        spinerPopWindow.setList(stockList);
        spinerPopWindow.showAsDropDown(tvStockName);
    }

    /**
     * Shares the lazy create-and-reuse pattern of the warehouse drop-down, but stores user_id as
     * staffId.
     */
    public final void showStaffSpiner() {
        if (spinerStaff == null) {
            spinerStaff = new SpinerPopWindow<DriverBean>(context, staffList, (parent, view, position, id) -> {
                DriverBean orderSetting = staffList.get(position);
                tvStaffName.setText(orderSetting.user_name);
                staffId = orderSetting.user_id;
                SharedPref sharedPref = SharedPref.getInstance(context);
                sharedPref.putString("sale_staff_name" + shopId + "_2", orderSetting.user_name);
                sharedPref.putString("sale_staff_id" + shopId + "_2", staffId);
                spinerStaff.dismiss();
            });
            spinerStaff.setWidth(tvStaffName.getWidth());
        }
        spinerStaff.setList(staffList);
        spinerStaff.showAsDropDown(tvStaffName);
    }

    public final void showDriverSpiner() {//显示下拉列表框
        // Selecting the "请选择" placeholder stores driver id "0" and that label just like a real
        // driver.
        if (spDriver == null) {
            spDriver = new SpinerPopWindow<DriverBean>(context, drivers, (parent, view, position, id) -> {
                DriverBean orderSetting = drivers.get(position);
                tvDriverName.setText(orderSetting.user_name);
                driverId = orderSetting.id;
                SharedPref sharedPref = SharedPref.getInstance(context);
                sharedPref.putString("sale_driver_name" + shopId + "_2", orderSetting.user_name);
                sharedPref.putString("sale_driver_id" + shopId + "_2", driverId);
                spDriver.dismiss();
            });
            spDriver.setWidth(tvDriverName.getWidth());
        }
        spDriver.setList(drivers);
        spDriver.showAsDropDown(tvDriverName);
    }

    @Override
    public void callback(ShopBean bean) {
        // A null bean is ignored. Only the fields and the label change; nothing is written to
        // SharedPref, and stockId stays as it was.
        if (bean == null) {
            return;
        }
        shopName = bean.cust_name;
        tvShopName.setText(shopName);
        shopId = bean.id;
    }


    /**
     * Stays null until the presenter calls initStockList.
     */
    public ArrayList<StockBean> stockList;
    public int isShowDriver = 0;//是否需要显示司机

    public void initStockList(ArrayList<StockBean> list) {
        this.stockList = list;
    }

    /**
     * Both drop-downs are created on first use.
     */
    public SpinerPopWindow<DriverBean> spinerStaff;
    public SpinerPopWindow<DriverBean> spDriver;

    /**
     * A null list is replaced by an empty one, and the "请选择" placeholder with id "0" is inserted
     * at index 0 of the list passed in, so the size check below always passes.
     */
    public void initDrivers(ArrayList<DriverBean> drivers) {
        if (drivers == null) {
            drivers = new ArrayList<>();
        }

        DriverBean bean = new DriverBean();
        bean.user_name = "请选择";
        bean.id = "0";
        drivers.add(0, bean);//在索引0插入一个
        this.drivers = drivers;

        if (drivers.size() > 0) {
            // With no driverId, the first driver whose is_default is 1 is chosen and saved; with a
            // driverId, the matching driver's name is shown and saved. For example, with driverId
            // "" and the list [placeholder, A with is_default 0, B with is_default 1], B is picked
            // and stored for this shop. When nothing matches, the label and id stay unchanged.
            for (DriverBean driver : drivers) {
                if (TextUtils.isEmpty(driverId)){
                    if (driver.is_default == 1){//默认司机
                        tvDriverName.setText(driver.user_name);
                        driverId = driver.id;
                        SharedPref.getInstance(context).putString("sale_driver_id"+shopId+"_2", driverId);
                        SharedPref.getInstance(context).putString("sale_driver_name"+shopId+"_2", driver.user_name);
                        break;
                    }
                }else {
                    if (driver.id.equals(driverId)){
                        tvDriverName.setText(driver.user_name);
                        driverId = driver.id;
                        SharedPref.getInstance(context).putString("sale_driver_id"+shopId+"_2", driverId);
                        SharedPref.getInstance(context).putString("sale_driver_name"+shopId+"_2", driver.user_name);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShopCarGoods(SaleBillInfo info) {//从点击这个界面之前的界面过来，带过来的数据
        // The Gson round trip gives this screen its own SaleBillInfo, so pruning it in
        // initGoodsData does not touch the sender's object.
        saleBillInfo = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(info), SaleBillInfo.class);
        initGoodsData();
        // The event can arrive before initData has built the adapter, and then no goods list is
        // requested.
        if (adapter != null) {
            getP().getGoodsList(saleBillInfo, orderId);
        }
        // The event is removed so that it is not delivered again when the screen is recreated.
        EventBus.getDefault().removeStickyEvent(info);//移除单个事件
    }

    /**
     * 一键返回传入的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShopCarGoods(CopyEvent event) {
        // The goods of every sale are merged into one list before they are copied into the cart.
        if (event != null && event.sales != null) {
            List<GoodsInfoBean> goodsInfo = new ArrayList<>();
            for (OrderDetailInfoBean sale : event.sales) {
                goodsInfo.addAll(sale.goods_info);
            }

            if (saleBillInfo == null) {
                saleBillInfo = new SaleBillInfo();
                saleBillInfo.shopId = shopId;
                saleBillInfo.shopName = shopName;
                saleBillInfo.orderType = 2;
            }
            // Cash money is read per shop and bill; for shopId 25 and orderId "" the key is
            // "dui_money_25_2_", and it defaults to "0".
            saleBillInfo.cashMoney = SharedPref.getInstance(getApplicationContext()).getString("dui_money_" +
                    shopId + "_2_" + orderId, "0");
            SubBillOrder order = new SubBillOrder();
            // The bill order is only attached when there are goods to copy, so an event without
            // goods leaves billOrder as it was.
            if (goodsInfo.size() > 0) {
                order.cash_amount = saleBillInfo.cashMoney;
                order.depot_id = "" + stockId;
                order.id = orderId;
                saleBillInfo.billOrder = order;
                getP().initCopyGoods(goodsInfo, shopId, stockId, saleBillInfo, orderId);
            }
        }
        // Every sticky event is cleared here, not just this one.
        EventBus.getDefault().removeAllStickyEvents();//移除所有事件
    }

    /**
     * 返回传过来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShopCarGoods(SaleOrderInfo info) {
        // Rebuilds the cart from a returned order, creating saleBillInfo if no earlier event has
        // made one.
        if (info != null && info.order_detail_info != null) {
            List<OrderDetailInfoBean> cates = info.order_detail_info;
            if (saleBillInfo == null) {
                saleBillInfo = new SaleBillInfo();
                saleBillInfo.shopId = shopId;
                saleBillInfo.shopName = shopName;
                saleBillInfo.orderType = 2;
            }
            saleBillInfo.cashMoney = SharedPref.getInstance(getApplicationContext()).getString("dui_money_" +
                    shopId + "_2_" + orderId, "0");
            SubBillOrder order = new SubBillOrder();
            order.cash_amount = saleBillInfo.cashMoney;
            order.depot_id = "" + stockId;
            saleBillInfo.billOrder = order;

            // The goods are stored under the returned order's id, or under orderId when that id is
            // empty; newId stays "" when order_info is null.
            String newId = "";
            if (info.order_info != null) {
                newId = !TextUtils.isEmpty(info.order_info.order_id) ? info.order_info.order_id : orderId;
            }

            for (OrderDetailInfoBean cate : cates) {
                List<GoodsInfoBean> goodsInfo = cate.goods_info;
                if (goodsInfo != null && goodsInfo.size() > 0) {
                    getP().initGoodsInfo(goodsInfo, shopId, cate.cate_type, newId);
                }
            }
        }
        // Runs even when the event carried no details, so the list is always requested from the
        // current saleBillInfo.
        getP().getGoodsList(saleBillInfo, orderId);
        EventBus.getDefault().removeAllStickyEvents();//移除所有事件
    }

    /**
     * Walks carGoods, treating entries with an id as goods and entries without one as separators.
     * A goods entry is removed at once when its unit list is null, or when dropping every unit
     * with a zero num leaves none. An id-less entry followed by another id-less entry is collected
     * and removed after the loop, because the iterator has already passed it. Example: [E1 no id,
     * E2 no id, G with only zero units] gives E1 collected, G removed, result [E2]. The first
     * entry is never examined, and a trailing id-less entry is kept.
     */
    public final void initGoodsData() {
        List<CarGoods> list = saleBillInfo.carGoods;
        if (list != null) {//移除没有商品的项
            List<CarGoods> removeChild = new ArrayList<>();
            CarGoods copy = null;
            Iterator<CarGoods> it = list.iterator();
            while (it.hasNext()) {
                CarGoods value = it.next();
                if (copy != null) {
                    if (TextUtils.isEmpty(value.id) && TextUtils.isEmpty(copy.id)) {
                        removeChild.add(copy);
                    } else if (!TextUtils.isEmpty(value.id)) {
                        if (value.unit == null) {
                            it.remove();
                            continue;
                        } else {
                            Iterator<UnitBean> unitIt = value.unit.iterator();
                            while (unitIt.hasNext()) {
                                UnitBean bean = unitIt.next();
                                if (BigDecimalUtil.isZero(bean.num)) {
                                    unitIt.remove();
                                }
                            }
                            if (value.unit.size() == 0) {
                                it.remove();
                                continue;
                            }
                        }
                    } else {
                        // An id-less entry that follows an entry with an id becomes copy.
                        copy = value;
                        continue;
                    }
                }

                // Kept goods entries and id-less entries become the next comparison point, but
                // removed goods entries do not.
                copy = value;
            }

            list.removeAll(removeChild);
        }
    }

    public void initList(ArrayList<CarGoods> data) {
        // Goods brought from another screen are processed only on the first pass for from 2, while
        // saleBillGoods is still null.
        if (from == 2 && saleBillGoods == null) {
            getP().initGoodsList(saleBillInfo, data, saleBillGoods, isEdit);//处理从其他页面带过来的数据
        }
        // Totals are shown as money followed by the count in full-width brackets, e.g.
        // "120.00（6）".
        tvTotalSale.setText(saleBillInfo.totalMoney + "（" + saleBillInfo.totalNum + "）");
        tvTotalReturn.setText(saleBillInfo.returnMoney + "（" + saleBillInfo.returnNum + "）");
        // A section is hidden only when its money is zero and its count is exactly the string "0";
        // a count such as "0.0" keeps it visible.
        if (BigDecimalUtil.isZero(saleBillInfo.returnMoney) && saleBillInfo.returnNum.equals("0")) {
            llReturnTotal.setVisibility(View.GONE);
        } else {
            llReturnTotal.setVisibility(View.VISIBLE);
        }

        if (BigDecimalUtil.isZero(saleBillInfo.totalMoney) && saleBillInfo.totalNum.equals("0")) {
            llSaleTotal.setVisibility(View.GONE);
        } else {
            llSaleTotal.setVisibility(View.VISIBLE);
        }

        adapter.setNewInstance(data);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Exits directly when the cart is empty; otherwise it asks first, so back and the toolbar
     * button share the same check.
     */
    public final void back() {
        if (DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(shopId), CarGoodsDao.Properties.BillId.eq(orderId),
                CarGoodsDao.Properties.Order_type.eq(2))
                .count() > 0) {
            showDialog();
        } else {
            finish();
        }
    }

    public final void showDialog() {
        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
        dialogFragment.setTitle("确定要退出下单吗？")
                .setContent("你当前购物车里有未提交的商品")
                .setOkContent("确定")
                .setOkColor(Color.parseColor("#1A70FB"))
                .setCancelContent("再想想")
                .setCancelColor(Color.parseColor("#333333"))
                .setOkListener(view -> {
                    // Confirming clears the type-2 cart before finishing, so the unsent goods are
                    // not kept.
                    GoodUnitUtil.clearShopCar(2);
                    dialogFragment.dismiss();
                    finish();
                }).setCancelListener(view -> {
            dialogFragment.dismiss();
        }).show();
    }

    public void setStaffList(ArrayList<DriverBean> list) {
        this.staffList = list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned code is appended to the remark, with two spaces before it when the remark
        // already has text.
        if (requestCode == 11 && data != null) {//扫码结果追加到备注
            String result = data.getStringExtra("barCode");
            if (etRemark.getText().length() > 0) {
                etRemark.append("  ");
            }
            etRemark.append(result);
        }
    }
}
