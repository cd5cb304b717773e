/*
 * Shows one transfer bill (allot bill): initData reads the bill id and flags from the intent
 * extras, builds the list and its footers in initAdapter, then asks the presenter to load the
 * bill. The loaded data comes back through the public view methods (fillInfo, initTitle, showAuth,
 * showSign, showPhoto, upPhotoFail), none of which this class calls itself except showSign. From
 * the screen the user can print, share, void or re-apply for the bill, sign it, and fill three
 * photo slots from the camera or gallery. Each photo slot keeps its state in a
 * picUrlN/fileN/oldUrlN trio, which the click, activity-result and upload-result methods all read
 * and write. initAdapter must run before initTitle or showSign, because it creates tvSign and the
 * photo views they use.
 */
package com.bradelor.transfer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.R;
import com.bradelor.carstorage.activity.ApplyCarDepositEditActivity;
import com.bradelor.carstorage.bean.EditEvent;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.ShareChosedDialog;
import com.bradelor.goods.fragment.TakePhotoDialog;
import com.bradelor.location.LocationUtil;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.activity.SignNameActivity;
import com.bradelor.sale.bean.SignEvent;
import com.bradelor.sale.fragment.OrderImageDialog;
import com.bradelor.transfer.adapter.TransferOrderDetailAdapter;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.present.TransferDetailPresent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看调拨单
 */
public class TransferDetailActivity extends XActivity<TransferDetailPresent> implements ImageUtil.OnOpenCameraLisener {

    @BindView(R.id.mRView)
    public RecyclerView mRView;
    @BindView(R.id.mBtn)
    public TextView mBtn;
    @BindView(R.id.btnView)
    public View btnView;
    @BindView(R.id.tvLeft)
    public TextView tvLeft;
    @BindView(R.id.viewMiddle)
    public View viewMiddle;

    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.tvEdit)
    public TextView tvEdit;

    /**
     * Bill id, read from the "id" extra. It is sent with every presenter request and passed to the
     * print and related-orders screens.
     */
    public int mAllot_id;

    /**
     * Read from the "do" extra. A value of 1 hides the whole bottom button bar and skips the
     * permission check; the list click uses it to open the original bill read-only.
     */
    public int mCanDo;
    /**
     * Read from the "from" extra and passed only to the adapter's constructor.
     */
    public int mFrom;
    /**
     * The "re-apply" button shows only when this is true and the bill's allot_type_id is 3.
     */
    public boolean showAgain;
    public TransferOrderDetailAdapter mAdapter;

    /**
     * Not bound by ButterKnife: initAdapter creates it from the footer layout, so it stays null
     * until then.
     */
    public TextView tvSign;

    /**
     * Created on the first camera request and reused afterwards.
     */
    public TakePhotoDialog takePhotoDialog;
    public ImageView ivPhoto1;
    public ImageView ivPhoto2;
    public ImageView ivPhoto3;
    public View photoView;
    /**
     * Compressed local image for each photo slot. A non-null value means the slot holds a local
     * photo; it is cleared on a cancel, an upload failure or a deletion.
     */
    public File file1, file2, file3;

    public String picUrl1; //后台返回的url,file的path 是拆照片时本地存储的url,其他情况都是一样的
    public String picUrl2;
    public String picUrl3;
    public String oldUrl1; // 用于上传失败时，替换回之前的url
    public String oldUrl2; // 用于上传失败时，替换回之前的url
    public String oldUrl3; // 用于上传失败时，替换回之前的url

    /**
     * Filled by the location listener. While it is empty, the location text passed to
     * getSmallImage is an empty string.
     */
    public String mAddress;
    /**
     * True when the "order_photo" preference equals 1. It enables tap-to-add on the photos and
     * location lookup, and makes the photo footer appear even when there are no photos yet.
     */
    public boolean isNeedPhoto;

    public boolean isTakePic = true;//防止点太快的标识，默认能点

    /**
     * Kept so the listener can stop it once a fix is accurate enough, and so onDestroy can stop
     * it.
     */
    public LocationClient locationClient;

    /**
     * Null until initTitle runs. The share and void handlers check for that; the other users of it
     * assume the bill has loaded.
     */
    public BillAllotDetailBean orderInfo;


    /**
     * A message whose what is 0 restarts location(). The location listener removes all pending
     * messages once it receives an address.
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
     * Sets the fixed toolbar and button texts first, so that everything after them depends only on
     * the intent extras.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("查看调拨单");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_right.setImageResource(R.mipmap.bg_order_detail_dy);
        toolbar_right2.setImageResource(R.mipmap.bg_order_detail_fx);

        tvLeft.setText("再次申请");
        tvLeft.setTextColor(Color.WHITE);
        tvLeft.setBackgroundResource(R.drawable.shape_blue_r5);

        mBtn.setText("作废");
        mBtn.setTextColor(Color.parseColor("#666666"));
        mBtn.setBackgroundResource(R.drawable.shape_gray_r30);

        // Read before initAdapter runs, because initAdapter uses it to decide whether to wire the
        // photo clicks.
        isNeedPhoto = SharedPref.getInstance(context).getInt("order_photo", 0) == 1;

        Bundle bundle = getIntent().getExtras();
        // Without extras, no adapter is built and no load starts, so the later view methods would
        // find tvSign and mAdapter null.
        if (bundle != null) {
            mAllot_id = bundle.getInt("id");
            //1--不检测权限  0--检测权限
            mCanDo = bundle.getInt("do", 0);
            mFrom = bundle.getInt("from", 0);
            showAgain = bundle.getBoolean("show_again", false);


            // With do = 1 the bar is hidden at once; the permission result would only hide buttons
            // further.
            if (mCanDo == 1) {
                btnView.setVisibility(View.GONE);
            } else {
                //检测权限
                getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
            }
            // Must run before billAllotInfo so that tvSign, photoView and mAdapter exist when the
            // loaded data arrives.
            initAdapter();

            getP().billAllotInfo(mAllot_id);
        }
    }

    /**
     * Builds the adapter and the footers created up front. The sign footer is added here, while
     * the photo footer and the signature-image footer are added later by initTitle and showSign.
     */
    public final void initAdapter() {
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferOrderDetailAdapter(mFrom);
        mRView.setAdapter(mAdapter);

        // The tail row holds the sign button. SignNameActivity's result is expected back as a
        // SignEvent, which getSign handles.
        View view = View.inflate(context, R.layout.item_order_tail, null);
        tvSign = view.findViewById(R.id.tvSign);
        tvSign.setText("签名");
        tvSign.setOnClickListener(v -> Router.newIntent(context).to(SignNameActivity.class).launch());


        mAdapter.addFooterView(view);

        // Always inflated so that initTitle can load thumbnails into it, but it only becomes a
        // footer in initTitle.
        photoView = LayoutInflater.from(context).inflate(R.layout.item_order_photo, null);
        ivPhoto1 = photoView.findViewById(R.id.ivPhoto1);
        ivPhoto2 = photoView.findViewById(R.id.ivPhoto2);
        ivPhoto3 = photoView.findViewById(R.id.ivPhoto3);

        // Photo click handling and location lookup are set up only when photos are required;
        // otherwise tapping a photo does nothing.
        if (isNeedPhoto) {
            initPhoto();
            location();
        }
    }

    @Override
    public void initListener() {
        // Action 0 opens the related-orders list for this bill. Any other action opens the
        // original bill (old_id) in this same screen with do = 1, which hides its buttons.
        if (mAdapter != null) {
            mAdapter.setClickListener((item, action, position) -> {
                if (action == 0) {
                    Router.newIntent(context)
                            .to(TransferRelOrdersActivity.class)
                            .putInt("allot_id", mAllot_id)
                            .launch();
                } else {
                    Router.newIntent(context)
                            .to(TransferDetailActivity.class)
                            .putInt("id", orderInfo.info.old_id)
                            .putInt("do", 1)

                            .launch();
                }
            });
        }
    }

    /**
     * Dispatches every toolbar and bottom-bar tap by view id.
     */
    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.mBtn, R.id.tvLeft, R.id.toolbar_right2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Opens the print chooser with from = 17 and this bill's id.
                Router.newIntent(context).to(PrintChoseActivity.class)
                        .putInt("id", mAllot_id)
                        .putInt("from", 17)
                        .launch();
                break;
            case R.id.toolbar_right2:
                if (orderInfo != null) {
                    // Offers three share URLs; the third is the h5 link with "&no_price=1"
                    // appended, for example "...?id=5" becomes "...?id=5&no_price=1".
                    ShareChosedDialog
                            .create(getSupportFragmentManager())
                            .setShareUrl1(orderInfo.share_address)
                            .setShareUrl2(orderInfo.share_address_h5)
                            .setShareUrl3(orderInfo.share_address_h5 + "&no_price=1")
                            .setTitle(orderInfo.company_name + "调拨单")
                            .setContent("调拨单号：\n" + orderInfo.info.allot_code)
                            .show();
                }
                break;
            case R.id.mBtn:
                //判断是不是网络支付的单子
                if (orderInfo != null && orderInfo.info != null) {
                    // Online-paid bills (is_wxpay 1 and pay_status not 0) get a refund warning. In
                    // this dialog the OK button says "think again" and only dismisses, while the
                    // cancel button does the voiding.
                    if (orderInfo.info.is_wxpay == 1 && orderInfo.info.pay_status != 0) {
                        CustomDialogFragment  dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                        dialogFragment
                                .setTitle("确定要作废调拨吗？")
                                .setContent("该调拨单已完成在线支付，取消调拨后钱款将原路返回")
                                .setOkContent("再想想")
                                .setOkColor(Color.parseColor("#333333"))
                                .setCancelContent("确定作废")
                                .setCancelColor(Color.WHITE)
                                .setCancelBackgroundColor(Color.parseColor("#1A70FB"))
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogFragment.dismissDialogFragment();
                                        getP().deleteOrder(mAllot_id, "");
                                    }
                                })
                                .setOkListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      dialogFragment.dismissDialogFragment();
                                  }
                              })
                                .show();
                    }else {
                        // Ordinary bills use the usual layout, where OK voids and cancel
                        // dismisses. Both branches call deleteOrder with an empty second argument.
                        CustomDialogFragment  dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                        dialogFragment
                                .setTitle("温馨提示!")
                                .setContent("确定要作废该单据吗？")
                                .setOkContent("确定")
                                .setOkColor(Color.parseColor("#1A70FB"))
                                .setCancelContent("取消")
                                .setCancelColor(Color.parseColor("#333333"))
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogFragment.dismissDialogFragment();
                                    }
                                })
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogFragment.dismissDialogFragment();
                                        getP().deleteOrder(mAllot_id, "");
                                    }
                                })
                                .show();
                    }
                }else {
                    // Before the detail has loaded there is no payment info to pick the
                    // confirmation dialog by, so nothing is voided.
                    showMsg("获取订单信息失败，请返回重试");
                }
                break;
            case R.id.tvLeft:
                // Posted as a sticky event, which EventBus keeps for subscribers that register
                // later, so the edit screen launched next can still receive the goods.
                EventBus.getDefault().postSticky(new EditEvent(orderInfo.goods));
                // Pre-fills the edit screen: out_id is sent as stock_id and in_id as car_id, with
                // an empty remark.
                Router.newIntent(this)
                        .to(ApplyCarDepositEditActivity.class)
                        .putInt("type", orderInfo.info.allot_type_id)
                        .putInt("stock_id", orderInfo.info.out_id)
                        .putInt("car_id", orderInfo.info.in_id)
                        .putString("remark", "")
                        .putString("stock_name", orderInfo.info.depot_out)
                        .launch();
                break;
        }
    }

    @Override
    public TransferDetailPresent newP() {
        return new TransferDetailPresent();
    }

    /**
     * Replaces the whole item list; the footers are not part of this list.
     */
    public void fillInfo(List<MultipleItemEntity> list) {
        mAdapter.setList(list);
    }

    /**
     * Stores the loaded bill and derives every piece of visibility state from it. This must run
     * after initAdapter, because it uses tvSign, photoView and mAdapter.
     */
    public void initTitle(BillAllotDetailBean data) {
        this.orderInfo = data;
        toolbar_title.setText("查看" + data.info.allot_type);

        // With no signature on the server, the sign button is shown. Otherwise the button is
        // hidden and the signature image is added as a footer.
        if (TextUtils.isEmpty(data.info.sign_url)) {
            tvSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.GONE);
            showSign(data.info.sign_url, true);
        }

        if (showAgain && data.info.allot_type_id == 3) {
            tvLeft.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.VISIBLE);
        } else {
            tvLeft.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);
        }
        // A read-only view returns here, so the photo thumbnails are never loaded and the photo
        // footer is never added.
        if (mCanDo == 1) {
            btnView.setVisibility(View.GONE);
            return;
        }
        //已对账，已作废，已取消：不显示作废按钮
        if (data.info.allot_status.equals("已对账") || data.info.allot_status.equals("已作废") || data.info.allot_status.equals("已取消")) {
            mBtn.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);

        }
        // The bar disappears once neither button is visible. showAuth repeats this check, so
        // whichever of the two runs last decides.
        if (mBtn.getVisibility() == View.GONE && tvLeft.getVisibility() == View.GONE) {
            btnView.setVisibility(View.GONE);
        }
        boolean hasPhoto1 = false;
        boolean hasPhoto2 = false;
        boolean hasPhoto3 = false;
        // Each non-empty server URL fills picUrlN and oldUrlN, and loads a 110x110 filled
        // thumbnail by appending an x-oss-process resize query to the URL.
        if (!TextUtils.isEmpty(orderInfo.info.photo_url1)) {
            hasPhoto1 = true;
            picUrl1 = orderInfo.info.photo_url1;
            oldUrl1 = picUrl1;
            GlideUtils.load(context, picUrl1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.mipmap.ic_add_photo);
        }
        if (!TextUtils.isEmpty(orderInfo.info.photo_url2)) {
            hasPhoto2 = true;
            picUrl2 = orderInfo.info.photo_url2;
            oldUrl2 = picUrl2;

            GlideUtils.load(context, picUrl2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.mipmap.ic_add_photo);
        }
        if (!TextUtils.isEmpty(orderInfo.info.photo_url3)) {
            hasPhoto3 = true;
            picUrl3 = orderInfo.info.photo_url3;
            oldUrl3 = picUrl3;
            GlideUtils.load(context, picUrl3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.mipmap.ic_add_photo);
        }

        // The photo footer is shown if any photo exists or photos are required; otherwise the
        // slots stay hidden.
        if (hasPhoto1 || hasPhoto2 || hasPhoto3 || isNeedPhoto) {
            mAdapter.addFooterView(photoView);
        }
    }

    /**
     * Can only hide the void button, never reveal it. If initTitle already hid it for the bill's
     * status, showAuth(true) leaves it hidden.
     */
    public void showAuth(boolean showAuth) {
        if (mBtn.getVisibility() != View.GONE) {
            mBtn.setVisibility(showAuth ? View.VISIBLE : View.GONE);
            if (!showAuth) viewMiddle.setVisibility(View.GONE);
        }
        if (mBtn.getVisibility() == View.GONE && tvLeft.getVisibility() == View.GONE) {
            btnView.setVisibility(View.GONE);
        }
    }

    /**
     * Server signatures (isNetUrl true) are always added. Local ones are added only while the sign
     * button is still visible, so a second call after the footer exists adds nothing.
     */
    public void showSign(String url, boolean isNetUrl) {
        if (isNetUrl || tvSign.getVisibility() == View.VISIBLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_repele_sign, null);
            ImageView ivSign = view.findViewById(R.id.ivSign);

            TextView signName = view.findViewById(R.id.tvSignName);
            signName.setText("签字确认：");

            mAdapter.addFooterView(view);
            GlideUtils.load(context, url, ivSign);

            tvSign.setVisibility(View.GONE);
        }
    }

    /**
     * Starts location updates and records a readable address. Updates stop only once a fix has a
     * radius under 100 and a latitude above 0.01; for example, a 150 m fix keeps the client
     * running.
     */
    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) return;
                if (bdLocation != null && bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                    locationClient.stop();
                }

                // Fixes without an address string are ignored, so mAddress keeps its last good
                // value.
                if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    return;
                }
                mHandler.removeCallbacksAndMessages(null);
                mAddress = LocationUtil.getAdress(bdLocation);
            }
        });
    }

    /**
     * Returning to this screen re-enables the camera debounce, in case the camera flow did not
     * reach onOpenCamera.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    /**
     * Wires the three photo slots the same way, using camera request codes 10, 20 and 30. An empty
     * slot opens the camera; a filled slot opens a preview with deleting turned off.
     */
    public final void initPhoto() {
        ivPhoto1.setOnClickListener(v -> {
                    if (!isNeedPhoto) return;
                    if (file1 == null && TextUtils.isEmpty(picUrl1)) {
                        openCamera(10);
                    } else {
                        OrderImageDialog
                                .create(getSupportFragmentManager())
                                .setUrl(picUrl1)
                                .setFile(file1)
                                .setShowDelete(false)
                                .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                    @Override
                                    public void complete(String url, File file) {
                                        // Nothing changes when the dialog returns the same URL, or
                                        // when either URL is null.
                                        if (picUrl1 == null || url == null || url.equals(picUrl1)) {
                                            return;
                                        }

                                        picUrl1 = url;
                                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                                        // Builds a compressed copy with location and
                                        // photographer/time text, then uploads it as slot 1. If
                                        // compression returns null, picUrl1 keeps the raw path.
                                        file1 = ImageUtil.getSmallImage(picUrl1,
                                                TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                                "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                                                "",
                                                false);
                                        picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                                        getP().uploadPhoto(file1, mAllot_id + "", 1);
                                    }

                                    @Override
                                    public void delete() {
                                        // Clears slot 1 on the server by saving an empty URL.
                                        getP().savePhoto(mAllot_id + "", "", 1, null);
                                    }
                                })
                                .show();
                    }
                }
        );

        // Same flow as slot 1, for slot 2 with camera code 20.
        ivPhoto2.setOnClickListener(v -> {
                    if (!isNeedPhoto) return;
                    if (file2 == null && TextUtils.isEmpty(picUrl2)) {
                        openCamera(20);
                    } else {
                        OrderImageDialog
                                .create(getSupportFragmentManager())
                                .setUrl(picUrl2)
                                .setFile(file2)
                                .setShowDelete(false)
                                .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                    @Override
                                    public void complete(String url, File file) {
                                        if (picUrl2 == null || url == null || url.equals(picUrl2)) {
                                            return;
                                        }

                                        picUrl2 = url;
                                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                                        file2 = ImageUtil.getSmallImage(picUrl2,
                                                TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                                "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                                                "",
                                                false);
                                        picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                                        getP().uploadPhoto(file2, mAllot_id + "", 2);
                                    }

                                    @Override
                                    public void delete() {
                                        getP().savePhoto(mAllot_id + "", "", 2, null);
                                    }
                                })
                                .show();
                    }
                }
        );
        // Same flow as slot 1, for slot 3 with camera code 30.
        ivPhoto3.setOnClickListener(v -> {
                    if (!isNeedPhoto) return;
                    if (file3 == null && TextUtils.isEmpty(picUrl3)) {
                        openCamera(30);
                    } else {
                        OrderImageDialog
                                .create(getSupportFragmentManager())
                                .setUrl(picUrl3)
                                .setFile(file3)
                                .setShowDelete(false)
                                .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                    @Override
                                    public void complete(String url, File file) {
                                        if (picUrl3 == null || url == null || url.equals(picUrl3)) {
                                            return;
                                        }

                                        picUrl3 = url;
                                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                                        file3 = ImageUtil.getSmallImage(picUrl3,
                                                TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                                "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                                                "",
                                                false);
                                        picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                                        getP().uploadPhoto(file3, mAllot_id + "", 3);
                                    }

                                    @Override
                                    public void delete() {
                                        getP().savePhoto(mAllot_id + "", "", 3, null);

                                    }
                                })
                                .show();
                    }
                }
        );
    }

///////////////////////////////////// 拍照相关 //////////////////////////////////////////

    public final void gotoTakePhoto(String cameraPhotoPath, int requestCode) {
        // The dialog is created once, with this activity as its listener, so that onOpenCamera
        // receives the chosen camera path.
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        takePhotoDialog.setType(cameraPhotoPath, requestCode);
        // Showing it only when hidden stops a second request from opening a duplicate dialog.
        if (!takePhotoDialog.isShowing()) takePhotoDialog.show();
    }

    /**
     * Debounces taps: isTakePic turns false here and back to true in onOpenCamera or onRestart.
     * Passes a null path, which the dialog fills in itself.
     */
    public final void openCamera(int requestCode) {
        if (isTakePic) {
            isTakePic = false;
        } else {
            return;
        }
        gotoTakePhoto(null, requestCode);
    }


    /**
     * Applies an upload or save result to a slot. An empty URL resets the slot and its oldUrl, so
     * a later failure also restores it to empty; otherwise the full image is loaded without the
     * resize query.
     */
    public void showPhoto(String url, int type) {
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(url)) {
                    picUrl1 = null;
                    file1 = null;
                    oldUrl1 = picUrl1;
                    ivPhoto1.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    picUrl1 = url;
                    oldUrl1 = picUrl1;
                    GlideUtils.load(context, url, ivPhoto1, R.mipmap.ic_add_photo);

                }
                break;
            case 2:
                if (TextUtils.isEmpty(url)) {
                    picUrl2 = null;
                    file2 = null;
                    oldUrl2 = picUrl2;

                    ivPhoto2.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    picUrl2 = url;
                    oldUrl2 = picUrl2;

                    GlideUtils.load(context, url, ivPhoto2, R.mipmap.ic_add_photo);
                }

                break;
            case 3:
                if (TextUtils.isEmpty(url)) {
                    picUrl3 = null;
                    file3 = null;
                    oldUrl3 = picUrl3;

                    ivPhoto3.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    picUrl3 = url;
                    oldUrl3 = picUrl3;

                    GlideUtils.load(context, url, ivPhoto3, R.mipmap.ic_add_photo);
                }

                break;
        }
    }

    /**
     * Rolls the slot back to its last confirmed URL and drops the local file. Any type other than
     * 1 or 2 is treated as slot 3.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read once, because every branch stamps the same photographer name.
        String userName = SharedPref.getInstance(context).getString("user_name", "");
        if (requestCode == 10) {
            // On success the photo is compressed with its text and uploaded. On cancel the slot
            // reverts to its last confirmed URL.
            if (resultCode == RESULT_OK) {
                file1 = ImageUtil.getSmallImage(picUrl1,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                getP().uploadPhoto(file1, mAllot_id + "", 1);
            } else {
                file1 = null;
                picUrl1 = oldUrl1;
            }
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                file2 = ImageUtil.getSmallImage(picUrl2,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                getP().uploadPhoto(file2, mAllot_id + "", 2);
            } else {
                file2 = null;
                picUrl2 = oldUrl2;
            }
        } else if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                file3 = ImageUtil.getSmallImage(picUrl3,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                getP().uploadPhoto(file3, mAllot_id + "", 3);
            } else {
                file3 = null;
                picUrl3 = oldUrl3;
            }
        } else if (requestCode == 13) {
            // A gallery pick with no data leaves the slot untouched, since there is no else
            // branch.
            if (data != null) {
                // The gallery URI is turned into a file path before compression, replacing the
                // slot's previous URL.
                picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());
                file1 = ImageUtil.getSmallImage(picUrl1,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                getP().uploadPhoto(file1, mAllot_id + "", 1);
            }
        } else if (requestCode == 23) {
            if (data != null) {
                picUrl2 = ImageUtil.getFilePathByUri(context, data.getData());
                file2 = ImageUtil.getSmallImage(picUrl2,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                getP().uploadPhoto(file2, mAllot_id + "", 2);
            }
        } else if (requestCode == 33) {
            if (data != null) {
                picUrl3 = ImageUtil.getFilePathByUri(context, data.getData());
                file3 = ImageUtil.getSmallImage(picUrl3,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                getP().uploadPhoto(file3, mAllot_id + "", 3);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // Required for the SignEvent subscription in getSign to be delivered.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates that are still running, since the listener would otherwise
        // outlive the screen.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSign(SignEvent url) {
        getP().uploadSign("" + mAllot_id, url.url, url.file);
    }

    @Override
    public void onOpenCamera(int requestCode, String cameraPhotoPath) {
        // Re-enables the camera debounce and stores the camera output path in the matching slot,
        // so onActivityResult compresses that file. Other request codes change no slot.
        isTakePic = true;
        switch (requestCode) {
            case 10:
                picUrl1 = cameraPhotoPath;
                break;
            case 20:
                picUrl2 = cameraPhotoPath;
                break;
            case 30:
                picUrl3 = cameraPhotoPath;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }
}
