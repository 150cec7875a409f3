/*
 * Builds a fixed list of special qualification document types once, when the class loads, and
 * hands it out through one static getter; each entry pairs a display label with a string code from
 * "1" to "14".
 */
package com.ixrotro.smell.shop.util;

import com.ixrotro.smell.shop.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开店相关工具类
 */
public class OpenShopUtil {

    /**
     * Filled only by the static block; the getter returns this same list, so any caller that
     * changes it changes what every later caller sees.
     */
    private static List<SelectBean> specialQualificationDocumentTypeList;//顶级分类：【特殊资质】对应的餐饮资质证照信息集合

    static {
        // The field has no initializer, so it is null when this block runs; the check creates the
        // list, and entries are then added in code order, which is the order callers see.
        if (specialQualificationDocumentTypeList == null) {
            specialQualificationDocumentTypeList = new ArrayList<>();
        }
        specialQualificationDocumentTypeList.add(new SelectBean("食品流通许可证","1"));
        specialQualificationDocumentTypeList.add(new SelectBean("食品卫生许可证","2"));
        specialQualificationDocumentTypeList.add(new SelectBean("食品经营许可证","3"));
        specialQualificationDocumentTypeList.add(new SelectBean("食品生产许可证","4"));
        specialQualificationDocumentTypeList.add(new SelectBean("非特殊用途化妆品备案","5"));
        specialQualificationDocumentTypeList.add(new SelectBean("特殊用途化妆品卫生许可批件","6"));
        specialQualificationDocumentTypeList.add(new SelectBean("互联网药品信息服务资格证","7"));
        specialQualificationDocumentTypeList.add(new SelectBean("互联网药品交易服务资格证","8"));
        specialQualificationDocumentTypeList.add(new SelectBean("药品经营许可证","9"));
        specialQualificationDocumentTypeList.add(new SelectBean("医疗器械经营许可证","10"));
        specialQualificationDocumentTypeList.add(new SelectBean("出版物经营许可证","11"));
        specialQualificationDocumentTypeList.add(new SelectBean("音像制品经营许可证","12"));
        specialQualificationDocumentTypeList.add(new SelectBean("农药-营业执照","13"));
        specialQualificationDocumentTypeList.add(new SelectBean("农药经营许可证","14"));
    }

    public static List<SelectBean> getSpecialQualificationDocumentTypeList() {
        return specialQualificationDocumentTypeList;
    }

}
