/*
 * Shows and edits the goods and brand limits of a pre-deposit order: a goods list whose header
 * holds a brand grid and whose footer holds option checkboxes and an add-goods link. newInstance
 * packs the arguments that initData reads. initData builds the adapters, fills them from the order
 * bean, and then either locks the screen (type 2) or asks the presenter for brand choices. Brands
 * are picked in a dialog, and goods arrive as a sticky GoodsListEvent that is taken only while
 * mIndex is 1. Submitting, or receiving the sibling page's PreDepositOrderUpEvent, snapshots both
 * adapters into a PreDepositOrderUpLimitEvent.
 */
package com.bradelor.yucunkuan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.commen.recycler.decoration.RecyclerViewItemDecoration;
import com.bradelor.commen.recycler.ui.NoScrollGridManager;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.yucunkuan.adapter.ChoseBrandsAdapter;
import com.bradelor.yucunkuan.adapter.PreDepositOLBrandAdapter;
import com.bradelor.yucunkuan.adapter.PreDepositOLGoodAdapter;
import com.bradelor.yucunkuan.bean.ChangeFragEvent;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.DetailEvent;
import com.bradelor.yucunkuan.bean.PreDepositChangeEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpEvent;
import com.bradelor.yucunkuan.bean.PreDepositOrderUpLimitEvent;
import com.bradelor.yucunkuan.present.PreDepositOLimitPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreDepositOLimitFragment extends XFragment<PreDepositOLimitPresent> implements View.OnClickListener {
    @BindView(R.id.rview_good)
    public RecyclerView mRViewGood;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.btn)
    public Button mBtn;
    /**
     * These header and footer views are inflated in initAdapter rather than bound by ButterKnife,
     * so they stay null until initData has run initAdapter.
     */
    public TextView mTvAddBrand;
    public TextView mTvAddGoods;
    public CheckBox mCbSaleGift;
    public CheckBox mCbSale;
    public CheckBox mCbEditPrice;

    public PreDepositOLGoodAdapter mAdapterGood;
    public PreDepositOLBrandAdapter mAdapterBrand;

    public int mType; // 2 时不可编辑
    public PreDepositOrderDetailBean mBean;
    /**
     * Position of the page currently shown, updated from ChangeFragEvent; getAddGoods accepts new
     * goods only when it equals 1.
     */
    public int mIndex;
    public int mShopId;
    public RecyclerView mRViewBrand;
    public boolean mUseClose; //是否可编辑
    /**
     * Brand choices delivered through fillDialogBrand; null until then, and handed as is to each
     * new dialog adapter.
     */
    public ArrayList<GoodsBrand> mBrands;
    /**
     * Last brand dialog shown, kept so showBrandDialog can remove it from the child fragment
     * manager before creating the next one.
     */
    public ChoseOnlyDialog mDialog;

    /**
     * Stores type, shop id and order bean under the keys "type", "shop_id" and "bean", which
     * initData reads back.
     */
    public static PreDepositOLimitFragment newInstance(int type,
                                                       PreDepositOrderDetailBean bean,
                                                       int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("shop_id", shopId);
        bundle.putParcelable("bean", bean);
        PreDepositOLimitFragment fragment = new PreDepositOLimitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers with the default EventBus at construction, before any view exists, and stays
     * registered until onDestroy; subscribers can therefore run before initData, which is why
     * buildEvent checks both adapters for null.
     */
    public PreDepositOLimitFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments nothing is built, and the adapters and header/footer views stay null.
        if (arguments == null)
            return;
        mType = arguments.getInt("type");
        mShopId = arguments.getInt("shop_id");
        mBean = arguments.getParcelable("bean");

        // initAdapter must run before fillInitData, which writes into the adapters and checkboxes
        // it creates; mType is already read here, so both adapters get the right editable flag.
        initAdapter();
        fillInitData();

        //不可编辑
        if (mType == 2) {
            mUseClose = false;
            line.setVisibility(View.GONE);
            mTvAddBrand.setVisibility(View.GONE);
            mTvAddGoods.setVisibility(View.GONE);
            btnView.setVisibility(View.GONE);

            mCbEditPrice.setClickable(false);
            mCbSale.setClickable(false);
            mCbSaleGift.setClickable(false);

        } else {  //可编辑
            // Only the editable mode asks the presenter for brand choices, which the add-brand
            // dialog lists.
            getP().getGoodsBrands(mBean);

            mUseClose = true;
            mTvAddGoods.setVisibility(View.VISIBLE);
            mTvAddBrand.setVisibility(View.VISIBLE);
            btnView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

            mBtn.setText("提交");
        }
    }

    // 填充初始化数据
    public final void fillInitData() {
        if (mBean != null) {
            List<PreDepositOrderDetailBean.BrandListBean> brand_list = mBean.brand_list;
            if (brand_list != null) {
                mAdapterBrand.setList(brand_list);
            }

            List<PreDepositOrderDetailBean.GoodsListBean> goods_list = mBean.goods_list;
            if (goods_list != null) {
                mAdapterGood.setList(goods_list);
            }

            // Each flag is checked only when the bean's string is exactly "1"; any other value
            // leaves the box unchecked.
            mCbSaleGift.setChecked(mBean.gift_status.equals("1"));
            mCbSale.setChecked(mBean.exceed_status.equals("1"));
            mCbEditPrice.setChecked(mBean.price_status.equals("1"));
        }
    }


    public final void initAdapter() {
        // The brand grid is a header of the goods list, so brands and goods scroll together inside
        // one RecyclerView.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_predeposit_brands, null);
        mRViewBrand = headerView.findViewById(R.id.rview_brand);
        mTvAddBrand = headerView.findViewById(R.id.tv_add_brand);
        mTvAddBrand.setOnClickListener(this);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_add, null);
        mCbEditPrice = view.findViewById(R.id.cb_edit_price);
        mCbSale = view.findViewById(R.id.cb_sale_gift);
        mCbSaleGift = view.findViewById(R.id.cb);
        mTvAddGoods = view.findViewById(R.id.tv_add_goods);
        mTvAddGoods.setOnClickListener(this);

        // Brands are laid out four per row, so six brands fill one full row and two on the next.
        mRViewBrand.setLayoutManager(new NoScrollGridManager(getContext(), 4));
        mRViewBrand.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .gridHorizontalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.item_padding_margin))
                .gridVerticalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.base_margin))
                .color(Color.WHITE)
                .create());
        // Both adapters are editable unless mType is 2.
        mAdapterBrand = new PreDepositOLBrandAdapter(mType != 2);
        mRViewBrand.setAdapter(mAdapterBrand);

        mRViewGood.setLayoutManager(new LinearLayoutManager(getContext()));
        mRViewGood.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .thickness(getContext().getResources().getDimensionPixelOffset(R.dimen.line_size))
                .color(getContext().getResources().getColor(R.color.gray_e6))
                .lastLineVisible(true)
                .create());
        mAdapterGood = new PreDepositOLGoodAdapter(mType != 2);
        mRViewGood.setAdapter(mAdapterGood);


        // Attaching the footer and header to the goods adapter places the checkboxes and add-goods
        // link below the goods rows and the brand grid above them.
        mAdapterGood.addFooterView(view);
        mAdapterGood.addHeaderView(headerView);

        // Only the checkbox bound to R.id.cb stays visible; the two hidden ones are still set by
        // fillInitData.
        mCbSale.setVisibility(View.GONE);
        mCbEditPrice.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_goods:
                // Opens AddGoodsActivity with type 9 and the shop id taken from the arguments.
                Router.newIntent(getActivity()).to(AddGoodsActivity.class)
                        .putInt("type", 9).putInt("shop_id", mShopId).launch();
                break;
            case R.id.tv_add_brand:
                showBrandDialog();
                break;
        }
    }

    /**
     * Reached through the generated view binding's debouncing listener; the switch handles only
     * the submit button.
     */
    @OnClick(R.id.btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submit();
                break;
        }
    }

    public final void showBrandDialog() {
        // The previous dialog is removed first, with state loss allowed, so repeated taps do not
        // stack dialogs in the child fragment manager.
        if (mDialog != null) {
            getChildFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
            mDialog = null;
        }

        ChoseBrandsAdapter adapter = new ChoseBrandsAdapter();
        // A fresh adapter is filled from mBrands each time the dialog opens.
        adapter.setList(mBrands);

        mDialog = ChoseOnlyDialog.create(getChildFragmentManager())
                .setTitle("添加品牌")
                .setCancelText("关闭")
                .setType(0)
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dialog_high2))
                .setBaseAdapter(adapter)
                .setIChooseResult(result -> {
                    // The result argument is ignored; the chosen brands are read from the
                    // adapter's items instead.
                    fillBrandList(adapter.getData());
                });
        mDialog.show();
    }

    /**
     * Rebuilds the brand grid from the dialog items: each GoodsBrand with isChosed set becomes a
     * BrandListBean carrying its id and name. The grid is replaced rather than appended, so three
     * items with two chosen give a grid of exactly two. Every node must be a GoodsBrand, or the
     * cast throws ClassCastException.
     */
    public final void fillBrandList(List<BaseNode> list) {
        List<PreDepositOrderDetailBean.BrandListBean> listNew = new ArrayList<>();

        PreDepositOrderDetailBean.BrandListBean bean;
        for (BaseNode baseNode : list) {
            GoodsBrand brand = (GoodsBrand) baseNode;
            if (brand.isChosed) {
                bean = new PreDepositOrderDetailBean.BrandListBean();
                bean.brand_id = brand.brand_id;
                bean.brand_name = brand.brand_name;
                listNew.add(bean);
            }
        }

        mAdapterBrand.setList(listNew);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_predeposit_olimit;
    }

    @Override
    public void initListener() {

    }

    @Override
    public PreDepositOLimitPresent newP() {
        return new PreDepositOLimitPresent();
    }

    public void fillDialogBrand(ArrayList<GoodsBrand> brands) {// 填充品牌弹窗数据
        mBrands = brands;
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Posts only this page's data; PreDepositUpFragment answers it in receiveLimit by pairing it
     * with its own data in a PreDepositChangeEvent.
     */
    public final void submit() {
        EventBus.getDefault().post(buildEvent());
    }


    /**
     * Mirror of submit: when the other page posts its data, this page adds its own snapshot and
     * posts the combined PreDepositChangeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(PreDepositOrderUpEvent event) {
        EventBus.getDefault().post(new PreDepositChangeEvent(event, buildEvent()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShow(ChangeFragEvent event) {
        mIndex = event.position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkEvent(DetailEvent event) {
        // Forwards the order id and the price and exceed flags from the event to the presenter's
        // check request; checkOk is the success callback.
        getP().preDepositCheck(event.orderId,event.price_status,event.exceed_status);
    }

    // 审核成功
    public void checkOk() {
        // Announces the change with an empty CustomerPkBean, then closes the host held in context.
        EventBus.getDefault().post(new CustomerPkBean());
        context.finish();
    }


    /**
     * Sticky, so a GoodsListEvent posted before this subscriber runs is still delivered to it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        // Returns without clearing the sticky event when another page is shown, leaving it for the
        // page whose index matches; PreDepositUpFragment takes index 0.
        if (mIndex != 1) return;
        if (event != null) {
            List<Goods> list = event.list;
            Goods good;

            PreDepositOrderDetailBean.GoodsListBean goodsListBean;  //商品列表数据
            PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX unitListBeanX;  //商品单位数据

            List<PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX> unitListBeanXList;

            List<PreDepositOrderDetailBean.GoodsListBean> allGoodsList = new ArrayList<>();
            // Each picked goods becomes a GoodsListBean with its specs, name and id, plus one
            // UnitListBeanX per unit with unit_type turned into text. Goods without units are
            // skipped with a toast, so picking two goods where one has no unit adds one row.
            for (int i = 0; i < list.size(); i++) {
                good = list.get(i);

                goodsListBean = new PreDepositOrderDetailBean.GoodsListBean();
                goodsListBean.goods_specs = good.getSpecs();
                goodsListBean.goods_name = good.goods_name;
                goodsListBean.goods_id = good.id;

                ArrayList<UnitBean> unit = good.unit;
                if (unit != null && unit.size() > 0) {
                    unitListBeanXList = new ArrayList<>();
                    for (UnitBean unitBean : unit) {
                        unitListBeanX = new PreDepositOrderDetailBean.GoodsListBean.UnitListBeanX();

                        unitListBeanX.unit_type = unitBean.unit_type + "";
                        unitListBeanX.goods_price = unitBean.price;
                        unitListBeanX.unit_id = unitBean.id;
                        unitListBeanX.unit_name = unitBean.unit_name;

                        unitListBeanXList.add(unitListBeanX);
                    }

                    goodsListBean.unit_list = unitListBeanXList;
                    allGoodsList.add(goodsListBean);
                } else {
                    showMsg(good.goods_name + "：无单位信息，不允许添加");
                }
            }

            // Rows are appended after the existing ones, with no check for a goods already in the
            // list.
            if (allGoodsList.size() > 0) {
                mAdapterGood.addData(allGoodsList);
            }
        }

        // Clears every sticky event, not only this one, so the same selection is not delivered
        // again on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // 主动拿数据
    public final PreDepositOrderUpLimitEvent buildEvent() {
        return new PreDepositOrderUpLimitEvent(mAdapterGood == null ? null : mAdapterGood.getData(),
                 mAdapterBrand == null ? null : mAdapterBrand.getData());
    }


    /**
     * Drops the EventBus registration taken in the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
