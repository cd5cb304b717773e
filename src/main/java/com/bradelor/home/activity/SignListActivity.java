/*
 * Shows attendance sign-in records between a start and an end field, and links to the statistics,
 * sign-in and leave screens. initData fills both fields with the current TimeUtils.getDateTime
 * string, builds the single shared time picker and loads once. getData reads the two fields and
 * asks the presenter for records, and showList replaces the adapter rows. mDialogType is set by
 * whichever field was tapped and decides which field the picker callback writes. Any SignSetBean
 * posted on EventBus resets both fields to now and reloads.
 */
package com.bradelor.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.home.adapter.SignListAdapter;
import com.bradelor.home.bean.SignListBean;
import com.bradelor.home.present.SignListPresent;
import com.bradelor.shop.activity.ImageShowListActivity;
import com.bradelor.shop.bean.SignSetBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignListActivity extends XActivity<SignListPresent> {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rcv_sign)
    public RecyclerView rcvSign;
    @BindView(R.id.btn_left)
    public Button mBtnLeft;
    @BindView(R.id.btn_middle)
    public Button mBtnMiddle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;
    public SignListAdapter mAdapter;
    public TimePickerView pvTime;
    /**
     * 0 when the start field opened the picker, 1 for the end field; the shared picker's callback
     * reads it to choose the TextView to write.
     */
    public int mDialogType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_title.setText("考勤打卡");

        mBtnLeft.setText("统计");
        mBtnMiddle.setText("打卡");
        mBtnRight.setText("请假");

        mAdapter = new SignListAdapter();
        rcvSign.setLayoutManager(new LinearLayoutManager(context));
        rcvSign.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);

        String time = TimeUtils.getDateTime();
        tvStartTime.setText(time);
        tvEndTime.setText(time);

        // The picker must exist before setDate below and before any field is tapped, because
        // onViewClicked uses pvTime without a null check.
        initTimePicker();
        pvTime.setDate(Calendar.getInstance());

        getData();
    }

    @Override
    public void initListener() {
        // Opens the image viewer over every row image, not just the tapped one: rows whose img is
        // empty or lacks "http" are left out, and the tapped bean.img is passed as the one to show
        // first.
        mAdapter.setClickListener((bean, p, type) -> {
            ArrayList<String> listImg = new ArrayList<>();
            for (SignListBean value : mAdapter.getData()) {
                if (!TextUtils.isEmpty(value.img) && value.img.contains("http"))
                    listImg.add(value.img);
            }

            ImageShowListActivity.start(context, listImg, "", bean.img);
        });
    }

    /**
     * Sends the trimmed text of both fields unchanged as the range, so the query uses whatever
     * string the picker or TimeUtils last wrote there.
     */
    public final void getData() {
        String time = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();

        getP().attendanceSignList(time, endTime);
    }

    @Override
    public SignListPresent newP() {
        return new SignListPresent();
    }

    @OnClick({R.id.finish, R.id.tv_start_time, R.id.tv_end_time, R.id.refresh, R.id.btn_left, R.id.btn_right,R.id.btn_middle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.tv_start_time:
                mDialogType = 0;
                // Only the start field resets the picker to now before showing; the end field
                // reopens at whatever date the picker last held.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show(view, true);
                break;
            case R.id.tv_end_time:
                mDialogType = 1;
                pvTime.show(view, true);
                break;
            case R.id.refresh:

                getData();

                break;
            case R.id.btn_left:

                Router.newIntent(context)
                        .to(SignStatisticsActivity.class)
                        .launch();

                break;
            case R.id.btn_middle:

                Router.newIntent(context)
                        .to(SignInActivity.class)
                        .launch();

                break;
            case R.id.btn_right:

                Router.newIntent(context)
                        .to(SignAskActivity.class)
                        .launch();

                break;
        }
    }

    /**
     * Calendar months are zero-based, so month 0 is the first month. The upper bound is the moment
     * of creation, so later dates cannot be picked.
     */
    public final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);

        pvTime = new PickerUtils()
                .setStartDate(startDate)
                .setEndDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {

                    if (mDialogType == 0) {
                        tvStartTime.setText(time);
                    } else if (mDialogType == 1) {
                        tvEndTime.setText(time);
                    }

                });
    }

    /**
     * Replaces all rows with the given list rather than appending.
     */
    public void showList(List<SignListBean> list) {
        mAdapter.setList(list);
    }

    /**
     * Runs on the main thread because it touches views; any SignSetBean, whatever its content,
     * resets the range to now and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SignSetBean bean) {
        String time = TimeUtils.getDateTime();
        tvStartTime.setText(time);
        tvEndTime.setText(time);

        getData();
    }
}
