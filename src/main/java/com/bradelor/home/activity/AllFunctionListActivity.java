package com.bradelor.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.FunctionUtils;
import com.bradelor.home.adapter.AllFunctionAdapter;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.home.present.AllFunctionPresent;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * All functions, by group, with a group tab and a keyword search. Type 0 (home's "add" view) opens
 * a function on tap. Type 1 (home's add entry, extra "function" = home's functions as JSON) checks
 * functions; "完成" posts the checked list to home, which shows it and saves the order on leaving.
 */
public class AllFunctionListActivity extends XActivity<AllFunctionPresent> {
    public RecyclerView rcv;
    public EditText etSearch;
    public TabLayout tabGroup;
    public TextView tvSave;
    public AllFunctionAdapter mAdapter;
    public int type;
    public int selectedFunctionId;
    public ArrayList<FunctionBean> functionList;
    public ArrayList<FunctionBean> homeFunctions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_function_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rcv = findViewById(R.id.rcv);
        etSearch = findViewById(R.id.et_search);
        tabGroup = findViewById(R.id.tab_group);
        tvSave = findViewById(R.id.tv_save);

        type = getIntent().getIntExtra("type", 0);
        String function = getIntent().getStringExtra("function");
        if (!TextUtils.isEmpty(function)) {
            ArrayList<FunctionBean> list = GsonFactory.getSingletonGson().fromJson(function,
                    new TypeToken<ArrayList<FunctionBean>>() {}.getType());
            // id 0 is home's own "add" entry, not a function.
            for (FunctionBean bean : list) {
                if (bean.id != 0) homeFunctions.add(bean);
            }
        }
        toolbar_title.setText(type == 1 ? "添加应用" : "全部应用");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        tvSave.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        mAdapter = new AllFunctionAdapter(type);
        rcv.setLayoutManager(new GridLayoutManager(context, 2));
        rcv.setAdapter(mAdapter);

        getP().getAllFunction();
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getP().search(functionList, selectedFunctionId, s.toString().trim());
            }
        });
        tabGroup.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedFunctionId = (int) tab.getTag();
                getP().search(functionList, selectedFunctionId, etSearch.getText().toString().trim());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Type 1 leaves taps to FunctionProvider, which checks and unchecks.
        if (type != 1) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                BaseNode node = mAdapter.getData().get(position);
                if (node instanceof FunctionBean && node.getChildNode().isEmpty()
                        && !"-1".equals(((FunctionBean) node).url)) {
                    FunctionUtils.functionClick(context, (FunctionBean) node, null);
                }
            });
        }
        tvSave.setOnClickListener(v -> save());
    }

    @Override
    public AllFunctionPresent newP() {
        return new AllFunctionPresent();
    }

    public void setFunctionList(ArrayList<FunctionBean> list) {
        functionList = list;
        tabGroup.removeAllTabs();
        tabGroup.addTab(tabGroup.newTab().setText("全部").setTag(0), false);
        for (FunctionBean group : list) {
            tabGroup.addTab(tabGroup.newTab().setText(group.title).setTag(group.id), false);
            if (group.sub == null) continue;
            for (FunctionBean bean : group.sub) {
                bean.isChosed = homeFunctions.contains(bean);
            }
        }
        setSearchResult(list);
    }

    public void setSearchResult(ArrayList<FunctionBean> list) {
        mAdapter.setList(list);
    }

    /**
     * Home's functions still checked keep their order; newly checked ones follow in list order.
     */
    public final void save() {
        ArrayList<FunctionBean> chosen = new ArrayList<>();
        if (functionList != null) {
            for (FunctionBean group : functionList) {
                if (group.sub == null) continue;
                for (FunctionBean bean : group.sub) {
                    if (bean.isChosed && bean.status == 1 && !"-1".equals(bean.url) && !chosen.contains(bean))
                        chosen.add(bean);
                }
            }
        }
        ArrayList<FunctionBean> result = new ArrayList<>();
        for (FunctionBean bean : homeFunctions) {
            int index = chosen.indexOf(bean);
            if (index >= 0) result.add(chosen.remove(index));
        }
        result.addAll(chosen);
        EventBus.getDefault().post(result);
        finish();
    }
}
