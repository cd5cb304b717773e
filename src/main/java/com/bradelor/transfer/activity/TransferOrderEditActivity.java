/*
 * Edits an existing stock transfer order. The screen reads the order id, the source and
 * destination depot ids and the remark from the launching intent, then rebuilds the order lines
 * from a sticky EditEvent by matching each line to a Goods row in the local greenDAO database. The
 * presenter loads the depot list into fillStocks, fills prices through getGoodsDbPrice and saves
 * through billAllotAdd, after which submitOk posts the saved id and closes the screen. Goods
 * picked in AddGoodsActivity come back as a GoodsListEvent and are appended as regular or gift
 * lines, depending on which button opened the picker.
 */
package com.bradelor.transfer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.EditEvent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.transfer.IChoseGoodsListener;
import com.bradelor.transfer.TransferSureDialog;
import com.bradelor.transfer.adapter.TransferOrderAddAdapter;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.bean.TOAddOkBean;
import com.bradelor.transfer.present.TransferOrderEditPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderEditActivity extends XActivity<TransferOrderEditPresent> implements IChoseGoodsListener<Goods> {

    @BindView(R.id.view_root)
    public View mViewRoot;
    @BindView(R.id.tv_out_stock)
    public TextView mTvOutStock;
    @BindView(R.id.tv_in_stock)
    public TextView mTvInStock;
    @BindView(R.id.rView)
    public RecyclerView mRView;
    @BindView(R.id.btn_left)
    public Button mBtnLeft;
    @BindView(R.id.btn_middle)
    public Button mBtnMiddle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;

    public TransferOrderAddAdapter mAdapter;
    /**
     * Order lines received from the sticky EditEvent, kept so initData can build the rows when the
     * event arrives before the adapter exists.
     */
    public List<BillAllotDetailBean.GoodsBean> goodsList;
    /**
     * Set by the add-goods or add-gift button before the picker opens and read in addGoods, so it
     * decides the line type of the next GoodsListEvent.
     */
    public boolean isGift;
    public View mFootView;

    public TextView tvTNum, tvTMoney;
    public StockBean mOut, mIn;
    public int clickType;//1出货方 2 收货方

    public SpinerPopWindow mPopWindow;

    /**
     * These start from the intent extras; outId and inId are replaced when another depot is chosen
     * in the popup.
     */
    public int outId, inId, orderId;
    public String mRemark;
    /**
     * Set by initGoods so initData does not rebuild lines that are already built.
     */
    public boolean isInit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_order_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("修改调拨单");
        toolbar_left.setImageResource(R.mipmap.back_black);

        mBtnLeft.setText("添加商品");
        mBtnMiddle.setText("添加赠品");
        mBtnRight.setText("提交");

        mBtnLeft.setBackgroundResource(R.drawable.shape_btn_select_blue);//蓝色
        mBtnMiddle.setBackgroundResource(R.drawable.shape_btn_select_yellow);//黄色
        mBtnMiddle.setTextColor(Color.parseColor("#333333"));
        mBtnLeft.setTextColor(Color.WHITE);

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferOrderAddAdapter();
        mAdapter.setAllot(true);
        mAdapter.setChoseGoodsListener(this);
        mRView.setAdapter(mAdapter);

        mFootView = View.inflate(context, R.layout.layout_transfer_order_add_foot, null);
        tvTNum = mFootView.findViewById(R.id.tv_total_goods_num);
        tvTMoney = mFootView.findViewById(R.id.tv_total_money);
        tvTMoney.setText("0.00");

        // getExtras() is used without a null check, so this screen must be started with extras; a
        // missing int key reads as 0 and a missing remark as an empty string.
        Bundle extras = getIntent().getExtras();
        outId = extras.getInt("out_id");
        inId = extras.getInt("in_id");
        orderId = extras.getInt("id");
        mRemark = extras.getString("remark", "");

        // The depot list comes back to fillStocks, which resolves mOut and mIn from outId and
        // inId, so those ids must be set before this call.
        getP().getStocks();

        SharedPref sharedPref = SharedPref.getInstance(context);
        // Price editing in the rows is on only when the stored flag equals 1; any other value,
        // including the default 0, leaves it off.
        mAdapter.setEditPrice(sharedPref.getInt("edit_price_allot", 0) == 1);//是否编辑价格
        sharedPref.getString(ShareKey.USER_ID, "");
        String auths = sharedPref.getString("auth_fun", "");
        getP().checkAuth(auths);

        GsonFactory.getSingletonGson();

        // Covers the case where the sticky EditEvent reached initGoodsList before mAdapter
        // existed; isInit skips this when the lines are already built.
        if (goodsList != null && goodsList.size() > 0 && !isInit) {
            initGoods(goodsList);
        }

        // The totals footer is shown only while the list has rows, and removing it before adding
        // keeps a single footer.
        if (mAdapter.getData().size() > 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }
    }

    /**
     * The argument shadows the isGift field and does not change it; it only toggles the add-gift
     * button.
     */
    public void addGift(boolean isGift) {
        mBtnMiddle.setVisibility(isGift ? View.VISIBLE : View.GONE);
    }

    /**
     * A line becomes a row only when it has at least one unit and the goods id taken from its
     * first unit is found in the local Goods table; other lines are dropped. Each unit of the
     * found Goods whose unit_type matches a line unit takes that unit's quantity, price and price
     * limits, and units with no match keep their stored values.
     */
    public final void initGoods(List<BillAllotDetailBean.GoodsBean> list) {
        isInit = true;
        List<Goods> temp = new ArrayList<>();
        StringBuilder ids = new StringBuilder();

        for (BillAllotDetailBean.GoodsBean bean : list) {
            List<BillAllotDetailBean.GoodsBean.SubBean> children = bean.units;
            if (children != null && children.size() > 0) {
                int goodsId = children.get(0).goods_id;
                // detachAll empties greenDAO's identity scope, so unique() below returns a fresh
                // Goods object instead of a cached instance shared with earlier queries.
                DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();

                Goods goods = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq("" + goodsId)).unique();
                if (goods != null) {
                    goods.goods_child_attr = bean.goods_child_attr;
                    goods.goods_child_id = bean.goods_child_id;
                    goods.give_type = bean.goods_type;

                    // The ids build a comma list with a trailing comma; for example, goods 12 and
                    // 7 give "12,7,", which is trimmed below to "12,7".
                    ids.append(goodsId).append(",");
                    List<UnitBean> unitBeans = goods.unit;

                    for (UnitBean unit : unitBeans) {//设置了单位 数量
                        for (BillAllotDetailBean.GoodsBean.SubBean child : children) {
                            if (child.unit_type == unit.unit_type) {
                                unit.num = child.apply_goods_num;
                                unit.price = unit.scheme_price = child.goods_price;
                                unit.scheme_max_price = child.max_price;
                                unit.scheme_min_price = child.min_price;
                            }
                        }
                    }
                    temp.add(goods);
                }
            }
        }
        // A non-empty builder always ends with a comma, so a length above 1 means at least one
        // goods was found; prices are then loaded for those ids against both depots.
        if (ids.length() > 1) {//有商品
            getP().getGoodsDbPrice(outId, ids.deleteCharAt(ids.length() - 1).toString(), temp, "" + inId);
        }
        // Replaces every row the adapter held, so calling this again discards goods added since
        // the last call.
        mAdapter.setNewInstance(temp);
        if (temp.size() > 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }
    }

    @Override
    public void initListener() {
        // Drops the footer once the last row is gone, so an empty list shows no totals.
        mAdapter.setClickListener((goods, action, position) -> {
            if (mAdapter.getData().size() == 0) {
                mAdapter.removeAllFooterView();
            }
        });

        // The adapter reports new totals here; the submit dialog later reads them back from these
        // footer TextViews.
        mAdapter.setCallBack((bigNum, midNum, smallNum, totalMoney) -> {
            tvTNum.setText(bigNum + midNum + smallNum);
            tvTMoney.setText(totalMoney);
        });
    }

    @Override
    public TransferOrderEditPresent newP() {
        return new TransferOrderEditPresent();
    }

    @OnClick({R.id.ll_close, R.id.tv_out_stock, R.id.tv_in_stock, R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_out_stock:
                showPop(1, mTvOutStock);
                break;
            case R.id.tv_in_stock:
                showPop(2, mTvInStock);
                break;
            case R.id.btn_left:
                // limit is true only when the source depot is known and its is_minus is 0; it
                // stays false while mOut is still null.
                isGift = false;
                clearFocus();
                Router.newIntent(this)
                        .to(AddGoodsActivity.class)
                        .putInt("type", 13)
                        .putInt("depotId", outId)
                        .putInt("in_stock", inId)
                        .putBoolean("limit", mOut != null && mOut.is_minus == 0)
                        .launch();
                break;
            case R.id.btn_middle:
                // Opens the same picker as the add-goods button; only isGift differs, and addGoods
                // uses it to turn the returned goods into zero-money gift lines.
                isGift = true;
                clearFocus();
                Router.newIntent(this)
                        .to(AddGoodsActivity.class)
                        .putInt("type", 13)
                        .putInt("depotId", outId)
                        .putInt("in_stock", inId)
                        .putBoolean("limit", mOut != null && mOut.is_minus == 0)
                        .launch();
                break;
            case R.id.btn_right:
                // The dialog shows the totals currently in the footer. Its callback sends the
                // order id, both depots, the current rows, the remark typed in the dialog and the
                // dialog itself to the presenter.
                clearFocus();
                TransferSureDialog dialog = TransferSureDialog.create(getSupportFragmentManager());
                dialog.setTotal(tvTMoney.getText().toString(), tvTNum.getText().toString())
                        .setRemark(mRemark)
                        .setCallBack(remark -> getP().billAllotAdd(orderId, mIn, mOut, mAdapter.getData(), remark, dialog))
                        .show();
                break;
        }
    }

    /**
     * Clears focus only when an EditText holds it; any other focused view keeps focus.
     */
    public final void clearFocus() {
        View currentFocus = context.getWindow().getCurrentFocus();
        if (currentFocus != null) {
            if (currentFocus instanceof EditText) {
                currentFocus.clearFocus();
            }
        }
    }

    /**
     * Does nothing until fillStocks has run, since mPopWindow is created there.
     */
    public final void showPop(int type, View v) {
        if (mPopWindow == null) return;
        // clickType tells the shared popup listener in fillStocks whether the choice sets the
        // source (1) or the destination (2) depot.
        clickType = type;
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * Labels the current source and destination depots, then creates a new popup, replacing any
     * earlier one. Because of the else-if, when outId equals inId only mOut and the source label
     * are set. A null list leaves mOut and mIn unset.
     */
    public void fillStocks(ArrayList<StockBean> list) {
        if (list != null) {
            for (StockBean bean : list) {
                if (bean.depot_id == outId) {
                    mOut = bean;
                    mTvOutStock.setText(bean.depot_name);
                } else if (bean.depot_id == inId) {
                    mIn = bean;
                    mTvInStock.setText(bean.depot_name);
                }
            }
        }

        mPopWindow = new SpinerPopWindow(this, list, (parent, view, position, id) -> {
            if (list != null && list.size() > 0) {
                StockBean bean = list.get(position);
                if (clickType == 1) {// 出货方
                    // Stock quantities for the current rows are reloaded only when the source
                    // depot really changes, so this check has to run before outId is overwritten.
                    if (outId != bean.depot_id) getP().getDbStockNum(bean.depot_id, mAdapter.getData());
                    mOut = bean;
                    outId = bean.depot_id;
                    mTvOutStock.setText(bean.depot_name);
                } else {
                    mIn = bean;
                    inId = bean.depot_id;
                    mTvInStock.setText(bean.depot_name);
                }
            }
            mPopWindow.dismiss();
        });
    }

    /**
     * The saved order id is posted as a sticky event, so a subscriber that registers after this
     * screen finishes still receives it.
     */
    public void submitOk(TOAddOkBean bean) {
        ApplyCarDepositOkBean okBean = new ApplyCarDepositOkBean();
        okBean.id = bean.id;
        EventBus.getDefault().postSticky(okBean);
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Goods chosen in AddGoodsActivity arrive here. The footer is added whenever the list was
     * empty beforehand, even if the event carries no goods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoods(GoodsListEvent event) {
        List<Goods> list = event.list;
        if (mAdapter.getData().size() == 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }
        if (list != null && list.size() > 0) {
            for (Goods goods : list) {
                // Gift lines get give_type 2 and money "0", and regular lines get give_type 1,
                // according to whichever button opened the picker last.
                goods.give_type = isGift ? 2 : 1;//赠品必须是0元才能加入
                if (isGift) goods.goods_money = "0";
            }
            mAdapter.addData(list);
        }
        // This removes every sticky event on the default bus, not only this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Redraws all rows through ListUtils, so values changed inside the adapter's goods appear on
     * screen.
     */
    public void initPriceSuc() {
        ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
    }

    public SpinerPopWindow childPop;
    public TextView tvChildName;
    public Goods currentGoods;

    /**
     * The popup is created once and reused, and its width and list are reset to the current row on
     * each show.
     */
    public final void showChildPop(View v) {
        if (childPop == null) {
            childPop = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                MoreTasteBean bean = currentGoods.child.get(position);
                // Choosing the variant already set changes nothing; otherwise the row's variant id
                // and attribute change, and the label shows the goods name followed by the
                // attribute.
                if (!currentGoods.goods_child_id.equals(bean.id)) {
                    currentGoods.goods_child_id = bean.id;
                    currentGoods.goods_child_attr = bean.attr;
                    tvChildName.setText(currentGoods.goods_name + bean.attr);
                }
                childPop.dismiss();
            });
        }
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currentGoods.child);
        childPop.show(v);
    }

    @Override
    public void choseGoodsAction(Goods item, TextView tvChildName, View v) {
        this.tvChildName = tvChildName;
        currentGoods = item;
        showChildPop(v);
    }

    /**
     * When mAdapter is still null the lines are only stored for initData; otherwise they are built
     * at once. The event is removed afterwards so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initGoodsList(EditEvent event) {
        goodsList = event.goodsList;
        if (mAdapter != null && goodsList != null && goodsList.size() > 0) {
            initGoods(goodsList);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
