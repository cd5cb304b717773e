/*
 * Shows a centered dialog that requests a QR code image for a dealer id and shop id and displays
 * it with two lines of instructions. When the request fails or returns a non-200 code, it shows a
 * fallback image and a help message instead. Callers build it with create, set the ids through the
 * chained setters and then call show; bindView starts the request, so the ids must be set before
 * the view is bound. The ids, height, dim amount and cancel-outside flag are written to the saved
 * state bundle and read back in onCreate, so a recreated dialog repeats the same request.
 */
package com.bradelor.shop.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.WxCode;

public class InvitationDialog extends BaseDialogFragment implements View.OnClickListener {
    public String dealerId;
    public ImageView ivClose;
    public ImageView ivQrCode;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    /**
     * Both initializers read the base class defaults at construction; onCreate overwrites them
     * from the bundle when the dialog is being restored.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public int mShopId;
    public TextView tvContent;
    /**
     * Kept so onDestroyView can dismiss the spinner if the view goes away while the request is
     * still pending.
     */
    private ProgressDialog mProgressDialog;

    public InvitationDialog() {
        super.getFragmentTag();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Sets only the fragment manager that show uses; dealerId stays null and mShopId stays 0 until
     * the setters are called.
     */
    public static InvitationDialog create(FragmentManager fragmentManager) {
        InvitationDialog invitationDialog = new InvitationDialog();
        invitationDialog.setFragmentManager(fragmentManager);
        return invitationDialog;
    }

    public InvitationDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public InvitationDialog setDealerId(String dealerId) {
        this.dealerId = dealerId;
        return this;
    }

    public InvitationDialog setmShopId(int shopId) {
        this.mShopId = shopId;
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        setLocal(Local.CENTER);
        super.onCreate(bundle);
        // Restores the values written in onSaveInstanceState; the keys must match
        // exactly.
        if (bundle != null) {
            this.dealerId = bundle.getString("dealer_id");
            this.mShopId = bundle.getInt("shop_id");
            this.mHeight = bundle.getInt("bottom_height");
            this.mDimAmount = bundle.getFloat("bottom_dim");
            this.mIsCancelOutside = bundle.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // These keys match the ones read in onCreate; renaming one side would silently restore a
        // default instead.
        bundle.putInt("bottom_height", this.mHeight);
        bundle.putFloat("bottom_dim", this.mDimAmount);
        bundle.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        bundle.putString("dealer_id", this.dealerId);
        bundle.putInt("shop_id", this.mShopId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroyView() {
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void bindView(View view) {
        this.ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        this.ivClose = imageView;
        imageView.setOnClickListener(this);
        this.tvContent = (TextView) view.findViewById(R.id.tv_content);
        // Runs on every view binding, including after recreation, using the ids from the setters
        // or from the restored bundle.
        getWxCodeImage(this.dealerId, this.mShopId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invitation_up_down;
    }

    public BaseDialogFragment show() {
        super.show(this.mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    public void getWxCodeImage(String dealerId, int shopId) {
        // Indeterminate and not cancelable, so the user cannot dismiss the spinner; it goes away
        // only in one of the callbacks below or in onDestroyView.
        final ProgressDialog loadingDialog = ProgressDialog.show(getContext(), "", "努力加载中。。。", true, false);
        this.mProgressDialog = loadingDialog;
        NetWork.getWxCodeImage(dealerId, shopId, new ApiSubscriber<NetResult<WxCode>>() {
            @Override
            public void onFail(NetError netError) {
                ProgressDialog progressDialog = loadingDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                InvitationDialog.this.ivQrCode.setImageResource(R.drawable.no);
                InvitationDialog.this.tvContent.setText("邀请码迷路了\n请致电13000000000解决");
            }

            @Override
            public void onNext(NetResult<WxCode> netResult) {
                ProgressDialog progressDialog = loadingDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Only code 200 counts as success; a response with any other code gets the same
                // fallback image and text as a network failure.
                if (netResult.code == 200) {
                    GlideUtils.load(InvitationDialog.this.getContext(), netResult.data.code_url, InvitationDialog.this.ivQrCode, R.drawable.weixin_home);
                    InvitationDialog.this.tvContent.setText("1.关注微信公众号\n2.按引导绑定微信");
                    return;
                }
                InvitationDialog.this.ivQrCode.setImageResource(R.drawable.no);
                InvitationDialog.this.tvContent.setText("邀请码迷路了\n请致电13000000000解决");
            }
        }, bindToLifecycle());
    }

    @Override
    public void onClick(View view) {
        // Only the close icon has this listener, so any other id is ignored.
        if (view.getId() != R.id.iv_close) {
            return;
        }
        dismissDialogFragment();
    }
}
