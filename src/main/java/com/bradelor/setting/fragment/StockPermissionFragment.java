/*
 * Shows one user's permission list in two RecyclerViews that scroll together, and sends the list
 * back as JSON on save. initData reads the user id from the arguments, builds both adapters and
 * asks the presenter for the list. setData stores the resulting bean and gives both adapters its
 * list. Saving does nothing until setData has stored a non-null bean.
 */
package com.bradelor.setting.fragment;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.setting.adapter.StockPermissionLeftAdapter;
import com.bradelor.setting.adapter.StockPermissionRightAdapter;
import com.bradelor.setting.bean.StockPerissionBean;
import com.bradelor.setting.present.StockPermissionPresent;

import java.util.List;

public class StockPermissionFragment extends XLazyFragment<StockPermissionPresent> {
    @BindView(R.id.rcv_left)
    public RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    public RecyclerView rcvRight;
    @BindView(R.id.btnSave)
    public Button btnSave;
    public int mUserId;

    public StockPermissionLeftAdapter leftAdapter;
    public StockPermissionRightAdapter rightAdapter;

    public StockPerissionBean stockPerissionBean;
    public Gson gson;


    /**
     * Puts the id under "user_id", the key initData reads, so getArguments() is only non-null when
     * the fragment is created here.
     */
    public static StockPermissionFragment newInstance(int user_id) {
        Bundle args = new Bundle();
        StockPermissionFragment fragment = new StockPermissionFragment();
        args.putInt("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_stock_permission_recycler;
    }

    @Override
    public void initData(Bundle bundle) {
        btnSave.setText("保存仓库权限");
        mUserId = getArguments().getInt("user_id");

        leftAdapter = new StockPermissionLeftAdapter();
        rightAdapter = new StockPermissionRightAdapter();
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setLayoutManager(new LinearLayoutManager(context));
        rcvLeft.setAdapter(leftAdapter);
        rcvRight.setAdapter(rightAdapter);
        // Both columns stay empty until setData is called with the result of this request.
        getP().getStockList(mUserId);
    }

    @OnClick(R.id.btnSave)
    public void click() {
        if (stockPerissionBean != null) {
           List<StockPerissionBean.ListBean> list =stockPerissionBean.list;
            // The whole list is serialized into one JSON array string, which is sent with the user
            // id.
            String json = getGson().toJson(list);
            getP().save(mUserId, json);
        }
    }

    @Override
    public StockPermissionPresent newP() {
        return new StockPermissionPresent();
    }

    @Override
    public void initListener() {
        // A final array lets each anonymous listener refer to the other, which is created after
        // it. Index 0 is attached to rcvRight and index 1 to rcvLeft.
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        // Copies rcvRight's scroll deltas to rcvLeft. Detaching rcvLeft's listener around scrollBy
        // stops that induced scroll from being copied back to rcvRight in a loop.
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rcvLeft.removeOnScrollListener(scrollListeners[1]);//阻止RecyclerView1滑动事件的分发，即使RecyclerView1不能滑动也要阻止事件的分发，控制每个RecyclerView中的滑动事件互不影响
                rcvLeft.scrollBy(dx, dy);//拦截到Touch事件后，应该避免继续回调Scroll事件，只有通过手动Scroll才能阻止了底层的滑动，从而避免RecyclerView1滑动时RecyclerView2也随即发生滑动
                rcvLeft.addOnScrollListener(scrollListeners[1]);
            }
        };
        // Mirror of the listener above. For example, a 40px drag on rcvLeft moves rcvRight by 40px
        // exactly once, because scrollListeners[0] is detached during the copy.
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rcvRight.removeOnScrollListener(scrollListeners[0]);
                rcvRight.scrollBy(dx, dy);
                rcvRight.addOnScrollListener(scrollListeners[0]);
            }
        };
        rcvLeft.addOnScrollListener(scrollListeners[1]);
        rcvRight.addOnScrollListener(scrollListeners[0]);
    }

    public void setData(StockPerissionBean bean) {
       this.stockPerissionBean = bean;
        if (bean != null) {
            // Both adapters get the same list instance, so row n on the left and row n on the
            // right describe the same entry. A null bean is stored but leaves the adapters
            // unchanged.
            leftAdapter.setNewInstance(bean.list);
            rightAdapter.setNewInstance(bean.list);
        }
    }

    /**
     * Takes GsonFactory's shared instance on first use and caches it in gson.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = GsonFactory.getSingletonGson();
        }
        return gson;
    }
}
