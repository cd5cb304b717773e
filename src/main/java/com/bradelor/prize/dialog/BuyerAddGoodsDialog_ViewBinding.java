/*
 * Connects a BuyerAddGoodsDialog to the views of its inflated layout by looking up each required
 * id under the given root view and writing it into the dialog's fields. Five clickable views
 * (tv_cancle, tv_confirm, tv_fabu, tv_del_good, tv_del) all forward to the dialog's single
 * onClick, so that method has to tell them apart by view id. The binding keeps those clickable
 * views so that unbind can detach their listeners, and unbind then nulls every bound field; it may
 * be called only once per binding.
 */
package com.bradelor.prize.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Holds the dialog it bound and the five views it attached click listeners to, because unbind
 * needs both to undo the binding.
 */
public class BuyerAddGoodsDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null target is how a second unbind call is
     * detected.
     */
    public BuyerAddGoodsDialog target;
    /**
     * clickView1 to clickView5 are kept only so unbind can remove their listeners; nothing else
     * reads them.
     */
    public View clickView1;
    public View clickView2;
    public View clickView3;
    public View clickView4;
    public View clickView5;

    /**
     * Precondition: the view must contain every id below. The Utils lookups throw
     * IllegalStateException when an id is absent or has the wrong type, and the quoted description
     * string only serves to name the field or method in that error.
     */
    public BuyerAddGoodsDialog_ViewBinding(BuyerAddGoodsDialog buyerAddGoodsDialog, View view) {
        this.target = buyerAddGoodsDialog;
        // Typed lookups cast to the declared widget class, so changing a layout element's type,
        // for example from EditText to TextView, makes binding fail here rather than later.
        buyerAddGoodsDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        buyerAddGoodsDialog.tvConvert = Utils.findRequiredViewAsType(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
        buyerAddGoodsDialog.tvMid = Utils.findRequiredViewAsType(view, R.id.tv_mid, "field 'tvMid'", TextView.class);
        buyerAddGoodsDialog.tvGoodsMoney = Utils.findRequiredViewAsType(view, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        buyerAddGoodsDialog.etTop = Utils.findRequiredViewAsType(view, R.id.et_top, "field 'etTop'", EditText.class);
        buyerAddGoodsDialog.tvTopUnit = Utils.findRequiredViewAsType(view, R.id.tv_top_unit, "field 'tvTopUnit'", TextView.class);
        buyerAddGoodsDialog.etTopPrice = Utils.findRequiredViewAsType(view, R.id.et_top_price, "field 'etTopPrice'", EditText.class);
        buyerAddGoodsDialog.etTopNote = Utils.findRequiredViewAsType(view, R.id.et_top_note, "field 'etTopNote'", EditText.class);
        buyerAddGoodsDialog.llTop = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        buyerAddGoodsDialog.etMiddle = Utils.findRequiredViewAsType(view, R.id.et_middle, "field 'etMiddle'", EditText.class);
        buyerAddGoodsDialog.tvMiddleUnit = Utils.findRequiredViewAsType(view, R.id.tv_middle_unit, "field 'tvMiddleUnit'", TextView.class);
        buyerAddGoodsDialog.etMiddlePrice = Utils.findRequiredViewAsType(view, R.id.et_middle_price, "field 'etMiddlePrice'", EditText.class);
        buyerAddGoodsDialog.etMiddleNote = Utils.findRequiredViewAsType(view, R.id.et_middle_note, "field 'etMiddleNote'", EditText.class);
        buyerAddGoodsDialog.llMiddle = Utils.findRequiredViewAsType(view, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
        // The bottom quantity field is taken from the et_sml_num id, not from an et_bottom id, so
        // renaming that layout id breaks this lookup.
        buyerAddGoodsDialog.etBottom = Utils.findRequiredViewAsType(view, R.id.et_sml_num, "field 'etBottom'", EditText.class);
        buyerAddGoodsDialog.tvBottomUnit = Utils.findRequiredViewAsType(view, R.id.tv_bottom_unit, "field 'tvBottomUnit'", TextView.class);
        buyerAddGoodsDialog.etBottomPrice = Utils.findRequiredViewAsType(view, R.id.et_bottom_price, "field 'etBottomPrice'", EditText.class);
        buyerAddGoodsDialog.etBottomNote = Utils.findRequiredViewAsType(view, R.id.et_bottom_note, "field 'etBottomNote'", EditText.class);
        buyerAddGoodsDialog.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        buyerAddGoodsDialog.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // These lookups use untyped findRequiredView, so the dialog fields receive a plain View
        // and any widget type in the layout is accepted.
        buyerAddGoodsDialog.flTopNote = Utils.findRequiredView(view, R.id.fl_top_note, "field 'flTopNote'");
        buyerAddGoodsDialog.flMidNote = Utils.findRequiredView(view, R.id.fl_mid_note, "field 'flMidNote'");
        buyerAddGoodsDialog.flBottomNote = Utils.findRequiredView(view, R.id.fl_bottom_note, "field 'flBottomNote'");
        buyerAddGoodsDialog.addFrist = Utils.findRequiredView(view, R.id.add_frist, "field 'addFrist'");
        buyerAddGoodsDialog.cutFrist = Utils.findRequiredView(view, R.id.cut_frist, "field 'cutFrist'");
        buyerAddGoodsDialog.addSnd = Utils.findRequiredView(view, R.id.add_snd, "field 'addSnd'");
        buyerAddGoodsDialog.cutSnd = Utils.findRequiredView(view, R.id.cut_snd, "field 'cutSnd'");
        buyerAddGoodsDialog.addSml = Utils.findRequiredView(view, R.id.add_sml, "field 'addSml'");
        buyerAddGoodsDialog.cutSml = Utils.findRequiredView(view, R.id.cut_sml, "field 'cutSml'");
        // Each clickable view is kept in its clickView field before its listener is set, so unbind
        // can find it again.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_cancle, "method 'onClick'");
        this.clickView1 = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // released on a later main-thread pass, so a quick double tap calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is passed on unchanged; the dialog's onClick switches on its id
                // to decide which button was pressed.
                buyerAddGoodsDialog.onClick(view2);
            }
        });
        // Confirm uses the same shared onClick as the other four views.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onClick'");
        this.clickView2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                buyerAddGoodsDialog.onClick(view2);
            }
        });
        // Same pattern again; only the view id differs between these five registrations.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_fabu, "method 'onClick'");
        this.clickView3 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                buyerAddGoodsDialog.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_del_good, "method 'onClick'");
        this.clickView4 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                buyerAddGoodsDialog.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_del, "method 'onClick'");
        this.clickView5 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                buyerAddGoodsDialog.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BuyerAddGoodsDialog buyerAddGoodsDialog = this.target;
        if (buyerAddGoodsDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the guard above rejects any later call even if the steps
        // below run partway.
        this.target = null;
        // After this point, any dialog code that still reads these fields sees null, so it must
        // not touch views once the binding is gone.
        buyerAddGoodsDialog.tvTitle = null;
        buyerAddGoodsDialog.tvConvert = null;
        buyerAddGoodsDialog.tvMid = null;
        buyerAddGoodsDialog.tvGoodsMoney = null;
        buyerAddGoodsDialog.etTop = null;
        buyerAddGoodsDialog.tvTopUnit = null;
        buyerAddGoodsDialog.etTopPrice = null;
        buyerAddGoodsDialog.etTopNote = null;
        buyerAddGoodsDialog.llTop = null;
        buyerAddGoodsDialog.etMiddle = null;
        buyerAddGoodsDialog.tvMiddleUnit = null;
        buyerAddGoodsDialog.etMiddlePrice = null;
        buyerAddGoodsDialog.etMiddleNote = null;
        buyerAddGoodsDialog.llMiddle = null;
        buyerAddGoodsDialog.etBottom = null;
        buyerAddGoodsDialog.tvBottomUnit = null;
        buyerAddGoodsDialog.etBottomPrice = null;
        buyerAddGoodsDialog.etBottomNote = null;
        buyerAddGoodsDialog.llBottom = null;
        buyerAddGoodsDialog.llContent = null;
        buyerAddGoodsDialog.flTopNote = null;
        buyerAddGoodsDialog.flMidNote = null;
        buyerAddGoodsDialog.flBottomNote = null;
        buyerAddGoodsDialog.addFrist = null;
        buyerAddGoodsDialog.cutFrist = null;
        buyerAddGoodsDialog.addSnd = null;
        buyerAddGoodsDialog.cutSnd = null;
        buyerAddGoodsDialog.addSml = null;
        buyerAddGoodsDialog.cutSml = null;
        // Removing each listener breaks the link from the view back to the dialog through the
        // anonymous listener before the reference itself is dropped.
        this.clickView1.setOnClickListener(null);
        this.clickView1 = null;
        this.clickView2.setOnClickListener(null);
        this.clickView2 = null;
        this.clickView3.setOnClickListener(null);
        this.clickView3 = null;
        this.clickView4.setOnClickListener(null);
        this.clickView4 = null;
        this.clickView5.setOnClickListener(null);
        this.clickView5 = null;
    }
}
