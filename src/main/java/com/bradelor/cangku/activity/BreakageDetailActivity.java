/*
 * Shows one loss or overflow bill by id and lets the user scrap it or check it. initData reads the
 * mode and loss_id and asks the presenter for the bill. The result comes back either through
 * setList, which shows read-only rows, or through fillList, which shows editable rows with an info
 * header and a totals footer. Both read the bill's can_scrap and can_check flags to decide which
 * of the scrap and check buttons appear. Check sends the edited rows to the presenter, picked
 * goods arrive as a GoodsListEvent, and checkSuc and deleteSuc post a sticky BreakageOkBean before
 * closing.
 */
package com.bradelor.cangku.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.adapter.BreakageDetailAdapter;
import com.bradelor.cangku.bean.BreakageDetailBean;
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.present.BreakageDetailPresent;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.goods.bean.Goods;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.transfer.adapter.TransferOrderAddAdapter;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报损/报溢单详情
 */
public class BreakageDetailActivity extends XActivity<BreakageDetailPresent> implements ISumCallBack {

    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.view_middle)
    public View viewMiddle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_view)
    public View btnView;


    public int mLossId, mDepotId;
    public int mLossType;
    public BreakageDetailAdapter mAdapter;

    /**
     * Created only by fillList; the check button reads its rows.
     */
    public TransferOrderAddAdapter mEditAdapter;
    public View header;

    public boolean showProductPrice = true;
    public TextView tvTotalMoney, tvTotalNum, tvAddGoods;
    /**
     * Set by setList or fillList; the scrap dialog reads loss_id from it, so a bill must have
     * loaded first.
     */
    public BreakageDetailBean.InfoBean info;

    @Override
    public void initData(Bundle savedInstanceState) {
        mLossType = getIntent().getIntExtra("loss_type", 1);
        getIntent().getIntExtra("status", 2);

        // The button bar stays hidden until the loaded bill's flags decide what to show.
        btnView.setVisibility(View.GONE);
        tvLeft.setText("作废");
        tvRight.setText("审核");
        if (mLossType == 1) {
            toolbar_title.setText("报损单详情");
        } else {
            toolbar_title.setText("报溢单详情");
        }
        toolbar_left.setImageResource(R.mipmap.left_back);
        toolbar_right.setImageResource(R.mipmap.ic_print);

        if (SharedPref.getInstance(getApplicationContext()).getInt("is_look_base_price", 0) == 1) {
            showProductPrice = true;
        } else {
            showProductPrice = false;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Bundle bundle = getIntent().getExtras();

        // Without extras no request is made, and the screen stays empty.
        if (bundle != null) {
            mLossId = bundle.getInt("loss_id");
            getP().depotBillLossInfo(mLossId, mLossType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_stock_bf_detail;
    }

    @Override
    public BreakageDetailPresent newP() {
        return new BreakageDetailPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Opens the print chooser with this bill's id and source code 14.
                Router.newIntent(context).to(PrintChoseActivity.class).putInt("id", mLossId)
                        .putInt("from", 14).launch();
                break;
            case R.id.tv_left:
                // Asks for confirmation. OK dismisses the dialog and then has the presenter delete
                // the bill by info.loss_id.
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setTitle("温馨提示")
                        .setContent("确定要作废该单据吗？")
                        .setOkContent("确定").setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("取消")
                        .setOkListener(v -> {
                            fragment.dismiss();

                            getP().deleteOrder(info.loss_id);

                        }).setCancelListener(v -> fragment.dismiss()).show();

                break;
            case R.id.tv_right:
                //审核
                getP().checkBill(mLossId, mEditAdapter.getData());

                break;
        }
    }

    public void setList(List<MultipleItemEntity> list, BreakageDetailBean bean) {
        // The read-only adapter is built once and reused when the data reloads.
        if (mAdapter == null) {
            mAdapter = new BreakageDetailAdapter();
            mAdapter.setLossType(mLossType);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setShowPrice(showProductPrice);
        }

        if (bean != null) {
            info = bean.info;

            // In the read-only view only the scrap button can appear; the check button and the
            // divider are hidden.
            if (info.can_scrap == 1) {
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                viewMiddle.setVisibility(View.GONE);
                btnView.setVisibility(View.VISIBLE);
            } else {
                btnView.setVisibility(View.GONE);
            }
        }

        mAdapter.setList(list);
    }

    public void fillList(List<Goods> list, BreakageDetailBean detailBean) {
        // Adapter, header, footer and listeners are built once; later calls only refresh the data
        // and views.
        if (mEditAdapter == null) {
            mEditAdapter = new TransferOrderAddAdapter();
            mEditAdapter.setShowPrice(showProductPrice);
            mEditAdapter.setEditPrice(true);
            recyclerView.setAdapter(mEditAdapter);

            header = LayoutInflater.from(context).inflate(R.layout.b_header_breakage_add, null);
            mEditAdapter.addHeaderView(header);

            View footer = LayoutInflater.from(context).inflate(R.layout.purchase_foot_add, null);
            mEditAdapter.addFooterView(footer);

            mEditAdapter.setCallBack(this);

            tvTotalMoney = footer.findViewById(R.id.tv_total_money);
            tvTotalNum = footer.findViewById(R.id.tv_total_num);
            tvAddGoods = footer.findViewById(R.id.tv_add_goods);

            // Any row action recomputes the totals, which the adapter reports back through
            // total().
            mEditAdapter.setClickListener((item, position, type) -> mEditAdapter.getTotal());

            // Opens the picker with the same type codes as the add screen: 18 for loss, 17 for
            // overflow.
            tvAddGoods.setOnClickListener(v -> Router.newIntent(this).to(AddGoodsActivity.class)
                    .putInt("type", mLossType == 1 ? 18 : 17)
                    .putInt("depotId", mDepotId)
                    .launch());
        }

        info = detailBean.info;

        // statusNum counts the buttons shown. With 0 the bar hides; with 1 the divider hides; with
        // 2 both buttons show with the divider. For example, can_scrap 1 and can_check 1 give 2.
        int statusNum = 0;
        if (info.can_scrap == 1) {
            statusNum = 1;
            tvLeft.setVisibility(View.VISIBLE);
        }

        if (info.can_check == 1) {
            statusNum = statusNum + 1;
            tvRight.setVisibility(View.VISIBLE);
        }

        switch (statusNum) {
            case 0:
                btnView.setVisibility(View.GONE);
                break;
            case 1:
                viewMiddle.setVisibility(View.GONE);
                btnView.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewMiddle.setVisibility(View.VISIBLE);
                btnView.setVisibility(View.VISIBLE);
                break;
        }

        //基本信息
        ((TextView) header.findViewById(R.id.tv_code)).setText(info.loss_code);
        ((TextView) header.findViewById(R.id.tv_stock)).setText(info.depot_name);
        ((TextView) header.findViewById(R.id.tv_creator)).setText(info.add_name);
        ((TextView) header.findViewById(R.id.tv_time)).setText(info.add_time);
        ((TextView) header.findViewById(R.id.tv_remark)).setText(info.remark);

        // The status label and its title are made visible only in the editable view.
        TextView tvStatus = header.findViewById(R.id.tv_status);
        TextView tvStatusTitle = header.findViewById(R.id.tv_status_title);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatusTitle.setVisibility(View.VISIBLE);
        tvStatus.setText(info.loss_status);

        if (mLossType != 1) {
            ((TextView) header.findViewById(R.id.tv_title1)).setText("报溢数量");
            ((TextView) header.findViewById(R.id.tv_stock_label)).setText("入库仓库：");
        }

        // The footer starts with the server's totals (apply_hj and total_amount) until a row
        // action triggers total().
        tvTotalNum.setText(detailBean.apply_hj);
        if (showProductPrice) {
            tvTotalMoney.setText(info.total_amount);
        } else {
            tvTotalMoney.setText("--");
        }

        // Replaces all rows with the loaded list.
        mEditAdapter.setNewInstance(list);
    }

    //审核成功关闭页面
    public void checkSuc() {
        ToastUtils.showToast("审核成功");

        // The posted event is sticky, so a subscriber that registers after this screen closes
        // still receives it.
        tvRight.setVisibility(View.GONE);
        viewMiddle.setVisibility(View.GONE);
        EventBus.getDefault().postSticky(new BreakageOkBean());
        finish();
    }

    //添加成功的商品列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoods(GoodsListEvent event) {
        // Incoming items already on the bill are dropped by id; the break removes each item at
        // most once. give_type 1 is set only when the bill already has rows.
        List<Goods> list = event.list;
        if (list != null && list.size() > 0) {
            List<Goods> oldList = mEditAdapter.getData();
            if (oldList != null && oldList.size() > 0) {
                Iterator<Goods> it = list.iterator();
                while (it.hasNext()) {
                    Goods goods = it.next();
                    goods.give_type = 1;
                    for (Goods old : oldList) {
                        if (goods.id.equals(old.id)) {
                            it.remove();
                            break;
                        }
                    }
                }
            }


            mEditAdapter.addData(list);
        }

        // Clears every sticky event so the same goods list is not delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void total(String totalBreak, String totalGive, String totalAmount, String money) {
        tvTotalNum.setText(totalBreak + totalGive + totalAmount);
        if (showProductPrice) {
            tvTotalMoney.setText(money);
        } else {
            tvTotalMoney.setText("--");
        }
    }

    /**
     * Posts a sticky BreakageOkBean after a delete, as checkSuc does, and then closes.
     */
    public void deleteSuc() {
        EventBus.getDefault().postSticky(new BreakageOkBean());
        finish();
    }

}
