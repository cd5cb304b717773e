/*
 * Hosts three photo lists for one shop in a ViewPager, one ShopDisplayPhotoFragment per photo type
 * 1, 2 and 3, labelled in the same order as the tabs. A radio button per page is kept in step with
 * the pager in both directions. The filter button opens ScreenPhotoDialog, filled with the current
 * filter and with the user list delivered by a sticky EventBus event. When the dialog reports back
 * through screenCallBack, the filter is stored and the user id and time range are passed to every
 * page.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.shop.IScreenPhotoCallBcak;
import com.bradelor.shop.bean.PhotoUserBean;
import com.bradelor.shop.bean.UserEvent;
import com.bradelor.shop.fragment.ScreenPhotoDialog;
import com.bradelor.shop.fragment.ShopDisplayPhotoFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopPhotoListActivity extends XActivity implements IScreenPhotoCallBcak {

    @BindView(R.id.vp_task)
    public ViewPager vpTask;
    @BindView(R.id.rb_sale)
    public RadioButton rbSale;
    @BindView(R.id.rb_visit)
    public RadioButton rbVisit;
    @BindView(R.id.rb_create)
    public RadioButton rbCreate;

    public XFragmentAdapter fragmentAdapter;
    /**
     * The index in this list equals the pager page and the radio buttons' page number: 0, 1, 2.
     */
    public ArrayList<Fragment> fragments;
    public String startTime;
    public String endTime;
    /**
     * Null unless the caller passed user_id; the filter dialog can replace it later.
     */
    public String userId;
    public Date startDate;
    public Date endDate;

    public String userName;
    /**
     * Null until a UserEvent arrives; the dialog is opened with whatever is here at that moment.
     */
    public List<PhotoUserBean> users;


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("门店照片");
        toolbar_right.setImageResource(R.mipmap.ic_filter_white);
        /*传入的参数*/
        Bundle bundle = getIntent().getExtras();
        int shopId = bundle.getInt("shop_id");
        String shopName = bundle.getString("shop_name");
        // user_name is read only together with user_id, so both stay null when no user was passed.
        if (bundle.containsKey("user_id")) {
            userId = bundle.getString("user_id");
            userName = bundle.getString("user_name");
        }
        fragments = new ArrayList<>();
        // Every page gets the same shop and starting user and differs only in the type number.
        fragments.add(ShopDisplayPhotoFragment.newInstance(shopId, shopName, 1, userId));  //巡店
        fragments.add(ShopDisplayPhotoFragment.newInstance(shopId, shopName, 2, userId));  //陈列
        fragments.add(ShopDisplayPhotoFragment.newInstance(shopId, shopName, 3, userId));  //门头

        fragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"巡店", "陈列", "门头"});
        rbSale.setText("巡店");
        rbVisit.setText("陈列");
        rbCreate.setText("门头");
        vpTask.setAdapter(fragmentAdapter);
        vpTask.setCurrentItem(0);       //默认是巡店
    }

    /**
     * 点击
     *
     * @param view
     */
    @OnClick({
            R.id.back,
            R.id.screen
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.screen:
                // A new dialog is built on every tap and filled with the stored filter, so it
                // reopens showing the last choice. The two null arguments sit where screenCallBack
                // receives repairType and statusId.
                ScreenPhotoDialog photoDialog = new ScreenPhotoDialog(context);
                photoDialog.setUsers(users);
                photoDialog.setScreen(startTime, endTime, null, userId, startDate, endDate, null, userName);
                photoDialog.setScreenPhotoCallBcak(this);
                photoDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            default:
                break;
        }
    }

    /**
     * Eventbus获得业务员
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserList(UserEvent event) {
        // Sticky delivery lets the list arrive even if it was posted before this activity
        // subscribed. Removing it afterwards keeps later subscribers from receiving the same list.
        users = event.users;
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public boolean useEventBus() {
        // getUserList can only receive UserEvent if this screen takes part in EventBus.
        return true;
    }

    @Override
    public Object newP() {
        // No presenter: this screen only hosts pages and a dialog.
        return null;
    }

    @Override
    public void initListener() {
        vpTask.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The title follows the selected page's title and replaces the initial text once a
                // page is selected.
                toolbar_title.setText(fragmentAdapter.getPageTitle(position));
                switch (position) {
                    case 0:
                        // The isChecked guards break the loop between pager and radio buttons.
                        // Tapping rbVisit sets page 1, then onPageSelected(1) finds rbVisit
                        // already checked and stops.
                        if (!rbSale.isChecked()) {
                            rbSale.setChecked(true);
                        }
                        break;
                    case 1:
                        if (!rbVisit.isChecked()) {
                            rbVisit.setChecked(true);
                        }
                        break;
                    case 2:
                        if (!rbCreate.isChecked()) {
                            rbCreate.setChecked(true);
                        }
                        break;
                }
            }
        });
        rbCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // setCurrentItem is skipped when the page is already showing, for example when the
                // check came from onPageSelected.
                if (vpTask.getCurrentItem() != 2)
                    vpTask.setCurrentItem(2);
            }
        });
        rbVisit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (vpTask.getCurrentItem() != 1)
                    vpTask.setCurrentItem(1);
            }
        });
        rbSale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (vpTask.getCurrentItem() != 0)
                    vpTask.setCurrentItem(0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_photo_list;
    }

    @Override
    public void screenCallBack(String startTime, String endTime, String repairType, String userId, Date startDate, Date endDate, String statusId, String userName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDate = startDate;
        this.endDate = endDate;
        this.userId = userId;
        this.userName = userName;
        // Only the user id and time range reach the pages. The dates and user name are kept here
        // to refill the dialog next time.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ShopDisplayPhotoFragment) {
                ((ShopDisplayPhotoFragment) fragment).setUserId(userId, startTime, endTime);
            }
        }
    }
}
