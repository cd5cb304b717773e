package com.bradelor.goods.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.FlowLayoutManager;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.BigImageDialog;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One catalogue row per Goods: name, unit codes, per-unit sell and market prices, a thumbnail and,
 * when variants exist, a tappable variant list. Rows alternate background colour by position.
 */
public class CatalogueAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public boolean isShowShare;

    public CatalogueAdapter(boolean isShowShare) {
        super(R.layout.item_catalogue_goods);
        this.isShowShare = true;
        this.isShowShare = isShowShare;
        // Child clicks are registered only when the two badges can be shown. Otherwise they stay
        // hidden and report no clicks.
        if (isShowShare) {
            addChildClickViewIds(R.id.tv_share, R.id.tv_product);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Goods goods) {
        int i;
        // Each badge shows only when its flag equals exactly 1.
        if (this.isShowShare) {
            baseViewHolder.setGone(R.id.tv_share, goods.is_coupon != 1).setGone(R.id.tv_product, goods.is_date != 1);
        } else {
            baseViewHolder.setGone(R.id.tv_share, true).setGone(R.id.tv_product, true);
        }
        StringBuilder sb = new StringBuilder(goods.goods_name);
        if (!TextUtils.isEmpty(goods.specs)) {
            sb.append("(");
            sb.append(goods.specs);
            sb.append(")");
        }
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();
        ArrayList<MoreTasteBean> arrayList = goods.child;
        // With variants, the name gets an image appended and the codes come from chosen variants.
        // Without them, the goods' own codes are used. Present codes are joined by newlines, e.g.
        // "A", empty, "C" gives "A\nC".
        if (arrayList != null && arrayList.size() != 0) {
            StringUtils.setTextAndImage2(getContext(), (TextView) baseViewHolder.getView(R.id.tv_name), sb.toString(), Integer.valueOf(R.mipmap.goods_icon_small));
            // onChildClick leaves only the tapped variant chosen. Every variant flagged as chosen
            // still appends its codes here.
            for (MoreTasteBean moreTasteBean : arrayList) {
                if (moreTasteBean.isChosed) {
                    if (!TextUtils.isEmpty(moreTasteBean.big_unit_code)) {
                        sb4.append(moreTasteBean.big_unit_code);
                    }
                    if (!TextUtils.isEmpty(moreTasteBean.middle_unit_code)) {
                        if (sb4.length() > 0) {
                            sb4.append("\n");
                        }
                        sb4.append(moreTasteBean.middle_unit_code);
                    }
                    if (!TextUtils.isEmpty(moreTasteBean.small_unit_code)) {
                        if (sb4.length() > 0) {
                            sb4.append("\n");
                        }
                        sb4.append(moreTasteBean.small_unit_code);
                    }
                }
            }
        } else {
            baseViewHolder.setText(R.id.tv_name, sb);
            if (!TextUtils.isEmpty(goods.frist_code)) {
                sb4.append(goods.frist_code);
            }
            if (!TextUtils.isEmpty(goods.snd_code)) {
                if (sb4.length() > 0) {
                    sb4.append("\n");
                }
                sb4.append(goods.snd_code);
            }
            if (!TextUtils.isEmpty(goods.sml_code)) {
                if (sb4.length() > 0) {
                    sb4.append("\n");
                }
                sb4.append(goods.sml_code);
            }
        }
        // goods.unit must not be null. Two units give sell text like "5/box\n1/piece". Zero market
        // prices are skipped, and the others are joined by two spaces.
        ArrayList<UnitBean> arrayList2 = goods.unit;
        Iterator<UnitBean> it = arrayList2.iterator();
        // The loop ends only through the else branch, which binds the row and returns. i is reset
        // on every pass and later holds the odd-row flag.
        while (true) {
            i = 0;
            if (it.hasNext()) {
                UnitBean next = it.next();
                if (sb2.length() > 0) {
                    sb2.append("\n");
                }
                sb2.append(next.sell_price);
                sb2.append("/");
                sb2.append(next.unit_name);
                if (!BigDecimalUtil.isZero(next.market_price)) {
                    if (sb3.length() > 0) {
                        sb3.append("  ");
                    }
                    sb3.append(next.market_price);
                    sb3.append("/");
                    sb3.append(next.unit_name);
                }
            } else {
                baseViewHolder.setText(R.id.tv_out_price, sb2).setText(R.id.tv_barcode, sb4).setText(R.id.tv_xs, goods.goods_convert).setText(R.id.tv_price, sb3);
                // The market-price view is hidden when no unit has a non-zero market price.
                if (TextUtils.isEmpty(sb3)) {
                    baseViewHolder.setGone(R.id.gp_price, true);
                } else {
                    baseViewHolder.setGone(R.id.gp_price, false);
                }
                // This view is shown only for goods with two or more units.
                if (arrayList2.size() < 2) {
                    baseViewHolder.setGone(R.id.gp_xs, true);
                } else {
                    baseViewHolder.setGone(R.id.gp_xs, false);
                }
                List<GoodsImage> list = goods.imgs;
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_pic);
                // Each image loads into the same view in turn, so the first default image stays,
                // or else the last one. The query asks the image host for a 46×46 filled crop.
                if (list != null && list.size() > 0) {
                    for (GoodsImage goodsImage : list) {
                        GlideUtils.load(getContext(), goodsImage.img_url + "?x-oss-process=image/resize,m_fill,w_46,h_46", imageView, R.mipmap.img_placeholder);
                        if (goodsImage.is_default == 1) {
                            break;
                        }
                    }
                    imageView.setClickable(true);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The current activity must be an XActivity, or this cast throws.
                            BigImageDialog.create(((XActivity) ActivityManager.getInstance().currentActivity()).getSupportFragmentManager()).setImageList(goods.imgs).show();
                        }
                    });
                } else {
                    imageView.setClickable(false);
                    baseViewHolder.setImageResource(R.id.iv_pic, R.mipmap.img_placeholder);
                }
                if (arrayList == null || arrayList.size() == 0) {
                    baseViewHolder.setGone(R.id.gp_more, true);
                } else {
                    baseViewHolder.setGone(R.id.gp_more, false);
                    final RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rcv_more);
                    // A new child adapter is made on every bind, so a recycled holder never keeps
                    // another row's variants.
                    final SaleGoodsChildAdapter saleGoodsChildAdapter = new SaleGoodsChildAdapter(R.layout.item_catalogue_goods_child);
                    recyclerView.setLayoutManager(new FlowLayoutManager());
                    recyclerView.setAdapter(saleGoodsChildAdapter);
                    saleGoodsChildAdapter.setNewInstance(arrayList);
                    saleGoodsChildAdapter.addChildClickViewIds(R.id.cb_name);
                    saleGoodsChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
                            onChildClick(baseViewHolder, recyclerView, saleGoodsChildAdapter, baseQuickAdapter, view, i2);
                        }
                    });
                }
                // Odd layout positions get grey and even ones white. -1 is opaque white as ARGB.
                if (baseViewHolder.getLayoutPosition() % 2 != 0) {
                    i = 1;
                }
                if (i != 0) {
                    baseViewHolder.itemView.setBackgroundColor(Color.parseColor("#F1F3F7"));
                    return;
                } else {
                    baseViewHolder.itemView.setBackgroundColor(-1);
                    return;
                }
            }
        }
    }

    // Selects the tapped variant, shows its unit codes and deselects the others
    private void onChildClick(BaseViewHolder baseViewHolder, RecyclerView recyclerView, SaleGoodsChildAdapter saleGoodsChildAdapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MoreTasteBean item = saleGoodsChildAdapter.getItem(i);
        // Tapping the variant that is already chosen does nothing, so a choice is never cleared by
        // tapping it.
        if (!item.isChosed) {
            item.isChosed = true;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(item.big_unit_code)) {
                sb.append(item.big_unit_code);
            }
            if (!TextUtils.isEmpty(item.middle_unit_code)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(item.middle_unit_code);
            }
            if (!TextUtils.isEmpty(item.small_unit_code)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(item.small_unit_code);
            }
            // The codes are joined with the same rules as in convert.
            baseViewHolder.setText(R.id.tv_barcode, sb);
            int itemCount = saleGoodsChildAdapter.getItemCount();
            for (int i2 = 0; i2 < itemCount; i2++) {
                if (i2 != i) {
                    saleGoodsChildAdapter.getItem(i2).isChosed = false;
                }
            }
            ListUtils.notifyDataSetChanged(recyclerView, saleGoodsChildAdapter);
        }
    }
}
