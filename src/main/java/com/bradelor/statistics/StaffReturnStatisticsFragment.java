/*
 * Shows one month's page of per-staff return statistics, with a search box, a department filter
 * and a sort toggle. The month comes from the newInstance arguments. Every query goes through
 * getStatics, which sends the page, month, sort order, trimmed search text and chosen department
 * id to the presenter. initStatics and getFailInfo take the outcome and update the list, the
 * refresh spinner and the loading dialog. The department list only arrives through setPartList.
 */
package com.bradelor.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.activity.StaffReturnStatisticsDetaiActivity;
import com.bradelor.statistics.adapter.StaffReturnStatisticsAdapter;
import com.bradelor.statistics.bean.ReturnStatistics;
import com.bradelor.statistics.present.StaffReturnStatisticsPresent;

import java.util.ArrayList;

// 员工退货统计
public class StaffReturnStatisticsFragment extends XLazyFragment<StaffReturnStatisticsPresent> {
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
    public StaffReturnStatisticsAdapter adapter;
    public SpinerPopWindow spPart;
    public ArrayList<DepartBean> partList;

    public static StaffReturnStatisticsFragment newInstance(String time) {
        StaffReturnStatisticsFragment holderFragment = new StaffReturnStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        holderFragment.setArguments(bundle);
        return holderFragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Falls back to "" when no month was passed.
        time = bundle.getString("time", "");
        adapter = new StaffReturnStatisticsAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_shop);
        mPage = 1;
        getStatics(1);
    }

    public final void getStatics(int page) {
        // The loading dialog is shown only for page 1. Later pages use the load-more footer.
        if (page == 1) showLoadingDialog();

        getP().getStatics(page, time, sort, etSearch.getText().toString().trim(), departId);
    }

    @Override
    public StaffReturnStatisticsPresent newP() {
        return new StaffReturnStatisticsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_staff_return_statistics;
    }

    @Override
    public void initListener() {
        // Load-more is always registered here and asks for mPage, the page after the last one that
        // loaded.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getStatics(mPage);
        });

        // Pull-to-refresh restarts the query from page 1.
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getStatics(1);
        });

        // Opens the detail screen with this page's month and the tapped row's user id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ReturnStatistics statics = (ReturnStatistics) adapter.getData().get(position);
            Router.newIntent(context)
                    .to(StaffReturnStatisticsDetaiActivity.class)
                    .putString("time", time)
                    .putString("user_id", statics.user_id)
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
                getStatics(mPage);
                break;

            case R.id.iv_sort:
                // Flips the order and its icon, for example "asc" becomes "desc" with the reverse
                // icon. The list then reloads from page 1.
                if (sort.equals("desc")) {
                    sort = "asc";
                    ivSort.setImageResource(R.mipmap.ic_sort_positive);
                } else {
                    sort = "desc";
                    ivSort.setImageResource(R.mipmap.ic_sort_reverse);
                }

                mPage = 1;
                getStatics(mPage);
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
        // Fills the popup list if the popup was built before setPartList supplied one.
        if (spPart.getList() == null || spPart.getList().size() == 0)
            spPart.setList(partList);
        spPart.showAsDropDown(tvPart);
    }

    public void initStatics(int page, ArrayList<ReturnStatistics> list) {
        // A load of page 2 sets mPage to 3 for the next load-more.
        mPage = page + 1;
        if (page == 1) {
            adapter.setNewInstance(list);

            swipe.setRefreshing(false);

            dismissLoadingDialog();
        } else {
            // A later page that comes back null or empty marks the end, so the adapter stops
            // asking for more.
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * mPage is left unchanged on failure, so the next load-more asks for the same page again.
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

    public void setPartList(ArrayList<DepartBean> partList) {
        this.partList = partList;
    }
}
