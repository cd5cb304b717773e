/*
 * Drives an order-entry screen for one shop and order type. It reads intent extras and per-shop,
 * per-order-type preference keys, shows the stock, driver, salesperson and delivery rows that fit
 * the order type, and loads stocks, drivers and staff over the network. Tabs are built by
 * setFunction from function flags, or by initFragmentsData for order type 3, and then
 * initFragments binds them to the pager. Settings, stock, remarks and scan codes then reach the
 * tabs through instanceof chains over the shared fragments list. Cart rows live in the car_goods
 * table, and every add or delete recounts them and re-sums the money through updateGoodsNum.
 */
package com.bradelor.sale.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerCustPopWindow;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.deliveryorder.bean.CopyEvent;
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.OrderDetailInfoBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.adapter.ChosePrintCodeAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.OnlyDepotEvent;
import com.bradelor.sale.bean.SaleOrder;
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.sale.fragment.ExchangeFragment;
import com.bradelor.sale.fragment.PreMoneySaleFragment;
import com.bradelor.sale.fragment.ReturnGoodsFragment;
import com.bradelor.sale.fragment.SaleBackFragment;
import com.bradelor.sale.fragment.SaleFragment;
import com.bradelor.sale.fragment.SaleGiftFragment;
import com.bradelor.sale.fragment.TieInGiftFragment;
import com.bradelor.sale.present.SaleActivityPresent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

/**
 * 下单界面
 */
public class SaleActivity extends XActivity<SaleActivityPresent> {

    /**
     * Assigned in initData before the extras are read. Most keys end in shopId + "_" + orderType,
     * so each shop and order type keeps its own stock, driver and salesperson choices; for shop 42
     * and order type 2 the stock key is "sale_stock_id42_2".
     */
    public SharedPref sharedPref;
    @BindView(R.id.tv_goods_num)
    public TextView tvGoodsNum;
    @BindView(R.id.vp_goods)
    public ViewPager vpGoods;

    public XFragmentAdapter fragmentAdapter;

    /**
     * The one list that every broadcast method walks and the adapter shows. setFunction and
     * initFragmentsData clear and refill it. changeStockId does nothing while it is empty.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tab_channel)
    public TabLayout tabChannel;
    /**
     * initFragments reads titles[i] for every fragment, so this array must be at least as long as
     * fragments. setFunction replaces it with the titles of the tabs it actually built, and order
     * type 3 replaces it with two entries.
     */
    public String[] titles = new String[]{"销常", "赠品", "搭赠", "还货", "预存款", "退货"};
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_submit)
    public TextView tvSubMit;
    @BindView(R.id.tv_stock_name)
    public TextView tvStockName;
    @BindView(R.id.view_bottom)
    public View viewBottom;
    @BindView(R.id.tv_driver)
    public TextView tvDriver;

    @BindView(R.id.iv_car)
    public ImageView ivShopCar;

    /**
     * The code handles order types 0, 1, 2, 3, 10 and 11. Type 2 has its own stock, salesperson
     * and delivery handling. Type 3 returns RESULT_OK instead of opening the cart.
     */
    public int orderType;
    @BindView(R.id.split)
    public View split;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.ll_stock_info)
    public View llStockInfo;

    @BindView(R.id.tv_bar_code)
    public TextView tvBarCode;

    /**
     * Number of cart rows for this shop, bill and order type, refreshed only by updateGoodsNum. It
     * locks the stock choice for order type 2 and decides whether back() asks before leaving.
     */
    public long goodsNum;
    /**
     * Persisted under "goods_list_type" by changeFragmentParam and restored in initFragments.
     */
    public int goodsListType = 1;//1单列表，0双列表
    /**
     * Bound as a query parameter and written into each cart row, so counts, sums and inserts only
     * touch rows of this bill.
     */
    public String billId = "";//下单id
    /**
     * 0 takes the shop name from the extras and saves it; any other value restores name, stock,
     * driver and stock type from preferences. 8 makes back() and the cart button post sticky
     * events and finish instead of opening the cart.
     */
    public int from;
    public int shopId;
    public String shopName;
    /**
     * True when the chosen stock has is_minus == 0. It is passed to the fragments and saved as
     * "show_depot_state" by changeStockId.
     */
    public boolean isLimit = false;
    public boolean isFirstAdd = false;//是否初次下单
    public int stockId;
    /**
     * tab_position is the requested tab kind from the "tab" extra; tabPos is the index that kind
     * ended up at in the built fragments list, and it is the page initFragments opens on.
     */
    public int tab_position = 0;
    public int tabPos = 0, orderId;
    /**
     * Holds 0, 1, 2 or 3, the ids offered by showChoiceBarCode; it defaults to 2 when nothing is
     * saved.
     */
    public int showBarCode;

    public String driverId, driverName;//开始选择的业务员
    public String stockName;
    public SpinerPopWindow stockPopWindow;
    public SpinerPopWindow driverPopWindow;
    public ArrayList<StockBean> stocks;
    public ArrayList<DriverBean> drivers;
    public int clickType;//1仓库，2司机
    public SpinerPopWindow<DriverBean> spDriver;
    public String preId;
    /**
     * Set once changeStockId has actually reached the fragments. When initStocks runs before the
     * tabs exist, the push is lost, so setFunction repeats it for order types 1 and 11 while this
     * is still false.
     */
    public boolean isGetStock = false;

    public boolean isEditOrder = false;//是否修改订单

    /**
     * Reads extras and saved choices, sets up the toolbar and rows for the order type, and starts
     * the loads that end in the tabs being built.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_menu_list);
        toolbar_right2.setVisibility(View.GONE);
        tvBarCode.setVisibility(View.VISIBLE);
        tvBarCode.setText("条码");
        Bundle mBundle = getIntent().getExtras();

        sharedPref = SharedPref.getInstance(context);

        if (mBundle != null) {
            isFirstAdd = mBundle.getBoolean("is_first_add", false);
            shopId = mBundle.getInt("shop_id");
            orderType = mBundle.getInt("order_type");
            from = mBundle.getInt("from", 0);
            tab_position = mBundle.getInt("tab");
            orderId = mBundle.getInt("order_id");
            billId = mBundle.getString("bill_id", "");
            // pre_id is only passed to the two fragments built for order type 3; otherwise it
            // stays null.
            if (mBundle.containsKey("pre_id"))
                preId = mBundle.getString("pre_id");

            // A stock passed in the extras is an id, sent as a string or an int. Without one, the
            // last stock saved for this shop and order type is restored, with its driver and type.
            if (mBundle.containsKey("stock_id")) {
                Object stockIdExtra = mBundle.get("stock_id");

                stockId = StringUtils.toInt(stockIdExtra);

                int driver = mBundle.getInt("driver_id", 0);

                // A driver extra of 0 means none was passed, and driverId stays null so
                // initDrivers falls back to the default driver.
                if (driver != 0)
                    driverId = driver + "";
            } else {
                stockId = sharedPref.getInt("sale_stock_id" + shopId + "_" + orderType, 0);

                // A saved stock id of 0 means nothing was saved for this shop and type, so driver
                // and stock type are not read and stockType keeps its field default of 0.
                if (stockId != 0) {
                    driverId = sharedPref.getString("sale_driver_id" + shopId + "_" + orderType, "");
                    stockType = sharedPref.getInt("sale_stock_type" + shopId + "_" + orderType, 1);
                }
            }

            isEditOrder = mBundle.getBoolean("is_edit");

            // With from other than 0 the saved values win over the stock read from the extras
            // above; stock id, driver and stock type are all reread from preferences.
            if (from == 0) {
                shopName = mBundle.getString("shop_name");
                sharedPref.putString("sale_shop_name" + shopId + "_" + orderType, shopName);
            } else {
                shopName = sharedPref.getString("sale_shop_name" + shopId + "_" + orderType, "");
                stockId = sharedPref.getInt("sale_stock_id" + shopId + "_" + orderType, 0);
                driverId = sharedPref.getString("sale_driver_id" + shopId + "_" + orderType, "");
                stockType = sharedPref.getInt("sale_stock_type" + shopId + "_" + orderType, 1);
            }
        }

        boolean needShopId = false;

        // Goods restrictions apply only when the "has_unsale" flag is 1 and the saved JSON id list
        // contains this shop as a string; for shopId 42 the list must contain "42". A missing or
        // empty list leaves needShopId false.
        if (SharedPref.getInstance(context).getInt("has_unsale", 0) == 1) {
            List<String> list = GsonFactory.getSingletonGson().fromJson(
                    SharedPref.getInstance(context).getString("unsale_cust", ""),
                    new TypeToken<List<String>>() {
                    }.getType());

            if (list != null && list.size() > 0 && list.contains(shopId + "")) needShopId = true;
        }

        // The same per-type setup as the branch below, except that the tab-building calls are left
        // out. getUnSaleGoods is requested after the switch, and setUnSaleGoods carries on with
        // the per-type tab setup.
        if (needShopId) {
            switch (orderType) {
                case 0:
                    toolbar_title.setText("车销下单");
                    llStockInfo.setVisibility(View.GONE);
                    split.setVisibility(View.GONE);
                    break;
                case 1:
                    toolbar_title.setText("访销下单");

                    // For types 1 and 11 the stock list is fetched with use type 3; initStocks
                    // then picks a stock and loads drivers.
                    getStocks(3);
                    break;
                case 2://仓库销
                    toolbar_title.setText(shopName);

                    // The delivery-person row appears only when "ckzx_flag2" is 1. Its visibility
                    // is later read by initStocks, initDrivers and showPop to choose delivery
                    // handling.
                    if (sharedPref.getInt("ckzx_flag2", 0) == 1) {
                        tvDelivery.setVisibility(View.VISIBLE);
                    } else {
                        tvDelivery.setVisibility(View.GONE);
                    }

                    // Bundle.getInt returns the default when the extra was sent as a string, so a
                    // string stock id keeps the value parsed above.
                    if (from == 0)
                        stockId = mBundle.getInt("stock_id", stockId);

                    //不是初次下单时读取上次的选择
                    if (!isFirstAdd) {
                        // For order type 2, driverId and driverName hold the salesperson under the
                        // "sale_staff" keys, not a driver.
                        driverId = sharedPref.getString("sale_staff_id" + shopId + "_" + orderType, "");
                        driverName = sharedPref.getString("sale_staff_name" + shopId + "_" + orderType, "");

                        stockName = sharedPref.getString("sale_stock_name" + shopId + "_" + orderType, "");

                        tvStockName.setText("出货仓库：" + stockName);

                        tvDriver.setText("业务员：" + driverName);

                        String deliveryName = sharedPref.getString("sale_driver_name" + shopId + "_" + orderType, "");

                        if (!TextUtils.isEmpty(deliveryName)) {
                            tvDelivery.setText("送货人：" + deliveryName);

                        }

                    } else {
                        tvDriver.setText("业务员：");
                    }

                    // When the salesperson row is shown, staffList is loaded here. The salesperson
                    // popup in showPop reads staffList, which stays null until the answer arrives.
                    if (sharedPref.getInt("ckzx_falg", 0) == 1) {//是否需要选择业务员

                        tvDriver.setVisibility(View.VISIBLE);
                        getStaffList();
                    } else {
                        tvDriver.setVisibility(View.GONE);
                    }

                    // Stocks for type 2 use type 1. On re-entry (not a first add), initStocks
                    // keeps the restored stock and only loads drivers.
                    getStocks(1);
                    break;
                case 3:
                    toolbar_title.setText("添加商品");
                    llStockInfo.setVisibility(View.GONE);
                    tvSubMit.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.GONE);
                    split.setVisibility(View.GONE);
                    // These two titles match the two fragments that initFragmentsData creates,
                    // sale first and then back.
                    titles = new String[]{"销售", "退货"};
                    break;
                case 11:
                    toolbar_title.setText("访销下单");
                    getStocks(3);
                    break;
                case 10:
                    toolbar_title.setText("车销下单");
                    llStockInfo.setVisibility(View.GONE);
                    split.setVisibility(View.GONE);
                    break;
            }
            // The answer feeds setUnSaleGoods, which builds the tabs; until then fragments stays
            // empty.
            getP().getUnSaleGoods(shopId);
        } else {
            // No goods restrictions apply, so the tabs are requested at once. getSaleFunction
            // takes tab_position, and setFunction builds the tabs from the function flags.
            switch (orderType) {
                case 0:
                    toolbar_title.setText("车销下单");
                    llStockInfo.setVisibility(View.GONE);
                    split.setVisibility(View.GONE);
                    getP().getSaleFunction(tab_position);
                    break;
                case 1:
                    toolbar_title.setText("访销下单");
                    getStocks(3);
                    getP().getSaleFunction(tab_position);
                    break;
                case 2://仓库销
                    toolbar_title.setText(shopName);

                    if (sharedPref.getInt("ckzx_flag2", 0) == 1) {
                        tvDelivery.setVisibility(View.VISIBLE);
                    } else {
                        tvDelivery.setVisibility(View.GONE);
                    }

                    // Same string-versus-int rule as in the branch above: a string stock id extra
                    // leaves the parsed value.
                    if (from == 0)
                        stockId = mBundle.getInt("stock_id", stockId);

                    //不是初次下单时读取上次的选择
                    if (!isFirstAdd) {
                        driverId = sharedPref.getString("sale_staff_id" + shopId + "_" + orderType, "");
                        driverName = sharedPref.getString("sale_staff_name" + shopId + "_" + orderType, "");

                        stockName = sharedPref.getString("sale_stock_name" + shopId + "_" + orderType, "");

                        tvStockName.setText("出货仓库：" + stockName);

                        tvDriver.setText("业务员：" + driverName);

                        String deliveryName = sharedPref.getString("sale_driver_name" + shopId +
                                "_" + orderType, "");

                        if (!TextUtils.isEmpty(deliveryName)) {
                            tvDelivery.setText("送货人：" + deliveryName);

                            sharedPref.getString("sale_driver_id" + shopId +
                                    "_" + orderType, "");
                        }
                    } else {
                        tvDriver.setText("业务员：");
                    }

                    if (sharedPref.getInt("ckzx_falg", 0) == 1) {//是否需要选择业务员

                        tvDriver.setVisibility(View.VISIBLE);
                        getStaffList();
                    } else {
                        tvDriver.setVisibility(View.GONE);
                    }

                    getStocks(1);
                    getP().getSaleFunction(tab_position);

                    break;
                case 10:
                    toolbar_title.setText("车销下单");
                    llStockInfo.setVisibility(View.GONE);
                    split.setVisibility(View.GONE);
                    getP().getSaleFunction(tab_position);
                    break;
                case 11:
                    toolbar_title.setText("访销下单");
                    getStocks(3);
                    getP().getSaleFunction(tab_position);
                    break;
                // Order type 3 needs no function flags, so its two tabs are created and bound
                // right away.
                case 3:
                    toolbar_title.setText("添加商品");
                    llStockInfo.setVisibility(View.GONE);
                    tvSubMit.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.GONE);
                    split.setVisibility(View.GONE);
                    titles = new String[]{"销售", "退货"};
                    initFragmentsData();
                    initFragments();
                    break;
            }
        }


        // An is_stock value of 1 replaces any title chosen above with the shop name.
        if (mBundle != null) {
            if (mBundle.getInt("is_stock", 0) == 1)//从仓库指令进来
                toolbar_title.setText(shopName);
        }

        ScanGunKeyEventHelper scanGunKeyEventHelper = new ScanGunKeyEventHelper(code -> {
            showScanResult(code);
        });
    }

    /**
     * Binds fragments to the pager and tab bar, applies saved display settings, and styles the
     * tabs. It must run after fragments and titles are filled.
     */
    public final void initFragments() {
        // The adapter is created only once and holds the fragments list itself, so a later rebuild
        // from setFunction shows the refilled list through the same adapter.
        if (fragmentAdapter == null)
            fragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpGoods.setAdapter(fragmentAdapter);

        // A limit equal to the page count keeps every page alive, so broadcasts such as scan codes
        // and stock changes reach pages that are not on screen.
        vpGoods.setOffscreenPageLimit(fragments.size());
        tabChannel.setupWithViewPager(vpGoods);

        // The fragments are only told about the list type when it differs from the single-list
        // default of 1.
        goodsListType = sharedPref.getInt("goods_list_type", 1);
        toolbar_right.setImageResource(goodsListType == 1 ? R.mipmap.ic_menu_list : R.mipmap.ic_menu_grid);
        if (goodsListType != 1) {
            changeFragmentParam();
        }

        // Every value other than 0 is pushed to the fragments, including the default of 2.
        showBarCode = sharedPref.getInt("goods_show_barcode_sale", 2);
        if (showBarCode != 0) {
            setShowBarCodeFragment();
        }
        updateGoodsNum();
        getGoodsClass();

        // Only order type 2 pushes the stock here. Other types get it from initStocks, showPop or
        // setFunction.
        switch (orderType) {//是否可以选择仓库
            case 2:
                changeStockId(isLimit);
                break;
        }

        getP().getGoodsRemarks(1);
        int count = fragments.size();

        // setupWithViewPager makes one tab per page, so getTabAt(i) exists for each index below
        // count. Each tab gets a custom view whose label comes from titles[i].
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabChannel.getTabAt(i);
            tab.setCustomView(R.layout.layout_custom_tab);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_item);
            tv.setText(titles[i]);
        }

        // The listener below is attached after this point and does not fire for the tab already
        // selected, so the start tab gets the selected style (16sp, bold, primary colour,
        // underline visible) by hand.
        TextView tv = tabChannel.getTabAt(tabPos).getCustomView().findViewById(R.id.tv_tab_item);
        View view = tabChannel.getTabAt(tabPos).getCustomView().findViewById(R.id.v_tab_line);
        tv.setTextColor(getResources().getColor(R.color.app_colorPrimary));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        view.setVisibility(View.VISIBLE);
        // With fewer than four tabs, fixed mode spreads them across the bar instead of scrolling.
        if (count < 4)
            tabChannel.setTabMode(TabLayout.MODE_FIXED);
        vpGoods.setCurrentItem(tabPos);

        // Keeps the custom tab views in step with selection: selected tabs are 16sp bold with the
        // underline shown, unselected tabs are 15sp plain with the underline hidden.
        tabChannel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_item);
                    View view = tab.getCustomView().findViewById(R.id.v_tab_line);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv.setTextColor(getResources().getColor(R.color.app_colorPrimary));
                    tv.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                    view.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_item);
                    View view = tab.getCustomView().findViewById(R.id.v_tab_line);
                    tv.setTextColor(getResources().getColor(R.color.text_color_33));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv.setTypeface(Typeface.DEFAULT);
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Used only by order type 3. It builds two tabs, a sale fragment with bill type 1 and a back
     * fragment with bill type 3, in the order of the two titles set for that type.
     */
    public final void initFragmentsData() {
        fragments.clear();
        SaleFragment saleFragment = SaleFragment.newInstance(1, shopId, orderType, isEditOrder, preId);
        SaleBackFragment returnGoodsFragment = SaleBackFragment.newInstance(3, shopId, orderType, isEditOrder, preId);

        fragments.add(saleFragment);
        fragments.add(returnGoodsFragment);
    }

    /**
     * Only a result with code 200 reaches initStocks, and failures are ignored, so a failed call
     * leaves the stock row unchanged. bindToLifecycle ties the call to the activity's lifecycle.
     */
    public final void getStocks(int useType) {
        NetWork.getStockList(useType, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> netResult) {
                if (netResult.code == 200) {
                    initStocks(netResult.data);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    /**
     * Loads the drivers of one stock. A code 200 result goes to initDrivers, which adds a
     * placeholder entry and picks the shown driver.
     */
    public final void getDrivers(int stockId) {
        NetWork.getStockDrivers(stockId, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> netResult) {
                if (netResult.code == 200) {
                    initDrivers(netResult.data);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    /**
     * Salesperson list used only by the order type 2 picker in showPop. It is null until
     * getStaffList succeeds.
     */
    public ArrayList<DriverBean> staffList;

    /**
     * Result 200 replaces staffList; failures leave it unchanged.
     */
    public void getStaffList() {
        NetWork.getDriverUser(1, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> netResult) {
                if (netResult.code == 200) {
                    staffList = netResult.data;
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    @Override
    public void initListener() {
        // Scanner input is routed the same way as codes passed to showScanResult.
        setOnScanCodeListener(code -> {
            showScanResult(code);
        });
    }

    /**
     * Hands a scanned code to the page that is on screen. Tie-in and return-goods pages have no
     * branch and ignore codes, and nothing happens while the list is still empty.
     */
    public final void showScanResult(String code) {

        int position = vpGoods.getCurrentItem();
        if (fragments != null && fragments.size() > position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof SaleFragment) {
                ((SaleFragment) fragment).getGoodsForCode(code);
            } else if (fragment instanceof SaleGiftFragment) {
                ((SaleGiftFragment) fragment).getGoodsForCode(code);
            } else if (fragment instanceof SaleBackFragment) {
                ((SaleBackFragment) fragment).getGoodsForCode(code);
            } else if (fragment instanceof ExchangeFragment) {
                ((ExchangeFragment) fragment).getGoodsForCode(code);
            } else if (fragment instanceof PreMoneySaleFragment) {
                ((PreMoneySaleFragment) fragment).getGoodsForCode(code);
            }
        }
    }

    @Override
    public SaleActivityPresent newP() {
        return new SaleActivityPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public SpinerCustPopWindow spCode;

    @OnClick({R.id.iv_back, R.id.toolbar_right2_iv, R.id.toolbar_title_iv, R.id.tv_submit,
            R.id.tv_delivery, R.id.iv_car, R.id.tv_submit_car, R.id.tv_stock_name, R.id.tv_driver, R.id.tv_bar_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_bar_code:
                showChoiceBarCode();
                break;
            case R.id.tv_stock_name:
                // For order type 2 the stock is locked once the cart holds goods; other types may
                // switch stock at any time.
                if (orderType == 2) {

                    if (goodsNum > 0) {
                        showMsg("已添加商品，无法修改仓库");

                        return;
                    }
                }
                clickType = 1;
                showPop();
                break;
            // The title icon toggles between list type 1 and 0 and shows the matching icon on
            // toolbar_right; changeFragmentParam saves and broadcasts the new value.
            case R.id.toolbar_title_iv:
                if (goodsListType == 1) {
                    goodsListType = 0;
                    toolbar_right.setImageResource(R.mipmap.ic_menu_grid);
                } else {
                    goodsListType = 1;
                    toolbar_right.setImageResource(R.mipmap.ic_menu_list);
                }
                changeFragmentParam();
                break;
            // This button only switches back to single list (1), and initData hides it.
            case R.id.toolbar_right2_iv:
                if (goodsListType == 0) {
                    goodsListType = 1;
                    changeFragmentParam();
                }
                break;
            case R.id.tv_driver:

                // Drivers are loaded per stock, so the picker needs a stock first.
                if (stockId == 0) {
                    ToastUtils.showToast("请先选择仓库");
                    return;
                }
                clickType = 2;
                showPop();
                break;
            case R.id.tv_delivery:
                if (stockId == 0) {
                    ToastUtils.showToast("请先选择仓库");
                    return;
                }
                showDriverSpiner();
                break;
            // isClickCar makes the three cart buttons act once. It is cleared on the first tap and
            // set again only in onRestart, so double taps cannot launch the cart twice.
            case R.id.tv_submit_car:
            case R.id.tv_submit:
            case R.id.iv_car:
                if (isClickCar) {
                    isClickCar = false;
                    // In add-goods mode the caller receives RESULT_OK and reads the cart itself.
                    if (orderType == 3) {
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }

                    if (from == 8) {

                        // With from 8 the current stock and driver choice goes back as a sticky
                        // SaleOrder event instead of opening the cart.
                        EventBus.getDefault().postSticky(new SaleOrder(stockId, driverId, stockName, driverName));
                        finish();
                    } else {
                        // Opens the cart with request code 1024. onActivityResult refreshes the
                        // count and the tabs when it returns OK.
                        Router.newIntent(context).to(ShopCarActivity.class)
                                .putString("shop_name", shopName)
                                .putInt("order_type", orderType)
                                .putBoolean("is_edit", isEditOrder)
                                .putString("order_id", getBillId())
                                .putInt("from", from)
                                .putInt("shop_id", shopId)
                                .putInt("stock_id", stockId)
                                .putString("driver_id", driverId)
                                .requestCode(1024).launch();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The adapter and popup are built on first use and reused. The choice list shows ids 0, 2, 3
     * and 1 in that order, with the current value marked as chosen.
     */
    public final void showChoiceBarCode() {
        if (printCodeAdapter == null) {
            printCodeAdapter = new ChosePrintCodeAdapter();
            List<BaseBean> beans = new ArrayList<>();
            beans.add(new BaseBean(0, "显示默认单位条码", showBarCode == 0));
            beans.add(new BaseBean(2, "显示小单位条码", showBarCode == 2));
            beans.add(new BaseBean(3, "显示大单位条码", showBarCode == 3));
            beans.add(new BaseBean(1, "不显示条码", showBarCode == 1));
            printCodeAdapter.setNewInstance(beans);
            // A tap takes the item's id as showBarCode, moves the mark to it, closes the popup,
            // and then saves and broadcasts through setShowBarCodeFragment.
            printCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
                showBarCode = printCodeAdapter.getItem(position).id;
                for (BaseBean bean : beans) {
                    bean.isChosed = bean.id == showBarCode;
                }

                ListUtils.notifyDataSetChanged(printCodeAdapter.getRecyclerView(), printCodeAdapter);
                spCode.dismiss();
                setShowBarCodeFragment();
            });
        }

        if (spCode == null) {
            spCode = new SpinerCustPopWindow<>(context, printCodeAdapter, false);
            spCode.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_150));

        }

        spCode.showAsDropDown(tvBarCode);
    }

    public ChosePrintCodeAdapter printCodeAdapter;

    public boolean isClickCar = true;

    /**
     * Coming back from another screen re-enables the cart buttons that were disabled on their
     * first tap.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        isClickCar = true;
    }

    /**
     * Only an OK result from the cart (1024) triggers a refresh. The count and money are
     * recomputed first, then each page reloads what is already in the cart; return-goods pages use
     * getHadGoods instead of getHadGoodsAndNum.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                updateGoodsNum();

                for (Fragment fragment : fragments) {
                    if (fragment instanceof SaleFragment) {
                        ((SaleFragment) fragment).getHadGoodsAndNum();
                    } else if (fragment instanceof SaleGiftFragment) {
                        ((SaleGiftFragment) fragment).getHadGoodsAndNum();
                    } else if (fragment instanceof SaleBackFragment) {
                        ((SaleBackFragment) fragment).getHadGoodsAndNum();
                    } else if (fragment instanceof ExchangeFragment) {
                        ((ExchangeFragment) fragment).getHadGoodsAndNum();
                    } else if (fragment instanceof PreMoneySaleFragment) {
                        ((PreMoneySaleFragment) fragment).getHadGoodsAndNum();
                    } else if (fragment instanceof ReturnGoodsFragment) {
                        ((ReturnGoodsFragment) fragment).getHadGoods();
                    }

                }
            }

        }
    }

    /**
     * Shared by the back icon and the system back key.
     */
    public final void back() {
        if (from == 8) {
            // With from 8 an empty sticky NetResult is posted before finishing, unlike the
            // SaleOrder sent by the cart button.
            EventBus.getDefault().postSticky(new NetResult());
            finish();
        } else {

            // Editing an order of type 2 closes with no prompt and no cleanup of saved stock.
            if (isEditOrder && orderType == 2) {
                finish();
                return;
            }


            if (goodsNum > 0) {
                showDialog();
            } else {

                // With an empty cart the saved stock for this shop and type is removed, so the
                // next entry picks the default stock again.
                SharedPref.getInstance(context).remove("sale_stock_id" + shopId + "_" + orderType);
                finish();
            }
        }
    }

    /**
     * Asks before leaving with goods in the cart. Confirming clears the cart only for order types
     * 10, 11 and 3; rows of other types stay in car_goods for the next visit.
     */
    public final void showDialog() {
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());

        dialog.setTitle("确定要退出下单吗？")
                .setContent("你当前购物车里有未提交的商品")
                .setOkContent("确定")
                .setOkColor(Color.parseColor("#1A70FB"))
                .setCancelContent("再想想")
                .setCancelColor(Color.parseColor("#333333"))
                .setOkListener(v -> {

                    switch (orderType) {
                        case 10:
                        case 11:
                        case 3:
                            GoodUnitUtil.clearShopCar(shopId, billId, orderType);
                            break;
                        default:
                            break;
                    }

                    dialog.dismiss();

                    finish();
                })
                .setCancelListener(v -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Saves goodsListType and passes it to every page type that supports a list layout.
     */
    public final void changeFragmentParam() {
        SharedPref.getInstance(getApplicationContext()).putInt("goods_list_type", goodsListType);
        for (Fragment fragment : fragments) {
            if (fragment instanceof SaleFragment) {
                ((SaleFragment) fragment).changeGoodlistType(goodsListType);
            } else if (fragment instanceof SaleGiftFragment) {
                ((SaleGiftFragment) fragment).changeGoodlistType(goodsListType);
            } else if (fragment instanceof SaleBackFragment) {
                ((SaleBackFragment) fragment).changeGoodlistType(goodsListType);
            } else if (fragment instanceof TieInGiftFragment) {
                ((TieInGiftFragment) fragment).changeGoodlistType(goodsListType);
            } else if (fragment instanceof PreMoneySaleFragment) {
                ((PreMoneySaleFragment) fragment).changeGoodlistType(goodsListType);
            } else if (fragment instanceof ExchangeFragment) {
                ((ExchangeFragment) fragment).changeGoodlistType(goodsListType);
            } else if (fragment instanceof ReturnGoodsFragment) {
                ((ReturnGoodsFragment) fragment).changeGoodlistType(goodsListType);
            }
        }
    }

    /**
     * Saves showBarCode under "goods_show_barcode_sale" and passes it to every page type that
     * shows barcodes.
     */
    public final void setShowBarCodeFragment() {

        sharedPref.putInt("goods_show_barcode_sale", showBarCode);
        for (Fragment fragment : fragments) {
            if (fragment instanceof SaleFragment) {
                ((SaleFragment) fragment).changeGoodShowBarCode(showBarCode);
            } else if (fragment instanceof SaleGiftFragment) {
                ((SaleGiftFragment) fragment).changeGoodShowBarCode(showBarCode);
            } else if (fragment instanceof SaleBackFragment) {
                ((SaleBackFragment) fragment).changeGoodShowBarCode(showBarCode);
            } else if (fragment instanceof TieInGiftFragment) {
                ((TieInGiftFragment) fragment).changeGoodShowBarCode(showBarCode);
            } else if (fragment instanceof PreMoneySaleFragment) {
                ((PreMoneySaleFragment) fragment).changeGoodShowBarCode(showBarCode);
            } else if (fragment instanceof ExchangeFragment) {
                ((ExchangeFragment) fragment).changeGoodShowBarCode(showBarCode);
            } else if (fragment instanceof ReturnGoodsFragment) {
                ((ReturnGoodsFragment) fragment).changeGoodShowBarCode(showBarCode);
            }
        }
    }

    /**
     * Pushes stockId and the limit flag to the pages and saves the flag as "show_depot_state".
     * With no pages yet nothing happens and isGetStock stays false. Tie-in and return-goods pages
     * receive the stock without the flag.
     */
    public final void changeStockId(boolean isLimit) {

        if (fragments != null && fragments.size() > 0) {
            isGetStock = true;
            SharedPref.getInstance(context).putInt("show_depot_state", isLimit ? 1 : 0);

            for (Fragment fragment : fragments) {
                if (fragment instanceof SaleFragment) {
                    ((SaleFragment) fragment).setStockId1(stockId, isLimit);
                } else if (fragment instanceof SaleGiftFragment) {
                    ((SaleGiftFragment) fragment).setStockId1(stockId, isLimit);
                } else if (fragment instanceof SaleBackFragment) {
                    ((SaleBackFragment) fragment).setStockId1(stockId, isLimit);
                } else if (fragment instanceof TieInGiftFragment) {
                    ((TieInGiftFragment) fragment).setStockId1(stockId);
                } else if (fragment instanceof PreMoneySaleFragment) {
                    ((PreMoneySaleFragment) fragment).setStockId1(stockId, isLimit);
                } else if (fragment instanceof ReturnGoodsFragment) {
                    ((ReturnGoodsFragment) fragment).setStockId(stockId);
                } else if (fragment instanceof ExchangeFragment) {
                    ((ExchangeFragment) fragment).setStockId1(stockId, isLimit);
                }
            }
        }
    }

    /**
     * 获取商品分类
     */
    public void getGoodsClass() {
        NetWork.getGoodsClass(new ApiSubscriber<NetResult<ArrayList<GoodsClass>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsClass>> netResult) {
                if (netResult.code == 200) {
                    GoodsClass gc = new GoodsClass();
                    gc.class_id = "0";
                    gc.class_name = "全部分类";
                    if (netResult.data == null)
                        netResult.data = new ArrayList<>();

                    netResult.data.add(0, gc);

                    setGoodsClass(netResult.data);

                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    /**
     * Only sale, gift, back, exchange and pre-money pages get the classes; tie-in and return-goods
     * pages are skipped.
     */
    public final void setGoodsClass(ArrayList<GoodsClass> goodsClasses) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof SaleFragment) {
                ((SaleFragment) fragment).setGoodsClass(goodsClasses);
            } else if (fragment instanceof SaleGiftFragment) {
                ((SaleGiftFragment) fragment).setGoodsClass(goodsClasses);
            } else if (fragment instanceof SaleBackFragment) {
                ((SaleBackFragment) fragment).setGoodsClass(goodsClasses);
            } else if (fragment instanceof ExchangeFragment) {
                ((ExchangeFragment) fragment).setGoodsClass(goodsClasses);
            } else if (fragment instanceof PreMoneySaleFragment) {
                ((PreMoneySaleFragment) fragment).setGoodsClass(goodsClasses);
            }
        }
    }

    /**
     * Counts cart rows by shop, bill id and order type, then shows the count badge only when it is
     * above zero. It also refreshes the money, so every cart change should go through here.
     */
    public void updateGoodsNum() {

        goodsNum = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder()
                .where(CarGoodsDao.Properties.ShopId.eq(shopId),
                        CarGoodsDao.Properties.BillId.eq(billId),
                        CarGoodsDao.Properties.Order_type.eq(orderType)).count();

        if (goodsNum > 0) {
            tvGoodsNum.setText(goodsNum + "");
            tvGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvGoodsNum.setVisibility(View.GONE);
        }

        getTotalMoney();
    }

    /**
     * Sums goods_money with a sign chosen per billtype. Bill types 1, 13 and 7 add. Type 6
     * subtracts. Type 2 subtracts only when give_type is below 2. Types 3, 4 and 5 add only when
     * give_type is 1. Every other row counts 0. With rows (1, 10), (6, 4) and (2, give_type 0, 3)
     * the total is 10 - 4 - 3 = 3.
     */
    public void getTotalMoney() {
        StringBuilder builder = new StringBuilder();
        builder.append("select sum(");
        builder.append("case ");
        builder.append(" when billtype = " + 1 + " then goods_money");
        builder.append(" when billtype = " + 13 + " then goods_money");
        builder.append(" when billtype = " + 7 + " then goods_money");
        builder.append(" when billtype = " + 6 + " then -goods_money");
        builder.append(" when billtype = " + 3 + " and give_type = " + 1 + " then goods_money");
        builder.append(" when billtype = " + 2 + " and give_type < " + 2 + " then -goods_money");
        builder.append(" when billtype = " + 4 + " and give_type = " + 1 + " then goods_money");
        builder.append(" when billtype = " + 5 + " and give_type = " + 1 + " then goods_money");
        builder.append(" else 0 end )");

        builder.append(" from car_goods");
        // billId is bound as a parameter, while shopId and orderType are ints concatenated into
        // the SQL.
        builder.append(" where shop_Id = " + shopId + " and bill_id = ? and order_type = " + orderType);


        XLog.d("SaleActivity", builder.toString());
        Cursor cursor = DaoManager.getInstance().getDaoMaster().getDatabase()
                .rawQuery(builder.toString(), new String[]{String.valueOf(billId)});

        // SQLite's sum over no rows is NULL, so getString returns null and the money text becomes
        // empty.
        if (cursor != null && cursor.moveToFirst()) {
            tvMoney.setText(cursor.getString(0));
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Deletes rows of one bill type, goods id and shop, narrowed by order id only when the goods
     * has one. Bill id and order type are not part of the filter. The count and money are
     * refreshed afterwards.
     */
    public void deleteGoods(Goods goods, int billType) {
        Database database = DaoManager.getInstance().getDaoSession().getDatabase();
        StringBuilder builder = new StringBuilder();
        List<Object> args = new ArrayList<>();
        builder.append("delete from car_goods");
        builder.append(" where billType = " + billType + " and id = ? and shop_Id = " + shopId);
        args.add(String.valueOf(goods.id));
        if (!TextUtils.isEmpty(goods.order_id)) {
            builder.append(" and ORDER_ID = ?");
            args.add(goods.order_id);
        }
        database.execSQL(builder.toString(), args.toArray());
        updateGoodsNum();
    }

    /**
     * Same as the overload above, but it matches bill types 1 and 11 together.
     */
    public void deleteGoods(Goods goods) {
        Database database = DaoManager.getInstance().getDaoSession().getDatabase();
        StringBuilder builder = new StringBuilder();
        List<Object> args = new ArrayList<>();
        builder.append("delete from car_goods");
        builder.append(" where billType in (" + 1 + ","
                + 11 + ") and id = ? and shop_Id = " + shopId);
        args.add(String.valueOf(goods.id));
        if (!TextUtils.isEmpty(goods.order_id)) {
            builder.append(" and ORDER_ID = ?");
            args.add(goods.order_id);
        }
        database.execSQL(builder.toString(), args.toArray());
        updateGoodsNum();
    }

    /**
     * Deletes by goods.key, the row id that addToSql stored on the goods after inserting. The
     * count is refreshed afterwards.
     */
    public void deleteFromSql(Goods goods, int billType) {
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().deleteByKey(goods.key);
        updateGoodsNum();
    }

    /**
     * 添加到数据库
     */
    public void addToSql(Goods goods, int billtype) {
        CarGoods good = new CarGoods();
        WeakReference<CarGoods> weakReference = new WeakReference<>(good);
        good.billtype = billtype;
        good.id = goods.id;
        good.rel_gid = goods.rel_gid;
        good.sort = goods.sort;
        good.brand_sort = goods.brand_sort;
        good.order_type = orderType;
        good.goods_num = goods.left_num;
        good.dealer_id = goods.dealer_id;
        good.goods_name = goods.goods_name;
        good.goods_pinyin = goods.goods_pinyin;
        good.goods_convert = goods.goods_convert;
        good.brand_id = goods.brand_id;
        good.goods_remark = goods.goods_remark;
        good.easy_code = goods.easy_code;
        good.price_switch = goods.price_switch;
        good.min_stock_unit_type = goods.min_stock_unit_type;
        good.min_stock = goods.min_stock;
        good.max_stock_unit_type = goods.max_stock_unit_type;
        good.max_stock = goods.max_stock;
        good.suggest_price = goods.suggest_price;
        good.is_child_Indep = goods.is_child_Indep;
        good.expire_day = goods.expire_day;
        good.expire_day_stock = goods.expire_day_stock;
        good.sell_price_change = goods.sell_price_change;
        good.return_price_change = goods.return_price_change;
        good.must_choose_date = goods.must_choose_date;
        good.brand_name = goods.brand_name;
        good.class_name = goods.class_name;
        good.class_id = goods.class_id;
        good.specs = goods.getSpecs();
        good.origin_place = goods.origin_place;
        good.goods_left_min_num = goods.goods_left_min_num;
        good.give_type = goods.give_type;
        good.imgs = goods.imgs;
        good.unit = goods.unit;
        good.goods_money = goods.goods_money;
        good.order_id = goods.order_id;
        good.sml_code = goods.sml_code;
        good.shopId = shopId;
        good.link_id = goods.link_id;
        good.link_child_id = goods.link_child_id;
        good.goods_production_date = goods.createDate;
        good.child = goods.child;
        good.goods_child_id = goods.goods_child_id;
        good.goods_child_attr = goods.goods_child_attr;
        good.billId = billId;

        CarGoodsDao carGoodsDao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();

        // Delete-then-insert keeps one cart row per goods id, bill type, shop, order type, link,
        // child, bill and give type. Adding the same item again replaces its row rather than
        // adding a second. String.valueOf binds nulls as the text "null", so the "is null"
        // alternatives are what match empty link, link child and order ids.
        try {
            carGoodsDao.getDatabase().execSQL("delete from car_goods where id = ?"
                    + " and billtype = " + billtype
                    + " and shop_id = " + shopId
                    + " and order_type = " + good.order_type
                    + " and (link_id is null or link_id = ?)"
                    + " and (link_child_id is null or link_child_id = ?)"
                    + " and (order_id is null or order_id = ?)"
                    + " and bill_id = ?"
                    + " and give_type = " + good.give_type
                    + " and goods_child_id = ?",
                    new Object[]{String.valueOf(good.id), String.valueOf(good.link_id),
                            String.valueOf(good.link_child_id), String.valueOf(good.order_id),
                            String.valueOf(billId), String.valueOf(good.goods_child_id)}
            );
            // The new row id is written back to goods.key so deleteFromSql can later remove
            // exactly this row.
            long i = carGoodsDao.insert(weakReference.get());
            goods.key = i;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, a goods with no positive key is deleted by that key and inserted again.
            // A goods that already has a key keeps it and is written with insertOrReplace, so the
            // existing row is overwritten.
            if (!(goods.key > 0)) {
                carGoodsDao.deleteByKey(goods.key);
                goods.key = carGoodsDao.insert(weakReference.get());
            } else {
                good.key = goods.key;
                goods.key = carGoodsDao.insertOrReplace(weakReference.get());
            }
        }
        updateGoodsNum();
    }

    /**
     * Copied from the stock's depot_type and saved per shop and type. Value 2 marks a vehicle
     * stock whose driver comes with it, as the comments in initStocks note.
     */
    public int stockType;//仓库类型

    /**
     * Stores the list and picks the stock, unless this is type 2 re-entry, which keeps the
     * restored stock and only loads drivers. The picked stock is the one matching stockId, or the
     * default one when stockId is 0, or else the first entry. An empty or null list shows a toast
     * and closes the screen.
     */
    public void initStocks(ArrayList<StockBean> stockList) {
        this.stocks = stockList;
        if (isFirstAdd || orderType != 2) {
            if (stockList != null && stockList.size() > 0) {

                boolean hasStockId = false;

                for (StockBean stockBean : stockList) {
                    //未选仓库时取默认仓库，否则取已选仓库
                    if (stockId == 0 ? stockBean.is_default == 1 : stockBean.depot_id == stockId) {

                        tvStockName.setText("出货仓库：" + stockBean.depot_name);
                        stockId = stockBean.depot_id;
                        stockName = stockBean.depot_name;
                        sharedPref.putInt("sale_stock_id" + shopId + "_" + orderType, stockId);
                        sharedPref.putString("sale_stock_name" + shopId + "_" + orderType, stockBean.depot_name);

                        stockType = stockBean.depot_type;
                        sharedPref.putInt("sale_stock_type" + shopId + "_" + orderType, stockType);

                        //车辆仓库直接带出司机
                        if (orderType != 2 && stockType == 2) {
                            tvDriver.setText("司机：" + stockBean.driver_name);

                            driverId = stockBean.driver_id;
                            driverName = stockBean.driver_name;
                            sharedPref.putString("sale_driver_id" + shopId + "_"+orderType, driverId);
                        }

                        // A stock with is_minus 0 sets the limit flag, and changeStockId pushes it
                        // with the stock id; before the tabs exist this push does nothing.
                        isLimit = stockBean.is_minus == 0;
                        changeStockId(isLimit);

                        hasStockId = true;

                        break;
                    }

                }
                // No match, for example a saved stock that is gone or no default stock, falls back
                // to the first entry with the same saving and driver handling.
                if (!hasStockId) {
                    tvStockName.setText("出货仓库：" + stockList.get(0).depot_name);
                    stockId = stockList.get(0).depot_id;
                    stockName = stockList.get(0).depot_name;
                    sharedPref.putInt("sale_stock_id" + shopId + "_" + orderType, stockId);
                    sharedPref.putString("sale_stock_name" + shopId + "_" + orderType, stockName);

                    stockType = stockList.get(0).depot_type;
                    sharedPref.putInt("sale_stock_type" + shopId + "_" + orderType, stockType);

                    if (orderType != 2 && stockType == 2) {
                        tvDriver.setText("司机：" + stockList.get(0).driver_name);

                        driverId = stockList.get(0).driver_id;
                        driverName = stockList.get(0).driver_name;
                        sharedPref.putString("sale_driver_id" + shopId + "_"+orderType, driverId);
                    }

                    isLimit = stockList.get(0).is_minus == 0;
                    changeStockId(isLimit);

                }

                //非车辆仓库时获取可选司机
                if (orderType != 2 && stockType != 2) {

                    getDrivers(stockId);
                } else {
                    if (tvDelivery.getVisibility() == View.VISIBLE) {//送货人就直接加载了
                        getDrivers(stockId);
                    }

                }
            } else {

                ToastUtils.showToast("暂无设置仓库，请联系内勤人员");
                finish();
            }
        } else {
            getDrivers(stockId);
        }
    }

    /**
     * Puts a placeholder with id "0" at the front, so the list is never empty and index 0 is the
     * last-resort pick.
     */
    public void initDrivers(ArrayList<DriverBean> driverList) {

        if (driverList == null) driverList = new ArrayList<>();

        DriverBean bean = new DriverBean();
        bean.user_name = "请选择";
        bean.id = "0";

        driverList.add(0, bean);

        drivers = driverList;

        // In delivery mode the default driver becomes the delivery person, but only when none is
        // saved yet under the "_2" keys. Otherwise the saved driverId is matched, or the default
        // when none is saved. The loop does not stop at a match, so the last match wins.
        if (driverList.size() > 0) {

            boolean hasSet = false;
            for (DriverBean driverBean : driverList) {
                if (tvDelivery.getVisibility() == View.VISIBLE) {//送货人就直接加载了
                    // This local driverId shadows the field and holds the saved delivery person; a
                    // non-empty value skips every entry.
                    String driverId = SharedPref.getInstance(context).getString("sale_driver_id" + shopId + "_2", "");

                    if (!TextUtils.isEmpty(driverId)) continue;

                    if (driverBean.is_default == 1) {
                        hasSet = true;
                        tvDelivery.setText("送货人：" + driverBean.user_name);
                        SharedPref.getInstance(context).putString("sale_driver_id" + shopId + "_2", driverBean.id);
                        SharedPref.getInstance(context).putString("sale_driver_name" + shopId + "_2", driverBean.user_name);
                    }
                } else {
                    //优先选择已有的司机，没有则选默认
                    boolean show = TextUtils.isEmpty(driverId) ? driverBean.is_default == 1 : driverBean.id.equals(driverId);
                    if (show) {
                        hasSet = true;
                        tvDriver.setText("司机：" + driverBean.user_name);
                        this.driverId = driverBean.id;
                        driverName = driverBean.user_name;
                        sharedPref.putString("sale_driver_id" + shopId +"_"+orderType, this.driverId);
                    }
                }
            }

            //如果没有默认则显示第一个
            if (tvDelivery.getVisibility() == View.GONE && !hasSet) {
                tvDriver.setText("司机：" + driverList.get(0).user_name);
                driverId = driverList.get(0).id;
                driverName = driverList.get(0).user_name;
                sharedPref.putString("sale_driver_id" + shopId +"_"+orderType, driverId);
            }
        }
    }

    /**
     * Opens the stock picker (clickType 1) or the driver or salesperson picker (clickType 2). Each
     * popup is created once, and its width is taken from the row when it is first shown.
     */
    public final void showPop() {

        switch (clickType) {
            case 1:
                if (stockPopWindow == null) {
                    // The tapped index is read from stocks. Picking the stock already shown, by
                    // name, only closes the popup.
                    stockPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                        StockBean stockBean = stocks.get(position);
                        if (stockBean == null || !stockName.equals(stockBean.depot_name)) {
                            tvStockName.setText("出货仓库：" + stockBean.depot_name);
                            stockId = stockBean.depot_id;
                            stockName = stockBean.depot_name;

                            stockType = stockBean.depot_type;

                            // Outside type 2 a vehicle stock brings its driver; any other stock
                            // clears the driver and reloads drivers for it. For type 2 only the
                            // delivery choice is reset and reloaded, and only when that row is
                            // visible.
                            if (orderType != 2) {
                                if (stockType == 2) {
                                    tvDriver.setText("司机：" + stockBean.driver_name);

                                    driverId = stockBean.driver_id;
                                    driverName = stockBean.driver_name;
                                    sharedPref.putString("sale_driver_id" + shopId+"_"+orderType, driverId);
                                } else {
                                    driverId = null;
                                    driverName = "";
                                    getDrivers(stockId);
                                }
                            } else {
                                //送货人
                                if (tvDelivery.getVisibility() == View.VISIBLE) {
                                    SharedPref.getInstance(context).remove("sale_driver_id" + shopId + "_2");
                                    SharedPref.getInstance(context).remove("sale_driver_name" + shopId + "_2");
                                    tvDelivery.setText("送货人");
                                    getDrivers(stockId);
                                }
                            }
                            // The new stock, its name and type are saved for this shop and order
                            // type, then pushed to the pages with the stock's limit flag.
                            sharedPref.putInt("sale_stock_id" + shopId+"_"+orderType, stockId);
                            sharedPref.putString("sale_stock_name" + shopId+"_"+orderType, stockBean.depot_name);

                            sharedPref.putInt("sale_stock_type" + shopId+"_"+orderType, stockType);

                            isLimit = stockBean.is_minus == 0;
                            changeStockId(isLimit);
                        }

                        stockPopWindow.dismiss();

                    });
                    stockPopWindow.setWidth(tvStockName.getWidth());
                }

                // The list is reset on every show because stocks can be replaced by a later
                // getStocks answer.
                stockPopWindow.setList(stocks);

                stockPopWindow.showAsDropDown(tvStockName);
                break;
            case 2:
                // Outside type 2 a vehicle stock fixes its driver, so the picker refuses to open.
                if (orderType != 2 && stockType == 2) {
                    ToastUtils.showToast("选择的仓库类型是车，不能修改司机");
                    return;
                }

                if (driverPopWindow == null) {
                    driverPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                        // For type 2 the pick comes from staffList and stores user_id under the
                        // "sale_staff" keys. Other types use drivers and store id under
                        // "sale_driver_id". Both write the same driverId and driverName fields.
                        if (orderType == 2) {

                            DriverBean driverBean = staffList.get(position);

                            if (driverName == null || !driverName.equals(driverBean.user_name)) {
                                tvDriver.setText("业务员：" + driverBean.user_name);
                                driverId = driverBean.user_id;
                                driverName = driverBean.user_name;
                                sharedPref.putString("sale_staff_name" + shopId+"_"+orderType, driverName);
                                sharedPref.putString("sale_staff_id" + shopId+"_"+orderType, driverId);
                            }
                        } else {
                            DriverBean driverBean = drivers.get(position);
                            if (driverName == null || !driverName.equals(driverBean.user_name)) {
                                tvDriver.setText("司机：" + driverBean.user_name);
                                driverId = driverBean.id;
                                driverName = driverBean.user_name;
                                sharedPref.putString("sale_driver_id" + shopId+"_"+orderType, driverId);
                            }
                        }

                        driverPopWindow.dismiss();
                    });
                    driverPopWindow.setWidth(tvDriver.getWidth());

                }
                // The popup's list is chosen each time to match the order type, because the click
                // listener above indexes the same list.
                if (orderType == 2) {
                    driverPopWindow.setList(staffList);
                } else {
                    driverPopWindow.setList(drivers);
                }
                driverPopWindow.showAsDropDown(tvDriver);

                break;
            default:
                break;
        }

    }

    /**
     * Receives a sticky copy request, flattens goods_info of every copied order, and passes the
     * goods to the presenter with the current shop and stock. All sticky events are then removed,
     * whatever their type, even when this event carried nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSaleInfos(CopyEvent event) {
        if (event != null && event.sales != null) {
            List<GoodsInfoBean> list = new ArrayList<>();

            for (OrderDetailInfoBean infoBean : event.sales) {
                list.addAll(infoBean.goods_info);
            }

            if (list.size() > 0)
                getP().initCopyGoods(list, shopId, stockId);
        }

        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Saves the only-depot state and passes it to sale, gift, back and pre-money pages; other page
     * types are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlyShowDepot(OnlyDepotEvent onlyDepotEvent) {
        int state = onlyDepotEvent.isOnly ? 1 : 0;
        SharedPref.getInstance(context).putInt("show_depot_state", state);
        for (Fragment fragment : fragments) {
            if (fragment instanceof SaleFragment) {
                ((SaleFragment) fragment).changeOnlyDepot(state != 0);
            } else if (fragment instanceof SaleGiftFragment) {
                ((SaleGiftFragment) fragment).changeOnlyDepot(state != 0);
            } else if (fragment instanceof SaleBackFragment) {
                ((SaleBackFragment) fragment).changeOnlyDepot(state != 0);
            } else if (fragment instanceof PreMoneySaleFragment) {
                ((PreMoneySaleFragment) fragment).changeOnlyDepot(state != 0);
            }
        }
    }

    /**
     * Each page type takes a different subset and order of the four lists: sale gets goods remarks
     * and suggested prices, gift gets child, goods and retail, back gets child and goods, tie-in
     * gets goods and child.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> goodsRemarks, ArrayList<GoodsRemark> childRemarks, ArrayList<GoodsRemark> suggestPrices, ArrayList<GoodsRemark> retailPrices) {

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof SaleFragment) {
                    ((SaleFragment) fragment).setGoodsRemarks(goodsRemarks, suggestPrices);
                } else if (fragment instanceof SaleGiftFragment) {
                    ((SaleGiftFragment) fragment).setGoodsRemarks(childRemarks, goodsRemarks, retailPrices);
                } else if (fragment instanceof SaleBackFragment) {
                    ((SaleBackFragment) fragment).setGoodsRemarks(childRemarks, goodsRemarks);
                } else if (fragment instanceof TieInGiftFragment) {
                    ((TieInGiftFragment) fragment).setGoodsRemarks(goodsRemarks, childRemarks);
                }
            }
        }
    }

    /**
     * Reloads cart-backed goods and counts on sale and back pages only.
     */
    public void update() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof SaleFragment) {
                ((SaleFragment) fragment).getHadGoodsAndNum();
            } else if (fragment instanceof SaleBackFragment) {
                ((SaleBackFragment) fragment).getHadGoodsAndNum();
            }
        }
    }

    /**
     * Rebuilds every tab from the enabled functions. With tab_position above 0, return goods and
     * pre-money come first. tabPos is the list size just before the requested tab is added, so
     * with tab_position 4 and both enabled it becomes 1.
     */
    public void setFunction(boolean is_sale,
                            boolean give_func,
                            boolean tiein_func,
                            boolean return_func,
                            boolean premoney_func,
                            boolean tastewords_func,//尝品
                            boolean special_func,//特价
                            boolean display_func, //陈列
                            boolean change_func, //调换货
                            boolean mall_func //兑奖
    ) {
        fragments.clear();
        ArrayList<String> list = new ArrayList<>();

        if (tab_position > 0) {

            // Without the return function, or when from is 8, a return-goods tab is still added
            // when tab_position is 3, so a requested tab always exists.
            if (return_func && from != 8) {//还货
                //切换到该tab
                if (tab_position == 3)
                    tabPos = fragments.size();

                list.add("还货");
                ReturnGoodsFragment shopGoodsFragment = ReturnGoodsFragment.newInstance(shopId, orderType, orderId, isEditOrder);
                fragments.add(shopGoodsFragment);
            } else {
                if (tab_position == 3) {
                    tabPos = fragments.size();

                    list.add("还货");
                    ReturnGoodsFragment shopGoodsFragment = ReturnGoodsFragment.newInstance(shopId, orderType, orderId, isEditOrder);
                    fragments.add(shopGoodsFragment);
                }
            }

            if (premoney_func && from != 8) {//预存款
                if (tab_position == 4)
                    tabPos = fragments.size();

                list.add("预存款");
                PreMoneySaleFragment saleFragment = PreMoneySaleFragment.newInstance(5, shopId, orderType, orderId, isEditOrder);
                fragments.add(saleFragment);
            } else {
                if (tab_position == 4) {
                    tabPos = fragments.size();

                    list.add("预存款");
                    PreMoneySaleFragment saleFragment = PreMoneySaleFragment.newInstance(5, shopId, orderType, orderId, isEditOrder);
                    fragments.add(saleFragment);
                }
            }

            // In this ordering the display tab also needs from other than 8; the ordering in the
            // else branch does not check from.
            if (display_func && from != 8) {//陈列
                if (tab_position == 5)
                    tabPos = fragments.size();

                list.add("陈列兑付");
                SaleGiftFragment displayFragment = SaleGiftFragment.newInstance(9, shopId, orderType, isEditOrder);
                fragments.add(displayFragment);
            }

            /** 销常 */
            if (is_sale) {
                list.add("销常");

                SaleFragment takeGoodsFragment = SaleFragment.newInstance(1, shopId, orderType, isEditOrder, give_func);
                fragments.add(takeGoodsFragment);
            }
            /** 特价 */
            if (special_func) {
                list.add("特价");

                SaleGiftFragment specialFragment = SaleGiftFragment.newInstance(6, shopId, orderType, isEditOrder);
                fragments.add(specialFragment);
            }
            /** 赠品 */
            if (give_func) {
                list.add("赠品");

                SaleGiftFragment giftFragment = SaleGiftFragment.newInstance(2, shopId, orderType, isEditOrder);
                fragments.add(giftFragment);
            }

            if (mall_func) {
                list.add("兑奖");

                SaleGiftFragment prizeFragment = SaleGiftFragment.newInstance(10, shopId, orderType, isEditOrder);
                fragments.add(prizeFragment);
            }
            /** 尝品 */
            if (tastewords_func) {
                list.add("尝品");

                SaleGiftFragment tasteFragment = SaleGiftFragment.newInstance(5, shopId, orderType, isEditOrder);
                fragments.add(tasteFragment);
            }

            if (tiein_func && from != 8) {//搭赠
                list.add("搭赠");
                TieInGiftFragment tieInGiftFragment = TieInGiftFragment.newInstance(orderType, shopId, isEditOrder);
                fragments.add(tieInGiftFragment);
            }

        } else {
            /** 销常 */
            if (is_sale) {
                list.add("销常");

                SaleFragment takeGoodsFragment = SaleFragment.newInstance(1, shopId, orderType, isEditOrder, give_func);
                fragments.add(takeGoodsFragment);
            }

            /** 特价 */
            if (special_func) {
                list.add("特价");

                SaleGiftFragment specialFragment = SaleGiftFragment.newInstance(6, shopId, orderType, isEditOrder);
                fragments.add(specialFragment);
            }
            /** 赠品 */
            if (give_func) {
                list.add("赠品");
                SaleGiftFragment giftFragment = SaleGiftFragment.newInstance(2, shopId, orderType, isEditOrder);
                fragments.add(giftFragment);
            }

            if (mall_func) {
                list.add("兑奖");
                SaleGiftFragment prizeFragment = SaleGiftFragment.newInstance(10, shopId, orderType, isEditOrder);
                fragments.add(prizeFragment);
            }
            /** 尝品 */
            if (tastewords_func) {
                list.add("尝品");
                SaleGiftFragment tasteFragment = SaleGiftFragment.newInstance(5, shopId, orderType, isEditOrder);
                fragments.add(tasteFragment);
            }
            if (tiein_func && from != 8) {//搭赠
                list.add("搭赠");
                TieInGiftFragment tieInGiftFragment = TieInGiftFragment.newInstance(orderType, shopId, isEditOrder);
                fragments.add(tieInGiftFragment);
            }
            if (return_func && from != 8) {//还货
                //切换到该tab
                if (tab_position == 3)
                    tabPos = fragments.size();

                list.add("还货");
                ReturnGoodsFragment shopGoodsFragment = ReturnGoodsFragment.newInstance(shopId, orderType, orderId, isEditOrder);
                fragments.add(shopGoodsFragment);
            } else {
                if (tab_position == 3) {
                    tabPos = fragments.size();

                    list.add("还货");
                    ReturnGoodsFragment shopGoodsFragment = ReturnGoodsFragment.newInstance(shopId, orderType, orderId, isEditOrder);
                    fragments.add(shopGoodsFragment);
                }
            }
            if (premoney_func && from != 8) {//预存款
                if (tab_position == 4)
                    tabPos = fragments.size();

                list.add("预存款");
                PreMoneySaleFragment saleFragment = PreMoneySaleFragment.newInstance(5, shopId, orderType, orderId, isEditOrder);
                fragments.add(saleFragment);
            } else {
                if (tab_position == 4) {
                    tabPos = fragments.size();

                    list.add("预存款");
                    PreMoneySaleFragment saleFragment = PreMoneySaleFragment.newInstance(5, shopId, orderType, orderId, isEditOrder);
                    fragments.add(saleFragment);
                }
            }
            if (display_func) {//陈列
                if (tab_position == 5)
                    tabPos = fragments.size();

                list.add("陈列兑付");
                SaleGiftFragment displayFragment = SaleGiftFragment.newInstance(9, shopId, orderType, isEditOrder);
                fragments.add(displayFragment);
            }
        }

        //退货
        if (SharedPref.getInstance(context).getInt("dealer_id", 0) != 11320
                && tab_position != 3 && tab_position != 4) {
            list.add("退货");
            SaleBackFragment returnGoodsFragment = SaleBackFragment.newInstance(3, shopId, orderType, isEditOrder, give_func);
            fragments.add(returnGoodsFragment);
        }

        //调换货
        if (change_func) {
            list.add("调换货");
            ExchangeFragment exchangeFragment = ExchangeFragment.newInstance(3, shopId, orderType, isEditOrder);
            fragments.add(exchangeFragment);
        }

        // Titles are taken from the same list that grew alongside fragments, so the two always
        // have equal length.
        titles = list.toArray(new String[list.size()]);

        // An index past the last tab, possible when the requested tab was not built, falls back to
        // the first tab.
        if (tabPos > fragments.size() - 1)
            tabPos = 0;

        initFragments();
        // Stock selected by initStocks before the tabs existed never reached them; for order types
        // 1 and 11 it is pushed now.
        if (!isGetStock && (orderType == 1 || orderType == 11))
            changeStockId(isLimit);
    }

    /**
     * On ACTION_DOWN a touch outside the focused EditText hides the soft keyboard, and the event
     * is then dispatched normally. Other actions go to the window first and fall back to
     * onTouchEvent; exceptions thrown by the window are ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                if (imm != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }

            }

            return super.dispatchTouchEvent(ev);

        }

        try {

            if (getWindow().superDispatchTouchEvent(ev)) {

                return true;

            }

        } catch (Exception e) {

        }

        return onTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. For a 300 by 50 field at (100, 200), a touch at (50, 220) returns true. The bounds
     * are strict, so a touch exactly on an edge also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);

            int left = leftTop[0];

            int top = leftTop[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);

        }

        return false;

    }

    public String getBillId() {
        return billId;
    }

    /**
     * A recreated instance closes at once instead of rebuilding the order from saved state.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
    }

    //不可销商品
    public List<String> unSaleGoodsIdList;
    public String unSaleGoodsId;

    /**
     * Builds the id list and a comma-joined string; ids "12" and "15" give "12,15". A null or
     * empty list leaves both fields as they were. Either way the per-type tab setup that initData
     * deferred runs next.
     */
    public void setUnSaleGoods(List<UnSaleGoods> list) {
        if (list != null && list.size() != 0) {
            unSaleGoodsIdList = new ArrayList<>();
            StringBuilder goodsIdS = new StringBuilder();
            for (UnSaleGoods unSaleGoods : list) {
                unSaleGoodsIdList.add(unSaleGoods.goods_id);
                goodsIdS.append(unSaleGoods.goods_id).append(",");
            }
            if (goodsIdS.length() > 0) {
                unSaleGoodsId = goodsIdS.deleteCharAt(goodsIdS.length() - 1).toString();
            }
        }
        // These cases match the tab-building calls that initData makes for the same types when
        // there are no goods restrictions.
        switch (orderType) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
                getP().getSaleFunction(tab_position);
                break;
            case 3:
                initFragmentsData();
                initFragments();
                break;
            default:
                break;
        }
    }

    public String getUnSaleGoodsId() {
        return unSaleGoodsId;
    }

    public List<String> getUnSaleGoodsIdList() {
        return unSaleGoodsIdList;
    }

    /**
     * Picks the delivery person from the drivers list. The choice is saved under the "_2" keys,
     * matching order type 2, the only type for which initData shows the delivery row.
     */
    public final void showDriverSpiner() {
        if (spDriver == null) {
            spDriver = new SpinerPopWindow<>(context, drivers, (parent, view, position, id) -> {
                DriverBean driverBean = drivers.get(position);

                tvDelivery.setText("送货人：" + driverBean.user_name);

                sharedPref.putString("sale_driver_name" + shopId + "_2", driverBean.user_name);
                sharedPref.putString("sale_driver_id" + shopId + "_2", driverBean.id);
                spDriver.dismiss();
            });
            spDriver.setWidth(tvDelivery.getWidth());
        }
        // The list is reset on each show because initDrivers replaces drivers on every reload.
        spDriver.setList(drivers);

        spDriver.showAsDropDown(tvDelivery);
    }
}
