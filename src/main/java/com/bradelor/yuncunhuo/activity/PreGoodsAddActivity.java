/*
 * Builds a new pre-stored goods order for one customer, whose id and name come from the intent
 * extras. The goods list shows the customer and note fields in its header, and its footer holds
 * the gift list and three gift-type checkboxes. Goods picked on the add-goods screen arrive as a
 * sticky GoodsListEvent and are split between the goods and gift adapters. On submit the goods
 * money is summed and shown in a payment dialog built from mPayList. The chosen payment is then
 * sent through the presenter's preGoodsAddOrder, and submitOk opens the result screen.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.adapter.PreGoodsActionDetailGiftAdapter;
import com.bradelor.yuncunhuo.adapter.PreGoodsAddGoodsAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;
import com.bradelor.yuncunhuo.bean.PreGoodsAddBean;
import com.bradelor.yuncunhuo.present.PreGoodsAddPresent;
import com.bradelor.yuncunhuo.present.PreGoodsPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预存货新增单据
 */
public class PreGoodsAddActivity extends XActivity<PreGoodsAddPresent> implements View.OnClickListener {
    /**
     * This is the only view bound by the generated binding; the other views are looked up in the
     * header and footer that initView inflates.
     */
    @BindView(R.id.r_view_goods)
    public RecyclerView mRViewGoods;

    public TextView mTvKh;
    public RecyclerView mRViewGift;
    public EditText mEtNote;
    public PreGoodsAddGoodsAdapter mGoodsAdapter;
    public PreGoodsActionDetailGiftAdapter mGiftAdapter;
    /**
     * mGiftType is the 1-based index of the checked gift checkbox, set by checkGift and sent with
     * the order.
     */
    public int mCustId, mGiftType; // 赠品类型
    public String mCustName;
    /**
     * The list order fixes the index checkGift uses: 0 is cb_zp_yy, 1 is cb_zp_gys and 2 is
     * cb_zp_zb.
     */
    public List<CheckBox> checkBoxList;
    public TextView tvZp;
    public View viewZp;
    /**
     * Stays null until fillPayList is called, and is handed to the payment dialog as it is.
     */
    public List<ApplyType> mPayList;

    @Override
    public PreGoodsAddPresent newP() {
        return new PreGoodsAddPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("新增存货");
        toolbar_left.setImageResource(R.mipmap.app_back_icon);
        // Must run before the extras are read, because mTvKh only exists once the header has been
        // inflated.
        initView();

        // The gift section starts hidden, and checkSize or getAddGoods shows it once either list
        // has items.
        tvZp.setVisibility(View.GONE);
        viewZp.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mCustId = bundle.getInt("custId");
            mCustName = bundle.getString("name");
            mTvKh.setText(mCustName);
        }

        getP().preDepositPayType();
    }

    public final void initView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_order_info, null);
        mTvKh = headerView.findViewById(R.id.tv_kh);
        mEtNote = headerView.findViewById(R.id.et_note);

        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_pd_return_order, null);
        mRViewGift = footerView.findViewById(R.id.r_view_pd_gift);
        tvZp = footerView.findViewById(R.id.tv_zp);
        viewZp = footerView.findViewById(R.id.view_zp);
        CheckBox mCbZpYy = footerView.findViewById(R.id.cb_zp_yy);//养员赠品
        CheckBox mCbZpGys = footerView.findViewById(R.id.cb_zp_gys);//供应商赠品
        CheckBox mCbZpZb = footerView.findViewById(R.id.cb_zp_zb);//专版赠品

        checkBoxList = new ArrayList<>();
        checkBoxList.add(mCbZpYy);
        checkBoxList.add(mCbZpGys);
        checkBoxList.add(mCbZpZb);

        mCbZpYy.setOnClickListener(this);
        mCbZpGys.setOnClickListener(this);
        mCbZpZb.setOnClickListener(this);

        //商品列表
        mGoodsAdapter = new PreGoodsAddGoodsAdapter(this);
        mRViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mRViewGoods.setAdapter(mGoodsAdapter);
        // Adding the header and footer to the goods adapter makes the note field and gift list
        // scroll as part of the goods list.
        mGoodsAdapter.addHeaderView(headerView);
        mGoodsAdapter.addFooterView(footerView);

        //赠品列表
        List<String> giftTypes = Arrays.asList(getResources().getStringArray(R.array.yc_gift_types));
        mGiftAdapter = new PreGoodsActionDetailGiftAdapter(this, giftTypes);
        mRViewGift.setLayoutManager(new LinearLayoutManager(this));
        mRViewGift.setAdapter(mGiftAdapter);
        // Checks the first gift type by default, so mGiftType starts at 1.
        checkGift(0);
    }

    @Override
    public void initListener() {
        // Both adapters call back on item clicks, so the gift section's visibility is rechecked
        // after any change, such as a removal.
        mGoodsAdapter.setClickListener((goods, position, type) -> checkSize());
        mGiftAdapter.setClickListener((detailGoodsBean, position, type) -> checkSize());
    }

    public final void checkSize() {
        int gift = mGiftAdapter.getData().size();
        int goods = mGoodsAdapter.getData().size();
        if (gift == 0 && goods == 0) {
            tvZp.setVisibility(View.GONE);
            viewZp.setVisibility(View.GONE);
        } else {
            tvZp.setVisibility(View.VISIBLE);
            viewZp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_finish, R.id.tv_add_goods, R.id.tv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_finish: // 关闭
                finish();
                break;

            case R.id.tv_add_goods: // 添加商品
                clearFocus();
                Router.newIntent(context)
                        .putInt("type", 8)
                        .putInt("shop_id", mCustId)
                        .to(AddGoodsActivity.class)
                        .launch();
                break;

            case R.id.tv_submit:// 提交
                clearFocus();
                List<Goods> goodsList = mGoodsAdapter.getData();
                List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> detailGoodsBeanList = mGiftAdapter.getData();

                // Only an order with no goods and no gifts is rejected, so a gift-only order goes
                // ahead with a total of zero.
                if (goodsList.size() <= 0 && detailGoodsBeanList.size() <= 0) {
                    ToastUtils.showToast("还未添加商品");
                    return;
                }

                BigDecimal preSave = BigDecimal.ZERO;
                // One goods item flagged is_activity stops the whole submit; otherwise goods_money
                // is summed, e.g. 10.5 plus 4.5 gives 15, which toString2 formats for the dialog.
                for (Goods item : goodsList) {
                    if (item.is_activity) {
                        ToastUtils.showToast("商品“" + item.goods_name + "”价格异常");
                        return;
                    }
                    preSave = BigDecimalUtil.add(preSave, item.goods_money);
                }

                // The callback ignores cash_money and submits the goodsList taken from the adapter
                // when the button was clicked.
                PreDepositCleanReceiptDialog.create(getSupportFragmentManager())
                        .setPreSave(BigDecimalUtil.toString2(preSave))
                        .setList(mPayList)
                        .hideGive(true)
                        .setIChooseResult((payDataList, payName, cash_money) -> {
                            submit(payDataList, payName, goodsList);
                        }).show();
                break;
        }
    }

    /**
     * Makes the checkboxes act like radio buttons by clearing all of them and checking one; a
     * position outside 0 to 2 throws from get.
     */
    public final void checkGift(int position) {
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(false);
        }
        checkBoxList.get(position).setChecked(true);

        mGiftType = position + 1;
    }

    public final void submit(List<PayDataBean> payDataList, String payName, List<Goods> goodsList) {
        String remark = mEtNote.getText().toString().trim();
        List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> giftList = mGiftAdapter.getData();

        // The constant arguments 0, 0 and 1 are passed through as they are, together with the gift
        // type and the trimmed note.
        getP().preGoodsAddOrder(mCustId, 0, 0, payName, goodsList, giftList, payDataList, 1, mGiftType, remark);
    }

    public void fillPayList(List<ApplyType> payList) {
        mPayList = payList;
    }

    public void submitOk(PreGoodsAddBean result) {
        // The event posted is a new PreGoodsPresent instance, and this activity stays open after
        // the result screen is started.
        EventBus.getDefault().post(new PreGoodsPresent());

        CommonOkActivity.start(context, 8, result.order_id, result.bill_code,
                result.cust_name, result.create_at);
    }

    @Override
    public void onClick(View v) {
        // A click toggles a checkbox first, so clicking the checked one would uncheck it;
        // checkGift then checks it again, which keeps exactly one checked.
        switch (v.getId()) {
            case R.id.cb_zp_yy://养员赠品
                checkGift(0);
                break;

            case R.id.cb_zp_gys://供应商赠品
                checkGift(1);
                break;

            case R.id.cb_zp_zb://专版赠品
                checkGift(2);
                break;
        }
    }

    // 接收选中的商品，分为普通商品和赠品
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        if (null != event) {
            List<Goods> list = event.list;
            List<Goods> datas = new ArrayList<>();
            List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> gifts = new ArrayList<>();

            // The instanceof test does skip null entries in the list.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Goods) {
                    Goods goods = list.get(i);
                    boolean hasGive = false;// 是否有赠品
                    boolean hasNorm = false;// 是否非赠品

                    // A gift copy is built for every goods item but is kept only when some unit
                    // has a nonzero give_num, which becomes that unit's unit_num.
                    PreGoodsActionDetailBean.DetailBean.DetailGoodsBean gift = new PreGoodsActionDetailBean.DetailBean.DetailGoodsBean();
                    gift.remark = goods.goods_remark;
                    gift.goods_specs = goods.getSpecs();
                    gift.goods_price = goods.suggest_price;
                    gift.goods_name = goods.goods_name;
                    gift.goods_id = StringUtils.toInt(goods.id);
                    gift.goods_convert = goods.goods_convert;

                    ArrayList<UnitBean> unit = goods.unit;
                    if (null != unit && unit.size() > 0) {
                        List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean> giftUnit = new ArrayList<>();

                        // A nonzero num marks the item as ordinary goods, and a nonzero give_num
                        // marks it as a gift.
                        for (UnitBean item : goods.unit) {
                            if (!BigDecimalUtil.isZero(item.num))
                                hasNorm = true;

                            if (!BigDecimalUtil.isZero(item.give_num))
                                hasGive = true;

                            PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean bean = new PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean();
                            bean.unit_type = item.unit_type;
                            bean.goods_id = goods.id;
                            bean.goods_cv = item.goods_cv;
                            bean.id = item.id;
                            bean.unit_num = item.give_num;
                            bean.unit_name = item.unit_name;

                            giftUnit.add(bean);
                        }

                        gift.unit = giftUnit;
                    }

                    if (hasGive)
                        gifts.add(gift);

                    // Goods go to the goods list when they have an ordinary quantity or when they
                    // have no quantities at all. For example, num 2 with give_num 1 goes in both
                    // lists, num 0 with give_num 1 goes in the gift list only, and all zeros goes
                    // in the goods list.
                    if (hasNorm || (!hasNorm && !hasGive))
                        datas.add(goods);
                }
            }

            // addData appends the new items to what the adapters already hold rather than
            // replacing it.
            if (datas.size() > 0)
                mGoodsAdapter.addData(datas);

            if (gifts.size() > 0) {
                tvZp.setVisibility(View.VISIBLE);
                viewZp.setVisibility(View.VISIBLE);

                mGiftAdapter.addData(gifts);
            }
        }

        // This runs even when the event is null and clears every sticky event, so the same
        // selection is not delivered again on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final void clearFocus() {
        // Only an EditText loses focus; other focused views are left alone.
        View view = context.getWindow().getCurrentFocus();
        if (view != null && view instanceof EditText) {
            view.clearFocus();
        }
    }
}
