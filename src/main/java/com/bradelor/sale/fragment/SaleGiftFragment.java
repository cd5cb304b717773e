/*
 * Provides a goods-picking tab for a sale screen: it shows a brand tree beside a paged goods list
 * and keeps a cart (goodsBeans) in step with per-brand badge counts. initData reads stock and
 * stock-limit preferences and sets up the "only in stock" checkbox. It then calls getGoodsBrands,
 * which falls back to getAllBrands when the list is empty; initBrands links each brand to its
 * parent and counts its cart rows, and setBrands selects the first brand and loads goods. The
 * presenter answers through setGoodsList, setHasStockIds and setBrands. Quantity changes arrive
 * through both addGoodsCallBack overloads, are persisted through the host SaleActivity, and each
 * one triggers a recount of the car_goods rows behind the brand badges.
 */
package com.bradelor.sale.fragment;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.adapter.GoodsBrandAdapter;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.GoodsInfoDialog;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.bean.OnlyDepotEvent;
import com.bradelor.sale.bean.SearchGoodsBean;
import com.bradelor.sale.present.SaleGiftPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared request state lives in searchGoodsBean, mPage, isSearching and mIsScan, and each loader
 * reads it at call time, so setters must run before getmGoodsList is invoked.
 */
public class SaleGiftFragment extends XLazyFragment<SaleGiftPresent> implements IAddGoodsCallBack {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;

    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;//商品类别
    @BindView(R.id.cb_show_stock)
    public CheckBox cbShowStock;
    @BindView(R.id.rl_root_fragment)
    public View rootFragment;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.tv_pre_type)
    public TextView tvPreType;
    @BindView(R.id.tv_mon)
    public TextView tvMon;
    @BindView(R.id.view_no_stock_line)
    public View viewShowStock;
    @BindView(R.id.fl_show_stock)
    public View flShowStock;
    @BindView(R.id.search)
    public ConstraintLayout search;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.top)
    public ConstraintLayout top;

    public GoodsBrandAdapter goodsBrandAdapter;
    public GoodsListAdapter goodsListAdapter;
    /**
     * Values 0 and 10 make every stock-id argument use stockId; any other value uses stockId1.
     */
    public int orderType;
    public int shopId;
    /**
     * Brands shown in the tree; setBrands(List) appends to it rather than replacing it.
     */
    public List<GoodsBrand> goodsBrands = new ArrayList<>();
    /**
     * Goods already in the cart, refilled by the presenter's getHadGoods and shared with the list
     * adapter and with GoodsInfoDialog.
     */
    public List<Goods> goodsBeans = new ArrayList<>();
    public List<GoodsClass> goodsClass;
    public SpinerPopWindow spinerPopWindow;
    /**
     * Stays 1 unless setType maps the tab type; it is written into the car_goods count query and
     * passed to every SaleActivity persistence call.
     */
    public int billtype = 1;//订单类型
    /**
     * Set when the fallback full brand list is in use; then load-more is skipped, the raw keyword
     * replaces the JSON filter, and barcode scans use the dedicated barcode lookup.
     */
    public boolean isAll = false;    //是否获取的全部品牌
    /**
     * While true, getmGoodsList sends an empty brand id so a keyword search spans all brands.
     */
    public boolean isSearching = false;//判断是否搜索了
    public boolean isMinus = false;
    public boolean isLimit = false;    //是否限制库存
    public boolean isEditOrder = false; //是否编辑 销售单

    /**
     * Kept as a string because it is sent as-is to the goods request and parsed with
     * StringUtils.toInt only for the stock and dialog calls.
     */
    public String stockId = "-1";

    public String classId = "0";
    /**
     * Next page to request; setGoodsList stores page + 1 after each normal result.
     */
    public int mPage = 1;
    public Gson mGson = GsonFactory.getSingletonGson();
    /**
     * Mirrors the checkbox; when true, brand loads go through getHasStockGoods before goods are
     * listed.
     */
    public boolean mIsCheckOnlyDepot = false;

    /**
     * Becomes true only once setBrands(List) has applied a non-empty brand list; onStartLazy
     * reloads nothing before that.
     */
    public boolean mIsFirstLoaded = false;//第一次是否加载
    public List<String> hasStockBrandIds;

    public SearchGoodsBean searchGoodsBean;
    /**
     * Goods-id string from the first element passed to setHasStockIds, forwarded with every goods
     * request.
     */
    public String hasStockGoodsId;

    /**
     * Remark lists picked per type when opening GoodsInfoDialog: type 6 uses goodsRemarks, type 9
     * uses clRemarks, all others use giftRemarks.
     */
    public List<GoodsRemark> goodsRemarks;
    public List<GoodsRemark> giftRemarks;
    public List<GoodsRemark> clRemarks;
    /**
     * Stock id used when orderType is neither 0 nor 10, set through setStockId1.
     */
    public int stockId1;
    /**
     * Full brand list kept aside so unchecking the stock filter can restore it through
     * setBrands(brandList, false).
     */
    public List<GoodsBrand> brandList = new ArrayList<>();
    public int type;
    /**
     * A value of 1 locks the stock checkbox on for order types 0 and 10.
     */
    public int flagCarDeport;
    /**
     * True from the moment a scan is launched until its result is shown; it makes requests use
     * page 1 and makes onStartLazy skip its reload.
     */
    public boolean mIsScan = false;//是否是扫码后 获取的商品
    /**
     * One-shot skip flag for onStartLazy; it starts true, so the first visible start after setup
     * does not reload, and onActivityResult sets it again after a scan.
     */
    public boolean isScan = true;

    /**
     * Must run before initData, as newInstance ensures, because billtype is used in the first
     * getHadGoods call; any type not listed keeps billtype 1, for example type 5 gives 12 and type
     * 3 gives 1.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 2:
                billtype = 11;
                break;
            case 5:
                billtype = 12;
                break;
            case 6:
                billtype = 13;
                break;
            case 10:
                billtype = 42;
                break;
            case 9:
                billtype = 51;//超类型

                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs once the views are bound; every field set through newInstance or setStockId1 is
        // already in place.
        top.setVisibility(View.GONE);
        goodsBrandAdapter = new GoodsBrandAdapter();
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);
        goodsBrandAdapter.setList(goodsBrands);

        // The adapter gets the cart list so it can mark goods that are already chosen; the empty
        // view stays off until the first page arrives in setGoodsList.
        goodsListAdapter = new GoodsListAdapter(isImageType, type, null);
        goodsListAdapter.setHadGoods(goodsBeans);
        goodsListAdapter.setCallBack(this);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.layout_empty_goods);
        goodsListAdapter.setUseEmpty(false);
        goodsListAdapter.setShowBarCode(showBarCode);

        // Prefers the int stored per shop and order type, falling back to the string
        // "car_stock_id"; for example shopId 7 and orderType 0 read "sale_stock_id7_0", and a
        // stored -1 or a missing value means the fallback is used.
        stockId = SharedPref.getInstance(context).getInt("sale_stock_id" + shopId + "_" + orderType, -1) == -1
                ? SharedPref.getInstance(context).getString("car_stock_id", "-1")
                : SharedPref.getInstance(context).getInt("sale_stock_id" + shopId + "_" + orderType, -1) + "";

        XLog.e("MSG", "stockId--" + stockId);

        // Pull-to-refresh is disabled; reloads come only from brand clicks, search, scan and
        // onStartLazy.
        swipe.setEnabled(false);

        searchGoodsBean = new SearchGoodsBean();

        flagCarDeport = SharedPref.getInstance(context).getInt("flag_car_deport", 0);
        // For order types 0 and 10, an "is_minus" value of "0" forces flagCarDeport to 1, which
        // overrides the stored car-depot flag.
        if (orderType == 0 || orderType == 10) {
            isMinus = SharedPref.getInstance(context).getString("is_minus", "0").equals("0");//负库存不能超库
            if (isMinus) {
                flagCarDeport = 1;
            }
        }
        // When locked, the checkbox is forced on and its toggle is hidden: type 9 disables it and
        // makes its frame invisible, other types hide the separator view; otherwise the stored
        // show_depot_state value (1 means checked) is restored.
        if (flagCarDeport == 1) {//不能超库
            if (orderType == 0 || orderType == 10) {
                if (type == 9) {
                    cbShowStock.setEnabled(false);
                    flShowStock.setVisibility(View.INVISIBLE);
                } else {
                    viewShowStock.setVisibility(View.GONE);
                }

                cbShowStock.setChecked(true);
                mIsCheckOnlyDepot = true;
            } else {
                int showDepotState = SharedPref.getInstance(getContext()).getInt("show_depot_state", 0);
                cbShowStock.setChecked(showDepotState == 1);
                mIsCheckOnlyDepot = cbShowStock.isChecked();
            }
        } else {
            int showDepotState = SharedPref.getInstance(getContext()).getInt("show_depot_state", 0);
            cbShowStock.setChecked(showDepotState == 1);
            mIsCheckOnlyDepot = cbShowStock.isChecked();
        }

        // isLimit may have been set by setStockId1 before the view existed, so the lock is
        // re-applied here.
        if (isLimit) {
            cbShowStock.setChecked(true);
            if (type == 9) {
                cbShowStock.setEnabled(false);
                flShowStock.setVisibility(View.INVISIBLE);
            } else {
                viewShowStock.setVisibility(View.GONE);
            }

            mIsCheckOnlyDepot = true;
        }

        if (orderType == 0 || orderType == 10) {
            cbShowStock.setText("仅显示有车存商品");
        } else {
            cbShowStock.setText("仅显示有库存商品");
        }

        // Only type 9 shows the money field; its value is stored per shop, order type and bill id,
        // so each bill keeps its own amount.
        if (type == 9) {//超类型
            tvMon.setVisibility(View.VISIBLE);
            etMoney.setVisibility(View.VISIBLE);
            // A single dealer id allows signed decimal input; all others keep the input type from
            // the layout.
            if (SharedPref.getInstance(getContext()).getInt("dealer_id", 0) == 11198) {
                etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            String moneyHad = SharedPref.getInstance(getContext()).getString("dui_money_" + shopId + "_" + orderType + "_" + getBillId(), "");

            etMoney.setText(moneyHad);
            etMoney.setFilters(new InputFilter[]{new NumInputFilter(2)});
            // Every edit is written back to the same preference key and asks SaleActivity to
            // refresh its totals; the watcher is kept in the tag so getHadGoodsAndNum can detach
            // it while resetting the text.
            AddGoodsTextWatcher addGoodsTextWatcher = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    SharedPref.getInstance(getContext()).putString("dui_money_" + shopId + "_" + orderType + "_" + getBillId(), editable.toString());

                    if (context instanceof SaleActivity) {
                        ((SaleActivity) context).updateGoodsNum();
                    }
                }
            };
            etMoney.addTextChangedListener(addGoodsTextWatcher);
            etMoney.setTag(addGoodsTextWatcher);
        }

        // The brand fetch is asynchronous and leads to the first goods load through setBrands,
        // while getHadGoods fills the cart list that the goods list compares against.
        getGoodsBrands();
        getP().getHadGoods(goodsBeans, billtype, shopId, getBillId(), orderType);
    }

    @Override
    public void initListener() {
        // The IME search action resets to page 1 and clears the brand so the keyword spans all
        // brands; returning false lets the default editor handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按钮
                isSearching = true;
                SoftInputUtils.hideSoftInput(context, etSearch);
                showLoadingDialog();
                mPage = 1;
                searchGoodsBean.keyword = etSearch.getText().toString().trim();
                searchGoodsBean.brand_id = null;
                getmGoodsList(null);
            }
            return false;
        });

        // Keeps the keyword current while typing without sending a request; a brand click clears
        // it again.
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (searchGoodsBean != null) {
                    searchGoodsBean.keyword = editable.toString();
                }
            }
        });


        //根据品牌搜索
        goodsBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrand oldBrand = goodsBrandAdapter.getBrand();
            GoodsBrand brand = (GoodsBrand) goodsBrandAdapter.getItem(position);

            if (brand.sub1 != null && brand.sub1.size() > 0) {
                if (brand.isExpanded()) {
                    goodsBrandAdapter.collapseAndChild(position);
                } else {
                    goodsBrandAdapter.expand(position);
                }
            }
            if (oldBrand == null || !oldBrand.brand_id.equals(brand.brand_id)) {
                if (oldBrand != null) {
                    oldBrand.isChosed = false;
                }
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                etSearch.setText("");
                searchGoodsBean.keyword = "";
                isSearching = false;
                searchGoodsBean.brand_id = brand.brand_id;
                showLoadingDialog();
                mPage = 1;
                getmGoodsList(brand);
            }
        });

        // Returns early if a GoodsInfoDialog is already attached, so rapid taps cannot stack two
        // dialogs.
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                boolean isContain = false;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof GoodsInfoDialog) {
                        isContain = true;
                        break;
                    }
                }
                if (isContain) {
                    return;
                }
            }
            List<GoodsRemark> remarks = goodsRemarks;
            if (type == 6) {
                remarks = goodsRemarks;
            } else if (type == 9) {
                remarks = clRemarks;
            } else {
                remarks = giftRemarks;
            }
            // Dialog height is the fragment view's measured height plus the action bar height; it
            // receives the cart list so it can show existing quantities.
            GoodsInfoDialog.create(getChildFragmentManager())
                    .setGoods(goodsListAdapter.getItem(position))
                    .setType(type)
                    .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                    .setIsEditOrder(isEditOrder).setCallBack(this).setGoodsList(goodsBeans).setShopId(shopId)
                    .setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType)
                    .setGoodsRemarks(remarks)
                    .show();
        });

        // Does nothing until setGoodsClass has supplied classes; the popup is built once with the
        // label's width and reused on later clicks.
        tvGoodsClass.setOnClickListener(v -> {
            if (goodsClass == null) {
                return;
            }
            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow<>(context, goodsClass, (parent, view, position, id) -> {
                    // Selecting the current class again only closes the popup; a new class asks
                    // the presenter for that class's brands, filtered by hasStockBrandIds when the
                    // stock-only filter is on.
                    if (!classId.equals(goodsClass.get(position).class_id)) {
                        classId = goodsClass.get(position).class_id;
                        isSearching = false;
                        tvGoodsClass.setText(goodsClass.get(position).class_name);
                        searchGoodsBean.class_id = classId;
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

        // In the fallback all-brands mode no further pages are requested, so load-more stays
        // pending.
        goodsListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (!isAll) {
                getGoodsList();
            }
        });
    }

    /**
     * Reloads the cart list from the presenter for the current bill type, shop, bill id and order
     * type.
     */
    public void getHadGoods() {
        getP().getHadGoods(goodsBeans, billtype, shopId, getBillId(), orderType);
    }

    //售前 购物车改变需要更新
    public void getHadGoodsAndNum() {
        // Called when the cart changes elsewhere; it refreshes the cart, the type-51 money field,
        // every brand badge, and page 1 of the selected brand.
        getP().getHadGoods(goodsBeans, billtype, shopId, getBillId(), orderType);

        if (billtype == 51) {
            if (etMoney != null) {
                // The watcher is removed before setText so the reloaded value is not written
                // straight back to preferences, then it is attached again.
                Object oldTag = etMoney.getTag();
                if (oldTag != null && oldTag instanceof TextWatcher) {
                    etMoney.removeTextChangedListener((TextWatcher) oldTag);
                }
                String moneyHad = SharedPref.getInstance(getContext()).getString("dui_money_" + shopId + "_" + orderType + "_" + getBillId(), "");

                etMoney.setText(moneyHad);
                etMoney.addTextChangedListener((TextWatcher) oldTag);
            }

        }

        if (goodsBrandAdapter != null) {
            List<BaseNode> data = goodsBrandAdapter.getData();
            if (data.size() > 0) {
                // Brand id "0" is skipped and never recounted.
                for (BaseNode bean : data) {
                    if (bean instanceof GoodsBrand) {
                        GoodsBrand brand = (GoodsBrand) bean;
                        if (!brand.brand_id.equals("0")) {
                            initBrandNum(brand);
                        }
                    }
                }
                mPage = 1;
                getmGoodsList(goodsBrandAdapter.getBrand());
                ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
            }
        }
    }

    /**
     * Always refreshes the cart first so the new page can mark chosen goods; the tab type maps to
     * a request type, default 2, with 5→3, 6→7, 9→8 and 10→12, so type 9 requests type 8.
     */
    public final void getmGoodsList(GoodsBrand brand) {
        getHadGoods();

        int type = 2;
        if (this.type == 5) {
            type = 3;
        } else if (this.type == 6) {
            type = 7;
        } else if (this.type == 9) {
            type = 8;
        } else if (this.type == 10) {
            type = 12;
        }
        // A null brand becomes "" and overwrites any null brand_id in searchGoodsBean; a scan
        // forces page 1 whatever mPage holds.
        String brandId = (isSearching || brand == null) ? "" : brand.brand_id;
        searchGoodsBean.brand_id = brandId;
        // With isAll the bare keyword is sent; otherwise the whole searchGoodsBean (keyword,
        // brand_id, class_id, unit_code) is serialized to JSON.
        getP().getGoodsList(type, isAll, mIsScan ? 1 : mPage, shopId, orderType == 0 || orderType == 10 ? stockId : stockId1 + "", brandId, classId,
                isAll ? searchGoodsBean.keyword : mGson.toJson(searchGoodsBean), goodsBeans, cbShowStock.isChecked(), hasStockGoodsId, getUnSaleGoodsId());
    }

    /**
     * Returns an empty string for the final goods-request argument.
     */
    public final String getUnSaleGoodsId() {
        return "";
    }

    /**
     * Loads the mPage page of the currently selected brand; it is used by load-more and
     * onStartLazy.
     */
    public final void getGoodsList() {
        XLog.e("MSG", "特价-getgoodslist");
        getmGoodsList(goodsBrandAdapter.getBrand());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_list;
    }

    @Override
    public SaleGiftPresent newP() {
        return new SaleGiftPresent();
    }


    /**
     * Sets only plain fields, because no view exists yet; initData reads them later.
     */
    public static SaleGiftFragment newInstance(int type, int shopId, int orderType, boolean isEditOrder) {
        SaleGiftFragment fragment = new SaleGiftFragment();
        fragment.setType(type);
        fragment.setShopId(shopId);
        fragment.setOrderType(orderType);
        fragment.setEditOrder(isEditOrder);
        return fragment;
    }

    public void setEditOrder(boolean editOrder) {
        isEditOrder = editOrder;
    }

    /**
     * Appends instead of replacing, so both lists grow on each call; when the adapter exists, the
     * first brand is selected and goods load either through the in-stock id lookup or directly
     * from page 1.
     */
    public void setBrands(List<GoodsBrand> brands) {
        if (goodsBrands == null) {
            goodsBrands = new ArrayList<>();
        }
        goodsBrands.addAll(brands);

        brandList.addAll(brands);

        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(goodsBrands);
            if (goodsBrands != null && goodsBrands.size() > 0) {
                GoodsBrand brand = goodsBrands.get(0);
                brand.isChosed = true;
                searchGoodsBean.brand_id = brand.brand_id;
                goodsBrandAdapter.setBrand(brand);
                mIsFirstLoaded = true;
                cbShowStock.setChecked(mIsCheckOnlyDepot);
                if (mIsCheckOnlyDepot) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1);
                } else {
                    mPage = 1;
                    getmGoodsList(brand);
                }
            }
        }
    }

    /**
     * With isRefresh the saved full list is replaced by a copy; the given list is shown, its first
     * brand is selected and page 1 is loaded, while an empty list clears the goods view.
     */
    public void setBrands(List<GoodsBrand> brands, boolean isRefresh) {
        if (isRefresh) {
            List<GoodsBrand> brands1 = new ArrayList<>();
            brands1.addAll(brands);
            brandList.clear();
            brandList.addAll(brands1);
        }
        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(brands);
            if (brands != null && brands.size() > 0) {
                GoodsBrand brand = brands.get(0);
                brand.isChosed = true;
                goodsBrandAdapter.setBrand(brand);
                mPage = 1;
                getmGoodsList(brand);
            } else {
                goodsBrandAdapter.setList(brands);
                goodsListAdapter.setNewInstance(null);
            }
        }

    }

    public void setGoodsClass(List<GoodsClass> clazzs) {
        goodsClass = clazzs;
    }

    public void setShopId(int cusId) {
        this.shopId = cusId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.cb_show_stock})
    public void onViewClicked(View view) {
        // The checkbox branch posts OnlyDepotEvent so other listeners can sync; checking it
        // fetches in-stock ids, which continue in setHasStockIds, and unchecking it restores the
        // full brand list.
        switch (view.getId()) {
            case R.id.cb_show_stock:
                mIsCheckOnlyDepot = cbShowStock.isChecked();
                EventBus.getDefault().post(new OnlyDepotEvent(mIsCheckOnlyDepot));

                if (mIsCheckOnlyDepot) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1);
                } else {
                    setBrands(brandList, false);
                }
                break;
            // mIsScan is set before the scanner opens so onStartLazy on return skips its reload;
            // request code 11 is matched in onActivityResult.
            case R.id.iv_scan: //扫描
                if (!AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    mIsScan = true;
                    startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                } else {
                    // The tip popup stays up while the system permission dialog is pending and is
                    // dismissed on either answer.
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务");
                    tipMsgPopupWindow.show(context.getWindow().getDecorView());

                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(isSuccess -> {
                        tipMsgPopupWindow.dismiss();
                        if (isSuccess) {
                            mIsScan = true;
                            startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                }
                break;
            // Same reset as the IME search: page 1 with the keyword and no brand.
            case R.id.iv_search:
                showLoadingDialog();
                isSearching = true;
                mPage = 1;
                searchGoodsBean.keyword = etSearch.getText().toString().trim();
                searchGoodsBean.brand_id = null;
                getmGoodsList(null);
                break;
        }
    }

    /**
     * Updates the flag only; the checkbox picks it up in the next onStartLazy.
     */
    public void changeOnlyDepot(boolean isCheck) {
        mIsCheckOnlyDepot = isCheck;
        XLog.d(TAG, "isCheck= " + isCheck);
    }

    /**
     * Reloads when the tab becomes visible, is initialized and has loaded brands once, unless a
     * scan is in progress or the one-shot isScan skip is pending.
     */
    @Override
    public void onStartLazy() {
        if (mIsScan) {
            return;
        }
        if (isVisibleToUserState == 1 && isInitReady && mIsFirstLoaded) {
            cbShowStock.setChecked(mIsCheckOnlyDepot);
            if (!isScan) {
                if (mIsCheckOnlyDepot) {
                    getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1);
                } else {
                    mPage = 1;
                    getGoodsList();
                }
            } else {
                isScan = false;
            }
        }
    }

    /**
     * A request code of 11 with data starts the barcode lookup; any other result, including a
     * cancelled scan with null data, clears mIsScan so normal reloads resume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && data != null) {
            isScan = true;
            String barCode = data.getStringExtra("barCode");
            getGoodsForCode(barCode);
        } else {
            mIsScan = false;
        }
    }

    /**
     * In all-brands mode the dedicated barcode lookup is used; otherwise the barcode replaces
     * keyword and brand in the filter, and setGoodsList then opens the dialog for the first match.
     */
    public void getGoodsForCode(String barCode) {
        showLoadingDialog();
        if (isAll) {//获取全部商品接口
            mIsScan = false;
            getP().getGoodsForBarcode(barCode, goodsBeans);
        } else {//获取搜索和筛选的商品接口
            mIsScan = true;
            searchGoodsBean.keyword = null;
            searchGoodsBean.brand_id = null;
            searchGoodsBean.unit_code = barCode;
            getmGoodsList(null);
        }
    }

    /**
     * Read when the adapter is built; changeGoodlistType pushes it to the adapter only when it
     * differs.
     */
    public int isImageType = 1;

    public void changeGoodlistType(int isImage) {
        if (isImageType != isImage) {//只有真的改动了才改
            isImageType = isImage;
            if (goodsListAdapter != null) {
                goodsListAdapter.setLayoutType(isImage);
            }
        }
    }

    public int showBarCode = 0;

    /**
     * Applies a new bar-code display setting only when it differs from the current one, and only
     * if the adapter already exists.
     */
    public void changeGoodShowBarCode(int isShow) {
        if (showBarCode != isShow) {
            showBarCode = isShow;
            if (goodsListAdapter != null) {
                goodsListAdapter.setShowBarCode(showBarCode);
            }
        }
    }

    /**
     * A scan result clears unit_code so later searches are not limited to that barcode, opens the
     * first match, replaces the list and leaves mPage alone.
     */
    public void setGoodsList(List<Goods> goodsList, int page) {
        if (mIsScan) {
            dismissLoadingDialog();
            searchGoodsBean.unit_code = null;
            if (goodsList != null && goodsList.size() > 0) {
                showGoodsDialog(goodsList.get(0));
            }
            goodsListAdapter.setNewInstance(goodsList);
            mIsScan = false;
            return;
        }
        // For example page 2 with no items calls loadMoreEnd and sets mPage to 3; page 1 replaces
        // the list and only now enables the empty layout.
        mPage = page + 1;
        if (page == 1) {//第一页
            dismissLoadingDialog();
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

    /**
     * Replaces the goods list directly, with no paging or loading-dialog handling.
     */
    public void showBarGoods(List<Goods> goodsList) {
        goodsListAdapter.setList(goodsList);
    }

    /**
     * Same dialog as an item click but in barcode mode; there is no check for a dialog that is
     * already open.
     */
    public void showGoodsDialog(Goods goods) {
        GoodsInfoDialog.create(getChildFragmentManager())
                .setGoods(goods).setType(type)
                .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                .setBarcode(true)
                .setIsEditOrder(isEditOrder).setCallBack(this).setShopId(shopId)
                .setGoodsList(goodsBeans)
                .setStockId(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1, orderType)
                .setGoodsRemarks(type == 6 ? goodsRemarks : type == 9 ? clRemarks : giftRemarks)
                .show();
    }

    //售前 dialogfragment回调-增加减少数量
    @Override
    public void addGoodsCallBack(boolean flag, Goods goods, boolean isFromCar) {
        // A good counts as chosen if any unit has a nonzero num; money sums num × price over those
        // units, for example units (2, 3.5) and (0, 4) give 7, while type 9 always stores 0.
        ArrayList<UnitBean> units = goods.unit;
        boolean chosed = false;
        BigDecimal data = new BigDecimal("0");
        for (UnitBean bean : units) {
            if (!BigDecimalUtil.isZero(bean.num)) {
                if (type != 9) {
                    data = BigDecimalUtil.add(data, BigDecimalUtil.mul(bean.num, bean.price));
                }

                chosed = true;
            }
        }
        goods.isChosed = chosed;

        goods.goods_money = BigDecimalUtil.toString(data);

        // The matching adapter row is looked up by equals; an unchosen row is cleared only if the
        // cart no longer holds an equal good.
        List<Goods> list = goodsListAdapter.getData();
        int position = list.indexOf(goods);
        if (chosed) {//有选中的就要选中
            if (position > -1 && list.size() > 0) {
                list.get(position).isChosed = true;
            }
        } else {
            if (!goodsBeans.contains(goods)) {//没选中任何一个商品
                if (position > -1 && list.size() > 0) {
                    list.get(position).isChosed = false;
                }
            }
        }

        // Persistence and badge recount happen in saveOrDeleteGoods before the whole list is
        // redrawn.
        boolean isContains = SaleUtils.contains(goodsBeans, goods);
        saveOrDeleteGoods(goods, chosed, isContains, isFromCar);

        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }

    /**
     * Covers four cases: in the cart with nothing chosen is removed, unpersisted and re-synced to
     * its row; in the cart and chosen is saved again; new and chosen is added and saved; new and
     * unchosen changes nothing. The badge recount runs after the add or delete call.
     */
    public final void saveOrDeleteGoods(Goods goods, boolean chosed, boolean isContains, boolean isFromCar) {
        if (isContains) {//已经添加过了
            if (!chosed) {//如果没有选中任何一个则删除该商品
                SaleUtils.remove(goodsBeans, goods);
                deleteFromSql(goods);
                containsRemove(goodsBeans, goods);
            } else {
                addToSql(goods);
            }
            getBrandNum(goodsBrandAdapter.getBrand(), false, isFromCar);
        } else {//如果没有添加过
            if (chosed) {
                goodsBeans.add(goods);
                addToSql(goods);
                getBrandNum(goodsBrandAdapter.getBrand(), false, isFromCar);
            }
        }
        ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
    }

    /**
     * From the cart every top-level node except "0" is recounted; otherwise the brand, then its
     * children recursively, then each ancestor with isParent true so ancestors do not recurse back
     * down. For C under B under A, the order is C, C's children, B, A.
     */
    public final void getBrandNum(GoodsBrand brand, boolean isParent, boolean isFromCar) {
        if (brand == null) {
            return;
        }
        if (isFromCar) {
            List<BaseNode> data = goodsBrandAdapter.getData();
            for (BaseNode bean : data) {
                if (bean instanceof GoodsBrand) {
                    GoodsBrand brand1 = (GoodsBrand) bean;
                    if (!brand1.brand_id.equals("0")) {
                        initBrandNum(brand1);
                    }
                }
            }
        } else {
            initBrandNum(brand);
            if (!isParent) {
                ArrayList<GoodsBrand> sub = brand.child;
                if (sub != null && sub.size() > 0) {
                    for (GoodsBrand brand1 : brand.child) {
                        getBrandNum(brand1, false, isFromCar);
                    }
                }
            }

            GoodsBrand parent = brand.parent;
            if (parent != null) {
                getBrandNum(parent, true, isFromCar);
            }
        }
    }


    //初始化品牌右上角数量
    public final void initBrandNum(GoodsBrand currentBrand) {
        if (currentBrand != null) {
            // The bill id is empty when the host is not SaleActivity, so only rows with an empty
            // bill id match.
            String bilId = context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";

            try {
                StringBuilder stringBuilder = new StringBuilder();
                List<String> args = new ArrayList<>();

                stringBuilder.append("select count(*) num from car_goods where billtype = ").append(billtype);
                // Without ids only the brand itself matches; with ids "5,8,9" on brand 5 the
                // clause becomes "brand_id in (?,?,?) or brand_id = ?" with arguments 5, 8, 9, 5,
                // then the bill id.
                if (TextUtils.isEmpty(currentBrand.ids)) {
                    stringBuilder.append(" and brand_id = ? and shop_Id = ? and bill_Id = ? and order_type = ?");
                    args.add(currentBrand.brand_id);
                    args.add(String.valueOf(shopId));
                    args.add(bilId);
                    args.add(String.valueOf(orderType));
                } else {
                    stringBuilder.append(" and (brand_id in (");
                    String[] ids = currentBrand.ids.split(",");
                    for (int i = 0; i < ids.length; i++) {
                        if (i > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append("?");
                        args.add(ids[i].trim());
                    }
                    stringBuilder.append(") or brand_id = ?")
                            .append(") and shop_Id = " + shopId).append(" and bill_Id = ?").append(" and order_type = ").append(orderType);
                    args.add(currentBrand.brand_id);
                    args.add(bilId);
                }
                Cursor cursor = DaoManager.getInstance().getDaoMaster().getDatabase().rawQuery(stringBuilder.toString(), args.toArray(new String[0]));
                if (cursor.moveToFirst()) {
                    currentBrand.num = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception e) {
                currentBrand.num = 0;
                XLog.e("MSG", e.getMessage());
            }
            // The count is copied into the equal entry of brandList and, when the two lists differ
            // in size, also of goodsBrands, so both copies show the same badge.
            initRBrandNum(currentBrand, brandList);

            if (brandList == null || goodsBrands.size() != brandList.size()) {
                initRBrandNum(currentBrand, goodsBrands);
            }
        }
    }

    /**
     * Copies the count to the equal entry in the list; if it is missing, it searches the parent's
     * sub list, then the grandparent's, so only brands up to two levels below a listed brand are
     * reached.
     */
    public final void initRBrandNum(GoodsBrand currentBrand, List<GoodsBrand> brandList) {
        if (brandList != null && brandList.size() > 0) {
            int index = brandList.indexOf(currentBrand);
            if (index >= 0) {//搜到了
                brandList.get(index).num = currentBrand.num;
            } else {//当前没搜到
                GoodsBrand brand = currentBrand.parent;
                if (brand != null) {
                    if (brandList.indexOf(brand) >= 0) {
                        initRBrandNum(currentBrand, brand.sub);
                    } else {
                        if (brand != null && brand.parent != null && brandList.indexOf(brand.parent) >= 0) {
                            initRBrandNum(currentBrand, brand.parent.sub);
                        }
                    }
                }
            }

        }
    }

    /**
     * Scans from the end and matches on id, and on order_id too when both are set; the stored
     * instance is pushed into the adapter row. With no match, key is reset to -1 and the passed
     * good is shown instead. Returns whether a match was found.
     */
    public final boolean containsRemove(List<Goods> goodsBeans, Goods goods) {
        if (goodsBeans != null) {
            int size = goodsBeans.size();
            if (size > 0) {
                for (int i = size - 1; i > -1; i--) {
                    Goods savedGoods = goodsBeans.get(i);
                    if (savedGoods.id.equals(goods.id)) {
                        if (savedGoods.order_id != null && goods.order_id != null) {
                            if (!savedGoods.order_id.equals(goods.order_id)) {
                                continue;
                            }
                        }

                        changeGoodsList(savedGoods);
                        return true;
                    }
                }
            }
        }
        goods.key = -1L;
        changeGoodsList(goods);
        return false;
    }

    /**
     * Replaces only the first adapter row with the same id and redraws that row alone.
     */
    public final void changeGoodsList(Goods goods) {
        List<Goods> data = goodsListAdapter.getData();
        if (data != null) {
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).id.equals(goods.id)) {
                    data.set(j, goods);
                    ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, j);
                    break;
                }
            }
        }
    }

    //售前 adapter 转换-增加减少数量
    @Override
    public void addGoodsCallBack(Goods goods, boolean isFromCar) {//isFromCar 是否是购物车
        // Relies on isChosed as already set by the adapter; a cart entry being unchecked removes
        // every match through removes and deleteGoods, and everything else goes through
        // saveOrDeleteGoods.
        final boolean isChosed = goods.isChosed;
        boolean contains = SaleUtils.containsOnly(goodsBeans, goods);

        if (contains && !isChosed) {
            SaleUtils.removes(goodsBeans, goods);
            deleteGoods(goods);

            getBrandNum(goodsBrandAdapter.getBrand(), false, isFromCar);
            changeGoodsList(goods);
            ListUtils.notifyDataSetChanged(goodsBrandAdapter.getRecyclerView(), goodsBrandAdapter);
        } else {
            saveOrDeleteGoods(goods, isChosed, contains, isFromCar);
        }
    }

    /**
     * These three wrappers do nothing unless the host is SaleActivity, so outside it cart changes
     * are not persisted.
     */
    public void deleteFromSql(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).deleteFromSql(goods, billtype);
        }
    }

    public void deleteGoods(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).deleteGoods(goods, billtype);
        }
    }

    public void addToSql(Goods goods) {
        if (context instanceof SaleActivity) {
            ((SaleActivity) context).addToSql(goods, billtype);
        }
    }

    /**
     * Uses the same type mapping as getmGoodsList; a non-empty result clears isAll and builds the
     * tree, an empty one falls back to all brands, and failures are ignored. bindToLifecycle ties
     * the request to the fragment's lifecycle.
     */
    public void getGoodsBrands() {
        int type = 2;
        if (this.type == 5) {
            type = 3;
        } else if (this.type == 6) {
            type = 7;
        } else if (this.type == 9) {
            type = 8;
        } else if (this.type == 10) {
            type = 12;
        }
        NetWork.getGiftBrands(type, shopId, new ApiSubscriber<NetResult<ArrayList<GoodsBrand>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsBrand>> arrayListNetResult) {
                if (arrayListNetResult.code == 200) {
                    ArrayList<GoodsBrand> brands = arrayListNetResult.data;
                    if (brands != null && brands.size() > 0) {
                        isAll = false;
                        initBrands(brands, 0, null);
                        setBrands(brands);
                    } else {
                        getAllBrands();
                    }
                } else {
                    ToastUtils.showToast(arrayListNetResult.message);
                }
            }
        }, bindToLifecycle());
    }

    //没有指定品牌时拉取所有品牌
    public final void getAllBrands() {
        // isAll is set before the request, so load-more and barcode handling switch mode even if
        // the request fails.
        isAll = true;
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<BrandBean> brandBeanNetResult) {
                if (brandBeanNetResult.code == 200) {
                    BrandBean data = brandBeanNetResult.data;
                    if (data != null) {
                        ArrayList<GoodsBrand> brands = brandBeanNetResult.data.rows;
                        initBrands(brands, 0, null);
                        setBrands(brands);
                    }
                } else {
                    ToastUtils.showToast(brandBeanNetResult.message);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Recursively drops brands whose brand_id is null, copies id into brand_id, links the parent
     * and level, and counts the badge. brand.ids holds the brand's own id plus all descendant ids.
     */
    public String initBrands(ArrayList<GoodsBrand> brands, int level, GoodsBrand parent) {
        StringBuilder stringBuilder = new StringBuilder(); //ids
        if (brands != null) {
            Iterator<GoodsBrand> iterator = brands.iterator();
            while (iterator.hasNext()) {
                GoodsBrand brand = iterator.next();
                if (brand.brand_id == null) {
                    iterator.remove();
                    continue;
                }
                StringBuilder stringBuilder1 = new StringBuilder(); // child ids
                brand.brand_id = brand.id;
                if (level == 0) {
                    // At level 0 the builder restarts for each brand, so the top-level return
                    // value holds only the last brand's subtree; deeper calls return all sibling
                    // ids with a trailing comma.
                    stringBuilder = new StringBuilder();
                }
                stringBuilder.append(brand.brand_id).append(",");
                stringBuilder1.append(brand.brand_id).append(",");

                brand.parent = parent;
                brand.level = level;
                brand.setSub();

                ArrayList<GoodsBrand> children = brand.child;
                if (children != null && children.size() > 0) {
                    String ids = initBrands(brand.child, level + 1, brand);

                    stringBuilder.append(ids);
                    stringBuilder1.append(ids);
                }
                // Trace: brand 3 with children 4 and 5, where 5 has child 6; the child call
                // returns "4,5,6,", giving ids "4" for 4, "5,6" for 5 and "3,4,5,6" for 3.
                brand.ids = stringBuilder1.substring(0, stringBuilder1.length() - 1);
                initBrandNum(brand);//set数量
            }
        }
        return stringBuilder.toString();
    }

    /**
     * May run before the view exists, in which case only the fields are stored and initData
     * applies the lock; with a view, a limit forces the checkbox on and hides it, and no limit
     * re-enables and shows it.
     */
    public void setStockId1(int id, boolean isLimit) {
        this.stockId1 = id;
        this.isLimit = isLimit;
        if (cbShowStock != null) {
            if (isLimit) {
                cbShowStock.setChecked(true);
                flagCarDeport = 1;
                mIsCheckOnlyDepot = cbShowStock.isChecked();
                if (type == 9) {
                    cbShowStock.setEnabled(false);
                    flShowStock.setVisibility(View.INVISIBLE);
                } else {
                    viewShowStock.setVisibility(View.GONE);
                }
            } else {//没有限制库存
                cbShowStock.setEnabled(true);
                if (type == 9) {//超类型
                    flShowStock.setVisibility(View.VISIBLE);
                } else {
                    viewShowStock.setVisibility(View.VISIBLE);
                }
            }
        }

        // Refetches in-stock ids only when the filter is on and a brand is already selected.
        if (cbShowStock != null && goodsBrandAdapter != null && goodsBrandAdapter.getBrand() != null && cbShowStock.isChecked()) {
            getP().getHasStockGoods(orderType == 0 || orderType == 10 ? StringUtils.toInt(stockId) : stockId1);
        }
    }

    public void setHasStockIds(Object[] stockObjs) {
        // Element 0 is the goods-id string; element 1 holds brand ids as Double values, as Gson
        // parses untyped numbers.
        hasStockGoodsId = (String) stockObjs[0];
        List<Double> stockBrandIds = (List<Double>) stockObjs[1];
        if (stockBrandIds == null || stockBrandIds.size() == 0) {
            hasStockBrandIds = null;
        } else {
            List<String> brandStr = new ArrayList<>();
            Iterator<Double> iterator = stockBrandIds.iterator();
            while (iterator.hasNext()) {
                // Each Double's string form goes through StringUtils.deleteAllDotZero before use
                // as a brand id; an empty or missing list becomes null.
                brandStr.add(StringUtils.deleteAllDotZero(iterator.next() + ""));
            }
            hasStockBrandIds = brandStr;
        }
        getP().getStockBrand(hasStockBrandIds, brandList);
    }

    /**
     * The parameter order differs from the field order: the first list becomes giftRemarks and the
     * second becomes goodsRemarks.
     */
    public void setGoodsRemarks(List<GoodsRemark> giftList, List<GoodsRemark> saleList, List<GoodsRemark> clList) {
        goodsRemarks = saleList;
        giftRemarks = giftList;
        clRemarks = clList;
    }

    /**
     * Part of every preference key and car_goods query; it is empty when the host is not
     * SaleActivity.
     */
    public final String getBillId() {
        return context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
    }
}
