/*
 * Connects a StaffReturnStatisticsFragment to its layout. The constructor finds each required view
 * under source, stores the typed ones in the fragment's fields, and sends clicks on tv_part,
 * tv_search and iv_sort to the fragment's single onClick. The three clicked views are also kept
 * here so that unbind can detach their listeners. unbind may run only once, and it also clears the
 * fragment's view fields.
 */
package com.bradelor.statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffReturnStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; unbind uses null here to detect a second
     * call.
     */
    public StaffReturnStatisticsFragment target;

    public View view7f090839;

    public View view7f0908da;

    public View view7f0903e5;

    public StaffReturnStatisticsFragment_ViewBinding(final StaffReturnStatisticsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onClick'");
        target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
        view7f090839 = view;
        // Every listener forwards to the same target.onClick, which must tell the views apart by
        // id. The debouncing base class ignores further clicks until its re-enable step, posted to
        // the main thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);

        // tv_search has no field. The stored views are the only references left for clearing
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // iv_sort is looked up a second time although ivSort already holds it. Both lookups return
        // the same view from source, so this listener sits on ivSort.
        view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onClick'");
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffReturnStatisticsFragment target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on view fields that the
        // first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPart = null;
        target.etSearch = null;
        target.ivSort = null;
        target.rcvList = null;
        target.swipe = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the fragment reachable from its view.
        view7f090839.setOnClickListener(null);
        view7f090839 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
    }
}
