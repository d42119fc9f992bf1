package de.ralratix.commons.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define a regex pattern constraint on a bean property.
 * Currently not implemented!
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Pattern {

  // Not registered in Validator, so this expression is never evaluated there.
  String expression();
}
