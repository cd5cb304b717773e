/*
 * Fetches a goods summary from the server and flattens it into one ordered list of typed rows for
 * a recycler view on SummaryGoodsFragment. summaryGoodsSummary sends the filters through NetWork
 * and, on a code-200 reply, hands the data to parseData. parseData builds a header row, then the
 * arrived and not-arrived goods sections through initGoods, then up to three total blocks and a
 * payment-history row, and passes the list to the view's showList. Row order in the list is
 * display order, and the integer item types tell the adapter how to draw each row.
 */
package com.bradelor.summary.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.summary.bean.PayHistoryBean;
import com.bradelor.summary.bean.SummaryGoodsBean;
import com.bradelor.summary.fragment.SummaryGoodsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SummaryGoodsPresent extends XPresent<SummaryGoodsFragment> {


    /**
     * Shows the loading dialog and starts the request; the filters go to NetWork in a different
     * order, with custId first and fromHistory last, so check that order when adding a parameter.
     */
    public void summaryGoodsSummary(String startTime, String endTime, String billType,
                                    String keywordCust, String keywordGoods, String userIds,
                                    String payStatus, String billStatus, String saleType,
                                    String orderClass, int status,String dateType,int custId, int fromHistory) {
        getV().showLoadingDialog();
        NetWork.summaryGoodsSummary(custId, userIds, startTime, endTime, billType, keywordCust, keywordGoods,
                payStatus, billStatus, saleType, orderClass,status,dateType, fromHistory, new ApiSubscriber<NetResult<SummaryGoodsBean>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<SummaryGoodsBean> netBean) {
                        // The dialog is dismissed before the code check, so it closes both on
                        // success and on a server-side error reply.
                        getV().dismissLoadingDialog();
                        if (netBean.code == 200) {
                            // The range label is the two times joined by a hyphen, so a start of A
                            // and an end of B give "A-B", prefixed later by the date-type label.
                            parseData(netBean.data,startTime+"-"+endTime,orderClass,status,dateType);
                        } else {
                            // A reply that arrives but has a code other than 200 is reported
                            // through the same getFailInfo path as a network failure, carrying the
                            // server's message.
                            getV().getFailInfo(new NetError(netBean.message, 4));
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Builds the text after the order-range label: the selected contract kinds joined by commas,
     * followed by a bracketed arrival-status suffix. Status 1 selects the arrived suffix, 2 the
     * not-arrived suffix, and any other value the combined one.
     */
    public final String getOrderClass(String orderClass,int status) {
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

        // orderClass must be a JSON array of strings such as ["1","3"]; Gson parses it here, and
        // text that is not a string array fails inside Gson.
        String[] split = GsonFactory.getSingletonGson().fromJson(orderClass, String[].class);
        // Three or more selected kinds are treated like no selection and shown as the "all" label.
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
            // "1" and "2" map to the two agreement labels; every other value, including unexpected
            // codes, falls through to the display-contract label.
            for (String s : split) {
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
            // Each label was appended with a leading comma, so the first character is dropped; for
            // ["1","3"] with status 2 this gives "预存款协议,陈列合同（未到货订单）".
            substring = substring.substring(1);

            return substring;
        }
    }

    /**
     * Assembles every row for the fragment in display order and pushes the list to the view once
     * at the end. dateType must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public final void parseData(SummaryGoodsBean netBean,String times,String orderClass,int status,String dateType) {
        List<MultipleItemEntity> list = new ArrayList<>();

        String timeType;
        switch (dateType){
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
        // Item type 0 is the header row; here it uses the keys "num" for the time range and "time"
        // for the order range, which differ from the keys in the order summary.
        list.add(new MultipleItemEntityBuilder()
                .setItemType(0)
                .setField("num", timeType+times)
                .setField("time", "订单范围："+getOrderClass(orderClass,status))
                .build());

        List<SummaryGoodsBean.GoodsSummaryBean> goods_summary = netBean.goods_summary;
        // The arrived section is added before the not-arrived one; each is skipped entirely when
        // its list is null or empty.
        initGoods(list,goods_summary,"已到货汇总");

        List<SummaryGoodsBean.GoodsSummaryBean> goods_summary2 = netBean.goods_summary2;
        initGoods(list,goods_summary2,"未到货汇总");

        // Each total block keeps only entries whose value parses to a non-zero float; if nothing
        // remains, no row is added for that block.
        HuizongBean huizong1 = netBean.huizong1;
        if(huizong1!=null){
            List<HuizongBean.ListBean> listBeans = huizong1.list;
            if(listBeans!=null&&listBeans.size()>0){
                // 做一个如果都是0.00则不显示
                Iterator<HuizongBean.ListBean> iterator = listBeans.iterator();
                // Removal goes through the iterator so the list can shrink while it is being
                // walked without a ConcurrentModificationException.
                while (iterator.hasNext()){
                    HuizongBean.ListBean next = iterator.next();
                    if(StringUtils.toFloat(next.value)==0f){
                        iterator.remove();
                    }
                }
                if(listBeans.size()>0){
                    // An odd count gets a blank entry so the entries come in pairs, for example 3
                    // remaining values become 4. This changes the bean's own list in place.
                    if(listBeans.size()%2>0){
                        listBeans.add(new HuizongBean.ListBean());
                    }
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(5)
                            .setField("item", huizong1)
                            .build());
                }
            }
        }

        // Same filter, pad and add steps as the first total block, applied to huizong11.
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
                            .setItemType(5)
                            .setField("item", huizong11)
                            .build());
                }
            }
        }

        // Same steps again for huizong2, so up to three type-5 rows can appear, in this fixed
        // order.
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
                            .setItemType(5)
                            .setField("item", huizong2)
                            .build());
                }
            }
        }
        // The whole payment-history list becomes one type-7 row rather than one row per entry.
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
     * Appends one goods section to list: a type-6 title, then for each category a type-1 header, a
     * type-2 row per product with its type-3 price rows, and a type-4 subtotal.
     */
    public final void initGoods(List<MultipleItemEntity> list,List<SummaryGoodsBean.GoodsSummaryBean> goods_summary,String title){
        if (goods_summary != null
                && goods_summary.size() > 0) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(6)
                    .setField("title", title)
                    .build());
            for (SummaryGoodsBean.GoodsSummaryBean goodsBean : goods_summary) {
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(1)
                        .setField("title", goodsBean.goods_type_txt
                                + "（" + goodsBean.num + "种）")
                        .build());

                List<SummaryGoodsBean.GoodsSummaryBean.GoodsListBean> goods_list = goodsBean.goods_list;
                // goods_list is iterated without a null check, so each category must carry a list,
                // even an empty one.
                for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean data : goods_list) {
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(2)
                            .setField("itemH", data)
                            .build());
                    int size = 0;
                    if(data.price_list!=null){
                        size = data.price_list.size();
                    }
                    if (size > 0) {
                        for (int k = 0; k < size; k++) {
                            SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean item = data.price_list.get(k);
                            // Only the final price row of a product is flagged; with three prices
                            // the flags run false, false, true.
                            boolean last = k == size - 1;
                            list.add(new MultipleItemEntityBuilder()
                                    .setItemType(3)
                                    .setField("item", item)
                                    .setField("last", last)
                                    .build());
                        }
                    }
                }
                // The subtotal row closes its category and comes after all of that category's
                // product and price rows.
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(4)
                        .setField("total", "小计：" + goodsBean.total)
                        .build());
            }
        }
    }


}
