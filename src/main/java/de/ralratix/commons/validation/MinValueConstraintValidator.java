package de.ralratix.commons.validation;

import de.ralratix.commons.validation.constraints.MinValue;

import java.lang.annotation.Annotation;

class MinValueConstraintValidator extends AbstractNumberConstraintValidator implements ConstraintValidator {

	@Override
	public boolean isValid(Object value, Annotation constraintDef) {
		Number numberValue = (Number) value;
		// The bound is inclusive: with minValue 0, a value of 0 passes and -1 fails.
		long minValue = ((MinValue) constraintDef).minValue();
		// A null value is left to NotNull; a fraction counts, so -0.5 fails a minValue of 0.
		return numberValue == null || isAtLeast(numberValue, minValue);
	}

}
