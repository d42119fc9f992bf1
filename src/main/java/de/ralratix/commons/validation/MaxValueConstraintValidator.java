package de.ralratix.commons.validation;

import de.ralratix.commons.validation.constraints.MaxValue;

import java.lang.annotation.Annotation;

class MaxValueConstraintValidator extends AbstractNumberConstraintValidator {

	@Override
	public boolean isValid(Object value, Annotation constraintDef) {
		Number numberValue = (Number) value;
		// The bound is inclusive: with maxValue 10, a value of 10 passes and 11 fails.
		long maxValue = ((MaxValue) constraintDef).maxValue();
		// A null value is left to NotNull; a fraction counts, so 10.5 fails a maxValue of 10.
		return numberValue == null || isAtMost(numberValue, maxValue);
	}

}
