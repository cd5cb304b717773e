/*
 * Shows one commission plan's details. It reads an id from the launching intent, asks the
 * presenter for that plan, and showInfo fills the labels and the scheme list. showInfo also writes
 * the plan's brand, class and people lists as JSON into shared preferences under the C_LIMIT keys.
 * The edit buttons read those keys back through the presenter's parseList and pass the result to
 * the limit screens. onDestroy removes the three keys again.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.setting.activity.CommissionLimitGoodActivity;
import com.bradelor.setting.activity.CommissionLimitPeopleActivity;
import com.bradelor.setting.adapter.CommissionSchemeAdapter;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.statistics.present.CommissionDetailPresent;

import java.util.ArrayList;

/**
 * Describe:提成方案详情
 */
public class CommissionInfoActivity extends XActivity<CommissionDetailPresent> {

    @BindView(R.id.tv_plan_name)
    public TextView tvPlanName;
    @BindView(R.id.tv_brand_num)
    public TextView tvBrandNum;
    @BindView(R.id.tv_brand_edit)
    public TextView tvBrandEdit;
    @BindView(R.id.tv_category_num)
    public TextView tvCategoryNum;
    @BindView(R.id.tv_category_edit)
    public TextView tvCategoryEdit;
    @BindView(R.id.tv_peo_num)
    public TextView tvPeoNum;
    @BindView(R.id.tv_peo_edit)
    public TextView tvPeoEdit;
    @BindView(R.id.tv_rule)
    public TextView tvRule;
    @BindView(R.id.recycler_scheme)
    public RecyclerView recyclerScheme;
    /**
     * A single shared Gson instance is used both to write the lists and to hand to parseList.
     */
    public Gson mGson = GsonFactory.getSingletonGson();
    public SharedPref mPref;
    public CommissionSchemeAdapter mSchemeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("提成方案详情");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mPref = SharedPref.getInstance(context);

        mSchemeAdapter = new CommissionSchemeAdapter();
        recyclerScheme.setLayoutManager(new LinearLayoutManager(context));
        recyclerScheme.setAdapter(mSchemeAdapter);

        // Without extras, no request is made and the screen stays empty. Bundle.getInt returns 0
        // when the id key is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int id = bundle.getInt("id");
            getP().commissionDetail(id);
        }
    }

    @Override
    public CommissionDetailPresent newP() {
        return new CommissionDetailPresent();
    }

    @Override
    public void initListener() {

    }

    public void showInfo(CommissionSchemeBean bean) {
        tvPlanName.setText(bean.title);
        tvBrandNum.setText(getNum(bean.brand_count));
        tvCategoryNum.setText(getNum(bean.class_count));
        tvPeoNum.setText(getNum(bean.user_count));
        tvRule.setText(bean.type_text);
        mSchemeAdapter.setList(bean.scheme_list);

        // These stored lists are the only source the edit buttons read from, so they carry this
        // plan's brand, class and people lists to the limit screens.
        mPref.putString(ShareKey.C_LIMIT_BRAND, mGson.toJson(bean.brand_list));
        mPref.putString(ShareKey.C_LIMIT_CLASS, mGson.toJson(bean.class_list));
        mPref.putString(ShareKey.C_LIMIT_PEOPLE, mGson.toJson(bean.user_list));
    }

    /**
     * Returns 无 for a zero count and the plain number for any other value, including negatives.
     * For example, 3 gives "3".
     */
    public final String getNum(int num) {
        return num == 0 ? "无" : num + "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPref is null if initData never ran or if cleanup already happened. Removing the keys
        // keeps this plan's lists from staying in preferences after the screen closes.
        if (mPref != null) {
            mPref.remove(ShareKey.C_LIMIT_BRAND);
            mPref.remove(ShareKey.C_LIMIT_CLASS);
            mPref.remove(ShareKey.C_LIMIT_PEOPLE);
            mPref = null;
        }
    }

    @OnClick({R.id.toolbar_left, R.id.tv_category_edit, R.id.tv_brand_edit, R.id.tv_peo_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            // Category edit opens the goods limit screen at position 0 and brand edit at position
            // 1.
            case R.id.tv_category_edit:
                turn2Good(0);
                break;
            case R.id.tv_brand_edit:
                turn2Good(1);
                break;
            case R.id.tv_peo_edit:
                // The people list is read back from the key that showInfo wrote and passed in edit
                // mode.
                ArrayList peopleIds = getP().parseList(mGson, context, ShareKey.C_LIMIT_PEOPLE);
                Router.newIntent(context)
                        .to(CommissionLimitPeopleActivity.class)
                        .putInt("is_edit", 1)
                        .putParcelableArrayList("ids", peopleIds)
                        .launch();
                break;
        }
    }

    /**
     * Reads both the brand and class lists back from preferences and sends them together, so the
     * goods limit screen gets both regardless of which position it opens on.
     */
    public final void turn2Good(int position) {
        ArrayList brandIds = getP().parseList(mGson, context, ShareKey.C_LIMIT_BRAND);
        ArrayList classIds = getP().parseList(mGson, context, ShareKey.C_LIMIT_CLASS);

        Router.newIntent(context)
                .to(CommissionLimitGoodActivity.class)
                .putInt("position", position)
                .putInt("is_edit", 1)
                .putParcelableArrayList("id_class", classIds)
                .putParcelableArrayList("id_brand", brandIds)
                .launch();
    }
}
