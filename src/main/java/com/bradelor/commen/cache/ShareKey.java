/*
 * Names the keys under which values are kept in the SharedPref store. SharedPref itself reads
 * SERVER_URL and UPLOAD_URL so that both survive a clear. Each constant is a public static String.
 */
package com.bradelor.commen.cache;

public class ShareKey {
    public static String USER_ID = "user_id";//用户id
    public static String SERVER_URL = "server_url";//服务器地址，设置后代替固定地址
    public static String UPLOAD_URL = "upload_url";//照片上传地址，设置后代替OssUtils.OSS_HOST

    /**
     * Stored values mix case, and key lookup is case-sensitive, so always go through these
     * constants rather than retyping the strings.
     */
    public static String C_LIMIT_PEOPLE = "CLIMIT_people";//上次选中客户跟进人
    public static String C_LIMIT_CLASS = "CLIMIT_class";//上次选中客户分类
    public static String C_LIMIT_BRAND = "CLIMIT_Brand";//上次选中客户品牌

    public static String IS_ADMIN = "is_admin"; //是否管理员

    public static String TA_ORDER_STOCK_IN = "ta_order_STOCK_IN";//通用采购入库
    public static String TA_ORDER_STOCK_OUT = "ta_order_STOCK_OUT";//通用采购出库

    public static String T_ORDER_ADD = "t_order_add";//通用订单

    /**
     * The stored strings begin with depot_bo, not depot_in, and changing a value would strand data
     * already saved under the old key.
     */
    public static String DEPOT_IN_ADD = "depot_bo_add";//酒水采购的添加新的
    public static String DEPOT_IN_ADD_GIFT = "depot_bo_add_gift";//酒水采购的赠品添加新的

    public static String DEPOT_IN_SEARCH = "depot_in_search";//入库记录查询
    public static String DEPOT_OUT_SEARCH = "depot_out_search";//退货记录查询

    public static String CAR_INVENTORY_CURRENT = "Car_Inventory_Current";//车销配货，当前选择的类型

    public static String BO_ADD = "bo_add";//酒水采购的产品
    public static String BO_ADD_GIFT = "bo_add_gift";//酒水采购的赠品产生
    /**
     * The r suffix sits in different places in bo_add_r and bo_add_gift_r, so these keys cannot be
     * built by appending to the plain keys.
     */
    public static String BO_R_ADD = "bo_add_r";//酒水退货的产品
    public static String BO_R_ADD_GIFT = "bo_add_gift_r";//酒水退货的退货福赠品


    public static String BREAK_OVER_ADD = "break_over_add"; //报损添加产品
    public static String BREAK_AGE_ADD = "break_age_add"; //破损添加产品

    /**
     * These keys are distinct from the plain break keys above, so both sets can be stored side by
     * side.
     */
    public static String BREAK_OVER_ADD_DEPOT_ID = "break_over_add_depot_id"; //首页新增报损
    public static String BREAK_AGE_ADD_DEPOT_ID = "break_age_add_depot_id"; //首页新增破损

}
