/*
 * Shows the paid-display list for customers, with filters for sales area, channel, salesman,
 * customer and a date range, plus totals and a count of entries waiting for review. initData
 * builds the adapter and page state, asks the presenter for users and loads the first page;
 * initUsers then requests route data, and fillRouteList stores it as the channel and area choices.
 * Picking a filter only changes the fields that getData sends. A new query runs on tv_show, on
 * pull-to-refresh or on a CustDisplayBean event, and each of these goes through refresh, which
 * resets paging. fillListInfo and fillInfoFail take the outcome of a page request, and scrolling
 * to the end fetches the next page into the same adapter.
 */
package com.bradelor.display.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.display.adapter.CustomerDisplayAdapter;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.display.present.CustomerDisplayPresent;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDisplayActivity extends XActivity<CustomerDisplayPresent> {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_pre_total)
    public TextView tvPreTotal;
    @BindView(R.id.tv_already_total)
    public TextView tvAlreadyTotal;
    @BindView(R.id.tv_un_total)
    public TextView tvUnTotal;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_staff)
    public TextView tvSaleMan;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.btn_view)
    public View btnView;
    public CustomerDisplayAdapter mAdapter;
    public TimePickerView pvTime;
    /**
     * Tells which end of the range the next picker selection fills. onViewClicked sets 0, and the
     * picker callback moves it to 1 once the start is chosen.
     */
    public int mDialogType;//0开始时间1结束时间

    /**
     * Chooses which list the shared popup's item position indexes; showPop sets it together with
     * the list it displays.
     */
    public int mPopType;//1渠道2业务员3客户
    public SpinerPopWindow mPopWindow;
    public ArrayList<User> mUserList;
    /**
     * Filter values sent by getData. They stay at -1 or an empty string until the user picks
     * something, and mCustId goes back to -1 when the search box is cleared.
     */
    public int mChannel_id = -1;
    public int mArea_id = -1;
    public int mStaff_id = -1;
    public String mStartTime = "";
    public String mEndTime = "";
    public int mCustId = -1;
    public List<ShopBean> mShopList;
    public List<ShopAreaBean> listArea;
    public List<CustomerRouteBean.ChannelBean> listChannel;
    /**
     * Page counter for getData. refresh resets it and each fillListInfo advances it, so load-more
     * requests the following page.
     */
    public PageInfo mPageInfo;
    private boolean mIgnoreSearch;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("付费陈列");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CustomerDisplayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        // The picker must exist before setDate is called on it, and before any tv_time click shows
        // it.
        initTimePicker();
        pvTime.setDate(Calendar.getInstance());

        // Users are requested first; initUsers then asks for route data, so the channel and area
        // choices arrive after the user list.
        getP().getUserList();
        getData();
    }

    public final void getData() {
        // Called for the first page after refresh, and again by the load-more listener with
        // whatever page mPageInfo has reached; the seventh argument is always an empty string.
        getP().displayMReviewList(mPageInfo.page, mArea_id, mChannel_id, mStaff_id, mStartTime, mEndTime, "", mCustId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_display;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public CustomerDisplayPresent newP() {
        return new CustomerDisplayPresent();
    }

    @Override
    public void initListener() {
        // One popup serves the channel, salesman and customer choices, and position is looked up
        // in the list that matches mPopType. Example: tapping tv_staff sets type 2 with mUserList,
        // so position 3 picks mUserList.get(3) and stores its id as mStaff_id.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1:
                    CustomerRouteBean.ChannelBean channelBean = listChannel.get(position);
                    mChannel_id = channelBean.id;
                    tvChannel.setText(channelBean.channel_name);
                    break;
                case 2:
                    User user = mUserList.get(position);
                    mStaff_id = StringUtils.toInt(user.id);
                    tvSaleMan.setText(user.user_name);
                    break;
                case 3:
                    ShopBean bean = mShopList.get(position);
                    mCustId = bean.id;
                    // The search watcher ignores this text change, so no new search is sent.
                    mIgnoreSearch = true;
                    etSearch.setText(bean.cust_name);
                    mIgnoreSearch = false;
                    break;
            }

            // The popup closes after any pick, and the new filter takes effect only when tv_show
            // or pull-to-refresh runs refresh.
            mPopWindow.dismiss();
        });

        // A row click opens the detail page with the row's cust_id as shop_id and its d_cust_id as
        // cust_id, plus from=1.
        mAdapter.setClickListener((bean, position, trim) -> Router.newIntent(context)
                .to(DisplayInfoActivity.class)
                .putInt("shop_id", bean.cust_id)
                .putInt("cust_id", bean.d_cust_id)
                .putInt("from", 1)
                .putString("shop_name", bean.cust_name)
                .launch());
        initLoadMore();

        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mIgnoreSearch) {
                    return;
                }
                // Any non-empty text queries matching customers, and showCustList displays them
                // only when the result is non-empty. Clearing the box drops the customer filter
                // but does not reload the list.
                if (s.length() > 0) {
                    getP().findCustList(s.toString());
                } else {
                    // 清除客户
                    mCustId = -1;
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Handles every click bound by the view binding. The filter cases only record choices, while
     * tv_show reloads the list with them.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_sale_area, R.id.tv_channel, R.id.tv_staff, R.id.tv_time, R.id.btn, R.id.tv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sale_area:
                // The area dialog offers listArea as stored by fillRouteList; the chosen id is
                // parsed with StringUtils.toInt and stored as mArea_id.
                SelSingleAreaDialog.create(getSupportFragmentManager())
                        .setAreaList(listArea)
                        .setIChooseResult(bean -> {
                            mArea_id = StringUtils.toInt(bean.id);
                            tvSaleArea.setText(bean.area_name);
                        }).show();
                break;
            case R.id.tv_channel:
                showPop(1, listChannel, tvChannel);
                break;
            case R.id.tv_staff:
                showPop(2, mUserList, tvSaleMan);
                break;
            case R.id.tv_time:
                // Starting at 0 makes the first picker selection the start date; the callback then
                // reopens the picker for the end date.
                mDialogType = 0;
                pvTime.show(view, true);
                break;
            case R.id.tv_show:
                refresh();
                break;
            case R.id.btn:
                // CustomerDisplayWaitActivity.checkOk posts a CustDisplayBean, which toRefresh
                // below turns into a reload of this list.
                Router.newIntent(context).to(CustomerDisplayWaitActivity.class).launch();
                break;
        }
    }

    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;

    /**
     * Anchors the popup below v at v's width. The raw List type lets one popup show channels,
     * users or shops.
     */
    public final void showPop(int type, List list, View v) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.showAsDropDown(v);
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> listChannel, List<ShopAreaBean> listArea) {
        this.listChannel = listChannel;
        this.listArea = listArea;
    }

    public void initUsers(ArrayList<User> userList) {
        mUserList = userList;
        getP().getCustomerRoute();
    }

    /**
     * A null or empty result leaves the popup as it was.
     */
    public void showCustList(List<ShopBean> shopList) {
        if (shopList != null && shopList.size() > 0) {
            mShopList = shopList;
            // A non-focusable popup with INPUT_METHOD_NEEDED leaves focus and the keyboard on
            // etSearch, so typing can continue while matches show. These settings stay on the
            // popup for later channel and staff lists too.
            mPopWindow.setFocusable(false);
            mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            showPop(3, shopList, etSearch);
        }
    }

    public final void initTimePicker() {
        // The picker range runs from 1 January 1970 (month 0 is January in Calendar) up to now,
        // with now preselected.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1970, 0, 1);

        pvTime = new PickerUtils()
                .setStartDate(selectedDate)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // Two-step range: the first pick stores mStartTime and reopens the picker for
                    // the end; the second pick stores mEndTime and shows the start, "~", a line
                    // break and the end. A later tv_time click starts again at the start date.
                    if (mDialogType == 0) {
                        mStartTime = time;
                        tvTime.setText(time);
                        mDialogType = 1;
                        pvTime.show(tvTime, true);
                    } else if (mDialogType == 1) {
                        mEndTime = time;
                        tvTime.setText(mStartTime + "~\n" + mEndTime);
                    }
                });
    }

    public void fillListInfo(CustDisplayBean bean) {
        swipeRefreshLayout.setRefreshing(false);

        tvPreTotal.setText(bean.expect);
        tvAlreadyTotal.setText(bean.expected);
        tvUnTotal.setText(bean.noexpected);

        // btnView is hidden when nopass is zero; otherwise tvCount shows nopass and btnView is
        // made visible.
        if (BigDecimalUtil.isZero(bean.nopass)) {
            btnView.setVisibility(View.GONE);
        } else {
            tvCount.setText(bean.nopass);
            btnView.setVisibility(View.VISIBLE);
        }

        List<CustDisplayBean.RowsBean> list = bean.rows;
        // The first page replaces the adapter contents, even when rows is null; later pages append
        // rows only when they are not null.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }

        // An empty page ends load-more so scrolling stops requesting, while a non-empty page lets
        // the next one load.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // The page advances after every successful fill, empty or not, so the next getData asks
        // for the following page.
        mPageInfo.nextPage();
    }

    /**
     * Re-enables load-more, which refresh switched off, and marks the load-more footer as failed.
     */
    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        // Auto load-more calls getData when the end of the list is reached, even when the first
        // page does not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the reset first page is pending, so a scroll cannot
        // request an old page at the same time.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Any CustDisplayBean posted on the bus, such as the one CustomerDisplayWaitActivity.checkOk
     * sends, reloads the list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustDisplayBean bean) {
        refresh();
    }
}
