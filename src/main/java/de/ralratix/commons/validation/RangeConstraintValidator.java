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
		Number theValue = (Number) value;
		Range range = (Range) constraintDef;
		long min = range.minValue();
		long max = range.maxValue();
		// Both ends are inclusive: with min 1 and max 5, 1 and 5 pass, 0, 5.5 and 6 fail.
		return isAtLeast(theValue, min) && isAtMost(theValue, max);
	}

}
