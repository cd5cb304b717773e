/*
 * Shows the quick-order settings screen (快捷下单设置), with one row per SaleManagerBean in a
 * RecyclerView and a fixed footer below the rows. Taps on a row's child views go three ways: an
 * employee picker dialog whose selection is sent to the presenter with the row id, the goods limit
 * screen, or a status toggle request. initIndex replaces the rows, and trunSuccess flips a row's
 * is_close flag in memory and redraws. The list is requested again on every onResume and on
 * refresh().
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.LimitUserDialog;
import com.bradelor.setting.adapter.LimitUserAdapter;
import com.bradelor.setting.adapter.SaleManagerAdapter;
import com.bradelor.setting.bean.SaleManagerBean;
import com.bradelor.setting.present.SaleManagerPresent;

import java.util.ArrayList;

/**
 * Description: 快捷下单设置
 */
public class SaleManagerActivity extends XActivity<SaleManagerPresent> {

    @BindView(R.id.rcv)
    public RecyclerView      rcv;
    /**
     * Created in initData; initListener attaches its child-click handler to it, so initData has to
     * run first.
     */
    public SaleManagerAdapter mAdapter;
    /**
     * One adapter instance is reused by every employee dialog, whichever row opened it.
     */
    public LimitUserAdapter   userAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("快捷下单设置");
        toolbar_left.setImageResource(R.mipmap.back);

        mAdapter = new SaleManagerAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        // Inflated with a null parent, so no parent layout params are applied; as a footer it
        // stays below all rows whatever the data.
        View emptyFooterView = LayoutInflater.from(context).inflate(R.layout.footer_sale_manager, null);
        mAdapter.addFooterView(emptyFooterView);

        userAdapter = new LimitUserAdapter();
    }

    @Override
    public SaleManagerPresent newP() {
        return new SaleManagerPresent();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleManagerBean bean = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_user:// 选择员工
                    // The dialog is tied to the row through setId(bean.id), and its selection
                    // callback sends the chosen list to setSaleUsers under that same id. The
                    // search callback is empty, so typing in the search box triggers nothing here.
                    new LimitUserDialog().setFragmentManager(getSupportFragmentManager())
                            .setTitle("选择员工")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setShowTvSearch(true)
                            .setBaseAdapter(userAdapter)
                            .setId(bean.id)
                            .setSearchCallBack(s -> {
                            }).setISelItemCallBack(list -> {
                        getP().setSaleUsers(bean.id, list);
                    }).show();
                    break;
                case R.id.tv_goods_desc:// 限制商品
                    // Only rows with is_goods_edit == 1 open the goods screen; any other value
                    // makes the tap do nothing.
                    if (bean.is_goods_edit == 1) {
                        Router.newIntent(context)
                                .to(LimitGoodsActivity.class)
                                .putInt("id", bean.id)
                                .launch();
                    }
                    break;
                case R.id.iv_switch: // 开通停用
                    // The whole bean is passed, not just its id, so the same object can be flipped
                    // in place by trunSuccess.
                    getP().setSaleStatus(bean);
                    break;
            }
        });
    }

    public void initIndex(ArrayList<SaleManagerBean> list) {
        // Replaces the adapter's data with this list; the footer stays.
        mAdapter.setNewInstance(list);
    }

    @OnClick(R.id.toolbar_left)
    public void onClick() {
        finish();
    }

    public void trunSuccess(SaleManagerBean bean) {
        // Any value other than 1 becomes 1, so 1 → 0, 0 → 1, and an unexpected 2 → 1.
        bean.is_close = bean.is_close == 1 ? 0 : 1;

        ListUtils.notifyDataSetChanged(rcv, mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and again on every return to this screen, for example after
        // LimitGoodsActivity closes.
        getP().getSaleIndex();
    }

    public void refresh() {
        getP().getSaleIndex();
    }
}
