/*
 * Extracts the first number from a string. The first digits-dot-digits match anywhere in the
 * string wins; otherwise the first integer run is used; otherwise the result is an empty string.
 */
package com.alvolix.businessman.utils.voiceplay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static String getMoney(String key){
        String value="";

        // For example, "paid 12 then 3.50" yields "3.50", because the decimal search scans the
        // whole string before the integer search runs; "paid 12" yields "12".
        Pattern pattern_f = Pattern.compile("(\\d+\\.\\d+)");
        Matcher matcher_f = pattern_f.matcher(key);
        if (matcher_f.find()) {
            if(matcher_f.group(1)!=null){
                value=matcher_f.group(1);
            }
        } else {
            Pattern pattern_i = Pattern.compile("(\\d+)");
            Matcher matcher_i = pattern_i.matcher(key);
            if(matcher_i.find()){
                if(matcher_i.group(1)!=null){
                    value=matcher_i.group(1);
                }
            }else{
                value="";
            }
        }
        return value;
    }
}
