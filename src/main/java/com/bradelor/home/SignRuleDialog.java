/*
 * Displays attendance check-in rules from a SignSetBean in a cancelable, centered dialog. bindView
 * chooses between two layouts. For sign_num 2 it writes one text with the start and end times plus
 * the location limit; otherwise it shows a four-row block that setRule fills with morning and
 * afternoon windows. Times are stored in seconds and converted to milliseconds by getTime before
 * formatting. setRuleSet must be called before the view is bound for the rules to appear.
 */
package com.bradelor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.shop.bean.SignSetBean;

/**
 * 打卡规则
 */
public class SignRuleDialog extends BaseDialogFragment {
    public TextView tvName;
    public TextView tvRule1;
    public TextView tvRule2;
    public TextView tvRule3;
    public TextView tvRule4;
    /**
     * Rule data read in bindView; when null, the text views keep their layout contents.
     */
    public SignSetBean mSignSetBean;
    public FragmentManager mFragmentManager;
    public View llRule;

    /**
     * 创建实例
     */
    public static SignRuleDialog create(FragmentManager fragmentManager) {
        SignRuleDialog dialog = new SignRuleDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * 设置FragmentManager
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public SignRuleDialog setRuleSet(SignSetBean bean) {
        mSignSetBean = bean;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置居中
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sign_rule;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public void bindView(View v) {
        tvName = v.findViewById(R.id.tvName);
        tvRule1 = v.findViewById(R.id.tvRule1);
        tvRule2 = v.findViewById(R.id.tvRule2);
        tvRule3 = v.findViewById(R.id.tvRule3);
        tvRule4 = v.findViewById(R.id.tvRule4);
        llRule = v.findViewById(R.id.llRule);

        // The close button is wired before the null check, so the dialog can still be closed when
        // no rules were set.
        v.findViewById(R.id.icClose).setOnClickListener(v1 -> dismissDialogFragment());

        if (mSignSetBean == null) return;
        // Only exactly 2 selects the two-check text; any other value, including 0, goes to the
        // four-check branch.
        if (mSignSetBean.sign_num == 2) {
            StringBuilder builder = new StringBuilder();
            builder.append("一天两次打卡，早上班前和晚下班后打卡\n")
                    .append("早上班 ").append(getTime(mSignSetBean.start_time))
                    .append("     ")
                    .append("晚下班 ").append(getTime(mSignSetBean.end_time));

            // A scope of zero or less is shown as no location limit; otherwise the address and the
            // radius in meters are appended.
            if (mSignSetBean.scope > 0) {
                builder.append("\n考勤位置：").append(mSignSetBean.address).append("\n有效半径：").append(mSignSetBean.scope + "米");
            } else {
                builder.append("\n考勤位置：无限制");
            }

            tvName.setText(builder);
        } else {
            // llRule is made visible only here, so in the two-check case the four rule rows keep
            // whatever visibility the layout gives them.
            llRule.setVisibility(View.VISIBLE);
            tvName.setText("一天四次打卡");

            setRule(tvRule1, 1);
            setRule(tvRule2, 2);
            setRule(tvRule3, 3);
            setRule(tvRule4, 4);
        }

    }

    public final String getTime(int time) {
        // Multiplying by 1000L makes the product a long; int arithmetic would overflow for values
        // above 2,147,483 seconds. For example, 32400 becomes 32,400,000 ms.
        return Kits.Date.getHm(time * 1000L);
    }

    /**
     * position selects one of four windows, each with its own pair of times, scope and address
     * fields. Each is written as a label, the first time, " - ", the second time, then a location
     * line built like the two-check case. A position outside 1–4 sets empty text.
     */
    public final void setRule(TextView tvRule, int position) {
        StringBuilder builder = new StringBuilder();

        switch (position) {
            case 1:
                builder.append("上午上班：")
                        .append(getTime((mSignSetBean.am_start_time1)))
                        .append(" - ")
                        .append(getTime((mSignSetBean.am_start_time2)));

                if (mSignSetBean.scope1 > 0) {
                    builder.append("\n考勤位置：").append(mSignSetBean.am_start_address).append("\n有效半径：").append(mSignSetBean.scope1 + "米");
                } else {
                    builder.append("\n考勤位置：无限制");
                }

                break;
            case 2:
                builder.append("上午下班：")
                        .append(getTime((mSignSetBean.am_end_time1)))
                        .append(" - ")
                        .append(getTime((mSignSetBean.am_end_time2)));
                if (mSignSetBean.scope2 > 0) {
                    builder.append("\n考勤位置：").append(mSignSetBean.am_end_address).append("\n有效半径：").append(mSignSetBean.scope2 + "米");
                } else {
                    builder.append("\n考勤位置：无限制");
                }

                break;
            case 3:
                builder.append("下午上班：")
                        .append(getTime((mSignSetBean.pm_start_time1)))
                        .append(" - ")
                        .append(getTime((mSignSetBean.pm_start_time2)));
                if (mSignSetBean.scope3 > 0) {
                    builder.append("\n考勤位置：").append(mSignSetBean.pm_start_address).append("\n有效半径：").append(mSignSetBean.scope3 + "米");
                } else {
                    builder.append("\n考勤位置：无限制");
                }

                break;
            case 4:
                builder.append("下午下班：")
                        .append(getTime((mSignSetBean.pm_end_time1)))
                        .append(" - ")
                        .append(getTime((mSignSetBean.pm_end_time2)));

                if (mSignSetBean.scope4 > 0) {
                    builder.append("\n考勤位置：").append(mSignSetBean.pm_end_address).append("\n有效半径：").append(mSignSetBean.scope4 + "米");
                } else {
                    builder.append("\n考勤位置：无限制");
                }
                break;
        }

        tvRule.setText(builder);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

}
