/*
 * Hosts two promotion lists in a ViewPager for the customer id passed in the intent's "id" extra:
 * page 0 is PromotionAwardFragment and page 1 is PromotionNotUpStandardFragment. The two title
 * labels and the pager stay in step both ways: a label click moves the pager, and onPageSelected
 * calls switchBtn to mark the matching label. The right toolbar label opens HadAwardActivity. The
 * lists are refreshed when that screen returns RESULT_OK or when a RefreshEvent arrives on the
 * EventBus.
 */
package com.bradelor.promotion;

import android.content.Intent;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 累计促销
 */
public class TotalPromotionActivity extends XActivity {

    @BindView(R.id.mTvPreDeposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.mTvAction)
    public TextView mTvAction;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Shared by the two tab labels and XFragmentAdapter, so its order must match the order of
     * fragments.
     */
    public String[] titles = {"已参加", "可参加"};
    /**
     * Index of the selected page, kept current by switchBtn; label clicks compare against it so
     * they skip moving to the page already shown.
     */
    public int mIndex = 0;
    public int mCustId;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_promotion;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        toolbar_title.setText("累计促销");
        tvRight.setText("已兑奖");
        tvRight.setVisibility(View.VISIBLE);
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        // Marks the first label before any adapter exists, matching the pager's starting page 0.
        switchBtn(0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCustId = extras.getInt("id");
            // Without an id extra, no fragments or adapter are created and the pager stays empty.
            fragments = new ArrayList<>();
            fragments.add(PromotionAwardFragment.newInstance(mCustId));
            fragments.add(PromotionNotUpStandardFragment.newInstance(mCustId));
            XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(adapter);
        }
    }

    @OnClick({R.id.toolbar_left, R.id.mTvPreDeposit, R.id.mTvAction, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                this.finish();
                break;
            case R.id.mTvPreDeposit:
                if (mIndex == 0)
                    return;
                mViewPager.setCurrentItem(0);
                break;
            case R.id.mTvAction:
                if (mIndex == 1)
                    return;
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_right:// 已兑奖
                // Request code 1024 is checked again in onActivityResult to refresh page 0 when
                // this screen returns.
                Router.newIntent(context).to(HadAwardActivity.class).putInt("shop_id", mCustId).requestCode(1024).launch();
                break;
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
     * Only 0 and 1 change the selection; any other index updates mIndex but leaves both labels as
     * they were.
     */
    public final void switchBtn(int index) {
        this.mIndex = index;
        if (index == 0) {
            this.mTvPreDeposit.setSelected(true);
            this.mTvAction.setSelected(false);
        } else if (index == 1) {
            this.mTvPreDeposit.setSelected(false);
            this.mTvAction.setSelected(true);
        }
    }

    /**
     * Refreshes both pages. The casts rely on the order in which initData added the fragments, so
     * reordering them there breaks this method and onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChange(RefreshEvent event) {
        ((PromotionAwardFragment) fragments.get(0)).refresh();// 首先刷新已参加
        ((PromotionNotUpStandardFragment) fragments.get(1)).refresh();// 刷新未达标
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 1024 triggers a refresh, and only page 0 is
        // refreshed here.
        if (requestCode == 1024 && resultCode == RESULT_OK)
            ((PromotionAwardFragment) fragments.get(0)).refresh();
    }
}
