/*
 * Shows the goods of one return order. initData reads "order_id" from the launch extras and asks
 * the presenter for the order details. The presenter answers through fillList, which replaces the
 * adapter contents. With no extras, nothing is requested and the list stays empty. A missing key
 * with extras present makes getInt return 0, and that 0 is still sent to the presenter.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.ReturnCarDepositInfoAdapter;
import com.bradelor.carstorage.present.ReturnCarDepositInfoPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;

import java.util.List;

public class ReturnCarDepositInfoActivity extends XActivity<ReturnCarDepositInfoPresent> {

    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;

    /**
     * Takes a list of multi-type entries, so the rows can mix item layouts decided by the entries.
     */
    public ReturnCarDepositInfoAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("退库详情");
        toolbar_left.setImageResource(R.drawable.abc_ic_ab_back_material);

        adapter = new ReturnCarDepositInfoAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(adapter);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one the launching screen puts into the intent.
            int id = bundle.getInt("order_id");
            getP().getInfo(id);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_car_deposit_info;
    }

    @Override
    public void initListener() {
    }

    @Override
    public ReturnCarDepositInfoPresent newP() {
        return new ReturnCarDepositInfoPresent();
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Replaces rather than appends, so calling it again shows only the latest result.
     */
    public void fillList(List<MultipleItemEntity> readyGoodsList) {
        adapter.setList(readyGoodsList);
    }
}
