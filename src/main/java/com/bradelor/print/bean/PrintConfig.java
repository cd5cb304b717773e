package com.bradelor.print.bean;

import java.io.Serializable;

/**
 * Stored form of print settings. convert maps it to PrintSettingBean, and PrintSettingBean.convert
 * maps it back.
 */
public class PrintConfig implements Serializable {
    public String id;

    // 宽度 类型 打印联数 字体  台头  产品型号 打印小条码 过期天数 打印二维码 大写金额 隐藏电话 隐藏金额
    public String user_id;// 当前用户id 登录账号
    public String dealer_id;// 经销商账号id
    public int pape_width;// 用户选择纸张的尺寸
    public int fit_model;// 打印匹配类型
    public int print_num;// 打印联数
    public int font_size;// 用户选择字体大小
    public int company_size;// 抬头 大小
    public int date_flag;// 产品型号和规格
    public int flag_num_code;// 是否打印商品条码 0-不打印 1-打印
    public int flag_bar_code;// 条形码 0-不打印 1-打印
    public int flag_small_code;// 带箭头的商品条码
    public int flag_life;// 保质期天数倒计时
    public int flag_shop_qrcode;// 是否打印签收二维码
    public int flag_cash_big;// 是否打印大写金额
    public int flag_hidden_contact;// 是否隐藏客户联系方式
    public int flag_hidden_money;// 是否隐藏单据价格和单据总价
    /**
     * Not copied by convert, and neither are id, user_id and dealer_id.
     */
    public int flag_seal;
    public int cart_order;// 销售单列表一级名称排列

    public PrintSettingBean convert() {
        PrintSettingBean setting = new PrintSettingBean();
        // company_size 2 becomes title size 17; other values pass through, e.g. 1 stays 1.
        setting.titleBig = company_size == 2 ? 17 : company_size;
        setting.product = date_flag;
        // Folds two flags into one code: bar only is 1, number only is 2, both is 3. Anything
        // else, including values other than 0 and 1, gives 0.
        if (flag_bar_code == 1 && flag_num_code == 0) {
            setting.printCode = 1;
        } else if (flag_num_code == 1 && flag_bar_code == 0) {
            setting.printCode = 2;
        } else if (flag_num_code == 1 && flag_bar_code == 1) {
            setting.printCode = 3;
        } else {
            setting.printCode = 0;
        }
        setting.expire_day = flag_life;
        setting.printSmlCode = flag_small_code;
        setting.printShopCode = flag_shop_qrcode;
        setting.printMoney = flag_cash_big;
        setting.type = fit_model;
        setting.printNum = print_num;
        // The setting's width is one lower: pape_width 1 gives width 0, and pape_width 0 gives -1.
        setting.width = pape_width - 1;
        setting.fontSize = font_size;
        setting.printPhone = flag_hidden_contact;
        setting.printPrice = flag_hidden_money;
        return setting;
    }
}
