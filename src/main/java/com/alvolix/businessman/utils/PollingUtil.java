package com.alvolix.businessman.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 轮询: runs a task every interval milliseconds on the given handler until it is ended.
 */
public class PollingUtil {

    private final Handler mHandler;
    private final Map<Runnable, Runnable> mTaskMap = new HashMap<>();

    public PollingUtil(Handler handler) {
        mHandler = handler;
    }

    /**
     * @param runnable      the task
     * @param interval      milliseconds between runs
     * @param runImmediately true runs it once right away, false waits one interval first
     */
    public void startPolling(final Runnable runnable, final long interval, boolean runImmediately) {
        if (runImmediately) {
            runnable.run();
        }
        Runnable task = mTaskMap.get(runnable);
        if (task == null) {
            task = new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    mHandler.postDelayed(this, interval);
                }
            };
            mTaskMap.put(runnable, task);
        }
        endPolling(runnable);
        mHandler.postDelayed(task, interval);
    }

    public void endPolling(Runnable runnable) {
        Runnable task = mTaskMap.get(runnable);
        if (task != null) {
            mHandler.removeCallbacks(task);
        }
    }
}
