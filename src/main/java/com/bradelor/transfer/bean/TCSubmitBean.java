/*
 * Holds one goods line to submit: ids, name, quantity, price, spec, unit and child id, with
 * quantity and price kept as strings.
 */
package com.bradelor.transfer.bean;

public class TCSubmitBean {

        public TCSubmitBean() {
        }

        /**
         * Starts goodsDate as an empty string rather than null, but leaves goods_child_attr null;
         * the no-argument constructor leaves goodsDate null as well.
         */
        public TCSubmitBean(int goodsId, String goodsName, String goodsNum, String goodsPrice, String goodsSpec, String goodsUnit, int id, int unitID, String goodsChildId,int goods_type) {
            this.goodsDate = "";
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.goodsNum = goodsNum;
            this.goodsPrice = goodsPrice;
            this.goodsSpec = goodsSpec;
            this.goodsUnit = goodsUnit;
            this.id = id;
            this.unitID = unitID;
            this.goodsChildId = goodsChildId;
            this.goods_type=goods_type;
        }

        public String goodsDate;//生产日期
        public int goodsId;
        public String goodsName;
        public String goodsNum;
        public String goodsPrice;
        public String goodsSpec;
        public String goodsUnit;
        public int id;
        public int unitID;
        public String goodsChildId;
        public String goods_child_attr;
        public int goods_type;
    }
