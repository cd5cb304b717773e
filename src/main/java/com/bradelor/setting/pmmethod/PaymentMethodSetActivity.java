/*
 * List screen for payment methods. getData asks the presenter for the list. It runs on start, on
 * pull-to-refresh, after deleteOk, and whenever a PaymentMethodBean is posted on the event bus,
 * which the detail screen does after a save. Adapter clicks open the detail screen for the tapped
 * bean, delete it, or send its edited sort value. The bottom button opens the detail screen with
 * no bean.
 */
package com.bradelor.setting.pmmethod;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.setting.bean.PaymentMethodBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentMethodSetActivity extends XActivity<PaymentMethodSetPresent> {


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn)
    public Button btn;
    public PaymentMethodSetAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("添加收款方式");
        toolbar_title.setText("收款方式设置");
        toolbar_left.setImageResource(R.mipmap.back_icon);

        mAdapter = new PaymentMethodSetAdapter();
        // Layout shown while the list has no items.
        mAdapter.setEmptyView(R.layout.inc_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        getData();

    }

    public final void getData() {
        getP().payList();
    }

    @Override
    public PaymentMethodSetPresent newP() {
        return new PaymentMethodSetPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method_set;
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(this::getData);
        // type comes from PaymentMethodSetAdapter: 0 for a tap on the row, 1 for the delete
        // button, 2 after a sort edit loses focus.
        mAdapter.setClickListener((paymentMethodBean, type, position) -> {
            switch (type) {
                case 0: { //item
                    Router.newIntent(context)
                            .to(PaymentMethodDetailActivity.class)
                            .putParcelable("data", paymentMethodBean)
                            .launch();
                    break;
                }
                case 1: { //删除
                    getP().payDelete(paymentMethodBean.id);
                    break;
                }
                case 2: { //修改排序
                    // The adapter filled inputSort just before this callback, while sort still
                    // holds the old value.
                    getP().paySort(paymentMethodBean.id, paymentMethodBean.inputSort);
                    break;
                }
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn: {
                Router.newIntent(context)
                        .to(PaymentMethodDetailActivity.class)
                        .launch();
                break;
            }
        }
    }

    public void fillChannel(List<PaymentMethodBean> listNetResult) {
        // Stops the pull-to-refresh spinner on success, whether or not a swipe started the load;
        // fillChannelFail does the same on failure.
        swipeRefresh.setRefreshing(false);
        mAdapter.setList(listNetResult);
    }

    public void fillChannelFail() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Reloads the whole list instead of changing the adapter in place.
     */
    public void deleteOk() {
       getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for any posted PaymentMethodBean; the bean's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(PaymentMethodBean bean){
        getData();
    }
}
