package com.bradelor.cangku.adapter;

import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.cangku.bean.AuthorityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Right part of the rights table: one box a right (auth_1 .. auth_8) and one for all of them.
 * Ticking a box writes 1 or 0 into the row, which the screen sends as it stands.
 */
public class AuthorityRightAdapter extends BaseQuickAdapter<AuthorityBean, BaseViewHolder> {
    public static final int[] IDS = {R.id.cb_auth_1, R.id.cb_auth_2, R.id.cb_auth_3, R.id.cb_auth_4,
            R.id.cb_auth_5, R.id.cb_auth_6, R.id.cb_auth_7, R.id.cb_auth_8};

    public AuthorityRightAdapter() {
        super(R.layout.item_authority_right);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AuthorityBean item) {
        int[] values = {item.auth_1, item.auth_2, item.auth_3, item.auth_4, item.auth_5, item.auth_6, item.auth_7, item.auth_8};
        for (int i = 0; i < IDS.length; i++) {
            CheckBox box = holder.getView(IDS[i]);
            box.setChecked(values[i] == 1);
            final int index = i;
            box.setOnClickListener(v -> {
                set(item, index, box.isChecked() ? 1 : 0);
                item.auth_all = item.auth_1 & item.auth_2 & item.auth_3 & item.auth_4 & item.auth_5 & item.auth_6 & item.auth_7 & item.auth_8;
                notifyItemChanged(holder.getLayoutPosition());
            });
        }
        CheckBox all = holder.getView(R.id.cb_auth_all);
        all.setChecked(item.auth_all == 1);
        all.setOnClickListener(v -> {
            int value = all.isChecked() ? 1 : 0;
            for (int i = 0; i < IDS.length; i++) set(item, i, value);
            item.auth_all = value;
            notifyItemChanged(holder.getLayoutPosition());
        });
    }

    public static void set(AuthorityBean item, int index, int value) {
        switch (index) {
            case 0: item.auth_1 = value; break;
            case 1: item.auth_2 = value; break;
            case 2: item.auth_3 = value; break;
            case 3: item.auth_4 = value; break;
            case 4: item.auth_5 = value; break;
            case 5: item.auth_6 = value; break;
            case 6: item.auth_7 = value; break;
            default: item.auth_8 = value; break;
        }
    }
}
