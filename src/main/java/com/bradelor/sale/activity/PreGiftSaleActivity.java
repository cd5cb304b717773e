/*
 * Lets the user pick gift goods for an order and stores them as local car_goods rows. initData
 * sets up the brand tree and goods list, reads the order, shop and bill ids from the intent
 * extras, loads the brands and asks the presenter for already added goods, which go into
 * goodsBeans. Picking a brand or class, or typing a keyword, resets mPage to 1 and calls
 * getmGoodsList, and the presenter reports each page back through setGoodsList. Quantities chosen
 * in GoodsInfoDialog return through addGoodsCallBack, which adds or removes goods in goodsBeans;
 * Save writes goodsBeans to the database and closes the screen.
 */
package com.bradelor.sale.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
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
import com.bradelor.goods.bean.SearchGoodsBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.GoodsInfoDialog;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.present.PreSaleGiftPresent;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PreGiftSaleActivity extends XActivity<PreSaleGiftPresent> implements IAddGoodsCallBack {

    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.rcvGoodsClass)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcvGoods)
    public RecyclerView rcvGoods;

    public GoodsBrandAdapter goodsBrandAdapter;
    public List<GoodsBrand> goodsBrands;
    public GoodsListAdapter goodsListAdapter;
    /**
     * goodsBeans is the selection that gets saved: getHadGoods fills it, the add callbacks change
     * it, and every getGoodsList call receives it.
     */
    public List<Goods> goodsBeans;

    /**
     * isAll becomes true once the gift brand list comes back empty and the full brand list is used
     * instead; it changes the search argument and turns off load-more.
     */
    public boolean isAll;
    public int isImageType = 1;
    public int type;
    /**
     * classId is sent as the class filter; the class picker reloads only when the chosen class_id
     * differs from it.
     */
    public String classId = "0";

    /**
     * Read from SharedPref under car_stock_id, empty when unset, and passed with every goods
     * query.
     */
    public String stockId;

    public int shopId;
    public SearchGoodsBean searchGoodsBean;
    public List<GoodsClass> goodsClass;

    @BindView(R.id.tvGoodsClass)
    public TextView tvGoodsClass;
    public SpinerPopWindow spinerPopWindow;
    /**
     * Next page to request; every new filter resets it to 1, and setGoodsList sets it to page + 1.
     */
    public int mPage = 1;
    public Gson mGson;
    public String orderId, billId;
    /**
     * orderType goes into both the delete filter and each saved row; nothing in this class assigns
     * it.
     */
    public int orderType;

    /**
     * The lists are created here, so setBrands, the contains checks and saveToSql never meet a
     * null list before data arrives.
     */
    public PreGiftSaleActivity() {
        goodsBrands = new ArrayList<>();
        goodsBeans = new ArrayList<>();
        isAll = false;
        mGson = GsonFactory.getSingletonGson();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_gift_sale;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsBrandAdapter = new GoodsBrandAdapter();
        goodsBrandAdapter.setList(goodsBrands);
        goodsListAdapter = new GoodsListAdapter(isImageType, type, null);

        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);
        rcvGoods.setAdapter(goodsListAdapter);
        // Without extras, orderId and billId stay null and shopId stays 0 for the queries and the
        // save.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("order_id");
            shopId = extras.getInt("shop_id");
            billId = extras.getString("bill_id", "");
        }
        stockId = SharedPref.getInstance(context).getString("car_stock_id", "");
        XLog.e("MSG", "stockId--" + stockId);

        searchGoodsBean = new SearchGoodsBean();

        // getGoodsBrands only starts a request; the first goods page is loaded later, from
        // setBrands, once brands arrive.
        getGoodsBrands();
        //获取已添加商品
        getP().getHadGoods(goodsBeans,billtype,orderId,shopId,billId,orderType);
    }

    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // No brand is chosen until setBrands runs, so typing before brands arrive does
                // nothing; otherwise the keyword search restarts at page 1 and replaces the list.
                if (goodsBrandAdapter.getBrand() == null) return;
                showLoadingDialog();
                mPage = 1;
                searchGoodsBean.keyword = editable.toString();
                getmGoodsList(goodsBrandAdapter.getBrand());
            }
        });

        // Expanding or collapsing runs before the same-brand check, so tapping the chosen brand
        // still toggles its children without reloading goods.
        goodsBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrand parentBrand = goodsBrandAdapter.getBrand();
            GoodsBrand brandBean = (GoodsBrand) goodsBrandAdapter.getItem(position);
            if (brandBean.sub != null && brandBean.sub.size() > 0) {
                if (brandBean.isExpanded()) {
                    goodsBrandAdapter.collapseAndChild(position);
                } else {
                    goodsBrandAdapter.expand(position);
                }
            }

            if (parentBrand != null) {
                // brand_id must already be filled by initBrands, because it is dereferenced here.
                if (parentBrand.brand_id.equals(brandBean.brand_id)) return;
                parentBrand.isChosed = false;
            }
            brandBean.isChosed = true;
            goodsBrandAdapter.setBrand(brandBean);
            searchGoodsBean.brand_id = brandBean.brand_id;
            showLoadingDialog();
            mPage = 1;
            getmGoodsList(brandBean);
        });

        // Opens the goods dialog with this activity as callback; the chosen units come back
        // through addGoodsCallBack.
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsInfoDialog.create(getSupportFragmentManager())
                    .setGoods(goodsListAdapter.getItem(position))
                    .setType(2)
                    .setCallBack(PreGiftSaleActivity.this)
                    .setShopId(shopId)
                    .show();
        });

        // Further pages are fetched only in gift-brand mode; once isAll is set, load-more requests
        // nothing.
        goodsListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (!isAll) {
                getGoodsList();
            }
        });
    }

    /**
     * A null brand falls back to brand id "0". In gift-brand mode the whole SearchGoodsBean
     * (keyword, brand_id, class_id) is sent as JSON, while with isAll only the bare keyword is
     * sent; isAll, mPage and goodsBeans are passed to the presenter too.
     */
    public final void getmGoodsList(GoodsBrand brand) {
        String brand_id = brand == null ? "0" : brand.brand_id;
        getP().getGoodsList(isAll, mPage, shopId, stockId, brand_id, classId, isAll ? searchGoodsBean.keyword : mGson.toJson(searchGoodsBean), goodsBeans);
    }

    public final void getGoodsList() {
        getmGoodsList(goodsBrandAdapter.getBrand());
    }

    @Override
    public PreSaleGiftPresent newP() {
        return new PreSaleGiftPresent();
    }

    /**
     * Appends rather than replaces, then selects the first brand of the whole list and loads its
     * goods. Unlike a click, it neither resets mPage nor shows the loading dialog.
     */
    public void setBrands(List<GoodsBrand> brands) {
        if (goodsBrands == null) {
            goodsBrands = new ArrayList<>();
        }
        goodsBrands.addAll(brands);
        if (goodsBrandAdapter != null) {
            goodsBrandAdapter.setList(goodsBrands);
            if (goodsBrands != null && goodsBrands.size() > 0) {
                GoodsBrand brandBean = goodsBrands.get(0);
                brandBean.isChosed = true;
                searchGoodsBean.brand_id = brandBean.brand_id;
                goodsBrandAdapter.setBrand(brandBean);
                getmGoodsList(brandBean);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the scanner started in onClick; writing the barcode into etSearch
        // fires the text watcher, which runs the search.
        if (requestCode == 11 && data != null) {
            String barCode = data.getStringExtra("barCode");
            etSearch.setText(barCode);
        }
    }

    @OnClick({R.id.tvCancel, R.id.ivCamera, R.id.tvGoodsClass, R.id.tvSave})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.ivCamera) {
            // When the permission is missing, a tip explains the camera use while the system
            // request is shown, and the tip is dismissed whatever the answer.
            if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                TipMsgPopupWindow msgPopupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                    msgPopupWindow.dismiss();
                    if (granted) {
                        startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                    } else {
                        ToastUtils.showToast("没有相关权限");
                    }
                });
            } else {
                startActivityForResult(new Intent(context, CaptureActivity.class), 11);
            }
        } else if (id == R.id.tvGoodsClass) {
            // The popup is built once, on the first tap, from goodsClass as it is at that moment,
            // and its width is matched to the label only then; later taps just show it again.
            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow<GoodsClass>(context, goodsClass, (parent, itemView, position, itemId) -> {
                    // Choosing the current class again only closes the popup; a different class
                    // updates the label and the filter and reloads page 1.
                    if (!classId.equals(goodsClass.get(position).class_id)) {
                        classId = goodsClass.get(position).class_id;
                        tvGoodsClass.setText(goodsClass.get(position).class_name);
                        searchGoodsBean.class_id = classId;
                        mPage = 1;
                        getmGoodsList(goodsBrandAdapter.getBrand());
                    }
                    spinerPopWindow.dismiss();
                });
                spinerPopWindow.setWidth(tvGoodsClass.getWidth());
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            } else {
                spinerPopWindow.showAsDropDown(tvGoodsClass);
            }
        } else if (id == R.id.tvSave) {
            // saveToSql runs before finish so the selection is written before the screen closes.
            saveToSql();
            finish();
        }
    }

    /**
     * billtype is used both in the delete filter and in every inserted row, so a save removes and
     * re-creates rows under the same values.
     */
    public int billtype=5;
    /**
     * 保存数据
     */
    public final void saveToSql() {
        //先删除数据
        DaoManager.getInstance().getDaoMaster().getDatabase().execSQL("delete from car_goods where billtype = ? and give_type = 3 and order_id = ? and shop_Id = ? and bill_Id = ? and order_type = ?",
                new Object[]{billtype, orderId, shopId, billId, orderType});

        // Matching rows were deleted first, so saving replaces the earlier selection instead of
        // adding to it. The delete runs even when goodsBeans is empty, so saving an empty
        // selection removes all earlier rows.
        List<CarGoods> carGoodsList = new ArrayList<>();

        if (goodsBeans != null && goodsBeans.size() > 0) {
            CarGoods carGoods;
            for (Goods goodsBean : goodsBeans) {
                // Goods without an id are skipped and never written.
                if (!TextUtils.isEmpty(goodsBean.id)) {
                    carGoods = new CarGoods();
                    // carGoods still holds a strong reference while the row is filled, so get()
                    // returns this same object when it is added below.
                    WeakReference<CarGoods> carGoodsWeakReference = new WeakReference<>(carGoods);
                    carGoods.billtype = billtype;
                    carGoods.id = goodsBean.id;
                    carGoods.dealer_id = goodsBean.dealer_id;
                    carGoods.goods_name = goodsBean.goods_name;
                    carGoods.goods_pinyin = goodsBean.goods_pinyin;
                    carGoods.goods_convert = goodsBean.goods_convert;
                    carGoods.brand_id = goodsBean.brand_id;
                    carGoods.goods_remark = goodsBean.goods_remark;
                    carGoods.easy_code = goodsBean.easy_code;
                    carGoods.price_switch = goodsBean.price_switch;
                    carGoods.min_stock_unit_type = goodsBean.min_stock_unit_type;
                    carGoods.min_stock = goodsBean.min_stock;
                    carGoods.max_stock_unit_type = goodsBean.max_stock_unit_type;
                    carGoods.max_stock = goodsBean.max_stock;
                    carGoods.suggest_price = goodsBean.suggest_price;
                    carGoods.is_child_Indep = goodsBean.is_child_Indep;
                    carGoods.expire_day = goodsBean.expire_day;
                    carGoods.expire_day_stock = goodsBean.expire_day_stock;
                    carGoods.sell_price_change = goodsBean.sell_price_change;
                    carGoods.return_price_change = goodsBean.return_price_change;
                    carGoods.must_choose_date = goodsBean.must_choose_date;
                    carGoods.brand_name = goodsBean.brand_name;
                    carGoods.class_name = goodsBean.class_name;
                    carGoods.class_id = goodsBean.class_id;
                    carGoods.specs = goodsBean.getSpecs();
                    carGoods.origin_place = goodsBean.origin_place;
                    carGoods.goods_left_min_num = goodsBean.goods_left_min_num;
                    // give_type 3 matches the delete filter above, so these rows are found and
                    // replaced on the next save.
                    carGoods.give_type = 3;
                    carGoods.is_activity = goodsBean.is_activity;
                    carGoods.imgs = goodsBean.imgs;
                    carGoods.order_id = orderId;
                    carGoods.shopId = shopId;
                    carGoods.order_type = orderType;
                    carGoods.billId = billId;
                    carGoods.goods_money = goodsBean.goods_money;
                    carGoods.unit=goodsBean.unit;

                    carGoodsList.add(carGoodsWeakReference.get());
                }
            }

            // greenDAO inserts the whole list in one transaction.
            DaoManager.getInstance().getDaoSession().getCarGoodsDao().insertInTx(carGoodsList);
        }
    }

    public void setGoodsList(List<Goods> goodsBeans, int page) {
        // Example: page 1 replaces the list and sets mPage to 2; a non-empty page 2 is appended
        // and sets mPage to 3; an empty or null later page ends load-more. Only page 1 dismisses
        // the loading dialog.
        mPage = page + 1;
        if (page == 1) {
            dismissLoadingDialog();
            goodsListAdapter.setNewInstance(goodsBeans);
        } else if (goodsBeans != null && goodsBeans.size() > 0) {
            goodsListAdapter.addData(goodsBeans);
            goodsListAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            goodsListAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void addGoodsCallBack(boolean isOk, Goods goodsBean, boolean isChosed) {
        // isOk and isChosed are not read; the decision comes only from the unit quantities.
        ArrayList<UnitBean> unitList = goodsBean.unit;
        boolean isCanSale = false;

        BigDecimal totalMoney = new BigDecimal("0");
        // Units with zero quantity are skipped; any other unit makes the goods saleable and adds
        // num × price to the total. Example: units (2, 3.5) and (0, 10) give 7 and keep the goods,
        // while all-zero units give 0 and remove them.
        for (UnitBean unit : unitList) {
            if (BigDecimalUtil.isZero(unit.num)) continue;
            isCanSale = true;
            totalMoney = BigDecimalUtil.add(totalMoney, BigDecimalUtil.mul(unit.num, unit.price));
        }

        goodsBean.isChosed = isCanSale;

        goodsBean.goods_money = BigDecimalUtil.toString(totalMoney);
        // goodsBeans.contains, and so Goods.equals, decides whether the goods are already listed.
        saveOrDeleteGoods(goodsBean, isCanSale, goodsBeans.contains(goodsBean));
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }

    /**
     * keep says whether the goods should be kept, and contains says whether they are already listed.
     * New goods are added only if kept, listed goods are removed only if not kept, and nothing
     * changes otherwise.
     */
    public final void saveOrDeleteGoods(Goods goodsBean, boolean keep, boolean contains) {
        if (contains) {
            if (!keep) {
                goodsBeans.remove(goodsBean);
            }
        } else {
            if (keep) {
                goodsBeans.add(goodsBean);
            }
        }
    }

    @Override
    public void addGoodsCallBack(Goods goodsBean, boolean isMustFill) {
        // Decides from the goods' own isChosed flag and ignores isMustFill.
        saveOrDeleteGoods(goodsBean, goodsBean.isChosed, goodsBeans.contains(goodsBean));
    }

    /**
     * 获取品牌
     */
    public void getGoodsBrands() {
        // Code 200 with a non-empty list uses the gift brands, 200 with an empty or null list
        // falls back to all brands, and any other code only shows the message. Network failures
        // are ignored, so the brand list and goods stay empty.
        NetWork.getGiftBrands(2, shopId, new ApiSubscriber<NetResult<ArrayList<GoodsBrand>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsBrand>> listNetResult) {
                if (listNetResult.code == 200) {
                    if (listNetResult.data != null && listNetResult.data.size() > 0) {
                        isAll = false;
                        initBrands(listNetResult.data, 0);
                        setBrands(listNetResult.data);
                    } else {
                        getAllBrands();
                    }
                } else {
                    ToastUtils.showToast(listNetResult.message);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    public final void getAllBrands() {
        // isAll is set before the request, so from here on searches send only the keyword and
        // load-more is off, even if this request fails.
        isAll = true;
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onNext(NetResult<BrandBean> listNetResult) {
                if (listNetResult.code == 200) {
                    if (listNetResult.data != null) {
                        BrandBean brandBean = listNetResult.data;
                        initBrands(brandBean.rows, 0);
                        setBrands(brandBean.rows);
                    }
                } else {
                    ToastUtils.showToast(listNetResult.message);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    /**
     * Copies id into brand_id, which selection and queries use, records the depth, and recurses
     * into sub after setSub has built it. Example: top-level brands get level 0 and their sub
     * brands level 1.
     */
    public void initBrands(ArrayList<GoodsBrand> brands, int level) {
        if (brands != null) {
            for (GoodsBrand brandBean : brands) {
                brandBean.brand_id = brandBean.id;
                brandBean.level = level;
                brandBean.setSub();
                if (brandBean.sub != null) {
                    initBrands(brandBean.sub, level + 1);
                }
            }
        }
    }
}
