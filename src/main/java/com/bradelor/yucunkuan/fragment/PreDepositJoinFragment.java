/*
 * Shows one pre-deposit activity read from the fragment arguments, lets the user pick one of its
 * plans and add gift goods, and posts a PreActionChangeEvent with the entered values and a 0/1
 * edit flag. initData builds the adapter, initView attaches the inflated header and footer to it,
 * and initDataInfo fills them before initAction loads the first plan. initAction also records the
 * gift id string and quantity sum that isEdit compares against. New gifts arrive through a sticky
 * GoodsListEvent, and submit runs from the button or a PreDepositOrderUpLimitEvent. The bus
 * registration made in the constructor is undone in onDestroy.
 */
package com.bradelor.yucunkuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.yucunkuan.activity.PreDepositJoinActivity;
import com.bradelor.yucunkuan.adapter.PreJoinGiftAdapter;
import com.bradelor.yucunkuan.bean.PreActionChangeEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.bean.YCKDatas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class PreDepositJoinFragment extends XLazyFragment implements View.OnClickListener {
    @BindView(R.id.rv_view)
    public RecyclerView mRView;
    @BindView(R.id.btn)
    public Button mBtn;
    @BindView(R.id.btn_view)
    public View btnView;

    public EditText mEtExplain, mEtYc, mEtGive, mEtNote;
    public TextView mTvActionName, mTvTime, mTvActionPlan, tvTj, mTvAddGift;
    public CheckBox mCbSale, mCbEditPrice;

    public PreJoinGiftAdapter mAdapter;

    public SpinerPopWindow mPopWindow;

    public YCKDatas mBean;
    public YCKDatas.DetailListBean mActionBean;
    /**
     * Ids are joined with "=" in adapter order, so gifts 5 then 9 give "5=9"; an empty gift list
     * gives "".
     */
    public String mSourceGiftIds;    //原赠品id，如果变动，就置为编辑
    /**
     * Decimal string built with BigDecimalUtil.add, starting from "0".
     */
    public String mSourceGiftNum;    //原赠品数量合计

    /**
     * An auth other than 0 hides the submit button row in initData, leaving the upper-limit event
     * as the way to call submit.
     */
    public static PreDepositJoinFragment newInstance(YCKDatas bean, int auth) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("auth", auth);
        PreDepositJoinFragment fragment = new PreDepositJoinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PreDepositJoinFragment() {
        // Registering here means events can arrive before initData has built the views, which is
        // why getAddGoods and submit return early while mAdapter is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the constructor registration so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pre_deposit_join;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle instance) {
        // The label is set before the argument checks, so it appears even when no bean was passed.
        mBtn.setText("提交");

        Bundle args = getArguments();
        if (args == null)
            return;

        int auth = args.getInt("auth");
        if (auth != 0)
            btnView.setVisibility(View.GONE);
        mBean = args.getParcelable("bean");
        // Without a bean the adapter is never created, so the event handlers and submit do
        // nothing.
        if (mBean == null)
            return;
        List<String> gifts = Arrays.asList(getResources().getStringArray(R.array.distributor_app_prize_experimental_zs));
        // The adapter must exist before initView, which adds the header and footer to it.
        mAdapter = new PreJoinGiftAdapter(getActivity(), gifts);
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        initView();
        initDataInfo();
    }

    public final void initView() {
        // Inflated with no parent because the adapter places them as header and footer rows.
        View headView = LayoutInflater.from(context).inflate(R.layout.header_pre_deposit_join, null);
        View footView = LayoutInflater.from(context).inflate(R.layout.footer_pre_deposit_join, null);
        headView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        mCbSale = headView.findViewById(R.id.cb_sale);
        mCbEditPrice = headView.findViewById(R.id.cb_edit_price);
        // The boxes only display the bean's flags set in initDataInfo; the user cannot toggle
        // them.
        mCbSale.setClickable(false);
        mCbEditPrice.setClickable(false);
        mTvActionName = headView.findViewById(R.id.tv_action_name);
        mTvTime = headView.findViewById(R.id.tv_time);
        mEtExplain = headView.findViewById(R.id.et_explain);
        mTvActionPlan = headView.findViewById(R.id.tv_action_plan);
        mEtYc = headView.findViewById(R.id.et_yc);
        mEtGive = headView.findViewById(R.id.et_give);

        tvTj = footView.findViewById(R.id.tv_tj);
        mEtNote = footView.findViewById(R.id.et_note);
        mTvAddGift = footView.findViewById(R.id.tv_add_gift);

        // Clicks on these two views go to onClick below; the button itself is bound by the
        // generated binding.
        mTvAddGift.setOnClickListener(this);
        mTvActionPlan.setOnClickListener(this);

        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);
    }

    @SuppressLint("SetTextI18n")
    public final void initDataInfo() {
        mTvActionName.setText(mBean.name);
        // Shows the range as start, "至", then end.
        mTvTime.setText(mBean.join_start_at + "至" + mBean.join_end_at);
        mEtExplain.setText(mBean.desc);
        tvTj.setText("赠送条件：" + getZsTj(mBean.gift_condition));
        // Only the value "1" checks the box; any other value leaves it unchecked.
        mCbSale.setChecked(mBean.exceed_status.equals("1"));
        mCbEditPrice.setChecked(mBean.price_status.equals("1"));
        // detail_list must hold at least one plan, or get(0) throws; the first plan is the
        // default.
        mActionBean = mBean.detail_list.get(0);
        initAction();
    }

    /**
     * Codes "1" and "2" have their own texts; every other code gets the third text.
     */
    public final String getZsTj(String gift_condition) {
        switch (gift_condition) {
            case "1":
                return "签约即送";
            case "2":
                return "全额收款后赠送";
            default:
                return "消费完后赠送";
        }
    }

    @Override
    public void initListener() {
        // Picking a row swaps the current plan, stores its index in the activity's static
        // ACTION_INDEX and reruns initAction, which also resets the baseline isEdit uses.
        mPopWindow = new SpinerPopWindow(getActivity(), mBean.detail_list, (parent, view, position, id) -> {
            mPopWindow.dismiss();
            mActionBean = mBean.detail_list.get(position);
            PreDepositJoinActivity.ACTION_INDEX = position;
            initAction();
        });
    }

    public final void initAction() {
        mTvActionPlan.setText(mActionBean.name);
        mEtYc.setText(mActionBean.total_amount);
        mEtGive.setText(mActionBean.gift_amount);

        // The baseline below is read from the adapter after this call, so it matches what is
        // shown.
        mAdapter.setList(mActionBean.give_list);

        mSourceGiftNum = "0";

        StringBuilder ids = new StringBuilder();
        // For gift 3 with units 2 and 1 and gift 7 with unit 4, ids become "=3=7" and the sum "7";
        // substring(1) then drops the leading "=".
        for (YCKDatas.DetailListBean.GiveListBean item : mAdapter.getData()) {
            ids.append("=").append(item.goods_id);

            for (YCKDatas.DetailListBean.GiveListBean.UnitListBean unit : item.unit_list) {
                mSourceGiftNum = BigDecimalUtil.add(mSourceGiftNum, unit.goods_num).toString();
            }
        }
        mSourceGiftIds = ids.length() > 0 ? ids.substring(1) : "";
    }

    @OnClick({R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submit();
                break;
        }
    }

    /**
     * Runs the same submit path as the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSubmit(PreDepositOrderUpLimitEvent event) {
        submit();
    }

    /**
     * 接收新增的赠品，加入列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        // Returning here skips removeAllStickyEvents, so the sticky event is left on the bus.
        if (mAdapter == null)
            return;
        if (event != null) {
            List<Goods> list = event.list;
            List<YCKDatas.DetailListBean.GiveListBean> giftList = new ArrayList<>();

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Only filters out null entries, since every element is already a Goods.
                    if (list.get(i) instanceof Goods) {
                        Goods item = list.get(i);
                        YCKDatas.DetailListBean.GiveListBean bean = new YCKDatas.DetailListBean.GiveListBean();
                        bean.goods_id = item.id;
                        bean.goods_name = item.goods_name;
                        bean.goods_convert = item.goods_convert;
                        bean.note = item.goods_remark;
                        // Each unit is copied one to one: num becomes goods_num and the unit id
                        // becomes unit_id.
                        ArrayList<UnitBean> unit = item.unit;
                        if (unit != null && unit.size() > 0) {
                            ArrayList<YCKDatas.DetailListBean.GiveListBean.UnitListBean> unitListBeans = new ArrayList<>();
                            for (UnitBean unitBean : unit) {
                                YCKDatas.DetailListBean.GiveListBean.UnitListBean giftUnit = new YCKDatas.DetailListBean.GiveListBean.UnitListBean();
                                giftUnit.goods_num = unitBean.num;
                                giftUnit.unit_name = unitBean.unit_name;
                                giftUnit.unit_id = unitBean.id;
                                giftUnit.unit_type = unitBean.unit_type;
                                unitListBeans.add(giftUnit);
                            }
                            bean.unit_list = unitListBeans;
                        }
                        giftList.add(bean);
                    }
                }
                // New gifts are appended after the existing ones, which changes the id string
                // isEdit compares.
                mAdapter.addData(giftList);
            }
        }
        // Clears every sticky event on the default bus, not only GoodsListEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The event carries the current plan id and the adapter's whole gift list along with the
     * trimmed field texts.
     */
    public final void submit() {
        if (mAdapter == null)
            return;
        String money = mEtYc.getText().toString().trim();
        String give = mEtGive.getText().toString().trim();
        String explain = mEtExplain.getText().toString().trim();
        String note = mEtNote.getText().toString().trim();
        int isEdit = isEdit(money, give, explain, note);
        EventBus.getDefault().post(new PreActionChangeEvent(isEdit, mActionBean.id, money, give, mAdapter.getData(), explain, note));
    }

    /**
     * Returns 1 at the first difference found and 0 only when nothing differs. Texts are compared
     * as exact strings, so "100" and "100.00" count as a change. Because the stored plan has no
     * note, any non-empty note counts as an edit.
     */
    public final int isEdit(String money, String give, String explain, String note) {
        if (!money.equals(mActionBean.total_amount))
            return 1;
        if (!give.equals(mActionBean.gift_amount))
            return 1;

        if (!explain.equals(mBean.desc))
            return 1;
        if (!TextUtils.isEmpty(note))
            return 1;

        StringBuilder ids = new StringBuilder();
        String num = "0";
        // Gifts are compared by the ordered id string and only by the total quantity, so the same
        // ids in a new order count as a change.
        for (YCKDatas.DetailListBean.GiveListBean item : mAdapter.getData()) {
            ids.append("=").append(item.goods_id);
            for (YCKDatas.DetailListBean.GiveListBean.UnitListBean unit : item.unit_list) {
                num = BigDecimalUtil.add(num, unit.goods_num).toString();
            }
        }
        String newIds = ids.length() > 0 ? ids.substring(1) : "";
        if (!newIds.equals(mSourceGiftIds))
            return 1;

        if (!num.equals(mSourceGiftNum))
            return 1;

        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_plan:
                //选择活动方案
                mPopWindow.setWidth(mTvActionPlan.getWidth());
                mPopWindow.showAsDropDown(mTvActionPlan);
                break;
            case R.id.tv_add_gift:
                //添加赠品
                Router.newIntent(context).putInt("type", 10).to(AddGoodsActivity.class).launch();
                break;
        }
    }
}
