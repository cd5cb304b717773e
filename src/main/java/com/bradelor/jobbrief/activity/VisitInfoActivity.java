/*
 * Shows a paged, pull-to-refresh list of records for the time range passed in the launching
 * intent. The header reads as visits, or as shop building when the intent's "type" is 12, and
 * tapping an entry opens a photo viewer, a shop screen or a detail screen. initData sets up the
 * adapter and header, reads the intent extras and requests the first page. getData sends the
 * current page, the range and the type to the presenter, and fillList or fillFail apply each
 * outcome. mPageInfo is the shared paging state: refresh resets it, fillList advances it, and the
 * load-more module calls getData again at the list end.
 */
package com.bradelor.jobbrief.activity;

import android.content.Intent;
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

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.display.activity.DisplayInfoActivity;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.jobbrief.adapter.JbVisitAdapter;
import com.bradelor.jobbrief.bean.JbVisitBean;
import com.bradelor.jobbrief.present.VisitInfoPresent;
import com.bradelor.prize.activity.CashPrizeHistoryActivity;
import com.bradelor.promotion.TotalPromotionActivity;
import com.bradelor.saledebt.activity.CustomerArrearsDetailClearActivity;
import com.bradelor.shop.activity.ImageShowListActivity;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class VisitInfoActivity extends XActivity<VisitInfoPresent> {
    @BindView(R.id.tv_depart)
    public TextView tvDepart;
    @BindView(R.id.tv_depart_t)
    public TextView tvDepartT;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.tv_staff_t)
    public TextView tvStaffT;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_head)
    public View rlHead;
    @BindView(R.id.iv_detail_btn)
    public ImageView ivDetailBtn;
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout swipeRefresh;
    public JbVisitAdapter mAdapter;
    public PageInfo mPageInfo;

    public String mStartTime;
    public String mEndTime;
    /**
     * Read from the intent's "type" extra and sent to the presenter with every request. 12
     * switches the titles, and the value stays -1 when the extra is absent, which takes the visit
     * branch.
     */
    public int mVisitId = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout's department, staff and detail-button views are not used by this screen, so
        // they are hidden before any data arrives.
        ivDetailBtn.setVisibility(View.GONE);
        tvDepart.setVisibility(View.GONE);
        tvDepartT.setVisibility(View.GONE);
        tvStaff.setVisibility(View.GONE);
        tvStaffT.setVisibility(View.GONE);
        // Of the four title/value slots only index 0 stays visible. fillList later writes the
        // visit count into it.
        for (int i = 1; i < 4; i++) {
            tvTextTitleList.get(i).setVisibility(View.GONE);
        }
        for (int i = 1; i < 4; i++) {
            tvTextList.get(i).setVisibility(View.GONE);
        }

        mAdapter = new JbVisitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // The empty view shows whenever the adapter holds no rows, for example when the first page
        // returns none.
        mAdapter.setEmptyView(R.layout.empty_no_data);

        mPageInfo = new PageInfo();

        Intent intent = getIntent();
        mStartTime = intent.getStringExtra("start_time");
        mEndTime = intent.getStringExtra("end_time");
        mVisitId = intent.getIntExtra("type", -1);

        toolbar_left.setImageResource(R.mipmap.return_x);
        if(mVisitId==12){
            toolbar_title.setText("建店明细");
            tvTextTitleList.get(0).setText("建店：");
        }else{
            toolbar_title.setText("拜访明细");
            tvTextTitleList.get(0).setText("拜访：");
        }

        // The first request is made only after the adapter and the paging state exist, because
        // fillList writes to both.
        getData();
    }

    @Override
    public VisitInfoPresent newP() {
        return new VisitInfoPresent();
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());

        initLoadMore();
        // A pull-to-refresh restarts paging through refresh.
        swipeRefresh.setOnRefreshListener(this::refresh);

        // type tells what was tapped. 0 is a photo list, with position as the tapped photo; 2 is a
        // shop entry; any other value is a record row, which is handed to jump.
        mAdapter.setClickListener((data, type, position) -> {
            if (type == 0) {
                List<JbVisitBean.RowsBean.PhotoListBean> showList = (List<JbVisitBean.RowsBean.PhotoListBean>) data;
                ArrayList<String> photoList = new ArrayList<>();
                for (JbVisitBean.RowsBean.PhotoListBean bean : showList) {
                    // Only non-empty img strings containing "http" reach the viewer. For three
                    // photos, one with an empty img and one without "http", the viewer gets a
                    // single path.
                    if (!TextUtils.isEmpty(bean.img) && bean.img.contains("http")) {
                        photoList.add(bean.img);
                    }
                }
                String selectPhoto = "";
                // position is checked against the unfiltered list. An out-of-range position opens
                // the viewer with an empty preselected photo.
                if (showList.size() > position) {
                    selectPhoto = showList.get(position).img;
                }
                ImageShowListActivity.start(context, photoList, "", selectPhoto);
            } else if (type == 2) {
                // The edit flag comes from the cached "auth_fun" JSON. An empty value or an empty
                // parsed list leaves edit at 0.
                String authFun = SharedPref.getInstance(context).getString("auth_fun", "");
                int edit = 0;
                if (!TextUtils.isEmpty(authFun)) {
                    List<AuthFunBean> funBeans = GsonFactory.getSingletonGson().fromJson(authFun, new TypeToken<List<AuthFunBean>>() {
                    }.getType());
                    if (funBeans != null && funBeans.size() > 0) {
                        AuthFunBean addShopBean = null;
                        AuthFunBean editBean = null;
                        // The loop stops only once both fun_id 10 and fun_id 11 have been seen, so
                        // a later 11 replaces an earlier one until a 10 appears. For entries 11
                        // (status 1), 11 (status 0), 10, edit ends as 0, and with no 11 at all
                        // edit stays 0.
                        for (AuthFunBean bean : funBeans) {
                            if (bean.fun_id == 10) {
                                addShopBean = bean;
                            } else if (bean.fun_id == 11) {
                                editBean = bean;
                            }

                            if (addShopBean != null && editBean != null) {
                                break;
                            }
                        }

                        edit = editBean != null ? editBean.status : 0;
                    }
                }

                // Here data is cast to SunBean, whereas the other-type branch passes a RowsBean to
                // jump.
                Router.newIntent(context).to(ShopInfoActivity.class)
                        .putInt("shop_id", ((JbVisitBean.SunBean) data).cust_id)
                        .putInt("edit", edit)
                        .launch();
            } else {
                jump((JbVisitBean.RowsBean) data);
            }
        });
    }

    /**
     * Opens the detail screen for one record row. Rows with order_type 1 or 2 are handled entirely
     * by the first branch, and all other rows are routed by their action_type string. An
     * action_type not listed in the switch opens nothing.
     */
    public final void jump(JbVisitBean.RowsBean item) {
        //本级订单1本级订货2本级退货  //其他订单 7其他订货8其他退货9直接调价
        if (item.order_type == 1 || item.order_type == 2) {
            // For order_type 1 or 2, only action_type "7", "8" or "9" opens an order. For example,
            // order_type 2 with action_type "8" opens BillOrderInfoActivity with order_type 0,
            // while action_type "2" opens nothing.
            if (item.action_type.equals("7") || item.action_type.equals("8") || item.action_type.equals("9")) {//其他界面
                Router.newIntent(context).to(BillOrderInfoActivity.class)
                        .putString("order_id", item.order_id)
                        .putInt("from", 2)
                        .putInt("order_type", item.order_type == 1 ? 1 : 0)
                        .launch();
            }
            // Returning here keeps these rows out of the switch below, even when they opened
            // nothing.
            return;
        }

        switch (item.action_type) {
            case "2"://订货订单
            case "3"://退货订单
                // action_type "2" is sent as order_type 1 and "3" as 0, both with from 2, the same
                // from value as the first branch.
                Router.newIntent(context).to(BillOrderInfoActivity.class)
                        .putString("order_id", item.order_id)
                        .putInt("from", 2)
                        .putInt("order_type", item.action_type.equals("2") ? 1 : 0)
                        .launch();
                break;
            case "4"://预存款
                // The row carries its ids as strings, so they are converted with StringUtils.toInt
                // before being put as int extras.
                Router.newIntent(context).to(PreDepositDetailActivity.class)
                        .putInt("tag", 5)
                        .putInt("id", StringUtils.toInt(item.order_id))
                        .putInt("cust_id", StringUtils.toInt(item.cust_id))
                        .launch();
                break;
            case "5"://预存品
                Router.newIntent(context).to(PreGoodsDetailActivity.class)
                        .putInt("tag", 4)
                        .putInt("order_id", StringUtils.toInt(item.order_id))
                        .putInt("custId", StringUtils.toInt(item.cust_id))
                        .launch();
                break;
            case "6"://陈列
                Router.newIntent(context).to(DisplayInfoActivity.class)
                        .putInt("from", 2)
                        .putString("shop_name", item.cust_name)
                        .putInt("shop_id", StringUtils.toInt(item.cust_id))
                        .putInt("cust_id", StringUtils.toInt(item.order_id))
                        .launch();
                break;
            case "7"://其他-其他订货
                Router.newIntent(context).to(BillOrderInfoActivity.class)
                        .putInt("order_type", 3)
                        .putString("order_id", item.order_id)
                        .putInt("from", 3).launch();
                break;
            case "8"://现金兑奖
                Router.newIntent(context).to(CashPrizeHistoryActivity.class)
                        .putInt("shop_id", StringUtils.toInt(item.cust_id))
                        .putString("shop_name", item.cust_name)
                        .launch();
                break;
            case "9"://促销
                Router.newIntent(context).to(TotalPromotionActivity.class)
                        .putInt("id", StringUtils.toInt(item.cust_id))
                        .launch();
                break;
            case "10"://欠款
                Router.newIntent(context)
                        .to(CustomerArrearsDetailClearActivity.class)
                        .putInt("id", StringUtils.toInt(item.order_id))
                        .putInt("from", 1).launch();
                break;
            case "12"://建店
                // The same permission lookup as the type 2 click. edit takes the status of the
                // last fun_id 11 entry seen before both 10 and 11 are found, or 0 if there is
                // none.
                String authFun = SharedPref.getInstance(context).getString("auth_fun", "");
                int edit = 0;
                if (!TextUtils.isEmpty(authFun)) {
                    List<AuthFunBean> funBeans = GsonFactory.getSingletonGson().
                            fromJson(authFun, new TypeToken<List<AuthFunBean>>() {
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

                            if (addShopBean != null && editBean != null) {
                                break;
                            }
                        }

                        edit = editBean != null ? editBean.status : 0;
                    }
                }

                Router.newIntent(context).to(ShopInfoActivity.class)
                        .putInt("shop_id", StringUtils.toInt(item.cust_id))
                        .putInt("edit", edit)
                        .launch();
                break;
            case "13":
                Router.newIntent(context).to(BillOrderInfoActivity.class)
                        .putInt("order_type", 1)
                        .putString("order_id", item.order_id)
                        .putInt("from", 3).launch();
                break;
        }
    }


    /**
     * Applies one page. On the first page it also fills the time-range and count header and
     * replaces the list; on later pages it appends and ignores null data. Paging ends once the
     * adapter holds at least total rows: with total 25 and pages of 10, 10 and 5, the first two
     * calls report complete and the third reports end. The page counter advances on every call.
     */
    public void fillList(List<MultipleItemEntity> data, JbVisitBean.SumBean sumBean, int total) {
        swipeRefresh.setRefreshing(false);

        // sumBean is read only on this branch, so its header fields matter only for the first
        // page.
        if (mPageInfo.isFirstPage()) {
            tvTime.setText(sumBean.start_time + "至" + sumBean.end_time);
            tvTextList.get(0).setText(sumBean.visit_count);
            mAdapter.setList(data);
        } else if (data != null) {
            mAdapter.addData(data);
        }

        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        mPageInfo.nextPage();
    }

    /**
     * Stops the refresh spinner and turns load more back on, since refresh turns it off, then
     * marks the load as failed.
     */
    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_info;
    }

    /**
     * Auto load calls getData when the list end is reached. Enabling load more on a not-full page
     * keeps paging going when a page is too short to fill the screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load more is switched off first so that a list-end load does not run alongside the request
     * that restarts from the first page.
     */
    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * The page number is read at call time, which is why refresh resets the paging state before
     * calling this.
     */
    public final void getData() {
        getP().userWorkVisit(mPageInfo.page, mStartTime, mEndTime, mVisitId);
    }

    /**
     * Four title/value slots in layout order. Only index 0 is used, and initData hides the other
     * three.
     */
    @BindViews({R.id.tv_text_title_1, R.id.tv_text_title_2, R.id.tv_text_title_3, R.id.tv_text_title_4})
    public List<TextView> tvTextTitleList;
    @BindViews({R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3, R.id.tv_text_4})
    public List<TextView> tvTextList;
}
