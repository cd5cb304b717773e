/*
 * Lets the user type a text visit log for one shop and submit it from a centered dialog. create()
 * sets the FragmentManager that show() uses, and setShopId() sets the shop the request is sent
 * for. Confirm with non-empty text calls the create-log API. On a 200 result the dialog posts a
 * sticky VisitLogBean event and closes; otherwise it stays open and shows a toast. The back key
 * and outside touches are both blocked, so only the cancel and confirm buttons close it.
 */
package com.bradelor.visitlog.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.net.NetWork;
import com.bradelor.visitlog.bean.VisitLogBean;

import org.greenrobot.eventbus.EventBus;

public class VisitTextLogDialog extends BaseDialogFragment implements View.OnClickListener {

    public FragmentManager mFragmentManager;
    public int mHeight;
    public float mDimAmount;
    public boolean mIsCancelOutside = false;
    public int mShopId;
    public EditText etContent;

    /**
     * Takes the height and dim defaults from the base class; onCreate may overwrite them from a
     * saved state.
     */
    public VisitTextLogDialog() {
        super();
        super.getFragmentTag();
        mHeight = super.getHeight();
        mDimAmount = super.getDimAmount();
    }

    public static VisitTextLogDialog create(FragmentManager manager) {
        VisitTextLogDialog dialog = new VisitTextLogDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public VisitTextLogDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public VisitTextLogDialog setShopId(int shopId) {
        mShopId = shopId;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Placement is set before the base onCreate call. The three values are restored under the
        // same keys that onSaveInstanceState writes, so the key strings must stay in step.
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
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
        etContent = v.findViewById(R.id.et_content);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);

        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back key, and other keys pass through.
        // Together with the line above, the dialog can only be closed through its buttons.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.text_log_dialog;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String content = etContent.getText().toString();
                // Only an empty string is rejected; text made only of whitespace passes and is
                // sent. The dialog stays open so the user can keep typing.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入日志内容");
                    return;
                }
                createLog(content);
                break;
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
        }
    }

    public void createLog(String content) {

        // Type 1 marks a text log (see VisitLogBean.type). The trailing 0 is the duration
        // argument, which the audio path fills with recorded seconds. bindToLifecycle ties the
        // request to this dialog's lifecycle.
        NetWork.createVisitLog(mShopId, 1, content, 0, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onNext(NetResult netResult) {
                // Only code 200 counts as success. The posted bean is empty and acts as a sticky
                // signal to subscribers. On any other code the server message is shown and the
                // dialog stays open.
                if (netResult.code == 200) {
                    ToastUtils.showToast("创建成功");
                    EventBus.getDefault().postSticky(new VisitLogBean());
                    dismissDialogFragment();
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, bindToLifecycle());
    }
}
