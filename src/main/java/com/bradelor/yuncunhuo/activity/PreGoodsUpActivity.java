/*
 * Screen for editing an existing pre-stock order: it reads the order id, customer id, name, order
 * text and remark from the launch extras, builds one goods list and one gift list, and asks the
 * presenter for pay types and the order's details, which come back through fillPayList and
 * fillInfo. Picking more goods goes through AddGoodsActivity, whose sticky GoodsListEvent
 * getAddGoods merges into both lists. The signing amount in mTotal is shared state: the goods
 * adapter's sum callback, fillInfo and getAddGoods write it, and the receipt dialog and the update
 * request read it. changeOk posts a sticky event and closes the screen.
 */
package com.bradelor.yuncunhuo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yuncunhuo.adapter.PreGoodsUpAdapter;
import com.bradelor.yuncunhuo.adapter.PreGoodsUpGiftAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsEvent;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;
import com.bradelor.yuncunhuo.present.PreGoodsPresent;
import com.bradelor.yuncunhuo.present.PreGoodsUpPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every setText here joins a literal label to a value, so this silences lint's warning about
 * concatenated text.
 */
@SuppressLint("SetTextI18n")
public class PreGoodsUpActivity extends XActivity<PreGoodsUpPresent> {

    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_order)
    public TextView mTvOrder;
    @BindView(R.id.r_view_goods)
    public RecyclerView mRViewGoods;
    @BindView(R.id.r_view_gift)
    public RecyclerView mRViewGift;
    @BindView(R.id.tv_total)
    public TextView mTvTotal;
    @BindView(R.id.tv_already)
    public TextView mTvAlready;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;

    /**
     * The order of this list is the index checkGift uses: position 0 is cb_gift1 and position 2 is
     * cb_gift3.
     */
    @BindViews({R.id.cb_gift1, R.id.cb_gift2, R.id.cb_gift3})
    public List<CheckBox> checkBoxList;

    /**
     * Holds the chosen gift option as list position plus one, so 0 means nothing has been chosen
     * yet; it is sent unchanged with the update request.
     */
    public int mGiftType;
    public PreGoodsUpAdapter mAdapterGoods;
    public PreGoodsUpGiftAdapter mAdapterGift;

    public int mOrderId;
    /**
     * Null until the sum callback, fillInfo or getAddGoods first sets it; the receipt dialog and
     * preGoodsUpdateOrder read whatever value it holds at click time.
     */
    public String mTotal;

    public int mCustId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("修改存货单");
        toolbar_left.setImageResource(R.mipmap.arrow_left);
        // Without extras nothing is built or requested, so the adapters stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getInt("order_id");
            mCustId = bundle.getInt("custId");
            String name = bundle.getString("name");
            String order = bundle.getString("order");
            String remark = bundle.getString("remark");

            mTvName.setText("客户名称：" + name);
            mTvOrder.setText(order);
            mEtRemark.setText(remark);

            // Adapters must exist before the requests go out, because fillInfo and getAddGoods
            // write straight into them.
            initAdapter();
            getP().preDepositPayType();
            getP().preGoodsOrderEdit(mOrderId);
        }
    }

    public final void initAdapter() {
        // Both lists render specs from the same string array resource.
        List<String> goodsSpecs = Arrays.asList(getResources().getStringArray(R.array.goods_sheet_specs));
        mAdapterGoods = new PreGoodsUpAdapter(this, goodsSpecs);
        mRViewGoods.setLayoutManager(new NoScrollLinearManager(this));
        mRViewGoods.setAdapter(mAdapterGoods);
        mAdapterGift = new PreGoodsUpGiftAdapter(this, goodsSpecs);
        mRViewGift.setLayoutManager(new NoScrollLinearManager(this));
        mRViewGift.setAdapter(mAdapterGift);
    }

    @Override
    public void initListener() {
        //总价
        if (mAdapterGoods != null)
            mAdapterGoods.setSumCallBack((price, cv, puCv, sum) -> {
                mTotal = sum;
                mTvTotal.setText("签单金额：" + mTotal);

                XLog.e("MSG", "设置金额-" + mTotal);
            });
    }

    @OnClick({R.id.iv_back, R.id.tv_add_goods, R.id.tv_go_receive, R.id.cb_gift1, R.id.cb_gift2, R.id.cb_gift3})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_goods:
                //记录商品数据
                PreGoodsEvent goodsEvent = new PreGoodsEvent();
                // The current goods and gift lists are posted as a sticky event, so the add-goods
                // screen can still read them even though it subscribes after this post.
                goodsEvent.giftList = mAdapterGift.getData();
                goodsEvent.goodsList = mAdapterGoods.getData();
                EventBus.getDefault().postSticky(goodsEvent);

                Router.newIntent(context)
                        .putInt("shop_id", mCustId)
                        .putInt("type", 8)//选择商品更新业务
                        .to(AddGoodsActivity.class)
                        .launch();
                break;

            case R.id.tv_go_receive:
                // The dialog starts from the current total and pay types; on confirm, the chosen
                // money list is sent with both lists, the gift choice and the trimmed remark.
                PreDepositCleanReceiptDialog.create(getSupportFragmentManager())
                        .setPreSave(mTotal)
                        .setList(mPayList)
                        .hideGive(true)
                        .hideTip(false)
                        .setIChooseResult((moneyList, remainPrice, preDeposit) -> {
                            getP().preGoodsUpdateOrder(mOrderId, mCustId, mTotal, mAdapterGoods.getData(),
                                    mAdapterGift.getData(), 1, mGiftType, mEtRemark.getText().toString().trim(), moneyList);
                        })
                        .show();

                break;
            case R.id.cb_gift1:
                checkGift(0);
                break;
            case R.id.cb_gift2:
                checkGift(1);
                break;
            case R.id.cb_gift3:
                checkGift(2);
                break;
        }
    }

    //选中赠品领取方式
    public final void checkGift(int pos) {
        // All boxes are cleared before one is checked, which makes the three boxes act as a single
        // choice; e.g. pos 2 checks cb_gift3 and sets mGiftType to 3. A pos outside 0 to 2 throws
        // from get.
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(false);
        }
        checkBoxList.get(pos).setChecked(true);
        mGiftType = pos + 1;
    }

    @Override
    public PreGoodsUpPresent newP() {
        return new PreGoodsUpPresent();
    }


    /**
     * gift_type is reversed through checkGift, so a stored 2 checks cb_gift2 and sets mGiftType
     * back to 2; a value of 0 or less leaves every box unchecked. The label shows signPrice, while
     * mTotal is built from the double, so 150 becomes "150.0".
     */
    public void fillInfo(List<PreGoodsUpBean.GoodsListBean> goodsList, List<PreGoodsUpBean.GoodsListBean> giftList,
                         double signMoney, String signPrice, String all_payed_money, int gift_type) {
        mAdapterGoods.setList(goodsList);
        mAdapterGift.setList(giftList);
        if (gift_type > 0)
            checkGift(gift_type - 1);

        mTvTotal.setText("签单金额：" + signPrice);
        mTvAlready.setText("已收款：" + all_payed_money);
        mTotal = signMoney + "";
    }

    /**
     * A sticky PreGoodsPresent instance is posted for whichever subscriber takes that type, and
     * then the screen closes.
     */
    public void changeOk() {
        EventBus.getDefault().postSticky(new PreGoodsPresent());
        finish();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    //添加商品
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        //防止有多个相同商品勾选
        if (event != null) {
            //防止有相同商品
            List<Goods> list = event.list;
            // Each picked Goods yields two parallel entries, one for the goods list and one for
            // the gift list, built from the same units.
            List<PreGoodsUpBean.GoodsListBean> goodsListBeans = new ArrayList<>();
            List<PreGoodsUpBean.GoodsListBean> giftListBeans = new ArrayList<>();

            // These are the lists as they stood before this merge; contains here relies on the
            // bean's equals.
            List<PreGoodsUpBean.GoodsListBean> goodsData = mAdapterGoods.getData();
            List<PreGoodsUpBean.GoodsListBean> giftData = mAdapterGift.getData();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Goods) {
                    Goods goods = list.get(i);
                    PreGoodsUpBean.GoodsListBean goodsListBean = new PreGoodsUpBean.GoodsListBean();
                    PreGoodsUpBean.GoodsListBean giftListBean = new PreGoodsUpBean.GoodsListBean();
                    goodsListBean.goods_specs = goods.getSpecs();
                    goodsListBean.goods_name = goods.goods_name;
                    goodsListBean.id = goods.id;

                    // An equal existing entry is removed first, so re-picking a goods replaces it
                    // instead of listing it twice.
                    if (goodsData.contains(goodsListBean))
                        mAdapterGoods.remove(goodsListBean);

                    giftListBean.goods_specs = goods.getSpecs();
                    giftListBean.goods_name = goods.goods_name;
                    giftListBean.note = goods.goods_remark;
                    giftListBean.id = goods.id;

                    // The line total adds num times price for each unit whose num is not zero;
                    // e.g. units of 2 at 3.5 and 1 at 10 give 17.
                    BigDecimal total = BigDecimal.ZERO;
                    if (goods.unit != null && goods.unit.size() > 0) {
                        List<PreGoodsUpBean.GoodsListBean.UnitBean> unitList = new ArrayList<>();

                        List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> goodsUnitList = new ArrayList<>();
                        List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> giftUnitList = new ArrayList<>();

                        for (UnitBean unitBean : goods.unit) {
                            PreGoodsUpBean.GoodsListBean.UnitBean unit = new PreGoodsUpBean.GoodsListBean.UnitBean();
                            PreGoodsUpBean.GoodsListBean.GoodsUnitBean goodsUnit = new PreGoodsUpBean.GoodsListBean.GoodsUnitBean();
                            PreGoodsUpBean.GoodsListBean.GoodsUnitBean giftUnit = new PreGoodsUpBean.GoodsListBean.GoodsUnitBean();

                            if (!BigDecimalUtil.isZero(unitBean.num))
                                total = BigDecimalUtil.add(total, BigDecimalUtil.mul(unitBean.num, unitBean.price));

                            goodsUnit.goods_num = unitBean.num;
                            goodsUnit.unit_name = unitBean.unit_name;
                            goodsUnit.goods_remark = unitBean.remark;
                            goodsUnit.goods_price = unitBean.price;
                            goodsUnit.unit_id = unitBean.id;

                            // Gift units carry give_num and a price of "0", so gifts never add to
                            // the signing amount; their remark comes from the goods, not the unit.
                            giftUnit.goods_num = unitBean.give_num;
                            giftUnit.unit_name = unitBean.unit_name;
                            giftUnit.goods_remark = goods.goods_remark;
                            giftUnit.goods_price = "0";
                            giftUnit.unit_id = unitBean.id;

                            unit.unit_type = unitBean.unit_type + "";
                            unit.goods_cv = unitBean.goods_cv;
                            unit.id = unitBean.id;
                            unit.before_price = unitBean.before_price;
                            unit.unit_name = unitBean.unit_name;
                            unit.channel_price = unitBean.channel_price;
                            unit.market_price = unitBean.market_price;
                            unit.max_sell_price = unitBean.max_sell_price;
                            unit.min_sell_price = unitBean.min_sell_price;
                            unit.scheme_max_price = unitBean.scheme_max_price;
                            unit.scheme_min_price = unitBean.scheme_min_price;
                            unit.scheme_price = unitBean.scheme_price;
                            unit.sell_price = unitBean.sell_price;
                            unit.unit_code = unitBean.unit_code;
                            unitList.add(unit);
                            goodsUnitList.add(goodsUnit);
                            giftUnitList.add(giftUnit);
                        }

                        goodsListBean.total = BigDecimalUtil.toString2(total);
                        goodsListBean.unit = unitList;
                        goodsListBean.goods_unit = goodsUnitList;
                        giftListBean.goods_unit = giftUnitList;
                        // Goods and gift entries share one unitList instance.
                        giftListBean.unit = unitList;
                    }

                    giftListBeans.add(giftListBean);

                    goodsListBeans.add(goodsListBean);
                }
            }

            // Both lists grow together in the loop above, so this also gates the gift filtering
            // below.
            if (goodsListBeans.size() > 0) {
                mAdapterGoods.addData(goodsListBeans);

                // The sum covers the whole goods list after the merge, not just the new entries;
                // entries with an empty total are skipped.
                BigDecimal bigDecimal = BigDecimal.ZERO;
                for (PreGoodsUpBean.GoodsListBean listBean : mAdapterGoods.getData()) {
                    if (!TextUtils.isEmpty(listBean.total)) {
                        bigDecimal = BigDecimalUtil.add(bigDecimal, listBean.total);
                    }
                }
                mTotal = BigDecimalUtil.toString2(bigDecimal);
                mTvTotal.setText("签单金额：" + mTotal);

                //赠品数量全为0的不添加，否则替换已有的相同赠品
                for (Iterator<PreGoodsUpBean.GoodsListBean> iterator = giftListBeans.iterator(); iterator.hasNext(); ) {
                    PreGoodsUpBean.GoodsListBean listBean = iterator.next();
                    boolean allZero = true;
                    for (PreGoodsUpBean.GoodsListBean.GoodsUnitBean goodsUnitBean : listBean.goods_unit) {
                        // Only an empty string or exactly "0" counts as zero, so a value like
                        // "0.00" keeps the gift.
                        if (!TextUtils.isEmpty(goodsUnitBean.goods_num) && !goodsUnitBean.goods_num.equals("0")) {
                            allZero = false;
                            break;
                        }
                    }

                    if (allZero) {
                        // Removing through the iterator lets entries drop while the loop is still
                        // walking the list.
                        iterator.remove();
                    } else if (giftData.contains(listBean)) {
                        mAdapterGift.remove(listBean);
                    }
                }
            }

            if (giftListBeans.size() > 0)
                mAdapterGift.addData(giftListBeans);

        }

        // This clears every sticky event, including the consumed GoodsListEvent and the
        // PreGoodsEvent snapshot, so neither is delivered again on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public List<ApplyType> mPayList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pre_goods_up;
    }

    /**
     * mPayList stays null until this runs, and the receipt dialog gets whatever it holds at click
     * time.
     */
    public void fillPayList(List<ApplyType> list) {
        mPayList = list;
    }
}
