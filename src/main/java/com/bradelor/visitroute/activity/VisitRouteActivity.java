/*
 * Screen where the user picks today's visit line and sees the line plan list. initData asks the
 * presenter for all lines and for the plan. The presenter answers through setAllLine, which fills
 * the picker and preselects the line flagged is_today, and setLinePlan, which fills the list.
 * todayLineId is the shared selection: the picker, the switch lock and both confirm buttons read
 * or write it, and saveTodayPlan sends it.
 */
package com.bradelor.visitroute.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.visitroute.LineWarnDialog;
import com.bradelor.visitroute.adapter.LinePlanAdapter;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.visitroute.present.VisitRoutePresent;

import java.util.ArrayList;

public class VisitRouteActivity extends XActivity<VisitRoutePresent> {


    @BindView(R.id.rcv_line)
    public RecyclerView rcvLine;
    @BindView(R.id.tv_line_name)
    public TextView tvLineName;
    @BindView(R.id.card)
    public View card;
    @BindView(R.id.iv_warn)
    public ImageView ivWarn;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    public LinePlanAdapter planAdapter;
    public SpinerPopWindow spinerPopWindow;
    public LineWarnDialog warnDialog;
    /**
     * 0 means no line chosen; the confirm buttons refuse to save until it is set.
     */
    public int todayLineId;//当天

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_route;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("拜访线路");
        toolbar_left.setImageResource(R.drawable.return_button_white);

        planAdapter = new LinePlanAdapter(null);
        rcvLine.setLayoutManager(new LinearLayoutManager(context));
        rcvLine.setAdapter(planAdapter);
        getP().getAllLine();
        getP().getLinePlan();
    }

    @Override
    public void initListener() {
        // The empty view is removed while reloading and set again by setLinePlan when data
        // arrives.
        refresh.setOnRefreshListener(() -> {
            planAdapter.removeEmptyView();
            getP().getLinePlan();
        });
        planAdapter.setOnItemClickListener((adapter, view, position) -> {
            VisitRouterBean bean = planAdapter.getItem(position);
            Router.newIntent(context)
                    .putInt("line_id", bean.id)
                    .putString("line_name", bean.line_name)
                    .to(VisitRouteDetailActivity.class)
                    .launch();
        });
    }

    public void setLinePlan(ArrayList<VisitRouterBean> data) {
        // The empty view is attached only once a response arrives, so it cannot appear before the
        // first load finishes.
        planAdapter.setEmptyView(R.layout.empty_data_layout);
        refresh.setRefreshing(false);
        planAdapter.setNewInstance(data);
    }

    public void setAllLine(ArrayList<VisitRouterBean> lineList) {
        if (lineList != null) {
            // If several lines have is_today 1, the last one in the list wins.
            for (VisitRouterBean bean : lineList) {
                if (bean.is_today == 1) {
                    tvLineName.setText(bean.line_name);
                    todayLineId = bean.id;
                }
            }
        }

        // The picker is rebuilt on each call. Choosing an entry makes it the current line without
        // saving; saving needs a confirm button.
        spinerPopWindow = new SpinerPopWindow<VisitRouterBean>(context, lineList, (parent, view, position, id) -> {
            VisitRouterBean localEntity = lineList.get(position);
            tvLineName.setText(localEntity.line_name);
            todayLineId = localEntity.id;
            spinerPopWindow.dismiss();
        });
        spinerPopWindow.setWidth(tvLineName.getWidth());
    }

    @Override
    public VisitRoutePresent newP() {
        return new VisitRoutePresent();
    }

    @Override
    public void getFailInfo(NetError err) {
        super.getFailInfo(err);
        refresh.setRefreshing(false);
        // Type 1 errors replace the list with the network-empty view; other errors only stop the
        // refresh spinner.
        if (err != null && err.getType() == 1) {
            ListUtils.setNetEmpty(rcvLine, planAdapter);
        }
    }

    @OnClick({R.id.tv_visit_record, R.id.tv_confirm_visit, R.id.tv_confirm_cancel, R.id.tv_line_name, R.id.iv_warn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_line_name:
                // Switching is blocked only when the stored flag is 0 and a line is already set.
                // The default of 1 allows it, and with todayLineId 0 the picker still opens.
                if (SharedPref.getInstance(context).getInt("flag_line_change", 1) == 0 && todayLineId > 0) {
                    ToastUtils.showToast("贵公司管理者已禁止切换线路，请按线路排期拜访客户");
                    return;
                }
                if (spinerPopWindow != null)
                    spinerPopWindow.showAsDropDown(tvLineName);
                break;
            case R.id.iv_warn:
                if (warnDialog == null) {
                    warnDialog = new LineWarnDialog(context);
                    warnDialog.setOutsideTouchable(true);
                }
                warnDialog.setBgAlpha(0.618f);
                // Anchored to card, so the popup appears right below it.
                warnDialog.show(getWindow().getDecorView(), card);
                break;
            case R.id.tv_visit_record:
                finish();
                break;
            case R.id.tv_confirm_visit:
            // Both buttons take the same path and save the current selection.
            case R.id.tv_confirm_cancel:
                if (todayLineId == 0) {
                    ToastUtils.showToast("请先选择今日线路");
                    return;
                }
                getP().saveTodayPlan(todayLineId);
                break;
        }
    }
}
