package com.bradelor.goods.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds GoodsInfoActivity's @BindView fields and sends the clicks of its @OnClick ids to
 * onViewClicked.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  public GoodsInfoActivity target;

  public View[] clickViews;

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;
    target.llGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_base_info, "field 'llGoodsBaseInfo'", LinearLayout.class);
    target.tvGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_base_info, "field 'tvGoodsBaseInfo'", TextView.class);
    target.llGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'llGoodsPrice'", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'tvGoodsImg'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    int[] ids = {R.id.toolbar_left, R.id.ll_goods_base_info, R.id.ll_goods_price, R.id.tv_goods_img,
        R.id.tv_other_info, R.id.tv_more, R.id.tv_save, R.id.tv_right, R.id.toolbar_right};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.llGoodsBaseInfo = null;
    target.tvGoodsBaseInfo = null;
    target.llGoodsPrice = null;
    target.tvGoodsPrice = null;
    target.tvGoodsImg = null;
    target.tvOtherInfo = null;
    target.tvMore = null;
    target.vpGoods = null;
    target.tvSave = null;
    target.tvRight = null;
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
