/*
 * Shows one list that holds channel rows and level rows side by side, each with a checkbox, and
 * manages their multi-selection. convert draws NewChannelBean and ShopLevelBean rows with a check
 * icon and a tap listener, and blanks any other row type. onitemclick flips the tapped item and
 * keeps each group's all row consistent. Channels form a leading run whose all row is cast from
 * index 0, while levels use class_id 0 as their all row and the pos index set through setPos.
 * Every tap ends with a full list refresh.
 */
package com.bradelor.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.shop.bean.EmptyBaseBean;
import com.bradelor.shop.bean.NewChannelBean;
import com.bradelor.shop.bean.ShopLevelBean;

import java.util.List;

public class ShopChannelAdapter extends BaseQuickAdapter<EmptyBaseBean, BaseViewHolder> {

    public ShopChannelAdapter(@Nullable List<EmptyBaseBean> data) {
        super(R.layout.item_shop_filter, data);
    }

    public int pos;//选中的level位置
    public void setPos(int pos){
        this.pos = pos;
    }

    @Override
    public void convert(BaseViewHolder helper, EmptyBaseBean item) {
        if (item instanceof NewChannelBean) {
            NewChannelBean channel = (NewChannelBean) item;
            helper.setText(R.id.name, channel.channel_name)
                    .setGone(R.id.iv_jt, true)
                    .setGone(R.id.iv_select, true)
                    .setGone(R.id.iv_chosed, false)
                    .setImageResource(R.id.iv_chosed,  (channel.isChosed  ? R.mipmap.icon_address_3 : R.mipmap.icon_address_4));
            helper.itemView.setOnClickListener(v -> onitemclick(item));
        } else if (item instanceof ShopLevelBean) {
            ShopLevelBean level = (ShopLevelBean) item;
            helper.setText(R.id.name, level.class_name)
                    .setGone(R.id.iv_jt, true)
                    .setGone(R.id.iv_select, true)
                    .setGone(R.id.iv_chosed, false)
                    .setImageResource(R.id.iv_chosed, (level.isChosed  ? R.mipmap.icon_address_3 : R.mipmap.icon_address_4));
            helper.itemView.setOnClickListener(v -> onitemclick(item));
        } else {
            helper.setText(R.id.name, "")
                    .setGone(R.id.iv_jt, true)
                    .setGone(R.id.iv_select, true)
                    .setGone(R.id.iv_chosed, true);
        }

    }

    public final void onitemclick(EmptyBaseBean item) {
        if (item instanceof NewChannelBean) {
            NewChannelBean channel = (NewChannelBean) item;
            channel.isChosed = !channel.isChosed;
            // The channel all row (id 0) copies its state onto each channel from the start of the
            // list and stops at the first non-channel row, so level rows are untouched.
            if (channel.id == 0) {//全部
                for (int i = 0; i < getData().size(); i++) {
                    EmptyBaseBean row = getData().get(i);
                    if (row instanceof NewChannelBean) {
                        ((NewChannelBean) row).isChosed = channel.isChosed;
                    } else {
                        break;
                    }
                }
            } else {
                // After a check, the scan starts at index 1 and ends at any unchecked channel.
                // Reaching the first non-channel row means every channel before it is checked, so
                // row 0 is set. For example, in [all, A, B, level…] with A and B checked, row 0 is
                // set at index 3.
                if (channel.isChosed) {//选时，同步全部
                    int size = getData().size();
                    for (int i = 1; i < size; i++) {
                        EmptyBaseBean row = getData().get(i);
                        if (row instanceof NewChannelBean) {
                            NewChannelBean bean = (NewChannelBean) row;
                            if (!bean.isChosed) {//只要一个没选，全部则不选
                                break;
                            }
                        } else {
                            ((NewChannelBean) getData().get(0)).isChosed = true;
                            break;
                        }
                    }
                } else {
                    ((NewChannelBean) getData().get(0)).isChosed = false;
                }
            }

        } else if (item instanceof ShopLevelBean) {
            ShopLevelBean level = (ShopLevelBean) item;
            level.isChosed = !level.isChosed;
            // The level all row (class_id 0) sets every level row anywhere in the list to its own
            // state, and channel rows are skipped.
            if (level.class_id == 0) {//全部
                for (int i = 0; i < getData().size(); i++) {
                    EmptyBaseBean row = getData().get(i);
                    if (row instanceof ShopLevelBean) {
                        ((ShopLevelBean) row).isChosed = level.isChosed;
                    }
                }
            } else {
                // Unchecking a level clears the row at pos, which the caller points at through
                // setPos.
                if (!level.isChosed) {//取消，同步当前level
                    ((ShopLevelBean) getData().get(pos)).isChosed = false;
                } else {//选时，同步全部
                    // On a check, the scan remembers the index of the level all row when it passes
                    // it, stops at any unchecked level, and sets the remembered row only when the
                    // last index holds a checked level. For example, in [chAll, chA, lvAll, L1,
                    // L2] with L1 and L2 checked, level0Index becomes 2, and index 4 sets row 2.
                    int size = getData().size();
                    int level0Index = 0;
                    for (int i = 1; i < size; i++) {
                        EmptyBaseBean row = getData().get(i);
                        if (row instanceof ShopLevelBean) {
                            ShopLevelBean bean = (ShopLevelBean) row;
                            if (bean.class_id == 0) {//全部
                                level0Index = i;
                            } else {
                                if (!bean.isChosed) {//只要一个没选，全部则不选
                                    break;
                                } else {
                                    if (i == size - 1) {
                                        ((ShopLevelBean) getData().get(level0Index)).isChosed = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // The refresh runs after every tap, whatever the item type.
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

}
