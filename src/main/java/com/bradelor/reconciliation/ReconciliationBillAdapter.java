/*
 * Renders a reconciliation bill as a multi-type list: a header row of column titles, group label
 * rows, bill rows, a totals footer and unbilled-customer rows. Each row is a MultipleItemEntity
 * whose item type picks both the layout and the branch in convert. Its named fields ("title",
 * "item", "sub", "total", "return", "pay", "dept") carry the data. Bill rows choose which amounts
 * fill which columns by the bill's from value, and they may prefix the order code with icons
 * picked by getIds.
 */
package com.bradelor.reconciliation;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.reconciliation.bean.ReconciliationBillsBean;
import com.bradelor.reconciliation.bean.ReconciliationUnBillsBean;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationBillAdapter extends MultipleRecyclerAdapter {
    public ReconciliationBillAdapter() {
        addItemType(0, R.layout.item_reconciliation_top);
        // Types 1, 2, 3 and 5 share one layout, so each branch sets gone the views it does not
        // use.
        addItemType(1, R.layout.item_reconciliation_left_normal);
        addItemType(2, R.layout.item_reconciliation_left_normal);
        addItemType(3, R.layout.item_reconciliation_left_normal);
        addItemType(5, R.layout.item_reconciliation_left_normal);
        addItemType(4, R.layout.item_reconciliation_bottom);


    }
    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 0: {
                String[] itemTitle = item.getField("title");
                // Only 4- or 6-element title arrays are handled; a null array or any other length
                // leaves the header views as they were.
                if (itemTitle != null) {
                    // Four titles fill the name and columns 1 to 3, with columns 4 and 5 set gone.
                    if (itemTitle.length == 4) {
                        helper.setText(R.id.tv_title_name, itemTitle[0]);
                        helper.setText(R.id.tv_title_1and, itemTitle[1]);
                        helper.setText(R.id.tv_title_2and, itemTitle[2]);
                        helper.setText(R.id.tv_title_3and, itemTitle[3]);
                        helper.setGone(R.id.tv_title_4and, true);
                        helper.setGone(R.id.tv_title_5and, true);
                    } else if (itemTitle.length == 6) {
                        helper.setText(R.id.tv_title_name, itemTitle[0]);
                        helper.setText(R.id.tv_title_1and, itemTitle[1]);
                        helper.setText(R.id.tv_title_2and, itemTitle[2]);
                        helper.setText(R.id.tv_title_4and, itemTitle[3]);
                        helper.setText(R.id.tv_title_5and, itemTitle[4]);
                        helper.setText(R.id.tv_title_3and, itemTitle[5]);
                        helper.setGone(R.id.tv_title_4and, true);
                        helper.setGone(R.id.tv_title_5and, false);
                    }
                }
                break;
            }
            case 1: {
                // Group label row: only the name text is set, and the arrow and divider are set
                // gone.
                helper.setText(R.id.tv_goods_name, item.getField("item"));
                helper.setGone(R.id.iv_way, true).setGone(R.id.line, true);
                break;
            }
            case 2: {
                // Here "sub" must hold a non-null bill, since list.from is read directly.
                ReconciliationBillsBean.ResResut.ListBean list = item.getField("sub");
                helper.setGone(R.id.tv_goods_name, true);
                // from chooses the column contents; an unlisted value leaves the amount views
                // unchanged. Every amount passes through StringUtils.deleteAllDotZero.
                switch (list.from) {
                    case 1: {
                        // Only this source shows tv_reset_price_3; the refund is written to
                        // tv_price_5, which is set gone.
                        helper.setGone(R.id.tv_reset_price_3, false)
                                .setGone(R.id.tv_price_5, true)
                                .setText(R.id.tv_price_5, StringUtils.deleteAllDotZero(list.order_refund))
                                .setText(R.id.tv_reset_price_3, StringUtils.deleteAllDotZero(list.order_amount))
                                .setText(R.id.tv_reset_price_5, StringUtils.deleteAllDotZero(list.real_money))
                                .setText(R.id.tv_reset_price_6, StringUtils.deleteAllDotZero(list.order_new_arrears));
                        break;
                    }
                    case 2: {
                        helper.setGone(R.id.tv_reset_price_3, true)
                                .setGone(R.id.tv_price_5, true)
                                .setText(R.id.tv_reset_price_5, StringUtils.deleteAllDotZero(list.order_amount))
                                .setText(R.id.tv_reset_price_6, StringUtils.deleteAllDotZero(list.receiv_money));
                        break;
                    }
                    case 3:
                    case 4: {
                        helper.setGone(R.id.tv_reset_price_3, true)
                                .setGone(R.id.tv_price_5, true)
                                .setText(R.id.tv_reset_price_5, StringUtils.deleteAllDotZero(list.receiv_money))
                                .setText(R.id.tv_reset_price_6, StringUtils.deleteAllDotZero(list.real_money));
                        break;
                    }

                    case 5: {
                        helper.setGone(R.id.tv_reset_price_3, true)
                                .setGone(R.id.tv_price_5, true)
                                .setText(R.id.tv_reset_price_5, StringUtils.deleteAllDotZero(list.order_type_text))
                                .setText(R.id.tv_reset_price_6, StringUtils.deleteAllDotZero(list.order_fee));
                        break;
                    }
                    default:
                        break;
                }
                TextView orderCode     = helper.getView(R.id.tv_rete_code);
                List<String>    listCodeType = list.sale_type_txt;
                // With at least one sale type label, the code is drawn together with the matching
                // icons; otherwise it is plain text.
                if (listCodeType != null && listCodeType.size() > 0) {

                    ArrayList<Integer> ids = getIds(list.sale_type_txt);
                    StringUtils.setTextAndImage11(getContext(), orderCode, list.order_code, ids);
                } else {
                    helper.setText(R.id.tv_rete_code, list.order_code);
                }
                break;
            }
            case 4: {
                String total  = item.getField("total");
                String refund = item.getField("return");
                String payId  = item.getField("pay");

                // A "return" field selects the four-amount footer: dept, total, refund (set gone)
                // and pay.
                if (refund != null) {
                    helper.setText(R.id.tv_price_1, StringUtils.deleteAllDotZero((String) item.getField("dept")))
                            .setText(R.id.tv_price_4, StringUtils.deleteAllDotZero(total))
                            .setText(R.id.tv_price_5, StringUtils.deleteAllDotZero(refund))
                            .setText(R.id.tv_price_6, StringUtils.deleteAllDotZero(payId))
                            .setGone(R.id.tv_price_5, true)
                            .setGone(R.id.tv_price_6, false);
                } else {
                    // Without it, pay moves to tv_price_1, and tv_price_5 and tv_price_6 are both
                    // set gone.
                    helper.setText(R.id.tv_price_4, StringUtils.deleteAllDotZero(total));
                    helper.setText(R.id.tv_price_1, StringUtils.deleteAllDotZero(payId))
                            .setGone(R.id.tv_price_5, true)
                            .setGone(R.id.tv_price_6, true);
                }
                break;
            }
            case 5: {

                // The same "sub" key holds a different bean type for unbilled rows than for bill
                // rows.
                ReconciliationUnBillsBean.ResOutBean.ListBean li = item.getField("sub");
                helper.setGone(R.id.iv_way, true);
                helper.setText(R.id.tv_goods_name, li.cust_name);
                break;
            }
        }

    }

    /**
     * Maps each sale type label to at most one icon by substring match, keeping list order.
     */
    public final ArrayList<Integer> getIds(List<String> listCodeType) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (String lItem : listCodeType) {
            // The tests run in this order and the first match wins, so a label containing both "退"
            // and "存款" yields only order_back.
            if (lItem.contains("退")) {
                ids.add(R.drawable.order_back);
            } else if (lItem.contains("存款")) {
                ids.add(R.drawable.order_store);
            } else if (lItem.contains("特价")) {
                ids.add(R.drawable.order_one_price);
            } else if (lItem.contains("搭赠")) {
                ids.add(R.drawable.order_add);
            } else if (lItem.contains("兑付")) {
                ids.add(R.drawable.order_exchange);
            } else if (lItem.contains("兑奖")) {
                ids.add(R.drawable.order_prize);
            } else if (lItem.contains("还货")) {

                ids.add(R.drawable.order_back_goods);
            } else if (lItem.contains("累计")) {
                ids.add(R.drawable.order_accumulative);
            }
        }
        // Labels that match nothing add no entry, so ["退", "other"] gives a one-element list.
        return ids;

    }


}
