/*
 * Shows one image in one of two modes, chosen by the "position" extra. With a position above -1,
 * the url is a local file path: the image is shown without zoom, and the bottom bar offers share
 * and delete. Delete returns the position and path with result code 10. Otherwise the url is
 * loaded through GlideUtils, the bottom bar is hidden and zoom is enabled.
 */
package com.bradelor.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.utils.ToastUtils;

import java.io.File;

public class ImageShowActivity extends XActivity {
    public File mFile;
    public int mPosition;
    public ShareUtil mShareUtil;
    @BindView(R.id.footer_btn)
    public View bottom;
    @BindView(R.id.iv_photo)
    public PhotoView recyclerView;
    @BindView(R.id.tv_add_goods)
    public TextView tvLeft;
    @BindView(R.id.tv_submit)
    public TextView tvRight;

    @Override
    public void initListener() {
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.toolbar_title.setText("查看图片");
        this.tvLeft.setText("分享");
        this.tvRight.setText("删除");
        // When the app name contains this text, the share button is hidden.
        if (getString(R.string.app_name).contains("\u6070\u8054")) {
            this.tvLeft.setVisibility(View.GONE);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("url");
            // getInt returns 0 when the extra is missing, so an intent without "position" gets the
            // local-file mode, not the remote one.
            this.mPosition = extras.getInt("position");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Position 3 with an existing file shows it and prepares sharing; position -1 hides
            // the buttons and loads the url remotely.
            if (this.mPosition > -1) {
                File file = new File(url);
                this.mFile = file;
                // A missing file only shows a toast, but mFile is already set, so delete still
                // returns that path.
                if (file.exists()) {
                    this.recyclerView.setImageURI(Uri.fromFile(this.mFile));
                    this.recyclerView.setZoomable(false);
                    this.mShareUtil = new ShareUtil(this, "", "", "", this.mFile.getAbsolutePath());
                    return;
                }
                ToastUtils.showToast("获取图片信息失败");
                return;
            }
            this.bottom.setVisibility(View.GONE);
            GlideUtils.load(this.context, url, this.recyclerView);
            this.recyclerView.setZoomable(true);
        }
    }

    @OnClick({R.id.toolbar_left, R.id.tv_add_goods, R.id.tv_submit})
    public void click(View view) {
        int id = view.getId();
        if (id != R.id.toolbar_left) {
            if (id != R.id.tv_add_goods) {
                if (id != R.id.tv_submit) {
                    return;
                }
                // mFile is null in remote mode or when no url was given, so delete does nothing
                // there.
                if (this.mFile == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("position", this.mPosition);
                intent.putExtra("url", this.mFile.getAbsolutePath());
                setResult(10, intent);
                finish();
                return;
            }
            // mShareUtil exists only when the local file was found, so share is a no-op otherwise.
            if (this.mShareUtil != null) {
                this.mShareUtil.share(false);
            }
            return;
        }
        finish();
    }
}
