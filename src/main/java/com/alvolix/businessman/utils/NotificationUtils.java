/*
 * Builds and posts status-bar notifications from options gathered beforehand. The setters only
 * store values in fields. sendNotification reads those fields into a NotificationCompat builder
 * and posts the result through a NotificationManager that is looked up once and then reused. On
 * Android 8+ the channel's sound and vibration come from whatever the fields hold when the channel
 * is first made. Fields are never reset after a send, so reusing one instance carries its options
 * into later notifications.
 */
package com.alvolix.businessman.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏消息: collects the options through the setters (each returns this for chaining) and posts
 * the notification with sendNotification. On Android 8+ it goes to the "order" channel, created
 * here with high importance and the given sound and vibration the first time.
 */
public class NotificationUtils extends ContextWrapper {

    public static final String CHANNEL_ID = "order";
    public static final String CHANNEL_NAME = "订单通知";

    /**
     * Starts null; getManager fills it on first use and returns the same instance afterwards.
     */
    private NotificationManager mManager;
    private PendingIntent mContentIntent;
    private String mTicker;
    private Uri mSound;
    /**
     * On Android 8+ the channel's importance decides how intrusive the notification is, so this
     * value mainly matters on older versions.
     */
    private int mPriority = NotificationCompat.PRIORITY_DEFAULT;
    private long[] mVibrate;
    /**
     * Zero means unset, and sendNotification then keeps the builder's default time and show-when
     * setting.
     */
    private long mWhen;
    private boolean mOnlyAlertOnce;
    private boolean mOngoing;

    public NotificationUtils(Context base) {
        super(base);
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public NotificationUtils setContentIntent(PendingIntent contentIntent) {
        mContentIntent = contentIntent;
        return this;
    }

    public NotificationUtils setTicker(String ticker) {
        mTicker = ticker;
        return this;
    }

    public NotificationUtils setSound(Uri sound) {
        mSound = sound;
        return this;
    }

    /** One of Notification.PRIORITY_* (-2..2). */
    public NotificationUtils setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public NotificationUtils setVibrate(long[] vibrate) {
        mVibrate = vibrate;
        return this;
    }

    public NotificationUtils setWhen(long when) {
        mWhen = when;
        return this;
    }

    public NotificationUtils setOnlyAlertOnce(boolean onlyAlertOnce) {
        mOnlyAlertOnce = onlyAlertOnce;
        return this;
    }

    /** True makes the notification stay until it is cancelled by id. */
    public NotificationUtils setOngoing(boolean ongoing) {
        mOngoing = ongoing;
        return this;
    }

    /**
     * Posts (or replaces) the notification with this id; a click fires the content intent and
     * removes it unless it is ongoing.
     */
    public void sendNotification(int id, String title, String content, int smallIcon) {
        // On Android 8+ a notification whose channel does not exist is not shown, so the channel
        // is ensured before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        // Auto-cancel is always the inverse of ongoing. With ongoing false, a tap removes the
        // notification; with ongoing true, it stays after a tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setPriority(mPriority)
                .setOnlyAlertOnce(mOnlyAlertOnce)
                .setOngoing(mOngoing)
                .setAutoCancel(!mOngoing);
        // Each optional field is applied only when set, so unset options keep the builder's
        // defaults.
        if (mContentIntent != null) {
            builder.setContentIntent(mContentIntent);
        }
        if (mTicker != null) {
            builder.setTicker(mTicker);
        }
        if (mSound != null) {
            builder.setSound(mSound);
        }
        if (mVibrate != null) {
            builder.setVibrate(mVibrate);
        }
        // A when of 0 is read as unset. Any other value sets the timestamp and also turns on its
        // display.
        if (mWhen != 0) {
            builder.setWhen(mWhen).setShowWhen(true);
        }
        Notification notification = builder.build();
        // Notifying again with the same id replaces the shown notification instead of adding a
        // second one.
        getManager().notify(id, notification);
    }

    private void createChannel() {
        // An already registered channel is left as it is, because the system keeps a channel's
        // sound and vibration once it is created. Values set later only affect a notification's
        // own builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getManager().getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        if (mSound != null) {
            // The sound is tagged as notification audio, so it plays through the notification
            // stream's volume.
            channel.setSound(mSound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        if (mVibrate != null) {
            // Vibration is switched on explicitly along with the pattern, so the channel actually
            // uses the given pattern.
            channel.enableVibration(true);
            channel.setVibrationPattern(mVibrate);
        }
        getManager().createNotificationChannel(channel);
    }
}
