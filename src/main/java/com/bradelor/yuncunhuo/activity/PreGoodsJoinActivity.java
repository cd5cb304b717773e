/*
 * Lets a customer join a pre-stock activity. The extras give the activity and customer ids, and
 * the presenter answers with the activity detail in fillInfo and the pay types in fillPayList. An
 * activity can offer several plans: fillAdapter splits the chosen plan's items into a goods list
 * and a gift list and records baseline totals, and the spinner rebuilds a plan from a JSON
 * snapshot when another one is picked. Gifts can be appended through a sticky GoodsListEvent. On
 * submit, a receipt dialog collects payment, and the order is sent with a flag from checkChange
 * telling whether goods or gifts differ from the plan's baseline; submitOk then opens the result
 * screen.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yuncunhuo.adapter.PreGoodsActionDetailGiftAdapter;
import com.bradelor.yuncunhuo.adapter.PreGoodsActionDetailGoodsAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;
import com.bradelor.yuncunhuo.bean.PreGoodsAddBean;
import com.bradelor.yuncunhuo.present.PreGoodsJoinPresent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreGoodsJoinActivity extends XActivity<PreGoodsJoinPresent> {
    @BindView(R.id.tv_action_name)
    public TextView mTvActionName;
    @BindView(R.id.tv_action_time)
    public TextView mTvActionTime;
    @BindView(R.id.et_desc)
    public EditText mEtDesc;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;
    @BindView(R.id.tv_plan)
    public TextView mTvPlan;
    @BindView(R.id.r_view_goods)
    public RecyclerView mRViewGoods;
    @BindView(R.id.r_view_gift)
    public RecyclerView mRViewGift;
    @BindView(R.id.btn)
    public Button mBtn;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.tv_t_j)
    public TextView tvTj;

    /**
     * checkChange, the submit sum and preGoodsAddOrder all read these adapters' current data
     * rather than a separate copy of the plan.
     */
    public PreGoodsActionDetailGoodsAdapter mGoodsAdapter;
    public PreGoodsActionDetailGiftAdapter mGiftAdapter;

    public int mId;
    /**
     * Set by fillAdapter to the selected plan's detail_id and sent with the order.
     */
    public int mDetailId;
    public int mCustId;
    /**
     * Copied from the activity's gift_type in fillInfo and passed unchanged to preGoodsAddOrder.
     */
    public int mGiftType;

    /**
     * Filled by fillPayList and handed to the receipt dialog on submit; it stays null until the
     * pay-type request answers.
     */
    public List<ApplyType> mPayTypeList;

    public SpinerPopWindow mPopWindow;


    /**
     * mGson and mOldJson stay unset until fillInfo sees at least one plan; the spinner listener
     * does nothing while either is missing.
     */
    public Gson mGson;
    /**
     * Snapshot of the plan list, serialized before fillAdapter rewrites any unit_num, so each plan
     * switch starts again from the server values.
     */
    public String mOldJson;

    public String mSourceNote;//原始活动说明
    public String mSourceTotal = "0";//源商品总金额 判断是否改变商品总金额
    public String mSourceGiftTotal = "0";//源赠品总数量
    /**
     * Gift goods_id values joined with "=": gifts 12 and 34 give "12=34", and a plan with no gifts
     * gives an empty string.
     */
    public String mSourceGiftIds;//源赠品id

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_join;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("参加预存货活动");
        toolbar_left.setImageResource(R.mipmap.toolbar_back_dark);
        mBtn.setText("提交");

        StatusBarUtils.setLightStatusBar(this, true, true);

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.jmckcz_time));

        mGoodsAdapter = new PreGoodsActionDetailGoodsAdapter(this,list);
        mRViewGoods.setLayoutManager(new NoScrollLinearManager(this));
        mRViewGoods.setAdapter(mGoodsAdapter);

        mGiftAdapter = new PreGoodsActionDetailGiftAdapter(this,list);
        mRViewGift.setLayoutManager(new NoScrollLinearManager(this));
        mRViewGift.setAdapter(mGiftAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getInt("id");
            mCustId = bundle.getInt("custId");
            // An auth extra of 0 keeps the submit bar, and so does a missing one, because getInt
            // then yields 0; any other value hides it.
            boolean auth = bundle.getInt("auth") == 0;
            if (!auth) btnView.setVisibility(View.GONE);
            // Both requests are sent only when extras exist; without them the screen stays empty
            // and the plan spinner gets no list.
            getP().preGoodsInfoDetail(mId);
            getP().preDepositPayType();
        }

    }

    @Override
    public PreGoodsJoinPresent newP() {
        return new PreGoodsJoinPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_plan, R.id.btn, R.id.iv_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_plan:

                // The dropdown takes the plan label's current width so that it lines up under the
                // label.
                mPopWindow.setWidth(mTvPlan.getWidth());

                mPopWindow.showAsDropDown(mTvPlan);

                break;


            case R.id.btn:
                // Sums getTotalSum over the current goods rows, starting from "0", so an empty
                // goods list gives a pre-save amount of zero.
                String amount = "0";
                for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean goods : mGoodsAdapter.getData()) {
                    amount = BigDecimalUtil.add(amount,goods.getTotalSum()).toString();
                }

                PreDepositCleanReceiptDialog.create(getSupportFragmentManager())
                        .setPreSave(BigDecimalUtil.toString2(BigDecimalUtil.stringToBig(amount)))
                        .setList(mPayTypeList)
                        .hideGive(true)
                        .setIChooseResult((pay_money, total_money, give) -> {
                            String note = mEtRemark.getText().toString().trim();//备注
                            int change = checkChange();

                            getP().preGoodsAddOrder(mCustId, mId,mDetailId, total_money, mGoodsAdapter.getData(), mGiftAdapter.getData(), pay_money, change,mGiftType,note);
                        })
                        .show();



                break;
            case R.id.iv_add:
                Router.newIntent(this)
                        .to(AddGoodsActivity.class)
                        .putInt("type", 16)
                        .putInt("shop_id", mCustId)
                        .launch();

                break;
        }
    }

    @Override
    public void initListener() {
        // Picking a plan re-parses mOldJson into fresh beans instead of reusing the list already
        // shown, so unit_num values rewritten by fillAdapter and any changes to the previous
        // plan's rows are dropped.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            if (mGson != null && !TextUtils.isEmpty(mOldJson)) {
                Type type = new TypeToken<List<PreGoodsActionDetailBean.DetailBean>>() {
                }.getType();
                List<PreGoodsActionDetailBean.DetailBean> list = mGson.fromJson(mOldJson, type);
                fillAdapter(position, list);
                mPopWindow.dismiss();
            }
        });
    }

    public void fillInfo(PreGoodsActionDetailBean info) {
        mTvActionName.setText(info.name);
        mTvActionTime.setText(info.join_start_at + "至" + info.join_end_at);
        tvTj.setText("赠送条件："+ info.gift_goods_text);
        mGiftType = info.gift_type;
        mEtDesc.setText(mSourceNote = info.desc);
        //有数据加载第一条，多条根据选择的方案来
        List<PreGoodsActionDetailBean.DetailBean> detail = info.detail;
        if (detail != null && detail.size() > 0) {
            mGson = GsonFactory.getSingletonGson();
            // The snapshot is taken before fillAdapter(0, …) mutates the unit beans, so it keeps
            // the server's unit_num values. The spinner gets the original objects, but later
            // selections are rebuilt from the snapshot.
            mOldJson = mGson.toJson(detail);
            mPopWindow.setList(detail);
            fillAdapter(0, detail);
        }

    }

    /**
     * Shows the plan at position in list: rows with type 1 become goods, rows with type 4 become
     * gifts, and rows of any other type are dropped. In each row, the unit whose id equals unit_id
     * as text gets goods_num and every other unit gets "0". For example, unit_id 5 with goods_num
     * "3" and units "5" and "6" gives 3 and 0. The goods total, gift quantity total and gift id
     * string are then recomputed as the baseline for checkChange. position must lie within list.
     */
    public final void fillAdapter(int position, List<PreGoodsActionDetailBean.DetailBean> list) {
        PreGoodsActionDetailBean.DetailBean detailBean = list.get(position);
        mDetailId = detailBean.detail_id;
        mTvPlan.setText(detailBean.detail_name);
        List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> goodsList = new ArrayList<>();
        List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> giftList = new ArrayList<>();
        // Both adapters are emptied and refreshed before the new lists are set, so the views are
        // cleared before the new plan's rows arrive.
        mGoodsAdapter.getData().clear();
        ListUtils.notifyDataSetChanged(mGoodsAdapter.getRecyclerView(),mGoodsAdapter);
        mGiftAdapter.getData().clear();
        ListUtils.notifyDataSetChanged(mGiftAdapter.getRecyclerView(),mGiftAdapter);
        for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean detailGood : detailBean.detail_goods) {
            if (1 == detailGood.type) {
                //找到默认单位转换输入
                for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unitBean : detailGood.unit) {
                    if (unitBean.id.equals(detailGood.unit_id + "")) {
                        unitBean.unit_num = detailGood.goods_num;
                    } else {
                        unitBean.unit_num = "0";
                    }
                }
                goodsList.add(detailGood);
            } else if (4 == detailGood.type) {
                for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unitBean : detailGood.unit) {
                    if (unitBean.id.equals(detailGood.unit_id + "")) {
                        unitBean.unit_num = detailGood.goods_num;
                    } else {
                        unitBean.unit_num = "0";
                    }
                }
                giftList.add(detailGood);
            }
        }

        mGoodsAdapter.setList(goodsList);
        mGiftAdapter.setList(giftList);


        // Reset before summing; otherwise the previous plan's total would be added in.
        mSourceTotal = "0";
        for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean goods : mGoodsAdapter.getData()) {
            mSourceTotal = BigDecimalUtil.add(mSourceTotal,goods.getTotalSum()).toString();
        }

        mSourceGiftTotal = "0";
        StringBuilder ids = new StringBuilder();
        for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean goods : mGiftAdapter.getData()) {
            // The leading "=" is cut off below, so n gifts give n-1 separators.
            ids.append("=").append(goods.goods_id);
            for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unit : goods.unit) {
                // Every unit's quantity is counted, not only the unit matching unit_id.
                mSourceGiftTotal = BigDecimalUtil.add(unit.unit_num,mSourceGiftTotal).toString();
            }
        }
        mSourceGiftIds = ids.length() > 0 ? ids.substring(1) : "";

        XLog.d("总计：" + mSourceTotal + "，赠品：" + mSourceGiftTotal);
    }

    /**
     * Returns 1 as soon as the goods total, the ordered gift id string or the gift quantity total
     * differs from the baseline set by fillAdapter; otherwise it returns 0. Gift ids are compared
     * in order, so the same gifts in another order, or an added gift ("12=34" against "12"), count
     * as a change even when the totals match.
     */
    public final int checkChange() {

        String total = "0";
        for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean goods : mGoodsAdapter.getData()) {
            total = BigDecimalUtil.add(total,goods.getTotalSum()).toString();
        }

        if (!mSourceTotal.equals(total)) return 1;

        String giftTotal = "0";
        StringBuilder ids = new StringBuilder();
        for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean goods : mGiftAdapter.getData()) {
            ids.append("=").append(goods.goods_id);
            for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unit : goods.unit) {
                giftTotal = BigDecimalUtil.add(unit.unit_num,giftTotal).toString();
            }
        }
        String giftIds = ids.length() > 0 ? ids.substring(1) : "";
        if (!giftIds.equals(mSourceGiftIds)) return 1;

        if (!mSourceGiftTotal.equals(giftTotal)) return 1;

        return 0;
    }

    public void fillPayList(List<ApplyType> info) {
        mPayTypeList = info;
    }

    /**
     * Opens the result screen with 8 and the saved bill's code, customer name and creation time,
     * then closes this screen.
     */
    public void submitOk(PreGoodsAddBean bean) {
        CommonOkActivity.start(context, 8, "", bean.bill_code, bean.cust_name, bean.create_at);
        finish();
    }

    //添加赠品
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void addGoods(GoodsListEvent event) {
        // Each picked Goods becomes a gift row with type 4 and total_amount "0", and its units
        // take give_num as their quantity. goods_id is parsed to an int for the row but kept as
        // text on its units. New rows are appended, so picking a goods already in the list adds
        // another row.
        List<Goods> goodsList = event.list;
        if (goodsList != null && goodsList.size() > 0) {
            List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> oldList = new ArrayList<>();

            for (Goods item : goodsList) {
                PreGoodsActionDetailBean.DetailBean.DetailGoodsBean newBean = new PreGoodsActionDetailBean.DetailBean.DetailGoodsBean();
                newBean.goods_id = StringUtils.toInt(item.id);
                newBean.goods_name = item.goods_name;
                newBean.goods_num = item.goods_num;
                newBean.goods_price = item.goods_money;
                newBean.remark = item.goods_remark;
                newBean.goods_specs = item.getSpecs();
                newBean.total_amount = "0";
                newBean.type = 4;


                List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean> unitBeanList = new ArrayList<>();

                for (UnitBean goodsUnit : item.unit) {
                    PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unitBean = new PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean();
                    unitBean.unit_num = goodsUnit.give_num;
                    unitBean.goods_cv = goodsUnit.goods_cv;
                    unitBean.goods_id = item.id;

                    unitBean.unit_name = goodsUnit.unit_name;
                    unitBean.unit_type = goodsUnit.unit_type;
                    unitBean.id = goodsUnit.id;

                    unitBeanList.add(unitBean);
                }

                newBean.unit = unitBeanList;
                oldList.add(newBean);
            }

            mGiftAdapter.addData(oldList);
        }

        // Runs even when the list is empty, and clears every sticky event on the default bus, so
        // this event is not delivered again on a later subscription.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
