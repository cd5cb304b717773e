/*
 * One callback passing a list position, its EditText and a new visibility.
 */
package com.bradelor.sale;

import android.widget.EditText;

public interface SoftNumListener {

    /**
     * 显示或者隐藏回调
     */
    void showOrHide(int position, EditText target, int visibility);

}
