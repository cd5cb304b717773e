/*
 * Shows a paged ranking of goods with a summed total. The list can be filtered by brand, sale
 * type, a searched goods name, a date range and a staff member, and sorted by one of three columns
 * in either direction. initData builds the lists and default dates, requests the filter sources
 * and asks for the first page, and initListener wires refresh, load-more, the shared popup and the
 * search box. Filters and sort live in fields that getData reads on every request for mPageInfo's
 * page, so a filter choice applies only at the next refresh or load-more, while a sort tap
 * refreshes at once. fillInfo and fillInfoFail take each page's outcome, fill three adapters and
 * advance or hold the page cursor.
 */
package com.bradelor.statistics.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomHorizontalScrollView;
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
import com.bradelor.statistics.adapter.RankGoodsAdapter;
import com.bradelor.statistics.adapter.RankGoodsEmptyAdapter;
import com.bradelor.statistics.adapter.RankGoodsRightAdapter;
import com.bradelor.statistics.bean.RankGoodsBean;
import com.bradelor.statistics.bean.SaleTypeBean;
import com.bradelor.statistics.present.RankGoodsPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RankGoodsFragment extends XLazyFragment<RankGoodsPresent> {
    public CustomHorizontalScrollView headerHs;

    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_money)
    public ImageView ivMoney;
    @BindView(R.id.iv_rate)
    public ImageView ivRate;
    @BindView(R.id.iv_rate_ml)
    public ImageView ivRateMl;
    @BindView(R.id.hs)
    public HorizontalScrollView hs;

    public RecyclerView rcvLeft, rcvRight;
    public RankGoodsAdapter mAdapter;//左侧固定列
    public RankGoodsRightAdapter mRightAdapter;//可左右滚动的滚动列
    public RankGoodsEmptyAdapter mNoAdapter;//最外层，显示合计列及加载更多

    public List<Goods> mGoodList;
    public List<SaleTypeBean> mTypeList;

    public SpinerPopWindow<DriverBean> spStaff;
    public ArrayList<DriverBean> staffList;

    public View mFootView;
    /**
     * Which list the shared mPopWindow shows: 1 for mTypeList, 2 for mGoodList; the popup's click
     * handler uses it to know which list a position indexes.
     */
    public int mPopType;
    private boolean mSkipGoodsSearch;

    /**
     * 0 while the picker edits the start date, 1 for the end date; onTimeChose reads it to decide
     * which field to store.
     */
    public int mDialogType;
    public TimePickerView pvTime;
    /**
     * Filters sent with every request; mGoods_id is set only by picking from the goods popup and
     * is cleared when the search text is emptied.
     */
    public String mType = "", mBrand_id = "", mGoods_id = "";
    /**
     * Date range sent with every request; setTime parses these back as yyyy-MM-dd to place the
     * picker.
     */
    public String mStartTime = "", mEndTime = "";
    public ChoseOnlyDialog choseBrandDialog;
    public TextView tvTotal;
    public boolean mIsUp = false;//是否升序
    public String sort = "goods_money";//排序方式   订货金额：goods_money  毛利：maoli  毛利率%：bfb
    /**
     * Staff filter sent with every request; 0 until a staff member is picked.
     */
    public int userId;
    public SpinerPopWindow mPopWindow;
    /**
     * Page cursor shared by getData (reads it), fillInfo (advances it) and refresh (resets it).
     */
    public PageInfo mPageInfo;

    public static RankGoodsFragment newInstance() {
        Bundle bundle = new Bundle();
        RankGoodsFragment fragment = new RankGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The left and right lists live in a header of the outer list rcv, so they move with it;
        // the outer adapter itself only carries load-more, the empty view and the totals footer.
        View header = View.inflate(getContext(), R.layout.header_rank_goods, null);
        rcvLeft = header.findViewById(R.id.rcv_left);
        rcvRight = header.findViewById(R.id.rcv_right);

        headerHs = header.findViewById(R.id.hs);
        headerHs.setScrollView(hs);

        mAdapter = new RankGoodsAdapter();
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvLeft.setAdapter(mAdapter);

        mRightAdapter = new RankGoodsRightAdapter();
        rcvRight.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setAdapter(mRightAdapter);

        mNoAdapter = new RankGoodsEmptyAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mNoAdapter);

        // The empty view belongs to the outer adapter, which fillInfo leaves with no items when
        // the first page comes back empty.
        mNoAdapter.setEmptyView(R.layout.no_data_custom);
        mNoAdapter.addHeaderView(header);

        mFootView = View.inflate(getContext(), R.layout.goods_foot, null);
        TextView tv = mFootView.findViewById(R.id.tv_left);
        tv.setText("合计：");
        mFootView.findViewById(R.id.iv).setVisibility(View.GONE);
        tvTotal = mFootView.findViewById(R.id.tv);
        tvTotal.setPadding(0, 0, 0, 0);
        mNoAdapter.addFooterView(mFootView);

        initTimePicker();
        // The default range is shown as start, a tilde, a line break, then end; onTimeChose keeps
        // the same format.
        mEndTime = TimeUtils.getDateTime();
        mStartTime = TimeUtils.getMonthBefore(1, null);
        tvStartTime.setText(mStartTime + "~\n" + mEndTime);

        mPageInfo = new PageInfo();
        // The brand, type and staff lists are requested here, and getData runs right after with
        // whatever filters are set by then, so a default type chosen later in fillSaleType applies
        // only from the next request.
        getP().getBrands();
        getP().goodsType();
        getStaffList();

        getData();
    }

    public final void getData() {
        // mIsUp starts false, which gives "desc", so the first load lists the largest goods_money
        // first.
        String order = mIsUp ? "asc" : "desc";
        getP().rankGoodsTop(mPageInfo.page, mType, mBrand_id, mGoods_id, mStartTime, mEndTime, order, sort, userId);
    }

    @Override
    public RankGoodsPresent newP() {
        return new RankGoodsPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> refresh());

        // One popup serves both the type list and the goods search; mPopType, set by showPop,
        // tells this handler which list the tapped position points into.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1://类型
                    SaleTypeBean bean = mTypeList.get(position);
                    mType = bean.id;
                    // An id that StringUtils.toInt turns into 0 leaves the label blank instead of
                    // showing its name.
                    if (StringUtils.toInt(mType) == 0) {
                        tvChannel.setText("");
                    } else {
                        tvChannel.setText(bean.name);
                    }
                    break;
                case 2://商品
                    Goods goods = mGoodList.get(position);
                    // Setting the name fires afterTextChanged, which skips the goods search for
                    // this change.
                    mSkipGoodsSearch = true;
                    etSearch.setText(goods.goods_name);
                    mSkipGoodsSearch = false;
                    mGoods_id = goods.id;
                    break;
                default:
                    break;
            }

            mPopWindow.dismiss();
        });

        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Each non-empty change asks the presenter for
                                                // matching goods. Typing alone never changes
                                                // mGoods_id, so the filter keeps the last picked
                                                // goods until a new pick or until the field is
                                                // emptied.
                                                if (mSkipGoodsSearch) {
                                                    return;
                                                }
                                                if (s.length() > 0) {
                                                    getP().findGoodList(s.toString());
                                                } else {
                                                    mGoods_id = "";
                                                    if (mPopWindow != null)
                                                        mPopWindow.dismiss();
                                                }
                                            }
                                        }
        );
    }

    @OnClick({R.id.tv_sale_area, R.id.tv_channel, R.id.tv_start_time, R.id.tv_refresh, R.id.ll_maoli, R.id.ll_goods_money, R.id.ll_rate_ml, R.id.tv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_area://选择品牌
                if (choseBrandDialog != null) {
                    // Any earlier dialog is removed first so only one brand dialog is attached;
                    // commitAllowingStateLoss lets this run even after the fragment state has been
                    // saved.
                    getChildFragmentManager().beginTransaction().remove(choseBrandDialog).commitAllowingStateLoss();
                    choseBrandDialog = null;
                }
                // The dialog lists choseGoodsBrandsAdapter, which initBrands creates and refills.
                choseBrandDialog = ChoseOnlyDialog.create(getChildFragmentManager()).setTitle("选择品牌").setType(2).setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;
            case R.id.tv_channel://类型
                showPop(1, mTypeList, tvChannel);
                break;
            case R.id.tv_start_time://选择时间
                // Opens the start-date picker; choosing a start then opens the end picker through
                // onTimeChose.
                setTime(0);
                break;
            case R.id.tv_refresh://刷新
                refresh();
                break;
            case R.id.ll_goods_money://排序-金额
                // Tapping the active column flips the direction; tapping another column switches
                // to it and greys the other two arrows but keeps mIsUp. Example: money descending,
                // tap maoli, get maoli descending; tap maoli again, get maoli ascending.
                if (sort.equals("goods_money")) {
                    mIsUp = !mIsUp;
                } else {
                    sort = "goods_money";
                    ivRate.setImageResource(R.mipmap.icon_arrow_not);
                    ivRateMl.setImageResource(R.mipmap.icon_arrow_not);
                }
                // The arrow follows mIsUp after any flip, and refresh reloads from the first page
                // in the new order.
                ivMoney.setImageResource(mIsUp ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);

                refresh();
                break;
            case R.id.ll_maoli://排序-毛利
                // Same rule as the money column, for maoli.
                if (sort.equals("maoli")) {
                    mIsUp = !mIsUp;
                } else {
                    sort = "maoli";
                    ivMoney.setImageResource(R.mipmap.icon_arrow_not);
                    ivRateMl.setImageResource(R.mipmap.icon_arrow_not);
                }
                ivRate.setImageResource(mIsUp ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
                refresh();
                break;
            case R.id.ll_rate_ml://排序-毛利率%
                // Same rule again, for bfb.
                if (sort.equals("bfb")) {
                    mIsUp = !mIsUp;
                } else {
                    sort = "bfb";
                    ivRate.setImageResource(R.mipmap.icon_arrow_not);
                    ivMoney.setImageResource(R.mipmap.icon_arrow_not);
                }
                ivRateMl.setImageResource(mIsUp ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
                refresh();
                break;
            case R.id.tv_user://业务员筛选
                showStaffPop();
                break;
            default:
                break;
        }
    }

    public final void showStaffPop() {
        if (spStaff == null) {
            // The popup is built once, on first tap, and gets the current staffList on every tap.
            // Its width is taken from tvUser only then.
            spStaff = new SpinerPopWindow<>(context, staffList, (parent, view, position, id) -> {
                // The position indexes staffList, whose entry 0 is the all-staff item getStaffList
                // prepends with user_id "0".
                DriverBean bean = staffList.get(position);
                userId = StringUtils.toInt(bean.user_id);
                if (userId == 0) {
                    tvUser.setText(null);
                } else {
                    tvUser.setText(bean.user_name);
                }
                spStaff.dismiss();
            }, true);
            spStaff.setWidth(tvUser.getWidth());
        }
        // The list is handed over on every tap, so staff loaded after the first tap still appear.
        spStaff.setList(staffList);
        spStaff.showAsDropDown(tvUser);
    }

    public final void showPop(int type, List list, View view) {
        // mPopType must be set before the popup shows, since its click handler reads it to choose
        // between mTypeList and mGoodList.
        mPopType = type;

        mPopWindow.setList(list);

        // The popup width matches its anchor, either the type label or the search box.
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(view);
    }

    public final void setTime(int type) {
        String startTime = mStartTime;
        String endTime = mEndTime;
        // An unset date falls back to the current date, so the picker always opens on a value it
        // can parse.
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeUtils.getDateTime();
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = TimeUtils.getDateTime();
        }

        mDialogType = type;
        Calendar calendar = Calendar.getInstance();
        String time;
        if (type == 0) {
            time = startTime;
        } else {
            time = endTime;
        }

        calendar.setTimeInMillis(TimeUtils.convertTimeToLong(time, "yyyy-MM-dd"));
        pvTime.setDate(calendar);
        // Both the start and the end picker are anchored at tvStartTime.
        pvTime.show(tvStartTime, true);
    }

    public void fillInfo(RankGoodsBean bean) {
        swipeRefresh.setRefreshing(false);
        // Example: quantity 12 and goods_money 340.5 show as "12  340.5元".
        tvTotal.setText(bean.quantity + "  " + bean.goods_money + "元");

        List<RankGoodsBean.ListBean> list = bean.list;
        // The first page replaces both inner lists with the same rows; later non-empty pages are
        // appended through mAdapter only, and rcvRight is just redrawn.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setNewInstance(list);
            mRightAdapter.setNewInstance(list);
        } else {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                ListUtils.notifyDataSetChanged(rcvRight, mRightAdapter);
            }
        }
        if (list != null && list.size() > 0) {
            //外层列表固定只放一个item
            if (mPageInfo.isFirstPage()) {
                List<RankGoodsBean.ListBean> listBeanList = new ArrayList<>();
                // Only the first row is put in the outer list, which keeps that list non-empty
                // while rows exist.
                listBeanList.add(list.get(0));
                mNoAdapter.setNewInstance(listBeanList);
            }
            // A non-empty page completes this load so more can be requested; an empty page, on any
            // page number, ends load-more for this query.
            mNoAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (mPageInfo.isFirstPage()) {
                // An empty first page clears the outer list so its empty view shows.
                mNoAdapter.setNewInstance(null);
            }
            mNoAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The page advances even after an empty page; only refresh sets it back.
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        // Load-more is switched back on here because refresh turns it off; the page is not
        // advanced, so a retry asks for the same page again.
        mNoAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mNoAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mNoAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Each load-more asks for mPageInfo's current page with the current filters and sort.
        mNoAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mNoAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the rows loaded so far do not fill the screen.
        mNoAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        //防止刷新的时候再次加载更多
        mNoAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Back to the first page, so fillInfo replaces rows instead of appending them.
        mPageInfo.reset();
        getData();
    }

    public final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1970. The end limit is now, so
        // future dates cannot be picked.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        pvTime = new PickerUtils().setStartDate(startDate)
                .setEndDate(endDate)
                .setSelectDate(selectedDate)
                .showBottom(true)
                .initTimePicker(getContext(), new PickerUtils.OnTimeChoseListener() {
                    @Override
                    public void onTimeChose(Date date, String time, View v) {
                        // Picking a start date opens the end-date picker at once, so a range is
                        // chosen in two steps and the end pick closes the chain; neither step
                        // reloads the data.
                        if (mDialogType == 0) {
                            mStartTime = time;
                            tvStartTime.setText(mStartTime + "~\n" + mEndTime);
                            setTime(1);
                        } else if (mDialogType == 1) {
                            mEndTime = time;
                            tvStartTime.setText(mStartTime + "~\n" + mEndTime);
                        }
                    }
                });

    }

    public void showGoodList(List<Goods> list) {
        // A null or empty result leaves the popup and mGoodList as they were.
        if (list != null && list.size() > 0) {
            // Kept so the popup's click handler can map a position back to a Goods.
            mGoodList = list;
            //不抢焦点，保持输入法可用
            mPopWindow.setFocusable(false);
            mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            showPop(2, list, etSearch);
        }
    }

    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;

    public void initBrands(ArrayList<GoodsBrand> brandList) {
        // The adapter and its click listener are made once; later calls only replace the brand
        // list.
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand item = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                // setBrand marks the picked brand in the adapter; as with types, an id that
                // converts to 0 blanks the label.
                choseGoodsBrandsAdapter.setBrand(item);
                mBrand_id = item.brand_id;
                if (StringUtils.toInt(mBrand_id) == 0) {
                    tvSaleArea.setText("");
                } else {
                    tvSaleArea.setText(item.brand_name);
                }
                choseBrandDialog.dismiss();
            });
        }
        choseGoodsBrandsAdapter.setList(brandList);
    }

    public void fillSaleType(List<SaleTypeBean> list) {
        mTypeList = list;
        // The first type becomes the default filter; a null or empty list leaves mType unchanged.
        if (list != null && list.size() > 0) {
            SaleTypeBean bean = list.get(0);
            mType = bean.id;
            if (StringUtils.toInt(mType) == 0) {
                tvChannel.setText("");
            } else {
                tvChannel.setText(bean.name);
            }
        }
    }

    public final void getStaffList() {
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> arrayListNetResult) {
                // Only a 200 code replaces staffList; other codes and failures keep it as it was,
                // which is null until the first success.
                if (arrayListNetResult.code == 200) {
                    staffList = arrayListNetResult.data;
                    if (staffList == null) {
                        staffList = new ArrayList<>();
                    }
                    // The prepended all-staff entry has user_id "0", and showStaffPop blanks the
                    // label when the picked id gives userId 0.
                    DriverBean driverBean = new DriverBean();
                    driverBean.user_id = "0";
                    driverBean.user_name = "全部业务员";
                    staffList.add(0, driverBean);
                }
            }

            @Override
            public void onFail(NetError e) {

            }
        }, bindToLifecycle());
    }
}
