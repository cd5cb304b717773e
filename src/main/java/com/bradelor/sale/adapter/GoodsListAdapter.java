/*
 * Binds order goods rows for several screens. goodsType decides what the stock area shows, and
 * layoutType picks one of four row layouts for every data row at once. convert sends each row to
 * initView, which fills the checkbox, name, spec, an optional unit bar code and the stock text.
 * Layout 1 also loads a thumbnail that opens an image dialog. Check state lives in each Goods'
 * isChosed, and every toggle from the row or the checkbox goes to the IAddGoodsCallBack.
 * setLayoutType and setShowBarCode refresh the whole list because they change every row.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.BigImageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @DES 订单商品列表adapter
 */
public class GoodsListAdapter extends BaseMultiItemQuickAdapter<Goods, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set in the constructor. It selects the stock branch in initView, decides whether showStock
     * writes depot text, and whether the gift icon list is built.
     */
    public int goodsType;
    public IAddGoodsCallBack callBack;
    /**
     * Read on every bind, so change it through setShowBarCode, which also rebinds the visible
     * rows.
     */
    public int showBarCode;
    /**
     * Returned as the view type of every data row. convert handles only 0 to 3, the four types
     * registered in the constructor.
     */
    public int layoutType;

    /**
     * Overwritten only for goodsType 14 and 15. When false, the stock cell of the 13/14/15 and 41
     * branches shows "-" instead of goods_use_num.
     */
    public boolean showStockNum = true;

    /**
     * When false, initView makes the checkbox unclickable and attaches no row listener during that
     * bind.
     */
    public boolean isClickCb = true;

    public void setClickCb(boolean clickCb) {
        isClickCb = clickCb;
    }

    public GoodsListAdapter(int layoutType, int goodsType, List<Goods> goods) {
        super(goods);
        this.layoutType = layoutType;
        this.goodsType = goodsType;

        // The preference flag_hide_depotnum defaults to "1", which keeps stock numbers visible.
        // Any other stored value turns them into "-".
        if (goodsType == 14
                || goodsType == 15)
            showStockNum = SharedPref.getInstance(ToastUtils.getApp()).getString("flag_hide_depotnum", "1").equals("1");

        // Type numbers do not follow the layout file numbers: type 1 uses item3 and type 3 uses
        // item2.
        addItemType(0, R.layout.adapter_goods_item1);
        addItemType(1, R.layout.adapter_goods_item3);
        addItemType(2, R.layout.adapter_goods_item5);
        addItemType(3, R.layout.adapter_goods_item2);

        // Only goodsType 4 builds this icon list. It is later handed to
        // StringUtils.setTextAndImage for items whose give_type is not 1. For other types imgs
        // stays null.
        if (goodsType == 4) {
            imgs = new ArrayList<>();
            imgs.add(R.mipmap.gift);
        }
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;

        // Every row's view type comes from layoutType, so the whole list has to be rebound before
        // the new layout appears.
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public List<Goods> hadGoods;

    public void setHadGoods(List<Goods> hadGoods) {
        this.hadGoods = hadGoods;
    }

    public void setShowBarCode(int showBarCode) {
        this.showBarCode = showBarCode;

        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public void setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Rows that are not one of the four special types checked below take layoutType, whatever the
     * Goods' own item type is.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        //头部、加载更多、尾部、空布局保持原类型
        if (type == 268435729 || type == 268436002 || type == 268436275 || type == 268436821) {
            return type;
        }

        return layoutType;
    }

    @Override
    public void convert(BaseViewHolder helper, Goods item) {
        switch (helper.getItemViewType()) {
            case 2:

                initView(2, helper, item);

                break;

            case 3:
                initView(3, helper, item);
                break;

            case 0:
                initView(0, helper, item);
                break;

            case 1:
                initView(1, helper, item);

                String url;
                boolean isLoad = false;

                ImageView imageView = (ImageView) helper.getView(R.id.iv_img);

                // Uses the first image flagged is_default 1 and requests a 200x200 fill crop
                // through the appended resize query. With no such image, or no list at all,
                // default_pic is set so a recycled view never keeps another row's photo.
                if (item.imgs != null) {
                    for (GoodsImage img : item.imgs) {
                        if (img.is_default == 1) {
                            url = img.img_url + "?x-oss-process=image/resize,m_fill,w_200,h_200";
                            GlideUtils.loadDisk(getContext(), url, imageView);
                            isLoad = true;
                            break;
                        }
                    }

                    if (!isLoad) {
                        imageView.setImageResource(R.mipmap.default_pic);
                    }
                } else {
                    imageView.setImageResource(R.mipmap.default_pic);
                }

                //预览图片
                if (item.imgs != null && item.imgs.size() > 0) {
                    // The click opens the full image list in a dialog on the current activity,
                    // which must be an XActivity for the cast to succeed. Clickability is set in
                    // both branches so a recycled view without images stops responding.
                    imageView.setClickable(true);

                    imageView.setOnClickListener(v -> {
                        BigImageDialog.create(((XActivity) ActivityManager.getInstance().currentActivity())
                                .getSupportFragmentManager()).setImageList(item.imgs).show();
                    });
                } else {
                    imageView.setClickable(false);
                }

                break;
        }
    }

    /**
     * Shared by all four layouts. It fills the fields every layout has, then the stock area chosen
     * by goodsType, then the click handling. type only matters for the stock bar in layouts 0 and
     * 1.
     */
    public final void initView(int type, BaseViewHolder helper, Goods item) {
        //有子产品且is_child_Indep为1时显示库存栏
        if (type == 0 || type == 1)
            helper.setGone(R.id.ll_stock_bar, !(item.is_child_Indep.equals("1") && item.child != null && item.child.size() > 0));

        CheckBox check = (CheckBox) helper.getView(R.id.cb_goods);
        // State is read from item.isChosed on every bind, so a recycled checkbox does not keep an
        // earlier row's tick.
        check.setChecked(item.isChosed);

        helper.setText(R.id.tv_goods_name, item.goods_name)
                .setText(R.id.tv_spec, item.getSpecs());

        TextView tvBarCode = helper.getView(R.id.tv_goods_code);

        // 1 hides the code. 0 shows the code of the unit with is_default 2, 2 the unit with
        // unit_type 1, 3 the unit with unit_type 3. If no unit matches, the code is hidden.
        tvBarCode.setVisibility(View.GONE);
        // Resetting to GONE first means a recycled row also hides its old code when showBarCode is
        // outside 0 to 3.
        switch (showBarCode) {
            case 1:

                tvBarCode.setVisibility(View.GONE);

                break;
            case 0:
                // Only the first unit that passes the mode's test is used. If its unit_code is
                // empty the code stays hidden even when a later unit has one. Modes 2 and 3 follow
                // the same rule.
                if (item.unit != null && item.unit.size() > 0) {
                    for (UnitBean u : item.unit) {
                        if (u.is_default == 2) {
                            if (TextUtils.isEmpty(u.unit_code)) {
                                tvBarCode.setVisibility(View.GONE);
                            } else {
                                tvBarCode.setVisibility(View.VISIBLE);
                                tvBarCode.setText(u.unit_code);
                            }
                            break;
                        }
                    }
                }
                break;
            case 2:
                if (item.unit != null && item.unit.size() > 0) {
                    for (UnitBean u : item.unit) {
                        if (u.unit_type == 1) {
                            if (TextUtils.isEmpty(u.unit_code)) {
                                tvBarCode.setVisibility(View.GONE);
                            } else {
                                tvBarCode.setVisibility(View.VISIBLE);
                                tvBarCode.setText(u.unit_code);
                            }
                            break;
                        }
                    }
                }
                break;
            case 3:

                if (item.unit != null && item.unit.size() > 0) {
                    for (UnitBean u : item.unit) {
                        if (u.unit_type == 3) {
                            if (TextUtils.isEmpty(u.unit_code)) {
                                tvBarCode.setVisibility(View.GONE);
                            } else {
                                tvBarCode.setVisibility(View.VISIBLE);
                                tvBarCode.setText(u.unit_code);
                            }
                            break;
                        }
                    }
                }
                break;
        }


        //库存数
        if (goodsType == 4) {
            // A zero give_type is filled from type and written back to the item, so later binds
            // see the derived value.
            if (item.give_type == 0)
                item.give_type = item.type;

            TextView tvName = helper.getView(R.id.tv_goods_name);

            // give_type 1 shows the plain name. Any other value redraws the name with the gift
            // icon from imgs, replacing the text set earlier in this method.
            if (item.give_type == 1) {
                tvName.setText(item.goods_name);
            } else {
                //图片
                StringUtils.setTextAndImage(getContext(), tvName, item.goods_name, imgs);
            }

            helper.setText(R.id.tv_stock_prev, "余货：")
                    .setText(R.id.tv_stock, item.goods_left_min_num_text);
        } else if (goodsType == 5) {
            //赠品显示可用库存
            if (item.give_type == 2) {
                // Only give_type 2 shows the available gift stock.
                helper.setText(R.id.tv_stock_prev, "可用：" + item.gift_goods_left)
                        .setTextColor(R.id.tv_stock_prev, Color.parseColor("#FF3841"));
            } else {
                helper.setText(R.id.tv_stock_prev, "");
            }

            showStock(helper, item);
        } else if (goodsType == 1 || goodsType == 6) {
            // With a left_num, the label reads "前次：" plus goods_left_min_num_text and the stock
            // cell shows two spaces plus left_num. Without it both are cleared so a recycled row
            // shows nothing.
            if (!TextUtils.isEmpty(item.left_num)) {
                helper.setText(R.id.tv_stock_prev, "前次：" + item.goods_left_min_num_text)
                        .setText(R.id.tv_stock, "  " + item.left_num);
            } else {
                helper.setText(R.id.tv_stock_prev, "")
                        .setText(R.id.tv_stock, "");
            }

            showStock(helper, item);
        } else if (goodsType == 13 || goodsType == 14 || goodsType == 15) {
            helper.setText(R.id.tv_stock_prev, "库存：")
                    .setText(R.id.tv_stock, showStockNum ? item.goods_use_num : "-");
        } else if (goodsType == 41) {
            //车存
            helper.setText(R.id.tv_stock_prev, "车存：")
                    .setText(R.id.tv_stock, showStockNum ? item.goods_use_num : "-");
        } else {
            showStock(helper, item);
        }

        //整行点击
        if (isClickCb) {
            // A row tap goes through setCheck, which flips the box itself. A direct checkbox tap
            // has already been toggled by the widget, so its listener only copies the state. Both
            // report the item to callBack with false.
            helper.getView(R.id.ll_content).setOnClickListener(v -> setCheck(check, item));

            check.setOnClickListener(v -> {
                XLog.e("MSG", "点击-" + check.isChecked());

                item.isChosed = check.isChecked();

                if (callBack != null) {
                    callBack.addGoodsCallBack(item, false);
                }
            });
        } else {
            check.setClickable(false);
        }
    }

    /**
     * Fills tv_depot_num from glist_depot_text and hides it when that text is empty. goodsType 3
     * and 33 skip this, and nothing happens when the view lookup returns null.
     */
    public final void showStock(BaseViewHolder helper, Goods item) {
        if (goodsType != 3 && goodsType != 33) {
            //显示仓库库存
            TextView tvDepotNum = helper.getView(R.id.tv_depot_num);

            if (tvDepotNum != null) {
                if (TextUtils.isEmpty(item.glist_depot_text)) {
                    tvDepotNum.setVisibility(View.GONE);
                } else {
                    tvDepotNum.setVisibility(View.VISIBLE);
                    tvDepotNum.setText(item.glist_depot_text);
                }
            }
        }
    }


    /**
     * Flips the visible box first and then copies its new state into item.isChosed, so after a row
     * tap the item and the checkbox agree.
     */
    public final void setCheck(CheckBox cbGoods, Goods item) {
        cbGoods.setChecked(!cbGoods.isChecked());
        item.isChosed = cbGoods.isChecked();

        if (callBack != null) {
            callBack.addGoodsCallBack(item, false);
        }
    }

    public void setOrderId(String orderId) {
    }

    /**
     * Drawable resource ids that StringUtils.setTextAndImage adds to names. Built only for
     * goodsType 4 and null otherwise.
     */
    public ArrayList<Integer> imgs;
}
