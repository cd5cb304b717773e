/*
 * Lists debt-clearing records page by page with totals, filtered by customer text, a date range
 * and, for some users, a salesperson. initData fixes the date range from the intent or a one-month
 * default, builds the adapter, decides whether the salesperson picker is shown, and requests the
 * first page. Results arrive through fillUser, showList and getFailInfo. getData sends mPageInfo's
 * page number, showList advances it, and refresh resets it for a new search. Tapping a row opens
 * CustomerArrearsDetailClearActivity, and a CustomerDebtClearBean event from that screen triggers
 * a refresh.
 */
package com.bradelor.saledebt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.saledebt.CustomerArrearsTipsAdapter;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.CustomerTipsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.saledebt.present.CustomerCleanTipsPresent;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:清欠 记录
 * <p>
 */
public class CustomerCleanTipsActivity extends XActivity<CustomerCleanTipsPresent> {
    @BindView(R.id.et_customer)
    public EditText etCustomer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_total_zero)
    public TextView tvTotalZero;

    @BindView(R.id.tv_sel_ywy)
    public TextView tvSelYwy;
    @BindView(R.id.tv_begin)
    public TextView tvBegin;
    @BindView(R.id.tv_end)
    public TextView tvEnd;

    public PageInfo mPageInfo;
    public CustomerArrearsTipsAdapter mAdapter;

    /**
     * -1 means no salesperson is chosen; the picker popup replaces it with the chosen user's id,
     * which is sent on the next fetch.
     */
    public int mUserId = -1;
    /**
     * Kept as yyyy-MM-dd text for the request; it is paired with startDate, the date the picker
     * opens on.
     */
    public String mStartTime;
    public String mEndTime;

    public List<CustomerUserBean> mUserList;
    public SpinerPopWindow mPopWindow;
    public TimePickerView pvTime;

    /**
     * 0 while the start-date picker is open and 1 for the end date; the callback of the one shared
     * picker reads it to decide which field to update.
     */
    public int mDialogType;
    public Date startDate;
    public Date endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_clean_tips;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("清欠记录");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        Intent intent = getIntent();
        // Both ends are taken from the intent only when a caller supplies start_time. A date that
        // fails to parse leaves its Date field null, while the text is still used.
        if (intent.hasExtra("start_time")) {
            mStartTime = intent.getStringExtra("start_time");
            mEndTime = intent.getStringExtra("end_time");
            try {
                startDate = Kits.Date.stringToDate(mStartTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                endDate = Kits.Date.stringToDate(mEndTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Must run after the intent dates are read, because it fills the one-month default only
        // when mStartTime is still null.
        initTimePicker();
        mPageInfo = new PageInfo();
        mAdapter = new CustomerArrearsTipsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_no_data);

        boolean hideSalesmanPicker = true;       //是否隐藏业务员选择

        // user_type holds a JSON list of strings such as ["1","3"]. Only a list containing "3"
        // shows the salesperson picker and loads its user list; an empty or absent value hides the
        // picker.
        String user_type = SharedPref.getInstance(context).getString("user_type", "");
        if (!TextUtils.isEmpty(user_type)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = GsonFactory.getSingletonGson().fromJson(user_type, type);
            if (list != null) {
                for (String userType : list) {
                    if (userType.equals("3")) {
                        hideSalesmanPicker = false;
                        break;
                    }
                }
            }
        }
        if (hideSalesmanPicker) {
            tvSelYwy.setVisibility(View.GONE);
        } else {
            getP().cashArrearsUserList();
        }

        // The first page is requested whether or not the user list has loaded, with mUserId still
        // -1.
        getData();
    }

    public final void getData() {
        // Customer text is trimmed, so surrounding spaces are not sent with the filter.
        String trim = etCustomer.getText().toString().trim();
        getP().cashArrearsClearListAll(mUserId, mStartTime, mEndTime, mPageInfo.page, trim);
    }

    @Override
    public void initListener() {
        initLoadMore();
        // Choosing a salesperson only updates the label and mUserId; the list reloads on the next
        // search tap.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            CustomerUserBean bean = mUserList.get(position);
            tvSelYwy.setText(bean.user_name);
            mUserId = bean.user_id;
            mPopWindow.dismiss();
        });
        mAdapter.setClickListener((bean, view, position) -> {
            Router.newIntent(context)
                    .to(CustomerArrearsDetailClearActivity.class)
                    .putInt("id", bean.id)
                    .launch();
        });
    }

    @Override
    public CustomerCleanTipsPresent newP() {
        return new CustomerCleanTipsPresent();
    }


    public final void initTimePicker() {
        // The default range runs from one month back through today. Calendar.add clamps the day,
        // so from the 31st of a month that follows a 30-day month the start lands on the 30th.
        if (mStartTime == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -1);
            startDate = calendar.getTime();
            endDate = Calendar.getInstance().getTime();
            mStartTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
            mEndTime = TimeUtils.getDateTime();
        }
        tvBegin.setText(mStartTime);
        tvEnd.setText(mEndTime);

        // One picker serves both date fields; it has no earliest date and caps the selection at
        // today.
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    if (mDialogType == 0) {
                        startDate = date;
                        mStartTime = time;
                        tvBegin.setText(time);
                    } else {
                        mEndTime = time;
                        endDate = date;
                        tvEnd.setText(time);
                    }
                });
    }

    @OnClick({R.id.finish, R.id.tv_sel_ywy, R.id.tv_begin, R.id.tv_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.tv_sel_ywy:
                mPopWindow.setList(mUserList);
                mPopWindow.setWidth(tvSelYwy.getWidth());
                mPopWindow.showAsDropDown(tvSelYwy);
                break;
            case R.id.tv_begin:      //开始时间
                // The picker opens on the currently chosen start date, and the end case below does
                // the same with endDate.
                mDialogType = 0;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show(view, true);
                break;
            case R.id.tv_end:        //结束时间
                mDialogType = 1;
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                pvTime.setDate(endCalendar);
                pvTime.show(view, true);
                break;
            case R.id.tv_search:
                refresh();
                break;
        }

    }

    public void fillUser(List<CustomerUserBean> list) {
        this.mUserList = list;
        if (mUserList != null) {
            for (CustomerUserBean customerUserBean : mUserList) {
                // Matches the stored mUserId against the loaded list so the label names the
                // current choice; if nothing matches, the label is left as it is.
                if (customerUserBean.user_id == mUserId) {
                    tvSelYwy.setText(customerUserBean.user_name);
                    break;
                }
            }
        }
    }

    public void showList(List<CustomerTipsBean.RowsBean> list, int total, String total_amount, String total_zero_amount) {
        // The first page replaces the rows and sets the count and totals. Later pages only append
        // rows, so the totals stay as the first page of this search set them.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
            tvQq.setText(total + "笔");
            tvTotal.setText(total_amount);
            tvTotalZero.setText(total_zero_amount);
        } else {
            mAdapter.addData(list);
        }

        // 判断是否有下一页
        if (mAdapter.getData().size() >= total) {
            // Reached once the held rows reach total. For example, with a total of 25, holding 20
            // rows takes the branch below and scrolling fetches more; at 25 loading ends.
            mAdapter.getLoadMoreModule().loadMoreEnd();     //没有更多数据
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete(); //请求完成
        }
        // Advanced after every result, so the next getData asks for the following page.
        mPageInfo.nextPage();

    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Load-more is switched back on because refresh turns it off, so paging works again after
        // a failed refresh.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();    //请求失败
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Scrolling near the end calls getData with the page number that showList last advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more also triggers when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is turned off during the reset so a scroll cannot fetch a page while mPageInfo
        // goes back to the first page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }


    /**
     * Runs on the main thread because refresh touches the adapter; it is registered only because
     * useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(CustomerDebtClearBean customerDebtClearBean) {
        refresh();
        // Removes every sticky event, not only this type, so the signal posted by the detail
        // screen is consumed once.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
