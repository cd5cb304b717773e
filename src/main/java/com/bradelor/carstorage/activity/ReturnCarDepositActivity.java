/*
 * Lets the user return car-deposit stock for a chosen depot. It loads the depot list, the brand
 * list and the deposit rows, then submits either with mGoodsList or, after a confirm prompt, with
 * a null list. The depot choice sets stockId, which both submit paths and the return-goods screen
 * use. The brand choice and the search icon reload rows through getCarStorage with brandId and the
 * typed key. Row selection lives in each row's isChosed flag, and a sticky ApplyCarDepositOkBean
 * event resets the brand filter to all brands and reloads.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.ReturnCarDepositAdapter;
import com.bradelor.carstorage.ReturnChoseBrandAdapter;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.ReturnCarDepositPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.setting.PromptDialog;
import com.bradelor.yucunkuan.bean.Brand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnCarDepositActivity extends XActivity<ReturnCarDepositPresent> {

    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.btn_mid)
    public Button btnMid;
    @BindView(R.id.cb_choose_all)
    public CheckBox checkAll;
    @BindView(R.id.tv_stock_name)
    public TextView tvStockName;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.recycler_view)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.ll_right)
    public LinearLayout llRight;

    public ReturnCarDepositAdapter mAdapter;

    /**
     * 0 means all brands, matching the brand_id "0" entry that setBrands puts first.
     */
    public int brandId;
    /**
     * Depot used by both submit paths and the return-goods screen; set by initStockList and the
     * depot spinner.
     */
    public int stockId;

    /**
     * Brand whose isChosed flag is currently set; on a brand change the flag moves to the new
     * brand so only one shows as chosen.
     */
    public Brand currBrand;
    public ChoseOnlyDialog choseBrandDialog;
    public ArrayList<Brand> mBrands;
    public ArrayList<StockBean> mStockList;
    public SpinerPopWindow stockSpinner;
    public ReturnChoseBrandAdapter brandAdapter;
    public List<CarDeposit> mGoodsList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_car_deposit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("车存退库");
        toolbar_left.setImageResource(R.drawable.btn_close);
        tvClear.setText("退库记录");
        tvClear.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.GONE);
        btnLeft.setText("一键全退");
        btnRight.setText("退库");
        btnMid.setText("退货退库");
        btnMid.setVisibility(View.VISIBLE);

        mAdapter = new ReturnCarDepositAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.common_empty_view);
        mGoodsList = new ArrayList<>();
        brandAdapter = new ReturnChoseBrandAdapter();

        getP().getStockList();
        // mGoodsList is the same list object handed to every getCarStorage call and to the partial
        // submit.
        getP().getCarStorage(mGoodsList, null, brandId, null);
        getP().getBrands();
    }

    @Override
    public void initListener() {
        // Scans all rows after any row click. Select-all is checked only if no row is unchosen, so
        // an empty list also checks it.
        mAdapter.setClickListener((data, position, views) -> {
            boolean isAll = true;
            List<CarDeposit> beans = mAdapter.getData();
            for (CarDeposit bean : beans) {
                if (!bean.isChosed) {
                    isAll = false;
                    break;
                }
            }
            checkAll.setChecked(isAll);
        });
        // Picking a depot only changes stockId and its label; the rows are not reloaded.
        stockSpinner = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            StockBean stockBean = mStockList.get(position);
            if (stockId != stockBean.depot_id) {
                stockId = stockBean.depot_id;
                tvStockName.setText(stockBean.depot_name);
            }
            stockSpinner.dismiss();
        });
        // Reselecting the current brand just closes the dialog. A new brand takes the chosen flag
        // from currBrand and reloads with the typed key, which needs currBrand to have been set by
        // setBrands.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            Brand brand = brandAdapter.getItem(position);
            int bId = StringUtils.toInt(brand.brand_id);
            if (brandId != bId) {
                currBrand.isChosed = false;
                brand.isChosed = true;

                brandId = bId;
                currBrand = brand;
                getP().getCarStorage(mGoodsList, null, brandId, etSearch.getText().toString());
            }
            if (choseBrandDialog != null) {
                choseBrandDialog.dismissDialogFragment();
            }
        });
    }

    @Override
    public ReturnCarDepositPresent newP() {
        return new ReturnCarDepositPresent();
    }

    @OnClick({R.id.btn_close, R.id.tv_clear, R.id.tv_stock_name, R.id.btn_left, R.id.btn_right, R.id.cb_choose_all, R.id.btn_mid, R.id.iv_search, R.id.iv_brand_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.iv_brand_screen://品牌选择
                brandAdapter.setNewInstance(mBrands);
                // A new dialog is built on each tap, with the shared brandAdapter rebound to
                // mBrands.
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择品牌")
                        .setType(2)
                        .setBaseAdapter(brandAdapter);
                choseBrandDialog.show();
                break;
            case R.id.cb_choose_all:
                List<CarDeposit> goodsList = mAdapter.getData();
                // The box has already flipped when the click arrives, so its new state is copied
                // to every row.
                for (CarDeposit bean : goodsList) {
                    bean.isChosed = checkAll.isChecked();
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_stock_name:
                if (stockSpinner != null && mStockList != null) {
                    stockSpinner.setList(mStockList);
                    stockSpinner.setWidth(tvStockName.getWidth());
                    stockSpinner.showAsDropDown(tvStockName);
                }
                break;
            case R.id.iv_search://搜索
                getP().getCarStorage(mGoodsList, null, brandId, etSearch.getText().toString());
                break;
            case R.id.btn_mid://退货退库
                Router.newIntent(this).to(ReturnReturnGoodsActivity.class).putInt("stock_id", stockId).launch();
                break;
            case R.id.btn_left:
                // Confirming submits for the stored depot with a null list, where the return
                // button passes mGoodsList.
                PromptDialog.create(getSupportFragmentManager())
                        .setTitle("是否将车存全部退库？")
                        .setIChooseResult(which -> {
                            getP().submitApplyGoods(stockId, null);
                        })
                        .show();
                break;
            case R.id.btn_right:
                getP().submitApplyGoods(stockId, mGoodsList);
                break;
            case R.id.tv_clear:
                Router.newIntent(context).to(ReturnCarDepositHistoryActivity.class).launch();
                break;
        }
    }

    /**
     * Picks the starting depot. The last entry flagged is_last_return wins; if none has that flag,
     * the last entry flagged is_default; if neither flag is set, index 0. [A default, B
     * last-return, C] picks B, and [A, B default] picks B. An empty or null list leaves stockId
     * and the label unchanged.
     */
    public void initStockList(ArrayList<StockBean> beans) {
        mStockList = beans;
        if (beans != null && beans.size() > 0) {
            int int_position = 0;
            int default_position = 0;
            boolean hasDefault = false;
            int size = beans.size();
            for (int i = 0; i < size; i++) {
                StockBean bean = beans.get(i);
                if (bean.is_default == 1) {
                    default_position = i;
                }
                if (bean.is_last_return == 1) {
                    hasDefault = true;
                    int_position = i;
                }
            }
            if (!hasDefault) {
                int_position = default_position;
            }
            stockId = beans.get(int_position).depot_id;
            tvStockName.setText(beans.get(int_position).depot_name);
        }
    }

    /**
     * After the base handling, load-more is re-enabled and marked failed so it can be retried.
     */
    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void setData(List<CarDeposit> list) {
        mAdapter.setList(list);
    }

    /**
     * Opens the shared success screen with a fixed type value and the bill's id, number and time.
     */
    public void submitOk(ApplyCarDepositOkBean okBean) {
        CommonOkActivity.start(context, 9, okBean.id, okBean.bill_no, okBean.bill_time, "");
    }

    /**
     * Being sticky, an event posted before this screen registered is still delivered once it
     * registers, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(ApplyCarDepositOkBean bean) {
        // Resets to all brands with no search key; index 0 of mBrands is the all-brands entry that
        // setBrands added.
        mGoodsList.clear();
        brandId = 0;
        if (mBrands != null) {
            currBrand.isChosed = false;
            currBrand = mBrands.get(0);
            currBrand.isChosed = true;
        }
        getP().getCarStorage(mGoodsList, null, brandId, null);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * A null list becomes a list holding only the all-brands entry. That entry starts chosen and
     * becomes currBrand, matching brandId's initial 0.
     */
    public void setBrands(ArrayList<Brand> brands) {
        mBrands = brands;
        if (mBrands == null) {
            mBrands = new ArrayList<>();
        }
        Brand brand = new Brand();
        brand.brand_id = "0";
        brand.brand_name = "全部品牌";
        brand.isChosed = true;
        currBrand = brand;
        mBrands.add(0, brand);

        brandAdapter.setNewInstance(mBrands);
    }
}
