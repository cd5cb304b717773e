/*
 * Shows and edits the single locally stored printer configuration. It loads the PrintSettingBean
 * row with ShopId 0 through greenDAO, inserting a default row if none is found, then copies its
 * integer codes into radio buttons, checkboxes and the print-count field. It also lists the stored
 * Bluetooth printers and four fixed printer types. Saving reads the widgets back into the same
 * bean, sends it with NetWork.setPrintConfig, and writes it to the local database only when the
 * server answers code 200. When the intent extra from is 1, each exit path posts the bean as a
 * sticky EventBus event.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.greendao.PrintSettingBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.print.ChoseBluthActivity;
import com.bradelor.print.MyPrintAdapter;
import com.bradelor.print.PrintTypeAdapter;
import com.bradelor.print.bean.BluthBean;
import com.bradelor.print.bean.PrintConfig;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.PrintType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

public class PrintSettingActivity extends XActivity {
    @BindView(R.id.rp_print_width)
    public LinearLayout rpPrintWidth;

    @BindView(R.id.rb_80s)
    public RadioButton rb80s;

    @BindView(R.id.rb_58)
    public RadioButton rb58;

    @BindView(R.id.rb_80)
    public RadioButton rb80;

    @BindView(R.id.rb_110)
    public RadioButton rb110;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.rcv_bluth)
    public RecyclerView rcvBluth;
    @BindView(R.id.rcv_type)
    public RecyclerView rcvType;
    @BindView(R.id.et_print_num)
    public EditText etPrintNum;
    @BindView(R.id.rb_small)
    public RadioButton rbSmall;
    @BindView(R.id.rb_big)
    public RadioButton rbBig;
    @BindView(R.id.rb_shop_name_small)
    public RadioButton rbShopNameSmall;
    @BindView(R.id.rb_shop_name_big)
    public RadioButton rbShopNameBig;
    @BindView(R.id.rb_shop_name_big_max)
    public RadioButton rbShopNameBigMax;

    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.rb_product)
    public CheckBox rbProduct;
    @BindView(R.id.rb_product_pig)
    public CheckBox rbProductPig;
    @BindView(R.id.cb_print_sml_code)
    public CheckBox cbPrintSmlCode;
    @BindView(R.id.rp_product)
    public View rpProduct;
    @BindView(R.id.ll_product)
    public LinearLayout llProduct;
    @BindView(R.id.line)
    public View line;

    @BindView(R.id.cb_barcode)
    public CheckBox cbBarcode;
    @BindView(R.id.cb_code_num)
    public CheckBox cbCodeNum;
    @BindView(R.id.cb_day)
    public CheckBox cbDay;
    @BindView(R.id.cb_phone)
    public CheckBox cbPhone;
    @BindView(R.id.cb_price)
    public CheckBox cbPrice;
    @BindView(R.id.cb_print_code)
    public CheckBox cbPrintCode;
    @BindView(R.id.cb_print_money)
    public CheckBox cbPrintMoney;

    public MyPrintAdapter myPrintAdapter;
    public PrintTypeAdapter printTypeAdapter;

    /**
     * Width code: 0, 1 and 2 belong to rb58, rb80 and rb110, and 3 means rb80s. It is set from the
     * bean in initData, changed by the radio listeners and read by saveSetting.
     */
    public int width = 0;
    /**
     * Position of the selected printer type, which is also its code, because the list is built in
     * order 0 to 3.
     */
    public int typeId;
    public PrintSettingBean printSettingBean;
    /**
     * Value of the intent extra from, 0 when absent. The value 1 makes finish, back and a
     * successful save post printSettingBean as a sticky event.
     */
    public int from;

    @Override
    public Object newP() {
        // No presenter: this screen calls the DAO and NetWork directly.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Needed so that getBluth receives sticky BluthBean events.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("打印设置");
        toolbar_left.setImageResource(R.mipmap.back_black);
        btn.setText("保存");

        from = getIntent().getIntExtra("from", 0);
        myPrintAdapter = new MyPrintAdapter();

        //蓝牙设备
        rcvBluth.setLayoutManager(new LinearLayoutManager(context));
        rcvBluth.setAdapter(myPrintAdapter);

        printTypeAdapter = new PrintTypeAdapter();

        rcvType.setLayoutManager(new GridLayoutManager(context, 2));
        rcvType.setAdapter(printTypeAdapter);

        try {
            // uniqueOrThrow throws when no row, or more than one row, has ShopId 0. The exception
            // is swallowed, so both cases reach the null check below with printSettingBean still
            // null.
            printSettingBean = DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().queryBuilder()
                    .where(PrintSettingBeanDao.Properties.ShopId.eq(0)).uniqueOrThrow();
        } catch (Exception ignored) {
        }

        if (printSettingBean == null) {
            printSettingBean = new PrintSettingBean();
            // Inserting gives the new bean a stored row, which the refresh in saveSetting's
            // non-200 branch reloads from.
            DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().insert(printSettingBean);
        }

        // Must run after printSettingBean is set. A stored type outside 0 to 3 makes the get call
        // in initPrintType throw.
        initPrintType(printSettingBean.type);

        //打印宽度   58.80.110
        width = printSettingBean.width;
        // Codes 0 to 2 check the child at that index, so the first three children of rpPrintWidth
        // must follow the order the listeners below assign (rb58, rb80, rb110). Any larger value,
        // for example 3, unchecks those three and checks rb80s.
        if (width < 3) {
            ((RadioButton) rpPrintWidth.getChildAt(width)).setChecked(true);
        } else {
            for (int i = 0; i < 3; i++) {
                ((RadioButton) rpPrintWidth.getChildAt(i)).setChecked(false);
            }
            rb80s.setChecked(true);
        }

        // The listeners are attached after the initial check, so the setChecked calls above leave
        // width unchanged. rpPrintWidth is a LinearLayout, not a RadioGroup, so each listener
        // unchecks the other buttons itself.
        rb80s.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                width = 3;
                for (int i = 0; i < 3; i++) {
                    ((RadioButton) rpPrintWidth.getChildAt(i)).setChecked(false);
                }
            }
        });

        rb58.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                width = 0;
                rb80.setChecked(false);
                rb80s.setChecked(false);
                rb110.setChecked(false);
            }
        });

        rb80.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                width = 1;
                rb58.setChecked(false);
                rb80s.setChecked(false);
                rb110.setChecked(false);
            }
        });

        rb110.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                width = 2;
                rb80.setChecked(false);
                rb80s.setChecked(false);
                rb58.setChecked(false);
            }
        });

        getBluthList();
        initPrintSetting();
    }

    /**
     * Builds the fixed list of four printer types, each with a code equal to its position, and
     * marks the entry at index type. A click stores the position in typeId and moves the single
     * check mark; for example, clicking position 2 sets typeId to 2 and clears the other three.
     */
    public final void initPrintType(int type) {
        List<PrintType> printTypes = new ArrayList<>();
        printTypes.add(new PrintType("蓝牙通用", 0));
        printTypes.add(new PrintType("针式通用", 1));
        printTypes.add(new PrintType("精普 热敏", 2));
        printTypes.add(new PrintType("佳博 热敏", 3));

        printTypes.get(type).isCheck = true;

        typeId = type;

        printTypeAdapter.setNewInstance(printTypes);
        printTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeId = position;
            for (int i = 0; i < printTypes.size(); i++) {
                if (position == i) {
                    printTypes.get(i).isCheck = true;
                } else {
                    printTypes.get(i).isCheck = false;
                }
            }
            ListUtils.notifyDataSetChanged(rcvType, printTypeAdapter);
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Pushes the bean's integer codes into the widgets. saveSetting does the reverse mapping, so
     * the two methods must stay in step.
     */
    public void initPrintSetting() {
        etPrintNum.setText(printSettingBean.printNum + "");
        rbSmall.setChecked(printSettingBean.fontSize == 0);
        // Any fontSize other than 0 shows as big, and saveSetting writes it back as 1.
        rbBig.setChecked(!rbSmall.isChecked());

        // The titleBig codes are 0, 1 and 17. Any other stored value, for example 2, leaves all
        // three unchecked, and saveSetting then stores 17 because neither of the first two is
        // checked.
        rbShopNameSmall.setChecked(printSettingBean.titleBig == 0);
        rbShopNameBig.setChecked(printSettingBean.titleBig == 1);
        rbShopNameBigMax.setChecked(printSettingBean.titleBig == 17);

        cbPhone.setChecked(printSettingBean.printPhone == 1);
        cbPrice.setChecked(printSettingBean.printPrice == 1);

        //0都不勾选 1勾选rbProduct 其他勾选rbProductPig
        if (printSettingBean.product == 0) {
            rbProductPig.setChecked(false);
            rbProduct.setChecked(false);
        } else if (printSettingBean.product == 1) {
            rbProduct.setChecked(true);
            rbProductPig.setChecked(false);
        } else {
            // So a stored 2, or any value other than 0 and 1, checks rbProductPig, and saving then
            // stores it as 2.
            rbProduct.setChecked(false);
            rbProductPig.setChecked(true);
        }

        cbDay.setChecked(printSettingBean.expire_day == 1);

        //0没有 1条形码 2标识码3都有
        if (printSettingBean.printCode == 0) {
            cbBarcode.setChecked(false);
            cbCodeNum.setChecked(false);
        } else if (printSettingBean.printCode == 1) {
            cbBarcode.setChecked(true);
            cbCodeNum.setChecked(false);
        } else if (printSettingBean.printCode == 2) {
            cbBarcode.setChecked(false);
            cbCodeNum.setChecked(true);
        } else {
            // Codes 3 and above check both boxes, and saving then stores 3.
            cbBarcode.setChecked(true);
            cbCodeNum.setChecked(true);
        }

        cbPrintCode.setChecked(printSettingBean.printShopCode == 1);
        cbPrintMoney.setChecked(printSettingBean.printMoney == 1);
        cbPrintSmlCode.setChecked(printSettingBean.printSmlCode == 1);

    }

    /**
     * Reloads every stored BluthBean into the printer list. detachAll clears greenDAO's identity
     * scope first, so loadAll builds fresh objects from the database rather than returning cached
     * instances.
     */
    public final void getBluthList() {
        AbstractDao abstractDao = DaoManager.getInstance().getDaoSession().getBluthBeanDao();
        abstractDao.detachAll();
        List<BluthBean> bluthBeans = abstractDao.loadAll();
        myPrintAdapter.setNewInstance(bluthBeans);
    }

    @OnClick({R.id.finish, R.id.btn, R.id.choose_bluth, R.id.reduce, R.id.add, R.id.rb_product, R.id.rb_product_pig})
    public void onClick(View view) {
        // Every click target wired in the view binding arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.finish:
                // Posts the bean as it is, without saving, so a caller with from 1 still receives
                // the current settings.
                if (from == 1) {
                    EventBus.getDefault().postSticky(printSettingBean);
                }
                finish();
                break;
            case R.id.choose_bluth:
                Router.newIntent(this).to(ChoseBluthActivity.class).launch();
                break;
            case R.id.reduce:
                int reduce = StringUtils.toInt(etPrintNum.getText());
                // Keeps the count at 1 or more: a value of 1 stays 1. The add case has no upper
                // limit.
                if (reduce > 1) {
                    etPrintNum.setText(reduce - 1 + "");
                }
                break;
            case R.id.add:
                int add = StringUtils.toInt(etPrintNum.getText());
                etPrintNum.setText(add + 1 + "");
                break;
            case R.id.btn:
                saveSetting();
                break;
            case R.id.rb_product:
                // The click has already toggled the box, so this keeps the two product options
                // mutually exclusive while still allowing both to be off.
                if (rbProduct.isChecked() && rbProductPig.isChecked()) {
                    rbProductPig.setChecked(false);
                }
                break;
            case R.id.rb_product_pig:
                if (rbProductPig.isChecked() && rbProduct.isChecked()) {
                    rbProduct.setChecked(false);
                }
                break;
        }
    }

    /**
     * Copies the widget state into printSettingBean before the request, so the bean holds unsaved
     * values while the request is in flight.
     */
    public final void saveSetting() {
        printSettingBean.width = width;
        printSettingBean.type = typeId;
        // Example: both boxes checked gives 3, only cbCodeNum gives 2, only cbBarcode gives 1.
        if (cbCodeNum.isChecked() && cbBarcode.isChecked()) {
            printSettingBean.printCode = 3;
        } else if (cbCodeNum.isChecked()) {
            printSettingBean.printCode = 2;
        } else if (cbBarcode.isChecked()) {
            printSettingBean.printCode = 1;
        } else {
            printSettingBean.printCode = 0;
        }

        // rbProduct wins if both boxes are checked, although onClick normally prevents that.
        if (rbProduct.isChecked()) {
            printSettingBean.product = 1;
        } else if (rbProductPig.isChecked()) {
            printSettingBean.product = 2;
        } else {
            printSettingBean.product = 0;
        }

        printSettingBean.printMoney = cbPrintMoney.isChecked() ? 1 : 0;
        printSettingBean.printPrice = cbPrice.isChecked() ? 1 : 0;
        printSettingBean.printPhone = cbPhone.isChecked() ? 1 : 0;
        printSettingBean.expire_day = cbDay.isChecked() ? 1 : 0;
        printSettingBean.printShopCode = cbPrintCode.isChecked() ? 1 : 0;
        printSettingBean.printSmlCode = cbPrintSmlCode.isChecked() ? 1 : 0;

        // Small gives 0, big gives 1, and anything else, max or no choice at all, gives 17.
        printSettingBean.titleBig = rbShopNameSmall.isChecked() ? 0 : rbShopNameBig.isChecked() ? 1 : 17;

        printSettingBean.fontSize = rbSmall.isChecked() ? 0 : 1;

        printSettingBean.setPrintNum(StringUtils.toInt(etPrintNum.getText().toString()));

        NetWork.setPrintConfig(printSettingBean, new ApiSubscriber<NetResult<PrintConfig>>() {
            @Override
            public void onFail(NetError error) {
                // On a failed request the bean keeps the edited values and nothing is written
                // locally.
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PrintConfig> printConfigNetResult) {
                // Only a 200 result persists the bean. insertOrReplace covers both a new and an
                // existing row, and detachAll drops cached entities so that later queries reread
                // the database.
                if (printConfigNetResult.code == 200) {
                    DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().insertOrReplace(printSettingBean);
                    DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().detachAll();
                    if (from == 1) {
                        EventBus.getDefault().postSticky(printSettingBean);
                    }
                    finish();
                } else {
                    // Any other code reloads the bean's fields from its stored row, undoing the
                    // values copied in above. The screen stays open with the widgets still showing
                    // the unsaved choices.
                    DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().refresh(printSettingBean);
                    showMsg(printConfigNetResult.message);
                }
            }
        }, bindToLifecycle());
    }


    /**
     * Sticky delivery means a BluthBean posted while this activity was not registered still
     * arrives, on the main thread, once it registers. Each non-null bean is appended without a
     * duplicate check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getBluth(BluthBean bluthBean) {
        if (bluthBean != null) {
            myPrintAdapter.addData(bluthBean);
            XLog.e("MSG", "添加打印机-" + bluthBean.name);
        }
        // Clears every sticky event on the default bus so this one is not delivered again. Any
        // other sticky event present at that moment, such as a posted PrintSettingBean, is dropped
        // too.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onBackPressed() {
        if (from == 1) {
            EventBus.getDefault().postSticky(printSettingBean);
        }
        super.onBackPressed();
    }
}
