/*
 * Shows a centered consent prompt that the back key cannot dismiss (stopKeyBack) and whose
 * isCancel returns false, so the user has to press one of its two buttons. bindView builds two
 * texts, each linking to the privacy policy (type 0) and the service agreement (type 1).
 * getSpannableString makes each link, which opens PrivacyAgreementActivity. Declining reports 0
 * and agreeing reports 1 to the IChooseResult, and then the dialog closes.
 */
package com.bradelor.home;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;
import com.bradelor.login.PrivacyAgreementActivity;

public class PermissionPromptDialog extends BaseDialogFragment implements View.OnClickListener {
    public FragmentManager mFragmentManager;
    public IChooseResult chooseResult;


    public static PermissionPromptDialog create(@NonNull FragmentManager fragmentManager) {
        PermissionPromptDialog dialogFragment = new PermissionPromptDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    public final void setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }


    public PermissionPromptDialog setIChooseResult(IChooseResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        stopKeyBack();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        Button tv_declined = v.findViewById(R.id.tv_declined);
        TextView tv_tips = v.findViewById(R.id.tv_tips);
        TextView tv_concent = v.findViewById(R.id.tv_concent);
        Button tv_agree = v.findViewById(R.id.tv_agree);

        tv_declined.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        // Each text gets its own link objects because the colors differ: color_698FE5 for the tips
        // links and color_333333 for the consent links, while both pairs use the same type values.
        SpannableString tipsPrivacyLink = getSpannableString("《隐私政策》", 0, R.color.color_698FE5);
        SpannableString tipsServiceLink = getSpannableString("《服务协议》", 1, R.color.color_698FE5);
        SpannableString consentPrivacyLink = getSpannableString("《隐私政策》", 0, R.color.color_333333);
        SpannableString consentServiceLink = getSpannableString("《服务协议》", 1, R.color.color_333333);

        tv_concent.append("阅读完整版");
        tv_concent.append(consentPrivacyLink);
        tv_concent.append("和");
        tv_concent.append(consentServiceLink);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tv_concent.setMovementMethod(LinkMovementMethod.getInstance());


        tv_tips.append("本个人信息保护指引将通过");
        tv_tips.append(tipsPrivacyLink);
        tv_tips.append("和");
        tv_tips.append(tipsServiceLink);
        // The tips text ends with a string resource appended after the second link, and the links
        // need the movement method set below as well.
        tv_tips.append(getResources().getString(R.string.permission_apply_manual));

        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.permission_prompt;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }


    @NonNull
    public final SpannableString getSpannableString(String string, int type, int color) {
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The agreement screen is launched only when ClickUtils.check returns false for
                // this widget.
                if (!ClickUtils.check(widget))
                    Router.newIntent(getActivity())
                            .to(PrivacyAgreementActivity.class)
                            .putInt("type", type)
                            .launch();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(color));
                // Removes the underline that the base span style draws, so color alone marks the
                // link.
                ds.setUnderlineText(false);//去下划线
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right next to it,
        // such as the "和" between the two links.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, either button still closes the dialog but reports nothing.
        if (chooseResult != null) {
            switch (v.getId()) {
                case R.id.tv_declined:
                    chooseResult.submitResult(0);
                    break;
                case R.id.tv_agree:
                    chooseResult.submitResult(1);
                    break;
            }
        }
        dismissDialogFragment();
    }
}
