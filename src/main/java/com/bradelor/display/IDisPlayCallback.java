/*
 * Callback that carries a check state, a BaseNode item, its position and a TextView.
 */
package com.bradelor.display;

import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;

public interface IDisPlayCallback {
    void iDisplayCallback(boolean isChecked,BaseNode node,int position, TextView text);
}
