/*
 * Shows daily sales figures in two side-by-side lists, filtered by a date range, a time type, a
 * department and a sort order. initData sets up the default month-to-date range and both lists,
 * then asks the presenter for the department list and for the first data set. The presenter
 * answers through setDepartList, setData or getFailInfo. The filter state lives in fields
 * (startTime, endTime, timeType, mDepartId, sort), and getData sends their current values, so any
 * change must be stored before getData runs. Sort and time-type changes refetch at once, while
 * date and department picks wait for the search tap.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.setting.adapter.DepartSelAdapter;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.shop.bean.CommenBean;
import com.bradelor.statistics.adapter.DaySaleLeftAdapter;
import com.bradelor.statistics.adapter.DaySaleRightAdapter;
import com.bradelor.statistics.bean.DaySaleBean;
import com.bradelor.statistics.present.DaySaleStatisticsPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DaySaleStatisticsActivity extends XActivity<DaySaleStatisticsPresent> {
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.rcv_left)
    public RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    public RecyclerView rcvRight;

    /**
     * A single picker serves both ends of the range; clickPos tells its callback which end is
     * being picked.
     */
    public TimePickerView timePv;
    /**
     * The text forms are sent to the presenter and shown in tvTime; startDate and endDate keep the
     * same picks as Date values so the picker can be preset to them.
     */
    public String startTime, endTime;
    public Date startDate, endDate;

    public SpinerPopWindow spType;

    /**
     * Holds the pid of an entry built by initTimeTypes; the default 2 equals the pid of the second
     * entry.
     */
    public int timeType = 2;//时间类型
    public List<CommenBean> timeTypes = new ArrayList<>();

    public DepartBean mDepartBean;
    public List<BaseNode> mDepartList;
    /**
     * Sent as-is to the presenter; it starts at "0" and becomes the confirmed department's id, or
     * an empty string when that department's id is -1.
     */
    public String mDepartId = "0";//部门id

    public DaySaleLeftAdapter leftAdapter;
    public DaySaleRightAdapter rightAdapter;

    /**
     * Toggled between 0 and 1 by the iv_add tap, with ivSort showing which.
     */
    public int sort;//排序
    /**
     * Any value other than 1 is handled as the end pick in the picker callback.
     */
    public int clickPos;//选择日期 1--startDate 2--endDate
  
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("日销统计");
        toolbar_left.setImageResource(R.mipmap.fh_left);
        initTimer();
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setLayoutManager(new LinearLayoutManager(context));

        leftAdapter = new DaySaleLeftAdapter();
        rightAdapter = new DaySaleRightAdapter();
        rcvLeft.setAdapter(leftAdapter);
        rcvRight.setAdapter(rightAdapter);

        // The department list comes back later through setDepartList; mDepartList stays null until
        // then.
        getP().getPartList();

        // The first fetch uses the defaults: the month-to-date range, timeType 2, department "0"
        // and sort 0.
        getData();
    }

    /**
     * Must run before any tv_time tap, because onClick uses timePv and startDate.
     */
    public final void initTimer() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();

        // Moving the same Calendar to day 1 keeps its month and year, so a mid-month day such as
        // the 15th gives a range from day 1 to the 15th; calendar now holds day 1, and the picker
        // is preset to it.
        calendar.set(Calendar.DATE, 1);
        startDate = calendar.getTime();

        startTime = Kits.Date.getYmd(startDate);
        endTime = Kits.Date.getYmd(endDate);

        tvTime.setText(startTime + "~" + endTime);

        timePv = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(calendar)
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // Two-step pick: the first confirmation stores the start, switches clickPos to
                    // 2 and reopens the same picker; the second stores the end and only then
                    // refreshes the label. No fetch happens here; the new range is used on the
                    // next getData.
                    if (clickPos == 1) {
                        startTime = time;
                        startDate = date;
                        clickPos = 2;
                        // Holds endDate, so the reopened picker starts from the current end of the
                        // range.
                        Calendar startCalender = Calendar.getInstance();
                        startCalender.setTime(endDate);
                        timePv.setDate(startCalender);
                        timePv.show();
                    } else {
                        endTime = time;
                        endDate = date;
                        tvTime.setText(startTime + "~" + endTime);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_day_sale_statistics;
    }

    @Override
    public DaySaleStatisticsPresent newP() {
        return new DaySaleStatisticsPresent();
    }

    @Override
    public void initListener() {

        // The array lets each anonymous listener refer to the other, which is created after it.
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];

        // Attached to rcvRight; it moves rcvLeft by the same delta.
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without taking the left list's listener off, the mirrored scroll would fire
                // scrollListeners[1], which would push rcvRight by the same delta a second time.
                rcvLeft.removeOnScrollListener(scrollListeners[1]);
                rcvLeft.scrollBy(dx, dy);
                rcvLeft.addOnScrollListener(scrollListeners[1]);
            }
        };

        // Attached to rcvLeft; it mirrors left scrolls onto rcvRight, guarded the same way.
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rcvRight.removeOnScrollListener(scrollListeners[0]);
                rcvRight.scrollBy(dx, dy);
                rcvRight.addOnScrollListener(scrollListeners[0]);
            }
        };

        // Each list carries the listener that moves the other. Together with the shared list in
        // setData, this keeps the rows of both columns aligned.
        rcvLeft.addOnScrollListener(scrollListeners[1]);
        rcvRight.addOnScrollListener(scrollListeners[0]);
    }

    @OnClick({R.id.tv_back, R.id.tv_type, R.id.tv_search, R.id.tv_time, R.id.iv_add, R.id.tv_part})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_time:
                // Starts the two-step pick, with the picker preset to the current start date.
                clickPos = 1;
                Calendar startCalender = Calendar.getInstance();
                startCalender.setTime(startDate);
                timePv.setDate(startCalender);
                timePv.show();
                break;
            case R.id.tv_type:
                // The popup is built on the first tap only, and its width is taken from tvType at
                // that moment.
                if (spType == null) {
                    initTimeTypes();
                    AdapterView.OnItemClickListener listener = (parent, itemView, position, id) -> {
                        // position indexes timeTypes in insertion order, and pid becomes the
                        // timeType sent to the presenter; for example, position 2 has pid "3",
                        // which gives timeType 3.
                        CommenBean item = timeTypes.get(position);
                        int type = StringUtils.toInt(item.pid);
                        // Choosing the type already in use only closes the popup, with no refetch.
                        if (timeType != type) {
                            timeType = type;
                            tvType.setText(item.name);
                            getData();
                        }
                        spType.dismiss();
                    };
                    spType = new SpinerPopWindow<>(context, timeTypes, listener, true);
                    spType.setWidth(tvType.getWidth());
                }
                spType.showAsDropDown(tvType);
                break;
            case R.id.tv_search:
                getData();
                break;
            case R.id.iv_add:
                // Each tap flips the order and refetches at once.
                if (sort == 0) {
                    sort = 1;
                    ivSort.setImageResource(R.mipmap.time_top2);
                } else {
                    sort = 0;
                    ivSort.setImageResource(R.mipmap.time_top);
                }
                getData();
                break;
            case R.id.tv_part:
                //选择部门
                DepartSelAdapter adapter = new DepartSelAdapter();
                adapter.setListener((item, position, node) -> {
                    // A tap only remembers the item; nothing is applied until the dialog's confirm
                    // result.
                    mDepartBean = item;
                });
                adapter.setList(mDepartList);

                ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择部门")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setType(-1)
                        .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.qb_px_400))
                        .setBaseAdapter(adapter)
                        .setIChooseResult(position -> {
                            // mDepartBean persists between openings, so confirming without a tap
                            // reapplies the previous pick. An id of 12 gives "12" and -1 gives "".
                            // The new id takes effect on the next getData.
                            if (mDepartBean != null) {
                                tvPart.setText(mDepartBean.depart_name);
                                mDepartId = mDepartBean.id != -1 ? mDepartBean.id + "" : "";
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Called from initData, the time-type popup, the sort toggle and the search tap.
     */
    public final void getData() {
        getP().getData(timeType, mDepartId, startTime, endTime, sort);
    }

    public final void initTimeTypes() {
        // The list is cleared first so a repeated call does not duplicate entries; pids "1" to "3"
        // are the timeType values the presenter receives.
        timeTypes.clear();
        CommenBean arrivalType = new CommenBean();
        arrivalType.name = "到货时间";
        arrivalType.pid = "1";
        timeTypes.add(arrivalType);

        CommenBean orderType = new CommenBean();
        orderType.name = "下单时间";
        orderType.pid = "2";
        timeTypes.add(orderType);

        CommenBean settleType = new CommenBean();
        settleType.name = "结清时间";
        settleType.pid = "3";
        timeTypes.add(settleType);
    }

    /**
     * type is not used; every failure closes the loading dialog and shows msg.
     */
    public void getFailInfo(String msg, int type) {
        dismissLoadingDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * Only stores the list; it is read when the department dialog opens.
     */
    public void setDepartList(List<BaseNode> departList) {
        this.mDepartList = departList;
    }

    /**
     * Both adapters get the same list, so row i in rcvLeft and row i in rcvRight describe the same
     * entry.
     */
    public void setData(List<DaySaleBean> dateList) {
        dismissLoadingDialog();
        leftAdapter.setNewInstance(dateList);
        rightAdapter.setNewInstance(dateList);
    }
}
