/*
 * Per-staff sign-in summary list, filtered by department, role, search key and a title string.
 * Results arrive in fillList, which stores them in mList, remembers the next page and replaces the
 * adapter contents. fillView then sizes the list either to its contents or to the full area. A row
 * click opens StaffSignInfoActivity with the row's user id and month. The presenter is called only
 * from search, so the list stays empty until search runs.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.staffmanager.StaffSignSumAdapter;
import com.bradelor.staffmanager.activity.StaffSignInfoActivity;
import com.bradelor.staffmanager.persent.StaffSignSumFragmentPresent;

import java.util.List;

public class StaffSignSumFragment extends XLazyFragment<StaffSignSumFragmentPresent> {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;

    public StaffSignSumAdapter mAdapter;

    public List<SignInfoBean> mList;

    public int mDepartId;
    public int mRoleId;
    public String mSearchKey;
    public String mTitle;

    public int mPage = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new StaffSignSumAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        // Shows whatever fillList stored earlier, or nothing when no reply has come yet.
        mAdapter.setList(mList);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPage = 1;
        fillView();

    }

    public final void fillView() {
        ViewGroup.LayoutParams layoutParams = mRView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Rows wrap their content; with no rows the list takes the full height, giving the empty
        // view the whole area.
        if (mList != null && mList.size() > 0) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        mRView.setLayoutParams(layoutParams);
    }

    public void search(int departId, int roleId, String searchKey, String title) {
        this.mDepartId = departId;
        this.mRoleId = roleId;
        this.mSearchKey = searchKey;
        // Every 年 and 月 character is stripped, and the stripped value is what the refresh listener
        // passes back in; title must not be null, or replaceAll throws.
        this.mTitle = title.replaceAll("年", "").replaceAll("月", "");
        getP().attendanceAttendData(searchKey, roleId, departId, mTitle, mPage);

    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            search(mDepartId, mRoleId, mSearchKey, mTitle);
        });
        mAdapter.setClickListener((bean, action, position) -> {
            Router.newIntent(getActivity())
                    .to(StaffSignInfoActivity.class)
                    .putInt("user_id", bean.id)
                    .putString("month", bean.month)
                    .launch();
        });
    }

    @Override
    public StaffSignSumFragmentPresent newP() {
        return new StaffSignSumFragmentPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_sign_sum;
    }

    public void fillFail() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void fillList(List<SignInfoBean> data, int totalCount, int page) {
        this.mList = data;
        // Receiving page 1 leaves mPage at 2.
        this.mPage = page + 1;

        // The null checks cover a reply that arrives before initData or after the binding's unbind
        // has cleared the view fields.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null) {
            mAdapter.setNewInstance(mList);
            fillView();
        }
    }

}
