// Stand-in for the RongCloud IM SDK (in-process): names a message content type (its object name) and its storage flags.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not kept in the local store. */
    int NONE = 0;
    /** Kept in the local store. */
    int PERSISTED = 1;
    /** Kept and counted as unread when received. */
    int COUNTED = 2;

    /** Object name that identifies the type on both ends, e.g. "JY:CourseMsg". */
    String value();

    int flag() default NONE;
}
