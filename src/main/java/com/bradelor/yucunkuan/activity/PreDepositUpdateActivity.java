/*
 * Edits a pre-deposit order on two ViewPager pages, the agreement page and the order-limit page.
 * initData sets the tab labels and selects page 0, then, when the intent has extras, requests the
 * pay types and the order detail. fillPayList and fillInfo receive those results, and fillInfo
 * builds both fragments and the adapter. Tab taps and page swipes both end in switchBtn, which
 * keeps mIndex, the tab highlight and a posted ChangeFragEvent in step. A PreDepositChangeEvent
 * opens the receipt dialog, and its result is sent to the presenter; changeOk posts a sticky
 * RefreshEvent and closes the screen.
 */
package com.bradelor.yucunkuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yucunkuan.bean.CancelEvent;
import com.bradelor.yucunkuan.bean.ChangeFragEvent;
import com.bradelor.yucunkuan.bean.PreDepositChangeEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.bean.RefreshEvent;
import com.bradelor.yucunkuan.fragment.PreDepositOLimitFragment;
import com.bradelor.yucunkuan.fragment.PreDepositUpFragment;
import com.bradelor.yucunkuan.present.PreDepositUpdatePresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreDepositUpdateActivity extends XActivity<PreDepositUpdatePresent> {
    /**
     * Page currently shown, written only by switchBtn; OnClick compares against it so a tap on the
     * active tab does nothing.
     */
    int mIndex = 0;

    @BindView(R.id.tv_pre_deposit)
    TextView mTvPreDeposit;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Used both as the two tab labels and as the adapter's page titles, so index 0 must stay the
     * agreement page and index 1 the limit page.
     */
    public String[] titles = {"预存协议", "下单限制"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private PreDepositOrderDetailBean mData;
    private List<ApplyType> mPayList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_deposit_update;
    }

    @Override
    public PreDepositUpdatePresent newP() {
        return new PreDepositUpdatePresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("修改预存款");
        toolbar_left.setImageResource(R.mipmap.back_gray);
        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        // Runs before the extras check, so the first tab is highlighted and a ChangeFragEvent for
        // page 0 is posted even when no data will be loaded.
        switchBtn(0);

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is requested, fillInfo never runs and the pager is left with no
        // adapter.
        if (extras == null) {
            return;
        }

        getP().preDepositPayType();

        int orderId = extras.getInt("orderId");
        // mShopId must be set here, before getInfo, because fillInfo passes it to the limit
        // fragment.
        mShopId = extras.getInt("shop_id");
        getP().getInfo(orderId);
    }

    @OnClick({R.id.tv_close, R.id.tv_pre_deposit, R.id.tv_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_pre_deposit:
                // Only a real page change goes through setCurrentItem; the page listener then
                // calls switchBtn, so the tab state is never set directly from here.
                if (mIndex != 0)
                    mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_action:
                if (mIndex != 1)
                    mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void initListener() {
        // Only onPageSelected is used, so swipes and tab taps share the same switchBtn path.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchBtn(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A position other than 0 or 1 still updates mIndex and posts the event but leaves both tab
     * highlights unchanged.
     */
    private void switchBtn(int currentItem) {
        mIndex = currentItem;
        EventBus.getDefault().post(new ChangeFragEvent(currentItem));
        if (currentItem == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
        } else if (currentItem == 1) {
            mTvPreDeposit.setSelected(false);
            mTvAction.setSelected(true);
        }
    }

    private int mShopId;

    public void fillInfo(PreDepositOrderDetailBean data) {
        mData = data;
        // Cleared first so that a repeated fillInfo replaces the two pages instead of appending a
        // second pair.
        fragments.clear();
        fragments.add(PreDepositUpFragment.newInstance(mData));
        fragments.add(PreDepositOLimitFragment.newInstance(3, mData, mShopId));
        XFragmentAdapter pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CancelEvent cancelEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submit(PreDepositChangeEvent changeEvent) {
        PreDepositOrderUpEvent upEvent = changeEvent.upEvent;
        PreDepositOrderUpLimitEvent limitEvent = changeEvent.limitEvent;
        // Any dialog left from an earlier submit is removed before a new one is created, so
        // repeated events never stack dialogs; commitAllowingStateLoss lets the removal go through
        // even after state has been saved.
        if (mCleanReceiptDialog != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mCleanReceiptDialog)
                    .commitAllowingStateLoss();
            mCleanReceiptDialog = null;
        }

        // mPayList is whatever fillPayList last stored and is still null if the pay types have not
        // arrived yet.
        mCleanReceiptDialog = PreDepositCleanReceiptDialog.create(getSupportFragmentManager())
                .setPreSave(upEvent.total_amount)
                .setGiveMoney(upEvent.gift_amount)
                .hideTip(false).setList(mPayList)
                .setIChooseResult((res, time, pay_count) -> {
                    // Where the limit page sent no goods or brand list, the lists from the loaded
                    // order detail are used, which needs fillInfo to have run first.
                    getP().preDepositInfoUpdate(
                            upEvent.order_id, time, pay_count, upEvent.note, upEvent.gift_goods_type,
                            limitEvent.gift_status, upEvent.edit_price, upEvent.sale_more,
                            limitEvent.goods_list == null ? mData.goods_list : limitEvent.goods_list,
                            limitEvent.brand_list == null ? mData.brand_list : limitEvent.brand_list,
                            upEvent.give_list,
                            res
                    );
                });
        mCleanReceiptDialog.show();
    }

    private PreDepositCleanReceiptDialog mCleanReceiptDialog;

    public void fillPayList(List<ApplyType> payList) {
        mPayList = payList;
    }

    /**
     * Posted as sticky so a subscriber that registers after this screen has finished still
     * receives the refresh.
     */
    public void changeOk() {
        EventBus.getDefault().postSticky(new RefreshEvent());
        finish();
    }
}
