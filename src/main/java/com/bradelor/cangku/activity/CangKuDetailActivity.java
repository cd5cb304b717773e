/*
 * A form for creating or editing one warehouse record. initData reads the "flag" extra: with
 * "update" it also reads depot_id, shows the right-hand controls and asks AddCKPresent for the
 * record, which comes back in cangKuDetailSuccessInfo to fill the form. The fields flagStauts and
 * is_close hold the order on/stop toggle, which onViewClicked flips. Save checks the name and then
 * calls updateCangKu or addCangKu. On success, addCKSuccessInfo posts a sticky event so the list
 * screen reloads, then closes this screen.
 */
package com.bradelor.cangku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.cangku.present.AddCKPresent;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.shop.activity.AddShopMapActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CangKuDetailActivity extends XActivity<AddCKPresent> {
    @BindView(R.id.et_activity_cangku_detail_name)
    public EditText et_activity_cangku_detail_name;
    @BindView(R.id.tv_activity_cangku_detail_location)
    public EditText tv_activity_cangku_detail_location;
    @BindView(R.id.tv_go_location)
    public TextView tv_go_location;
    @BindView(R.id.tvClear)
    public TextView tvClear;
    @BindView(R.id.llRight)
    public View llRight;
    @BindView(R.id.cbFukucun)
    public CheckBox cbFukucun;
    @BindView(R.id.cbUse)
    public CheckBox cbUse;
    @BindView(R.id.cbDb)
    public CheckBox cbDb;
    @BindView(R.id.tv_activity_cangku_detail_ordero_on)
    public TextView tv_activity_cangku_detail_ordero_on;
    @BindView(R.id.tv_activity_cangku_detail_ordero_stop)
    public TextView tv_activity_cangku_detail_ordero_stop;
    @BindView(R.id.tv_activity_cangku_detail_save)
    public TextView tv_activity_cangku_detail_save;
    @BindView(R.id.ll_activity_cangku_detail_ordero)
    public LinearLayout ll_activity_cangku_detail_ordero;
    /**
     * Read from the intent only in update mode, so it stays null when adding; save and the
     * right-hand button pass it on as is.
     */
    public String depot_id;
    /**
     * Either "update" or anything else, which is treated as add; initData finishes the screen if
     * it is missing or empty.
     */
    public String flag;
    /**
     * Mirrors is_close: true means orders are on (is_close 0), false means stopped (is_close 1);
     * both defaults describe an open record, which is what add mode starts with.
     */
    public boolean flagStauts = true;
    /**
     * Set from the loaded record to tick cbFukucun; save reads the checkbox itself, so toggling
     * the box is what changes the sent value.
     */
    public int is_minus=0;
    /**
     * Sent on save as a string; flipped together with flagStauts by the order toggle.
     */
    public int is_close=0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cangkudetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("仓库详情");
        toolbar_left.setImageResource(R.mipmap.arrow_left);

        // Without a flag the screen cannot choose between add and update, so it closes before
        // anything is loaded.
        flag = getIntent().getStringExtra("flag");
        if(TextUtils.isEmpty(flag)){
            finish();
            return;
        }

        // Only update mode loads an existing record; in add mode llRight is GONE, so its click
        // branch cannot fire while depot_id is null.
        if(flag.equals("update")) {
            depot_id = getIntent().getStringExtra("depot_id");
            llRight.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.VISIBLE);
            toolbar_right.setImageResource(R.mipmap.ic_person);
            getP().cangKuDetail(depot_id);
        }else{
            llRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public AddCKPresent newP() {
        return new AddCKPresent();
    }



    /**
     * Handles the save result. Code 200 posts an empty sticky NetResult, which
     * CangKuListActivity.refresh receives to reload, and then closes; any other code keeps the
     * form open and shows the server message.
     */
    public void addCKSuccessInfo(NetResult<ArrayList<CangKubean>> data) {
        dismissLoadingDialog();
        if (data.code == 200) {
            EventBus.getDefault().postSticky(new NetResult<>());
            ToastUtils.showToast("成功");
            finish();
        } else {
            ToastUtils.showToast(data.message);
            System.out.println("-----------------" + data.message);
        }
    }
    /**
     * Fills the form from a loaded record and sets the toggle state. For example, is_close "1"
     * gives flagStauts false, the stop label gets the orange background, and is_close becomes 1.
     */
    public void cangKuDetailSuccessInfo(NetResult<CangKubean> data) {
        if (data.code == 200) {
            dismissLoadingDialog();
            CangKubean cangKubean = data.data;
            et_activity_cangku_detail_name.setText(cangKubean.getDepot_name());
            tv_activity_cangku_detail_location.setText(cangKubean.getDepot_address());
            is_minus = StringUtils.toInt(cangKubean.getIs_minus());
            is_close = StringUtils.toInt(cangKubean.getIs_close());
            cbFukucun.setChecked(is_minus == 1);
            cbUse.setChecked(cangKubean.is_limit_order == 1);
            cbDb.setChecked(cangKubean.is_limit_allot == 1);
            // Only the exact string "0" counts as open; any other value paints the stopped state.
            if (cangKubean.getIs_close().equals("0")) {
                flagStauts = true;
                tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.bg_color_less_radius_50);
                tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.bg_color_f4_radius_50);
                tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.color99));
            } else {
                flagStauts = false;
                tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.bg_color_f4_radius_50);
                tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.bg_color_orange_radius_50);
                tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.color99));
                tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            dismissLoadingDialog();
            ToastUtils.showToast(data.message);
            System.out.println("-----------------" + data.message);
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        dismissLoadingDialog();
        ToastUtils.showToast(error.getMessage());
        System.out.println("-----------------" + error.getMessage());
    }

    /**
     * One handler for all five clickable views, wired through the binding class.
     */
    @OnClick({R.id.back, R.id.tv_go_location, R.id.llRight, R.id.ll_activity_cangku_detail_ordero, R.id.tv_activity_cangku_detail_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Passes the name as currently typed, which may not have been saved yet.
            case R.id.llRight:
                Router.newIntent(context).to(PersonnelAuthorityActivity.class)
                        .putString("id",depot_id)
                        .putString("name",et_activity_cangku_detail_name.getText().toString())
                        .launch();
                break;
            // Each tap flips is_close between 0 and 1 and repaints both labels to match; nothing
            // is sent until save.
            case R.id.ll_activity_cangku_detail_ordero:
                if (flagStauts) {
                    //停单
                    is_close=1;
                    flagStauts = false;
                    tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.bg_color_f4_radius_50);
                    tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.bg_color_orange_radius_50);
                    tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.color99));
                    tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.colorPrimary));

                } else {
                    //启用
                    flagStauts = true;
                    is_close=0;
                    tv_activity_cangku_detail_ordero_on.setBackgroundResource(R.drawable.bg_color_less_radius_50);
                    tv_activity_cangku_detail_ordero_stop.setBackgroundResource(R.drawable.bg_color_f4_radius_50);
                    tv_activity_cangku_detail_ordero_on.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_activity_cangku_detail_ordero_stop.setTextColor(getResources().getColor(R.color.color99));
                }
                break;
            // The name check uses isEmpty without trimming, so a name of only spaces passes. The
            // three checkboxes become 1 or 0: cbFukucun as a string, cbUse and cbDb as ints.
            case R.id.tv_activity_cangku_detail_save:
                //保存
                if(et_activity_cangku_detail_name.getText().toString().isEmpty()){
                    ToastUtils.showToast("请输入仓库名称");
                    return;
                }
                // Update sends depot_id first; add takes the same values without an id.
                if(flag.equals("update")) {
                    getP().updateCangKu(depot_id, et_activity_cangku_detail_name.getText().toString(), "1", tv_activity_cangku_detail_location.getText().toString(), cbFukucun.isChecked() ? 1 + "" : 0 + "", is_close + "", cbUse.isChecked() ? 1 : 0, cbDb.isChecked() ? 1 : 0);
                }else{
                    getP().addCangKu(et_activity_cangku_detail_name.getText().toString(),  "1",tv_activity_cangku_detail_location.getText().toString(),  cbFukucun.isChecked() ? 1 + "" : 0 + "", is_close + "", cbUse.isChecked() ? 1 : 0, cbDb.isChecked() ? 1 : 0);

                }
                break;
            // Request code 88 ties the map screen's answer to onActivityResult below.
            case R.id.tv_go_location:
                Intent intent = new Intent(this, AddShopMapActivity.class);
                startActivityForResult(intent, 88);
                break;

        }
    }
    /**
     * Accepts only request 88 with result code 1, so the map screen must finish with 1, not
     * RESULT_OK. Only the address extra is put into the location field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 88: address picked on the map screen
        if (requestCode == 88 && resultCode == 1) {
            String latlng = intent.getStringExtra("latitude");
            String lnglng = intent.getStringExtra("longitude");
            String address = intent.getStringExtra("address");
            tv_activity_cangku_detail_location.setText(address);
        }
    }
}
