/*
 * Stopped-areas tab: it asks AreaStopPresent for the list, shows it with AreaNormalAdapter, and
 * lets the user enable or delete an area after confirming in a dialog. fillList takes a loaded
 * list. changeOk broadcasts an AreaBean on EventBus, which AreaSetActivity.changeOk receives and
 * uses to reload both tabs.
 */
package com.bradelor.setting.area;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.setting.bean.AreaBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaStopFragment extends XLazyFragment<AreaStopPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public AreaNormalAdapter mAdapter;

    public static AreaStopFragment newInstance() {
        Bundle args = new Bundle();
        AreaStopFragment fragment = new AreaStopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request goes out before mAdapter exists, and fillList skips any list that arrives
        // while mAdapter is still null.
        getData();
        // The callback's type picks the action: 1 opens the enable confirmation, and any other
        // value opens the delete confirmation.
        mAdapter = new AreaNormalAdapter(false, (areaBean, type) -> {
            if (type == 1) {//启用
                CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getChildFragmentManager());
                customDialogFragment.setTitle("温馨提示")
                        .setContent("确定要启用该区域吗？").setOkContent("确定").setOkColor(Color.parseColor("#339DFF")).setCancelContent("再想想")
                        .setOkListener(v -> {
                            // The dialog closes before the request is sent; the cancel button only
                            // closes it.
                            customDialogFragment.dismiss();
                            getP().dealerAreaStatus(areaBean.id);
                        }).setCancelListener(v -> {
                    customDialogFragment.dismiss();
                }).show();
            } else {   //删除
                CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getChildFragmentManager());
                customDialogFragment.setTitle("温馨提示")
                        .setContent("确定要删除该区域吗？").setOkContent("确定").setOkColor(Color.parseColor("#339DFF")).setCancelContent("再想想")
                        .setOkListener(v -> {
                            customDialogFragment.dismiss();
                            getP().dealerAreaDelete(areaBean.id);

                        }).setCancelListener(v -> {
                    customDialogFragment.dismiss();
                }).show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        //无数据视图
        mAdapter.setEmptyView(R.layout.item_empty_area_set);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area_stop;
    }

    public void getData() {
        // Also called by AreaSetActivity.changeOk to reload this tab.
        getP().dealerAreaIndex(1);
    }

    @Override
    public AreaStopPresent newP() {
        return new AreaStopPresent();
    }

    @Override
    public void initListener() {

    }

    public void fillList(List<AreaBean> listNull) {
        // Ignores the list until initData has built the adapter.
        if (mAdapter != null)
            mAdapter.setList(listNull);
    }

    public void changeOk() {
        // The posted bean is empty; AreaSetActivity.changeOk uses it only as a signal.
        EventBus.getDefault().post(new AreaBean());
    }
}
