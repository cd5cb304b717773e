/*
 * Shows a paged list of per-user abnormal statistics for the date passed in as "time", filtered by
 * department, role and search text, and opens a detail screen for a tapped row. initData loads
 * page 1. Swipe-refresh and the search button reload from page 1, and the adapter's load-more
 * listener asks for mPage. The presenter answers through initStatics or getFailInfo, which advance
 * mPage and settle the adapter state. setPartList and setRoleList supply the lists that the two
 * drop-down popups show and pick departId and roleId from.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.staffmanager.AbnormalStatisticsAdapter;
import com.bradelor.staffmanager.activity.AbnormalSumInfoActivity;
import com.bradelor.staffmanager.persent.AbnormalStatisticsPresent;
import com.bradelor.statistics.bean.AbnormalStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * mPage always holds the next page to request; initStatics moves it to one past the page just
 * received.
 */
public class AbnormalStatisticsFragment extends XLazyFragment<AbnormalStatisticsPresent> {

    public AbnormalStatisticsAdapter adapter;
    public int mPage = 1;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * These ids change only when a popup item is picked, and they reach the query on the next
     * getStatics call, for example from search or refresh.
     */
    public String roleId, departId;
    public SpinerPopWindow spPart, spRole;
    public ArrayList<DepartBean> partList;
    public List<CommRoleBean> roleList;

    public String time;
    public int mDp10;

    /**
     * Puts the date in the arguments so initData can read it back; an instance created without
     * this method has no arguments for initData to read.
     */
    public static AbnormalStatisticsFragment newInstance(String time) {
        AbnormalStatisticsFragment fragment = new AbnormalStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abnormal_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "" default means a missing key sends an empty time rather than null to the
        // presenter.
        time = getArguments().getString("time", "");
        adapter = new AbnormalStatisticsAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_list);
        mPage = 1;
        getStatics(mPage);
        // The 10dp margin is read here and is used later by fillView, which runs only once page 1
        // has been received.
        mDp10 = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
    }

    /**
     * The loading dialog is shown only for page 1, because later pages use the adapter's load-more
     * footer instead. The search text is read fresh on every call, so load-more keeps the current
     * keyword.
     */
    public final void getStatics(int page) {
        if (page == 1) {
            showLoadingDialog();
        }
        getP().getAbnormalList(page, time, etSearch.getText().toString(), departId, roleId);
    }

    @Override
    public AbnormalStatisticsPresent newP() {
        return new AbnormalStatisticsPresent();
    }

    @Override
    public void initListener() {
        // Passes mPage, which initStatics has already moved past the last page loaded; for
        // example, after page 1 arrives this requests page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getStatics(mPage));

        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getStatics(mPage);
        });

        // Opens the detail screen for the tapped row's user_id on the same date this fragment is
        // showing.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            AbnormalStatistics item = adapter.getData().get(position);
            Router.newIntent(context)
                    .to(AbnormalSumInfoActivity.class)
                    .putString("time", time)
                    .putString("user_id",item.user_id)
                    .launch();
        });
    }

    @OnClick({R.id.tv_part, R.id.tv_search, R.id.tv_role})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_part:
                shopPop();
                break;
            case R.id.tv_role:
                shopRolePop();
                break;
            case R.id.tv_search:
                mPage = 1;
                getStatics(mPage);
                break;
        }
    }

    /**
     * Builds the role popup on first use only, sizing it to the label's current width; later calls
     * reuse it. The list is assigned again if the popup holds none, which covers roleList arriving
     * after the popup was first built.
     */
    public final void shopRolePop() {
        if (spRole == null) {
            spRole = new SpinerPopWindow<>(context, roleList, (parent, view, position, id) -> {
                CommRoleBean sBean = roleList.get(position);
                // Appending to "" turns the bean id into the string the presenter expects; for
                // example, id 5 becomes "5".
                roleId = sBean.id + "";

                tvRole.setText(sBean.title);
                spRole.dismiss();
            });
            spRole.setWidth(tvRole.getWidth());
        }

        if (spRole.getList() == null || spRole.getList().size() == 0)
            spRole.setList(roleList);

        spRole.showAsDropDown(tvRole);
    }

    /**
     * Works the same way as shopRolePop, but for departments; the pick sets departId and the label
     * text without reloading.
     */
    public final void shopPop() {
        if (spPart == null) {
            spPart = new SpinerPopWindow<>(context, partList, (parent, view, position, id) -> {
                DepartBean sBean = partList.get(position);
                departId = sBean.id + "";
                tvPart.setText(sBean.depart_name);
                spPart.dismiss();
            });
            spPart.setWidth(tvPart.getWidth());
        }

        if (spPart.getList() == null || spPart.getList().size() == 0)
            spPart.setList(partList);

        spPart.showAsDropDown(tvPart);
    }

    /**
     * For page 1, rows replace the adapter data, a null result clears it, the layout is adjusted
     * and both spinners stop. For later pages, non-empty rows are appended and load-more is marked
     * complete; null or empty rows mark the end so the footer stops asking. mPage is advanced
     * first in both cases, for example page 3 sets it to 4.
     */
    public void initStatics(int page, BaseBean<AbnormalStatistics> result) {
        mPage = page + 1;
        if (page == 1) {
            if (result != null) {
                adapter.setNewInstance(result.rows);
            } else adapter.setNewInstance(null);

            fillView();

            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            if (result != null && result.rows != null && result.rows.size() > 0) {
                adapter.addData(result.rows);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Checks mPage rather than page to decide whether a refresh or a load-more failed. A load-more
     * failure lets the adapter retry the same page, since mPage was not advanced.
     */
    public void getFailInfo(int page, String msg) {
        if (mPage == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else adapter.getLoadMoreModule().loadMoreFail();

        ToastUtils.showToast(msg);
    }

    public void setPartList(ArrayList<DepartBean> list) {
        this.partList = list;
    }

    public void setRoleList(List<CommRoleBean> roleList) {
        this.roleList = roleList;
    }

    /**
     * A non-empty list wraps its content with 10dp side margins. An empty list is stretched to
     * fill the parent with no margins so the empty view covers the whole area.
     */
    public final void fillView() {
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) rcvList.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (adapter.getData().size() > 0) {
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams.setMargins(mDp10, 0, mDp10, 0);
        } else {
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.setMargins(0, 0, 0, 0);
        }

        rcvList.setLayoutParams(linearParams);
    }
}
