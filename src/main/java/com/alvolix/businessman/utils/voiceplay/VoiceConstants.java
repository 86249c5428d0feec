/*
 * Holds the format string for mp3 sound asset paths, filled in through %s.
 */
package com.alvolix.businessman.utils.voiceplay;

public class VoiceConstants {
    // 文件存放路径
    public static final String FILE_PATH = "sound/tts_%s.mp3";
}
