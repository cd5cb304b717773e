package com.bradelor.shop.bean;

import com.bradelor.prize.bean.DriverBean;

import java.util.List;

/**
 * Most int flags use 1 for on and 0 for off, but flag_birthday is the reverse.
 */
public class CustomerConfBean {
    public List<com.bradelor.commen.bean.BaseBean> ydtj_type;

    public String flag_hide_depotnum; // 库管帐号
    public String flag_hide_carnum;// 司机车辆编码

    /**
     * These flags are text, not int, so compare with "1" rather than 1.
     */
    public String flag_photo;// 照片模块：0 关闭 1 开启
    public String flag_photo_users;// 1 开启 0 关闭

    public int flag_sign_distance;// 1 开启 0 关闭
    public String flag_sign_force;
    public int flag_check_position;
    public int flag_check_position_photo;
    public String flag_cash_order;
    /**
     * Starts at 0 until something assigns it.
     */
    public int pur_price_user = 0;
    public int goods_sort;// 客户商品排序（0 按品类排序，1按编码排序）
    public String link_url; //泉州指定页面下载连接
    public String link_appid; //泉州指定页面下载连接
    public int baidu_speed_min; //高德统计：临界速度
    public int baidu_speed_max; //高德统计：结束速度
    public String distance_abnormal;// 1 开启 0 关闭
    public int baidu_time; //高德统计：时间间隔
    public int pre_process_door;// 1 开启 0 关闭
    public List<String> unsale_cust; // 滞销客户

    public List<DriverBean> order_follow_users;
    public int has_unsale;// 1 开启 0 关闭

    public String flag_sign;// 1 开启 0 关闭
    public int receive_only;// 客户收货仅开单人：0 false 1 true
    public int distribute_only;// 客户派车仅开单人：0 false 1 true
    public List<String> year_list;// 生日时间需要的年
    public int flag_birthday;// （1 关闭，0 开启）
    public int flag_last_price;
    public int flag_order_follow;
    public int flag_warn_order; //(1 开启，0 关闭)
    public int flag_warn_order2; //(0不预警，1自动批转送货单)
    public int flag_change_price; //(1允许现金和赊销改批发价,0不允许)
    public int flag_cash_over; //(1允许调开线当单是欠款,0不允许)
    public int flag_car_port; //(1打印厂商,0 不打印)
    public int return_type_1; //配送退货（1 允许，0 不允许）
    public int return_type_2; //车销退货（1 允许，0 不允许）
    public int return_type_3; //签收拒收（1 允许，0 不允许）
    public int return_type_4; //单据作废（1 允许，0 不允许）
    /**
     * Starts at 1, so this flag is on unless something sets it otherwise.
     */
    public int flag_line_change = 1;
    public int flag_show_help; //是否开启新手引导开关（1:开启,false:关闭）
    public int ckzx_falg; //厂库在线配送分店 1有,0没有
    public int ckzx_falg2; //厂库在线配送更新分店 1有,0没有
    public int photo_time;// 时间（1 开启，0 关闭）
    public int photo_addr;// 地址（1 开启，0 关闭）
    public int photo_cust;// 客户（1 开启，0 关闭）
    public int photo_user;// 拍照员工（1 开启，0 关闭）
    public int photo_flag;// 自定义文字标签字段是否显示（1 开启，0 关闭）

}
