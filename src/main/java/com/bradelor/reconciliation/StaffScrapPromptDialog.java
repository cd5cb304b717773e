/*
 * Shows a centered confirmation prompt with a cancel button and a sure button. The caller builds
 * it with create(fm), attaches an IChooseResult, then calls show(). Sure reports the result to the
 * callback and dismisses; cancel just dismisses. There is no dismiss listener, and the callback
 * may be absent, in which case sure only closes the prompt.
 */
package com.bradelor.reconciliation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;

public class StaffScrapPromptDialog extends BaseDialogFragment
		implements View.OnClickListener {

	public IChooseResult chooseResult;
	public FragmentManager mFragmentManager;

	public static StaffScrapPromptDialog create(FragmentManager fm) {
		StaffScrapPromptDialog dialog = new StaffScrapPromptDialog();
		dialog.setFragmentManager(fm);
		return dialog;
	}

	public final void setFragmentManager(FragmentManager fm) {
		mFragmentManager = fm;
	}

	public StaffScrapPromptDialog setIChooseResult(IChooseResult chooseResult) {
		this.chooseResult = chooseResult;
		return this;
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		setLocal(Local.CENTER);
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_staff_scrap_prompt;
	}

	@Override
	public boolean isCancel(){
		return false;
	}

	@Override
	public void bindView(View v){
		TextView tv_cancel = v.findViewById(R.id.tv_cancel);
		TextView tv_confirm = v.findViewById(R.id.tv_sure);

		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
	}

	/**
	 * Uses the manager stored by create and returns this so it can end a setter chain.
	 */
	public BaseDialogFragment show(){
		show(mFragmentManager);
		return this;
	}

	public void dismissDialogFragment() {
		dismissDialog();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 取消按钮被点击了
			case R.id.tv_cancel:
				dismissDialogFragment();
				break;
			// 确定按钮被点击了
			case R.id.tv_sure:
				if (chooseResult != null) {
					// The fixed value 0 is the only result this prompt ever sends.
					chooseResult.submitResult(0);//type 0
				}
				dismissDialogFragment();
				break;
		}

	}

}
