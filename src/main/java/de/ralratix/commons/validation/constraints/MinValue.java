package de.ralratix.commons.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define the minimum allowed value for an attribute.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface MinValue {

  // Inclusive lower bound, compared against the property's value, fraction included.
  long minValue();
}
