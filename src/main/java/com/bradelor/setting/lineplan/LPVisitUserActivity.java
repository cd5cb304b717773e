/*
 * Shows one employee's visit lines and lets the user reorder, add and save them, or open the
 * schedule screen for that employee. At start it asks the presenter for attendance data.
 * fillAttend fills the header and then always requests the line list, whether or not it got a
 * bean. The adapter's data is the shared working list: dragging and adding change its order,
 * setSort writes each position into `sort`, and the save button sends that list. The cached
 * `mLineList` feeds the add-line dialog. setOk reloads the list and posts a sticky event so the
 * user list screen reloads as well.
 */
package com.bradelor.setting.lineplan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.setting.bean.LpAttendBean;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.bean.LpUserLineBean;
import com.bradelor.setting.lineplan.adapter.LinePlanUserAdapter;
import com.bradelor.setting.lineplan.present.LinePlanUserPresent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 员工线路
 */
public class LPVisitUserActivity extends XActivity<LinePlanUserPresent> {
    @BindView(R.id.tv_t_right)
    public TextView tvTRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_group)
    public TextView tvGroup;
    @BindView(R.id.tv_rest)
    public TextView tvRest;
    @BindView(R.id.tv_attend)
    public TextView tvAttend;
    @BindView(R.id.line_view)
    public View lineView;
    @BindView(R.id.bottom_view)
    public View bottomView;
    /**
     * Holds the employee's lines. Their order in this list is what setSort turns into `sort`
     * values and what the save button sends.
     */
    public LinePlanUserAdapter mAdapter;
    /**
     * Read from the "id" extra. It stays 0 when the intent has no extras, and then no attendance
     * request is made at start.
     */
    public int mUserId;
    /**
     * Selectable lines, null until fillPlan runs. Once it is non-empty, the add-line button reuses
     * it instead of requesting it again, so later taps see the same cached list.
     */
    public List<LpLineSelBean> mLineList;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("员工线路");
        toolbar_left.setImageResource(R.drawable.ic_back_title);
        tvTRight.setText("编辑排期");
        // The divider and bottom bar stay hidden until fillOk has a line list to show.
        lineView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        mAdapter = new LinePlanUserAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_new);
        // Without extras nothing is loaded and the screen shows only the empty view.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mUserId = extras.getInt("id");
            getP().linePlanGetAttend(mUserId);
        }
    }

    @Override
    public LinePlanUserPresent newP() {
        return new LinePlanUserPresent();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads only the line list, not the attendance header, and passes false
        // where the load after attendance passes true.
        swipeRefresh.setOnRefreshListener(() -> getP().linePlanLineList(mUserId, false));
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.getDraggableModule().setOnItemDragListener(listener);
        mAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // Type 1 only renumbers the `sort` values. Any other type opens the detail screen with the
        // item's line_id under the "id" key.
        mAdapter.setClickListener((bean, type, position) -> {
            if (type == 1) {
                setSort();
            } else {
                Router.newIntent(context).to(LinePlanDetailActivity.class).putInt("id", bean.line_id).launch();
            }
        });
    }

    /**
     * 拖拽监听
     */
    public OnItemDragListener listener = new OnItemDragListener() {
        // Fades the dragged row from white to light grey over 300 ms. ValueAnimator.ofArgb exists
        // only from API 21, so older devices drag without the fade.
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // 开始拖拽时，item背景色渐变
            int startColor = Color.WHITE;
            int endColor = Color.rgb(245, 245, 245);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        // Fades the row back to white, then renumbers so each `sort` matches the order the row was
        // dropped into.
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // 拖拽结束时，item背景色渐变回白色
            int startColor = Color.rgb(245, 245, 245);
            int endColor = Color.WHITE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }
            setSort();
        }
    };

    /**
     * Writes each row's 1-based position as a string into `sort`. For example, after the third of
     * three rows is dragged to the top, that row gets "1" and the other two get "2" and "3". This
     * only changes local data; nothing is stored until save is tapped.
     */
    public final void setSort() {
        //重新设置排序
        if (mAdapter != null) {
            int size = mAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getData().get(i).sort = "" + (i + 1);
            }
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
    }

    /**
     * Shows the divider and bottom bar, stops the refresh spinner, builds the header as name, two
     * spaces, mobile and the optional department, and replaces the whole list.
     */
    public void fillOk(LpUserLineBean bean) {
        bottomView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
        tvName.setText(bean.user_name + "  " + bean.mobile + getDepartName(bean.depart_name));
        mAdapter.setList(bean.line_list);
    }

    /**
     * "Sales" gives " (Sales)"; null or empty gives "", so the header then ends at the mobile
     * number.
     */
    public final String getDepartName(String departName) {
        return TextUtils.isEmpty(departName) ? "" : " (" + departName + ")";
    }

    public void fillError() {
        swipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_t_right, R.id.ll_add_line, R.id.tv_save_line, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_t_right://编辑排期
                // Edit mode 1 opens the existing schedule for editing.
                turn2Plan(1);
                break;
            case R.id.ll_add_line:
                // The first tap asks for the selectable lines, and fillPlan then caches them and
                // opens the dialog. Later taps open the dialog straight from the cache.
                if (mLineList != null && mLineList.size() > 0) {
                    showDialog();
                } else {
                    getP().linePlanLineSelect(mUserId);
                }
                break;
            case R.id.tv_save_line:
                // Sends the adapter's current list in its current order, with the `sort` values
                // set by setSort.
                getP().linePlanSet(mUserId, mAdapter.getData());
                break;
            case R.id.ll_right://生成排期
                // The edit button is hidden when attendance end is "暂无". In that case the schedule
                // is generated at once in mode 0. Otherwise a confirmation comes first, because
                // generating replaces the saved plan.
                if (tvTRight.getVisibility() == View.GONE) {
                    turn2Plan(0);
                } else {
                    showPrompt();
                }
                break;
        }
    }

    /**
     * Cannot be dismissed by touching outside. Only OK goes on to turn2Plan(0); cancel just
     * closes.
     */
    public final void showPrompt() {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("温馨提示");
        fragment.setContent("确定要生成新的排期吗？点击确定，将按照拜访起始线路，自动生成近3个月的拜访计划，之前保存好的拜访计划将被更换。");
        fragment.setCancelOutside(false);
        fragment.setOkContent("确定");
        fragment.setOkBackgroundColor(Color.parseColor("#196FFB"));
        fragment.setOkColor(Color.WHITE);
        fragment.setCancelContent("取消");
        fragment.setOkListener(v -> {
            fragment.dismiss();
            turn2Plan(0);
        });
        fragment.setCancelListener(v -> fragment.dismiss());
        fragment.show();
    }

    /**
     * Starts the schedule screen with request code 10, passing the user id, the mode and the
     * header text currently shown.
     */
    public final void turn2Plan(int edit) {
        Router.newIntent(context).to(LPVisitListingActivity.class)
                .putInt("id", mUserId)
                .putInt("edit", edit)
                .putString("name", tvName.getText().toString())
                .requestCode(10).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 coming back with result code 100 reloads the attendance, which in turn
        // reloads the line list.
        if (requestCode == 10 && resultCode == 100) {
            getP().linePlanGetAttend(mUserId);
        }
    }

    /**
     * Offers the cached lines minus those whose line_id is already in the list. For example, a
     * cache of 1, 2 and 3 with 2 already listed offers 1 and 3. With an empty list the whole cache
     * is offered, and with no cache the dialog opens empty.
     */
    public final void showDialog() {
        List<LpLineSelBean> add = new ArrayList<>();
        List<LpLineSelBean> data = mAdapter.getData();
        if (data != null && data.size() > 0 && mLineList != null && mLineList.size() > 0) {
            add.addAll(mLineList);
            Iterator<LpLineSelBean> iterator = add.iterator();
            while (iterator.hasNext()) {
                LpLineSelBean bean = iterator.next();
                for (LpLineSelBean lpLineSelBean : data) {
                    if (bean.line_id == lpLineSelBean.line_id) {
                        iterator.remove();
                    }
                }
            }
        } else if (mLineList != null) {
            add.addAll(mLineList);
        }

        LinePlanDialog.create(getSupportFragmentManager())
                .setData(add)
                .setListener(selected -> {
                    // Drops any selected line whose line_id is already listed before appending. If
                    // nothing is left, the list and its `sort` values stay unchanged; otherwise
                    // the new lines go to the end and are numbered after the existing ones.
                    List<LpLineSelBean> arr = new ArrayList<>(selected);
                    for (int i = 0; i < selected.size(); i++) {
                        LpLineSelBean sel = selected.get(i);
                        for (int j = 0; j < mAdapter.getData().size(); j++) {
                            LpLineSelBean exist = mAdapter.getData().get(j);
                            if (sel.line_id == exist.line_id) {
                                arr.remove(sel);
                            }
                        }
                    }
                    if (arr.size() > 0) {
                        mAdapter.addData(arr);
                        setSort();
                    }
                })
                .show();
    }

    /**
     * Caches the selectable lines so later add-line taps skip the request, then opens the dialog.
     */
    public void fillPlan(List<LpLineSelBean> data) {
        mLineList = data;
        showDialog();
    }

    /**
     * Reloads this list, and posts an empty sticky LpLineSelBean that LinePlanActivity's update
     * picks up to reload its user list.
     */
    public void setOk() {
        getP().linePlanLineList(mUserId, false);
        EventBus.getDefault().postSticky(new LpLineSelBean());
    }

    /**
     * A null bean leaves the header as it is but still loads the lines. Otherwise the header is
     * filled first, then the same line request follows.
     */
    public void fillAttend(LpAttendBean bean) {
        if (bean == null) {
            getP().linePlanLineList(mUserId, true);
            return;
        }
        tvGroup.setText(bean.getAttendName());
        tvRest.setText(bean.getRestDay());
        String attendEnd = bean.getAttendEnd();
        tvAttend.setText(attendEnd);
        // With no attendance end the edit button is hidden, which also makes the generate button
        // skip its confirmation.
        if (attendEnd.equals("暂无")) {
            tvTRight.setVisibility(View.GONE);
        } else {
            tvTRight.setVisibility(View.VISIBLE);
        }
        getP().linePlanLineList(mUserId, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lp_visit_user;
    }
}
