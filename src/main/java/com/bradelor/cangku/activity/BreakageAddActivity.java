/*
 * Builds a new loss bill or overflow bill. The "loss_type" extra sets the mode: 1 means loss and
 * any other value means overflow. The mode decides the titles, the SharedPref draft keys, the
 * goods-picker type and whether rows are checked against stock. On start the screen restores the
 * current user's saved goods draft and depot id, then asks the presenter for the depot list, which
 * fillStocks turns into the depot dropdown. Goods picked in AddGoodsActivity arrive as a
 * GoodsListEvent and are merged without duplicate ids. Save writes the draft, submit passes depot
 * and rows to the presenter, and submitOk clears the draft, posts a BreakageOkBean and opens the
 * result page.
 */
package com.bradelor.cangku.activity;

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
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.present.BreakageAddPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.adapter.TransferOrderAddAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BreakageAddActivity extends XActivity<BreakageAddPresent> {
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R.id.tv_stock_title)
    public TextView tvStockTitle;

    /**
     * Footer labels for the total quantity and total money, filled by the adapter's totals
     * callback set in initListener.
     */
    public TextView tvTNum, tvTMoney;
    public View mFootView;
    /**
     * Stays null until fillStocks has run, so a tap on the depot label before the depot list
     * arrives does nothing.
     */
    public SpinerPopWindow mPopWindow;
    public TransferOrderAddAdapter mAdapter;
    public int mLossType;//1：报损单，其他：报溢单
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public Button btnMiddle;
    @BindView(R.id.btn_right)
    public Button btnRight;

    public String mUserId;
    /**
     * Stays true only when the "is_look_base_price" preference is 1; when false, money shows as
     * "--".
     */
    public boolean showProductPrice = true;

    /**
     * Held as a string: it is either restored from the draft or set from a dropdown entry, and it
     * is empty when neither has happened.
     */
    public String mDepotId;

    public Gson mGson;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 1, so the screen opens as a loss bill.
        mLossType = getIntent().getIntExtra("loss_type", 1);
        if (mLossType == 1) {
            toolbar_title.setText("添加报损单");
        } else {
            toolbar_title.setText("添加报溢单");
            tvTitle1.setText("报溢数量");
            tvStockTitle.setText("入库仓库：");
        }
        btnLeft.setText("添加商品");
        btnMiddle.setText("保存");
        btnRight.setText("提交");
        toolbar_left.setImageResource(R.mipmap.left_back);

        mAdapter = new TransferOrderAddAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // Rows are checked against stock only in loss mode (1).
        mAdapter.setCheckStock(mLossType == 1);

        // The footer is inflated once and reused; it is attached only while the list has rows (see
        // the restore below and addGoods).
        mFootView = View.inflate(context, R.layout.trade_foot_print, null);
        tvTNum = mFootView.findViewById(R.id.tv_t_num);
        tvTMoney = mFootView.findViewById(R.id.tv_t_money);
        tvTMoney.setText("0.00");

        // A missing preference reads as 0, which hides prices.
        if (SharedPref.getInstance(getApplicationContext()).getInt("is_look_base_price", 0) == 1) {
            showProductPrice = true;
        } else {
            showProductPrice = false;
        }
        mAdapter.setShowPrice(showProductPrice);
        mAdapter.setEditPrice(true);

        // Requests the depot list; the dropdown exists only after the result reaches fillStocks.
        getP().getStocks();

        mUserId = SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");

        // Draft keys get the user id appended, so each user on the device keeps a separate draft,
        // and loss and overflow drafts use different keys.
        String json = "";
        if (mLossType == 1) {
            json = SharedPref.getInstance(context).getString(ShareKey.BREAK_AGE_ADD + mUserId, "");
            mDepotId = SharedPref.getInstance(context).getString(ShareKey.BREAK_AGE_ADD_DEPOT_ID + mUserId, "");
        } else {
            json = SharedPref.getInstance(context).getString(ShareKey.BREAK_OVER_ADD + mUserId, "");
            mDepotId = SharedPref.getInstance(context).getString(ShareKey.BREAK_OVER_ADD_DEPOT_ID + mUserId, "");
        }

        mGson = GsonFactory.getSingletonGson();

        // An empty string means no draft was saved, and the list starts empty.
        if (!TextUtils.isEmpty(json)) {
            TypeToken<List<Goods>> type = new TypeToken<List<Goods>>() {
            };
            List<Goods> list = mGson.fromJson(json, type.getType());
            mAdapter.setList(list);
        }

        // The footer is shown only when the restored draft had at least one row.
        if (mAdapter.getData().size() > 0) {
            mAdapter.addFooterView(mFootView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_stock_breakage_add;
    }

    @Override
    public BreakageAddPresent newP() {
        return new BreakageAddPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        // On each row action the draft is rewritten, but only if a draft key already exists, so an
        // unsaved bill is not persisted until Save is pressed. When the last row goes, the footer
        // is removed.
        mAdapter.setClickListener((item, position, type) -> {
            if (mLossType == 1) {
                if (SharedPref.getInstance(context).contains(ShareKey.BREAK_AGE_ADD + mUserId))
                    SharedPref.getInstance(context).putString(ShareKey.BREAK_AGE_ADD + mUserId, mGson.toJson(mAdapter.getData()));
            } else {
                if (SharedPref.getInstance(context).contains(ShareKey.BREAK_OVER_ADD + mUserId))
                    SharedPref.getInstance(context).putString(ShareKey.BREAK_OVER_ADD + mUserId, mGson.toJson(mAdapter.getData()));
            }

            if (mAdapter.getData().size() <= 0) {
                mAdapter.removeAllFooterView();
            }
        });

        // Shows the quantity totals in the footer; money is replaced by "--" when prices are
        // hidden.
        mAdapter.setCallBack((totalBreak, totalGive, totalAmount, money) -> {
            tvTNum.setText(totalBreak + totalGive + totalAmount);
            if (showProductPrice) {
                tvTMoney.setText(money);
            } else {
                tvTMoney.setText("--");
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.btn_middle, R.id.btn_right, R.id.tv_depot, R.id.toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_depot:
                // The dropdown is created in fillStocks, so it is null until the depot list has
                // arrived.
                if (mPopWindow != null) {
                    mPopWindow.setWidth(view.getWidth());
                    mPopWindow.showAsDropDown(view);
                }
                break;
            case R.id.btn_left:
                //添加商品
                if (TextUtils.isEmpty(mDepotId)) {
                    // A depot is required before picking goods, because the picker is opened for
                    // that depot.
                    showMsg("请选择仓库");
                    return;
                }

                // The ids of rows already on the bill go to the picker. The picker type is 18 for
                // loss and 17 for overflow, and the string depot id is converted with
                // StringUtils.toInt.
                List<Goods> list = mAdapter.getData();
                ArrayList<String> ids = GoodsUtils.getSelIds(list);
                Router.newIntent(BreakageAddActivity.this)
                        .to(AddGoodsActivity.class)
                        .putInt("type", mLossType == 1 ? 18 : 17)
                        .putInt("depotId", StringUtils.toInt(mDepotId)).putStringArrayList("ids", ids)
                        .launch();

                break;
            case R.id.btn_middle:
                //保存
                if (mAdapter.getData().size() == 0) {
                    showMsg("请添加商品");
                    return;
                }

                // Writes the rows as JSON plus the depot id under the same mode- and user-specific
                // keys that initData reads back.
                SharedPref sharedPref = SharedPref.getInstance(context);
                if (mLossType == 1) {
                    sharedPref.putString(ShareKey.BREAK_AGE_ADD + mUserId, mGson.toJson(mAdapter.getData()));
                    sharedPref.putString(ShareKey.BREAK_AGE_ADD_DEPOT_ID + mUserId, mDepotId);
                } else {
                    sharedPref.putString(ShareKey.BREAK_OVER_ADD + mUserId, mGson.toJson(mAdapter.getData()));
                    sharedPref.putString(ShareKey.BREAK_OVER_ADD_DEPOT_ID + mUserId, mDepotId);
                }
                showMsg("已保存");
                break;
            // Submit passes the depot id, the current rows and the mode to the presenter.
            case R.id.btn_right:
                //提交
                getP().depotBillLossAdd(mDepotId, mAdapter.getData(), mLossType);
                break;
        }
    }

    /**
     * 填充仓库列表
     */
    public void fillStocks(ArrayList<StockBean> list) {
        // Sets the label only when a restored depot id matches an entry. The id is compared as a
        // string: a restored "12" matches a bean whose depot_id is 12.
        if (list != null && !TextUtils.isEmpty(mDepotId)) {
            for (StockBean bean : list) {
                if (mDepotId.equals(bean.depot_id + "")) {
                    tvDepot.setText(bean.depot_name);
                    break;
                }
            }
        }

        // The dropdown is rebuilt on each call. Choosing an entry replaces mDepotId and the label,
        // and rows already added stay on the bill.
        mPopWindow = new SpinerPopWindow<StockBean>(this, list, (parent, view, position, id) -> {
            if (list != null && list.size() > 0) {
                StockBean bean = list.get(position);
                mDepotId = bean.depot_id + "";
                tvDepot.setText(bean.depot_name);
            }

            mPopWindow.dismiss();
        });
    }

    //添加成功的商品列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoods(GoodsListEvent event) {
        // If the bill was empty, the footer is re-attached before rows are added, so it appears
        // exactly once.
        List<Goods> list = event.list;
        if (mAdapter.getData().size() == 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }

        // Each incoming item gets give_type 1 and is dropped if its id is already on the bill. For
        // example, if the bill holds A and B and the event carries A and C, only C is added.
        if (list != null && list.size() > 0) {
            Iterator<Goods> it = list.iterator();
            while (it.hasNext()) {
                Goods goods = it.next();
                goods.give_type = 1;
                for (Goods old : mAdapter.getData()) {
                    if (goods.id.equals(old.id)) {
                        it.remove();
                    }
                }
            }

            mAdapter.addData(list);
        }

        // Clears every sticky event so the same goods list is not delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    //报损成功后，清空sharePref的数据
    public void submitOk(BreakageOkBean okBean) {
        // The bill was submitted, so the draft for this mode and user is no longer needed.
        SharedPref sharedPref = SharedPref.getInstance(context);
        if (mLossType == 1) {
            sharedPref.remove(ShareKey.BREAK_AGE_ADD + mUserId);
            sharedPref.remove(ShareKey.BREAK_AGE_ADD_DEPOT_ID + mUserId);
        } else {
            sharedPref.remove(ShareKey.BREAK_OVER_ADD + mUserId);
            sharedPref.remove(ShareKey.BREAK_OVER_ADD_DEPOT_ID + mUserId);
        }

        // Posts a non-sticky BreakageOkBean so subscribers currently registered can react to the
        // new bill.
        EventBus.getDefault().post(new BreakageOkBean());

        if (okBean != null) {
            // The result page type is 5 for loss and 51 for overflow. When okBean is null, no
            // result page opens but the screen still closes.
            int type = 5;
            if (mLossType != 1) {
                type = 51;
            }
            CommonOkActivity.start(context, type, okBean.id + "", okBean.code, okBean.depot, okBean.time);
        }
        finish();
    }

}
