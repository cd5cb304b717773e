/*
 * Shows monthly sales statistics for a chosen period and type. initData sets up the list, loads
 * the type list cached in SharedPref under "ydtj_type", and asks the presenter for the available
 * periods. setYearList picks the first period and requests the summary, and the result comes back
 * through setData. The year and type popups and the query button request again with the current
 * yearId and typeId. setData fills the adapter, the three total labels and the trend icon.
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
import com.bradelor.summary.MonthStatisticsAdapter;
import com.bradelor.summary.bean.MonthSummaryBean;
import com.bradelor.summary.present.UserMonthStatisticsPresent;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserMonthStatisticsActivity extends XActivity<UserMonthStatisticsPresent> {
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.tv_years)
    public TextView tvYears;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_t_money)
    public TextView tvTMoney;
    @BindView(R.id.tv_q_money)
    public TextView tvQMoney;
    @BindView(R.id.tv_lv)
    public TextView tvLv;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;

    /**
     * Both popups are created on first open and reused afterwards.
     */
    public SpinerPopWindow<BaseBean> spType;
    public SpinerPopWindow<String> spYear;
    public MonthStatisticsAdapter mAdapter;
    /**
     * Sent with every summary request; both stay "" until a period or cached type is chosen.
     */
    public String yearId = "", typeId = "";
    public List<String> yearList;
    public List<String> yearShowList;
    public ArrayList<BaseBean> typeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("业务员月度统计");
        // The user selector is hidden; its click has no case in onClick.
        tvUser.setVisibility(View.GONE);
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MonthStatisticsAdapter();
        rcv.setAdapter(mAdapter);

        initTypeList();
        getP().getSaleMonth();
    }

    @Override
    public void initListener() {

    }

    /**
     * An empty stored string gives an empty list and leaves typeId as "". Otherwise the first
     * cached type is preselected and shown.
     */
    public final void initTypeList() {
        String s = SharedPref.getInstance(getApplicationContext()).getString("ydtj_type", "");
        if (TextUtils.isEmpty(s)) {
            typeList = new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<BaseBean>>() {
            }.getType();
            typeList = GsonFactory.getSingletonGson().fromJson(s, type);
            BaseBean bean = typeList.get(0);
            typeId = bean.id + "";
            tvType.setText(bean.name);
        }
    }

    @Override
    public UserMonthStatisticsPresent newP() {
        return new UserMonthStatisticsPresent();
    }

    /**
     * Each period has "-" replaced by 年 and 月 appended, so "a-b" shows as "a年b月". A null or empty
     * list leaves yearShowList null, which makes showYearPop do nothing.
     */
    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
        if (yearList != null && yearList.size() > 0) {
            yearShowList = new ArrayList<>();
            for (String period : yearList) {
                yearShowList.add(period.replace("-", "年") + "月");
            }

            // Choosing the first period here fires the first summary request.
            yearId = this.yearList.get(0);
            tvYears.setText(yearShowList.get(0));
            getP().getSaleMonthSummary(yearId, typeId);
        }
    }

    /**
     * The popup width is copied from tvType only when the popup is created.
     */
    public final void showTypePop() {
        if (spType == null) {
            spType = new SpinerPopWindow<>(context, typeList, (parent, view, position, id) -> {
                tvType.setText(typeList.get(position).name);
                // A request is sent only when the type actually changes; picking the current type
                // just updates the label and closes.
                if (typeId != null && !typeId.equals(typeList.get(position).id + "")) {
                    typeId = typeList.get(position).id + "";
                    getP().getSaleMonthSummary(yearId, typeId);
                } else {
                    typeId = typeList.get(position).id + "";
                }
                spType.dismiss();
            }, false);

            spType.setWidth(tvType.getWidth());
        }

        spType.showAsDropDown(tvType);
    }

    public final void showYearPop() {
        if (yearShowList == null) {
            return;
        }
        if (spYear == null) {
            spYear = new SpinerPopWindow<>(context, yearShowList, (parent, view, position, id) -> {
                // Requests with the newly picked period before yearId is updated, and only if it
                // differs from the old one.
                if (yearId != null && !yearId.equals(yearList.get(position))) {
                    getP().getSaleMonthSummary(yearList.get(position), typeId);
                }
                yearId = yearList.get(position);
                tvYears.setText(yearShowList.get(position));
                spYear.dismiss();
            }, false);

            spYear.setWidth(tvYears.getWidth());
        }

        spYear.showAsDropDown(tvYears);
    }

    @OnClick({R.id.back, R.id.tv_years, R.id.tv_user, R.id.tv_type, R.id.query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_years:
                showYearPop();
                break;
            case R.id.tv_type:
                showTypePop();
                break;
            case R.id.query:
                getP().getSaleMonthSummary(yearId, typeId);
                break;
        }
    }

    /**
     * Starting from 0, folds every row's zong and zong_last into one total with
     * BigDecimalUtil.getBigAbsNumber. It hands that total and the numeric typeId to the adapter
     * before the rows. On failure it only shows the message, and the views stay unchanged.
     */
    public void setData(NetResult<MonthSummaryBean> baseBean) {
        if (baseBean.isSuccess()) {
            MonthSummaryBean data = baseBean.data;
            if (data != null) {
                List<MonthSummaryBean.ListBean> list = data.list;
                BigDecimal total = new BigDecimal("0");
                for (MonthSummaryBean.ListBean bean : list) {
                    total = BigDecimalUtil.getBigAbsNumber(total, bean.zong);
                    total = BigDecimalUtil.getBigAbsNumber(total, bean.zong_last);
                }
                mAdapter.setOption(total.toString(), StringUtils.toInt(typeId));
                mAdapter.setNewInstance(list);

                MonthSummaryBean.TotalBean totalBean = data.total;
                tvTMoney.setText(totalBean.zong);
                tvQMoney.setText(totalBean.zong_last);
                tvLv.setText(totalBean.rate);
                // Status 1 shows the ms_rate_down image, -1 shows ms_rate_up, and 0 hides the
                // icon; any other value leaves the icon as it was.
                switch (totalBean.status) {
                    case 1:
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.ms_rate_down);
                        break;
                    case -1:
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.ms_rate_up);
                        break;
                    case 0:
                        ivStatus.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            ToastUtils.showToast(baseBean.message);
        }
    }
}
