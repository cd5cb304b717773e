/*
 * Wires the views of a PreDepositReGoodsActivity layout into that activity's fields and routes
 * clicks on seven views to its single onViewClicked handler. The constructor looks up each view
 * under the given source view, casts it where the activity keeps a field, and installs a
 * debouncing listener; the views that carry listeners are also kept here. unbind() may be called
 * at most once, after which the activity's view fields are null and those listeners are removed.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositReGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind() nulls it, so a second unbind() call can be
     * detected.
     */
    public PreDepositReGoodsActivity target;

    /**
     * Views holding click listeners, kept only so unbind() can detach them. viewCancelBtn,
     * viewOkBtn and viewSubBtn hold iv_back, tv_sub and ll_check respectively.
     */
    public View viewCheckCar;
    public View viewCheckVisit;
    public View viewTvSelStock;
    public View viewTvSelCar;
    public View viewCancelBtn;
    public View viewOkBtn;
    public View viewSubBtn;

    public PreDepositReGoodsActivity_ViewBinding(final PreDepositReGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted text names the field in that error message.
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        // For a view that is both a field and a click target, the raw view is looked up once and
        // then cast for the field, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.checkCar, "field 'checkCar' and method 'onViewClicked'");
        target.checkCar = Utils.castView(view, R.id.checkCar, "field 'checkCar'", CheckBox.class);
        viewCheckCar = view;
        // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
        // handled. All seven listeners forward to onViewClicked, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkVisit, "field 'checkVisit' and method 'onViewClicked'");
        target.checkVisit = Utils.castView(view, R.id.checkVisit, "field 'checkVisit'", CheckBox.class);
        viewCheckVisit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selStock, "field 'tvSelStock' and method 'onViewClicked'");
        target.tvSelStock = Utils.castView(view, R.id.tv_selStock, "field 'tvSelStock'", TextView.class);
        viewTvSelStock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selCar, "field 'tvSelCar' and method 'onViewClicked'");
        target.tvSelCar = Utils.castView(view, R.id.tv_selCar, "field 'tvSelCar'", TextView.class);
        viewTvSelCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, tv_sub and ll_check have no field on the target. Only the handler is wired, and the
        // view is stored just so unbind() can clear it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
        viewOkBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
        viewSubBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target first makes any later unbind() call throw
        // instead of nulling the fields twice.
        PreDepositReGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRView = null;
        target.tvCar = null;
        target.checkCar = null;
        target.checkVisit = null;
        target.tvSelStock = null;
        target.tvSelCar = null;

        // Removing the listeners drops the anonymous listener objects, which capture the activity,
        // from the views.
        viewCheckCar.setOnClickListener(null);
        viewCheckCar = null;
        viewCheckVisit.setOnClickListener(null);
        viewCheckVisit = null;
        viewTvSelStock.setOnClickListener(null);
        viewTvSelStock = null;
        viewTvSelCar.setOnClickListener(null);
        viewTvSelCar = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewOkBtn.setOnClickListener(null);
        viewOkBtn = null;
        viewSubBtn.setOnClickListener(null);
        viewSubBtn = null;
    }
}
