/*
 * Screen that lists one shop's visit log entries, pages them in through VisitLogPresent, and lets
 * the user pick a date range, play voice entries and record new ones. getData asks the presenter
 * for a page, and results come back through setData or getFailInfo. Playback goes through
 * PlayManager, whose start and stop callbacks clear the isPlaying flag of the previous or current
 * entry; currPos/oldPos and currAudio/oldAudio track those two rows. A long press on btnAudio
 * opens the recorder, and touch events are passed to that dialog while it shows.
 */
package com.bradelor.visitlog.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.visitlog.adapter.VisitLogAdapter;
import com.bradelor.visitlog.bean.VisitLogBean;
import com.bradelor.visitlog.present.VisitLogPresent;
import com.bradelor.visitlog.record.AudioRecorderDialog;
import com.bradelor.visitlog.record.IOnPlayChangeListener;
import com.bradelor.visitlog.record.PlayManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拜访日志，manager 为 1 时隐藏底部
 */

public class VisitLogActivity extends XActivity<VisitLogPresent> {

    public int shopId;
    /**
     * Next page to request: reset to 1 on refresh and set to page + 1 by setData.
     */
    public int mPage = 1;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.btn_audio)
    public TextView btnAudio;
    @BindView(R.id.ll_bottom)
    public View llBottom;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public TimePickerView pvTime;
    public Date startDate, endDate;
    public String mStartTime, mEndTime;
    public AudioRecorderDialog audioRecorderDialog;//录音dialog
    public VisitLogAdapter mAdapter;
    public int clickPos;//1 开始时间 2 结束时间
    public int currPos, oldPos;//当前播放的位置
    public VisitLogBean currAudio, oldAudio;
    public int isManager;//是否是后台登录

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_log;
    }

    @Override
    public VisitLogPresent newP() {
        return new VisitLogPresent();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("拜访日志");
        toolbar_left.setImageResource(R.mipmap.iv_back_black);
        shopId = getIntent().getIntExtra("shop_id", 0);
        // Missing extras default to 0, which means shop 0 and the bottom bar left visible.
        isManager = getIntent().getIntExtra("manager", 0);

        if (isManager == 1) llBottom.setVisibility(View.GONE);
        initTimePicker();

        mAdapter = new VisitLogAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_layout);
        // The empty view stays off until the first result arrives, so no empty layout shows before
        // data loads; setData and getFailInfo turn it on again.
        mAdapter.setUseEmpty(false);

        mPage = 1;
        getData(1);
    }

    @Override
    public void initListener() {
        // Load-more asks for mPage, which setData has already moved past the last page loaded.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(mPage));
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getData(1);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VisitLogBean item = mAdapter.getItem(position);
            // Only type 2 entries react to taps; their text is passed to playRecording as the
            // recording to play.
            if (item.type != 2) return;

            // The previous selection is kept so onPlayStart can clear the flag of the row that was
            // playing before.
            oldAudio = currAudio;
            oldPos = currPos;
            currPos = position;
            currAudio = item;

            if (item.isPlaying) {
                item.isPlaying = false;
                PlayManager.getInstance(getApplicationContext()).stopPlayback();
            } else {
                item.isPlaying = true;
                PlayManager.getInstance(getApplicationContext()).playRecording(item.text);
            }

            ListUtils.notifyItemChanged(mAdapter.getRecyclerView(), mAdapter, position);
        });
        btnAudio.setOnLongClickListener(v -> {
            // Recording needs RECORD_AUDIO; without it a tip is shown and the permission is
            // requested, and the user must long-press again once it is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                audioRecorderDialog = AudioRecorderDialog.create(getSupportFragmentManager()).show();
                // The recorded length is rounded to whole seconds before upload, so 2.6 seconds is
                // sent as 3.
                audioRecorderDialog.setAudioFinishRecorderListener((second, filePath) -> getP().upLoadFile(shopId, filePath, Math.round(second)));
            } else {//申请权限
                TipMsgPopupWindow tipAuthPop = new TipMsgPopupWindow(context).setMsg("录制语音日志，需允许本软件开启录音服务").show(getWindow().getDecorView());
                // The tip closes when the request finishes, whether or not the permission was
                // granted.
                getRxPermissions().request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> tipAuthPop.dismiss());
            }
            return false;
        });
        PlayManager.getInstance(getApplicationContext()).setOnPlayChangeListener(new IOnPlayChangeListener() {
            @Override
            public void onPlayStart() {
                // Nothing is cleared if there was no earlier entry, the same row was tapped again,
                // or it had already stopped. Example: tapping row 3 while row 1 plays sets oldPos
                // 1 and currPos 3, so row 1 is marked stopped and redrawn when row 3 starts.
                if (oldAudio == null || oldPos == currPos || !oldAudio.isPlaying) return;
                oldAudio.isPlaying = false;
                ListUtils.notifyItemChanged(mAdapter.getRecyclerView(), mAdapter, oldPos);
            }

            @Override
            public void onPlayStop() {
                // Resets the flag of the last tapped entry so its row no longer shows as playing.
                if (currAudio == null) return;
                currAudio.isPlaying = false;
                ListUtils.notifyItemChanged(mAdapter.getRecyclerView(), mAdapter, currPos);
            }
        });
    }

    /**
     * Page 1 shows the loading dialog and removes the empty view during the reload. Every page
     * sends the current range in mStartTime and mEndTime.
     */
    public final void getData(int page) {
        if (page == 1) {
            showLoadingDialog();
            mAdapter.removeEmptyView();
        }
        getP().getVisitLog(shopId, page, isManager, mStartTime, mEndTime);
    }

    //初始化时间选择器
    public final void initTimePicker() {
        // Both dates start as today, so the first load covers a single day.
        Calendar instance = Calendar.getInstance();
        startDate = instance.getTime();
        endDate = instance.getTime();

        mStartTime = TimeUtils.getTime(startDate);
        mEndTime = mStartTime;

        tvTime.setText(mStartTime + " ~ " + mEndTime);

        PickerUtils utils = new PickerUtils();
        pvTime = utils.setStartDate(null).setEndDate(Calendar.getInstance()).setSelectDate(Calendar.getInstance()).showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    // A range takes two picks: the first sets the start and reopens the picker on
                    // the end date, and the second sets the end and updates the label.
                    if (clickPos == 1) {//开始日期
                        clickPos = 2;
                        startDate = date;
                        mStartTime = time;
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(endDate);
                        pvTime.setDate(endCalendar);
                        pvTime.show();
                    } else {//结束日期
                        mEndTime = time;
                        endDate = date;

                        tvTime.setText(mStartTime + "~" + mEndTime);
                    }
                });
    }

    /**
     * Sticky main-thread subscription: any posted VisitLogBean reloads from page 1. The event
     * itself is never read, so the refresh button can pass null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(VisitLogBean transManagerBean) {
        mPage = 1;
        getData(1);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.rl_finish, R.id.ll_time, R.id.ll_refresh, R.id.ll_text_log, R.id.ll_other})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_finish://finish
                finish();
                break;
            case R.id.ll_time:
                // Marks the next pick as the start date and opens the picker on the current start.
                clickPos = 1;//start
                Calendar instance = Calendar.getInstance();
                instance.setTime(startDate);
                pvTime.setDate(instance);
                pvTime.show();
                break;
            case R.id.ll_refresh:
                refresh(null);
                break;
            case R.id.ll_text_log:
                VisitTextLogDialog.create(getSupportFragmentManager())
                        .setShopId(shopId)
                        .show();
                break;
            case R.id.ll_other:

                break;
            default:
                break;
        }
    }

    public void setData(List<VisitLogBean> data, int page) {
        // Set before the branches, so even an empty page moves mPage on.
        mPage = page + 1;
        // Page 1 replaces the list and turns the empty view back on. Later pages are appended, or
        // end load-more when null or empty.
        if (page == 1) {
            dismissLoadingDialog();
            swipe.setRefreshing(false);
            mAdapter.setEmptyView(R.layout.empty_layout);
            mAdapter.setUseEmpty(true);
            mAdapter.setNewInstance(data);
        } else {
            if (data != null && data.size() > 0) {
                mAdapter.addData(data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }


    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        mAdapter.setUseEmpty(true);
        swipe.setRefreshing(false);
        // The network-empty view is used only when the failure is on page 1 and the error type is
        // 1; load-more is marked failed in every case.
        if (mPage == 1 && error != null && error.getType() == 1) ListUtils.setNetEmpty(rcv, mAdapter);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the listener cleared so PlayManager no longer holds the callback
        // that refers to this screen's fields.
        PlayManager.getInstance(getApplicationContext()).stopPlayback();//释放播放资源
        PlayManager.getInstance(getApplicationContext()).setOnPlayChangeListener(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the recorder dialog shows, each touch is also passed to it before normal dispatch,
        // which still runs.
        if (audioRecorderDialog != null && audioRecorderDialog.isShowing) {
            audioRecorderDialog.OnTouchEventListener(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
