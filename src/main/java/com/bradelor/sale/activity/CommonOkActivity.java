/*
 * Shows a confirmation screen after a document of one of several types has been submitted, and
 * offers navigation back to the matching list, home, a detail screen or printing. The numeric type
 * passed to start selects the labels, visible buttons and targets in initView, backLeft, showBtn,
 * print and savePhoto. For some types a setting turns on a row of three photo slots. Each slot
 * moves through the same steps: camera or picked image, then a compressed copy stamped with
 * address, user and time, then an upload to object storage, then a save of the resulting URL
 * against the document id. Each slot keeps three fields: a local file, a current path or URL, and
 * the last saved URL, which is restored whenever a step fails or is cancelled.
 */
package com.bradelor.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderActivity;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.buyer.activity.BuyerPreOrderActivity;
import com.bradelor.buyer.activity.BuyerPreOrderDetailActivity;
import com.bradelor.buyer.activity.POReturnActivity;
import com.bradelor.buyer.activity.POReturnDetailActivity;
import com.bradelor.carstorage.activity.ApplyCarDepositActivity;
import com.bradelor.carstorage.activity.ReturnCarDepositActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.depot_search.activity.DepotInOutActivity;
import com.bradelor.depot_search.activity.OtherDepotInOutActivity;
import com.bradelor.depot_search.activity.OtherInOutDetailActivity;
import com.bradelor.goods.fragment.TakePhotoDialog;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.location.LocationUtil;
import com.bradelor.net.ApiUserWork;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.fragment.OrderImageDialog;
import com.bradelor.shop.activity.PreOrderDoneActivity;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.shop.activity.ShopListActivity;
import com.bradelor.shop.adapter.DispatchResultAdapter;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.activity.TransferOrderActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives the first-shot path from the photo dialog through onOpenCamera, which ties dialog
 * request codes to the three slots.
 */
public class CommonOkActivity extends XActivity implements ImageUtil.OnOpenCameraLisener {


    /**
     * Document type read from the "type" extra; every switch in the class branches on it, and a
     * value with no case keeps the layout's default labels and does nothing on the type-specific
     * buttons.
     */
    public int mType;
    /**
     * Document id read from the "id" extra; passed as a string to the photo save call and to the
     * other-in/out detail screen, and through StringUtils.toInt elsewhere.
     */
    public String mId;
    @BindView(R.id.tvTop)
    public TextView tvTop;
    @BindView(R.id.tvMiddle)
    public TextView tvMiddle;
    @BindView(R.id.tvBottom)
    public TextView tvBottom;
    @BindView(R.id.btn_left)
    public TextView tvLeft;
    @BindView(R.id.btnRight)
    public TextView tvRight;
    @BindView(R.id.btn3_left)
    public TextView tvThreeLeft;
    @BindView(R.id.btn3_middle)
    public TextView tvThreeMiddle;
    @BindView(R.id.btn3_right)
    public TextView tvThreeRight;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.tvMiddleT)
    public TextView tvMiddleT;
    @BindView(R.id.viewTop)
    public View viewTop;
    @BindView(R.id.viewMiddle)
    public View viewMiddle;
    @BindView(R.id.viewBottom)
    public View viewBottom;
    @BindView(R.id.tvTopT)
    public TextView tvTopT;
    @BindView(R.id.tvBottomT)
    public TextView tvBottomT;
    @BindView(R.id.tvPrint)
    public DrawableTextView tvPrint;
    @BindView(R.id.twoView)
    public View twoView;
    @BindView(R.id.threeView)
    public View threeView;
    @BindView(R.id.flBtn)
    public FrameLayout flBtn;
    @BindView(R.id.tvTitle)
    public DrawableTextView tvTitle;
    @BindView(R.id.tvTip)
    public View tvTip;
    @BindView(R.id.llPhoto)
    public View llPhoto;
    @BindView(R.id.ivPhoto1)
    public ImageView ivPhoto1;
    @BindView(R.id.ivPhoto2)
    public ImageView ivPhoto2;
    @BindView(R.id.ivPhoto3)
    public ImageView ivPhoto3;
    /**
     * True only when the "order_photo" preference equals 1; it must be set before initView runs,
     * because initView reads it to decide whether to show the photo row and start locating.
     */
    public boolean isNeedPhoto;

    /**
     * Created lazily on the first gotoTakePhoto and then reused for every slot; only setType
     * changes per call.
     */
    public TakePhotoDialog takePhotoDialog;
    /**
     * Guards openCamera against opening the photo dialog twice; cleared when the dialog is opened
     * and set again in onRestart and onOpenCamera.
     */
    public boolean isTakePic = true;
    /**
     * Held so the location callback can stop it once a fix is accurate enough, and so onDestroy
     * can stop it if it is still running.
     */
    public LocationClient locationClient;

    /**
     * Last resolved address; when empty, the address line of the photo stamp is an empty string.
     */
    public String mAddress;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_ok;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * @param context
     * @param type    单据类型
     * @param id
     * @param top     顶部文字
     * @param middle  中间文字
     * @param bottom  底部文字，为空时隐藏该行
     */
    public static void start(Context context, int type, String id, String top,
                             String middle, String bottom) {
        // Each extra key written here is read back under the same name in initData.
        Intent intent = new Intent(context, CommonOkActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("top", top);
        intent.putExtra("middle", middle);
        intent.putExtra("bottom", bottom);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no extras the method returns before initView, so the labels and buttons stay as the
        // layout defines them.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        mType = bundle.getInt("type");
        mId = bundle.getString("id");
        String top = bundle.getString("top");
        String middle = bundle.getString("middle");
        String bottom = bundle.getString("bottom");
        // Missing preference defaults to 0, which disables the photo row.
        isNeedPhoto = SharedPref.getInstance(context).getInt("order_photo", 0)
                == 1;
        // Must come after mType and isNeedPhoto are set, and before the texts below, because some
        // types (such as 10) hide rows that the code below would otherwise fill.
        initView();
        tvTop.setText(top);
        tvMiddle.setText(middle);
        // An empty or null bottom hides the whole third row: its label, its value and its divider
        // view.
        if (TextUtils.isEmpty(bottom)) {
            tvBottomT.setVisibility(View.GONE);
            tvBottom.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        } else {
            tvBottom.setText(bottom);
        }

    }

    /**
     * Fills the screen from an eight-entry label array per type: 0 is the toolbar title, 1 the
     * headline, 2 to 4 the row labels, 5 and 6 the left and right buttons, 7 the single button
     * under them.
     */
    public final void initView() {
        // Stays null for an unknown type, which skips the label assignment at the end.
        String[] arr = null;
        switch (mType) {
            case 1:
                arr = new String[]{"订单完成", "订单提交成功", "订单编号", "供应商", "下单时间",
                        "返回采购单", "返回首页", "查看单据"};
                // The photo row and the location lookup appear only for types 1, 6, 7, 9, 11 and
                // 12, and only when isNeedPhoto is true.
                if (isNeedPhoto) {
                    location();
                    llPhoto.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                arr = new String[]{"订单完成", "订单提交成功", "订单编号", "供应商", "下单时间",
                        "返回采购退货单", "返回首页", "查看单据"};
                break;
            case 3:
                arr = new String[]{"创建完成", "入库单创建成功", "订单编号", "入库仓库", "下单时间",
                        "返回入库查询", "返回首页", ""};
                flBtn.setVisibility(View.GONE);
                break;
            case 4:
                arr = new String[]{"创建完成", "出库单创建成功", "订单编号", "出库仓库", "下单时间",
                        "返回出库查询", "返回首页", ""};
                flBtn.setVisibility(View.GONE);
                break;
            case 5:
                arr = new String[]{"创建完成", "报损单创建成功", "订单编号", "出库仓库", "下单时间",
                        "返回报损单列表", "返回首页", ""};
                flBtn.setVisibility(View.GONE);
                break;
            case 6:
                arr = new String[]{"创建完成", "调拨单创建成功", "订单编号", "下单时间", "",
                        "返回调拔单", "返回首页", ""};
                flBtn.setVisibility(View.GONE);
                if (isNeedPhoto) {
                    location();
                    llPhoto.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                arr = new String[]{"提交成功", "车存申请提交成功", "单号", "下单时间", "",
                        "返回车存申请", "返回首页", "查看"};
                flBtn.setVisibility(View.VISIBLE);
                if (isNeedPhoto) {
                    location();
                    llPhoto.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                arr = new String[]{"创建成功", "预存货单提交成功", "预存单号", "终端名称", "下单时间",
                        "返回客户页面", "返回客户列表", "返回首页"};
                // Type 8 swaps the two-button row for the three-button row and fills it from
                // entries 5 to 7; those same entries are also written to the hidden two-button
                // controls below.
                twoView.setVisibility(View.GONE);
                flBtn.setVisibility(View.GONE);
                threeView.setVisibility(View.VISIBLE);
                tvThreeLeft.setText(arr[5]);
                tvThreeMiddle.setText(arr[6]);
                tvThreeRight.setText(arr[7]);
                break;
            case 9:
                arr = new String[]{"提交成功", "车存退库提交成功", "单号", "下单时间", "",
                        "返回车存退库", "返回首页", "查看"};
                flBtn.setVisibility(View.VISIBLE);
                if (isNeedPhoto) {
                    location();
                    llPhoto.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
            case 51:
                arr = new String[]{"创建完成", "报溢单创建成功", "订单编号", "出库仓库", "下单时间",
                        "返回报溢单列表", "返回首页", ""};
                flBtn.setVisibility(View.GONE);
                break;
            case 42:
                arr = new String[]{"创建完成", "其它出库单创建成功", "订单编号", "出库仓库", "下单时间",
                        "返回其它出库", "返回首页", "查看单据"};
                break;
            case 31:
                arr = new String[]{"创建完成", "其它入库单创建成功", "订单编号", "入库仓库", "下单时间",
                        "返回其它出入库", "返回首页", "查看单据"};
                break;
            // Type 10 also changes the toolbar's left icon and hides the print button and the
            // bottom row, whatever the bottom argument held.
            case 10:
                arr = new String[]{"提交成功", "批量到货提交成功", "到货合计", "到款合计", "",
                        "返回预单到货", "返回首页", ""};
                toolbar_left.setImageResource(R.drawable.icon_home_connect);
                flBtn.setVisibility(View.GONE);
                tvPrint.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);
                tvBottomT.setVisibility(View.GONE);
                break;
            case 12:
                arr = new String[]{"采购入库完成", "提交成功", "采购入库单号", "供应商", "下单时间",
                        "返回采购订单", "返回首页", "查看单据"};
                if (isNeedPhoto) {
                    location();
                    llPhoto.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
                arr = new String[]{"审核完成", "采购订单审核成功", "采购订单编号", "供应商", "下单时间",
                        "返回采购订单", "返回首页", "查看单据"};
                if (isNeedPhoto) {
                    location();
                    llPhoto.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Entry 4 is an empty string for types 6, 7, 9 and 10, so the bottom label shows blank if
        // that row stays visible.
        if (arr != null) {
            toolbar_title.setText(arr[0]);
            tvTitle.setText(arr[1]);
            tvTopT.setText(arr[2]);
            tvMiddleT.setText(arr[3]);
            tvBottomT.setText(arr[4]);
            tvLeft.setText(arr[5]);
            tvRight.setText(arr[6]);
            btn.setText(arr[7]);
        }

    }

    /**
     * The system back key follows the same per-type route as the left button, not the toolbar back
     * button's route.
     */
    @Override
    public void onBackPressed() {
        backLeft();
    }

    @OnClick({R.id.btn_left, R.id.btnRight, R.id.btn3_left,
            R.id.btn3_right, R.id.tvPrint, R.id.btn, R.id.btn3_middle,
            R.id.btn_back,R.id.ivPhoto1,R.id.ivPhoto2,R.id.ivPhoto3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toolbar back has its own routing: 3 and 4 return to the in/out screen, 42 and 31 to
            // the other in/out screen, 10 to the done screen with a sticky event, and any other
            // type just finishes.
            case R.id.btn_back:
                if (mType == 3 || mType == 4) {
                    ActivityManager.getInstance().returnToActivity(DepotInOutActivity.class);
                } else if (mType == 42 || mType == 31) {
                    ActivityManager.getInstance().returnToActivity(OtherDepotInOutActivity.class);
                } else if (mType == 10) {
                    ActivityManager.getInstance().returnToActivity(PreOrderDoneActivity.class);
                    EventBus.getDefault().postSticky(new DispatchResultAdapter());
                } else {
                    finish();
                }
                break;
            case R.id.tvPrint:
                print();
                break;
            // Left button and system back share backLeft.
            case R.id.btn_left:
                backLeft();
                break;
            case R.id.btnRight:
            case R.id.btn3_right:
                ActivityManager.getInstance().returnToActivity(HomeActivity.class);
                break;
            // The single button only acts for types 1, 2, 7, 9, 11, 12, 31 and 42; for others
            // showBtn matches no case.
            case R.id.btn:
                showBtn();
                break;
            // The three-button row is only shown for type 8, so its left and middle buttons check
            // for that type.
            case R.id.btn3_left:
                if (mType == 8) {
                    ActivityManager.getInstance().returnToActivity(ShopInfoActivity.class);
                }
                break;
            case R.id.btn3_middle:
                if (mType == 8) {
                    ActivityManager.getInstance().returnToActivity(ShopListActivity.class);
                }
                break;
            case R.id.ivPhoto1:
                // A slot that already holds a local file or a URL opens the viewer dialog; an
                // empty slot opens the camera with request code 10, and slots 2 and 3 use 20 and
                // 30.
                if (file1 != null || !TextUtils.isEmpty(picUrl1)) {

                    OrderImageDialog.create(getSupportFragmentManager())
                            .setUrl(picUrl1)
                            .setFile(file1)
                            .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                @Override
                                public void complete(String url,File bitmap) {
                                    // Treats a returned url that differs from the current one as a
                                    // replacement image path; a null current URL or an unchanged
                                    // url leaves the slot alone.
                                    if (picUrl1 != null && url!=null && !url.equals(picUrl1)){
                                        picUrl1 = url;
                                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                                        // Builds a compressed copy stamped with the address line
                                        // (only when an address is known) and a line with user
                                        // name and current time.
                                        file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                                "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
                                        // If compression returns null the raw path is kept, and
                                        // uploadPhoto then reports a failure and stops.
                                        picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                                        uploadPhoto(file1, mId, 1);
                                    }
                                }

                                @Override
                                public void delete() {
                                    // Deleting saves an empty URL; on success showPhoto resets the
                                    // slot to the add placeholder.
                                    savePhoto(mId,"",1,null);
                                }
                            })
                            .show();

                } else {
                    // Request code 10 marks slot 1; onOpenCamera and onActivityResult map 20 and
                    // 30 to slots 2 and 3 the same way.
                    openCamera(10);
                }
                break;
            case R.id.ivPhoto2:
                if (file2 != null || !TextUtils.isEmpty(picUrl2)) {

                    OrderImageDialog.create(getSupportFragmentManager())
                            .setUrl(picUrl2)
                            .setFile(file2)
                            .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                @Override
                                public void complete(String url,File bitmap) {
                                    if (picUrl2 != null && url!=null && !url.equals(picUrl2)){
                                        picUrl2 = url;
                                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                                        file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                                "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")",  "",false);
                                        picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                                        uploadPhoto(file2, mId, 2);
                                    }
                                }

                                @Override
                                public void delete() {
                                    savePhoto(mId,"",2,null);
                                }
                            })
                            .show();

                } else {
                    openCamera(20);
                }
                break;
            case R.id.ivPhoto3:
                if (file3 != null || !TextUtils.isEmpty(picUrl3)) {
                    OrderImageDialog.create(getSupportFragmentManager())
                            .setUrl(picUrl3)
                            .setFile(file3)
                            .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                @Override
                                public void complete(String url, File bitmap) {
                                    if (picUrl3 != null && url != null && !url.equals(picUrl3)) {
                                        picUrl3 = url;
                                        String userName = SharedPref.getInstance(context).getString("user_name", "");
                                        file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                                                "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
                                        picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                                        uploadPhoto(file3, mId, 3);
                                    }
                                }

                                @Override
                                public void delete() {
                                    savePhoto(mId,"",3,null);
                                }
                            })
                            .show();

                } else {
                    openCamera(30);
                }
                break;
        }
    }

    /**
     * Sets the url and request code for this call on the shared dialog, and shows it unless it is
     * already showing.
     */
    public final void gotoTakePhoto(String url,int requestCode) {
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        // Passes null as the url from openCamera, so the dialog starts with no image.
        takePhotoDialog.setType(url,requestCode);
        if (!takePhotoDialog.isShowing()) {
            takePhotoDialog.show();
        }
    }
    /**
     * Opens the dialog only if no capture is pending, or if the dialog exists but is no longer
     * showing; this blocks a second open while a pick is still under way.
     */
    public final void openCamera(int requestCode) {
        if (isTakePic || (takePhotoDialog != null && !takePhotoDialog.isShowing())){
            isTakePic = false;
            gotoTakePhoto(null,requestCode);
        }
    }

    /**
     * Returning from the camera or gallery screen re-enables openCamera.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    /**
     * Maps the document type to the "from" code the print screen expects; for example, types 5 and
     * 51 both map to 14, and types 1 and 12 both map to 15.
     */
    public final void print() {
        // Types 10, 31 and 42 have no case and launch the print screen with from = -1.
        int from = -1;
        switch (mType) {
            case 1:
                from = 15;
                break;
            case 2:
                from = 16;
                break;
            case 3:
                from = 19;
                break;
            case 4:
                from = 20;
                break;
            case 5:
                from = 14;
                break;
            case 6:
                from = 17;
                break;
            case 7:
                from = 21;
                break;
            case 8:
                from = 24;
                break;
            case 9:
                from = 30;

                break;
            case 51:
                from = 14;
                break;
            case 11:
                from = 115;
                break;
            case 12:
                from = 15;
                break;
        }
        // The id is converted to an int here, unlike the other in/out detail route, which passes
        // the string.
        Router.newIntent(context)
                .to(PrintChoseActivity.class)
                .putInt("id", StringUtils.toInt(mId))
                .putInt("from", from)
                .launch();
    }

    /**
     * Opens the detail or edit screen for the document and, except for type 9, finishes this
     * screen so back does not return to it.
     */
    public final void showBtn() {

        switch (mType) {
            case 2:
                //退货详情
                Router.newIntent(context)
                        .to(POReturnDetailActivity.class)
                        .putInt("id", StringUtils.toInt(mId))
                        .launch();
                finish();
                break;
            case 7:
                Router.newIntent(context)
                        .to(TransferCheckActivity.class)
                        .putInt("id", StringUtils.toInt(mId))
                        .launch();
                finish();
                break;
            // Type 9 opens the same screen as type 7 but also passes check = 0, and leaves this
            // activity open.
            case 9:
                //车存退库编辑
                Router.newIntent(context)
                        .to(TransferCheckActivity.class)
                        .putInt("check", 0)
                        .putInt("id", StringUtils.toInt(mId))
                        .launch();
                break;
            case 1:
            case 12:
                Router.newIntent(context)
                        .to(BuyerOrderDetailActivity.class)
                        .putInt("id", StringUtils.toInt(mId))
                        .launch();
                finish();
                break;
            case 31:
                //其它入库
                Router.newIntent(context)
                        .to(OtherInOutDetailActivity.class)
                        .putString("id", mId)
                        .putInt("type", 6)
                        .launch();
                finish();
                break;
            case 42:
                //其它出库
                Router.newIntent(context)
                        .to(OtherInOutDetailActivity.class)
                        .putString("id", mId)
                        .putInt("type", 8)
                        .launch();
                finish();
                break;
            case 11:
                //采购订单
                Router.newIntent(context)
                        .to(BuyerPreOrderDetailActivity.class)
                        .putInt("id", StringUtils.toInt(mId))
                        .launch();
                finish();
                break;
        }
    }

    /**
     * Routes back to the list screen for each type; types 5 and 51 only finish, and any other type
     * (8 among them) makes no call here.
     */
    public final void backLeft() {
        switch (mType) {
            case 1:
                ActivityManager.getInstance().returnToActivity(BuyerOrderActivity.class);
                break;
            case 11:
            case 12:
                //回到采购订单
                ActivityManager.getInstance().returnToActivity(BuyerPreOrderActivity.class);
                break;
            case 2:
                ActivityManager.getInstance().returnToActivity(POReturnActivity.class);
                break;
            case 31://其它
            case 42:
                ActivityManager.getInstance().returnToActivity(OtherDepotInOutActivity.class);
                break;
            case 3:
            case 4:
                ActivityManager.getInstance().returnToActivity(DepotInOutActivity.class);
                break;
            case 5:
            case 51:
                finish();
                break;
            case 6:
                ActivityManager.getInstance().returnToActivity(TransferOrderActivity.class);
                break;
            // Types 7 and 9 also post an event after going back; type 7 posts it as a normal event
            // and type 9 as a sticky event, so for type 9 a subscriber that registers later still
            // receives it.
            case 7:
                ActivityManager.getInstance().returnToActivity(ApplyCarDepositActivity.class);
                EventBus.getDefault().post(new ApplyCarDepositOkBean());
                break;
            case 9:
                ActivityManager.getInstance().returnToActivity(ReturnCarDepositActivity.class);
                EventBus.getDefault().postSticky(new ApplyCarDepositOkBean());
                break;
            case 10:
                ActivityManager.getInstance().returnToActivity(PreOrderDoneActivity.class);
                EventBus.getDefault().postSticky(new DispatchResultAdapter());
                break;
        }
    }

    /**
     * Finishes the photo steps for each slot; camera codes 10, 20 and 30 rely on picUrlN having
     * been filled by onOpenCamera before the camera returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String userName = SharedPref.getInstance(context).getString("user_name", "");
        File bitmap;
        // Request code 1024 returns through the same route as the back key.
        if (requestCode == 1024) {
            onBackPressed();
        } else if (requestCode == 10) {
            // On success the stamped copy becomes the slot's file and its path becomes the current
            // URL before upload; on cancel the file is cleared and the last saved URL comes back.
            if (resultCode == RESULT_OK) {
                bitmap = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
                file1 = bitmap;
                picUrl1 = bitmap == null ? picUrl1 : bitmap.getAbsolutePath();
                uploadPhoto(file1, mId, 1);
            } else {
                file1 = null;
                picUrl1 = oldUrl1;
            }
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                bitmap = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
                file2 = bitmap;
                picUrl2 = bitmap == null ? picUrl2 : bitmap.getAbsolutePath();
                uploadPhoto(file2, mId, 2);
            } else {
                file2 = null;
                picUrl2 = oldUrl2;
            }
        } else if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                bitmap = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                        "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
                file3 = bitmap;
                picUrl3 = bitmap == null ? picUrl3 : bitmap.getAbsolutePath();
                uploadPhoto(file3, mId, 3);
            } else {
                file3 = null;
                picUrl3 = oldUrl3;
            }
        } else if (requestCode == 13) {
            //系统相册
            if (data == null) {
                return;
            }
            // Gallery codes 13, 23 and 33 take the picked image's file path from the returned Uri,
            // then follow the camera path; a null Intent leaves the slot unchanged.
            picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());
            bitmap = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                    "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
            file1 = bitmap;
            picUrl1 = bitmap == null ? picUrl1 : bitmap.getAbsolutePath();
            uploadPhoto(file1, mId, 1);
        } else if (requestCode == 23) {
            if (data == null) {
                return;
            }
            picUrl2 = ImageUtil.getFilePathByUri(context, data.getData());
            bitmap = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                    "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")","",false);
            file2 = bitmap;
            picUrl2 = bitmap == null ? picUrl2 : bitmap.getAbsolutePath();
            uploadPhoto(file2, mId, 2);
        } else if (requestCode == 33) {
            if (data == null) {
                return;
            }
            picUrl3 = ImageUtil.getFilePathByUri(context, data.getData());
            bitmap = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress,
                    "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "",false);
            file3 = bitmap;
            picUrl3 = bitmap == null ? picUrl3 : bitmap.getAbsolutePath();
            uploadPhoto(file3, mId, 3);
        }

    }

    /**
     * Called by the photo dialog with the path the camera will write to; the request code picks
     * the slot, and codes other than 10, 20 and 30 only reset isTakePic.
     */
    @Override
    public void onOpenCamera(int requestCode, String path) {//拿到第一次拍照路径
        isTakePic = true;
        switch (requestCode) {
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

    /**
     * Starts a location request whose callback fills mAddress for the photo stamp.
     */
    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                // Stops updates only once the reported radius is under 100 and the latitude is
                // above 0.01; until then later fixes keep replacing the address.
                if (bdLocation != null && bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                    locationClient.stop();
                }
                // A fix with no address string is ignored, so mAddress keeps its last value.
                if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    return;
                }
                mAddress = LocationUtil.getAdress(bdLocation);
                // Clears pending handler messages, which drops any queued what = 0 request to
                // restart location.
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }


    /**
     * Called after a successful save; a non-empty url becomes both the current and last saved URL
     * and is loaded into the slot, while an empty url clears all three slot fields and shows the
     * add placeholder.
     */
    public void showPhoto(String url, int type) {
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(url)){
                    picUrl1 = null;
                    file1 = null;
                    oldUrl1 = null;
                    ivPhoto1.setImageResource(R.drawable.image_add);
                }else {
                    picUrl1 = url;
                    oldUrl1 = url;
                    GlideUtils.load(context,url,ivPhoto1,R.drawable.image_add);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(url)){
                    picUrl2 = null;
                    file2 = null;
                    oldUrl2 = null;
                    ivPhoto2.setImageResource(R.drawable.image_add);
                }else {
                    picUrl2 = url;
                    oldUrl2 = url;
                    GlideUtils.load(context,url,ivPhoto2,R.drawable.image_add);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(url)){
                    picUrl3 = null;
                    file3 = null;
                    oldUrl3 = null;
                    ivPhoto3.setImageResource(R.drawable.image_add);
                }else {
                    picUrl3 = url;
                    oldUrl3 = url;
                    GlideUtils.load(context,url,ivPhoto3,R.drawable.image_add);
                }
                break;
        }
    }
    /**
     * Rolls a slot back to its last saved URL and drops the local file; any type other than 1 or 2
     * falls through to slot 3.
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
     * Saves url as slot type's photo for document id; an empty url means delete, which also picks
     * the toast text.
     */
    public void savePhoto(String id, String url,int type,File bitmap) {
        // Types 1, 11 and 12 send 4 as the third argument; every other type sends 3.
        int i = 3;
        if (mType == 1 || mType == 11 || mType == 12){
            i = 4;
        }
        ApiUserWork.saveOrderPhoto( id,  url,  i,  type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                upPhotoFail(type);
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult result) {
                // A reply that is not a success rolls the slot back, the same as a network
                // failure.
                if (result.isSuccess()){
                    ToastUtils.showToast(TextUtils.isEmpty(url)?"删除成功":"保存成功");
                    showPhoto(url,type);
                    // The local stamped copy is deleted only after a successful save, and only
                    // when uploadPhoto passed it, which happens when edit is 0.
                    if (bitmap != null){
                        ImageUtil.deleteFolderFile(bitmap.getPath(),true);
                    }
                }else {
                    upPhotoFail(type);
                    ToastUtils.showToast(TextUtils.isEmpty(url)?"删除失败":"保存失败");
                }
            }
        },bindToLifecycle());
    }


    /**
     * Uses edit = 0, so the local copy is deleted after a successful save.
     */
    public void uploadPhoto(File bitmap, String id, int type) {
        uploadPhoto(bitmap,id,type,0);
    }

    /**
     * Uploads the file to object storage, then saves the returned URL through savePhoto; an upload
     * failure rolls the slot back with upPhotoFail.
     */
    public void uploadPhoto(File bitmap, String id, int type,int edit) {
        // A null file, for example after failed compression, only shows the failure toast; the
        // slot keeps whatever path and file it already had.
        if (bitmap == null) {
            ToastUtils.showToast("保存照片失败");
            return;
        }
        OssUtils.initOss(getApplicationContext(), new UIDisplayer(context))
                .uploadFile(new OssUtils.UploadFileListener() {
                    @Override
                    public void uploadSuccess(String objectKey, String uploadUrl) {
                        // A non-zero edit passes null, so savePhoto leaves the local file in
                        // place.
                        savePhoto(id,uploadUrl,type,edit == 0 ? bitmap:null);
                    }

                    @Override
                    public void uploadFailed(String errorMessage) {
                        upPhotoFail(type);
                        ToastUtils.showToast("保存照片失败");

                    }
                }, bitmap.getPath());
    }

    /**
     * Per-slot state: fileN is the stamped local copy awaiting upload, and picUrlN is the path or
     * URL the viewer dialog shows.
     */
    public File file1;
    public String picUrl1;
    public File file2;
    public String picUrl2;
    public File file3;
    public String picUrl3;

    /**
     * Last URL saved on the server for each slot; failures and cancels restore picUrlN from these.
     */
    public String oldUrl1;
    public String oldUrl2;
    public String oldUrl3;
    /**
     * Stops location updates if the client was started and is still running, so the callback does
     * not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * Runs on the main thread; message what = 0 restarts location, and the location callback
     * removes pending messages once it has an address.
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
}
