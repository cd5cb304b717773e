/*
 * Shows a paged list of car deposit rows filtered by brand, class and search key, lets the user
 * choose rows, and opens either the apply screen with the chosen rows or the print screen for the
 * stored stock id. getGoodsList asks the presenter for a page, and setData and getDataFail take
 * the result. setData advances mPage so the load-more listener asks for the next page. Brand and
 * class choices only update mBrandId and classId; they take effect when pull-to-refresh or the
 * refresh button reloads page 1, which snapshots them for later pages. The select-all box, the
 * per-row isChosed flags and isCheckedNum are kept in step by the item click, the box click and
 * setData.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.cangku.bean.SearchBean;
import com.bradelor.carstorage.ChoseOnlyBrandsAdapter;
import com.bradelor.carstorage.RealTimeCarStorageAdapter;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.RealTimeCarDeposit;
import com.bradelor.carstorage.present.CarDepositPresent;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.print.PrintChoseActivity;

import java.util.ArrayList;
import java.util.List;

public class RealTimeCarStorageActivity extends XActivity<CarDepositPresent> {
    @BindView(R.id.tv_select_brand)
    public TextView tvSelBrand;//品牌
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.et_search_key)
    public EditText etSearchKey;
    @BindView(R.id.cb_choose_all)
    public CheckBox cbChooseAll;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    @BindView(R.id.btn)
    public Button mBtn;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_total_money)
    public TextView tvMoney;

    public RealTimeCarStorageAdapter adapter;
    /**
     * Next page to request. It is reset to 1 before a reload and set to page + 1 by setData, so
     * after page 1 arrives, load-more asks for page 2.
     */
    public int mPage = 1;

    /**
     * Number of loaded rows whose isChosed is true; it is compared with the adapter's row count to
     * decide whether the select-all box is checked.
     */
    public int isCheckedNum = 0;

    public SpinerPopWindow spinerPopWindow;
    public ArrayList<GoodsClass> goodsClasses;
    /**
     * "0" matches the class_id of the all-classes entry that initClass puts first.
     */
    public String classId = "0";
    public ChoseOnlyDialog mDialog;
    /**
     * Stays -1 until a brand is picked in the dialog, and is copied into queryBrandId only when
     * page 1 is loaded.
     */
    public int mBrandId = -1;
    // Filters captured by the last first-page load, reused by load-more.
    private int queryBrandId = -1;
    private String queryClassId, queryKey;
    public ArrayList<GoodsBrand> mBrands;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_car_storage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("申请车存");

        toolbar_title.setText("实时车存");
        toolbar_left.setImageResource(R.drawable.btn_close);
        toolbar_right.setImageResource(R.drawable.ic_print);

        adapter = new RealTimeCarStorageAdapter(null);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(adapter);
        adapter.setEmptyView(R.layout.common_empty_view);

        tvSelBrand.setText("全部品牌");
        tvClass.setText("全部品类");

        // The class list is requested here, but the brand list is requested only when the brand
        // label is first tapped.
        getGoodsList(mPage);
        getP().getClassList();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh unchecks select-all before reloading, so setData does not mark the new
        // rows as chosen and isCheckedNum restarts at 0.
        refresh.setOnRefreshListener(() -> {
            cbChooseAll.setChecked(false);
            mPage = 1;
            getGoodsList(mPage);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGoodsList(mPage));
        // Toggles one row and moves isCheckedNum by one. With 3 rows loaded, choosing each in turn
        // brings the count to 3, which equals the row count and checks select-all; un-choosing any
        // one drops it to 2 and unchecks the box.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CarDeposit goods = this.adapter.getItem(position);
            goods.isChosed = !goods.isChosed;
            if (goods.isChosed) {
                isCheckedNum++;
            } else {
                isCheckedNum--;
            }

            if (isCheckedNum == this.adapter.getData().size()) {
                cbChooseAll.setChecked(true);
            } else {
                cbChooseAll.setChecked(false);
            }

            this.adapter.notifyDataSetChanged();
        });
        // The box has already flipped when this runs, so its new state is applied to every loaded
        // row and the count is set to all rows or none.
        cbChooseAll.setOnClickListener(v -> {
            adapter.setCheckAll(cbChooseAll.isChecked());
            if (cbChooseAll.isChecked()) isCheckedNum = adapter.getData().size();
            else isCheckedNum = 0;
        });
    }

    @Override
    public CarDepositPresent newP() {
        return new CarDepositPresent();
    }

    @OnClick({R.id.btn_close, R.id.btn, R.id.btn_print, R.id.tv_select_brand, R.id.btn_refresh, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.tv_select_brand:
                // Brands load lazily: the first tap only requests them, and fillDialogBrand opens
                // the dialog when they arrive.
                if (mBrands == null || mBrands.size() <= 0) {
                    getP().getGoodsBrands();
                } else {
                    showBrandDialog();
                }
                break;
            case R.id.btn_refresh://刷新
                cbChooseAll.setChecked(false);
                mPage = 1;
                getGoodsList(mPage);
                break;
            case R.id.btn_print:
                SearchBean bean = new SearchBean();
                // The stock id is read from shared preferences with "0" as default. When
                // StringUtils.toInt gives 0 for it, a toast is shown and nothing is launched.
                String car_stockno = SharedPref.getInstance(getApplicationContext()).getString("car_stock_id", "0");
                if (StringUtils.toInt(car_stockno) == 0) {
                    ToastUtils.showToast("没有车辆信息");
                    return;
                }
                // The print screen gets the stock id, a fixed from value and a freshly created
                // SearchBean serialised to JSON.
                Router.newIntent(context).to(PrintChoseActivity.class)
                        .putInt("id", StringUtils.toInt(car_stockno))
                        .putInt("from", 29)
                        .putString("search_data", GsonFactory.getSingletonGson().toJson(bean))
                        .launch();
                break;
            case R.id.tv_class://品类选择
                showSpinner();
                break;
            case R.id.btn://申请车存
                // Only chosen rows among those loaded so far are passed on, and the screen is
                // opened even when that list is empty.
                ArrayList<CarDeposit> list = new ArrayList<>();
                for (CarDeposit goods : adapter.getData()) {
                    if (goods.isChosed) {
                        list.add(goods);
                    }
                }
                Router.newIntent(context)
                        .to(ApplyCarDepositActivity.class)
                        .putParcelableArrayList("list", list)
                        .launch();
                break;
        }
    }

    /**
     * A failed first page only stops the refresh spinner and keeps the old rows. A failed later
     * page marks load-more as failed, so a retry asks again with the unchanged mPage.
     */
    public void getDataFail(int page) {
        if (page == 1) {
            refresh.setRefreshing(false);
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setData(int page, RealTimeCarDeposit bean) {
        List<CarDeposit> rows = bean.list;
        // mPage advances on every successful result, including an empty later page that ends
        // loading.
        mPage = page + 1;
        if (page == 1) {
            RealTimeCarDeposit.DepotInfo depotInfo = bean.depot_info;
            if (depotInfo != null) {
                toolbar_title.setText("实时车存(" + depotInfo.depot_name + " " + depotInfo.depot_carno + ")");
            }

            // When select-all is on, a reloaded first page arrives pre-chosen and the count equals
            // its size (20 rows gives isCheckedNum 20). Otherwise the count restarts at 0, because
            // the old rows are replaced.
            if (cbChooseAll.isChecked() && rows != null) {
                for (CarDeposit goods : rows) {
                    goods.isChosed = true;
                }
            }
            isCheckedNum = cbChooseAll.isChecked() && rows != null ? rows.size() : 0;

            refresh.setRefreshing(false);
            adapter.setNewInstance(rows);
            tvMoney.setText(bean.total_amount);
            tvNum.setText(bean.total_count);
        } else {
            if (rows != null && rows.size() > 0) {
                // New rows on later pages join the selection when select-all is on, so the count
                // keeps matching the row count and the box stays checked.
                if (cbChooseAll.isChecked()) {
                    for (CarDeposit goods : rows) {
                        goods.isChosed = true;
                    }
                    isCheckedNum += rows.size();
                }
                adapter.addData(rows);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty or null later page tells the load-more module there is nothing more to
                // fetch.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    //品牌选择
    public final void showBrandDialog() {
        if (mBrands == null || mBrands.size() <= 0) {
            getP().getGoodsBrands();
            return;
        }

        // Any earlier dialog fragment is removed before a new one is built, so only one brand
        // dialog is held. commitAllowingStateLoss lets the removal run even after the activity's
        // state has been saved.
        if (mDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
            mDialog = null;
        }

        ChoseOnlyBrandsAdapter adapter = new ChoseOnlyBrandsAdapter();
        adapter.setList(mBrands);
        // Picking a brand only stores its id and label. The list reloads on the next refresh.
        adapter.setClickListener((bean, i, v) -> {
            mBrandId = StringUtils.toInt(bean.brand_id);
            tvSelBrand.setText(bean.brand_name);
            mDialog.dismissDialogFragment();
        });
        mDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                .setTitle("选择品牌")
                .setCancelText("关闭")
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.x400))
                .setBaseAdapter(adapter);
        mDialog.show();
    }

    /**
     * Stores the fetched brands and opens the dialog; with an empty or null list, showBrandDialog
     * requests the brands again instead.
     */
    public void fillDialogBrand(ArrayList<GoodsBrand> brands) {
        mBrands = brands;
        showBrandDialog();
    }

    /**
     * Prepends an all-classes entry with class_id "0", so a null list yields a spinner holding
     * only that entry.
     */
    public void initClass(ArrayList<GoodsClass> classes) {
        if (classes == null) {
            classes = new ArrayList<>();
        }
        GoodsClass allClass = new GoodsClass();
        allClass.class_id = "0";
        allClass.class_name = "全部品类";
        classes.add(0, allClass);
        goodsClasses = classes;
    }

    public final void showSpinner() {
        if (spinerPopWindow == null) {
            // The popup is created once and reused; its item click copies the chosen class name
            // and id from goodsClasses by position.
            spinerPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                tvClass.setText(goodsClasses.get(position).class_name);
                classId = goodsClasses.get(position).class_id;
                spinerPopWindow.dismiss();
            });
        }
        // The list and width are set again on each show, so a class list that arrived later and a
        // resized label are picked up.
        spinerPopWindow.setList(goodsClasses);
        spinerPopWindow.setWidth(tvClass.getWidth());
        spinerPopWindow.showAsDropDown(tvClass);
    }

    public void getGoodsList(int page) {
        // Returns without loading once the view fields have been cleared by unbinding.
        if (etSearchKey == null) return;
        // Picking a new brand after page 1 leaves pages 2 and later on the old brand, class and
        // key until the next page-1 load.
        if (page == 1) {
            queryBrandId = mBrandId;
            queryClassId = classId;
            queryKey = etSearchKey.getText().toString();
        }
        getP().getCarStorage(page, queryBrandId, queryClassId, queryKey);
    }
}
