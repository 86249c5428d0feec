/*
 * Maps a tab gravity string, matched against SimpleDropMenuGravity's center, left and right
 * values, to an Android Gravity constant, logging which branch was taken.
 */
package com.alvolix.businessman.view.dropdownmenu;

import android.util.Log;
import android.view.Gravity;

public class GravityType {
    public static int getGravity(String tabGravity) {
        //用于改变 菜单标题的显示位置
        if(SimpleDropMenuGravity.center.getGravity().equals(tabGravity)){
            Log.e("tabGravity", "center");
            return Gravity.CENTER;
        } else if(SimpleDropMenuGravity.left.getGravity().equals(tabGravity)){
            Log.e("tabGravity", "left");
            return Gravity.LEFT;
        } else if(SimpleDropMenuGravity.right.getGravity().equals(tabGravity)){
            Log.e("tabGravity", "right");
            return Gravity.RIGHT;
        } else{
            // Null or unknown strings land here without error, because equals is called on the
            // enum's value, and get LEFT.
            Log.e("tabGravity", "default");
            return Gravity.LEFT;
        }
    }
}
