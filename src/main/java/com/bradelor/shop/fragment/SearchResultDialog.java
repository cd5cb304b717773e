/*
 * A dialog showing a vertical list, whose adapter the caller supplies, over a translucent black
 * backdrop. setAdapter may be called before or after initData: whichever of the two runs second
 * attaches the adapter to the RecyclerView.
 */
package com.bradelor.shop.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;
import com.bradelor.commen.view.BasePopDialog;

public class SearchResultDialog extends BasePopDialog {
    public BaseQuickAdapter adapter;
    public RecyclerView rcv;

    public SearchResultDialog(Context context) {
        super(context);
    }

    @Override
    public void initData(View rootView) {
        rootView.setBackgroundColor(rootView.getResources().getColor(R.color.black_p30));
        rcv = rootView.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        if (adapter != null) rcv.setAdapter(adapter);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        if (rcv != null) rcv.setAdapter(adapter);
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_search_result;
    }

    /**
     * Overridden with an empty body, so calls to set the background alpha have no effect on this
     * dialog.
     */
    @Override
    public void setBgAlpha(float alpha) {
    }
}
