/*
 * Screen where a salesperson signs a shop up for a paid display activity: it loads the activity's
 * display goods and cash phases, lets the user edit dates, goods, units and phase payouts, then
 * submits everything as three JSON lists. One shared TimePickerView serves the start date, the end
 * date and each phase's date, with mDialogType deciding which one a pick fills. Goods picked in
 * AddGoodsActivity come back through a sticky GoodsListEvent, and clickPos records whether they
 * belong to the display goods list or to a cash phase. displayInfo holds the loaded model; both
 * adapters and the submit step read and change its lists in place, so edits and submission stay in
 * step.
 */
package com.bradelor.display.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.display.AddCashDialog;
import com.bradelor.display.IAddCashCallBack;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.SelectDisplayType;
import com.bradelor.display.SelectTimeCallback;
import com.bradelor.display.adapter.DisplayAttendDirectGoodsAdapter;
import com.bradelor.display.adapter.DisplayAttendInfoAdapter;
import com.bradelor.display.bean.DisplayGoods;
import com.bradelor.display.bean.DisplayGoodsUnit;
import com.bradelor.display.bean.DisplayInfo;
import com.bradelor.display.bean.ModelcashphaseBean;
import com.bradelor.display.bean.OrderResult;
import com.bradelor.display.bean.SubDisplayBean;
import com.bradelor.display.bean.SubGoodsBean;
import com.bradelor.display.present.AttendDisplayPresent;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 协助商户参加陈列活动
 */
public class AttendDisplayActivity extends XActivity<AttendDisplayPresent> implements SelectTimeCallback, IDisPlayCallback, SelectDisplayType, View.OnClickListener, IAddCashCallBack {
    /**
     * List of display goods; it lives in a header view inflated in initData, not in the activity
     * layout, so it is looked up by hand rather than bound.
     */
    public RecyclerView rcvDisplayInfo;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.btn_view)
    public View btnView;
    public TextView tvDisplayName;
    public TextView tvDisplayDays;
    public TextView tvEndTime;
    public TextView tvStartTime;
    public TextView tvShopName;
    public ImageView ivTime;
    public TextView etDisplayRemark;

    /**
     * Activity and shop identifiers read from the launching intent; both are sent with the info
     * request and with the submission.
     */
    public int displayId;
    public int shopId;
    /**
     * Guards against a second submission while one is pending; every early return in subDisplay
     * and attendFail clears it again.
     */
    public boolean isAdding = false;

    public TimePickerView pvTime;
    public Gson mGson;
    public DisplayInfo displayInfo;
    public DisplayAttendInfoAdapter displayInfoAdapter;
    public DisplayAttendDirectGoodsAdapter goodsAdapter;
    /**
     * Picker mode: 0 fills the start date, 1 the end date, 3 a phase's date; the picker callback
     * branches on it.
     */
    public int mDialogType;

    public SpinerPopWindow spinerPopWindow;
    /**
     * 1 when the dropdown edits a unit's display type, otherwise it edits the unit itself; mUnit
     * is the unit the choice is written into.
     */
    public int mClickType;
    public DisplayGoodsUnit mUnit;
    public TextView tvDisplayType;
    public TextView tvDisplayUnit;
    public String shopName;
    /**
     * 1 when goods are added to the display goods list from the footer, 2 when they are added to a
     * cash phase; getAddGoods branches on it.
     */
    public int clickPos;
    /**
     * Phase whose date is being picked; the picker writes the chosen text into its time_text.
     */
    public ModelcashphaseBean modelBean;
    public TextView tvTime;
    /**
     * Node the add-goods request came from; its parent is the phase that receives the returned
     * goods.
     */
    public DisplayGoods goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attend_display;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.drawable.back_left_black);
        toolbar_title.setText("参加付费陈列活动");
        StatusBarUtils.setLightStatusBar(this, true, true);

        Bundle extras = getIntent().getExtras();
        displayId = extras.getInt("display_id");
        shopId = extras.getInt("shop_id");
        shopName = extras.getString("shop_name");
        // A non-zero auth extra hides btnView.
        if (extras.getInt("auth") != 0) {
            btnView.setVisibility(View.GONE);
        }

        // The header holds the shop name, dates and the display goods list, and is attached to
        // goodsAdapter so both lists scroll as one RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.header_display_attend, null);
        rcvDisplayInfo = view.findViewById(R.id.rcv_display);
        tvDisplayName = view.findViewById(R.id.tv_display_name);
        tvDisplayDays = view.findViewById(R.id.tv_display_days);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvShopName = view.findViewById(R.id.tv_shop_name);
        ivTime = view.findViewById(R.id.iv_time);
        etDisplayRemark = view.findViewById(R.id.et_display_remark);

        tvShopName.setText(shopName);

        displayInfoAdapter = new DisplayAttendInfoAdapter(null);
        displayInfoAdapter.setCallBack(this);
        rcvDisplayInfo.setLayoutManager(new LinearLayoutManager(context));
        rcvDisplayInfo.setAdapter(displayInfoAdapter);

        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter = new DisplayAttendDirectGoodsAdapter();
        goodsAdapter.setCallback(this, this);
        rcvGoods.setAdapter(goodsAdapter);
        // The header must be added after the adapter is attached; from here on the phase items
        // follow it in rcvGoods.
        goodsAdapter.addHeaderView(view);

        // The add button sits in a footer of the display goods list, so it always appears under
        // the last display goods row.
        View footView = LayoutInflater.from(context).inflate(R.layout.item_display_direct_goods_foot, null);
        footView.findViewById(R.id.view1).setVisibility(View.GONE);
        footView.findViewById(R.id.line).setVisibility(View.GONE);
        TextView tvAdd = footView.findViewById(R.id.tv_add_display);
        tvAdd.setOnClickListener(this);
        displayInfoAdapter.addFooterView(footView);

        // Asks the presenter for the activity's details; until displayInfo is set, subDisplay
        // returns without sending anything.
        getP().getDisplayInfo(displayId, shopId);

        initTimePicker();
    }

    @Override
    public void initListener() {
        // A child click on a display goods row opens the delete confirmation for that row.
        displayInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> deleteDisplayGoods(displayInfoAdapter.getItem(position), position));

        //选择开始时间，再接着选择结束时间
        ivTime.setOnClickListener(view -> {
            mDialogType = 0;
            try {
                Calendar selectedDate = Calendar.getInstance();
                pvTime.setStartDate(null);
                // Preselects the current start text; if it cannot be parsed as yyyy-MM-dd the
                // exception is caught and the picker stays closed.
                selectedDate.setTime(Kits.Date.stringToDate(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                pvTime.setDate(selectedDate);
                pvTime.show(view, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                //键盘弹出
            }

            @Override
            public void keyBoardHide() {
                //键盘隐藏
                clearFoucus();
            }
        });
    }

    /**
     * Drops focus from whatever view holds it; this is called on keyboard hide, before submitting
     * and before adding goods, so pending edits are finished first.
     */
    public final void clearFoucus() {
        View view = getWindow().getDecorView().findFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    @Override
    public AttendDisplayPresent newP() {
        return new AttendDisplayPresent();
    }

    /**
     * The right toolbar button submits; the loading dialog and isAdding are set before subDisplay
     * so a double tap sends only one request.
     */
    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                if (!isAdding) {
                    showLoadingDialog();
                    isAdding = true;
                    clearFoucus();
                    subDisplay();
                }
                break;
        }
    }

    /**
     * The single picker callback handles all three modes, so callers must set mDialogType before
     * showing it.
     */
    public final void initTimePicker() {
        pvTime = new PickerUtils().setStartDate(null).setEndDate(null).setSelectDate(Calendar.getInstance())
                .showBottom(true).initTimePicker(this, (date, time_text, view) -> {
                    // After a start date is chosen the picker reopens at once for the end date,
                    // with the start as the earliest allowed day.
                    if (mDialogType == 0) {
                        tvStartTime.setText(time_text);
                        mDialogType = 1;

                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.setTime(date);

                        pvTime.setStartDate(selectedDate);
                        // Preselects an end date that keeps the current length: with displayDays 7
                        // it moves 6 days past the start, giving 7 days counting both ends; a
                        // lenient Calendar carries over year ends.
                        selectedDate.set(Calendar.DAY_OF_YEAR, selectedDate.get(Calendar.DAY_OF_YEAR) + displayDays - 1);
                        pvTime.setDate(selectedDate);
                        pvTime.show(tvEndTime, true);
                    } else if (mDialogType == 1) {
                        tvEndTime.setText(time_text);

                        try {
                            Date start = Kits.Date.stringToDate(tvStartTime.getText().toString(), "yyyy-MM-dd");
                            // Inclusive day count: the millisecond gap divided by 86,400,000 and
                            // truncated, plus one, so ending on the start day gives 1 and three
                            // days later gives 4.
                            displayDays = (int) ((date.getTime() - start.getTime()) / (1000 * 60 * 60 * 24) + 1);
                            tvDisplayDays.setText(displayDays + "天");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (mDialogType == 3) {
                        // Phase mode writes the date both to the row's label and to the phase bean
                        // that subDisplay reads.
                        if (tvTime != null) tvTime.setText(time_text);
                        if (modelBean != null) modelBean.time_text = time_text;
                    }
                });
    }

    /**
     * Length of the display in days; seeded from show_day and recalculated when an end date is
     * picked.
     */
    public int displayDays;

    /**
     * 提交活动保存
     */
    public final void subDisplay() {
        // Without loaded data there is nothing to send, so the loading state is cleared and the
        // guard released.
        if (displayInfo == null) {
            dismissLoadingDialog();
            isAdding = false;
            return;
        }

        List<SubDisplayBean> displayList = new ArrayList<>();
        List<SubGoodsBean> goodsBeanList = new ArrayList<>();
        List<SubGoodsBean> directGoodsList = new ArrayList<>();
        // The activity's model list is preferred; the adapter's data is used only when the model
        // has none.
        List<DisplayGoods> data = displayInfo.modelgoods;
        if (data == null) data = displayInfoAdapter.getData();
        if (data == null || data.size() <= 0) {
            showMsg("请添加陈列商品");
            dismissLoadingDialog();
            isAdding = false;
            return;
        }

        // Only units with a non-zero number go into the direct goods list; goods_id is copied into
        // both goods_id and m_goods_id.
        for (DisplayGoods goods : data) {
            for (DisplayGoodsUnit displayGoodsUnit : goods.arr_unit) {
                if (!BigDecimalUtil.isZero(displayGoodsUnit.number)) {
                    SubGoodsBean subGoodsBean = new SubGoodsBean();
                    subGoodsBean.goods_id = goods.goods_id;
                    subGoodsBean.m_goods_id = goods.goods_id;
                    subGoodsBean.display_type = displayGoodsUnit.display_type;
                    subGoodsBean.unit_id = displayGoodsUnit.unit_id;
                    subGoodsBean.number = displayGoodsUnit.number;
                    subGoodsBean.remark = displayGoodsUnit.remark;
                    directGoodsList.add(subGoodsBean);
                }
            }
        }

        List<ModelcashphaseBean> phaseList = displayInfo.modelcashphase;
        if (phaseList != null) {
            for (ModelcashphaseBean modelcashphaseBean : phaseList) {
                // One SubDisplayBean per phase, keyed by the phase id and carrying its date text
                // and title.
                SubDisplayBean subDisplayBean = new SubDisplayBean();
                subDisplayBean.time = modelcashphaseBean.time_text;
                subDisplayBean.remark = modelcashphaseBean.remark;
                subDisplayBean.total_amount = modelcashphaseBean.total_amount;
                subDisplayBean.phase_id = modelcashphaseBean.id;
                subDisplayBean.title = modelcashphaseBean.title;
                displayList.add(subDisplayBean);

                List<BaseNode> phaseNodes = modelcashphaseBean.sub;
                boolean haveBean = false;
                for (int i = 0, size = phaseNodes.size(); i < size; i++) {
                    DisplayGoods displayGoods = (DisplayGoods) phaseNodes.get(i);
                    // A child with goods_id 0 is the cash entry of the phase; its money replaces
                    // total_amount, an empty value becoming "0", and a later such child overwrites
                    // an earlier one.
                    if (displayGoods.goods_id == 0) {
                        subDisplayBean.total_amount = (TextUtils.isEmpty(displayGoods.money) ? "0" : displayGoods.money);
                    } else if (displayGoods.arr_unit != null) {
                        for (DisplayGoodsUnit displayGoodsUnit : displayGoods.arr_unit) {
                            if (!BigDecimalUtil.isZero(displayGoodsUnit.number)) {
                                SubGoodsBean subGoodsBean = new SubGoodsBean();
                                subGoodsBean.goods_id = displayGoods.goods_id;
                                subGoodsBean.goods_price = displayGoodsUnit.goods_price;
                                subGoodsBean.phase_goods_id = displayGoodsUnit.phase_goods_id;
                                subGoodsBean.phase_id = modelcashphaseBean.id;
                                subGoodsBean.unit_id = displayGoodsUnit.unit_id;
                                subGoodsBean.number = displayGoodsUnit.number;
                                subGoodsBean.remark = displayGoodsUnit.remark;
                                goodsBeanList.add(subGoodsBean);
                                haveBean = true;
                            }
                        }
                    }
                }

                // Each phase needs at least one goods unit with a non-zero number or a non-zero
                // cash amount; otherwise submission stops with that phase's title named in the
                // message.
                if (!haveBean && BigDecimalUtil.isZero(subDisplayBean.total_amount)) {
                    showMsg(subDisplayBean.title + " 未添加兑付金额或者兑付商品");
                    dismissLoadingDialog();
                    isAdding = false;
                    return;
                }
            }
        }

        // Gson is created once and reused; the three lists are passed as JSON strings with the
        // start and end date text.
        if (mGson == null) mGson = GsonFactory.getSingletonGson();
        getP().submit(displayId, shopId, tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                mGson.toJson(directGoodsList), mGson.toJson(displayList), mGson.toJson(goodsBeanList));
    }

    /**
     * 提交结果
     */
    public void subResult(OrderResult result) {
        dismissLoadingDialog();
        if (result != null) {
            CustomDialogFragment.create(getSupportFragmentManager()).setContent("活动提交成功，是否为活动添加照片?").setOkContent("添加").
                    setOkListener(view -> {
                        Router.newIntent(context).to(DisplayTakePhotoActivity.class)
                                .putString("shop_name", tvShopName.getText().toString()).putInt("cust_id", result.d_cust_id).launch();
                        EventBus.getDefault().postSticky(new SubDisplayBean());
                        finish();
                    }).setCancelContent("返回").setCancelListener(view -> {
                EventBus.getDefault().postSticky(new SubDisplayBean());
                finish();
            }).show();
        }
    }

    public void initDisplayData(DisplayInfo info) {
        if (info != null) {
            this.displayInfo = info;
            // When the shop count has reached a positive limit, a notice is shown that closes this
            // screen after three seconds, though the fields below are still filled.
            if (displayInfo.cust_limit > 0 && displayInfo.ok_cust_num >= displayInfo.cust_limit) {
                showTip("该陈列活动已达到门店数量上限" + displayInfo.cust_limit + "家，请选择其它活动参加");
            }

            displayDays = displayInfo.show_day;
            tvStartTime.setText(info.add_start_time);
            tvEndTime.setText(info.add_end_time);
            tvDisplayName.setText(info.name);
            tvDisplayDays.setText(info.show_day + "天");
            etDisplayRemark.setText(info.content);
            displayInfoAdapter.setNewInstance(info.modelgoods);

            List<ModelcashphaseBean> data = info.modelcashphase;
            if (data != null) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    ModelcashphaseBean modelcashphaseBean = data.get(i);
                    // Each phase goods unit gets goods_value = number × goods_price, formatted by
                    // BigDecimalUtil.toString with 2, e.g. 3 × 2.50 gives 7.50.
                    for (DisplayGoods displayGoods : modelcashphaseBean.goods_info) {
                        for (DisplayGoodsUnit displayGoodsUnit : displayGoods.arr_unit) {
                            displayGoodsUnit.goods_value = BigDecimalUtil.toString(BigDecimalUtil.
                                    mul(displayGoodsUnit.number, displayGoodsUnit.goods_price), 2);
                        }
                    }

                    // setSub is called on every phase before it is shown, and only the final phase
                    // gets isLast true.
                    modelcashphaseBean.setSub();
                    if (i == size - 1) {
                        modelcashphaseBean.isLast = true;
                    } else {
                        modelcashphaseBean.isLast = false;
                    }
                }

                // A single phase is marked isOnly; updateView clears this when more phases are
                // added.
                if (data.size() == 1) data.get(0).isOnly = true;

                goodsAdapter.setList(data);
            } else {
                goodsAdapter.setList(null);
            }
        }
    }

    /**
     * Shows a message without an OK button, then after 3000 ms dismisses it if still showing and
     * closes the activity either way; posting on a view runs this on the UI thread.
     */
    public final void showTip(String content) {
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
        dialog.setContent(content).setShowOk(false).show();
        tvStartTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismissDialogFragment();
                }
                finish();
            }
        }, 3000);
    }

    @Override
    public void callBack(TextView tvTime, int secondPos, ModelcashphaseBean secondBean) {
        try {
            // The mode and targets are set before anything that can throw, so they stay in place
            // even if the picker does not open.
            mDialogType = 3;
            modelBean = secondBean;
            this.tvTime = tvTime;
            Calendar calendar = Calendar.getInstance();
            List<ModelcashphaseBean> phaseList = displayInfo.modelcashphase;
            int index = phaseList.indexOf(secondBean);
            if (index > 0) {
                //设置起始时间
                ModelcashphaseBean modelcashphaseBean = phaseList.get(index - 1);
                calendar.setTime(Kits.Date.stringToDate(modelcashphaseBean.time_text, "yyyy-MM-dd"));
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                pvTime.setStartDate(calendar);
            } else {
                pvTime.setStartDate(null);
            }

            calendar.setTime(Kits.Date.stringToDate(tvTime.getText().toString(), "yyyy-MM-dd"));
            pvTime.setDate(calendar);
            pvTime.show(tvTime, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void selectCallBack(TextView tv, DisplayGoodsUnit displayGoodsUnit, int type) {
        this.mClickType = type;
        this.mUnit = displayGoodsUnit;
        tvDisplayType = type == 1 ? tv : null;
        tvDisplayUnit = type == 2 ? tv : null;

        // The dropdown is built once, so its width comes from the first anchor view it is shown
        // under.
        if (spinerPopWindow == null) {
            iniSpinerPopWindow();
            spinerPopWindow.setWidth(tv.getWidth());
        }

        if (type == 1) {
            spinerPopWindow.setList(displayInfo.arr_display_type);
        } else {
            spinerPopWindow.setList(displayInfo.arr_unit_id);
        }
        spinerPopWindow.show(tv);
    }

    public final void iniSpinerPopWindow() {
        // A pick writes the chosen name and id both to the visible TextView and to mUnit, which is
        // what subDisplay later serializes.
        spinerPopWindow = new SpinerPopWindow<BaseBean>(context, null, (parent, view, pos, id) -> {
            BaseBean baseBean = (BaseBean) spinerPopWindow.getList().get(pos);
            if (mClickType == 1) {
                if (tvDisplayType != null) {
                    String name = baseBean.name;
                    tvDisplayType.setText(name);
                    mUnit.display_type_text = name;
                    mUnit.display_type = (baseBean.id);
                }
            } else {
                if (tvDisplayUnit != null) {
                    String name = baseBean.name;
                    tvDisplayUnit.setText(name);
                    mUnit.unit_name = name;
                    mUnit.unit_id = baseBean.id;
                }
            }
            spinerPopWindow.dismiss();
        });
    }

    /**
     * 添加兑付商品，删除兑付商品或者兑付期数，添加兑付
     */
    @Override
    public void iDisplayCallback(boolean isAdd, BaseNode node, int type, TextView tvTotal) {
        if (isAdd) {
            clickPos = 2;
            goods = (DisplayGoods) node;
            Router.newIntent(context).to(AddGoodsActivity.class).putInt("shop_id", shopId).putInt("type", 51).launch();
        } else if (node instanceof DisplayGoods) {
            DisplayGoods displayGoods = (DisplayGoods) node;
            List<BaseNode> list = displayGoods.parent.sub;

            if (type == -4) {
                list.remove(displayGoods);
            }

            getTotalMoney(tvTotal, list);
        } else if (node instanceof ModelcashphaseBean) {
            ModelcashphaseBean model = (ModelcashphaseBean) node;
            switch (type) {
                case -3:
                    List<ModelcashphaseBean> phaseList = displayInfo.modelcashphase;
                    if (phaseList != null) {
                        // A phase list of size 1 cannot be reduced, so the delete is refused with
                        // a message.
                        if (phaseList.size() == 1) {
                            showMsg("无法删除，至少保留一期");
                        } else {
                            deleteCashPhase(model);
                        }
                    }
                    break;
                case -2:
                    AddCashDialog.create(getSupportFragmentManager()).setCallBack(this).setTime(model.time_text).setType(2).show();
                    break;
                case -1:
                    AddCashDialog.create(getSupportFragmentManager()).setCallBack(this).setTime(model.time_text).setType(1).show();
                    break;
            }
        }
    }


    /**
     * Walks a phase's children keeping a running sum: goods rows add number × goods_price for each
     * unit, and each cash row (goods_id 0) adds its money and stores the sum so far in total. For
     * goods worth 10 followed by cash 3, that cash row's total shows 13.
     */
    public final void getTotalMoney(TextView totalView, List<BaseNode> list) {
        BigDecimal totalMoney = new BigDecimal("0");
        for (int j = 0; j < list.size(); j++) {
            DisplayGoods goods = (DisplayGoods) list.get(j);
            if (goods.goods_id == 0) {
                totalMoney = BigDecimalUtil.add(totalMoney, goods.money);
                goods.total = (BigDecimalUtil.toString2(totalMoney));
            } else {
                for (DisplayGoodsUnit displayGoodsUnit : goods.arr_unit) {
                    BigDecimal mul = BigDecimalUtil.mul(displayGoodsUnit.number, displayGoodsUnit.goods_price);
                    totalMoney = BigDecimalUtil.add(totalMoney, mul);
                }
            }
        }

        // The whole adapter is refreshed so the new totals show; if that refresh throws, the sum
        // is written straight into totalView instead.
        try {
            ListUtils.notifyDataSetChanged(goodsAdapter.getRecyclerView(), goodsAdapter);
        } catch (Exception e) {
            if (totalView != null) totalView.setText(BigDecimalUtil.toString2(totalMoney));
        }
    }

    /**
     * 删除兑付期数
     */
    public final void deleteCashPhase(ModelcashphaseBean bean) {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        // The OK button is labelled "再想想" and only closes the dialog; the styled cancel button
        // labelled "确定" carries out the delete.
        fragment.setContent("确定要删除本期兑付吗？").setOkContent("再想想").
                setOkColor(Color.parseColor("#333333"))
                .setCancelBackgroundColor(Color.parseColor("#1A70FB")).setCancelContent("确定")
                .setCancelColor(Color.WHITE)
                .setOkListener(view -> fragment.dismissDialogFragment())
                .setCancelListener(view -> {
                    List<ModelcashphaseBean> data = displayInfo.modelcashphase;
                    int size = data.size();
                    int pos = data.indexOf(bean);
                    // Removing the final phase moves isLast to the one before it; removing an
                    // earlier phase renumbers every later title, e.g. deleting index 1 of 4
                    // retitles the phases at indexes 2 and 3 to 第2期 and 第3期.
                    if (pos == size - 1) {    //最后一期
                        if (size > 1) {
                            data.get(size - 2).isLast = true;
                        }
                    } else {
                        int order = pos;
                        for (int j = pos + 1; j < size; j++) {
                            order++;
                            data.get(j).title = ("第" + order + "期");
                        }
                    }

                    // The index is checked because indexOf returns -1 when the bean is not in the
                    // list.
                    if (pos > -1) data.remove(pos);
                    goodsAdapter.setList(data);
                    if (data.size() == 1) data.get(0).isOnly = true;
                    fragment.dismissDialogFragment();
                }).show();
    }

    /**
     * 删除活动商品
     */
    public final void deleteDisplayGoods(DisplayGoods displayGoods, int pos) {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        // Same swapped button roles as deleteCashPhase: the styled cancel button confirms and
        // removes the row at the clicked position.
        fragment.setContent("确定要删除" + displayGoods.goods_name + "吗？").setOkContent("再想想").
                setOkColor(Color.parseColor("#333333"))
                .setCancelBackgroundColor(Color.parseColor("#1A70FB")).setCancelContent("确定")
                .setCancelColor(Color.WHITE)
                .setOkListener(view -> fragment.dismissDialogFragment())
                .setCancelListener(view -> {
                    displayInfoAdapter.removeAt(pos);
                    fragment.dismissDialogFragment();
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_display:
                clearFoucus();
                clickPos = 1;
                // Footer add button: clickPos 1 routes the returned goods to the display goods
                // list; this request sends type 6 and no shop id.
                Router.newIntent(context).to(AddGoodsActivity.class).putInt("type", 6).launch();
                break;
        }
    }

    /**
     * Receives goods chosen in AddGoodsActivity as a sticky event on the main thread, so a
     * selection posted before this screen resumes is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        if (event != null) {
            List<Goods> goodsList = event.list;

            List<DisplayGoods> list = new ArrayList<>();
            for (int pos = 0; pos < goodsList.size(); pos++) {
                if (goodsList.get(pos) instanceof Goods) {
                    Goods goods = goodsList.get(pos);
                    DisplayGoods displayGoods = new DisplayGoods();
                    displayGoods.goods_id = StringUtils.toInt(goods.id);
                    displayGoods.goods_name = goods.goods_name;
                    displayGoods.specs = goods.getSpecs();

                    ArrayList<UnitBean> unitList = goods.unit;
                    List<DisplayGoodsUnit> displayUnits = new ArrayList<>();
                    // Display goods get one unit preset to the first display type and first unit
                    // of the activity's option lists, when those lists are non-empty.
                    if (clickPos == 1) {
                        DisplayGoodsUnit goodsUnit;
                        goodsUnit = new DisplayGoodsUnit();
                        if (displayInfo.arr_display_type != null && displayInfo.arr_display_type.size() > 0) {
                            goodsUnit.display_type_text = (displayInfo.arr_display_type.get(0).name);
                            goodsUnit.display_type = (displayInfo.arr_display_type.get(0).id);
                        }
                        if (displayInfo.arr_unit_id != null && displayInfo.arr_unit_id.size() > 0) {
                            goodsUnit.unit_name = (displayInfo.arr_unit_id.get(0).name);
                            goodsUnit.unit_id = (displayInfo.arr_unit_id.get(0).id);
                        }
                        displayUnits.add(goodsUnit);
                    } else {
                        // Phase goods get one unit per returned UnitBean, carrying its price,
                        // number, remark and value number × price.
                        for (UnitBean unitBean : unitList) {
                            DisplayGoodsUnit goodsUnit = new DisplayGoodsUnit();
                            goodsUnit.unit_name = (unitBean.unit_name);
                            goodsUnit.goods_price = (unitBean.price);
                            goodsUnit.number = (unitBean.num);
                            goodsUnit.remark = (unitBean.remark);
                            goodsUnit.goods_value = (BigDecimalUtil.toString(BigDecimalUtil.mul(unitBean.num, unitBean.price)));
                            goodsUnit.unit_id = (StringUtils.toInt(unitBean.id));
                            goodsUnit.goods_id = (StringUtils.toInt(goods.id));
                            displayUnits.add(goodsUnit);
                        }
                    }

                    displayGoods.arr_unit = (displayUnits);
                    // Goods for a phase inherit goods_money and the parent phase of the node that
                    // started the request.
                    if (clickPos == 2) {
                        displayGoods.money = (goods.goods_money);
                        displayGoods.parent = (this.goods.parent);
                    }
                    list.add(displayGoods);
                }
            }

            if (clickPos == 1) { //添加陈列商品
                displayInfoAdapter.addData(list);
            } else if (clickPos == 2) {
                ModelcashphaseBean modelcashphaseBean = this.goods.parent;
                // New goods are inserted at index sub.size() - 1, ahead of the phase's current
                // last child, and the cash rows' running totals are then rebuilt the same way
                // getTotalMoney does.
                goodsAdapter.nodeAddData(modelcashphaseBean, modelcashphaseBean.sub.size() - 1, list);
                BigDecimal totalMoney = new BigDecimal("0");
                List<BaseNode> phaseNodeList = modelcashphaseBean.sub;
                for (int i = 0; i < phaseNodeList.size(); i++) {
                    DisplayGoods displayGoods = (DisplayGoods) phaseNodeList.get(i);
                    if (displayGoods.goods_id == 0) {
                        totalMoney = BigDecimalUtil.add(totalMoney, displayGoods.money);
                        displayGoods.total = (BigDecimalUtil.toString2(totalMoney));
                    } else {
                        for (DisplayGoodsUnit displayGoodsUnit : displayGoods.arr_unit) {
                            BigDecimal mul = BigDecimalUtil.mul(displayGoodsUnit.number, displayGoodsUnit.goods_price);
                            totalMoney = BigDecimalUtil.add(totalMoney, mul);
                        }
                    }
                }
                ListUtils.notifyDataSetChanged(goodsAdapter.getRecyclerView(), goodsAdapter);
            }
        }
        // All sticky events are cleared once handled, so the same selection is not delivered again
        // on a later registration; this runs even when the event is null.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * 请求提交失败
     */
    public void attendFail(String content) {
        isAdding = false;
        dismissLoadingDialog();

        if (content != null) {
            if (content.contains("上限")) {
                showTip(content);
            } else {
                showMsg(content);
            }
        }
    }

    @Override
    public void addCashCallBack(int position, int id, String timeText, int type, boolean isBackCash) {
        List<ModelcashphaseBean> list = displayInfo.modelcashphase;
        getP().addCashModel(list, position, id, timeText, type, isBackCash);
    }

    /**
     * With more than one phase the first loses isOnly before the list is handed back to the
     * adapter.
     */
    public void updateView(List<ModelcashphaseBean> data) {
        if (data.size() > 1) {
            data.get(0).isOnly = false;
        }
        goodsAdapter.setList(data);
    }

}
