/*
 * Detail screen for one accumulated promotion of one customer, with two pages in a ViewPager: an
 * achieved list and the activity details, switched by swiping or by the two header tabs. initData
 * reads custId and actionId from the extras, builds both fragments and starts accumDetail.
 * accumDetail fills the title, name and period from the response and posts the DetailInfo as a
 * sticky EventBus event. The tab highlight follows the pager, because onPageSelected calls
 * switchBtn.
 */
package com.bradelor.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.promotion.bean.DetailInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PromotionAttentedDetailActivity extends XActivity {
    @BindView(R.id.tv_pre_deposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.tv_action)
    public TextView mTvAction;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    //0代表预存，1代表活动
    public int mIndex = 0;

    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    //表头
    public String[] titles = {"已达标", "活动详情"};
    //pager里面的集合
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_attented_detail;
    }

    /**
     * There is no presenter; the request is made directly in accumDetail.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("累计促销");
        toolbar_left.setImageResource(R.mipmap.back_return);

        // Selects the first tab before the extras are read, so the header has a selected tab even
        // without extras.
        switchBtn(0);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //客户ID
            int custId = bundle.getInt("custId");
            int actionId = bundle.getInt("actionId");

            accumDetail(actionId, custId);

            // Replaces the list made at field initialisation; the first entry is page 0 and the
            // second is page 1, matching mIndex.
            fragments = new ArrayList<>();
            //左侧
            fragments.add(PromotionLeftFragment.newInstance(custId, actionId));
            //右侧
            fragments.add(PromotionRightFragment.newInstance(custId));

            //创建ViewPager适配器
            XFragmentAdapter myPagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            // Without extras no adapter is set, so the pager stays empty and no request is made.
            mViewPager.setAdapter(myPagerAdapter);
        }


    }

    @OnClick({R.id.iv_back, R.id.tv_pre_deposit, R.id.tv_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //预存
            case R.id.tv_pre_deposit:
                // setCurrentItem fires onPageSelected, which calls switchBtn, so the tab highlight
                // is updated by the listener, not here.
                if (mIndex != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            //活动
            case R.id.tv_action:
                if (mIndex != 1) {
                    mViewPager.setCurrentItem(1);
                }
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
     * Only 0 and 1 change the highlight; any other index is just stored in mIndex.
     */
    public final void switchBtn(int index) {
        mIndex = index;
        if (mIndex == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
        } else if (mIndex == 1) {
            mTvPreDeposit.setSelected(false);
            mTvAction.setSelected(true);
        }
    }

    /**
     * 累计详情
     */
    public void accumDetail(int actionId, int custId) {
        showLoadingDialog();
        // Passes bindToLifecycle() so the request's subscription is tied to this activity's
        // lifecycle.
        NetWork.accumDetailNew(actionId, custId, new ApiSubscriber<NetResult<DetailInfo>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DetailInfo> detailNetResult) {
                dismissLoadingDialog();
                int code = detailNetResult.code;
                // Only code 200 counts as success; any other code shows the server's message
                // instead.
                if (code == 200) {
                    DetailInfo data = detailNetResult.data;
                    if (data != null) {
                        toolbar_title.setText(data.accum_name);
                        mTvName.setText("活动名称：" + data.accum_name);
                        mTvTime.setText("起止时间：" + data.start_time + "至" + data.end_time);
                        // Sticky, so a subscriber that registers after this post still receives
                        // the latest DetailInfo.
                        EventBus.getDefault().postSticky(data);
                    }
                } else {
                    showMsg(detailNetResult.message);
                }
            }
        }, bindToLifecycle());
    }


}
