/*
 * Binds each GoodsBean of a goods list into item_goods_manage_list rows, with load-more support
 * from the adapter library. convert fills the text fields and adds a flag icon to the name when
 * the goods has child entries. It loads the default image through GlideUtils with a resize query
 * appended and shows the unit whose is_default is 2. When the sort box loses focus, its text is
 * written back into item.sort and then passed to the optional callBack, which is set through
 * setCallBack.
 */
package com.bradelor.goods.adapter;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.ISortCallBack;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.UnitBean;

import java.util.List;

//商品管理商品列表的adapter
public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Told about each edited sort value; while null, edits are only stored on the item.
     */
    public ISortCallBack callBack;

    public GoodsListAdapter(List<GoodsBean> list) {
        super(R.layout.item_goods_manage_list, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        // tv_is_close is hidden unless is_close equals exactly 1.
        helper.setText(R.id.tv_pz, item.goods_convert)
                .setText(R.id.etxt_pxh, item.sort)
                .setGone(R.id.tv_is_close, item.is_close != 1)
                .setText(R.id.tv_guige, item.specs);


        // A non-empty child list makes StringUtils draw the name with an icon appended; otherwise
        // the plain name is set.
        if (item.child != null && item.child.size() > 0) {
            StringUtils.setTextAndImage2(getContext(),
                    ((TextView) helper.getView(R.id.tv_goods_name)),
                    item.goods_name, R.mipmap.icon_goods_more_taste_flag);

        } else {
            helper.setText(R.id.tv_goods_name, item.goods_name);
        }

        if (item.imgs != null && item.imgs.size() > 0) {
            // The placeholder is set first so a recycled row shows it, not another item's picture,
            // when no image has is_default 1; the loop loads only the first image with is_default
            // 1.
            helper.setImageResource(R.id.iv_pic, R.mipmap.l_list_add_image);
            for (GoodsImage image : item.imgs) {
                if (image.is_default == 1) {
                    // Appends an image-process query asking for a 50x50 fill resize; the
                    // placeholder is also passed as the fallback.
                    GlideUtils.load(getContext(),
                            image.img_url
                                    + "?x-oss-process=image/resize,m_fill,w_50,h_50",
                            helper.getView(R.id.iv_pic),
                            R.mipmap.l_list_add_image);
                    break;
                }
            }
        } else {
            helper.setImageResource(R.id.iv_pic, R.mipmap.l_list_add_image);
        }

        boolean isBaseUnit = false;
        // item.unit must be non-null; only the first unit with is_default 2 is shown.
        for (UnitBean unit : item.unit) {
            if (unit.is_default == 2) {
                helper.setText(R.id.tv_zongchandi, unit.unit_code);
                isBaseUnit = true;
                break;
            }
        }

        // Cleared explicitly so a reused row does not keep the previous item's unit text.
        if (!isBaseUnit) {
            helper.setText(R.id.tv_zongchandi, "");
        }

        EditText editText = helper.getView(R.id.etxt_pxh);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Stored on the bean before the callback so a later rebind shows the typed value;
                // each bind replaces the listener, so it always acts on the current item.
                item.sort = editText.getText().toString();
                if (callBack != null) {
                    callBack.sortCallback(editText.getText().toString(), item);
                }
            }
        });

    }

    public void setCallBack(ISortCallBack callBack) {
        this.callBack = callBack;
    }


}
