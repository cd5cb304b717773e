/*
 * Shows one purchase order's detail and lets the user pay, void, edit, print, share, sign and
 * attach up to three photos to it. initData reads the order id and a from value from the intent
 * extras and asks the presenter for the permission check, the detail and the accounts. The
 * presenter reports back through the public callbacks checkCheck, fillList, fillAccount,
 * showPhoto, payOk and invalidOk. The bottom button bar is recomputed from mCheckAuth, the
 * arrears, the from value and the order code each time those callbacks run. Each photo slot keeps
 * a current path, a compressed file and a last confirmed URL, so a failed or cancelled capture can
 * roll back to the confirmed picture.
 */
package com.bradelor.buyer.activity;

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
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.BuyerCancelDialog;
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.buyer.adapter.BuyerOrderDetailAdapter;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.present.BuyerOrderDetailPresent;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.ShareChosedDialog;
import com.bradelor.goods.fragment.TakePhotoDialog;
import com.bradelor.location.LocationUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.sale.activity.SignNameActivity;
import com.bradelor.sale.bean.SignEvent;
import com.bradelor.sale.fragment.OrderImageDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购单详情
 */

public class BuyerOrderDetailActivity extends XActivity<BuyerOrderDetailPresent> implements ImageUtil.OnOpenCameraLisener {
    /**
     * Holds the order lines; the sign button, signature image and photo strip are attached as
     * adapter footers rather than separate layout views.
     */
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.tvPay)
    public TextView tvPay;
    @BindView(R.id.tvInvalid)
    public TextView tvInvalid;
    /**
     * Bottom bar holding the pay, void and modify buttons; hidden until fillList, checkCheck or
     * checkView decides otherwise.
     */
    @BindView(R.id.view_bottom)
    public View btnView;
    @BindView(R.id.tv_mid)
    public TextView tvMid;
    /**
     * Separator toggled together with tvInvalid and tvMid by the permission flag.
     */
    @BindView(R.id.view_middle)
    public View middView;
    /**
     * Separator between void and pay, made visible by checkView only when both of those buttons
     * are visible.
     */
    @BindView(R.id.view_mid)
    public View midView;

    public BuyerOrderDetailAdapter mAdapter;
    /**
     * Order id from the id extra, sent with every presenter call, print and edit request; stays 0
     * when no extras arrive, and then no detail is requested.
     */
    public int mId;
    /**
     * Caller marker from the from extra; 100 forces the pay button and bottom bar off, and 110
     * makes fillList hide every button.
     */
    public int mFrom;
    public TextView tvSign;

    /**
     * Accounts passed to the pay dialog, set by fillAccount; null until that callback has run.
     */
    public List<ApplyType> mList;
    /**
     * Supplier id read from the first list item in fillList and sent as a string with payments;
     * keeps its previous value, 0 at start, when the list is empty.
     */
    public int supp_id;

    public boolean isNeedPhoto;
    public View photoView;

    public ImageView ivPhoto1;
    public ImageView ivPhoto2;
    public ImageView ivPhoto3;

    /**
     * Current picture per slot: a local path after capture or picking, or the server URL after
     * loading. An empty value with a null file means the slot is empty, and a tap opens the
     * capture dialog.
     */
    public String picUrl1, picUrl2, picUrl3;
    /**
     * Compressed, stamped copy produced by ImageUtil.getSmallImage and uploaded; cleared when an
     * upload fails or a capture is cancelled.
     */
    public File file1, file2, file3;
    /**
     * Last URL confirmed by the detail or by showPhoto; the current value falls back to it on
     * failure or cancellation.
     */
    public String oldUrl1, oldUrl2, oldUrl3;
    public TakePhotoDialog takePhotoDialog;
    /**
     * Address from the location listener, stamped onto photos; while it is empty the location line
     * of the stamp is left blank.
     */
    public String mAddress;
    public LocationClient locationClient;
    /**
     * Whether void and modify may be shown; set by checkCheck and narrowed in fillList by
     * can_scrap.
     */
    public boolean mCheckAuth = false;
    /**
     * Outstanding amount as a string from the detail; zero means fully paid, and the value is the
     * pay dialog's total.
     */
    public String arrears;


    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPay.setText("付款");
        tvInvalid.setText("作废");
        tvMid.setText("修改");
        toolbar_title.setText("采购单详情");
        toolbar_left.setImageResource(R.drawable.ic_back_black_24dp);
        toolbar_right.setImageResource(R.drawable.ic_print_black_24dp);
        toolbar_right2.setImageResource(R.drawable.ic_share_black_24dp);

        // Photos are enabled only when the stored order_photo value is exactly 1; the default 0
        // disables them.
        isNeedPhoto = SharedPref.getInstance(context).getInt("order_photo", 0) == 1;

        mAdapter = new BuyerOrderDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        // The sign footer is added first, so later footers (signature image, photos) appear below
        // it.
        View signFooter = View.inflate(context, R.layout.view_bottom, null);
        tvSign = signFooter.findViewById(R.id.tvSign);

        tvSign.setText("签名");
        tvSign.setOnClickListener(v -> {
            Router.newIntent(context).to(SignNameActivity.class).launch();
        });
        mAdapter.addFooterView(signFooter);

        //底部按钮默认隐藏
        btnView.setVisibility(View.GONE);

        // Inflated here but attached as a footer only in fillList or showSign, once a photo exists
        // or photos are required.
        photoView = LayoutInflater.from(context).inflate(R.layout.view_photos, null);
        ivPhoto1 = photoView.findViewById(R.id.iv_photo1);
        ivPhoto2 = photoView.findViewById(R.id.iv_photo2);
        ivPhoto3 = photoView.findViewById(R.id.iv_photo3);

        initPhoto();
        // Location is used only to stamp photos, so it is started only when photos are enabled.
        if (isNeedPhoto) {
            location();
        }

        //检查权限
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getInt("id");
            mFrom = bundle.getInt("from");
            // Hides the bar early for from 100; fillList enforces this again after the detail
            // arrives.
            if (mFrom == 100) {
                btnView.setVisibility(View.GONE);
            }
            getP().purChaseDetail(mId, false);
        }

        getP().cashSubjectAccount("", false);
    }

    @Override
    public BuyerOrderDetailPresent newP() {
        return new BuyerOrderDetailPresent();
    }

    /**
     * Starts a location client through LocationUtil and keeps it, so the listener, onDestroy or a
     * handler restart can reach it.
     */
    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // Stops updates once a fix has a radius under 100 and a latitude above 0.01, so a
                // 0 latitude never stops it. Less precise fixes keep updating, but their address
                // is still stored below.
                if (location != null && location.getRadius() < 100 && location.getLatitude() > 0.01) {
                    locationClient.stop();
                }
                // A fix without an address string leaves mAddress unchanged.
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    return;
                }
                // Clears pending handler messages, so a queued message 0 does not restart location
                // after an address arrived.
                mHandler.removeCallbacksAndMessages(null);

                mAddress = LocationUtil.getAdress(location);
            }
        });
    }

    /**
     * Main-thread handler; message 0 calls location() again, and any other what value is ignored.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    location();
                    break;
            }
        }
    };

    /**
     * Guard against opening the photo dialog twice; cleared by openCamera and set again by
     * onOpenCamera or when the activity restarts.
     */
    public boolean isTakePic = true;

    @Override
    public void onRestart() {
        super.onRestart();

        isTakePic = true;
    }

    /**
     * Binds the three photo views; each slot follows the same rules with its own fields, its
     * capture code (10, 20, 30) and its upload slot (1, 2, 3).
     */
    public final void initPhoto() {
        ivPhoto1.setOnClickListener(v -> {
            // Taps do nothing when photos are not required, even if the slot already shows a
            // loaded picture.
            if (!isNeedPhoto) {
                return;
            }
            // An empty slot opens the capture dialog; a filled one opens the preview instead.
            if (file1 == null && TextUtils.isEmpty(picUrl1)) {
                openCamera(10);
            } else {
                //预览
                OrderImageDialog.create(getSupportFragmentManager())
                        .setUrl(picUrl1)
                        .setFile(file1)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String path, File file) {
                                // Only a new, different path is processed; a null current URL or
                                // an unchanged path leaves the slot as it is. The new picture is
                                // stamped with the address if known, the user name and the current
                                // time, then uploaded to slot 1.
                                if (picUrl1 != null && path != null && !path.equals(picUrl1)) {
                                    picUrl1 = path;
                                    String userName = SharedPref.getInstance(context).getString("user_name", "");
                                    file1 = ImageUtil.getSmallImage(picUrl1,
                                            TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                            "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                                            "",
                                            false);
                                    // Keeps the raw path when compression returns null;
                                    // uploadPhoto then receives a null file.
                                    picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();

                                    getP().uploadPhoto(file1, mId, 1);
                                }
                            }

                            @Override
                            public void delete() {
                                // Saves an empty URL for slot 1 on the server; showPhoto with an
                                // empty path is what clears the local fields.
                                getP().savePhoto(mId, "", 1, null);
                            }
                        }).show();
            }
        });
        // Same flow as slot 1, with capture code 20 and upload slot 2.
        ivPhoto2.setOnClickListener(v -> {
            if (!isNeedPhoto) {
                return;
            }
            if (file2 == null && TextUtils.isEmpty(picUrl2)) {
                openCamera(20);
            } else {
                //预览
                OrderImageDialog.create(getSupportFragmentManager())
                        .setUrl(picUrl2)
                        .setFile(file2)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String path, File file) {
                                if (picUrl2 != null && path != null && !path.equals(picUrl2)) {
                                    picUrl2 = path;
                                    String userName = SharedPref.getInstance(context).getString("user_name", "");
                                    file2 = ImageUtil.getSmallImage(picUrl2,
                                            TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                            "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                                            "",
                                            false);
                                    picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();

                                    getP().uploadPhoto(file2, mId, 2);
                                }
                            }

                            @Override
                            public void delete() {
                                getP().savePhoto(mId, "", 2, null);
                            }
                        }).show();
            }
        });
        // Same flow as slot 1, with capture code 30 and upload slot 3.
        ivPhoto3.setOnClickListener(v -> {
            if (!isNeedPhoto) {
                return;
            }
            if (file3 == null && TextUtils.isEmpty(picUrl3)) {
                openCamera(30);
            } else {
                //预览
                OrderImageDialog.create(getSupportFragmentManager())
                        .setUrl(picUrl3)
                        .setFile(file3)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String path, File file) {
                                if (picUrl3 != null && path != null && !path.equals(picUrl3)) {
                                    picUrl3 = path;
                                    String userName = SharedPref.getInstance(context).getString("user_name", "");
                                    file3 = ImageUtil.getSmallImage(picUrl3,
                                            TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                            "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                                            "",
                                            false);
                                    picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();

                                    getP().uploadPhoto(file3, mId, 3);
                                }
                            }

                            @Override
                            public void delete() {
                                getP().savePhoto(mId, "", 3, null);
                            }
                        }).show();
            }
        });
    }

    /**
     * Forwards the slot's code to the photo dialog only when no capture is pending; the flag drops
     * before the dialog opens, so rapid taps open it once.
     */
    public final void openCamera(int type) {
        if (isTakePic) {
            isTakePic = false;

            gotoTakePhoto(null, type);
        }
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tvInvalid, R.id.tvPay, R.id.toolbar_right2, R.id.tv_mid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // The print screen receives the order id and the from value 15.
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", mId)
                        .putInt("from", 15)
                        .launch();
                break;
            case R.id.toolbar_right2:
                // Share needs the H5 link from the detail; before fillList runs it is null and the
                // tap does nothing. The third link is the H5 link with no_price=1 appended.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ShareChosedDialog.create(getSupportFragmentManager())
                            .setShareUrl1(mBean.share_address)
                            .setShareUrl2(shareUrl)
                            .setShareUrl3(shareUrl + "&no_price=1")
                            .setTitle("采购单")
                            .setContent("单号：" + mBean.bill_code)
                            .show();
                }
                break;
            case R.id.tvPay:
                // The dialog shows the loaded accounts with the arrears as total. Only account and
                // payment type reach the presenter, with supplier and order id as strings; the
                // entered amount and remark are not sent.
                PayBOAddDialog.create(getSupportFragmentManager())
                        .setAccount(mList)
                        .setTotal(arrears)
                        .setIChooseResult((account, payType, payAmount, remark) ->
                                getP().purChasePayment("" + supp_id, mId + "", account, payType + ""))
                        .show();
                break;
            case R.id.tvInvalid:
                // flag_edit_pwd 1 asks for a password first: the input is read from the ok view's
                // tag and handed to the presenter together with the dialog. Otherwise a plain
                // confirmation voids without a password.
                if (mBean != null && mBean.flag_edit_pwd == 1) {
                    BuyerCancelDialog uncommitDialog = BuyerCancelDialog.create(getSupportFragmentManager());
                    uncommitDialog.setOkListener(okView -> {
                        getP().purchaseBaseOut(mId, okView.getTag().toString(), uncommitDialog);
                    }).show();
                } else {
                    CustomDialogFragment fgt = CustomDialogFragment.create(getSupportFragmentManager());
                    fgt.setTitle("温馨提示").setContent("确定要作废采购单吗？")
                            .setOkContent("确定").setOkColor(Color.parseColor("#339DFF"))
                            .setCancelContent("再想想").setOkListener(v -> {
                        fgt.dismiss();
                        getP().purchaseBaseOut(mId);
                    }).setCancelListener(v -> {
                        fgt.dismiss();
                    }).show();
                }
                break;
            case R.id.tv_mid:
                // Nothing happens before the detail has loaded. With flag_edit_pwd 1 the presenter
                // verifies the password; otherwise editing starts directly.
                if (mBean != null) {
                    if (mBean.flag_edit_pwd == 1) {
                        BuyerCancelDialog uncommitDialog = BuyerCancelDialog.create(getSupportFragmentManager());
                        uncommitDialog.setTitle("确定要修改采购单吗?").setOkListener(okView -> {
                            getP().purchaseVerifyPwd(okView.getTag().toString(), uncommitDialog);
                        }).show();
                    } else {
                        gotoEdit();
                    }
                }
                break;
        }
    }

    /**
     * Posts the current detail as a sticky event, which EventBus keeps for subscribers that
     * register after the post, then opens the add screen in edit mode with REQUEST_EDIT.
     */
    public void gotoEdit() {
        EventBus.getDefault().postSticky(mBean);
        Router.newIntent(context)
                .to(BuyerOrderAddActivity.class)
                .putInt("id", mId)
                .putBoolean("is_edit", true)
                .requestCode(REQUEST_EDIT)
                .launch();
    }

    /**
     * Latest detail from fillList; null before the first load, which the void and modify handlers
     * check.
     */
    public BuyerOrderDetailBean mBean;
    public String shareUrl;

    public void fillList(List<MultipleItemEntity> list, BuyerOrderDetailBean bean, boolean showOkStatus) {
        mBean = bean;
        arrears = bean.arrears;
        shareUrl = bean.share_address_h5;

        mAdapter.setList(list);
        // Only narrows the flag: once false, it stays false on later refreshes until checkCheck
        // sets it again. Example: checkCheck(true) followed by can_scrap 0 hides void and modify.
        if (mCheckAuth) {
            //有检查权限的判定作废按钮
            mCheckAuth = bean.can_scrap == 1;
        }

        tvInvalid.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
        tvMid.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
        middView.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);

        // Fully paid when arrears is zero. Example: arrears 0 with from 0 and mCheckAuth true
        // hides pay and shows the bar for void and modify; a nonzero arrears keeps the bar visible
        // for payment.
        boolean paySuccess = BigDecimalUtil.isZero(arrears);
        if (mFrom == 100) {
            btnView.setVisibility(View.GONE);
            //不显示付款按钮
            paySuccess = true;
        }
        if (paySuccess) {
            tvPay.setVisibility(View.GONE);
            //能作废时才显示底部按钮
            if (mFrom != 100) {
                btnView.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
            }
        } else {
            //有欠款余额就一直显示
            btnView.setVisibility(View.VISIBLE);
        }
        // from 110 overrides everything above; checkView below then keeps the bar hidden because
        // none of its three buttons is visible.
        if (mFrom == 110) {
            //隐藏所有按钮
            btnView.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvInvalid.setVisibility(View.GONE);
            tvMid.setVisibility(View.GONE);
            middView.setVisibility(View.GONE);
        }

        // No signature shows the sign button. With a signature, showSign adds the image only while
        // tvSign is still visible, so a refresh after it was hidden adds no second copy.
        if (TextUtils.isEmpty(mBean.sign_url)) {
            tvSign.setVisibility(View.VISIBLE);
        } else {
            showSign(mBean.sign_url, false);
            tvSign.setVisibility(View.GONE);
        }
        // An order with a purchase order code never shows pay, even with arrears; checkView then
        // recomputes the bar from the final button states.
        if (!TextUtils.isEmpty(mBean.pur_order_code)) {
            //有采购订单号时不显示付款
            tvPay.setVisibility(View.GONE);
        }

        // Must run after all the visibility changes above, because it reads them.
        checkView();


        // The first item carries the header fields; the supplier id is cast from it and stored for
        // payments.
        if (list.size() > 0) {
            MultipleItemEntity item = list.get(0);
            int supp_id = (int) item.getField("supp_id");
            this.supp_id = supp_id;

            // When the caller asks for the success screen and nothing is owed, or from is 100, the
            // success screen opens and this activity finishes; the photo code below still runs.
            if (showOkStatus && paySuccess) {
                //全款 去成功界面
                String bill_code = item.getField("bill_code");
                String supp_name = item.getField("supp_name");
                String created_at = item.getField("create_at");

                CommonOkActivity.start(context, 1, mId + "", bill_code, supp_name, created_at);
                finish();
            }
        }


        boolean onePhoto = false;
        boolean twoPhoto = false;
        boolean threePhoto = false;

        // Each non-empty photo URL becomes both the current and the confirmed value, and the view
        // loads a 110 by 110 fill-resized version requested through a query on the URL.
        if (!TextUtils.isEmpty(mBean.photo_url1)) {
            onePhoto = true;
            oldUrl1 = picUrl1 = mBean.photo_url1;
            GlideUtils.load(context, mBean.photo_url1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.drawable.ic_photo_image);
        }
        if (!TextUtils.isEmpty(mBean.photo_url2)) {
            twoPhoto = true;
            oldUrl2 = picUrl2 = mBean.photo_url2;
            GlideUtils.load(context, mBean.photo_url2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.drawable.ic_photo_image);
        }
        if (!TextUtils.isEmpty(mBean.photo_url3)) {
            threePhoto = true;
            oldUrl3 = picUrl3 = mBean.photo_url3;
            GlideUtils.load(context, mBean.photo_url3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.drawable.ic_photo_image);
        }

        // The photo footer is shown when any photo exists or photos are required; removing it
        // before adding keeps a single copy at the end of the footers.
        if ((onePhoto || twoPhoto || threePhoto) || isNeedPhoto) {
            if (photoView != null) {
                mAdapter.removeFooterView(photoView);
                mAdapter.addFooterView(photoView);
            }
        }
    }

    public void fillAccount(List<ApplyType> list) {
        mList = list;
    }

    //付款成功
    public void payOk() {
        //刷新界面
        getP().purChaseDetail(mId, true);

        // Posts BoAddOkBean to subscribers after requesting a reload with true as the second
        // argument.
        EventBus.getDefault().post(new BoAddOkBean());
    }

    /**
     * Applies the permission check result: sets the flag and the three permission-bound views
     * directly, without consulting can_scrap, then lets checkView settle the bar.
     */
    public void checkCheck(boolean mCheckAuth) {
        this.mCheckAuth = mCheckAuth;

        tvInvalid.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
        tvMid.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
        middView.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
        checkView();
    }

    /**
     * Derives the bar from its buttons. Void and pay both visible shows the separator and the bar;
     * otherwise the bar shows if any of void, pay or modify is visible, and the separator is
     * hidden. Example: only modify visible gives a visible bar and no separator.
     */
    public final void checkView() {
        if (tvInvalid.getVisibility() == View.VISIBLE && tvPay.getVisibility() == View.VISIBLE) {
            midView.setVisibility(View.VISIBLE);
            btnView.setVisibility(View.VISIBLE);
        } else {
            if (tvInvalid.getVisibility() == View.VISIBLE || tvPay.getVisibility() == View.VISIBLE || tvMid.getVisibility() == View.VISIBLE) {
                btnView.setVisibility(View.VISIBLE);
            } else {
                btnView.setVisibility(View.GONE);
            }
            midView.setVisibility(View.GONE);
        }
    }

    public void invalidOk() {
        //关闭本页数据刷新
        EventBus.getDefault().post(new BoAddOkBean());
        finish();
    }

    /**
     * With check false, as called from fillList, the image is added only while the sign button is
     * visible; with check true it is added unconditionally. Afterwards the sign button is hidden
     * and the photo footer is moved back to the end.
     */
    public void showSign(String url, boolean check) {
        if (!check) {
            if (tvSign.getVisibility() != View.VISIBLE) return;
        }
        View bottom = LayoutInflater.from(context).inflate(R.layout.view_bottom_show, null);
        ImageView ivSign = bottom.findViewById(R.id.iv_img);
        TextView textView = bottom.findViewById(R.id.tv_name);

        textView.setText("签字确认：");
        mAdapter.addFooterView(bottom);

        GlideUtils.load(context, url, ivSign);

        tvSign.setVisibility(View.GONE);
        if (photoView != null) {
            mAdapter.removeFooterView(photoView);
            mAdapter.addFooterView(photoView);
        }
    }

    /**
     * Applies a server result to a slot. An empty path clears all three fields and shows the
     * placeholder; otherwise the path becomes current and confirmed, and a thumbnail loads. Types
     * outside 1 to 3 are ignored.
     */
    public void showPhoto(String path, int type) {
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(path)) {
                    picUrl1 = null;
                    file1 = null;
                    oldUrl1 = null;
                    ivPhoto1.setImageResource(R.drawable.ic_photo_image);
                } else {
                    oldUrl1 = picUrl1 = path;
                    GlideUtils.load(context, picUrl1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.drawable.ic_photo_image);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(path)) {
                    picUrl2 = null;
                    file2 = null;
                    oldUrl2 = null;
                    ivPhoto2.setImageResource(R.drawable.ic_photo_image);
                } else {
                    oldUrl2 = picUrl2 = path;
                    GlideUtils.load(context, picUrl2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.drawable.ic_photo_image);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(path)) {
                    picUrl3 = null;
                    file3 = null;
                    oldUrl3 = null;
                    ivPhoto3.setImageResource(R.drawable.ic_photo_image);
                } else {
                    oldUrl3 = picUrl3 = path;
                    GlideUtils.load(context, picUrl3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.drawable.ic_photo_image);
                }
                break;
        }
    }

    /**
     * Creates the dialog once and reuses it, with this activity as its camera listener; content
     * and code are set on every call, and show is skipped while the dialog is already showing.
     */
    public final void gotoTakePhoto(String content, int code) {
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        takePhotoDialog.setType(content, code);
        if (!takePhotoDialog.isShowing()) {
            takePhotoDialog.show();
        }
    }

    @Override
    public void onOpenCamera(int from, String file) {
        isTakePic = true;
        switch (from) {
            case 10:
                picUrl1 = file;
                break;
            case 20:
                picUrl2 = file;
                break;
            case 30:
                picUrl3 = file;
                break;
        }
    }

    /**
     * Rolls a slot back to its confirmed URL and drops the compressed file; any type other than 1
     * or 2 is treated as slot 3.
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
     * Request code for the edit screen, distinct from the photo codes handled in onActivityResult.
     */
    private static final int REQUEST_EDIT = 992;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.e("MSG", "onActivityResult==" + requestCode + "==" + resultCode);
        // The user name is read once and shared by every stamp below.
        String userName = SharedPref.getInstance(context).getString("user_name", "");

        // Codes 10, 20 and 30 finish a capture into the path stored by onOpenCamera. On RESULT_OK
        // the picture is stamped, compressed and uploaded to slot 1, 2 or 3; any other result
        // reverts the slot to its confirmed URL.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                file1 = ImageUtil.getSmallImage(picUrl1,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                getP().uploadPhoto(file1, mId, 1);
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
                getP().uploadPhoto(file2, mId, 2);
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
                getP().uploadPhoto(file3, mId, 3);
            } else {
                file3 = null;
                picUrl3 = oldUrl3;
            }

        } else if (requestCode == 13) {
            // Codes 13, 23 and 33 carry a content URI in the result intent; it is resolved to a
            // file path and handled like a capture. A null intent leaves the slot untouched, and
            // the result code is not checked.
            if (data != null) {
                picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());
                file1 = ImageUtil.getSmallImage(picUrl1,
                        TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",
                        "",
                        false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();

                getP().uploadPhoto(file1, mId, 1);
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

                getP().uploadPhoto(file2, mId, 2);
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

                getP().uploadPhoto(file3, mId, 3);
            }
        } else if (requestCode == REQUEST_EDIT) {
            // Returning from edit hides the bottom bar for any result code; it reappears only when
            // fillList or checkCheck runs again.
            btnView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The client is null when photos are disabled, because location() never ran.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean useEventBus() {
        // Returns true so that this activity takes part in EventBus delivery, which getSign relies
        // on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSign(SignEvent event) {
        getP().uploadSign(mId + "", event.url, event.file);
    }
}
