/*
 * Records a voice note in a full-screen bottom dialog and hands the finished file to an
 * AudioFinishRecorderListener. onCreate starts the recorder at once. When the recorder reports it
 * is prepared, the handler starts a worker thread that adds 0.1 s to mTime every 100 ms and posts
 * level and remaining-time messages back. The host forwards touch events to OnTouchEventListener:
 * moving the finger switches between the recording, cancel and submit states, and lifting it
 * keeps, cancels or discards the take. isRecording, mTime and mThreadFlag are shared between the
 * handler's thread and the worker thread, and recording finishes by itself at 300 seconds.
 */
package com.bradelor.visitlog.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.view.BaseDialogFragment;

public class AudioRecorderDialog extends BaseDialogFragment {

    public FragmentManager mFragmentManager;
    public int mHeight;
    public float mDimAmount;
    public boolean mIsCancelOutside = false;
    public Unbinder mBind;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_cancel)
    public ImageView mIvCancel;
    @BindView(R.id.iv_submit)
    public ImageView mIvSubmit;
    /**
     * Half the screen width, used as the x threshold between cancel and submit once the finger
     * leaves mIvBg; on a 1080 px wide screen it is 540.
     */
    public float mScreenWith;
    public AudioFinishRecorderListener audioFinishRecorderListener;
    /**
     * mAudioManager is this package's recorder; audioManager below is the platform service, used
     * here only for audio focus.
     */
    public AudioManager mAudioManager;
    /**
     * Starts at 1 (STATUS_IDLE), so the first changeState(STATUS_RECORDING) is not skipped as a
     * repeat.
     */
    public int mCurrentState = 1;
    public boolean isRecording = false;
    /**
     * Set once the 300 second auto-finish has been posted, so the worker posts it only once;
     * cleared again in onCreate and on ACTION_DOWN.
     */
    public boolean mThreadFlag = false;
    /**
     * Elapsed recording time in seconds. The worker thread advances it in 0.1 steps and reset()
     * zeroes it.
     */
    public float mTime;
    public android.media.AudioManager audioManager;
    public boolean isShowing;

    //音频焦点变化监听
    public android.media.AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new android.media.AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // Only a permanent loss gives focus back; transient losses and gains are ignored.
                case android.media.AudioManager.AUDIOFOCUS_LOSS:
                    //释放焦点
                    audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                    break;
            }

        }
    };

    public AudioRecorderDialog() {
        super();
        mHeight = super.getHeight();
        mDimAmount = super.getDimAmount();
    }

    public static AudioRecorderDialog create(FragmentManager manager) {
        AudioRecorderDialog dialog = new AudioRecorderDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Size and placement are set before the base onCreate. The saved-state keys below must
        // match those written in onSaveInstanceState.
        setFullHeight(true);
        setFullWidth(true);
        setLocal(Local.BOTTOM);
        mScreenWith = DimenUtils.getScreenWidth(getContext()) / 2;
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
        audioManager = (android.media.AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager = AudioManager.getInstance(getContext().getFilesDir().getAbsolutePath());
        // The ready callback goes through mHandler, so the worker thread is started from the
        // handler's thread.
        mAudioManager.setOnAudioStateListener(() -> {
            mHandler.sendEmptyMessage(MSG_PERPARED);
        });

        isShowing = true;
        mThreadFlag = false;
        isRecording = true;
        // isRecording is set before preparing so that changeState below picks the recording icons;
        // recording() only changes the icons if the dialog is already showing.
        mAudioManager.prepareAudio();
        changeState(STATUS_RECORDING);

        // Transient focus asks other playback to pause while the recording runs.
        myRequestAudioFocus();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // The returned Unbinder is kept so onDestroyView can clear the three ImageView fields.
        mBind = ButterKnife.bind(this, v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_dialog;
    }

    /**
     * Needs a FragmentManager from create() or setFragmentManager().
     */
    public AudioRecorderDialog show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        isShowing = false;

        dismissDialog();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // mBind is nulled after unbinding because a second unbind throws IllegalStateException.
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        super.onDestroyView();
    }

    /**
     * Recording look: back icon on the cancel side and the too-short icon on the submit side. Like
     * the two methods below, it changes nothing while the dialog is not showing.
     */
    public void recording() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            mIvCancel.setImageResource(R.drawable.record_icon_back1);
            mIvSubmit.setImageResource(R.drawable.voice_to_short);
        }

    }

    public void wantToCancel() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            mIvCancel.setImageResource(R.drawable.cancel);
            mIvSubmit.setImageResource(R.drawable.voice_to_short);
        }

    }

    public void wantToSubmit() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            mIvCancel.setImageResource(R.drawable.record_icon_back1);
            mIvSubmit.setImageResource(R.drawable.submit);
        }

    }


    public void tooShort() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {

        }

    }


    public void updateVoiceLevel(int level) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {

        }

    }


    public void updateTime(int time) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {

        }
    }

    /**
     * Message codes for mHandler. MSG_VOICE_LOW drives the remaining-time display once recording
     * passes 7 seconds.
     */
    private static final int MSG_PERPARED = 0X110;
    private static final int MSG_VOICE_CHANGE = 0x111;
    private static final int MSG_DISMISS = 0x112;
    private static final int MSG_RESTART = 0x113;
    private static final int MSG_VOICE_LOW = 0x114;

    /**
     * Touch states kept in mCurrentState and switched through changeState.
     */
    private static final int STATUS_IDLE = 1;
    private static final int STATUS_RECORDING = 2;
    private static final int STATUS_CANCEL = 3;
    private static final int STATUS_SUBMIT = 4;


    public Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Loops until reset() or the 300 second branch clears isRecording. Each pass sleeps
            // 100 ms, so 3000 passes reach the 300 second limit.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    mHandler.sendEmptyMessage(MSG_VOICE_CHANGE);

                    if (mTime >= 300) {
                        // The flag flips to true after one post, so this inner loop posts the
                        // finish once. time freezes mTime at the moment of posting, so the posted
                        // code uses that value even if the worker keeps counting.
                        while (!mThreadFlag) {
                            final float time = mTime;
                            // On the handler's thread this closes the dialog and releases the
                            // recorder. When a listener is set, it also gets the frozen time and
                            // file path, and MSG_RESTART is queued to reset the state.
                            mHandler.post(() -> {
                                dismissDialogFragment();
                                mAudioManager.release();
                                if (audioFinishRecorderListener != null) {
                                    audioFinishRecorderListener.onFinish(time, mAudioManager.getCurrentFilePath());
                                    mHandler.sendEmptyMessage(MSG_RESTART);
                                }
                            });
                            mThreadFlag = !mThreadFlag;
                        }
                        isRecording = false;
                    } else if (mTime >= 7) {
                        mHandler.sendEmptyMessage(MSG_VOICE_LOW);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that builds
     * the dialog; the worker thread only sends messages and posts here.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PERPARED:
                    isRecording = true;
                    // A new worker thread is started for each prepared notification.
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;
                case MSG_VOICE_CHANGE:
                    updateVoiceLevel(mAudioManager.getVoiceLevel(7));
                    break;
                case MSG_DISMISS:
                    dismissDialogFragment();
                    break;
                case MSG_RESTART:
                    reset();
                    break;
                case MSG_VOICE_LOW://更新剩余时间
                    // The cast truncates: at mTime 250.3 the remainder is 49.
                    int remainder = (int) (300 - mTime);
                    updateTime(remainder);
                    break;
            }
            return true;
        }
    });

    /**
     * 手指滑动的时候处理
     *
     * @param event
     */
    public void OnTouchEventListener(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Pressing down clears the one-shot flag and re-enters the recording state with audio
            // focus.
            case MotionEvent.ACTION_DOWN:
                mThreadFlag = false;
                isRecording = true;
                changeState(STATUS_RECORDING);
                myRequestAudioFocus();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    Log.e("MSG", "move-x = " + x + " with-" + mScreenWith);
                    // Inside mIvBg the state stays recording. Outside it, x beyond mScreenWith
                    // selects submit and anything else selects cancel; with 540 as the threshold,
                    // x 700 submits and x 300 cancels.
                    if (isInViewArea(mIvBg, x, y)) {
                        changeState(STATUS_RECORDING);
                    } else {
                        Log.e("MSG", "x = " + x);
                        if (Math.abs(x) > mScreenWith) {
                            changeState(STATUS_SUBMIT);
                        } else {
                            changeState(STATUS_CANCEL);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release under one second, or after recording has already stopped, discards the
                // take and closes the dialog after 1000 ms; lifting at 0.6 s lands here.
                if (!isRecording || mTime < 1f) {
                    //过短
                    tooShort();
                    mAudioManager.cancel();
                    mHandler.sendEmptyMessageDelayed(MSG_DISMISS, 1000);
                } else if (mCurrentState == STATUS_RECORDING || mCurrentState == STATUS_SUBMIT) {
                    //正常录制下结束录制
                    dismissDialogFragment();
                    mAudioManager.release();
                    // onFinish receives mTime before reset() below zeroes it, so this call has to
                    // stay ahead of reset().
                    if (audioFinishRecorderListener != null) {
                        audioFinishRecorderListener.onFinish(mTime, mAudioManager.getCurrentFilePath());
                    }
                } else if (mCurrentState == STATUS_CANCEL) {
                    //取消录制
                    dismissDialogFragment();
                    mAudioManager.cancel();
                }
                // Every release ends in reset(), which also stops the worker loop, and then gives
                // up audio focus.
                reset();
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                break;
        }
    }

    //设置音频回调
    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.audioFinishRecorderListener = listener;
    }

    public void myRequestAudioFocus() {
        audioManager.requestAudioFocus(onAudioFocusChangeListener, android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public final void reset() {
        isRecording = false;
        mTime = 0;
        changeState(STATUS_IDLE);
    }

    //改变状态
    public final void changeState(int status) {
        // Calls with the current status do nothing, so move events within one region do not reload
        // the icons. The idle status has no visual change.
        if (mCurrentState != status) {
            mCurrentState = status;
            switch (mCurrentState) {
                case STATUS_IDLE:
                    break;
                case STATUS_RECORDING:
                    if (isRecording) {

                        recording();
                    }
                    break;
                case STATUS_CANCEL:
                    wantToCancel();
                    break;
                case STATUS_SUBMIT:
                    wantToSubmit();
                    break;
            }
        }
    }

    /**
     * Tests a point against v's bounds in screen coordinates, using its measured size. The edges
     * are excluded, so with left 100 and width 200, only x strictly between 100 and 300 counts.
     */
    public final boolean isInViewArea(View v, float x, float y) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (x > left && x < right && y > top && y < bottom) {
            return true;
        }
        return false;
    }
}
