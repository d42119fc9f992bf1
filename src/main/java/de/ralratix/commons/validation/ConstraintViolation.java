package de.ralratix.commons.validation;

import java.io.Serializable;

/**
 * Holds only the name of the failing property; which constraint failed is not recorded.
 */
public class ConstraintViolation implements Serializable {

	private static final long serialVersionUID = -8521559446455323605L;

	/**
	 * The name of the property the violation was found on
	 */
	private String propertyName;

	/**
	 * Returns the property name as the violation target.
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * Used by Validator to create the ConstraintViolation and set it's target.
	 */
	protected void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
}
