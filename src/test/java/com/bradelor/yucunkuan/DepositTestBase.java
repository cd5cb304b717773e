package com.bradelor.yucunkuan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bradelor.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/** Screen tests of pre-deposits, pre-stock and debts: the app's toasts carry their text in their own view. */
public abstract class DepositTestBase extends AppTestBase {
    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
