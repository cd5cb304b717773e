/*
 * Creates a new department or edits an existing one, depending on the "type" extra, and sends the
 * form to DepartEditPresent. initData reads the extras and passes the flat department list to the
 * presenter; in edit mode it also requests the department's detail. The public fill methods
 * receive the loaded tree, detail and areas. The parent-department and area pickers both open a
 * ChoseOnlyDialog and store the choice in mPid and mAreaIds, which commit sends along with the
 * typed name and remark. saveResult posts a DepartInfoBean on EventBus, then either clears the
 * form for another entry or closes the screen.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.setting.adapter.DepartSelAdapter;
import com.bradelor.setting.adapter.DepartSelAreaAdapter;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.DepartInfoBean;
import com.bradelor.setting.present.DepartEditPresent;
import com.bradelor.shop.bean.Area;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DepartEditActivity extends XActivity<DepartEditPresent> {

    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mTvSelDepart)
    TextView mTvSelDepart;
    @BindView(R.id.mTvSelArea)
    TextView mTvSelArea;
    @BindView(R.id.mTvSelStaff)
    TextView mTvSelStaff;
    @BindView(R.id.mEtRemark)
    EditText mEtRemark;
    @BindView(R.id.mStateView)
    View mStateView;
    @BindView(R.id.mLeftBtn)
    Button mLeftBtn;
    @BindView(R.id.mRightBtn)
    Button mRightBtn;
    @BindView(R.id.btnSaveNext)
    Button btnSaveNext;
    @BindView(R.id.mStateLine)
    View mStateLine;
    @BindView(R.id.mRemarkView)
    View mRemarkView;
    @BindView(R.id.mRemarkLine)
    View mRemarkLine;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;


    private int mType; // 0新增 1 编辑
    private int mId; // 编辑时的id
    /**
     * Kept so showAreaDialog can remove the previous area dialog before it builds a new one.
     */
    private ChoseOnlyDialog mChoseDialog;
    private String mIsClose = "0"; // 是否停用 0否 1是
    /**
     * -1 means no parent has been picked yet; saveNextClear sets it back to -1.
     */
    private int mPid = -1; // 上级部门id
    /**
     * Sent with every commit. Only fillInfo loads it and saveNextClear resets it to -1; otherwise
     * it stays 0.
     */
    private int mManagerId;
    private String mAreaIds; // 区域id 逗号分隔
    /**
     * Created once in initData and reused by every area dialog, so ticked areas survive between
     * openings.
     */
    private DepartSelAreaAdapter mAdapter; // 区域选择adapter
    /**
     * Set by fillDepartList; the parent picker stays closed while this is null.
     */
    private List<BaseNode> mDepartList; // 部门数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_depart_edit;
    }

    @Override
    public DepartEditPresent newP() {
        return new DepartEditPresent();
    }

    @Override
    public void initListener() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.drawable.back_black);
        mAdapter = new DepartSelAreaAdapter();
        // Without extras nothing is loaded and mType stays 0, so the screen behaves as add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type");
            ArrayList<DepartBean> list = bundle.getParcelableArrayList("list");
            // The presenter turns the flat list into tree nodes; they come back through
            // fillDepartList.
            getP().buildDepartList(list); // 组织部门数据

            if (mType == 0) {
                mStateView.setVisibility(View.GONE);
                mStateLine.setVisibility(View.GONE);
                // Add mode loads areas at once. Edit mode waits for fillInfo, so the adapter
                // already knows the chosen ids when the areas arrive.
                getP().getArea(0);
                toolbar_title.setText("\u521b\u5efa\u90e8\u95e8");
            } else {
                // Save-and-next is only offered when creating a department.
                btnSaveNext.setVisibility(View.GONE);
                mId = bundle.getInt("id");
                mStateView.setVisibility(View.VISIBLE);
                mStateLine.setVisibility(View.VISIBLE);
                getP().departInfo(mId);
                toolbar_title.setText("\u7f16\u8f91\u90e8\u95e8");
            }

        }
    }

    @OnClick({R.id.toolbar_left, R.id.mTvSelArea, R.id.mTvSelStaff, R.id.mTvSelDepart, R.id.mLeftBtn, R.id.mRightBtn, R.id.btnSaveNext, R.id.mSaveView})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.mTvSelDepart:
                if (mDepartList != null) {
                    showDepartDialog();
                }

                break;
            case R.id.mTvSelArea:
                showAreaDialog();


                break;
            // The disabled button marks the current state. Left disabled pairs with mIsClose "0"
            // and right disabled with "1", the same pairing fillInfo applies.
            case R.id.mLeftBtn:
                mIsClose = "0";
                mLeftBtn.setEnabled(false);
                mRightBtn.setEnabled(true);

                break;
            case R.id.mRightBtn:
                mIsClose = "1";
                mLeftBtn.setEnabled(true);
                mRightBtn.setEnabled(false);

                break;
            case R.id.mSaveView:
                // Step 2 makes saveResult close the screen after saving.
                commit(2);
                break;
            case R.id.btnSaveNext:
                // Step 1 makes saveResult clear the form for the next entry instead of closing.
                commit(1);
                break;

        }
    }

    /**
     * Fields are trimmed, so an all-space name is sent as empty. Only the update call carries mId
     * and mIsClose.
     */
    private void commit(int step) {
        String name = mEtName.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        if (mType == 0) {
            getP().departAdd(step, name, mPid, mManagerId, remark, mAreaIds);
        } else {
            getP().departUpdate(step, mId, name, mPid, mManagerId, remark, mAreaIds, mIsClose);
        }
    }

    // 填充详情
    public void fillInfo(DepartInfoBean bean) {
        // The integer flag is kept as the string form commit sends.
        mIsClose = bean.is_close + "";
        mPid = bean.pid;
        mManagerId = bean.manage_id;
        mEtName.setText(bean.depart_name);
        mTvSelDepart.setText(bean.p_depart_name);
        mTvSelArea.setText(bean.areas);
        mTvSelStaff.setText(bean.manage_name);
        mEtRemark.setText(bean.remark);
        List<String> area_ids = bean.area_ids;
        // Joins the ids with commas: ["3", "7"] builds ",3,7", and substring(1) drops the leading
        // comma to give "3,7".
        if (area_ids != null && area_ids.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String id : bean.area_ids) {
                builder.append(",")
                        .append(id);
            }
            mAreaIds = builder.toString().substring(1);

        } else {
            mAreaIds = "";
        }
        if (bean.is_close == 0) {
            mLeftBtn.setEnabled(false);
            mRightBtn.setEnabled(true);
        } else {
            mLeftBtn.setEnabled(true);
            mRightBtn.setEnabled(false);
        }
        // The ids must reach the adapter before getArea, so the fetched areas can be shown as
        // selected.
        mAdapter.setAreaIds(mAreaIds);
        getP().getArea(0);
    }


    /**
     * mIsClose is not reset here; add mode never sends it.
     */
    private void saveNextClear() {
        mEtName.setText("");
        mTvSelDepart.setText("");
        mTvSelArea.setText("");
        mTvSelStaff.setText("");
        mEtRemark.setText("");
        mPid = -1;
        mManagerId = -1;
        mAreaIds = "";
        // Reloads departments so the parent picker can include the one just saved.
        getP().getDepartList();
    }

    public void fillArea(ArrayList<Area> areas) {
        mAdapter.setList(areas);
    }


    public void saveResult(int step) {
        // An empty DepartInfoBean serves as a refresh signal; DepartSetActivity subscribes to this
        // type and reloads its list.
        EventBus.getDefault().post(new DepartInfoBean()); // 刷新列表
        if (step == 1) {
            saveNextClear();
        } else {
            finish();
        }
    }


    private void showAreaDialog() {
        // Removes the earlier dialog with commitAllowingStateLoss, so this does not throw if the
        // activity state is already saved.
        if (mChoseDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mChoseDialog).commitAllowingStateLoss();
            mChoseDialog = null;
        }
        mChoseDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                .setTitle("\u9009\u62e9\u533a\u57df")
                .setCancelText("\u53d6\u6d88")
                .setConfirmText("\u786e\u5b9a")
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dialog_depart_area_height))
                .setBaseAdapter(mAdapter)
                .setIChooseResult(isok -> {
                    // The selection is only read on confirm, by installing a callback that
                    // receives the joined ids and display names from the adapter.
                    mAdapter.setISelAreaCallBack((areaIds, names) -> {
                        mAreaIds = areaIds;
                        mTvSelArea.setText(names);
                        // The callback unregisters itself after its first call, so later adapter
                        // events cannot overwrite the confirmed choice.
                        mAdapter.setISelAreaCallBack(null);
                    });

                });
        mChoseDialog.show();
    }

    private ChoseOnlyDialog mDialog;
    /**
     * Holds the last picked department and is not cleared between openings, so confirming without
     * a new pick reuses it.
     */
    private DepartBean mDepartBean;

    private void showDepartDialog() {

        if (mDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
            mDialog = null;
        }
        // A new adapter is built on each opening, fed with the current mDepartList.
        DepartSelAdapter departSelAdapter = new DepartSelAdapter();
        departSelAdapter.setListener((depart, position, action) -> mDepartBean = depart);
        departSelAdapter.setList(mDepartList);
        mDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                .setTitle("\u9009\u62e9\u90e8\u95e8")
                .setCancelText("\u53d6\u6d88")
                .setConfirmText("\u786e\u5b9a")
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dialog_depart_recyclerview_height))
                .setBaseAdapter(departSelAdapter)
                .setIChooseResult(isok -> {
                    if (mDepartBean != null) {
                        // A department cannot be its own parent. In add mode mId stays 0, so this
                        // check compares against 0.
                        if (mDepartBean.id != mId) {
                            mTvSelDepart.setText(mDepartBean.depart_name);
                            mPid = mDepartBean.id;
                        } else {
                            showMsg("\u4e0a\u7ea7\u90e8\u95e8\u4e0d\u80fd\u662f\u540c\u4e00\u90e8\u95e8");
                        }
                    }
                });
        mDialog.show();

    }

    /**
     * 填充部门数据
     */
    public void fillDepartList(List<BaseNode> list) {
        // An existing list is refilled in place, so the object first assigned keeps being the one
        // that is updated.
        if (mDepartList != null) {
            mDepartList.clear();
            mDepartList.addAll(list);
        } else {
            mDepartList = list;
        }
    }
}
