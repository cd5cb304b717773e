/*
 * Keeps an editable list of child taste entries in a RecyclerView whose footer row appends an
 * empty MoreTasteBean on tap. initData creates the adapter and the footer and, in edit mode,
 * preloads them from the hosting GoodsInfoActivity. initListener uses both, so it must run after
 * initData. Tapping a child view tagged with an EditText scans a barcode into that field, and
 * checkParams copies the checkbox and the list into an AddGoodsInfo.
 */
package com.bradelor.goods.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.adapter.GoodsChildAdapter;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.MoreTasteBean;

public class GoodsMoreFragment extends XFragment {

    @BindView(R.id.ck_ischild)
    public CheckBox checkBox;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    public GoodsChildAdapter mAdapter;

    public TextView tvAdd;

    public boolean isEdit;

    /**
     * Taken from the tag of the last clicked child view; onActivityResult writes the scanned code
     * here. It stays null until a tagged view is clicked.
     */
    public EditText curEt;

    @Override
    public int getLayoutId() {
        return R.layout.xgoods_more;
    }

    @Override
    public void initListener() {
        tvAdd.setOnClickListener(v -> mAdapter.addData(new MoreTasteBean()));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view != null) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof EditText) {
                    // Only child views whose tag is an EditText start a scan; other child clicks
                    // are ignored.
                    curEt = (EditText) tag;
                    //扫描条形码
                    if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                        // Without camera permission, a hint popup covers the window while the
                        // runtime request is pending. It is dismissed once the user answers,
                        // whether the permission is granted or refused.
                        TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(context.getWindow().getDecorView());
                        getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                            window.dismiss();
                            if (granted) {
                                startActivityForResult(new Intent(context, CaptureActivity.class), 10);
                            } else {
                                ToastUtils.showToast("没有相关权限");
                            }
                        });
                    } else {
                        // Request code 10 must match the check in onActivityResult, or the scanned
                        // code is dropped.
                        startActivityForResult(new Intent(context, CaptureActivity.class), 10);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle data) {
        mAdapter = new GoodsChildAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        View inflate = View.inflate(context, R.layout.item_addchild, null);
        tvAdd = inflate.findViewById(R.id.tv_addchild);
        mAdapter.addFooterView(inflate);

        if (isEdit && context instanceof GoodsInfoActivity) {
            GoodsBean goodsBean = ((GoodsInfoActivity) context).getGoodsBean();
            mAdapter.setList(goodsBean.child);
            // An is_child_Indep of "2" checks the box, and any other value leaves it unchecked.
            // checkParams writes back "2" or "1", so "2" survives a round trip. A null value
            // throws here.
            checkBox.setChecked(goodsBean.is_child_Indep.equals("2"));
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫一扫
        if (data != null) {
            // The result code is not checked, so any returned Intent under request code 10 updates
            // the field. A missing barCode extra gives null, which setText shows as empty text.
            String barCode = data.getStringExtra("barCode");
            if (requestCode == 10) {
                if (curEt != null) {
                    curEt.setText(barCode);
                }
            }
        }
    }

    public AddGoodsInfo checkParams(AddGoodsInfo addGoodsInfo) {
        addGoodsInfo.goodsBase.is_child_Indep = checkBox.isChecked() ? "2" : "1";
        addGoodsInfo.tasteList = mAdapter.getData();
        mAdapter.setCheck(true);
        return addGoodsInfo;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
