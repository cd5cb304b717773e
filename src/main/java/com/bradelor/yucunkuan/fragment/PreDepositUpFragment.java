/*
 * Shows the main part of a pre-deposit order for editing: order info in a list header, gift goods
 * as rows, and a remark, a gift-type choice and an add-gift link in the footer. initData reads the
 * order bean, asks the presenter for goods remarks, builds the adapter and fills the header,
 * footer and rows. The three footer checkboxes act as one choice, stored in mGiftGoodsType. Gift
 * goods arrive as a sticky GoodsListEvent that is taken only while mIndex is 0. Submitting, or
 * receiving the sibling page's PreDepositOrderUpLimitEvent, snapshots this page into a
 * PreDepositOrderUpEvent.
 */
package com.bradelor.yucunkuan.fragment;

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
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.yucunkuan.adapter.PreDepositGiftAdapter;
import com.bradelor.yucunkuan.bean.CancelEvent;
import com.bradelor.yucunkuan.bean.ChangeFragEvent;
import com.bradelor.yucunkuan.bean.PreDepositChangeEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean.GiveListBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.present.PreDepositUpFragPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreDepositUpFragment extends XLazyFragment<PreDepositUpFragPresent> implements View.OnClickListener {
    @BindView(R.id.rview)
    public RecyclerView mRView;

    /**
     * These views are found in initView rather than bound, so they exist only after initData has
     * run.
     */
    public TextView mTvDh;
    public TextView mTvKh;
    public TextView mTvZt;
    public TextView mTvQdTime;
    public TextView mTvYwy;
    public TextView mEtQdje;
    public TextView mTvYsk;
    public TextView mEtZsje;
    public EditText mEtBz;
    public CheckBox mCbEditPrice;/*修改单品单价*/
    public CheckBox mCbSale; /*超卖*/

    public PreDepositGiftAdapter mAdapter;

    public PreDepositOrderDetailBean mBean;
    /**
     * The three gift-type checkboxes in the order cb1, cb2, cb3; list index i stands for gift type
     * i + 1.
     */
    public List<CheckBox> mCheckList;
    /**
     * Gift type sent on submit; it is 1 to 3 once checkGift has run.
     */
    public int mGiftGoodsType;
    /**
     * Page position from ChangeFragEvent; getAddGoods accepts goods only when it is 0.
     */
    public int mIndex;

    public static PreDepositUpFragment newInstance(PreDepositOrderDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        PreDepositUpFragment fragment = new PreDepositUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registered from construction, before views exist, until onDestroy; receiveLimit and
     * getAddGoods return early while mAdapter is null.
     */
    public PreDepositUpFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public PreDepositUpFragPresent newP() {
        return new PreDepositUpFragPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mBean = arguments.getParcelable("bean");
        // Without arguments or a bean nothing is built, and mAdapter stays null.
        if (mBean == null) return;

        getP().getGoodsRemarks();
        // The adapter must exist before initView attaches the header and footer to it, and those
        // views must exist before fillInfo writes into them.
        mAdapter = new PreDepositGiftAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);

        initView();
        fillInfo();

        mAdapter.setList(mBean.give_list);
    }

    public final void initView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_predeposit_gift, null);
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_predeposit_beizhu, null);

        mTvDh = headerView.findViewById(R.id.tv_dh);
        mTvKh = headerView.findViewById(R.id.tv_kh);
        mTvZt = headerView.findViewById(R.id.tv_zt);
        mTvQdTime = headerView.findViewById(R.id.tv_qd_time);
        mTvYwy = headerView.findViewById(R.id.tv_ywy);
        mEtQdje = headerView.findViewById(R.id.et_qdje); //签单金额
        mTvYsk = headerView.findViewById(R.id.tv_ysk);
        mEtZsje = headerView.findViewById(R.id.et_zsje);   //赠送金额
        mEtBz = footerView.findViewById(R.id.et_bz);   //备注

        // The header's add-goods link is hidden; gifts are added through the footer's add-gift
        // link instead.
        headerView.findViewById(R.id.tv_add_goods).setVisibility(View.GONE);

        mCbSale = headerView.findViewById(R.id.cb_sale_gift);
        mCbEditPrice = headerView.findViewById(R.id.cb_edit_price);

        CheckBox cb1 = footerView.findViewById(R.id.cb1);
        CheckBox cb2 = footerView.findViewById(R.id.cb2);
        CheckBox cb3 = footerView.findViewById(R.id.cb3);

        mCheckList = new ArrayList<>();
        mCheckList.add(cb1);
        mCheckList.add(cb2);
        mCheckList.add(cb3);

        // Clicks on the three checkboxes go to onClick, which makes them behave as a single
        // choice.
        footerView.findViewById(R.id.tv_add_gift).setOnClickListener(this);
        cb1.setOnClickListener(this);
        cb2.setOnClickListener(this);
        cb3.setOnClickListener(this);

        mAdapter.addFooterView(footerView);
        mAdapter.addHeaderView(headerView);
    }

    public final void fillInfo() {
        mTvDh.setText(mBean.bill_code);
        mTvKh.setText(mBean.cust_name);
        mTvZt.setText(mBean.check_status_text);
        mTvQdTime.setText(mBean.create_at);
        mTvYwy.setText(mBean.staff_name);
        mEtQdje.setText(mBean.total_amount);  //签单金额
        mTvYsk.setText(mBean.receive_amount);
        mEtZsje.setText(mBean.gift_amount);  //赠送金额
        mEtBz.setText(mBean.note); //备注

        // Each box is checked only when the bean's string equals "1".
        mCbSale.setChecked(mBean.exceed_status.equals("1"));
        mCbEditPrice.setChecked(mBean.price_status.equals("1"));

        // gift_goods_type must parse as an integer; a non-numeric value throws
        // NumberFormatException.
        mGiftGoodsType = Integer.parseInt(mBean.gift_goods_type);
        int index = mGiftGoodsType;

        // 赠品类型从 1 开始，0 视为第一项
        if (mGiftGoodsType != 0) index--;
        // For example, 3 gives index 2 (cb3), and 0 gives index 0, after which checkGift stores 1.
        // Values outside 0 to 3 ask mCheckList, which has three entries, for an index it does not
        // have, and the call throws.
        checkGift(index);
    }

    @Override
    public void initListener() {
        // Registers an empty listener, so adapter clicks have no effect on this page.
        mAdapter.setClickListener((bean, index, flag) -> {
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_Up})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel and submit are only announced on the EventBus; this fragment does not
                // close itself.
                EventBus.getDefault().post(new CancelEvent());
                break;
            case R.id.tv_Up:
                EventBus.getDefault().post(buildUpEvent());
                break;
        }
    }

    /**
     * Unchecks all three boxes and then checks the one at index, so clicking a box that is already
     * checked keeps it checked; index must be 0 to 2.
     */
    public final void checkGift(int index) {
        for (CheckBox cb : mCheckList) {
            cb.setChecked(false);
        }
        mCheckList.get(index).setChecked(true);
        mGiftGoodsType = index + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb1:
                checkGift(0);
                break;
            case R.id.cb2:
                checkGift(1);
                break;
            case R.id.cb3:
                checkGift(2);
                break;
            case R.id.tv_add_gift:
                // 添加赠品
                Router.newIntent(context).to(AddGoodsActivity.class).putInt("type", 10).launch();
                break;
        }
    }

    /**
     * Pairs the other page's data with this page's snapshot; PreDepositOLimitFragment does the
     * reverse in receive for PreDepositOrderUpEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLimit(PreDepositOrderUpLimitEvent limitEvent) {
        // Before initData has built the page there is nothing to snapshot, so the event is
        // dropped.
        if (mAdapter == null) return;
        EventBus.getDefault().post(new PreDepositChangeEvent(buildUpEvent(), limitEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShow(ChangeFragEvent event) {
        mIndex = event.position;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        // Leaves the sticky event in place when this page is not shown or not built, so the page
        // with index 1 can take it.
        if (mIndex != 0 || mAdapter == null) return;

        if (event != null) {
            List<Goods> list = event.list;
            Goods goods;
            GiveListBean giveListBean;  // 数据
            GiveListBean.UnitListBean unitListBean;  // 单位数据
            ArrayList<GiveListBean.UnitListBean> unitList;
            List<GiveListBean> allGivesList = new ArrayList<>();//最终数据

            // Each picked goods becomes a GiveListBean with id, name, convert and remark, plus one
            // UnitListBean per unit carrying its quantity; goods without units are skipped with a
            // toast.
            for (int i = 0; i < list.size(); i++) {
                goods = list.get(i);

                giveListBean = new GiveListBean();
                giveListBean.goods_id = goods.id;
                giveListBean.goods_name = goods.goods_name;
                giveListBean.goods_convert = goods.goods_convert;
                giveListBean.note = goods.goods_remark;  //备注

                ArrayList<UnitBean> unit = goods.unit;
                if (unit != null && unit.size() > 0) {
                    unitList = new ArrayList<>();
                    for (UnitBean unitBean : unit) {
                        unitListBean = new GiveListBean.UnitListBean();

                        unitListBean.goods_num = unitBean.num;
                        unitListBean.unit_name = unitBean.unit_name;
                        unitListBean.unit_id = unitBean.id;
                        unitListBean.unit_type = unitBean.unit_type;

                        unitList.add(unitListBean);
                    }

                    giveListBean.unit_list = unitList;
                    allGivesList.add(giveListBean);
                } else {
                    showMsg(goods.goods_name + "：无单位信息，不允许添加");
                }
            }

            // Rows are appended even when the list is empty, and no check is made for duplicates.
            mAdapter.addData(allGivesList);
        }

        // Clears all sticky events so the same selection is not delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // 主动拿数据
    public final PreDepositOrderUpEvent buildUpEvent() {
        String qdMonEdt = mEtQdje.getText().toString();//签单金额
        String gift_ysk = mEtZsje.getText().toString();//赠送金额
        String noteEdt = mEtBz.getText().toString().trim();//备注
        PreDepositOrderUpEvent event = new PreDepositOrderUpEvent(mBean.order_id, qdMonEdt,
                gift_ysk, noteEdt, mGiftGoodsType, mAdapter.getData());

        //超卖
        event.sale_more = mCbSale == null || !mCbSale.isChecked() ? 0 : 1;
        // 修改商品价格
        event.edit_price = mCbEditPrice == null || !mCbEditPrice.isChecked() ? 0 : 1;

        return event;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the remarks requested in initData and hands them to the adapter.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> list) {//商品备注
        mAdapter.setRemark(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_predeposit_up;
    }
}
