/*
 * Lists warehouses and vehicles, filtered by a type chosen from a dropdown. Each load goes through
 * CangKuPresent.cangKuList with "3" and the current stockType. It runs at startup, on
 * swipe-to-refresh, on a filter pick and when the sticky event from the detail screen arrives.
 * Results land in getCKListSuccessInfo. Tapping a row opens the warehouse or vehicle detail screen
 * in update mode; the two add buttons open the same screens in add mode.
 */
package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.adapter.StockAdapter;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.cangku.present.CangKuPresent;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.shop.bean.CommenBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CangKuListActivity extends XActivity<CangKuPresent> {
    @BindView(R.id.tvStockType)
    public TextView tvStockType;
    @BindView(R.id.rcvStock)
    public RecyclerView rcvStock;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Holds the rows shown in rcvStock and provides the row clicked in initListener.
     */
    public StockAdapter stockAdapter;
    /**
     * Created lazily on the first tap of tvStockType and reused afterwards.
     */
    public SpinerPopWindow spinerPopWindow;
    /**
     * Filter entries in dropdown order: "" for all, "1" and "2" for the two types.
     */
    public ArrayList<CommenBean> listMethod;
    /**
     * Scratch object reused while building listMethod; it ends up pointing at the last entry.
     */
    public CommenBean commenBean;
    /**
     * Null until a filter is picked, so the first load, swipes and refresh events all send null
     * until then.
     */
    public String stockType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cangkulist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("仓库设置");
        toolbar_left.setImageResource(R.mipmap.arrow_left);
        stockAdapter = new StockAdapter();
        rcvStock.setLayoutManager(new LinearLayoutManager(context));
        rcvStock.setAdapter(stockAdapter);
        stockAdapter.setEmptyView(R.layout.empty_view_layout);
        initTypeData();
        // Runs after initTypeData, so the dropdown entries exist before any response arrives.
        getP().cangKuList("3",null);
    }

    public final void initTypeData() {
        listMethod = new ArrayList<>();
        commenBean = new CommenBean();
        commenBean.setName("全部");
        commenBean.setZqid("");
        listMethod.add(commenBean);
        commenBean = new CommenBean();
        commenBean.setName("仓库");
        commenBean.setZqid("1");
        listMethod.add(commenBean);
        commenBean = new CommenBean();
        commenBean.setName("车辆");
        commenBean.setZqid("2");
        listMethod.add(commenBean);
    }

    @Override
    public CangKuPresent newP() {
        return new CangKuPresent();
    }

    @Override
    public void initListener() {
        // Refresh reuses the current stockType, so the active filter stays applied.
        swipe.setOnRefreshListener(() -> getP().cangKuList("3",stockType));
        stockAdapter.setOnItemClickListener((adapter, view, position) -> {
            CangKubean cangKubean = stockAdapter.getItem(position);
            // Only depot_type "1" opens the warehouse screen; any other value goes to
            // CarDetailActivity.
            if (cangKubean.getDepot_type().equals("1")) {
                Router.newIntent(context).to(CangKuDetailActivity.class).putString("flag", "update")
                        .putString("depot_id", cangKubean.getDepot_id()).launch();

            } else {
                Router.newIntent(context).to(CarDetailActivity.class).putString("flag", "update")
                        .putString("depot_id", cangKubean.getDepot_id()).launch();
            }
        });
    }

    /**
     * Stops the refresh spinner and the loading dialog for every outcome. A 200 replaces the
     * adapter data, and an empty list shows the empty view set in initData. Other codes leave the
     * old rows in place.
     */
    public void getCKListSuccessInfo(NetResult<ArrayList<CangKubean>> data) {
        dismissLoadingDialog();
        swipe.setRefreshing(false);
        if (data.code == 200) {
            ArrayList<CangKubean> items = data.data;
            stockAdapter.setNewInstance(items);
        } else {
            ToastUtils.showToast(data.message);
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        swipe.setRefreshing(false);
        dismissLoadingDialog();
        ToastUtils.showToast(error.getMessage());
    }


    @OnClick({R.id.back, R.id.tvStockType, R.id.add,R.id.add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvStockType:
                // The width is set only once, on creation, from tvStockType's width at that
                // moment.
                if(listMethod!=null){
                    if(spinerPopWindow==null){
                        // A pick updates the label and stockType, then reloads and closes the
                        // popup. For example, picking the third entry sets stockType to "2" and
                        // calls cangKuList("3", "2").
                        spinerPopWindow = new SpinerPopWindow<>(context, listMethod, (parent, view1, position, id) -> {
                            tvStockType.setText(listMethod.get(position).getName());
                            stockType = listMethod.get(position).getZqid();
                            getP().cangKuList("3",listMethod.get(position).getZqid());
                            spinerPopWindow.dismiss();
                        });
                        spinerPopWindow.setWidth(tvStockType.getWidth());
                    }

                    spinerPopWindow.showAsDropDown(tvStockType);
                }
                break;
            case R.id.add:
                Router.newIntent(context).to(CangKuDetailActivity.class).putString("flag", "add").launch();
                break;
            case R.id.add_car:
                Router.newIntent(context).to(CarDetailActivity.class).putString("flag", "add").launch();
                break;
        }
    }


    /**
     * Opts this screen in to event-bus delivery, which the sticky refresh subscriber below depends
     * on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Receives the sticky NetResult posted by CangKuDetailActivity after a save, on the main
     * thread, and reloads with the current filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(NetResult data) {
        getP().cangKuList("3",stockType);
        // Removes every sticky event on the default bus, not only this one, so the same reload is
        // not delivered again later.
        EventBus.getDefault().removeAllStickyEvents();
    }

}
