/*
 * Builds a new stock-in (type 2) or stock-out (type 1) order for the logged-in user. initData
 * reads the "type" extra and picks the titles, the type id and the draft key, then restores any
 * saved goods draft from SharedPref and asks the presenter for the warehouse list, which comes
 * back through depotList. The user picks a warehouse from the drop-down and adds goods through
 * AddGoodsActivity; the chosen goods return as a GoodsListEvent and are merged with no duplicate
 * ids. Save writes the draft and submit sends the order. submitOk clears the draft, posts a
 * DepotIOAddOkBean and opens the result screen. Save, item clicks and submitOk all use the same
 * draft key: the search key for the type plus the user id.
 */
package com.bradelor.depot_search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.present.DepotInOutAddPresent;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.adapter.TransferOrderAddAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepotInOutAddActivity extends XActivity<DepotInOutAddPresent> {
    @BindView(R.id.tv_out)
    public TextView tvOut;
    @BindView(R.id.tv_out_stock)
    public TextView mTvOutStock;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.rView)
    public RecyclerView mRView;
    @BindView(R.id.btn_left)
    public Button mBtnLeft;
    @BindView(R.id.btn_middle)
    public Button mBtnMiddle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;

    public TransferOrderAddAdapter mAdapter;
    public TextView tvTotalNum;
    public TextView tvTotalPrice;
    public View mFootView;
    /**
     * Stays 2 only when the intent has no extras; with extras, initData overwrites it with
     * getInt("type").
     */
    public int mType = 2;//入库
    public ArrayList<StockBean> mDepotList;
    public String mDepotId;
    public String mTypeId;
    public SpinerPopWindow mPopWindow;
    /**
     * Tells the pop window listener which list is showing; case 1 is the warehouse list and is the
     * only case that has any effect.
     */
    public int clickType;
    public Gson mGson;
    public String mUserId;

    @Override
    public int getLayoutId() {
        return R.layout.act_transfe_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "type" is absent, and 0 reaches the default branch and throws,
            // so a caller that passes extras must put 1 or 2.
            mType = bundle.getInt("type");
        }

        mUserId = SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");
        String json;

        switch (mType) {
            case 2:
                toolbar_title.setText("添加入库单");
                tvOut.setText("入库仓库：");
                // The type id is passed as-is to the presenter's check and depotIOAdd, "6" for
                // stock-in and "8" for stock-out.
                mTypeId = "6";
                tvType.setText("其他入库");
                json = SharedPref.getInstance(context).getString(ShareKey.DEPOT_IN_SEARCH + mUserId, "");
                break;
            case 1:
                mTypeId = "8";
                tvType.setText("其他出库");
                tvOut.setText("出库仓库：");
                toolbar_title.setText("添加出库单");
                json = SharedPref.getInstance(context).getString(ShareKey.DEPOT_OUT_SEARCH + mUserId, "");
                break;

            default:
                throw new IllegalArgumentException("错误的类型");
        }
        toolbar_left.setImageResource(R.mipmap.top_back);
        mBtnLeft.setText("添加商品");
        mBtnMiddle.setText("保存");
        mBtnRight.setText("提交");

        mAdapter = new TransferOrderAddAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);

        // The footer shows the totals and is inflated once, then re-attached each time goods
        // arrive, so the adapter callback always updates these same two TextViews.
        mFootView = View.inflate(context, R.layout.footer_return_record_list_bottom, null);
        tvTotalNum = mFootView.findViewById(R.id.tv_total_num);
        tvTotalPrice = mFootView.findViewById(R.id.tv_total_price);

        // The warehouse list loads asynchronously, so mDepotList stays null until depotList is
        // called, and showPop before then hands a null list to the pop window.
        getP().getStockList();

        mGson = GsonFactory.getSingletonGson();
        // The footer is attached here only when a draft exists; otherwise addGoods attaches it
        // when the first goods arrive.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<Goods>>() {
            }.getType();
            List<Goods> goodsList = mGson.fromJson(json, type);
            mAdapter.setList(goodsList);
            mAdapter.addFooterView(mFootView);
        }
    }

    @Override
    public void initListener() {
        mPopWindow = new SpinerPopWindow<StockBean>(this, null, (parent, view, position, id) -> {
            switch (clickType) {
                case 1:
                    StockBean bean = mDepotList.get(position);
                    // The id is kept as a string; the add-goods branch converts it back with
                    // StringUtils.toInt.
                    mDepotId = bean.depot_id + "";
                    mTvOutStock.setText(bean.depot_name);
                    break;
                default:

                    break;
            }
            mPopWindow.dismiss();
        });

        mAdapter.setClickListener((goods, v, position) -> {
            // Once the adapter holds no items, the totals footer is dropped so an empty list shows
            // no totals.
            if (mAdapter.getData().size() <= 0) {
                mAdapter.removeAllFooterView();
            }
            String draftKey = (mType == 2 ? ShareKey.DEPOT_IN_SEARCH : ShareKey.DEPOT_OUT_SEARCH) + mUserId;
            // The draft is rewritten only if one already exists under this key, so item clicks
            // never create a draft; only Save does.
            if (SharedPref.getInstance(context).contains(draftKey)) {
                SharedPref.getInstance(context).putString(draftKey, mGson.toJson(mAdapter.getData()));
            }
        });

        mAdapter.setCallBack((amount, big, small, ps) -> {
            tvTotalNum.setText(amount + big + small);
            tvTotalPrice.setText(ps);
        });
    }

    @Override
    public DepotInOutAddPresent newP() {
        return new DepotInOutAddPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_out_stock, R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left://返回
                finish();
                break;
            case R.id.tv_out_stock://出库仓库
                showPop(1, mDepotList, mTvOutStock);
                break;
            case R.id.btn_left://添加商品
                // A false result from the presenter's check stops the picker from opening;
                // mDepotId may still be null if no warehouse was chosen.
                if (!getP().check(mType, mDepotId, mTypeId, -1)) {
                    return;
                }

                // The ids of goods already in the list go to the picker as "ids"; the goods come
                // back later through addGoods rather than as a result here.
                ArrayList<String> selIds = GoodsUtils.getSelIds(mAdapter.getData());
                Router.newIntent(DepotInOutAddActivity.this).to(AddGoodsActivity.class).putInt("type", 0)
                        .putInt("depotId", StringUtils.toInt(mDepotId))
                        .putStringArrayList("ids", selIds).launch();
                break;
            case R.id.btn_middle://保存
                if (mType == 2) {
                    SharedPref.getInstance(context).putString(ShareKey.DEPOT_IN_SEARCH + mUserId, mGson.toJson(mAdapter.getData()));
                } else {
                    SharedPref.getInstance(context).putString(ShareKey.DEPOT_OUT_SEARCH + mUserId, mGson.toJson(mAdapter.getData()));
                }
                showMsg("保存成功");
                break;
            case R.id.btn_right://提交
                // The fourth argument repeats the order kind: 2 for stock-in, 1 for any other
                // type.
                getP().depotIOAdd(mType, mDepotId, mTypeId, mType == 2 ? 2 : 1, mAdapter.getData());
                break;
        }
    }

    /**
     * clickType is set before the list is shown so the item listener handles the right list, and
     * the pop window is made as wide as its anchor view.
     */
    public final void showPop(int type, List list, View v) {
        this.clickType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.showAsDropDown(v, 0, 0);
    }

    public void submitOk(DepotIOAddOkBean bean) {
        if (mType == 2) {
            SharedPref.getInstance(context).remove(ShareKey.DEPOT_IN_SEARCH + mUserId);
        } else {
            SharedPref.getInstance(context).remove(ShareKey.DEPOT_OUT_SEARCH + mUserId);
        }

        //刷新列表
        EventBus.getDefault().post(new DepotIOAddOkBean());
        // Result screen kind 3 means stock-in and 4 means stock-out, together with the id, code,
        // warehouse and time from the server reply.
        CommonOkActivity.start(context, mType == 2 ? 3
                : 4, bean.id, bean.code, bean.depot, bean.time);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoods(GoodsListEvent event) {
        List<Goods> list = event.list;
        // Example: the list holds ids A and B and the event brings A and C; the iterator removes A
        // from event.list itself, and only C is added. Removing through the iterator avoids a
        // ConcurrentModificationException.
        if (list != null && list.size() > 0) {
            // drop goods that are already in the list
            Iterator<Goods> iterator = list.iterator();
            while (iterator.hasNext()) {
                Goods newGoods = iterator.next();
                for (Goods goods : mAdapter.getData()) {
                    if (newGoods.id.equals(goods.id)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            mAdapter.addData(list);
            // Removing the footer before adding it keeps exactly one footer, placed after the new
            // rows.
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }
        // This clears every sticky event on the default bus, not only GoodsListEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The presenter calls this with the warehouses for the drop-down.
     */
    public void depotList(ArrayList<StockBean> depotList) {
        mDepotList = depotList;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
