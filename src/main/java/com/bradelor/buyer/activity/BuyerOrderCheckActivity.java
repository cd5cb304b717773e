/*
 * Shows an existing purchase order for review, lets the user change its supplier, depot and goods,
 * and then submits it as checked or scraps it. The presenter is asked for suppliers, depots, cash
 * accounts, goods remarks and the order detail. fillSupp, depotList, fillAccount, initGoodsRemarks
 * and initGoods take that loaded data and fill this screen's fields and adapters. Regular goods
 * and gifts live in two adapters whose totals are kept in parallel string fields and merged by
 * calculate. Goods picked in AddGoodsActivity come back as a sticky GoodsListEvent and are merged
 * by id. The review button builds order, goods and payment JSON, and asks for a payment first when
 * the regular goods money exceeds what the order already paid.
 */
package com.bradelor.buyer.activity;

import android.content.Intent;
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
import com.bradelor.buyer.WindUpBOAddDialog;
import com.bradelor.buyer.adapter.BuyerOrderAddAdapter;
import com.bradelor.buyer.adapter.ChoseSupplierAdapter;
import com.bradelor.buyer.adapter.PayInfoAdapter;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.bean.CheckOKBean;
import com.bradelor.buyer.bean.CheckOrderBean;
import com.bradelor.buyer.bean.PayInfoBean;
import com.bradelor.buyer.present.BuyerOrderCheckPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter-backed screen; newP supplies the BuyerOrderCheckPresent that getP() returns for every
 * request and submit call.
 */
public class BuyerOrderCheckActivity extends XActivity<BuyerOrderCheckPresent> {

    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public Button btnMiddle;
    @BindView(R.id.btn_right)
    public Button btnRight;

    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_sel_gys)
    public TextView tvSelGys;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.recycler_gift)
    public RecyclerView recyclerGift;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_sum)
    public TextView tvSum;

    public BuyerOrderAddAdapter mAdapter;       //普通商品adapter
    public BuyerOrderAddAdapter mAdapterGift;   //赠品adapter
    /**
     * Created only when the loaded order has payment log entries; it lists them in a footer under
     * the gift list.
     */
    public PayInfoAdapter payAdapter;

    /**
     * One popup shared by supplier and depot choices; mPopType tells its click listener which list
     * the clicked position indexes.
     */
    public SpinerPopWindow mPopWindow;
    /**
     * 1 means the supplier list, 2 the depot list; only showPop(2, ...) is called on this screen,
     * while suppliers are picked through choseOnlyDialog.
     */
    public int mPopType;
    /**
     * Set by initGoods; remark, pay_money, operator_id and payment_log are read from it when
     * submitting.
     */
    public BuyerOrderDetailBean mInfo;

    public ChoseSupplierAdapter choseSupplierAdapter;
    /**
     * The full unfiltered list, kept so the supplier search can restore it when the key is
     * cleared.
     */
    public List<SupplierSetBean> mSupplierList;
    public List<ApplyType> accountList;            //资金账户
    public ArrayList<StockBean> mDepotList;        //仓库
    public ChoseOnlyDialog choseOnlyDialog;


    /**
     * Order id from the "id" intent extra, 0 if absent; used to load, submit and scrap the order.
     */
    public int mId;

    public Gson mGson;

    @BindView(R.id.check_re)
    public CheckBox checkRe;

    public TextView tvTitle;
    public RecyclerView recyclerView;
    public TextView tvGiftTitle;
    public View viewGift;
    /**
     * Supplier id held as text; mSupplierBrand is the supplier's brand_list, passed to
     * AddGoodsActivity under the "supp_id" key.
     */
    public String mSupplierId, mSupplierBrand;
    /**
     * Depot id held as text and converted with StringUtils.toInt wherever a number is needed.
     */
    public String mStockId;

    /**
     * Unit-count text shown after "合计：", rebuilt by calculate.
     */
    public String mReadNum = "";
    /**
     * Suffix 1 holds the regular goods totals and suffix 2 the gift totals; calculate adds each
     * pair.
     */
    public String mSum1, mSum2;
    public String mBig1, middle1, mLittle1;
    public String mBig2, middle2, mLittle2;
    /**
     * Remembers which list the add-goods screen was opened for, so getGoods merges the returned
     * goods into that adapter.
     */
    public boolean mIsGift;

    public boolean isEdit = true;//true 正常可编辑  false 查看


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("审核采购订单");
        btnLeft.setText("添加商品");
        btnMiddle.setText("添加赠品");
        btnMiddle.setTextColor(Color.parseColor("#333333"));
        btnMiddle.setBackgroundResource(R.drawable.btn_bg_white_stroke);
        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setBackgroundResource(R.drawable.btn_bg_blue);
        btnRight.setText("审核");

        toolbar_left.setImageResource(R.mipmap.toolbar_back);


        Intent intent = getIntent();


        tvClear.setText("作废");

        SharedPref sp = SharedPref.getInstance(getApplicationContext());

        int dealerId = sp.getInt("dealer_id", 0);
        String userId = sp.getString(ShareKey.USER_ID, "");

        // A missing extra gives 0, which is then sent to purChaseDetail as the order id.
        mId = intent.getIntExtra("id", 0);

        // The boolean marks the gift adapter: false for regular goods, true for gifts.
        mAdapter = new BuyerOrderAddAdapter(context, false);
        mAdapter.setShowProduct(1);

        mAdapterGift = new BuyerOrderAddAdapter(context, true);
        mAdapterGift.setShowProduct(2);

        //this dealer/user combination opens the order read-only
        if (dealerId == 11315 && userId.equals("6300")) {
            tvClear.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            btnMiddle.setVisibility(View.GONE);
            mAdapter.setEditPrice(false);
            mAdapterGift.setEditPrice(false);
            isEdit = false;
        }

        // The regular goods RecyclerView is inflated inside a header of the gift adapter, so both
        // lists scroll together inside recyclerGift.
        recyclerGift.setLayoutManager(new LinearLayoutManager(context));
        recyclerGift.setAdapter(mAdapterGift);

        View viewHead = View.inflate(context, R.layout.head_buyer_order_check, null);

        recyclerView = viewHead.findViewById(R.id.recycler_view);
        tvTitle = viewHead.findViewById(R.id.tv_title);
        tvGiftTitle = viewHead.findViewById(R.id.tv_gift_title);
        viewGift = viewHead.findViewById(R.id.view_gift);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mAdapterGift.addHeaderView(viewHead);

        // mReadNum is still empty here, so only the label shows until the sums arrive.
        tvTotal.setText("合计：" + mReadNum);
        // Both money sums start at "0.00" so calculate can add them before either list reports a
        // total.
        mSum2 = "0.00";
        mSum1 = "0.00";
        tvSum.setText("金额：0.00");

        getP().supplierIndex(null);
        getP().getStockList();

        getP().cashSubjectAccount("", false);
        getP().getGoodsRemarks();

        // Issued after the read-only check so the presenter receives the final isEdit value.
        getP().purChaseDetail(mId, isEdit);

        mGson = GsonFactory.getSingletonGson();


        // Both lists are empty at this point, so their titles start hidden.
        hideGift();
        hide();

        // When pur_price_user is 0 the price-recalculation box is unchecked and hidden.
        if (SharedPref.getInstance(context).getInt("pur_price_user", 1) == 0) {
            checkRe.setChecked(false);
            checkRe.setVisibility(View.GONE);
        }

    }

    @Override
    public BuyerOrderCheckPresent newP() {
        return new BuyerOrderCheckPresent();
    }

    @Override
    public void initListener() {
        // position indexes whichever list mPopType selects; the empty-list guards stop a click on
        // a stale popup from indexing nothing.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, v, position, id) -> {
            switch (mPopType) {
                case 1:

                    if (mSupplierList != null && mSupplierList.size() > 0) {
                        SupplierSetBean data = mSupplierList.get(position);
                        mSupplierId = "" + data.supp_id;
                        mSupplierBrand = data.brand_list;
                        tvSelGys.setText(data.supp_name);
                    }
                    break;

                case 2:
                    if (mDepotList != null && mDepotList.size() > 0) {
                        StockBean data = mDepotList.get(position);

                        mStockId = "" + data.depot_id;
                        tvDepot.setText(data.depot_name);
                    }

                    break;
            }

            mPopWindow.dismiss();
        });


        // Code 100 asks the presenter for the row's goods info using the current depot; any other
        // code only re-evaluates whether the goods title is shown.
        mAdapter.setClickListener((goods, code, position) -> {
            if (code == 100) {
                getP().getGoodsInfo(goods, StringUtils.toInt(mStockId), false);
            } else {
                hide();
            }
        });

        mAdapterGift.setClickListener((goods, code, position) -> {
            if (code == 100) {
                getP().getGoodsInfo(goods, StringUtils.toInt(mStockId), true);
            } else {
                hideGift();
            }
        });

        // The adapter reports big, middle and little counts plus money as strings; they replace
        // the regular totals and the footer is recomputed.
        mAdapter.setSumCallBack((s, s1, s2, s3) -> {
            mSum1 = s3;
            mBig1 = s;
            middle1 = s1;
            mLittle1 = s2;
            calculate();
        });

        // Same as above, but for the gift totals.
        mAdapterGift.setSumCallBack((s, s1, s2, s3) -> {
            mSum2 = s3;
            mBig2 = s;
            middle2 = s1;
            mLittle2 = s2;
            calculate();
        });

    }

    //合计：0大？中？小
    //金额：¥0.00
    public final void calculate() {

        // Money adds both lists' sums; gift totals computed by getSumData are always zero, so
        // gifts add nothing there.
        BigDecimal decimal = BigDecimalUtil.add(mSum1, mSum2);
        tvSum.setText("金额：" + BigDecimalUtil.toFormatString(decimal));

        String big = BigDecimalUtil.add(mBig1, mBig2).toString();
        String middle = BigDecimalUtil.add(middle1, middle2).toString();
        String little = BigDecimalUtil.add(mLittle1, mLittle2).toString();

        // Each level whose sum text is exactly "0" is dropped. Example: big "2"+"1", middle
        // "0"+"0", little "5"+"0" gives "3大5小".
        mReadNum = (big.equals("0") ? "" : big + "大") +
                (middle.equals("0") ? "" : middle + "中") +
                (little.equals("0") ? "" : little + "小");

        tvTotal.setText("合计：" + mReadNum);
    }

    /**
     * Both the system back key and the toolbar back icon end up here.
     */
    public final void checkBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        checkBack();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_gys, R.id.tv_depot, R.id.btn_left, R.id.btn_middle,
            R.id.btn_right, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                checkBack();
                break;
            case R.id.btn_left:
                turnAddGoods(false);
                break;
            case R.id.btn_middle:
                turnAddGoods(true);
                break;
            case R.id.btn_right:
                // Supplier, depot and at least one row in either list are required, checked in
                // that order, before goods are built.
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
                // An empty result is treated as no quantities having been entered.
                String goods = getP().buildGoods(mAdapter.getData(), mAdapterGift.getData());
                if (TextUtils.isEmpty(goods)) {
                    showMsg("请添加商品数量");
                    return;
                }
                // Uses the remark already stored on the order; the dialog path below rebuilds this
                // with the remark typed there.
                String order = getOrderInfo(mInfo.remark);
                // Only regular goods money is compared with what was already paid. Example: mSum1
                // "150.00", pay_money "100" gives 50, which is positive, so the payment dialog
                // opens with total "50".
                BigDecimal subtract = BigDecimalUtil.sub(mSum1, mInfo.pay_money);

                int compare = BigDecimalUtil.compare(subtract, BigDecimal.ZERO);

                // Prefilled with the order's existing payment log so earlier payments are
                // resubmitted with any new one.
                List<PayInfoBean> list = new ArrayList<>();
                getPayInfo(list);

                if (compare > 0) {
                    String total = BigDecimalUtil.toString(subtract);
                    // The dialog offers the outstanding amount and the loaded accounts; its result
                    // appends one more payment and then submits.
                    WindUpBOAddDialog.create(getSupportFragmentManager()).setTotal(total)
                            .setRemark(mInfo.remark)
                            .setAccount(accountList)
                            .setIChooseResult((start_at, end_at, pay_money, account_id, remark) -> {

                                String orderInfo = getOrderInfo(remark);
                                PayInfoBean payInfoBean = new PayInfoBean();
                                payInfoBean.account_id = account_id;
                                payInfoBean.amount = pay_money;
                                // The new payment is recorded against the current user, defaulting
                                // to "0" when no id is stored.
                                payInfoBean.user_id = SharedPref.getInstance(getApplicationContext())
                                        .getString(ShareKey.USER_ID, "0");
                                list.add(payInfoBean);
                                String pay_info = mGson.toJson(list);

                                getP().purChaseAddBase(orderInfo, goods, pay_info);
                            })
                            .show();
                } else {
                    // Nothing is outstanding, so the order is submitted with only the existing
                    // payments.
                    String pay_info = mGson.toJson(list);
                    getP().purChaseAddBase(order, goods, pay_info);
                }

                break;
            case R.id.tv_clear:

                // Asks for confirmation; only the OK button scraps the order through
                // purchaseBaseOut with mId.
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setTitle("温馨提示")
                        .setContent("确定要作废该单据吗？")
                        .setOkContent("确定")
                        .setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("再想想")
                        .setOkListener(v -> {
                            fragment.dismiss();
                            getP().purchaseBaseOut(mId);
                        })
                        .setCancelListener(v -> fragment.dismiss())
                        .show();

                break;

            case R.id.tv_sel_gys:

                // The choose-result callback is empty; selection is handled by the item click set
                // on choseSupplierAdapter in fillSupp.
                choseOnlyDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("供应商")
                        .setType(1)
                        .setIChooseResult(item -> {

                        })
                        .setSearchCallBack(key -> {
                            // Filters by substring of supp_name into a new list; an empty key
                            // restores the full list.
                            if (mSupplierList != null && !TextUtils.isEmpty(key)) {
                                List<SupplierSetBean> beanList = new ArrayList<>();
                                for (SupplierSetBean bean : mSupplierList) {
                                    if (bean.supp_name.contains(key)) {
                                        beanList.add(bean);
                                    }
                                }
                                choseSupplierAdapter.setNewInstance(beanList);
                            } else {
                                choseSupplierAdapter.setNewInstance(mSupplierList);
                            }
                        })
                        .setBaseAdapter(choseSupplierAdapter);
                choseOnlyDialog.show();
                break;

            case R.id.tv_depot:
                // The popup is opened as wide as the depot field and dropped below it.
                showPop(2, mDepotList, tvDepot);
                break;
        }
    }

    /**
     * Appends one PayInfoBean per payment log entry, mapping create_id to user_id; adds nothing
     * when the order or its log is missing or empty.
     */
    public final void getPayInfo(List<PayInfoBean> list) {
        if (mInfo != null) {
            List<BuyerOrderDetailBean.PaymentLogBean> logBeans = mInfo.payment_log;

            if (logBeans != null && logBeans.size() > 0) {
                for (BuyerOrderDetailBean.PaymentLogBean bean : logBeans) {
                    PayInfoBean infoBean = new PayInfoBean();
                    infoBean.amount = bean.amount;
                    infoBean.user_id = bean.create_id;
                    infoBean.account_id = bean.account_id;
                    list.add(infoBean);
                }
            }
        }
    }

    //修改订单信息
    public final String getOrderInfo(String remark) {
        // Returns null when the order detail has not loaded yet.
        if (mInfo != null) {
            CheckOrderBean bean = new CheckOrderBean();
            bean.order_id = mId;
            bean.supp_id = mSupplierId;
            bean.operator_id = mInfo.operator_id;
            // The checkbox becomes "1" or "0" in auto_update_price.
            String recalc_money = checkRe.isChecked() ? "1" : "0";
            bean.auto_update_price = recalc_money;
            bean.remark = remark;
            bean.depot_id = mStockId;

            // final_money is the regular goods sum only; gifts are not included.
            bean.final_money = mSum1;
            return mGson.toJson(bean);
        }

        return null;

    }

    /**
     * Needs a supplier and depot first, because the add screen is given the depot id and brand
     * list.
     */
    public final void turnAddGoods(boolean isGift) {
        if (TextUtils.isEmpty(mSupplierId)) {
            showMsg("请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(mStockId)) {
            showMsg("请选择仓库");
            return;
        }
        // Set before launching so getGoods knows which list the returned goods belong to.
        mIsGift = isGift;
        // The current rows go along as JSON; gift is 1 for the gift list and 2 for regular goods.
        Router.newIntent(context)
                .to(AddGoodsActivity.class)
                .putInt("gift", isGift ? 1 : 2)
                .putString("list", mGson.toJson(isGift ? mAdapterGift.getData() : mAdapter.getData()))
                .putInt("depotId", StringUtils.toInt(mStockId))
                .putString("supp_id", mSupplierBrand)
                .putInt("type", 12)
                .launch();
    }

    /**
     * Raw List so both supplier and depot lists can be passed; mPopType must be set before the
     * popup can be clicked.
     */
    public final void showPop(int type, List list, View view) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.showAsDropDown(view);
    }

    /**
     * The picker adapter is created once, on the first non-empty list; later non-empty lists
     * replace its data. A null or empty list only updates mSupplierList.
     */
    public void fillSupp(List<SupplierSetBean> data) {
        mSupplierList = data;

        if (mSupplierList != null && mSupplierList.size() > 0) {
            if (choseSupplierAdapter == null) {
                choseSupplierAdapter = new ChoseSupplierAdapter(mSupplierList);

                // Marks the chosen row, copies its id, name and brand list to the screen, and
                // closes the dialog.
                choseSupplierAdapter.setOnItemClickListener((adapter, view, position) -> {

                    SupplierSetBean item = choseSupplierAdapter.getData().get(position);
                    choseSupplierAdapter.setPosition(item);
                    ListUtils.notifyDataSetChanged(choseSupplierAdapter.getRecyclerView(), choseSupplierAdapter);

                    tvSelGys.setText(item.supp_name);
                    mSupplierId = "" + item.supp_id;
                    mSupplierBrand = item.brand_list;
                    choseOnlyDialog.dismiss();
                });

            } else {
                choseSupplierAdapter.setNewInstance(mSupplierList);
            }

        }
    }

    public void depotList(ArrayList<StockBean> list) {
        mDepotList = list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(GoodsListEvent event) {
        List<Goods> list = event.list;
        // A null list carries nothing to merge, so the sticky events are cleared and nothing
        // changes.
        if (list == null) {
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }

        // Each existing row whose id matches an incoming item is replaced in place and the item is
        // dropped from the incoming list; what remains is appended. Example: rows [A, B] and
        // incoming [B', C] give [A, B', C].
        if (mIsGift) {
            List<Goods> data = mAdapterGift.getData();
            for (int i = 0; i < data.size(); i++) {
                Goods goods = data.get(i);
                for (Iterator<Goods> iterator = list.iterator(); iterator.hasNext(); ) {
                    Goods next = iterator.next();
                    if (next.id.equals(goods.id)) {
                        data.set(i, next);
                        iterator.remove();
                    }
                }
            }
            mAdapterGift.addData(list);
            ListUtils.notifyDataSetChanged(mAdapterGift.getRecyclerView(), mAdapterGift);
        } else {
            List<Goods> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                Goods goods = data.get(i);
                for (Iterator<Goods> iterator = list.iterator(); iterator.hasNext(); ) {
                    Goods next = iterator.next();
                    if (next.id.equals(goods.id)) {
                        data.set(i, next);
                        iterator.remove();
                    }
                }
            }

            mAdapter.addData(list);
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
        // Recounts only the list that changed, then refreshes both titles.
        getSumData(mIsGift);
        hideGift();
        hide();
        // Cleared so the same sticky event is not delivered again on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Cash accounts offered by the payment dialog when submitting.
     */
    public void fillAccount(List<ApplyType> data) {
        accountList = data;
    }

    /**
     * Empties both lists, opens the result screen with this order's code, supplier and date when a
     * bean is given, notifies subscribers and closes.
     */
    public void addOk(CheckOKBean bean) {
        mAdapter.setList(null);
        mAdapterGift.setList(null);

        if (bean != null) {
            CommonOkActivity.start(context, 11, "" + bean.order_id, bean.order_code, bean.supp_name, bean.order_at);
        }


        // Both events go out even when bean is null, so other screens can refresh.
        EventBus.getDefault().post(new CheckOKBean());
        EventBus.getDefault().post(new BoAddOkBean());

        finish();
    }


    /**
     * The gift title and divider show only while the gift list has rows.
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

    /**
     * The regular goods title shows only while that list has rows.
     */
    public final void hide() {
        if (mAdapter.getData().size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both adapters get the same remark options.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> data) {
        mAdapter.setRemark(data);
        mAdapterGift.setRemark(data);
    }

    /**
     * Counts on a new thread and applies the result on the main thread. unit_type 1 adds to
     * little, 2 to middle, 3 to big; other types are skipped. Gifts count give_num, regular goods
     * count num, and money is summed only for regular goods. Example: one regular item with units
     * (1, num 4) and (3, num 2), sum 30 gives big 2, mid 0, sml 4, sum 30.
     */
    public void getSumData(boolean isGift) {
        Observable.just("")
                .map(s -> {
                    BigDecimal bigNum = BigDecimal.ZERO, middleNum = BigDecimal.ZERO,
                            littleNum = BigDecimal.ZERO, totalMoney = BigDecimal.ZERO;
                    Map<String, BigDecimal> map = new HashMap<>();
                    List<Goods> data = isGift ? mAdapterGift.getData() : mAdapter.getData();

                    for (Goods goods : data) {
                        for (UnitBean unitBean : goods.getUnit()) {
                            switch (unitBean.unit_type) {
                                case 1:
                                    littleNum = BigDecimalUtil.add(littleNum, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                                case 2:
                                    middleNum = BigDecimalUtil.add(middleNum, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                                case 3:
                                    bigNum = BigDecimalUtil.add(bigNum, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                            }
                        }
                        if (!isGift)
                            totalMoney = BigDecimalUtil.add(totalMoney, goods.sum);
                    }
                    map.put("big", bigNum);
                    map.put("mid", middleNum);
                    map.put("sml", littleNum);
                    map.put("sum", totalMoney);
                    return map;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    // Passes the four totals and the same isGift flag on to the overload below.
                    getSumData(map.get("big"), map.get("mid"), map.get("sml"), map.get("sum"), isGift);
                });
    }

    /**
     * Writes the totals into the gift or regular fields; money is formatted, counts are plain, and
     * calculate then rebuilds both footer texts.
     */
    public void getSumData(BigDecimal bigNum, BigDecimal middleNum, BigDecimal littleNum, BigDecimal totalMoney, boolean isGift) {
        if (isGift) {
            mSum2 = BigDecimalUtil.toFormatString(totalMoney);
            mBig2 = BigDecimalUtil.toString(bigNum);
            middle2 = BigDecimalUtil.toString(middleNum);
            mLittle2 = BigDecimalUtil.toString(littleNum);
        } else {
            mSum1 = BigDecimalUtil.toFormatString(totalMoney);
            mBig1 = BigDecimalUtil.toString(bigNum);
            middle1 = BigDecimalUtil.toString(middleNum);
            mLittle1 = BigDecimalUtil.toString(littleNum);
        }
        calculate();
    }

    /**
     * Sends the same notifications as a successful check, but without a result screen.
     */
    public void invalidOk() {
        EventBus.getDefault().post(new CheckOKBean());
        EventBus.getDefault().post(new BoAddOkBean());

        finish();
    }

    /**
     * Fills both lists from the loaded order and recounts each, then copies the supplier, depot
     * and price-recalculation flag into the screen.
     */
    public void initGoods(List<Goods> goods, List<Goods> giftList, BuyerOrderDetailBean bean) {
        mInfo = bean;
        if (mAdapter != null) {
            mAdapter.setNewInstance(goods);
            getSumData(false);
        }
        if (mAdapterGift != null) {
            mAdapterGift.setNewInstance(giftList);
            getSumData(true);
        }

        mSupplierId = "" + bean.supp_id;
        tvSelGys.setText(bean.supp_name);
        mStockId = bean.depot_id;
        tvDepot.setText(bean.depot);

        if (bean.auto_update_price == 1) checkRe.setChecked(true);
        else checkRe.setChecked(false);

        // Scrapping is offered only when the order allows it and the screen is editable.
        if (bean.can_scrap == 1 && isEdit) tvClear.setVisibility(View.VISIBLE);

        // The review button is shown only when the order can be checked.
        if (bean.can_check == 1) btnRight.setVisibility(View.VISIBLE);

        List<BuyerOrderDetailBean.PaymentLogBean> logBeans = mInfo.payment_log;

        // Payment history goes in a footer under the gift list, with its own header and adapter.
        if (logBeans != null && logBeans.size() > 0) {
            View views = View.inflate(context, R.layout.item_buyer_check_foot, null);
            mAdapterGift.addFooterView(views);
            RecyclerView recyclerView = views.findViewById(R.id.rcv);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(payAdapter=new PayInfoAdapter());
            View viewHead = View.inflate(context, R.layout.item_buyer_check_head, null);
            payAdapter.addHeaderView(viewHead);
            payAdapter.setNewInstance(logBeans);
        }

    }

}
