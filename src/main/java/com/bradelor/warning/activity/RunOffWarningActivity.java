/*
 * Shows a paged loss-warning list of terminals, filtered by visit line and by a shop name typed
 * into a search box. initData sets the column headers, attaches the RunOffAdapter, loads the first
 * page and asks the presenter for all lines. The presenter answers through showList and
 * setAllLine. Load-more, line selection and search all go through getData, and refresh first
 * resets the shared mPageInfo so showList knows whether to replace or append. Tapping a row opens
 * the shop's manager info screen.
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
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.warning.RunOffAdapter;
import com.bradelor.warning.bean.RunOffBean;
import com.bradelor.warning.present.RunOffWarningPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 流失预警
 */
public class RunOffWarningActivity extends XActivity<RunOffWarningPresent> {
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_middle)
    public TextView tvMiddle;

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_sel_way)
    public TextView tvSelWay;
    @BindView(R.id.et_shop_name)
    public EditText etShopName;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public RunOffAdapter mAdapter;
    /**
     * This is the shared page cursor: getData sends its page, showList advances it after each
     * successful page, and refresh resets it.
     */
    public PageInfo mPageInfo;

    /**
     * The line filter is sent with every request and stays -1 until a line is picked from the
     * popup.
     */
    public int mLineId = -1;
    public SpinerPopWindow mPopWindow;
    /**
     * Filled by setAllLine from the presenter's getAllLine reply; popup positions index into it.
     */
    public ArrayList<VisitRouterBean> mLineList;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvLeft.setText("终端信息");
        tvMiddle.setText("未下单天数");
        tvRight.setText("最后下单时间");
        toolbar_title.setText("流失预警");
        toolbar_left.setImageResource(R.mipmap.back_image);
        mAdapter = new RunOffAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        mPageInfo = new PageInfo();
        getData();
        getP().getAllLine();
    }

    @Override
    public RunOffWarningPresent newP() {
        return new RunOffWarningPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_off_warning;
    }

    @Override
    public void initListener() {
        initLoadMore();

        // Picking a line stores its id, shows its name and reloads from the first page so the
        // results match the new filter.
        mPopWindow = new SpinerPopWindow(this,null,(parent, view, position, id) -> {
            VisitRouterBean bean = mLineList.get(position);
            tvSelWay.setText(bean.line_name);
            mLineId = bean.id;

            refresh();
            mPopWindow.dismiss();
        });

        mAdapter.setClickListener((bean, action, position) -> Router.newIntent(context)
                .to(ShopManagerInfoActivity.class)
                .putInt("shop_id", StringUtils.toInt(bean.id))
                .launch());
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_way, R.id.iv_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_way:
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvSelWay.getWidth());
                mPopWindow.showAsDropDown(tvSelWay);
                break;

            case R.id.toolbar_left:
                finish();
                break;

            case R.id.iv_search:
                refresh();
                break;
        }
    }

    public void showList(List<RunOffBean.DataBean> list, int total){
        // A first page replaces the list and later pages append to it. Example: with a total of 25
        // and pages of 10, the third response brings the count to 25, so loadMoreEnd stops further
        // loads; after each of the first two responses, loadMoreComplete allows another load.
        if (mPageInfo.isFirstPage()){
            mAdapter.setList(list);
        }else{
            mAdapter.addData(list);
        }
        if (mAdapter.getData().size() >= total)
            mAdapter.getLoadMoreModule().loadMoreEnd();
        else
            mAdapter.getLoadMoreModule().loadMoreComplete();

        // The page advances only after a successful page, so a failed load-more asks for the same
        // page again.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Re-enables load more, which refresh switched off, and shows the load-more failure state.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore(){
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }
    public final void refresh() {
        // Load more is switched off while the page is reset, so a scroll-triggered getData can't
        // send a page number in the middle of the reload.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void getData(){
        // The search text is read and trimmed on every call, including load-more pages.
        String shopName = etShopName.getText().toString().trim();
        getP().customerWarningLossList(mPageInfo.page, mLineId,shopName);
    }

    public void setAllLine(ArrayList<VisitRouterBean> list){
        this.mLineList = list;
    }
}
