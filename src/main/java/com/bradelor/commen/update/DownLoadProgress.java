/*
 * Shows a centered dialog that cannot be cancelled and displays download progress as a bar and a
 * percent label. create builds the dialog and shows it in one call. The caller then calls update
 * with a number string, and the update reaches the views only after bindView has found them.
 * Clicking the dialog once the label reads "100%" posts the label view as a sticky EventBus event.
 * The height and dim values are kept across recreation through the saved-state bundle.
 */
package com.bradelor.commen.update;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:弹出进度等待框
 */
public class DownLoadProgress extends BaseDialogFragment {
    public static DownLoadProgress create(FragmentManager manager) {
        DownLoadProgress progress = new DownLoadProgress();
        progress.show(manager);
        return progress;
    }

    /**
     * Both fields start from the base class values when the object is built, and onCreate
     * overwrites them only when a saved bundle exists.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public ProgressBar mPb;
    public TextView tvProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the fragment is recreated, so the values saved under
        // "bottom_height" and "bottom_dim" are read back here.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
        }
        setCancelable(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.down_load_progress;
    }

    @Override
    public void bindView(View view) {
        mPb = (ProgressBar) view.findViewById(R.id.progress_bar);
        tvProgress = (TextView) view.findViewById(R.id.progress_num);
        view.setOnClickListener(v -> {
            // The click does nothing until the label text matches "100%" exactly, which update
            // sets when it is given "100".
            if (tvProgress.getText().equals("100%"))
                EventBus.getDefault().postSticky(tvProgress);
        });
    }

    public void update(String value) {
        // mPb stays null until bindView runs, so a call to update before the view exists is
        // dropped.
        if (mPb != null) {
            mPb.setProgress(StringUtils.toInt(value));
            tvProgress.setText(value + "%");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.e("onDestroy");
    }
}
