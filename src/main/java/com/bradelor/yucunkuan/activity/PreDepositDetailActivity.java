package com.bradelor.yucunkuan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.yucunkuan.bean.CheckEvent;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.PreActionEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.fragment.PreDepositDetailFragment;
import com.bradelor.yucunkuan.fragment.PreDepositOLimitFragment;
import com.bradelor.yucunkuan.present.PreDepositDetailPresent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One pre-deposit order: the protocol page and the order-limit page (read-only). Extras: id (order),
 * cust_id, tag (4 waiting for review, 5 in force), stop (1 offers stopping), check (1 may review),
 * from. The toolbar prints the order. A waiting order can be reviewed or cancelled; an order in
 * force takes payments, refunds and returned goods.
 */
public class PreDepositDetailActivity extends XActivity<PreDepositDetailPresent> {
    public String[] titles = {"预存协议", "下单限制"};
    public TextView mTvPreDeposit, mTvAction;
    public ViewPager mViewPager;
    public View bottomView, btnView, btnCheck;
    public int mId, mCustId, mTag, mStop, mCheck, mIndex;
    public PreDepositOrderDetailBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_deposit_detail;
    }

    @Override
    public PreDepositDetailPresent newP() {
        return new PreDepositDetailPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存款详情");
        toolbar_left.setImageResource(R.mipmap.back_gray);
        toolbar_right.setImageResource(R.mipmap.print);
        mTvPreDeposit = findViewById(R.id.tv_pre_deposit);
        mTvAction = findViewById(R.id.tv_action);
        mViewPager = findViewById(R.id.viewPager);
        bottomView = findViewById(R.id.bottomView);
        btnView = findViewById(R.id.btnView);
        btnCheck = findViewById(R.id.btn);
        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        switchBtn(0);

        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        mId = extras.getInt("id");
        mCustId = extras.getInt("cust_id");
        mTag = extras.getInt("tag");
        mStop = extras.getInt("stop");
        mCheck = extras.getInt("check");
        getP().preDepositOrderDetail(mId);
    }

    @Override
    public void initListener() {
        int[] ids = {R.id.toolbar_left, R.id.toolbar_right, R.id.tv_pre_deposit, R.id.tv_action, R.id.btn, R.id.tvCancle,
                R.id.tvSk, R.id.btnRe, R.id.tvReturnGoods};
        for (int id : ids) findViewById(id).setOnClickListener(this::onViewClicked);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchBtn(position);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                Router.newIntent(this).to(PrintChoseActivity.class).putInt("id", mId).putInt("from", 28).launch();
                break;
            case R.id.tv_pre_deposit:
                if (mIndex != 0) mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_action:
                if (mIndex != 1) mViewPager.setCurrentItem(1);
                break;
            case R.id.btn://审核
                EventBus.getDefault().post(new CheckEvent(mId));
                break;
            case R.id.tvCancle://作废
                CustomDialogFragment fragment = new CustomDialogFragment();
                fragment.setTitle("确定要作废该预存款单吗？")
                        .setOkContent("取消")
                        .setOkListener(v -> fragment.dismissDialogFragment())
                        .setCancelContent("确定")
                        .setCancelColor(Color.WHITE)
                        .setCancelListener(v -> getP().cancelOrder(mId, fragment));
                fragment.show(getSupportFragmentManager());
                break;
            case R.id.tvSk://收款
                if (mBean != null)
                    Router.newIntent(this).to(PreDepositSkActivity.class).putParcelable("bean", mBean).launch();
                break;
            case R.id.btnRe://退款
                if (mBean != null)
                    Router.newIntent(this).to(PreDepositReMoneyActivity.class).putParcelable("bean", mBean).launch();
                break;
            case R.id.tvReturnGoods://退货
                // The opener's customer; lists that know none give -1 (or nothing), then the order's own.
                if (mBean != null)
                    Router.newIntent(this).to(PreDepositReGoodsActivity.class)
                            .putParcelable("bean", mBean).putInt("id", mCustId > 0 ? mCustId : mBean.cust_id).launch();
                break;
        }
    }

    public final void switchBtn(int currentItem) {
        mIndex = currentItem;
        mTvPreDeposit.setSelected(currentItem == 0);
        mTvAction.setSelected(currentItem == 1);
    }

    /**
     * Rebuilds both pages. A waiting order (tag 4) shows cancel, and review when check is 1; an
     * order in force (tag 5) shows payment, refund and return.
     */
    public void fillInfo(PreDepositOrderDetailBean data) {
        mBean = data;
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PreDepositDetailFragment.newInstance(data, mTag, mStop));
        fragments.add(PreDepositOLimitFragment.newInstance(2, data, mCustId));
        mViewPager.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        btnView.setVisibility(mTag == 4 ? View.VISIBLE : View.GONE);
        btnCheck.setVisibility(mCheck == 1 ? View.VISIBLE : View.GONE);
        bottomView.setVisibility(mTag == 5 ? View.VISIBLE : View.GONE);
    }

    public void cancelOk(CustomDialogFragment dialog) {
        dialog.dismissDialogFragment();
        EventBus.getDefault().post(new CustomerPkBean());
        finish();
    }

    /**
     * The protocol page's submit button on an order in status 3 reviews the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAction(PreActionEvent event) {
        EventBus.getDefault().post(new CheckEvent(mId));
    }

    /**
     * Payment and refund screens post an empty bean when done: reload the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PreDepositOrderDetailBean bean) {
        getP().preDepositOrderDetail(mId);
    }
}
