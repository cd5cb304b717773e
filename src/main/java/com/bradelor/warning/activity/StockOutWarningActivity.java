/*
 * Shows a paged stock-shortage warning list, filtered by depot and goods-name text, with a sort
 * toggle. initData attaches the StockWarningAdapter, loads the first page and asks the presenter
 * for the depot list, which returns through showDepotList; pages return through showList. Depot
 * selection, search and sort changes all call refresh. refresh resets the shared mPageInfo, then
 * getData sends the page, depot id, text and sort flag together.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.warning.StockWarningAdapter;
import com.bradelor.warning.bean.StockWarningBean;
import com.bradelor.warning.present.StockOutWarningPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺货预警
 */
public class StockOutWarningActivity extends XActivity<StockOutWarningPresent> {
    @BindView(R.id.tv_sel_stock)
    public TextView tvSelStock;
    @BindView(R.id.et_goods_name)
    public EditText etGoodsName;
    @BindView(R.id.ic_sort)
    public ImageView icSort;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public StockWarningAdapter mAdapter;
    public PageInfo mPageInfo;

    /**
     * Despite its name, this is the depot filter: it is set from the chosen depot's depot_id and
     * stays -1 until one is picked.
     */
    public int mLineId = -1;
    /**
     * The sort flag is 0 or 1 and is toggled by ll_sort; the icon shows st_sort_asc for 0 and
     * st_sort_desc for 1.
     */
    public int mRank = 0;
    public SpinerPopWindow mPopWindow;
    /**
     * Filled by showDepotList; popup positions index into it.
     */
    public ArrayList<StockBean> mLineList;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("缺货预警");
        toolbar_left.setImageResource(R.mipmap.back_image);
        mAdapter = new StockWarningAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        mPageInfo = new PageInfo();
        getData();
        // Requests the depot list with fixed arguments; the reply fills mLineList through
        // showDepotList.
        getP().cangKuList("0","1");
    }

    @Override
    public StockOutWarningPresent newP() {
        return new StockOutWarningPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_stock_warning;
    }

    @Override
    public void initListener() {
        initLoadMore();
        // Picking a depot shows its depot_name, stores its depot_id and reloads from page one.
        mPopWindow = new SpinerPopWindow(this,null,(parent, view, position, id) -> {
            StockBean bean = mLineList.get(position);
            tvSelStock.setText(bean.depot_name);
            mLineId = bean.depot_id;

            refresh();
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_stock, R.id.ll_sort, R.id.tv_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_stock:
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvSelStock.getWidth());
                mPopWindow.showAsDropDown(tvSelStock);
                break;

            case R.id.toolbar_left:
                finish();
                break;

            case R.id.tv_search:
                refresh();
                break;

            case R.id.ll_sort:
                // toggle the sort order and its icon
                if (mRank == 0){
                    mRank = 1;
                    icSort.setImageResource(R.mipmap.st_sort_desc);
                }else{
                    mRank = 0;
                    icSort.setImageResource(R.mipmap.st_sort_asc);
                }
                // Any sort change restarts paging, so pages fetched in the old order are not mixed
                // with the new order.
                refresh();
                break;
        }
    }

    public void showList(List<StockWarningBean.DataBean> list,int total){
        // The first page replaces the list and later pages append to it. When the adapter holds at
        // least total rows, for example 12 rows with a total of 12, loadMoreEnd stops paging.
        // Otherwise loadMoreComplete lets the next scroll fetch mPageInfo's advanced page.
        if (mPageInfo.isFirstPage()){
            mAdapter.setList(list);
        }else{
            mAdapter.addData(list);
        }
        if (mAdapter.getData().size() >= total)
            mAdapter.getLoadMoreModule().loadMoreEnd();
        else
            mAdapter.getLoadMoreModule().loadMoreComplete();

        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Undoes refresh's disabling of load more and marks the load as failed. The page was not
        // advanced, so the retry fetches the same page.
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
        // Load more is turned off during the reset, so a scroll can't request a page while the
        // page number is being reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void getData(){
        // Holds the goods-name text, trimmed and read fresh on every call, including load-more
        // pages.
        String shopName = etGoodsName.getText().toString().trim();
        getP().customerWarningScarceList(mPageInfo.page, mLineId,shopName,mRank);
    }

    public void showDepotList(ArrayList<StockBean> list){
        this.mLineList = list;
    }
}
