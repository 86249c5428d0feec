package com.alvolix.businessman.entity

/**
 * 优惠券列表item  那个序号  对应  字段
 * */
class CouponListItemBean {
    //    "couponAmount": 201, //优惠券金额
    var couponAmount: String = ""

    //    "couponConditionAmount": 2,//使用条件(满足指定金额可用)
    var couponConditionAmount: String = "0"

    //    "couponValidity": "10", //有效期 （xxx 天到期）
    var couponValidity: String = "7"

    //    "couponCount": "2", //发放数量
    var couponCount: String = "-1"

    //    "couponUserType": "10",//领取人群
    var couponUserType: String = "10"

    //    "couponQuality": "10",//优惠券性质
    var couponQuality: String = "10"

    /**
     * storeCouponId, like every field here, is a String, even where the sample JSON shows a
     * number, so parse before arithmetic.
     */
    var storeCouponId: String = ""
}
