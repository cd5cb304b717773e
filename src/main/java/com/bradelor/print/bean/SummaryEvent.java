/*
 * Pairs the recycler rows of a summary with its summary bean, so both reach the summary printer as
 * one object.
 */
package com.bradelor.print.bean;

import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.util.List;

public class SummaryEvent {
    public List<MultipleItemEntity> entityList;
    public SummaryGoodsBean summarydata;
}
