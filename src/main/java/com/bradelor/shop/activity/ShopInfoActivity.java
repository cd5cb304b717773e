/*
 * Runs the customer visit screen for one shop. It loads the shop's details, a function grid and a
 * score list through the presenter. From there the salesperson can sign in and out, take visit
 * photos, place orders and open related screens. While the screen is resumed it tracks the device
 * position, and the latest reading in latitude, longitude and address feeds sign-out, the sign-in
 * dialog and the distance limits on photos and orders. Sign-in state lives in Is_signin and the
 * chronometer; it is set from the shop details reply or from a sticky sign-in event, and a
 * successful sign-out closes the screen. Visit photos wait in a local photo_type table whose tag
 * is 0 for unsubmitted, 1 while uploading and 2 after a failure; pending rows are uploaded on
 * start, and leaving asks what to do with this shop's unsubmitted ones.
 */
package com.bradelor.shop.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bradelor.R;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.DividerGridItemDecoration;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.view.ToastDialogFragment;
import com.bradelor.display.activity.DisplayActivity;
import com.bradelor.flash.AdWebActivity;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.home.bean.UpImageBean;
import com.bradelor.home.bean.UpImageResult;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.location.GetLocationDistanceService;
import com.bradelor.location.LocationUtil;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.navigation.MapNavigation;
import com.bradelor.net.NetWork;
import com.bradelor.prize.activity.CashPrizeActivity;
import com.bradelor.promotion.TotalPromotionActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.saledebt.activity.CustomerQKActivity;
import com.bradelor.score.activity.AddShopScoreActivity;
import com.bradelor.shop.adapter.ShopFunctionAdapter;
import com.bradelor.shop.adapter.ShopScoreAdapter;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.PhotoType;
import com.bradelor.shop.bean.ShopCustBean;
import com.bradelor.shop.bean.ShopSignBean;
import com.bradelor.shop.fragment.InvitationDialog;
import com.bradelor.shop.fragment.SiginInShopDialog;
import com.bradelor.shop.present.ShopInfoPresent;
import com.bradelor.summary.activity.SummaryPrintActivity;
import com.bradelor.visitlog.activity.VisitLogActivity;
import com.bradelor.yucunkuan.activity.PreDepositActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is created by newP and reached through getP for every network load; its results
 * come back through the public callback methods below.
 */
public class ShopInfoActivity extends XActivity<ShopInfoPresent> {
    @BindView(R.id.toolbar_left_action)
    public ImageView ivLeftAction;
    @BindView(R.id.rcv_score)
    public RecyclerView rcvScore;
    @BindView(R.id.space)
    public View space;
    public ShopFunctionAdapter mAdapter;
    /**
     * Customer id from the launching intent's shop_id extra; it stays 0 when no extras were
     * passed, and every request and launched screen is keyed by it.
     */
    public int shopId;
    /**
     * Last shop details received; null until the first successful getCustomerInfo reply, which is
     * why the photo and order branches check it.
     */
    public CustomerInfo shopInfo;
    /**
     * First non-empty of the shop's four photo URLs, or empty when none; the large-image click
     * does nothing while it is empty.
     */
    public String shopImageUrl = "";//图片url
    public String mBossName;//老板名
    public String mBossPhone;//老板手机
    /**
     * Coordinates are kept as the server's strings; the share link uses them as they are, while
     * navigation parses them to double.
     */
    public String shopLatitude, shopLongtitude, shopAddress, shopName;
    public String address;
    /**
     * Sign-in flag from the server, where "1" means signed in; the sign button chooses between the
     * sign-in dialog and sign-out on it.
     */
    public String Is_signin;
    /**
     * Makes the forced sign-in dialog open at most once per screen instance, even though the
     * details reload on every resume.
     */
    public boolean isShowing;
    /**
     * Latest device position from the location listener, 0.0 until a reading with an address
     * arrives; distance checks, sign-in and sign-out use these values.
     */
    public double latitude, longitude;
    public String dealerId;
    /**
     * Permission values handed over by showFunList and passed on as the auth extra to the deposit,
     * goods and display screens.
     */
    public int preDepositState;
    public int preGoodState;
    public int displayState;
    /**
     * Order-time rules from showFunList, one for direct orders and one for delivery orders; when
     * either is null, that order type has no time window check.
     */
    public AuthFunBean saleFun, preSaleFun;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("拜访客户");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right2.setImageResource(R.mipmap.ic_share_white);

        // The help video button appears only when the show_help preference is exactly 1.
        if (SharedPref.getInstance(this.getApplicationContext()).getInt("show_help", 0) == 1) {
            ivLeftAction.setImageResource(R.mipmap.ic_video_help);
            ivLeftAction.setVisibility(View.VISIBLE);
        }

        // Passes the stored auth_fun string to the presenter; the mAdapter that initListener uses
        // is created only in showFunList.
        getP().initShopInfo(SharedPref.getInstance(context).getString("auth_fun", ""));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shop_id");

            // The edit icon shows when the edit extra is 0 or absent, because getInt returns 0 for
            // a missing key.
            if (bundle.getInt("edit") == 0)
                toolbar_right.setImageResource(R.mipmap.ic_edit_white);
        }
        // Dealer id kept as a string for the invitation dialog; a missing preference gives "0".
        dealerId = SharedPref.getInstance(this.getApplicationContext()).getInt("dealer_id", 0) + "";

        List<CustomerConfig> customerConfigList = DaoManager.getInstance().getDaoSession().getCustomerConfigDao().loadAll();
        // Only the first stored config row is read, and with no rows the sign block keeps its
        // layout visibility. The block is shown when sign-in is either enabled or forced.
        if (customerConfigList.size() > 0) {
            if (customerConfigList.get(0).flag_sign == 1 || customerConfigList.get(0).flag_sign_force == 1) {
                llSigin.setVisibility(View.VISIBLE);
            } else {
                llSigin.setVisibility(View.GONE);
            }
        }
        String savedTime = SharedPref.getInstance(this.getApplicationContext()).getString("down_goods_date_time", "");
        // savedTime is in epoch seconds, hence the multiply by 1000 before the today check. If it
        // was never saved or was saved on an earlier day, null is passed; otherwise the stored
        // time is passed on.
        if (TextUtils.isEmpty(savedTime) || !Kits.Date.isToday(StringUtils.toLong(savedTime) * 1000)) {//当天没下载过 就去拉一次全局商品资料
            getP().dowmGoods(null);
        } else {
            getP().dowmGoods(savedTime);
        }
        // Distance limit in metres for photos and orders: the shop_distance preference times 1000,
        // so the default 0.5 gives 500.0.
        shopDis = BigDecimalUtil.mul(SharedPref.getInstance(context).getString("shop_distance", "0.5"), "1000").doubleValue();
        //获取当前门店的积分
        getP().getScoreList(shopId);

        //检查拍照是否有未提交的
        checkPhotoAndUpdate();
    }

    /**
     * Active location client or null. It is stopped and cleared on a reading without an address,
     * on a precise reading, and in onStop and onDestroy.
     */
    public LocationClient locationClient;

    /**
     * Main-thread handler on which message 0 reruns location(); removeCallbacksAndMessages(null)
     * drops any such pending message.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                location();
            }
        }
    };

    /**
     * Starts location updates through LocationUtil and keeps the client in the field so the
     * listener and lifecycle methods can stop it.
     */
    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null result only shows a toast and leaves the client running.
                if (bdLocation != null) {
                    // A reading with no address string ends updates without touching the stored
                    // position.
                    if (Kits.Empty.check(bdLocation.getAddrStr())) {
                        if (locationClient != null) {
                            locationClient.stop();
                            locationClient = null;
                        }
                    } else {
                        // Any reading with an address updates address, latitude and longitude even
                        // if it is imprecise, so later distance checks use the newest value.
                        mHandler.removeCallbacksAndMessages(null);
                        address = StringUtils.getAddress(bdLocation);
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                        // Only a reading with an accuracy radius under 100 and a latitude above
                        // 0.01 ends updates and is saved. A radius of 150, for example, keeps the
                        // client listening for a better one.
                        if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                            if (locationClient != null) {
                                locationClient.stop();
                                locationClient = null;
                            }
                            String lngStr = longitude + "";
                            String latStr = latitude + "";
                            // Row timestamp in epoch seconds.
                            String add_time = System.currentTimeMillis() / 1000 + "";
                            LocationBean locationBean = new LocationBean(lngStr, latStr, null, address, add_time);
                            DaoManager.getInstance().getDaoSession().getLocationBeanDao().insert(locationBean);
                        }
                    }
                } else {
                    ToastUtils.showToast("定位失败，请重新获取");
                }
            }
        });
    }

    /**
     * Copies the refreshed user record into shared preferences so other screens read the current
     * rights; a null record writes nothing.
     */
    public void initUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            SharedPref sharedPref = SharedPref.getInstance(context);

            //用户类型
            sharedPref.putString("user_type", GsonFactory.getSingletonGson().toJson(userInfo.user_type));
            sharedPref.putString(ShareKey.IS_ADMIN, userInfo.is_admin);
            sharedPref.putString(ShareKey.USER_ID, userInfo.id);
            sharedPref.putInt("dealer_id", userInfo.dealer_id);
            sharedPref.putInt("is_look_base_price", userInfo.cost_flag);//是否查看基准价
            // Vehicle stock keys are written only when depot info is present; otherwise earlier
            // values are left as they were. The order branch checks car_stock_name.
            if (userInfo.depotInfo != null) {//业务员是有换车的
                sharedPref.putString("car_stock_name", userInfo.depotInfo.depot_name);//业务员默认car_stock_name
                sharedPref.putString("depot_carno", userInfo.depotInfo.depot_carno);//业务员默认car_stock_carno
                sharedPref.putString("car_stock_id", userInfo.depotInfo.id);//业务员默认car_stock_id
                sharedPref.putString("car_driver_id", userInfo.depotInfo.driver_id);//车仓司机id
                sharedPref.putString("is_minus", userInfo.depotInfo.is_minus); //缺货下单
                XLog.e("MSG", "保存仓库id-" + userInfo.depotInfo.id);
            }
            sharedPref.putString("user_name", userInfo.user_name);
            sharedPref.putString("user_phone", userInfo.mobile);
            // Stored as an int parsed from the string field.
            sharedPref.putInt("edit_price", StringUtils.toInt(userInfo.is_edit_price));//是否能修改单价
        }
    }

    @Override
    public void onResume() {
        // Location restarts on every resume, before the super call. Details, staff info and user
        // rights are fetched again, so returning from the edit or sign-in screens shows current
        // data.
        location();

        super.onResume();
        getP().getCustomerInfo(shopId);
        getP().getShopCustInfo(shopId);
        getP().getUserInfos();//更新权限
    }

    @Override
    public void onStop() {
        // Stops the location client while the screen is not visible and drops pending restart
        // messages; onResume starts location again.
        if (null != locationClient) {
            locationClient.stop();
            locationClient = null;
        }
        mHandler.removeCallbacksAndMessages(null);

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Same teardown as onStop, covering a client still set when the screen is destroyed.
        if (null != locationClient) {
            locationClient.stop();
            locationClient = null;
        }
        mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Fills the screen from a getCustomerInfo reply. Any code other than 200, or a null payload,
     * only shows the server message and leaves earlier values in place.
     */
    public void getSuccessInfo(NetResult<CustomerInfo> customerInfoNetResult) {
        if (customerInfoNetResult.code == 200 && customerInfoNetResult.data != null) {
            dismissLoadingDialog();
            shopInfo = customerInfoNetResult.data;
            shopName = shopInfo.getCust_name();
            tvShopName.setText(shopInfo.getCust_name());
            // The map marker with a share action is added only when both coordinates parse above
            // 0.
            if (StringUtils.toDouble(shopInfo.getLatitude()) > 0 && StringUtils.toDouble(shopInfo.getLongitude()) > 0) {
                StringUtils.setTextAndImage2(getApplicationContext(), tvShopName, shopName, R.mipmap.ic_map_tag,
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The link is built at click time from the shop fields, so it
                                // picks up the coordinates and address that are assigned further
                                // down in this method.
                                String url = "http://api.map.baidu.com/marker?location=" + shopLatitude + "," + shopLongtitude + "&title=" + shopName +
                                        "&content=" + shopAddress + "&coord_type= bd09ll&output=html&src=app.example";
                                new ShareUtil(context).share(shopName, shopAddress, url);
                            }
                        });
            }
            mBossName = customerInfoNetResult.data.getBoss();
            mBossPhone = customerInfoNetResult.data.getMobile();
            tvBossName.setText(mBossName + "  " + mBossPhone);

            tvLevel.setText(shopInfo.class_name);
            tvChannel.setText(shopInfo.channel_name);
            tvArea.setText(shopInfo.area_name);
            tvCreateTime.setText(shopInfo.create_at);
            tvCreateUser.setText(shopInfo.create_name);
            tvDay.setText(shopInfo.visit_cycle + "天/次");
            // line_name is shown through toString with the first "[" and every "]" removed, so a
            // text like "[A, B]" becomes "A, B".
            tvLine.setText(shopInfo.line_name.toString().replaceFirst("\\[", "").replaceAll("]", ""));

            // Tags for display, prestored money and prestored goods; the money flag is compared as
            // the string "1", the other two as int 1.
            if (shopInfo.is_display == 1) {
                tvType1.setVisibility(View.VISIBLE);
            } else {
                tvType1.setVisibility(View.GONE);
            }
            if (shopInfo.getIs_prestore_money().equals("1")) {
                tvType2.setVisibility(View.VISIBLE);
            } else {
                tvType2.setVisibility(View.GONE);
            }
            if (shopInfo.is_prestore_goods == 1) {
                tvType3.setVisibility(View.VISIBLE);
            } else {
                tvType3.setVisibility(View.GONE);
            }
            shopAddress = customerInfoNetResult.data.getAddress();
            tvShopAddress.setText(shopAddress);
            shopLatitude = customerInfoNetResult.data.getLatitude();
            shopLongtitude = customerInfoNetResult.data.getLongitude();

            // Open-store state "0" leaves the invite action enabled; any other value disables it.
            // The click handler also checks the label text.
            if (customerInfoNetResult.data.getIs_open_store().equals("0")) {
                tvGoRegister.setText("邀请开通");
                tvGoRegister.setEnabled(true);
                tvGoRegister.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                tvGoRegister.setText("已开通");
                tvGoRegister.setEnabled(false);
                tvGoRegister.setTextColor(getResources().getColor(R.color.text_gray_c));
            }

            tvHistorySale.setText(customerInfoNetResult.data.getNum_order());
            tvCreditMoney.setText(customerInfoNetResult.data.getQiankuan());
            tvPreMoney.setText(customerInfoNetResult.data.getYucunkuan());
            tvPreStock.setText(customerInfoNetResult.data.getYucunhuo() + "种商品");

            // Takes the first non-empty photo in order 1 to 4; if all are empty, shopImageUrl
            // keeps its previous value.
            if (!TextUtils.isEmpty(shopInfo.getPhoto1())) {
                shopImageUrl = shopInfo.getPhoto1();
            } else if (!TextUtils.isEmpty(shopInfo.getPhoto2())) {
                shopImageUrl = shopInfo.getPhoto2();
            } else if (!TextUtils.isEmpty(shopInfo.getPhoto3())) {
                shopImageUrl = shopInfo.getPhoto3();
            } else if (!TextUtils.isEmpty(shopInfo.getPhoto4())) {
                shopImageUrl = shopInfo.getPhoto4();
            }
            if (!TextUtils.isEmpty(shopImageUrl)) {
                // Loads a thumbnail by appending processing parameters for a 77 by 77 fill resize
                // to the URL.
                GlideUtils.load(context, shopImageUrl + "?x-oss-process=image/resize,m_fill,w_77,h_77", ivShopImage);
            }

            System.out.println("----------Is_signin----" + Is_signin);
            //签到
            Is_signin = customerInfoNetResult.data.getIs_signing();
            // Signed in: the chronometer counts from the server's last_sign, which is a date
            // string, hence isHasS false.
            if (Is_signin.equals("1")) {
                //签到成功
                updateSignTime(customerInfoNetResult.data.getLast_sign(), false);
            } else {
                chronometerTime.setVisibility(View.GONE);
                tvSignText.setText("上次签到：");
                tv_sign_time.setVisibility(View.VISIBLE);
                tv_sigin.setText("进店签到");

                // When the first config row forces sign-in, the dialog opens with setForce(true).
                // It uses whatever position is held at that moment, which may still be 0.0.
                if (!isShowing) {
                    isShowing = true;
                    List<CustomerConfig> customerConfigList = DaoManager.getInstance().getDaoSession().getCustomerConfigDao().loadAll();
                    if (customerConfigList.size() > 0 && customerConfigList.get(0).flag_sign_force == 1) {//必须签到 拜访前必须进店签到
                        SiginInShopDialog.create(getSupportFragmentManager(), context, address, longitude, latitude,
                                shopId + "").setShopInfo(shopInfo).setForce(true).show();
                    }
                }
            }
            // Also written when signed in, though updateSignTime has hidden that view.
            tv_sign_time.setText(customerInfoNetResult.data.getLast_sign());
            System.out.println("----------上次签到时间---------" + customerInfoNetResult.data.getLast_sign());

            // The remark and birthday rows appear only when their text is non-empty.
            if (!TextUtils.isEmpty(shopInfo.getCust_remark())) {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(shopInfo.getCust_remark());
            } else {
                llRemark.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopInfo.birthday)) {
                llBirthday.setVisibility(View.VISIBLE);
                tvBirthday.setText(shopInfo.birthday);
            } else {
                llBirthday.setVisibility(View.GONE);
            }
        } else
            ToastUtils.showToast(customerInfoNetResult.message);
    }


    /**
     * Switches the sign panel to signed-in mode and starts the chronometer from the sign-in time.
     * timeStr is epoch seconds when isHasS is true, otherwise a yyyy-MM-dd HH:mm:ss string.
     */
    public final void updateSignTime(String timeStr, boolean isHasS) {
        tv_sigin.setText("出店签退");
        chronometerTime.setVisibility(View.VISIBLE);
        tvSignText.setText("进店时长：");
        tv_sign_time.setVisibility(View.GONE);
        long base;
        long crrentTime = System.currentTimeMillis();
        try {
            // The chronometer base uses the elapsedRealtime clock, so the wall-clock sign time is
            // shifted by the gap between the two clocks. Example: a wall clock of 10,000,000 ms
            // and an elapsedRealtime of 2,000,000 give spareTime 8,000,000. A sign-in 600,000 ms
            // ago gives signTime 9,400,000 and base 1,400,000, so the display shows 2,000,000
            // minus 1,400,000, which is ten minutes.
            long spareTime = crrentTime - SystemClock.elapsedRealtime();
            long signTime;
            if (isHasS) {
                signTime = StringUtils.toLong(timeStr) * 1000;
            } else {
                signTime = Kits.Date.stringToLong(timeStr, "yyyy-MM-dd HH:mm:ss");
            }
            base = signTime - spareTime;
        } catch (Exception e) {
            e.printStackTrace();
            // If converting the time throws, base 0 makes the display count the time since device
            // boot.
            base = 0;
        }
        chronometerTime.setBase(base);
        chronometerTime.start();

    }

    @Override
    public void getFailInfo(NetError netError) {
        dismissLoadingDialog();
        ToastUtils.showToast(netError.getMessage());
    }

    /**
     * Handles the sign-out reply. Code 200 stops the distance service and closes the screen, 470
     * shows the message in a self-closing dialog, and any other code only toasts it.
     */
    public void getSuccessInfo_outSign(NetResult<ShopSignBean> signBeanNetResult) {
        dismissLoadingDialog();
        if (signBeanNetResult.code == 200) {
            ToastUtils.showToast("签退成功");
            stopService(new Intent(context, GetLocationDistanceService.class));
            finish();
        } else if (signBeanNetResult.code == 470) {
            showTip(signBeanNetResult.message);
        } else {
            ToastUtils.showToast(signBeanNetResult.message);
        }
    }

    @Override
    public ShopInfoPresent newP() {
        return new ShopInfoPresent();
    }


    /**
     * Sticky main-thread subscriber for a sign-in result, so a result posted before this screen
     * registered is still delivered. The timestamp is epoch seconds, hence isHasS true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void signSuc(NetResult<ShopSignBean> signBeanNetResult) {
        Is_signin = "1";
        updateSignTime(signBeanNetResult.timestamp, true);

        // The distance service starts only when flag_sign_distance is above 0;
        // getSuccessInfo_outSign stops it again.
        if (SharedPref.getInstance(context).getInt("flag_sign_distance", 0) > 0) {
            startService(new Intent(this, GetLocationDistanceService.class));
        }
    }

    /**
     * Photo and order distance limit in metres, set in initData.
     */
    public double shopDis;

    @Override
    public void initListener() {
        // mAdapter must already exist here, so showFunList has to have run before this method.
        // Each grid item holds an int function code that selects the action below.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = mAdapter.getData().get(position);
            switch (type) {
                case 8:
                    //去拜访
                    Router.newIntent(context).to(VisitLogActivity.class).putInt("shop_id", shopId).launch();
                    break;
                case 9:
                    //拜访拍照
                    if (shopInfo != null) {
                        //签到离店拍照 ///1在范围内才能拍照
                        int flag = SharedPref.getInstance(context).getInt("flag_check_position_photo", 0);
                        // A missing last visit time is passed on as an empty string.
                        String lastVisit = shopInfo.last_visit_time == null ? "" : shopInfo.last_visit_time;
                        // With flag_check_position_photo 0 there is no distance check; any other
                        // value requires the device to be within shopDis of the shop's stored
                        // coordinates.
                        if (flag == 0) {
                            Router.newIntent(context).to(ShopTakePhotoActivity.class)
                                    .putInt("custId", shopId)
                                    .putString("last_visit_time", lastVisit)
                                    .putString("shop_name", shopName)
                                    .putString("address", shopAddress)
                                    .launch();
                        } else {
                            // Uses the last held device position; before any reading with an
                            // address arrives it is 0.0, 0.0, and the distance is measured from
                            // there.
                            LatLng sourceLatLng = new LatLng(latitude, longitude);
                            LatLng endLatLng = new LatLng(StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude()));
                            double distance = DistanceUtil.getDistance(sourceLatLng, endLatLng);
                            // Example: with shopDis 500, a distance of 620.4 is refused and the
                            // toast shows it with zero decimal places, while exactly 500.0 is
                            // allowed.
                            if (distance <= shopDis) {
                                Router.newIntent(context).to(ShopTakePhotoActivity.class)
                                        .putInt("custId", shopId)
                                        .putString("last_visit_time", lastVisit)
                                        .putString("shop_name", shopName)
                                        .putString("address", shopAddress)
                                        .launch();

                            } else {
                                ToastUtils.showToast("当前距离门店" + BigDecimalUtil.toString(distance + "", 0) + "米，超出门店拍照范围");
                            }
                        }
                    } else {
                        ToastUtils.showToast("正在获取门店信息...");
                    }

                    break;
                case 10://下单
                    // Debt warning: with flag_warn_order 1 and a positive warn amount, ordering is
                    // refused once outstanding debt reaches the limit. Warn 1000 with debt 1000 is
                    // already blocked; debt 999.99 passes.
                    int flagWarnOrder = SharedPref.getInstance(context).getInt("flag_warn_order", 0);
                    if (shopInfo != null && flagWarnOrder == 1) {
                        if (BigDecimalUtil.compare(shopInfo.getWarn_money(), "0") > 0) {
                            if (BigDecimalUtil.compare(shopInfo.getQiankuan(), shopInfo.getWarn_money()) >= 0) {
                                //金额
                                showTip("本店待收欠款总计" + shopInfo.getQiankuan() + "\n欠款总额不能超过" + shopInfo.getWarn_money());
                                return;
                            }
                        }
                    }

                    // Ordering hours apply only when saleFun has can_operat 0 and at least one
                    // bound is set. Times compare as HHmm integers: 08:30 becomes 830, so with
                    // time1 0900 and time2 1800 it is too early. The end bound is skipped when
                    // time2 is empty.
                    if (saleFun != null && saleFun.can_operat == 0) { // 可以下单
                        if (!TextUtils.isEmpty(saleFun.time1) ||
                                !TextUtils.isEmpty(saleFun.time2)) {
                            String timeString = TimeUtils.getDateTime("HHmm");
                            int currentTime = StringUtils.toInt(timeString);
                            int startTime = StringUtils.toInt(saleFun.time1);
                            int endTime = StringUtils.toInt(saleFun.time2);
                            if (currentTime < startTime || (!TextUtils.isEmpty(saleFun.time2) && currentTime > endTime)) {
                                ToastDialogFragment.create(getSupportFragmentManager())
                                        .setHeight(getResources().getDimensionPixelOffset(R.dimen.toast_dialog_height))
                                        .setContent(saleFun.msg).show();
                                return;
                            }
                        }
                    }

                    // Direct ordering needs a bound vehicle, which initUserInfo records as
                    // car_stock_name.
                    if (TextUtils.isEmpty(SharedPref.getInstance(context).getString("car_stock_name", ""))) {
                        ToastUtils.showToast("请联系内勤绑定车辆");
                        return;
                    }
                    int flagSaleDis = SharedPref.getInstance(context).getInt("flag_sale_dis", 0);
                    // flag_sale_dis 0 opens ordering with no distance check; any other value
                    // applies the same shopDis rule as photo taking.
                    if (flagSaleDis == 0) {
                        Router.newIntent(context).to(SaleActivity.class).putInt("shop_id", shopId).putString("shop_name", shopName).launch();
                    } else {
                        if (shopInfo != null) {
                            LatLng sourceLatLng = new LatLng(latitude, longitude); // GeoPoint转LatLng
                            LatLng endLatLng = new LatLng(StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude())); // GeoPoint转LatLng

                            double distance = DistanceUtil.getDistance(sourceLatLng, endLatLng);
                            if (distance <= shopDis) {
                                Router.newIntent(context).to(SaleActivity.class).putInt("shop_id", shopId).putString("shop_name", shopName).launch();
                            } else {
                                ToastUtils.showToast("当前距离门店" + BigDecimalUtil.toString(distance + "", 0) + "米，超出门店下单范围");
                            }
                        } else {
                            ToastUtils.showToast("正在获取门店信息...");
                        }
                    }
                    break;
                case 11://配送
                    // Delivery orders repeat the debt and hours checks of case 10 but use
                    // preSaleFun and need no bound vehicle.
                    int flagWarnOrder2 = SharedPref.getInstance(context).getInt("flag_warn_order", 0);
                    if (shopInfo != null && flagWarnOrder2 == 1) {
                        if (BigDecimalUtil.compare(shopInfo.getWarn_money(), "0") > 0) {
                            if (BigDecimalUtil.compare(shopInfo.getQiankuan(), shopInfo.getWarn_money()) >= 0) {
                                //金额
                                showTip("本店待收欠款总计" + shopInfo.getQiankuan() + "\n欠款总额不能超过" + shopInfo.getWarn_money());
                                return;
                            }
                        }
                    }

                    if (preSaleFun != null && preSaleFun.can_operat == 0) { // 可以下单
                        if (!TextUtils.isEmpty(preSaleFun.time1) ||
                                !TextUtils.isEmpty(preSaleFun.time2)) {
                            String timeString = TimeUtils.getDateTime("HHmm");
                            int currentTime = StringUtils.toInt(timeString);
                            int startTime = StringUtils.toInt(preSaleFun.time1);
                            int endTime = StringUtils.toInt(preSaleFun.time2);
                            if (currentTime < startTime || (!TextUtils.isEmpty(preSaleFun.time2) && currentTime > endTime)) {
                                ToastDialogFragment.create(getSupportFragmentManager())
                                        .setHeight(getResources().getDimensionPixelOffset(R.dimen.toast_dialog_height))
                                        .setContent(preSaleFun.msg).show();
                                return;
                            }
                        }
                    }

                    int flagSaleDis2 = SharedPref.getInstance(context).getInt("flag_sale_dis", 0);
                    if (flagSaleDis2 == 0) {
                        // Passes order_type 1 to the sale screen; case 10 passes no order type.
                        Router.newIntent(context).to(SaleActivity.class).putString("shop_name", shopName).putInt("order_type", 1).putInt("shop_id", shopId).launch();
                    } else {
                        if (shopInfo != null) {
                            LatLng sourceLatLng = new LatLng(latitude, longitude); // GeoPoint转LatLng
                            LatLng endLatLng = new LatLng(StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude())); // GeoPoint转LatLng

                            double distance = DistanceUtil.getDistance(sourceLatLng, endLatLng);
                            if (distance <= shopDis) {
                                Router.newIntent(context).to(SaleActivity.class).putString("shop_name", shopName).putInt("order_type", 1).putInt("shop_id", shopId).launch();
                            } else {
                                ToastUtils.showToast("当前距离门店" + BigDecimalUtil.toString(distance + "", 0) + "米，超出门店下单范围");
                            }
                        } else {
                            ToastUtils.showToast("正在获取门店信息...");
                        }
                    }
                    break;
                case 12://预存款
                    // The deposit, goods and display screens get the permission values stored by
                    // showFunList as their auth extra.
                    Router.newIntent(context).to(PreDepositActivity.class).putInt("auth", preDepositState).putInt("id", shopId).launch();
                    break;
                case 13://预存货
                    Router.newIntent(context).to(PreGoodsActivity.class).putInt("auth", preGoodState).putString("name", shopName).putInt("id", shopId).launch();
                    break;
                case 14://陈列管理
                    Router.newIntent(context).to(DisplayActivity.class).putInt("auth", displayState).putInt("shop_id", shopId).putString("shop_name", shopName).launch();
                    break;
                case 15://零钱抽奖
                    Router.newIntent(context).to(CashPrizeActivity.class).putInt("shop_id", shopId).putString("shop_name", shopName).launch();
                    break;
                case 16://促销参与
                    Router.newIntent(context).to(TotalPromotionActivity.class).putInt("id", shopId).launch();
                    break;
                case 17://对账打印
                    // Same path as the print button.
                    intent2Summary();
                    break;
            }
        });
        // Pads the chronometer text to hours, minutes and seconds. Under one hour "00:%s" turns
        // 12:34 into 00:12:34; between one and ten hours "0%s" turns 1:02:03 into 01:02:03. At ten
        // hours or more, the last format set stays in effect.
        chronometerTime.setOnChronometerTickListener(chronometer -> {
            long time = SystemClock.elapsedRealtime() - chronometer.getBase();
            if (time > 1000 * 60 * 60 && time < 1000 * 60 * 60 * 10) {
                chronometer.setFormat("0%s");
            } else if (time < 1000 * 60 * 60) {
                chronometer.setFormat("00:%s");
            }
        });
    }

    /**
     * Opens the statement print screen. The address is read from the displayed text rather than
     * from shopAddress.
     */
    public final void intent2Summary() {
        Router.newIntent(context).to(SummaryPrintActivity.class)
                .putInt("shop_id", shopId).putString("shop_name", shopName)
                .putString("boss", mBossName).putString("phone", mBossPhone)
                .putString("address", tvShopAddress.getText().toString()).launch();
    }


    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.tv_navigation, R.id.iv_navigation, R.id.tv_go_register, R.id.tv_look_stock, R.id.toolbar_right2, R.id.toolbar_left, R.id.tv_sigin, R.id.ll_sale_history,
            R.id.toolbar_right, R.id.cv_image, R.id.btn_print, R.id.ll_arrears, R.id.tv_call, R.id.iv_call, R.id.ll_pre_money, R.id.ll_pre_stock,
            R.id.fl_show_all, R.id.toolbar_left_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_print:
                intent2Summary();
                break;
            case R.id.cv_image://查看门店大图
                // Passes position -1 together with the single URL; nothing opens when no shop
                // photo was found.
                if (!TextUtils.isEmpty(shopImageUrl)) {
                    Router.newIntent(context).to(ImageShowActivity.class).putInt("position", -1).putString("url", shopImageUrl).launch();
                }
                break;

            case R.id.fl_show_all:
                // Toggles the detail panel. On opening, staff info is requested again only if the
                // staff name is still empty.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    llDetail.setVisibility(View.GONE);
                    ivShowAll.setImageResource(R.mipmap.ic_arrow_down);
                } else {
                    if (TextUtils.isEmpty(tvStaffName.getText().toString())) {
                        getP().getShopCustInfo(shopId);
                    }
                    llDetail.setVisibility(View.VISIBLE);
                    ivShowAll.setImageResource(R.mipmap.ic_arrow_up);
                }
                break;
            case R.id.tv_call:
            case R.id.iv_call:
                // Without the phone permission, a tip is shown and the permission is requested.
                // The dialer opens only if the permission is granted, and the tip closes either
                // way.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)) {
                    TipMsgPopupWindow ms = new TipMsgPopupWindow(context).setMsg("拨打客户电话，需允许本软件开启电话服务").show(getWindow().getDecorView());
                    getRxPermissions()
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> {
                                ms.dismiss();
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + mBossPhone));
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast("没有相关权限");
                                }
                            });

                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mBossPhone));
                    startActivity(intent);
                }

                break;

            case R.id.iv_navigation:
            case R.id.tv_navigation:
                // Navigation is refused only when both coordinates parse to 0 and the address is
                // empty; a shop with an address but no coordinates still starts navigation.
                if (StringUtils.toDouble(shopLongtitude) == 0 && StringUtils.toDouble(shopLatitude) == 0
                        && TextUtils.isEmpty(shopAddress)) {
                    ToastUtils.showToast("该店铺暂无定位信息");
                    return;
                }
                new MapNavigation(this,
                        tvShopName.getText().toString(),
                        StringUtils.toDouble(shopLatitude),
                        StringUtils.toDouble(shopLongtitude),
                        shopAddress).start();
                break;
            case R.id.ll_arrears://欠款明细
                Router.newIntent(context).to(CustomerQKActivity.class).putInt("shop_id", shopId).putString("shop_name", shopName).launch();
                break;

            case R.id.tv_look_stock:
                Router.newIntent(context).to(ShopStockClientActivity.class).putString("name", shopName)
                        .putString("boss", mBossName + mBossPhone).putInt("shop_id", shopId).launch();
                break;

            case R.id.toolbar_right2:
                //相册
                Router.newIntent(context).to(ShopPhotoAlbumActivity.class).putString("shop_name", shopName).putInt("cust_id", shopId).launch();
                break;
            case R.id.tv_sigin: // 签到 自动获取的位置信息
                // When signed in, this signs out with the current position and shows a loading
                // dialog; the result arrives in getSuccessInfo_outSign. Otherwise the sign-in
                // dialog opens without force.
                if (Is_signin != null && Is_signin.equals("1")) {
                    //签退
                    showLoadingDialog();
                    getP().signOut(shopId + "", address, longitude, latitude);
                } else {
                    SiginInShopDialog.create(getSupportFragmentManager(), context, address, longitude, latitude, shopId + "")
                            .setShopInfo(shopInfo).show();
                }
                break;
            case R.id.ll_sale_history:
                Router.newIntent(context).to(ShopSaleHistoryActivity.class).putInt("shop_id", shopId).launch();
                break;
            case R.id.toolbar_left_action:
                Router.newIntent(context).to(AdWebActivity.class).putString("title", "教学视频").putString("help_class", getLocalClassName()).launch();
                break;
            case R.id.toolbar_right://编辑
                Router.newIntent(context).to(AddShopActivity.class).putString("flag", "edit").putInt("cust_id", shopId).launch();
                break;
            case R.id.toolbar_left:
                back();
                break;
            case R.id.tv_go_register: // 邀请开通
                // Acts only while the label reads the invite text that getSuccessInfo sets for
                // shops not yet opened.
                if (tvGoRegister.getText().toString().equals("邀请开通")) {
                    InvitationDialog.create(getSupportFragmentManager()).setDealerId(dealerId).setmShopId(shopId)
                            .show();
                }
                break;

            //预存款
            case R.id.ll_pre_money:
                Router.newIntent(context).to(PreDepositActivity.class).putInt("auth", preDepositState).putInt("id", shopId).launch();
                break;
            //预存货
            case R.id.ll_pre_stock:
                Router.newIntent(context).to(PreGoodsActivity.class).putInt("id", shopId).putInt("auth", preGoodState).putString("name", shopName).launch();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsubmitted-photo check as the toolbar back button.
        back();
    }

    public final void back() {
        // Finishes the screen, but first asks about this shop's tag 0 photos. detachAll drops the
        // DAO's cached entities before the query runs.
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        daoSession.getPhotoTypeDao().detachAll();
        //查询未提交的拜访照片
        long count = daoSession.getPhotoTypeDao().queryBuilder()
                .where(PhotoTypeDao.Properties.Tag.eq(0),
                        PhotoTypeDao.Properties.ShopId.eq(shopId))
                .count();
        if (count > 0) {
            CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
            customDialogFragment.setTitle("温馨提示")
                    .setContent("有未提交的拜访拍照，是否提交？")
                    .setOkContent("去提交")
                    .setOkListener(v1 -> {
                        // Choosing submit keeps this screen open and opens the photo screen for
                        // this shop.
                        customDialogFragment.dismiss();
                        Router.newIntent(context).to(ShopTakePhotoActivity.class)
                                .putInt("custId", shopId)
                                .putString("last_visit_time", shopInfo != null ? shopInfo.last_visit_time : null)
                                .putString("shop_name", shopName)
                                .putString("address", shopAddress)
                                .launch();
                    }).setCancelContent("清除照片")
                    .setCancelListener(v12 -> {
                        // Clearing deletes only this shop's tag 0 rows. Image files on disk are
                        // removed only if the whole table is empty afterwards, since other rows
                        // may remain.
                        daoSession.getDatabase().execSQL("delete from photo_type where tag = 0 and shop_Id = " + shopId);
                        daoSession.getPhotoTypeDao().detachAll();
                        //如果表里没有数据了，清除本地的照片
                        if (daoSession.getPhotoTypeDao().count() == 0) {
                            ImageUtil.deleteBitmapDiskFile(getApplicationContext());
                        }
                        customDialogFragment.dismiss();
                        finish();
                    })
                    .show();
        } else {
            finish();
        }
    }

    public final void checkPhotoAndUpdate() {   //检查未提交的照片并提交
        // Uploads every photo row whose tag is not 1, so unsubmitted (0) and failed (2) rows are
        // both retried, on one background thread. Rows are marked 1 before the upload, so a later
        // check skips them while it runs.
        PhotoTypeDao photoTypeDao = DaoManager.getInstance().getDaoSession().getPhotoTypeDao();
        photoTypeDao.detachAll();
        // Read on the calling thread; the background task then works on this same list.
        List<PhotoType> list = photoTypeDao.queryBuilder().where(PhotoTypeDao.Properties.Tag.notEq(1)).list();
        if (list.size() > 0) {
            // A new single-thread executor on each call; shutdown after execute lets the queued
            // task finish and then ends the thread.
            ExecutorService fixedThreadPool = Executors.newSingleThreadExecutor();
            fixedThreadPool.execute(() -> {
                for (PhotoType photoType : list) {//更新数据库
                    photoTypeDao.getDatabase().execSQL("update photo_type" +
                            " set tag = 1 where id ='" + photoType.id + "'" +
                            " and shop_id = " + photoType.shopId +
                            " and time = " + photoType.time);
                }
                // Each row's outcome is matched from the reply by type id, time and customer id.
                NetWork.upLoadImgList(list, new ApiSubscriber<NetResult<UpImageResult>>() {
                    @Override
                    public void onFail(NetError error) {
                        upFaild(list);
                    }

                    @Override
                    public void onNext(NetResult<UpImageResult> uploadImg) {
                        if (uploadImg.isSuccess()) {
                            UpImageResult upImageResult = uploadImg.data;
                            if (upImageResult != null) {
                                List<UpImageBean> success = upImageResult.success;
                                List<UpImageBean> error = upImageResult.error;
                                DaoSession daoSession1 = DaoManager.getInstance().getDaoSession();
                                if (success != null && success.size() > 0) {
                                    // Uploaded rows are deleted from the table.
                                    for (UpImageBean upImage : success) {//删除上传成功的数据
                                        daoSession1.getDatabase().execSQL("delete from photo_type where id = ?" +
                                                " and time = ? and shop_id = ?",
                                                new Object[]{upImage.type_id, upImage.create_at, upImage.cust_id});
                                    }
                                }
                                // Rejected rows go back to 2, but only if they are still 1, so the
                                // next check retries them.
                                if (error != null && error.size() > 0) {//上传失败的更新表状态
                                    for (UpImageBean upImage : error) {
                                        daoSession1.getDatabase().execSQL("update  photo_type set tag = 2 where tag =1 and id = ?" +
                                                " and time = ? and shop_id = ?",
                                                new Object[]{upImage.type_id, upImage.create_at, upImage.cust_id});
                                    }
                                } else {
                                    //如果表里没有数据了，清除本地的照片
                                    daoSession1.getPhotoTypeDao().detachAll();
                                    // With no rejections, image files are deleted once the table
                                    // has no rows left at all.
                                    if (daoSession1.getPhotoTypeDao().count() == 0) {
                                        ImageUtil.deleteBitmapDiskFile(ToastUtils.getApp());
                                    }
                                }
                            }
                        } else {
                            // An unsuccessful reply counts as a failure for the whole batch.
                            upFaild(list);
                        }
                    }

                }, null);
            });
            fixedThreadPool.shutdown();
        }
    }

    /**
     * Marks every row in the batch as failed (tag 2) so the next checkPhotoAndUpdate uploads it
     * again.
     */
    public final void upFaild(List<PhotoType> list) {
        for (PhotoType photoType : list) {
            DaoManager.getInstance().getDaoSession().getDatabase().execSQL("update photo_type" +
                    " set tag = 2 where id ='" + photoType.id + "'" +
                    " and shop_id = " + photoType.shopId +
                    " and time = " + photoType.time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @BindView(R.id.fl_print)
    public View flPrint;
    @BindView(R.id.ll_boss_birthday)
    public View llBirthday;
    @BindView(R.id.ll_remark)
    public View llRemark;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_boss_name)
    public TextView tvBossName;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_shop_address)
    public TextView tvShopAddress;
    @BindView(R.id.tv_history_sale)
    public TextView tvHistorySale;
    @BindView(R.id.tv_go_register)
    public TextView tvGoRegister;

    @BindView(R.id.tv_credit_money)
    public TextView tvCreditMoney;
    @BindView(R.id.tv_pre_money)
    public TextView tvPreMoney;
    @BindView(R.id.tv_pre_stock)
    public TextView tvPreStock;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.tv_type1)
    public TextView tvType1;
    @BindView(R.id.tv_type2)
    public TextView tvType2;
    @BindView(R.id.tv_type3)
    public TextView tvType3;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_create_user)
    public TextView tvCreateUser;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.tv_boss_birthday)
    public TextView tvBirthday;
    @BindView(R.id.ll_detail)
    public View llDetail;
    @BindView(R.id.tv_staff_name)
    public TextView tvStaffName;
    @BindView(R.id.iv_show_all)
    public ImageView ivShowAll;
    @BindView(R.id.chronometer_time)
    public Chronometer chronometerTime;
    @BindView(R.id.tv_sign_text)
    public TextView tvSignText;
    @BindView(R.id.tv_sign_time)
    public TextView tv_sign_time;
    @BindView(R.id.tv_sigin)
    public TextView tv_sigin;
    @BindView(R.id.rcv_function)
    public RecyclerView rcvFunction;
    @BindView(R.id.iv_shop_image)
    public ImageView ivShopImage;
    @BindView(R.id.ll_sigin)
    public LinearLayout llSigin;

    /**
     * Presenter callback that builds the function grid, three items per row. It stores the
     * permission values and the two order-time rules that the click handler uses. flagPrint 0
     * shows the print area; any other value hides it.
     */
    public void showFunList(ArrayList<Integer> list, int preDeposit,
                            int preGoods,
                            int show,
                            int flagPrint,
                            AuthFunBean saleFun, AuthFunBean preSaleFun) {
        mAdapter = new ShopFunctionAdapter(list);
        rcvFunction.setLayoutManager(new GridLayoutManager(this, 3));
        rcvFunction.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.divider_grid));
        rcvFunction.setAdapter(mAdapter);
        preDepositState = preDeposit;
        preGoodState = preGoods;
        displayState = show;
        this.saleFun = saleFun;
        this.preSaleFun = preSaleFun;
        if (flagPrint == 0) {
            flPrint.setVisibility(View.VISIBLE);
        } else {
            flPrint.setVisibility(View.GONE);
        }
    }

    public void setShopCust(ShopCustBean shopCustBean) {
        // Skips the update when the view is not bound.
        if (tvStaffName != null) {
            tvStaffName.setText(shopCustBean.staff_name);
        }
    }

    @Override
    public boolean useEventBus() {
        // Registers the screen with the event bus so that signSuc receives sign-in results.
        return true;
    }

    /**
     * Shows a message dialog without an OK button and closes it after 2000 ms if it is still
     * showing.
     */
    public final void showTip(String text) {
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
        dialog.setContent(text).setShowOk(false).show();

        tvShopName.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismissDialogFragment();
                }
            }
        }, 2 * 1000);
    }

    public void initScoreInfo(List<BaseBean> beanList) {
        // The score list and its spacer are shown only for a non-empty list; otherwise both keep
        // their layout visibility. Tapping an item opens the score screen for that item's id and
        // this shop.
        if (beanList != null && beanList.size() > 0) {
            rcvScore.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            rcvScore.setLayoutManager(new LinearLayoutManager(this));
            ShopScoreAdapter adapter = new ShopScoreAdapter();
            rcvScore.setAdapter(adapter);
            adapter.setNewInstance(beanList);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                BaseBean bean = adapter.getItem(position);
                Router.newIntent(context).to(AddShopScoreActivity.class).putInt("id", bean.id).putInt("shop_id", shopId).launch();
            });
        }
    }

}
