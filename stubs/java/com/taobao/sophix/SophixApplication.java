/* Stand-in for Aliyun Sophix hotfix (com.taobao.sophix), not served by any registry here: only
   the members this app calls, written from its callers. Like the real one it hosts the real
   Application named by the nested @SophixEntry class: in onCreate it creates it, attaches it to
   the same base context and forwards onCreate and the later Application callbacks to it. It does
   not swap the real Application into the framework, so getApplication() and
   getApplicationContext() still return this object. */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Manifest application that stands in front of the real one. Subclasses declare a nested class
 * annotated {@code @SophixEntry(RealApp.class)}.
 */
public class SophixApplication extends Application {

    private Application realApplication;

    /**
     * Creates the real Application, after the subclass's attachBaseContext has set up the patch
     * manager (so a patch could replace the real Application's classes before they load), and
     * attaches it to this application's base context.
     */
    private void attachRealApplication() {
        realApplication = createRealApplication();
        try {
            // Activities report their lifecycle to this object, so callbacks the real Application
            // registers (e.g. utilcode's Utils.init) go into this object's list.
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(realApplication, callbacks.get(this));
            // Application.attach is hidden; attachBaseContext is the public-SDK way in.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, getBaseContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + realApplication.getClass().getName(), e);
        }
    }

    private Application createRealApplication() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                try {
                    return (Application) entry.value().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + entry.value().getName(), e);
                }
            }
        }
        throw new IllegalStateException("no @SophixEntry class nested in " + getClass().getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        attachRealApplication();
        realApplication.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        realApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        realApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        realApplication.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        realApplication.onTerminate();
    }
}
