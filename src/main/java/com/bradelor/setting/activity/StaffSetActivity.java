/*
 * Manages the staff list (员工设置) through four filters: active or stopped (mStatus), role (mRoleId),
 * account status (mAccountStatus) and a name or phone keyword. initData sets the default filters
 * and asks the presenter for roles and for the list; fillRole builds the role popup and
 * fillDepartAndUser fills the adapter. Enable, stop and delete actions on a row go through a
 * confirmation dialog before reaching the presenter. The list is reloaded after a successful
 * change, on pull-to-refresh and on a StaffSetCreateBean event; these reloads send role -1 and an
 * empty keyword, while reLoad sends the current role and keyword.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.setting.CommPopWindow;
import com.bradelor.setting.PromptDialog;
import com.bradelor.setting.adapter.RoleAdapter;
import com.bradelor.setting.adapter.StaffSetListAdapter;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.StaffSetCreateBean;
import com.bradelor.setting.bean.UserDepartBean;
import com.bradelor.setting.present.StaffSetPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffSetActivity extends XActivity<StaffSetPresent> {

    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout      swipeRefresh;
    @BindView(R.id.tv_role)
    public TextView                mTvRole;
    @BindView(R.id.tv_status)
    public TextView                mTvStatus;
    @BindView(R.id.fl_status)
    public View                    flStatus;
    @BindView(R.id.et_name_phone)
    public EditText                mEtNamePhone;
    @BindView(R.id.rView)
    public RecyclerView            mRView;
    @BindView(R.id.fl_role)
    public FrameLayout             mRoleView;
    @BindView(R.id.btn_normal)
    public Button                  mBtnNormal;
    @BindView(R.id.btn_stop)
    public Button                  mBtnStop;
    public StaffSetListAdapter mAdapter;
    /**
     * -1 until a role is picked in the popup, and it is sent only by reLoad.
     */
    public int                 mRoleId;    //角色id
    public int                 mStatus;    //状态 0-正常，1-停用
    public int                 mAccountStatus;    //状态 0-暂不开通，1-试用，2-正式，-1-全部
    /**
     * Null until fillRole runs, so taps on fl_role do nothing until the roles have loaded.
     */
    public CommPopWindow       mPopWindow;
    /**
     * Passed to StaffSetCreateActivity for both create and edit; it is still null if a launch
     * happens before fillRole.
     */
    public  ArrayList<CommRoleBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_set;
    }

    @Override
    public boolean useEventBus() {
        // Needed for the @Subscribe refresh method to receive StaffSetCreateBean events.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRoleId = -1;
        mStatus = 0;
        mAccountStatus = -1;
        toolbar_left.setImageResource(R.mipmap.back);
        toolbar_right.setImageResource(R.mipmap.add_blue);
        toolbar_title.setText("员工设置");
        // The disabled button marks the current status filter: "normal" (0) is selected at start.
        mBtnNormal.setEnabled(false);
        mBtnStop.setEnabled(true);
        initAdapter();

        getP().commonRole();
        // First load: status 0, any role (-1), no keyword, all account states (-1).
        getP().userDepartUser(mStatus, -1, "", mAccountStatus);
    }

    public final void initAdapter() {
        //初始化RecyclerView
        String phone = SharedPref.getInstance(context).getString("phone", "");
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffSetListAdapter(phone);
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.list_empty);
    }

    @Override
    public void initListener() {
        // Types 2, 3 and 4 need confirmation. Type 1 opens the editor with "type" 2, while the
        // toolbar create button uses "type" 1.
        mAdapter.setListener((bean, position, type) -> {
            switch (type) {
                case 2://启用
                case 3://停用
                case 4://删除
                    showDialog(bean, type);
                    break;
                case 1://编辑
                    Router.newIntent(this)
                            .to(StaffSetCreateActivity.class)
                            .putInt("type", 2)
                            .putBoolean("is_admin", bean.is_admin == 1)
                            .putParcelableArrayList("role", mList)
                            .putInt("id", bean.id)
                            .launch();
                    break;
            }
        });
        // Keeps the status and account filters but resets role and keyword in the request, though
        // mRoleId and the text field keep their values.
        swipeRefresh.setOnRefreshListener(() -> getP().userDepartUser(mStatus, -1, "", mAccountStatus));

    }

    public final void showDialog(UserDepartBean.UserBean bean, int type) {
        // The title is built from getStr, so type 3 with user_name "A" reads "确定要停用员工：A吗？".
        PromptDialog.create(getSupportFragmentManager())
        .setTitle("确定要" + getStr(type) + "员工：" + bean.user_name + "吗？")
        .setIChooseResult(result -> {
            // Type 2 sends status 0 (normal) and type 3 sends status 1 (stopped), matching
            // mStatus's encoding; type 4 deletes.
            if (type == 2) {
                getP().userStatus(bean.id, 0);
            } else if (type == 3) {
                getP().userStatus(bean.id, 1);
            } else if (type == 4) {
                getP().userDel(bean.id);
            }
        }).show();
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.btn_normal, R.id.btn_stop, R.id.fl_role, R.id.btn_search, R.id.fl_status})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left://返回
                finish();
                break;
            case R.id.toolbar_right://创建
                Router.newIntent(this)
                        .to(StaffSetCreateActivity.class)
                        .putInt("type", 1)
                        .putParcelableArrayList("role", mList)
                        .launch();
                break;
            case R.id.btn_normal:
                // Each status button changes the filter, swaps which button is disabled, and
                // reloads at once.
                mStatus = 0;
                mBtnNormal.setEnabled(false);
                mBtnStop.setEnabled(true);
                reLoad();
                break;
            case R.id.btn_stop:
                mStatus = 1;
                mBtnNormal.setEnabled(true);
                mBtnStop.setEnabled(false);
                reLoad();
                break;
            case R.id.fl_role:
                if (mPopWindow == null) break;
                // Sizes the popup to the role box's measured width each time before showing it.
                mPopWindow.setCustomWidth(mRoleView.getMeasuredWidth());
                mPopWindow.showAsDropDown(mRoleView);
                break;
            case R.id.fl_status:
                showStatuSp();
                break;

            case R.id.btn_search:
                reLoad();
                break;
        }
    }

    public ArrayList<String>        status;
    public SpinerPopWindow<String>  spStatus;

    public final void showStatuSp() {
        // Built once, on the first tap, and reused afterwards.
        if (spStatus == null) {
            status = new ArrayList<>();
            status.add("全部");
            status.add("正式");
            status.add("试用");
            status.add("暂不开通");
            spStatus = new SpinerPopWindow<>(context, status, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    spStatus.dismiss();
                    // Maps the menu position to the account code, e.g. position 1 "正式" → 2 and
                    // position 3 "暂不开通" → 0; any other position stays -1.
                    int state = -1;
                    switch (position) {
                        case 0: // 全部
                            state = -1;
                            break;
                        case 1://正式
                            state = 2;
                            break;
                        case 2://试用
                            state = 1;
                            break;
                        case 3://暂不开通
                            state = 0;
                            break;
                        default:
                            break;
                    }

                    //相同直接返回
                    if (state == mAccountStatus) return;
                    mAccountStatus = state;
                    // "全部" clears the label instead of showing the word.
                    mTvStatus.setText(position == 0 ? "" : status.get(position));
                    reLoad();
                }
            });
            // The width is read only when the popup is built, so later size changes of flStatus
            // are not applied.
            spStatus.setWidth(flStatus.getWidth());
        }
        spStatus.showAsDropDown(flStatus);
    }

    public final void reLoad() {
        // Trimmed, so a blank entry searches with "".
        String keyword = mEtNamePhone.getText().toString().trim();
        getP().userDepartUser(mStatus, mRoleId, keyword, mAccountStatus);
    }

    @Override
    public StaffSetPresent newP() {
        return new StaffSetPresent();
    }

    public void fillRole(List<CommRoleBean> list) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException.
        mList = (ArrayList<CommRoleBean>) list;
        RoleAdapter mSpViewAdapter = new RoleAdapter(this, list);
        // Choosing a role only sets the label and mRoleId; the list changes on the next reLoad
        // (search or status buttons).
        mPopWindow = new CommPopWindow(this, mSpViewAdapter, (parent, view, position, id) -> {
            CommRoleBean commRoleBean = (CommRoleBean) mSpViewAdapter.getItem(position);
            mTvRole.setText(commRoleBean.title);
            mRoleId = commRoleBean.id;
            mPopWindow.dismiss();
        });
    }

    public void fillDepartAndUser(List<BaseNode> list) {
        // Stops the pull-to-refresh spinner when data arrives; getFailInfo does the same on error.
        swipeRefresh.setRefreshing(false);
        mAdapter.setList(list);
    }

    public void changeStatusResult(boolean isChanged) {
        // Reloads only when the presenter reports a change; a false result leaves the list as it
        // is.
        if (isChanged) {
            getP().userDepartUser(mStatus, -1, "", mAccountStatus);
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        swipeRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(StaffSetCreateBean emptyBean){
        getP().userDepartUser(mStatus, -1, "", mAccountStatus);
    }

    public final String getStr(int type) {
        // Any type other than 2 or 3 yields "删除".
        return type == 2 ? "启用" : type == 3 ? "停用" : "删除";
    }
}
