/*
 * Shows the detail screen for one purchase order. initData reads an order id and an entry mode
 * from the intent and asks the presenter for the order, the payment accounts and a permission
 * check. Results arrive through fillList, fillAccount, checkCheck and the other public callbacks,
 * which set button visibility, footers and photo slots. The void, stock-in and pay buttons open
 * dialogs or screens that call back into the presenter, and checkView recomputes the bottom bar
 * after each visibility change. The three photo slots share one numbering scheme: slot n uses
 * request code n0 for camera captures and n3 for results carrying a content Uri. Each slot keeps
 * picUrlN as the current image, oldUrlN as the last server URL and fileN as the compressed upload.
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
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.buyer.adapter.BuyerPreOrderDetailAdapter;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.present.BuyerPreOrderDetailPresent;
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
 * Implements the camera-open callback, so TakePhotoDialog can report the capture path for a
 * request code before the result returns.
 */
public class BuyerPreOrderDetailActivity extends XActivity<BuyerPreOrderDetailPresent> implements ImageUtil.OnOpenCameraLisener {
    @BindView(R.id.tv_invalid)
    public TextView tvInvalid;
    @BindView(R.id.tv_mid)
    public TextView tvMid;
    /**
     * Bound to tv_receive. initData labels it as the pay button, and checkView reads its
     * visibility.
     */
    @BindView(R.id.tv_receive)
    public TextView tvPay;
    @BindView(R.id.refresh_recyclerview)
    public RecyclerView recyclerView;
    /**
     * The whole bottom action bar. It starts hidden and changes only through checkView, the
     * entry-mode checks and a successful stock-in return.
     */
    @BindView(R.id.btn_view)
    public View btnView;
    public BuyerPreOrderDetailAdapter mAdapter;

    public ImageView ivPhoto1, ivPhoto2, ivPhoto3;
    /**
     * Footer holding the three photo slots. It is created once and moved to the end of the footer
     * list whenever another footer is added.
     */
    public View photoView;//拍照view

    /**
     * Current image per slot: a server URL, a capture path set by onOpenCamera, or a compressed
     * file path. When both this and fileN are empty, tapping the slot opens the camera.
     */
    public String picUrl1, picUrl2, picUrl3;//显示
    /**
     * Last URL accepted for each slot. picUrlN rolls back to it when a capture is cancelled or an
     * upload fails.
     */
    public String oldUrl1, oldUrl2, oldUrl3;//保存原拍照链接
    public File file1, file2, file3;//拍照之后的
    /**
     * isNeedPhoto comes from the order_photo preference. isTakePic blocks a second camera launch
     * until onOpenCamera or onRestart re-arms it.
     */
    public boolean isNeedPhoto, isTakePic = true;
    public TakePhotoDialog takePhotoDialog;
    /**
     * arrears feeds both the pay dialog total and the settled check in fillList. shareUrl must be
     * set before sharing does anything.
     */
    public String arrears, shareUrl;
    public BuyerOrderDetailBean mBean;

    public LocationClient locationClient;
    public String mAddress;
    public int mId;

    /**
     * Starts false and is set by checkCheck. fillList can only lower it, never raise it.
     */
    public boolean mCheckAuth = false;
    public int supp_id;//供应商ID
    /**
     * Entry mode from the intent. Values 100 and 110 hide parts of the bottom bar, as handled in
     * initData, fillList and checkView.
     */
    public int mFrom;
    @BindView(R.id.mid_view)
    public View midView;
    @BindView(R.id.middle_view)
    public View middView;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPay.setText("付款");
        tvInvalid.setText("作废");
        tvMid.setText("入库");
        toolbar_title.setText("采购订单详情");
        toolbar_left.setImageResource(R.mipmap.sure);
        toolbar_right.setImageResource(R.mipmap.print);
        toolbar_right2.setImageResource(R.mipmap.bwdc);

        // Photos are required only when the stored value is exactly 1. A missing preference reads
        // as 0.
        int user_photo = SharedPref.getInstance(context).getInt("order_photo", 0);
        isNeedPhoto = user_photo == 1;

        mAdapter = new BuyerPreOrderDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // The sign button footer is added first, so footers added later (the signature image and
        // the photos) sit below it.
        View footerView = View.inflate(context, R.layout.order_sign_item, null);
        tvSign = footerView.findViewById(R.id.order_sign);
        tvSign.setText("签名");
        tvSign.setOnClickListener(v -> Router.newIntent(context).to(SignNameActivity.class).launch());
        mAdapter.addFooterView(footerView);
        // Hidden until checkView decides from the individual button visibilities.
        btnView.setVisibility(View.GONE);

        photoView = LayoutInflater.from(context).inflate(R.layout.order_photo_item, null);
        ivPhoto1 = photoView.findViewById(R.id.order_photo1);
        ivPhoto2 = photoView.findViewById(R.id.order_photo2);
        ivPhoto3 = photoView.findViewById(R.id.order_photo3);
        initPhoto();
        // Location starts only when photos are required, since mAddress is used only in the photo
        // watermark.
        if (isNeedPhoto) location();

        // Permission check using the stored auth_fun string. mCheckAuth, which gates the void
        // button, stays false until checkCheck sets it.
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, mId stays 0 and no order detail is requested.
            mId = bundle.getInt("id");

            mFrom = bundle.getInt("from");
            // Mode 100 only hides the bar. Mode 110 also hides every action button and the middle
            // divider.
            if (mFrom == 100) {
                btnView.setVisibility(View.GONE);
            } else if (mFrom == 110) {
                btnView.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvInvalid.setVisibility(View.GONE);
                tvMid.setVisibility(View.GONE);
                middView.setVisibility(View.GONE);
            }
            // false requests a plain load. payOk requests again with true instead.
            getP().purChaseDetail(mId, false);
        }

        // Requests the payment accounts that the pay dialog lists through mList.
        getP().cashSubjectAccount("", false);
    }

    @Override
    public BuyerPreOrderDetailPresent newP() {
        return new BuyerPreOrderDetailPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public final void location() {
        // Every fix passes through this listener. An accurate fix (radius under 100 and latitude
        // above 0.01) stops the client. Other fixes keep arriving and keep overwriting mAddress.
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) return;
                if (location != null && location.getRadius() < 100 && location.getLatitude() > 0.01)
                    locationClient.stop();
                // A fix without address text leaves mAddress and any pending handler messages
                // untouched.
                if (TextUtils.isEmpty(location.getAddrStr())) return;
                // Drops any queued what=0 message, which would otherwise restart location.
                mHandler.removeCallbacksAndMessages(null);
                mAddress = LocationUtil.getAdress(location);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-arms openCamera after returning from another activity.
        isTakePic = true;
    }

    /**
     * Main-thread handler: a message with what 0 restarts location(), and location() clears all
     * its pending messages once an address arrives.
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
     * Wires the three slots the same way, differing only in fields, camera request code (10, 20,
     * 30) and upload slot (1, 2, 3).
     */
    public final void initPhoto() {
        ivPhoto1.setOnClickListener(v -> {
            // Taps do nothing when photos are not required, even if server photos are shown.
            if (!isNeedPhoto) return;
            // An empty slot opens the camera. A filled slot opens the preview dialog with deletion
            // hidden.
            if (file1 == null && TextUtils.isEmpty(picUrl1))
                openCamera(10);
            else
                OrderImageDialog.create(getSupportFragmentManager()).setUrl(picUrl1).setFile(file1).setShowDelete(false).setOnResultListener(new OrderImageDialog.OnResultListener() {
                    @Override
                    public void complete(String path, File file) {
                        // Does nothing when the path is null or unchanged, or when the slot had no
                        // image (picUrl1 null).
                        if (picUrl1 == null || path == null || path.equals(picUrl1))
                            return;
                        picUrl1 = path;
                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                        // Compresses the image and stamps it with the address line (empty before
                        // any location arrives) and the photographer name plus a timestamp.
                        file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                        // If compression returns null, picUrl1 keeps the raw path and uploadPhoto
                        // receives a null file.
                        picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                        //上传图片
                        getP().uploadPhoto(file1, mId, 1);
                    }

                    @Override
                    public void delete() {
                        // Clears slot 1 on the server by saving an empty URL.
                        getP().savePhoto(mId, "", 1, null);
                    }
                }).show();
        });
        // Same flow as slot 1, with camera code 20 and upload slot 2.
        ivPhoto2.setOnClickListener(v -> {
            if (!isNeedPhoto) return;
            if (file2 == null && TextUtils.isEmpty(picUrl2))
                openCamera(20);
            else
                OrderImageDialog.create(getSupportFragmentManager()).setUrl(picUrl2).setFile(file2).setShowDelete(false).setOnResultListener(new OrderImageDialog.OnResultListener() {
                    @Override
                    public void complete(String path, File file) {
                        if (picUrl2 == null || path == null || path.equals(picUrl2))
                            return;
                        picUrl2 = path;
                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                        file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                        picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                        //上传图片
                        getP().uploadPhoto(file2, mId, 2);
                    }

                    @Override
                    public void delete() {
                        getP().savePhoto(mId, "", 2, null);
                    }
                }).show();
        });
        // Same flow as slot 1, with camera code 30 and upload slot 3.
        ivPhoto3.setOnClickListener(v -> {
            if (!isNeedPhoto) return;
            if (file3 == null && TextUtils.isEmpty(picUrl3))
                openCamera(30);
            else
                OrderImageDialog.create(getSupportFragmentManager()).setUrl(picUrl3).setFile(file3).setShowDelete(false).setOnResultListener(new OrderImageDialog.OnResultListener() {
                    @Override
                    public void complete(String path, File file) {
                        if (picUrl3 == null || path == null || path.equals(picUrl3))
                            return;
                        picUrl3 = path;
                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                        file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                        picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                        //上传图片
                        getP().uploadPhoto(file3, mId, 3);
                    }

                    @Override
                    public void delete() {
                        getP().savePhoto(mId, "", 3, null);
                    }
                }).show();

        });
    }

    public final void openCamera(int code) {
        // Prevents double taps from launching two captures. onOpenCamera and onRestart reset the
        // flag.
        if (isTakePic) {
            isTakePic = false;
            gotoTakePhoto(null, code);
        }
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tv_invalid, R.id.tv_receive, R.id.toolbar_right2, R.id.tv_mid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mid://入库
                // Opened for result 992. A RESULT_OK return hides the bottom bar in
                // onActivityResult.
                Router.newIntent(context).to(BuyerOrderInAddActivity.class).putInt("id", mId).requestCode(992).launch();
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right://打印
                Router.newIntent(context).to(PrintChoseActivity.class).putInt("id", mId).putInt("from", 115).launch();
                break;
            case R.id.toolbar_right2://分享
                // Ignored until a detail load sets shareUrl, which happens together with mBean.
                // The third link appends &no_price=1, so shareUrl must already carry a query
                // string.
                if (!TextUtils.isEmpty(shareUrl))
                    ShareChosedDialog.create(getSupportFragmentManager())
                            .setShareUrl1(mBean.share_address)
                            .setShareUrl2(shareUrl)
                            .setShareUrl3(shareUrl + "&no_price=1")
                            .setTitle("采购单")
                            .setContent("单号：" + mBean.bill_code)
                            .show();
                break;
            case R.id.tv_invalid://作废
                // If any stock-in documents exist, only a notice is shown. The return leaves the
                // method, so the void confirmation is never built.
                CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
                //已做入库时只提示先作废入库单
                if (mBean != null && mBean.depot_in_order != null && mBean.depot_in_order.size() > 0) {
                    dialog.setTitle("温馨提示").setContent("该采购订单已做入库，\n请先作废相关的采购入库单").setOkContent("确定").setOkColor(Color.parseColor("#339DFF")).setOkListener(v -> dialog.dismiss()).show();
                    return;
                }
                // The order is voided only after the user confirms. Cancel just closes the dialog.
                dialog.setTitle("温馨提示").setContent("确定要作废采购订单吗？").setOkContent("确定").setOkColor(Color.parseColor("#339DFF")).setCancelContent("再想想").setOkListener(v -> {
                    dialog.dismiss();
                    getP().purchaseBaseOut(mId);
                }).setCancelListener(v -> {
                    dialog.dismiss();
                }).show();
                break;
            case R.id.tv_receive://付款
                // mList is whatever fillAccount last stored (null before accounts load), and
                // arrears is the current balance. The amount and remark from the dialog are not
                // sent; only account and payType go out, with supp_id taken from the first list
                // item.
                PayBOAddDialog.create(getSupportFragmentManager()).setAccount(mList).setTotal(arrears).setIChooseResult((account, payType, money, remark) -> {
                    getP().purChasePayment(supp_id + "", mId + "", account, payType + "");
                }).show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_buyer_pre_order_detail;
    }

    @Override
    public void initListener() {
    }

    public TextView tvSign;

    /**
     * Applies a loaded order. It stores the bean fields, refreshes the list, recomputes the
     * buttons, shows the signature and photos, and may leave for the success page.
     */
    public void fillList(List<MultipleItemEntity> list, BuyerOrderDetailBean bean, boolean isChecked) {
        mBean = bean;
        // bean.depot_in_amount must be non-null, or this line throws.
        arrears = bean.depot_in_amount.arrears;
        shareUrl = bean.share_address_h5;
        mAdapter.setList(list);

        // Combines the permission with the server flag as an AND. true with can_scrap 1 stays
        // true, true with can_scrap 0 becomes false, and false stays false.
        if (mCheckAuth) mCheckAuth = bean.can_scrap == 1;
        tvInvalid.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);//作废
        // The stock-in button and its separator hide once is_depot is 1.
        tvMid.setVisibility(mBean.is_depot == 1 ? View.GONE : View.VISIBLE);
        middView.setVisibility(mBean.is_depot == 1 ? View.GONE : View.VISIBLE);
        //获取数据后结清，直接跳往提示页面
        boolean isPayOK = BigDecimalUtil.isZero(arrears);
        if (mFrom == 100) {
            btnView.setVisibility(View.GONE);
            isPayOK = true;
        }
        // Mode 110 re-hides every action here, because the lines above may have made the void and
        // stock-in buttons visible again.
        if (mFrom == 110) {
            btnView.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvInvalid.setVisibility(View.GONE);
            tvMid.setVisibility(View.GONE);
            middView.setVisibility(View.GONE);
        }
        // A present sign_url is shown before tvSign is hidden, because showSign adds the image
        // only while tvSign is visible. On later refreshes tvSign is already hidden, so the
        // signature footer is not added twice.
        if (TextUtils.isEmpty(bean.sign_url)) {
            tvSign.setVisibility(View.VISIBLE);
        } else {
            //显示签名
            showSign(bean.sign_url, false);
            tvSign.setVisibility(View.GONE);
        }
        // Runs only after every button visibility above is final.
        checkView();

        // Leaving for the success page happens only for a load requested as checked, when nothing
        // is left to pay, and it closes this screen. An empty list skips this step and leaves
        // supp_id unchanged.
        if (list.size() > 0) {
            MultipleItemEntity entity = list.get(0);
            // The first item must carry supp_id as an Integer. A missing value fails the unboxing
            // cast.
            supp_id = (int) entity.getField("supp_id");
            //处理全部付款的逻辑
            if (isChecked && isPayOK) {
                //标题内容
                String billId = (String) entity.getField("bill_code");
                String suppName = (String) entity.getField("supp_name");
                String time = (String) entity.getField("create_at");
                CommonOkActivity.start(context, 1, mId + "", billId, suppName, time);
                finish();
            }
        }

        // Each server photo fills its slot and becomes the rollback URL. have records whether any
        // exist, so the footer still shows them when photos are not required.
        boolean have = false;
        if (!TextUtils.isEmpty(mBean.photo_url1)) {
            picUrl1 = mBean.photo_url1;
            oldUrl1 = mBean.photo_url1;
            // The query suffix asks the image host for a 110 by 110 filled thumbnail. The logo is
            // the placeholder.
            GlideUtils.load(context, mBean.photo_url1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.mipmap.logo_default);
            have = true;
        }
        if (!TextUtils.isEmpty(mBean.photo_url2)) {
            picUrl2 = mBean.photo_url2;
            oldUrl2 = mBean.photo_url2;
            GlideUtils.load(context, mBean.photo_url2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.mipmap.logo_default);
            have = true;
        }
        if (!TextUtils.isEmpty(mBean.photo_url3)) {
            picUrl3 = mBean.photo_url3;
            oldUrl3 = mBean.photo_url3;
            GlideUtils.load(context, mBean.photo_url3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.mipmap.logo_default);
            have = true;
        }
        // Removing and then re-adding keeps a single photo footer and places it last, after any
        // signature footer.
        if (have || isNeedPhoto) {
            if (photoView != null) {
                mAdapter.removeFooterView(photoView);
                mAdapter.addFooterView(photoView);
            }
        }
    }

    public List<ApplyType> mList;

    /**
     * Stores the accounts the pay dialog shows. Until this runs, mList is null.
     */
    public void fillAccount(List<ApplyType> list) {
        mList = list;
    }

    /**
     * Reloads with the checked flag so a settled order can move to the success page. It also posts
     * BoAddOkBean, the same event type refresh() below subscribes to.
     */
    public void payOk() {
        getP().purChaseDetail(mId, true);
        EventBus.getDefault().post(new BoAddOkBean());
    }

    /**
     * Stores the permission result. fillList may later lower it by can_scrap.
     */
    public void checkCheck(boolean result) {
        mCheckAuth = result;
        tvInvalid.setVisibility(mCheckAuth ? View.VISIBLE : View.GONE);
        checkView();
    }

    //控制三个按钮的显示
    public final void checkView() {
        // Mode 100 always hides the bar. Otherwise, void and pay both visible show the bar and the
        // divider; any one of void, pay or stock-in shows the bar alone; none hides both. For
        // example, pay plus stock-in with void hidden gives the bar without the divider.
        if (mFrom == 100) {
            btnView.setVisibility(View.GONE);
            return;
        }
        if (tvInvalid.getVisibility() == View.VISIBLE && tvPay.getVisibility() == View.VISIBLE) {
            midView.setVisibility(View.VISIBLE);
            btnView.setVisibility(View.VISIBLE);
        } else if (tvInvalid.getVisibility() == View.VISIBLE || tvPay.getVisibility() == View.VISIBLE || tvMid.getVisibility() == View.VISIBLE) {
            btnView.setVisibility(View.VISIBLE);
            midView.setVisibility(View.GONE);
        } else {
            btnView.setVisibility(View.GONE);
            midView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the refresh event for subscribers, then closes this screen.
     */
    public void invalidOk() {
        EventBus.getDefault().post(new BoAddOkBean());
        finish();
    }

    public void showSign(String path, boolean isSure) {
        // Adds the signature only when isSure forces it or while the sign button is still visible,
        // so repeated loads do not stack signature footers.
        if (isSure || tvSign.getVisibility() == View.VISIBLE) {
            //添加签名
            View footerView = LayoutInflater.from(context).inflate(R.layout.order_show_sign_item, null);
            ImageView ivSign = footerView.findViewById(R.id.iv_sign);
            // This local tvSign shadows the field. this.tvSign below refers to the sign button.
            TextView tvSign = footerView.findViewById(R.id.tv_sign);
            tvSign.setText("签字确认：");
            mAdapter.addFooterView(footerView);
            GlideUtils.load(context, path, ivSign);
            this.tvSign.setVisibility(View.GONE);
            //拍照后的补入
            if (photoView != null) {
                // Moves the photo footer below the newly added signature.
                mAdapter.removeFooterView(photoView);
                mAdapter.addFooterView(photoView);
            }
        }
    }

    public void showPhoto(String url, int type) {
        // Applies one slot's server result. An empty url clears all three slot fields and shows
        // the default image; otherwise the url becomes both the current and the rollback value.
        // Types other than 1 to 3 are ignored.
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(url)) {
                    file1 = null;
                    picUrl1 = null;
                    oldUrl1 = null;
                    ivPhoto1.setImageResource(R.mipmap.logo_default);
                } else {
                    picUrl1 = url;
                    oldUrl1 = url;
                    GlideUtils.load(context, picUrl1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.mipmap.logo_default);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(url)) {
                    file2 = null;
                    picUrl2 = null;
                    oldUrl2 = null;
                    ivPhoto2.setImageResource(R.mipmap.logo_default);
                } else {
                    picUrl2 = url;
                    oldUrl2 = url;
                    GlideUtils.load(context, picUrl2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.mipmap.logo_default);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(url)) {
                    file3 = null;
                    picUrl3 = null;
                    oldUrl3 = null;
                    ivPhoto3.setImageResource(R.mipmap.logo_default);
                } else {
                    picUrl3 = url;
                    oldUrl3 = url;
                    GlideUtils.load(context, picUrl3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.mipmap.logo_default);
                }
                break;
        }
    }

    public final void gotoTakePhoto(String path, int type) {
        // The dialog is created once and reused, with this activity as its camera listener.
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        // path and type are replaced on every call. The dialog is shown only if it is not already
        // showing.
        takePhotoDialog.setType(path, type);
        if (!takePhotoDialog.isShowing())
            takePhotoDialog.show();
    }

    /**
     * Any code other than 1 or 2 restores slot 3. Only picUrl and file roll back; the thumbnail is
     * not reloaded.
     */
    public void upPhotoFail(int code) {
        //上传失败，还原拍照之前数据
        switch (code) {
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
        XLog.e("MSG", "onActivityResult==" + requestCode + "==" + resultCode);
        // Read once and used for the watermark in every branch below.
        String userName = SharedPref.getInstance(context).getString("user_name", "");
        // Codes 10, 20 and 30 are camera captures for slots 1 to 3. picUrlN already holds the
        // capture path from onOpenCamera, and getSmallImage compresses and stamps it before
        // upload. A cancelled capture restores the last server URL.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                //上传图片
                getP().uploadPhoto(file1, mId, 1);
            } else {
                //还原照片
                file1 = null;
                picUrl1 = oldUrl1;
            }
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                //上传图片
                getP().uploadPhoto(file2, mId, 2);
            } else {
                //还原照片
                file2 = null;
                picUrl2 = oldUrl2;
            }
        } else if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                //上传图片
                getP().uploadPhoto(file3, mId, 3);
            } else {
                //还原照片
                file3 = null;
                picUrl3 = oldUrl3;
            }
        } else if (requestCode == 13) {
            // Codes 13, 23 and 33 carry a content Uri for slots 1 to 3, which is resolved to a
            // file path. A null intent leaves the slot unchanged, with no rollback.
            if (data != null) {
                picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());
                file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                //上传图片
                getP().uploadPhoto(file1, mId, 1);
            }
        } else if (requestCode == 23) {
            if (data != null) {
                picUrl2 = ImageUtil.getFilePathByUri(context, data.getData());
                file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                //上传图片
                getP().uploadPhoto(file2, mId, 2);
            }
        } else if (requestCode == 33) {
            if (data != null) {
                picUrl3 = ImageUtil.getFilePathByUri(context, data.getData());
                file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                //上传图片
                getP().uploadPhoto(file3, mId, 3);
            }
        } else if (requestCode == 992 && resultCode == RESULT_OK) {
            // The stock-in screen returned OK, so the whole bottom bar is hidden without a reload.
            btnView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates if location() started them.
        if (locationClient != null) locationClient.stop();
    }

    /**
     * A signature delivered on the main thread is uploaded for this order's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSign(SignEvent bean) {
        getP().uploadSign(mId + "", bean.url, bean.file);
    }

    /**
     * Any BoAddOkBean, including ones this screen posts itself, reloads the order with the
     * unchecked flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BoAddOkBean bean) {
        getP().purChaseDetail(mId, false);
    }

    /**
     * Re-arms isTakePic so the next tap can open the camera. The path is stored in the slot
     * matching the code, so onActivityResult compresses that file. Unknown codes only re-arm the
     * flag.
     */
    @Override
    public void onOpenCamera(int code, String path) {
        isTakePic = true;
        switch (code) {
            case 10:
                picUrl1 = path;
                break;
            case 20:
                picUrl2 = path;
                break;
            case 30:
                picUrl3 = path;
                break;
        }
    }

}
