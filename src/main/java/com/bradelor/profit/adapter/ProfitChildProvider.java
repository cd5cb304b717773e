/*
 * Renders the child rows (view type 2) of ProfitUserAdapter, each a SubListBean bill with amount,
 * gross profit and rate. When the bill carries sale type tags, getIds turns them into icon
 * resource ids and StringUtils.setTextAndImage11 renders the bill code with those icons in txtbar;
 * otherwise txtbar holds the plain bill code. Child rows always get a white background.
 */
package com.bradelor.profit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.profit.bean.ProfitCustBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ProfitChildProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_profit_sub_user;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {

        ProfitCustBean.ListBean.SubListBean entity =(ProfitCustBean.ListBean. SubListBean)item;

        TextView txt=helper.getView(R.id.txtbar);
        List<String> sale_type_txt=entity.sale_type_txt;
        // A null or empty tag list skips icon building; a non-empty list whose tags all miss still
        // passes an empty id list along.
        if (sale_type_txt!=null&&sale_type_txt.size()>0){
            ArrayList<Integer> ids=getIds(entity.sale_type_txt);
            StringUtils.setTextAndImage11(getContext(),txt,entity.bill_code,ids);
        }else {
            helper.setText(R.id.txtbar,entity.bill_code);
        }

        helper.setText(R.id.txtAmount,entity.total_amount)
                .setText(R.id.txtProfit,entity.gross_profit_amount)
                .setText(R.id.txtRate,entity.rate);

        helper.itemView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Checks each tag against fixed keywords in order and adds one icon id for the first keyword
     * it contains, so a tag holding two keywords gets only the earlier one's icon and an unmatched
     * tag adds nothing; output order follows tag order.
     */
    public final ArrayList<Integer> getIds(List<String> sale_type_txt) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (String tag : sale_type_txt) {
            if (tag.contains("退")) {
                ids.add(R.mipmap.pre_tuihuo);
            } else if (tag.contains("存款")) {
                ids.add(R.mipmap.pre_cunkuan);
            } else if (tag.contains("特价")) {
                ids.add(R.mipmap.pre_tejia);
            } else if (tag.contains("搭赠")) {
                ids.add(R.mipmap.pre_dazeng);
            }else if (tag.contains("兑付")) {
                ids.add(R.mipmap.pre_duifu);
            }else if (tag.contains("兑奖")) {
                ids.add(R.mipmap.pre_duijiang);
            }else if (tag.contains("还货")) {
                ids.add(R.mipmap.pre_huanhuo);
            }else if (tag.contains("累计")) {
                ids.add(R.mipmap.pre_ljxl);
            }
        }
        return ids;
    }
}
