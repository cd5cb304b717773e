/*
 * Connects the dialog's layout to its fields and click handler. The constructor looks up each view
 * by id, stores it in the matching field of the dialog, and gives the seven clickable views a
 * listener that forwards to onViewClicked. unbind reverses this by nulling the dialog's view
 * fields and removing those listeners, and it may run only once per binding.
 */
package com.bradelor.depot_search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ScreenDepotInDialog_ViewBinding implements Unbinder
{
    /**
     * unbind sets this to null, and a null target is how a second unbind call is detected.
     */
    public ScreenDepotInDialog target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener.
     */
    public View view2131298346;
    public View view2131298169;
    public View view2131298618;
    public View view2131298063;
    public View view2131298329;
    public View view2131298461;
    public View view2131298522;

    public ScreenDepotInDialog_ViewBinding(ScreenDepotInDialog target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the string names the field
        // and method in that error; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_out_stock, "field 'tvOutStock' and method 'onViewClicked'");
        target.tvOutStock = Utils.castView(view, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
        view2131298346 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; every listener here passes the
        // tapped view to the single onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in_stock, "field 'tvInStock' and method 'onViewClicked'");
        target.tvInStock = Utils.castView(view, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
        view2131298169 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view2131298618 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view2131298063 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The keyword box and the type label are bound without listeners, as are llOut and llIn
        // further down.
        target.etGoodSearch = Utils.findRequiredViewAsType(source, R.id.et_good_search, "field 'etGoodSearch'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType' and method 'onViewClicked'");
        target.tvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        view2131298329 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.llOut = Utils.findRequiredView(source, R.id.ll_out, "field 'llOut'");
        target.llIn = Utils.findRequiredView(source, R.id.ll_in, "field 'llIn'");
        // tv_close and tv_search have no dialog field; only their views and listeners are stored
        // here.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        view2131298461 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131298522 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        ScreenDepotInDialog target = this.target;
        // Clearing target before anything else makes any later call fail here instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOutStock = null;
        target.tvInStock = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etGoodSearch = null;
        target.tvType = null;
        target.tvOrderType = null;
        target.llOut = null;
        target.llIn = null;

        // Removing each listener stops a late click from calling onViewClicked on a dialog whose
        // view fields are already null.
        view2131298346.setOnClickListener(null);
        view2131298346 = null;
        view2131298169.setOnClickListener(null);
        view2131298169 = null;
        view2131298618.setOnClickListener(null);
        view2131298618 = null;
        view2131298063.setOnClickListener(null);
        view2131298063 = null;
        view2131298329.setOnClickListener(null);
        view2131298329 = null;
        view2131298461.setOnClickListener(null);
        view2131298461 = null;
        view2131298522.setOnClickListener(null);
        view2131298522 = null;
    }
}
