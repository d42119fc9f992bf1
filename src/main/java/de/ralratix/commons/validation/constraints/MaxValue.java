package de.ralratix.commons.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define the maximum allowed value for an attribute.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface MaxValue {

	// Inclusive upper bound, compared against the property's value, fraction included.
	long maxValue();
}
