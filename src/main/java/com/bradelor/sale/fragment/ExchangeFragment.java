/*
 * Shows a brand tree beside a goods list and, for each goods the user picks, keeps a pair of
 * linked bill records: bill_type 6 for the goods itself and bill_type 7 for its counterpart, whose
 * link_id holds the first one's id. Loading runs as a chain of callbacks. initData resolves the
 * stock id and asks for unsellable goods. setUnSaleGoods then asks for scheme limits or brands,
 * setSchemeLimit asks for brands, and setBrands selects the first brand and loads its goods. The
 * goods dialog and list adapter report edits through the addGoodsCallBack overloads; these update
 * goodsBeans, write or delete car_goods rows through SaleActivity or direct SQL, and recount
 * per-brand totals with initBrandNum, while brandList keeps the unfiltered brands next to the
 * displayed goodsBrands.
 */
package com.bradelor.sale.fragment;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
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
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.sale.ExChangeGoodsInfoDialog;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.bean.SchemeBean;
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.sale.present.ExchangePresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Implements both callback interfaces so the detail dialog and the goods list adapter report
 * selections back here; the two-argument and four-argument addGoodsCallBack forms do the work.
 */
public class ExchangeFragment extends XLazyFragment<ExchangePresent> implements ExChangeGoodsInfoDialog.IAddGoodsCallBack, IAddGoodsCallBack {


    /**
     * A value of 1 makes setUnSaleGoods fetch scheme limits before brands; any other value
     * requests type 0 brands directly. It is also handed to each detail dialog.
     */
    public int type;
    /**
     * Order types 0 and 10 take their stock id from the saved stockId string and read the minus
     * setting; all other types use stockId1. Brand counts in car_goods are filtered by it too.
     */
    public int orderType;
    public int shopId;
    /**
     * Set when a scanner result arrives, so the next onStartLazy skips exactly one reload and
     * clears it again.
     */
    public boolean isScan;
    public String orderId;
    /**
     * Goods ids listed by the active scheme; setSchemeLimit joins them into limitGoodsId for
     * requests.
     */
    public List<Integer> limitGoodsIds;


    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.root_fragment)
    public View rootFragment;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.search)
    public ConstraintLayout search;
    @BindView(R.id.top)
    public ConstraintLayout top;
    @BindView(R.id.tv_pre_type)
    public TextView tvPreType;
    @BindView(R.id.cb_show_stock)
    public CheckBox cbShowStock;
    @BindView(R.id.view_show_stock)
    public View viewShowStock;


    /**
     * Brands shown by the adapter; setBrands(list) appends to it, and initBrandNum writes counts
     * into it only when its size differs from brandList.
     */
    public List<GoodsBrand> goodsBrands = new ArrayList<>();
    /**
     * Filled by the scan-result setGoodsList, only while the "0" brand is selected.
     */
    public List<String> goodsIds;
    public List<String> hasStockBrandIds;
    public SpinerPopWindow spinerPopWindow;
    public List<GoodsBrand> brandList = new ArrayList<>();///如果名称搜索为空，记录原始的品牌列表，防止清空状态无法恢复
    public int schemeType = 0;//获取品牌的type 0 正常类型，1促销类型
    public List<GoodsClass> goodsClass;
    /**
     * Class filter sent with brand and goods requests; stays "0" until another class is picked in
     * the popup.
     */
    public String classId = "0";
    /**
     * Goods already added to the current bill; handed to the adapter, the presenter and each
     * detail dialog, and changed by saveOrDeleteGoods and the removal paths.
     */
    public List<Goods> goodsBeans = new ArrayList<>();
    public Gson mGson;

    public GoodsBrandAdapter goodsBrandAdapter;
    public GoodsListAdapter goodsListAdapter;
    /**
     * Turns true on the first goods request; until then onStartLazy does not reload.
     */
    public boolean mIsFirstLoaded = false;
    /**
     * Only set for order types 0 and 10, true when the stored is_minus value is "0".
     */
    public boolean isMinus;
    public boolean isEditOrder = false;//是否是编辑订单
    public String limitGoodsId;//限定的商品id（促销,组合）
    public String hasStockGoodsId;//是否显示有货商品id（促销）

    public List<String> unBackGoodsIds = new ArrayList<>();//不可售的商品id
    public String stockId;//车仓id
    public int stockId1;//仓库id
    public int isImageType = 1;//显示方式
    public int showBarCode;//大图模式下，是否显示条码
    /**
     * Comma-joined ids found in both unBackGoodsIds and the activity's unsellable list, sent with
     * every goods request.
     */
    public String unShowGoodsId;//退货不可售的商品id


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds both lists, resolves the stock id and starts the load chain by requesting unsellable
     * goods; the chain carries on in setUnSaleGoods.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        top.setVisibility(View.GONE);
        goodsBrandAdapter = new GoodsBrandAdapter();
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);

        // Layout type and bar code flag are read from the fields here, so calls to
        // changeGoodlistType or changeGoodShowBarCode made before the view exists still take
        // effect.
        goodsListAdapter = new GoodsListAdapter(isImageType, 33, null);
        goodsListAdapter.setHadGoods(goodsBeans);

        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.layout_empty);
        // The empty view is switched on only when a result arrives in setGoodsList, so no
        // placeholder shows while the first load runs.
        goodsListAdapter.setUseEmpty(false);
        goodsListAdapter.setShowBarCode(showBarCode);


        // The key joins shopId and orderType, e.g. shop 12 with order type 0 reads
        // sale_stock_id12_0; -1 means nothing was saved, and then the car_stock_id string (default
        // "-1") is used instead.
        int saleStocId = SharedPref.getInstance(context).getInt("sale_stock_id" + shopId + "_" + orderType, -1);
        if (saleStocId == -1) {//未保存时使用车仓id
            stockId = SharedPref.getInstance(context).getString("car_stock_id", "-1");
        } else {
            stockId = saleStocId + "";
        }
        SharedPref.getInstance(context).getInt("flag_car_deport", 0);
        // Other order types never read the setting and leave isMinus false.
        if (orderType == 0 || orderType == 10) {
            isMinus = SharedPref.getInstance(context).getString("is_minus", "0").equals("0");
        }

        //关闭下拉刷新
        swipe.setEnabled(false);

        //获取不可售商品ID
        getP().getUnSaleGoods(shopId);
    }


    /**
     * 获取已添加的商品及数量
     */
    public final void getHadGoods() {
        getP().getHadGoods(goodsBeans, shopId, getBillId(), orderType);
    }

    public final String getBillId() {
        return context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
    }

    /**
     * 调货设置仓库id
     */
    public void setStockId1(int stockId, boolean isEdit) {
        this.stockId1 = stockId;
    }

    /**
     * 获取已添加的商品和数量及品牌下的添加数量
     */
    public void getHadGoodsAndNum() {
        // Recounts every brand except the "0" entry, reloads goods and redraws the brand list;
        // while the brand adapter is null or empty only getHadGoods runs.
        getHadGoods();

        if (goodsBrandAdapter != null) {
            List<BaseNode> list = goodsBrandAdapter.getData();
            if (list != null && list.size() > 0) {
                for (BaseNode node : list) {
                    if (node instanceof GoodsBrand) {
                        GoodsBrand brand1 = (GoodsBrand) node;
                        // The "0" entry is skipped here because it holds no count of its own;
                        // getBrandNum uses it to trigger a recount of all the other brands.
                        if (!brand1.brand_id.equals("0")) {
                            initBrandNum(brand1);
                        }
                    }
                }

                getGoodsList(true);
                //刷新左侧品牌
                ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
            }
        }
    }

    @Override
    public void initListener() {


        // The show-stock row stays hidden, though setBrands still resets its checkbox.
        viewShowStock.setVisibility(View.GONE);


        // Returning false keeps the editor's default action handling after the search. The search
        // runs only once a brand is selected, since getGoodsList sends the current brand.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtils.hideSoftInput(context, etSearch);
                if (goodsBrandAdapter.getBrand() != null) {
                    getGoodsList(true);
                }
            }
            return false;
        });

        // A brand with sub1 children toggles open or closed on every click, and the selection
        // switch below happens after that.
        goodsBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrand brand = goodsBrandAdapter.getBrand();
            GoodsBrand newBrand = (GoodsBrand) goodsBrandAdapter.getItem(position);
            if (newBrand.sub1 != null && newBrand.sub1.size() > 0) {
                if (newBrand.isExpanded()) {
                    goodsBrandAdapter.collapseAndChild(position);
                } else {
                    goodsBrandAdapter.expand(position);
                }
            }
            // Clicking the brand that is already selected ends here after the toggle, without
            // reloading goods.
            if (brand != null) {
                if (brand.brand_id.equals(newBrand.brand_id))
                    return;
                brand.isChosed = false;
            }
            newBrand.isChosed = true;
            goodsBrandAdapter.setBrand(newBrand);
            showLoadingDialog();

            // Clearing the search text makes the newly chosen brand list all its goods instead of
            // filtering by the old keyword; both branches then load with the text empty.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                getGoodsList(true);
            } else {
                etSearch.setText("");
                getGoodsList(true);
            }
        });

        //商品列表item单击
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail dialog for the tapped goods, passing the same object as both goods
            // arguments, a height of the view height plus the action bar height, and the stock id
            // chosen by order type as in getGoodsList.
            FragmentManager childFragmentManager = getChildFragmentManager();
            List<Fragment> list = childFragmentManager.getFragments();
            // Only one detail dialog may be open at a time; a tap while one is among the child
            // fragments is ignored.
            if (list != null && list.size() > 0) {
                for (Fragment fragment : list) {
                    if (fragment instanceof ExChangeGoodsInfoDialog) {
                        return;
                    }
                }
            }
            //弹出详细
            ExChangeGoodsInfoDialog.create(childFragmentManager).setType(type).setPreId(orderId)
                    .setGoodsList(goodsBeans)
                    .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                    .setGoods(goodsListAdapter.getItem(position), goodsListAdapter.getItem(position))
                    .setIsEditOrder(isEditOrder).setUnGoodsList(getUnSaleGoodsId()).setUnBackGoodsList(unBackGoodsIds).setCallBack(this).setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType).setShopId(shopId).show();
        });


        tvGoodsClass.setOnClickListener(v -> {
            // The popup is built on the first tap and reused afterwards; a tap before
            // setGoodsClass has run does nothing.
            if (goodsClass == null) {
                return;
            }
            if (spinerPopWindow == null) {
                // The selection handler reloads brands only when the chosen class id differs from
                // classId, and it dismisses the popup either way.
                spinerPopWindow = new SpinerPopWindow<>(context, goodsClass,
                        (parent, view, position, id) -> {
                            if (!classId.equals(goodsClass.get(position).class_id)) {
                                classId = goodsClass.get(position).class_id;
                                tvGoodsClass.setText(goodsClass.get(position).class_name);
                                getP().getBrandClass(classId, goodsBrands, hasStockBrandIds, false);
                            }
                            spinerPopWindow.dismiss();
                        }
                );
                // The width is matched to the label only when the popup is first built, from the
                // class list present at that tap.
                spinerPopWindow.setWidth(tvGoodsClass.getWidth());
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            } else {
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            }
        });
        // The list adapter reports per-row selection changes through this fragment's
        // IAddGoodsCallBack methods.
        goodsListAdapter.setCallBack(this);
    }

    @Override
    public ExchangePresent newP() {
        return new ExchangePresent();
    }

    /**
     * Values go straight into fields; no arguments Bundle is set on the fragment.
     */
    public static ExchangeFragment newInstance(int type, int shopId, int orderType, boolean isEditOrder) {
        ExchangeFragment exchangeFragment = new ExchangeFragment();
        exchangeFragment.setType(type);
        exchangeFragment.setShopId(shopId);
        exchangeFragment.setOrderType(orderType);
        exchangeFragment.setEditOrder(isEditOrder);
        return exchangeFragment;
    }

    public void setEditOrder(boolean editOrder) {
        isEditOrder = editOrder;
    }

    /**
     * 添加品牌数据
     */
    public void setBrands(List<GoodsBrand> list) {
        // Appends the new brands to goodsBrands rather than replacing them, then copies all of
        // goodsBrands into brandList as the unfiltered reference. With at least one brand, the
        // first is selected, the stock checkbox unchecked and its goods loaded; with none, only
        // the adapter list changes.
        if (goodsBrands == null) {
            goodsBrands = new ArrayList<>();
        }
        goodsBrands.addAll(list);

        brandList.clear();
        brandList.addAll(goodsBrands);
        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(goodsBrands);
            if (goodsBrands != null && goodsBrands.size() > 0) {
                GoodsBrand brand = goodsBrands.get(0);
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                mIsFirstLoaded = true;
                cbShowStock.setChecked(false);
                getGoodsList(true);
            }
        }
    }

    /**
     * 设置更新品牌数据
     */
    public void setBrands(List<GoodsBrand> list, boolean isReset) {
        // Shows a replacement brand list; brandList is replaced only when isReset is true, so a
        // filtered list can be shown while the original set is kept. A non-empty list selects its
        // first brand and reloads goods with the search text cleared, and list must be non-null
        // when isReset is true because addAll reads it.
        if (isReset) {
            List<GoodsBrand> brandsCopy = new ArrayList<>();
            brandsCopy.addAll(list);
            brandList.clear();
            brandList.addAll(brandsCopy);
        }
        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(list);
            if (list != null && list.size() > 0) {
                GoodsBrand brand = list.get(0);
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    getGoodsList(true);
                } else {
                    etSearch.setText("");
                    getGoodsList(true);
                }
            } else {
                goodsBrandAdapter.setList(list);
            }
        }
    }

    /**
     * 获取商品列表
     */
    public final void getGoodsList(boolean showDialog) {
        // Each call also refreshes the already-added goods first, so rows can be marked against
        // the current bill before the list request goes out.
        XLog.e("MSG", "getGoodsList", new Object[0]);
        goodsListAdapter.removeEmptyView();
        mIsFirstLoaded = true;

        //获取仓库ID
        String stockId1 = orderType == 0 || orderType == 10 ? stockId : this.stockId1 + "";
        getHadGoods();
        // The request carries the selected brand, class, search text, the added goods and the
        // limit, stock and unsellable id strings.
        getP().getGoodsList(showDialog, shopId, stockId1, goodsBrandAdapter.getBrand(), classId, etSearch.getText().toString(), goodsBeans, false, hasStockGoodsId, limitGoodsId, unShowGoodsId);
    }


    /**
     * Until this is called, tapping the class label does nothing; the popup's item list is taken
     * from the value present on the first tap.
     */
    public void setGoodsClass(List<GoodsClass> goodsClass) {
        this.goodsClass = goodsClass;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xn_fragment_goods_exchange;
    }

    @OnClick({R.id.iv_search, R.id.img_barcode, R.id.cb_show_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (goodsBrandAdapter.getBrand() != null)
                    getGoodsList(true);
                break;
            case R.id.img_barcode:
                // Without camera permission a tip popup explains the need while the system request
                // runs; it is dismissed on either answer, and only a grant opens the scanner.
                if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {//获取相机权限
                    TipMsgPopupWindow tipPopWindow = new TipMsgPopupWindow(context)
                            .setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        tipPopWindow.dismiss();
                        if (granted) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            // Request code 11 is the one handled in onActivityResult.
                            startActivityForResult(intent, 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });

                } else {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    startActivityForResult(intent, 11);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartLazy() {
        // Reloads goods when the fragment is visible and initialised, but only after a first load;
        // the one reload that follows a scanner result is skipped and isScan cleared.
        if (isVisibleToUserState == 1 && isInitReady) {
            if (mIsFirstLoaded) {
                if (!isScan) {
                    getGoodsList(false);
                } else {
                    isScan = false;
                }
                XLog.e("MSG", "onStartLazy", new Object[0]);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 is handled; a result with no intent is ignored and leaves isScan
        // unchanged.
        switch (requestCode) {
            case 11:
                if (data != null) {
                    isScan = true;
                    String barCode = data.getStringExtra("barCode");
                    // The bar code is looked up against the added goods with the stock and limit
                    // id strings.
                    getP().getGoodsForBarcode(barCode, goodsBeans, false, hasStockGoodsId, limitGoodsId, getUnSaleGoodsIds());
                }
                break;
        }
    }

    /**
     * 显示方式切换
     *
     * @param index 显示方式
     */
    public void changeGoodlistType(int index) {
        // Stored even while the adapter is null so that initData picks it up later.
        if (isImageType != index) {
            isImageType = index;
            if (goodsListAdapter != null) {
                goodsListAdapter.setLayoutType(index);
            }
        }
    }

    /**
     * 条码显示
     *
     * @param index 条码显示
     */
    public void changeGoodShowBarCode(int index) {
        // Stored even while the adapter is null so that initData picks it up later.
        if (showBarCode != index) {
            showBarCode = index;
            if (goodsListAdapter != null) {
                goodsListAdapter.setShowBarCode(index);
            }
        }
    }

    /**
     * 获取商品列表
     */
    public void setGoodsList(List<Goods> list) {
        // Switches the empty view on now, so an empty result shows the placeholder; setNewInstance
        // replaces the adapter rows with list.
        dismissLoadingDialog();
        goodsListAdapter.setEmptyView(R.layout.layout_empty);
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setNewInstance(list);
        XLog.e("MSG", "setGoodsList" + list, new Object[0]);
    }

    /**
     * 弹出商品详细
     */
    public void showGoodsDialog(Goods bean) {
        // Opens the detail dialog in bar code mode for one goods; unlike the list tap, it does not
        // look for an already open dialog first.
        dismissLoadingDialog();
        ExChangeGoodsInfoDialog.create(getChildFragmentManager()).setType(type).setPreId(orderId)
                .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                .setBarcode(true)
                .setIsEditOrder(isEditOrder)
                .setGoodsList(goodsBeans)
                .setGoods(bean, bean)
                .setUnGoodsList(getUnSaleGoodsId())
                .setUnBackGoodsList(unBackGoodsIds)
                .setCallBack(this).setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType).setShopId(shopId).show();
    }

    /***
     * 扫描回来获得的商品列表
     * @param list 商品列表
     */
    public void setGoodsList(List<Goods> list, String ids) {
        // When the selected brand is the "0" entry and ids is non-empty, the comma-separated ids
        // are kept in goodsIds and the brand list redrawn, e.g. "3,8" gives the list "3" and "8".
        dismissLoadingDialog();
        if (goodsBrandAdapter.getBrand() != null && goodsBrandAdapter.getBrand().brand_id.equals("0") && !TextUtils.isEmpty(ids)) {
            goodsIds = Arrays.asList(ids.split(","));
            ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
        }

        goodsListAdapter.setEmptyView(R.layout.layout_empty);
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setNewInstance(list);
        XLog.e("MSG", "setGoodsList2", new Object[0]);
    }

    @Override
    public void addGoodsCallBack(boolean choseGoods1, Goods goods, boolean isScan) {

    }


    /**
     * 销售和退货规则
     */
    @Override
    public void addGoodsCallBack(boolean choseGoods, Goods goods, boolean isScan, Goods saleCallBack) {

        // Marks goods as the bill_type 6 record and saleCallBack as the linked bill_type 7 record
        // with link_id set to goods.id. Each record's money is the sum of num times price over
        // units whose num is non-zero, e.g. 2 at 3.50 plus 1 at 10 sums to 17.
        goods.bill_type = 6;
        saleCallBack.bill_type = 7;
        saleCallBack.link_id = goods.id;


        BigDecimal totalSaleAccount = new BigDecimal("0");
        boolean saleChose = false;

        // A record counts as chosen when any of its units has a non-zero num.
        for (UnitBean unit : goods.unit) {
            if (!BigDecimalUtil.isZero(unit.num)) {
                saleChose = true;
                totalSaleAccount = BigDecimalUtil.add(totalSaleAccount, BigDecimalUtil.mul(unit.num, unit.price));
            }
        }
        goods.isChosed = saleChose;
        goods.goods_money = BigDecimalUtil.toString(totalSaleAccount);

        BigDecimal totalBackAccount = new BigDecimal("0");
        boolean backChose = false;
        for (UnitBean unit : saleCallBack.unit) {
            if (!BigDecimalUtil.isZero(unit.num)) {
                backChose = true;
                totalBackAccount = BigDecimalUtil.add(totalBackAccount, BigDecimalUtil.mul(unit.num, unit.price));
            }
        }
        saleCallBack.isChosed = backChose;
        saleCallBack.goods_money = BigDecimalUtil.toString(totalBackAccount);

        //修改adapter的list
        List<Goods> list = goodsListAdapter.getData();
        // indexOf relies on Goods equality, so the row is found only if an equal object is in the
        // adapter data; -1 leaves every row unchanged.
        int index = list.indexOf(goods);

        if (saleChose || backChose) {
            if (index > -1 && list.size() > 0) {
                list.get(index).isChosed = true;
            }
        } else {
            // With both sides empty, the row is unmarked only when goods is not already in
            // goodsBeans, so a stored pick stays marked.
            if (!goodsBeans.contains(goods)) {
                if (index > -1 && list.size() > 0) {
                    list.get(index).isChosed = false;
                }
            }
        }


        // The sale record is synced first. The return record is then synced unless the sale record
        // was stored and is now unchosen; in that case it is only taken out of goodsBeans through
        // SaleUtils.removeEx.
        boolean contains = SaleUtils.contains(goodsBeans, goods);
        saveOrDeleteGoods(goods, saleChose, contains, isScan);    //根据状态存或删除
        if (!contains || (contains && saleChose)) {   //保证是最新的状态
            contains = SaleUtils.containsEx(goodsBeans, saleCallBack);
            saveOrDeleteGoods(saleCallBack, backChose, contains, isScan);
        } else if (contains && !saleChose) {
            SaleUtils.removeEx(goodsBeans, saleCallBack);
        }
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);

    }

    //商品弹窗回传
    public final void saveOrDeleteGoods(Goods goods, boolean choseGoods, boolean contains, boolean isScan) {
        // Four cases by contains and choseGoods: stored and unchosen removes the goods from
        // goodsBeans and car_goods; stored and chosen saves it again; new and chosen appends and
        // saves it; new and unchosen only redraws the brand list. The first three also recount the
        // selected brand.
        if (contains) {//包含
            if (!choseGoods) {//没选中，更改列表，数据库的移除
                SaleUtils.remove(goodsBeans, goods);
                deleteFromSql(goods);
                // If goodsBeans still holds an item with this id (items of other order ids
                // skipped), that item replaces the adapter row; otherwise goods itself gets key -1
                // and replaces the row.
                containsRemove(goodsBeans, goods);
            } else {//选中，更新数据库
                addToSql(goods);
            }
            getBrandNum(goodsBrandAdapter.getBrand(), false, isScan);
        } else {//没包含
            if (choseGoods) {//选中，数据库添加更改列表添加加品牌添加
                goodsBeans.add(goods);
                addToSql(goods);
                getBrandNum(goodsBrandAdapter.getBrand(), false, isScan);
            }
        }
        ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
    }


    /**
     * 根据商品id和商品类型删除商品并更改列表
     */
    public void deleteFromSql(Goods goods) {
        // Deletes the row by its key, then every car_goods row whose link_id and link_child_id
        // point at this goods, so linked bill_type 7 records go with it.
        AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
        goodsDao.deleteByKey(goods.key);

        goodsDao.getDatabase().execSQL("delete from car_goods where link_id = ? and link_child_id = ?",
                new Object[]{String.valueOf(goods.id), String.valueOf(goods.goods_child_id)});

        if (context instanceof SaleActivity) {
            ((SaleActivity) context).updateGoodsNum();
        }

    }


    /**
     * Only a SaleActivity host stores the goods; in any other host nothing is written.
     */
    public void addToSql(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).addToSql(goods, goods.bill_type);
        }
    }

    /**
     * For a scan or the "0" brand, every brand but "0" is recounted; otherwise the brand, its sub
     * brands recursively, then its ancestors. fromChild stops the climb from walking back down,
     * e.g. for C under B under A: C counts, then B with fromChild true, then A, and B does not
     * revisit C.
     */
    public final void getBrandNum(GoodsBrand brand, boolean fromChild, boolean isScan) {
        if (brand != null) {
            if (isScan || brand.brand_id.equals("0")) {//扫码添加或全部分类，更新整个列表
                List<BaseNode> list = goodsBrandAdapter.getData();
                for (BaseNode node : list) {
                    if (node instanceof GoodsBrand) {
                        GoodsBrand brand1 = (GoodsBrand) node;
                        if (!brand1.brand_id.equals("0")) {
                            initBrandNum(brand1);
                        }
                    }
                }

            } else {//更新本身及子类和父类
                initBrandNum(brand);
                if (!fromChild) {//从子类回溯时不再遍历子类
                    if (brand.sub != null && brand.sub.size() > 0) {
                        for (GoodsBrand sub : brand.sub) {
                            getBrandNum(sub, false, isScan);
                        }
                    }
                }
                if (brand.parent != null) {
                    getBrandNum(brand.parent, true, isScan);
                }
            }

        }
    }

    /**
     * Counts car_goods rows of bill type 6 or 7 for this shop, bill and order type whose brand_id
     * is the brand's own id or, when ids is set, any id in that comma list; e.g. ids "4, 9" with
     * brand 2 binds "4", "9" and "2". Any exception sets num to 0.
     */
    public void initBrandNum(GoodsBrand brand) {

        try {
            String billId = "";
            if (context instanceof SaleActivity) {
                billId = ((SaleActivity) context).getBillId();
            }

            List<String> args = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            sql.append("select count(*) num from ").append("car_goods").append(" where billtype in ( ").append(6).append(" , ").append(7).append(" ) ");
            if (TextUtils.isEmpty(brand.ids)) {
                sql.append(" and brand_id = ? and shop_Id = ? and bill_Id = ? and order_type = ?");
                args.add(String.valueOf(brand.brand_id));
                args.add(String.valueOf(shopId));
                args.add(String.valueOf(billId));
                args.add(String.valueOf(orderType));
            } else {
                sql.append(" and (brand_id in (");
                String[] brandIds = brand.ids.split(",");
                for (int i = 0; i < brandIds.length; i++) {
                    if (i > 0) {
                        sql.append(",");
                    }
                    sql.append("?");
                    args.add(brandIds[i].trim());
                }
                // shopId and orderType are ints added as text; only the listed ids, the brand id
                // and the bill id are bound as arguments.
                sql.append(") or brand_id = ?").append(") and shop_Id = " + shopId).append(" and bill_Id = ?").append(" and order_type = ").append(orderType);
                args.add(String.valueOf(brand.brand_id));
                args.add(String.valueOf(billId));
            }

            Cursor cursor = DaoManager.getInstance().getDaoMaster().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));

            try {
                if (cursor.moveToFirst()) {
                    brand.num = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            brand.num = 0;
            XLog.e("MSG", e.getMessage(), new Object[0]);
        }
        // The count is copied to the matching entry in brandList and, when goodsBrands differs in
        // size because a filtered list is shown, in goodsBrands as well.
        initRBrandNum(brand, brandList);//保存原始的数据brandList
        if (brandList == null || goodsBrands.size() != brandList.size()) //brandList是原始的数据，goodsBrands每次可能替换成搜索的数据
            initRBrandNum(brand, goodsBrands);
    }

    /**
     * 循环找到品牌，并更新该品牌
     *
     * @param brand brand
     * @param list  整个列表
     */
    public final void initRBrandNum(GoodsBrand brand, List<GoodsBrand> list) {
        // Finds brand by equality in list and copies num to that entry. If it is absent, the
        // search moves into the sub list of a parent or grandparent found in list, e.g. a
        // grandchild is looked up in its grandparent's sub list and then in its parent's sub list.
        if (list != null && list.size() > 0) {
            int index = list.indexOf(brand);
            if (index >= 0) {
                list.get(index).num = brand.num;
            } else {
                if (brand.parent != null) {
                    if (list.indexOf(brand.parent) >= 0) {
                        initRBrandNum(brand, brand.parent.sub);
                    } else if (brand.parent.parent != null && list.indexOf(brand.parent.parent) >= 0) {
                        initRBrandNum(brand, brand.parent.parent.sub);
                    }
                }
            }
        }
    }

    /**
     * 扫描添加
     */
    public void getGoodsForCode(String code) {
        // Same lookup as a scanner result, but isScan is not set, so the next onStartLazy reload
        // is not skipped.
        getP().getGoodsForBarcode(code, goodsBeans, false, hasStockGoodsId, limitGoodsId, getUnSaleGoodsIds());
    }

    //不可售商品ID
    public final String getUnSaleGoodsIds() {
        return "";
    }


    public Gson getGson() {
        // Fetched once and cached; it is used to deep-copy goods by a JSON round trip.
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        return mGson;
    }

    public final List<String> getUnSaleGoodsId() {
        // Null outside a SaleActivity; the callers in this class treat null as no unsellable
        // goods.
        return context instanceof SaleActivity ? ((SaleActivity) context).getUnSaleGoodsIdList() : null;
    }

    @Override
    public void getFailInfo(NetError error) {
        dismissLoadingDialog();
        super.getFailInfo(error);
        // Only error type 1 swaps the goods list for the network empty view; other errors just
        // close the loading dialog and go to the base handling.
        if (error != null && error.getType() == 1) {
            goodsListAdapter.setUseEmpty(true);
            ListUtils.setNetEmpty(rcvGoods, goodsListAdapter);
        }
    }


    /**
     * 有限制规则
     */
    public void setSchemeLimit(SchemeBean limit) {
        dismissLoadingDialog();
        // A scheme with a non-zero id switches to type 1 brands and joins any listed goods ids
        // into limitGoodsId, e.g. 3 and 7 give "3,7"; otherwise type 0 is used. limitGoodsId keeps
        // its old value when the list is absent or empty.
        if (limit != null && limit.scheme_id != 0) {
            schemeType = 1;
            //限定商品
            if ((limitGoodsIds = limit.goods) != null) {//促销方案返回的数据
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer integer : limitGoodsIds) {
                    stringBuilder.append(integer.intValue()).append(",");
                }

                // Drops the trailing comma left by the loop.
                if (stringBuilder.length() > 0) {
                    limitGoodsId = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                }
            }
        } else {
            schemeType = 0;
        }


        // Either way the chain continues by requesting brands and the already added goods.
        getP().getGoodsBrands(schemeType, shopId);
        getHadGoods();
    }

    /**
     * Shows the error message, or a fixed fallback text when there is no error; no brands are
     * requested on this path.
     */
    public void getLimitFail(NetError error) {
        dismissLoadingDialog();
        if (error != null) {
            showMsg(error.getMessage());
        } else {
            showMsg("获取数据失败");
        }
    }

    /**
     * 没有限制规则
     */
    @Override
    public void addGoodsCallBack(Goods goods, boolean isScan) {
        // For a chosen goods, builds a new bill_type 6 copy and, unless the id is unsellable, a
        // bill_type 7 copy taken from goods or its first related goods; both are then synced. For
        // an unchosen goods that is stored, every record with that id is removed from goodsBeans
        // and car_goods, brands are recounted and the row refreshed.
        Goods insertGoods = null;
        Goods saleGoods = null;

        boolean chose = goods.isChosed;
        if (chose) {
            List<UnitBean> units = goods.unit;
            if (units != null) {
                // Units are cleared on goods itself before copying, so the copies made from goods
                // start with no price or num.
                for (UnitBean unit : units) {
                    unit.price = null;
                    unit.num = null;
                }
            }

            //不可售商品ID
            List<String> unGoodsIds = getUnSaleGoodsId();
            List<?> relGids = goods.rel_gid;
            if (unGoodsIds == null || !unGoodsIds.contains(goods.id)) {
                if (relGids == null || relGids.size() <= 0) {
                    saleGoods = getGson().fromJson(getGson().toJson(goods), Goods.class);//防止引用问题
                } else {//有关联商品时取第一个关联商品
                    // unique() gives the match for the first related id; if there is none, the
                    // JSON round trip of null yields null, so no bill_type 7 record is made.
                    Goods relatedGoods = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq(relGids.get(0))).unique();
                    saleGoods = getGson().fromJson(getGson().toJson(relatedGoods), Goods.class);//防止引用问题
                }
            }
            insertGoods = getGson().fromJson(getGson().toJson(goods), Goods.class);//防止引用问题

        } else {
            //没选中商品 数据库移除saleGoods insertGoods
            List<Goods> list = this.goodsBeans;
            if (list != null && list.size() > 0) {
                for (Goods g : this.goodsBeans) {
                    // Picks out the bill_type 6 and 7 records with this id; if neither exists,
                    // nothing is removed and the sync steps below do nothing because both copies
                    // are null.
                    if (g.id.equals(goods.id)) {
                        if (g.bill_type == 6) {
                            insertGoods = g;
                        } else if (g.bill_type == 7) {
                            saleGoods = g;
                        }
                    }
                }
                if (insertGoods != null || saleGoods != null) {
                    SaleUtils.removes(goodsBeans, goods);
                    deleteGoods(goods);
                    getBrandNum(goodsBrandAdapter.getBrand(), false, isScan);
                    changeGoodsList(goods);
                    ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
                    return;
                }
            }

        }

        if (insertGoods != null) {
            insertGoods.bill_type = 6;
            // This is the SaleUtils version, not the containsRemove of this class; its result
            // decides whether saveOrDeleteGoods updates or appends.
            boolean contains = SaleUtils.containsRemove(goodsBeans, insertGoods);
            saveOrDeleteGoods(insertGoods, chose, contains, isScan);    //根据状态存或删除
        }

        if (saleGoods != null) {
            saleGoods.bill_type = 7;
            // link_id and link_child_id tie the return record to the goods, matching the rows
            // deleteFromSql removes.
            saleGoods.link_id = goods.id;
            saleGoods.link_child_id = goods.goods_child_id;
            boolean contains = SaleUtils.containsRemoveEx(goodsBeans, saleGoods);
            saveOrDeleteGoods(saleGoods, chose, contains, isScan);    //根据状态存或删除
        }


    }


    /**
     * Searches from the end for an item with the same id, skipping items whose order_id is set and
     * differs from goods.order_id; a match replaces the adapter row and returns true. With no
     * match, goods.key is set to -1 on the passed object before its row is replaced, and false is
     * returned.
     */
    public final boolean containsRemove(List<Goods> list, Goods goods) {
        if (list != null) {
            int size = list.size();
            if (size > 0) {
                for (int i = size - 1; i > -1; i--) {
                    Goods item = list.get(i);
                    if (item.id.equals(goods.id)) {//非本订单的商品不删除
                        if (item.order_id != null && goods.order_id != null && !item.order_id.equals(goods.order_id)) {
                            continue;
                        }
                        goods = item;
                        changeGoodsList(goods);
                        return true;
                    }
                }
            }
        }
        goods.key = -1L;
        changeGoodsList(goods);
        return false;
    }

    /***
     * 修改本地的商品选择状态
     * @param goods 商品
     */
    public final void changeGoodsList(Goods goods) {
        // Replaces only the first adapter row with the same id and redraws that row alone; a
        // missing id changes nothing.
        List<Goods> list = goodsListAdapter.getData();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(goods.id)) {
                    list.set(i, goods);
                    ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, i);
                    return;
                }
            }
        }
    }

    public void deleteGoods(Goods goods) {
        Database database = DaoManager.getInstance().getDaoSession().getDatabase();
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        // Removes every bill type 6 and 7 row with this id for the shop, narrowed to the goods'
        // order_id when it has one; shopId is added as text while the id and order id are bound.
        sql.append("delete from car_goods where billType in (").append(6).append(",").append(7).append(") and id = ?").append(" and shop_Id = ").append(shopId);
        args.add(String.valueOf(goods.id));
        if (!TextUtils.isEmpty(goods.order_id)) {
            sql.append(" and ORDER_ID = ?");
            args.add(goods.order_id);
        }
        database.execSQL(sql.toString(), args.toArray());
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).updateGoodsNum();
        }
    }


    /**
     * 设置无法选中的商品ID
     */
    public void setUnSaleGoods(List<UnSaleGoods> list) {
        // Rebuilds unBackGoodsIds from the response and sets unShowGoodsId to the ids also in the
        // activity's unsellable list, e.g. 1, 2, 5 against 2, 5, 9 gives "2,5". A null or empty
        // list leaves unShowGoodsId as it was.
        dismissLoadingDialog();
        unBackGoodsIds.clear();
        if (list != null && list.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (UnSaleGoods data : list) {
                builder.append(data.goods_id).append(",");
                unBackGoodsIds.add(data.goods_id);
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1).toString();
            }

            if (unBackGoodsIds.size() > 0) {
                List<String> ids = new ArrayList<>(unBackGoodsIds);
                List<String> unSaleIds = getUnSaleGoodsId();
                // When the activity gives no list, retainAll runs against an empty list, so no ids
                // are kept.
                ids.retainAll(unSaleIds != null ? unSaleIds : new ArrayList<String>());
                unShowGoodsId = String.join(",", ids);
            }
        }

        // Continues the load chain: type 1 fetches scheme limits, whose handler then requests
        // brands; other types request type 0 brands and the added goods now.
        if (type == 1) {//促销单
            getP().getSchemeLimit(shopId);
        } else {
            getP().getGoodsBrands(0, shopId);
            getHadGoods();
        }
    }
}
