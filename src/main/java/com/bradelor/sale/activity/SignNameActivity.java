package com.bradelor.sale.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.sale.bean.SignEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * The customer signs on the pad. On confirm the signature is saved as an image, uploaded, and
 * posted as a SignEvent (its url and local file) to the screen that opened this one.
 */
public class SignNameActivity extends XActivity {
    @BindView(R.id.fl_sign)
    public FrameLayout flSign;
    public SignView signView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("签名");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        signView = new SignView(this);
        flSign.addView(signView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.toolbar_left, R.id.tv_clear, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_clear:
                signView.clear();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    public final void submit() {
        if (signView.path.isEmpty()) {
            showMsg("请签名");
            return;
        }
        File file = ImageUtil.saveBitmap(context, signView.getBitmap(), false);
        if (file == null) {
            showMsg("保存签名失败");
            return;
        }
        showLoadingDialog();
        OssUtils.initOss(context, new UIDisplayer(this)).uploadFile(new OssUtils.UploadFileListener() {
            @Override
            public void uploadSuccess(String key, String url) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new SignEvent(url, file));
                finish();
            }

            @Override
            public void uploadFailed(String msg) {
                dismissLoadingDialog();
                showMsg(msg);
            }
        }, file.getPath());
    }

    /**
     * Draws the finger's strokes in black on white.
     */
    public static class SignView extends View {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        public void clear() {
            path.reset();
            invalidate();
        }

        public Bitmap getBitmap() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
