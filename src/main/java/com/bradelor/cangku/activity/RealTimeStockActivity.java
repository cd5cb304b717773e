/*
 * Lists real-time stock per goods item, filtered by depot, class, brand, keyword or scanned codes,
 * with totals that switch by stock kind and money kind. initData asks the presenter for depots,
 * brands, classes and the first page of goods. initStock, initBrands, initClass and setGoodsList
 * take the loaded data. One SpinerPopWindow serves four pickers, and clickType records which one
 * is open so onItemClick knows which list a position indexes. getGoodsList takes a snapshot of the
 * filters on page 1 that load-more reuses, so a new depot or class pick takes effect only on the
 * next search, scan or refresh.
 */
package com.bradelor.cangku.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.cangku.adapter.RealTimeStockAdapter;
import com.bradelor.cangku.bean.SearchBean;
import com.bradelor.cangku.bean.StockIndex;
import com.bradelor.cangku.present.RealTimeStockPresent;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.statistics.activity.EmployStockActivity;
import com.bradelor.statistics.activity.InventoryBriefingInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class RealTimeStockActivity extends XActivity<RealTimeStockPresent> implements AdapterView.OnItemClickListener {


    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.fl_stock_type)
    public View flStockType;
    @BindView(R.id.tv_stock_type)
    public TextView tvStockType;
    @BindView(R.id.tv_stock_money)
    public TextView tvStockMoney;

    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    public RealTimeStockAdapter                 realTimeStockAdapter;
    @BindView(R.id.tv_goods_price)
    public TextView                             tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    public TextView                             tvNum;
    public SpinerPopWindow                      spinerPopWindow;
    @BindView(R.id.edit_stock)
    public View                                 editStock;
    @BindView(R.id.tv_left)
    public TextView                             tvLeft;
    @BindView(R.id.btn)
    public Button                               btnEdit;
    @BindView(R.id.ll_bottom)
    public View                                 llBottom;
    public List<String>                         stockTypes;
    public List<String>                         moneyTypes;
    /**
     * Index of the picked stock kind, 0 at start; setTotalMoney reads 1 as usable figures, 2 as
     * frozen figures and any other value as overall totals.
     */
    public int                                  stockType;
    /**
     * 0 selects base amounts in setTotalMoney; any other value selects sell amounts.
     */
    public int                                  moneyType;
    public ArrayList<GoodsClass>                goodsClasses;
    public ArrayList<StockBean>                 stocks;
    public ChoseGoodsBrandsAdapter              choseGoodsBrandsAdapter;
    /**
     * "0" matches the all-brands entry that initBrands puts first, so it means no brand filter.
     */
    public String                               brandId   = "0";
    public String                               classId   = "0";
    /**
     * Which picker showSpinner opened last: 1 depot, 3 stock kind, 4 money kind; any other value
     * is handled as the class picker.
     */
    public int                                  clickType;
    /**
     * Next page to request; setGoodsList sets it to the loaded page plus one.
     */
    public int                                  mPage     = 1;
    public StockIndex                           mStockInfo;
    /**
     * Semicolon-joined scanned codes sent with every goods query; null when no scan filter is
     * active.
     */
    public String                               mCodes;
    /**
     * Depot id as a string, null until a depot is picked in the depot picker.
     */
    public String                               stockId;
    public ChoseOnlyDialog choseBrandDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("实时库存");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);


        toolbar_right.setImageResource(R.mipmap.bg_order_detail_dy);

        realTimeStockAdapter = new RealTimeStockAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(realTimeStockAdapter);
        // The empty layout is shown whenever the goods list has no rows.
        realTimeStockAdapter.setEmptyView(R.layout.view_empty_list);


        btnEdit.setText("修正占用库存");

        // The depot, brand and class lists are only requested here; the pickers show them once
        // initStock, initBrands and initClass have stored them.
        getP().getStockList();
        getP().getBrands();
        getP().getClassList();
        tvStock.setText("全部仓库");
        // The first load runs with no scan filter.
        mCodes = null;
        getGoodsList(mPage);
    }


    @Override
    public void initListener() {
        // mPage was already advanced by setGoodsList, and because it is above 1 here, getGoodsList
        // reuses the page-1 filter snapshot.
        realTimeStockAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getGoodsList(mPage);
        });
        realTimeStockAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row opens only after a depot is picked; the all-depots entry stores depot_id 0, so
            // it is turned away too.
            if (StringUtils.toInt(stockId) == 0) {
                showMsg("请选择仓库");
                return;
            }
            CarDeposit carDeposit = realTimeStockAdapter.getData().get(position);
            // With stock kind 2 the detail screen is opened with the goods_id; otherwise it gets
            // the row's own id.
            if (stockType == 2) {
                Router.newIntent(context)
                        .to(EmployStockActivity.class)
                        .putString("id", carDeposit.goods_id + "")
                        .putString("depot_id", stockId + "")
                        .launch();
            } else {
                Router.newIntent(context)
                        .to(InventoryBriefingInfoActivity.class)
                        .putString("id", carDeposit.id)
                        .putString("depot_id", stockId + "")
                        .launch();
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_stock;
    }

    @Override
    public RealTimeStockPresent newP() {
        return new RealTimeStockPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_stock, R.id.tv_class, R.id.tv_brand, R.id.iv_scan, R.id.btn_search,
            R.id.toolbar_right, R.id.btn, R.id.tv_stock_type, R.id.tv_stock_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn:
                getP().editEmployStock();
                break;
            case R.id.tv_stock:
                showSpinner(1);

                break;
            case R.id.tv_stock_type:
                showSpinner(3);
                break;
            case R.id.tv_stock_money:
                showSpinner(4);
                break;
            case R.id.tv_class:
                showSpinner(2);
                break;
            case R.id.tv_brand:
                // Any previous dialog is removed first, so only one brand dialog is attached at a
                // time.
                if (choseBrandDialog != null) {
                    getSupportFragmentManager().beginTransaction()
                            .remove(choseBrandDialog)
                            .commitAllowingStateLoss();
                    choseBrandDialog = null;
                }
                // Uses choseGoodsBrandsAdapter, which exists only after initBrands has run.
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择品牌")
                        .setType(2)
                        .setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;
            case R.id.iv_scan:
                // Without camera permission a tip popup stays visible during the request and is
                // dismissed whichever answer comes back.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow tipWindow = new TipMsgPopupWindow(context).
                            setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        tipWindow.dismiss();
                        if (granted) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            intent.putExtra("show_result", true);
                            // Request code 11 is matched in onActivityResult, which reads the
                            // "barCode" extra.
                            intent.putExtra("split", ",");
                            startActivityForResult(intent, 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                } else {
                    // With permission already held, the scanner opens at once with the same
                    // extras.
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("show_result", true);
                    intent.putExtra("split", ",");
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.btn_search:
                // A search drops any scan filter and starts again from page 1, so getGoodsList
                // takes a fresh snapshot of the filters.
                mPage = 1;
                mCodes = null;
                getGoodsList(1);
                break;
            case R.id.toolbar_right:
                // The print screen gets the live brand, class and keyword values, not the snapshot
                // behind the list on screen.
                SearchBean searchBean = new SearchBean();
                searchBean.brandId = StringUtils.toInt(brandId);
                searchBean.classId = StringUtils.toInt(classId);
                searchBean.keyword = etSearch.getText().toString();
                // The depot id is sent as an int and the source marker as 29.
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", StringUtils.toInt(stockId))
                        .putInt("from", 29)
                        .putString("search_data", GsonFactory.getSingletonGson().toJson(searchBean))
                        .launch();
                break;

        }
    }


    /**
     * The popup is created once with this activity as its item listener, and setList swaps its
     * rows on each open; the depot and class lists stay null until initStock and initClass have
     * run.
     */
    public final void showSpinner(int type) {
        clickType = type;
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow(context, null, this);
        }
        if (type == 1) {
            spinerPopWindow.setList(stocks);
            spinerPopWindow.setWidth(tvStock.getWidth());
            spinerPopWindow.showAsDropDown(tvStock);
        } else if (type == 3) {
            // The stock-kind and money-kind lists are fixed, built on first use and then reused.
            if (stockTypes == null) {
                stockTypes = new ArrayList<>();
                stockTypes.add("实际库存");
                stockTypes.add("可用库存");
                stockTypes.add("占用库存");
            }
            spinerPopWindow.setList(stockTypes);
            // Both kind pickers take their width from flStockType but drop down under their own
            // text view.
            spinerPopWindow.setWidth(flStockType.getWidth());
            spinerPopWindow.showAsDropDown(tvStockType);
        } else if (type == 4) {
            if (moneyTypes == null) {
                moneyTypes = new ArrayList<>();
                moneyTypes.add("成本货值");
                moneyTypes.add("销售货值");
            }
            spinerPopWindow.setList(moneyTypes);
            spinerPopWindow.setWidth(flStockType.getWidth());
            spinerPopWindow.showAsDropDown(tvStockMoney);
        } else {
            spinerPopWindow.setList(goodsClasses);
            spinerPopWindow.setWidth(tvClass.getWidth());
            spinerPopWindow.showAsDropDown(tvClass);
        }
    }

    /**
     * Adds an all-brands entry with id "0" at index 0 of the given list (or of a new empty list
     * when null), so three loaded brands become four rows with the catch-all at position 0.
     */
    public void initBrands(ArrayList<GoodsBrand> brandResult) {
        GoodsBrand allBrand = null;
        if (brandResult == null) {
            brandResult = new ArrayList<>();
        }
        // A new catch-all entry is made on every call, so calling twice with the same list would
        // add it twice.
        allBrand = new GoodsBrand();
        allBrand.brand_id = "0";
        allBrand.brand_name = "全部品牌";
        brandResult.add(0, allBrand);

        // The click listener is attached only when the adapter is first built; later calls only
        // replace its rows.
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand brand = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(brand);
                tvBrand.setText(brand.brand_name);
                brandId = brand.brand_id;
                // The listener expects choseBrandDialog to be set, because row clicks come from
                // the open brand dialog.
                choseBrandDialog.dismiss();
            });
            choseGoodsBrandsAdapter.setList(brandResult);
        } else {
            choseGoodsBrandsAdapter.setList(brandResult);
        }
    }

    /**
     * Puts an all-classes entry with id "0" first and keeps the list for the class picker; a null
     * input becomes a list holding just that entry.
     */
    public void initClass(ArrayList<GoodsClass> resultGoodsClass) {
        GoodsClass allClass = null;
        if (resultGoodsClass == null) {
            resultGoodsClass = new ArrayList<>();
        }
        allClass = new GoodsClass();
        allClass.class_id = "0";
        allClass.class_name = "全部分类";
        resultGoodsClass.add(0, allClass);
        goodsClasses = resultGoodsClass;
    }

    /**
     * Same pattern for depots: the all-depots entry has depot_id 0, so picking it gives stockId
     * "0".
     */
    public void initStock(ArrayList<StockBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        StockBean stockBean = new StockBean();
        stockBean.depot_name = "全部仓库";
        stockBean.depot_id = 0;
        data.add(0, stockBean);

        stocks = data;
    }

    /**
     * Page 1 replaces the totals and the rows; later pages append rows or end load-more. For
     * example, page 1 with data sets mPage to 2, and page 3 with an empty list calls loadMoreEnd
     * and sets mPage to 4.
     */
    public void setGoodsList(int page, StockIndex data) {
        // Advanced even when data is null or empty.
        mPage = page + 1;
        if (data != null) {
            List<CarDeposit> list = data.goods_data;
            if (page == 1) {
                mStockInfo = data;
                setTotalMoney();
                realTimeStockAdapter.setList(list);
            } else {
                if (list != null && list.size() > 0) {
                    realTimeStockAdapter.addData(list);
                    realTimeStockAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    realTimeStockAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        } else {
            // A null page 1 zeroes the totals but leaves the rows already in the adapter.
            if (page != 1) {
                realTimeStockAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                //清空
                mStockInfo = null;
                setTotalMoney();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (data == null) {
                return;
            }
            String content = data.getStringExtra("barCode");
            if (content == null) {
                return;
            }
            // For example "a,b" becomes "a;b"; the scan restarts paging from page 1 with a fresh
            // filter snapshot.
            mCodes = content.replaceAll(",", ";");
            mPage = 1;
            getGoodsList(1);
        }
    }

    // Filters captured by the last first-page load, reused by load-more.
    private String queryStockId, queryBrandId, queryClassId, queryKey;

    /**
     * On page 1 the current depot, brand, class and search text are copied, so later pages stay on
     * the query that produced page 1 even if a picker changed in between.
     */
    public void getGoodsList(int page) {
        if (page == 1) {
            queryStockId = stockId;
            queryBrandId = brandId;
            queryClassId = classId;
            queryKey = etSearch.getText().toString();
        }
        // mCodes is read live on each call rather than taken from the snapshot.
        getP().getStockGoodsList(page
                , queryStockId
                , queryBrandId
                , queryClassId
                , queryKey
                , mCodes);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes whichever list showSpinner last loaded for this clickType. Depot and
        // class picks are stored only; the list reloads on the next search.
        if (clickType == 1) {
            // Only the label and stockId change; the list reloads on the next search.
            tvStock.setText(stocks.get(position).depot_name);
            stockId = stocks.get(position).depot_id + "";
        } else if (clickType == 3) {
            // Picking the current kind again changes nothing, though the popup is still dismissed.
            if (stockType != position) {
                stockType = position;
                tvStockType.setText(stockTypes.get(position));
                // The adapter and totals switch to the new kind before the edit bar is shown or
                // hidden.
                realTimeStockAdapter.setType(stockType);
                setTotalMoney();
                // The edit-stock bar is visible only for kind 2.
                switch (position) {
                    case 1:
                        editStock.setVisibility(View.GONE);
                        break;
                    case 2:
                        editStock.setVisibility(View.VISIBLE);
                        break;
                    default:
                        editStock.setVisibility(View.GONE);
                        break;
                }
            }
        } else if (clickType == 4) {
            if (moneyType != position) {
                moneyType = position;
                tvStockMoney.setText(moneyTypes.get(position));
                realTimeStockAdapter.setMoneyType(moneyType);
                setTotalMoney();
            }
        } else {
            tvClass.setText(goodsClasses.get(position).class_name);
            classId = goodsClasses.get(position).class_id;
        }

        // Every pick closes the popup, including a repeated one.
        spinerPopWindow.dismiss();
    }

    /**
     * Same reset as the search button: page 1, no scan filter, fresh filter snapshot.
     */
    public void refresh() {
        mPage = 1;
        mCodes = null;
        getGoodsList(1);
    }

    /**
     * The count views show only when stockId parses to a depot above 0. For example, stockType 1
     * with moneyType 1 shows usable_amount_sell and total_count_usable.
     */
    public final void setTotalMoney() {
        if (StringUtils.toInt(stockId)>0){
            tvLeft.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
        }else {
            tvNum.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
        }
        // No page-1 data yet, or an empty reload, shows "0" for both amount and count.
        if (mStockInfo == null) {
            tvGoodsPrice.setText("0");
            tvNum.setText("0");
        } else {
            // stockType 0, or any value outside 1 and 2, falls to overall totals; with moneyType 0
            // that means total_amount_base.
            switch (stockType) {
                case 1:
                    tvGoodsPrice.setText(moneyType == 0 ? mStockInfo.usable_amount_base : mStockInfo.usable_amount_sell);
                    tvNum.setText(mStockInfo.total_count_usable);
                    break;
                case 2:
                    tvGoodsPrice.setText(moneyType == 0 ? mStockInfo.frozen_amount_base : mStockInfo.frozen_amount_sell);
                    tvNum.setText(mStockInfo.total_count_frozen);
                    break;
                default:
                    tvGoodsPrice.setText(moneyType == 0 ? mStockInfo.total_amount_base : mStockInfo.total_amount);
                    tvNum.setText(mStockInfo.total_count);
                    break;
            }
        }
    }
}
