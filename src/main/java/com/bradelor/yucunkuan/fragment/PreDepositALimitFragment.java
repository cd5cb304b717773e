/*
 * A read-only view of the limits for the currently selected action: three status checkboxes, a
 * brand grid and a goods list. The YCKDatas bean comes from the arguments. fillInitData reads the
 * detail_list entry at PreDepositJoinActivity.ACTION_INDEX and loads its brand and goods limits
 * into the two adapters. Because fillInitData is also an EventBus subscriber, any posted YCKDatas
 * redraws the view from the stored bean, not from the posted one. The submit button only posts a
 * PreDepositOrderUpLimitEvent, and there is no presenter.
 */
package com.bradelor.yucunkuan.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.decoration.RecyclerViewItemDecoration;
import com.bradelor.commen.recycler.ui.NoScrollGridManager;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.yucunkuan.activity.PreDepositJoinActivity;
import com.bradelor.yucunkuan.adapter.PreDepositALBrandAdapter;
import com.bradelor.yucunkuan.adapter.PreDepositALGoodAdapter;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.bean.YCKDatas;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class PreDepositALimitFragment extends XLazyFragment {

    @BindView(R.id.mRViewBrand)
    public RecyclerView mRViewBrand;
    @BindView(R.id.mTvAddBrand)
    public TextView mTvAddBrand;
    @BindView(R.id.mRViewGood)
    public RecyclerView mRViewGood;
    @BindView(R.id.mCbEditPrice)
    public CheckBox mCbEditPrice;
    @BindView(R.id.mCbSale)
    public CheckBox mCbSale;
    @BindView(R.id.mCbSaleGift)
    public CheckBox mCbSaleGift;
    @BindView(R.id.tvAddGood)
    public TextView tvAddGood;
    @BindView(R.id.mBtn)
    public Button mBtn;
    @BindView(R.id.btnView)
    public View btnView;

    public PreDepositALBrandAdapter mAdapterBrand;
    public PreDepositALGoodAdapter mAdapterGood;

    public YCKDatas mBean;


    /**
     * The bean is stored as a Parcelable under "bean". An auth other than 0 hides the button row.
     */
    public static PreDepositALimitFragment newInstance(YCKDatas bean, int auth) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("auth", auth);
        PreDepositALimitFragment fragment = new PreDepositALimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_pre_deposit_a_limit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("提交");
        // The checkboxes are made non-clickable, so they only show the stored statuses.
        mCbSaleGift.setClickable(false);
        mCbSale.setClickable(false);
        mCbEditPrice.setClickable(false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mBean = arguments.getParcelable("bean");
            // The submit row is shown only when auth is 0.
            if (arguments.getInt("auth") != 0) {
                btnView.setVisibility(View.GONE);
            }
            mTvAddBrand.setVisibility(View.GONE);
            tvAddGood.setVisibility(View.GONE);
            initAdapter();
            // null is passed because the parameter is ignored; the data comes from mBean.
            fillInitData(null);
        }
    }

    @Override
    public void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fillInitData(YCKDatas bean) {
        XLog.e("action_index = " + PreDepositJoinActivity.ACTION_INDEX);
        // Skips the update when the views are not bound, since unbind sets these fields to null.
        if (mCbSaleGift != null) {
            // ACTION_INDEX must be a valid index into detail_list, or get throws.
            YCKDatas.DetailListBean beanAction = mBean.detail_list.get(PreDepositJoinActivity.ACTION_INDEX);

            // Each status field must be non-null. A box is checked exactly when its value is "1".
            mCbSaleGift.setChecked(mBean.gift_status.equals("1"));
            mCbSale.setChecked(mBean.exceed_status.equals("1"));
            mCbEditPrice.setChecked(mBean.price_status.equals("1"));
            mAdapterBrand.setList(beanAction.brand_limit);
            mAdapterGood.setList(beanAction.goods_limit);
        }
    }

    public final void initAdapter() {
        // The brand limits are laid out in a 4-column grid.
        mRViewBrand.setLayoutManager(new NoScrollGridManager(getContext(), 4));
        mRViewBrand.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .gridHorizontalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12))
                .gridVerticalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_7))
                .color(Color.WHITE)
                .create());
        mAdapterBrand = new PreDepositALBrandAdapter();
        mRViewBrand.setAdapter(mAdapterBrand);

        mRViewGood.setLayoutManager(new NoScrollLinearManager(getContext()));
        mRViewGood.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .thickness(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_06))
                .color(getContext().getResources().getColor(R.color.line_bg))
                .lastLineVisible(true)
                .create());
        mAdapterGood = new PreDepositALGoodAdapter();
        mRViewGood.setAdapter(mAdapterGood);
    }

    /**
     * No presenter is created for this fragment.
     */
    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.mBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mBtn:
                // This fragment only posts the event. PreDepositAddFragment.receiveLimit
                // subscribes to it and answers with a PreDepositChangeEvent.
                EventBus.getDefault().post(new PreDepositOrderUpLimitEvent());
                break;
        }
    }
    @Override
    public boolean useEventBus() {
        return true;
    }
}
