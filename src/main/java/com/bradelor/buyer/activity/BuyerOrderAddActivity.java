/*
 * Screen for entering a purchase receipt (or, with isPre, a purchase order) from two lists: bought
 * goods and free gifts, each shown by its own BuyerOrderAddAdapter. The user picks a supplier and
 * a depot, which the presenter's fillSupp and depotList callbacks default to the first entry, then
 * adds rows through AddGoodsActivity, whose result returns as a sticky GoodsListEvent merged into
 * whichever list mIsGift names. Each list's piece and amount totals are recomputed into the
 * mSum/mBig/middle/mLittle fields and combined by calculate. Outside edit mode the lists are saved
 * as JSON under per-user keys in onPause and restored in initData, until submit succeeds or the
 * user discards them.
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
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.buyer.BoPromptDialog;
import com.bradelor.buyer.BuyerPreAddDialog;
import com.bradelor.buyer.WindUpBOAddDialog;
import com.bradelor.buyer.adapter.BuyerOrderAddAdapter;
import com.bradelor.buyer.adapter.ChoseSupplierAdapter;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.present.BuyerOrderAddPresent;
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
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.setting.bean.SupplierSetBean;

import java.lang.reflect.Type;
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

//采购订单
public class BuyerOrderAddActivity extends XActivity<BuyerOrderAddPresent> {
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public Button btnMiddle;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_sel_gys)
    public TextView tvSelGys;
    @BindView(R.id.check_re)
    public CheckBox checkRe;
    @BindView(R.id.tv_sum)
    public TextView tvSum;//商品总计
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.recycler_gift)
    public RecyclerView recyclerGift;

    /**
     * Tells the shared pop window's item callback which list the clicked position indexes; here
     * only the depot button opens it, with 2.
     */
    public int mPopType;//1供应商 2仓库
    public SpinerPopWindow mPopWindow;

    public BuyerOrderAddAdapter mAdapter;
    public BuyerOrderAddAdapter mAdapterGift;
    public RecyclerView recyclerView;
    public TextView tvTitle;
    public TextView tvGiftTitle;
    public View viewGift;

    /**
     * Filled by the presenter through depotList; the pop window positions index into this list.
     */
    public ArrayList<StockBean> mDepotList;
    public List<SupplierSetBean> mSupplierList;
    /**
     * Kept as a string; an empty value blocks both adding goods and submitting.
     */
    public String mSupplierId;//供应商id
    public String mSupplierBrand;//品牌id
    public String mStockId;//仓库id

    /**
     * Set by turnAddGoods before AddGoodsActivity opens, so the GoodsListEvent it returns is
     * merged into the matching list.
     */
    public boolean mIsGift;//当前编辑情况，赠品or商品

    /**
     * Readable piece count built by calculate; it is both shown in tvTotal and sent with the
     * order.
     */
    public String mReadNum = "";
    public String mRemark = ""; //备注

    /**
     * In edit mode the draft is not saved in onPause, and submit calls purChaseEdit with mId
     * instead of adding.
     */
    public boolean isEdit = false; //是否编辑
    public int mId;//采购id
    /**
     * True when the intent carries isPre=1; it hides the price-update box and routes submit
     * through BuyerPreAddDialog.
     */
    public boolean isPre = false;

    public List<ApplyType> accountList;
    public ChoseOnlyDialog choseOnlyDialog;
    public ChoseSupplierAdapter choseSupplierAdapter;
    public Gson mGson;
    public String mUserId;
    /**
     * Totals of the goods list: big, middle and little unit counts plus the amount, as strings;
     * the 2 fields below hold the same for the gift list.
     */
    public String mBig1, middle1, mLittle1, mSum1;
    public String mBig2, middle2, mLittle2, mSum2;

    /**
     * Lists handed in by initGoods, kept so initData can apply them if they arrive before the
     * adapters exist.
     */
    public List<Goods> saleList;
    public List<Goods> giftList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_order_add;
    }

    /**
     * Sets up the buttons, title and mode from the intent, builds both lists, asks the presenter
     * for suppliers, depots, accounts and remarks, and then fills the lists either from initGoods
     * data or from the saved draft.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        btnLeft.setText("添加商品");
        btnMiddle.setText("添加赠品");

        btnMiddle.setTextColor(Color.parseColor("#333333"));
        btnMiddle.setBackgroundResource(R.drawable.shape_white_top_right);

        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setBackgroundResource(R.drawable.shape_et_top_left);

        btnRight.setText("提交");

        toolbar_left.setImageResource(R.mipmap.ic_back);

        // The isPre check below runs after the edit check, so a pre-order always gets the
        // pre-order title.
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            toolbar_title.setText("修改采购入库单");
            mId = intent.getIntExtra("id", 0);
        } else {
            toolbar_title.setText("添加采购入库单");
        }

        checkRe.setChecked(true);

        isPre = intent.getIntExtra("isPre", 0) == 1;
        if (isPre) {
            checkRe.setVisibility(View.GONE);
            toolbar_title.setText("添加采购订单");
        } else
            checkRe.setVisibility(View.VISIBLE);

        // The boolean marks the gift adapter; getSumData likewise reads give_num for gifts and num
        // for goods.
        mAdapter = new BuyerOrderAddAdapter(context, false);
        mAdapter.setShowProduct(1);
        mAdapterGift = new BuyerOrderAddAdapter(context, true);
        mAdapterGift.setShowProduct(2);

        recyclerGift.setLayoutManager(new LinearLayoutManager(context));
        recyclerGift.setAdapter(mAdapterGift);

        // The goods RecyclerView lives in a header of the gift adapter, so the goods rows appear
        // above the gift rows inside one scrolling list.
        View headerGift = View.inflate(context, R.layout.layout_recyclerview, null);

        recyclerView = headerGift.findViewById(R.id.recyclerView);
        tvTitle = headerGift.findViewById(R.id.tv_title);
        tvGiftTitle = headerGift.findViewById(R.id.tv_gift_title);
        viewGift = headerGift.findViewById(R.id.viewGift);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapterGift.addHeaderView(headerGift);

        tvTotal.setText("合计：" + mReadNum);
        // Amounts start at "0.00" so calculate has a number for both lists before either list
        // reports its totals.
        mSum2 = mSum1 = "0.00";
        tvSum.setText("金额：0.00");

        getP().supplierIndex(null);
        getP().getStockList();

        getP().cashSubjectAccount("", false);
        getP().getGoodsRemarks();

        mGson = GsonFactory.getSingletonGson();
        mUserId = SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");
        // Gson needs a TypeToken to rebuild List<Goods>, because the element type is erased from a
        // plain List class.
        Type listType = new TypeToken<List<Goods>>() {
        }.getType();
        // Non-null lists mean initGoods ran before the adapters were built; otherwise the draft
        // saved by onPause under this user's keys is loaded.
        if (saleList != null || giftList != null) {
            mAdapter.setNewInstance(saleList);
            getSumData(false);
            mAdapterGift.setNewInstance(giftList);
            getSumData(true);
            hideGift();
            hide();
        } else {
            String cacheAdd = SharedPref.getInstance(context).getString(ShareKey.BO_ADD + mUserId, "");
            if (!TextUtils.isEmpty(cacheAdd)) {
                mAdapter.setList(mGson.fromJson(cacheAdd, listType));
                mIsGift = false;
                getSumData(false);
            }

            String cacheGift = SharedPref.getInstance(context).getString(ShareKey.BO_ADD_GIFT + mUserId, "");
            if (!TextUtils.isEmpty(cacheGift)) {
                mAdapterGift.setList(mGson.fromJson(cacheGift, listType));
                mIsGift = true;
                getSumData(true);
            }
            hideGift();
            hide();
        }

        // When the stored pur_price_user flag is 0, the auto-update-price box is unchecked and
        // hidden, so submit sends upPrice "0"; if the flag is absent it defaults to 1 and the box
        // stays.
        if (SharedPref.getInstance(context).getInt("pur_price_user", 1) == 0) {
            checkRe.setChecked(false);
            checkRe.setVisibility(View.GONE);
        }

    }

    @Override
    public BuyerOrderAddPresent newP() {
        return new BuyerOrderAddPresent();
    }

    /**
     * Registers the pop window selection handler and the row and total callbacks of both adapters;
     * each adapter reports into its own set of total fields.
     */
    @Override
    public void initListener() {
        // The size checks ignore clicks when the matching list has not loaded yet; the window
        // closes in every case.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, itemView, position, id) -> {
            switch (mPopType) {
                case 1://供应商
                    if (mSupplierList != null && mSupplierList.size() > 0) {
                        SupplierSetBean supplierBean = mSupplierList.get(position);
                        mSupplierId = supplierBean.supp_id + "";
                        mSupplierBrand = supplierBean.brand_list;
                        tvSelGys.setText(supplierBean.supp_name);
                    }
                    break;
                case 2://仓库
                    if (mDepotList != null && mDepotList.size() > 0) {
                        StockBean stock = mDepotList.get(position);
                        mStockId = stock.depot_id + "";
                        tvDepot.setText(stock.depot_name);
                    }
                    break;
            }

            mPopWindow.dismiss();
        });


        // Code 100 asks the presenter for the row's goods info in the selected depot (false =
        // goods list); any other code only refreshes the header title visibility.
        mAdapter.setClickListener(((goods, code, extra) -> {
            if (code == 100) {
                getP().getGoodsInfo(goods, StringUtils.toInt(mStockId), false);
            } else
                hide();
        }));
        mAdapterGift.setClickListener(((goods, code, extra) -> {
            if (code == 100) {
                getP().getGoodsInfo(goods, StringUtils.toInt(mStockId), true);
            } else
                hideGift();
        }));

        // When an adapter reports new totals itself, they replace the values getSumData stored for
        // that list, and the combined figures are recomputed.
        mAdapter.setSumCallBack((big, middle, little, sum) -> {
            mSum1 = sum;
            mBig1 = big;
            middle1 = middle;
            mLittle1 = little;
            calculate();
        });

        mAdapterGift.setSumCallBack((big, middle, little, sum) -> {
            mSum2 = sum;
            mBig2 = big;
            middle2 = middle;
            mLittle2 = little;
            calculate();
        });
    }

    /**
     * Combines goods and gift totals. Amount is mSum1 + mSum2 formatted; each unit count is summed
     * across both lists, and units whose total is "0" are left out, so counts of 2 big, 0 middle
     * and 5 little give "2大5小".
     */
    public final void calculate() {
        BigDecimal sumTotal = BigDecimalUtil.add(mSum1, mSum2);
        tvSum.setText("金额：" + BigDecimalUtil.toFormatString(sumTotal));

        String bigAll = BigDecimalUtil.add(mBig1, mBig2).toString();
        String middleAll = BigDecimalUtil.add(middle1, middle2).toString();
        String littleAll = BigDecimalUtil.add(mLittle1, mLittle2).toString();

        mReadNum = (bigAll.equals("0") ? "" : bigAll + "大")
                + (middleAll.equals("0") ? "" : middleAll + "中")
                + (littleAll.equals("0") ? "" : littleAll + "小");
        tvTotal.setText("合计：" + mReadNum);
    }

    /**
     * With rows in either list, asks for confirmation first; confirming empties both adapters and
     * deletes the saved draft before finishing, since onPause saves whatever the adapters still
     * hold when not editing.
     */
    public final void checkBack() {
        if (mAdapter.getData().size() > 0 || mAdapterGift.getData().size() > 0) {
            BoPromptDialog.create(getSupportFragmentManager()).setIChooseResult(integer -> {
                mAdapter.setList(null);
                mAdapterGift.setList(null);
                SharedPref.getInstance(context).remove(ShareKey.BO_ADD + mUserId);
                SharedPref.getInstance(context).remove(ShareKey.BO_ADD_GIFT + mUserId);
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

    /**
     * Handles the toolbar back, the supplier and depot pickers, the two add buttons and submit.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_sel_gys, R.id.tv_depot,
            R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left: //添加
                turnAddGoods(false);
                break;
            case R.id.btn_middle:
                //添加赠品
                turnAddGoods(true);
                break;
            case R.id.toolbar_left:
                checkBack();
                break;
            case R.id.tv_sel_gys://选择供应商
                // The supplier dialog reuses choseSupplierAdapter built in fillSupp; its item
                // click, not the empty choose-result callback, sets the supplier.
                choseOnlyDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("供应商")
                        .setType(1)
                        .setIChooseResult(integer -> {
                        }).setSearchCallBack(s -> {
                            // Search keeps suppliers whose name contains the typed text; an empty
                            // query shows the full list again.
                            if (mSupplierList != null && !TextUtils.isEmpty(s)) {
                                List<SupplierSetBean> list = new ArrayList<>();
                                for (SupplierSetBean baseBean : mSupplierList) {
                                    if (baseBean.supp_name.contains(s)) {
                                        list.add(baseBean);
                                    }
                                }
                                if (choseSupplierAdapter != null)
                                    choseSupplierAdapter.setNewInstance(list);

                            } else {
                                if (choseSupplierAdapter != null)
                                    choseSupplierAdapter.setNewInstance(mSupplierList);
                            }


                        }).setBaseAdapter(choseSupplierAdapter);
                choseOnlyDialog.show();
                break;
            case R.id.tv_depot://仓库
                showPop(2, mDepotList, tvDepot);
                break;
            // Submit checks in order: supplier, depot, at least one row in either list, then that
            // buildGoods produced a non-empty goods string, which the "add quantity" message ties
            // to rows having quantities.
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
                // Only the goods-list amount is sent; gift rows add nothing to the amount
                // getSumData computes.
                String sumTotal = mSum1;
                // Pre-orders skip the account dialog and send the dialog's remark with fixed "0"
                // values in most money slots.
                if (isPre) {
                    BuyerPreAddDialog.create(getSupportFragmentManager()).setTotal(sumTotal, mReadNum)
                            .setRemark(mRemark)
                            .setIChooseResult(remark -> {
                                getP().purChaseAddBase(isPre, mSupplierId, mStockId, mReadNum,
                                        sumTotal, "0", sumTotal, "0", "0", "0", goods, remark);
                            }).show();
                } else {
                    // The receipt dialog supplies account, discount, promotion, consignment
                    // account and wavesTotal; the checkbox becomes upPrice "1" or "0".
                    WindUpBOAddDialog.create(getSupportFragmentManager()).setTotal(sumTotal).setRemark(mRemark)
                            .setAccount(accountList)
                            .setIChooseResult((defAccount, discount, promotion, consigAccount, wavesTotal) -> {
                                String upPrice = checkRe.isChecked() ? "1" : "0";
                                if (isEdit)
                                    getP().purChaseEdit(mId, mSupplierId, mStockId, mReadNum, sumTotal, defAccount, discount, promotion, consigAccount,
                                            upPrice, goods, wavesTotal);
                                else
                                    getP().purChaseAddBase(isPre, mSupplierId, mStockId, mReadNum,
                                            sumTotal, defAccount, discount, promotion, consigAccount, upPrice, goods, wavesTotal);
                            }).show();
                }

                break;
        }
    }

    /**
     * Both a supplier and a depot must be chosen, since the add screen receives the depot id, the
     * supplier's brand list and the supplier id.
     */
    public final void turnAddGoods(boolean isGift) {//添加商品，添加赠品
        if (TextUtils.isEmpty(mSupplierId)) {
            showMsg("请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(mStockId)) {
            showMsg("请选择仓库");
            return;
        }

        // The current rows go along as JSON ("gift" 1 for gifts, 2 for goods) so the add screen
        // can start from what is already chosen.
        mIsGift = isGift;
        Router.newIntent(context)
                .to(AddGoodsActivity.class)
                .putInt("gift", isGift ? 1 : 2)// 1赠品 2商品
                .putString("list", mGson.toJson(isGift ? mAdapterGift.getData() : mAdapter.getData()))
                .putInt("depotId", StringUtils.toInt(mStockId))//仓库id
                .putString("supp_id", mSupplierBrand)//品牌id
                .putString("sup_id", mSupplierId)//供应商id
                .putInt("type", 12)
                .launch();
    }

    /**
     * One pop window serves any list; mPopType records which one it shows, and it opens under the
     * view at that view's width.
     */
    public final void showPop(int type, List<?> list, View view) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Stores the supplier list; with none selected it takes the first supplier, otherwise it
     * resolves the brand list and name for the current id, which covers an edited order whose
     * event arrived before this list.
     */
    public void fillSupp(List<SupplierSetBean> list) {
        mSupplierList = list;
        if (mSupplierList == null || mSupplierList.size() <= 0)
            return;
        if (TextUtils.isEmpty(mSupplierId)) {
            SupplierSetBean supplierBean = mSupplierList.get(0);
            mSupplierId = supplierBean.supp_id + "";
            mSupplierBrand = supplierBean.brand_list;
            tvSelGys.setText(supplierBean.supp_name);
        } else {
            // No break after a match, so if ids repeat the last match wins.
            for (SupplierSetBean mSupplierBean : mSupplierList) {
                if (mSupplierId.equals(mSupplierBean.supp_id + "")) {
                    mSupplierBrand = mSupplierBean.brand_list;
                    tvSelGys.setText(mSupplierBean.supp_name);
                }
            }

        }

        // The picker adapter is created once and refreshed on later loads; its item click marks
        // the row, sets the supplier and closes the dialog opened in onViewClicked.
        if (choseSupplierAdapter == null) {
            choseSupplierAdapter = new ChoseSupplierAdapter(mSupplierList);
            choseSupplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                SupplierSetBean mSupplierBean = choseSupplierAdapter.getData().get(position);
                choseSupplierAdapter.setPosition(mSupplierBean);
                try {
                    ListUtils.notifyDataSetChanged(choseSupplierAdapter.getRecyclerView(), choseSupplierAdapter);
                } catch (Exception e) {
                }
                tvSelGys.setText(mSupplierBean.supp_name);
                mSupplierId = mSupplierBean.supp_id + "";
                mSupplierBrand = mSupplierBean.brand_list;
                choseOnlyDialog.dismiss();
            });
        } else {
            choseSupplierAdapter.setNewInstance(mSupplierList);
        }
    }

    /**
     * The first depot becomes the default only while mStockId is null, so a depot set by
     * getOrderInfo before this call is kept.
     */
    public void depotList(ArrayList<StockBean> list) {
        mDepotList = list;
        if (mDepotList != null && mDepotList.size() > 0 && mStockId == null) {
            StockBean depot = mDepotList.get(0);
            mStockId = depot.depot_id + "";
            tvDepot.setText(depot.depot_name);
        }
    }

    /**
     * Saves both lists as JSON under per-user keys for the next visit; edit mode saves nothing, so
     * an edited order never overwrites the draft.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isEdit) {
            if (mGson == null)
                mGson = GsonFactory.getSingletonGson();
            if (mAdapter != null)
                SharedPref.getInstance(context).putString(ShareKey.BO_ADD + mUserId, mGson.toJson(mAdapter.getData()));
            if (mAdapterGift != null)
                SharedPref.getInstance(context).putString(ShareKey.BO_ADD_GIFT + mUserId, mGson.toJson(mAdapterGift.getData()));
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Fills an order being edited: depot, supplier, price-update flag and remark, then hands the
     * goods to the presenter to turn into rows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrderInfo(BuyerOrderDetailBean bean) {
        mStockId = bean.depot_id;
        tvDepot.setText(bean.depot);

        mSupplierId = bean.supp_id + "";
        tvSelGys.setText(bean.supp_name);
        checkRe.setChecked(bean.auto_update_price == 1);
        mRemark = bean.remark;
        // The brand list can only be resolved once suppliers have loaded; otherwise fillSupp
        // resolves it later from mSupplierId.
        if (mSupplierList != null) {
            for (SupplierSetBean mSupplierBean : mSupplierList) {
                if (mSupplierId.equals(mSupplierBean.supp_id + "")) {
                    mSupplierBrand = mSupplierBean.brand_list;
                    tvSelGys.setText(mSupplierBean.supp_name);
                }
            }
        }
        List<BuyerOrderDetailBean.GoodsListBean> list = bean.goods_list;
        if (mGson == null)
            mGson = GsonFactory.getSingletonGson();
        getP().getGoodsList(mGson, list);
        // Sticky events stay stored until removed, so removing it keeps the same order from being
        // applied again.
        EventBus.getDefault().removeStickyEvent(bean);
    }


    //选中的商品
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(GoodsListEvent event) {
        // Merges goods picked on the add screen into the list chosen by mIsGift. A null list
        // clears every sticky event and stops. Incoming rows whose id matches an existing row
        // replace that row in place and are dropped from the incoming list; the rest are appended,
        // so [A, B] plus [B', C] becomes [A, B', C].
        List<Goods> list = event.list;
        if (list == null) {
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }
        if (mIsGift) {
            List<Goods> current = mAdapterGift.getData();
            for (int i = 0; i < current.size(); i++) {
                Goods goods = current.get(i);
                Iterator<Goods> orderBeanIterator = list.iterator();
                while (orderBeanIterator.hasNext()) {
                    Goods child = orderBeanIterator.next();
                    if (child.id.equals(goods.id)) {
                        //有相同商品了
                        current.set(i, child);
                        orderBeanIterator.remove();
                    }
                }
            }

            mAdapterGift.addData(list);
            ListUtils.notifyDataSetChanged(mAdapterGift.getRecyclerView(), mAdapterGift);
        } else {
            List<Goods> current = mAdapter.getData();
            for (int i = 0; i < current.size(); i++) {
                Goods goods = current.get(i);
                Iterator<Goods> orderBeanIterator = list.iterator();
                while (orderBeanIterator.hasNext()) {
                    Goods child = orderBeanIterator.next();
                    if (child.id.equals(goods.id)) {
                        //有相同商品了
                        current.set(i, child);
                        orderBeanIterator.remove();
                    }
                }
            }
            mAdapter.addData(list);
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }

        // Totals are recomputed only for the list that changed; the other list keeps its stored
        // figures.
        getSumData(mIsGift);

        hideGift();
        hide();
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void fillAccount(List<ApplyType> moneyTypeBean) {
        accountList = moneyTypeBean;
    }

    /**
     * Runs after a successful save: empties both lists and the saved draft so the next visit
     * starts blank.
     */
    public void addOk(BoAddOkBean bean) {
        mAdapter.setList(null);
        mAdapterGift.setList(null);
        SharedPref.getInstance(context).remove(ShareKey.BO_ADD + mUserId);
        SharedPref.getInstance(context).remove(ShareKey.BO_ADD_GIFT + mUserId);

        // With a result bean the success screen opens, with type 11 for a pre-order and 1 for a
        // receipt; without one the caller just gets RESULT_OK.
        if (bean != null)
            CommonOkActivity.start(context, isPre ? 11 : 1, bean.id + "", bean.bill_code, bean.cust_name, bean.create_at);
        else setResult(RESULT_OK);

        // A new empty BoAddOkBean is posted on the bus after the success screen is opened and
        // before this screen finishes.
        EventBus.getDefault().post(new BoAddOkBean());
        finish();
    }

    /**
     * Shows the gift title and its divider only while the gift list has rows.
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
     * Shows the goods title only while the goods list has rows.
     */
    public final void hide() {
        if (mAdapter.getData().size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void initGoodsRemarks(ArrayList<GoodsRemark> list) {
        mAdapter.setRemark(list);
        mAdapterGift.setRemark(list);
    }

    /**
     * Counts one list's quantities off the main thread. Unit type 3 adds to big, 2 to middle, 1 to
     * little, using give_num for gifts and num for goods; only goods add their sum to the amount.
     * The result map is handed back on the main thread.
     */
    public void getSumData(boolean isGift) {
        Observable.just("")
                .map(t -> {
                    BigDecimal big = BigDecimal.ZERO;
                    BigDecimal middle = BigDecimal.ZERO;
                    BigDecimal little = BigDecimal.ZERO;
                    BigDecimal sum = BigDecimal.ZERO;
                    Map<String, BigDecimal> map = new HashMap<>();
                    List<Goods> list = isGift ? mAdapterGift.getData() : mAdapter.getData();
                    for (Goods good : list) {
                        // Unit types other than 1, 2 or 3 are not counted.
                        for (UnitBean unitBean : good.getUnit()) {
                            switch (unitBean.unit_type) {
                                case 3:
                                    big = BigDecimalUtil.add(big, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                                case 2:
                                    middle = BigDecimalUtil.add(middle, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                                case 1:
                                    little = BigDecimalUtil.add(little, isGift ? unitBean.give_num : unitBean.num);
                                    break;
                            }
                        }
                        if (!isGift)
                            sum = BigDecimalUtil.add(sum, good.sum);
                    }

                    map.put("big", big);
                    map.put("mid", middle);
                    map.put("sml", little);
                    map.put("sum", sum);
                    return map;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    getSumData(map.get("big"), map.get("mid"), map.get("sml"), map.get("sum"), isGift);
                });
    }

    /**
     * Stores one list's totals as strings, the amount formatted, into the fields for that list,
     * then refreshes the combined display.
     */
    public void getSumData(BigDecimal big, BigDecimal middle, BigDecimal little, BigDecimal sum, boolean isGift) {
        if (isGift) {
            mSum2 = BigDecimalUtil.toFormatString(sum);
            mBig2 = BigDecimalUtil.toString(big);
            middle2 = BigDecimalUtil.toString(middle);
            mLittle2 = BigDecimalUtil.toString(little);
        } else {
            mSum1 = BigDecimalUtil.toFormatString(sum);
            mBig1 = BigDecimalUtil.toString(big);
            middle1 = BigDecimalUtil.toString(middle);
            mLittle1 = BigDecimalUtil.toString(little);
        }
        calculate();
    }


    /**
     * Keeps the lists so initData can apply them if the adapters do not exist yet; if they do, it
     * replaces both lists and recomputes their totals at once.
     */
    public void initGoods(List<Goods> saleList, List<Goods> giftList) {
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
}
