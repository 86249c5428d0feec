/* Stand-in for Aliyun Sophix hotfix (com.taobao.sophix), not served by any registry here: only
   the members this app calls, written from its callers. */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class nested in a {@link SophixApplication} subclass; {@link #value} names the real
 * Application class that the stub application creates and forwards to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
