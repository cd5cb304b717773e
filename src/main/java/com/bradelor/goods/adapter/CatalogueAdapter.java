/*
 * Binds one catalogue row per Goods: the name with specs, bar codes, per-unit sell and market
 * prices, a thumbnail that opens a full image dialog, and, for goods with variants, a nested flow
 * list of variant chips. convert builds the texts first and then fills the views. onChildClick
 * runs when a chip is tapped and switches which variant's codes the row shows, keeping the choice
 * on the variant objects themselves. The isShowShare flag, fixed at construction, decides whether
 * the share and product buttons can appear and take clicks.
 */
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

public class CatalogueAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    /**
     * When false, tv_share and tv_product are always hidden and no child click ids are registered
     * for them.
     */
    public boolean isShowShare;

    public CatalogueAdapter(boolean isShowShare) {
        super(R.layout.item_catalogue_goods);
        this.isShowShare = true;
        this.isShowShare = isShowShare;
        // Registering these ids lets the owner's item-child click listener receive taps on the two
        // buttons.
        if (isShowShare) {
            addChildClickViewIds(R.id.tv_share, R.id.tv_product);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Goods goods) {
        int oddRow;
        if (this.isShowShare) {
            // With sharing on, each button shows only when its flag equals 1: share for is_coupon,
            // product for is_date.
            holder.setGone(R.id.tv_share, goods.is_coupon != 1).setGone(R.id.tv_product, goods.is_date != 1);
        } else {
            holder.setGone(R.id.tv_share, true).setGone(R.id.tv_product, true);
        }
        // Specs go in parentheses after the name, so "Cola" with specs "330ml" gives
        // "Cola(330ml)"; empty specs leave the name alone.
        StringBuilder nameText = new StringBuilder(goods.goods_name);
        if (!TextUtils.isEmpty(goods.specs)) {
            nameText.append("(");
            nameText.append(goods.specs);
            nameText.append(")");
        }
        StringBuilder sellPrices = new StringBuilder();
        StringBuilder marketPrices = new StringBuilder();
        StringBuilder barcodes = new StringBuilder();
        ArrayList<MoreTasteBean> variants = goods.child;
        // With variants, the codes come from every variant whose isChosed is set, in big, middle,
        // small order. Without variants, the goods' own three codes are used the same way.
        if (variants != null && variants.size() != 0) {
            StringUtils.setTextAndImage2(getContext(), (TextView) holder.getView(R.id.tv_name), nameText.toString(), Integer.valueOf(R.mipmap.goods_icon_small));
            for (MoreTasteBean variant : variants) {
                if (variant.isChosed) {
                    if (!TextUtils.isEmpty(variant.big_unit_code)) {
                        barcodes.append(variant.big_unit_code);
                    }
                    if (!TextUtils.isEmpty(variant.middle_unit_code)) {
                        // The newline goes in only once something is already written, so an empty
                        // big code leaves no blank first line: middle "A" and small "B" give
                        // "A\nB".
                        if (barcodes.length() > 0) {
                            barcodes.append("\n");
                        }
                        barcodes.append(variant.middle_unit_code);
                    }
                    if (!TextUtils.isEmpty(variant.small_unit_code)) {
                        if (barcodes.length() > 0) {
                            barcodes.append("\n");
                        }
                        barcodes.append(variant.small_unit_code);
                    }
                }
            }
        } else {
            holder.setText(R.id.tv_name, nameText);
            if (!TextUtils.isEmpty(goods.frist_code)) {
                barcodes.append(goods.frist_code);
            }
            if (!TextUtils.isEmpty(goods.snd_code)) {
                if (barcodes.length() > 0) {
                    barcodes.append("\n");
                }
                barcodes.append(goods.snd_code);
            }
            if (!TextUtils.isEmpty(goods.sml_code)) {
                if (barcodes.length() > 0) {
                    barcodes.append("\n");
                }
                barcodes.append(goods.sml_code);
            }
        }
        // units must not be null, because its iterator is taken directly.
        ArrayList<UnitBean> units = goods.unit;
        Iterator<UnitBean> it = units.iterator();
        // The loop ends only through the else branch, which binds the row and returns. oddRow is
        // reset on every pass and set only there.
        while (true) {
            oddRow = 0;
            if (it.hasNext()) {
                UnitBean unit = it.next();
                // Sell prices go one per line as price/unit. Market prices share one line, joined
                // by two spaces, and skip units whose market price is zero. Units box (sell 12,
                // market 0) and piece (sell 1, market 1.5) give "12/box\n1/piece" and "1.5/piece".
                if (sellPrices.length() > 0) {
                    sellPrices.append("\n");
                }
                sellPrices.append(unit.sell_price);
                sellPrices.append("/");
                sellPrices.append(unit.unit_name);
                if (!BigDecimalUtil.isZero(unit.market_price)) {
                    if (marketPrices.length() > 0) {
                        marketPrices.append("  ");
                    }
                    marketPrices.append(unit.market_price);
                    marketPrices.append("/");
                    marketPrices.append(unit.unit_name);
                }
            } else {
                holder.setText(R.id.tv_out_price, sellPrices).setText(R.id.tv_barcode, barcodes).setText(R.id.tv_xs, goods.goods_convert).setText(R.id.tv_price, marketPrices);
                // With no non-zero market price, the whole price group is hidden.
                if (TextUtils.isEmpty(marketPrices)) {
                    holder.setGone(R.id.gp_price, true);
                } else {
                    holder.setGone(R.id.gp_price, false);
                }
                // The conversion group is hidden when there are fewer than two units.
                if (units.size() < 2) {
                    holder.setGone(R.id.gp_xs, true);
                } else {
                    holder.setGone(R.id.gp_xs, false);
                }
                List<GoodsImage> images = goods.imgs;
                ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
                if (images != null && images.size() > 0) {
                    // Each image is loaded into the same view until one marked is_default 1 is
                    // reached. For [A, B(default), C], A and then B are requested and C never is;
                    // with no default, all are requested in order.
                    for (GoodsImage goodsImage : images) {
                        // The query suffix asks the image host for a 46 by 46 fill-resized
                        // thumbnail.
                        GlideUtils.load(getContext(), goodsImage.img_url + "?x-oss-process=image/resize,m_fill,w_46,h_46", imageView, R.mipmap.img_placeholder);
                        if (goodsImage.is_default == 1) {
                            break;
                        }
                    }
                    imageView.setClickable(true);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Reads goods.imgs at tap time and needs the current activity to be an
                            // XActivity to supply its fragment manager.
                            BigImageDialog.create(((XActivity) ActivityManager.getInstance().currentActivity()).getSupportFragmentManager()).setImageList(goods.imgs).show();
                        }
                    });
                } else {
                    // Without images the view stops taking clicks, since a recycled row still
                    // carries the listener set for earlier goods.
                    imageView.setClickable(false);
                    holder.setImageResource(R.id.iv_pic, R.mipmap.img_placeholder);
                }
                if (variants == null || variants.size() == 0) {
                    holder.setGone(R.id.gp_more, true);
                } else {
                    holder.setGone(R.id.gp_more, false);
                    final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_more);
                    // A new child adapter is made on each bind over the same variants list, so
                    // chip state lives on the MoreTasteBean objects, not in the adapter.
                    final SaleGoodsChildAdapter saleGoodsChildAdapter = new SaleGoodsChildAdapter(R.layout.item_catalogue_goods_child);
                    recyclerView.setLayoutManager(new FlowLayoutManager());
                    recyclerView.setAdapter(saleGoodsChildAdapter);
                    saleGoodsChildAdapter.setNewInstance(variants);
                    saleGoodsChildAdapter.addChildClickViewIds(R.id.cb_name);
                    // The listener captures this holder and this nested list, so a tap updates the
                    // row it was bound to.
                    saleGoodsChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            onChildClick(holder, recyclerView, saleGoodsChildAdapter, adapter, view, position);
                        }
                    });
                }
                // Odd layout positions get grey and even ones white.
                if (holder.getLayoutPosition() % 2 != 0) {
                    oddRow = 1;
                }
                if (oddRow != 0) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#F1F3F7"));
                    return;
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                    return;
                }
            }
        }
    }

    // Selects the tapped variant, shows its unit codes and deselects the others
    private void onChildClick(BaseViewHolder holder, RecyclerView recyclerView, SaleGoodsChildAdapter childAdapter, BaseQuickAdapter adapter, View view, int position) {
        MoreTasteBean item = childAdapter.getItem(position);
        // Tapping the variant that is already chosen does nothing.
        if (!item.isChosed) {
            item.isChosed = true;
            // Only the tapped variant's codes are shown, built by the same newline rule as in
            // convert, and they are written straight into the row without rebinding it.
            StringBuilder barcodes = new StringBuilder();
            if (!TextUtils.isEmpty(item.big_unit_code)) {
                barcodes.append(item.big_unit_code);
            }
            if (!TextUtils.isEmpty(item.middle_unit_code)) {
                if (barcodes.length() > 0) {
                    barcodes.append("\n");
                }
                barcodes.append(item.middle_unit_code);
            }
            if (!TextUtils.isEmpty(item.small_unit_code)) {
                if (barcodes.length() > 0) {
                    barcodes.append("\n");
                }
                barcodes.append(item.small_unit_code);
            }
            holder.setText(R.id.tv_barcode, barcodes);
            int itemCount = childAdapter.getItemCount();
            // Clearing every other flag leaves exactly one chosen variant, so the next convert of
            // this row lists only its codes.
            for (int i = 0; i < itemCount; i++) {
                if (i != position) {
                    childAdapter.getItem(i).isChosed = false;
                }
            }
            // Redraws the chips so their checked state follows the flags.
            ListUtils.notifyDataSetChanged(recyclerView, childAdapter);
        }
    }
}
