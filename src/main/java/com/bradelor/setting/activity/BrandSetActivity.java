package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.setting.adapter.BrandSetAdapter;
import com.bradelor.setting.bean.BrandDetailBean;
import com.bradelor.setting.bean.BrandSetListBean;
import com.bradelor.setting.present.BrandSetPresent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌设置: the brand tree with pull-to-refresh, per-row edit, sort and delete, and add or
 * quick-add.
 */
public class BrandSetActivity extends XActivity<BrandSetPresent> {

    @BindView(R.id.recycler_view)
    public RecyclerView mRView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public BrandSetAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("品牌设置");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrandSetAdapter();
        mRView.setAdapter(mAdapter);
        getP().brandSetList();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> getP().brandSetList());
        // Code 0 opens the brand in edit mode, 1 sends the row's inputSort and 2 deletes.
        mAdapter.setListener((bean, position, code) -> {
            if (code == 0) {
                Router.newIntent(this)
                        .to(BrandDetailActivity.class)
                        .putInt("type", 1)
                        .putInt("id", bean.id)
                        .launch();
            } else if (code == 1) {
                getP().brandSort(bean.id + "", bean.inputSort);
            } else if (code == 2) {
                getP().brandDelete(bean.id);
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.btn_add, R.id.btn_add_quick})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_add:
                Router.newIntent(this)
                        .to(BrandDetailActivity.class)
                        .putInt("type", 0)
                        .putInt("id", -1)
                        .launch();
                break;
            case R.id.btn_add_quick:
                Router.newIntent(this)
                        .to(BrandSetQuickActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    @Override
    public BrandSetPresent newP() {
        return new BrandSetPresent();
    }

    public void fillList(ArrayList<BrandSetListBean.SubBean> rows) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setList(rows);
    }

    public void deleteOk() {
        getP().brandSetList();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The detail and quick-add screens post an empty BrandDetailBean after saving; the tree
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(BrandDetailBean bean) {
        getP().brandSetList();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
