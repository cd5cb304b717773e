/*
 * Shows a paged, filterable list of customer pre-stock orders with summary totals at the top.
 * initData builds the list and the date picker, asks the presenter for users, and calls getData,
 * which sends the current page together with the channel, area, staff, keyword and time filters.
 * The presenter hands users to initUsers, which then requests route data that arrives in
 * fillRouteList. List results come back to fillListInfo or fillInfoFail. The filter fields are
 * shared state read by getData, so a picked filter only takes effect on the next refresh,
 * load-more or search tap.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.adapter.CustomerPGAdapter;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.CustomerPGPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户预存货
 */
public class CustomerPGActivity extends XActivity<CustomerPGPresent> {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_qd_total)
    public TextView tvQdTotal;
    @BindView(R.id.tv_gift_total)
    public TextView tvGiftTotal;
    @BindView(R.id.tv_sk_total)
    public TextView tvSkTotal;
    @BindView(R.id.tv_ys_total)
    public TextView tvYsTotal;
    @BindView(R.id.tv_y_xd)
    public TextView tvYXd;
    @BindView(R.id.tv_y_total)
    public TextView tvYTotal;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    /**
     * 0 while the picker is choosing the start time and 1 while it is choosing the end time; the
     * time tap sets 0 and the picker callback sets 1.
     */
    public int mDialogType;
    public TimePickerView pvTime;

    /**
     * -1 is the starting value of each filter id and is passed to the presenter unchanged until
     * the user picks a value.
     */
    public int mChannel_id = -1, mArea_id = -1, mStaff_id = -1;
    /**
     * Empty until the time picker sets them; both go to preGoodsIndex as they stand.
     */
    public String mStartTime = "", mEndTime = "";
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set by fillRouteList; the channel pop-up and its click handler index into it by position.
     */
    public List<CustomerRouteBean.ChannelBean> listChannel;
    public List<ShopAreaBean> listArea;
    public ArrayList<User> mUserList;
    public SpinerPopWindow mPopWindow;
    /**
     * Read by the shared pop-up click handler to decide which list the picked position belongs to.
     */
    public int mPopType;//1channel、2staff

    public PageInfo mPageInfo;
    public CustomerPGAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户预存货");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CustomerPGAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPageInfo = new PageInfo();

        initTimePicker();
        // Presets the picker to the current moment before it is first shown.
        pvTime.setDate(Calendar.getInstance());

        // Starts the chain of users, then route data (see initUsers); the list request below is
        // sent without waiting for it.
        getP().getUserList();

        getData();
    }

    public final void getData() {
        // The keyword is trimmed, so a box holding only spaces sends an empty string.
        String keyWords = etSearch.getText().toString().trim();
        getP().preGoodsIndex(mPageInfo.page, mChannel_id, mArea_id, mStaff_id,
                keyWords, mStartTime, mEndTime);
    }

    @Override
    public CustomerPGPresent newP() {
        return new CustomerPGPresent();
    }

    @Override
    public void initListener() {
        mPopWindow = new SpinerPopWindow(context, null,
                (parent, view, position, id) -> {
                    // One pop-up serves both lists, so mPopType, set by showPop, decides whether
                    // position indexes listChannel or mUserList. For example, after showPop(2,
                    // ...) a tap on position 3 reads mUserList.get(3).
                    switch (mPopType) {
                        case 1:
                            CustomerRouteBean.ChannelBean channelBean = listChannel.get(position);
                            mChannel_id = channelBean.id;
                            tvChannel.setText(channelBean.channel_name);
                            break;

                        case 2:
                            User user = mUserList.get(position);
                            // The user id is a string, so it is converted to the int staff filter.
                            mStaff_id = StringUtils.toInt(user.id);
                            tvSaleMan.setText(user.user_name);
                            break;
                    }

                    mPopWindow.dismiss();
                });

        // Opens the detail screen with show_b true so its bottom bar is shown, passing the row's
        // order_id as id.
        mAdapter.setClickListener((bean, position, top) -> {
            Router.newIntent(context)
                    .to(CustomerPGDetailActivity.class)
                    .putBoolean("show_b", true)//是否显示底部按钮
                    .putInt("id", bean.order_id)
                    .launch();
        });

        initLoadMore();

        // A pull to refresh reloads from the first page with the current filters.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @OnClick({R.id.ll_top, R.id.tv_sale_area, R.id.tv_channel,
            R.id.tv_sale_man, R.id.tv_time, R.id.tv_search, R.id.tv_wait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                finish();
                break;

            case R.id.tv_sale_area:
                SelSingleAreaDialog.create(getSupportFragmentManager())
                        .setAreaList(listArea)
                        .setIChooseResult(bean -> {
                            mArea_id = StringUtils.toInt(bean.id);
                            tvSaleArea.setText(bean.area_name);
                        })
                        .show();
                break;

            case R.id.tv_channel:
                showPop(1, listChannel, tvChannel);
                break;

            case R.id.tv_sale_man:
                showPop(2, mUserList, tvSaleMan);
                break;

            case R.id.tv_time:
                // Begins with the start-time step; the picker callback then moves on to the end
                // time.
                mDialogType = 0;
                pvTime.show(view, true);
                break;

            case R.id.tv_search:
                refresh();
                break;

            case R.id.tv_wait:
                Router.newIntent(context).to(CustomerPGWaitActivity.class).launch();
                break;
        }
    }

    /**
     * Records the type before filling the list so the shared click handler reads the matching
     * list, and sizes the pop-up to the anchor view's width.
     */
    public final void showPop(int type, List list, View view) {
        mPopType = type;
        mPopWindow.setList(list);

        mPopWindow.setWidth(view.getWidth());
        mPopWindow.showAsDropDown(view);
    }

    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_sale_man)
    public TextView tvSaleMan;

    /**
     * Called with route data; it only stores the lists for the channel pop-up and the area dialog
     * and does not reload.
     */
    public void fillRouteList(List<CustomerRouteBean.ChannelBean> listChannel, List<ShopAreaBean> listArea) {
        this.listChannel = listChannel;
        this.listArea = listArea;
    }

    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * Route data is requested only after users arrive, so both pop-up lists are filled in this
     * order.
     */
    public void initUsers(ArrayList<User> list) {
        mUserList = list;

        getP().getCustomerRoute();
    }

    public final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1970, the earliest selectable date;
        // the latest is now.
        startDate.set(1970, 0, 1);
        pvTime = new PickerUtils()
                .setStartDate(startDate)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // Two-step range: the first pick stores and shows the start, switches to step
                    // 1 and reopens the picker. The second pick stores the end and shows
                    // "start-end", for example "2020-01-01-2020-02-01" for those two picks. The
                    // range is only sent on the next refresh or load.
                    if (mDialogType == 0) {
                        mStartTime = time;
                        tvTime.setText(mStartTime);

                        mDialogType = 1;
                        pvTime.show(tvTime, true);

                    } else if (mDialogType == 1) {
                        mEndTime = time;
                        tvTime.setText(mStartTime + "-" + mEndTime);
                    }
                });
    }

    /**
     * Handles one page of results. On the first page it writes the totals and unchecked count and
     * replaces the list. On later pages it appends any rows. A non-empty page marks load-more
     * complete, while an empty or null page marks the end.
     */
    public void fillListInfo(CustomerPGBean bean) {
        swipeRefreshLayout.setRefreshing(false);

        List<CustomerPGBean.ListBean> listBeans = bean.list;

        if (mPageInfo.isFirstPage()) {
            CustomerPGBean.TotalBean total = bean.total;
            if (total != null) {
                tvQdTotal.setText(total.total_amount);
                tvGiftTotal.setText(total.gift_amount);
                tvSkTotal.setText(total.receive_amount);
                tvYsTotal.setText(total.should_amount);
                tvYXd.setText(total.already_amount);
                tvYTotal.setText(total.left_amount);
            }

            // nocheck_num is only written on the first page, so later pages do not change the
            // count.
            tvCount.setText(bean.nocheck_num);

            mAdapter.setList(listBeans);
        } else if (listBeans != null)
            mAdapter.addData(listBeans);

        if (listBeans != null && listBeans.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else
            mAdapter.getLoadMoreModule().loadMoreEnd();

        // The page advances after every successful response, even an empty one; refresh resets it.
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);

        // Load-more is turned back on here because refresh switches it off, so the failed state
        // can be shown and retried.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off during the reload so a scroll does not request another page in
        // the meantime; the page info is reset before getData reads its page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Any YCGoods posted on the bus reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOk(YCGoods bean) {
        refresh();
    }

    /**
     * The detail screen posts an empty CustomerPGBean after stopping a pre-stock, which lands here
     * and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustomerPGBean bean) {
        refresh();
    }
}
