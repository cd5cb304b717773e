/*
 * Groups a CashInfoBean with one CashPrizeBean, a list of CashPrizeBean and an int isChange.
 * Identity rests only on info.cash_id, so sets and maps treat two entries with the same cash_id as
 * one, whatever their prize lists hold.
 */
package com.bradelor.prize.bean;

import java.util.List;

public class CashInfo {
    public CashInfoBean info;
    public CashPrizeBean cash_jiezhi;
    public List<CashPrizeBean> cash_prize;
    public int isChange;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CashInfo other = (CashInfo) obj;
        boolean equals;
        // When info is null, the only match is another entry whose info is also null; when info is
        // set, the other entry needs a non-null info with an equal cash_id.
        if (info != null)
            equals = other.info != null && info.cash_id.equals(other.info.cash_id);
        else equals = other.info == null;
        return equals;
    }

    @Override
    public int hashCode() {
        // must agree with equals, which compares by cash_id
        return info != null && info.cash_id != null ? info.cash_id.hashCode() : 0;
    }
}
