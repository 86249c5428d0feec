/*
 * Computes the MD5 digest of a string with MessageDigest and renders it as lowercase hexadecimal,
 * turning each byte into two characters taken from hexDigits, so a digest gives 32 characters.
 */
package com.alvolix.businessman.utils.until;

import java.security.MessageDigest;

/**
 *  @Description: MD5加密类
 */
public class MD5Util {

    private static final String hexDigits[] = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * 转换字节数组为16进制字串
     * @param b 字节数组
     * @return 16进制字串
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }


    /**
     * 转换byte到16进制
     * @param b 要转换的byte
     * @return 16进制格式
     */
    private static String byteToHexString(byte b) {
        int n = b;
        // Java bytes are signed, and adding 256 maps -1 to 255, which splits into d1 = 15 and d2 =
        // 15 and gives "ff".
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    /**
     * 计算字符串的MD5值。
     * @param source 字符串
     * @param charurl 字符集，为空时使用默认字符集
     * @return 16进制的MD5字串，出错时返回原字符串
     */
    public static String MD5Encode(String source,String charurl){
        String result = null;
        try {
            result = new String(source);
            MessageDigest md = MessageDigest.getInstance("MD5");

            // A null or empty charset falls back to the platform default through getBytes().
            if(charurl==null||"".equals(charurl)){
                result = byteArrayToHexString(md.digest(result.getBytes()));
            }else{
                result = byteArrayToHexString(md.digest(result.getBytes(charurl)));
            }
        } catch (Exception ex) {

        }
        // Any exception is swallowed: result then still holds the copy of source, or null when
        // source is null.
        return result;
    }

}
