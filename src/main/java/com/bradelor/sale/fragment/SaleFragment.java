/*
 * Shows a brand tree beside a goods list so the user can pick goods for one bill, and keeps the
 * bill's chosen goods and the per-brand badge counts in step. initData builds both lists, reads
 * the stock id and car-stock flag from SharedPref, and starts loading through SalePresent. Public
 * setters such as setSchemeLimit, setBrands, setHasStockIds and setGoodsList take the loaded data
 * in, and several of them chain further presenter calls. Edits made in SaleGoodsInfoDialog or in
 * list rows come back through the addGoodsCallBack overloads. These update the shared goodsBeans
 * list, write or delete rows through the host SaleActivity, and recount brand badges from the
 * local car_goods table. setType must run before initData, because type and billtype decide which
 * loads and filters apply.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.bradelor.sale.SaleGoodsInfoDialog;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.bean.OnlyDepotEvent;
import com.bradelor.sale.bean.SchemeBean;
import com.bradelor.sale.present.SalePresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both callback interfaces so that the goods adapter (given this in initData) and the
 * goods info dialog report quantity edits back here.
 */
public class SaleFragment extends XLazyFragment<SalePresent> implements IAddGoodsCallBack, SaleGoodsInfoDialog.IAddGoodsCallBack {

    @BindView(R.id.top)
    public ConstraintLayout top;
    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.search)
    public ConstraintLayout search;
    @BindView(R.id.cb_show_stock)
    public CheckBox cbShowStock;
    @BindView(R.id.tv_pre_type)
    public TextView tvPreType;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    @BindView(R.id.root_fragment)
    public View rootFragment;
    @BindView(R.id.view_show_stock)
    public View viewShowStock;

    /**
     * Order kind. The values 0 and 10 are the car-sale cases: they read the string stockId and use
     * the car-stock checkbox text, while every other value uses stockId1.
     */
    public int orderType;
    public int shopId;
    /**
     * Screen kind. Value 1 loads a scheme limit before the brands and adds the "常购" pseudo-brand,
     * and value 3 uses return remarks and never filters by stock.
     */
    public int type;
    public int billtype = 1;// 具体参考billType
    /**
     * Accumulated brand list. The one-argument setBrands appends to it and hands it to the
     * adapter, so it may start with the pseudo-brand whose id is "0".
     */
    public List<GoodsBrand> goodsBrands = new ArrayList<>();
    /**
     * Snapshot of the full brand list. It is restored into the adapter when the only-in-stock
     * filter is switched off, so a filtered setBrands call must not overwrite it.
     */
    public List<GoodsBrand> brandList = new ArrayList<>();
    public List<GoodsClass> goodsClass;

    public GoodsBrandAdapter goodsBrandAdapter;
    public GoodsListAdapter goodsListAdapter;
    public List<Goods> goodsBeans = new ArrayList<>();
    public int schemeType = 0; //0不限制 ，1限制其他的
    public boolean isMinus;
    /**
     * Goods ids allowed by the purchase scheme. They are passed to getHasStockGoods, and their
     * comma-joined text is kept in limitGoodsId.
     */
    public List<Integer> limitGoodsIds;
    public List<String> goodsIds;//常购商品ids
    public boolean isLimit = false;//有无方案
    public int flagCarDeport;//车销单售光货车存库上限开关
    public int stockId1;//当前库存id
    public String stockId;//当前库存id
    public boolean isEditOrder = false;// 是否是修改订单，true是 默认false
    public String orderId;//修改订单ID 其他默认null
    public boolean isScan = false;//扫码返回时跳过一次刷新
    public int isImageType = 1;//商品列表布局类型，默认1
    public int showBarCode = 0; // 默认0不显示,1 显示
    public boolean showGift;//是否显示赠品
    /**
     * Brand ids that currently have stock, set by setHasStockIds. The value is null when none came
     * back.
     */
    public List<String> hasStockBrandIds;
    public String limitGoodsId;
    /**
     * Text of in-stock goods ids from setHasStockIds. It is passed along with every goods list and
     * barcode query.
     */
    public String hasStockGoodsId;

    public String classId = "0";//品牌分类id，默认为0
    public boolean mIsCheckOnlyDepot = false;//只显示又库存商品
    public List<GoodsRemark> goodsRemarks;
    public List<GoodsRemark> returnRemarks;
    public SpinerPopWindow spinerPopWindow;
    public boolean mIsFirstLoaded = false;//是否经过首次stock 数据加载

    /**
     * Maps the screen type to the bill type used in queries and saved rows. For example,
     * setType(2) gives billtype 11, and any type other than 1 or 2 gives billtype 2.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                billtype = 1;
                break;
            case 2:
                billtype = 11;
                break;
            default:
                billtype = 2;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale;
    }

    @Override
    public SalePresent newP() {
        return new SalePresent();
    }

    /**
     * The two factories differ only in the last value: this one sets showGift, and the other sets
     * orderId for editing an order. Both set type first so that billtype is ready before initData.
     */
    public static SaleFragment newInstance(int type, int shopId, int OrderType, boolean isEditOrder, boolean showGift) {
        SaleFragment saleFragment = new SaleFragment();
        saleFragment.setType(type);
        saleFragment.setShopId(shopId);
        saleFragment.setOrderType(OrderType);
        saleFragment.setEditOrder(isEditOrder);
        saleFragment.setShowGift(showGift);
        return saleFragment;
    }

    public static SaleFragment newInstance(int type, int shopId, int OrderType, boolean isEditOrder, String orderId) {
        SaleFragment saleFragment = new SaleFragment();
        saleFragment.setType(type);
        saleFragment.setShopId(shopId);
        saleFragment.setOrderType(OrderType);
        saleFragment.setEditOrder(isEditOrder);
        saleFragment.setOrderId(orderId);
        return saleFragment;
    }

    public void setShowGift(boolean showGift) {
        this.showGift = showGift;
    }

    public void setEditOrder(boolean editOrder) {
        isEditOrder = editOrder;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        top.setVisibility(View.GONE);
        /*************************设置品牌 start**************************************/

        goodsBrandAdapter = new GoodsBrandAdapter();
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);
        /**************************设置品牌 end*************************************/

        /*******************************设置商品 start********************************/

        goodsListAdapter = new GoodsListAdapter(isImageType, type, null);
        // The adapter shares the goodsBeans list itself rather than a copy, so later changes to
        // goodsBeans show up as selected rows.
        goodsListAdapter.setHadGoods(goodsBeans);
        goodsListAdapter.setCallBack(this);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.layout_empty);
        // Keeps the empty layout hidden until the first result arrives. setGoodsList switches it
        // on again, so an empty screen is never shown before loading has finished.
        goodsListAdapter.setUseEmpty(false);
        goodsListAdapter.setShowBarCode(showBarCode);


        /*************************获取本地库存 start*****************************************/


        final SharedPref sharedPref = SharedPref.getInstance(context);

        // A stock id of -1 means no sale stock is configured for this shop and order type. The
        // fallback is the "car_stock_id" preference, and that also defaults to "-1".
        int stockId = StringUtils.getSaleStock(sharedPref, shopId, orderType);
        if (stockId == -1) {
            this.stockId = sharedPref.getString("car_stock_id", "-1");
        } else {
            this.stockId = stockId + "";

        }
        flagCarDeport = sharedPref.getInt("flag_car_deport", 0);
        //如果是销售单和赠送单
        if ((orderType == 0 || orderType == 10) && (isMinus = sharedPref.getString("is_minus", "0").equals("0"))) {
            flagCarDeport = 1;//默认处理
        }

        //销售单，赠送单 判断，其他单据不处理
        if ((flagCarDeport == 1 && (orderType == 0 || orderType == 10) && billtype != 2) ||
                (isLimit && billtype != 2)) {
            cbShowStock.setChecked(true);
            viewShowStock.setVisibility(View.GONE);
            mIsCheckOnlyDepot = true;
        }

        swipe.setEnabled(false);
        if (orderType == 0 || orderType == 10) {
            cbShowStock.setText("仅显示有车存商品");
        } else {
            cbShowStock.setText("仅显示有库存商品");
        }

        // For type 1, brands are not requested here. setSchemeLimit requests them once the scheme
        // is known, along with the had-goods refresh.
        switch (type) {
            case 1://采购
                getP().getSchemeLimit(shopId);
                break;
            default:
                getP().getGoodsBrands(0, shopId);
                getHadGoods();
        }
    }

    //已经订货的商品
    public final void getHadGoods() {
        //已经订货的shopGoods,用于判断是否selected = true;
        getP().getHadGoods(goodsBeans, billtype, shopId, getBillId(), orderType);
    }

    public final String getBillId() {
        // Outside SaleActivity there is no bill, and both this method and getUnSaleGoodsId return
        // an empty string.
        if (context instanceof SaleActivity) {
            return ((SaleActivity) context).getBillId();
        }
        return "";
    }

    //获取不能再进行销售的商品id
    public final String getUnSaleGoodsId() {
        if (context instanceof SaleActivity) {
            return ((SaleActivity) context).getUnSaleGoodsId();
        }
        return "";
    }

    /**
     * 刷新brand和goods的num
     */
    public void getHadGoodsAndNum() {
        getHadGoods();
        if (goodsBrandAdapter != null) {
            List data = goodsBrandAdapter.getData();
            if (data != null && data.size() > 0) {
                for (Object datum : data) {
                    if (datum instanceof GoodsBrand) {
                        GoodsBrand brand = (GoodsBrand) datum;
                        if (!brand.brand_id.equals("0")) {
                            initBrandNum(brand);//加载品牌数量
                        }
                    }
                }
                // The "常购" badge is only rebuilt when that brand is not the one selected. The
                // rebuild starts from 0 and adds one for each held goods found in goodsIds. For
                // example, 3 held goods of which 2 are frequent give num 2.
                if (goodsBrandAdapter.getBrand() == null || !goodsBrandAdapter.getBrand().brand_id.equals("0")) {
                    GoodsBrand firstBrand = (GoodsBrand) data.get(0);
                    if (firstBrand.brand_id.equals("0")) {
                        firstBrand.num = 0;
                        //标识常购
                        if (goodsBeans != null && goodsBeans.size() > 0) {
                            for (Goods goods : goodsBeans) {
                                initCgBrandNum(goods, false, true);
                            }
                        }
                    }

                }
                getGoodsList(true);
                ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);

            }
        }
    }

    @Override
    public void initListener() {
        // The stock toggle is only offered for billtype 1. Every other bill type hides its
        // container at once.
        if (billtype != 1) {
            viewShowStock.setVisibility(View.GONE);//不是采购则不显示
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftInputUtils.hideSoftInput(context, etSearch);
                    // The search action only reloads when a brand is selected, because the brand
                    // is part of the goods query. Returning false leaves the key event to the
                    // default handling.
                    if (goodsBrandAdapter.getBrand() != null)
                        getGoodsList(true);
                }
                return false;
            }
        });

        goodsBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a brand with sub1 children toggles its expansion first. Clicking the
                // brand that is already selected stops after the toggle, so it never reloads.
                GoodsBrand brand = goodsBrandAdapter.getBrand();
                GoodsBrand nowBrand = (GoodsBrand) goodsBrandAdapter.getItem(position);
                if (nowBrand.sub1 != null && nowBrand.sub1.size() > 0) {
                    if (nowBrand.isExpanded()) { //如果是展开的----> 叠起
                        goodsBrandAdapter.collapseAndChild(position);
                    } else {                  //如果是叠起的  ----> 展开
                        goodsBrandAdapter.expand(position);
                    }
                }
                if (brand != null) {
                    if (brand.brand_id.equals(nowBrand.brand_id)) {
                        return;
                    } else {
                        brand.isChosed = false;
                    }
                }
                nowBrand.isChosed = true;
                goodsBrandAdapter.setBrand(nowBrand);
                showLoadingDialog();
                // Clearing the search box before loading keeps the new brand from being filtered
                // by a keyword typed for the previous brand.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    getGoodsList(true);
                } else {
                    etSearch.setText("");
                    getGoodsList(true);
                }
            }
        });

        goodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                FragmentManager fragmentManager = getChildFragmentManager();

                // Looks for a SaleGoodsInfoDialog that is already showing, so that fast repeated
                // taps open only one dialog.
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof SaleGoodsInfoDialog) {
                            return;
                        }
                    }
                }


                SaleGoodsInfoDialog.create(fragmentManager).setType(type).setPreId(orderId)
                        .setShowGift(showGift)
                        .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                        .setGoodsList(goodsBeans).setGoods(goodsListAdapter.getItem(position)).setIsEditOrder(isEditOrder)
                        .setCallBack(SaleFragment.this)
                        .setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType)
                        .setShopId(shopId)
                        .setGoodsRemarks(type == 3 ? returnRemarks : goodsRemarks)
                        .show();


            }
        });
        tvGoodsClass.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The class list arrives through setGoodsClass.
                                                // Until it does, tapping the class label does
                                                // nothing.
                                                if (goodsClass == null) {
                                                    return;
                                                }
                                                // The popup is built once on the first tap and then
                                                // reused. Picking the class already in use only
                                                // closes it, and picking another one filters the
                                                // brands by that class, the stock brand ids and the
                                                // filter state.
                                                if (spinerPopWindow == null) {

                                                    spinerPopWindow = new SpinerPopWindow<GoodsClass>(context, goodsClass, new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            if (!classId.equals(goodsClass.get(position).class_id)) {
                                                                classId = goodsClass.get(position).class_id;
                                                                tvGoodsClass.setText(goodsClass.get(position).class_name);
                                                                getP().getBrandClass(classId, goodsBrands, hasStockBrandIds, mIsCheckOnlyDepot);
                                                            }
                                                            spinerPopWindow.dismiss();

                                                        }
                                                    });
                                                    spinerPopWindow.setWidth(tvGoodsClass.getWidth());
                                                    spinerPopWindow.showAsDropDown(tvGoodsClass);

                                                } else {
                                                    spinerPopWindow.showAsDropDown(tvGoodsClass);
                                                }
                                            }
                                        }

        );
    }

    /**
     * Appends the loaded brands, puts the "常购" pseudo-brand with id "0" first when type is 1, and
     * copies the result into the brandList snapshot. It then selects the first brand and picks the
     * first goods load from the stock settings.
     */
    public void setBrands(List<GoodsBrand> goodsBrands) {
        if (this.goodsBrands == null) {
            this.goodsBrands = new ArrayList<>();
        }
        if (type == 1) {
            GoodsBrand goodsBrand = new GoodsBrand();
            goodsBrand.brand_id = "0";
            goodsBrand.brand_name = "常购";
            goodsBrand.ids = "";
            this.goodsBrands.add(goodsBrand);
        }
        this.goodsBrands.addAll(goodsBrands);
        brandList.clear();
        brandList.addAll(this.goodsBrands);
        if ((goodsBrandAdapter) != null) {
            XLog.e("MSG", "设置品牌-" + billtype);
            goodsBrandAdapter.setList(this.goodsBrands);
            if (this.goodsBrands != null && this.goodsBrands.size() > 0) {
                GoodsBrand brand = this.goodsBrands.get(0);
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                mIsFirstLoaded = true;
                //车销售默认显示仅显示车库存页面
                if (((orderType == 0 || orderType == 10) && flagCarDeport == 1) && billtype != 2) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
                } else {
                    int showValue = SharedPref.getInstance(getContext()).getInt("show_depot_state", 0);
                    if (showValue == 1 && billtype != 2) {
                        cbShowStock.setChecked(true);
                        mIsCheckOnlyDepot = cbShowStock.isChecked();
                        getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
                    } else {
                        //获取默认数据
                        cbShowStock.setChecked(showValue == 1);
                        mIsCheckOnlyDepot = cbShowStock.isChecked();
                        getGoodsList(true);
                    }
                }

            }
        }
    }

    /**
     * Shows a brand list, often a filtered one, and reloads goods for its first brand.
     * isRefreshAll true also replaces the brandList snapshot, while false keeps it so the full
     * list can be restored later.
     */
    public void setBrands(List<GoodsBrand> goodsBrands, boolean isRefreshAll) {
        if (isRefreshAll) {
            List<GoodsBrand> brands = new ArrayList<>();
            brands.addAll(goodsBrands);
            brandList.clear();
            brandList.addAll(brands);

        }
        if ((goodsBrandAdapter) != null) {
            goodsBrandAdapter.setList(goodsBrands);
            if (goodsBrands != null && goodsBrands.size() > 0) {
                GoodsBrand brand = goodsBrands.get(0);
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    getGoodsList(true);
                } else {
                    etSearch.setText("");
                    getGoodsList(true);
                }
            } else {
                // An empty list still replaces the adapter data, but no goods load is started.
                goodsBrandAdapter.setList(goodsBrands);
            }
        }
    }

    /**
     * 获取商品信息
     */
    public final void getGoodsList(boolean isFirst) {
        XLog.e("MSG", "getGoodsList");
        // Removing the empty view first stops the previous "empty" layout from showing while the
        // new page loads.
        goodsListAdapter.removeEmptyView();
        // Setting mIsFirstLoaded here lets onStartLazy refresh the list when the fragment becomes
        // visible again.
        mIsFirstLoaded = true;
        getHadGoods();

        // Type 3 never filters by stock, whatever the checkbox shows.
        getP().getGoodsList(isFirst, shopId, orderType == 0 || orderType == 10 ? stockId : stockId1 + "",
                goodsBrandAdapter.getBrand(), classId, etSearch.getText().toString(), goodsBeans,
                type == 3 ? false : cbShowStock.isChecked(), hasStockGoodsId, limitGoodsId, getUnSaleGoodsId());
    }

    public void setGoodsClass(List<GoodsClass> goodsClass) {
        this.goodsClass = goodsClass;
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
                    getGoodsList(true);

                break;
            case R.id.iv_scan:
                // Without the camera permission, a tip stays on screen while the request is
                // pending and is dismissed once the user answers. Request code 11 is the one
                // onActivityResult matches.
                if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    final TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context);
                    //调用提示框
                    tipMsgPopupWindow.setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").
                            show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            tipMsgPopupWindow.dismiss();
                            if (granted) {
                                startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                            } else {
                                ToastUtils.showToast("没有相关权限");
                            }
                        }
                    });

                } else {
                    startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                }
                break;
            case R.id.cb_show_stock:
                // Only billtype 1 reacts to the checkbox. Other bill types keep whatever state
                // initData or setBrands set.
                if (billtype != 1) {
                    return;
                }
                mIsCheckOnlyDepot = cbShowStock.isChecked();
                // Posts the new filter state on EventBus so other screens can follow it;
                // changeOnlyDepot takes the same value in.
                EventBus.getDefault().post(new OnlyDepotEvent(mIsCheckOnlyDepot));
                if (mIsCheckOnlyDepot) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, limitGoodsIds);

                } else {
                    // Unticking restores the full brand snapshot but passes false, so brandList
                    // itself is not replaced.
                    setBrands(brandList, false);
                }

                break;
        }
    }

    //更新是否仅显示
    public void changeOnlyDepot(boolean isCheckOnlyDepot) {
        if (billtype != 1) {
            return;
        }
        this.mIsCheckOnlyDepot = isCheckOnlyDepot;
    }

    @Override
    public void onStartLazy() {
        // Refreshes only after the views are ready and at least one goods load has started, so the
        // first show does not load twice.
        if (isVisibleToUserState == 1 && isInitReady && mIsFirstLoaded) {//组件初始化完或已隐藏掉&&业务成功获取一次
            //保证两次显示状态一致
            cbShowStock.setChecked(mIsCheckOnlyDepot);
            // A return from the scanner starts onStartLazy too. isScan skips exactly that one
            // refresh so the barcode result is not overwritten.
            if (!isScan) {
                if (mIsCheckOnlyDepot) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
                } else {
                    getGoodsList(false);
                }
            } else {
                isScan = false;
            }
            XLog.e("MSG", "onStartLazy");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data are ignored. Setting isScan before the lookup makes the next
        // onStartLazy skip its reload.
        if (requestCode == 11 && data != null) {
            isScan = true;
            String barCode = data.getStringExtra("barCode");
            getP().getGoodsForBarcode(barCode, goodsBeans, type == 3 ? false : cbShowStock.isChecked(), hasStockGoodsId,
                    limitGoodsId, getUnSaleGoodsId());
        }

    }

    /**
     * Stores the layout type even before the adapter exists, and initData then builds the adapter
     * with it. A value equal to the current one is ignored.
     */
    public void changeGoodlistType(int isImageType) {  //和设置相关，
        if (this.isImageType != isImageType) {
            this.isImageType = isImageType;
            if (goodsListAdapter != null) {
                goodsListAdapter.setLayoutType(isImageType);
            }
        }
    }

    public void changeGoodShowBarCode(int showBarCode) {
        if (this.showBarCode != showBarCode) {
            this.showBarCode = showBarCode;
            if (goodsListAdapter != null) {
                goodsListAdapter.setShowBarCode(showBarCode);
            }
        }
    }

    //设置商品
    public void setGoodsList(List<Goods> goodsList) {
        // Turning the empty view on here means an empty result now shows the empty layout, which
        // initData kept hidden.
        dismissLoadingDialog();
        goodsListAdapter.setEmptyView(R.layout.layout_empty);
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setNewInstance(goodsList);
        XLog.e("MSG", "setGoodsList" + goodsList);
    }

    //根据条码得到信息
    public void showGoodsDialog(Goods data) {
        // Opens the info dialog for a goods found by barcode. Unlike a row tap, it does not check
        // for a dialog that is already open.
        dismissLoadingDialog();

        SaleGoodsInfoDialog.create(getChildFragmentManager()).setType(type)
                .setGoodsList(goodsBeans).setGoods(data)
                .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                .setPreId(orderId)
                .setBarcode(true).setShowGift(showGift).setIsEditOrder(isEditOrder).setCallBack(this).setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType)
                .setShopId(shopId)
                .setGoodsRemarks(type == 3 ? returnRemarks : goodsRemarks)
                .show();
    }

    /**
     * When the selected brand is the "常购" pseudo-brand, also keeps its comma-separated goods ids.
     * For example, "12,34" becomes ["12","34"], which initCgBrandNum uses to keep the frequent
     * badge up to date.
     */
    public void setGoodsList(List<Goods> goodsList, String goodsIds) {
        dismissLoadingDialog();

        if (goodsBrandAdapter.getBrand().brand_id.equals("0")) {
            if (!TextUtils.isEmpty(goodsIds)) {
                this.goodsIds = Arrays.asList(goodsIds.split(","));
                ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
            }
        }
        goodsListAdapter.setEmptyView(R.layout.layout_empty);
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setNewInstance(goodsList);
        XLog.e("MSG", "setGoodsList2");
    }

    @Override
    public void addGoodsCallBack(boolean isFirst, Goods data, boolean isOrder) {
        ArrayList<UnitBean> units = data.unit;

        boolean isChosed = false;
        BigDecimal bigDecimal = new BigDecimal("0");
        // Only units with a nonzero quantity count. For example, units 2 × 3.5 and 0 × 10 give
        // goods_money 7 and mark the goods as chosen.
        for (UnitBean unit : units) {
            if (!BigDecimalUtil.isZero(unit.num)) {
                bigDecimal = BigDecimalUtil.add(bigDecimal, BigDecimalUtil.mul(unit.num, unit.price));
                isChosed = true;
            }
        }

        data.isChosed = isChosed;

        data.goods_money = BigDecimalUtil.toString(bigDecimal);
        List<Goods> listGoods = goodsListAdapter.getData();
        int index = listGoods.indexOf(data);//在商品列表里
        if (isChosed) {

            if (index > -1 && listGoods.size() > 0) {
                listGoods.get(index).isChosed = true;
            }


        } else {
            // An unchosen goods keeps its row mark while goodsBeans still contains an equal item,
            // so a goods that is still held elsewhere in the bill stays marked.
            if (!goodsBeans.contains(data)) {
                if (index > -1 && listGoods.size() > 0) {
                    listGoods.get(index).isChosed = false;
                }
            }

        }


        // SaleUtils.contains decides between the update/remove path and the add path in
        // saveOrDeleteGoods.
        if (SaleUtils.contains(goodsBeans, data)) {
            saveOrDeleteGoods(data, isChosed, true, isOrder);


        } else {
            saveOrDeleteGoods(data, isChosed, false, isOrder);


        }
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }

    //其他弹框操作回调
    @Override
    public void addGoodsCallBack(Goods goods, boolean isOrder) {
        // Goods that arrive without a bill type take this fragment's billtype, so the row is saved
        // and counted under the current bill.
        if (goods.bill_type == 0) {
            goods.bill_type = billtype;
        }
        boolean isChosed = goods.isChosed;

        boolean onlyContains = SaleUtils.containsOnly(goodsBeans, goods);
        // When the goods is held only once and is now unchosen, it is removed with
        // SaleUtils.removes and deleteGoods rather than the deleteFromSql path. The frequent
        // badge, the brand badges and the row are then updated.
        if (onlyContains && !isChosed) {
            SaleUtils.removes(goodsBeans, goods);
            deleteGoods(goods);
            initCgBrandNum(goods, onlyContains, isChosed);
            getBrandNum(goodsBrandAdapter.getBrand(), false, isOrder);  //修改数量
            changeGoodsList(goods);
            ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
        } else {
            saveOrDeleteGoods(goods, isChosed, onlyContains, isOrder);
        }
    }

    /**
     * Cases: held and unchosen removes the goods from the list and database and refreshes its row;
     * held and chosen saves it again; not held and chosen adds it to both; not held and unchosen
     * changes nothing. The brand list is redrawn in every case.
     */
    public final void saveOrDeleteGoods(Goods goods, boolean isChosed, boolean onlyContains, boolean isOrder) {
        if (goods.bill_type == 0) {
            goods.bill_type = billtype;
        }
        if (onlyContains) {
            if (!isChosed) {
                SaleUtils.remove(goodsBeans, goods);
                deleteFromSql(goods);
                containsRemove(goodsBeans, goods);
            } else {
                addToSql(goods);
            }
            // For held goods, initCgBrandNum only decrements, and only when the goods was
            // unchosen. The chosen-and-held case leaves the frequent badge unchanged.
            initCgBrandNum(goods, onlyContains, isChosed);
            getBrandNum(goodsBrandAdapter.getBrand(), false, isOrder);
        } else {
            if (isChosed) {
                goodsBeans.add(goods);
                addToSql(goods);
                getBrandNum(goodsBrandAdapter.getBrand(), false, isOrder);
                initCgBrandNum(goods, onlyContains, isChosed);//处理常够
            }
        }
        ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
    }

    /**
     * 常购品牌处理
     */
    public final void initCgBrandNum(Goods goods, boolean onlyContains, boolean isChosed) {
        // Goods outside goodsIds never touch the badge. The badge must be the first adapter item
        // with brand id "0". New picks add one, and removals subtract one but never go below 0.
        if (goodsIds != null && goodsIds.contains(goods.id)) {
            List list = goodsBrandAdapter.getData();
            if (list != null && list.size() > 0) {
                Object cBrand = list.get(0);
                if (cBrand instanceof GoodsBrand) {
                    GoodsBrand brand = (GoodsBrand) cBrand;
                    if (brand.brand_id.equals("0")) {
                        if (isChosed && !onlyContains) {
                            brand.num++;
                        } else if (!isChosed && onlyContains) {
                            if (brand.num > 0) {
                                brand.num--;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Scans from the end for another entry with the same goods id whose order id is null on either
     * side or equal. That entry replaces the row, and the method returns true.
     */
    public final boolean containsRemove(List<Goods> goodsBeans, Goods goods) {
        if (goodsBeans != null) {
            int size = goodsBeans.size();
            if (size > 0) {
                for (int i = size - 1; i > -1; i--) {
                    Goods good = goodsBeans.get(i);
                    if (good.id.equals(goods.id)) {
                        String order_id = good.order_id;
                        String order_id1 = goods.order_id;
                        if (order_id == null || order_id1 == null || order_id.equals(order_id1)) {//退就传单号 单号相同才刷新
                            changeGoodsList(good);
                            return true;
                        }
                    }
                }
            }
        }
        // With no such entry left, the goods gets key -1 before it replaces its row, and the
        // method returns false.
        goods.key = -1L;
        changeGoodsList(goods);
        return false;
    }

    /**
     * Replaces only the first row with the same goods id and redraws just that item. Goods not
     * shown in the list are ignored.
     */
    public final void changeGoodsList(Goods goods) {
        List<Goods> goodsListAdapterData = goodsListAdapter.getData();
        if (goodsListAdapterData != null) {
            for (int i = 0; i < goodsListAdapterData.size(); i++) {
                if (goodsListAdapterData.get(i).id.equals(goods.id)) {
                    goodsListAdapterData.set(i, goods);
                    ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, i);
                    return;
                }
            }
        }
    }

    /**
     * These three helpers delegate to the host SaleActivity and do nothing under any other host.
     */
    public void deleteFromSql(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).deleteFromSql(goods, goods.bill_type);
        }
    }

    public void deleteGoods(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).deleteGoods(goods);
        }
    }


    public void addToSql(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).addToSql(goods, goods.bill_type);
        }
    }

    /**
     * Recounts badges. isOrder, or the "常购" brand being selected, recounts every brand in the
     * adapter data except id "0". Otherwise the brand is recounted along with its sub tree and
     * then each parent up the chain. isParent stops the walk going back down: for child C under P,
     * C and its subs are counted first, then P alone.
     */
    public final void getBrandNum(final GoodsBrand nowBrand, boolean isParent, boolean isOrder) {
        if (nowBrand != null) {
            if (isOrder || nowBrand.brand_id.equals("0")) {
                List<BaseNode> list = goodsBrandAdapter.getData();
                for (BaseNode baseNode : list) {
                    if (baseNode instanceof GoodsBrand) {
                        GoodsBrand temp = (GoodsBrand) baseNode;
                        if (!temp.brand_id.equals("0")) {
                            initBrandNum(temp);
                        }
                    }
                }
            } else {
                initBrandNum(nowBrand);
                if (!isParent) {
                    if (nowBrand.sub != null && nowBrand.sub.size() > 0) {
                        for (int i = 0; i < nowBrand.sub.size(); i++) {
                            getBrandNum(nowBrand.sub.get(i), false, isOrder);
                        }
                    }
                }
                if (nowBrand.parent != null) {
                    getBrandNum(nowBrand.parent, true, isOrder);
                }
            }
        }
    }

    /**
     * Counts car_goods rows of this bill type for one brand and stores the count in
     * goodsBrand.num. When showGift is set, billtype 11 rows are counted too, e.g. "(billtype = 1
     * or billtype = 11 ) and brand_id = 5". Shop, bill id and order type are filtered too. Any
     * exception sets num to 0. The count is then copied into brandList, and also into goodsBrands
     * when the two lists differ in size.
     */
    public void initBrandNum(GoodsBrand goodsBrand) {
        try {
            String billId = "";
            if (context instanceof SaleActivity) {
                billId = ((SaleActivity) context).getBillId();
            }
            String[] args = null;
            StringBuilder sql = new StringBuilder("select count(*) num from car_goods where (billtype = " + billtype);
            //为求单数量算上赠品
            if (showGift) {
                sql.append(" or " + "billtype = " + 11);
            }
            sql.append(" )");
            // Without an ids list only the exact brand id is counted. With one, the brand id and
            // every id in ids are matched.
            if (TextUtils.isEmpty(goodsBrand.ids)) {
                sql.append(" and brand_id = " + goodsBrand.brand_id + " and shop_Id = ? and bill_Id = ? and order_type = ?");
                args = new String[]{String.valueOf(shopId), String.valueOf(billId), String.valueOf(this.orderType)};
            } else {
                sql.append(" and (brand_id in (" + goodsBrand.ids + ") or brand_id = " + goodsBrand.brand_id + ")" + " and shop_Id = " + shopId + " and bill_Id = ? and order_type = " + this.orderType);
                args = new String[]{String.valueOf(billId)};
            }
            Cursor cursor = DaoManager.getInstance().getDaoMaster().getDatabase().rawQuery(sql.toString(), args);
            // When the cursor has no row, num keeps its earlier value.
            if (cursor.moveToFirst()) {

                goodsBrand.num = cursor.getInt(0);

            }
            cursor.close();
        } catch (Exception e) {
            goodsBrand.num = 0;

            XLog.e("MSG", e.getMessage());
        }

        // The count is copied to the equal entry in brandList. goodsBrands is only updated as well
        // when the two lists differ in size, because a filtered display can hold other brand
        // objects.
        initRBrandNum(goodsBrand, brandList);
        if (brandList == null || goodsBrands.size() != brandList.size()) {
            initRBrandNum(goodsBrand, goodsBrands);
        }
    }

    /**
     * Copies num to the matching entry of data by equals. When the brand is not at the top level,
     * it searches the sub list of the parent or of the grandparent, so only two nested levels are
     * reached.
     */
    public final void initRBrandNum(GoodsBrand goodsBrand, List<GoodsBrand> data) {
        if (data != null && data.size() > 0) {
            int index = data.indexOf(goodsBrand);
            if (index >= 0) {
                data.get(index).num = goodsBrand.num;
            } else {
                if (goodsBrand.parent != null) {
                    GoodsBrand parent = goodsBrand.parent;
                    if (data.indexOf(goodsBrand.parent) >= 0) {
                        initRBrandNum(goodsBrand, goodsBrand.parent.sub);
                    } else {
                        parent = goodsBrand.parent.parent;
                        if (parent != null) {
                            if (data.indexOf(parent) >= 0) {
                                initRBrandNum(goodsBrand, parent.sub);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Always stores the stock id. For billtype 1, a scheme limit forces the only-in-stock filter
     * on and hides its toggle, and no limit shows the toggle again.
     */
    public void setStockId1(int stockId1, boolean isLimit) {
        this.stockId1 = stockId1;
        if (billtype != 1) {
            return;
        }
        this.isLimit = isLimit;
        // cbShowStock may still be null when this runs before the views are bound, so the checkbox
        // steps are skipped.
        if (cbShowStock != null) {
            if (isLimit) {
                cbShowStock.setChecked(true);
                flagCarDeport = 1;
                mIsCheckOnlyDepot = cbShowStock.isChecked();
                viewShowStock.setVisibility(View.GONE);
            } else {
                viewShowStock.setVisibility(View.VISIBLE);
            }
        }
        // The in-stock query only runs once a brand is selected and the filter is ticked.
        if (cbShowStock != null && this.goodsBrandAdapter != null && this.goodsBrandAdapter.getBrand() != null && cbShowStock.isChecked()) {
            getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, limitGoodsIds);
        }
    }

    /**
     * e[0] holds the in-stock goods id text and e[1] holds numeric ids as Double, which are kept
     * as brand ids. Double.toString gives text such as "12.0", so each id passes through
     * deleteAllDotZero before use.
     */
    public void setHasStockIds(Object[] e) {
        hasStockGoodsId = (String) e[0];
        List<Double> goodsIds = (List<Double>) e[1];
        if (goodsIds != null && goodsIds.size() != 0) {
            List<String> brandIds = new ArrayList<>();
            for (Double goodsId : goodsIds) {
                brandIds.add(StringUtils.deleteAllDotZero(goodsId + ""));

            }
            hasStockBrandIds = brandIds;

        } else {
            hasStockBrandIds = null;
        }
        // The brand snapshot is then filtered to the brands that have stock. An empty result
        // leaves null, which is passed on as it is.
        getP().getStockBrand(hasStockBrandIds, brandList);


    }

    /**
     * The first list is used for ordinary bills and the second for type 3, as chosen when the
     * dialog opens.
     */
    public void setGoodsRemarks(List<GoodsRemark> list, List<GoodsRemark> otherList) {
        this.goodsRemarks = list;
        this.returnRemarks = otherList;
    }

    /**
     * Runs the same barcode lookup as the scanner result, but does not set isScan.
     */
    public void getGoodsForCode(String barCode) {
        getP().getGoodsForBarcode(barCode, goodsBeans, type == 3 ? false : cbShowStock.isChecked(), hasStockGoodsId,
                limitGoodsId, getUnSaleGoodsId());
    }

    @Override
    public void getFailInfo(NetError error) {
        dismissLoadingDialog();
        super.getFailInfo(error);
        // Error type 1 shows the network empty view in the goods list instead of leaving the list
        // blank.
        if (error != null && error.getType() == 1) {
            goodsListAdapter.setUseEmpty(true);
            ListUtils.setNetEmpty(rcvGoods, goodsListAdapter);
        }
    }

    /**
     * A missing scheme or scheme_id 0 means no limit. Otherwise the allowed ids are kept and
     * joined with commas: [3,7] becomes "3,7". Brands are then loaded with that schemeType.
     */
    public void setSchemeLimit(SchemeBean goodsBean) {
        dismissLoadingDialog();
        if (goodsBean == null || goodsBean.scheme_id == 0) {
            schemeType = 0;
        } else {
            schemeType = 1;
            this.limitGoodsIds = goodsBean.goods;
            if (limitGoodsIds != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer limitGoodsId : limitGoodsIds) {
                    stringBuilder.append(limitGoodsId + ",");
                }
                // With an empty id list nothing is joined, and limitGoodsId keeps its previous
                // value.
                if (stringBuilder.length() > 0) {
                    limitGoodsId = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();

                }
            }
        }
        getP().getGoodsBrands(schemeType, shopId);
        getHadGoods();
    }

    public void getLimitFail(NetError e) {
        dismissLoadingDialog();
        if (e != null) {
            showMsg(e.getMessage());
        } else {
            showMsg("获取数据失败");
        }
    }

    //组套回调
    @Override
    public void addGoodsCallBack(boolean isFirst, Goods parData, boolean isOrder, Goods childData) {

        ArrayList<UnitBean> units = parData.unit;

        boolean isChosed = false;
        BigDecimal bigDecimal = new BigDecimal("0");
        for (UnitBean unit : units) {
            if (!BigDecimalUtil.isZero(unit.num)) {
                bigDecimal = BigDecimalUtil.add(bigDecimal, BigDecimalUtil.mul(unit.num, unit.price));
                isChosed = true;
            }
        }

        parData.isChosed = isChosed;
        parData.goods_money = BigDecimalUtil.toString(bigDecimal);
        List<Goods> listGoods = goodsListAdapter.getData();
        int index = listGoods.indexOf(parData);//在商品列表里
        if (isChosed) {

            if (index > -1 && listGoods.size() > 0) {
                listGoods.get(index).isChosed = true;
            }
        } else {
            if (!goodsBeans.contains(parData)) {
                if (index > -1 && listGoods.size() > 0) {
                    listGoods.get(index).isChosed = false;
                }
            }

        }
        if (SaleUtils.contains(goodsBeans, parData)) {
            saveOrDeleteGoods(parData, isChosed, true, isOrder);

        } else {
            saveOrDeleteGoods(parData, isChosed, false, isOrder);

        }
        if (childData != null) {
            boolean isChildChosed = false;
            ArrayList<UnitBean> childUnits = childData.unit;


            // The child total is not computed. Any unit with a nonzero quantity marks the child as
            // chosen.
            for (UnitBean childUnit : childUnits) {
                if (!BigDecimalUtil.isZero(childUnit.num)) {
                    isChildChosed = true;
                }
            }

            childData.isChosed = isChildChosed;
            int index2 = listGoods.indexOf(childData);//在商品列表里
            // A child row is only ever marked as chosen here, never unmarked, and then it is saved
            // or deleted by the same rule as the parent.
            if (isChildChosed) {

                if (index2 > -1 && listGoods.size() > 0) {
                    listGoods.get(index2).isChosed = true;
                }
            }
            if (SaleUtils.contains(goodsBeans, childData)) {
                saveOrDeleteGoods(childData, isChildChosed, true, isOrder);

            } else {
                saveOrDeleteGoods(childData, isChildChosed, false, isOrder);

            }
        }
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }
}
