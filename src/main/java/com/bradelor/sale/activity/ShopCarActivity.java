/*
 * Runs a cart screen for one shop and order type. Cart rows are loaded through the presenter into
 * a RecyclerView adapter and edited in place with a custom numeric keyboard, a date picker and
 * popups, and each edit is written back at once to the local greenDAO car_goods table. Fields such
 * as shopId, orderId, orderType, stockId and sort are set in initData and then reused as keys by
 * the list reload, the cart clearing and the SharedPreferences entries. Checkout has two steps:
 * gotoPayMoney checks the rows and groups them into a SaleBillInfo for the presenter's
 * checkBillInfo, and checkSucc or checkFail then continue the flow or re-enable the button. Sticky
 * EventBus events from other screens trigger reloads or load an order being edited into the cart.
 */
package com.bradelor.sale.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.activity.AddStockSaleActivity;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.NumKeyBoardView;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.OrderDetailInfoBean;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.print.bean.PrintConfig;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.SoftNumListener;
import com.bradelor.sale.TipDialogFragment;
import com.bradelor.sale.adapter.ShopCarAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillGoods;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SaleOrder;
import com.bradelor.sale.bean.SaleOrderInfo;
import com.bradelor.sale.bean.SaleSubGoods;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.sale.present.ShopCarPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The activity also listens to its own NumKeyBoardView, so every key of the in-page numeric
 * keyboard arrives in onKey.
 */
public class ShopCarActivity extends XActivity<ShopCarPresent> implements KeyboardView.OnKeyboardActionListener {

      @BindView(R.id.rcv_goods)
      public RecyclerView rcvGoods;
      @BindView(R.id.tv_money)
      public TextView tvMoney;
      @BindView(R.id.tv_go_Pay)
      public TextView tvGoPay;
      @BindView(R.id.tv_sort)
      public TextView tvSort;
      @BindView(R.id.keyboard_view)
      public NumKeyBoardView numKeyBoardView;
      /**
       * Set together with currentGoods when a row asks for a date or variant choice; the picker
       * and popup callbacks write their result into this view and into that row.
       */
      public TextView etDate;
      /**
       * Set by the adapter through SoftNumListener to the field being edited; onKey ignores
       * character keys while it is null.
       */
      public EditText mTargetEditText;
      @BindView(R.id.ll_money)
      public LinearLayout llMoney;
      public CarGoods currentGoods;
      @BindView(R.id.tv_update_store)
      public TextView tvUpdateStore;
      @BindView(R.id.iv_tip)
      public View ivTip;
      @BindView(R.id.ll_stock_info)
      public LinearLayout llStockInfo;
      @BindView(R.id.tv_out_stock)
      public TextView tvOutStock;
      @BindView(R.id.split)
      public View split;
      @BindView(R.id.tv_driver)
      public TextView tvDriver;
      @BindView(R.id.tv_add_goods)
      public TextView tvAddGoods;

      public int shopId;
      public String shopName;
      public String staffId, staffName;
      public SpinerPopWindow stockPopWindow, driverPopWindow, spProduct;
      /**
       * stockType is the depot type picked in showStockPop; a value of 2 makes the driver follow
       * the depot and blocks showDriverPop.
       */
      public int stockId, stockType;
      public TimePickerView pvTime;
      public Gson mGson;
      public ShopCarAdapter shopCarAdapter;
      /**
       * orderId stays empty for a new cart; it is part of every car_goods query and of several
       * preference keys, so it must match the value used when the rows were stored.
       */
      public String orderId = "", funIds, funMoney;
      /**
       * hadSetGoods turns true once a list has reached the adapter; clickPay records that pay was
       * tapped before that, so setGoodsList can start checkout when the data arrives.
       */
      public boolean isEditOrder = false, clickPay = false,
              hadSetGoods = false;
      /**
       * Guards against repeated pay taps: it is cleared on each accepted tap and set back only by
       * a failed local check, checkFail or onRestart.
       */
      public boolean isClickPay = true;
      public int orderType;
      public List<SaleBillGoods> saleBillGoods;
      public SaleBillInfo saleBillInfo;
      public ArrayList<StockBean> stocks;
      public ArrayList<DriverBean> drivers;
      public String driverId;
      /**
       * sortSet is a fixed sort preference where 0 lets the user choose; sort is the effective
       * order sent to getGoodsList, 0 for order of adding to the cart and 1 for goods sort weight.
       */
      public int sortSet, sort;
      public SpinerPopWindow spinerPopWindow;
      public SpinerPopWindow childPop;
      /**
       * Both are filled from the SaleOrderInfo in getShopCarGoods and copied into the bill only
       * when editing an order.
       */
      public String discountAmount, editRemark;
      /**
       * Entry code passed by the launching screen; initData compares it with 8 and checkSucc
       * compares it with 2 and 22.
       */
      public int from;

      @Override
      public int getLayoutId() {
            return R.layout.shopcar_frag;
      }

      @Override
      public void initData(Bundle savedInstanceState) {
            toolbar_left.setImageResource(R.mipmap.iv_back);
            toolbar_title.setText("购物车");
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            String stockName = "";
            // Every extra is optional: missing ints fall back to 0 and orderId to an empty string,
            // so a plain launch opens an empty, non-edit cart for shop 0.
            if (bundle != null) {
                  shopId = bundle.getInt("shop_id", 0);
                  shopName = bundle.getString("shop_name");
                  orderType = bundle.getInt("order_type", 0);
                  stockId = bundle.getInt("stock_id", 0);
                  from = bundle.getInt("from", 0);
                  driverId = bundle.getString("driver_id");
                  isEditOrder = bundle.getBoolean("is_edit");
                  orderId = bundle.getString("order_id", "");
                  stockName = bundle.getString("stock_name");
            }

            // Staff extras are read only when present and are forwarded later only by the from 22
            // route in checkSucc.
            if (intent.hasExtra("staff_id")) {
                  staffId = bundle.getString("staff_id");
                  staffName = bundle.getString("staff_name");
            }

            SharedPref sharedPref = SharedPref.getInstance(context);
            // In edit mode the bill id is stored under a per-shop, per-order-type key, and the
            // add-goods button appears; for order types 1 and 11 the depot row is shown and
            // drivers and depots are loaded for the two choosers.
            if (isEditOrder) {
                  // 8 is also the from value tv_add_goods passes to SaleActivity; here shop name,
                  // depot name and depot id are read back from preferences, e.g. key
                  // "sale_stock_id12_1" for shop 12 and order type 1.
                  if (from == 8) {
                        shopId = bundle.getInt("shop_id");
                        shopName = sharedPref.getString("sale_shop_name" + shopId + "_" + orderType, "");
                        stockName = sharedPref.getString("sale_stock_name" + shopId + "_" + orderType, "");
                        stockId = sharedPref.getInt("sale_stock_id" + shopId + "_" + orderType, 0);
                  }
                  tvAddGoods.setVisibility(View.VISIBLE);

                  sharedPref.putString("sale_bill_id" + shopId + "_" + orderType, orderId);
                  if (orderType == 1 || orderType == 11) {
                        llStockInfo.setVisibility(View.VISIBLE);
                        split.setVisibility(View.VISIBLE);
                        tvOutStock.setText("出货仓库：" + stockName);

                        getP().getDrivers(stockId);
                        getP().getStocks();
                  }
                  llMoney.setGravity(Gravity.CENTER);
            }
            // Resolving the effective order: sortSet 0 uses the user's last choice from
            // "sale_list_sort"; sortSet 2 forces sort 0, and any other non-zero value forces sort
            // 1.
            sortSet = sharedPref.getInt("goods_sort", 0);
            if (sortSet == 0) {
                  sort = sharedPref.getInt("sale_list_sort", 0);
            } else {
                  sort = sortSet == 2 ? 0 : 1;
            }

            if (sort == 0) {
                  tvSort.setText("按添加购物车先后");
            } else {
                  tvSort.setText("按商品排序权重");
            }

            // Order types 0 and 10 read the car-stock flag, all others the depot-stock flag; a
            // missing flag defaults to "1", which shows both the refresh button and its help icon.
            String flag;
            if (orderType == 0 || orderType == 10) {
                  tvUpdateStore.setText("更新车存");
                  flag = sharedPref.getString("flag_hide_carnum", "1");
            } else {
                  tvUpdateStore.setText("更新库存");
                  flag = sharedPref.getString("flag_hide_depotnum", "1");
            }
            if (flag.equals("1")) {
                  ivTip.setVisibility(View.VISIBLE);
                  tvUpdateStore.setVisibility(View.VISIBLE);
            } else {
                  ivTip.setVisibility(View.GONE);
                  tvUpdateStore.setVisibility(View.GONE);
            }

            // The adapter starts with no data; the rows arrive later through initGoodsList, and
            // the three overrides below are its callbacks for picking, editing and deleting a row.
            shopCarAdapter = new ShopCarAdapter(context, null, orderType) {
                  @Override
                  public void choseProduct(CarGoods goods, TextView tv, int mode, View view) {
                        // Mode 0 opens the date picker, mode 1 asks the presenter for the row's
                        // stored production dates (answered in showSelectProduct), and mode 2
                        // opens the variant popup.
                        if (mode == 0) {
                              etDate = tv;
                              currentGoods = goods;
                              pvTime.show();
                        } else if (mode == 1) {
                              getP().getGoodsProduct(goods, tv, view);
                        } else if (mode == 2) {
                              etDate = tv;
                              currentGoods = goods;
                              showChildPop(view);
                        }
                  }

                  @Override
                  public void edit(int mode, CarGoods goods) {
                        XLog.e("MSG", "edit money");
                        // Mode 0 recomputes the row total as the sum of num × price over units
                        // with a non-zero num, e.g. 2 × 3.5 plus 1 × 10 gives 17, stores it and
                        // saves the row.
                        if (mode == 0) {
                              ArrayList<UnitBean> unit = goods.unit;
                              if (unit != null) {
                                    BigDecimal decimal = new BigDecimal("0");
                                    for (UnitBean bean : unit) {
                                          if (!BigDecimalUtil.isZero(bean.num)) {
                                                decimal = BigDecimalUtil.add(decimal, BigDecimalUtil.mul(bean.num, bean.price));
                                          }
                                    }
                                    goods.goods_money = BigDecimalUtil.toString2(decimal);
                                    updateSql(goods);
                              }
                              // Rows of billtype 51 do not trigger a recount of the grand total;
                              // other modes only save the row.
                              if (goods.billtype != 51) {
                                    getP().getTotalMoney(shopCarAdapter.getData());
                              }
                        } else {
                              updateSql(goods);
                        }
                  }

                  @Override
                  public void delete(CarGoods goods) {
                        // The rows are renumbered and the list redrawn before the row is deleted
                        // from the database, then the grand total is recounted unless the row is
                        // billtype 51.
                        sortList(shopCarAdapter.getData());
                        ListUtils.notifyDataSetChanged(rcvGoods, shopCarAdapter);
                        deleteFromSql(goods);
                        if (goods.billtype != 51) {
                              getP().getTotalMoney(shopCarAdapter.getData());
                        }
                  }
            }.setSoftNumListener(new SoftNumListener() {
                  @Override
                  public void showOrHide(int position, EditText target, int visibility) {
                        mTargetEditText = target;
                        if (numKeyBoardView != null)
                              numKeyBoardView.setVisibility(visibility);
                  }
            });
            shopCarAdapter.setEditOrder(isEditOrder);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rcvGoods.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setInitialPrefetchItemCount(5);
            rcvGoods.setHasFixedSize(true);
            rcvGoods.setAdapter(shopCarAdapter);


            shopCarAdapter.setEmptyView(R.layout.empty_layout);
            // The first load goes through mHandler after 500 ms instead of a direct call; the
            // handler ignores the message, so any message reloads the list with the current sort.
            mHandler.sendEmptyMessageDelayed(0, 500);

            // Remarks load separately from the goods and reach the adapter through
            // initGoodsRemarks.
            getP().getGoodsRemarks(1);

            initTimePicker();
            // The loading dialog stays up until initGoodsList dismisses it.
            showLoadingDialog();
      }

      /**
       * Bound to the main looper, so the reload always starts on the UI thread whoever sends the
       * message.
       */
      public Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                  super.handleMessage(msg);
                  getP().getGoodsList(shopId, stockId, sort, orderId, orderType);
            }
      };

      @Override
      public void initListener() {
            // The numeric keyboard uses the keyboard_num layout without key previews; its key
            // codes are handled in onKey.
            numKeyBoardView.setPreviewEnabled(false);
            numKeyBoardView.setKeyboard(new Keyboard(context, R.xml.keyboard_num));
            numKeyBoardView.setOnKeyboardActionListener(this);
            SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
                  @Override
                  public void keyBoardShow() {
                  }

                  @Override
                  public void keyBoardHide() {
                        clearFocus();
                  }
            });
      }

      /**
       * Looks up the focused view through the window's decor view, so it works whatever row or
       * field holds focus.
       */
      public final void clearFocus(){
            View v = getWindow().getDecorView().findFocus();
            if(v != null){
                  v.clearFocus();
            }
      }

      @Override
      public ShopCarPresent newP() {
            return new ShopCarPresent();
      }

      @OnClick({R.id.toolbar_left, R.id.tv_clear, R.id.tv_go_Pay, R.id.tv_sort, R.id.tv_out_stock, R.id.tv_add_goods,
              R.id.tv_driver, R.id.tv_update_store, R.id.iv_tip})
      public void onViewClicked(View view) {
            // Every handled click first removes focus from the field being edited.
            clearFocus();
            switch (view.getId()) {
                  case R.id.toolbar_left:
                        back();
                        break;
                  case R.id.tv_update_store:
                        getData();
                        break;
                  case R.id.iv_tip:
                        TipDialogFragment fragment = TipDialogFragment.create(getSupportFragmentManager());
                        fragment.setContent("在此页面操作停留时，由于后台修改订单或审核调拨单等操作，可能引起车存或库存数量的变化，如果结算时提示部分商品库存不足，可点刷新车存/库存按钮，查看商品最新库存数据")
                                .setContentGravity(Gravity.LEFT)
                                .setOkContent("确定")
                                .setOkColor(Color.WHITE)
                                .setTitle("提示")
                                .setOkListener(v -> fragment.dismiss()).show();
                        break;
                  case R.id.tv_go_Pay:
                        // Pay flow: a tap is ignored while isClickPay is false. If the list is
                        // already set, checkout starts now; otherwise clickPay is raised and
                        // setGoodsList starts checkout once the data arrives, while isClickPay
                        // stays false so further taps are dropped.
                        if(!isClickPay){
                              return;
                        }
                        isClickPay = false;
                        if (clickPay || hadSetGoods) {
                              if (hadSetGoods) {
                                    gotoPayMoney();
                              }
                        } else {
                              clickPay = true;
                        }
                        break;
                  case R.id.tv_clear:
                        showDialog();
                        break;
                  case R.id.tv_sort:
                        // The sort popup is offered only when no fixed sort preference is set.
                        if (sortSet == 0)
                              showPop();
                        break;
                  case R.id.tv_add_goods:
                        // Opens SaleActivity to add goods to this same bill, passing from 8 and
                        // the bill, shop and order type.
                        Router router = Router.newIntent(context).to(SaleActivity.class)
                                .putString("bill_id", orderId)
                                .putInt("from", 8)
                                .putInt("order_type", orderType)
                                .putInt("shop_id", shopId);
                        // For an edited order of type 2, the numeric order id, depot, shop name
                        // and edit flag are added as well.
                        if (isEditOrder && orderType == 2) {
                              router.putInt("order_id", StringUtils.toInt(orderId))
                                      .putInt("stock_id", stockId)
                                      .putString("shop_name", shopName)
                                      .putBoolean("is_edit", true);
                        }
                        router.launch();
                        break;
                  case R.id.tv_out_stock:
                        showStockPop();
                        break;
                  case R.id.tv_driver:
                        showDriverPop();
                        break;
            }
      }

      /**
       * The popup is built once; item positions 0 and 1 match the sort values. A different choice
       * is sent to the server with its result ignored, stored locally and followed by a reload
       * after 500 ms.
       */
      public final void showPop() {
            if (spinerPopWindow == null) {
                  ArrayList<String> list = new ArrayList<>();
                  list.add("按添加购物车先后");
                  list.add("按商品排序权重");
                  spinerPopWindow = new SpinerPopWindow(context, list, (parent, view, position, id) -> {
                        tvSort.setText(list.get(position));
                        if (sort != position) {
                              sort = position;

                              NetWork.setPrintConfig(position, new ApiSubscriber<NetResult<PrintConfig>>() {
                                    @Override
                                    public void onFail(NetError error) {
                                    }

                                    @Override
                                    public void onNext(NetResult<PrintConfig> result) {

                                    }
                              }, null);

                              SharedPref.getInstance(context).putInt("sale_list_sort", sort);
                              mHandler.sendEmptyMessageDelayed(0, 500);
                        }
                        spinerPopWindow.dismiss();
                  });
                  spinerPopWindow.setWidth(tvSort.getWidth());
            }
            spinerPopWindow.showAsDropDown(tvSort);
      }

      /**
       * Built once, but the listener reads the fields currentGoods and etDate, so each choice
       * applies to the row that opened the popup most recently; the list is reset to that row's
       * variants on every call.
       */
      public final void showChildPop(View view) {
            if (childPop == null) {
                  childPop = new SpinerPopWindow(context, null, (parent, itemView, pos, id) -> {
                        MoreTasteBean bean = currentGoods.child.get(pos);
                        // Choosing the variant already set does nothing except close the popup.
                        if (!currentGoods.goods_child_id.equals(bean.id)) {
                              currentGoods.goods_child_id = bean.id;
                              currentGoods.goods_child_attr = bean.attr;
                              if (currentGoods.unit != null) {
                                    for (UnitBean unitBean : currentGoods.unit) {
                                          // Unit types 1, 2 and 3 take the variant's small, middle
                                          // and big unit codes; other unit types keep their code.
                                          switch (unitBean.unit_type) {
                                                case 1:
                                                      unitBean.unit_code = bean.small_unit_code;
                                                      break;
                                                case 2:
                                                      unitBean.unit_code = bean.middle_unit_code;
                                                      break;
                                                case 3:
                                                      unitBean.unit_code = bean.big_unit_code;
                                                      break;
                                          }
                                    }
                              }
                              etDate.setText(currentGoods.goods_name + bean.attr);
                              updateSql(currentGoods);
                        }
                        childPop.dismiss();
                  });
            }
            childPop.setWidth(etDate.getWidth());
            childPop.setList(currentGoods.child);
            childPop.show(view);
      }

      /**
       * When leaving an edited order, except for order type 2, this bill's cart rows are removed
       * from the database so they do not linger as a normal cart; the caller always gets
       * RESULT_OK.
       */
      public final void back() {
            if (isEditOrder && orderType != 2) {
                  CarGoodsDao carGoodsDao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
                  QueryBuilder<CarGoods> builder = carGoodsDao.queryBuilder()
                          .where(CarGoodsDao.Properties.ShopId.eq(shopId),
                                  CarGoodsDao.Properties.BillId.eq(orderId),
                                  CarGoodsDao.Properties.Order_type.eq(orderType));
                  if (builder.count() > 0) {
                        GoodUnitUtil.clearShopCar(shopId, orderId, orderType);
                  }
            }
            setResult(RESULT_OK);
            finish();
      }

      @Override
      public void onBackPressed() {
            clearFocus();
            back();
      }

      /**
       * Asks for confirmation, then clears this shop, bill and order type's rows and closes with
       * RESULT_OK.
       */
      public final void showDialog() {
            CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
            fragment.setContent("确定清空购物车吗？")
                    .setOkContent("确定")
                    .setOkColor(Color.parseColor("#1A70FB"))
                    .setCancelContent("取消")
                    .setCancelColor(Color.parseColor("#FF3841"))
                    .setOkListener(v -> {
                          GoodUnitUtil.clearShopCar(shopId, orderId, orderType);
                          fragment.dismiss();
                          setResult(RESULT_OK);
                          finish();
                    }).setCancelListener(v -> fragment.dismiss()).show();
      }

      public final void gotoPayMoney() {
            //封装对象
            List<CarGoods> goods = shopCarAdapter.getData();
            // At least one unit num, or the goods_money of a row without units, must be non-zero;
            // otherwise the button is re-enabled and checkout stops.
            boolean vague = false;
            for (CarGoods good : goods) {
                  if (good.unit != null) {
                        for (UnitBean unit : good.unit) {
                              if (!BigDecimalUtil.isZero(unit.num)) {
                                    vague = true;
                              }
                        }
                  } else {
                        if (!BigDecimalUtil.isZero(good.goods_money)) {
                              vague = true;
                        }
                  }
            }
            if (!vague) {
                  isClickPay=true;
                  showMsg("商品数量不能全部是 0");
                  return;
            }

            // The first row that requires a production date and has none blocks checkout and is
            // named in the message.
            String name = "";
            for (CarGoods good : goods) {
                  if (good.must_choose_date == 1 && TextUtils.isEmpty(good.goods_production_date)) {
                        name = good.goods_name;
                        break;
                  }
            }
            if (!TextUtils.isEmpty(name)) {
                  showMsg(name + " 需填写生产日期");
                  isClickPay=true;
                  return;
            }

            if (goods.size() > 0) {
                  // saleBillInfo is created once and reused by later attempts, so shop id, name
                  // and order type are set only the first time.
                  if (saleBillInfo == null) {
                        saleBillInfo = new SaleBillInfo();
                        saleBillInfo.shopId = shopId;
                        saleBillInfo.shopName = shopName;
                        saleBillInfo.orderType = orderType;
                  }
                  // Cash amount saved elsewhere under e.g. "dui_money_12_1_" for shop 12, order
                  // type 1 and an empty order id; it defaults to "0".
                  String dui = "dui_money_" + shopId + "_" + orderType + "_" + orderId;
                  saleBillInfo.cashMoney = SharedPref.getInstance(getApplicationContext()).getString(dui, "0");

                  SubBillOrder subBillOrder = new SubBillOrder();
                  subBillOrder.id = orderId;
                  subBillOrder.cash_amount = saleBillInfo.cashMoney;
                  subBillOrder.depot_id = stockId + "";
                  // A deliverer id is sent only for order type 1.
                  if (orderType == 1)
                        subBillOrder.deliver_id = driverId;

                  saleBillInfo.billOrder = subBillOrder;

                  // The group list is reused and cleared, so each attempt rebuilds the groups from
                  // the current rows.
                  if (saleBillGoods == null) saleBillGoods = new ArrayList<>();
                  else
                        saleBillGoods.clear();

                  //计算商品的数量
                  BigDecimal saleBigNum = BigDecimal.ZERO, saleMidNum = BigDecimal.ZERO, saleSmallNum = BigDecimal.ZERO,
                          returnBigNum = BigDecimal.ZERO, returnMidNum = BigDecimal.ZERO, returnSmallNum = BigDecimal.ZERO;

                  ArrayList<SaleSubGoods> saleSubGoods = new ArrayList<>();
                  // Rows are grouped in list order: a row with no id opens a new group named by
                  // SaleUtils.getBillName, and each following goods row adds one SaleSubGoods per
                  // non-zero unit to the latest group.
                  for (CarGoods carGoods : goods) {
                        if (TextUtils.isEmpty(carGoods.id)) {
                              int size = saleBillGoods.size();
                              // A group that got no goods before the next header is dropped, so
                              // empty sections never reach the bill.
                              if (size > 0) {
                                    if (saleBillGoods.get(size - 1).goods.size() == 0) {
                                          saleBillGoods.remove(size - 1);
                                    }
                              }

                              SaleBillGoods billGoods = new SaleBillGoods();
                              billGoods.goods = new ArrayList<>();

                              SaleUtils.getBillName(billGoods, carGoods);
                              saleBillGoods.add(billGoods);
                        } else {
                              int billType = carGoods.billtype;
                              ArrayList<UnitBean> unit = carGoods.unit;
                              // Rows with no units add nothing here, even when they passed the
                              // non-zero check above through goods_money.
                              if (unit != null && unit.size() > 0) {
                                    for (UnitBean bean : unit) {
                                          if (!BigDecimalUtil.isZero(bean.num)) {
                                                // The quantity is formatted with four places and
                                                // written back into the bean, so the cart row itself
                                                // now carries the formatted value.
                                                String num = BigDecimalUtil.toString(bean.num, 4);
                                                bean.num = num;
                                                //数量处理
                                                if (billType == 2 || billType == 6) {
                                                      switch (bean.unit_type) {
                                                            case 1:
                                                                  returnSmallNum = BigDecimalUtil.add(returnSmallNum, num);
                                                                  break;
                                                            case 2:
                                                                  returnMidNum = BigDecimalUtil.add(returnMidNum, num);
                                                                  break;
                                                            case 3:
                                                                  returnBigNum = BigDecimalUtil.add(returnBigNum, num);
                                                                  break;
                                                      }
                                                } else {
                                                      switch (bean.unit_type) {
                                                            case 1:
                                                                  saleSmallNum = BigDecimalUtil.add(saleSmallNum, num);
                                                                  break;
                                                            case 2:
                                                                  saleMidNum = BigDecimalUtil.add(saleMidNum, num);
                                                                  break;
                                                            case 3:
                                                                  saleBigNum = BigDecimalUtil.add(saleBigNum, num);
                                                                  break;
                                                      }
                                                }

                                                SaleSubGoods subGoods = new SaleSubGoods();
                                                subGoods.goods_id = carGoods.id;
                                                subGoods.goods_child_id = carGoods.goods_child_id;
                                                subGoods.activity_count = carGoods.activity_count;
                                                subGoods.order = carGoods.key;
                                                // Billtype 4 links the line to its gift_id, every
                                                // other billtype to the row's order_id.
                                                subGoods.activity_id = billType == 4 ? carGoods.gift_id : carGoods.order_id;
                                                // Billtype 3 with give_type 4 and billtype 2 with
                                                // give_type 2 are priced at "0"; all others get num
                                                // × price, e.g. 3 × 2.5 gives 7.5.
                                                if ((billType == 3 && carGoods.give_type == 4) || (billType == 2 && carGoods.give_type == 2)) {
                                                      subGoods.goods_money = "0";
                                                } else {
                                                      subGoods.goods_money = BigDecimalUtil.toString(BigDecimalUtil.mul(bean.num, bean.price));
                                                }
                                                subGoods.quantity = bean.num;
                                                subGoods.goods_price = bean.price;
                                                subGoods.goods_production_date = carGoods.goods_production_date;
                                                subGoods.unit_id = bean.id;
                                                subGoods.info = bean.remark;
                                                // Billtype 2 maps give_type 2 to "10", 3 to "11" and
                                                // anything else to "6". Other billtypes map 13, 51,
                                                // 7, 6 and 42 to fixed codes; the rest use "1" when
                                                // give_type is 0 or less, "2" for give_type 4, and
                                                // the give_type itself otherwise, e.g. 3 gives "3".
                                                if (billType == 2) {
                                                      subGoods.type = carGoods.give_type == 2 ? "10" : carGoods.give_type == 3 ? "11" : "6";
                                                } else {
                                                      if (billType == 13) {
                                                            subGoods.type = "17";
                                                      } else if (billType == 51) {
                                                            subGoods.type = "5";
                                                      } else if (billType == 7) {
                                                            subGoods.type = "18";
                                                      } else if (billType == 6) {
                                                            subGoods.type = "19";
                                                      } else if (billType == 42) {
                                                            subGoods.type = "9";
                                                      } else
                                                            subGoods.type = carGoods.give_type > 0 ? carGoods.give_type == 4 ? 2 + "" : carGoods.give_type + "" : "1";
                                                }
                                                // Only when editing an order are lines also
                                                // collected into saleSubGoods with their stored
                                                // data_id and the type of their group.
                                                if (isEditOrder) {
                                                      subGoods.goods_type = GoodUnitUtil.getGoodsType(billType, carGoods.give_type);
                                                      subGoods.activity_type = GoodUnitUtil.getActivityType(billType);
                                                      subGoods.front_type = saleBillGoods.get(saleBillGoods.size() - 1).type;
                                                      subGoods.id = bean.data_id;

                                                      saleSubGoods.add(subGoods);
                                                }

                                                // Every goods row must come after a header row;
                                                // until one is seen there is no group to append to.
                                                saleBillGoods.get(saleBillGoods.size() - 1).goods.add(subGoods);
                                          }
                                    }
                              }
                        }
                  }

                  // The final group gets the same empty-group check, since no later header
                  // triggers it.
                  int size = saleBillGoods.size();
                  if (size > 0) {
                        if (saleBillGoods.get(size - 1).goods.size() == 0) {
                              saleBillGoods.remove(size - 1);
                        }
                  }

                  saleBillInfo.billGoods = saleBillGoods;

                  // The totals become text as number plus size mark, big first; e.g. big 2 and
                  // small 3 with no middle give the big text, "大", the small text and "小".
                  String saleBigNumStr = saleBigNum.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(saleBigNum, 4) + "大" : "";
                  String saleMidNumStr = saleMidNum.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(saleMidNum, 4) + "中" : "";
                  String saleSmallNumStr = saleSmallNum.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(saleSmallNum, 4) + "小" : "";

                  String returnBigNumStr = returnBigNum.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(returnBigNum, 4) + "大" : "";
                  String returnMidNumStr = returnMidNum.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(returnMidNum, 4) + "中" : "";
                  String returnSmallNumStr = returnSmallNum.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(returnSmallNum, 4) + "小" : "";
                  saleBillInfo.totalNum = saleBigNumStr + saleMidNumStr + saleSmallNumStr;
                  saleBillInfo.returnNum = returnBigNumStr + returnMidNumStr + returnSmallNumStr;

                  // Empty totals become "0" so the next screen always gets a value.
                  if (TextUtils.isEmpty(saleBillInfo.returnNum)) {
                        saleBillInfo.returnNum = "0";
                  }
                  if (TextUtils.isEmpty(saleBillInfo.totalNum)) {
                        saleBillInfo.totalNum = "0";
                  }

                  if (mGson == null) mGson = GsonFactory.getSingletonGson();
                  saleBillInfo.editGoods = saleSubGoods;

                  // The dialog cannot be cancelled by the user; the order header and grouped goods
                  // go to the presenter as JSON for a remote check.
                  ProgressDialog progressDialog = ProgressDialog.show(context, "", "正在检查参数...", true, false);
                  getP().checkBillInfo(orderType, mGson.toJson(subBillOrder), mGson.toJson(saleBillGoods), shopId, progressDialog);
            } else {
                  isClickPay=true;
                  showMsg("请添加商品后再提交");
            }
      }

      public void checkSucc() {
            //参数检查成功后跳转
            if (orderType == 2) {
                  // This local driverId comes from the stored preference for this shop and order
                  // type and hides the field of the same name.
                  String driverName = SharedPref.getInstance(context).getString("sale_driver_name" + shopId + "_" + orderType, "");
                  String driverId = SharedPref.getInstance(context).getString("sale_driver_id" + shopId + "_" + orderType, "");
                  // From 2 returns to AddStockSaleActivity with from 1, clears the screens above
                  // it and also closes SaleActivity.
                  if (from == 2) {
                        Router router = Router.newIntent(context)
                                .to(AddStockSaleActivity.class)
                                .putInt("from", 1)
                                .putInt("shop_id", shopId)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (!TextUtils.isEmpty(driverId))
                              router.putString("driver_id", driverId).putString("driver_name", driverName);
                        router.launch();
                        ActivityManager.getInstance().finishActivity(SaleActivity.class);
                        finish();
                  } else {
                        // From 22 posts the bill with the rows, discount and remark as a sticky
                        // event and reopens AddStockSaleActivity in edit mode with shop, staff,
                        // order and depot details.
                        if (from == 22) {
                              saleBillInfo.carGoods = shopCarAdapter.getData();
                              if (isEditOrder) {
                                    saleBillInfo.yhMoney = discountAmount;
                                    saleBillInfo.billOrder.remark = editRemark;
                              }
                              EventBus.getDefault().postSticky(saleBillInfo);

                              Router router = Router.newIntent(context).to(AddStockSaleActivity.class)
                                      .putInt("from", 2)
                                      .putBoolean("is_edit", true)
                                      .putString("shop_name", shopName)
                                      .putInt("shop_id", shopId)
                                      .putString("staff_id", staffId)
                                      .putString("staff_name", staffName)
                                      .putString("order_id", orderId)
                                      .putString("stock_id", stockId + "")
                                      .putString("stock_name", getIntent().getStringExtra("stock_name"))
                                      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              if (!TextUtils.isEmpty(driverId))
                                    router.putString("driver_id", driverId).putString("driver_name", driverName);
                              router.launch();
                              ActivityManager.getInstance().finishActivity(SaleActivity.class);
                              finish();
                        } else {
                              // Otherwise an AddStockSaleActivity already in the stack is brought
                              // back; only when none exists is a new one started with from 11.
                              if (ActivityManager.getInstance().hasActivity(AddStockSaleActivity.class)) {
                                    ActivityManager.getInstance().returnToActivity(AddStockSaleActivity.class);
                              } else {
                                    Router router = Router.newIntent(context)
                                            .to(AddStockSaleActivity.class)
                                            .putInt("from", 11)
                                            .putInt("shop_id", shopId)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    if (!TextUtils.isEmpty(driverId))
                                          router.putString("driver_id", driverId).putString("driver_name", driverName);
                                    router.launch();
                                    ActivityManager.getInstance().finishActivity(SaleActivity.class);
                                    finish();
                              }
                        }
                  }
            } else {
                  // Every order type other than 2 goes to the settlement screen, with empty
                  // strings for missing fun ids and amount.
                  Router.newIntent(context)
                          .to(OrderSettlementActivity.class)
                          .putInt("order_type", orderType)
                          .putBoolean("is_edit", isEditOrder)
                          .putString("bill_id", orderId)
                          .putString("fun_id", funIds == null ? "" : funIds)
                          .putString("fun_money", funMoney == null ? "" : funMoney)
                          .launch();
            }
            // In every case the current rows are attached and the bill is posted as a sticky
            // event, so the next screen can read it after it starts; EventBus keeps only the
            // latest sticky event per type.
            saleBillInfo.carGoods = shopCarAdapter.getData();
            if (isEditOrder) {
                  saleBillInfo.yhMoney = discountAmount;
                  saleBillInfo.billOrder.remark = editRemark;
            }
            EventBus.getDefault().postSticky(saleBillInfo);
      }

      /**
       * Called when the remote check fails; it only re-enables the pay button.
       */
      public void checkFail() {
            isClickPay=true;
      }

      /**
       * Rows are numbered before display; if the RecyclerView is in a layout pass, setting data is
       * deferred with post, since RecyclerView rejects data changes during layout.
       */
      public void initGoodsList(List<CarGoods> goodsList) {
            dismissLoadingDialog();
            sortList(goodsList);
            if (rcvGoods != null) {
                  if (!rcvGoods.isComputingLayout()) {
                        setGoodsList(goodsList);
                  } else {
                        rcvGoods.post(() -> setGoodsList(goodsList));
                  }
            }
      }

      /**
       * Goods rows (item type 1) are numbered from 1 within each section, and any other row
       * restarts the count; e.g. header, goods, goods, header, goods gives 1, 2, then 1.
       */
      public final void sortList(List<CarGoods> goodsList) {
            if (goodsList != null) {
                  int n = 1;
                  for (CarGoods good : goodsList) {
                        if (good.getItemType() == 1) {
                              good.sortNum = n;
                              n++;
                        } else {
                              // a non-goods row starts a new numbering section
                              n = 1;
                        }
                  }
            }
      }

      /**
       * If pay was tapped before the data arrived (clickPay raised, isClickPay still false),
       * checkout starts now; clickPay is then left true for later reloads.
       */
      public final void setGoodsList(List<CarGoods> goodsList) {
            shopCarAdapter.setList(goodsList);
            hadSetGoods = true;
            if (clickPay && !isClickPay) {
                  gotoPayMoney();
            }
            clickPay = true;
      }

      /**
       * An empty formatted amount leaves the old text in place; the null check covers a view that
       * is no longer bound.
       */
      public void initTotalMoney(BigDecimal money) {
            String moneyText = BigDecimalUtil.toString2(money);
            if (!TextUtils.isEmpty(moneyText) && tvMoney != null) {
                  tvMoney.setText(moneyText);
            }
      }

      /**
       * Updates by the entity's key, so the row must already exist in car_goods.
       */
      public void updateSql(CarGoods goods) {
            DaoManager.getInstance().getDaoSession().getCarGoodsDao().update(goods);
      }

      /**
       * Billtype 4 rows are removed as a group: all rows sharing the gift_id for this shop, bill
       * and order type; other rows are removed by their own key.
       */
      public void deleteFromSql(CarGoods goods) {
            if (goods.billtype == 4) {
                  DaoManager.getInstance().getDaoMaster().getDatabase().execSQL("delete from car_goods where billtype = ?"
                          + " and gift_id = ? and shop_Id = ? and bill_id = ? and order_type = ?",
                          new Object[]{goods.billtype, goods.gift_id, shopId, orderId, orderType});
            } else {
                  DaoManager.getInstance().getDaoSession().getCarGoodsDao().deleteByKey(goods.key);
            }
      }

      /**
       * The picker allows any date and starts at today; its result goes to the row and view saved
       * in currentGoods and etDate.
       */
      public final void initTimePicker() {
            pvTime = new PickerUtils()
                    .setStartDate(null)
                    .setEndDate(null)
                    .setSelectDate(Calendar.getInstance())
                    .showBottom(true)
                    .initTimePicker(this, (date, goods_production_date, view) -> {
                          if (currentGoods != null) {
                                currentGoods.goods_production_date = goods_production_date;
                                updateSql(currentGoods);
                          }
                          if (etDate != null) {
                                etDate.setText(goods_production_date);
                          }
                    });
      }

      /**
       * Remarks that arrive before the adapter exists are dropped.
       */
      public void initGoodsRemarks(ArrayList<GoodsRemark> remarks, ArrayList<GoodsRemark> remarks1,
                                   ArrayList<GoodsRemark> remarks2, ArrayList<GoodsRemark> remarks3) {
            if (shopCarAdapter != null)
                  shopCarAdapter.setRemarks(remarks, remarks1, remarks2, remarks3);
      }

      /**
       * Any sticky NetResult reloads the cart and is then removed, so it is handled only once.
       */
      @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
      public void Refresh(NetResult date) {
            getData();
            EventBus.getDefault().removeStickyEvent(date);
      }

      /**
       * A SaleOrder carries the chosen depot and driver; they replace the current ones before the
       * reload, and a null event only reloads.
       */
      @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
      public void Refresh(SaleOrder date) {
            if (date != null) {
                  stockId = date.stockId;
                  tvOutStock.setText("出货仓库：" + date.stockName);
                  driverId = date.driverId;
                  tvDriver.setText("司机：" + date.driverName);

                  EventBus.getDefault().removeStickyEvent(date);
            }
            getData();
      }

      /**
       * Loads an order being edited into the local cart: existing rows for this bill are cleared
       * (except for order type 2), the order's amounts and remark are kept, each detail group with
       * goods is handed to the presenter, then the list reloads.
       */
      @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
      public void getShopCarGoods(SaleOrderInfo orderInfo) {
            XLog.e("MSG", "获取修改数据-");
            CarGoodsDao carGoodsDao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
            if (orderType != 2) {
                  QueryBuilder<CarGoods> builder = carGoodsDao.queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(shopId),
                          CarGoodsDao.Properties.BillId.eq(orderId),
                          CarGoodsDao.Properties.Order_type.eq(orderType));
                  if(builder.count() > 0){
                        GoodUnitUtil.clearShopCar(shopId, orderId, orderType);
                  }
            }

            if (orderInfo != null) {
                  SaleOrderInfo.OrderInfoBean orderBean = orderInfo.order_info;
                  discountAmount = orderBean.discount_amount;
                  funIds = orderInfo.fun_ids;
                  editRemark = orderBean.remark;
                  funMoney = orderBean.support_amount;

                  if (orderInfo.order_detail_info != null) {
                        for (OrderDetailInfoBean detailInfoBean : orderInfo.order_detail_info) {
                              if (detailInfoBean.goods_info != null && detailInfoBean.goods_info.size() > 0) {
                                    List<GoodsInfoBean> goodsInfoBeans = detailInfoBean.goods_info;
                                    getP().initGoodsInfo(goodsInfoBeans, shopId, detailInfoBean.cate_type, orderType, orderId);
                              }
                        }

                        // The reload runs only when the order has detail groups; the sticky event
                        // is removed either way.
                        getData();
                  }
            }
            EventBus.getDefault().removeStickyEvent(orderInfo);
      }

      /**
       * Reloads with the current shop, depot, sort, bill and order type, so changing any of these
       * fields before the call changes what is shown.
       */
      public void getData() {
            getP().getGoodsList(shopId, stockId, sort, orderId, orderType);
      }

      @Override
      public boolean useEventBus() {
            return true;
      }

      /**
       * Returning to this screen re-enables the pay button, for example after the settlement
       * screen is closed.
       */
      @Override
      public void onRestart() {
            super.onRestart();
            isClickPay=true;
      }

      /**
       * A new popup is built on each call, sized to the screen height; choosing a date saves it on
       * the row. The loading dialog is dismissed in both cases.
       */
      public void showSelectProduct(CarGoods currentGoods, ArrayList<String> dates, TextView tvSelect, View view) {
            if (dates != null && dates.size() > 0) {
                  spProduct = new SpinerPopWindow<String>(context, dates, (parent, itemView, position, id) -> {
                        currentGoods.goods_production_date = dates.get(position);
                        tvSelect.setText(dates.get(position));
                        updateSql(currentGoods);

                        spProduct.dismiss();
                  });
                  spProduct.setHeight(getResources().getDisplayMetrics().heightPixels,0);
                  spProduct.setWidth(tvSelect.getWidth());
                  spProduct.show(tvSelect);
            } else {
                  ToastUtils.showToast("没有生产日期");
            }
            dismissLoadingDialog();
      }

      public void initStocks(ArrayList<StockBean> stocks) {
            this.stocks = stocks;
      }

      public void setDrivers(ArrayList<DriverBean> drivers) {
            this.drivers = drivers;
      }

      /**
       * The listener reads the stocks field, so the latest list from initStocks is used; picking
       * the depot already shown does nothing but close the popup.
       */
      public final void showStockPop() {
            if (stockPopWindow == null) {
                  stockPopWindow = new SpinerPopWindow<StockBean>(context, null, (parent, view, pos, id) -> {
                        StockBean stockBean = stocks.get(pos);
                        if (!tvOutStock.getText().toString().equals("出货仓库：" + stockBean.depot_name)) {
                              tvOutStock.setText("出货仓库：" + stockBean.depot_name);
                              stockId = stockBean.depot_id;
                              stockType = stockBean.depot_type;

                              // A depot of type 2 brings its own driver, which is stored; any
                              // other type clears the driver and reloads the driver list for the
                              // new depot.
                              if (stockType == 2) {
                                    tvDriver.setText("司机：" + stockBean.driver_name);
                                    driverId = stockBean.driver_id;

                                    SharedPref.getInstance(context).putString("sale_driver_id" + shopId + "_" + orderType, driverId);
                              } else {
                                    driverId = null;
                                    getP().getDrivers(stockId);
                              }

                              // The depot choice is saved per shop and order type and the
                              // presenter refreshes the cart rows' info for the new depot.
                              SharedPref.getInstance(context).putInt("sale_stock_id" + shopId + "_" + orderType, stockId);
                              SharedPref.getInstance(context).putInt("sale_stock_type" + shopId + "_" + orderType, stockType);
                              getP().getGoodsInfo(shopCarAdapter.getData(), shopId, stockId);
                        }
                        stockPopWindow.dismiss();
                  });
                  stockPopWindow.setWidth(tvOutStock.getWidth());
            }
            stockPopWindow.setList(stocks);
            stockPopWindow.showAsDropDown(tvOutStock);
      }

      /**
       * The choice is saved per shop and order type under the same key checkSucc reads.
       */
      public final void showDriverPop() {
            if (stockType == 2) {
                  ToastUtils.showToast("选择的仓库类型是车，不能修改司机");
                  return;
            }
            if (driverPopWindow == null) {
                  driverPopWindow = new SpinerPopWindow<DriverBean>(context, null, (parent, view, position, id) -> {
                        DriverBean bean = drivers.get(position);
                        if (!tvDriver.getText().toString().equals(bean.user_name)) {
                              tvDriver.setText("司机：" + bean.user_name);
                              driverId = bean.id;

                              SharedPref.getInstance(context).putString("sale_driver_id" + shopId + "_" + orderType, driverId);
                        }
                        driverPopWindow.dismiss();
                  });
                  driverPopWindow.setWidth(tvDriver.getWidth());
            }
            driverPopWindow.setList(drivers);
            driverPopWindow.showAsDropDown(tvDriver);
      }

      /**
       * Custom codes: -3 and -4 close the keyboard, -6 empties the field, -5 deletes, and any
       * other code is inserted as that character.
       */
      @Override
      public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == -3) {
                  numKeyBoardView.setVisibility(View.GONE);
                  return;
            } else if (primaryCode == -4) {  //软键盘回车事件
                  clearFocus();
                  numKeyBoardView.setVisibility(View.GONE);
                  return;
            }

            // Without a target field, character keys are ignored.
            if (mTargetEditText == null) {
                  return;
            }

            // Focus is requested so the field being typed into is the focused one.
            if (mTargetEditText != null && !mTargetEditText.hasFocus()) {
                  mTargetEditText.requestFocus();
            }
            Editable editable = mTargetEditText.getText();
            int end = mTargetEditText.getSelectionEnd(); //获取当前的光标
            int start = mTargetEditText.getSelectionStart();    //获取编辑框的开始值

            XLog.e("MSG", "start = " + start + ",end = " + end);

            if (primaryCode == -6) {
                  // 清除
                  mTargetEditText.setText("");
            } else if (primaryCode == -5) {
                  // 回退键--删除字符
                  if (null != editable && editable.length() > 0) {
                        // With a selection both ends are sorted before deleting, e.g. start 3 and
                        // end 1 delete characters 1 to 3; with no selection one character before
                        // the cursor is removed, and nothing at position 0.
                        if (start != end) {
                              if (start > end) {
                                    editable.delete(end, start);
                              } else {
                                    editable.delete(start, end);
                              }
                        } else {
                              if (start > 0) {
                                    editable.delete(start - 1, start);
                              }
                        }
                  }
            } else {

                  // Typing over a selection first removes it.
                  if (start != end) {
                        if (start > end) {
                              editable.delete(end, start);
                        } else {
                              editable.delete(start, end);
                        }
                  }

                  // The character goes in at the lower end of the former selection, e.g. start 3
                  // and end 1 insert at 1.
                  editable.insert(Math.min(start, end), Character.toString((char) primaryCode));
            }
      }

      /**
       * Unused keyboard callbacks required by OnKeyboardActionListener; all input is handled in
       * onKey.
       */
      @Override
      public void onPress(int primaryCode) {

      }

      @Override
      public void onRelease(int primaryCode) {

      }

      @Override
      public void onText(CharSequence text) {

      }

      @Override
      public void swipeLeft() {

      }

      @Override
      public void swipeRight() {

      }

      @Override
      public void swipeDown() {

      }

      @Override
      public void swipeUp() {

      }
}
