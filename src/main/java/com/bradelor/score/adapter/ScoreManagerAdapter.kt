/*
 * Binds each ScoreListBean into a row of a load-more list, with the name and creation time on two
 * lines, the status text and an underlined label. A status of "进行中" gets dark text and "编辑", while
 * any other status gets grey text and "查看".
 */
package com.bradelor.score.adapter

import android.graphics.Color
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R
import com.bradelor.score.bean.ScoreListBean

class ScoreManagerAdapter : BaseQuickAdapter<ScoreListBean, BaseViewHolder>(R.layout.adt_score_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ScoreListBean) {
        holder.setText(R.id.tv_name,item.name+"\n"+item.create_at)
        holder.getView<TextView>(R.id.tv_state).let {
            it.text=item.status
            // The check is exact string equality, so an empty or unknown status falls to the grey
            // branch.
            it.setTextColor(Color.parseColor(if(item.status=="进行中")"#333333" else "#999999"))
        }

        holder.getView<TextView>(R.id.tv_edit).let {
            it.text= Html.fromHtml(if(item.status=="进行中") "<u>编辑</u>"
            else "<u>查看</u>")
        }
    }
}
