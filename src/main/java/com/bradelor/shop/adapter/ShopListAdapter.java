/*
 * Binds each shop in a customer list. A row shows the name with keyword highlighting and tag
 * icons, the distance, days since the last visit, owner contact, address and a star rating. Tag
 * icons follow the ShopBean flags and, when showBirthday is on, the birthday_left value. Shops
 * whose id is in ids show a state label instead of stars, and setIds replaces that list and
 * refreshes the rows. calculateUnVisitDays compares calendar days, not raw elapsed time.
 */
package com.bradelor.shop.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.RatingBar;
import com.bradelor.shop.bean.ShopBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("#.00");

    public List<Integer> ids;
    public ShopListAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_shop2, data);
    }

    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean showBirthday = false;

    public void setShowBirthday(boolean showBirthday) {
        this.showBirthday = showBirthday;
    }

    @Override
    public void convert(BaseViewHolder helper, ShopBean item) {
        TextView tv = helper.getView(R.id.shop_name);
        // Tag icon resource ids, gathered in display order and passed with the name to
        // setTextAndImage.
        ArrayList<Integer> tags = new ArrayList<>();
        if (item.is_display == 1) {//陈列
            tags.add(R.mipmap.icon_shop_cl);
        }
        if (item.is_prestore_money == 1) {//预存现金 k
            tags.add(R.mipmap.tag_shop_yuncunxianjin);
        }
        if (item.is_prestore_goods == 1) {//预存货品 h
            tags.add(R.mipmap.icon_shop_hp);
        }
        if (item.is_accum == 1) {//返利 f
            tags.add(R.mipmap.icon_shop_flei);
        }
        if (item.is_fun == 1) {//爆品
            tags.add(R.mipmap.icon_shop_bp);
        }
        // Only birthday_left values 0 to 3 add an icon, one per value; any other value adds none.
        if (showBirthday) {
            switch (item.birthday_left) {
                case 0:
                    tags.add(R.mipmap.icon_birthday_5);
                    break;
                case 1:
                    tags.add(R.mipmap.icon_birthday_4);
                    break;
                case 2:
                    tags.add(R.mipmap.icon_birthday_3);
                    break;
                case 3:
                    tags.add(R.mipmap.icon_birthday_2);
                    break;
            }
        }
        // With no tags, only the name, keyword and the text_red color go to matcherSearchTitle.
        // With tags, setTextAndImage also gets the icon list.
        if (tags.size() == 0) {
            tv.setText(StringUtils.matcherSearchTitle(getContext().getResources().getColor(R.color.text_red),
                    item.cust_name, keyword));
        } else {
            StringUtils.setTextAndImage(getContext(), tv, item.cust_name, tags, getContext().getResources().getColor(R.color.text_red), keyword);
        }

        String show_distance;
        // A distance above 1000 is shown divided by 1000 with the kilometre unit, and anything up
        // to 1000 is shown as-is in metres.
        if (item.distance > 1000) {
            show_distance = item.distance / 1000 + "千米";
        } else {
            show_distance = item.distance + "米";
        }

        // Appending "000" turns the second-based last_visit_time text into milliseconds before
        // StringUtils.toLong parses it. For example, 1700000000 becomes 1700000000000.
        int days = calculateUnVisitDays(StringUtils.toLong(item.last_visit_time + "000"), System.currentTimeMillis());
        // Zero days means visited today and is shown in green. Any other count is shown in red as
        // days without a visit.
        if (days == 0){
            helper.setText(R.id.tv_time, "已拜访")
                    .setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.text_green));
        }else {
            helper.setText(R.id.tv_time, days + "天未拜访")
                    .setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.text_red));
        }

        // tv_shop_state is shown only for shops whose id is in ids. While ids is null, it is
        // always gone.
        helper.setText(R.id.tv_distance, show_distance)
                .setText(R.id.tv_boss, item.boss + "  " + item.mobile)
                .setText(R.id.tv_address, item.address)
                .setGone(R.id.tv_shop_state, ids != null && ids.contains(item.id) ? false: true);
        RatingBar starRatingBar = helper.getView(R.id.starRatingBar);
        // Stars show only for a positive class_level on shops outside ids, and the star count is
        // set even when the bar is hidden.
        if (item.class_level > 0) {
            if(ids == null||!ids.contains(item.id)){
                starRatingBar.setVisibility(android.view.View.VISIBLE);
            }else {
                starRatingBar.setVisibility(android.view.View.GONE);
            }
            starRatingBar.setStarCountAndMark(item.class_level);
        } else {
            starRatingBar.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Both timestamps are cut to their yyyy-MM-dd day and parsed back to start-of-day
     * milliseconds, so the result counts calendar days crossed. For example, a visit at 23:00
     * yesterday checked at 01:00 today gives 1. A parse failure returns 0, which convert shows as
     * visited.
     */
    public final int calculateUnVisitDays(long targetLastVisitedTimestamp, long referenceCurrentSystemTimestamp) {
        String lastVisitDay = Kits.Date.getYmd(targetLastVisitedTimestamp);
        String currentDay = Kits.Date.getYmd(referenceCurrentSystemTimestamp);
        long lastVisitTime, currentTime;
        try {
            lastVisitTime = Kits.Date.stringToLong(lastVisitDay, "yyyy-MM-dd");
            currentTime = Kits.Date.stringToLong(currentDay, "yyyy-MM-dd");
        } catch (Exception e) {
            return 0;
        }
        // Dividing by 86,400,000 ms per day turns the gap between the two day starts into whole
        // days.
        return (int) Math.floor((currentTime - lastVisitTime) / (24 * 3600 * 1000L));
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

}
