/*
 * A form for creating a pre-deposit. The header holds the customer name, two amounts and a remark;
 * the rows are gift goods; the footer has three gift-type checkboxes and an add-gift link.
 * buildUpEvent gathers the form into a PreDepositOrderUpEvent: submit posts it directly, and a
 * PreDepositOrderUpLimitEvent makes it post a PreDepositChangeEvent that pairs the two. A sticky
 * GoodsListEvent is turned into gift rows, but only while mIndex, set by ChangeFragEvent, is 0.
 * The fragment registers with EventBus in its constructor and unregisters in onDestroy.
 */
package com.bradelor.yucunkuan.fragment;

import android.os.Bundle;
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
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.yucunkuan.adapter.PreDepositGiftAdapter;
import com.bradelor.yucunkuan.bean.ChangeFragEvent;
import com.bradelor.yucunkuan.bean.PreDepositChangeEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.present.PreDepositAddFragPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreDepositAddFragment extends XLazyFragment<PreDepositAddFragPresent> implements View.OnClickListener {
    @BindView(R.id.mRView)
    public RecyclerView mRView;
    @BindView(R.id.mBtn)
    public Button mBtn;

    /**
     * Fixed order: dj, zd, cx at indexes 0, 1 and 2, which map to gift types 1, 2 and 3.
     */
    public List<CheckBox> mCheckList;
    /**
     * mGiftGoodsType is the selected gift type code. mIndex is the last tab position reported by
     * ChangeFragEvent.
     */
    public int mGiftGoodsType, mIndex;
    public TextView mTvCustName;
    public EditText mEtQdje, mEtZsje, mEtBz;
    public CheckBox mCbSale, mCbEditPrice;
    public PreDepositGiftAdapter mAdapter;
    public int mCustId;

    public static PreDepositAddFragment newInstance(int custId, String custName) {
        Bundle args = new Bundle();
        args.putInt("id", custId);
        args.putString("name", custName);
        PreDepositAddFragment fragment = new PreDepositAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Because registration happens here, events can arrive before any view exists. The handlers
     * guard on mAdapter being null for that reason.
     */
    public PreDepositAddFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pre_deposit_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("提交");
        getP().getGoodsRemarks();
        mAdapter = new PreDepositGiftAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        // Must come after mAdapter is created, since it adds the header and footer to it, and
        // before the arguments are read, since it sets mTvCustName.
        initView();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mCustId = bundle.getInt("id");
            mTvCustName.setText(bundle.getString("name"));
        }
        // Selects the first checkbox by default, which is gift type 1. This depends on mCheckList,
        // which initView builds.
        checkGift(0);
        // Applies a goods list posted while the adapter did not exist yet, since getAddGoods
        // returned early at that time and left the event sticky.
        GoodsListEvent pending = EventBus.getDefault().getStickyEvent(GoodsListEvent.class);
        if (pending != null) getAddGoods(pending);
    }

    @Override
    public void initListener() {

    }

    public final void initView() {
        // Both views are inflated without a parent, then attached as the adapter's header and
        // footer.
        View vHead = LayoutInflater.from(context).inflate(R.layout.item_pre_deposit_head, null);
        View vFoot = LayoutInflater.from(context).inflate(R.layout.item_pre_deposit_foot, null);

        mTvCustName = vHead.findViewById(R.id.mTvCustName);
        mEtQdje = vHead.findViewById(R.id.mEtQdje);
        mEtZsje = vHead.findViewById(R.id.mEtZsje);
        mEtBz = vHead.findViewById(R.id.mEtBz);
        vHead.findViewById(R.id.tvAddGood).setVisibility(View.GONE);
        mCbSale = vHead.findViewById(R.id.mCbSale);
        mCbEditPrice = vHead.findViewById(R.id.mCbEditPrice);
        // Edit-price starts checked, so buildUpEvent sends edit_price 1 unless the user clears it.
        mCbEditPrice.setChecked(true);

        CheckBox mCbDj = vFoot.findViewById(R.id.mCbDj);
        CheckBox mCbZd = vFoot.findViewById(R.id.mCbZd);
        CheckBox mCbCx = vFoot.findViewById(R.id.mCbCx);
        mCbDj.setOnClickListener(this);
        mCbZd.setOnClickListener(this);
        mCbCx.setOnClickListener(this);
        vFoot.findViewById(R.id.tvAddGift).setOnClickListener(this);
        mCheckList = new ArrayList<>();
        mCheckList.add(mCbDj);
        mCheckList.add(mCbZd);
        mCheckList.add(mCbCx);

        mAdapter.addHeaderView(vHead);
        mAdapter.addFooterView(vFoot);
    }

    @OnClick({R.id.mBtn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.mBtn:
                EventBus.getDefault().post(buildUpEvent());
                break;
        }
    }

    /**
     * Works like a radio group. For example, checkGift(2) unchecks all three boxes, checks mCbCx
     * and sets the type to 3.
     */
    public final void checkGift(int index) {
        for (CheckBox view : mCheckList) {
            view.setChecked(false);
        }
        mCheckList.get(index).setChecked(true);
        // gift type codes start at 1
        mGiftGoodsType = index + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLimit(PreDepositOrderUpLimitEvent event) {
        // Before initData, the EditTexts buildUpEvent reads do not exist, so the event is ignored.
        if (mAdapter == null) return;
        // Sends the current form and the limit event together as one change event.
        EventBus.getDefault().post(new PreDepositChangeEvent(buildUpEvent(), event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShow(ChangeFragEvent event) {
        mIndex = event.position;
    }

    /**
     * Sticky, so a list posted before this subscriber sees it is still delivered. After use, every
     * sticky event is removed, not only GoodsListEvent. On other tabs, or before initData has set
     * up the adapter, the early return leaves the sticky event in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        // only the first tab takes the picked goods
        if (mIndex != 0 || mAdapter == null) return;
        // Every entry in the list is a Goods, so the instanceof check below only skips null
        // entries.
        if (event != null) {
            List<Goods> data = event.list;
            List<PreDepositOrderDetailBean.GiveListBean> addData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof Goods) {
                    Goods goods = data.get(i);
                    PreDepositOrderDetailBean.GiveListBean bean = new PreDepositOrderDetailBean.GiveListBean();
                    bean.goods_id = goods.id;
                    bean.goods_name = goods.goods_name;
                    bean.goods_convert = goods.goods_convert;
                    bean.note = goods.goods_remark;
                    // Units are copied only when the goods have some; otherwise unit_list keeps
                    // the bean's default.
                    if (goods.unit != null && goods.unit.size() > 0) {
                        ArrayList<PreDepositOrderDetailBean.GiveListBean.UnitListBean> beans = new ArrayList<>();
                        for (UnitBean beanUnit : goods.unit
                        ) {
                            PreDepositOrderDetailBean.GiveListBean.UnitListBean giftUnit = new PreDepositOrderDetailBean.GiveListBean.UnitListBean();
                            giftUnit.goods_num = beanUnit.num;
                            giftUnit.unit_name = beanUnit.unit_name;
                            giftUnit.unit_id = beanUnit.id;
                            giftUnit.unit_type = beanUnit.unit_type;
                            beans.add(giftUnit);
                        }
                        bean.unit_list = beans;
                    }
                    addData.add(bean);
                }
            }

            mAdapter.addData(addData);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final PreDepositOrderUpEvent buildUpEvent() {
        // The two amounts are sent as typed, without trimming; only the remark is trimmed.
        String qdje = mEtQdje.getText().toString();
        String zsje = mEtZsje.getText().toString();
        String bz = mEtBz.getText().toString().trim();
        PreDepositOrderUpEvent event = new PreDepositOrderUpEvent(mCustId, qdje, zsje, bz,
                mGiftGoodsType, mAdapter.getData());
        // Each checkbox becomes a 0/1 flag, and a missing view counts as 0.
        event.sale_more = mCbSale == null || !mCbSale.isChecked() ? 0 : 1;
        event.edit_price = mCbEditPrice == null || !mCbEditPrice.isChecked() ? 0 : 1;
        return event;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public PreDepositAddFragPresent newP() {
        return new PreDepositAddFragPresent();
    }

    /**
     * Hands the remark options to the adapter; mAdapter must already exist.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> list) {
        mAdapter.setRemark(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCbDj:
                checkGift(0);
                break;
            case R.id.mCbZd:
                checkGift(1);
                break;
            case R.id.mCbCx:
                checkGift(2);
                break;
            case R.id.tvAddGift:
                // Opens the goods picker with the customer id as shop_id.
                Router.newIntent(context)
                        .to(AddGoodsActivity.class)
                        .putInt("type", 10)
                        .putInt("shop_id", mCustId)
                        .launch();
                break;
        }
    }
}
