package de.ralratix.commons.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define the range, a property may be in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Range {

	// Both bounds are inclusive; if minValue is above maxValue, no value can pass.
	long minValue();
	long maxValue();
}
