/*
 * Shows a customer's pre-deposit details as a two-page ViewPager with two tab text views above it.
 * initData sets the tab titles, highlights the first tab and, only when the intent has extras,
 * builds both fragments from the customer id, origin and auth values. Tab clicks move the pager,
 * and each page change calls switchBtn so mIndex and the tab highlight follow the pager. The "已完成"
 * button opens the completed list for the same customer, and a RefreshEvent from the event bus
 * makes both fragments reload.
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
import com.bradelor.commen.router.Router;
import com.bradelor.yucunkuan.bean.RefreshEvent;
import com.bradelor.yucunkuan.fragment.PreActionFragment;
import com.bradelor.yucunkuan.fragment.PreDepositFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户预存款详情
 */
public class PreDepositActivity extends XActivity {

    @BindView(R.id.tv_title_pre_deposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.tv_title_action)
    public TextView mTvAction;
    @BindView(R.id.tv_over)
    public TextView mTvOver;
    @BindView(R.id.vp_content)
    public ViewPager mViewPager;

    /**
     * Index of the page currently shown, kept by switchBtn; tab clicks compare against it to skip
     * moving to the page already on screen.
     */
    public int mIndex = 0;
    /**
     * Order matches the fragments list: index 0 is the pre-deposit page and index 1 the activities
     * page. The adapter also receives this array.
     */
    public String[] titles = {"客户预存款", "可参加的活动"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int mCustId;
    public int from;
    @Override
    public void initData(Bundle savedInstanceState) {

        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        mTvOver.setVisibility(View.VISIBLE);
        mTvOver.setText("已完成");

        toolbar_title.setText("客户预存款");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        // Highlights tab 0 up front so the tabs match the pager's first page before any page
        // change has been reported.
        switchBtn(0);

        Bundle bundle=getIntent().getExtras();
        // Without extras no fragment is created and the pager gets no adapter, so the fragments
        // list stays empty.
        if(bundle!=null){
            mCustId=bundle.getInt("id");
            from=bundle.getInt("from");
            int auth = bundle.getInt("auth");

            // Clearing first keeps exactly two entries, at positions 0 and 1, which receiveChange
            // casts by position.
            fragments.clear();
            fragments.add(PreDepositFragment.newInstance(mCustId,from,auth));
            // The activities page gets the customer id and auth but not the origin value.
            fragments.add(PreActionFragment.newInstance(mCustId,auth));
            XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(adapter);
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_title_pre_deposit, R.id.tv_title_action,R.id.tv_over})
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
            // Forwards the customer id under the key "shop_id", not "id", together with the origin
            // value.
            case R.id.tv_over:
                //已完成的pre_deposit
                Router.newIntent(context)
                        .to(PreDepositOverActivity.class)
                        .putInt("shop_id", mCustId)
                        .putInt("from",from)
                        .launch();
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

    /**
     * Only 0 and 1 change the highlight; any other index updates mIndex alone.
     */
    public final void switchBtn(int index) {
        mIndex = index;
        if (index == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
        } else if (index == 1){
            mTvPreDeposit.setSelected(false);
            mTvAction.setSelected(true);
        }
    }

    /**
     * Runs on the main thread and casts by position, so it depends on the fragment order set in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChange(RefreshEvent event) {
        ((PreDepositFragment) fragments.get(0)).refresh();
        ((PreActionFragment) fragments.get(1)).refresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    public Object newP() {
        // No presenter for this screen.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Opts into the event bus, which receiveChange needs in order to receive RefreshEvent.
        return true;
    }

}
