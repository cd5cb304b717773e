/*
 * Binds the rows of a purchase order detail list. The constructor registers one layout per item
 * type, and convert fills each row from the keyed fields of a MultipleItemEntity. The info row
 * shows bill and supplier data and can open the linked pre-order or the earlier order. Goods,
 * unit, money-total and payment-log rows each read their own bean or fields. Divider visibility on
 * goods and unit rows depends on adapter position, so the order in which the caller adds items
 * decides which rows get a divider.
 */
package com.bradelor.buyer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.buyer.activity.BuyerPreOrderDetailActivity;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;

/**
 * Types 2 and 6 get layouts but no data: type 2 has an empty case and type 6 has no case at all,
 * so both show their layout as inflated.
 */
public class BuyerOrderDetailAdapter extends MultipleRecyclerAdapter {
    public BuyerOrderDetailAdapter() {
        addItemType(1, R.layout.item_buyer_order_detail_info);
        addItemType(2, R.layout.item_buyer_order_detail_goods_head);
        addItemType(3, R.layout.item_buyer_order_detail_goods);
        addItemType(4, R.layout.item_buyer_order_detail_goods_units);
        addItemType(5, R.layout.item_buyer_order_detail_pay_info);
        addItemType(6, R.layout.item_buyer_order_detail_goods_sum);
        addItemType(7, R.layout.item_buyer_order_detail_pay_log);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1: {
                int sId = item.getField("supp_id");
                TextView view = ((TextView) holder.getView(R.id.je_tv));
                // TextUtils.isEmpty treats a missing (null) pur_order_code like an empty one. With
                // a code, the purchase-order number and its label are shown and made clickable;
                // without one, both are removed from layout. The bill code is shown either way.
                if (!TextUtils.isEmpty(item.getField("pur_order_code"))) {
                    view.setText(item.getField("bill_code"));
                    String po_code = item.getField("pur_order_code");
                    holder.setText(R.id.tv_buy_code, po_code).setVisible(R.id.tv_buy_code, true).setVisible(R.id.name_tag_tv, true);

                    // The lambda captures item, so pur_order_id is read when the link is clicked.
                    // The Integer cast then unboxes into putInt, so a missing id throws at that
                    // moment, not at bind.
                    holder.getView(R.id.tv_buy_code).setOnClickListener(v -> {
                        Router.newIntent(ActivityManager.getInstance().currentActivity())
                                .to(BuyerPreOrderDetailActivity.class)
                                .putInt("id", (Integer) item.getField("pur_order_id"))
                                .launch();
                    });

                } else {
                    view.setText(item.getField("bill_code"));
                    holder.setGone(R.id.tv_buy_code, true).setGone(R.id.name_tag_tv, true);
                }

                holder.setText(R.id.no_tv, item.getField("supp_name"));
                holder.setText(R.id.tv_jbr, item.getField("operator_name"));
                holder.setText(R.id.phone_tv, item.getField("depot"));
                holder.setText(R.id.order_time_tv, item.getField("create_at"))
                        .setText(R.id.seller_tv, item.getField("create_name"))
                        .setText(R.id.customer_tv, item.getField("man_name"));
                // True when remark is null or empty, and then both the remark text and its divider
                // line are hidden.
                boolean eee = TextUtils.isEmpty(item.getField("remark"));
                holder.setText(R.id.before_tv, item.getField("remark"))
                        .setGone(R.id.before_line, eee)
                        .setGone(R.id.before_tv, eee);

                // old_id is unboxed from the field, so the entity must carry it. A positive id
                // shows a link that opens that earlier order in the order detail screen, with from
                // set to 110.
                int old_id = item.getField("old_id");
                if (old_id > 0) {
                    holder.setVisible(R.id.ms_tv, true);
                    holder.getView(R.id.ms_tv).setOnClickListener(v -> {
                        Router.newIntent(ActivityManager.getInstance().currentActivity())
                                .to(BuyerOrderDetailActivity.class)
                                .putInt("from", 110)
                                .putInt("id", old_id)
                                .launch();
                    });
                } else {
                    // Holders are recycled, so a listener from an earlier item may still be
                    // attached; it is cleared along with hiding the link.
                    holder.setVisible(R.id.ms_tv, false);
                    holder.getView(R.id.ms_tv).setOnClickListener(null);
                }
                break;
            }
            case 7: {
                // Payment log row: the creator name and the creation time share one TextView on
                // two lines.
                BuyerOrderDetailBean.PaymentLogBean info = item.getField("item");
                TextView view = ((TextView) holder.getView(R.id.sku_tv));
                view.setText(info.create_name + "\n" + info.create_at);
                holder.setText(R.id.price_tv, info.amount);
                holder.setText(R.id.type_tv, info.pay_account);
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                View view = holder.getView(R.id.line);
                // The first goods row is expected at adapter position 2, after the info and
                // goods-head rows, and it is the only goods row whose top divider is hidden.
                // Adding rows before it changes which row loses the divider.
                if (holder.getAdapterPosition() == 2) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                BuyerOrderDetailBean.GoodsListBean bean = item.getField("item");
                TextView tvSku = holder.getView(R.id.sku_tv);
                // For goods_type 2, StringUtils sets the name with the img_dzp drawable and the
                // specs are appended afterwards, so the image is kept. Other types get the name
                // and specs as plain text.
                if (bean.goods_type == 2) {
                    StringUtils.setTextAndImage2(getContext(), tvSku, bean.goods_name, R.drawable.img_dzp);
                    tvSku.append(" " + bean.goods_specs);
                } else {
                    tvSku.setText(bean.goods_name + " " + bean.goods_specs);
                }
            }
            break;
            case 4: {
                View view = holder.getView(R.id.line);
                // Only the unit row at the second-to-last position shows its divider. With ten
                // items that is position 8, just before the last item.
                if (holder.getAdapterPosition() == getData().size() - 2) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                BuyerOrderDetailBean.GoodsListBean.UnitsBean bean = item.getField("item");
                holder.setText(R.id.name_tv, bean.goods_price);
                holder.setText(R.id.num_tv, bean.goods_num + bean.goods_unit_name);
                holder.setText(R.id.amount_tv, bean.sum_money);

            }
            break;
            case 5: {
                // Casting to Object selects String.valueOf(Object), so a missing field prints as
                // the text null instead of failing.
                holder.setText(R.id.amount_tv, "金额合计：" + String.valueOf((Object) item.getField("total_amount")));
                // The discount line gets its text but is then removed from layout, so it is not
                // shown.
                holder.setText(R.id.orebated_tv, "优惠合计：" + String.valueOf((Object) item.getField("discount_money"))).setGone(R.id.orebated_tv, true);

                holder.setText(R.id.irebated_tv, "实付金额：" + String.valueOf((Object) item.getField("pay_money")));

                // 无订单编号时显示剩余应付
                if (TextUtils.isEmpty(item.getField("order_code"))) {
                    holder.setVisible(R.id.owing_tv, true);
                    holder.setText(R.id.owing_tv, "剩余应付：" + String.valueOf((Object) item.getField("arrears")));
                } else {
                    holder.setGone(R.id.owing_tv, true);
                }

            }

        }
    }
}
