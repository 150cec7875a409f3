package com.ixrotro.smell.shop.bean;

/**
 * 商品分析报表中的一项（visitors、sales、turnover、collection、conversion 的元素）。
 * number is a double because turnover is an amount of money; GoodAnalysisInfoActivity casts
 * each count sum back to int and keeps the turnover sum a double.
 */
public class GoodAnalysisInfoReportBean {

    private double number = 0;

    public GoodAnalysisInfoReportBean() {
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }
}
