package com.bradelor.pay;

/**
 * A payment's outcome, as WXPayEntryActivity reports it.
 */
public interface IPayBean {
    interface OnResultListener {
        void onPaySuccess();

        void onPayFail();
    }
}
