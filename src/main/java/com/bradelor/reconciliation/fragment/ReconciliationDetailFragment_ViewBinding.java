package com.bradelor.reconciliation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds ReconciliationDetailFragment's one @BindView field, its list.
 */
public class ReconciliationDetailFragment_ViewBinding implements Unbinder {
    public ReconciliationDetailFragment target;

    public ReconciliationDetailFragment_ViewBinding(ReconciliationDetailFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReconciliationDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
