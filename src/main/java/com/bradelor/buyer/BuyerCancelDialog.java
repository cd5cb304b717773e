/*
 * A centered dialog that asks for a password when an order is cancelled. ButterKnife binds its
 * views in bindView, and onDestroyView releases them. On OK, a non-empty password reaches the
 * listener in the clicked view's tag, while an empty one only shows a toast. Height, dim amount
 * and the outside-cancel flag are written to the saved-instance bundle and read back when the
 * fragment is recreated.
 */
package com.bradelor.buyer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;

import io.reactivex.subjects.BehaviorSubject;

/*取消订单*/
public class BuyerCancelDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    public View.OnClickListener okListener;
    public Unbinder mBinder;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;

    public BuyerCancelDialog() {
        super.getFragmentTag();
        // start from the base dialog's dim amount and height
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        BehaviorSubject.create();
    }

    public static BuyerCancelDialog create(FragmentManager fm) {
        BuyerCancelDialog dialog = new BuyerCancelDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buyer_cancel;
    }

    @Override
    public boolean isCancel() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setWrapWidth(false);
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation. Only on recreation do the saved values replace
        // those taken from the base class in the constructor.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate, or restored values silently fall
        // back to the bundle defaults.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // The binder is kept because onDestroyView unbinds it, so bindView must have run before
        // the view is destroyed.
        mBinder = ButterKnife.bind(this, v);

        // Without a title, or with an empty one, the layout's own text stays. setTitle only takes
        // effect if it is called before the view is bound.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
    }


    /**
     * Returns this for chaining after create.
     */
    public BuyerCancelDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public String mTitle;

    public BuyerCancelDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Uses the manager given to create, so create or setFragmentManager must come first.
     */
    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_ok:
                // The password is read only when OK is pressed. Cancel ignores whatever was typed.
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }

                if (okListener != null) {
                    // The password travels to the listener as the view's tag, so the listener must
                    // read v.getTag(). OK does not close the dialog here, which leaves dismissing
                    // to the listener.
                    v.setTag(pwd);
                    okListener.onClick(v);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and click listeners. A second call would throw from the
        // binding class.
        mBinder.unbind();
    }
}
