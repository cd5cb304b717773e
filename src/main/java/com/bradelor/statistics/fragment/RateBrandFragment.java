/*
 * Shows a paged, pull-to-refresh list of RateBrandBean rows, filtered by area, salesperson, brand,
 * a start and end date, and a sort flag. initData sets up the list and date picker, then asks the
 * presenter for users, the first page and the brand list. The presenter answers through
 * fillRouteList, initUsers, setGoodsBrands, fillListInfo and fillInfoFail. The filter fields are
 * shared state that getData reads on every request. mPageInfo tracks paging: refresh resets it and
 * each filled page advances it. Changing a filter does not reload by itself; only the refresh
 * button, a swipe, the order toggle, load-more or the subscribed events request data.
 */
package com.bradelor.statistics.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.statistics.adapter.RateBrandAdapter;
import com.bradelor.statistics.bean.RateBrandBean;
import com.bradelor.statistics.present.RateBrandPresent;
import com.bradelor.transfer.bean.User;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.YCGoods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RateBrandFragment extends XLazyFragment<RateBrandPresent> implements ISerachcallback {
    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_sale_man)
    public TextView tvSaleMan;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.iv_order)
    public ImageView ivOrder;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public SpinerPopWindow mPopWindow;
    /**
     * -1 means no area or salesperson has been picked, and it is sent to saleMarketForm as is
     * until a choice is made.
     */
    public int mArea_id = -1, mStaff_id = -1;
    /**
     * The default range runs from one month back to today. brandId starts null and later holds the
     * chosen brand's id, which is an empty string for the placeholder entry.
     */
    public String mStartTime = TimeUtils.getMonthBefore(1, ""), mEndTime = TimeUtils.getDateTime(), brandId;

    /**
     * Records which list mPopWindow is showing. The item listener acts only on 2 (salespeople).
     */
    public int mPopType;
    public RateBrandAdapter mAdapter;
    public PageInfo mPageInfo;
    public ArrayList<User> mUserList;
    public List<ShopAreaBean> listArea;
    public int mDialogType;//0:开始时间 1:结束时间
    public TimePickerView pvTime;//时间控件
    /**
     * Sort flag sent with every saleMarketForm call and flipped by tv_order.
     */
    public boolean mIsUp = false;

    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;
    public ChoseOnlyDialog choseBrandDialog;

    public static RateBrandFragment newInstance() {
        Bundle bundle = new Bundle();
        RateBrandFragment fragment = new RateBrandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new RateBrandAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_list);

        mPageInfo = new PageInfo();
        initTimePicker();
        pvTime.setDate(Calendar.getInstance());

        tvSaleArea.setText("全部区域");
        tvSaleMan.setText("全部业务员");
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);

        // Requests users first. initUsers then requests the area list, so areas always arrive
        // after users.
        getP().getUserList();
        getData();

        // A null search asks for the unfiltered brand list, which comes back through
        // setGoodsBrands.
        getP().getGoodsBrands(null);
    }


    public final void getData() {
        // Both the first load and load-more go through here. The current page number decides
        // whether fillListInfo replaces or appends rows.
        getP().saleMarketForm(mPageInfo.page, mArea_id, mStaff_id, brandId, mStartTime, mEndTime, mIsUp);
    }

    @Override
    public RateBrandPresent newP() {
        return new RateBrandPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rate_brand;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        // Created with no list. showPop sets the list before every showing.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            if (mPopType == 2) {//业务员
                // position indexes mUserList, so it must be the same list that showPop passed in.
                User bean = mUserList.get(position);
                mStaff_id = StringUtils.toInt(bean.id);
                String name = bean.user_name;
                tvSaleMan.setText(name);
            }
            mPopWindow.dismiss();

        });

        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }


    @OnClick({R.id.tv_sale_area, R.id.tv_sale_man, R.id.tv_order, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_refresh, R.id.tv_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_area:
                SelSingleAreaDialog.create(getChildFragmentManager())
                        .setAreaList(listArea)
                        .setIChooseResult(bean -> {
                            // Only updates the filter. The list is not reloaded until refresh
                            // runs.
                            mArea_id = StringUtils.toInt(bean.id);

                            String name = bean.area_name;
                            tvSaleArea.setText(name);
                        })
                        .show();
                break;

            case R.id.tv_sale_man:
                showPop(2, mUserList, tvSaleMan);
                break;

            case R.id.tv_order:
                mIsUp = !mIsUp;
                ivOrder.setImageResource(mIsUp ? R.drawable.ic_down : R.drawable.ic_up);
                refresh();
                break;

            case R.id.tv_start_time:
                setTime(0);
                break;

            case R.id.tv_end_time:
                setTime(1);
                break;

            case R.id.btn_refresh:
                refresh();
                break;

            case R.id.tv_brand:
                showBrandDialog();
                break;
        }
    }

    /**
     * 弹出选择列表
     *
     * @param popType 2:业务员
     */
    public final void showPop(int popType, List list, View view) {
        mPopType = popType;
        mPopWindow.setList(list);
        // Matches the dropdown width to the view it drops from.
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * 初始化区域
     */
    public void fillRouteList(List<ShopAreaBean> areas) {
        listArea = areas;
    }

    public void initUsers(ArrayList<User> users) {
        mUserList = users;
        // Chains the area request onto the arrival of users.
        getP().getCustomerRoute();


    }

    public final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1970, the earliest date the picker
        // allows.
        startDate.set(1970, 0, 1);
        pvTime = new PickerUtils().setStartDate(startDate).setEndDate(Calendar.getInstance()).setSelectDate(Calendar.getInstance()).showBottom(true).initTimePicker(getContext(), (date, time, view) -> {
            // setTime stores mDialogType before showing the picker, so this callback knows which
            // field to write. Any value other than 0 or 1 is ignored.
            if (mDialogType == 0) {
                mStartTime = time;
                tvStartTime.setText(mStartTime);
            } else if (mDialogType == 1) {
                mEndTime = time;
                tvEndTime.setText(mEndTime);
            }
        });
    }

    public final void setTime(int type) {
        String startTime = mStartTime;
        String endTime = mEndTime;
        // An empty value falls back to today, so the parse below always gets a date string.
        startTime = (TextUtils.isEmpty(startTime) ? TimeUtils.getDateTime() : startTime);
        endTime = (TextUtils.isEmpty(endTime) ? TimeUtils.getDateTime() : endTime);

        mDialogType = type;
        Calendar calendar = Calendar.getInstance();
        // Parses the stored "yyyy-MM-dd" text, so the picker opens on the date currently shown in
        // the field being edited.
        calendar.setTimeInMillis(TimeUtils.convertTimeToLong(type == 0 ? startTime : endTime, "yyyy-MM-dd"));
        pvTime.setDate(calendar);
        pvTime.show(type == 0 ? tvStartTime : tvEndTime, true);
    }

    /**
     * 填充列表
     *
     * @param list
     */
    public void fillListInfo(List<RateBrandBean> list) {
        swipeRefreshLayout.setRefreshing(false);
        // The first page replaces all rows. Later pages are appended only when non-null.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        // A null or empty page ends load-more and stops further automatic requests. A non-empty
        // page completes it so the next scroll can load again.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // Advances even after an empty page. For example, after refresh the first fill uses the
        // reset page and then moves to the next one.
        mPageInfo.nextPage();
    }

    /**
     * 加载失败
     */
    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        // Load-more is turned back on because refresh disables it while the first page loads.
        // Without this, the failure state could not be retried.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // Loads the next page automatically at the end of the list, even when the first page does
        // not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Turns load-more off while the page is reset, so a scroll cannot fire a second request
        // alongside the fresh first-page request.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Reloads on the main thread whenever one of these event types is posted. This works only
     * because useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOk(YCGoods bean) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustomerPGBean bean) {
        refresh();
    }


    public final void showBrandDialog() {
        // Builds a new dialog on each click but reuses the one brand adapter, so earlier
        // selections and search results persist.
        choseBrandDialog = ChoseOnlyDialog.create(getChildFragmentManager())
                .setTitle("选择品牌")
                .setType(2)
                .setSearchCallBack(this)
                .setBaseAdapter(choseGoodsBrandsAdapter);
        choseBrandDialog.show();
    }

    public void setGoodsBrands(ArrayList<GoodsBrand> brands) {
        // Placeholder put at the top of every brand list. Picking it sets brandId to an empty
        // string.
        GoodsBrand all = new GoodsBrand();
        all.brand_name = "请选择品牌";
        all.brand_id = "";
        if (brands != null) {
            brands.add(0, all);
        }

        // The adapter and its click listener are created once. Later searches only swap the list.
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Dismisses whichever dialog choseBrandDialog last referenced, which is the one
                // most recently opened by showBrandDialog.
                GoodsBrand goodsBrand = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(goodsBrand);
                tvBrand.setText(goodsBrand.brand_name);
                brandId = goodsBrand.brand_id;
                choseBrandDialog.dismiss();
            });
        }

        choseGoodsBrandsAdapter.setList(brands);
    }

    @Override
    public void searchCallback(String searchContent) {
        // Search results return through setGoodsBrands, which adds the placeholder again at the
        // top.
        getP().getGoodsBrands(searchContent);
    }
}
