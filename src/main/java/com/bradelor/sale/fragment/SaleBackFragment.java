/*
 * Provides the goods-picking screen for a sale, return or related bill: a brand tree on one side,
 * a goods list on the other, keyword search, barcode scanning and a checkbox that limits the list
 * to goods in stock. Loading runs as a chain of presenter requests and setter callbacks: initData
 * asks for unsold goods, setUnSaleGoods asks for the scheme limit (type 1) or the brands,
 * setSchemeLimit asks for the brands, and setBrands selects the first brand and loads goods or
 * in-stock ids. The cart lives in goodsBeans, which is shared with the list adapter and the goods
 * dialog, and cart writes are delegated to a hosting SaleActivity. Per-brand cart counts are read
 * back with SQL from the local car_goods table.
 */
package com.bradelor.sale.fragment;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.adapter.GoodsBrandAdapter;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.GoodsInfoDialog;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.bean.OnlyDepotEvent;
import com.bradelor.sale.bean.SchemeBean;
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.sale.present.SaleBackPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IAddGoodsCallBack so that GoodsInfoDialog and GoodsListAdapter can report quantity
 * changes, which are merged into the cart and into the brand counts.
 */
public class SaleBackFragment extends XLazyFragment<SaleBackPresent> implements IAddGoodsCallBack {
    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;//商品分类
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.cb_show_stock)
    public CheckBox cbShowStock;
    @BindView(R.id.view_show_stock)
    public View viewShowStock;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    @BindView(R.id.search)
    public ConstraintLayout search;
    @BindView(R.id.rootFragment)
    public View rootFragment;
    @BindView(R.id.top)
    public ConstraintLayout top;
    @BindView(R.id.tv_pre_type)
    public TextView tvPreType;

    public GoodsBrandAdapter goodsBrandAdapter;
    public GoodsListAdapter goodsListAdapter;
    /**
     * Brands as the presenter delivered them; for type 1 the list also holds the pseudo-brand with
     * id "0" that setBrands puts in front of them.
     */
    public List<GoodsBrand> goodsBrands = new ArrayList<>();
    /**
     * Copy of the brand list that is currently in effect; unchecking the stock box restores the
     * tree from it, and initBrandNum writes counts into it.
     */
    public List<GoodsBrand> brandList = new ArrayList<>();
    /**
     * Goods already in the cart for this bill; getHadGoods asks the presenter to reload it, and it
     * is passed into every goods-list and barcode request.
     */
    public List<Goods> goodsBeans = new ArrayList<>();
    public List<GoodsClass> goodsClass;
    /**
     * Derived by setType: type 2 gives 11, type 1 gives 1, and any other type gives 2. It is also
     * the billtype column filter in the car_goods count query.
     */
    public int billtype = 1;
    public int type;
    /**
     * Ids of the frequent goods, split from the comma string passed to setGoodsList(list, ids).
     * initCgBrandNum only counts goods whose id is in this list.
     */
    public List<String> goodsIds;//有常购商品
    public int schemeType = 0;
    public boolean isMinus = false;
    public boolean isLimit = false;
    public boolean isEditOrder = false;
    public String orderId;
    /**
     * Sale orders (orderType 0 or 10) use this string id, and every other order type uses the int
     * stockId1; each stock-dependent call chooses between them with that same test.
     */
    public String stockId;
    public int stockId1;
    public int orderType;
    public int shopId;
    public SpinerPopWindow spinerPopWindow;
    /**
     * Set when a scan result arrives, so that the next onStartLazy skips its reload once and then
     * clears the flag.
     */
    public boolean isScan = false;
    public int isImageType = 1;
    public int showBarCode = 0;
    public int flagCarDeport;

    public List<String> hasStockBrandIds;
    /**
     * In-stock goods id string taken from setHasStockIds and passed through to the goods and
     * barcode requests.
     */
    public String hasStockGoodsId;//有库存商品
    public List<Integer> limitGoodsIds;
    /**
     * Comma-joined form of limitGoodsIds, built in setSchemeLimit.
     */
    public String limitGoodsId;
    /**
     * Comma-joined ids of unsold goods, built in setUnSaleGoods.
     */
    public String unSaleGoodsId;
    public List<GoodsRemark> goodsRemarks;
    public List<GoodsRemark> returnRemarks;//销退原因

    /**
     * Starts at "0" and changes only when the class popup picks a different class.
     */
    public String classId = "0";

    /**
     * Holds the stock-only choice so that onStartLazy can put it back on the checkbox.
     */
    public boolean mIsCheckOnlyDepot = false;
    /**
     * Becomes true once brands have arrived or a goods list has been requested; until then
     * onStartLazy does not reload.
     */
    public boolean mIsFirstLoaded = false;

    /**
     * Call this before the fragment is used, because billtype is computed only here. For example,
     * type 3 yields billtype 2.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 2)
            billtype = 11;
        else
            billtype = type == 1 ? 1 : 2;
    }

    /**
     * Runs after views are bound. It sets up both adapters, reads the stock id and the car-deport
     * flag from preferences, fixes the checkbox state and starts the loading chain.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        top.setVisibility(View.GONE);

        goodsBrandAdapter = new GoodsBrandAdapter();
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);

        goodsListAdapter = new GoodsListAdapter(isImageType, type, null);
        goodsListAdapter.setHadGoods(goodsBeans);
        goodsListAdapter.setCallBack(this);

        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);

        goodsListAdapter.setEmptyView(R.layout.view_empty);
        // The empty view stays off until the first real result, so an empty list is not flagged
        // before loading finishes; setGoodsList turns it on.
        goodsListAdapter.setUseEmpty(false);

        goodsListAdapter.setShowBarCode(showBarCode);

        //车存
        int id = SharedPref.getInstance(context).getInt("sale_stock_id" + shopId + "_" + orderType, -1);
        if (id == -1) stockId = SharedPref.getInstance(context).getString("car_stock_id", "-1");
        else stockId = id + "";
        flagCarDeport = SharedPref.getInstance(context).getInt("flag_car_deport", 0);

        // For sale orders, is_minus equal to "0" (also its default) sets isMinus to true and
        // forces flagCarDeport to 1. The stock-only branch below then applies.
        if (orderType == 0 || orderType == 10)//销售单
        {
            boolean isClick = SharedPref.getInstance(context).getString("is_minus", "0")
                    .equals("0");
            this.isMinus = isClick;
            if (isClick) flagCarDeport = 1;
        }
        // The checkbox is forced on and its row hidden in two cases: a sale order with the
        // car-deport flag, or isLimit set by newInstance. billtype 2 is excluded from both.
        if ((flagCarDeport == 1 && (orderType == 0 || orderType == 10) && billtype != 2)) {//限制显示仓库库存
            viewShowStock.setVisibility(View.GONE);
            cbShowStock.setChecked(true);
            mIsCheckOnlyDepot = true;
        } else if (isLimit && billtype != 2) {
            cbShowStock.setChecked(true);
            viewShowStock.setVisibility(View.GONE);
            mIsCheckOnlyDepot = true;
        }

        swipe.setEnabled(false);

        if (orderType == 0 || orderType == 10)//销售单
            cbShowStock.setText("仅显示有车存商品");
        else cbShowStock.setText("仅显示有库存商品");

        // First request of the loading chain; its result arrives in setUnSaleGoods.
        getP().getUnSaleGoods(shopId);//获取滞销商品
    }

    /**
     * Reloads the cart into goodsBeans for the current shop, bill and order type.
     */
    public final void getHadGoods() {
        getP().getHadGoods(goodsBeans, billtype, shopId, getBillId(), orderType);
    }

    /**
     * Returns an empty bill id when the host is not a SaleActivity; the same value is then used in
     * the SQL filters.
     */
    public final String getBillId() {
        return context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
    }

    /**
     * Recounts every real brand from the database, rebuilds the frequent-brand count from the cart
     * when that brand is not selected, and reloads the goods list. It does nothing more when the
     * brand adapter is missing or empty.
     */
    public void getHadGoodsAndNum() {
        getHadGoods();
        if (goodsBrandAdapter != null) {
            List<BaseNode> goodsBrandList = goodsBrandAdapter.getData();
            if (goodsBrandList != null && goodsBrandList.size() > 0) {
                for (BaseNode brand : goodsBrandList) {//刷新品牌的购物车商品数量
                    if (brand instanceof GoodsBrand) {
                        GoodsBrand goodsBrand = (GoodsBrand) brand;
                        // Id "0" is the pseudo-brand; its count comes from goodsIds through
                        // initCgBrandNum, not from brand_id rows.
                        if (!goodsBrand.brand_id.equals("0")) {
                            initBrandNum(goodsBrand);
                        }
                    }
                }

                GoodsBrand chosedGoodsBrand = goodsBrandAdapter.getBrand();
                if (chosedGoodsBrand == null || !chosedGoodsBrand.brand_id.equals("0")) {
                    // The pseudo-brand can only be at index 0 because setBrands adds it first. The
                    // count is reset to 0, and each cart item is then counted as newly chosen
                    // (contain false, isChosed true) so that each frequent item adds one.
                    GoodsBrand item = (GoodsBrand) goodsBrandList.get(0);
                    if (item.brand_id.equals("0")) {//目的是让常购显示正确的商品数量、品牌
                        item.num = 0;
                        if (goodsBeans != null) {
                            for (Goods goods : goodsBeans) {
                                initCgBrandNum(goods, false, true);
                            }
                        }
                    }
                }
                getGoodsList(true);//显示购物车里的商品
                ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
            }
        }
    }

    @Override
    public void initListener() {
        // The stock-checkbox row is shown only for billtype 1.
        if (billtype != 1) viewShowStock.setVisibility(View.GONE);
        //输入法的确定搜索监听
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            //点击搜索按钮逻辑
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //软键盘隐藏
                SoftInputUtils.hideSoftInput(context, etSearch);//点击搜索
                // getGoodsList reads the selected brand, so the search key is ignored until a
                // brand exists.
                if (goodsBrandAdapter.getBrand() != null)
                    getGoodsList(true);
            }
            return false;
        });

        //品牌分类
        goodsBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrand old = goodsBrandAdapter.getBrand();
            GoodsBrand chosedGoodsBrand = (GoodsBrand) goodsBrandAdapter.getItem(position);
            // Brands with sub1 children toggle open or closed on each tap, including a tap on the
            // already-selected brand.
            if (chosedGoodsBrand.sub1 != null && chosedGoodsBrand.sub1.size() > 0) {
                if (chosedGoodsBrand.isExpanded())
                    goodsBrandAdapter.collapseAndChild(position);
                else
                    goodsBrandAdapter.expand(position);
            }

            // Tapping the brand that is already selected stops here, after any expand or collapse,
            // so the list is not reloaded.
            if (old != null) {
                if (!old.brand_id.equals(chosedGoodsBrand.brand_id))
                    old.isChosed = false;
                else return;
            }
            chosedGoodsBrand.isChosed = true;

            goodsBrandAdapter.setBrand(chosedGoodsBrand);
            showLoadingDialog();
            // A leftover keyword is cleared so that the new brand's goods are not filtered by it;
            // both branches then reload.
            if (TextUtils.isEmpty(etSearch.getText().toString()))//点击品牌
                getGoodsList(true);
            else {
                etSearch.setText("");
                getGoodsList(true);
            }
        });

        //商品列表监听
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap while a GoodsInfoDialog is already a child fragment is dropped, so
            // dialogs do not stack.
            FragmentManager fm = getChildFragmentManager();
            List<Fragment> list = fm.getFragments();
            if (list != null && list.size() > 0) {
                for (Fragment fragment : list) {
                    if (fragment instanceof GoodsInfoDialog)//如果弹窗已经显示了就不重复显示
                        return;
                }
            }
            //商品弹窗
            GoodsInfoDialog.create(fm).setType(type).setPreId(orderId)
                    .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                    .setGoods(goodsListAdapter.getItem(position)).setGoodsList(goodsBeans)
                    .setIsEditOrder(isEditOrder).setCallBack(this)
                    .setStockId(orderType == 0 || orderType == 10 ?
                            StringUtils.toInt(stockId) : stockId1, orderType).setShopId(shopId)
                    .setGoodsRemarks(type == 3 ? returnRemarks : goodsRemarks).show();
        });

        // The class popup is built once and then reused; a tap before goodsClass is set does
        // nothing.
        tvGoodsClass.setOnClickListener(view -> {
            if (goodsClass == null) {
                return;
            }
            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow<>(context, goodsClass,
                        (parent, itemView, position, id) -> {
                            // Choosing the class that is already active only closes the popup. A
                            // new class asks for its brands, filtered by the stock brand ids when
                            // stock-only is on.
                            if (!classId.equals(goodsClass.get(position).class_id)) {
                                classId = goodsClass.get(position).class_id;
                                tvGoodsClass.setText(goodsClass.get(position).class_name);
                                getP().getBrandClass(classId, goodsBrands, hasStockBrandIds, mIsCheckOnlyDepot);
                            }
                            spinerPopWindow.dismiss();
                        });
                // The width is fixed from the label on the first show only, because later taps
                // reuse the popup.
                spinerPopWindow.setWidth(tvGoodsClass.getWidth());
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            } else spinerPopWindow.showAsDropDown(tvGoodsClass);
        });
    }

    @Override
    public SaleBackPresent newP() {
        return new SaleBackPresent();
    }

    /**
     * Variant for opening without an existing order; it sets isLimit, which initData uses to force
     * stock-only mode. setType runs first so that billtype is ready.
     */
    public static SaleBackFragment newInstance(int type, int shopId, int orderType,
                                               boolean isEditOrder, boolean isLimit) {
        SaleBackFragment saleFragment = new SaleBackFragment();
        saleFragment.setType(type);
        saleFragment.setShopId(shopId);
        saleFragment.setOrderType(orderType);
        saleFragment.setEditOrder(isEditOrder);
        saleFragment.isLimit = isLimit;
        return saleFragment;
    }

    /**
     * Variant for editing an existing order; it keeps orderId, which is passed to the goods dialog
     * as the pre id.
     */
    public static SaleBackFragment newInstance(int type, int shopId, int orderType, boolean isEditOrder, String orderId) {
        SaleBackFragment saleFragment = new SaleBackFragment();
        saleFragment.setType(type);
        saleFragment.setShopId(shopId);
        saleFragment.setOrderType(orderType);
        saleFragment.setEditOrder(isEditOrder);
        saleFragment.setOrderId(orderId);
        return saleFragment;
    }

    public void setEditOrder(boolean isEditOrder) {
        this.isEditOrder = isEditOrder;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Receives the brand list for the normal load. It adds to goodsBrands (with the "0"
     * pseudo-brand first for type 1), mirrors the result into brandList, selects the first brand
     * and then requests either in-stock ids or the goods list.
     */
    public void setBrands(List<GoodsBrand> brands) {//请求品牌时调用
        if (goodsBrands == null) goodsBrands = new ArrayList<>();
        if (type == 1) {
            GoodsBrand goodsBrand = new GoodsBrand();
            goodsBrand.brand_id = "0";
            goodsBrand.brand_name = "常购";
            goodsBrand.ids = "";
            goodsBrands.add(goodsBrand);
        }
        goodsBrands.addAll(brands);
        brandList.clear();
        brandList.addAll(goodsBrands);

        if (goodsBrandAdapter != null) {
            XLog.e("MSG", "设置品牌-" + billtype, new Object[0]);
            goodsBrandAdapter.setList(goodsBrands);
            if (goodsBrands != null && goodsBrands.size() > 0) {
                GoodsBrand goodsBrand = goodsBrands.get(0);
                goodsBrand.isChosed = true;
                goodsBrandAdapter.setBrand(goodsBrand);

                mIsFirstLoaded = true;
                // With the car-deport flag on a sale order, in-stock ids are requested instead of
                // the goods. orderType is already 0 or 10 here, so the stockId side of the ternary
                // is taken.
                if ((orderType == 0 || orderType == 10) && flagCarDeport == 1 && billtype != 2)//厂车库存
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ?
                            StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
                else {
                    // A saved show_depot_state of 1 turns stock-only mode on, except for billtype
                    // 2. Otherwise the checkbox mirrors that preference and the goods load
                    // directly.
                    int showDepotState = SharedPref.getInstance(getContext()).getInt("show_depot_state", 0);
                    if (showDepotState == 1 && billtype != 2) {
                        cbShowStock.setChecked(true);
                        mIsCheckOnlyDepot = cbShowStock.isChecked();

                        getP().getHasStockGoods((orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1), limitGoodsIds);
                    } else {
                        cbShowStock.setChecked(showDepotState == 1);
                        mIsCheckOnlyDepot = cbShowStock.isChecked();

                        getGoodsList(true);
                    }
                }
            }
        }
    }

    /**
     * Shows a replacement brand list, for example class or stock results. With isSearch true,
     * brandList is also replaced; the local goodsBrands hides the field, which stays unchanged.
     * The first brand is selected, any keyword is cleared and the goods reload.
     */
    public void setBrands(List<GoodsBrand> brands, boolean isSearch) {
        if (isSearch) {//是搜索分类品牌的结果
            List<GoodsBrand> goodsBrands = new ArrayList<>();
            goodsBrands.addAll(brands);
            brandList.clear();
            brandList.addAll(goodsBrands);
        }
        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(brands);
            if (brands != null && brands.size() > 0) {//选中第一个
                GoodsBrand goodsBrand = brands.get(0);
                goodsBrand.isChosed = true;
                goodsBrandAdapter.setBrand(goodsBrand);

                if (TextUtils.isEmpty(etSearch.getText().toString()))//点击分类
                    getGoodsList(true);
                else {
                    etSearch.setText("");
                    getGoodsList(true);
                }

            } else goodsBrandAdapter.setList(brands);
        }
    }

    //参数 搜索按钮点击or改分类or点击tab
    public final void getGoodsList(boolean isClick) {
        // Every goods load refreshes the cart first, so the presenter receives the current
        // goodsBeans to match against.
        XLog.e("MSG", "getGoodsList", new Object[0]);
        goodsListAdapter.removeEmptyView();
        mIsFirstLoaded = true;
        getHadGoods();
        // Type 3 never filters by stock, whatever the checkbox shows; the other filters are passed
        // as comma id strings.
        getP().getGoodsList(isClick, shopId, orderType == 0 || orderType == 10 ? stockId
                        : stockId1 + "", goodsBrandAdapter.getBrand(), classId,
                etSearch.getText().toString(), goodsBeans,
                type == 3 ? false : cbShowStock.isChecked(), hasStockGoodsId, limitGoodsId, unSaleGoodsId);
    }

    public void setGoodsClass(List<GoodsClass> goodsClasss) {
        this.goodsClass = goodsClasss;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @OnClick({R.id.tv_search, R.id.iv_scan, R.id.cb_show_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (goodsBrandAdapter.getBrand() != null)
                    getGoodsList(true);//点击搜索
                break;

            case R.id.iv_scan:
                // While the system camera permission request is open, an explanation popup is
                // shown and then dismissed when the user answers. Request code 11 is the one
                // onActivityResult checks.
                if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context)
                            .setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务")
                            .show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        popupWindow.dismiss();
                        if (granted) {
                            startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                } else
                    startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                break;

            case R.id.cb_show_stock:
                // Only billtype 1 reacts to the checkbox; other bill types hide its row in
                // initListener.
                if (billtype != 1)
                    return;

                mIsCheckOnlyDepot = cbShowStock.isChecked();
                // Broadcasts the new stock-only state on the default EventBus; changeOnlyDepot
                // takes the same value without reloading.
                EventBus.getDefault().post(new OnlyDepotEvent(mIsCheckOnlyDepot));

                if (mIsCheckOnlyDepot) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ?
                            StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
                } else {
                    // Unchecking restores the full tree saved in brandList, which also reselects
                    // the first brand and reloads its goods.
                    setBrands(brandList, false);
                }
                break;
        }
    }

    /**
     * Stores the flag only; the checkbox and the list catch up in the next onStartLazy.
     */
    public void changeOnlyDepot(boolean isCheck) {
        if (billtype != 1)
            return;

        mIsCheckOnlyDepot = isCheck;
    }

    @Override
    public void onStartLazy() {
        // Reloads only when the fragment is visible, initialized and loaded at least once, so the
        // first visibility does not duplicate the loading chain.
        if (isVisibleToUserState == 1 && isInitReady && mIsFirstLoaded) {
            cbShowStock.setChecked(mIsCheckOnlyDepot);

            // A return from the scanner skips one reload, so the scan result's dialog is not raced
            // by a list refresh.
            if (!isScan) {
                if (mIsCheckOnlyDepot)
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ?
                            StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
                else
                    getGoodsList(false);
            } else isScan = false;

            XLog.e("MSG", "onStartLazy", new Object[0]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns null data and is ignored. isScan is set before the lookup, so
        // the onStartLazy that follows does not reload the list.
        if (requestCode == 11 && data != null) {//条码扫描
            isScan = true;
            String barCode = data.getStringExtra("barCode");
            getP().getGoodsForBarcode(barCode, goodsBeans,
                    type == 3 ? false : cbShowStock.isChecked(), hasStockGoodsId, limitGoodsId, unSaleGoodsId);
        }
    }

    /**
     * Acts only when the layout type actually changes; the adapter can still be null before
     * initData.
     */
    public void changeGoodlistType(int type) {
        if (isImageType != type) {
            isImageType = type;
            if (goodsListAdapter != null) goodsListAdapter.setLayoutType(isImageType);
        }
    }

    public void changeGoodShowBarCode(int isShowBarCode) {
        if (showBarCode != isShowBarCode) {
            showBarCode = isShowBarCode;
            if (goodsListAdapter != null) goodsListAdapter.setShowBarCode(isShowBarCode);
        }
    }

    /**
     * Result of a plain goods query; it also turns on the empty view, which initData left off.
     */
    public void setGoodsList(List<Goods> goodsList) {
        dismissLoadingDialog();
        goodsListAdapter.setEmptyView(R.layout.view_empty);
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setNewInstance(goodsList);
        XLog.e("MSG", "setGoodsList" + goodsList, new Object[0]);
    }

    /**
     * Opens the dialog for a scanned barcode with setBarcode(true). Unlike a list tap, it does not
     * check for an open dialog first.
     */
    public void showGoodsDialog(Goods goods) {
        dismissLoadingDialog();
        //商品弹窗 扫码
        GoodsInfoDialog.create(getChildFragmentManager())
                .setType(type)
                .setGoods(goods)
                .setPreId(orderId)
                .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                .setBarcode(true)
                .setIsEditOrder(isEditOrder)
                .setGoodsList(goodsBeans)
                .setCallBack(this)
                .setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType)
                .setShopId(shopId)
                .setGoodsRemarks(type == 3 ? returnRemarks : goodsRemarks)
                .show();
    }

    /**
     * Result of a frequent-goods query. When the pseudo-brand is selected, the ids are split, for
     * example "3,7,12" becomes ["3","7","12"]. A blank string keeps the previous goodsIds. The
     * selected brand must be non-null here.
     */
    public void setGoodsList(List<Goods> goodsList, String ids) {//常购
        dismissLoadingDialog();
        if (goodsBrandAdapter.getBrand().brand_id.equals("0"))//设置常购商品
        {
            if (!TextUtils.isEmpty(ids)) {
                goodsIds = Arrays.asList(ids.split(","));
                ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(),
                        goodsBrandAdapter);
            }
        }
        goodsListAdapter.setEmptyView(R.layout.view_empty);
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setNewInstance(goodsList);
        XLog.e("MSG", "setGoodsList2", new Object[0]);
    }

    /**
     * Called after the units are edited. It recomputes the line total and the chosen flag, marks
     * the row in the visible list and then saves or removes the goods. Cart membership is
     * recomputed with SaleUtils.contains, not taken from the contain argument.
     */
    @Override
    public void addGoodsCallBack(boolean contain, Goods goods, boolean isSearch) {//修改规格回调
        List<UnitBean> unitBeans = goods.unit;
        boolean isChosed = false;
        BigDecimal goodsBigDecimal = new BigDecimal("0");
        for (UnitBean unitBean : unitBeans) {
            // Only units with a nonzero num count. For example, 2 units at 30 and 5 units at 1.5
            // give 67.5, and isChosed becomes true.
            if (!BigDecimalUtil.isZero(unitBean.num)) {
                isChosed = true;
                goodsBigDecimal = BigDecimalUtil.add(goodsBigDecimal, BigDecimalUtil.mul(unitBean.num, unitBean.price));
            }
        }
        goods.isChosed = isChosed;
        goods.goods_money = BigDecimalUtil.toString(goodsBigDecimal);
        List<Goods> goodsList = goodsListAdapter.getData();
        // indexOf depends on Goods.equals to find the same goods object in the adapter data.
        int index = goodsList.indexOf(goods);
        if (isChosed) {
            if (index > -1 && goodsList.size() > 0)
                goodsList.get(index).isChosed = true;
        } else {
            // A deselected goods keeps its chosen mark in the list while goodsBeans still holds
            // it.
            if (!goodsBeans.contains(goods)) {
                if (index > -1 && goodsList.size() > 0)
                    goodsList.get(index).isChosed = false;
            }
        }
        saveOrDeleteGoods(goods, isChosed, SaleUtils.contains(goodsBeans, goods), isSearch);
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }

    @Override
    public void addGoodsCallBack(Goods goods, boolean isSearch) {
        boolean isChosed = goods.isChosed;
        // goods.isChosed was already set by the caller. When the goods leave the cart, they are
        // removed from goodsBeans and from the activity, the frequent count goes down, and brand
        // counts and the row are refreshed.
        boolean contain = SaleUtils.containsRemove(goodsBeans, goods);
        if (contain && !isChosed) {
            SaleUtils.removes(goodsBeans, goods);
            deleteGoods(goods);
            initCgBrandNum(goods, contain, isChosed);
            getBrandNum(goodsBrandAdapter.getBrand(), false, isSearch);
            changeGoodsList(goods);
            ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
        } else saveOrDeleteGoods(goods, isChosed, contain, isSearch);
    }

    /**
     * @param goods
     * @param isChosed //弹窗是否有选中规格
     * @param contain  //是否已经有
     * @param isSearch //是否是搜索结果
     */
    public final void saveOrDeleteGoods(Goods goods, boolean isChosed, boolean contain,
                                   boolean isSearch) {
        // Three outcomes: already in the cart and deselected removes it from the cart and the
        // database; in the cart and still chosen updates the database; new and chosen adds it. New
        // and not chosen only refreshes the brand list.
        if (contain) {//已经有
            if (!isChosed) {//购物车去除
                SaleUtils.remove(goodsBeans, goods);
                deleteFromSql(goods);//从数据库删除
                // Refreshes the visible row; if no cart copy matches anymore, containsRemove also
                // resets goods.key to -1.
                containsRemove(goodsBeans, goods);
            } else {
                addToSql(goods);//添加到数据库
            }
            initCgBrandNum(goods, contain, isChosed);
            getBrandNum(goodsBrandAdapter.getBrand(), false, isSearch);
        } else if (isChosed) {
            goodsBeans.add(goods);//添加到购物车
            // The database write comes before getBrandNum, because the brand counts are read back
            // from the car_goods table.
            addToSql(goods);//更新数据库
            changeGoodsList(goods);
            getBrandNum(goodsBrandAdapter.getBrand(), false, isSearch);
            initCgBrandNum(goods, contain, isChosed);
        }
        ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
    }

    /**
     * Replaces only the first row with the same id and notifies that single row, not the whole
     * list.
     */
    public final void changeGoodsList(Goods goods) {
        List<Goods> goodsList = goodsListAdapter.getData();
        if (goodsList != null) {//修改商品列表
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).id.equals(goods.id)) {
                    goodsList.set(i, goods);
                    ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, i);
                    break;
                }
            }
        }
    }

    //设置常购的品牌商品数量
    public final void initCgBrandNum(Goods goods, boolean contain, boolean isChosed) {
        // Only goods listed in goodsIds affect the pseudo-brand at index 0. A new selection
        // (contain false, isChosed true) adds 1, and a removal subtracts 1 but never goes below 0.
        if (goodsIds != null && goodsIds.contains(goods.id)) {
            List<BaseNode> goodsBrandList = goodsBrandAdapter.getData();
            if (goodsBrandList != null && goodsBrandList.size() > 0) {
                BaseNode cgBaseNode = goodsBrandList.get(0);
                if (cgBaseNode instanceof GoodsBrand) {
                    GoodsBrand cg = (GoodsBrand) cgBaseNode;
                    if (cg.brand_id.equals("0"))
                    {
                        if (isChosed && !contain)
                            cg.num++;
                        else if (!isChosed && contain && cg.num > 0) cg.num--;
                    }
                }
            }
        }
    }

    //从数据库中删除
    public void deleteFromSql(Goods goods) {
        // These three helpers do nothing when the host is not a SaleActivity, so the cart then
        // changes only in memory.
        if (context instanceof SaleActivity)
            ((SaleActivity) context).deleteFromSql(goods, billtype);
    }

    //取消选中 删除商品列表中的此商品
    public void deleteGoods(Goods goods) {
        if (context instanceof SaleActivity)
            ((SaleActivity) context).deleteGoods(goods, billtype);
    }

    //更新数据库
    public void addToSql(Goods goods) {
        if (context instanceof SaleActivity)
            ((SaleActivity) context).addToSql(goods, billtype);
    }

    //设置品牌商品的数量
    public final void getBrandNum(GoodsBrand goodsBrand, boolean isParent, boolean isSearch) {//向上 也向下
        // Search results and the pseudo-brand recount every real brand in the adapter. Otherwise
        // this brand, its sub brands and its ancestors are recounted; isParent true on the upward
        // calls stops them from walking back down into siblings.
        if (goodsBrand != null) {
            if (isSearch || goodsBrand.brand_id.equals("0")) {//常购
                List<BaseNode> goodsBrandList = goodsBrandAdapter.getData();
                for (BaseNode node : goodsBrandList) {//有购物车商品的品牌
                    if (node instanceof GoodsBrand) {
                        GoodsBrand brand = (GoodsBrand) node;
                        if (!brand.brand_id.equals("0")) {
                            initBrandNum(brand);
                        }
                    }
                }
            } else {
                initBrandNum(goodsBrand);
                if (!isParent) {
                    ArrayList<GoodsBrand> subBrand = goodsBrand.sub;//下级品牌
                    if (subBrand != null && subBrand.size() > 0) {
                        for (GoodsBrand child : goodsBrand.sub) {
                            getBrandNum(child, false, isSearch);
                        }
                    }
                }

                GoodsBrand parent = goodsBrand.parent;//上级品牌
                if (parent != null) {
                    getBrandNum(parent, true, isSearch);
                }
            }
        }
    }

    /**
     * Counts car_goods rows for this bill type, shop, bill and order type whose brand_id is this
     * brand or, when ids is set, any id in that list. It then copies the count into the matching
     * nodes of brandList, and of goodsBrands when the two lists differ in size.
     */
    public void initBrandNum(GoodsBrand goodsBrand) {
        try {
            String billId = "";
            if (context instanceof SaleActivity) {
                SaleActivity saleActivity = (SaleActivity) context;
                billId = saleActivity.getBillId();
            }
            StringBuilder sql = new StringBuilder().append("select count(*) num from car_goods where billtype = " + billtype);
            List<String> args = new ArrayList<>();
            if (TextUtils.isEmpty(goodsBrand.ids)) {
                sql.append(" and brand_id = ? and shop_Id = ? and bill_Id = ? and order_type = ?");
                args.add(goodsBrand.brand_id);
                args.add(String.valueOf(shopId));
                args.add(String.valueOf(billId));
                args.add(String.valueOf(orderType));
            } else {
                // For example, ids "4, 9" adds "brand_id in (?,?) or brand_id = ?" with the
                // trimmed args "4" and "9" and then the brand's own id.
                String[] brandIds = goodsBrand.ids.split(",");
                sql.append(" and (brand_id in (");
                for (int i = 0; i < brandIds.length; i++) {
                    sql.append(i == 0 ? "?" : ",?");
                    args.add(brandIds[i].trim());
                }
                // The parentheses keep the shop, bill and order filters applied to both sides of
                // the OR; bill_Id stays a bound parameter.
                sql.append(") or brand_id = ?) and shop_Id = " + shopId + " and bill_Id = ? and order_type = " + orderType);
                args.add(goodsBrand.brand_id);
                args.add(String.valueOf(billId));
            }

            Cursor cursor =
                    DaoManager.getInstance().getDaoMaster().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));
            try {
                if (cursor.moveToFirst()) {
                    goodsBrand.num = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Any query failure leaves the brand showing 0 instead of stopping the refresh.
            goodsBrand.num = 0;
            XLog.e("MSG", e.getMessage(), new Object[0]);
        }
        initRBrandNum(goodsBrand, brandList);
        if (brandList == null || goodsBrands.size() != brandList.size())
            initRBrandNum(goodsBrand, goodsBrands);
    }

    //设置品牌商品的初始数量
    public final void initRBrandNum(GoodsBrand goodsBrand, List<GoodsBrand> goodsBrandList) {
        if (goodsBrandList != null && goodsBrandList.size() > 0) {
            int index = goodsBrandList.indexOf(goodsBrand);
            if (index >= 0) {
                goodsBrandList.get(index).num = goodsBrand.num;
            } else {
                GoodsBrand parent = goodsBrand.parent;//上级品牌
                if (parent != null) {
                    if (goodsBrandList.indexOf(parent) >= 0)
                        initRBrandNum(goodsBrand, parent.sub);
                    else if (parent.parent != null && goodsBrandList.indexOf(parent.parent) >= 0)
                        initRBrandNum(goodsBrand, parent.parent.sub);
                }
            }
        }
    }

    /**
     * Sets the stock id used by non-sale orders. Only billtype 1 goes further: a limit forces
     * stock-only mode on and hides the checkbox, otherwise the row is shown. If the box is checked
     * and a brand is selected, in-stock ids are requested again.
     */
    public void setStockId1(int stockId1, boolean limit) {
        this.stockId1 = stockId1;
        if (billtype != 1)
            return;
        isLimit = limit;
        if (cbShowStock != null) {
            if (isLimit) {
                cbShowStock.setChecked(true);
                flagCarDeport = 1;
                mIsCheckOnlyDepot = cbShowStock.isChecked();
                viewShowStock.setVisibility(View.GONE);
            } else
                viewShowStock.setVisibility(View.VISIBLE);
        }
        if (cbShowStock != null && goodsBrandAdapter != null
                && goodsBrandAdapter.getBrand() != null
                && cbShowStock.isChecked())
            getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
    }

    public void setHasStockIds(Object[] ids) {
        // ids[0] must be the in-stock goods id string and ids[1] a list of doubles holding brand
        // ids; an empty or null list clears hasStockBrandIds.
        hasStockGoodsId = (String) ids[0];
        List<Double> brandIds = (List<Double>) ids[1];
        if (brandIds == null || brandIds.size() == 0) {
            hasStockBrandIds = null;
        } else {
            List<String> stringIds = new ArrayList<>();
            // Double concatenation gives text such as "12.0", which is then passed to
            // StringUtils.deleteAllDotZero before use as a brand id.
            for (double id : brandIds)
                stringIds.add(StringUtils.deleteAllDotZero(id + ""));
            hasStockBrandIds = stringIds;
        }
        // Asks for the brands in brandList that match the in-stock ids.
        getP().getStockBrand(hasStockBrandIds, brandList);
    }

    /**
     * Return reasons are used instead of goods remarks when type is 3.
     */
    public void setGoodsRemarks(List<GoodsRemark> goodsRemarks, List<GoodsRemark> returnRemarks) {
        this.goodsRemarks = goodsRemarks;
        this.returnRemarks = returnRemarks;
    }

    /**
     * Barcode lookup from outside the scanner, with the same filters as a scan; it does not set
     * isScan.
     */
    public void getGoodsForCode(String barCode) {
        getP().getGoodsForBarcode(barCode, goodsBeans, type == 3 ? false : cbShowStock.isChecked(), hasStockGoodsId, limitGoodsId, unSaleGoodsId);
    }

    @Override
    public void getFailInfo(NetError error) {
        dismissLoadingDialog();
        super.getFailInfo(error);
        // Only error type 1 switches the goods list to the network-empty view; other errors leave
        // the list as it was.
        if (error != null && error.getType() == 1) {
            goodsListAdapter.setUseEmpty(true);
            ListUtils.setNetEmpty(rcvGoods, goodsListAdapter);
        }
    }

    public void setSchemeLimit(SchemeBean schemeLimit) {
        dismissLoadingDialog();
        // A missing scheme or scheme_id 0 means no limit. Otherwise the goods ids are joined, for
        // example [3, 8] becomes "3,8". An empty goods list leaves limitGoodsId unchanged.
        if (schemeLimit == null || schemeLimit.scheme_id == 0) schemeType = 0;
        else {
            schemeType = 1;
            limitGoodsIds = schemeLimit.goods;
            if (limitGoodsIds != null) {
                StringBuilder limitStringBuilder = new StringBuilder();
                for (int goodsId : limitGoodsIds) {
                    limitStringBuilder.append(goodsId + "").append(",");
                }
                if (limitStringBuilder.length() > 0)
                    limitGoodsId = limitStringBuilder.deleteCharAt(limitStringBuilder.length() - 1).toString();
            }
        }
        // Next step of the loading chain: brands are requested with the scheme flag, and the cart
        // is reloaded alongside.
        getP().getGoodsBrands(schemeType, shopId);
        getHadGoods();
    }

    public void getLimitFail(NetError error) {
        dismissLoadingDialog();
        if (error != null)
            showMsg(error.getMessage());
        else showMsg("获取数据失败");
    }

    /**
     * Scans the cart from the end for the same id. A match is skipped when both order_ids are set
     * and differ; otherwise it must have the same bill_type. On a match the row is refreshed with
     * the cart copy and true is returned. With no match, key is reset to -1 and the row shows the
     * passed goods.
     */
    public final boolean containsRemove(List<Goods> goodsBeans, Goods goods) {
        if (goodsBeans != null) {
            int size = goodsBeans.size();
            if (size > 0) {
                for (int i = size - 1; i > -1; i--) {
                    Goods mGoods = goodsBeans.get(i);
                    if (mGoods.id.equals(goods.id)) {
                        if (mGoods.order_id != null && goods.order_id != null && !mGoods.order_id.equals(goods.order_id)) {
                            //不同订单的商品，跳过
                        } else if (mGoods.bill_type == goods.bill_type) {
                            changeGoodsList(mGoods);
                            return true;
                        }
                    }
                }
            }
        }
        goods.key = -1L;
        changeGoodsList(goods);
        return false;
    }

    public void setUnSaleGoods(List<UnSaleGoods> unSaleGoods) {
        dismissLoadingDialog();
        // Null or empty input leaves unSaleGoodsId unchanged.
        if (unSaleGoods != null && unSaleGoods.size() != 0) {
            StringBuilder limitStringBuilder = new StringBuilder();
            for (UnSaleGoods mUnSale : unSaleGoods) {
                limitStringBuilder.append(mUnSale.goods_id).append(",");
            }
            if (limitStringBuilder.length() > 0)
                unSaleGoodsId = limitStringBuilder.deleteCharAt(limitStringBuilder.length() - 1).toString();
        }

        // Type 1 asks next for the scheme limit, which leads to brands in setSchemeLimit. Other
        // types go straight to brands with scheme flag 0 and a cart reload.
        if (type == 1) getP().getSchemeLimit(shopId);
        else {
            getP().getGoodsBrands(0, shopId);
            getHadGoods();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list_goods;
    }
}
