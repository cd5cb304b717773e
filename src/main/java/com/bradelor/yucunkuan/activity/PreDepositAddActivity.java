/*
 * Adds a pre-deposit for a customer on two pages, the deposit agreement and its order limits,
 * shown in a ViewPager with two tab text views. initData asks the presenter for payment types and,
 * when extras exist, builds both fragments from the customer id and name. Every page switch posts
 * a ChangeFragEvent carrying the new index. A PreDepositChangeEvent makes submit replace any open
 * receipt dialog with a new one, whose result callback sends the agreement and limit data together
 * to the presenter's create call. changeOk posts a sticky RefreshEvent and closes the screen.
 */
package com.bradelor.yucunkuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yucunkuan.bean.ChangeFragEvent;
import com.bradelor.yucunkuan.bean.PreDepositChangeEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.bean.RefreshEvent;
import com.bradelor.yucunkuan.fragment.PreDepositAddFragment;
import com.bradelor.yucunkuan.fragment.PreDepositOLimitFragment;
import com.bradelor.yucunkuan.present.PreDepositAddPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预存款协议
 */
public class PreDepositAddActivity extends XActivity<PreDepositAddPresent> {

    @BindView(R.id.tv_title_pre_deposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.tv_title_action)
    public TextView mTvAction;
    @BindView(R.id.vp_content)
    public ViewPager mViewPager;

    public int mIndex = 0;
    public String[] titles = {"预存协议", "下单限制"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until fillPayList runs, and submit passes whatever it holds at that moment to the
     * dialog.
     */
    public List<ApplyType> mPayList;
    /**
     * At most one receipt dialog is kept; submit removes the old one before building the next.
     */
    public PreDepositCleanReceiptDialog mCleanReceiptDialog;
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvPreDeposit.setText("预存协议");
        mTvAction.setText("下单限制");
        toolbar_title.setText("添加预存款");
        toolbar_left.setImageResource(R.mipmap.ic_back);

        // Besides highlighting tab 0, this posts ChangeFragEvent(0) before either fragment has
        // been created.
        switchBtn(0);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Payment types are requested only when extras are present, so without extras mPayList
            // is never filled.
            getP().preDepositPayType();

            fragments.clear();
            int cust_id = bundle.getInt("id");
            fragments.add(PreDepositAddFragment.newInstance(cust_id, bundle.getString("name")));
            // The limits page starts with 0 and null, and only the customer id is taken from the
            // extras.
            fragments.add(PreDepositOLimitFragment.newInstance(0, null, cust_id));
            XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(adapter);
        }

    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @OnClick({R.id.iv_back, R.id.tv_title_pre_deposit, R.id.tv_title_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_pre_deposit:
                if (mIndex != 0)
                    mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_action:
                if (mIndex != 1)
                    mViewPager.setCurrentItem(1);
                break;
            default:
        }
    }

    @Override
    public void initListener() {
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

    public final void switchBtn(int index) {
        mIndex = index;
        // Posted on every call, including the first one from initData and repeated selections of
        // the same page.
        EventBus.getDefault().post(new ChangeFragEvent(index));
        if (index == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
        } else if (index == 1) {
            mTvPreDeposit.setSelected(false);
            mTvAction.setSelected(true);
        }
    }

    @NonNull
    @Override
    public PreDepositAddPresent newP() {
        return new PreDepositAddPresent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submit(PreDepositChangeEvent event) {
        PreDepositOrderUpEvent upEvent = event.upEvent;
        PreDepositOrderUpLimitEvent limitEvent = event.limitEvent;

        // commitAllowingStateLoss lets the old dialog be removed even after the activity state was
        // saved, where a plain commit would throw.
        if (mCleanReceiptDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mCleanReceiptDialog).commitAllowingStateLoss();
            mCleanReceiptDialog = null;
        }
        // The result callback combines the payment list, remark and voucher chosen in the dialog
        // with upEvent's order fields and limitEvent's goods and brand lists in one create
        // request.
        mCleanReceiptDialog = PreDepositCleanReceiptDialog.create(getSupportFragmentManager())
                .setPreSave(upEvent.total_amount)
                .setGiveMoney(upEvent.gift_amount)
                .setList(mPayList).setIChooseResult((list, remark, voucher) ->
                        getP().preDepositInfoCreate(upEvent.order_id, remark, voucher, upEvent.note,
                                upEvent.gift_goods_type, upEvent.gift_status, upEvent.edit_price, upEvent.sale_more,
                                list, limitEvent.goods_list, limitEvent.brand_list, upEvent.give_list));
        mCleanReceiptDialog.show();
    }

    /**
     * postSticky delivers to current subscribers, such as PreDepositActivity.receiveChange, and
     * EventBus also keeps the event for sticky subscribers that register later.
     */
    public void changeOk() {
        EventBus.getDefault().postSticky(new RefreshEvent());
        finish();
    }

    /**
     * Keeps this list reference for the next dialog built in submit; a dialog already open keeps
     * the list it was given.
     */
    public void fillPayList(List<ApplyType> list) {
        mPayList = list;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab;
    }
}
