/*
 * Lists shops flagged for missed visits, page by page, filtered either by line and name or by the
 * screening dialog. At start it asks for users; initUsers then requests routes, and fillRouteList
 * stores lines, channels and levels for the popup and dialog. Search and the line popup reload in
 * plain mode, and the dialog callback reloads in screened mode; mScreened picks which request
 * getData sends. The update button asks the presenter to rebuild warnings, and refreshSuc then
 * reloads. Tapping a row opens that shop's detail page.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.warning.LShopScreenDialogFragment;
import com.bradelor.warning.WarningListAdapter;
import com.bradelor.warning.bean.LShopScreenBean;
import com.bradelor.warning.bean.LeakageShopBean;
import com.bradelor.warning.present.LeakageShopWarningPresent;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.List;

/**
 * 漏店预警
 */
public class LeakageShopWarningActivity extends XActivity<LeakageShopWarningPresent> {
    @BindView(R.id.tv_sel_way)
    public TextView tvSelWay;
    @BindView(R.id.tv_clear1)
    public TextView tvRight;
    @BindView(R.id.et_shop_name)
    public EditText etShopName;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public WarningListAdapter mAdapter;

    /**
     * Starts at -1 (all lines, left out of the request) until a line is picked from the popup.
     */
    public int mLineId = -1;
    public SpinerPopWindow mPopWindow;
    /**
     * These lists stay null until fillRouteList runs; both the line popup and the screening dialog
     * read them.
     */
    public List<CustomerRouteBean.LineBean> mLineList;
    public List<CustomerRouteBean.ChannelBean> mChannelList;
    public List<CustomerRouteBean.LevelBean> mLevelList;
    public List<UserRelBean> mUserList;
    public PageInfo mPageInfo;

    /**
     * Holds the last criteria chosen in the dialog and is passed back in, so the dialog reopens
     * with them.
     */
    public LShopScreenBean mSearchBean;
    /**
     * True while the dialog's criteria drive requests. refresh sets it back to false, so the
     * search box and line popup take over again.
     */
    private boolean mScreened;

    @Override
    public int getLayoutId() {
        // Shares the cash warning layout, which supplies the same list, search box and line
        // selector.
        return R.layout.activity_cash_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("漏店预警");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        toolbar_right.setImageResource(R.mipmap.ic_filter_white);
        tvRight.setText("更新");
        tvRight.setVisibility(View.VISIBLE);

        mAdapter = new WarningListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mSearchBean = new LShopScreenBean();
        mPageInfo = new PageInfo();

        // Users are requested first, and routes are chained from initUsers, so the dialog's lists
        // fill in that order.
        getP().getUserList();
        getData();
    }

    @Override
    public LeakageShopWarningPresent newP() {
        return new LeakageShopWarningPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        mPopWindow = new SpinerPopWindow(this, null, (parent, view, position, id) -> {
            CustomerRouteBean.LineBean data = mLineList.get(position);
            tvSelWay.setText(data.line_name);
            mLineId = StringUtils.toInt(data.line_id);

            refresh();//更新接口
            mPopWindow.dismiss();
        });

        mAdapter.setClickListener((item, option, position) -> {
            Router.newIntent(context)
                    .to(ShopManagerInfoActivity.class)
                    .putInt("shop_id", StringUtils.toInt(item.cust_id))
                    .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_way, R.id.iv_search, R.id.toolbar_right, R.id.tv_clear1})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sel_way:
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvSelWay.getWidth());
                mPopWindow.showAsDropDown(tvSelWay);
                break;
            case R.id.toolbar_right:
                LShopScreenDialogFragment.create(getSupportFragmentManager())
                        .setSearch(mSearchBean)
                        .setAllLine(mLineList)
                        .setChannel(mChannelList)
                        .setLevel(mLevelList)
                        .setUser(mUserList)
                        .setChoseCallBack(searchBean -> {
                            // Mirrors refresh but sets mScreened to true, so getData sends the
                            // dialog's values from page one.
                            mSearchBean = searchBean;
                            mScreened = true;
                            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            mPageInfo.reset();
                            getData();
                        })
                        .show();
                break;
            case R.id.iv_search:
                refresh();
                break;
            case R.id.tv_clear1://刷新数据
                // Asks the server to rebuild the warnings; the list reloads only when the
                // presenter calls refreshSuc.
                getP().refreshWarning();
                break;
        }
    }

    public void showList(List<LeakageShopBean.DataBean> list, int totalCount) {
        if (mPageInfo.isFirstPage())
            mAdapter.setList(list);
        else
            mAdapter.addData(list);

        // With 40 rows loaded and a totalCount of 45, loading completes; once all 45 are in, it
        // ends.
        if (mAdapter.getData().size() >= totalCount) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // refresh and the dialog callback turn load-more off, so it is turned back on here. The
        // page is not advanced, so a retry asks for the same page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    //初始化加载更多的view
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        mScreened = false;
        // Leaves screened mode and turns off load-more before the reset, so no later page is
        // requested while page one reloads.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void getData() {
        // The name is trimmed. Level, channel and salesman are sent as -1 unless the screening
        // dialog's search is active, in which case its values are used with an empty name.
        if (mScreened) {
            // In screened mode, the dialog's lineId replaces mLineId.
            getP().customerWarningCycleList(mPageInfo.page, mSearchBean.lineId, "", mSearchBean.levelId,
                    mSearchBean.channelId, mSearchBean.salesmanId);
            return;
        }
        String name = etShopName.getText().toString().trim();
        getP().customerWarningCycleList(mPageInfo.page, mLineId, name, -1, -1, -1);
    }

    /**
     * Called once getUserList answers. It chains the route request, so users and routes load one
     * after the other.
     */
    public void initUsers(List<UserRelBean> data) {
        mUserList = data;
        getP().getCustomerRoute();
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> channelBeans,
                              List<CustomerRouteBean.LineBean> lineBeans,
                              List<CustomerRouteBean.LevelBean> levelBeans) {
        this.mLineList = lineBeans;
        this.mChannelList = channelBeans;
        this.mLevelList = levelBeans;
    }

    /**
     * Called after refreshWarning succeeds. It reloads from page one in plain mode, which drops
     * any dialog screening.
     */
    public void refreshSuc() {
        refresh();
    }
}
