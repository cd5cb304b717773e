/*
 * Shows a user's line schedule one month at a time and lets each day be switched to another line
 * or to rest before the whole plan is saved. The "edit" extra picks one of two ways to load the
 * data through LPVisitListingPresent: the saved user plan, or a pre-plan built from a start time
 * that the date picker can change. fillOk receives a map keyed by month, and the adapter shows one
 * key at a time. Tapping a day opens LPVisitListingEditActivity, and its result is written back
 * into the tapped bean, which is then flagged as changed or not. Leaving the screen goes through a
 * change check and a save dialog, unless save was already pressed.
 */
package com.bradelor.setting.lineplan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.setting.bean.LPVisitListBean;
import com.bradelor.setting.lineplan.adapter.LPVisitListingAdapter;
import com.bradelor.setting.lineplan.present.LPVisitListingPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LPVisitListingActivity extends XActivity<LPVisitListingPresent> {

    public int mUserId;
    /**
     * True only when the "edit" extra is 1. It decides whether getData loads the saved plan or a
     * pre-plan.
     */
    public boolean mIsEdit;
    /**
     * Start time sent with save requests. fillOk overwrites it with the startTime it is given, so
     * it follows the loaded result rather than the picker.
     */
    public String mStartTime;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public DrawableTextView tvTime;
    @BindView(R.id.fl_btn)
    public View btnView;
    @BindView(R.id.btn)
    public Button btn;

    public TimePickerView mPVTime;
    public Date mStartDate;//主要用于日历

    /**
     * Maps a month number to that month's day beans, using the 1 to 12 range that the month arrows
     * wrap within. It stays null until the first fillOk.
     */
    public Map<Integer, List<LPVisitListBean>> mListMap;
    public int mBeginMouth;
    /**
     * Month key of the list the adapter is showing. onActivityResult edits the list stored under
     * this key.
     */
    public int mListKey;//遍历的key

    public LPVisitListingAdapter mAdapter;
    /**
     * Set when save is pressed so that a later back press finishes without the change check.
     * submitFail clears it again.
     */
    public boolean mIsClickBtn = false;


    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("保存并启用排期");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new LPVisitListingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        btnView.setVisibility(View.GONE);
        // The picked day becomes the pre-plan's start and the plan is fetched again from it.
        mStartDate = new Date();
        mPVTime = new PickerUtils().initTimePicker(this, (date, time, v) -> {
            mStartDate = date;
            tvTime.setText(time);
            getP().linePlanPrePlan(mUserId, time);
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserId = bundle.getInt("id");
            tvName.setText(bundle.getString("name"));
            // A missing extra or any value other than 1 means pre-plan mode.
            mIsEdit = bundle.getInt("edit", 0) == 1;

            if (mIsEdit) {
                toolbar_title.setText("编辑排期");
                getP().linePlanUserPlan(mUserId, "", "", -1);
            } else {
                toolbar_title.setText("预排期");
                getData();
            }
        }
    }

    /**
     * Also serves as the swipe-refresh handler. In pre-plan mode it resets the start to the
     * current time, so a refresh drops a day chosen in the picker.
     */
    public final void getData() {
        if (mIsEdit) {
            getP().linePlanUserPlan(mUserId, "", "", -1);
        } else {
            mStartTime = TimeUtils.getDateTime();
            getP().linePlanPrePlan(mUserId, mStartTime);
        }
    }

    @Override
    public LPVisitListingPresent newP() {
        return new LPVisitListingPresent();
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(this::getData);
        // The edit screen gets the row position and the bean's current line. Its result comes back
        // under request code 100, with that position returned as "pos".
        mAdapter.setClickListener((bean, index, pos) -> {
            Router.newIntent(context)
                    .to(LPVisitListingEditActivity.class)
                    .putInt("id", mUserId)
                    .putInt("position", pos)
                    .putInt("line_id", bean.line_id)
                    .putString("line_name", bean.line_name)
                    .putString("date", bean.date+"  "+TimeUtils.getWeekStr(bean.week,false))
                    .requestCode(100)
                    .launch();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;

                // The returned position indexes the month list currently shown, which is the list
                // the tap came from.
                List<LPVisitListBean> list = mListMap.get(mListKey);
                if (list == null) return;

                int pos = bundle.getInt("pos");
                // Defaults to -1 when the extra is absent, and the 102 branch treats -1 as a reset
                // to the bean's original line.
                int lineId = bundle.getInt("line_id", -1);

                LPVisitListBean bean = list.get(pos);

                // Result 101 marks the day as rest with no line, and 102 picks a line and clears
                // rest.
                if (resultCode == 101) {//休息
                    bean.back_rest = 1;
                    bean.backLineId = 0;
                } else if (resultCode == 102) {//选线
                    bean.back_rest = 0;
                    if (lineId == -1) {//重置
                        bean.backLineId = bean.line_id;
                        bean.backLineName = bean.line_name;
                    } else {
                        bean.backLineId = lineId;
                        bean.backLineName = bundle.getString("line_name");
                    }
                }

                //如果本次编辑的跟上次显示的一样则不改变
                if (bean.backLineId == bean.line_id && bean.is_rest == bean.back_rest) {
                    bean.isChange = false;
                } else {
                    bean.isChange = true;
                }

                ListUtils.notifyItemChanged(mAdapter.getRecyclerView(), mAdapter, pos);
            }
        }
    }

    public void fillOk(Map<Integer, List<LPVisitListBean>> map, String startTime) {
        // The save button is revealed only after a non-empty map arrives.
        if (map.size() > 0) {
            btnView.setVisibility(View.VISIBLE);
        }

        this.mStartTime = startTime;
        swipeRefresh.setRefreshing(false);

        if (mListMap != null) {
            mListMap.clear();
        }
        mListMap = map;

        // Characters 5 and 6 of startTime are read as the month, so "07" gives key 7, and that
        // month is shown first.
        int sMouth = StringUtils.toInt(startTime.substring(5, 7));
        mBeginMouth = sMouth;
        mListKey = sMouth;

        mAdapter.setList(map.get(sMouth));
    }

    public void fillError() {
        swipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_time, R.id.tv_last_month, R.id.tv_next_month, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                clickBack();
                break;

            case R.id.btn:
                // The flag is raised before the request goes out so that submitFail can lower it
                // if saving fails.
                mIsClickBtn = true;
                getP().linePlanSavePlan(mUserId, mStartTime, mListMap);
                break;

            case R.id.tv_time:
                Calendar start = Calendar.getInstance();
                start.setTime(mStartDate);

                // The picker opens on the last picked day, or on today before any pick.
                mPVTime.setDate(start);
                mPVTime.show();
                break;

            case R.id.tv_last_month://上个月
                // Steps back and wraps 1 to 12. If the map has no such month, the old key is
                // restored and a message is shown, which keeps mListKey matched to the list on
                // screen.
                int keyBeforeLast = mListKey;
                mListKey--;
                if (mListKey == 0) mListKey = 12;

                if (mListMap != null && mListMap.containsKey(mListKey)) {
                    mAdapter.setList(mListMap.get(mListKey));
                } else {
                    mListKey = keyBeforeLast;
                    showMsg("没有了");
                }
                break;

            case R.id.tv_next_month://下个月
                // Steps forward, so 12 becomes 13 and then 1, and restores the old key in the same
                // way when that month is missing.
                int keyBeforeNext = mListKey;
                mListKey++;
                if (mListKey == 13) mListKey = 1;

                if (mListMap != null && mListMap.containsKey(mListKey)) {
                    mAdapter.setList(mListMap.get(mListKey));
                } else {
                    mListKey = keyBeforeNext;
                    showMsg("没有了");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    public void clickBack() {
        if (mIsClickBtn) {
            finish();
        } else {
            // Passes the whole map for a change check, and checkChangeOk takes the boolean result.
            getP().checkChange(mListMap);
        }
    }

    /**
     * Saving from the dialog sends the same request as the save button but leaves mIsClickBtn
     * unset.
     */
    public void checkChangeOk(boolean isChange) {
        if (isChange) {
            CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
            dialog.setContent("当前线路排期已改变，是否保存？")
                    .setOkContent("保存")
                    .setOkColor(Color.parseColor("#1A70FB"))
                    .setCancelContent("不保存")
                    .setCancelColor(Color.parseColor("#333333"))
                    .setOkListener(tmp -> getP().linePlanSavePlan(mUserId, mStartTime, mListMap))
                    .setCancelListener(tmp -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        } else {
            finish();
        }
    }

    public void submitOk() {
        // Result code 100 signals to the caller that the plan was saved.
        setResult(100);
        finish();
    }

    public void submitFail() {
        // Lowers the flag so that the next back press runs the change check again.
        mIsClickBtn = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lp_visit_listing;
    }
}
