/*
 * Shows a paged list of rate statistics by goods that the user can filter by area, salesperson,
 * goods name and date range, and sort up or down. initData builds the adapter, page counter and
 * time picker, then asks the presenter for the salesperson list and the first page. The public
 * fill, show and init methods take results back and fill the list, the dropdowns and the area
 * data. getData sends the current filter fields and mPageInfo.page, so picking a filter changes
 * nothing until the next refresh or load-more. One SpinerPopWindow serves both the goods
 * suggestions and the salesperson list, and mPopType records which list is showing.
 */
package com.bradelor.statistics.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.bean.Goods;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.statistics.activity.RateShopDetailActivity;
import com.bradelor.statistics.adapter.RateShopAdapter;
import com.bradelor.statistics.bean.RateShopBean;
import com.bradelor.statistics.present.RateShopPresent;
import com.bradelor.transfer.bean.User;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.YCGoods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RateGoodsFragment extends XLazyFragment<RateShopPresent> {
    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_sale_man)
    public TextView tvSaleMan;
    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.iv_order)
    public ImageView ivOrder;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public PageInfo mPageInfo;
    public RateShopAdapter mAdapter;
    /**
     * -1 is the starting value and pairs with the "all" labels set in initData; mGoodId returns to
     * -1 when the search text is cleared.
     */
    public int mArea_id = -1;
    public int mStaff_id = -1;
    public int mGoodId = -1;

    /**
     * Default date range for the first query and the time labels; setTime later parses these
     * strings with the pattern yyyy-MM-dd.
     */
    public String mStartTime = TimeUtils.getMonthBefore(1, "");
    public String mEndTime = TimeUtils.getDateTime();
    public ArrayList<User> mUserList; //业务员
    public List<ShopAreaBean> listArea;
    /**
     * Sort direction sent with each query; the ll_order click flips it and reloads at once.
     */
    public boolean mIsUp = false;
    public SpinerPopWindow mPopWindow;
    public int mPopType; // 1 商品 2 业务员
    /**
     * Set only while a picked goods name is written into etSearch, so the text watcher does not
     * start a new search for it.
     */
    private boolean mIgnoreGoodsText;

    public static RateGoodsFragment newInstance() {
        Bundle bundle = new Bundle();
        RateGoodsFragment fragment = new RateGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rate_goods;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Order matters: pvTime must exist before setDate, and mPageInfo before getData reads its
     * page. The user-list request also leads, through initUsers, to the area request.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new RateShopAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        mPageInfo = new PageInfo();
        initTimePicker();
        pvTime.setDate(Calendar.getInstance());

        tvSaleArea.setText("全部区域");
        tvSaleMan.setText("全部业务员");
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);
        getP().getUserList();
        getData();
    }

    /**
     * Called for the first page after refresh resets mPageInfo and by load-more for later pages;
     * fillListInfo advances the page after each result.
     */
    public final void getData() {
        getP().saleMarketForm(mPageInfo.page, mArea_id, mStaff_id, mGoodId, mStartTime, mEndTime, mIsUp);
    }

    @Override
    public RateShopPresent newP() {
        return new RateShopPresent();
    }

    @Override
    public void initListener() {
        // position indexes mGoodList when mPopType is 1 and mUserList when it is 2, whichever
        // showPop set last. Picking a goods item only sets mGoodId and does not reload.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            if (mPopType == 1) {
                Goods goods = mGoodList.get(position);
                mIgnoreGoodsText = true;
                etSearch.setText(goods.goods_name);
                mIgnoreGoodsText = false;
                mGoodId = StringUtils.toInt(goods.id);
            } else if (mPopType == 2) {
                User user = mUserList.get(position);
                mStaff_id = StringUtils.toInt(user.id);
                tvSaleMan.setText(user.user_name);
            }
            mPopWindow.dismiss();
        });
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (mIgnoreGoodsText) return;
                // A non-empty text starts a goods search whose results arrive in showGoodList.
                // Empty text clears the goods filter and hides the popup.
                if (editable.length() > 0) {
                    getP().findGoodList(editable.toString());
                } else {
                    mGoodId = -1;
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
            }
        });
        // The detail screen gets the current area, salesperson and date filters, but the tapped
        // row's goods_id rather than mGoodId.
        mAdapter.setClickListener((bean, position, type) -> Router.newIntent(context)
                .to(RateShopDetailActivity.class)
                .putInt("areaId", mArea_id)
                .putInt("userId", mStaff_id)
                .putInt("goodId", bean.goods_id)
                .putString("start_time", mStartTime)
                .putString("end_time", mEndTime)
                .launch());

        initLoadMore();

        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    @OnClick({R.id.tv_sale_area, R.id.tv_sale_man, R.id.ll_order, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                refresh();
                break;
            case R.id.tv_start_time:
                setTime(0);
                break;
            case R.id.tv_end_time:
                setTime(1);
                break;
            case R.id.tv_sale_area://选择区域
                // listArea stays null until fillRouteList runs, and that call comes only after the
                // user list has loaded.
                SelSingleAreaDialog.create(getChildFragmentManager()).setAreaList(listArea).setIChooseResult(shopAreaBean -> {
                    mArea_id = StringUtils.toInt(shopAreaBean.id);
                    tvSaleArea.setText(shopAreaBean.area_name);
                }).show();
                break;
            case R.id.tv_sale_man://选择业务员
                // Hides the keyboard from the goods search before the salesperson dropdown opens
                // under tvSaleMan.
                SoftInputUtils.hideSoftInput(context, etSearch);
                showPop(2, mUserList, tvSaleMan);
                break;
            case R.id.ll_order:
                mIsUp = !mIsUp;
                ivOrder.setImageResource(mIsUp ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
                refresh();
                break;
        }
    }

    /**
     * 商品搜索结果
     */
    public List<Goods> mGoodList;

    /**
     * A null or empty result leaves the popup as it is. Making the popup non-focusable with
     * INPUT_METHOD_NEEDED keeps focus and the keyboard on etSearch while suggestions show below
     * it.
     */
    public void showGoodList(List<Goods> goodList) {
        if (goodList != null && goodList.size() > 0) {
            mGoodList = goodList;
            mPopWindow.setFocusable(false);
            mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            showPop(1, goodList, etSearch);
        }
    }

    /**
     * mPopType is set before the list is shown, so the click handler reads the matching list. The
     * popup takes the anchor's width.
     */
    public final void showPop(int type, List list, View anchorView) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(anchorView.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(anchorView);
    }

    public void fillRouteList(List<ShopAreaBean> list) {
        listArea = list;
    }

    /**
     * Chains the route request, so areas are asked for only after users arrive.
     */
    public void initUsers(ArrayList<User> userList) {
        this.mUserList = userList;
        getP().getCustomerRoute();
    }

    public TimePickerView pvTime;
    public int mDialogType; //0开始 1 结束

    /**
     * The picker callback writes to the start or end field according to mDialogType, which setTime
     * sets before showing the picker.
     */
    public final void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so the earliest selectable date is 1 January 1970.
        startDate.set(1970, 0, 1);
        pvTime = new PickerUtils()
                .setStartDate(startDate)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, time, type) -> {
                    if (mDialogType == 0) {
                        mStartTime = time;
                        tvStartTime.setText(time);
                    } else if (mDialogType == 1) {
                        mEndTime = time;
                        tvEndTime.setText(time);
                    }
                });
    }

    /**
     * Empty times fall back to the current time. The chosen field is parsed with yyyy-MM-dd so the
     * picker opens on it. For example, tapping the end label passes 1, the picker opens on
     * mEndTime, and its callback then writes mEndTime and tvEndTime.
     */
    public final void setTime(int dialogType) {
        String startTime = mStartTime;
        String endTime = mEndTime;
        if (TextUtils.isEmpty(startTime)) {
            startTime = com.bradelor.commen.utils.TimeUtils.getDateTime();
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = com.bradelor.commen.utils.TimeUtils.getDateTime();
        }
        mDialogType = dialogType;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(com.bradelor.commen.utils.TimeUtils.convertTimeToLong(dialogType == 0 ? startTime : endTime, "yyyy-MM-dd"));

        pvTime.setDate(calendar);

        pvTime.show(dialogType == 0 ? tvStartTime : tvEndTime, true);
    }

    /**
     * The first page replaces the list and later pages append. A non-empty result marks load-more
     * complete; an empty or null one ends it. The page always advances, so after a reset a result
     * of 0 rows shows the empty view and stops loading.
     */
    public void fillListInfo(List<RateShopBean> lists) {
        swipeRefreshLayout.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(lists);
        } else {
            if (lists != null) mAdapter.addData(lists);
        }
        if (lists != null && lists.size() > 0) mAdapter.getLoadMoreModule().loadMoreComplete();
        else mAdapter.getLoadMoreModule().loadMoreEnd();
        mPageInfo.nextPage();
    }

    /**
     * Turns load-more back on after refresh turned it off, so the failed load can be tried again
     * from the footer.
     */
    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Load-more runs getData on its own and may fire even when the first page does not fill the
     * screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load-more is turned off while page one reloads, so a scroll-triggered load cannot ask for a
     * stale page number at the same time.
     */
    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * The event contents are ignored; either event type just reloads from page one on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOk(YCGoods good) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustomerPGBean bean) {
        refresh();
    }
}
