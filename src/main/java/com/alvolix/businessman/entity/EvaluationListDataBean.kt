/*
 * Holds one page of evaluation records. The outer class carries the paging numbers and the list of
 * records. The nested ListBean carries one evaluation: its user, order, rider and store ratings,
 * photos and store reply. Every property is a mutable var that can hold null.
 */
package com.alvolix.businessman.entity

class EvaluationListDataBean {
    /**
     * list : 评价列表
     * totalCount : 11
     * pageSize : 10
     * pageId : 1
     * curSize : 1
     * rechageType : null
     * isClose : null
     * exclUrl : null
     * map : null
     * strMap : null
     */


    var totalCount: Int? = null
    /**
     * These stay null until set, so any page arithmetic based on them needs a null check first.
     */
    var pageSize: Int? = null
    var pageId: Int? = null
    var curSize: Int? = null
    /**
     * These are typed as Any? with no structure, so reading them needs a cast to whatever type is
     * actually stored.
     */
    var rechageType: Any? = null
    var isClose: Any? = null
    var exclUrl: Any? = null
    var map: Any? = null
    var strMap: Any? = null
    /**
     * This is null rather than empty when unset, so a missing list and an empty page are different
     * states.
     */
    var list: List<ListBean>? = null

    class ListBean {
        /**
         * evaluateId : 17
         * userId : 40
         * userPic : null
         * anonymity : 0
         * orderId : 574
         * orderTransportType:订单配送方式 10 自提 20 校园跑腿
         * serivceOrderId : null
         * horsemanSatisfaction : 10
         * horsemanSatisfactionLabel : {"label":[{"label":"标签1"},{"label":"标签2"},{"label":"标签3"},{"label":"标签4"},{"label":"标签5"}]}
         * storeId : 77
         * storeSatisfactionTotal : 5
         * storeSatisfactionTaste : 5
         * storeSatisfactionPack : 5
         * storeSatisfactionPicAdd : 图片地址，逗号分隔
         * storeSatisfactionPicAddList : 图片地址列表
         * isDelete : 0
         * createUserId : 40
         * updateUserId : -4096
         */


        var evaluateId: Int? = null
        var userId: Int? = null
        var userName: String? = null
        var userPhone: String? = null
        var userPic: String? = null
        var anonymity: Int? = null
        var orderId: Int? = null //订单id
        var orderNum: String?=null//订单编号
        var orderTransportType: Int? = null
        var serivceOrderId: Int? = null
        var horsemanSatisfaction: Int? = null
        /**
         * This is Any? because the doc comment shows it as a nested label object, so reading the
         * labels needs a cast.
         */
        var horsemanSatisfactionLabel: Any? = null
        var horsemanSatisfactionDetail: Any? = null
        var storeId: Int? = null
        var schoolId: Int? = null
        var canteenId: Int? = null
        var workId: Int? = null
        /**
         * Unlike the other fields, the three store scores start at 5.0, so an unset score reads as
         * 5.0 rather than null.
         */
        var storeSatisfactionTotal: Double? = 5.0
        var storeSatisfactionTaste: Double? = 5.0
        var storeSatisfactionPack: Double? = 5.0
        var storeSatisfactionDetail: String? = null
        var storeSatisfactionPicAdd: String? = null
        /**
         * Per the doc comment, this is the list form of the comma-separated string above, and
         * nothing in the class keeps the two in sync.
         */
        var storeSatisfactionPicAddList: List<String>? = null
        var storeReply: String? = null
        var storeReplyTime: String? = null
        var isDelete: Int? = null
        var createUserId: Int? = null
        var updateUserId: Int? = null
        var createTime: String? = null
        var updateTime: String? = null

    }
}
