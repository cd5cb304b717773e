/*
 * Screen for creating a purchase return order, or reviewing an existing one when opened with
 * is_edit, holding separate goods and gift lists. initData asks the presenter for suppliers,
 * stock, operators, accounts and remarks, and the fill callbacks store those lists and pick
 * default selections. Goods come back from AddGoodsActivity as a sticky GoodsListEvent;
 * getTotalMoney totals one list off the main thread into the 1 or 2 fields, and calculate adds
 * both halves for display. Both lists are saved as JSON drafts under keys suffixed with the login
 * user id on pause and restored in initData. The drafts are removed on discard, on submit success
 * and on void success.
 */
package com.bradelor.buyer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.BoPromptDialog;
import com.bradelor.buyer.POReturnCleanDialog;
import com.bradelor.buyer.adapter.BuyerOrderAddAdapter;
import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.buyer.bean.BOReturnSubmitBean;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.buyer.present.POReturnAddPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.setting.bean.SupplierSetBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加采购退货单
 */
public class POReturnAddActivity extends XActivity<POReturnAddPresent> {

    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public Button btnMiddle;
    @BindView(R.id.btn_right)
    public Button btnRight;
    /**
     * Filled by fillSupp; the popup indexes it by click position while mPType is 1.
     */
    public List<SupplierSetBean> mSuppList;
    @BindView(R.id.tv_gys)
    public TextView tvGys;//供应商
    @BindView(R.id.tv_stock)
    public TextView tvStock;//仓库
    @BindView(R.id.tv_czr)
    public TextView tvCzr;//操作人
    /**
     * Filled by initUsers; the popup indexes it while mPType is 3.
     */
    public List<UserRelBean> mUserList;
    public TextView tvTitle;
    /**
     * Regular goods list, built with the gift flag false; its RecyclerView sits inside the gift
     * adapter's header.
     */
    public BuyerOrderAddAdapter mAdapter;
    /**
     * Gift list, built with the gift flag true; it drives recyclerGift, the outer list on screen.
     */
    public BuyerOrderAddAdapter mAdapterGift;
    /**
     * The ids are kept as strings, and an empty string means nothing is chosen yet; turnAddGoods
     * refuses to open while supplier or stock is empty.
     */
    public String mSupplierId = "";
    public String mStockId = "";
    /**
     * Starts as the login user id in initData and is later replaced by the chosen operator, so the
     * draft keys use draftOwnerId instead.
     */
    public String mUserId = "";
    /**
     * Brand list of the selected supplier, passed to AddGoodsActivity under the "supp_id" key.
     */
    public String mBrand_list;
    public int mPType = 0;//1供应商，2仓库，3操作人
    public SpinerPopWindow mPopWindow;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    /**
     * The 1 fields hold the regular goods totals and the 2 fields hold the gift totals; calculate
     * adds each pair.
     */
    public String mSum1, mSum2;//总金额
    //大中小
    public String mBig1, mBig2;
    public String middle1, middle2;
    public String mLittle1, mLittle2;
    /**
     * Filled by depotList; the popup indexes it while mPType is 2.
     */
    public ArrayList<StockBean> mStockList;
    @BindView(R.id.recycler_gift)
    public RecyclerView recyclerGift;
    public TextView tvGiftTitle;
    public RecyclerView recyclerView;
    public View viewGift;
    public List<ApplyType> mAccountList;
    @BindView(R.id.tv_sum)
    public TextView tvSum;
    @BindView(R.id.et_note)
    public EditText etNote;

    /**
     * Chooses which list getTotalMoney totals and which list an incoming GoodsListEvent is merged
     * into.
     */
    public boolean mIsGift = false;
    public Gson mGson;
    public SharedPref mPref;

    //外面进去
    public int orderId;//修改单id
    public boolean isEdit;//是否修改
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_return_order_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("添加采购退货单");
        btnLeft.setText("添加商品");
        btnMiddle.setText("添加赠品");
        btnRight.setText("提交");
        toolbar_left.setImageResource(R.mipmap.return_);
        mAdapter = new BuyerOrderAddAdapter(context, false);
        mAdapterGift = new BuyerOrderAddAdapter(context, true);

        recyclerGift.setLayoutManager(new LinearLayoutManager(context));
        recyclerGift.setAdapter(mAdapterGift);

        // The header carries the regular goods RecyclerView and both section titles, so goods show
        // above gifts inside the single gift RecyclerView.
        View view = View.inflate(context, R.layout.head_bo_order_add, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvGiftTitle = view.findViewById(R.id.tv_gift_title);
        tvTitle.setText("采购退货");
        viewGift = view.findViewById(R.id.view_gift);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mAdapterGift.addHeaderView(view);

        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        // Edit mode only changes titles and loads the order; showData later fills ids, views and
        // lists.
        if (isEdit) {
            toolbar_title.setText("审核采购退货单");
            btnRight.setText("审核");
            orderId = intent.getIntExtra("id", 0);
            getP().getOrderInfo(orderId);
        }

        tvTotal.setText("合计：");
        tvSum.setText("0.00");

        // These requests are issued one after another; the fill callbacks below apply defaults
        // only when isEdit is false.
        getP().supplierIndex();
        getP().getStockList();
        getP().getUserList();
        getP().cashSubjectAccount();
        getP().getGoodsRemarks();

        mGson = GsonFactory.getSingletonGson();
        mPref = SharedPref.getInstance(context);

        // mUserId must equal the login id here, because the draft keys read below have to match
        // the keys onPause writes through draftOwnerId.
        mUserId = mPref.getString(ShareKey.USER_ID, "");
        Type type = new TypeToken<List<Goods>>() {
        }.getType();
        // mIsGift is set before each getTotalMoney, so a restored goods draft fills the 1 totals
        // and a restored gift draft fills the 2 totals.
        String data = mPref.getString(ShareKey.BO_R_ADD + mUserId, "");
        if (!TextUtils.isEmpty(data)) {
            List<Goods> list = mGson.fromJson(data, type);
            mAdapter.setList(list);
            mIsGift = false;
            getTotalMoney();
        }
        data = mPref.getString(ShareKey.BO_R_ADD_GIFT + mUserId, "");
        if (!TextUtils.isEmpty(data)) {
            List<Goods> list = mGson.fromJson(data, type);
            mAdapterGift.setList(list);
            mIsGift = true;
            getTotalMoney();
        }

        // Section titles are updated only after both drafts are restored, because each one depends
        // on its list being non-empty.
        hideGift();
        hide();
    }

    @Override
    public POReturnAddPresent newP() {
        return new POReturnAddPresent();
    }

    @Override
    public void initListener() {
        // One popup serves three lists; mPType, set by showPop, says which list the clicked
        // position belongs to and which id and label to update.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPType) {
                case 1:
                    SupplierSetBean bean = mSuppList.get(position);
                    mSupplierId = "" + bean.supp_id;
                    mBrand_list = bean.brand_list;
                    tvGys.setText(bean.supp_name);
                    break;
                case 2:
                    StockBean stockBean = mStockList.get(position);
                    mStockId = "" + stockBean.depot_id;
                    tvStock.setText(stockBean.depot_name);
                    break;
                case 3:
                    UserRelBean userBean = mUserList.get(position);
                    mUserId = "" + userBean.user_id;
                    tvCzr.setText(userBean.user_name);
                    break;
            }
            mPopWindow.dismiss();
        });

        // Type 100 asks the presenter for goods info using the current stock id; type 0 refreshes
        // the goods title visibility.
        mAdapter.setClickListener((data, type, position) -> {
            if (type == 100) {
                getP().getGoodsInfo(data, StringUtils.toInt(mStockId), false);
            } else if (type == 0) {
                hide();
            }
        });
        mAdapterGift.setClickListener((data, type, position) -> {
            if (type == 0) {
                hideGift();
            } else if (type == 100) {
                getP().getGoodsInfo(data, StringUtils.toInt(mStockId), true);
            }
        });

        // When an adapter reports new totals, that adapter's half is replaced and the combined
        // figures are redrawn.
        mAdapter.setSumCallBack((big, middle, little, sum) -> {
            mSum1 = sum;
            mBig1 = big;
            middle1 = middle;
            mLittle1 = little;

            calculate();
        });
        mAdapterGift.setSumCallBack((big, middle, little, sum) -> {
            mSum2 = sum;
            mBig2 = big;
            middle2 = middle;
            mLittle2 = little;
            calculate();
        });
    }

    /**
     * 合计大中小等
     */
    public final void calculate() {
        // Example: goods big "2" and gift big "1" give "合计：3大"; a unit whose added string is
        // exactly "0" is left out, so all zero gives "合计：".
        BigDecimal tempSum = BigDecimalUtil.add(mSum1, mSum2);
        tvSum.setText(BigDecimalUtil.toFormatString(tempSum));

        String big = BigDecimalUtil.add(mBig1, mBig2).toString();
        String middle = BigDecimalUtil.add(middle1, middle2).toString();
        String little = BigDecimalUtil.add(mLittle1, mLittle2).toString();
        big = big.equals("0") ? "" : big + "大";
        middle = middle.equals("0") ? "" : middle + "中";
        little = little.equals("0") ? "" : little + "小";
        tvTotal.setText("合计：" + big + middle + little);
    }

    /**
     * The gift title and divider are shown only while the gift list has items.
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
     * mPType is recorded before showing, so the shared item listener reads the same list that was
     * handed to the popup; the popup width follows the anchor view.
     */
    public final void showPop(int pType, List list, View view) {
        mPType = pType;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.showAsDropDown(view, 0, 0);
    }

    @OnClick({R.id.btn_back, R.id.btn_left, R.id.tv_gys, R.id.tv_czr, R.id.tv_stock,
            R.id.btn_middle, R.id.btn_right, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left: //添加商品
                turnAddGoods(false);
                break;
            case R.id.tv_gys://供应商
                showPop(1, mSuppList, view);
                break;
            case R.id.tv_stock://仓库
                showPop(2, mStockList, view);
                break;
            case R.id.tv_czr://操作人
                showPop(3, mUserList, view);
                break;
            case R.id.btn_middle://添加赠品
                turnAddGoods(true);
                break;
            case R.id.btn_right://提交
                // Submit needs at least one item in either list, and checkProductDate returning
                // true stops it for goods first, then gifts.
                if (mAdapterGift.getData().size() == 0 && mAdapter.getData().size() == 0) {
                    showMsg("请添加商品");
                    return;
                }
                if (getP().checkProductDate(mAdapter.getData(), false)) {
                    return;
                }
                if (getP().checkProductDate(mAdapterGift.getData(), true)) {
                    return;
                }
                // The dialog is seeded with the account list and the displayed total; its result
                // sends the order with orderId, which is 0 for a new order.
                POReturnCleanDialog.create(getSupportFragmentManager())
                        .setAccount(mAccountList).setPreSave(tvSum.getText().toString())
                        .setIChooseResult((subject_id, s, isGenerate) -> {
                            String note = etNote.getText().toString().trim();
                            getP().purChaseAddReturn(orderId, mSupplierId, mStockId, s, subject_id, isGenerate,
                                    mAdapter.getData(), mAdapterGift.getData(), note, mUserId);
                        })
                        .show();
                break;
            case R.id.tv_cancel://作废
                // The void request is sent only from the confirm button, after the dialog is
                // dismissed; invalidOk handles the outcome.
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setTitle("温馨提示")
                        .setContent("确定要作废采购退货单吗？").setOkContent("确定").setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("再想想")
                        .setOkListener(v -> {
                            fragment.dismiss();
                            getP().purchaseReturnOut(orderId);
                        })
                        .setCancelListener(v -> {
                            fragment.dismiss();
                        }).show();
                break;
            case R.id.btn_back:
                checkBack();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routing system back through checkBack gives it the same discard prompt as the toolbar
        // back button.
        checkBack();
    }

    public final void checkBack() {
        // With both lists empty the stored drafts are cleared and the screen closes at once.
        // Otherwise the discard prompt clears both lists and both stored drafts before closing.
        if (mAdapter.getData().size() <= 0 && mAdapterGift.getData().size() <= 0) {
            SharedPref.getInstance(context).remove(ShareKey.BO_R_ADD + draftOwnerId());
            SharedPref.getInstance(context).remove(ShareKey.BO_R_ADD_GIFT + draftOwnerId());
            finish();
        } else {
            BoPromptDialog.create(getSupportFragmentManager())
                    .setIChooseResult(item -> {
                        mAdapter.setList(null);
                        mAdapterGift.setList(null);
                        SharedPref.getInstance(context).remove(ShareKey.BO_R_ADD + draftOwnerId());
                        SharedPref.getInstance(context).remove(ShareKey.BO_R_ADD_GIFT + draftOwnerId());
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Reads the login id again instead of using mUserId, which operator selection overwrites, so
     * the removed keys match the keys written in onPause.
     */
    private String draftOwnerId() {
        return SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");
    }

    /**
     * 添加商品
     */
    public final void turnAddGoods(boolean isGift) {
        if (TextUtils.isEmpty(mSupplierId)) {
            showMsg("请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(mStockId)) {
            showMsg("请选择仓库");
            return;
        }

        mIsGift = isGift;
        Router.newIntent(context)
              .to(AddGoodsActivity.class)
              .putInt("gift", mIsGift ? 1 : 2)
              .putInt("depotId", StringUtils.toInt(mStockId))
              .putString("supp_id", mBrand_list)
              .putStringArrayList("ids", GoodsUtils.getSelIds(mIsGift ? mAdapterGift.getData() : mAdapter.getData()))
              .putInt("type", 12)
              .launch();
    }

    /**
     * In edit mode the supplier comes from showData, so only the brand list is looked up;
     * otherwise the first supplier becomes the default. If this runs before showData, mSupplierId
     * is still empty, and showData's own initBrand call fills the brand list.
     */
    public void fillSupp(List<SupplierSetBean> data) {
        mSuppList = data;
        if (data != null && data.size() > 0) {
            if (isEdit) {
                initBrand();
            } else {
                SupplierSetBean bean = data.get(0);
                mSupplierId = "" + bean.supp_id;
                mBrand_list = bean.brand_list;
                tvGys.setText(bean.supp_name);
            }

        }
    }

    /**
     * Does nothing when no supplier id or list is present; if several entries match, the last
     * match wins.
     */
    public final void initBrand() {
        if (!TextUtils.isEmpty(mSupplierId)) {
            if (mSuppList != null && mSuppList.size() > 0) {
                for (SupplierSetBean item : mSuppList) {
                    if (("" + item.supp_id).equals(mSupplierId))
                        mBrand_list = item.brand_list;
                }
            }
        }
    }

    /**
     * Default stock is the first entry with is_default 1, else index 0. Edit mode keeps the stock
     * from showData, but the list is stored in both cases for the popup.
     */
    public void depotList(ArrayList<StockBean> list) {
        if (!isEdit) {
            if (list != null && list.size() > 0) {
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).is_default == 1) {
                        index = i;
                        break;
                    }
                }
                StockBean bean = list.get(index);
                mStockId = "" + bean.depot_id;
                tvStock.setText(bean.depot_name);
            }
        }
        mStockList = list;
    }

    /**
     * Outside edit mode the first user becomes the operator, which replaces the login id that
     * initData put in mUserId.
     */
    public void initUsers(List<UserRelBean> users) {
        mUserList = users;
        if (!isEdit) {
            if (users != null && users.size() > 0) {
                UserRelBean bean = users.get(0);
                mUserId = "" + bean.user_id;
                tvCzr.setText(bean.user_name);
            }
        }
    }

    @Override
    public void onPause() {
        // The drafts are written under keys suffixed with the login user id, and initData reads them
        // back under the same suffix. An empty list is not written, so an earlier draft stays stored
        // until one of the remove calls clears it.
        super.onPause();

        // The null checks let this run even if initData has not yet set the fields.
        if (mGson == null)
            mGson = GsonFactory.getSingletonGson();
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            SharedPref.getInstance(context).putString(ShareKey.BO_R_ADD + draftOwnerId(), mGson.toJson(mAdapter.getData()));
        }
        if (mAdapterGift != null && mAdapterGift.getData().size() > 0) {
            SharedPref.getInstance(context).putString(ShareKey.BO_R_ADD_GIFT + draftOwnerId(), mGson.toJson(mAdapterGift.getData()));
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky delivery hands over a list posted while this screen was in the background; a null
     * list only clears the sticky events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(GoodsListEvent event) {
        List<Goods> goods = event.list;
        if (goods == null) {
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }
        // Entries whose id appears in the incoming list are removed, then the whole incoming list
        // is appended. Example: [A,B] plus [B,C] gives [A,B,C], with the new B replacing the old
        // one.
        if (mIsGift) {//添加赠品中有的就去掉，然后再全添加进去

            Iterator<Goods> iterator = mAdapterGift.getData().iterator();
            while (iterator.hasNext()) {
                Goods newGood = iterator.next();
                for (Goods good : goods) {
                    if (good.id.equals(newGood.id)){
                        iterator.remove();
                        break;
                    }
                }
            }

            mAdapterGift.addData(goods);
        } else {
            Iterator<Goods> iterator = mAdapter.getData().iterator();
            while (iterator.hasNext()) {
                Goods newGood = iterator.next();
                for (Goods good : goods) {
                    if (good.id.equals(newGood.id)){
                        iterator.remove();
                        break;
                    }
                }
            }

            mAdapter.addData(goods);
        }

        // Recomputes only the list just changed, chosen by the unchanged mIsGift; removing the
        // sticky events stops this list from being merged again.
        getTotalMoney();
        hideGift();
        hide();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the reference; the stored drafts are not touched.
        if (mPref != null)
            mPref = null;
    }

    public void fillAccount(List<ApplyType> data) {
        mAccountList = data;
    }

    /**
     * Both lists get the same remark options.
     */
    public void initGoodsRemarks(ArrayList<GoodsRemark> data) {
        mAdapter.setRemark(data);
        mAdapterGift.setRemark(data);
    }

    /**
     * The goods section title is visible only while the regular goods list has items.
     */
    public final void hide() {
        if (mAdapter.getData().size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing both lists before finish leaves onPause nothing to write, so the removed drafts are
     * not saved again.
     */
    public void addOk(BoAddOkBean bean) {
        mAdapter.setList(null);
        mAdapterGift.setList(null);
        mPref.remove(ShareKey.BO_R_ADD + draftOwnerId());
        mPref.remove(ShareKey.BO_R_ADD_GIFT + draftOwnerId());
        CommonOkActivity.start(context, 2, "" + bean.id, bean.bill_code, bean.cust_name, bean.create_at);
        EventBus.getDefault().post(new BOReturnSubmitBean());
        finish();
    }

    /**
     * 统计当前列表（商品或赠品）的大中小数量与总金额
     */
    public final void getTotalMoney() {

        // Which list is totalled, and which half of the totals (the 1 or 2 fields) is overwritten,
        // both depend on mIsGift. Set it before calling. The flag is captured at the call, so later
        // changes do not affect this result.
        final boolean isGift = mIsGift;
        // The totals are built on a new thread that reads the adapter data, and the map is applied
        // on the main thread. Unit types 1, 2 and 3 add to small, middle and big, and other types
        // are ignored. Gifts count give_num and add no money, so their sum stays zero. Example:
        // units of type 3 num 2 and type 1 num 5 with sum 30 give big 2, sml 5, sum 30.
        Observable.just("")
                  .map(t -> {
                      BigDecimal big = BigDecimal.ZERO;
                      BigDecimal middle = BigDecimal.ZERO;
                      BigDecimal little = BigDecimal.ZERO;
                      BigDecimal sum = BigDecimal.ZERO;
                      Map<String, BigDecimal> map = new HashMap<>();

                      List<Goods> goodsList = isGift ? mAdapterGift.getData() : mAdapter.getData();

                      for (Goods goods : goodsList) {
                          for (UnitBean unitBean : goods.getUnit()) {
                              switch (unitBean.unit_type) {
                                  case 1:
                                      little =
                                              BigDecimalUtil.add(little, isGift ? unitBean.give_num : unitBean.num);
                                      break;
                                  case 2:
                                      middle =
                                              BigDecimalUtil.add(middle, isGift ? unitBean.give_num : unitBean.num);
                                      break;
                                  case 3:
                                      big = BigDecimalUtil.add(big, isGift ? unitBean.give_num : unitBean.num);
                                      break;
                              }
                          }

                          if (!isGift) {
                              sum = BigDecimalUtil.add(sum, goods.sum);
                          }
                      }

                      map.put("big", big);
                      map.put("mid", middle);
                      map.put("sml", little);
                      map.put("sum", sum);

                      return map;
                  })
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(map -> {
                      // mIsGift is swapped to the captured flag so getSumData writes the half that
                      // was computed, then restored so the current selection is kept.
                      boolean current = mIsGift;
                      mIsGift = isGift;
                      getSumData(map.get("big"), map.get("mid"), map.get("sml"), map.get("sum"));
                      mIsGift = current;
                  });

    }


    /**
     * The sum is stored with toFormatString and the counts with toString; calculate then redraws
     * from both halves.
     */
    public void getSumData(BigDecimal big, BigDecimal middle, BigDecimal little, BigDecimal sum) {
        if (mIsGift) {
            mSum2 = BigDecimalUtil.toFormatString(sum);
            mBig2 = BigDecimalUtil.toString(big);
            middle2 = BigDecimalUtil.toString(middle);
            mLittle2 = BigDecimalUtil.toString(little);
        } else {
            mSum1 = BigDecimalUtil.toFormatString(sum);
            mBig1 = BigDecimalUtil.toString(big);
            middle1 = BigDecimalUtil.toString(middle);
            mLittle1 = BigDecimalUtil.toString(little);
        }
        calculate();
    }

    /**
     * Fills the screen from a loaded order: ids come from the bean, and depot and operator ids are
     * taken as strings as they are. The void button appears only when can_scrap is 1.
     */
    public void showData(BOReturnDetailBean bean, List<Goods> dataList, List<Goods> giftData) {
        mSupplierId = "" + bean.supp_id;
        mStockId = bean.depot_id;
        mUserId = bean.operator_id;

        tvGys.setText(bean.supp_name);
        tvStock.setText(bean.depot);
        tvCzr.setText(bean.operator_name);
        etNote.setText(bean.remark);
        if (bean.can_scrap == 1) {
            tvCancel.setText("作废");
            tvCancel.setVisibility(View.VISIBLE);
        }

        // Runs after mSupplierId is set, so the brand list resolves if the suppliers are already
        // loaded.
        initBrand();
        mAdapter.setNewInstance(dataList);
        mAdapterGift.setNewInstance(giftData);

        // getTotalMoney captures the flag at each call, so setting it false and then true computes
        // both halves; the earlier value is then restored.
        boolean wasGift = mIsGift;
        mIsGift = false;
        getTotalMoney();
        mIsGift = true;
        getTotalMoney();
        mIsGift = wasGift;
        hideGift();
        hide();
    }

    /**
     * 作废成功
     */
    public void invalidOk() {
        mAdapter.setList(null);
        mAdapterGift.setList(null);
        mPref.remove(ShareKey.BO_R_ADD + draftOwnerId());
        mPref.remove(ShareKey.BO_R_ADD_GIFT + draftOwnerId());

        ActivityManager.getInstance().finishActivity(POReturnDetailActivity.class);
        EventBus.getDefault().post(new BOReturnSubmitBean());

        finish();
    }
}
