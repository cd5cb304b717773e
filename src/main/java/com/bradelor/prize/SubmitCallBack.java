/*
 * Callback receiving a list of PayBean entries when data is submitted.
 */
package com.bradelor.prize;

import com.bradelor.prize.bean.PayBean;

import java.util.List;

public interface SubmitCallBack {
    void submitCallback(List<PayBean> data);
}
