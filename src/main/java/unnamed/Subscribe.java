/*
 * Runtime-retained annotation carrying a ThreadMode (default POSTING), a sticky flag (default
 * false) and an int priority (default 0).
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

/**
 * RUNTIME retention lets reflection read the annotation while the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    int priority() default 0;
}
