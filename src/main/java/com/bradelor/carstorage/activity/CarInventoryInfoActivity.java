/*
 * Shows one check sheet: a header with depot, checker and time over a paged list of the checked
 * goods. The sheet id and a type come from the extras; type 1 changes two labels. Paging works
 * through a shared PageInfo that refresh resets and showDetail advances. The bottom button asks
 * the presenter to complete the check at most once at a time. checkOk then posts an event and
 * closes the screen, and checkFail allows another attempt.
 */
package com.bradelor.carstorage.activity;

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
import com.bradelor.carstorage.CarInventoryAdapter;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.carstorage.present.CarInventoryInfoPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomLoadMoreView;

import org.greenrobot.eventbus.EventBus;

/**
 * 车存盘点  盘点单
 */
public class CarInventoryInfoActivity extends XActivity<CarInventoryInfoPresent> {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_goods_name)
    public TextView mTvCar;
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_mid_title)
    public TextView mTvMidTitle;
    @BindView(R.id.rcv_goods)
    public RecyclerView mRView;
    @BindView(R.id.btn)
    public Button mBtn;

    public CarInventoryAdapter mAdapter;
    /**
     * Sent with every detail request and with the completion request. It is 0 when the extra is
     * missing.
     */
    public int mCheckId;//盘点单id
    public PageInfo mPageInfo;
    /**
     * True while a completion request may be sent. click clears it before sending, and only
     * checkFail sets it back, so repeated taps send one request.
     */
    public boolean isClickSub = true;
    /**
     * When it is 1, the stock label and the middle column title are replaced. Any other value
     * keeps the layout's text.
     */
    public int mType;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("完成盘点  生成盘盈亏单");
        toolbar_title.setText("盘点单");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new CarInventoryAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mPageInfo = new PageInfo();

        Bundle extras = getIntent().getExtras();
        // Without extras no detail request is sent, and mCheckId stays 0 for the completion
        // button.
        if (extras != null) {
            mType = extras.getInt("type");
            if (mType == 1) {
                tvStock.setText("盘点仓库：");
                mTvMidTitle.setText("盘点数量/当前库存");
            }

            mCheckId = extras.getInt("id");
            getP().depotCheckDetail(mCheckId, mPageInfo.page);
        }
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_inventory_info;
    }

    @Override
    public CarInventoryInfoPresent newP() {
        return new CarInventoryInfoPresent();
    }

    /**
     * Both ids go to this one method, so the switch on the view id decides whether to close the
     * screen or submit.
     */
    @OnClick({R.id.toolbar_left, R.id.btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn:
                if (isClickSub){
                    isClickSub = false;
                    // The flag is cleared before the request, so a tap while it is pending does
                    // nothing.
                    getP().depotCheckComplete(mCheckId);
                }
                break;
        }
    }

    public void checkFail() {
        // Re-arms the button so the user can retry completing the check.
        isClickSub = true;
    }

    public void checkOk() {
        // An empty CarInventoryBean is posted only as a signal that the check finished.
        // Subscribers elsewhere can reload their lists before this screen closes.
        EventBus.getDefault().post(new CarInventoryBean());
        finish();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // The listener reads mPageInfo.page at each call. After each successful page it already
        // points to the next one.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().depotCheckDetail(mCheckId, mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // After the reset, showDetail treats the response as the first page and refills the
        // header.
        mPageInfo.reset();

        getP().depotCheckDetail(mCheckId, mPageInfo.page);
    }

    public void showDetail(CarInventoryDetailBean bean) {
        swipeRefreshLayout.setRefreshing(false);

        // The header fields and list replacement apply only to the first page. Later pages with a
        // non-null list are appended.
        if (mPageInfo.isFirstPage()){
            mTvCar.setText(bean.depot_name);
            mTvName.setText(bean.check_name);
            mTvTime.setText(bean.create_at);
            mAdapter.setList(bean.goods_list);
        }else if (bean.goods_list!=null){
            mAdapter.addData(bean.goods_list);
        }

        // An empty or null goods_list ends load-more. Any rows allow another load.
        if (null != bean.goods_list && bean.goods_list.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else
            mAdapter.getLoadMoreModule().loadMoreEnd();

        // The page advances after every response, including an empty one.
        mPageInfo.nextPage();
    }

    public void showDetailFail() {
        swipeRefreshLayout.setRefreshing(false);

        // Load-more is re-enabled, since refresh may have disabled it. The page stays the same, so
        // a retry asks for it again.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
