package de.ralratix.commons.validation;

import de.ralratix.commons.validation.constraints.Range;

import java.lang.annotation.Annotation;

public class RangeConstraintValidator extends AbstractNumberConstraintValidator {

	@Override
	public boolean isValid(Object value, Annotation constraintDef) {
		// A null value is left to NotNull.
		if (value == null) {
			return true;
		}
		long theValue = ((Number) value).longValue();
		double doubleValue = ((Number) value).doubleValue();
		Range range = (Range) constraintDef;
		long min = range.minValue();
		long max = range.maxValue();
		// Both ends are inclusive: with min 1 and max 5, 1 and 5 pass, 0, 5.5 and 6 fail.
		return (theValue >= min) && (theValue <= max) && (doubleValue >= min) && (doubleValue <= max);
	}

}
