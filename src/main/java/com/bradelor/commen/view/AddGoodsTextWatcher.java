package com.bradelor.commen.view;

import android.text.TextWatcher;

/**
 * TextWatcher for callers that only need afterTextChanged.
 */
public abstract class AddGoodsTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
