package com.bradelor.summary;

/**
 * Summary filters posted on EventBus by SummaryQueryActivity to its two tabs (position 0 documents,
 * 1 goods, -1 both) and carried to PrintChoseActivity as JSON ("search_data").
 */
public class ShowDialogEvent {
    public int position;
    public String startTime;
    public String endTime;
    public String keyword_cust;
    public String keyword_goods;
    public String userids;
    public String pay_status;
    public String bill_status;
    public String sale_type;
    public String bill_type;
    public String order_class;
    public int orderType;
    public int shopId;
    public int from;

    public ShowDialogEvent() {
    }

    public ShowDialogEvent(int position, String startTime, String endTime, String keyword_cust, String keyword_goods,
                           String userids, String pay_status, String bill_status, String sale_type, String bill_type,
                           String order_class, int orderType, int shopId, int from) {
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyword_cust = keyword_cust;
        this.keyword_goods = keyword_goods;
        this.userids = userids;
        this.pay_status = pay_status;
        this.bill_status = bill_status;
        this.sale_type = sale_type;
        this.bill_type = bill_type;
        this.order_class = order_class;
        this.orderType = orderType;
        this.shopId = shopId;
        this.from = from;
    }

    /** The filters of ScreenOrderDialog, in the same order as the 14-argument form, with no shop. */
    public ShowDialogEvent(int position, String startTime, String endTime, String keyword_cust, String keyword_goods,
                           String userids, String pay_status, String bill_status, String sale_type, String bill_type,
                           String order_class, int orderType, int from) {
        this(position, startTime, endTime, keyword_cust, keyword_goods, userids, pay_status, bill_status, sale_type,
                bill_type, order_class, orderType, 0, from);
    }
}
