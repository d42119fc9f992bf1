/*
 * Answers false to both checks: isSupportedType accepts no type, and isValid rejects every value
 * it is given.
 */
package de.ralratix.commons.validation;

import java.lang.annotation.Annotation;

public class SizeConstraintValidator implements ConstraintValidator {

	@Override
	public boolean isValid(Object value, Annotation constraintDef) {
		return false;
	}

	@Override
	public boolean isSupportedType(Class<?> valueType) {
		return false;
	}

}
