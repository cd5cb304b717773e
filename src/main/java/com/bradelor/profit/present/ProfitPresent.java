/*
 * Loads the department list for the profit search screen and adds an all-departments entry. It
 * links each department to its parent by pid and hands the top-level ones to the activity as tree
 * roots.
 */
package com.bradelor.profit.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.profit.ui.ProfitSearchActivity;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;
import java.util.List;

public class ProfitPresent extends XPresent<ProfitSearchActivity>
{
    //获取部门列表
    public void getPartList()
    {
        NetWork.getDepartList(-1, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>()
        {
            @Override
            public void onFail(NetError error)
            {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result)
            {
                getV().dismissLoadingDialog();
                if (result.code == 200)
                {
                    ArrayList<DepartBean> data = result.data;
                    if (data == null)
                        data = new ArrayList<>();

                    // The synthetic entry has id -1 and pid 0, so it becomes a root. Only a
                    // fetched department with pid -1 would attach under it.
                    DepartBean bean = new DepartBean();
                    bean.id = -1;
                    bean.pid = 0;
                    bean.depart_grade = 1;
                    bean.depart_name = "全部部门";
                    data.add(0, bean);

                    buildDepartList(data);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Compares every department with every other, n squared in all, to attach children to parents.
     * A department whose pid matches no id and is not 0 ends up nowhere in the tree.
     */
    public final void buildDepartList(ArrayList<DepartBean> departList)
    {
        int size = departList.size();
        for (int i = 0; i < size; i++)
        {
            DepartBean child = departList.get(i);
            for (int j = 0; j < size; j++)
            {
                DepartBean parent = departList.get(j);
                if (child.pid == parent.id)
                {
                    // setSub is called after each child is added, once per child. If two
                    // departments share an id, the child is attached to both.
                    parent.child.add(child);
                    parent.setSub();
                }
            }
        }
        List<BaseNode> topList = new ArrayList<>();
        for (DepartBean bean : departList)
        {
            // Only pid 0 marks a root. For example, id 3 with pid 0 and id 8 with pid 3 give one
            // root, 3, holding 8.
            if (bean.pid == 0)
                topList.add(bean);
        }
        getV().setDepartList(topList);
    }
}
