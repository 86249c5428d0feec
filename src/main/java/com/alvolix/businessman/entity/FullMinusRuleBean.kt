package com.alvolix.businessman.entity

/**
 * 满减规则 实体
 * */
class FullMinusRuleBean {
    /**
     * -1 means unset. Both values are strings, so parse them before comparing.
     */
    var amount: String = "-1"//满
    var reduction: String = "-1"//减

}

/**
 * 上 {
"amount": 10,     amount   满多少
"reduction": 1    reduction    就减多少
}
 * */
