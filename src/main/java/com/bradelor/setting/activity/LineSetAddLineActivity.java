/*
 * Builds a new route from a name and an ordered customer list. The add button opens
 * LineSetAddClientActivity, whose picks return as an AddClientEvent through EventBus into
 * showList. showList appends only customers not already listed, and useEventBus returning true
 * opts this screen into that delivery. Rows can be dragged to reorder, and submit hands the
 * trimmed name and the rows in their current order to the presenter. addOk posts a
 * BaseLineIndexBean and closes the screen.
 */
package com.bradelor.setting.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.adapter.LineSetAddLineAdapter;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.event.AddClientEvent;
import com.bradelor.setting.present.LineSetAddLinePresent;
import com.bradelor.shop.bean.ShopBean;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路线新建
 */
public class LineSetAddLineActivity extends XActivity<LineSetAddLinePresent> {
    @BindView(R.id.etLineName)//路线名称
    public EditText mEtLineName;
    @BindView(R.id.rView)//顾客列表
    public RecyclerView mRView;
    public LineSetAddLineAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("添加线路");

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LineSetAddLineAdapter();
        mRView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_set_add_line;
    }

    @Override
    public void initListener() {
        // Turns on dragging, attaches the listener that tints a held row, and sets both horizontal
        // directions as swipe flags on the touch helper callback.
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.getDraggableModule().setOnItemDragListener(listener);
        mAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @OnClick({R.id.back, R.id.add, R.id.submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // Launched without a result request; the chosen customers come back only through
                // the event.
                Router.newIntent(this)
                        .to(LineSetAddClientActivity.class)
                        .launch();
                break;
            case R.id.submit:
                String lineName = mEtLineName.getText().toString().trim();
                // Dragging moves the adapter's data, so the submitted order is the order shown on
                // screen.
                getP().submit(lineName, mAdapter.getData());
                break;
        }
    }

    @Override
    public LineSetAddLinePresent newP() {
        return new LineSetAddLinePresent();
    }

    // 客户选择列表，去掉已在线路中的客户后加入
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showList(AddClientEvent event) {
        List<ShopBean> shopBeans = event.shopBeans;
        // A null or empty pick changes nothing.
        if (shopBeans == null || shopBeans.size() <= 0) return;

        // Duplicates are removed from the event's own list through the iterator, so addData below
        // adds only what is left. If the route holds ids 3 and 5 and the event carries 3 and 4, 3
        // is removed and only 4 is appended.
        Iterator<ShopBean> iterator = shopBeans.iterator();
        while (iterator.hasNext()) {
            ShopBean item = iterator.next();
            // The current rows are rescanned for each picked customer, so the cost grows with the
            // product of both list sizes.
            List<ShopBean> list = mAdapter.getData();
            for (ShopBean item1 : list) {
                if (item.id == item1.id) {
                    iterator.remove();
                    break;
                }
            }
        }
        mAdapter.addData(event.shopBeans);
    }

    public void addOk() {
        // Posted before finishing so subscribers hear of the new route.
        EventBus.getDefault().post(new BaseLineIndexBean());
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // Light gray (245, 245, 245) marks a row while it is held; the end callback fades back
            // from the same value.
            final int myColor = Color.rgb(245, 245, 245);

            // ValueAnimator.ofArgb exists only from API 21, so older devices skip the color fade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator v = ValueAnimator.ofArgb(Color.WHITE, myColor);
                v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            final int myColor = Color.rgb(245, 245, 245);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator v = ValueAnimator.ofArgb(myColor, Color.WHITE);
                v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }

            // Redraws every row after the drop so all moved positions show.
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
    };

}
