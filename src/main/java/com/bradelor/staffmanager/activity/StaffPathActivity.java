/*
 * Shows one staff member's path, visit log and shop page for a chosen date, as three pager pages
 * switched by a radio group. initData builds the pages, sets up the date picker with today's date,
 * and asks the presenter for search history. Tapping the name field either asks the presenter for
 * users or shows a picker, and initUsers stores the loaded list. The chosen user id and date are
 * kept in mUserId and mTime, and search pushes both to every page fragment. The pager and
 * radio-group listeners keep the checked button, the toolbar title and the visible page in step.
 */
package com.bradelor.staffmanager.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.staffmanager.fragment.ChoseUserDistanceDialog;
import com.bradelor.staffmanager.fragment.StaffVisitLogFragment;
import com.bradelor.staffmanager.fragment.StaffVisitPathFragment;
import com.bradelor.staffmanager.fragment.StaffVisitPathMinFragment;
import com.bradelor.staffmanager.fragment.StaffVisitShopFragment;
import com.bradelor.staffmanager.persent.StaffPathPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.Calendar;

public class StaffPathActivity extends XActivity<StaffPathPresent> {
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.rb_path)
    public RadioButton rbPath;
    @BindView(R.id.rb_log)
    public RadioButton rbLog;
    @BindView(R.id.rb_shop)
    public RadioButton rbShop;

    /**
     * The page order is path, log, shop, and positions 0, 1 and 2 in onPageSelected and in the
     * radio listener depend on it.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Empty until a user is picked. btn_search refuses to search while it is empty, and a date
     * change triggers a search only once it is set.
     */
    public String mUserId;
    /**
     * Date text shown in mTvDate; initTimePicker sets it to today and each picker selection
     * replaces it.
     */
    public String mTime;
    /**
     * Null until initUsers stores a list. A tap on tv_name loads users while it is null or empty.
     */
    public ArrayList<User> mUserList;
    /**
     * Created on the first dropdown and reused afterwards.
     */
    public SpinerPopWindow spinerPopWindow;
    public TimePickerView pvTime;
    public ChoseUserDistanceDialog userDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_path;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("员工轨迹");
        tvClear.setText("说明");
        tvClear.setVisibility(View.VISIBLE);

        initAdapter();
        initTimePicker();
        getP().getSearchHistory();
    }

    public final void initAdapter() {
        fragments = new ArrayList<>();
        // The "eye_flag" setting selects the full path page instead of the reduced one
        boolean canEye = SharedPref.getInstance(context).getInt("eye_flag", 0) == 1;
        if (canEye) {
            fragments.add(StaffVisitPathFragment.newInstance());
        } else {
            fragments.add(StaffVisitPathMinFragment.newInstance());
        }

        fragments.add(StaffVisitLogFragment.newInstance());
        fragments.add(StaffVisitShopFragment.newInstance());

        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"", ""});
        vp.setAdapter(adapter);

        // An offscreen limit equal to the page count (3) keeps every page instantiated, so search
        // can reach fragments that are not on screen.
        vp.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initListener(){
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button here fires the radio-group listener. That listener calls
                // setCurrentItem for the page already shown, so nothing more changes.
                switch (position) {
                    case 0:
                        rbPath.setChecked(true);
                        toolbar_title.setText("员工轨迹");
                        break;
                    case 1:
                        rbLog.setChecked(true);
                        toolbar_title.setText("拜访记录");
                        break;
                    case 2:
                        rbShop.setChecked(true);
                        toolbar_title.setText("线路漏店");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Checking a button moves the pager, and onPageSelected then re-checks the same button. An
        // unchanged check fires no new event, so the two listeners settle rather than loop.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            group.check(checkedId);
            switch (checkedId) {
                case R.id.rb_path:
                    vp.setCurrentItem(0);
                    break;
                case R.id.rb_log:
                    vp.setCurrentItem(1);
                    break;
                case R.id.rb_shop:
                    vp.setCurrentItem(2);
                    break;
            }
        });
    }


    @OnClick({R.id.toolbar_left, R.id.tv_date, R.id.tv_name, R.id.btn_search, R.id.tv_clear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_date:
                pvTime.show(view, true);
                break;
            case R.id.tv_name:
                // With no list yet, the presenter is asked to load users. initUsers opens the
                // picker only when its isFromOnClick argument is true.
                if (mUserList == null || mUserList.size() <= 0) {
                    getP().getUserList("", true);
                } else {
                    showPop();
                }
                break;
            case R.id.btn_search:
                // Only the user id can be missing here, because initTimePicker always gives mTime
                // a value.
                if (TextUtils.isEmpty(mUserId)) {
                    showMsg("请选择用户");
                } else {
                    search();
                }
                break;
            case R.id.tv_clear:
                // The dialog's single button just dismisses it.
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setTitle("说明")
                        .setContent("1.关闭GPS、切换至后台或退出本软件、省电模式，均可能会造成轨迹中断\n" +
                                "2.做拜访时的真实位置与门店定位位置超过一定距离（默认为500米），会判定为位置异常")
                        .setContentGravity(Gravity.LEFT)
                        .setOkContent("关闭")
                        .setOkColor(Color.WHITE)
                        .setOkBackgroundColor(getResources().getColor(R.color.text_blue))
                        .setOkListener(dialog -> fragment.dismiss())
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Each fragment gets the same user id and date. The path page is whichever of the two path
     * fragment types initAdapter chose, so both types are checked. Fragments of any other type are
     * skipped.
     */
    public final void search() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof StaffVisitPathFragment) {
                ((StaffVisitPathFragment) fragment).setUser(mUserId, mTime);
            } else if (fragment instanceof StaffVisitPathMinFragment) {
                ((StaffVisitPathMinFragment) fragment).setUser(mUserId, mTime);
            } else if (fragment instanceof StaffVisitLogFragment) {
                ((StaffVisitLogFragment) fragment).setUser(mUserId, mTime);
            } else if (fragment instanceof StaffVisitShopFragment) {
                ((StaffVisitShopFragment) fragment).setUser(mUserId, mTime);
            }
        }
    }

    @Override
    public StaffPathPresent newP() {
        return new StaffPathPresent();
    }


    public final void initTimePicker() {
        mTime = TimeUtils.getDateTime();
        mTvDate.setText(mTime);

        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so 0 here is January. This sets the earliest date the
        // picker offers, and the end date is the current moment.
        calendar.set(2013, 0, 23);

        pvTime = new PickerUtils()
                .setStartDate(calendar)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, showDate, v) -> {
                    // The picked date replaces mTime with the picker's display string, and search
                    // runs again only if a user is already chosen.
                    mTime = showDate;
                    mTvDate.setText(showDate);
                    if (!TextUtils.isEmpty(mUserId)) {
                        search();
                    }
                });

    }

    public final void showPop() {
        // On the path page, users are picked in ChoseUserDistanceDialog, which is given the user
        // list and current date. Every other page uses a plain dropdown anchored under tvName.
        if (vp.getCurrentItem() == 0) {
            if (userDialog == null) {
                userDialog = new ChoseUserDistanceDialog();
            }
            userDialog.setTitle("选择员工")
                    .setUserList(mUserList)
                    .setTime(mTime)
                    .setFragmentManager(getSupportFragmentManager())
                    .setISelItemCallBack(new ChoseUserDistanceDialog.ISelItemCallBack() {
                        @Override
                        public void submitResult(User user) {
                            mUserId = user.id;
                            tvName.setText(user.user_name);
                            userDialog.dismissDialogFragment();
                        }
                    })
                    .show();
        } else {
            // The dropdown is built once, with its width taken from tvName at that moment. Its
            // list is refreshed on every open.
            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                    // position indexes mUserList as it was handed to the dropdown in setList.
                    User p = mUserList.get(position);
                    mUserId = p.id;
                    tvName.setText(p.user_name);
                    spinerPopWindow.dismiss();
                });
                spinerPopWindow.setWidth(tvName.getWidth());
            }

            spinerPopWindow.setList(mUserList);
            spinerPopWindow.showAsDropDown(tvName);
        }

    }

    /**
     * Stores the loaded users. When the load came from tapping tv_name, the picker opens at once.
     */
    public void initUsers(ArrayList<User> userList, boolean isFromOnClick) {
        mUserList = userList;

        if (isFromOnClick) {
            showPop();
        }
    }

    public void initHistory(ArrayList<UserRelBean> userbeans) {
    }
}
