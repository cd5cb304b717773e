/*
 * Binds the views of a goods list screen onto fields of GoodsListActivity and routes taps on six
 * of them to its one onViewClicked method. The constructor looks up each view in the given root
 * and casts it where a typed field needs it. It keeps every clickable view in a field of its own
 * so that unbind can later detach that view's listener. unbind may run at most once: afterwards
 * the activity's view fields are null and none of the six views still refers to the activity.
 */
package com.bradelor.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class GoodsListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null in unbind, and that null is how a second unbind is
     * caught.
     */
    public GoodsListActivity target;
    /**
     * Each of these six fields holds one clickable view from binding until unbind, only so unbind
     * can clear its click listener.
     */
    public View view7f0902fc;
    public View view7f0902fb;
    public View view7f090605;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f090747;

    public GoodsListActivity_ViewBinding(GoodsListActivity goodsListActivity, View view) {
        this.target = goodsListActivity;
        // Required lookups fail instead of yielding null, so the layout must contain every id used
        // here.
        goodsListActivity.tvPreType = Utils.findRequiredViewAsType(view, R.id.tv_pre_type, "field 'tvPreType'", TextView.class);
        // One lookup serves both the typed field and the click listener, and the description
        // string names both uses for the error raised if the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
        goodsListActivity.tvGoodsClass = Utils.castView(findRequiredView, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
        this.view7f090747 = findRequiredView;
        // The debouncing listener drops a tap that follows another too quickly. All six listeners
        // call the same onViewClicked, so the activity must tell them apart by the view it
        // receives.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                goodsListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        goodsListActivity.ivScan = Utils.castView(findRequiredView2, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        this.view7f0902fb = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                goodsListActivity.onViewClicked(view2);
            }
        });
        goodsListActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        goodsListActivity.rcvGoodsBrand = Utils.findRequiredViewAsType(view, R.id.rcv_goods_class, "field 'rcvGoodsBrand'", RecyclerView.class);
        goodsListActivity.viewShowStock = Utils.findRequiredView(view, R.id.view_show_stock, "field 'viewShowStock'");
        goodsListActivity.rcvGoods = Utils.findRequiredViewAsType(view, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        goodsListActivity.top = Utils.findRequiredViewAsType(view, R.id.top, "field 'top'", ConstraintLayout.class);
        goodsListActivity.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // The two toolbar views, tv_add_goods and iv_search are bound only for clicks: the
        // activity gets no field for them, and they are kept only in this class.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                goodsListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'onViewClicked'");
        this.view7f0905c4 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                goodsListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_add_goods, "method 'onViewClicked'");
        this.view7f090605 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                goodsListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_search, "method 'onViewClicked'");
        this.view7f0902fc = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                goodsListActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListActivity goodsListActivity = this.target;
        // A null target means unbind already ran, and throwing keeps a double unbind from passing
        // silently.
        if (goodsListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;
        goodsListActivity.tvPreType = null;
        goodsListActivity.tvGoodsClass = null;
        goodsListActivity.ivScan = null;
        goodsListActivity.etSearch = null;
        goodsListActivity.rcvGoodsBrand = null;
        goodsListActivity.viewShowStock = null;
        goodsListActivity.rcvGoods = null;
        goodsListActivity.top = null;
        goodsListActivity.swipe = null;
        // Each anonymous listener holds the activity, so removing it means a view that outlives
        // the screen no longer keeps the activity reachable.
        this.view7f090747.setOnClickListener(null);
        this.view7f090747 = null;
        this.view7f0902fb.setOnClickListener(null);
        this.view7f0902fb = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
        this.view7f090605.setOnClickListener(null);
        this.view7f090605 = null;
        this.view7f0902fc.setOnClickListener(null);
        this.view7f0902fc = null;
    }
}
