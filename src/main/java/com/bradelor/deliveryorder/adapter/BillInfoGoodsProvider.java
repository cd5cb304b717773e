/*
 * Renders the goods rows of the bill-info node list. Each GoodsInfoBean is drawn as a goods entry
 * or as a subtotal entry, depending on whether goods_name is empty. A goods entry shows the name,
 * the specs and an optional production date, and fills a nested list through a BillInfoUnitAdapter
 * that receives this provider's type. A subtotal entry shows total_goods_money and, when ids is
 * present, a list of order numbers whose taps open CustomerArrearsDetailActivity. Both kinds show
 * a bottom line instead of the divider when the position test marks the row as last.
 */
package com.bradelor.deliveryorder.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.recycler.FlowLayoutManager;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.UnitInfoBean;
import com.bradelor.saledebt.activity.CustomerArrearsDetailActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BillInfoGoodsProvider extends BaseNodeProvider {
    /**
     * Mode passed to each BillInfoUnitAdapter. A value of 1 adds second lines to the price and
     * total cells there.
     */
    public int type;

    public BillInfoGoodsProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // Must equal the value BillInfoAdapter.getItemType returns for nodes that are not
        // BaseExpandNode.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_info_goods;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        if (item instanceof GoodsInfoBean) {
            GoodsInfoBean bean = (GoodsInfoBean) item;

            // A non-empty goods_name marks a goods row, and an empty or null one marks a subtotal
            // row. Both branches set the visibility of the same five views because a holder can be
            // reused for either kind.
            if (!TextUtils.isEmpty(bean.goods_name)) {//商品
                helper.setGone(R.id.tv_goods, false)
                        .setGone(R.id.rcv_unit_price, false)
                        .setGone(R.id.rcv_goods_order_list, true)
                        .setGone(R.id.ll_remark, true)
                        .setText(R.id.tv_goods, bean.goods_name + " " + bean.specs);
                if (TextUtils.isEmpty(bean.goods_production_date)) {
                    helper.setGone(R.id.tv_goods_info, true);
                } else {
                    helper.setGone(R.id.tv_goods_info, false)
                            .setText(R.id.tv_goods_info, "生产日期：" + bean.goods_production_date);
                }

                List<UnitInfoBean> units = bean.unit_info;
                // A new unit adapter and layout manager are made on every bind, so a reused row
                // never keeps the previous item's unit list.
                BillInfoUnitAdapter unitAdapter = new BillInfoUnitAdapter();
                unitAdapter.setType(type);
                unitAdapter.setNewInstance(units);
                RecyclerView rcv_unit_price = helper.getView(R.id.rcv_unit_price);
                rcv_unit_price.setLayoutManager(new LinearLayoutManager(getContext()));
                rcv_unit_price.setAdapter(unitAdapter);

                //分隔符
                View viewLast = helper.getView(R.id.view_last);
                View divider = helper.getView(R.id.divider);

                // If no adapter is attached yet, the divider and bottom line keep whatever state
                // the reused holder had.
                if (getAdapter() != null) {
                    // The adapter position equals the data size only when exactly one position
                    // sits before the data. For example, with 5 nodes after one header, the last
                    // node is at position 5. With nothing before the data, no row matches and
                    // every row shows the divider.
                    if (helper.getAdapterPosition() == getAdapter().getData().size()) {
                        divider.setVisibility(View.GONE);
                        viewLast.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                        viewLast.setVisibility(View.GONE);
                    }
                }
            } else {
                helper.setGone(R.id.tv_goods, true)
                        .setGone(R.id.tv_goods_info, true)
                        .setGone(R.id.ll_remark, false)
                        .setGone(R.id.rcv_unit_price, true)
                        .setText(R.id.tv_total, "小计：");
                helper.setText(R.id.tv_price, bean.total_goods_money + "元");

                View viewLast = helper.getView(R.id.view_last);
                View divider = helper.getView(R.id.divider);
                if (getAdapter() != null) {
                    if (helper.getAdapterPosition() == getAdapter().getData().size()) {
                        divider.setVisibility(View.GONE);
                        viewLast.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                        viewLast.setVisibility(View.GONE);
                    }
                }

                // A null ids hides the order-number list. An empty but non-null list still shows
                // it, with no entries.
                if (bean.ids != null) {
                    helper.setVisible(R.id.rcv_goods_order_list, true);
                    RecyclerView recyclerView = helper.getView(R.id.rcv_goods_order_list);
                    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                    recyclerView.setLayoutManager(flowLayoutManager);
                    BaseQuickAdapter<String, BaseViewHolder> adapter = new OrderListAdapter();
                    recyclerView.setAdapter(adapter);
                    adapter.setNewInstance(bean.ids);
                    // A tap converts the tapped string with StringUtils.toInt and opens
                    // CustomerArrearsDetailActivity from the current activity, with that value as
                    // "id" and a fixed "from" of 404.
                    adapter.setOnItemClickListener((listAdapter, view, position) ->
                            Router.newIntent(ActivityManager.getInstance().currentActivity())
                                    .to(CustomerArrearsDetailActivity.class)
                                    .putInt("id", StringUtils.toInt(listAdapter.getItem(position)))
                                    .putInt("from", 404)
                                    .launch());
                } else {
                    helper.setGone(R.id.rcv_goods_order_list, true);
                }
            }
        } else {
            // Nodes of other types are only logged. The row keeps whatever the reused holder last
            // showed.
            XLog.e("MSG", "数据异常——" + item);
        }
    }
}
