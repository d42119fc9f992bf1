/*
 * Treats null as the only invalid value and accepts any type, so Validator never skips it for a
 * type mismatch.
 */
package de.ralratix.commons.validation;

import java.lang.annotation.Annotation;

class NotNullConstraintValidator implements ConstraintValidator {

	@Override
	public boolean isValid(Object value, Annotation constraintDef) {
		return value != null;
	}

	@Override
	public boolean isSupportedType(Class<?> valueType) {
		return true;
	}

}
