/*
 * Shows a centered dialog where staff enter payment rows against an amount still owed, then hands
 * the edited rows back to the caller. The caller builds it with create(fm), chains the setters,
 * then calls show(). bindView reads mWaitPay, mPayList and showRemark, so those must be set before
 * the view is bound. bindView seeds the adapter with one row. Confirm passes the adapter's rows to
 * ICleanResult and then dismisses. Cancel only dismisses. Both paths call the OnDismissListener
 * first. Height, dim amount and cancel-outside survive recreation through the saved-state bundle.
 */
package com.bradelor.reconciliation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.adapter.DialogCleanReceiptAdapter;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.ArrayList;
import java.util.List;

public class StaffCleanReceiptDialog extends BaseDialogFragment
		implements View.OnClickListener {

	{
		super.getFragmentTag();
	}
	/**
	 * These start from the base class values and are replaced in onCreate when a saved state is
	 * restored.
	 */
	public float mDimAmount = super.getDimAmount();
	public int mHeight = super.getHeight();
	public boolean mIsCancelOutside = false;

	public RecyclerView mRView;
	public DialogCleanReceiptAdapter mAdapter;
	public String mWaitPay;
	public DialogInterface.OnDismissListener onDismissListener;
	public FragmentManager mFragmentManager;
	public List<ApplyType> mPayList;
	public boolean showRemark;
	public ICleanResult chooseResult;

	/**
	 * The manager stored here is the one show() uses, so dialogs built without create need
	 * setFragmentManager before show().
	 */
	public static StaffCleanReceiptDialog create(FragmentManager fm) {
		StaffCleanReceiptDialog dialog = new StaffCleanReceiptDialog();
		dialog.setFragmentManager(fm);
		return dialog;
	}

	public final void setFragmentManager(FragmentManager fm) {
		mFragmentManager = fm;
	}


	public StaffCleanReceiptDialog setOnDismissListener(
			DialogInterface.OnDismissListener onDismissListener) {

		this.onDismissListener = onDismissListener;
		return this;
	}

	public StaffCleanReceiptDialog setWaitPay(String waitPay){
		this.mWaitPay = waitPay;
		return this;
	}

	public StaffCleanReceiptDialog setIChooseResult(ICleanResult chooseResult) {
		this.chooseResult = chooseResult;
		return this;
	}

	/**
	 * The list reference is stored as given, and initAdapter hands the same reference to the
	 * adapter.
	 */
	public StaffCleanReceiptDialog setList(List<ApplyType> mPayList){
		this.mPayList = mPayList;
		return this;
	}

	public interface ICleanResult {
		void submitResult(List<PayDataBean> list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		setLocal(Local.CENTER);
		setWrapWidth(false);
		super.onCreate(savedInstanceState);
		// The keys must match those written in onSaveInstanceState; on a fresh start the field
		// initializers stay in effect.
		if (savedInstanceState != null) {
			mHeight = savedInstanceState.getInt("bottom_height");
			mDimAmount = savedInstanceState.getFloat("bottom_dim");
			mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
		}
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_clean_receipt;
	}

	@Override
	public void onSaveInstanceState(Bundle outState){
		// Written before the super call, under the same three keys onCreate reads back.
		outState.putInt("bottom_height", mHeight);
		outState.putFloat("bottom_dim", mDimAmount);
		outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean isCancel(){
		return false;
	}

	@Override
	public void bindView(View v){
		TextView tvWaitPay = v.findViewById(R.id.tv_wait_pay);
		mRView = v.findViewById(R.id.rView);
		TextView tv_cancel = v.findViewById(R.id.tv_cancel);
		TextView tv_confirm = v.findViewById(R.id.tv_confirm);

		// With a null or empty mWaitPay the text from the layout is left unchanged.
		if(!TextUtils.isEmpty(mWaitPay)){
			tvWaitPay.setText(mWaitPay);
		}

		// The layout manager must be in place before initAdapter attaches the adapter.
		mRView.setLayoutManager(new LinearLayoutManager(getContext()));
		initAdapter();

		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		initSoftInputListener();
	}

	/**
	 * The adapter starts with exactly one row, taken from the first pay type and the waiting
	 * amount. For example, mPayList [{id "3", name "Cash"}] and mWaitPay "120.00" give a row ("3",
	 * "Cash") with money "120.00". A null or empty list gives ("0", "").
	 */
	public final void initAdapter() {
		mAdapter = new DialogCleanReceiptAdapter(getActivity(), mPayList);
		mAdapter.setShowRemark(showRemark);//显示备注
		mAdapter.showMinus(true);//显示减号
		mRView.setAdapter(mAdapter);

		List<PayDataBean> list = new ArrayList<>();
		PayDataBean payTypeBean;
		if (mPayList != null && mPayList.size() > 0) {
			payTypeBean = new PayDataBean(mPayList.get(0).id, mPayList.get(0).name);
		} else {
			payTypeBean = new PayDataBean("0", "");
		}

		// With no waiting amount, money keeps whatever PayDataBean's constructor set.
		if(!TextUtils.isEmpty(mWaitPay)){
			payTypeBean.money = mWaitPay;
		}
		list.add(payTypeBean);
		mAdapter.setList(list);
	}

	/**
	 * Returns this so show() can end a setter chain.
	 */
	public BaseDialogFragment show(){
		show(mFragmentManager);
		return this;
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		if (mAdapter != null) {
			mAdapter = null;
		}
		if (mPayList != null) {
			mPayList = null;
		}
	}

	/**
	 * The listener receives getDialog() before dismissDialog runs.
	 */
	public void dismissDialogFragment() {
		if (onDismissListener != null) {
			onDismissListener.onDismiss(getDialog());
		}
		dismissDialog();
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden first so it does not stay open after either button closes the
		// dialog.
		hideKeyboard();
		switch (v.getId()) {
			// 取消按钮被点击了
			case R.id.tv_cancel:
				dismissDialogFragment();
				break;
			// 确定按钮被点击了
			case R.id.tv_confirm:
				click();
				break;
		}

	}


	/**
	 * Submits the adapter's current data, so any edits made in the rows are included. It needs
	 * mAdapter, which is only set once the view is bound.
	 */
	public final void click() {
		if (chooseResult != null) {
			chooseResult.submitResult(mAdapter.getData());
		}
		dismissDialogFragment();
	}

	public StaffCleanReceiptDialog setShowRemark(boolean showRemark) {
		this.showRemark = showRemark;
		return this;
	}

	public final void initSoftInputListener() {
		// On every ACTION_DOWN on the dialog's window, if some view holds focus with a window
		// token, the keyboard is hidden. Returning false leaves the touch to be dispatched as
		// usual.
		getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (getDialog() != null && getDialog().getCurrentFocus() != null) {
					if (getDialog().getCurrentFocus().getWindowToken() != null) {
						hideKeyboard();
					}
				}
			}
			return false;
		});

	}//initSoftInputListener


	/**
	 * Does nothing when the fragment has no activity, there is no dialog, or nothing in the dialog
	 * has focus.
	 */
	public final void hideKeyboard() {
		if (getActivity() != null && getDialog() != null) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			View v = getDialog().getCurrentFocus();
			if (v != null) {
				imm.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

	}
}
