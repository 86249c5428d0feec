package com.alvolix.businessman.view.loadsir.core;

import android.view.View;

import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面状态管理: the application registers the state pages once (beginBuilder()...commit()); a
 * screen then wraps a view with getDefault().register(..) and switches pages through the returned
 * LoadService.
 */
public class LoadSir {

    private static volatile LoadSir loadSir;

    private final List<LoadSirCallback> callbacks = new ArrayList<>();
    private Class<? extends LoadSirCallback> defaultCallback;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target view; the default page shows at once.
     */
    public LoadService register(View target, LoadSirCallback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    /**
     * Wraps the target view; the convertor maps results for LoadService.showWithConvertor.
     */
    public LoadService register(View target, LoadSirCallback.OnReloadListener onReloadListener,
                                Convertor convertor) {
        return new LoadService(target, onReloadListener, convertor, callbacks, defaultCallback);
    }

    private void setup(Builder builder) {
        callbacks.clear();
        callbacks.addAll(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    public static class Builder {
        private final List<LoadSirCallback> callbacks = new ArrayList<>();
        private Class<? extends LoadSirCallback> defaultCallback;

        public Builder addCallback(LoadSirCallback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * The page shown as soon as a view is registered.
         */
        public Builder setDefaultCallback(Class<? extends LoadSirCallback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /**
         * Makes this set the one getDefault() uses.
         */
        public void commit() {
            getDefault().setup(this);
        }
    }
}
