/*
 * Binds the header row of a phase section, view type 1, for CustomercashphaseBean nodes. It shows
 * the title and time text on one line, and the end-state text in a colour chosen by is_end.
 */
package com.bradelor.display.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.bean.DisplayBean;

public class DisplayInfoTitleProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_info_title_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (item instanceof DisplayBean.CustomercashphaseBean) {
            DisplayBean.CustomercashphaseBean child = (DisplayBean.CustomercashphaseBean) item;

            // Title and time text are joined with one space; for example, a title A and a time
            // text B give "A B".
            helper.setText(R.id.tv_time, child.title + " " + child.time_text);
            helper.setText(R.id.tv_status, "状态：" + child.is_end_text);
            int isEnd = child.is_end;
            TextView tv_direct = helper.getView(R.id.tv_status);
            // The values 1, 2 and 3 each set their own colour. Any other value leaves the colour
            // the view already had.
            switch (isEnd) {
                case 1:
                    tv_direct.setTextColor(Color.parseColor("#00C729"));
                    break;
                case 2:
                    tv_direct.setTextColor(Color.parseColor("#FF3841"));
                    break;
                case 3:
                    tv_direct.setTextColor(Color.parseColor("#FF9B05"));
                    break;
            }
        }
    }
}
