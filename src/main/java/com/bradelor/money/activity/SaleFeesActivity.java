/*
 * Lists sale-expense records a page at a time and shows their totals and a marker for unchecked
 * records. The list can be filtered by supplier, staff member, expense type, sale type, a date
 * range and the remark and name boxes. initData builds the list and the date picker, requests page
 * one, and starts loading the staff, supplier, expense-type and sale-type choices. Each pick only
 * stores an id or a date in a field, and getList reads them all when it asks for a page, so a
 * changed filter applies on the next refresh. setList, getFailInfo, fillSupp, setFeesList and
 * setSaleTypeList take loaded results back in.
 */
package com.bradelor.money.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.adapter.ChoseSupplierAdapter;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.adapter.ChoseFeesTypeAdapter;
import com.bradelor.money.adapter.SaleFeesAdapter;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.bean.SaleFeesBean;
import com.bradelor.money.bean.SaleFeesListBean;
import com.bradelor.money.present.SaleFeesPresent;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 销售费用
 */
public class SaleFeesActivity extends XActivity<SaleFeesPresent> {
    /*费用类型*/
    @BindView(R.id.tv_fees_type)
    public TextView tvFeesType;
    /*名称*/
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /*销售费用合计*/
    @BindView(R.id.tv_total_sale)
    public TextView tvTotalSale;
    /*未报销合计*/
    @BindView(R.id.tv_unMoney)
    public TextView tvUnMoney;
    /*业务员*/
    @BindView(R.id.tv_user)
    public TextView tvUser;
    /*销售类型*/
    @BindView(R.id.tv_sale_type)
    public TextView tvSaleType;
    /*供应商*/
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    /*未审核*/
    @BindView(R.id.dot_unCheck)
    public View dotUnCheck;
    @BindView(R.id.et_remark)
    public EditText etRemark;

    /**
     * Rebuilt on each supplier tap. The supplier and expense-type item clicks both dismiss it, so
     * it must be set before either adapter's click can fire.
     */
    public ChoseOnlyDialog choseOnlyDialog;
    //页码
    public int mPage = 1;
    public SaleFeesAdapter mAdapter;
    //下拉类型：1：费用类型，2：销售类型
    public int mPopType, clickPos;
    public SpinerPopWindow mPopWindow;
    public List<FeesTypeBean> fundsList;
    public List<FeesTypeBean> saleTypeList;
    /**
     * Current filter ids sent by getList. In each of them 0 stands for the 'all' choice, and
     * picking that choice also clears the matching text.
     */
    public int mFundId, mSaleType, userId, mSupplierId;
    public ChoseFeesTypeAdapter choseFeesTypeAdapter;
    public ChoseSupplierAdapter choseSupplierAdapter;
    public List<SupplierSetBean> mSupplierList;
    public SpinerPopWindow<DriverBean> spStaff;
    public ArrayList<DriverBean> staffList;
    /**
     * The date range sent by getList, as text. startDate and endDate hold the same moments so the
     * picker can reopen on them.
     */
    public String startTime;
    public String endTime;
    public Date startDate;
    public Date endDate;
    public TimePickerView timePv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_fees;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("销售费用");
        toolbar_left.setImageResource(R.mipmap.fanhui);
        tvRight.setText("销售费用科目设置");
        tvRight.setVisibility(View.VISIBLE);
        mAdapter = new SaleFeesAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        // This must run before refresh, because getList sends startTime and endTime and this is
        // where they are filled.
        initTimePicker();
        refresh();
        getStaffList();
        // Supplier, expense-type and sale-type choices load through the presenter. Until they
        // arrive, mSupplierList, fundsList and saleTypeList stay null.
        getP().supplierIndex(null);
        getP().getFeesTypeList();
        getP().initSaleType();
    }

    /**
     * Starts again from page 1 with the loading dialog shown. It runs at start, on swipe, from the
     * refresh button and when a child screen returns OK.
     */
    public final void refresh() {
        showLoadingDialog();
        mPage = 1;
        getList();
    }

    public final void getStaffList() {
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError t) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                // Only a 200 code keeps the result. A null list becomes empty so that position 0
                // is always the 'all staff' entry with id "0", and picking that entry sets userId
                // to 0.
                if (result.code == 200) {
                    staffList = result.data;
                    if (staffList == null) {
                        staffList = new ArrayList<>();
                    }
                    DriverBean bean = new DriverBean();
                    bean.user_id = "0";
                    bean.user_name = "全部业务员";
                    staffList.add(0, bean);
                }
            }
        }, bindToLifecycle());
    }

    public final void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();
        endTime = Kits.Date.getYmd(endDate);

        // Calendar is lenient by default, so a day-of-year below 1 rolls into the previous year.
        // On day 30, for example, setting -60 yields the date 90 days earlier. After this,
        // calendar holds the start date and becomes the picker's first selection.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 90);
        startDate = calendar.getTime();
        startTime = Kits.Date.getYmd(startDate);

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // The latest date the picker allows is the moment it is built.
        timePv = new PickerUtils().setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(calendar)
                .showBottom(true)
                .initTimePicker(this, (date, time, v2) -> {
                    // clickPos is set by onClick before show, and it decides which end of the
                    // range this pick replaces.
                    if (clickPos == 1) {
                        startTime = time;
                        startDate = date;
                        tvStartTime.setText(time);
                    } else {
                        endTime = time;
                        endDate = date;
                        tvEndTime.setText(time);
                    }
                });
    }


    @Override
    public SaleFeesPresent newP() {
        return new SaleFeesPresent();
    }

    @Override
    public void initListener() {
        // Each load-more request uses the current mPage and the filter fields as they are at that
        // moment.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getList);
        swipe.setOnRefreshListener(this::refresh);
        // One popup serves both expense type and sale type. showPop sets mPopType and the list
        // before showing, and this listener uses mPopType to index the right list.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1: //费用类型
                    FeesTypeBean bean = fundsList.get(position);
                    // Id 0 is the 'all' entry, so it clears both the text and the filter.
                    if (bean.id == 0) {
                        tvFeesType.setText("");
                        mFundId = 0;
                    } else {
                        tvFeesType.setText(bean.name);
                        mFundId = bean.id;
                    }
                    break;
                case 2: //销售类型
                    bean = saleTypeList.get(position);
                    mSaleType = bean.id;
                    if (mSaleType == 0) {
                        tvSaleType.setText("");
                    } else {
                        tvSaleType.setText(bean.name);
                    }
                    break;
            }
            mPopWindow.dismiss();
        });

        // Request code 200 makes a RESULT_OK return reload the list from page 1.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SaleFeesListBean item = mAdapter.getItem(position);
            Router.newIntent(context)
                    .to(SaleFeesInfoActivity.class)
                    .putInt("id", item.id)
                    .requestCode(200)
                    .launch();
        });
    }

    public void getList() {
        // Sends every filter field plus the remark and name box text as typed at this moment. The
        // fixed 1 is passed unchanged for every page.
        getP().getSaleList(mSupplierId, userId, mFundId, startTime, endTime, 1, mPage,
                etRemark.getText().toString(), etName.getText().toString(), mSaleType);
    }

    @OnClick({R.id.iv_back, R.id.tv_fees_type, R.id.tv_sale_type, R.id.tv_start_time, R.id.tv_company,
            R.id.tv_refresh, R.id.tv_user, R.id.tv_end_time, R.id.tv_right, R.id.tv_uncheck, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fees_type: //费用类型
                showPop(1, fundsList, tvFeesType);
                break;
            case R.id.tv_sale_type: //销售类型
                showPop(2, saleTypeList, tvSaleType);
                break;
            case R.id.tv_refresh: //刷新列表
                refresh();
                break;
            case R.id.tv_start_time:  //开始时间
                // The same picker serves both dates. clickPos tells its callback which date to
                // change, and setDate reopens the picker on the current value.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                timePv.setDate(calendar);
                timePv.show();
                break;
            case R.id.tv_end_time:  //截止时间
                clickPos = 2;
                calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                timePv.setDate(calendar);
                timePv.show();
                break;
            case R.id.tv_right:
                // Request code 100 reloads the expense types when the settings screen returns OK.
                Router.newIntent(context)
                        .to(SaleFeesSettingActivity.class)
                        .requestCode(100)
                        .launch();
                break;
            case R.id.tv_uncheck: //未审核
                Router.newIntent(context)
                        .to(SaleFeesUnCheckActivity.class)
                        .requestCode(200)
                        .launch();
                break;
            case R.id.tv_add:  //添加销售费用
                Router.newIntent(context)
                        .to(AddSaleFeesActivity.class)
                        .requestCode(200)
                        .launch();
                break;
            case R.id.tv_user:
                showStaffPop();
                break;
            case R.id.tv_company: //供应商
                // Reuses choseSupplierAdapter, which stays null until fillSupp has run.
                choseOnlyDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("供应商")
                        .setType(1)
                        .setIChooseResult(item -> {

                        })
                        .setSearchCallBack(filterStr -> {
                            // Filtering is a substring match on supp_name. An empty filter, or no
                            // loaded list, puts back the full list, including the 'all' entry.
                            if (mSupplierList != null && !TextUtils.isEmpty(filterStr)) {
                                List<SupplierSetBean> data = new ArrayList<>();
                                for (SupplierSetBean supplier : mSupplierList) {
                                    if (supplier.supp_name.contains(filterStr)) {
                                        data.add(supplier);
                                    }
                                }
                                if (choseSupplierAdapter != null) {
                                    choseSupplierAdapter.setNewInstance(data);
                                }
                            } else {
                                if (choseSupplierAdapter != null) {
                                    choseSupplierAdapter.setNewInstance(mSupplierList);
                                }
                            }
                        })
                        .setBaseAdapter(choseSupplierAdapter);
                choseOnlyDialog.show();

                break;
        }
    }

    /**
     * 显示下拉筐
     */
    public final void showPop(int type, List list, View view) {
        // The type must be set before showing so the shared click listener indexes the right list.
        // The popup is sized to the width of the view it drops from.
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(view);
    }

    public final void showStaffPop() {
        // Without a loaded list the tap only starts a fetch, and the user must tap again once the
        // list arrives.
        if (staffList == null) {
            getStaffList();
            return;
        }
        // Built only once, using the current staffList and tvUser's width at that time. Later taps
        // only show it again.
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<>(context, staffList, (parent, view, position, id) -> {
                DriverBean bean = staffList.get(position);
                //员工反选
                userId = StringUtils.toInt(bean.user_id);
                if (userId == 0) {
                    tvUser.setText(null);
                } else {
                    tvUser.setText(bean.user_name);
                }
                spStaff.dismiss();
            }, true);
            spStaff.setWidth(tvUser.getWidth());
        }
        spStaff.showAsDropDown(tvUser);
    }


    /*填充供应商*/
    public void fillSupp(List<SupplierSetBean> list) {
        // A null list becomes empty so the 'all' entry with supp_id 0 still goes in at position 0.
        // Note that the list passed in is itself changed.
        if (list == null) {
            list = new ArrayList<>();
        }

        SupplierSetBean bean = new SupplierSetBean();
        bean.supp_id = 0;
        bean.supp_name = "全部";

        list.add(0, bean);
        this.mSupplierList = list;
        if (mSupplierList.size() > 0) {
            // The adapter is made once. Later loads only swap its data, so the dialog stays wired
            // to the same adapter.
            if (choseSupplierAdapter == null) {
                choseSupplierAdapter = new ChoseSupplierAdapter(mSupplierList);
                choseSupplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                    SupplierSetBean supplierSetBean = choseSupplierAdapter.getData().get(position);
                    ChoseSupplierAdapter supplierAdapter = (ChoseSupplierAdapter) adapter;
                    // Marks the chosen row and redraws the list. Errors while redrawing are
                    // ignored so the pick still applies.
                    supplierAdapter.setPosition(supplierSetBean);
                    try {
                        ListUtils.notifyDataSetChanged(supplierAdapter.getRecyclerView(), supplierAdapter);
                    } catch (Exception e) {
                    }

                    if (supplierSetBean.supp_id == 0) {
                        tvCompany.setText("");
                        mSupplierId = 0;
                    } else {
                        tvCompany.setText(supplierSetBean.supp_name);
                        mSupplierId = supplierSetBean.supp_id;
                    }
                    choseOnlyDialog.dismiss();

                });
            } else {
                choseSupplierAdapter.setNewInstance(mSupplierList);
            }
        }
    }

    public void setList(SaleFeesBean bean, int refThis) {
        // Ends both the loading dialog and the swipe spinner, whichever page arrived.
        dismissLoadingDialog();
        swipe.setRefreshing(false);

        // Counts up before the null check, so even a missing response moves on to the next page
        // number.
        mPage++;
        if (bean != null) {
            // total_uncheck is text, and a value above 0 shows the unchecked dot. For example, "3"
            // shows it and "0" hides it.
            if (StringUtils.toInt(bean.total_uncheck) > 0) {
                dotUnCheck.setVisibility(View.VISIBLE);
            } else {
                dotUnCheck.setVisibility(View.GONE);
            }
            // Page 1 replaces both the rows and the totals. in_total_amount fills the sale total
            // and out_total_amount fills the unreimbursed total.
            if (refThis == 1) { //第一页
                tvTotalSale.setText(bean.in_total_amount);
                tvUnMoney.setText(bean.out_total_amount);
                mAdapter.setNewInstance(bean.rows);
            } else {
                List<SaleFeesListBean> rows = bean.rows;
                // A later page that has rows is appended and lets load-more fire again. An empty
                // or missing page ends load-more.
                if (rows != null && rows.size() > 0) {
                    mAdapter.addData(bean.rows);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else { //没有更多了
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }

    public void getFailInfo(NetError t, int refThis) {
        // If page 1 fails, the list is emptied so the empty view shows. If a later page fails,
        // load-more is marked failed so it can be retried.
        getFailInfo(t);
        if (refThis == 1) {
            swipe.setRefreshing(false);
            mAdapter.setNewInstance(null);
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /*填充费用类型*/
    public void setFeesList(List<FeesTypeBean> list) {
        this.fundsList = list;
        // The adapter is made once with this list. Later loads, such as after the settings screen
        // returns, only swap its data.
        if (choseFeesTypeAdapter == null) {
            choseFeesTypeAdapter = new ChoseFeesTypeAdapter(fundsList);
            choseFeesTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                FeesTypeBean listBean = choseFeesTypeAdapter.getData().get(position);
                ChoseFeesTypeAdapter feesTypeAdapter = (ChoseFeesTypeAdapter) adapter;
                feesTypeAdapter.setPosition(listBean);
                try {
                    ListUtils.notifyDataSetChanged(feesTypeAdapter.getRecyclerView(), feesTypeAdapter);
                } catch (Exception e) {
                }

                // Id 0 clears the expense-type filter, the same rule the popup follows.
                if (listBean.id == 0) {
                    tvFeesType.setText("");
                    mFundId = 0;
                } else {
                    tvFeesType.setText(listBean.name);
                    mFundId = listBean.id;
                }
                choseOnlyDialog.dismiss();

            });
        } else {
            choseFeesTypeAdapter.setNewInstance(fundsList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes from the detail, unchecked and add screens and reloads the list. Code 100
        // comes from the settings screen and reloads the expense types.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getP().getFeesTypeList();
        }
    }

    public void setSaleTypeList(List<FeesTypeBean> saleTypeList) {
        // Only stored here. The sale-type popup reads it when shown, so a tap before it loads
        // passes null to the popup.
        this.saleTypeList = saleTypeList;
    }
}
