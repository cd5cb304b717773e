/*
 * Shows one delivery order, lets the user adjust each goods row's quantities, prices, production
 * date, taste and remark, and then records the arrival. initData reads the order id and edit flag
 * from the intent and wires the goods adapter with a separately inflated header. It then asks the
 * presenter for the driver door setting (only when not editing), the goods remarks and the order.
 * initOrderInfo receives the loaded OrderInfo and keeps it with the customer, cost ids and amounts
 * that submit, gotoPrint, add-goods and showPayDialog read later, so those assume it has run.
 * submit turns every non-zero unit row into JSON and either asks the presenter for the amount due
 * or, with no goods but a non-zero cash amount, completes the delivery directly.
 */
package com.bradelor.completethedelivery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.completethedelivery.IChoseProduct;
import com.bradelor.completethedelivery.ISetRemark;
import com.bradelor.completethedelivery.PayMoneyDialog;
import com.bradelor.completethedelivery.adapter.ArriveGoodsAdapter;
import com.bradelor.completethedelivery.bean.BillMoneyBean;
import com.bradelor.completethedelivery.bean.DriverDoor;
import com.bradelor.completethedelivery.bean.GoodsInfoBean;
import com.bradelor.completethedelivery.bean.OrderDetailInfoBean;
import com.bradelor.completethedelivery.bean.OrderInfo;
import com.bradelor.completethedelivery.bean.SubGoodsBean;
import com.bradelor.completethedelivery.bean.SubResult;
import com.bradelor.completethedelivery.bean.UnitInfoBean;
import com.bradelor.completethedelivery.present.OrdersArrivalPresent;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.navigation.MapNavigation;
import com.bradelor.net.NetWork;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.print.bean.PreOrderArrivalPrintBean;
import com.bradelor.sale.activity.OrderResultActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.bean.SubSaleResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 订单到货
 */
public class OrdersArrivalActivity extends XActivity<OrdersArrivalPresent> implements IChoseProduct, ISetRemark {
    /**
     * Submit reads only GoodsInfoBean nodes that sit in the adapter's flat data list, while
     * gotoPrint reads OrderDetailInfoBean groups and walks their children, so both node kinds
     * matter here.
     */
    @BindView(R.id.rvList)
    public RecyclerView    rcvGoodsList;
    public ArriveGoodsAdapter goodsAdapter;

    public TextView tvShopname, tvBossname, tvPayType, tvCangku, tvTime, tvAddress, tvBillCode,
            tvBillTime, tvStaffName, tvDriverName, tvRemark;
    public ImageView ivShopImage;
    /**
     * Filled from the "order_id" extra and sent as the order, pre and bill id in every request
     * below.
     */
    public String    orderId = "";
    /**
     * Besides the button label, this skips the driver door request, is passed to getMoney,
     * completeDelivery and PayMoneyDialog, and picks result type 2 instead of 1 after a direct
     * completion.
     */
    public boolean   isEdit  = false;//false收款  true修改
    /**
     * Stays null until initOrderInfo runs; the add-goods button does nothing while it is null.
     */
    public OrderInfo.CustomerInfoBean shopInfo;
    /**
     * Both are parsed from the order's text amounts; a non-zero cashMount lets submit complete the
     * delivery with no goods, and both zero hides tvTime.
     */
    public double cashMount, prizeMount;
    /**
     * Taken from the singleton only at the first submit that has goods.
     */
    public Gson            mGson;
    /**
     * Built anew on every setRemark call; the lists below are chosen by the row's goods_type.
     */
    public SpinerPopWindow<GoodsRemark> remarkPop;//备注
    public ArrayList<GoodsRemark>       saleRemarks, giftRemarks, returnRemarks;
    /**
     * The row and text view last passed to choseProduct; the date picker and taste popup write
     * into whatever these point at when the user picks.
     */
    public GoodsInfoBean  currentGoods;
    public TextView       etDate;
    /**
     * Created on the first date request and reused afterwards.
     */
    public TimePickerView pvTime;

    /**
     * Whole loaded order; submit and the add-goods path read info.order_info.cust_id, so it must
     * be set before goods are submitted or added.
     */
    public OrderInfo info;
    /**
     * Created once; its click listener reads currentGoods at click time, so reuse still targets
     * the latest row.
     */
    public SpinerPopWindow childPop;//口味

    /**
     * Coordinates are kept as text and parsed on each navigation tap; funIds and funMoney come
     * from the order and travel to completeDelivery and PayMoneyDialog; subData is the JSON built
     * by the last submit.
     */
    public String latitude, longitude, shopAddress, funIds, funMoney, subData;
    @BindView(R.id.tvSubmit)
    public TextView     tvSubmit;
    @BindView(R.id.tvCancel)
    public TextView     tvCancel;
    @BindView(R.id.tvClear)
    public TextView     tvClear;
    @BindView(R.id.tvAddGoods)
    public TextView     tvAddGoods;
    /**
     * Reused across submits and cleared first, so a repeated tap does not send rows twice.
     */
    public ArrayList<SubGoodsBean> subGoodsBeans;

    @Override
    public OrdersArrivalPresent newP() {
        return new OrdersArrivalPresent();
    }

    /**
     * R.layout.activity_orders_arrival
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_arrival;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("订单到货");
        toolbar_left.setImageResource(R.drawable.back);
        // The clear button is repurposed as the pre-print action that onClick routes to gotoPrint.
        tvClear.setText("预打印");
        tvClear.setVisibility(View.VISIBLE);

        // The intent must carry an extras bundle holding "order_id".
        orderId = getIntent().getExtras().getString("order_id");
        isEdit = getIntent().getBooleanExtra("is_edit", false);

        // The stored setting defaults to 1, so price editing stays on unless another value was
        // saved.
        boolean canEditPrice = SharedPref.getInstance(getApplicationContext()).getInt("edit_price", 1) == 1;

        goodsAdapter = new ArriveGoodsAdapter(canEditPrice);
        goodsAdapter.setCallBack(this);
        goodsAdapter.setiSetRemark(this);
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsList.setAdapter(goodsAdapter);

        // Header views live in their own inflated layout, so they are looked up on head instead of
        // being bound with @BindView.
        View head = View.inflate(context, R.layout.head_orders_arrival, null);
        tvShopname = head.findViewById(R.id.tvShopname);
        tvBossname = head.findViewById(R.id.tvBossname);
        tvTime = head.findViewById(R.id.tvTime);
        tvPayType = head.findViewById(R.id.tvPayType);
        ivShopImage = head.findViewById(R.id.ivShopImage);
        tvCangku = head.findViewById(R.id.tvCangku);
        tvAddress = head.findViewById(R.id.tvAddress);
        tvBillCode = head.findViewById(R.id.tvBillCode);
        tvBillTime = head.findViewById(R.id.tvBillTime);
        tvStaffName = head.findViewById(R.id.tvStaffName);
        tvDriverName = head.findViewById(R.id.tvDriverName);
        tvRemark = head.findViewById(R.id.tvRemark);
        // ivNav is not in the @OnClick list, so this listener forwards its taps to onClick, where
        // the R.id.ivNav case handles them.
        head.findViewById(R.id.ivNav).setOnClickListener(v -> onClick(v));
        goodsAdapter.addHeaderView(head);

        // Hidden by default; setDriverDoor may show it once the driver door setting arrives, which
        // never happens in edit mode.
        tvCancel.setVisibility(View.GONE);

        if (isEdit) {
            tvSubmit.setText("修改到货");
        } else {
            getP().getDriverDoor();
        }

        getP().getGoodsRemarks(1);

        // The order is requested last; until it arrives, info and shopInfo are null.
        getP().getOrderInfo(orderId);
    }

    @Override
    public void initListener() {
        //监听软键盘变化
        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {
                // Clearing focus whenever the keyboard closes stops an edit field inside a row
                // from keeping the cursor after input ends.
                View currentFocus = getWindow().getDecorView().findFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvSubmit, R.id.tvAddGoods, R.id.tvClear, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.ivNav:
                // Navigation is refused only when both coordinates parse to 0.0 and there is no
                // address; for example "0", "0" and an empty address show the toast, while an
                // address with no coordinates still starts navigation.
                if (StringUtils.toDouble(latitude) == 0.0 && StringUtils.toDouble(longitude) == 0.0 &&
                        TextUtils.isEmpty(shopAddress)) {
                    ToastUtils.showToast("该店铺暂无定位信息");
                    return;
                }

                new MapNavigation(this, tvShopname.getText().toString(), StringUtils.toDouble(latitude),
                        StringUtils.toDouble(longitude), shopAddress).start();
                break;
            case R.id.tvAddGoods:
                //添加商品
                if (shopInfo != null) {
                    // The guard checks shopInfo but info is read too; initOrderInfo sets both
                    // together. The result comes back through onActivityResult under request code
                    // 110.
                    Router.newIntent(context)
                            .to(SaleActivity.class)
                            .putInt("shop_id", info.order_info.cust_id)
                            .putString("shop_name", shopInfo.cust_name)
                            .putInt("order_type", 3)
                            .putString("pre_id", orderId)
                            .putString("bill_id", orderId)
                            .requestCode(110)
                            .launch();
                }
                break;
            case R.id.tvClear:
                // gotoPrint runs only when ClickUtils.check returns false for this view.
                if (!ClickUtils.check(view)) {
                    gotoPrint();
                }
                break;
            case R.id.tvCancel:
                //取消派单
                CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                dialogFragment.setTitle("确定要取消派单？")
                        .setContent("取消派单后，订单将变回待派送状态， 业务员可作废该笔订单。")
                        .setOkContent("确定").setOkColor(getResources().getColor(R.color.color_red))
                        .setOkListener(v -> {
                            getP().cancelDelivery(orderId);
                            dialogFragment.dismiss();
                        })
                        .setCancelContent("再想想").setCancelColor(Color.parseColor("#333333"))
                        .setCancelListener(v -> {
                            dialogFragment.dismiss();
                        }).show();
                break;
        }
    }

    /**
     * Builds the pre-arrival print data, posts it as a sticky EventBus event so the print chooser
     * opened right after can still receive it, and launches that chooser.
     */
    public final void gotoPrint() {
        List<BaseNode> data = goodsAdapter.getData();
        PreOrderArrivalPrintBean printBean = new PreOrderArrivalPrintBean();
        // Shop name and staff name stay unset if the order has not loaded.
        if (shopInfo != null)
            printBean.shopName = shopInfo.cust_name;
        if (info != null)
            printBean.namePhone = info.order_info.staff_name;
        printBean.carList = new ArrayList<>();
        // With no rows the bean is still posted, with an empty carList and no money or count
        // totals.
        if (data == null || data.size() == 0) {
            EventBus.getDefault().postSticky(printBean);
            Router.newIntent(context).to(PrintChoseActivity.class).putInt("from", 32).launch();
            return;
        }
        // carList holds the same node objects, so the subtotals written into cust_param below are
        // also seen through it.
        printBean.carList.addAll(data);

        // The return* counts are for return and change units and the sale* counts for sale units.
        // Big, middle and small are unit_type 3, 2 and 1, which getNum prints as 大, 中, 小.
        BigDecimal returnMoney = BigDecimal.ZERO, totalMoney = BigDecimal.ZERO,
                returnBig = BigDecimal.ZERO, returnMiddle = BigDecimal.ZERO, returnSmall = BigDecimal.ZERO,
                saleBig = BigDecimal.ZERO, saleMiddle = BigDecimal.ZERO, saleSmall = BigDecimal.ZERO;
        //计算数量
        for (BaseNode node : data) {
            if (node instanceof OrderDetailInfoBean) {
                OrderDetailInfoBean detailInfoBean = (OrderDetailInfoBean) node;
                // Subtotal of the current group only, restarted for each OrderDetailInfoBean.
                BigDecimal temp = BigDecimal.ZERO;
                // Groups whose front_type is "_change" or "_returns" feed returnMoney and the
                // return counts; every other group feeds totalMoney and the sale counts.
                if (detailInfoBean.front_type.equals("_change") || detailInfoBean.front_type.equals("_returns")) {
                    List<BaseNode> childNode = detailInfoBean.getChildNode();
                    for (int i = 0, size = childNode.size(); i < size; i++) {
                        BaseNode child = childNode.get(i);
                        if (child instanceof GoodsInfoBean) {
                            GoodsInfoBean info = (GoodsInfoBean) child;
                            returnMoney = BigDecimalUtil.add(returnMoney, info.total_goods_money);
                            temp = BigDecimalUtil.add(temp, info.total_goods_money);
                            //每组的最后一个显示小计
                            if (i == size - 1) {
                                info.cust_param = BigDecimalUtil.toString2(temp);
                            }
                            List<UnitInfoBean> unit_info = info.unit_info;
                            // Money was already added above, so a row without units still counts
                            // toward the totals and subtotal.
                            if (unit_info == null || unit_info.size() == 0)
                                continue;
                            for (UnitInfoBean infoBean : unit_info) {
                                // Zero quantities are skipped, and unit_type values other than 1,
                                // 2 and 3 are counted nowhere.
                                if (!BigDecimalUtil.isZero(infoBean.quantity))
                                    switch (infoBean.unit_type) {
                                        case 3:
                                            returnBig = BigDecimalUtil.add(returnBig, infoBean.quantity);
                                            break;
                                        case 2:
                                            returnMiddle = BigDecimalUtil.add(returnMiddle, infoBean.quantity);
                                            break;
                                        case 1:
                                            returnSmall = BigDecimalUtil.add(returnSmall, infoBean.quantity);
                                            break;
                                    }
                            }
                        }
                    }
                } else {
                    List<BaseNode> childNode = detailInfoBean.getChildNode();
                    for (int i = 0, size = childNode.size(); i < size; i++) {
                        BaseNode child = childNode.get(i);
                        if (child instanceof GoodsInfoBean) {
                            GoodsInfoBean info = (GoodsInfoBean) child;
                            // Same walk as the return branch, but into the sale totals.
                            totalMoney = BigDecimalUtil.add(totalMoney, info.total_goods_money);
                            temp = BigDecimalUtil.add(temp, info.total_goods_money);
                            //每组的最后一个显示小计
                            if (i == size - 1) {
                                info.cust_param = BigDecimalUtil.toString2(temp);
                            }
                            List<UnitInfoBean> unit_info = info.unit_info;
                            if (unit_info == null || unit_info.size() == 0)
                                continue;
                            for (UnitInfoBean infoBean : unit_info) {
                                if (!BigDecimalUtil.isZero(infoBean.quantity))
                                    switch (infoBean.unit_type) {
                                        case 3:
                                            saleBig = BigDecimalUtil.add(saleBig, infoBean.quantity);
                                            break;
                                        case 2:
                                            saleMiddle = BigDecimalUtil.add(saleMiddle, infoBean.quantity);
                                            break;
                                        case 1:
                                            saleSmall = BigDecimalUtil.add(saleSmall, infoBean.quantity);
                                            break;
                                    }
                            }
                        }
                    }
                }
            }
        }
        printBean.returnMoney = BigDecimalUtil.toString2(returnMoney);
        printBean.totalMoney = BigDecimalUtil.toString2(totalMoney);
        // Each count line is built by getNum, so it is empty when all three totals are zero.
        printBean.returnNum = getNum(returnBig, returnMiddle, returnSmall);
        printBean.totalNum = getNum(saleBig, saleMiddle, saleSmall);

        EventBus.getDefault().postSticky(printBean);
        Router.newIntent(context).to(PrintChoseActivity.class).putInt("from", 32).launch();
    }

    /**
     * Joins the positive counts in big, middle, small order, each followed by its mark; for
     * example big 2, middle 0, small 3 gives the text of 2 plus "大", then the text of 3 plus "小".
     * Zero or negative counts are left out.
     */
    public final String getNum(BigDecimal big, BigDecimal mid, BigDecimal tiny) {
        String temp;
        temp = (big.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(big, 4) + "大" : "")
                + (mid.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(mid, 4) + "中" : "")
                + (tiny.compareTo(BigDecimal.ZERO) > 0 ? BigDecimalUtil.toString(tiny, 4) + "小" : "");

        // A non-empty result gets one leading space; an empty one stays empty.
        temp = TextUtils.isEmpty(temp) ? temp : " " + temp;
        return temp;
    }

    public final void submit() {
        // Any open result screen is closed before a new submission starts.
        ActivityManager.getInstance().finishActivity(OrderResultActivity.class);

        if (subGoodsBeans == null)
            subGoodsBeans = new ArrayList<>();
        else
            subGoodsBeans.clear();
        boolean drinkOrder = false, gift = false;
        SubGoodsBean subGoodsBean;
        // Each unit with a non-zero quantity becomes one SubGoodsBean, so a row with 2 boxes and 0
        // bottles sends one entry.
        for (BaseNode node : goodsAdapter.getData()) {
            if (node instanceof GoodsInfoBean) {
                GoodsInfoBean info = (GoodsInfoBean) node;
                List<UnitInfoBean> unit_info = info.unit_info;
                if (unit_info == null || unit_info.size() == 0)
                    continue;
                for (UnitInfoBean infoBean : unit_info) {
                    if (!BigDecimalUtil.isZero(infoBean.quantity)) {
                        subGoodsBean = new SubGoodsBean();
                        subGoodsBean.goods_id = info.goods_id;
                        subGoodsBean.goods_name = info.goods_name;
                        subGoodsBean.goods_price = infoBean.goods_price;
                        subGoodsBean.quantity = infoBean.quantity;
                        subGoodsBean.goods_production_date = info.goods_production_date;
                        subGoodsBean.goods_type = info.goods_type;
                        // detail_id ties the entry to the existing order line it came from.
                        subGoodsBean.id = infoBean.detail_id;
                        // info is the unit's remark, which setRemark fills from the remark popup.
                        subGoodsBean.info = infoBean.info;
                        subGoodsBean.unit_id = infoBean.unit_id;
                        subGoodsBean.unit_name = infoBean.unit_name;
                        subGoodsBean.activity_code = infoBean.activity_code;
                        subGoodsBean.activity_count = infoBean.activity_count;
                        subGoodsBean.activity_id = infoBean.activity_id;
                        subGoodsBean.activity_type = infoBean.activity_type;
                        subGoodsBean.goods_child_id = info.goods_child_id;
                        subGoodsBean.goods_child_attr = info.goods_child_attr;
                        subGoodsBeans.add(subGoodsBean);
                        // Both flags turn on at the first matching row with a non-zero price and
                        // stay on; they are only passed to getMoney.
                        if (!drinkOrder && info.goods_type == 19 && !BigDecimalUtil.isZero(infoBean.goods_price)) {
                            drinkOrder = true;
                        }
                        if (!gift && info.goods_type == 6 && !BigDecimalUtil.isZero(infoBean.goods_price)) {
                            gift = true;
                        }
                    }

                }
            }
        }

        if (subGoodsBeans.size() > 0) {
            if (mGson == null)
                mGson = GsonFactory.getSingletonGson();
            subData = mGson.toJson(subGoodsBeans);
            // With goods, the amount due is requested with the JSON just built; showPayDialog
            // later reuses that same subData.
            getP().getMoney(orderId, subData, isEdit, info.order_info.cust_id, drinkOrder, gift);
        } else {
            //不收款
            if (cashMount != 0) {
                NetWork.completeDelivery(orderId, "[]", null, 0,
                        isEdit, null, null, funIds, funMoney,
                        new ApiSubscriber<NetResult<SubSaleResult>>() {
                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.showToast("提交失败");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(NetResult<SubSaleResult> result) {
                        // On code 200 a fresh result screen replaces any old one, the bill detail
                        // screen is also closed in edit mode, the result data goes out as a sticky
                        // event with a SubResult signal, and this screen closes. Any other code
                        // shows the server message.
                        if (result.code == 200) {
                            ActivityManager.getInstance().finishActivity(OrderResultActivity.class);
                            Router.newIntent(context)
                                    .to(OrderResultActivity.class)
                                    .putInt("order_type", 1)
                                    .putInt("type", isEdit ? 2 : 1)
                                    .launch();
                            if (isEdit) {
                                ActivityManager.getInstance().finishActivity(BillOrderInfoActivity.class);
                            }
                            EventBus.getDefault().postSticky(result.data);
                            EventBus.getDefault().post(new SubResult());
                            finish();
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }
                }, bindToLifecycle());
            } else {

                ToastUtils.showToast("还未填写数量");
            }
        }
    }

    public void initOrderInfo(OrderInfo info) {
        // A null order leaves every field and view unchanged.
        if (info != null) {
            this.info = info;
            // Cost ids and support amount are kept for completeDelivery and the pay dialog.
            this.funIds = info.fun_ids;

            //客户信息
            shopInfo = info.customer_info;

            OrderInfo.OrderInfoBean orderInfo = info.order_info;

            funMoney = orderInfo.support_amount;

            int pay_way = shopInfo.pay_way;
            latitude = shopInfo.latitude;
            longitude = shopInfo.longitude;
            shopAddress = shopInfo.address;

            tvShopname.setText("客户名称：" + shopInfo.cust_name);
            tvBossname.setText("老        板：" + shopInfo.boss + " " + shopInfo.mobile);

            cashMount = StringUtils.toDouble(orderInfo.cash_amount);//付的金额
            prizeMount = StringUtils.toDouble(orderInfo.prize_amount);

            // Without a transfer depot name the transfer line is hidden; otherwise it shows the
            // depot name and transfer code.
            if (TextUtils.isEmpty(orderInfo.allot_depot_name)) {
                tvCangku.setVisibility(View.GONE);
            } else {
                tvCangku.setText("调  拨  单：" + orderInfo.allot_depot_name + "(" + orderInfo.allot_code + ")");
            }

            if (TextUtils.isEmpty(orderInfo.remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText("备        注：" + orderInfo.remark);
            }
            tvAddress.setText("详细地址：" + shopInfo.address);
            tvBillCode.setText("订单编号：" + orderInfo.bill_code);
            tvBillTime.setText("下单时间：" + orderInfo.sale_time);
            tvStaffName.setText("业  务  员：" + orderInfo.staff_name + "(" + orderInfo.staff_mobile + ")");
            // A missing sender name shows as an empty value instead of "null".
            String fromUserName = TextUtils.isEmpty(orderInfo.from_user_name) ? "" : orderInfo.from_user_name;
            tvDriverName.setText("派  单  人：" + fromUserName);

            // These orders become read-only: the adapter's editing is switched off and adding
            // goods is hidden.
            if (orderInfo.account_type == 3) {
                //非赊销
                tvPayType.setVisibility(View.VISIBLE);
                tvPayType.setText("结算方式：在线支付，已结清");
                goodsAdapter.setCanEdit(false);
                tvAddGoods.setVisibility(View.GONE);
            }

            GlideUtils.load(context, shopInfo.photo1, ivShopImage);

            // Each group's goods are prepared by the presenter with the customer, group type, 3
            // and the order id, then the added goods are requested with false.
            List<OrderDetailInfoBean> info1 = info.order_detail_info;
            if (info1 != null) {
                StringBuilder temp = new StringBuilder();
                for (OrderDetailInfoBean infoBean : info1) {
                    List<GoodsInfoBean> info2 = infoBean.goods_info;
                    getP().initGoodsInfo(info2, orderInfo.cust_id, infoBean.front_type, 3, orderId);
                }
                getP().getAddGoods(orderId, info, false);
                for (OrderDetailInfoBean infoBean : info1) {
                    temp.append(infoBean.setSub());
                }
                // The joined setSub text is sent without its final character, and only when it is
                // longer than one character.
                if (temp.length() > 1) {
                    getP().getStockNum(temp.deleteCharAt(temp.length() - 1).toString(), info1);
                }
                goodsAdapter.setList(info1);
            } else {
                goodsAdapter.setList(null);
            }

            // Cash takes priority over prize: cash 0 and prize 5 shows the prize line, while both
            // zero hides the line.
            if (cashMount == 0 && prizeMount == 0) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                if (cashMount != 0) {
                    tvTime.setText("兑付金额：" + orderInfo.cash_amount);
                } else {
                    tvTime.setText("兑奖金额：" + orderInfo.prize_amount);
                }
            }
        }
    }

    //生产日期选择器
    public final void initTimePicker() {
        // The picker has no start or end bound and opens on today; its callback writes the chosen
        // text into currentGoods and etDate.
        PickerUtils pu = new PickerUtils();
        pu.setStartDate(null).setEndDate(null).setSelectDate(Calendar.getInstance()).showBottom(true);

        pvTime = pu.initTimePicker(this, (date, dateText, v) -> {
            if (currentGoods != null) {
                currentGoods.goods_production_date = dateText;
            }
            if (etDate != null) {
                etDate.setText(dateText);
            }
        });
    }

    @Override
    public void choseProduct(GoodsInfoBean goodsInfoBean,
                             TextView textView, int type, View anchor) {
        // The row and text view are kept for the picker and popup callbacks; type 1 opens the date
        // picker, any other type opens the taste list.
        currentGoods = goodsInfoBean;
        etDate = textView;
        if (type == 1) {
            //生产日期
            if (pvTime == null) {
                initTimePicker();
            }
            pvTime.show();
        } else {
            //口味
            showChildPop(anchor);
        }
    }

    //口味
    public final void showChildPop(View anchor) {
        if (childPop == null) {
            // The popup starts with no list; the list and width are set again before every show.
            childPop = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                MoreTasteBean taste = currentGoods.child.get(position);
                // Picking the taste already set only dismisses; a different one updates the row's
                // child id, attribute and the shown name plus attribute.
                if (!currentGoods.goods_child_id.equals(taste.id)) {
                    currentGoods.goods_child_id = taste.id;
                    currentGoods.goods_child_attr = taste.attr;
                    etDate.setText(currentGoods.goods_name + taste.attr);
                }
                childPop.dismiss();
            });
        }

        childPop.setWidth(etDate.getWidth());
        childPop.setList(currentGoods.child);

        childPop.show(anchor);
    }

    /**
     * Hands the amount due and the kept order state to PayMoneyDialog; subData is whatever the
     * last submit built, so this belongs after submit.
     */
    public void showPayDialog(BillMoneyBean moneyBean, int shopId, boolean isSalePromotion, boolean isPromotion) {
        PayMoneyDialog.create(getSupportFragmentManager())
                .setBillInfo(moneyBean)
                .setShopId(shopId)
                .setReturn(isSalePromotion, isPromotion)
                .setEdit(isEdit)
                .setPayWay(moneyBean.account_type)
                .setCostInfo(funIds, funMoney)
                .setOrderId(orderId)
                .setSubGoods(subData)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 is the add-goods screen; on success the added goods are requested again
        // with true.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            getP().getAddGoods(orderId, info, true);
        }
    }

    /**
     * Redisplays the order's groups, and does nothing before the order has loaded.
     */
    public void updateView() {
        if (goodsAdapter != null && info != null)
            goodsAdapter.setList(info.order_detail_info);
    }

    /**
     * Stored for setRemark, which reads them when a remark field is tapped.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> saleRemarks, ArrayList<GoodsRemark> giftRemarks,
                                 ArrayList<GoodsRemark> returnRemarks) {
        this.saleRemarks = saleRemarks;
        this.giftRemarks = giftRemarks;
        this.returnRemarks = returnRemarks;
    }

    @Override
    public void setRemark(EditText et, GoodsInfoBean infoBean, UnitInfoBean unitInfoBean) {
        // goods_type 11 uses gift remarks, 2 uses return remarks, and every other type uses sale
        // remarks.
        ArrayList<GoodsRemark> spinnerData = saleRemarks;
        if (infoBean.goods_type == 11) {
            spinnerData = giftRemarks;
        } else if (infoBean.goods_type == 2) {
            spinnerData = returnRemarks;
        }

        ArrayList<GoodsRemark> finalSpinnerData = spinnerData;
        // The chosen text goes both into the field and into unitInfoBean.info, which submit copies
        // into SubGoodsBean.info.
        remarkPop = new SpinerPopWindow<>(this, spinnerData, (parent, view, position, id) -> {
            et.setText(finalSpinnerData.get(position).mark_content);
            unitInfoBean.info = finalSpinnerData.get(position).mark_content;
            remarkPop.dismiss();
        });
        // The popup is twice as wide as the field it drops from.
        remarkPop.setWidth(et.getWidth() * 2);
        remarkPop.showInDialog(et);
    }

    /**
     * A dliver_door of 1 hides the cancel-dispatch button, any other value shows it, and a null
     * result leaves it as it was.
     */
    public void setDriverDoor(DriverDoor door) {
        if (door != null) {
            if (door.dliver_door == 1) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
            }
        }
    }
}
