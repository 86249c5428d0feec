package com.alvolix.businessman.utils.voiceplay;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.alvolix.businessman.utils.klog.KLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 语音播报: plays the asset clips (VoiceConstants.FILE_PATH) that VoiceTextTemplate lists for a
 * text, one after another. Broadcasts are queued on one worker thread, so two orders arriving
 * together are announced in turn rather than over each other.
 */
public class VoicePlay {

    /** Longest wait for one clip before going on with the next. */
    private static final long CLIP_TIMEOUT_SECONDS = 30;

    private static volatile VoicePlay sInstance;

    private final Context mContext;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private VoicePlay(Context context) {
        mContext = context.getApplicationContext();
    }

    public static VoicePlay with(Context context) {
        if (sInstance == null) {
            synchronized (VoicePlay.class) {
                if (sInstance == null) {
                    sInstance = new VoicePlay(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Queues a broadcast; "101" plays sound/tts_101.mp3 (see VoiceBuilder for how the text is
     * reduced to the number it names).
     */
    public void play(String text) {
        if (text == null) {
            return;
        }
        final List<String> voices = VoiceTextTemplate.genVoiceList(
                new VoiceBuilder.Builder().money(text).builder());
        if (voices.isEmpty()) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (String voice : voices) {
                    playClip(String.format(VoiceConstants.FILE_PATH, voice));
                }
            }
        });
    }

    /** Plays one asset and blocks the worker until it ends or fails. */
    private void playClip(String fileName) {
        final CountDownLatch done = new CountDownLatch(1);
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor fd = null;
        try {
            fd = FileUtils.getAssetFileDescription(mContext, fileName);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    done.countDown();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    done.countDown();
                    return true;
                }
            });
            player.prepare();
            player.start();
            done.await(CLIP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            KLog.e("语音播报失败 " + fileName + ": " + e);
        } finally {
            player.release();
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                    // nothing more to free
                }
            }
        }
    }
}
