/*
 * Shows a paged, filterable list of transfer orders and opens the check, detail or add screens
 * from it. initData sets up the list and asks the presenter for statuses, stocks, types, users and
 * the permission check. The presenter's replies fill the filter lists and the permission flag, and
 * pages of results go to fillList or fillFail. Every query goes through searchList, which sends
 * the current mPageInfo page and the mSearchBean fields. refresh restarts paging from the first
 * page, while the load-more listener asks for the next one; the filter dialog, the search button
 * and two EventBus events all lead to refresh.
 */
package com.bradelor.transfer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.transfer.ScreenTransferDialog;
import com.bradelor.transfer.adapter.TransferOrderAdapter;
import com.bradelor.transfer.bean.BillAllotBean;
import com.bradelor.transfer.bean.OrderStatus;
import com.bradelor.transfer.bean.OrderType;
import com.bradelor.transfer.bean.SearchTransferBean;
import com.bradelor.transfer.bean.TCSubmitBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.present.TransferOrderPresent;
import com.bradelor.yucunkuan.bean.CancelEvent;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderActivity extends XActivity<TransferOrderPresent> {

    /**
     * One picker serves both date fields; mDialogType (0 for start, 1 for end) tells its callback
     * which TextView receives the chosen text.
     */
    public TimePickerView pvTime;
    public int mDialogType;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    public RecyclerView mRView;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.btn)
    public Button mBtn;

    public TransferOrderAdapter mAdapter;
    public PageInfo mPageInfo;
    public SearchTransferBean mSearchBean;
    public int mFromHome;
    public ArrayList<StockBean> mStocks;
    public ArrayList<OrderStatus> mStatuses;
    public ArrayList<OrderType> mTypes;
    public ArrayList<User> mUsers;
    /**
     * Sent to the check screen as the "check" extra; it stays 1 until showAuth replaces it.
     */
    public int mCheckAuth = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("添加调拨单");
        tvStartTime.setHint("开始时间");
        tvEndTime.setHint("结束时间");
        toolbar_title.setText("调拨单");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_filter_white);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferOrderAdapter();
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        initTimePicker();

        mPageInfo = new PageInfo();
        mSearchBean = new SearchTransferBean();

        // Without extras no search is started here, and the status list is not requested.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFromHome = extras.getInt("home");
            getP().getTransferStatus();

            // When "home" is 1 the first search waits for initOrderStatus, which picks the status
            // filter before searching; any other value searches at once with an empty filter.
            if (mFromHome != 1) {
                searchList();
            }
        }

        getP().getStocks();
        getP().getTransferType();
        getP().getUserList();
        //权限检查
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
    }

    /**
     * Puts a "全部仓库" entry with depot_id -1 at the front so the filter dialog offers a no-filter
     * choice. The list passed in is changed in place, and a null list is stored as null.
     */
    public void initStocks(ArrayList<StockBean> stocks) {
        if (stocks != null) {
            StockBean bean = new StockBean();
            bean.depot_id = -1;
            bean.depot_name = "全部仓库";
            stocks.add(0, bean);
        }
        mStocks = stocks;
    }

    public void initOrderStatus(ArrayList<OrderStatus> statuses) {
        if (statuses != null) {
            OrderStatus status = new OrderStatus();
            status.id = -1;
            status.status_name = "全部状态";
            statuses.add(0, status);
        }
        mStatuses = statuses;

        // From home, the list opens filtered to the status named "待审核". If no entry matches,
        // allot_status stays -1, the same id as the prepended all-status entry. Example: statuses
        // [-1 全部状态, 3 待审核] give allot_status 3, then the search runs.
        if (mFromHome == 1) {
            mSearchBean.allot_status = -1;
            if (statuses != null && statuses.size() > 0) {
                for (OrderStatus bean : statuses) {
                    if (bean.status_name.equals("待审核")) {
                        mSearchBean.allot_status = bean.id;
                        break;
                    }
                }
            }

            searchList();
        }
    }

    public void initOrderTypes(ArrayList<OrderType> types) {
        if (types != null) {
            OrderType type = new OrderType();
            type.id = -1;
            type.type_name = "全部类型";
            types.add(0, type);
        }
        mTypes = types;
    }

    /**
     * Unlike the other sentinels, the all-applicants entry uses empty strings for id and account
     * rather than -1.
     */
    public void initUsers(ArrayList<User> users) {
        if (users != null) {
            User user = new User();
            user.id = "";
            user.account = "";
            user.user_name = "全部申请人";
            users.add(0, user);
        }
        mUsers = users;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Any TCSubmitBean posted while this activity is registered reloads the list from the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(TCSubmitBean tcSubmitBean) {
        refresh();
    }

    /**
     * Because the subscription is sticky, a CancelEvent posted before registration is still
     * received. removeAllStickyEvents clears every sticky event, not just this one, so it is not
     * delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void upDate(CancelEvent cancelEvent) {
        EventBus.getDefault().removeAllStickyEvents();
        refresh();
    }

    /**
     * On the first page the rows replace the adapter content; on later pages only non-null rows
     * are appended.
     */
    public void fillList(BillAllotBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(bean.rows);
        } else if (bean.rows != null) {
            mAdapter.addData(bean.rows);
        }

        // Compares the loaded row count with the server total, which arrives as a numeric string.
        // Example: total "25" with 20 rows loaded calls loadMoreComplete, so scrolling asks for
        // another page; once 25 rows are loaded, loadMoreEnd stops further requests.
        if (mAdapter.getData().size() >= Integer.parseInt(bean.total)) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances only after a successful reply, so the next load-more request asks for
        // the following page.
        mPageInfo.nextPage();
    }

    /**
     * Turns load more back on after refresh switched it off, so the failed page can be retried
     * from the footer.
     */
    public void fillFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        // Types 0 and 1 open the check screen with the permission flag; any other type opens the
        // detail screen. Both receive the order id.
        mAdapter.setClickListener((bean, type, position) -> {
            if (type == 1 || type == 0) {
                Router.newIntent(this)
                        .to(TransferCheckActivity.class)
                        .putInt("check", mCheckAuth)
                        .putInt("id", bean.id)
                        .launch();
            } else {
                Router.newIntent(this)
                        .to(TransferDetailActivity.class)
                        .putInt("id", bean.id)
                        .launch();
            }
        });
    }

    @Override
    public TransferOrderPresent newP() {
        return new TransferOrderPresent();
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // The dialog gets the lists with their sentinel entries. The bean it returns
                // replaces mSearchBean as a whole, and the list then reloads from the first page.
                ScreenTransferDialog.create(getSupportFragmentManager())
                        .setStatuses(mStatuses)
                        .setStocks(mStocks)
                        .setTypes(mTypes)
                        .setUsers(mUsers)
                        .setSearchCallBack(searchTransferBean -> {
                            mSearchBean = searchTransferBean;
                            refresh();
                        })
                        .show();
                break;
            case R.id.tv_start_time:
                mDialogType = 0;
                // Only the start picker is reset to the current time; the end picker keeps the
                // last date chosen.
                pvTime.setDate(Calendar.getInstance());//弹出时重新设为当前时间
                pvTime.show(view, true);
                break;
            case R.id.tv_end_time:
                mDialogType = 1;
                pvTime.show(view, true);
                break;
            case R.id.tv_search:
                // Resets the bean before copying the two date texts, so the reset cannot overwrite
                // them. An unchosen date is sent as the field's empty text.
                mSearchBean.reset();
                mSearchBean.start_time = tvStartTime.getText().toString();
                mSearchBean.end_time = tvEndTime.getText().toString();
                refresh();
                break;
            case R.id.btn:
                Router.newIntent(context)
                        .to(TransferOrderAddActivity.class)
                        .launch();
                break;
        }
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the footer requests whatever page mPageInfo points at, which fillList has
        // already advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> searchList());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more also fires when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load more is turned off while the first page reloads, so no footer request is sent
        // meanwhile. fillFail turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        searchList();
    }

    /**
     * Every filter field is sent on every call, so later pages keep the same filters as the first;
     * only the page number changes.
     */
    public final void searchList() {
        getP().billAllotList(mPageInfo.page, mSearchBean.out_id, mSearchBean.in_id, mSearchBean.add_id, mSearchBean.allot_type, mSearchBean.allot_status, mSearchBean.start_time, mSearchBean.end_time);
    }

    /**
     * Dates can be picked from 1 January 1970 with no upper bound, and the picker opens at the
     * current date.
     */
    public final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        pvTime = new PickerUtils().setStartDate(startDate)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(context, (date, timeStr, v) -> {
                    if (mDialogType == 0) {
                        tvStartTime.setText(timeStr);
                    } else if (mDialogType == 1) {
                        tvEndTime.setText(timeStr);
                    }
                });
    }

    /**
     * Hides the add button's container when showAuth is false; nothing here makes it visible
     * again. checkAuth becomes the value passed to the check screen.
     */
    public void showAuth(boolean showAuth, int checkAuth) {
        if (!showAuth) {
            btnView.setVisibility(View.GONE);
        }
        mCheckAuth = checkAuth;
    }
}
