/*
 * Drives a screen that adds or edits an "other" stock in/out bill holding two goods lists: regular
 * goods in mAdapter and gifts in mAdapterGift. The presenter loads the type list, the warehouse
 * list and the goods remarks, and hands them back through fillSupp, depotList and
 * initGoodsRemarks. In edit mode, a sticky OtherInOutDetail event fills the header fields, and the
 * presenter returns the goods through initGoodsList. Goods picked in AddGoodsActivity come back as
 * a sticky GoodsListEvent and are merged by id into whichever list mIsGift names. Totals are kept
 * per list in the fields ending in 1 (regular) and 2 (gift), and calculate combines both pairs.
 * When adding, both lists are saved per user on every pause, restored in initData, and removed
 * after a successful submit or a confirmed exit.
 */
package com.bradelor.buyer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.buyer.adapter.BuyerOrderAddAdapter;
import com.bradelor.buyer.present.OtherDepotInOutAddPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.depot_search.activity.OtherInOutDetailActivity;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.OtherInOutDetail;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.setting.bean.SupplierSetBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//其他出入库添加/修改
public class OtherDepotInOutAddActivity extends XActivity<OtherDepotInOutAddPresent> {
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_selGys)
    public TextView tvSelGys;
    /**
     * Selected warehouse id, set by the warehouse popup, depotList or OnEditInfo. While it is null
     * or empty, adding goods and submitting both stop with a prompt.
     */
    public String mStockId;
    @BindView(R.id.tv_sum)
    public TextView tvSum;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.check_re)
    public CheckBox checkRe;
    @BindView(R.id.btnLeft)
    public Button btnLeft;
    @BindView(R.id.btnMiddle)
    public Button btnMiddle;
    @BindView(R.id.btnRight)
    public Button btnRight;
    @BindView(R.id.recycler_gift)
    public RecyclerView recyclerGift;

    /**
     * The gift adapter is built with true and the regular one with false. The regular list lives
     * inside a header view of the gift list's RecyclerView.
     */
    public BuyerOrderAddAdapter mAdapter, mAdapterGift;
    public RecyclerView recyclerView;
    public TextView tvTitle, tvGiftTitle;
    public View viewGift;
    public SpinerPopWindow mPopWindow;
    public Gson mGson;
    /**
     * Combined quantity text shown after 合计, for example "2大3小".
     */
    public String mReadNum = "";
    /**
     * mSum1, mBig1, middle1 and mLittle1 hold the regular list's totals, and the matching 2 fields
     * hold the gift totals. calculate adds each pair.
     */
    public String mSum1;
    public String mSum2;
    public String mBig1;
    public String mBig2;
    public String middle1;
    public String middle2;
    public String mLittle1;
    public String mLittle2;
    /**
     * Names the list that the next GoodsListEvent and the no-argument getSumData apply to.
     * turnAddGoods sets it before launching the picker.
     */
    public boolean mIsGift;
    public ArrayList<StockBean> mDepotList;
    public List<SupplierSetBean> mSupplierList;
    /**
     * Bill type id, "6" by default. The value 6 switches the warehouse label to 入库仓库, and addOk
     * picks result code 31 for "6" and 42 otherwise.
     */
    public String mSupplierId = "6";
    public String mUserId;
    /**
     * When true, drafts are neither restored nor saved, and the first-entry defaults in fillSupp
     * and depotList are skipped.
     */
    public boolean isEdit;
    /**
     * Stays null when adding. OnEditInfo sets it, and it is passed to summit.
     */
    public String billId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchage_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        if (isEdit) {
            toolbar_title.setText("修改其它出入库");
        } else {
            toolbar_title.setText("添加其它出入库");
        }

        btnLeft.setText("添加商品");
        btnMiddle.setText("添加赠品");
        btnRight.setText("提交");
        tvLeft.setText("类型：");

        toolbar_left.setImageResource(R.mipmap.x_back);

        checkRe.setVisibility(View.GONE);
        checkRe.setChecked(false);

        // Adapters and header views are created only here. initListener, hide, hideGift and
        // calculate's callers all dereference them, so initData must run first.
        if (mAdapter == null) {
            mAdapter = new BuyerOrderAddAdapter(context, false);
            mAdapterGift = new BuyerOrderAddAdapter(context, true);
            mAdapter.setShowSelectPrice(true);
            mAdapterGift.setShowSelectPrice(true);
            recyclerGift.setLayoutManager(new LinearLayoutManager(context));
            recyclerGift.setAdapter(mAdapterGift);

            // The inflated layout becomes the gift list's header and holds the regular
            // RecyclerView plus both section titles, so both lists scroll together inside
            // recyclerGift.
            View footView = View.inflate(context, R.layout.layout_purchase_foot, null);
            recyclerView = footView.findViewById(R.id.recycler_view);
            tvTitle = footView.findViewById(R.id.tv_title);
            tvGiftTitle = footView.findViewById(R.id.tv_gift_title);
            viewGift = footView.findViewById(R.id.view_gift);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            recyclerView.setAdapter(mAdapter);
            mAdapterGift.addHeaderView(footView);

            tvTitle.setText("常品");
        }
        tvTotal.setText("合计：" + mReadNum);
        // Only the sums are seeded here. The count fields stay null until getSumData or an adapter
        // callback fills them.
        mSum1 = mSum2 = "0.00";
        tvSum.setText("金额：0.00");
        // Results arrive asynchronously through fillSupp, depotList and initGoodsRemarks.
        getP().supplierIndex();
        getP().getStockList();
        getP().getGoodsRemarks();

        mGson = GsonFactory.getSingletonGson();
        mUserId = SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");
        // The draft keys carry the user id, so each user has a separate draft. mIsGift is set
        // before each getSumData call because that method captures the flag to decide which totals
        // slot it fills.
        if (!isEdit) {
            final Type type = new TypeToken<List<Goods>>() {
            }.getType();
            String json = SharedPref.getInstance(context).getString(ShareKey.DEPOT_IN_ADD + mUserId, "");
            if (!TextUtils.isEmpty(json)) {
                List<Goods> list = mGson.fromJson(json, type);
                mAdapter.setList(list);
                mIsGift = false;
                getSumData();
            }

            String giftJson = SharedPref.getInstance(context).getString(ShareKey.DEPOT_IN_ADD_GIFT + mUserId, "");
            if (!TextUtils.isEmpty(giftJson)) {
                List<Goods> list = mGson.fromJson(giftJson, type);
                mAdapterGift.setList(list);
                mIsGift = true;
                getSumData();
            }
        }
        // Shows or hides each section title to match the lists just restored.
        hideGift();
        hide();
    }

    @Override
    public OtherDepotInOutAddPresent newP() {
        return new OtherDepotInOutAddPresent();
    }

    @Override
    public void initListener() {
        // What a row click means depends on mPopType, which showPop sets: 1 means the type list
        // and 2 means the warehouse list. position indexes whichever list was last passed to the
        // popup.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1:
                    if (mSupplierList != null && mSupplierList.size() > 0) {
                        SupplierSetBean bean = mSupplierList.get(position);
                        mSupplierId = bean.supp_id + "";
                        tvSelGys.setText(bean.supp_name);
                        // Example: picking an entry whose supp_id is 6 shows 入库仓库. Any other id
                        // shows 出库仓库.
                        if (bean.supp_id == 6) {
                            tvRight.setText("入库仓库：");
                        } else {
                            tvRight.setText("出库仓库：");
                        }
                    }
                    break;
                case 2:
                    if (mDepotList != null && mDepotList.size() > 0) {
                        StockBean bean = mDepotList.get(position);
                        mStockId = bean.depot_id + "";
                        tvDepot.setText(bean.depot_name);
                    }
                    break;
            }
            mPopWindow.dismiss();
        });

        // Click code 100 asks the presenter for goods info in the current warehouse, with false or
        // true choosing the list. Any other code only re-evaluates the section title's visibility.
        mAdapter.setClickListener((good, code, extra) -> {
            if (code == 100) {
                getP().getGoodsInfo(good, StringUtils.toInt(mStockId), false);
            } else {
                hide();
            }
        });
        mAdapterGift.setClickListener((good, code, extra) -> {
            if (code == 100) {
                getP().getGoodsInfo(good, StringUtils.toInt(mStockId), true);
            } else {
                hideGift();
            }
        });
        // The adapter reports its own recalculated totals as strings. They go into the regular
        // slot, and calculate then merges both slots.
        mAdapter.setSumCallBack((big, middle, small, sum) -> {
            mSum1 = sum;
            mBig1 = big;
            middle1 = middle;
            mLittle1 = small;
            calculate();
        });

        mAdapterGift.setSumCallBack((big, middle, small, sum) -> {
            mSum2 = sum;
            mBig2 = big;
            middle2 = middle;
            mLittle2 = small;
            calculate();
        });
    }

    /**
     * Example: regular big "2" and small "3", gift big "1", middle "0" in both lists. This gives
     * big "3", middle dropped because it prints as "0", small "3", so the text is "3大3小".
     */
    public final void calculate() {
        BigDecimal sum = BigDecimalUtil.add(mSum1, mSum2);
        tvSum.setText("金额：" + BigDecimalUtil.toFormatString(sum));

        //大中小显示
        String big = BigDecimalUtil.add(mBig1, mBig2).toString();
        String middle = BigDecimalUtil.add(middle1, middle2).toString();
        String small = BigDecimalUtil.add(mLittle1, mLittle2).toString();
        big = (big.equals("0") ? "" : big + "大");
        middle = (middle.equals("0") ? "" : middle + "中");
        small = (small.equals("0") ? "" : small + "小");
        mReadNum = big + middle + small;
        tvTotal.setText("合计：" + mReadNum);
    }


    /**
     * The confirmation dialog appears only if either list has rows. OK clears both adapters before
     * finish, so the onPause that follows saves empty lists rather than the discarded rows. Drafts
     * are removed only when adding.
     */
    public final void checkBack() {
        if (mAdapter.getData().size() > 0 || mAdapterGift.getData().size() > 0) {
            CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
            customDialogFragment.setTitle("确定要退出添加其它出入库吗？")
                    .setContent("您有未提交的商品，退出当前页面将清空！")
                    .setCancelContent("再想想").setCancelColor(Color.parseColor("#FF3841"))
                    .setOkColor(Color.parseColor("#1A70FB"))
                    .setOkContent("确定")
                    .setCancelListener(v -> customDialogFragment.dismissDialogFragment())
                    .setOkListener(v -> {
                        mAdapter.setList(null);
                        mAdapterGift.setList(null);
                        if (!isEdit) {
                            SharedPref.getInstance(context).remove(ShareKey.DEPOT_IN_ADD + mUserId);
                            SharedPref.getInstance(context).remove(ShareKey.DEPOT_IN_ADD_GIFT + mUserId);
                        }
                        finish();
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        checkBack();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_selGys, R.id.tv_depot, R.id.btnLeft, R.id.btnMiddle, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                checkBack();
                break;
            case R.id.tv_depot:
                showPop(2, mDepotList, tvDepot);
                break;
            case R.id.tv_selGys://选择类型

                showPop(1, mSupplierList, tvSelGys);
                break;
            case R.id.btnLeft://添加商品
                turnAddGoods(false);
                break;
            case R.id.btnMiddle://添加赠品
                turnAddGoods(true);
                break;
            case R.id.btnRight://提交
                // Checks run in order: warehouse selected, at least one row in either list, and a
                // non-empty result from the presenter's buildGoods.
                if (ClickUtils.check(view)) return;
                if (TextUtils.isEmpty(mStockId)) {
                    showMsg("请选择仓库");
                    return;
                }
                if (mAdapterGift.getData().size() == 0 && mAdapter.getData().size() == 0) {
                    showMsg("请添加商品");
                    return;
                }

                // buildGoods combines both lists. An empty result is reported as missing
                // quantities.
                String goodsJson = getP().buildGoods(mAdapter.getData(), mAdapterGift.getData());
                if (TextUtils.isEmpty(goodsJson)) {
                    showMsg("请添加商品数量");
                    return;
                }
                // billId is null for a new bill. checkRe is hidden and unchecked in initData, so
                // this sends 0 unless the box is checked later.
                getP().summit(billId, mStockId, mSupplierId, checkRe.isChecked() ? 1 : 0, goodsJson);
                break;
        }
    }

    /**
     * Setting mIsGift here makes the GoodsListEvent that comes back merge into the list that
     * launched the picker. The picker receives that list's current rows as JSON, with gift flag 1
     * for gifts and 2 for regular goods.
     */
    public final void turnAddGoods(boolean isGift) {
        if (TextUtils.isEmpty(mStockId)) {
            showMsg("请选择仓库");
            return;
        }
        mIsGift = isGift;
        List<Goods> data = isGift ? mAdapterGift.getData() : mAdapter.getData();
        Router.newIntent(context)
                .to(AddGoodsActivity.class)
                .putInt("gift", isGift ? 1 : 2)
                .putString("list", mGson.toJson(data))
                .putInt("depotId", StringUtils.toInt(mStockId))
                .putInt("type", 121)
                .launch();
    }

    public int mPopType;

    /**
     * The parameter named position is the popup type stored in mPopType, not a list index. The
     * popup width matches the anchor view.
     */
    public final void showPop(int position, List list, View view) {
        mPopType = position;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.showAsDropDown(view);
    }

    /**
     * When adding, the first entry becomes the default type. In edit mode, the values set by
     * OnEditInfo are kept.
     */
    public void fillSupp(List<SupplierSetBean> supplierList) {
        mSupplierList = supplierList;
        if (!isEdit && mSupplierList != null && mSupplierList.size() > 0) {
            SupplierSetBean bean = mSupplierList.get(0);
            mSupplierId = bean.supp_id + "";
            tvSelGys.setText(bean.supp_name);
        }
    }

    /**
     * When adding, the first warehouse becomes the default. In edit mode, OnEditInfo's warehouse
     * is kept.
     */
    public void depotList(ArrayList<StockBean> list) {
        mDepotList = list;
        if (!isEdit && mDepotList != null && mDepotList.size() > 0) {
            StockBean bean = mDepotList.get(0);
            mStockId = bean.depot_id + "";
            tvDepot.setText(bean.depot_name);
        }
    }

    /**
     * Saves both lists as JSON on every pause, but only when adding. The null check on mGson
     * covers a pause that happens before initData has assigned it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGson == null) mGson = GsonFactory.getSingletonGson();
        if (!isEdit) {
            if (mAdapter != null)
                SharedPref.getInstance(context).putString(ShareKey.DEPOT_IN_ADD + mUserId, mGson.toJson(mAdapter.getData()));
            if (mAdapterGift != null)
                SharedPref.getInstance(context).putString(ShareKey.DEPOT_IN_ADD_GIFT + mUserId, mGson.toJson(mAdapterGift.getData()));
        }
    }

    /**
     * 商品返回
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(GoodsListEvent event) {
        // A null list clears every sticky event and returns. Otherwise, a returned good with the
        // same id replaces the old row in place, and the remaining goods are appended. Example:
        // old [A,B] and returned [B',C] give [A,B',C].
        List<Goods> list = event.list;
        if (list == null) {
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }
        int s = 0;
        if (mIsGift) {
            List<Goods> oldList = mAdapterGift.getData();//原来数据显示
            for (int i = 0; i < oldList.size(); i++) {
                Goods goods = oldList.get(i);
                s = 0;
                while (s < list.size()) {
                    Goods goods1 = list.get(s);
                    // After a removal, the next element shifts into index s, so the loop continues
                    // without incrementing s.
                    if (goods1.id.equals(goods.id)) {
                        oldList.set(i, goods1);
                        list.remove(s);
                        continue;
                    }
                    s++;
                }
            }
            mAdapterGift.addData(list);
            ListUtils.notifyDataSetChanged(mAdapterGift.getRecyclerView(), mAdapterGift);
        } else {
            List<Goods> oldList = mAdapter.getData();//原来数据显示
            for (int i = 0; i < oldList.size(); i++) {
                Goods goods = oldList.get(i);
                s = 0;
                while (s < list.size()) {
                    Goods goods1 = list.get(s);
                    if (goods1.id.equals(goods.id)) {
                        oldList.set(i, goods1);
                        list.remove(s);
                        continue;
                    }
                    s++;
                }
            }
            mAdapter.addData(list);

            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
        // mIsGift still names the list that was just merged, so getSumData recomputes that list's
        // totals.
        getSumData();
        hideGift();
        hide();
        // The event is sticky, so it is removed here to stop it being delivered again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Clears both lists and both draft keys. When the server returns a bean, it opens the result
     * screen with code 31 for type "6" or 42 otherwise, then posts an empty DepotIOAddOkBean
     * before finishing.
     */
    public void addOk(DepotIOAddOkBean bean) {
        mAdapter.setList(null);
        mAdapterGift.setList(null);
        SharedPref.getInstance(context).remove(ShareKey.DEPOT_IN_ADD + mUserId);
        SharedPref.getInstance(context).remove(ShareKey.DEPOT_IN_ADD_GIFT + mUserId);
        if (bean != null)
            CommonOkActivity.start(context, mSupplierId.equals("6") ? 31 : 42, bean.id + "", bean.code, bean.depot, bean.time);
        EventBus.getDefault().post(new DepotIOAddOkBean());
        finish();
    }

    /**
     * Closes the open detail screen and reposts the returned bean. Draft keys are untouched
     * because edit mode never writes them.
     */
    public void updateOk(DepotIOAddOkBean bean) {
        mAdapter.setList(null);
        mAdapterGift.setList(null);
        ActivityManager.getInstance().finishActivity(OtherInOutDetailActivity.class);
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The gift title and divider are visible only while the gift list has rows.
     */
    public final void hideGift() {
        if (mAdapterGift.getData().size() > 0) {
            tvGiftTitle.setVisibility(View.VISIBLE);
            viewGift.setVisibility(View.VISIBLE);
        } else {
            tvGiftTitle.setVisibility(View.GONE);
            viewGift.setVisibility(View.GONE);
        }
    }

    /**
     * The regular goods title is visible only while the regular list has rows.
     */
    public final void hide() {
        if (mAdapter.getData().size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both adapters receive the same remark list.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> list) {
        mAdapter.setRemark(list);
        mAdapterGift.setRemark(list);
    }

    public void getSumData() {
        // 记下调用时的列表类型，异步计算期间 mIsGift 可能已被改写
        final boolean isGift = mIsGift;
        // The flag and a copy of the rows are taken on the calling thread. The background loop
        // then reads neither the live adapter list nor a later value of mIsGift.
        final List<Goods> snapshot = new ArrayList<>(isGift ? mAdapterGift.getData() : mAdapter.getData());
        Observable.just("")
                .map((Func1<String, Map<String, BigDecimal>>) s -> {

                    BigDecimal big = BigDecimal.ZERO;
                    BigDecimal middle = BigDecimal.ZERO;
                    BigDecimal small = BigDecimal.ZERO;
                    BigDecimal sum = BigDecimal.ZERO;
                    Map<String, BigDecimal> map = new HashMap<>();
                    List<Goods> data = snapshot;
                    for (Goods goods : data) {
                        List<UnitBean> unitData = goods.getUnit();
                        // unit_type 3 adds to big, 2 to middle and 1 to small, and any other type
                        // is ignored. Gifts count give_num and regular goods count num. Example: a
                        // regular good with num 2 on type 3, num 5 on type 1 and sum 30 gives big
                        // 2, small 5 and sum 30.
                        for (UnitBean datum : unitData) {
                            switch (datum.unit_type) {
                                case 3://大
                                    big = BigDecimalUtil.add(big, isGift ? datum.give_num : datum.num);
                                    break;
                                case 2://中
                                    middle = BigDecimalUtil.add(middle, isGift ? datum.give_num : datum.num);
                                    break;
                                case 1://小
                                    small = BigDecimalUtil.add(small, isGift ? datum.give_num : datum.num);
                                    break;
                            }
                        }
                        // Gift goods add nothing to the money sum.
                        if (!isGift) {//赠品没有sum
                            sum = BigDecimalUtil.add(sum, goods.sum);
                        }
                    }
                    map.put("big", big);
                    map.put("mid", middle);
                    map.put("sml", small);
                    map.put("sum", sum);
                    return map;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    // mIsGift is switched to the captured flag for the overload's call and then
                    // restored. initGoodsList fires regular and gift totals back to back, and
                    // without the switch the regular result could land in the gift slots.
                    boolean current = mIsGift;
                    mIsGift = isGift;
                    getSumData(map.get("big"), map.get("mid"), map.get("sml"), map.get("sum"));
                    mIsGift = current;
                });

    }

    /**
     * The money sum is formatted with toFormatString and the counts with toString. They are
     * written to the slot chosen by mIsGift, and then both lists are recombined.
     */
    public void getSumData(BigDecimal big, BigDecimal middle, BigDecimal small, BigDecimal sum) {
        if (mIsGift) {
            mSum2 = BigDecimalUtil.toFormatString(sum);
            mBig2 = BigDecimalUtil.toString(big);
            middle2 = BigDecimalUtil.toString(middle);
            mLittle2 = BigDecimalUtil.toString(small);
        } else {
            mSum1 = BigDecimalUtil.toFormatString(sum);
            mBig1 = BigDecimalUtil.toString(big);
            middle1 = BigDecimalUtil.toString(middle);
            mLittle1 = BigDecimalUtil.toString(small);
        }
        calculate();
    }

    ///////////--------编辑需要
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEditInfo(OtherInOutDetail detail) {
        // Fills billId, the warehouse and the type text from the bill. The type id becomes "6"
        // when bill_type contains 入库 and "8" otherwise. The presenter then turns the detail's
        // goods into lists for initGoodsList.
        OtherInOutDetail.InfoBean bean = detail.info;
        billId = bean.bill_id;
        tvDepot.setText(bean.depot_name);
        mStockId = bean.depot_id;
        tvSelGys.setText(bean.bill_type);
        if (bean.bill_type.contains("入库")) {
            mSupplierId = "6";
        } else {
            mSupplierId = "8";
        }
        getP().initGoodsList(detail);
        EventBus.getDefault().removeStickyEvent(detail);
    }

    /**
     * Each non-empty list replaces its adapter's rows and triggers its own totals. An empty list
     * leaves that adapter unchanged.
     */
    public void initGoodsList(List<Goods> dataList, List<Goods> giftList) {
        if (dataList.size() > 0) {
            mAdapter.setNewInstance(dataList);
            mIsGift = false;
            getSumData();
        }
        if (giftList.size() > 0) {
            mAdapterGift.setNewInstance(giftList);
            mIsGift = true;
            getSumData();
        }
        hideGift();
        hide();
    }
}
