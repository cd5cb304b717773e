/*
 * Shows and saves one vehicle record (a depot entry sent with type "2"). An "update" flag in the
 * launching intent makes it fetch the existing record through the presenter, and
 * cangKuDetailSuccessInfo then fills the form; otherwise the form starts empty for a new record.
 * The public success and failure methods take network results, dismiss the loading dialog, and
 * either toast the server message or update the views. Picking a driver goes through
 * getDiverListSuccessInfo, which opens a dropdown whose click listener fills diverId. The save
 * click turns the form, diverId and is_close into one updateCar or addCar call.
 */
package com.bradelor.cangku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.cangku.bean.CarBean;
import com.bradelor.cangku.present.DiverListPresent;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarDetailActivity extends XActivity<DiverListPresent> {

    @BindView(R.id.et_activity_cangku_detail_name)
    public EditText et_activity_cangku_detail_name;
    @BindView(R.id.et_activity_cangku_detail_car_name)
    public EditText et_activity_cangku_detail_car_name;
    @BindView(R.id.spinner_sale_type)
    public TextView spinner_sale_type;
    @BindView(R.id.ll_activity_cangku_detail_ordero)
    public LinearLayout ll_activity_cangku_detail_ordero;
    @BindView(R.id.tv_activity_cangku_detail_ordero_on)
    public TextView tv_activity_cangku_detail_ordero_on;
    @BindView(R.id.tv_activity_cangku_detail_ordero_stop)
    public TextView tv_activity_cangku_detail_ordero_stop;
    @BindView(R.id.tv_activity_cangku_detail_save)
    public TextView tv_activity_cangku_detail_save;


    @BindView(R.id.cbFukucun)
    public CheckBox cbFukucun;

    @BindView(R.id.cbUse)
    public CheckBox cbUse;

    @BindView(R.id.cbXianzhi)
    public CheckBox cbXianzhi;

    @BindView(R.id.etStockMoney)
    public EditText etStockMoney;

    /**
     * Holds the single NumInputFilter that initData puts on etStockMoney.
     */
    public InputFilter[] filters;

    /**
     * "update" selects edit mode. It is read again on save to choose between updateCar and addCar.
     */
    public String flag;

    /**
     * Id of the record being edited. It is set only in update mode and is passed to cangKuDetail,
     * updateCar and the authority screen.
     */
    public String depot_id;


    /**
     * A new popup is built on each successful driver-list load, so this always refers to the
     * latest list.
     */
    public SpinerPopWindow mSpinerPopWindow;
    /**
     * onItemClick indexes this list by the clicked position, so it must be the same list the popup
     * was built from.
     */
    public List<CarBean> diverList;

    /**
     * Driver id sent on save. It comes from the loaded record or from a dropdown pick, and stays
     * null until one of those happens.
     */
    public String diverId;

    /**
     * Kept equal to "0".equals(is_close). Each toggle click flips both values together.
     */
    public boolean flagStauts = true;

    /**
     * "0" highlights the "on" half of the toggle and "1" highlights the "stop" half. The default
     * "0" is what a new record saves.
     */
    public String is_close = "0";
    @BindView(R.id.tvClear)
    public TextView tvClear;
    @BindView(R.id.llRight)
    public View llRight;

    @Override
    public void initData(Bundle savedInstanceState) {

        //设置标题显示
        toolbar_title.setText("车辆详情");
        //设置左边按钮显示
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        //获取传过来的数据
        Bundle bundle = getIntent().getExtras();
        // Without extras, none of the setup below runs and llRight keeps its layout visibility.
        if (bundle != null) {
            //获取标识
            flag = bundle.getString("flag");
            // Only in update mode does the screen show the authority entry and the clear label and
            // request the stored record.
            if (flag.equals("update")) {
                //仓库id
                depot_id = bundle.getString("depot_id");
                llRight.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.VISIBLE);

                toolbar_right.setImageResource(R.mipmap.ic_car_detail_more);

                //根据仓库id查询仓库详情
                getP().cangKuDetail(depot_id);

            } else {
                llRight.setVisibility(View.GONE);
            }
        }

        // This runs in both modes, so the stock value field is filtered however the screen was
        // opened.
        filters = new InputFilter[]{new NumInputFilter(4)};
        etStockMoney.setFilters(filters);
    }

    @Override
    public DiverListPresent newP() {
        return new DiverListPresent();
    }

    @Override
    public void initListener() {
    }


    /**
     * On code 200, the list is stored and a fresh dropdown is shown under the driver selector. On
     * any other code, the server message is toasted and the previous list and popup are left
     * unchanged.
     */
    public void getDiverListSuccessInfo(NetResult<ArrayList<CarBean>> result) {
        dismissLoadingDialog();
        if (result.code != 200) {
            ToastUtils.showToast(result.message);
            return;
        }
        diverList = result.data;
        //实例化SpinerPopWindow
        mSpinerPopWindow = new SpinerPopWindow(this, this.diverList, itemClickListener);

        //设置宽与TextView相同
        mSpinerPopWindow.setWidth(spinner_sale_type.getWidth());

        //显示弹出窗口
        mSpinerPopWindow.showAsDropDown(spinner_sale_type);
    }


    //PopupWindow里面条目的点击事件
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        // Dismisses the popup, then shows the picked entry as name plus mobile and records its id
        // for the next save.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            //显示点击条目的名称
            spinner_sale_type.setText(diverList.get(position).getUser_name() + "      " + diverList.get(position).getMobile());
            diverId = diverList.get(position).getId();
        }
    };


    /**
     * Fills the form from a fetched record. The loading dialog is dismissed on both the success
     * path and the failure path.
     */
    public void cangKuDetailSuccessInfo(NetResult<CangKubean> result) {
        if (result.code == 200) {
            dismissLoadingDialog();
            //获取数据
            CangKubean cangkuBean = result.data;

            et_activity_cangku_detail_name.setText(cangkuBean.getDepot_name());
            et_activity_cangku_detail_car_name.setText(cangkuBean.getDepot_carno());
            // Java string concatenation turns null into the text "null". Replacing missing driver
            // values with "" makes the selector show blanks instead.
            if (cangkuBean.driver_name == null) {
                cangkuBean.driver_name = "";
            }
            if (cangkuBean.driver_mobile == null) {
                cangkuBean.driver_mobile = "";
            }
            spinner_sale_type.setText(cangkuBean.getDriver_name() + "      " + cangkuBean.getDriver_mobile());
            diverId = cangkuBean.getDriver_id();
            StringUtils.toInt(cangkuBean.getIs_minus());
            StringUtils.toInt(cangkuBean.getIs_allot());
            // The loaded value must replace the default so that a save without touching the toggle
            // sends the stored state back.
            is_close = cangkuBean.getIs_close();
            // 切换状态需与加载的下单状态一致
            flagStauts = "0".equals(is_close);


            // is_minus and is_allot arrive as strings compared with "1", while is_limit_order is
            // an int compared with 1. The save branch writes each one back in the same form.
            cbFukucun.setChecked(cangkuBean.is_minus.equals("1"));//负库存
            cbUse.setChecked(cangkuBean.is_limit_order == 1);//下单是否限制
            cbXianzhi.setChecked(cangkuBean.is_allot.equals("1"));//是否限制金额
            etStockMoney.setText(cangkuBean.allot_money);//金额限制


            // These use the same drawables and colours as the two toggle branches in
            // onViewClicked, so the next click continues from the loaded state.
            if (cangkuBean.getIs_close().equals("0")) {
                tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.shape_ma_blue_left);
                tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.shape_ma_right);
                tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.white));
                tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.blue_main));
            } else {
                tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.shape_ma_left);
                tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.shape_ma_blue_right);
                tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.blue_main));
                tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            dismissLoadingDialog();
            ToastUtils.showToast(result.message);
        }
    }


    /**
     * On success, posts a sticky empty NetResult on the default EventBus, so a subscriber that
     * registers later still receives it, and then closes the screen.
     */
    public void getAddDiverSuccessInfo(NetResult result) {
        if (result.code == 200) {
            dismissLoadingDialog();

            //发送粘性事件
            EventBus.getDefault().postSticky(new NetResult());
            ToastUtils.showToast("添加成功");
            finish();
        } else {
            dismissLoadingDialog();
            ToastUtils.showToast(result.message);
        }

    }

    /**
     * Any network failure only dismisses the dialog and toasts the error text. The form keeps its
     * contents, so the user can retry.
     */
    @Override
    public void getFailInfo(NetError error) {
        dismissLoadingDialog();
        ToastUtils.showToast(error.getMessage());
    }


    /**
     * Handles every bound click, dispatching on the view id.
     */
    @OnClick({R.id.toolbar_left, R.id.spinner_sale_type, R.id.llRight,
            R.id.ll_activity_cangku_detail_ordero, R.id.tv_activity_cangku_detail_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the name currently in the field, which may be edited but not yet saved, along
            // with depot_id.
            case R.id.llRight://权限
                Router.newIntent(context)
                        .to(PersonnelAuthorityActivity.class)
                        .putString("id", depot_id)
                        .putString("name", et_activity_cangku_detail_name.getText().toString())
                        .launch();
                break;
            case R.id.toolbar_left:
                this.finish();
                break;
            // Every tap requests the driver list again. The dropdown opens only when that result
            // arrives in getDiverListSuccessInfo.
            case R.id.spinner_sale_type://司机跟车员
                getP().getDiver();
                break;
            // Example: a record loaded with is_close "0" has flagStauts true, so one tap sets
            // is_close to "1" and highlights the stop half; a second tap restores "0".
            case R.id.ll_activity_cangku_detail_ordero:
                if (flagStauts) {
                    is_close = "1";
                    flagStauts = false;
                    tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.shape_ma_left);
                    tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.shape_ma_blue_right);
                    tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.blue_main));
                    tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.white));
                } else {
                    flagStauts = true;
                    is_close = "0";

                    tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.shape_ma_blue_left);
                    tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.shape_ma_right);
                    tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.white));
                    tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.blue_main));
                }
                break;
            // Saving requires a non-empty name. When the amount limit is checked, the amount must
            // also not be zero according to BigDecimalUtil.isZero.
            case R.id.tv_activity_cangku_detail_save:
                if (et_activity_cangku_detail_name.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请输入名称");
                    return;
                }
                if (cbXianzhi.isChecked() && BigDecimalUtil.isZero(etStockMoney.getText().toString())) {
                    ToastUtils.showToast("请填写车存货值限制值");
                    return;
                }
                //名称
                String name = et_activity_cangku_detail_name.getText().toString();
                //车牌号
                String carNumber = et_activity_cangku_detail_car_name.getText().toString();

                // Checkboxes become "1"/"0" strings, except is_limit_order, which becomes an int
                // 1/0.
                String is_minus = cbFukucun.isChecked() ? "1" : "0";//负库存
                int is_limit_order = cbUse.isChecked() ? 1 : 0;//下单是否限制
                String is_allot = cbXianzhi.isChecked() ? "1" : "0";//是否限制金额
                String allot_money = etStockMoney.getText().toString();//金额限制


                // Both calls pass the same literal "2" in the same position. updateCar also takes
                // depot_id first.
                if (flag.equals("update")) {
                    //修改
                    getP().updateCar(depot_id, name, "2", carNumber, diverId, is_allot, allot_money, is_minus, is_close, is_limit_order);
                } else {
                    //创建添加
                    getP().addCar(name, "2", carNumber, diverId, is_allot, allot_money, is_minus, is_close, is_limit_order);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to the superclass. No request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout inflated for this screen. Every view bound in CarDetailActivity_ViewBinding must
     * exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail;
    }
}
