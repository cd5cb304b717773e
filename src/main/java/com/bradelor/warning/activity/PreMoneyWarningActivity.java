/*
 * Screen listing per-shop warning rows with a total amount, filtered by shop level, sale area,
 * shop name and an amount, with paged loading. initData requests the area and level choices and
 * the first page. getRouteSuccessInfo stores those choices with a catch-all entry in front; the
 * area dialog and the level drop-down then write the chosen ids into areaId and levelId. Only
 * getData reads those ids, so a choice takes effect when search runs refresh. showList uses each
 * response's page number to update PageInfo and to either replace or extend the rows, and tapping
 * a row opens that shop's detail screen.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.shop.bean.CommenBean;
import com.bradelor.shop.bean.RouteBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.fragment.AreaInShopDialog;
import com.bradelor.warning.PreMoneyAdapter;
import com.bradelor.warning.bean.PreMonyWarningBean;
import com.bradelor.warning.present.PreMoneyWarningPresent;

import java.util.ArrayList;
import java.util.List;

public class PreMoneyWarningActivity extends XActivity<PreMoneyWarningPresent> {
    /**
     * Area id sent with each request; null until an area is chosen in the dialog.
     */
    public String areaId;

    @BindView(R.id.et_money)
    public EditText etMoney;

    @BindView(R.id.et_shop_name)
    public EditText etShopName;
    /**
     * Level id sent with each request; null until a level is picked.
     */
    public String levelId;
    /**
     * Area tree for the dialog; getRouteSuccessInfo puts a catch-all entry at index 0.
     */
    public List<ShopAreaBean> listArea;
    public List<CommenBean> listLevel;

    @BindView(R.id.ll_total)
    public View llTotal;
    public PreMoneyAdapter mAdapter;
    public PageInfo mPageInfo;
    public SpinerPopWindow mSpinerPopWindow;

    @BindView(R.id.rcv)
    public RecyclerView rcv;

    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;

    @BindView(R.id.tv_shop_level)
    public TextView tvShopLevel;

    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    /**
     * Handed to the area dialog and run after a selection, to read that selection back from shared
     * preferences.
     */
    public AreaInShopDialog.OnCallBack onCallBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_money_warning;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_title.setText("预存待收款预警");
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.mAdapter = new PreMoneyAdapter();
        this.mAdapter.setEmptyView(R.layout.view_empty_list);
        this.rcv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.rcv.setAdapter(this.mAdapter);
        this.mPageInfo = new PageInfo();
        // The choice lists are requested alongside the first page, which goes out with no level or
        // area set.
        getP().getRoute();
        getData();
    }

    @Override
    public PreMoneyWarningPresent newP() {
        return new PreMoneyWarningPresent();
    }

    @Override
    public void initListener() {
        // The area dialog stores the chosen area in shared preferences
        this.onCallBack = () -> {
            SharedPref sharedPref = SharedPref.getInstance(this.context);
            // Reads the keys area_name and id, with empty strings when absent; nothing reloads
            // here, and search applies the new area.
            this.tvSaleArea.setText(sharedPref.getString("area_name", ""));
            this.areaId = sharedPref.getString("id", "");
        };
        initLoadMore();
        // Opens the detail screen, passing the row's cust_id and cust_name as shop_id and
        // shop_name.
        this.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PreMonyWarningBean item = this.mAdapter.getItem(position);
            Router.newIntent(this.context).to(PreWarningDetailActivity.class).putString("shop_id", item.cust_id).putString("shop_name", item.cust_name).launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sale_area, R.id.tv_shop_level, R.id.tv_search})
    public void click(View view) {
        int id = view.getId();
        if (id != R.id.tv_sale_area) {
            if (id != R.id.toolbar_left) {
                if (id != R.id.tv_search) {
                    if (id == R.id.tv_shop_level) {
                        // Created on the first tap only, with the level list as it stands then,
                        // and sized to the label that one time.
                        if (this.mSpinerPopWindow == null) {
                            this.mSpinerPopWindow = new SpinerPopWindow<>(this, this.listLevel, (parent, itemView, position, itemId) -> {
                                // Choosing a level records its class id and label but does not
                                // reload the list.
                                CommenBean commenBean = this.listLevel.get(position);
                                this.levelId = commenBean.getClass_id();
                                this.tvShopLevel.setText(commenBean.getClass_name());
                                this.mSpinerPopWindow.dismiss();
                            });
                            this.mSpinerPopWindow.setWidth(this.tvShopLevel.getWidth());
                        }
                        this.mSpinerPopWindow.showAsDropDown(this.tvShopLevel);
                    }
                    return;
                }
                refresh();
                return;
            }
            finish();
            return;
        }
        // Each area tap opens a new dialog with the current area tree; the choice comes back
        // through onCallBack.
        AreaInShopDialog.create(getSupportFragmentManager(), this.context, this.listArea, this.onCallBack).show();
    }

    public void getFailInfo(int page, NetError netError) {
        super.getFailInfo(netError);
        // refresh switched load-more off; it is re-enabled and marked failed so the load can be
        // retried.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Each load-more request asks for the page mPageInfo holds after the previous response.
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        this.mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Switched off before the reset so no load-more runs while page one is fetched again.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.mPageInfo.reset();
        getData();
    }

    public final void getData() {
        // Shop name and amount are sent as typed, untrimmed, alongside levelId and areaId.
        getP().getList(this.mPageInfo.page, this.levelId, this.etShopName.getText().toString(), this.areaId, this.etMoney.getText().toString());
    }

    /**
     * page is the page number of this response. Page 1 replaces the list and shows the total from the
     * first row's zong_amount_all. The total bar is hidden when the page is empty. Later pages end
     * loading on a null or empty result.
     */
    public void showList(int page, List<PreMonyWarningBean> list, String defaultAmount) {
        // Updated from the response's page number before branching, so every path moves the
        // counter.
        this.mPageInfo.nextPage(page);
        if (page == 1) {
            if (list != null && list.size() > 0) {
                this.llTotal.setVisibility(View.VISIBLE);
                // The total is taken from the first row only; later pages do not change it.
                this.tvTotalMoney.setText(list.get(0).zong_amount_all);
            } else {
                this.llTotal.setVisibility(View.GONE);
            }
            this.mAdapter.setNewInstance(list);
            // The default fills the amount field only when it is blank, so an amount the user
            // typed survives the reload and is sent again by the next getData.
            if (TextUtils.isEmpty(this.etMoney.getText().toString())) {
                this.etMoney.setText(defaultAmount);
                return;
            }
            return;
        }
        // A non-empty later page is appended and loading stays open.
        if (list != null && list.size() > 0) {
            this.mAdapter.addData(list);
            this.mAdapter.getLoadMoreModule().loadMoreComplete();
            return;
        }
        this.mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    public void getRouteSuccessInfo(NetResult<RouteBean> netResult) {
        // A failed result leaves both choice lists as they were.
        if (netResult.isSuccess()) {
            this.listArea = netResult.data != null ? netResult.data.getArea() : null;
            this.listLevel = netResult.data != null ? netResult.data.getLevel() : null;
            // The level catch-all gets a label but no class id.
            CommenBean commenBean = new CommenBean();
            commenBean.setClass_name("全部");
            // Null data still yields lists that hold only the prepended entry.
            if (this.listLevel == null) {
                this.listLevel = new ArrayList<>();
            }
            this.listLevel.add(0, commenBean);
            ShopAreaBean shopAreaBean = new ShopAreaBean();
            shopAreaBean.area_name = "全部区域";
            shopAreaBean.id = "";
            if (this.listArea == null) {
                this.listArea = new ArrayList<>();
            }
            this.listArea.add(0, shopAreaBean);
            // Areas are prepared after the catch-all is inserted, so it is processed too.
            initArea(this.listArea);
        }
    }

    public final void initArea(List<ShopAreaBean> list) {
        // Walks the tree depth first, calling setSub on every node; a null or empty child list
        // ends that branch. Example: for a city with two districts, setSub runs on the city, then
        // on each district.
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShopAreaBean shopAreaBean = list.get(i);
                shopAreaBean.setSub();
                initArea(shopAreaBean.child);
            }
        }
    }
}
