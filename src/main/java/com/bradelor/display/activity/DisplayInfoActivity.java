/*
 * Shows one paid display contract for a store and lets the user act on it. initData reads the
 * intent extras and builds a header (contract name, dates, shop, status, goods list) and a photo
 * footer around the phase list in rcvGoods, then calls getDetail. getDetail fills those views from
 * the server and stores step_status in status. Together with mFrom (entry source) and mCheck
 * (review permission), status decides which bottom buttons show and what their clicks do. Button
 * clicks arrive in onViewClicked and per-item actions in iDisplayCallback; stopping, completing a
 * phase and approving call the network and then finish or reload through getDetail, as does any
 * OrderResult event.
 */
package com.bradelor.display.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.adapter.DisplayInfoAdapter;
import com.bradelor.display.adapter.DisplayInfoGoodsAdapter;
import com.bradelor.display.adapter.DisplayInfoPhotoAdapter;
import com.bradelor.display.bean.CustDisplayDetailBean;
import com.bradelor.display.bean.DisplayBean;
import com.bradelor.display.bean.SubDisplayBean;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.prize.bean.OrderResult;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品陈活动详情(门店)
 */

public class DisplayInfoActivity extends XActivity implements IDisPlayCallback {

    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_left_white)
    public TextView tvLeftWhite;
    @BindView(R.id.tv_blue)
    public TextView tvBlue;
    @BindView(R.id.tv_stop)
    public TextView tvStop;

    public RecyclerView rcvDisplayInfo;
    public RecyclerView rcvPhoto;
    public TextView tvDisplayRemark;
    public TextView tvDisplayName;
    public TextView tvStatus;
    public TextView tvDisplayStartTime;
    public TextView tvDisplayEndTime;
    public TextView tvShopName;
    public TextView tvDisplayDays;

    public DisplayInfoAdapter displayInfoAdapter;
    public DisplayInfoGoodsAdapter mAdapter;
    private View footView;
    /**
     * Copied from the detail's step_status and 0 until the first response. The code treats 1 as
     * awaiting review and 20 as terminated, which blocks photos and payments; 20 or 15 also hides
     * the stop button.
     */
    public int status;
    public int custId;
    public int shopId;
    /**
     * Besides 1, the value 2 also opens the photo list instead of the camera and skips the item
     * callback. Any other value allows taking photos and per-item payment actions.
     */
    public int mFrom;// 1审核点击进入
    public String shopName;
    /**
     * Stays -1 until getDetail stores the response's value; it is the id sent when approving.
     */
    public int mDCust_id = -1;//d_cust_id
    /**
     * Stays true only when the intent carries no extras at all. Otherwise it is true only for a
     * "check" extra of 1, so a missing key, read as 0, gives false.
     */
    public boolean mCheck = true;  //状态  -- 是否可审核

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_info;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("付费陈列");
        toolbar_left.setImageResource(R.mipmap.back_black);
        toolbar_right.setImageResource(R.mipmap.print_black);
        if (getIntent().getExtras() != null) {
            custId = getIntent().getExtras().getInt("cust_id");
            shopId = getIntent().getExtras().getInt("shop_id");
            mFrom = getIntent().getExtras().getInt("from");
            shopName = getIntent().getExtras().getString("shop_name");
            mCheck = getIntent().getExtras().getInt("check") == 1;
        }
        // footView is kept in a field because getDetail re-adds it after an earlier reload without
        // photos has removed every footer of mAdapter.
        footView = LayoutInflater.from(context).inflate(R.layout.footer_diaplay_info, null);
        rcvPhoto = footView.findViewById(R.id.rcv_photo);
        View remarkFootView = LayoutInflater.from(context).inflate(R.layout.footer_diaplay_info_2, null);
        tvDisplayRemark = remarkFootView.findViewById(R.id.tv_display_remark);

        // This header becomes the first row of rcvGoods; its inner list rcvDisplayInfo shows the
        // contract goods, with the remark footer under them.
        View headView = LayoutInflater.from(context).inflate(R.layout.header_new_display, null);
        ImageView imgType = headView.findViewById(R.id.img_type);
        imgType.setVisibility(View.GONE);
        rcvDisplayInfo = headView.findViewById(R.id.mRecyclerView);
        tvDisplayName = headView.findViewById(R.id.tv_display_name);
        tvStatus = headView.findViewById(R.id.tv_status);
        tvDisplayStartTime = headView.findViewById(R.id.tv_display_start);
        tvDisplayEndTime = headView.findViewById(R.id.tv_display_end);
        tvShopName = headView.findViewById(R.id.tv_shop_name);
        tvDisplayDays = headView.findViewById(R.id.tv_display_days);

        //头布局-品陈活动名称
        displayInfoAdapter = new DisplayInfoAdapter(null);
        rcvDisplayInfo.setLayoutManager(new LinearLayoutManager(context));
        rcvDisplayInfo.setAdapter(displayInfoAdapter);
        displayInfoAdapter.addFooterView(remarkFootView);//品陈活动备注

        // 中间布局
        mAdapter = new DisplayInfoGoodsAdapter(mFrom);

        // iDisplayCallback is registered only when mFrom is neither 1 nor 2.
        if (mFrom != 1 && mFrom != 2) {
            mAdapter.setAddProviderCallback(this);
        }

        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);//页底-照片

        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);

        tvShopName.setText(shopName);

        // The button setup here is provisional: getDetail rewrites texts and visibility once
        // status and the photos are known.
        if (mFrom == 1) {// 审核入口进入
            toolbar_title.setText("付费陈列合同审核");
            tvBlue.setText("审核");
            tvLeftWhite.setText("查看照片");
            if (!mCheck)//有审核权限 才显示审核按钮
                tvBlue.setVisibility(View.GONE);
            // checkAuth may make the stop button visible here; getDetail hides it again when the
            // loaded status is 20 or 15.
            checkAuth();
        } else {
            toolbar_title.setText("付费陈列合同");
            if (mFrom == 2) {
                tvBlue.setText("查看照片");
                tvLeftWhite.setVisibility(View.GONE);
            }
        }

        // custId is still 0 when the intent had no extras, since the field keeps its default.
        getDetail(custId);
    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_left_white, R.id.tv_blue, R.id.back_img, R.id.toobar_right_img, R.id.tv_stop})
    public void onViewClicked(View view) {
        // The five views bound in the binding class all land here, and the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.tv_blue:
                // Example: from the review entry with status 1, the blue button approves using
                // mDCust_id. With status 5, or from any other entry, it opens the photo list
                // instead.
                if (mFrom == 1 && status == 1) {//待审核请(门店)
                    displayMToExamine(mDCust_id);
                } else {
                    Router.newIntent(context)
                            .to(DisplayImageActivity.class)
                            .putString("shop_name", shopName)
                            .putInt("from", mFrom)
                            .putInt("cust_id", custId)
                            .launch();
                }
                break;
            case R.id.back_img:
                this.finish();
                break;
            case R.id.tv_left_white://拍照
                if (mFrom == 1 || mFrom == 2) {//查看照片
                    Router.newIntent(context)
                            .to(DisplayImageActivity.class)
                            .putString("shop_name", shopName)
                            .putInt("from", mFrom)
                            .putInt("cust_id", custId)
                            .launch();
                } else {//拍照
                    // Status 20 blocks taking photos, matching the checks in iDisplayCallback.
                    if (status == 20) {
                        ToastUtils.showToast("该活动已终止");
                        return;
                    }
                    Router.newIntent(context)
                            .to(DisplayTakePhotoActivity.class)
                            .putString("shop_name", shopName)
                            .putInt("cust_id", custId)
                            .launch();
                }

                break;
            // Opens the print chooser for this contract, passing custId as id and the fixed from
            // value 27.
            case R.id.toobar_right_img:
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", custId)
                        .putInt("from", 27)
                        .launch();
                break;

            case R.id.tv_stop://终止活动接口
                // Stopping needs confirmation: only the OK button dismisses the dialog and calls
                // stopDisplay; cancel just closes it.
                CustomDialogFragment create = CustomDialogFragment.create(getSupportFragmentManager());
                create.setContent("确定要终止吗？")
                        .setOkContent("确定").setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("再想想").setOkListener(v -> {
                    create.dismiss();
                    stopDisplay();
                }).setCancelListener(v -> create.dismiss())
                        .show();
                break;
        }
    }

    //终止活动
    public final void stopDisplay() {
        // The loading dialog is dismissed in onNext, while a failure goes to getFailInfo. On
        // success the activity finishes; otherwise the server message is shown and the screen
        // stays open.
        showLoadingDialog();
        NetWork.stopDisplay(custId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                dismissLoadingDialog();
                if (result.isSuccess()) {
                    ToastUtils.showToast("作废成功");
                    finish();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, null);
    }

    public void getDetail(int id) {
        // Failures are ignored, and so are a non-200 code and null data, leaving the views as they
        // last were.
        NetWork.getDisplayInfoDetail(id, new ApiSubscriber<NetResult<DisplayBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<DisplayBean> result) {
                if (result.code == 200) {
                    DisplayBean data = result.data;
                    if (data != null) {
                        // Server shop data overrides the shop_id and shop_name extras, so later
                        // navigation and printing use the server values.
                        if (data.cust_info != null) {
                            shopId = data.cust_info.id;
                            shopName = data.cust_info.cust_name;
                            tvShopName.setText(shopName);
                        }
                        mDCust_id = data.d_cust_id;
                        tvDisplayName.setText(data.display_name);
                        tvDisplayStartTime.setText(data.start_time);
                        tvDisplayEndTime.setText(data.end_time);
                        tvDisplayRemark.setText(data.display_content);
                        // Appending an empty string produces text, so a numeric show_day is shown
                        // as digits instead of being taken by setText as a string resource id.
                        tvDisplayDays.setText(data.show_day + "");
                        tvStatus.setText(data.step_status_text);
                        displayInfoAdapter.setNewInstance(data.modelgoods);

                        List<DisplayBean.CustomercashphaseBean> customercashphase = data.customercashphase;
                        // Each phase item receives the contract's step_status and, through setSub,
                        // mFrom before mAdapter gets the list.
                        for (DisplayBean.CustomercashphaseBean item : customercashphase) {
                            item.step_status = data.step_status;
                            item.setSub(mFrom);
                        }

                        status = data.step_status;
                        if (status == 20 || status == 15)//已终止或已下架时隐藏终止按钮
                            tvStop.setVisibility(View.GONE);
                        mAdapter.setStatus(status);
                        mAdapter.setList(customercashphase);

                        // Records whether photos exist; the review branch below uses it to decide
                        // whether tvBlue may open them.
                        boolean show = false;//是否显示照片
                        if (data.modelphoto != null && data.modelphoto.size() > 0) {  //拜访照片
                            DisplayInfoPhotoAdapter photoAdapter = new DisplayInfoPhotoAdapter(null);
                            rcvPhoto.setLayoutManager(new LinearLayoutManager(context));
                            rcvPhoto.setAdapter(photoAdapter);
                            photoAdapter.setNewInstance(data.modelphoto);
                            // An earlier reload without photos removed every footer, so the photo
                            // footer is added back only when mAdapter has none, which avoids a
                            // second copy.
                            if (!mAdapter.hasFooterLayout())
                                mAdapter.addFooterView(footView);//页底-照片
                            // With photos, tvBlue shows unless this is a review entry without
                            // permission, and tvLeftWhite hides only for entry 2.
                            tvBlue.setVisibility(mFrom == 1 && !mCheck ? View.GONE : View.VISIBLE);
                            tvLeftWhite.setVisibility(mFrom == 2 ? View.GONE : View.VISIBLE);
                            show = true;
                        } else {
                            // Without photos the footer and the left button go away. tvBlue keeps
                            // its current visibility only while status is 1, where it is the
                            // approve button; otherwise it is hidden.
                            mAdapter.removeAllFooterView();
                            if (status != 1)//待审核时保留审核按钮
                                tvBlue.setVisibility(View.GONE);
                            tvLeftWhite.setVisibility(View.GONE);
                        }


                        // Example: mFrom 1, status 5 and three photos leave tvBlue labelled for
                        // viewing photos and visible, with tvLeftWhite gone. With no photos both
                        // buttons are gone. With status 1 this block is skipped, and the approve
                        // button keeps the visibility set above.
                        if (mFrom == 1 && status != 1) {//审核入口进入
                            tvBlue.setText("查看照片");
                            if (show)
                                tvBlue.setVisibility(View.VISIBLE);
                            else
                                tvBlue.setVisibility(View.GONE);

                            tvLeftWhite.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }


    @Override
    public void iDisplayCallback(boolean isEdit, BaseNode data, int type, TextView view) {
        // Only goods rows of a phase are handled; any other node type does nothing.
        if (data instanceof DisplayBean.CustomercashphaseBean.GoodsInfoBean) {//type 1 兑付 2 完成 3列表
            DisplayBean.CustomercashphaseBean.GoodsInfoBean item = (DisplayBean.CustomercashphaseBean.GoodsInfoBean) data;

            if (type == 1) {//兑付
                // A terminated contract (status 20) can neither start a payment nor complete a
                // phase.
                if (status == 20) {
                    ToastUtils.showToast("该活动已终止无法兑付");
                    return;
                }
                // 兑付,带商品行id active_id = line_id 要兑付的行id
                // total 总承兑商品金额  str_unit
                // expect_total 预计承兑金额  specs
                // replace_amount 每期可代替金额 goods_value
                Router.newIntent(context).to(DirectCashActivity.class).putString("total", item.str_unit)
                        .putString("expect_total", item.specs)
                        .putString("replace_amount", item.goods_value)
                        .putInt("active_id", item.goods_id)
                        .putInt("shop_id", shopId)
                        .launch();
            } else if (type == 2) {//完成
                if (status == 20) {
                    ToastUtils.showToast("该活动已终止无法兑付");
                    return;
                }
                // The dialog shows the promised total str_unit and the actual total specs. OK does
                // not dismiss it here: completeDisplay closes it only on a 200 response, so after
                // a failure it stays open for another try.
                CustomDialogFragment create = CustomDialogFragment.create(getSupportFragmentManager());
                create.setTitle("确定要完成本期兑付吗？").setContent("承兑总值：" + item.str_unit + "\n" + "实兑总值：" + item.specs)
                        .setOkColor(Color.parseColor("#1A70FB"))
                        .setOkContent("确定").setOkListener(v -> completeDisplay(item.goods_id + "", create))
                        .setCancelContent("再想想")
                        .setCancelColor(Color.parseColor("#333333"))
                        .setCancelListener(v -> create.dismiss())
                        .show();

            } else if (type == 3) {//详情
                // Opens the payment history of this goods row by its goods_id.
                Router.newIntent(context).to(DirectCashHistoryActivity.class).putInt("active_id", item.goods_id).launch();
            }
        }
    }

    // 完成兑付
    public final void completeDisplay(String goods_id, CustomDialogFragment dialog) {
        // On failure this shows the error text and keeps the dialog open. A 200 code reloads the
        // detail, posts a sticky SubDisplayBean that EventBus keeps for subscribers registering
        // later, and closes the dialog; other codes show the server message.
        NetWork.completeDisplay(goods_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult result) {
                if (result.code == 200) {
                    ToastUtils.showToast("完成兑付");
                    getDetail(custId);
                    EventBus.getDefault().postSticky(new SubDisplayBean());
                    dialog.dismiss();
                } else
                    ToastUtils.showToast(result.message);
            }
        }, bindToLifecycle());
    }

    //可审核
    public void displayMToExamine(int id) {
        // The server message is shown for every response. Only a 200 code posts a non-sticky
        // CustDisplayDetailBean event and reloads the detail, which rebuilds the buttons from the
        // new status.
        showLoadingDialog();
        NetWork.displayMToExamine(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                dismissLoadingDialog();
                showMsg(result.message);
                if (result.code == 200) {
                    EventBus.getDefault().post(new CustDisplayDetailBean());
                    getDetail(custId);
                }
            }
        }, bindToLifecycle());
    }


    /**
     * Runs on the main thread for every OrderResult posted on the default bus and reloads the
     * whole detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(OrderResult bus) {
        getDetail(custId);
    }

    public void checkAuth() {
        // auth_fun holds a JSON array of permission entries; an empty or missing value leaves the
        // stop button as the layout set it.
        String auth = SharedPref.getInstance(getApplicationContext()).getString("auth_fun", "");
        if (TextUtils.isEmpty(auth)) {
            return;
        }
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        Gson gson = GsonFactory.getSingletonGson();
        List<AuthFunBean> list = gson.fromJson(auth, type);
        // Only the first entry with fun_id 44 counts, because the return in that case ends the
        // loop whether or not it granted anything. Status 0 on that entry is what shows the stop
        // button.
        for (AuthFunBean authFunBean : list) {
            switch (authFunBean.fun_id) {
                case 44://终止作废
                    if (authFunBean.status == 0) {
                        if (status != 20 && status != 15) {
                            tvStop.setText("终止");
                            ((LinearLayout.LayoutParams) tvStop.getLayoutParams()).setMargins(0, 0, 5, 0);
                            tvStop.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
            }
        }
    }
}
