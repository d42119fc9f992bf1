package de.ralratix.commons.validation;

import java.lang.annotation.Annotation;

/**
 * Validator calls isSupportedType with the value's runtime class before isValid, except when the
 * value is null.
 */
public interface ConstraintValidator {

	/**
	 * Validates the given value on the given annotation.
	 * 
	 * @param value
	 *            The value to validate
	 * @param constraintDef
	 *            the annotation defining the validation content
	 * @return <code>true</code> if the value is valid, <code>false</code> otherwise
	 */
	public boolean isValid(Object value, Annotation constraintDef);

	/**
	 * Checks if the {@link ConstraintValidator} supports the given type.
	 */
	public boolean isSupportedType(Class<?> valueType);
}
