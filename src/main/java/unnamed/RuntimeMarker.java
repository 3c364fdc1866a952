package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so its presence can be checked through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker
{}
