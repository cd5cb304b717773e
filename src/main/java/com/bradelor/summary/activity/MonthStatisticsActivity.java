/*
 * Shows a monthly sales summary for a chosen year, type and salesperson, with totals, a change
 * rate and a trend icon above a list. Type and year options come from JSON lists stored in
 * SharedPref, and the first of each is selected at start. The staff list comes from the presenter
 * through setStaffList. Picks from the three dropdowns only update typeId, yearId and userId.
 * getSaleMonthSummary sends them at start and on each refresh tap, and setData handles the reply.
 */
package com.bradelor.summary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.summary.MonthStatisticsAdapter;
import com.bradelor.summary.bean.MonthSummaryBean;
import com.bradelor.summary.present.MonthStatisticsPresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MonthStatisticsActivity extends XActivity<MonthStatisticsPresent> {
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.tv_years)
    public TextView tvYears;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_t_money)
    public TextView tvTMoney;
    @BindView(R.id.tv_q_money)
    public TextView tvQMoney;
    @BindView(R.id.tv_lv)
    public TextView tvLv;

    public MonthStatisticsAdapter mAdapter;
    public SpinerPopWindow<DriverBean> spStaff;
    public ArrayList<DriverBean> staffList;
    public SpinerPopWindow<String> spYear;
    public ArrayList<String> yearList;
    public SpinerPopWindow<BaseBean> spType;
    public ArrayList<BaseBean> typeList;
    /**
     * Both stay empty until initTypeList finds a stored list; they are sent as strings to the
     * summary query.
     */
    public String typeId = "", yearId = "";
    /**
     * 0 until a staff pick; the "all" entry at the head of the staff list also maps to 0.
     */
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("月度统计");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MonthStatisticsAdapter();
        rcv.setAdapter(mAdapter);

        // initTypeList must run before the first summary request, which reads typeId and yearId.
        // The staff list arrives separately and is only needed when its dropdown opens.
        getP().getStaffList();
        initTypeList();
        getP().getSaleMonthSummary(yearId, typeId, userId);
    }

    public final void initTypeList() {
        SharedPref pref = SharedPref.getInstance(getApplicationContext());
        //类型
        String typeList = pref.getString("ydtj_type", "");
        // Without a stored type list the options stay empty and typeId stays "", so the first
        // query carries no type.
        if (TextUtils.isEmpty(typeList)) {
            this.typeList = new ArrayList<>();
        } else {
            // The stored JSON is parsed into BaseBean items and the first becomes the default
            // type; e.g. a first entry with id 3 sets typeId to "3".
            this.typeList = GsonFactory.getSingletonGson().fromJson(typeList, new TypeToken<ArrayList<BaseBean>>() {
            }.getType());
            BaseBean bean = this.typeList.get(0);
            typeId = "" + bean.id;
            tvType.setText(bean.name);
        }
        //年份
        String yearList = pref.getString("year_list", "");
        if (TextUtils.isEmpty(yearList)) {
            this.yearList = new ArrayList<>();
        } else {
            this.yearList = GsonFactory.getSingletonGson().fromJson(yearList, new TypeToken<ArrayList<String>>() {
            }.getType());
            // The first stored year becomes the default: it is shown with the 年 suffix and sent as
            // is.
            String year = this.yearList.get(0);
            yearId = year;
            tvYears.setText(year + "年");
        }
    }

    @Override
    public MonthStatisticsPresent newP() {
        return new MonthStatisticsPresent();
    }

    @Override
    public void initListener() {
    }

    public final void showStaffPop() {
        // Tapping before setStaffList runs does nothing.
        if (staffList == null) {
            return;
        }
        // Each dropdown is built once on first use, with its width fixed from the anchor's width
        // at that moment, and reused after that.
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<>(context, staffList, (parent, view, position, id) -> {
                DriverBean bean = staffList.get(position);
                userId = StringUtils.toInt(bean.user_id);
                // The user_id string is converted to int. A 0, as on the "all" entry, clears the
                // label instead of showing a name.
                if (userId == 0) {
                    tvUser.setText(null);
                } else {
                    tvUser.setText(bean.user_name);
                }
                spStaff.dismiss();
            }, false);
            spStaff.setWidth(tvUser.getWidth());
        }
        spStaff.showAsDropDown(tvUser);
    }

    public final void showTypePop() {
        if (spType == null) {
            spType = new SpinerPopWindow<>(context, typeList, (parent, view, position, id) -> {
                // Picks only change the label and id; the summary is not requested until the
                // refresh tap.
                tvType.setText(typeList.get(position).name);
                typeId = typeList.get(position).id + "";
                spType.dismiss();
            }, false);
            spType.setWidth(tvType.getWidth());
        }
        spType.showAsDropDown(tvType);
    }

    public final void showYearPop() {
        if (spYear == null) {
            spYear = new SpinerPopWindow<>(context, yearList, (parent, view, position, id) -> {
                tvYears.setText(yearList.get(position) + "年");
                yearId = yearList.get(position);
                spYear.dismiss();
            }, false);
            spYear.setWidth(tvYears.getWidth());
        }
        spYear.showAsDropDown(tvYears);
    }

    @OnClick({R.id.iv_back, R.id.tv_years, R.id.tv_user, R.id.tv_type, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_years:
                showYearPop();
                break;
            case R.id.tv_user:
                showStaffPop();
                break;
            case R.id.tv_type:
                showTypePop();
                break;
            case R.id.tv_refresh:
                // Besides startup, this is the only place that requests the summary, using the
                // current year, type and user picks.
                getP().getSaleMonthSummary(yearId, typeId, userId);
                break;
        }
    }

    /**
     * A null staff list from the reply becomes empty before the "all" entry with user_id "0" goes
     * in at index 0, so the dropdown always has at least one row.
     */
    public void setStaffList(NetResult<ArrayList<DriverBean>> model) {
        staffList = model.data;
        if (staffList == null) {
            staffList = new ArrayList<>();
        }
        DriverBean dd = new DriverBean();
        dd.user_id = "0";
        dd.user_name = "全部业务员";
        staffList.add(0, dd);
    }

    public void setData(NetResult<MonthSummaryBean> result) {
        if (result.isSuccess()) {
            MonthSummaryBean data = result.data;
            if (data == null) {
                return;
            }
            List<MonthSummaryBean.ListBean> list = data.list;
            // b starts at zero, and each row's current and last values are folded into it through
            // BigDecimalUtil.getBigAbsNumber. The adapter gets that single value, computed across
            // the whole list, along with the type as an int.
            BigDecimal b = new BigDecimal("0");
            for (MonthSummaryBean.ListBean listBean : list) {
                b = BigDecimalUtil.getBigAbsNumber(b, listBean.zong);
                b = BigDecimalUtil.getBigAbsNumber(b, listBean.zong_last);
            }
            mAdapter.setOption(b.toString(), StringUtils.toInt(typeId));
            // Each reply replaces the adapter's data rather than appending to it.
            mAdapter.setNewInstance(list);

            MonthSummaryBean.TotalBean total = data.total;
            tvTMoney.setText(total.zong);
            tvQMoney.setText(total.zong_last);
            tvLv.setText(total.rate);
            // status 1 shows the down icon, -1 the up icon and 0 hides it; any other value leaves
            // the icon as it was.
            switch (total.status) {
                case 1:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.ms_rate_down);
                    break;
                case 0:
                    ivStatus.setVisibility(View.GONE);
                    break;
                case -1:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.ms_rate_up);
                    break;
            }
        } else {
            // A failed reply keeps the previous list and totals and only shows the message.
            ToastUtils.showToast(result.message);
        }
    }
}
