package com.ixrotro.smell.shop.bean;

/**
 * 收藏了本店商品的一条记录：用户昵称、收藏时间和商品图片、名称、价格。
 * Those fields (userNickName, time, goodImage, goodName, goodPrice) are exactly the reviewer and
 * product part of EvaluateInfoBean, so this class reuses them, getters and setters included.
 */
public class FollowGoodBean extends EvaluateInfoBean {

    public FollowGoodBean() {
    }
}
