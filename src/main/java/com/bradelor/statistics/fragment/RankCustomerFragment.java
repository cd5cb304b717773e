/*
 * Shows a paged ranking of customers by sale money, return money and rate, filtered by sales area,
 * channel, salesperson, brand, goods, search text and a date range. initData sets a default
 * one-month range, builds the list adapter with a totals footer, asks the presenter for brands and
 * route lists, fetches staff and loads the first page. Each filter picked through a popup or
 * dialog is only stored in a field, and getData sends all of them with every request, so a new
 * filter takes effect on the next sort click, reset, pull-to-refresh or load-more. fillInfo,
 * fillInfoFail, initBrands, fillRouteList and showGoodList take results in and update the view,
 * and fillInfo advances mPageInfo after each page.
 */
package com.bradelor.statistics.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomLoadMoreView;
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
import com.bradelor.statistics.adapter.RankCustomerAdapter;
import com.bradelor.statistics.bean.RankCustomerBean;
import com.bradelor.statistics.present.RankCustomerPresent;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description 客户销售退货排行榜
 */

public class RankCustomerFragment extends XLazyFragment<RankCustomerPresent> {
    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;//销售区域
    @BindView(R.id.tv_channel)
    public TextView tvChannel;//终端渠道
    @BindView(R.id.et_search)
    public EditText etSearch;//输入框搜索
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;//开始和结束时间

    @BindView(R.id.tv_user)
    public TextView tvUser;//业务员

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.iv_sale)
    public ImageView ivSale;//销售额升降序图标
    @BindView(R.id.iv_back)
    public ImageView ivBack;//退货额升降序图标
    @BindView(R.id.iv_rate)
    public ImageView ivRate;//回款率升降序图标
    @BindView(R.id.tv_brand)
    public TextView tvBrand;//品牌
    @BindView(R.id.et_goods_search)
    public EditText etGoodsSearch;//商品输入框

    /**
     * Totals in the footer, found in mFootView by initData and written by fillInfo.
     */
    public TextView tvLeft, tvMid, tvRight;

    public SpinerPopWindow mPopWindow;
    public SpinerPopWindow<DriverBean> spStaff;//业务员列表

    /**
     * Tells the shared mPopWindow click handler which list a position indexes: 1 reads
     * listChannel, 2 reads mGoodList; showPop sets it before showing.
     */
    public int mPopType;//1 是渠道  2是商品
    /**
     * True only while a picked goods name is written into etGoodsSearch, so afterTextChanged does
     * not start a new search for that name.
     */
    private boolean mSkipGoodsSearch;
    public List<CustomerRouteBean.ChannelBean> listChannel;
    public ArrayList<DriverBean> staffList;
    public List<ShopAreaBean> listArea;
    public List<Goods> mGoodList;

    public PageInfo mPageInfo;//分页
    /**
     * An empty string means no filter on that field; for example picking the channel with id -1
     * puts mChannel_id back to "".
     */
    public String mChannel_id = "", mArea_id = "", mGoods_id = "", mBrandId = "", mStartTime = "", mEndTime = "";
    public String mSort = "";//排序字段：sale_money销售额  back_money退货额  rate回款率，空为默认
    /**
     * 0 means all salespeople, matching the pseudo-entry with user_id "0" that getStaffList puts
     * first.
     */
    public int userId;

    /**
     * Chooses "asc" or "desc" in getData and the icon in setImage; each sort click copies the
     * toggled column flag into it.
     */
    public boolean mIsUp = false;
    public boolean mOrderSale = false;//销售额的升降序
    public boolean mOrderBack = false;//退货额的升降序
    public boolean mOrderRate = false;//回款率的升降序

    public View mFootView;

    public TimePickerView pvTime;
    /**
     * 0 while the picker is choosing the start date, 1 while choosing the end date; read by the
     * picker callback in initTimePicker.
     */
    public int mDialogType;

    public ChoseOnlyDialog choseBrandDialog;
    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;//品牌选择列表adapter

    public RankCustomerAdapter mAdapter;

    public static RankCustomerFragment newInstance() {
        Bundle args = new Bundle();
        RankCustomerFragment fragment = new RankCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTimePicker();
        // Default range is one month ending today, shown as "start~" over "end" on two lines.
        mEndTime = TimeUtils.getDateTime();
        mStartTime = TimeUtils.getMonthBefore(1, null);
        tvStartTime.setText(mStartTime + "~\n" + mEndTime);


        mAdapter = new RankCustomerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);

        // The footer reuses the title row layout with the label "合计：" and holds the totals.
        mFootView = View.inflate(getContext(), R.layout.layout_statics_title, null);
        TextView tv_le = mFootView.findViewById(R.id.tv_le);
        tv_le.setText("合计：");
        tvLeft = mFootView.findViewById(R.id.tv_sale);
        tvMid = mFootView.findViewById(R.id.tv_back);
        tvRight = mFootView.findViewById(R.id.tv_rate);
        mAdapter.addFooterView(mFootView);

        // Brands, route lists and staff are requested alongside the first page; nothing here waits
        // for them before getData.
        getP().getBrands();

        // mPageInfo must exist before getData reads mPageInfo.page, so it is built before the
        // first request.
        mPageInfo = new PageInfo();
        getP().getCustomerRoute();
        getStaffList();
        getData();
    }

    //获取客户排行榜数据
    public final void getData() {
        // mSort names the column and this names the direction; with mSort empty the server's
        // default order applies.
        String sort = mIsUp ? "asc" : "desc";
        String search = etSearch.getText().toString().trim();

        getP().rankCustomerTop(mPageInfo.page, search, mChannel_id, mArea_id, mStartTime, mEndTime, sort, mSort, userId, mBrandId, mGoods_id);
    }

    //获取业务员列表
    public final void getStaffList() {
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> netResult) {
                // Only code 200 is used; onFail does nothing, so staffList stays null and
                // showStaffPop asks again.
                if (netResult.code == 200) {
                    staffList = netResult.data;

                    if (staffList == null)
                        staffList = new ArrayList<>();

                    // Puts an "all salespeople" entry with id "0" at index 0; choosing it sets
                    // userId to 0 and clears tvUser.
                    DriverBean driverBean = new DriverBean();
                    driverBean.user_id = "0";
                    driverBean.user_name = "全部业务员";
                    staffList.add(0, driverBean);
                    // If the popup already exists its list is replaced; otherwise showStaffPop
                    // builds it later from staffList.
                    if (spStaff != null)
                        spStaff.setList(staffList);
                }
            }
        }, bindToLifecycle());
    }

    @Override
    public RankCustomerPresent newP() {
        return new RankCustomerPresent();
    }

    @Override
    public void initListener() {

        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> refresh());

        // One popup serves both the channel list and goods suggestions; mPopType, set by showPop,
        // decides which list the position indexes.
        mPopWindow = new SpinerPopWindow(context, null, (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            switch (mPopType) {
                case 1://终端
                    CustomerRouteBean.ChannelBean channelBean = listChannel.get(position);

                    // The channel with id -1 is the "all" entry: it clears both the filter and the
                    // label.
                    mChannel_id = channelBean.id == -1 ? "" : channelBean.id + "";
                    tvChannel.setText(channelBean.id == -1 ? "" : channelBean.channel_name);
                    break;
                case 2://商品

                    Goods good = mGoodList.get(position);
                    // The flag is raised around setText so the text watcher ignores this change
                    // instead of searching for the picked name.
                    mSkipGoodsSearch = true;
                    etGoodsSearch.setText(good.goods_name);
                    mSkipGoodsSearch = false;

                    mGoods_id = good.id;
                    break;
            }

            mPopWindow.dismiss();
        });


        //商品名称  搜索
        etGoodsSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            // Typed text asks the presenter for matching goods, a picked name does not; clearing
            // the text also clears the goods filter and hides the popup.
            @Override
            public void afterTextChanged(Editable s) {
                if (mSkipGoodsSearch) return;
                if (s.length() > 0) {
                    getP().findGoodList(s.toString());
                } else {
                    mGoods_id = "";
                    if (mPopWindow != null)
                        mPopWindow.dismiss();
                }
            }
        });

    }

    @OnClick({R.id.tv_sale_area, R.id.tv_channel, R.id.tv_start_time, R.id.tv_brand,
            R.id.tv_reset, R.id.ll_sale, R.id.ll_back, R.id.ll_rate, R.id.tv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_area://销售区域
                // Picking "全部" clears the label, but mArea_id still takes that entry's id.
                SelSingleAreaDialog.create(getChildFragmentManager()).setAreaList(listArea).setIChooseResult(shopAreaBean -> {

                    mArea_id = shopAreaBean.id;
                    if (shopAreaBean.area_name.equals("全部"))
                        tvSaleArea.setText("");
                    else tvSaleArea.setText(shopAreaBean.area_name);
                }).show();
                break;

            case R.id.tv_channel:
                showPop(1, listChannel, tvChannel);
                break;

            case R.id.tv_start_time:
                setTime(0);
                break;
            case R.id.tv_brand:
                // Any earlier brand dialog is removed before a new one is built around the same
                // adapter, so the brand marked by setBrand is kept between openings.
                if (choseBrandDialog != null) {
                    getChildFragmentManager().beginTransaction().remove(choseBrandDialog).commitAllowingStateLoss();
                    choseBrandDialog = null;
                }
                choseBrandDialog = ChoseOnlyDialog.create(getChildFragmentManager()).setTitle("选择品牌").setType(2).setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;
            case R.id.tv_reset://清除排序
                // Clears the sort column and direction and turns all three icons off; the
                // per-column flags keep their values, so the next click on a column inverts its
                // earlier state.
                mSort = "";
                mIsUp = false;
                setImage(ivSale);
                setImage(ivBack);
                setImage(ivRate);
                refresh();
                break;
            case R.id.ll_sale://销售额排序
                // Example: first click flips mOrderSale from false to true, so mIsUp is true, the
                // request asks "asc" and the icon turns on; a second click gives "desc" with the
                // icon off. The other columns' icons are not touched.
                mSort = "sale_money";
                mOrderSale = !mOrderSale;
                mIsUp = mOrderSale;
                setImage(ivSale);
                refresh();
                break;
            case R.id.ll_back://退货额排序
                mSort = "back_money";
                mOrderBack = !mOrderBack;
                mIsUp = mOrderBack;
                setImage(ivBack);
                refresh();
                break;
            case R.id.ll_rate://回款率排序
                mSort = "rate";
                mOrderRate = !mOrderRate;
                mIsUp = mOrderRate;
                setImage(ivRate);
                refresh();
                break;
            case R.id.tv_user:
                showStaffPop();
                break;
        }
    }

    /**
     * The adapter and its click listener are built on the first call only; later calls just
     * replace the brand list. A brand id that parses to 0 clears the label, and the listener
     * dismisses choseBrandDialog, which the tv_brand click creates.
     */
    public void initBrands(ArrayList<GoodsBrand> data) {
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();

            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand item = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(item);
                mBrandId = item.brand_id;
                if (StringUtils.toInt(mBrandId) == 0) {
                    tvBrand.setText("");
                } else {
                    tvBrand.setText(item.brand_name);
                }
                choseBrandDialog.dismiss();
            });
        }
        choseGoodsBrandsAdapter.setList(data);
    }

    /**
     * The on icon means ascending, the off icon descending, for the column passed in.
     */
    public final void setImage(ImageView imageView) {
        imageView.setImageResource(mIsUp ? R.drawable.triangle_up_on : R.drawable.triangle_up_off);
    }

    /**
     * Empty or null results open nothing. Making the popup non-focusable with INPUT_METHOD_NEEDED
     * leaves focus and the keyboard with etGoodsSearch while suggestions show.
     */
    public void showGoodList(List<Goods> goods) {
        if (null != goods && goods.size() > 0) {
            mGoodList = goods;
            mPopWindow.setFocusable(false);
            mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            showPop(2, goods, etGoodsSearch);
        }
    }

    /**
     * The popup is built once and sized to tvUser's width; later calls only show it under tvUser.
     */
    public final void showStaffPop() {
        if (staffList == null)
            getStaffList();
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<>(context, staffList, (parent, view, position, id) -> {
                DriverBean driverBean = staffList.get(position);
                userId = StringUtils.toInt(driverBean.user_id);
                if (userId == 0) {
                    tvUser.setText(null);
                } else {
                    tvUser.setText(driverBean.user_name);
                }
                spStaff.dismiss();
            }, true);
            spStaff.setWidth(tvUser.getWidth());
        }
        spStaff.showAsDropDown(tvUser);
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> channelList, List<ShopAreaBean> areaList) {
        listChannel = channelList;
        listArea = areaList;
    }

    /**
     * mPopType is set before the popup can be clicked so the handler reads the list passed here;
     * the width matches the anchor view.
     */
    public final void showPop(int type, List data, View v) {
        mPopType = type;
        mPopWindow.setList(data);
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(v);
    }

    /**
     * type 0 opens the picker on the start date, 1 on the end date; an empty date falls back to
     * now.
     */
    public final void setTime(int type) {
        String theStartTime = mStartTime;
        String theEndTime = mEndTime;

        theStartTime = TextUtils.isEmpty(theStartTime) ? com.bradelor.commen.utils.TimeUtils.getDateTime() : theStartTime;
        theEndTime = TextUtils.isEmpty(theEndTime) ? com.bradelor.commen.utils.TimeUtils.getDateTime() : theEndTime;

        mDialogType = type;

        Calendar calendar = Calendar.getInstance();
        // The stored date is parsed with the "yyyy-MM-dd" pattern to preset the picker.
        calendar.setTimeInMillis(com.bradelor.commen.utils.TimeUtils.convertTimeToLong(type == 0 ? theStartTime : theEndTime, "yyyy-MM-dd"));
        pvTime.setDate(calendar);
        pvTime.show(tvStartTime, true);
    }


    public void fillInfo(RankCustomerBean rankCustomerBean) {
        //下拉刷新结束
        swipeRefresh.setRefreshing(false);

        //填充到视图
        tvLeft.setText(rankCustomerBean.sale_money + "元");
        tvMid.setText(rankCustomerBean.back_money + "元");
        tvRight.setText(rankCustomerBean.rate);

        List<RankCustomerBean.ListBean> list = rankCustomerBean.list;
        // The first page replaces the list and later pages append; a null list on a later page
        // leaves the shown rows unchanged.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            if (list != null)
                mAdapter.addData(list);
        }

        // A non-empty page allows more loading; an empty or null page calls loadMoreEnd, which
        // stops auto-loading. The page number advances in both cases.
        if (null != list && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else
            mAdapter.getLoadMoreModule().loadMoreEnd();
        mPageInfo.nextPage();
    }

    /**
     * Load-more is enabled again because refresh turns it off, then the footer shows the failed
     * state so the user can retry.
     */
    public void fillInfoFail() {
        //上拉加载更多
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Each load-more trigger calls getData with the current mPageInfo.page, even when the first
     * page does not fill the screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load-more is turned off while reloading so it cannot request a page during the reset;
     * resetting the page makes fillInfo replace rather than append.
     */
    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    //设置选择器
    public final void initTimePicker() {
        // Dates can be picked from 1970-01-01 up to today, with today preselected.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);

        pvTime = new PickerUtils().setStartDate(startDate)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, startTime, view) -> {
                    // Picking the start date stores it and at once reopens the picker for the end
                    // date through setTime(1); picking the end date finishes the range. Both steps
                    // update the two-line label.
                    if (mDialogType == 0) {
                        mStartTime = startTime;
                        tvStartTime.setText(mStartTime + "~\n" + mEndTime);
                        setTime(1);
                    } else if (mDialogType == 1) {
                        mEndTime = startTime;
                        tvStartTime.setText(mStartTime + "~\n" + mEndTime);
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_customer;
    }

}
