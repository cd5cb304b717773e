/*
 * Single callback through which the manager adapters report a clicked or edited row, plus optional
 * context views.
 */
package com.bradelor.manager;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ICallBack {
    void callBack(BaseQuickAdapter adapter, int position, RecyclerView rv, EditText et, BaseQuickAdapter pAdapter, int childTag);


}
