/*
 * Shows a list of CarDeposit rows for an existing order, lets the user narrow it by warehouse,
 * brand and search text, select rows, and submit them. initData reads stock_id, id and order_goods
 * from the intent and starts three presenter requests. The presenter answers through
 * initStockList, setData, setBrands, submitOk and getFailInfo. stockId, brandId, currBrand and
 * mGoodsList are shared between the click handlers and these callbacks. After a successful submit,
 * submitOk posts a sticky ApplyCarDepositOkBean, and refresh reloads the list from the default
 * filters whenever such an event arrives.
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
import com.bradelor.carstorage.present.ReturnCarDepositEditPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.yucunkuan.bean.Brand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑退车存
 */

public class ReturnCarDepositEditActivity extends XActivity<ReturnCarDepositEditPresent> {

    /**
     * 0 means no brand filter. setBrands puts a pseudo-brand with brand_id "0" at the top of the
     * list, and refresh sets brandId back to 0, so the two stay in step.
     */
    public int brandId = 0;

    @BindView(R.id.check_all)
    public CheckBox    checkAll;
    @BindView(R.id.tv_clear)
    public TextView    tvClear;
    @BindView(R.id.ll_right)
    public LinearLayout    llRight;
    @BindView(R.id.tv_stock_name)
    public TextView    tvStockName;
    @BindView(R.id.rcv_goods)
    public RecyclerView    rcvGoods;
    @BindView(R.id.btn_left)
    public Button        btnLeft;
    @BindView(R.id.btn_mid)
    public Button        btnMid;
    @BindView(R.id.btn_right)
    public Button        btnRight;
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * Built in initData before any presenter request, because the setData and getFailInfo
     * callbacks use it.
     */
    public ReturnCarDepositAdapter mAdapter;
    public SpinerPopWindow stockSpinner;
    public ArrayList<Brand>     mBrands;
    public ArrayList<StockBean> mStockList;
    public ReturnChoseBrandAdapter brandAdapter;
    /**
     * The one entry of mBrands whose isChosed is true. It is non-null once setBrands has run, and
     * the brand click listener relies on that when it clears the old flag.
     */
    public Brand                    currBrand;
    public ChoseOnlyDialog          choseBrandDialog;
    public int                      stockId;
    /**
     * Both lists are created in initData and passed to every getCarStorage call. mGoodsList is
     * also what submitOk's request sends, and refresh empties it before reloading.
     */
    public List<CarDeposit> mGoodsList, mNoGoodsList;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are configured before the adapter and lists are created; only btnRight stays
        // visible among the three bottom buttons.
        toolbar_title.setText("车存退库");
        toolbar_left.setImageResource(R.drawable.clear_finsh);
        tvClear.setText("退库记录");
        tvClear.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.GONE);
        btnLeft.setText("一键全退");
        btnRight.setText("提交修改");
        btnLeft.setVisibility(View.GONE);
        btnMid.setVisibility(View.GONE);
        mAdapter = new ReturnCarDepositAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_none_order_type);
        mGoodsList = new ArrayList<>();
        mNoGoodsList = new ArrayList<>();
        brandAdapter = new ReturnChoseBrandAdapter();

        Bundle bundle = getIntent().getExtras();
        stockId = bundle.getInt("stock_id");
        orderId = bundle.getInt("id");
        orderGoods = bundle.getString("order_goods");

        // Removes a sticky ApplyCarDepositOkBean left over from an earlier submit, so it is not
        // replayed into refresh when this screen subscribes.
        EventBus.getDefault().removeStickyEvent(ApplyCarDepositOkBean.class);
        getP().getStockList();

        // Only this first load passes orderGoods; later reloads from the brand, search and refresh
        // paths use the form without it.
        getP().getCarStorage(mGoodsList, null, brandId, null,orderGoods, mNoGoodsList);
        getP().getBrands();

    }

    @Override
    public void initListener() {
        // Recomputes the select-all box after any row change. The box is checked only when no row
        // is unchosen, so with three rows and one unchosen it is cleared, and with an empty list
        // it ends up checked.
        mAdapter.setClickListener((order_goods, pos, count) -> {
            boolean checked = true;
            for (CarDeposit bean : mAdapter.getData()) {
                if (!bean.isChosed) {
                    checked = false;
                    break;
                }
            }
            checkAll.setChecked(checked);
        });
        // Picking a different warehouse only updates stockId and the label; the goods are not
        // reloaded here, and stockId is used at submit time.
        stockSpinner = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
            StockBean bean = mStockList.get(position);
            if (stockId != bean.depot_id) {
                stockId = bean.depot_id;
                tvStockName.setText(bean.depot_name);
            }
            stockSpinner.dismiss();
        });

        // Moves the isChosed flag from currBrand to the tapped brand and reloads with the current
        // search text, but only when the id differs. The dialog is dismissed in either case.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            Brand brand = brandAdapter.getItem(position);
            int id = StringUtils.toInt(brand.brand_id);
            if (brandId != id) {
                currBrand.isChosed = false;
                brand.isChosed = true;
                brandId = id;
                currBrand = brand;
                getP().getCarStorage(mGoodsList, null, brandId, etSearch.getText().toString(), mNoGoodsList);

            }
            if (choseBrandDialog != null) choseBrandDialog.dismissDialogFragment();
        });
    }

    @Override
    public ReturnCarDepositEditPresent newP() {
        return new ReturnCarDepositEditPresent();
    }

    @OnClick({R.id.finish, R.id.tv_clear, R.id.tv_stock_name, R.id.btn_left, R.id.btn_right, R.id.check_all, R.id.btn_mid, R.id.iv_search, R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.tv_clear: //退库记录
                Router.newIntent(context)
                        .to(ReturnCarDepositHistoryActivity.class)
                        .launch();
                break;
            // The result comes back through submitOk, which closes the screen.
            case R.id.btn_right:{//提交申请
                getP().submitApplyGoods(orderId,stockId,mGoodsList);
            }

            break;
            case R.id.check_all:
                // Copies the select-all state to every row, then redraws the list so the boxes
                // match.
                for (CarDeposit bean : mAdapter.getData()) {
                    bean.isChosed = checkAll.isChecked();
                }
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                break;
            case R.id.btn_mid:
                Router.newIntent(this)
                        .to(ReturnReturnGoodsActivity.class)
                        .putInt("stock_id", stockId)
                        .launch();
                break;
            case R.id.tv_stock_name: //仓库
                // The list arrives asynchronously through initStockList, so a tap before then does
                // nothing. The dropdown is sized to the label's current width.
                if (stockSpinner != null && mStockList != null) {
                    stockSpinner.setList(mStockList);
                    stockSpinner.setWidth(tvStockName.getWidth());
                    stockSpinner.showAsDropDown(tvStockName);
                }
                break;
            case R.id.ll_brand://切换品牌
                // Refreshes the dialog adapter with mBrands, which is still null if setBrands has
                // not run yet.
                brandAdapter.setNewInstance(mBrands);
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择品牌")//
                        .setType(2)//
                        .setBaseAdapter(brandAdapter);
                choseBrandDialog.show();
                break;
            case R.id.iv_search://搜索
                getP().getCarStorage(mGoodsList, null, brandId, etSearch.getText().toString(), mNoGoodsList);
                break;
        }
    }

    /**
     * Picks the entry whose depot_id equals stockId, otherwise the first entry. With stockId 7 and
     * depots [3, 5], pos stays 0 and stockId becomes 3. A null or empty list is stored but leaves
     * stockId and the label unchanged.
     */
    public void initStockList(ArrayList<StockBean> list) {
        mStockList = list;
        if (list != null && list.size() > 0) {
            int pos = 0;
            for (int i = 0, len = list.size(); i < len; i++) {
                StockBean bean = list.get(i);
                if (bean.depot_id == stockId) {
                    pos = i;
                    break;
                }
            }
            stockId = list.get(pos).depot_id;
            tvStockName.setText(list.get(pos).depot_name);
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Replaces the adapter's whole list instead of appending to it.
     */
    public void setData(List<CarDeposit> data) {
        mAdapter.setList(data);
    }

    /**
     * Both come from the intent in initData; orderId is sent with the submit and orderGoods only
     * with the first load.
     */
    public int    orderId;
    public String orderGoods;

    @Override
    public int getLayoutId() {
        return R.layout.aty_return_car_deposit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * The event is posted sticky, so a subscriber that registers after this screen finishes still
     * receives it.
     */
    public void submitOk(ApplyCarDepositOkBean bean) {
        EventBus.getDefault().postSticky(new ApplyCarDepositOkBean());
        finish();
    }

    /**
     * Resets to the first mBrands entry, which is the "0" pseudo-brand, and reloads with no search
     * text. The brand reset is skipped when the brands have not loaded, but brandId is still
     * zeroed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(ApplyCarDepositOkBean bean) {
        mGoodsList.clear();
        brandId = 0;
        if (mBrands != null && currBrand != null) {
            currBrand.isChosed = false;
            currBrand = mBrands.get(0);
            currBrand.isChosed = true;
        }
        getP().getCarStorage(mGoodsList, null, brandId, null, mNoGoodsList);
    }

    /**
     * A null list is replaced by an empty one so the pseudo-brand can always be inserted. That
     * entry starts chosen, becomes currBrand and matches brandId 0. The list passed in is modified
     * in place.
     */
    public void setBrands(ArrayList<Brand> brands) {
        mBrands = brands;
        if (mBrands == null) {
            mBrands = new ArrayList<>();
        }
        Brand allBrand = new Brand();
        allBrand.brand_id = "0";
        allBrand.brand_name = "全部品牌";
        allBrand.isChosed = true;
        currBrand = allBrand;
        mBrands.add(0, allBrand);
        brandAdapter.setNewInstance(mBrands);

    }

}
