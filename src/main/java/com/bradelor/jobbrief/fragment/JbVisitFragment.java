/*
 * Shows one staff member's visit records for a time range, with a collapsible summary header above
 * a paged, pull-to-refresh list. The filters (user id, start, end, visit id) arrive through
 * newInstance arguments or search, and getData sends them with the current page number to the
 * presenter. fillList and fillFail consume the outcome. mPageInfo is shared state: refresh resets
 * it, and each successful fillList advances it, so the page requested depends on that order.
 * Tapping a row opens a photo viewer, a shop page or a detail screen chosen by the row's order and
 * action types.
 */
package com.bradelor.jobbrief.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.deliveryorder.bean.RefreshEvent;
import com.bradelor.display.activity.DisplayInfoActivity;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.jobbrief.adapter.JbVisitAdapter;
import com.bradelor.jobbrief.bean.JbVisitBean;
import com.bradelor.jobbrief.present.JbVisitFragPresent;
import com.bradelor.prize.activity.CashPrizeHistoryActivity;
import com.bradelor.promotion.TotalPromotionActivity;
import com.bradelor.saledebt.activity.CustomerArrearsDetailClearActivity;
import com.bradelor.shop.activity.ImageShowListActivity;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JbVisitFragment extends XLazyFragment<JbVisitFragPresent> {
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
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Index 0 is the route row, 1 visits, 2 deliveries; index 3 is hidden in initData, and
     * tvTextList is paired with this list by index.
     */
    @BindViews({R.id.tv_text_title1, R.id.tv_text_title2, R.id.tv_text_title3, R.id.tv_text_title4})
    public List<TextView> tvTextTitleList;
    @BindViews({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4})
    public List<TextView> tvTextList;

    public JbVisitAdapter mAdapter;
    public PageInfo mPageInfo;

    /**
     * Current query filters; search overwrites the time range and visit id but keeps mUserId.
     */
    public String mUserId;
    public String mStartTime;
    public String mEndTime;
    /**
     * -1 marks "no visit filter" and is also the value read back when the argument was omitted.
     */
    public int mVisitId = -1;

    /**
     * visit_id is stored only when positive, so initData reads -1 for 0 or negative input; for
     * example newInstance("5", s, e, 0) ends up with mVisitId == -1.
     */
    public static JbVisitFragment newInstance(String id, String startTime, String endTime, int mVisitId) {
        final Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("start", startTime);
        args.putString("end", endTime);
        if (mVisitId > 0) {
            args.putInt("visit_id", mVisitId);
        }
        final JbVisitFragment fragment = new JbVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jb_fragment_visit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only three summary labels are used; the fourth label/value pair is removed from layout.
        tvTextTitleList.get(0).setText("线路：");
        tvTextTitleList.get(1).setText("拜访：");
        tvTextTitleList.get(2).setText("送货：");
        tvTextTitleList.get(3).setVisibility(View.GONE);
        tvTextList.get(3).setVisibility(View.GONE);

        mAdapter = new JbVisitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // The empty layout appears whenever the adapter holds no items, including after a first
        // page with an empty list.
        mAdapter.setEmptyView(R.layout.app_empty_list);

        mPageInfo = new PageInfo();

        // The first fetch happens only when arguments exist; without them nothing loads until
        // search or refresh is called.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getString("id");
            mStartTime = arguments.getString("start");
            mEndTime = arguments.getString("end");
            mVisitId = arguments.getInt("visit_id", -1);
            getData();
        }
    }

    /**
     * Routes through refresh so the page counter is reset and the new filters start from the first
     * page.
     */
    public void search(String startTime, String endTime, int visitId) {
        mStartTime = startTime;
        mEndTime = endTime;
        mVisitId = visitId;
        refresh();
    }

    /**
     * Sends the page number mPageInfo holds now; because fillList advances it after each success,
     * repeated calls walk through successive pages.
     */
    public final void getData() {
        getP().userWorkVisit(mPageInfo.page, mUserId, mStartTime, mEndTime, mVisitId);
    }

    @Override
    public JbVisitFragPresent newP() {
        return new JbVisitFragPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        // Pull-to-refresh and the sticky RefreshEvent share the same reload path.
        swipeRefresh.setOnRefreshListener(this::refresh);
        mAdapter.setClickListener((data, position, type) -> {
            // For position 0 the data is a photo list and type is the tapped photo's index within
            // it.
            if (position == 0) {
                List<JbVisitBean.RowsBean.PhotoListBean> list = (List<JbVisitBean.RowsBean.PhotoListBean>) data;
                ArrayList<String> utlList = new ArrayList<>();
                // Only non-empty URLs containing "http" are passed to the viewer.
                for (JbVisitBean.RowsBean.PhotoListBean bean : list) {
                    if (!TextUtils.isEmpty(bean.img) && bean.img.contains("http")) {
                        utlList.add(bean.img);
                    }
                }
                // Guards the index: with 3 photos, type 1 gives the second photo's img, while type
                // 5 gives "". The chosen URL is taken from the unfiltered list, so it may be
                // absent from utlList.
                String showUrl = list.size() > type ? list.get(type).img : "";
                ImageShowListActivity.start(context, utlList, "", showUrl);
            } else if (position == 2) {
                int canEdit = 0;
                // The permission list is stored as JSON under "auth_fun"; an empty string, an
                // empty list or no fun_id 11 entry leaves canEdit at 0.
                String authFun = SharedPref.getInstance(context).getString("auth_fun", "");
                if (!TextUtils.isEmpty(authFun)) {
                    List<AuthFunBean> funBeans = GsonFactory.getSingletonGson().fromJson(authFun, new TypeToken<List<AuthFunBean>>() {
                    }.getType());
                    if (funBeans != null && funBeans.size() > 0) {
                        AuthFunBean addShopBean = null;
                        AuthFunBean editBean = null;
                        for (AuthFunBean bean : funBeans) {
                            if (bean.fun_id == 10) {
                                addShopBean = bean;
                            } else if (bean.fun_id == 11) {
                                editBean = bean;
                            }
                            // fun_id 10 is only used to decide when the scan can stop; only the
                            // fun_id 11 entry's status feeds canEdit.
                            if (addShopBean != null && editBean != null) break;
                        }

                        if (editBean != null) {
                            canEdit = editBean.status;
                        }
                    }
                }
                Router.newIntent(context)
                        .to(ShopInfoActivity.class)
                        .putInt("shop_id", ((JbVisitBean.SunBean) data).cust_id)
                        .putInt("edit", canEdit)
                        .launch();
            } else {
                // Any other position is handled as a visit row and routed by its types in jump.
                jump((JbVisitBean.RowsBean) data);
            }
        });
    }

    /**
     * When order_type is 1 or 2, action_type alone no longer selects the screen: only actions 7, 8
     * and 9 open the bill page, with order_type 1 passed as 1 and 2 passed as 0. For example,
     * order_type 2 with action "8" opens BillOrderInfoActivity with order_type 0.
     */
    public final void jump(JbVisitBean.RowsBean data) {
        if (data.order_type == 1 || data.order_type == 2) {
            if (data.action_type.equals("7") || data.action_type.equals("8") || data.action_type.equals("9")) {
                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putString("order_id", data.order_id)
                        .putInt("from", 2)
                        .putInt("order_type", data.order_type == 1 ? 1 : 0)
                        .launch();
            }
            // Returns before the switch, so these rows never reach the per-action routing even for
            // actions not listed above.
            return;
        }
        // Action types not listed here, such as "1" or "11", open nothing.
        switch (data.action_type) {
            case "2":
            case "3":
                // "2" and "3" share one screen; "2" sends order_type 1 and "3" sends 0.
                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putString("order_id", data.order_id)
                        .putInt("from", 2)
                        .putInt("order_type", data.action_type.equals("2") ? 1 : 0)
                        .launch();
                break;
            case "4": //预存款详情
                Router.newIntent(context)
                        .to(PreDepositDetailActivity.class)
                        .putInt("tag", 5)
                        .putInt("id", StringUtils.toInt(data.order_id))
                        .putInt("cust_id", StringUtils.toInt(data.cust_id))
                        .launch();
                break;
            case "5": //预存货详情
                Router.newIntent(context)
                        .to(PreGoodsDetailActivity.class)
                        .putInt("tag", 4)
                        .putInt("order_id", StringUtils.toInt(data.order_id))
                        .putInt("custId", StringUtils.toInt(data.cust_id))
                        .launch();
                break;
            case "6": //陈列详情
                Router.newIntent(context)
                        .to(DisplayInfoActivity.class)
                        .putInt("from", 2)
                        .putString("shop_name", data.cust_name)
                        .putInt("shop_id", StringUtils.toInt(data.cust_id))
                        .putInt("cust_id", StringUtils.toInt(data.order_id))
                        .launch();
                break;
            case "7": //销售单
                Router.newIntent(context).to(BillOrderInfoActivity.class)
                        .putInt("order_type", 3)
                        .putString("order_id", data.order_id)
                        .putInt("from", 3)
                        .launch();
                break;
            case "8": //兑奖
                Router.newIntent(context).to(CashPrizeHistoryActivity.class)
                        .putInt("shop_id", StringUtils.toInt(data.cust_id))
                        .putString("shop_name", data.cust_name)
                        .launch();
                break;
            case "9": //新增总促
                Router.newIntent(context).to(TotalPromotionActivity.class)
                        .putInt("id", StringUtils.toInt(data.cust_id))
                        .launch();
                break;
            case "10": //欠款结算
                Router.newIntent(context)
                        .to(CustomerArrearsDetailClearActivity.class).putInt("id", StringUtils.toInt(data.order_id))
                        .putInt("from", 1)
                        .launch();
                break;
            // Same target as "2" but with a fixed order_type of 1.
            case "13":
                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putInt("order_type", 1)
                        .putString("order_id", data.order_id)
                        .putInt("from", 2)
                        .launch();
                break;
            case "12": //跳客户详情
                // Same permission lookup as the position 2 click, but cust_id here is a String
                // converted with StringUtils.toInt.
                int canEdit = 0;
                String authFun = SharedPref.getInstance(context).getString("auth_fun", "");
                if (!TextUtils.isEmpty(authFun)) {
                    List<AuthFunBean> funBeans = GsonFactory.getSingletonGson().fromJson(authFun, new TypeToken<List<AuthFunBean>>() {
                    }.getType());
                    if (funBeans != null && funBeans.size() > 0) {
                        AuthFunBean addShopBean = null;
                        AuthFunBean editBean = null;
                        for (AuthFunBean bean : funBeans) {
                            if (bean.fun_id == 10) {
                                addShopBean = bean;
                            } else if (bean.fun_id == 11) {
                                editBean = bean;
                            }
                            if (addShopBean != null && editBean != null) break;
                        }

                        if (editBean != null) {
                            canEdit = editBean.status;
                        }
                    }
                }

                Router.newIntent(context)
                        .to(ShopInfoActivity.class)
                        .putInt("shop_id", StringUtils.toInt(data.cust_id))
                        .putInt("edit", canEdit)
                        .launch();
                break;
        }
    }

    @OnClick(R.id.iv_detail_btn)
    public void onViewClicked() {
        // Toggles the summary header and flips the arrow to match: up while expanded, down while
        // collapsed.
        if (rlHead.getVisibility() == View.GONE) {
            rlHead.setVisibility(View.VISIBLE);
            ivDetailBtn.setImageResource(R.mipmap.ic_arrow_up);
        } else {
            rlHead.setVisibility(View.GONE);
            ivDetailBtn.setImageResource(R.mipmap.ic_arrow_down);
        }
    }

    /**
     * Stops the refresh spinner first so it ends whether this is a reload or a load-more page.
     */
    public void fillList(List<MultipleItemEntity> list, JbVisitBean.SumBean sumBean, int totalCount) {
        swipeRefresh.setRefreshing(false);
        // Only the first page rewrites the header and replaces the list; later pages are appended,
        // and a null later page adds nothing.
        if (mPageInfo.isFirstPage()) {
            tvDepart.setText(sumBean.depart_name);
            tvStaff.setText(sumBean.user_name + "    " + sumBean.mobile);
            tvTime.setText(sumBean.start_time + "至" + sumBean.end_time);
            // An empty line_info hides both the route label and value, and a later non-empty value
            // shows them again.
            if (TextUtils.isEmpty(sumBean.line_info)) {
                tvTextList.get(0).setVisibility(View.GONE);
                tvTextTitleList.get(0).setVisibility(View.GONE);
            } else {
                tvTextList.get(0).setVisibility(View.VISIBLE);
                tvTextTitleList.get(0).setVisibility(View.VISIBLE);
                tvTextList.get(0).setText(sumBean.line_info);
            }
            tvTextList.get(1).setText(sumBean.visit_count);
            tvTextList.get(2).setText(sumBean.deliver_count);
            mAdapter.setList(list);
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
        }

        // Compares the rows held so far with the server total: with totalCount 25 and 10 rows per
        // page, 20 rows gives loadMoreComplete and 25 gives loadMoreEnd, which stops further
        // requests.
        if (mAdapter.getData().size() >= totalCount) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every successful fill, including the last one, so the next getData asks
        // for the following page.
        mPageInfo.nextPage();
    }

    public void fillFail() {
        // Returns early once unbind has set the bound views to null, so a late failure does
        // nothing.
        if (swipeRefresh == null) return;
        swipeRefresh.setRefreshing(false);
        // Load-more is re-enabled because refresh turns it off, then marked failed so the footer
        // offers a retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Scrolling near the end calls getData with the current page; the listener also fires when the
     * first page does not fill the screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load-more is switched off so no page request starts while the first page reloads. The null
     * checks let this run before initData has created the adapter or page info.
     */
    public final void refresh() {
        if (mAdapter != null) {
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (mPageInfo != null) {
            mPageInfo.reset();
        } else {
            mPageInfo = new PageInfo();
        }
        // With the page reset, fillList will treat the reply as the first page and replace the
        // list.
        getData();
    }

    /**
     * Sticky delivery on the main thread means a RefreshEvent posted before this fragment
     * subscribed still triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefresh(RefreshEvent refreshEvent) {
        refresh();
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(refreshEvent);
    }
}
