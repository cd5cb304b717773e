package com.bradelor.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.home.adapter.UpImageAdapter;
import com.bradelor.home.bean.UpImageBean;
import com.bradelor.home.bean.UpImageResult;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.PhotoType;

import java.util.List;

/**
 * Visit photos whose upload failed (tag 2), sent again on "重新上传" (home's photo icon opens it).
 * Rows the server took are deleted; the ones it refused stay at tag 2.
 */
public class UpLoadImageActivity extends XActivity {
    public RecyclerView rcv;
    public TextView tvSubmit;
    public UpImageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_load_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("照片上传");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        rcv = findViewById(R.id.rcv);
        tvSubmit = findViewById(R.id.tv_submit);
        mAdapter = new UpImageAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);
        loadFailed();
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> upload());
    }

    @Override
    public Object newP() {
        return null;
    }

    public final List<PhotoType> loadFailed() {
        PhotoTypeDao dao = DaoManager.getInstance().getDaoSession().getPhotoTypeDao();
        dao.detachAll();
        List<PhotoType> list = dao.queryBuilder().where(PhotoTypeDao.Properties.Tag.eq(2)).list();
        mAdapter.setList(list);
        return list;
    }

    public final void upload() {
        List<PhotoType> list = loadFailed();
        if (list.isEmpty()) {
            showMsg("没有需要上传的照片");
            return;
        }
        showLoadingDialog();
        NetWork.upLoadImgList(list, new ApiSubscriber<NetResult<UpImageResult>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UpImageResult> result) {
                dismissLoadingDialog();
                if (result.isSuccess() && result.data != null) {
                    DaoSession session = DaoManager.getInstance().getDaoSession();
                    if (result.data.success != null) {
                        for (UpImageBean bean : result.data.success) {
                            session.getDatabase().execSQL("delete from photo_type where id = ? and time = ? and shop_id = ?",
                                    new Object[]{bean.type_id, bean.create_at, bean.cust_id});
                        }
                    }
                    showMsg(result.data.error == null || result.data.error.isEmpty() ? "上传成功" : "部分照片上传失败");
                } else {
                    showMsg(result.message);
                }
                loadFailed();
            }
        }, bindToLifecycle());
    }
}
