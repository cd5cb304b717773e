package com.bradelor.commen.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bradelor.home.bean.NoticeBean;

import java.util.List;

/**
 * Notice ticker: shows the titles of the given notices one after another, each for the still time,
 * sliding up. index is the notice on screen (-1 before the first).
 */
public class TextSwitchView extends TextSwitcher {
    public int index = -1;
    public List<NoticeBean> resources;
    public long stillTime = 3000;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable next = new Runnable() {
        @Override
        public void run() {
            if (resources == null || resources.isEmpty()) return;
            index = (index + 1) % resources.size();
            setText(resources.get(index).title);
            if (resources.size() > 1) handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView tv = new TextView(context);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            return tv;
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public final Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(400);
        return a;
    }

    public void setResources(List<NoticeBean> list) {
        handler.removeCallbacks(next);
        resources = list;
        index = -1;
        if (list == null || list.isEmpty()) {
            setText("");
        } else {
            next.run();
        }
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
