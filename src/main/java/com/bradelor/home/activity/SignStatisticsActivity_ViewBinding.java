/*
 * Binds SignStatisticsActivity's list field and its finish click in the ButterKnife style. unbind
 * nulls the list field, detaches the finish listener and can run only once.
 */
package com.bradelor.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SignStatisticsActivity_ViewBinding implements Unbinder {
    public SignStatisticsActivity target;
    public View finishView;

    public SignStatisticsActivity_ViewBinding(SignStatisticsActivity target,View source){
        this.target = target;
        View view;

        target.rcvSign = Utils.findRequiredViewAsType(source,R.id.rcv_sign,"field 'rcvSign'", RecyclerView.class);
        view = Utils.findRequiredView(source,R.id.finish,"method 'onViewClicked'");
        finishView =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's handler takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(){
        SignStatisticsActivity target = this.target;
        // Thrown on a second unbind, since the first one clears target.
        if(target == null) throw  new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSign = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
