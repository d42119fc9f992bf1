package de.ralratix.commons.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define the size, e.g. the length of a String.<br/>
 * Currently not implemented!
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Size {

  // The defaults leave the size unbounded, from 0 up to Integer.MAX_VALUE.
  int minSize() default 0;
  int maxSize() default Integer.MAX_VALUE;
}
