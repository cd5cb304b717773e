/*
 * Shows one stock-check order: a header with depot, checker, time and audit status, and a paged,
 * searchable list of goods. Every reload path resets mPage to 1 and calls getDetailInfo, which
 * hands act, orderId and the current search text to the presenter. The outcome comes back through
 * showDetail or getFailInfo. In both, act 1 means a fresh first page and any other act means an
 * appended page. The "from" extra switches the labels to vehicle wording, and update() reflects a
 * finished audit.
 */
package com.bradelor.cangku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.adapter.StockCheckDetailAdapter;
import com.bradelor.cangku.present.StockCheckDetailPresent;
import com.bradelor.carstorage.activity.CarInventoryDetailActivity;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.print.PrintChoseActivity;

import org.greenrobot.eventbus.EventBus;

public class StockChecksDetailActivity extends XActivity<StockCheckDetailPresent> {
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.tv_stock_name)
    public TextView tvStockName;
    @BindView(R.id.tv_check_man)
    public TextView tvCheckMan;
    @BindView(R.id.tv_check_time)
    public TextView tvCheckTime;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_mid_title)
    public TextView tvMidTitle;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.fl_btn)
    public View flBtn;
    @BindView(R.id.btn)
    public Button btn;

    /**
     * Page that the next load-more asks for. showDetail sets it to act + 1, so after page 1 it
     * holds 2. A failed load leaves it unchanged, so the retry asks for the same page.
     */
    public int mPage;
    /**
     * Read from the "order_id" extra. Bundle.getInt yields 0 when the key is absent, and a value
     * of 0 or below stops the void action from opening its dialog.
     */
    public int orderId;
    public StockCheckDetailAdapter mAdapter;
    /**
     * Read from the "from" extra, default 0. Any positive value switches the title and column
     * labels to vehicle wording and sends is_car true when a row is opened.
     */
    public int from;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("仓库盘点详情");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_print);

        btn.setText("审核");

        // getExtras() is used without a check, so the starting Intent must carry extras.
        orderId = getIntent().getExtras().getInt("order_id");
        from = getIntent().getExtras().getInt("from", 0);
        if (from > 0) {
            toolbar_title.setText("车辆盘点详情");

            tvStock.setText("盘点车辆：");
            tvMidTitle.setText("盘点数量/盘时车存");
        }

        mAdapter = new StockCheckDetailAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        // mPage is reset together with the act-1 request so the two stay in step; each refresh
        // path below repeats this pair.
        mPage = 1;
        getDetailInfo(1);
    }

    @Override
    public StockCheckDetailPresent newP() {
        return new StockCheckDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_checks_detail;
    }

    @Override
    public void initListener() {
        // A scanned code replaces the search text and reloads from page 1, because getDetailInfo
        // reads the filter from etSearch when it sends the request.
        setOnScanCodeListener(barCode -> {
            etSearch.setText(barCode);
            mPage = 1;
            getDetailInfo(1);
        });

        new ScanGunKeyEventHelper(barCode -> {
            etSearch.setText(barCode);
            mPage = 1;
            getDetailInfo(1);
        });

        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getDetailInfo(1);
        });
        // Load-more passes the current mPage as act, so showDetail and getFailInfo treat every act
        // other than 1 as an appended page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDetailInfo(mPage));
        // Opening a row passes the order id, that row's goods_id and whether the screen is in
        // vehicle mode.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarInventoryDetailBean.GoodsListBean data = mAdapter.getItem(position);
            Router.newIntent(context)
                    .to(CarInventoryDetailActivity.class)
                    .putBoolean("is_car", from > 0)
                    .putInt("id", orderId)
                    .putInt("good", data.goods_id)
                    .launch();
        });
    }

    /**
     * For act 1 it fills the header and replaces the list, while later acts append goods and mark
     * load-more complete. A null or empty page ends load-more. Example: act 2 with 10 goods
     * appends them and sets mPage to 3, while act 2 with no goods calls loadMoreEnd.
     */
    public void showDetail(int act, CarInventoryDetailBean action) {
        mPage = act + 1;
        if (act == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();//下拉 关闭dialog

            // When action is null, the header and list keep what they showed before.
            if (action != null) {
                tvStockName.setText(action.depot_name);
                tvCheckMan.setText(action.check_name);
                tvCheckTime.setText(action.create_at);

                tvStatus.setText(action.verify_status == 0 ? "未审核" : "已审核");

                mAdapter.setNewInstance(action.goods_list);

                // The audit button is shown only for an unverified order that the user is
                // authorised to audit. This method never hides it; update() does that after an
                // audit.
                if (action.verify_status == 0 && action.is_auth == 1) {
                    flBtn.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (action != null && action.goods_list != null && action.goods_list.size() > 0) {
                mAdapter.addData(action.goods_list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * On failure, act 1 stops the refresh spinner and the loading dialog, and other acts mark
     * load-more as failed so it can be retried. mPage is not changed.
     */
    public void getFailInfo(int act, String msg) {
        if (act == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();//下拉 关闭dialog
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Every request sends the current search text, so an empty field fetches without a filter.
     */
    public void getDetailInfo(int act) {
        getP().getCheckDetail(act, orderId, etSearch.getText().toString());
    }

    @OnClick({R.id.fl_finish, R.id.fl_print, R.id.tv_refresh, R.id.iv_scan, R.id.tv_delete, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_finish:
                finish();
                break;
            case R.id.fl_print:
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", orderId)
                        .putInt("from", 8)
                        .launch();
                break;
            case R.id.tv_refresh:
                mPage = 1;
                getDetailInfo(1);
                break;
            case R.id.iv_scan:
                // Without camera permission, a tip popup explains why it is needed and stays up
                // until the system request answers. Both granted paths open CaptureActivity with
                // request code 11, which onActivityResult handles.
                if (AppUtils.lacksPermission(getApplicationContext(), "android.permission.CAMERA")) {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request("android.permission.CAMERA").subscribe(granted -> {
                        window.dismiss();
                        if (granted) {
                            Router.newIntent(context)
                                    .to(CaptureActivity.class)
                                    .requestCode(11)
                                    .launch();
                        } else {
                            showMsg("没有相关权限");
                        }
                    });
                } else {
                    Router.newIntent(context)
                            .to(CaptureActivity.class)
                            .requestCode(11)
                            .launch();
                }
                break;
            case R.id.tv_delete:
                // The dialog is passed to deleteCheck along with the order, so the presenter side
                // can close it.
                if (orderId > 0) {
                    CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                    dialogFragment.setContent("确认作废本次盘点单吗?")
                            .setTitle("")
                            .setOkColor(Color.parseColor("#1A70FB"))
                            .setOkListener(v -> getP().deleteCheck(orderId, dialogFragment))
                            .setCancelContent("取消")
                            .setCancelListener(v -> dialogFragment.dismissDialogFragment());
                    dialogFragment.show();
                }
                break;

            case R.id.btn:
                // The audit request is sent only when ClickUtils.check returns false for this
                // view.
                if (!ClickUtils.check(view)) {
                    getP().check(orderId);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that returns no Intent leaves the search text unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 11:
                // Code 11 is the CaptureActivity request. Its "barCode" extra becomes the filter
                // and the list reloads from page 1.
                String barCode = data.getStringExtra("barCode");
                etSearch.setText(barCode);
                mPage = 1;
                getDetailInfo(1);
                break;
        }
    }

    /**
     * Marks the order as audited on screen and hides the audit button. It then posts a sticky
     * CarInventoryBean, so a subscriber that registers later still receives it.
     */
    public void update() {
        tvStatus.setText("已审核");
        flBtn.setVisibility(View.GONE);

        EventBus.getDefault().postSticky(new CarInventoryBean());
    }
}
