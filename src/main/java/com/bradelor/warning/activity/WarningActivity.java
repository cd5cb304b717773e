/*
 * Lists the warning categories with their counts and opens the matching warning screen when one is
 * tapped. initData gets the category list from the presenter, gives the same list to the adapter
 * and to a loading dialog, then asks the presenter for the counts. The answer arrives through
 * showCount, which replaces the adapter's rows. The toolbar's right text button runs the count
 * request again with the adapter's current rows. showLoadingList and hideLoadingList open and
 * close the dialog.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.LoadingListDialog;
import com.bradelor.warning.WarningAdapter;
import com.bradelor.warning.bean.WarningListBean;
import com.bradelor.warning.present.WarningPresent;

import java.util.List;

public class WarningActivity extends XActivity<WarningPresent> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_clear)
    public TextView tvRight;
    public WarningAdapter mAdapter;
    public LoadingListDialog loadingListDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预警信息");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        // tv_clear is relabelled and shown as an update button; its tap calls refresh.
        tvRight.setText("更新");
        tvRight.setVisibility(View.VISIBLE);
        // One list instance feeds both the dialog and the adapter.
        List<WarningListBean> list = getP().buildData(context);
        loadingListDialog = new LoadingListDialog(this);
        loadingListDialog.setList(list);
        mAdapter = new WarningAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The footer is added after the adapter is attached and before setList fills the rows.
        View footerView = View.inflate(this, R.layout.activity_warning_sec, null);
        ImageView footerIcon = footerView.findViewById(R.id.iv_img);
        mAdapter.addFooterView(footerView);

        mAdapter.setList(list);
        // The first count request passes false; refresh passes true with the adapter's data.
        getP().customerWarningCounts(list, false);
    }

    @Override
    public WarningPresent newP() {
        return new WarningPresent();
    }


    @Override
    public void initListener() {
        mAdapter.setClickListener((bean, action, position) -> {
            String name = bean.name;
            // The screen to open is chosen by a substring of the row's name, tested in this order.
            // The first match wins, and a name with none of them opens nothing.
            if (name.contains("漏店")) {
                Router.newIntent(context)
                        .to(LeakageShopWarningActivity.class)
                        .launch();
            } else if (name.contains("流失")) {
                Router.newIntent(context)
                        .to(RunOffWarningActivity.class)
                        .launch();
            } else if (name.contains("赊欠")) {
                Router.newIntent(context)
                        .to(TickWarningActivity.class)
                        .launch();
            } else if (name.contains("兑付")) {
                Router.newIntent(context)
                        .to(CashWarningActivity.class)
                        .launch();
            } else if (name.contains("库存")) {
                Router.newIntent(context)
                        .to(StockWarningActivity.class)
                        .launch();
            } else if (name.contains("预存")) {
                Router.newIntent(context)
                        .to(PreMoneyWarningActivity.class)
                        .launch();
            }
        });
    }

    @OnClick(R.id.toolbar_left)
    public void click() {
        finish();
    }

    @OnClick(R.id.tv_clear)
    public void refresh() {
        // Uses the adapter's current rows, so counts shown earlier by showCount become the input
        // to this request.
        getP().customerWarningCounts(mAdapter.getData(), true);
    }


    public void showCount(List<WarningListBean> data) {
        mAdapter.setList(data);
    }

    public void showLoadingList() {
        // Show and dismiss are guarded so repeated calls neither open a second dialog nor dismiss
        // a dialog that is closed or missing.
        if (loadingListDialog != null && !loadingListDialog.isShowing()) {
            loadingListDialog.show();
        }
    }

    public void hideLoadingList() {
        if (loadingListDialog != null && loadingListDialog.isShowing()) {
            loadingListDialog.dismiss();
        }
    }
}
