/*
 * Callback taking a chosen CashPrizeBean, its index and the TextView that shows its unit.
 */
package com.bradelor.prize;

import android.widget.TextView;

import com.bradelor.prize.bean.CashPrizeBean;

public interface OnChoseProduct {
    void onChoseProduct(CashPrizeBean prizeBean, int index, TextView tvUnit);
}
