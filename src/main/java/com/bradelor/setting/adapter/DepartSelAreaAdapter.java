/*
 * Multi-select area tree. setAreaIds stores preselected ids, and setList then marks the matching
 * Area nodes, with their descendants in some cases, as checked. DepartSelProvider lets the user
 * toggle a node together with its whole subtree. setISelAreaCallBack walks the tree and reports
 * the comma-joined ids and names of the topmost checked areas. Preselection is applied only inside
 * setList, so setAreaIds has to be called first.
 */
package com.bradelor.setting.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.log.XLog;
import com.bradelor.shop.bean.Area;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class DepartSelAreaAdapter extends BaseNodeAdapter {
    /**
     * Comma-separated preselected ids; an empty value means nothing is preselected.
     */
    public String areaIds = "";

    public DepartSelAreaAdapter() {
        addNodeProvider(new DepartSelProvider());
    }

    // accepts either a JSON array of ids or a comma separated string
    public void setAreaIds(String ids) {
        XLog.d("setAreaIds= " + ids);
        // ids must not be null. Any "[" makes the whole value parse as a JSON string list, so
        // ["3","7"] becomes "3,7".
        if (ids.contains("[")) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = GsonFactory.getSingletonGson().fromJson(ids, type);
            StringBuilder sb = new StringBuilder();
            for (String s : list) {
                sb.append(",").append(s);
            }

            // Each element was added with a leading comma, which is dropped here; an empty list,
            // or one holding a single empty string, leaves "".
            if (sb.length() > 1) {
                areaIds = sb.substring(1);
            } else {
                areaIds = "";
            }
        } else {
            areaIds = ids;
        }
        XLog.d("setAreaIds= " + areaIds);
    }

    @Override
    public void setList(@Nullable Collection<? extends BaseNode> collection) {
        super.setList(collection);

        if (TextUtils.isEmpty(areaIds)) {
            XLog.d("areaIds === null");
            return;
        }
        // With a single id, only the top-level data items are compared. The first match is checked
        // and all its descendants are checked too, so "5" marks area 5 and everything under it.
        if (!areaIds.contains(",")) {
            for (BaseNode node : getData()) {
                Area bean = (Area) node;
                if (areaIds.equals("" + bean.id)) {
                    bean.isChecked = true;
                    upDate(bean);
                    break;
                }
            }
        } else {
            // With several ids, each id is compared against every top-level item; leaf items are
            // compared directly, and items with children are searched recursively through
            // setChild.
            String[] arr = areaIds.split(",");
            for (String id : arr) {
                for (BaseNode node : getData()) {
                    Area bean = (Area) node;
                    if (bean.child == null) {
                        if (id.equals("" + bean.id)) {
                            bean.isChecked = true;
                        }
                    } else {
                        setChild(bean, id);
                    }
                }
            }
        }
    }

    /**
     * Checks the parent when its id matches, and checks each matching child along with the child's
     * whole subtree; a matching parent is marked only itself. It recurses into every child and
     * stops at leaves, whose child is null.
     */
    public final void setChild(Area parent, String id) {
        if (parent.child != null) {
            if (id.equals("" + parent.id)) {
                parent.isChecked = true;
            }
            for (Area bean : parent.child) {
                if (id.equals("" + bean.id)) {
                    bean.isChecked = true;
                }

                if (id.equals("" + bean.id)) {
                    bean.isChecked = true;
                    upDate(bean);
                }
                setChild(bean, id);
            }
        }
    }

    /**
     * Marks every descendant of bean as checked without touching bean itself, and never unchecks
     * anything.
     */
    public final void upDate(Area bean) {
        if (bean.child != null) {
            for (Area child : bean.child) {
                child.isChecked = true;
                upDate(child);
            }
        }
    }

    /**
     * Does nothing for a null callback. Otherwise it gathers the selection from every top-level
     * item and delivers ids first, then names; for example, a checked area 1 plus checked child 12
     * of an unchecked area 2 yields "1,12".
     */
    public void setISelAreaCallBack(ISelAreaCallBack callBack) {
        if (callBack == null) return;

        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (BaseNode node : getData()) {
            Area p = (Area) node;
            setCheck(p, ids, names);
        }
        // Strips the leading comma; both values are "" when nothing is checked.
        String joinedNames = names.length() > 0 ? names.toString().substring(1) : "";
        String joinedIds = ids.length() > 0 ? ids.toString().substring(1) : "";
        XLog.d(joinedNames + "===" + joinedIds);
        callBack.onSelArea(joinedIds, joinedNames);
    }

    // collects the topmost checked areas; a checked parent covers its children
    public final void setCheck(Area parent, StringBuilder ids, StringBuilder names) {
        // A checked area is taken directly only at level 0; deeper checked areas are taken through
        // their parent's loop below. The ids are wrapped in commas before the search, so that id 1
        // is not found inside ",12,".
        if (parent.isChecked && parent.level == 0) {
            if (!(ids + ",").contains("," + parent.id + ",")) {
                ids.append(",").append(parent.id);
                names.append(",").append(parent.area_name);
            }
        } else if (parent.child != null && !parent.isChecked) {
            for (Area child : parent.child) {
                if (child.isChecked) {
                    if (!(ids + ",").contains("," + child.id + ",")) {
                        ids.append(",").append(child.id);
                        names.append(",").append(child.area_name);
                    }
                } else {
                    setCheck(child, ids, names);
                }
            }
        }
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        return 1;
    }

    public static class DepartSelProvider extends BaseNodeProvider {
        private DepartSelProvider() {
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_check_name;
        }

        /**
         * Binds one area row: a level-based prefix, the name and a checkbox whose tap changes the
         * whole subtree.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
            Area bean = (Area) data;
            CheckBox checkBox = holder.getView(R.id.checkbox);

            if (bean.level > 0) {
                StringBuilder indent = new StringBuilder();
                for (int i = 0; i < bean.level; i++) {
                    // The fixed text is repeated once per level, so a level 2 area gets two
                    // copies; level 0 clears the prefix so a recycled row does not keep an old
                    // indent.
                    indent.append("商)");
                }
                holder.setText(R.id.tv_space, indent);
            } else {
                holder.setText(R.id.tv_space, "");
            }

            holder.setText(R.id.tv_name, bean.area_name);
            checkBox.setChecked(bean.isChecked);

            // The tap flips this area and sets every descendant to the same value, but ancestors
            // are left unchanged; the full refresh then redraws the descendant rows.
            checkBox.setOnClickListener(view -> {
                bean.isChecked = !bean.isChecked;
                upDate(bean, bean.isChecked);
                if (getAdapter() != null)
                    getAdapter().notifyDataSetChanged();
            });
        }

        /**
         * Sets every descendant of bean to isSelect, at any depth; it stops at nodes whose child
         * is null.
         */
        public final void upDate(Area bean, boolean isSelect) {
            if (bean.child != null) {
                for (Area child : bean.child) {
                    child.isChecked = isSelect;
                    upDate(child, isSelect);
                }
            }
        }
    }

    /**
     * Receives the comma-joined ids and names in matching order.
     */
    public interface ISelAreaCallBack {
        void onSelArea(String ids, String names);
    }
}
