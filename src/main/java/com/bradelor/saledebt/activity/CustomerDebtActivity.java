package com.bradelor.saledebt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.saledebt.adapter.CustomerDebtAdapter;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.saledebt.present.CustomerDebtPresent;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.List;

/**
 * Customer debts, one row per order, filtered by area, channel, salesman and shop name. The extras
 * start_time and end_time, when given, limit the orders to that range.
 */
public class CustomerDebtActivity extends XActivity<CustomerDebtPresent> {
    public TextView tvSaleArea, tvChannel, tvUser, tvPreDeposit, tvPreGood, tvUn, tvDebt, tvZero;
    public EditText etSearch;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * -1 means all; -1 values are left out of the request.
     */
    public int mChannelId = -1, mAreaId = -1, mUserId = -1;
    public String mStartTime, mEndTime;
    public PageInfo mPageInfo;
    public CustomerDebtAdapter mAdapter;
    public SpinerPopWindow mPopWindow;
    public int mPopType;
    public List<CustomerRouteBean.ChannelBean> listChannel;
    public List<ShopAreaBean> listArea;
    public List<CustomerUserBean> listUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_debt;
    }

    @Override
    public CustomerDebtPresent newP() {
        return new CustomerDebtPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户欠款");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        tvSaleArea = findViewById(R.id.tv_sale_area);
        tvChannel = findViewById(R.id.tv_channel);
        tvUser = findViewById(R.id.tv_user);
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tvPreDeposit = findViewById(R.id.tv_preDeposit);
        tvPreGood = findViewById(R.id.tv_pre_good);
        tvUn = findViewById(R.id.tv_un);
        tvDebt = findViewById(R.id.tv_debt);
        tvZero = findViewById(R.id.tv_zero);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mStartTime = extras.getString("start_time");
            mEndTime = extras.getString("end_time");
        }
        mAdapter = new CustomerDebtAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPageInfo = new PageInfo();

        getP().getCustomerRoute();
        getP().cashArrearsUserList();
        getData();
    }

    public final void getData() {
        boolean isAdmin = SharedPref.getInstance(context).getString(ShareKey.IS_ADMIN, "").equals("1");
        getP().cashArrearsList(isAdmin ? 1 : 0, mAreaId, mChannelId, mStartTime, mEndTime, mUserId,
                etSearch.getText().toString().trim(), 1, mPageInfo.page, null);
    }

    @Override
    public void initListener() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        swipeRefresh.setOnRefreshListener(this::refresh);

        mAdapter.setClickListener((bean, position, subPosition) ->
                Router.newIntent(context).to(CustomerArrearsDetailActivity.class).putInt("id", bean.id)
                        .putInt("from", 2).launch());

        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            if (mPopType == 1) {
                mChannelId = listChannel.get(position).id;
                tvChannel.setText(listChannel.get(position).channel_name);
            } else {
                mUserId = listUser.get(position).user_id;
                tvUser.setText(listUser.get(position).user_name);
            }
            mPopWindow.dismiss();
        });

        int[] ids = {R.id.toolbar_left, R.id.tv_sale_area, R.id.tv_channel, R.id.tv_user, R.id.tv_ok};
        for (int id : ids) findViewById(id).setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sale_area:
                SelSingleAreaDialog.create(getSupportFragmentManager()).setAreaList(listArea)
                        .setIChooseResult(bean -> {
                            mAreaId = StringUtils.toInt(bean.id);
                            tvSaleArea.setText(bean.area_name);
                        }).show();
                break;
            case R.id.tv_channel:
                showPop(1, listChannel, tvChannel);
                break;
            case R.id.tv_user:
                showPop(2, listUser, tvUser);
                break;
            case R.id.tv_ok:
                refresh();
                break;
        }
    }

    public final void showPop(int type, List list, View v) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(v);
    }

    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void initUsers(List<CustomerUserBean> list) {
        listUser = list;
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> channel, List<ShopAreaBean> list) {
        listChannel = channel;
        listArea = list;
    }

    /**
     * Totals come with the first page. Loading ends once the list holds all total rows.
     */
    public void showInfo(List<CustomerArrearsBean.RowsBean> rows, int total, CustomerArrearsBean.SumBean sum) {
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            if (sum != null) {
                tvPreDeposit.setText(sum.total_amount);
                tvPreGood.setText(sum.qing_money);
                tvUn.setText(sum.ori_qian_money);
                tvDebt.setText(sum.qian_money);
                tvZero.setText(sum.zero_money);
            }
            mAdapter.setList(rows);
        } else if (rows != null) {
            mAdapter.addData(rows);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (rows == null || rows.isEmpty() || mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
