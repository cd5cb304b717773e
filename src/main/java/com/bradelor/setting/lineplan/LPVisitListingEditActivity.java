/*
 * Lets one day of the schedule be set to rest or to a chosen line, and returns that choice to the
 * caller. The line id, line name, day text and row position arrive as extras. The line's details
 * load through LinePlanWaitPresent into fillOk, and the user's selectable lines load into
 * fillPlan. Picking from the drop-down changes mLineId and the shown name. The rest and confirm
 * buttons then finish with result code 101 or 102, carrying pos, line_id and line_name.
 */
package com.bradelor.setting.lineplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.setting.bean.LpLineInfoBean;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.lineplan.adapter.LinePlanDetailAdapter;
import com.bradelor.setting.lineplan.present.LinePlanWaitPresent;

import java.util.List;

public class LPVisitListingEditActivity extends XActivity<LinePlanWaitPresent> {

    public int mUserId;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_line_name)
    public DrawableTextView tvLineName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    public LinePlanDetailAdapter mAdapter;

    public List<LpLineSelBean> mLineList;
    public SpinerPopWindow mPopWindow;

    public int mPosition;
    /**
     * Stays -1 only until the extras are read, because bundle.getInt returns 0 when "line_id" is
     * absent.
     */
    public int mLineId = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("拜访日程");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new LinePlanDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserId = bundle.getInt("id");
            mLineId = bundle.getInt("line_id");
            tvLineName.setText(bundle.getString("line_name", ""));
            tvName.setText(bundle.getString("date"));
            mPosition = bundle.getInt("position");

            getData();
            // Both requests start together, and the drop-down uses whatever list fillPlan has
            // stored by the time it is opened.
            getP().linePlanLineSelect(mUserId);
        }
    }

    public final void getData() {
        getP().linePlanInfo(mLineId);
    }

    @Override
    public LinePlanWaitPresent newP() {
        return new LinePlanWaitPresent();
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(this::getData);

        // Selecting a line changes the id that getData uses, so a later pull to refresh loads
        // details for the new line. The details are not reloaded here.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            LpLineSelBean bean = mLineList.get(position);
            mLineId = bean.line_id;
            tvLineName.setText(bean.line_name);

            mPopWindow.dismiss();
        });
    }

    public void fillPlan(List<LpLineSelBean> list) {
        mLineList = list;
    }

    public void fillOk(LpLineInfoBean bean) {
        swipeRefresh.setRefreshing(false);

        tvTime.setText(bean.tian);
        mAdapter.setList(bean.list);
    }

    public void fillError() {
        swipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_line_name, R.id.tv_left, R.id.tv_middle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;

            case R.id.tv_line_name:
                // The popup is refilled from mLineList each time it opens and is sized to the
                // width of the name view.
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvLineName.getWidth());
                mPopWindow.showAsDropDown(tvLineName);
                break;


            case R.id.tv_left://休息
                back(101);
                break;

            case R.id.tv_middle://选中这条线
                back(102);
                break;
        }
    }

    /**
     * The parameter is used as the result code: 101 for rest and 102 for the chosen line, both
     * read by LPVisitListingActivity.onActivityResult.
     */
    public final void back(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("pos", mPosition);
        intent.putExtra("line_id", mLineId);
        // Returns the displayed name, so it matches either the last pick or the name that was
        // passed in.
        intent.putExtra("line_name", tvLineName.getText().toString());
        setResult(requestCode, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lp_visit_listing_edit;
    }
}
