/*
 * Shows a single loading bill. initData() reads the bill id from the extras and asks the presenter
 * for it, and the presenter hands the result back through fillInfo(), which fills the header, the
 * totals and the row list. The print button opens the print screen with the same bill id.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.CarLoadingDetailAdapter;
import com.bradelor.carstorage.bean.CarLoadingDetailBean;
import com.bradelor.carstorage.present.CarLoadingDetailPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.print.PrintChoseActivity;

//装车单明细
public class CarLoadingDetailActivity extends XActivity<CarLoadingDetailPresent> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_dh)
    public TextView tvDh;
    @BindView(R.id.tv_stock_out)
    public TextView tvStockOut;
    @BindView(R.id.tv_stock_in)
    public TextView tvStockIn;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_time_out)
    public TextView tvTimeOut;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_amount)
    public TextView tvTotalAmount;

    /**
     * The bill id from the extras. The print button reuses it, so printing refers to the same bill
     * that is shown.
     */
    public int mId;
    public CarLoadingDetailAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("装车详情");
        toolbar_left.setImageResource(R.drawable.ic_back_toolber);
        toolbar_right.setImageResource(R.drawable.svg_print_dialog);
        mAdapter = new CarLoadingDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing id still sends a request, for
            // id 0.
            mId = extras.getInt("id");
            // Without extras, no request is made and the screen stays empty.
            getP().depotTruckApplyInfo(mId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_loading_detail;
    }

    @Override
    public CarLoadingDetailPresent newP() {
        return new CarLoadingDetailPresent();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The detail print sends the bill id with from 22, while the summary screen sends JSON
            // filters with from 23.
            case R.id.iv_right:
                //打印
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", mId)
                        .putInt("from", 22)
                        .launch();
                break;
        }
    }

    public void fillInfo(CarLoadingDetailBean data) {
        tvDh.setText(data.bill_no);
        tvStockOut.setText(data.out_name);
        tvStockIn.setText(data.id_name);
        tvTime.setText(data.add_time);
        tvTimeOut.setText(data.check_time);
        //allot_status为1时显示申请数量和金额
        if (data.allot_status == 1) {
            tvTotalCount.setText(data.apply_total_count);
            tvTotalAmount.setText(data.apply_total_amount);
        } else {
            tvTotalCount.setText(data.total_count);
            tvTotalAmount.setText(data.total_amount);
        }
        // The status is handed to the adapter before the list, so the adapter already has it when
        // the new rows are bound.
        mAdapter.setAllot_status(data.allot_status);
        mAdapter.setList(data.goods_data);
    }
}
