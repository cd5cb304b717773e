/*
 * Drives a form screen that records a sales fee, or in review mode loads an existing one for
 * approval, and submits it through AddSaleFeesPresent. initData starts the presenter loads and a
 * staff request of its own. The public methods setFeesList, fillSupp, setSaleTypeList, fillAccount
 * and setInfo fill the lists and the selected ids kept in fields. Picker dialogs and drop-down
 * pop-ups write those ids (shopId, mFundId, mSupplierId, mSaleType, payId, userId) and their
 * display text, and sendAdd validates them before submitting. The isAdd flag blocks a repeat
 * submission until a failure resets it or addSuccess closes the screen.
 */
package com.bradelor.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.adapter.ChoseSupplierAdapter;
import com.bradelor.cangku.ChoseShopDialog;
import com.bradelor.cangku.IChoseShopCallBack;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.adapter.ChoseFeesTypeAdapter;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.bean.SaleFeesInfo;
import com.bradelor.money.present.AddSaleFeesPresent;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.statistics.adapter.AccountChoseAdapter;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.fragment.ChoseAccountDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加销售费用
 */
public class AddSaleFeesActivity extends XActivity<AddSaleFeesPresent> {
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.tv_fees_type)
    public TextView tvFeesType;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_gys)
    public TextView tvGys;
    @BindView(R.id.tv_sale_type)
    public TextView tvSaleType;
    /**
     * One shared drop-down whose list showPop swaps on each opening; the item listener reads
     * mPopType to know which list was shown, and only type 2 (settlement types) is acted on.
     */
    public SpinerPopWindow mPopWindow;
    public int mPopType;
    public List<SupplierSetBean> mSupplierList;
    public ChoseSupplierAdapter choseSupplierAdapter;
    public ChoseOnlyDialog choseOnlyDialog;
    public ChoseFeesTypeAdapter choseFeesTypeAdapter;
    /**
     * Full, unfiltered list of fee subjects; the fee adapter may hold a filtered subset while a
     * search is active, so this stays the source for restoring it.
     */
    public List<FeesTypeBean> fundsList;
    /**
     * The selected date as a Date, used to preset the picker; startTime holds the same date as the
     * text shown in tvTime, and that text is what gets submitted.
     */
    public Date startDate;
    public String startTime;
    public List<FeesTypeBean> saleTypeList;
    /**
     * Selected fee subject and customer ids; 0 means nothing chosen yet, and sendAdd rejects
     * either being 0.
     */
    public int mFundId, shopId;
    /**
     * Selected settlement type id; when it equals 2, a settlement account (payId) becomes
     * mandatory and the account row is shown.
     */
    public int mSaleType;
    /**
     * Supplier id, 0 until one is chosen; sendAdd does not require it.
     */
    public int mSupplierId;
    /**
     * Submission guard: set when the button is pressed, and cleared again by each failed
     * validation and by getFailInfo so the user can retry.
     */
    public boolean isAdd = false;
    @BindView(R.id.tv_shop)
    public TextView tvShop;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * Selected salesperson id; 0 is the value of the sentinel entry that heads staffList.
     */
    public int userId;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.fl_btn)
    public FrameLayout flBtn;
    /**
     * Staff for the salesperson pop-up; after a successful load, index 0 always holds a sentinel
     * entry with user_id "0".
     */
    public ArrayList<DriverBean> staffList;
    public SpinerPopWindow<DriverBean> spStaff;

    /**
     * True in review mode, where the screen shows a stored record and the button reviews it
     * instead of adding.
     */
    public boolean isCheck = false;
    /**
     * Id of the record being reviewed, taken from the "id" extra; 0 when adding.
     */
    public int mId;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("提交");
        toolbar_title.setText("添加销售费用");
        toolbar_left.setImageResource(R.mipmap.toolbar_back_dark);
        StatusBarUtils.setLightStatusBar(this, true, true);
        getP().getFeesTypeList();
        getP().supplierIndex(null);
        getP().initSaleType();
        initTimePicker();
        getStaffList();
        getP().cashSubjectAccount();

        SharedPref sharedPref = SharedPref.getInstance(context);
        // The logged-in user becomes the default salesperson; the stored id string is converted
        // with StringUtils.toInt.
        userId = StringUtils.toInt(sharedPref.getString(ShareKey.USER_ID, ""));
        tvUser.setText(sharedPref.getString("user_name", ""));

        Intent intent = getIntent();
        mId = intent.getIntExtra("id", 0);
        // An "action" extra equal to 2 switches the screen into review mode; any other value, or
        // none, means adding.
        isCheck = intent.getIntExtra("action", 0) == 2;
        if (isCheck) {
            toolbar_title.setText("审核销售费用");
            btn.setText("审核");
            // The button container starts hidden in review mode and only reappears through
            // setShowButton.
            flBtn.setVisibility(View.GONE);
            getP().getFeesInfo(mId);
        }
    }

    @Override
    public AddSaleFeesPresent newP() {
        return new AddSaleFeesPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sale_fees;
    }

    @Override
    public void initListener() {
        // Created once with a null list; showPop supplies the actual list and width each time it
        // opens.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            if (mPopType == 2) {
                FeesTypeBean bean = saleTypeList.get(position);
                mSaleType = bean.id;
                tvSaleType.setText(bean.name);

                // The first settlement type hides the account row and its divider, and every other
                // position shows it; setInfo decides by type id 2 instead of by position.
                if (position == 0) {
                    llPayInfo.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                } else {
                    llPayInfo.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            }

            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.back, R.id.btn, R.id.tv_shop, R.id.tv_fees_type, R.id.tv_sale_type,
            R.id.tv_time, R.id.tv_gys, R.id.tv_user, R.id.tv_pay_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                // Ignores presses while a submission is in flight; sendAdd or getFailInfo clears
                // the flag.
                if (!isAdd) {
                    isAdd = true;
                    sendAdd();
                }
                break;
            case R.id.tv_shop:
                ChoseShopDialog.create(getSupportFragmentManager())
                        .setCallBack(new IChoseShopCallBack() {
                            @Override
                            public void callback(ShopBean bean) {
                                shopId = bean.id;
                                tvShop.setText(bean.cust_name);

                                // shrink the text size so the customer name fits the view width
                                int maxWidth = tvShop.getWidth();
                                float size = Math.min(getResources().getDimensionPixelSize(R.dimen.fees_name_text_max),
                                        Math.max(getResources().getDimensionPixelSize(R.dimen.fees_name_text_min), maxWidth / bean.cust_name.length()));
                                tvShop.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                            }
                        }).show();
                break;
            case R.id.tv_fees_type:
                choseOnlyDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择销售费用科目")
                        .setType(1)
                        .setIChooseResult(item -> {

                        }).setSearchCallBack(s -> {
                            // A non-empty query keeps the subjects whose name contains it as a
                            // substring; an empty query, or a list not yet loaded, puts the full
                            // fundsList back.
                            if (fundsList != null && !TextUtils.isEmpty(s)) {
                                List<FeesTypeBean> newList = new ArrayList<>();
                                for (FeesTypeBean bean : fundsList) if (bean.name.contains(s)) newList.add(bean);

                                if (choseFeesTypeAdapter != null) choseFeesTypeAdapter.setNewInstance(newList);
                            } else {
                                if (choseFeesTypeAdapter != null) choseFeesTypeAdapter.setNewInstance(fundsList);
                            }
                        })
                        .setBaseAdapter(choseFeesTypeAdapter);
                choseOnlyDialog.show();
                break;
            case R.id.tv_sale_type:
                showPop(2, saleTypeList, tvSaleType);
                break;
            case R.id.tv_pay_info:
                // The adapter is created on first use from whatever mList holds then; fillAccount
                // refreshes it if the accounts arrive later.
                if (accountChoseAdapter == null) {
                    accountChoseAdapter = new AccountChoseAdapter();
                    accountChoseAdapter.setNewInstance(mList);
                }
                choseAccountDialog = new ChoseAccountDialog()
                        .setFragmentManager(getSupportFragmentManager())
                        .setBaseAdapter(accountChoseAdapter);
                choseAccountDialog.show();


                // The listener is reassigned on every opening and indexes mList directly, since
                // the account list is never filtered.
                accountChoseAdapter.setOnItemClickListener((adapter, v, position) -> {
                    AccountBean bean = mList.get(position);
                    payId = bean.id;
                    tvPayInfo.setText(bean.name);
                    choseAccountDialog.dismissDialogFragment();
                });


                break;
            case R.id.tv_time:
                // Presets the picker to the previously chosen date so reopening it does not jump
                // back to today.
                if (startDate != null) {
                    Calendar buyerStart = Calendar.getInstance();
                    buyerStart.setTime(startDate);
                    timePv.setDate(buyerStart);
                }

                timePv.show();

                break;
            case R.id.tv_user:
                showStaffPop();
                break;
            case R.id.tv_gys:
                choseOnlyDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("供应商")
                        .setType(1)
                        .setIChooseResult(item -> {

                        }).setSearchCallBack(s -> {
                            // Same substring filter as the fee subjects, matched on supplier name
                            // and restored to mSupplierList on an empty query.
                            if (mSupplierList != null && !TextUtils.isEmpty(s)) {
                                List<SupplierSetBean> newList = new ArrayList<>();
                                for (SupplierSetBean bean : mSupplierList) if (bean.supp_name.contains(s)) newList.add(bean);
                                if (choseSupplierAdapter != null) choseSupplierAdapter.setNewInstance(newList);
                            } else {
                                if (choseSupplierAdapter != null) choseSupplierAdapter.setNewInstance(mSupplierList);
                            }
                        })
                        .setBaseAdapter(choseSupplierAdapter);
                choseOnlyDialog.show();

                break;
            default:
                break;
        }
    }


    /**
     * The checks run in order (customer, fee subject, amount, then account), and each failure
     * clears isAdd so the button works again.
     */
    public final void sendAdd() {
        if (shopId == 0) {
            isAdd = false;
            ToastUtils.showToast("请选择客户");
            return;
        }

        if (mFundId == 0) {
            isAdd = false;
            ToastUtils.showToast("请选择费用科目");
            return;
        }

        String money = etMoney.getText().toString();
        if (BigDecimalUtil.isZero(money)) {
            isAdd = false;
            ToastUtils.showToast("请输入费用金额");
            return;
        }

        // The settlement account is only required for settlement type 2.
        if (mSaleType == 2 && BigDecimalUtil.isZero(payId)) {
            isAdd = false;
            ToastUtils.showToast("请选择结算账户");
            return;
        }
        // isCheck and mId are passed along so the same presenter call serves both adding and
        // reviewing.
        getP().addSaleFees(isCheck, mId, mSupplierId, userId, mFundId, tvTime.getText().toString(), shopId,
                etRemark.getText().toString(), money, mSaleType, payId);

    }

    public final void getStaffList() {
        // onFail does nothing, so staffList keeps its previous value, which is null if it was
        // never loaded.
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                // Only code 200 is handled. The "all salespeople" sentinel is inserted at index 0,
                // and an already created pop-up receives the new list.
                if (result.code == 200) {
                    staffList = result.data;
                    if (staffList == null) staffList = new ArrayList<>();
                    DriverBean bean = new DriverBean();
                    bean.user_id = "0";
                    bean.user_name = "全部业务员";
                    staffList.add(0, bean);
                    if (spStaff != null) spStaff.setList(staffList);
                }
            }
        }, bindToLifecycle());
    }

    public TimePickerView timePv;

    /**
     * Initial selection is today, with no lower bound and today as the upper bound. The callback
     * copies the chosen text into startTime and tvTime and the Date into startDate.
     */
    public final void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();
        startTime = Kits.Date.getYmd(startDate);
        tvTime.setText(startTime);
        timePv = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance())
                .setSelectDate(calendar).showBottom(true).initTimePicker(this, (start, end, tag) -> {
                    startTime = end;
                    startDate = start;
                    tvTime.setText(startTime);
                });
    }

    /**
     * Records the list type for the shared item listener, then sizes the drop-down to the anchor
     * view's width before showing it below that view.
     */
    public final void showPop(int type, List list, View view) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Built lazily on first tap from staffList as it is at that moment; its width is fixed to
     * tvUser's width from that first show.
     */
    public final void showStaffPop() {
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<DriverBean>(context, staffList, (parent, view, position, id) -> {
                DriverBean bean = staffList.get(position);
                userId = StringUtils.toInt(bean.user_id);
                // Picking the sentinel (id 0) clears the label but still keeps userId at 0.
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

    /**
     * A null list becomes an empty one. The adapter is only created for a non-empty list, and
     * later lists replace its data.
     */
    public void fillSupp(List<SupplierSetBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        mSupplierList = list;

        if (mSupplierList.size() > 0) {
            if (choseSupplierAdapter == null) {
                choseSupplierAdapter = new ChoseSupplierAdapter(mSupplierList);
                choseSupplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Reads from the adapter's current data rather than mSupplierList, because a
                    // search may have replaced it with a filtered list and the position refers to
                    // what is displayed.
                    SupplierSetBean bean = choseSupplierAdapter.getData().get(position);
                    choseSupplierAdapter.setPosition(bean);
                    // Any exception raised while refreshing the list is swallowed, so a selection
                    // still updates the label and id.
                    try {
                        ListUtils.notifyDataSetChanged(choseSupplierAdapter.getRecyclerView(), choseSupplierAdapter);
                    } catch (Exception e) {

                    }
                    tvGys.setText(bean.supp_name);
                    mSupplierId = bean.supp_id;
                    choseOnlyDialog.dismiss();
                });
            } else {
                choseSupplierAdapter.setNewInstance(mSupplierList);
            }
        }
    }

    /**
     * Unlike fillSupp, the adapter is created on the first call whatever the list holds, including
     * null.
     */
    public void setFeesList(List<FeesTypeBean> list) {
        fundsList = list;

        if (choseFeesTypeAdapter == null) {
            choseFeesTypeAdapter = new ChoseFeesTypeAdapter(fundsList);
            choseFeesTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // As with suppliers, the position indexes the adapter's possibly filtered data,
                // not fundsList.
                FeesTypeBean bean = choseFeesTypeAdapter.getData().get(position);
                choseFeesTypeAdapter.setPosition(bean);
                try {
                    ListUtils.notifyDataSetChanged(choseFeesTypeAdapter.getRecyclerView(), choseFeesTypeAdapter);
                } catch (Exception e) {

                }
                tvFeesType.setText(bean.name);
                mFundId = bean.id;
                choseOnlyDialog.dismiss();
            });
        } else {
            choseFeesTypeAdapter.setNewInstance(fundsList);
        }
    }


    /**
     * Settlement accounts; positions in the account dialog index this list directly.
     */
    public List<AccountBean> mList;

    public ChoseAccountDialog choseAccountDialog;
    public AccountChoseAdapter accountChoseAdapter;

    public void fillAccount(List<AccountBean> list) {
        mList = list;
        if (accountChoseAdapter != null) accountChoseAdapter.setNewInstance(mList);
    }

    public void setSaleTypeList(List<FeesTypeBean> saleTypeList) {
        this.saleTypeList = saleTypeList;
    }

    /**
     * RESULT_OK lets the calling screen know a record was saved before this one closes.
     */
    public void addSuccess() {
        ToastUtils.showToast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Re-enables the submit button after a failed request, on top of the base class's handling.
     */
    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        isAdd = false;
    }

    @BindView(R.id.ll_pay_info)
    public View llPayInfo;
    @BindView(R.id.tv_pay_info)
    public TextView tvPayInfo;

    /**
     * A null info is ignored. Each label is set together with its id field so a later sendAdd
     * submits the stored values.
     */
    public void setInfo(SaleFeesInfo info) {
        if (info != null) {

            tvTime.setText(info.funds_date);
            startTime = info.funds_date;
            // On a parse failure the stack trace is printed and startDate keeps its previous value
            // (today, from initTimePicker).
            try {
                startDate = Kits.Date.stringToDate(startTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }

            shopId = info.cust_id;
            tvShop.setText(info.cust_name);

            tvFeesType.setText(info.funds_type_text);
            mFundId = info.funds_type;

            etMoney.setText(info.money);
            etRemark.setText(info.remark);

            tvGys.setText(info.supp_name);
            mSupplierId = info.supp_id;

            tvSaleType.setText(info.settle_type_text);
            mSaleType = info.settle_type;

            tvPayInfo.setText(info.account_name);
            // The numeric account id is turned into text, for example 15 becomes "15", to match
            // payId's String type.
            payId = info.account_id + "";

            tvUser.setText(info.user_name);
            userId = info.user_id;
            // Here the account row is shown only for settlement type 2, the same rule sendAdd
            // enforces.
            if (mSaleType == 2) {
                llPayInfo.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                llPayInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reveals the button container that initData hides in review mode.
     */
    public void setShowButton() {
        flBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Settlement account id as text; null until an account is picked or setInfo fills it.
     */
    public String payId;
    @BindView(R.id.line)
    public View line;
}
