/*
 * Centered confirmation dialog that shows the total money and count given by the caller and lets
 * the user edit a remark. Confirming passes the remark text to CallBack but leaves the dialog
 * open, so closing it is up to the caller or the cancel icon. The scan icon makes sure the camera
 * permission is granted, then starts CaptureActivity with request code 11. onActivityResult
 * appends the returned barCode to the remark. The totals and the remark must be set before show(),
 * since bindView reads them once.
 */
package com.bradelor.transfer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.MConfig;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class TransferSureDialog extends BaseDialogFragment implements View.OnClickListener {
    public FragmentManager mFragmentManager;
    public TextView tvMoney;
    public TextView tvNum;
    public EditText etRemark;
    /**
     * Shown unchanged as strings; there is no formatting or arithmetic on them here.
     */
    public String totalMoney;
    public String totalNum;
    public String remark;
    public CallBack callBack;
    public RxPermissions rxPermissions;
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;

    /**
     * Takes dim amount and height from the base-class defaults; onCreate replaces them with saved
     * values when the dialog is recreated.
     */
    public TransferSureDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    public static TransferSureDialog create(FragmentManager fragmentManager) {
        TransferSureDialog dialog = new TransferSureDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public final TransferSureDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public TransferSureDialog setTotal(String totalMoney, String totalNum) {
        this.totalMoney = totalMoney;
        this.totalNum = totalNum;
        return this;
    }

    public TransferSureDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public TransferSureDialog setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_in_stock_sure;
    }

    @Override
    public void bindView(View v) {
        tvMoney = v.findViewById(R.id.tv_money);
        tvNum = v.findViewById(R.id.tv_num);
        etRemark = v.findViewById(R.id.et_remark);

        v.findViewById(R.id.iv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_sure).setOnClickListener(this);
        v.findViewById(R.id.iv_scan).setOnClickListener(this);

        tvMoney.setText(totalMoney);
        tvNum.setText(totalNum);
        // A null or empty remark leaves the field with the layout's initial content.
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }
    }

    public BaseDialogFragment show() {
        this.show(mFragmentManager);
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
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_sure:
                if (null != callBack) {
                    // The current text of the field is sent, including any appended scan codes.
                    // The dialog is not dismissed here.
                    callBack.callBack(etRemark.getText().toString());
                }
                break;
            case R.id.iv_scan:
                // Without the camera permission, an explanation popup is shown before the system
                // request. On grant the scanner starts; on denial only a toast is shown.
                if (AppUtils.lacksPermission(getContext(),Manifest.permission.CAMERA)){
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(getActivity());
                    tipMsgPopupWindow.setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务");
                    tipMsgPopupWindow.show(getActivity().getWindow().getDecorView());

                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            // Request code 11 is the value onActivityResult checks for to
                            // recognise a scan result.
                            startActivityForResult(new Intent(getContext(), CaptureActivity.class), 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                }else {
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), 11);
                }
                break;
        }
    }

    /**
     * Created lazily on first use and then reused; its logging follows MConfig.DEV.
     */
    public final RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
            rxPermissions.setLogging(MConfig.DEV);
        }
        return rxPermissions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 11 with returned data.
        if (requestCode == 11 && null != data) {
            String code = data.getStringExtra("barCode");
            // Example: remark "abc" and code "123" give "abc  123"; an empty remark gives just
            // "123".
            if (etRemark.getText().length() > 0) {
                etRemark.append("  ");
            }
            etRemark.append(code);
        }
    }

    /**
     * Receives the remark text each time the confirm button is pressed.
     */
    public interface CallBack {
        void callBack(String remark);
    }
}
