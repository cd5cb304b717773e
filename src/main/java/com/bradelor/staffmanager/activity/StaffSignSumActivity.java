/*
 * Attendance summary screen. initData creates both lists and asks the presenter for time options,
 * departments and roles. initTimes, fillGradeLit and fillRole store those results, and initTimes
 * starts the first search. Department is picked through a dialog; role, year and month are picked
 * through one shared popup. The search button applies the picked department and role and requests
 * a page, and fillList puts the rows into two lists that scroll together. The toolbar's right
 * button passes the rows to StaffSignShareActivity as a sticky event.
 */
package com.bradelor.staffmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.setting.adapter.DepartSelAdapter;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.staffmanager.StaffSignHeaderAdapter;
import com.bradelor.staffmanager.StaffSignRightAdapter;
import com.bradelor.staffmanager.bean.ShareSignEvent;
import com.bradelor.staffmanager.persent.StaffSignSumPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StaffSignSumActivity extends XActivity<StaffSignSumPresent> {
    /**
     * Set by fillList and passed on in the share event. It is null until the first result has
     * arrived.
     */
    public String company;
    public StaffSignHeaderAdapter leftAdapter;
    /**
     * mDepartBean and mRoleBean are pending picks. They take effect only when search is tapped,
     * which copies their ids into mDepartId and mRoleId.
     */
    public DepartBean mDepartBean;
    @BindView(R.id.et_name_phone)
    public EditText mEtPhone;
    public List<DepartBean> mGradeList;
    public CommRoleBean mRoleBean;
    public List<CommRoleBean> mRoleList;
    @BindView(R.id.ll_root)
    public View mRootView;
    @BindView(R.id.tv_depart)
    public TextView mTvDepart;
    @BindView(R.id.tv_role)
    public TextView mTvRole;
    public List<String> months;
    @BindView(R.id.rcv_content)
    public RecyclerView rcvContent;
    @BindView(R.id.rcv_header)
    public RecyclerView rcvHeader;
    public StaffSignRightAdapter rightAdapter;
    public SpinerPopWindow spinerPopWindow;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    public List<String> years;
    /**
     * These stay at -1 until a department or role has been picked and search tapped, and the
     * presenter receives them as they are.
     */
    public int mRoleId = -1;
    public int mDepartId = -1;
    /**
     * This is the page sent with each search. fillList sets it one past the page it receives, so
     * getting page 1 back makes the next request ask for page 2.
     */
    public int mPage = 1;
    // 1 = role, 2 = year, otherwise month
    public int clickType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_sign_sum;
    }

    @Override
    public StaffSignSumPresent newP() {
        return new StaffSignSumPresent();
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.toolbar_title.setText("\u8003\u52e4\u7edf\u8ba1");
        this.toolbar_right.setImageResource(R.mipmap.ic_help);
        this.leftAdapter = new StaffSignHeaderAdapter();
        this.rightAdapter = new StaffSignRightAdapter();
        this.rcvHeader.setLayoutManager(new LinearLayoutManager(this.context));
        this.rcvContent.setLayoutManager(new LinearLayoutManager(this.context));
        this.rcvHeader.setAdapter(this.leftAdapter);
        this.rcvContent.setAdapter(this.rightAdapter);
        // These three requests are independent, but search needs the year and month labels that
        // initTimes fills.
        getP().getTimeList();
        getP().getDepartList();
        getP().commonRole();
    }

    @Override
    public void initListener() {
        // One popup serves the role, year and month lists. clickType must be set before it is
        // shown, because it decides which list the tapped position indexes.
        this.spinerPopWindow = new SpinerPopWindow(this, (List) null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StaffSignSumActivity activity = StaffSignSumActivity.this;
                int type = activity.clickType;
                if (type == 1) {
                    // position indexes mRoleList because the role tap gave the popup that same
                    // list.
                    activity.mRoleBean = activity.mRoleList.get(position);
                    StaffSignSumActivity.this.mTvRole.setText(StaffSignSumActivity.this.mRoleBean.title);
                } else if (type == 2) {
                    // Picking a year or month changes only the label. search reads the labels
                    // later, so nothing is requested until search is tapped.
                    StaffSignSumActivity.this.tvYear.setText(StaffSignSumActivity.this.years.get(position));
                } else {
                    StaffSignSumActivity.this.tvMonth.setText(StaffSignSumActivity.this.months.get(position));
                }
                StaffSignSumActivity.this.spinerPopWindow.dismiss();
            }
        });
        OnItemClick<SignInfoBean> onItemClick = new OnItemClick<SignInfoBean>() {
            @Override
            public void onClick(SignInfoBean signInfoBean, int action, int position) {
                // Both lists share this handler. A tapped row opens StaffSignInfoActivity with the
                // row's id as user_id and the row's month.
                Router.newIntent(StaffSignSumActivity.this.context).to(StaffSignInfoActivity.class).putInt("user_id", signInfoBean.id).putString("month", signInfoBean.month).launch();
            }
        };
        this.leftAdapter.setClickListener(onItemClick);
        this.rightAdapter.setClickListener(onItemClick);
        // Keep the header and content lists scrolling together
        final RecyclerView.OnScrollListener[] onScrollListenerArr = new RecyclerView.OnScrollListener[2];
        // The array lets each listener refer to the other, even though the second is created after
        // the first.
        onScrollListenerArr[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Detaching the other list's listener before scrollBy stops the mirrored scroll
                // from echoing back into this list. The listener is added again straight after.
                StaffSignSumActivity.this.rcvHeader.removeOnScrollListener(onScrollListenerArr[1]);
                StaffSignSumActivity.this.rcvHeader.scrollBy(dx, dy);
                StaffSignSumActivity.this.rcvHeader.addOnScrollListener(onScrollListenerArr[1]);
            }
        };
        onScrollListenerArr[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaffSignSumActivity.this.rcvContent.removeOnScrollListener(onScrollListenerArr[0]);
                StaffSignSumActivity.this.rcvContent.scrollBy(dx, dy);
                StaffSignSumActivity.this.rcvContent.addOnScrollListener(onScrollListenerArr[0]);
            }
        };
        this.rcvHeader.addOnScrollListener(onScrollListenerArr[1]);
        this.rcvContent.addOnScrollListener(onScrollListenerArr[0]);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_depart, R.id.tv_role, R.id.tv_search, R.id.tv_year, R.id.tv_month, R.id.toolbar_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                return;
            case R.id.toolbar_right:
                // The share screen is launched before the event is posted. postSticky keeps the
                // event, so the new screen still receives it when it registers.
                Router.newIntent(this.context).to(StaffSignShareActivity.class).launch();
                ShareSignEvent shareSignEvent = new ShareSignEvent();
                // Only leftAdapter's rows are sent, because fillList gives both adapters the same
                // list.
                shareSignEvent.list = this.leftAdapter.getData();
                shareSignEvent.company = this.company;
                // The name is the year label's text followed directly by the month label's text.
                shareSignEvent.name = this.tvYear.getText().toString() + this.tvMonth.getText().toString();
                EventBus.getDefault().postSticky(shareSignEvent);
                return;
            case R.id.tv_month:
                this.clickType = 3;
                setPopWindow(this.months, this.tvMonth);
                return;
            case R.id.tv_search:
                // Picks are copied only when present, so an earlier id stays in place if nothing
                // new has been chosen.
                DepartBean departBean = this.mDepartBean;
                if (departBean != null) {
                    this.mDepartId = departBean.id;
                }
                CommRoleBean commRoleBean = this.mRoleBean;
                if (commRoleBean != null) {
                    this.mRoleId = commRoleBean.id;
                }
                search();
                return;
            case R.id.tv_year:
                this.clickType = 2;
                setPopWindow(this.years, this.tvYear);
                return;
            case R.id.tv_depart:
                DepartSelAdapter departSelAdapter = new DepartSelAdapter();
                // The dialog adapter records the picked department at once. The label changes only
                // when the result callback runs and a department is set.
                departSelAdapter.setListener((selected, position, type) -> this.mDepartBean = selected);
                departSelAdapter.setList(this.mGradeList);
                ChoseOnlyDialog.create(getSupportFragmentManager()).setTitle("\u9009\u62e9\u90e8\u95e8").setCancelText("\u53d6\u6d88").setConfirmText("\u786e\u5b9a").setType(-1).setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.st_dialog_list_h)).setBaseAdapter(departSelAdapter).setIChooseResult(i -> {
                    DepartBean chosen = this.mDepartBean;
                    if (chosen != null) {
                        this.mTvDepart.setText(chosen.depart_name);
                    }
                }).show();
                return;
            case R.id.tv_role:
                this.clickType = 1;
                setPopWindow(this.mRoleList, this.mTvRole);
                return;
            default:
                return;
        }
    }

    public final void search() {
        String phone = this.mEtPhone.getText().toString().trim();
        // A fixed suffix character is removed from each label, and one-digit months are padded:
        // month 3 becomes 03 and month 11 stays 11. The year and month are then joined into one
        // string for the request.
        String year = this.tvYear.getText().toString().replace("\u5e74", "");
        String month = this.tvMonth.getText().toString().replace("\u6708", "");
        if (StringUtils.toInt(month) < 10) {
            month = "0" + month;
        }
        getP().attendanceAttendData(phone, this.mRoleId, this.mDepartId, year + month, this.mPage);
    }

    /**
     * The popup takes the anchor's width and opens below it, showing whichever list the caller
     * passes in.
     */
    public final void setPopWindow(List list, View view) {
        this.spinerPopWindow.setList(list);
        this.spinerPopWindow.setWidth(view.getWidth());
        this.spinerPopWindow.showAsDropDown(view);
    }

    public void fillGradeLit(ArrayList<DepartBean> departs) {
        this.mGradeList = departs;
    }

    public void fillRole(List<CommRoleBean> list) {
        this.mRoleList = list;
    }

    public void fillList(List<SignInfoBean> list, String company, int page) {
        this.company = company;
        // Each result replaces the contents of both adapters rather than adding to them, so both
        // lists always show the same rows.
        this.mPage = page + 1;
        this.leftAdapter.setNewInstance(list);
        this.rightAdapter.setNewInstance(list);
    }

    public void getFailInfo() {
        // Only rightAdapter's load-more state is marked as failed.
        this.rightAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * The year label defaults to the last entry of the year list, so an empty list throws here.
     * The month label comes from monthIndex.
     */
    public void initTimes(List<String> years, List<String> months, int monthIndex) {
        this.years = years;
        this.months = months;
        this.tvYear.setText(years.get(years.size() - 1));
        this.tvMonth.setText(months.get(monthIndex));
        // search runs only after both labels have been set, because it builds the request from
        // their text.
        search();
    }
}
