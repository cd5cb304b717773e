/*
 * Presenter for the category detail screen. It loads one category, saves edits to an existing
 * category, or adds a new one under parent_id. Both save paths reject an empty name before any
 * request. They call saveResult only when the server replies with code 200 and a non-empty list.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.CategoryDetailActivity;
import com.bradelor.setting.bean.CategoryDetailBean;

import java.util.List;

public class CategoryDetailPresent extends XPresent<CategoryDetailActivity> {

    public void getCategoryDetail(int id) {
        getV().showLoadingDialog();
        NetWork.getCategoryDetail(id, new ApiSubscriber<NetResult<CategoryDetailBean>>() {
            @Override
            public void onNext(NetResult<CategoryDetailBean> t) {
                getV().dismissLoadingDialog();
                // A non-200 reply only shows the server message, and fillDetail is skipped.
                if (t.code == 200){
                    CategoryDetailBean bean = t.data;
                    getV().fillDetail(bean);

                }else{
                    getV().showMsg(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    public void saveCategory(int id, String content, int parent_id){
        // An empty or null name shows a prompt and returns without sending a request.
        if(TextUtils.isEmpty(content)){
            getV().showMsg("请输入品类名称");
            return;
        }
        NetWork.saveCategory(id, content,parent_id, new ApiSubscriber<NetResult<List<Boolean>>>() {
            @Override
            public void onNext(NetResult<List<Boolean>> t) {
                getV().dismissLoadingDialog();
                // The message is shown for every reply, so a failed save is reported the same way
                // as a successful one.
                getV().showMsg(t.message);
                if(t.code == 200){
                    List<Boolean> data = t.data;
                    // A 200 code alone is not enough. Data [true] leads to saveResult, while an
                    // empty or null list does not.
                    if(data!=null&&data.size()>0){
                        getV().saveResult();
                    }
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());

    }

    public void addCategory(String categoryName, int parent_id) {
        if(TextUtils.isEmpty(categoryName)){
            getV().showMsg("请输入品类名称");
            return;
        }
        getV().showLoadingDialog();
        NetWork.addCategory(categoryName,parent_id, new ApiSubscriber<NetResult<List<Integer>>>() {
            @Override
            public void onNext(NetResult<List<Integer>> t) {
                getV().dismissLoadingDialog();
                getV().showMsg(t.message);
                if(t.code == 200){
                    // Same rule as saveCategory: data [5] leads to saveResult, while an empty or
                    // null list does not. The returned ids are not otherwise used.
                    List<Integer> data = t.data;
                    if(data!=null&&data.size()>0){
                        getV().saveResult();
                    }
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }
}
