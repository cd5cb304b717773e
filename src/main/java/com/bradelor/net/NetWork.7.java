package com.bradelor.net;

import android.text.TextUtils;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.ReturnOrder;
import com.bradelor.carstorage.bean.ReturnOrderBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.ClassBean;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.bean.BrandDetailBean;
import com.bradelor.setting.bean.BrandQuickBean;
import com.bradelor.setting.bean.BrandSetListBean;
import com.bradelor.setting.bean.BrandTypeBean;
import com.bradelor.setting.bean.CategoryDetailBean;
import com.bradelor.setting.bean.CategoryQuickListBean;
import com.bradelor.setting.bean.CategorySetListBean;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.CommissionNorListBean;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.bean.DepartInfoBean;
import com.bradelor.setting.bean.StaffSetCreateBean;
import com.bradelor.setting.bean.SupplierInfoBean;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.setting.bean.UserDepartBean;
import com.bradelor.setting.bean.UserInfoBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Static request helpers. Each one fills a TreeMap with the request fields, wraps it with getBody,
 * calls the matching NetApi service method, and passes the Flowable, the subscriber and the
 * lifecycle transformer to setSubscribe. Two rules recur in the checks below. An int argument of
 * -1 means the key is left out. A String that TextUtils.isEmpty rejects, null or "", is also left
 * out. Fields without such a check are always put, whatever their value.
 */
public class NetWork {

    //部门详情
    public static void departInfo(int depart_id, ApiSubscriber<NetResult<DepartInfoBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depart_id", depart_id);
        Flowable<NetResult<DepartInfoBean>> flowable = NetApi.getNetWorkService().departInfo(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //部门修改
    public static void departUpdate(int depart_id, String depart_name, int pid, int manage_id, String remark, String areas, String is_close,
                                    ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depart_id", depart_id);
        params.put("depart_name", depart_name);
        params.put("pid", pid);
        // A manage_id of -1 leaves the key out, so -1 itself can never be sent. Every other value,
        // 0 included, is sent.
        if (manage_id != -1)
            params.put("manage_id", manage_id);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        // is_close is a String and is put without an emptiness check, unlike remark and areas. A
        // null here is still stored under its key, since TreeMap accepts null values.
        params.put("is_close", is_close);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().departUpdate(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * Same fields as departUpdate minus depart_id and is_close. The -1 and empty-string omissions
     * are the same.
     */
    public static void departAdd(String depart_name, int pid, int manage_id, String remark, String areas,
                                 ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depart_name", depart_name);
        params.put("pid", pid);
        if (manage_id != -1)
            params.put("manage_id", manage_id);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().departAdd(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 可设类目列表
     */
    public static void getCategoryList(int page, int limit, int is_close, ApiSubscriber<NetResult<CategorySetListBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // At -1 the is_close filter is dropped. Every other value, 0 included, is sent.
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<CategorySetListBean>> flowable = NetApi.getNetWorkService().getCategoryList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void getGoodsClass(String keyword, ApiSubscriber<NetResult<ClassBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // limit is fixed at -1 and is_close at 0 regardless of the caller; only keyword varies.
        params.put("limit", -1);
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        Flowable<NetResult<ClassBean>> flowable = NetApi.getNetWorkService().getClassList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //   p.id ：类目ID
    public static void getCategoryDetail(int id, ApiSubscriber<NetResult<CategoryDetailBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<CategoryDetailBean>> flowable = NetApi.getNetWorkService().getCategoryDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //   p.id ：类目ID,
    //   p.class_name ：分类名称,
    //   p.is_close ：是否禁用（-1时不传）
    public static void saveCategory(int id, String class_name, int is_close, ApiSubscriber<NetResult<List<Boolean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("class_name", class_name);
        // At -1 is_close is not sent, as the comment above says. Any other value is sent.
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<Boolean>>> flowable = NetApi.getNetWorkService().saveCategory(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * Create counterpart of saveCategory: there is no id, and the same -1 rule applies to
     * is_close.
     */
    public static void addCategory(String class_name, int is_close, ApiSubscriber<NetResult<List<Integer>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("class_name", class_name);
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<Integer>>> flowable = NetApi.getNetWorkService().addCategory(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //快捷选择列表
    public static void getCategoryQuickList(ApiSubscriber<NetResult<List<CategoryQuickListBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        // There are no fields; an empty map still goes through getBody.
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<CategoryQuickListBean>>> flowable = NetApi.getNetWorkService().getCategoryQuickList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void createQuick(String ids, ApiSubscriber<NetResult<List<Boolean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // ids is one String passed as given. Joining several ids into it is up to the caller.
        params.put("ids", ids);
        Flowable<NetResult<List<Boolean>>> flowable = NetApi.getNetWorkService().createQuick(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    public static void goodsClassSort(String id, String sort, ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // id and sort are Strings taken as given, with no check for null or empty.
        params.put("id", id);
        params.put("sort", sort);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().goodsClassSort(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void baseLineIndex(ApiSubscriber<NetResult<List<BaseLineIndexBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<BaseLineIndexBean>>> flowable = NetApi.getNetWorkService().baseLineIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void setLineSort(int line_id, int sort_order, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("line_id", line_id);//线路ID
        params.put("sort_order", sort_order);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().setLineSort(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void commissionIndex(int status, int page, int limit, ApiSubscriber<NetResult<List<CommissionNorListBean>>> subscriber, LifecycleTransformer<List<CommissionNorListBean>> lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Only the status filter uses the -1 sentinel; page and limit are always sent.
        if (status != -1) {
            params.put("status", status);
        }
        params.put("page", page);//页码
        params.put("limit", limit);//每页条数
        Flowable<NetResult<List<CommissionNorListBean>>> flowable = NetApi.getNetWorkService().commissionIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void commissionDetail(int comm_id, ApiSubscriber<NetResult<CommissionSchemeBean>> subscriber, LifecycleTransformer<CommissionSchemeBean> lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("comm_id", comm_id);//方案ID
        Flowable<NetResult<CommissionSchemeBean>> flowable = NetApi.getNetWorkService().commissionDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //可设品牌列表
    public static void brandSetList(int is_close, ApiSubscriber<NetResult<BrandSetListBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // With -1 the map stays empty, which is the same request as the unfiltered list.
        if (is_close != -1) {
            params.put("is_close", is_close);//是否禁用
        }
        Flowable<NetResult<BrandSetListBean>> flowable = NetApi.getNetWorkService().brandSetList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSetList(int seal_type, int cust_id, String keyword, ApiSubscriber<NetResult<BrandBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // All three getBrandList overloads fix is_close at 0; the caller cannot change it.
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);//关键字段
        //仅 seal_type 为 1 时按客户筛选
        if (seal_type == 1) {
            // seal_type is only ever sent with the value 1. No other seal_type can be sent from
            // this overload.
            params.put("seal_type", seal_type);
            params.put("cust_id", cust_id);
        }
        Flowable<NetResult<BrandBean>> flowable = NetApi.getNetWorkService().getBrandList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSetList(String keyword, ApiSubscriber<NetResult<BrandBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);//关键字段
        Flowable<NetResult<BrandBean>> flowable = NetApi.getNetWorkService().getBrandList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSetList(String keyword, int depot_id, ApiSubscriber<NetResult<BrandBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("is_close", 0);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);//关键字段
        // This test is > 0, not != -1, so 0 and every negative depot_id are left out.
        if (depot_id > 0) {
            params.put("depot_id", depot_id);
        }
        Flowable<NetResult<BrandBean>> flowable = NetApi.getNetWorkService().getBrandList(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //   p.id ：品牌ID
    public static void brandSetDetail(int id, ApiSubscriber<NetResult<BrandDetailBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<BrandDetailBean>> flowable = NetApi.getNetWorkService().brandSetDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //名称brand_name、禁用is_close（可选）、pid大品牌ID（可选）
    public static void createNewBrand(String brand_name, int is_close, int pid, ApiSubscriber<NetResult<List<Integer>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brand_name", brand_name);
        // A -1 for is_close or pid leaves that key out; 0 is sent.
        if (is_close != -1) {
            params.put("is_close", is_close);
        }
        if (pid != -1) {
            params.put("pid", pid);
        }
        Flowable<NetResult<List<Integer>>> flowable = NetApi.getNetWorkService().createNewBrand(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void updateBrand(int id, String brand_name, int is_close, int pid, ApiSubscriber<NetResult<List<Boolean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);//品牌ID
        params.put("brand_name", brand_name);//品牌名称
        if (is_close != -1) {
            params.put("is_close", is_close);//是否禁用
        }
        // A pid of -1 means the key is not sent. It is not a way to send -1 to the server.
        if (pid != -1) {
            params.put("pid", pid);//大品牌ID
        }
        Flowable<NetResult<List<Boolean>>> flowable = NetApi.getNetWorkService().updateBrand(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandQuickType(ApiSubscriber<NetResult<List<BrandTypeBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<BrandTypeBean>>> flowable = NetApi.getNetWorkService().brandQuickType(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //快捷类型-品牌列表
    public static void getQuickBrandView(String type_id, String keyword, ApiSubscriber<NetResult<List<BrandQuickBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Both type_id and keyword go in unchecked. An empty or null keyword is still put, unlike
        // in the brand list calls.
        params.put("type_id", type_id);
        params.put("keyword", keyword);
        Flowable<NetResult<List<BrandQuickBean>>> flowable = NetApi.getNetWorkService().getQuickBrandView(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //ids：可设品牌ID集合
    public static void createQuickBrand(String ids, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // ids is one String, sent without a check.
        params.put("ids", ids);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().createQuickBrand(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void brandSort(String id, String sort, ApiSubscriber<NetResult> subscriber,
                                 LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("sort", sort);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().brandSort(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //供应商添加
    public static void supplierAdd(String supp_name, String supp_address, String supp_contact, String supp_phone,
                                   int is_close, String brand_ids,
                                   ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_name", supp_name);//供应商名称
        params.put("supp_address", supp_address);//供应商地址
        params.put("supp_contact", supp_contact);//供应商联系人
        params.put("supp_phone", supp_phone);//供应商联系电话
        // is_close is always sent here, -1 included. There is no sentinel check as in
        // supplierIndex.
        params.put("is_close", is_close);//是否禁用
        params.put("brand_ids", brand_ids);//品牌ID
        Flowable<NetResult> flowable = NetApi.getNetWorkService().supplierAdd(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    //供应商修改
    public static void supplierUpdate(int supp_id, String supp_name, String supp_address, String supp_contact, String supp_phone,
                                      int is_close, String brand_ids,
                                      ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        params.put("supp_name", supp_name);//供应商名称
        params.put("supp_address", supp_address);//供应商地址
        params.put("supp_contact", supp_contact);//供应商联系人
        params.put("supp_phone", supp_phone);//供应商联系电话
        // Same fields as supplierAdd plus supp_id, and every field is sent unconditionally.
        params.put("is_close", is_close);//是否禁用
        params.put("brand_ids", brand_ids);//品牌ID
        Flowable<NetResult> flowable = NetApi.getNetWorkService().supplierUpdate(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //供应商详情
    public static void supplierInfo(int supp_id, ApiSubscriber<NetResult<SupplierInfoBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        Flowable<NetResult<SupplierInfoBean>> flowable = NetApi.getNetWorkService().supplierInfo(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    //供应商列表
    //page：页码   limit：每页条数  is_close：是否禁用  keyword:关键字
    public static void supplierIndex(int page, int limit, int is_close, ApiSubscriber<NetResult<List<SupplierSetBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // At -1 is_close is left out; page and limit always go.
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<SupplierSetBean>>> flowable = NetApi.getNetWorkService().supplierIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * Same as the overload above, plus a keyword that is sent only when not null or empty.
     */
    public static void supplierIndex(int page, int limit, int is_close, String keyword, ApiSubscriber<NetResult<List<SupplierSetBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (is_close != -1)
            params.put("is_close", is_close);
        Flowable<NetResult<List<SupplierSetBean>>> flowable = NetApi.getNetWorkService().supplierIndex(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //角色列表
    public static void commonRole(ApiSubscriber<NetResult<List<CommRoleBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        Flowable<NetResult<List<CommRoleBean>>> flowable = NetApi.getNetWorkService().commonRole(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //部门人员列表
    public static void userDepartUser(int is_close, int group_id, String keyword, int depart_id, int account_status, ApiSubscriber<NetResult<List<UserDepartBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Key names differ from the argument names: is_close is sent as "status" and group_id as
        // "role". Each of the four ints is left out at -1, and keyword is left out when null or
        // empty.
        if (is_close != -1)
            params.put("status", is_close);
        if (group_id != -1)
            params.put("role", group_id);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (depart_id != -1)
            params.put("depart_id", depart_id);
        if (account_status != -1)
            params.put("account_status", account_status);
        Flowable<NetResult<List<UserDepartBean>>> flowable = NetApi.getNetWorkService().userDepartUser(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //删除用户
    public static void userDel(int user_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userDel(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //检查能否添加员工
    public static void userCheckAddAcount(int account_status, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // account_status is sent as given, with no -1 check.
        params.put("account_status", account_status);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userCheckAddAcount(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void userInfo(int user_id, ApiSubscriber<NetResult<UserInfoBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);
        Flowable<NetResult<UserInfoBean>> flowable = NetApi.getNetWorkService().userInfo(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //修改状态
    public static void userStatus(int user_id, int status, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);
        // status is sent as given, with no sentinel.
        params.put("status", status);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userStatus(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    //更新基本信息
    public static void userUpdate(int user_id, String user_name, int depart_id, String mobile, String pwd, String roles, String areas,
                                  String user_type, String user_job, int account_status, int is_edit_price, String office_mobile,
                                  int is_edit_price_allot, String arrears_limit, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", user_id);//用户ID
        params.put("user_name", user_name);//用户姓名
        params.put("depart_id", depart_id);
        params.put("mobile", mobile);
        // login_user is always the same value as mobile; both keys carry it.
        params.put("login_user", mobile);
        if (!TextUtils.isEmpty(office_mobile))
            params.put("office_mobile", office_mobile);
        // A null or empty pwd is not sent, so this call can update the other fields without a pwd
        // key.
        if (!TextUtils.isEmpty(pwd))
            params.put("pwd", pwd);
        if (!TextUtils.isEmpty(user_job))
            params.put("user_job", user_job);
        if (!TextUtils.isEmpty(roles))
            params.put("roles", roles);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        if (!TextUtils.isEmpty(user_type))
            params.put("user_type", user_type);
        if (!TextUtils.isEmpty(arrears_limit))
            params.put("arrears_limit", arrears_limit);
        // These three ints are always sent; none of them uses the -1 sentinel.
        params.put("account_status", account_status);//账号状态
        params.put("is_edit_price", is_edit_price);//接单改价权限
        params.put("is_edit_price_allot", is_edit_price_allot);//调拨改价权限
        Flowable<NetResult> flowable = NetApi.getNetWorkService().userUpdate(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    //添加用户基本信息
    public static void userAdd(String user_name, int depart_id, String mobile, String pwd, String roles,
                               String areas, String user_type, String user_job, int account_status, int is_edit_price,
                               String office_mobile, int is_edit_price_allot, String arrears_limit,
                               ApiSubscriber<NetResult<StaffSetCreateBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        // Same rules as userUpdate but without user_id. The puts come in a different order than
        // there, which changes nothing, because TreeMap always iterates its keys alphabetically.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_name", user_name);//用户姓名
        // login_user mirrors mobile, as in userUpdate.
        params.put("login_user", mobile);
        if (!TextUtils.isEmpty(office_mobile))
            params.put("office_mobile", office_mobile);
        if (!TextUtils.isEmpty(pwd))
            params.put("pwd", pwd);
        params.put("depart_id", depart_id);
        if (!TextUtils.isEmpty(user_job))
            params.put("user_job", user_job);
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(roles))
            params.put("roles", roles);
        if (!TextUtils.isEmpty(areas))
            params.put("areas", areas);
        if (!TextUtils.isEmpty(user_type))
            params.put("user_type", user_type);
        if (!TextUtils.isEmpty(arrears_limit))
            params.put("arrears_limit", arrears_limit);
        params.put("account_status", account_status);//账号状态
        params.put("is_edit_price", is_edit_price);//接单改价权限
        params.put("is_edit_price_allot", is_edit_price_allot);//调拨改价权限
        Flowable<NetResult<StaffSetCreateBean>> flowable = NetApi.getNetWorkService().userAdd(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    public static void getReturnHistory(String start_date, String end_date, int page, ApiSubscriber<NetResult<ArrayList<ReturnOrder>>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The dates are Strings taken as given, with no check for null or empty.
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page", page);
        Flowable<NetResult<ArrayList<ReturnOrder>>> flowable = NetApi.getNetWorkService().getReturnHistory(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void subReturnOrder(int depot_id, String goods, ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depot_id", depot_id);
        // A null or empty goods leaves the key out, so the request then carries only depot_id.
        if (!TextUtils.isEmpty(goods))
            params.put("goods", goods);
        Flowable<NetResult<ApplyCarDepositOkBean>> flowable = NetApi.getNetWorkService().subReturnOrder(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void editReturnOrder(int id, int depot_id, String goods, String remark, ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("depot_id", depot_id);
        // remark is put unconditionally, unlike goods, so a null or empty remark is still stored
        // under its key.
        params.put("remark", remark);
        if (!TextUtils.isEmpty(goods))
            params.put("goods", goods);
        Flowable<NetResult<ApplyCarDepositOkBean>> flowable = NetApi.getNetWorkService().editReturnOrder(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void getReturnOrderDetail(int id, ApiSubscriber<NetResult<ReturnOrderBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<ReturnOrderBean>> flowable = NetApi.getNetWorkService().getReturnOrderDetail(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void changeShopStatus(int id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Only the id is sent; the call names no target status.
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().changeShopStatus(getBody(params));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }
}
