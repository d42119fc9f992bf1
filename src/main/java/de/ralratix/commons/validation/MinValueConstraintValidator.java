package de.ralratix.commons.validation;

import de.ralratix.commons.validation.constraints.MinValue;

import java.lang.annotation.Annotation;

class MinValueConstraintValidator extends AbstractNumberConstraintValidator implements ConstraintValidator {

	@Override
	public boolean isValid(Object value, Annotation constraintDef) {
		Number numberValue = (Number) value;
		// The bound is inclusive: with minValue 0, a value of 0 passes and -1 fails.
		long minValue = ((MinValue) constraintDef).minValue();
		// only have to compare the long values, all numbers are capable of longValue()
		return numberValue.longValue() >= minValue;
	}

}
