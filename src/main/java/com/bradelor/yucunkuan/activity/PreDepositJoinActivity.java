package com.bradelor.yucunkuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yucunkuan.bean.PreActionChangeEvent;
import com.bradelor.yucunkuan.bean.RefreshEvent;
import com.bradelor.yucunkuan.bean.YCKDatas;
import com.bradelor.yucunkuan.fragment.PreDepositALimitFragment;
import com.bradelor.yucunkuan.fragment.PreDepositJoinFragment;
import com.bradelor.yucunkuan.present.PreDepositJoinPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Joins a customer to a pre-deposit campaign: the campaign page and its order limits. Extras: id
 * (campaign), custId, auth (non-zero makes it view-only).
 */
public class PreDepositJoinActivity extends XActivity<PreDepositJoinPresent> {
    /**
     * The campaign plan picked on the join page; the limit page shows that plan's limits.
     */
    public static int ACTION_INDEX = 0;

    public String[] titles = {"预存协议", "下单限制"};
    public TextView mTvPreDeposit, mTvAction;
    public ViewPager mViewPager;
    public int mId, mCustId, mAuth, mIndex;
    public YCKDatas mData;
    public List<ApplyType> mPayList;
    public PreDepositCleanReceiptDialog mCleanReceiptDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    public PreDepositJoinPresent newP() {
        return new PreDepositJoinPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("参加预存款活动");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mTvPreDeposit = findViewById(R.id.tv_title_pre_deposit);
        mTvAction = findViewById(R.id.tv_title_action);
        mViewPager = findViewById(R.id.vp_content);
        findViewById(R.id.tv_over).setVisibility(View.GONE);
        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        switchBtn(0);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        mId = bundle.getInt("id");
        mCustId = bundle.getInt("custId");
        mAuth = bundle.getInt("auth");
        getP().perDepositInfoDetail(mId);
        getP().preDepositPayType();
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvPreDeposit.setOnClickListener(v -> mViewPager.setCurrentItem(0));
        mTvAction.setOnClickListener(v -> mViewPager.setCurrentItem(1));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchBtn(position);
                // The limit page reads the plan picked on the join page.
                if (mData != null) EventBus.getDefault().post(mData);
            }
        });
    }

    public final void switchBtn(int index) {
        mIndex = index;
        mTvPreDeposit.setSelected(index == 0);
        mTvAction.setSelected(index == 1);
    }

    public void fillData(YCKDatas data) {
        mData = data;
        ACTION_INDEX = 0;
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PreDepositJoinFragment.newInstance(data, mAuth));
        fragments.add(PreDepositALimitFragment.newInstance(data, mAuth));
        mViewPager.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    public void fillPayList(List<ApplyType> list) {
        mPayList = list;
    }

    /**
     * The join page's submit: take the payment lines, then join with the plan and gifts entered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submit(PreActionChangeEvent event) {
        if (mCleanReceiptDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mCleanReceiptDialog).commitAllowingStateLoss();
        }
        mCleanReceiptDialog = PreDepositCleanReceiptDialog.create(getSupportFragmentManager())
                .setPreSave(event.total_amount)
                .setGiveMoney(event.gift_amount)
                .setList(mPayList)
                .setIChooseResult((list, preMoney, giveMoney) ->
                        getP().preDepositInfoJoin(mId + "", event.detail_id, mCustId, preMoney, giveMoney,
                                list, event.giveList, event.isEdit, event.note, event.remark));
        mCleanReceiptDialog.show();
    }

    public void joinOk() {
        EventBus.getDefault().postSticky(new RefreshEvent());
        finish();
    }
}
