/*
 * Presenter for the staff create and edit screen. It loads departments, areas, common roles and an
 * existing user's details through NetWork, reshapes each result, and passes it to the bound
 * StaffSetCreateActivity obtained from getV(). The reshaping covers building the department tree,
 * tagging area levels and joining job names. userAdd and userUpdate check the form fields in a
 * fixed order, MD5-hash the password, and send the area as a JSON array. buildFunction and
 * buildRole turn the checked CommRoleBean entries into a JSON id array and a comma-joined title
 * string for the view. Every request is tied to the view's lifecycle through bindToLifecycle().
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Codec;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.StaffSetCreateActivity;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.StaffSetCreateBean;
import com.bradelor.setting.bean.UserInfoBean;
import com.bradelor.shop.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class StaffSetCreatePresent extends XPresent<StaffSetCreateActivity> {
    /**
     * Shared Gson instance that getIds, buildFunction and buildRole use to serialize id lists into
     * JSON arrays.
     */
    public Gson mGson = GsonFactory.getSingletonGson();


    /**
     * defaultType is a department id to pre-check, and -1 means nothing is pre-checked. If code
     * 200 comes back with a null or empty list, the dialog is dismissed and the view receives
     * nothing.
     */
    public void getDepartList(int defaultType) {
        getV().showLoadingDialog();
        NetWork.getDepartList(-1, 1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<DepartBean> data = result.data;
                    if (data != null && data.size() > 0) {
                        // Only the first department whose id equals defaultType is marked; the
                        // break stops the scan after that match.
                        if (defaultType != -1) {
                            for(DepartBean bean:data){
                                if(bean.id==defaultType){
                                    bean.isCheck = true;
                                    break;
                                }
                            }
                        }
                        // This is reached only with a non-empty list, which buildDepartList needs
                        // because it reads datas.get(0) unconditionally.
                        buildDepartList(data);
                    }
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     *    第一层pid取0
     */
    public final void buildDepartList(ArrayList<DepartBean> datas){
        int size = datas.size();
        // topBean starts as the first element and is replaced by every entry with pid 0, so the
        // last root in list order wins. If the list has no root, the first element is kept.
        DepartBean topBean = datas.get(0);
        for(int i=0;i<size;i++){
            DepartBean departBean = datas.get(i);

            if(departBean.pid==0){
                topBean = departBean;
            }

            // The inner scan looks for the parent of departBean, meaning any entry whose id equals
            // its pid, and appends departBean to that parent's child list before calling setSub.
            // For example, A(id 5, pid 0) and B(id 7, pid 5) put B into A.child. The pairwise scan
            // costs n² comparisons.
            for(int j=0;j<size;j++){
                DepartBean child = datas.get(j);
                if(departBean.pid==child.id){
                    child.child.add(departBean);
                    child.setSub();
                }
            }
        }

        // Only roots with pid 0 go into the top-level list; deeper departments reach the view
        // through their parents' child lists.
        List<BaseNode> list=new ArrayList<>();
        for(DepartBean bean:datas){
            if(bean.pid ==0){
                list.add(bean);
            }
        }
        getV().fillGradeLit(list,topBean);
    }

    /**
     * No loading dialog is shown, and failures and non-200 codes are ignored without any message.
     */
    public void getArea(int areaParta) {
        NetWork.getArea(areaParta, new ApiSubscriber<NetResult<ArrayList<Area>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<Area>> result) {
                if (result.code == 200) {
                    ArrayList<Area> data = result.data;
                    if (data != null && data.size() > 0) {
                        // Levels are assigned before the view gets the list, with the top entries
                        // at level 0.
                        initArea(data, 0);
                        getV().fillArea(data);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Recurses depth-first and sets each area's level to its depth, so a province is 0, its cities
     * are 1 and their districts are 2. setSub runs on each area before its children are visited.
     */
    public void initArea(ArrayList<Area> dataList, int level) {
        for (Area area : dataList) {
            area.level = level;
            area.setSub();
            if (area.child != null) {
                initArea(area.child, level + 1);
            }
        }
    }

    /**
     * Failures and non-200 codes are ignored. The cast to ArrayList relies on Gson creating an
     * ArrayList for a List field.
     */
    public void commonRole(){
        NetWork.commonRole(new ApiSubscriber<NetResult<List<CommRoleBean>>>() {


            @Override
            public void onNext(NetResult<List<CommRoleBean>> result) {
                if(result.code==200){
                    getV().fillRole((ArrayList<CommRoleBean>) result.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Shows the loading dialog, and on code 200 derives user_job from the user_type codes before
     * calling fillInfo.
     */
    public void userInfo(int user_id){
        getV().showLoadingDialog();
        NetWork.userInfo(user_id, new ApiSubscriber<NetResult<UserInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UserInfoBean> result) {
                getV().dismissLoadingDialog();
                if(result.code==200){
                    UserInfoBean infoBean = result.data;
                    if(infoBean.user_type!=null&&infoBean.user_type.size()>0){
                        StringBuilder stringBuilder=new StringBuilder();
                        // Each code's label is followed by a comma, and the final character is cut
                        // off afterwards. For example, ["1","3"] becomes "销售,内务". An unknown code
                        // adds an empty label, so ["1","9"] builds "销售,," and ends as "销售,".
                        for(String userType:infoBean.user_type){
                            stringBuilder.append(getUserType(userType))
                                    .append(",");
                        }
                        String jobs = stringBuilder.toString();
                        infoBean.user_job = jobs.substring(0, jobs.length() - 1);
                    }

                    getV().fillInfo(infoBean);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Maps job code "1", "2" or "3" to its label; any other code returns an empty string.
     */
    public final String getUserType(String type) {
        if (type.equals("1")) {
            return "销售";
        }else if (type.equals("2")) {
            return "送货";
        }else if (type.equals("3")) {
            return "内务";
        }
        return "";
    }

    /**
     * 用户职务类型ids     type 1销售,2送货,3内务
     */
    public String getIds(List<String> ids){
        // A null or empty list gives "" rather than "[]"; otherwise the result is a JSON array
        // such as ["1","3"].
        if(ids!=null&&ids.size()>0){
            return mGson.toJson(ids);
        }
        return "";
    }

    /**
     * When showMsg is false, error and server messages are suppressed. canCreateUser receives the
     * requested status and whether the code was 200, but only from onNext, never from onFail.
     */
    public void userCheckAddAcount(int status ,boolean showMsg){
        NetWork.userCheckAddAcount(status, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                if(showMsg)
                    getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if(result.code!=200){
                    if(showMsg)
                        getV().showMsg(result.message);
                }
                getV().canCreateUser(status,result.code==200);
            }
        }, getV().bindToLifecycle());
    }

    //新建员工
    public void userAdd(int type,String username, int dept_id, String mobile, String password, String email, String area, String address, String remark, int roleType, int status, String manageRemark, int sex,String headerImg) {
        // The checks run in this order: name, phone number, department (-1 means none chosen),
        // then password. The first failing check shows its message and returns without sending a
        // request.
        if (TextUtils.isEmpty(username)) {
            getV().showMsg("请输入姓名");
            return;
        }

        if (!StringUtils.isPhoneNumber(mobile)) {
            getV().showMsg("请输入正确的手机号码");
            return;
        }

        if (dept_id == -1) {
            getV().showMsg("请选择部门");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            getV().showMsg("请输入密码");
            return;
        }

        // Creation requires a password, and only its MD5 digest is sent.
        password = Codec.MD5.getMessageDigest(password.getBytes());

        getV().showLoadingDialog();

        // The area string is sent as a JSON array built by convertArea. type is not sent and is
        // only handed back to createOk.
        NetWork.userAdd(username, dept_id, mobile, password, email, convertArea(area), address, remark, roleType, status, manageRemark, sex,headerImg, new ApiSubscriber<NetResult<StaffSetCreateBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<StaffSetCreateBean> result) {
                getV().dismissLoadingDialog();
                // The server message is shown on success and on failure alike.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().createOk(type);
                }
            }
        }, getV().bindToLifecycle());

    }

    //编辑员工信息
    public void userUpdate(int type,int user_id, String username, int dept_id, String mobile, String password, String email, String area, String address, String remark, int roleType, int status, String manageRemark, int sex,String headerImg) {
        // These are the same checks as in userAdd, except that the password is optional when
        // editing.
        if (TextUtils.isEmpty(username)) {
            getV().showMsg("请输入姓名");
            return;
        }

        if (!StringUtils.isPhoneNumber(mobile)) {
            getV().showMsg("请输入正确的手机号码");
            return;
        }

        if (dept_id == -1) {
            getV().showMsg("请选择部门");
            return;
        }

        // A non-empty password is hashed, while an empty or null one is passed through unchanged.
        if (!TextUtils.isEmpty(password)) {
            password = Codec.MD5.getMessageDigest(password.getBytes());
        }

        getV().showLoadingDialog();

        NetWork.userUpdate(user_id, username, dept_id, mobile, password, email, convertArea(area), address,
                remark, roleType, status, manageRemark, sex,headerImg, new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult result) {
                        getV().dismissLoadingDialog();
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            getV().createOk(type);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Splits a comma-separated area string into a JSON array. "a,b" gives ["a","b"], "x" gives
     * ["x"], and a null or empty string gives "". Because String.split drops trailing empty
     * strings, "a,b," gives ["a","b"].
     */
    public final String convertArea(String area) {
        String are = "";
        if (!TextUtils.isEmpty(area)) {
            List<String> areaList = new ArrayList<>();
            if (area.contains(",")) {
                String[] s = area.split(",");
                for (int i = 0; i < s.length; i++) {
                    areaList.add(s[i]);
                }
            } else {
                areaList.add(area);
            }

            // This check matters for input such as ",", which splits into an empty array and so
            // returns "".
            if (areaList.size() > 0) {
                Gson gson = GsonFactory.getSingletonGson();
                are = gson.toJson(areaList);
            }
        }

        return are;
    }

    /**
     *  id   1 :销售
     */
    public void buildFunction(List<CommRoleBean> roleBeanList){
        // An empty list hides the sale section and returns without calling showFuncIds.
        int size = roleBeanList.size();
        if(size<=0){
            getV().showSale(false);
            return;
        }

        StringBuilder roleSb=new StringBuilder();
        boolean isChoseSale=false;

        List<String> ids=new ArrayList<>();
        for(CommRoleBean role:roleBeanList){
            if(role.isChose){
                // Only role id 1 turns on the sale section.
                if(role.id ==1){
                    isChoseSale=true;
                }
                ids.add(role.id+"");
                // A comma is put before every title, and substring(1) below removes the leading
                // one. For example, checked roles {1,"A"} and {4,"B"} give ids ["1","4"] and
                // titles "A,B".
                roleSb.append(",");
                roleSb.append(role.title);
            }
        }

        getV().showSale(isChoseSale);

        if(ids.size()>0){
            getV().showFuncIds(mGson.toJson(ids),roleSb.toString().substring(1));
        }else{
            getV().showFuncIds("","");
        }
    }

    /**
     * Works like buildFunction without the sale check, but an empty list clears the view with
     * empty strings instead of returning silently.
     */
    public void buildRole(List<CommRoleBean> roleBeanList){
        int size = roleBeanList.size();
        if(size<=0){
            getV().showRoleIds("","");
            return;
        }

        List<String> ids=new ArrayList<>();
        StringBuilder roleSb=new StringBuilder();

        for(CommRoleBean role:roleBeanList){
            if(role.isChose){
                ids.add(role.id+"");
                roleSb.append(",");
                roleSb.append(role.title);
            }
        }

        // roleSb grows exactly when a checked role is added, so its length stands in for a check
        // on ids.
        if(roleSb.length()>0){
            getV().showRoleIds(mGson.toJson(ids),roleSb.toString().substring(1));
        }else{
            getV().showRoleIds("","");
        }
    }
}
