/*
 * Watches the system's volume-changed broadcast and passes the music stream's current level to a
 * listener. registerReceiver attaches one receiver to the context given at construction. That
 * receiver drops broadcasts for other streams, then reads the level from AudioManager rather than
 * from the intent. The listener can be set or replaced at any time, because it is read on each
 * broadcast. unregisterReceiver detaches the receiver and clears it, so registerReceiver can later
 * attach a fresh one.
 */
package com.alvolix.businessman.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 媒体音量监听: reports the new music-stream volume whenever the system changes it, between
 * registerReceiver and unregisterReceiver.
 */
public class VolumeChangeObserver {

    /**
     * The receiver's filter and its action check both use this string.
     */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context mContext;
    private final AudioManager mAudioManager;
    private VolumeChangeListener mVolumeChangeListener;
    private BroadcastReceiver mReceiver;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        // Looked up through the application context, so the AudioManager does not depend on the
        // given context's lifetime.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCurrentMusicVolume() {
        // Returns -1 when there is no AudioManager; the receiver treats a negative level as "do
        // not report".
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    public int getMaxMusicVolume() {
        // Returns 15 when there is no AudioManager.
        return mAudioManager != null ? mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
    }

    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    public void registerReceiver() {
        // A second call while registered does nothing, so one observer never holds two receivers.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the stream-type extra yields -1, which never equals
                // STREAM_MUSIC, so it is ignored.
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && mVolumeChangeListener != null) {
                    int volume = getCurrentMusicVolume();
                    if (volume >= 0) {
                        mVolumeChangeListener.onVolumeChanged(volume);
                    }
                }
            }
        };
        // Registered on mContext, so unregisterReceiver must run on the same instance before that
        // context goes away.
        mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        if (mReceiver != null) {
            try {
                // Unregistering a receiver the context no longer holds throws
                // IllegalArgumentException, and that exception is swallowed.
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            // Cleared even after the exception, so the next registerReceiver registers again.
            mReceiver = null;
        }
    }

    public interface VolumeChangeListener {
        /** @param volume the music-stream volume now */
        void onVolumeChanged(int volume);
    }
}
