/*
 * Shows a non-cancelable, centered dialog that reports a data refresh made of several parts.
 * Callers push progress increments through updateProgress and mark each part's outcome through the
 * set*Over methods. The progress value and the hide flag are kept in fields, so values set before
 * the view exists are applied in bindView. Once the accumulated progress reaches 100, a
 * main-thread Handler dismisses the dialog after 500 ms and posts a sticky DisDialogEvent, and
 * onDismiss clears any posts still pending.
 */
package com.bradelor.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.home.bean.DisDialogEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据刷新框
 */
public class RefreshDataDialog extends BaseDialogFragment {
    public TextView tvGoods;
    public TextView tvShop;
    public TextView tvOther;
    public ImageView ivGoods;
    public ImageView ivShop;
    public ImageView ivOther;
    public TextView tvTip;
    /**
     * Accumulated percentage; updateProgress adds deltas to it rather than replacing it.
     */
    public int progress = 0;
    public FragmentManager mFragmentManager;
    public TextView tvProgress;
    public ProgressBar pb;
    public boolean isHide = false;

    /**
     * 创建实例
     */
    public static RefreshDataDialog create(FragmentManager fragmentManager) {
        RefreshDataDialog refreshDataDialog = new RefreshDataDialog();
        refreshDataDialog.setFragmentManager(fragmentManager);

        return refreshDataDialog;
    }

    /**
     * 设置FragmentManager
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Can be called before the view is bound: tvTip is then null, only the flag is stored, and
     * bindView applies it later.
     */
    public void setHide(boolean hide) {
        isHide = hide;
        if (tvTip != null) tvTip.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置居中
        setLocal(Local.CENTER);

        super.onCreate(savedInstanceState);
        // 不可取消
        setCancelable(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_refresh;
    }

    @Override
    public void bindView(View v) {
        tvGoods = v.findViewById(R.id.tvGoods);
        tvShop = v.findViewById(R.id.tvShop);
        tvOther = v.findViewById(R.id.tvOther);

        ivGoods = v.findViewById(R.id.ivGoods);
        ivShop = v.findViewById(R.id.ivShop);
        ivOther = v.findViewById(R.id.ivOther);

        tvTip = v.findViewById(R.id.tvTip);
        tvProgress = v.findViewById(R.id.tvProgress);
        pb = v.findViewById(R.id.pb);
        // Applies progress accumulated before the view existed, so earlier updateProgress calls
        // still show on the bar; tvProgress is set only on the next updateProgress call.
        pb.setProgress(progress);

        if (isHide) {
            tvTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops any pending delayed dismiss runnable so it cannot run after the dialog is already
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the main looper, so the delayed dismissal and event post run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public void dismissDialogFragment() {
        XLog.e("MSG", "dismissDialog");
        dismissDialog();
    }

    public void updateProgress(int progress) {
        // Adds the delta: calls with 40, 30 and 30 give 40, 70 and 100, and only the third enters
        // the dismissal branch. The total is not clamped at 100.
        this.progress += progress;
        if (pb != null) {
            pb.setProgress(this.progress);
            tvProgress.setText(this.progress + "%");
        }

        if (this.progress >= 100) {
            // The 500 ms delay keeps the full bar on screen briefly. The dialog then closes and
            // the sticky event tells listeners the refresh has finished.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    XLog.e("MSG", "refresh dismissDialogFragment");
                    dismissDialogFragment();
                    EventBus.getDefault().postSticky(new DisDialogEvent());
                }
            }, 500);
        }
    }

    public void setGoodsOver(boolean result) {
        setOver(result, tvGoods, ivGoods, "商品数据更新完成", "商品数据更新失败");
    }

    public void setShopOver(boolean result) {
        setOver(result, tvShop, ivShop, "客户数据更新完成", "客户数据更新失败");
    }

    public void setOtherOver(boolean result) {
        setOver(result, tvOther, ivOther, "功能权限更新完成", "功能权限更新失败");
    }

    /**
     * Only tv is null-checked, because tv and iv are bound together in bindView; before binding
     * the call does nothing. When b is true it shows the tick icon and text1, otherwise the reject
     * icon and text2.
     */
    public final void setOver(boolean b, TextView tv, ImageView iv, String text1, String text2) {
        if (tv != null) {
            if (b) {
                iv.setImageResource(R.drawable.tick);
            } else {
                iv.setImageResource(R.drawable.reject);
            }
            tv.setText(b ? text1 : text2);
        }
    }

}
