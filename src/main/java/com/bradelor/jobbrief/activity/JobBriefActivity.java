/*
 * Shows a work summary for a chosen date range: total figures in text views plus a tree of
 * per-user rows. The tree is shown twice, in a header list and a content list that take the same
 * nodes; their scrolling is mirrored and a click in either expands or collapses the row in both.
 * The range comes from the today, yesterday and month buttons or from a two-step picker, and each
 * change calls getData, which passes the range to the presenter's userWork. fillOk puts the result
 * into both lists and the summary fields; tapping a user row opens JobDetailActivity with that
 * user and range.
 */
package com.bradelor.jobbrief.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.jobbrief.adapter.JobBriefAdapter;
import com.bradelor.jobbrief.adapter.JobBriefHeaderAdapter;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbParentNode;
import com.bradelor.jobbrief.present.JobBriefPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

//工作简报
public class JobBriefActivity extends XActivity<JobBriefPresent> {

    @BindView(R.id.ll_content)
    public View llContent;
    @BindView(R.id.rcv_content)
    public RecyclerView rcvContent;
    @BindView(R.id.horizontalScrollView)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.rcv_header)
    public RecyclerView rcvHeader;

    @BindView(R.id.tv_t_goods)
    public TextView tvTGoods;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_today)
    public TextView tvToday;
    @BindView(R.id.tv_yesterday)
    public TextView tvYesterday;
    @BindView(R.id.tv_visit_num)
    public TextView tvVisitNum;
    @BindView(R.id.tv_dept_money)
    public TextView tvDeptMoney; //开发客户欠款
    @BindView(R.id.tv_ld_num)
    public TextView tvLdNum; //拉订客户
    @BindView(R.id.tv_mll_money)
    public TextView tvMllMoney; //毛利率
    @BindView(R.id.tv_ml_money)
    public TextView tvMlMoney; //毛利
    @BindView(R.id.tv_money_money)
    public TextView tvMoneyMoney; //销售金额
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_pay_money)
    public TextView tvPayMoney; //销售款
    @BindView(R.id.tv_duifu)
    public TextView tvDuiFu; //兑辅金额

    @BindView(R.id.tv_t_money)
    public TextView tvTMoney; //目标完成率

    @BindView(R.id.tv_time)
    public TextView tvTime; //查询时间

    /**
     * Both adapters receive the same list in fillOk, so a position refers to the same node in
     * each.
     */
    public JobBriefAdapter mAdapter;
    public JobBriefHeaderAdapter mHeaderAdapter;


    public TimePickerView pvTime;
    /**
     * 1 while the next picker result is the start date, 2 once the picker is reopened for the end
     * date.
     */
    public int clickPos;
    public String mStartTime, mEndTime;
    public Date startDate, endDate;  //选择完成的时间

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("工作简报");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_right.setImageResource(R.mipmap.ic_refresh);

        mAdapter = new JobBriefAdapter();
        mAdapter.setEmptyView(R.layout.empty_str_list);
        mHeaderAdapter = new JobBriefHeaderAdapter();
        rcvHeader.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setAdapter(mAdapter);
        rcvHeader.setAdapter(mHeaderAdapter);

        // Today is preselected to match initTimePicker, which sets both ends of the range to
        // today.
        tvToday.setSelected(true);
        // When the intent's "from" extra is 1, focus is requested for tvTGoods so the horizontal
        // scroll view scrolls it into view.
        if (getIntent().getIntExtra("from", 0) == 1) {
            horizontalScrollView.requestChildFocus(llContent, tvTGoods);
        }
        // Must run before getData because it sets mStartTime and mEndTime.
        initTimePicker();
        getData();
    }

    public final void getData() {
        getP().userWork(mStartTime, mEndTime);
    }

    @Override
    public JobBriefPresent newP() {
        return new JobBriefPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_job_brief;
    }

    @Override
    public void initListener() {
        mAdapter.setListener((bean, view, position) -> {
            // The range goes to the detail screen twice: as the text passed to the query and as
            // epoch milliseconds carried in doubles.
            Router.newIntent(context)
                    .to(JobDetailActivity.class)
                    .putString("id", bean.user_id)
                    .putString("start", mStartTime)
                    .putString("end", mEndTime)
                    .putDouble("st", startDate.getTime())
                    .putDouble("et", endDate.getTime())
                    .launch();
        });

        mHeaderAdapter.setListener((bean, view, position) -> {
            Router.newIntent(context)
                    .to(JobDetailActivity.class)
                    .putString("id", bean.user_id)
                    .putString("start", mStartTime)
                    .putString("end", mEndTime)
                    .putDouble("st", startDate.getTime())
                    .putDouble("et", endDate.getTime())
                    .launch();
        });

        // both adapters share the same nodes, so the flag is restored before the header adapter toggles
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from mAdapter even when the header list was clicked, which
                // works because both hold the same nodes in the same order.
                BaseNode data = mAdapter.getItem(position);
                if (data instanceof BaseExpandNode) {
                    BaseExpandNode datum = (BaseExpandNode) data;
                    if (datum.isExpanded()) {
                        mAdapter.collapse(position, true, true, 110);
                        datum.setExpanded(true);
                        mHeaderAdapter.collapse(position, true, true, 110);
                    } else {
                        mAdapter.expand(position, true, true, 110);
                        datum.setExpanded(false);
                        mHeaderAdapter.expand(position, true, true, 110);
                    }
                }
            }
        };
        mAdapter.setOnItemClickListener(listener);
        mHeaderAdapter.setOnItemClickListener(listener);


        // An array lets each listener refer to the other; each removes its partner before calling
        // scrollBy, so the mirrored scroll is not echoed back, and then adds it again.
        RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll of the content list by dy moves the header list by the same dx and dy.
                rcvHeader.removeOnScrollListener(scrollListeners[1]);
                rcvHeader.scrollBy(dx, dy);
                rcvHeader.addOnScrollListener(scrollListeners[1]);
            }
        };
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The same mirroring in the other direction, from the header list to the content
                // list.
                rcvContent.removeOnScrollListener(scrollListeners[0]);
                rcvContent.scrollBy(dx, dy);
                rcvContent.addOnScrollListener(scrollListeners[0]);
            }
        };

        rcvHeader.addOnScrollListener(scrollListeners[1]);
        rcvContent.addOnScrollListener(scrollListeners[0]);
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right,
            R.id.tv_yesterday, R.id.tv_today, R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_month:
                // Month covers the first day of the current month through today; startDate uses
                // the same first-of-month time so the picker and detail screen match.
                mStartTime = Kits.Date.getYmd(Kits.Date.getFirstOfMonth(System.currentTimeMillis()));
                mEndTime = TimeUtils.getDateTime();
                startDate = new Date(Kits.Date.getFirstOfMonth(System.currentTimeMillis()));
                endDate = new Date();
                tvYesterday.setSelected(false);
                tvToday.setSelected(false);
                tvMonth.setSelected(true);
                getData();
                break;
            case R.id.toolbar_right:
                // Opens the two-step picker at the current start date; the day buttons keep their
                // selected state.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_today:
                tvYesterday.setSelected(false);
                tvToday.setSelected(true);
                tvMonth.setSelected(false);
                // Today sets both ends to today's date; startDate and endDate share one Date
                // object, which is safe because they are replaced, never changed in place.
                mStartTime = mEndTime = Kits.Date.getYmd(System.currentTimeMillis());
                startDate = endDate = new Date();
                getData();
                break;
            case R.id.tv_yesterday:
                tvYesterday.setSelected(true);
                tvToday.setSelected(false);
                tvMonth.setSelected(false);
                // Yesterday is now minus 86,400,000 ms (1000 × 60 × 60 × 24), a product that fits
                // in an int.
                mStartTime = mEndTime = Kits.Date.getYmd(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
                startDate = endDate = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
                getData();
                break;
        }
    }

    /**
     * A result with exactly one top-level parent node has it marked expanded before display. Both
     * adapters then get the same list, and the sums are written with unit suffixes, e.g. a
     * visit_count of 5 shows as "5家".
     */
    public void fillOk(List<BaseNode> list, JbListBean listBean) {
        JbListBean.SumBean sumBean = listBean.sum;

        if (list != null && list.size() == 1) {
            BaseNode node = list.get(0);
            if (node instanceof JbParentNode) {
                ((JbParentNode) node).setExpanded(true);
            }
        }
        mAdapter.setList(list);
        mHeaderAdapter.setList(list);

        tvVisitNum.setText(sumBean.visit_count + "家");
        tvDeptMoney.setText(sumBean.arrears_money);
        tvLdNum.setText(sumBean.out_count + "家");
        // The rate text is shown with "(均)" appended, e.g. "12%" becomes "12%(均)".
        tvMllMoney.setText(sumBean.rate + "(均)");
        tvMlMoney.setText(sumBean.gross_profit_amount);
        tvMoneyMoney.setText(sumBean.staff_amount);
        tvOrderNum.setText(sumBean.staff_count + "单");
        tvPayMoney.setText(sumBean.money);
        tvDuiFu.setText(sumBean.cash_amount);
        tvTime.setText("查询时间：" + listBean.time);

    }

    public void fillError() {
    }

    /**
     * Starts the range at today, matching the preselected today button, and builds a picker that
     * cannot go past the current moment.
     */
    public final void initTimePicker() {
        mStartTime = mEndTime = TimeUtils.getDateTime();
        startDate = Calendar.getInstance().getTime();
        endDate = Calendar.getInstance().getTime();

        pvTime = new PickerUtils().setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    // As on the purchase screen, the first result stores the start and reopens the
                    // picker at endDate; here the second result also reloads the data straight
                    // away.
                    if (clickPos == 1) {
                        clickPos = 2;
                        startDate = date;
                        mStartTime = time;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(endDate);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        mEndTime = time;
                        endDate = date;
                        getData();
                    }
                });
    }


}
