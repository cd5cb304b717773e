/*
 * Shows the detail of a single sales order and the actions allowed on it. It reads the order id,
 * type and entry point from the intent, builds the list header and footers, then asks the
 * presenter for permissions and the bill. When the presenter hands back a SaleOrderInfo,
 * initData(SaleOrderInfo) fills the views and picks which bottom buttons to show from the entry
 * point, order status and permission flags. The click handlers use that cached order to re-order,
 * edit, void, dispatch, cancel or share it, and three photo slots go through camera capture,
 * compression and upload with rollback on failure. A sign-name result arriving over EventBus is
 * uploaded for the bill.
 */
package com.bradelor.deliveryorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bradelor.cangku.activity.AddStockSaleActivity;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.ShareChosedDialog;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.deliveryorder.DeliveryOrderDialog;
import com.bradelor.deliveryorder.PdOrderDialog;
import com.bradelor.deliveryorder.adapter.BillInfoAdapter;
import com.bradelor.deliveryorder.adapter.BillMoneyAdapter;
import com.bradelor.deliveryorder.bean.CopyEvent;
import com.bradelor.deliveryorder.bean.OrderDetailInfoBean;
import com.bradelor.deliveryorder.present.BillOrderInfoPresent;
import com.bradelor.goods.fragment.TakePhotoDialog;
import com.bradelor.location.LocationUtil;
import com.bradelor.navigation.MapNavigation;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.activity.OrderResultActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.activity.ShopCarActivity;
import com.bradelor.sale.activity.SignNameActivity;
import com.bradelor.sale.bean.SaleOrderInfo;
import com.bradelor.sale.bean.SignEvent;
import com.bradelor.sale.fragment.OrderImageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the camera-open callback so the path of a pending photo is known before
 * onActivityResult compresses and uploads it.
 */
public class BillOrderInfoActivity extends XActivity<BillOrderInfoPresent> implements ImageUtil.OnOpenCameraLisener {

    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.bottom)
    public View bottom;
    @BindView(R.id.ivBillStatus)
    public ImageView ivBillStatus;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.tv_billCode)
    public TextView tvBillCode;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_bossName)
    public TextView tvBossName;
    @BindView(R.id.tv_shopName)
    public TextView tvShopName;
    @BindView(R.id.tv_shopCode)
    public TextView tvShopCode;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_cancelAction)
    public TextView tvCancelAction;
    @BindView(R.id.tv_pdAction)
    public TextView tvPdAction;

    /**
     * Hosts the goods rows plus one header and a stack of footers (amounts, edit info, signature,
     * photos) that are added and removed at run time.
     */
    public BillInfoAdapter infoAdapter;
    /**
     * Last order loaded by initData(SaleOrderInfo); the click handlers read it, and it stays null
     * until the first load finishes.
     */
    public SaleOrderInfo saleOrderInfo;

    /**
     * Id of the shown order, passed to every presenter call and reused when the page is refreshed.
     */
    public String orderId;
    /**
     * Normalised to 0 or 1 in initData even when the intent carries 10 or 11.
     */
    public int orderType;
    /**
     * Entry point code; it decides which bottom buttons exist and how they behave, and 7 also
     * hides print, process, signing and photo taking.
     */
    public int from;
    /**
     * When 1 the bottom bar is hidden; the original-bill link in the edit footer opens this page
     * with it set.
     */
    public int mOnlyShow;
    /**
     * Passed on unchanged as is_stock when re-ordering through SaleActivity.
     */
    public int mIsStock = 0;

    /**
     * Tap target that opens signing; it is hidden once a signature image is shown.
     */
    public TextView tvSign;
    /**
     * Footer showing who edited the order and a link to the original bill; created hidden and only
     * shown when edit_name is present.
     */
    public View editFooter;

    public TextView tvRemark;
    public TextView tvRemarkName;
    public TextView tvArriveTime;
    public TextView tvDriverName;

    public TextView tvOveredTime;
    public TextView tvOverTime;

    /**
     * Row group for delivery, void and follower info; hidden until the loaded order supplies one
     * of them.
     */
    public View driverInfoView;
    public TextView tvDriver;
    public TextView tvDriverTime;
    /**
     * Sub-group holding the name/time pair; hidden alone when only the follower line should
     * appear.
     */
    public View gpDriver;

    public String shopName;

    public int billType;

    // 返回本页时是否需要刷新
    public boolean isNeedRefresh;
    /**
     * Warehouse id taken from order_info.depot_id; used by dispatch and forwarded when re-ordering
     * or editing.
     */
    public String stockId;
    /**
     * order_info.order_id from the loaded bill; the modify-arrival flow opens the arrival page
     * with it.
     */
    public String preId;
    /**
     * Set when the right button has been turned into cancel-arrival, so a tap on it goes to
     * cancelPreOrder instead of the from-based branches.
     */
    public boolean isCancelGoods;//右侧按钮为取消到货
    /**
     * Guard against opening the camera twice; cleared by openCamera and set again by onOpenCamera
     * and onRestart.
     */
    public boolean isTakePic = true;
    public String stockName;
    public String staffName;
    public String staffId;
    /**
     * Shop coordinates kept as strings from customer_info; they feed navigation and the distance
     * check.
     */
    public String latitude;
    public String longitude;
    /**
     * Device position from the last location fix; both stay 0 until a fix with an address arrives.
     */
    public double latitudeCur;//当前位置
    public double longitudeCur;
    public String shopAddress;
    /**
     * Customer id; it is part of every SharedPref key written by the edit flow.
     */
    public int shopId;

    /**
     * Permission flags that initData(SaleOrderInfo) reads when choosing buttons; the first three
     * stay false unless setAuth runs for an orderType of 0.
     */
    public boolean cancelAuth = false;
    public boolean pdAuth = false;
    public boolean dhAuth = false;
    public boolean cancelDb = false;//取消到货权限

    @Override
    public BillOrderInfoPresent newP() {
        return new BillOrderInfoPresent();
    }


    /**
     * Reads the intent, prepares the views, then starts the permission check and the bill request;
     * the bill result arrives later in initData(SaleOrderInfo).
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("订单详情");
        toolbar_left.setImageResource(R.mipmap.top_back);
        toolbar_right.setImageResource(R.mipmap.top_process);
        toolbar_right2.setImageResource(R.mipmap.top_print);

        // With no extras every field keeps its default, so from is 0 and orderId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            from = bundle.getInt("from");
            orderType = bundle.getInt("order_type");
            // Callers may pass 10 or 11; both are folded to 0 and 1 so later comparisons only test
            // those two values, for example an order_type of 11 becomes 1.
            if (orderType == 10) {
                orderType = 0;
            } else if (orderType == 11) {
                orderType = 1;
            }
            mOnlyShow = bundle.getInt("debt");
            mIsStock = bundle.getInt("is_stock", 0);
        }
        // 不显示打印、过程按钮
        if (from == 7) {
            // Hides the process and print buttons for entry point 7.
            toolbar_right.setVisibility(View.GONE);
            toolbar_right2.setVisibility(View.GONE);
        }

        // The adapter must exist before initHeaderAndFooter, which attaches the header and footers
        // to it.
        infoAdapter = new BillInfoAdapter(from);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(infoAdapter);

        // Photo slots are active only when the order_photo setting is 1; every photo click handler
        // returns early otherwise.
        isNeedPhoto = SharedPref.getInstance(context).getInt("order_photo", 0) == 1;

        initHeaderAndFooter();

        // Starts locating early so an address is ready to label photos taken on this page.
        if (isNeedPhoto)
            location();

        // The permission check is issued before the bill request, so setAuth's flags can be in
        // place when the bill's buttons are chosen.
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
        getP().getBillInfo(orderId, orderType);
    }

    /**
     * Header views filled by initData(SaleOrderInfo); created in initHeaderAndFooter.
     */
    public TextView tvStockName, tvStaffName, tvCarUser;
    public TextView tvOrderTime;
    public TextView tvPriceTitle, tvMoneyTitle;

    //总金额
    public RecyclerView rcvMoney;
    public BillMoneyAdapter billMoneyAdapter;

    //支付金额
    public RecyclerView rcvPayMoney;
    public BillMoneyAdapter payMoneyAdapter;

    public TextView tvDriverSaleName, tvCarUserT, tvStaffT, tvDriverT;

    //附言上传图片
    public View photoView;
    public ImageView ivPhoto1, ivPhoto2, ivPhoto3;
    /**
     * For each of the three slots, picUrl is the shown path or URL, file the compressed upload
     * file, and oldUrl the last confirmed URL used to roll back.
     */
    public String picUrl1, picUrl2, picUrl3;
    public File file1, file2, file3;
    public String oldUrl1, oldUrl2, oldUrl3;//上传失败时恢复

    /**
     * Inflates the list header and footers, wires the amount grids and sign tap, then sets up the
     * bottom bar for the entry point; photos are attached later once the bill shows whether any
     * exist.
     */
    public final void initHeaderAndFooter() {
        View header = View.inflate(context, R.layout.header_bill_order, null);

        tvCarUser = header.findViewById(R.id.tv_car_user);

        tvPriceTitle = header.findViewById(R.id.tv_budget_title);
        tvMoneyTitle = header.findViewById(R.id.tv_money_title);

        tvCarUserT = header.findViewById(R.id.tv_car_user_t);
        tvStaffT = header.findViewById(R.id.tv_staff_t);
        tvDriverT = header.findViewById(R.id.tv_driver_t);
        tvDriverSaleName = header.findViewById(R.id.tv_driver_sale_name);

        tvStaffName = header.findViewById(R.id.tv_staff_name);
        tvOrderTime = header.findViewById(R.id.tv_order_time);
        tvStockName = header.findViewById(R.id.tv_stock_name);
        tvRemark = header.findViewById(R.id.tv_remark);
        tvRemarkName = header.findViewById(R.id.tv_remark_name);
        tvArriveTime = header.findViewById(R.id.tv_arrive_time);
        tvDriverName = header.findViewById(R.id.tv_driver_name);
        tvDriver = header.findViewById(R.id.tv_driver);
        tvDriverTime = header.findViewById(R.id.tv_driver_time);
        gpDriver = header.findViewById(R.id.gp_driver);

        driverInfoView = header.findViewById(R.id.llStaffInfo);
        // Hidden here; initData(SaleOrderInfo) shows it only when the bill has delivery, void or
        // follower details.
        driverInfoView.setVisibility(View.GONE);
        tvOveredTime = header.findViewById(R.id.tv_over_time);
        tvOverTime = header.findViewById(R.id.tv_over_time_name);


        // 总尾部
        View footer = View.inflate(context, R.layout.layout_bill_footer, null);

        // Entry point 7 relabels the price and amount columns to include cost and profit.
        if (from == 7) {
            tvPriceTitle.setText("单价/成本价");
            tvMoneyTitle.setText("金额/毛利");
        }
        // 收款明细
        payMoneyAdapter = new BillMoneyAdapter();
        // Payment lines in a two-column grid; initData(SaleOrderInfo) fills it from
        // arr_order_collect and the pay list.
        rcvPayMoney = footer.findViewById(R.id.rcv_pay_money);
        rcvPayMoney.setLayoutManager(new GridLayoutManager(context, 2));
        rcvPayMoney.setAdapter(payMoneyAdapter);

        // 单据金额
        billMoneyAdapter = new BillMoneyAdapter();
        rcvMoney = footer.findViewById(R.id.rcv_money);
        rcvMoney.setLayoutManager(new GridLayoutManager(context, 2));
        rcvMoney.setAdapter(billMoneyAdapter);

        // Header and main footer are set first so the later addFooterView calls stack below the
        // amounts footer.
        infoAdapter.setHeaderView(header);
        infoAdapter.setFooterView(footer);

        // editFooter 预加载 不显示出来
        editFooter = LayoutInflater.from(context).inflate(R.layout.footer_bill_edit, null);
        // Added hidden so it keeps its place in the footer order; initData(SaleOrderInfo) only
        // toggles its visibility.
        editFooter.setVisibility(View.GONE);
        infoAdapter.addFooterView(editFooter);

        View footer2 = View.inflate(context, R.layout.footer_bill_sign, null);
        //点击去签名
        tvSign = footer2.findViewById(R.id.tv_sign);

        // Opening the signing page; the result returns as a SignEvent handled by getSign.
        tvSign.setOnClickListener(v -> {
            Router.newIntent(context).to(SignNameActivity.class).launch();
        });

        // Entry points 7 and 99 get no signing footer.
        if (from != 7 && from != 99) {
            infoAdapter.addFooterView(footer2);
        }

        // 附言照片，有照片或需要拍照时才加到列表底部
        photoView = LayoutInflater.from(context).inflate(R.layout.layout_bill_photo, null);
        // The photo footer is inflated here but not attached; initData(SaleOrderInfo) adds it when
        // a photo exists or photos are required.
        ivPhoto1 = photoView.findViewById(R.id.iv_photo1);
        ivPhoto2 = photoView.findViewById(R.id.iv_photo2);
        ivPhoto3 = photoView.findViewById(R.id.iv_photo3);
        // Click handlers are wired once; each one reads the picUrl and file fields at click time.
        initPhoto();

        // The read-only flag wins over every entry point, so it hides the bar even for from 1.
        if (mOnlyShow == 1) {
            bottom.setVisibility(View.GONE);
        } else if (from == 1) {
            SharedPref loginConfig = SharedPref.getInstance(context);
            // Both settings default to 1; only pre_process_door of 0 together with only_receive of
            // 0 shows both buttons, pre_process_door of 0 alone shows only the right one, and
            // anything else shows only the left.
            int flagWheel = loginConfig.getInt("only_receive", 1);

            if (loginConfig.getInt("pre_process_door", 1) == 0) {
                if (flagWheel == 0) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                }
            } else {
                tvRight.setVisibility(View.GONE);
                tvLeft.setVisibility(View.VISIBLE);
            }

            bottom.setVisibility(View.VISIBLE);
        } else if (from == 2) {
            // Entry point 2 relabels the buttons as re-order and void.
            initBottom();
        } else if (from == 6) {
            // Entry point 6 labels the buttons cancel-arrival and modify-arrival but keeps them
            // hidden until the bill status is known.
            bottom.setVisibility(View.VISIBLE);
            tvLeft.setText("取消到货");
            tvRight.setText("修改到货");

            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the bill when an action that may change it set isNeedRefresh, clearing the flag
     * first so the reload happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            isNeedRefresh = false;
            getP().getBillInfo(orderId, orderType);
        }
    }

    /**
     * Address text of the last location fix, written on photos; empty until a fix carries an
     * address.
     */
    public String mAddress;//拍照的位置
    public LocationClient locationClient;
    /**
     * Runs on the main looper; a message with what 0 restarts location.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                location();
            }
        }
    };

    /**
     * Starts a location client; the fixes update mAddress and the current coordinates used by
     * photo labels and the distance check.
     */
    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) return;
                // A fix within 100 m accuracy and a latitude above 0.01 stops further updates, but
                // the fix is still used below.
                if (bdLocation != null && bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                    locationClient.stop();
                }
                // Fixes without an address are ignored, so the coordinates only change when an
                // address is also known.
                if (TextUtils.isEmpty(bdLocation.getAddrStr())) return;
                // A usable fix cancels any pending restart message.
                mHandler.removeCallbacksAndMessages(null);

                mAddress = LocationUtil.getAdress(bdLocation);
                latitudeCur = bdLocation.getLatitude();
                longitudeCur = bdLocation.getLongitude();
            }
        });
    }


    /**
     * Coming back from another screen, such as the camera, re-allows opening the camera.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    /**
     * Each slot either starts the camera when empty or opens a viewer that can swap the image;
     * slot 1 uses camera code 10, slot 2 uses 20, slot 3 uses 30.
     */
    public final void initPhoto() {
        ivPhoto1.setOnClickListener(v -> {
            // Taps do nothing when photos are not required or for entry point 7.
            if (!isNeedPhoto) return;
            if (from == 7) return;
            // Neither a local file nor a URL means the slot is empty, so the camera opens.
            if (file1 == null && TextUtils.isEmpty(picUrl1)) {
                openCamera(10);
            } else {
                // A filled slot opens the viewer without a delete option and handles a changed
                // image through complete().
                OrderImageDialog.create(getSupportFragmentManager()).setUrl(picUrl1).setFile(file1)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String url, File file) {
                                // Returns when the slot has no path, the viewer gave no path, or
                                // the path is unchanged, so only a real change is uploaded.
                                if (picUrl1 == null || url == null || url.equals(picUrl1))
                                    return;

                                picUrl1 = url;

                                String name = SharedPref.getInstance(context).getString("user_name", "");
                                // Compresses the new image with the location and photographer-time
                                // text; when this returns null the slot keeps the uncompressed
                                // path.
                                file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                // 压缩失败时保留原路径
                                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();

                                // The upload result comes back through showPhoto on success or
                                // upPhotoFail on failure, which rolls picUrl back to oldUrl.
                                getP().uploadPhoto(file1, orderId, orderType, 1);
                            }

                            @Override
                            public void delete() {
                                // Clearing a slot saves an empty URL for that photo index.
                                getP().savePhoto(orderId, "", orderType, 1, null);
                            }
                        }).show();
            }
        });

        // Same flow as slot 1 for photo index 2, with camera code 20.
        ivPhoto2.setOnClickListener(v -> {
            if (!isNeedPhoto) return;
            if (from == 7) return;

            if (file2 == null && TextUtils.isEmpty(picUrl2)) {
                openCamera(20);
            } else {
                OrderImageDialog.create(getSupportFragmentManager()).setUrl(picUrl2).setFile(file2)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String url, File file) {
                                if (picUrl2 == null || url == null || url.equals(picUrl2))
                                    return;

                                picUrl2 = url;

                                String name = SharedPref.getInstance(context).getString("user_name", "");
                                file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                // 压缩失败时保留原路径
                                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();

                                getP().uploadPhoto(file2, orderId, orderType, 2);
                            }

                            @Override
                            public void delete() {
                                getP().savePhoto(orderId, "", orderType, 2, null);
                            }
                        }).show();
            }
        });

        // Same flow as slot 1 for photo index 3, with camera code 30.
        ivPhoto3.setOnClickListener(v -> {
            if (!isNeedPhoto) return;
            if (from == 7) return;

            if (file3 == null && TextUtils.isEmpty(picUrl3)) {
                openCamera(30);
            } else {
                OrderImageDialog.create(getSupportFragmentManager()).setUrl(picUrl3).setFile(file3)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String url, File file) {
                                if (picUrl3 == null || url == null || url.equals(picUrl3))
                                    return;

                                picUrl3 = url;

                                String name = SharedPref.getInstance(context).getString("user_name", "");
                                file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                // 压缩失败时保留原路径
                                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();

                                getP().uploadPhoto(file3, orderId, orderType, 3);
                            }

                            @Override
                            public void delete() {
                                getP().savePhoto(orderId, "", orderType, 3, null);
                            }
                        }).show();
            }
        });
    }

    /**
     * Opens the photo dialog at most once until isTakePic is set again; the code becomes the
     * request code checked in onActivityResult.
     */
    public final void openCamera(int type) {
        if (!isTakePic) return;
        isTakePic = false;

        gotoTakePhoto(null, type);
    }

    /**
     * Read from the order_photo setting in initData; it gates location, photo taps and whether the
     * photo footer is attached.
     */
    public boolean isNeedPhoto;//是否需要拍照
    public TakePhotoDialog takePhotoDialog;

    /**
     * Turns the left button into the highlighted re-order action and the right one into void.
     */
    public final void initBottom() {
        tvLeft.setText("再次下单");
        tvLeft.setBackgroundResource(R.drawable.shape_sure);
        tvLeft.setTextColor(Color.WHITE);
        tvRight.setTextColor(Color.parseColor("#333333"));

        tvRight.setText("作废");
        tvRight.setBackgroundResource(R.drawable.shape_bill_sure);
    }

    /**
     * Clears pending restart messages and stops a running location client so no callbacks reach
     * the finished page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * Dispatches every bound click; several branches depend on saleOrderInfo, so they act on data
     * loaded by initData(SaleOrderInfo).
     */
    @OnClick({R.id.lLayoutBack, R.id.tv_left, R.id.tv_right, R.id.ll_management, R.id.lLayoutRight2,
            R.id.tvAddress, R.id.tv_edit, R.id.lLayoutSign, R.id.tv_cancelAction, R.id.tv_pdAction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancelAction:
                // Both settings default to 1; they decide which cancel-dispatch choices the dialog
                // offers.
                SharedPref loginConfig = SharedPref.getInstance(context);
                int flagWheel = loginConfig.getInt("only_receive", 1);
                int flagWriteBack = loginConfig.getInt("pre_process_door", 1);

                CustomDialogFragment preDialog = CustomDialogFragment.create(getSupportFragmentManager());
                preDialog.setContent("确定要取消派单吗？")
                        .setContentGravity(Gravity.CENTER)
                        .setCancelColor(Color.parseColor("#333333")).setCancelContent("再想想");

                // Only a pre_process_door of 0 can offer revoking the transfer; otherwise a single
                // confirm cancels the dispatch.
                if (flagWriteBack == 0) {
                    // allot_id above 0 means the order has a transfer that can be revoked along
                    // with the dispatch.
                    int allotId = saleOrderInfo.order_info.allot_id;
                    if (flagWheel == 0) {
                        if (allotId > 0) {
                            // Offers both choices: the OK button leads to showCancelTipDialog(0)
                            // and the other button, set below, to showCancelTipDialog(1).
                            preDialog.setOkContent("仅取消派单")
                                    .setOkColor(Color.parseColor("#1A70FB"))
                                    .setOtherColor(Color.parseColor("#1A70FB"))
                                    .setCancelWeight(1.2f)
                                    .setOkWeight(1.8f)
                                    .setOtherWeight(3f)
                                    .setOtherContent("取消派单并撤销调拨")
                                    .setOkListener(v -> {
                                        preDialog.dismiss();
                                        showCancelTipDialog(0);
                                    });
                        } else {
                            setOk(preDialog);
                        }
                    } else {
                        // With only_receive not 0 and a transfer, the OK button is turned off and
                        // only the revoke choice is offered.
                        if (allotId > 0) {
                            preDialog.setOtherColor(Color.parseColor("#1A70FB"))
                                    .setShowOk(false)
                                    .setOtherContent("取消派单并撤销调拨");
                        } else {
                            setOk(preDialog);
                        }
                    }
                } else {
                    // Plain confirm: OK calls cancelDelivery with 0 straight away.
                    setOk(preDialog);
                }

                // The other-button handler is attached in every case and goes to
                // showCancelTipDialog(1).
                preDialog.setCancelListener(v -> preDialog.dismiss())
                        .setOtherListener(v -> {
                            preDialog.dismiss();
                            showCancelTipDialog(1);
                        }).show();
                break;
            case R.id.tv_pdAction:
                // The button text set in initData(SaleOrderInfo) picks the action: the dispatch
                // text opens the dispatch popup, anything else opens the arrival page.
                if (tvPdAction.getText().toString().equals("派单")) {
                    PdOrderDialog popWindow = new PdOrderDialog(this);
                    popWindow.setOutsideTouchable(true);
                    popWindow.setParentView(getWindow().getDecorView());
                    popWindow.setIds(stockId);
                    popWindow.setOrderId(orderId);
                    // A completed dispatch only marks the page for reload, which happens in
                    // onResume.
                    popWindow.setCallBack(deliveryPersonId -> isNeedRefresh = true);
                    popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    // Marked before launching so returning from the arrival page reloads the bill.
                    isNeedRefresh = true;
                    Router.newIntent(context).to(OrdersArrivalActivity.class).putString("order_id", orderId).launch();
                }

                break;
            case R.id.lLayoutSign:
                Router.newIntent(context).to(SignNameActivity.class).launch();
                break;
            case R.id.tv_left:
                // Entry point 1: confirming the delivery dialog asks the presenter to deliver this
                // order.
                if (from == 1) {
                    DeliveryOrderDialog.create(getSupportFragmentManager())
                            .setIds(orderId)
                            .setCallBack(ids -> {
                                getP().deliveryOrder(orderId);
                            }).show();
                } else if (from == 2 || from == 4) {
                    // Re-order for entry points 2 and 4; it needs the customer data, so it does
                    // nothing before the bill has loaded.
                    if (orderType == 0 || orderType == 1) {
                        if (saleOrderInfo == null || saleOrderInfo.customer_info == null)
                            return;

                        SaleOrderInfo.CustomerInfoBean customer_info = saleOrderInfo.customer_info;
                        // With warning on and a positive limit, debt at or above the limit blocks
                        // re-ordering, for example qiankuan 5000 against warn_money 5000 shows the
                        // tip and stops.
                        if (saleOrderInfo.flag_warn_order == 1 && BigDecimalUtil.compare(customer_info.warn_money, "0") > 0) {
                            if (BigDecimalUtil.compare(customer_info.qiankuan, customer_info.warn_money) >= 0) {
                                showTip("本店待收欠款总计" + customer_info.qiankuan + "\n欠款总额不能超过" + customer_info.warn_money);
                                return;
                            }
                        }

                        // Deleted or sealed shops cannot be ordered from again.
                        if (customer_info.delete_at > 0) {
                            ToastUtils.showToast("店铺已删除");
                            return;
                        } else if (customer_info.is_closed == 1) {
                            ToastUtils.showToast("店铺已封存");
                            return;
                        }

                        // 是否开启门店距离限制
                        if (SharedPref.getInstance(context).getInt("flag_sale_dis", 0) != 0) {
                            // The limit setting is in kilometres with a default of 0.5; times 1000
                            // gives "500.0" metres.
                            String shopDistance = SharedPref.getInstance(context).getString("shop_distance", "0.5");
                            shopDistance = BigDecimalUtil.mul(shopDistance, "1000").doubleValue() + "";//转成米单位
                            // Straight-line distance from the last fix to the shop; with no fix
                            // the current point is 0,0.
                            double disStance = DistanceUtil.getDistance(
                                    new LatLng(latitudeCur, longitudeCur),
                                    new LatLng(StringUtils.toDouble(latitude), StringUtils.toDouble(longitude)));

                            // For example 620 m against a 500 m limit shows the distance rounded
                            // to whole metres and stops.
                            if (disStance > Double.parseDouble(shopDistance)) {
                                ToastUtils.showToast("当前距离门店" + BigDecimalUtil.toString(disStance + "", 0) + "米，超出门店下单范围");
                                return;
                            }
                        }


                        // billType 4 re-orders through the warehouse direct-sale page with its own
                        // cart, passing shop, warehouse and staff.
                        if (billType == 4) {
                            // Empties the cart for this flow before the new page opens, so no
                            // earlier items are mixed in.
                            GoodUnitUtil.clearShopCar(2);
                            Router router = Router.newIntent(context).to(AddStockSaleActivity.class)
                                    .putInt("from", 2) //订单列表增加库存直销跳转
                                    .putString("shop_name", shopName)
                                    .putInt("shop_id", shopId)
                                    .putString("stock_id", stockId)
                                    .putString("stock_name", stockName)
                                    .putString("staff_id", staffId)
                                    .putString("staff_name", staffName);

                            // The driver is passed only when the order has one.
                            int deliverId = saleOrderInfo.order_info.deliver_id;
                            if (deliverId > 0)
                                router.putString("driver_id", deliverId + "")
                                        .putString("driver_name", saleOrderInfo.order_info.deliver_name);

                            router.launch();
                        } else {
                            // Other bill types go to SaleActivity with order type 10 for billType
                            // 1 and 11 otherwise, the same codes initData folds to 0 and 1.
                            GoodUnitUtil.clearShopCar(billType == 1 ? 10 : 11);
                            Router router = Router.newIntent(context).to(SaleActivity.class)
                                    .putInt("order_type", billType == 1 ? 10 : 11)
                                    .putInt("shop_id", shopId)
                                    .putString("shop_name", shopName)
                                    .putInt("is_stock", mIsStock)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // Non-vehicle bills also carry the order id, warehouse and driver.
                            if (billType != 1)
                                router.putString("pre_id", orderId)
                                        .putString("stock_id", stockId)
                                        .putInt("driver_id", saleOrderInfo.order_info.deliver_id);

                            router.launch();
                        }

                        // The goods lines gathered in initData(SaleOrderInfo) are posted sticky so
                        // the new page can copy them.
                        if (saleInfo != null)
                            EventBus.getDefault().postSticky(new CopyEvent(saleInfo));

                        // Closes the order result page and this page so returning does not land on
                        // stale screens.
                        ActivityManager.getInstance().finishActivity(OrderResultActivity.class);
                        finish();
                    }
                } else if (from == 6) {
                    // Entry point 6: confirm, then ask the presenter to cancel the arrival.
                    CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                    fragment.setTitle("温馨提示!").setContent("确定要取消到货吗?");
                    fragment.setOkContent("确定").setOkListener(v -> {

                        getP().cancelPreOrder(orderId);
                        fragment.dismiss();
                    });

                    fragment.setCancelContent("取消").setCancelListener(v -> fragment.dismiss()).show();
                }
                break;
            case R.id.tv_edit:
                // can_edit 为 2 时不允许修改
                if (saleOrderInfo != null && saleOrderInfo.order_info != null && saleOrderInfo.order_info.can_edit == 2) {
                    ToastUtils.showToast("退货转存货已做还货，请先核实处理后再操作");
                    return;
                }

                // Clears the cart and closes the result page before the edit flow starts.
                GoodUnitUtil.clearShopCar(2);
                ActivityManager.getInstance().finishActivity(OrderResultActivity.class);

                // Records this order as the one being edited for the shop, for example shopId 5
                // and orderType 0 give key sale_bill_id5_1.
                String key = "sale_bill_id" + shopId + "_" + (orderType == 0 ? 1 : 0);
                SharedPref.getInstance(context).putString(key, orderId);

                // Warehouse direct sale maps to 2, otherwise orderType 0 maps to 1 and 1 maps to
                // 0, for example billType 2 with orderType 0 gives 1.
                int orderType1 = (billType == 4) ? 2 :
                        (orderType == 0 ? 1 : 0);

                SharedPref sharedPref = SharedPref.getInstance(context);
                // Pre-fills the cart page's stored selections under keys built from shop and order
                // type, for example sale_stock_name5_1.
                sharedPref.putString("sale_stock_name" + shopId + "_" + orderType1, stockName);
                sharedPref.putInt("sale_stock_id" + shopId + "_" + orderType1, StringUtils.toInt(stockId));
                sharedPref.putString("sale_shop_name" + shopId + "_" + orderType1, shopName);
                sharedPref.putString("sale_staff_id" + shopId + "_" + orderType1, staffId);
                sharedPref.putString("sale_staff_name" + shopId + "_" + orderType1, staffName);
                // Stores the cash amount under a key that also carries the order id.
                sharedPref.putString("dui_money_" + shopId + "_" + orderType1 + "_" + orderId, saleOrderInfo.order_info.cash_amount);

                // Edit mode passes from as 22 for warehouse direct sale; driver_id starts empty
                // and is overwritten below when one exists.
                Router router = Router.newIntent(context).to(ShopCarActivity.class)
                        .putString("shop_name", shopName)
                        .putInt("order_type", orderType1)
                        .putString("order_id", orderId)
                        .putInt("from", billType == 4 ? 22 : from)
                        .putBoolean("is_edit", true)
                        .putString("staff_id", staffId)
                        .putString("staff_name", staffName)
                        .putInt("shop_id", shopId)
                        .putInt("stock_id", StringUtils.toInt(stockId))
                        .putString("stock_name", stockName)
                        .putString("driver_id", "");
                // Only the direct-sale type stores and passes the driver, under keys ending in _2.
                if (orderType1 == 2) {
                    int deliverId = saleOrderInfo.order_info.deliver_id;
                    if (deliverId > 0) {
                        sharedPref.putString("sale_driver_name" + shopId + "_" + 2, saleOrderInfo.order_info.deliver_name);
                        sharedPref.putString("sale_driver_id" + shopId + "_" + 2, deliverId + "");
                        router.putString("driver_id", deliverId + "").putString("driver_name", saleOrderInfo.order_info.deliver_name);
                    }
                }
                router.launch();

                // Posted sticky after launching so the cart page can read the full order when it
                // subscribes.
                if (saleOrderInfo != null) {
                    XLog.e("MSG", "发送修改数据");
                    EventBus.getDefault().postSticky(saleOrderInfo);
                }

                // Closes this page; the cart page replaces it.
                finish();
                break;
            case R.id.lLayoutBack:
                finish();
                break;
            case R.id.tvAddress:
                // Navigation needs either coordinates or an address; a shop with both coordinates
                // 0 and no address only gets a message.
                if (StringUtils.toDouble(latitude) == 0 && StringUtils.toDouble(longitude) == 0 && TextUtils.isEmpty(shopAddress)) {
                    showMsg("该店铺暂无定位信息");
                    return;
                }

                new MapNavigation(this, shopName, StringUtils.toDouble(latitude), StringUtils.toDouble(longitude), shopAddress).start();
                break;
            case R.id.ll_management:
                // 分享单据
                if (saleOrderInfo != null) {
                    SaleOrderInfo.OrderInfoBean orderInfo = saleOrderInfo.order_info;
                    // Shares three links: the plain one, the H5 one and the H5 one with
                    // no_price=1; title and bill-number label follow orderType.
                    ShareChosedDialog.create(getSupportFragmentManager())
                            .setShareUrl1(orderInfo.share_address)
                            .setShareUrl2(orderInfo.share_address_h5)
                            .setShareUrl3(orderInfo.share_address_h5 + "&no_price=1")
                            .setTitle(orderInfo.company_name + (orderType == 0 ? "访销单" : "销售单"))
                            .setContent((orderType == 0 ? "访销单号：\n" : "销售单号：\n") + orderInfo.bill_code)
                            .show();
                }
                break;
            case R.id.lLayoutRight2:
                // Opens print choice for this order and type.
                Router.newIntent(context).putInt("order_type", orderType).putString("order_id", orderId).to(PrintChoseActivity.class).launch();
                break;
            case R.id.tv_right:
                // When the button was turned into cancel-arrival it confirms and cancels, and
                // returns before the from-based branches below.
                if (isCancelGoods) {
                    CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                    fragment.setTitle("温馨提示!").setContent("确定要取消到货吗?");
                    fragment.setOkContent("确定").setOkListener(v -> {
                        getP().cancelPreOrder(orderId);
                        fragment.dismiss();
                    });

                    fragment.setCancelContent("取消").setCancelListener(v -> fragment.dismiss()).show();

                    return;
                }

                // Entry point 1 opens the transfer application detail for this order.
                if (from == 1) {
                    Router.newIntent(this).to(AllocatedApplyInfoActivity.class).putString("order_ids", orderId).launch();
                } else if (from == 2 || from == 4) {
                    // can_scrap 为 2 时不允许作废
                    if (saleOrderInfo != null && saleOrderInfo.order_info != null && saleOrderInfo.order_info.can_scrap == 2) {
                        // A can_scrap of 2 keeps the void button visible but blocks the action
                        // with this message.
                        ToastUtils.showToast("退货转存货已做还货，请先核实处理后再操作");
                        return;
                    }
                    // Void confirmation; success comes back through cancelSuc.
                    CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                    fragment.setTitle("温馨提示!").setContent("确定要作废该单据吗?");
                    fragment.setOkContent("确定").setOkListener(v -> {
                        // Disables the tapped button before the request so a second tap cannot
                        // send it again.
                        v.setEnabled(false);
                        getP().cancelOrder(orderType, orderId);
                        fragment.dismiss();
                    });

                    fragment.setCancelContent("取消").setCancelListener(v -> fragment.dismiss()).show();
                } else if (from == 6) {// 修改到货
                    // Entry point 6: modify-arrival opens the arrival page in edit mode.
                    CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                    fragment.setTitle("温馨提示!").setContent("确定要修改到货吗?");
                    fragment.setOkContent("确定").setOkListener(v -> {
                        fragment.dismiss();
                        // Uses preId, the order_id from the loaded bill, rather than the id from
                        // the intent.
                        Router.newIntent(context).to(OrdersArrivalActivity.class)
                                .putString("order_id", preId)
                                .putBoolean("is_edit", true)
                                .launch();
                    });

                    fragment.setCancelContent("取消").setCancelListener(v -> fragment.dismiss()).show();
                }
                break;
        }
    }

    /**
     * Makes OK cancel the dispatch with argument 0 after dismissing the dialog.
     */
    public final void setOk(CustomDialogFragment preDialog) {
        preDialog.setOkContent("确定")
                .setOkColor(Color.parseColor("#1A70FB"))
                .setOkListener(v -> {
                    preDialog.dismiss();
                    getP().cancelDelivery(orderId, 0);
                });
    }

    //销售单商品信息
    public ArrayList<OrderDetailInfoBean> saleInfo;

    /**
     * Presenter callback with the loaded bill: caches it, fills header, goods, amounts, signature
     * and photos, and sets each bottom button's visibility; a null result only closes the loading
     * dialog.
     */
    public void initData(SaleOrderInfo arr) {
        dismissLoadingDialog();

        if (arr == null) return;

        saleOrderInfo = arr;

        SaleOrderInfo.CustomerInfoBean customer_info = arr.customer_info;
        SaleOrderInfo.OrderInfoBean order_info = arr.order_info;

        // Caches values the click handlers use later.
        preId = order_info.order_id;
        latitude = customer_info.latitude;
        longitude = customer_info.longitude;
        shopAddress = customer_info.address;
        shopId = customer_info.cust_id;
        stockId = order_info.depot_id;

        billType = order_info.bill_type;
        staffId = order_info.staff_id;
        staffName = order_info.staff_name;

        // The edit footer appears only for edited orders, with a link that opens the original bill
        // read-only.
        if (!TextUtils.isEmpty(order_info.edit_name)) {
            editFooter.setVisibility(View.VISIBLE);

            TextView tvName = editFooter.findViewById(R.id.tv_name);
            TextView tvOriginalCode = editFooter.findViewById(R.id.tv_original_code);
            TextView tvOriginalLook = editFooter.findViewById(R.id.tv_original_look);

            tvName.setText("修改人：" + order_info.edit_name + "   修改时间：" + order_info.edit_time);
            tvOriginalCode.setText("原单：" + order_info.old_code);

            // Opens this page again for old_id with debt 1, so the bottom bar is hidden there.
            tvOriginalLook.setOnClickListener(v -> Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putInt("order_type", orderType)
                    .putInt("from", from)
                    .putInt("debt", 1)
                    .putString("order_id", order_info.old_id)
                    .launch());
        } else {
            editFooter.setVisibility(View.GONE);
        }

        // Entry point 6 shows both arrival buttons only while bill_status is 1.
        if (from == 6) {
            if (order_info.bill_status != 1) {
                tvRight.setVisibility(View.GONE);
            } else {
                if (from == 6) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Visit orders with an XS code turn the right button into cancel-arrival, shown only
            // with the cancelDb permission and can_scrap 1.
            if (billType == 2 && order_info.bill_code.startsWith("XS")) {
                tvRight.setText("取消到货");
                if (cancelDb) {
                    isCancelGoods = true;
                    // isCancelGoods is still set even when can_scrap hides the button.
                    if (order_info.can_scrap != 1) {
                        tvRight.setVisibility(View.GONE);
                    } else {
                        tvRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvRight.setVisibility(View.GONE);
                }
            }
            // Entry point 1 never shows edit; otherwise can_edit 1 or 2 shows it, and 2 only shows
            // a message on tap.
            if (from == 1) {
                tvEdit.setVisibility(View.GONE);
            } else {
                /*
                 * can_edit，是否显示编辑，1:显示，2:显示，但点击时只提示
                 * */
                if (order_info.can_edit == 1 || order_info.can_edit == 2) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }
            }

            // Applies only while the right button reads void; the cancel-arrival branch above
            // rewrote the text, so it is not affected.
            if (tvRight.getText().toString().contains("作废")) {
                // can_scrap 为 1 或 2 时显示作废
                if (order_info.can_scrap == 1 || order_info.can_scrap == 2) {
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setVisibility(View.GONE);
                }
            }
        }

        // Status icon from pay_status; a paid order also shows the paid time.
        switch (order_info.pay_status) {
            case 0:
                // 未收款
                ivBillStatus.setImageResource(R.mipmap.no_money_icon);
                break;
            case 1:
                // 已收款
                ivBillStatus.setImageResource(R.mipmap.money_icon);

                tvOveredTime.setVisibility(View.VISIBLE);
                tvOverTime.setVisibility(View.VISIBLE);
                tvOveredTime.setText(order_info.pay_status_time);

                break;
            case 2:
                ivBillStatus.setImageResource(R.mipmap.waste_icon);
                break;
        }

        // Checked after pay_status, so a completed order's icon replaces the payment icon.
        if (order_info.bill_status == 4) {
            // 已完成
            ivBillStatus.setImageResource(R.mipmap.complete_icon);
        }

        // Delivery info is shown only for types other than 1 and 4 once an arrival time exists.
        if (!TextUtils.isEmpty(order_info.arrive_time)) {
            if (order_info.bill_type != 1 && order_info.bill_type != 4) {
                gpDriver.setVisibility(View.VISIBLE);
                driverInfoView.setVisibility(View.VISIBLE);
                tvDriverName.setText(order_info.deliver_name + "(" + order_info.deliver_mobile + ")");
                tvArriveTime.setText(order_info.arrive_time);
            }
        }

        // 库存直销 显示送货人
        if (billType == 4) {
            // Warehouse direct sale shows the deliverer name in the header when one is set.
            String deliverName = order_info.deliver_name;
            if (!TextUtils.isEmpty(deliverName)) {
                tvDriverSaleName.setVisibility(View.VISIBLE);
                tvDriverT.setVisibility(View.VISIBLE);
                tvDriverSaleName.setText(deliverName);
            }
        }
        // 作废人
        if (!TextUtils.isEmpty(order_info.scrap_name)) {
            // Runs after the delivery block, so a voided order reuses the same row with void
            // labels and values.
            gpDriver.setVisibility(View.VISIBLE);
            driverInfoView.setVisibility(View.VISIBLE);
            tvDriverName.setText(order_info.scrap_name);
            tvArriveTime.setText(order_info.scrap_at);

            tvDriver.setText("作 废 人：");
            tvDriverTime.setText("作废时间：");
        }

        // 跟单员
        if (!TextUtils.isEmpty(order_info.follow_users_text)) {
            // When no other row opened the group, it is opened with the name/time pair hidden so
            // only the follower line shows.
            if (driverInfoView.getVisibility() == View.GONE) {
                gpDriver.setVisibility(View.GONE);
                driverInfoView.setVisibility(View.VISIBLE);
            }
            tvCarUserT.setVisibility(View.VISIBLE);
            tvCarUser.setVisibility(View.VISIBLE);
            tvCarUser.setText(order_info.follow_users_text);
        }

        tvBillCode.setText(order_info.bill_code);
        tvAddress.setText(customer_info.address);
        tvBossName.setText(customer_info.boss + "(" + customer_info.mobile + ")");
        tvOrderTime.setText(order_info.create_time);
        tvShopName.setText(customer_info.cust_name);
        // Falls back to the numeric customer id when there is no customer code.
        tvShopCode.setText(TextUtils.isEmpty(customer_info.cust_code) ? customer_info.cust_id + "" : customer_info.cust_code);

        shopName = customer_info.cust_name;

        List<String> remark_funds = order_info.remark_funds;
        // Shows the remark block when either the remark or remark_funds has content; for example
        // remark "A" with funds "B","C" displays three lines A, B, C.
        if (!(TextUtils.isEmpty(order_info.remark) && (remark_funds == null || remark_funds.size() <= 0))) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemarkName.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(order_info.remark)) {
                tvRemark.setText(order_info.remark);
                if (remark_funds != null && remark_funds.size() > 0) {
                    for (String remark_fund : remark_funds) {
                        tvRemark.append("\n" + remark_fund);
                    }
                }
            } else {
                // Without a remark the funds list is non-empty here, because the outer check
                // required one of them.
                for (int i = 0; i < remark_funds.size(); i++) {
                    String remarkFund = remark_funds.get(i);
                    if (i == 0)
                        tvRemark.setText(remarkFund);
                    else
                        tvRemark.append("\n" + remarkFund);
                }
            }
        }

        //  库存直销
        if (order_info.bill_type == 4)
            tvStaffT.setText("下  单  人：");

        // 没有业务员时隐藏
        if (TextUtils.isEmpty(order_info.staff_name) && order_info.bill_type == 3) {
            // Type 3 bills without a staff member hide the staff row entirely.
            tvStaffT.setVisibility(View.GONE);
            tvStaffName.setVisibility(View.GONE);
        } else {
            tvStaffName.setText(order_info.staff_name + "(" + order_info.staff_mobile + ")");
        }

        stockName = order_info.depot_name;
        // The warehouse name is followed by the bill-type label from judgeOrderType.
        tvStockName.setText(order_info.depot_name + judgeOrderType(order_info.bill_type));

        // Dispatch and cancel-dispatch buttons apply only to orderType 0 with check_status 0
        // outside entry points 1 and 6.
        if (from != 6 && from != 1) {
            if (orderType == 0) {
                if (order_info.check_status == 0) {
                    // Status 1 can be dispatched when pdAuth is set; status 2 can be marked
                    // arrived with dhAuth and have its dispatch cancelled with cancelAuth; other
                    // statuses hide both.
                    if (order_info.bill_status == 1) {//待派单
                        if (pdAuth) {
                            tvPdAction.setText("派单");
                            tvPdAction.setVisibility(View.VISIBLE);
                        } else {
                            tvPdAction.setVisibility(View.GONE);
                        }
                        tvCancelAction.setVisibility(View.GONE);
                    } else if (order_info.bill_status == 2) {//已派单，待到货
                        if (dhAuth) {
                            tvPdAction.setText("到货");
                            tvPdAction.setVisibility(View.VISIBLE);
                        } else {
                            tvPdAction.setVisibility(View.GONE);
                        }

                        if (cancelAuth) {
                            tvCancelAction.setVisibility(View.VISIBLE);
                        } else {
                            tvCancelAction.setVisibility(View.GONE);
                        }
                    } else {
                        tvPdAction.setVisibility(View.GONE);
                        tvCancelAction.setVisibility(View.GONE);
                    }
                }
            }
        }


        List<OrderDetailInfoBean> order_detail_info = arr.order_detail_info;
        // Without detail lines the rest of the page, including buttons, amounts and photos, is
        // left as it was.
        if (order_detail_info == null) return;


        // Reuses the list on reloads so earlier goods are not kept.
        if (saleInfo == null) saleInfo = new ArrayList<>();
        else saleInfo.clear();

        boolean isTow = false;
        for (int i = 0; i < order_detail_info.size(); i++) {
            OrderDetailInfoBean bean = order_detail_info.get(i);

            // These four cate_type values count as goods and are copied for re-ordering.
            if (bean.cate_type == 1 || bean.cate_type == 11
                    || bean.cate_type == 2 || bean.cate_type == 10) {
                isTow = true;
                saleInfo.add(bean);
            } else if (bean.cate_type == 8) {
                // cate_type 8 lines get the order's arrears ids and refund text.
                bean.ids = order_info.arrears_ids;
                bean.setRefund_type_text(arr.order_info.refund_type_text);
            }

            // setSub runs on every line, goods or not.
            bean.setSub();
        }

        // 没有商品时不能再次下单
        if (!isTow) {
            // Without goods there is nothing to re-order, so the left button is hidden except for
            // entry points 1 and 6, where it has other roles.
            if (from != 1 && from != 6) {
                tvLeft.setVisibility(View.GONE);
            }
        }

        // 本人业务订单
        String userId = SharedPref.getInstance(getApplicationContext()).getString(ShareKey.USER_ID, "0");
        // Entry point 4 gets re-order and void labels only when the order is at status 1 and
        // belongs to the logged-in user.
        if (from == 4) {// 业务
            if (order_info.bill_status == 1 && userId.equals(order_info.staff_id)) {
                initBottom();
            }
        }

        // The bar is hidden only when all five buttons are hidden.
        if (tvLeft.getVisibility() == View.GONE && tvEdit.getVisibility() == View.GONE
                && tvRight.getVisibility() == View.GONE && tvCancelAction.getVisibility() == View.GONE
                && tvPdAction.getVisibility() == View.GONE)
            bottom.setVisibility(View.GONE);

        // Goods lines are shown before the signature and photo footers are added.
        infoAdapter.setList(order_detail_info);
        // 已有签名
        if (!TextUtils.isEmpty(order_info.sign_url))
            showSign(order_info.sign_url, true);
        else
            tvSign.setVisibility(View.VISIBLE);

        // 总金额
        billMoneyAdapter.setNewInstance(arr.arr_order_amount);

        // 收款
        List<SaleOrderInfo.ArrOrderAmountBean> arrOrderAmount1 = arr.arr_order_collect;
        // Payment entries with pay_type_id above 0 are added to arr_order_collect, creating a list
        // when it is null.
        List<SaleOrderInfo.PayBean> payList = arr.arr_order_pay;
        if (payList != null && payList.size() > 0) {
            if (arrOrderAmount1 == null) arrOrderAmount1 = new ArrayList<>();

            for (SaleOrderInfo.PayBean payBean : payList) {
                if (payBean.pay_type_id > 0) {
                    SaleOrderInfo.ArrOrderAmountBean amountBean = new SaleOrderInfo.ArrOrderAmountBean(1, payBean.pay_type, payBean.money);
                    arrOrderAmount1.add(amountBean);
                }
            }
        }

        // 成本价、毛利
        if (from == 7) {
            // Entry point 7 adds gross profit and profit rate rows to the payment grid.
            if (arrOrderAmount1 == null) arrOrderAmount1 = new ArrayList<>();

            SaleOrderInfo.ArrOrderAmountBean gr = new SaleOrderInfo.ArrOrderAmountBean("毛      利", order_info.gross_profit_amount);
            arrOrderAmount1.add(gr);
            SaleOrderInfo.ArrOrderAmountBean gg = new SaleOrderInfo.ArrOrderAmountBean("毛  利  率", order_info.gross_profit_rate);
            arrOrderAmount1.add(gg);
        }
        // The combined list replaces the grid's data in one call.
        payMoneyAdapter.setNewInstance(arrOrderAmount1);

        boolean hasPhoto = false;

        // Each stored photo fills its slot and becomes the rollback URL; the image request asks
        // for a 110 by 110 filled thumbnail.
        if (!TextUtils.isEmpty(order_info.photo_url1)) {
            hasPhoto = true;

            picUrl1 = order_info.photo_url1;
            oldUrl1 = picUrl1;

            GlideUtils.load(context, order_info.photo_url1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.mipmap.picture);
        }

        if (!TextUtils.isEmpty(order_info.photo_url2)) {
            hasPhoto = true;

            picUrl2 = order_info.photo_url2;
            oldUrl2 = picUrl2;

            GlideUtils.load(context, order_info.photo_url2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.mipmap.picture);
        }

        if (!TextUtils.isEmpty(order_info.photo_url3)) {
            hasPhoto = true;

            picUrl3 = order_info.photo_url3;
            oldUrl3 = picUrl3;

            GlideUtils.load(context, order_info.photo_url3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.mipmap.picture);
        }

        // Removing before adding keeps a single photo footer at the end of the list across
        // reloads.
        if (hasPhoto || isNeedPhoto) {
            if (photoView != null) {
                infoAdapter.removeFooterView(photoView);
                infoAdapter.addFooterView(photoView);
            }
        }
    }


    /**
     * Maps 1, 2 and 4 to their labels; any other value, such as 3, gets the default online-sale
     * label.
     */
    public final String judgeOrderType(int billType) {
        String label = "（网销）";
        switch (billType) {
            case 1:
                label = "（车销）";
                break;
            case 2:
                label = "（访销）";
                break;
            case 4:
                label = "（仓库直销）";
                break;
        }
        return label;
    }

    /**
     * Void success: posts a sticky event, shows the message, locks the right button and closes
     * with RESULT_OK.
     */
    public void cancelSuc() {
        EventBus.getDefault().postSticky(new Exception());
        showMsg("作废成功");
        tvRight.setText("已作废");
        tvRight.setEnabled(false);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Footer holding the current signature image, kept so it can be replaced.
     */
    private View signView;

    /**
     * Replaces any earlier signature footer and hides the sign prompt; with isSign false it acts
     * only while the prompt is visible.
     */
    public void showSign(String sign_url, boolean isSign) {
        if (isSign || tvSign.getVisibility() == View.VISIBLE) {
            if (signView != null) infoAdapter.removeFooterView(signView);
            View view = LayoutInflater.from(context).inflate(R.layout.header_bill_sign, null);
            signView = view;
            ImageView ivSign = view.findViewById(R.id.iv_sign);// 签名显示

            infoAdapter.addFooterView(view);
            GlideUtils.load(context, sign_url, ivSign);

            tvSign.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after upload or delete; an empty path clears the slot back to the
     * placeholder, otherwise the path becomes the confirmed URL.
     */
    public void showPhoto(String compressPath, int photoType) {
        // 上传或删除成功后刷新显示
        switch (photoType) {
            case 1:
                if (TextUtils.isEmpty(compressPath)) {
                    picUrl1 = null;
                    file1 = null;
                    oldUrl1 = null;
                    ivPhoto1.setImageResource(R.mipmap.picture);
                } else {
                    picUrl1 = compressPath;
                    oldUrl1 = picUrl1;
                    GlideUtils.load(context, picUrl1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.mipmap.picture);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(compressPath)) {
                    picUrl2 = null;
                    file2 = null;
                    oldUrl2 = null;
                    ivPhoto2.setImageResource(R.mipmap.picture);
                } else {
                    picUrl2 = compressPath;
                    oldUrl2 = picUrl2;
                    GlideUtils.load(context, picUrl2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.mipmap.picture);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(compressPath)) {
                    picUrl3 = null;
                    file3 = null;
                    oldUrl3 = null;
                    ivPhoto3.setImageResource(R.mipmap.picture);
                } else {
                    picUrl3 = compressPath;
                    oldUrl3 = picUrl3;
                    GlideUtils.load(context, picUrl3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.mipmap.picture);
                }
                break;
        }
    }

    /**
     * Presenter callback on upload failure: restores the last confirmed URL and drops the
     * compressed file; any type other than 1 or 2 is treated as slot 3.
     */
    public void upPhotoFail(int type) {
        switch (type) {
            case 1:
                picUrl1 = oldUrl1;
                file1 = null;
                break;
            case 2:
                picUrl2 = oldUrl2;
                file2 = null;
                break;
            default:
                picUrl3 = oldUrl3;
                file3 = null;
                break;
        }
    }

    /**
     * Creates the photo dialog and sets its listener once, then reuses it; it is shown only when
     * not already showing.
     */
    public final void gotoTakePhoto(String images, int requestCode) {
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
        }

        takePhotoDialog.setType(images, requestCode);
        if (!takePhotoDialog.isShowing())
            takePhotoDialog.show();
    }

    /**
     * Handles photo results: 10, 20 and 30 follow a camera capture whose path onOpenCamera stored;
     * 13, 23 and 33 read a path from the returned data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.e("MSG", "onActivityResult==" + requestCode + "==" + resultCode);

        String name = SharedPref.getInstance(context).getString("user_name", "");

        // On success the captured file is compressed with location and photographer text and
        // uploaded; any other result restores the old URL, because onOpenCamera already overwrote
        // picUrl.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();

                getP().uploadPhoto(file1, orderId, orderType, 1);
            } else {
                file1 = null;
                picUrl1 = oldUrl1;
            }
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();

                getP().uploadPhoto(file2, orderId, orderType, 2);
            } else {
                file2 = null;
                picUrl2 = oldUrl2;
            }
        } else if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();

                getP().uploadPhoto(file3, orderId, orderType, 3);
            } else {
                file3 = null;
                picUrl3 = oldUrl3;
            }
        } else if (requestCode == 13) {
            // Without returned data nothing changes; otherwise the picked file's path replaces the
            // slot before compression and upload.
            if (data != null) {
                picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());
                file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();

                getP().uploadPhoto(file1, orderId, orderType, 1);
            }
        } else if (requestCode == 23) {
            if (data != null) {
                picUrl2 = ImageUtil.getFilePathByUri(context, data.getData());
                file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();

                getP().uploadPhoto(file2, orderId, orderType, 2);
            }
        } else if (requestCode == 33) {
            if (data != null) {
                picUrl3 = ImageUtil.getFilePathByUri(context, data.getData());
                file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();

                getP().uploadPhoto(file3, orderId, orderType, 3);
            }
        }
    }

    /**
     * Runs on the main thread for a SignEvent and uploads the signature for this bill code;
     * useEventBus enables the subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSign(SignEvent event) {
        getP().uploadSign(saleOrderInfo.order_info.bill_code, event.url, event.file);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_order_info_new;
    }

    @Override
    public void initListener() {

    }

    // 相机回调设置获取路径
    @Override
    public void onOpenCamera(int code, String path) {
        // Re-allows the camera and stores the pending file path for the slot that matches the
        // code; other codes only reset the guard.
        isTakePic = true;

        if (code == 10) {
            picUrl1 = path;
        } else if (code == 20) {
            picUrl2 = path;
        } else if (code == 30) {
            picUrl3 = path;
        }
    }

    /**
     * One-button notice used for the debt-limit block when re-ordering.
     */
    public final void showTip(String content) {
        CustomDialogFragment preDialog = CustomDialogFragment.create(getSupportFragmentManager());

        preDialog.setContent(content)
                .setShowOk(true)
                .setOkColor(Color.parseColor("#1A70FB"))
                .setOkListener(v -> {
                    preDialog.dismissDialogFragment();
                }).show();
    }

    /**
     * Turns on EventBus registration for this page so getSign receives events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Stores permission results; dispatch, arrival and cancel-dispatch rights apply only to
     * orderType 0, while cancel-arrival is stored for every type.
     */
    public void setAuth(boolean pdAuth, boolean dhAuth, boolean cancelAuth, boolean cancelDb) {
        if (orderType == 0) {
            this.cancelAuth = cancelAuth;
            this.pdAuth = pdAuth;
            this.dhAuth = dhAuth;
        }

        this.cancelDb = cancelDb;
    }

    /**
     * Second confirmation before cancelling a dispatch; type 1 calls cancelDelivery with 0 and
     * type 0 calls it with 1.
     */
    public final void showCancelTipDialog(int type) {
        CustomDialogFragment preDialog = CustomDialogFragment.create(getSupportFragmentManager());
        preDialog.setContent("确定要取消派单吗？")
                .setContentGravity(Gravity.CENTER)
                .setCancelColor(Color.parseColor("#333333")).setCancelContent("再想想")
                .setOkContent("确定")
                .setOkColor(Color.parseColor("#1A70FB"))
                .setOkListener(v -> {
                    if (type == 1) {
                        getP().cancelDelivery(orderId, 0);
                    } else {
                        getP().cancelDelivery(orderId, 1);
                    }
                    preDialog.dismiss();
                })
                .setCancelListener(v -> preDialog.dismiss())
                .show();
    }
}
