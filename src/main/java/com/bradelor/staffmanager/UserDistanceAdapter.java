/*
 * Lists users as name plus account, and shows or hides the distance views depending on a flag
 * loaded from shared preferences when the adapter is created.
 */
package com.bradelor.staffmanager;

import android.text.TextUtils;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.transfer.bean.User;

public class UserDistanceAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    /**
     * Read once from the eye_flag preference with a default of 0; because the field is public it
     * can be reassigned, and rows bound afterward use the new value.
     */
    public int eyeFlag;

    public UserDistanceAdapter() {
        super(R.layout.item_user_distance);
        eyeFlag = SharedPref.getInstance(MainApplication.getApplicationContext()).getInt("eye_flag", 0);
    }

    @Override
    public void convert(BaseViewHolder holder, User s) {
        if (eyeFlag == 1) {
            // With flag 1, an empty or null distance hides tv_distance and shows pb, and a
            // non-empty one does the opposite; with any other flag both are hidden.
            boolean isZero = TextUtils.isEmpty(s.distance);
            holder.setText(R.id.tv_name, String.format("%s %s", s.user_name, s.account))
                    .setText(R.id.tv_distance, s.distance)
                    .setGone(R.id.tv_distance, isZero)
                    .setGone(R.id.pb, !isZero);
        } else {
            holder.setText(R.id.tv_name, String.format("%s %s", s.user_name, s.account)).setGone(R.id.tv_distance, true)
                    .setGone(R.id.pb, true);
        }
    }
}
