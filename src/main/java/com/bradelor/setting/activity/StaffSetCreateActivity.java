/*
 * Creates a new staff account or edits an existing one, depending on the "type" extra: 1 means
 * create, and any other value loads the user given by "id". Network work goes through the
 * presenter from getP(), and the fill and show methods take the loaded data back into the form.
 * Department, function, area and role are picked in one ChoseOnlyDialog, whose confirm is routed
 * by an int code 0–3 to dialogClick. The chosen values are kept in mDepartId, mAreaIds, mRoleIds,
 * mUserTypeIds and mAccountStatus, and save sends them to the presenter.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.setting.adapter.DepartSelAdapter;
import com.bradelor.setting.adapter.DepartSelAreaAdapter;
import com.bradelor.setting.adapter.StaffSelFunctionAdapter;
import com.bradelor.setting.adapter.StaffSelRoleAdapter;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.StaffSetCreateBean;
import com.bradelor.setting.bean.UserInfoBean;
import com.bradelor.setting.present.StaffSetCreatePresent;
import com.bradelor.shop.bean.Area;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//员工设置-创建员工
public class StaffSetCreateActivity extends XActivity<StaffSetCreatePresent> {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_name)
    public EditText mEtName;

    @BindView(R.id.btn_save_next)
    public View btnSaveNext;
    @BindView(R.id.et_office_phone)
    public EditText mEtOfficePhone;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.et_pass)
    public EditText mEtPass;
    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_sel_depart)
    public TextView mTvSelDepart;
    @BindView(R.id.tv_sel_area)
    public TextView mTvSelArea;
    @BindView(R.id.tv_sel_role)
    public TextView mTvSelRole;
    @BindView(R.id.tv_sel_func)
    public TextView mTvSelFunc;
    @BindView(R.id.iv_function)
    public View ivFunction;
    @BindView(R.id.tv_function)
    public View tvFunction;
    @BindView(R.id.view_function)
    public View viewFunction;
    @BindView(R.id.iv_area)
    public View ivArea;
    @BindView(R.id.tv_area)
    public View tvArea;
    @BindView(R.id.view_area)
    public View viewArea;
    @BindView(R.id.view_area_line)
    public View viewAreaLine;

    @BindView(R.id.check_normal)
    public CheckBox checkNormal;
    @BindView(R.id.check_try)
    public CheckBox checkTry;
    @BindView(R.id.ll_edit_price)
    public View llEditPrice;
    @BindView(R.id.ll_btt_edit_price)
    public View llDbEditPrice;
    @BindView(R.id.cb_edit_price)
    public CheckBox cbEditPrice;
    @BindView(R.id.cb_btt_edit_price)
    public CheckBox cbDbEditPrice;
    @BindView(R.id.view_money_line)
    public View viewMoneyLine;
    @BindView(R.id.tv_money_tip)
    public TextView tvMoneyTip;
    @BindView(R.id.et_money)
    public EditText mEtMoney;
    @BindView(R.id.view_office_line)
    public View viewOfficeLine;

    /**
     * Set from the "type" extra: 1 creates a user, and any other value edits the user given by
     * mId.
     */
    public int mType;
    /**
     * Id of the edited user; it is sent with userUpdate and passed as "user_id" to
     * DataPermissionActivity.
     */
    public int mId;

    /**
     * Changed only when canCreateUser grants a status or fillInfo loads one; clear does not reset
     * it.
     */
    public int mAccountStatus = 0;//账号状态  0无 1试用 2正式

    /**
     * Stays null until fillGradeLit runs, and the department picker does nothing while it is null.
     */
    public List<BaseNode> mDepartList;
    /**
     * -1 means no department is chosen; clear restores it, and fillInfo passes the loaded value to
     * getDepartList.
     */
    public int mDepartId = -1;
    /**
     * Last department tapped in the picker; it is copied into mDepartId and the label only when
     * the dialog is confirmed.
     */
    public DepartBean mDepartBean;

    /**
     * Created once and reused for every area dialog, so preselected ids and its callback carry
     * over between openings.
     */
    public DepartSelAreaAdapter mAreaAdapter;
    public String mAreaIds;//区域ID

    public ArrayList<CommRoleBean> mRoleList;
    public String mRoleIds;//角色id
    /**
     * Role ids as loaded in edit mode, so canCreateUser can restore them when an account status
     * request is refused.
     */
    public String mInitialRoleIds;
    public String mInitialRole;
    /**
     * Kept so roles can be pre-checked whether the role list arrives before fillInfo (there) or
     * after it (in fillRole).
     */
    public List<String> mInitialRoleList;

    /**
     * Built in initData from the user_type string array, with ids numbered from 1.
     */
    public List<CommRoleBean> mUserTypeList;
    public String mUserTypeIds;

    /**
     * Holds the open picker so showDialog can remove it before opening another.
     */
    public ChoseOnlyDialog mChoseDialog;

    @Override
    public int getLayoutId() {
        return R.layout.f_activity_staff_set_create;
    }

    @Override
    public StaffSetCreatePresent newP() {
        return new StaffSetCreatePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The password field stays disabled until an account status is in effect.
        mEtPass.setEnabled(false);
        toolbar_left.setImageResource(R.drawable.pic_close);

        StatusBarUtils.setLightStatusBar(this, true, true);

        mAreaAdapter = new DepartSelAreaAdapter();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // For admins the function, area and price-edit rows are hidden; save then skips the
            // function check because it tests visibility.
            boolean isAdmin = bundle.getBoolean("is_admin");
            if (isAdmin) {
                //管理员
                ivFunction.setVisibility(View.GONE);
                mTvSelFunc.setVisibility(View.GONE);
                tvFunction.setVisibility(View.GONE);
                viewFunction.setVisibility(View.GONE);

                ivArea.setVisibility(View.GONE);
                mTvSelArea.setVisibility(View.GONE);
                tvArea.setVisibility(View.GONE);
                viewArea.setVisibility(View.GONE);
                viewAreaLine.setVisibility(View.GONE);

                llEditPrice.setVisibility(View.GONE);
                llDbEditPrice.setVisibility(View.GONE);
            }

            mType = bundle.getInt("type");
            // The role list may arrive with the intent; if it doesn't, commonRole is requested
            // further down.
            mRoleList = bundle.getParcelableArrayList("role");
            //去掉"全部"项
            if (mRoleList != null && mRoleList.size() > 0) {
                // Only the first entry is checked for the "全部" title.
                if (mRoleList.get(0).title.contains("全部")) {
                    mRoleList.remove(0);
                }
            }

            // Create mode loads areas, asks with status 0 and false, loads departments with no
            // preselection (-1), and defaults the price checkbox on and the allot checkbox off.
            if (mType == 1) {
                toolbar_title.setText("创建员工");

                getP().getArea(0);
                getP().userCheckAddAcount(0, false);
                //部门
                getP().getDepartList(-1);
                cbEditPrice.setChecked(true);
                cbDbEditPrice.setChecked(false);
            } else {
                // Edit mode hides save-and-next, because that button calls save(1), which clears
                // the form for another user.
                btnSaveNext.setVisibility(View.GONE);
                toolbar_title.setText("修改员工");
                mId = bundle.getInt("id");

                // Non-admins get the right toolbar button that opens DataPermissionActivity.
                if (!isAdmin) {
                    tvRight.setText("数据权限");
                    tvRight.setVisibility(View.VISIBLE);
                }

                getP().userInfo(mId);
            }
        }

        if (mRoleList == null)
            getP().commonRole();

        // A three-entry array, for example, gives ids 1, 2 and 3; fillInfo matches the user's
        // user_type strings against these ids.
        String[] strings = getResources().getStringArray(R.array.user_type);
        mUserTypeList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            CommRoleBean bean = new CommRoleBean();
            bean.id = i + 1;
            bean.title = strings[i];
            bean.isChose = false;
            mUserTypeList.add(bean);
        }
    }

    @Override
    public void initListener() {
        // The account label mirrors the phone as it is typed, and save reads the mobile from
        // tvAccount, not from etPhone.
        etPhone.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvAccount.setText(s.toString());
            }
        });
    }

    @OnClick({R.id.fl_close, R.id.btn_save_next, R.id.btn_save, R.id.check_normal, R.id.check_try, R.id.tv_sel_depart, R.id.tv_sel_func, R.id.tv_sel_area, R.id.tv_sel_role, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                //数据权限
                Router.newIntent(context)
                        .to(DataPermissionActivity.class)
                        .putInt("user_id", mId)
                        .putString("name", mEtName.getText().toString())
                        .launch();
                break;
            case R.id.fl_close:
                finish();
                break;
            case R.id.btn_save_next:
                save(1);
                break;
            case R.id.btn_save:
                save(0);
                break;
            case R.id.check_normal:
                // Checking a box requests its status (2 normal, 1 trial) with true; unchecking it
                // while the other box is on sends nothing, and unchecking the last box requests 0
                // with false.
                if (checkNormal.isChecked())
                    getP().userCheckAddAcount(2, true);

                if (!checkTry.isChecked() && !checkNormal.isChecked())
                    getP().userCheckAddAcount(0, false);
                break;
            case R.id.check_try:
                if (checkTry.isChecked())
                    getP().userCheckAddAcount(1, true);

                if (!checkTry.isChecked() && !checkNormal.isChecked())
                    getP().userCheckAddAcount(0, false);
                break;
            case R.id.tv_sel_depart:
                // The department adapter only records the tapped item; dialogClick case 0 applies
                // it.
                if (mDepartList == null) return;
                DepartSelAdapter mAdapter = new DepartSelAdapter();
                mAdapter.setListener((item, position, type) -> {
                    mDepartBean = item;
                });
                mAdapter.setList(mDepartList);
                showDialog("选择部门", "取消", "确定", mAdapter, 0);
                break;
            case R.id.tv_sel_func:
                if (mUserTypeList == null) return;
                StaffSelFunctionAdapter functionAdapter = new StaffSelFunctionAdapter();
                functionAdapter.setList(mUserTypeList);
                showDialog("选择职能", "取消", "确定", functionAdapter, 1);
                break;
            case R.id.tv_sel_area:
                showDialog("选择区域", "取消", "确定", mAreaAdapter, 2);
                break;
            case R.id.tv_sel_role:
                // Roles can be picked only while one of the account status boxes is checked.
                if (!checkTry.isChecked() && !checkNormal.isChecked())
                    return;

                if (mRoleList == null) return;
                StaffSelRoleAdapter roleAdapter = new StaffSelRoleAdapter();
                roleAdapter.setList(mRoleList);
                showDialog("选择角色", "取消", "确定", roleAdapter, 3);
                break;
            default:
        }
    }

    /**
     * Example: accountStatus 1, refused, with mAccountStatus 2 gives trial off and normal on, the
     * roles reset (create) or restored (edit), and the password still enabled because
     * mAccountStatus is not 0.
     */
    public void canCreateUser(int accountStatus, boolean isCanCreate) {
        XLog.d(accountStatus + "===" + isCanCreate);
        // On refusal the role choice goes back: empty in create mode, or the ids and text loaded
        // by fillInfo in edit mode.
        if (!isCanCreate) {
            if (mType == 1) {
                mRoleIds = "";
                mTvSelRole.setText("");
            } else {
                mRoleIds = mInitialRoleIds;
                mTvSelRole.setText(mInitialRole);
            }
        } else mAccountStatus = accountStatus;

        // Only statuses 1 and 2 touch the boxes. The other box stays on only when the request is
        // refused and it holds the current status, so at most one stays on.
        if (accountStatus == 1) {
            //试用
            checkTry.setChecked(isCanCreate);
            checkNormal.setChecked(!isCanCreate && mAccountStatus == 2);
        } else if (accountStatus == 2) {
            //正式
            checkNormal.setChecked(isCanCreate);
            checkTry.setChecked(!isCanCreate && mAccountStatus == 1);
        }
        // The password is editable when the request was granted or an earlier status other than 0
        // still applies.
        mEtPass.setEnabled(isCanCreate || mAccountStatus != 0);
    }

    public final void save(int type) {//type 0 保存，1 保存并创建下一个
        String username = mEtName.getText().toString().trim();
        String mobile = tvAccount.getText().toString().trim();
        String pass = mEtPass.getText().toString().trim();
        String officePhone = mEtOfficePhone.getText().toString().trim();

        // The two price checkboxes are sent as 1 or 0.
        int isEdit = cbEditPrice.isChecked() ? 1 : 0;
        int isEditAllot = cbDbEditPrice.isChecked() ? 1 : 0;

        // A function is required only while its row is visible, which is when the screen is not in
        // admin mode.
        if (mTvSelFunc.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mUserTypeIds)) {
            ToastUtils.showToast("请选择职能");
            return;
        }

        // The money text is sent as typed, even when showSale has hidden it.
        if (mType == 1) {
            getP().userAdd(type, username, mDepartId, mobile, pass, mRoleIds, mAreaIds, mUserTypeIds,
                    mTvSelFunc.getText().toString(), mAccountStatus, isEdit, officePhone,isEditAllot,mEtMoney.getText().toString());
        } else {
            getP().userUpdate(type, mId, username, mDepartId, mobile, pass, mRoleIds, mAreaIds, mUserTypeIds, mTvSelFunc.getText().toString(),
                    mAccountStatus, isEdit, officePhone,isEditAllot,mEtMoney.getText().toString());
        }
    }

    /**
     * Replaces the area data; the preselected ids come from setAreaIds in fillInfo.
     */
    public void fillArea(ArrayList<Area> list) {
        mAreaAdapter.setList(list);
    }

    //加载用户详情
    public void fillInfo(UserInfoBean bean) {
        //账号存在 -- 需要回显
        cbEditPrice.setChecked(bean.is_edit_price == 1);
        cbDbEditPrice.setChecked(bean.is_edit_price_allot == 1);

        //账号状态按钮是否选中
        mAccountStatus = bean.account_status;
        // Status 1 checks trial and 2 checks normal, and both enable the password; any other value
        // clears both boxes and disables it.
        if (bean.account_status == 1) {
            //试用
            checkNormal.setChecked(false);
            checkTry.setChecked(true);
            mEtPass.setEnabled(true);
        } else if (bean.account_status == 2) {
            //正式
            checkTry.setChecked(false);
            checkNormal.setChecked(true);
            mEtPass.setEnabled(true);
        } else {
            mEtPass.setEnabled(false);
            checkTry.setChecked(false);
            checkNormal.setChecked(false);
        }

        mEtName.setText(bean.user_name);
        etPhone.setText(bean.mobile);
        tvAccount.setText(bean.login_user);

        mDepartId = bean.depart_id;
        mTvSelDepart.setText(bean.depart_name);

        mEtOfficePhone.setText(bean.office_mobile);
        mTvSelFunc.setText(bean.user_job);//职能文本

        mEtMoney.setText(bean.arrears_limit);

        // getIds turns the list into the comma-separated ids that save sends.
        mUserTypeIds = getP().getIds(bean.user_type);//逗号分割职能
        if (bean.user_type != null) {
            boolean isShow = false;
            // The money section is shown when the joined function id string contains "1".
            if (mUserTypeIds.contains("1")) {
                isShow=true;
            }
            if (isShow){
                showSale(true);
            }else {
                showSale(false);
            }

            // Marks the user's functions as chosen so the function dialog opens with them
            // selected; existing flags are never cleared here.
            for (String s : bean.user_type) {
                for (CommRoleBean t : mUserTypeList) {
                    if (s.equals("" + t.id)) {
                        //职能选中
                        t.isChose = true;
                    }
                }
            }
        }

        //区域
        if (bean.area_ids != null && bean.area_ids.size() > 0) {
            // Example: ["3","7"] builds ",3,7", and dropping the leading comma gives "3,7".
            StringBuilder ids = new StringBuilder();
            for (String id : bean.area_ids) {
                ids.append(",").append(id);
            }
            mAreaIds = (ids.length() > 0) ? ids.substring(1) : "";

            mAreaAdapter.setAreaIds(mAreaIds);
        }
        // The area label is set even when no area ids came back.
        mTvSelArea.setText(bean.areas);


        mInitialRole = bean.roles;
        mInitialRoleList = bean.role_ids;

        // Both the working ids and the restore copy start from the loaded roles.
        mRoleIds = getP().getIds(bean.role_ids);//多个逗号分隔
        mInitialRoleIds = mRoleIds;

        // Pre-checks roles only if the role list is already loaded; fillRole does the same when it
        // arrives later.
        if (mRoleList != null && mRoleList.size() > 0 && mInitialRoleList != null) {
            for (String s : mInitialRoleList) {
                for (CommRoleBean t : mRoleList) {
                    if (s.equals("" + t.id)) {
                        //选中
                        t.isChose = true;
                    }
                }
            }
        }
        mTvSelRole.setText(bean.roles);//角色文本
        // Areas and departments are fetched again after the details, and departments with the
        // user's own department id.
        getP().getArea(0);
        getP().getDepartList(mDepartId);
    }

    /**
     * Resets text and ids for save-and-next, but leaves the status and price checkboxes,
     * mAccountStatus and the chosen flags in the pickers unchanged.
     */
    public void clear() {
        etPhone.setText("");
        mEtName.setText("");
        mTvSelDepart.setText("");
        mTvSelArea.setText("");
        mTvSelRole.setText("");
        tvAccount.setText("");
        mTvSelFunc.setText("");
        mEtPass.setText("");
        mEtMoney.setText("");
        mEtOfficePhone.setText("");

        mDepartId = -1;
        mRoleIds = "";
        mAreaIds = "";
        mUserTypeIds = "";


        // The money section is hidden again, as it is for a user with no matching function.
        showSale(false);
    }

    /**
     * Replaces the role list; mInitialRoleList is null in create mode, so nothing is pre-checked
     * there.
     */
    public void fillRole(ArrayList<CommRoleBean> list) {
        this.mRoleList = list;

        if (mRoleList != null && mRoleList.size() > 0 && mInitialRoleList != null) {
            for (String s : mInitialRoleList) {
                for (CommRoleBean t : mRoleList) {
                    if (s.equals("" + t.id)) {
                        //选中
                        t.isChose = true;
                    }
                }
            }
        }
    }

    /**
     * Stores the tree that the department picker shows, which makes tv_sel_depart active.
     */
    public void fillGradeLit(List<BaseNode> departList, DepartBean departuser) {
        this.mDepartList = departList;
    }

    /**
     * Type 0 closes the screen and posts a StaffSetCreateBean event on the default EventBus; any
     * other type clears the form for the next user.
     */
    public void createOk(int type) {
        if (type == 0) {
            finish();
            EventBus.getDefault().post(new StaffSetCreateBean());
        } else {
            clear();
        }
    }

    /**
     * Any previous picker is removed first, with commitAllowingStateLoss so removal is not refused
     * after state has been saved; the dialog type is 0 only when the confirm text is empty.
     */
    public final void showDialog(String title, String left, String right, BaseQuickAdapter adapter, int type) {
        if (mChoseDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mChoseDialog).commitAllowingStateLoss();
            mChoseDialog = null;
        }

        mChoseDialog = (ChoseOnlyDialog) ChoseOnlyDialog.create(getSupportFragmentManager())
                .setTitle(title)
                .setCancelText(left)
                .setConfirmText(right)
                .setType(TextUtils.isEmpty(right) ? 0 : -1)
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dp_260))
                .setBaseAdapter(adapter)
                .setIChooseResult(chose -> {
                    // The chosen value from the callback is not read; the routing code and adapter
                    // passed in decide the action.
                    dialogClick(type, adapter);
                }).show();

    }

    /**
     * Codes: 0 department, 1 function, 2 area, 3 role, matching the values showDialog passes in
     * click.
     */
    public final void dialogClick(int type, BaseQuickAdapter adapter) {
        switch (type) {
            case 0:
                //部门
                if (mDepartBean != null) {
                    mTvSelDepart.setText(mDepartBean.depart_name);
                    mDepartId = mDepartBean.id;
                }
                break;
            case 1:
                //职能
                StaffSelFunctionAdapter functionAdapter = (StaffSelFunctionAdapter) adapter;
                // The presenter builds ids and names from the adapter's flagged data, which
                // showFuncIds is built to take.
                getP().buildFunction(functionAdapter.getData());
                break;
            case 2:
                //区域
                mAreaAdapter.setISelAreaCallBack((ids, names) -> {
                    mAreaIds = ids;
                    mTvSelArea.setText(names);
                });
                break;
            case 3:
                //角色
                StaffSelRoleAdapter roleAdapter = (StaffSelRoleAdapter) adapter;
                // Works like the function case, with showRoleIds taking the result.
                getP().buildRole(roleAdapter.getData());
                break;
        }
    }

    /**
     * Stores the comma-separated function ids that save checks and sends; it does not change the
     * money section.
     */
    public void showFuncIds(String funcIds, String funcName) {
        mUserTypeIds = funcIds;
        mTvSelFunc.setText(funcName);
    }

    public void showRoleIds(String funcIds, String funcName) {
        mRoleIds = funcIds;
        mTvSelRole.setText(funcName);
    }

    /**
     * The money input, its divider line and its tip are always shown or hidden together.
     */
    public void showSale(boolean isShow) {
        if (isShow) {
            mEtMoney.setVisibility(View.VISIBLE);
            viewMoneyLine.setVisibility(View.VISIBLE);
            tvMoneyTip.setVisibility(View.VISIBLE);
        }else {
            mEtMoney.setVisibility(View.GONE);
            viewMoneyLine.setVisibility(View.GONE);
            tvMoneyTip.setVisibility(View.GONE);
        }
    }
}
