/*
 * Callback receiving the string produced by a code scan.
 */
package com.bradelor.commen;

public interface OnScanCodeListener {
    void showResult(String code);
}
