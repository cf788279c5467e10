package org.lorvaria.mediation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an ad network adapter and says on which thread it is initialised.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Adapter {

    ThreadMode threadMode() default ThreadMode.WorkThread;

    /** The thread an adapter's init runs on. */
    enum ThreadMode {
        MainThread,
        WorkThread
    }
}
