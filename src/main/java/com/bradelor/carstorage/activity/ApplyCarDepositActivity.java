/*
 * Lets the user build a car-stock request: choose the depot the goods ship from, load and edit its
 * goods rows, filter them by brand and submit them. initData asks the presenter for depots, and
 * initStockList picks one and loads the rows. The rows come back through getApplyListOk, and the
 * presenter's other results return through public callbacks such as editSucc, addGoodsOk,
 * removeOk, submitSucc and setTotal. Edits survive a reload because refresh writes mCarDeposits to
 * the "apply_car" preference, and getApplyListOk copies child choices and unit counts back by
 * goods_id and tag, then deletes that key. Goods picked on other screens arrive as a sticky
 * EventBus event or a barcode lookup and are merged by addGoodList.
 */
package com.bradelor.carstorage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.ApplyBrandAdapter;
import com.bradelor.carstorage.ApplyCarDepositAdapter;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.BrandGoods;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.CarDepositEvent;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.ApplyCarDepositPresent;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.ApplyBrandPopWindow;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.IChoseGoodsListener;
import com.bradelor.transfer.TransferSureDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 车存申请
 */
public class ApplyCarDepositActivity extends XActivity<ApplyCarDepositPresent> implements IChoseGoodsListener<CarDeposit> {

    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_add_gift_goods)
    public TextView tvAddGiftGoods;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Holds one of three lists: a brand's goodsList, the mCarDeposits object itself (after
     * choosing all brands), or a list filled by getApplyListOk. removeOk compares the adapter's
     * data with mCarDeposits by identity to tell these apart.
     */
    public ApplyCarDepositAdapter mAdapter;
    /**
     * Footer that shows the total count and money. It is visible only while the adapter has rows.
     */
    public View mFootView;

    //库存
    public SpinerPopWindow stockSpinner;
    public ArrayList<StockBean> mDepotList;
    /**
     * mDepotId 0 means no depot is chosen, and the add, gift and submit clicks stop with a toast
     * in that case. mDepotPosition is the chosen index in mDepotList and is passed to the
     * quick-order screen.
     */
    public int mDepotId, mDepotPosition;

    //子商品选择
    public SpinerPopWindow childPop;

    public TextView tvChildName;
    /**
     * Row whose child popup is open. choseGoodsAction sets it, and the shared popup's listener
     * reads it when an item is picked.
     */
    public CarDeposit currentGoods;

    public TextView tvTNum, tvTMoney;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_quick_add)
    public TextView btnQuickAdd;

    //品牌
    public ArrayList<BrandGoods> mBrandGoods;
    /**
     * mCarDeposits holds every row of the current depot, whatever brand filter is shown, and it is
     * what gets submitted, cached and checked for duplicates. mSubList is a copy taken at submit
     * time and posted with CarDepositEvent.
     */
    public ArrayList<CarDeposit> mCarDeposits, mSubList;
    /**
     * isLimit is true when the chosen depot's is_minus is 0 and is passed to the add-goods screen
     * as "limit". mIsSubmitOk marks that the next getApplyListOk follows a successful submit.
     */
    public boolean isLimit = false, mIsSubmitOk = false;

    /**
     * Give type stamped onto goods added next. editSucc sets it to key - 1, so key 2 gives 1 and
     * key 3 (gift) gives 2.
     */
    public int addGoodsType = 1;
    /**
     * Empty means all brands are shown. Otherwise getApplyListOk keeps only reloaded rows whose
     * brand_id equals this value.
     */
    public String curBrandId = "";

    @OnClick({R.id.img_back, R.id.tv_goods_class, R.id.tv_one_key_add, R.id.btn_quick_add, R.id.tv_add_goods,
            R.id.tv_submit, R.id.tv_add_gift_goods, R.id.img_brand})
    public void onViewClicked(View view) {
        // Runs first so a focused EditText in a row loses focus and the keyboard hides before the
        // list is read or replaced.
        clearFocus();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_goods_class:
                stockSpinner.setList(mDepotList);
                stockSpinner.setWidth(tvGoodsClass.getWidth());
                stockSpinner.showAsDropDown(tvGoodsClass);
                break;
            case R.id.tv_one_key_add: //一键下单
                // The numeric keys sent here are the same ones editSucc handles: 1 opens scanning,
                // 2 and 3 open the add-goods screen and 100 reloads. Each call also hands over
                // mCarDeposits.
                getP().getSubmitApplyGoods(1, mCarDeposits);
                break;
            case R.id.btn_quick_add://快捷下单
                Router.newIntent(this)
                        .to(OneKeyOrdersActivity.class)
                        .putInt("depot_position", mDepotPosition)
                        .putParcelableArrayList("depot_list", mDepotList)
                        .launch();
                break;
            case R.id.tv_add_goods:
                if (mDepotId == 0) {
                    ToastUtils.showToast("请选择出货仓库");
                    return;
                }
                getP().getSubmitApplyGoods(2, mCarDeposits);
                break;
            case R.id.tv_submit:
                if (mDepotId == 0) {
                    ToastUtils.showToast("请选择出货仓库");
                    return;
                }
                // The dialog shows the footer totals. The remark typed in is sent with the full
                // mCarDeposits and the depot id, and the dialog itself is handed to the presenter.
                TransferSureDialog dialog = TransferSureDialog.create(getSupportFragmentManager());
                dialog.setTotal(tvTMoney.getText().toString(), tvTNum.getText().toString())
                        .setCallBack(remark -> {
                            getP().submitApplyGoods(mCarDeposits, mDepotId, remark, dialog);
                        }).show();
                break;
            case R.id.tv_add_gift_goods:
                if (mDepotId == 0) {
                    ToastUtils.showToast("请选择出货仓库");
                    return;
                }
                getP().getSubmitApplyGoods(3, mCarDeposits);
                break;
            case R.id.img_brand:
                ApplyBrandAdapter adapter = new ApplyBrandAdapter();
                // initBrandGoods fills mBrandGoods from the current rows. An entry whose goodsList
                // is null stands for all brands.
                getP().initBrandGoods(mCarDeposits, mBrandGoods);
                adapter.setNewInstance(mBrandGoods);
                new ApplyBrandPopWindow(context, adapter).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                // Choosing a brand shows its goodsList and stores its id so later reloads keep the
                // filter. Choosing the null entry shows mCarDeposits itself and clears the filter.
                // Totals are then recomputed over the visible rows only.
                adapter.setOnItemClickListener((brandAdapter, itemView, position) -> {
                    if (mBrandGoods.get(position).goodsList != null) {//按品牌选择
                        curBrandId = mBrandGoods.get(position).brandId;
                        mAdapter.setNewInstance(mBrandGoods.get(position).goodsList);
                    } else {//全部
                        curBrandId = "";
                        mAdapter.setNewInstance(mCarDeposits);
                    }
                    if (mAdapter.getData().size() > 0) {
                        getP().getTotal(mAdapter.getData());
                        mFootView.setVisibility(View.VISIBLE);
                    } else {
                        mFootView.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvAddGoods.setText("添加商品");
        tvSubmit.setText("提交申请");
        toolbar_title.setText("车存申请");
        tvGoodsClass.setText("选择仓库");
        mBrandGoods = new ArrayList<>();
        mCarDeposits = new ArrayList<>();
        toolbar_right.setImageResource(R.mipmap.ic_scan_orange);
        toolbar_left.setImageResource(R.mipmap.ic_return);
        // The gift button starts hidden; addGift is what shows it.
        tvAddGiftGoods.setVisibility(View.GONE);
        //清理缓存
        SharedPref sharedPref = SharedPref.getInstance(context);
        // Drops cached edits from an earlier session so the first load does not restore old
        // counts.
        sharedPref.remove("apply_car");
        String auth = sharedPref.getString("auth_fun", "");
        getP().checkAuth(auth);

        mAdapter = new ApplyCarDepositAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view_goods);
        mAdapter.setChoseGoodsListener(this);
        tvAddGoods.setBackgroundResource(R.drawable.bg_corner_orange_padding_14dp);
        tvAddGiftGoods.setBackgroundResource(R.drawable.bg_16dp_gray);
        tvAddGiftGoods.setTextColor(Color.parseColor("#333333"));
        tvAddGoods.setTextColor(Color.WHITE);

        // The footer is built once and stays on the adapter; only its visibility changes after
        // this.
        mFootView = View.inflate(context, R.layout.foot_apply, null);
        tvTNum = mFootView.findViewById(R.id.tv_t_num);
        tvTMoney = mFootView.findViewById(R.id.tv_t_money);
        tvTMoney.setText("0.00");

        mFootView.setVisibility(View.GONE);
        mAdapter.addFooterView(mFootView);

        // Loading starts with the depot list, and everything else waits for initStockList.
        getP().getStockList();
    }

    /**
     * Chooses the starting depot: a row flagged is_last_apply wins, then a row flagged is_default,
     * then index 0. When several rows carry the same flag, the last one counts. For example,
     * default at 1 and last-apply at 3 gives position 3, and no flags give 0. A null or empty list
     * shows a dialog whose OK button closes the screen.
     */
    public void initStockList(ArrayList<StockBean> list) {
        mDepotList = list;
        if (mDepotList != null && mDepotList.size() > 0) {
            int lastApplyPos = 0, defaultPos = 0;
            boolean hasLastApply = false;
            int i = 0, size = mDepotList.size();
            for (; i < size; i++) {
                StockBean stockBean = mDepotList.get(i);
                if (stockBean.is_default == 1) {
                    defaultPos = i;
                }
                if (stockBean.is_last_apply == 1) {
                    lastApplyPos = i;
                    hasLastApply = true;
                }
            }
            StockBean stockBean = mDepotList.get(hasLastApply ? lastApplyPos : defaultPos);
            mDepotPosition = hasLastApply ? lastApplyPos : defaultPos;
            mDepotId = stockBean.depot_id;
            isLimit = stockBean.is_minus == 0;
            tvGoodsClass.setText(stockBean.depot_name);

            // If the intent carries rows under "list", they go to the presenter's addApplyGoods
            // with type 1 instead of loading the server list straight away.
            Bundle extras = getIntent().getExtras();
            ArrayList<CarDeposit> passedList = null;
            if (extras != null)//获取外界数据
                passedList = extras.getParcelableArrayList("list");
            if (passedList != null && passedList.size() > 0) {
                getP().addApplyGoods(passedList, null, 1);
            } else
                getData(null);
        } else {
            CustomDialogFragment.create(getSupportFragmentManager())
                    .setTitle("温馨提示！")
                    .setContent("没有仓库，请先去添加")
                    .setOkContent("确定")
                    .setOkListener(v -> finish())
                    .show();
        }
    }

    public final void getData(ApplyCarDepositOkBean bean) {
        getP().getApplyList(mDepotId, 1, bean);
    }

    /**
     * Applies a freshly loaded list. bean is whatever was handed to getData, so it is null for
     * plain reloads.
     */
    public void getApplyListOk(List<CarDeposit> deposits, ApplyCarDepositOkBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        // Each row is tagged with its position so the cache restore can tell apart rows that share
        // a goods_id. For example, the same goods at positions 0 and 3 keep separate counts.
        for (int i = 0; i < deposits.size(); i++)
            deposits.get(i).tag = i;

        //赋值给点击已选择那个
        if (mCarDeposits != null) {
            mCarDeposits.clear();
            mCarDeposits.addAll(deposits);
        }

        //品牌
        if (TextUtils.isEmpty(curBrandId)) {
            mAdapter.setList(deposits);
        } else {
            List<CarDeposit> list = new ArrayList<>();
            for (CarDeposit deposit : deposits) {
                if (deposit.brand_id.equals(curBrandId))
                    list.add(deposit);
            }
            mAdapter.setNewInstance(list);
        }

        if (mAdapter.getData().size() > 0) {
            getP().getTotal(mAdapter.getData());
            mFootView.setVisibility(View.VISIBLE);
        } else
            mFootView.setVisibility(View.GONE);

        // Restores edits cached by refresh. A cached row matches when both goods_id and tag agree;
        // its child id and attribute are then copied, and unit counts are copied by unit id. Units
        // missing from the cache keep the loaded count. The key is removed afterwards so the
        // restore happens only once.
        String extra = SharedPref.getInstance(context).getString("apply_car", "");
        // When the reload returned no rows, the cache is left in place for a later load.
        if (!TextUtils.isEmpty(extra) && deposits.size() > 0) {
            Type type = new TypeToken<List<CarDeposit>>() {}.getType();
            List<CarDeposit> orderList = GsonFactory.getSingletonGson().fromJson(extra, type);

            for (CarDeposit cached : orderList) {
                for (CarDeposit deposit : mCarDeposits) {
                    if (cached.goods_id == deposit.goods_id && cached.tag == deposit.tag) {
                        //子商品
                        deposit.goods_child_id = cached.goods_child_id;
                        deposit.goods_child_attr = cached.goods_child_attr;
                        for (GoodsUnitBean goodsUnitBean : deposit.goods_unit) {
                            for (GoodsUnitBean cachedUnit : cached.goods_unit) {
                                if (goodsUnitBean.id == cachedUnit.id) {
                                    goodsUnitBean.count = cachedUnit.count;
                                }
                            }
                        }
                    }
                }
            }
            SharedPref.getInstance(context).remove("apply_car");
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
        // Totals are computed again here because restored counts change the sums.
        getP().getTotal(mAdapter.getData());

        // The flag is reset so later reloads do not navigate again. With is_wxpay 1, the payment
        // screen opens and the pre-submit copy is posted as a sticky event; otherwise the success
        // screen opens with type 7.
        if (mIsSubmitOk && bean != null) {
            mIsSubmitOk = false;
            if (bean.is_wxpay == 1) {
                //微信跳转
                Router.newIntent(context)
                        .to(PayActivity.class)
                        .putString("id", bean.id)
                        .putString("name", tvGoodsClass.getText().toString())
                        .putString("no", bean.bill_no)
                        .putString("time", bean.bill_time)
                        .launch();
                EventBus.getDefault().postSticky(new CarDepositEvent(mSubList));
            } else {
                CommonOkActivity.start(context, 7, bean.id, bean.bill_no, bean.bill_time, "");
            }
        }
    }

    /**
     * Stops the refresh spinner and marks load-more as failed while keeping it enabled.
     */
    public void getApplyListFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void initListener() {
        //条形码
        setOnScanCodeListener(barcode -> {
            getP().getGoodsIdBarCode(barcode);
        });
        new ScanGunKeyEventHelper(barcode -> {
            getP().getGoodsIdBarCode(barcode);
        });

        initLoadMore();
        // Pull-to-refresh goes through the presenter with key 100, which editSucc turns into
        // refresh().
        swipeRefreshLayout.setOnRefreshListener(() -> {
            clearFocus();
            getP().getSubmitApplyGoods(100, mCarDeposits);
        });
        // Deletion sends the goods id as text, the goods type, the adapter position and the row
        // itself; removeOk updates the lists afterwards.
        mAdapter.setClickListener((item, type, position) -> {
            getP().deleteApplyGoods(item.goods_id + "", item.goods_type, position, item);
        });

        // Picking the depot already chosen only closes the popup. Picking a different one updates
        // the depot fields, clears the visible rows and hides the footer, then calls refresh() to
        // cache mCarDeposits and reload for the new depot.
        stockSpinner = new SpinerPopWindow<StockBean>(context, null, (parent, view, position, id) -> {
            StockBean bean = mDepotList.get(position);
            if (mDepotId != bean.depot_id) {
                mDepotPosition = position;
                mDepotId = bean.depot_id;
                isLimit = bean.is_minus == 0;
                tvGoodsClass.setText(bean.depot_name);
                mAdapter.setList(null);
                mFootView.setVisibility(View.GONE);
                refresh();
            }
            stockSpinner.dismiss();
        });
        stockSpinner.setWidth(tvGoodsClass.getWidth());

        // Any sum change reported by the adapter recomputes the totals over the visible rows; the
        // callback's arguments are not used.
        mAdapter.setmCallBack(new ISumCallBack() {
            @Override
            public void total(String msg, String msg2, String oid, String bid) {
                getP().getTotal(mAdapter.getData());
            }
        });
    }

    public final void initLoadMore() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ApplyCarDepositPresent newP() {
        return new ApplyCarDepositPresent();
    }

    /**
     * The copy is taken before reloading because getApplyListOk replaces the contents of
     * mCarDeposits. The cache is removed so the reload does not restore the submitted counts.
     */
    public void submitSucc(ApplyCarDepositOkBean bean) {
        mIsSubmitOk = true;
        SharedPref.getInstance(context).remove("apply_car");
        mSubList = new ArrayList<>();
        mSubList.addAll(mCarDeposits);
        getData(bean);
    }

    public void submitFail() {
        mIsSubmitOk = false;
    }

    /**
     * Saves the current rows as JSON so getApplyListOk can put the edits back, then turns off
     * load-more while reloading.
     */
    public final void refresh() {
        SharedPref.getInstance(context).putString("apply_car", GsonFactory.getSingletonGson().toJson(mCarDeposits));
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        getData(null);
    }

    @SuppressLint("CheckResult")
    public void editSucc(int key) {
        SharedPref.getInstance(context).remove("apply_car");
        if (key == 1) {//扫码
            boolean lacksPermission = AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA);
            if (lacksPermission) {//是否已经有权限
                TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context)
                        .setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务")
                        .show(getWindow().getDecorView());
                getRxPermissions()
                        .request(Manifest.permission.CAMERA)
                        .subscribe(grand -> {
                            tipMsgPopupWindow.dismiss();
                            if (grand)
                                Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
                            else
                                showMsg("没有相关权限");
                        });
            } else {
                Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
            }
        } else if (key == 100) {
            refresh();
        } else {
            addGoodsType = key - 1;
            Router.newIntent(context)
                    .to(AddGoodsActivity.class)
                    .putInt("depotId", mDepotId)
                    .putInt("order_type", 3)
                    .putBoolean("limit", isLimit)
                    .putString("stock_name", tvGoodsClass.getText().toString())
                    .putInt("type", 3)
                    .launch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache on destroy so the next visit starts fresh.
        SharedPref.getInstance(context).remove("apply_car");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and use request code 11 are handled, and the barcode is
        // read from "barCode".
        if (data != null)
            if (requestCode == 11) {
                String scanQRCode = data.getStringExtra("barCode");
                getP().getGoodsIdBarCode(scanQRCode);
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_car_deposit;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNew(ApplyCarDepositOkBean applyBackOkBean) {
        mAdapter.setList(null);
        mFootView.setVisibility(View.GONE);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void backGoods(GoodsListEvent goodsEvent) {
        // Only type 3 events are handled, the type given to AddGoodsActivity.
        // removeAllStickyEvents clears every sticky event on the default bus, not just this one.
        if (goodsEvent != null && goodsEvent.type == 3) {
            addGoodList(goodsEvent.list);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    public void goodOnBar(List<Goods> list) {
        addGoodList(list);
    }

    /**
     * An incoming goods item matches an existing row when its id, give type and child id all
     * agree. The row's unit counts are then replaced by unit id, with the goods unit id parsed to
     * int, and the item is removed from the incoming list. Only the goods left over go to the
     * presenter as new rows. For example, re-adding goods 12 with the same child and type
     * overwrites its counts instead of adding a second row.
     */
    public final void addGoodList(List<Goods> list) {
        if (list != null && list.size() > 0) {
            //先去重
            Iterator<Goods> iterator;
            Goods goods;
            for (CarDeposit deposit : mCarDeposits) {
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    goods = iterator.next();
                    // give_type is set before the comparison, so matching uses the add type chosen
                    // last.
                    goods.give_type = addGoodsType;
                    if (goods.id.equals(deposit.goods_id + "") && goods.give_type == deposit.goods_type && goods.goods_child_id.equals(deposit.goods_child_id)) {
                        List<GoodsUnitBean> goods_unit = deposit.goods_unit;
                        List<UnitBean> unit = goods.unit;
                        for (GoodsUnitBean depositUnit : goods_unit) {
                            for (UnitBean goodsUnit : unit) {
                                if (depositUnit.id == StringUtils.toInt(goodsUnit.id)) {
                                    depositUnit.count = goodsUnit.num;
                                }
                            }
                        }
                        iterator.remove();
                    }
                }
            }
            getP().addApplyGoods(null, list, addGoodsType);
        }

    }

    /**
     * Removes the cache, then reloads; refresh writes the current rows back to the cache before
     * reloading.
     */
    public void addGoodsOk() {
        SharedPref.getInstance(context).remove("apply_car");
        refresh();
    }

    public void removeOk(int position, CarDeposit item) {
        // When the adapter shows a list other than mCarDeposits, the row is removed from both
        // lists. When the adapter shows mCarDeposits itself, removeAt alone removes it, so
        // removing it here too would drop two entries. The item must be present in mCarDeposits.
        if (mAdapter.getData() != mCarDeposits)
            mCarDeposits.remove(mCarDeposits.indexOf(item));
        mAdapter.removeAt(position);
        getP().getTotal(mAdapter.getData());
    }

    public void clearFocus() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && currentFocus instanceof EditText) {
            currentFocus.clearFocus();
            SoftInputUtils.hideSoftInput(context, (EditText) currentFocus);
        }
    }

    @Override
    public void choseGoodsAction(CarDeposit goods, TextView tvChildName, View backgroundView) {
        this.tvChildName = tvChildName;
        currentGoods = goods;
        showChildPop(backgroundView);
    }

    /**
     * The popup is created once. Its listener reads currentGoods and the tvChildName field at
     * click time, so one popup serves every row. Its width and list are reset on each show.
     */
    public final void showChildPop(View view) {
        if (childPop == null) {
            childPop = new SpinerPopWindow<MoreTasteBean>(context, null, (parent, itemView, pos, id) -> {
                MoreTasteBean bean = currentGoods.child.get(pos);
                // Picking a different child rewrites every row in mCarDeposits with the same id
                // and the old child id. It then updates currentGoods itself, which also covers a
                // row shown from a brand list other than mCarDeposits. The label becomes the goods
                // name followed by the attribute.
                if (!currentGoods.goods_child_id.equals(bean.id)) {
                    String oldChildId = currentGoods.goods_child_id;
                    for (CarDeposit deposit : mCarDeposits) {
                        if (deposit.id.equals(currentGoods.id) && deposit.goods_child_id.equals(oldChildId)) {
                            deposit.goods_child_id = bean.id;
                            deposit.goods_child_attr = bean.attr;
                        }
                    }
                    currentGoods.goods_child_id = bean.id;
                    currentGoods.goods_child_attr = bean.attr;
                    tvChildName.setText(currentGoods.goods_name + bean.attr);
                }
                childPop.dismiss();
            });
        }
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currentGoods.child);
        childPop.show(view);
    }

    public void addGift(boolean gift) {
        // Shows or hides the add-gift button, which initData hides.
        tvAddGiftGoods.setVisibility(gift ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the three count strings with no separator into the footer count and sets the money
     * text.
     */
    public void setTotal(String adapCount, String rorCount, String oCount, String money) {
        tvTNum.setText(adapCount + rorCount + oCount);
        tvTMoney.setText(money);
    }
}
