package de.ralratix.commons.validation;

abstract class AbstractNumberConstraintValidator implements ConstraintValidator {

	@Override
	public boolean isSupportedType(Class<?> valueType) {
		// asSubclass throws ClassCastException for any type not assignable to Number, which means
		// unsupported.
		try {
			valueType.asSubclass(Number.class);
			return true;
		} catch (ClassCastException e) {
			return false;
		}
	}

	/**
	 * The long value is exact for whole numbers, the double value keeps a fraction, so 10.5 is not at most 10.
	 */
	protected boolean isAtMost(Number value, long bound) {
		return value.longValue() <= bound && value.doubleValue() <= bound;
	}

	/**
	 * The long value is exact for whole numbers, the double value keeps a fraction, so -0.5 is not at least 0.
	 */
	protected boolean isAtLeast(Number value, long bound) {
		return value.longValue() >= bound && value.doubleValue() >= bound;
	}

}
