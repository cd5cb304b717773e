/*
 * Lists the area tree with modify and stop actions. initData requests the tree, builds an
 * AreaNormalAdapter in normal mode and binds it to the RecyclerView with an empty view. A
 * first-button tap opens AreaEditActivity for that area; a second-button tap asks for confirmation
 * and only then calls dealerAreaStatus, after which changeOk posts a change notice.
 */
package com.bradelor.setting.area;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.setting.bean.AreaBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaNormalFragment extends XLazyFragment<AreaNormalPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public static AreaNormalFragment newInstance() {
        Bundle args = new Bundle();
        AreaNormalFragment fragment = new AreaNormalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area_normal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
        mAdapter = new AreaNormalAdapter(true, (aNode, aEvent) -> {
            if (aEvent == 1) {//修改
                // A positive id makes AreaEditActivity open in edit mode.
                Router.newIntent(context)
                        .to(AreaEditActivity.class)
                        .putInt("id", aNode.id)
                        .launch();
            } else {//停用
                CustomDialogFragment fragment = CustomDialogFragment.create(getChildFragmentManager());
                fragment.setTitle("温馨提示")
                        .setContent("确定要停用该区域吗？")
                        .setOkContent("确定")
                        .setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("再想想")
                        .setOkListener(v -> {
                            // Only confirming sends the status request; cancel just closes the
                            // dialog.
                            fragment.dismiss();
                            getP().dealerAreaStatus(aNode.id);
                        })
                        .setCancelListener(v -> fragment.dismiss())
                        .show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_area_empty);
    }

    @Override
    public void initListener() {

    }

    public void getData() {
        // Always loads the tree with status 0.
        getP().dealerAreaIndex(0);
    }

    public AreaNormalAdapter mAdapter;

    @Override
    public AreaNormalPresent newP() {
        return new AreaNormalPresent();
    }

    public void fillList(List<AreaBean> areaList) {
        // Replaces the whole data set; an empty list shows layout_area_empty.
        mAdapter.setList(areaList);
    }

    public void changeOk() {
        // Nothing is reloaded here; the fragment only posts an empty AreaBean on the default
        // EventBus.
        EventBus.getDefault().post(new AreaBean());
    }
}
