/*
 * Lists staff sales statistics page by page. The results are filtered by a date range, a
 * department and a staff member, and sorted by quantity or amount. The fields hold the current
 * filter and paging state, and getDatas passes them to the presenter. The presenter answers
 * through initStatics or getFailInfo for the list, and through fillGradeLit and initStaffList for
 * the two filter dropdowns. Choosing a department reloads the staff list, which can reset the
 * staff choice. Dates are picked in two steps, start then end, and take effect only on the next
 * search, refresh, sort or page load.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.adapter.StaffSaleStatisticsAdapter;
import com.bradelor.statistics.bean.SaleStatistics;
import com.bradelor.statistics.present.StaffSaleStatisticsPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StaffSaleStatisticsActivity extends XActivity<StaffSaleStatisticsPresent> {
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.iv_sort_num)
    public ImageView ivSortNum;
    @BindView(R.id.iv_sort_money)
    public ImageView ivSortMoney;
    @BindView(R.id.rcv_order_list)
    public RecyclerView rcvOrderList;
    @BindView(R.id.tv_all_money)
    public TextView tvAllMoney;
    @BindView(R.id.tv_all_num)
    public TextView tvAllNum;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    /**
     * A single picker is shared by both date steps. clickPos tells its callback which date the
     * selection belongs to.
     */
    public TimePickerView timePv;
    public int clickPos;//1开始时间 2 结束时间
    public String startTime;//开始时间
    public String endTime;//结束时间
    public ArrayList<DepartBean> partList;
    public ArrayList<DriverBean> staffList;
    public SpinerPopWindow spPart;
    public SpinerPopWindow spStaff;
    public String partId; //部门id
    public String staffIds;//员工id
    /**
     * initStatics sets this to one past the page it just displayed. Refresh, search and sort reset
     * it to 1.
     */
    public int mPage;//下一次请求的页码
    public StaffSaleStatisticsAdapter adapter;
    /***
     * 0默认 1数量升 2 数量降 3金额升 4 金额 （1:数量升 2：数量降 3：金额升 4：金额降）
     */
    public int sort;//排序规则
    /**
     * These keep the chosen dates as Date objects so the picker can reopen preset to them.
     */
    public Date startDate;
    public Date endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_sale_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("员工销售统计");
        toolbar_right.setImageResource(R.mipmap.st_screen);
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        adapter = new StaffSaleStatisticsAdapter();
        rcvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rcvOrderList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);
        // Must run before getDatas, because it sets startTime and endTime to today. The first
        // query therefore covers only the current day.
        initTimer();
        mPage = 1;
        getDatas(1);
        getP().getDepartList();
        // partId is still null here, so the first staff list is requested without a department.
        getP().getStaffList(partId);
    }

    public final void getDatas(int page) {

        // Only a first-page load shows the blocking dialog. Later pages rely on the adapter's
        // load-more footer.
        if (page == 1) {
            showLoadingDialog();
        }
        getP().getSaleStatics(page, startTime, endTime, staffIds, partId, sort);
    }

    public final void initTimer() {
        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();
        endDate = calendar.getTime();
        endTime = startTime = Kits.Date.getYmd(startDate);
        // No start limit is set, and the end limit is today, so future dates cannot be picked.
        timePv = new PickerUtils()
                .setStartDate(null)
                .setEndDate(calendar)
                .setSelectDate(calendar)
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // The first pick stores the start and switches clickPos to 2. It then reopens
                    // the picker on the current end date. The next pick lands in the else branch
                    // and stores the end. No reload happens here.
                    if (clickPos == 1) {
                        startTime = time;
                        startDate = date;
                        clickPos = 2;
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(endDate);
                        timePv.setDate(cal);
                        timePv.show();
                    } else {
                        endTime = time;
                        endDate = date;
                    }
                });
    }

    @Override
    public StaffSaleStatisticsPresent newP() {
        return new StaffSaleStatisticsPresent();
    }

    @Override
    public void initListener() {
        // Load-more asks for mPage, the page after the last one shown.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDatas(mPage));
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getDatas(1);
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_part, R.id.tv_staff, R.id.tv_search, R.id.ll_sort_num, R.id.ll_sort_money, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Starts the two-step date flow at the start date.
                clickPos = 1;
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);
                timePv.setDate(cal);
                timePv.show();
                break;
            case R.id.tv_part:
                showPartPop();
                break;
            case R.id.tv_staff:
                showStaffPop();
                break;
            case R.id.ll_sort_num:
                // Taps on quantity alternate between 1 and 2. From sort 2 a tap gives 1 again,
                // because 2 is not 1. Moving from an amount sort resets the amount icon. On the
                // ascending-to-descending step only the quantity icon changes.
                if (sort != 1) {
                    sort = 1;
                    ivSortNum.setImageResource(R.mipmap.st_sort_asc);
                    ivSortMoney.setImageResource(R.mipmap.st_sort_none);
                } else {
                    sort = 2;
                    ivSortNum.setImageResource(R.mipmap.st_sort_desc);
                }
                mPage = 1;
                getDatas(1);
                break;
            case R.id.ll_sort_money:
                // Works the same way as the quantity header, with 3 for ascending and 4 for
                // descending.
                if (sort != 3) {
                    sort = 3;
                    ivSortNum.setImageResource(R.mipmap.st_sort_none);
                    ivSortMoney.setImageResource(R.mipmap.st_sort_asc);
                } else {
                    sort = 4;
                    ivSortMoney.setImageResource(R.mipmap.st_sort_desc);
                }
                mPage = 1;
                getDatas(1);
                break;
            case R.id.tv_search:
                mPage = 1;
                getDatas(1);
                break;
        }
    }

    public final void showPartPop() {
        // The popup is built once. Its click handler reads partList and spPart when clicked, so it
        // always indexes the current list.
        if (spPart == null) {
            spPart = new SpinerPopWindow<>(context, partList, (parent, view, position, id) -> {
                DepartBean depart = partList.get(position);
                partId = depart.id + "";
                tvPart.setText(depart.depart_name);
                // Changing the department reloads the staff list. initStaffList then drops a staff
                // choice that is not in the new list.
                getP().getStaffList(partId);
                spPart.dismiss();
            });
            spPart.setWidth(tvPart.getWidth());
        }
        // The list is passed again only when the popup has none. This covers a department list
        // that arrived after the popup was first built.
        if (spPart.getList() == null || spPart.getList().size() == 0) {
            spPart.setList(partList);
        }
        spPart.showAsDropDown(tvPart);
    }

    public final void showStaffPop() {
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<>(context, staffList, (parent, view, position, id) -> {
                DriverBean staff = staffList.get(position);
                staffIds = staff.user_id;
                tvStaff.setText(staff.user_name);
                spStaff.dismiss();
            });
            spStaff.setWidth(tvStaff.getWidth());
        }
        // Set on every open because the staff list changes with each department choice.
        spStaff.setList(staffList);
        spStaff.showAsDropDown(tvStaff);
    }

    /**
     * Clears the swipe spinner, the dialog and the load-more state together, since the failure
     * could come from any of these paths.
     */
    public void getFailInfo(String msg, int type) {
        swipe.setRefreshing(false);
        dismissLoadingDialog();
        adapter.getLoadMoreModule().loadMoreFail();
        ToastUtils.showToast(msg);
    }

    public void initStatics(SaleStatistics data, int curPage) {
        // For example, after page 1 arrives, load-more asks for page 2.
        mPage = curPage + 1;
        // Page 1 replaces the rows and the totals. Later pages append rows, or end load-more when
        // empty.
        if (curPage == 1) {
            dismissLoadingDialog();
            swipe.setRefreshing(false);
            adapter.setNewInstance(data.rows);
            tvAllMoney.setText(data.goods_total_money);
            tvAllNum.setText(data.str_unit_type);
        } else {
            if (data == null || data.rows == null || data.rows.size() <= 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(data.rows);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    public void initStaffList(ArrayList<DriverBean> staffList) {
        if (staffList == null) {
            staffList = new ArrayList<>();
        }
        // The head entry "全部员工" carries user_id "0". Picking it from the popup therefore sends "0"
        // as staffIds.
        DriverBean driverBean = new DriverBean();
        driverBean.user_id = "0";
        driverBean.user_name = "全部员工";
        staffList.add(0, driverBean);
        this.staffList = staffList;
        // If the chosen staff member is not in the new list, the label and staffIds reset. A null
        // staffIds is then passed instead of "0".
        if (!TextUtils.isEmpty(staffIds)) {
            boolean isHave = false;
            for (DriverBean staff : this.staffList) {
                if (staffIds.equals(staff.user_id)) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                tvStaff.setText("全部员工");
                staffIds = null;
            }
        }
    }

    public void fillGradeLit(ArrayList<DepartBean> departList) {
        if (departList == null) {
            departList = new ArrayList<>();
        }
        // Put at index 0 with id 0, so picking it sets partId to "0".
        DepartBean depart = new DepartBean();
        depart.id = 0;
        depart.depart_name = "全部部门";
        departList.add(0, depart);
        partList = departList;
    }
}
