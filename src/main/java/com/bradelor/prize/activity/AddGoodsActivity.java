/*
 * Lets the user pick goods for one of many order and stock flows from a local greenDAO copy of the
 * goods table, filtered by a brand tree, a class, a search keyword and optional id lists. initData
 * reads the intent extras and downloads goods, either everything or only changes since today's
 * earlier download. Brands and classes are loaded either right away or once the download finishes.
 * Selecting the first brand runs getGoodsList, which queries the table and then asks the server
 * for stock and prices, and those replies fill in the Goods objects already shown. The int type
 * decides which dialog a tapped or scanned product opens and which stock and price request is
 * used. Picks collect in goodsBeans, which is shared with the dialogs and posted back as a sticky
 * GoodsListEvent when the screen closes.
 */
package com.bradelor.prize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.display.DisplayCashGoodsDialog;
import com.bradelor.display.DisplayGoodsInfoDialog;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.adapter.GoodsBrandAdapter;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.BrandClass;
import com.bradelor.goods.bean.ClassBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.prize.dialog.ApplyGoodsInfoDialog;
import com.bradelor.prize.dialog.BuyerAddGoodsDialog;
import com.bradelor.prize.dialog.CarCheckDialog;
import com.bradelor.prize.dialog.PreDepositGoodsDialog;
import com.bradelor.prize.dialog.PreGoodsAddGoodsDialog;
import com.bradelor.prize.dialog.PreMoneyAddGoodsDialog;
import com.bradelor.prize.dialog.PromotionGoodsDialog;
import com.bradelor.prize.dialog.ShopStockDialog;
import com.bradelor.prize.present.AddGoodsPresent;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.setting.bean.SupplierBrandBean;
import com.bradelor.setting.bean.SupplierInfoBean;
import com.bradelor.yuncunhuo.bean.PreGoodsEvent;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AddGoodsActivity extends XActivity<AddGoodsPresent> implements IAddGoodsCallBack {
    /**
     * The running selection. It starts from the "list" extra or empty, and dialogs receive it by
     * reference. The addGoodsCallBack paths and initPreGoods add to it and remove from it.
     * getGoodsList swaps its entries into freshly queried rows, so quantities and prices entered
     * earlier survive a reload.
     */
    public List<Goods> goodsBeans = new ArrayList<>();
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_scan)
    public ImageView ivScan;
    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;

    public GoodsBrandAdapter goodsBrandAdapter;
    public GoodsListAdapter goodsListAdapter;
    public List<GoodsClass> goodsClass;
    /**
     * Brand ids that setHasStockIds derives from the presenter's reply; null when that reply lists
     * none.
     */
    public List<String> hasStockBrandIds;
    /**
     * hasStockGoodsId is id text that getGoodsList puts as given inside "id in (...)", so it must
     * already be a comma-separated id list. stockName only feeds ApplyGoodsInfoDialog.
     */
    public String hasStockGoodsId, stockName;
    /**
     * The brand list last shown by setGoodsBrands. showPop hands it to getBrandClass, and choosing
     * class "0" shows it again through setBrands(…, true).
     */
    public ArrayList<GoodsBrand> brands;
    public SpinerPopWindow spinerPopWindow;
    /**
     * Unfiltered rows from brandSetList, kept before the supplier keyword filter is applied.
     */
    public ArrayList<GoodsBrand> supBrands;
    /**
     * When both are set, brands come from supplierInfo. mSuppKeyWord alone still filters
     * getGoodsBrands by brand name, with several names joined by '|'.
     */
    public String mSuppId, mSuppKeyWord;
    public int shopId, type, mIsGift, mDepotId, mInStock, orderType;
    /**
     * Ids from the "ids" extra. Each time setGoodsList runs, these rows are marked chosen and
     * every other row is cleared.
     */
    public ArrayList<String> mSelIdList;

    @BindView(R.id.tv_barcode)
    public TextView tvBarcode;

    //0:否，1:是
    public int showBarCode, classId, goodsListType = 1;
    public Gson mGson;
    /**
     * Filled by initGoodsRemarks and passed to dialogs through setRemarks. It stays null for types
     * that initData never asks remarks for.
     */
    public ArrayList<GoodsRemark> mRemarkList;
    public boolean isLimit = false; //是否限量
    /**
     * Kept as text and turned into an int with StringUtils.toInt wherever a stock id is needed,
     * such as the stock for type 41 or for return flows.
     */
    public String carId = "0"; //默认总台账
    /**
     * Comma-separated ids placed as given inside an "id in (...)" condition in getGoodsList.
     */
    public String onlyGoodsIds; //只显示的商品

    @Override
    public int getLayoutId() {
        return R.layout.activity_addgoods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBarcode.setText("条码");
        tvBarcode.setVisibility(View.VISIBLE);

        // Without extras every field keeps its default, and carId still falls back to the stored
        // preference. Note the similar keys: "supp_id" fills mSuppKeyWord, and "sup_id" fills
        // mSuppId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            shopId = bundle.getInt("shop_id", 0);
            mSelIdList = bundle.getStringArrayList("ids");
            mIsGift = bundle.getInt("gift");
            mSuppKeyWord = bundle.getString("supp_id");
            mSuppId = bundle.getString("sup_id");
            mDepotId = bundle.getInt("depotId");
            mInStock = bundle.getInt("in_stock");
            orderType = bundle.getInt("order_type", 0);
            isLimit = bundle.getBoolean("limit", false);

            // "only_ids" and "brand_ids" are read together. Without "only_ids", neither the goods
            // filter nor the brand filter is set.
            if (bundle.containsKey("only_ids")) {
                onlyGoodsIds = bundle.getString("only_ids");
                onlyBrandIds = bundle.getStringArrayList("brand_ids");
            }

            // The "list" extra is a JSON array of Goods parsed with Gson, and a null parse result
            // becomes an empty list. When the key is absent the selection is emptied.
            if (bundle.containsKey("list")) {
                String goodsJson = bundle.getString("list");
                if (mGson == null)
                    mGson = GsonFactory.getSingletonGson();

                Type listType = new TypeToken<List<Goods>>() {
                }.getType();
                goodsBeans = mGson.fromJson(goodsJson, listType);
                if (goodsBeans == null) {
                    goodsBeans = new ArrayList<>();
                }
            } else {
                goodsBeans.clear();
            }

            if (bundle.containsKey("stock_name")) {
                stockName = bundle.getString("stock_name");
            }
        }

        // A "car_id" extra wins over the stored "car_stock_id" preference, and the preference
        // falls back to "0".
        if (bundle != null && bundle.containsKey("car_id")) {
            carId = bundle.getString("car_id");
        } else {
            carId = SharedPref.getInstance(getApplicationContext()).getString("car_stock_id", "0");
        }

        toolbar_left.setImageResource(R.mipmap.back);
        goodsListType = SharedPref.getInstance(context).getInt("goods_list_type", 1);
        toolbar_right.setImageResource(goodsListType == 1 ? R.mipmap.icon_grid_chose : R.mipmap.icon_list_chose);

        // Types 12 and 121 ask the presenter for remarks with 11, and types 5 and 51 ask with 12.
        // Every other type requests none.
        if (type != 5 && type != 51) {
            if (type == 12 || type == 121) {
                //查询备注
                getP().getGoodsRemarks(11);
            }
            toolbar_title.setText("添加商品");
        } else {
            toolbar_title.setText("添加兑付品");
            //兑付品备注
            getP().getGoodsRemarks(12);
        }

        //左右两块显示
        int rightType = type;
        // rightType becomes 2 for every type named in this condition and keeps its own value
        // otherwise. For example, type 12 gives 2 and type 1 gives 1.
        if (!(type != 0 && type != 6 && type != 5 && type != 7 && type != 8 && type != 9 && type != 10 &&
                type != 11 && type != 4 && type != 3 && type != 121 && type != 2 && type != 12 && type != 13
                && type != 14 && type != 15 && type != 16 && type != 41 && type != 17 && type != 18 && type != 51)) {
            rightType = 2;
        }
        int leftType = type;
        // leftType is 2 for all types except 3, 13, 14, 15 and 41. Types 3, 14 and 15 map to 14,
        // while 13 and 41 keep their value. Example: type 3 gives 14, type 41 gives 41.
        if (leftType != 3 && leftType != 13 && leftType != 14 && leftType != 15 && leftType != 41)
            leftType = 2;
        else if (leftType != 13 && leftType != 41) {
            leftType = 14;
        }
        goodsListAdapter = new GoodsListAdapter(rightType, leftType, null);
        goodsListAdapter.setClickCb(type != 4);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setLayoutType(goodsListType);
        goodsListAdapter.setCallBack(this);
        showBarCode = SharedPref.getInstance(context).getInt("goods_show_barcode", 0);
        goodsListAdapter.setShowBarCode(showBarCode);

        goodsBrandAdapter = new GoodsBrandAdapter();
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);

        String datetime = SharedPref.getInstance(getApplicationContext()).getString("down_goods_date_time", "");
        // The saved value is in seconds, hence *1000 for the millisecond check. A download already
        // made today fetches only changes since then, and brands and classes load after it
        // succeeds or fails. Otherwise everything is fetched again, and dowmGoods clears the table first.
        if (!TextUtils.isEmpty(datetime) && Kits.Date.isToday(StringUtils.toLong(datetime) * 1000)) {
            dowmGoods(datetime);
        } else {
            // On a full download, brands and classes are requested right here over the current
            // table. After a 200 reply, dowmGoods requests them again over the refreshed rows. On
            // failure only this first load happens.
            dowmGoods(null);

            if (mSuppId != null && !TextUtils.isEmpty(mSuppKeyWord)) {
                supplierInfo(StringUtils.toInt(mSuppId));
            } else {
                getGoodsBrands();
            }
            getGoodsClass();
        }
    }

    @Override
    public void initListener() {
        // Both the camera-free scan listener and the scan gun send the code to the presenter along
        // with the current selection and type, the same path onActivityResult uses for camera
        // scans.
        setOnScanCodeListener(s -> getP().getGoodsForBarcode(s, goodsBeans, type));

        //扫码枪
        new ScanGunKeyEventHelper(s -> getP().getGoodsForBarcode(s, goodsBeans, type));

        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty keyword searches across all brands, since the brand argument is
                // empty. The class filter still applies. Clearing the text reloads the selected
                // brand, and does nothing if no brand is selected yet.
                if (s.length() > 0) {
                    getGoodsList("");
                } else {
                    final GoodsBrand brand = goodsBrandAdapter.getBrand();
                    if (brand != null) {
                        getGoodsList(brand.brand_id);
                    }
                }
            }
        });

        //分类展开收缩
        goodsBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // brand is the previously selected node and curBrand is the tapped one. Expansion
            // toggles before the same-brand check, so tapping the current brand still expands or
            // collapses it without querying again.
            GoodsBrand brand = goodsBrandAdapter.getBrand();
            GoodsBrand curBrand = (GoodsBrand) goodsBrandAdapter.getItem(position);

            if (curBrand.sub != null && curBrand.sub.size() > 0) {
                if (curBrand.isExpanded()) {
                    goodsBrandAdapter.collapseAndChild(position);
                } else {
                    goodsBrandAdapter.expand(position);
                }
            }

            if (brand != null) {
                if (brand.brand_id.equals(curBrand.brand_id)) { //点击相同品牌，则不查询
                    return;
                } else {
                    brand.isChosed = false;
                }
            }
            curBrand.isChosed = true;

            goodsBrandAdapter.setBrand(curBrand);
            showLoadingDialog();
            // Clearing the search text fires the watcher, which reloads using the brand just set,
            // so each branch runs exactly one query. getGoodsList dismisses the loading dialog
            // shown above.
            if (TextUtils.isEmpty(etSearch.getText())) {
                getGoodsList(curBrand.brand_id);
            } else {
                etSearch.setText("");
            }
        });

        //商品选择
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Goods goods = goodsListAdapter.getItem(position);
            // The type picks the dialog for a tapped product. Types missing from this switch
            // ignore taps.
            switch (type) {
                case 121://供应商入库
                case 12: //采购入库
                    BuyerAddGoodsDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setHeight(rcvGoods.getMeasuredHeight())
                            .setIsInOut(type == 121)
                            .setIsGift(mIsGift == 1)
                            .setDepotId(mDepotId)
                            .setRemarks(mRemarkList)
                            .setCallBack(this)
                            .show();
                    break;
                case 8: //预售出库
                case 16: //预退货入库
                    PreGoodsAddGoodsDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setShopId(shopId)
                            .setShowGift(type == 8)
                            .setCallBack(this)
                            .show();
                    break;
                case 9: //预定金出库
                    PreDepositGoodsDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setShopId(shopId)
                            .setCallBack(this)
                            .show();
                    break;
                case 10: //预收款出库
                    PreMoneyAddGoodsDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setShopId(shopId)
                            .setCallBack(this)
                            .show();
                    break;
                case 5://兑付品单独出库
                case 51://兑付品单独入库
                case 7:  //兑付品出库
                    DisplayCashGoodsDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setGoodsList(goodsBeans)
                            .setShopId(shopId)
                            .setDepotId(mDepotId)
                            .setType(type)
                            .setRemarks(mRemarkList)
                            .setCallBack(this)
                            .show();
                    break;
                case 4: //促销品
                    PromotionGoodsDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setShopId(shopId)
                            .setDepotId(mDepotId)
                            .setGoodsList(goodsBeans)
                            .setCallBack(this)
                            .show();
                    break;
                case 3: //换货出库
                case 13://换货入库
                case 14://申领单出库
                case 15://申领单入库
                case 41://车销退货
                    int stock = mInStock;

                    // A return is type 41 always, or type 14 unless orderType is 3. A return uses
                    // carId as its stock. Otherwise a zero mInStock also falls back to carId.
                    // Example: type 15, mInStock 0, carId "7" gives 7.
                    boolean isReturn = (type == 14 && orderType != 3) || type == 41;
                    if (isReturn) {
                        stock = StringUtils.toInt(carId);
                    } else if (stock == 0) {
                        stock = StringUtils.toInt(carId);
                    }

                    ApplyGoodsInfoDialog.create(getSupportFragmentManager())
                            .setGoodsBean(goods, shopId)
                            .setStockInfo(mDepotId, stockName)
                            .setIsReturn(isReturn)
                            .setInStock(stock)
                            .setGoodsList(goodsBeans)
                            .setType(type)
                            .setAddGoodsResult(this)
                            .show();
                    break;
                case 2: //商户库存
                    ShopStockDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setCallBack(this)
                            .show();
                    break;
                case 18://调整台帐
                case 17://调整台帐
                case 6:
                case 1: //商品列表
                case 0:
                    // These types toggle the row in place and go through addGoodsCallBack. For
                    // types 0 and 1 that path first refreshes price and stock from the server.
                    goods.isChosed = !goods.isChosed;
                    ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, position);
                    addGoodsCallBack(goods, false);
                    break;
                case 11: //车销盘点
                    CarCheckDialog.create(getSupportFragmentManager())
                            .setGoods(goods)
                            .setStock(mDepotId)
                            .setCallBack(this)
                            .show();
                    break;
            }
        });
    }

    @Override
    public AddGoodsPresent newP() {
        return new AddGoodsPresent();
    }

    @OnClick({R.id.tv_right, R.id.tv_goods_class, R.id.iv_scan, R.id.iv_back, R.id.toolbar_right, R.id.tv_barcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts the selection list itself, not a copy, as a sticky event, and only when it is
            // non-empty.
            case R.id.iv_back:
                if (goodsBeans.size() > 0) {
                    GoodsListEvent event = new GoodsListEvent();
                    event.type = type;
                    event.list = goodsBeans;
                    EventBus.getDefault().postSticky(event);
                }
                finish();
                break;
            // Closes without posting any event.
            case R.id.tv_right:
                finish();
                break;
            // Switches between layout 1 and 0. The choice is stored, so initData restores it next
            // time.
            case R.id.toolbar_right:
                if (goodsListType == 1) {
                    goodsListType = 0;
                    toolbar_right.setImageResource(R.mipmap.icon_list_chose);
                } else {
                    goodsListType = 1;
                    toolbar_right.setImageResource(R.mipmap.icon_grid_chose);
                }

                SharedPref.getInstance(getApplicationContext()).putInt("goods_list_type", goodsListType);
                goodsListAdapter.setLayoutType(goodsListType);
                break;
            // Flips 0 and 1, stores the value, and redraws every row so the barcode column
            // follows.
            case R.id.tv_barcode:
                showBarCode = showBarCode == 0 ? 1 : 0;
                SharedPref.getInstance(getApplicationContext()).putInt("goods_show_barcode", showBarCode);
                goodsListAdapter.setShowBarCode(showBarCode);
                ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
                break;
            case R.id.tv_goods_class:
                showPop();
                break;
            case R.id.iv_scan:
                // When the camera permission is missing, a tip stays visible until the user
                // answers the request. Only a grant opens the scanner with request code 11, which
                // onActivityResult handles.
                if (AppUtils.lacksPermission(getApplicationContext(), "android.permission.CAMERA")) {
                    TipMsgPopupWindow tipWindow = new TipMsgPopupWindow(context)
                            .setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request("android.permission.CAMERA").subscribe(granted -> {
                        tipWindow.dismiss();
                        if (granted) {
                            Router.newIntent(context)
                                    .to(CaptureActivity.class)
                                    .requestCode(11)
                                    .launch();
                        } else {
                            showMsg("没有相关权限");
                        }
                    });
                    return;
                }
                Router.newIntent(context)
                        .to(CaptureActivity.class)
                        .requestCode(11)
                        .launch();

                break;
        }
    }

    //列表分类选择弹窗
    public final void showPop() {
        // The popup is built on the first open and reused afterwards. Each pick reads goodsClass
        // at the time of the click.
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow<GoodsClass>(context, goodsClass, (parent, view, position, id) -> {
                String classIdStr = goodsClass.get(position).class_id;
                int temp = StringUtils.toInt(classIdStr);
                // Picking the class already in use only closes the popup. A new class filters the
                // shown brands through getBrandClass.
                if (classId != temp) {
                    classId = temp;
                    tvGoodsClass.setText(goodsClass.get(position).class_name);
                    getBrandClass(classIdStr, brands);
                }
                spinerPopWindow.dismiss();
            });
            spinerPopWindow.setWidth(tvGoodsClass.getWidth());
            spinerPopWindow.showAsDropDown(tvGoodsClass);
        } else {
            spinerPopWindow.showAsDropDown(tvGoodsClass);
        }
    }

    //扫码回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with a result intent is handled, and resultCode is not checked. A
        // missing "barCode" extra still reaches the presenter as null.
        if (data != null) {
            if (requestCode == 11) {
                //二维码扫码
                String barCode = data.getStringExtra("barCode");
                getP().getGoodsForBarcode(barCode, goodsBeans, type);
            }
        }
    }

    /**
     * 根据扫描到的条码去比对数据库，若有这个商品，则弹出对应窗口
     */
    public void showScanResult(Goods goods) {
        // Mirrors the tap dispatch but marks each dialog as opened from a barcode. Type 6 opens
        // DisplayGoodsInfoDialog here. Types 12 and 121 get no remark list on this path.
        switch (type) {
            case 12: //采购入库
            case 121://供应商入库
                BuyerAddGoodsDialog.create(getSupportFragmentManager())
                        .setHeight(rcvGoods.getMeasuredHeight())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setIsInOut(type == 121)
                        .setIsGift(mIsGift == 1)
                        .setDepotId(mDepotId)
                        .setCallBack(this)
                        .show();
                break;
            case 8: //预售出库
            case 16: //预退货入库
                PreGoodsAddGoodsDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setShopId(shopId)
                        .setShowGift(type == 8)
                        .setCallBack(this)
                        .show();
                break;
            case 9: //预定金出库
                PreDepositGoodsDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setShopId(shopId)
                        .setCallBack(this)
                        .show();
                break;
            case 10: //预收款出库
                PreMoneyAddGoodsDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setShopId(shopId)
                        .setCallBack(this)
                        .show();
                break;
            case 5://兑付品单独出库
            case 51://兑付品单独入库
            case 7: //兑付品出库
                DisplayCashGoodsDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setGoodsList(goodsBeans)
                        .setShopId(shopId)
                        .setType(type)
                        .setRemarks(mRemarkList)
                        .setCallBack(this)
                        .show();
                break;
            case 4: //促销品
                PromotionGoodsDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setShopId(shopId)
                        .setDepotId(mDepotId)
                        .setGoodsList(goodsBeans)
                        .setCallBack(this)
                        .show();
                break;
            case 6: //展示品
                DisplayGoodsInfoDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsBarCode(true)
                        .setCallBack(this)
                        .setType(1)
                        .show();
                break;
            case 3: //换货出库
            case 13://换货入库
            case 14://申领单出库
            case 15://申领单入库
            case 41://车销退货
                boolean isReturn = (type == 14 && orderType != 3) || type == 41;

                // Here only the return case replaces mInStock with carId. A zero mInStock is
                // passed on as zero.
                int stock = mInStock;

                if (isReturn) {
                    stock = StringUtils.toInt(carId);
                }

                ApplyGoodsInfoDialog.create(getSupportFragmentManager())
                        .setGoodsBean(goods, shopId)
                        .setStockInfo(mDepotId, stockName)
                        .setIsReturn(isReturn)
                        .setInStock(stock)
                        .setGoodsList(goodsBeans)
                        .setType(type)
                        .setIsBarCode(true)
                        .setAddGoodsResult(this)
                        .show();
                break;
            case 2: //商户库存
                ShopStockDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setIsScan(true)
                        .setCallBack(this)
                        .show();
                break;

            case 18://调整台帐
            case 17://调整台帐

                // The list is replaced by just the scanned product before toggling. A product that
                // was already chosen is therefore unchosen by a second scan.
                List<Goods> list = new ArrayList<>();
                list.add(goods);
                goodsListAdapter.setNewInstance(list);

                goods.isChosed = !goods.isChosed;
                addGoodsCallBack(goods, false);
                break;
            case 1: //商品列表
            case 0:
                List<Goods> lsit = new ArrayList<>();
                lsit.add(goods);
                goodsListAdapter.setNewInstance(lsit);

                goods.isChosed = !goods.isChosed;
                addGoodsCallBack(goods, false);
                break;
            case 11: //车销盘点
                CarCheckDialog.create(getSupportFragmentManager())
                        .setGoods(goods)
                        .setStock(mDepotId)
                        .setIsBarCode(true)
                        .setCallBack(this)
                        .show();
                break;
        }
    }

    /**
     * Each where() call is combined with AND. The keyword group is a single OR across names,
     * pinyin, the code fields and the child column. Results are then enriched, matched against the
     * selection, and shown.
     */
    public void getGoodsList(String brandId) {
        AbstractDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        QueryBuilder<Goods> builder = dao.queryBuilder();

        if (!TextUtils.isEmpty(brandId))
            builder.where(GoodsDao.Properties.Brand_id.eq(brandId));

        //选择分类查询
        if (classId > 0)
            builder.where(GoodsDao.Properties.Class_id.eq(classId));

        //输入搜索查询
        String keyWord = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            String keyWordLike = "%" + keyWord + "%";
            // Matches the keyword anywhere after text ending in unit_code":" in the stored child
            // column. In SQL LIKE, "_" stands for any single character.
            String goodsLike = "%_unit_code\":\"%" + keyWord + "%";
            builder.whereOr(GoodsDao.Properties.Goods_name.like(keyWordLike),
                    GoodsDao.Properties.Goods_pinyin.like(keyWordLike),
                    GoodsDao.Properties.Easy_code.like(keyWordLike),
                    GoodsDao.Properties.Frist_code.like(keyWordLike),
                    GoodsDao.Properties.Snd_code.like(keyWordLike),
                    GoodsDao.Properties.Sml_code.like(keyWordLike),
                    GoodsDao.Properties.Child.like(goodsLike));
        }

        //只显示有库存的商品
        if (!TextUtils.isEmpty(hasStockGoodsId)) {
            // Restricts rows to the stock id list from setHasStockIds. The string is inserted
            // unquoted, so it must be comma-separated ids.
            StringBuilder idClause = new StringBuilder();
            idClause.append(" ( id in (");
            idClause.append(hasStockGoodsId);
            idClause.append("))");

            builder.where(new WhereCondition.StringCondition(idClause.toString()));
        }

        //用于指定展示商品
        if (!TextUtils.isEmpty(onlyGoodsIds)) {
            StringBuilder idClause = new StringBuilder();
            idClause.append(" ( id in (");
            idClause.append(onlyGoodsIds);
            idClause.append("))");
            builder.where(new WhereCondition.StringCondition(idClause.toString()));
        }

        //独立才显示
        String where = " (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))";
        builder.where(new WhereCondition.StringCondition(where));

        // Orders by sort, then pinyin, then newest id first for ties.
        String sql = " sort asc,goods_pinyin asc,id desc";
        builder.orderRaw(sql);

        dismissLoadingDialog();
        List<Goods> list = builder.list();
        // Clears greenDAO's identity scope, so the changes made below to these Goods objects stay
        // off entities that later queries return.
        dao.detachAll();
        if (list != null && list.size() > 0) {
            int size = list.size();
            StringBuilder goodsIds = new StringBuilder();

            for (int i = 0; i < size; i++) {
                Goods goods = list.get(i);

                //先初始化
                if (goods.is_child_Indep.equals("1")) {
                    // For an independent product whose attribute is still empty, the first child
                    // variant becomes current. Its non-empty unit codes override the unit codes by
                    // type: 1 takes small, 2 takes middle, 3 takes big.
                    if (goods.child != null && goods.child.size() > 0 && TextUtils.isEmpty(goods.goods_child_attr)) {
                        MoreTasteBean childBean = goods.child.get(0);
                        goods.goods_child_id = childBean.id;
                        goods.goods_child_attr = childBean.attr;

                        //初始化计量单位
                        if (goods.unit != null) {
                            for (UnitBean bean : goods.unit) {
                                switch (bean.unit_type) {
                                    //小单位
                                    case 1:
                                        if (!TextUtils.isEmpty(childBean.small_unit_code))
                                            bean.unit_code = childBean.small_unit_code;
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(childBean.middle_unit_code))
                                            bean.unit_code = childBean.middle_unit_code;
                                        break;
                                    case 3:
                                        if (!TextUtils.isEmpty(childBean.big_unit_code))
                                            bean.unit_code = childBean.big_unit_code;
                                        break;
                                }
                            }
                        }
                    }
                }

                // Only type 8 applies the preset goods and gifts received through getAddGoods.
                if (type == 8)
                    initPreGoods(goods);

                goodsIds.append(goods.id).append(",");

                // A product already in the selection replaces the fresh row at the same index. The
                // list then shows the edited instance with its quantities.
                if (goodsBeans != null && goodsBeans.size() > 0) {
                    for (Goods picked : goodsBeans) {
                        if (picked.id.equals(goods.id)) {
                            list.set(i, picked);
                        }
                    }
                }
            }

            // Removes the trailing comma. Ids 5 and 9 give "5,9". The list is non-empty here, so
            // at least one comma exists.
            goodsIds.deleteCharAt(goodsIds.length() - 1);
            getGoodsStocks(goodsIds.toString(), list);
        }

        // Runs before any stock or price reply arrives. Those replies later change the same Goods
        // objects the adapter holds.
        setGoodsList(list);
    }

    public void setGoodsList(List<Goods> list) {
        // A null query result clears the adapter without touching mSelIdList.
        if (list == null) {
            goodsListAdapter.setNewInstance(list);
            return;
        }

        // First clears every flag, then sets the flag for each listed id. A row whose id is in
        // mSelIdList is always shown chosen, whatever its earlier state.
        if (mSelIdList != null) {
            for (Goods goods : list) { //重置
                goods.isChosed = false;
            }

            for (String tempId : mSelIdList) {
                for (Goods goods : list) {
                    if (tempId.equals(goods.id)) {
                        goods.isChosed = true;
                    }
                }
            }
        }
        goodsListAdapter.setNewInstance(list);
    }

    /**
     * Applies preset lines from preGoodsList and preGiftList to one queried product. Matched
     * entries are removed from those lists, so each preset applies only once per screen.
     */
    public final void initPreGoods(Goods goods) {
        if (goodsBeans != null && goodsBeans.size() > 0 && goodsBeans.contains(goods)) {
            return;
        }

        if (preGoodsList != null && preGoodsList.size() > 0) {
            Iterator<PreGoodsUpBean.GoodsListBean> iterator = preGoodsList.iterator();
            while (iterator.hasNext()) {
                PreGoodsUpBean.GoodsListBean bean = iterator.next();
                // Units match on unit_id against the product's unit id. Price, quantity and remark
                // are copied, and the product joins the selection.
                if (bean.id.equals(goods.id)) {
                    goods.isChosed = true;
                    List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> unitBeans = bean.goods_unit;
                    ArrayList<UnitBean> unitBeanList = goods.unit;

                    if (unitBeans != null && unitBeanList != null) {
                        for (PreGoodsUpBean.GoodsListBean.GoodsUnitBean presetUnit : unitBeans) {
                            for (UnitBean unit : unitBeanList) {
                                if (presetUnit.unit_id.equals(unit.id)) {
                                    unit.price = presetUnit.goods_price;
                                    unit.num = presetUnit.goods_num;
                                    unit.remark = presetUnit.goods_remark;
                                }
                            }
                        }
                    }
                    goodsBeans.add(goods);
                    iterator.remove();
                }
            }
        }

        // Gift lines set give_num and the remark. The product is added only if the goods pass did
        // not already add it.
        if (preGiftList != null && preGiftList.size() > 0) {
            Iterator<PreGoodsUpBean.GoodsListBean> iterator = preGiftList.iterator();
            while (iterator.hasNext()) {
                PreGoodsUpBean.GoodsListBean bean = iterator.next();
                if (bean.id.equals(goods.id)) {
                    goods.isChosed = true;
                    List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> unitBeans = bean.goods_unit;
                    ArrayList<UnitBean> unitBeanList = goods.unit;

                    if (unitBeans != null && unitBeanList != null) {
                        for (PreGoodsUpBean.GoodsListBean.GoodsUnitBean presetUnit : unitBeans) {
                            for (UnitBean unit : unitBeanList) {
                                if (presetUnit.unit_id.equals(unit.id)) {
                                    unit.give_num = presetUnit.goods_num;
                                    goods.goods_remark = presetUnit.goods_remark;
                                }
                            }
                        }
                    }

                    if (!goodsBeans.contains(goods))
                        goodsBeans.add(goods);

                    iterator.remove();
                }
            }
        }
    }

    //查询库存和价格
    public final void getGoodsStocks(String goodsIds, List<Goods> goodsList) {
        //商品库存和价格
        if (type == 3 || type == 13 || type == 14 || type == 15 || type == 41) {
            // Types 3, 13, 14, 15 and 41 read stock through the presenter. Type 41 counts from
            // carId's stock and the others from mDepotId. The carId text is passed only for
            // returns, and "0" otherwise.
            boolean isReturn = (type == 14 && orderType != 3) || type == 41;

            getP().getDbStockNum(type == 41 ? StringUtils.toInt(carId) : mDepotId, goodsIds, goodsList, isLimit, isReturn, isReturn ? carId : "0");

            int stock = mInStock;
            if (isReturn) {
                stock = StringUtils.toInt(carId);
            } else if (stock == 0) {
                stock = StringUtils.toInt(carId);
            }

            // The price query's stock follows the tap rule: carId for returns or when mInStock is
            // 0, and mInStock otherwise.
            getGoodsDbPrice(goodsIds, goodsList, mDepotId, stock + "");
        } else if (type == 5 || type == 6 || type == 8 || type == 9 || type == 10 || type == 16 || type == 51) {
            //不查库存
            NetWork.getGoodsStockAndPricesNoStock(goodsIds, shopId, mDepotId, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                @Override
                public void onFail(NetError error) {
                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                    // These types ask the no-stock endpoint. Each returned row sets the shown
                    // remaining quantities and the unit prices of every listed product with the
                    // same id. A failed request changes nothing.
                    if (result.code == 200) {
                        ArrayList<GoodsStock> data = result.data;
                        if (data != null && data.size() > 0) {
                            for (GoodsStock stock : data) {
                                Goods matchedGoods = null;
                                for (Goods goods : goodsList) {
                                    if (goods.id.equals(stock.goods_id)) {
                                        matchedGoods = goods;
                                        goods.left_num = stock.depot_stock_num_text;
                                        goods.goods_left_min_num = stock.actual_text;
                                        initGoodsPrice(stock, matchedGoods);
                                    }
                                }
                            }
                        }
                    }
                }
            }, bindToLifecycle());
        } else {
            // All other types use the full stock-and-price endpoint. priceType stays 0 except for
            // types 17 and 18, which send 89 and 88.
            int priceType = 0;
            if (type == 17) {
                priceType = 89;
            } else if (type == 18) {
                priceType = 88;
            }
            NetWork.getGoodsStockAndPrices(goodsIds, shopId, mDepotId, priceType, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                @Override
                public void onFail(NetError error) {
                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                    if (result.code == 200) {
                        ArrayList<GoodsStock> data = result.data;
                        if (data != null && data.size() > 0) {
                            for (GoodsStock stock : data) {
                                Goods matchedGoods = null;
                                for (Goods goods : goodsList) {
                                    if (goods.id.equals(stock.goods_id)) {
                                        matchedGoods = goods;

                                        //设置生产日期
                                        if (type == 4 && TextUtils.isEmpty(goods.createDate))
                                            goods.createDate = stock.production_date;

                                        //设置价格和库存
                                        goods.left_num = stock.depot_stock_num_text;
                                        goods.min_stock = stock.depot_stock_num;

                                        // For types 17 and 18, the numeric actual value goes into
                                        // goods_left_min_num and its text form into goods_use_num.
                                        // The other types store the text in goods_left_min_num.
                                        // Type 4 also fills createDate from production_date when
                                        // it is empty.
                                        if (type == 17 || type == 18) {
                                            goods.goods_use_num = stock.actual_text;
                                            goods.goods_left_min_num = stock.actual;
                                        } else {
                                            goods.goods_left_min_num = stock.actual_text;
                                        }
                                        initGoodsPrice(stock, matchedGoods);
                                    }
                                }
                            }
                        }
                    }
                }
            }, bindToLifecycle());
        }
    }

    /**
     * Only unit prices are updated here, for rows whose id matches. A non-200 reply or a failure
     * leaves the list unchanged.
     */
    public final void getGoodsDbPrice(String goodsIds, List<Goods> goodsList, int depotId, String stock) {
        NetWork.getGoodsPrice(goodsIds, depotId, stock, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    ArrayList<GoodsStock> data = result.data;
                    if (data != null && data.size() > 0) {
                        for (GoodsStock stock : data) {
                            Goods matchedGoods = null;
                            for (Goods goods : goodsList) {
                                if (goods.id.equals(stock.goods_id)) {
                                    matchedGoods = goods;
                                    initGoodsPrice(stock, matchedGoods);
                                }
                            }
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }

    //下载商品
    public void dowmGoods(String dateTime) {
        NetWork.getGoodsList(dateTime, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
            @Override
            public void onFail(NetError error) {
                // An incremental download that fails still shows the local data.
                if (!TextUtils.isEmpty(dateTime)) {
                    // Any request that has left without a date cannot reach this branch, because
                    // initData already loaded brands and classes for it.
                    if (mSuppId != null && !TextUtils.isEmpty(mSuppKeyWord)) {
                        supplierInfo(StringUtils.toInt(mSuppId));
                    } else {
                        getGoodsBrands();
                    }
                    getGoodsClass();
                }
            }

            @Override
            public void onNext(NetResult<ArrayList<Goods>> result) {
                // A non-200 reply neither changes the table nor loads brands or classes from this
                // callback.
                if (result.code == 200) {
                    AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
                    // A full download empties the table, but only after a 200 reply. A failed full
                    // download keeps the old rows.
                    if (TextUtils.isEmpty(dateTime)) {
                        //清空商品数据
                        goodsDao.deleteAll();
                    }
                    ArrayList<Goods> tempGoodsList = result.data;

                    if (tempGoodsList != null && tempGoodsList.size() > 0) {
                        // The server timestamp is saved only when rows arrive. An empty
                        // incremental reply keeps the earlier timestamp, so the next check still
                        // compares against that one.
                        SharedPref.getInstance(context).putString("down_goods_date_time", result.timestamp);

                        // Detaching first stops cached entities from standing in for the rows
                        // being replaced.
                        goodsDao.detachAll();
                        GoodsUtils.initSaveGoods(tempGoodsList);
                        // All rows are written in one transaction, replacing rows that share a
                        // key.
                        goodsDao.insertOrReplaceInTx(tempGoodsList);

                        // Runs after the insert, so rows just received as closed or deleted are
                        // removed as well.
                        String sql = "delete from GOODS where is_close = '1' or delete_at != '0'";
                        goodsDao.getDatabase().execSQL(sql);
                    }

                    // After a 200 response brands and classes load here, so they are built from
                    // the refreshed table.
                    if (mSuppId != null && !TextUtils.isEmpty(mSuppKeyWord)) { //采购入库
                        supplierInfo(StringUtils.toInt(mSuppId));
                    } else {
                        getGoodsBrands();
                    }
                    getGoodsClass();
                }
            }
        }, bindToLifecycle());
    }

    //下载品牌(根据库存设置品牌)
    public void getGoodsBrands() {
        // Stock-based brand lists apply only to types 3, 13, 14, 15 and 41. Type 41 uses carId's
        // stock, the other four use mDepotId, and every other type sends 0.
        int stockId = (type == 3 || type == 14 || type == 15 || type == 41 || type == 13) ? (type == 41 ? StringUtils.toInt(carId) : mDepotId) : 0;

        NetWork.brandSetList(null, stockId, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        supBrands = result.data.rows;
                        if (supBrands == null) {
                            supBrands = new ArrayList<>();
                        }

                        //显示对应供应商品牌
                        if (!TextUtils.isEmpty(mSuppKeyWord)) {
                            String[] ids;
                            // split takes a regular expression, so the bar is escaped. "A|B" gives
                            // ["A", "B"], and text without a bar is used whole.
                            if (mSuppKeyWord.contains("|")) {
                                ids = mSuppKeyWord.split("\\|");
                            } else {
                                ids = new String[]{mSuppKeyWord};
                            }
                            ArrayList<GoodsBrand> brands = new ArrayList<>();
                            // Keeps exact name matches in the order of supBrands. A name listed
                            // twice in the keyword adds that brand twice.
                            for (int i = 0; i < supBrands.size(); i++) {
                                for (int j = 0; j < ids.length; j++) {
                                    GoodsBrand brand = supBrands.get(i);
                                    if (brand.brand_name.equals(ids[j])) {
                                        brands.add(brand);
                                    }
                                }
                            }

                            initBrands(brands, 0);
                            setGoodsBrands(brands);
                        } else {
                            initBrands(supBrands, 0);
                            setGoodsBrands(supBrands);
                        }
                    }
                } else {
                    // Only a non-200 reply shows a message. A 200 reply with null data leaves the
                    // brand list as it was.
                    showMsg(result.message);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Copy of the full brand list, reset by setGoodsBrands and by setBrands(…, true). The
     * presenter's getStockBrand receives it.
     */
    public List<GoodsBrand> brandList = new ArrayList<>();
    //只显示的品牌id
    public List<String> onlyBrandIds;

    public final void setGoodsBrands(ArrayList<GoodsBrand> brands) {
        // The filter changes the list it is given. Roots with brand_id "0" are dropped. A brand
        // that keeps any filtered child stays. A brand with no children left stays only if its own
        // id is listed.
        if (onlyBrandIds != null && onlyBrandIds.size() > 0) {
            Iterator<GoodsBrand> iterator = brands.iterator();
            while (iterator.hasNext()) {
                GoodsBrand brand = iterator.next();
                //屏蔽根列表
                if (brand.brand_id.equals("0")) {
                    iterator.remove();
                    continue;
                }

                ArrayList<BaseNode> sub1 = brand.sub1;
                if (sub1 != null && sub1.size() > 0) { //有子品牌就继续筛选
                    screenBrands(sub1);
                    if (sub1.size() == 0) {
                        if (!onlyBrandIds.contains(brand.brand_id)) {
                            iterator.remove();
                        }
                    }
                } else { //该品牌无子品牌
                    if (!onlyBrandIds.contains(brand.brand_id)) {
                        iterator.remove();
                    }
                }
            }
        }

        // From here the filtered list is both the brands field and the content of brandList.
        this.brands = brands;

        brandList.clear();
        brandList.addAll(brands);

        // The first brand becomes the selection and its goods load at once.
        if (brands != null && brands.size() > 0) {
            brands.get(0).isChosed = true;
            goodsBrandAdapter.setList(brands);
            goodsBrandAdapter.setBrand(brands.get(0));
            getGoodsList(brands.get(0).brand_id);
            // For type 4 with the limit flag, the presenter is also asked for goods that have
            // stock in mDepotId.
            if (type == 4 && isLimit) { //促销品出入库
                getP().getHasStockGoods(mDepotId);
            }
        }
    }

    /**
     * Same rule as setGoodsBrands one level down, recursing through sub1. Example: a parent that
     * is not listed, with children C1 listed and C2 not, ends with only C1 and is itself kept.
     */
    public final void screenBrands(ArrayList<BaseNode> sub1) {
        Iterator<BaseNode> iterator = sub1.iterator();
        while (iterator.hasNext()) {
            GoodsBrand brand = (GoodsBrand) iterator.next();
            if (brand.brand_id.equals("0")) {
                iterator.remove();
                continue;
            }

            ArrayList<BaseNode> sub2 = brand.sub1;
            if (sub2 != null && sub2.size() > 0) { //有子品牌就继续筛选
                screenBrands(sub2);
                if (sub2.size() == 0) {
                    if (!onlyBrandIds.contains(brand.brand_id)) {
                        iterator.remove();
                    }
                }
            } else { //该品牌无子品牌
                if (!onlyBrandIds.contains(brand.brand_id)) {
                    iterator.remove();
                }
            }
        }
    }

    public void setHasStockIds(Object[] objects) {
        // objects holds the goods id text first and then the brand ids as Doubles. The text is
        // stored for later getGoodsList queries.
        hasStockGoodsId = (String) objects[0];
        List<Double> doubleList = (List<Double>) objects[1];

        if (doubleList == null || doubleList.size() == 0) {
            hasStockBrandIds = null;
        } else {
            List<String> tempList = new ArrayList<>();
            for (Double brandId : doubleList) {
                // Concatenation turns 12.0 into "12.0", and deleteAllDotZero is applied to that
                // before the values are used as brand ids.
                String tempBrandId = brandId + "";
                tempList.add(StringUtils.deleteAllDotZero(tempBrandId));
            }
            hasStockBrandIds = tempList;
        }

        getP().getStockBrand(hasStockBrandIds, brandList);
    }

    //初始化品牌id和层级
    public void initBrands(ArrayList<GoodsBrand> brands, int level) {
        if (brands == null) {
            return;
        }

        // Copies id into brand_id, records the depth (roots 0, children 1, and so on) and builds
        // sub through setSub() before recursing. A null list ends that branch.
        for (GoodsBrand brand : brands) {
            brand.brand_id = brand.id;
            brand.level = level;
            brand.setSub();
            if (brand.sub != null) {
                initBrands(brand.sub, level + 1);
            }
        }
    }

    //添加商品列表点击
    @Override
    public void addGoodsCallBack(boolean isRefresh, Goods goods, boolean finish) {
        // Types 8, 9, 10 and 16 are selected unless the dialog asked for a refresh. Other types
        // decide from the units below, and types outside the switch stay unselected.
        boolean isSelect = false;
        if (type == 8 || type == 9 || type == 10 || type == 16) {
            isSelect = !isRefresh;
        } else if (goods.unit != null) {
            List<UnitBean> unit = goods.unit;
            for (UnitBean bean : unit) {
                //必须有数量才算选中
                switch (type) {
                    case 41://车销退货
                    case 14://申领单出库
                    case 13://换货入库单
                    case 11://车销盘点
                    case 7://兑付品出货
                    case 5://独立出货兑付品
                    case 51://兑付品单独入库
                    case 121://供应商入库
                    case 12://采购入库
                    case 2://商户库存
                    case 3://换货出库
                    case 4://促销品
                    case 15://申领单入库
                        // break leaves only the switch, so every unit is examined. One unit with a
                        // non-zero num, or a non-zero give_num when mIsGift is 1, is enough to
                        // select the product.
                        if (mIsGift == 1 ? BigDecimalUtil.isZero(bean.give_num) :
                                BigDecimalUtil.isZero(bean.num)) {
                            continue;
                        }
                        isSelect = true;
                        break;
                    case 6: //展示品
                        if (bean.custParamId > 0) {
                            isSelect = true;
                        }
                        break;
                }
            }
        }

        goods.isChosed = isSelect;
        // Membership here goes through SaleUtils, while the clearing step below uses
        // List.contains.
        boolean isContainTemp = SaleUtils.contains(goodsBeans, goods);

        List<Goods> goodsList = goodsListAdapter.getData();
        int index = goodsList.indexOf(goods);
        // A selected product replaces its row object in the adapter. An unselected one has its row
        // flag cleared only when the selection does not hold it.
        if (isSelect) {
            if (index > -1 && goodsList.size() > 0) {
                goodsList.set(index, goods);
            }
        } else {
            //只处理本身是否选中
            if (!goodsBeans.contains(goods)) {
                if (index > -1 && goodsList.size() > 0) {
                    goodsList.get(index).isChosed = false;
                }
            }
        }

        if (isContainTemp && !isSelect) { //包含，且未选中
            SaleUtils.remove(goodsBeans, goods);
        }

        if (!isContainTemp && isSelect) { //不包含，且选中
            goodsBeans.add(goods);
        }

        // Redraws all rows because several rows may have changed.
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }

    /**
     * Types 12, 1, 121 and 0, and any call that will close the screen, first refresh prices
     * through getGoodsInfo. The selection therefore changes only after that request ends.
     */
    @Override
    public void addGoodsCallBack(Goods goods, boolean finish) {
        //先查询最新价格再添加
        if (type == 12 || type == 1 || type == 121 || type == 0 || finish) {
            // getGoodsInfo calls addGoodsCallBackDo on every outcome, so the selection is always
            // updated, even when the request fails.
            getGoodsInfo(goods, finish);
        } else {
            addGoodsCallBackDo(goods, finish);
        }
    }

    public final void addGoodsCallBackDo(Goods goods, boolean finish) {
        // Brings membership in the selection in line with isChosed, using List equality: it
        // removes the product if it is unchosen and adds it if it is chosen.
        boolean isContainTemp = goodsBeans.contains(goods);
        if (isContainTemp && !goods.isChosed) { //包含，且未选中
            goodsBeans.remove(goods);
        }

        if (!isContainTemp && goods.isChosed) { //不包含，且选中
            goodsBeans.add(goods);
        }

        //是二维码扫描的就返回列表界面
        if (finish) {
            // Same return path as the back button: a sticky event is posted only when the
            // selection is non-empty, then the screen closes.
            if (goodsBeans.size() > 0) {
                GoodsListEvent event = new GoodsListEvent();
                event.type = type;
                event.list = goodsBeans;
                EventBus.getDefault().postSticky(event);
            }
            finish();
        }
    }

    //更新覆盖价格、库存、和详细参数
    public void getGoodsInfo(Goods goods, boolean isBarcode) {
        // Only the first returned row is used. It updates goods_left_min_num and the unit prices
        // before the selection step.
        NetWork.getGoodsStockAndPrices(goods.id, 0, shopId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                addGoodsCallBackDo(goods, isBarcode);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        GoodsStock stock = result.data.get(0);

                        goods.goods_left_min_num = stock.actual_text;

                        //赋值价格
                        initGoodsPrice(stock, goods);

                        addGoodsCallBackDo(goods, isBarcode);
                    } else {
                        addGoodsCallBackDo(goods, isBarcode);
                    }
                } else {
                    addGoodsCallBackDo(goods, isBarcode);
                }
            }
        }, bindToLifecycle());
    }

    //赋值价格
    public final void initGoodsPrice(GoodsStock stock, Goods goods) {
        // GoodUnitUtil.initUnitId runs first. A unit is updated only when both unit_id and
        // unit_type match.
        List<GoodsStock.UnitBean> unitBeans = stock.unit;
        if (unitBeans != null && unitBeans.size() > 0) {
            GoodUnitUtil.initUnitId(stock, goods);

            for (GoodsStock.UnitBean unitBean : unitBeans) {
                List<UnitBean> beans = goods.unit;

                for (UnitBean bean : beans) {
                    if (unitBean.unit_id.equals(bean.id) && unitBean.unit_type == bean.unit_type) {
                        bean.sell_price = unitBean.sell_price;
                        bean.scheme_price = unitBean.scheme_price;
                        bean.channel_price = unitBean.channel_price;
                        bean.before_price = unitBean.last_price;

                        //合约价格
                        bean.scheme_max_price = unitBean.scheme_max_price;
                        bean.scheme_min_price = unitBean.scheme_min_price;

                        //退货价
                        bean.return_price = unitBean.return_price;

                        // The condition is checked before price is assigned below. Cost and gift
                        // prices are therefore set on the first pass and kept on later passes,
                        // while price itself is replaced every time. Gift orders store "0".
                        if (TextUtils.isEmpty(bean.price)) { //不重复修改值
                            bean.cost_price = mIsGift == 1 ? "0" : GoodsUtils.getCostPrice(unitBean);
                            bean.give_price = mIsGift == 1 ? "0" : GoodsUtils.getCostPrice(unitBean); //赠送使用的价格
                        }

                        // Types 5 and 51 use the plain sell price. All others take
                        // GoodUnitUtil.getPrice for their type.
                        if (type == 5 || type == 51) { //兑付品单独出库或入库
                            bean.price = unitBean.sell_price;
                        } else {
                            bean.price = GoodUnitUtil.getPrice(unitBean, type);
                        }

                        //预售出库商品价格显示
                        if (type == 8 || type == 16) {
                            // Built only when scheme_price is empty and a last or channel price
                            // exists. Example: last "3.5", channel empty, sell "4" gives two
                            // lines, the last price and then the sell price.
                            if (TextUtils.isEmpty(unitBean.scheme_price) && (!TextUtils.isEmpty(unitBean.last_price) || !TextUtils.isEmpty(unitBean.channel_price))) {
                                List<String> priceList = new ArrayList<>();
                                if (!TextUtils.isEmpty(unitBean.last_price))
                                    priceList.add("前次价：" + unitBean.last_price);
                                if (!TextUtils.isEmpty(unitBean.channel_price))
                                    priceList.add("渠道价：" + unitBean.channel_price);
                                priceList.add("销售价：" + unitBean.sell_price);
                                bean.priceList = priceList;
                            }
                        } else if (type == 12) {
                            // Type 12 always gets a two-line list of last cost and purchase price.
                            List<String> priceList = new ArrayList<>();
                            priceList.add("前次价：" + unitBean.getCostLastPrice());
                            priceList.add("进货价：" + unitBean.getCost_price());
                            bean.priceList = priceList;
                        }
                    }
                }
            }
        }
    }

    //商品分类
    public void getGoodsClass() {
        // Classes load once the brands are requested. A 200 reply with no data still installs a
        // list holding only the all-classes entry.
        NetWork.getGoodsClass(null, new ApiSubscriber<NetResult<ClassBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ClassBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        initClass(result.data.rows);
                    }
                    setGoodsClass(result.data != null ? result.data.rows : null);
                } else {
                    showMsg(result.message);
                }
            }
        }, bindToLifecycle());
    }

    //赋值分类
    public final void setGoodsClass(ArrayList<GoodsClass> goodsClasses) {
        if (goodsClasses == null)
            goodsClasses = new ArrayList<>();

        // Class id "0" is put first. Choosing it makes getBrandClass show the full brand tree
        // again without a request.
        GoodsClass goodsClass = new GoodsClass();
        goodsClass.class_id = "0";
        goodsClass.class_name = "全部分类";
        goodsClasses.add(0, goodsClass);

        this.goodsClass = goodsClasses;
    }

    /**
     * Copies each server id into class_id, which showPop and getBrandClass use.
     */
    public final void initClass(ArrayList<GoodsClass> classs) {
        if (classs != null && classs.size() > 0) {
            for (GoodsClass goodsClass : classs) {
                goodsClass.class_id = goodsClass.id;
            }
        }
    }

    //查询选择品牌内对应的类别品牌
    public void getBrandClass(String classId, final List<GoodsBrand> brands) {
        // Class "0" shows the full tree at once. An empty or null brand list stops before any
        // request.
        if (classId.equals("0")) {
            setBrands(brands, true); //直接setList
            return;
        }

        if (brands == null || brands.size() <= 0) {
            return;
        }

        NetWork.getBrandOfClass(classId, new ApiSubscriber<NetResult<BrandClass<GoodsBrand>>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandClass<GoodsBrand>> result) {
                if (result.code == 200) {
                    ArrayList<GoodsBrand> list = new ArrayList<>();
                    if (result.data == null || result.data.data == null || result.data.data.size() <= 0) {
                        setBrands(list, false); //setList 空值
                        return;
                    }

                    ArrayList<GoodsBrand> classBrands = result.data.data;

                    // Works on a new list of copy() results, so removals below leave the brands
                    // field's list as it was.
                    copyBrands(list, brands);

                    Iterator<GoodsBrand> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        GoodsBrand brand = iterator.next();
                        //保留根列表
                        if (brand.brand_id.equals("0")) {
                            // Root nodes with brand_id "0" are always kept. Other top-level brands
                            // stay only if the class reply contains them, by GoodsBrand equality.
                            continue;
                        }
                        if (!classBrands.contains(brand)) {
                            iterator.remove();
                        } else {
                            initGoodsBrandClass(brand, classBrands);
                        }
                    }

                    // An empty result ends in setList(null), leaving the brand column blank.
                    setBrands(list, false); //存在值
                }
            }
        }, bindToLifecycle());
    }

    /**
     * With setFirst, brandList is reset from the given list, but the adapter shows the brands
     * field. Without it, the given list is shown. Each path selects the first brand and loads its
     * goods.
     */
    public void setBrands(List<GoodsBrand> brands, boolean setFirst) {
        if (setFirst) { //显示全部，复制一遍，设置原始List值
            List<GoodsBrand> list = new ArrayList<>();
            list.addAll(brands);
            brandList.clear();
            brandList.addAll(list);

            if (this.brands != null && this.brands.size() > 0) {
                this.brands.get(0).isChosed = true;
                goodsBrandAdapter.setList(this.brands);
                goodsBrandAdapter.setBrand(this.brands.get(0));

                getGoodsList(this.brands.get(0).brand_id);

                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    getGoodsList(goodsBrandAdapter.getBrand().brand_id);
                } else {
                    etSearch.setText("");
                }
            } else {
                goodsBrandAdapter.setList(null);
            }
        } else {
            // Clearing a non-empty search fires the watcher, which loads the selected brand again.
            if (brands != null && brands.size() > 0) {
                brands.get(0).isChosed = true;
                goodsBrandAdapter.setList(brands);
                goodsBrandAdapter.setBrand(brands.get(0));

                getGoodsList(brands.get(0).brand_id);

                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    getGoodsList(goodsBrandAdapter.getBrand().brand_id);
                } else {
                    etSearch.setText("");
                }
            } else {
                goodsBrandAdapter.setList(null);
            }
        }
    }

    public final void copyBrands(ArrayList<GoodsBrand> copyList, List<GoodsBrand> brands) {
        for (GoodsBrand brand : brands) {
            copyList.add(brand.copy());
        }
    }

    //判断有无二级品牌，有则递归
    public final void initGoodsBrandClass(GoodsBrand brand, ArrayList<GoodsBrand> classBrands) {
        // Children not in classBrands are removed from sub1. Kept children are pruned the same
        // way, down to any depth.
        ArrayList<BaseNode> sub1 = brand.sub1;
        if (sub1 != null && sub1.size() > 0) {
            Iterator<BaseNode> iterator = brand.sub1.iterator();
            while (iterator.hasNext()) {
                GoodsBrand tempBrand = (GoodsBrand) iterator.next();
                if (!classBrands.contains(tempBrand)) {
                    iterator.remove();
                } else {
                    initGoodsBrandClass(tempBrand, classBrands);
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Preset lines from a sticky PreGoodsEvent. initPreGoods removes entries from them as it
     * applies them.
     */
    public List<PreGoodsUpBean.GoodsListBean> preGiftList, preGoodsList;

    //初始化预售单初始化商品选择项
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(PreGoodsEvent event) {
        // A Gson round trip turns the event's lists into new GoodsListBean objects, separate from
        // the event's objects.
        if (event != null) {
            if (mGson == null)
                mGson = GsonFactory.getSingletonGson();
            //商品赋值
            Type type = new TypeToken<List<PreGoodsUpBean.GoodsListBean>>() {
            }.getType();
            String preGiftStr = mGson.toJson(event.giftList);
            preGiftList = mGson.fromJson(preGiftStr, type);

            String preGoodsStr = mGson.toJson(event.goodsList);
            preGoodsList = mGson.fromJson(preGoodsStr, type);
        }

        // Removes every sticky event on the default bus, not only this one, even when the event is
        // null.
        EventBus.getDefault().removeAllStickyEvents();
    }

    //更新库存，弹窗操作完之后的
    public void initGoodsStock() {
        //刷新库存
        ListUtils.notifyDataSetChanged(goodsListAdapter.getRecyclerView(), goodsListAdapter);
    }

    /**
     * Stores the list by reference. Dialogs opened afterwards get it through setRemarks.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> main_body) {
        mRemarkList = main_body;
    }

    /**
     * A supplier's brands become a flat list, with no children and no initBrands pass, shown
     * through setGoodsBrands, so the only-brand filter still applies.
     */
    public void supplierInfo(int suppId) {
        NetWork.supplierInfo(suppId, new ApiSubscriber<NetResult<SupplierInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getGoodsBrands();
            }

            @Override
            public void onNext(NetResult<SupplierInfoBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        List<SupplierBrandBean> bean = result.data.brand_list;
                        if (bean != null && bean.size() > 0) {
                            ArrayList<GoodsBrand> brands = new ArrayList<>();
                            for (SupplierBrandBean brandBean : bean) {
                                GoodsBrand brand = new GoodsBrand();
                                brand.brand_id = (brandBean.brand_id);
                                brand.brand_name = (brandBean.brand_name);
                                brands.add(brand);
                            }

                            setGoodsBrands(brands);
                            return;
                        }
                    }
                }
                // A non-200 reply, missing data or an empty brand list falls back to the general
                // brand list, the same as onFail.
                getGoodsBrands();
            }
        }, bindToLifecycle());
    }
}
