/*
 * Fetches an order summary and turns it into ordered, typed recycler rows for
 * SummaryOrderFragment. summaryOrderSummary sends the filters through NetWork and passes a
 * code-200 reply to parseData. That method lays out a header, two sale-order sections, three
 * agreement sections, up to three total blocks and a payment-history row. Within each section
 * parseData sets an alternating isW flag on every row bean. For sale orders it attaches icons
 * built by buildDrawableList, which needs the view's context. The finished list is pushed once
 * through the view's showList; getOrderClass builds the order-range text in the same way as the
 * goods summary.
 */
package com.bradelor.summary.present;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.sale.SaleUtils;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.summary.bean.PayHistoryBean;
import com.bradelor.summary.bean.SummaryOrderBean;
import com.bradelor.summary.fragment.SummaryOrderFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SummaryOrderPresent extends XPresent<SummaryOrderFragment> {

    /**
     * Shows the loading dialog and starts the request; custId goes first and fromHistory last in
     * the NetWork call, unlike this method's own parameter order.
     */
    public void summaryOrderSummary(String startTime, String endTime, String billType,
                                    String keywordCust, String keywordGoods, String userIds,
                                    String payStatus, String billStatus, String saleType,
                                    String orderClass, int status, String dateType, int custId, int fromHistory) {
        getV().showLoadingDialog();
        NetWork.summaryOrderSummary(custId, userIds, startTime, endTime, billType, keywordCust, keywordGoods,
                payStatus, billStatus, saleType, orderClass, status, dateType, fromHistory, new ApiSubscriber<NetResult<SummaryOrderBean>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<SummaryOrderBean> netBean) {
                        // Dismissing before the code check closes the dialog for any reply that
                        // arrives, whether it succeeds or carries an error code.
                        getV().dismissLoadingDialog();
                        if (netBean.code == 200) {
                            // The time range reaches parseData as "start-end", and the date-type
                            // label is prepended there.
                            parseData(netBean.data, startTime + "-" + endTime, orderClass, status, dateType);
                        } else {
                            // A non-200 reply is reported through getFailInfo with the server's
                            // message.
                            getV().getFailInfo(new NetError(netBean.message, 4));
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Returns the selected contract kinds joined by commas plus an arrival-status suffix (1
     * arrived, 2 not arrived, other both); an empty orderClass or three or more kinds give the
     * "all" text.
     */
    public final String getOrderClass(String orderClass, int status) {
        if (TextUtils.isEmpty(orderClass)) {
            switch (status) {
                case 1:
                    return "全部（已到货订单）";
                case 2:
                    return "全部（未到货订单）";
                default:
                    return "全部（已到货+未到货订单）";
            }
        }

        // orderClass is expected to be a JSON string array such as ["2"], parsed here with Gson.
        String[] split = GsonFactory.getSingletonGson().fromJson(orderClass, String[].class);
        if (split.length >= 3) {

            switch (status) {
                case 1:
                    return "全部（已到货订单）";
                case 2:
                    return "全部（未到货订单）";
                default:
                    return "全部（已到货+未到货订单）";
            }
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : split) {
                // Codes "1" and "2" get the two agreement labels, and any other code gets the
                // display-contract label.
                if (s.equals("1")) {
                    sb.append(",");
                    sb.append("预存款协议");
                } else if (s.equals("2")) {
                    sb.append(",");
                    sb.append("预存货协议");
                } else {
                    sb.append(",");
                    sb.append("陈列合同");
                }
            }

            switch (status) {
                case 1:
                    sb.append("（已到货订单）");
                    break;
                case 2:
                    sb.append("（未到货订单）");
                    break;
                default:
                    sb.append("（已到货+未到货订单）");
                    break;
            }

            String substring = sb.toString();
            // Drops the comma that precedes the first label; ["2"] with status 1 becomes
            // "预存货协议（已到货订单）".
            substring = substring.substring(1);

            return substring;
        }
    }


    /**
     * Builds all rows for the fragment in display order and calls showList once at the end.
     * dateType must be non-null, since switching on a null String throws NullPointerException.
     */
    public final void parseData(SummaryOrderBean netBean, String times, String orderClass, int status, String dateType) {
        XLog.e("到货时间=" + times);
        List<MultipleItemEntity> list = new ArrayList<>();

        String timeType;
        switch (dateType) {
            case "2":
                timeType = "下单时间：";
                break;
            case "3":
                timeType = "结清时间：";
                break;
            default:
                timeType = "到货时间：";
                break;
        }
        // The type-0 header carries "time", "order" and a fixed "title"; these keys differ from
        // the goods summary header.
        list.add(new MultipleItemEntityBuilder()
                .setItemType(0)
                .setField("time", timeType + times)
                .setField("order", "订单范围：" + getOrderClass(orderClass, status))
                .setField("title", "销售单据")
                .build());

        List<SummaryOrderBean.SaleListBean> sale_list1 = netBean.sale_list1;
        // Each section adds a type-1 title row only when its list has entries, so empty sections
        // leave no trace.
        if (sale_list1 != null && sale_list1.size() > 0) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(1)
                    .setField("title", "已到货订单")
                    .build());
            // The flag restarts at true for every section, so each section's first row gets isW
            // true, the second false, and so on.
            boolean isWhit = true;
            for (SummaryOrderBean.SaleListBean saleListBean : sale_list1) {
                // Icons are attached before the row is added, so the row bean already holds its
                // drawables when the adapter binds it.
                buildDrawableList(saleListBean);

                saleListBean.isW = isWhit;
                isWhit = !isWhit;
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("saleList", saleListBean)
                        .build());
            }
        }
        List<SummaryOrderBean.SaleListBean> sale_list2 = netBean.sale_list2;
        if (sale_list2 != null && sale_list2.size() > 0) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(1)
                    .setField("title", "此时间段下单未到货订单")
                    .build());
            boolean isWhit = true;
            // Not-arrived orders use the same row type 2 and the same icon and alternation steps
            // as arrived orders.
            for (SummaryOrderBean.SaleListBean saleListBean : sale_list2) {
                buildDrawableList(saleListBean);

                saleListBean.isW = isWhit;
                isWhit = !isWhit;
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("saleList", saleListBean)
                        .build());
            }
        }

        List<SummaryOrderBean.DepositResBean> deposit_res = netBean.deposit_res;
        if (deposit_res != null && deposit_res.size() > 0) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(1)
                    .setField("title", "预存款协议")
                    .build());
            boolean isWhit = true;
            // Deposit agreements become type-3 rows, each alternating isW within this section.
            for (SummaryOrderBean.DepositResBean depositResBean : deposit_res) {
                depositResBean.isW = isWhit;
                isWhit = !isWhit;
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(3)
                        .setField("deposit", depositResBean)
                        .build());
            }
        }

        List<SummaryOrderBean.GoodsResBean> goods_res = netBean.goods_res;
        if (goods_res != null && goods_res.size() > 0) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(1)
                    .setField("title", "预存货协议")
                    .build());
            boolean isWhit = true;
            // Goods agreements become type-4 rows, alternating in the same way.
            for (SummaryOrderBean.GoodsResBean goodsResBean : goods_res) {
                goodsResBean.isW = isWhit;
                isWhit = !isWhit;
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(4)
                        .setField("goods", goodsResBean)
                        .build());
            }
        }

        List<SummaryOrderBean.PaidResBean> paid_res = netBean.paid_res;
        if (paid_res != null && paid_res.size() > 0) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(1)
                    .setField("title", "付费陈列合同")
                    .build());

            boolean isWhit = true;
            // Paid display contracts become type-5 rows, so total blocks here use type 6 instead
            // of the type 5 used by the goods summary.
            for (SummaryOrderBean.PaidResBean paidResBean : paid_res) {
                paidResBean.isW = isWhit;
                isWhit = !isWhit;
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(5)
                        .setField("paid", paidResBean)
                        .build());
            }

        }

        // Zero-valued entries are removed from the bean's list; if any remain, an odd count is
        // padded with a blank entry to make pairs, so 5 values become 6, and one type-6 row is
        // added.
        HuizongBean huizong1 = netBean.huizong1;
        if(huizong1!=null){
            List<HuizongBean.ListBean> listBeans = huizong1.list;
            if(listBeans!=null&&listBeans.size()>0){
                // 做一个如果都是0.00则不显示
                Iterator<HuizongBean.ListBean> iterator = listBeans.iterator();
                while (iterator.hasNext()){
                    HuizongBean.ListBean next = iterator.next();
                    if(StringUtils.toFloat(next.value)==0f){
                        iterator.remove();
                    }
                }
                if(listBeans.size()>0){
                    if(listBeans.size()%2>0){
                        listBeans.add(new HuizongBean.ListBean());
                    }
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(6)
                            .setField("item", huizong1)
                            .build());
                }
            }
        }

        // Same filtering and padding for huizong11.
        HuizongBean huizong11 = netBean.huizong11;
        if(huizong11!=null){
            List<HuizongBean.ListBean> listBeans = huizong11.list;
            if(listBeans!=null&&listBeans.size()>0){
                // 做一个如果都是0.00则不显示
                Iterator<HuizongBean.ListBean> iterator = listBeans.iterator();
                while (iterator.hasNext()){
                    HuizongBean.ListBean next = iterator.next();
                    if(StringUtils.toFloat(next.value)==0f){
                        iterator.remove();
                    }
                }
                if(listBeans.size()>0){
                    if(listBeans.size()%2>0){
                        listBeans.add(new HuizongBean.ListBean());
                    }
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(6)
                            .setField("item", huizong11)
                            .build());
                }
            }
        }

        // Same filtering and padding for huizong2, the last of the three total blocks.
        HuizongBean huizong2 = netBean.huizong2;
        if(huizong2!=null){
            List<HuizongBean.ListBean> listBeans = huizong2.list;
            if(listBeans!=null&&listBeans.size()>0){
                // 做一个如果都是0.00则不显示
                Iterator<HuizongBean.ListBean> iterator = listBeans.iterator();
                while (iterator.hasNext()){
                    HuizongBean.ListBean next = iterator.next();
                    if(StringUtils.toFloat(next.value)==0f){
                        iterator.remove();
                    }
                }
                if(listBeans.size()>0){
                    if(listBeans.size()%2>0){
                        listBeans.add(new HuizongBean.ListBean());
                    }
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(6)
                            .setField("item", huizong2)
                            .build());
                }
            }
        }

        // The full payment-history list is carried by a single type-7 row.
        List<PayHistoryBean> receiv_list = netBean.receiv_list;
        if(receiv_list!=null&&receiv_list.size()>0){
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(7)
                    .setField("item", netBean.receiv_list)
                    .build());
        }
        getV().showList(list);
    }


    /**
     * Collects icons for a sale order's sale_type codes into drawableList. A null or empty code
     * list returns early and leaves drawableList as it was.
     */
    public final void buildDrawableList(SummaryOrderBean.SaleListBean dataBeanX) {
        if (dataBeanX.sale_type == null ||
                dataBeanX.sale_type.size() <= 0) {
            return;
        }

        List<Drawable> drawables = new ArrayList<>();
        for (String s : dataBeanX.sale_type) {
            // Blank codes are skipped; each other code is converted with StringUtils.toInt and
            // passed with the shared list to SaleUtils.getDrawable.
            if (!TextUtils.isEmpty(s)) {
                SaleUtils.getDrawable(getV().getContext(), StringUtils.toInt(s), drawables);
            }
        }

        // drawableList is replaced only when at least one drawable was collected, so an empty
        // result keeps any earlier value.
        if (drawables.size() > 0) {
            dataBeanX.drawableList = drawables;
        }
    }

}
