/*
 * Annotation kept at runtime that carries an encoding name, defaulting to "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
   String encoding() default "binary";
}
