package com.bradelor.shop.bean;

public class SubOrderDone {
    public String id;
    public int pay_type;//1现金 2银行 3物业抵扣 4他人代付 5赊账 6积分兑换 7抹零 10退货欠款 （pos支付或者美团支付）=5
    public String amount;

    public SubOrderDone() {
    }

    /**
     * amount is stored as a string. pay_type takes one of the codes listed above.
     */
    public SubOrderDone(String id, int pay_type, String amount) {
        this.id = id;
        this.pay_type = pay_type;
        this.amount = amount;
    }
}
