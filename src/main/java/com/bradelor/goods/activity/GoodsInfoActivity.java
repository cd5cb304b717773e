/*
 * Screen for adding a new goods item or editing an existing one, with the form split across five
 * fragment pages in a ViewPager whose tab headers follow the current page. The launching extras
 * choose the mode: a "goods" JSON opens edit mode, otherwise add mode offers a barcode scanner
 * that fills the pages from a scanned record. Saving runs gotoSave, then addGoods (uploading local
 * images first), then saveGoods (server request), then saveToSql (local cache), with isSaving
 * blocking a second save until the chain finishes or fails. EventBus delivers brand lists and
 * price-change requests, and a successful save or seal/enable result is posted as a sticky event.
 */
package com.bradelor.goods.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.BrandsEvent;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.AddGoodsResult;
import com.bradelor.goods.bean.ChangeEvent;
import com.bradelor.goods.bean.ClassBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.StringEvent;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.fragment.GoodsBaseInfoFragment;
import com.bradelor.goods.fragment.GoodsImageFragment;
import com.bradelor.goods.fragment.GoodsMoreFragment;
import com.bradelor.goods.fragment.GoodsOtherFragment;
import com.bradelor.goods.fragment.GoodsPriceFragment;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.UpLoadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.LazyList;

public class GoodsInfoActivity extends XActivity {
    @BindView(R.id.ll_goods_base_info)
    public LinearLayout llGoodsBaseInfo;
    @BindView(R.id.tv_goods_base_info)
    public TextView tvGoodsBaseInfo;
    @BindView(R.id.ll_goods_price)
    public LinearLayout llGoodsPrice;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_img)
    public TextView tvGoodsImg;
    @BindView(R.id.tv_other_info)
    public TextView tvOtherInfo;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.vp_goods)
    public ViewPager vpGoods;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    public Gson mGson = GsonFactory.getSingletonGson();
    /**
     * Index order is the page order (0 base info, 1 price, 2 image, 3 other, 4 more); the tab
     * listener and click handler rely on these positions.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public XFragmentAdapter fragmentAdapter;
    public GoodsBaseInfoFragment goodsBaseInfoFragment;
    public GoodsPriceFragment goodsPriceFragment;
    public GoodsImageFragment goodsImageFragment;
    public GoodsOtherFragment goodsOtherFragment;
    public GoodsMoreFragment goodsMoreFragment;
    /**
     * True when opened with a goods JSON or after the first successful add; each fragment receives
     * it through setEdit before the pager is built.
     */
    public boolean isEdit;
    /**
     * One-shot flag set by a ChangeEvent and consumed by changePrice(String) after the next
     * successful save.
     */
    public boolean isChangePrice;
    public GoodsBean goodsBean;
    /**
     * Filled only by the sticky BrandsEvent subscriber, so it can still be null when initData
     * hands it to the base info fragment.
     */
    public ArrayList<GoodsBrand> brands;
    public ArrayList<GoodsClass> goodsClasses;
    /**
     * Non-null from a successful barcode lookup until the next successful save; saveGoods sends
     * whether it is set as a flag to the server.
     */
    public GoodsSysBean goodsSys;
    /**
     * Set at the start of gotoSave and cleared on every exit path: validation failure, upload
     * failure, request failure or response.
     */
    public boolean isSaving;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("商品详情");
        Bundle extras = getIntent().getExtras();
        String goods = extras.getString("goods", null);
        // A non-empty goods JSON means edit mode; the right label offers sealing when is_close is
        // 0 and enabling otherwise, matching the dialog in onViewClicked.
        if (!TextUtils.isEmpty(goods)) {
            goodsBean = mGson.fromJson(goods, GoodsBean.class);
            isEdit = true;
            tvRight.setVisibility(View.VISIBLE);
            if (goodsBean.is_close == 0) {
                tvRight.setText("封存");
            } else {
                tvRight.setText("启用");
            }
            // The scanner icon is only offered when adding, since a scan overwrites the form with
            // a system record.
            toolbar_right.setVisibility(View.GONE);
        } else {
            toolbar_right.setImageResource(R.drawable.barcode);
            toolbar_right.setVisibility(View.VISIBLE);
            tvSave.setText("添加");
        }
        String goodClasses = extras.getString("class", "");
        if (!TextUtils.isEmpty(goodClasses)) {
            // A TypeToken is needed because the generic element type of the list is erased at
            // runtime.
            goodsClasses = mGson.fromJson(goodClasses, new TypeToken<ArrayList<GoodsClass>>() {
            }.getType());
        }
        toolbar_left.setImageResource(R.drawable.bg_close);
        goodsBaseInfoFragment = new GoodsBaseInfoFragment();
        // Brands are likely still empty here; getBrands passes them again once the sticky event
        // arrives.
        goodsBaseInfoFragment.setGoodsBrands(brands, goodsClasses);
        goodsBaseInfoFragment.setEdit(isEdit);

        goodsPriceFragment = new GoodsPriceFragment();
        goodsPriceFragment.setEdit(isEdit);

        goodsImageFragment = new GoodsImageFragment();
        goodsImageFragment.setEdit(isEdit);

        goodsOtherFragment = new GoodsOtherFragment();
        goodsOtherFragment.setEdit(isEdit);

        goodsMoreFragment = new GoodsMoreFragment();
        goodsMoreFragment.setEdit(isEdit);

        fragments.add(goodsBaseInfoFragment);
        fragments.add(goodsPriceFragment);
        fragments.add(goodsImageFragment);
        fragments.add(goodsOtherFragment);
        fragments.add(goodsMoreFragment);
        fragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);

        vpGoods.setAdapter(fragmentAdapter);
        // With five pages and a limit of five, every page stays created, so gotoSave can read all
        // fragments even if the user never opened them.
        vpGoods.setOffscreenPageLimit(5);

        // The first page's tab is marked by hand because onPageSelected does not fire for the
        // initial page.
        llGoodsBaseInfo.setSelected(true);
        tvGoodsBaseInfo.setSelected(true);
    }

    @Override
    public void initListener() {
        vpGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first two tabs have a container layout, so only those set selection on
                // both layout and text.
                llGoodsBaseInfo.setSelected(position == 0);
                tvGoodsBaseInfo.setSelected(position == 0);

                llGoodsPrice.setSelected(position == 1);
                tvGoodsPrice.setSelected(position == 1);

                tvGoodsImg.setSelected(position == 2);

                tvOtherInfo.setSelected(position == 3);

                tvMore.setSelected(position == 4);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.ll_goods_base_info, R.id.ll_goods_price, R.id.tv_goods_img,
            R.id.tv_other_info, R.id.tv_more, R.id.tv_save, R.id.tv_right, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.ll_goods_base_info:
                // Tab clicks move the pager only when the tab is not already selected;
                // onPageSelected then updates every header.
                if (!llGoodsBaseInfo.isSelected()) {
                    vpGoods.setCurrentItem(0);
                }
                break;
            case R.id.ll_goods_price:
                if (!llGoodsPrice.isSelected()) {
                    vpGoods.setCurrentItem(1);
                }
                break;
            case R.id.tv_goods_img:
                if (!tvGoodsImg.isSelected()) {
                    vpGoods.setCurrentItem(2);
                }
                break;
            case R.id.tv_other_info:
                if (!tvOtherInfo.isSelected()) {
                    vpGoods.setCurrentItem(3);
                }
                break;
            case R.id.tv_more:
                if (!tvMore.isSelected()) {
                    vpGoods.setCurrentItem(4);
                }
                break;
            case R.id.tv_save:
                // Ignores taps while a save is in flight, so repeated taps cannot send duplicate
                // add requests.
                if (!isSaving) {
                    gotoSave();
                }
                break;
            case R.id.tv_right:
                // goodsBean exists only in edit mode or after a first successful add, which is
                // also when this button is visible.
                if (goodsBean == null) {
                    return;
                }
                CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                // The dialog's cancel button is labelled as confirm and runs closeGoods, while its
                // ok button is labelled as cancel and just dismisses; the title and warning text
                // depend on the current is_close value.
                customDialogFragment.setTitle(goodsBean.is_close == 0 ? "确定要封存吗？" : "确定要开启吗？")
                        .setContent(goodsBean.is_close == 0 ? "封存后无法再操作下单和出入库" : "")
                        .setCancelContent("确定")
                        .setCancelColor(Color.WHITE)
                        .setCancelBackgroundColor(Color.parseColor("#1A70FB"))
                        .setOkColor(Color.parseColor("#333333"))
                        .setOkContent("取消")
                        .setCancelListener(v -> {
                            // closeGoods runs only when ClickUtils.check returns false for this
                            // view.
                            if (!ClickUtils.check(v)) {
                                closeGoods();
                            }
                        })
                        .setOkListener(v -> {
                            customDialogFragment.dismissDialog();
                        })
                        .show();
                break;
            case R.id.toolbar_right:
                // While the camera permission request is pending, a popup explains why the camera
                // is needed; it is dismissed on either answer, and request code 11 is the one
                // onActivityResult matches.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").
                            show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA)
                            .subscribe(grant -> {
                                popupWindow.dismiss();
                                if (grant) {
                                    startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                                } else {
                                    ToastUtils.showToast("没有相关权限");
                                }
                            });
                } else {
                    startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode; any returned intent under code 11
        // starts a lookup with its "barCode" extra.
        if (data != null) {
            String returnedResult = data.getStringExtra("barCode");
            if (requestCode == 11) {
                getGoodsInfo(returnedResult);
            }
        }
    }

    /**
     * 保存提交数据
     */
    public final void gotoSave() {
        // Focus is cleared from whichever view holds it before the fragments are asked for their
        // values.
        View focusView = context.getWindow().getDecorView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        isSaving = true;
        // The base fragment builds the AddGoodsInfo or returns null when invalid; each later
        // fragment then fills the same object, so this call must come first.
        AddGoodsInfo info = goodsBaseInfoFragment.checkParams();
        if (info != null) {
            // A null result from the price fragment stops the save; the image fragment instead
            // returns the local files still to upload.
            if (goodsPriceFragment.checkParams(info) == null) {
                isSaving = false;
                return;
            }
            ArrayList<File> files = goodsImageFragment.checkParams(info);
            goodsOtherFragment.checkParams(info);
            // The more fragment's return value supplies the taste list, so a null or empty list
            // skips this check.
            List<MoreTasteBean> tasteList = goodsMoreFragment.checkParams(info).tasteList;
            // Any taste entry with an empty attr blocks the save; for example two tastes with the
            // second name blank shows the prompt and sends nothing.
            if (tasteList != null && tasteList.size() > 0) {
                boolean have = false;
                for (MoreTasteBean moreTasteBean : tasteList) {
                    if (TextUtils.isEmpty(moreTasteBean.attr)) {
                        have = true;
                        break;
                    }
                }
                if (have) {
                    isSaving = false;
                    showMsg("请填写口味名称");
                    return;
                }
            }
            addGoods(info, files);
        } else {
            isSaving = false;
        }
    }

    /**
     * 保存提交数据
     */
    public final void addGoods(AddGoodsInfo info, ArrayList<File> files) {
        // With no files to upload the request goes straight out; otherwise saving waits for the
        // upload callback.
        if (files != null && files.size() > 0) {
            OssUtils.initOss(context, new UIDisplayer(context)).uploadFiles(new OssUtils.MultiUploadFileListener() {
                @Override
                public void uploadSuccess(List<UpLoadBean> list) {
                    if (list != null && list.size() > 0) {
                        for (UpLoadBean upLoadBean : list) {
                            for (GoodsImage goodsImg : info.imgs) {
                                // Each uploaded file is matched by name against img_url entries,
                                // and matches get the returned URL, so an entry holding "a.jpg"
                                // becomes the URL returned for the upload named "a.jpg".
                                if (upLoadBean.getName().equals(goodsImg.img_url)) {
                                    goodsImg.img_url = upLoadBean.getUrl();
                                }
                            }
                        }
                    }
                    // Runs even when the upload list comes back empty, saving whatever image URLs
                    // info already holds.
                    saveGoods(info);
                }

                @Override
                public void uploadFailed(String msg) {
                    isSaving = false;
                    showMsg(msg);
                }
            }, files);
        } else {
            saveGoods(info);
        }

    }

    /**
     * 新增或编辑商品
     */
    public final void saveGoods(AddGoodsInfo info) {
        NetWork.addGoods(context, info.goodsBase, info.unitBeans, info.imgs, info.tasteList, goodsSys != null,
                new ApiSubscriber<NetResult<AddGoodsResult>>() {

                    @Override
                    public void onFail(NetError error) {
                        isSaving = false;
                        showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(NetResult<AddGoodsResult> result) {
                        // Cleared before the result is examined, so a failed response code also
                        // re-enables saving.
                        isSaving = false;
                        if (result.code == 200) {
                            // After a scanned record is saved, goodsSys is dropped and classes are
                            // reloaded so the base form's class_id can be matched by class name.
                            if (goodsSys != null) {
                                goodsSys = null;
                                getGoodsClass();
                            }
                            // Does nothing unless a ChangeEvent set isChangePrice, including one
                            // that arrived while this save was in flight.
                            changePrice(result.data.id);
                            if (isEdit) {
                                showMsg("编辑成功");
                            } else {
                                showMsg("添加成功");
                                // The new id is written into info and a minimal goodsBean so later
                                // saves edit this record and the seal button has an id to send.
                                info.goodsBase.id = result.data.id;
                                isEdit = true;
                                goodsBean = new GoodsBean();
                                goodsBean.id = result.data.id;
                                tvSave.setText("保存");
                                tvRight.setText("封存");
                                tvRight.setVisibility(View.VISIBLE);
                            }
                            // Saved locally only after a 200 response, using the server id.
                            saveToSql(info, result.data.id);
                            toolbar_right.setVisibility(View.GONE);
                            // Posted sticky so a screen that subscribes later still receives the
                            // latest save result.
                            EventBus.getDefault().postSticky(result);
                        } else {
                            showMsg(result.message);
                        }
                    }
                }, bindToLifecycle());
    }

    /**
     * 获取商品分类
     */
    public final void getGoodsClass() {
        // Failures are ignored; the form keeps its previous class_id.
        NetWork.getGoodsClass(null, new ApiSubscriber<NetResult<ClassBean>>() {

            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ClassBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        goodsClasses = result.data.rows;
                        if (goodsClasses != null && goodsClasses.size() > 0) {
                            for (GoodsClass goodsClass : goodsClasses) {
                                // The first class whose class_name equals the form's class name
                                // supplies class_id; with no match class_id is left as it was.
                                if (goodsBaseInfoFragment.getInfo().goodsBase.class_name.equals(goodsClass.class_name)) {
                                    goodsBaseInfoFragment.getInfo().goodsBase.class_id = goodsClass.class_id;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * 查询扫描商品详情
     */
    public final void getGoodsInfo(String code) {
        // The loading dialog is dismissed on both failure and response.
        showLoadingDialog();
        NetWork.getScanGoodsInfo(code, new ApiSubscriber<NetResult<GoodsSysBean>>() {

            @Override
            public void onFail(NetError error) {
                dismissLoadingDialog();
                showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<GoodsSysBean> result) {
                dismissLoadingDialog();
                if (result.code == 200) {
                    goodsSys = result.data;
                    // Only four pages are refreshed from the scanned record; the more page keeps
                    // its current values.
                    if (goodsSys != null) {
                        goodsBaseInfoFragment.initView(goodsSys);
                        goodsPriceFragment.initView(goodsSys);
                        goodsImageFragment.initView(goodsSys);
                        goodsOtherFragment.initView(goodsSys);
                    }
                } else {
                    showMsg(result.message);
                }
            }
        }, bindToLifecycle());
    }

    public final void changePrice(String gid) {
        // The flag is cleared before the request, so one ChangeEvent causes at most one call even
        // if the request fails.
        if (isChangePrice) {
            isChangePrice = false;
            NetWork.changePriceTime(gid, new ApiSubscriber<NetResult<ArrayList<String>>>() {
                @Override
                public void onFail(NetError error) {

                }

                @Override
                public void onNext(NetResult<ArrayList<String>> result) {
                    if (result.isSuccess()) {
                        ArrayList<String> ids = result.data;
                        if (ids != null && ids.size() > 0) {
                            // Only the first returned id is posted; an empty or null list posts
                            // nothing.
                            EventBus.getDefault().post(new StringEvent(ids.get(0)));
                        }
                    }
                }
            }, bindToLifecycle());
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 存本地数据库
     */
    public final void saveToSql(AddGoodsInfo info, String id) {
        // Builds the cached Goods from the same AddGoodsInfo just sent, with gId as the numeric
        // form of the server id.
        Goods goods = new Goods();
        goods.is_child_Indep = info.goodsBase.is_child_Indep;
        goods.brand_id = info.goodsBase.brand_id;
        goods.goods_remark = info.goodsBase.content;
        goods.remark = info.goodsBase.goods_remark;
        goods.return_price_change = info.goodsBase.return_price_change;
        goods.sell_price_change = info.goodsBase.sell_price_change;
        goods.id = id;
        goods.gId = StringUtils.toLong(id);
        goods.specs = info.goodsBase.specs;
        goods.goods_name = info.goodsBase.goods_name;
        goods.goods_convert = info.goodsBase.goods_convert;
        goods.class_id = info.goodsBase.class_id;
        //商品单位

        ArrayList<GoodsUnitBean> unitBeans = info.unitBeans;
        ArrayList<UnitBean> units = new ArrayList<>();
        // Each unit is copied field by field into the cached UnitBean type.
        for (GoodsUnitBean goodsUnitBean : unitBeans) {
            UnitBean unitBean = new UnitBean();
            unitBean.unit_name = goodsUnitBean.unit_name;
            unitBean.unit_type = goodsUnitBean.unit_type;
            unitBean.goods_cv = goodsUnitBean.goods_cv;
            unitBean.id = goodsUnitBean.id;
            unitBean.is_default = goodsUnitBean.is_default;
            unitBean.unit_code = goodsUnitBean.unit_code;
            units.add(unitBean);
        }
        goods.unit = units;
        //商品图片
        goods.imgs = info.imgs;
        GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        // Replaces any cached row with the same key, so saving an edit updates the cache rather
        // than adding a second row.
        goodsDao.insertOrReplace(goods);
        //去掉 gid=0 的商品数据
        LazyList<Goods> goodsList = goodsDao.queryBuilder().where(GoodsDao.Properties.GId.eq(0)).listLazy();
        if (goodsList.size() > 0)
            goodsDao.delete(goodsList.get(0));
        goodsList.close();
    }

    /**
     * Sticky subscription, so brands posted before this screen registered are still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getBrands(BrandsEvent event) {
        this.brands = event.brands;
        if (goodsBaseInfoFragment != null) {
            goodsBaseInfoFragment.setGoodsBrands(brands, goodsClasses);
        }
        // This removes every sticky event of every type, not only BrandsEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePrice(ChangeEvent event) {
        isChangePrice = true;
        if (!isSaving)
            gotoSave();
    }

    @Override
    public Object newP() {
        return null;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public ArrayList<GoodsUnitBean> getGoodsUnitBeans() {
        return goodsPriceFragment.getGoodsUnitBeans();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment references when the screen is destroyed.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }

    /**
     * 封存或启用商品
     */
    public final void closeGoods() {
        showLoadingDialog();
        // Toggles the seal state of goodsBean.id on the server; the toast wording uses is_close as
        // it was before the call.
        NetWork.closeGoods(goodsBean.id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                dismissLoadingDialog();
                if (result.isSuccess()) {
                    // An empty NetResult is posted sticky to signal the change before the screen
                    // closes.
                    EventBus.getDefault().postSticky(new NetResult());
                    ToastUtils.showToast(goodsBean.is_close == 0 ? "封存成功" : "开启成功");
                    finish();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, bindToLifecycle());
    }

}
