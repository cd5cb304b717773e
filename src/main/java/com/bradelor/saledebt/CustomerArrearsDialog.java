/*
 * Shows a dialog for collecting payment against a customer's debt: the owed amount, an optional
 * zero amount, an optional collector, an optional choice of clearance order and a list of payment
 * rows. A caller builds it with create, configures it through the chained setters, then calls
 * show. bindView reads those settings once the views are bound, so setters called after showing do
 * not change the layout. Confirm hands the payment rows, clearance order, remark, user id and zero
 * text to ICleanResult once and closes the dialog.
 */
package com.bradelor.saledebt;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.shop.bean.Driver;
import com.bradelor.yucunkuan.adapter.DialogCleanReceiptAdapter;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 清欠收款弹窗 是否选方式是否选择欠款时间
 */
public class CustomerArrearsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Receives the confirmed input; type is the clearance order code (1 or 2), and zeroMoney is
     * the raw text of the zero field.
     */
    public interface ICleanResult {
        /**
         * 选择的数据结果
         *
         * @param result List<PayDataBean>
         */
        void submitResult(List<PayDataBean> result, int type, String remark, String userId, String zeroMoney);
    }

    /**
     * Only stores the manager; nothing is shown until show() is called.
     */
    public static CustomerArrearsDialog create(FragmentManager fragmentManager) {
        CustomerArrearsDialog dialogFragment = new CustomerArrearsDialog();
        dialogFragment.setFragmentManager(fragmentManager);

        return dialogFragment;
    }

    /**
     * These three values survive recreation through the bottom_* keys written in
     * onSaveInstanceState and read back in onCreate.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public FragmentManager mFragmentManager;
    /**
     * Guards confirm: it turns false on the first confirm and is never set back, so a dialog
     * instance submits at most once.
     */
    public boolean isClick = true;

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Owed amount as text. It fills the amount view, seeds the first payment row and decides
     * whether the zero field appears.
     */
    public String mQkMoney = "";
    /**
     * Clearance order: 1 for the first spinner option and 2 for the second. It stays 1 when the
     * option row is hidden.
     */
    public int mClearType = 1;
    public boolean mHideWay = false;

    @BindView(R.id.tv_sel_way_title)
    public TextView tvSelWayTitle;
    @BindView(R.id.tv_sel_way)
    public TextView tvSelWay;
    @BindView(R.id.tv_qk_money)
    public TextView tvQkMoney;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_usert)
    public TextView tvUsert;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_zero)
    public TextView tvZero;
    @BindView(R.id.et_zero)
    public EditText etZero;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public DialogCleanReceiptAdapter mAdapter;
    public List<ApplyType> mPayList;
    public SpinerPopWindow mPopWindow;
    public SpinerPopWindow mUserSp;
    public List<Driver> mUserList;

    public ICleanResult chooseResult;
    public Unbinder mBinder;
    /**
     * Collector sent with the result. bindView may replace it with the logged-in user's id, and
     * showPop replaces it with the picked driver's id.
     */
    public String userId;
    public boolean canZero;
    /**
     * True until setUserList is called, which both supplies the choices and reveals the collector
     * row.
     */
    public boolean hideUser = true;

    public CustomerArrearsDialog setQk(String money) {
        mQkMoney = money;
        return this;
    }

    public CustomerArrearsDialog setIChooseResult(ICleanResult result) {
        chooseResult = result;
        return this;
    }

    public CustomerArrearsDialog setList(List<ApplyType> payList) {
        mPayList = payList;
        return this;
    }

    /**
     * Call setUserId as well whenever this is used, because bindView calls userId.equals when the
     * collector row is not hidden.
     */
    public CustomerArrearsDialog setUserList(List<Driver> UserList) {
        mUserList = UserList;
        hideUser = false;
        return this;
    }

    public CustomerArrearsDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CustomerArrearsDialog setCanZero(boolean canZero) {
        this.canZero = canZero;
        return this;
    }

    public CustomerArrearsDialog hideWay(boolean isHide) {
        mHideWay = isHide;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_clean_receipt;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setWrapWidth(false);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // Only a recreated dialog restores these; a fresh one keeps the field initialisers taken
        // from the base class getters.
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
    public void bindView(View view) {
        mBinder = ButterKnife.bind(this, view);
        tvQkMoney.setText(mQkMoney);
        // The zero field appears only when setCanZero(true) was called and the owed amount
        // compares above zero; e.g. canZero with mQkMoney "0" keeps it hidden.
        if (canZero && BigDecimalUtil.compare(BigDecimal.ZERO, mQkMoney) < 0) {
            tvZero.setVisibility(View.VISIBLE);
            etZero.setVisibility(View.VISIBLE);
            etZero.setFilters(new InputFilter[]{new NumInputFilter(2)});
        }else {
            tvZero.setVisibility(View.GONE);
            etZero.setVisibility(View.GONE);
        }
        if (hideUser){
            tvUser.setVisibility(View.GONE);
            tvUsert.setVisibility(View.GONE);
        }else {
            SharedPref pref = SharedPref.getInstance(getContext());
            String userName = pref.getString("user_name", "");
            String id = pref.getString(ShareKey.USER_ID, "");
            // If the preset user id equals the saved login id, the collector row stays hidden.
            // Otherwise the id is replaced by the login id and the login name is shown, so the
            // result carries the current user until another is picked.
            if (userId.equals(id)) {
                tvUser.setVisibility(View.GONE);
                tvUsert.setVisibility(View.GONE);
            } else {
                userId = id;
                tvUser.setVisibility(View.VISIBLE);
                tvUsert.setVisibility(View.VISIBLE);
                tvUser.setText(userName);
            }
        }
        if (mHideWay) {
            tvSelWayTitle.setVisibility(View.GONE);
            tvSelWay.setVisibility(View.GONE);
        } else {
            // Spinner position 0 or 1 becomes mClearType 1 or 2; e.g. choosing the second entry
            // sets 2. The popup exists only on this branch, which is also the only case in which
            // tv_sel_way is visible to tap.
            List<String> wayList = Arrays.asList("欠款时间由远及近", "欠款时间由近及远");
            tvSelWay.setText(wayList.get(0));
            mPopWindow = new SpinerPopWindow<>(getActivity(), wayList,
                    (parent, itemView, position, id) -> {
                        mPopWindow.dismiss();
                        mClearType = position + 1;
                        tvSelWay.setText(wayList.get(position));

                    });
        }

        initAdapter();

        initSoftInputListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and listeners; the binder throws on a second unbind, so this must
        // run once per bind.
        mBinder.unbind();
    }

    /**
     * 初始化adapter
     */
    public final void initAdapter() {
        mAdapter = new DialogCleanReceiptAdapter(getActivity(), mPayList);
        mAdapter.showMinus(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The list starts with one payment row: the first payment type with the full owed amount,
        // or id "0" with an empty name when no types were given.
        List<PayDataBean> list = new ArrayList<>();
        PayDataBean bean;
        if (mPayList != null && mPayList.size() > 0) {
            bean = new PayDataBean(mPayList.get(0).id, mPayList.get(0).name);
        } else {
            bean = new PayDataBean("0", "");
        }

        // An empty owed amount leaves the row's money at the bean's default.
        if (!TextUtils.isEmpty(mQkMoney)) {
            bean.money = mQkMoney;
        }
        list.add(bean);
        mAdapter.setList(list);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @OnClick({R.id.tv_sel_way, R.id.tv_close, R.id.tv_confirm, R.id.tv_user})
    @Override
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_sel_way:
                mPopWindow.setWidth(tvSelWay.getWidth());
                mPopWindow.showAsDropDown(tvSelWay);//直接点击显示PopUpWindow
                break;

            case R.id.tv_close:
                dismissDialogFragment();
                break;

            case R.id.tv_confirm: // 确定
                // Later confirms, including quick repeat taps, return here without calling back or
                // dismissing again.
                if (!isClick)return;
                isClick = false;

                if (chooseResult != null) {
                    // The remark is trimmed, but the zero text is passed exactly as typed.
                    chooseResult.submitResult(mAdapter.getData(), mClearType, etRemark.getText().toString().trim(), userId, etZero.getText().toString());
                }
                // Dismissal happens whether or not a callback was set.
                dismissDialogFragment();
                break;
            case R.id.tv_user: // 用户
                showPop();
                break;
        }
    }

    public final void showPop() {

        // The collector popup is built once on first use and then reused, and its width is taken
        // from tvUser at that moment. Picking a driver shows its name and makes its id the userId
        // sent on confirm.
        if (mUserSp == null) {
            mUserSp = new SpinerPopWindow<>(getActivity(), mUserList,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Driver driver = mUserList.get(position);
                            tvUser.setText(driver.name);
                            userId = driver.id;

                            mUserSp.dismiss();
                        }

                    });
            mUserSp.setWidth(tvUser.getWidth());
        }
        mUserSp.showAsDropDown(tvUser);
    }

    /**
     * 触摸弹窗时隐藏已弹出的键盘
     */
    public final void initSoftInputListener() {
        // A touch-down anywhere on the dialog window hides the keyboard when a focused view has a
        // window token; returning false lets the touch carry on to normal handling.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getDialog() != null && getDialog().getCurrentFocus() != null
                        && getDialog().getCurrentFocus().getWindowToken() != null
                ) {
                    hideKeyboard();
                }
            }

            return false;
        });
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Returns quietly when the fragment has no activity or dialog, so late click handlers
        // cannot reach a null window.
        if (getActivity() == null || getDialog() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getDialog().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
