/*
 * Prints a sale-order receipt: a header block, a goods table whose layout depends on the settings,
 * footer lines, an optional signature and shop QR code, and a closing bottom text. print() is the
 * entry point. It calls printHead, then exactly one of print2C, print4Cold, print4C or print3C,
 * then the footer steps, all writing in sequence to the same printer stream, so call order is
 * print order. mSetting, inherited from BasePrint, selects the layout and options, and header
 * supplies every text and goods row. With width 3 the head and footer come from the _80 lists, and
 * print4C reads goods_80.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits.Date;
import com.bradelor.commen.kit.Kits.Random;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.print.bean.PrintGoods;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.print.execute.PrintUtils;

import java.util.List;

import print.Print;

/**
 * =====================================
 *
 * @desc 订单打印
 * =====================================
 */
public class PrintSaleOrder extends BasePrint {

    /**
     * All text and goods rows come from this object. print() iterates its head and footer lists
     * without null checks, while each goods table checks its list and skips itself when that list
     * is null.
     */
    public PrintHeader<String> header;

    /**
     * Settings go to BasePrint; the header reference is stored as given.
     */
    public PrintSaleOrder(PrintSettingBean mSetting, PrintHeader<String> header) {
        super(mSetting);
        this.header = header;
    }

    @Override
    public void print() throws Exception {
//        text size
        int textSize = mSetting.fontSize;
        // Only logs the pixel width of the double dash line as measured by PrintUtils; nothing is
        // printed.
        XLog.e("MSG", "总宽度 == " + PrintUtils.getStringPixLength(mDashDouble), new Object[0]);

        printHead();
        // printPrice 1 takes priority over width and gives the two-column name/quantity table.
        // Otherwise width 2 selects the cold-chain table, width 3 the wide five-column table, and
        // any other width the three-column table. For example, printPrice 1 with width 3 uses
        // print2C, but the head and footer still come from the _80 lists.
        if (mSetting.printPrice == 1) {
            print2C(textSize);
        } else {
            if (mSetting.width == 2) {//冷链
                print4Cold(textSize);
            } else if (mSetting.width == 3) {//大票4列
                print4C(textSize);
            } else {
                print3C(textSize);
            }
        }
        // Footer lines containing the receivable or received-amount label use printMoney as size
        // when fontSize is 0, and fontSize otherwise. Every other line is printed plainly and
        // followed by a line feed.
        if (mSetting.width == 3) {
            for (String item : header.footer_80) {
                if (item.contains("应收款") || item.contains("实收款")) {
                    printTxt(item, 0, 0, textSize == 0 ? mSetting.printMoney : textSize);
                } else {
                    printTxt(item);
                    printEnter();
                }
            }
        } else {
            for (String item : header.footer) {
                if (item.contains("应收款") || item.contains("实收款")) {
                    printTxt(item, 0, 0, textSize == 0 ? mSetting.printMoney : textSize);
                } else if (item.contains("如货已收，款未付请签字")) {
                    printTxt(item, 0, 2, 1);
                } else {
                    printTxt(item);
                    printEnter();
                }
            }
        }
        // The signature image, shop code and double dash come after the footer and before the
        // bottom text, in this fixed order.
        printSignBitmap();
        printShopCode();//网销二维码
        printDashDouble();

        printEnter();

        // The regex \\n matches a literal backslash followed by n, so escaped newlines stored as
        // text become real line breaks. For example, "Thanks\nBye" typed with a backslash prints
        // as two lines, and one more newline is appended. A null bottom throws here, after
        // everything above has already printed.
        String bottom = header.bottom.replaceAll("\\\\n", "\n") + "\n";

        printTxt(bottom, 1, 1, textSize);

    }

    @Override
    public void printAuth(boolean isNewLine) throws Exception {
        // Prints header.auth at fontSize ahead of the base class's own auth output, with a leading
        // line feed only when isNewLine is true. A null or empty auth goes straight to the base
        // call.
        if (!TextUtils.isEmpty(header.auth)) {
            if (isNewLine)
                printEnter();
            printTxt(header.auth, 1, 1, mSetting.fontSize);
        }
        super.printAuth(isNewLine);
    }

    /**
     * 打印二维码
     */
    public final void printShopCode() throws Exception {
        // Both the setting flag equal to 1 and a loaded mShopCodeImage are required; if either is
        // missing, nothing is printed, not even the caption.
        if (mSetting.printShopCode == 1 && mShopCodeImage != null) {
            // The printer is initialized again here, and line spacing and alignment are set
            // afterwards, before the bitmap and its caption are sent.
            Print.Initialize();
            setLineSpace();
            Print.WriteData(PrintUtils.initAlignment(1));
            Print.PrintBitmap(mShopCodeImage, 1, 0);
            printTxt("网销商城欢迎微信扫码下单", 1, 1, 0);

        }
    }

    /**
     * Sequence: initialize, company name at titleBig size, line feed, body font, one line per head
     * entry, then a double dash and a feed.
     */
    public final void printHead() throws Exception {
        Print.Initialize();
//        公司名
        printTxt(header.company,  1, 0, mSetting.titleBig);
//        换行
        lineFeed();
//        选择字体
        selectFont();

        // The dealer id is read from shared preferences with default 0, so without a stored id
        // nothing is filtered. For the one specific id checked here, any head line containing the
        // address label is skipped, in both widths.
        int dealerId = SharedPref.getInstance(ToastUtils.getApp()).getInt("dealer_id", 0);

        if (mSetting.width == 3) {
            for (String item : header.head_80) {
                if (dealerId == 11382 && item.contains("地址"))
                    continue;

                printTxt(item);
                printEnter();
            }
        } else {
            for (String item : header.head) {
                if (dealerId == 11382 && item.contains("地址"))//特定经销商不打印地址
                    continue;

                printTxt(item);
                printEnter();
            }
        }

        printDashDouble();
        printEnter();

    }

    /**
     * Two-column table used when prices are hidden. Type 1 items are goods, type 0 items are
     * category headings printed as "text(n种)", and any other type is ignored. A null goods list
     * returns before the title row, so no table appears at all.
     */
    public final void print2C(int textSize) throws Exception {
        if (header.goods == null) {
            return;
        }

//        打印标题
        printColumn("商品/数量", "数量", textSize);

        int dealerId = SharedPref.getInstance(ToastUtils.getApp()).getInt("dealer_id", 0);

//        遍历列表数据
        for (PrintGoods bean : header.goods) {
            switch (bean.getItemType()) {
                case 1:

                    String goodsName = bean.goods_name;
                    printTxt(goodsName);
                    printEnter();
                    String date = "";
                    // Production date text depends on product. Setting 1 uses the goods' stored
                    // date if it is non-empty. Setting 2 uses a random time between now and
                    // 259200000 ms (three days) earlier, formatted by Date.getYmd. Any other value
                    // leaves the date empty.
                    switch (mSetting.product) {
                        case 1:
                            if (!TextUtils.isEmpty(bean.goods_production_date)) {
                                date = "生产日期：" + bean.goods_production_date;
                            }
                            break;
                        case 2:
                            long l = System.currentTimeMillis();
                            long randomTime = Random.getRandom(l - 259200000L, l);
                            String productDate = Date.getYmd(randomTime);
                            date = "生产日期：" + productDate;
                            break;
                    }

                    // The expiry line is printed before the indented date/quantity row, so on
                    // paper it sits between the name and that row.
                    if (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) {
                        printTxt("保质期：" + bean.expire_day);//保质期
                        printEnter();
                    }

                    // The indent is the index of the first 、 in the name plus 2. For example,
                    // "12、Tea" has 、 at index 2, giving 4 spaces, and a name without 、 gets -1 + 2
                    // = 1 space. A null name gives no indent, although printTxt has already been
                    // called with it above.
                    int textRestL = 0;
                    if (goodsName != null) {
                        int indexOf = goodsName.indexOf("、");
                        textRestL = indexOf + 2;
                    }

                    StringBuilder txtRestStr = new StringBuilder();
                    for (int i = 0; i < textRestL; i++) {
                        txtRestStr.append(" ");
                    }

                    // The left column holds the indent plus the date, which may be only spaces;
                    // the right column holds the goods quantity.
                    printColumn(txtRestStr.toString() + date, bean.quantity, textSize);//商品/数量  数量

//                    条码/商品码
                    if (!TextUtils.isEmpty(bean.unit_code)) {
                        // Only tried when unit_code is non-empty. Modes 1 and 3 print a barcode
                        // image with the same arguments except the fifth, mode 2 prints the code
                        // as text, and other values print no code.
                        switch (mSetting.printCode) {
                            case 1:
                                printBarCode(67, bean.unit_code, 3, 30, 0, 0);
                                break;
                            case 2:
                                printTxt("条码：" + bean.unit_code);//条码
                                printEnter();
                                break;
                            case 3:
                                printBarCode(67, bean.unit_code, 3, 30, 2, 0);
                                break;
                        }

                    }

//                    备注
                    if (!TextUtils.isEmpty(bean.info)) {
                        printTxt("备注：" + bean.info);//备注
                        printEnter();
                    }

                    // A single dash line closes every goods entry in this layout.
                    printDashSingle();
                    printEnter();

                    break;
                // Category heading: for the specific dealer id it passes third argument 2 and size
                // 1, otherwise 1 and textSize.
                case 0:
                    String tv = bean.goods_type_text + "(" + bean.num + "种)";
                    if (dealerId == 11382) {//特定经销商
                        printTxt(tv, 1, 2, 1);
                    } else
                        printTxt(tv, 1, 1, textSize);
                    break;
            }
        }
    }


    /**
     * Three-column table of quantity-unit, unit price and amount. Unlike print2C, the production
     * date and expiry go on their own lines under the name, and each unit in unit_list gets its
     * own row with barcode and note. A goods entry with a null unit_list still prints its name,
     * dates and closing dash.
     */
    public final void print3C(int textSize) throws Exception {
        if (header.goods == null) {
            return;
        }

        printColumn("商品/数量", "单价", "金额", textSize);
        int dealerId = SharedPref.getInstance(ToastUtils. getApp()).getInt("dealer_id", 0);

        for (PrintGoods bean : header.goods) {
            switch (bean.getItemType()) {
                case 1:

                    String goodsName = bean.goods_name;
                    printTxt(goodsName);
                    printEnter();

                    switch (mSetting.product) {
                        case 1:
                            if (!TextUtils.isEmpty(bean.goods_production_date)) {
                                printTxt("生产日期：" + bean.goods_production_date);
                                printEnter();
                            }
                            break;
                        case 2:
                            long time = System.currentTimeMillis();
                            // Same three-day window as print2C: 3 * 24 * 60 * 60 * 1000L equals
                            // 259200000, and the final L makes the last multiplication long.
                            long randomTime = Random.getRandom(time - (3 * 24 * 60 * 60 * 1000L), time);
                            String productDate = Date.getYmd(randomTime);
                            printTxt("生产日期：" + productDate);
                            printEnter();
                            break;
                    }

                    if (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) {
                        printTxt("保质期：" + bean.expire_day);
                        printEnter();
                    }

                    List<PrintGoods.UnitBean> unitBeans = bean.unit_list;
                    if (unitBeans != null) {
//                        有子属性取子属性、购买数量、购买单位、单价、价格
                        int textRestLen = 0;
                        if (goodsName!=null) {
                            int indexOf = goodsName.indexOf("、");
                            textRestLen = indexOf + 2;
                        }

                        StringBuilder txtRestStr = new StringBuilder();
                        for (int i = 0; i < textRestLen; i++) {
                            txtRestStr.append(" ");
                        }

//                        条码/商品码
                        for (PrintGoods.UnitBean item : unitBeans) {
                            String child_attr = "";
                            if (!TextUtils.isEmpty(item.goods_child_attr)) {//有子属性
                                child_attr = "(" + item.goods_child_attr + ")";
                            }
                            // The first column is the indent plus quantity, unit name and an
                            // optional "(attr)". For example, quantity "2", unit "box" and attr
                            // "red" give "2box(red)" after the spaces.
                            printColumn(txtRestStr.toString() + item.quantity + item.unit_name + child_attr, item.goods_price, item.goods_money, textSize);

                            // Barcode and note are taken from each unit here, not from the goods,
                            // so each unit row can carry its own.
                            if (!TextUtils.isEmpty(item.unit_code)) {
                                switch (mSetting.printCode) {
                                    case 1:
                                        printBarCode(67, item.unit_code, 3, 30, 0, 0);
                                        break;
                                    case 2:
                                        printTxt("条码：" + item.unit_code);
                                        printEnter();
                                        break;

                                    case 3:
                                        printBarCode(67, item.unit_code, 3, 30, 2, 0);
                                        break;
                                }
                            }

                            if (!TextUtils.isEmpty(item.info)) {
                                printTxt("备注：" + item.info);
                                printEnter();
                            }
                        }
                    }

                    printDashSingle();
                    printEnter();

                    break;
                case 0:
                    String tv = bean.goods_type_text + "(" + bean.num + "种)";
                    if (dealerId == 11382) {//特定经销商
                        printTxt(tv, 1, 2, 1);
                    } else
                        printTxt(tv, 1, 1, textSize);
                    break;
            }
        }
    }

    /**
     * Wide five-column table reading goods_80 instead of goods, so a null goods_80 skips the table
     * even when goods is filled. Each goods prints its name once, then one row per unit, and the
     * date/expiry line follows the last unit. No dash line separates goods. A null or empty
     * unit_list prints nothing for that goods, name included.
     */
    public final void print4C(int textSize) throws Exception {
        List<PrintGoods> list = header.goods_80;
        if (list == null) {
            return;
        }

//        打印标题
        printColumn("商品/条码", "数量", "单价", "金额", "备注", textSize);
        int dealerId = SharedPref.getInstance( ToastUtils.getApp()).getInt("dealer_id", 0);

//        遍历列表数据
        for (PrintGoods bean : list) {
            switch (bean.getItemType()) {
                case 1:
                    if (bean.unit_list == null) {
                        break;
                    }
                    // i counts units within the current goods: 0 triggers the name line, and size
                    // - 1 triggers the date line.
                    int i = 0;
                    for (PrintGoods.UnitBean item : bean.unit_list) {
                        String attr = "";
                        if (!TextUtils.isEmpty(item.goods_child_attr)) {
                            attr = "(" + item.goods_child_attr + ")";
                        }

                        if (i == 0) {
                            printTxt(bean.goods_name);
                            printEnter();
                        }

                        if (!TextUtils.isEmpty(item.unit_code)) {
                            // With printCode 2 the code text fills the first column. With 1 or 3 a
                            // barcode image is printed above the row and the first column is
                            // blank. Any other mode, or an empty code, leaves the first column
                            // blank and shows no code.
                            switch (mSetting.printCode) {
                                case 1:
                                    printBarCode(67, item.unit_code, 3, 30, 0, 0);

                                    printColumn("", item.quantity + item.unit_name + attr, item.goods_price, item.goods_money, item.info, textSize);
                                    break;
                                case 2:
                                    printColumn(item.unit_code, item.quantity + item.unit_name + attr, item.goods_price, item.goods_money, item.info, textSize);
                                    break;
                                case 3:
                                    printBarCode(67, item.unit_code, 3, 30, 2, 0);

                                    printColumn("", item.quantity + item.unit_name + attr, item.goods_price, item.goods_money, item.info, textSize);
                                    break;
                                default:
                                    printColumn("", item.quantity + item.unit_name + attr, item.goods_price, item.goods_money, item.info, textSize);
                                    break;
                            }

                        } else {//不需要条码
                            printColumn("", item.quantity + item.unit_name + attr, item.goods_price, item.goods_money, item.info, textSize);
                        }

                        // With a single unit, i is 0 and size - 1 is 0, so both the name line and
                        // the date line belong to that one row.
                        if (i == bean.unit_list.size() - 1) {//最后一行
                            // Dates are printed as a two-part line through PrintUtils.printTwo.
                            // Product 1 prints only when a stored date or an enabled expiry
                            // exists, with empty text for the missing half. Product 2 always
                            // prints a random date from the last three days. Otherwise only the
                            // expiry half is printed, and only when enabled.
                            switch (mSetting.product) {
                                case 1:
                                    if (!TextUtils.isEmpty(bean.goods_production_date) || (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day))) {
                                        PrintUtils.printTwo(!TextUtils.isEmpty(bean.goods_production_date) ? "生产日期：" + bean.goods_production_date : "", mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day) ? "保质期：" + bean.expire_day : "", textSize);
                                    }
                                    break;
                                case 2:
                                    long time = System.currentTimeMillis();
                                    long randomTime = Random.getRandom(time - (3 * 24 * 60 * 60 * 1000L), time);
                                    String productDate = Date.getYmd(randomTime);
                                    PrintUtils.printTwo("生产日期：" + productDate, mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day) ? "保质期：" + bean.expire_day : "", textSize);
                                    break;
                                default:
                                    if (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) {
                                        PrintUtils.printTwo("", mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day) ? "保质期：" + bean.expire_day : "", textSize);
                                    }
                                    break;
                            }

                        }

                        i++;
                    }

                    break;
                case 0:
                    String tv = bean.goods_type_text + "(" + bean.num + "种)";
                    if (dealerId == 11382) {//特定经销商
                        printTxt(tv, 1, 2, 1);
                    } else
                        printTxt(tv, 1, 1, textSize);
                    break;
            }
        }
    }

    /**
     * 冷链
     */
    public final void print4Cold(int textSize) throws Exception {
        // Cold-chain four-column table of name, quantity-unit, price and amount. Barcode, dates,
        // expiry and note follow each unit row rather than each goods. A null goods list skips the
        // title row too.
        if (header.goods == null) {
            return;
        }

        printColumn("商品", "数量", "单价", "金额", textSize);

        int dealerId = SharedPref.getInstance(ToastUtils. getApp()).getInt("dealer_id", 0);

        for (PrintGoods bean : header.goods) {
            switch (bean.getItemType()) {
                case 1: {
                    if (bean.unit_list != null) {

                        int i = 0;

                        for (PrintGoods.UnitBean item : bean.unit_list) {
                            String attr = "";
                            if (!TextUtils.isEmpty(item.goods_child_attr)) {
                                attr = "(" + item.goods_child_attr + ")";
                            }

                            // The name fills the first column only on the first unit. For example,
                            // two units print the name beside the first and a blank beside the
                            // second.
                            printColumn(i == 0 ? bean.goods_name : "", item.quantity + item.unit_name + attr, item.goods_price, item.goods_money, textSize);

                            if (!TextUtils.isEmpty(item.unit_code)) {
                                // Production dates depend on the barcode branch. With printCode 2,
                                // the code and date share a two-column row, and the default
                                // product prints the code alone. With 1 or 3 only the barcode
                                // image is printed, without a date, and other modes print nothing.
                                // Without a code, the date is printed alone according to product.
                                switch (mSetting.printCode) {
                                    case 1:
                                        printBarCode(67, item.unit_code, 3, 30, 0, 0);
                                        break;
                                    case 2:
                                        switch (mSetting.product) {
                                            case 1: {
                                                printColumn("条码：" + item.unit_code, !TextUtils.isEmpty(bean.goods_production_date) ? "生产日期：" + bean.goods_production_date : "", textSize);
                                                printEnter();
                                            }
                                            break;
                                            case 2: {
                                                long time = System.currentTimeMillis();
                                                long randomTime = Random.getRandom(time - (3 * 24 * 60 * 60 * 1000L), time);
                                                String productDate = Date.getYmd(randomTime);
                                                printColumn("条码：" + item.unit_code, "生产日期：" + productDate, textSize);
                                                printEnter();
                                            }
                                            break;
                                            default: {
                                                printTxt("条码：" + item.unit_code);
                                                printEnter();
                                            }
                                            break;
                                        }
                                        break;
                                    case 3:
                                        printBarCode(67, item.unit_code, 3, 30, 2, 0);
                                        break;
                                    default:
                                        break;
                                }
                            } else {//不需要条码
                                switch (mSetting.product) {
                                    case 1: {
                                        if (!TextUtils.isEmpty(bean.goods_production_date)) {
                                            printTxt("生产日期：" + bean.goods_production_date);
                                            printEnter();
                                        }
                                    }
                                    break;
                                    case 2: {
                                        long time = System.currentTimeMillis();
                                        long randomTime = Random.getRandom(time - (3 * 24 * 60 * 60 * 1000L), time);
                                        String productDate = Date.getYmd(randomTime);
                                        printTxt("生产日期：" + productDate);
                                        printEnter();
                                    }
                                    break;
                                }
                            }

                            // Expiry is read from the goods, not the unit, so the same expiry line
                            // repeats under every unit row, as does any unit note.
                            if (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) {//保质期
                                printTxt("保质期：" + bean.expire_day);
                                printEnter();
                            }

                            if (!TextUtils.isEmpty(item.info)) {//备注
                                printTxt("备注：" + item.info);
                                printEnter();
                            }

                            i++;
                        }
                    }
                }
                // This dash sits inside case 1 after the braces, so it ends every goods entry even
                // when unit_list is null, but never a category heading.
                printDashSingle();
                printEnter();
                break;
                case 0: {
                    String tv = bean.goods_type_text + "(" + bean.num + "种)";
                    if (dealerId == 11382) {//特定经销商
                        printTxt(tv, 1, 2, 1);
                    } else
                        printTxt(tv, 1, 1, textSize);
                }
                break;
            }
        }
    }
}
