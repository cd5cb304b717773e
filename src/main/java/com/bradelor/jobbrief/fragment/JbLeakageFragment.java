/*
 * Shows the missed-shop report for one user as a paged, pull-to-refresh list with a collapsible
 * summary header. newInstance stores the user id and date range; initData sets up the list,
 * requests the first page and loads the edit permission. fillData fills the header only for the
 * first page, appends later pages, ends load-more once the list reaches the summary count, and
 * then advances mPageInfo. refresh and search reset the page and disable load-more before
 * requesting again.
 */
package com.bradelor.jobbrief.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.jobbrief.adapter.JbLeakageAdapter;
import com.bradelor.jobbrief.bean.JbLeakageBean;
import com.bradelor.jobbrief.present.JbLeakageFragPresent;
import com.bradelor.shop.activity.ShopInfoActivity;

import java.util.List;

public class JbLeakageFragment extends XLazyFragment<JbLeakageFragPresent> {
    @BindViews({R.id.tv_text_0, R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3})
    public List<TextView> tvTextList;
    @BindViews({R.id.tv_text_t_0, R.id.tv_text_t_1, R.id.tv_text_t_2, R.id.tv_text_t_3})
    public List<TextView> tvTextTitleList;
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

    public String mStartTime;
    public String mEndTime;
    public PageInfo mPageInfo;
    public JbLeakageAdapter mAdapter;
    public String mUserId;
    /**
     * Holds the status of the cached auth entry whose fun_id is 11, and is passed to the shop
     * detail screen as edit; it stays 0 when no such entry exists.
     */
    public int edit;

    /**
     * The keys id, start and end are read back in initData; without arguments no page object is
     * created and no request is made.
     */
    public static JbLeakageFragment newInstance(String user_id, String st, String et) {
        Bundle bundle = new Bundle();
        bundle.putString("id", user_id);
        bundle.putString("start", st);
        bundle.putString("end", et);
        JbLeakageFragment fragment = new JbLeakageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_jb;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the first of the four counter slots is used here; the other three titles and values
        // are hidden.
        tvTextTitleList.get(0).setText("漏店：");
        for (int i = 1; i < 4; i++) {
            tvTextTitleList.get(i).setVisibility(View.GONE);
        }
        for (int i = 1; i < 4; i++) {
            tvTextList.get(i).setVisibility(View.GONE);
        }

        mAdapter = new JbLeakageAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.view_empty);

        Bundle args = getArguments();
        if (args != null) {
            mUserId = args.getString("id");
            mStartTime = args.getString("start");
            mEndTime = args.getString("end");
            // mPageInfo is created only inside this branch, and getData, fillData and refresh all
            // read it.
            mPageInfo = new PageInfo();
            getData();
        }

        // Parses the cached permission list from JSON. The loop stops once entries with fun_id 10
        // and 11 have both been seen, and only the status of the fun_id 11 entry is kept.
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
                    if (addShopBean != null && editBean != null) {
                        break;
                    }
                }
                if (editBean != null) {
                    edit = editBean.status;
                }
            }
        }
    }

    /**
     * Replaces the date range and reloads from the first page; the user id is unchanged.
     */
    public void search(String start, String end) {
        mStartTime = start;
        mEndTime = end;
        refresh();
    }

    public final void getData() {
        // Sends the current page number together with the user id and date range.
        getP().userWorkOut(mPageInfo.page, mUserId, mStartTime, mEndTime);
    }

    @Override
    public JbLeakageFragPresent newP() {
        return new JbLeakageFragPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();

        swipeRefresh.setOnRefreshListener(this::refresh);

        // Opens the shop detail screen with the row id converted to an int and the current edit
        // value.
        mAdapter.setClickListener((bean, pos, type) ->
                Router.newIntent(context)
                        .to(ShopInfoActivity.class)
                        .putInt("shop_id", StringUtils.toInt(bean.id))
                        .putInt("edit", edit)
                        .launch());
    }

    @OnClick(R.id.iv_detail_btn)
    public void onViewClicked() {
        // Toggles the summary header and swaps the arrow icon to match its new state.
        if (rlHead.getVisibility() == View.GONE) {
            rlHead.setVisibility(View.VISIBLE);
            ivDetailBtn.setImageResource(R.drawable.ic_top_btn);
        } else {
            rlHead.setVisibility(View.GONE);
            ivDetailBtn.setImageResource(R.drawable.ic_down_btn);
        }
    }

    public void fillData(JbLeakageBean.SumBean sb, List<JbLeakageBean.ListBean> list) {
        swipeRefresh.setRefreshing(false);
        // On the first page the header is filled and the list is replaced; later pages are
        // appended, and a null list is skipped.
        if (mPageInfo.isFirstPage()) {
            tvDepart.setText(sb.depart_name);
            tvStaff.setText(sb.user_name + "    " + sb.mobile);
            tvTime.setText(sb.start_time + "至" + sb.end_time);
            tvTextList.get(0).setText(sb.count + "");
            mAdapter.setList(list);
        } else {
            if (list != null)
                mAdapter.addData(list);
        }
        // For example, with sb.count 25 and 20 rows loaded, load-more completes and can fetch
        // another page; at 25 rows it ends.
        if (mAdapter.getData().size() >= sb.count) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances after every successful fill, so the next getData asks for the
        // following page.
        mPageInfo.nextPage();
    }

    public void fillDataFail() {
        swipeRefresh.setRefreshing(false);
        // Re-enables load-more, which refresh turned off, so the footer can show the failure and
        // retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more calls getData with the page number already advanced by fillData.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may trigger even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is turned off while the page resets, so a scroll cannot request a page during
        // the refresh; fillDataFail turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }
}
