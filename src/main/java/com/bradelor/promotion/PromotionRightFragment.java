/*
 * Shows DetailInfo.phase_data in a list. The data arrives as a sticky EventBus event on the main
 * thread, not through a presenter, which is why newP returns null. Whichever comes second, the
 * event or initData, fills the adapter: an event that arrives before the adapter exists is kept in
 * mInfo and applied by initData, and one that arrives after is applied at once.
 */
package com.bradelor.promotion;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.promotion.adapter.PromotionDetailAdapter;
import com.bradelor.promotion.bean.DetailInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 明细
 */
public class PromotionRightFragment extends XLazyFragment {

    @BindView(R.id.rcv)
    public RecyclerView mRView;
    public DetailInfo mInfo;
    public PromotionDetailAdapter mAdapter;

    public static PromotionRightFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PromotionRightFragment fragment = new PromotionRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_right;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new PromotionDetailAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(context));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        if (mInfo != null) {
            mAdapter.setNewInstance(mInfo.phase_data);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("id");
        }
    }

    /**
     * Sticky delivery means an event posted before this fragment registers still reaches it.
     * Removing the event afterwards keeps the same info from being delivered to the next
     * subscriber that registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDetailInfo(DetailInfo info) {
        this.mInfo = info;
        if (info != null && mAdapter != null) {
            mAdapter.setNewInstance(info.phase_data);
        }
        EventBus.getDefault().removeStickyEvent(info);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
