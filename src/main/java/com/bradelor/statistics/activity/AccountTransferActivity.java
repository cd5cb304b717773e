/*
 * Shows a paged list of account transfers filtered by date range, outgoing account, incoming
 * account, user and review status, and lets the user add a transfer. initData builds the adapters
 * and status options, then asks the presenter for accounts, users and the first page. The
 * presenter answers through fillAccount, setUserList, fillInfo and fillInfoFail. The filter fields
 * are shared state that getData reads, so a changed filter reaches the list only when getData next
 * runs. refresh resets paging before fetching. Load-more, swipe refresh, the search and refresh
 * icons, a status pick and a successful transfer all end in getData.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.bean.PayStateBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.prize.SubmitCallBack;
import com.bradelor.prize.bean.PayBean;
import com.bradelor.shop.bean.Driver;
import com.bradelor.statistics.adapter.AccountBeanAdapter;
import com.bradelor.statistics.adapter.TransferListAdapter;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.TransferListBean;
import com.bradelor.statistics.bean.TransferResult;
import com.bradelor.statistics.fragment.AccountTransferDialog;
import com.bradelor.statistics.present.AccountTransferPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 账户转账
 */
public class AccountTransferActivity extends XActivity<AccountTransferPresent> {
    @BindView(R.id.tv_time)
    public TextView tvTime;     //选择时间

    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_out)
    public TextView tvOut;
    @BindView(R.id.tv_in)
    public TextView tvIn;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_status)
    public AppCompatTextView tvStatus;     //全部 + 选择状态

    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.btn)
    public Button btn;     //添加转账
    @BindView(R.id.tv_right_txt)
    public TextView tvRightTxt;    //右侧 待审核

    public List<AccountBean> mList;
    /**
     * Range strings sent with every page request; both start with the same TimeUtils.getDateTime
     * value in initTimePicker.
     */
    public String startTime, endTime;
    public TimePickerView pvTime;
    public PageInfo mPageInfo;
    /**
     * The picker is preset to these on each open; the picker callback keeps them in step with
     * startTime and endTime.
     */
    public Date startDate, endDate;
    public String mSearchKeyOut, mSearchKeyIn;
    /**
     * Filter ids sent by getData; they stay empty strings until the user chooses something.
     */
    public String userId = "", outId = "", inId = "";
    public AccountBean mOutBean, mInBean;
    public AccountBeanAdapter mAdapterType; //类型
    public TransferListAdapter mAdapter;
    public TextView tvTotalMoney;
    public View footer;
    public int status;    //状态 0全部 1待审核 2已审核 3已作废
    public List<PayStateBean> mPayStateList;   //状态集合
    public SpinerPopWindow mPopWindow;
    public SpinerPopWindow mUserSp;
    public List<Driver> userList;
    /**
     * Any value other than 1 makes the next picker result the end date; the date label sets 1 and
     * the first pick moves it to 2.
     */
    public int clickPos = 0;   //1 - 起点   2 - 终点

    @Override
    public AccountTransferPresent newP() {
        return new AccountTransferPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("账户转账");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        toolbar_right.setImageResource(R.mipmap.icon_refresh);
        tvRightTxt.setText("待审核");
        tvRightTxt.setVisibility(View.VISIBLE);
        btn.setText("添加转账");

        mAdapterType = new AccountBeanAdapter();
        // The reply arrives in fillAccount, which fills mAdapterType, the adapter both account
        // choosers share.
        getP().cashSubjectAccount("", false);  //账户

        initTimePicker();

        mPageInfo = new PageInfo();
        mAdapter = new TransferListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // This footer carries the total amount; fillInfo attaches it only when the first page has
        // rows.
        footer = View.inflate(context, R.layout.layout_stock_footer, null);
        tvTotalMoney = footer.findViewById(R.id.tv_total_money);
        mAdapter.setEmptyView(R.layout.layout_null);

        // Posted so it runs after layout; an empty label stands for all states, matching the
        // initial status 0.
        tvStatus.post(() -> tvStatus.setText(""));
        // Each entry's state code equals its position, and position 0 is the all entry that the
        // status popup shows as a blank label.
        mPayStateList = new ArrayList<>();
        mPayStateList.add(new PayStateBean(0, "全部"));
        mPayStateList.add(new PayStateBean(1, "待审核"));
        mPayStateList.add(new PayStateBean(2, "已审核"));
        mPayStateList.add(new PayStateBean(3, "已作废"));

        // Users arrive in setUserList; until then showPop returns without showing anything.
        getP().getUserList();

        getData();
    }

    /**
     * Sends whatever page mPageInfo holds with every filter; to get the first page, reset
     * mPageInfo first, as refresh does.
     */
    public final void getData() {
        getP().getData(mPageInfo.page, startTime, endTime, userId, outId, inId, status);
    }

    @Override
    public void initListener() {
        initLoadMore();

        swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });

        // Opens the detail screen with the tapped transfer's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> Router.newIntent(context)
                .to(AccountTransferDetailActivity.class)
                .putString("id", mAdapter.getItem(position).id)
                .launch());
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_search, R.id.tv_out, R.id.tv_in, R.id.tv_user, R.id.tv_status,
            R.id.btn, R.id.iv_right, R.id.tv_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
            case R.id.tv_search:
                refresh();
                break;
            // Passes the current date, user and account filters to the pending-review screen, but
            // not status.
            case R.id.tv_right_txt://待审核
                Router.newIntent(context)
                        .to(AccountTransferUnCheckActivity.class)
                        .putString("start_time", startTime)
                        .putString("end_time", endTime)
                        .putString("user_id", userId)
                        .putString("out_id", outId)
                        .putString("in_id", inId)
                        .launch();
                break;

            case R.id.tv_time:  //选择时间
                // Marks the next pick as the start date; the picker callback then reopens the
                // picker for the end date.
                clickPos = 1;
                Calendar instance = Calendar.getInstance();
                instance.setTime(startDate);
                pvTime.setDate(instance);
                pvTime.show();
                break;

            case R.id.tv_out:   //转出账户
                ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择转出账户")
                        .setType(1)
                        .setSearchKey(mSearchKeyOut)
                        .setISelItemCallBack(o -> {
                            if (o != null && o instanceof AccountBean) {
                                mOutBean = (AccountBean) o;
                                outId = mOutBean.id;
                                // The all entry blanks the label but still copies its id into
                                // outId; the list does not reload until a search or refresh.
                                if (mOutBean.name.equals("全部")) tvOut.setText("");
                                else tvOut.setText(mOutBean.name);
                            }
                        })
                        .setBaseAdapter(mAdapterType)
                        .show();
                break;

            case R.id.tv_in:    //转入账户
                // Mirrors the outgoing chooser, but writes inId and tvIn instead.
                ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择转入账户")
                        .setType(1)
                        .setSearchKey(mSearchKeyIn)
                        .setISelItemCallBack(o -> {
                            if (o != null && o instanceof AccountBean) {
                                mInBean = (AccountBean) o;
                                inId = mInBean.id;
                                if (mInBean.name.equals("全部")) tvIn.setText("");
                                else tvIn.setText(mInBean.name);
                            }
                        })
                        .setBaseAdapter(mAdapterType)
                        .show();
                break;

            case R.id.tv_user:
                showPop();
                break;

            case R.id.tv_status:    //全部状态 待审核 已审核 已作废
                // The popup is built once and takes the status label's width at that moment.
                if (mPopWindow == null) {
                    (mPopWindow = new SpinerPopWindow<>(this, mPayStateList, (parent, itemView, position, id) -> {
                        PayStateBean bean = mPayStateList.get(position);
                        if (position == 0) tvStatus.setText("");
                        else tvStatus.setText(bean.name);
                        // A pick at position 0 sets status to 0, and pick 2 sets status to 2 (the
                        // approved state).
                        status = bean.state;

                        mPopWindow.dismiss();
                        // Unlike the account and user filters, a status change reloads the first
                        // page at once.
                        refresh();
                    }, false)).setWidth(tvStatus.getWidth());
                }
                mPopWindow.showAsDropDown(tvStatus);
                break;

            case R.id.btn:      //转账
                AccountTransferDialog dialog = new AccountTransferDialog(this);
                dialog.setCallBack(new SubmitCallBack() {
                    @Override
                    public void submitCallback(List<PayBean> list) {
                        // Skips the success notice if the activity is already finishing.
                        if (isFinishing()) return;
                        final CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                        fragment.setTitle("转账创建成功")
                                .setCancelOutside(true)
                                .setShowOk(false)
                                .show();
                        // Closes the success notice after 2000 ms; the task is posted on a toolbar
                        // view so it runs on the UI thread.
                        toolbar_title.postDelayed(() -> {
                            if (fragment != null) fragment.dismissDialogFragment();
                        }, 2000);
                        dialog.dismiss();
                        // Reloads the first page with the current filters.
                        refresh();
                    }
                });
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;

            default:
                break;

        }
    }

    public final void initTimePicker() {
        // Start and end share one value, so the first query uses the same start and end.
        startTime = endTime = TimeUtils.getDateTime();
        startDate = Calendar.getInstance().getTime();
        endDate = Calendar.getInstance().getTime();
        tvTime.setText(startTime + "~" + endTime);

        // No earliest date is set; the latest selectable date is the moment the picker is built.
        pvTime = new PickerUtils().setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (startDate, startTime, view) -> {
                    // The lambda's parameters shadow the fields, hence the explicit this. Example:
                    // tapping the label sets clickPos to 1, and picking the 1st stores it as the
                    // start. The picker then reopens preset to endDate, and picking the 5th makes
                    // the label read start~end.
                    if (clickPos == 1) {
                        clickPos = 2;
                        this.startDate = startDate;
                        this.startTime = startTime;
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(endDate);

                        pvTime.setDate(instance);
                        pvTime.show();
                    } else {
                        this.endTime = startTime;
                        this.endDate = startDate;

                        // The label changes only after the end pick, never after the start pick
                        // alone.
                        tvTime.setText(this.startTime + "~" + endTime);
                    }
                });
    }

    public void fillInfo(TransferResult bean, int page) {
        // Stops the swipe spinner even when bean is null; a null bean leaves the rows and paging
        // unchanged.
        swipeRefresh.setRefreshing(false);
        if (bean != null) {
            List<TransferListBean> list = bean.list;
            if (page == 1) {
                if (list != null && list.size() > 0) {
                    // hasFooterLayout stops repeated refreshes from stacking the footer.
                    if (!mAdapter.hasFooterLayout()) mAdapter.addFooterView(footer);
                } else mAdapter.removeFooterView(footer);
                dismissLoadingDialog();
                // Replaces all rows; a null or empty list lets the adapter show the empty view set
                // in initData.
                mAdapter.setNewInstance(list);
                tvTotalMoney.setText(bean.total_amount);
                // Shows the pending count from the server next to the label, for example "待审核3".
                tvRightTxt.setText("待审核" + bean.total_uncheck);
            } else {
                // A non-empty later page is appended. An empty one signals the end, which stops
                // automatic loading.
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else mAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Advances mPageInfo from the page just filled; the next getData reads the result.
            mPageInfo.nextPage(page);
        }
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        dismissLoadingDialog();
        // Re-enables loading more and marks the load as failed, so the load-more view can retry
        // through getData.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void showPop() {
        if (userList == null) return;
        // Built once, sized to the user label when first shown.
        if (mUserSp == null) {
            (mUserSp = new SpinerPopWindow<>(context, userList, (parent, view, position, id) -> {
                Driver bean = userList.get(position);
                if (position == 0) tvUser.setText("");
                else tvUser.setText(bean.name);
                // Only stores the id; the list reloads on the next search or refresh.
                userId = bean.id;

                mUserSp.dismiss();
            })).setWidth(tvUser.getWidth());
        }
        mUserSp.showAsDropDown(tvUser);
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());//设置自定义加载布局
        // Each load-more fetches mPageInfo.page, which fillInfo has advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);//是否自动加载更多
        // Loading more also applies when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);//设置是否检测是否铺满全屏
    }

    public final void refresh() {
        // Must come before getData, which reads mPageInfo.page.
        mPageInfo.reset();
        getData();
    }

    public void fillAccount(List<AccountBean> list) {
        mList = list;
        // Both account choosers read this list through mAdapterType.
        mAdapterType.setList(list);
    }

    public void setUserList(List<Driver> list) {
        // A null list becomes a new list holding only the all entry; a non-null list is modified
        // in place.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The all entry has only a name, so choosing it in showPop sets userId to whatever id a
        // fresh Driver holds.
        Driver bean = new Driver();
        bean.name = "全部";
        list.add(0, bean);
        userList = list;
    }
}
