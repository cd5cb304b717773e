/*
 * Tree adapter for the area picker in which SelProvider draws each row as an indented
 * single-choice item with a level icon and an expand arrow. setList marks rows whose id appears in
 * areaIds, given as one id or a comma-separated list, so earlier choices show as selected when the
 * list opens. Tapping an unchosen row clears every mark reachable from the adapter data and marks
 * that row; tapping a chosen row just unmarks it. Unless the row is the area being edited, either
 * tap passes the bean to the ISelAreaCallBack given to the constructor.
 */
package com.bradelor.setting.area;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.setting.bean.AreaBean;

import java.util.Collection;
import java.util.List;

public class AreaSetDialogAdapter  extends BaseNodeAdapter {
    public interface ISelAreaCallBack {
        void onSelArea(AreaBean bean);
    }

    /**
     * Empty means no preselection; setList tests it with TextUtils.isEmpty, so null behaves the
     * same.
     */
    public String areaIds = "";

    public AreaSetDialogAdapter(String mEditAreaId, ISelAreaCallBack callBack) {
        // The provider gets the edited area id and forwards each row tap through this wrapper to
        // callBack, which must be non-null.
        SelProvider provider = new SelProvider(mEditAreaId);
        provider.setISelAreaCallBack(new ISelAreaCallBack() {
            @Override
            public void onSelArea(AreaBean bean) {
                callBack.onSelArea(bean);
            }
        });

        addNodeProvider(provider);
    }

    /**
     * 设置选中的区域ID
     * 回选
     */
    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    @Override
    public void setList(@Nullable Collection<? extends BaseNode> list) {
        super.setList(list);
        if (TextUtils.isEmpty(areaIds)) {
            XLog.d("areaIds === null");
            return;
        }
        // Comma form: each id is checked against every node; a node without children is compared
        // directly, and one with children goes through setChild, which also searches its
        // descendants. Example: "3,7" marks the beans with id 3 and id 7 wherever they sit under
        // the nodes.
        if (areaIds.contains(",")) {
            String[] split = areaIds.split(",");
            for (String areaId : split) {
                for (BaseNode node : getData()) {
                    AreaBean areaBean = (AreaBean) node;
                    if (areaBean.children == null) {
                        if ((areaId).equals("" + areaBean.id)) {
                            areaBean.isChosed = true;
                        }
                        continue;
                    } else {
                        setChild(areaBean, areaId);
                    }
                }
            }

        } else {
            // Single-id form: stops at the first match, or at the first node that is not an
            // AreaBean. Ids are compared as text, so id 12 matches "12".
            for (BaseNode node : getData()) {
                if (!(node instanceof AreaBean)) {
                    return;
                }
                AreaBean areaBean = (AreaBean) node;
                if ((areaIds).equals("" + areaBean.id)) {
                    areaBean.isChosed = true;
                    upDate(areaBean);
                    return;
                }
            }
        }
    }

    /**
     * Walks down from a bean with children, marking the bean and any descendant whose id equals
     * areaId; a bean whose children is null is checked only as a child of its parent.
     */
    public final void setChild(AreaBean areaBean, String areaId) {
        if (areaBean.children != null) {
            if ((areaId).equals("" + areaBean.id)) {
                areaBean.isChosed = true;
            }
            for (AreaBean childBean : areaBean.children) {
                if ((areaId).equals("" + childBean.id)) {
                    childBean.isChosed = true;
                }
                if ((areaId).equals("" + childBean.id)) {
                    childBean.isChosed = true;
                    upDate(childBean);
                }
                setChild(childBean, areaId);
            }
        }
    }

    /**
     * Marks the whole subtree below areaBean, but only when areaBean has children and is not
     * itself chosen.
     */
    public final void upDate(AreaBean areaBean) {
        if (areaBean.children != null && !areaBean.isChosed) {
            for (AreaBean childBean : areaBean.children) {
                childBean.isChosed = true;
                upDate(childBean);
            }
        }
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Every row gets type 1, the value SelProvider registers, so that provider draws all
        // nodes.
        return 1;
    }

    public static class SelProvider extends BaseNodeProvider {
        public String mAreaId;
        public ISelAreaCallBack mCallBack;

        public SelProvider(String areaId) {
            mAreaId = areaId;
        }

        public void setISelAreaCallBack(ISelAreaCallBack callBack) {
            mCallBack = callBack;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_set_dlg;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            AreaBean areaBean = (AreaBean) item;
            View llAreaSet = helper.getView(R.id.ll_area_set);
            ImageView ivArea = helper.getView(R.id.iv_area);
            ImageView ivChosed = helper.getView(R.id.iv_chosed);
            ImageView ivExpand = helper.getView(R.id.iv_expand);

            helper.setText(R.id.tv_area_name, areaBean.area_name);
            StringBuilder builder = new StringBuilder("");
            // One block of four spaces per level beyond the first: level 3 gives 8 spaces, and
            // level 1 or lower gives none.
            for (int i = 1; i < areaBean.level; i++) {
                builder.append("    ");
            }
            helper.setText(R.id.tv_left_bank, builder.toString());

            int resChosed = R.mipmap.icon_radio_n;
            if (areaBean.isChosed) {
                resChosed = R.mipmap.icon_radio_s;
            }
            ivChosed.setImageResource(resChosed);
            ivChosed.setVisibility(View.VISIBLE);

            int resId;
            // Levels 1 to 3 show the expand arrow, while level 4 and any level outside 1 to 4 hide
            // it; level 1 uses def_area_1, levels 2 to 4 def_area_2, and the rest def_area_3.
            switch (areaBean.level) {
                case 1:
                    resId = R.mipmap.def_area_1;
                    ivExpand.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                case 4:
                    resId = R.mipmap.def_area_2;
                    if (areaBean.level == 4) {
                        ivExpand.setVisibility(View.GONE);
                    } else {
                        ivExpand.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    resId = R.mipmap.def_area_3;
                    ivExpand.setVisibility(View.GONE);
                    break;
            }
            ivArea.setImageResource(resId);

            if (areaBean.isExpanded()) {
                ivExpand.setImageResource(R.mipmap.up_arrow);
            } else {
                ivExpand.setImageResource(R.mipmap.down_icon);
            }
            llAreaSet.setOnClickListener((v) -> {
                // A tap on the area being edited only shows a toast: it changes no mark and
                // reports nothing.
                if ((mAreaId).equals("" + areaBean.id)) {
                    ToastUtils.showToast("同一区域不能作为上级区域");
                } else {
                    if (areaBean.isChosed) {//点击已经选中的，取消选中
                        areaBean.isChosed = false;
                        ListUtils.notifyItemChanged(getAdapter().getRecyclerView(), getAdapter(), helper.getLayoutPosition());
                    }else{
                        //先将所有区域设为不选中。当前区域设为选中
                        setAllChosed(getAdapter().getData(),false);
                        // Marked after the reset, so this row is the only one set among the nodes
                        // setAllChosed reached; the full refresh redraws every row whose mark
                        // changed.
                        areaBean.isChosed = true;
                        ListUtils.notifyDataSetChanged(getAdapter().getRecyclerView(), getAdapter());
                    }

                    // Reports the tapped bean whether it was just chosen or just unchosen.
                    if (mCallBack != null) {
                        mCallBack.onSelArea(areaBean);
                    }
                }
            });
        }

        /**
         * Sets isChosed on every AreaBean in data and recursively in each bean's nodeChild; a null
         * or empty list ends that branch, and non-AreaBean nodes are skipped along with their
         * children.
         */
        public final void setAllChosed(List<BaseNode> data, boolean isChosed) {
            if (data == null || data.size() <= 0) {
                return;
            }
            for (BaseNode node : data) {
                if (node instanceof AreaBean) {
                    AreaBean bean = (AreaBean) node;
                    bean.isChosed = isChosed;
                    setAllChosed(bean.nodeChild,isChosed);
                }
            }
        }
    }
}
