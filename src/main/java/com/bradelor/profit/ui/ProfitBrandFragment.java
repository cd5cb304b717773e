/*
 * Shows a gross-profit report split by goods category (type 1) or brand (type 2): a pie chart,
 * totals and two side-by-side lists sit in a header on top of a RecyclerView. Filter values (date
 * range, department, staff, brand or category, sale type) live in fields that the click handlers
 * and pickers overwrite, and getData sends them all to ProfitBrandPresent. The public fill and
 * init methods take loaded results: fillInfo draws the report, while initStaffList, initBrands,
 * initClass, initOrderType and fillGradeLit supply the choices that the selection dialogs and
 * popup show. In initData the time picker and default dates are set up first, the type is read
 * before any adapter is built, and the header is attached to mAdapter before the first query.
 */
package com.bradelor.profit.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.ChartPie;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.profit.adapter.ChoseGoodsClassAdapter;
import com.bradelor.profit.adapter.ChoseManyBrandsAdapter;
import com.bradelor.profit.adapter.ChoseUserAdapter;
import com.bradelor.profit.adapter.ProfitBrandAdapter;
import com.bradelor.profit.adapter.ProfitBrandLeftAdapter;
import com.bradelor.profit.adapter.ProfitBrandRightAdapter;
import com.bradelor.profit.bean.OrderType;
import com.bradelor.profit.bean.ProfitBrandBean;
import com.bradelor.profit.present.ProfitBrandPresent;
import com.bradelor.setting.adapter.DepartSelAdapter;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Changing a filter only updates fields and labels; no query runs until the search button or
 * pull-to-refresh calls refresh.
 */
public class ProfitBrandFragment extends XLazyFragment<ProfitBrandPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_sale_type)
    public TextView tvSaleType;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    /**
     * One picker instance is reused for both ends of the range, and mClickPos tells its callback
     * which end is being picked.
     */
    public TimePickerView pvTime;//时间选择
    public TextView tvSale; //销售额
    public TextView tvReturn; //退货额
    public TextView tvProfit; //毛利润
    public TextView tvProfitRate; //毛利润率
    public TextView tvPrecent;//毛利占比
    public LinearLayout llTotal;
    public LinearLayout llTotalRight;
    public ProfitBrandAdapter mAdapter;
    public List<BaseNode> mDepartList;//部门列表
    public int mClickPos;//1为开始时间，2为结束时间
    /**
     * mStartDate and mEndDate hold the picked Date values used to preset the picker, while
     * mStartTime and mEndTime hold the formatted strings sent in queries.
     */
    public Date mStartDate;
    public Date mEndDate;
    public ProfitBrandLeftAdapter leftAdapter;
    public ProfitBrandRightAdapter rightAdapter;

    /**
     * initData runs initTimePicker before its first getData, so that query goes out with the
     * default range rather than these empty values.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    /**
     * Sale type id sent with each query; it is replaced by the id of the OrderType picked in
     * showPopWindow.
     */
    public int mSaleType = 1;
    public String mDepartId = "0"; //部门传0
    /**
     * brandId and classId use "0" for no filter; choseData replaces them with the id string the
     * presenter builds from the ticked rows.
     */
    public String brandId = "0";//品牌
    public String classId = "0";//品类
    public String staffIds = "";//业务员,传空为全部

    /**
     * These lists back the selection dialogs and the sale-type popup; staffList and classes
     * include the synthetic "0" row added by initStaffList and initClass.
     */
    public ArrayList<User> staffList;
    public ArrayList<OrderType> orderTypes;
    public ArrayList<GoodsClass> classes;

    public int mType; // 1品类 2品牌
    public ChartPie pieChart;
    public RecyclerView rcvLeft;
    public RecyclerView rcvRight;

    public SpinerPopWindow spinerPopWindow;
    public ChoseGoodsClassAdapter choseClassAdapter;
    public ChoseUserAdapter choseStaffAdapter;
    public ChoseManyBrandsAdapter choseBrandsAdapter;
    public DepartBean mDepartBean;
    /**
     * Last dialog opened by choseData; the item click handlers refresh its RecyclerView so ticks
     * show while it is open.
     */
    public BaseDialogFragment choseDialog;

    /**
     * The type argument is read back in initData and decides category (1) or brand (2) mode for
     * the adapters, the header title, the filter label and the query.
     */
    public static ProfitBrandFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ProfitBrandFragment fragment = new ProfitBrandFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profit_brand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTimePicker();
        // mType must be set before the adapters below are created, because each takes it as a
        // constructor argument.
        mType = getArguments().getInt("type");
        mAdapter = new ProfitBrandAdapter(mType);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // initHeader calls addHeaderView on mAdapter, so it has to run after mAdapter exists.
        initHeader();

        // Only the list matching the mode is loaded; tv_brand doubles as the category filter in
        // type 1, so the brand hint is set only in type 2.
        if (mType == 1) {
            getP().getClassList();
        } else {
            tvBrand.setHint("全部品牌");
            getP().getBrands();
        }

        getP().getStaffList("0");
        getP().getOrderType();

        // The first query uses the defaults: the last 30 days, department "0", empty staff ids,
        // brand or class "0" and sale type 1.
        getData();
    }

    public final void initHeader() {
        // The header is inflated once and holds every view that shows report data; fillInfo never
        // sets rows on mAdapter and only toggles its empty view.
        View heardView = LayoutInflater.from(context).inflate(R.layout.header_profit_brand, null);

        TextView tvTitle = heardView.findViewById(R.id.text_name);
        pieChart = heardView.findViewById(R.id.chartPie);
        llTotal = heardView.findViewById(R.id.ll_total);
        llTotalRight = heardView.findViewById(R.id.ll_total_right);

        rcvLeft = heardView.findViewById(R.id.rcv_left);
        rcvRight = heardView.findViewById(R.id.rcv_right);
        tvSale = heardView.findViewById(R.id.tv_sale);
        tvReturn = heardView.findViewById(R.id.tv_return);
        tvProfit = heardView.findViewById(R.id.tv_profit);
        tvProfitRate = heardView.findViewById(R.id.tv_profit_rate);
        tvPrecent = heardView.findViewById(R.id.tv_precent);

        // fillInfo gives both side lists the same rows; both adapters are built with mType.
        leftAdapter = new ProfitBrandLeftAdapter(mType);
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvLeft.setAdapter(leftAdapter);

        rightAdapter = new ProfitBrandRightAdapter(mType);
        rcvRight.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setAdapter(rightAdapter);

        if (mType == 2) {
            tvTitle.setText("品牌名称");
        }
        mAdapter.addHeaderView(heardView);
    }

    /**
     * mType selects the category or brand request; the only difference in arguments is classId
     * versus brandId.
     */
    public final void getData() {
        if (mType == 1) {
            getP().getProfitClass(mStartTime, mEndTime, staffIds, classId, mDepartId, mSaleType);
        } else {
            getP().getProfitBrand(mStartTime, mEndTime, staffIds, brandId, mDepartId, mSaleType);
        }
    }

    @Override
    public ProfitBrandPresent newP() {
        return new ProfitBrandPresent();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reruns the query with the current filters; fillInfo stops the spinner.
        swipeRefresh.setOnRefreshListener(() -> refresh());
    }

    @OnClick({R.id.tv_part, R.id.tv_time, R.id.tv_brand, R.id.tv_staff, R.id.tv_sale_type, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_part:
                DepartSelAdapter adapter = new DepartSelAdapter();
                // The listener only remembers the tapped department; nothing is applied until the
                // dialog's confirm callback runs.
                adapter.setListener((model, pPosition, cPosition) -> {
                    mDepartBean = model;
                });
                adapter.setList(mDepartList);
                ChoseOnlyDialog.create(getChildFragmentManager())
                        .setTitle("选择部门")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setType(-1)
                        .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dialog_height_chose))
                        .setBaseAdapter(adapter)
                        .setIChooseResult(pos -> {
                            // mDepartBean survives between openings, so confirming without a tap
                            // reapplies the last department, and if no department was ever tapped
                            // the confirm does nothing.
                            if (mDepartBean != null) {
                                tvPart.setText(mDepartBean.depart_name);
                                // An id of -1 is sent as an empty string and any other id as its
                                // decimal text, for example 12 becomes "12".
                                mDepartId = mDepartBean.id == -1 ? "" : mDepartBean.id + "";
                            }
                        }).show();
                break;

            case R.id.tv_time:
                // Setting 1 makes the picker callback treat the first pick as the start date and
                // then reopen for the end date.
                mClickPos = 1;
                Calendar calendar = Calendar.getInstance();
                // mStartDate is set in initTimePicker, so the picker opens on the current start
                // date.
                calendar.setTime(mStartDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;

            case R.id.tv_staff:
                // The last argument tells choseData which id string to rebuild on confirm: 1
                // staff, 2 brand, 3 category.
                choseData("选择业务员", choseStaffAdapter, 1);
                break;

            case R.id.tv_brand:
                if (mType == 1) {
                    choseData("选择品类", choseClassAdapter, 3);
                } else {
                    choseData("选择品牌", choseBrandsAdapter, 2);
                }
                break;

            case R.id.tv_sale_type:
                showPopWindow(3);
                break;

            case R.id.tv_search:
                refresh();
                break;

        }
    }

    /**
     * Opens a multi-select dialog over an adapter whose rows carry isChosed flags, toggled by the
     * handlers set in initStaffList, initBrands and initClass. On confirm the presenter turns the
     * flags into an id string, and the label shows whether a subset or everything is chosen.
     */
    public final void choseData(String title, BaseQuickAdapter adapter, int type) {
        choseDialog = ChoseOnlyDialog.create(getChildFragmentManager())
                .setTitle(title)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setType(-1)
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dialog_height_chose))
                .setBaseAdapter(adapter)
                .setIChooseResult(pos -> {
                    switch (type) {
                        case 1:
                            // staffIds is rebuilt from the flags in staffList; an empty value or
                            // "0" is shown as all staff.
                            staffIds = getP().getStaffIds(staffList);
                            if (!TextUtils.isEmpty(staffIds) && !staffIds.equals("0")) {
                                tvStaff.setText("部分员工");
                            } else {
                                tvStaff.setText("全部员工");
                            }
                            break;

                        case 2:
                            // Brand flags are read from the adapter's data, since initBrands keeps
                            // no separate list field.
                            brandId = getP().getBrandIds(choseBrandsAdapter.getData());
                            if (!TextUtils.isEmpty(brandId) && !brandId.equals("0")) {
                                tvBrand.setText("部分品牌");
                            } else {
                                tvBrand.setText("全部品牌");
                            }
                            break;

                        case 3:
                            // Category ids come from the classes field, which shares its row
                            // objects with choseClassAdapter.
                            classId = getP().getClassId(classes);
                            if (!TextUtils.isEmpty(classId) && !classId.equals("0")) {
                                tvBrand.setText("部分品类");
                            } else {
                                tvBrand.setText("全部品类");
                            }
                            break;
                    }
                }).show();
    }

    /**
     * Stores the department tree used by the tv_part dialog; until this is called mDepartList is
     * null.
     */
    public void fillGradeLit(List<BaseNode> list) {
        mDepartList = list;
    }


    public void fillInfo(ProfitBrandBean item, List<PieEntry> entryList) {
        // The refresh spinner is stopped first, so it clears for every result, including a null
        // item.
        swipeRefresh.setRefreshing(false);

        // The chart is redrawn from entryList even when item is null.
        showPieChart(pieChart, entryList);

        if (item != null) {
            // The empty view shows when there is no item or no rows; the totals block is hidden
            // only when item.zong is null.
            if (item.list != null && item.list.size() > 0) {
                mAdapter.setUseEmpty(false);
            } else {
                mAdapter.setUseEmpty(true);
            }

            if (item.zong != null) {
                llTotal.setVisibility(View.VISIBLE);
                llTotalRight.setVisibility(View.VISIBLE);
                tvSale.setText(item.zong.sale);
                tvReturn.setText(item.zong.returnX);
                tvProfit.setText(item.zong.profit);
                tvProfitRate.setText(item.zong.rate);
                // bfb gets a percent sign appended, so "12.5" shows as "12.5%".
                tvPrecent.setText(item.zong.bfb+"%");
            } else {
                llTotal.setVisibility(View.GONE);
                llTotalRight.setVisibility(View.GONE);
            }
            // Both side lists receive the same item.list instance.
            leftAdapter.setNewInstance(item.list);
            rightAdapter.setNewInstance(item.list);

        } else {
            mAdapter.setUseEmpty(true);
        }
    }

    /**
     * The search button and pull-to-refresh share this path.
     */
    public final void refresh() {
        getData();
    }

    public final void initTimePicker() {
        //默认结束时间为今天，开始时间前30天
        Calendar calendar = Calendar.getInstance();
        mEndDate = calendar.getTime();
        mEndTime = Kits.Date.getYmd(calendar.getTime());
        // Calendar is lenient by default, so subtracting 30 from the day of year rolls back across
        // the year boundary: a day of year of 10 becomes -20, which resolves to a day in the
        // previous year's December.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);
        mStartDate = calendar.getTime();
        mStartTime = Kits.Date.getYmd(calendar.getTime());
        // The label reads "start~end" in the format produced by Kits.Date.getYmd.
        tvTime.setText(mStartTime + "~" + mEndTime);

        Calendar minCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 is January. This value is
        // only the picker's lower bound.
        minCalendar.set(2000, 0, 1);

        // Selectable dates run from minCalendar up to the moment the picker is built.
        pvTime = new PickerUtils()
                .setStartDate(minCalendar)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, time, v) -> {
                    // Two-step range selection: with mClickPos 1 the pick is stored as the start
                    // and the same picker reopens preset to the end date, and the next pick lands
                    // in the else branch as the end date.
                    if (mClickPos == 1) {
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = time;
                        // This is a fallback so endCalendar always has a time to start from.
                        // initTimePicker already sets mEndDate before any click.
                        if (mEndDate == null) {
                            mEndDate = date;
                        }
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(mEndDate);
                        pvTime.setDate(endCalendar);
                        pvTime.show();
                    } else {
                        mEndTime = time;
                        mEndDate = date;
                        // The label changes only after the end date is picked, but the start
                        // strings are already updated, so the next query uses the new start even
                        // if the second pick is dismissed.
                        tvTime.setText(mStartTime + "~" + mEndTime);
                    }
                });
    }

    /**
     * Rebuilds the whole PieData on each call; the ten colours are applied to the slices in order
     * and repeat once there are more than ten slices.
     */
    public final void showPieChart(PieChart pieChart, List<PieEntry> pieEntryList) {
        PieDataSet dataSet = new PieDataSet(pieEntryList, "Label");
        final ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF8F0A"));
        colors.add(Color.parseColor("#ED2F21"));
        colors.add(Color.parseColor("#FAD028"));
        colors.add(Color.parseColor("#90CC00"));
        colors.add(Color.parseColor("#10B1DE"));
        colors.add(Color.parseColor("#EA0234"));
        colors.add(Color.parseColor("#FF9066"));
        colors.add(Color.parseColor("#FEC53D"));
        colors.add(Color.parseColor("#4AD991"));
        colors.add(Color.parseColor("#8280FF"));
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);

        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);

        pieChart.setRotationAngle(-15f);

        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setUsingSliceColorAsValueLineColor(true);//值和指示线颜色一致
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.5f);
        // Labels are placed outside the slices with two-part lines; the side offsets of 26 set
        // below leave room for them.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(1f);//饼块间断距离
        dataSet.setHighlightEnabled(true);//HightLight是否启用

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);//关闭图例
        pieChart.setExtraOffsets(26, 5, 26, 5);

        pieChart.setRotationEnabled(false);//拖动被禁用
        pieChart.setHighlightPerTapEnabled(false); // 点击高亮不显示
        pieChart.animateY(1400, Easing.EaseInOutQuad);//Y轴方向动画
        pieChart.setDrawEntryLabels(true); // 饼块上是否显示文字
        pieChart.setDrawHoleEnabled(false); //不显示中间圆
        pieChart.setHoleRadius(0f); //中间圆半径
        pieChart.setTransparentCircleRadius(0f); //中间圆透明半径
        pieChart.setDrawCenterText(false); //不显示中间文字

        // Values are not drawn, so only the entry labels appear next to the slices.
        pieData.setDrawValues(false);
        pieData.setValueTextColors(colors);
        pieData.setValueTextSize(10f);
        pieChart.setData(pieData);
        pieChart.postInvalidate(); //刷新
    }

    public void initStaffList(ArrayList<User> staffs) {
        // A null list becomes empty, so the "all staff" row with user_id "0" always exists at
        // index 0; the passed list is modified in place.
        if (staffs == null) {
            staffs = new ArrayList<>();
        }
        User staffAll = new User();
        staffAll.user_id = "0";
        staffAll.user_name = "全部员工";
        staffs.add(0, staffAll);
        staffList = staffs;
        // The click listener is set only once; it reads the staffList field, so later calls that
        // replace the list are still covered.
        if (choseStaffAdapter == null) {
            choseStaffAdapter = new ChoseUserAdapter(staffList);
            choseStaffAdapter.setOnItemClickListener((adapter, view, position) -> {
                User model = choseStaffAdapter.getItem(position);
                model.isChosed = !model.isChosed;
                // Tapping the "0" row copies its new state to every row; tapping any other row
                // sets row 0 to whether all real rows are now ticked, e.g. with three staff and
                // two ticked, ticking the third ticks row 0 too.
                if (model.user_id.equals("0")) {
                    for (User user : staffList) {
                        user.isChosed = model.isChosed;
                    }
                } else {
                    boolean allChosed = true;
                    for (User user : staffList) {
                        if (!user.user_id.equals("0") && !user.isChosed) {
                            allChosed = false;
                        }
                    }
                    staffList.get(0).isChosed = allChosed;
                }
                // While a dialog from choseData exists, its RecyclerView is refreshed; otherwise
                // the adapter's own one is.
                if (choseDialog != null && choseDialog instanceof ChoseOnlyDialog) {
                    ListUtils.notifyDataSetChanged(((ChoseOnlyDialog) choseDialog).getRecyclerView(), choseStaffAdapter);
                } else {
                    ListUtils.notifyDataSetChanged(choseStaffAdapter.getRecyclerView(), choseStaffAdapter);
                }
            });
        }
        choseStaffAdapter.setNewInstance(staffList);
    }

    public void initBrands(ArrayList<GoodsBrand> brands) {
        // Brand rows arrive as BaseNode, so each is cast to GoodsBrand; the toggle logic relies on
        // the "all" row with id "0" sitting at index 0, which this method does not add itself.
        if (choseBrandsAdapter == null) {
            choseBrandsAdapter = new ChoseManyBrandsAdapter();
            choseBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                BaseNode node = choseBrandsAdapter.getItem(position);
                if (node instanceof GoodsBrand) {
                    GoodsBrand model = (GoodsBrand) node;
                    model.isChosed = !model.isChosed;
                    List<BaseNode> list = choseBrandsAdapter.getData();
                    if (model.id.equals("0")) {
                        for (BaseNode brandNode : list) {
                            GoodsBrand goodsBrand = (GoodsBrand) brandNode;
                            goodsBrand.isChosed = model.isChosed;
                        }
                    } else {
                        boolean allChosed = true;
                        for (BaseNode brandNode : list) {
                            GoodsBrand goodsBrand = (GoodsBrand) brandNode;
                            if (!goodsBrand.id.equals("0") && !goodsBrand.isChosed) {
                                allChosed = false;
                            }
                        }
                        ((GoodsBrand) list.get(0)).isChosed = allChosed;
                    }
                    if (choseDialog != null && choseDialog instanceof ChoseOnlyDialog) {
                        ListUtils.notifyDataSetChanged(((ChoseOnlyDialog) choseDialog).getRecyclerView(), choseBrandsAdapter);
                    } else {
                        ListUtils.notifyDataSetChanged(choseBrandsAdapter.getRecyclerView(), choseBrandsAdapter);
                    }
                }
            });
        }
        // setList replaces the rows on every call, while the listener set above stays in place.
        choseBrandsAdapter.setList(brands);
    }

    public void initClass(ArrayList<GoodsClass> goodsClasses) {
        // As in initStaffList, a null list becomes empty and an "all" row with class_id "0" is put
        // at index 0 of the passed list.
        if (goodsClasses == null) {
            goodsClasses = new ArrayList<>();
        }
        GoodsClass staffAll = new GoodsClass();
        staffAll.class_id = "0";
        staffAll.class_name = "全部分类";
        goodsClasses.add(0, staffAll);
        classes = goodsClasses;
        if (choseClassAdapter == null) {
            choseClassAdapter = new ChoseGoodsClassAdapter(classes);
            choseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsClass model = choseClassAdapter.getItem(position);
                model.isChosed = !model.isChosed;
                List<GoodsClass> list = choseClassAdapter.getData();
                // Same toggle rule as for staff: row "0" sets every row, and any other row
                // recomputes row 0 from the real rows.
                if (model.class_id.equals("0")) {
                    for (GoodsClass gClass : list) {
                        gClass.isChosed = model.isChosed;
                    }
                } else {
                    boolean allChosed = true;
                    for (GoodsClass gClass : list) {
                        if (!gClass.class_id.equals("0") && !gClass.isChosed) {
                            allChosed = false;
                        }
                    }
                    list.get(0).isChosed = allChosed;
                }
                if (choseDialog != null && choseDialog instanceof ChoseOnlyDialog) {
                    ListUtils.notifyDataSetChanged(((ChoseOnlyDialog) choseDialog).getRecyclerView(), choseClassAdapter);
                } else {
                    ListUtils.notifyDataSetChanged(choseClassAdapter.getRecyclerView(), choseClassAdapter);
                }
            });
        }
        choseClassAdapter.setNewInstance(classes);
    }

    public void initOrderType(ArrayList<OrderType> list) {
        // The stored list is read by showPopWindow each time the popup opens.
        orderTypes = list;
    }

    public final void showPopWindow(int type) {
        // The popup is built only once, sized to the date label's width, and its list is reset on
        // every show so a newer orderTypes appears.
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow<>(context, orderTypes, (parent, view, position, id) -> {
                OrderType item = orderTypes.get(position);
                // The chosen id takes effect only on the next getData.
                mSaleType = item.id;
                tvSaleType.setText(item.name);
                spinerPopWindow.dismiss();

            });
            spinerPopWindow.setWidth(tvTime.getWidth());
        }
        spinerPopWindow.setList(orderTypes);
        spinerPopWindow.showAsDropDown(tvSaleType);

    }
}
