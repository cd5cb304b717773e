package com.bradelor.sale.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.ReturnGoodsInfoDialog;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;
import com.bradelor.sale.adapter.ReturnGoodsBrandAdapter;
import com.bradelor.sale.bean.BillInfo;
import com.bradelor.sale.present.ReturnGoodsPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 还货: the shop's earlier bills with goods still owed (left column) and the chosen bill's goods
 * (right). A goods line is entered in ReturnGoodsInfoDialog and kept in the cart as bill type 3.
 */
public class ReturnGoodsFragment extends XLazyFragment<ReturnGoodsPresent> implements IAddGoodsCallBack {
    public static final int BILL_TYPE = 3;

    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public ReturnGoodsBrandAdapter billAdapter;
    public GoodsListAdapter goodsListAdapter;
    public int shopId;
    public int orderType;
    /**
     * The bill to show first; -1 shows the first bill.
     */
    public int mOrderId = -1;
    public boolean isEditOrder;
    public int stockId1;
    public String mUserCarStockId = "-1";
    public int isImageType = 1;
    public int showBarCode;
    public ArrayList<Goods> mDbGoodList = new ArrayList<>();

    public static ReturnGoodsFragment newInstance(int shopId, int orderType, int orderId, boolean isEditOrder) {
        ReturnGoodsFragment fragment = new ReturnGoodsFragment();
        fragment.shopId = shopId;
        fragment.orderType = orderType;
        fragment.mOrderId = orderId;
        fragment.isEditOrder = isEditOrder;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_return_goods;
    }

    @Override
    public ReturnGoodsPresent newP() {
        return new ReturnGoodsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        billAdapter = new ReturnGoodsBrandAdapter(null);
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(billAdapter);

        goodsListAdapter = new GoodsListAdapter(isImageType, 4, null);
        goodsListAdapter.setHadGoods(mDbGoodList);
        goodsListAdapter.setCallBack(this);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        goodsListAdapter.setShowBarCode(showBarCode);
        goodsListAdapter.setEmptyView(R.layout.empty_msg);

        // Same stock as the other tabs: the one saved for this shop and order type, else the car.
        int saleStockId = SharedPref.getInstance(context).getInt("sale_stock_id" + shopId + "_" + orderType, -1);
        mUserCarStockId = saleStockId == -1 ? SharedPref.getInstance(context).getString("car_stock_id", "-1") : saleStockId + "";
        swipe.setOnRefreshListener(this::getData);
        getHadGoods();
    }

    @Override
    public void initListener() {
        billAdapter.setOnItemClickListener((adapter, view, position) -> chooseBill(billAdapter.getItem(position)));
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof ReturnGoodsInfoDialog) return;
            }
            BillInfo bill = billAdapter.getBrand();
            ReturnGoodsInfoDialog.create(getChildFragmentManager())
                    .setGoods(goodsListAdapter.getItem(position))
                    .setGoodsList(mDbGoodList)
                    .setOrderId(bill.id)
                    .setRemark(TextUtils.isEmpty(bill.info_name) ? bill.bill_code : bill.info_name)
                    .setShopId(shopId)
                    .setStockId(getStockId(), orderType)
                    .setOrderType(orderType)
                    .setEditOrder(isEditOrder)
                    .setHeight(getView().getMeasuredHeight() + StatusBarUtils.getActionBarHeight(getContext()))
                    .setCallBack(this)
                    .show();
        });
    }

    /**
     * Order types 0 and 10 sell from the car stock, the others from the stock picked on the sale
     * screen.
     */
    public final int getStockId() {
        return orderType == 0 || orderType == 10 ? StringUtils.toInt(mUserCarStockId) : stockId1;
    }

    public final void getData() {
        String stock = orderType == 0 || orderType == 10 ? mUserCarStockId : stockId1 + "";
        getP().getReturnGoodsInfo(shopId, stock, orderType == 0 || orderType == 10 ? 2 : 1, mDbGoodList);
    }

    /**
     * Reloads the goods already in the cart, then the bills, so the rows show them as chosen.
     */
    public void getHadGoods() {
        getP().getHadGoods(mDbGoodList, BILL_TYPE, shopId, getBillId(), orderType);
        showLoadingDialog();
        getData();
    }

    public void setStockId(int stockId) {
        stockId1 = stockId;
        if (goodsListAdapter != null) getData();
    }

    /**
     * The bills from the server; the one with mOrderId (or the one chosen before) is shown.
     */
    public void initData(List<BillInfo> list) {
        swipe.setRefreshing(false);
        BillInfo old = billAdapter.getBrand();
        BillInfo chosen = null;
        if (list != null) {
            for (BillInfo bill : list) {
                bill.isChosed = false;
                if ((old != null && old.id.equals(bill.id)) || (old == null && String.valueOf(mOrderId).equals(bill.id))) {
                    chosen = bill;
                }
            }
            if (chosen == null && list.size() > 0) chosen = list.get(0);
        }
        billAdapter.setList(list);
        chooseBill(chosen);
    }

    public final void chooseBill(BillInfo bill) {
        BillInfo old = billAdapter.getBrand();
        if (old != null) old.isChosed = false;
        if (bill != null) bill.isChosed = true;
        billAdapter.setBrand(bill);
        goodsListAdapter.setList(bill == null ? null : bill.goods_info);
    }

    public void changeGoodlistType(int isImageType) {
        if (this.isImageType != isImageType) {
            this.isImageType = isImageType;
            if (goodsListAdapter != null) goodsListAdapter.setLayoutType(isImageType);
        }
    }

    public void changeGoodShowBarCode(int showBarCode) {
        if (this.showBarCode != showBarCode) {
            this.showBarCode = showBarCode;
            if (goodsListAdapter != null) goodsListAdapter.setShowBarCode(showBarCode);
        }
    }

    /**
     * From the dialog: the goods with the quantities entered for the current bill.
     */
    @Override
    public void addGoodsCallBack(boolean isReset, Goods goods, boolean isMustFill) {
        goods.order_id = billAdapter.getBrand().id;
        BigDecimal money = BigDecimal.ZERO;
        boolean isChosed = false;
        for (UnitBean unit : goods.unit) {
            if (!BigDecimalUtil.isZero(unit.num)) {
                isChosed = true;
                money = BigDecimalUtil.add(money, BigDecimalUtil.mul(unit.num, unit.price));
            }
        }
        goods.isChosed = isChosed;
        goods.goods_money = BigDecimalUtil.toString(money);
        saveOrDelete(goods);
    }

    /**
     * From a row's tick box: the goods as listed, chosen or not.
     */
    @Override
    public void addGoodsCallBack(Goods goods, boolean isMustFill) {
        goods.order_id = billAdapter.getBrand().id;
        saveOrDelete(goods);
    }

    public final void saveOrDelete(Goods goods) {
        boolean saved = SaleUtils.containsRemove(mDbGoodList, goods, goods.order_id);
        if (goods.isChosed) {
            if (!saved) mDbGoodList.add(goods);
            if (context instanceof SaleActivity) ((SaleActivity) context).addToSql(goods, BILL_TYPE);
        } else if (saved) {
            SaleUtils.removes(mDbGoodList, goods);
            if (context instanceof SaleActivity) ((SaleActivity) context).deleteGoods(goods, BILL_TYPE);
        }
        List<Goods> data = goodsListAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id.equals(goods.id) && data.get(i).give_type == goods.give_type) {
                data.set(i, goods);
                break;
            }
        }
        ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
    }

    public final String getBillId() {
        return context instanceof SaleActivity ? ((SaleActivity) context).getBillId() : "";
    }
}
