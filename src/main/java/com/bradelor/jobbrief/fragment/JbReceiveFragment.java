/*
 * Shows one user's collection records for a date range as a paged list under a collapsible summary
 * header, loaded through JbReceiveFragPresent. newInstance stores the user id and range as
 * arguments, and initData reads them back and asks for the first page. Load-more and
 * pull-to-refresh call the same getData. mPageInfo is the shared page cursor: refresh resets it,
 * fillData advances it, and whether it is on the first page decides between replacing and
 * appending rows. A tap on a row opens a detail screen chosen by the record's source type.
 */
package com.bradelor.jobbrief.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.display.activity.DisplayInfoActivity;
import com.bradelor.jobbrief.adapter.JbReceiveAdapter;
import com.bradelor.jobbrief.bean.JbMoneyBean;
import com.bradelor.jobbrief.present.JbReceiveFragPresent;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;

import java.util.List;

/**
 * describe: 收款
 */
public class JbReceiveFragment extends XLazyFragment<JbReceiveFragPresent> {
    @BindView(R.id.tv_depart)
    public TextView tvDepart;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_head)
    public View rlHead;
    @BindView(R.id.iv_detail_btn)
    public ImageView ivDetailBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindViews({R.id.tv_text_title1, R.id.tv_text_title2, R.id.tv_text_title3, R.id.tv_text_title4})
    public List<TextView> tvTextTitleList;
    @BindViews({R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3, R.id.tv_text_4})
    public List<TextView> tvTextList;

    public JbReceiveAdapter mAdapter;
    /**
     * Created in initData together with mAdapter; its page number is sent with every request.
     */
    public PageInfo mPageInfo;

    public String mUserId;
    public String mStartTime;
    public String mEndTime;
    /**
     * Receipt filter sent with each request; stays -1 until search sets another value.
     */
    public int mReceiveId = -1;

    /**
     * The keys "id", "start" and "end" must match those read in initData.
     */
    public static JbReceiveFragment newInstance(String userId, String startTime, String endTime) {
        Bundle args = new Bundle();
        args.putString("id", userId);
        args.putString("start", startTime);
        args.putString("end", endTime);
        JbReceiveFragment fragment = new JbReceiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only two summary rows are used, receipts and total. fillData writes count and money into
        // indices 0 and 1, so indices 2 and 3 of both lists are hidden below.
        tvTextTitleList.get(0).setText("收款：");
        tvTextTitleList.get(1).setText("合计：");

        for (int i = 2; i < 4; i++) {
            tvTextTitleList.get(i).setVisibility(View.GONE);
        }
        for (int i = 2; i < 4; i++) {
            tvTextList.get(i).setVisibility(View.GONE);
        }

        mAdapter = new JbReceiveAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        mPageInfo = new PageInfo();
        // With no arguments nothing is requested until search or a pull-to-refresh.
        if (getArguments() != null) {
            mUserId = getArguments().getString("id");
            mStartTime = getArguments().getString("start");
            mEndTime = getArguments().getString("end");
            getData();
        }

    }

    /**
     * Keeps the user id, replaces the range and receipt filter, then reloads from the first page.
     */
    public void search(String startTime, String endTime, int receiveId) {
        mStartTime = startTime;
        mEndTime = endTime;
        mReceiveId = receiveId;
        refresh();
    }


    /**
     * Serves both the first load and load-more; the page in mPageInfo decides whether fillData
     * replaces or appends.
     */
    public final void getData() {
        getP().userWorkMoney(mPageInfo.page, mUserId, mStartTime, mEndTime, mReceiveId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_jb_receive;
    }


    @Override
    public JbReceiveFragPresent newP() {
        return new JbReceiveFragPresent();
    }

    /**
     * Uses mAdapter, so initData must have created it first.
     */
    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });

        mAdapter.setClickListener((bean, position, childPosition) -> {

            // order_ori_type picks the screen. 1 and 2 open the bill order detail, 5 the display
            // info, 4 the pre-goods detail and 3 the pre-deposit detail. Any other value does
            // nothing.
            switch (bean.order_ori_type) {
                case 1:
                case 2:
                    // order_type is inverted from the raw type: 2 becomes 0 and 1 becomes 1.
                    // order_ori_id is sent as a string here.
                    Router.newIntent(context)
                            .to(BillOrderInfoActivity.class)
                            .putInt("order_type", bean.order_ori_type == 2 ? 0 : 1)
                            .putString("order_id", bean.order_ori_id + "")
                            .putInt("from", 2)
                            .launch();
                    break;
                case 5:
                    // For type 5 the record's order_ori_id is sent as cust_id, along with the
                    // customer name as shop_name.
                    Router.newIntent(context)
                            .to(DisplayInfoActivity.class)
                            .putInt("from", 2)
                            .putString("shop_name", bean.cust_name)
                            .putInt("cust_id", StringUtils.toInt(Integer.valueOf(bean.order_ori_id)))
                            .launch();
                    break;
                case 4:
                    // Types 4 and 3 pass order_ori_id under different keys, order_id and id, with
                    // tags 4 and 5 respectively.
                    Router.newIntent(context)
                            .to(PreGoodsDetailActivity.class)
                            .putInt("tag", 4)
                            .putInt("order_id", StringUtils.toInt(Integer.valueOf(bean.order_ori_id)))
                            .launch();
                    break;
                case 3:
                    Router.newIntent(context)
                            .to(PreDepositDetailActivity.class)
                            .putInt("tag", 5)
                            .putInt("id", StringUtils.toInt(Integer.valueOf(bean.order_ori_id)))
                            .launch();
                    break;

            }

        });
    }

    /**
     * GONE becomes VISIBLE with the top arrow; any other state becomes GONE with the bottom arrow.
     */
    @OnClick(R.id.iv_detail_btn)
    public void onViewClicked() {
        if (rlHead.getVisibility() == View.GONE) {
            rlHead.setVisibility(View.VISIBLE);
            ivDetailBtn.setImageResource(R.drawable.top);
        } else {
            rlHead.setVisibility(View.GONE);
            ivDetailBtn.setImageResource(R.drawable.bottom);
        }
    }

    /**
     * On the first page the header is filled and the list replaced. Later pages append only a
     * non-null list and leave the header untouched.
     */
    public void fillData(JbMoneyBean.SumBean bean, List<JbMoneyBean.ListBean> list) {
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            tvDepart.setText(bean.depart_name);
            tvStaff.setText(bean.user_name + "    " + bean.mobile);
            tvTime.setText(bean.start_time + "至" + bean.end_time);
            tvTextList.get(0).setText("" + bean.count);
            tvTextList.get(1).setText("" + bean.money);

            mAdapter.setList(list);
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
        }

        // count is the total number of records. For example, with count 12 and pages of 10 rows,
        // 10 rows keeps load-more open and 12 rows after the second page ends it.
        if (mAdapter.getData().size() >= bean.count) {
            mAdapter.getLoadMoreModule().loadMoreEnd();// 数据全部加载完毕
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();// 成功获取更多数据  （本次数据加载完毕）
        }
        // Advanced only on success, so a retry after fillDataFail asks for the same page again.
        mPageInfo.nextPage();

    }

    public void fillDataFail() {
        swipeRefresh.setRefreshing(false);
        // Needed because refresh switches load-more off before reloading.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);// 加载失败可以再次加载
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Relies on the previous fillData having already advanced mPageInfo.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);  // 是否自动加载
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);// 当数据不满一页时是否开启隐藏加载更多视图
    }

    /**
     * Does nothing before initData has made the adapter. The spinner is not cleared here; it stays
     * until fillData or fillDataFail stops it.
     */
    public final void refresh() {
        if (mAdapter != null) {
            // Switched off before the reset so a scroll cannot request a later page during the
            // reload.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);// 去掉加载更多
            mPageInfo.reset();
            getData();
        }
    }
}
