package com.bradelor.summary.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds SummaryOrderFragment's one @BindView field, its list.
 */
public class SummaryOrderFragment_ViewBinding implements Unbinder {
    public SummaryOrderFragment target;

    public SummaryOrderFragment_ViewBinding(SummaryOrderFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SummaryOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
