/*
 * Department tree node. The child list from the server is copied into a BaseNode list for the tree
 * adapter, the node can be parcelled, and a recursive helper renumbers depart_grade by depth.
 * setSub must have run on each level before getGrade or the adapter can walk that level. The
 * Parcel form carries only the flat fields and no children.
 */
package com.bradelor.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class DepartBean extends BaseExpandNode implements Parcelable {
    /**
     * Starts as an empty list, so setSub builds a non-null sub unless this is later set to null.
     */
    public List<DepartBean> child = new ArrayList<>();
    /**
     * depart_grade : 2
     * depart_name : aaa
     * id : 1
     * is_close : 0
     * is_close_text : 启用
     * manage_name : qqq
     * pid : 11
     */

    public int depart_grade;
    public String depart_name;
    public int id;
    public int is_close;
    public String is_close_text;
    public String manage_name;
    public int pid;
    public boolean isCheck;
    public List<BaseNode> sub;

    public DepartBean() {
        setExpanded(true);
    }

    /**
     * Reads only the seven flat fields, in the same order writeToParcel writes them. child still
     * gets its empty initial list, sub stays null, isCheck is false, and setExpanded is not
     * called.
     */
    public DepartBean(Parcel in) {
        depart_grade = in.readInt();
        depart_name = in.readString();
        id = in.readInt();
        is_close = in.readInt();
        is_close_text = in.readString();
        manage_name = in.readString();
        pid = in.readInt();
    }

    public static final Creator<DepartBean> CREATOR = new Creator<DepartBean>() {
        @Override
        public DepartBean createFromParcel(Parcel in) {
            return new DepartBean(in);
        }

        @Override
        public DepartBean[] newArray(int size) {
            return new DepartBean[size];
        }
    };

    /**
     * Copies the children into the BaseNode list returned by getChildNode, one level only. Each
     * child needs its own call for grandchildren to show.
     */
    public void setSub() {
        if (null != child) {
            sub = new ArrayList<>();
            sub.addAll(child);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }

    @Override
    public String toString() {
        return depart_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(depart_grade);
        dest.writeString(depart_name);
        dest.writeInt(id);
        dest.writeInt(is_close);
        dest.writeString(is_close_text);
        dest.writeString(manage_name);
        dest.writeInt(pid);
    }

    /**
     * Sets depart_grade on every descendant of the given node and leaves that node unchanged. The
     * receiver object is not used. grade is increased before use, so getGrade(root, 1) sets
     * children to 2 and grandchildren to 3. Each element of sub is cast to DepartBean, which holds
     * when sub was built by setSub. A node whose sub is null ends the walk there.
     */
    public void getGrade(DepartBean departBean, int grade) {
        grade++;
        List<BaseNode> sub = departBean.sub;
        if (null != sub && sub.size() > 0) {
            for (BaseNode d : sub) {
                DepartBean bean = (DepartBean) d;
                bean.depart_grade = grade;
                getGrade(bean, grade);
            }
        }
    }
}
