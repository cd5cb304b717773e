/*
 * Shows the transfer orders that a request for the given order ids would create, and lets the user
 * submit them. initData reads "order_ids" from the intent, sets up the list and pull-to-refresh,
 * and loads through getDatas. The rows the adapter holds after that load are exactly what
 * subOrders turns into a JSON array and posts. A 200 reply to the submission is posted as a sticky
 * event, BillOrderInfoActivity is closed and this screen finishes.
 */
package com.bradelor.deliveryorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.completethedelivery.adapter.AllocatedinfoAdapter;
import com.bradelor.completethedelivery.bean.AllotInfoBean;
import com.bradelor.deliveryorder.bean.SubApplyBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请调拨明细
 */
public class AllocatedApplyInfoActivity extends XActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_content)
    public SwipeRefreshLayout srlContent;
    public AllocatedinfoAdapter mAdapter;
    /**
     * Read from the intent extra "order_ids" and sent unchanged with every load; it is null when
     * the extra is absent.
     */
    public String orderIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_allocated_apply_info;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("申请调拨明细");

        orderIds = getIntent().getStringExtra("order_ids");

        mAdapter = new AllocatedinfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh sends the same request again; both callbacks below stop the spinner, so
        // it never stays stuck after a reply or an error.
        srlContent.setOnRefreshListener(() -> refreshData());
        refreshData();
    }

    @Override
    public void initListener() {

    }

    public void refreshData() {
        getDatas();
    }

    public void getDatas() {
        NetWork.getDeliveryApplyOrder(orderIds, new ApiSubscriber<NetResult<AllotInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                // A network error only stops the spinner; the rows from the last successful load
                // stay on screen and can still be submitted.
                srlContent.setRefreshing(false);
            }

            @Override
            public void onNext(NetResult<AllotInfoBean> result) {
                srlContent.setRefreshing(false);
                if (result.code == 200) {
                    // Rows and the count label are replaced by each successful response; an empty
                    // list clears them, while a failed response leaves the previous content on screen.
                    if (result.data != null && result.data.getList() != null && result.data.getList().size() > 0) {
                        mAdapter.setNewInstance(result.data.getList());
                        tvAllcatedNum.setText("本次申请将生成" + result.data.getCount() + "张调拨单：");
                    } else {
                        mAdapter.setNewInstance(new ArrayList<>());
                        tvAllcatedNum.setText("本次申请将生成0张调拨单：");
                    }
                }
            }
        }, bindToLifecycle());
    }

    @BindView(R.id.tv_allcated_num)
    public TextView tvAllcatedNum;

    /**
     * iv_left and toolbar_left both close the screen, and tv_sub starts the submission.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.toolbar_left, R.id.tv_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sub:
                subOrders();
                break;
        }
    }

    /**
     * Created lazily on the first submission and reused after that.
     */
    public Gson mGson;

    /**
     * Builds one SubApplyBean per adapter row with its depot_id as text and its order_ids. For
     * example, two rows with depots 3 and 7 become a JSON array of two objects. If the list is
     * empty, the method shows a toast and sends no request.
     */
    public final void subOrders() {
        List<AllotInfoBean.ListBean> data = mAdapter.getData();
        if (data == null || data.size() <= 0) {
            ToastUtils.showToast("没有要提交申请的单据");
            return;
        }
        List<SubApplyBean> list = new ArrayList<>();
        for (AllotInfoBean.ListBean listBean : data) {
            SubApplyBean bean = new SubApplyBean();
            // Appending "" turns the numeric depot id into a string, so 12 becomes "12".
            bean.depot_id = listBean.getDepot_id() + "";
            bean.order_ids = listBean.getOrder_ids();
            list.add(bean);
        }

        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }

        NetWork.subDeliveryApplyOrder(mGson.toJson(list), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("提交失败，请检查网络");
            }

            @Override
            public void onNext(NetResult objectNetResult) {
                // Only code 200 posts the event and closes the screens; the server message is
                // shown as a toast in every reply, success included.
                if (objectNetResult.code == 200) {
                    // Sticky posting keeps the result available to subscribers that register after
                    // this screen has finished.
                    EventBus.getDefault().postSticky(objectNetResult);
                    // Closes the order detail screen beneath as well, so the user does not return
                    // to it after a successful submission.
                    ActivityManager.getInstance().finishActivity(BillOrderInfoActivity.class);
                    finish();
                }
                ToastUtils.showToast(objectNetResult.message);
            }
        }, bindToLifecycle());

    }

}
