/*
 * Shows one shop's stock and lets the user edit, delete and add goods. initData reads name, boss
 * and shop_id from the intent and loads the first page through getShopStock. The presenter answers
 * with setShopStock or fillError. Goods arrive from the sticky GoodsListEvent, from a camera or
 * scan-gun barcode lookup (through goodOnBar), and from the per-row dialog, and each path can end
 * in getP().update for mCustId. upDateOk reloads from the first page. onDestroy posts a sticky
 * RefreshEvent so that ShopStockActivity reloads its list.
 */
package com.bradelor.shop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.deliveryorder.bean.RefreshEvent;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsUnit;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.prize.dialog.ShopStockDialog;
import com.bradelor.sale.bean.GoodsBean;
import com.bradelor.shop.adapter.ShopStockClientAdapter;
import com.bradelor.shop.present.ShopStockClientPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopStockClientActivity extends XActivity<ShopStockClientPresent> {
    @BindView(R.id.tv_hh)
    public TextView tvHh;
    @BindView(R.id.tv_boss)
    public TextView tvBoss;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button btn;
    public ShopStockClientAdapter mAdapter;
    /**
     * Shop id from the shop_id extra, sent with every presenter call. Bundle.getInt returns 0 when
     * the key is absent.
     */
    public int mCustId;
    /**
     * The one stock dialog this screen tracks. showStockDialog removes the old one before it
     * creates a new one.
     */
    public ShopStockDialog mDialog;
    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ac_shop_stock_client;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("保存");
        toolbar_title.setText("门店库存");
        toolbar_left.setImageResource(R.drawable.back);

        mAdapter = new ShopStockClientAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.emptyview);

        Bundle bundle = getIntent().getExtras();
        // With no extras, the method returns here, before mPageInfo is created and before any
        // stock is requested.
        if (bundle == null) return;

        String name = bundle.getString("name");
        String boss = bundle.getString("boss");
        bundle.getInt("from");

        tvHh.setText(name);
        tvBoss.setText(boss);

        mCustId = bundle.getInt("shop_id");
        mPageInfo = new PageInfo();
        getShopStock();
    }

    public final void getShopStock() {
        // The box is read on every call, so load-more pages use the text that is in the box now,
        // not the text used for the first page.
        String search = etSearch.getText().toString().trim();

        getP().getShopStock(mCustId, search, mPageInfo.page);
    }

    @Override
    public void initListener() {
        // Camera scan results and scan-gun input both send the raw code to the presenter's barcode
        // lookup.
        setOnScanCodeListener(result -> getP().getGoodsIdBarCode(result));
        new ScanGunKeyEventHelper(result -> getP().getGoodsIdBarCode(result));

        initLoadMore();
        mAdapter.setClickListener((bean, action, position) -> {
            // Action 0 edits the tapped row in a dialog. Action 1 asks the presenter to remove
            // that goods id from this shop.
            switch (action) {
                case 0:
                    showStockDialog(bean, position);
                    break;
                case 1:
                    getP().deleteShopStock(mCustId, bean.goods_id);
                    break;
            }
        });
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.btn_add, R.id.iv_search, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Save sends every row currently held by the adapter to update for this shop.
                getP().update(mCustId, (ArrayList) mAdapter.getData());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                // Without camera permission, an explanation popup stays up while the system
                // request runs and is dismissed whatever the answer. Only a grant opens the
                // scanner, with request code 11, which onActivityResult checks.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions()
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                popupWindow.dismiss();

                                if (granted) {
                                    Router.newIntent(context)
                                            .to(CaptureActivity.class)
                                            .requestCode(11)
                                            .launch();
                                } else {
                                    showMsg("没有相关权限");
                                }
                            });
                } else {
                    Router.newIntent(context)
                            .to(CaptureActivity.class)
                            .requestCode(11)
                            .launch();
                }
                break;
            case R.id.btn_add:
                Router.newIntent(context)
                        .to(AddGoodsActivity.class)
                        .putInt("type", 2).launch();
                break;
            case R.id.iv_search:
                refresh();
                break;
        }
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getShopStock);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is turned off before the cursor is rewound, so no later page is requested
        // during the reload. fillError turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getShopStock();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void addGoodsBack(GoodsListEvent event) {
        List<Goods> datas = event.list;
        addGood(datas);

        // This removes every sticky event on the default bus, of any type, not only this
        // GoodsListEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final void showStockDialog(GoodsBean goodsBean, int pos) {
        // commitAllowingStateLoss lets the old dialog be removed even after the activity state has
        // been saved, where a plain commit would throw.
        if (mDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
            mDialog = null;
        }

        mDialog = ShopStockDialog
                .create(getSupportFragmentManager())
                .setGoodsInfo(goodsBean)
                .showLog(mCustId)
                .setAddGoodsResult(data -> {
                    // The dialog result replaces the row at pos, redraws the list, and saves that
                    // row for the shop right away.
                    mAdapter.setData(pos, data);
                    ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);

                    getP().update(mCustId, data);
                });

        mDialog.show();
    }

    public void setShopStock(ArrayList<GoodsBean> beans) {
        // The first page replaces the rows, even when beans is null. Later non-null pages are
        // appended. An empty or null page ends auto load-more, and the cursor advances either way.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(beans);
        } else if (beans != null) {
            mAdapter.addData(beans);
        }
        if (beans != null && beans.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else mAdapter.getLoadMoreModule().loadMoreEnd();

        mPageInfo.nextPage();
    }

    /**
     * Re-enables load-more and marks it failed, so the same page, which has not advanced, is
     * retried on the next scroll.
     */
    public void fillError() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @NonNull
    @Override
    public ShopStockClientPresent newP() {
        return new ShopStockClientPresent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scanner started with request code 11 is handled here. Its barCode extra goes to
        // the same lookup as the scan listeners.
        if (requestCode == 11 && data != null) {
            String code = data.getStringExtra("barCode");
            getP().getGoodsIdBarCode(code);
        }
    }

    public void upDateOk() {
        refresh();
    }

    public void goodOnBar(List<Goods> list) {
        // Only the first goods of the list is shown. The three-argument callback wraps the result
        // in a one-item list for addGood, and the two-argument callback does nothing.
        ShopStockDialog.create(getSupportFragmentManager())
                .setGoods(list.get(0)).setCallBack(new IAddGoodsCallBack() {
            @Override
            public void addGoodsCallBack(Goods goods, boolean isRefresh) {
            }

            @Override
            public void addGoodsCallBack(boolean isReset, Goods goods, boolean isMustFill) {
                List<Goods> list = new ArrayList<>();
                list.add(goods);
                addGood(list);
            }
        }).show();
    }

    public final void addGood(List<Goods> datas) {
        // Null or empty input changes nothing, not even the Save button.
        if (datas != null && datas.size() > 0) {
            btn.setVisibility(View.VISIBLE);

            List<GoodsBean> list = new ArrayList<>();
            // Adapter rows with the same goods id are removed first, so a re-added goods replaces
            // its row instead of duplicating it. The ids are compared as strings: goods.id "42"
            // matches goods_id 42, but "042" does not.
            for (Goods goods : datas) {
                // iterate over a copy, since matching entries are removed from the adapter's list
                for (GoodsBean goodsBean : new ArrayList<>(mAdapter.getData())) {
                    if (goods.id.equals("" + goodsBean.goods_id)) {
                        mAdapter.remove(goodsBean);
                    }
                }
            }

            // Each Goods is converted to a GoodsBean: update_at is left empty, remark takes
            // createDate, and each unit id is parsed to an int.
            for (Goods goods : datas) {
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.goods_convert = goods.goods_convert;
                goodsBean.goods_id = StringUtils.toInt(goods.id);
                goodsBean.goods_name = goods.goods_name;
                goodsBean.goods_spec = goods.getSpecs();
                goodsBean.type = goods.type;//添加商品吧类型给他
                goodsBean.update_at = "";
                goodsBean.remark = goods.createDate;

                ArrayList<GoodsUnit> unitList = new ArrayList<>();
                for (UnitBean unitBean : goods.unit) {
                    GoodsUnit goodsUnit = new GoodsUnit();
                    goodsUnit.id = StringUtils.toInt(unitBean.id);
                    goodsUnit.num = unitBean.num;
                    goodsUnit.unit_name = unitBean.unit_name;
                    unitList.add(goodsUnit);
                }
                goodsBean.unit_list = unitList;

                list.add(goodsBean);
            }

            // The converted goods are not put into the adapter here. Only the removal above
            // touches it, and the list goes to update for the shop.
            if (list.size() > 0) getP().update(mCustId, list);
        }
    }

    @Override
    public void onDestroy() {
        // Posted as sticky so that ShopStockActivity, whose subscriber accepts sticky events,
        // receives it and reloads even if it was not registered at the moment of posting.
        EventBus.getDefault().postSticky(new RefreshEvent());
        super.onDestroy();
    }
}
