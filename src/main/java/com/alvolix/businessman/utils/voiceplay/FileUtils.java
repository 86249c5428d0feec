/*
 * Opens a file from the app's assets as an AssetFileDescriptor, for example to pass to an audio
 * player.
 */
package com.alvolix.businessman.utils.voiceplay;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public class FileUtils {

    /**
     * 获取本地media或者mp3的文件描述，为了播放音频的时候使用：AssetFileDescriptor
     */
    public static AssetFileDescriptor getAssetFileDescription(Context context, String fileName) throws IOException {
        // openFd throws an IOException if the asset is missing or stored compressed.
        AssetManager assetManager = context.getApplicationContext().getAssets(); // 得到AssetManager
        return assetManager.openFd(fileName);
    }

}
