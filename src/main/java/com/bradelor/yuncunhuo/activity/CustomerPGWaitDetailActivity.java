/*
 * Shows one pending order's details, chosen by the id extra, and lets the user approve or void it.
 * Both outcomes post a YCGoods event and close the screen; the list screen reloads when it gets
 * that event. A check extra other than 1 hides the approve button and its divider, leaving only
 * void.
 */
package com.bradelor.yuncunhuo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.yuncunhuo.adapter.CustomerPGWaitDetailAdapter;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.CustomerPGWaitDetailPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerPGWaitDetailActivity extends XActivity<CustomerPGWaitDetailPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.btn)
    public TextView btn;
    @BindView(R.id.mid_view)
    public View midView;

    public CustomerPGWaitDetailAdapter mAdapter;
    /**
     * Order id taken from the extras; it stays 0 when there are no extras.
     */
    public int mId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pgwait_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("审核");
        tvLeft.setText("作废");

        toolbar_title.setText("客户存货单");
        toolbar_left.setImageResource(R.drawable.back_gray);

        mAdapter = new CustomerPGWaitDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and both buttons stay visible.
        if (bundle != null) {
            mId = bundle.getInt("id");
            int check = bundle.getInt("check");
            // A missing check extra reads as 0, so the approve button is hidden unless the caller
            // passes 1.
            if (check != 1) {
                btn.setVisibility(View.GONE);
                midView.setVisibility(View.GONE);
            }

            getP().yuCunGoodsDetail(mId);
        }
    }

    @Override
    public CustomerPGWaitDetailPresent newP() {
        return new CustomerPGWaitDetailPresent();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back, R.id.btn, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_left://作废
                // Voiding asks for confirmation first. The dialog is handed to the presenter so
                // that cancelOk can dismiss it after the void succeeds; cancel only closes it.
                CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
                dialog.setContent("确认作废吗?")
                        .setTitle("")
                        .setOkColor(Color.parseColor("#1A70FB"))
                        .setOkListener(v -> {//作废
                            getP().cancelOrder(mId, dialog);
                        })
                        .setCancelContent("取消")
                        .setCancelListener(v -> {dialog.dismissDialogFragment();});
                dialog.show();
                break;
            case R.id.btn://审核
                // Approves just this order, sending its id as a string.
                getP().preGoodsCheckOrder(mId + "");
                break;
        }
    }

    public void fillList(List<MultipleItemEntity> list) {
        // Replaces every row with the loaded detail items.
        mAdapter.setList(list);
    }

    public void checkOk() {
        // Posted before finish, so the list screen reloads even though this screen is closing.
        EventBus.getDefault().post(new YCGoods());
        finish();
    }
    public void cancelOk(CustomDialogFragment dialog) {
        // The dialog is dismissed before the screen finishes, so it does not outlive its activity.
        dialog.dismissDialogFragment();
        EventBus.getDefault().post(new YCGoods());
        finish();
    }
}
