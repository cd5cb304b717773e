/*
 * Runs the pre-deposit sale screen: the user picks one of a shop's pre-deposit orders, then a
 * brand of that order, then adds goods from a paged list, with keyword, class, barcode and "only
 * goods in stock" filters. initData restores the saved goods and the stock-filter state, then asks
 * the presenter for the order list. The answer comes back through setPreOrderList, which picks the
 * current order and requests its brands. setBrands (or setHasStockIds when the stock filter is on)
 * selects the first brand and calls getGoods, whose pages arrive in setGoodsList. Goods the user
 * chooses are kept in mDbGoodList and in the greenDAO CarGoods table under bill type 5, and both
 * are updated together through addGoodsCallBack and saveOrDeleteGoods.
 */
package com.bradelor.sale.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.GoodsInfoDialog;
import com.bradelor.sale.ReturnGoodsInfoDialog;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.activity.PreGiftSaleActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.adapter.PreMoneySaleBrandAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.OnlyDepotEvent;
import com.bradelor.sale.bean.SearchGoodsBean;
import com.bradelor.sale.present.PreMoneySalePresent;
import com.bradelor.yucunkuan.bean.Brand;
import com.bradelor.yucunkuan.bean.PreDepositBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * Registered as the callback of both the goods list adapter and every GoodsInfoDialog it opens, so
 * quantity changes from either come back through the two addGoodsCallBack overloads.
 */
public class PreMoneySaleFragment extends XLazyFragment<PreMoneySalePresent> implements IAddGoodsCallBack {

    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;

    @BindView(R.id.top)
    public ConstraintLayout top;

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.cb_show_stock)
    public CheckBox cbShowStock;
    @BindView(R.id.view_show_stock)
    public View viewShowStock;
    @BindView(R.id.root_fragment)
    public View rootFragment;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.tv_gift_class)
    public TextView tvGoodsClass;
    @BindView(R.id.tv_pre_type)
    public TextView tvPreType;
    @BindView(R.id.search)
    public ConstraintLayout search;


    /**
     * Brands currently handed to the brand adapter; setBrands replaces it, and it is passed to
     * getBrandClass when the goods class changes.
     */
    public List<Brand> goodsBrands = new ArrayList<>();
    /**
     * Snapshot of the full brand list of the current order; unchecking the stock filter shows it
     * again, and setHasStockIds hands it to getStockBrand to be narrowed down.
     */
    public List<Brand> brandList = new ArrayList<>();
    //品牌列表
    public PreMoneySaleBrandAdapter goodsBrandAdapter;

    //商品列表
    public GoodsListAdapter goodsListAdapter;
    //商品类型
    public List<GoodsClass> goodsClass;
    /**
     * Passed to GoodsListAdapter; a value of 3 makes item clicks open ReturnGoodsInfoDialog
     * instead of the goods dialog.
     */
    public int type;
    public int shopId;
    /**
     * 0 and 10 are the car-stock modes: they query mUserCarStockId instead of stockId1, send 2
     * instead of 1 as the stock mode to getPreGoodsByBrand and relabel the stock checkbox.
     */
    public int orderType;  //当前模式
    /**
     * Goods already saved for this bill under bill type 5; each reload replaces it with the list
     * returned by getHadGoods.
     */
    public List<Goods> mDbGoodList = new ArrayList<>();
    /**
     * Order to preselect in setPreOrderList; -1 means take the first order.
     */
    public int mOrderId = -1;
    /**
     * Kept as text and turned to an int with StringUtils.toInt at every use; "-1" means no car
     * stock was found in preferences.
     */
    public String mUserCarStockId = "-1";
    public int isImageType = 1; //显示列表样式 1:图片样式
    /**
     * "0" means no class filter, and it is then sent as a null class_id.
     */
    public String classId = "0";
    public Gson mGson;
    /**
     * Page used by refresh only; mGoodsPage is the next page for load-more and is set to the last
     * loaded page plus one in setGoodsList.
     */
    public int mPage = 1;
    public int mGoodsPage = 1;
    /**
     * Mirrors the stock checkbox; setBrands reads it to decide whether brands must first be
     * narrowed to those in stock.
     */
    public boolean mIsCheckOnlyDepot = false;
    /**
     * Set while a barcode scan is running or its result is being looked up; it stops onStartLazy
     * from reloading, and getGoods drops the brand and class filters while it is set, then clears
     * it.
     */
    public boolean mIsScan = false;
    /**
     * Set in onActivityResult when a barcode comes back, and used up by the next onStartLazy so
     * that the scan result is not replaced by a reload.
     */
    public boolean isScan = false; //扫码搜索
    /**
     * True for keyword searches: both getGoods overloads then send no brand id, and the class
     * filter is dropped.
     */
    public boolean isSearching = false;
    public List<PreDepositBean.ListBean> orderList;
    /**
     * Must be set before goods can be clicked, saved or shown in a dialog, because those paths
     * read its order_id, name, bill_code and price_status without a null check.
     */
    public PreDepositBean.ListBean currentOrder;
    /**
     * Filter object that is serialized to JSON for each goods request; it is created in initData,
     * so filter methods must not run before that.
     */
    public SearchGoodsBean searchGoodsBean;
    public SpinerPopWindow spinerPopWindow;
    public SpinerPopWindow spOrder;
    public boolean isMinus = false;
    /**
     * Values are set straight on the fields through the setters, not through fragment arguments,
     * and initData reads them later.
     */
    public static PreMoneySaleFragment newInstance(int type, int shopId, int orderType, int orderId, boolean isEditOrder) {
        PreMoneySaleFragment goodsFragment = new PreMoneySaleFragment();
        goodsFragment.setType(type);
        goodsFragment.setShopId(shopId);
        goodsFragment.setOrderType(orderType);
        goodsFragment.setOrderId(orderId);
        goodsFragment.setEditOrder(isEditOrder);
        return goodsFragment;
    }

    /**
     * Warehouse queried when orderType is neither 0 nor 10.
     */
    public int stockId1; //当前在线销售的仓库id
    /**
     * 1 means selling reduces car stock; in the car modes this forces the stock filter on and
     * hides its toggle.
     */
    public int flagCarDeport;

    /**
     * When true, the warehouse is restricted: the stock filter is forced on and its toggle is
     * hidden.
     */
    public boolean isLimit = false;
    /**
     * Goods ids in stock, received in setHasStockIds and passed unchanged to every goods request.
     */
    public String hasStockGoodsId;
    /**
     * Brand ids in stock, or null when none were returned; passed to getBrandClass on a class
     * change.
     */
    public List<String> hasStockBrandIds;

    public boolean isEditOrder = false;
    public void setEditOrder(boolean editOrder) {
        isEditOrder = editOrder;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * May be called before the views are bound, so the checkbox update is skipped while
     * cbShowStock is null; only the fields are stored then, and initData applies isLimit later.
     */
    public void setStockId1(int stockId1, boolean isLimit) {
        this.stockId1 = stockId1;
        this.isLimit = isLimit;
        if (cbShowStock != null) {
            if (isLimit) {
                cbShowStock.setChecked(true);
                mIsCheckOnlyDepot = cbShowStock.isChecked();
                viewShowStock.setVisibility(View.GONE);
            } else {
                viewShowStock.setVisibility(View.VISIBLE);
            }
        }
        // When the filter is already on and a brand is selected, the stocked goods are queried
        // again for the active warehouse: mUserCarStockId in the car modes, the new stockId1
        // otherwise.
        if (cbShowStock != null && goodsBrandAdapter != null && goodsBrandAdapter.getBrand() != null && cbShowStock.isChecked()) {
            getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(mUserCarStockId) : stockId1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pre_money_sale;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty and is given the goodsBrands list right away; the real brands
        // arrive later through setBrands.
        goodsBrandAdapter = new PreMoneySaleBrandAdapter(null);
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);
        goodsBrandAdapter.setList(goodsBrands);

        goodsListAdapter = new GoodsListAdapter(isImageType, type, null);
        goodsListAdapter.setHadGoods(mDbGoodList);
        goodsListAdapter.setCallBack(this);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.empty_msg);
        // The empty view stays hidden until a first result or error arrives, so an empty list is
        // not shown while loading; later paths turn it on.
        goodsListAdapter.setUseEmpty(false);
        goodsListAdapter.setShowBarCode(showBarCode);
        // The saved stock id is stored per shop and mode, for example shop 12 in orderType 10
        // reads "sale_stock_id12_10"; -1 means nothing was saved, so the shared "car_stock_id"
        // string is used instead.
        int saleStockId = SharedPref.getInstance(context).getInt("sale_stock_id" + shopId+"_"+orderType, -1);
        if (saleStockId == -1) {
            mUserCarStockId = SharedPref.getInstance(context).getString("car_stock_id", "-1");
        } else {
            mUserCarStockId = saleStockId + "";
        }
        swipe.setEnabled(false);
        searchGoodsBean = new SearchGoodsBean();
        XLog.e("MSG", "mUserCarStockId--" + mUserCarStockId);
        flagCarDeport = SharedPref.getInstance(context).getInt("flag_car_deport", 0);
        if (orderType == 0 || orderType == 10) {
            // An "is_minus" value of "0" (also the default) sets isMinus, which in the car modes
            // forces flagCarDeport to 1, the same as the car-stock setting.
            isMinus = SharedPref.getInstance(context).getString("is_minus", "0").equals("0");
            if (isMinus) {
                flagCarDeport = 1;
            }
        }
        //如果开启车存消库存，默认设置切换开关为车存
        if (flagCarDeport == 1) {
            if (orderType == 0 || orderType == 10) {
                viewShowStock.setVisibility(View.GONE);
                cbShowStock.setChecked(true);
                mIsCheckOnlyDepot = true;
            } else {
                // Outside the forced case, the last state of the checkbox is restored from
                // "show_depot_state", where 1 means checked.
                int depot = SharedPref.getInstance(getContext()).getInt("show_depot_state", 0);
                cbShowStock.setChecked(depot == 1);
                mIsCheckOnlyDepot = cbShowStock.isChecked();
            }
        } else {
            int depot = SharedPref.getInstance(getContext()).getInt("show_depot_state", 0);
            cbShowStock.setChecked(depot == 1);
            mIsCheckOnlyDepot = cbShowStock.isChecked();
        }
        //限制了仓库便自动勾上仅显示有库存商品
        if (isLimit) {
            // Applied after the preference handling so a restricted warehouse wins over any saved
            // checkbox state.
            cbShowStock.setChecked(true);
            viewShowStock.setVisibility(View.GONE);
            mIsCheckOnlyDepot = true;
        }
        if (orderType == 0 || orderType == 10) {
            cbShowStock.setText("仅显示有车存商品");
        } else {
            cbShowStock.setText("仅显示有库存商品");
        }

        if (goodsBrandAdapter != null && goodsBrandAdapter.getBrand() != null) {
            String brand_id = goodsBrandAdapter.getBrand().brand_id;
        }
        // Saved goods are loaded first so that adapters and dialogs opened later see what this
        // bill already holds; the order list request then starts the order, brand and goods chain.
        mDbGoodList = getP().getHadGoods(mDbGoodList, 5, shopId, getBillId(), orderType);
        getP().getPreOrderList(shopId, mPage);
    }

    @Override
    public void initListener() {
        // Keeps the keyword in the filter as the user types; refresh also reads the field
        // directly, so both paths stay in step.
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (searchGoodsBean == null) {

                } else {
                    searchGoodsBean.keyword = s.toString();
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search key runs the same keyword search as the search button: brand and
            // class filters off, page 1.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearching = true;
                SoftInputUtils.hideSoftInput(context, etSearch);
                refresh();
                return true;
            }
            return false;
        });

        goodsBrandAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Brand brand = goodsBrandAdapter.getBrand();
            Brand item = goodsBrandAdapter.getItem(position);
            // A brand id of "-11" is an entry point, not a real brand: it opens
            // PreGiftSaleActivity for the current order, with bill id, shop and mode, and leaves
            // the brand selection unchanged.
            if (item.brand_id.equals("-11")) {  //赠品入口
                String billId = context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
                Router.newIntent(context).to(PreGiftSaleActivity.class)
                        .putString("order_id", String.valueOf(currentOrder.order_id))
                        .putString("bill_id", billId)
                        .putInt("shop_id", shopId)
                        .putInt("type", orderType)
                        .launch();
                return;
            }

            if (brand == null) {
            } else {
                // Clicking the selected brand again does nothing; otherwise the old brand loses
                // its mark before the new one is marked.
                if (brand.brand_id.equals(item.brand_id)) {
                    return;
                }
                brand.isChosed = false;
            }
            // Switching brand resets keyword and barcode so the new brand's list is not filtered
            // by an earlier search.
            etSearch.setText("");
            searchGoodsBean.keyword = null;
            searchGoodsBean.unit_code = null;
            item.isChosed = true;

            goodsBrandAdapter.setBrand(item);
            isSearching = false;
            mGoodsPage = 1;
            showLoadingDialog();
            getGoods(mGoodsPage);
        }));

        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In return mode a single ReturnGoodsInfoDialog is shown; child fragments are checked
            // first so a quick second tap does not open another one.
            if (type == 3) {
                List<Fragment> list = getChildFragmentManager().getFragments();
                if (list != null && list.size() > 0) {
                    //已有弹窗时不再重复打开
                    for (Fragment fragment : list) {
                        if (fragment instanceof ReturnGoodsInfoDialog) {
                            return;
                        }
                    }
                }
                ReturnGoodsInfoDialog.create(getChildFragmentManager()).show();
                return;
            }

            // Same guard for GoodsInfoDialog: an open dialog among the child fragments blocks a
            // second one.
            List<Fragment> list = getChildFragmentManager().getFragments();
            if (list != null && list.size() > 0) {
                //已有弹窗时不再重复打开
                for (Fragment f : list) {
                    if (f instanceof GoodsInfoDialog) {
                        return;
                    }
                }
            }

            // The dialog gets the fragment's measured height plus the action bar height, allows
            // price editing only when the order's price_status is 1, and gets a default remark:
            // "预存款赠品" for give_type 2, followed by the order name, or by bill_code when the name
            // is empty; for example give_type 2 with an empty name and bill_code "B1" gives
            // "预存款赠品B1".
            Goods goods = goodsListAdapter.getItem(position);
            //type传8
            GoodsInfoDialog.create(getChildFragmentManager()).setGoods(goods).setType(8)
                    .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                    .setOrderId(currentOrder.order_id + "").setGoodsList(mDbGoodList)
                    .setIsEditOrder(isEditOrder)
                    .setIsEditPrice(currentOrder.price_status== 1)
                    .setStockId(orderType == 0 || orderType == 10 ?
                            StringUtils.toInt(mUserCarStockId) : stockId1, orderType)
                    .setCallBack(this).setShopId(shopId)
                    .setDefaultRemark((goods.give_type == 2 ? "预存款赠品" : "") + (TextUtils.isEmpty(currentOrder.name) ? currentOrder.bill_code : currentOrder.name))
                    .show();
        });

        // The class popup is built once from the class list present at the first click and is
        // reused after that; nothing happens until setGoodsClass has supplied a list.
        tvGoodsClass.setOnClickListener(v -> {
            if (goodsClass == null) {
                return;
            }

            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow<GoodsClass>(context, goodsClass, (parent, itemView, position, id) -> {
                    // Only a different class triggers work: the search is cleared, and brands are
                    // reloaded for that class together with the stock filter inputs.
                    if (!classId.equals(goodsClass.get(position).class_id)) {
                        classId = goodsClass.get(position).class_id;
                        isSearching = false;
                        etSearch.setText("");
                        tvGoodsClass.setText(goodsClass.get(position).class_name);
                        getP().getBrandClass(classId, goodsBrands, hasStockBrandIds, mIsCheckOnlyDepot);
                    }
                    spinerPopWindow.dismiss();
                });
                spinerPopWindow.setWidth(tvGoodsClass.getWidth());
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            } else {
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            }
        });

        //加载更多
        goodsListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGoods(mGoodsPage));

        // The order popup is also built once; picking a different order updates the label with its
        // name and available balance and requests that order's brands, which leads back into
        // setBrands.
        tvPreType.setOnClickListener(v -> {
            if (orderList == null) {
                return;
            }
            if (spOrder == null) {
                spOrder = new SpinerPopWindow<>(context, orderList, (parent, itemView, position, id) -> {
                    if (currentOrder.order_id != orderList.get(position).order_id) {
                        currentOrder = orderList.get(position);
                        tvPreType.setText(currentOrder.name + "  可用余额:" + currentOrder.left_amount);
                        getP().getPreBrand(currentOrder.order_id);
                    }
                    spOrder.dismiss();
                });
                spOrder.setWidth(tvPreType.getWidth());
                spOrder.showAsDropDown(tvPreType);
            } else {
                spOrder.showAsDropDown(tvPreType);
            }
        });
    }


    @Override
    public PreMoneySalePresent newP() {
        return new PreMoneySalePresent();
    }

    /**
     * Stores the brands and a full copy in brandList. With the stock filter on, nothing is shown
     * yet: the stocked-goods query leads to setHasStockIds and then to the narrowed brand list.
     * Otherwise the first brand is selected and its goods are loaded from page 1.
     */
    public void setBrands(List<Brand> brands) {
        this.goodsBrands = brands;
        brandList.clear();
        brandList.addAll(brands);

        if (mIsCheckOnlyDepot) {
            getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(mUserCarStockId) : stockId1);
        } else {
            if (goodsBrandAdapter == null) {
                // Without a brand adapter there is nothing to fill, so only the loading dialog is
                // closed.
                dismissLoadingDialog();
            } else {
                goodsBrandAdapter.setList(brands);
                if (brands != null && brands.size() > 0) {
                    Brand brand = brands.get(0);
                    brand.isChosed = true;
                    goodsBrandAdapter.setBrand(brand);
                    mGoodsPage = 1;
                    getGoods(1);
                } else {
                    // An order with no brands clears the goods list instead of leaving the
                    // previous order's goods shown.
                    if (goodsListAdapter != null) {
                        goodsListAdapter.setNewInstance(null);
                    }
                }
            }
        }
    }

    /**
     * When isReset is true, the full brand list is replaced. When it is false, brandList is kept,
     * as when restoring it after the stock filter is turned off. The first brand is always selected
     * and its goods are loaded from page 1.
     */
    public void setBrands(List<Brand> brands, boolean isReset) {
        if (isReset) {
            // The copy goes through temp because brands may be brandList itself; clearing
            // brandList first would otherwise empty the source before it is copied back.
            List<Brand> temp = new ArrayList<>();
            temp.addAll(brands);
            brandList.clear();
            brandList.addAll(temp);
        }
        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(brands);
            if (brands != null && brands.size() > 0) {
                Brand brand = brands.get(0);
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                mGoodsPage = 1;
                getGoods(1);
            } else {
                if (goodsListAdapter != null) {
                    goodsListAdapter.setNewInstance(null);
                }
            }
        }
    }

    /**
     * 设置商品分类
     *
     * @param goodsClass
     */
    public void setGoodsClass(List<GoodsClass> goodsClass) {
        this.goodsClass = goodsClass;
    }


    @OnClick({R.id.tv_search, R.id.cb_show_stock, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Without camera permission a tip popup explains the need while the system request
                // runs; it is closed on either answer, and only a grant starts the scanner.
                if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        tipMsgPopupWindow.dismiss();
                        if (granted) {
                            mIsScan = true;
                            // Request code 11 is the one onActivityResult checks for a scanned
                            // barcode.
                            startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                } else {
                    mIsScan = true;
                    startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                }
                break;
            case R.id.tv_search:
                isSearching = true;
                refresh();
                break;
            case R.id.cb_show_stock:
                // The new state is posted on EventBus. Checking it fetches the stocked goods for
                // the active warehouse; unchecking it puts back the full brandList without
                // overwriting it.
                boolean isChecked = cbShowStock.isChecked();
                EventBus.getDefault().post(new OnlyDepotEvent(isChecked));
                if (isChecked) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(mUserCarStockId) : stockId1);
                } else {
                    setBrands(brandList, false);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Starts a new search from page 1 with the typed keyword and no barcode. The class filter
     * applies only outside keyword search. The JSON is built here and passed to the two-argument
     * getGoods.
     */
    public final void refresh() {
        mPage = 1;
        searchGoodsBean.keyword = etSearch.getText().toString();
        searchGoodsBean.unit_code = null;   //清除扫码条件中的条码
        if (!isSearching) {
            searchGoodsBean.class_id = classId == null || classId.equals("0") ? null : classId;
        } else {
            searchGoodsBean.class_id = null;
        }
        getGoods(mPage, GsonFactory.getSingletonGson().toJson(searchGoodsBean));
    }

    /**
     * 切换仅显示库存商品
     *
     * @param isCheck
     */
    public void changeOnlyDepot(boolean isCheck) {
        // Only updates the flag; lists are reloaded by the checkbox handler or by the next
        // onStartLazy.
        mIsCheckOnlyDepot = isCheck;
        XLog.d(TAG, "isCheck= " + mIsCheckOnlyDepot);
    }

    @Override
    public void onStartLazy() {
        // Skipped while a scan is running. It runs only when the fragment is visible (state 1) and
        // initialized, syncs the checkbox with the flag and reloads page 1 unless a scan result
        // has just been shown, in which case that mark is used up instead.
        if (!mIsScan) {  //扫码返回时不刷新列表
            if (isVisibleToUserState == 1 && isInitReady) {
                cbShowStock.setChecked(mIsCheckOnlyDepot);
                if (!isScan) {
                    mGoodsPage = 1;
                    getGoods(1);
                } else {
                    isScan = false;
                }
            }
        }

    }

    public void setPreOrderList(PreDepositBean bean) {
        // A missing response or an empty order list leaves nothing to sell from, so the empty view
        // is shown over the goods list.
        if (bean == null) {
            dismissLoadingDialog();
            //设置空数据页面
            goodsListAdapter.setUseEmpty(true);
            ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
            return;
        }
        orderList = bean.list;
        if (orderList != null && orderList.size() > 0) {
            int size = orderList.size();
            int index = 0;
            // Looks for the preselected order; for example mOrderId 7 in orders 5, 7, 9 gives
            // index 1, and an id that is not found keeps index 0, the first order.
            if (mOrderId != -1) {
                for (int i = 0; i < size; i++) {
                    if (orderList.get(i).order_id == mOrderId) {
                        index = i;
                        break;
                    }
                }
            }
            currentOrder = orderList.get(index);
            tvPreType.setText(currentOrder.name + "  可用余额:" + currentOrder.left_amount);
            getP().getPreBrand(currentOrder.order_id);
        } else {
            dismissLoadingDialog();
            //设置空数据页面
            goodsListAdapter.setUseEmpty(true);
            ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with data counts as a barcode result. Any other result, such as a
        // cancelled scan with null data, clears mIsScan so lazy start reloads are no longer
        // blocked.
        if (requestCode == 11 && data != null) {
            isScan = true;
            String barCode = data.getStringExtra("barCode");
            getGoodsForCode(barCode);
        } else {
            mIsScan = false;
        }
    }

    /**
     * 根据扫码获取商品
     *
     * @param barCode
     */
    public void getGoodsForCode(String barCode) {
        // mIsScan makes getGoods search every brand and class by barcode. The keyword is emptied
        // so it does not narrow the barcode match, and getGoods clears the barcode and flag again
        // once the request is sent.
        mIsScan = true;
        searchGoodsBean.unit_code = barCode;  //添加扫码数据
        searchGoodsBean.keyword = "";  //扫码时清空搜索关键字
        getGoods(1);
    }

    /**
     * 在外部通过默认按钮设置商品显示类型
     *
     * @param isImageType 类型 1:图片样式
     */
    public void changeGoodlistType(int isImageType) {
        // Does nothing if the style is unchanged; before initData has made the adapter only the
        // field is stored, and initData passes it to the new adapter.
        if (this.isImageType != isImageType) {
            this.isImageType = isImageType;
            if (goodsListAdapter != null)
                goodsListAdapter.setLayoutType(isImageType);
        }
    }

    /**
     * Also read in initData, so a value set before the adapter exists still takes effect.
     */
    public int showBarCode;

    public void changeGoodShowBarCode(int showBarCode) {
        if (this.showBarCode != showBarCode) {
            this.showBarCode = showBarCode;
            if (goodsListAdapter != null)
                goodsListAdapter.setShowBarCode(showBarCode);
        }
    }

    //第一次初始化数据,当前品牌商品列表
    public void getGoods(int page) {
        // The shared Gson is fetched on first use and kept.
        if (mGson == null)
            mGson = GsonFactory.getSingletonGson();
        String brandId = "";
        // Scan and keyword searches send an empty brand id and no class; normal browsing sends the
        // selected brand and the class unless it is "0" or null.
        if (mIsScan || isSearching) {
            searchGoodsBean.class_id = null;
        } else {
            if (goodsBrandAdapter.getBrand() != null) {
                brandId = goodsBrandAdapter.getBrand().brand_id;
            }
            searchGoodsBean.class_id = classId == null || classId.equals("0") ? null : classId;
        }
        String json = mGson.toJson(searchGoodsBean);
        // The saved goods are reloaded with the current bill id before each request so the
        // returned list can show what is already chosen. Arguments: brand id "0" sets the fourth
        // argument to 1, the mode is 2 in the car modes and 1 otherwise, and the last argument is
        // true unless a barcode is set. For example, orderType 10 with mUserCarStockId "33"
        // queries stock 33 in mode 2.
        if (currentOrder != null) {
            String billId = context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
            mDbGoodList = getP().getHadGoods(mDbGoodList, 5, shopId, billId, orderType);
            getP().getPreGoodsByBrand(currentOrder.order_id, brandId, json,
                    brandId.equals("0") ? 1 : 0,
                    page, orderType == 0 || orderType == 10 ? 2 : 1,
                    orderType == 0 || orderType == 10 ? StringUtils.toInt(mUserCarStockId) : stockId1,
                    mDbGoodList,
                    cbShowStock.isChecked(), hasStockGoodsId, TextUtils.isEmpty(searchGoodsBean.unit_code));
        } else {
            // Without a current order no request can be built, so only the loading dialog is
            // closed.
            dismissLoadingDialog();
        }
        // Both scan marks are reset after the request so the next load, such as load-more, goes
        // back to brand browsing.
        mIsScan = false;
        searchGoodsBean.unit_code = null;
    }

    /**
     * Used by refresh with a ready-made JSON filter. Unlike the one-argument version, it leaves
     * mIsScan alone, always sends true as the last argument and does not close the loading dialog
     * when there is no current order.
     */
    public void getGoods(int page, String json) {
        String brandId = "";
        if (mIsScan || isSearching || goodsBrandAdapter.getBrand() == null) {

        } else {
            brandId = goodsBrandAdapter.getBrand().brand_id;
        }
        mDbGoodList = getP().getHadGoods(mDbGoodList, 5, shopId, getBillId(), orderType);
        if (currentOrder != null) {
            getP().getPreGoodsByBrand(currentOrder.order_id, brandId, json,
                    brandId.equals("0") ? 1 : 0,
                    page, orderType == 0 || orderType == 10 ? 2 : 1,
                    orderType == 0 || orderType == 10 ? StringUtils.toInt(mUserCarStockId) : stockId1,
                    mDbGoodList,
                    cbShowStock.isChecked(), hasStockGoodsId, true);
        }
    }

    public void getGoodsListError(int page, String msg) {
        dismissLoadingDialog();
        // A failed first page clears the list and shows the empty view; a failed later page only
        // marks load-more as failed so it can be retried.
        if (page == 1) {
            goodsListAdapter.setUseEmpty(true);
            goodsListAdapter.setNewInstance(null);
        } else {
            goodsListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setGoodsList(int page, List<Goods> goodsList) {
        // The next load-more page is computed first, for example receiving page 1 makes load-more
        // ask for page 2.
        mGoodsPage = page + 1;
        dismissLoadingDialog();
        // Page 1 replaces the list and tags the adapter with the current order id; a later page is
        // appended, and an empty later page ends load-more.
        if (page == 1) {
            if (currentOrder != null) {
                goodsListAdapter.setOrderId(currentOrder.order_id + "");
            }
            //设置空数据页面
            goodsListAdapter.setUseEmpty(true);
            goodsListAdapter.setNewInstance(goodsList);
        } else {
            if (goodsList != null && goodsList.size() > 0) {
                goodsListAdapter.addData(goodsList);
                goodsListAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                goodsListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public void showGoodsDialog(List<Goods> goodsList) {
        if (goodsList != null && goodsList.size() > 0) {
            // The first match of a barcode search opens the goods dialog in barcode mode, and the
            // list is replaced with all matches so the others stay visible; no match only shows a
            // toast.
            Goods goods = goodsList.get(0);//扫码搜索取第一个商品
            GoodsInfoDialog.create(getChildFragmentManager()).setGoods(goods).setType(8)
                    .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                    .setBarcode(true)
                    .setIsEditOrder(isEditOrder)
                    .setOrderId(currentOrder.order_id + "").setGoodsList(mDbGoodList)
                    .setIsEditPrice(currentOrder.price_status== 1)
                    .setStockId(orderType == 0 || orderType == 10 ?
                            StringUtils.toInt(mUserCarStockId) : stockId1, orderType)
                    .setCallBack(this).setShopId(shopId)
                    .setDefaultRemark((goods.give_type == 2 ? "预存款赠品" : "") + (TextUtils.isEmpty(currentOrder.name) ? currentOrder.bill_code : currentOrder.name))
                    .show();
            goodsListAdapter.setUseEmpty(true);
            goodsListAdapter.setNewInstance(goodsList);
        } else {
            ToastUtils.showToast("暂无该商品信息");
        }
    }


    public void deleteFromSql(Goods goods) {
        // Deleting is handed to the host SaleActivity with bill type 5; in any other host nothing
        // happens.
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).deleteFromSql(goods, 5);
        }
    }

    public void deleteGoods(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).deleteGoods(goods, 5);
        }
    }

    /**
     * 数据库--添加商品
     *
     * @param goods
     */
    public void addToSql(Goods goods) {
        // Maps the goods onto a CarGoods row for bill type 5. The local carGoods keeps the object
        // strongly reachable, so the weak reference's get() returns it when it is saved.
        CarGoods carGoods = new CarGoods();
        WeakReference<CarGoods> goodsWeakReference = new WeakReference(carGoods);
        carGoods.billtype = 5;
        carGoods.id = goods.id;
        carGoods.brandIdSel = goods.brandIdSel;
        carGoods.sort = goods.sort;
        carGoods.brand_sort = goods.brand_sort;
        carGoods.order_type = orderType;
        // The row's goods_num takes the goods' left_num.
        carGoods.goods_num = goods.left_num;
        carGoods.dealer_id = goods.dealer_id;
        carGoods.goods_name = goods.goods_name;
        carGoods.goods_pinyin = goods.goods_pinyin;
        carGoods.goods_convert = goods.goods_convert;
        carGoods.brand_id = goods.brand_id;
        carGoods.goods_remark = goods.goods_remark;
        carGoods.easy_code = goods.easy_code;
        carGoods.price_switch = goods.price_switch;
        carGoods.min_stock_unit_type = goods.min_stock_unit_type;
        carGoods.min_stock = goods.min_stock;
        carGoods.max_stock_unit_type = goods.max_stock_unit_type;
        //预售订单设置的是剩余数量
        carGoods.max_stock = goods.gift_goods_left;
        carGoods.suggest_price = goods.suggest_price;
        carGoods.is_child_Indep = goods.is_child_Indep;
        carGoods.expire_day = goods.expire_day;
        carGoods.expire_day_stock = goods.expire_day_stock;
        carGoods.sell_price_change = goods.sell_price_change;
        carGoods.return_price_change = goods.return_price_change;
        carGoods.must_choose_date = goods.must_choose_date;
        carGoods.brand_name = goods.brand_name;
        carGoods.class_name = goods.class_name;
        carGoods.class_id = goods.class_id;
        carGoods.specs = goods.getSpecs();
        carGoods.origin_place = goods.origin_place;
        carGoods.goods_left_min_num = goods.goods_left_min_num;
        carGoods.give_type = goods.give_type;
        carGoods.imgs = goods.imgs;
        carGoods.sml_code = goods.sml_code;
        // Price rules come from the current order, not from the goods, so currentOrder must be
        // set.
        carGoods.price_status = currentOrder.price_status;
        carGoods.goods_production_date = goods.createDate;
        // The row is tied to the host SaleActivity's bill; in any other host the bill id is empty.
        if (context instanceof SaleActivity) {
            carGoods.billId = ((SaleActivity) context).getBillId();
        } else {
            carGoods.billId = "";
        }
        ArrayList<UnitBean> unit = goods.unit;
        if (unit != null) {
            for (UnitBean u : unit) {
                // Units without a remark get the same default remark the goods dialog uses: the
                // gift prefix for give_type 2, then the order name, or bill_code when the name is
                // empty.
                if (TextUtils.isEmpty(u.remark)) {
                    u.remark = (goods.give_type == 2 ? "预存款赠品" : "") + (TextUtils.isEmpty(currentOrder.name) ? currentOrder.bill_code : currentOrder.name);
                }
            }
        }
        carGoods.unit = unit;
        carGoods.unit = goods.unit;
        carGoods.goods_money = goods.goods_money;
        carGoods.order_id = goods.order_id;
        carGoods.shopId = shopId;
        carGoods.child = goods.child;
        carGoods.goods_child_id = goods.goods_child_id;
        carGoods.goods_child_attr = goods.goods_child_attr;

        AbstractDao dao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
        // A positive key means the goods already have a row, so insertOrReplace with that key
        // overwrites it; otherwise the row at goods.key is deleted first and a new row is
        // inserted. Either way the key greenDAO returns is written back into goods.key.
        if (goods.key > 0) {  //如果CarGoods有值说明数据库已经存了，则需要修改，否则添加
            carGoods.key = goods.key;
            goods.key = dao.insertOrReplace(goodsWeakReference.get());
        } else {
            //如果已经存了有商品id的对象了，就把它清除，否则它跟最新对象一样id，就会把它修改了
            dao.deleteByKey(goods.key);
            goods.key = dao.insertOrReplace(goodsWeakReference.get());
        }

        // After any save, the host SaleActivity refreshes its count of chosen goods.
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).updateGoodsNum();
        }
    }

    /**
     * 在抄单集合里查找同id商品并刷新商品列表
     *
     * @param go
     */
    public final boolean containsRemove(List<Goods> lt, Goods go) {
        if (lt != null) {
            int size = lt.size();
            if (size > 0) {
                for (int i = size - 1; i > -1; i--) {
                    Goods goods = lt.get(i);
                    if (goods.id.equals(go.id)) {
                        String orderId = goods.order_id;
                        String orderId1 = go.order_id;
                        if (orderId != null && orderId1 != null && !orderId.equals(orderId1)) {
                            continue;
                        }
                        changeGoodsList(goods);
                        return true;
                    }
                }
            }
        }
        go.key = -1;//保存数据库时，key新增时传-1,修改时传所需id
        changeGoodsList(go);
        return false;
    }


    /**
     * Replaces only the first visible item with the same id and redraws just that row; goods not
     * on the current page are ignored.
     */
    public final void changeGoodsList(Goods goods) {
        List<Goods> data = goodsListAdapter.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).id.equals(goods.id)) {
                    data.set(i, goods);
                    ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, i);
                    break;
                }
            }
        }
    }

    public void getBrandFail(String msg) {
        dismissLoadingDialog();
        ToastUtils.showToast(msg);
        goodsListAdapter.setUseEmpty(true);
        // Clears both lists so that no brand or goods of an earlier order stay visible after the
        // failure.
        goodsBrandAdapter.setNewInstance(null);
        goodsListAdapter.setNewInstance(null);
    }

    /**
     * goodAdapter添加商品回调
     *
     * @param isInput
     * @param goods
     * @param isAdd
     */
    @Override
    public void addGoodsCallBack(boolean isInput, Goods goods, boolean isAdd) {
        // Quantity-based callback: the goods are tied to the current order, and goods_money is the
        // sum of num times price over units with a nonzero count. For example, 2 × 3.5 plus 1 × 10
        // gives 17. Any nonzero unit makes the goods chosen.
        goods.order_id = currentOrder.order_id + "";
        ArrayList<UnitBean> unitBeans = goods.unit;
        BigDecimal bigDecimal = new BigDecimal("0");
        boolean isChosed = false;
        for (UnitBean unitBean : unitBeans) {
            if (!BigDecimalUtil.isZero(unitBean.num)) {
                isChosed = true;
                BigDecimal mul = BigDecimalUtil.mul(unitBean.num, unitBean.price);
                bigDecimal = BigDecimalUtil.add(bigDecimal, mul);
            }
        }

        goods.isChosed = isChosed;
        goods.goods_money = BigDecimalUtil.toString(bigDecimal);
        List<Goods> data = goodsListAdapter.getData();
        // indexOf relies on Goods.equals to find the visible entry, and -1 leaves the list
        // untouched.
        int indexOf = data.indexOf(goods);
        if (isChosed) {
            if (indexOf > -1 && data.size() > 0) {
                data.get(indexOf).isChosed = isChosed;
            }
        } else {
            if (!SaleUtils.containsRemove(mDbGoodList, goods, goods.order_id)) {
                if (indexOf > -1 && data.size() > 0) {
                    data.get(indexOf).isChosed = isChosed;
                }
            }
        }
        // Whether the goods are already saved is checked again after the list lookup above, and
        // that decides between update, insert and delete in saveOrDeleteGoods.
        saveOrDeleteGoods(goods, isChosed, SaleUtils.contains(mDbGoodList, goods));
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);

    }

    /**
     * itemView添加商品回调
     *
     * @param goods
     * @param isAdd
     */
    @Override
    public void addGoodsCallBack(Goods goods, boolean isAdd) {
        // Item-view callback: the chosen state is already set on the goods by the caller. Saved
        // but unchosen goods are removed from the saved list, the database and the visible row
        // here, and the brand list is redrawn; all other cases go to saveOrDeleteGoods.
        goods.order_id = currentOrder.order_id + "";

        boolean isChosed = goods.isChosed;
        String orderId = goods.order_id;
        boolean isSaved = SaleUtils.containsRemove(mDbGoodList, goods, orderId);
        if (isSaved && !isChosed) {
            SaleUtils.removes(mDbGoodList, goods);
            deleteGoods(goods);
            changeGoodsList(goods);
            ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
        } else {
            saveOrDeleteGoods(goods, isChosed, isSaved);
        }
    }

    /**
     * isSaved tells whether the goods are already in the saved list. Saved and unchosen removes them
     * from the list and the database. Saved and chosen overwrites the row. Unsaved and chosen adds
     * them to both. Unsaved and unchosen only refreshes the brands.
     */
    public final void saveOrDeleteGoods(Goods goods, boolean isChosed, boolean isSaved) {
        if (isSaved) {
            if (!isChosed) {//如果存在抄单并且没有选中状态就从抄单移除，同时更新数据库
                SaleUtils.remove(mDbGoodList, goods);
                deleteFromSql(goods);
                // After removal, the lookup runs again so the visible row is refreshed; with no
                // saved copy left, the goods' key is reset to -1.
                containsRemove(mDbGoodList, goods);
            } else {
                addToSql(goods);
            }
        } else {
            if (isChosed) {//如果抄单集合没有该商品就添加进去，同时保存到数据库
                // New chosen goods go into the saved list before they are written, so the list and
                // the table stay in step.
                mDbGoodList.add(goods);
                addToSql(goods);
            }
        }
        // The brand list is redrawn after every change.
        goodsBrandAdapter.notifyDataSetChanged();
    }

    public void getHadGoodsAndNum() {
        if (goodsBrandAdapter != null && goodsBrandAdapter.getBrand() != null) {
            String brand_id = goodsBrandAdapter.getBrand().brand_id;
        }
        // The saved goods are reloaded first; page 1 is reloaded only when brands are already
        // loaded, since without a brand there is no list to refresh.
        mDbGoodList = getP().getHadGoods(mDbGoodList, 5, shopId, getBillId(), orderType);

        if (goodsBrandAdapter != null && goodsBrandAdapter.getData().size() > 0) {
            mGoodsPage = 1;
            getGoods(1);
            goodsBrandAdapter.notifyDataSetChanged();
        }
    }

    public void setHasStockIds(Object[] objects) {
        // objects[0] holds the stocked goods ids as text, and objects[1] holds the brand ids as
        // numbers read as Double.
        hasStockGoodsId = (String) objects[0];
        List<Double> brandList = (List<Double>) objects[1];
        if (brandList != null && brandList.size() != 0) {
            List<String> temp = new ArrayList<>();
            for (Double d : brandList) {
                // Each id is turned to text, for example 12.0 gives "12.0" before
                // deleteAllDotZero. An empty or missing list stores null rather than an empty
                // list.
                temp.add(StringUtils.deleteAllDotZero(d + ""));
            }
            hasStockBrandIds = temp;
        } else {
            hasStockBrandIds = null;
        }
        // The local list shadows the field, so this.brandList, the full brand snapshot, is what
        // getStockBrand receives together with the stocked brand ids.
        getP().getStockBrand(hasStockBrandIds, this.brandList);
    }

    /**
     * The bill id comes from the host SaleActivity; any other host gives an empty id, which then
     * scopes the saved-goods query and new rows.
     */
    public final String getBillId() {
        return context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
    }
}
