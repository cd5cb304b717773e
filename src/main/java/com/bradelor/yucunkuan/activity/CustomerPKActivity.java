/*
 * Shows a paged list of customer pre-deposit records, with summary totals, that the user can
 * filter by channel, sales area, salesperson, date range and search text. initData sets up the
 * adapter, time picker and PageInfo, then asks the presenter for users, routes and the first page.
 * The public methods fillRouteList, initUsers, fillInfo and fillInfoFail take results back in. The
 * chosen filters live in fields that getData reads on every request. Pull-to-refresh, the refresh
 * button and two EventBus event types reset to page one, and scrolling fetches the next page.
 */
package com.bradelor.yucunkuan.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.yucunkuan.adapter.CustomerPKAdapter;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.present.CustomerPKPresent;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerPKActivity extends XActivity<CustomerPKPresent> {

    @BindView(R.id.tv_sale_area)
    TextView tvSaleArea;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_sale_man)
    TextView tvSaleMan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_qd_total)
    TextView tvQdTotal;
    @BindView(R.id.tv_gift_total)
    TextView tvGiftTotal;
    @BindView(R.id.tv_sk_total)
    TextView tvSkTotal;
    @BindView(R.id.tv_ys_total)
    TextView tvYsTotal;
    @BindView(R.id.tv_y_xd)
    TextView tvYXd;
    @BindView(R.id.tv_y_total)
    TextView tvYTotal;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private CustomerPKAdapter mAdapter;
    /**
     * Holds 0 while the start date is being picked and 1 while the end date is; the picker
     * callback reads it to decide which time field receives the chosen value.
     */
    private int mDialogType;//时间时间段筛选
    private SpinerPopWindow mPopWindow;//下拉选择框
    private List<CustomerRouteBean.ChannelBean> listChannel;//渠道集合
    private List<ShopAreaBean> listArea;//分区集合
    private PageInfo mPageInfo;
    /**
     * The ids stay -1 until the user picks a value. mPopType records which list the shared popup
     * is showing (1 channel, 2 salesperson), so a clicked position is read from the right list.
     */
    private int mChannel_id = -1, mArea_id = -1, mPopType;
    /**
     * Empty until picked; setTime falls back to the current date when a bound is empty.
     */
    private String mStartTime = "", mEndTime = "";
    private TimePickerView pvTime;
    private ArrayList<User> mUserList;
    private int mStaff_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pk;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户预存款");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mAdapter = new CustomerPKAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.include_data_empty);

        initTimePicker();
        // Must exist before getData, which reads mPageInfo.page.
        mPageInfo = new PageInfo();

        getP().getUserList();
        getP().getCustomerRoute();
        getData();
    }

    /**
     * Sends the current filter fields and the trimmed search text with the page number. fillInfo
     * advances that page number after each successful load.
     */
    private void getData() {
        String keyWord = etSearch.getText().toString().trim();
        getP().preDepositIndex(mPageInfo.page, mChannel_id, mArea_id, keyWord, mStartTime, mEndTime, mStaff_id);
    }

    @Override
    public CustomerPKPresent newP() {
        return new CustomerPKPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // Every row opens the same detail screen with fixed tag 5, stop 1 and cust_id -1. The two
        // amount arguments are ignored here.
        mAdapter.setClickListener((onItemClick, now_arrears, now_prestore) ->
                Router.newIntent(context)
                        .to(PreDepositDetailActivity.class)
                        .putInt("tag", 5)
                        .putInt("stop", 1)
                        .putInt("id", onItemClick.order_id)
                        .putInt("cust_id", -1)
                        .launch());
        // One popup serves both lists. The position indexes listChannel or mUserList depending on
        // mPopType, so showPop must set the type before showing the popup. A selection only
        // updates the filter field and its label; nothing is fetched until the next refresh.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1://渠道
                    CustomerRouteBean.ChannelBean display = listChannel.get(position);
                    mChannel_id = display.id;
                    tvChannel.setText(display.channel_name);
                    break;
                case 2:
                    User user = mUserList.get(position);
                    mStaff_id = StringUtils.toInt(user.id);
                    tvSaleMan.setText(user.user_name);
                    break;
            }
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.back, R.id.tv_sale_area, R.id.tv_channel, R.id.tv_time, R.id.refresh, R.id.btn, R.id.tv_sale_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sale_area:
                SelSingleAreaDialog.create(getSupportFragmentManager())
                        .setAreaList(listArea)
                        .setIChooseResult(result -> {
                            // The area id arrives as text and is converted with StringUtils.toInt
                            // before it is stored as the filter.
                            mArea_id = StringUtils.toInt(result.id);
                            tvSaleArea.setText(result.area_name);
                        }).show();
                break;
            case R.id.tv_channel:
                showPop(1, listChannel, tvChannel);
                break;
            case R.id.tv_sale_man://业务员
                showPop(2, mUserList, tvSaleMan);
                break;
            case R.id.tv_time:
                // Starts a two-step pick: start date first, then the picker callback reopens the
                // picker for the end date.
                setTime(0);
                break;
            case R.id.refresh:
                refresh();
                break;
            case R.id.btn:
                Router.newIntent(context)
                        .to(CustomerPKWaitActivity.class)
                        .launch();
                break;
        }
    }

    /**
     * Sizes the popup to the anchor's width and drops it below the anchor. The raw List accepts
     * either channel beans or users.
     */
    private void showPop(int type, List list, View view) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Example: with both bounds empty, setTime(0) opens on the current date. After a start date is
     * chosen, the callback calls setTime(1), which opens on mEndTime, or on the current date while
     * mEndTime is still empty. The date string is parsed with the yyyy-MM-dd pattern.
     */
    private void setTime(int position) {
        String start = mStartTime;
        String end = mEndTime;
        String curDate = TextUtils.isEmpty(start) ? TimeUtils.getDateTime() : start;
        String nowDate = TextUtils.isEmpty(end) ? TimeUtils.getDateTime() : end;
        mDialogType = position;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.convertTimeToLong(position == 0 ? curDate : nowDate, "yyyy-MM-dd"));
        pvTime.setDate(calendar);
        pvTime.show(tvTime, true);
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> channelList, List<ShopAreaBean> areaList) {
        listChannel = channelList;
        listArea = areaList;
    }

    /**
     * Copies the total strings into their labels unchanged. Page one replaces the list, even with
     * null; later pages append only a non-null list. A null or empty list ends load-more. The page
     * counter advances after every success, including the final empty one.
     */
    public void fillInfo(CustomerPkBean data) {
        swipeRefreshLayout.setRefreshing(false);
        CustomerPkBean.TotalBean total = data.total;
        tvQdTotal.setText(total.total_amount);
        tvGiftTotal.setText(total.gift_amount);
        tvSkTotal.setText(total.receive_amount);
        tvYsTotal.setText(total.should_amount);
        tvYXd.setText(total.already_amount);
        tvYTotal.setText(total.left_amount);
        tvCount.setText(total.check_count);

        List<CustomerPkBean.ListBean> list = data.list;
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        // Turns load-more back on after refresh disabled it, so the failed page can be retried.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Disables load-more while the page counter is reset and page one is refetched; fillInfoFail
     * enables it again.
     */
    private void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this earliest date is 1 January 1970.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Selectable range runs from 1 January 1970 to now, and the picker starts on now.
        pvTime = new PickerUtils().setStartDate(startDate).setEndDate(endDate).setSelectDate(selectedDate)
                .showBottom(true).initTimePicker(this, (date, time, v) -> {
                    // A start pick stores the value and at once reopens the picker for the end.
                    // The label changes only after the end is chosen, showing start~end.
                    if (mDialogType == 0) {//开始时间
                        mStartTime = time;
                        setTime(1);
                    } else if (mDialogType == 1) {
                        mEndTime = time;
                        tvTime.setText(mStartTime + "~" + mEndTime);
                    }
                });
    }

    /**
     * Stores the salesperson list used by the popup and requests the routes again.
     */
    public void initUsers(ArrayList<User> datas) {
        mUserList = datas;
        getP().getCustomerRoute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(PreDepositOrderDetailBean data) {
        refresh();
    }

    /**
     * CustomerPKWaitActivity.checkOk posts an empty CustomerPkBean after an approval, which lands
     * here and reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustomerPkBean data) {
        refresh();
    }
}
