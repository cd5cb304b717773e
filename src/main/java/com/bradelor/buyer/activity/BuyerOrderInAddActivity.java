/*
 * Turns a purchase order into a stock-in entry. The user picks a supplier and a warehouse, edits a
 * list of purchased goods and a list of gifted goods, and then submits the entry with payment
 * details. initData starts the loads through the presenter, and the public fill methods
 * (initGoods, depotList, fillSupp, fillAccount, initGoodsRemarks) receive the results. Each
 * adapter reports its quantity and money totals into its own set of fields (suffix 1 for
 * purchased, 2 for gifts), and calculate merges both sets into the footer. Goods picked on another
 * screen come back as a sticky GoodsListEvent and go into whichever list mIsGift names.
 */
package com.bradelor.buyer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.buyer.BoPromptDialog;
import com.bradelor.buyer.WindUpBOAddDialog;
import com.bradelor.buyer.adapter.BuyerOrderAddAdapter;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerInBean;
import com.bradelor.buyer.bean.CheckOKBean;
import com.bradelor.buyer.bean.CheckOrderBean;
import com.bradelor.buyer.bean.PayInfoBean;
import com.bradelor.buyer.present.BuyerOrderInAddPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.setting.bean.SupplierSetBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyerOrderInAddActivity extends XActivity<BuyerOrderInAddPresent> {

    @BindView(R.id.tv_sel_gys)
    public TextView tvSelGys;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.check_re)
    public CheckBox checkRe;
    @BindView(R.id.recycler_gift)
    public RecyclerView recyclerGift;

    @BindView(R.id.ll_bottom)
    public View llBottom;
    @BindView(R.id.ll_one)
    public View llOne;
    @BindView(R.id.btn_sub)
    public Button btnSub;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public Button btnMiddle;
    @BindView(R.id.btn_right)
    public Button btnRight;

    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_sum)
    public TextView tvSum;

    /**
     * Backing list for the supplier choices. When mPopType is 1, the popup's clicked position
     * indexes into it.
     */
    public List<SupplierSetBean> mSupplierList;

    /**
     * One popup serves both the supplier and the warehouse choices. mPopType records which list it
     * is showing (1 supplier, 2 warehouse), so the click handler reads the matching list.
     */
    public SpinerPopWindow mPopWindow;
    public int mPopType;

    /**
     * Views taken from the inflated header in initData rather than bound by annotation. The
     * purchased list lives inside this header.
     */
    public RecyclerView recyclerView;
    public TextView tvTitle;
    public TextView tvGiftTitle;
    public View viewGift;

    public ArrayList<StockBean> mDepotList;

    /**
     * The selected supplier id is kept as a string. Its brand_list is what turnAddGoods sends
     * under the "supp_id" extra, and mStockId is the warehouse id, converted with
     * StringUtils.toInt wherever an int is needed.
     */
    public String mSupplierId;
    public String mSupplierBrand;
    public String mStockId;
    /**
     * Order id from the "id" intent extra, defaulting to 0. It is sent in getOrderInfo and used to
     * load the order's goods.
     */
    public int mId;

    /**
     * Readable quantity text built by calculate, for example "3大3小".
     */
    public String mReadNum = "";

    /**
     * Formatted money totals, mSum1 for purchased goods and mSum2 for gifts. Both start at "0.00"
     * in initData.
     */
    public String mSum1;
    public String mSum2;

    public String mRemark = "";
    public List<ApplyType> accountList;

    /**
     * Per-unit quantity totals for the purchased list, written by its sum callback or by
     * getSumData.
     */
    public String mBig1;
    public String middle1;
    public String mLittle1;

    public String mBig2;
    public String middle2;
    public String mLittle2;

    public BuyerOrderAddAdapter mAdapter;
    public BuyerOrderAddAdapter mAdapterGift;
    public Gson mGson;

    public List<Goods> saleList;
    public List<Goods> giftList;

    /**
     * Chooses which list the next GoodsListEvent is merged into. It is set in turnAddGoods just
     * before the picker screen opens.
     */
    public boolean mIsGift;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_order_add;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btnLeft.setText("添加商品");
        btnMiddle.setText("添加赠品");
        btnMiddle.setTextColor(Color.parseColor("#333333"));
        btnMiddle.setBackgroundResource(R.drawable.bg_stroke_blue_radius2);
        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setBackgroundResource(R.drawable.bg_conner_primary);
        btnRight.setText("提交");
        toolbar_left.setImageResource(R.mipmap.icon_close);
        // A missing extra gives 0.
        mId = getIntent().getIntExtra("id", 0);
        toolbar_title.setText("采购订单入库");
        checkRe.setChecked(true);
        // The boolean marks the adapter as the gift list. The two adapters differ only in that
        // flag and in the setShowProduct value.
        mAdapter = new BuyerOrderAddAdapter(context, false);
        mAdapter.setShowProduct(1);
        mAdapterGift = new BuyerOrderAddAdapter(context, true);
        mAdapterGift.setShowProduct(2);
        recyclerGift.setLayoutManager(new LinearLayoutManager(context));
        recyclerGift.setAdapter(mAdapterGift);
        // The header holds the purchased list and both section titles. Adding it as the gift
        // adapter's header puts both lists in one scroll inside recyclerGift.
        View view = View.inflate(context, R.layout.header_buyer_add, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvTitle = view.findViewById(R.id.tv_title);
        tvGiftTitle = view.findViewById(R.id.tv_gift_title);
        viewGift = view.findViewById(R.id.view_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapterGift.addHeaderView(view);
        tvTotal.setText("合计：" + mReadNum);
        // Both sums start at zero so that calculate never adds an unset money value before any
        // callback arrives.
        mSum2 = "0.00";
        mSum1 = "0.00";
        tvSum.setText("金额：0.00");

        getP().getStockList();
        getP().cashSubjectAccount("", false);

        getP().getGoodsRemarks();

        mGson = GsonFactory.getSingletonGson();
        SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");//当前登陆用户

        getP().getGoodsList(mId + "");

        // A stored pur_price_user of 0 unchecks and hides the auto-update-price box, so
        // getOrderInfo then always sends auto_update_price "0". The default of 1 leaves the box
        // checked.
        int purShow = SharedPref.getInstance(context).getInt("pur_price_user", 1);
        if (purShow == 0) {
            checkRe.setChecked(false);
            checkRe.setVisibility(View.GONE);
        }
    }

    @Override
    public BuyerOrderInAddPresent newP() {
        return new BuyerOrderInAddPresent();
    }

    @Override
    public void initListener() {
        // The position indexes the list for the current mPopType. A null or empty list changes
        // nothing, but the popup is still dismissed.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
            if (mPopType == 1) {
                if (mSupplierList != null && mSupplierList.size() > 0) {
                    SupplierSetBean info = mSupplierList.get(position);
                    mSupplierId = info.supp_id + "";
                    mSupplierBrand = info.brand_list;
                    tvSelGys.setText(info.supp_name);
                }
            } else if (mPopType == 2) {//仓库
                if (mDepotList != null && mDepotList.size() > 0) {
                    StockBean stockBean = mDepotList.get(position);
                    mStockId = stockBean.depot_id + "";
                    tvDepot.setText(stockBean.depot_name);
                }
            }
            mPopWindow.dismiss();
        });

        // Type 100 asks the presenter for that row's goods info in the current warehouse. Any
        // other type only re-checks whether the purchased title should still show, for example
        // after a row is removed.
        mAdapter.setClickListener((data, type, position) -> {
            if (type == 100) {
                getP().getGoodsInfo(data, StringUtils.toInt(mStockId), false);
            } else {
                hide();
            }
        });
        mAdapterGift.setClickListener((data, type, position) -> {
            if (type == 100) {
                getP().getGoodsInfo(data, StringUtils.toInt(mStockId), true);
            } else {
                hideGift();
            }
        });

        // Each adapter's callback overwrites only its own list's totals, then recomputes the
        // combined footer.
        mAdapter.setSumCallBack((bigNum, middleNum, smallNum, sumMoney) -> {
            mSum1 = sumMoney;
            mBig1 = bigNum;
            middle1 = middleNum;
            mLittle1 = smallNum;

            calculate();
        });

        mAdapterGift.setSumCallBack((bigNum, middleNum, smallNum, sumMoney) -> {
            mSum2 = sumMoney;
            mBig2 = bigNum;
            middle2 = middleNum;
            mLittle2 = smallNum;

            calculate();
        });
    }

    /**
     * Adds the purchased and gift totals unit by unit. For example, big "2"+"1", middle "0"+"0"
     * and small "3"+"0" give big "3", middle "0" and small "3", so mReadNum becomes "3大3小" and any
     * unit whose sum string is exactly "0" is left out. Money mSum1 "10.50" plus mSum2 "0.00"
     * shows as 10.50, formatted by toFormatString.
     */
    public final void calculate() {
        BigDecimal sum = BigDecimalUtil.add(mSum1, mSum2);
        tvSum.setText("金额：" + BigDecimalUtil.toFormatString(sum));

        String big = BigDecimalUtil.add(mBig1, mBig2).toString();
        String middle = BigDecimalUtil.add(middle1, middle2).toString();
        String small = BigDecimalUtil.add(mLittle1, mLittle2).toString();

        mReadNum = (big.equals("0") ? "" : big + "大") + (
                middle.equals("0") ? "" : middle + "中") + (
                small.equals("0") ? "" : small + "小");

        tvTotal.setText("合计：" + mReadNum);
    }

    /**
     * If either list has rows, a BoPromptDialog asks for confirmation. On confirmation both lists
     * are emptied before the screen closes. With both lists empty, the screen closes at once.
     */
    public final void checkBack() {
        if (mAdapter.getData().size() > 0 || mAdapterGift.getData().size() > 0) {
            BoPromptDialog.create(getSupportFragmentManager())
                    .setIChooseResult(data -> {
                        mAdapter.setList(null);
                        mAdapterGift.setList(null);
                        finish();
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        checkBack();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_depot, R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                checkBack();
                break;
            case R.id.tv_depot:
                showPop(2, mDepotList, tvDepot);
                break;
            case R.id.btn_left:
                turnAddGoods(false);
                break;
            case R.id.btn_middle:
                turnAddGoods(true);
                break;
            // The checks run in order: supplier, warehouse, at least one row in either list, then
            // a non-empty goods string from buildGoods. An empty string means no row carries a
            // quantity.
            case R.id.btn_right:
                if (TextUtils.isEmpty(mSupplierId)) {
                    showMsg("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(mStockId)) {
                    showMsg("请选择仓库");
                    return;
                }
                if (mAdapterGift.getData().size() == 0 && mAdapter.getData().size() == 0) {
                    showMsg("请添加商品");
                    return;
                }
                String goods = getP().buildGoods(mAdapter.getData(), mAdapterGift.getData());
                if (TextUtils.isEmpty(goods)) {
                    showMsg("请添加商品数量");
                    return;
                }
                // The dialog's total is the purchased money only, mSum1.
                String sum = mSum1;
                WindUpBOAddDialog.create(getSupportFragmentManager())
                        .setTotal(sum)
                        .setRemark(mRemark)
                        .setZero(true)
                        .setAccount(accountList)
                        .setIChooseResult((sub, paypre, afterPay, account_id, remark) -> {
                            // The remark typed in the dialog goes into the order JSON. The
                            // dialog's afterPay amount and account_id form one PayInfoBean for the
                            // current user (defaulting to "0"), which is serialized as a
                            // one-element JSON array.
                            String order = getOrderInfo(remark);
                            List<PayInfoBean> payInfoBeans = new ArrayList<>();
                            PayInfoBean payInfoBean = new PayInfoBean();
                            payInfoBean.account_id = account_id;
                            payInfoBean.amount = afterPay;
                            payInfoBean.user_id = SharedPref.getInstance(getApplicationContext()).getString(ShareKey.USER_ID, "0");
                            payInfoBeans.add(payInfoBean);
                            String payInfo = mGson.toJson(payInfoBeans);

                            getP().addBuyInOrder(order, goods, payInfo);
                        }).show();
            default:
                break;
        }
    }

    /**
     * Requires a warehouse, because the picker receives depotId. The gift extra is 1 for gifts and
     * 2 for purchases, and the current rows of that list go along as JSON.
     */
    public final void turnAddGoods(boolean isGift) {
        if (TextUtils.isEmpty(mStockId)) {
            showMsg("请选择仓库");
            return;
        }

        mIsGift = isGift;
        Router.newIntent(context)
                .to(AddGoodsActivity.class)
                .putInt("gift", isGift ? 1 : 2)
                .putString("list", mGson.toJson(isGift ? mAdapterGift.getData() : mAdapter.getData()))
                .putInt("depotId", StringUtils.toInt(mStockId))
                .putString("supp_id", mSupplierBrand)
                .putString("sup_id", mSupplierId)
                .putInt("type", 12)
                .launch();
    }

    /**
     * Builds the order-header JSON. final_money is mSum1 (purchased goods only), and
     * auto_update_price is "1" only while the checkbox is checked.
     */
    public final String getOrderInfo(String remark) {
        CheckOrderBean info = new CheckOrderBean();
        info.order_id = mId;
        info.supp_id = mSupplierId;
        info.operator_id = SharedPref.getInstance(getApplicationContext()).getString(ShareKey.USER_ID, "0");

        info.auto_update_price = (checkRe.isChecked() ? "1" : "0");

        info.remark = remark;
        info.depot_id = mStockId;
        info.final_money = mSum1;

        return mGson.toJson(info);
    }

    /**
     * The type is stored before the popup shows, so a click reads the matching list. The popup
     * width matches the anchor view.
     */
    public final void showPop(int type, List list, View showView) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(showView.getWidth());
        mPopWindow.showAsDropDown(showView);
    }

    public void depotList(ArrayList<StockBean> list) {
        mDepotList = list;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * When no supplier is chosen yet, the first one is preselected. Otherwise the chosen id is
     * looked up to refresh its brand list and name, and a missing id leaves the earlier values.
     * Because initGoods also sets mSupplierId, the order's supplier is kept if initGoods has
     * already run.
     */
    public void fillSupp(List<SupplierSetBean> list) {
        mSupplierList = list;

        if (list != null && list.size() > 0) {
            if (TextUtils.isEmpty(mSupplierId)) {
                SupplierSetBean info = list.get(0);
                mSupplierId = info.supp_id + "";
                mSupplierBrand = info.brand_list;
                tvSelGys.setText(info.supp_name);
            } else {
                for (SupplierSetBean bean : list) {
                    if (mSupplierId.equals(bean.supp_id + "")) {
                        mSupplierBrand = bean.brand_list;
                        tvSelGys.setText(bean.supp_name);
                    }
                }
            }
        }
    }

    public void fillAccount(List<ApplyType> accounts) {
        accountList = accounts;
    }

    /**
     * Both lists are emptied first. With data, the result screen opens with type 12 and the order
     * fields; with null, RESULT_OK is set. Either way a BoAddOkBean is posted and the screen
     * closes.
     */
    public void addOk(CheckOKBean data) {
        mAdapter.setList(null);
        mAdapterGift.setList(null);
        if (data != null) {
            //采购入库
            CommonOkActivity.start(context, 12, data.order_id, data.order_code, data.supp_name, data.order_at);
        } else {
            setResult(RESULT_OK);
        }

        EventBus.getDefault().post(new BoAddOkBean());
        finish();
    }

    /**
     * The gift title and its divider show only while the gift list has rows.
     */
    public final void hideGift() {
        if (mAdapterGift.getData().size() > 0) {
            tvGiftTitle.setVisibility(View.VISIBLE);
            viewGift.setVisibility(View.VISIBLE);
        } else {
            tvGiftTitle.setVisibility(View.GONE);
            viewGift.setVisibility(View.GONE);
        }
    }

    public final void hide() {
        if (mAdapter.getData().size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both lists get the same remark choices.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> goodsRemarkBeans) {
        mAdapter.setRemark(goodsRemarkBeans);
        mAdapterGift.setRemark(goodsRemarkBeans);
    }

    /**
     * Totals one list on a new thread and delivers them on the main thread. Gift rows count
     * give_num and purchased rows count num. Money is added only for purchased rows, so the gift
     * sum stays zero. For example, two goods, each with a big unit of 1 and a small unit of 4,
     * give big 2, middle 0 and small 8. Unit types other than 3, 2 and 1 are skipped.
     */
    public void getSumData(boolean isGift) {
        Observable.just("")
                .map(s -> {
                    BigDecimal bigTotal = BigDecimal.ZERO;
                    BigDecimal midTotal = BigDecimal.ZERO;
                    BigDecimal smallTotal = BigDecimal.ZERO;
                    BigDecimal sumMoney = BigDecimal.ZERO;

                    HashMap<String, BigDecimal> map = new HashMap<>();

                    List<Goods> data = isGift ? mAdapterGift.getData() : mAdapter.getData();
                    for (Goods goods : data) {
                        List<UnitBean> unit = goods.getUnit();
                        for (UnitBean unitBean : unit) {
                            // unit_type: 3 big, 2 middle, 1 small
                            switch (unitBean.unit_type) {
                                case 3:
                                    bigTotal = BigDecimalUtil.add(bigTotal, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                                case 2:
                                    midTotal = BigDecimalUtil.add(midTotal, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                                case 1:
                                    smallTotal = BigDecimalUtil.add(smallTotal, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                            }
                        }

                        if (!isGift) {
                            sumMoney = BigDecimalUtil.add(sumMoney, goods.sum);
                        }
                    }

                    map.put("big", bigTotal);
                    map.put("mid", midTotal);
                    map.put("sml", smallTotal);
                    map.put("sum", sumMoney);

                    return map;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    getSumData(map.get("big"), map.get("mid"), map.get("sml"), map.get("sum"), isGift);
                });
    }

    /**
     * Stores the results as strings in the set that isGift selects, then refreshes the footer
     * through calculate.
     */
    public void getSumData(BigDecimal bigTotal, BigDecimal midTotal, BigDecimal smallTotal, BigDecimal sumMoney, boolean isGift) {
        if (isGift) {
            mSum2 = BigDecimalUtil.toFormatString(sumMoney);
            mBig2 = BigDecimalUtil.toString(bigTotal);
            middle2 = BigDecimalUtil.toString(midTotal);
            mLittle2 = BigDecimalUtil.toString(smallTotal);
        } else {
            mSum1 = BigDecimalUtil.toFormatString(sumMoney);
            mBig1 = BigDecimalUtil.toString(bigTotal);
            middle1 = BigDecimalUtil.toString(midTotal);
            mLittle1 = BigDecimalUtil.toString(smallTotal);
        }

        calculate();
    }

    /**
     * Applies the loaded order: supplier and warehouse from the order, both lists replaced, both
     * totals recomputed and the titles updated. The list and total steps are skipped if mAdapter
     * is still null.
     */
    public void initGoods(BuyerInBean info, List<Goods> saleList, List<Goods> giftList) {
        tvSelGys.setText(info.supp_name);
        mSupplierId = info.supp_id + "";
        tvDepot.setText(info.depot);
        mStockId = info.depot_id + "";
        this.saleList = saleList;
        this.giftList = giftList;

        if (mAdapter != null) {
            mAdapter.setNewInstance(saleList);
            getSumData(false);

            mAdapterGift.setNewInstance(giftList);
            getSumData(true);

            hideGift();
            hide();
        }
    }

    /**
     * Being sticky, an event posted before this screen registers is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(GoodsListEvent event) {
        List<Goods> goodsList = event.list;
        // A null list clears every sticky event and changes nothing else.
        if (goodsList == null) {
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }
        // Each incoming goods whose id matches an existing row replaces that row and is dropped
        // from the incoming list, so only new ids are appended. For example, existing [A, B] and
        // incoming [B', C] give [A, B', C]. Every incoming id must be non-null.
        if (mIsGift) {
            List<Goods> data = mAdapterGift.getData();
            for (int i = 0; i < data.size(); i++) {
                Goods oldGoods = data.get(i);
                Iterator<Goods> iterator = goodsList.iterator();
                while (iterator.hasNext()) {
                    Goods newGoods = iterator.next();
                    if (newGoods.id.equals(oldGoods.id)) {
                        data.set(i, newGoods);
                        iterator.remove();
                    }
                }
            }
            mAdapterGift.addData(goodsList);
            ListUtils.notifyDataSetChanged(mAdapterGift.getRecyclerView(), mAdapterGift);
        } else {
            List<Goods> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                Goods oldGoods = data.get(i);
                Iterator<Goods> iterator = goodsList.iterator();
                while (iterator.hasNext()) {
                    Goods newGoods = iterator.next();
                    if (newGoods.id.equals(oldGoods.id)) {
                        data.set(i, newGoods);
                        iterator.remove();
                    }
                }
            }
            mAdapter.addData(goodsList);
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }

        getSumData(mIsGift);
        hideGift();
        hide();

        // Removed so the same selection is not merged again the next time the screen registers.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
