/*
 * Profit report screen driven by a selected year and month, both held as strings. initData starts
 * on the current calendar month and asks the presenter for the year list, the month list of that
 * year and the report for the pair; fillYear, fillMouth and fillInfo take the results. One shared
 * dropdown serves both pickers, and mPopType records which one is open so the item listener knows
 * which list and field to update. Choosing values only changes the selection; the report reloads
 * on a search tap or a pull to refresh.
 */
package com.bradelor.money.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.adapter.CashRateAdapter;
import com.bradelor.money.bean.CashRateItemBean;
import com.bradelor.money.present.CashRatePresent;

import java.util.Calendar;
import java.util.List;

public class CashRateActivity extends XActivity<CashRatePresent> {
    public CashRateAdapter mAdapter;
    public String mMouth;
    public List<CashRateItemBean> mMouthList;
    /**
     * Holds 1 while the year list is shown and 2 while the month list is shown; showPop sets it
     * before the window opens.
     */
    public int mPopType;
    public SpinerPopWindow mPopWindow;
    public String mYear;
    public List<CashRateItemBean> mYearList;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvMonth)
    public TextView tvMonth;
    @BindView(R.id.tvProfit)
    public TextView tvProfit;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.tvYear)
    public TextView tvYear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_rate;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_title.setText("利润报表");
        this.toolbar_left.setImageResource(R.mipmap.back);
        this.mAdapter = new CashRateAdapter(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        Calendar now = Calendar.getInstance();
        this.mYear = now.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from 0, so a January date gives 0 and mMouth becomes "1".
        this.mMouth = (now.get(Calendar.MONTH) + 1) + "";
        this.tvYear.setText(this.mYear + "年");
        this.tvMonth.setText(this.mMouth + "月");
        getP().cashSubjectYear();
        getP().cashSubjectMonth(this.mYear);
        getP().cashSubjectRate(this.mYear, this.mMouth);
    }

    @Override
    public void initListener() {
        // Pull to refresh reloads the report for the current selection; fillInfo stops the
        // spinner.
        this.swipeRefresh.setOnRefreshListener(() -> getP().cashSubjectRate(this.mYear, this.mMouth));
        // Created with no items; showPop supplies the year or month list each time the window
        // opens.
        this.mPopWindow = new SpinerPopWindow<>(this.context, null, (parent, view, position, id) -> {
            int popType = this.mPopType;
            if (popType == 1) {
                // A picked year replaces mYear and reloads that year's months, but mMouth keeps
                // its old value until a month is picked.
                CashRateItemBean year = this.mYearList.get(position);
                this.mYear = year.id;
                this.tvYear.setText(year.name);
                getP().cashSubjectMonth(year.id);
            } else if (popType == 2) {
                CashRateItemBean month = this.mMouthList.get(position);
                this.mMouth = month.id;
                this.tvMonth.setText(month.name);
            }
            this.mPopWindow.dismiss();
        });
    }

    @Override
    public CashRatePresent newP() {
        return new CashRatePresent();
    }

    /**
     * Branches on the view id; an id outside these four does nothing, and the tvYear case is the
     * final else branch.
     */
    @OnClick({R.id.toolbar_left, R.id.tvYear, R.id.tvMonth, R.id.tvSearch})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left) {
            finish();
        } else if (id == R.id.tvMonth) {
            showPop(2, this.mMouthList, this.tvMonth);
        } else if (id == R.id.tvSearch) {
            getP().cashSubjectRate(this.mYear, this.mMouth);
        } else if (id != R.id.tvYear) {
        } else {
            showPop(1, this.mYearList, this.tvYear);
        }
    }

    /**
     * The width matches the anchor so the dropdown lines up under the year or month field.
     */
    public final void showPop(int popType, List items, View anchor) {
        this.mPopType = popType;
        this.mPopWindow.setList(items);
        this.mPopWindow.setWidth(anchor.getWidth());
        this.mPopWindow.showAsDropDown(anchor);
    }

    public void fillInfo(List<MultipleItemEntity> list, String profit) {
        this.swipeRefresh.setRefreshing(false);
        this.mAdapter.setList(list);
        // The profit string is shown exactly as passed in, after the fixed income-minus-expense
        // label.
        this.tvProfit.setText("利润（收入-支出）= " + profit);
    }

    public void fillYear(List<CashRateItemBean> list) {
        this.mYearList = list;
    }

    public void fillMouth(List<CashRateItemBean> list) {
        // The previous month list is emptied in place before the new one replaces it.
        List<CashRateItemBean> oldMonths = this.mMouthList;
        if (oldMonths != null) {
            oldMonths.clear();
        }
        this.mMouthList = list;
    }
}
