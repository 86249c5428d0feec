package com.alvolix.businessman.entity

/**
 *  店铺总体评价 实体
 */
class EvaluationShopOverallRatingBean {
    /**
     * "storeId": 77,  //
     * "storeName": //店铺名字
     * "storeSatisfactionTotalAvg": 5, //综合体验
     * "storeSatisfactionTasteAvg": 5, //商品口感
     * "storeSatisfactionPackAvg": 5,//商品包装
     * "storeSatisfaction": 100 //评价比列
     */
    var storeId :Int?=null
    var storeName:String?=null
    /**
     * Averages default to 5.0 and storeSatisfaction to 100.0, so missing data reads as full marks.
     */
    var storeSatisfactionTotalAvg:Double?=5.0
    var storeSatisfactionTasteAvg:Double?=5.0
    var storeSatisfactionPackAvg:Double?=5.0
    var storeSatisfaction:Double?=100.0
}
