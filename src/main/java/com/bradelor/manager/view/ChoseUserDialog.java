/*
 * Builds a user-picking dialog whose bindView wires the views and starts two independent requests:
 * one fills partList with an all-departments entry of id 0 at the front, the other fills userList
 * and marks entries whose user_id matches ids. The department popup only sets partId and the
 * label; searchUser then rebuilds the adapter's list from userList using partId and the typed key.
 * Filtered lists hold the same DriverBean objects as userList, so isChosed flags set while
 * filtered survive, and save hands back the whole userList rather than the visible subset.
 */
package com.bradelor.manager.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.manager.adapter.ManagerChoseUserAdapter;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that loads the staff list, marks the users whose ids were passed in, filters by
 * department and name, and hands the list back through ISelItemCallBack on save. setBaseAdapter
 * must be called before showing, because choseAll and searchUser use baseQuickAdapter
 * without a null check.
 */
public class ChoseUserDialog extends BaseDialogFragment implements View.OnClickListener {

    public FragmentManager mFragmentManager;
    public TextView tvCancel;
    public TextView tvTitle;
    public RecyclerView rcvData;
    public EditText etSearch;
    public TextView tvSearch;
    public ManagerChoseUserAdapter baseQuickAdapter;
    public String mSearchKey,mCancelText,mConfirmText;

    public String title;//标题
    private String fragmentTag = super.getFragmentTag();
    public float mDimAmount = super.getDimAmount();
    public boolean mIsCancelOutside = false;
    public int mHeight = super.getHeight();

    /**
     * -1 means keep the layout's own height for the list; any other value is applied in bindView
     * as the list height.
     */
    public int mRecyclerViewHeight = -1;
    /**
     * Compared as text against DriverBean.user_id in initUser, so id 7 matches user_id "7".
     */
    public List<Integer> ids;//传进来已选中的
    public TextView tvSave;//保存按钮
    public TextView tvPart;
    public SpinerPopWindow spPart;//部门
    public ArrayList<DepartBean> partList;//部门列表
    public boolean showTvSearch = true;//是否显示搜索按钮
    public ImageView ivAll;
    /**
     * Toggled by choseAll; it starts false, so the first tap selects everything shown.
     */
    public boolean isAll = false;
    public int userType;//0:不限类型
    /**
     * Full unfiltered result of the staff request; search results are subsets of it and it is what
     * submitResult receives.
     */
    public ArrayList<DriverBean> userList;//人员列表
    /**
     * 0 means no department filter, matching the id given to the prepended all-departments entry.
     */
    public int partId;
    public ISelItemCallBack callBack;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chose_user;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public ChoseUserDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public ChoseUserDialog setSearchCallBack(ISerachcallback serachcallback) {
        return this;
    }

    public ChoseUserDialog setISelItemCallBack(ISelItemCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ChoseUserDialog setBaseAdapter(ManagerChoseUserAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    public ChoseUserDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChoseUserDialog setIds(List<Integer> ids) {
        this.ids = ids;
        return this;
    }

    public ChoseUserDialog setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    /**
     * set取消文字
     */
    public ChoseUserDialog setCancelText(String cancelText){
        this.mCancelText = cancelText;
        return this;
    }

    /**
     * set确认文字
     */
    public ChoseUserDialog setConfirmText(String confirmText){
        this.mConfirmText = confirmText;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Configured before super.onCreate runs, so the base class sees full height and centred
        // placement from the start.
        super.setFullHeight(true);
        super.setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Restores the values written in onSaveInstanceState under the same keys after the
        // fragment is recreated.
        if (savedInstanceState != null) {
            this.mHeight = savedInstanceState.getInt("bottom_height");
            this.mDimAmount = savedInstanceState.getFloat("bottom_dim");
            this.mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvTitle = v.findViewById(R.id.tv_title);
        rcvData = v.findViewById(R.id.rcv_data);
        LinearLayout llSearch = v.findViewById(R.id.ll_search);
        etSearch = v.findViewById(R.id.et_search);
        tvSearch = v.findViewById(R.id.tv_search);
        tvPart = v.findViewById(R.id.tv_part);

        ivAll = v.findViewById(R.id.iv_all);
        ivAll.setOnClickListener(this);
        v.findViewById(R.id.ll_part).setOnClickListener(this);


        if(!TextUtils.isEmpty(mSearchKey)){
            etSearch.setText(mSearchKey);
        }

        if(!TextUtils.isEmpty(mCancelText)){
            tvCancel.setText(mCancelText);
        }

        // The save button and its divider stay hidden unless confirm text was set, so without
        // setConfirmText there is no way to submit and tvSave stays null.
        if(!TextUtils.isEmpty(mConfirmText)){
            v.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            tvSave = v.findViewById(R.id.tv_save);
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(this);
            tvSave.setText(mConfirmText);

        }


        if (mRecyclerViewHeight != -1) {
            ViewGroup.LayoutParams params = rcvData.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = mRecyclerViewHeight;
            rcvData.setLayoutParams(params);
        }

        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is optional here, but choseAll and searchUser dereference it directly.
        if(baseQuickAdapter!=null){
            rcvData.setAdapter(baseQuickAdapter);
        }


        tvCancel.setOnClickListener(this);
        tvTitle.setText(title);

        if(showTvSearch){
            tvSearch.setOnClickListener(this);
            tvSearch.setVisibility(View.VISIBLE);
        }

        // The keyboard's search action runs the same filter as the search button; other actions
        // are left to the default handling.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                searchUser();
                return true;
            }
            return false;
        });

        // Both requests are started on every bindView and complete in any order; tvPart gets its
        // label only when departments arrive.
        getDepartList();

        getUserList();
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    public ChoseUserDialog setShowTvSearch(boolean showTvSearch){
        this.showTvSearch = showTvSearch;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter so the RecyclerView no longer refers to it once the view is gone.
        if(baseQuickAdapter!=null){
            rcvData.setAdapter(null);
            baseQuickAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                closeDialog();
                break;
            case R.id.tv_save:
                if(callBack!=null){
                    // Passes userList, not the filtered list, so users hidden by the current
                    // search are still returned with their isChosed flags.
                    callBack.submitResult(userList);
                }
                dismissDialogFragment();
                break;
            case R.id.tv_search:
                searchUser();
                break;
            case R.id.iv_all:
                choseAll();
                break;
            case R.id.ll_part:
                showPartPop();//显示部门下拉
                break;
            default:
                break;
        }
    }

    public final void choseAll() {
        // Applies to the adapter's current data only, so with a filter active just the visible
        // users change; because these are the same objects held in userList, the change carries
        // into the saved result.
        isAll = !isAll;
        ivAll.setImageResource(isAll?R.mipmap.chosed_yes:R.mipmap.chosed_no);
        List<DriverBean> data = baseQuickAdapter.getData();
        if(data!=null&&data.size()>0){
            for (DriverBean datum : data) {
                datum.isChosed = isAll;
            }
            ListUtils.notifyDataSetChanged(rcvData,baseQuickAdapter);
        }
    }

    //搜索
    public final void searchUser(){
        String key = etSearch.getText().toString();
        boolean isEmpty = TextUtils.isEmpty(key);
        // With no key and no department, the full list is restored instead of being copied.
        if(isEmpty&&partId==0){
            baseQuickAdapter.setNewInstance(userList);
        }else {
            List<DriverBean> list = new ArrayList<>();
            if(userList!=null){
                for (DriverBean bean : userList) {
                    // Department 0 filters by name alone; an empty key matches every name because
                    // contains("") is true.
                    if(partId==0){//部门是全部
                        if(bean.user_name.contains(key)){
                            list.add(bean);
                        }
                    }else {
                        // For a chosen department, e.g. partId 3, only beans with depart_id "3"
                        // pass, then the name check applies if a key was typed.
                        if(bean.depart_id.equals(""+partId)){
                            if(isEmpty){
                                list.add(bean);
                            }else {
                                if(bean.user_name.contains(key)){
                                    list.add(bean);
                                }
                            }
                        }
                    }

                }
            }
            baseQuickAdapter.setNewInstance(list);
        }

    }

    public final void showPartPop() {
        // The popup is built once and reused; its width follows tvPart's width at that first
        // opening.
        if(spPart==null){
            spPart = new SpinerPopWindow<DepartBean>(getActivity(), partList, (parent, view, position, id) -> {
                DepartBean departBean = partList.get(position);
                // Selecting a department only stores the id and label; the list is not refiltered
                // until searchUser runs.
                partId = departBean.id;

                tvPart.setText(departBean.depart_name);
                spPart.dismiss();
            });
            spPart.setWidth(tvPart.getWidth());
        }
        // Fills the popup's list if it was built before departments had loaded.
        if(spPart.getList()==null||spPart.getList().size()==0)
            spPart.setList(partList);
        spPart.showAsDropDown(tvPart);
    }

    public final void closeDialog() {
        dismissDialogFragment();
    }





    /************************** Net **********************************/
    public void getDepartList() {
        NetWork.getDepartList(0,-1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                if (result.code == 200) {
                    ArrayList<DepartBean> data = result.data;
                    if(data==null)
                        data = new ArrayList<>();

                    // Synthetic entry with id 0 put at index 0, so choosing it in the popup clears
                    // the department filter.
                    DepartBean departBean = new DepartBean();
                    departBean.id = 0;
                    departBean.depart_name = "全部部门";

                    data.add(0, departBean);
                    partList = data;

                    tvPart.setText("全部部门");
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, bindToLifecycle());
    }

    //获取人员列表
    public void getUserList() {

        ApiSubscriber subscriber = new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    userList = result.data;
                    initUser();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onFail(NetError error) {
            }
        };

        // userType 0 sends null as the type, asking for staff of every type.
        if(userType==0){
            NetWork.getStaffList(null,subscriber,bindToLifecycle());
        }else {
            NetWork.getStaffList(userType,subscriber,bindToLifecycle());
        }

    }

    //初始化人员,根据传过来已选中用户标记选中状态
    public final void initUser() {
        // Marks matches only; users already flagged stay flagged and nobody is unflagged, and the
        // loop does nothing when ids is null or empty.
        if(userList!=null&&ids!=null&&ids.size()>0){//选中有效
            for (DriverBean userBean : userList) {
                for (int id : ids) {
                    if(userBean.user_id.equals(""+id)){
                        userBean.isChosed = true;
                    }
                }
            }
        }
        // If the adapter is missing, userList is still kept so save can return it.
        if(baseQuickAdapter!=null){
            baseQuickAdapter.setNewInstance(userList);
        }
    }


    public interface ISelItemCallBack {
        void submitResult(ArrayList<DriverBean> selectBean);
    }
}
