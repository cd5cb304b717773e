/*
 * Binds the rows of a purchase pre-order detail list: an info row, goods rows, unit rows in two
 * styles, a money summary, payment logs and links to orders created from it. convert switches on
 * item type and reads each row from keyed fields or from a bean under item. The info row can open
 * the earlier order, and each linked-order row opens its own order detail; both go through Router
 * on the current activity. Goods and unit dividers depend on adapter position, so rows must be
 * added in the expected order.
 */
package com.bradelor.buyer.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;

public class BuyerPreOrderDetailAdapter extends MultipleRecyclerAdapter {
    /**
     * Types 2, 6 and 8 get layouts but no binding: type 2's case is empty, and 6 and 8 have no
     * case.
     */
    public BuyerPreOrderDetailAdapter() {
        addItemType(1, R.layout.item_buyer_order_detail_info);
        addItemType(2, R.layout.item_buyer_pre_order_detail);
        addItemType(3, R.layout.item_buyer_order_detail_goods);
        addItemType(4, R.layout.item_buyer_order_detail_goods_units);
        addItemType(5, R.layout.item_buyer_order_detail_pay_info);
        addItemType(6, R.layout.item_buyer_order_detail_goods_sum);
        addItemType(7, R.layout.item_buyer_order_detail_pay_log);
        addItemType(8, R.layout.item_pbo_detail_order);
        addItemType(9, R.layout.item_buyer_order_detail_pay_ww);
        addItemType(10, R.layout.item_buyer_order_detail_goods_units);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1: {
                int sId = item.getField("supp_id");
                TextView view = ((TextView) holder.getView(R.id.je_tv));
                view.setText(item.getField("bill_code"));

                holder.setText(R.id.no_tv, item.getField("supp_name"));
                holder.setText(R.id.tv_jbr, item.getField("operator_name"));
                // The info layout's phone slot is relabelled as stock-in status and shows the
                // status field instead.
                holder.setText(R.id.tv_stock_t, "入库状态：").setText(R.id.phone_tv, item.getField("status"));

                holder.setText(R.id.order_time_tv, item.getField("create_at"))
                        .setText(R.id.seller_tv, item.getField("create_name"))
                        .setText(R.id.customer_tv, item.getField("man_name"));
                // When remark is null or empty, both the remark and its divider line are hidden.
                boolean eee = TextUtils.isEmpty(item.getField("remark"));
                holder.setText(R.id.before_tv, item.getField("remark"))
                        .setGone(R.id.before_line, eee)
                        .setGone(R.id.before_tv, eee);

                // A positive old_id shows a link that opens the order detail screen for that id,
                // with from set to 110. The field must be present, since it is unboxed to int.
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
                    // Hiding the link alone would leave a recycled holder's previous listener in
                    // place, so the listener is cleared too.
                    holder.setVisible(R.id.ms_tv, false);
                    holder.getView(R.id.ms_tv).setOnClickListener(null);
                }
                break;
            }
            case 7: {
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
                // Only the goods row at adapter position 2, expected right after the info and head
                // rows, hides its top divider.
                if (holder.getAdapterPosition() == 2) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                BuyerOrderDetailBean.GoodsListBean bean = item.getField("item");
                TextView tvSku = holder.getView(R.id.sku_tv);
                // For goods_type 2, the name is set with the img_dzp image and the specs are
                // appended afterwards, so the image stays. Other types get the name and specs as
                // plain text.
                if (bean.goods_type == 2) {
                    StringUtils.setTextAndImage2(getContext(), tvSku, bean.goods_name, R.drawable.img_dzp);
                    tvSku.append(" " + bean.goods_specs);
                } else {
                    tvSku.setText(bean.goods_name + " " + bean.goods_specs);
                }
            }
            break;
            case 10: {
                View view = holder.getView(R.id.line);
                // Type 10 is a unit row drawn in blue, with the depot id after the price, for
                // example 12.50(3). As with type 4, only the row at size - 2 shows its divider.
                if (holder.getAdapterPosition() == getData().size() - 2) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                BuyerOrderDetailBean.GoodsListBean.UnitsBean bean = item.getField("item");
                // The colour is set on every bind. Type 10 holders are pooled apart from type 4
                // holders, so the blue never reaches plain unit rows.
                int color = Color.parseColor("#1A70FB");
                holder.setText(R.id.name_tv, bean.goods_price + "(" + bean.depot_id + ")").setTextColor(R.id.name_tv, color)
                        .setTextColor(R.id.num_tv, color)
                        .setTextColor(R.id.amount_tv, color);
                holder.setText(R.id.num_tv, bean.goods_num + bean.goods_unit_name);
                holder.setText(R.id.amount_tv, bean.sum_money);
                break;
            }
            case 4: {
                View view = holder.getView(R.id.line);
                if (holder.getAdapterPosition() == getData().size() - 2) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                BuyerOrderDetailBean.GoodsListBean.UnitsBean bean = item.getField("item");
                holder.setText(R.id.name_tv, bean.goods_price);
                holder.setText(R.id.num_tv, bean.goods_num + bean.goods_unit_name);
                holder.setText(R.id.amount_tv, bean.sum_money);

                break;
            }
            case 5: {
                // Each summary line pairs a fixed label with a keyed field, and the Object cast
                // makes a missing field print as null. tv_money_sum is made visible here, and
                // owing_tv is always filled.
                holder.setText(R.id.tv_money_sum, "已入库：" + String.valueOf((Object) item.getField("pay_money_must"))).setVisible(R.id.tv_money_sum, true);
                holder.setText(R.id.amount_tv, "采订金额：" + String.valueOf((Object) item.getField("total")));
                holder.setText(R.id.orebated_tv, "待入库：" + String.valueOf((Object) item.getField("discount_money")));

                holder.setText(R.id.irebated_tv, "实付金额：" + String.valueOf((Object) item.getField("pay_money")));

                holder.setText(R.id.owing_tv, "剩余应付：" + String.valueOf((Object) item.getField("arrears")));

                break;
            }
            case 9: {
                BuyerOrderDetailBean.OrderBean bean = item.getField("item");
                // The linked order's bill code is underlined through Html.fromHtml and shown
                // beside its depot id, total and creation time.
                holder.setText(R.id.owing_tv, Html.fromHtml("<u>" + bean.bill_code + "</u>"))
                        .setText(R.id.price_tv, bean.depot_id)
                        .setText(R.id.type_tv, bean.total_amount)
                        .setText(R.id.tv_end, bean.create_at);
                // bean.id is parsed only when the row is clicked, so a non-numeric id throws
                // NumberFormatException then rather than during binding.
                holder.getView(R.id.ll).setOnClickListener(v -> {
                    Router.newIntent(ActivityManager.getInstance().currentActivity())
                            .to(BuyerOrderDetailActivity.class)
                            .putInt("id", Integer.parseInt(bean.id))
                            .launch();
                });
                break;
            }
        }
    }
}
