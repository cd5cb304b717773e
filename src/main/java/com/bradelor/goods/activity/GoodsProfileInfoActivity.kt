/*
 * Shows a goods profile screen: on start it reads the "id" extra and asks the presenter to load
 * that goods record. initInfo takes one GoodsProfileBean and fills the header, the purchase-in,
 * purchase-return and sales summary blocks, and a name/value list. It then passes the bean's
 * data_list to setSaleList, which draws two line series on line_chart. getMin is a helper that
 * setSaleList uses to find the left axis minimum.
 */
package com.bradelor.goods.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.recyclerview.widget.LinearLayoutManager

import com.bradelor.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.bradelor.commen.imageloader.GlideUtils
import com.bradelor.commen.log.XLog
import com.bradelor.commen.mvp.XActivity
import com.bradelor.goods.adapter.GoodsProfileInfoAdapter
import com.bradelor.goods.bean.GoodsProfileBean
import com.bradelor.goods.bean.NameValueBean
import com.bradelor.goods.present.GoodsProfileInfoPresent

import kotlinx.android.synthetic.main.activity_goods_profile_info.*

import java.text.DecimalFormat
import java.util.ArrayList

/**
 * 描述：商品档案
 */
class GoodsProfileInfoActivity : XActivity<GoodsProfileInfoPresent>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_goods_profile_info
    }

    override fun newP(): GoodsProfileInfoPresent {
        return GoodsProfileInfoPresent()
    }

    /**
     * Sets up the toolbar, then requests the data; whatever getStringExtra returns for "id",
     * including null when the extra is absent, is passed unchanged to getGoodsInfo.
     */
    override fun initData(savedInstanceState: Bundle?) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back)
        toolbar_title.text = "商品档案"
        val id = intent.getStringExtra("id")
        p.getGoodsInfo(id)
    }

    override fun initListener() {
        toolbar_left.setOnClickListener { finish() }

    }

    /**
     * Fills every section from a single bean and calls setSaleList last. Calling it again rebuilds
     * the list adapter and the chart rather than updating them.
     */
    fun initInfo(info: GoodsProfileBean) {
        val goods = info.info
        tv_brand.text = goods.brand_name
        GlideUtils.load(context, goods.img, iv_goods_img)
        // Name and specs are joined by one space, and the spans split at goods_name.length: for
        // "Cola" and "500ml", indexes 0–4 stay full size in dark grey, and 4–10 (the space plus
        // the specs) are drawn at 0.857 size in light grey.
        var goodsName = SpannableString(goods.goods_name + " " + goods.specs)
        goodsName.setSpan(RelativeSizeSpan(1f), 0, goods.goods_name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        goodsName.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, goods.goods_name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        goodsName.setSpan(RelativeSizeSpan(0.857f), goods.goods_name.length, goodsName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        goodsName.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), goods.goods_name.length, goodsName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_goods_name.text = goodsName

        tv_time.text = "最近30天(${info.day_30})"

        // Builds one summary line by appending labelled values; bill_num follows the total with
        // only a space before it and no label.
        tv_in_info.text = "总额" + info.purch_res.goods_money
        tv_in_info.append("  ")
        tv_in_info.append(info.purch_res.bill_num)
        tv_in_info.append("  数量")
        tv_in_info.append(info.purch_res.goods_num)
        tv_in_info.append("  每单")
        tv_in_info.append(info.purch_res.price_bill)
        tv_in_info.append("  进价")
        tv_in_info.append(info.purch_res.price_unit)

        // Each tile shows its value on the first line and its caption on the second.
        tv_in_stock_num.text = info.purch_res.goods_num.toString() + "\n入库数量"
        tv_in_stock_money.text = info.purch_res.goods_money.toString() + "\n入库金额"
        tv_in_order.text = info.purch_res.bill_num.toString() + "\n数据量"
        tv_in_money.text = info.purch_res.price_bill.toString() + "\n平均金额"
        tv_in_num.text = info.purch_res.price_unit.toString() + "\n平均进价"

        // Same layout as the purchase-in block, filled from purch_ret instead of purch_res.
        tv_out_info.text = "总额" + info.purch_ret.goods_money
        tv_out_info.append("  ")
        tv_out_info.append(info.purch_ret.bill_num)
        tv_out_info.append("  数量")
        tv_out_info.append(info.purch_ret.goods_num)
        tv_out_info.append("  每单")
        tv_out_info.append(info.purch_ret.price_bill)
        tv_out_info.append("  进价")
        tv_out_info.append(info.purch_ret.price_unit)

        tv_out_stock_num.text = info.purch_ret.goods_num.toString() + "\n采购退货数量"
        tv_out_stock_money.text = info.purch_ret.goods_money.toString() + "\n采购退货金额"
        tv_out_order.text = info.purch_ret.bill_num.toString() + "\n数据量"
        tv_out_money.text = info.purch_ret.price_bill.toString() + "\n平均金额"
        tv_out_num.text = info.purch_ret.price_unit.toString() + "\n平均退价"


        // Sales summary line: total money, then order count, customer count and amount per
        // customer, each with its label.
        tv_sale_info.text = "总金额" + info.sale_summ.zong_money
        tv_sale_info.append("  销售")
        tv_sale_info.append(info.sale_summ.order_count)
        tv_sale_info.append("  客户")
        tv_sale_info.append(info.sale_summ.cust_count)
        tv_sale_info.append("  客均金额")
        tv_sale_info.append(info.sale_summ.cust_amount)

        // This tile stacks four lines: the gross profit label, its value, the margin label and the
        // margin value.
        tv_sale1.text = "毛利\n" + info.sale_summ.maoli + "\n毛利率\n" + info.sale_summ.rate
        tv_sale2.text = info.sale_summ.sale_money.toString() + "\n销常+特价"
        tv_sale3.text = info.sale_summ.goods_money.toString() + "\n还货\n" + info.sale_summ.goods_deposit + "\n预存款"
        tv_sale4.text = info.sale_summ.goods_return.toString() + "\n退货"
        tv_sale5.text = info.sale_summ.goods_chengben.toString() + "\n成本"


        // A new adapter is created on each call, so any earlier list content is dropped.
        rcv_info.layoutManager = LinearLayoutManager(this)
        var adapter = GoodsProfileInfoAdapter()
        rcv_info.adapter = adapter
        var list = ArrayList<NameValueBean>()
        // Joins the barcodes one per line; the isNotEmpty check keeps a newline out of the front,
        // so ["A","B"] gives "A\nB" and an empty unit_code gives "".
        var code = StringBuilder()
        for (item in goods.unit_code) {
            if (code.isNotEmpty()) {
                code.append("\n")
            }
            code.append(item)
        }

        list.add(NameValueBean("单位换算：", goods.goods_convert))
        list.add(NameValueBean("商品条码：", code.toString()))
        list.add(NameValueBean("保质期：", goods.expire_day))
        list.add(NameValueBean("产地：", goods.origin_place))
        list.add(NameValueBean("成本价：", goods.base_price))
        list.add(NameValueBean("可用库存：", goods.balance_count.toString() + ",成本货值" + goods.balance_amount))
        list.add(NameValueBean("日均销售：", info.sale_quantity))
        list.add(NameValueBean("可销天数：", info.sale_quantity_day))
        // Price range with the default unit on both ends: min 2, max 5 and unit "box" give
        // "2/box-5/box".
        list.add(NameValueBean("开单区间：", info.min_price.toString() + "/" + info.default_unit.unit_name + "-" + info.max_price + "/" + info.default_unit.unit_name))
        list.add(NameValueBean("最近采购：", info.last_purch.date.toString() + " " + info.last_purch.quantity + " " + info.last_purch.money))

        // setNewInstance hands the built list to the adapter as its data.
        adapter.setNewInstance(list)

        setSaleList(info.data_list)

    }


    /**
     * Plots goods_money and goods_return for each entry against its list index. A null or empty
     * list returns without touching the chart, so whatever it showed before stays.
     */
    fun setSaleList(list: List<GoodsProfileBean.DataListBean>?) {
        if (list != null && list.size > 0) {
            line_chart.description.isEnabled = false
            var entries: ArrayList<Entry> = ArrayList()
            var entries2: ArrayList<Entry> = ArrayList()
            // The i == 0 check makes the first entry set min, so the starting 0f never wins:
            // entries (3,1) and (5,2) give min 1.
            var min = 0f
            for (i in list.indices) {
                val item = list[i]
                var curMin = getMin(item.goods_money, item.goods_return)
                if (i == 0 || min > curMin) {
                    min = curMin
                }
                entries.add(Entry(i.toFloat(), item.goods_money))
                entries2.add(Entry(i.toFloat(), item.goods_return))
            }
            var set1: LineDataSet
            // First series: goods_money in blue, drawn as straight segments with no circles and no
            // value labels.
            set1 = LineDataSet(entries, "")
            val colorSecondary = Color.parseColor("#0070D2")
            set1.setCircleColor(colorSecondary)
            set1.setDrawCircles(false)
            set1.color = colorSecondary
            set1.setDrawCircleHole(false)
            set1.setDrawValues(false)
            set1.setDrawVerticalHighlightIndicator(false)
            set1.setDrawHorizontalHighlightIndicator(true)
            set1.setDrawHighlightIndicators(false)
            set1.mode = LineDataSet.Mode.LINEAR
            val data: LineData = LineData(set1)
            data.setDrawValues(false)
            data.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    XLog.d("value = $value")
                    return super.getFormattedValue(value)
                }
            })

            // Second series: goods_return in light blue, styled the same way as the first.
            val set2 = LineDataSet(entries2, "")
            val colorSecondary2 = Color.parseColor("#6FCFDB")
            set2.setCircleColor(colorSecondary2)
            set2.setDrawCircles(false)
            set2.color = colorSecondary2
            set2.setDrawCircleHole(false)
            set2.setDrawValues(false)
            set2.setDrawVerticalHighlightIndicator(false)
            set2.setDrawHorizontalHighlightIndicator(true)
            set2.setDrawHighlightIndicators(false)
            set2.mode = LineDataSet.Mode.LINEAR
            val data2: LineData = LineData(set2)
            data2.setDrawValues(false)
            data2.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    XLog.d("value = $value")
                    return super.getFormattedValue(value)
                }
            })

            // Only this combined data, holding both series, is assigned to the chart.
            val linedata = LineData(set1, set2)

            line_chart.data = linedata


            val xAxis = line_chart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.labelCount = 6
            // Passing true forces exactly six evenly spaced labels, so label positions can fall
            // between entry indexes.
            xAxis.setLabelCount(6, true)
            xAxis.granularity = 1f
            //不显示轴网格
            xAxis.setDrawGridLines(false)
            //修改X轴坐标显示
            xAxis.valueFormatter = object : ValueFormatter() {
                // The value is truncated to an index. Position 0 and any index at or past
                // list.size give "". With 10 entries, labels at 0,2,4,6,8,10 show "", create_at of
                // 2,4,6,8 and "".
                override fun getFormattedValue(value: Float): String {
                    if (value != 0f) {
                        if (value.toInt() < list.size) {
                            return list[value.toInt()].create_at
                        }
                    }
                    return ""
                }
            }
            xAxis.xOffset = 20f
            xAxis.axisMinimum = 0f
            // The last entry sits at size−1, so the maximum leaves one empty unit after the final
            // point.
            xAxis.axisMaximum = list.size.toFloat()
            xAxis.textColor = Color.parseColor("#333333")
            xAxis.textSize = 11f          //修改文字大小
            val rightAxis = line_chart.axisRight
            rightAxis.isEnabled = false
            //获取左边的轴线
            val leftAxis = line_chart.axisLeft
            //显示网格线
            leftAxis.setDrawGridLines(true)
            leftAxis.gridColor = Color.parseColor("#DFDFDF")
            // Starting the axis at the smallest plotted value keeps both lines fully visible,
            // including negative values.
            leftAxis.axisMinimum = min
            // Asks for five labels without forcing them, so the chart may pick rounder steps.
            leftAxis.setLabelCount(5, false)
            leftAxis.setDrawZeroLine(false)
            leftAxis.textColor = Color.parseColor("#333333")
            leftAxis.textSize = 11f
            leftAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String? {
                    return if (value == 0f) {
                        "0"
                    } else {
                        // The value is printed as is, with at most three decimals plus the suffix:
                        // 1.25 gives "1.25千元" and 2.0 gives "2千元".
                        DecimalFormat("#.###").format(value) + "千元"
                    }
                }
            }
            val legend = line_chart.legend //比例图标示，就是那个一组y的value的
            line_chart.extraBottomOffset = 10f // 距离底部的距离

            legend.isEnabled = false

            // Recalculates the chart from the new data, then requests a redraw.
            line_chart.notifyDataSetChanged()
            line_chart.invalidate()
        }
    }

    /**
     * Returns the smaller value; on a tie, or when either value is NaN, the comparison is false
     * and a is returned.
     */
    fun getMin(a: Float, b: Float): Float {
        return if (a > b) {
            b
        } else {
            a
        }
    }

}
