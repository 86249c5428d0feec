package com.alvolix.businessman.utils.until;

import java.text.DecimalFormat;

/**
 *  @Description: 公里数转换工具
 */

public class KmUtil {

    private static KmUtil INSTANCE;

    public static KmUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new KmUtil();
        }
        return INSTANCE;
    }

    /**
     * 把米数转换为公里数，保留两位
     *
     * @param distance 米
     * @return 公里数
     */
    public String getDistance(float distance) {
        // "#.00" drops the integer zero, hence the "0" prefix below: 1234 m gives "1.23km", 500 m
        // gives "0.50km".
        DecimalFormat df = new DecimalFormat("#.00");
        float kmDistance = distance / 1000;
        String string= df.format(kmDistance);
        if(string.startsWith(".")){
            string="0"+string;
        }
        string=string+"km";
        return string;
    }

    /**
     * 把 分 转换为元
     * @param money 单位 分
     * @return 单位 元
     */
    public String getMoney(Integer money) {
        // The absolute value is formatted and the sign added last, so -50 fen gives "-0.50" with
        // the zero before the point.
        float moneyYuan=(float)Math.abs(money)/ 100;
        DecimalFormat df = new DecimalFormat("#.00");
        String string=df.format(moneyYuan);
        if(moneyYuan<1){
            string="0"+string;
        }
        if(money<0){
            string="-"+string;
        }
        return string;
    }
    /**
     * 返回金额
     * to show :
     * |--------------------------------|
     * |              footer    <price> |
     * |--------------------------------|
     * <p>
     * like this:
     * |--------------------------------|
     * |              合计：  ￥83.57 元|
     * |--------------------------------|
     *
     * @param moneyYuan 单位 元
     * @return 单位 元，保留两位小数
     */
    public String getMoneyTwo(float moneyYuan) {
        DecimalFormat df = new DecimalFormat("#.00");
        String string = df.format(moneyYuan);
        if (moneyYuan < 1) {
            string = "0" + string;
        }
        return string;
    }
}
