/*
 * Shows a paged stock-change report, filtered by warehouse, category, brand, search text, date
 * range and price type. Rows come from the presenter and are drawn as a left column list and a
 * horizontally scrolled right list, both inside the header of one outer list. initData builds the
 * views, asks the presenter for the warehouse, brand and category choices (handed back through
 * initStock, initBrands and initClass) and loads page 1. Picking a warehouse, category, brand or
 * date only updates fields; tv_confirm or a new price type reloads from page 1. getGoodsList fixes
 * the filters for later pages, and setGoodsList renders each page and advances mPage for
 * load-more.
 */
package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.R;
import com.bradelor.cangku.StockChangeDialog;
import com.bradelor.cangku.adapter.ChosePriceAdapter;
import com.bradelor.cangku.adapter.StockChangeLeftAdapter;
import com.bradelor.cangku.adapter.StockChangeRightAdapter;
import com.bradelor.cangku.bean.StockChangeBean;
import com.bradelor.cangku.present.InventoryChangeStatisticsPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.SpinerCustPopWindow;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.SyncHorizontalScrollView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.statistics.adapter.RankGoodsEmptyAdapter;
import com.bradelor.statistics.bean.RankGoodsBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the item listener of the shared SpinerPopWindow, and clickType tells onItemClick
 * which list that popup is showing.
 */
public class InventoryChangeStatisticsActivity extends XActivity<InventoryChangeStatisticsPresent> implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    /**
     * Next page to request. setGoodsList sets it to the loaded page plus one, so once page 1
     * arrives a load-more asks for page 2.
     */
    public int mPage=1;
    public RankGoodsEmptyAdapter mAdapter;
    public SyncHorizontalScrollView hsRcv;
    public RecyclerView rcvLeft;
    public RecyclerView rcvRight;
    /**
     * Stays null until a warehouse is picked, while brandId and classId start at "0", the id given
     * to the leading "all" entry by initBrands and initClass.
     */
    public String stockId;
    public String brandId="0";
    public String classId="0";
    /**
     * 1 means the warehouse list is showing. onItemClick treats any value other than 1 or 3 as the
     * category list.
     */
    public int clickType;
    public SpinerPopWindow spinerPopWindow;
    public ChoseOnlyDialog choseBrandDialog;
    public ArrayList<StockBean> stocks;
    public ArrayList<GoodsClass> goodsClasses;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_start_num)
    public TextView tvStartNum;
    @BindView(R.id.tv_end_num)
    public TextView tvEndNum;
    @BindView(R.id.hs_title)
    public SyncHorizontalScrollView hsTitle;
    @BindView(R.id.hs_bottom)
    public SyncHorizontalScrollView hsBottom;
    public StockChangeLeftAdapter leftAdapter;
    public StockChangeRightAdapter rightAdapter;
    public SpinerCustPopWindow spPrice;
    /**
     * Starts at 0, the index of price type 1 in the price list, so the default priceType below
     * matches the first entry.
     */
    public int stockType;//对应数组下标
    public ChosePriceAdapter chosePriceAdapter;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * Price id sent with every page request. The price list offers 1, 2 or 5.
     */
    public int priceType=1;
    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("库存变化统计");
        toolbar_left.setImageResource(R.mipmap.ic_back);

        initView();
        // These three requests come back through initStock, initBrands and initClass, which fill
        // the popup and dialog lists.
        getP().getStockList();
        getP().getBrands();
        getP().getClassList();
        initTimePicker();
        tvStock.setText("全部仓库");
        // getGoodsList reads mStartTime and mEndTime, so initTimePicker must run before this first
        // load, or the request would carry empty dates.
        getGoodsList(mPage);

    }

    public final void initView() {

        mAdapter = new RankGoodsEmptyAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        // The header carries both column lists and their horizontal scroller, so the outer list
        // holds only this header plus at most one totals item.
        View headerView = View.inflate(context, R.layout.view_stock_change_header, null);

        rcvLeft = headerView.findViewById(R.id.rcv_left);
        rcvRight = headerView.findViewById(R.id.rcv_right);
        hsRcv = headerView.findViewById(R.id.hs_rcv);
        mAdapter.addHeaderView(headerView);
        leftAdapter = new StockChangeLeftAdapter();
        rightAdapter = new StockChangeRightAdapter();
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvLeft.setAdapter(leftAdapter);
        rcvRight.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setAdapter(rightAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setEmptyView(R.layout.layout_empty);
        // The listener reads mPage at call time, which setGoodsList has already advanced past the
        // last loaded page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGoodsList(mPage));

        // Both halves use the left adapter's item at the tapped position. A tap on either side of
        // a row therefore opens the dialog for the same record.
        OnItemClickListener clickListener = (adapter, view, position) -> StockChangeDialog.create(getSupportFragmentManager()).setInfo(leftAdapter.getItem(position)).show();
        leftAdapter.setOnItemClickListener(clickListener);
        rightAdapter.setOnItemClickListener(clickListener);

        // Each of the three horizontal scrollers passes its offset to the other two through
        // setScrollWithoutNotify, so header, rows and bottom scroll together.
        hsBottom.setOnScrollChangeListener((x, y) -> {
            hsRcv.setScrollWithoutNotify(x, y);
            hsTitle.setScrollWithoutNotify(x, y);
        });
        hsTitle.setOnScrollChangeListener((x, y) -> {
            hsRcv.setScrollWithoutNotify(x, y);
            hsBottom.setScrollWithoutNotify(x, y);
        });
        hsRcv.setOnScrollChangeListener((x, y) -> {
            hsBottom.setScrollWithoutNotify(x, y);
            hsTitle.setScrollWithoutNotify(x, y);
        });
    }

    @Override
    public InventoryChangeStatisticsPresent newP() {
        return new InventoryChangeStatisticsPresent();
    }

    @OnClick({R.id.tv_stock, R.id.iv_left, R.id.tv_class, R.id.tv_brand, R.id.tv_confirm, R.id.ll_price,
        R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_time:
                // Starts the two-step date pick. The picker callback treats this first confirm as
                // the start date, then reopens for the end date.
                mClickPos = 1;
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(mStartDate);
                pvTime.setDate(calendarStart);
                pvTime.show();
                break;
            case R.id.ll_price:
                showChoicePrice();
                break;
            case R.id.tv_confirm:
                // mPage is reset along with the request, so load-more after this resumes from page
                // 2 of the new query.
                mPage = 1;
                getGoodsList(1);
                break;
            case R.id.tv_brand:
                // Any earlier brand dialog is removed from the fragment manager before a new one
                // is built around the shared brand adapter.
                if (choseBrandDialog != null) {
                    getSupportFragmentManager()
                        .beginTransaction()
                        .remove(choseBrandDialog)
                        .commitAllowingStateLoss();
                    choseBrandDialog = null;
                }
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())   //品牌
                    .setTitle("选择品牌")
                    .setType(2)
                    .setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;
            case R.id.tv_class:
                showSpinner(2);       //分类
                break;
            case R.id.tv_stock:
                showSpinner(1);       //仓库
                break;
        }
    }

    /**
     * One popup instance is created on first use and reused. Each call swaps in the list, width
     * and anchor for the requested type.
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
            if (priceTypes == null) {
                priceTypes = new ArrayList<>();
                priceTypes.add(new BaseBean(1, "默认单位销售价"));
                priceTypes.add(new BaseBean(2, "默认单位成本价"));
                priceTypes.add(new BaseBean(5, "大包装成本价"));
            }
            spinerPopWindow.setList(priceTypes);
            spinerPopWindow.setWidth(tvTime.getWidth());
            spinerPopWindow.showAsDropDown(tvPrice);
        } else {
            spinerPopWindow.setList(goodsClasses);
            spinerPopWindow.setWidth(tvClass.getWidth());
            spinerPopWindow.showAsDropDown(tvClass);
        }
    }
    public List<BaseBean> priceTypes;
    //选择价格
    public final void showChoicePrice() {
        if (chosePriceAdapter == null) {
            chosePriceAdapter = new ChosePriceAdapter();
            priceTypes = new ArrayList<>();
            priceTypes.add(new BaseBean(1, "默认单位销售价", priceType == 1));
            priceTypes.add(new BaseBean(2, "默认单位成本价", priceType == 2));
            priceTypes.add(new BaseBean(5, "大包装成本价", priceType == 5));
            chosePriceAdapter.setNewInstance(priceTypes);
            chosePriceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Picking a new index reloads at once; for example, tapping index 2 sets priceType
                // to 5, marks only the id-5 entry chosen and refreshes from page 1.
                if (stockType != position) {
                    stockType = position;
                    priceType = chosePriceAdapter.getItem(position).id;
                    for (BaseBean datum : priceTypes) {
                        datum.isChosed = datum.id == priceType;
                    }
                    ListUtils.notifyDataSetChanged(chosePriceAdapter.getRecyclerView(), chosePriceAdapter);
                    refresh();
                }
                spPrice.dismiss();
            });
        }
        // Width is taken from tvTime on first creation only, while the popup drops down under
        // tvPrice.
        if (spPrice == null) {
            spPrice = new SpinerCustPopWindow(context, chosePriceAdapter, false);
            spPrice.setWidth(tvTime.getWidth());
        }
        spPrice.showAsDropDown(tvPrice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_store_statistics;
    }

    /**
     * Inserts an "all brands" entry with id "0" at the front of the given list, and a null input
     * becomes a list holding only that entry.
     */
    public void initBrands(ArrayList<GoodsBrand> brands) {
        if (brands == null) {
            brands = new ArrayList<>();
        }
        GoodsBrand roleBean = new GoodsBrand();
        roleBean.brand_id = "0";
        roleBean.brand_name = "全部品牌";
        brands.add(0, roleBean);
        // The click listener is attached only on the first call. Later calls just replace the
        // list.
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            // Choosing a brand stores brandId and closes the dialog without reloading, since the
            // new filter is applied on the next confirm.
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand brand = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(brand);
                tvBrand.setText(brand.brand_name);
                brandId = brand.brand_id;
                choseBrandDialog.dismiss();
            });
            choseGoodsBrandsAdapter.setList(brands);
        } else {
            choseGoodsBrandsAdapter.setList(brands);
        }
    }

    /**
     * Same as initBrands: prepends an "all" entry with id "0" and keeps the list for the category
     * popup.
     */
    public void initClass(ArrayList<GoodsClass> classes) {
        if (classes == null) {
            classes = new ArrayList<>();
        }
        GoodsClass roleBean = new GoodsClass();
        roleBean.class_id = "0";
        roleBean.class_name = "全部分类";
        classes.add(0, roleBean);
        this.goodsClasses = classes;
    }

    /**
     * The "all" entry uses depot_id 0, which onItemClick turns into the string "0".
     */
    public void initStock(ArrayList<StockBean> stocks) {
        if (stocks == null) {
            stocks = new ArrayList<>();
        }
        StockBean roleBean = new StockBean();
        roleBean.depot_name = "全部仓库";
        roleBean.depot_id = 0;
        stocks.add(0, roleBean);
        this.stocks = stocks;
    }

    /**
     * Page 1 replaces both column lists and the footer totals. Later pages append rows or end
     * load-more when none come back.
     */
    public void setGoodsList(int page, StockChangeBean classify) {
        mPage = page + 1;
        if (classify != null) {
            List<StockChangeBean.RowsBean> rows = classify.rows;
            if (page == 1) {
                StockChangeBean.FooterBean footer = classify.footer;
                if (footer != null) {
                    tvStartNum.setText(footer.qichu_money);
                    tvEndNum.setText(footer.qimo_money);
                }
                // Both column adapters get the same rows list, which keeps left and right rows
                // aligned by position.
                leftAdapter.setNewInstance(rows);
                rightAdapter.setNewInstance(rows);
                // The outer list gets one empty bean purely to show the totals item when there are
                // rows. Otherwise a null list lets the empty view appear.
                if (rows != null && rows.size() > 0) {//底部总计item
                    ArrayList<RankGoodsBean.ListBean> listBeans = new ArrayList<>();
                    listBeans.add(new RankGoodsBean.ListBean());
                    mAdapter.setNewInstance(listBeans);
                } else {
                    mAdapter.setNewInstance(null);
                }
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // New rows are added through the left adapter, then the right list is redrawn with
                // ListUtils.notifyDataSetChanged.
                if (rows != null && rows.size() > 0) {
                    leftAdapter.addData(rows);
                    ListUtils.notifyDataSetChanged(rcvRight, rightAdapter);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // An empty later page marks load-more as ended, so no further pages are
                    // requested.
                    mAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

        } else {
            // A null response on page 1 clears both lists and resets both totals to "0".
            if (page == 1) {
                leftAdapter.setNewInstance(null);
                rightAdapter.setNewInstance(null);
                tvStartNum.setText("0");
                tvEndNum.setText("0");
                mAdapter.setNewInstance(null);
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    // Filters captured by the last first-page load, reused by load-more.
    private String queryStockId, queryBrandId, queryClassId, queryKey, queryStartTime, queryEndTime;

    public void getGoodsList(int mPage) {
        // Page 1 takes the current filter state; later pages keep it. stockId may still be null
        // if no warehouse was chosen.
        if (mPage == 1) {
            queryStockId = stockId;
            queryBrandId = brandId;
            queryClassId = classId;
            queryKey = etSearch.getText().toString();
            queryStartTime = mStartTime;
            queryEndTime = mEndTime;
        }
        // Unlike the other filters, priceType is read live, so a page after a price change uses
        // the new price.
        getP().getStockGoodsList(mPage, queryStockId, queryBrandId, queryClassId, queryKey, queryStartTime, queryEndTime, priceType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clickType == 1) {
            tvStock.setText(stocks.get(position).depot_name);
            // The int depot id is kept as a string. The leading "all" entry yields "0".
            stockId = stocks.get(position).depot_id + "";
        } else if (clickType == 3) {
            if (stockType != position) {
                stockType = position;
                priceType = priceTypes.get(position).id;
                refresh();
            }
        } else {
            tvClass.setText(goodsClasses.get(position).class_name);
            classId = goodsClasses.get(position).class_id;
        }
        // A warehouse or category pick only updates the filter and label. The list reloads when
        // tv_confirm is tapped.
        spinerPopWindow.dismiss();
    }

    public void refresh() {
        mPage = 1;
        getGoodsList(1);
    }
    public String mStartTime = "";
    public String mEndTime = "";
    public Date mStartDate;
    public Date mEndDate;
    public int mClickPos;//1 - 开始时间 2-结束时间
    public TimePickerView pvTime;

    /**
     * Both dates start at today, so the label first reads today~today. The picker allows dates
     * from the fixed start date up to now.
     */
    public final void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        mEndDate = selectedDate.getTime();
        mEndTime = Kits.Date.getYmd(selectedDate.getTime());

        mStartDate = selectedDate.getTime();
        mStartTime = Kits.Date.getYmd(selectedDate.getTime());

        tvTime.setText(mStartTime + "~" + mEndTime);
        //时间选择器
        //起始与终止日期
        Calendar startDate = Calendar.getInstance();//起始日期
        // Calendar months are zero-based, so this is 1 January 2000, the earliest selectable
        // date. The latest is now.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();//终止日期
        pvTime = new PickerUtils().setStartDate(startDate).setEndDate(endDate)
            .setSelectDate(Calendar.getInstance())
            .showBottom(true)
            .initTimePicker(context, (date, s, view) -> {
                // The first confirm stores the start date, switches mClickPos to 2 and reopens the
                // picker at the current end date. The second stores the end date and updates the
                // label.
                if (mClickPos == 1) {
                    mClickPos = 2;
                    mStartDate = date;
                    mStartTime = s;
                    if (mEndDate == null) {
                        mEndDate = date;
                    }
                    Calendar calendarEnd = Calendar.getInstance();//终止日期
                    calendarEnd.setTime(mEndDate);
                    pvTime.setDate(calendarEnd);
                    pvTime.show();
                } else {
                    // Picking the end date only updates the label. The new range is sent on the
                    // next page-1 load.
                    mEndTime = s;
                    mEndDate = date;
                    tvTime.setText(mStartTime + "~" + mEndTime);
                }
            });
    }

}
