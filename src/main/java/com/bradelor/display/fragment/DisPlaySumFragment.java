package com.bradelor.display.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.display.activity.DisplaySumDetailActivity;
import com.bradelor.display.adapter.DisplaySumAdapter;
import com.bradelor.display.bean.DisplaySumBean;
import com.bradelor.display.present.DisplaySumPresent;

import java.util.Calendar;
import java.util.List;

/**
 * One tab of DisplaySumActivity: display counts of this month, by staff (type 1) or by campaign
 * (type 2). A row opens DisplaySumDetailActivity for that staff member or campaign.
 */
public class DisPlaySumFragment extends XLazyFragment<DisplaySumPresent> {
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;

    public DisplaySumAdapter mAdapter;
    public int type;
    public String mStartTime, mEndTime;

    public static DisPlaySumFragment getInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DisPlaySumFragment fragment = new DisPlaySumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_display_list;
    }

    @Override
    public DisplaySumPresent newP() {
        return new DisplaySumPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        Calendar calendar = Calendar.getInstance();
        mEndTime = Kits.Date.getYmd(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mStartTime = Kits.Date.getYmd(calendar.getTime());
        mAdapter = new DisplaySumAdapter(type);
        mRView.setLayoutManager(new LinearLayoutManager(context));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.rcv_empty);
        getP().getList(type, mStartTime, mEndTime, "", 0);
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> getP().getList(type, mStartTime, mEndTime, "", 0));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DisplaySumBean bean = mAdapter.getData().get(position);
            Router router = Router.newIntent(context)
                    .to(DisplaySumDetailActivity.class)
                    .putString("start_time", mStartTime)
                    .putString("end_time", mEndTime)
                    .putInt("status", 0);
            if (type == 1) router.putInt("user_id", Integer.parseInt(bean.id));
            else router.putString("id", bean.id);
            router.launch();
        });
    }

    public void setList(List<DisplaySumBean> list) {
        swipe.setRefreshing(false);
        mAdapter.setNewInstance(list);
    }
}
