/*
 * Shows the detail rows of one pre-deposit order in a list, with an optional submit footer and an
 * optional stop bar. newInstance packs the order bean, a tag and a stop flag into the arguments,
 * and initData reads them back, attaches a PreDetailProtocolAdapter and hands the bean to the
 * presenter's buildInfo; fillList then puts the row list into the adapter. initListener uses the
 * adapter that initData creates, so initData must run first. Over the event bus, a CheckEvent is
 * answered with a DetailEvent built from the adapter's state, the submit footer posts a
 * PreActionEvent, and a confirmed stop posts a CustomerPkBean and closes the hosting activity.
 */
package com.bradelor.yucunkuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.yucunkuan.StopPreDialog;
import com.bradelor.yucunkuan.adapter.PreDetailProtocolAdapter;
import com.bradelor.yucunkuan.bean.CheckEvent;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.DetailEvent;
import com.bradelor.yucunkuan.bean.PreActionEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.present.PreDepositDetailFragPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreDepositDetailFragment extends XLazyFragment<PreDepositDetailFragPresent> {

    @BindView(R.id.m_rView)
    public RecyclerView mRView;
    @BindView(R.id.fl_bottom)
    public View flBottom;
    @BindView(R.id.line)
    public View line;
    public PreDetailProtocolAdapter mAdapter;
    /**
     * Order read from the arguments; its status decides in fillList whether the submit footer
     * appears, and the stop dialog receives it.
     */
    public PreDepositOrderDetailBean mBean;
    /**
     * Passed to the adapter, and used on row click to choose the "from" value: 5 stays 5, and any
     * other tag becomes 2.
     */
    public int mTag;

    /**
     * The stop flag is only compared with 1 in initData, where 1 reveals the divider and the
     * bottom bar that holds the stop button.
     */
    public static PreDepositDetailFragment newInstance(PreDepositOrderDetailBean bean, int tag, int stop) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("tag", tag);
        args.putInt("stop", stop);
        PreDepositDetailFragment fragment = new PreDepositDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_pre_deposit_detail_protocol;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments nothing is set up and mAdapter stays null.
        if (arguments == null) return;
        mBean = arguments.getParcelable("bean");
        mTag = arguments.getInt("tag");
        int stop = arguments.getInt("stop");
        mAdapter = new PreDetailProtocolAdapter();
        mAdapter.setTag(mTag);
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        // The adapter is already attached here, so rows placed in it become visible straight away.
        getP().buildInfo(mBean);

        // Any other stop value leaves the divider and bottom bar at their layout visibility.
        if (stop == 1) {
            line.setVisibility(View.VISIBLE);
            flBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Rows are cast to LogListBean, so the click listener is meant only for log rows. For
        // example, tag 3 with order_type 2 launches the order screen with from 2 and order_type 0,
        // because only order_type 1 is passed through unchanged.
        mAdapter.setClickListener((item, view, position) -> {
            PreDepositOrderDetailBean.LogListBean bean = (PreDepositOrderDetailBean.LogListBean) item;
            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putInt("from", mTag == 5 ? 5 : 2)
                    .putInt("order_type", bean.order_type == 1 ? 1 : 0)
                    .putString("order_id", bean.sale_order_id + "")
                    .launch();
        });
    }

    @Override
    public PreDepositDetailFragPresent newP() {
        return new PreDepositDetailFragPresent();
    }

    public void fillList(List<MultipleItemEntity> list) {
        if (mBean.status == 3) {//状态为3时显示提交按钮
            // The adapter's bottom stays hidden until the footer button is pressed.
            mAdapter.setShowBottom(false);
            View btnView = LayoutInflater.from(context).inflate(R.layout.item_f_pre_deposit_detail_btn, null);
            // Pressing the button hides it, shows the adapter's bottom and posts PreActionEvent,
            // so the submit can be sent only once per footer.
            btnView.findViewById(R.id.btn_next).setOnClickListener(view -> {//提交
                btnView.setVisibility(View.GONE);
                mAdapter.setShowBottom(true);
                EventBus.getDefault().post(new PreActionEvent());
            });
            mAdapter.addFooterView(btnView);
        }
        mAdapter.setList(list);
    }

    /**
     * Runs on the main thread and replies with the order id from the event plus the adapter's
     * edit-price and sale-more values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkEvent(CheckEvent event) {
        DetailEvent detailEvent = new DetailEvent();
        detailEvent.orderId = event.order_id;
        detailEvent.price_status = mAdapter.getEditPrice();
        detailEvent.exceed_status = mAdapter.getSaleMore();
        EventBus.getDefault().post(detailEvent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick(R.id.btn_stop)
    public void onClick() {
        // A null result leaves the screen open, while a non-null result broadcasts CustomerPkBean
        // and finishes the activity.
        StopPreDialog.create(getChildFragmentManager())
                .setData(mBean)
                .setCallBack(result -> {
                    if (result != null) {
                        EventBus.getDefault().post(new CustomerPkBean());
                        getActivity().finish();
                    }
                })
                .show();
    }
}
