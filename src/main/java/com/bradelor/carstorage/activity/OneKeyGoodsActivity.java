/*
 * Builds a replenishment request. The intent's two id strings fetch the detail rows, and a depot
 * is chosen from a passed or fetched list. Goods or gifts are added from AddGoodsActivity through
 * a sticky GoodsListEvent of type 15, or from a barcode that comes from a scanner or the camera.
 * Incoming goods are merged into the adapter rows. The rows are submitted for the chosen depot.
 * mDepotBean, addGoodsType, mInitTruckId and mInitGoodsIds are shared state between the click
 * handlers, the presenter callbacks and the merge logic.
 */
package com.bradelor.carstorage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.OneKeyGoodsAdapter;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.OkGoodsBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.OneKeyGoodsPresent;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.prize.dialog.ApplyGoodsInfoDialog;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.IChoseGoodsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :  一键补货
 */
@SuppressLint("NonConstantResourceId")
public class OneKeyGoodsActivity extends XActivity<OneKeyGoodsPresent> implements IChoseGoodsListener<OkGoodsBean.ListBean> {

    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    @BindView(R.id.mRView)
    public RecyclerView mRView;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_add_gift)
    public TextView tvAddGift;

    /**
     * Its data list holds the rows that are edited on screen. It is also the list passed to
     * replenishStock and replenishSubmit.
     */
    public OneKeyGoodsAdapter mAdapter;
    public SpinerPopWindow mPopWindow;
    /**
     * Selected depot. It stays null until a depot is chosen or matched, and the add goods, add
     * gift and submit clicks only show a toast while it is null.
     */
    public StockBean mDepotBean;
    /**
     * Comes from the "depot_list" intent extra or from initStockList, and is null until then. The
     * depot picker reads it each time it opens.
     */
    public ArrayList<StockBean> mDepotList;


    public String mPreOrderIds;
    public String mSaleOrderIds;

    /**
     * Depot id from the replenish detail, which initDepot uses to preselect a depot; it is 0
     * before fillInfo runs.
     */
    public int mInitDepotId;
    public String mInitTruckId;
    /**
     * Comma-separated goods ids sent with replenishStock. addGoods puts newly added ids in front
     * of it.
     */
    public String mInitGoodsIds;
    /**
     * Row and label whose child picker is open. choseGoodsAction sets them before showChildPop,
     * and the popup callback reads them when an item is picked.
     */
    public OkGoodsBean.ListBean currentGoods;
    public SpinerPopWindow childPop;
    /**
     * Set by the add goods or add gift click before AddGoodsActivity opens. addGoods reads it
     * later to tag new rows and to match duplicates.
     */
    public int addGoodsType = 1;//1是商品，2赠品
    public boolean mShowCarNum = true;
    public boolean mShowDepotNum = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvAddGoods.setText("添加商品");
        tvSubmit.setText("提交申请");
        tvAddGift.setText("添加赠品");

        toolbar_title.setText("补货商品");
        toolbar_left.setImageResource(R.mipmap.fanhui);
        // A flag counts as shown when its stored value equals "1", which is also the default when
        // nothing is stored.
        mShowCarNum = SharedPref.getInstance(context).getString("flag_hide_carnum", "1").equals("1");
        mShowDepotNum = SharedPref.getInstance(context).getString("flag_hide_depotnum", "1").equals("1");
        mAdapter = new OneKeyGoodsAdapter();
        mAdapter.setShowNum(mShowCarNum, mShowDepotNum);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mAdapter.setChoseGoodsListener(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the list stays empty and neither the detail nor the depots are requested.
        if (bundle == null) return;
        mPreOrderIds = bundle.getString("ids1");
        mSaleOrderIds = bundle.getString("ids2");
        // getInt returns 0 when the key is absent, so the first depot in a passed list is
        // preselected by default.
        int depotPos = bundle.getInt("depot_position");
        mDepotList = bundle.getParcelableArrayList("depot_list");
        getP().replenishDetail(mPreOrderIds, mSaleOrderIds);
        //不传回来就请求仓库
        if (mDepotList == null) {
            getP().getStockList();
        } else {
            //默认选中仓库
            mDepotBean = mDepotList.get(depotPos);
            tvGoodsClass.setText(mDepotBean.depot_name);
        }
    }

    @Override
    public void initListener() {
        setOnScanCodeListener(code -> getP().getGoodsIdBarCode(code));
        new ScanGunKeyEventHelper(code -> getP().getGoodsIdBarCode(code));
        // Picking a depot replaces the selection and the label. It then asks for stock of the
        // current rows in the new depot, with the truck id and goods ids from the detail.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
            mDepotBean = mDepotList.get(position);
            tvGoodsClass.setText(mDepotBean.depot_name);
            mPopWindow.dismiss();
            //切换仓库刷新列表
            getP().replenishStock(mDepotBean.depot_id, mInitTruckId, mInitGoodsIds, mAdapter.getData());
        });
        // Any click reported by the adapter removes that row, whatever its type argument.
        mAdapter.setClickListener((view, type, position) -> mAdapter.removeAt(position));
    }

    @Override
    public OneKeyGoodsPresent newP() {
        return new OneKeyGoodsPresent();
    }

    @OnClick({R.id.back, R.id.tv_goods_class, R.id.tv_add_goods, R.id.tv_add_gift, R.id.tv_submit, R.id.camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // If camera permission is missing, a tip popup explains why, and the request result
            // closes it. Either path opens CaptureActivity with request code 11, which
            // onActivityResult checks.
            case R.id.camera://拍照
                clearFoucus();
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow tipPopup = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        tipPopup.dismiss();
                        if (granted) {
                            Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                } else {
                    Router.newIntent(context).to(CaptureActivity.class).requestCode(11).launch();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_goods_class:
                // The list is set each time the picker opens, so a depot list loaded after
                // initListener ran is still shown.
                mPopWindow.setList(mDepotList);
                mPopWindow.setWidth(tvGoodsClass.getWidth());
                mPopWindow.showAsDropDown(tvGoodsClass);
                break;
            case R.id.tv_add_goods:
                clearFoucus();
                if (mDepotBean == null) {
                    ToastUtils.showToast("请选择仓库");
                    break;
                }
                addGoodsType = 1;
                // limit is true when the depot's is_minus is 0. Type 15 marks this as the
                // replenish screen, and getGoods accepts only events with that type.
                Router.newIntent(context).to(AddGoodsActivity.class)
                        .putInt("depotId", mDepotBean.depot_id)
                        .putBoolean("limit", mDepotBean.is_minus == 0)
                        .putString("stock_name", mDepotBean.depot_name)
                        .putInt("type", 15)//15:补货界面
                        .launch();
                break;
            case R.id.tv_add_gift:
                clearFoucus();
                if (mDepotBean == null) {
                    ToastUtils.showToast("请选择仓库");
                    break;
                }
                addGoodsType = 2;
                // Same launch as add goods; only addGoodsType differs, so the returned goods
                // become gift rows.
                Router.newIntent(context).to(AddGoodsActivity.class)
                        .putInt("depotId", mDepotBean.depot_id)
                        .putBoolean("limit", mDepotBean.is_minus == 0)
                        .putString("stock_name", mDepotBean.depot_name)
                        .putInt("type", 15)
                        .launch();
                break;
            case R.id.tv_submit:
                clearFoucus();
                if (mDepotBean == null) {
                    ToastUtils.showToast("请选择仓库");
                    break;
                }
                getP().replenishSubmit(mDepotBean.depot_id, mAdapter.getData(), mPreOrderIds, mSaleOrderIds);
                break;
        }
    }

    public final void clearFoucus() {
        View curView = getWindow().getDecorView().findFocus();
        if (curView != null) {
            curView.clearFocus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture may return no Intent, and then there is nothing to read.
        if (data == null) {
            return;
        }
        //处理扫描结果
        if (requestCode == 11) {
            // The capture screen's code is under "barCode" and goes to the same lookup as scanner
            // input.
            String result = data.getStringExtra("barCode");
            getP().getGoodsIdBarCode(result);
        }
    }

    /**
     * Shows the detail rows and keeps their depot, truck and goods ids. If the depot list has not
     * arrived yet, it is requested; initStockList then calls initDepot again. So whichever of the
     * two responses arrives second finds both pieces.
     */
    public void fillInfo(OkGoodsBean bean) {
        mAdapter.setList(bean.list);
        mInitDepotId = bean.depot_id;
        mInitTruckId = bean.truck_id;
        mInitGoodsIds = bean.goods_ids;
        //如果没有传过来仓库列表，就请求后台
        if (mDepotList == null) {
            getP().getStockList();
        }
        initDepot();
    }

    public void initStockList(ArrayList<StockBean> list) {
        mDepotList = list;
        initDepot();
    }


    /**
     * Selects the depot whose id matches mInitDepotId. For example, with detail depot_id 3 and
     * depots 1 and 3, the second is chosen. With no match, an earlier selection such as the intent
     * position stays; a match replaces it.
     */
    public final void initDepot() {
        //有仓库列表就设置默认仓库
        if (mDepotList != null) {
            for (StockBean stockBean : mDepotList) {
                if (stockBean.depot_id == mInitDepotId) {
                    mDepotBean = stockBean;
                    break;
                }
            }
            if (mDepotBean != null) {
                tvGoodsClass.setText(mDepotBean.depot_name);
            }
        }
    }

    public void upDateList(List<OkGoodsBean.ListBean> goodsList) {
        // The old rows are cleared and the view refreshed before the new list is set.
        mAdapter.getData().clear();
        ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        mAdapter.setList(goodsList);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky, so a list posted while AddGoodsActivity was in front is still delivered when this
     * screen registers. Events of another type are left untouched. A type 15 event clears every
     * sticky event, of any type, so the same list is not added again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(GoodsListEvent newGoods) {
        if (newGoods == null) return;
        if (newGoods.type != 15) return;//补货界面
        if (newGoods.list != null) {
            addGoods(newGoods.list);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    public void submitOk(ApplyCarDepositOkBean bean) {
        // Opens the success screen with mode 7 and the bill's id, number and time, then closes
        // this screen.
        CommonOkActivity.start(context, 7, bean.id, bean.bill_no, bean.bill_time, "");
        finish();
    }


    /**
     * Only the first goods item of a barcode lookup is shown, so the list must not be empty. Only
     * the overload with isMin adds the confirmed goods, as a one-item list.
     */
    public void goodOnBar(List<Goods> list) {
        ApplyGoodsInfoDialog.create(getSupportFragmentManager())
                .setGoodsBean(list.get(0), 0)
                .setType(0)
                .setAddGoodsResult(new IAddGoodsCallBack() {
                    @Override
                    public void addGoodsCallBack(Goods goods, boolean isUpdate) {
                    }

                    @Override
                    public void addGoodsCallBack(boolean isMin, Goods goods, boolean isUpdate) {
                        List<Goods> list = new ArrayList<>();
                        list.add(goods);
                        addGoods(list);
                    }
                }).show();
    }


    /**
     * Merges the incoming list into the rows and changes the caller's list as it goes. An incoming
     * goods item matches a row when its id, child id and the current addGoodsType all agree. It
     * then overwrites that row's unit prices and quantities by unit id and is removed, so it adds
     * no row. For example, row 12/child a with unit u1, plus incoming "12"/a with u1 num 4, sets
     * the row's u1 num to 4. The leftover goods become new rows.
     */
    public final void addGoods(List<Goods> list) {
        //去重
        for (OkGoodsBean.ListBean bean : mAdapter.getData()) {
            Iterator<Goods> iterator = list.iterator();
            while (iterator.hasNext()) {
                Goods goods = iterator.next();
                // goods.id is a string and goods_id is an int, so the int is turned into a string
                // for the comparison.
                if (goods.id.equals("" + bean.goods_id) && bean.goods_type == addGoodsType)

                    if (goods.goods_child_id.equals(bean.goods_child_id)) {
                        for (UnitBean unit : goods.unit) {
                            for (OkGoodsBean.ListBean.UnitListBean unit1 : bean.unit_list) {
                                if (unit.id.equals(unit1.unit_id)) {
                                    unit1.sell_price = unit.sell_price;
                                    unit1.num = unit.num;
                                }
                            }
                        }
                        iterator.remove();
                    }
            }
        }

        // Refreshes the list so that merged unit values show before new rows are appended.
        ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);

        List<OkGoodsBean.ListBean> newBeanList = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (Goods goods : list) {
            ids.append(goods.id).append(",");
            OkGoodsBean.ListBean newBean = new OkGoodsBean.ListBean();
            newBean.goods_id = StringUtils.toInt(goods.id);
            newBean.specs = goods.getSpecs();
            newBean.goods_name = goods.goods_name;
            newBean.goods_type = addGoodsType;//商品类型
            // truck_count is taken from goods_num and depot_count from goods_use_num.
            newBean.truck_count = goods.goods_num;
            newBean.depot_count = goods.goods_use_num;
            newBean.goods_child_attr = goods.goods_child_attr;
            newBean.goods_child_id = goods.goods_child_id;
            newBean.child = goods.child;

            List<OkGoodsBean.ListBean.UnitListBean> unitBeanList = new ArrayList<>();
            for (UnitBean unitBean : goods.unit) {
                OkGoodsBean.ListBean.UnitListBean unitListBean = new OkGoodsBean.ListBean.UnitListBean();
                unitListBean.unit_id = unitBean.id;
                unitListBean.unit_name = unitBean.unit_name;
                unitListBean.unit_type = unitBean.unit_type;
                unitListBean.sell_price = unitBean.sell_price;
                unitListBean.num = unitBean.num;
                unitBeanList.add(unitListBean);
            }
            newBean.unit_list = unitBeanList;
            newBeanList.add(newBean);
        }

        // New rows are appended, and stock is requested only for their ids, using the selected
        // depot. Those ids then go in front of mInitGoodsIds. For example, new ids 9 and 11 give
        // "9,11,"; trimming gives "9,11"; prepending to "5" gives "9,11,5".
        if (newBeanList.size() > 0) {
            mAdapter.addData(newBeanList);
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
                getP().replenishStock(mDepotBean.depot_id, mInitTruckId, ids.toString(), mAdapter.getData());
                mInitGoodsIds = ids.append(",").append(mInitGoodsIds).toString();
            }
        }
    }

    @Override
    public void choseGoodsAction(OkGoodsBean.ListBean listBean, TextView tvChildName, View view) {
        currentGoods = listBean;
        this.tvChildName = tvChildName;
        showChildPop(view);
    }

    public TextView tvChildName;

    /**
     * The popup is created once and reused. Its callback reads currentGoods and tvChildName when
     * clicked, so it acts on the row last passed to choseGoodsAction. Picking the current child
     * changes nothing. Otherwise it sets the child id and attribute, and the label becomes the
     * goods name followed by the attribute.
     */
    public final void showChildPop(View view) {
        if (childPop == null) {
            childPop = new SpinerPopWindow<>(context, null, (parent, itemView, position, id) -> {
                MoreTasteBean moreTaste = currentGoods.child.get(position);
                if (!currentGoods.goods_child_id.equals(moreTaste.id)) {
                    currentGoods.goods_child_id = moreTaste.id;
                    currentGoods.goods_child_attr = moreTaste.attr;
                    tvChildName.setText(currentGoods.goods_name + moreTaste.attr);
                }
                childPop.dismiss();
            });
        }
        // Width and list are set on every show, because each row has its own label and children.
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currentGoods.child);
        childPop.show(view);
    }


}
