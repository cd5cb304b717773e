/*
 * Runs the current-period stock count for a vehicle depot and pages the count sheet's goods into a
 * RecyclerView. When started without an "id" extra it asks the presenter to create a sheet first;
 * otherwise it loads the existing sheet through getDetail and showDetail. Goods arrive from the
 * add-goods screen as a sticky GoodsListEvent, from camera or PDA barcode scans confirmed in
 * CarCheckDialog, and from in-row edits. addGood merges them into existing rows, and onEdit
 * records every changed row in addList. Submitting sends addList, or all loaded rows if nothing
 * was edited, and leaving the screen drops the cached selection JSON.
 */
package com.bradelor.carstorage.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.CarInventoryCurrentAdapter;
import com.bradelor.carstorage.ChoseOnlyBrandsAdapter;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.carstorage.present.CarInventoryCurrentPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.prize.dialog.CarCheckDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车销盘点 新建盘点单、本期盘点
 */
public class CarInventoryCurrentActivity extends XActivity<CarInventoryCurrentPresent> implements CarInventoryCurrentAdapter.OnEditListener {
    public CarInventoryCurrentAdapter mAdapter;
    /**
     * Page cursor shared by every detail request; reset before reloading from page one and
     * advanced after each page shown.
     */
    public PageInfo mPageInfo;
    /**
     * Both default to -1 from the extras; mStockId is later replaced by the depot_id of the first
     * page and is passed to sheet creation, add-goods and CarCheckDialog.
     */
    public int mStockId, mUserId;
    /**
     * 0 or 1, sent with every detail request and persisted under "show_ling"; the toggle label
     * reads "显示0库存" when it is 1.
     */
    public int showZero = 0;
    /**
     * Read from the "type" extra with a default of 1; used for sheet creation and passed on to the
     * info screen after saving.
     */
    public int mType;

    @BindView(R.id.tv_sel_brand)
    public TextView tvSelBrand;
    /**
     * -1 means no count sheet exists yet; createCheckOk replaces it with the server id.
     */
    public int mCheckId = -1;
    /**
     * Brand filter for detail requests, -1 until a brand is picked; picking one does not reload by
     * itself.
     */
    public int mBrandId = -1;
    /**
     * Fetched lazily on the first brand tap and then reused.
     */
    public ArrayList<GoodsBrand> mBrands;

    @BindView(R.id.et_search_key)
    public EditText etSearchKey;
    @BindView(R.id.rview)
    public RecyclerView mRView;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_clear)
    public TextView tvClear;

    @BindView(R.id.tv_mid_title)
    public TextView tvMidTitle;
    @BindView(R.id.tv_show)
    public TextView tvShow;

    public ChoseOnlyDialog mDialog;

    /**
     * Rows edited or added in this session, with no duplicates and the most recently edited row
     * last; submit prefers it over the full adapter data.
     */
    public ArrayList<CarInventoryDetailBean.GoodsListBean> addList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_inventory_current;
    }

    @Override
    public CarInventoryCurrentPresent newP() {
        return new CarInventoryCurrentPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("本期盘点");
        toolbar_left.setImageResource(R.mipmap.icon_car_inventory);
        tvClear.setVisibility(View.VISIBLE);
        tvClear.setText("放弃盘点");
        tvAddGoods.setText("添加商品");
        tvSubmit.setText("保存并查看");
        mAdapter = new CarInventoryCurrentAdapter();
        mAdapter.setOnEditListener(this);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_nocontent);

        // A stock_type of 1 only changes the middle column heading.
        if (getIntent().getIntExtra("stock_type", 0) == 1) {
            tvMidTitle.setText("盘时车存");
        }

        mPageInfo = new PageInfo();

        Bundle bundle = getIntent().getExtras();
        mType = getIntent().getIntExtra("type", 1);
        // Without extras neither a sheet is created nor a detail is loaded, so the list stays
        // empty.
        if (bundle != null) {
            mUserId = bundle.getInt("user_id", -1);
            mStockId = bundle.getInt("stock_id", -1);
            mCheckId = bundle.getInt("id", -1);
            int isCancel = bundle.getInt("is_cancel");
            // Only this path shows the zero-stock toggle and restores its saved state; otherwise
            // showZero stays 0.
            if (isCancel == 1) {
                //从作废返回的
                tvClear.setVisibility(View.GONE);
                tvShow.setVisibility(View.VISIBLE);
                showZero = SharedPref.getInstance(context).getInt("show_ling", 0);
                tvShow.setText(showZero == 1 ? "显示0库存" : "隐藏0库存");
            }

            // Creation ends in createCheckOk, which loads the first page, so both branches lead to
            // getDetail.
            if (mCheckId == -1) {
                getP().depotCheckCreate(mType, mStockId, mUserId);
            } else {
                //刷新
                getDetail();
            }
        }

    }

    @Override
    public void initListener() {
        // PDA callbacks and hardware scan-gun key events both hand the code to the presenter's
        // barcode lookup, so either device works.
        setOnScanCodeListener(pdaCode -> getP().getGoodsIdBarCode(pdaCode));//PDA扫码回调
        //新增一个ScanGunKeyEventHelper同时生效
        new ScanGunKeyEventHelper(pdaCode -> getP().getGoodsIdBarCode(pdaCode));

        initLoadMore();

        // Tapping a row opens the per-goods detail of this sheet, identified by mCheckId and the
        // row's goods_id.
        mAdapter.setClickListener((item, controller, codeView) -> Router.newIntent(context).to(CarInventoryDetailActivity.class)
                .putBoolean("is_car", true).putInt("id", mCheckId).putInt("good", item.goods_id).launch());
    }

    @OnClick({R.id.llLeft, R.id.tv_sel_brand, R.id.iv_refresh, R.id.iv_scan, R.id.tv_add_goods, R.id.tv_submit, R.id.tv_clear, R.id.view_show, R.id.tv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                //返回
                if (SharedPref.getInstance(context).contains(ShareKey.CAR_INVENTORY_CURRENT)) {
                    SharedPref.getInstance(context).remove(ShareKey.CAR_INVENTORY_CURRENT);
                }
                finish();
                break;
            case R.id.tv_sel_brand:
                //选择品牌
                if (mBrands == null || mBrands.size() <= 0) {
                    getP().getGoodsBrands();
                } else {
                    showBrandDialog();
                }
                break;
            case R.id.iv_scan:
                // The explanation popup stays up only while the permission request is pending;
                // either way the scan result returns in onActivityResult with request code 11.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        window.dismiss();
                        if (granted) {
                            //之前拒绝过，现在允许了
                            Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
                        } else {
                            showMsg("没有相关权限");
                        }
                    });
                } else {
                    Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
                }

                break;

            case R.id.tv_add_goods:
                //添加商品
                Router.newIntent(context).to(AddGoodsActivity.class).putInt("depotId", mStockId).putInt("type", 11).launch();
                break;

            case R.id.tv_submit:
                //保存
                List<CarInventoryDetailBean.GoodsListBean> list;
                // Only rows touched in this session are sent when there are any; otherwise every
                // loaded row is sent, which covers only the pages fetched so far.
                if (addList.size() > 0) {
                    list = addList;
                } else {
                    list = mAdapter.getData();
                }
                getP().depotCheckGoods(mCheckId, list);
                break;

            case R.id.tv_clear: {
                //放弃盘点
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setContent("确认放弃本次盘点单吗?").setTitle("")
                        .setOkColor(Color.parseColor("#1A70FB")).setOkListener(v -> getP().deleteCheck(mCheckId, fragment))
                        .setCancelContent("取消").setCancelListener(v -> fragment.dismissDialogFragment());
                fragment.show();

                break;
            }

            case R.id.view_show: {
                //全部商品库存数量盘为0
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                // This overload of depotCheckGoods takes only the sheet id and carries no row
                // list.
                fragment.setContent("确定要把全部商品\n库存数量盘为0吗?").setTitle("")
                        .setOkColor(Color.parseColor("#1A70FB")).setOkListener(v -> getP().depotCheckGoods(mCheckId))
                        .setCancelContent("取消").setCancelListener(v -> fragment.dismissDialogFragment());
                fragment.show();

                break;
            }

            case R.id.iv_refresh:
                //刷新
                refresh();
                break;

            case R.id.tv_show:
                //显示0库存
                showZero = showZero == 0 ? 1 : 0;

                SharedPref.getInstance(context).putInt("show_ling", showZero);
                tvShow.setText(showZero == 1 ? "显示0库存" : "隐藏0库存");
                mPageInfo.reset();

                getDetail();
                break;

        }

    }

    /**
     * Sends the trimmed search text, brand filter, current page and zero-stock flag. Callers reset
     * mPageInfo for a fresh list, while load-more calls it as is to get the next page.
     */
    public final void getDetail() {
        String key = etSearchKey.getText().toString().trim();
        getP().depotCheckDetail(mCheckId, key, mBrandId, mPageInfo.page, showZero);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means the scanner closed without a result.
        if (data == null) {
            return;
        }
        if (requestCode == 11) {
            String barcode = data.getStringExtra("barCode");
            getP().getGoodsIdBarCode(barcode);
        }
    }

    public final void initLoadMore() {
        // Auto load-more also fires when the first page does not fill the screen, so short pages
        // still lead to the next request.
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDetail());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }


    public final void refresh() {
        // Load-more is switched off so that no scroll-triggered page request runs alongside the
        // reload.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getDetail();
    }


    /**
     * 显示详情页
     */
    public void showDetail(CarInventoryDetailBean bean) {
        // On the first page the adapter list is replaced and any cached add-goods selection is
        // merged again with isUpdate false; later pages are only appended.
        if (mPageInfo.isFirstPage()) {
            mStockId = bean.depot_id;
            toolbar_title.setText(bean.depot_name);

            if (SharedPref.getInstance(context).contains(ShareKey.CAR_INVENTORY_CURRENT)) {
                String cachedJson = SharedPref.getInstance(context).getString(ShareKey.CAR_INVENTORY_CURRENT, "");
                if (!TextUtils.isEmpty(cachedJson)) {
                    // The cache holds the JSON of the last List<Goods> saved by addGoodsBack.
                    Type typeOfT = new TypeToken<List<Goods>>() {
                    }.getType();
                    List<Goods> list = GsonFactory.getSingletonGson().fromJson(cachedJson, typeOfT);

                    getP().setList(bean.goods_list, addList, mAdapter);
                    //选择了商品
                    addGood(list, false);
                } else {
                    getP().setList(bean.goods_list, addList, mAdapter);
                }
            } else {
                getP().setList(bean.goods_list, addList, mAdapter);
            }
        } else {
            if (bean.goods_list != null) {
                getP().addData(bean.goods_list, addList, mAdapter);
            }
        }

        // An empty or missing page ends load-more; the page still advances either way.
        if (bean.goods_list != null && bean.goods_list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage();

    }


    public void showDetailFail() {
        // Re-enables load-more, which refresh turned off, so the failed page can be retried.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }


    public final void showBrandDialog() {
        if (mBrands != null && mBrands.size() > 0) {
            if (mDialog != null) {
                // Removes the old dialog fragment before building a new one;
                // commitAllowingStateLoss avoids an exception if instance state was already saved.
                getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
                mDialog = null;
            }

            ChoseOnlyBrandsAdapter baseAdapter = new ChoseOnlyBrandsAdapter();
            baseAdapter.setList(mBrands);
            baseAdapter.setClickListener((item, controller, codeView) -> {
                // brand_id is a string and is parsed to int, so a non-numeric id throws
                // NumberFormatException. The new filter takes effect on the next getDetail.
                mBrandId = Integer.parseInt(item.brand_id);
                tvSelBrand.setText(item.brand_name);
                mDialog.dismissDialogFragment();
            });
            mDialog = ChoseOnlyDialog
                    .create(getSupportFragmentManager())
                    .setTitle("选择品牌")
                    .setCancelText("关闭")
                    .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.height_dialog))
                    .setBaseAdapter(baseAdapter);
            mDialog.show();
        } else {
            //请求品牌
            getP().getGoodsBrands();
        }
    }

    /**
     * 填充品牌信息
     */
    public void fillDialogBrand(ArrayList<GoodsBrand> brandList) {
        mBrands = brandList;
        showBrandDialog();
    }

    /**
     * 保存成功并查看
     */
    public void saveOk() {
        // Removes the cached selection, because the saved sheet already holds those goods.
        if (SharedPref.getInstance(context).contains(ShareKey.CAR_INVENTORY_CURRENT)) {
            //离开时移除缓存的商品
            SharedPref.getInstance(context).remove(ShareKey.CAR_INVENTORY_CURRENT);
        }
        Router.newIntent(context).to(CarInventoryInfoActivity.class)
                .putInt("type", mType)
                .putInt("id", mCheckId)
                .launch();
        finish();
    }


    /**
     * 添加商品得到的列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void addGoodsBack(GoodsListEvent event) {
        List<Goods> list = event.list;
        if (list != null && list.size() > 0) {
            //选择了商品
            SharedPref.getInstance(context).putString(ShareKey.CAR_INVENTORY_CURRENT, GsonFactory.getSingletonGson().toJson(list));
        }

        addGood(list, true);

        EventBus.getDefault().removeAllStickyEvents();
    }

    public void goodOnBar(List<Goods> list) {
        // Only the first goods is used, so the list must not be empty.
        CarCheckDialog.create(getSupportFragmentManager()).setGoods(list.get(0))
                .setStock(mStockId)
                .setIsBarCode(true)
                .setCallBack(new IAddGoodsCallBack() {
                    @Override
                    public void addGoodsCallBack(boolean isCheckGoods, Goods goods, boolean isMustFill) {
                        // A confirmed goods without units is ignored.
                        if (goods.unit == null) return;
                        List<Goods> listTemp = new ArrayList<>();
                        listTemp.add(goods);
                        addGood(listTemp, true);
                        ListUtils.notifyDataSetChanged(mRView, mAdapter);
                    }

                    @Override
                    public void addGoodsCallBack(Goods goods, boolean is_edit) {
                    }
                }).show();
    }


    /**
     * Merges picked goods into the sheet. The loop iterates over a copy so that removing matches
     * from the caller's list is allowed. For example, with list ids "5" and "9" and a row with
     * goods_id 5, a non-zero unit count of goods 5 overwrites the row's count when isUpdate is
     * true, and goods 9 becomes a new row. Non-numeric ids are converted by StringUtils.toInt.
     */
    public final void addGood(List<Goods> list, boolean isUpdate) {
        if (list != null && list.size() > 0) {
            List<CarInventoryDetailBean.GoodsListBean> newList = new ArrayList<>();
            //去掉已经存在的商品
            for (Goods goods : new ArrayList<>(list)) {
                for (CarInventoryDetailBean.GoodsListBean item : mAdapter.getData()) {
                    if (goods.id.equals(item.goods_id + "")) {
                        if (isUpdate) {
                            for (UnitBean unit : goods.unit) {
                                for (CarInventoryDetailBean.GoodsListBean.UnitListBean unitBean : item.unit_list) {
                                    // A zero quantity leaves the existing count unchanged.
                                    if (unit.id.equals(unitBean.unit_id) && !BigDecimalUtil.isZero(unit.num)) {
                                        //本期盘点修改
                                        unitBean.num = unit.num;
                                        onEdit(item);
                                    }
                                }
                            }
                        }

                        // Matched goods are dropped from the caller's list, so only unknown goods
                        // become new rows.
                        list.remove(goods);
                    }
                }
            }
            //添加新商品
            if (list.size() > 0) {
                for (Goods goods : list) {
                    CarInventoryDetailBean.GoodsListBean bean = new CarInventoryDetailBean.GoodsListBean();
                    bean.goods_id = StringUtils.toInt(goods.id);
                    bean.goods_name = goods.goods_name;
                    bean.specs = goods.getSpecs();
                    bean.goods_convert = goods.goods_convert;
                    // New goods start at zero for counted, stocked and difference quantities.
                    bean.check_num = "0";
                    bean.stock_num = "0";
                    bean.diff_num = "0";

                    ArrayList<CarInventoryDetailBean.GoodsListBean.UnitListBean> unit_list = new ArrayList<>();
                    for (UnitBean unit : goods.unit) {
                        CarInventoryDetailBean.GoodsListBean.UnitListBean unitListBean = new CarInventoryDetailBean.GoodsListBean.UnitListBean();
                        unitListBean.unit_id = unit.id;
                        unitListBean.num = unit.num;
                        unitListBean.unit_name = unit.unit_name;
                        unit_list.add(unitListBean);
                    }
                    bean.unit_list = unit_list;
                    newList.add(bean);
                    if (isUpdate) {
                        onEdit(bean);
                    }
                }
            }

            // Scan and add-goods results go straight into the adapter and addList; cached replays
            // go through the presenter's addData.
            if (isUpdate) {
                mAdapter.addData(newList);
            } else {
                getP().addData(newList, addList, mAdapter);
            }
        }
    }


    /**
     * 新创建盘点单成功
     */
    public void createCheckOk(int id) {
        // mPageInfo is still on its first page here, so this load replaces the list.
        mCheckId = id;
        getDetail();
    }

    @Override
    public void onEdit(CarInventoryDetailBean.GoodsListBean goodsListBean) {
        // Removing before adding moves an already recorded row to the end, so addList stays free
        // of duplicates.
        if (addList.contains(goodsListBean)) {
            addList.remove(goodsListBean);
            addList.add(goodsListBean);
        } else {
            addList.add(goodsListBean);
        }
    }

    @Override
    public void onBackPressed() {
        // The cached selection must not survive into a later visit.
        if (SharedPref.getInstance(context).contains(ShareKey.CAR_INVENTORY_CURRENT)) {
            //离开时移除缓存的商品
            SharedPref.getInstance(context).remove(ShareKey.CAR_INVENTORY_CURRENT);
        }
        super.onBackPressed();
    }
}
