/*
 * Shows a paged stock warning list that the user filters by depot, goods name, warning type and
 * sort order. initData sets up the list and sends the first request. getData reads every filter
 * from the fields and views and passes it, with the current page, to the presenter, which answers
 * through showList, getFailInfo and showDepotList. refresh resets paging before asking again,
 * while the adapter's load-more listener calls getData directly for the next page. The click
 * handlers change the shared filter fields mLineId, mRank and type before calling refresh.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.bradelor.warning.StockWarningAdapter1;
import com.bradelor.warning.bean.StockWarning;
import com.bradelor.warning.present.StockWarningPresent;

import java.util.ArrayList;
import java.util.List;

public class StockWarningActivity extends XActivity<StockWarningPresent> {

    @BindView(R.id.et_goods_name)
    public EditText etGoodsName;
    @BindView(R.id.tv_sel_stock)
    public TextView tvSelStock;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.ll_type)
    public View llType;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ic_sort)
    public ImageView icSort;

    /**
     * Current page sent by getData; refresh resets it and showList advances it.
     */
    public PageInfo mPageInfo;
    /**
     * Depot filter sent by getData; it stays -1 until a depot is picked from the popup.
     */
    public int mLineId = -1;
    public StockWarningAdapter1 mAdapter;
    public SpinerPopWindow mPopWindow;
    /**
     * Sort flag sent by getData; the sort button toggles it between 0 and 1, and 1 shows the
     * descending icon.
     */
    public int mRank = 0;
    /**
     * Depot entries for the popup; only showDepotList sets this.
     */
    public ArrayList<StockBean> mLineList;
    public SpinerPopWindow spinerType;
    public List<String> typeList;  //类型
    /**
     * Set to the clicked position in typeList, so the order of typeList decides the value sent.
     */
    public int type;   //0.全部1缺货2积压

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("库存预警");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new StockWarningAdapter1();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // With an empty view set, a first page with no rows shows the empty layout instead of a
        // blank list.
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPageInfo = new PageInfo();
        // The depot list is requested after the first stock request, which therefore carries
        // mLineId -1.
        getData();
        getP().cangKuList("0", "1");
    }

    @Override
    public StockWarningPresent newP() {
        return new StockWarningPresent();
    }


    @Override
    public void initListener() {
        // Registers getData as the load-more callback, so later pages reuse the same filters as
        // the first.
        initLoadMore();
        // The popup starts with no items. Its list is set from mLineList on every tap of the depot
        // field, so the clicked position always matches mLineList.
        mPopWindow = new SpinerPopWindow<StockBean>(this, null, (parent, view, position, id) -> {
            StockBean bean = mLineList.get(position);
            tvSelStock.setText(bean.depot_name);
            mLineId = bean.depot_id;
            refresh();
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.ll_type, R.id.tv_sel_stock, R.id.ll_sort, R.id.tv_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_search:
                refresh();
                break;
            case R.id.tv_sel_stock://车库
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvSelStock.getWidth());
                mPopWindow.showAsDropDown(tvSelStock);
                break;
            case R.id.ll_type:
                showTypeSpinner();
                break;
            case R.id.ll_sort:
                // Tapping sort flips mRank: 0 becomes 1 with the descending icon, and 1 becomes 0
                // with the ascending icon. The list then reloads from the first page.
                if (mRank == 0) {
                    mRank = 1;
                    icSort.setImageResource(R.mipmap.st_sort_desc);
                } else {
                    mRank = 0;
                    icSort.setImageResource(R.mipmap.st_sort_asc);
                }
                refresh();
                break;
        }
    }

    public final void showTypeSpinner() {
        // The type popup is built on the first tap and reused; its items and listener never change
        // afterwards.
        if (spinerType == null) {
            typeList = new ArrayList<>();
            typeList.add("全部");
            typeList.add("缺货");
            typeList.add("积压");
            spinerType = new SpinerPopWindow<String>(context, typeList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the type already selected only closes the popup, with no reload.
                    if (type != position) {
                        type = position;
                        // Position 0 restores the field's default label instead of showing the
                        // entry text.
                        if (position == 0)
                            tvType.setText("类型");
                        else
                            tvType.setText(typeList.get(position));
                        refresh();
                    }
                    spinerType.dismiss();
                }
            });
        }

        // Width is set on every show so the popup matches llType's current measured width.
        spinerType.setWidth(llType.getWidth());
        spinerType.showAsDropDown(llType);
    }

    public void showList(List<StockWarning> list, int page) {
        // The page number from the response goes to mPageInfo before the rows are shown.
        mPageInfo.nextPage(page);
        // Page 1 replaces the rows, so an empty first page clears the list. A later page with rows
        // is appended and the footer is told loading finished. A later page that is empty or null
        // marks the end.
        if (page == 1) {
            mAdapter.setList(list);
        } else if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        // refresh turns load more off; it is turned back on here so the failure footer can appear
        // and the user can retry.
        super.getFailInfo(error);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // With auto load more and not-full-page loading enabled, getData runs again when the user
        // reaches the end, even if the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load more is turned off first so its listener cannot request a page while mPageInfo is
        // being reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void getData() {
        // Every filter is read when the request is sent, so text typed in the goods name box takes
        // effect only on the next request, such as after tapping search.
        String goodsName = etGoodsName.getText().toString().trim();
        getP().customerWarningScarceList(mPageInfo.page, mLineId, goodsName, mRank, type);
    }

    public void showDepotList(ArrayList<StockBean> list) {
        // The list is stored, not shown; the depot popup reads it on its next tap.
        mLineList = list;
    }

}
