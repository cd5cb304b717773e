/*
 * Shows one "other" stock-in or stock-out bill, named by the id and type extras, and lets the user
 * cancel, void, audit, edit or print it. initData builds two adapters: mGiftAdapter drives the
 * outer list and carries a header and a footer, and the header holds a nested list that mAdapter
 * drives. After the presenter loads the detail, fillList fills the header, spreads the goods
 * groups over both adapters and picks the action buttons from bill_status. When the bill may be
 * audited, both lists become editable, and the warehouse drop-down and date picker are set up.
 * Presenter results come back through setStockList, updateView and invalidOk.
 */
package com.bradelor.depot_search.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.buyer.activity.OtherDepotInOutAddActivity;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.depot_search.adapter.OtherInOutDetailAdapter;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.OtherInOutDetail;
import com.bradelor.depot_search.present.OtherInOutDetailPresent;
import com.bradelor.goods.bean.Goods;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.transfer.IChoseGoodsListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 其它出入库详情
 */
public class OtherInOutDetailActivity extends XActivity<OtherInOutDetailPresent> implements IChoseGoodsListener<Goods> {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_invalid)
    public TextView tvInvalid;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.mid_view)
    public View midView;
    @BindView(R.id.btn_view)
    public View btnView;
    /**
     * Header and footer views, assigned in initHeader rather than bound, because they are inflated
     * separately.
     */
    public TextView tvCode, tvUser, tvStock, tvStockT, tvStockEdit, tvTotalNum, tvTotalMoney, tvTime, tvTitle;
    public RecyclerView rcvList;

    public OtherInOutDetailAdapter mAdapter;
    public OtherInOutDetailAdapter mGiftAdapter;
    public String mId;
    /**
     * Type 6 marks a stock-in bill; any other value is treated as stock-out for the title and the
     * print source.
     */
    public int mFrom;
    public boolean mCheckAuth = false;
    /**
     * Stays null until setStockList runs; showPop refuses to open without it.
     */
    public ArrayList<StockBean> mDepotList;
    public SpinerPopWindow spWindow;
    @BindView(R.id.cb_price)
    public CheckBox cbPrice;
    /**
     * Warehouse id picked in the drop-down, sent with the audit request; it stays 0 if the user
     * never picks one.
     */
    public int mStockid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_in_out_detail;
    }

    @Override
    public OtherInOutDetailPresent newP() {
        return new OtherInOutDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The button text doubles as a mode flag: onViewClicked audits unless the text is "修改",
        // which fillList sets for audited bills.
        tvRight.setText("审核");
        toolbar_left.setImageResource(R.mipmap.nav_back_org);
        toolbar_right.setImageResource(R.mipmap.icon_printer);

        // Both adapters must exist before initHeader, which attaches the header and footer to
        // mGiftAdapter.
        mAdapter = new OtherInOutDetailAdapter();
        mGiftAdapter = new OtherInOutDetailAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mGiftAdapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        // The action bar stays hidden until fillList has a status to act on.
        btnView.setVisibility(View.GONE);

        // initHeader runs before the extras are read because the stock-out branch relabels
        // tvStockT, which is only assigned here.
        initHeader();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            mFrom = bundle.getInt("type");
            if (mFrom == 6)
                toolbar_title.setText("其它入库单详情");
            else {
                toolbar_title.setText("其它出库单详情");
                tvStockT.setText("出货仓库：");
            }
            mGiftAdapter.setType(mFrom);
            // The detail is requested only when extras exist; without them the screen stays empty.
            getP().getDetail(mId);
        }
    }

    @Override
    public void initListener() {
    }

    public final void initHeader() {
        // The header holds the bill fields and the nested rcvList for mAdapter; rcvList sits above
        // mGiftAdapter's own rows.
        View header = LayoutInflater.from(context).inflate(R.layout.item_warehouse_header, null);
        tvCode = header.findViewById(R.id.tenant_name);
        tvUser = header.findViewById(R.id.tv_cus_team);
        tvStock = header.findViewById(R.id.tv_stock);
        tvStockT = header.findViewById(R.id.tv_stock_t);
        tvStockEdit = header.findViewById(R.id.tv_stock_edit);
        tvTime = header.findViewById(R.id.tv_time);
        rcvList = header.findViewById(R.id.rcv_list);
        tvTitle = header.findViewById(R.id.tv_title);
        mGiftAdapter.addHeaderView(header);

        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);

        tvStockEdit.setOnClickListener(v -> {
            showPop(tvStockEdit);
        });

        // The footer shows the bill totals; updateView(numHj, moneyHj) refreshes them later.
        View footer = LayoutInflater.from(context).inflate(R.layout.item_warehouse_footer, null);
        tvTotalMoney = footer.findViewById(R.id.tv_total_money);
        tvTotalNum = footer.findViewById(R.id.tv_total_num);
        mGiftAdapter.addFooterView(footer);
    }

    //仓库列表
    public final void showPop(TextView view) {
        // The list arrives only after fillList calls getStockList, which happens only for bills
        // the user may audit.
        if (mDepotList == null) {
            ToastUtils.showToast("未获取仓库列表");
            return;
        }
        // The window is built on first open and reused after that; its item lambda keeps the
        // TextView from that first call.
        if (spWindow == null) {
            spWindow = new SpinerPopWindow<>(context, mDepotList, (parent, itemView, position, id) -> {
                StockBean money = mDepotList.get(position);
                view.setText(money.depot_name);
                // The chosen depot_id is kept for checkOther when the bill is audited.
                mStockid = money.depot_id;
                spWindow.dismiss();
            });
        }
        // The drop-down is matched to the anchor's width so it lines up under the text view.
        spWindow.setWidth(view.getWidth());
        spWindow.showAsDropDown(view);
    }

    @OnClick({R.id.tv_invalid, R.id.tv_right, R.id.back, R.id.print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invalid:
                CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                // The button reads "取消" for pending bills or "作废" for audited ones; the same text
                // goes into the prompt and into purchaseBaseOut to name the action.
                String title = tvInvalid.getText().toString();
                dialogFragment.setTitle("温馨提示")
                        .setContent("确定要" + title + "该单据吗？")
                        .setOkContent("确定")
                        .setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("再想想")
                        .setOkListener(v -> {
                            dialogFragment.dismiss();
                            getP().purchaseBaseOut(mId, title);
                        })
                        .setCancelListener(v -> dialogFragment.dismiss())
                        .show();
                break;
            case R.id.tv_right:
                if (tvRight.getText().equals("修改")) {
                    // Editing needs the loaded copy from fillList, and the launch is skipped when
                    // ClickUtils.check(tvRight) returns true.
                    if (detailInfo != null && !ClickUtils.check(tvRight)) {
                        Router.newIntent(context).to(OtherDepotInOutAddActivity.class)
                                .putBoolean("is_edit", true)
                                .launch();
                        // It is posted sticky so the edit screen, which registers after launch,
                        // still receives the bill.
                        EventBus.getDefault().postSticky(detailInfo);
                    }
                } else
                    getP().checkOther(mId, mAdapter.getData(), mGiftAdapter.getData(), mStockid, cbPrice.isChecked());
                break;
            case R.id.print:
                // mId is parsed to an int, and from is 19 for type 6 and 20 otherwise, e.g. type 7
                // prints with from 20.
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("id", StringUtils.toInt(mId))
                        .putInt("from", mFrom == 6 ? 19 : 20)
                        .launch();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public OtherInOutDetail detailInfo;

    public void fillList(OtherInOutDetail data, OtherInOutDetail.InfoBean info, String mType) {
        // A Gson round trip gives detailInfo its own objects, so later changes to data's objects
        // do not reach the copy handed to the edit screen.
        detailInfo = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data), OtherInOutDetail.class);

        tvCode.setText(info.bill_code);
        tvUser.setText(info.operator_name);
        tvTime.setText(info.add_time);
        tvStock.setText(info.depot_name);
        tvTotalMoney.setText(data.money_hj);
        tvTotalNum.setText(data.goods_hj);

        // The bar is shown first; the final else below hides it again for statuses other than
        // pending or audited.
        btnView.setVisibility(View.VISIBLE);
        toolbar_title.setText(info.bill_type + "单详情");
        boolean hasMain = false, hasGift = false;
        if (data.goods != null) {
            // Groups with goods_type 1 fill mAdapter and every other group fills mGiftAdapter; if
            // two groups land in the same adapter, the later one replaces the earlier.
            for (OtherInOutDetail.GoodsType type : data.goods) {
                if (type.goods_type == 1) {
                    mAdapter.setNewInstance(type.goodsList);
                    hasMain = true;
                } else {
                    mGiftAdapter.setNewInstance(type.goodsList);
                    hasGift = true;
                }
            }
        }
        // With both kinds present, a "赠品" footer under the nested list labels the rows that
        // follow; with gifts only, the header title itself becomes "赠品".
        if (hasMain && hasGift) {
            View footer = LayoutInflater.from(context).inflate(R.layout.item_other_header, null);
            TextView tv = footer.findViewById(R.id.tv_title);
            tv.setText("赠品");
            mAdapter.addFooterView(footer);
        } else if (hasGift) {
            tvTitle.setText("赠品");
        }

        // "待审核" is a pending bill, which may be cancelled and, with can_check == 1, audited.
        if (info.bill_status.equals("待审核")) {
            tvInvalid.setText("取消");
            mCheckAuth = info.can_check == 1;
            if (mCheckAuth) {
                cbPrice.setVisibility(View.VISIBLE);
                cbPrice.setChecked(info.auto_update_price == 1);
                tvRight.setVisibility(View.VISIBLE);

                tvStock.setVisibility(View.GONE);
                tvStockEdit.setVisibility(View.VISIBLE);
                tvStockEdit.setText(info.depot_name);

                mAdapter.setEdit(true);
                mGiftAdapter.setEdit(true);

                mAdapter.setChoseGoodsListener(this);
                mGiftAdapter.setChoseGoodsListener(this);


                // The picker must exist before choseGoodsAction calls pvTime.show(); it is built
                // only here, together with the listeners that trigger it.
                initTimePicker();
                getP().getStockList();
                getP().getGoodsInfo(mType, 0, mAdapter.getData());
            } else
                tvRight.setVisibility(View.GONE);
            // Runs after tvRight's visibility is settled, so the spacer matches it.
            checkView();
        } else if (info.bill_status.equals("已审核")) {
            tvInvalid.setText("作废");
            tvRight.setText("修改");
            tvRight.setBackgroundResource(R.drawable.translucent_selector);
            tvRight.setTextColor(Color.parseColor("#333333"));
            tvRight.setVisibility(View.VISIBLE);
            midView.setVisibility(View.VISIBLE);
        } else
            btnView.setVisibility(View.GONE);
    }

    /**
     * The spacer is shown only when tvRight is shown.
     */
    public final void checkView() {
        if (tvRight.getVisibility() == View.VISIBLE)
            midView.setVisibility(View.VISIBLE);
        else
            midView.setVisibility(View.GONE);
    }

    public void invalidOk() {
        // Result code 3 tells the caller the bill changed, and the event lets other listeners
        // refresh.
        setResult(3);
        EventBus.getDefault().post(new DepotIOAddOkBean());
        finish();
    }

    public void setStockList(ArrayList<StockBean> data) {
        mDepotList = data;
    }

    //时间选择器
    public TimePickerView pvTime;
    public Goods currGoods;
    public TextView mTvProduct;

    @Override
    public void choseGoodsAction(Goods goods, TextView view, View bot) {
        // A non-null goods opens the date picker for that item and remembers it and its text view;
        // null instead recomputes the totals from both lists.
        if (goods != null) {
            currGoods = goods;
            mTvProduct = view;
            pvTime.show();
        } else
            getP().getTotal(mAdapter.getData(), mGiftAdapter.getData());
    }

    public final void initTimePicker() {
        // There are no start or end limits, and the picker opens on the current date.
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, s, view) -> {
                    // The chosen date string goes to both the remembered goods and its text view,
                    // each only if set.
                    if (currGoods != null)
                        currGoods.createDate = s;
                    if (mTvProduct != null)
                        mTvProduct.setText(s);
                });
    }

    public void updateView() {
        // Redraws only mAdapter's nested list.
        ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
    }

    public void updateView(String numHj, String moneyHj) {
        tvTotalNum.setText(numHj);
        tvTotalMoney.setText(moneyHj);
    }
}
