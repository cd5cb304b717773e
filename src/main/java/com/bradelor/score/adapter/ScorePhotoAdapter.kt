/*
 * Shows one photo cell per string: an empty string shows the local add image, and any other value
 * is passed to Glide as the load source.
 */
package com.bradelor.score.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R

class ScorePhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adt_score_photo) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Empty items skip Glide entirely and use a bundled resource.
        if(TextUtils.isEmpty(item)){
            holder.setImageResource(R.id.iv_photo,R.mipmap.ic_score_add)
        }else{
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_photo))
        }
    }
}
