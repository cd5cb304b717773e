/*
 * Shows the success screen after an ordinary order, display activity, prize redemption or
 * warehouse direct sale is submitted, and routes the user to the next screen. initData reads the
 * intent extras and the "order_photo" preference to relabel the buttons and, for orders of type 0
 * or 1, to reveal three photo slots and start locating. Sticky OrderResult or SubSaleResult events
 * then fill in the order number, shop name and time and set orderId and orderCode, which the
 * print, view, photo and signature actions use. Each photo slot keeps a file, a current path or
 * URL, and an old URL: camera or album results are compressed with a location and photographer
 * watermark and uploaded, showPhoto stores a URL as both current and old, and upPhotoFail rolls a
 * slot back to its old URL. onViewClicked, clickMiddle and onBackPressed choose the next screen
 * from orderType, type and from.
 */
package com.bradelor.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.activity.AddStockSaleActivity;
import com.bradelor.cangku.activity.StockSaleListActivity;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.completethedelivery.activity.SendArrivalGoodsActivity;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.deliveryorder.activity.DeliveryHistoryActivity;
import com.bradelor.display.activity.DisplayTakePhotoActivity;
import com.bradelor.display.bean.SubDisplayBean;
import com.bradelor.goods.fragment.TakePhotoDialog;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.location.LocationUtil;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.prize.activity.CashPrizeActivity;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.sale.bean.SignEvent;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.sale.fragment.OrderImageDialog;
import com.bradelor.sale.present.OrderResultPresent;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.shop.activity.ShopListActivity;
import com.bradelor.shop.activity.ShopTakePhotoActivity;
import com.bradelor.shop.bean.PhotoType;
import com.bradelor.yucunkuan.bean.RefreshEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

//成功页面 -》会跳回 订单列表，会进入 打印选择
public class OrderResultActivity extends XActivity<OrderResultPresent> implements ImageUtil.OnOpenCameraLisener {


    @BindView(R.id.tv_submit_result)
    public DrawableTextView tvSubmitResult;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvOrderNum)
    public TextView tvOrderNum;
    @BindView(R.id.tv_backshop)
    public TextView tvBackShop;//拜访   返回终端页面
    @BindView(R.id.tv_backshop_list)
    public TextView tvBackShopList;//拜访  返回终端列表
    @BindView(R.id.tv_back_home)
    public TextView tvBackHome;

    @BindView(R.id.tvShopName)
    public TextView tvShopName;


    @BindView(R.id.ivPhoto1)
    public ImageView ivPhoto1;
    @BindView(R.id.ivPhoto2)
    public ImageView ivPhoto2;
    @BindView(R.id.ivPhoto3)
    public ImageView ivPhoto3;
    @BindView(R.id.llPhoto)
    public View llPhoto;

    @BindView(R.id.bottom)
    public View bottom;
    @BindView(R.id.btnLookOrder)
    public View btnLookOrder;


    @BindView(R.id.btnSignName)
    public View btnSignName;
    @BindView(R.id.tvTip)
    public View tvTip;

    public String orderCode;//上传签名用
    public String orderId;//上传照片用

    /**
     * Values handled here: 2 is a display activity, 4 is a prize redemption, 5 is a warehouse
     * direct sale, and 0 or 1 (or any other value) falls through to the ordinary order branch.
     */
    public int orderType;

    public int type;//1 派送售后   2 派送记录
    /**
     * Taken from the "shop_id" extra only while still 0, and overwritten with cust_id by
     * getOrderResult; 0 means no shop, and then the shop page is never opened.
     */
    public int shopId;
    public int mId;//cust_id
    /**
     * 6 marks the prize redemption branch; it overrides the title in initData and makes
     * onBackPressed post a RefreshEvent.
     */
    public int from;//跳转
    public boolean isNeedPhoto;//是否开启上传拍照 order_photo
    public boolean isCash = false;
    /**
     * Guard so a double tap cannot open a second camera flow; openCamera clears it, and onRestart
     * and onOpenCamera set it again.
     */
    public boolean isTakePic = true;

    public boolean isTakePhoto = false;//陈列活动是否可拍陈列照片

    /**
     * Created once by gotoTakePhoto and then reused for all three slots.
     */
    public TakePhotoDialog takePhotoDialog;

    @Override
    public OrderResultPresent newP() {
        return new OrderResultPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.close);
        toolbar_title.setText("提交成功");
        // Every extra is optional; with no bundle all the flags keep their defaults and orderType
        // is 0, which counts as an ordinary order.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getInt("id");
            orderType = bundle.getInt("order_type");
            from = bundle.getInt("from");
            isCash = bundle.getBoolean("is_cash", false);

            isTakePhoto = bundle.getBoolean("is_take", false);

            if (shopId == 0) {
                shopId = bundle.getInt("shop_id");
            }

            type = bundle.getInt("type");
            // Hiding tvBackShop matters beyond the layout: clickMiddle checks its visibility to
            // decide between the delivery or warehouse lists and the shop list.
            if (type == 1) {//1 派送售后   2 派送记录
                tvBackShop.setVisibility(View.GONE);
                tvBackShopList.setText("返回派送列表");
            } else if (type == 2) {
                tvBackShop.setVisibility(View.GONE);
                tvBackShopList.setText("返回派送记录");
            }

        }

        // Photos are enabled only when the stored "order_photo" setting equals exactly 1; a
        // missing setting reads as 0.
        isNeedPhoto = SharedPref.getInstance(context).getInt("order_photo", 0) == 1;

        if (orderType == 2) {//陈列
            bottom.setVisibility(View.GONE);
            tvSubmitResult.setText("陈列活动创建成功");
            // With isTakePhoto the three buttons move along by one (take display photos, shop
            // page, shop list), so onViewClicked checks orderType == 2 && isTakePhoto to match the
            // new labels.
            if (isTakePhoto) {
                tvBackShop.setText("拍陈列照片");
                tvBackShopList.setText("返回终端页面");
                tvBackHome.setText("返回终端列表");
            }
        } else if (orderType == 4) {//进入兑奖分支后
            tvSubmitResult.setText("兑奖成功");
        } else if (orderType == 5) {
            tvSubmitResult.setText("仓库直销单创建成功");
            // tvBackShop is hidden here so that the middle button sends the user, through
            // clickMiddle, to StockSaleListActivity.
            tvBackShop.setVisibility(View.GONE);
            tvBackShopList.setText("返回仓库直销");
        } else {//下单
            // Locating starts right away so that mAddress is usually known by the time a photo is
            // watermarked; without a fix the location part of the watermark is left out.
            if (isNeedPhoto && (orderType == 1 || orderType == 0)) {
                //上传下单照片
                tvTip.setVisibility(View.VISIBLE);
                llPhoto.setVisibility(View.VISIBLE);
                location();
            }
        }

        // Checked after the orderType branch, so a from value of 6 sets the prize title whatever
        // orderType is.
        if (from == 6) {//进入兑奖分支后
            tvSubmitResult.setText("兑奖成功");
        }

    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.toolbar_left, R.id.tv_printer, R.id.tv_backshop, R.id.tv_backshop_list, R.id.tv_back_home, R.id.btnSignName, R.id.btnLookOrder,
            R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_printer:
                // Display printing is keyed by the customer id and shop id with from 27; every
                // other type is keyed by orderId with is_sale 1, so it needs the sticky result
                // event to have arrived first.
                if (orderType == 2) {
                    Router.newIntent(context).to(PrintChoseActivity.class).putInt("id", mId).putInt("shop_id", shopId).putInt("from", 27).launch();
                } else {
                    //打印选择
                    Router.newIntent(context)
                            .putInt("order_type", orderType)
                            .putString("order_id", orderId)
                            .putInt("is_sale", 1)
                            .to(PrintChoseActivity.class)
                            .launch();
                }
                break;
            case R.id.tv_backshop:
                if (orderType == 2 && isTakePhoto) {//陈列活动 tv_backshop==拍陈列照片
                    //陈列活动
                    Router.newIntent(context)
                            .to(DisplayTakePhotoActivity.class)
                            .putString("shop_name", tvShopName.getText().toString())
                            .putInt("cust_id", mId)
                            .launch();
                } else {
                    // With shopId 0 nothing is launched and the screen just closes.
                    if (shopId != 0) {
                        //跳转 到拜访页
                        Router.newIntent(context).to(ShopInfoActivity.class)
                                .putInt("shop_id", shopId)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .launch();
                    }
                }
                // Runs on both paths and also closes any open CashPrizeActivity, so the prize flow
                // does not stay under the next screen.
                finish();
                ActivityManager.getInstance().finishActivity(CashPrizeActivity.class);
                break;
            case R.id.tv_backshop_list:
                if (orderType == 2 && isTakePhoto) {//陈列活动 tvBackShopList==返回终端页面
                    if (shopId != 0) {
                        //跳转 到拜访页
                        Router.newIntent(context).to(ShopInfoActivity.class)
                                .putInt("shop_id", shopId)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .launch();
                    }
                    finish();
                    ActivityManager.getInstance().finishActivity(CashPrizeActivity.class);
                } else {
                    // Here the button reads as "back to list", and clickMiddle picks which list to
                    // open.
                    clickMiddle();
                }
                break;
            case R.id.tv_back_home:
                if (orderType == 2 && isTakePhoto) {//陈列活动 tvBackHome==返回终端列表
                    clickMiddle();
                } else {
                    //回首页
                    Router.newIntent(context)
                            .to(HomeActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .launch();
                }
                break;
            case R.id.btnSignName:
                Router.newIntent(context)
                        .to(SignNameActivity.class)
                        .launch();
                break;
            // A warehouse sale (5) is opened as order type 1 with is_stock 1. Request code 1024
            // makes onActivityResult call onBackPressed once the detail screen returns.
            case R.id.btnLookOrder:

                Router.newIntent(context)
                        .putInt("order_type", orderType == 5 ? 1 : orderType)//5仓库直销
                        .putString("order_id", orderId)
                        .putInt("from", 2)
                        .putInt("is_stock", orderType == 5 ? 1 : 0)
                        .requestCode(1024)
                        .to(BillOrderInfoActivity.class)
                        .launch();
                break;

            case R.id.ivPhoto1:
                // An empty slot (no file and no URL) opens the camera with request code 10; a
                // filled slot opens the preview dialog so the photo can be replaced or deleted.
                if (file1 == null && TextUtils.isEmpty(picUrl1)) {
                    openCamera(10);
                } else {
                    OrderImageDialog.create(getSupportFragmentManager())
                            .setUrl(picUrl1)
                            .setFile(file1)
                            .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                @Override
                                public void complete(String url, File file) {
                                    // Only acts when the slot already had a URL and the dialog
                                    // returns a different one; the same URL or a null URL changes
                                    // nothing.
                                    if (picUrl1 == null || url == null || url.equals(picUrl1))
                                        return;
                                    picUrl1 = url;
                                    String name = SharedPref.getInstance(context).getString("user_name", "");
                                    file1 = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                    // If compression returns null, the raw url is kept as the slot
                                    // path and uploadPhoto still runs, with a null file.
                                    picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                                    getP().uploadPhoto(file1, orderId, orderType, 1);
                                }

                                @Override
                                public void delete() {
                                    // Deleting sends an empty URL for slot 1 through savePhoto;
                                    // the local fields are not cleared here, only later by
                                    // showPhoto with an empty url.
                                    getP().savePhoto(orderId, "", orderType, 1, null);
                                }
                            })
                            .show();
                }
                break;
            case R.id.ivPhoto2:
                // Same flow as slot 1, with request code 20 and slot index 2.
                if (file2 == null && TextUtils.isEmpty(picUrl2)) {
                    openCamera(20);
                } else {
                    OrderImageDialog.create(getSupportFragmentManager())
                            .setUrl(picUrl2)
                            .setFile(file2)
                            .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                @Override
                                public void complete(String url, File file) {
                                    if (picUrl2 == null || url == null || url.equals(picUrl2))
                                        return;
                                    picUrl2 = url;
                                    String name = SharedPref.getInstance(context).getString("user_name", "");
                                    file2 = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                    picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                                    getP().uploadPhoto(file2, orderId, orderType, 2);
                                }

                                @Override
                                public void delete() {
                                    getP().savePhoto(orderId, "", orderType, 2, null);
                                }
                            })
                            .show();
                }
                break;
            case R.id.ivPhoto3:
                // Same flow as slot 1, with request code 30 and slot index 3.
                if (file3 == null && TextUtils.isEmpty(picUrl3)) {
                    openCamera(30);
                } else {
                    OrderImageDialog.create(getSupportFragmentManager())
                            .setUrl(picUrl3)
                            .setFile(file3)
                            .setOnResultListener(new OrderImageDialog.OnResultListener() {
                                @Override
                                public void complete(String url, File file) {
                                    if (picUrl3 == null || url == null || url.equals(picUrl3))
                                        return;
                                    picUrl3 = url;
                                    String name = SharedPref.getInstance(context).getString("user_name", "");
                                    file3 = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                    picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                                    getP().uploadPhoto(file3, orderId, orderType, 3);
                                }

                                @Override
                                public void delete() {
                                    getP().savePhoto(orderId, "", orderType, 3, null);
                                }
                            })
                            .show();

                }
                break;

        }
    }

    /**
     * The activity registers itself as the dialog's camera listener so that onOpenCamera receives
     * the capture path before the camera result comes back. The type passed in is the request code
     * (10, 20 or 30), and show is skipped while the dialog is already visible.
     */
    public final void gotoTakePhoto(String file, int type) {
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        takePhotoDialog.setType(file, type);
        if (!takePhotoDialog.isShowing())
            takePhotoDialog.show();
    }

    /**
     * An empty url resets the slot (path, file and old URL) and shows the placeholder; a non-empty
     * url becomes both the current and the old URL, so a later failed upload rolls back to it.
     */
    public void showPhoto(String url, int index) {
        switch (index) {
            case 1:
                if (TextUtils.isEmpty(url)) {
                    picUrl1 = null;
                    file1 = null;
                    oldUrl1 = null;
                    ivPhoto1.setImageResource(R.mipmap.photograph);
                } else {
                    picUrl1 = url;
                    oldUrl1 = url;
                    GlideUtils.load(context, url, ivPhoto1, R.mipmap.photograph);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(url)) {
                    picUrl2 = null;
                    file2 = null;
                    oldUrl2 = null;
                    ivPhoto2.setImageResource(R.mipmap.photograph);
                } else {
                    picUrl2 = url;
                    oldUrl2 = url;
                    GlideUtils.load(context, url, ivPhoto2, R.mipmap.photograph);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(url)) {
                    picUrl3 = null;
                    file3 = null;
                    oldUrl3 = null;
                    ivPhoto3.setImageResource(R.mipmap.photograph);
                } else {
                    picUrl3 = url;
                    oldUrl3 = url;
                    GlideUtils.load(context, url, ivPhoto3, R.mipmap.photograph);
                }
                break;
        }
    }

    /**
     * Any index other than 1 or 2 falls to slot 3. The old URL is restored and the file dropped,
     * so the next tap on the slot previews the old URL.
     */
    public void upPhotoFail(int index) {
        switch (index) {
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
     * isTakePic is cleared before the dialog opens, so further taps are ignored until onOpenCamera
     * or onRestart sets it again.
     */
    public final void openCamera(int type) {
        if (isTakePic) {
            isTakePic = false;
            gotoTakePhoto(null, type);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    /**
     * A hidden tvBackShop means a warehouse sale or delivery context (type 1 or 2, or orderType
     * 5): type 2 opens DeliveryHistoryActivity, and type 1 opens SendArrivalGoodsActivity and
     * finishes this screen. A visible tvBackShop means the visit flow, which first checks for
     * unsent visit photos of this shop.
     */
    public final void clickMiddle() {
        if (tvBackShop.getVisibility() == View.GONE) {
            if (orderType == 5) {//仓库直销
                Router.newIntent(context)
                        .to(StockSaleListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .launch();
            } else {
                if (type == 2) {//派送
                    Router.newIntent(context).to(DeliveryHistoryActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .launch();
                } else {
                    Router.newIntent(context).to(SendArrivalGoodsActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .launch();
                    finish();
                }
            }
        } else {
            DaoSession daoSession = DaoManager.getInstance().getDaoSession();
            // Detaching first drops cached PhotoType entities, so the query reads the current
            // database rows.
            daoSession.getPhotoTypeDao().detachAll();
            // Tag 0 with this shopId selects visit photos for this shop that are still stored
            // locally; with shopId 0 it only matches rows saved with shop id 0.
            QueryBuilder<PhotoType> builder = daoSession.getPhotoTypeDao().queryBuilder().where(PhotoTypeDao.Properties.Tag.eq(0), PhotoTypeDao.Properties.ShopId.eq(shopId));
            if (builder.count() > 0) {
                List<PhotoType> list = builder.list();
                CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
                // "Submit" opens ShopTakePhotoActivity with the shop name and address from the
                // first matching row and closes this screen; "clear" deletes the rows and goes to
                // the shop list.
                dialog.setTitle("温馨提示").setContent("有未提交的拜访拍照，是否提交？").setOkContent("去提交").setOkListener(v -> {
                    dialog.dismiss();
                    Router.newIntent(context).to(ShopTakePhotoActivity.class).putInt("custId", shopId)
                            .putString("shop_name", list.get(0).shopName)
                            .putString("address", list.get(0).address).launch();
                    finish();
                }).setCancelContent("清除照片").setCancelListener(v -> {
                    // Deletes only this shop's tag-0 rows, then detaches again so that the count
                    // below does not use stale cached entities.
                    daoSession.getDatabase().execSQL("delete from photo_type where tag = 0 and shop_Id = " + shopId);//清除该终端
                    daoSession.getPhotoTypeDao().detachAll();
                    // Cached bitmap files are removed only when the whole photo_type table is
                    // empty, because other shops' rows may still point to them.
                    if (daoSession.getPhotoTypeDao().count() == 0)
                        ImageUtil.deleteBitmapDiskFile(getApplicationContext());//只有当清空的时候
                    dialog.dismiss();
                    Router.newIntent(context).to(ShopListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch();
                }).show();
            } else {
                Router.newIntent(context).to(ShopListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky, so an OrderResult posted before this screen registered is still delivered. Removing
     * it afterwards stops later subscribers from getting the same stale result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrderResult(OrderResult orderResult) {
        if (orderResult != null) {
            this.tvOrderNum.setText(orderResult.order_code);
            this.tvShopName.setText(orderResult.cust_name);
            tvTime.setText(orderResult.order_time);
            // Overwrites any shop_id taken from the extras, so printing and the shop page use the
            // customer in the result.
            this.shopId = orderResult.cust_id;
            orderId = orderResult.id;
            orderCode = orderResult.order_code;
            EventBus.getDefault().removeStickyEvent(orderResult);
        }
    }


    /**
     * 仓库直销
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrderResult1(SubSaleResult order) {
        if (order != null) {
            this.orderId = order.id + "";
            this.orderCode = order.bill_code;

            this.tvOrderNum.setText(order.bill_code);
            this.tvShopName.setText(order.cust_name);
            tvTime.setText(order.create_time);
            EventBus.getDefault().removeStickyEvent(order);
        }
    }

    @Override
    public void onBackPressed() {
        // A prize redemption posts a sticky SubDisplayBean and a plain OrderResult before leaving.
        if (isCash) {
            EventBus.getDefault().postSticky(new SubDisplayBean());
            EventBus.getDefault().post(new OrderResult());
        }

        if (from == 6) {
            EventBus.getDefault().post(new RefreshEvent());
        }

        // CLEAR_TOP on the list finishes the screens above it when the list is already in the
        // task. Only when isOpenActivity reports the list as not open are the cart, sale and
        // add-sale screens and this screen finished explicitly.
        if (orderType == 5) {//仓库直销返回  直销单列表页面
            ActivityManager manager = ActivityManager.getInstance();
            Router.newIntent(context).to(StockSaleListActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .launch();
            if (!manager.isOpenActivity(StockSaleListActivity.class)) {
                manager.finishActivity(ShopCarActivity.class);
                manager.finishActivity(SaleActivity.class);
                manager.finishActivity(AddStockSaleActivity.class);
                finish();
            }
        } else {
            if (orderType == 2) {//从陈列跳过来的
                // Sticky, so a display screen that registers later still receives it.
                EventBus.getDefault().postSticky(new SubDisplayBean());
            }
            if (type == 2) {//派送
                Router.newIntent(context).to(DeliveryHistoryActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .launch();
            }
            finish();
        }
    }

    /**
     * Slot state: file is the compressed local image last sent for upload, picUrl is the current
     * path or URL, and oldUrl is the last URL passed to showPhoto, used for rollback.
     */
    public File file1;
    public String picUrl1;
    public File file2;
    public String picUrl2;
    public File file3;
    public String picUrl3;

    public String oldUrl1, oldUrl2, oldUrl3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String name = SharedPref.getInstance(context).getString("user_name", "");
        // 1024 is the order detail screen opened by btnLookOrder; returning from it leaves this
        // screen through the usual back logic.
        if (requestCode == 1024) {
            onBackPressed();
        } else if (requestCode == 10) {
            // picUrl1 already holds the capture path from onOpenCamera. Example: with mAddress
            // empty the location line is blank and only "拍照人：name(time)" is drawn on the image.
            if (resultCode == RESULT_OK) {
                File file = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                file1 = file;
                picUrl1 = file == null ? picUrl1 : file.getAbsolutePath();
                getP().uploadPhoto(file1, orderId, orderType, 1);
            } else {
                // A cancelled capture drops the file and restores the last URL from showPhoto, so
                // the slot shows what it showed before.
                file1 = null;
                picUrl1 = oldUrl1;//取消完成还原
            }
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                File file = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                file2 = file;
                picUrl2 = file == null ? picUrl2 : file.getAbsolutePath();
                getP().uploadPhoto(file2, orderId, orderType, 2);
            } else {
                file2 = null;
                picUrl2 = oldUrl2;
            }
        } else if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                File file = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                file3 = file;
                picUrl3 = file == null ? picUrl3 : file.getAbsolutePath();
                getP().uploadPhoto(file3, orderId, orderType, 3);
            } else {
                file3 = null;
                picUrl3 = oldUrl3;
            }
        } else if (requestCode == 13) {//系统相册
            if (data != null) {
                picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());
                File file = ImageUtil.getSmallImage(picUrl1, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                file1 = file;
                picUrl1 = file == null ? picUrl1 : file.getAbsolutePath();
                getP().uploadPhoto(file1, orderId, orderType, 1);
            }
        } else if (requestCode == 23) {//系统相册
            if (data != null) {
                picUrl2 = ImageUtil.getFilePathByUri(context, data.getData());
                File file = ImageUtil.getSmallImage(picUrl2, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                file2 = file;
                picUrl2 = file == null ? picUrl2 : file.getAbsolutePath();
                getP().uploadPhoto(file2, orderId, orderType, 2);
            }
        } else if (requestCode == 33) {//系统相册
            if (data != null) {
                picUrl3 = ImageUtil.getFilePathByUri(context, data.getData());
                File file = ImageUtil.getSmallImage(picUrl3, TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress, "拍照人：" + name + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                file3 = file;
                picUrl3 = file == null ? picUrl3 : file.getAbsolutePath();
                getP().uploadPhoto(file3, orderId, orderType, 3);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages so that a queued location() call cannot run after destroy, and
        // stops an active location client.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    public LocationClient locationClient;
    public String mAddress;


    /**
     * The listener keeps running until a fix has a radius under 100 and a latitude above 0.01; for
     * example, radius 40 at latitude 31.2 stops it, while radius 150 keeps it running.
     */
    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null)
                    return;
                if (bdLocation != null && bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                    locationClient.stop();
                }

                // Fixes without an address string are ignored, so mAddress only ever holds a
                // resolved address and otherwise stays null.
                if (TextUtils.isEmpty(bdLocation.getAddrStr()))
                    return;

                // A usable address removes any pending message 0, so no queued location() restart
                // runs after one.
                mHandler.removeCallbacksAndMessages(null);
                mAddress = LocationUtil.getAdress(bdLocation);
            }
        });
    }

    /**
     * Bound to the main looper; message 0 calls location() again, which replaces locationClient
     * with a new client.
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
     * Not sticky, so only signatures posted while this screen is registered are uploaded.
     * orderCode comes from the result events, so it is null if neither has arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSign(SignEvent event) {
        //上传签名
        getP().uploadSign(orderCode, event.url, event.file);
    }

    /**
     * Called by TakePhotoDialog before the camera opens. It records the capture path in the slot
     * that matches the request code (10, 20 or 30) so onActivityResult can compress that file;
     * other codes only set isTakePic again.
     */
    @Override
    public void onOpenCamera(int requestCode, String url) {
        isTakePic = true;
        switch (requestCode) {
            case 10:
                picUrl1 = url;
                break;
            case 20:
                picUrl2 = url;
                break;
            case 30:
                picUrl3 = url;
                break;
        }
    }
}
