package com.bradelor.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.BrandsEvent;
import com.bradelor.goods.IGoodsView;
import com.bradelor.goods.adapter.GoodsBrandAdapter;
import com.bradelor.goods.adapter.GoodsListAdapter;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.SearchGoodsBean;
import com.bradelor.goods.present.GoodsListPresent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：按品牌、分类、关键字或条码查商品（分页），改排序号，新增或编辑商品。
 */
public class GoodsListActivity extends XActivity<GoodsListPresent> implements IGoodsView<GoodsListPresent>,
        AdapterView.OnItemClickListener {
    public TextView tvPreType;
    public TextView tvGoodsClass;
    public ImageView ivScan;
    public EditText etSearch;
    public RecyclerView rcvGoodsBrand;
    public View viewShowStock;
    public RecyclerView rcvGoods;
    public ConstraintLayout top;
    public SwipeRefreshLayout swipe;

    public GoodsBrandAdapter brandAdapter;
    public GoodsListAdapter goodsListAdapter;
    public SearchGoodsBean searchGoodsBean = new SearchGoodsBean();
    public ArrayList<GoodsClass> goodsClasses;
    public ArrayList<GoodsBrand> goodsBrands;
    public SpinerPopWindow spinerPopWindow;
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public GoodsListPresent newP() {
        return new GoodsListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("商品管理");
        brandAdapter = new GoodsBrandAdapter();
        rcvGoodsBrand.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsBrand.setAdapter(brandAdapter);
        goodsListAdapter = new GoodsListAdapter(new ArrayList<>());
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.sd_empty_layout);
        showLoadingDialog();
        getP().getGoodsBrands(bindToLifecycle());
        getP().getGoodsClass(bindToLifecycle());
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(this::refresh);
        goodsListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGoodsList(page + 1, false));
        goodsListAdapter.setCallBack((sort, goods) -> getP().sort(goods.id, sort, bindToLifecycle()));
        // 点击商品进入编辑
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> openGoodsInfo(goodsListAdapter.getItem(position)));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtils.hideSoftInput(context, etSearch);
                search();
            }
            return false;
        });
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrand bean = (GoodsBrand) brandAdapter.getItem(position);
            if (bean.sub != null && bean.sub.size() > 0) {
                if (bean.isExpanded()) {
                    brandAdapter.collapseAndChild(position);
                } else {
                    brandAdapter.expand(position);
                }
            }
            GoodsBrand old = brandAdapter.getBrand();
            if (old != null) {
                if (old.brand_id.equals(bean.brand_id)) {
                    return;
                }
                old.isChosed = false;
            }
            bean.isChosed = true;
            brandAdapter.setBrand(bean);
            searchGoodsBean.brand_id = bean.brand_id;
            searchGoodsBean.keyword = null;
            searchGoodsBean.unit_code = null;
            refresh();
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
            case R.id.tv_add_goods:
                openGoodsInfo(null);
                break;
            case R.id.iv_search:
                search();
                break;
            case R.id.iv_scan:
                Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
                break;
            case R.id.tv_goods_class:
                if (spinerPopWindow != null) {
                    spinerPopWindow.showAsDropDown(tvGoodsClass);
                }
                break;
        }
    }

    /**
     * 新增（goods 为 null）或编辑商品；GoodsInfoActivity 读取 "goods" 与 "class" 两个 JSON 字符串。
     */
    public void openGoodsInfo(GoodsBean goods) {
        // GoodsInfoActivity takes the brands for its brand chooser from this sticky event.
        EventBus.getDefault().postSticky(new BrandsEvent(goodsBrands));
        Gson gson = new Gson();
        Router router = Router.newIntent(context).to(GoodsInfoActivity.class)
                .putString("class", goodsClasses == null ? "" : gson.toJson(goodsClasses));
        if (goods != null) {
            router.putString("goods", gson.toJson(goods));
        }
        router.requestCode(12).launch();
    }

    public void search() {
        searchGoodsBean.keyword = etSearch.getText().toString();
        searchGoodsBean.unit_code = null;
        refresh();
    }

    public void refresh() {
        showLoadingDialog();
        getGoodsList(1, false);
    }

    public void getGoodsList(int page, boolean isScan) {
        getP().getGoodsList(page, searchGoodsBean, bindToLifecycle(), isScan);
    }

    public void setGoodsList(int page, List<GoodsBean> list, boolean isScan) {
        dismissLoadingDialog();
        swipe.setRefreshing(false);
        this.page = page;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            goodsListAdapter.setList(list);
        } else {
            goodsListAdapter.addData(list);
        }
        if (list.size() < 10) {
            goodsListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            goodsListAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // 扫码只查到一个商品时直接打开
        if (isScan) {
            if (list.size() == 1) {
                openGoodsInfo(list.get(0));
            } else if (list.isEmpty()) {
                ToastUtils.showToast("没有找到该条码的商品");
            }
        }
    }

    public void getGoodsListFailed(int page, String msg, boolean isScan) {
        dismissLoadingDialog();
        swipe.setRefreshing(false);
        if (page > 1) {
            goodsListAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void setGoodsBrands(ArrayList<GoodsBrand> goodsBrands) {
        this.goodsBrands = goodsBrands;
        brandAdapter.setList(goodsBrands);
        refresh();
    }

    @Override
    public void getGoodsBrandsFailed(String msg) {
        refresh();
    }

    @Override
    public void setGoodsClass(ArrayList<GoodsClass> list) {
        GoodsClass all = new GoodsClass();
        all.class_id = "0";
        all.class_name = "全部分类";
        goodsClasses = list == null ? new ArrayList<>() : list;
        ArrayList<GoodsClass> choices = new ArrayList<>(goodsClasses);
        choices.add(0, all);
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow(context, choices, this);
            spinerPopWindow.setWidth(tvGoodsClass.getWidth());
        } else {
            spinerPopWindow.setList(choices);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        spinerPopWindow.dismiss();
        GoodsClass goodsClass = (GoodsClass) spinerPopWindow.getList().get(position);
        tvGoodsClass.setText(goodsClass.class_name);
        searchGoodsBean.class_id = "0".equals(goodsClass.class_id) ? null : goodsClass.class_id;
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && data != null) {
            searchGoodsBean.keyword = null;
            searchGoodsBean.unit_code = data.getStringExtra("barCode");
            showLoadingDialog();
            getGoodsList(1, true);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            refresh();
        }
    }
}
