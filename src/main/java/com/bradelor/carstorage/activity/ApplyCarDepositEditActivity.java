/*
 * Lets the user build and submit a car-stock order: apply mode when the intent extra "type" is 3,
 * return mode otherwise. The activity only drives the views. The presenter from getP() loads
 * warehouses, goods, stock and totals, and the public methods initStockList, addGoodsOk, setTotal,
 * addGift, submitSucc and updateView put loaded data on screen. Goods arrive in three ways: from
 * AddGoodsActivity through a sticky GoodsListEvent, from barcode scans, or from an existing order
 * through a sticky EditEvent. addGoodList merges new goods with rows already held. mCarDeposits
 * holds every row, while the adapter may show only one brand's rows.
 */
package com.bradelor.carstorage.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.ApplyBrandAdapter;
import com.bradelor.carstorage.ApplyCarDepositAdapter;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.BrandGoods;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.EditEvent;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.ApplyCarDepositEditPresent;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.view.ApplyBrandPopWindow;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.transfer.IChoseGoodsListener;
import com.bradelor.transfer.TransferSureDialog;
import com.bradelor.transfer.activity.TransferDetailActivity;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.bean.TCSubmitBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IChoseGoodsListener so a row in the adapter can ask this screen to open the
 * child-variant popup through choseGoodsAction.
 */
public class ApplyCarDepositEditActivity extends XActivity<ApplyCarDepositEditPresent> implements IChoseGoodsListener<CarDeposit> {

    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.btn_quick_add)
    public TextView btnQuickAdd;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;

    /**
     * Built from the intent's int extra "car_id". A missing extra reads as 0 and gives "0". It is
     * kept as text because the presenter and AddGoodsActivity take it as a string.
     */
    public String carId;
    public ApplyCarDepositAdapter mAdapter;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    public TextView tvTNum;
    public TextView tvTMoney;
    /**
     * Warehouses as loaded; mDepotPosition indexes into this list, and both are passed to
     * OneKeyOrdersActivity.
     */
    public ArrayList<StockBean> mDepotList;
    public SpinerPopWindow stockSpinner;
    public SpinerPopWindow childPop;
    public TextView tvChildName;
    /**
     * Row last handed in by choseGoodsAction. The child popup's click handler reads this field and
     * tvChildName at click time, so it acts on the latest row.
     */
    public CarDeposit currentGoods;
    /**
     * Order id from the intent extra "id", passed to the submit call. When it is 0, a successful
     * submit also closes TransferDetailActivity.
     */
    public int orderId;
    public int orderType = 3;//3车存申请，其他为车存退库

    public View mFootView;
    public int mDepotId;
    /**
     * Stays at its previous value (0 at start) when no loaded warehouse matches the intent's
     * stock_id.
     */
    public int mDepotPosition;
    /**
     * Sent to AddGoodsActivity as "limit". Return mode sets it once from the shared "is_minus"
     * setting; apply mode sets it from the selected warehouse's is_minus.
     */
    public boolean isLimit = false;//是否限制库存

    public ArrayList<BrandGoods> mBrandGoods;//品牌订货的品牌商品
    /**
     * Every row in the order, whatever the brand filter. Submission, warehouse stock refresh and
     * brand grouping use this list, not the adapter's visible data.
     */
    public ArrayList<CarDeposit> mCarDeposits;//初始化的商品列表

    @BindView(R.id.tv_add_gift_goods)
    public TextView tvAddGiftGoods;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stamped onto incoming goods as give_type in addGoodList, so scanned goods take the type of
     * the last add button pressed.
     */
    public int addGoodsType = 1;// 1 普通商品  2赠品
    public String mRemark;
    /**
     * Goods of an order being edited, set from the sticky EditEvent. isInit records that initData
     * has already asked initOrderGoods for them.
     */
    public List<BillAllotDetailBean.GoodsBean> goodsList;
    public boolean isInit;
    /**
     * Brand id chosen in the brand popup; empty means no filter, so the adapter shows all rows.
     */
    public String curBrandId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_car_deposit_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvAddGoods.setText("添加商品");
        tvSubmit.setText("提交申请");
        tvAddGiftGoods.setVisibility(View.GONE);
        // Defaults to 3, so an intent without "type" opens in apply mode.
        orderType = getIntent().getIntExtra("type", 3);
        if (orderType == 3) {
            toolbar_title.setText("车存申请");
            tvAddGiftGoods.setVisibility(View.VISIBLE);
            tvAddGiftGoods.setBackgroundResource(R.drawable.bg_gift_style);
            tvAddGiftGoods.setTextColor(Color.parseColor("#333333"));
        } else {
            toolbar_title.setText("车存退库");
            btnQuickAdd.setVisibility(View.GONE);
            // In return mode the limit is on when the shared is_minus value is "0" or missing.
            isLimit = SharedPref.getInstance(getApplicationContext()).getString("is_minus", "0").equals("0");

        }
        tvGoodsClass.setText("选择仓库");
        mBrandGoods = new ArrayList<>();
        mCarDeposits = new ArrayList<>();
        toolbar_right.setImageResource(R.mipmap.icon_sweep);
        toolbar_left.setImageResource(R.mipmap.icon_back);
        Bundle bundle = getIntent().getExtras();
        mDepotId = bundle.getInt("stock_id");
        carId = bundle.getInt("car_id") + "";
        orderId = bundle.getInt("id");
        mRemark = bundle.getString("remark", "");
        String goods = bundle.getString("order_goods");
        SharedPref.getInstance(context).remove("apply_car");

        String authFun = SharedPref.getInstance(context).getString("auth_fun", "");
        getP().checkAuth(authFun);

        mAdapter = new ApplyCarDepositAdapter();
        mAdapter.setReturn(orderType != 3);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.item_empty);
        mAdapter.setChoseGoodsListener(this);
        tvAddGoods.setBackgroundResource(R.drawable.bg_main_style);
        tvAddGoods.setTextColor(Color.WHITE);
        // Footer with the total quantity and money. It stays hidden until addGoodsOk or the brand
        // filter leaves rows to show.
        mFootView = View.inflate(context, R.layout.foot_goods_tab, null);
        tvTNum = mFootView.findViewById(R.id.tv_t_num);
        tvTMoney = mFootView.findViewById(R.id.tv_t_money);
        tvTMoney.setText("0.00");
        mFootView.setVisibility(View.GONE);
        mAdapter.addFooterView(mFootView);


        // Covers a sticky EditEvent delivered before the adapter existed, in which case
        // initGoodsList only stored the list.
        if (goodsList != null && goodsList.size() > 0 && !isInit) {
            isInit = true;
            getP().initOrderGoods(mDepotId, carId, goodsList, orderType != 3);
        }

        getP().getStockList(orderType == 3);
        // Ignores its four arguments and recomputes the totals over all rows the adapter currently
        // shows, so an edit inside a row refreshes the footer.
        mAdapter.setmCallBack(new ISumCallBack() {
            @Override
            public void total(String first, String second, String third, String fourth) {
                getP().getTotal(mAdapter.getData());
            }
        });
    }

    /**
     * Selects the warehouse whose depot_id equals mDepotId. Example: with mDepotId 7 and
     * warehouses [5, 7], position 1 is chosen and its name shown, and in apply mode isLimit
     * follows its is_minus. With no match, the label falls back to the intent's stock_name and the
     * position is unchanged. A null or empty list only replaces mDepotList.
     */
    public void initStockList(ArrayList<StockBean> depotList) {
        mDepotList = depotList;
        if (depotList != null && depotList.size() > 0) {
            int stockPosition = -1;
            for (int i = 0, size = depotList.size(); i < size; i++) {
                if (depotList.get(i).depot_id == mDepotId) {
                    stockPosition = i;
                    break;
                }
            }

            Bundle bundle = getIntent().getExtras();
            if (stockPosition > -1) {
                StockBean stockBean = depotList.get(stockPosition);
                mDepotId = stockBean.depot_id;
                mDepotPosition = stockPosition;
                if (orderType == 3) {//仓库不允许负库存时限制数量
                    isLimit = stockBean.is_minus == 0;
                }
                tvGoodsClass.setText(stockBean.depot_name);
            } else {
                tvGoodsClass.setText(bundle.getString("stock_name"));
            }
        }
    }

    @Override
    public void initListener() {
        // The base-class scan listener and a scan gun both go to the same barcode lookup that
        // onActivityResult uses for camera scans.
        setOnScanCodeListener(barCode -> getP().getGoodsIdBarCode(barCode));
        new ScanGunKeyEventHelper(barCode -> getP().getGoodsIdBarCode(barCode));
        swipeRefreshLayout.setEnabled(false);
        // A deleted row is removed from both mCarDeposits and the adapter, because with a brand
        // filter the two lists differ; position is the adapter index.
        mAdapter.setClickListener((item, pPosition, position) -> {
            int index = mCarDeposits.indexOf(item);
            if (index > -1) {
                mCarDeposits.remove(index);
            }
            mAdapter.removeAt(position);
            getP().getTotal(mAdapter.getData());
        });

        // Picking a different warehouse updates the limit in apply mode and asks the presenter for
        // the stock of every held row there. Picking the current one only closes the popup.
        stockSpinner = new SpinerPopWindow<StockBean>(context, null, (parent, view, position, id) -> {
            StockBean stockBean = mDepotList.get(position);
            if (mDepotId != stockBean.depot_id) {
                mDepotPosition = position;
                mDepotId = stockBean.depot_id;
                if (orderType == 3) {//仓库不允许负库存时限制数量
                    isLimit = stockBean.is_minus == 0;
                }
                tvGoodsClass.setText(stockBean.depot_name);
                getP().getStockNum(mDepotId, carId, mCarDeposits, orderType != 3);
            }
            stockSpinner.dismiss();
        });
        // The label may report width 0 before layout, so onViewClicked sets the width again each
        // time the popup opens.
        stockSpinner.setWidth(tvGoodsClass.getWidth());
    }

    @Override
    public ApplyCarDepositEditPresent newP() {
        return new ApplyCarDepositEditPresent();
    }

    @OnClick({R.id.iv_back, R.id.tv_goods_class, R.id.iv_select_goods, R.id.btn_quick_add, R.id.tv_add_goods, R.id.tv_submit
        , R.id.tv_add_gift_goods, R.id.toolbar_right})
    public void onViewClicked(View view) {
        // Drops focus from any row edit field and hides the keyboard before the click is handled.
        clearFocus();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goods_class:
                stockSpinner.setList(mDepotList);
                stockSpinner.setWidth(tvGoodsClass.getWidth());
                stockSpinner.showAsDropDown(tvGoodsClass);
                break;
            case R.id.iv_select_goods:
                // Without camera permission, a tip stays on screen while the system prompt is
                // open, and the scanner opens only if permission is granted. Request code 11 is
                // matched in onActivityResult.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA)
                            .subscribe(it -> {
                                tipMsgPopupWindow.dismiss();
                                if (it) {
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
            case R.id.toolbar_right:
                ApplyBrandAdapter brandAdapter = new ApplyBrandAdapter();
                // Regroups the full row list into mBrandGoods before the popup shows it.
                getP().initBrandGoods(mCarDeposits, mBrandGoods);
                brandAdapter.setNewInstance(mBrandGoods);
                new ApplyBrandPopWindow(context, brandAdapter).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                brandAdapter.setOnItemClickListener((adapter, v, position) -> {
                    // 品牌没有商品列表时显示全部商品
                    if (mBrandGoods.get(position).goodsList != null) {
                        curBrandId = mBrandGoods.get(position).brandId;
                        // A brand with a list shows only its rows. A brand entry without a list
                        // shows a copy of all rows, so removals in the adapter leave mCarDeposits'
                        // order intact.
                        mAdapter.setNewInstance(mBrandGoods.get(position).goodsList);
                    } else {
                        curBrandId = "";
                        mAdapter.setNewInstance(new ArrayList<>(mCarDeposits));
                    }
                    if (mAdapter.getData().size() > 0) {
                        getP().getTotal(mAdapter.getData());
                        mFootView.setVisibility(View.VISIBLE);
                    } else {
                        mFootView.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.btn_quick_add:
                Router.newIntent(this).to(OneKeyOrdersActivity.class)
                        .putInt("depot_position", mDepotPosition)
                        .putParcelableArrayList("depot_list", mDepotList).launch();
                break;
            case R.id.tv_add_goods:
                // The "type" extra sent to AddGoodsActivity depends only on the mode. Whether
                // normal goods or gifts are being added is kept here in addGoodsType.
                addGoodsType = 1;
                Router.newIntent(context).to(AddGoodsActivity.class)
                        .putString("stock_name", tvGoodsClass.getText().toString())
                        .putBoolean("limit", isLimit)
                        .putString("car_id", carId)
                        .putInt("order_type", orderType)
                        .putInt("depotId", mDepotId)
                        .putInt("type", orderType == 3 ? 14 : 41)
                        .launch();
                break;
            case R.id.tv_add_gift_goods:
                addGoodsType = 2;
                Router.newIntent(context).to(AddGoodsActivity.class)
                        .putString("stock_name", tvGoodsClass.getText().toString())
                        .putInt("depotId", mDepotId)
                        .putString("car_id", carId)
                        .putInt("order_type", orderType)
                        .putBoolean("limit", isLimit)
                        .putInt("type", orderType == 3 ? 14 : 41)
                        .launch();
                break;
            case R.id.tv_submit:
                TransferSureDialog dialog = TransferSureDialog.create(getSupportFragmentManager());
                // The dialog shows the footer totals. On confirm, the full row list is submitted,
                // including rows hidden by a brand filter, with the remark entered in the dialog.
                dialog.setTotal(tvTMoney.getText().toString(), tvTNum.getText().toString())
                        .setRemark(mRemark)
                        .setCallBack(remark -> {
                            getP().submitApplyGoods(orderId, mCarDeposits, mDepotId, orderType, remark, dialog);
                        }).show();
                break;
        }
    }

    /**
     * Posts a sticky ApplyCarDepositOkBean, an empty one when the result is null. postSticky also
     * reaches current subscribers such as refreshNew here, which clears the list before finish.
     * When orderId is 0 it also posts TCSubmitBean and closes TransferDetailActivity.
     */
    public void submitSucc(ApplyCarDepositOkBean carDepositOkBean) {
        if (carDepositOkBean != null) {
            EventBus.getDefault().postSticky(carDepositOkBean);
        } else {
            EventBus.getDefault().postSticky(new ApplyCarDepositOkBean());
        }
        if (orderId == 0) {
            EventBus.getDefault().postSticky(new TCSubmitBean());
            ActivityManager.getInstance().finishActivity(TransferDetailActivity.class);
        }
        finish();
    }

    public void submitFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 11 are handled, and the scanned code is read from the
        // "barCode" extra.
        if (data != null && requestCode == 11) {
            String extra = data.getStringExtra("barCode");
            getP().getGoodsIdBarCode(extra);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNew(ApplyCarDepositOkBean okBean) {
        mAdapter.setList(null);
        getP().getTotal(null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void backGoods(GoodsListEvent goodsListEvent) {
        addGoodList(goodsListEvent.list);
        EventBus.getDefault().removeStickyEvent(goodsListEvent);
    }

    public void goodOnBar(List<Goods> goodsList) {
        addGoodList(goodsList);
    }

    /**
     * A good matches a held row when goods id, give_type and goods_child_id are all equal. Each
     * unit count on the row is then overwritten with the good's num for the same unit id, and the
     * good is removed from the passed list in place. Example: row for goods 12, child "a", type 1,
     * unit 3 count 2; incoming goods 12, child "a", unit 3 num 5 gives count 5 and no new row.
     * What remains, possibly nothing, goes to initGoods.
     */
    public final void addGoodList(List<Goods> goodsList) {
        if (goodsList != null && goodsList.size() > 0) {//更新商品选择状态
            if (mCarDeposits != null && mCarDeposits.size() > 0) {
                for (CarDeposit carDeposit : mCarDeposits) {
                    for (Iterator<Goods> iterator = goodsList.iterator(); iterator.hasNext(); ) {
                        Goods goods = iterator.next();
                        // give_type must be set before the comparison below. It is set again for
                        // each held row, always to the same value.
                        goods.give_type = addGoodsType;
                        if (goods.id.equals(carDeposit.goods_id + "") && goods.give_type == carDeposit.goods_type) {
                            if (goods.goods_child_id.equals(carDeposit.goods_child_id)) {// 是同商品ID 并且子ID相同的商品
                                // 更新商品数量
                                ArrayList<UnitBean> unitBeanList = goods.unit;
                                List<GoodsUnitBean> goodsUnitList = carDeposit.goods_unit;
                                if (unitBeanList != null && goodsUnitList != null) {
                                    for (UnitBean unitBean : unitBeanList) {
                                        for (GoodsUnitBean goodsUnit : goodsUnitList) {
                                            if (unitBean.id.equals(goodsUnit.id + "")) {
                                                goodsUnit.count = unitBean.num;
                                            }
                                        }
                                    }
                                }
                                //从选择列表里面移除
                                iterator.remove();
                            }
                        }
                    }
                }
            } else {
                // With no rows held nothing can match, so the goods are only stamped with the
                // current type.
                for (Goods goods : goodsList) {
                    goods.give_type = addGoodsType;
                }
            }
            //初始化
            getP().initGoods(mDepotId, carId, goodsList, orderType != 3);
        }
    }

    /**
     * type true replaces everything: the full list is cleared, the adapter shows the new list, and
     * that list becomes the full list too. Otherwise rows are appended. With a brand filter
     * active, only rows of that brand become visible, but all go into mCarDeposits.
     */
    public void addGoodsOk(boolean type, List<CarDeposit> carDepositList) {
        if (type) {
            mCarDeposits.clear();
            mAdapter.setNewInstance(carDepositList);
        } else {
            if (TextUtils.isEmpty(curBrandId)) {
                mAdapter.addData(carDepositList);
            } else {
                List<CarDeposit> list = new ArrayList<>();
                for (CarDeposit deposit : carDepositList) {
                    if (deposit.brand_id.equals(curBrandId)) {
                        list.add(deposit);
                    }
                }

                mAdapter.addData(list);
            }

        }

        mCarDeposits.addAll(carDepositList);
        if (mAdapter.getData().size() > 0) {
            getP().getTotal(mAdapter.getData());
            mFootView.setVisibility(View.VISIBLE);
        } else {
            mFootView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws rows whose data changed in place and recomputes the totals.
     */
    public void updateView() {
        if (mAdapter != null) {
            ListUtils.notifyDataSetChanged(rcvGoods, mAdapter);
            getP().getTotal(mAdapter.getData());
        }
    }

    public final void clearFocus() {
        View view = getCurrentFocus();
        if (view != null && view instanceof EditText) {
            view.clearFocus();
            SoftInputUtils.hideSoftInput(context, (EditText) view);
        }
    }

    @Override
    public void choseGoodsAction(CarDeposit carDeposit, TextView tvChildName, View anchor) {
        this.tvChildName = tvChildName;
        this.currentGoods = carDeposit;
        showChildPop(anchor);
    }

    /**
     * The popup is created once and reused, with its list reset to the current row's children on
     * every show. Picking the child already set changes nothing. Otherwise the row's child id and
     * attribute change, and the label becomes the goods name followed by the attribute.
     */
    public final void showChildPop(View anchor) {
        if (childPop == null) {
            childPop = new SpinerPopWindow<MoreTasteBean>(context, null, (parent, view, position, id) -> {
                MoreTasteBean moreTasteBean = currentGoods.child.get(position);
                if (!currentGoods.goods_child_id.equals(moreTasteBean.id)) {
                    currentGoods.goods_child_id = moreTasteBean.id;
                    currentGoods.goods_child_attr = moreTasteBean.attr;
                    tvChildName.setText(currentGoods.goods_name + moreTasteBean.attr);
                }
                childPop.dismiss();
            });
        }
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currentGoods.child);
        childPop.show(anchor);
    }

    /**
     * Overrides the gift button visibility that initData set from the mode.
     */
    public void addGift(boolean hasGift) {
        tvAddGiftGoods.setVisibility(hasGift ? View.VISIBLE : View.GONE);
    }

    /**
     * The three quantity parts are joined with no separator; for example "10", "2" and "5" show as
     * "1025".
     */
    public void setTotal(String num, String minusNum, String count, String money) {
        tvTNum.setText(num + minusNum + count);
        tvTMoney.setText(money);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initGoodsList(EditEvent editEvent) {
        Gson gson = GsonFactory.getSingletonGson();
        List<BillAllotDetailBean.GoodsBean> list = gson.fromJson(gson.toJson(editEvent.goodsList), new TypeToken<List<BillAllotDetailBean.GoodsBean>>() {
        }.getType());
        goodsList = list;
        if (mAdapter != null && goodsList != null && goodsList.size() > 0) {
            isInit = true;
            getP().initOrderGoods(mDepotId, carId, goodsList, getIntent().getIntExtra("type", 3) != 3);
        }
        EventBus.getDefault().removeStickyEvent(editEvent);
    }
}
