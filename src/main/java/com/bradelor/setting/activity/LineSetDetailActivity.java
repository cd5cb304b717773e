/*
 * Shows one route line's customers in a drag-sortable list, with an editable line name and day,
 * and saves or discards the changes. initData requests line info for the id from the intent.
 * fillAdapter fills the list and records the day and the original list, which together with
 * mSourceLineName form the baseline for change checks. Dragging renumbers back_sort and flags
 * moved rows, and an AddClientEvent on the bus appends customers not yet listed. Save sends the
 * current rows, name and day to the presenter; back either finishes after a successful save or has
 * the presenter compare baseline and current state, with checkChangeResult then prompting or
 * finishing.
 */
package com.bradelor.setting.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.setting.adapter.LineSetLineDetailAdapter;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.event.AddClientEvent;
import com.bradelor.setting.present.LineSetDetailPresent;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.visitroute.bean.LineInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线路详情
 */
public class LineSetDetailActivity extends XActivity<LineSetDetailPresent> {
    @BindView(R.id.et_line_name)
    public EditText mEtLineName;
    @BindView(R.id.et_day)
    public EditText etDay;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;
    @BindView(R.id.btn_left)
    public Button mBtnLeft;
    @BindView(R.id.btn_middle)
    public Button mBtnMiddle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;

    /**
     * Its data list is what submit, the map button and the change check all read, so drags and
     * appended customers reach them directly.
     */
    public LineSetLineDetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_set_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.st_map);
        toolbar_title.setText("线路详情");
        mBtnLeft.setText("添加客户");
        mBtnMiddle.setText("分配员工");
        mBtnRight.setText("保存");

        mAdapter = new LineSetLineDetailAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        Bundle extras = getIntent().getExtras();
        // Without extras mLineId stays 0, the name field stays empty and no line info is
        // requested.
        if (null != extras) {
            mSourceLineName = extras.getString("name");
            mEtLineName.setText(mSourceLineName);

            mLineId = extras.getInt("id");
            getP().getLineInfo(mLineId);
        }
    }

    /**
     * Set only by saveOk and never cleared in this class; once true, back finishes without a
     * change check.
     */
    public boolean mSaveOk = false;

    @Override
    public void initListener() {
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.getDraggableModule().setOnItemDragListener(listener);
        mAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
    }

    /**
     * Baseline values compared with the current input in clickBack; mSourceDay keeps its initial
     * empty value until fillAdapter sees at least one row.
     */
    public String mSourceLineName = "";
    public String mSourceDay = "";
    public List<LineInfo> mSourceList;

    /**
     * item drag listener
     */
    public OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            //开始时，item背景颜色变化
            int colorFrom = Color.rgb(245, 245, 245);
            // ValueAnimator.ofArgb exists only from API 21, so on older devices the row is dragged
            // without the color change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Fades the dragged row's background from -1 to the light grey over 300 ms;
                // onItemDragEnd runs the same fade in reverse.
                ValueAnimator animator = ValueAnimator.ofArgb(-1, colorFrom);
                animator.addUpdateListener(animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
                animator.setDuration(300);
                animator.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            //结束时，item背景颜色变化
            int colorFrom = Color.rgb(245, 245, 245);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator animator = ValueAnimator.ofArgb(colorFrom, -1);
                animator.addUpdateListener(animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
                animator.setDuration(300);
                animator.start();
            }

            //按拖动后的位置重新编号，并标记顺序有变化的项
            int back = 0;
            // Example: rows with sort "1","2","3"; dragging the third to the top gives back_sort
            // "1","2","3" to rows whose sort was "3","1","2", so all three get isChange true,
            // while a row that ends where it started keeps isChange false.
            List<LineInfo> data = mAdapter.getData();
            for (LineInfo bean : data) {
                back++;
                bean.back_sort = back + "";
                bean.isChange = !bean.sort.equals(bean.back_sort);
            }
            ListUtils.notifyDataSetChanged(mRView, mAdapter);
        }
    };

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_middle, R.id.toolbar_right, R.id.toolbar_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left://返回
                clickBack();
                break;
            case R.id.btn_left://添加客户
                // The launch waits for no result; new rows appear only when showList receives an
                // AddClientEvent.
                Router.newIntent(this)
                        .to(LineSetAddClientActivity.class)
                        .launch();
                break;
            case R.id.btn_middle://分配员工
                // Passes the name as loaded or last saved (mSourceLineName), not any unsaved text
                // in the name field.
                Router.newIntent(this)
                        .to(LineSetAllotStaffActivity.class)
                        .putString("name", mSourceLineName)
                        .putInt("id", mLineId)
                        .launch();
                break;
            case R.id.btn_right://保存
                submit();
                break;
            case R.id.toolbar_right://地图
                // The cast assumes getData() returns an ArrayList of Parcelable LineInfo rows;
                // otherwise it throws ClassCastException.
                Router.newIntent(this)
                        .to(CustomerOnMapActivity.class)
                        .putParcelableArrayList("shop", (ArrayList<? extends Parcelable>) mAdapter.getData())
                        .launch();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    public final void clickBack() {
        if (mSaveOk) {
            finish();
        } else {
            String lineName = mEtLineName.getText().toString().trim();
            String day = etDay.getText().toString().trim();
            // Hands the baseline and the trimmed current values to the presenter's checkChange;
            // checkChangeResult below turns a yes/no answer into a prompt or a finish.
            getP().checkChange(mSourceLineName, mSourceDay, mSourceList, lineName, day, mAdapter.getData());
        }
    }

    public final void submit() {
        String lineName = mEtLineName.getText().toString().trim();
        String day = etDay.getText().toString().trim();
        // Inputs are trimmed, so surrounding spaces never reach the presenter.
        getP().addCustomer(mLineId, mAdapter.getData(), lineName, day);
    }

    public int mLineId;

    @Override
    public LineSetDetailPresent newP() {
        return new LineSetDetailPresent();
    }

    public void fillAdapter(List<LineInfo> list) {
        mSourceList = list;
        // The day field takes the first row's tian; with an empty list both etDay and mSourceDay
        // keep their previous values.
        if (list.size() > 0) {
            String day = list.get(0).tian;
            etDay.setText(day);
            mSourceDay = day;
        }

        mAdapter.setList(list);
    }

    public void saveOk() {
        mSaveOk = true;
        // Moves the name baseline to what was just saved, then requests the line info again and
        // posts BaseLineIndexBean for other EventBus subscribers.
        mSourceLineName = mEtLineName.getText().toString().trim();
        getP().getLineInfo(mLineId);

        EventBus.getDefault().post(new BaseLineIndexBean());
    }

    /**
     * 添加客户后的结果显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showList(AddClientEvent event) {
        List<ShopBean> list = event.shopBeans;
        List<LineInfo> newList = new ArrayList<>();
        // Customers added in one event get increasing sort and back_sort values after the
        // pre-add size. For example, with 5 rows, two new customers get "6" and "7".
        int size = mAdapter.getData().size();
        for (ShopBean customerBeanTemp : list) {
            // notHas becomes true when a listed row already has this customer's id; only customers
            // with no match become new LineInfo rows, so picking an existing customer again adds
            // nothing.
            boolean notHas = false;
            for (LineInfo customerBean : mAdapter.getData()) {
                if (customerBeanTemp.id == customerBean.cust_id) {
                    notHas = true;
                    break;
                }
            }
            if (!notHas) {
                LineInfo customerBean = new LineInfo();
                customerBean.cust_id = customerBeanTemp.id;
                customerBean.cust_name = customerBeanTemp.cust_name;
                customerBean.address = customerBeanTemp.address;
                customerBean.latitude = customerBeanTemp.latitude;
                customerBean.longitude = customerBeanTemp.longitude;
                customerBean.boss = customerBeanTemp.boss;
                customerBean.mobile = customerBeanTemp.mobile;
                // New rows start with isChange true, the same flag that drags set on moved rows.
                customerBean.isChange = true;
                customerBean.sort = customerBean.back_sort = (++size) + "";
                newList.add(customerBean);
            }
        }
        // addData appends after the existing rows, matching the sort numbers assigned above.
        mAdapter.addData(newList);
    }

    public void showPrompt() {
        // OK dismisses and saves through submit; cancel dismisses and finishes, discarding the
        // edits.
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
        dialog.setContent("当前线路设置已改变，是否保存？")
                .setOkContent("保存").setOkColor(Color.parseColor("#1A70FB"))
                .setCancelContent("不保存").setCancelColor(Color.parseColor("#333333"))
                .setOkListener(view -> {
                    dialog.dismiss();
                    submit();
                })
                .setCancelListener(view -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    public void checkChangeResult(boolean need) {
        if (need) {
            showPrompt();
        } else {
            finish();
        }
    }
}
