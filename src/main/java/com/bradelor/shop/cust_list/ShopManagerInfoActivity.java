/*
 * Customer detail screen driven by ShopManagerInfoPresent. initData reads shop_id, edit and
 * is_closed from the intent and asks the presenter to build the function grid from the "auth_fun"
 * preference. onResume requests the customer record and the staff record each time the screen
 * becomes visible, and the presenter returns them through getSuccessInfo and setShopCust. Fields
 * filled by getSuccessInfo (shopName, boss name and phone, address, coordinates, image URL) are
 * shared by the click handlers, which open other screens, dial, navigate, or seal and unseal the
 * customer. Back presses go through back(), which checks for unsubmitted visit photos stored for
 * this shop.
 */
package com.bradelor.shop.cust_list;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.DividerGridItemDecoration;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.display.activity.DisplayManagerActivity;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.navigation.MapNavigation;
import com.bradelor.promotion.TotalPromotionActivity;
import com.bradelor.saledebt.activity.CustomerQKActivity;
import com.bradelor.shop.activity.AddShopActivity;
import com.bradelor.shop.activity.ImageShowActivity;
import com.bradelor.shop.activity.ShopPhotoAlbumActivity;
import com.bradelor.shop.activity.ShopSaleHistoryActivity;
import com.bradelor.shop.activity.ShopStockClientActivity;
import com.bradelor.shop.activity.ShopTakePhotoActivity;
import com.bradelor.shop.adapter.ShopFunctionAdapter;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.ShopCustBean;
import com.bradelor.shop.fragment.InvitationDialog;
import com.bradelor.shop.present.ShopManagerInfoPresent;
import com.bradelor.summary.activity.SummaryPrintActivity;
import com.bradelor.transfer.bean.User;
import com.bradelor.visitlog.activity.VisitLogActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerInfoActivity extends XActivity<ShopManagerInfoPresent> {


    @BindView(R.id.rcv_function)
    public RecyclerView rcvFunction;
    /**
     * Assigned only in showFunList, so initListener's call on it needs showFunList to have run
     * first.
     */
    public ShopFunctionAdapter mAdapter;
    /**
     * Built lazily on the first tap of ll_own and reused afterwards.
     */
    public SpinerPopWindow spUser;
    public CustomerInfo shopInfo;
    public int shopId;
    /**
     * Defaults to -1 when the extra is absent. Only 0 shows the edit icon and allows changing the
     * assigned staff.
     */
    public int isEdit;
    public String shopName, mBossName, mBossPhone;
    public String shopAddress, shopLongtitude, shopLatitude;
    /**
     * Starts empty so that the cv_image tap does nothing until a photo URL arrives.
     */
    public String shopImageUrl = "";
    /**
     * 0 means the customer is active: the toolbar_right2 tap asks to seal it, and any other value
     * asks to unseal it.
     */
    public int isClosed;
    /**
     * Built from the int preference, so a missing entry gives the string "0".
     */
    public String dealerId;

    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_area)
    public TextView tvArea;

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
    @BindView(R.id.iv_shop_image)
    public ImageView ivShopImage;
    @BindView(R.id.tv_boss_name)
    public TextView tvBossName;
    @BindView(R.id.tv_shop_address)
    public TextView tvShopAddress;
    @BindView(R.id.tv_netsale_type)
    public TextView tvNetsaleType;
    @BindView(R.id.ll_own)
    public View llOwn;
    @BindView(R.id.tv_own_user)
    public TextView tvOwnUser;

    @BindView(R.id.ll_detail)
    public View llDetail;
    @BindView(R.id.iv_show_all)
    public ImageView ivShowAll;
    @BindView(R.id.tv_staff_name)
    public TextView tvStaffName;
    @BindView(R.id.tv_history_sale)
    public TextView tvHistorySale;
    @BindView(R.id.tv_credit_money)
    public TextView tvCreditMoney;
    @BindView(R.id.tv_pre_money)
    public TextView tvPreMoney;
    @BindView(R.id.tv_pre_stock)
    public TextView tvPreStock;

    @BindView(R.id.ll_open)
    public View llOpen;

    @BindView(R.id.ll_close)
    public View llClose;

    @BindView(R.id.tv_open_time)
    public TextView tvOpenTime;

    @BindView(R.id.tv_close_time)
    public TextView tvCloseTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户详情");
        toolbar_left.setImageResource(R.mipmap.ic_back_black);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shop_id");
            isEdit = bundle.getInt("edit",-1);
            if (isEdit == 0) {
                toolbar_right.setImageResource(R.mipmap.sh_new_edit);
            }
            isClosed = bundle.getInt("is_closed", 0);
        }
        // The int is concatenated with "" to produce the string that InvitationDialog.setDealerId
        // receives.
        dealerId = ""+SharedPref.getInstance(getApplicationContext()).getInt("dealer_id",0);
        getP().initShopInfo(SharedPref.getInstance(context).getString("auth_fun",""));

    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the edit or photo screens shows
        // fresh data.
        getP().getCustomerInfo(shopId);
        getP().getShopCustInfo(shopId);
    }
    public void getSuccessInfo(NetResult<CustomerInfo> data) {

        // Fields and views change only on a 200 code with a body; any other reply only shows its
        // message, and the earlier values stay.
        if (data.code == 200 && data.data != null) {
            dismissLoadingDialog();
            shopInfo = data.data;
            shopName = shopInfo.getCust_name();
            tvShopName.setText(shopInfo.getCust_name());
            mBossName = shopInfo.getBoss();
            mBossPhone = shopInfo.getMobile();
            tvBossName.setText(mBossName + " " + mBossPhone);
            tvLevel.setText(shopInfo.class_name);
            tvChannel.setText(shopInfo.channel_name);
            tvArea.setText(shopInfo.area_name);
            tvDay.setText(shopInfo.visit_cycle + "天/次");
            // Removes the first "[" and every "]" from the string form, so "[North, East]" becomes
            // "North, East".
            tvLine.setText(shopInfo.line_name.
                    toString().
                    replaceFirst("\\[", "").
                    replaceAll("]", ""));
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

            // Takes the first non-empty photo in the order 1 to 4. Example: photo1 is empty and
            // photo2 is "a.jpg", so shopImageUrl becomes "a.jpg". If all four are empty, the field
            // keeps its earlier value.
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
                // The appended query asks the image host for a 77 by 77 filled resize, so only a
                // thumbnail is fetched for the small card.
                GlideUtils.load(context,shopImageUrl +"?x-oss-process=image/resize,m_fill,w_77,h_77",ivShopImage);
            }
            shopAddress = shopInfo.getAddress();
            tvShopAddress.setText(shopAddress);

            shopLatitude = shopInfo.getLatitude();
            shopLongtitude = shopInfo.getLongitude();

            // "0" leaves the label enabled, so the tv_netsale_type tap can open the invitation
            // dialog. For any other value the label is disabled, Android delivers no click for it,
            // and the owning-staff row is shown instead.
            if (shopInfo.getIs_open_store().equals("0")) {
                tvNetsaleType.setText("未开通");
                tvNetsaleType.setEnabled(true);
                tvNetsaleType.setTextColor(getResources().getColor(R.color.gray_8c));

                llOwn.setVisibility(View.GONE);

            } else {
                tvNetsaleType.setText("已开通");
                tvNetsaleType.setEnabled(false);
                tvNetsaleType.setTextColor(getResources().getColor(R.color.gray_b3));

                llOwn.setVisibility(View.VISIBLE);
                tvOwnUser.setText(shopInfo.shop_staff);
            }

            tvHistorySale.setText(shopInfo.getNum_order());
            tvCreditMoney.setText(shopInfo.getQiankuan());
            tvPreMoney.setText(shopInfo.getYucunkuan());
            tvPreStock.setText(shopInfo.getYucunhuo() + "种商品");

            // Each open or close row appears only when its user name is present, and its text is
            // the name followed directly by the time.
            if (TextUtils.isEmpty(shopInfo.open_user_name)) {
                llOpen.setVisibility(View.GONE);
            } else {
                llOpen.setVisibility(View.VISIBLE);
                tvOpenTime.setText(shopInfo.open_user_name + shopInfo.last_open_time);
            }
            if (TextUtils.isEmpty(shopInfo.close_user_name)) {
                llClose.setVisibility(View.GONE);
            } else {
                llClose.setVisibility(View.VISIBLE);
                tvCloseTime.setText(shopInfo.close_user_name + shopInfo.last_close_time);
            }
        }else {
            showMsg(data.message);
        }

    }


    @Override
    public void initListener() {
        // The grid items are integer codes, and each case below opens one screen for this shop; a
        // code with no case does nothing on tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (mAdapter.getData().get(position)) {
                case 8:
                    Router.newIntent(context)
                            .to(VisitLogActivity.class)
                            .putInt("shop_id", shopId)
                            .putInt("manager", 1)
                            .launch();
                    break;
                case 9:
                    Router.newIntent(context)
                            .to(ShopPhotoAlbumActivity.class)
                            .putString("shop_name", shopName)
                            .putInt("cust_id", shopId)
                            .launch();
                    break;
                case 12:
                    // Same entry points as the ll_pre_money and ll_pre_stock rows: type 1 opens
                    // the deposit list and type 2 the goods list.
                    PreSaveActivity.start(context, 1, "客户预存款", shopId, shopName);
                    break;
                case 13:
                    PreSaveActivity.start(context, 2, "客户预存货", shopId, shopName);
                    break;
                case 14:
                    Router.newIntent(context)
                            .to(DisplayManagerActivity.class)
                            .putInt("shop_id",shopId)
                            .putString("shop_name",shopName)
                            .launch();
                    break;
                case 16:
                    Router.newIntent(context)
                            .to(TotalPromotionActivity.class)
                            .putInt("id", shopId)
                            .launch();
                    break;
                case 17:
                    Router.newIntent(context)
                            .to(SummaryPrintActivity.class)
                            .putInt("shop_id", shopId)
                            .putString("shop_name", shopName)
                            .putString("boss", mBossName)
                            .putString("phone", mBossPhone)
                            .putString("address", tvShopAddress.getText().toString())
                            .launch();
                    break;
            }

        });
    }
    @Override
    public ShopManagerInfoPresent newP() {
        return new ShopManagerInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail2;
    }


    @OnClick({R.id.tv_navigation, R.id.iv_navigation, R.id.tv_look_stock, R.id.back, R.id.ll_sale_history, R.id.ll_arrears, R.id.toolbar_right, R.id.tv_phone, R.id.toolbar_right2, R.id.ll_own, R.id.fl_show_all, R.id.cv_image, R.id.ll_pre_money, R.id.ll_pre_stock, R.id.tv_phone_number, R.id.tv_netsale_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
            case R.id.tv_phone_number:
                // Without CALL_PHONE a tip popup stays up while the permission is requested and is
                // dismissed on either answer. Both granted paths build the same ACTION_DIAL intent
                // from mBossPhone.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)) {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context);
                    tipMsgPopupWindow.setMsg("拨打客户电话，需允许本软件开启电话服务")
                            .show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> {
                                tipMsgPopupWindow.dismiss();
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + mBossPhone));
                                    startActivity(intent);
                                } else {
                                    showMsg("没有相关权限");
                                }
                            });
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mBossPhone));
                    startActivity(intent);
                }
                break;
            case R.id.tv_navigation:
            case R.id.iv_navigation:
                // Stops only when both coordinates convert to 0 and the address is empty. Example:
                // longitude "0", latitude "0" and address "Main St" still start navigation with
                // that address.
                if (StringUtils.toDouble(shopLongtitude) == 0 && StringUtils.toDouble(shopLatitude) == 0
                        && TextUtils.isEmpty(shopAddress)) {
                    showMsg("该店铺暂无定位信息");
                    return;
                }
                MapNavigation navigation = new MapNavigation(this, tvShopName.getText().toString(),
                        StringUtils.toDouble(shopLatitude), StringUtils.toDouble(shopLongtitude), shopAddress);
                navigation.start();
                break;
            case R.id.cv_image:
                if (!TextUtils.isEmpty(shopImageUrl)) {
                    Router.newIntent(context)
                            .to(ImageShowActivity.class)
                            .putInt("position", -1)
                            .putString("url", shopImageUrl)
                            .launch();
                }
                break;
            case R.id.back:
                back();
                break;


            case R.id.ll_sale_history:
                Router.newIntent(context).
                        to(ShopSaleHistoryActivity.class).
                        putInt("shop_id", shopId).
                        putInt("only_look", 1).
                        launch();
                break;
            case R.id.ll_arrears:
                Router.newIntent(context).
                        to(CustomerQKActivity.class).
                        putInt("shop_id", shopId).
                        putString("shop_name",shopName).
                        putInt("from", 100).
                        launch();
                break;
            case R.id.ll_pre_money:
                PreSaveActivity.start(context, 1, "客户预存款", shopId, shopName);
                break;
            case R.id.ll_pre_stock:
                PreSaveActivity.start(context, 2, "客户预存货", shopId, shopName);
                break;

            case R.id.fl_show_all:
                if (llDetail.getVisibility() == View.VISIBLE) {
                    llDetail.setVisibility(View.GONE);
                    ivShowAll.setImageResource(R.mipmap.visit_all_up);
                } else {
                    // Refetches the staff name only when its label is still empty, which avoids a
                    // request on every expand.
                    if (TextUtils.isEmpty(tvStaffName.getText().toString())) {
                        getP().getShopCustInfo(shopId);
                    }
                    llDetail.setVisibility(View.VISIBLE);
                    ivShowAll.setImageResource(R.mipmap.visit_all_down);
                }
                break;
            // Opens the edit form in "edit" mode for this customer id.
            case R.id.toolbar_right:
                Router.newIntent(context)
                        .to(AddShopActivity.class)
                        .putString("flag", "edit")
                        .putInt("cust_id", shopId)
                        .launch();
                break;
            case R.id.tv_netsale_type:
                // Reached only while the label is enabled, that is when is_open_store was "0".
                InvitationDialog.create(getSupportFragmentManager())
                        .setDealerId(dealerId)
                        .setmShopId(shopId)
                        .show();
                break;
            case R.id.tv_look_stock:
                Router.newIntent(context)
                        .to(ShopStockClientActivity.class)
                        .putString("name", shopName)
                        .putString("boss", mBossName + mBossPhone)
                        .putInt("shop_id", shopId)
                        .launch();
                break;
            case R.id.toolbar_right2:
                CustomDialogFragment sealDialog = CustomDialogFragment.create(getSupportFragmentManager());
                // The third argument to changeShopStatus is the opposite of isClosed: 0 seals an
                // active customer and 1 unseals a sealed one. changeStatus then shows a toast and
                // closes the screen.
                if (isClosed == 0) {
                    sealDialog.setTitle("确定要封存该客户吗？")
                            .setContent("封存后该客户仅能在后台已封存中查看，且不可开单!")
                            .setCancelContent("再想想").setCancelColor(Color.parseColor("#333333"))
                            .setCancelListener(v -> sealDialog.dismissDialogFragment())
                            .setOkContent("确定").setOkColor(Color.parseColor("#1A70FB"))
                            .setOkListener(v -> {
                                getP().changeShopStatus(shopId, sealDialog, 0);
                            }).show();
                } else {
                    sealDialog.setTitle("确定要解封该客户吗？")
                            .setCancelContent("再想想").setCancelColor(Color.parseColor("#333333"))
                            .setCancelListener(v -> sealDialog.dismissDialogFragment())
                            .setOkContent("确定").setOkColor(Color.parseColor("#1A70FB"))
                            .setOkListener(v -> {
                                getP().changeShopStatus(shopId, sealDialog, 1);
                            }).show();
                }
                break;
            case R.id.ll_own:
                // Staff can be reassigned only in edit mode (edit extra 0) and after the customer
                // record has loaded.
                if (isEdit == 0) {
                    if (shopInfo == null) return;
                    if (spUser == null) {
                        // The list is captured when the popup is first built, so later refreshes
                        // of shopInfo do not change the choices shown.
                        List<User> shop_staff_list = shopInfo.shop_staff_list;
                        spUser = new SpinerPopWindow(context, shop_staff_list, (parent, itemView, position, id) -> {
                            User staff = shop_staff_list.get(position);
                            // Choosing the staff already shown only closes the popup. Choosing
                            // another one updates the label at once, before the presenter call,
                            // and passes spUser along with the staff id.
                            if (!tvOwnUser.getText().toString().equals(staff.user_name)) {
                                tvOwnUser.setText(staff.user_name);
                                getP().changeShopStaff(shopId, staff.id, spUser);
                            } else {
                                spUser.dismiss();
                            }
                        });
                        spUser.setWidth(llOwn.getWidth());
                    }
                    spUser.show(llOwn);
                }
                break;
        }
    }

    public void setShopCust(ShopCustBean data) {
        // Guards against the view being unbound when the staff reply arrives.
        if (tvStaffName != null)
            tvStaffName.setText(data.staff_name);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same unsubmitted-photo check as the toolbar back
        // arrow.
        back();
    }


    public final void back() {
        DaoSession session = DaoManager.getInstance().getDaoSession();
        // detachAll clears the DAO's cached entities so that the query and counts below read the
        // current database rows.
        session.getPhotoTypeDao().detachAll();
        // Looks for photo_type rows with tag 0 for this shop. If any exist, the user must choose
        // between submitting and clearing before the screen closes.
        if (session.getPhotoTypeDao().queryBuilder().
                where(PhotoTypeDao.Properties.Tag.eq(0), PhotoTypeDao.Properties.ShopId.eq(shopId)).count() > 0) {
            CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
            customDialogFragment.setTitle("温馨提示")
                    .setContent("有未提交的拜访拍照，是否提交？")
                    .setOkContent("去提交").setOkListener(v -> {
                customDialogFragment.dismiss();
                Router.newIntent(context)
                        .to(ShopTakePhotoActivity.class)
                        .putInt("custId", shopId)
                        .putString("shop_name", shopName)
                        .putString("address", shopAddress)
                        .launch();
            })
                    .setCancelContent("清除照片")
                    .setCancelListener(v -> {
                        // Clearing deletes only this shop's tag-0 rows and then detaches again so
                        // the DAO cache matches the table.
                        session.getDatabase().execSQL("delete from photo_type where tag = 0 and shop_Id = "+shopId);
                        session.getPhotoTypeDao().detachAll();
                        // The bitmap files on disk are deleted only when the whole photo_type
                        // table is empty, so photos kept for other shops keep their files.
                        if (session.getPhotoTypeDao().count() == 0) {
                            ImageUtil.deleteBitmapDiskFile(getApplicationContext());
                        }
                        customDialogFragment.dismiss();
                        finish();
                    }).show();
        } else {
            finish();
        }

    }

    public void showFunList(ArrayList<Integer> list, int isDeleted) {
        // Lays out the codes in a three-column grid; this call also creates the adapter that
        // initListener uses.
        mAdapter = new ShopFunctionAdapter(list,1);
        rcvFunction.setLayoutManager(new GridLayoutManager(this, 3));
        rcvFunction.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.item_divider_drawable));
        rcvFunction.setAdapter(mAdapter);
        // The seal toggle appears only when isDeleted is 0, and its icon follows isClosed, which
        // was read from the intent in initData.
        if (isDeleted == 0) {
            if (isClosed == 0) {
                toolbar_right2.setImageResource(R.mipmap.new_set_down);
            } else {
                toolbar_right2.setImageResource(R.mipmap.new_set_up);
            }
            toolbar_right2.setVisibility(View.VISIBLE);
        } else {
            toolbar_right2.setVisibility(View.GONE);
        }

    }
    public void changeStatus(int is_closed) {
        if (is_closed == 0) {
            ToastUtils.showToast("已封存");
        } else {
            ToastUtils.showToast("已解封");
        }

        finish();
    }
}
