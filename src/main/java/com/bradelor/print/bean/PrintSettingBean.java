/*
 * Print settings tied to a shop id that convert maps field by field onto PrintConfig. Three fields
 * change encoding on the way. width is stored one lower than pape_width, titleBig 17 becomes
 * company_size 2, and printCode packs the barcode and number-code flags into one value.
 * PrintConfig.convert applies the reverse mappings. With the no-argument constructor, printNum
 * defaults to 1 and every other setting to 0.
 */
package com.bradelor.print.bean;

public class PrintSettingBean {
    public long shopId;// 对应连接蓝牙设备商家id
    public int width;// 宽度 类型 打印联数 字体  台头  产品型号 打印小条码 过期天数 打印二维码 大写金额 隐藏电话 隐藏金额
    public int type;
    public int printNum = 1;
    public int fontSize;
    public int titleBig;
    public int product;
    public int printCode;
    public int expire_day;
    public int printSmlCode;
    public int printShopCode;
    public int printMoney;
    public int printPhone;
    public int printPrice;

    public PrintConfig convert() {
        // shopId has no PrintConfig field and is dropped. PrintConfig fields with no setting here,
        // such as id, user_id, dealer_id, flag_seal and cart_order, stay at their defaults.
        PrintConfig print = new PrintConfig();
        // 17 maps to 2 and any other value passes through unchanged, so a titleBig of 2 also gives
        // 2. Converting back turns both of them into 17.
        print.company_size = titleBig == 17 ? 2 : titleBig;
        print.date_flag = product;
        // 1 means barcode only, 2 number code only and 3 both. Any other value, including 0,
        // clears both flags. PrintConfig.convert rebuilds 1 to 3 only when each flag is 0 or 1,
        // and gives 0 otherwise.
        switch (printCode) {
            case 1:
                print.flag_bar_code = 1;
                print.flag_num_code = 0;
                break;
            case 2:
                print.flag_bar_code = 0;
                print.flag_num_code = 1;
                break;
            case 3:
                print.flag_bar_code = 1;
                print.flag_num_code = 1;
                break;
            default:
                print.flag_bar_code = 0;
                print.flag_num_code = 0;
                break;
        }
        print.flag_life = expire_day;
        print.flag_small_code = printSmlCode;
        print.flag_shop_qrcode = printShopCode;
        print.flag_cash_big = printMoney;
        print.fit_model = type;
        print.print_num = printNum;
        // width is one lower than pape_width: width 0 becomes pape_width 1, and
        // PrintConfig.convert subtracts the 1 again.
        print.pape_width = width + 1;
        print.font_size = fontSize;
        print.flag_hidden_contact = printPhone;
        print.flag_hidden_money = printPrice;
        return print;
    }

    /**
     * Takes every setting in declaration order; printNum is set as passed, replacing the default
     * of 1.
     */
    public PrintSettingBean(long shopId, int width, int type, int printNum, int fontSize, int titleBig, int product, int printCode, int expire_day,
                            int printSmlCode, int printShopCode, int printMoney, int printPhone, int printPrice) {
        this.shopId = shopId;
        this.width = width;
        this.type = type;
        this.printNum = printNum;
        this.fontSize = fontSize;
        this.titleBig = titleBig;
        this.product = product;
        this.printCode = printCode;
        this.expire_day = expire_day;
        this.printSmlCode = printSmlCode;
        this.printShopCode = printShopCode;
        this.printMoney = printMoney;
        this.printPhone = printPhone;
        this.printPrice = printPrice;
    }

    /**
     * Leaves every setting at 0 except printNum, which keeps its initial value of 1.
     */
    public PrintSettingBean() {
    }

    public long getShopId() {
        return this.shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrintNum() {
        return this.printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getTitleBig() {
        return this.titleBig;
    }

    public void setTitleBig(int titleBig) {
        this.titleBig = titleBig;
    }

    public int getProduct() {
        return this.product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public int getPrintCode() {
        return this.printCode;
    }

    public void setPrintCode(int printCode) {
        this.printCode = printCode;
    }

    public int getExpire_day() {
        return this.expire_day;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    public int getPrintShopCode() {
        return this.printShopCode;
    }

    public void setPrintShopCode(int printShopCode) {
        this.printShopCode = printShopCode;
    }

    public int getPrintMoney() {
        return this.printMoney;
    }

    public void setPrintMoney(int printMoney) {
        this.printMoney = printMoney;
    }

    public int getPrintSmlCode() {
        return this.printSmlCode;
    }

    public void setPrintSmlCode(int printSmlCode) {
        this.printSmlCode = printSmlCode;
    }

    public int getPrintPhone() {
        return this.printPhone;
    }

    public void setPrintPhone(int printPhone) {
        this.printPhone = printPhone;
    }

    public int getPrintPrice() {
        return this.printPrice;
    }

    public void setPrintPrice(int printPrice) {
        this.printPrice = printPrice;
    }
}
