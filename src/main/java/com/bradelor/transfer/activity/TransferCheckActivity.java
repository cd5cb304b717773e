/*
 * Shows one stock transfer order for review and handles its audit, payment, cancellation, editing,
 * signing and photos. initData reads the order id from the extras and asks TransferCheckPresent
 * for the details. initTitle and showAuth then decide which footer buttons appear, and fillInfo
 * hands the rows to TransferCheckAdapter. Button handlers call into the presenter, and public
 * methods such as checkOk, checkFail, deleteFail, showPhoto and upPhotoFail take results back into
 * this screen's state. Up to three photos are taken or picked, watermarked with user name, time
 * and a located address, then uploaded per slot; the oldUrl fields hold the value to roll back to.
 */
package com.bradelor.transfer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.EditEvent;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.ShareChosedDialog;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.fragment.TakePhotoDialog;
import com.bradelor.location.LocationUtil;
import com.bradelor.net.NetWork;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.activity.SignNameActivity;
import com.bradelor.sale.bean.SignEvent;
import com.bradelor.sale.fragment.OrderImageDialog;
import com.bradelor.transfer.adapter.TransferCheckAdapter;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.bean.TCSubmitBean;
import com.bradelor.transfer.present.TransferCheckPresent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferCheckActivity extends XActivity<TransferCheckPresent> implements ImageUtil.OnOpenCameraLisener {
    @BindView(R.id.tvTitle)
    public TextView mBtn;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.btnView_rlv)
    public View btnView;
    @BindView(R.id.tvLeft)
    public TextView tvLeft;
    @BindView(R.id.rlv)
    public RecyclerView mRView;
    @BindView(R.id.biv_left)
    public TextView tvEdit;
    @BindView(R.id.biv_audit)
    public TextView tvAudit;

    /**
     * Stays null when the activity starts without extras, because initAdapter runs only inside
     * that branch; initListener checks for this.
     */
    public TransferCheckAdapter mAdapter;

    /**
     * Holds the name view and goods row of the most recent spec chooser request; the shared
     * childPop listener reads both when an item is picked.
     */
    public TextView tvChildName;
    public BillAllotDetailBean.GoodsBean currentGoods;
    public TextView tvSign;
    public SpinerPopWindow childPop;
    public int mId;
    /**
     * Becomes true only when showAuth gets is_check == 1; it is passed to every billAllotInfo call
     * and decides whether clearFocus acts.
     */
    public boolean isCheck = false;
    /**
     * One-shot guards against double taps: isClickSub blocks repeated audit submits until
     * checkFail resets it, and isClickDel blocks repeated cancel dialogs until the user backs out
     * or deleteFail runs.
     */
    public boolean isClickSub = true;
    public boolean isClickDel = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_check;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("审核");
        toolbar_title.setText("审核调拨单");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.bg_order_detail_dy);
        toolbar_right2.setImageResource(R.mipmap.ic_help);
        tvEdit.setText("取消调拨");
        tvDelete.setText("审核");
        tvAudit.setText("修改");
        tvLeft.setVisibility(View.GONE);

        viewMiddle.setVisibility(View.GONE);
        tvEdit.setTextColor(Color.parseColor("#666666"));
        tvEdit.setBackgroundResource(R.drawable.all_btn_selector_gray);
        btnView.setVisibility(View.GONE);

        // Must be read before initAdapter below, because initAdapter uses isNeedPhoto to decide
        // whether photo taps and location tracking get wired up.
        isNeedPhoto = SharedPref.getInstance(context).getInt("order_photo", 0) == 1;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initAdapter();

            mId = bundle.getInt("id");
            // isCheck is still false here; once permissions are known, later reloads in updateView
            // and setPayResult pass the updated flag.
            getP().billAllotInfo(mId, isCheck);
        }
        XLog.e("MSG", "data==" + getIntent().getData(), new Object[0]);
    }

    public View photoView;
    public ImageView ivPhoto1, ivPhoto2, ivPhoto3;
    @BindView(R.id.footer_view)
    public View footerBtn;
    @BindView(R.id.viewMiddle)
    public View viewMiddle;

    public final void initAdapter() {
        mRView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous subclass sends the adapter's spec chooser taps to showChildPop, recording
        // the row and its name view first.
        mAdapter = new TransferCheckAdapter() {
            @Override
            public void choseGoodsListener(BillAllotDetailBean.GoodsBean goodsBean, TextView tvName, View view) {
                tvChildName = tvName;
                currentGoods = goodsBean;
                showChildPop(view);
            }
        };
        mAdapter.setCheck(isCheck);
        // Price editing is switched on only when the cached edit_price_allot setting equals 1; any
        // other value, including the default 0, leaves it off.
        mAdapter.setEditPrice(SharedPref.getInstance(context).getInt("edit_price_allot", 0) == 1);

        mRView.setAdapter(mAdapter);

        // This tail footer holds the sign button; showSign and initTitle later add the signature
        // and photo footers after it.
        View view = View.inflate(context, R.layout.item_order_tail, null);

        tvSign = view.findViewById(R.id.tvSign);
        tvSign.setText("签名");
        tvSign.setOnClickListener(v -> Router.newIntent(context).to(SignNameActivity.class).launch());
        mAdapter.addFooterView(view);//添加底部按钮


        photoView = LayoutInflater.from(context).inflate(R.layout.item_order_photo, null);
        ivPhoto1 = photoView.findViewById(R.id.iv_photo1);
        ivPhoto2 = photoView.findViewById(R.id.iv_photo2);
        ivPhoto3 = photoView.findViewById(R.id.iv_photo3);

        // Tap handlers and location start only when photos are enabled. Without this, the photo
        // footer may still show existing pictures, but taps do nothing.
        if (isNeedPhoto) {
            initPhoto();
            location();
        }
    }

    @Override
    public void initListener() {
        // Checked because mAdapter is null when no extras were passed.
        if (mAdapter != null) {
            mAdapter.setClickListener((item, action, position) -> {
                // Action 0 opens the related orders of this transfer. Any other action opens the
                // detail page of info.old_id, which reads orderInfo and so needs the details
                // already loaded.
                if (action == 0) {
                    Router.newIntent(context).to(TransferRelOrdersActivity.class).putInt("allot_id", mId).launch();
                } else {
                    Router.newIntent(context).to(TransferDetailActivity.class).putInt("id", orderInfo.info.old_id).putInt("do", 1).launch();
                }
            });
        }
    }

    @OnClick({R.id.tvBack, R.id.tvTitle, R.id.biv_left, R.id.tvDelete, R.id.biv_audit, R.id.tvPrint, R.id.tvShare})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvTitle:
            // The title button and tvDelete share one path: clear any edit focus so the adapter's
            // typed values are committed, then submit or pay.
            case R.id.tvDelete:
                clearFocus();
                if (isClickSub) {
                    isClickSub = false;
                    // Once initTitle has relabelled tvDelete for an unpaid online-pay order, this
                    // button pays instead of auditing. The guard resets at once because no submit
                    // is pending, and gotoPay runs only when ClickUtils.check(v) returns false.
                    if (tvDelete.getText().toString().contains("支付")) {
                        isClickSub = true;
                        if (!ClickUtils.check(v))
                            getP().gotoPay(mId + "");
                        return;
                    }
                    // isClickSub stays false until checkFail; on success checkOk closes the
                    // screen.
                    getP().billAllotCheck(mId, mAdapter.getData());
                }
                break;
            case R.id.tvPrint:
                Router.newIntent(context).to(PrintChoseActivity.class).putInt("id", mId).putInt("from", 17).launch();
                break;
            case R.id.tvShare:
                // Sharing is ignored until the details have arrived; the third link is the H5
                // address with no_price=1 appended.
                if (orderInfo != null)
                    ShareChosedDialog.create(getSupportFragmentManager())
                            .setShareUrl1(orderInfo.share_address)
                            .setShareUrl2(orderInfo.share_address_h5)
                            .setShareUrl3(orderInfo.share_address_h5 + "&no_price=1")
                            .setTitle(orderInfo.company_name + "调拨单")
                            .setContent("调拨单号：\n" + orderInfo.info.allot_code)
                            .show();
                break;
            case R.id.biv_left:
                if (isClickDel) {
                    isClickDel = false;
                    // Cancelling needs orderInfo, so this case expects the details to be loaded. A
                    // paid online-pay order gets a refund warning whose roles are swapped: the
                    // cancel-side button confirms the cancellation and the ok-side button keeps
                    // the order.
                    if (orderInfo.info.is_wxpay == 1 && orderInfo.info.pay_status != 0) {
                        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                        dialogFragment.setTitle("确定要取消调拨吗？")
                                .setContent("该调拨单已完成在线支付，取消调拨后钱款将原路返回")
                                .setOkContent("再想想")
                                .setOkColor(Color.parseColor("#333333"))
                                .setCancelContent("确定取消")
                                .setCancelColor(Color.WHITE)
                                .setCancelBackgroundColor(Color.parseColor("#1A70FB"))
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogFragment.dismissDialogFragment();
                                        // isClickDel stays false here; only deleteFail re-enables
                                        // the cancel button.
                                        getP().deleteOrder(mId, orderInfo.info.allot_type_id);
                                    }
                                }).setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isClickDel = true;
                                dialogFragment.dismissDialogFragment();
                            }
                        }).show();
                    } else {
                        // For unpaid or offline orders, the ok-side button confirms and the
                        // cancel-side button backs out and re-enables the cancel button.
                        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                        dialogFragment.setTitle("温馨提示!")
                                .setContent("确定要取消调拨吗？")
                                .setOkContent("确定")
                                .setOkColor(Color.parseColor("#1A70FB"))
                                .setCancelContent("取消")
                                .setCancelColor(Color.parseColor("#333333"))
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isClickDel = true;
                                        dialogFragment.dismissDialogFragment();
                                    }
                                }).setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFragment.dismissDialogFragment();
                                getP().deleteOrder(mId, orderInfo.info.allot_type_id);
                            }
                        }).show();
                    }
                }
                break;

            case R.id.biv_audit:
                clearFocus();
                // The edit screen depends on allot type. Type 3 sends orderInfo.goods, with out_id
                // as stock_id and in_id as car_id. Type 4 sends showGoods with the two ids swapped
                // and depot_in as stock_name. Every other type goes to TransferOrderEditActivity
                // with showGoods.
                int typeId = orderInfo.info.allot_type_id;
                String remark = orderInfo.info.remark;
                if (typeId == 3) {
                    // Posted sticky so the editor gets the goods when it registers, even though it
                    // starts after this post.
                    EventBus.getDefault().postSticky(new EditEvent(orderInfo.goods));
                    Router.newIntent(this).to(ApplyCarDepositEditActivity.class)
                            .putInt("type", typeId)
                            .putInt("id", orderInfo.info.allot_id)
                            .putInt("stock_id", orderInfo.info.out_id)
                            .putInt("car_id", orderInfo.info.in_id)
                            .putString("remark", TextUtils.isEmpty(remark) ? "" : remark)
                            .putString("stock_name", orderInfo.info.depot_out)
                            .launch();
                } else if (typeId == 4) {
                    EventBus.getDefault().postSticky(new EditEvent(orderInfo.showGoods));
                    Router.newIntent(this).to(ApplyCarDepositEditActivity.class)
                            .putInt("type", typeId)
                            .putInt("id", orderInfo.info.allot_id)
                            .putInt("car_id", orderInfo.info.out_id)
                            .putInt("stock_id", orderInfo.info.in_id)
                            .putString("remark", TextUtils.isEmpty(remark) ? "" : remark)
                            .putString("stock_name", orderInfo.info.depot_in)
                            .launch();
                } else {
                    EventBus.getDefault().postSticky(new EditEvent(orderInfo.showGoods));
                    Router.newIntent(this).to(TransferOrderEditActivity.class)
                            .putInt("id", orderInfo.info.allot_id)
                            .putInt("out_id", orderInfo.info.out_id)
                            .putInt("in_id", orderInfo.info.in_id)
                            .putString("remark", TextUtils.isEmpty(remark) ? "" : remark)
                            .launch();
                }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // A return through the app's own scheme is treated as a finished payment. The lock call's
        // result is ignored, and setPayResult(1) reloads the details straight away.
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("bradelor")) {
            NetWork.payAlipyLock(mId + "", new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                }

                @Override
                public void onNext(NetResult netResult) {
                }
            }, null);
            setPayResult(1);
        }

        XLog.e("MSG", "check onnewIntent " + uri, new Object[0]);
    }

    /**
     * 清除输入框焦点
     */
    public final void clearFocus() {
        // Only in check mode can rows hold editable fields; clearing focus makes a focused
        // EditText give up its value before the adapter data is read.
        if (isCheck) {
            View view = context.getWindow().getCurrentFocus();
            if (view != null && view instanceof EditText) {
                view.clearFocus();
            }
        }
    }

    @Override
    public TransferCheckPresent newP() {
        return new TransferCheckPresent();
    }

    public void fillInfo(List<MultipleItemEntity> multipleItemEntities) {
        // Replaces every adapter row; the footers added here stay in place.
        mAdapter.setList(multipleItemEntities);
    }

    public void checkFail() {
        isClickSub = true;
    }

    public void deleteFail() {
        isClickDel = true;
    }

    public void checkOk() {
        // Broadcasts TCSubmitBean so other listeners can refresh, then closes the screen.
        EventBus.getDefault().post(new TCSubmitBean());
        finish();
    }

    public BillAllotDetailBean orderInfo;

    /**
     * Stores the bean in orderInfo, which the click handlers, initListener and showAuth all
     * dereference, so those paths need this call to have run first.
     */
    public void initTitle(BillAllotDetailBean billAllotDetailBean) {
        orderInfo = billAllotDetailBean;
        toolbar_title.setText("查看" + billAllotDetailBean.info.allot_type);

        // With no signature yet, the sign button shows. With one, the button is hidden and the
        // image is added as a footer.
        boolean isShow = TextUtils.isEmpty(billAllotDetailBean.info.sign_url);
        if (isShow) {
            tvSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.GONE);

            showSign(billAllotDetailBean.info.sign_url, true);
        }

        //待审核
        if (billAllotDetailBean.info.allot_status.equals("待审核")) {
            footerBtn.setVisibility(View.VISIBLE);
            if (orderInfo.info.is_wxpay == 1) {//微信支付
                tvAudit.setVisibility(View.GONE);
            }
            if (orderInfo.info.allot_type_id == 1) {
                tvAudit.setVisibility(View.GONE);
            } else {
                tvAudit.setVisibility(View.VISIBLE);
            }
            tvEdit.setVisibility(View.VISIBLE);
        } else if (billAllotDetailBean.info.is_wxpay == 1 && billAllotDetailBean.info.pay_status == 0) {
            footerBtn.setVisibility(View.VISIBLE);
            tvAudit.setVisibility(View.VISIBLE);
            tvDelete.setText("支付");
        } else {
            tvAudit.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            // Any other non-pending order hides the whole footer and switches the adapter out of
            // check mode.
            if (!billAllotDetailBean.info.allot_status.equals("待审核")) {
                footerBtn.setVisibility(View.GONE);
                mAdapter.setCheck(false);
            } else if (isCheck) {
                footerBtn.setVisibility(View.VISIBLE);
            } else {
                footerBtn.setVisibility(View.GONE);
            }
        }

        boolean hasPhoto = false;

        // Each non-empty photo URL becomes both the current and the rollback value for its slot,
        // with the add-photo icon as placeholder.
        if (!TextUtils.isEmpty(orderInfo.info.photo_url1)) {
            hasPhoto = true;
            picUrl1 = orderInfo.info.photo_url1;
            oldUrl1 = picUrl1;
            GlideUtils.load(context, picUrl1, ivPhoto1, R.mipmap.ic_add_photo);
        }
        if (!TextUtils.isEmpty(orderInfo.info.photo_url2)) {
            hasPhoto = true;
            picUrl2 = orderInfo.info.photo_url2;
            oldUrl2 = picUrl2;
            GlideUtils.load(context, picUrl2, ivPhoto2, R.mipmap.ic_add_photo);
        }
        if (!TextUtils.isEmpty(orderInfo.info.photo_url3)) {
            hasPhoto = true;
            picUrl3 = orderInfo.info.photo_url3;
            oldUrl3 = picUrl3;
            GlideUtils.load(context, picUrl3, ivPhoto3, R.mipmap.ic_add_photo);
        }

        if (hasPhoto || isNeedPhoto) {
            // Removing first keeps a reload from adding the photo footer twice, and it also moves
            // the footer after any signature footer added above.
            mAdapter.removeFooterView(photoView);
            mAdapter.addFooterView(photoView);
        }

        String auth_fun = SharedPref.getInstance(context).getString("auth_fun", "");
        // Permissions come from the cached auth_fun string. showAuth then narrows the buttons set
        // above, so it must run after this method.
        getP().checkAuth(auth_fun);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateView(ApplyCarDepositOkBean refreshEvent) {
        if (refreshEvent != null) {
            XLog.e("MSG", "updateView-" + refreshEvent.id, new Object[0]);
            if (!TextUtils.isEmpty(refreshEvent.id)) {
                mId = StringUtils.toInt(refreshEvent.id);
                getP().billAllotInfo(mId, isCheck);
            }
        }
        // Clears every sticky event, including this one and any EditEvent posted before launching
        // an editor, so none is delivered again. It then leaves one sticky TCSubmitBean for later
        // subscribers.
        EventBus.getDefault().removeAllStickyEvents();

        EventBus.getDefault().postSticky(new TCSubmitBean());

    }

    /**
     * is_check == 1 shows the audit button and turns on check mode. Otherwise the button is hidden
     * unless it is the pay button. isAudit and isDelete can only hide the edit and cancel buttons,
     * never show them.
     */
    public void showAuth(int is_check, boolean isAudit, boolean isDelete) {
        if (is_check == 1) {
            tvDelete.setVisibility(View.VISIBLE);
            isCheck = true;
        } else if (!tvDelete.getText().toString().contains("支付")) {
            tvDelete.setVisibility(View.GONE);
        }
        if (tvAudit.getVisibility() == View.VISIBLE && !isAudit) {
            tvAudit.setVisibility(View.GONE);
        }

        if (tvEdit.getVisibility() == View.VISIBLE && !isDelete) {
            tvEdit.setVisibility(View.GONE);
        }

        //微信支付且已支付时不能修改
        if (orderInfo.info.is_wxpay == 1 && orderInfo.info.pay_status != 0) {
            tvAudit.setVisibility(View.GONE);
        }

        // Type 1 orders never enter editable check mode, even when the user may audit.
        if (orderInfo.info.allot_type_id != 1 && isCheck) {
            mAdapter.setCheck(true);
        }
    }


    public final void showChildPop(View view) {
        // The popup is built once and reused. Its listener reads currentGoods and tvChildName when
        // an item is picked, so it always acts on the row that opened it most recently.
        if (childPop == null)
            childPop = new SpinerPopWindow(context, null, (parent, view1, position, id) -> {
                MoreTasteBean child = currentGoods.child.get(position);
                // Picking the current spec does nothing. Otherwise the new id and attr go to the
                // goods and every unit, and the label shows name then attr, e.g. "Tea" with attr
                // "Lemon" reads "TeaLemon". goods_child_id must be non-null for this comparison.
                if (!currentGoods.goods_child_id.equals(child.id)) {
                    currentGoods.goods_child_id = child.id;
                    currentGoods.goods_child_attr = child.attr;
                    for (BillAllotDetailBean.GoodsBean.SubBean subBean : currentGoods.units) {
                        subBean.goods_child_id = child.id;
                        subBean.goods_child_attr = child.attr;
                    }
                    tvChildName.setText(currentGoods.goods_name + child.attr);
                }
                childPop.dismiss();
            });
        // The popup matches the width of the row's name view and lists that row's child specs.
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currentGoods.child);
        childPop.show(view);
    }

    private View signView;

    public void showSign(String url, boolean isAdd) {
        // Forced from initTitle for an existing signature; otherwise a new signature is shown only
        // while the sign button is still visible.
        if (isAdd || tvSign.getVisibility() == View.VISIBLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_repele_sign, null);
            ImageView ivSign = view.findViewById(R.id.iv_sign);
            ((TextView) view.findViewById(R.id.tv_sign_tip)).setText("签字确认：");
            // Only one signature footer is kept; a newer one replaces the earlier view.
            if (signView != null) {
                mAdapter.removeFooterView(signView);
            }
            signView = view;
            mAdapter.addFooterView(view);

            GlideUtils.load(context, url, ivSign);

            tvSign.setVisibility(View.GONE);
        }
    }

    public void setPayResult(int result) {
        // Only 1 counts as success and reloads the order under the current isCheck; any other
        // value shows a failure toast.
        if (result == 1) {//支付成功
            getP().billAllotInfo(mId, isCheck);
        } else {//失败
            ToastUtils.showToast("支付失败");
        }
    }

    public LocationClient locationClient;

    public final void location() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) return;
                // Updates stop once a fix is within 100 metres with latitude above 0.01. Coarser
                // fixes keep the client running, but any fix with a non-empty address text still
                // updates mAddress.
                if (bdLocation != null && bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                    locationClient.stop();
                }

                if (TextUtils.isEmpty(bdLocation.getAddrStr())) return;

                // Once an address is known, any queued what == 0 restart message is dropped.
                mHandler.removeCallbacksAndMessages(null);
                mAddress = LocationUtil.getAdress(bdLocation);
            }
        });
    }

    /**
     * A message with what == 0 restarts location on the main thread; other messages are ignored.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                TransferCheckActivity.this.location();
            }
        }
    };


    /**
     * mAddress feeds the watermark's location line and is empty until a fix with an address
     * arrives. Per slot, oldUrl is the last confirmed URL to roll back to, and file is the local
     * watermarked image.
     */
    public String mAddress;
    public String oldUrl1;
    public File file1;
    public String oldUrl2;
    public File file2;
    public String oldUrl3;
    public File file3;

    /**
     * Blocks a second camera open until onOpenCamera or onRestart resets it.
     */
    public boolean isTakePic = true;

    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    public boolean isNeedPhoto;

    public final void initPhoto() {


        ivPhoto1.setOnClickListener(v -> {
            // Tapping a slot that has a local file or a URL opens the image dialog; an empty slot
            // opens the camera with request code 10.
            if (!isNeedPhoto) return;

            if (file1 != null || !TextUtils.isEmpty(picUrl1)) {
                OrderImageDialog.create(getSupportFragmentManager())
                        .setUrl(picUrl1)
                        .setFile(file1)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String url, File file) {
                                // A changed image is accepted only when the slot already has a URL
                                // and the new one differs; a slot with only a local file ignores
                                // the result.
                                if (picUrl1 != null && url != null && !url.equals(picUrl1)) {
                                    picUrl1 = url;
                                    //加水印
                                    String userName = SharedPref.getInstance(context).getString("user_name", "");
                                    String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                                    // The watermark holds the address line, empty without a
                                    // location, and a photographer line with the cached user name
                                    // and the current time.
                                    file1 = ImageUtil.getSmallImage(picUrl1, address,
                                            "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                    // When the watermarked copy can't be made, the slot keeps the
                                    // unmarked path, and the null file is still passed to
                                    // uploadPhoto.
                                    picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                                    getP().uploadPhoto(file1, mId + "", 1);
                                }
                            }

                            @Override
                            public void delete() {
                                // Delete clears slot 1 on the server with an empty URL and no
                                // file.
                                getP().savePhoto(mId + "", "", 1, null);//这里的file传空的
                            }
                        })
                        .show();
            } else {
                // Request codes 10, 20 and 30 map camera results to slots 1, 2 and 3 in
                // onActivityResult and onOpenCamera.
                openCamera(10);
            }
        });
        // Same flow as slot 1, using slot 2 fields, upload type 2 and request code 20.
        ivPhoto2.setOnClickListener(v -> {
            if (!isNeedPhoto) return;

            if (file2 != null || !TextUtils.isEmpty(picUrl2)) {

                OrderImageDialog.create(getSupportFragmentManager())
                        .setUrl(picUrl2)
                        .setFile(file2)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String url, File file) {
                                if (picUrl2 != null && url != null && !url.equals(picUrl2)) {
                                    picUrl2 = url;
                                    //加水印
                                    String userName = SharedPref.getInstance(context).getString("user_name", "");
                                    String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                                    file2 = ImageUtil.getSmallImage(picUrl2, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                    picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                                    getP().uploadPhoto(file2, mId + "", 2);
                                }
                            }

                            @Override
                            public void delete() {
                                getP().savePhoto(mId + "", "", 2, null);//这里的file传空的
                            }
                        })
                        .show();

            } else {
                openCamera(20);
            }
        });

        // Same flow as slot 1, using slot 3 fields, upload type 3 and request code 30.
        ivPhoto3.setOnClickListener(v -> {
            if (!isNeedPhoto) return;

            if (file3 != null || !TextUtils.isEmpty(picUrl3)) {
                OrderImageDialog.create(getSupportFragmentManager())
                        .setUrl(picUrl3)
                        .setFile(file3)
                        .setShowDelete(false)
                        .setOnResultListener(new OrderImageDialog.OnResultListener() {
                            @Override
                            public void complete(String url, File file) {
                                if (picUrl3 != null && url != null && !url.equals(picUrl3)) {
                                    picUrl3 = url;
                                    //加水印
                                    String userName = SharedPref.getInstance(context).getString("user_name", "");
                                    String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                                    file3 = ImageUtil.getSmallImage(picUrl3, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                                    picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                                    getP().uploadPhoto(file3, mId + "", 3);
                                }
                            }

                            @Override
                            public void delete() {
                                getP().savePhoto(mId + "", "", 3, null);//这里的file传空的
                            }
                        })
                        .show();

            } else {
                openCamera(30);
            }
        });
    }

    /**
     * Current image for each slot: a server URL, or a local path while a capture or upload is in
     * progress.
     */
    public String picUrl1, picUrl2, picUrl3;

    public TakePhotoDialog takePhotoDialog;

    public final void gotoTakePhoto(String picUrl, int type) {
        // The dialog is created once and reports back through onOpenCamera; setType tells it which
        // slot's request code to use.
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);//拍照外部回调
        }

        takePhotoDialog.setType(picUrl, type);
        if (!takePhotoDialog.isShowing()) {
            takePhotoDialog.show();
        }
    }

    public final void openCamera(int requestCode) {
        // A repeat tap while the camera flow is open is ignored until isTakePic is reset.
        if (isTakePic) {
            isTakePic = false;
            gotoTakePhoto(null, requestCode);
        }
    }

    public void showPhoto(String picUrl, int type) {
        switch (type) {
            case 1:
                // An empty URL means the photo was deleted: the slot is cleared, rollback
                // included, and the add icon returns. Otherwise the URL becomes the confirmed
                // value and a 110 by 110 thumbnail is loaded.
                if (TextUtils.isEmpty(picUrl)) {//图片删除
                    picUrl1 = null;
                    file1 = null;
                    oldUrl1 = null;
                    ivPhoto1.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    picUrl1 = picUrl;
                    oldUrl1 = picUrl1;
                    GlideUtils.load(context, picUrl1 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto1, R.mipmap.ic_add_photo);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(picUrl)) {
                    picUrl2 = null;
                    file2 = null;
                    oldUrl2 = null;
                    ivPhoto2.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    picUrl2 = picUrl;
                    oldUrl2 = picUrl2;
                    GlideUtils.load(context, picUrl2 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto2, R.mipmap.ic_add_photo);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(picUrl)) {
                    picUrl3 = null;
                    file3 = null;
                    oldUrl3 = null;
                    ivPhoto3.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    picUrl3 = picUrl;
                    oldUrl3 = picUrl3;
                    GlideUtils.load(context, picUrl3 + "?x-oss-process=image/resize,m_fill,w_110,h_110", ivPhoto3, R.mipmap.ic_add_photo);
                }

                break;
        }
    }

    public void upPhotoFail(int type) {
        // A failed upload restores the last confirmed URL and drops the local file. Any type other
        // than 1 or 2 restores slot 3.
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

        // Codes 10, 20 and 30 are camera captures. They watermark the path stored by onOpenCamera
        // and upload it when the result is RESULT_OK; otherwise they roll back to oldUrl. Codes
        // 13, 23 and 33 resolve the returned Uri to a file path first, and a null intent leaves
        // the slot as it was.
        String userName = SharedPref.getInstance(context).getString("user_name", "");
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                file1 = ImageUtil.getSmallImage(picUrl1, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                getP().uploadPhoto(file1, mId + "", 1);
            } else {
                file1 = null;
                picUrl1 = oldUrl1;
            }
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                //加水印
                String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                file2 = ImageUtil.getSmallImage(picUrl2, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                getP().uploadPhoto(file2, mId + "", 2);
            } else {
                file2 = null;
                picUrl2 = oldUrl2;
            }
        } else if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                //加水印
                String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                file3 = ImageUtil.getSmallImage(picUrl3, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                getP().uploadPhoto(file3, mId + "", 3);
            } else {
                file3 = null;
                picUrl3 = oldUrl3;
            }
        } else if (requestCode == 13) {
            if (data != null) {
                picUrl1 = ImageUtil.getFilePathByUri(context, data.getData());

                String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                file1 = ImageUtil.getSmallImage(picUrl1, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl1 = file1 == null ? picUrl1 : file1.getAbsolutePath();
                getP().uploadPhoto(file1, mId + "", 1);
            }
        } else if (requestCode == 23) {
            if (data != null) {
                picUrl2 = ImageUtil.getFilePathByUri(context, data.getData());

                //加水印
                String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                file2 = ImageUtil.getSmallImage(picUrl2, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl2 = file2 == null ? picUrl2 : file2.getAbsolutePath();
                getP().uploadPhoto(file2, mId + "", 2);
            }
        } else if (requestCode == 33) {
            if (data != null) {
                picUrl3 = ImageUtil.getFilePathByUri(context, data.getData());

                //加水印
                String address = TextUtils.isEmpty(mAddress) ? "" : "地点：" + mAddress;
                file3 = ImageUtil.getSmallImage(picUrl3, address, "拍照人：" + userName + "(" + TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss") + ")", "", false);
                picUrl3 = file3 == null ? picUrl3 : file3.getAbsolutePath();
                getP().uploadPhoto(file3, mId + "", 3);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSign(SignEvent event) {
        // The signature's URL and local file go straight to the presenter, keyed by this order's
        // id.
        getP().uploadSign(mId + "", event.url, event.file);//传本地路径file
    }

    @Override
    public void onOpenCamera(int type, String path) {
        // Re-enables the camera and stores the capture path in the matching slot, so
        // onActivityResult can watermark that path. Types other than 10, 20 and 30 change nothing
        // else.
        isTakePic = true;
        switch (type) {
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
