/*
 * Presenter that loads the function tree for AllFunctionListActivity and filters it in memory.
 * getAllFunction fetches the list, runs setChild on each parent so its child nodes are filled, and
 * passes it to the view. search then filters that list by parent id, keyword or both, and hands
 * the result to setSearchResult without any network call.
 */
package com.bradelor.home.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.activity.AllFunctionListActivity;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class AllFunctionPresent extends XPresent<AllFunctionListActivity> {
    public void getAllFunction() {
        getV().showLoadingDialog();
        ApiSubscriber subscriber = new ApiSubscriber<NetResult<ArrayList<FunctionBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<FunctionBean>> arrayListNetResult) {
                // A non-200 code or null data is skipped, so the view keeps whatever list it had.
                if (arrayListNetResult.code == 200 && arrayListNetResult.data != null) {
                    for (FunctionBean bean : arrayListNetResult.data) {
                        // This must run before the list is shown; otherwise each parent's child
                        // list stays empty and no sub-functions appear.
                        bean.setChild();
                    }
                    getV().setFunctionList(arrayListNetResult.data);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

        };

        NetWork.getAllFunction(subscriber, getV().bindToLifecycle());
    }

    /**
     * A selectedFunctionId of 0 means all parents. keyword is matched with contains on child
     * titles only, never on parent titles.
     */
    public void search(ArrayList<FunctionBean> functionList, int selectedFunctionId, String keyword) {
        ArrayList<FunctionBean> result;
        // With no filter at all, the same list object is handed back unchanged.
        if (selectedFunctionId == 0 && TextUtils.isEmpty(keyword)) {
            getV().setSearchResult(functionList);//重置
            return;
        }

        if (functionList != null && functionList.size() > 0) {
            result = new ArrayList<>();
            for (FunctionBean bean : functionList) {
                if (bean.id != selectedFunctionId && selectedFunctionId != 0) continue;
                ArrayList<FunctionBean> child = bean.sub;//此功能的子功能集合


                // An id-only filter adds the original parent, whose child still holds any
                // placeholder from setChild.
                if (TextUtils.isEmpty(keyword)) {//仅类型搜索，无其他条件，则搜索出options类型下所有功能（包括父级）
                    result.add(bean);
                } else {
                    boolean isOption = false;//是否options类型下的结果
                    if (child != null && child.size() > 0) {
                        for (FunctionBean childBean : child) {
                            if (childBean.title != null && childBean.title.contains(keyword)) {
                                if (!isOption) {//添加父级功能，这样只父级下没有符合要求的子功能就不会被添加进去（例如选择“全部”时，父级满足，但父级下子功能都不满足）
                                    // A copy is used so that matches go into a fresh child list
                                    // and the original parent's child stays untouched. Only id,
                                    // title, url, status and params are copied.
                                    FunctionBean test = new FunctionBean();
                                    test.id = bean.id;
                                    test.title = bean.title;
                                    test.url = bean.url;
                                    test.status = bean.status;
                                    test.params = bean.params;
                                    test.child = new ArrayList<>();
                                    result.add(test);
                                    isOption = true;
                                }
                                // The copy just added is last in result. For example, keyword
                                // "order" with children "order list" and "new order" yields one
                                // copy with two children.
                                result.get(result.size() - 1).child.add(childBean);//并且key符合要求，则添加
                            }
                        }
                    }

                    // An odd match count is padded with the same placeholder setChild uses, so 1
                    // match becomes 2 nodes.
                    if (isOption) {
                        List<BaseNode> childNode = result.get(result.size() - 1).child;
                        int childSize = childNode.size();
                        if (childSize % 2 == 1) {
                            FunctionBean funBean = new FunctionBean();
                            funBean.status = 1;
                            funBean.url = "-1";
                            childNode.add(funBean);
                        }
                    }
                }


            }
            // A parent with no matching children is left out, so result can be empty.
            getV().setSearchResult(result);
        }
    }
}
