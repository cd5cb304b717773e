/*
 * One line of a transfer: the account (subject_id), the amount and note as text, and the direction
 * (type), set once through the constructor.
 */
package com.bradelor.statistics.bean;

public class SubTransferBean {
    public SubTransferBean(String subject_id, String money, String note, int type) {
        this.subject_id = subject_id;
        this.money = money;
        this.note = note;
        this.type = type;
    }

    public String subject_id;
    public String money;
    public String note;
    //type 类型  1转出  2转入
    public int type;
}
