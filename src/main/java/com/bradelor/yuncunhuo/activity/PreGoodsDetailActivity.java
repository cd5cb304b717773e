/*
 * Shows the items of one customer pre-stored goods order and the actions allowed on it. initData
 * reads the order id, customer id and a tag from the intent extras, and the tag decides which
 * action bars are visible. getData empties the list and asks the presenter for the detail.
 * showEntityList then stores the returned YCGoods in mBean, which most click actions need before
 * they do anything. Events received over EventBus reload the detail, and checkOk marks the order
 * as approved, reloads it and posts an event of its own.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.yucunkuan.PreDepositOrderDialog;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.adapter.PreGoodsDetailAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsBackBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.PreGoodsDetailPresent;
import com.bradelor.yuncunhuo.present.PreGoodsPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreGoodsDetailActivity extends XActivity<PreGoodsDetailPresent> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.bottomView)
    public View         bottomView;
    @BindView(R.id.btnView)
    public View         btnView;
    @BindView(R.id.tvSk)
    public View         tvSk;
    @BindView(R.id.tvReturnGoods)
    public View         tvReturnGoods;

    @BindView(R.id.btn)
    public Button btn;

    /**
     * Holds the rows shown in the list; getData empties it before each reload.
     */
    public PreGoodsDetailAdapter mAdapter;
    /**
     * Read once from the "order_id" extra and sent with every detail request.
     */
    public int     mOrderId;
    public int     mCustId;
    /**
     * View mode from the "tag" extra; it sets the button layout in initData and is sent with each
     * detail request, so checkOk changes it before reloading.
     */
    public int mTag;
    public String  mCustName;
    /**
     * Stays null until showEntityList receives the first detail, so click handlers check it before
     * use.
     */
    public YCGoods mBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户存货单");
        toolbar_left.setImageResource(R.mipmap.back_black);
        toolbar_right.setImageResource(R.mipmap.print);
        mAdapter = new PreGoodsDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // With no extras nothing is requested, and the screen keeps an empty list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getInt("order_id");
            mCustId = bundle.getInt("custId");
            mTag = bundle.getInt("tag");
            // Bundle.getInt returns 0 for a missing key, so an absent "tag" falls to default,
            // which shows the bottom bar and hides the single button; tags 6 and 7 differ only in
            // whether tvSk is shown.
            switch (mTag) {
                default:
                    bottomView.setVisibility(View.VISIBLE);
                    btnView.setVisibility(View.GONE);

                    break;
                case 4:
                    bottomView.setVisibility(View.GONE);
                    btnView.setVisibility(View.GONE);
                    break;
                case 5:
                    // Only tag 5 shows the single button, which onViewClicked sends to
                    // preGoodsCheckOrder.
                    btn.setText("审核");
                    btnView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                    break;
                case 6:
                    btnView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.VISIBLE);
                    tvReturnGoods.setVisibility(View.GONE);
                    tvSk.setVisibility(View.GONE);
                    break;
                case 7:
                    btnView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.VISIBLE);
                    tvReturnGoods.setVisibility(View.GONE);
                    tvSk.setVisibility(View.VISIBLE);
                    break;
            }
            getData();
        }
    }


    /**
     * Clearing and notifying first keeps old rows from showing while the new request runs. Every
     * refresh path (initData, both event handlers and checkOk) goes through here.
     */
    public final void getData() {
        if (mAdapter != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        getP().yuCunGoodsDetail(mOrderId, mTag);
    }

    @Override
    public PreGoodsDetailPresent newP() {
        return new PreGoodsDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_detail;
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tvSk, R.id.tvReturnGoods, R.id.btnBack, R.id.btnRe, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (mBean == null) break;
                // The order id comes from the loaded bean, not from mOrderId, so the call needs a
                // completed load.
                getP().preGoodsCheckOrder(mBean.order_id + "");
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                if (mBean == null) break;
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", mBean.order_id)
                        .putInt("from", 24)
                        .launch();
                break;
            case R.id.btnBack:
                // Returning goods is offered only when the loaded order has at least one
                // return_log entry; an empty or missing list gives a message instead.
                if (mBean != null && mBean.return_log != null && mBean.return_log.size() > 0) {
                    Router.newIntent(this)
                            .to(PreGoodsBackActivity.class)
                            .putInt("cust_id", mCustId)
                            .putInt("id", mOrderId)
                            .launch();
                } else {
                    showMsg("该预存货单据没有可退货商品");
                }
                break;
            case R.id.btnRe:
                // The whole loaded bean is passed as a Parcelable, so the next screen needs no
                // second request.
                if (mBean == null) break;
                Router.newIntent(this)
                        .to(PreGoodsReMoneyActivity.class)
                        .putParcelable("bean", mBean)
                        .launch();
                break;
            case R.id.tvReturnGoods:
                showDialog();
                break;
            case R.id.tvSk:
                Router.newIntent(this)
                        .to(PreGoodsSkActivity.class)
                        .putParcelable("bean", mBean)
                        .launch();
                break;
        }
    }

    public PreDepositOrderDialog mDialog;

    /**
     * A new dialog is built on every call, and the earlier reference is dropped.
     */
    public final void showDialog() {
        if (mDialog != null) {
            mDialog = null;
        }
        mDialog = PreDepositOrderDialog.create(getSupportFragmentManager())
                .setStr("车销还货", "访销还货")
                .setIChooseResult(type -> {
                    // For choice 0, a blank or missing "car_stock_name" in SharedPref stops the
                    // flow with a toast; any other choice skips this check.
                    if (type == 0 && TextUtils.isEmpty(SharedPref.getInstance(getApplicationContext()).getString("car_stock_name", ""))) {
                        ToastUtils.showToast("请联系内勤绑定车辆");
                        return;
                    }
                    // Opens SaleActivity on tab 3 for this customer and order, passing the chosen
                    // type as order_type; mCustName is set only once a detail has loaded.
                    Router.newIntent(context)
                            .to(SaleActivity.class)
                            .putInt("shop_id", mCustId)
                            .putString("shop_name", mCustName)
                            .putInt("order_type", type)
                            .putInt("order_id", mOrderId)
                            .putInt("tab", 3)
                            .launch();
                });
        mDialog.show();
    }

    /**
     * Receives the loaded order and its list rows, and keeps the bean for the click handlers and
     * the dialog.
     */
    public void showEntityList(YCGoods mBean, List<MultipleItemEntity> mListEntity) {
        this.mBean = mBean;
        // status 3: bottom actions stay hidden until the footer button is tapped
        if (mBean.status == 3) {
            mAdapter.setShowBottom(false);
            View footer = LayoutInflater.from(context).inflate(R.layout.foot_preproducts_cancle, null);
            footer.findViewById(R.id.tvCancle).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    tvReturnGoods.setVisibility(View.GONE);
                    footer.setVisibility(View.GONE);
                    mAdapter.setShowBottom(true);
                    bottomView.setVisibility(View.VISIBLE);
                }
            });
            // Removing old footers first means repeated reloads of a status-3 order leave only one
            // footer.
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(footer);
        }
        mAdapter.setList(mListEntity);
        mCustName = mBean.cust_name;
    }

    /**
     * Any PayDataBean posted on the bus reloads this order, whatever order the event concerns; the
     * handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDetail(PayDataBean bean) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fillInfo(PreGoodsBackBean backBean) {
        getData();
    }

    /**
     * After approval, mTag becomes 4 so that the reload asks for the approved view. initData does
     * not run again, so only btnView is hidden here.
     */
    public void checkOk() {
        btnView.setVisibility(View.GONE);
        mTag = 4;
        getData();
        // Posts a new PreGoodsPresent instance as the event object for any subscribers to that
        // type.
        EventBus.getDefault().post(new PreGoodsPresent());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
