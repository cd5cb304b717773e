/*
 * Shows saved Bluetooth entries by name in item_bluth rows. The delete icon removes an entry from
 * the list and from its greenDAO table, matching stored rows by address.
 */
package com.bradelor.print;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.print.bean.BluthBean;

import org.greenrobot.greendao.AbstractDao;

public class MyPrintAdapter extends BaseQuickAdapter<BluthBean, BaseViewHolder> {
    public MyPrintAdapter() {
        super(R.layout.item_bluth);
    }

    @Override
    public void convert(BaseViewHolder helper, BluthBean item) {
        helper.setText(R.id.tv_bluth_name, item.name);
        helper.getView(R.id.iv_dele).setOnClickListener(v -> {
            remove(item);
            AbstractDao<BluthBean, ?> bluthBeanDao = DaoManager.getInstance().getDaoSession().getBluthBeanDao();
            // The SQL deletes every stored row with this address, not only this item. detachAll
            // then clears the DAO's identity scope so later loads can't return cached copies of
            // the deleted rows.
            bluthBeanDao.getDatabase().execSQL("delete from " + bluthBeanDao.getTablename() + " where address = ?", new Object[]{item.address});
            bluthBeanDao.detachAll();
        });
    }
}
