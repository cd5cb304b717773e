/*
 * Shows one month's page of performance-task rows, with a search box, a department filter and a
 * sort toggle. The month and a type flag come from the newInstance arguments. Every query goes
 * through getTasks, which sends the type, page, month, sort order, trimmed search text and chosen
 * department id to the presenter. initTasks and getFailInfo take the outcome and update the list,
 * the refresh spinner and the loading dialog. The department list is either pulled from a parent
 * PerformanceTasksMainFragment at start-up or pushed in through setPartList.
 */
package com.bradelor.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.activity.PerformanceTasksDetailActivity;
import com.bradelor.statistics.adapter.PerformanceTasksAdapter;
import com.bradelor.statistics.bean.PerformanceTask;
import com.bradelor.statistics.present.PerformanceTasksPresent;

import java.util.ArrayList;

public class PerformanceTasksFragment extends XFragment<PerformanceTasksPresent> {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;

    public String time;
    /**
     * departId stays null until a department is picked from the popup, and it is sent as null
     * until then.
     */
    public String departId, sort = "desc";//desc 降序 asc升序
    /**
     * Holds the next page to request. Refresh, search and a sort change reset it to 1, and each
     * successful load sets it to the loaded page plus one.
     */
    public int mPage = 1;
    public PerformanceTasksAdapter adapter;

    /**
     * When type is 1, no load-more listener is registered, so only page 1 is ever requested.
     */
    public int type;
    public ArrayList<DepartBean> partList;
    public SpinerPopWindow spPart;

    public static PerformanceTasksFragment newInstance(int type, String time) {
        PerformanceTasksFragment holderFragment = new PerformanceTasksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putInt("type", type);
        holderFragment.setArguments(bundle);
        return holderFragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Falls back to "" when no month was passed.
        time = bundle.getString("time", "");
        type = bundle.getInt("type");
        adapter = new PerformanceTasksAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_shop);
        mPage = 1;
        // The first load happens here, and the department list is read right after it.
        getTasks(1);

        getPartList();

    }

    public final void getTasks(int page) {
        // The blocking loading dialog is shown only for page 1. Later pages rely on the adapter's
        // load-more footer instead.
        if (page == 1) showLoadingDialog();

        // The search text is read and trimmed on each call, so every page of a query uses whatever
        // the box holds at that moment.
        getP().getTasks(type, page, time, sort, etSearch.getText().toString().trim(), departId);
    }

    @Override
    public PerformanceTasksPresent newP() {
        return new PerformanceTasksPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_performance_tasks;
    }


    public void initListener() {
        // Without this listener, for type 1 the list never grows beyond the first page.
        if (type != 1) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                getTasks(mPage);
            });
        }

        // Pull-to-refresh restarts the query from page 1.
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getTasks(1);
        });

        // Opens the detail screen with the row's user name, task id and user id, plus this page's
        // month.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PerformanceTask task = (PerformanceTask) adapter.getItem(position);
            Router.newIntent(context)
                    .to(PerformanceTasksDetailActivity.class)
                    .putString("user_name", task.user_name)
                    .putString("id", task.task_id)
                    .putString("user_id", task.user_id)
                    .putString("month", time)
                    .launch();
        });
    }

    @OnClick({R.id.tv_part, R.id.tv_search, R.id.iv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_part:
                shopPop();
                break;

            case R.id.tv_search:
                // A search starts over from page 1 with the current filters.
                mPage = 1;
                getTasks(mPage);
                break;

            case R.id.iv_sort:
                // Flips the order and its icon, for example "desc" becomes "asc" with the positive
                // icon. The list then reloads from page 1.
                if (sort.equals("desc")) {
                    sort = "asc";
                    ivSort.setImageResource(R.mipmap.ic_sort_positive);
                } else {
                    sort = "desc";
                    ivSort.setImageResource(R.mipmap.ic_sort_reverse);
                }

                mPage = 1;
                getTasks(mPage);
                break;
        }
    }


    public final void shopPop() {
        if (spPart == null) {
            // The popup is created on first use. Its click handler indexes the partList field as
            // it is at click time.
            spPart = new SpinerPopWindow<>(context, partList, (parent, view, position, id) -> {
                DepartBean bean = partList.get(position);
                // The numeric id is turned into a string, so an id of 5 becomes "5".
                departId = bean.id + "";
                tvPart.setText(bean.depart_name);
                spPart.dismiss();
            });
            spPart.setWidth(tvPart.getWidth());

        }
        // Fills the popup list if the popup was built before the department list arrived.
        if (spPart.getList() == null || spPart.getList().size() == 0)
            spPart.setList(partList);
        spPart.showAsDropDown(tvPart);
    }

    public void initTasks(int page, ArrayList<PerformanceTask> tasks) {
        // A load of page 1 sets mPage to 2, so the next load-more asks for page 2.
        mPage = page + 1;
        if (page == 1) {
            // Page 1 replaces the whole list, and the refresh spinner and loading dialog are
            // cleared.
            adapter.setNewInstance(tasks);

            swipe.setRefreshing(false);

            dismissLoadingDialog();
        } else {
            // A later page that comes back null or empty marks the end, so the adapter stops
            // asking for more.
            if (tasks != null && tasks.size() > 0) {
                adapter.addData(tasks);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * mPage is not changed on failure, so the next load-more asks for the same page again.
     */
    public void getFailInfo(int page, String info) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }

        ToastUtils.showToast(info);
    }

    public void getPartList() {
        // The list is only pulled when this fragment is nested inside a
        // PerformanceTasksMainFragment. Otherwise partList stays null until setPartList is called.
        Fragment fragment = getParentFragment();
        if (fragment != null) {

            if (fragment != null && fragment instanceof PerformanceTasksMainFragment) {
                PerformanceTasksMainFragment main = (PerformanceTasksMainFragment) fragment;
                partList = main.getPartList();
            }
        }
    }

    public void setPartList(ArrayList<DepartBean> partList) {
        this.partList = partList;
    }
}
