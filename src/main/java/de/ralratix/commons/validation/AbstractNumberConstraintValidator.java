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

}
