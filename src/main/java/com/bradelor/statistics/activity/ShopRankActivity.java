/*
 * Shows a ranked list of customers with totals for sales, investment and gross profit, filtered by
 * area, channel, name, date range, salesperson, goods and brand, and sorted by one of three
 * columns. The filters live in activity fields, and every query passes all of them to the
 * presenter's getRank. refresh resets the page to 1, while load-more reuses mPage. Results come
 * back through public methods: setRank and getRankFail handle pages, fillRouteList stores area and
 * channel choices, initBrands fills the brand picker, and showGoodList drops goods matches under
 * the search box. Picking a filter only changes state; apart from the sort headers, a new query
 * runs only on the refresh button or a swipe.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.statistics.adapter.ShopRankAdapter;
import com.bradelor.statistics.bean.ShopRank;
import com.bradelor.statistics.bean.ShopRankBean;
import com.bradelor.statistics.present.ShopRankingPresent;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门店排行榜
 */
public class ShopRankActivity extends XActivity<ShopRankingPresent> {

    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.iv_saleSort)
    public ImageView ivSaleSort;
    @BindView(R.id.iv_sortTr)
    public ImageView ivSortTr;
    @BindView(R.id.iv_sortMoney)
    public ImageView ivSortMoney;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_totalSale)
    public TextView tvTotalSale;
    @BindView(R.id.tv_totalTr)
    public TextView tvTotalTr;
    @BindView(R.id.tv_totalMaoLi)
    public TextView tvTotalMaoLi;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.et_goods_search)
    public EditText etGoodsSearch;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;

    /**
     * Receives whole pages from setRank: page 1 replaces its data, later pages append, and
     * load-more is driven from its load-more module.
     */
    public ShopRankAdapter mAdapter;
    /**
     * Next page to request. setRank sets it to the answered page plus one, and refresh puts it
     * back to 1.
     */
    public int mPage = 1;
    /**
     * Date range bounds. initTimePicker starts them at 30 days ago and now, and the picker
     * callback replaces them; startTime and endTime are the text forms sent with each query.
     */
    public Date startDate, endDate;
    public String startTime, endTime;
    /**
     * Server sort key, one of sale_amount, investment_amount or gross_profit_amount, paired with
     * order desc or asc. The three sort headers in onClick keep both in step with the arrow icons.
     */
    public String sort = "sale_amount";
    public String order = "desc";
    public SpinerPopWindow spChannel;
    public List<CustomerRouteBean.ChannelBean> listChannel;
    /**
     * Null means no filter: the selection handlers map the -1 entries to null instead of sending
     * them.
     */
    public String channelId, areaId;
    /**
     * Popup shared for goods search matches. mPopType records what it holds, and its click handler
     * acts only on type 2.
     */
    public SpinerPopWindow mPopWindow;
    public List<ShopAreaBean> listArea;
    public ChoseOnlyDialog choseBrandDialog;
    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;
    /**
     * Salesperson choices, with an added entry at index 0 whose user_id is "0". It stays null
     * until getStaffList gets a code 200 answer.
     */
    public ArrayList<DriverBean> staffList;
    /**
     * 0 sends no salesperson filter; it is also the value chosen by the index 0 entry.
     */
    public int userId;
    public SpinerPopWindow<DriverBean> spStaff;
    public List<Goods> mGoodList;
    /**
     * Empty strings send no goods or brand filter; clearing the search box resets mGoodsId to
     * this.
     */
    public String mGoodsId = "";
    public String mBrandId = "";
    public int mPopType;
    /**
     * True only while a picked goods name is written into the search box, so the text watcher does
     * not start a search for that name.
     */
    private boolean mIgnoreGoodsText;

    @Override
    public ShopRankingPresent newP() {
        return new ShopRankingPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_rank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and the date range must exist before refresh, because refresh reads
        // startTime and endTime and setRank fills mAdapter; the other three calls load filter
        // choices.
        toolbar_title.setText("客户排行榜");
        toolbar_left.setImageResource(R.drawable.back_ico);

        mAdapter = new ShopRankAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_custom);

        //初始化时间
        initTimePicker();

        refresh();
        getP().getShopSaleArea();
        getP().getBrands();
        getStaffList();
    }

    @Override
    public void initListener() {
        // Load-more calls getRank with mPage as the last setRank left it, so pages go 1, 2, 3 as
        // each answer arrives.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getRank);

        swipe.setOnRefreshListener(this::refresh);

        // Picking a match writes its name into the box with the watcher muted and stores its id
        // for the next query.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            if (mPopType == 2) {
                Goods goods = mGoodList.get(position);
                mIgnoreGoodsText = true;
                etGoodsSearch.setText(goods.goods_name);
                mIgnoreGoodsText = false;
                mGoodsId = goods.id;
            }
            mPopWindow.dismiss();
        });

        etGoodsSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text changes either ask the presenter for matching goods, or, when the box is
                // emptied, drop the goods filter and close the popup.
                if (mIgnoreGoodsText) return;
                if (s.length() > 0)
                    getP().findGoodList(s.toString());
                else {
                    mGoodsId = "";
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * The picker callback reads this to chain the end-date choice after the start date.
     */
    public int clickPos;//1,2  1是开始时间，2是结束时间

    @OnClick({R.id.toolbar_left, R.id.tv_area, R.id.tv_channel, R.id.tv_startTime,
            R.id.tv_brand, R.id.iv_refresh, R.id.ll_saleSort, R.id.ll_sortTr, R.id.ll_sortMoney, R.id.tv_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.ll_saleSort://销量
                // Tapping the active column flips its order; tapping another column makes it
                // active in desc and blanks the other arrows. For example, sales desc tapped
                // becomes sales asc, and tapping investment then gives investment desc. Each case
                // reloads from page 1.
                if (sort.equals("sale_amount")) {
                    order = order.equals("desc") ? "asc" : "desc";
                    ivSaleSort.setImageResource(order.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc);
                } else {
                    sort = "sale_amount";
                    order = "desc";
                    ivSortMoney.setImageResource(R.drawable.ic_sort_none);
                    ivSortTr.setImageResource(R.drawable.ic_sort_none);
                    ivSaleSort.setImageResource(R.drawable.ic_sort_desc);
                }
                refresh();
                break;
            case R.id.ll_sortTr://投入
                if (sort.equals("investment_amount")) {
                    order = order.equals("desc") ? "asc" : "desc";
                    ivSortTr.setImageResource(order.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc);
                } else {
                    sort = "investment_amount";
                    order = "desc";
                    ivSortMoney.setImageResource(R.drawable.ic_sort_none);
                    ivSortTr.setImageResource(R.drawable.ic_sort_desc);
                    ivSaleSort.setImageResource(R.drawable.ic_sort_none);
                }
                refresh();
                break;
            case R.id.ll_sortMoney://毛利
                if (sort.equals("gross_profit_amount")) {
                    order = order.equals("desc") ? "asc" : "desc";
                    ivSortMoney.setImageResource(order.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc);
                } else {
                    sort = "gross_profit_amount";
                    order = "desc";
                    ivSortMoney.setImageResource(R.drawable.ic_sort_desc);
                    ivSortTr.setImageResource(R.drawable.ic_sort_none);
                    ivSaleSort.setImageResource(R.drawable.ic_sort_none);
                }
                refresh();
                break;

            case R.id.iv_refresh:
                refresh();
                break;
            case R.id.tv_area:
                SelSingleAreaDialog.create(getSupportFragmentManager())
                        .setAreaList(listArea).setIChooseResult(shopAreaBean -> {
                    // The "-1" entry is the all-areas choice and clears the filter.
                    if (shopAreaBean.id.equals("-1"))
                        areaId = null;
                    else areaId = shopAreaBean.id;
                    tvArea.setText(shopAreaBean.area_name);
                }).show();
                break;
            case R.id.tv_channel://客户类型筛选
                shopChannelPop();
                break;
            case R.id.tv_startTime:
                // Opens the picker on the current start date. After a start is picked, the
                // callback switches clickPos to 2 and reopens the picker for the end date.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                timePv.setDate(calendar);
                timePv.show();
                break;

            case R.id.tv_brand:
                // An earlier dialog is removed from the fragment manager before a new one is built
                // around the same shared brand adapter, so an old instance is not left attached.
                if (choseBrandDialog != null) {
                    getSupportFragmentManager().beginTransaction().remove(choseBrandDialog).commitAllowingStateLoss();
                    choseBrandDialog = null;
                }
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择品牌")
                        .setType(2)
                        .setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;

            case R.id.tv_user:
                showStaffPop();
                break;

        }
    }

    /**
     * Sizes the shared popup to the anchor's width and shows it below the anchor; mType is stored
     * for the click handler.
     */
    public final void showPop(int mType, List mList, View anchorView) {
        mPopType = mType;
        mPopWindow.setList(mList);
        mPopWindow.setWidth(anchorView.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(anchorView);
    }

    /**
     * Built once. The width is captured on the first show, so tvUser must be laid out by then.
     * The list is attached while the popup has none, so a list that arrives later is used.
     */
    public final void showStaffPop() {
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<DriverBean>(context, staffList, (parent, view, position, id) -> {
                DriverBean data = staffList.get(position);
                userId = StringUtils.toInt(data.user_id);
                // The index 0 entry has user_id "0", so picking it blanks the label and sends no
                // salesperson filter.
                if (userId == 0) {
                    tvUser.setText(null);
                } else
                    tvUser.setText(data.user_name);
                spStaff.dismiss();
            }, true);
            spStaff.setWidth(tvUser.getWidth());
        }
        if (spStaff.getList() == null || spStaff.getList().size() == 0)
            spStaff.setList(staffList);
        spStaff.showAsDropDown(tvUser);
    }

    public final void shopChannelPop() {
        if (spChannel == null) {
            spChannel = new SpinerPopWindow<CustomerRouteBean.ChannelBean>(context, listChannel, (parent, view, position, id) -> {
                CustomerRouteBean.ChannelBean shopChannelBean = listChannel.get(position);
                // id -1 is the all-channels entry and clears the filter; any other id is sent as
                // text.
                if (shopChannelBean.id == -1) {
                    channelId = null;
                } else
                    channelId = shopChannelBean.id + "";
                tvChannel.setText(shopChannelBean.channel_name);
                spChannel.dismiss();
            });
            spChannel.setWidth(tvChannel.getWidth());
        }
        // The popup may be built before fillRouteList has delivered channels, so attach the list
        // while the popup has none.
        if (spChannel.getList() == null || spChannel.getList().size() == 0)
            spChannel.setList(listChannel);
        spChannel.showAsDropDown(tvChannel);
    }

    public TimePickerView timePv;

    /**
     * Sets the default range to the 30 days ending today and builds one picker that serves both
     * bounds.
     */
    public final void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        endDate = selectedDate.getTime();
        endTime = Kits.Date.getYmd(endDate);
        // Subtracting from DAY_OF_YEAR lets Calendar roll back across a year: January 10 is day
        // 10, and 10 minus 30 gives day -20, which becomes December 11 of the year before.
        selectedDate.set(Calendar.DAY_OF_YEAR, selectedDate.get(Calendar.DAY_OF_YEAR) - 30);//开始时间为30天前

        startDate = selectedDate.getTime();
        startTime = Kits.Date.getYmd(startDate);
        tvStartTime.setText(startTime + "~\n" + endTime);

        PickerUtils pickerUtils = new PickerUtils();
        timePv = pickerUtils.setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(selectedDate).showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // The first pick stores the start and reopens the picker on the current end
                    // date; the second stores the end and only then updates the label. startTime
                    // is therefore replaced before the label shows it.
                    if (clickPos == 1) {
                        ShopRankActivity.this.startTime = time;
                        startDate = date;
                        clickPos = 2;
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(endDate);
                        timePv.setDate(endCalendar);
                        timePv.show();
                    } else {
                        endTime = time;
                        endDate = date;
                        tvStartTime.setText(ShopRankActivity.this.startTime + "~\n" + endTime);
                    }
                });
    }

    /**
     * Creates the brand adapter once and replaces its list on each call. Picking a brand stores
     * its id, shows its name unless the id parses to 0, in which case the label is blanked, and
     * closes the dialog.
     */
    public void initBrands(ArrayList<GoodsBrand> mList) {
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand data = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(data);
                mBrandId = data.brand_id;
                if (StringUtils.toInt(mBrandId) == 0) {
                    tvBrand.setText("");
                } else
                    tvBrand.setText(data.brand_name);
                choseBrandDialog.dismiss();
            });
        }
        choseGoodsBrandsAdapter.setList(mList);
    }

    /**
     * Empty or null results leave the popup as it was. The popup is made non-focusable and asks
     * for the input method, so typing in the search box goes on while the matches show.
     */
    public void showGoodList(List<Goods> mList) {
        if (mList == null || mList.size() <= 0) return;
        mGoodList = mList;
        mPopWindow.setFocusable(false);
        mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        showPop(2, mList, etGoodsSearch);
    }

    /**
     * Restarts at page 1 behind the loading dialog. The page 1 branch of setRank or getRankFail
     * dismisses the dialog and stops the swipe indicator.
     */
    public final void refresh() {
        showLoadingDialog();
        mPage = 1;
        getP().getRank(mPage, order, sort,
                areaId, channelId, etName.getText().toString(),
                startTime, endTime, userId, mGoodsId, mBrandId);

    }

    /**
     * Next-page request for load-more; it shows no loading dialog.
     */
    public final void getRank() {
        getP().getRank(mPage, order, sort, areaId, channelId, etName.getText().toString(),
                startTime, endTime, userId, mGoodsId, mBrandId);

    }

    /**
     * Failures are ignored and staffList keeps its old value. On code 200 a null list becomes
     * empty, and the added entry at index 0 lets a user clear the salesperson filter.
     */
    public final void getStaffList() {
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> netResult) {
                if (netResult.code == 200) {
                    staffList = netResult.data;
                    if (staffList == null) staffList = new ArrayList<>();
                    DriverBean defBean = new DriverBean();
                    defBean.user_id = "0";
                    defBean.user_name = "全部业务员";
                    staffList.add(0, defBean);
                }
            }
        }, bindToLifecycle());
    }


    /**
     * mCurPage is the page this answer is for, so page 1 leaves mPage at 2. Page 1 replaces rows
     * and totals and ends the refresh UI; a null bean clears the rows but keeps the old totals.
     * Later pages append rows, or end load-more when none come back.
     */
    public void setRank(int mCurPage, ShopRankBean<ShopRank> bean) {
        mPage = mCurPage + 1;
        if (mCurPage == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            if (bean != null) {
                tvTotalSale.setText(bean.total_sale_amount);
                tvTotalTr.setText(bean.total_investment_amount);
                tvTotalMaoLi.setText(bean.total_gross_profit_amount);
                mAdapter.setNewInstance(bean.rows);
            } else
                mAdapter.setNewInstance(null);
        } else {
            if (bean != null && bean.rows != null && bean.rows.size() > 0) {
                mAdapter.addData(bean.rows);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else
                mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * A page 1 failure only ends the refresh UI and keeps the old rows; a later page marks
     * load-more as failed.
     */
    public void getRankFail(int mCurPage, String message) {
        ToastUtils.showToast(message);
        if (mCurPage == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Only stores the lists; the area dialog and the channel popup read them when opened.
     */
    public void fillRouteList(List<CustomerRouteBean.ChannelBean> list, List<ShopAreaBean> mShopArea) {
        listChannel = list;
        listArea = mShopArea;
    }
}
