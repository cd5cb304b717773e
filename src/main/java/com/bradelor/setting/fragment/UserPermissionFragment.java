/*
 * Edits which users one user has rights over, collecting the chosen user ids in ids. The left list
 * is a department tree and the right list shows users. initData requests the tree and every user,
 * and setUserDepart, setDepartUser and setAllUser take in the loaded data. Tapping a department
 * expands it and shows its users, loading them once and caching them on the department. Tapping a
 * user toggles its id, and the button sends ids.
 */
package com.bradelor.setting.fragment;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.setting.adapter.DepartUserAdapter;
import com.bradelor.setting.adapter.UserDepartAdapter;
import com.bradelor.setting.bean.DepartUser;
import com.bradelor.setting.bean.UserDepart;
import com.bradelor.setting.present.UserPermissionPresent;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionFragment extends XLazyFragment<UserPermissionPresent> {
    @BindView(R.id.rcv_left)
    public RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    public RecyclerView rcvRight;
    @BindView(R.id.btn)
    public Button btn;

    public int mUserId;

    public List<DepartUser> allUserList;    //所有用户
    public List<Integer> ids;              //已选中的用户 总
    public List<UserDepart.TreeBean> partList;       //所有用户部门

    public UserDepartAdapter leftAdapter;
    public DepartUserAdapter rightAdapter;

    public static UserPermissionFragment newInstance(int user_id) {
        Bundle args = new Bundle();
        UserPermissionFragment fragment = new UserPermissionFragment();
        args.putInt("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_set;
    }

    @Override
    public void initData(Bundle bundle) {
        mUserId = getArguments().getInt("user_id");
        btn.setText("保存员工权限");

        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setLayoutManager(new LinearLayoutManager(context));


        rightAdapter = new DepartUserAdapter();

        rcvRight.setAdapter(rightAdapter);

        leftAdapter = new UserDepartAdapter();

        rcvLeft.setAdapter(leftAdapter);

        // Passing null as the department makes setDepartUser store the result as allUserList.
        getP().getDepart(mUserId);
        getP().getDepartUser(mUserId, 0, null);  //获取所有用户
    }

    @Override
    public UserPermissionPresent newP() {
        return new UserPermissionPresent();
    }

    /**
     * Uses leftAdapter and rightAdapter, so it relies on initData having created them first.
     */
    @Override
    public void initListener() {
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode baseNode = leftAdapter.getItem(position);
            if (baseNode instanceof UserDepart.TreeBean) {
                UserDepart.TreeBean bean = (UserDepart.TreeBean) baseNode;

                if (bean.child != null && bean.child.size() > 0) {
                    leftAdapter.expandOrCollapse(position);  //展开/折叠
                }
                // A null or empty users list counts as not loaded, so a department with no users
                // is requested again on every tap.
                if (bean.users != null && bean.users.size() > 0) {
                    rightAdapter.setNewInstance(bean.users);
                } else {
                    getP().getDepartUser(mUserId, bean.id, bean);
                }
            }
        });

        // When is_rel is 1, user_id is added unless already present, so ids never holds
        // duplicates. Any other value removes the id.
        rightAdapter.setOnItemClick((bean, action, position) -> {
            if (ids == null) {
                ids = new ArrayList<>();
            }
            if (bean.is_rel == 1) {
                if (ids.contains(bean.user_id)) {

                } else {
                    ids.add(bean.user_id);
                }
            } else {                //已选 取消
                if (ids.contains(bean.user_id)) {
                    // Boxing the id selects List.remove(Object), which removes the value. An int
                    // argument would call remove(int) and drop the element at that index instead.
                    ids.remove(new Integer(bean.user_id));
                }
            }
        });
    }

    /**
     * A non-null bean means the list belongs to that department and is cached on it. A null bean
     * means it is the full user list. The right column shows the list in both cases.
     */
    public void setDepartUser(UserDepart.TreeBean bean, List<DepartUser> list) {
        if (bean != null) {               //部门下员工
            bean.users = list;
            rightAdapter.setNewInstance(list);
        } else {                   //所有员工
            allUserList = list;
            rightAdapter.setNewInstance(list);
        }
    }

    /**
     * Replaces ids with this list, and later user taps add to or remove from it in place.
     */
    public void setAllUser(List<Integer> list) {
        ids = list;
    }

    public void setUserDepart(List<UserDepart.TreeBean> list) {
        partList = list;
        leftAdapter.setList(partList);
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // Sends ids as it stands, which is null if neither setAllUser nor a user tap has run.
        getP().save(mUserId, ids);
    }
}
