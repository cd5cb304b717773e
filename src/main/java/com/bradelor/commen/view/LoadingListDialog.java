/*
 * Cycles through a caller-supplied list in one text view, one item every 2000 ms, using a Handler
 * on the main looper. show starts at the first item, each step schedules the next, and dismiss
 * drops any pending step.
 */
package com.bradelor.commen.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;

import java.util.List;

public class LoadingListDialog extends Dialog {
    public List list;
    public TextView tvContent;
    public Handler handler = new Handler(Looper.getMainLooper());

    public LoadingListDialog(Context context) {
        super(context, R.style.dialog_style);
        initView(context);
    }

    public void setList(List list) {
        this.list = list;
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_loading_list, null);
        tvContent = view.findViewById(R.id.tvContent);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void dismiss() {
        // Pending steps are removed first so no scheduled setText runs after the dialog closes.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (list != null && list.size() > 0)
            setText(0);
    }

    /**
     * Showing item pos schedules pos + 1, and the chain stops once pos reaches the list size,
     * leaving the last item shown. For three items the text changes at 0, 2000 and 4000 ms, and
     * the step posted for pos 3 does nothing.
     */
    public final void setText(int pos) {
        if (pos < list.size()) {
            if (tvContent != null) {
                tvContent.setText(list.get(pos).toString());
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setText(pos + 1);
                }
            }, 2000);
        }
    }
}
